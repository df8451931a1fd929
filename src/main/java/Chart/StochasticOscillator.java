/*
 * Computes a stochastic oscillator from price bars and draws it as two lines. %K is where the last
 * price sits within the high-low range of the last KPeriod bars, averaged over KSmoothingPeriod
 * bars, and %D is a simple moving average of %K over DPeriod bars. One object works either as a
 * study on its own plotter (m_nStudyORIndicator 1) or as an indicator overlaid on another plotter
 * (0), and most methods branch on that flag. A full computeCoordinates pass builds %K and %D index
 * for index with the input, padding the warm-up span with placeholder values, and leaves window
 * extremes, running sums and last deltas in fields. computeLastTick relies on that state to append
 * or replace only the newest bar, while settings come from the shared properties or a saved
 * template string and changes restart the plotter.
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
 * Most of the %D line's styling (chart type, colors, stroke, point size) is read from the StochD
 * instance created with this object, while this class computes and holds the %D values themselves.
 */
class StochasticOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator, SupportIndiacator {

    /**
     * Width and dash pattern of the %K stroke; every change rebuilds m_objLineStyle from both.
     */
    private float m_nLineWidth;
    private float[] m_objDashPattern;
    /**
     * Highest high and lowest low of the last KPeriod bars as left by the last full or incremental
     * pass. The incremental update compares the bar leaving the window against them to decide
     * whether the window must be rescanned.
     */
    private float m_nHighestHigh = 0, m_nLowestLow = 0;
    /**
     * m_nLastLTPSum is the sum of the raw stochastic values in the smoothing window, so %K equals
     * it divided by KSmoothingPeriod. m_nMovingAverageLastLTPSum is the sum of the last DPeriod %K
     * values, and %D equals it divided by DPeriod.
     */
    private float m_nLastLTPSum = 0, m_nMovingAverageLastLTPSum = 0;
    private int m_nStochasticOscillatorType;
    /**
     * Defaults are 14, 3 and 5. The first %K sits at index KPeriod + KSmoothingPeriod - 2 and the
     * first %D sits DPeriod - 1 places later, e.g. 15 and 19 with the defaults.
     */
    int m_nKPeriod, m_nKSmoothingPeriod, m_nDPeriod;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private BasicStroke m_objLineStyle;
    private Plotter m_objPlotter;
    /**
     * When true, the next full pass discards and rebuilds the vectors.
     * computeSimpleMovingAverageCoordinates resets it only after it has completed a %D rebuild.
     */
    boolean m_bSaveVector = false;
    public boolean m_bStochasticSaveVector = true;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Each element is a one-element float[]. After a full pass, %K and %D have one entry per input
     * bar, and m_objKSmoothingVector holds the last KSmoothingPeriod raw values with the oldest
     * first.
     */
    private Vector m_objKPercent = new Vector(0), m_objKSmoothingVector = new Vector(0),
            m_objMovingAverageVector = new Vector(0);
    TGraph m_objMainFrameClass;
    private ChartGenerator m_objChartGenerator;
    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Range of %D values used to scale the indicator drawing. computeLastTick only widens it, and
     * setIndicatorMaxMinValue replaces it in indicator mode.
     */
    private float m_nStochasticMax = 0, m_nStochasticMin = 0;
    /**
     * Deltas from the newest bar: the change to each running sum and the raw value evicted from
     * the head of the smoothing window. A repeat tick for the same bar subtracts them and
     * reinserts the evicted value, so that bar is undone before it is recomputed.
     */
    private float m_nDiffMovingAverageLastLTPSum = 0.0f, m_nDiffLastLTPSum = 0.0f, m_nDiffKSmoothingValue = 0.0f;
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    public StochD m_objStochD;
    private boolean m_bDefaultValues;
    /**
     * 1 for a study on its own plotter, 0 for an indicator. The no-argument constructor sets 0;
     * the other constructor and a loaded template can set either value.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Price range used as the vertical scale when drawing as an indicator; set through setLTPMin
     * and setLTPMax.
     */
    private float m_nLTPMin, m_nLTPMax;
    private int m_nNewStartIndex = 0;
    /**
     * Set only in indicator mode; getCount parses the number that follows the toString label in
     * this name.
     */
    private String m_strIndicatorName = "";
    public int m_nPrevChartTemplateType;
    /**
     * Reused by getSupportVector, which clears and refills it on each call.
     */
    private Vector m_objSupportVector = new Vector();
    private int m_nPointChartSize;

