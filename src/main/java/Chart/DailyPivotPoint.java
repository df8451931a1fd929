/*
 * Computes daily pivot-point levels for an intraday chart and paints them as short dashed
 * horizontal segments, with optional value labels. computeCoordinates gets daily Tick records
 * through the main frame's handler and turns each into a float row {LTP, Open, High, Low, Volume,
 * WAP}. computeDailyPivotPointCoordinates then derives a pivot, four resistances and four supports
 * from the second-last row and the last row's open, and stores one nine-float row per chart bar in
 * m_objPivotPointVector as {P, R1, R2, S1, S2, R3, R4, S3, S4}. draw hands those rows to
 * drawDailyPivotPoint, computeLastTick appends rows as bars arrive, and the getters feed tooltips
 * and formula operands. m_bSetCalcPeriod, re-armed by setMethodType, decides when the rows are
 * rebuilt, and the settings round-trip through property keys and a pipe-separated template string.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implements both the chart Indicator contract and the property-window interface. Many interface
 * methods here return fixed values (0, null, an empty string) or do nothing, and the pivot
 * behaviour lives in the compute, draw and configuration methods.
 */
public class DailyPivotPoint implements Indicator, GeneralConfigFrameInterface {

    /**
     * Nine line colors, one per level. setColor, getIndicatorsColor and the Color entry in
     * getComponentsList all use the order P, R1, R2, R3, R4, S1, S2, S3, S4, while the template
     * string stores them in a different order.
     */
    private Color m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color,
            m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color; // colors for the property window
    /**
     * Stroke width shared by all nine lines; it is read from the Width property, from token 3 of
     * the template string and from setWidthAndStyle.
     */
    private float m_nLineWidth;
    /**
     * Assigned by setGeneralConfigPanel; it must be set before draw or any setter that refreshes
     * and restarts the plotter runs, since those dereference it directly.
     */
    private Plotter m_objPlotter; // reference to panel which has valueat, add
    /**
     * Returned by getType; loadTemplateObject resets it to 1 and setCheckFlag with flag 100 saves
     * it under Indicator Type.
     */
    private int m_nPivotPointType;
    /**
     * Lowest price given through setLTPMin; drawDailyPivotPoint passes it to
     * GeneralMethods.getValue and getRequiredMin when converting prices to pixel heights.
     */
    private float m_nLTPMin;
    /**
     * Selects one of eight pivot operands, 0 to 7, in the order listed by getComponentsList and
     * getOperandNamesList. A value outside that range leaves the pivot at 0 in the computation and
     * makes getOperandNamesList throw.
     */
    private int m_nPivotPointIndex; //LTP type
    /**
     * Selects one of five level formulas, 0 Standard through 4 Fibonacci; any other value leaves
     * all eight levels at 0 because no formula block runs.
     */
    private int m_nPivotFormulaIndex; // formula type
    /**
     * Per-bar level rows, each a float[9] laid out as {P, R1, R2, S1, S2, R3, R4, S3, S4}. Bars
     * outside the date of the last daily record hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE in
     * every slot.
     */
    Vector m_objPivotPointVector; //Informatin stored in vector
    /**
     * Starts true so the first computeCoordinates builds the rows; draw and
     * computeDailyPivotPointCoordinates clear it, and setMethodType sets it again when the operand
     * or formula changes.
     */
    private boolean m_bSetCalcPeriod = true; // TO decide calculation start
    private TGraph m_objMainFrameClass;
    /**
     * Buffer filled and returned by getIndicatorsColor, so every caller receives the same array
     * instance.
     */
    private Color[] m_objColor1 = new Color[9];
    /**
     * Range reported to the plotter through getIndicatorMax and getIndicatorMin;
     * computeDailyPivotPointCoordinates seeds both from the first daily LTP.
     */
    private float m_nPivotPointMax = 0; //Stores the Max Pivot Point value
    private float m_nPivotPointMin = 0; //Stores the Min Pivot Point value
    /**
     * Copy of draw's nStartIndex, which getArray adds to the mouse offset to pick a row.
     */
    private int m_nNewStartIndex = 0;
    /**
     * When true, only bars on the date of the last chart bar are drawn; when false, bars on the
     * first chart bar's date are skipped instead. Toggled by setCheckFlag flag 1.
     */
    private boolean m_bLastDayTick = true; // Added for dummy intraday checking
    /**
     * Date key that computeLastTick compares with the newest bar's date key.
     */
    private long m_nDate = 0;
    /**
     * Most recent levels produced by computeDailyPivotPointCoordinates, kept so computeLastTick
     * can append them for each new bar without recomputing.
     */
    private float m_nPivotPoint1 = 0F;
    private float m_nResistor1 = 0F;
    private float m_nResistor2 = 0F;
    private float m_nResistor3 = 0F;
    private float m_nResistor4 = 0F;
    private float m_nSupportPoint1 = 0F;
    private float m_nSupportPoint2 = 0F;
    private float m_nSupportPoint3 = 0F;
    private float m_nSupportPoint4 = 0F;
    /**
     * Bar count seen by the last computeLastTick call, so a repeated call with the same count
     * appends nothing.
     */
    private int m_nDataEndIndex = 0;
    /**
     * Display name, normally toString() optionally followed by a number, which getCount parses.
     */
    private String m_strIndicatorName = "";
    /**
     * Current rendering mode; draw paints only for ChartConstants.LINE_CHART, so
     * ChartConstants.INVISIBLE_CHART keeps the rows computed but not painted.
     */
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    /**
     * Mode to restore when the indicator leaves the invisible state; getPreviousChartTemplateType
     * returns it only while the current mode is invisible.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Daily Tick records fetched through the handler and reused by later computeCoordinates calls
     * while non-empty; computeDailyPivotPointCoordinates also reads the date of its last record.
     */
    protected Vector<Tick> m_objDailyPivotPointData = new Vector<Tick>(0);
    /**
     * Formats label values with two decimals, so 101.333 prints as 101.33.
     */
    NumberFormat m_objNumberformat = new DecimalFormat("#0.00");
    /**
     * Property-window option for the "Daily X : value" labels; drawing them also requires an
     * intraday chart.
     */
    private boolean m_bPivotPointLable = false;
    /**
     * Set when drawing meets a new date (or a skipped bar in last-day mode) and cleared after the
     * next drawn bar, so each group of segments carries its labels once.
     */
    private boolean m_bPivotPointMappingLable = false;
    /**
     * Row index whose values the labels print. drawDailyPivotPoint rebuilds it on every paint from
     * a count of distinct date keys, or sets it to the last row in last-day mode.
     */
    private int m_nPivotIntradayCount;
    /**
     * Last date key counted while building m_nPivotIntradayCount; reset to 0 before each counting
     * loop.
     */
    private long m_nPivotIntradayMappingDate;
    private Font m_objPivotLabelFont = new Font("Verdana", Font.PLAIN, 11);

    public DailyPivotPoint() {
    }

