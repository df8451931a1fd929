/*
 * Computes a price rate of change, the percent change between each point and the point a fixed
 * period earlier, as ((current - earlier) / earlier) * 100, and draws it on the chart. Mode 1 is a
 * study in its own plotter and reads each Tick's m_nLTP. Mode 0 is an indicator laid over another
 * series and reads element 0 of each float[]. Results are cached in m_objDataValue:
 * computeCoordinates rebuilds the whole cache when m_bSaveVector is set or the cache is empty, and
 * computeLastTick replaces or appends only the last value. Settings come from properties in the
 * constructor or from a template in loadTemplateObject, and are written back by
 * saveConfigurationString and setCheckFlag. Most drawing, saving and configuring calls read
 * m_objPlotter, so showPopMenu or setGeneralConfigPanel must set it before them.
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

class PriceRateOfChange implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {
    /**
     * Up and down colours are read from properties keyed by the toString() prefix and passed to
     * the chart generator as the trend colours.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Line width and dash pattern are turned into m_objLineStyle again each time either one
     * changes.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float m_objDashPattern[];
    /**
     * The plotter this instance draws on; it stays null until showPopMenu or setGeneralConfigPanel
     * assigns it.
     */
    private Plotter m_objPlotter;
    /**
     * Only one of these menus is built, chosen by the main frame's m_bCheckIfWebForSwingComponents
     * flag; the other stays null.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;

    private TGraph m_objMainFrameClass;

    /**
     * Holds one float[]{value} per input point. computeCoordinates clears this vector before
     * replacing it, so a vector it returned earlier is emptied by the next full recompute.
     */
    private Vector m_objDataValue = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    /**
     * When true, the next computeCoordinates call recomputes everything. It starts true, is set
     * again by setPeriod and by setMethodType type 1 in mode 0, and is cleared after each full
     * compute.
     */
    private boolean m_bSaveVector = true;
    /**
     * Has five slots, but getIndicatorsColor fills only the first two and returns this same array
     * on every call.
     */
    private Color m_objColor[] = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    /**
     * 1 means a study in its own plotter and 0 means an indicator over another series; it also
     * decides toString() and therefore every property key.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Remembers the last visible chart type so it can be restored after the chart has been set to
     * invisible.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Vertical bounds used by draw when an indicator is drawn without highlighting.
     */
    private float m_nLTPMin, m_nLTPMax;
    /**
     * Bounds passed to the chart generator in mode 0; only setIndicatorMaxMinValue sets them.
     */
    private float m_nPriceRateOfChangeMax;
    private float m_nPriceRateOfChangeMin;
    /**
     * In mode 0 holds toString() optionally followed by a number, which getCount parses.
     */
    private String m_strIndicatorName = "";
    private int m_nPointChartSize;

    private int m_nPriceRateOfChangePeriod;
    private int m_nPriceRateOfChangeType;

    /**
     * Leaves the instance in mode 0 with no main frame, chart generator or settings;
     * loadTemplateObject supplies these and builds a ChartGenerator on its mode-0 path.
     */
    public PriceRateOfChange() {
        m_nStudyORIndicator = 0;
    }

    public PriceRateOfChange(TGraph p_objMainFrameClass, Integer p_nStudyORIndicator) {
        m_objMainFrameClass = p_objMainFrameClass;
        // The mode must be assigned before any toString() call below, because it picks the key
        // prefix, for example "P-RoC_Period" in mode 1 and "P-RoC[I]_Period" in mode 0.
        m_nStudyORIndicator = p_nStudyORIndicator;
        // Properties are loaded first so that every getProperty call below sees saved values
        // rather than only the defaults.
        m_objMainFrameClass.loadProperties();

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];

        // Defaults are a 1.0/1.0 dash, width 0.7 and period 12; a malformed stored value throws
        // NumberFormatException from Float.valueOf or Integer.valueOf.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nPriceRateOfChangePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(12))).intValue();
        // Chart type and previous chart type are read from the same key, so both start equal.
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_nPriceRateOfChangeType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        // Only a mode-1 study gets its own popup menu at construction.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
        }
        m_nYAxisData = 1;
    }

    /**
     * Builds a new menu on every call, so any earlier one is replaced. Its
     * "ConfigurePriceRateOfChange" command comes back to actionPerformed, because this object is
     * passed in as the listener.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigurePriceRateOfChange", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigurePriceRateOfChange", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * Stored for the non-highlighted draw path, which scales the indicator by these bounds.
     */
    public synchronized void setLTPMin(float p_nLtpMin) {
        m_nLTPMin = p_nLtpMin;
    }

    public synchronized void setLTPMax(float p_nLtpMax) {
        m_nLTPMax = p_nLtpMax;
    }

    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return m_nPriceRateOfChangeType;
    }

    /**
     * The returned text is the prefix for every property key, and its localized form is the label
     * in valueAt, so the mode changes both.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "P-RoC";
        } else {
            return "P-RoC[I]";
        }
    }

    /**
     * Requires more points than the period; otherwise nothing happens. An empty cache is filled in
     * full first. When the cache already has one entry per tick, the last entry is dropped and
     * recomputed, so an update to the current bar replaces its value and a new bar adds one.
     * Example: period 12 and 20 ticks with 20 cached values: entry 19 is removed and rebuilt from
     * ticks 19 and 7.
     */
    public void computeLastTick(Vector<Tick> p_objData) {
        if (m_nPriceRateOfChangePeriod >= p_objData.size()) {
            return;
        }
        // The cache is empty here, so computeCoordinates runs its full loop whatever m_bSaveVector
        // holds.
        if (m_objDataValue.isEmpty()) {
            computeCoordinates(p_objData, 0, 0, 0, p_objData.size(), m_nPriceRateOfChangePeriod, 0.0f, 0.0f);
        }
        if (p_objData.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float l_nYPoints = Float.MIN_VALUE;
        float l_nDataLTP2 = 0;
        float l_nDataLTP1 = 0;
        float l_nPreviousCoordinate = 0;
        int l_nDataCount = p_objData.size() - 1;
        l_nDataLTP2 = (p_objData.elementAt(l_nDataCount)).m_nLTP;
        l_nDataLTP1 = (p_objData.elementAt((l_nDataCount - m_nPriceRateOfChangePeriod))).m_nLTP;
        // Example: LTP 110 now and 100 twelve bars back gives (110 - 100) / 100 * 100 = 10.0. An
        // earlier price of 0 makes the float division yield infinity or NaN.
        l_nYPoints = ((l_nDataLTP2 - l_nDataLTP1) / l_nDataLTP1) * 100;
        m_objDataValue.add(new float[]{l_nYPoints});
    }

    /**
     * The mode-0 version of the tick update: it reads element 0 of each float[] in another
     * indicator's series, and p_objDataIn is not read.
     */
    public void computeLastTick(Vector<Tick> p_objDataIn, Vector p_objData) {
        if (m_nPriceRateOfChangePeriod >= p_objData.size()) {
            return;
        }
        if (m_objDataValue.isEmpty() || m_objDataValue == null) {
            // A full compute uses getPeriod() and getType() for the period and type passed along.
            computeCoordinates(null, p_objData, 0, 0, 0, p_objData.size(), getPeriod(), 0.0f, 0.0f, getType(), null);
        }
        if (p_objData.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float l_nYPoints = Float.MIN_VALUE;
        float l_nDataLTP2 = 0;
        float l_nDataLTP1 = 0;
        float l_nPreviousCoordinate = 0;
        int l_nDataCount = p_objData.size() - 1;
        l_nDataLTP2 = ((float[]) p_objData.elementAt(l_nDataCount))[0];
        l_nDataLTP1 = ((float[]) p_objData.elementAt((l_nDataCount - m_nPriceRateOfChangePeriod)))[0];
        l_nYPoints = ((l_nDataLTP2 - l_nDataLTP1) / l_nDataLTP1) * 100;
        m_objDataValue.add(new float[]{l_nYPoints});
    }

    /**
     * Only the tick data and p_nPeriod affect the result; the size, index and offset arguments are
     * not read. If the cache is neither flagged nor empty, it comes back unchanged even when
     * p_objData has changed since the last compute.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> p_objData, int p_nPlotterWidth, int p_nPlotterHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float Px, float Py) {
        // With too little data the cache becomes an empty vector, so callers get nothing to plot
        // instead of a partial series.
        if (p_nPeriod >= p_objData.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        if ((m_bSaveVector) || (m_objDataValue.isEmpty()) || (m_objDataValue == null)) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the data size and the growth step 0.2 times it, for example
            // 120 and 20 for 100 ticks, which leaves room for appended ticks. Below 3 points the
            // step rounds to 0, and Vector then doubles its capacity when it grows.
            m_objDataValue = new Vector(Math.round(p_objData.size() * 1.2f), Math.round(p_objData.size() * .2f));
            float l_nDataLTP2 = 0;
            float l_nDataLTP1 = 0;
            float l_nPreviousCoordinate = 0;
            float l_nYPoints = Float.MIN_VALUE;
            for (int l_nCounter = 0; l_nCounter < p_objData.size(); l_nCounter++) {
                // With period 12, indices 0 to 11 get the placeholder, and index 12 is the first
                // real value, comparing ticks 12 and 0; the cache therefore keeps the same indices
                // as the data.
                if (l_nCounter < p_nPeriod) {
                    // not enough history yet for this position
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    l_nDataLTP2 = (p_objData.elementAt(l_nCounter)).m_nLTP;
                    l_nDataLTP1 = (p_objData.elementAt(l_nCounter - p_nPeriod)).m_nLTP;
                    l_nYPoints = ((l_nDataLTP2 - l_nDataLTP1) / l_nDataLTP1) * 100;
                    m_objDataValue.add(new float[]{l_nYPoints});
                }
            }
            // Clearing the flag makes later calls reuse the cache until setPeriod or setMethodType
            // sets it again.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    /**
     * The same computation for mode 0, reading element 0 of each float[] from another indicator's
     * series; it fills the cache but returns nothing.
     */
    public void computeCoordinates(Graphics p_objGraphics, Vector p_objData, int p_nPlotterWidth, int p_nPlotterHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float Px, float Py, int p_nType, Vector<Tick> p_objDataIn) {
        if (p_nPeriod >= p_objData.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }
        if ((m_bSaveVector) || (m_objDataValue.isEmpty()) || (m_objDataValue == null)) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(Math.round(p_objData.size() * 1.2f), Math.round(p_objData.size() * .2f));
            float l_nDataLTP2 = 0;
            float l_nDataLTP1 = 0;
            float l_nPreviousCoordinate = 0;
            float l_nYPoints = Float.MIN_VALUE;
            for (int l_nCounter = 0; l_nCounter < p_objData.size(); l_nCounter++) {
                if (l_nCounter < p_nPeriod) {
                    // not enough history yet for this position
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    l_nDataLTP2 = ((float[]) p_objData.elementAt(l_nCounter))[0];
                    l_nDataLTP1 = ((float[]) p_objData.elementAt(l_nCounter - p_nPeriod))[0];
                    l_nYPoints = ((l_nDataLTP2 - l_nDataLTP1) / l_nDataLTP1) * 100;
                    m_objDataValue.add(new float[]{l_nYPoints});
                }
            }
            m_bSaveVector = false;
        }
    }

    /**
     * Mode 1 draws the vector passed in, scaled to the plotter's global max and min. Mode 0 draws
     * its own cache and also passes its stored rate-of-change max and min. Both mode-0 calls need
     * m_objPlotter to be set.
     */
    public synchronized void draw(Graphics pg, Vector vector, int width, int height, int startIndex, int endIndex, int period, float Px, float Py, int highlightFlag) {
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(pg, vector, width, height, startIndex, endIndex, Px, Py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            // Highlight flag 0 draws in the highlight colour used when choosing an indicator to
            // delete.
            if (highlightFlag == 0) {
                m_objChartGenerator.generateChart(pg, m_objDataValue, width, height, startIndex, endIndex, Px, Py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nPriceRateOfChangeMax, m_nPriceRateOfChangeMin, 1, m_nPointChartSize);
            } else {
                // Without highlighting, the vertical range is the LTP min and max given through
                // setLTPMin and setLTPMax.
                m_objChartGenerator.generateChart(pg, m_objDataValue, width, height, startIndex, endIndex, Px, Py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nPriceRateOfChangeMax, m_nPriceRateOfChangeMin, 1, m_nPointChartSize);
            }

        }
    }

    /**
     * Because the menu is rebuilt on every call, an AWT menu has no parent yet and is added to the
     * plotter before it is shown; a Swing menu is shown directly. The plotter is stored last and
     * becomes the target of later menu actions.
     */
    public void showPopMenu(MouseEvent e, Plotter p_objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                p_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(p_objPlotter, e.getX(), e.getY());
        }
        m_objPlotter = p_objPlotter;
    }

    public synchronized int getPeriod() {
        return m_nPriceRateOfChangePeriod;
    }

    /**
     * Mode 1 returns a label such as the localized name, then "[12]:" and the formatted value,
     * read at p_nStartIndex + p_nIndex; for example start 50 and index 3 read entry 53. An index
     * out of range gives "", and mode 0 always gives null.
     */
    public String valueAt(int p_nIndex, int p_nStartIndex, int p_nVisibleCount) {

        if (m_nStudyORIndicator == 1) {
            // The bounds check covers the read at p_nStartIndex + p_nIndex.
            if ((p_nIndex >= 0) && (p_nStartIndex + p_nIndex <= m_objDataValue.size() - 1)) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nPriceRateOfChangePeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format((((float[]) m_objDataValue.get(p_nStartIndex + p_nIndex))[0]));
            } else {
                return "";
            }
        }
        return null;
    }

    public String[] getArray(int p_nPeriodPeriod) {
        return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then sets the plotter's repaint check
     * to 1 and repaints.
     */
    public void setIndicatorStroke(Plotter p_objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        p_objPlotter.setCheckRepaint(1);
        p_objPlotter.repaint();
    }

    /**
     * Restores settings from a template string. Mode 1 splits sections on '#': the first section
     * is the load-tools flag, and the second, split on '|', has one skipped token followed by the
     * settings. Mode 0 splits everything on '|': the load-tools token, one skipped token, then the
     * settings.
     */
    public void loadTemplateObject(String p_strTemplateString, TGraph p_objMainFrameClass) {
        m_objMainFrameClass = p_objMainFrameClass;
        StringTokenizer l_objFirstParser;
        StringTokenizer l_objSecondParser;
        StringTokenizer loadParser;
        String l_strPeriod = "";
        String l_strChartType = "";
        String l_strLoadTools;
        float l_nDefaultYpos = -1.0f;
        String l_strUpTrendColor;
        String l_strDownTrendColor;
        String l_strHideUnhidetTool = "";
        if (m_nStudyORIndicator == 1) {
            l_objFirstParser = new StringTokenizer(p_strTemplateString, "#");
            // leading template token decides whether saved tools are restored
            l_strLoadTools = l_objFirstParser.nextToken();
            loadParser = new StringTokenizer(l_objFirstParser.nextToken(), "|");
            loadParser.nextToken();
        } else {
            l_objFirstParser = new StringTokenizer(p_strTemplateString, "|");
            l_strLoadTools = l_objFirstParser.nextToken();
            l_objFirstParser.nextToken();
            loadParser = l_objFirstParser;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        // Period, width, both dash values and both colours are required in this order; a missing
        // one throws NoSuchElementException, and bad numbers throw NumberFormatException.
        m_nPriceRateOfChangePeriod = Integer.parseInt(loadParser.nextToken());
        m_nLineWidth = Float.parseFloat(loadParser.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(loadParser.nextToken());
        m_objDashPattern[1] = Float.parseFloat(loadParser.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        l_strUpTrendColor = loadParser.nextToken();
        l_strDownTrendColor = loadParser.nextToken();
        // The remaining tokens are optional and read in order: chart type (default LINE_CHART),
        // default y position (default -1), hide flag, then point size in mode 1 or previous chart
        // type in mode 0, then mode, then point size.
        if (loadParser.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(loadParser.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (loadParser.hasMoreTokens()) {
            l_nDefaultYpos = Float.parseFloat(loadParser.nextToken());
        }
        if (loadParser.hasMoreTokens()) {
            // With no token, the empty string makes Boolean.valueOf give false later, so the
            // indicator starts shown.
            l_strHideUnhidetTool = loadParser.nextToken();
        }
        if (loadParser.hasMoreTokens()) {
            if (m_nStudyORIndicator == 1) {
                m_nPointChartSize = Integer.parseInt(loadParser.nextToken());
            } else {
                m_nPrevChartTemplateType = Integer.parseInt(loadParser.nextToken());
            }
        }
        if (loadParser.hasMoreTokens()) {
            // A saved mode token can switch the mode during loading, and every mode check below
            // uses the new value.
            m_nStudyORIndicator = Integer.parseInt(loadParser.nextToken());
        }
        if (loadParser.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(loadParser.nextToken());
        }
        // Used as an indicator, the saved previous chart type, when one was saved, is restored
        // unless the type is 7.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else if (m_nPrevChartTemplateType != 0) {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // When no previous chart type was saved, the current one becomes the previous type.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDownTrendColor);
        // The type is always reset to 1 on load, whatever the properties held.
        m_nPriceRateOfChangeType = 1;
        // A study registers itself with the main frame and asks for a plotter at the saved y
        // position, then takes the last element of m_objNewPlotterVector as the plotter just
        // added.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, l_nDefaultYpos);
            Plotter l_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            l_objPlotter.setConfigFrame(this);
            l_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_strHideUnhidetTool).booleanValue());

            String l_strContext = "";
            // Each remaining '#' section describes one component attached to this plotter; its
            // first '|' token is an id and the second a class name in package Chart, created
            // through its no-arg constructor.
            while (l_objFirstParser.hasMoreTokens()) {
                l_strContext = l_objFirstParser.nextToken();
                l_objSecondParser = new StringTokenizer(l_strContext, "|");
                int component_id = Integer.parseInt(l_objSecondParser.nextToken());
                String l_strTemporaryComponentName = "";
                // Id 3 marks a drawing tool, restored only when the load-tools token is exactly
                // "true"; any other id marks an indicator.
                if (component_id == 3) {
                    if (l_strLoadTools.equals("true")) {
                        l_strTemporaryComponentName = l_objSecondParser.nextToken();
                        try {
                            Tools Tl_objToolsTickClass = (((Tools) Class.forName("Chart." + l_strTemporaryComponentName).newInstance()));
                            Tl_objToolsTickClass.loadTemplateObject(l_strContext, m_objMainFrameClass);
                            l_objPlotter.m_objToolsTickListVector.addElement(Tl_objToolsTickClass);
                        } catch (Exception ex) {
                            // A failing section is printed and skipped, so the sections after it
                            // still load.
                            ex.printStackTrace();
                        }
                    }
                } else {
                    l_strTemporaryComponentName = l_objSecondParser.nextToken();
                    try {
                        Indicator l_objIndicator = (Indicator) Class.forName("Chart." + l_strTemporaryComponentName).newInstance();
                        l_objIndicator.loadTemplateObject(l_strContext, m_objMainFrameClass);
                        l_objPlotter.m_objIndicatorConfigListVector.add(l_objIndicator);
                        // Reads back the element just added and registers it under its class name
                        // with a GeneralConfigFrameClass that holds a cloned copy of the indicator
                        // list as it is at this point.
                        GeneralConfigFrameInterface l_objActualStudyOrIndicator = (GeneralConfigFrameInterface) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String l_strIndicatorData = l_objActualStudyOrIndicator.getIndicatorClassName();
                        GeneralConfigFrameClass l_objGCF = new GeneralConfigFrameClass();
                        l_objGCF.m_objIndicator = l_objActualStudyOrIndicator;
                        l_objGCF.m_objPlotter = l_objPlotter;
                        l_objGCF.m_objIndicatorConfigListVector = (Vector) l_objPlotter.m_objIndicatorConfigListVector.clone();
                        l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorData, l_objGCF);
                        if (l_objActualStudyOrIndicator instanceof Indicator) {
                            Indicator l_objIndicator1 = (Indicator) l_objActualStudyOrIndicator;
                            l_objIndicator1.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // The stroke is rebuilt only after every component has loaded, followed by a repaint
            // of the new plotter.
            setIndicatorStroke(l_objPlotter);
        }
    }

    /**
     * Both formats carry period, width, dash values, colours, chart type, y position and hide
     * flag. Mode 1 starts with "@#" and ends with the point size. Mode 0 starts with "#|1" and
     * ends with the previous chart type, the mode and the point size. m_objPlotter must be set.
     */
    public String saveConfigurationString() {
        String s = "";
        String l_strPeriod = String.valueOf(m_nPriceRateOfChangePeriod);
        String l_strLineWidth = String.valueOf(m_nLineWidth);
        String l_nDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String l_nDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String l_strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String l_strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String l_strChartType = String.valueOf(m_nChartTemplateType);
        // The plotter's height as a percentage of the centre panel, for example 150 / 600 * 100 =
        // 25.0; casting to float first avoids integer division, which would give 0.
        float l_nDefaultYpos = (float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight() * 100.0f;
        // Despite its name, this holds the mode, written as the mode token that loadTemplateObject
        // reads back.
        String prevChartTemplate = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 1) {
            s = "@#" + "|" + this.getClass().getName() + "|" + l_strPeriod + "|" + l_strLineWidth + "|" + l_nDashPattern0 + "|" + l_nDashPattern1 + "|" + l_strUpTrendColor + "|" + l_strDownTrendColor + "|" + l_strChartType + "|" + l_nDefaultYpos + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
        } else {
            s = "#" + "|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + l_strPeriod + "|" + l_strLineWidth + "|" + l_nDashPattern0 + "|" + l_nDashPattern1 + "|" + l_strUpTrendColor + "|" + l_strDownTrendColor + "|" + l_strChartType + "|" + l_nDefaultYpos + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + prevChartTemplate + "|" + m_nPointChartSize;
        }
        return s;
    }

    public void setGeneralConfigPanel(Plotter p_objPlotter) {
        m_objPlotter = p_objPlotter;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array reach the next stroke
     * rebuild.
     */
    public void setWidthAndStyle(float p_nLineWidth, float[] dashPattern) {
        m_nLineWidth = p_nLineWidth;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Returns the internal array rather than a copy.
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * A flag of 0 always takes the new period from p_objTemp[0]; any other flag changes the period
     * only in mode 0. In every case each indicator on the plotter is then marked for recompute,
     * and this series is rebuilt from the main frame's tick data and handed to the plotter.
     */
    public void setPeriod(float[] p_objTemp, int p_nGenerateIndicatorPressed) {
        if (p_nGenerateIndicatorPressed == 0) {
            m_nPriceRateOfChangePeriod = (int) p_objTemp[p_nGenerateIndicatorPressed];
        } else if (m_nStudyORIndicator == 0) {
            m_nPriceRateOfChangePeriod = (int) p_objTemp[0];
        }
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        Vector l_objTempVector = new Vector(0);
        // Setting the flag forces computeCoordinates past its cache check, so the new period takes
        // effect.
        m_bSaveVector = true;
        l_objTempVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nPriceRateOfChangePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(l_objTempVector);
        m_objPlotter.start();
    }

    /**
     * Does nothing, so the recompute flag that setPeriod sets on every listed indicator has no
     * effect on this one.
     */
    public void setComputeFlag(boolean currentState) {
    }

    /**
     * Only the first two colours are used, as up and down; the index argument is not read.
     */
    public void setColor(Color[] Color, int p_nIndicatorAndStudiesIndex) {
        m_objUpTrendColor = Color[0];
        m_objDownTrendColor = Color[1];
        m_objPlotter.start();
    }

    /**
     * Type 9 sets the point size to 2 * index + 2, for example 2 for index 0 and 8 for index 3. In
     * mode 1, type 0 changes the chart type and type 1 applies the price indicator listed under
     * that index, ignoring index 0. In mode 0, type 0 also updates the previous chart type, and
     * type 1 forces a recompute and new plotter bounds.
     */
    public void setMethodType(int p_nIndex, int p_nType) {
        if (p_nType == 9) {
            m_nPointChartSize = (p_nIndex + p_nIndex + 2);
            m_objPlotter.start();
            return;
        }
        if (m_nStudyORIndicator == 1) {
            if (p_nType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(p_nIndex);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (p_nType == 1) {
                if (p_nIndex == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nIndex))), m_objPlotter);
            }
        } else {
            if (p_nType == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(p_nIndex);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (p_nType == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * Builds the configuration form description: '#'-separated rows, 5001 rows with a localized
     * label, a 5003 row holding the current period together with 1, Integer.MAX_VALUE, width and
     * dash, and 5004 rows with '~'-separated choices. The SetDefault property is read again each
     * time.
     */
    public String getComponentsList() {
        if (m_nStudyORIndicator == 1) {
            int l_nChartStyle = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String l_strCommaSeperatedList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
            String l_strApplyIndicatorList = "";
            // Looks up keys "0", "1" and so on up to the map size minus 1; each name is followed
            // by '~', and String.valueOf turns a missing key into "null".
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                l_strApplyIndicatorList = l_strApplyIndicatorList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }
            String l_strWidthAnddashPattern = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            return (new String(l_strWidthAnddashPattern + "#|" + String.valueOf(5001)
                    + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Period")
                    + "#|" + String.valueOf(5003)
                    + "|" + 1
                    + "|" + "0" + "|" + m_nPriceRateOfChangePeriod
                    + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth
                    + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|"
                    + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
                    + "#|" + String.valueOf(5004) + "|"
                    + "0" + "|" + "0"
                    + "|" + l_strCommaSeperatedList + "|" + String.valueOf(l_nChartStyle) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
                    + "#|" + String.valueOf(5004) + "|" + "3"
                    + "|" + "1" + "|" + l_strApplyIndicatorList + "|" + "0"));

        } else {//Used When Indicator Used as Another Indicator
            // Mode 0 offers only the style section and the chart type choice; both branches below
            // build the same string.
            int l_nChartStyle = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String l_strCommaSeperatedList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
            String l_strWidthAnddashPattern = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            if (!m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
                return (new String(l_strWidthAnddashPattern + "#|"
                        + String.valueOf(5001)
                        + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                        + String.valueOf(5004)
                        + "|" + "0"
                        + "|" + "0" + "|" + l_strCommaSeperatedList + "|" + String.valueOf(l_nChartStyle)));
            } else {
                return (new String(l_strWidthAnddashPattern + "#|"
                        + String.valueOf(5001)
                        + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                        + String.valueOf(5004)
                        + "|" + "0"
                        + "|" + "0" + "|" + l_strCommaSeperatedList + "|" + String.valueOf(l_nChartStyle)));
            }
        }
    }

    /**
     * A study removes its whole plotter. An indicator removes only itself from the plotter's list,
     * clears the display table, then recomputes the plotter's bounds and repaints.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(PriceRateOfChange.this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setChartTemplateType(int p_nChartTemplateType) {
        m_nChartTemplateType = p_nChartTemplateType;
    }

    public String getIndicatorClassName() {
        return "PriceRateOfChange";
    }

    /**
     * The name is stored only in mode 0; in mode 1 getIndicatorName returns toString() instead.
     */
    public void setIndicatorName(String p_strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = p_strIndicatorName;
        }
    }

    /**
     * The configure command first opens the configuration frame; then every command, including
     * that one, goes to setPopUpAction.
     */
    public void actionPerformed(java.awt.event.ActionEvent p_objActionEvent) {
        if (p_objActionEvent.getActionCommand().equals("ConfigurePriceRateOfChange")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigurePriceRateOfChange", m_objMainFrameClass, m_objPlotter, this, p_objActionEvent);
    }

    public void setStudiesUsed(Plotter p_objPlotterTemp, GeneralConfigFrameInterface p_objGeneralInterface) {
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    public void createHorizontalLine() {
    }

    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Only mode 0 keeps these bounds; a mode-1 study ignores the call.
     */
    public void setIndicatorMaxMinValue(float p_nIndicatorMin, float p_nIndicatorMax) {
        if (m_nStudyORIndicator == 0) {
            m_nPriceRateOfChangeMax = p_nIndicatorMax;
            m_nPriceRateOfChangeMin = p_nIndicatorMin;
        }
    }

    public float getIndicatorMax() {
        return m_nPriceRateOfChangeMax;
    }

    public float getIndicatorMin() {
        return m_nPriceRateOfChangeMin;
    }

    /**
     * Returns the value just before p_nIndex; p_nValue is ignored and p_nIndex must be at
     * least 1.
     */
    public float getNearestLocation(int p_nIndex, float p_nValue) {
        return ((float[]) m_objDataValue.get(p_nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Out-of-range indices give INFOFEED_DEFAULT_Y_VALUE. Each entry holds one float, so any
     * p_nDataIndex other than 0 throws ArrayIndexOutOfBoundsException.
     */
    public float getValue(int p_nIndex, int p_nDataIndex) {
        if ((p_nIndex >= 0) && (p_nIndex <= m_objDataValue.size() - 1)) {
            return ((float[]) m_objDataValue.elementAt(p_nIndex))[p_nDataIndex];
        } else {
            return (ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }
    }

    /**
     * Mode 1 returns 0. In mode 0 a name equal to "P-RoC[I]", ignoring case, gives 0; otherwise
     * the text after that prefix is parsed, so "P-RoC[I]2" gives 2 and a non-numeric suffix throws
     * NumberFormatException.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            int l_nTemp = 0;
            if (toString().equalsIgnoreCase(m_strIndicatorName)) {
                return l_nTemp;
            } else {
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
            }
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * Offsets the index by the first visible point, as valueAt does, with the same fallback value
     * when out of range.
     */
    public float getValue(int p_nIndex, int p_nDataIndex, int p_nStartIndex, int p_nVisibleCount) {
        if ((p_nIndex >= 0) && (p_nStartIndex + p_nIndex <= m_objDataValue.size() - 1)) {
            return ((float[]) m_objDataValue.get(p_nStartIndex + p_nIndex))[p_nDataIndex];
        } else {
            return (ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Empties the cache in place, so holders of this vector see it empty, and the next
     * computeCoordinates call then recomputes because the cache is empty.
     */
    public void clearAllVector() {
        if (m_objDataValue != null) {
            m_objDataValue.clear();
        }
    }

    /**
     * Returns a new one-element array on each call, so a caller cannot change the stored period
     * through it.
     */
    public float[] getPeriodArray() {
        float[] l_objPresentPeriod = new float[1];
        l_objPresentPeriod[0] = m_nPriceRateOfChangePeriod;
        return l_objPresentPeriod;
    }

    /**
     * Acts only for the value 100. The names and values are paired by position, so both arrays
     * must keep the same order and length.
     */
    public void setCheckFlag(boolean p_bStudyDefaultVal, int p_nValue) {
        if (p_nValue == 100) {
            m_bDefaultValues = p_bStudyDefaultVal;
            String p_objPropertiesName[] = {"Uptrend Color",
                    "Downtrend Color",
                    "Width",
                    "Dash0",
                    "Dash1",
                    "Period",
                    "Indicator Type",
                    "Chart Type",
                    "SetDefault",
                    "Point Size"};
            Object p_objPropertiesValues[] = {m_objUpTrendColor,
                    m_objDownTrendColor,
                    new Float(m_nLineWidth),
                    new Float(m_objDashPattern[0]),
                    new Float(m_objDashPattern[1]),
                    new Integer(m_nPriceRateOfChangePeriod),
                    new Integer(m_nPriceRateOfChangeType),
                    new Integer(m_nChartTemplateType),
                    Boolean.valueOf(m_bDefaultValues),
                    new Integer(m_nPointChartSize)};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, p_objPropertiesName, p_objPropertiesValues, toString());
        }
    }

    public boolean getCheckFlag(int p_nValue) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int p_nChartTemplateType) {
        m_nPrevChartTemplateType = p_nChartTemplateType;
    }

    /**
     * While the chart is invisible, reports the remembered visible type so the configuration form
     * can show a real style.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Reports 1 for a study and 3 for an indicator laid over another series.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public float getValueForPivotpointIntraDay(int m_nLastIndex, int p_nNumberOfPoints) {
        return 0f;
    }

    /**
     * Builds the same '~'-terminated list of price indicators that getComponentsList uses for mode
     * 1.
     */
    public String getIndicatorString() {
        String l_strApplyIndicatorList = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            l_strApplyIndicatorList = l_strApplyIndicatorList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return l_strApplyIndicatorList;
    }
}
