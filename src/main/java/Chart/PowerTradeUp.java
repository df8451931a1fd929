/*
 * Computes and draws a moving-average series in one of eight methods chosen by
 * m_nMovingAverageType: 0 simple, 1 exponential, 2 linearly weighted, 3 Wilder-smoothed, 4
 * triangular (a simple average of a simple average), 5 efficiency-adaptive, 6 mean plus slope, and
 * 7 a three-price average. The series is drawn over the host plotter's series, or in a plotter of
 * its own when m_nStudyORIndicator is 1. Overloads that take Graphics read float[] rows by
 * m_nOHLCIndex, and the others read Tick objects through getOHLCPricePoint. A full pass fills
 * m_objMovingAverageReturnValuesVector with one float[1] per bar and primes running fields.
 * computeLastTick then uses those fields to append or replace only the newest value.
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
 * One object serves as plotted series, configuration target and popup-menu listener. Several
 * getters branch on m_nStudyORIndicator and return 0, null or an empty string in the mode where
 * they don't apply.
 */
class PowerTradeUp implements Indicator, GeneralConfigFrameInterface, ActionListener,StudyOrIndicator {

    /**
     * Price-axis range handed to generateChart in overlay drawing. The constructor and
     * loadTemplateObject zero it, and setLTPMin and setLTPMax replace it.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Range of the computed average. Every pass except the adaptive one seeds it with the last
     * bar's price. Only the simple, exponential, weighted, Wilder and triangular paths widen it
     * with each value they produce.
     */
    private float m_nMovingAverageMax = 0;
    private float m_nMovingAverageMin = 0;
    /**
     * The two series colours passed to generateChart. They are loaded from properties in the
     * constructor, replaced from the template in loadTemplateObject, and replaced from the dialog
     * in setColor.
     */
    public Color m_objUpTrendColor;
    public Color m_objDownTrendColor;
    public float m_nLineWidth;
    /**
     * Rebuilt whenever m_nLineWidth or m_objDashPattern changes, because BasicStroke has no
     * setters and holds its own copy of those settings.
     */
    public BasicStroke m_objLineStyle;
    /**
     * Two entries, dash length then gap length. saveConfigurationString writes them as two
     * separate fields, and loadTemplateObject reads them back the same way.
     */
    public float m_objDashPattern[];
    private Plotter m_objPlotter;
    /**
     * Window length in bars. It defaults to 13, and each computeCoordinates call overwrites it
     * with the period that call receives.
     */
    protected int m_nMovingAveragePeriod;
    /**
     * Periods for the adaptive method's fast and slow constants, each computed as 2/(n+1). The
     * defaults 2 and 30 give about 0.667 and 0.0645.
     */
    public int m_nFastSCPeriod;
    public int m_nSlowSCPeriod;
    /**
     * Selects the averaging method; values 0 to 7 map to the compute methods in the switch
     * statements, and any other value falls back to the simple average there.
     */
    protected int m_nMovingAverageType;
    /**
     * The result series: one float[1] per data bar, aligned by index with the data. Bars before
     * the first average hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE. Full passes assign a new
     * Vector here, so a reference taken earlier through getIndicatorVector stops following the
     * series.
     */
    private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
    /**
     * First visible bar index recorded by the last draw call. getArray and the four-argument
     * getValue add it to the relative index they receive.
     */
    private int m_nNewStartIndex = 0;
    /**
     * Dirty flag. While it is true, computeCoordinates runs a full pass, and every full-pass
     * method resets it to false at its end.
     */
    protected boolean m_bSetCalcPeriod = true;
    private TGraph m_objMainFrameClass;
    /**
     * Divisor n(n+1)/2 from the last full weighted pass, for example 6 when n is 3.
     * computeLastTick reuses it instead of recomputing it.
     */
    private float m_nDenometer = 0;
    /**
     * Exponential smoothing factor 2/(n+1) from the last full exponential pass; for n = 13 it is
     * about 0.1429.
     */
    private float m_nExponentional = 0;
    /**
     * Running value of the exponential method. It is seeded with the mean of the first window and
     * then holds the latest average, so computeLastTick can continue from it.
     */
    private float m_nFirstMV = 0;
    /**
     * Running window sum from the simple method's last pass. The triangular method copies it out
     * after each of its two stages.
     */
    private float m_nLastLTPSum = 0;
    /**
     * Backing array for getIndicatorsColor. Slots 0 and 1 are refreshed on each call, and no shown
     * code assigns slots 2 to 4.
     */
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * Net change that the last slide made to m_nLastLTPSum. computeLastTick subtracts it to undo
     * that step when the newest bar is revised.
     */
    private float m_nDiffLastLTPSum = 0;
    /**
     * Exponential value as it stood before the last step; computeLastTick restores m_nFirstMV from
     * it on a revision.
     */
    private float m_nDiffFirstMV = 0;
    /**
     * Latest Wilder value and the value before it. The pair lets computeLastTick either continue
     * or redo the last step.
     */
    private float m_nWilderMovingAverage = 0;
    private float m_nWilderMovingAverageDiff = 0;
    /**
     * Which price is averaged. In Tick paths, getOHLCPricePoint maps 0 to m_nLTP, 1 to m_nOpen, 2
     * to m_nHigh and 3 to m_nLow. In float[] paths the value is used directly as the array index.
     * The constructor defaults it to 2.
     */
    protected int m_nOHLCIndex;
    /**
     * Set only in overlay mode, through setIndicatorName. getIndicatorClassName and getCount
     * derive their results from this string.
     */
    private String m_strIndicatorName = "";
    public int m_nChartTemplateType;
    /**
     * Running window sums of the triangular method's first and second stages. The Diff fields hold
     * the last change made to each sum, for rollback.
     */
    private float m_nTriangularMAFirstLastLTPSum = 0, m_nTriangularMASecondLastLTPSum = 0;
    private float m_nDiffTriangularMAFirstLastLTPSum = 0, m_nDiffTriangularMASecondLastLTPSum = 0;
    /**
     * First-stage simple average for the triangular method, aligned with the data. computeLastTick
     * reads old values from it and appends to it in step with the main series.
     */
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
    /**
     * Last chart type that was not the invisible type. getPreviousChartTemplateType falls back to
     * it while the series is hidden.
     */
    private int m_nPrevChartTemplateType;
    public boolean m_bDefaultValues;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;
    /**
     * 0 draws the series over the host plotter's main indicator, and only this mode runs the
     * Graphics overload of computeCoordinates. 1 gives the series a plotter of its own, which
     * loadTemplateObject creates.
     */
    int m_nStudyORIndicator = 0;
    /**
     * Point size for point charts; setMethodType stores 2*nValue+2 here.
     */
    public int m_nPointChartSize;
    /**
     * Members of the same PowerTradeContainer, found by deleteIndicator and setCheckFlag. The
     * container list is read as this class at index 0, PowerTrade at 1 and PowerTradeDown at 2.
     */
    PowerTradeUp m_objPowerTradeUp = null;
    PowerTradeDown m_objPowerTradeDown = null;
    PowerTrade m_objPowerTrade = null;
    PowerTradeContainer m_objPowerTradeContainer = null;

