/*
 * Computes and draws a Chaikin-style oscillator for a chart pane. Each tick adds
 * ((LTP-low)-(high-LTP))/(high-low)*volume to a running accumulation/distribution line, and the
 * output is a short smoothed average of that line minus a long one. computeCoordinates rebuilds
 * the whole series from the tick vector and leaves two running window sums in fields.
 * computeLastTick then uses those sums to update only the newest value as ticks arrive or change.
 * Settings start from TGraph properties under the "ChaikinOsc_" prefix, change through the popup
 * menu and config frame, and round-trip through saveConfigurationString and loadTemplateObject.
 * Drawing is delegated to ChartGenerator, and several methods need m_objPlotter to be assigned
 * first.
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
 * Implements the chart's indicator contract, listens to its own popup menu commands, and supplies
 * the data and setters the config frame works with.
 */
class ChaikinOscillator implements Indicator,ActionListener,GeneralConfigFrameInterface
{
    /**
     * Oscillator output, one float[1] per tick in tick order; entries before both periods are
     * reached hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
     */
    private Vector <float[]>m_objDataValue  =   new Vector<float[]>(0) ;
    /**
     * Cumulative accumulation/distribution value per tick, indexed like the tick vector; the
     * window sums remove old entries from it by index, so it must stay the same length as the
     * ticks processed.
     */
    private Vector <float[]>m_objAccumulationDistributionVector =   new Vector<float[]>(0) ;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor.
     */
    private Color m_objColor[]  =   new Color[5];
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Fixed at 15 and only passed along as a period argument; the oscillator math uses the short
     * and long periods instead.
     */
    private int m_nChaikinOscillatorPeriod;
    private int m_nChaikinOscillatorType;
    private float[] m_objDashPattern;
    /**
     * Running sums of the last short-period and long-period AD values; computeCoordinates sets
     * them after a rebuild and computeLastTick adjusts them in place for each new or changed tick.
     */
    private float m_nSMALTPSum  =   0;
    private float m_nLMALTPSum  =   0;
    private TGraph m_objMainFrameClass;
    private Plotter m_objPlotter;
    private ChartGenerator m_objChartGenerator;
    /**
     * True makes computeCoordinates rebuild everything; it is cleared after a rebuild and set
     * again by setPeriod.
     */
    private boolean m_bSaveVector    =   true;
    private BasicStroke m_objLineStyle;
    private int m_nShortTermMovingAveragePeriod;
    private int m_nLongTermMovingAveragePeriod;
    private int m_nChartTemplateType;
    /**
     * <B> m_nYAxisData</B> -    represents y axis selected value.
     */
	private int m_nYAxisData;
    private boolean m_bDefaultValues;
    /**
     * Only one of the two menus is created, chosen by the frame's web flag; showPopMenu checks
     * m_objPopupMenu for null to decide which one to show.
     */
    private IndicatorPopupMenu m_objPopupMenu;

    private IndicatorJPopupMenu m_objJPopupMenu;
    
    /**
     * Point size for point-style charts; setMethodType sets it to 2*n+2 from a menu index n.
     */
    private int m_nPointChartSize;
    
    /**
     * Private, so other classes must use the TGraph constructor.
     */
    @SuppressWarnings("unused")
	private ChaikinOscillator()
    {}

