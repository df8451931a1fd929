/*
 * Computes a per-bar volume-weighted price series for the chart and draws it, either as an overlay
 * indicator (m_nStudyORIndicator 0) or as a separate study (1). Results go into
 * m_objWapReturnValuesVector as one single-element float array per bar. computeWAPCoordinates
 * builds them from bar rows and the tick overload of computeCoordinates builds them from ticks.
 * computeLastTick then keeps the last entry current as data arrives, and draw hands the vector to
 * ChartGenerator. A full rebuild happens only while the vector is empty, so clearAllVector is what
 * forces recalculation. Style, colours and chart type come from TGraph properties in the
 * constructor or from a template string in loadTemplateObject; the config-frame callbacks change
 * them and restart the plotter.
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
 * Most getters branch on m_nStudyORIndicator, so the same instance answers as an indicator when it
 * is 0 and as a study when it is 1.
 */
class IntradayVWAP implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    /**
     * Price range passed to ChartGenerator as the chart's max and min; only setLTPMax and
     * setLTPMin change it after construction.
     */
    private float m_nLTPMin, m_nLTPMax;
    /**
     * Range of the computed series, written only by setIndicatorMaxMinValue and only while this is
     * an indicator.
     */
    public float m_nWapMax = 0, m_nWapMin = 0;
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    private Plotter m_objPlotter;
    protected int m_nWapPeriod;
    protected int m_nWapType;
    /**
     * Holds one float[1] per bar, where entry i matches row i of the data it was built from. A
     * full rebuild replaces the Vector object, so a reference taken earlier from
     * getIndicatorVector keeps the old contents.
     */
    private Vector m_objWapReturnValuesVector = new Vector(0);
    /**
     * Offset added to indexes in getArray; nothing in this class moves it from 0.
     */
    private int m_nNewStartIndex = 0;
    private TGraph m_objMainFrameClass;
    /**
     * Buffer returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    protected int m_nOHLCIndex;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType, m_nPrevChartTemplateType;
    private boolean m_bDefaultValues;
    private int m_nYAxisData;
    int m_nStudyORIndicator = 0; // 0 means Indicator and 1 means Study
    /**
     * Point size for point-style charts, set as 2*n+2 by setMethodType.
     */
    private int m_nPointChartSize;

    /**
     * Every reference stays null here, so loadTemplateObject and setGeneralConfigPanel must run
     * before this instance can draw or be configured.
     */
    public IntradayVWAP() {
        m_nStudyORIndicator = 0; // 0 means Indicator and 1 means Study
    }

    // --------------------------------------------------------------------------------------
    //Overload constructor for storing the reference of MainFrame
    // --------------------------------------------------------------------------------------
    public IntradayVWAP(TGraph objMainFrameClass, Plotter objPlotter) {

        // Only the frame and plotter are kept. No properties are read and no stroke or
        // ChartGenerator is made, so draw needs loadTemplateObject to run first.
        m_objMainFrameClass = objMainFrameClass;
        m_objPlotter = objPlotter;

    }

    //overload constructor
    // --------------------------------------------------------------------------------------
    public IntradayVWAP(TGraph objMainFrameClass, Integer studyORindicator) {

        m_objMainFrameClass = objMainFrameClass;
        // Properties are loaded before any of the reads below, which all depend on them.
        m_objMainFrameClass.loadProperties();

        // Auto-unboxing, so a null Integer throws NullPointerException here.
        m_nStudyORIndicator = studyORindicator;

        m_nLTPMin = 0;
        m_nLTPMax = 0;

        // draw delegates all rendering to this generator; the plotter is not set by this
        // constructor and comes later through setGeneralConfigPanel.
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass); //Creating the object for ChartGenerator class


        // Both colours fall back to red when their keys are missing.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "IntradayVWAP_Uptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "IntradayVWAP_Downtrend Color", String.valueOf(Color.RED));

        m_objDashPattern = new float[2];
        // A missing dash entry gives 1; a value that is not a number makes Float.valueOf throw
        // NumberFormatException.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Dash0", String.valueOf(1f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Dash1", String.valueOf(1f)));


        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Width", String.valueOf(.7f)));


        // The stroke is rebuilt wherever width or dash change (also in loadTemplateObject and
        // setWidthAndStyle), with square caps, miter joins, miter limit 10 and dash phase 0.
        m_objLineStyle = new BasicStroke(m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10f, m_objDashPattern, 0.0f);

        // Indicator type read here, though setCheckFlag does not write it back.
        m_nWapType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Indicator Type", String.valueOf(0)));

        m_nOHLCIndex = 0;

        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Chart Type", String.valueOf(1)));

        // Chart type to restore when the current type is the invisible chart; see
        // getPreviousChartTemplateType.
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("IntradayVWAP_Point Size", String.valueOf(0)));
    }


    // --------------------------------------------------------------------------------------
    //drawing the chart with the help of the computed values
    // --------------------------------------------------------------------------------------
    public void draw(Graphics objGraphics, java.util.Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXPixelsPerDataPoint, float nYPixelsPerPoints, int nHighlightFlag) {

        // objData and nPeriod are not used; the stored vector is plotted, so a compute call must
        // fill it first. The y-axis choice is read from the plotter's main indicator object, not
        // from this instance.
        m_objChartGenerator.generateChart(objGraphics, m_objWapReturnValuesVector, nWidth, nHeight, nStartIndex, nEndIndex, nXPixelsPerDataPoint, nYPixelsPerPoints, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nWapMax, m_nWapMin, 0, m_nPointChartSize);

    }

    // --------------------------------------------------------------------------------------
    //Overloading
    // --------------------------------------------------------------------------------------
    public void computeCoordinates(Graphics obj, java.util.Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector objTickVector) {

        // The raw Vector arguments are passed on to the typed method unchecked, so rows must be
        // float[] and ticks Tick.
        computeWAPCoordinates(obj, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType, objTickVector);

    }

    // --------------------------------------------------------------------------------------
    //Computing the WAP values
    // --------------------------------------------------------------------------------------
    public void computeWAPCoordinates(Graphics obj, java.util.Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickVector) {

        float lastLtp = 0, currWap = 0, prevWap = 0, bufferWAPTemp1 = 0, lastVolume = 0, bufferWAPTemp2 = 0,
                highVal = 0, lowVal = 0, closeVal = 0;

        // Intraday data gets the volume-weighted formula below; any other data copies column 0 of
        // each row unchanged.
        if (m_objMainFrameClass.m_bIntraDay) {
            // A filled vector is left as it is; only an empty one is rebuilt, and later bars are
            // then added by computeLastTick.
            if (m_objWapReturnValuesVector.size() == 0 || m_objWapReturnValuesVector == null) { //it wont compute completely, when new tick comes

                m_objWapReturnValuesVector.clear();
                m_objWapReturnValuesVector = null;
                // Capacity is 1.2 times the row count and growth step 0.2 times, rounded: 100 rows
                // give capacity 120 and step 20. With no rows both are 0, which Vector accepts.
                m_objWapReturnValuesVector = new Vector(Math.round((objVector.size() * 1.2f)), Math.round((objVector.size() * .2f)));

                for (int i = 0; i < objVector.size(); i++) {

                    if (i == 0) {

                        // The first row has no earlier row to difference against, so it takes its
                        // own column 0 value.
                        bufferWAPTemp1 = objVector.elementAt(i)[0];
                        m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp1});
                    } else {
                        // Column 5 is differenced between neighbouring rows and divided by this
                        // row's column 4.
                        currWap = objVector.elementAt(i)[5];
                        prevWap = objVector.elementAt(i - 1)[5];
                        lastVolume = objVector.elementAt(i)[4];

                        // With no change in column 5 the result is the row's column 0 value without
                        // dividing, so a zero column 4 is never reached on this path.
                        if ((currWap - prevWap) == 0) { // to check the zero division criteria.
                            bufferWAPTemp2 = objVector.elementAt(i)[0];
                        } else {
                            // Example: column 5 going from 100 to 150 with column 4 at 10000000
                            // gives 50 / 10000000 * 10000000 = 50.
                            bufferWAPTemp2 = (currWap - prevWap) / (lastVolume) * 10000000;
                        }

                        // Column 3 works as the floor and column 2 as the ceiling: with 48 and 52
                        // the 50 above stays, while a floor of 55 would lift it to 55. The floor
                        // is tested first, so the ceiling is applied only when the floor test
                        // fails.
                        if (bufferWAPTemp2 < objVector.elementAt(i)[3]) {
                            bufferWAPTemp2 = objVector.elementAt(i)[3];
                        } else if (bufferWAPTemp2 > objVector.elementAt(i)[2]) {
                            bufferWAPTemp2 = objVector.elementAt(i)[2];
                        }

                        // A non-positive result is replaced by the row's column 0 value so the
                        // plotted line has no gap.
                        if (bufferWAPTemp2 <= 0) {
                            bufferWAPTemp2 = objVector.elementAt(i)[0];
                            m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp2});
                        } else {
                            m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp2});
                        }

                    }

                }
            }
        } else {
            // Same empty-only rebuild rule as the intraday branch.
            if (m_objWapReturnValuesVector.size() == 0 || m_objWapReturnValuesVector == null) { //it wont compute completely, when new tick comes

                m_objWapReturnValuesVector.clear();
                m_objWapReturnValuesVector = null;
                m_objWapReturnValuesVector = new Vector(Math.round((objVector.size() * 1.2f)), Math.round((objVector.size() * .2f)));

                for (int i = 0; i < objVector.size(); i++) {
                    // Non-intraday rows are copied as their column 0 value with no calculation.
                    bufferWAPTemp1 = objVector.elementAt(i)[0];
                    m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp1});

                }
            }
        }
    }

    // --------------------------------------------------------------------------------------
    //Getting The Period Of The Indicator
    // --------------------------------------------------------------------------------------
    public int getPeriod() {

        // Nothing in this class assigns m_nWapPeriod, so this returns 0 unless a subclass or other
        // code sets the field.
        return m_nWapPeriod;

    }

    // --------------------------------------------------------------------------------------
    // Getting The Type Of The Indicator //  O, H, L, C//
    // --------------------------------------------------------------------------------------
    public int getType() {

        // m_nWapType is loaded from properties and changed through setMethodType with nIndex 0.
        return m_nWapType;
    }

    // --------------------------------------------------------------------------------------
    //Setting The LTP Minimum Of The Indicator
    // --------------------------------------------------------------------------------------
    public void setLTPMin(float LTPMin) {

        m_nLTPMin = LTPMin;

    }

    // --------------------------------------------------------------------------------------
    //Setting The LTP Maximum Of The Indicator
    // --------------------------------------------------------------------------------------
    public void setLTPMax(float LTPMax) {

        m_nLTPMax = LTPMax;

    }

    // --------------------------------------------------------------------------------------
    //Getting The Array Of The Indicator
    // --------------------------------------------------------------------------------------
    public String[] getArray(int nIndex) {

        // Slot 0 is the label and stays empty; slot 1 holds the formatted value.
        String strArray[] = new String[2];

        if (m_nStudyORIndicator == 0) {
            // An index outside the stored range leaves both slots null instead of throwing.
            if (nIndex >= 0 && ((nIndex + m_nNewStartIndex) <= m_objWapReturnValuesVector.size() - 1)) {
                strArray[0] = "";
                strArray[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objWapReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);

            }

            return strArray;
        }

        // Studies return null rather than an array.
        return null;

    }

    // --------------------------------------------------------------------------------------
    //Getting The Vector Of The Indicator
    // --------------------------------------------------------------------------------------
    public java.util.Vector getIndicatorVector() {

        // Returns the stored vector itself, not a copy, so changes by the caller affect what draw
        // plots.
        return m_objWapReturnValuesVector;

    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {

        // Studies ignore this call, and their getIndicatorMax and getIndicatorMin report 0.
        if (m_nStudyORIndicator == 0) {
            m_nWapMax = nMax;
            m_nWapMin = nMin;
        }
    }

    public float getIndicatorMax() {

        if (m_nStudyORIndicator == 0)
            return m_nWapMax;

        return 0;

    }

    public float getIndicatorMin() {

        if (m_nStudyORIndicator == 0)
            return m_nWapMin;

        return 0;

    }

    public void setComputeFlag(boolean bComputeFlag) {

        // Studies ignore the flag; setMethodType sets it on itself and on all indicators of the
        // plotter.
        if (m_nStudyORIndicator == 0)
            m_bSetCalcPeriod = bComputeFlag;

    }

    /**
     * Read by nothing in this class; it starts true and is written by setComputeFlag and
     * setMethodType.
     */
    protected boolean m_bSetCalcPeriod = true;    //chcek weather to compute the wap indicator or not

//*************************************************************************************************

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

    }

    // --------------------------------------------------------------------------------------
    //Getting a value of the indicator at an offset position
    // --------------------------------------------------------------------------------------
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {

        // An out-of-range index returns the sentinel 1e-11f instead of throwing, and callers must
        // tell it apart from a real value. The stored row read is nStartIndex plus nIndex.
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objWapReturnValuesVector.size() - 1) {

            // nDataIndex must be 0, since every stored entry has length 1; any other value throws
            // ArrayIndexOutOfBoundsException.
            return ((float[]) m_objWapReturnValuesVector.elementAt(nStartIndex + nIndex))[nDataIndex];

        }

        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

    }

    // --------------------------------------------------------------------------------------
    //Clearing The Vector Of The Indicator
    // --------------------------------------------------------------------------------------
    public void clearAllVector() {

        // Emptying the vector instead of replacing it keeps references held elsewhere valid and
        // makes the next compute call rebuild everything.
        if (m_objWapReturnValuesVector != null)
            m_objWapReturnValuesVector.clear();

    }

    // --------------------------------------------------------------------------------------
    //Getting The Period Array Of The Indicator
    // --------------------------------------------------------------------------------------
    public float[] getPeriodArray() {

        // A single-entry array holding the period, which is 0 as long as m_nWapPeriod is
        // unassigned.
        float[] pyn = new float[1];

        pyn[0] = m_nWapPeriod;

        return pyn;

    }

    /**
     * Tick-based rebuild that also runs only when the vector is empty, and returns the stored
     * vector itself, whether rebuilt or not.
     */
    public Vector computeCoordinates(java.util.Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        float nLTP = 0;

        if (m_objWapReturnValuesVector.isEmpty() || m_objWapReturnValuesVector.size() <= 0) {

            m_objWapReturnValuesVector.clear();
            m_objWapReturnValuesVector = null;
            // Sized from the tick count with the same 1.2 and 0.2 factors as the row-based
            // rebuild.
            m_objWapReturnValuesVector = new Vector(Math.round((objTicks.size() * 1.2f)), Math.round((objTicks.size() * .2f)));

            for (int i = 0; i < objTicks.size(); i++) {

                if (i == 0) {
                    // The first tick has no predecessor, so its m_nLTP is stored.
                    nLTP = objTicks.elementAt(i).m_nLTP;
                    m_objWapReturnValuesVector.add(new float[]{nLTP});
                } else {

                    // WAP change divided by volume change between neighbouring ticks. Example: WAP
                    // 1000 to 1500 and volume 200 to 300 gives 500 / 100 = 5. Volume is cast to
                    // float first, so an unchanged volume divides by zero and gives an infinite or
                    // NaN value instead of throwing.
                    float nWAPPerVolume = ((objTicks.elementAt(i).m_nWAP) - objTicks.elementAt(i - 1).m_nWAP) / (((float) objTicks.elementAt(i).m_nVolume) - objTicks.elementAt(i - 1).m_nVolume);

                    // A zero ratio, meaning no change in WAP, or a non-finite ratio falls back to the tick's m_nLTP.
                    if (nWAPPerVolume != 0 && !Float.isNaN(nWAPPerVolume) && !Float.isInfinite(nWAPPerVolume)) {
                        m_objWapReturnValuesVector.add(new float[]{nWAPPerVolume});
                    } else {
                        nLTP = objTicks.elementAt(i).m_nLTP;
                        m_objWapReturnValuesVector.add(new float[]{nLTP});
                    }

                }
            }//for loop end
        }

        // The caller receives the same Vector that getIndicatorVector returns.
        return m_objWapReturnValuesVector;
    }

    public void showPopMenu(MouseEvent e, Plotter objSelectedPlotter) {

    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        return null;
    }

    public void createHorizontalLine() {


    }

    public float getNearestLocation(int index, float value) {

        // value is ignored and index must be at least 1, because the entry before index is read;
        // index 0 throws.
        return ((float[]) m_objWapReturnValuesVector.get(index - 1))[0];

    }

    public int getChartType() {

        // Only studies report their chart type here; indicators report 0.
        if (m_nStudyORIndicator == 1)
            return m_nChartTemplateType;
        return 0;

    }

    public int getYAxisData() {

        // m_nYAxisData is never assigned in this class, so studies report 0 as well.
        if (m_nStudyORIndicator == 1)
            return m_nYAxisData;
        return 0;

    }

    public Vector getNewPlotterIndicatorVector() {

        // Same live vector as getIndicatorVector.
        return m_objWapReturnValuesVector;

    }

    // --------------------------------------------------------------------------------------
    //Getting Indicator String For BoostFrame(Key = Name, Value = ClassName). This
    // is used for pass it to GeneralMethods
    // --------------------------------------------------------------------------------------
    public String getIndicatorString() {
        String strBuffer = "";
        // Keys are read as the strings "0" to size-1; with entries A and B the result is "A~B~",
        // trailing separator included, and a missing key adds "null~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strBuffer += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strBuffer;
    }

    // --------------------------------------------------------------------------------------
    //Getting Indicator String For BoostFrame(Key = Name, Value = ClassName).
    // --------------------------------------------------------------------------------------
    public String toString() {

        // The "[S]" suffix sets studies apart; getCount and getOperandNamesList depend on this
        // exact text.
        if (m_nStudyORIndicator == 1)
            return "IntradayVWAP[S]";
        return "IntradayVWAP";

    }

    // --------------------------------------------------------------------------------------
    //Getting The Class Name For BoostFrame(Key = Name, Value = ClassName).
    // --------------------------------------------------------------------------------------
    public String getIndicatorClassName() {

        return "IntradayVWAP";

    }

    public void setIndicatorName(String strName) {
        // Studies keep no name of their own; getIndicatorName returns toString for them.
        if (m_nStudyORIndicator == 0)
            m_strIndicatorName = strName;
    }

    public void computeLastTick(Vector priceVector) {

    }

    /**
     * Synchronized so tick updates and other synchronized callers on this instance do not change
     * the vector at the same time. It either clears, rebuilds or updates only the last entry.
     */
    public synchronized void computeLastTick(Vector<Tick> objTickVector, Vector<float[]> objDataVector) {

        float lastLtp = 0, currWap = 0, prevWap = 0, bufferWAPTemp1 = 0, lastVolume = 0, bufferWAPTemp2 = 0,
                highVal = 0, lowVal = 0, closeVal = 0;
        if (objDataVector.isEmpty() || objDataVector == null) {
            // Empty data clears the results, so the next call with data does a full rebuild.
            clearAllVector();
        } else {

            if ((objTickVector.size() > 0) && (objDataVector.size() > 0)) {

                int dataSize = objDataVector.size();
                int dataLastIndex = dataSize - 1;
                if (m_objWapReturnValuesVector.isEmpty() || m_objWapReturnValuesVector == null) {

                    // A full rebuild through the row-based overload; only the data rows are read,
                    // not the ticks.
                    computeCoordinates(null, objDataVector, 0, 0, 0, objDataVector.size(), getPeriod(), 0, 0, (int) getType(), null);
                } else {

                    // Equal sizes mean the last bar changed in place, so its old value is dropped
                    // and recomputed. If the data is one row longer, the new value is simply
                    // appended.
                    if (objDataVector.size() == m_objWapReturnValuesVector.size()) {
                        m_objWapReturnValuesVector.remove(m_objWapReturnValuesVector.size() - 1);
                    }

                    // The intraday formula needs an earlier row, so intraday data with a single
                    // row falls to the copy branch below.
                    if (m_objMainFrameClass.m_bIntraDay && dataLastIndex > 0) {

                        currWap = objDataVector.elementAt(dataLastIndex)[5];
                        prevWap = objDataVector.elementAt(dataLastIndex - 1)[5];
                        lastVolume = objDataVector.elementAt(dataLastIndex)[4];

                        if ((currWap - prevWap) == 0) { // to check the zero division criteria.
                            bufferWAPTemp2 = objDataVector.elementAt(dataLastIndex)[0];
                        } else {
                            // Same formula, clamp and non-positive fallback as in
                            // computeWAPCoordinates, applied to the last row only.
                            bufferWAPTemp2 = ((currWap - prevWap) / (lastVolume)) * 10000000;
                        }

                        if (bufferWAPTemp2 < objDataVector.elementAt(dataLastIndex)[3]) {

                            bufferWAPTemp2 = objDataVector.elementAt(dataLastIndex)[3];
                        } else if (bufferWAPTemp2 > objDataVector.elementAt(dataLastIndex)[2]) {
                            bufferWAPTemp2 = objDataVector.elementAt(dataLastIndex)[2];
                        }


                        if (bufferWAPTemp2 <= 0) {
                            bufferWAPTemp2 = objDataVector.elementAt(dataLastIndex)[0];
                            m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp2});
                        } else {
                            m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp2});
                        }


                    } else {
                        // Non-intraday data, or a single intraday row, stores column 0 of the last
                        // row unchanged.
                        bufferWAPTemp1 = 0;

                        if ((objTickVector.size() > 0) && (objDataVector.size() > 0)) {

                            // Same size test as above, so the last bar is replaced rather than
                            // duplicated.
                            if (objDataVector.size() == m_objWapReturnValuesVector.size()) {
                                m_objWapReturnValuesVector.remove(m_objWapReturnValuesVector.size() - 1);
                            }
                            bufferWAPTemp1 = objDataVector.elementAt(objDataVector.size() - 1)[0];
                            m_objWapReturnValuesVector.add(new float[]{bufferWAPTemp1});
                        }
                    }

                }
            }


        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGenConfFrameStudy) {

    }

    public String[] getOperandNamesList() {
        // The only operand is this series, named by toString.
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {

        // Data index 0 matches the single value stored per bar.
        return new int[]{0};
    }

    public float getValue(int nIndex, int nDataIndex) {
        // Unlike the four-argument overload, no start offset is added; out-of-range indexes return
        // ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
        if (nIndex >= 0 && nIndex <= m_objWapReturnValuesVector.size() - 1) {
            return ((float[]) m_objWapReturnValuesVector.elementAt(nIndex))[nDataIndex];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValueForPivotpointIntraDay(int pos, int i) {

        return 0;
    }

    public int getCount() {

        // Studies have no count and always report 0.
        if (m_nStudyORIndicator == 1)
            return 0;

        // A name equal to the class label, ignoring case, means the first instance, which counts
        // as 0.
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }

        // The digits after the label are parsed: "IntradayVWAP3" gives 3. A name that is not the
        // label followed by digits, including the default empty name, throws.
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();

    }

    public String getIndicatorName() {

        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        // This class is its own main indicator, so config-frame code gets this instance back.
        return this;
    }

    public void setCheckFlag(boolean val, int type) {
        // Type 100 is the Set Default click; other types are ignored.
        if (type == 100) { // is for Set Default Click here (set True or False).
            String strKeys[] = new String[8];
            Object objValue[] = new Object[8];

            m_bDefaultValues = val;

            // These key names match the property suffixes read in the constructor; indicator type
            // and previous chart type are not among them.
            strKeys[0] = "Uptrend Color";
            strKeys[1] = "Downtrend Color";
            strKeys[2] = "Width";
            strKeys[3] = "Dash0";
            strKeys[4] = "Dash1";
            strKeys[5] = "Chart Type";
            strKeys[6] = "SetDefault";
            strKeys[7] = "Point Size";

            objValue[0] = m_objUpTrendColor;
            objValue[1] = m_objDownTrendColor;
            objValue[2] = m_nLineWidth;
            objValue[3] = m_objDashPattern[0];
            objValue[4] = m_objDashPattern[1];
            objValue[5] = m_nChartTemplateType;
            objValue[6] = m_bDefaultValues;
            objValue[7] = m_nPointChartSize;

            // The settings are written under the "IntradayVWAP" prefix, so the next construction
            // starts from them.
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValue, "IntradayVWAP");// write the objects in property
        }
    }

    public boolean getCheckFlag(int val) {
        // The argument is ignored; the same flag is returned for every value.
        return m_bDefaultValues;
    }

    /********************** StudyOrIndicator Interface Methods Implemented *****************************/
    public void setChartTemplateType(int nChartTemplate) {
        m_nChartTemplateType = nChartTemplate;

    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public int getPreviousChartTemplateType() {

        // While hidden, the type in effect before hiding is reported: a line chart made invisible
        // still reports the line type, so showing it again can restore it.
        if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
            return m_nPrevChartTemplateType;
        } else {

            return m_nChartTemplateType;
        }
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplate) {

        m_nPrevChartTemplateType = nPrevChartTemplate;
    }

    public void actionPerformed(ActionEvent ae) {
        // Every action event opens the same configuration popup for this instance and its plotter.
        GeneralMethods.setPopUpAction("Configure IntradayVWAP", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    public String saveConfigurationString() {
        String strConfiguration = "";
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPattern1 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern2 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strisStudy = String.valueOf(m_nStudyORIndicator);
        // Fields are "|"-separated: "#", format 1, class name, chart type, width, dash0, dash1, up
        // colour, down colour, study flag and previous chart type. loadTemplateObject reads them
        // in this order.
        strConfiguration = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + m_nChartTemplateType + "|" + strLineWidth + "|" + strDashPattern1 + "|" + strDashPattern2 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strisStudy + "|" + m_nPrevChartTemplateType;

        return strConfiguration;
    }

    public void loadTemplateObject(String configString, TGraph objMainFrameClass) {

        // Replaces the frame reference so a default-constructed instance becomes usable.
        m_objMainFrameClass = objMainFrameClass;

        // The display table and its UI are built once per frame, and the frame's flag stops a
        // second build.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass); //Creating the object for ChartGenerator class
        StringTokenizer st = new StringTokenizer(configString, "#");
        String afterTokens = "";

        // Tokens must start with the numeric id; a string that still begins with "#" fails in
        // parseInt. Id and class name are read only to move past them.
        StringTokenizer stLine = new StringTokenizer(configString, "|");
        Integer id = Integer.parseInt(stLine.nextToken());
        String className = stLine.nextToken();

        // Chart type is optional and defaults to a line chart.
        if (stLine.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(stLine.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Width, both dash values and both colours are required; a missing token throws
        // NoSuchElementException.
        m_nLineWidth = Float.parseFloat(stLine.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stLine.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stLine.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10f, m_objDashPattern, 0.0f);

        String up = stLine.nextToken();
        String down = stLine.nextToken();

        m_objUpTrendColor = GeneralMethods.getColorFromString(up);
        m_objDownTrendColor = GeneralMethods.getColorFromString(down);

        // Study flag and previous chart type are optional, so shorter strings keep the current
        // field values.
        if (stLine.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(stLine.nextToken());
        }
        if (stLine.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(stLine.nextToken());
        }

        // An indicator resets the previous type to the current one, except when it was saved
        // invisible with a non-zero previous type, which is kept for getPreviousChartTemplateType.
        if (m_nStudyORIndicator == 0 && !(m_nChartTemplateType == ChartConstants.INVISIBLE_CHART && m_nPrevChartTemplateType != 0)) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        // Sets the plotter that draw, setColor, setWidthAndStyle and setMethodType use.
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float width, float[] dashPattern) {
        m_nLineWidth = width;
        // The caller's array is stored as is, so later changes to it alter the dash pattern this
        // instance reports.
        m_objDashPattern = dashPattern;

        m_objLineStyle = new BasicStroke(m_nLineWidth,
                BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10f, m_objDashPattern, 0.0f);
        // Restarting the plotter makes it redraw with the new stroke.
        m_objPlotter.start();
    }

    public void setPeriod(float period[], int i) {
    }

    public void setColor(Color[] objColor, int i) {
        // The array needs at least two entries; slot 0 is up and slot 1 is down.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /*
     * 2-->Chart Type
     * 1-->Indicator
     * 0-->Data Type
     */
    public void setMethodType(int newType, int nIndex) {
        // Index 9 sets the point size for every type: choice 3 gives 3 + 3 + 2 = 8.
        if (nIndex == 9) {
            m_nPointChartSize = newType + newType + 2;
            m_objPlotter.start();
        } else {
            if (m_nStudyORIndicator == 1) { // study

                // The chosen list index is mapped to a chart type, and the previous type follows
                // it, so hiding later restores this choice.
                if (nIndex == 2) {  //It is for setting study Chart Type

                    m_nChartTemplateType = GeneralMethods.setChartType(newType);
                    m_nPrevChartTemplateType = m_nChartTemplateType;

                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();

                } else if (nIndex == 1) {      //It is for adding indicator for study

                    // Choice 0 is none and does nothing; other choices name an indicator through
                    // the frame's numbered table.
                    if (newType == 0) // as NONE selected so dont do anything
                        return;

                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(newType))), m_objPlotter);

                } else if (nIndex == 0 || nIndex == 3) { //It is for setting the Indicator Type
                    //It is for Computing the indicator data or Remove the indicator

                    if (nIndex == 0) {
                        m_nWapType = newType;
                    } else {
                        m_nOHLCIndex = newType;
                    }

                    // All indicators of the plotter are flagged for recomputation, not only this
                    // one.
                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }

                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_bSetCalcPeriod = true;

                    Vector objTempData = new Vector();
                    // Uses the tick-based overload, which rebuilds only an empty vector; otherwise
                    // the stored values are passed on unchanged.
                    objTempData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                            m_nWapPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);

                    // The plotter is given the values before it restarts, so the first redraw uses
                    // them.
                    m_objPlotter.getDataToPlot(objTempData);

                    m_objPlotter.start();
                }

            }
            // indicator
            else {

                // Indicator path: indexes 0 and 3 update type fields and flag recomputation, and
                // index 2 changes the chart type and refreshes the config frame.
                if (nIndex == 0) {
                    m_nWapType = newType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_bSetCalcPeriod = true;
                } else if (nIndex == 3) {
                    m_nOHLCIndex = newType;
                    m_bSetCalcPeriod = true;
                } else if (nIndex == 2) {

                    m_nChartTemplateType = GeneralMethods.setChartType(newType);
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                }

                // Every indicator change ends with new min/max and a plotter restart.
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }

    }

    public String getComponentsList() {

        // Position of the current chart type within the option list below.
        int nPsarChartPos = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

        // Option order matters: the selected index from the config frame is mapped back through
        // GeneralMethods.setChartType.
        String strWidthStyleHidePoint = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        String methodStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Style and width entries come first, followed by the chart-type selector with its label,
        // options and current position.
        String strComponent = methodStyle +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 +
                "|" + 2 + "" + "|" + strWidthStyleHidePoint + "|" + String.valueOf(nPsarChartPos);
        return strComponent;
    }

    public void deleteIndicator() {

        // A study owns its plotter, so the whole plotter is deleted.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);

        } else { // for removing indicator
            // An indicator only removes itself from the plotter's list; the table is cleared and
            // the plotter range recomputed before repaint.
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();

            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    public Color[] getIndicatorsColor() {

        // The same shared array is filled and returned each time.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;

        return m_objColor;
    }

    public float[] getDashPattern() {

        // Returns the stored array itself, so the caller sees later changes.
        return m_objDashPattern;
    }

    public float getWidth() {

        return m_nLineWidth;
    }

    /********************** StudyOrIndicator Interface Methods Implemented *****************************/
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        // Indicators report 0 and studies report 2.
        if (m_nStudyORIndicator == 0)
            return 0;

        return 2;
    }

}