    /**
     * loadTemplateObject creates nested entries through Class.forName(...).newInstance(), which
     * needs this no-argument form. It starts in indicator mode and leaves the chart generator, the
     * settings and StochD for loadTemplateObject to set.
     */
    public StochasticOscillator() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Every setting is read from the shared properties under a "Stochastic_" key with a built-in
     * fallback: KPeriod 14, KSmoothPeriod 3, DPeriod 5, width 0.7, dash 1 and 1, chart type 1 and
     * point size 0.
     */
    public StochasticOscillator(TGraph aMainFrameClass, Integer addedStudyOrIndicator) {
        m_objMainFrameClass = aMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_nStochasticOscillatorType = 1;
        m_nStudyORIndicator = addedStudyOrIndicator;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Stochastic_Uptrend Color",
                String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Stochastic_Downtrend Color",
                String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        // BasicStroke throws IllegalArgumentException for a dash array with a negative entry or
        // with all entries zero, so the stored dash values must keep to that rule.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nKPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_KPeriod", String.valueOf(14)));
        m_nKSmoothingPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_KSmoothPeriod", String.valueOf(3)));
        m_nDPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_DPeriod", String.valueOf(5)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Stochastic_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Stochastic_Point Size", String.valueOf(0)));

        // Only a study builds its popup menu here; showPopMenu builds one again on demand in both
        // modes.
        if (addedStudyOrIndicator == 1) {
            createPopUpMenu();
        }
        // Passed to the chart generator as the y-axis selector; getYAxisData reports it only in
        // study mode.
        m_nYAxisData = 1;
        // StochD receives this instance only after every property above has been loaded.
        m_objStochD = new StochD(this);
    }
    
    /**
     * Builds an AWT popup when m_bCheckIfWebForSwingComponents is false, otherwise a Swing popup,
     * passing this instance and the main frame to it. Only one of the two fields is assigned per
     * call, so the other keeps whatever it held before.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureStochasticOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureStochasticOscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    @Override
    public void setChartTemplateType(int chartTemplateType) {
        m_nChartTemplateType = chartTemplateType;
    }

    /**
     * The LTP range setters feed the indicator-mode drawing scale in draw.
     */
    @Override
    public synchronized void setLTPMin(float LTPMin) {
        m_nLTPMin = LTPMin;
    }

    @Override
    public synchronized void setLTPMax(float LTPMax) {
        m_nLTPMax = LTPMax;
    }

    /**
     * Forces the study values to be recomputed on the next pass.
     */
    @Override
    public void setComputeFlag(boolean aSaveVector) {
        // Only an indicator takes the flag. A study is recomputed instead through setPeriod, which
        // sets m_bSaveVector directly, or when its vectors are empty.
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = aSaveVector;
        }
    }

    /**
     * Returns KPeriod, unlike getPeriod, which returns the smoothing period.
     */
    public synchronized int gePeriod() {
        return m_nKPeriod;
    }

    @Override
    public synchronized int getType() {
        return m_nStochasticOscillatorType;
    }

    @Override
    public synchronized String toString() {
        // This label is the key for the localized name in valueAt and the prefix that getCount
        // strips from the indicator name.
        if (m_nStudyORIndicator == 1) {
            return "Stochastic";
        } else {
            return "Stochastic[I]";
        }
    }

    /**
     * Rolls %K and %D forward for the newest Tick as a study. A tick count equal to the %K length
     * means the last bar changed, so its earlier contribution is undone first; a larger count
     * appends a new bar. Uses the extremes, sums and smoothing window left by a full pass.
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> aTickObjects) {
        float LTP, tempStochasticValue;
        int i;
        // If %D has not been built yet, it is built first through the eleven-argument
        // computeCoordinates with %K as the reference data; in study mode that averages %K into
        // %D.
        if (m_objMovingAverageVector.isEmpty() || m_objMovingAverageVector == null) {
            computeCoordinates(null, m_objKPercent, 0, 0, 0, m_objKPercent.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
        }
        // Too few ticks for a rolling update, so no state changes. With periods 14 and 3, any
        // count of 17 or fewer returns here.
        if ((m_nKSmoothingPeriod + m_nKPeriod) >= aTickObjects.size()) {
            return;
        }
        // An empty smoothing window means no full pass has left state to roll forward.
        if (m_objKSmoothingVector.isEmpty()) {
            return;
        }
        // The same bar is being updated. Subtract the last sum delta, drop the newest raw value,
        // put the raw value that was evicted back at the head, and drop the last %K and %D, so the
        // vectors and sums return to their state before that bar.
        if (aTickObjects.size() == m_objKPercent.size()) //if tick comes in the same day.
        {
            
                m_nLastLTPSum -= m_nDiffLastLTPSum;
                m_objKSmoothingVector.remove(m_objKSmoothingVector.size() - 1);
                m_objKSmoothingVector.add(0, new float[]{m_nDiffKSmoothingValue});
                m_objKPercent.remove(m_objKPercent.size() - 1);
                if (m_objMovingAverageVector.size() > 0) {
                    m_nMovingAverageLastLTPSum -= m_nDiffMovingAverageLastLTPSum;
                    m_objMovingAverageVector.remove(m_objMovingAverageVector.size() - 1);
                }
     
        }
        // tick - m_nKPeriod is the bar leaving the KPeriod window; the size guard above keeps it
        // at index 0 or later.
        int tick = aTickObjects.size() - 1;
        LTP = aTickObjects.elementAt(tick).m_nLTP;//ltp of latest tick.
        // If the leaving bar held the window high, the high is rescanned over the KPeriod bars
        // that end at tick; otherwise only the new bar can raise it. Example with KPeriod 3: highs
        // 12, 10, 11 at bars 5 to 7 and bar 8 at 9; bar 5 leaves holding 12, so a rescan of bars 6
        // to 8 gives 11.
        if (aTickObjects.elementAt(tick - m_nKPeriod).m_nHigh == m_nHighestHigh) //high of oldest tick.
        {
            m_nHighestHigh = aTickObjects.elementAt(tick).m_nHigh;
            for (i = tick; i > (tick - m_nKPeriod); i--) {
                if (aTickObjects.elementAt(i).m_nHigh > m_nHighestHigh) {
                    m_nHighestHigh = aTickObjects.elementAt(i).m_nHigh;
                }
            }
        } else if (aTickObjects.elementAt(tick).m_nHigh > m_nHighestHigh) {
            m_nHighestHigh = aTickObjects.elementAt(tick).m_nHigh;
        }
        // Lows follow the same rule, but a candidate low of zero is skipped in every comparison;
        // the rescan still starts from the newest bar's low as it is.
        if (aTickObjects.elementAt(tick - m_nKPeriod).m_nLow == m_nLowestLow) {
            m_nLowestLow = aTickObjects.elementAt(tick).m_nLow;
            for (i = tick; i > (tick - m_nKPeriod); i--) {
                if (aTickObjects.elementAt(i).m_nLow < m_nLowestLow) {
                    if (aTickObjects.elementAt(i).m_nLow != 0) {
                        m_nLowestLow = aTickObjects.elementAt(i).m_nLow;
                    }
                }
            }
        } else if (aTickObjects.elementAt(tick).m_nLow < m_nLowestLow) {
            if (aTickObjects.elementAt(tick).m_nLow != 0) {
                m_nLowestLow = aTickObjects.elementAt(tick).m_nLow;
            }
        }
        tempStochasticValue = 0;
        // Equal high and low would divide by zero, so the raw value stays 0 then. Example: low 90,
        // high 110 and last 105 give (15 / 20) * 100 = 75.
        if (m_nHighestHigh != m_nLowestLow) {
            tempStochasticValue = ((LTP - m_nLowestLow) / (m_nHighestHigh - m_nLowestLow)) * 100;
        }
        // The sum drops the raw value at the head of the smoothing window and adds the new one.
        // The delta and the evicted value are kept so that a repeat tick for this bar can undo the
        // step.
        m_nDiffLastLTPSum = m_nLastLTPSum;
        m_nLastLTPSum = m_nLastLTPSum - ((float[]) m_objKSmoothingVector.elementAt(0))[0] + tempStochasticValue;
        m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
        m_nDiffKSmoothingValue = ((float[]) m_objKSmoothingVector.remove(0))[0];
        m_objKSmoothingVector.add(new float[]{tempStochasticValue});
        // %K is the mean of the smoothing window, e.g. raw values 60, 75 and 90 with
        // KSmoothingPeriod 3 give 75.
        tempStochasticValue = m_nLastLTPSum / m_nKSmoothingPeriod;
        // The %K append and the %D update run while holding the %K vector's monitor as well as
        // this object's.
        synchronized (m_objKPercent) {
        m_objKPercent.add(new float[]{tempStochasticValue});
            // %D is rolled forward only once a %D pass has built the vector.
            if (m_objMovingAverageVector.size() > 0) {
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
                // The %K entry DPeriod places before the newly appended one leaves the %D window.
                // Example: after the append %K has 21 entries and DPeriod is 5, so index 15 leaves
                // and indices 16 to 20 remain. If %K is too short, the sum is left unchanged.
                if ((m_objKPercent.size() - 1 - m_nDPeriod) >= 0) {
                    m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - ((float[]) m_objKPercent.elementAt(m_objKPercent.size() - 1 - m_nDPeriod))[0];
                    m_nMovingAverageLastLTPSum += tempStochasticValue;
                }
                // Kept so that a repeat tick for the same bar can subtract exactly this change.
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - m_nDiffMovingAverageLastLTPSum;
                tempStochasticValue = m_nMovingAverageLastLTPSum / m_nDPeriod;
                // The range only widens here; it never shrinks during incremental updates.
                if (tempStochasticValue > m_nStochasticMax) {
                    m_nStochasticMax = tempStochasticValue;
                }
                if (tempStochasticValue < m_nStochasticMin) {
                    m_nStochasticMin = tempStochasticValue;
                }
                m_objMovingAverageVector.add(new float[]{tempStochasticValue});
            }
        }
    }

    /**
     * The same rolling update for an indicator, reading float[] rows of aData where index 0 is the
     * last price, 2 the high and 3 the low. An empty %K triggers a full pass over aData first, and
     * the length guard uses a strict comparison, so exactly KPeriod + KSmoothingPeriod rows
     * already proceed.
     */
    public synchronized void computeLastTick(Vector<Tick> aTickObjects, Vector aData) {
        float LTPValue;
        int i;
        float stochasticValue;
        // In indicator mode this full pass builds both %K and %D from aData.
        if (m_objKPercent.isEmpty() || m_objKPercent == null) {
            computeCoordinates(null, aData, 0, 0, 0, aData.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
        }
        if ((m_nKSmoothingPeriod + m_nKPeriod) > aData.size()) {
            return;
        }
        if (m_objKSmoothingVector.isEmpty()) {
            return;
        }
        // Same undo of the last bar as in the Tick version, applied before that bar's row is
        // recomputed.
        if (aData.size() == m_objKPercent.size()) //if tick comes in the same day.
        {                  
            m_nLastLTPSum -= m_nDiffLastLTPSum;
            m_objKSmoothingVector.remove(m_objKSmoothingVector.size() - 1);
            m_objKSmoothingVector.add(0, new float[]{m_nDiffKSmoothingValue});
            m_objKPercent.remove(m_objKPercent.size() - 1);
            if (m_objMovingAverageVector.size() > 0) {
                m_nMovingAverageLastLTPSum -= m_nDiffMovingAverageLastLTPSum;
                m_objMovingAverageVector.remove(m_objMovingAverageVector.size() - 1);
            }
        }
        int tick = aData.size() - 1;
        LTPValue = ((float[]) aData.elementAt(tick))[0];
        // Same sliding-window rule for the high as in the Tick version, using column 2.
        if (((float[]) aData.elementAt(tick - m_nKPeriod))[2] == m_nHighestHigh) {
            m_nHighestHigh = ((float[]) aData.elementAt(tick))[2];
            for (i = tick; i > (tick - m_nKPeriod); i--) {
                if (((float[]) aData.elementAt(i))[2] > m_nHighestHigh) {
                    m_nHighestHigh = ((float[]) aData.elementAt(i))[2];
                }
            }
        } else if (((float[]) aData.elementAt(tick))[2] > m_nHighestHigh) {
            m_nHighestHigh = ((float[]) aData.elementAt(tick))[2];
        }
        // Lows use column 3 and skip zero candidates, as in the Tick version.
        if (((float[]) aData.elementAt(tick - m_nKPeriod))[3] == m_nLowestLow) {
            m_nLowestLow = ((float[]) aData.elementAt(tick))[3];
            for (i = tick; i > (tick - m_nKPeriod); i--) {
                if (((float[]) aData.elementAt(i))[3] < m_nLowestLow) {
                    if (((float[]) aData.elementAt(i))[3] != 0) {
                        m_nLowestLow = ((float[]) aData.elementAt(i))[3];
                    }
                }
            }

        } else if (((float[]) aData.elementAt(tick))[3] < m_nLowestLow) {
            if (((float[]) aData.elementAt(tick))[3] != 0) {
                m_nLowestLow = ((float[]) aData.elementAt(tick))[3];
            }
        }
        stochasticValue = 0;
        if (m_nHighestHigh != m_nLowestLow) {
            // Equal high and low leave the raw value at 0, avoiding a division by zero.
            stochasticValue = ((LTPValue - m_nLowestLow) / (m_nHighestHigh - m_nLowestLow)) * 100;
        }
        // Rolls the smoothing sum and keeps the delta and the evicted raw value for a later undo
        // of this row.
        m_nDiffLastLTPSum = m_nLastLTPSum;
        m_nLastLTPSum = m_nLastLTPSum - ((float[]) m_objKSmoothingVector.elementAt(0))[0] + stochasticValue;
        m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
        m_nDiffKSmoothingValue = ((float[]) m_objKSmoothingVector.remove(0))[0];
        m_objKSmoothingVector.add(new float[]{stochasticValue});
        stochasticValue = m_nLastLTPSum / m_nKSmoothingPeriod;
        synchronized (m_objKPercent) {
            m_objKPercent.add(new float[]{stochasticValue});
            // The %D update below runs only once a %D pass has filled its vector; the stored range
            // is only widened.
            if (m_objMovingAverageVector.size() > 0) {
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum;
                if ((m_objKPercent.size() - 1 - m_nDPeriod) >= 0) {
                    m_nMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - ((float[]) m_objKPercent.elementAt(m_objKPercent.size() - 1 - m_nDPeriod))[0];
                    m_nMovingAverageLastLTPSum += stochasticValue;
                }
                m_nDiffMovingAverageLastLTPSum = m_nMovingAverageLastLTPSum - m_nDiffMovingAverageLastLTPSum;
                stochasticValue = m_nMovingAverageLastLTPSum / m_nDPeriod;
                if (stochasticValue > m_nStochasticMax) {
                    m_nStochasticMax = stochasticValue;
                }
                if (stochasticValue < m_nStochasticMin) {
                    m_nStochasticMin = stochasticValue;
                }
                m_objMovingAverageVector.add(new float[]{stochasticValue});
            }
        }
    }

    /**
     * Full pass that builds %K from Tick objects; setPeriod calls it for a study and hands the
     * result to the plotter. The size, index, period and interval arguments are not used, because
     * every tick is processed. Returns the live %K vector, which is empty when there are fewer
     * than KPeriod + KSmoothingPeriod ticks.
     */
    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> aTickObjects, int aPlotterWidth, int aPlotterHeight, int aStartIndex,
            int aEndIndex, int aPeriod, float aHorizontalIntervalUnitLength, float aVerticalIntervalUnitLength) {
        float high = 0, low = 0, last = 0, temp = 0, difference = 0;
        int i;
        // Too little data: all vectors are cleared and %K is replaced by an empty vector, so
        // callers see no values.
        if ((m_nKSmoothingPeriod + this.m_nKPeriod) > aTickObjects.size()) {
            m_objKPercent.clear();
            clearAllVector();
            m_objKPercent = null;
            m_objKPercent = new Vector(0);
            return m_objKPercent;
        }
        // The pass runs only when forced or when %K is empty; otherwise the cached vector is
        // returned as it is.
        if (m_bSaveVector || m_objKPercent.isEmpty() || m_objKPercent == null) {
            m_objKPercent.clear();
            clearAllVector();
            m_objKPercent = null;
            // Capacity is 1.2 times the bar count, growing by 0.2 times it, so appended live ticks
            // seldom force a resize. For example, 1000 bars give capacity 1200 and an increment of
            // 200.
            m_objKPercent = new Vector(Math.round(aTickObjects.size() * 1.2f), Math.round(aTickObjects.size() * 0.2f));
            Vector tempVector = new Vector(Math.round(aTickObjects.size() * 1.2f), Math.round(aTickObjects.size() * 0.2f));

            // Seeds the extremes from bar 0; the scan below then covers bars 0 to KPeriod - 1.
            high = ((Tick) aTickObjects.elementAt(0)).m_nHigh;
            low = ((Tick) aTickObjects.elementAt(0)).m_nLow;
            // Writes KPeriod + KSmoothingPeriod - 2 placeholders, e.g. 15 for periods 14 and 3,
            // one for each bar before the first full %K.
            for (i = 0; i < m_nKSmoothingPeriod + this.m_nKPeriod - 2; i++) {
                m_objKPercent.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//near-zero placeholders keep the output aligned with the input data
            }
            //for storing higest high and lowest low prices in this below temporary vatiables
            last = ((Tick) aTickObjects.elementAt(this.m_nKPeriod - 1)).m_nLTP;
            // The first raw value uses the first KPeriod bars and the last price of bar KPeriod -
            // 1. A zero low is never adopted during this scan.
            for (i = this.m_nKPeriod - 1; i >= 0; i--) {
                if (((Tick) aTickObjects.elementAt(i)).m_nHigh > high) {
                    high = ((Tick) aTickObjects.elementAt(i)).m_nHigh;
                }
                if (((Tick) aTickObjects.elementAt(i)).m_nLow < low) {
                    if (((Tick) aTickObjects.elementAt(i)).m_nLow != 0) {
                        low = ((Tick) aTickObjects.elementAt(i)).m_nLow;
                    }
                }
            }
            //calculation of [Raw Stochastic Values].
            difference = 0;
            if (high != low) {
                difference = ((last - low) / (high - low)) * 100;
            }
            // tempVector becomes the smoothing window of raw values, oldest first.
            tempVector.add(new float[]{difference});
            //second vector n*[raw_stochastic_value]

            for (i = this.m_nKPeriod; i < m_nKSmoothingPeriod + this.m_nKPeriod - 1; i++) {

                // Bars KPeriod to KPeriod + KSmoothingPeriod - 2 add the remaining raw values, so
                // the window then holds KSmoothingPeriod of them, e.g. bars 13, 14 and 15 for
                // periods 14 and 3.
                last = ((Tick) aTickObjects.elementAt(i)).m_nLTP;

                // Same sliding-window rule as in computeLastTick: rescan when the leaving bar held
                // the extreme, otherwise compare only the new bar.
                if (((Tick) aTickObjects.elementAt(i - m_nKPeriod)).m_nHigh == high) /* this is firstvalue to be dropped*/ {
                    high = ((Tick) aTickObjects.elementAt(i)).m_nHigh;
                    for (int j = i; j > (i - m_nKPeriod); j--) {
                        if (((Tick) aTickObjects.elementAt(j)).m_nHigh > high) {
                            high = ((Tick) aTickObjects.elementAt(j)).m_nHigh;
                        }
                    }
                } else if (((Tick) aTickObjects.elementAt(i)).m_nHigh > high) {
                    high = ((Tick) aTickObjects.elementAt(i)).m_nHigh;
                }
                if (((Tick) aTickObjects.elementAt(i - m_nKPeriod)).m_nLow == low) /* this is firstvalue to be dropped*/ {
                    low = ((Tick) aTickObjects.elementAt(i)).m_nLow;
                    for (int j = i; j > (i - m_nKPeriod); j--) {
                        if (((Tick) aTickObjects.elementAt(j)).m_nLow < low) {
                            if (((Tick) aTickObjects.elementAt(j)).m_nLow != 0) {
                                low = ((Tick) aTickObjects.elementAt(j)).m_nLow;
                            }
                        }
                    }
                } else if (((Tick) aTickObjects.elementAt(i)).m_nLow < low) {
                    if (((Tick) aTickObjects.elementAt(i)).m_nLow != 0) {
                        low = ((Tick) aTickObjects.elementAt(i)).m_nLow;
                    }
                }

                difference = 0;
                if (high != low) {
                    difference = ((last - low) / (high - low)) * 100;
                }
                tempVector.add(new float[]{difference});
            }
            //calculation of first [K value]=[%K value]

            for (i = 0; i < m_nKSmoothingPeriod; i++) {
                // temp becomes the sum of the first KSmoothingPeriod raw values; its mean is the
                // first %K, stored right after the placeholders at index KPeriod +
                // KSmoothingPeriod - 2.
                temp += ((float[]) tempVector.elementAt(i))[0];
            }
            m_objKPercent.add(new float[]{temp / m_nKSmoothingPeriod});


            //calculation of the rest of [K value]

            for (i = this.m_nKPeriod + m_nKSmoothingPeriod - 1; i < aTickObjects.size(); i++) {

                // Each later bar rolls the window: compute its raw value with the rolling
                // extremes, subtract and remove the oldest raw value, append the new one, and
                // store the mean as that bar's %K.
                last = ((Tick) aTickObjects.elementAt(i)).m_nLTP;
                if (((Tick) aTickObjects.elementAt(i - this.m_nKPeriod)).m_nHigh == high) /* this is firstvalue to be dropped*/ {
                    high = ((Tick) aTickObjects.elementAt(i)).m_nHigh;
                    for (int j = i; j > (i - this.m_nKPeriod); j--) {
                        if (((Tick) aTickObjects.elementAt(j)).m_nHigh > high) {
                            high = ((Tick) aTickObjects.elementAt(j)).m_nHigh;
                        }
                    }
                } else if (((Tick) aTickObjects.elementAt(i)).m_nHigh > high) {
                    high = ((Tick) aTickObjects.elementAt(i)).m_nHigh;
                }

                if (((Tick) aTickObjects.elementAt(i - m_nKPeriod)).m_nLow == low) /* this is firstvalue to be dropped*/ {
                    low = ((Tick) aTickObjects.elementAt(i)).m_nLow;
                    for (int j = i; j > (i - m_nKPeriod); j--) {
                        if (((Tick) aTickObjects.elementAt(j)).m_nLow < low) {
                            if (((Tick) aTickObjects.elementAt(j)).m_nLow != 0) {
                                low = ((Tick) aTickObjects.elementAt(j)).m_nLow;
                            }
                        }
                    }
                } else if (((Tick) aTickObjects.elementAt(i)).m_nLow < low) {
                    if (((Tick) aTickObjects.elementAt(i)).m_nLow != 0) {
                        low = ((Tick) aTickObjects.elementAt(i)).m_nLow;
                    }
                }
                difference = 0;
                if (high != low) {
                    difference = ((last - low) / (high - low)) * 100;
                }
                // The delta and evicted value of the final bar are kept because computeLastTick
                // may have to undo that bar when another tick for it arrives.
                m_nDiffLastLTPSum = temp;
                temp = temp - ((float[]) tempVector.elementAt(0))[0] + difference;
                m_nDiffLastLTPSum = temp - m_nDiffLastLTPSum;
                m_nDiffKSmoothingValue = ((float[]) tempVector.remove(0))[0];
                tempVector.add(new float[]{difference});
                difference = temp / m_nKSmoothingPeriod;
                m_objKPercent.add(new float[]{difference});
            }

            // The final window, extremes and sum become the state that computeLastTick rolls
            // forward.
            m_objKSmoothingVector.clear();
            m_objKSmoothingVector = (Vector) tempVector.clone();
            m_nLowestLow = low;
            m_nHighestHigh = high;
            m_nLastLTPSum = temp;
        }

        return m_objKPercent;
    }

    /**
     * Computes %K from the reference data when used as a study, then the %D moving average.
     */
    @Override
    public synchronized void computeCoordinates(Graphics g, Vector aReferenceData, int aPlotterWidth, int aPlotterHeight,
            int aStartIndex, int aEndIndex, int aPeriodForIndicator, float aHorizontalInterval,
            float aVerticalInterval, int aType, Vector<Tick> aTickObjects) {
        // Indicator mode: the same full %K pass as the Tick version, but on float[] rows of
        // aReferenceData (index 0 last, 2 high, 3 low), followed by a %D rebuild from %K.
        if(m_nStudyORIndicator == 0){
        float high = 0, low = 0, last = 0, temp = 0, difference = 0;
        int i, j;
        // Too few rows: all vectors, %D included, are cleared and nothing is drawn from them.
        if ((m_nKSmoothingPeriod + this.m_nKPeriod) > aReferenceData.size()) {
            m_objKPercent.clear();
            clearAllVector();
            m_objKPercent = null;
            m_objKPercent = new Vector(0);
            return;
        }
        // Recompute only when forced or empty; the cached %K is kept otherwise.
        if (m_bSaveVector || m_objKPercent.isEmpty() || m_objKPercent == null) {
            m_objKPercent.clear();
            clearAllVector();
            m_objKPercent = null;
            m_objKPercent = new Vector(Math.round(aReferenceData.size() * 1.2f), Math.round(aReferenceData.size() * 0.2f));
            Vector tempVector = new Vector(Math.round(aReferenceData.size() * 1.2f), Math.round(aReferenceData.size() * 0.2f));

            // Seeds the extremes from the first row; the loop below covers rows 0 to KPeriod - 1,
            // and a zero low is never adopted.
            high = ((float[]) aReferenceData.elementAt(0))[2];
            low = ((float[]) aReferenceData.elementAt(0))[3];

            for (i = 0; i < m_nKSmoothingPeriod + this.m_nKPeriod - 2; i++) {
                m_objKPercent.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//near-zero placeholders keep the output aligned with the input data
            }

            //for storing higest high and lowest low prices in this below temporary vatiables
            last = ((float[]) aReferenceData.elementAt(this.m_nKPeriod - 1))[0];
            for (i = this.m_nKPeriod - 1; i >= 0; i--) {
                if (((float[]) aReferenceData.elementAt(i))[2] > high) {
                    high = ((float[]) aReferenceData.elementAt(i))[2];
                }
                if (((float[]) aReferenceData.elementAt(i))[3] < low) {
                    if (((float[]) aReferenceData.elementAt(i))[3] != 0) {
                        low = ((float[]) aReferenceData.elementAt(i))[3];
                    }
                }
            }

            //calculation of [Raw Stochastic Values].

            difference = 0;
            if (high != low) {
                difference = ((last - low) / (high - low)) * 100;
            }
            tempVector.add(new float[]{difference});
            //second vector n*[raw_stochastic_value]

            for (i = this.m_nKPeriod; i < m_nKSmoothingPeriod + this.m_nKPeriod - 1; i++) {

                // Rows KPeriod to KPeriod + KSmoothingPeriod - 2 fill the rest of the first
                // smoothing window.
                last = ((float[]) aReferenceData.elementAt(i))[0];

                if (((float[]) aReferenceData.elementAt(i - m_nKPeriod))[2] == high) /* this is firstvalue to be dropped*/ {
                    high = ((float[]) aReferenceData.elementAt(i))[2];
                    for (j = i; j > (i - m_nKPeriod); j--) {
                        if (((float[]) aReferenceData.elementAt(j))[2] > high) {
                            high = ((float[]) aReferenceData.elementAt(j))[2];
                        }
                    }
                } else if (((float[]) aReferenceData.elementAt(i))[2] > high) {
                    high = ((float[]) aReferenceData.elementAt(i))[2];
                }

                if (((float[]) aReferenceData.elementAt(i - m_nKPeriod))[3] == low) /* this is firstvalue to be dropped*/ {
                    low = ((float[]) aReferenceData.elementAt(i))[3];
                    for (j = i; j > (i - m_nKPeriod); j--) {
                        if (((float[]) aReferenceData.elementAt(j))[3] < low) {
                            if (((float[]) aReferenceData.elementAt(j))[3] != 0) {
                                low = ((float[]) aReferenceData.elementAt(j))[3];
                            }
                        }
                    }
                } else if (((float[]) aReferenceData.elementAt(i))[3] < low) {
                    if (((float[]) aReferenceData.elementAt(i))[3] != 0) {
                        low = ((float[]) aReferenceData.elementAt(i))[3];
                    }
                }
                difference = 0;
                if (high != low) {
                    difference = ((last - low) / (high - low)) * 100;
                }
                tempVector.add(new float[]{difference});
            }
            //calculation of first [K value]=[%K value]

            for (i = 0; i < m_nKSmoothingPeriod; i++) {
                // The first %K is the mean of the first KSmoothingPeriod raw values.
                temp += ((float[]) tempVector.elementAt(i))[0];
            }
            m_objKPercent.add(new float[]{temp / m_nKSmoothingPeriod});


            //calculation of the rest of [K value]

            for (i = this.m_nKPeriod + m_nKSmoothingPeriod - 1; i < aReferenceData.size(); i++) {

                last = ((float[]) aReferenceData.elementAt(i))[0];
                if (((float[]) aReferenceData.elementAt(i - this.m_nKPeriod))[2] == high) /* this is firstvalue to be dropped*/ {
                    high = ((float[]) aReferenceData.elementAt(i))[2];
                    for (j = i; j > (i - this.m_nKPeriod); j--) {
                        if (((float[]) aReferenceData.elementAt(j))[2] > high) {
                            high = ((float[]) aReferenceData.elementAt(j))[2];
                        }
                    }
                } else if (((float[]) aReferenceData.elementAt(i))[2] > high) {
                    high = ((float[]) aReferenceData.elementAt(i))[2];
                }

                if (((float[]) aReferenceData.elementAt(i - m_nKPeriod))[3] == low) /* this is firstvalue to be dropped*/ {
                    low = ((float[]) aReferenceData.elementAt(i))[3];
                    for (j = i; j > (i - m_nKPeriod); j--) {
                        if (((float[]) aReferenceData.elementAt(j))[3] < low) {
                            if (((float[]) aReferenceData.elementAt(j))[3] != 0) {
                                low = ((float[]) aReferenceData.elementAt(j))[3];
                            }
                        }
                    }
                } else if (((float[]) aReferenceData.elementAt(i))[3] < low) {
                    if (((float[]) aReferenceData.elementAt(i))[3] != 0) {
                        low = ((float[]) aReferenceData.elementAt(i))[3];
                    }
                }
                difference = 0;
                if (high != low) {
                    difference = ((last - low) / (high - low)) * 100;
                }
                // Rolling step as in the Tick version; the last delta and evicted value feed
                // computeLastTick's undo.
                m_nDiffLastLTPSum = temp;
                temp = temp - ((float[]) tempVector.elementAt(0))[0] + difference;
                m_nDiffLastLTPSum = temp - m_nDiffLastLTPSum;
                m_nDiffKSmoothingValue = ((float[]) tempVector.remove(0))[0];
                tempVector.add(new float[]{difference});
                difference = temp / m_nKSmoothingPeriod;
                m_objKPercent.add(new float[]{difference});
            }

            // Leaves the window, extremes and sum for the next incremental update.
            m_objKSmoothingVector.clear();
            m_objKSmoothingVector = (Vector) tempVector.clone();
            m_nLowestLow = low;
            m_nHighestHigh = high;
            m_nLastLTPSum = temp;
        }
        // In this mode %D is rebuilt on every call, even when %K came from the cache.
        computeSimpleMovingAverageCoordinates(g, m_objKPercent, aPlotterWidth, aPlotterHeight, aStartIndex,
                aEndIndex, m_nDPeriod, aHorizontalInterval, aVerticalInterval);
        }
        // Study mode: the reference data is averaged on column 0, and computeLastTick passes the
        // %K vector here. %D is rebuilt only when forced or empty.
        if(m_nStudyORIndicator == 1){
            // Returns when there are fewer than KPeriod + KSmoothingPeriod + DPeriod - 2 entries,
            // e.g. 20 with the defaults.
            if((this.m_nKPeriod + m_nKSmoothingPeriod+m_nDPeriod - 2) > aReferenceData.size()){
              return;
            }
        if(m_bSaveVector || m_objMovingAverageVector.isEmpty() || m_objMovingAverageVector == null){
            computeSimpleMovingAverageCoordinates(g, aReferenceData, aPlotterWidth, aPlotterHeight, aStartIndex,
                aEndIndex, m_nDPeriod, aHorizontalInterval, aVerticalInterval);
        }
        }
    }

    /**
     * Rebuilds %D as a DPeriod simple moving average of column 0 of aReferenceData, discarding the
     * old vector first. The first sum starts at the first real %K entry, and the result has one
     * entry per input entry. The graphics, size, index and interval arguments are not used.
     */
    private synchronized void computeSimpleMovingAverageCoordinates(Graphics g, Vector aReferenceData,
            int aPlotterWidth, int aPlotterHeight, int aStartIndex, int aEndIndex, int aPeriodForIndicator,
        float aHorizontalInterval, float aVerticalInterval) {
        int i;
        m_objMovingAverageVector.clear();
        m_objMovingAverageVector = null;
        m_objMovingAverageVector = new Vector(Math.round(aReferenceData.size() * 1.2f), Math.round(aReferenceData.size() * 0.2f));
        float lastSum = 0.0f;
        // n is the input length at which a first %D exists, e.g. 14 + 3 + 5 - 2 = 20. With n or
        // fewer entries %D stays empty and m_bSaveVector stays as it was.
        int n = m_nKPeriod + m_nKSmoothingPeriod + aPeriodForIndicator - 2;
        if (aReferenceData.size() <= n) {
            return;
        }
        // Writes n - 1 placeholders, e.g. 19; the first mean, at index n - 1, averages %K indices
        // 15 to 19 with the defaults.
        for (i = 0; i < n - 1; i++) {
            m_objMovingAverageVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (i = m_nKPeriod + m_nKSmoothingPeriod - 2; i < n; i++) {
            lastSum = lastSum + ((float[]) aReferenceData.elementAt(i))[0];
        }
        m_objMovingAverageVector.add(new float[]{lastSum / aPeriodForIndicator});

        // Each step swaps out the entry DPeriod places back for the current one. The last delta
        // and the final sum are kept for computeLastTick.
        for (i = n; i < aReferenceData.size(); i++) {
            m_nDiffMovingAverageLastLTPSum = lastSum;
            lastSum = (lastSum - ((float[]) aReferenceData.elementAt(i - aPeriodForIndicator))[0] + ((float[]) aReferenceData.elementAt(i))[0]);
            m_nDiffMovingAverageLastLTPSum = lastSum - m_nDiffMovingAverageLastLTPSum;
            m_objMovingAverageVector.add(new float[]{lastSum / aPeriodForIndicator});
        }
        m_nMovingAverageLastLTPSum = lastSum;
        // Clears the forced rebuild once %D is complete.
        m_bSaveVector = false;
    }

    /**
     * A study draws %K from aReferenceData, while an indicator draws m_objKPercent and uses
     * aReferenceData only as a non-empty gate. %D is always taken from m_objMovingAverageVector in
     * the StochD style. Both paths need m_objPlotter, which showPopMenu or setGeneralConfigPanel
     * sets.
     */
    @Override
    public synchronized void draw(Graphics aGraphicsCorrespondingToPlotter, Vector aReferenceData,
            int aPlotterWidth, int aPlotterHeight, int aStartIndex, int aEndIndex,
            int aPeriodForIndicator, float aHorizontalInterval, float aVerticalInterval, int aHighlightFlag) {
        // A study draws on its own plotter scale; an indicator is drawn on the price scale using
        // the stochastic max and min. A highlight flag of 0 draws both lines in the highlight color.
        if (m_nStudyORIndicator == 1) {
            if (aReferenceData.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, aReferenceData, aPlotterWidth, aPlotterHeight,
                        aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_objPlotter.m_nGlobalMax,
                        m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,
                        m_objUpTrendColor, m_objDownTrendColor, false,m_objLineStyle,m_nPointChartSize);
            }
            if (m_objMovingAverageVector.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, m_objMovingAverageVector, aPlotterWidth,
                        aPlotterHeight, aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_objPlotter.m_nGlobalMax,
                        m_objPlotter.m_nGlobalMin, 0, m_objStochD.m_nChartTemplateType, m_nYAxisData, m_objPlotter,
                        m_objStochD.m_objUpTrendColor, m_objStochD.m_objDownTrendColor, false,m_objStochD.m_objLineStyle,m_objStochD.m_nPointChartSize);
            }
        } else if (aHighlightFlag == 0) {
            if (aReferenceData.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, m_objKPercent, aPlotterWidth, aPlotterHeight,
                        aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                        m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                        false, m_objLineStyle, true, m_nStochasticMax, m_nStochasticMin, 1,m_nPointChartSize);
            }
            if (m_objMovingAverageVector.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, m_objMovingAverageVector, aPlotterWidth, aPlotterHeight,
                        aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_nLTPMax, m_nLTPMin, 0,
                        m_objStochD.m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                        false, m_objStochD.m_objLineStyle, true, m_nStochasticMax, m_nStochasticMin, 1,m_objStochD.m_nPointChartSize);
            }
        } else {
            if (aReferenceData.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, m_objKPercent, aPlotterWidth, aPlotterHeight,
                        aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                        m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nStochasticMax, m_nStochasticMin, 1,m_nPointChartSize);
            }
            if (m_objMovingAverageVector.size() > 0) {
                m_objChartGenerator.generateChart(aGraphicsCorrespondingToPlotter, m_objMovingAverageVector, aPlotterWidth, aPlotterHeight,
                        aStartIndex, aEndIndex, aHorizontalInterval, aVerticalInterval, m_nLTPMax, m_nLTPMin, 0,
                        m_objStochD.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objStochD.m_objUpTrendColor, m_objStochD.m_objDownTrendColor,
                        false, m_objStochD.m_objLineStyle, true, m_nStochasticMax, m_nStochasticMin, 1,m_objStochD.m_nPointChartSize);
            }
        }
    }

    /**
     * Builds a new popup on each call and shows it at the mouse position; the AWT menu is attached
     * to the plotter first when it has no parent. The plotter is stored afterwards, so
     * actionPerformed and the configuration setters act on the plotter that was clicked.
     */
    @Override
    public void showPopMenu(MouseEvent aMouseEvent, Plotter aPlotterClass) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                aPlotterClass.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(aPlotterClass, aMouseEvent.getX(), aMouseEvent.getY());
        } else {
            m_objJPopupMenu.show(aPlotterClass, aMouseEvent.getX(), aMouseEvent.getY());
        }
        m_objPlotter = aPlotterClass;
    }

    @Override
    public void actionPerformed(ActionEvent aActionEvent) {
        // The configure command also opens the config frame; every command, including that one,
        // then goes to GeneralMethods.setPopUpAction.
        if (aActionEvent.getActionCommand().equals("ConfigureStochasticOscillator")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureStochasticOscillator", m_objMainFrameClass, m_objPlotter, this, aActionEvent);

    }

    @Override
    public synchronized int getPeriod() {
        return m_nKSmoothingPeriod;
    }

    /**
     * Builds the study readout: the localized name, the three periods and the %K and %D values at
     * aStartIndex + aIndex, formatted with the plotter's number format. If %D is too short, the %K
     * part is dropped as well and "" is returned; an indicator gets null.
     */
    @Override
    public String valueAt(int aIndex, int aStartIndex, int aVisibleCount) {
        String KPercentValue = "";
        if (m_nStudyORIndicator == 1) {
            try {
                // Only the %K bound is checked against aIndex, while the read is at aStartIndex +
                // aIndex, so an out-of-range read is caught by the handler and returns "".
                if (aIndex < 0 || aIndex >= m_objKPercent.size()) {
                    return "";
                }
                KPercentValue = m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) 
                        + " [" + m_nKPeriod + "," + m_nKSmoothingPeriod + "," + m_nDPeriod  + "]" + "%K"
                        + ":" + m_objPlotter.m_objNumberFormat.format(((float[])m_objKPercent.get(aStartIndex + aIndex))[0]);
                if (aIndex < 0 || aIndex >= m_objMovingAverageVector.size()) {
                    return "";
                }
                KPercentValue += " %D" + ":"
                        + m_objPlotter.m_objNumberFormat.format(((float[])m_objMovingAverageVector.get(aStartIndex + aIndex))[0]);
            } catch (Exception e) {
                System.out.println("Display Text in Stochastic......");
                return "";
            }
            return KPercentValue;
        }
        return null;
    }

    public synchronized void setIntradayAndYearData(int aType) {
    }

    /**
     * Indicator mode only: a row for the data table with the class name and the formatted %K at
     * aValue. m_nNewStartIndex keeps its initial 0, and an index out of range leaves both cells
     * null. A study gets null.
     */
    @Override
    public String[] getArray(int aValue) {
        String[] rowData = new String[2];
        if (m_nStudyORIndicator == 0) {
            if (aValue >= 0 && (aValue + m_nNewStartIndex) <= (m_objKPercent.size() - 1)) {
                rowData[0] = getIndicatorClassName();
                rowData[1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objKPercent.elementAt(aValue + m_nNewStartIndex))[0]);
            }
            return rowData;
        }
        return null;
    }

    /**
     * Rebuilds the %K stroke from the current width and dash pattern, then restarts the plotter;
     * loadTemplateObject ends with this call.
     */
    public void setIndicatorStroke(Plotter plotterClass) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        plotterClass.start();

    }

    /**
     * Serializes the settings as '|'-separated fields: KPeriod, DPeriod, KSmoothingPeriod, the %K
     * style and colors, chart type, height percent, the StochD style, colors and chart type, the
     * hide flag, both previous chart types, the mode and both point sizes. loadTemplateObject
     * reads them back in this order.
     */
    @Override
    public String saveConfigurationString() {
        String indicator = "";
        String period = String.valueOf(m_nKPeriod);
        String periodForIndicator = String.valueOf(m_nDPeriod);
        String KSmoothingPeriod = String.valueOf(m_nKSmoothingPeriod);
        String lineWidth = String.valueOf(m_nLineWidth);
        String dashpattern0 = String.valueOf(m_objDashPattern[0]);
        String dashpattern1 = String.valueOf(m_objDashPattern[1]);
        String upTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String downTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String upPercentage = String.valueOf(m_nChartTemplateType);
        // The plotter height as a percentage of the center panel, e.g. 150 of 600 pixels gives
        // 25.0. Needs m_objPlotter to be set.
        String heightPercentage = String.valueOf((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        String StochD_lineWidth = String.valueOf(m_objStochD.m_nLineWidth);
        String StochD_dashpattern0 = String.valueOf(m_objStochD.m_objDashPattern[0]);
        String StochD_dashpattern1 = String.valueOf(m_objStochD.m_objDashPattern[1]);
        String StochD_upTrendColor = GeneralMethods.getStringFromColor(m_objStochD.m_objUpTrendColor);
        String StochD_downTrendColor = GeneralMethods.getStringFromColor(m_objStochD.m_objDownTrendColor);
        String studyOrIndicator = String.valueOf(m_nStudyORIndicator);
        // A study starts with "@#|" and the class name; an indicator starts with "#|1|" and then
        // the class name.
        if (m_nStudyORIndicator == 1) {
            indicator = "@#|" + this.getClass().getName()
                    + "|" + period + "|" + periodForIndicator + "|" + KSmoothingPeriod
                    + "|" + lineWidth + "|" + dashpattern0 + "|" + dashpattern1 + "|" + upTrendColor + "|" + downTrendColor + "|" + upPercentage + "|" + heightPercentage
                    + "|" + StochD_lineWidth + "|" + StochD_dashpattern0 + "|" + StochD_dashpattern1 + "|" + StochD_upTrendColor + "|" + StochD_downTrendColor
                    + "|" + m_objStochD.m_nChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_objStochD.m_nPrevChartTemplateType
                    + "|" + studyOrIndicator + "|" + m_nPointChartSize + "|" + m_objStochD.m_nPointChartSize;
        } else {
            indicator = "#|" + String.valueOf(1) + "|" + this.getClass().getName()
                    + "|" + period + "|" + periodForIndicator + "|" + KSmoothingPeriod + "|" + lineWidth + "|" + dashpattern0
                    + "|" + dashpattern1 + "|" + upTrendColor + "|" + downTrendColor + "|" + upPercentage + "|" + heightPercentage
                    + "|" + StochD_lineWidth + "|" + StochD_dashpattern0 + "|" + StochD_dashpattern1 + "|" + StochD_upTrendColor + "|" + StochD_downTrendColor
                    + "|" + m_objStochD.m_nChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_objStochD.m_nPrevChartTemplateType
                    + "|" + studyOrIndicator + "|" + m_nPointChartSize + "|" + m_objStochD.m_nPointChartSize;
        }
        return indicator;
    }

    /**
     * Restores settings from a template string. Trailing fields are optional, and each missing one
     * falls back to a default, so shorter strings still load. A study also rebuilds its plotter
     * and the nested tools and indicators; an indicator only restores its settings.
     */
    @Override
    public void loadTemplateObject(String aLoadedTemplate, TGraph aMainFrameClass) {
        m_objMainFrameClass = aMainFrameClass;
        StringTokenizer subOuterPropertyToken = null, tokenTemplate = null, internalHeaderTooltip;
        String colors1 = "", colors2 = "", indName = "";
        if (m_nStudyORIndicator == 1) {
            // Study: the first '#' token is kept as indName; the second is split on '|' with its
            // first token skipped; the remaining '#' tokens are nested entries handled at the end.
            subOuterPropertyToken = new StringTokenizer(aLoadedTemplate, "#");
            indName = subOuterPropertyToken.nextToken();
            tokenTemplate = new StringTokenizer(subOuterPropertyToken.nextToken(), "|");
            tokenTemplate.nextToken();
        } else {
            // Indicator: one '|' tokenizer; the first token is kept as indName, the second is
            // skipped and the rest are the fields.
            subOuterPropertyToken = new StringTokenizer(aLoadedTemplate, "|");
            indName = subOuterPropertyToken.nextToken();
            subOuterPropertyToken.nextToken();
            tokenTemplate = subOuterPropertyToken;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        // Fields are read in the saved order: KPeriod, then DPeriod, then KSmoothingPeriod.
        m_nKPeriod = Integer.parseInt(tokenTemplate.nextToken());
        m_nDPeriod = Integer.parseInt(tokenTemplate.nextToken());
        m_nKSmoothingPeriod = Integer.parseInt(tokenTemplate.nextToken());
        m_nLineWidth = Float.parseFloat(tokenTemplate.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(tokenTemplate.nextToken());
        m_objDashPattern[1] = Float.parseFloat(tokenTemplate.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // The %K colors are required. colors1 and colors2 are overwritten below only if StochD
        // colors are present, so without them %D takes the %K colors.
        colors1 = tokenTemplate.nextToken();
        colors2 = tokenTemplate.nextToken();
        
        if(tokenTemplate.hasMoreTokens()){
            m_nChartTemplateType = Integer.parseInt(tokenTemplate.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        // -1 when absent; it is passed to addPlotter as the height percent for a study.
        float chartHeightPercent = -1f;
        if(tokenTemplate.hasMoreTokens()){
            chartHeightPercent = Float.parseFloat(tokenTemplate.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(colors1);
        m_objDownTrendColor = GeneralMethods.getColorFromString(colors2);
        m_objStochD = new StochD(this);
        // Without these fields, StochD keeps the width from its own constructor and a copy of the
        // %K dash pattern.
        if(tokenTemplate.hasMoreTokens()){
            m_objStochD.m_nLineWidth = Float.parseFloat(tokenTemplate.nextToken());
        }
        m_objStochD.m_objDashPattern = new float[]{m_objDashPattern[0], m_objDashPattern[1]};
        if(tokenTemplate.hasMoreTokens()){
            m_objStochD.m_objDashPattern[0] = Float.parseFloat(tokenTemplate.nextToken());
        }
        if(tokenTemplate.hasMoreTokens()){
            m_objStochD.m_objDashPattern[1] = Float.parseFloat(tokenTemplate.nextToken());
        }
        m_objStochD.m_objLineStyle = new BasicStroke(m_objStochD.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objStochD.m_objDashPattern, 0.0f);
        if(tokenTemplate.hasMoreTokens()){
            colors1 = tokenTemplate.nextToken();
        }
        if(tokenTemplate.hasMoreTokens()){
            colors2 = tokenTemplate.nextToken();
        }
        if(tokenTemplate.hasMoreTokens()){
            m_objStochD.m_nChartTemplateType = Integer.parseInt(tokenTemplate.nextToken());
        } else {
            m_objStochD.m_nChartTemplateType = 1;
        }
        String hideflag = "";
        // An absent hide flag stays "", which Boolean.valueOf reads as false.
        if(tokenTemplate.hasMoreTokens()){
            hideflag = tokenTemplate.nextToken();
        }
        if(tokenTemplate.hasMoreTokens()){
            m_nPrevChartTemplateType = Integer.parseInt(tokenTemplate.nextToken());
        }
        if(tokenTemplate.hasMoreTokens()){
            m_objStochD.m_nPrevChartTemplateType = Integer.parseInt(tokenTemplate.nextToken());
        }
        if(tokenTemplate.hasMoreTokens()){
            m_nStudyORIndicator = Integer.parseInt(tokenTemplate.nextToken());
        }
        // Point sizes come as a pair; once the first is present the second is read
        // unconditionally, so a lone first value throws NoSuchElementException.
        if(tokenTemplate.hasMoreTokens()){
            m_nPointChartSize = Integer.parseInt(tokenTemplate.nextToken());
            m_objStochD.m_nPointChartSize = Integer.parseInt(tokenTemplate.nextToken());
        }
        // For an indicator, the previous chart type follows the current one unless the current
        // type is 7 with a nonzero previous value, the same rule that setMethodType applies.
        if(m_nStudyORIndicator == 0){
            if(m_nChartTemplateType != 7 || m_nPrevChartTemplateType == 0){
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            if(m_objStochD.m_nChartTemplateType != 7 || m_objStochD.m_nPrevChartTemplateType == 0){
                m_objStochD.m_nPrevChartTemplateType = m_objStochD.m_nChartTemplateType;
            }
         }
        m_objStochD.m_objUpTrendColor = GeneralMethods.getColorFromString(colors1);
        m_objStochD.m_objDownTrendColor = GeneralMethods.getColorFromString(colors2);
        m_nStochasticOscillatorType = 1;
        // Registers the study with the main frame and adds its plotter, then takes the last
        // plotter in m_objNewPlotterVector as the new one and wires the config frame, scale and
        // StochD to it.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, chartHeightPercent);
            Plotter plotter = ((Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(m_objMainFrameClass.m_objNewPlotterVector.size() - 1));
            setStudiesUsed(plotter, this);
            plotter.setConfigFrame(this);
            plotter.setIndicatorMaxMin(this);
            createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
            plotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideflag));
            // Each remaining '#' entry is split on '|': the first field is its type and the second
            // its class name in the Chart package.
            while (subOuterPropertyToken.hasMoreTokens()) {
                String internalHeader = subOuterPropertyToken.nextToken();
                internalHeaderTooltip = new StringTokenizer(internalHeader, "|");
                int type = Integer.parseInt(internalHeaderTooltip.nextToken());
                // type 3 marks a drawing tool; every other entry is an indicator
                if (type == 3) {
                    // Tools are restored only when the first template token is "true"; otherwise
                    // type 3 entries are skipped.
                    if (indName.equals("true")) {
                        String indname = internalHeaderTooltip.nextToken();
                        try {
                            // A failing class lookup, cast or load is printed and that entry
                            // skipped, so the remaining entries still load.
                            Tools tool = (Tools) Class.forName("Chart." + indname).newInstance();
                            tool.loadTemplateObject(internalHeader, m_objMainFrameClass);
                            plotter.m_objToolsTickListVector.addElement(tool);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String indname = internalHeaderTooltip.nextToken();
                    try {
                        // Each nested indicator loads its own template, joins the plotter's list
                        // and is registered in the generalized config frame under its class name
                        // with a snapshot of the list. It then sets up its own support indicators.
                        Indicator indicator = (Indicator) Class.forName("Chart." + indname).newInstance();
                        indicator.loadTemplateObject(internalHeader, m_objMainFrameClass);
                        plotter.m_objIndicatorConfigListVector.add(indicator);
                        GeneralConfigFrameInterface configframeint = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
                        String indname1 = configframeint.getIndicatorClassName();
                        GeneralConfigFrameClass configclass1 = new GeneralConfigFrameClass();
                        configclass1.m_objIndicator = configframeint;
                        configclass1.m_objPlotter = plotter;
                        plotter.setIndicatorMaxMin(((Indicator) configframeint));
                        configclass1.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                        plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indname1, configclass1);
                        if (configframeint instanceof Indicator) {
                            ((Indicator) configframeint).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setIndicatorStroke(plotter);
        }
    }

    @Override
    public void setGeneralConfigPanel(Plotter aPlotterClass) {
        m_objPlotter = aPlotterClass;
    }

    /**
     * The given array is stored as it is, not copied, so later changes to it by the caller reach
     * this stroke's settings the next time the stroke is rebuilt.
     */
    @Override
    public void setWidthAndStyle(float fWidth, float[] fStyle) {
        this.m_nLineWidth = fWidth;
        this.m_objDashPattern = fStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * aPeriodIndex selects the period to change: 0 KPeriod, 1 KSmoothingPeriod, 2 DPeriod, in the
     * order of getPeriodArray. A study marks every indicator on its plotter for recompute and
     * rebuilds %K at once; an indicator is rebuilt on the plotter's next pass.
     */
    @Override
    public void setPeriod(float[] aPeriodArray, int aPeriodIndex) {
        if (m_nStudyORIndicator == 1) {
            if (aPeriodIndex == 0) {
                this.m_nKPeriod = (int) aPeriodArray[0];
            } else if (aPeriodIndex == 1) {
                this.m_nKSmoothingPeriod = (int) aPeriodArray[1];
            } else if (aPeriodIndex == 2) {
                this.m_nDPeriod = (int) aPeriodArray[2];
            }
            // Overlays on this study are computed from its %K, so they must be recomputed too.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector tempData = new Vector();
            m_bSaveVector = true;
            // m_bSaveVector forces a full pass over all main-frame data; the period argument -1 is
            // ignored by that overload.
            tempData = this.computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(tempData);
            m_objPlotter.start();
        } else {
            if (aPeriodIndex == 0) {
                this.m_nKPeriod = (int) aPeriodArray[0];
            } else if (aPeriodIndex == 1) {
                this.m_nKSmoothingPeriod = (int) aPeriodArray[1];
            } else if (aPeriodIndex == 2) {
                this.m_nDPeriod = (int) aPeriodArray[2];
            }
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    /**
     * aColorIndex is ignored; both %K colors are always replaced from slots 0 and 1.
     */
    @Override
    public void setColor(Color[] aColorArray, int aColorIndex) {
        m_objUpTrendColor = aColorArray[0];
        m_objDownTrendColor = aColorArray[1];
        m_objPlotter.start();
    }

    @Override
    public int getChartType() {
        // An indicator reports 0 here and for getYAxisData, whatever its stored values.
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    @Override
    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    /**
     * aType selects the change: 9 sets the point size, 0 the chart type, and 1 either adds an
     * indicator (study) or forces a recompute (indicator).
     */
    @Override
    public void setMethodType(int aMethodType, int aType) {
        if(aType == 9){
            // Point size is 2 * aMethodType + 2, e.g. 3 gives 8.
            m_nPointChartSize = aMethodType + aMethodType + 2;
            m_objPlotter.start();
        }else{
        if (m_nStudyORIndicator == 1) {
            if (aType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(aMethodType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (aType == 1) {
                // Entry 0 of the indicator list selects nothing; other values are keys into
                // m_objPriceIndicatorHash, and the matching indicator is created on this plotter.
                if (aMethodType == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(aMethodType))), m_objPlotter);
            }
        } else {
            if (aType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(aMethodType);
                // Type 7 never becomes the previous type, so getPreviousChartTemplateType can
                // return to the last other type.
                if (m_nChartTemplateType != 7) {
                    m_nPrevChartTemplateType = m_nChartTemplateType;
                }
                // An indicator's config frame is keyed by the name of the main indicator of its
                // plotter rather than by its own.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(),
                        ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (aType == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
        }
    }

    /**
     * Builds the configuration panel description: the style block, then '#|'-separated records.
     * The period records carry 0, 1 and 2, the same indices setPeriod takes, with the current
     * value, a minimum of 1 and a maximum of Integer.MAX_VALUE. A chart-type record follows, and a
     * study also gets the list of indicators it can apply.
     */
    @Override
    public String getComponentsList() {
        int chartType = 0;

        String components;
        String heightsAndColors;
        chartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-reads the default flag from the properties, so a value set by setCheckFlag earlier
        // without being written is replaced.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Stochastic_SetDefault", String.valueOf(false)));
        String appliedIndicator = "";
        // Lists hash values for keys "0" to size - 1, each followed by '~', matching the numeric
        // keys setMethodType looks up.
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            appliedIndicator += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        heightsAndColors=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);
        components =  heightsAndColors+"#|" 
                +5001
                +"|" +m_objMainFrameClass.getStringToCorrespondingKey("KPeriod")+ "#|" 
                +5003 + "|" 
                + 1 + "|" 
                + "0" + "|" 
                + m_nKPeriod + "|"
                + "1" + "|" 
                + Integer.MAX_VALUE + "|" 
                + m_nLineWidth + "|" 
                + m_objDashPattern[0] + "|" 
                + m_objDashPattern[1] + "#|"
                +5001 + "|"
                +m_objMainFrameClass.getStringToCorrespondingKey("KSmoothPeriod") +"#|"  
                +5003 + "|" 
                + 1 + "|"
                + "1" + "|" 
                + m_nKSmoothingPeriod + "|" 
                + "1" + "|"
                + Integer.MAX_VALUE + "|" 
                + m_nLineWidth + "|" 
                + m_objDashPattern[0] + "|" 
                + m_objDashPattern[1] + "#|"
                +5001 + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("DPeriod")+"#|" 
                +5003 + "|" 
                + 1 + "|" 
                + "2" + "|" 
                + m_nDPeriod + "|" 
                + "1" + "|" 
                + Integer.MAX_VALUE + "|" 
                + m_nLineWidth + "|" 
                + m_objDashPattern[0] + "|" 
                + m_objDashPattern[1] + "#|" 
                +5001 + "|" 
                +m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" 
                +5004 + "|" 
                +"0"+ "|"
                + "0" + "|" 
                + chartTypes + "|" 
                + String.valueOf(chartType);

        if(m_nStudyORIndicator == 1)
        components += "#|"
                +5001 + "|" 
                +m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" 
                +5004 + "|" 
                + "3" + "|"
                + "1" + "|" 
                + appliedIndicator + "|"
                + 0;

        return components;
    }

    /**
     * A study removes its whole plotter. An indicator removes itself and StochD from the plotter's
     * lists and config frame, clears the data table and rescales before repainting.
     */
    @Override
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objStochD);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objStochD.toString(), false, m_objStochD);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        // The same array is returned on every call, so callers share it.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public String getIndicatorClassName() {
        // An indicator's name carries the smoothing period, e.g. "StochasticOscillator[3]".
        if (m_nStudyORIndicator == 1) {
            return "StochasticOscillator";
        } else {
            return "StochasticOscillator[" + String.valueOf(m_nKSmoothingPeriod) + "]";
        }
    }

    @Override
    public void setIndicatorName(String aIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = aIndicatorName;
        }
    }

    @Override
    public void setStudiesUsed(Plotter aPlotterClass, GeneralConfigFrameInterface anInterface) {
        aPlotterClass.m_objNewPlotterIndicatorConfigListVector.add(anInterface);
    }

    @Override
    public void createHorizontalLine() {
        // A study gets reference lines at 30 and 70 on its 0 to 100 scale.
        if (m_nStudyORIndicator == 1) {
                createThreeHorizontalLines(30, "HorizontalLine1");
                createThreeHorizontalLines(70, "HorizontalLine2");
        }
    }

    /**
     * Creates one horizontal line at the given value, adds it to the plotter's list and registers
     * it under aConfigFrameString. The config entry holds the plotter's list itself, not a copy.
     */
    public void createThreeHorizontalLines(int aHorizontalLinePriceValue, String aConfigFrameString) {
        HorizontalLine horizontalLine = new HorizontalLine(m_objMainFrameClass);
        horizontalLine.setHorizontalLinePriceValue(aHorizontalLinePriceValue);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(horizontalLine);
        GeneralConfigFrameClass generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = horizontalLine;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        generalConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(aConfigFrameString, generalConfigFrameClass);
    }

    @Override
    public Vector getIndicatorVector() {
        return m_objKPercent;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objKPercent;
    }

    @Override
    public void setIndicatorMaxMinValue(float nIndicatorMin, float nIndicatorMax) {
        // Only an indicator accepts an outside range; a study keeps the range it computes.
        if (m_nStudyORIndicator == 0) {
            m_nStochasticMax = nIndicatorMax;
            m_nStochasticMin = nIndicatorMin;
        }
    }

    @Override
    public float getIndicatorMax() {
        return m_nStochasticMax;
    }

    @Override
    public float getIndicatorMin() {
        return m_nStochasticMin;
    }

    public Color checkForBestVisibleColor(Color color) {
        // A color equal to the chart background is swapped for the chart's contrast color so that
        // the line stays visible.
        Color tempColor;
        if (color.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            tempColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        } else {
            tempColor = color;
        }
        return tempColor;
    }

    /**
     * 
     * @param aVerticalLineIndex
     * @param aVerticalLineYCoordinate
     * @return the nearest location from these two vectors. [m_objKPercent,m_objMovingAverageVector]
     */
    @Override
    public float getNearestLocation(int aVerticalLineIndex, float aVerticalLineYCoordinate) {
        // aVerticalLineIndex is 1-based. The result is the value of whichever line is closer to
        // the y value, with %K winning ties. Example: y 50, %K 62 and %D 45 give distances 12 and
        // 5, so 45 is returned.
        float valueFromKPercent = 0.0f, valueFromMovingAverageVector = 0.0f, distance = 0.0f;
        valueFromKPercent = (((float[])m_objKPercent.get(aVerticalLineIndex - 1))[0] - aVerticalLineYCoordinate);
        valueFromMovingAverageVector = (((float[])m_objMovingAverageVector.get(aVerticalLineIndex - 1))[0] - aVerticalLineYCoordinate);
        if (Math.min(Math.abs(valueFromKPercent), Math.abs(valueFromMovingAverageVector)) == Math.abs(valueFromKPercent)) {
            distance = aVerticalLineYCoordinate + valueFromKPercent;
        } else {
            distance = aVerticalLineYCoordinate + valueFromMovingAverageVector;
        }
        return distance;
    }

    @Override
    public String[] getOperandNamesList() {
        if (m_nStudyORIndicator == 1) {
            return new String[]{"%K", "%D"};
        } else {
            return new String[]{"%K[I]", "%D[I]"};
        }
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1};
    }

    @Override
    public float getValue(int aIndex, int aOperandDataIndex) {
        if (aIndex >= 0 && aIndex <= m_objKPercent.size() - 1 && aOperandDataIndex == 0) {
            return ((float[])m_objKPercent.elementAt(aIndex))[aOperandDataIndex];
        } else if (aIndex >= 0 && aIndex <= m_objMovingAverageVector.size() - 1 && aOperandDataIndex == 1) {
            return ((float[])m_objMovingAverageVector.elementAt(aIndex))[aOperandDataIndex - 1];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
        }
    }

    @Override
    public String getIndicatorName() {
        // A study reports its label, while an indicator reports the name assigned through
        // setIndicatorName.
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    @Override
    public float getValue(int aIndex, int aOperandDataIndex, int aStartIndex, int aVisibleCount) {
        if (aIndex >= 0 && aIndex + aStartIndex < m_objKPercent.size() && (aOperandDataIndex == 0)) {
            return ((float[])m_objKPercent.get(aIndex + aStartIndex))[aOperandDataIndex];
        } else if (aIndex >= 0 && aIndex + aStartIndex < m_objMovingAverageVector.size() && aOperandDataIndex == 1) {
            return ((float[])m_objMovingAverageVector.get((aIndex + aStartIndex)))[aOperandDataIndex - 1];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Registers StochD with the plotter, in the first support list for an indicator and the second
     * for a study, and adds it to the config frame under an empty key. The entry holds a snapshot
     * of the plotter's indicator list.
     */
    @Override
    public void createSupportIndicators(GeneralizeConfigFrame aGeneralizeConfigFrame) {
        GeneralConfigFrameClass generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = m_objStochD;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;

        if (m_nStudyORIndicator == 0) {
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objStochD);
        } else {
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objStochD);
        }
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
            aGeneralizeConfigFrame.setGeneralizeConfigFrame("", generalConfigFrameClass);
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Clears the %K, smoothing and moving average vectors that are not null.
     */
    @Override
    public void clearAllVector() {
        if (m_objKPercent != null) {
            m_objKPercent.clear();
        }
        if (m_objKSmoothingVector != null) {
            m_objKSmoothingVector.clear();
        }
        if (m_objMovingAverageVector != null) {
            m_objMovingAverageVector.clear();
        }
    }

    @Override
    public float[] getPeriodArray() {
        float[] fd = new float[3];
        fd[0] = m_nKPeriod;
        fd[1] = m_nKSmoothingPeriod;
        fd[2] = m_nDPeriod;
        return fd;

    }

    @Override
    public void setCheckFlag(boolean aCheckFlag, int aField) {
        // Only field 100 saves defaults. Keys and values pair by position, and the key names match
        // the suffixes the constructor reads after "Stochastic_", followed by the StochD keys.
        if (aField == 100) {
            m_bDefaultValues = aCheckFlag;
            String[] KeysList = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1",
                "KPeriod", "KSmoothPeriod", "DPeriod", "Chart Type", "SetDefault","Point Size",
                "StochDUptrend Color", "StochDDowntrend Color", "StochDWidth", "StochDDash0", "StochDDash1","StochDChart Type", "StochDSetDefault","StochDPoint Size"};
            Object[] valuesList = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
                m_objDashPattern[1], m_nKPeriod, m_nKSmoothingPeriod, m_nDPeriod, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize,
                m_objStochD.m_objUpTrendColor, m_objStochD.m_objDownTrendColor, m_objStochD.m_nLineWidth, m_objStochD.m_objDashPattern[0],
                m_objStochD.m_objDashPattern[1],m_objStochD.m_nChartTemplateType,m_objStochD.m_bDefaultValues,m_objStochD.m_nPointChartSize};
            String propertyNamePrefix = "Stochastic";
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, KeysList, valuesList, propertyNamePrefix);
        }
    }

    @Override
    public boolean getCheckFlag(int aField) {
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int previousChartTemplateType) {
        m_nPrevChartTemplateType = previousChartTemplateType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        // Type 7 reports the remembered previous type; any other type reports itself.
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // A study reports 1 and an indicator 3.
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public Vector getSupportVector() {
        m_objSupportVector.clear();
        if(m_objMovingAverageVector.size() > 0 && m_objMovingAverageVector!=null){
            m_objSupportVector.add(m_objMovingAverageVector);
        }
        return m_objSupportVector;
    }

    @Override
    public float getValueForPivotpointIntraDay(int aIndex, int aOperandDataIndex) {
        return 0.0f;
    }

    @Override
    public String getIndicatorString() {
        String indicatorString = "";
        for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++){
            indicatorString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return indicatorString;
    }
}
