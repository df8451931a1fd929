/*
 * Computes a running sum over price ticks and draws it, where each step adds the gap between the
 * current LTP and either the true low or the true high. It works either in its own plotter (mode
 * 1) or as an intraday overlay on another plotter (mode 0), as set by m_nStudyORIndicator. A full
 * pass in one of the computeCoordinates methods fills m_objDataValue with one cumulative value per
 * tick, behind a placeholder at index 0. The computeLastTick methods then patch only the newest
 * value, using the stored running total and the last increment. draw hands the series to
 * ChartGenerator, valueAt and getValue read it back, and loadTemplateObject and
 * saveConfigurationString move style settings to and from '|'-separated strings; m_objPlotter must
 * be set through showPopMenu or setGeneralConfigPanel before drawing, saving or configuring.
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
 * Implements several chart interfaces at once, so the same object acts as the series source, the
 * popup menu listener and the settings target of the configuration frame.
 */
class WilliamsAccumulationDistribution implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {
    private TGraph m_objMainFrameClass;
    private ChartGenerator m_objChartGenerator;
    private Plotter m_objPlotter;
    private BasicStroke m_objLineStyle;

    /**
     * Lowest and highest cumulative values, used as the value range when drawing in mode 0. The
     * intraday full pass resets them to fit the new series, while the Tick-based passes leave them
     * untouched.
     */
    private float m_nWAccMax = 0, m_nWAccMin = 0;

    private float[] m_objDashPattern;

    /**
     * getIndicatorsColor fills only slots 0 and 1 of m_objColor.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor, m_objColor[] = new Color[5];
    private float m_nLineWidth;

    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private String m_strIndicatorName = "";

    private int m_nWilliamsAccumulationDistributionType;

    /**
     * Holds one float[1] per tick. Index 0 holds ChartConstants.INFOFEED_DEFAULT_Y_VALUE and index
     * i holds the running total through tick i, so after a full pass from 0 the series size equals
     * the tick count. computeLastTick relies on that equality to tell a revised last tick from a
     * new one.
     */
    private Vector m_objDataValue = new Vector(0);
    /**
     * Starts true, so the first computeCoordinates call always builds the series. Each full pass
     * clears it, and only setComputeFlag in mode 0 sets it again, so in mode 1 a rebuild happens
     * only once the series is empty.
     */
    private boolean m_bSaveVector = true;
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    private int m_nYAxisData;
    /**
     * Running total at the last stored value; the incremental methods add the next step to it.
     */
    private float m_nYesterdayWilliamsAccumulationDistribution = 0;
    /**
     * Increment added by the last stored value. A revised last tick is undone by subtracting it
     * before the step is recomputed.
     */
    private float m_nDiffWilliamsAccumulationDistribution = 0;
    private boolean m_bDefaultValues;
    /**
     * Value range passed to ChartGenerator in mode 0. It is set through setLTPMin and setLTPMax,
     * and reset to 0 when a mode 0 template loads.
     */
    private float m_nLTPMin, m_nLTPMax;
    private int m_nPointChartSize;
    /**
     * 1 means the series has its own plotter and popup menu; 0 means an intraday overlay drawn on
     * another plotter's axis. Many methods branch on it.
     */
    int m_nStudyORIndicator = 1;

    /**
     * Leaves the frame, the ChartGenerator and the styles unset; in mode 0, loadTemplateObject
     * supplies them.
     */
    public WilliamsAccumulationDistribution() {
// used in intraday
        m_nStudyORIndicator = 0;
    }

