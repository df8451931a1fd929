/*
 * Computes a Chande Momentum Oscillator over the last traded prices of a tick series and feeds it
 * to a plotter panel. Each value is 100*(sum of gains - sum of losses)/(sum of gains + sum of
 * losses) over a window of period price changes, so it runs from -100 to 100. computeCoordinates
 * rebuilds the whole value vector only when m_bSaveVector is set or the vector is empty;
 * computeLastTick then refreshes or appends the newest value, and draw hands the cached vector to
 * ChartGenerator. Settings start from TGraph properties under keys prefixed with the indicator
 * name, travel through "|"-separated template strings, and change through the configuration
 * setters. Many methods dereference m_objPlotter, which only showPopMenu or setGeneralConfigPanel
 * assign, so one of those must run first.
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

/**
  * ChandeMomentumOscillator implements the Indicator interface.
  * It contains constructor, pop up menu related methods, action listeners, draw methods,
  * compute and template load/save methods.
  *  @see	Indicator
*/

class ChandeMomentumOscillator implements Indicator,GeneralConfigFrameInterface,ActionListener
{
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Plotter panel that hosts this indicator; null until showPopMenu or setGeneralConfigPanel
     * stores one, and needed for drawing, tooltips, saving and the setters that repaint or restart
     * it.
     */
    private Plotter m_objPlotter;
    /**
     * Number of price changes in each oscillator window; read from the "Period" property (default
     * 20), a template or setPeriod.
     */
    private int m_nChandeMomentumOscillatorPeriod;
    private int m_nChandeMomentumOscillatorType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Computed oscillator values, one float[1] per tick so that entry k belongs to tick k; the
     * first period entries are placeholders.
     */
    private Vector m_objDataValue=new Vector(0);
    /**
     * When true, the next computeCoordinates call rebuilds m_objDataValue; it is set back to false
     * after a rebuild and to true again by setPeriod.
     */
    private boolean m_bSaveVector=true;
    /**
     * Scratch array returned by getIndicatorsColor; only its first two slots are filled and the
     * same array is handed to each caller.
     */
    private Color m_objColor[]=new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    /**
     * Point size for point charts; setMethodType sets it to 2*n+2 for choice n.
     */
    private int m_nPointChartSize;

/**
* Private no-argument constructor.
*/

    private ChandeMomentumOscillator()
    {

    }

 /**
 * Constructor of this class, to initialize fields, assignments, create objects etc which are
 *need to be done only once.
 * @param mainFrameClass
 */

      public ChandeMomentumOscillator (TGraph mainFrameClass)
      {
          // The frame is stored first because its properties and menus are used below;
          // loadProperties runs before any value is read from TGraph.m_objProperties.
          this.m_objMainFrameClass = mainFrameClass;
          this.m_objMainFrameClass.loadProperties();
          m_nYAxisData = 1;
          m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
          // Every setting is read under the key toString()+"_"+name, the same keys setCheckFlag
          // writes, falling back to the given default when the key is absent.
          m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
          m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
          m_objDashPattern=new float[2];
          m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1.0f)));
          m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1.0f)));
          m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f)));
          // The stroke combines the width and the two-entry dash pattern with square caps, miter
          // joins and a miter limit of 10; the same stroke is rebuilt whenever width or dash
          // change.
          m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
          m_nChandeMomentumOscillatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period", String.valueOf(20)));
          m_nChandeMomentumOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type", String.valueOf(1)));
          m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1)));
          m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0)));
          m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
          createPopUpMenu();
      }

/**
 * This allows to set the chart type to ChandeMomentumOscillator.
 * @param ChartTemplateType
*/

    public void setChartTemplateType(int ChartTemplateType)
    {
        m_nChartTemplateType = ChartTemplateType;
    }

  /**
  * Method to create the pop up menu for the indicator, an AWT or a Swing menu
  * depending on the web flag of the main frame.
  */


    private void createPopUpMenu()
    {
        // Only one of the two menu fields is filled, chosen by the frame's web flag; showPopMenu
        // tells them apart by whether the AWT menu is null.
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureChandeMomentumOscillator","Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureChandeMomentumOscillator","Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
        }
    }
