/*
 * Builds ten chained moving averages of one price column and keeps them in step with the chart. A
 * full rebuild starts in either computeCoordinates: the indicator form takes the price pane's
 * rows, and the study form turns ticks into {close, open, high, low} rows.
 * computeRainbowCoordinates then fills the Rainbow line and has the nine series fill theirs, and
 * packs all ten into one row per bar for tooltips, operands and the range. Live ticks go through
 * computeLastTick, which replaces or appends only the last bar, using the running sums kept in the
 * m_n*LTPSum and m_n*FirstMV fields. m_bSetCalcPeriod marks the cache stale, and the nine series
 * are read and written field by field, so those fields and this class must change together.
 * saveConfigurationString and loadTemplateObject share one pipe-separated layout.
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
 * Rainbow: ten moving averages, each one averaging the one before. The Rainbow line averages the
 * chosen price (Close, Open, High or Low), RainbowOne averages the Rainbow line, RainbowTwo
 * RainbowOne and so on up to RainbowNine. All use the same period and the same kind of average
 * (simple, exponential or weighted, m_nRainbowType 0, 1, 2). This class computes the Rainbow line,
 * drives the nine series (RainbowOne ... RainbowNine, which hold their own style) and draws all
 * ten. As an indicator it sits over a price pane (its rows {close, open, high, low, ...}); as a
 * study (from a template) it has its own pane computed from the ticks.
 */
