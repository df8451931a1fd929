/*
 * Computes and displays a volume oscillator in its own plotter: for each tick it takes the
 * percentage gap between a short and a long moving average of tick volume, and it supports saving,
 * loading and configuring those settings. computeCoordinates rebuilds the whole series and caches
 * it in m_objDataValue, along with the running window sums. computeLastTick then extends that
 * series one tick at a time from those sums, so a full computation must run first. Most methods
 * read m_objPlotter, so showPopMenu or setGeneralConfigPanel must have set it before they run.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

 class VolumeOscillator implements Indicator ,ActionListener,GeneralConfigFrameInterface
 {
   /**
    * Creates an instance that loads no settings; only the field initializers run, so the periods
    * are zero and no popup menu exists.
    */
   private VolumeOscillator()
   {

   }

   private   Color             m_objUpTrendColor;
   private   Color             m_objDownTrendColor;
   private   float             m_nLineWidth;
   private   BasicStroke       m_objLineStyle;
   private   float[]           m_objDashPattern;
   private   Plotter m_objPlotter;
   private   int               m_nVolumeOscillatorPeriod;
   private   int               m_nVolumeOscillatorType;
   private   IndicatorPopupMenu      m_objPopupMenu;
   private   IndicatorJPopupMenu      m_objJPopupMenu;
   private   TGraph            m_objMainFrameClass;
   /**
    * Holds one single-element float array per tick, in tick order, so an entry's index is the
    * index of its tick.
    */
   private   Vector            m_objDataValue = new Vector(0);
   private   ChartGenerator    m_objChartGenerator;
   private   int               m_nShortTermMovingAveragePeriod;
   private   int               m_nLongTermMovingAveragePeriod;
   /**
    * When true, the next computeCoordinates call rebuilds the series even if a cached one exists;
    * it starts true and setPeriod sets it again.
    */
   private   boolean           m_bSaveVector = true;
   /**
    * Running short and long window sums left by the last computation; computeLastTick moves these
    * windows forward instead of summing again.
    */
   private   float             m_nSMALastVolumeSum = 0;
   private   float             m_nLMALastVolumeSum = 0;
   /**
    * Shared array returned by getIndicatorsColor; only the first two slots are ever filled.
    */
   private   Color             m_objColor[] = new Color[5];
   /**
    * How much the last processed tick changed each window sum, kept so computeLastTick can undo
    * that tick when it is updated in place.
    */
   private   float             m_nDiffLastShortTermSum = 0;
   private   float             m_nDiffLastLongTermSum = 0;
   private   int               m_nChartTemplateType;
   private   int               m_nYAxisData;
   private   boolean           m_bDefaultValues;
   private   int               m_nPointChartSize;

   /**
    * Reads every setting from the properties under keys of the form "VolOsc_<name>", because
    * toString returns "VolOsc". When a key is missing it falls back to a default: width 0.7, dash
    * 1 and 1, short period 5, long period 25, chart type 1 and point size 0.
    */
   public VolumeOscillator(TGraph objMainFrameClass)
   {
     m_objMainFrameClass = objMainFrameClass;
     m_objMainFrameClass.loadProperties();
     m_nYAxisData = 1;
     m_objChartGenerator=new ChartGenerator(m_objMainFrameClass);
     m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,
                                                               toString()+"_"+"Uptrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
     m_objDownTrendColor=GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties,
                                                               toString()+"_"+"Downtrend Color",String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
     m_objDashPattern = new float[2];
     m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0",String.valueOf(1.0f))).floatValue();
     m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"Dash1",String.valueOf(1.0f))).floatValue();
     m_nLineWidth        = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width",String.valueOf(0.7f))).floatValue();
     // The stroke is built from the width and dash values just read, so it must come after them;
     // every later change to width or dash rebuilds it the same way.
     m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
     m_nVolumeOscillatorPeriod     = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period",String.valueOf(5))).intValue();
     m_nShortTermMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"ShortTermMovingAverage",String.valueOf(5))).intValue();
     m_nLongTermMovingAveragePeriod  = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"LongTermMovingAverage",String.valueOf(25))).intValue();
     m_nVolumeOscillatorType          = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type",String.valueOf(1))).intValue();
     m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type",String.valueOf(1))).intValue();
     m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
     m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size",String.valueOf(0))).intValue();
     createPopUpMenu();
   }

   /**
    * Creates an AWT popup or a Swing popup, depending on the main frame's flag. It is called again
    * before each display, so the menu always matches the current flag.
    */
   private void createPopUpMenu()
   {
     if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
     {
       m_objPopupMenu    = new IndicatorPopupMenu();
       m_objPopupMenu.initialize("ConfigureVolumeOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
     }
     else
     {
       m_objJPopupMenu   = new IndicatorJPopupMenu();
       m_objJPopupMenu.initialize("ConfigureVolumeOscillator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
     }
   }

  public void setChartTemplateType(int nType)
  {
      m_nChartTemplateType=nType;
  }

  public synchronized void     setLTPMin(float nValue)
  {

  }

  public synchronized void setLTPMax(float nValue)
  {

  }

  public void setComputeFlag(boolean bFlag)
  {

  }

  public synchronized int gePeriod()
  {
    return m_nVolumeOscillatorPeriod;
  }

  public synchronized int getType()
  {
    return m_nVolumeOscillatorType;
  }


  /**
   * Rebuilds the stroke from the current width and dash pattern and forces the given plotter to
   * repaint with it.
   */
  public void setIndicatorStroke(Plotter objPlotter)
  {
    m_objLineStyle  = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,
                                               m_objDashPattern,0);
    objPlotter.setCheckRepaint(1);
    objPlotter.repaint();
  }

  /**
   * This string is the prefix of every properties key and the key for the localized display name,
   * so changing it would orphan stored settings.
   */
  public synchronized String toString()
  {
    return "VolOsc";
  }

  /**
   * The result depends only on the tick volumes and the two periods; the width, height, index and
   * scale arguments are not used. It returns the cached series unless a rebuild is needed.
   */
  public synchronized Vector computeCoordinates(Vector<Tick> ObjData,int nWidth,int nHeight,int nStart,int nEnd,int nPeriod,float nPx,float nPy)
  {
      // With fewer ticks than the longer period, no value can be formed, so the cache is replaced
      // by an empty vector and returned. For example, 20 ticks with a long period of 25 give an
      // empty result.
      if(Math.max(m_nLongTermMovingAveragePeriod,m_nShortTermMovingAveragePeriod) > ObjData.size())
       {
         m_objDataValue.clear();
         m_objDataValue = null;
         m_objDataValue = new Vector(0);
         return m_objDataValue;
       }
        float  nLTPVolumeOscillatorValue         =  0 ;
        float  nShortTermMovingAverageVolumeSum  =  0 ;
        float  nLongTermMovingAverageVolumeSum   =  0 ;
       // A full rebuild runs when flagged, when nothing is cached, or when the tick count exceeds
       // a period by at most one. With a long period of 25, every call with 26 or fewer ticks
       // recomputes.
       if (m_bSaveVector ||  m_objDataValue.isEmpty() || m_objDataValue == null ||
           ObjData.size()  - m_nLongTermMovingAveragePeriod   <= 1 || ObjData.size()  - m_nShortTermMovingAveragePeriod   <= 1 )
       {
         m_objDataValue.clear();
         m_objDataValue = null;
         // Capacity is 1.2 times the tick count and growth is 0.2 times it, rounded: 100 ticks
         // give capacity 120 and increment 20.
         m_objDataValue = new Vector(Math.round(ObjData.size() *(1.0f+0.2f)), Math.round(ObjData.size() * 0.2f));
         Tick      objTickValue;
        float  nShortTermMovingAverage          =  0 ;
        float  nLongTermMovingAverage           =  0 ;
         // Each pass adds the current tick's volume to both sums and drops the volume that left
         // each window. This keeps every sum equal to the volume over the last "period" ticks.
         for(int nIndex = 0 ; nIndex < ObjData.size() ; nIndex++)
         {
              m_nDiffLastShortTermSum     =   nShortTermMovingAverageVolumeSum;
              m_nDiffLastLongTermSum      =   nLongTermMovingAverageVolumeSum;
              objTickValue                =   ObjData.elementAt(nIndex);
              nShortTermMovingAverageVolumeSum +=  (float)objTickValue.m_nVolume;
              nLongTermMovingAverageVolumeSum  +=  (float)objTickValue.m_nVolume;
             // The drop starts once a full window exists. With a short period of 5, index 5
             // subtracts the volume at index 0, leaving indexes 1 to 5.
             if (nIndex-m_nShortTermMovingAveragePeriod > -1)
             {
                  nShortTermMovingAverageVolumeSum -= (float)ObjData.elementAt(nIndex-m_nShortTermMovingAveragePeriod).m_nVolume;
             }
             if (nIndex-m_nLongTermMovingAveragePeriod > -1)
             {
                  nLongTermMovingAverageVolumeSum  -=  (float)ObjData.elementAt(nIndex-m_nLongTermMovingAveragePeriod).m_nVolume;
             }
             // Values start only when both windows are full, at index max(short, long) - 1; with 5
             // and 25, the first value is at index 24.
             if (nIndex >= m_nShortTermMovingAveragePeriod-1 && nIndex >= m_nLongTermMovingAveragePeriod-1)
             {
                  nShortTermMovingAverage =     nShortTermMovingAverageVolumeSum /  m_nShortTermMovingAveragePeriod;
                  nLongTermMovingAverage  =     nLongTermMovingAverageVolumeSum  /  m_nLongTermMovingAveragePeriod;
                 // With a zero long average the value is not recomputed, so the entry repeats the
                 // previous value, or 0 if there was none. Otherwise a short average of 120
                 // against a long average of 100 gives (120 - 100) / 100 * 100 = 20.
                 if(nLongTermMovingAverage !=0)
                  {
                   nLTPVolumeOscillatorValue=((nShortTermMovingAverage - nLongTermMovingAverage)/
                                               nLongTermMovingAverage)*
                                               100;
                  }

                   m_objDataValue.add(new float []{nLTPVolumeOscillatorValue});
             }
             else
             {
                // not enough ticks yet for both averages
                m_objDataValue.add(new float []{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
             }
             // After this, each diff field holds how much this tick changed the sum, which is the
             // amount computeLastTick subtracts when the same tick is re-sent.
             m_nDiffLastShortTermSum = nShortTermMovingAverageVolumeSum - m_nDiffLastShortTermSum;
             m_nDiffLastLongTermSum  = nLongTermMovingAverageVolumeSum  - m_nDiffLastLongTermSum;
         }
         // These sums cover the windows that end at the last tick, which is where computeLastTick
         // resumes.
         m_nSMALastVolumeSum  = nShortTermMovingAverageVolumeSum;
         m_nLMALastVolumeSum  = nLongTermMovingAverageVolumeSum ;
         // Clears the rebuild flag, so later calls reuse the cache until setPeriod, clearAllVector
         // or a short series forces a new computation.
         m_bSaveVector        = false;

       }
    return m_objDataValue;
  }

  /**
   * Delegates drawing to ChartGenerator, using the plotter's global min and max as the scale. It
   * needs m_objPlotter to be set already.
   */
  public void draw(Graphics objGraphics,Vector ObjData,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nHighlightFlag)
  {
       m_objChartGenerator.generateChart(objGraphics,ObjData,nWidth,nHeight,nStartIndex,nEndIndex,nPx,nPy,m_objPlotter.m_nGlobalMax,
                                                m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,
                                                m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);

  }

  /**
   * Recreates the menu and shows it at the mouse position. It then remembers the plotter, which
   * later configuration callbacks use.
   */
  public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter)
  {
    createPopUpMenu();
    if(m_objPopupMenu != null)
    {
      // An AWT popup must belong to a component before it can be shown, so it is added to the
      // plotter the first time.
      if(null == m_objPopupMenu.getParent())
         objPlotter.add(m_objPopupMenu);
      m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
    }
    else
    {
      m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
    }
    m_objPlotter = objPlotter;
  }

   /**
    * The configure command opens the configuration frame first; every command, including that one,
    * is then also passed to setPopUpAction.
    */
   public void actionPerformed(ActionEvent objEvent )
  {
     if( objEvent.getActionCommand().equals("ConfigureVolumeOscillator"))
      {
        GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
      }
      GeneralMethods.setPopUpAction("ConfigureVolumeOscillator",m_objMainFrameClass,m_objPlotter,this,objEvent);
  }
  public synchronized int getPeriod()
  {
     return m_nVolumeOscillatorPeriod;
  }

  /**
   * The entry read is nIndex + nStartIndex, so the bound check uses that sum; an empty string
   * means there is no value there.
   */
  public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
  {
       if(nIndex < 0 || nIndex+nStartIndex > m_objDataValue.size()-1)
       {
           return "";
       }
    // The label is the localized name followed by the two periods and the formatted value, for
    // example "...[5,25]:12.5".
    return m_objMainFrameClass.getStringToCorrespondingKey(this.toString())+"["+m_nShortTermMovingAveragePeriod+","+m_nLongTermMovingAveragePeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nIndex+nStartIndex))[0]);
  }

  public String []getArray(int nArray)
  {
       return null;
  }

  /**
   * Writes a record split by "|": class name, short period, long period, width, dash0, dash1, up
   * color, down color, chart type, height percentage, hide flag and point size. loadTemplateObject
   * reads back the same order.
   */
  public String saveConfigurationString()
  {
    String strTemp = "";
    String nPeriod1= String.valueOf(m_nShortTermMovingAveragePeriod);
    String nPeriod2= String.valueOf(m_nLongTermMovingAveragePeriod);
    String nWidth  = String.valueOf(m_nLineWidth);
    String nDash   = String.valueOf(m_objDashPattern[0]);
    String nDash1  = String.valueOf(m_objDashPattern[1]);
    String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
    String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
    String strChartType = String.valueOf(m_nChartTemplateType);
    // The plotter's share of the center panel in percent: a plotter 150 high in a 600 high panel
    // gives 25.0.
    String strHeight = String.valueOf((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight()*100);
    strTemp = "@#|"+this.getClass().getName()+"|"+nPeriod1+"|"+nPeriod2+"|"+nWidth+"|"+nDash+"|"+nDash1+"|"+strUpColor+"|"+strDownColor+"|"+strChartType+"|"+strHeight+"|"+
                    m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
    return strTemp;
  }

  /**
   * The record is split on "#". The first part is a studies flag, the second holds this
   * indicator's own fields, and each further part describes a tool or indicator to attach to the
   * new plotter.
   */
  public void loadTemplateObject(String strRecord,TGraph objMainFrameClass)
  {
    m_objMainFrameClass=objMainFrameClass;
    float nPlotterPosition=-1;
    StringTokenizer      objTemplateTokenizer = new StringTokenizer(strRecord,"#");
    String strStudies=objTemplateTokenizer.nextToken();
    String strTemp=objTemplateTokenizer.nextToken();
    StringTokenizer objSubTemplateTokenizer = new StringTokenizer(strTemp,"|");
    // StringTokenizer skips empty tokens, so this first token is the class name, which is skipped.
    objSubTemplateTokenizer.nextToken();
    m_nShortTermMovingAveragePeriod = Integer.parseInt(objSubTemplateTokenizer.nextToken());
    m_nLongTermMovingAveragePeriod  = Integer.parseInt(objSubTemplateTokenizer.nextToken());
    m_nLineWidth        = Float.parseFloat(objSubTemplateTokenizer.nextToken());
    m_objDashPattern = new float[2];
    m_objDashPattern[0] = Float.parseFloat(objSubTemplateTokenizer.nextToken());
    m_objDashPattern[1] = Float.parseFloat(objSubTemplateTokenizer.nextToken());
    m_objLineStyle      = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
    String objUpColor=objSubTemplateTokenizer.nextToken();
    String objDownColor=objSubTemplateTokenizer.nextToken();
    // Chart type, plotter position, hide flag and point size are optional trailing fields; a
    // missing chart type means a line chart, and a missing position stays -1.
    if (objSubTemplateTokenizer.hasMoreTokens())
      m_nChartTemplateType=Integer.parseInt(objSubTemplateTokenizer.nextToken());
    else
      m_nChartTemplateType=ChartConstants.LINE_CHART;
    if (objSubTemplateTokenizer.hasMoreTokens())
      nPlotterPosition=Float.parseFloat(objSubTemplateTokenizer.nextToken());
    m_objUpTrendColor=GeneralMethods.getColorFromString(objUpColor);
    m_objDownTrendColor=GeneralMethods.getColorFromString(objDownColor);
    m_nVolumeOscillatorType     = 1;
    createPopUpMenu();
    // The plotter is created here, and the method then takes it as the last plotter in the main
    // frame's list. The hide flag and point size are read only after this.
    m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
    m_objMainFrameClass.addPlotter(this,nPlotterPosition);
    Plotter objRefPlotter=m_objMainFrameClass.m_objNewPlotterVector.lastElement();
    objRefPlotter.setConfigFrame(this);
    if (objSubTemplateTokenizer.hasMoreTokens())
      objRefPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objSubTemplateTokenizer.nextToken()).booleanValue());
    if (objSubTemplateTokenizer.hasMoreTokens())
      m_nPointChartSize=Integer.parseInt(objSubTemplateTokenizer.nextToken());
    // Each remaining part starts with an integer type; a failure while loading a part prints the
    // stack trace and goes on to the next part.
    while(objTemplateTokenizer.hasMoreTokens())
    {
      strTemp=objTemplateTokenizer.nextToken();
      objSubTemplateTokenizer = new StringTokenizer(strTemp,"|");
      int nType=Integer.parseInt(objSubTemplateTokenizer.nextToken());
      // type 3 records are drawing tools, the rest are indicators
      if (nType==3)
      {
        // Tools are restored only when the studies flag reads exactly "true"; otherwise tool
        // records are skipped.
        if(strStudies.equals("true"))
        {
          String strClassName=objSubTemplateTokenizer.nextToken();
          try
          {
            Tools objTools=(Tools)Class.forName("Chart."+strClassName).newInstance() ;
            objTools.loadTemplateObject(strTemp,m_objMainFrameClass);
            objRefPlotter.m_objToolsTickListVector.addElement(objTools);
          }
          catch(Exception e)
          {
             e.printStackTrace() ;
          }
        }
      }
      else
      {
        String strClassName=objSubTemplateTokenizer.nextToken();
        try
        {
          // The class is named by the record and created by reflection inside the Chart package.
          // It must implement Indicator and GeneralConfigFrameInterface, or the cast fails and the
          // record is skipped.
          Indicator objIndicator=(Indicator)Class.forName("Chart."+strClassName).newInstance();
          objIndicator.loadTemplateObject(strTemp,m_objMainFrameClass);
          objRefPlotter.m_objIndicatorConfigListVector.add(objIndicator);
          GeneralConfigFrameInterface objIndicatorOrTool=(GeneralConfigFrameInterface)objRefPlotter.m_objIndicatorConfigListVector.elementAt(objRefPlotter.m_objIndicatorConfigListVector.size()-1);
          String strIndicatorClassName = objIndicatorOrTool.getIndicatorClassName();
          GeneralConfigFrameClass objConfigFrameClass = new GeneralConfigFrameClass();
          objConfigFrameClass.m_objIndicator = objIndicatorOrTool;
         objConfigFrameClass.m_objPlotter = objRefPlotter;
          // This configuration entry gets a copy of the plotter's indicator list taken now, so
          // indicators added later are not in it.
          objConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objRefPlotter.m_objIndicatorConfigListVector.clone();
          objRefPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName,objConfigFrameClass);
          if (objIndicatorOrTool instanceof Indicator)
          {
            ((Indicator)objIndicatorOrTool).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
          }

        }
        catch(Exception e)
        {
           e.printStackTrace() ;
        }
      }
    }
    // Runs last so that the plotter repaints with the loaded width and dash once all attached
    // items are in place.
    setIndicatorStroke(objRefPlotter);
  }

  public void setGeneralConfigPanel(Plotter objPlotter)
  {
    m_objPlotter = objPlotter;
  }

  /**
   * The caller's dash array is stored as is, so getDashPattern returns that same array object.
   */
  public void  setWidthAndStyle(float nWidth,float [] nDash)
  {
   m_nLineWidth     = nWidth;
   m_objDashPattern     = nDash;
   m_objLineStyle       = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,
                                          nDash,0);
   m_objPlotter.setCheckRepaint(1);
   m_objPlotter.repaint();
  }

  public float getWidth()
  {
   return m_nLineWidth;
  }

  public float [] getDashPattern()
  {
   return m_objDashPattern;
  }

  /**
   * Only index 0 or 1 changes anything, reading the matching slot of nPeriod and dropping any
   * fraction. The layout is the same as the array from getPeriodArray.
   */
  public void setPeriod(float []nPeriod,int nIndex)
  {
    if(nIndex==0)
     m_nShortTermMovingAveragePeriod = (int)nPeriod[0];
    else if(nIndex==1)
     m_nLongTermMovingAveragePeriod  = (int)nPeriod[1];
    // Every indicator on the plotter is flagged for recomputation, because any of them may depend
    // on this one.
    for (int nCnt=0;nCnt<m_objPlotter.m_objIndicatorConfigListVector.size();nCnt++)
    {
      m_objPlotter.m_objIndicatorConfigListVector.get(nCnt).setComputeFlag(true);
    }
    Vector m_objVector = new Vector();
    // Forces a full rebuild over all ticks with the new period before the plotter receives the
    // series.
    m_bSaveVector = true;
    m_objVector=this.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nVolumeOscillatorPeriod,m_objPlotter.m_nPx, m_objPlotter.m_nPy);
    m_objPlotter.getDataToPlot(m_objVector);
    m_objPlotter.start();
  }

   /**
    * Only the first two array entries are used: up-trend, then down-trend.
    */
   public void setColor(Color [] clrColor,int nIndex)
  {
    m_objUpTrendColor     = clrColor[0];
    m_objDownTrendColor   = clrColor[1];
    m_objPlotter.start();
  }


  public int getChartType()
  {
   return m_nChartTemplateType;
  }

  public int getYAxisData()
  {
   return m_nYAxisData;
  }


  /**
   * nValue picks the setting: 0 is chart type, 1 adds a price indicator and 9 is point size; other
   * values do nothing.
   */
  public void setMethodType(int nSelectedIndex,int nValue)
  {
    if(nValue==0)
    {
        m_nChartTemplateType=GeneralMethods.setChartType(nSelectedIndex);
        GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }
    else if(nValue ==1)
    {
      if(nSelectedIndex==0)
        return;
      // The selected index is used as a string key into the price indicator table; index 0 is
      // ignored.
      String strStrategy=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nSelectedIndex)));
      m_objMainFrameClass.createIndicator(strStrategy,m_objPlotter);
    }
    else if(nValue==9)
    {
        // Point size grows by two per step: index 0 gives 2 and index 3 gives 8.
        m_nPointChartSize=nSelectedIndex+nSelectedIndex+2;
        m_objPlotter.start();
    }
  }

  /**
   * Builds the configuration panel descriptor, with parts split by "#" and fields split by "|". It
   * includes both periods with the current width and dash, the chart type choices with the current
   * index, and the list of price indicators.
   */
  public String getComponentsList()
  {
    String StrLine;
    int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
    String strChartTypeList		  = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
    // Rereads the SetDefault flag from the properties, so the panel shows the stored state.
    m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault",String.valueOf(false))).booleanValue();
    String strLineValueList       = "";
    // Keys run from "0" to size - 1, and each name is followed by "~", so the list always ends
    // with "~".
    for(int nCnt=0;nCnt<m_objMainFrameClass.m_objPriceIndicatorHash.size();nCnt++)
      strLineValueList=strLineValueList+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCnt)))+"~";
    String strStyleHideShow =GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
    StrLine =strStyleHideShow+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod")+"#|"+5003+"|"+1+"|"+"0"+"|"+
                m_nShortTermMovingAveragePeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+
                      5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod")+"#|"+5003+"|"+1+"|"+"1"+"|"+
                      m_nLongTermMovingAveragePeriod+"|"+"1"+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+
                      5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+
                      "0"+"|"+strChartTypeList+"|"+String.valueOf(nChartTypeIndex)+"#|"+
                      5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
                      "#|"+5004+"|"+"3"+"|"+"1"+"|"+
                      strLineValueList+"|"+0;
    return StrLine;
  }
  public void deleteIndicator()
  {
    m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
  }
  /**
   * Returns the same shared array on every call, refreshed with the current colors.
   */
  public Color [] getIndicatorsColor()
  {
    m_objColor[0] = m_objUpTrendColor;
    m_objColor[1] = m_objDownTrendColor;
    return m_objColor;
  }

  public String getIndicatorClassName()
   {
    return "VolumeOscillator";
   }

   public  void setIndicatorName(String strName)
   {

   }

  /**
   * Adds or replaces only the last value, using the sums saved by computeCoordinates; that method
   * must have run on the same tick list first.
   */
  public synchronized void  computeLastTick(Vector<Tick> ObjData)
  {
      // Returns without change when fewer values are stored than the longer period, or when the
      // tick count exceeds a period by at most one. With a long period of 25, at least 27 ticks
      // are needed.
      if (Math.max(m_nLongTermMovingAveragePeriod,m_nShortTermMovingAveragePeriod) > m_objDataValue.size() ||
          m_objDataValue.isEmpty() || m_objDataValue == null ||
          ObjData.size()  - m_nLongTermMovingAveragePeriod   <= 1 || ObjData.size()  - m_nShortTermMovingAveragePeriod  <= 1 )
      {
         return;
      }

       // the last tick was updated in place: undo its previous contribution
       if (ObjData.size() == m_objDataValue.size())
       {
          // Subtracting the saved diffs returns the sums to where they were before the last tick,
          // so that tick's new volume can be applied again.
          m_nSMALastVolumeSum  = m_nSMALastVolumeSum  -  m_nDiffLastShortTermSum;
          m_nLMALastVolumeSum  = m_nLMALastVolumeSum  -  m_nDiffLastLongTermSum ;
          m_objDataValue.remove(m_objDataValue.size()-1);
       }

       int     nSize = ObjData.size()-1;
       Tick    objTickValue;
       float   nShortTermMovingAverage;
       float   nLongTermMovingAverage;

       m_nDiffLastShortTermSum     =   m_nSMALastVolumeSum;
       objTickValue                =   ObjData.elementAt(nSize);
       // The window moves forward by one tick: with a short period of 5 and last index 30, it adds
       // the volume at 30 and drops the volume at 25, covering 26 to 30.
       m_nSMALastVolumeSum = m_nSMALastVolumeSum    + (float)objTickValue.m_nVolume -
                             (float)ObjData.elementAt(nSize-m_nShortTermMovingAveragePeriod).m_nVolume;
       // Stores this tick's effect on the sum for the next update in place.
       m_nDiffLastShortTermSum     =   m_nSMALastVolumeSum -  m_nDiffLastShortTermSum;
       nShortTermMovingAverage     =   m_nSMALastVolumeSum / m_nShortTermMovingAveragePeriod;

       m_nDiffLastLongTermSum      =   m_nLMALastVolumeSum;
       m_nLMALastVolumeSum  = m_nLMALastVolumeSum    + (float)objTickValue.m_nVolume -
                              (float)ObjData.elementAt(nSize-m_nLongTermMovingAveragePeriod).m_nVolume;
       m_nDiffLastLongTermSum      =   m_nLMALastVolumeSum  -  m_nDiffLastLongTermSum;
       nLongTermMovingAverage      =   m_nLMALastVolumeSum / m_nLongTermMovingAveragePeriod;
       // Unlike the full computation, a zero long average gives 0 here rather than the previous
       // value.
       float  nLTPVolumeOscillatorValue = 0;
       if(nLongTermMovingAverage !=0)
       {
        nLTPVolumeOscillatorValue=((nShortTermMovingAverage - nLongTermMovingAverage)/
                                               nLongTermMovingAverage)*
                                               100;
       }
       m_objDataValue.add(new float []{nLTPVolumeOscillatorValue});
  }

  public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator)
  {

  }
  /**
   * Adds a horizontal line at 0, where the short and long averages are equal. Its configuration
   * entry shares the plotter's live list rather than a copy.
   */
  public void createHorizontalLine()
  {
    HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
    objHorizontalLine.setHorizontalLinePriceValue(0);
    m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
    GeneralConfigFrameClass objConfigFrameClass = new GeneralConfigFrameClass();
    objConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface)objHorizontalLine;
    objConfigFrameClass.m_objPlotter = m_objPlotter;
    objConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
    m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine",objConfigFrameClass);
  }

  public Vector getIndicatorVector()
  {
    return m_objDataValue;
  }

   public Vector getNewPlotterIndicatorVector()
   {
      return      m_objDataValue;
   }
   public void computeCoordinates(Graphics grp,Vector objVector,int nWidth,int nHeight,int nStartIndex,int nEndIndex,int nPeriod,float nPx,float nPy,int nType,Vector<Tick> objTickVector)
  {
  }

  public void setIndicatorMaxMinValue(float nMinValue,float nMaxValue)
  {

  }

  public float getIndicatorMax()
  {
    return 0;
  }

  public float getIndicatorMin()
  {
    return 0;
  }
  /**
   * Reads the entry before nIndex, so nIndex must be between 1 and the stored count; nValue is not
   * used.
   */
  public float getNearestLocation(int nIndex , float nValue )
   {

      return ((float[])m_objDataValue.get(nIndex-1))[0];

   }

   public String[] getOperandNamesList()
   {
     String[] strReturn = new String[1];
     strReturn[0] = toString();
     return strReturn;
   }
   public int[] getOperandDataIndexsList()
   {
     int[] nReturn = new int[1];
     nReturn[0] = 0;
     return nReturn;
   }

  /**
   * Each entry holds only one value, so only component 0 is valid; an out-of-range index returns
   * the default Y value.
   */
  public float getValue(int nIndex,int nComponentNumber)
  {
        if(nIndex < 0 || nIndex > m_objDataValue.size()-1)
       {
           return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
       }
           return ((float[])m_objDataValue.elementAt(nIndex))[nComponentNumber];
  }

  public int getCount()
  {
    return  0;
  }
  public String getIndicatorName()
  {
       return toString();
  }

  public float getValue(int nIndex, int nDataIndex,int nStartIndex,int nVisibleCount)
  {
        // The index read is nStartIndex + nIndex, so the bound check covers that sum.
        if(nIndex < 0 || ( nStartIndex+nIndex )> m_objDataValue.size()-1)
       {
           return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
       }
           return ((float[])m_objDataValue.get(nStartIndex+nIndex))[nDataIndex];
   }
  public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame)
  {

  }
  public GeneralConfigFrameInterface getMainIndicator()
   {
      return this;
   }
   /**
    * Once the cache is empty, the next computeCoordinates call must rebuild it.
    */
   public void clearAllVector()
   {
      m_objDataValue.clear();
   }

  /**
   * Slot 0 is the short period and slot 1 the long period, the same layout setPeriod reads.
   */
  public float  [] getPeriodArray()
  {
    float [] nPeriod = new float[2];
    nPeriod[0]= m_nShortTermMovingAveragePeriod;
    nPeriod[1]= m_nLongTermMovingAveragePeriod;
    return nPeriod;
  }

  /**
   * Only index 100 acts. It writes or removes the stored settings under the "VolOsc" prefix, and
   * each name in the first array pairs with the value at the same position in the second.
   */
  public void setCheckFlag(boolean bProperties,int nIndex)
   {
     if (nIndex==100)
     {
         m_bDefaultValues = bProperties;
         String [] strObject={"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","ShortTermMovingAverage","LongTermMovingAverage","Point Size"};
         Object[] obj={m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
         m_nVolumeOscillatorPeriod,m_nVolumeOscillatorType,m_nChartTemplateType,m_bDefaultValues,m_nShortTermMovingAveragePeriod,m_nLongTermMovingAveragePeriod,m_nPointChartSize};
         GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strObject,obj,toString());
     }
   }
   public boolean getCheckFlag(int bFlag)
   {
     return m_bDefaultValues;
   }
   public int getChartTemplateType()
  {
   return m_nChartTemplateType;
  }

  public void setPreviousChartTemplateType(int nChartType)
  {

  }

  public int getPreviousChartTemplateType()
  {
    return 0;
  }

  public float getValueForPivotpointIntraDay(int xCoord,int count)
  {
        return 0;
  }
  /**
   * Builds the same "~"-ended price indicator list that getComponentsList uses, with keys "0" up
   * to size - 1.
   */
  public String getIndicatorString()
  {
    String strLineValueList ="";
    for(int nCnt=0;nCnt<m_objMainFrameClass.m_objPriceIndicatorHash.size();nCnt++)
      strLineValueList=strLineValueList+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCnt)))+"~";
    return strLineValueList;
  }
}