/**
* Method to set the min values of the indicator LTP.
* @param a
*/

     public synchronized void setLTPMin(float a){}
/**
* Method to set the max values of the indicator LTP.
* @param a
*/
     public synchronized void setLTPMax(float a){}

/**
* Method to get the indicator type.
*/

     public synchronized int getType()
     {
          return m_nChandeMomentumOscillatorType ;
     }

/**
* Method to return the name of indicator.
*/

      public synchronized java.lang.String toString()
      {
          return "ChandeMomentumOscillator" ;
      }


/**
* Method to compute the latest value of the indicator vector.
* @param data which contains tick class of a scrip.
*/


   public void computeLastTick(Vector<Tick> data)
   {
     // An empty vector means no full computation has run yet, so there is nothing to update and
     // the method returns.
     if(!m_objDataValue.isEmpty()&&(m_objDataValue!=null))
     {
        // After a full computation the vector holds one entry per tick, so equal sizes mean the
        // last tick changed and its stale value is dropped; one extra tick means the new value is
        // simply appended.
        if(data.size()==m_objDataValue.size())
        {
             m_objDataValue.remove(m_objDataValue.size()-1);
        }
        float gain=0f;
        float loss=0f;
        float sumGain=0f;
        float sumLoss=0f;
        float CMO=0f;
        int count=0;
            // The window covers the period changes ending at the last tick. Example: 30 ticks and
            // period 20 give count 10, so i runs 10 to 29 and uses prices 9 to 29. data must hold
            // more than period ticks, or elementAt receives a negative index and throws.
            count=data.size()-m_nChandeMomentumOscillatorPeriod;
             for ( int i = count; i < m_nChandeMomentumOscillatorPeriod+count; i++ )
             {
                 float Value=((Tick) data.elementAt(i)).m_nLTP-((Tick) data.elementAt(i-1)).m_nLTP;
                 // A zero change counts as a gain of 0, so flat ticks add nothing to either sum.
                 if(Value>=0)
                 {
                    gain=Value;
                    loss=0;
                 }
                  else if(Value<0)
                  {
                      gain=0;
                      loss=(-1)*Value;
                  }
                  sumGain=sumGain+gain;
                  sumLoss=sumLoss+loss;
             }
             // When every change in the window is zero both sums are 0 and CMO stays 0 instead of
             // dividing by zero. Example: gains 6 and losses 2 give (6-2)/(6+2)=0.5, stored as 50.
             if(((sumGain+sumLoss)!=0))
             {
                 CMO=(sumGain-sumLoss)/(sumGain+sumLoss);
             }
             m_objDataValue.add(new float[]{CMO*100});
        }
        else
        {
          return;
        }
   }


