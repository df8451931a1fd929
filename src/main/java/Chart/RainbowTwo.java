/*
 * Computes one band of the Rainbow indicator: a simple, exponential or weighted moving average
 * taken over the values that the parent's RainbowOne band has already produced, stored as
 * one-element float arrays in m_objRainbowVectorTwo. Each full compute method rebuilds that
 * series, resets the running minimum and maximum, and leaves a running sum, the last exponential
 * value and their one-step differences behind. rainbowTwoLastTick and rainbowTwoComputeLastTick
 * use that state to append or replace only the newest value. Styling is loaded from
 * TGraph.m_objProperties in the Rainbow constructor. Changes made in the generalized panel are
 * pushed to the parent Rainbow and to the Plotter set by setGeneralConfigPanel, which has to be
 * called before any of those callbacks.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Computes the RainbowTwo series of the Rainbow indicator.
 */

class RainbowTwo implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Up-trend and down-trend colors both fall back to magenta when no property is stored;
     * setColor replaces them and getIndicatorsColor hands them out in slots 0 and 1.
     */
    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    /**
     * Stroke width, style and dash pattern of the RainbowTwo series.
     */
    float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes: square caps, miter
     * joins, miter limit 10 and dash phase 0.
     */
    BasicStroke m_objLineStyle;
    /**
     * Two entries read from the Dash0 and Dash1 properties; getComponentsList reads indexes 0 and
     * 1, so any array set through setWidthAndStyle needs at least two entries.
     */
    float[] m_objDashPattern;
    /**
     * Minimum and maximum values of the RainbowTwo series.
     */
    public float m_nRainbowMinTwo = 0;
    /**
     * Each full compute resets both bounds to the last RainbowOne value and then widens them with
     * every average it produces; live appends only widen them, so they never shrink between full
     * recomputes.
     */
    public float m_nRainbowMaxTwo = 0;
    /**
     * Plotter on which the series is drawn.
     */
    private Plotter m_objPlotter;
    /**
     * Computed values of the RainbowTwo series.
     */
    Vector m_objRainbowVectorTwo = new Vector();
    /**
     * For getting the instance of main class.
     */
    TGraph m_objMainFrameClass;
    /**
     * Flag for recalculation.
     */
    boolean m_bSetCalcPeriod =true;
    /**
     * Colors of the RainbowTwo series.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Stores the LastLTPSum of the series.
     */
    private float m_nLastLTPSum2 = 0,  m_nDiffLastLTPSum2 = 0;
    /** to store which type of data to apply on  **/
    int m_nOHLCIndex = 0;
    /**
     * Set only while the parent is an indicator; in study mode the name getters return fixed
     * "RainbowTwo" strings instead.
     */
    private String m_strIndicatorName = "";

    /**
     * The parent Rainbow indicator.
     */
    private Rainbow m_objRainbow;
    /**
     * RainbowOne instance created during the simple moving average computation.
     */
    RainbowOne m_objRainbowOne;
    /**
    To Store the chart type of the RainbowTwo series.
     */
    int m_nChartTemplateType;
    /*
    To Store the flag whether this is default values or not
     */
    boolean m_bDefaultValues;
    /*
     * To Store Previous chart type
     */
    public int m_nPrevChartTemplateType;
    /**
    To Store the point size used by the point chart.
     */
    public int m_nPointChartSize;
    /**
     * parameter to check whether it is study or Indicator.
     * if m_nStudyORIndicator = 1 then it is study
     * other wise it is Indicator
     */
    int m_nStudyORIndicator = 0;

    /**
     * Intermediate values of the exponential and weighted computations.
     */
    private float m_nFirstMV2 = 0;
    /**
     * Exponential value from before the latest step, so a repeated live tick can restore
     * m_nFirstMV2 and redo that step.
     */
    private float m_nDiffFirstMV2 = 0;
    /**
     * Smoothing factor 2 / (period + 1); a period of 9 gives 0.2, so each new input counts for 20
     * percent.
     */
    private float m_nExponentional2 = 0;
    /**
     * Sum of the weights 1..period, period * (period + 1) / 2; a period of 4 gives 10. The live
     * weighted step reuses the value from the last full weighted compute.
     */
    private float m_nRainbowTwoDenometer = 0;

    /**
     * constructor to be called from studies.
     */
    public RainbowTwo() {
        // Leaves m_objRainbow, the plotter and the styling fields unset; most methods below
        // dereference m_objRainbow, so they need an instance built by the Rainbow constructor.
        m_nStudyORIndicator = 0;
    }

    /**
    Creates the RainbowTwo series of the given Rainbow and loads its settings.
    @param a_objRainbow The reference of Rainbow Object.
     */
    public RainbowTwo(Rainbow a_objRainbow) {

        // The main frame is taken from the parent, and loadProperties runs before any of the
        // lookups below, all of which read TGraph.m_objProperties.
        m_objMainFrameClass = a_objRainbow.m_objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objRainbow = a_objRainbow;

        // Every key is "Rainbow_RainbowTwo" followed by a setting name, so this band's settings
        // are stored apart from the other bands.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow" + "_" + "RainbowTwo" + "Uptrend Color", String.valueOf(Color.MAGENTA));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow" + "_" + "RainbowTwo" + "Downtrend Color", String.valueOf(Color.MAGENTA));

        m_objDashPattern = new float[2];
        // Float.valueOf throws NumberFormatException if a stored dash or width value is not
        // numeric; the defaults are 1 for both dash entries and 0.7 for the width.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "Dash1", String.valueOf(1f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "Width", String.valueOf(0.7f)));
        // The stroke is built once here from the loaded width and dash pattern; setWidthAndStyle
        // rebuilds it later.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        // Defaults to chart type 1. The previous chart type key has no "RainbowTwo" in it, so it
        // is read from a setting shared at the Rainbow level.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "Previous Chart Type", String.valueOf(1)));
        // Defaults to 0; setMethodType with constant 9 later sets it to 2, 4, 6 and so on.
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "Point Size", String.valueOf(0)));
        // The same SetDefault key is read again in getComponentsList, so the panel always shows
        // the stored flag.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "SetDefault", String.valueOf(false)));
    }

    /**
     * Drawing and coordinate calls do nothing here; the band's values come from the compute
     * methods below and are read through getIndicatorVector.
     */
    public void draw(Graphics a_objGraphics, Vector a_objDisplayData, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nHighlightFlag) {
    }

    public void computeCoordinates(Graphics a_objGraphics, Vector a_objDisplay, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nType, Vector<Tick> a_objTicks) {
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return 0;
    }

    public void setLTPMin(float a_nLTPMin) {
    }

    public void setLTPMax(float a_nLTPMax) {
    }

    public String[] getArray(int a_nChartType) {
        return null;
    }

    public Vector getIndicatorVector() {
        // Returns the stored Vector itself, not a copy. Every full compute assigns a new Vector to
        // the field, so a reference taken before a recompute keeps the old values.
        return m_objRainbowVectorTwo;
    }

    public void setIndicatorMaxMinValue(float a_nMin, float a_nMax) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    public void setComputeFlag(boolean a_bFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
    }

    public float getValue(int a_nIndex, int a_nDataIndex, int a_nStartIndex, int a_nVisibleCount) {
        return 0;
    }

    public void clearAllVector() {
    }

    public float[] getPeriodArray() {
        return null;
    }

    public Vector computeCoordinates(Vector<Tick> a_objTicksVector, int a_nWidth, int a_nHeight, int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy) {
        return null;
    }

    public void showPopMenu(MouseEvent a_objMouseAdapter, Plotter a_objPlotter) {
    }

    public String valueAt(int a_nIndex, int a_nStartIndex, int a_nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int a_nIndex, float a_nValue) {
        return 0;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        // Callers of this method get an UnsupportedOperationException.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void loadTemplateObject(String a_strIndicatorData, TGraph a_objMainFrameClass) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
    Sets the referance of the Plotter on which this curve is present.
    @param a_objSelectedPlotter The Plotter Object representing in which the Curve is present.
     */
    public void setGeneralConfigPanel(Plotter a_objSelectedPlotter) {
        // Every panel callback below (width, period, color, method type, component list, delete)
        // dereferences m_objPlotter, so this must run first.
        m_objPlotter = a_objSelectedPlotter;
    }

    /**
    Sets the width and dash pattern given by the user through generalized panel.
    @param a_nWidth float representing the width of the stroke.
    @param a_objDashPattern float[] representing the dash pattern of the stroke.
     */
    public void setWidthAndStyle(float a_nWidth, float[] a_objDashPattern) {

        // The dash array is kept as passed, so later changes the caller makes to it also show
        // through getDashPattern.
        m_nLineWidth = a_nWidth;
        m_objDashPattern = a_objDashPattern;
        // The stroke is rebuilt before start() is called on the plotter, so the next pass uses the
        // new width and dash.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    /**
     Method setPeriod
     Sets period of the Rainbow and recalculates it.
     @param a_nPeriod float [];
     @param a_nIndexConstant int;
     */
    public void setPeriod(float a_nPeriod[], int a_nIndexConstant) {
        // Index constant 0 is the period slot. Only a_nPeriod[0] is read, and the cast truncates
        // it, so 14.7 becomes a period of 14.
        if (a_nIndexConstant == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) a_nPeriod[0];
        }
        // In study mode every indicator on the plotter is flagged for recompute, and the whole
        // Rainbow is recomputed over all data from index 0 to the data size. In indicator mode the
        // recalc flag is set and the plotter only refreshes its bounds.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector a_objDisplayData = new Vector();

            // Set before computeCoordinates so the parent recomputes with the new period instead
            // of reusing values it already has.
            m_objRainbow.m_bSetCalcPeriod = true;
            a_objDisplayData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                    m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            // The recomputed display data is handed to the plotter before start(), so the restart
            // draws the new series.
            m_objPlotter.getDataToPlot(a_objDisplayData);
            m_objPlotter.start();

        } else {
            m_objRainbow.m_bSetCalcPeriod = true;
            // Indicator mode leaves the recompute to the plotter, which reads the parent's flag
            // while it recomputes its bounds.
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();
        }

    }

    /**
    Sets the color which ever being changed through generalized panel.
    @param a_objColor contains the Color array.
    @param a_nIndex contains the index of the count.
     */
    public void setColor(java.awt.Color[] a_objColor, int a_nIndex) {
        // Only the first two entries are read, so the array needs at least two; a_nIndex is not
        // read.
        m_objUpTrendColor = a_objColor[0];
        m_objDownTrendColor = a_objColor[1];
        m_objPlotter.start();
    }

    /**
    Applies a configuration change like point size, chart type, OHLC or indicator type.
    @param a_nIndex contains the type
    @param a_nIndexConstant contains the index to be changed through configuration.
     */
    public void setMethodType(int a_nIndex, int a_nIndexConstant) {
        // Constant 9 is the point size and is checked before the study/indicator split. Combo
        // index 0 gives size 2, index 1 gives 4 and index 2 gives 6.
        if (a_nIndexConstant == 9) {
            m_nPointChartSize = (a_nIndex + a_nIndex + 2);
            m_objPlotter.start();
        } else if (m_objRainbow.m_nStudyORIndicator == 1) { // when Rainbow is added as a study
            switch (a_nIndexConstant) {
                case 0:
                    // The combo index is turned into a chart type, and the config frame is rebuilt
                    // under this band's own class name before the plotter recomputes its bounds.
                    m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                    break;
                case 1:
                    // The OHLC choice is stored on the parent. In study mode the whole Rainbow is
                    // then recomputed at once with every indicator flagged, as in setPeriod.
                    m_objRainbow.m_nOHLCIndex = a_nIndex;
                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }
                    Vector a_objDisplayData = new Vector();

                    m_objRainbow.m_bSetCalcPeriod = true;
                    a_objDisplayData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                            m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(a_objDisplayData);
                    m_objPlotter.start();
                    break;
                case 3:
                    // The averaging type (simple, exponential or weighted) belongs to the parent,
                    // so the change is left to Rainbow.setMethodType.
                    m_objRainbow.setMethodType(a_nIndex, a_nIndexConstant);
                    break;

            }
        } else {
            switch (a_nIndexConstant) {
                case 0:
                    m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);
                    // Indicator mode also records the new chart type as the previous one, and
                    // titles the config frame with the name of the plotter's main indicator.
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                    break;
                case 1:
                    // Indicator mode sets only the parent's recalc flag; the plotter's bounds
                    // refresh drives the recompute.
                    m_objRainbow.m_nOHLCIndex = a_nIndex;
                    m_objRainbow.m_bSetCalcPeriod = true;
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                    break;
                case 3:
                    m_objRainbow.setMethodType(a_nIndex, a_nIndexConstant);
                    break;
            }
        }
    }

    /**getComponentsList
     * Gives the list of the Operands along with their current value to the generalized panel.
     */
    public String getComponentsList() {
        // The option order matches the m_nRainbowType values the live methods branch on: 0 simple,
        // 1 exponential, 2 weighted.
        String indicatorTypeList = "Simple~Exponential~Weighted";
        int a_nChartsIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Read again from the properties on each call, so the checkbox reflects the stored value
        // rather than a value set in memory earlier.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow" + "_" + "RainbowTwo" + "SetDefault", String.valueOf(false)));
        String priceArray = "";
        // Uses this instance's own m_nStudyORIndicator, not the parent's; the price names are
        // looked up under the string keys "0", "1" and so on, up to the map size minus one.
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                String key = String.valueOf(i);
                priceArray += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(key)) + "~";
            }
        }
        // The style, width and visibility section from GeneralMethods forms the start of the
        // returned string.
        String color = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Records are joined with '#' and the fields inside a record with '|'. The 5003 record
        // carries the parent's current period followed by the stroke width and both dash entries.
        // Each 5004 record ends with a tilde-separated list and the selected index; for example
        // the chart record ends with the index that getChartTypeIndex gives for
        // m_nChartTemplateType.
        String buff = color + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_objRainbow.m_nRainbowPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "3" + "|" + indicatorTypeList + "|" + m_objRainbow.getType()
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + chartList + "|" + String.valueOf(a_nChartsIndex);

        // The OHLC selector is added when the parent is an indicator sitting on an LTPChart or
        // Price main indicator, or when the parent is a study; both branches append the same
        // record.
        if (m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price)) {
            buff = buff + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        } else if (m_objRainbow.m_nStudyORIndicator == 1) {
            buff = buff + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_objRainbow.m_nOHLCIndex;
        }

        return buff;
    }

    /**This method deletes selected RainbowTwo series from the Plotter.
     */
    public void deleteIndicator() {

        // A study owns its plotter, so the whole plotter is deleted. An indicator shares the
        // plotter, so only the parent and its bands are taken off it.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            // The display table is emptied before the bands are removed.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            // The parent is removed from the config list; the other bands and this band are
            // removed from the support list, and then the config-frame entries keyed by each
            // object's toString are dropped.
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowNine.toString(), false, m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowEight.toString(), false, m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSeven.toString(), false, m_objRainbow.m_objRainbowSeven);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowSix.toString(), false, m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFive.toString(), false, m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowFour.toString(), false, m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowThree.toString(), false, m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.m_objRainbowOne.toString(), false, m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objRainbow.toString(), false, m_objRainbow);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            // The bounds are recomputed after the removals so the remaining curves set the scale,
            // and then the plotter restarts.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**Sets the current/new Color of the indicator to the Color array.
    Used in applying setting for Setting Color.
    @return updated Color array of the indicator.
     */
    public Color[] getIndicatorsColor() {
        // Only slots 0 and 1 of the five-slot array are filled, and the same array object is
        // returned on each call.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**Returns the Line Width of the stoke of this indicator.
    Used to set the Width in the Window.
    @return The current width of the specified indicator.
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**Returns the Dash Style of the stoke of this indicator.
    Used to set the Dash pattern in the Window.
    @return The current Dash Pattern of the indicator.
     */
    public float[] getDashPattern() {
        // Returns the stored array itself, so writing to it changes the pattern kept here but not
        // the stroke until it is rebuilt.
        return m_objDashPattern;
    }

    public void setIndicatorName(String strInd) {
        // In study mode the name is ignored and the getters return fixed strings.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strInd;
        }
    }

    public String getIndicatorClassName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowTwo";
        }
        return m_strIndicatorName;
    }

    public String getIndicatorString() {
        return "";
    }

    public void computeLastTick(Vector<Tick> a_objTicks) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface a_objNodeBuilder) {
    }

    public String[] getOperandNamesList() {
        // Study mode lists the parent and its nine bands, each with an "[S]" suffix; indicator
        // mode offers no operands.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return new String[]{"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]", "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]", "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]", "RainbowNine[S]"};
        } else {
            return new String[]{};
        }
    }

    public int[] getOperandDataIndexsList() {
        // Always returns indexes 0 through 9, which pair by position with the ten study names
        // above.
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    public float getValue(int a_nBarNumber, int a_nOperandIndex) {
        return 0;
    }

    public int getCount() {
        return 0;
    }

    public String toString() {
        // The "[S]" suffix tells study and indicator instances apart; deleteIndicator uses
        // toString values as keys into the config frame.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowTwo[S]";
        }
        return "RainbowTwo";
    }

    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowTwo[S]";
        }
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    /**
     * This method sets m_bDefaultValues booleen variable checked or un-Checked
     * @param  a_bFlag  boolean variable for value of checkbox.
     * @param  a_nIndex  index of the checkbox.
     */
    public void setCheckFlag(boolean a_bFlag, int a_nIndex) {
        // Only checkbox index 100 is handled; the flag is stored here and passed on to the parent.
        if (a_nIndex == 100) {
            m_bDefaultValues = a_bFlag;
            m_objRainbow.setCheckFlag(a_bFlag, a_nIndex);
        }
    }

    /**
     * This method returns value of checkbox
     * @param   a_nIndex index of the checkbox.
     * @return  boolean.
     */
    public boolean getCheckFlag(int a_nIndex) {
        // The index is not read; the single default-values flag is returned.
        return m_bDefaultValues;
    }

    /**
     * This method sets chart type
     * @param a_nChartCombo  int variable for index of combobox.
     */
    public void setChartTemplateType(int a_nChartCombo) {
        m_nChartTemplateType = a_nChartCombo;
    }

    /**
     * This method gets chart type
     * @return  the chart type.
     */
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /**
     * To set the previous chart type.
     * @param a_nChartType int value of chart type.
     */
    public void setPreviousChartTemplateType(int a_nChartType) {
        m_nPrevChartTemplateType = a_nChartType;
    }

    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    /**
     * This method returns selected parameter i.e. Indicator or Study.
     * @return m_nStudyORIndicator
     */
    public int getStudyOrIndicatorType() {
        // Returns the parent's setting; this instance's own field stays 0 unless set elsewhere.
        return m_objRainbow.m_nStudyORIndicator;
    }

    /**
     * This method returns actual nature i.e. nature at the time of first creation.
     * @return 0 for an indicator, 2 for a study.
     */
    public int getActualTypeOfStudyOrIndicator() {
        // Any non-zero parent setting is reported as 2.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            return 0;
        } else {
            return 2;
        }
    }

    //**********************************************************************//
