/*
 * Computes a Chaikin Money Flow series from a vector of ticks and plugs it into the chart as an
 * indicator, a configuration target and a popup-menu listener. The constructor reads its settings
 * from the shared TGraph properties under keys prefixed with "ChaikinMoney_". computeCoordinates
 * builds the whole series once and caches it in m_objDataValue until setPeriod or an empty series
 * forces a rebuild, while computeLastTick refreshes only the newest point. draw, valueAt and
 * getValue read that cached series through the Plotter stored by setGeneralConfigPanel or
 * showPopMenu, so most methods need that plotter set first. Settings round-trip through
 * saveConfigurationString and loadTemplateObject, and setCheckFlag writes them back as properties.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implementation of Chaikin Money Flow.
 *
 */
class ChaikinMoneyFlow implements Indicator,GeneralConfigFrameInterface,ActionListener
{
    /** Uptrend Color */
    private Color m_objUpTrendColor;
    /** Down Trend Color */
    private Color m_objDownTrendColor;
    /** Line Width */
    private float m_nLineWidth;
    /** Line Style */
    private BasicStroke m_objLineStyle;
    /** float to store dash pattern */
    private float[] m_objDashPattern;
    /** Plotter */
    private Plotter m_objPlotter;
    /** Period */
    private int m_nChaikinMoneyFlowPeriod;
    /** Type */
    private int m_nChaikinMoneyFlowType;
    /**
     * AWT popup, built only when m_bCheckIfWebForSwingComponents is false; showPopMenu uses it
     * when it is non-null and otherwise falls back to m_objJPopupMenu.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    /** IndicatorJPopupMenu */
    private IndicatorJPopupMenu m_objJPopupMenu;
    /** NumberFormat */
    private NumberFormat m_objFormat = new DecimalFormat("#0.0000");
    /** TGraph */
    private TGraph m_objMainFrameClass;
    /** Vector */
    private Vector m_objDataValue = new Vector(0);
    /** Chart generator */
    private ChartGenerator m_objChartGenerator;
    /** boolean variable */
    private boolean m_bSaveVector = true;
    /** Color */
    private Color[] m_objColor = new Color[5];
    /** int variable */
    private int m_nChartTemplateType;
    /** int variable */
    private int m_nYAxisData;
    /**
     * Mirrors the "ChaikinMoney_SetDefault" property; getComponentsList rereads it, setCheckFlag
     * overwrites and persists it, and getCheckFlag returns it.
     */
    private boolean m_bDefaultValues;
    /** Point Size */
    private int m_nPointChartSize;

    /** default constructor */
    private ChaikinMoneyFlow()
    {

    }

    /** constructor
     @param gobjMainFrameClass TGraph
     */
    public ChaikinMoneyFlow(TGraph gobjMainFrameClass)
    {
        // The frame must be stored before loadProperties is called, and properties must be loaded
        // before any TGraph.m_objProperties lookup below. Each key is toString() plus "_" plus a
        // name, for example "ChaikinMoney_Period", with a default of 21.
        m_objMainFrameClass = gobjMainFrameClass;
        /**    Load Properties for TGraph  */
        m_objMainFrameClass.loadProperties();
        // Each lookup here uses the same key names that setCheckFlag writes, so values saved there
        // are the defaults picked up by the next instance. The stroke is built from the width and
        // dash pattern read just above.
        m_objChartGenerator = new ChartGenerator(gobjMainFrameClass);
        /** retrieving up trend color from properties file*/
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties , toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        /** retrieving down trend color from properties file*/
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties , toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        /** float to store dash style */
        m_objDashPattern = new float[2];
        /** getting default dash pattern from properties file*/
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0" , String.valueOf(1.0F)));
        /** getting default dash style from properites file*/
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1" , String.valueOf(1.0F)));
        /** getting default width from properites file*/
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width" , String.valueOf(0.7F)));
        /** stroke */
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
        /** getting default Time Period from properites file*/
        m_nChaikinMoneyFlowPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Period",String.valueOf(21))).intValue();
        /** getting default Chart Type from properties file*/
        m_nChartTemplateType=Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",String.valueOf(1))).intValue();
        /** getting default Indicator Type from properties file*/
        m_nChaikinMoneyFlowType=Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type",String.valueOf(1))).intValue();
        /** for point size */
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size",String.valueOf(0))).intValue();
        // A missing or unparsable "SetDefault" value becomes false, because Boolean.valueOf
        // returns true only for "true" in any letter case.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",String.valueOf(false))).booleanValue();
        // Fixed at 1 and only passed on to generateChart and returned by getYAxisData.
        m_nYAxisData = 1;
        /** creating popmenu for indicator plotter*/
        createPopUpMenu();
    }

