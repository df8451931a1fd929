/*
 * Plots the ATP value carried by each Tick as a series, either overlaid on an existing plotter as
 * an indicator (m_nStudyORIndicator 0) or in its own plotter as a study (1). computeCoordinates
 * fills m_objATPVector with one single-element float array per tick. computeLastTick then replaces
 * or appends the newest value taken from the host frame's m_nATPLastTickValue and widens the ATP
 * max/min. draw passes that vector, the colors, the stroke and the chart type to a ChartGenerator.
 * Settings are read from the shared TGraph properties, written out by saveConfigurationString and
 * restored by loadTemplateObject. Config-frame callbacks such as setColor, setWidthAndStyle and
 * setMethodType call into m_objPlotter, so showPopMenu or setGeneralConfigPanel must have set it
 * first.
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
import java.util.StringTokenizer;
import java.util.Vector;

@SuppressWarnings({"AssignmentToCollectionOrArrayFieldFromParameter", "unchecked"})
class ATPIndicator implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {
    /*--------------------------------------------------------------------
    Name            : ATPIndicator()
    Description         :
     * Plots the ATP value carried by each tick, either as an indicator
     * or as a study in its own plotter.
     * Creates indicator with specifications(used for configuration)
     * of U/D color, Width, Dash, Chart type and point size.
    --------------------------------------------------------------------*/
    public float m_nATPMax = 0;
    // Together with m_nATPMax above, bounds the ATP values. setIndicatorMaxMinValue sets both,
    // computeLastTick widens them when a new last-tick value falls outside, and draw passes them
    // as the indicator's own scale.
    public float m_nATPMin = 0;
    // Holds one float[1] per tick, in tick order. An empty vector means nothing is computed yet,
    // which is what lets computeCoordinates rebuild it and makes draw skip painting.
    private Vector m_objATPVector = new Vector(0);

    // Both trend colors come from properties and default to blue. setColor and loadTemplateObject
    // replace them.
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;

    private float m_nLineWidth;
    private int m_nChartTemplateType;

    // Rebuilt whenever the width or dash pattern changes, so it always matches m_nLineWidth and
    // m_objDashPattern.
    private BasicStroke m_objLineStyle;      // Line Style Object
    // Two entries, the dash on and off lengths, each 1.0 by default.
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    // setComputeFlag changes this only in indicator mode.
    protected boolean m_bSetCalcPeriod = true;
    // getArray adds this offset to the requested index before reading the vector.
    private int m_nNewStartIndex = 0;
    TGraph  m_objMainFrameClass;

    // Five slots, but getIndicatorsColor fills only the first two.
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    // getPreviousChartTemplateType returns this when the current chart type is 7.
    private int m_nPrevChartTemplateType;
    float m_nATPLastTick;
    // Fixed at 12 by the constructor and passed to the generator only in study mode.
    private int m_nYAxisData;
    private NumberFormat m_objNumberFormat;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    // setMethodType with method 9 sets this to 2*index+2, so menu index 0 gives 2 and index 2
    // gives 6.
    private int m_nPointChartSize;
    // 0 means indicator and 1 means study. It changes toString, the property key for point size,
    // the saved string format, the drawing path and how deletion works.
    int m_nStudyORIndicator = 0;
    // The host sets this and m_nLTPMax through setLTPMin/setLTPMax, and indicator-mode draw uses
    // them as the global range. loadTemplateObject resets both to 0.
    private float m_nLTPMin;
    private float m_nLTPMax;
    // Set only in indicator mode, by setIndicatorName. getCount parses a numeric suffix from it.
    private String m_strIndicatorName = "";

    // Used for template restore: loadTemplateObject then supplies the frame, generator, stroke and
    // colors.
    public ATPIndicator() {
        m_nStudyORIndicator = 0;
    }

    public ATPIndicator(TGraph objChart,Integer nStudyORIndicator){
        m_objMainFrameClass = objChart;
        // Properties are loaded first because every field set below reads TGraph.m_objProperties
        // under an "ATPIndicator_" key.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = nStudyORIndicator;
        m_nYAxisData =  12;

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ATPIndicator_Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor=GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ATPIndicator_Downtrend Color",String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_Width", String.valueOf(0.7f))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10,m_objDashPattern,0);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_Previous Chart Type",
                String.valueOf(1))).intValue();
        m_bDefaultValues= Boolean.valueOf(TGraph.m_objProperties.getProperty("ATPIndicator_SetDefault", String.valueOf(false))).booleanValue();
        // getDecimalFormat(0) yields "#0", so values show with no decimals.
        m_objNumberFormat = new DecimalFormat(getDecimalFormat(0));
        // The key is built from toString(), which depends on the mode set above. A study therefore
        // reads "ATPIndicator[S]_Point Size", while an indicator reads "ATPIndicator_Point Size".
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" +"Point Size", String.valueOf(0))).intValue();
        createPopUpMenu();
    }

    // Builds a DecimalFormat pattern. 2 gives "#0." plus two zeros, which is "#0.00". Zero or a
    // negative value gives "#0".
    public String getDecimalFormat(int decimalPlaces){
         String pattern = "#0.";
        if(decimalPlaces <= 0)
            pattern="#0";
        for(int i=0;i<decimalPlaces;i++){
            pattern = pattern+"0";
        }
        return pattern;
    }

    // Runs in the constructor and again on every showPopMenu. Each call builds a new menu object
    // that replaces the previous one in the field.
    private void createPopUpMenu() {
        // Menus are created only for the ticker-plant chart type. The host flag then picks the AWT
        // menu or the Swing menu.
        if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
            if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("Configure ATP Indicator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
            }else{
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("Configure ATP Indicator","Add Studies/Indicators","DeleteAllIndicators","DeleteAllTools",null,null,"HideShowOnOff",this,m_objMainFrameClass);
            }
        }
    }
    /*---------------------------------------------------------------------------------------
                  Overridden methods of Indicator interface
    ---------------------------------------------------------------------------------------*/
    /*--------------------------------------------------------------------
   Name		      : draw()
   Description	 : Draws  the indicator UpTrend and DownTrend Bars
    --------------------------------------------------------------------*/
    public void draw(Graphics graphics,Vector data,int width,int height,int startIndex,int endIndex,int period, float xAxisIncrement,float yAxisIncrement,int highlightFlag) {
        // An empty vector means computeCoordinates has not run or the vector was cleared, so there
        // is nothing to plot.
        if (m_objATPVector.isEmpty()){
            return;
        }else{
            // A study plots the passed data against its own plotter's global range, with its own
            // colors and y-axis data. An indicator plots m_objATPVector within the LTP range,
            // using its own ATP max/min and the host plotter's y-axis data. A highlightFlag of 0
            // paints both trends in the delete-highlight color.
            if(m_nStudyORIndicator == 1){
                m_objChartGenerator.generateChart(graphics,data,width,height,startIndex,endIndex,xAxisIncrement,yAxisIncrement,m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,
                        m_nChartTemplateType,m_nYAxisData,m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,m_nPointChartSize);
            }else if(highlightFlag == 0){
                    m_objChartGenerator.generateChart(graphics,m_objATPVector,width,height,startIndex,endIndex,xAxisIncrement,yAxisIncrement,m_nLTPMax,m_nLTPMin,0,
                            m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                            ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,m_nATPMax,m_nATPMin,0,m_nPointChartSize);
            }else
                m_objChartGenerator.generateChart(graphics, m_objATPVector, width, height, startIndex,endIndex, xAxisIncrement, yAxisIncrement, m_nLTPMax,m_nLTPMin, 0,
                        m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
                                        m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true,m_nATPMax,m_nATPMin, 0,m_nPointChartSize);
        }
    }

    // Rebuilds only when the vector is empty, so later calls keep existing values until
    // clearAllVector runs. The graphics, size, index and type arguments are not used here.
    public void computeCoordinates(Graphics objGraphics, Vector dataVector, int width, int height, int startIndex, int endIndex, int period, float xAxisIncrement, float yAxisIncrement,int type, Vector<Tick> tickDataVector ) {
        if (m_objATPVector.isEmpty() || m_objATPVector == null) {
            m_objATPVector.clear();
            m_objATPVector = null;
            // Capacity grows with the data. For 100 ticks the capacity is round(120.0)=120 and the
            // increment is round(20.0)=20.
            m_objATPVector = new Vector(Math.round(dataVector.size()*1.2f),Math.round(dataVector.size()*0.2f));
            Tick tick;
            float[] nData;
            for (int nCount = 0; nCount < dataVector.size(); nCount++) {
                // The loop count comes from the dataVector argument, but the values are read from
                // the main frame's m_objData. That data must therefore hold at least as many ticks
                // as the argument.
                tick = m_objMainFrameClass.m_objData.elementAt(nCount);
                nData = new float[]{tick.m_nATPValue};
                m_objATPVector.add(nData);
            }
        }
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setLTPMin(float ltpMin){
        m_nLTPMin = ltpMin;
    }

    public void setLTPMax(float ltpMax){
        m_nLTPMax = ltpMax;
    }

    // Returns a label/value pair, with an empty label and the value formatted by the plotter's
    // number format. An index out of range leaves both entries null. For example, with size 3 and
    // offset 0, index 3 fails 3 <= 2.
    public String[] getArray(int index){
        String returnArray[] = new String[2];
        if(index >= 0 && index+m_nNewStartIndex <= m_objATPVector.size()-1){
            returnArray[0] = "";
            returnArray[1] = m_objPlotter.m_objNumberFormat.format(((float[])(m_objATPVector.elementAt(index+m_nNewStartIndex)))[0]);
        }
        return returnArray;
    }

    public Vector getIndicatorVector(){
        return m_objATPVector;
    }

    public void setIndicatorMaxMinValue(float min, float max){
        m_nATPMax = max;
        m_nATPMin = min;
    }

    public float getIndicatorMax(){
       // Study mode reports 0 here and in getIndicatorMin, so only indicator mode exposes its ATP
       // range.
       return m_nStudyORIndicator == 0 ? m_nATPMax : 0;
    }

    public float getIndicatorMin(){
       return m_nStudyORIndicator == 0 ? m_nATPMin : 0;
    }

    public void setComputeFlag(boolean flag){
        if(m_nStudyORIndicator == 0)
            m_bSetCalcPeriod = flag;
    }

    public void createSupportIndicators(GeneralizeConfigFrame configFrame){
    }

    public float getValue(int position, int dataIndex, int startIndex, int visibleCount) {
        // The start check uses startIndex+position. With size 10, startIndex 8 and position 2, 9 <
        // 10 is false, so the method goes on to read element 10.
        if(m_objATPVector.size()-1 < startIndex+position){
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }else {
            // Each stored array has one element, so only dataIndex 0 reads a value.
            if(position >= 0 && position <= m_objATPVector.size()-1)
                return ((float[])m_objATPVector.elementAt(startIndex+position))[dataIndex];
            else
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    // Keeps the same Vector object but empties it, which lets the next computeCoordinates call
    // rebuild it.
    public void clearAllVector() {
        if(m_objATPVector !=null)
              m_objATPVector.clear();
    }

    public float[] getPeriodArray(){
        return null;
    }

    /*---------------------------------------------------------------------------------------
                  To make Array , which is later sent to draw.
    ---------------------------------------------------------------------------------------*/
    public Vector computeCoordinates(Vector<Tick> dataVector, int width,int height,int startIndex,int endIndex,int period,float xAxisIncrement,float yAxisIncrement)
    {
        // Unlike the other overload, this one reads ATP values from the dataVector argument
        // itself. It returns the shared vector, not a copy.
        if (m_objATPVector.isEmpty() || m_objATPVector == null) {
             m_objATPVector.clear();
            m_objATPVector = null;
            m_objATPVector = new Vector(Math.round(dataVector.size() * 1.2f), Math.round(dataVector.size() * 0.2f));
            for (int nCount = 0; nCount < dataVector.size(); nCount++) {
                Tick tick = dataVector.elementAt(nCount);
                float[] nData = new float[]{tick.m_nATPValue};
                m_objATPVector.add(nData);
            }
        }
        return m_objATPVector;
    }

    public void showPopMenu(MouseEvent mouseEvent, Plotter objPlotter) {
        // The menu is rebuilt before showing. The AWT menu is added to the plotter only when it
        // has no parent yet, and the Swing menu is shown directly.
        createPopUpMenu();
        if(m_objPopupMenu!=null){
            if(null == m_objPopupMenu.getParent())
                objPlotter.add(m_objPopupMenu);
            m_objPopupMenu.show(objPlotter, mouseEvent.getX(), mouseEvent.getY());
        }else {
            m_objJPopupMenu.show(objPlotter, mouseEvent.getX(), mouseEvent.getY());
        }
        // Stored so that later config callbacks such as setColor, setMethodType and
        // deleteIndicator act on the plotter that was clicked.
        m_objPlotter = objPlotter;
    }

    public String valueAt(int index,int startIndex,int visibleCount) {
        // Study mode returns "label:value" from the frame's tick data at startIndex+index, or ""
        // when out of range. Indicator mode returns null.
        if(m_nStudyORIndicator ==1){
            if( index >=0 && index<visibleCount && startIndex+index <m_objMainFrameClass.m_objData.size() ){
                return m_objMainFrameClass.getStringToCorrespondingKey("ATPIndicator")+":"+m_objMainFrameClass.m_objData.elementAt(startIndex+index).m_nATPValue;
            }
            return "";
        }else{
            return null;
        }
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int locationIndex ,float value){
        // Treats locationIndex as 1-based and reads element locationIndex-1. The value argument is
        // ignored.
        return ((float[])m_objATPVector.get(locationIndex-1))[0];
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objATPVector;
    }

    // Joins the frame's price-indicator entries under keys "0", "1", and so on, each followed by
    // "~". Two entries A and B give "A~B~".
    public String getIndicatorString(){
        String indicatorString = "";
        for(int index=0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++){
            indicatorString+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index)))+"~";
        }
        return indicatorString;
    }

    // Builds a "|" separated string in the order loadTemplateObject reads it back. Indicator mode
    // writes "#|1|class|..."; study mode writes "@#|class|..." with no leading 1. m_objPlotter
    // must be set.
    public String saveConfigurationString() {
        String configStr = "";
        String sWidth = String.valueOf(m_nLineWidth);
        String sDash0 = String.valueOf(m_objDashPattern[0]);
        String sDash1 = String.valueOf(m_objDashPattern[1]);
        String sUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String dDowntrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // The plotter's share of the center panel in percent. A 150-pixel plotter in a 600-pixel
        // panel gives 25.0.
        String percentHeight = String.valueOf(((float)m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f);
        String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
        if(m_nStudyORIndicator == 0)
            configStr = "#|" +String.valueOf(1) +
                            "|" + this.getClass().getName() + "|" + sWidth + "|" + sDash0 + "|" + sDash1 + "|" + sUptrendColor +"|"+
                            dDowntrendColor + "|" + m_nChartTemplateType + "|" + percentHeight + "|" +
                            m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strStudyOrIndicator + "|" + m_nPointChartSize;
        else
            configStr = "@#|"+this.getClass().getName()+"|"+ sWidth + "|" + sDash0 + "|" + sDash1 + "|" + sUptrendColor +"|"+
                                   dDowntrendColor + "|" + m_nChartTemplateType + "|" + percentHeight + "|"+
                                   m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strStudyOrIndicator +"|"+
                                   m_nPointChartSize;
        return configStr;
    }

    // Reads fields in the same order saveConfigurationString writes them. Study mode splits first
    // on "#": the first section is kept as the tool-apply flag and the second holds the fields.
    // Indicator mode splits the whole string on "|" and parses and discards the leading numeric
    // field.
    public void loadTemplateObject(String configStr, TGraph objChart) {
        m_objMainFrameClass = objChart;
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable)
            m_objMainFrameClass.addTable();

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objStringTokenizer = new StringTokenizer(configStr, "#");
        String sToke = "", sToolApply="";
        StringTokenizer objFieldTokenizer;
        if(m_nStudyORIndicator == 1){
            sToolApply = objStringTokenizer.nextToken();
            sToke = objStringTokenizer.nextToken();
            objFieldTokenizer = new StringTokenizer(sToke,"|");
        }else{
            objFieldTokenizer = new StringTokenizer(configStr, "|");
            Integer.parseInt(objFieldTokenizer.nextToken());
        }
        // Skips the class-name field.
        objFieldTokenizer.nextToken();
        m_nLineWidth = Float.parseFloat(objFieldTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objFieldTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objFieldTokenizer.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER,10,m_objDashPattern,
            0);
        String sTempUpTrendColor = objFieldTokenizer.nextToken();
        String sTempDownTrendColor = objFieldTokenizer.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(sTempUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(sTempDownTrendColor);

        m_nChartTemplateType = Integer.parseInt(objFieldTokenizer.nextToken());
        float percentHeight = -1F;
        // Taken before parsing so that indicator mode can apply the hide flag to the frame's last
        // plotter. Study mode fetches it again after addPlotter appends a new one.
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        // The trailing fields are read only when present, so a shorter string still loads and
        // keeps the current values.
        if(objFieldTokenizer.hasMoreTokens())
            percentHeight = Float.parseFloat(objFieldTokenizer.nextToken());
        if(m_nStudyORIndicator == 0 && objFieldTokenizer.hasMoreTokens()){
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objFieldTokenizer.nextToken()));
        }
        if(m_nStudyORIndicator == 0 && objFieldTokenizer.hasMoreTokens()){
            // This can switch the mode to 1, which then sends control into the study branch below.
            m_nStudyORIndicator = Integer.parseInt(objFieldTokenizer.nextToken());
        }
        if(m_nStudyORIndicator == 0 && objFieldTokenizer.hasMoreTokens())
            m_nPointChartSize = Integer.parseInt(objFieldTokenizer.nextToken());
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        // A study registers itself, gets its own plotter, and then applies the hide flag, mode and
        // point size to that new plotter.
        if(m_nStudyORIndicator == 1){
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, percentHeight);
            objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            if(objFieldTokenizer.hasMoreTokens()){
                objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objFieldTokenizer.nextToken()));
            }
            if(objFieldTokenizer.hasMoreTokens()){
                m_nStudyORIndicator = Integer.parseInt(objFieldTokenizer.nextToken());
            }
             if(objFieldTokenizer.hasMoreTokens())
                m_nPointChartSize = Integer.parseInt(objFieldTokenizer.nextToken());
            // remaining '#' sections hold the tools and indicators of this study's plotter
            while (objStringTokenizer.hasMoreTokens()) {
                String sToken = objStringTokenizer.nextToken();
                StringTokenizer objGeneralStringTokenizer = new StringTokenizer(sToken,"|");
                int nValue = Integer.parseInt(objGeneralStringTokenizer.nextToken());
                // Sections tagged 3 are tools. They are created by reflection from "Chart."+name
                // only when the tool-apply flag equals "true", and are skipped otherwise.
                if(nValue == 3){
                    if(sToolApply.equals("true")){
                        String className = objGeneralStringTokenizer.nextToken();
                        try{
                            Tools objTool = (Tools)Class.forName("Chart."+className).newInstance();
                            objTool.loadTemplateObject(sToken, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTool);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                String indiName = objGeneralStringTokenizer.nextToken();
                // Any other section is an indicator, created by reflection and given the section
                // to load. It is registered with the plotter's config frame together with a cloned
                // snapshot of the indicator list. A failure prints the trace and skips only that
                // section.
                try{
                    Indicator objIndicator = (Indicator)Class.forName("Chart."+indiName).newInstance();
                    objIndicator.loadTemplateObject(sToken, m_objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    GeneralConfigFrameInterface gcf = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
                    String className=gcf.getIndicatorClassName();
                    GeneralConfigFrameClass gcfc=new GeneralConfigFrameClass();
                    gcfc.m_objIndicator = gcf;
                    gcfc.m_objPlotter = objPlotter;
                    gcfc.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className,gcfc);
                    if (gcf instanceof Indicator)
                        ((Indicator)gcf).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            // Rebuilds the stroke from the loaded width and dash, then repaints.
            setIndicatorStroke(objPlotter);
        }
    }

    public void setIndicatorStroke(Plotter objPlotter){
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER, 10, m_objDashPattern,0);
        // The check-repaint flag is set before repaint() is requested.
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    // Stores the caller's array itself, so later changes to that array also change this
    // indicator's dash.
    public void setWidthAndStyle(float width, float dashPattern[]) {
        m_nLineWidth = width;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,
            BasicStroke.JOIN_MITER,10,m_objDashPattern,
            0);
        m_objPlotter.start();
    }

    public void setPeriod(float calcPeriod[],int index){
    }

    // Only the first two entries are used. The index argument is ignored.
    public void setColor(Color colorObj[], int index) {
        m_objUpTrendColor = colorObj[0];
        m_objDownTrendColor = colorObj[1];
        m_objPlotter.start();
    }

    // Method 0 maps the menu index to a chart type, re-registers the config frame, recomputes the
    // plotter's min/max and restarts it. Method 1 applies the price indicator at that index, with
    // index 0 ignored. Method 9 sets the point size. Any other method does nothing.
    public void setMethodType(int index,int method) {
        if(method == 0){
            this.m_nChartTemplateType=GeneralMethods.setChartType(index);
            GeneralMethods.setConfigFrame(m_objMainFrameClass,this.getIndicatorClassName(),getIndicatorClassName(),m_objPlotter,this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }else if(method == 1){
            if(index == 0)
                return;
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))),m_objPlotter);
        }else if(method == 9){
            m_nPointChartSize = index+index+2;
            m_objPlotter.start();
        }
    }

    // Builds the config-frame menu description: the style/width/hide section from GeneralMethods,
    // a chart-type section listing six types with the current one selected and, for the
    // ticker-plant chart type, the list of indicators to apply. SetDefault is re-read here under
    // the toString-based key.
    public String getComponentsList() {
        String menuComponent = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        int templateType=GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" +"SetDefault", String.valueOf(false))).booleanValue();
        String strIndicatorDefaultValues="";
        for(int index=0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++){
            strIndicatorDefaultValues+=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index)))+"~";
        }
        String menuDesc = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        menuDesc += "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+5004+"|"+"0"+"|"+"0"+"|"+menuComponent+"|"+templateType;
        // Applying indicators onto this one is offered only for the ticker-plant chart type.
        if(m_objMainFrameClass.m_nChartType ==ChartConstants.TICKERPLANTCHARTTYPE)
            menuDesc+="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|"+5004+"|"+(3)+"|"+"1"+"|"+strIndicatorDefaultValues+"|"+0;
        return menuDesc;
    }

    public void deleteIndicator() {
        // A study removes its whole plotter. An indicator removes only itself from the host
        // plotter's list, clears the display table, recomputes the scale and repaints.
        if(m_nStudyORIndicator ==1){
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        }else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove((GeneralConfigFrameInterface)this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    public Color[] getIndicatorsColor() {
        // Fills and returns the same array on every call.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    // A study always reports "ATPIndicator". An indicator reports the name given by
    // setIndicatorName, which is "" until then.
    public String getIndicatorClassName() {
        if(m_nStudyORIndicator ==1){
            return "ATPIndicator";
        }
        return m_strIndicatorName;
    }

    public void setIndicatorName(String indicorName){
        if(m_nStudyORIndicator ==0){
            m_strIndicatorName = indicorName;
        }
    }

    // When the data count equals the stored count, the newest tick is already stored, so its value
    // is replaced. A larger count appends instead. With 50 stored and 50 ticks the size stays 50;
    // with 51 ticks it becomes 51.
    public void computeLastTick(Vector<Tick> dataVector) {
        if(dataVector.size() >0 && !dataVector.isEmpty() && dataVector != null){
            if(dataVector.size() == m_objATPVector.size() )
                m_objATPVector.remove(m_objATPVector.size()-1);
            if(m_objMainFrameClass.m_nATPLastTickValue>m_nATPMax){
                m_nATPMax=m_objMainFrameClass.m_nATPLastTickValue;
            }
            if(m_objMainFrameClass.m_nATPLastTickValue<m_nATPMin){
                m_nATPMin=m_objMainFrameClass.m_nATPLastTickValue;
            }
           m_objATPVector.add(new float[]{m_objMainFrameClass.m_nATPLastTickValue});
        }
    }

    // With the Asian chart flag set, the vector is always cleared and rebuilt through
    // computeCoordinates, which reads values from the frame's m_objData. Otherwise an empty
    // indicatorVector clears the vector, empty data does nothing, and an empty own vector triggers
    // a rebuild. The remaining case replaces or appends the last tick, as the other overload does,
    // but compares against indicatorVector's size.
    public void computeLastTick(Vector<Tick> dataVector,Vector<float[]> indicatorVector) {
        if(m_objMainFrameClass.m_bAsianChartFlag) {
            clearAllVector();
            if(m_objATPVector.isEmpty() || m_objATPVector == null || m_objATPVector.size() <= 0){
                computeCoordinates(null, indicatorVector, 0, 0, 0, indicatorVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        } else {
            if (indicatorVector.isEmpty() || indicatorVector == null || indicatorVector.size() <= 0) {
                clearAllVector();
                return;
            }
            if (!(dataVector.size() > 0) || dataVector.isEmpty() || dataVector == null) {
                return;
            }
            if (m_objATPVector.isEmpty() || m_objATPVector == null) {
                computeCoordinates(null, indicatorVector, 0, 0, 0, indicatorVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
            if (indicatorVector.size() == m_objATPVector.size())
                m_objATPVector.remove(m_objATPVector.size() - 1);
            if (m_objMainFrameClass.m_nATPLastTickValue > m_nATPMax) {
                m_nATPMax = m_objMainFrameClass.m_nATPLastTickValue;
            }
            if (m_objMainFrameClass.m_nATPLastTickValue < m_nATPMin) {
                m_nATPMin = m_objMainFrameClass.m_nATPLastTickValue;
            }
            m_objATPVector.add(new float[]{m_objMainFrameClass.m_nATPLastTickValue});
        }
    }

    public void setStudiesUsed(Plotter m_objPlotter, GeneralConfigFrameInterface generalConfigFrameInterface) {
    }

    // The "[S]" suffix marks a study. The name feeds property keys, operand names and getCount.
    public String toString(){
        if(m_nStudyORIndicator == 1)
            return "ATPIndicator[S]";
        else
            return "ATPIndicator";
    }

    public String[] getOperandNamesList(){
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList(){
        return new int[]{0};
    }

    public float getValue(int position, int dataIndex){
       if(position >= 0 && position <= m_objATPVector.size()-1)
            return ((float[])m_objATPVector.elementAt(position))[dataIndex];
       else
           return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValueForPivotpointIntraDay(int position, int range) {
       return 0;
    }

    // Returns the number that follows "ATPIndicator" in the indicator name, so "ATPIndicator2"
    // gives 2. A name equal to the base name, ignoring case, gives 0, and a study always gives 0.
    public int getCount(){
        if(m_nStudyORIndicator ==1)
            return 0;
        if(toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
        else
            return (Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()))).intValue();
    }

    public String getIndicatorName() {
        if(m_nStudyORIndicator == 1)
            return toString();
        else
            return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator(){
        return (GeneralConfigFrameInterface) this;
    }

    public void setCheckFlag(boolean defaultValues, int methodCode) {
        // Only code 100 writes the settings, stored under the "ATPIndicator" prefix with the key
        // names listed here. Any other code does nothing.
        if( methodCode == 100){
            m_bDefaultValues = defaultValues;
            String[] keyArray = {
                                "Uptrend Color","Downtrend Color", "Width", "Dash0", "Dash1",
                                "Chart Type", "SetDefault","Point Size"
            };
            Object[] valueArray = {
                                m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],
                                m_objDashPattern[1], m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,keyArray, valueArray, "ATPIndicator");
        }
    }

    public boolean getCheckFlag(int valueCode) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int methodType) {
        this.m_nChartTemplateType = methodType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // Returns the current type unless it is 7, in which case it returns the stored previous
        // type.
        return (m_nChartTemplateType != 7) ? m_nChartTemplateType : m_nPrevChartTemplateType;
    }

    public void setPreviousChartTemplateType(int chartType) {
    }

    public void actionPerformed(ActionEvent actionEvent) {
        // Every menu action goes to GeneralMethods, tagged with this indicator's configure-menu
        // title.
        GeneralMethods.setPopUpAction("Configure ATP Indicator",m_objMainFrameClass,m_objPlotter,this,actionEvent);
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
       // Mode 0 maps to 0, and any other mode maps to 2.
       return m_nStudyORIndicator == 0 ? 0 : 2;
    }
}
