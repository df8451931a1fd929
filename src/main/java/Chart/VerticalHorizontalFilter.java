package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

/**
  * VerticalHorizontalFilter implements the Indicator interface: it tells trending from congested
  * prices by comparing the range of the closes over the period with the path the closes took,
  * VHF = (highest close - lowest close) / sum of |close - previous close|, both over the last
  * period bars. It contains constructor, pop up menu related methods, action listeners, draw
  * methods, compute and template load/save methods.
  *  @see	Indicator
*/

class VerticalHorizontalFilter implements Indicator,GeneralConfigFrameInterface,ActionListener
{
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nVerticalHorizontalFilterPeriod;
    private int m_nVerticalHorizontalFilterType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Holds one float[1] per tick, and index k belongs to tick k. The first period entries are the
     * INFOFEED_DEFAULT_Y_VALUE placeholder.
     */
    private Vector m_objDataValue=new Vector(0);
    /**
     * Starts true so the first computeCoordinates builds the whole vector.
     */
    private boolean m_bSaveVector=true;
    /**
     * Only slots 0 and 1 are filled. The same array is returned on every call.
     */
    private Color m_objColor[]=new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;

/**
* No-argument constructor, used when a template loads the indicator by name.
*/

    public VerticalHorizontalFilter()
    {

    }

 /**
 * Constructor of this class: reads the settings saved under "VerticalHorizontalFilter_" keys.
 * @param mainFrameClass
 */

      public VerticalHorizontalFilter(TGraph mainFrameClass)
      {
          this.m_objMainFrameClass = mainFrameClass;
          // Properties are loaded before any of the reads below.
          this.m_objMainFrameClass.loadProperties();
          m_nYAxisData = 1;
          m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
          // The keys are toString() plus "_" and a name, the same prefix setCheckFlag writes
          // under, so saved defaults come back here.
          m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
          m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,toString()+"_"+"Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
          m_objDashPattern=new float[2];
          m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash0", String.valueOf(1.0f)));
          m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Dash1", String.valueOf(1.0f)));
          m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Width", String.valueOf(0.7f)));
          // BasicStroke rejects a negative width, and a dash array that is negative or all zero,
          // with IllegalArgumentException.
          m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
          m_nVerticalHorizontalFilterPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Period", String.valueOf(28)));
          m_nVerticalHorizontalFilterType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Indicator Type", String.valueOf(1)));
          m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type", String.valueOf(1)));
          m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Point Size", String.valueOf(0)));
          m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
          // Created last, because the menu registers this object as its listener.
          createPopUpMenu();
      }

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
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize(ChartConstants.VERTICAL_HORIZONTAL_FILTER_CONFIG_STRING,"Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize(ChartConstants.VERTICAL_HORIZONTAL_FILTER_CONFIG_STRING,"Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
        }
    }

     public synchronized void setLTPMin(float fMinValue){}

     public synchronized void setLTPMax(float fMaxValue){}

     public synchronized int getType()
     {
          return m_nVerticalHorizontalFilterType ;
     }

      public synchronized java.lang.String toString()
      {
          return ChartConstants.INFOFEED_VERTICAL_HORIZONTAL_FILTER_STRING ;
      }

/**
* VHF of the window of period closes ending at tick nLast: the spread of those closes over the
* sum of the period close-to-close moves ending at nLast. Needs nLast >= period. A window whose
* closes never move gives 0. Example, period 3 and closes 10, 12, 11, 14: the range of 12, 11, 14
* is 3, the moves are 2, 1 and 3, so VHF = 3 / 6 = 0.5.
* @param data ticks of the scrip
* @param nLast index of the last tick of the window
* @param nPeriod period
*/

   private float computeVerticalHorizontalFilter(Vector<Tick> data,int nLast,int nPeriod)
   {
       // High and low start from the last close, which lies in the window anyway, so no sentinel
       // values are needed.
       float highestClose = data.elementAt(nLast).m_nLTP;
       float lowestClose = highestClose;
       float sumOfMoves = 0f;
       for (int j = nLast-nPeriod+1; j <= nLast; j++)
       {
           float close = data.elementAt(j).m_nLTP;
           if(close>highestClose)
           {
               highestClose = close;
           }
           if(close<lowestClose)
           {
               lowestClose = close;
           }
           // The first move reads the close just before the window, so a window of period closes
           // uses period moves and needs nLast >= period. Since the spread of the closes is never
           // larger than the path between them, the result always lies from 0 to 1.
           sumOfMoves = sumOfMoves+Math.abs(close-data.elementAt(j-1).m_nLTP);
       }
       // The moves are absolute values, so the sum is exactly 0 only when every close in the
       // window equals the one before it. Returning 0 avoids dividing 0 by 0.
       if(sumOfMoves==0)
       {
           return 0f;
       }
       return (highestClose-lowestClose)/sumOfMoves;
   }