    /**
     * Builds a fresh menu on every call and replaces the previous one. All the menu's actions
     * report to this object through actionPerformed, and "ConfigureChaikinMoneyFlow" is the
     * command it handles itself.
     */
    private void createPopUpMenu()
    {
        // The frame flag picks an AWT PopupMenu or a Swing JPopupMenu; both are initialised with
        // the same command names.
        if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents )
        {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureChaikinMoneyFlow", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
        else
        {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureChaikinMoneyFlow", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**@param min float*/
    public synchronized void setLTPMin(float min)
    {
    }

    /**@param max float*/
    public synchronized void setLTPMax(float max)
    {
    }

    /**@return int*/
    public synchronized int getType()
    {
        // Taken from "Indicator Type" in the properties; loadTemplateObject resets it to 1.
        return m_nChaikinMoneyFlowType;
    }

    /** String Implementation */
    public synchronized String toString(){
        // Also serves as the prefix of every property key and as the operand name, so changing it
        // would orphan saved properties.
        return "ChaikinMoney";
    }

    /**@param type int*/
    public void setChartTemplateType(int type){
        // Changes the chart style passed to generateChart on the next draw; it triggers no repaint
        // by itself.
        m_nChartTemplateType = type;
    }

    /**
     * Updates only the newest point of the cached series, using the same window formula as
     * computeCoordinates. It does nothing until a full series exists. The window reaches back
     * m_nChaikinMoneyFlowPeriod ticks from the last one, so the tick vector needs at least that
     * many entries.
     */
    public void computeLastTick(Vector<Tick> gobjTickVector)
    {
        if( m_objDataValue.isEmpty() || m_objDataValue ==null )
            return;

        // Equal sizes mean the last tick was revised in place, so its old point is dropped and
        // rebuilt. A larger tick vector means a new tick arrived, and exactly one point is
        // appended for it.
        if( gobjTickVector.size() == m_objDataValue.size() )
            m_objDataValue.remove( m_objDataValue.size()-1 );

        // Example: with 100 ticks and period 21, i is 99 and k runs from 99 down to 79, which is
        // 21 ticks.
        int i = gobjTickVector.size()-1;
        float nAD=0, nBD=0 , nTempAD=0;
        for(int k = i ; k >=i-m_nChaikinMoneyFlowPeriod + 1  ;  k--)
        {
            Tick gobjTick = gobjTickVector.elementAt(k);
            // A tick whose high equals its low is skipped entirely: its volume is not added to
            // nBD, which also avoids dividing by zero.
            if( gobjTick.m_nHigh - gobjTick.m_nLow != 0 )
            {
                // The close-location value times volume. For example, high 10, low 8, last 9.5 and
                // volume 100 give ((1.5) - (0.5)) / 2 * 100 = 50.
                nTempAD = ((gobjTick.m_nLTP - gobjTick.m_nLow ) -(gobjTick.m_nHigh - gobjTick.m_nLTP)) / (gobjTick.m_nHigh - gobjTick.m_nLow) * gobjTick.m_nVolume;
                nAD += nTempAD;
                nBD += gobjTick.m_nVolume;
            }
        }
        // Each point is a one-element float array, which is why getValue only accepts data index
        // 0.
        float[] nDataPoint = new float[1];
        // When the window has no usable volume, the previous point's value is repeated. That
        // relies on the series still holding a point after the removal above.
        if(nBD != 0.0f)
           nDataPoint[0] = nAD/nBD;
        else
            nDataPoint[0] = ((float[])(m_objDataValue.lastElement()))[0];
        m_objDataValue.add(nDataPoint);
    }

    /**
     * @param gobjTickVector  Vector
     * @param nWidth int
     * @param nHeight int
     * @param nFrom int
     * @param nTo int
     * @param nLength int
     * @param nPx float
     * @param nPy float
     * @return Vector
     */
    public synchronized Vector computeCoordinates(Vector<Tick> gobjTickVector, int nWidth, int nHeight, int nFrom, int nTo, int nLength, float nPx, float nPy)
    {
        /** Checking Condition */
        if(m_nChaikinMoneyFlowPeriod > gobjTickVector.size())
        {
            // With fewer ticks than the period, no value can be formed, so the series is replaced
            // by an empty vector and returned. m_bSaveVector is left as it is.
            m_objDataValue.clear();
            m_objDataValue =null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        // The full rebuild runs only when requested through m_bSaveVector or when the series is
        // empty; otherwise the cached vector is returned unchanged. The size and scale parameters
        // do not affect the values.
        if(m_bSaveVector||m_objDataValue.isEmpty()||m_objDataValue==null)
        {
            m_objDataValue.clear();
            m_objDataValue =null;
            // The capacity leaves 20% headroom for later appends by computeLastTick. For example,
            // 100 ticks give a capacity of 120 and a growth step of 20.
            m_objDataValue = new Vector(Math.round(gobjTickVector.size() * 1.2F), Math.round(gobjTickVector.size() * 0.2F));
            float[] nDataPoint =null ;
            float nAD=0, nBD=0,nTempAD=0;
            /** initialising to 0; keeps the last value when a window has no volume */
            float nPrice=0;
            /** Looping over each tick */
            for(int i = 0  ;  i < gobjTickVector.size()  ;  i++)
            {
                // The first period - 1 ticks cannot fill a window, so they get the chart's default
                // filler value. With period 21, indices 0 to 19 are fillers and index 20 is the
                // first real value, covering ticks 0 to 20.
                if(i < m_nChaikinMoneyFlowPeriod - 1)
                {
                    nDataPoint =new float[1];
                    nDataPoint[0]=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                }
                else
                {
                    // The accumulators are reset for each window. nPrice is deliberately not
                    // reset, because it carries the last value forward.
                    nAD=0;
                    nBD=0;
                    nTempAD=0;
                    for(int k = i ; k >=i-m_nChaikinMoneyFlowPeriod + 1  ;  k--)
                    {
                        Tick gobjTick = gobjTickVector.elementAt(k);
                        if( gobjTick.m_nHigh - gobjTick.m_nLow != 0 )
                        {
                            nTempAD = ((gobjTick.m_nLTP - gobjTick.m_nLow ) -(gobjTick.m_nHigh - gobjTick.m_nLTP)) / (gobjTick.m_nHigh - gobjTick.m_nLow) * gobjTick.m_nVolume;
                            nAD += nTempAD;
                            nBD += gobjTick.m_nVolume;
                        }
                    }
                    // With zero volume in a window, nPrice keeps the previous window's result
                    // (or 0 for the first window) rather than dividing by zero.
                    if(nBD != 0.0f)
                        nPrice=nAD/nBD;
                    nDataPoint =new float[1];
                    nDataPoint[0]=nPrice;
                }
                // One point is added per tick, so position i in the series always corresponds to
                // tick i.
                m_objDataValue.add(nDataPoint);
            }
            // Clearing the flag makes later calls return the cache until setPeriod sets it again
            // or the series is emptied.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    /**
     *  Draws Indicator
     * @param gobjGraphics Graphics
     * @param gobjTickIndexVector  Vector
     * @param nWidth int
     * @param nHeight int
     * @param nFrom int
     * @param nTo int
     * @param nLength int
     * @param nPx float
     * @param nPy float
     * @param nHighlightFlag int
     */
    public synchronized void draw(Graphics gobjGraphics, Vector gobjTickIndexVector, int nWidth, int nHeight, int nFrom, int nTo, int nLength, float nPx, float nPy, int nHighlightFlag)
    {
        // Scales the series against the plotter's global max and min, so m_objPlotter must already
        // be set. The series itself is not passed here; generateChart gets this plotter and the
        // tick index vector.
        m_objChartGenerator.generateChart(gobjGraphics,gobjTickIndexVector, nWidth, nHeight, nFrom, nTo, nPx, nPy,m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
    }

    /**
     * @param mouseevent MouseEvent
     * @param gobjPlotter Plotter
     */
    public void showPopMenu(MouseEvent mouseevent,Plotter gobjPlotter)
    {
        // The menu is rebuilt before each display. An AWT PopupMenu has to be attached to a
        // component before show, hence the getParent check.
        createPopUpMenu();
        if(m_objPopupMenu != null)
        {
            if (null == m_objPopupMenu.getParent()) {
                gobjPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(gobjPlotter, mouseevent.getX(), mouseevent.getY());
        }else{
            m_objJPopupMenu.show(gobjPlotter, mouseevent.getX(), mouseevent.getY());
        }
        // The plotter clicked on becomes the one that later menu actions and config calls act on.
        m_objPlotter = gobjPlotter;
    }

    /**
     *  Gives the period
     * @return int
     */
    public synchronized int getPeriod()
    {
        return m_nChaikinMoneyFlowPeriod;
    }

    /**
     * Builds the crosshair label "name[period]:value" for the point at nStartIndex + nIndex. It
     * returns an empty string when that position is past the series or nIndex is negative.
     */
    public String valueAt(int nIndex,int nStartIndex,int nVisibleCount)
    {
        String valueAt = "";
        /*   Process Value At only if Graph is Drawn or nStartIndex+nIndex is fitting with in 0 to vector.size()-1 */
        if( (nIndex >= 0)  && (nStartIndex+nIndex <= m_objDataValue.size() - 1))
        {
            float nLowestLow = m_objPlotter.m_nGlobalMin;
            float nHighestHigh = m_objPlotter.m_nGlobalMax;
            // With four or fewer instrument decimals, the value uses the local "#0.0000" format
            // and the localised name; for example, 0.25 with period 21 shows as "…[21]:0.2500".
            if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals <= 4){
                float min = m_objFormat.parse(m_objFormat.format(nLowestLow), new ParsePosition(0)).floatValue();
                float max = m_objFormat.parse(m_objFormat.format(nHighestHigh), new ParsePosition(0)).floatValue();
                if(min == 0 && max == 0){
                    valueAt =  m_objMainFrameClass.getStringToCorrespondingKey(toString()) +
                            "[" + m_nChaikinMoneyFlowPeriod +
                            "]" + ":" +
                            m_objFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]);
                }else{
                    valueAt =  m_objMainFrameClass.getStringToCorrespondingKey(toString()) +
                            "[" + m_nChaikinMoneyFlowPeriod +
                            "]" + ":" +
                            m_objFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]);
                }
            }else if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals > 4){
                // With more than four decimals, the plotter's own number format is used, and the
                // label starts with the raw toString() name rather than the localised key.
                float min = m_objPlotter.m_objNumberFormat.parse(m_objPlotter.m_objNumberFormat.format(nLowestLow), new ParsePosition(0)).floatValue();
                float max = m_objPlotter.m_objNumberFormat.parse(m_objPlotter.m_objNumberFormat.format(nHighestHigh), new ParsePosition(0)).floatValue();
                if(min == 0 && max == 0){
                    valueAt =  toString() +
                            "[" + m_nChaikinMoneyFlowPeriod +
                            "]" + ":" +
                            m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]);
                }else{
                    valueAt =  toString() +
                            "[" + m_nChaikinMoneyFlowPeriod +
                            "]" + ":" +
                            m_objPlotter.m_objNumberFormat.format(((float[])m_objDataValue.get(nStartIndex+nIndex))[0]);
                }
            }
        }
        return valueAt;
    }

    /**
     * @param nTickCount
     * @return String
     */
    public String[] getArray(int nTickCount)
    {
        // Returns null for every tick count.
        return null;

    }

    /** to set the new stoke for the indicator */
    public void setIndicatorStroke(Plotter plotter)
    {
        // BasicStroke cannot be changed once built, so a new one is made from the current width
        // and dash pattern. The repaint flag is set before repaint is requested.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
        plotter.setCheckRepaint(1);
        plotter.repaint();
    }

    /**@param str String
     @param gobjTGraph TGraph*/
    public void loadTemplateObject(String str,TGraph gobjTGraph){
        m_objMainFrameClass = gobjTGraph;
        // Expects segments separated by '#': a tools flag, this indicator's own fields, and then
        // any attached tools or indicators. Within a segment, fields are separated by '|', and
        // empty fields are skipped by StringTokenizer.
        StringTokenizer stringtokenizer = new StringTokenizer(str, "#");
        String tooltemp =stringtokenizer.nextToken();
        StringTokenizer valuetokenizer = new StringTokenizer(stringtokenizer.nextToken(), "|");
        // Skips the class name. The fields that follow are, in order: period, width, dash0, dash1,
        // up colour and down colour, followed by an optional chart type, ratio, hide flag and
        // point size. This is the same order saveConfigurationString writes them.
        valuetokenizer.nextToken();
        m_nChaikinMoneyFlowPeriod = Integer.parseInt(valuetokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(valuetokenizer.nextToken());
        m_objDashPattern= new float[2];
        m_objDashPattern[0] = Float.parseFloat(valuetokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(valuetokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
        String upcolor=valuetokenizer.nextToken();
        String downcolor=valuetokenizer.nextToken();
        // Older strings may end after the colours, in which case the chart type defaults to 1 and
        // the ratio defaults to -1.
        if(valuetokenizer.hasMoreTokens())
            m_nChartTemplateType=Integer.parseInt(valuetokenizer.nextToken());
        else
            m_nChartTemplateType=1;
        float ratio = -1;
        if(valuetokenizer.hasMoreTokens())
            ratio =Float.parseFloat(valuetokenizer.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(upcolor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(downcolor);
        m_nChaikinMoneyFlowType=1;
        createPopUpMenu();
        // The indicator must be registered and its plotter added before lastElement is read,
        // because that newest plotter is taken to be the one created for this indicator.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this,ratio);
        Plotter plotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        plotter.setConfigFrame(this);
        // The hide flag is applied through m_objPlotter, which must already point at a plotter at
        // this stage.
        if(valuetokenizer.hasMoreTokens())
            m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(valuetokenizer.nextToken()).booleanValue());
        if(valuetokenizer.hasMoreTokens())
            m_nPointChartSize =Integer.parseInt(valuetokenizer.nextToken());
        // Each remaining segment begins with a type index. Index 3 means a drawing tool, loaded
        // only when the first segment was "true"; any other index means an indicator. Both are
        // created by reflection from "Chart." plus the name.
        while(stringtokenizer.hasMoreTokens()){
            String tempTemplate = stringtokenizer.nextToken();
            StringTokenizer templatetokenizer = new StringTokenizer(tempTemplate, "|");
            int typeIndex = Integer.parseInt(templatetokenizer.nextToken());
            if(typeIndex == 3){
                if(tooltemp.equals("true")){
                    String tools_String = templatetokenizer.nextToken();
                    try
                    {
                        Tools tools = (Tools)Class.forName("Chart." + tools_String).newInstance();
                        tools.loadTemplateObject(tempTemplate,gobjTGraph);
                        plotter.m_objToolsTickListVector.addElement(tools);
                    }
                    catch(Exception exception)
                    {
                        // A segment that fails to load is logged and skipped, so the remaining
                        // segments still load.
                        exception.printStackTrace();
                    }
                }
            }else{
                String indicator_String = templatetokenizer.nextToken();
                try
                {
                    Indicator indicator = (Indicator)Class.forName("Chart." + indicator_String).newInstance();
                    indicator.loadTemplateObject(tempTemplate,gobjTGraph);
                    plotter.m_objIndicatorConfigListVector.add(indicator);
                    // Each added indicator is registered in the plotter's generalised config frame
                    // under its class name, together with a snapshot of the plotter's indicator
                    // list.
                    GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface)plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
                    String indicatorName = objIndicator.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass2 = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass2.m_objIndicator = objIndicator;
                    objGeneralConfigFrameClass2.m_objPlotter = plotter;
                    objGeneralConfigFrameClass2.m_objIndicatorConfigListVector = (Vector)plotter.m_objIndicatorConfigListVector.clone();
                    plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName, objGeneralConfigFrameClass2);
                    if( objIndicator instanceof Indicator)
                    {
                        Indicator m_objIndicator = (Indicator)objIndicator;
                        m_objIndicator.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                }
            }
        }
        // The stroke is rebuilt and a repaint is forced once, after all parts have been attached.
        setIndicatorStroke(plotter);
    }


    /** Saving Template */
    public String saveConfigurationString()
    {
        // Produces "@#|class|period|width|dash0|dash1|up|down|chartType|ratio|hidden|pointSize",
        // which lines up with what loadTemplateObject reads after its first '#'.
        String str ="";
        String strPeriod = String.valueOf(m_nChaikinMoneyFlowPeriod);
        String strWidth =String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor =GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String charType = String.valueOf(m_nChartTemplateType);
        // Stores the plotter height as a percentage of the centre panel height. For example, 150
        // px in a 600 px panel gives "25.0", which loadTemplateObject passes back to addPlotter.
        String indicatorRatio  = String.valueOf((float)(m_objPlotter.getHeight())/(float)(m_objMainFrameClass.m_objCenterPanel.getHeight())*100.0F);
        str = "@#" + "|" + getClass().getName() + "|" +
        strPeriod + "|" + strWidth +
        "|" +  strDash0 + "|" +
        strDash1 + "|" + strUpTrendColor +
        "|" + strDownTrendColor+ "|" + charType +
        "|" + indicatorRatio +  "|"+m_objPlotter.getHideUnhideIndicatorOnOff()+
        "|" + m_nPointChartSize;
        return str;
    }

    /**@param gobjPlotter Plotter*/
    public void setGeneralConfigPanel(Plotter gobjPlotter)
    {
        // This is the usual way the plotter reference gets set, and most other methods dereference
        // it.
        m_objPlotter = gobjPlotter;
    }

    /**
     * @param nWidth float
     * @param objDashPattern float[]
     */
    public void setWidthAndStyle(float nWidth, float[] objDashPattern) {
        // Keeps the caller's array itself, so later changes to that array show up in
        // getDashPattern and in saved templates.
        m_nLineWidth = nWidth;
        m_objDashPattern = objDashPattern;

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, objDashPattern, 0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**@return float*/
    public float getWidth()
    {
        /** returing width */
        return m_nLineWidth;
    }

    /**@return float[]*/
    public float[] getDashPattern()
    {
        /** getting dash pattern */
        return m_objDashPattern;
    }
    /**@param period float[]
    @param nChartTemplateType int*/
    public void setPeriod(float[] period, int nChartTemplateType) {
        /** setting period */
        m_nChaikinMoneyFlowPeriod = (int)period[0];
        // Every indicator on the same plotter is marked for recomputation, since a period change
        // can affect the shared scale.
        int nLength = m_objPlotter.m_objIndicatorConfigListVector.size();
        for (int i = 0; i < nLength; i++) {
            Indicator indicatorObj = (Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(i);
            indicatorObj.setComputeFlag(true);
        }
        Vector objIndicatorVector = new Vector();
        // Forces computeCoordinates to rebuild the series instead of returning the cache. Without
        // this, the new period would not show.
        m_bSaveVector = true;
        /** computing co-ordinates for indicator */
        objIndicatorVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nChaikinMoneyFlowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        /** setting vector to plotter and repaint */
        m_objPlotter.getDataToPlot(objIndicatorVector);
        // The fresh series is handed to the plotter and then start is called; setColor and
        // setMethodType also call start after their changes.
        m_objPlotter.start();
    }
    /**@param computeFlag boolean*/
    public void setComputeFlag(boolean computeFlag)
    {
    }

    /**
     * @param objColor Color[]
     */
    public void setColor(Color[] objColor, int type){
        /** Setting Uptrend Color */
        m_objUpTrendColor = objColor[0];
        /** Setting Downtrend Color */
        m_objDownTrendColor = objColor[1];
        // objColor[0] is the up-trend colour and objColor[1] the down-trend colour. The type
        // argument is ignored.
        m_objPlotter.start();
    }

    /**
     * @param index int
     * @param enumType int
     */
    public void setMethodType(int index, int enumType) {
        // enumType 0 changes the chart style, 1 applies a price indicator chosen by index, where
        // index 0 does nothing, and 9 sets the point size. Other values are ignored.
        if(enumType == 0){
            m_nChartTemplateType=GeneralMethods.setChartType(index);
            GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }else if(enumType == 1){
            if(index == 0)
            {
                return;
            }
            else
            {
               // The index is looked up as a string key, matching the "0" to "n-1" keys used when
               // the list is built in getComponentsList.
               String indicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index)));
               m_objMainFrameClass.createIndicator(indicatorName, m_objPlotter);
            }
        }else if (enumType == 9) {
            // Point size grows by two per step: index 0 gives 2 and index 3 gives 8.
            m_nPointChartSize = index+index+2;
            m_objPlotter.start();
        }
    }

    /**@return String*/
    public String getComponentsList()
    {
        // Builds the config-frame descriptor. Segments are separated by '#', fields by '|' and
        // list items by '~'. It contains the style block, the current period with
        // Integer.MAX_VALUE, the chart-type list with the selected index, and the price-indicator
        // names.
        int typeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String returnStr;
        String listString ="Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Rereads the saved default flag so the frame reflects the stored property rather than an
        // older in-memory value.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",String.valueOf(false))).booleanValue();
        String strPriceIndicators = "";
         // Names are fetched by keys "0" to size - 1, and each is followed by '~', so two names A
         // and B give "A~B~".
         for(int i = 0 ; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
         {
             String name = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)));
             strPriceIndicators = strPriceIndicators + name +  "~";
         }
        String style = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);
        returnStr =  style+"#"+ "|" + "5001"
    + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") +"#"+ "|" +"5003"
         + "|"  + "1" + "|"+ "0" + "|"
        + m_nChaikinMoneyFlowPeriod + "|" + "1" + "|" + String.valueOf(Integer.MAX_VALUE)  + "|"
        + m_nLineWidth + "|" + m_objDashPattern[0] + "|"+ m_objDashPattern[1]
        +"#"+ "|" + "5001"+ "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
        + "#" + "|" + "5004" + "|" + "0"  + "|"
        + "0"+ "|" +listString+ "|" +  String.valueOf(typeIndex)
        + "#"+ "|" + "5001"+ "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+ "#"
        + "|" + "5004" + "|"
        + "3" + "|" + "1" + "|" + strPriceIndicators+ "|" + "0" ;

        return returnStr;

    }

    public void deleteIndicator()
    {
         // Removes the whole plotter this indicator draws on, not only this indicator.
         m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**@return Color[]*/
    public Color[] getIndicatorsColor()
    {
        // Fills only the first two slots of the five-element array and returns the same array each
        // time, so callers share it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public String getIndicatorClassName()
    {
        // Differs from toString(): this name is used for config-frame registration, while
        // toString() supplies property keys and labels.
        return "ChaikinMoneyFlow";
    }

    public void setIndicatorName(String Indicatorname)
    {
    }
    /**@param evt ActionEvent*/
    public void actionPerformed(ActionEvent evt)
    {
        // The configure command opens the config frame, and every command, including this one, is
        // also passed to setPopUpAction.
        if(evt.getActionCommand().equals("ConfigureChaikinMoneyFlow"))
        {
            GeneralMethods.createConfigFrame(m_objMainFrameClass,m_objPlotter,this);
        }
        /** For others Pop menu event */
        GeneralMethods.setPopUpAction("ConfigureChaikinMoneyFlow", m_objMainFrameClass  , m_objPlotter, this , evt);
    }

    /**@return int*/
    public int getChartType()
    {
        // Returns the same field as getChartTemplateType.
        return m_nChartTemplateType;
    }

    /**@return int*/
    public int getYAxisData()
    {
        // Always 1, as set in the constructor.
        return m_nYAxisData;
    }

    public void setStudiesUsed(Plotter gobjPlotter,GeneralConfigFrameInterface gobj)
    {

    }

    public void createHorizontalLine()
    {

    }

    public Vector getIndicatorVector(){
        // Returns the live series, not a copy, so changes made by the caller alter the cache.
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector(){
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics gobjGraphics, Vector gobjTickIndexVector, int nWidth, int nHeight, int nFrom, int nTo, int nLength, float nPx, float nPy, int nType,Vector<Tick> gobjTickVector)
    {
    }

    public void setIndicatorMaxMinValue(float min,float max){

        }

    public float getIndicatorMax(){
        // Reads the plotter's global range; this indicator keeps no max or min of its own.
        return m_objPlotter.m_nGlobalMax;
    }

    public float getIndicatorMin(){
        return m_objPlotter.m_nGlobalMin;
    }

    /**
     * nValue is not used; the result depends only on nIndex.
     */
    public float getNearestLocation(int nIndex,float nValue)
    {
        // nIndex is treated as 1-based; 0 throws.
        return ((float[])m_objDataValue.get(nIndex-1))[0];
    }
    public String[] getOperandNamesList()
    {
        // A single operand named after toString(), at data index 0, matching the one-float points.
        String[] strArray = {toString()};
        return strArray;
    }
    public int[] getOperandDataIndexsList()
    {
        int[] indexArray = {0};
        return indexArray;
    }

    public float getValue(int nIndex,int nDataIndex)
    {
        // The index is into the full series, with no visible-window offset; out-of-range positions
        // return the chart's default filler value.
        if (nIndex >= 0 && nIndex <= m_objDataValue.size()-1){
            return ((float[])m_objDataValue.elementAt(nIndex))[nDataIndex];
        }else{
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public  int getCount()
    {
        return 0;
    }

    public String getIndicatorName(){
        return toString();
    }

    /**
     * Shares the same position arithmetic and bounds check as valueAt, so the label and the
     * returned value refer to the same point.
     */
    public float getValue(int nIndex,int nDataIndex,int nStartIndex,int nVisibleCount){
        // Returns the sentinel 1e-11F when the index nStartIndex+nIndex is outside the series,
        // matching the warm-up filler points.
        if (nIndex >= 0 && (nStartIndex + nIndex ) <= m_objDataValue.size()-1){
            return ((float[])m_objDataValue.get(nStartIndex + nIndex))[nDataIndex];
        }else{
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    public void createSupportIndicators(GeneralizeConfigFrame objUsedStudyMethodsConfiguration){

    }

    public GeneralConfigFrameInterface getMainIndicator()
    {
        return this;
    }
    /** to clear the all the vector */
    public void clearAllVector()
    {
        // An empty series makes the next computeCoordinates call rebuild even when m_bSaveVector
        // is false.
        m_objDataValue.clear();
    }

    public  float[] getPeriodArray(){
        // A new array is made on each call, in the single-element form that setPeriod accepts.
        float[] nPeriod = new float[1];
        nPeriod[0] = m_nChaikinMoneyFlowPeriod;
        return nPeriod;
    }
    /** to check default values to set */
    public void setCheckFlag(boolean checkDefault ,int deleteIndicator){
        // Only the code 100 persists settings. The keys match the ones the constructor reads, so
        // the values written become future defaults; other codes do nothing.
        if(deleteIndicator == 100){
            m_bDefaultValues = checkDefault;
            String[] keys = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Indicator Type","Chart Type","SetDefault","Point Size"};
            Object[] values = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
                    m_nChaikinMoneyFlowPeriod,m_nChaikinMoneyFlowType,m_nChartTemplateType,m_bDefaultValues , m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,keys,values,toString());
        }
    }

    public boolean getCheckFlag(int writeProperties)
    {
        // The argument is ignored.
        return m_bDefaultValues;
    }
    /** to get the Chart Template Type */
    public int getChartTemplateType()
    {
        return m_nChartTemplateType;
    }
    /** to set the previous chart template type */
    public void setPreviousChartTemplateType(int m_nPreviousType)
    {

    }
    /** to get the previous chart template type */
    public int  getPreviousChartTemplateType()
    {
        // Always 0, since setPreviousChartTemplateType stores nothing.
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nCount) {
        // Always 0 for any arguments.
        return 0.0F;
    }

     public String getIndicatorString()
     {
         // Builds the same '~'-terminated list of names as getComponentsList, using keys "0" to
         // size - 1.
         String strPriceIndicators = "";
         for(int i = 0 ; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++)
         {
             String name = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)));
             strPriceIndicators = strPriceIndicators + name +  "~" ;
         }
         return strPriceIndicators;
     }
}
