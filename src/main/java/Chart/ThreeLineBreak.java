/*
 * Turns a series of ticks into a three-line-break chart by their last traded price, and serves
 * that chart to the plotting, template and configuration code. computeCoordinates builds the whole
 * line series from scratch, keeping each line's close, high, low and tick time in parallel
 * vectors. computeLastTick then extends or rewrites only the newest line as ticks arrive. A line
 * is added when price carries on past the newest close in the current trend, or when it reverses
 * past the extreme of the last m_nLinesToBeBreak lines, which findMinMaxPoint finds. Style, colors
 * and line count come from properties, a saved template string or the configuration frame, and
 * each change rebuilds the stroke or the series and repaints the plotter.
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
 * Serves as chart indicator, configuration target and menu listener at once, so the menus and the
 * configuration frame call back into the same object that holds the series.
 */
class ThreeLineBreak implements Indicator, GeneralConfigFrameInterface, ActionListener {

    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nThreeLineBreakType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Closing price of each line, one single-element array per line. Index 0 holds the first
     * tick's price, so a series with k lines has k+1 entries. A full rebuild replaces this vector
     * rather than only clearing it.
     */
    private Vector<float[]> m_objDataValue = new Vector<float[]>(0);
    /**
     * High end of each line, kept in step with m_objDataValue. The first line is added twice so
     * that this vector matches the data vector, which also holds the seed point, and
     * findMinMaxPoint can look back as far as the data vector reaches.
     */
    private Vector<float[]> m_objMaxPointDataValue = new Vector<float[]>(0);
    /**
     * Low end of each line, kept in step with the high vector above.
     */
    private Vector<float[]> m_objMinPointDataValue = new Vector<float[]>(0);
    /**
     * True makes the next computeCoordinates call rebuild the series. A build sets it to false,
     * after which calls return the cached series and computeLastTick may extend it. setPeriod sets
     * it back to true.
     */
    private boolean m_bSaveVector = true;
    /**
     * Returned by getIndicatorsColor; only slots 0 and 1 are written.
     */
    private Color m_objColor[] = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    /**
     * Tick time of each line, one per entry of m_objDataValue. computeLastTick compares its last
     * time with the newest tick to decide whether that tick replaces the newest line.
     */
    private Vector<Tick> m_objDateVector;
    /**
     * Close before the newest continuation line, which is the far end of that line; a reversal
     * line starts from here rather than from the current close.
     */
    private float m_nPreviousPointToBeBreak = 0.0f;
    /**
     * Value of m_nPreviousPointToBeBreak before the newest line was added, restored when
     * computeLastTick undoes that line.
     */
    private float m_nBackUpPreviousPointToBeBreak = 0.0f;
    /**
     * Number of recent lines a reversal must break past; defaults to 3.
     */
    private int m_nLinesToBeBreak;
    private float m_nNextClosingPrice, m_nCurrentClosingPrice,
            m_nPreviousClosingPrice;
    /**
     * Direction of the newest line. Both flags stay false until the first price change is seen,
     * and while both are false none of the four line rules can match.
     */
    private boolean m_bDownTrend = false;
    private boolean m_bUpTrend = false;
    /**
     * Close of the newest line as it stood before that line was added, kept for undo in
     * computeLastTick.
     */
    private float m_nDiffCurrentClosingPrice;
    /**
     * Trend flags saved before the newest line, restored together with m_nDiffCurrentClosingPrice.
     */
    private boolean m_bDiffDownTrend = false;
    private boolean m_bDiffUpTrend = false;
    private boolean m_bDefaultValues;
    private int m_nPointChartSize;
    /**
     * Counts PowerTradeUp, PowerTrade and PowerTradeDown while a template loads; the group's
     * container is made at 1 and attached at 3, and then the count resets to 0.
     */
    private int m_nCurrentPowerTradeCount = 0;
    private IndicatorContainer m_objContainer;
    private Class m_objGeneralIndicatorContainer;

    private ThreeLineBreak() {
    }

