/*
 * Computes a percentage envelope around a simple moving average of one price field. Each data row
 * gets an {upper, lower} pair, and these pairs are drawn through ChartGenerator. EnvelopeMinus
 * holds the lower band's style, so its fields are read directly for the second band. When
 * m_nStudyORIndicator is 0 the bands overlay another plotter's chart. When it is 1 they live in a
 * plotter of their own, with a popup menu and nested tools or indicators loaded from a template.
 * The first computation builds the whole vector; after that, computeLastTick rolls the window sum
 * one tick at a time. Settings are saved as "|"-separated template strings and, through
 * setCheckFlag, as properties.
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

class Envelope implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator
{
    /**
     * Vertical scale bounds for drawing in overlay mode. They are set by setLTPMax/setLTPMin and
     * setIndicatorMaxMinValue, and reset to 0 when a template is loaded.
     */
    private float  m_nLTPMax;
    private float  m_nLTPMin;
    private  Color m_objUpTrendColor;
    private  Color m_objDownTrendColor;
    private float  m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * Number of values averaged for each band point; with 20, the first band pair appears on the
     * 20th real row.
     */
    int        m_nEnvelopePeriod;
    /**
     * Percent offset of each band from the average; 5 puts the bands at 105% and 95% of the moving
     * average.
     */
    float      m_nVerticalShiftPercentage;
    /**
     * Read from properties in the constructor, forced to 1 on template load, and only handed out
     * by getType.
     */
    private int m_nEnvelopeType;
    private ChartGenerator m_objChartGenerator;
    /**
     * Start index passed to the latest draw call; getArray adds it to its index so table values
     * match the visible bars.
     */
    private int  m_nNewStartIndex = 0;
    /**
     * Running sum of the last period's values of the chosen price field, carried between
     * computeLastTick calls so each tick costs one subtraction and one addition.
     */
    private  float   m_nMovingAverageLastLTPSum=0;
    /**
     * Change that the latest window roll made to the running sum; computeLastTick subtracts it to
     * undo that roll when the same last bar arrives again with a new value.
     */
    private  float   m_nDiffMovingAverageLastLTPSum =0;
    /**
     * One float[2] {upper, lower} per data row, kept index-aligned with the data by placeholder
     * pairs; computeLastTick relies on that alignment when it compares sizes.
     */
    private  Vector  m_objEnvelopeVector=new Vector(0) ;
    TGraph           m_objMainFrameClass;
    /**
     * When true, the next computeCoordinates call rebuilds the whole vector; a full computation
     * sets it back to false.
     */
    boolean          m_bSetCalcPeriod=true;
    /**
     * Tracked during full computation: the min is seeded from the first real value, while the max
     * starts at 0 and is only raised, never reset here.
     */
    private  float   m_nEnvelopeMinValue=0;
    private  float   m_nEnvelopeMaxValue=0;
    /**
     * Shared array that getIndicatorsColor refills and returns; only its first two slots are
     * written.
     */
    private  Color[] m_objColor = new Color[5];
    /**
     * Extent of the bands, used as the indicator's own scale in overlay draws and returned by
     * getIndicatorMax/getIndicatorMin.
     */
    private  float   m_nEnvelopeMax=0;
    private  float   m_nEnvelopeMin=0;
    /**
     * Price field used for the average. In the Tick path 0 is LTP, 1 open, 2 high and 3 low; in
     * the float[] path it is the column read from each row.
     */
    int              m_nOHLCIndex;
    /**
     * Display name set only in overlay mode; getIndicatorClassName and getCount build on it.
     */
    private  String  m_strIndicatorName = "";
    /**
     * Style holder for the lower band (width, dash, colors, chart type, point size). It is rebuilt
     * on template load and registered as a support indicator.
     */
    EnvelopeMinus m_objEnvelopeMinus;
   //--Chart type
    private   int    m_nChartTemplateType;
    /**
     * Mirrors the "+Envelope_SetDefault" property; getComponentsList re-reads it and setCheckFlag
     * writes it.
     */
    private boolean  m_bDefaultValues;
    /**
     * Chart type to fall back to; getPreviousChartTemplateType returns it only while the current
     * type is 7.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Only one of the two menus is created, depending on the frame's web-for-Swing flag;
     * showPopMenu uses whichever is non-null.
     */
    private IndicatorPopupMenu          m_objPopupMenu;
    private IndicatorJPopupMenu        m_objJPopupMenu;
    private  int      m_nYAxisData;
    /**
     * 0 means overlay on another plotter, 1 means a study with its own plotter; most methods
     * branch on it.
     */
    int m_nStudyORIndicator=0;
    /**
     * Point marker size passed to ChartGenerator; setMethodType with call code 9 sets it to twice
     * the chosen index plus 2.
     */
    protected int m_nPointChartSize;
   
    
    /**
     * Builds a fresh menu every call, replacing the earlier one of the same kind, and wires this
     * object as its action listener.
     */
    private void createPopUpMenu()
    {
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure Envelope", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null,null, "HideShowOnOff", this, m_objMainFrameClass);
        
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu(); 
            m_objJPopupMenu.initialize("Configure Envelope", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }
    
    
    /**
     * Leaves every setting unset except the overlay flag; loadTemplateObject must run before the
     * object can compute or draw.
     */
    public  Envelope()
    {
          m_nStudyORIndicator=0;
    }
     
    
     /**
      * Builds a live instance from stored property defaults: period 20, shift 5.0, width 0.7, dash
      * 1/1, chart type 1.
      */
     public  Envelope(TGraph aMainFrameClass,Integer aStudyORIndicator)
     {
        m_objMainFrameClass=aMainFrameClass;
        // Properties must be loaded before any of the reads below, or every getProperty falls back
        // to its default.
        m_objMainFrameClass.loadProperties();

        // The lower-band holder is created first and given this object, before this object's own
        // settings are read.
        m_objEnvelopeMinus= new EnvelopeMinus(this);
        m_objMainFrameClass = aMainFrameClass;
        m_nStudyORIndicator=aStudyORIndicator;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMin = 0;
        m_nLTPMax = 0;
        // Both trend colors default to the same constant, so an unconfigured envelope draws one
        // color for up and down moves.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "+Envelope_Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties( m_objMainFrameClass.m_objProperties, "+Envelope_Downtrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Dash1", String.valueOf(1.0f))).floatValue();

        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Width", String.valueOf(0.7f))).floatValue();
        // Dash pattern and width are fixed into an immutable stroke here, so any later change to
        // them must rebuild the stroke.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nEnvelopePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Period", String.valueOf(20))).intValue();
        m_nEnvelopeType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Indicator Type", String.valueOf(1))).intValue();
        m_nOHLCIndex =0 ;   //Default
        m_nVerticalShiftPercentage =Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_VerticalShiftPercentage", String.valueOf(5.0f)));
        //--Chart Type
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Chart Type",String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Previous Chart Type",String.valueOf(1))).intValue();
        m_bDefaultValues =Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_SetDefault", String.valueOf(false))).booleanValue();
        
         m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_Point Size",String.valueOf(0))).intValue();
        // Only a study gets a popup menu; in overlay mode the menu belongs to the host plotter.
        if(aStudyORIndicator.intValue() ==1)
            createPopUpMenu();
    }


    public void setLTPMin(float aLTPMin)
    {
        m_nLTPMin = aLTPMin;
    }
    public void setLTPMax(float aLTPMax)
    {
        m_nLTPMax = aLTPMax;
    }

    /**
     * Ignored for studies, which set m_bSetCalcPeriod directly in setPeriod and setMethodType when
     * they recompute.
     */
    public void setComputeFlag(boolean aComputeFlag)
    {
        if(m_nStudyORIndicator==0)
        m_bSetCalcPeriod = aComputeFlag;
    }
    
    public int getPeriod()
    {
        return m_nEnvelopePeriod;
    }

    public int getType()
    {
        return m_nEnvelopeType;
    }
    
    /**
     * The returned text is also the prefix that getCount strips from the indicator name, and the
     * name a study reports.
     */
    public String toString()
    {
        if(m_nStudyORIndicator==1)
          return "+Envelope[S]";
        else
          return "+Envelope";
    }
    
    /**
     * Full rebuild from float[] rows. With period 3, shift 5 and values 10, 11, 12, 13, the sum 33
     * gives average 11 and bands 11.55/10.45; the next roll gives 33-10+13=36, average 12, bands
     * 12.6/11.4. The vector ends with exactly one pair per data row.
     */
    private void computeEnvelopeCoordinates(Graphics graph, Vector aDataToPlot, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy)
    {
        m_objEnvelopeVector.clear();
        m_objEnvelopeVector = null;
        // Presizes for growth: 100 rows give capacity 120, growing by 20, so live ticks can append
        // without frequent reallocation.
        m_objEnvelopeVector = new Vector(Math.round(aDataToPlot.size() * 1.2f), Math.round(aDataToPlot.size() * 0.2f));
        // The band extent is seeded from the last row's value and then widened by every band
        // computed below.
        m_nEnvelopeMax = ((float[])aDataToPlot.elementAt(aDataToPlot.size() - 1))[m_nOHLCIndex];
        m_nEnvelopeMin = ((float[])aDataToPlot.elementAt(aDataToPlot.size() - 1))[m_nOHLCIndex];
        
        m_objEnvelopeVector.clear();
        float nPreviousTickPrice;
        float nMovingAverage;
        int nPreIndex = 0;
        int nLoopCounter;
        //first bar that carries a real value
        for(int internalCounter=0;internalCounter<aDataToPlot.size();internalCounter++)
        {
            // Tests column 0, not the chosen price column. If no row has a real value, nPreIndex
            // stays 0 and computation starts at the first row.
            if(((float[])aDataToPlot.elementAt(internalCounter))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nPreIndex = internalCounter;
                break;
            }
        }
        // Needs a full window after the first real row. With nPreIndex 2 and period 20, at least
        // 22 rows are required, or the vector is left empty.
        if(aDataToPlot.size()  < (nPreIndex+ m_nEnvelopePeriod))
        {
            m_objEnvelopeVector.clear();
            return;
        }
        // Rows before the first real value get placeholder pairs so envelope index i still matches
        // data row i.
        for(int i=0; i < nPreIndex; i++)
        {
            m_objEnvelopeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        m_nEnvelopeMinValue = ((float[])aDataToPlot.elementAt(nPreIndex))[m_nOHLCIndex];
        nMovingAverage = 0;
        // Accumulates the first period-1 values and gives each of those rows a placeholder. With
        // nPreIndex 2 and period 3, rows 2 and 3 are placeholders and row 4 holds the first band.
        for(nLoopCounter = nPreIndex; nLoopCounter < nPreIndex + aPeriod -1; nLoopCounter++)
        {
            nMovingAverage += ((float[])aDataToPlot.elementAt(nLoopCounter))[m_nOHLCIndex];
            //no envelope value until a full period is available
            m_objEnvelopeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Adding the window's last value completes the first full sum, which seeds the running sum
        // later reused by computeLastTick.
        m_nMovingAverageLastLTPSum = nMovingAverage + ((float[])aDataToPlot.elementAt(nPreIndex + aPeriod-1))[m_nOHLCIndex];
        nMovingAverage = m_nMovingAverageLastLTPSum/aPeriod;
        nPreviousTickPrice = 0;
        // Upper band is the average scaled up by the shift percent: average 11 with shift 5 gives
        // 11 + 0.55 = 11.55.
        float nUpperBand = nMovingAverage + (nMovingAverage * ((m_nVerticalShiftPercentage)/100));
        if(m_nEnvelopeMaxValue < nUpperBand)
          m_nEnvelopeMaxValue = nUpperBand ;
        nPreviousTickPrice = 0;
        float nLowerBand =  nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
        if(m_nEnvelopeMinValue > nLowerBand)
          m_nEnvelopeMinValue =  nLowerBand;
        // First real band pair, stored at index nPreIndex + period - 1.
        m_objEnvelopeVector.add(new float[]{ nUpperBand, nLowerBand});
        
         if(nUpperBand > m_nEnvelopeMax)      // max value of the indicator
        {
            m_nEnvelopeMax = nUpperBand;
        }
        if(nLowerBand <  m_nEnvelopeMin)              // min value of the indicator
        {
            m_nEnvelopeMin =  nLowerBand;
        }
        
        // Slides the window one row at a time: drops the value period rows back and adds the
        // current one, so each row costs constant work.
        for(nLoopCounter = nPreIndex + aPeriod; nLoopCounter < aDataToPlot.size(); nLoopCounter += 1)
        {
            if(nLoopCounter - aPeriod >= 0)
            {
                nPreviousTickPrice = m_nMovingAverageLastLTPSum;
                m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - ((float[])aDataToPlot.elementAt(nLoopCounter - aPeriod))[m_nOHLCIndex] + ((float[])aDataToPlot.elementAt(nLoopCounter))[m_nOHLCIndex];
                // Keeps the change from this roll; after the loop it holds the last row's change,
                // which computeLastTick needs to undo that row.
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - nPreviousTickPrice;
                nMovingAverage = m_nMovingAverageLastLTPSum/aPeriod;
            }
            nPreviousTickPrice = 0;                       
            nUpperBand =  nMovingAverage +  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
            if(m_nEnvelopeMaxValue <  nUpperBand)
              m_nEnvelopeMaxValue =  nUpperBand ;
            nPreviousTickPrice = 0;
            nLowerBand =   nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
            if(m_nEnvelopeMinValue > nLowerBand)
              m_nEnvelopeMinValue = nLowerBand;
            m_objEnvelopeVector.add(new float[]{nUpperBand, nLowerBand});

            if(nUpperBand  > m_nEnvelopeMax)      // max value of the indicator
            {
                m_nEnvelopeMax = nUpperBand;
            }
            if(nLowerBand <m_nEnvelopeMin)              // min value of the indicator
            {
                m_nEnvelopeMin =  nLowerBand;
            }
        }
        // Marks the cache valid so the next computeCoordinates reuses it until a setting change or
        // setComputeFlag asks again.
        m_bSetCalcPeriod=false;
    }

    /**
     * Entry point for the float[] data path. Rebuilds only when flagged or when nothing is cached,
     * so data changes alone do not refresh the bands.
     */
    public synchronized void computeCoordinates(Graphics  graph, Vector aDataToPlot, 
            int aWidth, int aHeight, int aStartIndex,
            int aEndIndex, int aPeriod,
            float aPx, float aPy,
            int aType, Vector<Tick> aTicksVector)
    {
        // With period 20, 20 or fewer rows clear the vector; this guard uses <=, while the Tick
        // overload uses <.
        if(aDataToPlot.size()<=m_nEnvelopePeriod)
         {
                     m_objEnvelopeVector.clear();
                     return;
         }
        if(true==m_bSetCalcPeriod || m_objEnvelopeVector.isEmpty() || m_objEnvelopeVector==null)
        {

             computeEnvelopeCoordinates(graph,aDataToPlot,aWidth,aHeight,0,aDataToPlot.size(),aPeriod,aPx,aPy);
        }
    }

    /**
     * Paints both bands with two ChartGenerator calls, the first selecting band 0 (upper) and the
     * second band 1 (lower, styled by EnvelopeMinus).
     */
    public synchronized void draw(Graphics g, Vector aDataToPlot, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy,int aHighlightFlag)
    {
        m_nNewStartIndex = aStartIndex;
        // Returns only when both the data and the cached vector are shorter than the period;
        // otherwise it draws whatever is cached.
        if (aDataToPlot.size() < m_nEnvelopePeriod && m_objEnvelopeVector.size() < m_nEnvelopePeriod)
        {
            return;
        }
        // A study draws the vector it is given, scaled to its own plotter's global max and min.
        if(m_nStudyORIndicator==1)
        {
            m_objChartGenerator.generateChart(g, aDataToPlot, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType , m_nYAxisData,  m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false,m_objLineStyle,m_nPointChartSize);
            m_objChartGenerator.generateChart(g, aDataToPlot, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 1, m_objEnvelopeMinus.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objEnvelopeMinus.m_objUpTrendColor, m_objEnvelopeMinus.m_objDownTrendColor, false,m_objEnvelopeMinus.m_objLineStyle,m_objEnvelopeMinus.m_nPointChartSize);
        }
        else
        {
            // Flag 0 paints both bands in the delete-highlight color; any other value uses the
            // configured colors.
            if(aHighlightFlag == 0)
            {
                m_objChartGenerator.generateChart(g, m_objEnvelopeVector, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objLineStyle,true,m_nEnvelopeMax,m_nEnvelopeMin,0,m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objEnvelopeVector, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_nLTPMax, m_nLTPMin, 1, m_objEnvelopeMinus.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,true,m_objEnvelopeMinus.m_objLineStyle,true,m_nEnvelopeMax,m_nEnvelopeMin,0,m_objEnvelopeMinus.m_nPointChartSize);
            }
            else{
                m_objChartGenerator.generateChart(g, m_objEnvelopeVector, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),  m_objPlotter, m_objUpTrendColor,m_objDownTrendColor,true,m_objLineStyle,true,m_nEnvelopeMax,m_nEnvelopeMin,0,m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objEnvelopeVector, aWidth, aHeight, aStartIndex, aEndIndex, aPx, aPy, m_nLTPMax, m_nLTPMin, 1, m_objEnvelopeMinus.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objEnvelopeMinus.m_objUpTrendColor,m_objEnvelopeMinus.m_objDownTrendColor,true,m_objEnvelopeMinus.m_objLineStyle,true,m_nEnvelopeMax,m_nEnvelopeMin,0,m_objEnvelopeMinus.m_nPointChartSize);
            }
        }
    }

    /**
     * Builds a row for the value table: slot 0 the class name, 1 the upper band, 2 the lower band,
     * with slot 3 left null. An index outside the vector returns the all-null array.
     */
    public String[] getArray(int aIndex)
    {
        String[] lIndicatorString = new String[4];

        if( aIndex >=0 && (aIndex + m_nNewStartIndex) <= (m_objEnvelopeVector.size() - 1))
        {

             lIndicatorString[0]=getIndicatorClassName();
             lIndicatorString[1]= "E+:      " +m_objPlotter.m_objNumberFormat.format(((float[])m_objEnvelopeVector.elementAt(aIndex+m_nNewStartIndex))[0]);
             lIndicatorString[2]= "E-:      " + m_objPlotter.m_objNumberFormat.format(((float[])m_objEnvelopeVector.elementAt(aIndex+m_nNewStartIndex))[1]);

        }
        return lIndicatorString;
    }
    
    /**
     * Saves the settings as "|"-separated fields in a fixed order. loadTemplateObject reads them
     * back in the same order, so both must change together.
     */
    public  String saveConfigurationString()
    {                                 
        String strTemplate = "";
        String strPeriod = String.valueOf(m_nEnvelopePeriod);
        String strVerticalShiftPercentage=String.valueOf(m_nVerticalShiftPercentage);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strColor1 = GeneralMethods.getStringFromColor( m_objUpTrendColor);
        String strColor2 = GeneralMethods.getStringFromColor( m_objDownTrendColor);

        String strEWidth= String.valueOf( m_objEnvelopeMinus.m_nLineWidth);
        String strEDash0 = String.valueOf(m_objEnvelopeMinus.m_objDashPattern[0]);
        String strEDash1 = String.valueOf(m_objEnvelopeMinus.m_objDashPattern[1]);
        String strEColor1 = GeneralMethods.getStringFromColor( m_objEnvelopeMinus.m_objUpTrendColor);
        String strEColor2 = GeneralMethods.getStringFromColor( m_objEnvelopeMinus.m_objDownTrendColor);

        String strHideUnhideIndicatorOnOff = String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff());
        // Height is stored as a percent of the center panel; a 150-pixel plotter in a 600-pixel
        // panel saves 25.0.
        float m_nHeightPercent = ((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100;
        String strHeightPercent = String.valueOf(m_nHeightPercent);
        String lStudyORIndicator=String.valueOf(m_nStudyORIndicator);
              
        // Overlay strings start with "#|1|", study strings with "@#|"; the field list after the
        // class name is the same in both.
        if(m_nStudyORIndicator==0)
         strTemplate = "#|" + String.valueOf(1)+ "|" + getClass().getName()+"|" + strPeriod +"|"+ strVerticalShiftPercentage + "|" + strWidth +"|"+ strDash0+"|" + strDash1+"|"+strColor1+"|"+strColor2+ "|" + m_nOHLCIndex+ "|" + m_nChartTemplateType+ "|" + strEWidth +"|"+ strEDash0+"|" + strEDash1+"|"+strEColor1+"|"+strEColor2 +"|"+m_objEnvelopeMinus.m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+ m_objEnvelopeMinus.m_nPrevChartTemplateType+ "|" + strHideUnhideIndicatorOnOff +"|"+ strHeightPercent +"|"+lStudyORIndicator+"|"+m_nPointChartSize+"|"+m_objEnvelopeMinus.m_nPointChartSize;
      else
          strTemplate = "@#|" +getClass().getName()+"|" + strPeriod +"|"+ strVerticalShiftPercentage + "|" + strWidth +"|"+ strDash0+"|" + strDash1+"|"+strColor1+"|"+strColor2+ "|" + m_nOHLCIndex+ "|" + m_nChartTemplateType+ "|" + strEWidth +"|"+ strEDash0+"|" + strEDash1+"|"+strEColor1+"|"+strEColor2 +"|"+m_objEnvelopeMinus.m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+ m_objEnvelopeMinus.m_nPrevChartTemplateType+ "|" + strHideUnhideIndicatorOnOff +"|"+ strHeightPercent +"|"+lStudyORIndicator+"|"+m_nPointChartSize+"|"+m_objEnvelopeMinus.m_nPointChartSize;

        return strTemplate;
    }
   
    /**
     * Restores settings from a saved template. Trailing fields are optional with defaults, so
     * shorter templates still load. A study also creates its plotter and loads the nested tools
     * and indicators that follow in further "#"-sections.
     */
    public void loadTemplateObject(String aTemplate,TGraph aMainFrameClass)
    {
        m_objMainFrameClass = aMainFrameClass;
        // The display table is built once per frame and the flag records that; addTable runs again
        // whenever the frame asks for it.
        if(m_objMainFrameClass.m_bCheckDisplayTable==false)
        {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable=true;
         }
        if(m_objMainFrameClass.m_bAddTable==true)
          {

              m_objMainFrameClass.addTable();
          }
          m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer lTemplateTokenizer = new StringTokenizer(aTemplate,"#");
        String lstrtemplate1="";
        String lStringTokenizer="";
        String lstrtemplate2;
        StringTokenizer lStringTokenizerToken;

        // For a study, the first "#"-section is kept to decide later whether tools are loaded, and
        // the second holds this study's own fields.
        if(m_nStudyORIndicator==1)
        {
           lStringTokenizer = lTemplateTokenizer.nextToken();
               lstrtemplate2 = lTemplateTokenizer.nextToken();
               lStringTokenizerToken = new StringTokenizer(lstrtemplate2,"|");
        }
        else
        {
            // For an overlay, the whole template is read as one "|" list whose first token is
            // parsed as an integer and discarded.
            lStringTokenizerToken = new StringTokenizer(aTemplate,"|");
            Integer.parseInt(lStringTokenizerToken.nextToken());
        }

              // Skips the class-name field; the period follows.
              lStringTokenizerToken.nextToken();
              m_nEnvelopePeriod = Integer.parseInt(lStringTokenizerToken.nextToken());
              m_nVerticalShiftPercentage=Float.parseFloat(lStringTokenizerToken.nextToken());
              m_nLineWidth = Float.parseFloat(lStringTokenizerToken.nextToken());
              m_objDashPattern = new float[2];
              m_objDashPattern[0] = Float.parseFloat(lStringTokenizerToken.nextToken());
              m_objDashPattern[1] = Float.parseFloat(lStringTokenizerToken.nextToken());
              // The stroke is rebuilt now because width and dash were just replaced.
              m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

              //------Color of Indicator
              String lstrTemplate = lStringTokenizerToken.nextToken();
              String lstrTemplate2 = lStringTokenizerToken.nextToken();

              m_objUpTrendColor = GeneralMethods.getColorFromString(lstrTemplate);
              m_objDownTrendColor = GeneralMethods.getColorFromString(lstrTemplate2);
              //----------------------------//
             if(lStringTokenizerToken.hasMoreTokens())
              m_nOHLCIndex=Integer.parseInt(lStringTokenizerToken.nextToken());
             else
              m_nOHLCIndex=0;   

                 // Missing trailing fields fall back to defaults: price field 0 above, and chart
                 // type 1 here.
                 if(lStringTokenizerToken.hasMoreTokens())
              m_nChartTemplateType= Integer.parseInt(lStringTokenizerToken.nextToken());
                 else
                     m_nChartTemplateType=1;
                 // Envelope type is not stored in templates and always restarts as 1.
                 m_nEnvelopeType = 1;
                  // settings of the lower band
            m_objEnvelopeMinus= new EnvelopeMinus(this);
                  // A fresh lower-band holder starts from its own defaults, and each field below
                  // is overwritten only when the template still has tokens.
                  if(lStringTokenizerToken.hasMoreTokens())
                    m_objEnvelopeMinus.m_nLineWidth  = Float.parseFloat(lStringTokenizerToken.nextToken());
                  m_objEnvelopeMinus.m_objDashPattern = new float[2];
                   if(lStringTokenizerToken.hasMoreTokens())
                    m_objEnvelopeMinus.m_objDashPattern[0] = Float.parseFloat(lStringTokenizerToken.nextToken());
                  if(lStringTokenizerToken.hasMoreTokens())
                     m_objEnvelopeMinus.m_objDashPattern[1] = Float.parseFloat(lStringTokenizerToken.nextToken());

                  m_objEnvelopeMinus.m_objLineStyle = new BasicStroke(m_objEnvelopeMinus.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objEnvelopeMinus.m_objDashPattern, 0.0f);

                   //------Color of Indicator
                  if(lStringTokenizerToken.hasMoreTokens())
                   lstrTemplate = lStringTokenizerToken.nextToken();
                  if(lStringTokenizerToken.hasMoreTokens())
                   lstrTemplate2 = lStringTokenizerToken.nextToken();

                  // If the lower-band color tokens are missing, the variables still hold the upper
                  // band's color strings, so the lower band copies those colors.
                  m_objEnvelopeMinus.m_objUpTrendColor = GeneralMethods.getColorFromString(lstrTemplate);
                  m_objEnvelopeMinus.m_objDownTrendColor = GeneralMethods.getColorFromString(lstrTemplate2);
                   //----------------------------//

                  if(lStringTokenizerToken.hasMoreTokens())
                     m_objEnvelopeMinus.m_nChartTemplateType= Integer.parseInt(lStringTokenizerToken.nextToken());
                  else
                     m_objEnvelopeMinus.m_nChartTemplateType=1;

                  // Both previous chart types are stored as a pair; once the first is present the
                  // second is read too.
                  if(lStringTokenizerToken.hasMoreTokens())
                  {
                 m_nPrevChartTemplateType=Integer.parseInt(lStringTokenizerToken.nextToken());
                 m_objEnvelopeMinus.m_nPrevChartTemplateType=Integer.parseInt(lStringTokenizerToken.nextToken());
                  }
                   // Without these fields the hide flag reads as false and the height percent
                   // stays -1 for addPlotter.
                   String strHideUnhideIndicatorOnOff = "";
                  float nIndicatorHeightPercent = -1;
                  if(lStringTokenizerToken.hasMoreTokens())
                      strHideUnhideIndicatorOnOff =  lStringTokenizerToken.nextToken();
                  if(lStringTokenizerToken.hasMoreTokens())
                      nIndicatorHeightPercent = Float.parseFloat( lStringTokenizerToken.nextToken());

                   // A study/overlay flag stored in the template overrides the one set at
                   // construction.
                   if(lStringTokenizerToken.hasMoreTokens())
                       m_nStudyORIndicator=Integer.parseInt(lStringTokenizerToken.nextToken());
                    if(lStringTokenizerToken.hasMoreTokens())
                   {
                   m_nPointChartSize=Integer.parseInt(lStringTokenizerToken.nextToken());
                   m_objEnvelopeMinus.m_nPointChartSize=Integer.parseInt(lStringTokenizerToken.nextToken());
                
                   }
                       
              // For overlays the stored previous type is kept only when the current type is 7 and
              // a non-zero previous type was saved; otherwise it follows the current type.
              if(m_nStudyORIndicator==0)
              {
               if(m_nChartTemplateType!=7 || m_nPrevChartTemplateType==0)
                {m_nPrevChartTemplateType=m_nChartTemplateType;}
                if(m_objEnvelopeMinus.m_nChartTemplateType!=7 || m_objEnvelopeMinus.m_nPrevChartTemplateType==0)
                {m_objEnvelopeMinus.m_nPrevChartTemplateType=m_objEnvelopeMinus.m_nChartTemplateType;}
              }   
                  m_nLTPMin = 0;
                  m_nLTPMax = 0;
        // Registers the study, creates its plotter, and takes that plotter as the last one the
        // frame appended. This depends on addPlotter appending to m_objNewPlotterVector.
        if(m_nStudyORIndicator==1)
        {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);

            m_objMainFrameClass.addPlotter(this, nIndicatorHeightPercent);
            Plotter  lNewPlotter= m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter = lNewPlotter;
            setStudiesUsed(m_objPlotter,this);
            lNewPlotter.setConfigFrame(this);
            lNewPlotter.setIndicatorMaxMin(this);
            // The lower-band holder must be registered on the new plotter's config frame before
            // nested indicators are added.
            createSupportIndicators(lNewPlotter.m_objGeneralizeConfigFrame);
            lNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff).booleanValue());
            // remaining sections hold the tools and indicators drawn on this study
            while(lTemplateTokenizer.hasMoreTokens())
            {
                // Each remaining "#"-section is one nested item, with the first "|" field telling
                // its kind.
                lstrtemplate1 = lTemplateTokenizer.nextToken();
                StringTokenizer lStringTokenizerToken1=new StringTokenizer(lstrtemplate1,"|");
                // Kind 3 is a drawing tool; any other value is treated as an indicator.
                if(Integer.parseInt(lStringTokenizerToken1.nextToken())==3)
                {
                    // Tools are restored only when the first template section was "true";
                    // otherwise tool sections are skipped.
                    if(lStringTokenizer.equals("true"))
                    {
                        String strDrawingToolName = lStringTokenizerToken1.nextToken();

                        try
                       {
                            // The tool class is created by name inside package Chart. Any failure
                            // prints the stack trace and skips only that section.
                            Tools  lObject   = (Tools)Class.forName( "Chart." +"" +  strDrawingToolName).newInstance();
                            lObject.loadTemplateObject( lstrtemplate1, m_objMainFrameClass);

                            lNewPlotter.m_objToolsTickListVector.addElement(lObject);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    String lstrIndicatorName=lStringTokenizerToken1.nextToken();

                    try
                    {
                        // Nested indicators are created by class name, loaded from their own
                        // section and appended to the study plotter's config list.
                        Indicator lClassObject   =(Indicator) Class.forName( "Chart." +"" +  lstrIndicatorName).newInstance();
                        lClassObject.loadTemplateObject( lstrtemplate1, m_objMainFrameClass);

                        lNewPlotter.m_objIndicatorConfigListVector.add(lClassObject);

                        GeneralConfigFrameInterface    lGeneralConfigFrameInterface = (GeneralConfigFrameInterface) lNewPlotter.m_objIndicatorConfigListVector.elementAt(lNewPlotter.m_objIndicatorConfigListVector.size()-1);

                        String lstrVectorKey = lGeneralConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass lGeneralConfigFrameClass = new GeneralConfigFrameClass();

                        lGeneralConfigFrameClass.m_objIndicator = lGeneralConfigFrameInterface;
                        lGeneralConfigFrameClass.m_objPlotter = lNewPlotter ;
                        // Each config-frame entry gets a snapshot copy of the list as it stands
                        // after this indicator was added.
                        lGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) lNewPlotter.m_objIndicatorConfigListVector.clone();

                        lNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(lstrVectorKey,lGeneralConfigFrameClass);

                     //---------------------------------------------//
                     if(lGeneralConfigFrameInterface instanceof Indicator)
                      ((Indicator)(lGeneralConfigFrameInterface)).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                      //---------------------------------------------//
                    }
                    catch( Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            // Rebuilds this study's stroke and forces a repaint once all nested items are in
            // place.
            setIndicatorStroke(m_objPlotter);
          }
    }

     /**
      * Rebuilds the stroke from the current width and dash, then asks the plotter to repaint.
      */
     public void setIndicatorStroke(Plotter aNewPlotter)
    {
       m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

       aNewPlotter.setCheckRepaint(1);
       aNewPlotter.repaint();
    }

    
    
    /**
     * Attaches the plotter that later draw, format and refresh calls go through.
     */
    public void setGeneralConfigPanel(Plotter aPlotter)
    {
        m_objPlotter = aPlotter;
    }

    /**
     * Keeps the caller's dash array itself, rebuilds the stroke and restarts the plotter, which
     * needs m_objPlotter set.
     */
    public void setWidthAndStyle(float aWidth, float[] aDashPattern)
    {
        m_nLineWidth = aWidth;
        m_objDashPattern = aDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.start();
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
       * Call code 0 sets the period from aArray[0], truncated to int; 1 sets the shift percent
       * from aArray[1]. Either way the bands are marked for recompute.
       */
      public void setPeriod(float[] aArray, int aCallFrom)
    {
        if(aCallFrom==0)
            m_nEnvelopePeriod =(int) aArray[0];
        else if(aCallFrom==1)
            m_nVerticalShiftPercentage=aArray[1];
        // A study recomputes at once: every indicator on its plotter is flagged, then the bands
        // are rebuilt from the frame's tick data and handed to the plotter.
        if(m_nStudyORIndicator==1)
        {
            for(int nPlotterIndex=0; nPlotterIndex<m_objPlotter.m_objIndicatorConfigListVector.size(); nPlotterIndex++)
            {
                m_objPlotter.m_objIndicatorConfigListVector.get(nPlotterIndex).setComputeFlag(true);
            }

         Vector lDataToPlot= new Vector();
                m_bSetCalcPeriod=true;
                // Uses the Tick overload with the full data range, so the rebuilt vector covers
                // every tick.
                lDataToPlot=computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                                                   m_nEnvelopePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(lDataToPlot);
                m_objPlotter.start();
        }
        else
        {
                 // An overlay only flags the recompute; setIndicatorMaxMin and start let the
                 // plotter drive it.
                 m_bSetCalcPeriod=true;          //setting calculation flag to true to calculate Coordinates
                m_objPlotter.setIndicatorMaxMin(this);  //setting min and max
                 m_objPlotter.start();
        }
    }
    /**
     * Takes the first two colors as up and down colors for the upper band; aPlotNumber is not
     * used.
     */
    public void setColor(Color[] aColor, int aPlotNumber)
    {
        m_objUpTrendColor = aColor[0];
        m_objDownTrendColor = aColor[1];
        m_objPlotter.start();
    }
    /**
     * Handles config-frame choices keyed by call code. Code 9 sets point size for either mode; 0
     * chart type, 1 indicator and 2 price field apply to studies; overlays use 0 for chart type
     * and 1 or 2 for the price field.
     */
    public void setMethodType( int aMethodType, int aCallFrom)
    {
        if(aCallFrom ==9)
        {
        // Point size grows in steps of two from 2: choice 0 gives 2 and choice 3 gives 8.
        m_nPointChartSize= (aMethodType + aMethodType) +2;
        m_objPlotter.start();
        }
        else{
        if(m_nStudyORIndicator==1)
        {
            if(aCallFrom==0)
            {
                m_nChartTemplateType = GeneralMethods.setChartType(aMethodType);
                 GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),getIndicatorClassName(), m_objPlotter, this);  
               
                 m_objPlotter.setNewPlotterMinMax();
                 m_objPlotter.start();
                
            }
            else if(aCallFrom == 1)
            {
               // Choice 0 in the indicator list selects nothing; other choices create the
               // indicator named under that key in the price indicator hash.
               if(aMethodType==0)
                   return;
                
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(aMethodType))), m_objPlotter);
            }
            else if(aCallFrom==2)
            {
                // Switching the price field invalidates every cached value, so all indicators on
                // the study plotter are flagged and the bands rebuilt.
                m_nOHLCIndex = aMethodType;

             for(int nPlotterIndex=0; nPlotterIndex<m_objPlotter.m_objIndicatorConfigListVector.size(); nPlotterIndex++)
            {
                m_objPlotter.m_objIndicatorConfigListVector.get(nPlotterIndex).setComputeFlag(true);
            }

         Vector lDataToPlot= new Vector();
                m_bSetCalcPeriod=true;
                lDataToPlot=computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                                                   m_nEnvelopePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(lDataToPlot);
                m_objPlotter.start();
            }
        }
        else
        {
            if(aCallFrom ==0)
        {

            m_nChartTemplateType =GeneralMethods.setChartType(aMethodType);
            // For overlays the previous chart type follows every explicit chart-type choice.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
        }
        else if(aCallFrom ==1 || aCallFrom ==2)
        {
            // Both call codes 1 and 2 select the price field for overlays, followed by a flagged
            // recompute.
            m_nOHLCIndex = aMethodType;
                 m_bSetCalcPeriod=true;          //setting calculation flag to true to calculate Coordinates
                m_objPlotter.setIndicatorMaxMin(this);  //setting min and max
                 m_objPlotter.start();
        }
        
        }
      }
     }
      /**
       * Studies report the fixed name "Envelope"; overlays append period and shift, so period 20
       * and shift 5.0 add "[20,5.0]" to the display name.
       */
      public String getIndicatorClassName()
      {
       if(m_nStudyORIndicator==1)
          return "Envelope";
       else
       return (m_strIndicatorName+"["+ String.valueOf(m_nEnvelopePeriod)+","+String.valueOf(m_nVerticalShiftPercentage) + "]");
      }

     public void setIndicatorName(String astrIndicatorName)
     {
          if(m_nStudyORIndicator==0)
             m_strIndicatorName = astrIndicatorName;
     }

    /**
     * Builds the "#"-separated description the config frame renders. The sections run: width and
     * style, period (1 up to Integer.MAX_VALUE), shift (0 up to Float.MAX_VALUE), an optional
     * price-field list, chart type, and the indicator list for studies.
     */
    public String getComponentsList()
    {
        String strConfigurationCurrentString = "";
        int nChartTemplateType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartStyle = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads the default flag from properties so the frame shows the stored value rather
        // than a stale one.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("+Envelope_SetDefault", String.valueOf(false))).booleanValue();
    
        //---String to store list of list of all price indicators---//
        String strIndicatorOnIndicator = "";

        //---Loading all indicators---//
        for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        {
           // Keys are taken as "0" to size-1; a key missing from the hash appears as "null" in the
           // list.
           strIndicatorOnIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
         }
        //----------------------------//

        //---Method to change width and style in dropdown menu---//
        String widthAndStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        //----------------------------//
        String strconfig = widthAndStyle+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+5003+"|1|0|"+m_nEnvelopePeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("VerticalShiftPercentage")+"#|"+5003+"|4|1|"+m_nVerticalShiftPercentage+"|0|"+Float.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];

        // The Close/Open/High/Low choice is offered for studies, or when the host plotter shows
        // one of the listed price chart types.
        if((m_nStudyORIndicator ==1)||(m_objPlotter.m_objIndicatorObject instanceof LTPChart)|| (m_objPlotter.m_objIndicatorObject instanceof Price)|| (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)|| (m_objPlotter.m_objIndicatorObject instanceof Renko)|| (m_objPlotter.m_objIndicatorObject instanceof Kagi)||(m_objPlotter.m_objIndicatorObject instanceof PointAndFigure)||(m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak)|| (m_objPlotter.m_objIndicatorObject instanceof RangeBar))
            strconfig =strconfig+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")+"#|"+5004+"|0|2|Close~Open~High~Low|"+m_nOHLCIndex;
        
       // The chart-type dropdown is positioned by the index GeneralMethods maps from the stored
       // template type.
       strConfigurationCurrentString = strconfig+ "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|0|0|"+ strChartStyle + "|"+(String.valueOf(nChartTemplateType));
       if(m_nStudyORIndicator==1)
       strConfigurationCurrentString += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|3|1|"+strIndicatorOnIndicator+"|"+(0);
        return strConfigurationCurrentString;
    }
    
    /**
     * A study removes its whole plotter. An overlay unregisters itself and its lower-band holder,
     * clears the value table and rescales its host plotter.
     */
    public void deleteIndicator()
    {
        if(m_nStudyORIndicator==1)
        {
         m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }
        else
        {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objEnvelopeMinus);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEnvelopeMinus.toString(), false,m_objEnvelopeMinus);
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }
    
    /**
     * Returns the same shared array on every call, so callers see later color changes in it.
     */
    public Color[] getIndicatorsColor()
    {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    //------------------------------------------------
    public synchronized void computeLastTick(Vector<Tick> aTicksVector, Vector aDataToPlot)
    {
         // in asian chart computeLastTick is called twice, so the vector is cleared first
        if(m_objMainFrameClass.m_bAsianChartFlag==true)
        {
             // With the Asian chart flag set, the vector is cleared first, so the check below
             // always succeeds and every call does a full rebuild.
             clearAllVector();
             //----- if indicator is getting applied on historical data
            if(m_objEnvelopeVector.isEmpty() || m_objEnvelopeVector==null || aDataToPlot.size()<m_nEnvelopePeriod)
            {
               computeCoordinates(null, aDataToPlot, 0, 0, 0,aDataToPlot.size() , getPeriod(), 0, 0,getType(),null);
                return;
            }
            //-------------------
        }
        else
        {

              // Empty data clears the bands so no stale values are shown.
              if(aDataToPlot.isEmpty() || aDataToPlot==null)
              {
                        clearAllVector();
                        return;
              }

            // Incremental path: assumes the vector and running sum already match the data up to
            // the row before the last.
            int lEndIndex = aDataToPlot.size()-1;

            //----- if indicator is getting applied on historical data
            if(m_objEnvelopeVector.isEmpty() || m_objEnvelopeVector==null || aDataToPlot.size()<m_nEnvelopePeriod)
            {  
                computeCoordinates(null, aDataToPlot, 0, 0, 0,aDataToPlot.size() , getPeriod(), 0, 0,getType(),null);
                return;
            }

            //----------------- for updating chart properly
            if(aDataToPlot.size() == m_objEnvelopeVector.size())
            {
                // Equal sizes mean the last bar was updated rather than appended, so the previous
                // roll is undone and its band pair dropped before recomputing. With 5 rows and 5
                // pairs, pair 4 is removed.
                m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum- m_nDiffMovingAverageLastLTPSum;
                m_objEnvelopeVector.remove(lEndIndex);

            }

            // When the data size equals the period, the sum already covers exactly the whole
            // window, so no roll is needed.
            if(aDataToPlot.size()!=m_nEnvelopePeriod)
            {
                //----------- Note that m_nMovingAverageLastLTPSum and m_objEnvelopeVector will have only 
                // till last previous ticks and not the last tick value
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
                // Drops the value period rows behind the last row and adds the last row: with 5
                // rows and period 3, that removes row 1 and adds row 4.
                m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - ((float[])aDataToPlot.elementAt(lEndIndex - m_nEnvelopePeriod))[m_nOHLCIndex] + ((float[])aDataToPlot.elementAt(lEndIndex))[m_nOHLCIndex];
                // difference is kept so that the last tick can be replaced on the next update
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum-m_nDiffMovingAverageLastLTPSum;
            }
              // Bands are derived from the updated sum exactly as in the full computation, and
              // only widen the stored extent.
              float nMovingAverage = m_nMovingAverageLastLTPSum/m_nEnvelopePeriod;
             float nUpperBand = nMovingAverage +  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
            float nLowerBand =  nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);

            if(nUpperBand  > m_nEnvelopeMax)      // max value of the indicator
           {
                m_nEnvelopeMax = nUpperBand;
           }
           if(nLowerBand <m_nEnvelopeMin)              // min value of the indicator
           {
              m_nEnvelopeMin =  nLowerBand;
           }
           m_objEnvelopeVector.add(new float[]{nUpperBand, nLowerBand});
      }
    }      
  
      /**
       * Maps m_nOHLCIndex to a Tick field; any index other than 0 to 3 yields 0.
       */
      private float getOHLCPricePoint(Vector<Tick> aTicksVector, int aCurrentIndex)
{
        float nPrice = 0;
        if(m_nOHLCIndex == 0)
        {
            nPrice = aTicksVector.elementAt(aCurrentIndex).m_nLTP;
        }
        if(m_nOHLCIndex == 1)
        {
            nPrice = aTicksVector.elementAt(aCurrentIndex).m_nOpen;
        }
        if(m_nOHLCIndex == 2)
        {
            nPrice = aTicksVector.elementAt(aCurrentIndex).m_nHigh;
        }
        if(m_nOHLCIndex == 3)
        {
            nPrice = aTicksVector.elementAt(aCurrentIndex).m_nLow;
        }
        return nPrice;
}

       /**
        * Tick-based counterpart of the incremental update, used when no float[] rows are
        * available; it follows the same undo-then-roll steps.
        */
       public synchronized void computeLastTick(Vector<Tick> aDataToPlot)
    {

      if(aDataToPlot.isEmpty() || aDataToPlot==null)
      {
                clearAllVector();
                return;
      }

    int lEndIndex = aDataToPlot.size()-1;


    //----- if indicator is getting applied on historical data
    if(m_objEnvelopeVector.isEmpty() || m_objEnvelopeVector==null)
    {
        // An empty cache means a first call on historical ticks, so the whole vector is built
        // instead of rolled.
        computeCoordinates( (Vector<Tick>)aDataToPlot, 0, 0, 0,aDataToPlot.size() , getPeriod(), 0, 0);
        return;
    }

    //----------------- for updating chart properly
    if(aDataToPlot.size() == m_objEnvelopeVector.size())
    {
        // Same-size data means the last tick changed in place, so its previous contribution is
        // undone and its pair removed.
        m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum- m_nDiffMovingAverageLastLTPSum;
        m_objEnvelopeVector.remove(lEndIndex);

    }

    if(aDataToPlot.size()!=m_nEnvelopePeriod)
    {
        //----------- Note that m_nMovingAverageLastLTPSum and m_objEnvelopeVector will have only
        // till last previous ticks and not the last tick value
        m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
        // size - period - 1 is the row leaving the window: with 5 ticks and period 3, tick 1
        // leaves and tick 4 enters.
        m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - getOHLCPricePoint(aDataToPlot, aDataToPlot.size()-m_nEnvelopePeriod-1) + getOHLCPricePoint(aDataToPlot, aDataToPlot.size()-1);

        // difference is kept so that the last tick can be replaced on the next update
        m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum-m_nDiffMovingAverageLastLTPSum;
    }

      float nMovingAverage = m_nMovingAverageLastLTPSum/m_nEnvelopePeriod;

     float nUpperBand = nMovingAverage +  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
    float nLowerBand =  nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);

    if(nUpperBand  > m_nEnvelopeMax)      // max value of the indicator
   {
        m_nEnvelopeMax = nUpperBand;
   }
   if(nLowerBand <m_nEnvelopeMin)              // min value of the indicator
   {
      m_nEnvelopeMin =  nLowerBand;
   }
   m_objEnvelopeVector.add(new float[]{nUpperBand, nLowerBand});
}
     /**
      * Nothing to record for this indicator.
      */
     public void setStudiesUsed(Plotter aPlotter, GeneralConfigFrameInterface aIndi){}
  public Vector getIndicatorVector()
    {
        return m_objEnvelopeVector;
    }
  /**
   * Sets both the band extent and the overlay scale bounds to the given range.
   */
  public void setIndicatorMaxMinValue(float aMinVale, float  aMaxValue)
  {
      m_nEnvelopeMin = aMinVale;
      m_nEnvelopeMax = aMaxValue;
      m_nLTPMax = aMaxValue;
      m_nLTPMin = aMinVale;
      
  }
   public  float  getIndicatorMax()
   {

      return  m_nEnvelopeMax;

   }
   public  float  getIndicatorMin()
   {
       return m_nEnvelopeMin;

   }

    /**
     * Operand names pair with indexes 0 and 1, the upper and lower entries of each band pair.
     */
    public String[] getOperandNamesList()
    {
        if(m_nStudyORIndicator==1)
          return new String[]{"EnvelopeUp[S]", "EnvelopeDown[S]"};
        else
          return new String[]{"EnvelopeUp","EnvelopeDown"};
    }

   public int[] getOperandDataIndexsList()
    {
         return new int[]{0,1};
    }
   /**
    * Out-of-range indexes return the default Y value instead of throwing, so formula users get a
    * no-data marker.
    */
   public float getValue(int index, int operand)
    {
       if((index<0)||(index>m_objEnvelopeVector.size()-1))
          return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
       else
       return ((float[])m_objEnvelopeVector.elementAt(index))[operand];
    }

    /**
     * Registers the lower-band holder so the plotter and config frame treat it as a separate line.
     * Overlays and studies use different support lists.
     */
    public void createSupportIndicators(GeneralizeConfigFrame aGeneralizeConfigFrame)
    {
        GeneralConfigFrameClass  lGeneralConfigFrameClass = new GeneralConfigFrameClass();;
        lGeneralConfigFrameClass.m_objIndicator = (GeneralConfigFrameInterface)m_objEnvelopeMinus;
        lGeneralConfigFrameClass.m_objPlotter = (Plotter)m_objPlotter;     //setting object of general config frame class
        if(m_nStudyORIndicator==0)
           m_objPlotter.m_objSupportIndicatorsVector.add(m_objEnvelopeMinus); //Adding object of support indicator in plotter vector for conversion
        else
           m_objPlotter.m_objSupportIndicatorsVector2.add(m_objEnvelopeMinus);

         lGeneralConfigFrameClass.m_objIndicatorConfigListVector = ( Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
         aGeneralizeConfigFrame.setGeneralizeConfigFrame("", lGeneralConfigFrameClass);
    }
  
    /**
     * For overlays, parses the number after the toString prefix: name "+Envelope2" gives 2, and a
     * name equal to the prefix gives 0.
     */
    public int getCount()
    {
        if(m_nStudyORIndicator==1)
            return 0;
        else
        {
         if(this.toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
        else
            return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
    }
     }

    
    
    /**
     * Studies report their fixed toString text; overlays report the name set through
     * setIndicatorName.
     */
    public String getIndicatorName()
    {
        if(m_nStudyORIndicator==1)
        return this.toString();
        else
        return  m_strIndicatorName;
    }

   public float getValue(int aIndex, int aDataIndex, int aStartIndex, int aVisibleCount)
   {
        // aDataIndex selects the band, aStartIndex offsets the position; aVisibleCount is not used

        if((aIndex<0)||((aIndex+aStartIndex)>m_objEnvelopeVector.size()-1))
          return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        else
        return ((float[])m_objEnvelopeVector.elementAt(aIndex+aStartIndex))[aDataIndex];

   }

    /**
     * The envelope is its own main indicator; the lower-band holder is the support one.
     */
    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }

    /**
     * Clears in place, so anything holding the vector from getIndicatorVector sees it emptied.
     */
    public void clearAllVector()
    {
        if(m_objEnvelopeVector!=null)
            m_objEnvelopeVector.clear();

    }

    /**
     * Returns period and shift in the slots setPeriod reads: index 0 and index 1.
     */
    public float[] getPeriodArray()
    {
       float[] lTemp= new float[2];
       lTemp[0] = m_nEnvelopePeriod;
       lTemp[1] = m_nVerticalShiftPercentage;
       return lTemp;
    }

    /**
     * Only call code 100 acts: it stores the flag and writes 19 keys with 19 values for both
     * bands. The two arrays must stay aligned position by position.
     */
    public void setCheckFlag(boolean aCheckFlag, int aCallFromLabelsIndex)
    {
        if(aCallFromLabelsIndex == 100)
        {
         m_bDefaultValues = aCheckFlag;
         String[] strPropKeysArr =new String[]{"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type", "Chart Type","VerticalShiftPercentage", "SetDefault", "Point Size","-EnvelopeUptrend Color","-EnvelopeDowntrend Color","-EnvelopeWidth","-EnvelopeDash0", "-EnvelopeDash1", "-EnvelopeChart Type","-EnvelopeSetDefault" ,"-EnvelopePoint Size"};
         Object[] strPropvalsArr =new Object[]{ m_objUpTrendColor,  m_objDownTrendColor,m_nLineWidth , m_objDashPattern[0], m_objDashPattern[1], m_nEnvelopePeriod, m_nEnvelopeType, m_nChartTemplateType,m_nVerticalShiftPercentage,m_bDefaultValues, m_nPointChartSize,m_objEnvelopeMinus.m_objUpTrendColor,  m_objEnvelopeMinus.m_objDownTrendColor,(float) m_objEnvelopeMinus.m_nLineWidth , (float)m_objEnvelopeMinus.m_objDashPattern[0], (float) m_objEnvelopeMinus.m_objDashPattern[1], (int) m_objEnvelopeMinus.m_nChartTemplateType, m_objEnvelopeMinus.m_bDefaultValues, m_objEnvelopeMinus.m_nPointChartSize};
         GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strPropKeysArr,strPropvalsArr,"+Envelope");
        }
    }

    /**
     * The argument is not used; the stored default flag is returned for every caller.
     */
    public boolean getCheckFlag(int callFrom)
    {
       return m_bDefaultValues;
    }


    public void setChartTemplateType(int aChartTemplateType)
    {
        m_nChartTemplateType = aChartTemplateType;
    }
    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }

     public void setPreviousChartTemplateType(int aChartTemplateType)
    {
        m_nPrevChartTemplateType = aChartTemplateType;
    }

    /**
     * Returns the current chart type unless it is 7, in which case the stored fallback type is
     * returned.
     */
    public int getPreviousChartTemplateType()
    {

                if(m_nChartTemplateType!=7)
                return m_nChartTemplateType;
                else
                return m_nPrevChartTemplateType;
       }


     /**
      * Tick-data entry point; returns the cached vector itself, rebuilding it first only when
      * flagged or empty.
      */
     public synchronized Vector computeCoordinates(Vector<Tick> aDataToPlot, int aWidth, int aHeight, int aStartIndex,int aEndIndex, int aPeriod, float aPx, float aPy)
    {
        // Fewer ticks than the period clear the vector, while exactly the period is still
        // computed.
        if(aDataToPlot.size()<m_nEnvelopePeriod) 
        {
            m_objEnvelopeVector.clear();
            return m_objEnvelopeVector;
        }
        if(true==m_bSetCalcPeriod || m_objEnvelopeVector.isEmpty() || m_objEnvelopeVector==null)
        {
            computeEnvelopeCoordinates(aDataToPlot,aWidth,aHeight,0,aDataToPlot.size(),aPeriod,aPx,aPy);
        }
        
        return m_objEnvelopeVector;
    }

    /**
     * Same algorithm as the float[] version, but every read goes through getOHLCPricePoint,
     * including the search for the first real value.
     */
    private void computeEnvelopeCoordinates(Vector<Tick> aDataToPlot, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy)
    {
        m_objEnvelopeVector.clear();
        m_objEnvelopeVector = null;
        m_objEnvelopeVector = new Vector(Math.round(aDataToPlot.size() * 1.2f), Math.round(aDataToPlot.size() * 0.2f));
        m_nEnvelopeMax = getOHLCPricePoint(aDataToPlot, aDataToPlot.size() - 1);
        m_nEnvelopeMin = getOHLCPricePoint(aDataToPlot, aDataToPlot.size() - 1);

        m_objEnvelopeVector.clear();
        float nPreviousTickPrice;
        float nMovingAverage;
        int nPreIndex = 0;
        int nLoopCounter;
        //first bar that carries a real value
        for(int internalCounter=0;internalCounter<aDataToPlot.size();internalCounter++)
        {
            // Unlike the float[] version, this tests the selected price field for the placeholder
            // value.
            if(getOHLCPricePoint(aDataToPlot, internalCounter) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
            {
                nPreIndex = internalCounter;
                break;
            }
        }
        if(aDataToPlot.size()  < (nPreIndex+ m_nEnvelopePeriod))
        {
            m_objEnvelopeVector.clear();
            return;
        }
        for(int i=0; i < nPreIndex; i++)
        {
            m_objEnvelopeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        m_nEnvelopeMinValue = getOHLCPricePoint(aDataToPlot, nPreIndex);
        nMovingAverage = 0;
        for(nLoopCounter = nPreIndex; nLoopCounter < nPreIndex + aPeriod -1; nLoopCounter++)
        {
            nMovingAverage += getOHLCPricePoint(aDataToPlot, nLoopCounter);
            //no envelope value until a full period is available
            m_objEnvelopeVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nMovingAverageLastLTPSum = nMovingAverage + getOHLCPricePoint(aDataToPlot, nPreIndex + aPeriod-1);
        nMovingAverage = m_nMovingAverageLastLTPSum/aPeriod;
        nPreviousTickPrice = 0;
        float nUpperBand = nMovingAverage + (nMovingAverage * ((m_nVerticalShiftPercentage)/100));
        if(m_nEnvelopeMaxValue < nUpperBand)
          m_nEnvelopeMaxValue = nUpperBand ;
        nPreviousTickPrice = 0;
        float nLowerBand =  nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
        if(m_nEnvelopeMinValue > nLowerBand)
          m_nEnvelopeMinValue =  nLowerBand;
        m_objEnvelopeVector.add(new float[]{ nUpperBand, nLowerBand});

         if(nUpperBand > m_nEnvelopeMax)      // max value of the indicator
        {
            m_nEnvelopeMax = nUpperBand;
        }
        if(nLowerBand <  m_nEnvelopeMin)              // min value of the indicator
        {
            m_nEnvelopeMin =  nLowerBand;
        }

        for(nLoopCounter = nPreIndex + aPeriod; nLoopCounter < aDataToPlot.size(); nLoopCounter += 1)
        {
            if(nLoopCounter - aPeriod >= 0)
            {
                nPreviousTickPrice = m_nMovingAverageLastLTPSum;
                m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - getOHLCPricePoint(aDataToPlot, nLoopCounter - aPeriod) + getOHLCPricePoint(aDataToPlot, nLoopCounter);
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - nPreviousTickPrice;
                nMovingAverage = m_nMovingAverageLastLTPSum/aPeriod;
            }
            nPreviousTickPrice = 0;
            nUpperBand =  nMovingAverage +  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
            if(m_nEnvelopeMaxValue <  nUpperBand)
              m_nEnvelopeMaxValue =  nUpperBand ;
            nPreviousTickPrice = 0;
            nLowerBand =   nMovingAverage -  nMovingAverage * ((m_nVerticalShiftPercentage)/100);
            if(m_nEnvelopeMinValue > nLowerBand)
              m_nEnvelopeMinValue = nLowerBand;
            m_objEnvelopeVector.add(new float[]{nUpperBand, nLowerBand});

            if(nUpperBand  > m_nEnvelopeMax)      // max value of the indicator
            {
                m_nEnvelopeMax = nUpperBand;
            }
            if(nLowerBand <m_nEnvelopeMin)              // min value of the indicator
            {
                m_nEnvelopeMin =  nLowerBand;
            }
        }
        m_bSetCalcPeriod=false;
    }

    /**
     * Rebuilds the menu, shows the AWT one when present (attaching it to the plotter if it has no
     * parent) or else the Swing one, then binds the plotter.
     */
    public void showPopMenu(MouseEvent aMouseEvent, Plotter aPlotter)
    {
      createPopUpMenu();
      if(m_objPopupMenu != null)
      {
          if(null == m_objPopupMenu.getParent())
          {
            aPlotter.add(m_objPopupMenu);
          }
          m_objPopupMenu.show(aPlotter, aMouseEvent.getX(), aMouseEvent.getY());               
      }
      else
      {
            m_objJPopupMenu.show(aPlotter, aMouseEvent.getX(),  aMouseEvent.getY());
      }
      m_objPlotter = aPlotter;
    }
   


    /**
     * Studies only: formats upper and lower values read at aStartIndex + aIndex with localized
     * labels; overlays return null.
     */
    public String valueAt(int aIndex, int aStartIndex, int aVisibleCount)
    {
        String strIndicatorValueToDisplay = null;
        if(m_nStudyORIndicator== 1)
        {
        if(aIndex >=0 && aIndex <= (m_objEnvelopeVector.size() - 1))
            strIndicatorValueToDisplay = m_objMainFrameClass.getStringToCorrespondingKey("Envelope")+"[" + m_nEnvelopePeriod + "," + m_nVerticalShiftPercentage+ "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[])m_objEnvelopeVector.get(aStartIndex+aIndex))[0]);
        if(aIndex >=0 && aIndex <= (m_objEnvelopeVector.size() - 1))
         strIndicatorValueToDisplay += "  "+m_objMainFrameClass.getStringToCorrespondingKey("-Envelope")+":" + m_objPlotter.m_objNumberFormat.format(((float[])m_objEnvelopeVector.get(aStartIndex+aIndex))[1]);
        return strIndicatorValueToDisplay;
        }
    return null;
    }

    
    public  void createHorizontalLine()
    {
        //for studies nothing is required
    }

    
    //getting nearest location on chart for placing horizontal line
    public float getNearestLocation(int aIdxOfDObj, float aCvrtdValueFromPy)
    {
         // Snaps a point to the nearer band at entry aIdxOfDObj-1. With bands 105 and 95 and value
         // 102, the differences are 3 and -7, so 105 is returned; ties go to the upper band.
         float nDiffWithEnvUpVal = 0;
         float nDiffWithEnvDownVal=0;
         nDiffWithEnvUpVal = ((float[])m_objEnvelopeVector.elementAt(aIdxOfDObj-1))[0] - aCvrtdValueFromPy;
         nDiffWithEnvDownVal = ((float[])m_objEnvelopeVector.elementAt(aIdxOfDObj-1))[1] - aCvrtdValueFromPy;
         float nCvrtFinalValue=0;
         if(Math.min(Math.abs(nDiffWithEnvUpVal), Math.abs(nDiffWithEnvDownVal)) == Math.abs(nDiffWithEnvUpVal))
         {
             nCvrtFinalValue = aCvrtdValueFromPy + nDiffWithEnvUpVal;
         }
         else
         {
             nCvrtFinalValue = aCvrtdValueFromPy + nDiffWithEnvDownVal;
         }
        return   nCvrtFinalValue;
    }

    /**
     * Overlays report chart type 0; studies report their own template type.
     */
    public int getChartType()
    {
        if(m_nStudyORIndicator==1)
            return m_nChartTemplateType;
        else
            return 0;
    }
    
    public int getYAxisData()
    {
        if(m_nStudyORIndicator==1)
            return  m_nYAxisData;
        else
            return 0;
    }
    
 public  Vector getNewPlotterIndicatorVector()
    {
        return   m_objEnvelopeVector;
    }

    /**
     * Opens the config frame for "Configure Envelope", then passes every command, including that
     * one, to the shared popup handler.
     */
    public void actionPerformed(ActionEvent e)
    {      
        if(e.getActionCommand().equals("Configure Envelope"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
      GeneralMethods.setPopUpAction("Configure Envelope", m_objMainFrameClass, m_objPlotter, this,e);
    }
    
    public int getStudyOrIndicatorType()
    {
         return m_nStudyORIndicator;
    }
    
    /**
     * Reports 0 for an overlay and 2 for a study, unlike getStudyOrIndicatorType, which reports 1
     * for a study.
     */
    public int getActualTypeOfStudyOrIndicator()
    {
        if(m_nStudyORIndicator==0)
            return 0;
        else
            return 2;
    }
    
    /**
     * Envelope has no intraday pivot value; callers always get 0.
     */
    public float getValueForPivotpointIntraDay(int idx, int aOperand)
    {
        return 0;
    }
    
    /**
     * Same "~"-joined price indicator list that getComponentsList builds for studies.
     */
    public String getIndicatorString()
    {
        String strIndicatorOnIndicator = "";

        //---Loading all indicators---//
        for(int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
        {
           strIndicatorOnIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
         }
        return strIndicatorOnIndicator;
    }
}