/**
* Method to compute the complete value of the indicator vector.
* @param data which contains tick class of a scrip.
* @param width
* @param height
* @param SkipToData
* @param DataSize
* @param pe
* @param px
* @param py
*/

   public synchronized Vector computeCoordinates(Vector<Tick> data,int width,int height,int startIndex,int endIndex,int period,float px,float py)
   {
       // With no more ticks than period no window exists, so the cached vector is emptied and
       // returned; width, height, the index range, px and py play no part in the result.
       if(period>=data.size())
       {
           m_objDataValue.clear();
           return m_objDataValue;
       }
       // Otherwise the cached vector is returned unchanged, so a changed period or new data only
       // takes effect after m_bSaveVector is set or the vector is emptied.
       if((m_bSaveVector)||m_objDataValue.isEmpty()||(m_objDataValue==null))
           {
              m_objDataValue.clear();
              m_objDataValue=null;
              // Capacity is 1.2 times the tick count and growth 0.2 times it; 100 ticks give room
              // for 120 entries, growing by 20.
              m_objDataValue =new Vector(Math.round(data.size()*1.2f),Math.round(data.size()*0.2f));
              float gain=0f;
              float loss=0f;
              float sumGain=0f;
              float sumLoss=0f;
              float CMO=0f;
              // the first period values have no oscillator value yet
              for (int i = 1; i <= period; i++)
              {
                  // period placeholders of 1E-11 keep indexes aligned with the ticks: the value for
                  // tick k sits at index k. getValue returns the same 1E-11 for out-of-range
                  // indexes.
                  m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
              }
              for (int i = 0; i < data.size(); i++)
              {
                  sumGain=0;
	              sumLoss=0;
                  // Window i uses the period changes ending at tick i+period, so only data.size()-period
                  // windows exist; larger i add nothing. Example: 30 ticks, period 20 give 20
                  // placeholders and 10 values.
                  if (i<(data.size()-period))
                  {
                  // j from i+1 to i+period compares ticks i through i+period, so the value
                  // appended lands at index period+i, the index of the window's last tick.
                  for ( int j = i+1; j <= i+period; j++ )
                  {
                     float Value=((Tick) data.elementAt(j)).m_nLTP-((Tick) data.elementAt(j-1)).m_nLTP;
                     if(Value>=0)
                     {
                         gain=Value;
                         loss=0;
                     }
                     else if(Value<0)
                     {
                         gain=0;
                         loss=(-1)*Value;
                     }
                      sumGain=sumGain+gain;
                      sumLoss=sumLoss+loss;
                  }
                  // CMO is not reset per window, so a window with no movement repeats the previous
                  // window's value, or 0 if it is the first.
                  if(((sumGain+sumLoss)!=0))
                  {
                      CMO=(sumGain-sumLoss)/(sumGain+sumLoss);
                  }
                  m_objDataValue.add(new float[]{CMO*100});
                  }
              }

              // Later calls return this cached vector until setPeriod sets the flag again or the
              // vector is cleared.
              m_bSaveVector=false;

           }
           return m_objDataValue;
       }

/**
* Method to draw the Vector
* @param g , the graphics context for drawing this indicator.
* @param bars, data to draw.
* @param scalefromleft, at strat, 0
* @param scalefromtop, at strat, 0
* @param scalefromright, width, 0
* @param scalefrombottom, height, 0
* @param avg
* @param px
* @param py
* @param indicatortype
*/

      public synchronized void draw(java.awt.Graphics g,java.util.Vector bars,int width,int height,int startIndex,int endIndex,int period,float px,float py,int notHighlighted)
      {
          // All rendering is delegated to ChartGenerator, which receives the plotter's global max
          // and min as the vertical scale plus the colors, stroke, chart type and point size held
          // here.
          m_objChartGenerator.generateChart(g, bars, width, height,startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
       }

/**
* Method to show the pop up menu on the plotter.
* @param e
* @param plotter, graphics context of plotter.
*/

      public void showPopMenu(java.awt.event.MouseEvent e,Plotter plotter)
      {
          // The menu is recreated on each call, so a new AWT menu has no parent and is attached to
          // the plotter before being shown, as an AWT popup needs a parent to show.
          createPopUpMenu();
          if(m_objPopupMenu!=null)
          {
              if(null==m_objPopupMenu.getParent())
              {
                  plotter.add(m_objPopupMenu);
              }
              m_objPopupMenu.show(plotter,e.getX(),e.getY());

          }
          else
          {
              m_objJPopupMenu.show(plotter,e.getX(),e.getY());
          }
          // This is one of the two places m_objPlotter is set; later tooltips, drawing and setters
          // use the plotter stored here.
          m_objPlotter = plotter;
      }

/**
* Method to return the indicator period.
*/

      public synchronized int getPeriod()
      {
          return m_nChandeMomentumOscillatorPeriod;
      }

/**
* Method to return the tooltip text of the indicator value at the given index.
* @param i
* @param sku
* @param length
*/

       public java.lang.String valueAt(int offset,int  startIndex,int length)
       {
           // startIndex is the offset of the first visible bar; the value index is startIndex+offset and must lie
           // inside the computed vector.
           if ((offset>=0)&&((startIndex+offset)<=((m_objDataValue.size())-1)))
           {
               // The text is the localized indicator name, the period in brackets, a colon and the
               // stored value formatted by the plotter's number format; positions below period
               // show the placeholder value.
               String strTemp= m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+ m_nChandeMomentumOscillatorPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(startIndex+offset))[0]);
               return strTemp;
            }
            else
            return "";
     }