    /**
     * Reads every setting from properties under keys made of toString() and an underscore, such as
     * "3LB_Width". The defaults are dash 1 and 1, width 0.7, chart type 12, three lines, default
     * flag false and point size 0. The stroke is built from the width and dash read just before
     * it, so those reads must stay ahead of it.
     */
    public ThreeLineBreak(TGraph m_objMainFrameClass) {
        super();
        this.m_objMainFrameClass = m_objMainFrameClass;
        // Properties are loaded before any of the getProperty calls below.
        m_objMainFrameClass.loadProperties();
        this.m_objMainFrameClass.setAsianChartString(this.m_objMainFrameClass.getStringToCorrespondingKey("3LB"));
        m_objDateVector = new Vector<Tick>(0);
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10, m_objDashPattern, 0);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR.darker()));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(12)));
        m_nLinesToBeBreak = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "LinesToBeBreak", String.valueOf(3)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // The type is fixed at 1, both here and in loadTemplateObject.
        m_nThreeLineBreakType = 1;
        createPopUpMenu();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
        m_nYAxisData = 1;

    }

    public void setChartTemplateType(int m_nType) {
        this.m_nChartTemplateType = m_nType;
    }

    /**
     * Builds a fresh menu on each call. When the main frame flags Swing components it builds a
     * Swing menu, otherwise an AWT one. Both menus carry the same commands, and actionPerformed
     * handles them because this object is passed as the listener.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureThreeLineBreak", null, null,
                    "DeleteAllIndicators", null, "ExporttoExcel",
                    "CopyData", "CopyImage", null, null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureThreeLineBreak", null, null,
                    "DeleteAllIndicators", null, "ExporttoExcel",
                    "CopyData", "CopyImage", null, null, null, this, m_objMainFrameClass);
        }
    }

    /**
     * The price limits are ignored, because the line series does not depend on them.
     */
    public synchronized void setLTPMin(float m_nLTPMin) {
    }

    public synchronized void setLTPMax(float m_nLTPMax) {
    }

    public synchronized int gePeriod() {
        return m_nLinesToBeBreak;
    }

    public synchronized int getType() {
        return m_nThreeLineBreakType;
    }

    public synchronized String toString() {
        return "3LB";
    }

    /**
     * Updates the series for the newest tick without a full rebuild. It acts only after a build
     * has cached at least two entries. If the newest tick has the same time as the newest line,
     * that line was drawn from an earlier price of the same tick, so the line is removed and the
     * one-level backups restore the state before it. The new price is then tested by the same four
     * rules as the rebuild loop.
     */
    public void computeLastTick(Vector<Tick> m_objData) {
        if (!m_bSaveVector && (m_objDataValue.size() - 1) > 0 && m_objDataValue != null) {
            // With two or fewer ticks the series is rebuilt from scratch instead of extended.
            if ((m_objData.size() - 1) <= 1) {

                // Clearing leaves fewer than two entries, so the call below fails its cache test
                // and rebuilds instead of returning the cache.
                m_objDataValue.clear();
                m_objDateVector.clear();
                computeCoordinates(m_objData, 0, 0, 0, (2), 0, 0, 0);
                return;
            }
            // The last tick is an update of the previous one: undo the line it produced
            if (m_objData.lastElement().m_nDateTime == m_objDateVector.lastElement().m_nDateTime) {
                // Only one line can be undone, since the backups hold a single earlier state.
                m_objMaxPointDataValue.remove(m_objMaxPointDataValue.size() - 1);
                m_objMinPointDataValue.remove(m_objMinPointDataValue.size() - 1);
                m_objDateVector.remove(m_objDateVector.size() - 1);
                m_objDataValue.remove(m_objDataValue.size() - 1);
                m_nPreviousPointToBeBreak = m_nBackUpPreviousPointToBeBreak;
                m_bUpTrend = m_bDiffUpTrend;
                m_bDownTrend = m_bDiffDownTrend;
                m_nCurrentClosingPrice = m_nDiffCurrentClosingPrice;
            }
            float m_nLTPPoint;
            // Only the price of the last tick is examined.
            m_nLTPPoint = m_objData.get(m_objData.size() - 1).m_nLTP;
            // Continuation up: a price above the newest close in an uptrend adds a line from that
            // close to the price. For example, close 12 and price 13 give low 12 and high 13.
            if (m_nLTPPoint > m_nCurrentClosingPrice && m_bUpTrend) {
                m_objMaxPointDataValue.add(new float[]{m_nLTPPoint});
                m_objMinPointDataValue.add(new float[]{m_nCurrentClosingPrice});
                m_objDataValue.add(new float[]{m_nLTPPoint});
                // Only the tick time is carried into the line's date entry; every other tick field
                // is zero.
                m_objDateVector.add(new Tick(m_objData.get(m_objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                m_nPreviousPointToBeBreak = m_nCurrentClosingPrice;
                m_nCurrentClosingPrice = m_nLTPPoint;

                m_bDiffUpTrend = m_bUpTrend;
                m_bDiffDownTrend = m_bDownTrend;

                m_bUpTrend = true;
                m_bDownTrend = false;
            } else if (m_nLTPPoint < m_nCurrentClosingPrice && m_bDownTrend) {
                m_objMaxPointDataValue.add(new float[]{m_nCurrentClosingPrice});
                m_objMinPointDataValue.add(new float[]{m_nLTPPoint});
                m_objDataValue.add(new float[]{m_nLTPPoint});
                m_objDateVector.add(new Tick(m_objData.get(m_objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                m_nPreviousPointToBeBreak = m_nCurrentClosingPrice;
                m_nCurrentClosingPrice = m_nLTPPoint;

                m_bDiffUpTrend = m_bUpTrend;
                m_bDiffDownTrend = m_bDownTrend;

                m_bDownTrend = true;
                m_bUpTrend = false;
            } else if (m_nLTPPoint > findMinMaxPoint(0) && m_bDownTrend) {
                m_objMaxPointDataValue.add(new float[]{m_nLTPPoint});
                m_objMinPointDataValue.add(new float[]{m_nPreviousPointToBeBreak});
                m_objDataValue.add(new float[]{m_nLTPPoint});
                m_objDateVector.add(new Tick(m_objData.get(m_objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                m_nCurrentClosingPrice = m_nLTPPoint;

                m_bDiffUpTrend = m_bUpTrend;
                m_bDiffDownTrend = m_bDownTrend;

                m_bUpTrend = true;
                m_bDownTrend = false;
            } else if (m_nLTPPoint < findMinMaxPoint(1) && m_bUpTrend) {
                m_objMaxPointDataValue.add(new float[]{m_nPreviousPointToBeBreak});
                m_objMinPointDataValue.add(new float[]{m_nLTPPoint});
                m_objDataValue.add(new float[]{m_nLTPPoint});
                m_objDateVector.add(new Tick(m_objData.get(m_objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                m_nCurrentClosingPrice = m_nLTPPoint;

                m_bDiffUpTrend = m_bUpTrend;
                m_bDiffDownTrend = m_bDownTrend;

                m_bDownTrend = true;
                m_bUpTrend = false;
            }
            // The main frame and the newest plotter are refreshed even when no rule matched.
            this.m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
            m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
        } else {
            return;
        }

    }

    /**
     * Returns the cached series while it holds at least two entries and no rebuild is pending.
     * Otherwise it rebuilds from all of m_objData and ignores the size, index and period
     * arguments. For example, with three lines, prices 10, 11, 12, 13 give closes 10 to 13. A
     * price of 9 then lies below 10, the lowest low of the last three lines, so a line from 12
     * down to 9 is added.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> m_objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (!m_bSaveVector && (m_objDataValue.size() - 1) > 0 && m_objDataValue != null) {
            m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
            return m_objDataValue;
        } else {
            // Empty input returns the current series unchanged.
            if (m_objData.size() <= 0) {
                return m_objDataValue;
            }
            m_objDataValue.clear();
            m_objDateVector.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the tick count and grows by 0.2 times it; for example, 1000
            // ticks give room for 1200 entries and steps of 200.
            m_objDataValue = new Vector<float[]>(Math.round(m_objData.size() * 1.2f), Math.round(m_objData.size() * .2f));
            int m_nCurrentIndex = 0;
            float m_nFirstPoint = m_objData.elementAt(0).m_nLTP;
            m_objDataValue.add(new float[]{m_nFirstPoint});
            m_objDateVector.add(new Tick(m_objData.get(0).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

            m_nPreviousClosingPrice = m_nFirstPoint;
            // Find the first price that differs from the first one to set the initial trend
            for (m_nCurrentIndex = 1; m_nCurrentIndex < m_objData.size(); m_nCurrentIndex++) {
                m_nNextClosingPrice = m_objData.elementAt(m_nCurrentIndex).m_nLTP;
                // The first rise sets an uptrend. Its high and low are added twice so that the
                // high and low vectors match the data vector, which already holds the seed point.
                if (m_nNextClosingPrice > m_nPreviousClosingPrice) {

                    m_objMaxPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nPreviousClosingPrice});
                    m_objMaxPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nPreviousClosingPrice});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(m_nCurrentIndex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                    m_nCurrentClosingPrice = m_nNextClosingPrice;
                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nPreviousPointToBeBreak = m_nPreviousClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;

                    m_bUpTrend = true;
                    m_bDownTrend = false;

                    break;
                } else if (m_nNextClosingPrice < m_nPreviousClosingPrice) {

                    m_objMinPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMaxPointDataValue.add(new float[]{m_nPreviousClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMaxPointDataValue.add(new float[]{m_nPreviousClosingPrice});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(m_nCurrentIndex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nPreviousPointToBeBreak = m_nPreviousClosingPrice;
                    m_nCurrentClosingPrice = m_nNextClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;

                    m_bDownTrend = true;
                    m_bUpTrend = false;
                    break;
                } else {
                    continue;
                }
            }
            // Starts just after the tick that set the first trend.
            for (int loopindex = m_nCurrentIndex + 1; loopindex < m_objData.size(); loopindex++) {

                m_nNextClosingPrice = m_objData.elementAt(loopindex).m_nLTP;

                // Continuation lines keep the trend flags as they are; only the close and the
                // break point move.
                if (m_nNextClosingPrice > m_nCurrentClosingPrice && m_bUpTrend) {
                    m_objMaxPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nCurrentClosingPrice});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(loopindex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nPreviousPointToBeBreak = m_nCurrentClosingPrice;
                    m_nCurrentClosingPrice = m_nNextClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;
                } else if (m_nNextClosingPrice < m_nCurrentClosingPrice && m_bDownTrend) {
                    m_objMaxPointDataValue.add(new float[]{m_nCurrentClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(loopindex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nPreviousPointToBeBreak = m_nCurrentClosingPrice;
                    m_nCurrentClosingPrice = m_nNextClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;
                } else if (m_nNextClosingPrice > findMinMaxPoint(0) && m_bDownTrend) {

                    m_objMaxPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objMinPointDataValue.add(new float[]{m_nPreviousPointToBeBreak});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(loopindex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;

                    m_nCurrentClosingPrice = m_nNextClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;

                    m_bUpTrend = true;
                    m_bDownTrend = false;

                } else if (m_nNextClosingPrice < findMinMaxPoint(1) && m_bUpTrend) {
                    m_objMaxPointDataValue.add(new float[]{m_nPreviousPointToBeBreak});
                    m_objMinPointDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDataValue.add(new float[]{m_nNextClosingPrice});
                    m_objDateVector.add(new Tick(m_objData.get(loopindex).m_nDateTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                    m_nBackUpPreviousPointToBeBreak = m_nPreviousPointToBeBreak;
                    m_nDiffCurrentClosingPrice = m_nCurrentClosingPrice;
                    m_nCurrentClosingPrice = m_nNextClosingPrice;

                    m_bDiffUpTrend = m_bUpTrend;
                    m_bDiffDownTrend = m_bDownTrend;

                    m_bDownTrend = true;
                    m_bUpTrend = false;

                }
            }
            // Hands the main frame this same date vector object, so later changes here are seen
            // there.
            m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
            // Marks the cache as built. Later calls return it until setPeriod or clearing forces a
            // rebuild.
            m_bSaveVector = false;
        }
        m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
        return m_objDataValue;

    }

    /**
     * Creates a plotter lazily when none was set. It then hands the drawing to ChartGenerator with
     * the plotter's global max and min as the value range, along with the chart type, both trend
     * colors, the stroke and the point size.
     */
    public synchronized void draw(Graphics g, Vector m_objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {


        if (m_objPlotter == null) {
            m_objPlotter = new Plotter(m_objMainFrameClass,

                    this, m_objMainFrameClass.m_objNumberFormat);
        }

        m_objChartGenerator.generateChart(g, m_objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter,
                m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

    }

    /**
     * Rebuilds the menu and attaches an AWT menu to the plotter once, since an AWT popup needs a
     * parent before it can be shown. The menu then opens at the mouse position, and the plotter is
     * kept for later configuration calls.
     */
    public void showPopMenu(MouseEvent m_objmouseevent, Plotter m_objplotter) {

        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                m_objplotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(m_objplotter, m_objmouseevent.getX(), m_objmouseevent.getY());
        } else {
            m_objJPopupMenu.show(m_objplotter, m_objmouseevent.getX(), m_objmouseevent.getY());
        }
        m_objPlotter = m_objplotter;
    }

    public synchronized int getPeriod() {
        return m_nLinesToBeBreak;
    }

    @Override
    public String valueAt(int m_nPos, int m_nOffset, int m_nVisibleCount) {
        if ((m_nPos < 0)
                || ((m_nOffset + m_nPos) > (m_objDataValue.size() - 1))) {
            return "";
        }

        if (m_objPlotter == null) {
            return "";
        }

        String m_sFormatMessage = (m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nLinesToBeBreak
                + "]" + ":"
                + m_objPlotter.m_objNumberFormat.format((m_objDataValue.get(m_nOffset + m_nPos))[0]));

        return m_sFormatMessage;
    }

    @Override
    public String[] getArray(int m_nType) {
        return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash and repaints the given plotter.
     */
    public void setIndicatorStroke(Plotter m_objplotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10, m_objDashPattern, 0);
        m_objplotter.setCheckRepaint(1);
        m_objplotter.repaint();
    }

    /**
     * Restores settings from a string in the form saveConfigurationString writes. The string is
     * split on '#': the first token is skipped, the second holds this chart's fields split on '|',
     * and each later token describes an attached indicator. A parse failure among this chart's own
     * fields propagates to the caller; only the attached indicators are guarded.
     */
    public void loadTemplateObject(String m_strConfigProps, TGraph m_objMainFrameClass) {
        this.m_objMainFrameClass = m_objMainFrameClass;
        this.m_objMainFrameClass.setAsianChartString("3LB");
        StringTokenizer m_objStringTokenizer = new StringTokenizer(m_strConfigProps, "#");
        m_objStringTokenizer.nextToken();
        String m_strProperties = m_objStringTokenizer.nextToken();
        StringTokenizer m_objStringTokenizerProperties = new StringTokenizer(m_strProperties, "|");
        // Skips the class name, since StringTokenizer drops the empty token before it.
        m_objStringTokenizerProperties.nextToken();
        m_nLinesToBeBreak = Integer.parseInt(m_objStringTokenizerProperties.nextToken());
        m_nLineWidth = Float.parseFloat(m_objStringTokenizerProperties.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(m_objStringTokenizerProperties.nextToken());
        m_objDashPattern[1] = Float.parseFloat(m_objStringTokenizerProperties.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10, m_objDashPattern, 0);
        String m_objUpTrendColorString = m_objStringTokenizerProperties.nextToken();
        String m_objDownTrendColorString = m_objStringTokenizerProperties.nextToken();
        // The chart type falls back to the line chart when no token remains.
        if (m_objStringTokenizerProperties.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(m_objStringTokenizerProperties.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        Plotter m_objPlotter = null;
        float m_nHeight = -1;
        m_nHeight = Float.parseFloat(m_objStringTokenizerProperties.nextToken());

        this.m_objMainFrameClass.m_bAsianChartFlag = Boolean.parseBoolean(m_objStringTokenizerProperties.nextToken());
        m_objUpTrendColor = GeneralMethods.getColorFromString(m_objUpTrendColorString);
        m_objDownTrendColor = GeneralMethods.getColorFromString(m_objDownTrendColorString);
        m_nThreeLineBreakType = 1;

        // With the asian flag set, this chart takes over the newest plotter. Otherwise it
        // registers as an indicator, gets its own plotter sized by the saved height, and marks the
        // template as Japanese.
        if (this.m_objMainFrameClass.m_bAsianChartFlag) {
            this.m_objMainFrameClass.setAsianChartObjects(this);
            m_objPlotter = this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter.setConfigFrame(this);
        } else {
            this.m_objMainFrameClass.setAsianIndicator(this);
            this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            this.m_objMainFrameClass.m_bJapaneseTemplate = true;
            this.m_objMainFrameClass.addPlotterForJapanese(this, m_nHeight);
            m_objPlotter = this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter.setConfigFrame(this);
        }
        if (m_objStringTokenizerProperties.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(m_objStringTokenizerProperties.nextToken());
        }
        // Each remaining '#' token is an indicator: a numeric field that is parsed and discarded,
        // then a class name in the Chart package.
        while (m_objStringTokenizer.hasMoreTokens()) {
            String m_strIndicatorProperties = m_objStringTokenizer.nextToken();
            StringTokenizer ms = new StringTokenizer(m_strIndicatorProperties, "|");
            Integer.parseInt(ms.nextToken());

            String m_strAddIndicatorName = ms.nextToken();
            try {
                Indicator m_objAddIndicator = null;
                if (m_strAddIndicatorName.equalsIgnoreCase("CandleStickPatternGenrator")) {
                    this.m_objMainFrameClass.m_objCheckBoxListPanel = new CheckBoxListPanel();

                    // This class is built through a two-argument constructor taking the main frame
                    // and a new checkbox panel; every other class needs an accessible no-argument
                    // constructor.
                    m_objAddIndicator = (Indicator) Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(
                            this.m_objMainFrameClass.getClass(), this.m_objMainFrameClass.m_objCheckBoxListPanel.getClass()).newInstance(this.m_objMainFrameClass, this.m_objMainFrameClass.m_objCheckBoxListPanel);
                    ((CandleStickPatternGenrator) m_objAddIndicator).setGeneralConfigPanel(m_objPlotter);
                } else {
                    m_objAddIndicator = (Indicator) Class.forName("Chart." + m_strAddIndicatorName).newInstance();
                    // The three PowerTrade indicators must arrive in the order Up, plain, Down.
                    // The container is made on Up, receives each of the three, and joins the
                    // plotter's container list on Down.
                    if ("PowerTradeUp".equalsIgnoreCase(m_strAddIndicatorName) || "PowerTrade".equalsIgnoreCase(m_strAddIndicatorName) || "PowerTradeDown".equalsIgnoreCase(m_strAddIndicatorName)) {
                        if ("PowerTradeUp".equalsIgnoreCase(m_strAddIndicatorName)) {
                            m_nCurrentPowerTradeCount = 1;
                        } else if ("PowerTrade".equalsIgnoreCase(m_strAddIndicatorName)) {
                            m_nCurrentPowerTradeCount = 2;
                        } else if ("PowerTradeDown".equalsIgnoreCase(m_strAddIndicatorName)) {
                            m_nCurrentPowerTradeCount = 3;
                        }
                        if (m_nCurrentPowerTradeCount == 1) {
                            m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
                            m_objContainer = (IndicatorContainer) m_objGeneralIndicatorContainer.newInstance();
                        }
                        if (m_objContainer != null) {
                            m_objContainer.addIndicator(m_objAddIndicator);
                        }
                        if (m_nCurrentPowerTradeCount == 3) {
                            this.m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
                            m_nCurrentPowerTradeCount = 0;
                        }
                    }
                }
                // Each indicator parses its own token. CompareSecurity instances go to the custom
                // index list and all others to the plotter's configuration list.
                m_objAddIndicator.loadTemplateObject(m_strIndicatorProperties, m_objMainFrameClass);
                if (!(m_objAddIndicator instanceof CompareSecurity)) {
                    m_objPlotter.m_objIndicatorConfigListVector.add(m_objAddIndicator);


                    GeneralConfigFrameInterface m_objIndicatorConfig = null;
                    // The indicator just appended is read back as a configuration interface. Any
                    // indicator that does not implement it fails the cast, which the catch below
                    // reports.
                    m_objIndicatorConfig = (GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorConfigListVector.elementAt(
                            m_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                    String m_strIndicatorClassName = m_objIndicatorConfig.getIndicatorClassName();

                    GeneralConfigFrameClass m_objConfigClass = new GeneralConfigFrameClass();
                    m_objConfigClass.m_objIndicator = m_objIndicatorConfig;
                    m_objConfigClass.m_objPlotter = m_objPlotter;
                    // The configuration record gets a copy of the list as it stands at this point.
                    m_objConfigClass.m_objIndicatorConfigListVector =
                            (Vector<GeneralConfigFrameInterface>) m_objPlotter.m_objIndicatorConfigListVector.clone();

                    m_objPlotter.setIndicatorMaxMin((Indicator) m_objIndicatorConfig);


                    if (!(m_objAddIndicator instanceof CandleStickPatternGenrator)) {
                        // Both flag branches make the same call, so it runs whichever way
                        // m_bJapaneseTemplate is set; pattern generators are left out.
                        if (this.m_objMainFrameClass.m_bJapaneseTemplate) {
                            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strIndicatorClassName,
                                    m_objConfigClass);
                        }
                        if (!this.m_objMainFrameClass.m_bJapaneseTemplate) {
                            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strIndicatorClassName,
                                    m_objConfigClass);
                        }
                    }
                    if (m_objIndicatorConfig instanceof Indicator) {
                        if (this.m_objMainFrameClass.m_bJapaneseTemplate) {
                            ((Indicator) m_objIndicatorConfig).createSupportIndicators(this.m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                        if (!this.m_objMainFrameClass.m_bJapaneseTemplate) {
                            ((Indicator) m_objIndicatorConfig).createSupportIndicators(this.m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    }
                } else {
                    this.m_objMainFrameClass.m_objCustomIndexChartVector.add(m_objAddIndicator);
                }

            } catch (Exception e) {
                // A failure drops only that indicator, and the loop goes on with the next token.
                e.printStackTrace();
            }
        }
        this.m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setText(this.m_objMainFrameClass.getStringToCorrespondingKey("3LB"));
        this.m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setActionCommand("3LB");
        this.m_objMainFrameClass.m_objAsianPlotter = m_objPlotter;

        // When the template is Japanese, removes the newest entry from both plotter lists.
        if (this.m_objMainFrameClass.m_bJapaneseTemplate) {
            this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.remove(
                    this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.lastElement());
            this.m_objMainFrameClass.m_objNewPlotterVector.remove(
                    this.m_objMainFrameClass.m_objNewPlotterVector.lastElement());
        }

        createPopUpMenu();
    }

    /**
     * Writes "@#|" followed by class name, line count, width, both dash values, up and down
     * colors, chart type, height, asian flag and point size, joined by '|' in the order
     * loadTemplateObject reads them. Height is the plotter's share of the center panel in percent,
     * so 150 px of 600 px gives 25.0; with no plotter it is -1.
     */
    public String saveConfigurationString() {

        String m_strSeperator = "|";
        String m_strThreeLineBreakName = this.getClass().getName();
        String m_strLines = String.valueOf(m_nLinesToBeBreak);
        String m_strWidth = String.valueOf(m_nLineWidth);
        String m_strDash0 = String.valueOf(m_objDashPattern[0]);
        String m_strDash1 = String.valueOf(m_objDashPattern[1]);
        String m_objUpTrendColorString = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String m_objDownTrendColorString = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String m_strChartType = String.valueOf(m_nChartTemplateType);
        float m_nHeight = -1;
        if (m_objPlotter != null) {
            m_nHeight = (((float) m_objPlotter.getHeight()) / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100;
        }
        String m_strHeight = String.valueOf(m_nHeight);
        String m_strOutput = "@#" + m_strSeperator + m_strThreeLineBreakName + m_strSeperator + m_strLines + m_strSeperator + m_strWidth + m_strSeperator + m_strDash0 + m_strSeperator + m_strDash1 + m_strSeperator
                + m_objUpTrendColorString + m_strSeperator + m_objDownTrendColorString + m_strSeperator + m_strChartType + m_strSeperator + m_strHeight + m_strSeperator + m_objMainFrameClass.m_bAsianChartFlag
                + "|" + m_nPointChartSize;

        return m_strOutput;
    }

    public void setGeneralConfigPanel(Plotter m_objplotter) {
        m_objPlotter = m_objplotter;
    }

    /**
     * Rebuilds the stroke from the given width and dash array, keeping that array, and repaints. A
     * plotter must have been set first.
     */
    public void setWidthAndStyle(float m_nLineWidth, float[] m_objDashPattern) {
        this.m_nLineWidth = m_nLineWidth;
        this.m_objDashPattern = m_objDashPattern;
        m_objLineStyle = new BasicStroke(this.m_nLineWidth, BasicStroke.CAP_SQUARE,
                BasicStroke.JOIN_MITER,
                10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Takes the new line count from the first element and marks every configured indicator for
     * recompute. It then rebuilds over all ticks, pushes the result to the plotter and resets the
     * visible range to run from 0 to the number of dates.
     */
    public void setPeriod(float[] m_objValue, int m_nIndicatorType) {


        m_nLinesToBeBreak = (int) m_objValue[0];
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {

            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        Vector m_objData = new Vector();
        // Without this, computeCoordinates would return the series built for the old line count.
        m_bSaveVector = true;
        m_objData = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nLinesToBeBreak, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        this.m_objPlotter.getDataToPlot(m_objData);
        m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
        m_objMainFrameClass.m_nStartIndex = 0;
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.scroll_Value_Update(true);
    }

    public void setComputeFlag(boolean m_bFlag) {
    }

    /**
     * Slot 0 is the up color and slot 1 the down color; the plotter is restarted so it redraws.
     */
    public void setColor(Color[] m_objColor, int m_nIndicatorTypePlusPeriods) {
        m_objUpTrendColor = m_objColor[0];
        m_objDownTrendColor = m_objColor[1];
        m_objPlotter.start();
    }

    /**
     * Dispatches on the second argument. 0 changes the chart type and refreshes the plotter's
     * range. 1 adds the price indicator that the first argument keys in the main frame's hash. 9
     * sets the point size to twice the first argument plus two, so 3 gives 8. Any other value does
     * nothing.
     */
    public void setMethodType(int m_nType, int m_nIndicatorType) {

        if (m_nIndicatorType == 0) {

            m_nChartTemplateType = GeneralMethods.setChartType(m_nType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter,
                    this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();

        } else if (m_nIndicatorType == 1) {
            // Key 0 adds no indicator.
            if (m_nType == 0) {
                return;
            }
            String indicatorName = String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(m_nType)));
            // PowerTrade is created as its Up, plain and Down parts. Each part is taken as the
            // newest entry of the configuration list right after createIndicator and added to one
            // shared container.
            if("PowerTrade".equals(indicatorName)){
            	PowerTradeContainer decorator = new PowerTradeContainer();
            	m_objMainFrameClass.createIndicator("PowerTradeUp",m_objPlotter);
            	decorator.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size()-1));
            	m_objPlotter.m_objIndicatorContainer.add(decorator);
            	m_objMainFrameClass.createIndicator("PowerTrade",m_objPlotter);
            	decorator.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size()-1));
            	m_objPlotter.m_objIndicatorContainer.add(decorator);
            	m_objMainFrameClass.createIndicator("PowerTradeDown",m_objPlotter);
            	decorator.addIndicator(m_objPlotter.m_objIndicatorConfigListVector.get(m_objPlotter.m_objIndicatorConfigListVector.size()-1));
                m_objPlotter.m_objIndicatorContainer.add(decorator);

            }
            else{
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(m_nType))), m_objPlotter);}
        } else if (m_nIndicatorType == 9) {
            m_nPointChartSize = m_nType + m_nType + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Builds the descriptor string for the configuration frame. It holds rows for the up and down
     * colors, a row with the line count, width and dash values, and a list of every price
     * indicator name in the hash, joined with '~'. The hash is read with string keys from 0 up to
     * its size minus one, and the default flag is reread from properties on each call.
     */
    public String getComponentsList() {
        String m_strConfigString = "";
        for (int i = 0; i < this.m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); i++) {
            m_strConfigString = m_strConfigString + String.valueOf(this.m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        return ("#|5001|" + this.m_objMainFrameClass.getStringToCorrespondingKey("UptrendColor")
                + "#|5002|0"
                + "#|5001|" + this.m_objMainFrameClass.getStringToCorrespondingKey("DowntrendColor")
                + "#|5002|1"
                + "#|5001|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Lines")
                + "#|5003|1|0|" + this.m_nLinesToBeBreak
                + "|1|1000|" + this.m_nLineWidth
                + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1]
                + "#|5001|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
                + "#|5004|3|1|" + m_strConfigString
                + "|0");
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * Fills and returns the same shared array on each call.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public String getIndicatorClassName() {
        return "3LB";
    }

    public void setIndicatorName(String m_strValue) {
    }

    /**
     * Each command is checked by a separate if, and a command string matches at most one of them.
     */
    public void actionPerformed(ActionEvent ae) {

        if (ae.getActionCommand().equals("ConfigureThreeLineBreak")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        if (ae.getActionCommand().equals("ExporttoExcel")) {
            // Export uses a comma between fields and a newline between rows; a null result from
            // the main frame ends the action.
            String m_strTab = ",";
            String m_strNewLine = "\n";
     
            String m_strData[][] = m_objMainFrameClass.exportToExcelSheet(m_strTab,m_strNewLine);
            if (m_strData == null) {
                return;
            }
            m_objMainFrameClass.m_objUtils.exportData(m_strData, 0);
           
        }
        if (ae.getActionCommand().equals("CopyData")) {
            m_objMainFrameClass.copyToClipBoard();
        }
        if (ae.getActionCommand().equals("CopyImage")) {
            m_objMainFrameClass.copyImage();
        }
        if (ae.getActionCommand().equals("ShowControlsOn/Off")) {
            m_objMainFrameClass.showOrHideControls();
        }
        if (ae.getActionCommand().equals("DeleteAllIndicators")) {
            // Delete goes to a shared handler under the command ConfigureLTP, along with the event
            // as received.
            GeneralMethods.setPopUpAction("ConfigureLTP", m_objMainFrameClass, m_objPlotter, this, ae);
        }
    }

    public void setStudiesUsed(Plotter m_objplotter,
            GeneralConfigFrameInterface m_objInterface) {
    }

    public void createHorizontalLine() {
    }

    /**
     * Returns the live series, not a copy.
     */
    public Vector getIndicatorVector() {

        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics g, Vector vector, int width, int height, int startIndex, int endIndex,
            int period, float px, float py, int type, Vector<Tick> m_objDateVector) {
    }

    public void setIndicatorMaxMinValue(float minValue, float maxValue) {
    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Returns the close at position minus one, so positions start at 1; the given value is
     * ignored.
     */
    public float getNearestLocation(int m_nPosition, float m_nData) {

        return m_objDataValue.get(m_nPosition - 1)[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Each entry holds one element, so only type 0 reads within bounds. A position outside the
     * series gives the default infofeed value.
     */
    public float getValue(int m_nPos, int m_nType) {
        if ((m_nPos < 0)
                || (m_nPos > (m_objDataValue.size() - 1))) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float m_nValue = m_objDataValue.elementAt(m_nPos)[m_nType];

        return m_nValue;
    }

    // Highest (type 0) or lowest (other types) price of the last m_nLinesToBeBreak lines
    private float findMinMaxPoint(int m_nType) {
        float m_nMax, m_nMin;
        // Looks back over the last m_nLinesToBeBreak entries of the high and low vectors, or over
        // as many entries as the data vector holds when it has fewer. For example, lows ending 10,
        // 11, 12 with three lines give 10. Each vector needs at least one entry, which the first
        // line adds before this is called.
        if (m_objDataValue.size() - m_nLinesToBeBreak >= 0) {
            m_nMax = m_objMaxPointDataValue.elementAt(m_objMaxPointDataValue.size() - 1)[0];
            m_nMin = m_objMinPointDataValue.elementAt(m_objMinPointDataValue.size() - 1)[0];
            for (int i = 2; i <= m_nLinesToBeBreak; i++) {
                m_nMax = Math.max(m_nMax, m_objMaxPointDataValue.elementAt(m_objMaxPointDataValue.size() - i)[0]);
                m_nMin = Math.min(m_nMin, m_objMinPointDataValue.elementAt(m_objMinPointDataValue.size() - i)[0]);
            }
        } else {
            m_nMax = m_objMaxPointDataValue.elementAt(m_objMaxPointDataValue.size() - 1)[0];
            m_nMin = m_objMinPointDataValue.elementAt(m_objMinPointDataValue.size() - 1)[0];
            for (int i = 2; i <= m_objDataValue.size(); i++) {
                m_nMax = Math.max(m_nMax, m_objMaxPointDataValue.elementAt(m_objMaxPointDataValue.size() - i)[0]);
                m_nMin = Math.min(m_nMin, m_objMinPointDataValue.elementAt(m_objMinPointDataValue.size() - i)[0]);
            }
        }
        if (m_nType == 0) {
            return m_nMax;
        } else {
            return m_nMin;
        }


    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    /**
     * Same as getValue, but the position is shifted by the offset; the visible count is unused.
     */
    public float getValue(int m_nPos, int m_nType, int m_nOffset, int m_nVisibleCount) {
        if ((m_nPos < 0)
                || ((m_nPos + m_nOffset) > (m_objDataValue.size() - 1))) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

        float m_nValue = m_objDataValue.get(m_nPos + m_nOffset)[m_nType];

        return m_nValue;
    }

    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Clears only the series and the dates. With fewer than two entries left, the next
     * computeCoordinates call rebuilds.
     */
    public void clearAllVector() {
        m_objDataValue.clear();
        m_objDateVector.clear();
    }

    /**
     * Wraps the line count as a one-element float array.
     */
    public float[] getPeriodArray() {
        float m_objReturnArray[] = new float[1];
        m_objReturnArray[0] = m_nLinesToBeBreak;
        return m_objReturnArray;
    }

    /**
     * Type 100 stores all settings under the 3LB_ prefix, and any other type does nothing. Keys
     * and values are paired by position, so both arrays must keep the same order. The Indicator
     * Type value is written, but the constructor sets the type to 1 without reading it.
     */
    public void setCheckFlag(boolean m_bFlag, int m_nType) {
        if (m_nType == 100) {
            m_bDefaultValues = m_bFlag;
            String m_strObjectKey[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1",
                "LinesToBeBreak", "Indicator Type", "Chart Type", "SetDefault", "Point Size"
            };

            Object m_strObjectValue[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
                m_objDashPattern[1], m_nLinesToBeBreak, m_nThreeLineBreakType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, m_strObjectKey, m_strObjectValue, this.toString());
        }

    }

    /**
     * Returns the default flag whatever type is asked for.
     */
    public boolean getCheckFlag(int m_nType) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int m_nValue) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int m_nValue, int m_nType) {
        return 0;
    }

    /**
     * Joins every price indicator name in the hash, each followed by '~', in the same way as the
     * list part of getComponentsList.
     */
    public String getIndicatorString() {

        String m_strIndicatorString = "";
        for (int i = 0; i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash.size(); i++) {
            m_strIndicatorString = m_strIndicatorString + String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return m_strIndicatorString;
    }
}