class Rainbow implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Colours of the Rainbow line, read as "Rainbow_Uptrend Color" and "Rainbow_Downtrend Color"
     * with red as the fallback for both; draw passes them to the chart generator and setColor
     * replaces them.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Stroke built from m_nLineWidth and m_objDashPattern; it must be rebuilt whenever either
     * changes, as the constructor, setWidthAndStyle and loadTemplateObject do.
     */
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Pane this object draws on and formats numbers with; set by showPopMenu,
     * setGeneralConfigPanel or loadTemplateObject. draw, getArray, valueAt,
     * saveConfigurationString and the setters dereference it, so it must be set before any of them
     * runs.
     */
    private Plotter m_objPlotter;
    TGraph m_objMainFrameClass;
    private ChartGenerator m_objChartGenerator;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor; the other three stay null.
     */
    private Color[] m_objColor = new Color[5];
    /** period of all ten averages */
    int m_nRainbowPeriod;
    /** 0 simple, 1 exponential, 2 weighted */
    int m_nRainbowType;
    /** the price averaged: 0 close, 1 open, 2 high, 3 low */
    int m_nOHLCIndex = 0;
    /** 1 study (own pane), 0 indicator */
    int m_nStudyORIndicator = 0;
    /** true when the next computeCoordinates must rebuild every series */
    boolean m_bSetCalcPeriod = true;
    /**
     * Each series is given this object at construction; createRainbowSeries replaces all nine,
     * dropping their computed vectors and style.
     */
    RainbowOne m_objRainbowOne;
    RainbowTwo m_objRainbowTwo;
    RainbowThree m_objRainbowThree;
    RainbowFour m_objRainbowFour;
    RainbowFive m_objRainbowFive;
    RainbowSix m_objRainbowSix;
    RainbowSeven m_objRainbowSeven;
    RainbowEight m_objRainbowEight;
    RainbowNine m_objRainbowNine;
    /**
     * The Rainbow line: one float[1] per bar, 1e-11f before its first value. RainbowOne averages
     * it.
     */
    Vector m_objRainbowVector = new Vector();
    /**
     * All ten lines per bar, {Rainbow, RainbowOne, ..., RainbowNine}: the data of a study pane and
     * the operands 0 to 9.
     */
    private Vector<float[]> m_objRainbowDataVector = new Vector<float[]>();
    /**
     * Chart type of the Rainbow line; type 7 makes getPreviousChartTemplateType report
     * m_nPrevChartTemplateType instead.
     */
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    /**
     * Y-axis data flag passed to the chart generator when a study draws; set to 1 by the
     * constructor and by loadTemplateObject, and reported only in the study form.
     */
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * Price pane range set through setLTPMin and setLTPMax; the indicator form draws against it,
     * not against its own range.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Range of all ten lines: setRainbowMaxMin sets it on a rebuild, setLastRainbowRow only widens
     * it, and setIndicatorMaxMinValue overwrites it.
     */
    private float m_nRainbowMin;
    private float m_nRainbowMax;
    /**
     * First visible bar of the last draw call; getArray adds it to its offset.
     */
    private int m_nNewStartIndex = 0;
    /**
     * Stays empty in the study form, because setIndicatorName ignores studies; getCount reads a
     * numeric suffix from it.
     */
    private String m_strIndicatorName = "";
    /**
     * Running sum (simple) or average (exponential) of the Rainbow line at the last bar, and the
     * last step taken (m_nDiff*), so a tick updating the last bar can undo it.
     */
    private float m_nLastLTPSum = 0, m_nDiffLastLTPSum = 0;
    /**
     * m_nFirstMV is the running exponential average; m_nDiffFirstMV holds the average before the
     * last step, not a difference, so computeRainbowLastValue can restore it directly.
     */
    private float m_nFirstMV = 0, m_nDiffFirstMV = 0;

    /**
     * Leaves the frame, the chart generator and the nine series null; loadTemplateObject assigns
     * all three before anything is drawn.
     */
    public Rainbow() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Settings are read under "Rainbow_" keys, the nine series read their own under
     * "Rainbow_Rainbow<Series>".
     */
    public Rainbow(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Properties are loaded before any "Rainbow_" key is read from TGraph.m_objProperties
        // below.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = 0;
        m_nYAxisData = 1;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_Uptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Rainbow_Downtrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        // Two dash lengths of 1.0 by default; with the 0.7 default width the line is drawn finely
        // dashed.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Width", String.valueOf(0.7f)));
        // Cap, join, miter limit 10 and dash phase 0 are the same in every place a stroke is built
        // here, so only width and dash differ between the lines.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        // Defaults when nothing is stored: period 2, simple average (type 0), chart type 1 and
        // point size 0.
        m_nRainbowPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Period", String.valueOf(2)));
        m_nRainbowType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Indicator Type", String.valueOf(0)));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_SetDefault", String.valueOf(false)));
        // Series are built last, after this object's period and type are set, since each one holds
        // a reference to this object.
        createRainbowSeries();
    }

    /**
     * The order of construction does not matter; the order of computation is set in
     * computeRainbowCoordinates and computeLastTick.
     */
    private void createRainbowSeries() {
        m_objRainbowOne = new RainbowOne(this);
        m_objRainbowTwo = new RainbowTwo(this);
        m_objRainbowThree = new RainbowThree(this);
        m_objRainbowFour = new RainbowFour(this);
        m_objRainbowFive = new RainbowFive(this);
        m_objRainbowSix = new RainbowSix(this);
        m_objRainbowSeven = new RainbowSeven(this);
        m_objRainbowEight = new RainbowEight(this);
        m_objRainbowNine = new RainbowNine(this);
    }

    /**
     * Index i holds series i+1; deleteIndicator, createSupportIndicators and setCheckFlag walk
     * this array, and setCheckFlag pairs it by position with strSeriesNames.
     */
    private GeneralConfigFrameInterface[] getRainbowSeries() {
        return new GeneralConfigFrameInterface[]{m_objRainbowOne, m_objRainbowTwo, m_objRainbowThree, m_objRainbowFour, m_objRainbowFive, m_objRainbowSix, m_objRainbowSeven, m_objRainbowEight, m_objRainbowNine};
    }

    /** the output vectors of the ten lines, the Rainbow line first */
    private Vector[] getRainbowVectors() {
        // The array is new on each call, but the vectors are the live ones of each series. Their
        // order, Rainbow line at 0 and RainbowNine at 9, is the column order of
        // m_objRainbowDataVector and of the style arrays in draw.
        return new Vector[]{m_objRainbowVector, m_objRainbowOne.m_objRainbowVectorOne, m_objRainbowTwo.m_objRainbowVectorTwo, m_objRainbowThree.m_objRainbowVectorThree,
            m_objRainbowFour.m_objRainbowVectorFour, m_objRainbowFive.m_objRainbowVectorFive, m_objRainbowSix.m_objRainbowVectorSix, m_objRainbowSeven.m_objRainbowVectorSeven,
            m_objRainbowEight.m_objRainbowVectorEight, m_objRainbowNine.m_objRainbowVectorNine};
    }

    private void createPopUpMenu() {
        // The web flag chooses a Swing JPopupMenu; otherwise an AWT PopupMenu is built. Both get
        // this object as their listener.
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize(ChartConstants.RAINBOW_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize(ChartConstants.RAINBOW_CONFIG_STRING, "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public void actionPerformed(ActionEvent objEvent) {
        // Only the configuration command opens the config frame here; every command, including
        // that one, is then passed to setPopUpAction.
        if (objEvent.getActionCommand().equals(ChartConstants.RAINBOW_CONFIG_STRING)) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction(ChartConstants.RAINBOW_CONFIG_STRING, m_objMainFrameClass, m_objPlotter, this, objEvent);
    }

    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter) {
        // A new menu is built on every right click, so its items follow the current settings.
        createPopUpMenu();
        if (null != m_objPopupMenu) {
            // An AWT popup must have the plotter as its parent before show; it is added only while
            // it has no parent.
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, objMouseEvent.getX(), objMouseEvent.getY());
        }
        // The plotter is remembered after the menu is shown; actionPerformed and the setters use
        // it once an item is chosen.
        m_objPlotter = objPlotter;
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Only an indicator takes compute requests from its pane; a study recomputes when asked.
     */
    public void setComputeFlag(boolean bSetCalcPeriod) {
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bSetCalcPeriod;
        }
    }

    public int getPeriod() {
        return m_nRainbowPeriod;
    }

    /**
     * The averaging type, the index of "Simple~Exponential~Weighted".
     */
    public int getType() {
        return m_nRainbowType;
    }

    public String toString() {
        // The study form carries "[S]"; getCount relies on the length of this string to cut the
        // numeric suffix from the indicator name.
        if (m_nStudyORIndicator == 1) {
            return ChartConstants.RAINBOW_SAVE_STRING + "[S]";
        }
        return ChartConstants.RAINBOW_SAVE_STRING;
    }

    //*****************   RAINBOW LINE   **************//

    /**
     * Index of the first row whose price is not the 1e-11f marker, or -1 when no full window fits
     * after it (the Rainbow line is then emptied). Also starts the Rainbow line with the markers
     * up to the end of the first window.
     */
    private int startRainbowLine(Vector<float[]> objRows, int nPeriod) {
        // If every row holds the marker, no index is found and nFirst stays 0, so the windows
        // start at row 0.
        int nFirst = 0;
        for (int i = 0; i < objRows.size(); i++) {
            if (objRows.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirst = i;
                break;
            }
        }
        // A full window must fit after the first real price. With 5 rows, the first real price at
        // 2 and period 3, 5 >= 2+3 passes; with period 4 it fails and -1 is returned.
        if (nPeriod < 1 || objRows.size() < nFirst + nPeriod) {
            m_objRainbowVector = new Vector();
            return -1;
        }
        // Capacity is 1.2 times the row count and the growth step a fifth of it, at least 1, so
        // later appended ticks rarely force a reallocation.
        m_objRainbowVector = new Vector(Math.round(objRows.size() * 1.2f), Math.max(1, Math.round(objRows.size() * 0.2f)));
        // nFirst+nPeriod-1 markers put the first value at the last row of the first window,
        // keeping line index equal to row index. With nFirst 2 and period 3, markers fill 0 to 3
        // and the first value lands at 4, the window 2 to 4.
        for (int i = 0; i < nFirst + nPeriod - 1; i++) {
            m_objRainbowVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        return nFirst;
    }

    /**
     * Simple moving average of the chosen price of the rows into the Rainbow line, the base that
     * RainbowOne averages. With period 2 and closes 100, 101, 104 the line is 1e-11, 100.5, 102.5.
     * Returns a copy of the line.
     */
    public Vector computeRainbowSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> objRows, int nXStart, int nYStart, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // The period is stored as well, so computeRainbowLastValue and later calls use the one the
        // line was built with.
        m_nRainbowPeriod = nPeriod;
        int nFirst = startRainbowLine(objRows, nPeriod);
        if (nFirst < 0) {
            // Vector.clone is shallow, so the copy shares its float[] entries with the line but
            // can be resized without touching it.
            return (Vector) m_objRainbowVector.clone();
        }
        // Sum of the first window, starting at the first real price so leading markers stay out of
        // the average.
        m_nLastLTPSum = 0;
        for (int i = nFirst; i < nFirst + nPeriod; i++) {
            m_nLastLTPSum = m_nLastLTPSum + objRows.elementAt(i)[m_nOHLCIndex];
        }
        // The first value is not a step, so there is nothing to undo yet.
        m_nDiffLastLTPSum = 0;
        m_objRainbowVector.add(new float[]{m_nLastLTPSum / nPeriod});
        for (int i = nFirst + nPeriod; i < objRows.size(); i++) {
            float nPreviousSum = m_nLastLTPSum;
            // Slides the window one row: drop the price that leaves and add the new one. With
            // period 2 and closes 100, 101, 104 the sum goes from 201 to 201-100+104 = 205.
            m_nLastLTPSum = m_nLastLTPSum - objRows.elementAt(i - nPeriod)[m_nOHLCIndex] + objRows.elementAt(i)[m_nOHLCIndex];
            // The step, 4 in that example, is kept so a second tick on the same bar can subtract
            // it before sliding again.
            m_nDiffLastLTPSum = m_nLastLTPSum - nPreviousSum;
            m_objRainbowVector.add(new float[]{m_nLastLTPSum / nPeriod});
        }
        return (Vector) m_objRainbowVector.clone();
    }

    /**
     * Exponential average (factor 2/(period+1)) of the chosen price, seeded with the simple
     * average of the first period prices, as the series below do.
     */
    private void computeRainbowExponentionalMovingAverageCoordinates(Vector<float[]> objRows, int nPeriod) {
        int nFirst = startRainbowLine(objRows, nPeriod);
        if (nFirst < 0) {
            return;
        }
        // Smoothing factor: period 2 gives 2/3, period 9 gives 0.2.
        float nExponentional = 2f / (nPeriod + 1);
        m_nFirstMV = 0;
        for (int i = nFirst; i < nFirst + nPeriod; i++) {
            m_nFirstMV = m_nFirstMV + objRows.elementAt(i)[m_nOHLCIndex];
        }
        // Seed is the simple average of the first window, for example 100.5 for closes 100 and 101
        // with period 2.
        m_nFirstMV = m_nFirstMV / nPeriod;
        // The loop starts at the last row of the first window, so that row's price is blended into
        // the seed as well. With period 2 and closes 100, 101, 104 the values are 101*2/3+100.5/3
        // = 100.83, then 104*2/3+100.83/3 = 102.94.
        for (int i = nFirst + nPeriod - 1; i < objRows.size(); i++) {
            // The average before this step is kept so a repeated tick on the last bar can return
            // to it.
            m_nDiffFirstMV = m_nFirstMV;
            m_nFirstMV = objRows.elementAt(i)[m_nOHLCIndex] * nExponentional + m_nFirstMV * (1 - nExponentional);
            m_objRainbowVector.add(new float[]{m_nFirstMV});
        }
    }

    /**
     * Weighted average of the chosen price over the window ending at row nLast: the newest price
     * weighs period, the oldest 1.
     */
    private float weightedRainbowLine(Vector<float[]> objRows, int nLast, int nPeriod) {
        float nSum = 0;
        int nWeight = nPeriod;
        // Walks back from nLast through nPeriod rows, so nLast must be at least nPeriod-1 or
        // elementAt throws.
        for (int j = nLast; j > nLast - nPeriod; j--) {
            nSum = nSum + nWeight * objRows.elementAt(j)[m_nOHLCIndex];
            nWeight--;
        }
        // Divides by the weight total n(n+1)/2. With period 2 and closes 101 then 104: (2*104 +
        // 1*101) / 3 = 103.
        return nSum / (nPeriod * (nPeriod + 1) / 2.0f);
    }

    private void computeRainbowWeightedMovingAverageCoordinates(Vector<float[]> objRows, int nPeriod) {
        int nFirst = startRainbowLine(objRows, nPeriod);
        if (nFirst < 0) {
            return;
        }
        // The weighted kind needs no running state; each value is computed from its own window.
        for (int i = nFirst + nPeriod - 1; i < objRows.size(); i++) {
            m_objRainbowVector.add(new float[]{weightedRainbowLine(objRows, i, nPeriod)});
        }
    }

    /**
     * Rebuilds all ten lines from the price rows. The simple kind goes through RainbowNine, which
     * first has every series below it (down to the Rainbow line) computed; the other kinds compute
     * the Rainbow line here and then each series from the one before.
     */
    private void computeRainbowCoordinates(Vector<float[]> objRows) {
        // A local copy so every line of this rebuild uses the same period even if the field
        // changes during it.
        int nPeriod = m_nRainbowPeriod;
        if (m_nRainbowType == 1) {
            computeRainbowExponentionalMovingAverageCoordinates(objRows, nPeriod);
            // The series get the price rows with null Graphics and zero geometry, since only their
            // vectors are wanted here; each is called after the series it averages.
            m_objRainbowOne.computeRainbowOneExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowTwo.computeRainbowTwoExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowThree.computeRainbowThreeExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowFour.computeRainbowFourExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowFive.computeRainbowFiveExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowSix.computeRainbowSixExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowSeven.computeRainbowSevenExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowEight.computeRainbowEightExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowNine.computeRainbowNineExponentionalMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
        } else if (m_nRainbowType == 2) {
            computeRainbowWeightedMovingAverageCoordinates(objRows, nPeriod);
            m_objRainbowOne.computeRainbowOneWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowTwo.computeRainbowTwoWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowThree.computeRainbowThreeWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowFour.computeRainbowFourWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowFive.computeRainbowFiveWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowSix.computeRainbowSixWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowSeven.computeRainbowSevenWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowEight.computeRainbowEightWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
            m_objRainbowNine.computeRainbowNineWeightedMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0, 0);
        } else {
            m_objRainbowNine.computeRainbowNineSimpleMovingAverageCoordinates(null, objRows, 0, 0, 0, objRows.size(), nPeriod, 0, 0);
        }
        // One row per price row; getRainbowRow fills the bars that a line has not reached yet with
        // the marker.
        m_objRainbowDataVector = new Vector<float[]>(Math.round(objRows.size() * 1.2f), Math.max(1, Math.round(objRows.size() * 0.2f)));
        for (int i = 0; i < objRows.size(); i++) {
            m_objRainbowDataVector.add(getRainbowRow(i));
        }
        // The range is derived before the flag is cleared, so a rebuild always leaves a matching
        // range.
        setRainbowMaxMin();
        // Cleared here, so computeCoordinates skips the next calls unless data is empty, the bars
        // are few or a setter marks it stale again.
        m_bSetCalcPeriod = false;
    }

    /**
     * The ten values of bar nIndex; 1e-11f where a line has no value (yet).
     */
    private float[] getRainbowRow(int nIndex) {
        // Called once per bar during a rebuild; each call fetches the ten live vectors anew.
        Vector[] objLines = getRainbowVectors();
        float[] objRow = new float[objLines.length];
        for (int j = 0; j < objLines.length; j++) {
            // A line shorter than nIndex gets the marker, so a row always has ten values even when
            // a series has no value for that bar.
            if (nIndex < objLines[j].size()) {
                objRow[j] = ((float[]) objLines[j].elementAt(nIndex))[0];
            } else {
                objRow[j] = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
        return objRow;
    }

    /** range of all ten lines, the 1e-11f markers left out */
    private void setRainbowMaxMin() {
        // The first real value sets both bounds. If no value is real, the previous max and min are
        // kept as they were.
        boolean bFirst = true;
        for (int i = 0; i < m_objRainbowDataVector.size(); i++) {
            float[] objRow = m_objRainbowDataVector.elementAt(i);
            for (int j = 0; j < objRow.length; j++) {
                if (objRow[j] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    continue;
                }
                if (bFirst || objRow[j] > m_nRainbowMax) {
                    m_nRainbowMax = objRow[j];
                }
                if (bFirst || objRow[j] < m_nRainbowMin) {
                    m_nRainbowMin = objRow[j];
                }
                bFirst = false;
            }
        }
    }

    /**
     * The rows {close, open, high, low} of the ticks, the columns m_nOHLCIndex picks from.
     */
    private Vector<float[]> getPriceRows(Vector<Tick> objTicks) {
        // Column order is close, open, high, low, matching m_nOHLCIndex 0 to 3; the close comes
        // from m_nLTP.
        Vector<float[]> objRows = new Vector<float[]>(objTicks.size());
        for (int i = 0; i < objTicks.size(); i++) {
            Tick objTick = objTicks.elementAt(i);
            objRows.add(new float[]{objTick.m_nLTP, objTick.m_nOpen, objTick.m_nHigh, objTick.m_nLow});
        }
        return objRows;
    }

    /**
     * The indicator form, from the rows of the price pane. A study pane is computed from the ticks,
     * so this does nothing there. The stored period and type are used, whatever is passed.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objRows, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        // A study pane computes through the tick form, so calls from a price pane are ignored
        // there.
        if (m_nStudyORIndicator == 1) {
            return;
        }
        // Only the Rainbow line and the ten-line rows are cleared; the series keep their vectors
        // until the next rebuild.
        if (objRows.size() < m_nRainbowPeriod) {
            clearAllVector();
            return;
        }
        // Rebuilds when marked stale, when nothing is cached, or when few bars are left over the
        // period. With period 2, three rows give 3-2 = 1 and force a rebuild; with ten rows the
        // cache is kept and new bars come in through computeLastTick.
        if (m_bSetCalcPeriod || m_objRainbowDataVector.isEmpty() || m_objRainbowNine.m_objRainbowVectorNine.isEmpty() || objRows.size() - m_nRainbowPeriod <= 1) {
            computeRainbowCoordinates(objRows);
        }
    }

    /**
     * The study form: all ten lines from the ticks, returned per bar as {Rainbow, RainbowOne, ...,
     * RainbowNine}.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // The cleared live vector is returned, not a copy, as is the rebuilt one below.
        if (objTicks.size() < m_nRainbowPeriod) {
            clearAllVector();
            return m_objRainbowDataVector;
        }
        if (m_bSetCalcPeriod || m_objRainbowDataVector.isEmpty() || m_objRainbowNine.m_objRainbowVectorNine.isEmpty() || objTicks.size() - m_nRainbowPeriod <= 1) {
            // Ticks are turned into price rows on every rebuild, so the OHLC choice takes effect
            // without extra state.
            computeRainbowCoordinates(getPriceRows(objTicks));
        }
        return m_objRainbowDataVector;
    }

    /**
     * Appends the Rainbow line's value of the last row, or replaces it when the line already has
     * one for that row.
     */
    private void computeRainbowLastValue(Vector<float[]> objRows) {
        // Relies on the line being equal to the rows in length, or one shorter; it is never more
        // than one bar behind.
        int nLast = objRows.size() - 1;
        // Equal lengths mean the last bar already has a value from an earlier tick. The last step
        // is undone first: the average goes back to its saved value, the sum loses its last step,
        // and the old value is removed.
        if (objRows.size() == m_objRainbowVector.size()) {
            m_nFirstMV = m_nDiffFirstMV;
            m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            m_objRainbowVector.remove(nLast);
        }
        if (m_nRainbowType == 0) {
            float nPreviousSum = m_nLastLTPSum;
            // The sum covered rows nLast-period to nLast-1. With period 2, closes 100, 101, 104
            // and sum 205, a new bar at 106 gives 205-101+106 = 210, or 105; a second tick at 108
            // first undoes back to 205 and then gives 212, or 106.
            m_nLastLTPSum = m_nLastLTPSum - objRows.elementAt(nLast - m_nRainbowPeriod)[m_nOHLCIndex] + objRows.elementAt(nLast)[m_nOHLCIndex];
            m_nDiffLastLTPSum = m_nLastLTPSum - nPreviousSum;
            m_objRainbowVector.add(new float[]{m_nLastLTPSum / m_nRainbowPeriod});
        } else if (m_nRainbowType == 1) {
            float nExponentional = 2f / (m_nRainbowPeriod + 1);
            // The average before the step is saved, so the next tick on the same bar can undo it.
            m_nDiffFirstMV = m_nFirstMV;
            m_nFirstMV = objRows.elementAt(nLast)[m_nOHLCIndex] * nExponentional + m_nFirstMV * (1 - nExponentional);
            m_objRainbowVector.add(new float[]{m_nFirstMV});
        } else {
            // The weighted window is read again from the rows, so no undo is needed for it.
            m_objRainbowVector.add(new float[]{weightedRainbowLine(objRows, nLast, m_nRainbowPeriod)});
        }
    }

    /** replaces or appends the row of the last bar in the ten-line vector */
    private void setLastRainbowRow(int nRows) {
        // The same replace-or-append rule as the Rainbow line: a row for the last bar is dropped
        // before the new one is added.
        if (m_objRainbowDataVector.size() == nRows) {
            m_objRainbowDataVector.remove(nRows - 1);
        }
        float[] objRow = getRainbowRow(nRows - 1);
        m_objRainbowDataVector.add(objRow);
        // The range is only widened; an extreme that a later tick on the same bar replaces stays
        // in it until the next full rebuild.
        for (int j = 0; j < objRow.length; j++) {
            if (objRow[j] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                continue;
            }
            m_nRainbowMax = Math.max(m_nRainbowMax, objRow[j]);
            m_nRainbowMin = Math.min(m_nRainbowMin, objRow[j]);
        }
    }

    /**
     * Live update of an indicator from the rows of its pane: the Rainbow line's last value here,
     * then each series in order. With too little computed data (or on Asian charts) everything
     * is recomputed.
     */
    public synchronized void computeLastTick(Vector<Tick> objTicks, Vector<float[]> objRows) {
        // Null or empty rows clear the Rainbow data and skip the series.
        if (objRows == null || objRows.isEmpty()) {
            clearAllVector();
            return;
        }
        // Asian charts, empty caches and short histories never take the incremental path; the flag
        // is set so computeCoordinates cannot skip the rebuild.
        if (m_objMainFrameClass.m_bAsianChartFlag || m_objRainbowVector.isEmpty() || m_objRainbowDataVector.isEmpty() || objRows.size() - m_nRainbowPeriod <= 1) {
            m_bSetCalcPeriod = true;
            // Passes the stored period and type, with null graphics and ticks, since the indicator
            // form uses neither.
            computeCoordinates(null, objRows, 0, 0, 0, objRows.size(), m_nRainbowPeriod, 0, 0, m_nRainbowType, null);
            return;
        }
        // The Rainbow line is updated first and the series follow in chain order, each after the
        // line it averages.
        computeRainbowLastValue(objRows);
        m_objRainbowOne.rainbowOneLastTick(objTicks, objRows);
        m_objRainbowTwo.rainbowTwoLastTick(objTicks, objRows);
        m_objRainbowThree.rainbowThreeLastTick(objTicks, objRows);
        m_objRainbowFour.rainbowFourLastTick(objTicks, objRows);
        m_objRainbowFive.rainbowFiveLastTick(objTicks, objRows);
        m_objRainbowSix.rainbowSixLastTick(objTicks, objRows);
        m_objRainbowSeven.rainbowSevenLastTick(objTicks, objRows);
        m_objRainbowEight.rainbowEightLastTick(objTicks, objRows);
        m_objRainbowNine.rainbowNineLastTick(objTicks, objRows);
        // The packed row is built only after all ten lines hold their value for the last bar.
        setLastRainbowRow(objRows.size());
    }

    /**
     * Live update of a study from the ticks, in the same order.
     */
    public synchronized void computeLastTick(Vector<Tick> objTicks) {
        // An indicator is updated from its pane's rows by the other overload, so tick-only updates
        // are ignored for it.
        if (m_nStudyORIndicator == 0 || objTicks.isEmpty()) {
            return;
        }
        // Same fallback as the indicator form, without the Asian chart check.
        if (m_objRainbowVector.isEmpty() || m_objRainbowDataVector.isEmpty() || objTicks.size() - m_nRainbowPeriod <= 1) {
            m_bSetCalcPeriod = true;
            computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), m_nRainbowPeriod, 0, 0);
            return;
        }
        // All ticks are turned into price rows on each tick, since the rows are needed for the
        // window that leaves.
        computeRainbowLastValue(getPriceRows(objTicks));
        m_objRainbowOne.rainbowOneComputeLastTick(objTicks);
        m_objRainbowTwo.rainbowTwoComputeLastTick(objTicks);
        m_objRainbowThree.rainbowThreeComputeLastTick(objTicks);
        m_objRainbowFour.rainbowFourLastComputeTick(objTicks);
        m_objRainbowFive.rainbowFiveComputeLastTick(objTicks);
        m_objRainbowSix.rainbowSixComputeLastTick(objTicks);
        m_objRainbowSeven.rainbowSevenComputeLastTick(objTicks);
        m_objRainbowEight.rainbowEightComputeLastTick(objTicks);
        m_objRainbowNine.rainbowNineComputeLastTick(objTicks);
        setLastRainbowRow(objTicks.size());
    }

    /**
     * Draws the ten lines, each in the style of its series. nHighlightFlag 0 draws an indicator in the
     * delete-highlight colour.
     */
    public synchronized void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px, float py, int nHighlightFlag) {
        // Recorded before the early return, so getArray uses the current view even when nothing is
        // drawn.
        m_nNewStartIndex = nStartIndex;
        Vector[] objLines = getRainbowVectors();
        // Nothing is drawn until RainbowNine, the end of the chain, has values; the other nine
        // lines are then expected to have theirs.
        if (objLines[objLines.length - 1].isEmpty()) {
            return;
        }
        // The five style arrays below are indexed like objLines, so line j is drawn with the
        // colours, stroke, chart type and point size of its own series.
        Color[] objUpColors = {m_objUpTrendColor, m_objRainbowOne.m_objUpTrendColor, m_objRainbowTwo.m_objUpTrendColor, m_objRainbowThree.m_objUpTrendColor, m_objRainbowFour.m_objUpTrendColor,
            m_objRainbowFive.m_objUpTrendColor, m_objRainbowSix.m_objUpTrendColor, m_objRainbowSeven.m_objUpTrendColor, m_objRainbowEight.m_objUpTrendColor, m_objRainbowNine.m_objUpTrendColor};
        Color[] objDownColors = {m_objDownTrendColor, m_objRainbowOne.m_objDownTrendColor, m_objRainbowTwo.m_objDownTrendColor, m_objRainbowThree.m_objDownTrendColor, m_objRainbowFour.m_objDownTrendColor,
            m_objRainbowFive.m_objDownTrendColor, m_objRainbowSix.m_objDownTrendColor, m_objRainbowSeven.m_objDownTrendColor, m_objRainbowEight.m_objDownTrendColor, m_objRainbowNine.m_objDownTrendColor};
        BasicStroke[] objStrokes = {m_objLineStyle, m_objRainbowOne.m_objLineStyle, m_objRainbowTwo.m_objLineStyle, m_objRainbowThree.m_objLineStyle, m_objRainbowFour.m_objLineStyle,
            m_objRainbowFive.m_objLineStyle, m_objRainbowSix.m_objLineStyle, m_objRainbowSeven.m_objLineStyle, m_objRainbowEight.m_objLineStyle, m_objRainbowNine.m_objLineStyle};
        int[] nChartTypes = {m_nChartTemplateType, m_objRainbowOne.m_nChartTemplateType, m_objRainbowTwo.m_nChartTemplateType, m_objRainbowThree.m_nChartTemplateType, m_objRainbowFour.m_nChartTemplateType,
            m_objRainbowFive.m_nChartTemplateType, m_objRainbowSix.m_nChartTemplateType, m_objRainbowSeven.m_nChartTemplateType, m_objRainbowEight.m_nChartTemplateType, m_objRainbowNine.m_nChartTemplateType};
        int[] nPointSizes = {m_nPointChartSize, m_objRainbowOne.m_nPointChartSize, m_objRainbowTwo.m_nPointChartSize, m_objRainbowThree.m_nPointChartSize, m_objRainbowFour.m_nPointChartSize,
            m_objRainbowFive.m_nPointChartSize, m_objRainbowSix.m_nPointChartSize, m_objRainbowSeven.m_nPointChartSize, m_objRainbowEight.m_nPointChartSize, m_objRainbowNine.m_nPointChartSize};
        for (int j = 0; j < objLines.length; j++) {
            // A study scales to its plotter's global range and its own y-axis data; an indicator
            // scales to the price pane range and the y-axis data of the pane's main indicator.
            if (m_nStudyORIndicator == 1) {
                m_objChartGenerator.generateChart(objGraphics, objLines[j], nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, nChartTypes[j], m_nYAxisData, m_objPlotter, objUpColors[j], objDownColors[j], false, objStrokes[j], nPointSizes[j]);
            } else if (nHighlightFlag == 0) {
                m_objChartGenerator.generateChart(objGraphics, objLines[j], nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, nChartTypes[j], m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, objStrokes[j], true, 0.0f, 0.0f, 0, nPointSizes[j]);
            } else {
                m_objChartGenerator.generateChart(objGraphics, objLines[j], nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0, nChartTypes[j], m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, objUpColors[j], objDownColors[j], false, objStrokes[j], true, 0.0f, 0.0f, 0, nPointSizes[j]);
            }
        }
    }

    /**
     * An indicator's table entry: its name and the Rainbow line's value at the given offset from
     * the first visible bar; two nulls outside the data.
     */
    public String[] getArray(int nIndex) {
        // A study reports through valueAt instead, so it has no table entry.
        if (m_nStudyORIndicator == 1) {
            return null;
        }
        String[] strDisplayString = new String[2];
        // Past the end of the line an array of two nulls is returned, not null itself.
        if (nIndex < 0 || nIndex + m_nNewStartIndex > m_objRainbowVector.size() - 1) {
            return strDisplayString;
        }
        strDisplayString[0] = getIndicatorClassName();
        // A bar before the first value prints the 1e-11f marker through the pane's number format.
        strDisplayString[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objRainbowVector.elementAt(nIndex + m_nNewStartIndex))[0]);
        return strDisplayString;
    }

    /**
     * A study's tooltip: the ten values of the bar nStart+nIndex.
     */
    public String valueAt(int nIndex, int nStart, int nVisibleCount) {
        // Only studies show this tooltip; an indicator gets null.
        if (m_nStudyORIndicator == 0) {
            return null;
        }
        if (nIndex < 0 || nStart + nIndex > m_objRainbowDataVector.size() - 1) {
            return "";
        }
        float[] objRow = m_objRainbowDataVector.get(nStart + nIndex);
        // The label is the translated name with the period, for example Rainbow[14]:, then the ten
        // values with a space before each.
        String strValue = m_objMainFrameClass.getStringToCorrespondingKey(ChartConstants.RAINBOW_SAVE_STRING) + "[" + m_nRainbowPeriod + "]" + ":";
        for (int j = 0; j < objRow.length; j++) {
            strValue = strValue + " " + m_objPlotter.m_objNumberFormat.format(objRow[j]);
        }
        return strValue;
    }

    /** width, dash0, dash1, up colour, down colour, chart type, previous chart type, point size */
    private String getSeriesSaveString(float nWidth, float[] objDash, Color objUp, Color objDown, int nChartType, int nPrevChartType, int nPointSize) {
        // Each field is prefixed with '|', so the blocks append straight onto the fields before
        // them.
        return "|" + nWidth + "|" + objDash[0] + "|" + objDash[1] + "|" + GeneralMethods.getStringFromColor(objUp) + "|" + GeneralMethods.getStringFromColor(objDown) + "|" + nChartType + "|" + nPrevChartType + "|" + nPointSize;
    }

    /**
     * The study form starts with "@#|", the indicator form with "#|1|". Then: class name, period,
     * type, OHLC index, hide flag, height, study flag, and the style of the Rainbow line and of
     * RainbowOne ... RainbowNine (width, dash0, dash1, up colour, down colour, chart type, previous
     * chart type, point size each). loadTemplateObject reads the same order.
     */
    public String saveConfigurationString() {
        // Height is the plotter's share of the center panel in percent: a 150-pixel plotter in a
        // 600-pixel panel gives 25.0, which addPlotter is given back on load.
        String strHeight = String.valueOf((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100);
        // The class name is written so the loader can build the object; loadTemplateObject skips
        // it again.
        String strFields = getClass().getName() + "|" + m_nRainbowPeriod + "|" + m_nRainbowType + "|" + m_nOHLCIndex + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strHeight + "|" + m_nStudyORIndicator
                + getSeriesSaveString(m_nLineWidth, m_objDashPattern, m_objUpTrendColor, m_objDownTrendColor, m_nChartTemplateType, m_nPrevChartTemplateType, m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowOne.m_nLineWidth, m_objRainbowOne.m_objDashPattern, m_objRainbowOne.m_objUpTrendColor, m_objRainbowOne.m_objDownTrendColor, m_objRainbowOne.m_nChartTemplateType, m_objRainbowOne.m_nPrevChartTemplateType, m_objRainbowOne.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowTwo.m_nLineWidth, m_objRainbowTwo.m_objDashPattern, m_objRainbowTwo.m_objUpTrendColor, m_objRainbowTwo.m_objDownTrendColor, m_objRainbowTwo.m_nChartTemplateType, m_objRainbowTwo.m_nPrevChartTemplateType, m_objRainbowTwo.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowThree.m_nLineWidth, m_objRainbowThree.m_objDashPattern, m_objRainbowThree.m_objUpTrendColor, m_objRainbowThree.m_objDownTrendColor, m_objRainbowThree.m_nChartTemplateType, m_objRainbowThree.m_nPrevChartTemplateType, m_objRainbowThree.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowFour.m_nLineWidth, m_objRainbowFour.m_objDashPattern, m_objRainbowFour.m_objUpTrendColor, m_objRainbowFour.m_objDownTrendColor, m_objRainbowFour.m_nChartTemplateType, m_objRainbowFour.m_nPrevChartTemplateType, m_objRainbowFour.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowFive.m_nLineWidth, m_objRainbowFive.m_objDashPattern, m_objRainbowFive.m_objUpTrendColor, m_objRainbowFive.m_objDownTrendColor, m_objRainbowFive.m_nChartTemplateType, m_objRainbowFive.m_nPrevChartTemplateType, m_objRainbowFive.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowSix.m_nLineWidth, m_objRainbowSix.m_objDashPattern, m_objRainbowSix.m_objUpTrendColor, m_objRainbowSix.m_objDownTrendColor, m_objRainbowSix.m_nChartTemplateType, m_objRainbowSix.m_nPrevChartTemplateType, m_objRainbowSix.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowSeven.m_nLineWidth, m_objRainbowSeven.m_objDashPattern, m_objRainbowSeven.m_objUpTrendColor, m_objRainbowSeven.m_objDownTrendColor, m_objRainbowSeven.m_nChartTemplateType, m_objRainbowSeven.m_nPrevChartTemplateType, m_objRainbowSeven.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowEight.m_nLineWidth, m_objRainbowEight.m_objDashPattern, m_objRainbowEight.m_objUpTrendColor, m_objRainbowEight.m_objDownTrendColor, m_objRainbowEight.m_nChartTemplateType, m_objRainbowEight.m_nPrevChartTemplateType, m_objRainbowEight.m_nPointChartSize)
                + getSeriesSaveString(m_objRainbowNine.m_nLineWidth, m_objRainbowNine.m_objDashPattern, m_objRainbowNine.m_objUpTrendColor, m_objRainbowNine.m_objDownTrendColor, m_objRainbowNine.m_nChartTemplateType, m_objRainbowNine.m_nPrevChartTemplateType, m_objRainbowNine.m_nPointChartSize);
        if (m_nStudyORIndicator == 1) {
            return "@#|" + strFields;
        }
        // The 1 is the type code that loadTemplateObject skips in the indicator form.
        return "#|" + String.valueOf(1) + "|" + strFields;
    }

    /**
     * Loads either form. A study string ("flag#fields#tool or indicator#...") has no '|' before
     * its first '#'; an indicator string ("#|1|class|fields") has.
     */
    public void loadTemplateObject(String strTemplate, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;
        // Sections are split on '#'. The first decides the form: a study has the flag alone there,
        // an indicator has its fields in it.
        StringTokenizer objSections = new StringTokenizer(strTemplate, "#");
        String strHeader = objSections.nextToken();
        StringTokenizer objFields;
        String strToolFlag = "";
        // No '|' before the first '#' means a study; the header is then the tool flag, and the
        // next section holds the fields.
        if (strHeader.indexOf('|') < 0) {
            m_nStudyORIndicator = 1;
            strToolFlag = strHeader;
            objFields = new StringTokenizer(objSections.nextToken(), "|");
        } else {
            m_nStudyORIndicator = 0;
            objFields = new StringTokenizer(strHeader, "|");
            // the type code
            objFields.nextToken();
            // the display table is built once per frame, the indicator table whenever asked for
            if (!m_objMainFrameClass.m_bCheckDisplayTable) {
                m_objMainFrameClass.addTable();
                m_objMainFrameClass.m_objDisplayTable.buildUI();
                m_objMainFrameClass.m_bCheckDisplayTable = true;
            }
            if (m_objMainFrameClass.m_bAddTable) {
                m_objMainFrameClass.addTable();
            }
        }
        // the class name
        objFields.nextToken();
        // Period, type and OHLC index are read in the order saveConfigurationString writes them; a
        // missing token makes nextToken throw.
        m_nRainbowPeriod = Integer.parseInt(objFields.nextToken());
        m_nRainbowType = Integer.parseInt(objFields.nextToken());
        m_nOHLCIndex = Integer.parseInt(objFields.nextToken());
        // Kept as text until the plotter exists; only the study form applies it, below.
        String strHideUnhide = objFields.nextToken();
        float nHeight = Float.parseFloat(objFields.nextToken());
        // The saved study flag is skipped, since the header already set the form.
        objFields.nextToken();
        // Fresh series are created before their styles are assigned, so no style of a previous
        // load survives.
        createRainbowSeries();
        // the style of the Rainbow line (0) and of RainbowOne ... RainbowNine (1 to 9)
        float[] nWidths = new float[10];
        float[][] objDashes = new float[10][];
        BasicStroke[] objStrokes = new BasicStroke[10];
        Color[] objUpColors = new Color[10];
        Color[] objDownColors = new Color[10];
        int[] nChartTypes = new int[10];
        int[] nPrevChartTypes = new int[10];
        int[] nPointSizes = new int[10];
        // Ten blocks of eight tokens: width, two dash lengths, up and down colour, chart type,
        // previous chart type and point size. Block 0 is the Rainbow line, blocks 1 to 9 the
        // series in order.
        for (int i = 0; i < 10; i++) {
            nWidths[i] = Float.parseFloat(objFields.nextToken());
            objDashes[i] = new float[]{Float.parseFloat(objFields.nextToken()), Float.parseFloat(objFields.nextToken())};
            // The stroke is rebuilt from the loaded width and dash, as the constructor does.
            objStrokes[i] = new BasicStroke(nWidths[i], BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, objDashes[i], 0);
            objUpColors[i] = GeneralMethods.getColorFromString(objFields.nextToken());
            objDownColors[i] = GeneralMethods.getColorFromString(objFields.nextToken());
            nChartTypes[i] = Integer.parseInt(objFields.nextToken());
            nPrevChartTypes[i] = Integer.parseInt(objFields.nextToken());
            nPointSizes[i] = Integer.parseInt(objFields.nextToken());
        }
        m_nLineWidth = nWidths[0];
        m_objDashPattern = objDashes[0];
        m_objLineStyle = objStrokes[0];
        m_objUpTrendColor = objUpColors[0];
        m_objDownTrendColor = objDownColors[0];
        m_nChartTemplateType = nChartTypes[0];
        m_nPrevChartTemplateType = nPrevChartTypes[0];
        m_nPointChartSize = nPointSizes[0];
        m_objRainbowOne.m_nLineWidth = nWidths[1];
        m_objRainbowOne.m_objDashPattern = objDashes[1];
        m_objRainbowOne.m_objLineStyle = objStrokes[1];
        m_objRainbowOne.m_objUpTrendColor = objUpColors[1];
        m_objRainbowOne.m_objDownTrendColor = objDownColors[1];
        m_objRainbowOne.m_nChartTemplateType = nChartTypes[1];
        m_objRainbowOne.m_nPrevChartTemplateType = nPrevChartTypes[1];
        m_objRainbowOne.m_nPointChartSize = nPointSizes[1];
        m_objRainbowTwo.m_nLineWidth = nWidths[2];
        m_objRainbowTwo.m_objDashPattern = objDashes[2];
        m_objRainbowTwo.m_objLineStyle = objStrokes[2];
        m_objRainbowTwo.m_objUpTrendColor = objUpColors[2];
        m_objRainbowTwo.m_objDownTrendColor = objDownColors[2];
        m_objRainbowTwo.m_nChartTemplateType = nChartTypes[2];
        m_objRainbowTwo.m_nPrevChartTemplateType = nPrevChartTypes[2];
        m_objRainbowTwo.m_nPointChartSize = nPointSizes[2];
        m_objRainbowThree.m_nLineWidth = nWidths[3];
        m_objRainbowThree.m_objDashPattern = objDashes[3];
        m_objRainbowThree.m_objLineStyle = objStrokes[3];
        m_objRainbowThree.m_objUpTrendColor = objUpColors[3];
        m_objRainbowThree.m_objDownTrendColor = objDownColors[3];
        m_objRainbowThree.m_nChartTemplateType = nChartTypes[3];
        m_objRainbowThree.m_nPrevChartTemplateType = nPrevChartTypes[3];
        m_objRainbowThree.m_nPointChartSize = nPointSizes[3];
        m_objRainbowFour.m_nLineWidth = nWidths[4];
        m_objRainbowFour.m_objDashPattern = objDashes[4];
        m_objRainbowFour.m_objLineStyle = objStrokes[4];
        m_objRainbowFour.m_objUpTrendColor = objUpColors[4];
        m_objRainbowFour.m_objDownTrendColor = objDownColors[4];
        m_objRainbowFour.m_nChartTemplateType = nChartTypes[4];
        m_objRainbowFour.m_nPrevChartTemplateType = nPrevChartTypes[4];
        m_objRainbowFour.m_nPointChartSize = nPointSizes[4];
        m_objRainbowFive.m_nLineWidth = nWidths[5];
        m_objRainbowFive.m_objDashPattern = objDashes[5];
        m_objRainbowFive.m_objLineStyle = objStrokes[5];
        m_objRainbowFive.m_objUpTrendColor = objUpColors[5];
        m_objRainbowFive.m_objDownTrendColor = objDownColors[5];
        m_objRainbowFive.m_nChartTemplateType = nChartTypes[5];
        m_objRainbowFive.m_nPrevChartTemplateType = nPrevChartTypes[5];
        m_objRainbowFive.m_nPointChartSize = nPointSizes[5];
        m_objRainbowSix.m_nLineWidth = nWidths[6];
        m_objRainbowSix.m_objDashPattern = objDashes[6];
        m_objRainbowSix.m_objLineStyle = objStrokes[6];
        m_objRainbowSix.m_objUpTrendColor = objUpColors[6];
        m_objRainbowSix.m_objDownTrendColor = objDownColors[6];
        m_objRainbowSix.m_nChartTemplateType = nChartTypes[6];
        m_objRainbowSix.m_nPrevChartTemplateType = nPrevChartTypes[6];
        m_objRainbowSix.m_nPointChartSize = nPointSizes[6];
        m_objRainbowSeven.m_nLineWidth = nWidths[7];
        m_objRainbowSeven.m_objDashPattern = objDashes[7];
        m_objRainbowSeven.m_objLineStyle = objStrokes[7];
        m_objRainbowSeven.m_objUpTrendColor = objUpColors[7];
        m_objRainbowSeven.m_objDownTrendColor = objDownColors[7];
        m_objRainbowSeven.m_nChartTemplateType = nChartTypes[7];
        m_objRainbowSeven.m_nPrevChartTemplateType = nPrevChartTypes[7];
        m_objRainbowSeven.m_nPointChartSize = nPointSizes[7];
        m_objRainbowEight.m_nLineWidth = nWidths[8];
        m_objRainbowEight.m_objDashPattern = objDashes[8];
        m_objRainbowEight.m_objLineStyle = objStrokes[8];
        m_objRainbowEight.m_objUpTrendColor = objUpColors[8];
        m_objRainbowEight.m_objDownTrendColor = objDownColors[8];
        m_objRainbowEight.m_nChartTemplateType = nChartTypes[8];
        m_objRainbowEight.m_nPrevChartTemplateType = nPrevChartTypes[8];
        m_objRainbowEight.m_nPointChartSize = nPointSizes[8];
        m_objRainbowNine.m_nLineWidth = nWidths[9];
        m_objRainbowNine.m_objDashPattern = objDashes[9];
        m_objRainbowNine.m_objLineStyle = objStrokes[9];
        m_objRainbowNine.m_objUpTrendColor = objUpColors[9];
        m_objRainbowNine.m_objDownTrendColor = objDownColors[9];
        m_objRainbowNine.m_nChartTemplateType = nChartTypes[9];
        m_objRainbowNine.m_nPrevChartTemplateType = nPrevChartTypes[9];
        m_objRainbowNine.m_nPointChartSize = nPointSizes[9];
        // Marks the cache stale so the first computeCoordinates after loading rebuilds all ten
        // lines.
        m_bSetCalcPeriod = true;
        // An indicator stops here; menu, pane and nested sections are set up only for the study
        // form.
        if (m_nStudyORIndicator == 0) {
            return;
        }

        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        // Adds a plotter with the saved height percent; the newest plotter in the frame's list is
        // taken as this study's own.
        m_objMainFrameClass.addPlotter(this, nHeight);
        Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        // m_objPlotter must be set before setStudiesUsed and createSupportIndicators, which
        // register the series with it.
        m_objPlotter = objPlotter;
        setStudiesUsed(objPlotter, this);
        objPlotter.setConfigFrame(this);
        objPlotter.setIndicatorMaxMin(this);
        createSupportIndicators(objPlotter.m_objGeneralizeConfigFrame);
        objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhide));
        // The remaining sections are tools or indicators drawn on this study's pane, each a
        // pipe-separated string starting with a code and a class name.
        while (objSections.hasMoreTokens()) {
            String strSection = objSections.nextToken();
            StringTokenizer objSection = new StringTokenizer(strSection, "|");
            int nCodeType = Integer.parseInt(objSection.nextToken());
            // code 3 is a tool, restored only when the flag is "true"
            if (nCodeType == 3) {
                // Tools are restored only when the header flag is "true"; otherwise their sections
                // are read and dropped.
                if (strToolFlag.equals("true")) {
                    try {
                        // The class is looked up by name in the Chart package and built with its
                        // no-argument constructor.
                        Tools objTools = (Tools) Class.forName("Chart." + objSection.nextToken()).newInstance();
                        objTools.loadTemplateObject(strSection, m_objMainFrameClass);
                        objPlotter.m_objToolsTickListVector.addElement(objTools);
                    } catch (Exception e) {
                        // A failing section is printed and skipped, and the following sections
                        // still load.
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    Indicator objIndicator = (Indicator) Class.forName("Chart." + objSection.nextToken()).newInstance();
                    objIndicator.loadTemplateObject(strSection, m_objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    GeneralConfigFrameInterface objConfig = (GeneralConfigFrameInterface) objIndicator;
                    GeneralConfigFrameClass objGeneralFrameClass = new GeneralConfigFrameClass();
                    objGeneralFrameClass.m_objIndicator = objConfig;
                    objGeneralFrameClass.m_objPlotter = objPlotter;
                    // The config frame gets a copy of the pane's indicator list as it stands after
                    // this indicator was added.
                    objGeneralFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(objConfig.getIndicatorClassName(), objGeneralFrameClass);
                    objIndicator.createSupportIndicators(objPlotter.m_objGeneralizeConfigFrame);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Started only after all nested sections are loaded, so the first paint sees the whole
        // pane.
        objPlotter.start();
    }

    /**
     * Registers the nine series with the pane (their style is configured through them) and with
     * its configuration frame.
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
        // Uses m_objPlotter, not the argument's plotter, so m_objPlotter must be set first. The
        // argument only receives the frame entries.
        GeneralConfigFrameInterface[] objSeries = getRainbowSeries();
        for (int i = 0; i < objSeries.length; i++) {
            objSeries[i].setGeneralConfigPanel(m_objPlotter);
            GeneralConfigFrameClass objGeneralConfigFrame = new GeneralConfigFrameClass();
            objGeneralConfigFrame.m_objIndicator = objSeries[i];
            objGeneralConfigFrame.m_objPlotter = m_objPlotter;
            // Indicator series go into the pane's first support list, study series into the
            // second; deleteIndicator removes from the first list only.
            if (m_nStudyORIndicator == 0) {
                m_objPlotter.m_objSupportIndicatorsVector.add(objSeries[i]);
            } else {
                m_objPlotter.m_objSupportIndicatorsVector2.add(objSeries[i]);
            }
            objGeneralConfigFrame.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
            // Each series is registered under the empty name.
            objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objGeneralConfigFrame);
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrame) {
        if (m_nStudyORIndicator == 1) {
            // Only a study is listed among the pane's own studies.
            objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrame);
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        // The stroke is rebuilt at once because draw reads the stroke, not the width and dash.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.start();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Both getters return the live ten-line vector, not a copy, so callers see later updates.
     */
    public Vector getIndicatorVector() {
        return m_objRainbowDataVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objRainbowDataVector;
    }

    /**
     * Recomputes the pane of a study at once; an indicator is marked stale and rebuilt on the next
     * min/max pass.
     */
    private void recompute() {
        m_bSetCalcPeriod = true;
        if (m_nStudyORIndicator == 1) {
            // Indicators drawn over this study depend on its values, so they are marked stale
            // before the study is recomputed from the frame's ticks.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objData);
        } else {
            m_objPlotter.setIndicatorMaxMin(this);
        }
        m_objPlotter.start();
    }

    public void setPeriod(float[] nPeriods, int nIndex) {
        if (nIndex == 0) {
            // Only index 0 changes the period, but any index marks everything stale and
            // recomputes.
            m_nRainbowPeriod = (int) nPeriods[0];
        }
        recompute();
    }

    public void setColor(Color[] objColor, int nIndex) {
        // Only the Rainbow line's colours change; nIndex is ignored, and the series keep their
        // own.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * 9 sets the point size, 0 the chart type of the Rainbow line, 1 the OHLC price and 3 the
     * averaging type of all lines (the series pass 3 on to here).
     */
    public void setMethodType(int nValue, int nMethodType) {
        if (nMethodType == 9) {
            // The menu index is mapped to an even size: 0 gives 2, 3 gives 8.
            m_nPointChartSize = nValue + nValue + 2;
            m_objPlotter.start();
        } else if (nMethodType == 0) {
            // The value is an index into the chart type list; setChartType maps it to the stored
            // type code.
            m_nChartTemplateType = GeneralMethods.setChartType(nValue);
            if (m_nStudyORIndicator == 1) {
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            } else {
                // An indicator keeps the previous type equal to the current one.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            }
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMethodType == 1) {
            // The price column changes every line of the chain, so all ten are recomputed.
            m_nOHLCIndex = nValue;
            recompute();
        } else if (nMethodType == 3) {
            m_nRainbowType = nValue;
            recompute();
        }
    }

    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return ChartConstants.RAINBOW_SAVE_STRING;
        }
        // The indicator name is followed by the period in brackets, for example a name X with
        // period 14 gives X[14].
        return m_strIndicatorName + "[" + String.valueOf(m_nRainbowPeriod) + "]";
    }

    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    public String getComponentsList() {
        int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The default flag is read again from the properties on each call, so a change saved
        // through setCheckFlag shows the next time the frame opens.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_SetDefault", String.valueOf(false)));
        // The choice lists are '~'-separated and each entry ends with its selected value: the
        // period, the type index into Simple~Exponential~Weighted, and the chart type index.
        String strComponents = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize)
                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nRainbowPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|5004|" + "0" + "|" + "3" + "|" + "Simple~Exponential~Weighted" + "|" + m_nRainbowType
                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|" + "0" + "|" + "0" + "|" + strChartTypes + "|" + nChartTypeIndex;
        // the OHLC choice: always for a study, for an indicator only over a price or LTP chart
        if (m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price) {
            strComponents += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|" + "0" + "|" + "1" + "|" + "Close~Open~High~Low" + "|" + m_nOHLCIndex;
        }
        return strComponents;
    }

    /**
     * A study owns its plotter, which is deleted; an indicator removes itself and its nine series
     * from the shared plotter.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            // The display table is cleared and disposed, since its rows refer to this indicator.
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            GeneralConfigFrameInterface[] objSeries = getRainbowSeries();
            for (int i = 0; i < objSeries.length; i++) {
                m_objPlotter.m_objSupportIndicatorsVector.remove(objSeries[i]);
                // Config entries are removed by each series' toString key.
                m_objPlotter.m_objGeneralizeConfigFrame.removeHash(objSeries[i].toString(), false, objSeries[i]);
            }
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    public Color[] getIndicatorsColor() {
        // The shared array is filled on each call, so callers get the current colours but the same
        // array object.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        // The pane may set the range itself; the next rebuild or last-tick update changes it
        // again.
        m_nRainbowMax = nMax;
        m_nRainbowMin = nMin;
    }

    public float getIndicatorMax() {
        return m_nRainbowMax;
    }

    public float getIndicatorMin() {
        return m_nRainbowMin;
    }

    public String[] getOperandNamesList() {
        if (m_nStudyORIndicator == 1) {
            // Names line up by position with getOperandDataIndexsList and the columns of
            // m_objRainbowDataVector.
            return new String[]{"Rainbow[S]", "RainbowOne[S]", "RainbowTwo[S]", "RainbowThree[S]", "RainbowFour[S]", "RainbowFive[S]", "RainbowSix[S]", "RainbowSeven[S]", "RainbowEight[S]", "RainbowNine[S]"};
        }
        return new String[]{"Rainbow", "RainbowOne", "RainbowTwo", "RainbowThree", "RainbowFour", "RainbowFive", "RainbowSix", "RainbowSeven", "RainbowEight", "RainbowNine"};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    }

    /**
     * Line nLine (0 Rainbow ... 9 RainbowNine) at bar nIndex; 1e-11f outside the data.
     */
    public float getValue(int nIndex, int nLine) {
        // Ten columns, so nLine runs from 0 to 9; any other bar or line gives the marker instead
        // of throwing.
        if (nIndex >= 0 && nIndex <= m_objRainbowDataVector.size() - 1 && nLine >= 0 && nLine < 10) {
            return m_objRainbowDataVector.elementAt(nIndex)[nLine];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public float getValue(int nIndex, int nLine, int nStart, int nCount) {
        // nIndex counts from nStart, usually the first visible bar; nCount is not used.
        return getValue(nIndex + nStart, nLine);
    }

    /**
     * The numeric suffix of an indicator's name ("Rainbow2" gives 2), 0 for a study or the bare
     * name.
     */
    public int getCount() {
        // The bare name has no suffix; the comparison ignores case, but the cut below assumes the
        // name starts with toString().
        if (m_nStudyORIndicator == 1 || toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        // Everything after toString() must be digits, or Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        // Only the Rainbow line and the ten-line rows are cleared. The empty rows force the next
        // computeCoordinates or computeLastTick to rebuild all lines.
        m_objRainbowVector.clear();
        m_objRainbowDataVector.clear();
    }

    public float[] getPeriodArray() {
        // The single period shared by all ten lines.
        return new float[]{m_nRainbowPeriod};
    }

    /**
     * Index 100 stores the settings of the Rainbow line and of the nine series as defaults, under
     * the "Rainbow_" keys the series read ("Rainbow_RainbowOneWidth").
     */
    public void setCheckFlag(boolean bFlag, int nIndex) {
        // Other indexes are ignored; the one flag returned by getCheckFlag serves every index.
        if (nIndex == 100) {
            m_bDefaultValues = bFlag;
            Vector<String> objKeys = new Vector<String>();
            Vector<Object> objValues = new Vector<Object>();
            // Keys and values are parallel: position k of strKeys names position k of each value
            // array.
            String[] strKeys = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "Point Size", "SetDefault"};
            Object[] objRainbowValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_nPointChartSize, m_bDefaultValues};
            for (int k = 0; k < strKeys.length; k++) {
                objKeys.add(strKeys[k]);
                objValues.add(objRainbowValues[k]);
            }
            // Period and type are stored once, for the Rainbow line, since all ten lines share
            // them.
            objKeys.add("Period");
            objValues.add(m_nRainbowPeriod);
            objKeys.add("Indicator Type");
            objValues.add(m_nRainbowType);
            GeneralConfigFrameInterface[] objSeries = getRainbowSeries();
            String[] strSeriesNames = {ChartConstants.RAINBOWONE_SAVE_STRING, ChartConstants.RAINBOWTWO_SAVE_STRING, ChartConstants.RAINBOWTHREE_SAVE_STRING, ChartConstants.RAINBOWFOUR_SAVE_STRING,
                ChartConstants.RAINBOWFIVE_SAVE_STRING, ChartConstants.RAINBOWSIX_SAVE_STRING, ChartConstants.RAINBOWSEVEN_SAVE_STRING, ChartConstants.RAINBOWEIGHT_SAVE_STRING, ChartConstants.RAINBOWNINE_SAVE_STRING};
            for (int i = 0; i < objSeries.length; i++) {
                Color[] objColors = objSeries[i].getIndicatorsColor();
                Object[] objSeriesValues = {objColors[0], objColors[1], objSeries[i].getWidth(), objSeries[i].getDashPattern()[0], objSeries[i].getDashPattern()[1],
                    objSeries[i].getChartTemplateType(), getRainbowPointSize(i), m_bDefaultValues};
                for (int k = 0; k < strKeys.length; k++) {
                    // Series keys are the series' save string followed by the key, for example
                    // RainbowOne's string followed by Width.
                    objKeys.add(strSeriesNames[i] + strKeys[k]);
                    objValues.add(objSeriesValues[k]);
                }
            }
            // Keys are handed over without a prefix; the Rainbow save string is passed along with
            // them.
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, objKeys.toArray(new String[0]), objValues.toArray(), ChartConstants.RAINBOW_SAVE_STRING);
        }
    }

    /** the point size of series i (0 RainbowOne ... 8 RainbowNine) */
    private int getRainbowPointSize(int i) {
        int[] nPointSizes = {m_objRainbowOne.m_nPointChartSize, m_objRainbowTwo.m_nPointChartSize, m_objRainbowThree.m_nPointChartSize, m_objRainbowFour.m_nPointChartSize,
            m_objRainbowFive.m_nPointChartSize, m_objRainbowSix.m_nPointChartSize, m_objRainbowSeven.m_nPointChartSize, m_objRainbowEight.m_nPointChartSize, m_objRainbowNine.m_nPointChartSize};
        // i follows getRainbowSeries, so 0 is RainbowOne and 8 is RainbowNine; any other value
        // throws.
        return nPointSizes[i];
    }

    public boolean getCheckFlag(int nIndex) {
        // nIndex is ignored; every caller gets the one default flag.
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartType) {
        // Set by callers; setMethodType also sets it, for an indicator, when the chart type
        // changes.
        m_nPrevChartTemplateType = nChartType;
    }

    /**
     * Chart type 7 reports the stored previous type, any other type itself.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * 0 for an indicator, 2 for a study, as the series report.
     */
    public int getActualTypeOfStudyOrIndicator() {
        // An indicator reports 0 and a study 2, whatever other value m_nStudyORIndicator might
        // hold.
        if (m_nStudyORIndicator == 0) {
            return 0;
        }
        return 2;
    }

    public void createHorizontalLine() {
    }

    /**
     * The value of the line nearest to nPrice at the bar nIndex (counted from 1).
     */
    public float getNearestLocation(int nIndex, float nPrice) {
        // nIndex counts from 1, so it must lie between 1 and the row count or get throws.
        float[] objRow = m_objRainbowDataVector.get(nIndex - 1);
        float nNearest = objRow[0];
        // Ties keep the earlier line. For example, a bar with 100 and 102 in its first two lines
        // and price 101.5 gives 102.
        for (int j = 1; j < objRow.length; j++) {
            if (Math.abs(objRow[j] - nPrice) < Math.abs(nNearest - nPrice)) {
                nNearest = objRow[j];
            }
        }
        return nNearest;
    }

    public int getChartType() {
        // An indicator reports chart type 0, so its own type is used only by draw.
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        }
        return 0;
    }

    public int getYAxisData() {
        // An indicator reports 0 here, leaving the y axis to the pane's main indicator.
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        }
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nLine) {
        return 0;
    }

    public String getIndicatorString() {
        return "";
    }
}