/**
* Returns no array for this indicator.
* @param i
*/

      public String[] getArray(int i)
         {
              return null;
         }

      public void setIndicatorStroke(Plotter plotter)
      {
          // Rebuilds the stroke from the current width and dash pattern, then flags the plotter
          // for repaint and repaints it.
          m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
          plotter.setCheckRepaint(1);
          plotter.repaint();
      }

 /**
 * This Method is used to load the Templates.
 * @param inputString, template string
 * @param mainFrameclass, TGraph
 */

    public void loadTemplateObject(String inputString,TGraph mainFrameclass)
    {
        String subStringHeader = null;
        this.m_objMainFrameClass=mainFrameclass;
        // The input is split on "#": the first section is a header, the second holds this
        // indicator's settings, and any further sections describe tools or indicators that share
        // its plotter. StringTokenizer drops empty tokens, so a leading "|" in a section yields no
        // empty field.
        StringTokenizer objToken = new StringTokenizer(inputString, "#");
        subStringHeader = objToken.nextToken();
        String subStringBoby = objToken.nextToken();
        StringTokenizer objTokenBody = new StringTokenizer(subStringBoby,"|");
        // The first field is the class name written by saveConfigurationString; the fields that
        // follow are period, width, two dash values, up color and down color, in the order that
        // method writes them.
        objTokenBody.nextToken();
        m_nChandeMomentumOscillatorPeriod = Integer.parseInt(objTokenBody.nextToken());
        m_nLineWidth = Float.parseFloat(objTokenBody.nextToken());
        m_objDashPattern=new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokenBody.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokenBody.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
        String upColor = objTokenBody.nextToken();
        String downColor = objTokenBody.nextToken();
        // Shorter strings may stop after the colors, so chart type falls back to a line chart and
        // plotter height to -1 when those fields are missing.
        if(objTokenBody.hasMoreTokens())
        {
            m_nChartTemplateType = Integer.parseInt(objTokenBody.nextToken());
        }
        else
        {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        float m_nPlotterHeight = -1;
        if(objTokenBody.hasMoreTokens())
        {
            m_nPlotterHeight = Float.parseFloat(objTokenBody.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(upColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(downColor);
        m_nChandeMomentumOscillatorType = 1;
        Plotter objPlotterNew = null;
        createPopUpMenu();
        // The indicator is registered with the frame before addPlotter, and the last element of
        // the frame's plotter vector is then taken as the plotter created for it.
        this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        this.m_objMainFrameClass.addPlotter(this,m_nPlotterHeight);
        objPlotterNew = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotterNew.setConfigFrame(this);
        // Hide flag and point size are read only after the plotter exists because the hide flag is
        // applied to m_objPlotter.
        if(objTokenBody.hasMoreTokens())
        {
                m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTokenBody.nextToken()));
        }
        if(objTokenBody.hasMoreTokens())
        {
                m_nPointChartSize = Integer.parseInt(objTokenBody.nextToken());
        }
        // Each remaining section starts with a type and a class name in package Chart; the class
        // is instantiated by reflection and handed that section to load itself.
        while(objToken.hasMoreTokens())
        {
            subStringBoby = objToken.nextToken();
            StringTokenizer objTokenNew = new StringTokenizer(subStringBoby,"|");
            int type = Integer.parseInt(objTokenNew.nextToken());
            // type 3 entries are tools, the others are indicators
            if(type==3)
            {
                // Tools are loaded only when the header is "true"; otherwise the section is
                // skipped.
                if(subStringHeader.equals("true"))
                {
                    String className = objTokenNew.nextToken();
                    try{
                        Tools tool = (Tools)Class.forName("Chart."+className).newInstance();
                        tool.loadTemplateObject(subStringBoby, m_objMainFrameClass);
                        objPlotterNew.m_objToolsTickListVector.addElement(tool);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
                continue;
            }
            String className = objTokenNew.nextToken();
            // A failure while loading one entry is printed and that entry skipped, so the rest of
            // the template still loads.
            try{
                Indicator objIndicator = (Indicator)Class.forName("Chart."+className).newInstance();
                objIndicator.loadTemplateObject(subStringBoby,this.m_objMainFrameClass);
                objPlotterNew.m_objIndicatorConfigListVector.add(objIndicator);
                GeneralConfigFrameInterface objRef =(GeneralConfigFrameInterface)objPlotterNew.m_objIndicatorConfigListVector.elementAt(objPlotterNew.m_objIndicatorConfigListVector.size()-1);
                String str = objRef.getIndicatorClassName();
                GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                objGeneralConfigFrameClass.m_objIndicator=objRef;
                objGeneralConfigFrameClass.m_objPlotter=objPlotterNew;
                // The configuration record gets a clone of the plotter's list, a snapshot that
                // does not see entries added later, unlike the shared list used for horizontal
                // lines.
                objGeneralConfigFrameClass.m_objIndicatorConfigListVector =(Vector) objPlotterNew.m_objIndicatorConfigListVector.clone();
                objPlotterNew.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(str,objGeneralConfigFrameClass);
                if(objRef instanceof Indicator)
                    ((Indicator)objRef).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // The stroke is applied and the new plotter repainted once all sections are loaded.
        setIndicatorStroke(objPlotterNew);
    }

 /**
 * Method to configure and save the Templates attributes.
 */

       public String saveConfigurationString()
       {
           String strRet = "";
              String indicatorPeriod = String.valueOf(m_nChandeMomentumOscillatorPeriod);
              String lineWidth = String.valueOf(m_nLineWidth);
              String dashPattern0 = String.valueOf(m_objDashPattern[0]);
              String dashPattern1 = String.valueOf(m_objDashPattern[1]);
              String updownMovementColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
              String downMovementColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
              String methodType = String.valueOf(m_nChartTemplateType);
              // Plotter height as a percentage of the center panel; a 150-pixel plotter in a
              // 600-pixel panel gives 25.0, which loadTemplateObject reads back as the plotter
              // height.
              float plotterPercentage = ((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100;
              // Fields are joined with "|" after "@#" so that loadTemplateObject, splitting on "#"
              // and then "|", reads them back in the same order: class name, period, width,
              // dashes, colors, chart type, height, hide flag, point size.
              strRet = "@#|"+getClass().getName()+"|"+indicatorPeriod+"|"+lineWidth+"|"+dashPattern0+"|"+dashPattern1+"|"+updownMovementColor+"|"+downMovementColor+"|"+methodType+"|"+plotterPercentage+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
           return strRet;
       }


 /**
 * Method to set panel
 * @param plotter
 */

       public void setGeneralConfigPanel(Plotter plotter)
       {
           this.m_objPlotter = plotter;
       }


/**
* Method to set the LineWidth and dashPattern of the indcator.
* @param lineWidth
* @param dashPattern
*/

       public void setWidthAndStyle(float lineWidth,float dashPattern[])
       {
           // The caller's dash array is kept by reference and also returned by getDashPattern; a
           // new stroke is then built and the plotter repainted.
           m_nLineWidth = lineWidth;
           m_objDashPattern = dashPattern;
           m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
           m_objPlotter.setCheckRepaint(1);
           m_objPlotter.repaint();
       }

       public float getWidth()
       {
           return m_nLineWidth;
       }


      public float[] getDashPattern()
      {
           return m_objDashPattern;
      }

/**
* Method to set the properties of the Indicator.
* @param parameters
* @param methodType
*/

      public void setPeriod(float[] parameters,int methodType)
      {
             // Only the first parameter is used, truncated to an int, so 14.7 becomes 14;
             // methodType is ignored.
             m_nChandeMomentumOscillatorPeriod = (int)parameters[0];
             int size = m_objPlotter.m_objIndicatorConfigListVector.size();
             for(int index=0; index<size;index++)
             {
                  // Every indicator on the plotter is marked for recomputation, and m_bSaveVector
                  // is set so computeCoordinates rebuilds instead of returning the cached vector.
                  m_objPlotter.m_objIndicatorConfigListVector.get(index).setComputeFlag(true);
             }
             Vector objData =new Vector();
            m_bSaveVector = true;
            // The frame's full data range is recomputed with the new period, and the result is
            // passed to the plotter before it restarts.
            objData =  computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),m_nChandeMomentumOscillatorPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objData);
            m_objPlotter.start();
      }

/**
* Method to set the Compute flag.
* @param flag is boolean value.
*/

      public void setComputeFlag(boolean flag)
      {

      }


/**
* Method to set the color of trend value.
* @param color color value of trend
* @param methodType
*/

      public void setColor(Color color[],int methodType)
      {
          // color must hold at least two entries: the first is the uptrend color, the second the
          // downtrend color.
          m_objUpTrendColor = color[0];
          m_objDownTrendColor = color[1];
          m_objPlotter.start();
      }

/**
* Method to set the chart type.
* @param methodType
* @param indicatorLocation (popup,properties dialog or  on chart itself)
*/

       public void setMethodType(int methodType,int indicatorLocation)
      {
          // indicatorLocation picks the meaning of methodType: 0 changes the chart type, 1 adds
          // the indicator stored under that number in the frame's price indicator table, and 9
          // sets point size; other locations do nothing.
          if(indicatorLocation==0)
          {
              m_nChartTemplateType = GeneralMethods.setChartType(methodType);
              GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),this.getIndicatorClassName(),m_objPlotter,this);
              m_objPlotter.setNewPlotterMinMax();
              m_objPlotter.start();
           }
          else if(indicatorLocation == 1)
          {
              // Choice 0 adds no indicator.
              if(methodType==0)
              {
                  return;
              }
                  m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(methodType))),m_objPlotter);
          }
          else if(indicatorLocation == 9)
          {
              // Point size grows by two per choice: choice 3 gives 8.
              m_nPointChartSize = methodType+methodType+2;
              m_objPlotter.start();
          }
     }

       public void setStudiesUsed(Plotter aplotter,GeneralConfigFrameInterface aIndicator){};

    /**
    * Method to build the component description string of the configuration panel.
    */

    public String getComponentsList()
    {
        // The six chart type names are "~"-separated, and the current type is sent as the index
        // GeneralMethods.getChartTypeIndex returns for it.
        String priceType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        int methodType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // SetDefault is reread from the properties on each call, so a value written by
        // setCheckFlag shows up here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
        String multiSelectIndicatorLists = "";
        // The price indicator table is read with string keys "0" to size-1, each name followed by
        // "~".
        for(int d=0;d<m_objMainFrameClass.m_objPriceIndicatorHash.size();d++)
        {
             multiSelectIndicatorLists+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(d)))+"~";
        }

        String streturn=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        // The descriptor is a "#|"-separated list of labels and controls; the period control
        // carries the current period between the fields 1 and Integer.MAX_VALUE, followed by width
        // and dash values.
        streturn +=
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+
                5003+"|"+1+"|"+"0"+"|"+m_nChandeMomentumOscillatorPeriod+"|"+"1"+"|"+java.lang.Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+ m_objDashPattern[0]+"|"+m_objDashPattern[1]+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
                5004+"|"+"0"+"|"+"0"+"|"+priceType+"|"+String.valueOf(methodType)+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
                5004+"|"+"3"+"|"+"1"+"|"+multiSelectIndicatorLists+"|"+0;
        return streturn ;
    }

     public void deleteIndicator()
     {
          m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
     }

