/*
 * Keeps a per-bar change-in-open-interest series for its own chart pane and passes it to the
 * shared chart renderer. computeCoordinates builds the series once from the tick list. For daily,
 * 1 minute and 3 minute data each entry is a pair of change in OI and last traded price; for other
 * intervals each entry is a single zero. computeLastTick then replaces or appends the newest entry
 * as live ticks arrive. Style settings come from TGraph properties or a saved template, and
 * saveConfigurationString writes them back. showPopMenu or setGeneralConfigPanel must supply the
 * plotter before draw, saving, or any setter that restarts the plotter.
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
 * Serves three roles: it is a chart indicator, it receives settings from the general config frame,
 * and it handles popup-menu actions.
 */
class ChangeInOI implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Set only by setIndicatorMaxMinValue; drawing uses the plotter's global range instead of
     * these.
     */
    public float m_nChangeInOIMax = 0.0F;
    public float m_nChangeInOIMin = 0.0F;
    /**
     * Each entry is a float[]: index 0 holds the change in OI and index 1 the last traded price
     * when built from ticks; zero-filled entries have length 1.
     */
    private Vector m_objChangeInOIVector = new Vector(0);
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private int m_nChartTemplateType;
    private BasicStroke m_objLineStyle;
    /**
     * Two dash lengths fed to BasicStroke; they are saved and loaded as the dash0 and dash1
     * template fields.
     */
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    protected boolean m_bSetCalcPeriod = true;
    /**
     * Offset that getArray adds to its index; it stays 0 in this class.
     */
    private int m_nNewStartIndex = 0;
    TGraph m_objMainFrameClass;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor.
     */
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;//for generating the chart
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    float m_nChangeInOILastTick;
    private int m_nYAxisData;
    private NumberFormat m_objNumberFormat;
    private IndicatorPopupMenu m_objPopupMenu;   //indicators popup menu
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Point size for the points chart type; setMethodType with type 9 sets it to 2 plus twice the
     * chosen value.
     */
    private int m_nPointChartSize;

    public ChangeInOI() {
    }

    public ChangeInOI(TGraph objTGraphClass) {
        m_objMainFrameClass = objTGraphClass;
        // Properties must be loaded before any of the TGraph.m_objProperties reads below.
        m_objMainFrameClass.loadProperties();
        m_nYAxisData = 8;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);//for generating the chart
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChangeInOI_Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChangeInOI_Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_Dash0", String.valueOf(1.0F)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_Dash1", String.valueOf(1.0F)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_Width", String.valueOf(0.7F)));
        // Square caps, miter joins, miter limit 10 and dash phase 0; the stroke is rebuilt
        // whenever the width or dash pattern changes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        // Defaults are chart type 2 and previous type 1 when no property is stored.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_Chart Type", String.valueOf(2)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChangeInOI_SetDefault", String.valueOf(false)));
        // getDecimalFormat(0) yields "#0", so the three-argument getValue rounds to whole numbers.
        m_objNumberFormat = new DecimalFormat(getDecimalFormat(0));
        // The key is built from toString(), giving "ChangeInOI_Point Size", which uses the same
        // prefix as the other keys.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        // Runs last because the menu setup reads m_objMainFrameClass and registers this object as
        // the listener.
        createPopUpMenu();
        
    }
    /*
     * Method to get the decimal format string pattern
     */

    public String getDecimalFormat(int decimalValue) {
        // Builds the pattern "#0." followed by one zero per decimal place, e.g. 2 gives "#0.00";
        // zero or a negative count gives "#0" with no trailing dot, since the loop does not run.
        String s = "#0.";
        if(decimalValue <= 0){
            s="#0";
        }
        for (int i = 0; i < decimalValue; i++) {
            s = s + "0";
        }
        return s;

    }

    private void createPopUpMenu() {

        // Menus are built only for the ticker-plant chart type; for any other type both menu
        // fields stay as they were.
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

            // The flag picks which of the two menu classes is built; both get the same labels and
            // this object as listener.
            if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("Configure Change In OI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            } else {

                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("Configure Change In OI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            }

        }
    }

    public void draw(Graphics g, Vector objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted) {
       
        // An empty series draws nothing. objDataVector is ignored: the cached series is rendered,
        // scaled by the plotter's global max and min with the current colors, stroke and point
        // size.
        if (m_objChangeInOIVector.isEmpty()) {
            return;
        }
        /*
         * Generate the chart
        */
        m_objChartGenerator.generateChart(g, m_objChangeInOIVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, m_nPointChartSize);
    }

    public void computeCoordinates(Graphics g, Vector objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector objTickList) {

    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setLTPMin(float LTPMin) {
    }

    public void setLTPMax(float LTPMax) {
    }

    public String[] getArray(int index) {
        // Out-of-range indexes return both slots null; in range, slot 0 is empty and slot 1 holds
        // the change in OI formatted with the plotter's number format.
        String[] value = new String[2];
        if (index < 0 || index + m_nNewStartIndex > m_objChangeInOIVector.size() - 1) {            
        } else {
            value[0] = "";
            value[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objChangeInOIVector.elementAt(index + m_nNewStartIndex))[0]);
                    
        }
        return value;
    }

    public Vector getIndicatorVector() {
        return m_objChangeInOIVector;
    }

    public void setIndicatorMaxMinValue(float min, float max) {
        m_nChangeInOIMax = max;
        m_nChangeInOIMin = min;
    }

    public float getIndicatorMax() {
        return 0.0F;
    }

    public float getIndicatorMin() {
        return m_nChangeInOIMin;
    }

    public void setComputeFlag(boolean setCalculationPeriod) {
        m_bSetCalcPeriod = setCalculationPeriod;
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public float getValue(int index, int valIndex, int startIndex, int visibleCount) {
        // The entry read is startIndex + index, so both the offset entry and the plain index are
        // bounds-checked; out-of-range reads give a tiny non-zero sentinel instead of throwing.
        if ((m_objChangeInOIVector.size() - 1) < (startIndex + index)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        if (index < 0 || index > m_objChangeInOIVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float tempStr = ((float[]) m_objChangeInOIVector.elementAt(startIndex + index))[valIndex];        
        // Formatting then parsing rounds to the "#0" pattern, e.g. 1234.6 becomes "1235" and
        // returns 1235.0.
        return m_objNumberFormat.parse(m_objNumberFormat.format(tempStr), new ParsePosition(0)).floatValue();
    }

    public void clearAllVector() {
        if (m_objChangeInOIVector != null) {
            m_objChangeInOIVector.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    public Vector computeCoordinates(Vector objTickListVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        // A non-empty series is returned as cached without rebuilding, so clearAllVector must run
        // first to force a recompute.
        if (!(m_objChangeInOIVector.isEmpty()) && (m_objChangeInOIVector != null)) {
            return m_objChangeInOIVector;
        }
        m_objChangeInOIVector.clear();
        m_objChangeInOIVector = null;
        // Capacity is 1.2 times the tick count and the growth step is 0.2 times it, e.g. 100 ticks
        // gives capacity 120 growing by 20; fewer than 3 ticks round the step to 0, so the Vector
        // doubles instead.
        m_objChangeInOIVector = new Vector(Math.round((objTickListVector.size() * 1.2F)), Math.round((objTickListVector.size() * 0.2F)));
        // Without chart-type state the series is left empty.
        if (m_objMainFrameClass.m_objChartTypes == null) {
            return m_objChangeInOIVector;
        }
        String buttonName = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
        // Change in OI is only available for daily, 1 minute and 3 minute data
        if (buttonName.trim().equalsIgnoreCase("Daily") || buttonName.trim().equalsIgnoreCase("1 Minute") || buttonName.trim().equalsIgnoreCase("3 Minute") || (buttonName.trim().equalsIgnoreCase("X Minute") && (m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("1") || m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("3")))) {
            
            // One entry per tick in tick order, so series index i matches tick index i.
            for (int h = 0; h < objTickListVector.size(); h++) {
                Tick objTick = ((Tick) objTickListVector.elementAt(h));
                m_objChangeInOIVector.add(new float[]{objTick.m_nChangeInOI, objTick.m_nLTP});
            }
        } else {
            // Zero entries keep the series the same length as the tick list, so index-based
            // lookups still line up.
            for (int h = 0; h < objTickListVector.size(); h++) {
                m_objChangeInOIVector.add(new float[]{0});
            }
        }

        return m_objChangeInOIVector;
    }

    public void showPopMenu(MouseEvent e, Plotter plotter) {
        // The menu is rebuilt on every right-click. The AWT menu is added to the plotter only
        // while it has no parent, and the plotter is stored for later drawing and config calls.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                plotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(plotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(plotter, e.getX(), e.getY());
        }
        m_objPlotter = plotter;
    }

    public String valueAt(int nIndex, int nStartIndex, int nBarCount) {
        // Reads the change in OI as a long from the main data list rather than the series, e.g.
        // "label:1500"; nStartIndex is not used.
        if (nIndex >= 0 && nIndex < nBarCount && nIndex < m_objMainFrameClass.m_objData.size()) {
            long nChangeInOI = m_objMainFrameClass.m_objData.get(nIndex).m_nChangeInOI;
            return (m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + nChangeInOI);
        }

        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        // Returns the change in OI of the entry before nIndex; nValue is ignored.
        return ((float[]) m_objChangeInOIVector.get(nIndex - 1))[0];
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objChangeInOIVector;
    }

    public String getIndicatorString() {
        String nIndicatorPanelString = "";
        // Joins the price-indicator map values keyed "0", "1", ... in order, each followed by "~",
        // e.g. two entries give "A~B~".
        for (int h = 0; h < m_objMainFrameClass.m_objPriceIndicatorHash.size(); h++) {
            nIndicatorPanelString = nIndicatorPanelString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(h))) + "~";
        }

        return nIndicatorPanelString;
    }

    //Generates the Template For this chart
    public String saveConfigurationString() {
        // Field order is fixed and mirrored by loadTemplateObject: class name, width, dash0,
        // dash1, up color, down color, chart type, graph size, hide flag, point size.
        String lineWidth;
        String dash0;
        String dash1;
        String upTrendColor;
        String downTrendColor;
        String selectedChartType;
        selectedChartType = "";
        lineWidth = String.valueOf(m_nLineWidth);
        dash0 = String.valueOf(m_objDashPattern[0]);
        dash1 = String.valueOf(m_objDashPattern[1]);
        upTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        downTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String indicatorName = getClass().getName();
        // The pane height as a percentage of the center panel, e.g. 150 of 600 pixels gives 25.0.
        String graphSize = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100F);


        return "@#|" + indicatorName + "|" + lineWidth + "|" + dash0 + "|" + dash1 + "|" + upTrendColor + "|" + downTrendColor + "|" + m_nChartTemplateType + "|" + graphSize + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|"+m_nPointChartSize;
    }

    public void loadTemplateObject(String templateText, TGraph objTGraphClass) {

        m_objMainFrameClass = objTGraphClass;
        // The display table is added and built only once, then marked as present.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;

        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);//for generating the chart
        // Segments are split on '#': the first is a flag where "true" enables tool loading, the
        // second holds this indicator's fields, and each further segment is a child tool or
        // indicator.
        StringTokenizer splitTemplate = new StringTokenizer(templateText, "#");
        String whetherTools = splitTemplate.nextToken();
        String character = splitTemplate.nextToken();
        StringTokenizer st = new StringTokenizer(character, "|");
        // Skips the class-name field.
        st.nextToken();
        m_nLineWidth = Float.parseFloat(st.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        String upTrendColor = st.nextToken();
        String downTrendColor = st.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(upTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(downTrendColor);
        m_nChartTemplateType = Integer.parseInt(st.nextToken());
        float mainGraphSize = -1F;
        // Graph size is optional; -1 is passed to addPlotter when it is absent.
        if (st.hasMoreTokens()) {
            mainGraphSize = Float.parseFloat(st.nextToken());
        }
        createPopUpMenu();
        // Registers this indicator before addPlotter; lastElement then takes the plotter that call
        // appended.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        this.m_objMainFrameClass.addPlotter(this, mainGraphSize);
        Plotter plotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        plotter.setConfigFrame(this);
        // Templates may stop before the hide flag or point size; missing fields keep their current
        // values.
        if (st.hasMoreTokens()) {
            plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st.nextToken()));
        }
        if(st.hasMoreTokens()){
            m_nPointChartSize = Integer.parseInt(st.nextToken());
        }
        // Marks change in OI as present on the main frame; deleteIndicator clears it.
        m_objMainFrameClass.m_bChangeInOIFlag = true;
        

        while (splitTemplate.hasMoreTokens()) {

            String characterData = splitTemplate.nextToken();

            st = new StringTokenizer(characterData, "|");
            // Type 3 marks a tool segment; any other type is loaded as an indicator attached to
            // this pane.
            int type = Integer.parseInt(st.nextToken());
            if (type == 3) {
                // tool entries are only loaded when the template includes tools
                if (whetherTools.equals("true")) {
                    String className = st.nextToken();
                    try {
                        // Classes are created by name within the Chart package; any failure is
                        // printed and the loop moves on to the next segment.
                        Tools objTool = (Tools) Class.forName("Chart." + className).newInstance();
                        objTool.loadTemplateObject(characterData, objTGraphClass);
                        plotter.m_objToolsTickListVector.addElement(objTool);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String className = st.nextToken();

                try {


                    Indicator objIndicator = (Indicator) Class.forName("Chart." + className).newInstance();

                    objIndicator.loadTemplateObject(characterData, objTGraphClass);
                    plotter.m_objIndicatorConfigListVector.add(objIndicator);
                    // Registers the new indicator with the plotter's config frame, passing a clone
                    // of the indicator list as it stands now.
                    GeneralConfigFrameInterface objIndicatorNew = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
                    String IndicatorClassNameNew = objIndicatorNew.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClassNew = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClassNew.m_objIndicator = objIndicatorNew;
                    objGeneralConfigFrameClassNew.m_objPlotter = plotter;
                    objGeneralConfigFrameClassNew.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                    plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(IndicatorClassNameNew, objGeneralConfigFrameClassNew);
                    if (objIndicatorNew instanceof Indicator) {
                        ((Indicator) objIndicatorNew).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }


                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float selectedWidth, float[] selectedStyle) {

        // The given array is stored as passed, not copied; the stroke is rebuilt and the plotter
        // restarted so the change is redrawn.
        m_nLineWidth = selectedWidth;
        m_objDashPattern = selectedStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        m_objPlotter.start();

    }

    public void setPeriod(float[] arrayPeriod, int changeInPeriodOperator) {
    }

    public void setColor(Color selectedColors[], int noOfDds) {
        // Only the first two colors are used, as up and down colors; noOfDds is ignored.
        m_objUpTrendColor = selectedColors[0];
        m_objDownTrendColor = selectedColors[1];
        m_objPlotter.start();
    }

    public void setMethodType(int methodTypeValue, int methodType) {
        // Type 0 changes the chart type and resets the pane's range. Type 1 adds the price
        // indicator at the chosen position, with position 0 skipped. Type 9 sets the point size,
        // e.g. 3 gives 8.
        if (methodType == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(methodTypeValue);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (methodType == 1) {
            if(methodTypeValue==0){
                return;
            }            
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(methodTypeValue))), m_objPlotter);

        } else if (methodType == 9) {
            m_nPointChartSize = 2 + methodTypeValue + methodTypeValue;
            m_objPlotter.start();
        }
    }

    public String getComponentsList() {

        // Builds the config-frame descriptor: '#'-separated sections giving width, style and
        // chart-type controls with their current values, plus an apply-indicators list for
        // ticker-plant charts.
        int nLegend = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String common = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The SetDefault property is read again here so the frame shows the latest stored value.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String indicators = "";
        for (int h = 0; h < m_objMainFrameClass.m_objPriceIndicatorHash.size(); h++) {
            indicators += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(h))) + "~";
        }
        String temp = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, this.m_nChartTemplateType, this.m_nLineWidth, this.m_objDashPattern, this.m_nPointChartSize);
        temp += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + "5004" + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1";
        temp += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + "5004" + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        temp += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + "5004" + "|" + "0" + "|" + "0" + "|" + common + "|" + String.valueOf(nLegend);
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            temp += "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + "5004" + "|" + "3" + "|" + "1" + "|" + indicators + "|" + "0";
        }
        return temp;

    } // end of getComponentsList()

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        m_objMainFrameClass.m_bChangeInOIFlag = false;
    }

    public Color[] getIndicatorsColor() {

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

    public String getIndicatorClassName() {
        return "ChangeInOI";
    }

    public void setIndicatorName(String name) {
    }

    // Calculates the Indicator on the basis the last tick
    public void computeLastTick(Vector objTickListVector) {
        // An empty tick list leaves the series unchanged.
        if (objTickListVector.size() <= 0 || objTickListVector.isEmpty() || objTickListVector == null) {
            return;
        }
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            if (m_objMainFrameClass.m_objChartTypes == null) {
                return;
            }
            
            // Live updates are applied only for daily and minute charts; other types keep the series
            // as last built.
            if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {
                String buttonName = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
                if (buttonName.trim().equalsIgnoreCase("X Days") || buttonName.trim().equalsIgnoreCase("5 Minute") || buttonName.trim().equalsIgnoreCase("10 Minute") || buttonName.trim().equalsIgnoreCase("15 Minute") || buttonName.trim().equalsIgnoreCase("30 Minute") || buttonName.trim().equalsIgnoreCase("1 Hour") || buttonName.trim().equalsIgnoreCase("2 Hour") || buttonName.trim().equalsIgnoreCase("3 Hour") || buttonName.trim().equalsIgnoreCase("4 Hour")) {
                    return;
                }else if ( ( buttonName.trim().equalsIgnoreCase("X Minute") && (m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("") || !(m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("1") || m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("3"))) )) {
                    return;
                }
                // When the series already has one entry per tick, the newest tick is an update to
                // the current bar, so its entry is replaced. Otherwise a new bar has arrived and
                // an entry is appended. E.g. 50 ticks and 50 entries stays at 50; 51 ticks and 50
                // entries grows to 51.
                int index = objTickListVector.size() - 1;
                // replace the last entry when the tick updates the current bar
                if (objTickListVector.size() == m_objChangeInOIVector.size()) {                    
                    m_objChangeInOIVector.remove(m_objChangeInOIVector.size()-1);
                }                                 
                Tick objTick = (Tick) objTickListVector.elementAt(index);
                m_objChangeInOIVector.add(new float[]{objTick.m_nChangeInOI, objTick.m_nLTP});
            }
        }

    }

    public void computeLastTick(Vector objTickListVector, Vector objChangeInOIVector) {
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indicator) {
    }

    public String toString() {
        return "ChangeInOI";
    }

    public String[] getOperandNamesList() {
        String[] selectCriteria2 = {"ChangeInOI"};
        return selectCriteria2;
    }

    public int[] getOperandDataIndexsList() {
        int[] index = {0};
        return index;
    }

    public float getValue(int index, int valIndex) {
        // Unlike the four-argument overload, this returns the stored value without rounding.
        if (index < 0 || index > m_objChangeInOIVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objChangeInOIVector.elementAt(index))[valIndex];
    }

    public float getValueForPivotpointIntraDay(int index, int valIndex) {
        return 0F;
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void setCheckFlag(boolean flag, int option) {
        if (option == 100) {
            m_bDefaultValues = flag;
            // Option 100 writes these six properties under the "ChangeInOI" prefix; the
            // constructor reads the same keys back as defaults.
            String PROPERTY_NAME[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "SetDefault"};
            Object VALUE[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, PROPERTY_NAME, VALUE, "ChangeInOI");
        }
    }

    public boolean getCheckFlag(int option) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;

    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // While the chart is invisible, the stored previous type is returned so the visible type
        // can be restored.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {
    }

    public void actionPerformed(ActionEvent e) {
        // Every popup command is delegated with the "Configure Change In OI" label, the plotter
        // and this indicator.
        GeneralMethods.setPopUpAction("Configure Change In OI", m_objMainFrameClass, m_objPlotter, this, e);
    }
}