//*****************   RAINBOW-TWO HISTORICAL COMPUTATION   **************//
            //**********************************************************************//
    /*
     *
     *  Simple Moving Average of RainbowTwo
     */
    public Vector computeRainbowTwoSimpleMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY) {

        // A new RainbowOne is stored in this instance's field, but the input below is read from
        // the parent's m_objRainbowOne.
        m_objRainbowOne = new RainbowOne();

        // The period is written to the parent first, so the length checks below and the later live
        // updates use the same period.
        m_objRainbow.m_nRainbowPeriod = a_nPeriod;

        // RainbowOne is computed first because this band is a moving average of RainbowOne's
        // output.
        m_objRainbow.m_objRainbowOne.computeRainbowOneSimpleMovingAverageCoordinates(a_objGraphics, a_objDisplay, a_nStart, a_nEnd, a_nXStart, a_nYStart, a_nPeriod, a_nDiffX, a_nDiffY);

        // FirstVector is the parent's RainbowOne series itself, so clearing it below also empties
        // RainbowOne.
        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;

        // With fewer RainbowOne values than the period, both series are emptied and the emptied
        // RainbowOne vector itself is returned.
        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {

            FirstVector.clear();
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            return FirstVector;
        }

        // Both bounds start at the last input value, so they hold a real value even before any
        // average exists. That input value stays inside the range even when no average reaches it.
        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        // Capacity is 120 percent of the input length and grows in steps of 20 percent; 100 input
        // values give capacity 120 and increment 20.
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));

        float nFirstAverage = 0;
        int nFirstIndex = 0;
        int i = 0;

        // find the first valid RainbowOne value
        for (i = 0; i < FirstVector.size(); i++) {
            // Entries equal to INFOFEED_DEFAULT_Y_VALUE are placeholders with no data. If every
            // entry is one, nFirstIndex stays 0 and the length check below decides.
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        // A full window must fit after the first real value. If it does not, the result is an
        // empty copy of the parent's RainbowTwo series.
        if (FirstVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            return (Vector) m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clone();
        }
        // The running sum is reset because the live methods keep adjusting it between full
        // computes.
        m_nLastLTPSum2 = 0;

        // Placeholder entries keep the output aligned index by index with RainbowOne's series.
        for (i = 0; i < nFirstIndex; i++) {
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The first period - 1 real values are summed while placeholders are added in their slots.
        for (i = nFirstIndex; i < nFirstIndex + a_nPeriod - 1; i++) {
            m_nLastLTPSum2 = m_nLastLTPSum2 + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The seed window spans period values starting at nFirstIndex; with period 3 and nFirstIndex = 2,
        // values at 2, 3 and 4 are summed and the first average lands at index 4.
        m_nLastLTPSum2 = m_nLastLTPSum2 + ((float[]) FirstVector.elementAt(nFirstIndex + a_nPeriod - 1))[m_nOHLCIndex];
        nFirstAverage = m_nLastLTPSum2 / a_nPeriod;
        m_objRainbowVectorTwo.add(new float[]{nFirstAverage});

        if (nFirstAverage > m_nRainbowMaxTwo) {
            m_nRainbowMaxTwo= nFirstAverage;
        }
        if (nFirstAverage < m_nRainbowMinTwo) {
            m_nRainbowMinTwo= nFirstAverage;
        }

        // Sliding window: the value leaving at i - period is subtracted and the value at i is
        // added. For period 3, 10 + 11 + 12 = 33 gives 11; a next value of 13 gives 33 - 10 + 13 =
        // 36 and an average of 12.
        for (i = nFirstIndex + a_nPeriod; i < FirstVector.size(); i++) {
            // After the loop, m_nDiffLastLTPSum2 holds the change made by the last step. The live
            // methods subtract it to undo that step when the same tick arrives again.
            m_nDiffLastLTPSum2 = m_nLastLTPSum2;
            m_nLastLTPSum2 = m_nLastLTPSum2 - ((float[]) FirstVector.elementAt(i - a_nPeriod))[m_nOHLCIndex] + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
            float nAverage = m_nLastLTPSum2 / a_nPeriod;

            if (nAverage > m_nRainbowMaxTwo) {
                m_nRainbowMaxTwo= nAverage;
            }
            if (nAverage < m_nRainbowMinTwo) {
                m_nRainbowMinTwo= nAverage;
            }
            m_objRainbowVectorTwo.add(new float[]{nAverage});
        }
        // Clearing the flag records that the series now matches the current period and source.
        m_bSetCalcPeriod = false;
        // The clone is shallow: the caller gets its own Vector, but the float[] entries inside are
        // shared with the stored series.
        return (Vector) m_objRainbowVectorTwo.clone();
    }

// End of SimpleMovingAverage

    /*
     *
     * Exponential Moving Average of RainbowTwo
     */
// Start ExponentialMovingAverage
    public void computeRainbowTwoExponentionalMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY, int a_nPx) {

        // Reads the parent's RainbowOne series as it is, so RainbowOne must already be computed
        // for the same data.
        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;
        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {
            FirstVector.clear();
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            return;

        }

        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));
        // For period 3 the factor is 0.5, so each new input and the previous average count
        // equally.
        m_nExponentional2 = 2f / (a_nPeriod + 1);
        m_nFirstMV2 = 0;

        int nFirstIndex = 0;

        int i = 0;
        for (i = 0; i < FirstVector.size(); i++) {
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        if (FirstVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorTwo.clear();
            return;
        }
        for (i = 0; i < nFirstIndex; i++) {

            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

        }
        // the first average seeds the exponential series
        for (i = nFirstIndex; i < nFirstIndex + a_nPeriod; i++) {
            // The seed is the plain average of the first period real values.
            m_nFirstMV2 = m_nFirstMV2 + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];

        }
        m_nFirstMV2 = m_nFirstMV2 / a_nPeriod;
        float nAverage = 0;
        for (i = nFirstIndex; i < FirstVector.size(); i++) {
            // Slots before the end of the seed window get the marker, so the first exponential
            // value sits at nFirstIndex + period - 1, the same place as the first simple average.
            if (i < nFirstIndex + a_nPeriod - 1) {
                m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                // Saves the average from before this step. After the loop it holds the
                // next-to-last average, which the live methods restore when they redo the last
                // bar.
                m_nDiffFirstMV2 = m_nFirstMV2;
                // Period 3 with inputs 10, 11 and 12 gives a seed of 11; the first output is 12 *
                // 0.5 + 11 * 0.5 = 11.5, and the seed already includes the 12.
                nAverage = ((((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] * (m_nExponentional2)) + (m_nFirstMV2 * (1 - m_nExponentional2)));
                m_objRainbowVectorTwo.add(new float[]{nAverage});

                if (nAverage > m_nRainbowMaxTwo) {
                    m_nRainbowMaxTwo= nAverage;
                }
                if (nAverage < m_nRainbowMinTwo) {
                    m_nRainbowMinTwo= nAverage;
                }
                // Each output becomes the previous average for the next input.
                m_nFirstMV2 = nAverage;
            }
        }

        // The recalc flag is cleared only after a full series has been built; the early returns
        // above leave it set.
        m_bSetCalcPeriod = false;

    }