/**
* Method to return the up and down trend colors.
*/

     public Color[] getIndicatorsColor()
     {
         // The same array instance is returned on every call, refreshed from the current colors.
         m_objColor[0] = m_objUpTrendColor;
         m_objColor[1] = m_objDownTrendColor;
         return m_objColor;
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
* Method to get the indicator class name.
*/

     public String getIndicatorClassName()
     {
         return "ChandeMomentumOscillator" ;
     }

     public void setIndicatorName(String strName)
     {

     }

/**
* Method to add action listeners according to action command.
*/

     public void actionPerformed(ActionEvent e)
     {
        // The configure command opens the configuration frame; every command, including that one,
        // is then passed to GeneralMethods.setPopUpAction.
        if(e.getActionCommand().equals("ConfigureChandeMomentumOscillator"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction("ConfigureChandeMomentumOscillator",m_objMainFrameClass,m_objPlotter,this,e);
     }

/**
* Method to draw Horizontal Lines in the indicator, according price value.
*/
    public void createHorizontalLine()
    {
        // Reference lines at 50, 0 and -50 on the oscillator's -100 to 100 scale.
        createThreeHorizontalLines(50,"HorizontalLine1");
        createThreeHorizontalLines(0,"HorizontalLine2");
        createThreeHorizontalLines(-50,"HorizontalLine3");
    }

    public void createThreeHorizontalLines(int lPriceValue,String strHorizName)
    {
        HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        objHorizontalLine.setHorizontalLinePriceValue(lPriceValue);
        // The line joins the plotter's indicator list, and the configuration record below shares
        // that live list rather than a copy.
        m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator=objHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter=m_objPlotter;
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strHorizName,objGeneralConfigFrameClass);
    }

    public Vector getIndicatorVector()
    {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics _g, Vector _chartdata, int _width, int _height, int _startIndex, int _endIndex, int _period, float _px, float _py, int _type, Vector<Tick> dataVector)
    {
    }

    public void setIndicatorMaxMinValue(float minValue,float maxValue)
    {

    }

    public float getIndicatorMax()
    {
        return 0f;
    }

    public float getIndicatorMin()
    {
        return 0f;
    }

    public float getNearestLocation(int index,float value)
    {
        // Reads the entry one before index, so index must be at least 1 and at most the vector
        // size, or get throws.
        return ((float[])m_objDataValue.get(index-1))[0];
    }

    public String[] getOperandNamesList()
    {
        String[] aList = {toString()};
        return aList;
    }

    public int[] getOperandDataIndexsList()
    {
        int[] bList = {0};
        return bList;
    }

    public float getValue(int index,int dataIndex)
    {
        // Each entry holds a single float, so dataIndex must be 0.
        if ((index>=0)&&(index<= ((m_objDataValue.size())-1)))
        {
            return ((float[])m_objDataValue.elementAt(index))[dataIndex];
        }
        else
        {
             return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        }

      public int getCount()
      {
          return 0;
      }

    public String getIndicatorName()
    {
        return toString();
    }

    public float getValue(int index,int dataIndex,int startIndex,int visibleCount)
    {
        // The position read is dataIndex+index, and startIndex selects the element inside the
        // stored array, so startIndex must be 0 here; out-of-range positions give the default
        // value.
        if ((index>=0)&&((dataIndex+index)<= ((m_objDataValue.size())-1)))
        {
            return ((float[])m_objDataValue.get(dataIndex+index))[startIndex];
        }
        else
        {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
      }

    public void createSupportIndicators(GeneralizeConfigFrame objRef){

    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {
        // Emptying the vector forces the next computeCoordinates call to rebuild it, and makes
        // computeLastTick return without change until then.
        m_objDataValue.clear();
    }

    public float[] getPeriodArray()
    {
        float[] periodArray = new float[1];
        // Single-element array holding the period as a float.
        periodArray[0] = (float)m_nChandeMomentumOscillatorPeriod;
        return periodArray;
    }

    public void setCheckFlag(boolean flag,int templateType)
    {

        // Only template type 100 writes settings: each key is paired by position with the value
        // below and stored under the indicator name prefix, the same keys the constructor reads.
        if(templateType == 100)
        {
            m_bDefaultValues = flag;
            String[] configArray = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
            Object[] configObject = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nChandeMomentumOscillatorPeriod,m_nChandeMomentumOscillatorType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,configArray,configObject,toString());
        }
    }

    public boolean getCheckFlag(int i)
    {
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int chartTemplateType)
    {

    }

    public int getPreviousChartTemplateType()
    {
        return 0;
    }

    public void setToolsBackground(int count)
    {

    }

    public void setCheckFlag(boolean bool)
    {

    }

    public float getValueForPivotpointIntraDay(int index,int stDataIndex)
     {
         return 0f;
     }

    public String getIndicatorString()
    {
        // Builds the same "~"-terminated list of price indicator names that getComponentsList
        // uses.
        String multiSelectIndicatorLists = "";
        for(int d=0;d<m_objMainFrameClass.m_objPriceIndicatorHash.size();d++)
        {
             multiSelectIndicatorLists+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(d)))+ "~";
        }
        return multiSelectIndicatorLists;
    }
}