    public WilliamsAccumulationDistribution(TGraph objMainFrameClass, Integer studyOrIndicator) // constructor
    {
        m_objMainFrameClass = objMainFrameClass;
        // Properties must be loaded before the reads below. Each read falls back to its given
        // default when the key is absent.
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = studyOrIndicator;
        m_nYAxisData = 1;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "WilliamsAcc&Dist_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "WilliamsAcc&Dist_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        // The dash pattern is 1 on, 1 off unless the properties say otherwise.
        m_objDashPattern[0] = (new Float(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Dash0", String.valueOf(1F)))).floatValue();
        m_objDashPattern[1] = (new Float(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Dash1", String.valueOf(1F)))).floatValue();

        m_nLineWidth = (new Float(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Width", String.valueOf(0.7F)))).floatValue();
        // Uses square caps, miter joins with a miter limit of 10 and a dash phase of 0. The stroke
        // is rebuilt the same way wherever the width or dash changes.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        m_nWilliamsAccumulationDistributionType = (new Integer(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Indicator Type", String.valueOf(1)))).intValue();
        m_nChartTemplateType = (new Integer(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Chart Type", String.valueOf(1)))).intValue();

        // Both chart type fields start from the same property, so the previous type equals the
        // current one until a change.
        m_nPrevChartTemplateType = (new Integer(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Chart Type", String.valueOf(1)))).intValue();
        m_bDefaultValues = (new Boolean(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_SetDefault", String.valueOf(false)))).booleanValue();
        m_nPointChartSize = (new Integer(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_Point Size", String.valueOf(0)))).intValue();

        // Only mode 1 gets a popup menu at construction.
        if (studyOrIndicator.intValue() == 1) {
            this.createPopUpMenu();
        }
    }

    /**
     * Sets the AWT menu when the frame's Swing flag is off, and the Swing menu otherwise.
     * showPopMenu later tests the AWT field to pick which one to show.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureAcc&Dist", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureAcc&Dist", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float nLTPmin) {
        m_nLTPMin = nLTPmin;
    }

    public synchronized void setLTPMax(float nLTPmax) {
        m_nLTPMax = nLTPmax;
    }

    public void setComputeFlag(boolean bSaveVector)
    {
        if (m_nStudyORIndicator == 0) // this make sure that incase of indicators we r not updating the flag no setting the instances
        {
            m_bSaveVector = bSaveVector;
        }
    }

    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return m_nWilliamsAccumulationDistributionType;
    }

    /**
     * Rebuilds the stroke from the current width and dash, then marks the plotter for repaint
     * before asking for one.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * The two labels differ only by the [I] suffix. getCount parses the number that follows the
     * mode 0 label, and valueAt uses the label as a lookup key.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "WilliamsAcc&Dist";
        } else {
            return "WilliamsAcc&Dist[I]";
        }
    }

    /**
     * Updates only the newest value from Tick objects, without rebuilding the series. With at most
     * one tick there is no previous LTP to compare against, so the series is emptied.
     */
    public synchronized void computeLastTick(Vector<Tick> vObjOHLCVector) {
        if (vObjOHLCVector.size() <= 1) {
            this.clearAllVector();
            return;
        }
        // Equal sizes mean the last tick already has a value and has been revised. The running
        // total is wound back by the last increment and that value is dropped; one more tick than
        // values means a new tick to append. Example: a total of 7 after an increment of 2 becomes
        // 5 before the revised step is recomputed.
        if (vObjOHLCVector.size() == m_objDataValue.size()) {
            m_nYesterdayWilliamsAccumulationDistribution = m_nYesterdayWilliamsAccumulationDistribution - m_nDiffWilliamsAccumulationDistribution;
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        float nHigh = 0, nLow = 0, nVolume = 0, nClose = 0;

        int nCount = vObjOHLCVector.size() - 1;
        nHigh = vObjOHLCVector.elementAt(nCount).m_nHigh;
        nLow = vObjOHLCVector.elementAt(nCount).m_nLow;
        // nVolume holds the current tick's LTP and nClose holds the previous tick's LTP.
        nVolume = vObjOHLCVector.elementAt(nCount).m_nLTP;
        nClose = vObjOHLCVector.elementAt((nCount - 1)).m_nLTP;

        // The true high and true low stretch the current high and low to cover the previous LTP.
        // Example: previous LTP 10, high 12, low 9, LTP 11 give a true high of 12 and a true low
        // of 9, and since 11 > 10 the step is 11 - 9 = 2. With an LTP of 8 instead, the step is 8
        // - 12 = -4; an unchanged LTP adds 0.
        float nTRH = Math.max(nClose, nHigh);
        float nTRL = Math.min(nClose, nLow);
        float fResult = 0;
        if (nVolume > nClose) {
            fResult = (nVolume - nTRL);
        } else if (nVolume < nClose) {
            fResult = (nVolume - nTRH);
        } else {
            fResult = 0;
        }
        // Adding yesterday's total and then taking the difference leaves the step itself in
        // m_nDiffWilliamsAccumulationDistribution, which is the value the rollback above
        // subtracts.
        fResult = fResult + m_nYesterdayWilliamsAccumulationDistribution;
        m_nDiffWilliamsAccumulationDistribution = fResult - m_nYesterdayWilliamsAccumulationDistribution;
        m_nYesterdayWilliamsAccumulationDistribution = fResult;
        // This overload does not widen m_nWAccMax or m_nWAccMin; the intraday overload below does.
        m_objDataValue.add(new float[]{fResult});
    }

    /**
     * Intraday counterpart that reads float[] rows, where index 0 is the LTP, 2 the high and 3 the
     * low. The revise-or-append test compares the row vector's size with the series size.
     */
    public synchronized void computeLastTick(Vector<Tick> vObjOHLCVector, Vector vObjOHLCForVector) {
        if (vObjOHLCForVector.size() <= 1) {
            this.clearAllVector();
            return;
        }
        if (vObjOHLCForVector.size() == m_objDataValue.size()) {
            m_nYesterdayWilliamsAccumulationDistribution = m_nYesterdayWilliamsAccumulationDistribution - m_nDiffWilliamsAccumulationDistribution;
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }

        float nHigh = 0, nLow = 0, nVolume = 0, nClose = 0;

        int nCount = vObjOHLCVector.size() - 1;
        nHigh = ((float[]) vObjOHLCForVector.elementAt(nCount))[2];
        nLow = ((float[]) vObjOHLCForVector.elementAt(nCount))[3];
        nVolume = ((float[]) vObjOHLCForVector.elementAt(nCount))[0];
        nClose = ((float[]) vObjOHLCForVector.elementAt((nCount - 1)))[0];

        float nTRH = Math.max(nClose, nHigh);
        float nTRL = Math.min(nClose, nLow);
        float fResult = 0;
        if (nVolume > nClose) {
            fResult = (nVolume - nTRL);
        } else if (nVolume < nClose) {
            fResult = (nVolume - nTRH);
        } else {
            fResult = 0;
        }
        fResult = fResult + m_nYesterdayWilliamsAccumulationDistribution;
        m_nDiffWilliamsAccumulationDistribution = fResult - m_nYesterdayWilliamsAccumulationDistribution;
        m_nYesterdayWilliamsAccumulationDistribution = fResult;
        m_objDataValue.add(new float[]{fResult});
        // Only widens the range. A value that falls back inside it keeps the old extremes, and a
        // rolled-back value is not taken out of them.
        if (fResult > m_nWAccMax) {
            m_nWAccMax = fResult;
        }
        if (fResult < m_nWAccMin) {
            m_nWAccMin = fResult;
        }
    }

    /**
     * Builds the whole series from Tick objects when a rebuild is due, and returns the series
     * field itself either way, so callers see its later changes.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> vObjOHLCVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx, float fPy) {
        // With zero or one tick, a fresh empty vector replaces the series, so the next call with
        // more ticks rebuilds it.
        if (1 >= vObjOHLCVector.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) { // checking whether some tic is added or discarded
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the tick count and grows by 0.2 times it. For example, 100
            // ticks give 120 slots that grow by 20, leaving room for new ticks before a resize.
            m_objDataValue = new Vector(Math.round(vObjOHLCVector.size() * 1.2f), Math.round(vObjOHLCVector.size() * 0.2f));

            float nHigh = 0, nLow = 0, nVolume = 0, nClose = 0;
            float fprevValue = 0;

            float fResult = 0;
            // The placeholder keeps value index i aligned with tick index i, since the first tick
            // has no previous LTP.
            m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

            // Values are appended from index 1 regardless of nStartIndex. When nStartIndex is above 0,
            // value indexes therefore no longer match tick indexes.
            for (int i = nStartIndex + 1; i < vObjOHLCVector.size(); i++) {
                nHigh = vObjOHLCVector.elementAt(i).m_nHigh;
                nLow = vObjOHLCVector.elementAt(i).m_nLow;
                nVolume = vObjOHLCVector.elementAt(i).m_nLTP;
                nClose = vObjOHLCVector.elementAt((i - 1)).m_nLTP;

                float nTRH = Math.max(nClose, nHigh);
                float nTRL = Math.min(nClose, nLow);
                fResult = 0;

                if (nVolume > nClose) {
                    fResult = (nVolume - nTRL);
                } else if (nVolume < nClose) {
                    fResult = (nVolume - nTRH);
                } else {
                    fResult = 0;
                }
                // fprevValue carries the running total. The last loop's increment stays in
                // m_nDiffWilliamsAccumulationDistribution so that computeLastTick can undo it.
                fResult = fResult + fprevValue;
                m_nDiffWilliamsAccumulationDistribution = fResult - fprevValue;
                fprevValue = fResult;
                m_objDataValue.add(new float[]{fResult});
            }
            m_bSaveVector = false;
            // Seeds the incremental path with the final total, so computeLastTick continues from
            // here.
            m_nYesterdayWilliamsAccumulationDistribution = fprevValue;
        }
        return m_objDataValue;
    }

    /**
     * Creates a new menu on every call. It then shows the AWT one, first attaching it to the
     * plotter if it has no parent, or else the Swing one, at the mouse position. The plotter is
     * remembered for the action and configuration calls that follow.
     */
    public void showPopMenu(MouseEvent m, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, m.getX(), m.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, m.getX(), m.getY());
        }
        m_objPlotter = objPlotter;
    }

    public void actionPerformed(ActionEvent m) {
        // The configure command opens the configuration frame. Every command, including this one,
        // is then passed on to setPopUpAction.
        if (m.getActionCommand().equals("ConfigureAcc&Dist")) {

            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);

        }
        GeneralMethods.setPopUpAction("ConfigureAcc&Dist", m_objMainFrameClass, m_objPlotter, this, m);
    }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * In mode 1, returns the label and the formatted value at startindex + index, or an empty
     * string when that is out of range. In mode 0 it returns null.
     */
    public String valueAt(int index, int startindex, int visiblecount) {
        if (m_nStudyORIndicator == 1) { // url text displayed only in case of indicators
            if (index >= 0 && startindex + index <= m_objDataValue.size() - 1) {

                // The label is looked up by the toString text, so changing that text changes the
                // lookup key.
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(startindex + index))[0]);

            } else {
                return "";
            }
        }
        return null;
    }

    /**
     * Mode 1 draws the vector passed in against the plotter's global range. Mode 0 draws its own
     * series against the LTP range and its own min and max, and uses the highlighting colour for
     * both trends when nHighlightFlag is 0.
     */
    public void draw(Graphics g, Vector vNewPlotterDataValue, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx, float fPy, int nHighlightFlag) {
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(g, vNewPlotterDataValue, nWidth, nHeight, nStartIndex, nEndIndex, fPx, fPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else if (nHighlightFlag == 0) // move operation
        {
            m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, fPx, fPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nWAccMax, m_nWAccMin, 1, m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(g, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, fPx, fPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nWAccMax, m_nWAccMin, 1, m_nPointChartSize);
        }
    }

    public String[] getArray(int arraylength) {
        return null;
    }

    /**
     * Restores settings from a template string. In mode 1 the string has '#'-separated parts: a
     * default tag, the '|'-separated settings, then any number of attached tool or indicator
     * entries; in mode 0 the whole string is the settings part. The settings are, in order: class
     * name, a colour field (mode 0 only, read but not applied), width, dash on, dash off, up
     * colour, down colour, then optional chart type, initial value, hide flag, previous chart
     * type, mode and point size.
     */
    public void loadTemplateObject(String objStr, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;

        StringTokenizer objChartToken = new StringTokenizer(objStr, "#");
        String strDefaultTag = "";
        String strPlotter = "";
        if (m_nStudyORIndicator == 1) {
            // nextToken throws if a part is missing. A mode 1 string from saveConfigurationString
            // starts with '@#', which makes '@' the default tag.
            strDefaultTag = objChartToken.nextToken();
            strPlotter = objChartToken.nextToken();
        } else {
            strPlotter = objStr;
        }

        StringTokenizer objPlotterToken = new StringTokenizer(strPlotter, "|");

        float nPlotterIntialValue = 0;
        String strClassname = objPlotterToken.nextToken();
        String strcolor = "";

        if (m_nStudyORIndicator == 0) {
            strcolor = objPlotterToken.nextToken();
        }
        m_nLineWidth = Float.parseFloat(objPlotterToken.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objPlotterToken.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objPlotterToken.nextToken());

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        String strUptrend = objPlotterToken.nextToken();
        String strDntrend = objPlotterToken.nextToken();

        // Missing trailing fields fall back: the chart type to LINE_CHART and the initial value to
        // -1. The later optional fields keep their current values.
        if (objPlotterToken.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objPlotterToken.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (objPlotterToken.hasMoreTokens()) {
            nPlotterIntialValue = Float.parseFloat(objPlotterToken.nextToken());
        } else {
            nPlotterIntialValue = -1;
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUptrend);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDntrend);
        m_nWilliamsAccumulationDistributionType = 1;
        String strIsHideOnOff = "";

        if (objPlotterToken.hasMoreTokens()) {
            strIsHideOnOff = objPlotterToken.nextToken();
        }
        if (objPlotterToken.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objPlotterToken.nextToken());
        }
        if (objPlotterToken.hasMoreTokens()) {
            // The mode read here can change m_nStudyORIndicator after the tokens above were split
            // under the earlier mode, and it decides the branches below.
            m_nStudyORIndicator = Integer.parseInt(objPlotterToken.nextToken());
        }
        if (objPlotterToken.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objPlotterToken.nextToken());
        }

        //taking care of indicator point chart changes
        if (m_nStudyORIndicator == 0) {
            // Keeps the previous chart type as the last visible one. If none has been recorded yet
            // (0), even an invisible type is stored.
            if ((m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) || (m_nPrevChartTemplateType == 0)) {
                m_nPrevChartTemplateType = m_nChartTemplateType; // saving the last non null chart type
            }
        }

        if (m_nStudyORIndicator == 1) // Plotter has to be added in case of indicators only
        {
            this.createPopUpMenu();
            // Order matters here: the indicator is registered and its plotter is added before
            // lastElement is taken as that new plotter.
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this); // storing indicators and their limits in the vector
            m_objMainFrameClass.addPlotter(this, nPlotterIntialValue);
            Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objNewPlotter.setConfigFrame(this);
            objNewPlotter.setHideUnhideIndicatorOnOff(new Boolean(strIsHideOnOff).booleanValue());

            while (objChartToken.hasMoreTokens()) {
                String strConnections = objChartToken.nextToken();

                StringTokenizer objToken = new StringTokenizer(strConnections, "|");
                // Each attached entry starts with a numeric id. Id 3 marks a tool, restored only
                // when the default tag is the text true; any other id is restored as the indicator
                // class in package Chart named by the next field.
                int iIndicatorId = Integer.parseInt(objToken.nextToken());
                if (iIndicatorId == 3) {
                    if (strDefaultTag.equals("true")) {
                        String strToolTip = objToken.nextToken();
                        try {
                            Tools objTools = (Tools) Class.forName("Chart." + strToolTip).newInstance();
                            objTools.loadTemplateObject(strConnections, m_objMainFrameClass);
                            objNewPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception objExp) {
                            objExp.printStackTrace();
                        }
                    }
                } else {
                    String strToolTip = objToken.nextToken();

                    try {
                        Indicator objIndicator = (Indicator) Class.forName("Chart." + strToolTip).newInstance();
                        objIndicator.loadTemplateObject(strConnections, m_objMainFrameClass);
                        objNewPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strIndicatorName = objGeneralConfigFrameInterface.getIndicatorClassName();

                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objNewPlotter;
                        // The config frame entry gets a clone of the plotter's list as it stands
                        // at this point.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                        objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGeneralConfigFrameClass);
                        if (objGeneralConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception objExp) {
                        objExp.printStackTrace();
                    }
                }
            }
            // Applies the restored width and dash to the new plotter and requests a repaint.
            this.setIndicatorStroke(objNewPlotter);
        } else {
            m_objMainFrameClass = objMainFrameClass;

            // Table for Intraday Indicator
            if (m_objMainFrameClass.m_bCheckDisplayTable == false || m_objMainFrameClass.m_bCheckDisplayTable == false && m_objMainFrameClass.m_objDisplayTable == null) {
                m_objMainFrameClass.addTable();
                m_objMainFrameClass.m_objDisplayTable.buildUI();
                m_objMainFrameClass.m_bCheckDisplayTable = true;
            }
            if (m_objMainFrameClass.m_bAddTable) {
                m_objMainFrameClass.addTable();
            }
            //End of the Display Table

            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

            // The LTP range starts at zero until setLTPMin and setLTPMax are called.
            m_nLTPMax = 0;
            m_nLTPMin = 0;
            m_nWilliamsAccumulationDistributionType = 1;

        }
    }

    /**
     * Writes the settings in the '|' layout that loadTemplateObject reads: class name, width, dash
     * values, colours, chart type, initial value, hide flag, previous chart type, mode and point
     * size. Mode 1 prefixes '@#' and mode 0 prefixes '#|1|'.
     */
    public String saveConfigurationString() {
        String strConfigString = "";
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUPTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strChartType = String.valueOf(m_nChartTemplateType);
        // The initial value is the plotter's share of the centre panel's height in percent; for
        // example, 150 of 600 pixels gives 25.0. The float cast keeps the division from truncating
        // to 0, and a zero panel height gives Infinity or NaN rather than an exception.
        String strIntialValue = String.valueOf(((float) m_objPlotter.getHeight() / (m_objMainFrameClass.m_objCenterPanel.getHeight())) * 100);
        String strStudyOrIndicator = String.valueOf(m_nStudyORIndicator);

        if (m_nStudyORIndicator == 1) {
            return ("@#" + "|" + getClass().getName() + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUPTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + strIntialValue + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyOrIndicator + "|" + m_nPointChartSize);
        } else {
            return ("#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUPTrendColor + "|" + strDownTrendColor + "|" + strChartType + "|" + strIntialValue + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyOrIndicator + "|" + m_nPointChartSize);
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Stores the dash array itself rather than a copy, so later changes by the caller show up
     * through getDashPattern and in the next stroke rebuild.
     */
    public void setWidthAndStyle(float nwidth, float[] dash) {
        m_nLineWidth = nwidth;
        m_objDashPattern = dash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float[] numbers, int nIndex) {
// period not in this indicator
    }

    /**
     * Index 0 of colorArr is the up colour and index 1 the down colour; nIndex is not read.
     */
    public void setColor(Color[] colorArr, int nIndex) {
        m_objUpTrendColor = colorArr[0];
        m_objDownTrendColor = colorArr[1];
        m_objPlotter.start();
    }

    /**
     * In mode 0, both the chart type and the Y axis data report 0.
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

    /**
     * nIndex 9 sets the point size as flag * 2 + 2 in either mode; for example, flag 3 gives 8.
     * nIndex 0 sets the chart type and refreshes the config frame and range, and in mode 0 the
     * previous type follows it. In mode 1, nIndex 1 creates the indicator keyed by flag in the
     * price indicator table, and a flag of 0 creates nothing.
     */
    public void setMethodType(int flag, int nIndex) {
        if (nIndex == 9) {
            m_nPointChartSize = (flag * 2) + 2; // calculating chart size
            m_objPlotter.start();
        }
        else if (m_nStudyORIndicator == 1) {
            if (nIndex == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(flag);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nIndex == 1) {
                if (flag != 0) {
                    // The table is keyed by the flag as a string, which matches the order
                    // getComponentsList uses to list indicator names.
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(flag))), m_objPlotter);
                }
            }
        } else {
            if (nIndex == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(flag);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * Builds the configuration panel description: the width and style part, a chart type choice of
     * '~'-separated names with the current index, and in mode 1 a list of price indicators read
     * from the table by keys "0" up to its size minus one. It also reloads the default flag from
     * the properties.
     */
    public String getComponentsList() {

        int iChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String strIndicatorList = "";
        m_bDefaultValues = (new Boolean(TGraph.m_objProperties.getProperty("WilliamsAcc&Dist_SetDefault", String.valueOf(false)))).booleanValue();

        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorList = strIndicatorList + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        String strWidthList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String strComponentList = strWidthList + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#" + "|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartType + "|" + String.valueOf(iChartTypeIndex);

        if (m_nStudyORIndicator == 1) {
            strComponentList = strComponentList + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#" + "|" + 5004 + "|" + "3" + "|" + "1" + "|" + strIndicatorList + "|" + 0;
        }

        return strComponentList;
    }

    /**
     * Mode 1 removes the whole plotter. Mode 0 clears and disposes the display table and removes
     * only this overlay from the plotter's list, then recomputes the range and repaints.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    public String getIndicatorClassName() {
        return "WilliamsAccumulationDistribution";
    }

    /**
     * Fills the first two slots of the shared array and returns it, so callers get the same array
     * each time.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Only mode 0 keeps a name; in mode 1, getIndicatorName reports toString instead.
     */
    public void setIndicatorName(String indicatorname) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = indicatorname;
        }
    }

    public void setStudiesUsed(Plotter objNewPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
        // Intentionaly left blank
    }

    /**
     * In mode 1, attaches a horizontal line at 0 to the plotter. Its config entry shares the
     * plotter's list itself, unlike the clone used in loadTemplateObject.
     */
    public void createHorizontalLine() {
        if (m_nStudyORIndicator == 1) {
            HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
            objHorizontalLine.setHorizontalLinePriceValue(0.0f);
            m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
            GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
            objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
            objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
            objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
        }
    }

    /**
     * Both accessors return the series field itself.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Intraday full pass over float[] rows (0 is the LTP, 2 the high, 3 the low). It uses the same
     * placeholder, step rule and rebuild test as the Tick version, and always starts at row 1. It
     * also recomputes m_nWAccMax and m_nWAccMin over the new values.
     */
    public synchronized void computeCoordinates(Graphics g, Vector vNewPlotterDataValue, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx, float fPy, int nType, Vector<Tick> vObjOHLCVector) {
        if (1 >= vNewPlotterDataValue.size()) { //means no ticks or only 1 tick is present so nothing to compute
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) { // checking whether some tic is added or discarded
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(Math.round(vNewPlotterDataValue.size() * 1.2f), Math.round(vNewPlotterDataValue.size() * 0.2f));

            float nHigh = 0, nLow = 0, nVolume = 0, nClose = 0;

            float fprevValue = 0;
            float fResult = 0;
            boolean bfirst = true;
            m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

            for (int i = 1; i < vNewPlotterDataValue.size(); i++) {
                nHigh = ((float[]) vNewPlotterDataValue.elementAt(i))[2];
                nLow = ((float[]) vNewPlotterDataValue.elementAt(i))[3];
                nVolume = ((float[]) vNewPlotterDataValue.elementAt(i))[0];
                nClose = ((float[]) vNewPlotterDataValue.elementAt((i - 1)))[0];

                float nTRH = Math.max(nClose, nHigh);
                float nTRL = Math.min(nClose, nLow);
                fResult = 0;
                if (nVolume > nClose) {
                    fResult = (nVolume - nTRL);
                } else if (nVolume < nClose) {
                    fResult = (nVolume - nTRH);
                } else {
                    fResult = 0;
                }
                fResult = fResult + fprevValue;
                m_nDiffWilliamsAccumulationDistribution = fResult - fprevValue;
                fprevValue = fResult;
                m_objDataValue.add(new float[]{fResult});
                // The first real value seeds both extremes, so values left from an earlier series
                // or the zero start do not widen the range. The placeholder is never counted.
                if (bfirst) {
                    m_nWAccMax = m_nWAccMin = fResult;
                    bfirst = false;
                }
                if (fResult > m_nWAccMax) {
                    m_nWAccMax = fResult;
                }
                if (fResult < m_nWAccMin) {
                    m_nWAccMin = fResult;
                }
            }
            m_bSaveVector = false;
            m_nYesterdayWilliamsAccumulationDistribution = fprevValue;
        }
    }

    /**
     * Overrides the range that draw uses in mode 0.
     */
    public void setIndicatorMaxMinValue(float min, float max) {
        m_nWAccMin = min;
        m_nWAccMax = max;
    }

    public float getIndicatorMax() {
        return m_nWAccMax;
    }

    public float getIndicatorMin() {
        return m_nWAccMin;
    }

    public float getNearestLocation(int nIndex, float fValue) {
        // nIndex must be at least 1, since the entry before it is read.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Returns INFOFEED_DEFAULT_Y_VALUE outside the series. getOperandDataIndexsList lists only
     * index 0, the only slot each stored array has.
     */
    public float getValue(int nIndex, int nOperandIndex) {
        if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.elementAt(nIndex))[nOperandIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Mode 1, and a mode 0 name equal to the label, both give 0. Otherwise the digits after the
     * label are parsed; for example, WilliamsAcc&Dist[I]2 gives 2. A suffix that is not a number
     * throws NumberFormatException.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        }
        int nCount = 0;
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return nCount;
        } else {
            nCount = Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
            return nCount;
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    public float getValue(int nIndex, int nOperandIndex, int nStartIndex, int nVisibleCount) {
        // Only nIndex is tested against 0. The upper bound is checked on the offset index
        // nStartIndex + nIndex.
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nOperandIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() { // implemented to handle the property saving
        return this;
    }

    public void clearAllVector() {
        if (m_objDataValue != null) {
            m_objDataValue.clear();
        }
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Saves only when the flag is 100. The attribute names pair with the values by position and
     * match the key suffixes the constructor reads after the WilliamsAcc&Dist_ prefix.
     */
    public void setCheckFlag(boolean bCheckFlag, int iIndicatorSetDefaultFlag) {
        if (iIndicatorSetDefaultFlag == 100) {
            m_bDefaultValues = bCheckFlag;
            String[] strAttributeName = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object[] objPropertyValue = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nWilliamsAccumulationDistributionType, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strAttributeName, objPropertyValue, "WilliamsAcc&Dist");
        }
    }

    public boolean getCheckFlag(int isetdefaultflag) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartTemplateType) {
        m_nPrevChartTemplateType = nChartTemplateType;
    }

    /**
     * Reports the current type unless it is invisible; an invisible series reports the stored
     * previous type.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }

        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() { // If intraday indicator, it is actually an indicator
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public float getValueForPivotpointIntraDay(int i, int columnindex) {
        return 0;
    }

    /**
     * Builds the same list of price indicator names as getComponentsList, with each name followed
     * by '~', including the last.
     */
    public String getIndicatorString() {
        String strIndicatorName = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorName = strIndicatorName + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strIndicatorName;
    }
}