    public DailyPivotPoint(TGraph objMainFrameClass) { //loading of defult values of Indicator
        m_objMainFrameClass = objMainFrameClass;
        // Loads the property store before any lookup below, since every setting is read from
        // m_objMainFrameClass.m_objProperties.
        m_objMainFrameClass.loadProperties();
        m_objDailyPivotPointData = new Vector<Tick>(0);
        // Keys are toString() plus "_" plus a name, so this reads
        // "DailyPivotPoint_PivotPointIndex" with default "0". A stored value that does not parse
        // as an integer throws NumberFormatException out of the constructor.
        m_nPivotPointIndex = (Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "PivotPointIndex", String.valueOf(0)))).intValue();
        m_nPivotFormulaIndex = (Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "PivotFormulaIndex", String.valueOf(0)))).intValue();
        m_objPivotPointVector = new Vector<float[]>(0);
        // Each line color has its own key; the defaults give the pivot blue, resistances red and
        // supports green, passed as the String.valueOf form of those Color constants.
        m_objPivotPointColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "PivotPointColor", String.valueOf(Color.BLUE));
        m_objRes1Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Res1Color", String.valueOf(Color.RED));
        m_objRes2Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Res2Color", String.valueOf(Color.RED));
        m_objRes3Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Res3Color", String.valueOf(Color.RED));
        m_objRes4Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Res4Color", String.valueOf(Color.RED));
        m_objSupp1Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Supp1Color", String.valueOf(Color.GREEN));
        m_objSupp2Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Supp2Color", String.valueOf(Color.GREEN));
        m_objSupp3Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Supp3Color", String.valueOf(Color.GREEN));
        m_objSupp4Color = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Supp4Color", String.valueOf(Color.GREEN));
        // Defaults are width 1, indicator type 1, chart and previous chart type 1, last-day mode
        // on, labels off and SetDefault off; setCheckFlag with flag 100 writes most of these keys
        // back.
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(1f))).floatValue();
        m_nPivotPointType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue(); // line type
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue(); // Line chart
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1))).intValue(); // Line chart
        m_bLastDayTick = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "LastDayTick", String.valueOf(true))).booleanValue();
        m_bPivotPointLable = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "DailyPPLable", String.valueOf(false))).booleanValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * Paint entry point. It records the visible start index for tooltips, paints through
     * drawDailyPivotPoint on a copy of the graphics context so stroke, font and color changes do
     * not touch the caller's context, and on the first paint after a recalculation request starts
     * the plotter once.
     */
    public void draw(Graphics objGraphics, Vector objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMaximumPeriod, float nIntervalWidth, float nHeightPerUnit, int nNotHighlighted) {
        Graphics objGraphics1 = objGraphics.create(); // creates the copy of the graphic and dispose after it completes the process
        // Stored before the size check, so getArray uses the latest start index even when nothing
        // is drawn.
        m_nNewStartIndex = nStartIndex;

        // Returning here also skips the plotter start at the end of the method.
        if (2 > objDataVector.size()) { // fewer than two data points
            return;
        }
        // Only LINE_CHART has a case; INVISIBLE_CHART and any other type paint nothing but still
        // reach the plotter start below.
        switch (m_nChartTemplateType) {
            case ChartConstants.LINE_CHART:
                // An nNotHighlighted of 0 draws every line in the delete-highlight color. Otherwise the
                // configured colors are used.
                if (nNotHighlighted == 0) {
                    drawDailyPivotPoint(objGraphics1, objDataVector, nWidth, nHeight, nStartIndex, nEndIndex, nMaximumPeriod, nIntervalWidth, nHeightPerUnit, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                } else {
                    drawDailyPivotPoint(objGraphics1, objDataVector, nWidth, nHeight, nStartIndex, nEndIndex, nMaximumPeriod, nIntervalWidth, nHeightPerUnit, null);
                }
                break;
        }

        // Clearing the flag after the start keeps later paints from restarting the plotter;
        // setMethodType re-arms it when the operand or formula changes.
        if (m_bSetCalcPeriod) { // starts the calculation
            m_objPlotter.start();
            m_bSetCalcPeriod = false;
        }
    }

    /**
     * Rebuilds the pivot rows only for ticker-plant intraday charts, and only when a recalculation
     * is requested or no rows exist yet; every other case returns with the rows untouched. The
     * daily data comes from the cache or, when the cache is empty, from the handler inside a
     * privileged action; both paths convert and compute the same way.
     */
    public void computeCoordinates(Graphics objGraphics, Vector historicalDataVector, int panelWidth, int panelHeight, int firstVisibleIndex, int lastVisibleIndex, int maximumPeriod, float nIntervalWidth, float nHeightPerUnit, int nType, Vector<Tick> objViewableDataSet) {
        // Without chart types there is nothing to request daily data for, so the method does
        // nothing.
        if (m_objMainFrameClass.m_objChartTypes == null) {
            return;
        }
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            if (m_objMainFrameClass.m_bIntraDay) { // Added for Intraday dummy data
                // Recompute on request or whenever the rows are empty, as after loadTemplateObject
                // or clearAllVector.
                if (m_bSetCalcPeriod || m_objPivotPointVector.isEmpty() || m_objPivotPointVector.size() == 0) {
                    // Capacity is 1.2 times the bar count and the growth step 0.2 times, so 100
                    // bars give 120 and 20. With zero bars both are 0 and Vector then grows by
                    // doubling.
                    Vector dataVector = new Vector((int) Math.round(historicalDataVector.size() * 1.2f), (int) Math.round(historicalDataVector.size() * .2f)); //Stores in vector
                    // First use fetches the daily records; the same emptiness test is repeated
                    // inside the action before the fetch.
                    if (m_objDailyPivotPointData.isEmpty() || m_objDailyPivotPointData.size() == 0) {
                        try {
                            // The fetch and the computation run as a privileged action; exceptions
                            // inside are printed and not rethrown, so the caller carries on with
                            // whatever rows were built.
                            AccessController.doPrivilegedWithCombiner(new PrivilegedAction() {
                                public Object run() {
                                    try {
                                        if (m_objDailyPivotPointData.isEmpty() || m_objDailyPivotPointData.size() == 0) {
                                            // Passes the chart types, the instrument id, true and
                                            // the day start time; the returned vector replaces the
                                            // cache as a whole.
                                            m_objDailyPivotPointData = m_objMainFrameClass.m_objHandler.getTickerDailyPivotPointData(m_objMainFrameClass.m_objChartTypes, m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_objMainFrameClass.m_nDayStartTime);
                                        }
                                        for (int i = 0; i < m_objDailyPivotPointData.size(); i++) {
                                            Tick objVectorData = (Tick) m_objDailyPivotPointData.elementAt(i);
                                            // Row layout {LTP, Open, High, Low, Volume, WAP};
                                            // computeDailyPivotPointCoordinates reads positions 0
                                            // to 3 of it.
                                            dataVector.add(new float[]{objVectorData.m_nLTP, objVectorData.m_nOpen, objVectorData.m_nHigh, objVectorData.m_nLow, objVectorData.m_nVolume, objVectorData.m_nWAP});
                                        }
                                        // The computation reads the whole daily list and every
                                        // chart bar, and needs at least two daily rows because it
                                        // reads the second-last one.
                                        computeDailyPivotPointCoordinates(objGraphics, dataVector, panelWidth, panelHeight, 0, historicalDataVector.size(), maximumPeriod, nIntervalWidth, nHeightPerUnit, nType, objViewableDataSet);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Cached records are converted the same way; on this path exceptions from
                        // the computation are not caught.
                        for (int i = 0; i < m_objDailyPivotPointData.size(); i++) {
                            Tick objVectorData = (Tick) m_objDailyPivotPointData.elementAt(i);
                            dataVector.add(new float[]{objVectorData.m_nLTP, objVectorData.m_nOpen, objVectorData.m_nHigh, objVectorData.m_nLow, objVectorData.m_nVolume, objVectorData.m_nWAP});
                        }
                        computeDailyPivotPointCoordinates(objGraphics, dataVector, panelWidth, panelHeight, 0, historicalDataVector.size(), maximumPeriod, nIntervalWidth, nHeightPerUnit, nType, objViewableDataSet);
                    }
                }
            }
        }
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return m_nPivotPointType;
    }

    public void setLTPMin(float nLTPMin) {
        this.m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
    }

    /**
     * Tooltip rows: the indicator name, then P, R1, R2, S1 and S2 formatted with the plotter's
     * number format. The row is nMouseX plus the start index saved by draw, so offset 5 with start
     * 40 reads row 45; an out-of-range index returns six nulls.
     */
    public String[] getArray(int nMouseX) { // for tooltip and property window
        String sArray[] = new String[6];
        String temp = "";
        if (nMouseX >= 0 && nMouseX + m_nNewStartIndex <= m_objPivotPointVector.size() - 1) {
            sArray[0] = getIndicatorClassName(); //Indicator ID

            // Row positions 0 to 4 are P, R1, R2, S1 and S2; R3, R4, S3 and S4 at positions 5 to 8
            // are not shown in the tooltip.
            temp = m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(nMouseX + m_nNewStartIndex))[0]); //Pivot Point
            sArray[1] = "P:      " + temp;

            temp = m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(nMouseX + m_nNewStartIndex))[1]); //First Resistance
            sArray[2] = "R1:     " + temp;

            temp = m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(nMouseX + m_nNewStartIndex))[2]); //Second Resistance
            sArray[3] = "R2:     " + temp;

            temp = m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(nMouseX + m_nNewStartIndex))[3]); //First Support Point
            sArray[4] = "S1:     " + temp;

            temp = m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(nMouseX + m_nNewStartIndex))[4]); //Second Support Point
            sArray[5] = "S2:     " + temp;

        }
        return sArray;
    }

    public Vector getIndicatorVector() {
        return null;
    }

    public void setIndicatorMaxMinValue(float nPivotPrintMin, float nPivotPointMax) { // setting indicator max and min
        this.m_nPivotPointMin = nPivotPrintMin;
        this.m_nPivotPointMax = nPivotPointMax;
    }

    public float getIndicatorMax() { // returning Max Pivot Point
        return m_nPivotPointMax;
    }

    public float getIndicatorMin() { // returning Min Pivot Point
        return m_nPivotPointMin;
    }

    public void setComputeFlag(boolean bComputeFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    /**
     * Same offset rule as getArray, with the start index passed in. Out of range returns
     * INFOFEED_DEFAULT_Y_VALUE, the placeholder the rows also hold; nDataIndex is not
     * range-checked, so it must be 0 to 8.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nIndex + nStartIndex <= m_objPivotPointVector.size() - 1) {
            return ((float[]) m_objPivotPointVector.elementAt(nIndex + nStartIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Emptying the rows makes the next computeCoordinates rebuild them, because it recomputes
     * whenever the vector is empty.
     */
    public void clearAllVector() { // clear the vector
        if (m_objPivotPointVector != null) {
            m_objPivotPointVector.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    public Vector computeCoordinates(Vector<Tick> objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMaximumPeriod, float nIntervalWidth, float nHeightPerUnit) {
        return null;
    }

    public void showPopMenu(MouseEvent me, Plotter plotter) {
    }

    public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
        return ("");
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        return 0f;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    public String getIndicatorString() {
        return "";
    }

    /**
     * Serialises the settings as "#|1|class|operand|width|" followed by colors and flags, with
     * token numbers as marked. Colors 5 to 8 are R1, R2, S1, S2 and 11 to 14 are R3, R4, S3, S4,
     * the order loadTemplateObject reads back; the indicator type and the SetDefault flag are not
     * included.
     */
    public String saveConfigurationString() {
        String strConfigString = "";
        String strIndex = String.valueOf(m_nPivotPointIndex);
        String strFormulaIndex = String.valueOf(m_nPivotFormulaIndex);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strColor = GeneralMethods.getStringFromColor(m_objPivotPointColor);
        String strColor1 = GeneralMethods.getStringFromColor(m_objRes1Color);
        String strColor2 = GeneralMethods.getStringFromColor(m_objRes2Color);
        String strColor3 = GeneralMethods.getStringFromColor(m_objSupp1Color);
        String strColor4 = GeneralMethods.getStringFromColor(m_objSupp2Color);
        String strColor5 = GeneralMethods.getStringFromColor(m_objRes3Color);
        String strColor6 = GeneralMethods.getStringFromColor(m_objRes4Color);
        String strColor7 = GeneralMethods.getStringFromColor(m_objSupp3Color);
        String strColor8 = GeneralMethods.getStringFromColor(m_objSupp4Color);
        strConfigString = "#|" + String.valueOf(1) + //0
                "|" + getClass().getName() + //1
                "|" + strIndex + //2
                "|" + strLineWidth + //3
                "|" + strColor + //4
                "|" + strColor1 + //5
                "|" + strColor2 + //6
                "|" + strColor3 + //7
                "|" + strColor4 +// 8
                "|" + m_bLastDayTick + //9
                "|" + m_nChartTemplateType + //10
                "|" + strColor5 + // 11
                "|" + strColor6 + // 12
                "|" + strColor7 + // 13
                "|" + strColor8 + // 14
                "|" + strFormulaIndex + // 15
                "|" + m_nPrevChartTemplateType + // 16
                "|" + m_bPivotPointLable; // 17
        return strConfigString;

    }

    public void loadTemplateObject(String sObjectString, TGraph mainFrame) { // for restoring chart template
        m_objMainFrameClass = mainFrame; // set mainframe
        // The first template restored into a frame whose table is hidden builds the display table
        // and marks it shown.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) { // if display table is hidden

            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        // Adds a table whenever the frame requests it, independently of the step above.
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        // StringTokenizer drops empty fields, so every field must be non-empty for the positions
        // to line up with saveConfigurationString.
        StringTokenizer objStringTokenizer = new StringTokenizer(sObjectString, "|");
        // The first token must parse as an integer or NumberFormatException escapes; its value is
        // discarded.
        Integer.parseInt(objStringTokenizer.nextToken()); // id
        objStringTokenizer.nextToken(); // class name
        // Tokens 2 and 3 are the operand index and the line width.
        m_nPivotPointIndex = Integer.parseInt(objStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());

        // Tokens 4 to 8 are the P, R1, R2, S1 and S2 colors, matching saveConfigurationString.
        String sColor = objStringTokenizer.nextToken();
        String sColor1 = objStringTokenizer.nextToken();
        String sColor2 = objStringTokenizer.nextToken();
        String sColor9 = objStringTokenizer.nextToken();
        String sColor10 = objStringTokenizer.nextToken();

        m_objPivotPointColor = GeneralMethods.getColorFromString(sColor);
        m_objRes1Color = GeneralMethods.getColorFromString(sColor1);
        m_objRes2Color = GeneralMethods.getColorFromString(sColor2);
        m_objSupp1Color = GeneralMethods.getColorFromString(sColor9);
        m_objSupp2Color = GeneralMethods.getColorFromString(sColor10);


        // Token 9 is required; every later field is optional so shorter strings still load, and
        // missing ones fall back to LINE_CHART, red and green colors, or the values held before
        // this call.
        m_bLastDayTick = Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue();
        if (objStringTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // If any token follows the chart type, all four color tokens must be present, otherwise
        // nextToken throws NoSuchElementException.
        if (objStringTokenizer.hasMoreTokens()) {
            String sColor3 = objStringTokenizer.nextToken();
            String sColor4 = objStringTokenizer.nextToken();
            String sColor5 = objStringTokenizer.nextToken();
            String sColor6 = objStringTokenizer.nextToken();
            m_objRes3Color = GeneralMethods.getColorFromString(sColor3);
            m_objRes4Color = GeneralMethods.getColorFromString(sColor4);
            m_objSupp3Color = GeneralMethods.getColorFromString(sColor5);
            m_objSupp4Color = GeneralMethods.getColorFromString(sColor6);
        } else {
            m_objRes3Color = Color.red;
            m_objRes4Color = Color.red;
            m_objSupp3Color = Color.green;
            m_objSupp4Color = Color.green;
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPivotFormulaIndex = Integer.parseInt(objStringTokenizer.nextToken());
        }
        // When a previous type is stored, a saved invisible type stays invisible and any other
        // saved type is replaced by the stored previous type.
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // A previous type still 0, as after the no-argument constructor, takes the current type so
        // getPreviousChartTemplateType has a fallback to return.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_bPivotPointLable = Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue();
        }
        // A new empty row vector makes the next computeCoordinates rebuild with the loaded
        // settings; the indicator type is reset to 1 because the template does not store it.
        m_objPivotPointVector = new Vector<float[]>(0);
        m_nPivotPointType = 1;
    }

    /**
     * Must run before draw and the setters below, all of which use m_objPlotter.
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * The dash style argument is ignored; every line uses the strokes built in
     * drawDailyPivotPoint.
     */
    public void setWidthAndStyle(float nWidth, float[] nStyle) {
        m_nLineWidth = nWidth;
        m_objPlotter.start(); // redraw the line when the property changes
    }

    public void setPeriod(float[] nPeriodArray, int nWStop) {
    }

    /**
     * Needs at least nine colors, in the order of the Color entry in getComponentsList; nCStop is
     * ignored. The plotter's range is refreshed and a repaint started after the assignment.
     */
    public void setColor(Color[] objColorArray, int nCStop) {
        m_objPivotPointColor = objColorArray[0];
        m_objRes1Color = objColorArray[1];
        m_objRes2Color = objColorArray[2];
        m_objRes3Color = objColorArray[3];
        m_objRes4Color = objColorArray[4];
        m_objSupp1Color = objColorArray[5];
        m_objSupp2Color = objColorArray[6];
        m_objSupp3Color = objColorArray[7];
        m_objSupp4Color = objColorArray[8];
        m_objPlotter.setIndicatorMaxMin(this); //Set for the supporting Iindataor
        m_objPlotter.start(); // redraw the line when the property changes
    }

    /**
     * Applies a property-window choice. Operand and formula changes set m_bSetCalcPeriod so the
     * rows are rebuilt on the next computeCoordinates, a chart type change only switches drawing,
     * and every call ends by refreshing the plotter range and restarting it.
     */
    public void setMethodType(int nMethodIndex, int nIndex) {
//        nIndex identifies what nMethodIndex selects:
//        0 => LTP type
//        1 => chart type (Line, Invisible)
//        2 => formula type ( Standard, Camarilla, Woodie, Floor, Fibonacci )
        if (nIndex == 0) {
            m_nPivotPointIndex = nMethodIndex;  // LTP type
            m_bSetCalcPeriod = true;
        } else if (nIndex == 1) { // chart type
            // Only choices 0 and 1 map to a type; both also overwrite the previous type so it
            // matches the current one.
            if (nMethodIndex == 0) {
                m_nChartTemplateType = ChartConstants.LINE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            } else if (nMethodIndex == 1) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        } else if (nIndex == 2) { // formula type

            // Choosing a formula resets the operand chosen earlier: formulas 0, 1, 3 and 4 set it
            // to 0, (H+L+C)/3, and Woodie uses the index set below. A formula outside 0 to 4 keeps
            // the current operand.
            m_nPivotFormulaIndex = nMethodIndex;
            if (m_nPivotFormulaIndex == 0) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 1) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 2) { // woodie uses (H+L+TO+TO)/4
                m_nPivotPointIndex = 4;
            }
            if (m_nPivotFormulaIndex == 3) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 4) {
                m_nPivotPointIndex = 0;
            }
            m_bSetCalcPeriod = true;
            // Runs after the operand has been forced, passing this indicator's name, the name of
            // the plotter's indicator object, the plotter and this object; that indicator object
            // must implement GeneralConfigFrameInterface or the cast throws ClassCastException.
            GeneralMethods.setConfigFrame(this.m_objMainFrameClass, m_strIndicatorName, ((GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorObject)).getIndicatorName(), this.m_objPlotter, this);
        }
        // Reached for every nIndex, including values other than 0 to 2, which change nothing else.
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    /**
     * Builds the property-window description as "#|"-separated records with "~"-separated choices.
     * The operand labels must stay in the index order that computeDailyPivotPointCoordinates and
     * getOperandNamesList use, the formula labels in m_nPivotFormulaIndex order and the color
     * labels in setColor order; the current width, operand, formula, chart type and label flag are
     * embedded as selected values.
     */
    public String getComponentsList() { // property window entries
        String strPropertyList = "";
        int nIndex = 0;
        // Chart types other than line and invisible show as choice 0, Line.
        if (m_nChartTemplateType == ChartConstants.LINE_CHART) {
            nIndex = 0;
        } else if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
            nIndex = 1;
        }
        strPropertyList = "#|" + "5001" + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Width")
                + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1" + "~" + "LineWeight2" + "~" + "LineWeight3" + "~" + "LineWeight4" + "~" + "LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color")
                + "#|" + 5004 + "|" + "1" + "|" + "-1" + "|" + "PivotPoint" + "~" + "Res1" + "~" + "Res2" + "~" + "Res3" + "~" + "Res4" + "~" + "Supp1" + "~" + "Supp2" + "~" + "Supp3" + "~" + "Supp4" + "~" + "|" + 0
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Pivot Point")
                + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + "(H+L+C)/3" + "~" + "(H+L+C+TO)/4" +
                "~" + "(H+L+TO)/3" + "~" + "(H+L+C+C)/4" + "~" + "(H+L+TO+TO)/4" + "~" + "(H+L)/2" + "~" + "(H+C)/2" + "~" + "(L+C)/2" + "|" + m_nPivotPointIndex
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Formula's") +
                "#|" + 5004 + "|" + "0" + "|" + "2" +
                "|" + "Standard" + "~" + "Camarilla" +
                "~" + "Woodie" + "~" + "Floor" + "~" + "Fibonacci" + "|" + m_nPivotFormulaIndex
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
                + "#|" + 5004 + "|" + "0" + "|" + "1" +
                "|" + "Line" + "~" + "Invisible" + "|" + nIndex
                + "#|" + 5001 + "|" + " " + "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Daily PP Label") + "|" + m_bPivotPointLable;
        return strPropertyList;
    }

    /**
     * Teardown order: mark the plotter for repaint, empty the display table, drop this object from
     * the plotter's indicator list, dispose the table and update hide flags, and only then
     * recompute the plotter range and repaint.
     */
    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows(); // clears the values in display Table
        m_objPlotter.m_objIndicatorConfigListVector.remove(this); //Pivotpoint removes from the array list
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    /**
     * Fills the shared m_objColor1 array in setColor order and returns it, so a later call
     * overwrites an array a caller may still hold.
     */
    public Color[] getIndicatorsColor() {
        m_objColor1[0] = m_objPivotPointColor;
        m_objColor1[1] = m_objRes1Color;
        m_objColor1[2] = m_objRes2Color;
        m_objColor1[3] = m_objRes3Color;
        m_objColor1[4] = m_objRes4Color;
        m_objColor1[5] = m_objSupp1Color;
        m_objColor1[6] = m_objSupp2Color;
        m_objColor1[7] = m_objSupp3Color;
        m_objColor1[8] = m_objSupp4Color;
        return m_objColor1;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return null;
    }

    public String getIndicatorClassName() { // Added for Property Window
        return m_strIndicatorName;
    }

    public void setIndicatorName(String strToltip) {
        m_strIndicatorName = strToltip;
    }

    public void computeLastTick(Vector<Tick> objViewableData) { // appends the pivot values for a newly arrived tick
        // Works only on intraday charts. The newest bar is read before the size check, so an empty
        // vector throws here.
        if (m_objMainFrameClass.m_bIntraDay) {
            Tick objHistoricalData = null;
            objHistoricalData = (Tick) objViewableData.elementAt(objViewableData.size() - 1); // last tick from viewable data
            // Integer division by 1000000 gives the date key used throughout; bars with equal
            // quotients count as the same date.
            long nFirstDate = (objViewableData.elementAt(0)).m_nDateTime / 1000000;
            // Skips when the bar count is unchanged since the last call, so each count appends at
            // most one row.
            if (objViewableData.size() == m_nDataEndIndex) { //checking the last data in the vector
                return;
            }
            m_nDataEndIndex = objViewableData.size();
            // At exactly three bars two placeholder rows are added before this bar's row, so an
            // empty row vector becomes three rows: two placeholders and one for this bar.
            if (objViewableData.size() == 3) {
                m_objPivotPointVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_objPivotPointVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
            // A placeholder is appended only when the newest bar's date key equals both m_nDate
            // and the first bar's date key; otherwise the last computed levels are repeated for
            // this bar.
            if (m_nDate == objHistoricalData.m_nDateTime / 1000000) { //condition checking with dateline
                if (nFirstDate == objHistoricalData.m_nDateTime / 1000000) {
                    m_objPivotPointVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objPivotPointVector.add(new float[]{m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4});
                }
            } else {
                m_objPivotPointVector.add(new float[]{m_nPivotPoint1, m_nResistor1, m_nResistor2, m_nSupportPoint1, m_nSupportPoint2, m_nResistor3, m_nResistor4, m_nSupportPoint3, m_nSupportPoint4});
            }
        }
    }

    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indtack) {

    }

    /**
     * Labels for formula operands, paired by position with getOperandDataIndexsList: "DROne" with
     * row slot 1 (R1) and the "DailyP [...]" entry with slot 0. An m_nPivotPointIndex outside 0 to
     * 7 throws ArrayIndexOutOfBoundsException.
     */
    public String[] getOperandNamesList() {
        String[] strItemsArray = new String[]{"(H+L+C)/3", "(H+L+C+TO)/4", "(H+L+TO)/3", "(H+L+C+C)/4", "(H+L+TO+TO)/4", "(H+L)/2", "(H+C)/2", "(L+C)/2"};
        String strpivotOprand = strItemsArray[m_nPivotPointIndex];
        return new String[]{"DRFour", "DRThree", "DRTwo", "DROne", "DailyP [" + strpivotOprand + "]", "DSOne", "DSTwo", "DSThree", "DSFour"};
    }

    public int[] getOperandDataIndexsList() {
        // Row slots for R4, R3, R2, R1, P, S1, S2, S3 and S4, matching the row layout {P, R1, R2,
        // S1, S2, R3, R4, S3, S4}.
        return new int[]{6, 5, 2, 1, 0, 3, 4, 7, 8};
    }

    /**
     * Absolute row access without the start offset; out of range returns INFOFEED_DEFAULT_Y_VALUE.
     */
    public float getValue(int nIndex, int nPosition) {
        if (nIndex >= 0 && nIndex <= m_objPivotPointVector.size() - 1) {
            return ((float[]) (m_objPivotPointVector.elementAt(nIndex)))[nPosition];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Returns the value from the nearest earlier row whose slot differs from this row's. Walking
     * back from nIndex - 1, the first differing row wins: with slot values [d, d, 10, 10, 12, 12]
     * and nIndex 5, row 4 matches and row 3 differs, giving 10. When nothing differs, or nIndex is
     * 0, row 0's value is returned.
     */
    public float getValueForPivotpointIntraDay(int nIndex, int nPosition) {
        if (nIndex >= 0 && nIndex <= m_objPivotPointVector.size() - 1) {
            float[] fTempArr = (float[]) (m_objPivotPointVector.elementAt(nIndex));
            int nLoc = 0;
            if (nIndex > 0) {
                for (int i = nIndex - 1; i >= 0; i--) {
                    float[] fTempArr1 = (float[]) (m_objPivotPointVector.elementAt(i));
                    if (fTempArr[nPosition] != fTempArr1[nPosition]) {
                        nLoc = i;
                        break;
                    }
                }
            }
            return ((float[]) (m_objPivotPointVector.elementAt(nLoc)))[nPosition];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * An unset name defaults to the value toString returns, and the result is then 0. A name with
     * a numeric suffix returns that suffix.
     */
    public int getCount() {
        if (m_strIndicatorName == null || m_strIndicatorName.length() == 0) {
            m_strIndicatorName = "DailyPivotPoint";
        }
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            // The suffix after the 15 characters of "DailyPivotPoint" is parsed, so
            // "DailyPivotPoint2" gives 2. A non-numeric suffix throws NumberFormatException, and a
            // different, shorter name throws StringIndexOutOfBoundsException.
            return (Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()))).intValue();
        }
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Flag 1 toggles last-day mode and flag 2 toggles labels, each refreshing the plotter range
     * and repainting; flag 100 writes the settings out; other flags are ignored.
     */
    public void setCheckFlag(boolean bFlag, int nFalg) {
        if (nFalg == 1) {
            m_bLastDayTick = bFlag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }  //LAst Day Calculation
        else if (nFalg == 2) {
            m_bPivotPointLable = bFlag; // for label display
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
        else if (nFalg == 100) {

            m_bDefaultValues = bFlag;
            // Names and values are parallel arrays matched position for position, so an entry
            // added to one must go into the other at the same index; the names match the keys the
            // constructor reads.
            final String sPropertyname[] = {"PivotPointColor", "Res1Color", "Res2Color", "Res3Color", "Res4Color", "Supp1Color", "Supp2Color", "Supp3Color", "Supp4Color", "Width", "PivotPointIndex", "PivotFormulaIndex", "LastDayTick", "DailyPPLable", "Indicator Type", "Chart Type", "SetDefault"};
            final Object objNew[] = {m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color, m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color, m_nLineWidth, m_nPivotPointIndex, m_nPivotFormulaIndex, m_bLastDayTick, m_bPivotPointLable, m_nPivotPointType, m_nChartTemplateType, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, sPropertyname, objNew, toString());


        }
    }

    /**
     * Flag 1 returns last-day mode, flag 2 the label flag, and any other flag the SetDefault flag.
     */
    public boolean getCheckFlag(int nFlag) {
        if (nFlag == 1) {
            return m_bLastDayTick;
        }
        else if (nFlag == 2) {
            return m_bPivotPointLable;
        }
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nType) {
        m_nChartTemplateType = nType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /**
     * While invisible the stored previous type is returned, otherwise the current type, so callers
     * always get a type to restore.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nType) {
        m_nPrevChartTemplateType = nType;
    }

    //Accessing the vector data
    public synchronized void drawDailyPivotPoint(Graphics objGraphics, Vector<float[]> objPivotPointStorageVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMaximumPeriod, float nIntervalWidth, float nHeightPerUnit, Color objColor) {
        // Draws one short horizontal segment per level for each bar that carries levels. Below one
        // pixel per bar, segments merge until the rounded pixel position moves; otherwise each bar
        // gets its own segment. Date keys decide which bars are skipped, and any exception ends
        // the paint with a console message.
        try {
            float nPX = 0, nR1X = 0, nR2X = 0, nS1X = 0, nS2X = 0, nR3X = 0, nR4X = 0, nS3X = 0, nS4X = 0;
            float nPY, nR1Y, nR2Y, nS1Y, nS2Y, nR3Y, nR4Y, nS3Y, nS4Y, nLn1, YCord;
            Color objPivotPointColors, objR1ColorS, objR2ColorS, objR3ColorS, objR4ColorS, objS1ColorS, objS2ColorS, objS3ColorS, objS4ColorS;
            // A non-null objColor, the delete-highlight color passed by draw, replaces all nine
            // configured colors.
            if (objColor != null) {
                objPivotPointColors = objColor;
                objR1ColorS = objColor;
                objR2ColorS = objColor;
                objR3ColorS = objColor;
                objR4ColorS = objColor;
                objS1ColorS = objColor;
                objS2ColorS = objColor;
                objS3ColorS = objColor;
                objS4ColorS = objColor;
            } else {
                objPivotPointColors = m_objPivotPointColor;
                objR1ColorS = m_objRes1Color;
                objR2ColorS = m_objRes2Color;
                objR3ColorS = m_objRes3Color;
                objR4ColorS = m_objRes4Color;
                objS1ColorS = m_objSupp1Color;
                objS2ColorS = m_objSupp2Color;
                objS3ColorS = m_objSupp3Color;
                objS4ColorS = m_objSupp4Color;
            }
            // With no chart bars there are no date keys to walk, so nothing is drawn.
            if (m_objMainFrameClass.m_objData != null && m_objMainFrameClass.m_objData.size() > 0) {
            } else {
                return;
            }

            // Styles for line

            float nDashPattern[] = new float[2];
            // Three dash patterns are built from one array: 1 on 1 off, 1 on 10 off, and 7 on 10
            // off for the pivot, all with the configured width, square caps and a miter limit of
            // 10; the loops below choose one per level.
            nDashPattern[0] = 1;
            nDashPattern[1] = 1;
            BasicStroke objStroke;
            objStroke = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, nDashPattern, 0);
            nDashPattern[0] = 1;
            nDashPattern[1] = 10;
            BasicStroke objStroke1;
            objStroke1 = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, nDashPattern, 0);
            nDashPattern[0] = 7;
            nDashPattern[1] = 10;
            BasicStroke objStroke2;
            objStroke2 = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, nDashPattern, 0);
            // Base value handed to GeneralMethods.getValue with the scale type and m_nLTPMin;
            // every y is nHeightPerUnit times the getValue result minus getRequiredMin.
            YCord = m_objMainFrameClass.getBaseValue(); // Actual base Value
            objGraphics.setFont(m_objPivotLabelFont); // Setting Font type
            int nDataScalingType = m_objPlotter.m_nDataScaleType; // data scale type, 3 is the percentage scale
            // Below one pixel per bar several bars share a pixel, so this branch keeps a segment
            // start nR2X and end nR3X and draws only when their rounded positions differ.
            if (nIntervalWidth < 1) {
                nR3X = nIntervalWidth / 2;
                nS1X = 0;
                nR2X = nIntervalWidth / 2;
                nPX = 0;
                nR1X = 0;
                nS2X = 0;
                nS3X = 0;
                nS4X = 0;
                float nSpc1 = 0;
                // Date key of the first chart bar; bars sharing it are treated as the first date.
                long nFirstDateOfData = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                m_nPivotIntradayMappingDate = 0;
                m_nPivotIntradayCount = 0;
                // Counts distinct date keys other than the first bar's among the bars left of the
                // window, only when last-day mode is off; the count seeds the label row index.
                for (int i = 0; i < nStartIndex; i++) {
                    long nLastdateOfData = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                    if (nFirstDateOfData == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        nSpc1 = nSpc1 + nIntervalWidth;
                    } else if (nFirstDateOfData != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        long nDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                        if (m_nPivotIntradayMappingDate != nDate) {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = nDate;
                        }
                    }
                }
                // The keys of the first and last chart bars decide which visible bars are skipped.
                long nFirstDateForLabel = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                long nLastDateForLabel = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
                m_nPivotIntradayMappingDate = 0;
                // The mapping date was reset above, so the date straddling the window's left edge
                // is counted again in the loop; taking one off here cancels that second count. Two
                // hidden later dates give 2, then 1, then 2 again at the first visible bar of the
                // second date.
                if (m_nPivotIntradayCount != 0) {
                    m_nPivotIntradayCount--;
                }

                // Walks the visible bars; i indexes both the chart bars and the pivot rows, so the
                // rows must line up with m_objData bar for bar.
                for (int i = nStartIndex; i < nEndIndex; i++) {
                    long nLastdateOfData = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                    // With last-day mode off, bars on the first bar's date are skipped by moving
                    // both ends together, leaving nothing to draw.
                    if (nFirstDateForLabel == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        nR3X = nR3X + nIntervalWidth;
                        nR2X = nR3X;
                        continue;
                    } else if (nFirstDateForLabel != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        long nDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                        if (m_nPivotIntradayMappingDate != nDate) {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = nDate;
                        }
                    }
                    // With last-day mode on, bars not on the last bar's date are skipped the same
                    // way, and the label row becomes the last pivot row.
                    if (nLastDateForLabel != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && m_bLastDayTick) {
                        nR3X += nIntervalWidth;
                        nR2X = nR3X;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;
                    } else if (Math.round(nR2X) != Math.round(nR3X)) {
                        // A segment is drawn once the end has moved into another rounded pixel.
                        // With interval 0.25 and both ends at 0.125, the end moves to 0.375 and
                        // 0.625 without drawing; at the next bar round(0.625) is 1, so the end
                        // moves to 0.875 and a line from pixel 0 to 1 is drawn with this bar's
                        // row.
                        nR3X = nR3X + nIntervalWidth;
                        //draw the support	and resistance

                        nPX = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[0], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        ((Graphics2D) objGraphics).setStroke(objStroke2);
                        // The pivot comes first in this branch, with the 7-on-10 stroke set just
                        // above.
                        objGraphics.setColor(checkForBestVisibleColor(objPivotPointColors));
                        if (m_objPlotter.m_nDataScaleType == 3) { // Percentile Scale
                            // On the percentage scale y is used as computed.
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nPX), Math.round(nR3X), Math.round(nPX));
                            //condition for date mapping
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                // Labels print values from row m_nPivotIntradayCount rather than
                                // row i, and sit 5 pixels above the line.
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily P : " + sVal, Math.round(nR2X), Math.round(nPX) - 5);
                            }

                        } else {

                            // Other scales draw at nHeight - y so larger values sit higher; with
                            // nHeight 400, nHeightPerUnit 10, getValue 105 and required minimum
                            // 100, y is 50 and the line is drawn at 350.
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nPX), Math.round(nR3X), Math.round(nHeight - nPX));
                            //condition for date mapping
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily P : " + sVal, Math.round(nR2X), Math.round(nHeight - nPX) - 5);
                            }

                        }

                        // The other eight y values use the same conversion on slots 2, 1, 3, 4, 5,
                        // 6, 7 and 8 of row i.
                        nR2Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[2], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR1Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[1], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS1Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[3], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS2Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[4], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR3Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[5], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR4Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[6], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS3Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[7], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS4Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[8], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        ((Graphics2D) objGraphics).setStroke(objStroke);
                        objGraphics.setColor(checkForBestVisibleColor(objR2ColorS));
                        if (m_objPlotter.m_nDataScaleType == 3) { // Percentile Scale
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nR2Y), Math.round(nR3X), Math.round(nR2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R2 : " + sVal, Math.round(nR2X), Math.round(nR2Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS2ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nS2Y), Math.round(nR3X), Math.round(nS2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S2 : " + sVal, Math.round(nR2X), Math.round(nS2Y) - 5);
                            }
                            ((Graphics2D) objGraphics).setStroke(objStroke1); // R1 style
                            // The stroke set for R1 stays in effect for S1 and for the R3, R4, S3
                            // and S4 lines in this branch.
                            objGraphics.setColor(checkForBestVisibleColor(objR1ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nR1Y), Math.round(nR3X), Math.round(nR1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R1 : " + sVal, Math.round(nR2X), Math.round(nR1Y) - 5);
                            }

                            objGraphics.setColor(checkForBestVisibleColor(objS1ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nS1Y), Math.round(nR3X), Math.round(nS1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S1 : " + sVal, Math.round(nR2X), Math.round(nS1Y) - 5);
                            }

                            objGraphics.setColor(checkForBestVisibleColor(objR3ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nR3Y), Math.round(nR3X), Math.round(nR3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R3 : " + sVal, Math.round(nR2X), Math.round(nR3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR4ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nR4Y), Math.round(nR3X), Math.round(nR4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R4 : " + sVal, Math.round(nR2X), Math.round(nR4Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS3ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nS3Y), Math.round(nR3X), Math.round(nS3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S3 : " + sVal, Math.round(nR2X), Math.round(nS3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS4ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nS4Y), Math.round(nR3X), Math.round(nS4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S4 : " + sVal, Math.round(nR2X), Math.round(nS4Y) - 5);
                            }
                        } else { // for chart not percentile

                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nR2Y), Math.round(nR3X), Math.round(nHeight - nR2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R2 : " + sVal, Math.round(nR2X), Math.round(nHeight - nR2Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS2ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nS2Y), Math.round(nR3X), Math.round(nHeight - nS2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S2 : " + sVal, Math.round(nR2X), Math.round(nHeight - nS2Y) - 5);
                            }
                            ((Graphics2D) objGraphics).setStroke(objStroke1); // R1 style
                            objGraphics.setColor(checkForBestVisibleColor(objR1ColorS));

                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nR1Y), Math.round(nR3X), Math.round(nHeight - nR1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R1 : " + sVal, Math.round(nR2X), Math.round(nHeight - nR1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS1ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nS1Y), Math.round(nR3X), Math.round(nHeight - nS1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S1 : " + sVal, Math.round(nR2X), Math.round(nHeight - nS1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR3ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nR3Y), Math.round(nR3X), Math.round(nHeight - nR3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R3 : " + sVal, Math.round(nR2X), Math.round(nHeight - nR3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR4ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nR4Y), Math.round(nR3X), Math.round(nHeight - nR4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R4 : " + sVal, Math.round(nR2X), Math.round(nHeight - nR4Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS3ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nS3Y), Math.round(nR3X), Math.round(nHeight - nS3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S3 : " + sVal, Math.round(nR2X), Math.round(nHeight - nS3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS4ColorS));
                            objGraphics.drawLine(Math.round(nR2X), Math.round(nHeight - nS4Y), Math.round(nR3X), Math.round(nHeight - nS4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S4 : " + sVal, Math.round(nR2X), Math.round(nHeight - nS4Y) - 5);
                            }
                        }
                        // The drawn end becomes the next start, and clearing the label flag keeps
                        // labels to the first drawn segment after a date change.
                        nR2X = nR3X;
                        m_bPivotPointMappingLable = false;
                    } else {
                        // Still inside the same rounded pixel: extend the end without drawing.
                        nR3X = nR3X + nIntervalWidth;
                    }
                }
            } else {
                // At one pixel or more per bar, each drawable bar gets its own segment of
                // nIntervalWidth1 pixels starting at nR4X.
                float nIntervalWidth1 = nIntervalWidth; // line length, at least one pixel
                nR4X = nIntervalWidth / 2;
                nR2Y = 0;
                nR1X = 0;
                nS2Y = 0;
                nR3Y = 0;
                nS1X = 0;
                nR3X = 0;
                nS2X = 0;
                nR4Y = 0;
                nS3Y = 0;
                nS4Y = 0;
                if (nIntervalWidth1 <= 1) {
                    nIntervalWidth1 = 1;
                }
                long nFirstDateOfData = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                m_nPivotIntradayMappingDate = 0;
                m_nPivotIntradayCount = 0;
                // Same hidden-bar date count as the narrow branch; the x advance made in this loop
                // is discarded by the reset below.
                for (int i = 0; i < nStartIndex; i++) {
                    long nLastdateOfData = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                    if (nFirstDateOfData == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        nR4X = nR4X + nIntervalWidth;
                    } else if (nFirstDateOfData != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        long nDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                        if (m_nPivotIntradayMappingDate != nDate) {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = nDate;
                        }
                    }
                }
                // x restarts half an interval in, at the first visible bar.
                nR4X = nIntervalWidth / 2;
                if (m_nPivotIntradayCount != 0) {
                    m_nPivotIntradayCount--;
                }
                long nFirstDateForLabel = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                long nLastDateForLabel = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
                m_nPivotIntradayMappingDate = 0;
                // One iteration per visible bar; x advances by one interval for every bar, whether
                // it is skipped or drawn.
                for (int i = nStartIndex; i < nEndIndex; i++) {
                    long nLastdateOfData = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                    if (nFirstDateForLabel == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        nR4X = nR4X + nIntervalWidth;
                        continue;
                    } else if (nFirstDateForLabel != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && !m_bLastDayTick) {
                        long nDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
                        if (m_nPivotIntradayMappingDate != nDate) {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = nDate;
                        }
                    }
                    if (nLastDateForLabel != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 && m_bLastDayTick) {
                        nR4X += nIntervalWidth;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;
                    } else {
                        // Stops the whole paint once i passes the last pivot row, so a window
                        // wider than the rows simply ends early.
                        if (i >= m_objPivotPointVector.size()) {
                            return;
                        }
                        // All nine y values are computed before drawing, from slots 2, 0, 1, 3, 4,
                        // 5, 6, 7 and 8 of row i.
                        nR2Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[2], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nPY = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[0], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR1Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[1], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS1Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[3], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS2Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[4], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR3Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[5], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nR4Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[6], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS3Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[7], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));
                        nS4Y = nHeightPerUnit * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(i))[8], YCord, nDataScalingType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScalingType));

                        // Draw order here: R2 and S2 with the 1-on-1 stroke, R1 and S1 with the
                        // 1-on-10 stroke, the pivot with the 7-on-10 stroke, then R3, R4, S3 and
                        // S4 with the 1-on-1 stroke again.
                        objGraphics.setColor(checkForBestVisibleColor(objR2ColorS));
                        ((Graphics2D) objGraphics).setStroke(objStroke);
                        if (m_objPlotter.m_nDataScaleType == 3) { // Percentile Scale
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nR2Y), Math.round(nR4X + nIntervalWidth1), Math.round(nR2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R2 : " + sVal, Math.round(nR4X), Math.round(nR2Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS2ColorS));
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nS2Y), Math.round(nR4X + nIntervalWidth1), Math.round(nS2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S2 : " + sVal, Math.round(nR4X), Math.round(nS2Y) - 5);
                            }

                            objGraphics.setColor(checkForBestVisibleColor(objR1ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke1); // R1 style

                            objGraphics.drawLine(Math.round(nR4X), Math.round(nR1Y), Math.round(nR4X + nIntervalWidth1), Math.round(nR1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R1 : " + sVal, Math.round(nR4X), Math.round(nR1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS1ColorS));
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nS1Y), Math.round(nR4X + nIntervalWidth1), Math.round(nS1Y));

                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S1 : " + sVal, Math.round(nR4X), Math.round(nS1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objPivotPointColors));
                            ((Graphics2D) objGraphics).setStroke(objStroke2);

                            objGraphics.drawLine(Math.round(nR4X), Math.round(nPY), Math.round(nR4X + nIntervalWidth1), Math.round(nPY));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily P : " + sVal, Math.round(nR4X), Math.round(nPY) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR3ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);

                            objGraphics.drawLine(Math.round(nR4X), Math.round(nR3Y), Math.round(nR4X + nIntervalWidth1), Math.round(nR3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R3 : " + sVal, Math.round(nR4X), Math.round(nR3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR4ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nR4Y), Math.round(nR4X + nIntervalWidth1), Math.round(nR4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R4 : " + sVal, Math.round(nR4X), Math.round(nR4Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS3ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nS3Y), Math.round(nR4X + nIntervalWidth1), Math.round(nS3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S3 : " + sVal, Math.round(nR4X), Math.round(nS3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS4ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nS4Y), Math.round(nR4X + nIntervalWidth1), Math.round(nS4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S4 : " + sVal, Math.round(nR4X), Math.round(nS4Y) - 5);
                            }
                        } else {


                            // Non-percentage scale: same order, colors and strokes, with each y
                            // flipped to nHeight - y.
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nR2Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nR2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R2 : " + sVal, Math.round(nR4X), Math.round(nHeight - nR2Y) - 5);
                            }

                            objGraphics.setColor(checkForBestVisibleColor(objS2ColorS));
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nS2Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nS2Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S2 : " + sVal, Math.round(nR4X), Math.round(nHeight - nS2Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR1ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke1); // R1 style
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nR1Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nR1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R1 : " + sVal, Math.round(nR4X), Math.round(nHeight - nR1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS1ColorS));
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nS1Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nS1Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S1 : " + sVal, Math.round(nR4X), Math.round(nHeight - nS1Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objPivotPointColors));
                            ((Graphics2D) objGraphics).setStroke(objStroke2);

                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nPY), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nPY));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily P : " + sVal, Math.round(nR4X), Math.round(nHeight - nPY) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR3ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nR3Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nR3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R3 : " + sVal, Math.round(nR4X), Math.round(nHeight - nR3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objR4ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nR4Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nR4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily R4 : " + sVal, Math.round(nR4X), Math.round(nHeight - nR4Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS3ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nS3Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nS3Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S3 : " + sVal, Math.round(nR4X), Math.round(nHeight - nS3Y) - 5);
                            }
                            objGraphics.setColor(checkForBestVisibleColor(objS4ColorS));
                            ((Graphics2D) objGraphics).setStroke(objStroke);
                            objGraphics.drawLine(Math.round(nR4X), Math.round(nHeight - nS4Y), Math.round(nR4X + nIntervalWidth1), Math.round(nHeight - nS4Y));
                            if (m_bPivotPointLable && m_objMainFrameClass.m_bIntraDay && m_bPivotPointMappingLable) {
                                nLn1 = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String sVal = m_objNumberformat.format(nLn1);
                                objGraphics.drawString("Daily S4 : " + sVal, Math.round(nR4X), Math.round(nHeight - nS4Y) - 5);
                            }
                        }
                        // Move to the next bar and clear the label flag, so labels print once per
                        // date group.
                        nR4X = nR4X + nIntervalWidth;
                        m_bPivotPointMappingLable = false;
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, such as a row index past the end, ends this paint; only a fixed
            // message is printed and the next paint starts afresh.
            System.out.println("Daily Pivot Point");
        }
    }

    /**
     * A color equal to the chart background would be invisible, so it is replaced by the chart
     * setting's contrast color; any other color is returned unchanged.
     */
    public Color checkForBestVisibleColor(Color objColor) { //cross check with foreground and background color
        Color objForeGroundColor;
        if (objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            objForeGroundColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        } else {
            objForeGroundColor = objColor;
        }
        return objForeGroundColor;
    }

    /**
     * Serves as the property-key prefix and as the base name parsed by getCount, so changing it
     * changes which stored settings are read.
     */
    public String toString() {
        return "DailyPivotPoint";
    }

    /**
     * Builds one level row per chart bar from daily rows {LTP, Open, High, Low, Volume, WAP}. The
     * second-last daily row supplies high, low and close and the last row supplies the open; the
     * operand gives the pivot, the formula gives the eight levels, and only bars on the last daily
     * row's date receive them. The levels are also kept in fields for computeLastTick, and the
     * recalculation flag is cleared at the end.
     */
    public synchronized void computeDailyPivotPointCoordinates(Graphics objGraphics, Vector historicalDataVector, int panelWidth, int panelHeight, int startIndex, int endIndex, int maximumPeriod, float nIntervalWidth, float nHeightPerUnit, int nType, Vector<Tick> objViewableDataSet) {
        Vector objData = (Vector) historicalDataVector;

        // Rebuilds only on request or when no rows exist; otherwise only the flag is cleared.
        if (m_bSetCalcPeriod || m_objPivotPointVector.isEmpty() || m_objPivotPointVector == null) {
            m_objPivotPointVector.clear();
            m_objPivotPointVector = null;
            // The old rows are replaced by a vector sized 1.2 times the daily row count with
            // growth 0.2 times, so 10 daily rows give capacity 12 and step 2.
            m_objPivotPointVector = new Vector((int) Math.round(historicalDataVector.size() * 1.2f), (int) Math.round(historicalDataVector.size() * .2f));

            float nPoint = 0F;
            float nR1 = 0F, nS1 = 0F, nR2 = 0F, nS2 = 0F, nR3 = 0F, nS3 = 0F, nR4 = 0F, nS4 = 0F, nPP = 0F;

            // Pivot Point.
            m_nPivotPointMax = ((float[]) objData.elementAt(0))[0];  //Initialize with first value of the list.
            // The range starts at the first daily LTP and is widened below with the stored R2 and
            // S2.
            m_nPivotPointMin = ((float[]) objData.elementAt(0))[0];  //Initialize with first value of the list.


            // Initialise the vector with placeholder values when it starts
            m_objPivotPointVector.add(new float[]{
                        ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            // data rows are {LTP, Open, High, Low, Volume, WAP}
            int nHigh = 2, nLow = 3, nLTP1 = 0, nOpen = 1;
            // Index of the last daily row; nDataLength - 1 is the prior row. With fewer than two
            // rows that index is negative and elementAt throws.
            int nDataLength = objData.size() - 1;

            //Storing the vector data in local variables according to the index type
            nPP = ((float[]) objData.elementAt(nDataLength - 1))[nHigh] - ((float[]) objData.elementAt(nDataLength - 1))[nLow];


            // nPP, computed just above, is the prior row's high minus its low. Operand 0 averages
            // high, low and close: H 110, L 90 and C 100 give 100.
            if (m_nPivotPointIndex == 0) { //(H+L+C)/3
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1]) / 3;
            }

            //(H+L+C+TO)/4
            if (m_nPivotPointIndex == 1) {

                // Operand 1 adds the last row's open, TO: with TO 104, (110 + 90 + 100 + 104) / 4
                // = 101.
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((float[]) objData.elementAt(nDataLength))[nOpen]) / 4;

            }
            //(H+L+TO)/3
            if (m_nPivotPointIndex == 2) {
                // Operand 2 uses the open in place of the close: (110 + 90 + 104) / 3 = 101.33.
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength))[nOpen]) / 3;
            }

            //(H+L+C+C)/4
            if (m_nPivotPointIndex == 3) {

                // Operand 3 counts the close twice: (110 + 90 + 100 + 100) / 4 = 100.
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1]) / 4;
            }
            //(H+L+TO+TO)/4
            if (m_nPivotPointIndex == 4) {
                // Operand 4, the one forced for Woodie, counts the open twice: (110 + 90 + 104 +
                // 104) / 4 = 102.
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength))[nOpen] + ((float[]) objData.elementAt(nDataLength))[nOpen]) / 4;
            }


            //(H+L)/2
            if (m_nPivotPointIndex == 5) {
                // Operands 5 to 7 average two values: (110 + 90) / 2 = 100, (110 + 100) / 2 = 105
                // and (90 + 100) / 2 = 95.
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLow]) / 2;

            }

            //(H+C)/2
            if (m_nPivotPointIndex == 6) {
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nHigh] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1]) / 2;
            }

            //(L+C)/2
            if (m_nPivotPointIndex == 7) {
                nPoint = (((float[]) objData.elementAt(nDataLength - 1))[nLow] + ((float[]) objData.elementAt(nDataLength - 1))[nLTP1]) / 2;
            }

            //Formula String array (Standard, Camarilla, Woodie, Floor, Fibonacci ) calculations
            // Standard .

            if (m_nPivotFormulaIndex == 0) {
                // Standard with P 100, H 110, L 90 and range 20: R1 = 200 - 90 = 110, R2 = 120, R3
                // = 140, R4 = 160, S1 = 200 - 110 = 90, S2 = 80, S3 = 60, S4 = 40.
                nR1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nLow];
                nR2 = nPoint + (nPP);
                nR3 = nPoint + (2 * nPP);
                nR4 = nPoint + (3 * nPP);
                nS1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nHigh];
                nS2 = nPoint - (nPP);
                nS3 = nPoint - (2 * nPP);
                nS4 = nPoint - (3 * nPP);
                // One pass of neighbour swaps on each side: resistances are compared upward so the
                // highest ends in R4, supports downward so the highest ends in S1. Values already
                // in order, as in the example, pass through unchanged; the same block follows
                // every formula.
                if (nR2 < nR1) {
                    float nTempR = nR2;
                    nR2 = nR1;
                    nR1 = nTempR;
                }
                if (nR3 < nR2) {
                    float nTempR = nR3;
                    nR3 = nR2;
                    nR2 = nTempR;
                }
                if (nR4 < nR3) {
                    float nTempR = nR4;
                    nR4 = nR3;
                    nR3 = nTempR;
                }
                if (nS3 < nS4) {
                    float nTempS = nS3;
                    nS3 = nS4;
                    nS4 = nTempS;
                }
                if (nS2 < nS3) {
                    float nTempS = nS2;
                    nS2 = nS3;
                    nS3 = nTempS;
                }
                if (nS1 < nS2) {
                    float nTempS = nS1;
                    nS1 = nS2;
                    nS2 = nTempS;
                }

            }
            //Camarilla
            if (m_nPivotFormulaIndex == 1) {
                // Camarilla uses the close, not the operand pivot. Close 100 and range 20 give a
                // step of 22, so R1 ≈ 101.83, R2 ≈ 103.67, R3 = 105.5, R4 = 111, and S1 to S4
                // mirror them at about 98.17, 96.33, 94.5 and 89.
                nR1 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((1.1f * nPP) / 12);
                nR2 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((1.1f * nPP) / 6);
                nR3 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((1.1f * nPP) / 4);
                nR4 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] + ((1.1f * nPP) / 2);
                nS1 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] - ((1.1f * nPP) / 12);
                nS2 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] - ((1.1f * nPP) / 6);
                nS3 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] - ((1.1f * nPP) / 4);
                nS4 = ((float[]) objData.elementAt(nDataLength - 1))[nLTP1] - ((1.1f * nPP) / 2);


                if (nR2 < nR1) {
                    float nTempR = nR2;
                    nR2 = nR1;
                    nR1 = nTempR;
                }
                if (nR3 < nR2) {
                    float nTempR = nR3;
                    nR3 = nR2;
                    nR2 = nTempR;
                }
                if (nR4 < nR3) {
                    float nTempR = nR4;
                    nR4 = nR3;
                    nR3 = nTempR;
                }
                if (nS3 < nS4) {
                    float nTempS = nS3;
                    nS3 = nS4;
                    nS4 = nTempS;
                }
                if (nS2 < nS3) {
                    float nTempS = nS2;
                    nS2 = nS3;
                    nS3 = nTempS;
                }
                if (nS1 < nS2) {
                    float nTempS = nS1;
                    nS1 = nS2;
                    nS2 = nTempS;
                }
            }
            //Woodie
            if (m_nPivotFormulaIndex == 2) {
                // Woodie with the forced operand: P 102 gives R1 = 204 - 90 = 114, R2 = 122, S1 =
                // 204 - 110 = 94 and S2 = 82.
                nR1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nLow];
                nR2 = nPoint + (nPP);
                // R3 = H + 2(P - L) = 110 + 24 = 134 and R4 adds the range, 154; likewise S3 = L -
                // 2(H - P) = 90 - 16 = 74 and S4 = 54.
                nR3 = ((float[]) objData.elementAt(nDataLength - 1))[nHigh] + (2 * (nPoint - ((float[]) objData.elementAt(nDataLength - 1))[nLow]));
                nR4 = nR3 + nPP;

                nS1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nHigh];
                nS2 = nPoint - (nPP);
                nS3 = ((float[]) objData.elementAt(nDataLength - 1))[nLow] - 2 * (((float[]) objData.elementAt(nDataLength - 1))[nHigh] - nPoint);
                nS4 = nS3 - nPP;
                if (nR2 < nR1) {
                    float nTempR = nR2;
                    nR2 = nR1;
                    nR1 = nTempR;
                }
                if (nR3 < nR2) {
                    float nTempR = nR3;
                    nR3 = nR2;
                    nR2 = nTempR;
                }
                if (nR4 < nR3) {
                    float nTempR = nR4;
                    nR4 = nR3;
                    nR3 = nTempR;
                }
                if (nS3 < nS4) {
                    float nTempS = nS3;
                    nS3 = nS4;
                    nS4 = nTempS;
                }
                if (nS2 < nS3) {
                    float nTempS = nS2;
                    nS2 = nS3;
                    nS3 = nTempS;
                }
                if (nS1 < nS2) {
                    float nTempS = nS1;
                    nS1 = nS2;
                    nS2 = nTempS;
                }
            }

            //Floor

            if (m_nPivotFormulaIndex == 3) {
                // Floor with P 100: R1 = 110, S1 = 90, R2 = 100 - 90 + 110 = 120, R3 = 110 + 2 ×
                // 10 = 130, R4 = 140, S2 = 100 - 20 = 80, S3 = 90 - 20 = 70, S4 = 60.
                nR1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nLow];
                nS1 = (2 * nPoint) - ((float[]) objData.elementAt(nDataLength - 1))[nHigh];
                nR2 = nPoint - nS1 + nR1;
                nR3 = ((float[]) objData.elementAt(nDataLength - 1))[nHigh] + (2 * (nPoint - ((float[]) objData.elementAt(nDataLength - 1))[nLow]));
                nR4 = ((float[]) objData.elementAt(nDataLength - 1))[nHigh] + (3 * (nPoint - ((float[]) objData.elementAt(nDataLength - 1))[nLow]));

                nS2 = nPoint - (nR1 - nS1);
                nS3 = ((float[]) objData.elementAt(nDataLength - 1))[nLow] - (2 * (((float[]) objData.elementAt(nDataLength - 1))[nHigh] - nPoint));
                nS4 = ((float[]) objData.elementAt(nDataLength - 1))[nLow] - (3 * (((float[]) objData.elementAt(nDataLength - 1))[nHigh] - nPoint));

                if (nR2 < nR1) {
                    float nTempR = nR2;
                    nR2 = nR1;
                    nR1 = nTempR;
                }
                if (nR3 < nR2) {
                    float nTempR = nR3;
                    nR3 = nR2;
                    nR2 = nTempR;
                }
                if (nR4 < nR3) {
                    float nTempR = nR4;
                    nR4 = nR3;
                    nR3 = nTempR;
                }
                if (nS3 < nS4) {
                    float nTempS = nS3;
                    nS3 = nS4;
                    nS4 = nTempS;
                }
                if (nS2 < nS3) {
                    float nTempS = nS2;
                    nS2 = nS3;
                    nS3 = nTempS;
                }
                if (nS1 < nS2) {
                    float nTempS = nS1;
                    nS1 = nS2;
                    nS2 = nTempS;
                }
            }
            //Fibonacci
            if (m_nPivotFormulaIndex == 4) {
                // Fibonacci scales the range by 0.382, 0.618, 1 and 1.618: P 100 and range 20 give
                // R1 ≈ 107.64, R2 ≈ 112.36, R3 = 120, R4 ≈ 132.36, and supports 92.36, 87.64, 80
                // and 67.64.
                nR1 = nPoint + (0.382f * (nPP));
                nR2 = nPoint + (0.618f * (nPP));
                nR3 = nPoint + (1f * (nPP));
                nR4 = nPoint + (1.618f * (nPP));
                nS1 = nPoint - (0.382f * (nPP));
                nS2 = nPoint - (0.618f * (nPP));
                nS3 = nPoint - (1f * (nPP));
                nS4 = nPoint - (1.618f * (nPP));
                if (nR2 < nR1) {
                    float nTempR = nR2;
                    nR2 = nR1;
                    nR1 = nTempR;
                }
                if (nR3 < nR2) {
                    float nTempR = nR3;
                    nR3 = nR2;
                    nR2 = nTempR;
                }
                if (nR4 < nR3) {
                    float nTempR = nR4;
                    nR4 = nR3;
                    nR3 = nTempR;
                }
                if (nS3 < nS4) {
                    float nTempS = nS3;
                    nS3 = nS4;
                    nS4 = nTempS;
                }
                if (nS2 < nS3) {
                    float nTempS = nS2;
                    nS2 = nS3;
                    nS3 = nTempS;
                }
                if (nS1 < nS2) {
                    float nTempS = nS1;
                    nS1 = nS2;
                    nS2 = nTempS;
                }
            }

            // widen the range with the previously computed R2 / S2

            if (m_nResistor2 > m_nPivotPointMax) {
                // These checks read R2 and S2 from the previous computation, because the fields
                // are overwritten only in the next step; the new levels do not widen the range
                // here.
                m_nPivotPointMax = m_nResistor2;
            }
            if (m_nSupportPoint2 < m_nPivotPointMin) {
                m_nPivotPointMin = m_nSupportPoint2;
            }

            // Latest levels, which computeLastTick appends to the rows of bars that arrive later.
            m_nPivotPoint1 = nPoint;
            m_nResistor1 = nR1;
            m_nResistor2 = nR2;
            m_nResistor3 = nR3;
            m_nResistor4 = nR4;
            m_nSupportPoint1 = nS1;
            m_nSupportPoint2 = nS2;
            m_nSupportPoint3 = nS3;
            m_nSupportPoint4 = nS4;

            // Starting at bar 1, after the placeholder for bar 0, each chart bar gets one row, so
            // the row count equals the chart bar count. Bars whose date key differs from the last
            // daily record's get placeholders; five bars with the last three on that date give two
            // placeholder rows and three level rows.
            for (int i = 1; i < m_objMainFrameClass.m_objData.size(); i++) {
                // Reads m_objDailyPivotPointData directly, so it must hold the records the daily
                // rows were built from, with index nDataLength valid.
                if (m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000 != m_objDailyPivotPointData.elementAt(nDataLength).m_nDateTime / 1000000) {
                    m_objPivotPointVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objPivotPointVector.add(new float[]{nPoint, nR1, nR2, nS1, nS2, nR3, nR4, nS3, nS4});
                }
            }
        }
        // The flag is cleared on every exit, so later computeCoordinates calls on the intraday
        // path reuse the rows until setMethodType re-arms it.
        m_bSetCalcPeriod = false;

    }
}