    /**
     * Reads each setting from TGraph.m_objProperties under toString()+"_"+name, the same keys
     * setCheckFlag writes. Defaults are short period 3, long period 10, width 0.7, dash {1,1},
     * chart type 1 and point size 0.
     */
    public ChaikinOscillator(TGraph p_objMainFrameClass)
    {
        this.m_objMainFrameClass    =   p_objMainFrameClass;
        // Called before the property lookups below, all of which read TGraph.m_objProperties.
        this.m_objMainFrameClass.loadProperties();
        this.m_nYAxisData		= 1 ;

        m_nChaikinOscillatorPeriod  =   15;
        m_nChaikinOscillatorType    =   1;
        m_objChartGenerator     =   new ChartGenerator(m_objMainFrameClass);

        m_objUpTrendColor   =   GeneralMethods.getColorFromProperties
        (TGraph.m_objProperties, (toString()+"_"+"Uptrend Color")
         ,String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

        m_objDownTrendColor     =   GeneralMethods.getColorFromProperties
        (TGraph.m_objProperties, (toString()+"_"+"Downtrend Color")
         ,String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern        =   new float[2];
        m_objDashPattern[0]     =   Float.valueOf(TGraph.m_objProperties.getProperty
        ((toString()+"_"+"Dash0"), String.valueOf(1.0f)));

        m_objDashPattern[1]     =   Float.valueOf(TGraph.m_objProperties.getProperty
        ((toString()+"_"+"Dash1"),String.valueOf(1.0f)));

        m_nLineWidth            =   Float.valueOf(TGraph.m_objProperties.getProperty
        ((toString()+"_"+"Width"),String.valueOf(0.7f)));

        // Miter limit 10 and dash phase 0; the same arguments are used wherever the stroke is
        // rebuilt, so a width or dash change needs a new BasicStroke.
        m_objLineStyle  =   new BasicStroke
        (m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER
         , 10.0f,m_objDashPattern, 0.0f);

        m_nShortTermMovingAveragePeriod        =   Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"ShortPeriod"
                , String.valueOf(3)));

        m_nLongTermMovingAveragePeriod      = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"LongPeriod"
                ,String.valueOf(10)));
        
        m_nPointChartSize =   Integer.valueOf(TGraph.m_objProperties.getProperty((toString()+"_"+"Point Size")
                ,String.valueOf(0)));

        m_nChartTemplateType    = Integer.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"Chart Type"
                ,String.valueOf(1)));

        m_bDefaultValues        =   Boolean.valueOf(TGraph.m_objProperties.getProperty
        (toString()+"_"+"SetDefault", String.valueOf(false)));

        // The menu is initialized with this object as its action listener, so actionPerformed
        // receives its commands.
        createPopUpMenu();
    }

    public void setChartTemplateType(int p_nChartTemplateType)
    {
        m_nChartTemplateType    =   p_nChartTemplateType;
    }

    /**
     * Builds a fresh AWT or Swing popup depending on m_bCheckIfWebForSwingComponents; showPopMenu
     * calls this every time, so the menu is recreated on each request.
     */
    private void createPopUpMenu()
    {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu   =   new IndicatorPopupMenu();
            m_objPopupMenu.initialize
            ("ConfigureChaikinOscillator", "Add Studies/Indicators", "DeleteAllIndicators"
             , "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
            
        }else
        {
        	 m_objJPopupMenu   =   new IndicatorJPopupMenu();
			  m_objJPopupMenu.initialize
			  ("ConfigureChaikinOscillator", "Add Studies/Indicators", "DeleteAllIndicators"
			  , "DeleteAllTools", null, null, "HideShowOnOff", this,m_objMainFrameClass);
        }
    }

    /**
     * Empty: this indicator uses no price bounds, and rebuilds are driven by m_bSaveVector rather
     * than a compute flag.
     */
    public synchronized void setLTPMin(float p_nLTPMin)
    {}

    public synchronized void setLTPMax(float p_nLTPMax)
    {}

    public void setComputeFlag(boolean p_bComputeFlag)
    {}

    public synchronized int getType()
    {
        return m_nChaikinOscillatorType;
    }

    /**
     * The returned prefix is the key namespace for every property this class reads or writes, and
     * the key looked up for the legend name.
     */
    public synchronized String toString()
    {
        return "ChaikinOsc";
    }

    /**
     * Updates only the newest oscillator value without rescanning the ticks. It expects the tick
     * vector to be the same length as the stored series (last tick changed) or exactly one longer
     * (new tick). It does nothing until a full compute has produced more values than the longer
     * period.
     */
    public synchronized void computeLastTick(Vector <Tick>p_objVector)
    {
        if(m_objDataValue.size()>0)
        {
            if(Math.max(m_nShortTermMovingAveragePeriod,m_nLongTermMovingAveragePeriod)<m_objDataValue.size())
            {
                float l_nSMALTP  =   0;
                float l_nLMALTP  =   0;
                // Smoothing factors are 2/(n+1); with the default periods 3 and 10 they are 0.5
                // and about 0.1818.
                float l_nClosePriceSmEMA   =   2/(float)(m_nShortTermMovingAveragePeriod+1);
                float l_nClosePriceLrEMA   =   2/(float)(m_nLongTermMovingAveragePeriod+1);
                float l_nADVal  =   0;
                // After an append this is the index where the new AD entry lands, which is why the
                // window subtractions below use it.
                int l_nLast     =   p_objVector.size()-1;
                Tick l_objTickValue     =   p_objVector.elementAt(l_nLast);
                float l_nAD = m_objAccumulationDistributionVector.lastElement()[0];

                // the last tick was updated: take its old values back out before recomputing
                if(p_objVector.size()==m_objDataValue.size())
                {

                    // Reverses the earlier update for this index: the AD value that was added is
                    // taken out and the value that slid out of each window is put back. With short
                    // period 3 and index 20, this removes AD[20] and restores AD[17].
                    m_nSMALTPSum    =   m_nSMALTPSum-(m_objAccumulationDistributionVector.elementAt
                    (l_nLast)[0]);

                    m_nSMALTPSum    =   m_nSMALTPSum+(m_objAccumulationDistributionVector.
                    elementAt(l_nLast-m_nShortTermMovingAveragePeriod)[0]);

                    m_nLMALTPSum = m_nLMALTPSum-(m_objAccumulationDistributionVector.elementAt(l_nLast)[0]
                                                        );

                    m_nLMALTPSum = m_nLMALTPSum+(m_objAccumulationDistributionVector.
                    elementAt(l_nLast-m_nLongTermMovingAveragePeriod)[0]);

                    // Both vectors drop their last entry so the append below reuses the same
                    // index, and l_nAD restarts from the previous tick's cumulative value.
                    m_objDataValue.remove(l_nLast);
                    m_objAccumulationDistributionVector.remove(l_nLast);
                    l_nAD = m_objAccumulationDistributionVector.lastElement()[0];
                }

                // A tick whose high equals its low adds nothing, avoiding a division by zero; the
                // AD value then repeats the previous one.
                if((l_objTickValue.m_nHigh-l_objTickValue.m_nLow)!=0.0f)
                {
                    // Example: high 12, low 10, LTP 11.5 and volume 100 give (1.5-0.5)/2*100 = 50
                    // added to the running total.
                    l_nAD = l_nAD + ((l_objTickValue.m_nLTP-l_objTickValue.m_nLow)-(l_objTickValue.m_nHigh-l_objTickValue.m_nLTP))/
                                    (l_objTickValue.m_nHigh-l_objTickValue.m_nLow)*l_objTickValue.m_nVolume;
                }

                m_objAccumulationDistributionVector.add(new float[]{l_nAD});

                l_nADVal=l_nAD;

                m_nSMALTPSum   =   m_nSMALTPSum+l_nAD;
                m_nLMALTPSum = m_nLMALTPSum + l_nAD;

                // Drops the entry that has left each window, so each sum covers the last n AD
                // values including the new one. The index stays non-negative because the size
                // check above keeps l_nLast at or above the longer period.
                m_nSMALTPSum = m_nSMALTPSum - m_objAccumulationDistributionVector.elementAt(l_nLast-m_nShortTermMovingAveragePeriod)[0];
                m_nLMALTPSum = m_nLMALTPSum - (m_objAccumulationDistributionVector.elementAt(l_nLast-m_nLongTermMovingAveragePeriod)[0]);

                // Blends the newest AD value with the window's plain average: alpha*AD +
                // (1-alpha)*sum/n. With period 3, AD 50 and sum 120 this is 0.5*50 + 0.5*40 = 45.
                l_nSMALTP    =   ((l_nADVal*l_nClosePriceSmEMA)+ (m_nSMALTPSum/m_nShortTermMovingAveragePeriod)*(1-l_nClosePriceSmEMA));
                l_nLMALTP = (l_nADVal*l_nClosePriceLrEMA)+((m_nLMALTPSum/m_nLongTermMovingAveragePeriod)*(1-l_nClosePriceLrEMA));

                float l_nADOscillator = l_nSMALTP-l_nLMALTP;

                m_objDataValue.add(new float[]{l_nADOscillator});
            }else
            {
                return ;
            }
        }
    }

 /**
  * Rebuilds the full series over every tick when m_bSaveVector is set or the series is empty;
  * otherwise it returns the cached vector. The size, range, period and scale arguments do not
  * change the values. With no more ticks than the longer period, the series is replaced by an
  * empty vector.
  */
 @SuppressWarnings("rawtypes")