/**
* Method to compute the latest value of the indicator vector.
* @param data which contains tick class of a scrip.
*/

   public void computeLastTick(Vector<Tick> data)
   {
     // Only extends a vector built by computeCoordinates, and needs one full window.
     if(m_objDataValue.isEmpty()||data.size()<=m_nVerticalHorizontalFilterPeriod)
     {
         return;
     }
     // A tick that updated the last bar replaces its value, so there stays one entry per tick.
     if(data.size()==m_objDataValue.size())
     {
          // Equal sizes mean the last tick was updated rather than appended. Its old value is
          // dropped so the entry at index k stays the value of tick k.
          m_objDataValue.remove(m_objDataValue.size()-1);
     }
     // The guard above ensures data.size()-1 >= period, which is what the window needs.
     m_objDataValue.add(new float[]{computeVerticalHorizontalFilter(data,data.size()-1,m_nVerticalHorizontalFilterPeriod)});
   }


/**
* Method to compute the complete value of the indicator vector.
* @param data which contains tick class of a scrip.
* @param width
* @param height
* @param SkipToData
* @param DataSize
* @param pe period
* @param px
* @param py
*/

   public synchronized Vector computeCoordinates(Vector<Tick> data,int width,int height,int nStartIndex,int nEndIndex,int nPeriod,float px,float py)
   {
       // no complete window: empty result
       if(nPeriod>=data.size() || nPeriod<1)
       {
           // This clears the shared vector in place, so holders of getIndicatorVector also see it
           // empty. The period is not checked again here; computeLastTick then returns early
           // because the vector is empty.
           m_objDataValue.clear();
           return m_objDataValue;
       }
       // Recomputes only when m_bSaveVector was set (as setPeriod does) or no values exist.
       if((m_bSaveVector)||m_objDataValue.isEmpty())
       {
           // Capacity is 1.2 times the tick count, and it grows by at least 1. With 100 ticks the
           // capacity is 120 and it grows by 20, which leaves room for computeLastTick to append.
           m_objDataValue =new Vector(Math.round(data.size()*1.2f),Math.max(1,Math.round(data.size()*0.2f)));
           // nPeriod placeholders keep the value of tick k at index k
           for (int i = 0; i < nPeriod; i++)
           {
               m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
           }
           // Starting at nPeriod is the first index with a full window plus the close before it.
           for (int k = nPeriod; k < data.size(); k++)
           {
               m_objDataValue.add(new float[]{computeVerticalHorizontalFilter(data,k,nPeriod)});
           }
           // Later calls return the cached vector until setPeriod sets the flag again or the
           // vector is cleared.
           m_bSaveVector=false;
       }
       return m_objDataValue;
   }

      public synchronized void draw(java.awt.Graphics g,java.util.Vector bars,int width,int height,int startIndex,int endIndex,int period,float px,float py,int highlightFlag)
      {
          // m_objPlotter must already be set by showPopMenu or setGeneralConfigPanel, since its
          // global min and max scale the chart.
          m_objChartGenerator.generateChart(g, bars, width, height,startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin,0, m_nChartTemplateType,m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
      }

      public void showPopMenu(java.awt.event.MouseEvent e,Plotter plotter)
      {
          createPopUpMenu();
          if(m_objPopupMenu!=null)
          {
              // An AWT PopupMenu has to be added to the component it is shown on. The Swing menu
              // below needs no add.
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
          // Later menu actions, drawing and saving use this plotter.
          m_objPlotter = plotter;
      }

      public synchronized int getPeriod()
      {
          return m_nVerticalHorizontalFilterPeriod;
      }

/**
* Tooltip text of the value at the given offset from the first visible bar.
* @param nIndex offset
* @param nStartIndex first visible bar
* @param nVisibleCount
*/

       public java.lang.String valueAt(int nIndex,int  nStartIndex,int nVisibleCount)
       {
           // Offsets outside the computed values give an empty tooltip. Placeholder entries inside
           // the first period bars are still formatted.
           if ((nIndex>=0)&&((nStartIndex+nIndex)<=((m_objDataValue.size())-1)))
           {
               return m_objMainFrameClass.getStringToCorrespondingKey(toString())+"["+ m_nVerticalHorizontalFilterPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]);
           }
           return "";
       }

      public String[] getArray(int inPeriod)
      {
          return null;
      }

      public void setIndicatorStroke(Plotter plotter)
      {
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
        this.m_objMainFrameClass=mainFrameclass;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
        // header # this indicator's fields # one section per attached tool or indicator
        StringTokenizer objToken = new StringTokenizer(inputString, "#");
        // The header decides whether type 3 tool sections are restored. saveConfigurationString
        // writes "@" here.
        String subStringHeader = objToken.nextToken();
        StringTokenizer objTokenBody = new StringTokenizer(objToken.nextToken(),"|");
        // class name
        objTokenBody.nextToken();
        // Fields are read in the order saveConfigurationString writes them. StringTokenizer skips
        // the empty token before the first "|", so the body starts at the class name.
        m_nVerticalHorizontalFilterPeriod = Integer.parseInt(objTokenBody.nextToken());
        m_nLineWidth = Float.parseFloat(objTokenBody.nextToken());
        m_objDashPattern=new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokenBody.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokenBody.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
        m_objUpTrendColor = GeneralMethods.getColorFromString(objTokenBody.nextToken());
        m_objDownTrendColor = GeneralMethods.getColorFromString(objTokenBody.nextToken());
        // chart type, plotter height, hide flag and point size are optional trailing fields
        if(objTokenBody.hasMoreTokens())
        {
            m_nChartTemplateType = Integer.parseInt(objTokenBody.nextToken());
        }
        else
        {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // -1 is passed to addPlotter when the template holds no height.
        float m_nPlotterHeight = -1;
        if(objTokenBody.hasMoreTokens())
        {
            m_nPlotterHeight = Float.parseFloat(objTokenBody.nextToken());
        }
        // A loaded filter always uses type 1, whatever the properties hold.
        m_nVerticalHorizontalFilterType = 1;
        createPopUpMenu();
        this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        // addPlotter appends the plotter of this indicator, which lastElement() then takes
        this.m_objMainFrameClass.addPlotter(this,m_nPlotterHeight);
        Plotter objPlotterNew = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objPlotterNew.setConfigFrame(this);
        // The hide flag is applied only now because it belongs to the plotter that addPlotter just
        // created, not to this object.
        if(objTokenBody.hasMoreTokens())
        {
            objPlotterNew.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTokenBody.nextToken()));
        }
        if(objTokenBody.hasMoreTokens())
        {
            m_nPointChartSize = Integer.parseInt(objTokenBody.nextToken());
        }
        while(objToken.hasMoreTokens())
        {
            String subStringBoby = objToken.nextToken();
            StringTokenizer objTokenNew = new StringTokenizer(subStringBoby,"|");
            // Every later section starts with its type number, then its class name.
            int type = Integer.parseInt(objTokenNew.nextToken());
            // type 3 entries are tools, restored only when the header is "true"
            if(type==3)
            {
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
                // Type 3 sections are always skipped here, restored or not, so they are never
                // loaded as indicators.
                continue;
            }
            String className = objTokenNew.nextToken();
            try{
                // The class is looked up as "Chart." plus the saved name. A section that fails to
                // load is printed and skipped, and the remaining sections still load.
                Indicator objIndicator = (Indicator)Class.forName("Chart."+className).newInstance();
                objIndicator.loadTemplateObject(subStringBoby,this.m_objMainFrameClass);
                objPlotterNew.m_objIndicatorConfigListVector.add(objIndicator);
                GeneralConfigFrameInterface objRef =(GeneralConfigFrameInterface)objIndicator;
                GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                objGeneralConfigFrameClass.m_objIndicator=objRef;
                objGeneralConfigFrameClass.m_objPlotter=objPlotterNew;
                // Each config frame gets a snapshot of the list as it stands, including the
                // indicator just added.
                objGeneralConfigFrameClass.m_objIndicatorConfigListVector =(Vector) objPlotterNew.m_objIndicatorConfigListVector.clone();
                objPlotterNew.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(objRef.getIndicatorClassName(),objGeneralConfigFrameClass);
                objIndicator.createSupportIndicators(objPlotterNew.m_objGeneralizeConfigFrame);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // The stroke is rebuilt from the loaded width and dash, then the plotter repaints.
        setIndicatorStroke(objPlotterNew);
    }

 /**
 * Method to configure and save the Templates attributes.
 */

       public String saveConfigurationString()
       {
           // height as a percentage of the centre panel, read back as plotter height
           float plotterPercentage = ((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100;
           // Same order as loadTemplateObject: class, period, width, dash0, dash1, colours, chart
           // type, height, hide flag, point size.
           return "@#|"+getClass().getName()+"|"+m_nVerticalHorizontalFilterPeriod+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"|"+GeneralMethods.getStringFromColor(m_objUpTrendColor)+"|"+GeneralMethods.getStringFromColor(m_objDownTrendColor)+"|"+m_nChartTemplateType+"|"+plotterPercentage+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
       }

       public void setGeneralConfigPanel(Plotter plotter)
       {
           this.m_objPlotter = plotter;
       }

       public void setWidthAndStyle(float lineWidth,float dashPattern[])
       {
           m_nLineWidth = lineWidth;
           // This keeps the caller's array itself, and getDashPattern returns that same array, so
           // later changes to it alter the next stroke built.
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
* Sets the period and recomputes the pane; every other entry of the plotter is marked for
* recomputation first.
* @param parameters
* @param methodType
*/

      public void setPeriod(float[] parameters,int methodType)
      {
             // The float parameter is truncated, so 14.9 becomes 14. A period below 1, or one not
             // below the tick count, gives an empty result.
             m_nVerticalHorizontalFilterPeriod = (int)parameters[0];
             // Other entries of the plotter are marked before this pane is recomputed and plotted.
             for(int index=0; index<m_objPlotter.m_objIndicatorConfigListVector.size();index++)
             {
                  m_objPlotter.m_objIndicatorConfigListVector.get(index).setComputeFlag(true);
             }
            // Forces computeCoordinates to rebuild the vector with the new period.
            m_bSaveVector = true;
            Vector objData = computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(),m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),m_nVerticalHorizontalFilterPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objData);
            m_objPlotter.start();
      }

      /**
       * Ignored here, because this indicator recomputes only through m_bSaveVector.
       */
      public void setComputeFlag(boolean flag)
      {
      }

      public void setColor(Color color[],int methodType)
      {
          // The array must hold at least two colours.
          m_objUpTrendColor = color[0];
          m_objDownTrendColor = color[1];
          m_objPlotter.start();
      }

/**
* 0 changes the chart type, 1 adds an indicator chosen from the price indicator table (0 means
* none), 9 sets the point size.
* @param methodType
* @param indicatorLocation
*/

       public void setMethodType(int methodType,int indicatorLocation)
      {
          if(indicatorLocation==0)
          {
              m_nChartTemplateType = GeneralMethods.setChartType(methodType);
              GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),this.getIndicatorClassName(),m_objPlotter,this);
              m_objPlotter.setNewPlotterMinMax();
              m_objPlotter.start();
          }
          else if(indicatorLocation == 1)
          {
              if(methodType==0)
              {
                  return;
              }
              // The chosen entry of m_objPriceIndicatorHash is added as an indicator on this
              // plotter.
              m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(methodType))),m_objPlotter);
          }
          else if(indicatorLocation == 9)
          {
              // 0 gives 2, 3 gives 8
              m_nPointChartSize = methodType+methodType+2;
              m_objPlotter.start();
          }
     }

       public void setStudiesUsed(Plotter aplotter,GeneralConfigFrameInterface aIndicator){};

    public String getComponentsList()
    {
        String priceType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        int methodType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        // The default flag is read again from properties so the frame shows the stored state.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
        String streturn=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        // the period field is bounded from 1 to Integer.MAX_VALUE
        streturn +=
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+
                5003+"|"+1+"|"+"0"+"|"+m_nVerticalHorizontalFilterPeriod+"|"+"1"+"|"+java.lang.Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+ m_objDashPattern[0]+"|"+m_objDashPattern[1]+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
                5004+"|"+"0"+"|"+"0"+"|"+priceType+"|"+String.valueOf(methodType)+
                "#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+
                5004+"|"+"3"+"|"+"1"+"|"+getIndicatorString()+"|"+0;
        return streturn ;
    }

     public void deleteIndicator()
     {
          m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
     }

     public Color[] getIndicatorsColor()
     {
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

     public String getIndicatorClassName()
     {
         return "VerticalHorizontalFilter" ;
     }

     public void setIndicatorName(String strName)
     {
     }

     public void actionPerformed(ActionEvent e)
     {
        if(e.getActionCommand().equals(ChartConstants.VERTICAL_HORIZONTAL_FILTER_CONFIG_STRING))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction(ChartConstants.VERTICAL_HORIZONTAL_FILTER_CONFIG_STRING,m_objMainFrameClass,m_objPlotter,this,e);
     }

    public void createHorizontalLine()
    {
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
        // index counts bars from 1
        return ((float[])m_objDataValue.get(index-1))[0];
    }

    public String[] getOperandNamesList()
    {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[]{0};
    }

    public float getValue(int candleIndex,int stDataIndex)
    {
        // Out-of-range bars return INFOFEED_DEFAULT_Y_VALUE. stDataIndex must be 0, since each
        // entry holds one value.
        if ((candleIndex>=0)&&(candleIndex<= ((m_objDataValue.size())-1)))
        {
            return ((float[])m_objDataValue.elementAt(candleIndex))[stDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public int getCount()
    {
        return 0;
    }

    public String getIndicatorName()
    {
        return toString();
    }

    public float getValue(int candleIndex,int besideCandleIndex,int stDataIndex,int indicatorIndex)
    {
        // The bound is checked on the sum, but only candleIndex is checked for being negative.
        if ((candleIndex>=0)&&((besideCandleIndex+candleIndex)<= ((m_objDataValue.size())-1)))
        {
            return ((float[])m_objDataValue.get(besideCandleIndex+candleIndex))[stDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public void createSupportIndicators(GeneralizeConfigFrame objRef)
    {
    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    public void clearAllVector()
    {
        m_objDataValue.clear();
    }

    public float[] getPeriodArray()
    {
        return new float[]{m_nVerticalHorizontalFilterPeriod};
    }

    public void setCheckFlag(boolean flag,int templateType)
    {
        // only 100 stores the current settings as defaults, under the keys the constructor reads
        if(templateType == 100)
        {
            m_bDefaultValues = flag;
            String[] configArray = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
            // The values must line up one for one with configArray, and the names must match the
            // keys the constructor reads.
            Object[] configObject = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nVerticalHorizontalFilterPeriod,m_nVerticalHorizontalFilterType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,configArray,configObject,toString());
        }
    }

    public boolean getCheckFlag(int nIndex)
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

    public float getValueForPivotpointIntraDay(int index,int stDataIndex)
    {
        return 0f;
    }

    public String getIndicatorString()
    {
        String multiSelectIndicatorLists = "";
        // Keys are read as "0" up to size-1, and each name is followed by "~", including the last.
        // setMethodType looks up the same keys by methodType.
        for(int d=0;d<m_objMainFrameClass.m_objPriceIndicatorHash.size();d++)
        {
             multiSelectIndicatorLists+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(d)))+ "~";
        }
        return multiSelectIndicatorLists;
    }
}
