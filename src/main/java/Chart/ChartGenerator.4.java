package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

class ChartGenerator
{
  Color m_objUpTrendColor;
  Color m_objDownTrendColor;
  BasicStroke m_objLineStyle;
  TGraph m_objMainFrameClass;
  private float  m_nMin = 0f;

  protected int  m_nDataScaleType;
  public Plotter   m_objPlotter;
  boolean m_bBackTestSignal = false;
  int m_noffset = 0;

  private synchronized void smCandleStickChartGenretor( Graphics g, Vector<float[]> candleStickData, int verticalOffset, int height,
                                                        int first, int last, float width, float pixperunit, float labelinterval, float lower )
  {
     if ( candleStickData.size() <= 0 )
          return;
     CConditionStoreClass obj = null;
     CProbackTestClass objCProbackTestClass = null;
     if( this.m_objMainFrameClass != null )
     {
         if( this.m_objMainFrameClass.m_objProBacktestCreation != null )
         {
             if( this.m_objMainFrameClass.m_objProBacktestCreation.m_objCProbackTestClass != null )
             {
                 objCProbackTestClass = m_objMainFrameClass.getProbackTestClass();
                 if( objCProbackTestClass != null )
                 {
                     obj = objCProbackTestClass.getConditionStoreClass();
                 }
             }

         }
     }
     Color objNeededColor = null;
     // Color of the last back-test signal, carried over to the following bars
     Color lastcolor = null;

    float open=0.0f,high=0.0f,low=0.0f,close=0.0f,tides=0.0f;
    boolean bar_is_up=false;
    try
    {
         if (width < 1)
         {
              // Bars are narrower than one pixel: one high/low line is drawn per pixel column

              float middle = -width/2;

              int subitroper = first;

              for (int a=first; a< candleStickData.size(); a++)
              {
                   if (candleStickData.elementAt(a)[0] != 1e-11f)
                   {
                        subitroper = a;
                        break;
                   }
                   middle = middle+width;

              }
              float current_middle = middle;

              float[] firstcolor = candleStickData.elementAt(subitroper);
              float[]secondcolor = null;
              if(subitroper > 0 )
              {
                  secondcolor = candleStickData.elementAt( subitroper-1);
              }
              float max_touse;

              if( m_objMainFrameClass.m_nChartType == 10002 )
              {
                  int n_rangebarcindex = 0;
                  // Find first entry which has a proper time stamp
                  for (int nindex = 0; nindex < candleStickData.size(); nindex ++)
                  {
                     if (candleStickData.elementAt(nindex)[0] != 1e-11f)
                     {
                        n_rangebarcindex = nindex;
                        break;
                     }
                  }

                  max_touse = candleStickData.elementAt( n_rangebarcindex )[0];
              }
              else
              {
                  max_touse = firstcolor[0];
              }

              open = pixperunit*(getValue(firstcolor[1],max_touse,this.m_nDataScaleType,m_nMin) - lower);
              high  = pixperunit*(getValue(firstcolor[2],max_touse,m_nDataScaleType,m_nMin) - lower);
              low = pixperunit*(getValue(firstcolor[3],max_touse,m_nDataScaleType,m_nMin) - lower);
              close = pixperunit*(getValue(firstcolor[0],max_touse,m_nDataScaleType,m_nMin) - lower);

              float xopen = firstcolor[1];
              float xhigh = firstcolor[2];
              float xlow = firstcolor[3];
              float xclose = firstcolor[0];
              float eo;

              if( secondcolor != null )
              {
                 tides = pixperunit*(getValue(secondcolor[0],max_touse,m_nDataScaleType,m_nMin) - lower);
                 eo = secondcolor[0];
              }
              else
              {
                   tides = open;
                   eo = xopen;
              }

              for (int a=subitroper; a< last; a++)
              {
                  CSignalStoreClass objTempSignalStoaClass;
                  if( m_objMainFrameClass.getSignalStoreList().size()-1 >= a
                      && m_objMainFrameClass.getSavedProbackTestList() != null
                      && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                  {
                      objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                      m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                  }
                  else
                  {
                      objTempSignalStoaClass = null;
                  }

                   if( objTempSignalStoaClass != null && a!=last )
                   {
                      if( !m_bBackTestSignal )
                      {
                         // Find the first bar that carries a back-test signal
                         for(int setcolumn=0;setcolumn<last-1;setcolumn++)
                         {
                            if(m_objMainFrameClass.getSignalStoreList().size() - 1 >= setcolumn  )
                            {
                               objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( setcolumn );
                            }
                            if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                                objTempSignalStoaClass.isExitShortSignal() ||
                                objTempSignalStoaClass.isProfitStopSiganlForLongTrend() || objTempSignalStoaClass.isStopLossSiganlForLongTrend() ||
                                objTempSignalStoaClass.isTrailingStopSignalForLongTrend() || objTempSignalStoaClass.isInActivityStopSignalForLongTrend() ||
                                objTempSignalStoaClass.isProfitStopSiganlForShortTrend() || objTempSignalStoaClass.isStopLossSiganlForShortTrend() ||
                                objTempSignalStoaClass.isTrailingStopSignalForShortTrend() || objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                            {
                                m_bBackTestSignal = true;
                                this.m_noffset = setcolumn;
                                break;
                            }
                         }
                      }
                     if( m_noffset > a )
                     {
                        objNeededColor = null;
                     }
                     else
                     {
                        if( m_bBackTestSignal == true )
                        {
                           // Walk back to the nearest signal and take its color
                           for(int nindexcolor=a;nindexcolor>0;nindexcolor-- )
                           {
                              objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( nindexcolor );
                              if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                                  objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                                  objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                                  objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                                  objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                                  objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                              {
                                 if( objTempSignalStoaClass.isBuySiganl() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objBuyColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getBuyConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isSellShortSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isSellSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objSellColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getSellConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isExitShortSignal() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                                    {
                                       objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 else if( objTempSignalStoaClass.isInActivityStopSignalForLongTrend() )
                                 {
                                    if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                                    {
                                       objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                    else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                                    {
                                       objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                       lastcolor = objNeededColor;
                                    }
                                 }
                                 break;
                              }
                           }
                        }

                        if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= a
                            && m_objMainFrameClass.getSavedProbackTestList() != null
                            && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                        {
                            objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                            m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                        }
                        else
                        {
                              objTempSignalStoaClass = null;
                        }
                        if( objTempSignalStoaClass.isBuySiganl() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objBuyColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getBuyConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isSellSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objSellColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getSellConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isSellShortSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isExitShortSignal() && obj != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                              lastcolor = objNeededColor;
                           }
                           else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                           {
                              objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;

                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                              lastcolor = objNeededColor;

                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if(objTempSignalStoaClass.isInActivityStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if(objTempSignalStoaClass.isInActivityStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                        {
                           if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                           {
                              objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                           {
                              objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                              lastcolor = objNeededColor;
                           }
                           else
                           {
                               lastcolor = null;
                           }
                        }
                        else if( m_bBackTestSignal && lastcolor != null )
                        {
                           objNeededColor = lastcolor;
                        }
                        else
                        {
                            objNeededColor = lastcolor;
                        }

                     }
                  }
                  else
                  {
                    objNeededColor = null;
                  }
                  if( xclose < eo)
                  {
                     if( objNeededColor == null )
                     {
                        g.setColor(m_objDownTrendColor);
                     }
                     else
                     {
                        g.setColor(objNeededColor);
                     }

                  }
                  else
                  {
                     if( objNeededColor == null )
                     {
                        g.setColor(m_objUpTrendColor);
                     }
                     else
                     {
                        g.setColor(objNeededColor);
                     }
                  }
                  if (xclose <= xopen)
                     bar_is_up = true;
                  else
                     bar_is_up = false;

                  if( candleStickData.elementAt(a)[0] == 1e-11f )
                  {
                    current_middle = current_middle+width;
                  }
                  else
                  {
                     if ((Math.round(middle) != Math.round(current_middle)) && (Math.abs((Math.round(current_middle))-(Math.round(middle))) > 1))
                     {
                        // Moved on to the next pixel column: draw the collected range and start a new one
                        if( m_objPlotter.m_nDataScaleType == 3 )
                        {
                           g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                        }
                        else
                        {
                           g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                        }
                        middle = current_middle;
                        float[] cursor = candleStickData.elementAt(a);
                        xhigh = cursor[2];
                        xlow = cursor[3];
                        xopen = cursor[1];
                        xclose = cursor[0];
                        high = pixperunit*(getValue(xhigh,max_touse,m_nDataScaleType,m_nMin) - lower);
                        low = pixperunit*(getValue(xlow,max_touse,m_nDataScaleType,m_nMin) - lower);
                     }
                     else
                     {
                        // Same pixel column: widen the collected high/low range
                        float[] cursor = candleStickData.elementAt(a);
                        float[] cursorforback;
                        if( a > 0 )
                        {
                           cursorforback = candleStickData.elementAt(a-1);
                        }
                        else
                        {
                          cursorforback = candleStickData.elementAt(a);
                        }
                        if( cursor[2] > xhigh )
                        {
                            xhigh = cursor[2];
                        }
                        if(cursor[3] < xlow)
                        {
                            xlow = cursor[3];
                        }

                        open = pixperunit*(getValue(cursor[1],max_touse,m_nDataScaleType,m_nMin) - lower);

                        high = pixperunit*(getValue(xhigh,max_touse,m_nDataScaleType,m_nMin) - lower);

                        low = pixperunit*(getValue(xlow,max_touse,m_nDataScaleType,m_nMin) - lower);

                        close = pixperunit*(getValue(cursor[0],max_touse,m_nDataScaleType,m_nMin) - lower);

                        tides = pixperunit*(getValue(cursorforback[0],max_touse,m_nDataScaleType,m_nMin) - lower);

                        xopen = cursor[1];
                        xclose = cursor[0];
                        eo = cursorforback[0];
                     }
                     current_middle = current_middle+width;
                  }
              }

              if (xclose > xopen)
                  g.setColor(m_objUpTrendColor);
              else if (xclose < xopen)
                      g.setColor( this.m_objDownTrendColor );
              else
                  g.setColor(this.checkForBestVisibleColor(Color.BLACK));

              if( objNeededColor != null )
                  g.setColor( objNeededColor  );
              if( m_objPlotter.m_nDataScaleType == 3 )
              {
                 g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                 return;
              }
              g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
              return;
         }
         else
         {
            float middle = -width/2;

            // Body width of a candle
            float sws1;
            if( width > 5 )
            {
               float sws = width - 5;
               if( sws > 2 && sws <= 30 )
               {
                  sws1 = 5 + sws/2;
               }
               else if( sws > 30 )
               {
                  m_objLineStyle = new BasicStroke(1.0f);
                  Graphics2D g2 = (Graphics2D)g;
                  g2.setStroke(m_objLineStyle);
                  sws1 = 10 + sws/2;
                  if( sws1 >= 80 )
                      sws1 = 80;
               }
               else
                  sws1 = 5;
            }
            else if( width > 3)
               sws1 = (float)Math.floor(width);
            else
              sws1 = 1f;

            int subitroper = first;

           for (int a=first; a< candleStickData.size(); a++)
           {
             if (candleStickData.elementAt(a)[0] != 1e-11f)
             {
                 subitroper = a;
                 break;
             }
             middle = middle+width;

          }
          float max_touse;

          if( m_objMainFrameClass.m_nChartType == 10002 )
          {
              int n_rangebarcindex = 0;
              // Find first entry which has a proper time stamp
              for (int nindex = 0; nindex < candleStickData.size(); nindex ++)
              {
                 if (candleStickData.elementAt(nindex)[0] != 1e-11f)
                 {
                    n_rangebarcindex = nindex;
                    break;
                 }
              }
              max_touse = candleStickData.elementAt( n_rangebarcindex )[0];
          }
          else
          {
              max_touse = candleStickData.elementAt( subitroper )[0];
          }

          for (int a=subitroper; a< last; a++)
           {
            objNeededColor = null;
            if (a == 330)
            {
              int ao = 3;
            }

            if (a == first)
            {
               middle = width/2; //first time in loop
            }
            else
            {
               if (candleStickData.elementAt(a)[0] == 1e-11f)
               {
                   middle = middle+width;
                   continue;
               }
               middle = middle+width;
            }
            float[] cursor = candleStickData.elementAt(a);

             float[] cursorforback = null;

            if(a> 0 )
            {
               cursorforback = candleStickData.elementAt(a-1);
            }

            open = pixperunit*(getValue(cursor[1],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            high   = pixperunit*(getValue(cursor[2],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            low    = pixperunit*(getValue(cursor[3],max_touse,this.m_nDataScaleType,m_nMin) - lower);
            close  = pixperunit*(getValue(cursor[0],max_touse,this.m_nDataScaleType,m_nMin) - lower);

            float xopen = cursor[1];
            float xclose = cursor[0];
            float eo;
            if(cursorforback != null )
                {
               tides = pixperunit*(getValue(cursorforback[0],max_touse,this.m_nDataScaleType,m_nMin) - lower);
               eo = cursorforback[0];
                }
                else
                {
                    tides = open;
                    eo = xopen;
                }
             CSignalStoreClass objTempSignalStoaClass;
             if( m_objMainFrameClass.getSignalStoreList().size()-1 >= a
                 && m_objMainFrameClass.getSavedProbackTestList() != null
                 && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
             {
                 objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                 m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
             }
             else
             {
                 objTempSignalStoaClass = null;
             }
              if( objTempSignalStoaClass != null && a!=last )
              {
                 if( !m_bBackTestSignal )
                 {
                    // Find the first bar that carries a back-test signal
                    for(int setcolumn=0;setcolumn<last-1;setcolumn++)
                    {
                       if(m_objMainFrameClass.getSignalStoreList().size() - 1 >= setcolumn  )
                       {
                          objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( setcolumn );
                       }
                       if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                           objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                           objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                           objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                           objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                           objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                       {
                           m_bBackTestSignal = true;
                           this.m_noffset = setcolumn;
                           break;
                       }
                    }
                 }
                if( m_noffset > a )
                {
                   objNeededColor = null;
                }
                else
                {
                   if( m_bBackTestSignal == true )
                   {
                      // Walk back to the nearest signal and take its color
                      for(int nindexcolor=a;nindexcolor>0;nindexcolor-- )
                      {
                         objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( nindexcolor );
                         if( objTempSignalStoaClass.isBuySiganl() || objTempSignalStoaClass.isSellShortSignal() ||  objTempSignalStoaClass.isSellSignal() ||
                             objTempSignalStoaClass.isExitShortSignal() || objTempSignalStoaClass.isProfitStopSiganlForLongTrend() ||
                             objTempSignalStoaClass.isStopLossSiganlForLongTrend() || objTempSignalStoaClass.isTrailingStopSignalForLongTrend() ||
                             objTempSignalStoaClass.isInActivityStopSignalForLongTrend() || objTempSignalStoaClass.isProfitStopSiganlForShortTrend() ||
                             objTempSignalStoaClass.isStopLossSiganlForShortTrend() || objTempSignalStoaClass.isTrailingStopSignalForShortTrend() ||
                             objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                         {
                            if( objTempSignalStoaClass.isBuySiganl() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objBuyColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getBuyConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isSellShortSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isSellSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objSellColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getSellConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isExitShortSignal() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                               {
                                  objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;

                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isInActivityStopSignalForShortTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }
                            else if( objTempSignalStoaClass.isInActivityStopSignalForLongTrend() )
                            {
                               if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                               {
                                  objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                               else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                               {
                                  objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                                  lastcolor = objNeededColor;
                               }
                            }

                            break;
                         }
                      }
                   }

                   if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= a
                       && m_objMainFrameClass.getSavedProbackTestList() != null
                       && m_objMainFrameClass.getSavedProbackTestList().size() > 0 )
                   {
                       objTempSignalStoaClass  = (CSignalStoreClass)m_objMainFrameClass.getSignalStoreList().elementAt( a );
                       m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
                   }
                   else
                   {
                          objTempSignalStoaClass = null;
                   }
                   if( objTempSignalStoaClass.isBuySiganl() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objBuyColor;
                         lastcolor = objNeededColor;
                      }
                      else if( obj.getBuyConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getBuyConditionStoreClass().m_objColor;
                         lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isSellSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objSellColor;
                         lastcolor = objNeededColor;
                      }
                      else if( obj.getSellConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getSellConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isSellShortSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objSellShortColor;
                          lastcolor = objNeededColor;
                      }
                      else if( obj.getSellShortConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getSellShortConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isExitShortSignal() && obj != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objExitShortColor;
                          lastcolor = objNeededColor;
                      }
                      else if( obj.getExitShortConditionStoreClass().m_bIsColor )
                      {
                         objNeededColor = obj.getExitShortConditionStoreClass().m_objColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isStopLossSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isStopLossSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objStopLossColor;
                           lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsStopLossColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objStopLossColor;
                           lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isProfitStopSiganlForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isProfitStopSiganlForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsProfitStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objProfitStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isTrailingStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( objTempSignalStoaClass.isTrailingStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objTrailingStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if(objTempSignalStoaClass.isInActivityStopSignalForShortTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if(objTempSignalStoaClass.isInActivityStopSignalForLongTrend() && obj != null && objCProbackTestClass != null )
                   {
                      if( this.m_objMainFrameClass.m_bIsPreferenceAllowed )
                      {
                         objNeededColor = m_objMainFrameClass.m_objInActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else if( objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
                      {
                         objNeededColor = objCProbackTestClass.m_objStops.m_objActivityStopColor;
                          lastcolor = objNeededColor;
                      }
                      else
                      {
                          lastcolor = null;
                      }
                   }
                   else if( m_bBackTestSignal && lastcolor != null )
                   {
                      objNeededColor = lastcolor;
                   }
                   else
                   {
                       objNeededColor = lastcolor;
                   }
               }
            }
            else
             {
               objNeededColor = null;
         }

         if (xclose < eo)
         {
            if( objTempSignalStoaClass != null && objNeededColor != null )
            {
               g.setColor( objNeededColor );
            }
            else
            {
               g.setColor( this.m_objDownTrendColor );
            }
         }
         else
         {
            if( objTempSignalStoaClass != null && objNeededColor != null )
            {
               g.setColor( objNeededColor );
            }
            else
            {
               g.setColor( this.m_objUpTrendColor );
            }

         }
         if (xclose <= xopen)
            bar_is_up = true;
         else
            bar_is_up = false;

             if (xclose > xopen)
             {
               if( sws1 > 1)
               {
                   //Draw high/low line
                   if( m_objPlotter.m_nDataScaleType == 3 )
                   {
                     g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                   }
                  else
                  {
                      g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                  }
                  //Draw outside box of the body
                  if( sws1 >= 3)
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(open), Math.round(sws1), Math.abs((Math.round(open))-(Math.round(close))));
                     }
                    else
                    {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(height-close), Math.round(sws1), Math.abs((Math.round(height-close))-(Math.round(height-open))));
                    }
                   }
                  if( bar_is_up )
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.fillRect(Math.round(middle-sws1/2), Math.round(open), Math.round(sws1+1), Math.abs(Math.round(open)-Math.round(close))+1);
                     }
                    else
                    {
                        g.fillRect(Math.round(middle-sws1/2), Math.round(height-close), Math.round(sws1+1), Math.abs(Math.round(height-close)-Math.round(height-open))+1);
                    }
                  }
                  else
                  {
                     g.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawLine(Math.round(middle), Math.round(open-1), Math.round(middle), Math.round(close+1));
                     }
                    else
                    {
                        g.drawLine(Math.round(middle), Math.round(height-open-1), Math.round(middle), Math.round(height-close+1));
                    }
                  }
               }
               else if( m_objPlotter.m_nDataScaleType == 3 )
               {
                  g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
               }
               else
               {
                  g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
               }
             }
             else if (xclose < xopen)
             {
               if( sws1 > 1)
               {
                   if( m_objPlotter.m_nDataScaleType == 3 )
                   {
                     g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                   }
                  else
                  {
                      g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                  }
                  if( sws1 >= 3)
                  {
                     if( m_objPlotter.m_nDataScaleType == 3 )
                     {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(close), Math.round(sws1), Math.abs((Math.round(open))-(Math.round(close))));
                     }
                    else
                    {
                        g.drawRect(Math.round(middle-sws1/2), Math.round(height-open), Math.round(sws1), Math.abs((Math.round(height-close))-(Math.round(height-open))));
                    }
                  }
               }
               else if( m_objPlotter.m_nDataScaleType == 3 )
               {
                  g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
               }
               else
               {
                  g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
               }
               if( bar_is_up )
               {
                  if( m_objPlotter.m_nDataScaleType == 3 )
                  {
                     g.fillRect(Math.round(middle-sws1/2), Math.round(close), Math.round(sws1+1), Math.abs(Math.round(open)-Math.round(close))+1);
                  }
                 else
                 {
                     g.fillRect(Math.round(middle-sws1/2), Math.round(height-open), Math.round(sws1+1), Math.abs(Math.round(height-close)-Math.round(height-open))+1);
                 }
               }
               else
               {
                  g.setColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
                  if( m_objPlotter.m_nDataScaleType == 3 )
                  {
                     g.drawLine(Math.round(middle), Math.round(open-1), Math.round(middle), Math.round(close+1));
                  }
                 else
                 {
                     g.drawLine(Math.round(middle), Math.round(height-close-1), Math.round(middle), Math.round(height-open+1));
                 }
               }
             }
             else if( m_objPlotter.m_nDataScaleType == 3 )
             {
                // Open equals close: high/low line with a horizontal tick
                g.drawLine(Math.round(middle), Math.round(low), Math.round(middle), Math.round(high));
                g.drawLine(Math.round(middle) - Math.round(sws1/2), Math.round(open), Math.round(middle) + Math.round(sws1/2), Math.round(close));
             }
             else
             {
                g.drawLine(Math.round(middle), Math.round(height-low), Math.round(middle), Math.round(height-high));
                g.drawLine(Math.round(middle) - Math.round(sws1/2), Math.round(height-open), Math.round(middle) + Math.round(sws1/2), Math.round(height-close));
             }
          }
          return;
         }
      }
      catch( Exception e )
      {
         System.out.println(e);
      }
    }
}