public synchronized Vector computeCoordinates(Vector<Tick> p_objVector,int p_nWidth,int p_nHeight
 ,int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nPx,float p_nPy)
    {
        if(Math.max(m_nShortTermMovingAveragePeriod,m_nLongTermMovingAveragePeriod)<p_objVector.size())
        {
            if(m_bSaveVector||m_objDataValue.isEmpty()||m_objDataValue ==   null)
            {
                float l_nSMALTP =   0;
                float l_nLMALTP  =   0;
                // Initial capacity is 1.2 times the tick count with growth steps of 0.2 times;
                // 1000 ticks give capacity 1200 and increment 200.
                m_objAccumulationDistributionVector=new Vector<float[]>(Math.round(p_objVector.size()*1.2f),Math.round(p_objVector.size()*0.2f));
                m_objDataValue.clear();
                m_objDataValue =   null;
                m_objDataValue  =   new Vector<float[]>(Math.round(p_objVector.size()*1.2f),Math.round(p_objVector.size()*0.2f));
                float l_nClosePriceSmEMA    =   2/(float)(m_nShortTermMovingAveragePeriod+1);
                float l_nClosePriceLrEMA    =   2/(float)(m_nLongTermMovingAveragePeriod+1);
                float l_nSmSum  =   0;
                float l_nLrSum  =   0;
                float l_nAD = 0;
                float l_nADVal=0;

                for(int l_nIndex    =   0;l_nIndex<p_objVector.size();l_nIndex++)
                {
                    Tick l_objTickValue =    p_objVector.elementAt(l_nIndex);

                    if((l_objTickValue.m_nHigh-l_objTickValue.m_nLow)!=0.0f)
                    {
                    	l_nAD = l_nAD + ((l_objTickValue.m_nLTP-l_objTickValue.m_nLow)-(l_objTickValue.m_nHigh-l_objTickValue.m_nLTP))/
                                    (l_objTickValue.m_nHigh-l_objTickValue.m_nLow)*l_objTickValue.m_nVolume;
                    }

                    m_objAccumulationDistributionVector.add(new float[]{l_nAD});

                    l_nADVal=l_nAD;

                    l_nSmSum    =   l_nSmSum+l_nAD;
                    l_nLrSum = l_nLrSum + l_nAD;

                    // Once the window is full, the value that slides out is subtracted. With short
                    // period 3 at index 5, the sum drops AD[2] and keeps AD[3] to AD[5].
                    if((l_nIndex-m_nShortTermMovingAveragePeriod)>-1)
                    {
                        l_nSmSum    =   l_nSmSum-((float[])m_objAccumulationDistributionVector.
                        elementAt(l_nIndex-m_nShortTermMovingAveragePeriod))[0];
                    }

                    if((l_nIndex-m_nLongTermMovingAveragePeriod)>-1)
                    l_nLrSum = l_nLrSum - (m_objAccumulationDistributionVector.elementAt(l_nIndex-m_nLongTermMovingAveragePeriod))[0];

                    // Real values start at index max(short,long). With periods 3 and 10, indices 0
                    // to 9 hold the placeholder and index 10 is the first oscillator value, so the
                    // series stays aligned with the ticks.
                    if((l_nIndex>=m_nShortTermMovingAveragePeriod)&&(l_nIndex>=m_nLongTermMovingAveragePeriod))
                    {
                        l_nSMALTP   =   ((l_nADVal*l_nClosePriceSmEMA)
                        +((l_nSmSum/m_nShortTermMovingAveragePeriod)*(1-l_nClosePriceSmEMA)));
                        l_nLMALTP = (l_nADVal*l_nClosePriceLrEMA)+((l_nLrSum/m_nLongTermMovingAveragePeriod)*(1-l_nClosePriceLrEMA));
                        float l_nADOscillator = l_nSMALTP-l_nLMALTP;
                        m_objDataValue.add(new float[]{l_nADOscillator});
                    }else
                    {
                        m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    }
                }

                // Passes the final window sums to computeLastTick and marks the series as current,
                // so later calls reuse it.
                m_nSMALTPSum  =   l_nSmSum;
                m_nLMALTPSum = l_nLrSum ;
                m_bSaveVector=  false;
            }
        }else
        {
            m_objDataValue.clear();
            m_objDataValue =   null;
            m_objDataValue  =   new Vector<float[]>(0);
        }
        return m_objDataValue;
    }

    /**
     * Uses the plotter's global max and min as the scale, so m_objPlotter must already be set;
     * colours, stroke, chart type and point size come from this object's fields.
     */
    public synchronized void draw(Graphics p_objGraphics,Vector p_objVector,int p_nWidth,int p_nHeight,int p_nStartIndex
                                               ,int p_nEndIndex,int p_nPeriod,float p_nPx,float p_nPy,int p_nHighlightFlag)
    {
       m_objChartGenerator.generateChart
       (p_objGraphics, p_objVector, p_nWidth,p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin
        , 0, m_nChartTemplateType,m_nYAxisData, m_objPlotter
        , m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle,m_nPointChartSize);
    }

    /**
     * The AWT menu is added to the plotter only if it has no parent yet. The plotter is stored
     * afterwards and used by actionPerformed and the setters.
     */
    public void showPopMenu(MouseEvent p_objMouseEvent,Plotter p_objPlotter)
    {
        createPopUpMenu();
        if(m_objPopupMenu!=null)
        {
        	if(null == m_objPopupMenu.getParent())
            	p_objPlotter.add(m_objPopupMenu);
            m_objPopupMenu.show(p_objPlotter,p_objMouseEvent.getX(),p_objMouseEvent.getY());
        }else
        {
            m_objJPopupMenu.show(p_objPlotter,p_objMouseEvent.getX(),p_objMouseEvent.getY());
        }
        m_objPlotter    =   p_objPlotter;
    }

    /**
     * The configure command opens the config frame first; every command, including that one, is
     * then passed to GeneralMethods.setPopUpAction.
     */
    public void actionPerformed(ActionEvent p_objActionEvent)
    {
        if(p_objActionEvent.getActionCommand().equals("ConfigureChaikinOscillator"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        GeneralMethods.setPopUpAction
        ("ConfigureChaikinOscillator", m_objMainFrameClass, m_objPlotter, this, p_objActionEvent);
    }

    public synchronized int getPeriod()
    {
        return m_nChaikinOscillatorPeriod;
    }

    /**
     * Builds the legend text name[short,long]:value for visible position p_nIndex, formatted with
     * the plotter's number format; with periods 3 and 10 the brackets read "[3,10]". Positions
     * past the series give an empty string.
     */
    public String valueAt(int p_nIndex,int p_nStartIndex,int p_nVisibleCount)
    {
        if(p_nIndex>=0&&(p_nStartIndex+p_nIndex)<=(m_objDataValue.size()-1))
        {
            return (m_objMainFrameClass.getStringToCorrespondingKey(toString())+
                    "["+Integer.toString(m_nShortTermMovingAveragePeriod)+
                    ","+Integer.toString(m_nLongTermMovingAveragePeriod)+"]"+":"+m_objPlotter.m_objNumberFormat.
                    format(((float[])m_objDataValue.get(p_nStartIndex+p_nIndex))[0]));
        }else
        {
            return "";
        }
    }

    public String[] getArray(int p_nIndex)
    {
        return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then restarts the plotter so the change
     * is drawn.
     */
    public void setIndicatorStroke(Plotter p_objPlotter)
    {
        m_objLineStyle =   new BasicStroke
        (m_nLineWidth,BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,m_objDashPattern, 0.0f);
        p_objPlotter.start();
    }

    /**
     * Writes "@#|" followed by the class name and pipe-separated fields: short, long, width,
     * dash0, dash1, up colour, down colour, chart type, pane height percent, hide flag and point
     * size. loadTemplateObject reads the fields in this order.
     */
    public String saveConfigurationString()
    {
        String l_strPeriod      =   Integer.toString(m_nShortTermMovingAveragePeriod);
        String l_strLRPeriod    =   Integer.toString(m_nLongTermMovingAveragePeriod);
        String l_strWidth   =   Float.toString(m_nLineWidth);
        String l_strDash0   =   Float.toString(m_objDashPattern[0]);
        String l_strDash1   =   Float.toString(m_objDashPattern[1]);
        String l_strUpTrendColor    =   GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String l_strDownTrendColor  =   GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String l_strChartType   =   Integer.toString(m_nChartTemplateType);
        // Share of the centre panel's height taken by this plotter; 150 of 600 pixels gives 25.0.
        String l_strPercent     =   Float.toString(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass
        .m_objCenterPanel.getHeight())*100);
        String convertedStr=getClass().getName()+"|"+l_strPeriod+"|"+l_strLRPeriod+"|"+l_strWidth+"|"+l_strDash0+"|"
                              +l_strDash1+"|"+l_strUpTrendColor+"|"+l_strDownTrendColor+"|"+l_strChartType+"|"+l_strPercent+"|"
                              +m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+m_nPointChartSize;
        return "@#|"+convertedStr;
    }

    /**
     * Splits on '#'. The first segment is kept as a flag, the second holds this indicator's
     * fields, and any further segments describe tools or indicators to attach to the same plotter.
     */
    public void loadTemplateObject(String p_strFileContents,TGraph p_objMainFrameClass)
    {
        this.m_objMainFrameClass    =   p_objMainFrameClass;
        StringTokenizer l_objTemplateTokens =   new StringTokenizer(p_strFileContents,"#");
        String l_strIndicatorName   =   l_objTemplateTokens.nextToken();
        String l_strIndicatopProperties =   l_objTemplateTokens.nextToken();
        StringTokenizer l_objIndicatorTokens    =   new StringTokenizer(l_strIndicatopProperties,"|");
        // Skips the class name that saveConfigurationString writes first.
        l_objIndicatorTokens.nextToken();

        m_nShortTermMovingAveragePeriod    =   Integer.parseInt(l_objIndicatorTokens.nextToken());
        m_nLongTermMovingAveragePeriod    =   Integer.parseInt(l_objIndicatorTokens.nextToken());
        m_nLineWidth    =   Float.parseFloat(l_objIndicatorTokens.nextToken());

        m_objDashPattern    =   new float[2];
        m_objDashPattern[0] =  Float.parseFloat(l_objIndicatorTokens.nextToken());
        m_objDashPattern[1] =  Float.parseFloat(l_objIndicatorTokens.nextToken());
        m_objLineStyle = new BasicStroke
        (m_nLineWidth,BasicStroke.CAP_SQUARE ,BasicStroke.JOIN_MITER, 10.0f,m_objDashPattern, 0.0f);

        String l_strUpTreandColor   =   l_objIndicatorTokens.nextToken();
        String l_strDownTreandColor =   l_objIndicatorTokens.nextToken();
        // Chart type, percent, hide flag and point size are optional, so shorter strings still
        // load; a missing chart type becomes 1 and a missing percent -1.
        if(l_objIndicatorTokens.hasMoreTokens())
            m_nChartTemplateType    =   Integer.parseInt(l_objIndicatorTokens.nextToken());
        else
            m_nChartTemplateType    =   1;
        float l_nPerecnt    =   -1;
        if(l_objIndicatorTokens.hasMoreTokens())
            l_nPerecnt  =   Float.parseFloat(l_objIndicatorTokens.nextToken());
        m_objUpTrendColor   =   GeneralMethods.getColorFromString(l_strUpTreandColor);
        m_objDownTrendColor =   GeneralMethods.getColorFromString(l_strDownTreandColor);
        m_nChaikinOscillatorType = 1;
        createPopUpMenu();
        // The indicator is registered and its plotter created before the hide flag is applied; the
        // new plotter is taken as the last element of m_objNewPlotterVector.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,l_nPerecnt);
        Plotter l_objPlotter    =   m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        setStudiesUsed(l_objPlotter, ChaikinOscillator.this);
        l_objPlotter.setConfigFrame(this);
        if(l_objIndicatorTokens.hasMoreTokens())
			  m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_objIndicatorTokens.nextToken()));
		  if(l_objIndicatorTokens.hasMoreTokens())
			  m_nPointChartSize = (Integer.parseInt(l_objIndicatorTokens.nextToken()));
       
        while(l_objTemplateTokens.hasMoreTokens())
        {
            String l_strToolsOrIndicatorProperties  =   l_objTemplateTokens.nextToken();
            StringTokenizer l_objToolsOrIndicatorTokens =   new StringTokenizer
            (l_strToolsOrIndicatorProperties,"|");
            Indicator l_objIndicator;
            Tools l_objToolsInterface;
            // A leading 3 marks a tool, which is loaded only when the first segment is "true"; any
            // other number loads an indicator. Classes are resolved by name in package Chart and
            // given the whole segment to parse. A failure is printed and only that segment is
            // skipped.
            if(Integer.parseInt(l_objToolsOrIndicatorTokens.nextToken())==3)
            {
                if(l_strIndicatorName.equals("true"))
                {
                    String  l_strClassName  =   l_objToolsOrIndicatorTokens.nextToken();
                    try
                    {
                        l_objToolsInterface     =   (Tools)Class.forName
                        ("Chart."+l_strClassName).newInstance();
                        l_objToolsInterface.loadTemplateObject(l_strToolsOrIndicatorProperties
                                                               , m_objMainFrameClass);
                        l_objPlotter.m_objToolsTickListVector.addElement
                        (l_objToolsInterface);
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }else
            {
                String  l_strClassName  =   l_objToolsOrIndicatorTokens.nextToken();
                try
                {
                    l_objIndicator      =   (Indicator)Class.forName
                    ("Chart."+l_strClassName).newInstance();
                    l_objIndicator.loadTemplateObject
                    (l_strToolsOrIndicatorProperties, m_objMainFrameClass);
                    l_objPlotter.m_objIndicatorConfigListVector.add(l_objIndicator);
                    GeneralConfigFrameInterface l_objGeneralConfigFrameInterface =   (GeneralConfigFrameInterface)l_objPlotter
                	   															   .m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size()-1);
                    String l_strIndClassName =   l_objGeneralConfigFrameInterface.getIndicatorClassName();
                    GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    l_objGeneralConfigFrameClass.m_objIndicator = l_objGeneralConfigFrameInterface;
                    l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
                    // The config frame gets a clone of the list as it stands after this indicator
                    // was added.
                    l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)l_objPlotter.m_objIndicatorConfigListVector.clone();
                    l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndClassName, l_objGeneralConfigFrameClass);
                    if(l_objGeneralConfigFrameInterface instanceof Indicator){
                    	((Indicator)l_objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // Runs last, rebuilding the stroke and starting the plotter once every attached item is in
        // place.
        setIndicatorStroke(l_objPlotter);
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter)
    {
        m_objPlotter = p_objPlotter;
    }

    /**
     * Keeps the caller's dash array itself rather than a copy, then rebuilds the stroke and
     * repaints. BasicStroke rejects a dash array whose lengths are all zero.
     */
    public void setWidthAndStyle(float p_nWidth, float[] p_nDashArray)
    {
        m_nLineWidth    =   p_nWidth;
        m_objDashPattern    =   p_nDashArray;
        m_objLineStyle =   new BasicStroke
        (m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER, 10.0f,m_objDashPattern, 0.0f);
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
   * Index 0 sets the short period from p_objPeriodValue[0] and index 1 sets the long one from
   * p_objPeriodValue[1]; the cast truncates, so 5.9 becomes 5. Every indicator on the plotter is
   * flagged, then this series is recomputed over all ticks and passed to the plotter.
   */
  @SuppressWarnings("rawtypes")
public void setPeriod(float[] p_objPeriodValue,int p_nPeriodIndex)
  {
      if(p_nPeriodIndex    ==   0)
          m_nShortTermMovingAveragePeriod = (int)p_objPeriodValue[0];
      else if(p_nPeriodIndex    ==   1)
          m_nLongTermMovingAveragePeriod = (int)p_objPeriodValue[1];
	  
      for(int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++){
      	m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
      }
      Vector l_objViewData = new Vector();
      // Makes computeCoordinates rebuild instead of returning the cached series.
      m_bSaveVector=true;
      l_objViewData  =   computeCoordinates(m_objMainFrameClass.m_objData
                                                            , m_objPlotter.getWidth(),m_objPlotter.getHeight()
                                                            , 0, m_objMainFrameClass.m_objData.size()
                                                            , m_nChaikinOscillatorPeriod,m_objPlotter.m_nPx
                                                            , m_objPlotter.m_nPy);
      m_objPlotter.getDataToPlot(l_objViewData);
      m_objPlotter.start();
  }

    /**
     * Only the first two entries are used, as uptrend and downtrend colours; p_nIndex is ignored.
     */
    public void setColor(Color[] p_objColor,int p_nIndex)
    {
        m_objUpTrendColor   =   p_objColor[0];
        m_objDownTrendColor =   p_objColor[1];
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
     * Component type 0 changes the chart type and 1 applies the price indicator stored under key
     * p_nMethodValue, with 0 doing nothing. Type 9 sets the point size to 2*n+2, so 3 gives 8.
     * Other types are ignored.
     */
    public void setMethodType(int p_nMethodValue, int p_nComponentType)
    {
        if(p_nComponentType	==	0)
        {
            m_nChartTemplateType    =   GeneralMethods.setChartType(p_nMethodValue);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
			return ;
        }
        else if(p_nComponentType	==	1)
        {
        	if((p_nMethodValue==0))
            	return;
        	m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get
        	(String.valueOf(p_nMethodValue))), m_objPlotter);
			return ;
		}else if(p_nComponentType == 9)
		{
			m_nPointChartSize = p_nMethodValue + p_nMethodValue + 2;
			m_objPlotter.start();
			return ;
		}
    }

    /**
     * Builds the config frame descriptor as "#|"-separated segments, each starting with a numeric
     * code. They hold the style block, the short and long period fields with current value and
     * range 1 to Integer.MAX_VALUE, the chart type choices with the current index, and the
     * indicators that can be applied.
     */
    public String getComponentsList()
    {
    	 int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
  		  String l_strList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

     		 // Also refreshes m_bDefaultValues from the properties as a side effect.
     		 m_bDefaultValues    = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false)));
   		  String l_strIndicatorNames="";
   		  // Names are looked up under keys "0" to size-1, and each is followed by '~', including
   		  // the last one.
   		  for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
   			  l_strIndicatorNames +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get
       		 	(String.valueOf(i)))+"~";
   		  }
   		String l_strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType
   				, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
    	
        String l_strData    =   l_strStyleWidthHideAndShow +
				"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod")+
					"#|"+5003+"|"+1+"|"+"0"+"|"+
				m_nShortTermMovingAveragePeriod+"|"+"1"+"|"+Integer.MAX_VALUE
				+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
				"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod")+
					"#|"+5003+"|"+1+"|"+"1"+"|"+
				 m_nLongTermMovingAveragePeriod+"|"+"1"+"|"+Integer.MAX_VALUE+
				 "|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+
					"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+
					"#|"+5004+"|"+"0"+"|"+"0"+"|"+
				l_strList+"|"+String.valueOf(nIndex)+
		"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+
		"#|"+5004+"|"+"3"+"|"+"1"+"|"+l_strIndicatorNames+"|"+"0";
		
		return l_strData;
    }

    public void deleteIndicator()
    {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * Returns the shared field array, so callers see later colour changes through it.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0]   =   m_objUpTrendColor;
        m_objColor[1]   =   m_objDownTrendColor;
        return m_objColor;
    }

    public String getIndicatorClassName()
    {

        return "ChaikinOscillator";
    }

    public void setIndicatorName(String p_strName)
    {

    }

    /**
     * Adds this object to the plotter's list of studies in use.
     */
    public void setStudiesUsed(Plotter p_objPlotter, GeneralConfigFrameInterface p_objGeneralConfigFrameInterface)
    {
        p_objPlotter.m_objNewPlotterIndicatorConfigListVector.add(p_objGeneralConfigFrameInterface);
    }

    /**
     * Adds a horizontal line at value 0 to this plotter and registers it with the config frame.
     * Unlike loadTemplateObject, the frame gets the plotter's live list, not a clone.
     */
    public void createHorizontalLine()
    {
        HorizontalLine l_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        l_objHorizontalLine.setHorizontalLinePriceValue(0);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(l_objHorizontalLine);
        GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        l_objGeneralConfigFrameClass.m_objIndicator = l_objHorizontalLine;
        l_objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", l_objGeneralConfigFrameClass);
    }

    /**
     * Both getters return the live cached series, not a copy.
     */
    public Vector getIndicatorVector()
    {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector()
    {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics p_objGraphicsBuffer,Vector p_objVector,int p_nWidth,int p_nHeight,int p_nStartIndex,int p_nEndIndex
                                               , int p_nPeriod,float p_nPx,float p_nPy,int p_nType,Vector<Tick> p_objTickData)
    {}

    public void setIndicatorMaxMinValue(float p_nMin, float p_nMax)
    {}

    public float getIndicatorMax()
    {
        return 0;
    }

    public float getIndicatorMin()
    {
        return 0;
    }

    /**
     * p_nIndex 1 maps to entry 0, so this must not be called with p_nIndex 0.
     */
    public float getNearestLocation(int p_nIndex, float p_nValue)
    {
        return ((float[])m_objDataValue.get(p_nIndex-1))[0];
    }

    public String[] getOperandNamesList()
    {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList()
    {
        return new int[]{0};
    }

    /**
     * Out-of-range indices return the same placeholder used for unfilled leading entries.
     */
    public float getValue(int p_nIndex, int p_nDataIndex)
    {
        if(p_nIndex>=0&&p_nIndex<=(m_objDataValue.size()-1))
        {
            return ((float[])m_objDataValue.elementAt(p_nIndex))[p_nDataIndex];
        }else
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

    /**
     * Same as getValue, but p_nIndex is an offset from p_nStartIndex.
     */
    public float getValue(int p_nIndex, int p_nDataIndex,int p_nStartIndex,int p_nVisibleCount)
    {
        if(!(p_nIndex<0)&&(p_nStartIndex+p_nIndex<=(m_objDataValue.size()-1)))
        {
            return ((float[])m_objDataValue.get(p_nStartIndex+p_nIndex))[p_nDataIndex];

        }else
        {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame)
    {}

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    /**
     * Only the output is cleared; the AD vector and window sums stay. The next computeCoordinates
     * call rebuilds because the series is empty.
     */
    public void clearAllVector()
    {
        m_objDataValue.clear();
    }

    /**
     * Index order matches setPeriod: 0 is the short period and 1 is the long one.
     */
    public float[] getPeriodArray()
    {
        float l_nArray[] = new float[2];
        l_nArray[0]=m_nShortTermMovingAveragePeriod;
        l_nArray[1] = m_nLongTermMovingAveragePeriod;
        return l_nArray;
    }

    /**
     * Only value 100 acts: it saves the current settings under the same keys the constructor
     * reads. The two arrays are parallel, so each name and its value must keep the same position.
     */
    public void setCheckFlag(boolean p_bFlag,int p_nValue)
    {
       if(p_nValue==100){
		   		m_bDefaultValues    =   p_bFlag;
		        String l_strName[]  =   new String[]
		        {
		            "Uptrend Color","Downtrend Color"
		                            ,"Width","Dash0","Dash1","ShortPeriod","LongPeriod"
		                            ,"Chart Type","SetDefault","Point Size"
		        };
		        Object l_strValue[] =   new Object[]
		        {
		            m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth
		            ,m_objDashPattern[0],m_objDashPattern[1]
					, m_nShortTermMovingAveragePeriod,m_nLongTermMovingAveragePeriod
					, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize
		        };
		        GeneralMethods.writeAndremovProperties(m_objMainFrameClass,l_strName, l_strValue
                                                                , toString());
	    }
    }

    /**
     * p_nValue is ignored; the stored SetDefault flag is returned.
     */
    public boolean getCheckFlag(int p_nValue)
    {
        return m_bDefaultValues;
    }

    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int p_nChartTemplateType)
    {

    }

    public int getPreviousChartTemplateType()
    {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int p_nIndex, int p_nIsDeltaExists)
    {
        return 0f;
    }

	/**
	 * Builds the same '~'-terminated name list as getComponentsList.
	 */
	public String getIndicatorString()
	{
		String l_strIndicatorNames="";
	     for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
	     {
	   	 	l_strIndicatorNames +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash
	   			 																.get(String.valueOf(i)))+"~";
	     }
		return l_strIndicatorNames;
	}

  
	
}
