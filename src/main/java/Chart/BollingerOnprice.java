/*
 * Computes and draws Bollinger bands. The middle line is a moving average of a chosen kind:
 * simple, exponential, weighted, Wilder or triangular. The upper and lower bands sit a set number
 * of standard deviations above and below it. Two modes are kept in m_nStudyORIndicator: 0 overlays
 * the bands on a price chart, and 1 is a study with its own plotter and popup menu. A full pass
 * fills m_objMovingAverageReturnValuesVector and then builds m_objBollingeOnPriceVector, one
 * {middle, upper, lower} row per input bar. The computeLastTick methods redo only the newest row,
 * using stored running sums and their last change to undo and recompute a bar that was revised.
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

class BollingerOnprice implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Vertical range of the bands. Each full pass resets it to the last input price, and every
     * upper and lower value computed after that can only widen it. getIndicatorMax,
     * getIndicatorMin and the price-mode draw calls read it.
     */
    private float m_nBollingerMax = 0, m_nBollingerMin = 0;
    /**
     * Colors of the middle line only; the upper and lower lines take their colors from m_objBollUp
     * and m_objBollDown.
     */
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    /**
     * Two-entry dash pattern for m_objLineStyle. The constructor, loadTemplateObject and
     * setWidthAndStyle replace the whole array, and setIndicatorStroke rebuilds the stroke from
     * it.
     */
    float m_objDashPattern[];
    /**
     * Plotter this object draws on and configures, set by showPopMenu, setGeneralConfigPanel or
     * the study branch of loadTemplateObject. draw, setPeriod, setMethodType,
     * saveConfigurationString and others dereference it directly, so one of those setters must run
     * first.
     */
    private Plotter m_objPlotter;
    int m_nBollingerOnpricePeriod;
    /**
     * Whenever the constructor, loadTemplateObject or setMethodType change this field,
     * m_nMovingAverageType is set to the same value, so the full and incremental passes agree on
     * the kind.
     */
    private int m_nBollingerOnpriceType; //0-Simple,1-Exponential 2-Weighted 3-WildersSmoothing 4-Triangular
    /**
     * Output series: one float[3] {middle, upper, lower} per input bar. Bars before the first full
     * window get rows filled with ChartConstants.INFOFEED_DEFAULT_Y_VALUE so row indices match
     * input indices. Full passes replace the Vector object itself, so a reference kept from
     * getIndicatorVector can go stale.
     */
    private Vector m_objBollingeOnPriceVector = new Vector(0);
    /**
     * Price range handed to ChartGenerator in price mode. setLTPMin, setLTPMax or
     * setIndicatorMaxMinValue set it, and construction and template load reset it to 0.
     */
    private float m_nLTPMin, m_nLTPMax;
    TGraph m_objMainFrameClass;
    /**
     * First visible bar index recorded by draw. getArray and the four-argument getValue add it to
     * a visible-column index to find the row, so their results follow the last draw call.
     */
    private int m_nNewStartIndex = 0;
    /**
     * When true, the next computeCoordinates call rebuilds the average and the bands from scratch.
     * Each full moving-average or band pass sets it back to false.
     */
    boolean m_bSetCalcPeriod = true;
    /**
     * Highest upper and lowest lower band seen during the last full pass. Unlike m_nBollingerMax
     * and m_nBollingerMin, this range does not start from the last price.
     */
    private float m_nBollingerMinValue = 0, m_nBollingerMaxValue = 0;
    /**
     * Running window sum left by the last full band pass; its companion
     * m_nDiffMovingAverageLastLTPSum holds the change made by that pass's final step.
     */
    private float m_nMovingAverageLastLTPSum = 0;
    /**
     * Multiplier k for the standard deviation; upper = middle + k·sigma and lower = middle -
     * k·sigma.
     */
    float m_nStandardDeviationValue = (float) 2.0;
    /**
     * Returned by getIndicatorsColor; the same array comes back on every call.
     */
    private Color[] m_objColor = new Color[5];
    ChartGenerator m_objChartGenerator;
    private float m_nDiffMovingAverageLastLTPSum = 0;
    /**
     * Selects the input value: for float[] rows it is the column read, and for ticks
     * getOHLCPricePoint maps 0 to last price, 1 to open, 2 to high and 3 to low. This matches the
     * Close~Open~High~Low list in getComponentsList.
     */
    int m_nOHLCIndex = 0;
    /**
     * Display name set through setIndicatorName in price mode. getIndicatorClassName appends the
     * period to it, getCount parses the number that follows "Boll", and the tick type-7 average
     * tests whether it is empty.
     */
    private String m_strIndicatorName = "";
    /**
     * Helpers that hold the style, chart type, previous chart type and point size of the upper and
     * lower lines. draw, the template save and load, setCheckFlag and deleteIndicator all use
     * them.
     */
    BollingerlUp m_objBollUp;
    BollingerDown m_objBollDown;
    /**
     * Chart template of the middle line. When it is 7, getPreviousChartTemplateType reports
     * m_nPrevChartTemplateType instead, and loadTemplateObject keeps that previous value.
     */
    private int m_nChartTemplateType;
    /**
     * Mirrors the Boll_SetDefault property, which the constructor and getComponentsList read
     * again; setCheckFlag overwrites it, and getCheckFlag returns it.
     */
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Y-axis data selector; the constructor fixes it at 1. In study mode draw passes it to
     * ChartGenerator, and getYAxisData reports it only in that mode.
     */
    private int m_nYAxisData;
    /*If indicator based upon price/indicator then set it 1 otherwise it's 0.*/
    int m_nStudyORIndicator = 0;
    /*to set the point chart size of indicator.*/
    private int m_nPointChartSize;
    /**
     * Window length of the moving-average pass, copied from nPeriod by
     * computeCoordinatesMovingAverage. The early length checks inside the individual averaging
     * methods compare against this field rather than their own nPeriod.
     */
    protected int m_nMovingAveragePeriod;
    /**
     * Middle-line values, one float[1] per input bar, in step with the input. The band passes read
     * entry i for the price at i, and the incremental methods remove or append its last entry.
     */
    private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
    /**
     * Range of the moving-average values, reset to the last price by each full averaging pass and
     * widened by every value computed.
     */
    public float m_nMovingAverageMax = 0;
    public float m_nMovingAverageMin = 0;
    /**
     * Kind of moving average. Values 0 to 4 have full passes; the incremental methods also handle
     * 5, 6 and 7, while a full pass treats those as simple.
     */
    protected int m_nMovingAverageType;
    /**
     * Running sum of the simple-average window. m_nDiffLastLTPSum below keeps the change made by
     * the last step, so a revised newest bar can be undone by subtracting it.
     */
    private float m_nLastLTPSum = 0;
    private float m_nDiffLastLTPSum = 0;
    /**
     * Exponential multiplier 2 / (n + 1), set by the full exponential pass; period 3 gives 0.5.
     */
    private float m_nExponentional = 0;
    /**
     * Latest exponential average, and its value before the last step. The incremental update
     * copies the older value back to undo a revised bar.
     */
    private float m_nFirstMV = 0;
    private float m_nDiffFirstMV = 0;
    /**
     * Weighted-average divisor n(n + 1) / 2, set by the full weighted pass; period 3 gives 6. The
     * incremental weighted branch divides by this stored value, so a full weighted pass must have
     * run before it.
     */
    private float m_nDenometer = 0;
    /**
     * Previous and current Wilder average; the previous one is restored when the newest bar is
     * revised.
     */
    private float m_nWilderMovingAverageDiff = 0;
    private float m_nWilderMovingAverage = 0;
    /**
     * Running sums of the two stages of the triangular average, with the change each made on its
     * last step, used for rollback the same way as the simple sum.
     */
    private float m_nTriangularMAFirstLastLTPSum = 0;
    private float m_nTriangularMASecondLastLTPSum = 0;
    private float m_nDiffTriangularMAFirstLastLTPSum = 0;
    private float m_nDiffTriangularMASecondLastLTPSum = 0;
    /**
     * First-stage averages of the triangular average. The second stage averages these, and the
     * incremental branch reads the one leaving its window.
     */
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
    /**
     * Fast and slow periods of the type-5 smoothing constants 2 / (period + 1); only the type-5
     * incremental branches read them.
     */
    int m_nFastSCPeriod;
    int m_nSlowSCPeriod;

    /**
     * Sets only the mode. The frame, helper lines, chart generator and settings must come from
     * loadTemplateObject before this object is drawn or computed; loadTemplateObject itself builds
     * other indicators through no-argument constructors by reflection.
     */
    public BollingerOnprice() {
        m_nStudyORIndicator = 0;
    }
    /*Indicator based up price or indicator(0 for price and 1 for indicator)*/

    public BollingerOnprice(TGraph objMainFrameClass, Integer objCheckStudyOrIndicator) {
        // Reads each setting from the Boll_ keys of TGraph.m_objProperties after asking the frame
        // to load them. The fallbacks are period 20, type 0, 2.0 deviations, width 0.7, dash 1 and
        // 1, chart type and previous chart type 1, point size 0, and no defaults flag.
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = objCheckStudyOrIndicator.intValue();
        // The helpers get a reference to this object before any property is read, and they exist
        // in both modes.
        m_objBollUp = new BollingerlUp(this);
        m_objBollDown = new BollingerDown(this);
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_Dash1", String.valueOf(1.0f))).floatValue();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Boll_Downtrend Color", String.valueOf(Color.BLUE));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_Width", String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins, miter limit 10 and dash phase 0; every rebuild of this stroke
        // uses the same arguments.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        m_nBollingerOnpricePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_Period", String.valueOf(20))).intValue();
        m_nBollingerOnpriceType = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_Indicator Type", String.valueOf(0))).intValue();
        // Kept equal to the band type so the average that computeBollingerOnPriceCoordinates reads
        // has the chosen kind.
        m_nMovingAverageType = m_nBollingerOnpriceType;
        m_nStandardDeviationValue = Float.valueOf(TGraph.m_objProperties.getProperty("Boll_Stn.Deviation", String.valueOf(2.0f))).floatValue();
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_Previous Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Boll_Point Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Boll_SetDefault", String.valueOf(false))).booleanValue();
        m_nYAxisData = 1;
        /*Popup menu only if it's Indicator*/
        if (objCheckStudyOrIndicator.intValue() == 1) {
            createPopUpMenu();
        }
    }

    /*
     * To create PopupMenu.
     */
    private void createPopUpMenu() {
        // Builds the AWT menu when m_bCheckIfWebForSwingComponents is false and the Swing menu
        // otherwise. showPopMenu shows the Swing one whenever m_objPopupMenu is null.
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            // The first label is also the command string that actionPerformed compares against, so
            // the two strings must change together.
            m_objPopupMenu.initialize("Configure BollingerOnPrice",
                    "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",
                    null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure BollingerOnPrice",
                    "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools",
                    null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /*
     * To handle PopupMenu action.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        // For this command the configuration frame opens first, and then the shared handler below
        // receives the same event as well.
        if (ae.getActionCommand().equals("Configure BollingerOnPrice")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        /*To handle indicator general popup menu.*/
        GeneralMethods.setPopUpAction("Configure BollingerOnPrice", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    @Override
    public void setChartTemplateType(int nChartTemplate) {
        m_nChartTemplateType = nChartTemplate;
    }

    @Override
    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    @Override
    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    @Override
    public void setComputeFlag(boolean bResetFlag) {
        // Only price mode accepts the flag. A study ignores it and sets m_bSetCalcPeriod itself in
        // setPeriod and setMethodType.
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bResetFlag;
        }
    }

    @Override
    public int getPeriod() {
        return m_nBollingerOnpricePeriod;
    }

    @Override
    public int getType() {
        return m_nBollingerOnpriceType;
    }

    public void setType(int nMethodType) {
        // Changes only the band type; m_nMovingAverageType keeps its old value, unlike in
        // setMethodType.
        m_nBollingerOnpriceType = nMethodType;
    }

    public void setIndicatorStroke(Plotter plotter) {
        // Rebuilds the stroke from the current width and dash pattern, then flags the plotter with
        // check value 1 and repaints it.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        plotter.setCheckRepaint(1);
        plotter.repaint();
    }

    @Override
    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "Boll[S]";
        } else {
            return "Boll";
        }

    }

    @Override
    public void showPopMenu(MouseEvent e, Plotter plotter) {
        // A new menu is built on every call. The AWT menu is added to the plotter only when it has
        // no parent yet, and is shown at the mouse position. The plotter is stored for the
        // configuration actions that follow.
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

    public float getMax() {
        // Constant 0; the band range comes from getIndicatorMax and getIndicatorMin instead.
        return 0f;
    }

    public float getMin() {
        return 0f;
    }

    public int getOffSet(Vector<float[]> objVector) {
        // Index of the first row whose column 0 differs from the default Y value, whatever
        // m_nOHLCIndex is. It returns 0 both when row 0 is valid and when every row is the
        // default.
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        return nOffSet;
    }

    public int getOffSet(Vector<Tick> objVector, int nStartIndex) {
        // Same search over ticks using m_nLTP, whatever m_nOHLCIndex is; nStartIndex is not read.
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        return nOffSet;
    }

    /**
     * Full band pass over float[] rows. The average pass runs first; then each bar from the first
     * full window on gets middle = average at that index, sigma = square root of the mean squared
     * deviation of the last nPeriod values from it, and upper and lower at ± k·sigma. Example with
     * period 3, k 2 and values 10, 11, 12: the average is 11, squared deviations sum to 2, sigma =
     * sqrt(2/3) ≈ 0.816, so upper ≈ 12.63 and lower ≈ 9.37.
     */
    public void computeBollingerOnPriceCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        float nTempMovingAverageCoordinate;
        float nTempVariance = 0;
        m_objMovingAverageReturnValuesVector.clear();
        // Must run before the band loop, because the loop reads the average at the same index as
        // each value. It must run inside this pass, because the averaging methods clear
        // m_bSetCalcPeriod.
        computeCoordinatesMovingAverage(g, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nXFactor, nYFactor, m_nBollingerOnpriceType, null);
        // The range starts at the last input value, so the axis covers it even when all bands lie
        // on one side; each band value then widens it.
        m_nBollingerMax = objVector.elementAt(objVector.size() - 1)[m_nOHLCIndex];
        this.m_nBollingerMin = objVector.elementAt(objVector.size() - 1)[m_nOHLCIndex];
        m_objBollingeOnPriceVector.clear();
        m_objBollingeOnPriceVector = null;
        // Fresh Vector with room to grow: 100 rows give an initial capacity of 120 and an
        // increment of 20. Below 3 rows the increment rounds to 0, and Vector then doubles its
        // capacity instead.
        m_objBollingeOnPriceVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = getOffSet(objVector);
        m_nBollingerMinValue = objVector.elementAt(nOffSet)[m_nOHLCIndex];
        float nLastLTPSum = 0;
        // After the leading gap there are too few rows for one window, so the bands stay empty.
        if (objVector.size() < nOffSet + nPeriod) {
            m_objBollingeOnPriceVector.clear();
            return;
        }
        // Placeholder rows for the leading gap keep band row i aligned with input row i and with
        // average entry i.
        for (int i = 0; i < nOffSet; i++) {
            m_objBollingeOnPriceVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Adds up the first window except its last value; none of these bars has a full window
        // yet, so each gets a placeholder row.
        for (int i = nOffSet; i < nOffSet + nPeriod - 1; i++) {
            nLastLTPSum += objVector.elementAt(i)[m_nOHLCIndex];
            m_objBollingeOnPriceVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        nLastLTPSum += objVector.elementAt(nOffSet + nPeriod - 1)[m_nOHLCIndex];
        m_nDiffMovingAverageLastLTPSum = objVector.elementAt(nOffSet + nPeriod - 1)[m_nOHLCIndex];
        // The average pass can return early, for example when the rows after the gap number fewer
        // than m_nMovingAveragePeriod. That leaves too few entries to index, so the bands are
        // cleared instead.
        if (m_objMovingAverageReturnValuesVector.size() < nPeriod) {
            m_objBollingeOnPriceVector.clear();
            return;
        }
        // The first complete average sits at nOffSet + nPeriod - 1, the same index as the last
        // value of the first full window.
        nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nOffSet + nPeriod - 1))[0];
        float nMean = nTempMovingAverageCoordinate;
        float nSum = 0;
        // Walks backward from the first full window while i runs from nPeriod down to nOffSet + 1.
        // With no leading gap it covers all nPeriod values, and the sum is divided by nPeriod in
        // either case.
        for (int i = nPeriod, j = nOffSet + nPeriod - 1; i > nOffSet; i--, j--) {
            nSum += Math.pow(objVector.elementAt(j)[m_nOHLCIndex] - nMean, 2);
        }
        // Population standard deviation, dividing by n rather than n - 1; despite its name,
        // nVariance holds the square root.
        float nVariance = (float) Math.sqrt(nSum / nPeriod);
        nTempVariance = 0;
        float nBollUp = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
        /*To set the max value of bollinger value.*/
        m_nBollingerMaxValue = nBollUp;
        nTempVariance = 0;
        float nBollDown = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
        /*To set the min value of bollinger value*/
        m_nBollingerMinValue = nBollDown;
        m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nBollUp, nBollDown});

        if (nBollUp > m_nBollingerMax) {
            m_nBollingerMax = nBollUp;
        }
        if (nBollDown < m_nBollingerMin) {
            m_nBollingerMin = nBollDown;
        }

        int k = nStartIndex;
        if (nStartIndex == 0) {
            k = nPeriod;
        }
        // For each later bar the raw window sum slides one step: the value leaving is dropped and
        // the new one added, and the net change goes into m_nDiffMovingAverageLastLTPSum. The
        // deviation itself is recomputed against the stored average for that bar.
        for (int i = nOffSet + nPeriod; i < objVector.size(); i++) {
            m_nDiffMovingAverageLastLTPSum = nLastLTPSum;
            nLastLTPSum = nLastLTPSum - objVector.elementAt(i - nPeriod)[m_nOHLCIndex];
            nLastLTPSum = nLastLTPSum + objVector.elementAt(i)[m_nOHLCIndex];
            m_nDiffMovingAverageLastLTPSum = nLastLTPSum - m_nDiffMovingAverageLastLTPSum;
            nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(i))[0];
            nMean = nTempMovingAverageCoordinate;
            nSum = 0;
            // The p > 0 test never stops this loop early: i starts at nOffSet + nPeriod, so the
            // window i - nPeriod + 1 to i never reaches index 0.
            for (int p = i, l = nPeriod; ((l > 0) && (p > 0)); l--, p--) {
                nSum += Math.pow(objVector.elementAt(p)[m_nOHLCIndex] - nMean, 2);
            }
            nVariance = (float) Math.sqrt(nSum / nPeriod);
            // Upper and lower bands for this bar. They also update m_nBollingerMaxValue and
            // m_nBollingerMinValue, which start from the first full window rather than from the
            // last value.
            float nMaxVal = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
            if (m_nBollingerMaxValue < nMaxVal) {
                m_nBollingerMaxValue = nMaxVal;//To set the new max value of bolligner
            }
            nTempVariance = 0;
            float nMinVal = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
            if (m_nBollingerMinValue > nMinVal) {
                //To set the new min value of bolligner
                m_nBollingerMinValue = nMinVal;
            }
            m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nMaxVal, nMinVal});


            // m_nBollingerMax and m_nBollingerMin only widen during the pass, so they end as the
            // range of all bands and the last value.
            if (nMaxVal > m_nBollingerMax) {
                m_nBollingerMax = nMaxVal;
            }
            if (nMinVal < m_nBollingerMin) {
                m_nBollingerMin = nMinVal;
            }
        }
        // The final window sum is kept, and clearing the flag marks the bands current.
        // computeCoordinates then reuses them until the flag is set again or the guard conditions
        // hold.
        m_nMovingAverageLastLTPSum = nLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * Price-mode entry point; study mode does nothing here. With fewer bars than the configured
     * period the bands are emptied. A rebuild happens only when m_bSetCalcPeriod is set, the bands
     * are empty, or the series is at most one bar longer than the period; otherwise the rows left
     * by earlier full or incremental passes are kept. A rebuild always covers index 0 to the
     * series size, whatever nStartIndex and nEndIndex say.
     */
    @Override
    public synchronized void computeCoordinates(Graphics g, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor, int nMethodType, Vector<Tick> objTickVector) {
        /*Only an indicator based on price is calculated here.*/
        if (m_nStudyORIndicator == 0) {
            // The size test uses the configured period, while the rebuild below passes the
            // caller's nPeriod to the calculation.
            if (objVector.size() < m_nBollingerOnpricePeriod) {
                m_objBollingeOnPriceVector.clear();
                return;
            }
            if (m_bSetCalcPeriod || (m_objBollingeOnPriceVector.isEmpty()) || (m_objBollingeOnPriceVector == null) ||
                    ((objVector.size() - m_nBollingerOnpricePeriod) <= 1)) {
                computeBollingerOnPriceCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
            }
        }
    }

    /**
     * Draws the middle, upper and lower lines by calling ChartGenerator with column 0, 1 and 2 of
     * each row. Study mode draws objVector itself against the plotter's global range. Price mode
     * draws the cached band rows against m_nLTPMax, m_nLTPMin and the band range. With
     * nHighlightFlag 0 all three lines use HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR; any other
     * value uses each line's own colors.
     */
    @Override
    public synchronized void draw(Graphics g, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor, int nHighlightFlag) {
        // Recorded before any early return, so crosshair lookups use the latest scroll position
        // even when nothing is drawn.
        this.m_nNewStartIndex = nStartIndex;
        // Skips drawing only when both the input and the cached bands are shorter than the period.
        if (objVector.size() < this.m_nBollingerOnpricePeriod && m_objBollingeOnPriceVector.size() < this.m_nBollingerOnpricePeriod) {
            return;
        }
        // Each line uses its own chart template, stroke and point size: the middle line uses this
        // object's fields, and the outer lines use the helpers' fields.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(g, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
            m_objChartGenerator.generateChart(g, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 1, m_objBollUp.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objBollUp.m_objUpTrendColor, m_objBollUp.m_objDownTrendColor, false, m_objBollUp.m_objLineStyle, m_objBollUp.m_nPointChartSize);
            m_objChartGenerator.generateChart(g, objVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 2, m_objBollDown.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objBollDown.m_objUpTrendColor, m_objBollDown.m_objDownTrendColor, false, m_objBollDown.m_objLineStyle, m_objBollDown.m_nPointChartSize);

        } else {
            if (nHighlightFlag == 0) {

                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_nPointChartSize);


                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 1, m_objBollUp.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objBollUp.m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_objBollUp.m_nPointChartSize);


                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 2, m_objBollDown.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objBollDown.m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_objBollDown.m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 1, m_objBollUp.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objBollUp.m_objUpTrendColor, m_objBollUp.m_objDownTrendColor, true, m_objBollUp.m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_objBollUp.m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objBollingeOnPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nXFactor, nYFactor, m_nLTPMax, m_nLTPMin, 2, m_objBollDown.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objBollDown.m_objUpTrendColor, m_objBollDown.m_objDownTrendColor, true, m_objBollDown.m_objLineStyle, true, m_nBollingerMax, m_nBollingerMin, 0, m_objBollDown.m_nPointChartSize);
            }
        }
    }

    /**
     * Crosshair labels for price mode: the class name, then upper, middle and lower values at
     * index nCrossHairStartIndex + m_nNewStartIndex, formatted by the plotter's number format. An
     * index out of range leaves all four slots null, and study mode returns null.
     */
    @Override
    public String[] getArray(int nCrossHairStartIndex) {
        if (m_nStudyORIndicator == 0) {
            String[] strLabel = new String[4];
            if ((nCrossHairStartIndex >= 0) && (nCrossHairStartIndex + m_nNewStartIndex <= m_objBollingeOnPriceVector.size() - 1)) {
                strLabel[0] = getIndicatorClassName();
                strLabel[1] = "B+:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.elementAt(nCrossHairStartIndex + m_nNewStartIndex))[1]);
                strLabel[2] = "B:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.elementAt(nCrossHairStartIndex + m_nNewStartIndex))[0]);
                strLabel[3] = "B-:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.elementAt(nCrossHairStartIndex + m_nNewStartIndex))[2]);
            }
            return strLabel;
        }
        return null;
    }

    /**
     * Joins the settings with '|'. Price mode starts with "#|1|", study mode with "@#|". Then come
     * the class name, period, deviation, the middle line's width, dashes and colors, input column
     * and chart type, the same style block for the upper and then the lower line, the three
     * previous chart types, hide flag, plotter height share, mode, band type and three point
     * sizes. loadTemplateObject reads the fields after the class name in this order.
     */
    @Override
    public String saveConfigurationString() {
        String strSavedStrokeWidth = "";

        String strPeriod = String.valueOf(m_nBollingerOnpricePeriod);
        String strStndDeviation = String.valueOf(m_nStandardDeviationValue);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strBOLLUPLineWidth = String.valueOf(m_objBollUp.m_nLineWidth);
        String strBOLLUPDashPattern0 = String.valueOf(m_objBollUp.m_objDashPattern[0]);
        String strBOLLUPDashPattern1 = String.valueOf(m_objBollUp.m_objDashPattern[1]);
        String strBOLLUPUpColor = GeneralMethods.getStringFromColor(m_objBollUp.m_objUpTrendColor);
        String strBOLLUPDownColor = GeneralMethods.getStringFromColor(m_objBollUp.m_objDownTrendColor);
        String strBOLLDOWNLineWidth = String.valueOf(m_objBollDown.m_nLineWidth);
        String strBOLLDOWNDashPattern0 = String.valueOf(m_objBollDown.m_objDashPattern[0]);
        String strBOLLDOWNDashPattern1 = String.valueOf(m_objBollDown.m_objDashPattern[1]);
        String strBOLLDOWNUpColor = GeneralMethods.getStringFromColor(m_objBollDown.m_objUpTrendColor);
        String strBOLLDOWNDownColor = GeneralMethods.getStringFromColor(m_objBollDown.m_objDownTrendColor);
        String strIndicatorType = String.valueOf(m_nBollingerOnpriceType);
        // Plotter height as a percentage of the center panel: a 200 px plotter in an 800 px panel
        // gives 25.0. In study mode loadTemplateObject hands it back to addPlotter.
        float nTempY = (float) (m_objPlotter.getHeight()) / (m_objMainFrameClass.m_objCenterPanel.getHeight());
        String strGlobalPlotter = String.valueOf(nTempY * 100);
        /*since it's Indicator or Study*/
        String strStudy = String.valueOf(m_nStudyORIndicator);
        String strConfiguration;
        if (m_nStudyORIndicator == 0) {
            strConfiguration = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strPeriod + "|" + strStndDeviation + "|" + strLineWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpColor + "|" +
                    strDownColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + strBOLLUPLineWidth + "|" + strBOLLUPDashPattern0 + "|" + strBOLLUPDashPattern1 + "|" + strBOLLUPUpColor + "|" + strBOLLUPDownColor + "|" + m_objBollUp.m_nChartTemplateType + "|" + strBOLLDOWNLineWidth + "|" + strBOLLDOWNDashPattern0 + "|" + strBOLLDOWNDashPattern1 + "|" + strBOLLDOWNUpColor + "|" + strBOLLDOWNDownColor + "|" + m_objBollDown.m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objBollUp.m_nPrevChartTemplateType + "|" + m_objBollDown.m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strGlobalPlotter + "|" + strStudy + "|" + strIndicatorType + "|" + m_nPointChartSize + "|" + m_objBollUp.m_nPointChartSize + "|" + m_objBollDown.m_nPointChartSize;
        } else {
            strConfiguration = "@#|" + this.getClass().getName() + "|" + strPeriod + "|" + strStndDeviation + "|" + strLineWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpColor + "|" +
                    strDownColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + strBOLLUPLineWidth + "|" + strBOLLUPDashPattern0 + "|" + strBOLLUPDashPattern1 + "|" + strBOLLUPUpColor + "|" + strBOLLUPDownColor + "|" + m_objBollUp.m_nChartTemplateType + "|" + strBOLLDOWNLineWidth + "|" + strBOLLDOWNDashPattern0 + "|" + strBOLLDOWNDashPattern1 + "|" + strBOLLDOWNUpColor + "|" + strBOLLDOWNDownColor + "|" + m_objBollDown.m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objBollUp.m_nPrevChartTemplateType + "|" + m_objBollDown.m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strGlobalPlotter + "|" + strStudy + "|" + strIndicatorType + "|" + m_nPointChartSize + "|" + m_objBollUp.m_nPointChartSize + "|" + m_objBollDown.m_nPointChartSize;
        }
        return strConfiguration;
    }

    /**
     * Restores settings from a template. In study mode the string is split on '#': the first token
     * goes to strToken, the second holds the '|' fields, and later tokens are tools or indicators
     * for the new plotter. In price mode the whole string is split on '|', and the first field
     * must parse as an integer. Fields from the input column onward may be missing: a missing
     * chart type becomes 1, a missing input column 0, and missing helper colors reuse the colors
     * last read.
     */
    @Override
    public void loadTemplateObject(String strObjectString, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Builds and marks the display table once, before the template is applied.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objCommandLine = new StringTokenizer(strObjectString, "#");
        StringTokenizer objTokenizer = null;
        String strClassName = "";
        String strIndicatorName = "";
        /*First '#' token of a study; "true" means its tools are loaded too.*/
        String strToken = "";
        /*since indicator or study*/
        if (m_nStudyORIndicator == 1) {
            strToken = objCommandLine.nextToken();
            String strIndicatorProperties = objCommandLine.nextToken();
            objTokenizer = new StringTokenizer(strIndicatorProperties, "|");
        } else {
            /*
             * For an indicator the whole string is split on '|';
             * its first field is the command id.
             */
            objTokenizer = new StringTokenizer(strObjectString, "|");
            int nForIndexing = Integer.parseInt(objTokenizer.nextToken());
        }
        // From here the fields follow saveConfigurationString after its prefix, starting with the
        // class name.
        strIndicatorName = objTokenizer.nextToken();
        m_nBollingerOnpricePeriod = Integer.parseInt(objTokenizer.nextToken());
        m_nStandardDeviationValue = Float.valueOf(objTokenizer.nextToken()).floatValue();
        m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        String strUpCol = objTokenizer.nextToken();
        String strDownCol = objTokenizer.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpCol);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownCol);
        if (objTokenizer.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt(objTokenizer.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }
        if (objTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        // New helper objects replace any old ones, so all their style fields come from the
        // template below or from their own defaults.
        m_objBollUp = new BollingerlUp(this);
        m_objBollDown = new BollingerDown(this);
        if (objTokenizer.hasMoreTokens()) {
            m_objBollUp.m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
        }
        // The new dash array starts as 0, 0, and a missing value stays 0. BasicStroke throws
        // IllegalArgumentException when all dash lengths are zero, so at least one of the two
        // fields must be present.
        m_objBollUp.m_objDashPattern = new float[2];
        if (objTokenizer.hasMoreTokens()) {
            m_objBollUp.m_objDashPattern[0] = Float.parseFloat(objTokenizer.nextToken());
        }
        if (objTokenizer.hasMoreTokens()) {
            m_objBollUp.m_objDashPattern[1] = Float.parseFloat(objTokenizer.nextToken());
        }
        m_objBollUp.m_objLineStyle = new BasicStroke(m_objBollUp.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objBollUp.m_objDashPattern, 0);
        // Without these tokens the upper line keeps the middle line's colors read above.
        if (objTokenizer.hasMoreTokens()) {
            strUpCol = objTokenizer.nextToken();
        }
        if (objTokenizer.hasMoreTokens()) {
            strDownCol = objTokenizer.nextToken();
        }
        m_objBollUp.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpCol);
        m_objBollUp.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownCol);
        if (objTokenizer.hasMoreTokens()) {
            m_objBollUp.m_nChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        } else {
            m_objBollUp.m_nChartTemplateType = 1;
        }
        if (objTokenizer.hasMoreTokens()) {
            m_objBollDown.m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
        }
        m_objBollDown.m_objDashPattern = new float[2];
        if (objTokenizer.hasMoreTokens()) {
            m_objBollDown.m_objDashPattern[0] = Float.parseFloat(objTokenizer.nextToken());
        }
        if (objTokenizer.hasMoreTokens()) {
            m_objBollDown.m_objDashPattern[1] = Float.parseFloat(objTokenizer.nextToken());
        }
        m_objBollDown.m_objLineStyle = new BasicStroke(m_objBollDown.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objBollDown.m_objDashPattern, 0);
        // The lower line's colors are read into strUpCol and strDownCol here, but applied only
        // after the block of previous chart types.
        if (objTokenizer.hasMoreTokens()) {
            strUpCol = objTokenizer.nextToken();
        }
        if (objTokenizer.hasMoreTokens()) {
            strDownCol = objTokenizer.nextToken();
        }
        if (objTokenizer.hasMoreTokens()) {
            m_objBollDown.m_nChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        } else {
            m_objBollDown.m_nChartTemplateType = 1;
        }
        // The three previous chart types are read as a group: once the first is present, the next
        // two must be too, or nextToken throws NoSuchElementException.
        if (objTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
            m_objBollUp.m_nPrevChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
            m_objBollDown.m_nPrevChartTemplateType = Integer.parseInt(objTokenizer.nextToken());
        }
        String strCheckHideUnhideFlag = "";
        if (objTokenizer.hasMoreTokens()) {
            strCheckHideUnhideFlag = objTokenizer.nextToken();
        }
        float nPlotterCoordinate = -1;
        if (objTokenizer.hasMoreTokens()) {
            nPlotterCoordinate = Float.parseFloat(objTokenizer.nextToken());
        }
        /*since indicator or study*/
        if (objTokenizer.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objTokenizer.nextToken());
        }
        /*Indicator Type*/
        if (objTokenizer.hasMoreTokens()) {
            m_nBollingerOnpriceType = Integer.parseInt(objTokenizer.nextToken());
            m_nMovingAverageType = m_nBollingerOnpriceType;
        }
        /*Point Curve size of all indicator.*/
        if (objTokenizer.hasMoreTokens()) {
            // The three point sizes form a group in the same way: middle, upper, lower.
            m_nPointChartSize = Integer.parseInt(objTokenizer.nextToken());
            m_objBollUp.m_nPointChartSize = Integer.parseInt(objTokenizer.nextToken());
            m_objBollDown.m_nPointChartSize = Integer.parseInt(objTokenizer.nextToken());
        }
        if (m_nStudyORIndicator == 0) {
            // A previous chart type is replaced by the current one unless the current one is 7 and
            // a non-zero previous type was saved. This keeps a value for
            // getPreviousChartTemplateType to return for type 7.
            if (m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            if (m_objBollUp.m_nChartTemplateType != 7 || m_objBollUp.m_nPrevChartTemplateType == 0) {
                m_objBollUp.m_nPrevChartTemplateType = m_objBollUp.m_nChartTemplateType;
            }
            if (m_objBollDown.m_nChartTemplateType != 7 || m_objBollDown.m_nPrevChartTemplateType == 0) {
                m_objBollDown.m_nPrevChartTemplateType = m_objBollDown.m_nChartTemplateType;
            }
        }
        m_objBollDown.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpCol);
        m_objBollDown.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownCol);
        // The price range is cleared; the plotter supplies it again through the setters.
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        // Study mode creates the menu, registers this object with the frame, adds a plotter at the
        // saved height share, and attaches the config frame and helper lines. Nested tools and
        // indicators are loaded afterwards and attach to that plotter.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPlotterCoordinate);
            // The plotter used from here on is the last element of the frame's plotter list after
            // addPlotter.
            Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter = objNewPlotter;
            setStudiesUsed(objNewPlotter, this);
            objNewPlotter.setConfigFrame(this);
            objNewPlotter.setIndicatorMaxMin(this);
            createSupportIndicators(objNewPlotter.m_objGeneralizeConfigFrame);
            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strCheckHideUnhideFlag));
            /*Remaining tokens are tools (command 3) or indicators on this plotter.*/
            while (objCommandLine.hasMoreTokens()) {
                String strCommand = objCommandLine.nextToken();
                StringTokenizer toolTokenizer = new StringTokenizer(strCommand, "|");
                int nCommandID = Integer.parseInt(toolTokenizer.nextToken());
                // Command 3 entries are tools. They load only when the study's first '#' token is
                // "true" and are skipped otherwise.
                if (nCommandID == 3) {
                    if (strToken.equals("true")) {
                        strClassName = toolTokenizer.nextToken();
                        try {
                            // Classes are found by name in package Chart and built with
                            // no-argument constructors. Any failure is printed and only that entry
                            // is skipped.
                            Tools objTools = (Tools) Class.forName("Chart." + strClassName).newInstance();
                            objTools.loadTemplateObject(strCommand, m_objMainFrameClass);
                            objNewPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                strClassName = toolTokenizer.nextToken();
                try {
                    Indicator indicator = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                    indicator.loadTemplateObject(strCommand, m_objMainFrameClass);
                    objNewPlotter.m_objIndicatorConfigListVector.add(indicator);
                    // Each nested indicator gets a config entry holding a clone of the plotter's
                    // indicator list taken now, a range update, and any helper lines it creates.
                    GeneralConfigFrameInterface objLoadedIndicator = ((GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1));
                    String strIndicatorClassName = objLoadedIndicator.getIndicatorClassName();
                    GeneralConfigFrameClass objConfigFrameClass = new GeneralConfigFrameClass();
                    objConfigFrameClass.m_objIndicator = objLoadedIndicator;
                    objConfigFrameClass.m_objPlotter = objNewPlotter;
                    objNewPlotter.setIndicatorMaxMin((Indicator) objLoadedIndicator);
                    objConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                    objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objConfigFrameClass);
                    /* For indicators which have other support indicators*/
                    if (objLoadedIndicator instanceof Indicator) {
                        ((Indicator) objLoadedIndicator).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Stroke rebuilt and repaint requested once, after all nested entries are loaded.
            setIndicatorStroke(objNewPlotter);
        }

    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        // Stores the plotter that draw, setPeriod, setMethodType and the other plotter-dependent
        // methods use.
        m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nWidth, float[] nDashPattern) {
        // Stores the caller's array itself, so changes the caller later makes to it show in
        // getDashPattern and in later stroke rebuilds. The stroke is rebuilt now and the plotter
        // restarted.
        this.m_nLineWidth = nWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, nDashPattern, 0);
        m_objPlotter.start();
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public Vector getIndicatorVector() {
        return m_objBollingeOnPriceVector;
    }

    /**
     * nID 0 sets the period from nPeriodValue[0], and nID 1 sets the deviation multiplier from
     * nPeriodValue[1]; any other nID changes nothing but still recomputes. A study makes every
     * indicator on its plotter recompute, rebuilds its own bands from the frame's tick data and
     * hands them to the plotter. Price mode only marks itself for a rebuild and lets the plotter
     * refresh its range.
     */
    @Override
    public void setPeriod(float[] nPeriodValue, int nID) {
        if (nID == 0) {//Period
            m_nBollingerOnpricePeriod = (int) nPeriodValue[0];
        } else if (nID == 1) {//Standard deviation
            this.m_nStandardDeviationValue = nPeriodValue[1];
        }
        if (this.m_nStudyORIndicator == 1) {
            // All indicators on the plotter must recalculate their values.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objEmpty = new Vector();
            // Set before the call so the tick computeCoordinates rebuilds instead of returning the
            // cached rows.
            m_bSetCalcPeriod = true;
            objEmpty = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objEmpty);
            m_objPlotter.start();
        } else {
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    @Override
    public void setColor(Color[] objColor, int nID) {
        // Changes only the middle line's two colors, whatever nID is, then restarts the plotter.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * nMethodTypeID picks the setting and nCommandID the chosen entry, matching the rows of
     * getComponentsList. Row 9 sets the point size to 2·nCommandID + 2, so entry 3 gives 8. In
     * study mode 0 sets the chart type, 1 adds the listed indicator (entry 0 is ignored), 2 sets
     * the input column and rebuilds, and 3 sets the band type and rebuilds. In price mode 0, 1 and
     * 3 set chart type, column and band type, followed by a range refresh and restart.
     */
    @Override
    public void setMethodType(int nCommandID, int nMethodTypeID) {
        /*Point Size row of the property table*/
        if (nMethodTypeID == 9) {
            m_nPointChartSize = (nCommandID + nCommandID) + 2;
            m_objPlotter.start();
        } else {
            /*If Indicator / study based on Indicator.*/
            if (m_nStudyORIndicator == 1) {
                if (nMethodTypeID == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nCommandID);
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                    /*To calculate global max and min based on current template type.*/
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();
                } else if (nMethodTypeID == 1) {
                    if (nCommandID == 0) {
                        return;
                    }
                    // Looks up the indicator name under the entry number as a string key and asks
                    // the frame to create that indicator on this plotter.
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCommandID))), m_objPlotter);
                } else if (nMethodTypeID == 2) {
                    // The other indicators on the plotter are flagged too, because they may depend
                    // on this study's output.
                    m_nOHLCIndex = nCommandID;
                    for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                        // All indicators on the plotter must recalculate their values.
                        m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                    }
                    Vector objEmpty = new Vector();
                    m_bSetCalcPeriod = true;
                    objEmpty = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objEmpty);
                    m_objPlotter.start();
                } else if (nMethodTypeID == 3) {
                    m_nBollingerOnpriceType = nCommandID;
                    m_nMovingAverageType = nCommandID;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    Vector objEmpty = new Vector();
                    m_bSetCalcPeriod = true;
                    objEmpty = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nBollingerOnpricePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                    m_objPlotter.getDataToPlot(objEmpty);
                    m_objPlotter.setNewPlotterMinMax();
                    m_objPlotter.start();

                }
            } /*Indicator based on price.*/ else if (m_nStudyORIndicator == 0) {
                if (nMethodTypeID == 0) {
                    m_nChartTemplateType = GeneralMethods.setChartType(nCommandID);
                    // The previous type is set to the new one, so a later save records both as
                    // equal.
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                } else if (nMethodTypeID == 1) {
                    m_nOHLCIndex = nCommandID;
                    // Only flags a rebuild; the new column takes effect at the next
                    // computeCoordinates.
                    m_bSetCalcPeriod = true;
                } else if (nMethodTypeID == 3) {
                    m_nBollingerOnpriceType = nCommandID;
                    m_nMovingAverageType = nCommandID;
                    GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                    m_bSetCalcPeriod = true;
                }
                /*To calculate global max and min based on current template type.*/
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    @Override
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "BollingerOnprice";
        } else {
            return m_strIndicatorName + "[" + String.valueOf(m_nBollingerOnpricePeriod) + "]";
        }
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
        // Ignored in study mode, so a study keeps an empty display name unless the tick
        // moving-average method renames it.
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * Builds the property-table description: the shared style block, then '#|'-separated rows.
     * 5001 rows carry a localized caption, and 5003 or 5004 rows carry the editor. In each 5004
     * row the third field equals the nMethodTypeID that setMethodType handles for that setting: 0
     * chart type, 3 band type, 1 or 2 input column, 1 indicator list. In each 5003 row the third
     * field equals setPeriod's nID.
     */
    @Override
    public String getComponentsList() {
        String strList = "";
        String strVisibleTemplate = "";
        /*To change price setting according to choice list.*/
        int nSelectedChartIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        strVisibleTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Reloaded from properties on every call, so a change made through setCheckFlag or
        // elsewhere shows up here.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Boll_SetDefault", String.valueOf(false))).booleanValue();
        String strInstrumentList = "";
        /*If it's Indicator then append LIST of Indicator from HASH*/
        if (m_nStudyORIndicator == 1) {
            // Joins the entries under keys "0" to size - 1, each followed by '~'. A key with no
            // entry appears as "null".
            for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
                strInstrumentList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
            }
        }
        String strComponentLists = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // The period row holds the current value followed by 1 and Integer.MAX_VALUE. The
        // deviation row holds Float.MIN_VALUE, the smallest positive float, and Float.MAX_VALUE.
        // The band type list shows the five kinds that the full pass handles as cases 0 to 4.
        strList = strComponentLists + "#|" +
                /*For Period of BollingerOnPrice.*/
                "5001" + "|" +
                m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" +
                "5003" + "|" +
                "1" + "|" +
                "0" + "|" +
                String.valueOf(m_nBollingerOnpricePeriod) + "|" +
                "1" + "|" +
                String.valueOf(Integer.MAX_VALUE) + "|" +
                /*As below passing the Current LineStyle to BollingerOnPrice*/
                m_nLineWidth + "|" +
                m_objDashPattern[0] + "|" +
                m_objDashPattern[1] + "#|" +
                /* For Standard Deviation of BollingerOnPrice.*/
                "5001" + "|" +
                m_objMainFrameClass.getStringToCorrespondingKey("Stn.Deviation") + "#|" +
                "5003" + "|" +
                "4" + "|" +
                "1" + "|" +
                String.valueOf(m_nStandardDeviationValue) + "|" +
                String.valueOf(Float.MIN_VALUE) + "|" +
                String.valueOf(Float.MAX_VALUE) + "|" +
                /*As below passing the Current LineStyle to BollingerOnPrice*/
                m_nLineWidth + "|" +
                m_objDashPattern[0] + "|" +
                m_objDashPattern[1] + "#|" +
                /* For Indicator Type of BollingerOnPrice.*/
                "5001" + "|" +
                m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" +
                "5004" + "|" +
                "0" + "|" +
                "3" + "|" +
                "Simple~Exponential~Weighted~Wilder'sSmoothing~Triangular" + "|" +
                m_nBollingerOnpriceType + "#|" +
                /* To change the ChartType.*/
                "5001" + "|" +
                m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" +
                "5004" + "|" +
                "0" + "|" +
                "0" + "|" +
                strVisibleTemplate + "|" +
                String.valueOf(nSelectedChartIndex);
        /* Only for an indicator on a price based chart.*/
        if ((m_nStudyORIndicator == 0) && ((m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price) || (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart) || (m_objPlotter.m_objIndicatorObject instanceof Renko) || (m_objPlotter.m_objIndicatorObject instanceof Kagi) || (m_objPlotter.m_objIndicatorObject instanceof PointAndFigure) || (m_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) || (m_objPlotter.m_objIndicatorObject instanceof RangeBar))) {

            // The input-column row is added in price mode only when the plotter's main object is
            // one of the listed price chart kinds. A study gets it with method type 2 and also
            // gets the indicator list.
            strList = strList +
                    "#|" +
                    "5001" + "|" +
                    /*For OHLC of BollingerOnPrice.*/
                    m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" +
                    "5004" + "|" +
                    "0" + "|" +
                    "1" + "|" +
                    "Close~Open~High~Low" + "|" +
                    String.valueOf(m_nOHLCIndex);
        } /* This Will be for Indicator based on Indicator. */
        else if ((m_nStudyORIndicator == 1)) {
            strList = strList +
                    "#|" +
                    "5001" + "|" +
                    /*For OHLC of BollingerOnPrice.*/
                    m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" +
                    "5004" + "|" +
                    "0" + "|" +
                    "2" + "|" +
                    "Close~Open~High~Low" + "|" +
                    String.valueOf(m_nOHLCIndex) +
                    "#|" +
                    "5001" + "|" +
                    /*For Indicators.*/
                    m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" +
                    "5004" + "|" +
                    "3" + "|" +
                    "1" + "|" +
                    strInstrumentList + "|" +
                    "0";
        }
        return strList;
    }

    /*delete the indiator.*/
    @Override
    public void deleteIndicator() {
        // A study removes its whole plotter. Price mode detaches this object and both helper lines
        // from the plotter's lists and config hash, disposes the display table, resets the hide
        // flag, and recomputes the plotter range before restarting it.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objBollDown);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objBollUp);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollDown.toString(), false, m_objBollDown);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objBollUp.toString(), false, m_objBollUp);
            m_objMainFrameClass.tableDispose();
            /*To set hide flag No Indicator Hide Is Set.*/
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Fills slots 0 and 1 of the shared array and returns it; slots 2 to 4 stay null.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }
    /*Moving Average*/

    public synchronized void computeLastTickMovingAverage(Vector<Tick> objTickVector, Vector objVector) {
        // Updates only the newest moving-average value for float[] rows. If the average already
        // has as many entries as the input, the newest bar was revised: each running state is
        // rolled back by the change its last step made, and the last entry is removed. The branch
        // for the current type then appends a new value. These branches read column 0 of each row,
        // except the last step of type 5, which uses m_nOHLCIndex.
        if (m_objMainFrameClass.m_bAsianChartFlag) {
            // With m_bAsianChartFlag set, only the band rows are dropped. A full rebuild follows
            // when the average is empty or the series is at most one bar past the period;
            // otherwise nothing more is done here.
            clearAllVector();
            if ((m_objMovingAverageReturnValuesVector.isEmpty()) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        } else {
            if (objVector.isEmpty() || objVector == null) {
                clearAllVector();
                return;
            }
            int k = objVector.size() - 1;
            // Too little history for an incremental step, so computeCoordinates does a full
            // rebuild of the average and the bands.
            if ((m_objMovingAverageReturnValuesVector.isEmpty()) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
            // Type 0 example with period 3: the window 10, 11, 12 has sum 33 after the last step
            // added 12 and dropped 9, a change of +3. If that bar becomes 13, rolling back gives
            // 30, and redoing the step drops 9 and adds 13 for 34, an average of about 11.33.
            if (objVector.size() == m_objMovingAverageReturnValuesVector.size()) {
                m_nFirstMV = m_nDiffFirstMV;
                m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
                m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                if (m_nMovingAverageType == 4) {
                    m_objTriangularFirstMovingAverageVector.remove(k);
                }
                m_objMovingAverageReturnValuesVector.remove(k);
            }
            if (m_nMovingAverageType == 0) {
                // Drops the value leaving the window, adds the newest one, and keeps the net
                // change for a later rollback.
                int nMALimitingObject = objVector.size() - 1;
                m_nDiffLastLTPSum = m_nLastLTPSum;
                m_nLastLTPSum = m_nLastLTPSum - ((float[]) (objVector.elementAt(nMALimitingObject - m_nMovingAveragePeriod)))[0];
                m_nLastLTPSum = m_nLastLTPSum + ((float[]) (objVector.elementAt(nMALimitingObject)))[0];
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                float nDivisionResult = (float) (m_nLastLTPSum / (float) (m_nMovingAveragePeriod));
                if (nDivisionResult > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nDivisionResult;
                }
                if (nDivisionResult < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nDivisionResult;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
            } else if (m_nMovingAverageType == 2) {
                // Weights run from the period down to 1, starting at the newest row. With period 3
                // and values 10, 11, 12 (oldest first), 3·12 + 2·11 + 1·10 = 68, and 68 / 6 ≈
                // 11.33.
                int nMALimitingObject = objVector.size();
                float nWeightedMA = 0;
                int nTempWeight = m_nMovingAveragePeriod;
                for (int i = nMALimitingObject; i > nMALimitingObject - m_nMovingAveragePeriod; i--) {
                    nWeightedMA += (float) (nTempWeight * ((float[]) (objVector.elementAt(i - 1)))[0]);
                    nTempWeight--;
                }
                float nDivisionResult = nWeightedMA / m_nDenometer;
                if (nDivisionResult > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nDivisionResult;
                }
                if (nDivisionResult < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nDivisionResult;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
            } else if (m_nMovingAverageType == 1) {
                // With period 3 the multiplier is 0.5, so a previous average of 11 and a new value
                // of 13 give 12.
                float multiplier = 2.0f / (m_nMovingAveragePeriod + 1);
                m_nDiffFirstMV = m_nFirstMV;
                float ema = multiplier * ((float[]) (objVector.elementAt(objVector.size() - 1)))[0] + (1 - multiplier) * m_nFirstMV;
                m_nFirstMV = ema;
                if (ema > m_nMovingAverageMax) {
                    m_nMovingAverageMax = ema;
                }
                if (ema < m_nMovingAverageMin) {
                    m_nMovingAverageMin = ema;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{ema});


            } else if (m_nMovingAverageType == 3) {
                // New value = price / n + previous · (n - 1) / n. With n = 3, previous 11 and
                // price 14: 14/3 + 22/3 = 12.
                m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
                m_nWilderMovingAverage = (float) ((((float[]) (objVector.elementAt(objVector.size() - 1)))[0]) * (1.0f / m_nMovingAveragePeriod)) + m_nWilderMovingAverage * (((float) (m_nMovingAveragePeriod - 1) / m_nMovingAveragePeriod));
                if (m_nWilderMovingAverage > m_nMovingAverageMax) {
                    m_nMovingAverageMax = m_nWilderMovingAverage;
                }
                if (m_nWilderMovingAverage < m_nMovingAverageMin) {
                    m_nMovingAverageMin = m_nWilderMovingAverage;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
            }
            // Weights (n - 1)/2, (n - 3)/2, … run from the newest row back, and their sum is added
            // to the window mean with factor 6 / ((n + 1)·n). With n = 3 and values 10, 11, 12
            // (oldest first), the weights are 1, 0 and -1, so y = 2 and z = 11 + 6·2/12 = 12.
            if (m_nMovingAverageType == 6) {
                int a = 1;
                float x = 0;
                float y = 0;
                for (int i = objVector.size() - 1; i > objVector.size() - 1 - m_nMovingAveragePeriod; i--) {
                    x += ((float[]) (objVector.elementAt(i)))[0];
                    y += ((m_nMovingAveragePeriod - a) / 2.0f * ((float[]) (objVector.elementAt(i)))[0]);
                    a = a + 2;
                }
                float z = (float) (x / (m_nMovingAveragePeriod) + 6 * y / ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod));
                m_objMovingAverageReturnValuesVector.add(new float[]{z});
            }
            // direction is the net move over the period, and volatility the sum of absolute moves
            // between adjacent rows. Their ratio scales between slowSC and fastSC, and the new
            // value moves from the previous one toward the price by sc squared. The guard above
            // leaves at least period + 2 rows, enough for both index ranges.
            if (m_nMovingAverageType == 5) {
                float nPreviousKAMA = 0;
                float direction = 0;
                float volatility = 0;
                float er = 0;
                float sc = 0;
                float fast = 0;
                float slow = 0;
                float fastSC = 2.0f / (m_nFastSCPeriod + 1.0f);
                float slowSC = 2.0f / (m_nSlowSCPeriod + 1.0f);
                direction = ((float[]) (objVector.elementAt(objVector.size() - 1)))[0] - ((float[]) (objVector.elementAt(objVector.size() - 1 - m_nMovingAveragePeriod)))[0];
                for (int i = 0; i < m_nMovingAveragePeriod; i++) {
                    volatility += Math.abs(((float[]) (objVector.elementAt(objVector.size() - 1 - i)))[0] - ((float[]) (objVector.elementAt(objVector.size() - i - 2)))[0]);
                }
                if ((direction == 0) && (volatility == 0)) {
                    m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
                } else {
                    er = Math.abs(direction) / volatility;
                }
                sc = (er * (fastSC - slowSC)) + slowSC;
                float x = ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0] + ((sc * sc) * (((float[]) (objVector.elementAt(objVector.size() - 1)))[m_nOHLCIndex] - ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0]));
                m_objMovingAverageReturnValuesVector.add(new float[]{x});
            }

            // Averages (column 0 + column 2 + column 3) / 3 over the last period rows: close, high
            // and low in the Close~Open~High~Low order.
            if (m_nMovingAverageType == 7) {
                float nMABasedOnTypicalPrice = 0;
                float nTotalLTPValue = 0;
                for (int i = objVector.size() - 1; i > objVector.size() - 1 - m_nMovingAveragePeriod; i--) {
                    nMABasedOnTypicalPrice = nMABasedOnTypicalPrice + (((float[]) (objVector.elementAt(i)))[0] + ((float[]) (objVector.elementAt(i)))[2] + ((float[]) (objVector.elementAt(i)))[3]) / 3.0f;
                }
                nMABasedOnTypicalPrice = nMABasedOnTypicalPrice / m_nMovingAveragePeriod;
                m_objMovingAverageReturnValuesVector.add(new float[]{nMABasedOnTypicalPrice});
            }

            // Two chained simple averages: the first over ceil((n + 1)/2) values, the second over
            // floor((n + 1)/2) of the first-stage results. n = 20 gives 11 and 10, and n = 5 gives
            // 3 and 3. Each running sum drops the element leaving its window and keeps its change
            // for rollback.
            if (m_nMovingAverageType == 4) {
                int nNoOfPeriodsLeft = (int) Math.ceil((m_nMovingAveragePeriod + 1) / 2.0);
                int nNoOfPeriodsRight = (int) Math.floor((m_nMovingAveragePeriod + 1) / 2.0);
                int nMALimitingObject = objVector.size() - 1;

                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - ((float[]) (objVector.elementAt(nMALimitingObject - nNoOfPeriodsLeft)))[0];
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum + ((float[]) (objVector.elementAt(nMALimitingObject)))[0];
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                float nFirstDivisionResult = (float) (m_nTriangularMAFirstLastLTPSum / nNoOfPeriodsLeft);

                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) (m_objTriangularFirstMovingAverageVector.elementAt(nMALimitingObject - nNoOfPeriodsRight)))[0];
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum + nFirstDivisionResult;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                float nDivisionResult = (float) (m_nTriangularMASecondLastLTPSum / nNoOfPeriodsRight);

                if (nDivisionResult > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nDivisionResult;
                }
                if (nDivisionResult < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nDivisionResult;
                }
                // The new first-stage value is appended so that a later step can subtract it when
                // it leaves the second window.
                m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstDivisionResult});
                m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
            }
        }
    }

    /**
     * Tick counterpart of the method above. Values come from getOHLCPricePoint, so the chosen
     * column applies, and a short history is rebuilt through the tick computeCoordinates, which
     * redoes both the average and the bands.
     */
    public synchronized void computeLastTickMovingAverage(Vector<Tick> objTickVector) {
        if (objTickVector.isEmpty() || objTickVector == null) {
            clearAllVector();
            return;
        }
        int k = objTickVector.size() - 1;
        if ((m_objMovingAverageReturnValuesVector.isEmpty()) || (m_objMovingAverageReturnValuesVector == null) || ((objTickVector.size() - m_nMovingAveragePeriod) <= 1)) {
            computeCoordinates(objTickVector, 0, 0, 0, objTickVector.size(), getPeriod(), 0, 0);
            return;
        }
        if (objTickVector.size() == m_objMovingAverageReturnValuesVector.size()) {
            m_nFirstMV = m_nDiffFirstMV;
            m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
            m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            if (m_nMovingAverageType == 4) {
                m_objTriangularFirstMovingAverageVector.remove(k);
            }
            m_objMovingAverageReturnValuesVector.remove(k);
        }
        if (m_nMovingAverageType == 0) {
            int nMALimitingObject = objTickVector.size() - 1;
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objTickVector, (nMALimitingObject - m_nMovingAveragePeriod));
            m_nLastLTPSum = m_nLastLTPSum + getOHLCPricePoint(objTickVector, nMALimitingObject);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nDivisionResult = (float) (m_nLastLTPSum / (float) (m_nMovingAveragePeriod));
            if (nDivisionResult > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult;
            }
            if (nDivisionResult < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        } else if (m_nMovingAverageType == 2) {
            int nMALimitingObject = objTickVector.size();
            float nWeightedMA = 0;
            int nTempWeight = m_nMovingAveragePeriod;
            for (int i = nMALimitingObject; i > nMALimitingObject - m_nMovingAveragePeriod; i--) {
                nWeightedMA += (float) (nTempWeight * getOHLCPricePoint(objTickVector, (i - 1)));
                nTempWeight--;
            }
            float nDivisionResult = nWeightedMA / m_nDenometer;

            if (nDivisionResult > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult;
            }
            if (nDivisionResult < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        } else if (m_nMovingAverageType == 1) {
            float multiplier = 2.0f / (m_nMovingAveragePeriod + 1);
            m_nDiffFirstMV = m_nFirstMV;
            float ema = multiplier * getOHLCPricePoint(objTickVector, (objTickVector.size() - 1)) + (1 - multiplier) * m_nFirstMV;
            m_nFirstMV = ema;
            if (ema > m_nMovingAverageMax) {
                m_nMovingAverageMax = ema;
            }
            if (ema < m_nMovingAverageMin) {
                m_nMovingAverageMin = ema;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{ema});


        } else if (m_nMovingAverageType == 3) {
            m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
            m_nWilderMovingAverage = (float) (getOHLCPricePoint(objTickVector, (objTickVector.size() - 1)) * (1.0f / m_nMovingAveragePeriod)) + m_nWilderMovingAverage * (((float) (m_nMovingAveragePeriod - 1) / m_nMovingAveragePeriod));

            if (m_nWilderMovingAverage > m_nMovingAverageMax) {
                m_nMovingAverageMax = m_nWilderMovingAverage;
            }
            if (m_nWilderMovingAverage < m_nMovingAverageMin) {
                m_nMovingAverageMin = m_nWilderMovingAverage;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
        }
        if (m_nMovingAverageType == 6) {
            int a = 1;
            float x = 0;
            float y = 0;
            for (int i = objTickVector.size() - 1; i > objTickVector.size() - 1 - m_nMovingAveragePeriod; i--) {
                x += getOHLCPricePoint(objTickVector, i);
                y += ((m_nMovingAveragePeriod - a) / 2.0f * getOHLCPricePoint(objTickVector, i));
                a = a + 2;
            }
            float z = (float) (x / (m_nMovingAveragePeriod) + 6 * y / ((m_nMovingAveragePeriod + 1) * m_nMovingAveragePeriod));
            m_objMovingAverageReturnValuesVector.add(new float[]{z});
        }
        if (m_nMovingAverageType == 5) {
            float nPreviousKAMA = 0;
            float direction = 0;
            float volatility = 0;
            float er = 0;
            float sc = 0;
            float fast = 0;
            float slow = 0;
            float fastSC = 2.0f / (m_nFastSCPeriod + 1.0f);
            float slowSC = 2.0f / (m_nSlowSCPeriod + 1.0f);
            direction = getOHLCPricePoint(objTickVector, objTickVector.size() - 1) - getOHLCPricePoint(objTickVector, (objTickVector.size() - 1 - m_nMovingAveragePeriod));
            for (int i = 0; i < m_nMovingAveragePeriod; i++) {
                volatility += Math.abs(getOHLCPricePoint(objTickVector, (objTickVector.size() - 1 - i)) - getOHLCPricePoint(objTickVector, (objTickVector.size() - i - 2)));
            }
            if ((direction == 0) && (volatility == 0)) {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1));
            } else {
                er = Math.abs(direction) / volatility;
            }
            sc = (er * (fastSC - slowSC)) + slowSC;
            float x = ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0] + ((sc * sc) * (getOHLCPricePoint(objTickVector, (objTickVector.size() - 1)) - ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0]));
            m_objMovingAverageReturnValuesVector.add(new float[]{x});
        }

        if (m_nMovingAverageType == 7) {
            float nMABasedOnTypicalPrice = 0;
            float nTotalLTPValue = 0;
            for (int i = objTickVector.size() - 1; i > objTickVector.size() - 1 - m_nMovingAveragePeriod; i--) {
                // When a display name is set and the column is 4, the close in the typical price
                // is replaced by the mean of last, open, high and low. With last 10, open 9, high
                // 12 and low 8 that mean is 9.75, and the typical price is (9.75 + 12 + 8) / 3 ≈
                // 9.92.
                if ((!m_strIndicatorName.equals("")) && (this.m_nOHLCIndex == 4)) {
                    nTotalLTPValue = (((((((objTickVector.elementAt(i)).m_nLTP + (objTickVector.elementAt(i)).m_nOpen + (objTickVector.elementAt(i)).m_nHigh + (objTickVector.elementAt(i)).m_nLow) / 4) + (objTickVector.elementAt(i)).m_nHigh + (objTickVector.elementAt(i)).m_nLow) / 3)));
                } else {
                    nTotalLTPValue = (((objTickVector.elementAt(i)).m_nLTP + (objTickVector.elementAt(i)).m_nHigh + (objTickVector.elementAt(i)).m_nLow) / 3);
                }
                nMABasedOnTypicalPrice = nMABasedOnTypicalPrice + nTotalLTPValue;
            }
            nMABasedOnTypicalPrice = nMABasedOnTypicalPrice / m_nMovingAveragePeriod;
            m_objMovingAverageReturnValuesVector.add(new float[]{nMABasedOnTypicalPrice});
        }

        if (m_nMovingAverageType == 4) {
            int nNoOfPeriodsLeft = (int) Math.ceil((m_nMovingAveragePeriod + 1) / 2.0);
            int nNoOfPeriodsRight = (int) Math.floor((m_nMovingAveragePeriod + 1) / 2.0);
            int nMALimitingObject = objTickVector.size() - 1;

            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
            m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - getOHLCPricePoint(objTickVector, (nMALimitingObject - nNoOfPeriodsLeft));
            m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum + getOHLCPricePoint(objTickVector, nMALimitingObject);
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            float nFirstDivisionResult = (float) (m_nTriangularMAFirstLastLTPSum / nNoOfPeriodsLeft);

            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
            m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) (m_objTriangularFirstMovingAverageVector.elementAt(nMALimitingObject - nNoOfPeriodsRight)))[0];
            m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum + nFirstDivisionResult;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            float nDivisionResult = (float) (m_nTriangularMASecondLastLTPSum / nNoOfPeriodsRight);

            if (nDivisionResult > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult;
            }
            if (nDivisionResult < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult;
            }
            m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstDivisionResult});
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        }
    }

    /**
     * Band update for the newest float[] row. It updates the average first, then builds one row
     * from the newest average and the last m_nBollingerOnpricePeriod values of column
     * m_nOHLCIndex. The row is replaced when the bar count is unchanged and appended otherwise.
     * The history-length tests use objTickVector's size, so it must be non-null and in step with
     * objVector.
     */
    public synchronized void computeLastTick(Vector<Tick> objTickVector, Vector objVector) {
        if (m_objMainFrameClass.m_bAsianChartFlag) {
            // This empties the bands, so the emptiness test that follows always passes, and every
            // call in this mode is a full rebuild.
            clearAllVector();
            if ((m_objBollingeOnPriceVector.isEmpty()) || (m_objBollingeOnPriceVector == null) || ((objTickVector.size() - this.m_nBollingerOnpricePeriod) <= 1)) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        } else {
            float sum = 0;
            if ((objVector == null) || (objVector.size() == 0) || (objTickVector == null)) {
                return;
            }
            // Must run first, because the band row reads the newest average.
            computeLastTickMovingAverage(objTickVector, objVector);
            if (objVector.isEmpty() || objVector == null) {
                clearAllVector();
                return;
            }
            if ((m_objBollingeOnPriceVector.isEmpty()) || (m_objBollingeOnPriceVector == null) || ((objTickVector.size() - this.m_nBollingerOnpricePeriod) <= 1)) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
            // Same length means the newest bar was revised, so its row is replaced rather than
            // appended.
            if (objVector.size() == m_objBollingeOnPriceVector.size()) {
                m_objBollingeOnPriceVector.remove(objVector.size() - 1);
            }
            float nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.lastElement())[0];

            float nMean = nTempMovingAverageCoordinate;
            sum = 0;
            // Walks back m_nBollingerOnpricePeriod rows from the newest; the earlier length test
            // leaves more rows than that.
            for (int i = this.m_nBollingerOnpricePeriod, j = objVector.size() - 1; i > 0; i--, j--) {
                sum += Math.pow(((float[]) (objVector.elementAt(j)))[m_nOHLCIndex] - nMean, 2);
            }
            float nVariance = (float) Math.sqrt(sum / this.m_nBollingerOnpricePeriod);
            float nBollUp = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
            float nBollDown = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
            // The range only grows here, so a narrower range needs a full pass.
            if (nBollUp > m_nBollingerMax) {
                m_nBollingerMax = nBollUp;
            }
            if (nBollDown < m_nBollingerMin) {
                m_nBollingerMin = nBollDown;
            }

            m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nBollUp, nBollDown});
        }
    }

    /**
     * Band update for the newest tick. A short history is rebuilt through the tick
     * computeCoordinates in study mode, and through the float-row computeCoordinates with the same
     * vector in price mode. The deviation here uses each tick's m_nLTP, while the average follows
     * getOHLCPricePoint.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> objVector) {
        float nTempVariance = 0;
        computeLastTickMovingAverage(objVector);
        if (objVector.isEmpty() || objVector == null) {
            clearAllVector();
            return;
        }

        if ((m_objBollingeOnPriceVector.isEmpty()) || (m_objBollingeOnPriceVector == null) || ((objVector.size() - this.m_nBollingerOnpricePeriod) <= 1)) {
            if (m_nStudyORIndicator == 1) {
                computeCoordinates(objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0);
            } else {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
            }
            return;
        }

        // As in the float-row version, an unchanged count means the newest bar changed, so its row
        // is replaced.
        if (objVector.size() == m_objBollingeOnPriceVector.size()) {
            m_objBollingeOnPriceVector.remove(objVector.size() - 1);
        }
        float nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.lastElement())[0];

        float nMean = nTempMovingAverageCoordinate;
        nTempVariance = 0;
        for (int i = this.m_nBollingerOnpricePeriod, j = objVector.size() - 1; i > 0; i--, j--) {
            nTempVariance += Math.pow(((objVector.elementAt(j)).m_nLTP) - nMean, 2);
        }
        float nVariance = (float) Math.sqrt(nTempVariance / this.m_nBollingerOnpricePeriod);
        float nBollUp = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
        float nBollDown = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
        if (nBollUp > m_nBollingerMax) {
            m_nBollingerMax = nBollUp;
        }
        if (nBollDown < m_nBollingerMin) {
            m_nBollingerMin = nBollDown;
        }
        m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nBollUp, nBollDown});
    }

    @Override
    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface configInterface) {
        // Only a study adds the given object to the plotter's list of studies in use.
        if (m_nStudyORIndicator == 1) {
            plotter.m_objNewPlotterIndicatorConfigListVector.add(configInterface);
        }
    }

    @Override
    public void setIndicatorMaxMinValue(float min, float max) {
        // Band range and price range both get the same values; note that min comes first in the
        // argument list.
        m_nBollingerMax = max;
        m_nBollingerMin = min;
        m_nLTPMax = max;
        m_nLTPMin = min;
    }

    @Override
    public float getIndicatorMax() {
        return m_nBollingerMax;
    }

    @Override
    public float getIndicatorMin() {
        return m_nBollingerMin;
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_nStudyORIndicator == 1) {
            // Name i here pairs with column i of getOperandDataIndexsList: upper is column 1,
            // middle column 0 and lower column 2 of each row.
            return new String[]{"BollUp[S]", "Boll[S]", "BollDown[S]"};
        } else {
            return new String[]{"BollUp", "Boll", "BollDown"};
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {

        return new int[]{1, 0, 2};
    }

    @Override
    public float getValue(int nIndexValue, int nDataIndexValue) {
        // Returns the given column of row nIndexValue, or the default Y value for a row outside
        // the series; the column index is not checked.
        if ((nIndexValue < 0) || (nIndexValue > m_objBollingeOnPriceVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return (float) (((float[]) m_objBollingeOnPriceVector.elementAt(nIndexValue))[nDataIndexValue]);
        }
    }

    /**
     * Registers the upper and lower helpers with the plotter: in m_objSupportIndicatorsVector in
     * price mode and m_objSupportIndicatorsVector2 in study mode. Each gets a config entry under
     * an empty name holding a clone of the plotter's indicator list taken now. It reads
     * m_objPlotter, not the frame's plotter, so that field must be set first.
     */
    @Override
    public void createSupportIndicators(GeneralizeConfigFrame generalizeconfigframe) {
        GeneralConfigFrameClass m_objTempGeneralConfigFrameClass = new GeneralConfigFrameClass();
        m_objTempGeneralConfigFrameClass.m_objIndicator = m_objBollUp;
        m_objTempGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        /*since indicator or study*/
        if (m_nStudyORIndicator == 0) {
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objBollUp);
        } else {
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objBollUp);
        }
        m_objTempGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        generalizeconfigframe.setGeneralizeConfigFrame("", m_objTempGeneralConfigFrameClass);

        GeneralConfigFrameClass m_objTempGeneralConfigFrameClass1 = new GeneralConfigFrameClass();
        m_objTempGeneralConfigFrameClass1.m_objIndicator = m_objBollDown;
        m_objTempGeneralConfigFrameClass1.m_objPlotter = m_objPlotter;
        /*since indicator or study*/
        if (m_nStudyORIndicator == 0) {
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objBollDown);
        } else {
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objBollDown);
        }
        m_objTempGeneralConfigFrameClass1.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        generalizeconfigframe.setGeneralizeConfigFrame("", m_objTempGeneralConfigFrameClass1);
    }

    @Override
    public int getCount() {
        // Price mode returns 0 when the display name equals "Boll" ignoring case, and otherwise
        // the number after those four characters, so "Boll3" gives 3. A tail that is not a number
        // throws NumberFormatException, and a name shorter than four characters throws
        // StringIndexOutOfBoundsException.
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            if (toString().equalsIgnoreCase(m_strIndicatorName)) {
                return 0;
            } else {
                String strIndicatorVariable = m_strIndicatorName.substring((toString().length()), m_strIndicatorName.length());
                return Integer.valueOf(strIndicatorVariable).intValue();
            }
        }
    }

    @Override
    public String getIndicatorName() {
        // A study reports "Boll[S]"; price mode reports the display name set through
        // setIndicatorName.
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public float getValue(int nIndexValue, int nDataIndexValue, int nStartIndex, int nVisibleCount) {
        // Shifts nIndexValue by the start index recorded in draw; nStartIndex and nVisibleCount
        // are not read.
        if ((nIndexValue < 0) || (nIndexValue + m_nNewStartIndex > m_objBollingeOnPriceVector.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return (float) (((float[]) m_objBollingeOnPriceVector.elementAt(nIndexValue + m_nNewStartIndex))[nDataIndexValue]);
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void clearAllVector() {
        // Clears only the band rows; the moving-average entries and running sums are left as they
        // were.
        if (m_objBollingeOnPriceVector != null) {
            m_objBollingeOnPriceVector.clear();
        }
    }

    @Override
    public float[] getPeriodArray() {
        // Slot 0 holds the period and slot 1 the deviation multiplier, the same slots setPeriod
        // reads for nID 0 and 1.
        float[] nPeriod = new float[2];
        nPeriod[0] = (float) m_nBollingerOnpricePeriod;
        nPeriod[1] = m_nStandardDeviationValue;
        return nPeriod;

    }

    @Override
    public void setCheckFlag(boolean bCheckNum, int nMethodType) {
        // Method type 100 stores the flag and writes the current settings of the middle, lower and
        // upper lines under the Boll prefix. The two arrays are paired by position, 27 names
        // against 27 values, so an entry added to one must go into the other at the same place.
        if (nMethodType == 100) {
            m_bDefaultValues = bCheckNum;
            String[] strDeleteString = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Stn.Deviation", "Indicator Type", "Chart Type", "SetDefault", "Point Size", "BollDownUptrend Color", "BollDownDowntrend Color", "BollDownWidth", "BollDownDash0", "BollDownDash1", "BollDownChart Type", "BollDownSetDefault", "BollDownPoint Size", "BollUpUptrend Color", "BollUpDowntrend Color", "BollUpWidth", "BollUpDash0", "BollUpDash1", "BollUpChart Type", "BollUpSetDefault", "BollUpPoint Size"};
            Object[] strInsertString = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nBollingerOnpricePeriod, m_nStandardDeviationValue, m_nBollingerOnpriceType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize, m_objBollDown.m_objUpTrendColor, m_objBollDown.m_objDownTrendColor, m_objBollDown.m_nLineWidth, m_objBollDown.m_objDashPattern[0], m_objBollDown.m_objDashPattern[1], m_objBollDown.m_nChartTemplateType, m_objBollDown.m_bDefaultValues, m_objBollDown.m_nPointChartSize, m_objBollUp.m_objUpTrendColor, m_objBollUp.m_objDownTrendColor, m_objBollUp.m_nLineWidth, m_objBollUp.m_objDashPattern[0], m_objBollUp.m_objDashPattern[1], m_objBollUp.m_nChartTemplateType, m_objBollUp.m_bDefaultValues, m_objBollUp.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strDeleteString, strInsertString, "Boll");
        }
    }

    @Override
    public boolean getCheckFlag(int nMethodType) {
        /* For  System default stroke and color is set if user checked it during*/
        /*right click.*/
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> objTickVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        // Tick entry point. When the period is not smaller than the tick count, the bands become a
        // new empty Vector; otherwise it rebuilds under the same conditions as the float-row
        // version. The live band Vector is returned, not a copy.
        if (nPeriod >= objTickVector.size()) {
            m_objBollingeOnPriceVector.clear();
            m_objBollingeOnPriceVector = null;
            m_objBollingeOnPriceVector = new Vector(0);
            return m_objBollingeOnPriceVector;
        }
        if (m_bSetCalcPeriod || (m_objBollingeOnPriceVector.isEmpty()) || (m_objBollingeOnPriceVector == null) ||
                ((objTickVector.size() - m_nBollingerOnpricePeriod) <= 1)) {
            computeBollingerOnPriceCoordinates(objTickVector, nWidth, nHeight, 0, objTickVector.size(), nPeriod, nXFactor, nYFactor);
        }
        return m_objBollingeOnPriceVector;
    }

    private float getOHLCPricePoint(Vector<Tick> objVector, int i) {
        float a = 0;

        // Maps 0 to last price, 1 to open, 2 to high and 3 to low; any other index, including 4,
        // yields 0.
        if (m_nOHLCIndex == 0) {
            a = (objVector.elementAt(i)).m_nLTP;
        }
        if (m_nOHLCIndex == 1) {
            a = (objVector.elementAt(i)).m_nOpen;
        }

        if (m_nOHLCIndex == 2) {
            a = (objVector.elementAt(i)).m_nHigh;
        }
        if (m_nOHLCIndex == 3) {
            a = (objVector.elementAt(i)).m_nLow;
        }
        return a;
    }

    /**
     * Simple average over ticks with a running sum: each step drops the value leaving the window
     * and adds the new one, and keeps the change in m_nDiffLastLTPSum for rollback. Period 3 over
     * 10, 11, 12, 13 gives placeholders at indices 0 and 1, then 11 and 12. The length check uses
     * m_nMovingAveragePeriod while the window uses nPeriod, and the triangular pass calls this
     * with half periods. The result is a shallow clone, so its float[] entries are shared with the
     * field.
     */
    private Vector computeSimpleMovingAverageCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        m_nMovingAverageMax = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_nMovingAverageMin = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (getOHLCPricePoint(objVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum = 0;
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < nOffSet + nPeriod - 1; i++) {
            m_nLastLTPSum += getOHLCPricePoint(objVector, i);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum += getOHLCPricePoint(objVector, nOffSet + nPeriod - 1);
        float nDivisionResult = (float) (m_nLastLTPSum / (float) (nPeriod));
        m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        if (nDivisionResult > m_nMovingAverageMax) {
            m_nMovingAverageMax = nDivisionResult;
        }
        if (nDivisionResult < m_nMovingAverageMin) {
            m_nMovingAverageMin = nDivisionResult;
        }
        for (int i = nOffSet + nPeriod; i < objVector.size(); i++) {
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objVector, (i - nPeriod));
            m_nLastLTPSum = m_nLastLTPSum + getOHLCPricePoint(objVector, i);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nDivisionResult1 = (float) (m_nLastLTPSum / (float) (nPeriod));
            if (nDivisionResult1 > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult1;
            }
            if (nDivisionResult1 < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult1;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult1});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * The seed is the simple average of the first nPeriod values. The first output, at index
     * nOffSet + nPeriod - 1, blends that bar's value with the seed. With period 3 and values 10,
     * 11, 12: multiplier 0.5, seed 11, first value 12·0.5 + 11·0.5 = 11.5. Each later value uses
     * the one before it.
     */
    private void computeExponentionalMovingAverageCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor, int nMovingAveragePeriod) {
        m_nMovingAverageMax = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_nMovingAverageMin = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        m_nExponentional = 2.0f / (nPeriod + 1);
        m_nFirstMV = 0;
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (getOHLCPricePoint(objVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + this.m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        /*The first value is seeded with the simple average of the first period.*/
        for (int i = nOffSet; i < nOffSet + nPeriod; i++) {
            m_nFirstMV += (float) (getOHLCPricePoint(objVector, i));
        }
        m_nFirstMV = (float) (m_nFirstMV / (float) nPeriod);
        float nExponentialMovingAverage = 0;
        for (int i = nOffSet; i < objVector.size(); i++) {
            if (i < nOffSet + nPeriod - 1) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_nDiffFirstMV = m_nFirstMV;
                nExponentialMovingAverage = (getOHLCPricePoint(objVector, i)) * (m_nExponentional) + (m_nFirstMV) * (1 - (m_nExponentional));
                m_objMovingAverageReturnValuesVector.add(new float[]{nExponentialMovingAverage});
                if (nExponentialMovingAverage > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nExponentialMovingAverage;
                }
                if (nExponentialMovingAverage < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nExponentialMovingAverage;
                }
                m_nFirstMV = nExponentialMovingAverage;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * The divisor n(n + 1)/2 is stored for the incremental branch. Placeholders fill the first
     * nOffSet + m_nMovingAveragePeriod - 1 entries, and each later window weights the newest value
     * by n down to the oldest by 1. i runs up to the size itself because the window reads index j
     * - 1.
     */
    private void computeWeightedMovingAverageCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        m_nMovingAverageMax = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_nMovingAverageMin = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        float nMASum = 0;
        m_nDenometer = (float) ((nPeriod) * (nPeriod + 1)) / 2.0f;
        int nTempWeight = 0;
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (getOHLCPricePoint(objVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet + m_nMovingAveragePeriod - 1; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet + nPeriod; i <= objVector.size(); i++) {
            float n = 0;
            nTempWeight = nPeriod;
            for (int j = i; j > i - nPeriod; j--) {
                n += (float) (nTempWeight * getOHLCPricePoint(objVector, (j - 1)));
                nTempWeight--;
            }
            float nDivisionResult = n / m_nDenometer;
            if (nDivisionResult > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult;
            }
            if (nDivisionResult < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function calculates the Wilder's Moving average for the tick data.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        // The seed is the mean of the first nPeriod - 1 values; with period 1 no value is summed,
        // so the seed is 0. Each step is then value / n + previous · (n - 1)/n. Period 3 with 10,
        // 11, 12: seed 10.5, first value 4 + 7 = 11. The last value is kept for the incremental
        // update.
        m_nMovingAverageMax = getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_nMovingAverageMin = getOHLCPricePoint(objVector, (objVector.size() - 1));
        float nWilderMovingAverage = 0;
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (getOHLCPricePoint(objVector, i) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < (nOffSet + nPeriod - 1); i++) {
            nWilderMovingAverage += (float) getOHLCPricePoint(objVector, i);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        if (nPeriod != 1) {
            nWilderMovingAverage = (float) ((nWilderMovingAverage) / (float) (nPeriod - 1));
        }
        for (int i = nOffSet + nPeriod - 1; i < objVector.size(); i++) {
            float nTempValue = (float) getOHLCPricePoint(objVector, i);
            m_nWilderMovingAverageDiff = nWilderMovingAverage;
            nWilderMovingAverage = (float) (nTempValue * (1.0f / (float) nPeriod)) + nWilderMovingAverage * (((float) (nPeriod - 1) / (float) nPeriod));
            if (nWilderMovingAverage > m_nMovingAverageMax) {
                m_nMovingAverageMax = nWilderMovingAverage;
            }
            if (nWilderMovingAverage < m_nMovingAverageMin) {
                m_nMovingAverageMin = nWilderMovingAverage;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nWilderMovingAverage});
        }
        m_nWilderMovingAverage = nWilderMovingAverage;
        m_bSetCalcPeriod = false;
    }

    /**
     * The first stage runs over ticks through the tick simple average. The second averages the
     * first-stage floats through the float-row simple average, with m_nOHLCIndex at 0 during that
     * call and restored after. Running sums and their last changes are copied right after each
     * stage, because the next call overwrites m_nLastLTPSum and m_nDiffLastLTPSum.
     */
    private void computeTriangularMovingAverageCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nNoOfPeriodsLeft = (int) Math.ceil((nPeriod + 1) / 2.0);
        int nNoOfPeriodsRight = (int) Math.floor((nPeriod + 1) / 2.0);
        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nNoOfPeriodsLeft, nXFactor, nYFactor);
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        int nSavedOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(null, m_objTriangularFirstMovingAverageVector, nWidth, nHeight, 0, objVector.size(), nNoOfPeriodsRight, nXFactor, nYFactor);
        m_nOHLCIndex = nSavedOHLCIndex;
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * This function calculates the Simple Moving average for the indicator data.
     */
    private Vector computeSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        // Same running-sum simple average as the tick version, reading column 0 of each row
        // whatever m_nOHLCIndex is. The triangular pass relies on this method when it feeds in its
        // first-stage results.
        m_nMovingAverageMax = objVector.elementAt(objVector.size() - 1)[0];
        m_nMovingAverageMin = objVector.elementAt(objVector.size() - 1)[0];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum = 0;
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < nOffSet + nPeriod - 1; i++) {
            m_nLastLTPSum += objVector.elementAt(i)[0];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        m_nLastLTPSum += objVector.elementAt(nOffSet + nPeriod - 1)[0];
        float nDivisionResult = (float) (m_nLastLTPSum / (float) (nPeriod));
        m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        if (nDivisionResult > m_nMovingAverageMax) {
            m_nMovingAverageMax = nDivisionResult;
        }
        if (nDivisionResult < m_nMovingAverageMin) {
            m_nMovingAverageMin = nDivisionResult;
        }
        for (int i = nOffSet + nPeriod; i < objVector.size(); i++) {
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - objVector.elementAt(i - nPeriod)[0];
            m_nLastLTPSum = m_nLastLTPSum + objVector.elementAt(i)[0];
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nDivisionResult1 = (float) (m_nLastLTPSum / (float) (nPeriod));
            if (nDivisionResult1 > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult1;
            }
            if (nDivisionResult1 < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult1;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult1});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * Same seeding and blending as the tick exponential pass, reading column 0 of each row. The
     * first value blends the row at nOffSet + nPeriod - 1 with the mean of the first window.
     */
    private void computeExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor, int nMovingAveragePeriod) {
        m_nMovingAverageMax = objVector.elementAt(objVector.size() - 1)[0];
        m_nMovingAverageMin = objVector.elementAt(objVector.size() - 1)[0];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        m_nExponentional = 2.0f / (nPeriod + 1);
        m_nFirstMV = 0;
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + this.m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < nOffSet + nPeriod; i++) {
            m_nFirstMV += objVector.elementAt(i)[0];
        }
        m_nFirstMV = (float) (m_nFirstMV / (float) nPeriod);
        float nExponentialMovingAverage = 0;
        for (int i = nOffSet; i < objVector.size(); i++) {
            if (i < nOffSet + nPeriod - 1) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_nDiffFirstMV = m_nFirstMV;
                nExponentialMovingAverage = objVector.elementAt(i)[0] * (m_nExponentional) + (m_nFirstMV) * (1 - (m_nExponentional));
                m_objMovingAverageReturnValuesVector.add(new float[]{nExponentialMovingAverage});
                if (nExponentialMovingAverage > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nExponentialMovingAverage;
                }
                if (nExponentialMovingAverage < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nExponentialMovingAverage;
                }
                m_nFirstMV = nExponentialMovingAverage;
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * Same weighted average as the tick version, reading column 0; the stored divisor is reused by
     * the incremental branch.
     */
    private void computeWeightedMovingAverageCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        m_nMovingAverageMax = objVector.elementAt(objVector.size() - 1)[0];
        m_nMovingAverageMin = objVector.elementAt(objVector.size() - 1)[0];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        float nMASum = 0;
        m_nDenometer = (float) ((nPeriod) * (nPeriod + 1)) / 2.0f;
        int nTempWeight = 0;
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet + m_nMovingAveragePeriod - 1; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet + nPeriod; i <= objVector.size(); i++) {
            float n = 0;
            nTempWeight = nPeriod;
            for (int j = i; j > i - nPeriod; j--) {
                n += (float) (nTempWeight * objVector.elementAt(j - 1)[0]);
                nTempWeight--;
            }
            float nDivisionResult = n / m_nDenometer;
            if (nDivisionResult > m_nMovingAverageMax) {
                m_nMovingAverageMax = nDivisionResult;
            }
            if (nDivisionResult < m_nMovingAverageMin) {
                m_nMovingAverageMin = nDivisionResult;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nDivisionResult});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function calculates the Wilder's Moving average for the indicator data.
     */
    private synchronized void computeWilderMovingAverageCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        // Same Wilder smoothing as the tick version, reading column 0; the seed is the mean of the
        // first nPeriod - 1 rows.
        m_nMovingAverageMax = objVector.elementAt(objVector.size() - 1)[0];
        m_nMovingAverageMin = objVector.elementAt(objVector.size() - 1)[0];
        float nWilderMovingAverage = 0;
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffSet = i;
                break;
            }
        }
        if (objVector.size() < nOffSet + m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < (nOffSet + nPeriod - 1); i++) {
            nWilderMovingAverage += objVector.elementAt(i)[0];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        if (nPeriod != 1) {
            nWilderMovingAverage = (float) ((nWilderMovingAverage) / (float) (nPeriod - 1));
        }
        for (int i = nOffSet + nPeriod - 1; i < objVector.size(); i++) {
            float nTempValue = objVector.elementAt(i)[0];
            m_nWilderMovingAverageDiff = nWilderMovingAverage;
            nWilderMovingAverage = (float) (nTempValue * (1.0f / (float) nPeriod)) + nWilderMovingAverage * (((float) (nPeriod - 1) / (float) nPeriod));
            if (nWilderMovingAverage > m_nMovingAverageMax) {
                m_nMovingAverageMax = nWilderMovingAverage;
            }
            if (nWilderMovingAverage < m_nMovingAverageMin) {
                m_nMovingAverageMin = nWilderMovingAverage;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nWilderMovingAverage});
        }
        m_nWilderMovingAverage = nWilderMovingAverage;
        m_bSetCalcPeriod = false;
    }

    /**
     * Triangular average for float rows: both stages use the float-row simple average. The running
     * sums and their last changes are copied after each stage for the incremental update.
     */
    private void computeTriangularMovingAverageCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nNoOfPeriodsLeft = (int) Math.ceil((nPeriod + 1) / 2.0);
        int nNoOfPeriodsRight = (int) Math.floor((nPeriod + 1) / 2.0);
        m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nNoOfPeriodsLeft, nXFactor, nYFactor);
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        int nSavedOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector = computeSimpleMovingAverageCoordinates(g, m_objTriangularFirstMovingAverageVector, nWidth, nHeight, 0, objVector.size(), nNoOfPeriodsRight, nXFactor, nYFactor);
        m_nOHLCIndex = nSavedOHLCIndex;
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * Calculates the moving average of the chosen type for the indicator data.
     */
    public synchronized void computeCoordinatesMovingAverage(Graphics g, Vector objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor, int nMovingAverageType, Vector<Tick> objTickVector) {
        // Price mode only. It records the type and period and clears the average when the input is
        // shorter than the period. It then dispatches on types 0 to 4, with every other type
        // getting the simple average. Each case rebuilds only when m_bSetCalcPeriod is set, the
        // average is empty, or the input is at most one bar past the period.
        if (m_nStudyORIndicator == 0) {
            m_nMovingAverageType = nMovingAverageType;
            m_nMovingAveragePeriod = nPeriod;
            if (objVector.size() < m_nMovingAveragePeriod) {
                m_objMovingAverageReturnValuesVector.clear();
                return;
            }
            switch (nMovingAverageType) {

                case 0:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeSimpleMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                    }
                    break;
                case 1:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeExponentionalMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor, nPeriod);
                    }
                    break;
                case 2:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeWeightedMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                    }
                    break;
                case 3:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeWilderMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                    }
                    break;
                case 4:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeTriangularMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                    }
                    break;
                default:
                    if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                        computeSimpleMovingAverageCoordinates(g, objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                    }
            }
        }
    }

    /**
     * Calculates the moving average of the current type for the tick data.
     */
    public synchronized Vector computeCoordinatesMovingAverage(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        // Uses the type stored in m_nMovingAverageType rather than a parameter. In study mode it
        // sets the display name to "MovingAverage", which the tick type-7 update and
        // getIndicatorClassName then see. Returns the live average Vector.
        if (m_nStudyORIndicator == 1) {
            m_strIndicatorName = "MovingAverage";
        }
        m_nMovingAveragePeriod = nPeriod;
        if (objVector.size() < m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return m_objMovingAverageReturnValuesVector;
        }
        switch (m_nMovingAverageType) {

            case 0:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeSimpleMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                }
                break;
            case 1:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeExponentionalMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor, nPeriod);
                }
                break;
            case 2:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeWeightedMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                }
                break;
            case 3:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeWilderMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                }
                break;

            case 4:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeTriangularMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                }
                break;
            default:
                if (m_bSetCalcPeriod || (m_objMovingAverageReturnValuesVector.size() == 0) || (m_objMovingAverageReturnValuesVector == null) || ((objVector.size() - m_nMovingAveragePeriod) <= 1)) {
                    computeSimpleMovingAverageCoordinates(objVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nXFactor, nYFactor);
                }
        }
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * Tick version of the full band pass, with the same steps and the same worked example. Values
     * come from getOHLCPricePoint, while the leading gap is found from m_nLTP.
     */
    public synchronized void computeBollingerOnPriceCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXFactor, float nYFactor) {
        float nTempMovingAverageCoordinate;
        float nTempVariance = 0;
        computeCoordinatesMovingAverage(objVector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nXFactor, nYFactor);
        m_nBollingerMax = (float) getOHLCPricePoint(objVector, (objVector.size() - 1));
        this.m_nBollingerMin = (float) getOHLCPricePoint(objVector, (objVector.size() - 1));
        m_objBollingeOnPriceVector.clear();
        m_objBollingeOnPriceVector = null;
        m_objBollingeOnPriceVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.2f));
        int nOffSet = getOffSet(objVector, 0);
        m_nBollingerMinValue = (float) getOHLCPricePoint(objVector, nOffSet);
        float nLastLTPSum = 0;
        if (objVector.size() < nOffSet + nPeriod) {
            m_objBollingeOnPriceVector.clear();
            return;
        }
        for (int i = 0; i < nOffSet; i++) {
            m_objBollingeOnPriceVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = nOffSet; i < nOffSet + nPeriod - 1; i++) {
            nLastLTPSum += getOHLCPricePoint(objVector, i);
            m_objBollingeOnPriceVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        nLastLTPSum += getOHLCPricePoint(objVector, nOffSet + nPeriod - 1);
        m_nDiffMovingAverageLastLTPSum = getOHLCPricePoint(objVector, nOffSet + nPeriod - 1);
        // The first complete average is at nOffSet + nPeriod - 1; the tick average pass must have
        // produced at least that many entries.
        nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nOffSet + nPeriod - 1))[0];
        float nMean = nTempMovingAverageCoordinate;
        nTempVariance = 0;
        for (int i = nPeriod, j = nOffSet + nPeriod - 1; i > nOffSet; i--, j--) {
            nTempVariance += Math.pow(getOHLCPricePoint(objVector, j) - nMean, 2);
        }
        float nVariance = (float) Math.sqrt(nTempVariance / nPeriod);
        nTempVariance = 0;
        float nMaxVal = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
        //To set the max value of bollinger value.
        m_nBollingerMaxValue = nMaxVal;
        nTempVariance = 0;
        float nMinVal = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
        //To set the min value of bollinger value
        m_nBollingerMinValue = nMinVal;
        m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nMaxVal, nMinVal});

        if (nMaxVal > m_nBollingerMax) {
            m_nBollingerMax = nMaxVal;
        }
        if (nMinVal < m_nBollingerMin) {
            m_nBollingerMin = nMinVal;
        }

        int k = nStartIndex;
        if (nStartIndex == 0) {
            k = nPeriod;
        }
        for (int i = nOffSet + nPeriod; i < objVector.size(); i++) {
            m_nDiffMovingAverageLastLTPSum = nLastLTPSum;
            nLastLTPSum = nLastLTPSum - getOHLCPricePoint(objVector, (i - nPeriod));
            nLastLTPSum = nLastLTPSum + getOHLCPricePoint(objVector, i);
            m_nDiffMovingAverageLastLTPSum = nLastLTPSum - m_nDiffMovingAverageLastLTPSum;
            nTempMovingAverageCoordinate = ((float[]) m_objMovingAverageReturnValuesVector.elementAt(i))[0];
            nMean = nTempMovingAverageCoordinate;
            nTempVariance = 0;
            // As in the float-row pass, p > 0 never cuts the window short, because i starts at
            // nOffSet + nPeriod.
            for (int p = i, l = nPeriod; ((l > 0) && (p > 0)); l--, p--) {
                nTempVariance += Math.pow(getOHLCPricePoint(objVector, p) - nMean, 2);
            }
            nVariance = (float) Math.sqrt(nTempVariance / nPeriod);
            nTempVariance = 0;
            nMaxVal = nTempMovingAverageCoordinate + m_nStandardDeviationValue * (nVariance);
            if (m_nBollingerMaxValue < nMaxVal) {
                m_nBollingerMaxValue = nMaxVal;//To set the new max value of bolligner
            }
            nTempVariance = 0;
            nMinVal = nTempMovingAverageCoordinate - m_nStandardDeviationValue * (nVariance);
            if (m_nBollingerMinValue > nMinVal) {
                //To set the new min value of bolligner
                m_nBollingerMinValue = nMinVal;
            }
            m_objBollingeOnPriceVector.add(new float[]{nTempMovingAverageCoordinate, nMaxVal, nMinVal});
            if (nMaxVal > m_nBollingerMax) {
                m_nBollingerMax = nMaxVal;
            }
            if (nMinVal < m_nBollingerMin) {
                m_nBollingerMin = nMinVal;
            }
        }
        m_nMovingAverageLastLTPSum = nLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    @Override
    public String valueAt(int nIndex, int nNewStartIndex, int nVisibleCount) {
        String strCursorText = "";
        // Only a study builds cursor text, such as "Boll[20,2.0]:11.00  BollUp:12.63
        // BollDown:9.37" with localized labels. Price mode returns an empty string.
        if (m_nStudyORIndicator == 1) {
            if ((nIndex >= 0) && (nNewStartIndex + nIndex <= m_objBollingeOnPriceVector.size() - 1)) {
                strCursorText = m_objMainFrameClass.getStringToCorrespondingKey("Boll") + "[" + m_nBollingerOnpricePeriod + "," + m_nStandardDeviationValue + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.get(nNewStartIndex + nIndex))[0]);
            }
            if ((nIndex >= 0) && (nNewStartIndex + nIndex <= m_objBollingeOnPriceVector.size() - 1)) {
                strCursorText = strCursorText + "  " + m_objMainFrameClass.getStringToCorrespondingKey("BollUp") + ":" + (m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.get(nNewStartIndex + nIndex))[1]));
            }
            if ((nIndex >= 0) && (nNewStartIndex + nIndex <= m_objBollingeOnPriceVector.size() - 1)) {
                strCursorText = strCursorText + "  " + m_objMainFrameClass.getStringToCorrespondingKey("BollDown") + ":" + (m_objPlotter.m_objNumberFormat.format(((float[]) m_objBollingeOnPriceVector.get(nNewStartIndex + nIndex))[2]));
            }
        }
        return strCursorText;
    }

    /**
     * Function setPreviousChartTemplateType.
     * @param nTempPrevTemplateType.
     */
    @Override
    public void setPreviousChartTemplateType(int nTempPrevTemplateType) {
        m_nPrevChartTemplateType = nTempPrevTemplateType;
    }

    /**
     * Function getPreviousChartTemplateType.
     * @return m_nPrevChartTemplateType.
     */
    @Override
    public int getPreviousChartTemplateType() {
        // The previous type is reported only while the current one is 7; any other current type is
        // returned as it is.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    @Override
    public void createHorizontalLine() {
    }

    /**
     * nIndex is 1-based; the result equals whichever band value is closest to nValue, with ties
     * going to middle, then upper.
     */
    @Override
    public float getNearestLocation(int nIndex, float nValue) {
        /*Snap to whichever of the middle, upper or lower band is closest.*/
        float currentDifferenceFromMiddle = ((float[]) (m_objBollingeOnPriceVector.get(nIndex - 1)))[0] - nValue;
        // nIndex 0 reads row -1 and throws. Example: a row with middle 11, upper 12.6 and lower
        // 9.4 and nValue 12 gives differences -1, 0.6 and -2.6, so 12.6 is returned.
        float currentDifferenceFromUpper = ((float[]) (m_objBollingeOnPriceVector.get(nIndex - 1)))[1] - nValue;
        float currentDifferenceFromLower = ((float[]) (m_objBollingeOnPriceVector.get(nIndex - 1)))[2] - nValue;

        float absCurrentDifferenceFromMiddle = Math.abs(currentDifferenceFromMiddle);
        float absCurrentDifferenceFromUpper = Math.abs(currentDifferenceFromUpper);
        float absCurrentDifferenceFromLower = Math.abs(currentDifferenceFromLower);
        
        // minDif2 repeats the upper difference, so overallMinDif is still the smallest of all
        // three.
        float minDif1 = Math.min(absCurrentDifferenceFromMiddle, absCurrentDifferenceFromUpper);
        float minDif2 = Math.min(absCurrentDifferenceFromUpper, absCurrentDifferenceFromLower);
        
        float overallMinDif = Math.min(minDif1, minDif2);
        
        float nModdifiedLocy;

        if (overallMinDif == absCurrentDifferenceFromMiddle) {
            nModdifiedLocy = nValue + currentDifferenceFromMiddle;
        } else if (overallMinDif == absCurrentDifferenceFromUpper) {
            nModdifiedLocy = nValue + currentDifferenceFromUpper;
        } else {
            nModdifiedLocy = nValue + currentDifferenceFromLower;
        }

        return (nModdifiedLocy);
    }

    @Override
    public int getChartType() {
        // A study reports its middle-line chart type; price mode always reports 0.
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    @Override
    public int getYAxisData() {
        // Only a study reports its Y-axis selector; price mode reports 0.
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        // Same live band Vector as getIndicatorVector.
        return m_objBollingeOnPriceVector;
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // 0 for price mode and 2 for a study, not the raw mode value 1.
        if (m_nStudyORIndicator == 0) {
            return 0;
        }
        return 2;
    }

    @Override
    public float getValueForPivotpointIntraDay(int nStartLocX, int nIndicatorDataIndex) {
        // Constant 0 for any arguments.
        return 0;
    }

    /*This is for to calulate indicator Based On another Indicator .*/
    @Override
    public String getIndicatorString() {
        // The same '~'-joined list that getComponentsList builds for studies: keys "0" to size - 1
        // of m_objPriceIndicatorHash, each followed by '~', with "null" for a missing key.
        String strListOfIndicator = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strListOfIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strListOfIndicator;
    }
}
