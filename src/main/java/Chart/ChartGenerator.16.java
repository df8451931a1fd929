package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

/*
 * Candlestick and bar drawing routine of the chart generator. Bar colours are picked
 * from the stored backtest signals and the backtest colour settings.
 */
class ChartGenerator
{	private float m_nMin=0;
    protected	int		m_nDataScaleType;
	Color m_objUpTrendColor,m_objDownTrendColor;
	BasicStroke m_objLineStyle;
	public	Plotter		m_objPlotter;
	TGraph m_objMainFrameClass;
	boolean m_bBackTestSignal=false;
	int m_noffset=0;
	
	
	// Entries whose close value is 1e-11F are treated as missing and only advance the x position.
	// Scale type 3 draws y values as they are, every other type flips them against m_nHeight.
	private synchronized void candleStickChartGenretor1(Graphics g,Vector<float[]> values,int m_nWidth,int m_nHeight,int xStart,int xEnd,float ratio,
					float factor, float maxVal,float bottom,
					boolean m_bLog,float xmin,float xmax,int type,Color l_objCPatternColor,Vector<Vector<CPatternDisplayInfo>> m_objPatternDisplayInfoList )
	{
		if(values.size()<=0)
			return;	
		System.out.println(" m_objPatternDisplayInfoList C1 :"+m_objPatternDisplayInfoList);
		System.out.println(" l_objCPatternColor C1 : "+l_objCPatternColor);
		CConditionStoreClass m_objConditionStoreClass = null;
		CProbackTestClass m_objCProbackTestClass = null;
		if (m_objMainFrameClass != null && m_objMainFrameClass.m_objProBacktestCreation != null
		        && m_objMainFrameClass.m_objProBacktestCreation.m_objCProbackTestClass != null) {
		    m_objCProbackTestClass = m_objMainFrameClass.getProbackTestClass();

		    if (m_objCProbackTestClass != null) 
		    {
		        m_objConditionStoreClass = m_objCProbackTestClass.getConditionStoreClass();
		    }
		}

		System.out.println("l_objCPatternColor Chart Generator : "+l_objCPatternColor);
		Color barColor=l_objCPatternColor;
		Color barColorTmp=null;
		m_bBackTestSignal=false;
		try
		{
			if(ratio<1)
			{
				float width=-ratio/2;
				int nStart=xStart;
				for(int count=xStart;count<values.size();count++)
				{
					if((values.elementAt(count))[0]!=1e-11F)
					{
						nStart=count;
						break;
					}
					width+=ratio;
				}
				float xCurr=width;
				float[] firstBar=values.elementAt(nStart);
				
				float baseTmp;
				if(m_objMainFrameClass.m_nChartType==10002)
				{
					int l_nTemp=0;
					for(int j=0;j<values.size();j++)
					{
						if((values.elementAt(j))[0]!=1e-11F)
						{
							l_nTemp=j;
							break;
						}
					}
					baseTmp=(values.elementAt(l_nTemp))[0];
				}
				else
				{
					baseTmp=firstBar[0];
				} 
				
				float yHigh=factor*(getValue(firstBar[2],baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
				float yLow=factor*(getValue(firstBar[3],baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
	
				float min=firstBar[1];
				float val=firstBar[0];
				float max=firstBar[2];
				float min1=firstBar[3];
				
				for(int ii=nStart;ii<xEnd;ii++)
				{
					CSignalStoreClass m_objCSignalStoreClass;
					if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= ii && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
		    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(ii) ;
		    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
		    		}
		    		else m_objCSignalStoreClass = null;
					if(m_objCSignalStoreClass!=null && ii != xEnd)
					{
						if(m_bBackTestSignal == false)
						{
					        for (int c = 0; c < xEnd - 1; c++)
					        {
					    		if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= c ) {
					    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(c) ;						    	
					    		}									
								
								if(m_objCSignalStoreClass.isBuySiganl() || m_objCSignalStoreClass.isSellShortSignal() || m_objCSignalStoreClass.isSellSignal() || m_objCSignalStoreClass.isExitShortSignal() || m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
										m_objCSignalStoreClass.isStopLossSiganlForLongTrend() || m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() || m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() || m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
										m_objCSignalStoreClass.isStopLossSiganlForShortTrend() || m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() || m_objCSignalStoreClass.isInActivityStopSignalForShortTrend())
								{
							                m_bBackTestSignal = true;
											m_noffset=c;
											break;
								}
					        }
						}
						
						if (m_noffset > ii)
						{
							barColor = null;
						} else
						{
							if (m_bBackTestSignal == true)
							{
								// walk back to the latest bar that carries a signal
								int k = ii;
								while (k > 0)
								{
									CSignalStoreClass signstore = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(k) ;
									
									if(!signstore.isBuySiganl() && !signstore.isSellShortSignal() && !signstore.isSellSignal() && !signstore.isExitShortSignal() && !signstore.isProfitStopSiganlForLongTrend() &&
											!signstore.isStopLossSiganlForLongTrend() && !signstore.isTrailingStopSignalForLongTrend() && !signstore.isInActivityStopSignalForLongTrend() && !signstore.isProfitStopSiganlForShortTrend() &&
											!signstore.isStopLossSiganlForShortTrend() && !signstore.isTrailingStopSignalForShortTrend() && !signstore.isInActivityStopSignalForShortTrend())
									{
										k--;
										continue;
									}
									
									if (signstore.isBuySiganl() == true)
									{
										if( m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objBuyColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
										{
											barColor = m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isSellShortSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objSellShortColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
										{
											barColor =  m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isSellSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objSellColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
										{
											barColor = m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									} else if (signstore.isExitShortSignal() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objExitShortColor;
											barColorTmp = barColor;
										}
										else if( m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
										{
											barColor =  m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isStopLossSiganlForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objStopLossColor;
											barColorTmp = barColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
										{
											barColor =m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
											barColorTmp = barColor;
										}
									}else if (signstore.isStopLossSiganlForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objStopLossColor;
											barColorTmp = barColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
										{
											barColor =m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
											barColorTmp = barColor;
										}
									}else if (signstore.isProfitStopSiganlForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objProfitStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isProfitStopSiganlForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objProfitStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isTrailingStopSignalForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objTrailingStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
										{
											barColor =  m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isTrailingStopSignalForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objTrailingStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isInActivityStopSignalForShortTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor =  m_objMainFrameClass.m_objInActivityStopColor;
										}
										else if( m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
										{
											barColor =   m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
											barColorTmp = barColor;
										}
									}else if (signstore.isInActivityStopSignalForLongTrend() == true)
									{
										if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
										{
											barColor = m_objMainFrameClass.m_objInActivityStopColor;
										}
										else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
										{
											barColor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
											barColorTmp = barColor;
										}
									}
									break;
								}
							}
							
							CSignalStoreClass signalStoreClass;
							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= ii && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
				    			signalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(ii) ;
				    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
				    		}
							else
							{
								signalStoreClass = null;
							}
							if (signalStoreClass.isBuySiganl() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor = m_objMainFrameClass.m_objBuyColor;
									barColorTmp = barColor;
								}
								else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							} else if (signalStoreClass.isSellSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objSellColor;
									barColorTmp = barColor;
								}
								else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							} else if (signalStoreClass.isSellShortSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objSellShortColor;
									barColorTmp = barColor;	
								}
								else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
								{
									barColor =  m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isExitShortSignal() == true && m_objConditionStoreClass!=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objExitShortColor;
									barColorTmp = barColor;
								}
								else if(m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
								{
									barColor = m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor ;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isStopLossSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isStopLossSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objStopLossColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isProfitStopSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor = m_objMainFrameClass.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isProfitStopSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isTrailingStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isTrailingStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
								{
									barColor = m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isInActivityStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objInActivityStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									barColor =  m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (signalStoreClass.isInActivityStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
							{
								if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
								{
									barColor =  m_objMainFrameClass.m_objInActivityStopColor;
									barColorTmp = barColor;
								}
								else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
								{
									barColor =   m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
									barColorTmp = barColor;
								}
								else
								{
									barColorTmp = null;
								}
							}else if (m_bBackTestSignal == true && barColorTmp != null)
							{
								barColor =  barColorTmp;
							}
							else
							{
								barColor = barColorTmp;
							}
						}
					}
					else
					{
						barColor = null;
					}
					if ((values.elementAt(ii))[0] == 1e-11F)
					{
						xCurr+=ratio;
					}
					else
					{
						if(Math.round(width)!=Math.round(xCurr) && Math.abs(Math.round(xCurr)-Math.round(width))> 1)
						{
							if(val > min)
							{
								if(barColor == null){
									g.setColor(m_objUpTrendColor);
								} 
								else{
        							g.setColor(barColor);
								}

								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(m_nHeight-yLow), Math.round(width), Math.round(m_nHeight-yHigh));
								}
							}
							else if(val < min){
								if(barColor == null){
									g.setColor(m_objDownTrendColor);
								} 
    							else{
    								g.setColor(barColor);
    							}
								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(m_nHeight-yLow), Math.round(width), Math.round(m_nHeight-yHigh));
								}	
							}
							else{
								((Graphics2D)g).setColor(checkForBestVisibleColor(Color.BLACK));
								
								if(m_objPlotter.m_nDataScaleType == 3){
									g.drawLine(Math.round(width), Math.round(yLow), Math.round(width), Math.round(yHigh));
								}else{
									g.drawLine(Math.round(width), Math.round(m_nHeight-yLow), Math.round(width), Math.round(m_nHeight-yHigh));
								}	
							} 

							width = xCurr;
							 
							max = (values.elementAt(ii))[2];
							min1 = (values.elementAt(ii))[3];
							min = (values.elementAt(ii))[1];
							val = (values.elementAt(ii))[0];

							yHigh=factor*(getValue(max,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
							yLow=factor*(getValue(min1,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
						}else
						{
							float[] bar=values.elementAt(ii);
							if(bar[2]>max)
								max=bar[2];
							
							if(bar[3]<min1)
								min1=bar[3];
							yHigh=factor*(getValue(max,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
							yLow=factor*(getValue(min1,baseTmp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
							min=bar[1];
							val=bar[0];
						}
						xCurr+=ratio;
					}
				}

				if(val>min)
				{
					g.setColor(m_objUpTrendColor);
				}else if(val<min)
				{
					g.setColor(m_objDownTrendColor);
				}else{
					g.setColor(checkForBestVisibleColor(Color.BLACK));
				}
				if(barColor != null)
				{
					g.setColor(barColor);
				}
				if(m_objPlotter.m_nDataScaleType == 3)
				{
					g.drawLine(Math.round(width),Math.round(yLow),Math.round(width),Math.round(yHigh));
					return;
				}
				g.drawLine(Math.round(width),Math.round(m_nHeight-yLow),Math.round(width),Math.round(m_nHeight-yHigh));
				return;
    		}
			
			float m_nMax = 5.0f;
			float start = (-ratio / 2);
			float fillRectWidth;
			if(ratio>m_nMax)
			{
				float extra = ratio-m_nMax;
				if(extra>2 && extra<=30)
				{
					fillRectWidth=m_nMax + extra/2;
				}
				else if(extra>30)
				{
					m_objLineStyle = new BasicStroke(1.0f);
					((Graphics2D)g).setStroke(m_objLineStyle);
					
				    fillRectWidth=10 + extra/2;
				    if(fillRectWidth>=80)
					{
						fillRectWidth=80;
					}
				}
				else
				{
					fillRectWidth=m_nMax;
				}
			}
			else if(ratio>3){
				fillRectWidth=(float)Math.floor(ratio);
			}
			else
				fillRectWidth=1;
			
			int nStart=xStart;
			boolean flag=false;
			for(int j=xStart;j<values.size();j++)
			{
				if( (values.elementAt(j))[0] != 1e-11F)
				{
					flag=true;
					nStart=j;
					break;
				}
				start += ratio;
			}
			if(!flag)
				nStart=values.size()-1;
			float l_nTemp;
			if(m_objMainFrameClass.m_nChartType==10002)
			{
				int firstValid=0;
				for(int j=0;j<values.size();j++)
				{
					if(values.elementAt(j)[0] != 1e-11F)
					{
						firstValid=j;
						break;
					}
				}
				l_nTemp=values.elementAt(firstValid)[0];
			}
			else
			{
				 l_nTemp=(values.elementAt(nStart))[0];
			}
										
			int size = m_objPlotter.m_objIndicatorConfigListVector.size();
			for(int c = 0; c < size; c++) {
	            if (m_objPlotter.m_objIndicatorConfigListVector.get(c) instanceof CandleStickPatternGenrator) {
	            }
	        }
										
			for(int i=nStart; i < values.size(); i++)  
			{
				Color barcolor=null;
				if(i==330)
				{
					@SuppressWarnings("unused")
					int k1=3;
				}
				
				if(i==xStart)
				{
					start=ratio/2;
				}else
				{
					if( (values.elementAt(i))[0] == 1e-11F)
					{
						start += ratio;
						continue;
					}
					start += ratio;	
				}
				
				float[] bar=values.elementAt(i);
				float yOpen =factor*(getValue(bar[1],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
				float yHigh =factor*(getValue(bar[2],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
				float yLow  =factor*(getValue(bar[3],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
				float yClose=factor*(getValue(bar[0],l_nTemp,this.m_nDataScaleType,m_nMin,maxVal,m_bLog,xmin,xmax,type)-bottom);
				float fOpen=bar[1];
				float fClose=bar[0];
				
				CSignalStoreClass m_objCSignalStoreClass;
        		if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= i && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
        			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i) ;
        			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
        		}
				else
				{
					m_objCSignalStoreClass = null;
				}
			    if(m_objCSignalStoreClass!=null && i != xEnd)
			    {
					if(m_bBackTestSignal == false)
					{
			            for(int  l = 0;l < (xEnd-1);l++)
			            {
							if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= l ) {
				    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(l) ;
				    		}
							if(  m_objCSignalStoreClass.isBuySiganl() || m_objCSignalStoreClass.isSellShortSignal() || m_objCSignalStoreClass.isSellSignal() || m_objCSignalStoreClass.isExitShortSignal() || m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() ||
				    			m_objCSignalStoreClass.isStopLossSiganlForLongTrend() || m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() || m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() || m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() ||
				    			m_objCSignalStoreClass.isStopLossSiganlForShortTrend() || m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() || m_objCSignalStoreClass.isInActivityStopSignalForShortTrend() )
							{
			                    m_bBackTestSignal = true;
			                    m_noffset=l;
								break;
							}
			            }
					}
					
					if (m_noffset > i)
					{
						barcolor=null;
					} else
					{
						if (m_bBackTestSignal == true)
						{
							// walk back to the latest bar that carries a signal
							int c = i;
							while (c > 0)
							{
								CSignalStoreClass signstore = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(c) ;

								if(!signstore.isBuySiganl() && !signstore.isSellShortSignal() && !signstore.isSellSignal() && !signstore.isExitShortSignal() && !signstore.isProfitStopSiganlForLongTrend() &&
										!signstore.isStopLossSiganlForLongTrend() && !signstore.isTrailingStopSignalForLongTrend() && !signstore.isInActivityStopSignalForLongTrend() && !signstore.isProfitStopSiganlForShortTrend() &&
										!signstore.isStopLossSiganlForShortTrend() && !signstore.isTrailingStopSignalForShortTrend() && !signstore.isInActivityStopSignalForShortTrend())
								{
									c--;
									continue;
								}
								
								if (signstore.isBuySiganl() == true)
								{
									if( m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objBuyColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isSellShortSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objSellShortColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isSellSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objSellColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								} else if (signstore.isExitShortSignal() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objExitShortColor;
										barColorTmp=barcolor;
									}
									else if( m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
									{
										barcolor=m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isStopLossSiganlForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objStopLossColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objStopLossColor ;
										barColorTmp=barcolor;
									}
								}else if (signstore.isStopLossSiganlForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objStopLossColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objStopLossColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isProfitStopSiganlForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isProfitStopSiganlForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor= m_objMainFrameClass.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isTrailingStopSignalForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor= m_objMainFrameClass.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isTrailingStopSignalForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor )
									{
										barcolor= m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isInActivityStopSignalForShortTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objInActivityStopColor;
										barColorTmp=barcolor;
									}
									else if( m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor )
									{
										barcolor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
										barColorTmp=barcolor;
									}
								}else if (signstore.isInActivityStopSignalForLongTrend() == true)
								{
									if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
									{
										barcolor=m_objMainFrameClass.m_objInActivityStopColor;
										barColorTmp=barcolor;
									}
									else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
									{
										barcolor=m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
										barColorTmp=barcolor;
									}
								}
								break;
							}
						}
						
						if( m_objMainFrameClass.getSignalStoreList().size() - 1 >= i && m_objMainFrameClass.getSavedProbackTestList()!=null && m_objMainFrameClass.getSavedProbackTestList().size()>0) {
			    			m_objCSignalStoreClass = (CSignalStoreClass) m_objMainFrameClass.getSignalStoreList().elementAt(i) ;
			    			m_objMainFrameClass.m_objProBacktestCreation.m_objList.getSelectedIndex();
			    		}
						else
						{
							m_objCSignalStoreClass = null;
						}
						
						if (m_objCSignalStoreClass.isBuySiganl() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objBuyColor;
								barColorTmp=barcolor;
							}
							else if( m_objConditionStoreClass.getBuyConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getBuyConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						} else if (m_objCSignalStoreClass.isSellSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objSellColor;
								barColorTmp=barcolor;
							}
							else if( m_objConditionStoreClass.getSellConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getSellConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						} else if (m_objCSignalStoreClass.isSellShortSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objSellShortColor;
								barColorTmp=barcolor;	
							}
							else if( m_objConditionStoreClass.getSellShortConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getSellShortConditionStoreClass().m_objColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isExitShortSignal() == true && m_objConditionStoreClass!=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objExitShortColor;
								barColorTmp=barcolor;
							}
							else if(m_objConditionStoreClass.getExitShortConditionStoreClass().m_bIsColor )
							{
								barcolor=m_objConditionStoreClass.getExitShortConditionStoreClass().m_objColor ;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isStopLossSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isStopLossSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else if( m_objCProbackTestClass.m_objStops.m_bIsStopLossColor )
							{
								barcolor= m_objCProbackTestClass.m_objStops.m_objStopLossColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isProfitStopSiganlForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								barcolor= m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isProfitStopSiganlForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor= m_objMainFrameClass.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsProfitStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objProfitStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isTrailingStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isTrailingStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor=m_objMainFrameClass.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsTrailingStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objTrailingStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isInActivityStopSignalForShortTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor= m_objMainFrameClass.m_objInActivityStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								barcolor=m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_objCSignalStoreClass.isInActivityStopSignalForLongTrend() == true && m_objConditionStoreClass!=null && m_objCProbackTestClass !=null)
						{
							if(m_objMainFrameClass.m_bIsPreferenceAllowed == true)
							{
								barcolor = m_objMainFrameClass.m_objInActivityStopColor;
								barColorTmp=barcolor;
							}
							else if(m_objCProbackTestClass.m_objStops.m_bIsActivityStopColor)
							{
								barcolor = m_objCProbackTestClass.m_objStops.m_objActivityStopColor;
								barColorTmp=barcolor;
							}
							else
							{
								barColorTmp=null;
							}
						}else if (m_bBackTestSignal == true && barColorTmp != null)
						{
							barcolor = barColorTmp;
						}else
						{
							barcolor = barColorTmp;
						}
					}
			    } else
				{
			    	barcolor=null;
			    }
				
				if(fClose>fOpen){
					Vector<CPatternDisplayInfo> vec = m_objPatternDisplayInfoList.elementAt(i);
					if(fillRectWidth > 1){
						if(vec.elementAt(0) != null && l_objCPatternColor != null )
						{
							g.setColor(l_objCPatternColor);
						}
						else
						{
							g.setColor(m_objUpTrendColor);
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
						}else{
							g.drawLine(Math.round(start), Math.round(m_nHeight-yLow), Math.round(start), Math.round(m_nHeight-yHigh));
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(yOpen), Math.round(fillRectWidth+1), Math.abs(Math.round(yOpen) - Math.round(yClose)) + 1);
						}else{
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(m_nHeight - yClose), Math.round(fillRectWidth+1), Math.abs(Math.round(m_nHeight - yClose)- Math.round(m_nHeight - yOpen)) + 1);
						}

						if (fillRectWidth >= 3) {
							if(vec.elementAt(0) != null && l_objCPatternColor != null )
							{
								g.setColor(l_objCPatternColor);
							}
							else
							{
								g.setColor(m_objUpTrendColor);
							}

							if(m_objPlotter.m_nDataScaleType == 3){
								g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(yOpen), Math.round(fillRectWidth),Math.abs(Math.round(yOpen) - Math.round(yClose)));
							}else{
								g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(m_nHeight - yClose), Math.round(fillRectWidth), Math.abs(Math.round(m_nHeight - yClose)- Math.round(m_nHeight - yOpen)));
							}
						}
					}else{
						if(m_objCSignalStoreClass!=null && barcolor!=null)
						{
							g.setColor(barcolor);
						}
						else
							g.setColor(m_objUpTrendColor);
                        
                        if( m_objPlotter.m_nDataScaleType == 3) {
                            g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
                        }else{
                            g.drawLine(Math.round(start), Math.round(m_nHeight-yLow), Math.round(start), Math.round(m_nHeight-yHigh));
                        }
					}
				}else if(fClose<fOpen){
					Vector<CPatternDisplayInfo> vec = m_objPatternDisplayInfoList.elementAt(i);
					if(fillRectWidth > 1){
						if(vec.elementAt(0) != null && l_objCPatternColor != null )
						{
							g.setColor(l_objCPatternColor);
						}
						else
						{
							g.setColor(m_objDownTrendColor);
						}
							
					    if(m_objPlotter.m_nDataScaleType == 3){
						    g.drawLine(Math.round(start),Math.round(yLow),Math.round(start),Math.round(yHigh));
						}else{
						    g.drawLine(Math.round(start),Math.round(m_nHeight-yLow),Math.round(start),Math.round(m_nHeight-yHigh));
						}
						
						if(m_objPlotter.m_nDataScaleType == 3){
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(yClose), Math.round(fillRectWidth+1), Math.abs(Math.round(yOpen) - Math.round(yClose)) + 1);
					    }else{
							g.fillRect(Math.round(start - fillRectWidth/2.0f), Math.round(m_nHeight - yOpen), Math.round(fillRectWidth+1), Math.abs(Math.round(m_nHeight - yClose)- Math.round(m_nHeight - yOpen)) + 1);
						}
						
						if(fillRectWidth>=3){
							if(vec.elementAt(0) != null && l_objCPatternColor != null )
							{
								g.setColor(l_objCPatternColor);
							}
							else
							{
								g.setColor(m_objDownTrendColor);
							}
							
	                        if(m_objPlotter.m_nDataScaleType == 3){
	                                g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(yClose), Math.round(fillRectWidth), Math.abs(Math.round(yOpen) - Math.round(yClose)));
	                        }else{
	                                g.drawRect(Math.round(start - fillRectWidth / 2.0f), Math.round(m_nHeight - yOpen), Math.round(fillRectWidth), Math.abs(Math.round(m_nHeight - yClose)- Math.round(m_nHeight - yOpen)));
	                        }
	                    } 
					}else{
						if(m_objCSignalStoreClass!=null && barcolor!=null)
                        {
                                g.setColor(barcolor);
                        }
						else
                            g.setColor(m_objDownTrendColor);
                        
                        if( m_objPlotter.m_nDataScaleType == 3) {
                            g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
                        }else{
                            g.drawLine(Math.round(start), Math.round(m_nHeight-yLow), Math.round(start), Math.round(m_nHeight-yHigh));
                        }
					}
				}else
				{
					((Graphics2D)g).setColor(checkForBestVisibleColor(Color.BLACK));
					if(m_objPlotter.m_nDataScaleType == 3) {
						g.drawLine(Math.round(start), Math.round(yLow), Math.round(start), Math.round(yHigh));
						g.drawLine(Math.round(start)-Math.round(fillRectWidth/2.0f), Math.round(yOpen), Math.round(start)+Math.round(fillRectWidth/2.0f), Math.round(yClose));
					}
					else
					{
						g.drawLine(Math.round(start), Math.round(m_nHeight - yLow), Math.round(start), Math.round(m_nHeight - yHigh));
						g.drawLine(Math.round(start)-Math.round(fillRectWidth/2.0f), Math.round(m_nHeight - yOpen), Math.round(start)+Math.round(fillRectWidth/2.0f), Math.round(m_nHeight - yClose));
					}
				}
			}
			return;
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