// End of Exponential Moving Average

    /*
     *
     * Weighted Moving Average of RainbowTwo
     */
// Start WeightedMovingAverage
    public void computeRainbowTwoWeightedMovingAverageCoordinates(Graphics a_objGraphics, Vector<float[]> a_objDisplay, int a_nStart, int a_nEnd, int a_nXStart, int a_nYStart, int a_nPeriod, float a_nDiffX, float a_nDiffY, int a_nPx) {

        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;
        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {
            FirstVector.clear();
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            return;

        }

        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));
        // Period 3 gives a denominator of 6, the sum of the weights 3, 2 and 1.
        m_nRainbowTwoDenometer = ((float) (a_nPeriod * (a_nPeriod + 1))) / 2;

        float nWeightedSum;
        int nFirstIndex = 0;
        nWeightedSum = 0;

        int i = 0;
        for (i = 0; i < FirstVector.size(); i++) {
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        // The weighted window reads period values back from each position, so at least nFirstIndex +
        // period entries are required.
        if (FirstVector.size() < nFirstIndex + a_nPeriod) {
            m_objRainbowVectorTwo.clear();
            return;
        }
        // Markers fill up to nFirstIndex + period - 1, so the first weighted value is appended at that
        // index.
        for (i = 0; i < nFirstIndex + a_nPeriod - 1; i++) {
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // i runs one past the newest index in its window, up to and including the input size,
        // because the inner loop reads j - 1. The output therefore ends up exactly as long as the
        // input.
        for (i = nFirstIndex + a_nPeriod; i <= FirstVector.size(); i++) {
            nWeightedSum = 0;
            float nAverage;
            int nWeight = a_nPeriod;
            int j;

            // the newest value gets the highest weight
            for (j = i; j > i - a_nPeriod; j--) {
                nWeightedSum = nWeightedSum + nWeight * ((float[]) FirstVector.elementAt(j - 1))[m_nOHLCIndex];
                nWeight=nWeight-1;
            }
            nAverage = nWeightedSum / m_nRainbowTwoDenometer;

            if (nAverage > m_nRainbowMaxTwo) {
                m_nRainbowMaxTwo= nAverage;
            }
            if (nAverage < m_nRainbowMinTwo) {
                m_nRainbowMinTwo= nAverage;
            }
            m_objRainbowVectorTwo.add(new float[]{nAverage});
        }

        // The recalc flag is cleared only after a full series has been built.
        m_bSetCalcPeriod = false;

    }
// End of WeightedMovingAverage

    //**********************************************************************//
//*****************   RAINBOW-TWO LIVE COMPUTATION   ***********************//
            //**********************************************************************//

    /*
     *
     * SimpleMovingAverage of RainbowTwo in LiveTime
     */
// Start SimpleMovingAverage
    public Vector computeRainbowTwoSimpleMovingAverageCoordinatesCoordinates(Vector<Tick> a_objTicksVector, int a_nTickMaxIndex, int a_nSelectedIndex, int a_nStartIndex, int a_nRightMargin, int a_nPeriod, float a_nYStart, float a_nYEnd) {

        // Same steps as the historical simple average, except that RainbowOne is not recomputed
        // here, so its series must be updated first.
        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;
        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {
            FirstVector.clear();
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            // On the short path the emptied RainbowOne vector itself is returned, not a copy.
            return FirstVector;

        }

        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));

        float nFirstAverage = 0;
        int nFirstIndex = 0;
        int i = 0;

        for (i = 0; i < FirstVector.size(); i++) {
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        if (FirstVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();

            return (Vector) m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clone();
        }

        // The sum is rebuilt from scratch, so state left by earlier live steps is dropped.
        m_nLastLTPSum2 = 0;

        for (i = 0; i < nFirstIndex; i++) {
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (i = nFirstIndex; i < nFirstIndex + a_nPeriod - 1; i++) {
            m_nLastLTPSum2 = m_nLastLTPSum2 + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum2 = m_nLastLTPSum2 + ((float[]) FirstVector.elementAt(nFirstIndex + a_nPeriod - 1))[m_nOHLCIndex];
        nFirstAverage = m_nLastLTPSum2 / a_nPeriod;
        m_objRainbowVectorTwo.add(new float[]{nFirstAverage});

        if (nFirstAverage > m_nRainbowMaxTwo) {
            m_nRainbowMaxTwo= nFirstAverage;
        }
        if (nFirstAverage < m_nRainbowMinTwo) {
            m_nRainbowMinTwo= nFirstAverage;
        }

        // Same sliding window as the historical path; the last step's change is saved in
        // m_nDiffLastLTPSum2 for the live methods.
        for (i = nFirstIndex + a_nPeriod; i < FirstVector.size(); i++) {

            m_nDiffLastLTPSum2 = m_nLastLTPSum2;
            m_nLastLTPSum2 = m_nLastLTPSum2 - ((float[]) FirstVector.elementAt(i - a_nPeriod))[m_nOHLCIndex] + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;

            float nAverage = m_nLastLTPSum2 / a_nPeriod;

            if (nAverage > m_nRainbowMaxTwo) {
                m_nRainbowMaxTwo= nAverage;
            }
            if (nAverage < m_nRainbowMinTwo) {
                m_nRainbowMinTwo= nAverage;
            }
            m_objRainbowVectorTwo.add(new float[]{nAverage});
        }
        m_bSetCalcPeriod = false;
        // Returns a shallow clone of the rebuilt series.
        return (Vector) m_objRainbowVectorTwo.clone();
    }

// End of SimpleMovingAverage
    /*
     *
     * ExponentialMovingAverage of RainbowTwo in LiveTime
     */
// Start ExponentialMovingAverage
    public void computeRainbowTwoExponentionalMovingAverageCoordinates(Vector<Tick> a_objTicksVector, int a_nTickMaxIndex, int a_nSelectedIndex, int a_nStartIndex, int a_nRightMargin, int a_nPeriod, float a_nYStart, float a_nYEnd, int a_PhysicalStartPosition) {

        // Reads RainbowOne's current series without recomputing it; the tick arguments only select
        // this overload.
        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;

        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {
            FirstVector.clear();
            m_objRainbow.m_objRainbowTwo.m_objRainbowVectorTwo.clear();
            return;

        }

        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));
        // The factor follows the period passed in; the live exponential step recomputes its own
        // factor from the parent's period.
        m_nExponentional2 = 2f / (a_nPeriod + 1);

        m_nFirstMV2 = 0;

        int nFirstIndex = 0;
        int i = 0;
        for (i = 0; i < FirstVector.size(); i++) {
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        if (FirstVector.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorTwo.clear();
            return;
        }
        for (i = 0; i < nFirstIndex; i++) {
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The seed is the plain average of the first period real values, as in the historical
        // exponential path.
        for (i = nFirstIndex; i < nFirstIndex + a_nPeriod; i++) {
            m_nFirstMV2 = m_nFirstMV2 + ((float[]) FirstVector.elementAt(i))[m_nOHLCIndex];

        }
        m_nFirstMV2 = m_nFirstMV2 / a_nPeriod;
        float nAverage = 0;
        for (i = nFirstIndex; i < FirstVector.size(); i++) {
            if (i < nFirstIndex + a_nPeriod - 1) {
                m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                // The average from before this step is saved, so the live methods can redo the
                // last bar.
                m_nDiffFirstMV2 = m_nFirstMV2;
                nAverage = ((((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] * (m_nExponentional2)) + (m_nFirstMV2 * (1 - m_nExponentional2)));
                m_objRainbowVectorTwo.add(new float[]{nAverage});
                if (nAverage > m_nRainbowMaxTwo) {
                    m_nRainbowMaxTwo= nAverage;
                }
                if (nAverage < m_nRainbowMinTwo) {
                    m_nRainbowMinTwo= nAverage;
                }
                m_nFirstMV2 = nAverage;
            }


        }
        m_bSetCalcPeriod = false;

    }
// End of Exponential Moving Average

    /*
     *
     * WeightedMovingAverage of RainbowTwo in Live Time
     */
// Start WeightedMovingAverage
    public void computeRainbowTwoWeightedMovingAverageCoordinates(Vector<Tick> a_objTicksVector, int a_nTickMaxIndex, int a_nSelectedIndex, int a_nStartIndex, int a_nRightMargin, int a_nPeriod, float a_nYStart, float a_nYEnd) {

        // Reads RainbowOne's current series as it is, without recomputing it.
        Vector FirstVector = m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne;

        // This early return clears only RainbowOne's series and leaves the stored RainbowTwo
        // series as it was.
        if (FirstVector.size() < m_objRainbow.m_nRainbowPeriod) {
            FirstVector.clear();
            return;

        }

        m_nRainbowMaxTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];
        m_nRainbowMinTwo= ((float[]) FirstVector.elementAt(FirstVector.size() - 1))[m_nOHLCIndex];

        m_objRainbowVectorTwo.clear();
        m_objRainbowVectorTwo = null;
        m_objRainbowVectorTwo = new Vector(Math.round(FirstVector.size() * 1.20f), Math.round(FirstVector.size() * 0.20f));
        // The live weighted step later divides by this value, so it stays set from the last full
        // weighted compute.
        m_nRainbowTwoDenometer = ((float) (a_nPeriod * (a_nPeriod + 1))) / 2;

        float nWeightedSum;
        int nFirstIndex = 0;

        nWeightedSum = 0;


        int i = 0;

        for (i = 0; i < FirstVector.size(); i++) {
            if (((float[]) FirstVector.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        if (FirstVector.size() < nFirstIndex + a_nPeriod) {
            m_objRainbowVectorTwo.clear();
            return;

        }
        // Same alignment as the historical weighted path: markers up to nFirstIndex + period - 1, then
        // one weighted value per position.
        for (i = 0; i < nFirstIndex + a_nPeriod - 1; i++) {
            m_objRainbowVectorTwo.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }


        // i stops at the input size, inclusive, because the inner loop reads index j - 1.
        for (i = nFirstIndex + a_nPeriod; i <= FirstVector.size(); i++) {

            nWeightedSum = 0;
            float nAverage;
            int nWeight = a_nPeriod;
            int j;


            // Weights fall from the period for the newest value down to 1 for the oldest in the
            // window.
            for (j = i; j > i - a_nPeriod; j--) {

                nWeightedSum = (nWeightedSum + nWeight * ((float[]) FirstVector.elementAt(j - 1))[m_nOHLCIndex]);
                nWeight--;

            }

            nAverage = nWeightedSum / m_nRainbowTwoDenometer;

            if (nAverage > m_nRainbowMaxTwo) {
                m_nRainbowMaxTwo= nAverage;
            }
            if (nAverage < m_nRainbowMinTwo) {
                m_nRainbowMinTwo= nAverage;
            }
            m_objRainbowVectorTwo.add(new float[]{nAverage});
        }
        m_bSetCalcPeriod = false;
    }
// End of WeightedMovingAverage

    /**
     Method rainbowTwoLastTick
     this method calculates the value of the RainbowTwo for the last tick,
     or recomputes the whole Rainbow when there is not enough data yet.
     @param a_objDisplayData Vector
     @param a_objTicks vector;
     */
    public synchronized void rainbowTwoLastTick(Vector<Tick> a_objDisplayData, Vector a_objTicks) {

        // A null or empty tick vector, or null display data, leaves the series untouched.
        if ((a_objTicks == null) || (a_objTicks.size() == 0) || (a_objDisplayData == null)) {

            return;
        } else {
            if (a_objTicks.isEmpty() || a_objTicks == null) {
                clearAllVector();
                return;
            } else {
                // The whole Rainbow is recomputed while the series is empty or the display data
                // exceeds the period by at most one. With period 10, 11 bars recompute and 12 bars
                // take the incremental path.
                if (m_objRainbowVectorTwo.isEmpty() || m_objRainbowVectorTwo == null || (a_objDisplayData.size() - m_objRainbow.m_nRainbowPeriod) <= 1)
                {
                    // This overload gets the tick vector as its data together with this class's
                    // getPeriod and getType results.
                    m_objRainbow.computeCoordinates(null, a_objTicks, 0, 0, 0, a_objTicks.size(), getPeriod(), 0, 0, getType(), null);

                } else {
                    // the last tick was already added, replace it
                    if (a_objTicks.size() == m_objRainbowVectorTwo.size()) {
                        m_nFirstMV2 = m_nDiffFirstMV2;
                        m_nLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                        m_objRainbowVectorTwo.remove(a_objTicks.size() - 1);

                    }
                    // The averaging type comes from the parent: 0 is the sliding sum, 1
                    // exponential, 2 weighted.
                    if (m_objRainbow.m_nRainbowType == 0) {
                        // nLastIndex is the index of the newest bar; the value at nLastIndex - period leaves the
                        // window as nLastIndex enters it.
                        int nLastIndex = a_objTicks.size() - 1;

                        m_nDiffLastLTPSum2 = m_nLastLTPSum2;
                        // RainbowOne must already hold the value at nLastIndex. With period 3 and
                        // nLastIndex 20, index 17 leaves and index 20 enters, so the window is 18
                        // to 20.
                        m_nLastLTPSum2 = m_nLastLTPSum2 - ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(nLastIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(nLastIndex))[m_nOHLCIndex];
                        // The step's change is saved so a repeat of this tick can subtract it
                        // again.
                        m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                        float nAverage = m_nLastLTPSum2 / (m_objRainbow.m_nRainbowPeriod);
                        if (nAverage > m_nRainbowMaxTwo) {
                            m_nRainbowMaxTwo= nAverage;
                        }
                        if (nAverage < m_nRainbowMinTwo) {
                            m_nRainbowMinTwo= nAverage;
                        }
                        m_objRainbowVectorTwo.add(new float[]{nAverage});

                    } else if (m_objRainbow.m_nRainbowType == 1) {
                        // The factor is recomputed from the parent's period. The previous average
                        // is saved first so a repeated tick can restore it.
                        float a_nExponentional = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1);
                        m_nDiffFirstMV2 = m_nFirstMV2;
                        float nAverage = (((((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(a_objTicks.size() - 1))[m_nOHLCIndex]) * (a_nExponentional)) + (m_nFirstMV2 * (1 - a_nExponentional)));
                        m_nFirstMV2 = nAverage;
                        if (nAverage > m_nRainbowMaxTwo) {
                            m_nRainbowMaxTwo= nAverage;
                        }
                        if (nAverage < m_nRainbowMinTwo) {
                            m_nRainbowMinTwo= nAverage;
                        }
                        m_objRainbowVectorTwo.add(new float[]{nAverage});
                    } else if (m_objRainbow.m_nRainbowType == 2) {
                        // i is the tick count, so the loop reads RainbowOne from index i - 1 back
                        // to i - period. It divides by the denominator saved by the last full
                        // weighted compute.
                        int i = a_objTicks.size();

                        float nWeightedSum = 0;
                        int nWeight = m_objRainbow.m_nRainbowPeriod;
                        float nAverage;
                        for (int p2 = i; p2 > i - (m_objRainbow.m_nRainbowPeriod); p2--) {

                            nWeightedSum = (nWeightedSum + nWeight * ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(p2 - 1))[m_nOHLCIndex]);
                            nWeight--;

                        }
                        nAverage = nWeightedSum / m_nRainbowTwoDenometer;
                        if (nAverage > m_nRainbowMaxTwo) {
                            m_nRainbowMaxTwo= nAverage;
                        }
                        if (nAverage < m_nRainbowMinTwo) {
                            m_nRainbowMinTwo= nAverage;
                        }
                        m_objRainbowVectorTwo.add(new float[]{nAverage});

                    }

                    return;

                }
            }

        }
    }

    /**
     Method rainbowTwoComputeLastTick
     this method calculates the value of the RainbowTwo for the last tick,
     or recomputes the whole Rainbow when there is not enough data yet.
     @param a_objTicks vector;
     */
    public synchronized void rainbowTwoComputeLastTick(Vector<Tick> a_objTicks) {


        // For an empty tick vector clearAllVector is called, which does nothing here, and the
        // method returns.
        if (a_objTicks.isEmpty() || a_objTicks == null) {
            clearAllVector();
            return;
        } else {
            // Same recompute rule as rainbowTwoLastTick, but measured on the tick count: with
            // period 10, 11 ticks recompute and 12 ticks take the incremental path.
            if (m_objRainbowVectorTwo.isEmpty() || m_objRainbowVectorTwo == null || (a_objTicks.size() - m_objRainbow.m_nRainbowPeriod) <= 1) {
                // Uses the tick-based computeCoordinates overload of the parent, over the ticks
                // from 0 to their count.
                m_objRainbow.computeCoordinates(a_objTicks, 0, 0, 0, a_objTicks.size(), getPeriod(), 0, 0);

            } else {
                // the last tick was already added, replace it
                if (a_objTicks.size() == m_objRainbowVectorTwo.size()) {
                    m_nFirstMV2 = m_nDiffFirstMV2;
                    m_nLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                    m_objRainbowVectorTwo.remove(a_objTicks.size() - 1);

                }
                if (m_objRainbow.m_nRainbowType == 0) {
                    int nLastIndex = a_objTicks.size() - 1;

                    m_nDiffLastLTPSum2 = m_nLastLTPSum2;
                    // The value at nLastIndex - period leaves the window and the one at nLastIndex
                    // enters; RainbowOne must already include the newest bar.
                    m_nLastLTPSum2 = m_nLastLTPSum2 - ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(nLastIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex] + ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(nLastIndex))[m_nOHLCIndex];
                    m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                    float nAverage = m_nLastLTPSum2 / (m_objRainbow.m_nRainbowPeriod);
                    if (nAverage > m_nRainbowMaxTwo) {
                        m_nRainbowMaxTwo= nAverage;
                    }
                    if (nAverage < m_nRainbowMinTwo) {
                        m_nRainbowMinTwo= nAverage;
                    }
                    m_objRainbowVectorTwo.add(new float[]{nAverage});

                } else if (m_objRainbow.m_nRainbowType == 1) {


                    // The previous average is saved before the step so a repeated tick can restore
                    // it.
                    float a_nExponentional = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1);
                    m_nDiffFirstMV2 = m_nFirstMV2;
                    float nAverage = (((((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(a_objTicks.size() - 1))[m_nOHLCIndex]) * (a_nExponentional)) + (m_nFirstMV2 * (1 - a_nExponentional)));
                    m_nFirstMV2 = nAverage;
                    if (nAverage > m_nRainbowMaxTwo) {
                        m_nRainbowMaxTwo= nAverage;
                    }
                    if (nAverage < m_nRainbowMinTwo) {
                        m_nRainbowMinTwo= nAverage;
                    }
                    m_objRainbowVectorTwo.add(new float[]{nAverage});
                } else if (m_objRainbow.m_nRainbowType == 2) {
                    // The window covers RainbowOne indexes tick count - 1 down to tick count -
                    // period, weighted from the period down to 1.
                    int i = a_objTicks.size();


                    float nWeightedSum = 0;
                    int nWeight = m_objRainbow.m_nRainbowPeriod;
                    float nAverage;
                    for (int p2 = i; p2 > i - (m_objRainbow.m_nRainbowPeriod); p2--) {

                        nWeightedSum = (nWeightedSum + nWeight * ((float[]) m_objRainbow.m_objRainbowOne.m_objRainbowVectorOne.elementAt(p2 - 1))[m_nOHLCIndex]);

                        nWeight--;

                    }

                    nAverage = nWeightedSum / m_nRainbowTwoDenometer;
                    if (nAverage > m_nRainbowMaxTwo) {
                        m_nRainbowMaxTwo= nAverage;
                    }
                    if (nAverage < m_nRainbowMinTwo) {
                        m_nRainbowMinTwo= nAverage;
                    }
                    m_objRainbowVectorTwo.add(new float[]{nAverage});

                }

                return;

            }


        }
    }

    /**
     * Always returns 0.
     */
    public float getValueForPivotpointIntraDay(int a_nIndex, int a_nIndexConstant) {
        return 0;
    }
}
