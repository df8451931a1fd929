/*
 * Computes and draws a three-line channel over a price series: a moving average in the middle,
 * with upper and lower lines set off by a smoothed true range times a multiplier.
 * computeCoordinates caches a full build from computeKeltnerChannelCoordinates. That build runs a
 * MovingAverage over the series, then aTRComputeCoordinates, and stores one [middle, upper, lower]
 * row per series row. computeLastTick instead redoes or appends only the newest row, using saved
 * smoothing state. draw passes the rows to ChartGenerator once per column, styling the middle line
 * here and the outer lines from the KeltnerChannelUp and KeltnerChannelDown companions. The other
 * methods move settings between this object, the Plotter, the shared properties and a
 * pipe-separated configuration string; several setters call m_objPlotter.start(), so
 * setGeneralConfigPanel must run before them.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

// KeltnerChannel Indicator

class KeltnerChannel implements Indicator, GeneralConfigFrameInterface {
    /**
     * Assigned only by setGeneralConfigPanel; draw, getArray and the configuration setters
     * dereference it, so it must be set before any of them run.
     */
    Plotter m_objPlotter;
    private ChartGenerator m_objChartGenerator;
    TGraph m_objMainFrameClass;

    private String m_strIndicatorName = "";

    /**
     * Period of the middle line. computeCoordinates empties the rows when the series is shorter
     * than this, and getIndicatorClassName shows it in brackets.
     */
    public int m_nKeltnerChannelPeriod = 0;
    /**
     * Averaging method handed to MovingAverage. loadTemplateObject folds the values 2, 3 and 4
     * into 1, and the settings list offers only Simple and Exponential.
     */
    public int m_nKeltnerChannelMovingAverageType;
    /**
     * Smoothing length of the true range; a value of 0 is replaced with 10 before a full build.
     */
    public int m_nATRPeriod = 0;
    /**
     * Factor applied to the smoothed range before it is stored, so the outer lines sit this many
     * ranges away from the middle line.
     */
    float m_nPriceMultiplier = 2.0F;

    /**
     * Start index of the most recent draw call; getArray and the four-argument getValue add it to
     * their index so a visible position maps to a stored row.
     */
    private int m_nNewStartIndex;

    /**
     * One float[3] per series row: [0] middle, [1] upper, [2] lower. Rows before the period hold
     * three default Y values so indexes match the series.
     */
    private Vector m_objKeltnerChannelVector = new Vector(0);
    /**
     * One single-element array per series row, holding the smoothed true range already multiplied
     * by m_nPriceMultiplier. Warm-up rows hold the default Y value.
     */
    private Vector<float[]> m_objATRVector = new Vector(0);

    /**
     * Last smoothed true range before scaling; aTRComputeLastTick continues the smoothing from
     * this value.
     */
    private float m_nPreviousLTP = 0.0F;
    /**
     * Smoothed value from one step earlier, kept so computeLastTick can undo the last step when
     * the same row is computed again.
     */
    private float m_nDiffPreviousLTP = 0.0F;
    /**
     * When true, the next computeCoordinates call rebuilds everything; a full build sets it back
     * to false.
     */
    public boolean m_bSetCalcPeriod = true;

    /**
     * Axis bounds: each full build seeds them from the last row's columns 2 and 3, and
     * setIndicatorMaxMinValue replaces them.
     */
    float m_nKeltnerChannelMin = 0.0F;
    float m_nKeltnerChannelMax = 0.0F;
    /**
     * Running extremes of the upper and lower lines. They start at zero and only widen, because
     * nothing in this class resets them.
     */
    float m_nKeltnerChannelMinValue = 0.0F;
    float m_nKeltnerChannelMaxValue = 0.0F;
    float m_nLTPMin;
    float m_nLTPMax;

    Color m_objUpTrendColor;
    Color m_objDownTrendColor;
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    float m_nLineWidth;
    BasicStroke m_objLineStyle;
    float m_objDashPattern[];
    private boolean m_bDefaultValues;
    protected int m_nPointChartSize;
    private Color m_objColor[] = new Color[5];
    public KeltnerChannelUp m_objKeltnerChannelUp;
    public KeltnerChannelDown m_objKeltnerChannelDown;

    /**
     * Columns of a series row read when seeding the axis bounds; the true-range code uses the same
     * columns through literal indexes.
     */
    private int m_nHighIndex = 2;
    private int m_nLowIndex = 3;

    /**
     * Produces the middle line. computeLastTick rewinds its running fields (m_nFirstMV,
     * m_nLastLTPSum and their saved copies) when a row is redone.
     */
    MovingAverage m_objMovingAverageofTypicalPrice;
    Vector<float[]> m_objTypicalPriceVector = new Vector(0);


    /**
     * Leaves the companion lines and chart generator unset until loadTemplateObject runs, and the
     * Plotter unset until setGeneralConfigPanel runs.
     */
    public KeltnerChannel() {
    }

    /**
     * Reads each setting from the shared properties under keys prefixed "KeltnerChannel_", so
     * loadProperties must run first. Missing keys fall back to period 20, range period 10,
     * multiplier 2, type 1, width 0.7 and blue for both colours.
     */
    public KeltnerChannel(TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objKeltnerChannelUp = new KeltnerChannelUp(this);
        m_objKeltnerChannelDown = new KeltnerChannelDown(this);
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0.0F;
        m_nLTPMin = 0.0F;

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0F)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0F)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7F)));
        // Cap code 2 and join code 0 are BasicStroke.CAP_SQUARE and JOIN_MITER; the same stroke
        // recipe is rebuilt wherever the width or dash changes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10.0F, m_objDashPattern, 0.0F);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nKeltnerChannelPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(20)));
        m_nATRPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "ATR Period", String.valueOf(10)));
        m_nPriceMultiplier = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Price Multiplier", String.valueOf(2.0F)));
        m_nKeltnerChannelMovingAverageType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
        m_objMovingAverageofTypicalPrice = new MovingAverage();
    }


    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    public void setComputeFlag(boolean bCalcPeriod) {
        m_bSetCalcPeriod = bCalcPeriod;
    }

    public int getPeriod() {
        return m_nKeltnerChannelPeriod;
    }

    public int getType() {
        return m_nKeltnerChannelMovingAverageType;
    }

    public String toString() {
        return "KeltnerChannel";
    }

    /**
     * Both return a fixed zero; the axis bounds used for scaling come from getIndicatorMin and
     * getIndicatorMax.
     */
    public float getMin() {
        return 0.0F;
    }

    public float getMax() {
        return 0.0F;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    /**
     * Fills m_objATRVector from columns 2 and 3 of each row and column 0 of the row before it, but
     * only while the vector is empty; a full build empties it first. When nPeriod reaches the
     * series size, the vector is reset and ends up holding nPeriod placeholders and no values.
     */
    public void aTRComputeCoordinates(Graphics g, Vector<float[]> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale, int nType, Vector<Tick> objTickVector) {

        if (nPeriod >= objVector.size()) {
            m_objATRVector.clear();
            m_objATRVector = null;
            m_objATRVector = new Vector(0);
        }

        if (m_objATRVector.isEmpty() || m_objATRVector == null) {
            m_objATRVector.clear();
            float nTrueRange = 0.0F;
            float nAverageTrueRange = 0.0F;
            float nPreviousNATR = 0.0F;
            m_objATRVector = null;
            // Capacity is 1.2 times the series size and grows by 0.2 times it, leaving room for
            // appended ticks; 100 rows give capacity 120 with steps of 20.
            m_objATRVector = new Vector(Math.round((float) objVector.size() * 1.2F), Math.round((float) objVector.size() * 0.2F));

            // Row 0 has no earlier row, so it gets only a placeholder. The loop adds placeholders
            // for rows 1 to nPeriod-1, keeping one entry per series row.
            m_objATRVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            for (int i = 1; i < nPeriod; i++) {
                m_objATRVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                if (i >= objVector.size()) {
                    continue;
                }
                // True range is the largest absolute value among column 2 minus column 3, column 2
                // minus the prior column 0, and column 3 minus the prior column 0. Columns 12 and
                // 9 with a prior 13 give max(3, 1, 4) = 4.
                nTrueRange = Math.max(Math.max(Math.abs(((float[]) objVector.elementAt(i))[2] - ((float[]) objVector.elementAt(i))[3]), Math.abs(((float[]) objVector.elementAt(i))[2] - ((float[]) objVector.elementAt(i - 1))[0])), Math.abs(((float[]) objVector.elementAt(i))[3] - ((float[]) objVector.elementAt(i - 1))[0]));
                nAverageTrueRange += nTrueRange;
            }

            // The seed is the mean of the nPeriod-1 true ranges gathered above. With period 1
            // nothing was summed and the seed stays 0, so the first smoothed value equals that
            // row's true range.
            if (nPeriod != 1) {
                nAverageTrueRange /= (float) (nPeriod - 1);
            }

            for (int i = nPeriod; i < objVector.size(); i++) {
                float nNATR = 0.0F;
                nTrueRange = Math.max(Math.max(Math.abs(((float[]) objVector.elementAt(i))[2] - ((float[]) objVector.elementAt(i))[3]), Math.abs(((float[]) objVector.elementAt(i))[2] - ((float[]) objVector.elementAt(i - 1))[0])), Math.abs(((float[]) objVector.elementAt(i))[3] - ((float[]) objVector.elementAt(i - 1))[0]));
                // Smoothing step: new = TR/n + old*(n-1)/n. With n = 3, seed 3 and a true range of
                // 6, the result is 2 + 2 = 4, stored as 8 with multiplier 2.
                nNATR = nTrueRange * (1.0F / (float) nPeriod) + nAverageTrueRange * ((float) (nPeriod - 1) / (float) nPeriod);
                // Keeps the value from before this step, so the last row can later be undone.
                m_nDiffPreviousLTP = nAverageTrueRange;
                nAverageTrueRange = nNATR;
                nPreviousNATR = nAverageTrueRange * m_nPriceMultiplier;
                m_objATRVector.add(new float[]{nPreviousNATR}); // average true range scaled by the price multiplier
            }

            // Leaves the unscaled value for the last row, which aTRComputeLastTick extends when
            // the next tick arrives.
            m_nPreviousLTP = nAverageTrueRange;

        }
    }

    /**
     * Rebuilds the whole channel. A new MovingAverage produces the middle values and
     * aTRComputeCoordinates the scaled ranges. Both are read by the same row index, so each must
     * hold one entry per series row. From row nPeriod-1 on, each row is [MA, MA+range, MA-range];
     * an MA of 100 with a stored range of 8 gives [100, 108, 92].
     */
    public synchronized void computeKeltnerChannelCoordinates(Graphics g, Vector<float[]> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale) {

        // A fresh instance on each build drops the rolling state that computeLastTick used on the
        // previous instance.
        m_objMovingAverageofTypicalPrice = new MovingAverage(m_objMainFrameClass, m_objPlotter);
        // Seeds the axis bounds from the newest row before any channel values exist.
        m_nKeltnerChannelMax = ((float[]) vector.elementAt(vector.size() - 1))[m_nHighIndex];
        m_nKeltnerChannelMin = ((float[]) vector.elementAt(vector.size() - 1))[m_nLowIndex];
        m_objKeltnerChannelVector.clear();
        m_objKeltnerChannelVector = null;
        m_objKeltnerChannelVector = new Vector(Math.round((float) vector.size() * 1.2F), Math.round((float) vector.size() * 0.2F));
        m_objTypicalPriceVector.clear();
        // Emptying the range vector is what makes aTRComputeCoordinates recompute rather than keep
        // the old values.
        m_objATRVector.clear();
        float nMovingAverage = 0.0F;
        float nHigh = 0.0F;
        float nLow = 0.0F;
        m_objMovingAverageofTypicalPrice.computeCoordinates(g, vector, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nXScale, nYScale, m_nKeltnerChannelMovingAverageType, null);
        m_objTypicalPriceVector = (Vector) m_objMovingAverageofTypicalPrice.getIndicatorVector();
        // A range period of 0 would index before row 0 in the true-range loop, so it falls back to
        // 10.
        if (m_nATRPeriod == 0) {
            m_nATRPeriod = 10;
        }
        aTRComputeCoordinates(g, vector, nWidth, nHeight, nStartIndex, nEndIndex, m_nATRPeriod, nXScale, nYScale, m_nKeltnerChannelMovingAverageType, null);
        for (int i = 0; i < vector.size(); i++) {
            // Rows before the period get three placeholders, so row i of the channel still lines
            // up with row i of the series.
            if (i < nPeriod - 1) {
                m_objKeltnerChannelVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                nMovingAverage = ((float[]) m_objTypicalPriceVector.get(i))[0];
                nHigh = ((float[]) m_objTypicalPriceVector.get(i))[0] + ((float[]) m_objATRVector.get(i))[0];
                nLow = ((float[]) m_objTypicalPriceVector.get(i))[0] - ((float[]) m_objATRVector.get(i))[0];
                if (m_nKeltnerChannelMaxValue < nHigh) {
                    m_nKeltnerChannelMaxValue = nHigh;
                }
                if (m_nKeltnerChannelMinValue > nLow) {
                    m_nKeltnerChannelMinValue = nLow;
                }
                m_objKeltnerChannelVector.add(new float[]{nMovingAverage, nHigh, nLow});
            }
        }
        // Clearing the flag lets later computeCoordinates calls reuse these rows until a setting
        // changes.
        m_bSetCalcPeriod = false;
    }

    /**
     * Entry point for full builds. It records the averaging type and empties the rows when the
     * series is shorter than m_nKeltnerChannelPeriod. Otherwise it skips the work if rows exist
     * and no recompute is flagged. A build always spans row 0 to the series end, whatever start
     * and end indexes are passed in.
     */
    public synchronized void computeCoordinates(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale, int nKeltnerChannelMovingAverageType, Vector<Tick> objTickVector) {
        m_nKeltnerChannelMovingAverageType = nKeltnerChannelMovingAverageType;
        if (vector.size() < m_nKeltnerChannelPeriod) {
            m_objKeltnerChannelVector.clear();
            return;
        } else {
            if (!m_bSetCalcPeriod && !m_objKeltnerChannelVector.isEmpty() && m_objKeltnerChannelVector != null) {
                return;
            }

            computeKeltnerChannelCoordinates(g, vector, nWidth, nHeight, 0, vector.size(), nPeriod, nXScale, nYScale);
        }
        return;
    }

    /**
     * Draws the three row columns as separate charts. Column 0 uses this object's type, stroke and
     * point size; columns 1 and 2 use those of the up and down companions. It draws when either
     * the series or the rows reach the period, and it records the start index for getArray and
     * getValue.
     */
    public synchronized void draw(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale, int nHighlightFlag) {
        m_nNewStartIndex = nStartIndex;
        if (vector.size() >= m_nKeltnerChannelPeriod || m_objKeltnerChannelVector.size() >= m_nKeltnerChannelPeriod) {
            // When nHighlightFlag is 0, all three lines use the delete-highlight colour instead of
            // their own colours.
            if (nHighlightFlag == 0) {
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objLineStyle, true, 0.0F, 0.0F, 0, m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 1, m_objKeltnerChannelUp.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objKeltnerChannelUp.m_objLineStyle, true, 0.0F, 0.0F, 0, m_objKeltnerChannelUp.m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 2, m_objKeltnerChannelDown.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objKeltnerChannelDown.m_objLineStyle, true, 0.0F, 0.0F, 0, m_objKeltnerChannelDown.m_nPointChartSize);
            } else {
                // Outside highlighting, each line takes its own up-trend and down-trend colours.
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, 0.0F, 0.0F, 0, m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 1, m_objKeltnerChannelUp.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objKeltnerChannelUp.m_objUpTrendColor, m_objKeltnerChannelUp.m_objDownTrendColor, true, m_objKeltnerChannelUp.m_objLineStyle, true, 0.0F, 0.0F, 0, m_objKeltnerChannelUp.m_nPointChartSize);
                m_objChartGenerator.generateChart(g, m_objKeltnerChannelVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale, nYScale, m_nLTPMax, m_nLTPMin, 2, m_objKeltnerChannelDown.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objKeltnerChannelDown.m_objUpTrendColor, m_objKeltnerChannelDown.m_objDownTrendColor, true, m_objKeltnerChannelDown.m_objLineStyle, true, 0.0F, 0.0F, 0, m_objKeltnerChannelDown.m_nPointChartSize);
            }
        }
    }

    /**
     * Returns four strings for the data table: the name with the period, then the upper (KC+),
     * middle and lower values of the row at nIndex plus the last draw start. When that row is out
     * of range, the array comes back with four null entries.
     */
    @Override
    public String[] getArray(int nIndex) {
        String[] strArr = new String[4];
        if (nIndex >= 0 && (nIndex + m_nNewStartIndex) <= (m_objKeltnerChannelVector.size() - 1)) {
            strArr[0] = getIndicatorClassName();
            strArr[1] = "KC+:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objKeltnerChannelVector.elementAt(nIndex + m_nNewStartIndex))[1]);
            strArr[2] = "KC:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objKeltnerChannelVector.elementAt(nIndex + m_nNewStartIndex))[0]);
            strArr[3] = "KC-:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objKeltnerChannelVector.elementAt(nIndex + m_nNewStartIndex))[2]);
        }

        return strArr;
    }

    /**
     * Writes a pipe-separated record: a "#" marker, a 1, the class name, then the period and
     * averaging type. Next come width, two dashes, two colours and chart type for the middle,
     * upper and lower lines in turn. Then the three previous chart types, the three point sizes,
     * and finally the range period and multiplier. loadTemplateObject reads fields in this order,
     * so the two must change together.
     */
    @Override
    public String saveConfigurationString() {
        String strPeriod = String.valueOf(m_nKeltnerChannelPeriod);
        String strMovingAverageType = String.valueOf(m_nKeltnerChannelMovingAverageType);
        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strUpWidth = String.valueOf(m_objKeltnerChannelUp.m_nLineWidth);
        String strUpDash0 = String.valueOf(m_objKeltnerChannelUp.m_objDashPattern[0]);
        String strUpDash1 = String.valueOf(m_objKeltnerChannelUp.m_objDashPattern[1]);
        String strUpUpTrendColor = GeneralMethods.getStringFromColor(m_objKeltnerChannelUp.m_objUpTrendColor);
        String strUpDownTrendColor = GeneralMethods.getStringFromColor(m_objKeltnerChannelUp.m_objDownTrendColor);
        String strDownWidth = String.valueOf(m_objKeltnerChannelDown.m_nLineWidth);
        String strDownDash0 = String.valueOf(m_objKeltnerChannelDown.m_objDashPattern[0]);
        String strDownDash1 = String.valueOf(m_objKeltnerChannelDown.m_objDashPattern[1]);
        String strDownUpTrendColor = GeneralMethods.getStringFromColor(m_objKeltnerChannelDown.m_objUpTrendColor);
        String strDownDownTrendColor = GeneralMethods.getStringFromColor(m_objKeltnerChannelDown.m_objDownTrendColor);
        String ATRPeriod = String.valueOf(m_nATRPeriod);
        String strPriceMultiplicator = String.valueOf(m_nPriceMultiplier);
        return ("#|" + String.valueOf(1) +
                "|" + (this.getClass().getName()) +
                "|" + strPeriod +
                "|" + strMovingAverageType +
                "|" + strWidth +
                "|" + strDash0 +
                "|" + strDash1 +
                "|" + strUpTrendColor +
                "|" + strDownTrendColor +
                "|" + m_nChartTemplateType +
                "|" + strUpWidth +
                "|" + strUpDash0 +
                "|" + strUpDash1 +
                "|" + strUpUpTrendColor +
                "|" + strUpDownTrendColor +
                "|" + m_objKeltnerChannelUp.m_nChartTemplateType +
                "|" + strDownWidth +
                "|" + strDownDash0 +
                "|" + strDownDash1 +
                "|" + strDownUpTrendColor +
                "|" + strDownDownTrendColor +
                "|" + m_objKeltnerChannelDown.m_nChartTemplateType +
                "|" + m_nPrevChartTemplateType +
                "|" + m_objKeltnerChannelUp.m_nPrevChartTemplateType +
                "|" + m_objKeltnerChannelDown.m_nPrevChartTemplateType +
                "|" + m_nPointChartSize +
                "|" + m_objKeltnerChannelUp.m_nPointChartSize +
                "|" + m_objKeltnerChannelDown.m_nPointChartSize + "|" + ATRPeriod + "|" + strPriceMultiplicator);
    }

    /**
     * Restores state from a configuration string. The data table is built once per main frame, new
     * companion lines replace any existing ones, and the trailing fields are optional, so shorter
     * strings load with the current values kept.
     */
    @Override
    public void loadTemplateObject(String strConfiguration, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objTokens = new StringTokenizer(strConfiguration, "|");
        // The first two tokens, a number and a name, are read and dropped; the period comes next.
        Integer.parseInt(objTokens.nextToken());
        objTokens.nextToken();
        m_nKeltnerChannelPeriod = Integer.parseInt(objTokens.nextToken());
        m_nKeltnerChannelMovingAverageType = Integer.parseInt(objTokens.nextToken());
        // Types 2 to 4 become 1, so only the Simple and Exponential choices that the settings list
        // offers remain.
        if (m_nKeltnerChannelMovingAverageType == 2 || m_nKeltnerChannelMovingAverageType == 3 || m_nKeltnerChannelMovingAverageType == 4)
            m_nKeltnerChannelMovingAverageType = 1;
        m_nLineWidth = Float.parseFloat(objTokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10.0F, m_objDashPattern, 0.0F);
        String strUpTrendColor = objTokens.nextToken();
        String strDownTrendColor = objTokens.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        m_nChartTemplateType = Integer.parseInt(objTokens.nextToken());
        // The companions are created before their fields are parsed, because the parsing below
        // writes straight into them.
        m_objKeltnerChannelUp = new KeltnerChannelUp(this);
        m_objKeltnerChannelDown = new KeltnerChannelDown(this);
        m_objKeltnerChannelUp.m_nLineWidth = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelUp.m_objDashPattern = new float[2];
        m_objKeltnerChannelUp.m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelUp.m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelUp.m_objLineStyle = new BasicStroke(m_objKeltnerChannelUp.m_nLineWidth, 2, 0, 10.0F, m_objKeltnerChannelUp.m_objDashPattern, 0.0F);
        String strUpUpTrendColor = objTokens.nextToken();
        String strUpDownTrendColor = objTokens.nextToken();
        m_objKeltnerChannelUp.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpUpTrendColor);
        m_objKeltnerChannelUp.m_objDownTrendColor = GeneralMethods.getColorFromString(strUpDownTrendColor);
        m_objKeltnerChannelUp.m_nChartTemplateType = Integer.parseInt(objTokens.nextToken());
        m_objKeltnerChannelDown.m_nLineWidth = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelDown.m_objDashPattern = new float[2];
        m_objKeltnerChannelDown.m_objDashPattern[0] = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelDown.m_objDashPattern[1] = Float.parseFloat(objTokens.nextToken());
        m_objKeltnerChannelDown.m_objLineStyle = new BasicStroke(m_objKeltnerChannelDown.m_nLineWidth, 2, 0, 10.0F, m_objKeltnerChannelDown.m_objDashPattern, 0.0F);
        String strDownUpTrendColor = objTokens.nextToken();
        String strDownDownTrendColor = objTokens.nextToken();
        // The down line's tokens arrive as colours and then type, matching the save order,
        // although the colours are applied after the type.
        m_objKeltnerChannelDown.m_nChartTemplateType = Integer.parseInt(objTokens.nextToken());
        m_objKeltnerChannelDown.m_objUpTrendColor = GeneralMethods.getColorFromString(strDownUpTrendColor);
        m_objKeltnerChannelDown.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownDownTrendColor);
        // For each line, a visible chart type is replaced by its saved previous type, and an
        // invisible one stays invisible.
        if (objTokens.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objTokens.nextToken());
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
            m_objKeltnerChannelUp.m_nPrevChartTemplateType = Integer.parseInt(objTokens.nextToken());
            if (m_objKeltnerChannelUp.m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
                m_objKeltnerChannelUp.m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            else {
                m_objKeltnerChannelUp.m_nChartTemplateType = m_objKeltnerChannelUp.m_nPrevChartTemplateType;
            }
            m_objKeltnerChannelDown.m_nPrevChartTemplateType = Integer.parseInt(objTokens.nextToken());
            if (m_objKeltnerChannelDown.m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)
                m_objKeltnerChannelDown.m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            else {
                m_objKeltnerChannelDown.m_nChartTemplateType = m_objKeltnerChannelDown.m_nPrevChartTemplateType;
            }
        }
        if (objTokens.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objTokens.nextToken());
        }
        if (objTokens.hasMoreTokens()) {
            m_objKeltnerChannelUp.m_nPointChartSize = Integer.parseInt(objTokens.nextToken());
        }
        if (objTokens.hasMoreTokens()) {
            m_objKeltnerChannelDown.m_nPointChartSize = Integer.parseInt(objTokens.nextToken());
        }
        // When no previous types were stored, the current types are copied in, so
        // getPreviousChartTemplateType has a value to restore.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
            m_objKeltnerChannelUp.m_nPrevChartTemplateType = m_objKeltnerChannelUp.m_nChartTemplateType;
            m_objKeltnerChannelDown.m_nPrevChartTemplateType = m_objKeltnerChannelDown.m_nChartTemplateType;
        }
        // Range period and multiplier are read as a pair; strings without them keep the current
        // values.
        if (objTokens.hasMoreTokens()) {
            m_nATRPeriod = Integer.parseInt(objTokens.nextToken());
            m_nPriceMultiplier = Float.parseFloat(objTokens.nextToken());
        }
        // Price bounds start at zero until setLTPMin and setLTPMax supply them.
        m_nLTPMax = 0.0F;
        m_nLTPMin = 0.0F;
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Stores the dash array as passed, without copying it, rebuilds the stroke and asks the
     * plotter to redraw.
     */
    @Override
    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10.0F, objDashPattern, 0.0F);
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
        return m_objKeltnerChannelVector;
    }

    /**
     * Slot 0 sets the channel period, 1 the range period and 2 the multiplier, matching
     * getPeriodArray; periods are truncated, so 14.9 becomes 14. Any other button value changes
     * nothing but still forces a rebuild and redraw.
     */
    @Override
    public void setPeriod(float[] nPeriods, int periodButtonClicked) {
        if (periodButtonClicked == 0)
            m_nKeltnerChannelPeriod = (int) nPeriods[0];
        else if (periodButtonClicked == 1)
            m_nATRPeriod = (int) nPeriods[1];
        else if (periodButtonClicked == 2)
            m_nPriceMultiplier = nPeriods[2];
        m_bSetCalcPeriod = true;
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }

    /**
     * Only the first two colours are read; nIndex does not select a line.
     */
    @Override
    public void setColor(Color[] objColors, int nIndex) {
        m_objUpTrendColor = objColors[0];
        m_objDownTrendColor = objColors[1];
        m_objPlotter.start();
    }

    /**
     * Component 9 maps a size choice n to 2n+2, so choice 3 gives a point size of 8. Component 0
     * sets the chart type, records it as the previous type too and refreshes the config frame.
     * Component 1 sets the averaging type and flags a rebuild. Other values do nothing.
     */
    @Override
    public void setMethodType(int nValue, int nComponent) {
        if (nComponent == 9) {
            m_nPointChartSize = (nValue) + (nValue) + 2;
            m_objPlotter.start();
        } else if (nComponent == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nValue);
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nComponent == 1) {
            m_nKeltnerChannelMovingAverageType = nValue;
            m_bSetCalcPeriod = true;
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * The name "KeltnerChannel2" with period 20 gives "KeltnerChannel2[20]".
     */
    @Override
    public String getIndicatorClassName() {
        return m_strIndicatorName + "[" + String.valueOf(m_nKeltnerChannelPeriod) + "]";
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
        m_strIndicatorName = strIndicatorName;
    }

    /**
     * Builds the settings descriptor from the shared style section, then adds entries for period
     * and range period (1 to Integer.MAX_VALUE), multiplier (Float.MIN_VALUE to Float.MAX_VALUE),
     * averaging type and chart type. The selected chart index from
     * GeneralMethods.getChartTypeIndex refers into the list given here. It also rereads the
     * SetDefault flag from the properties.
     */
    @Override
    public String getComponentsList() {
        int nSelectedChartTemplateIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

        String strSelectedItems = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        String strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String strReturnValue = strStyleWidthHideAndShow + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nKeltnerChannelPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ATR Period") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_nATRPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Price Multiplier") + "#|" + 5003 + "|" + 4 + "|" + "2" + "|" + m_nPriceMultiplier + "|" + Float.MIN_VALUE + "|" + Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Simple~Exponential" + "|" + m_nKeltnerChannelMovingAverageType + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strSelectedItems + "|" + nSelectedChartTemplateIndex;
        return strReturnValue;

    }

    /**
     * Removes this indicator and both companions from the plotter's lists and config frame,
     * disposes the data table, then resets the plotter bounds and redraws.
     */
    @Override
    public void deleteIndicator() {
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objKeltnerChannelDown);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objKeltnerChannelUp);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannelDown.toString(), false, (GeneralConfigFrameInterface) (m_objKeltnerChannelDown));
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKeltnerChannelUp.toString(), false, (GeneralConfigFrameInterface) (m_objKeltnerChannelUp));
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();

    }

    /**
     * Fills the first two of five slots in one reused array, so every caller holds the same array
     * and sees the values of later calls.
     */
    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Replaces the bounds seeded by the last full build, which getIndicatorMin and getIndicatorMax
     * then return.
     */
    @Override
    public void setIndicatorMaxMinValue(float min, float max) {
        m_nKeltnerChannelMax = max;
        m_nKeltnerChannelMin = min;
    }

    @Override
    public float getIndicatorMax() {
        return m_nKeltnerChannelMax;
    }

    @Override
    public float getIndicatorMin() {
        return m_nKeltnerChannelMin;
    }

    /**
     * Names and column indexes pair by position with getOperandDataIndexsList: up is column 1, the
     * middle line column 0 and down column 2.
     */
    @Override
    public String[] getOperandNamesList() {
        return new String[]{"KeltnerChannelUp", "KeltnerChannel", "KeltnerChannelDown"};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{1, 0, 2};
    }

    /**
     * Reads an absolute row; out-of-range rows give the default Y value, and nDataIndex must be 0,
     * 1 or 2.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex) {
        if (nIndex < 0 || nIndex > m_objKeltnerChannelVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else
            return ((float[]) m_objKeltnerChannelVector.elementAt(nIndex))[nDataIndex];
    }

    /**
     * Registers each companion line with the plotter's support list and adds a config entry under
     * an empty key, each holding its own clone of the plotter's config list.
     */
    @Override
    public void createSupportIndicators(GeneralizeConfigFrame indicatorHashMap) {
        GeneralConfigFrameClass generalConfigFrameClass;
        generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = m_objKeltnerChannelUp;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(m_objKeltnerChannelUp);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        indicatorHashMap.setGeneralizeConfigFrame("", generalConfigFrameClass);
        generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = m_objKeltnerChannelDown;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(m_objKeltnerChannelDown);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        indicatorHashMap.setGeneralizeConfigFrame("", generalConfigFrameClass);
    }

    /**
     * The bare name gives 0, and otherwise the suffix after "KeltnerChannel" is parsed, so
     * "KeltnerChannel3" gives 3.
     */
    @Override
    public int getCount() {
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) return 0;
        else {
            return (Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())));
        }
    }

    @Override
    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface indicatorObject) {

    }

    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /**
     * Offsets nIndex by the start index recorded in draw, not by the nStartIndex passed here;
     * out-of-range rows give the default Y value.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex < 0 || (nIndex + m_nNewStartIndex) > m_objKeltnerChannelVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else
            return ((float[]) m_objKeltnerChannelVector.elementAt(nIndex + m_nNewStartIndex))[nDataIndex];
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Empties only the channel rows; the range and moving-average vectors keep their entries.
     */
    @Override
    public void clearAllVector() {
        if (m_objKeltnerChannelVector != null)
            m_objKeltnerChannelVector.clear();
    }

    /**
     * Slot order matches setPeriod: period, range period, multiplier.
     */
    @Override
    public float[] getPeriodArray() {
        float[] nPeriod = new float[3];
        nPeriod[0] = m_nKeltnerChannelPeriod;
        nPeriod[1] = m_nATRPeriod;
        nPeriod[2] = m_nPriceMultiplier;

        return nPeriod;
    }

    /**
     * Acts only for index 100. The attribute and value arrays pair by position, so a new setting
     * must be added to both at the same place. Companion keys are the companion's name joined
     * directly to the attribute.
     */
    @Override
    public void setCheckFlag(boolean bDefaultValues, int nIndex) {
        if (nIndex == 100) {
            m_bDefaultValues = bDefaultValues;
            String[] arrAttributes = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type",
                    "Chart Type", "SetDefault", "Point Size",
                    m_objKeltnerChannelDown.toString() + "Uptrend Color",
                    m_objKeltnerChannelDown.toString() + "Downtrend Color",
                    m_objKeltnerChannelDown.toString() + "Width",
                    m_objKeltnerChannelDown.toString() + "Dash0",
                    m_objKeltnerChannelDown.toString() + "Dash1",
                    m_objKeltnerChannelDown.toString() + "Chart Type",
                    m_objKeltnerChannelDown.toString() + "SetDefault",
                    m_objKeltnerChannelDown.toString() + "Point Size",
                    m_objKeltnerChannelUp.toString() + "Uptrend Color",
                    m_objKeltnerChannelUp.toString() + "Downtrend Color",
                    m_objKeltnerChannelUp.toString() + "Width",
                    m_objKeltnerChannelUp.toString() + "Dash0",
                    m_objKeltnerChannelUp.toString() + "Dash1",
                    m_objKeltnerChannelUp.toString() + "Chart Type",
                    m_objKeltnerChannelUp.toString() + "SetDefault",
                    m_objKeltnerChannelUp.toString() + "Point Size",
                    "ATR Period", "Price Multiplier"};
            Object[] arrValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
                    m_objDashPattern[1], m_nKeltnerChannelPeriod, m_nKeltnerChannelMovingAverageType,
                    m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize,
                    m_objKeltnerChannelDown.m_objUpTrendColor, m_objKeltnerChannelDown.m_objDownTrendColor,
                    m_objKeltnerChannelDown.m_nLineWidth, m_objKeltnerChannelDown.m_objDashPattern[0],
                    m_objKeltnerChannelDown.m_objDashPattern[1], m_objKeltnerChannelDown.m_nChartTemplateType,
                    m_objKeltnerChannelDown.m_bDefaultValues, m_objKeltnerChannelDown.m_nPointChartSize,
                    m_objKeltnerChannelUp.m_objUpTrendColor, m_objKeltnerChannelUp.m_objDownTrendColor,
                    m_objKeltnerChannelUp.m_nLineWidth, m_objKeltnerChannelUp.m_objDashPattern[0],
                    m_objKeltnerChannelUp.m_objDashPattern[1], m_objKeltnerChannelUp.m_nChartTemplateType,
                    m_objKeltnerChannelUp.m_bDefaultValues, m_objKeltnerChannelUp.m_nPointChartSize, m_nATRPeriod,
                    m_nPriceMultiplier};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, arrAttributes, arrValues, this.toString());
        }
    }

    /**
     * Returns the same flag whatever index is asked for.
     */
    @Override
    public boolean getCheckFlag(int nIndex) {
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * Reports the current type unless it is invisible, in which case it reports the stored type to
     * restore.
     */
    @Override
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        else {
            return m_nPrevChartTemplateType;
        }
    }

    /**
     * This Tick-based overload returns null; full builds go through the eleven-argument
     * computeCoordinates.
     */
    @Override
    public Vector computeCoordinates(Vector<Tick> objVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale) {

        return null;
    }

    @Override
    public void showPopMenu(MouseEvent event, Plotter plotter) {

    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

        return "";
    }

    @Override
    public String getIndicatorString() {

        return "";
    }

    @Override
    public void createHorizontalLine() {

    }

    @Override
    public float getNearestLocation(int nIndex, float nValue) {

        return 0;
    }

    @Override
    public int getChartType() {

        return 0;
    }

    @Override
    public int getYAxisData() {

        return 0;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {

        return null;
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nDataIndex) {

        return 0.0F;
    }

    /**
     * Appends one scaled range for the newest row, continuing the smoothing from m_nPreviousLTP.
     * With range period 10, a prior value of 2 and a true range of 4, the result is 0.4 + 1.8 =
     * 2.2, stored as 4.4 with multiplier 2. Nothing is appended when the series has no more rows
     * than the period.
     */
    public void aTRComputeLastTick(Vector<float[]> objVector) {
        if (m_nATRPeriod >= objVector.size()) {
            return;
        }
        int nSeriesLastIndex = 0;

        nSeriesLastIndex = objVector.size() - 1;
        float nTrueRange = 0.0F;
        float nNATR = 0.0F;
        nTrueRange = Math.max(Math.max(Math.abs(((float[]) objVector.elementAt(nSeriesLastIndex))[2] - ((float[]) objVector.elementAt(nSeriesLastIndex))[3]), Math.abs(((float[]) objVector.elementAt(nSeriesLastIndex))[2] - ((float[]) objVector.elementAt((nSeriesLastIndex) - 1))[0])), Math.abs(((float[]) objVector.elementAt(nSeriesLastIndex))[3] - ((float[]) objVector.elementAt((nSeriesLastIndex) - 1))[0]));
        nNATR = nTrueRange * (1.0F / (float) m_nATRPeriod) + m_nPreviousLTP * ((float) (m_nATRPeriod - 1) / (float) m_nATRPeriod);
        // Keeps the prior value so computeLastTick can restore it if this row is computed again.
        m_nDiffPreviousLTP = m_nPreviousLTP;
        m_nPreviousLTP = nNATR;
        float nPreviousNATR = nNATR * m_nPriceMultiplier;
        m_objATRVector.add(new float[]{nPreviousNATR});
    }

    /**
     * Brings the channel up to date for the newest series row. It rebuilds everything when needed,
     * and otherwise redoes or appends just the last row by stepping the moving average and range
     * forward once.
     */
    public void computeLastTick(Vector<Tick> objTickVector, Vector<float[]> objSeries) {
        // In this mode the rows are emptied and rebuilt in full on every tick.
        if (m_objMainFrameClass.m_bAsianChartFlag) {
            clearAllVector();
            if (m_objKeltnerChannelVector.isEmpty() || m_objKeltnerChannelVector == null) {
                computeCoordinates(null, objSeries, 0, 0, 0, objSeries.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }
        } else {
            if (objSeries.isEmpty() || objSeries == null) {
                clearAllVector();
                return;
            }

            int nSeriesLastIndex = 0;
            nSeriesLastIndex = objSeries.size() - 1;
            // Until the ATR has a smoothed value before the last row, the rows are rebuilt in full.
            if (m_objKeltnerChannelVector.isEmpty() || m_objKeltnerChannelVector == null || m_nATRPeriod >= nSeriesLastIndex) {
                // Clearing first is needed, because otherwise computeCoordinates returns early
                // when rows exist and no recompute is flagged.
                m_objKeltnerChannelVector.clear();
                computeCoordinates(null, objSeries, 0, 0, 0, objSeries.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }

            // Equal sizes mean the last row changed in place rather than a new row arriving. The
            // saved moving-average and range state is restored and the last entry is removed from
            // all three vectors, so the appends below replace it. With 50 series rows and 50
            // channel rows the 50th row is redone; with 51 series rows a new row is added.
            if (objSeries.size() == m_objKeltnerChannelVector.size()) {
                // Over writing last index to compute new tick back to back
                m_objMovingAverageofTypicalPrice.m_nFirstMV = m_objMovingAverageofTypicalPrice.m_nDiffFirstMV;
                m_objMovingAverageofTypicalPrice.m_nLastLTPSum -= (m_objMovingAverageofTypicalPrice.m_nDiffLastLTPSum);
                m_nPreviousLTP = m_nDiffPreviousLTP;

                m_objTypicalPriceVector.remove(m_objTypicalPriceVector.size() - 1);
                m_objATRVector.remove(m_objATRVector.size() - 1);
                m_objKeltnerChannelVector.remove(m_objKeltnerChannelVector.size() - 1);
            }
            // After these appends, each vector's entry at nSeriesLastIndex is the newest one. That
            // holds only while all three already have one entry for every earlier row.
            m_objMovingAverageofTypicalPrice.computeLastTick(objTickVector, objSeries);
            m_objTypicalPriceVector = (Vector) m_objMovingAverageofTypicalPrice.getIndicatorVector();
            aTRComputeLastTick(objSeries);
            float nMovingAverage = ((float[]) m_objTypicalPriceVector.get(nSeriesLastIndex))[0];
            float nHigh = ((float[]) m_objTypicalPriceVector.get(nSeriesLastIndex))[0] + ((float[]) m_objATRVector.get(nSeriesLastIndex))[0];
            float nLow = ((float[]) m_objTypicalPriceVector.get(nSeriesLastIndex))[0] - ((float[]) m_objATRVector.get(nSeriesLastIndex))[0];

            // The running extremes only widen here, the same as in a full build.
            if (m_nKeltnerChannelMaxValue < nHigh) {
                m_nKeltnerChannelMaxValue = nHigh;
            }
            if (m_nKeltnerChannelMinValue > nLow) {
                m_nKeltnerChannelMinValue = nLow;
            }
            m_objKeltnerChannelVector.add(new float[]{nMovingAverage, nHigh, nLow});
        }
    }

    /**
     * This overload has no series to read and does nothing; updates go through the two-argument
     * computeLastTick.
     */
    @Override
    public void computeLastTick(Vector<Tick> objTickVector) {
    }

}