    /**
     * Leaves the main frame, chart generator, stroke and colours unset. loadTemplateObject assigns
     * all of them, so it has to run before drawing or saving.
     */
    public PowerTradeUp() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads every style setting from TGraph.m_objProperties under keys that start with
     * PowerTrade_PowerTradeUp. loadProperties is called first so those reads see the current file.
     * Period 13, method 1 and price index 2 are fixed defaults, and type is stored as
     * m_nStudyORIndicator.
     */
    public PowerTradeUp(TGraph objMainFrameClass, Integer type) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = type;
        m_nLTPMin = 0;
        m_nLTPMax = 0;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PowerTrade_PowerTradeUpDowntrend Color", String.valueOf(Color.RED));
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PowerTrade_PowerTradeUpUptrend Color", String.valueOf(Color.GREEN));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PowerTrade_PowerTradeUpDowntrend Color", String.valueOf(Color.GREEN));
        // The dash pattern defaults to 1 and 1, a one-unit dash followed by a one-unit gap.
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpDash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpWidth", String.valueOf(0.7f)));
        // Square caps, mitred joins with a miter limit of 10, and dash phase 0, so the pattern
        // starts at the first point of the line.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        m_nMovingAveragePeriod = 13;
        m_nMovingAverageType = 1;
        m_nOHLCIndex = 2;
        // Chart type and previous chart type both default to 1, the default-values flag to false,
        // and point size to 0 when the keys are absent.
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpPrevious Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpSetDefault", String.valueOf(false)));
        m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpFastSCPeriod", String.valueOf(2)));
        m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpSlowSCPeriod", String.valueOf(30)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeUpPoint Size", String.valueOf(0)));
        // Only the own-plotter mode builds its popup menu at construction; overlay mode builds it
        // on demand in showPopMenu.
        if (type == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Builds a new menu on each call: AWT when m_bCheckIfWebForSwingComponents is false, Swing
     * otherwise, with this object as listener. The label "Configure MovingAverage" is the command
     * that actionPerformed compares against.
     */
    private void createPopUpMenu() //Storing PopUpMenu in these method and adding it while selecting the Indicator
    {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * Does not set m_bSetCalcPeriod, so the stored series keeps its old window until something
     * else forces a full pass.
     */
    protected void setMovingAvergaePeriod(int nPeriod) {
        m_nMovingAveragePeriod = nPeriod;
    }

    public void setLTPMin(float nMin) {
        m_nLTPMin = nMin;
    }

    public void setLTPMax(float nMax) {
        m_nLTPMax = nMax;
    }

    /**
     * Ignored in own-plotter mode, where setPeriod and setMethodType set m_bSetCalcPeriod
     * directly.
     */
    public void setComputeFlag(boolean bFlag) {
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bFlag;
        }
    }

    public int getPeriod() {
        return m_nMovingAveragePeriod;
    }

    public void setType(int nType) {
        m_nMovingAverageType = nType;
    }

    public int getType() {
        return m_nMovingAverageType;
    }

    /**
     * getCount and getOperandNamesList rely on this text, and getCount uses its length as the
     * prefix length of m_strIndicatorName.
     */
    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "PowerTradeUp[S]";
        } else {
            return "PowerTradeUp";
        }
    }

    /**
     * Triangular average built from two simple passes: the first over the data with ceil((n+1)/2),
     * the second over the first-stage series with floor((n+1)/2). n = 13 gives 7 and 7, and n = 4
     * gives 3 and 2. The running sums of both stages are saved so computeLastTick can extend each
     * stage by one bar.
     */
    private void computeTriangularMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                           int nEndIndex, int nPeriod, float px, float py) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nTriPeriod1 = (int) Math.ceil((float) (nPeriod + 1) / (float) 2);
        int nTriPeriod2 = (int) Math.floor((float) (nPeriod + 1) / (float) 2);
        // This call also writes m_objMovingAverageReturnValuesVector, which the second stage then
        // replaces. The clone it returns is kept separately as the first stage.
        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), nTriPeriod1, px, py);
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        // First-stage entries are float[1], so the second stage must read index 0. The data's
        // price index is put back immediately afterwards.
        int nOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(objGraphics, m_objTriangularFirstMovingAverageVector, width, height, 0, vData.size(), nTriPeriod2, px, py);
        m_nOHLCIndex = nOHLCIndex;
        // Copied out now because the second simple pass has just overwritten m_nLastLTPSum and
        // m_nDiffLastLTPSum.
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * Running-sum simple average. Leading bars equal to the no-data value are skipped, the next
     * nPeriod-1 bars get placeholders, and each later bar adds its price and drops the price
     * nPeriod bars back. For n = 3 over 2,4,6,8 the series is D,D,4,6, and the final slide leaves
     * m_nDiffLastLTPSum at 6.
     */
    private Vector computeSimpleMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                         int nEndIndex, int nPeriod, float px, float py) {
        // Max and min start at the last bar's price, so within this pass the range covers that
        // price as well as every average.
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        // Initial capacity is 1.2 times the bar count and the Vector grows by 0.2 times it, so 100
        // bars give a capacity of 120 and a step of 20.
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        // nStart becomes the first bar whose price is not the no-data value. If every bar is
        // no-data, nStart stays 0.
        for (int i = 0; i < vData.size(); i++) {
            if (((float[]) vData.elementAt(i))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i;
                break;
            }
        }
        // Too few bars after nStart returns an empty series. The test compares with the
        // m_nMovingAveragePeriod field, not nPeriod; the two differ when the triangular method
        // calls in with its stage periods.
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        // The sum is reset here, after the length check, so an early return leaves the previous
        // running sum in place.
        m_nLastLTPSum = 0;
        //fill value starts with NODATA VALUE
        for (int i = 0; i < nStart; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Accumulates the first nPeriod-1 prices while emitting placeholders, so the first real
        // value lands at index nStart+nPeriod-1.
        for (int i = nStart; i < nStart + nPeriod - 1; i++) {
            m_nLastLTPSum += ((float[]) vData.elementAt(i))[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum += ((float[]) vData.elementAt(nStart + nPeriod - 1))[m_nOHLCIndex];
        float nTempDivident = m_nLastLTPSum / (float) nPeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
        //computing max and min here
        if (nTempDivident > m_nMovingAverageMax)
            m_nMovingAverageMax = nTempDivident;
        if (nTempDivident < m_nMovingAverageMin)
            m_nMovingAverageMin = nTempDivident;

        // Slide: the saved difference equals the newest price minus the dropped price. In the
        // 2,4,6,8 example the last slide adds 8 and drops 2, giving 6.
        for (int i = nStart + nPeriod; i < vData.size(); i++) {
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - ((float[]) vData.elementAt(i - nPeriod))[m_nOHLCIndex] + ((float[]) vData.elementAt(i))[m_nOHLCIndex];
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            nTempDivident = m_nLastLTPSum / (float) nPeriod;
            //computing max and min here
            if (nTempDivident > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempDivident;
            if (nTempDivident < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempDivident;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
        }
        m_bSetCalcPeriod = false;
        // Vector.clone is shallow, so later appends to the field don't appear in the copy, but the
        // float[] elements are shared.
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * Exponential average with factor 2/(n+1), seeded with the mean of the first n prices. Its
     * first value, at index nStart+n-1, blends that seed with the price at the same index. For n =
     * 3 over 2,4,6,8 the factor is 0.5, the seed is 4, and the series is D,D,5,6.5.
     */
    private void computeExponentionalMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                              int nEndIndex, int nPeriod, float px, float py, int nAveragePeriod) {
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        m_nExponentional = (2 / (float) (nPeriod + 1));
        // Cleared before summing, because this field also carries the running value between
        // computeLastTick calls.
        m_nFirstMV = 0;
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Seed sum over the first full window; it reads up to index nStart+nPeriod-1, which the
        // length check above keeps within the data when nPeriod equals the field.
        for (i1 = nStart; i1 < nStart + nPeriod; i1++) {
            m_nFirstMV += ((float[]) vData.elementAt(i1))[m_nOHLCIndex];
        }
        m_nFirstMV = m_nFirstMV / (float) nPeriod;
        float nEmaNumerator = 0;
        for (i1 = nStart; i1 < vData.size(); i1++) {
            if (i1 < nStart + nPeriod - 1) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                // Holds the value before this step so computeLastTick can restore it if the last
                // bar is revised.
                m_nDiffFirstMV = m_nFirstMV;
                nEmaNumerator = ((float[]) vData.elementAt(i1))[m_nOHLCIndex] * m_nExponentional + m_nFirstMV * (1 - m_nExponentional);
                m_objMovingAverageReturnValuesVector.add(new float[]{nEmaNumerator});
                //computing max and min here
                if (nEmaNumerator > m_nMovingAverageMax)
                    m_nMovingAverageMax = nEmaNumerator;
                if (nEmaNumerator < m_nMovingAverageMin)
                    m_nMovingAverageMin = nEmaNumerator;
                m_nFirstMV = nEmaNumerator;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Each value, from index nStart+n on, is the window mean plus a slope term. Weights (n-1)/2,
     * (n-3)/2 and so on run from the newest bar to the oldest, and 6*weightSum/(n(n+1)) is added
     * to the mean. For n = 3 over 2,4,6,8 the window 8,6,4 gets weights 1,0,-1, so 6 + 24/12 = 8
     * and the series is D,D,D,8.
     */
    private void computeModifiedMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                         int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (i1 = nStart; i1 < nStart + nPeriod; i1++) {
            m_nFirstMV += ((float[]) vData.elementAt(i1))[m_nOHLCIndex];
        }
        m_nFirstMV = m_nFirstMV / (float) nPeriod;

        for (i1 = nStart; i1 < vData.size(); i1++) {
            float nSum = 0;
            float nWeightSum = 0;
            int nMultipier = 1;
            float nLastLTPSum = 0;
            // Placeholders run through index nStart+nPeriod-1, one more than in the simple method,
            // so the first value sits at nStart+nPeriod.
            if (i1 < nStart + nPeriod) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {

                for (int j = i1; j > i1 - nPeriod; j--) {
                    nSum += ((float[]) vData.elementAt(j))[m_nOHLCIndex];
                    // nMultipier steps 1, 3, 5, so weights fall by 1 per bar and sum to zero
                    // across the window; for n = 4 they are 1.5, 0.5, -0.5, -1.5.
                    nWeightSum += ((float) (nPeriod - nMultipier) / (float) 2) * ((float[]) vData.elementAt(j))[m_nOHLCIndex];
                    nMultipier = nMultipier + 2;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{(nSum / (float) nPeriod) + (6 * nWeightSum) / (float) ((nPeriod + 1) * nPeriod)});
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Averages each bar's three-price mean, (row[m_nOHLCIndex] + row[2] + row[3]) / 3, over the
     * window. The first value is at index nStart+n-1. For n = 2 with three-price means of 10 and
     * 12 the value is 11.
     */
    private void computePivotPointMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                           int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // A single loop writes placeholders for indices 0 through nStart+nPeriod-2, covering the
        // skipped lead and the warm-up.
        for (i1 = 0; i1 < nStart + nPeriod - 1; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }


        for (i1 = nStart + nPeriod - 1; i1 < vData.size(); i1++) {
            float nSum = 0;
            float nAverage = 0;
            // Each window is summed afresh, costing n reads per bar; no running sum is kept for
            // this method.
            for (int j = i1; j >= i1 - nPeriod + 1; j--) {
                float[] objPoint = (float[]) vData.elementAt(j);
                nSum += (objPoint[m_nOHLCIndex] + objPoint[2] + objPoint[3]) / (float) 3;

            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nSum / (float) nPeriod});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Seeds the series with the price at index nStart+n. Each later step moves toward the price by
     * the square of a constant that efficiency |change|/volatility places between the slow and
     * fast constants. With the defaults 2 and 30, efficiency 1 moves 0.444 of the gap and
     * efficiency 0 about 0.0042. This pass neither seeds nor widens the max and min fields.
     */
    private void computeAdaptiveMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                         int nEndIndex, int nPeriod, float px, float py) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        float nChange = 0;
        float nVolatility = 0;
        float nER = 0;
        float nSmoothConst = 0;
        float nPrevValue = 0;
        float nCurrValue = 0;
        int nStart = 0;
        float nAMAValue = 0;
        float nFastConst = 0.0f;
        float nSlowConst = 0.0f;
        nFastConst = 2.0f / (m_nFastSCPeriod + 1.0f);
        nSlowConst = 2.0f / ((float) m_nSlowSCPeriod + 1.0f);
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        // Uses <= because the seed reads index nStart+nPeriod; with nStart 0 and n 13, at least 14
        // bars are needed.
        if (vData.size() <= nStart + nPeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // Placeholders fill indices before nStart+nPeriod, and that index itself holds the raw
        // price as the starting value.
        for (i1 = 0; i1 <= nStart + nPeriod; i1++) {
            if (i1 == nStart + nPeriod) {
                nPrevValue = ((float[]) vData.elementAt(i1))[m_nOHLCIndex];
                m_objMovingAverageReturnValuesVector.add(new float[]{((float[]) vData.elementAt(i1))[m_nOHLCIndex]});
            } else {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }

        for (i1 = nStart + nPeriod + 1; i1 < vData.size(); i1++) {
            nVolatility = 0;
            float z = 0;
            float nSumABC = 0;
            float nSumEFG = 0;
            // Net change over the window; its size against the volatility sets the adjustment.
            nChange = ((float[]) vData.elementAt(i1))[m_nOHLCIndex] - ((float[]) vData.elementAt(i1 - nPeriod))[m_nOHLCIndex];
            // Volatility is the sum of absolute bar-to-bar changes over the same window. It is
            // always at least |nChange|, so the ratio of their sizes stays within 0 to 1.
            for (int i = 0; i < nPeriod; i++) {
                nVolatility += Math.abs(((float[]) vData.elementAt(i1 - i))[m_nOHLCIndex] - ((float[]) vData.elementAt(i1 - i - 1))[m_nOHLCIndex]);
            }
            // A volatility of 0 forces the change to 0, so this branch is the only case in which
            // the division below would be 0/0. The previous element object is appended again.
            if (nChange == 0 && nVolatility == 0) {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
            } else {
                nSmoothConst = Math.abs(nChange) / nVolatility * (nFastConst - nSlowConst) + nSlowConst;
                nPrevValue += nSmoothConst * nSmoothConst * (((float[]) vData.elementAt(i1))[m_nOHLCIndex] - nPrevValue);
                m_objMovingAverageReturnValuesVector.add(new float[]{nPrevValue});
            }
        }
        m_bSetCalcPeriod = false;
    }


    /**
     * Linearly weighted average: the newest bar gets weight n and the oldest weight 1, and the
     * total is divided by n(n+1)/2. i1 is one past the window's newest bar, hence the l-1 reads
     * and the <= size bound. For n = 3 over 2,4,6,8: (3*6+2*4+1*2)/6 = 4.667, then (3*8+2*6+1*4)/6
     * = 6.667.
     */
    private void computeWeightedMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                         int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        m_nDenometer = (float) (nPeriod * (nPeriod + 1)) / (float) 2;
        float nCurrentLTP = 0;

        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // Placeholder count uses the field while the loop below uses nPeriod. computeCoordinates
        // passes the same value for both, which keeps the series one entry per bar.
        for (i1 = 0; i1 < nStart + m_nMovingAveragePeriod - 1; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (i1 = nStart + nPeriod; i1 <= vData.size(); i1++) {
            float nTempNumerator = 0;
            int nLTPLevel = nPeriod;
            for (int l = i1; l > i1 - nPeriod; l--) {
                nTempNumerator += nLTPLevel * ((float[]) vData.elementAt(l - 1))[m_nOHLCIndex];
                nLTPLevel--;
            }
            nTempNumerator = nTempNumerator / m_nDenometer;

            if (nTempNumerator > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempNumerator;
            if (nTempNumerator < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempNumerator;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempNumerator});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Wilder smoothing, w = price/n + previous*(n-1)/n, seeded with the mean of the first n-1
     * prices. With n = 1 the seed stays 0 and each value equals the price. For n = 3 over 2,4,6,8
     * the seed is 3, then 4 and 5.333, giving D,D,4,5.333.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                                    int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (((float[]) vData.elementAt(i1))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }


        float nPrevWilderMA = 0;
        for (i1 = nStart; i1 < nStart + nPeriod - 1; i1++) {
            nPrevWilderMA += ((float[]) vData.elementAt(i1))[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        if (nPeriod != 1) {
            nPrevWilderMA = nPrevWilderMA / (float) (nPeriod - 1);
        }

        for (i1 = nStart + nPeriod - 1; i1 < vData.size(); i1++) {
            // Keeps the value before this step so computeLastTick can redo the step when the
            // newest bar changes.
            m_nWilderMovingAverageDiff = nPrevWilderMA;
            nPrevWilderMA = ((float[]) vData.elementAt(i1))[m_nOHLCIndex] * (1f / (float) nPeriod) + nPrevWilderMA * ((float) ((nPeriod - 1)) / (float) nPeriod);
            if (nPrevWilderMA > m_nMovingAverageMax)
                m_nMovingAverageMax = nPrevWilderMA;
            if (nPrevWilderMA < m_nMovingAverageMin)
                m_nMovingAverageMin = nPrevWilderMA;
            m_objMovingAverageReturnValuesVector.add(new float[]{nPrevWilderMA});
        }
        // Saved as the starting point for computeLastTick's next step.
        m_nWilderMovingAverage = nPrevWilderMA;
        m_bSetCalcPeriod = false;
    }

    /**
     * Overlay-mode entry point; in the other mode it does nothing. It copies type and period into
     * the fields and runs a full pass only when m_bSetCalcPeriod is set, no series exists, or the
     * data is at most one bar longer than the period. For n = 13, 14 bars recompute (14-13 = 1),
     * while 15 bars with an existing series are left for computeLastTick to extend.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                                int nEndIndex, int m_nMovingAveragePeriod, float px, float py, int m_nMovingAverageType, Vector objTickVector) {
        if (m_nStudyORIndicator == 0) {
            this.m_nMovingAverageType = m_nMovingAverageType;
            this.m_nMovingAveragePeriod = m_nMovingAveragePeriod;
            // Fewer bars than the period clears the series and returns without touching
            // m_bSetCalcPeriod.
            if (vData.size() < this.m_nMovingAveragePeriod) {
                m_objMovingAverageReturnValuesVector.clear();
                return;
            }
            switch (m_nMovingAverageType) {
                case 0:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeSimpleMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
                    break;
                case 1:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeExponentionalMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py,
                                m_nMovingAveragePeriod);
                        break;
                    }
                    break;
                case 2:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeWeightedMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
                    break;
                case 3:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeWilderMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
                    break;
                case 4:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeTriangularMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px,
                                py);
                        break;
                    }
                    break;
                case 5:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeAdaptiveMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
                    break;
                case 6:

                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeModifiedMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
                    break;
                case 7:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computePivotPointMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px,
                                py);
                        break;
                    }
                    break;
                // Types outside 0 to 7 use the simple average.
                default:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                        computeSimpleMovingAverageCoordinates(objGraphics, vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                        break;
                    }
            }
        }
    }

    /**
     * Study mode plots the raw data against the plotter's global range. Overlay mode plots the
     * average series with its own max/min. nHighlightFlag 0 draws in the delete-highlight colour.
     */
    public synchronized void draw(Graphics objGraphics, Vector vData, int width, int height, int nStartIndex,
                                  int nEndIndex, int nPeriod, float px, float py, int nHighlightFlag) {
        // Recorded before any early return so getArray and getValue follow the visible window even
        // when nothing is drawn.
        m_nNewStartIndex = nStartIndex;
        // Drawing is skipped only when both the data and the series are shorter than the period.
        if (vData.size() < m_nMovingAveragePeriod && m_objMovingAverageReturnValuesVector.size() < m_nMovingAveragePeriod) {
            return;
        }
        if (m_nStudyORIndicator == 1) {
            // Own-plotter mode plots vData itself against the plotter's global range, using
            // m_nYAxisData and no series-specific bounds.
            m_objChartGenerator.generateChart(objGraphics, vData, width, height, nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,
                    m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            if (nHighlightFlag == 0) {
                // Both colours are the delete-highlight colour; the series bounds
                // m_nMovingAverageMax and m_nMovingAverageMin go in after the price bounds.
                m_objChartGenerator.generateChart(objGraphics, m_objMovingAverageReturnValuesVector, width, height, nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(objGraphics, m_objMovingAverageReturnValuesVector, width, height, nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
                        m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize);
            }
        }
    }


    /**
     * Overlay mode returns the label and the formatted value at visible position nIndex. Out of
     * range it returns an array of two nulls instead of null. Own-plotter mode returns null.
     */
    public String[] getArray(int nIndex) {
        int nPosition = 0;
        String[] arrReturn = new String[2];
        if (m_nStudyORIndicator == 0) {
            // nIndex is relative to the first visible bar, so nIndex 5 with a start index of 100
            // reads element 105.
            if (nIndex >= nPosition && (nIndex + m_nNewStartIndex <= m_objMovingAverageReturnValuesVector.size() - 1)) {
                arrReturn[0] = getIndicatorClassName();
                arrReturn[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objMovingAverageReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[nPosition]);
            }
            return arrReturn;
        }

        return null;
    }

    /**
     * Overlay mode writes "#|1|" first and the other mode writes "@#|" with no 1. After the class
     * name both share the order loadTemplateObject reads: type, period, width, dash0, dash1, up
     * colour, down colour, price index, chart type, fast, slow, previous chart type, hide flag,
     * panel height, mode, point size.
     */
    public String saveConfigurationString() {
        String strConfigurationString = "";
        String strMethod = String.valueOf(m_nMovingAverageType);
        String strPeriod = String.valueOf(m_nMovingAveragePeriod);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        // Panel height as a percentage of the centre panel: 150 of 600 pixels gives 25.0.
        // m_objPlotter must already be set.
        String strGeneralPanelHeight = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 0) {
            strConfigurationString = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strMethod + "|" + strPeriod + "|" + strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nFastSCPeriod + "|" + m_nSlowSCPeriod + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strGeneralPanelHeight + "|" + strStudyORIndicator + "|" + m_nPointChartSize;
        } else {
            strConfigurationString = "@#" + "|" + getClass().getName() + "|" + strMethod + "|" + strPeriod + "|" + strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpColor + "|" + strDownColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nFastSCPeriod + "|" + m_nSlowSCPeriod + "|" + m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strGeneralPanelHeight + "|" + strStudyORIndicator + "|" + m_nPointChartSize;
        }
        return strConfigurationString;
    }

    /**
     * Restores settings written by saveConfigurationString and fills absent trailing fields with
     * defaults. Which header branch runs depends on m_nStudyORIndicator as it stands before
     * parsing; the mode field read later only affects the steps after parsing. In own-plotter mode
     * it also creates the plotter and loads the child tools and indicators found in further '#'
     * sections.
     */
    public void loadTemplateObject(String strIndicatorPropertiesString, TGraph objMainFrameClass) {
        StringTokenizer objStringTokenizer;
        String strNumberOfTools = "";
        Indicator objIndicator;
        String strStudyTypeString = "", strApplicableToolsForCurrentStudy = "";

        m_objMainFrameClass = objMainFrameClass;
        // Creates and builds the display table once, then marks it done so later loads skip this
        // step.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        // Reset before parsing so templates without the fast and slow fields get 2 and 30.
        m_nFastSCPeriod = 2;
        m_nSlowSCPeriod = 30;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        StringTokenizer strTokenizer = new StringTokenizer(strIndicatorPropertiesString, "#");
        // The first '#' section is kept as the study-type string and the second holds this
        // object's '|' fields. The sections after them are children, read after parsing.
        if (m_nStudyORIndicator == 1) {
            strStudyTypeString = strTokenizer.nextToken();
            strNumberOfTools = strTokenizer.nextToken();

            objStringTokenizer = new StringTokenizer(strNumberOfTools, "|");
        } else {
            objStringTokenizer = new StringTokenizer(strIndicatorPropertiesString, "|");
            // The first '|' token is parsed as an integer and dropped; a non-numeric token makes
            // Integer.parseInt throw NumberFormatException.
            Integer.parseInt(objStringTokenizer.nextToken());
        }
        // Class-name token, read to move past it.
        String strTypeString = objStringTokenizer.nextToken();
        m_nMovingAverageType = Integer.parseInt(objStringTokenizer.nextToken());
        m_nMovingAveragePeriod = Integer.parseInt(objStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        String strUpColor = objStringTokenizer.nextToken();
        String strDownColor = objStringTokenizer.nextToken();

        // Each trailing field is optional, in the order written by saveConfigurationString. The
        // defaults are price index 0 and chart type ChartConstants.LINE_CHART.
        if (objStringTokenizer.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }

        if (objStringTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Fast and slow are read as a pair: when the fast field exists, the slow one is read with
        // no further check.
        if (objStringTokenizer.hasMoreTokens()) {
            m_nFastSCPeriod = Integer.parseInt(objStringTokenizer.nextToken());
            m_nSlowSCPeriod = Integer.parseInt(objStringTokenizer.nextToken());
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        }

        String strHideUnhideIndicatorOnOff = "";
        if (objStringTokenizer.hasMoreTokens()) {
            strHideUnhideIndicatorOnOff = objStringTokenizer.nextToken();
        }

        // Stays -1 when the template carries no panel height, and is passed as-is to addPlotter.
        float nGeneralPanelHeight = -1;
        if (objStringTokenizer.hasMoreTokens()) {
            nGeneralPanelHeight = Float.parseFloat(objStringTokenizer.nextToken());
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objStringTokenizer.nextToken());
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
        m_nLTPMin = 0;
        m_nLTPMax = 0;
        // The previous type is replaced unless the current type is invisible and a previous type
        // is already known. That keeps the type to restore while the series is hidden.
        if (m_nStudyORIndicator == 0) {
            if ((m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        }

        if (m_nStudyORIndicator == 1) //indicator mode
        {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nGeneralPanelHeight);
            // addPlotter appends, so the last element is the plotter just created for this object.
            Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objNewPlotter.setConfigFrame(this);

            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));

            while (strTokenizer.hasMoreTokens()) {
                String strStudyIndicatorTemaplate = strTokenizer.nextToken();

                StringTokenizer strTokenizerInner = new StringTokenizer(strStudyIndicatorTemaplate, "|");


                // A leading 3 marks a drawing tool, loaded only when the study-type string is
                // "true"; any other leading number marks an indicator.
                if (Integer.parseInt(strTokenizerInner.nextToken()) == 3) {
                    if (strStudyTypeString.equals("true")) {
                        String strDrawingTool = strTokenizerInner.nextToken();
                        try {
                            // Classes are looked up by name in package Chart. On failure the stack
                            // trace is printed, that section is skipped and loading continues.
                            Tools objTools = (Tools) Class.forName("Chart." + strDrawingTool).newInstance();
                            objTools.loadTemplateObject(strStudyIndicatorTemaplate, objMainFrameClass);
                            objNewPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                } else {
                    String strIndicatorClassName = strTokenizerInner.nextToken();
                    try {
                        objIndicator = (Indicator) Class.forName("Chart." + strIndicatorClassName).newInstance();
                        objIndicator.loadTemplateObject(strStudyIndicatorTemaplate, objMainFrameClass);
                        objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);

                        GeneralConfigFrameInterface objGCFI =
                                (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strObjectKey = objGCFI.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGCFI;
                        objGeneralConfigFrameClass.m_objPlotter = objNewPlotter;
                        // Each registered config entry gets a snapshot of the list as it stands
                        // after this child is added.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objNewPlotter.m_objIndicatorConfigListVector.clone();
                        objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strObjectKey, objGeneralConfigFrameClass);
                        if (objGCFI instanceof Indicator) {
                            ((Indicator) objGCFI).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);//creating and storing the indicators it uses
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Rebuilds the stroke from the parsed width and dash, then marks the new plotter for
            // repaint.
            setIndicatorStroke(objNewPlotter);
        }
    }

    /**
     * Rebuilds the stroke from the current width and dash and flags objPlotter with
     * setCheckRepaint(1) before asking it to repaint.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }


    public void setGeneralConfigPanel(Plotter plotter) {
        m_objPlotter = plotter;
    }

    /**
     * The array passed in becomes m_objDashPattern itself, so later writes by the caller reach
     * getDashPattern and saved templates.
     */
    public void setWidthAndStyle(float m_nWdith, float objDashPattern[]) {
        m_nLineWidth = m_nWdith;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, objDashPattern, 0);
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * OperandIndex follows getPeriodArray: 0 is the period, 1 the fast period, and any other value
     * the slow period. The cast truncates, so 13.9 becomes 13. Own-plotter mode recomputes every
     * indicator on the plotter and this series at once; overlay mode marks this series dirty and
     * asks the plotter for new bounds.
     */
    public void setPeriod(float[] nArr, int OperandIndex) {
        if (OperandIndex == 0) {
            m_nMovingAveragePeriod = (int) nArr[OperandIndex];
        }
        else if (OperandIndex == 1) {
            m_nFastSCPeriod = (int) nArr[OperandIndex];
        } else {
            m_nSlowSCPeriod = (int) nArr[OperandIndex];
        }
        if (m_nStudyORIndicator == 1) {
            // Each indicator on the plotter is flagged first, so its next computeCoordinates call
            // runs a full pass.
            for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
            }
            Vector objCoordVector = new Vector();
            m_bSetCalcPeriod = true;
            objCoordVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objCoordVector);
            m_objPlotter.start();
        } else {
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);

            m_objPlotter.start();
        }
    }

    /**
     * OperandIndex isn't read; entries 0 and 1 become the up and down colours.
     */
    public void setColor(Color objColor[], int OperandIndex) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * OperandIndex 9 sets the point size in both modes. In own-plotter mode, 2 sets the chart
     * type, 1 applies an indicator, and 0 or 3 sets the method or price index and recomputes at
     * once. In overlay mode, 0 and 3 only set m_bSetCalcPeriod, leaving the pass to the next
     * computeCoordinates call.
     */
    public void setMethodType(int nValue, int OperandIndex) {
        if (OperandIndex == 9)
        {
            // nValue 0 gives 2 and nValue 3 gives 8.
            m_nPointChartSize = nValue + nValue + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (OperandIndex == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nValue);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (OperandIndex == 1) {
                // nValue 0 returns without creating anything; other values look up a name under
                // key String.valueOf(nValue).
                if (nValue == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue))), m_objPlotter);
            } else if ((OperandIndex == 0) || (OperandIndex == 3)) {
                if (OperandIndex == 0) {
                    m_nMovingAverageType = nValue;
                } else {
                    m_nOHLCIndex = nValue;
                }
                for (int j = 0; j < m_objPlotter.m_objIndicatorConfigListVector.size(); j++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(j).setComputeFlag(true);
                }
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
                Vector objCoordVector = new Vector();
                // The Tick overload of computeCoordinates is used here, and its returned series
                // goes straight to the plotter.
                objCoordVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objCoordVector);
                m_objPlotter.start();
            }
        } else {
            if (OperandIndex == 0) {
                m_nMovingAverageType = nValue;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
            } else if (OperandIndex == 3) {
                m_nOHLCIndex = nValue;
                m_bSetCalcPeriod = true;
            } else if (OperandIndex == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nValue);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            }
            // Every overlay branch, including unmatched operand indices, ends by refreshing the
            // plotter's bounds and restarting it.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }

    }

    /**
     * Overlay mode strips "PowerTradeUp" from the stored name, prefixes a method abbreviation and
     * appends the period in brackets, so "PowerTradeUp2" with method 1 and period 13 becomes
     * "EMA2[13]". Methods outside 0 to 7 get no prefix.
     */
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "PowerTradeUp";
        } else {
            String strReturnString = m_strIndicatorName.replace("PowerTradeUp", "");
            if (m_nMovingAverageType == 0) {
                strReturnString = "SMA" + strReturnString;
            } else if (m_nMovingAverageType == 1) {
                strReturnString = "EMA" + strReturnString;
            } else if (m_nMovingAverageType == 2) {
                strReturnString = "WgtMA" + strReturnString;
            } else if (m_nMovingAverageType == 3) {
                strReturnString = "WEMA" + strReturnString;
            } else if (m_nMovingAverageType == 4) {
                strReturnString = "TMA" + strReturnString;
            } else if (m_nMovingAverageType == 5) {
                strReturnString = "AMA" + strReturnString;
            } else if (m_nMovingAverageType == 6) {
                strReturnString = "MMA" + strReturnString;
            } else if (m_nMovingAverageType == 7) {
                strReturnString = "PPMA" + strReturnString;
            }
            strReturnString += "[" + String.valueOf(m_nMovingAveragePeriod) + "]";
            return strReturnString;
        }
    }

    /**
     * Only overlay mode records a name; own-plotter mode keeps the empty string and answers from
     * toString instead.
     */
    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * Builds the descriptor string for the configuration dialog: style widgets from
     * GeneralMethods, then '#|'-joined sections that start with codes 5001, 5003 or 5004. The
     * adaptive method adds FastSC and SlowSC fields bounded from 1 to Integer.MAX_VALUE. The
     * chart-type list holds six '~'-separated names with the current index selected.
     */
    public String getComponentsList() {

        int nChartTemplateIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-read from properties on every call, replacing whatever setCheckFlag stored.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTradeUp_SetDefault", String.valueOf(false)));
        int nIndicatorListSize = m_objMainFrameClass.m_objPriceIndicatorHash.size();
        String strIndicatorsList = "";
        // Names are looked up under the keys "0", "1", and so on up to the hash size, each
        // followed by '~'.
        for (int i = 0; i < nIndicatorListSize; i++) {
            strIndicatorsList += (String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~");
        }
        String strComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        if (m_nMovingAverageType == 5) {
            strComponentList =
                    strComponentList + "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") + "#|" + 5003 + "|" + 1 + "|" + "1" +
                            "|" + m_nFastSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth +
                            "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                            "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") + "#|" + 5003 + "|" + 1 + "|" + "2" +
                            "|" + m_nSlowSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth +
                            "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        }
        strComponentList += "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" +
                "|" + "2" + "|" + strChartTemplate + "|" + String.valueOf(nChartTemplateIndex);

        if (m_nStudyORIndicator == 1) {

            strComponentList += "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" +
                    "|" + "1" + "|" + strIndicatorsList + "|" + 0;

        } else if (!((m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price) || (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart))) {
            // In overlay mode over a main indicator other than LTPChart, Price or HeikenAshiChart,
            // method 7 is changed to 0 as a side effect of building the list.
            if (m_nMovingAverageType == 7) {
                m_nMovingAverageType = 0;
            }
        }
        return strComponentList;
    }

    /**
     * Own-plotter mode deletes the whole plotter. Overlay mode finds the PowerTradeContainer that
     * lists this object, removes its three members from the plotter's list, drops the config
     * entries of the PowerTrade and PowerTradeDown members and the container, then refreshes the
     * bounds and repaints.
     */
    public void deleteIndicator() {

        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            for (int k = 0; k < m_objPlotter.m_objIndicatorContainer.size(); k++) {
                if (m_objPlotter.m_objIndicatorContainer.get(k) instanceof PowerTradeContainer) {
                    m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(k);
                    for (int b = 0; b < m_objPowerTradeContainer.l_objIndicatorConfigListVector.size(); b++) {
                        if (m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(b) == this) {
                            // Takes the members by fixed position, so the container list must hold
                            // this class, PowerTrade and PowerTradeDown at indices 0, 1 and 2.
                            m_objPowerTradeUp = (PowerTradeUp) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(0);
                            m_objPowerTrade = (PowerTrade) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(1);
                            m_objPowerTradeDown = (PowerTradeDown) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(2);
                            // Setting k to the size ends the outer loop once the inner break
                            // leaves the inner one.
                            k = m_objPlotter.m_objIndicatorContainer.size();
                            break;
                        }
                    }
                }
            }
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeUp);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTrade);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeDown);

            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTrade.toString(),false,m_objPowerTrade);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTradeDown.toString(),false,m_objPowerTradeDown);
            m_objPlotter.m_objIndicatorContainer.remove(m_objPowerTradeContainer);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * Returns the same array on every call, with slots 0 and 1 refreshed.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Incremental update for float[] rows. When the frame's m_bAsianChartFlag is set and the main
     * indicator is not a RangeBar, the series is cleared and fully recomputed with period 13,
     * which computeCoordinates stores in m_nMovingAveragePeriod. Otherwise it runs a full pass
     * when no series exists or there are too few bars. It replaces the last value when the series
     * already covers every bar, and appends a value when not.
     */
    public synchronized void computeLastTick(Vector vTicks, Vector vData) {
        if (m_objMainFrameClass.m_bAsianChartFlag && (!(((m_objPlotter.m_objIndicatorObject instanceof RangeBar))))) {
            clearAllVector();
            // clearAllVector has just emptied the series, so this condition holds and the full
            // pass runs on every call down this branch.
            if ((m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1)) {
                computeCoordinates(null, vData, 0, 0, 0, vData.size(), 13, 0.0f, 0.0f,
                        getType(), null);


                return;
            }

        } else {
            if (vData.isEmpty() || vData == null) {
                clearAllVector();
                return;
            }
            int nLastIndex = vData.size() - 1;

            if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {

                computeCoordinates(null, vData, 0, 0, 0, vData.size(), getPeriod(), 0.0f, 0.0f,
                        getType(), null);


                return;
            }


            // Equal sizes mean the newest bar was revised, not added. Each running value goes back
            // to where it stood before that bar, and the bar's entry is removed so the code below
            // can append its replacement. Example with n = 3 over 2,4,6,8,10: sum 24 with a
            // difference of 6 returns to 18, and a revised price of 11 gives 18-4+11 = 25.
            if (vData.size() == m_objMovingAverageReturnValuesVector.size()) {
                m_nFirstMV = m_nDiffFirstMV;
                m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
                m_nLastLTPSum -= m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;

                if (m_nMovingAverageType == 4) {
                    m_objTriangularFirstMovingAverageVector.remove(nLastIndex);
                }
                m_objMovingAverageReturnValuesVector.remove(nLastIndex);
            }

            // Drops the price n bars before the newest and adds the newest, recording the net
            // change for the next rollback.
            if (m_nMovingAverageType == 0) {
                int nCurrentPos = vData.size() - 1;
                m_nDiffLastLTPSum = m_nLastLTPSum;
                m_nLastLTPSum = m_nLastLTPSum - ((float[]) vData.elementAt(nCurrentPos - m_nMovingAveragePeriod))[m_nOHLCIndex] + ((float[]) vData.elementAt(nCurrentPos))[m_nOHLCIndex];
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                float nTempDivident = m_nLastLTPSum / (float) m_nMovingAveragePeriod;
                //computing max and min here
                if (nTempDivident > m_nMovingAverageMax)
                    m_nMovingAverageMax = nTempDivident;
                if (nTempDivident < m_nMovingAverageMin)
                    m_nMovingAverageMin = nTempDivident;
                m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
            } else if (m_nMovingAverageType == 2) {
                // nCurrentPos is one past the newest index, hence the l-1 reads. The divisor comes
                // from the last full weighted pass.
                int nCurrentPos = vData.size();
                float nTempNumerator = 0;
                int nLTPLevel = m_nMovingAveragePeriod;
                for (int l = nCurrentPos; l > nCurrentPos - m_nMovingAveragePeriod; l--) {
                    nTempNumerator += nLTPLevel * ((float[]) vData.elementAt(l - 1))[m_nOHLCIndex];
                    nLTPLevel--;
                }
                nTempNumerator = nTempNumerator / m_nDenometer;
                if (nTempNumerator > m_nMovingAverageMax)
                    m_nMovingAverageMax = nTempNumerator;
                if (nTempNumerator < m_nMovingAverageMin)
                    m_nMovingAverageMin = nTempNumerator;
                m_objMovingAverageReturnValuesVector.add(new float[]{nTempNumerator});
            } else if (m_nMovingAverageType == 1) {
                float nEmaNumerator = 0;
                // The factor is recomputed from the current period instead of being read from
                // m_nExponentional.
                float nExp = 2 / (float) (m_nMovingAveragePeriod + 1);
                m_nDiffFirstMV = m_nFirstMV;
                nEmaNumerator = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex] * nExp + m_nFirstMV * (1 - nExp);
                m_nFirstMV = nEmaNumerator;
                //computing max and min here
                if (nEmaNumerator > m_nMovingAverageMax)
                    m_nMovingAverageMax = nEmaNumerator;
                if (nEmaNumerator < m_nMovingAverageMin)
                    m_nMovingAverageMin = nEmaNumerator;
                m_objMovingAverageReturnValuesVector.add(new float[]{nEmaNumerator});
            } else if (m_nMovingAverageType == 3) {
                m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
                m_nWilderMovingAverage = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex] * (1f / (float) m_nMovingAveragePeriod) + m_nWilderMovingAverage * ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
                if (m_nWilderMovingAverage > m_nMovingAverageMax)
                    m_nMovingAverageMax = m_nWilderMovingAverage;
                if (m_nWilderMovingAverage < m_nMovingAverageMin)
                    m_nMovingAverageMin = m_nWilderMovingAverage;
                m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
            }
            // Methods 6, 5, 7 and 4 are tested in separate if statements after the else-if chain;
            // since the method is a single value, at most one block runs.
            if (m_nMovingAverageType == 6) {
                float nSum = 0;
                float nWeightSum = 0;
                int nMultipier = 1;
                float nLastLTPSum = 0;
                float nMultipierMMA = 0;

                for (int j = vData.size() - 1; j > vData.size() - 1 - m_nMovingAveragePeriod; j--) {
                    nSum += ((float[]) vData.elementAt(j))[m_nOHLCIndex];
                    nWeightSum += ((float) (m_nMovingAveragePeriod - nMultipier) / (float) 2) * ((float[]) vData.elementAt(j))[m_nOHLCIndex];
                    nMultipier = nMultipier + 2;
                }
                // Same mean-plus-slope formula as the full pass, over the newest n bars.
                float mma = (nSum / (float) m_nMovingAveragePeriod) + (6 * nWeightSum) / (float) ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod);
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});

            }

            if (m_nMovingAverageType == 5) {

                float nSum = 0;
                float nChange = 0;
                float nVolatility = 0;
                float nER = 0;
                float nSmoothConst = 0;
                float nPrevValue = 0;
                float nCurrValue = 0;
                int nStart = 0;
                float nAMAValue = 0;
                float nFastConst = 0.0f;
                float nSlowConst = 0.0f;

                nFastConst = 2.0f / (m_nFastSCPeriod + 1.0f);
                nSlowConst = 2.0f / ((float) m_nSlowSCPeriod + 1.0f);

                // Reads n+1 bars back. The fallback above runs a full pass whenever size - n <= 1,
                // so this path has at least n+2 bars and every index read is at least 1.
                nChange = ((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex] - ((float[]) vData.elementAt(vData.size() - 1 - m_nMovingAveragePeriod))[m_nOHLCIndex];

                for (int i = 0; i < m_nMovingAveragePeriod; i++) {
                    nVolatility += Math.abs(((float[]) vData.elementAt(vData.size() - 1 - i))[m_nOHLCIndex] - ((float[]) vData.elementAt(vData.size() - i - 2))[m_nOHLCIndex]);
                }
                nER = 0;
                if (nChange == 0 && nVolatility == 0) {
                    // A flat window repeats the previous element object, matching the full pass.
                    m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
                } else {
                    nER = Math.abs(nChange) / nVolatility;

                    nSmoothConst = nER * (nFastConst - nSlowConst) + nSlowConst;
                    // Steps from the last stored value, so the adaptive method keeps no separate
                    // running field.
                    nCurrValue = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0] + nSmoothConst * nSmoothConst * (((float[]) vData.elementAt(vData.size() - 1))[m_nOHLCIndex] - ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0]);

                    m_objMovingAverageReturnValuesVector.add(new float[]{nCurrValue});
                }
            }

            if (m_nMovingAverageType == 7) {
                float nSum = 0;
                float nAverage = 0;
                for (int j = vData.size() - 1; j > vData.size() - 1 - m_nMovingAveragePeriod; j--) {
                    float[] objPoint = (float[]) vData.elementAt(j);
                    // float[] rows use columns 2 and 3 alongside the selected column, as the full
                    // pass does.
                    nSum += (objPoint[m_nOHLCIndex] + objPoint[2] + objPoint[3]) / (float) 3;
                }
                float mma = (nSum / (float) m_nMovingAveragePeriod);
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});

            }

            // The first stage drops the price nTriPeriod1 bars back and adds the newest. The
            // second stage drops the first-stage value nTriPeriod2 back and adds the new
            // first-stage value; at this point the first-stage vector is one shorter than the
            // data. Both vectors then grow by one.
            if (m_nMovingAverageType == 4) {
                int nTriPeriod1 = (int) Math.ceil((float) (m_nMovingAveragePeriod + 1) / (float) 2);
                int nTriPeriod2 = (int) Math.floor((float) (m_nMovingAveragePeriod + 1) / (float) 2);
                int nDummyLast = vData.size() - 1;
                int nLastIndex1 = nDummyLast - nTriPeriod1;
                int nCurrIndex1 = nDummyLast;
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - ((float[]) vData.elementAt(nLastIndex1))[m_nOHLCIndex] + ((float[]) vData.elementAt(nCurrIndex1))[m_nOHLCIndex];
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                float nFirstTriMA = m_nTriangularMAFirstLastLTPSum / (float) nTriPeriod1;
                int nLastIndex2 = nDummyLast - nTriPeriod2;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) m_objTriangularFirstMovingAverageVector.elementAt(nLastIndex2))[0] + nFirstTriMA;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                float nSecondTriMA = m_nTriangularMASecondLastLTPSum / (float) nTriPeriod2;
                //computing max and min here
                if (nSecondTriMA > m_nMovingAverageMax)
                    m_nMovingAverageMax = nSecondTriMA;
                if (nSecondTriMA < m_nMovingAverageMin)
                    m_nMovingAverageMin = nSecondTriMA;
                m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstTriMA});
                m_objMovingAverageReturnValuesVector.add(new float[]{nSecondTriMA});
            }
        }
    }

    /**
     * Same incremental scheme as the float[] overload, but it reads Tick prices through
     * getOHLCPricePoint and has no m_bAsianChartFlag branch. Its fallback goes through the Tick
     * overload of computeCoordinates.
     */
    public synchronized void computeLastTick(Vector vData) {
        if (vData.isEmpty() || vData == null) {
            clearAllVector();
            return;
        }
        int nLastIndex = vData.size() - 1;
        if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
            computeCoordinates(vData, 0, 0, 0, vData.size(), getPeriod(), 0.0f, 0.0f);
            return;
        }

        // Same rollback as the float[] overload: restore each running value, then remove the
        // revised bar's entry so it can be appended again.
        if (vData.size() == m_objMovingAverageReturnValuesVector.size()) {
            m_nFirstMV = m_nDiffFirstMV;
            m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
            m_nLastLTPSum -= m_nDiffLastLTPSum;
            m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
            m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;

            if (m_nMovingAverageType == 4) {
                m_objTriangularFirstMovingAverageVector.remove(nLastIndex);
            }
            m_objMovingAverageReturnValuesVector.remove(nLastIndex);
        }

        if (m_nMovingAverageType == 0) {
            int nCurrentPos = vData.size() - 1;
            m_nDiffLastLTPSum = m_nLastLTPSum;
            // getOHLCPricePoint returns 0 for a price index outside 0 to 3, and that 0 would then
            // enter the running sum.
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(vData, nCurrentPos - m_nMovingAveragePeriod) + getOHLCPricePoint(vData, nCurrentPos);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nTempDivident = m_nLastLTPSum / (float) m_nMovingAveragePeriod;
            //computing max and min here
            if (nTempDivident > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempDivident;
            if (nTempDivident < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempDivident;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
        } else if (m_nMovingAverageType == 2) {
            int nCurrentPos = vData.size();
            float nTempNumerator = 0;
            int nLTPLevel = m_nMovingAveragePeriod;
            for (int l = nCurrentPos; l > nCurrentPos - m_nMovingAveragePeriod; l--) {
                nTempNumerator += nLTPLevel * getOHLCPricePoint(vData, l - 1);
                nLTPLevel--;
            }
            nTempNumerator = nTempNumerator / m_nDenometer;
            if (nTempNumerator > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempNumerator;
            if (nTempNumerator < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempNumerator;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempNumerator});
        } else if (m_nMovingAverageType == 1) {
            float nEmaNumerator = 0;
            float nExp = 2 / (float) (m_nMovingAveragePeriod + 1);
            m_nDiffFirstMV = m_nFirstMV;
            nEmaNumerator = getOHLCPricePoint(vData, vData.size() - 1) * nExp + m_nFirstMV * (1 - nExp);
            m_nFirstMV = nEmaNumerator;
            //computing max and min here
            if (nEmaNumerator > m_nMovingAverageMax)
                m_nMovingAverageMax = nEmaNumerator;
            if (nEmaNumerator < m_nMovingAverageMin)
                m_nMovingAverageMin = nEmaNumerator;
            m_objMovingAverageReturnValuesVector.add(new float[]{nEmaNumerator});
        } else if (m_nMovingAverageType == 3) {
            m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
            m_nWilderMovingAverage = getOHLCPricePoint(vData, vData.size() - 1) * (1f / (float) m_nMovingAveragePeriod) + m_nWilderMovingAverage * ((float) (m_nMovingAveragePeriod - 1) / (float) m_nMovingAveragePeriod);
            if (m_nWilderMovingAverage > m_nMovingAverageMax)
                m_nMovingAverageMax = m_nWilderMovingAverage;
            if (m_nWilderMovingAverage < m_nMovingAverageMin)
                m_nMovingAverageMin = m_nWilderMovingAverage;
            m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
        }
        if (m_nMovingAverageType == 6) {
            float nSum = 0;
            float nWeightSum = 0;
            int nMultipier = 1;
            float nLastLTPSum = 0;
            float nMultipierMMA = 0;

            for (int j = vData.size() - 1; j > vData.size() - 1 - m_nMovingAveragePeriod; j--) {
                nSum += getOHLCPricePoint(vData, j);
                nWeightSum += ((float) (m_nMovingAveragePeriod - nMultipier) / (float) 2) * getOHLCPricePoint(vData, j);
                nMultipier = nMultipier + 2;
            }


            float mma = (nSum / (float) m_nMovingAveragePeriod) + (6 * nWeightSum) / (float) ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod);
            m_objMovingAverageReturnValuesVector.add(new float[]{mma});

        }
        if (m_nMovingAverageType == 5) {

            float nSum = 0;
            float nChange = 0;
            float nVolatility = 0;
            float nER = 0;
            float nSmoothConst = 0;
            float nPrevValue = 0;
            float nCurrValue = 0;
            int nStart = 0;
            float nAMAValue = 0;
            float nFastConst = 0.0f;
            float nSlowConst = 0.0f;

            nFastConst = 2.0f / (m_nFastSCPeriod + 1.0f);
            nSlowConst = 2.0f / ((float) m_nSlowSCPeriod + 1.0f);

            nChange = getOHLCPricePoint(vData, vData.size() - 1) - getOHLCPricePoint(vData, vData.size() - 1 - m_nMovingAveragePeriod);

            for (int i = 0; i < m_nMovingAveragePeriod; i++) {
                nVolatility += Math.abs(getOHLCPricePoint(vData, vData.size() - 1 - i) - getOHLCPricePoint(vData, vData.size() - i - 2));
            }
            nER = 0;
            if (nChange == 0 && nVolatility == 0) {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
            } else {
                nER = Math.abs(nChange) / nVolatility;

                nSmoothConst = nER * (nFastConst - nSlowConst) + nSlowConst;
                nCurrValue = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0] + nSmoothConst * nSmoothConst * (getOHLCPricePoint(vData, vData.size() - 1) - ((float[]) m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1))[0]);

                m_objMovingAverageReturnValuesVector.add(new float[]{nCurrValue});
            }
        }
        if (m_nMovingAverageType == 7) {
            float nSum = 0;
            float nAverage = 0;
            for (int j = vData.size() - 1; j > vData.size() - 1 - m_nMovingAveragePeriod; j--) {
                // Averages m_nLTP, m_nHigh and m_nLow whatever m_nOHLCIndex is set to.
                nSum += (((Tick) vData.elementAt(j)).m_nLTP + ((Tick) vData.elementAt(j)).m_nHigh + ((Tick) vData.elementAt(j)).m_nLow) / (float) 3;
            }
            float mma = (nSum / (float) m_nMovingAveragePeriod);
            m_objMovingAverageReturnValuesVector.add(new float[]{mma});

        }
        // Same two-stage extension as the float[] overload, with first-stage prices taken from
        // Ticks.
        if (m_nMovingAverageType == 4) {
            int nTriPeriod1 = (int) Math.ceil((float) (m_nMovingAveragePeriod + 1) / (float) 2);
            int nTriPeriod2 = (int) Math.floor((float) (m_nMovingAveragePeriod + 1) / (float) 2);
            int nDummyLast = vData.size() - 1;
            int nLastIndex1 = nDummyLast - nTriPeriod1;
            int nCurrIndex1 = nDummyLast;
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
            m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - getOHLCPricePoint(vData, nLastIndex1) + getOHLCPricePoint(vData, nCurrIndex1);
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            float nFirstTriMA = m_nTriangularMAFirstLastLTPSum / (float) nTriPeriod1;
            int nLastIndex2 = nDummyLast - nTriPeriod2;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
            m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) m_objTriangularFirstMovingAverageVector.elementAt(nLastIndex2))[0] + nFirstTriMA;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            float nSecondTriMA = m_nTriangularMASecondLastLTPSum / (float) nTriPeriod2;
            //computing max and min here
            if (nSecondTriMA > m_nMovingAverageMax)
                m_nMovingAverageMax = nSecondTriMA;
            if (nSecondTriMA < m_nMovingAverageMin)
                m_nMovingAverageMin = nSecondTriMA;
            m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstTriMA});
            m_objMovingAverageReturnValuesVector.add(new float[]{nSecondTriMA});
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {
    }

    /**
     * Returns the live series, not a copy; a later full pass assigns a new Vector to the field.
     */
    public Vector getIndicatorVector() {
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * Only overlay mode accepts external bounds; own-plotter mode keeps its own.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        if (m_nStudyORIndicator == 0) {
            m_nMovingAverageMax = nMax;
            m_nMovingAverageMin = nMin;
        }
    }

    /**
     * Own-plotter mode reports 0, as does getIndicatorMin.
     */
    public float getIndicatorMax() {
        if (m_nStudyORIndicator == 0) {
            return this.m_nMovingAverageMax;
        }
        return 0.0f;
    }

    public float getIndicatorMin() {
        if (m_nStudyORIndicator == 0) {
            return this.m_nMovingAverageMin;
        }
        return 0.0f;
    }

    public String[] getOperandNamesList() {
        String arrOperandNames[] = new String[1];
        arrOperandNames[0] = toString();
        return arrOperandNames;
    }

    public int[] getOperandDataIndexsList() {
        int arrDataIndexList[] = new int[1];
        arrDataIndexList[0] = 0;
        return arrDataIndexList;
    }

    /**
     * Absolute index into the series; a negative or too-large index returns the no-data value
     * instead of throwing.
     */
    public float getValue(int nIndex, int nDataIndex) {

        if (nIndex < 0 || nIndex > m_objMovingAverageReturnValuesVector.size() - 1)
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

        return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nIndex))[nDataIndex];
    }

    /**
     * Parses the number after the toString prefix, so "PowerTradeUp3" gives 3. A name equal to
     * toString, ignoring case, gives 0, and a suffix that isn't numeric makes Integer.valueOf
     * throw NumberFormatException.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    /**
     * Index is relative to m_nNewStartIndex from the last draw call; nStartIndex and nVisibleCount
     * don't enter the calculation.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {

        if (nIndex < 0 || (nIndex + m_nNewStartIndex > m_objMovingAverageReturnValuesVector.size() - 1))
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[nDataIndex];

    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }
    /**
     * Empties the series but keeps the same Vector object.
     */
    public void clearAllVector() {
        if(m_objMovingAverageReturnValuesVector != null)
        {
            m_objMovingAverageReturnValuesVector.clear();
        }
    }

     /**
      * The entry order matches setPeriod's OperandIndex: period, then fast and slow, which are
      * included only for method 5.
      */
     public float[] getPeriodArray()
        {
            float nPeriodArr[]=new float[1];
            nPeriodArr[0]=m_nMovingAveragePeriod;
            if(m_nMovingAverageType==5)
            {
               nPeriodArr=new float[3];
               nPeriodArr[0]=m_nMovingAveragePeriod;
               nPeriodArr[1]=m_nFastSCPeriod;
               nPeriodArr[2]=m_nSlowSCPeriod;
            }
            return nPeriodArr;
        }

    /**
     * Only nType 100 is handled. It stores the flag and forwards it to the PowerTrade member at
     * index 1 of each container that lists this object.
     */
    public void setCheckFlag(boolean any, int nType) {

        if (nType == 100) //for POWERTRADEUP
        {
            m_bDefaultValues = any;
            for (int k = 0; k < m_objPlotter.m_objIndicatorContainer.size(); k++) {
                if (m_objPlotter.m_objIndicatorContainer.get(k) instanceof PowerTradeContainer) {
                    m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(k);

                    for (int b = 0; b < m_objPowerTradeContainer.l_objIndicatorConfigListVector.size(); b++) {
                        if (m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(b) == this) {
                            m_objPowerTrade = (PowerTrade) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(1);
                            m_objPowerTrade.setCheckFlag(any, nType);
                        }
                    }
                }
            }


        }


    }

    /**
     * Returns the stored flag for any nType.
     */
    public boolean getCheckFlag(int nType) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartTemplateType) {
        m_nPrevChartTemplateType = nChartTemplateType;
    }

    /**
     * Falls back to the stored previous type only while the current type is the invisible type.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }

    }
     /**
      * Maps 0 to m_nLTP, 1 to m_nOpen, 2 to m_nHigh and 3 to m_nLow; any other index yields 0.
      */
     private float getOHLCPricePoint(Vector objCoordVector, int nIndex)
        {
            float nOHLCPricePoint=0;
            if(m_nOHLCIndex==0)
            {
                nOHLCPricePoint=((Tick)objCoordVector.elementAt(nIndex)).m_nLTP;
            }
            if(m_nOHLCIndex==1)
            {
                nOHLCPricePoint=((Tick)objCoordVector.elementAt(nIndex)).m_nOpen;

            }
            if(m_nOHLCIndex==2)
            {
                nOHLCPricePoint=((Tick)objCoordVector.elementAt(nIndex)).m_nHigh;

            }
            if(m_nOHLCIndex==3)
            {
                nOHLCPricePoint=((Tick)objCoordVector.elementAt(nIndex)).m_nLow;

            }
            return nOHLCPricePoint;
        }
    /**
     * Tick counterpart of computeCoordinates. It stores the period but not the method, runs in
     * either mode, uses the same recompute test, and returns the live series vector.
     */
    public synchronized Vector computeCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int m_nMovingAveragePeriod, float px, float py) {
        this.m_nMovingAveragePeriod = m_nMovingAveragePeriod;
        if (vData.size() < this.m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return m_objMovingAverageReturnValuesVector;
        }
        switch (m_nMovingAverageType) {
            case 0:

                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeSimpleMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 1:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeExponentionalMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py, m_nMovingAveragePeriod);
                    break;
                }

                break;
            case 2:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeWeightedMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 3:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeWilderMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 4:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeTriangularMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 5:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeAdaptiveMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 6:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeModifiedMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            case 7:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computePivotPointMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
                break;
            default:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || vData.size() - this.m_nMovingAveragePeriod <= 1) {
                    computeSimpleMovingAverageCoordinates(vData, width, height, 0, vData.size(), m_nMovingAveragePeriod, px, py);
                    break;
                }
        }
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * The first stage reads Ticks. The second passes null Graphics, so the float[] overload of the
     * simple average runs over the first-stage float[1] entries, with m_nOHLCIndex set to 0 for
     * that call only.
     */
    private void computeTriangularMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nTriPeriod2;
        int nTriPeriod1 = (int) Math.ceil((float) (nPeriod + 1) / (float) 2);
        nTriPeriod2 = (int) Math.floor((float) (nPeriod + 1) / (float) 2);
        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(vData, width, height, 0, vData.size(), nTriPeriod1, px, py);
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        int nOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(null, m_objTriangularFirstMovingAverageVector, width, height, 0, vData.size(), nTriPeriod2, px, py);
        m_nOHLCIndex = nOHLCIndex;
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * Same running-sum scheme as the float[] overload, with prices read through getOHLCPricePoint.
     */
    private Vector computeSimpleMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        for (int i = 0; i < vData.size(); i++) {
            if (getOHLCPricePoint(vData, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i;
                break;
            }
        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum = 0;
        //fill value starts with NODATA VALUE
        for (int i = 0; i < nStart; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nStart; i < nStart + nPeriod - 1; i++) {
            m_nLastLTPSum += getOHLCPricePoint(vData, i);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum += getOHLCPricePoint(vData, nStart + nPeriod - 1);
        float nTempDivident = m_nLastLTPSum / (float) nPeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
        //computing max and min here
        if (nTempDivident > m_nMovingAverageMax)
            m_nMovingAverageMax = nTempDivident;
        if (nTempDivident < m_nMovingAverageMin)
            m_nMovingAverageMin = nTempDivident;

        for (int i = nStart + nPeriod; i < vData.size(); i++) {
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(vData, i - nPeriod) + getOHLCPricePoint(vData, i);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            nTempDivident = m_nLastLTPSum / (float) nPeriod;
            //computing max and min here
            if (nTempDivident > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempDivident;
            if (nTempDivident < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempDivident;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempDivident});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * Same seed-and-blend scheme as the float[] overload, with prices read through
     * getOHLCPricePoint.
     */
    private void computeExponentionalMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nAveragePeriod) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        m_nExponentional = (2 / (float) (nPeriod + 1));
        m_nFirstMV = 0;
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (i1 = nStart; i1 < nStart + nPeriod; i1++) {
            m_nFirstMV += getOHLCPricePoint(vData, i1);
        }
        m_nFirstMV = m_nFirstMV / (float) nPeriod;
        float nEmaNumerator = 0;
        for (i1 = nStart; i1 < vData.size(); i1++) {
            if (i1 < nStart + nPeriod - 1) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_nDiffFirstMV = m_nFirstMV;
                nEmaNumerator = getOHLCPricePoint(vData, i1) * m_nExponentional + m_nFirstMV * (1 - m_nExponentional);
                m_objMovingAverageReturnValuesVector.add(new float[]{nEmaNumerator});
                //computing max and min here
                if (nEmaNumerator > m_nMovingAverageMax)
                    m_nMovingAverageMax = nEmaNumerator;
                if (nEmaNumerator < m_nMovingAverageMin)
                    m_nMovingAverageMin = nEmaNumerator;
                m_nFirstMV = nEmaNumerator;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same mean-plus-slope formula as the float[] overload, read through getOHLCPricePoint; the
     * first value is again at nStart+nPeriod.
     */
    private void computeModifiedMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (i1 = nStart; i1 < nStart + nPeriod; i1++) {
            m_nFirstMV += getOHLCPricePoint(vData, i1);
        }
        m_nFirstMV = m_nFirstMV / (float) nPeriod;

        for (i1 = nStart; i1 < vData.size(); i1++) {
            float nSum = 0;
            float nWeightSum = 0;
            int nMultipier = 1;
            float nLastLTPSum = 0;
            float nMultipierMMA = 0;
            if (i1 < nStart + nPeriod) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {

                for (int j = i1; j > i1 - nPeriod; j--) {
                    nSum += getOHLCPricePoint(vData, j);
                    nWeightSum += ((float) (nPeriod - nMultipier) / (float) 2) * getOHLCPricePoint(vData, j);
                    nMultipier = nMultipier + 2;
                }

                m_objMovingAverageReturnValuesVector.add(new float[]{(nSum / (float) nPeriod) + (6 * nWeightSum) / (float) ((nPeriod + 1) * nPeriod)});
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * The placeholder search uses the selected price, but the averaged three-price mean always
     * uses m_nLTP, m_nHigh and m_nLow.
     */
    private void computePivotPointMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 < nStart + nPeriod - 1; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }


        for (i1 = nStart + nPeriod - 1; i1 < vData.size(); i1++) {
            float nSum = 0;
            float nAverage = 0;
            for (int j = i1; j >= i1 - nPeriod + 1; j--) {
                Tick objTick = (Tick) vData.elementAt(j);
                nSum += (objTick.m_nLTP + objTick.m_nHigh + objTick.m_nLow) / (float) 3;

            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nSum / (float) nPeriod});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same adaptive stepping as the float[] overload, with prices read through getOHLCPricePoint;
     * the max and min fields are left as they were.
     */
    private void computeAdaptiveMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        float nChange = 0;
        float nVolatility = 0;
        float nER = 0;
        float nSmoothConst = 0;
        float nPrevValue = 0;
        float nCurrValue = 0;
        int nStart = 0;
        float nAMAValue = 0;
        float nFastConst = 0.0f;
        float nSlowConst = 0.0f;
        nFastConst = 2.0f / (m_nFastSCPeriod + 1.0f);
        nSlowConst = 2.0f / (m_nSlowSCPeriod + 1.0f);
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() <= nStart + nPeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 <= nStart + nPeriod; i1++) {
            if (i1 == nStart + nPeriod) {
                nPrevValue = getOHLCPricePoint(vData, i1);
                m_objMovingAverageReturnValuesVector.add(new float[]{getOHLCPricePoint(vData, i1)});
            } else {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }

        for (i1 = nStart + nPeriod + 1; i1 < vData.size(); i1++) {
            nVolatility = 0;
            float z = 0;
            float nSumABC = 0;
            float nSumEFG = 0;
            nChange = getOHLCPricePoint(vData, i1) - getOHLCPricePoint(vData, i1 - nPeriod);
            for (int i = 0; i < nPeriod; i++) {
                nVolatility += Math.abs(getOHLCPricePoint(vData, i1 - i) - getOHLCPricePoint(vData, i1 - i - 1));
            }
            if (nChange == 0 && nVolatility == 0) {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
            } else {
                nSmoothConst = Math.abs(nChange) / nVolatility * (nFastConst - nSlowConst) + nSlowConst;
                nPrevValue += nSmoothConst * nSmoothConst * (getOHLCPricePoint(vData, i1) - nPrevValue);
                m_objMovingAverageReturnValuesVector.add(new float[]{nPrevValue});
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same linear weighting and divisor as the float[] overload, reading Tick prices through
     * getOHLCPricePoint.
     */
    private void computeWeightedMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        m_nDenometer = (float) (nPeriod * (nPeriod + 1)) / (float) 2;
        float nCurrentLTP = 0;

        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (i1 = 0; i1 < nStart + m_nMovingAveragePeriod - 1; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (i1 = nStart + nPeriod; i1 <= vData.size(); i1++) {
            float nTempNumerator = 0;
            int nLTPLevel = nPeriod;
            for (int l = i1; l > i1 - nPeriod; l--) {
                nTempNumerator += nLTPLevel * getOHLCPricePoint(vData, l - 1);
                nLTPLevel--;
            }

            nTempNumerator = nTempNumerator / m_nDenometer;
            if (nTempNumerator > m_nMovingAverageMax)
                m_nMovingAverageMax = nTempNumerator;
            if (nTempNumerator < m_nMovingAverageMin)
                m_nMovingAverageMin = nTempNumerator;
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempNumerator});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same Wilder smoothing and n-1 seed as the float[] overload, reading Tick prices through
     * getOHLCPricePoint.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Vector vData, int width, int height, int nStartIndex, int nEndIndex, int nPeriod, float px, float py) {
        m_nMovingAverageMax = getOHLCPricePoint(vData, vData.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(vData, vData.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * .2f));
        int nStart = 0;
        int i1;
        for (i1 = 0; i1 < vData.size(); i1++) {
            if (getOHLCPricePoint(vData, i1) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStart = i1;
                break;
            }

        }
        if (vData.size() < nStart + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (i1 = 0; i1 < nStart; i1++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }


        float nPrevWilderMA = 0;
        for (i1 = nStart; i1 < nStart + nPeriod - 1; i1++) {
            nPrevWilderMA += getOHLCPricePoint(vData, i1);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        if (nPeriod != 1) {
            nPrevWilderMA = nPrevWilderMA / (float) (nPeriod - 1);
        }

        for (i1 = nStart + nPeriod - 1; i1 < vData.size(); i1++) {
            m_nWilderMovingAverageDiff = nPrevWilderMA;
            nPrevWilderMA = getOHLCPricePoint(vData, i1) * (1f / (float) nPeriod) + nPrevWilderMA * ((float) ((nPeriod - 1)) / (float) nPeriod);
            if (nPrevWilderMA > m_nMovingAverageMax)
                m_nMovingAverageMax = nPrevWilderMA;
            if (nPrevWilderMA < m_nMovingAverageMin)
                m_nMovingAverageMin = nPrevWilderMA;
            m_objMovingAverageReturnValuesVector.add(new float[]{nPrevWilderMA});
        }
        m_nWilderMovingAverage = nPrevWilderMA;
        m_bSetCalcPeriod = false;
    }


    /**
     * The menu is rebuilt on each call. The AWT menu is added to the plotter before show when it
     * has no parent, while the Swing menu is shown directly. The plotter is recorded as
     * m_objPlotter, which actionPerformed and the setters then use.
     */
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
        }
        m_objPlotter = objPlotter;

    }


    /**
     * Own-plotter mode returns the localized "PowerTraderUp" label for any index within the
     * series, an empty string outside it, and null in overlay mode.
     */
    public String valueAt(int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            if (nDataIndex >= 0 && nDataIndex <= m_objMovingAverageReturnValuesVector.size() - 1) {

                return m_objMainFrameClass.getStringToCorrespondingKey("PowerTraderUp");

            } else {
                return "";
            }
        }
        return null;
    }
    public void createHorizontalLine() {

    }

    /**
     * nIndex is 1-based. nIndex=0 or any nIndex past the series length throws.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        return ((float[])m_objMovingAverageReturnValuesVector.get(nIndex-1))[0];
    }

    /**
     * getChartType and getYAxisData report the stored values only in own-plotter mode and 0
     * otherwise.
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        }
        return 0;
    }

    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        }
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * Opens the configuration frame for its own command, then passes every command, including that
     * one, to GeneralMethods.setPopUpAction.
     */
    public void actionPerformed(ActionEvent objActionEvent) {
        if (objActionEvent.getActionCommand().equals("Configure MovingAverage")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure MovingAverage", m_objMainFrameClass, m_objPlotter, this, objActionEvent);
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Mode 0 stays 0 and any other mode maps to 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        return ((m_nStudyORIndicator == 0) ? 0 : 2);
    }

    /**
     * Does not set m_bSetCalcPeriod, so the stored series keeps the old price until a full pass
     * runs.
     */
    public void setOHLCIndex(int nIndex) {
        m_nOHLCIndex = nIndex;

    }

    /**
     * Builds "[period,price,method]", so the defaults of period 13, price index 2 and method 1
     * give "[13,H,E]". Method 0 or an unknown method gives "S", and price index 0 or an unknown
     * index gives "C".
     */
    public String getIndicatorPeriodString() {
        String strIndicatorPeriod = "[";
        String strMovingAverage = "S";
        if (m_nMovingAverageType == 1) {
            strMovingAverage = "E";
        } else if (m_nMovingAverageType == 2) {
            strMovingAverage = "We";
        } else if (m_nMovingAverageType == 3) {
            strMovingAverage = "Wi";
        } else if (m_nMovingAverageType == 4) {
            strMovingAverage = "T";
        } else if (m_nMovingAverageType == 5) {
            strMovingAverage = "A";
        } else if (m_nMovingAverageType == 6) {
            strMovingAverage = "M";
        } else if (m_nMovingAverageType == 7) {
            strMovingAverage = "P";
        }


        String strOHLCPrice = "C";
        if (m_nOHLCIndex == 1) {
            strOHLCPrice = "O";
        } else if (m_nOHLCIndex == 2) {
            strOHLCPrice = "H";
        } else if (m_nOHLCIndex == 3) {
            strOHLCPrice = "L";
        }
        strIndicatorPeriod = "[" + String.valueOf(m_nMovingAveragePeriod) + "," + strOHLCPrice + "," + strMovingAverage + "]";
        return strIndicatorPeriod;

    }

    public float getValueForPivotpointIntraDay(int nIndex, int nPos) {
        return 0;
    }

    /**
     * Joins the names under keys "0", "1", and so on with '~', leaving out PowerTrade,
     * DailyPivotPoint, WeeklyPivotPoint, YearlyPivotPoint and VWAPCumulative regardless of case.
     */
    public String getIndicatorString() {
        String strIndicatorsList = "";
        for (int i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
            if (!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative"))) {
                strIndicatorsList += (String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))) + "~");
            }
        }
        return strIndicatorsList;
    }
}
