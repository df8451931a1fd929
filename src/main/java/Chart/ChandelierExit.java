/*
 * Computes and draws Chandelier Exit bands over price bars, stored as one float[2] pair per bar in
 * m_objChandelierExitVector. The first value of each pair is the long line: the highest high of
 * the period minus a smoothed average true range times m_nPriceMultiplier. The second is the short
 * line: the lowest low plus that same product. The object is either an overlay on another plotter
 * (m_nStudyORIndicator 0) or a study owning its own plotter (1), and most methods branch on that
 * value. computeChandelierExitCoordinates rebuilds the whole series while m_bSetCalcPeriod is set,
 * and computeLastTick updates only the newest bar from the carried averages m_nPreviousLTP and
 * m_nDiffPreviousLTP.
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
 * Implements the indicator, popup-listener, config-frame and study interfaces in one object. The
 * plotter it draws on is held in m_objPlotter. That field must be set by showPopMenu,
 * setGeneralConfigPanel or loadTemplateObject before drawing, saving, or any setter that calls
 * m_objPlotter.start().
 */
public class ChandelierExit implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Colors for the long line, handed to the chart generator as its up/down trend pair; the short
     * line's pair lives on m_objChandelierExitShort.
     */
    Color m_objUpTrendColor, m_objDownTrendColor;
    float m_nLineWidth;
    /**
     * Stroke for the long line. It is rebuilt from m_nLineWidth and m_objDashPattern whenever
     * either changes, because a BasicStroke cannot be altered in place.
     */
    BasicStroke m_objLineStyle;
    float[] m_objDashPattern;
    /**
     * Range of the band values. setIndicatorMaxMinValue sets both ends, the float[] full compute
     * seeds them from the last row, and the two-argument computeLastTick only ever widens them.
     */
    private float m_nChandelierExitMin = 0f;
    private float m_nChandelierExitMax = 0f;
    private Plotter m_objPlotter;
    /**
     * Look-back window in bars, 22 unless the properties say otherwise. At or above the data size
     * the series is emptied; below 2 it is filled with zero pairs.
     */
    int m_nChandelierExitPeriod;
    private int m_nChandelierExitType;
    /**
     * One float[2] per bar: {long, short}. A full compute swaps in a new Vector instead of
     * refilling this one, so a reference taken earlier through getIndicatorVector stops seeing
     * updates after a rebuild.
     */
    private Vector m_objChandelierExitVector = new Vector(0);
    private float m_nLTPMin, m_nLTPMax;      // max and min value of indicator for from and to period
    TGraph m_objMainFrameClass;
    /**
     * Start index given to the last draw call. getArray and the four-argument getValue add it to
     * their index, so they read relative to the drawn window.
     */
    private int m_nNewStartIndex = 0;
    /**
     * True makes the next full compute rebuild the whole series, and a rebuild resets it to false.
     * For overlays setComputeFlag writes it; for studies setPeriod and setMethodType set it
     * directly.
     */
    boolean m_bSetCalcPeriod = true;
    private float m_nMovingAverageLastLTPSum = 0;
    /**
     * Shared buffer returned by getIndicatorsColor; only slots 0 and 1 are ever filled.
     */
    private Color m_objColor[] = new Color[5];
    ChartGenerator m_objChartGenerator;
    private float m_nDiffMovingAverageLastLTPSum = 0;
    /**
     * Applied-price choice. getOHLCPricePoint maps 0..3 to last, open, high and low, and the
     * float[] full compute uses it as the column that seeds the band range.
     */
    int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    /**
     * Holds the short line's width, dash, colors, chart type and point size. Drawing, saving and
     * setCheckFlag all read its fields, and loadTemplateObject replaces it with a new instance.
     */
    ChandelierExitShort m_objChandelierExitShort;
    /**
     * Chart type of the long line, passed to generateChart; setMethodType and loadTemplateObject
     * change it.
     */
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    /**
     * Chart type in use before the line was made invisible. getPreviousChartTemplateType falls
     * back to it while m_nChartTemplateType is the invisible type.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Only one of these two menus is built per createPopUpMenu call, chosen by the frame's Swing
     * flag; showPopMenu shows whichever one is non-null.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Y-axis selector handed to the chart generator when drawing as a study. The constructor fixes
     * it at 1, and getYAxisData reports it only for studies.
     */
    private int m_nYAxisData;
    MovingAverage m_objMovingAverage;
    int m_nStudyORIndicator = 0;    // 0 for indicator
    private int m_nPointChartSize;
    /**
     * Smoothed average true range of the newest bar; it seeds the next incremental update.
     */
    private float m_nPreviousLTP = 0;
    /**
     * The smoothed value one bar earlier. It is restored into m_nPreviousLTP when the newest bar
     * is recomputed, so the average is not advanced twice for the same bar.
     */
    private float m_nDiffPreviousLTP = 0;
    /**
     * Multiplies the average true range before it is subtracted from the highest high and added to
     * the lowest low; 3 by default.
     */
    float m_nPriceMultiplier = 3f;


    /**
     * Leaves the frame, chart generator, companion and plotter unset. Objects created reflectively
     * through newInstance, as loadTemplateObject does for attached indicators, start here and get
     * their state from loadTemplateObject.
     */
    public ChandelierExit() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads every setting from TGraph.m_objProperties under keys prefixed "ChandelierExit_",
     * falling back to the literal defaults shown. A property value that does not parse makes the
     * valueOf calls throw NumberFormatException out of the constructor.
     */
    public ChandelierExit(TGraph objMainFrame, Integer nStudyOrIndicator) {
        m_objMainFrameClass = objMainFrame;
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = nStudyOrIndicator.intValue();
        // Built with a reference back to this object, before any of the code that reads the
        // companion's fields can run.
        m_objChandelierExitShort = new ChandelierExitShort(this);
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0f;
        m_nLTPMin = 0f;
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Dash1", String.valueOf(1.0f))).floatValue();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChandelierExit_Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChandelierExit_Downtrend Color", String.valueOf(Color.BLUE));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Width", String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins with a miter limit of 10 and dash phase 0. The same recipe is
        // used everywhere the stroke is rebuilt.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        m_nChandelierExitPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Period", String.valueOf(22))).intValue();
        m_nChandelierExitType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Indicator Type", String.valueOf(0))).intValue();
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Previous Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Point Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_SetDefault", String.valueOf(false))).booleanValue();
        m_nYAxisData = 1;
        m_nPriceMultiplier = Float.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_Multiplier", String.valueOf(3.0f))).floatValue();

        // Only studies get their popup here; overlays build one on demand in showPopMenu.
        if (nStudyOrIndicator == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Builds a new AWT or Swing popup depending on m_bCheckIfWebForSwingComponents, replacing the
     * menu this object held in that field, and passes this object, an ActionListener, to it.
     */
    private void createPopUpMenu(){

        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Chandelier Exit", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Chandelier Exit", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }

    }

    /**
     * The "Chandelier Exit" command opens the configuration frame for this object on m_objPlotter.
     * Every command, that one included, is then passed on to GeneralMethods.setPopUpAction.
     */
    public void actionPerformed(ActionEvent ae) {

        if (ae.getActionCommand().equals("Chandelier Exit")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Chandelier Exit", m_objMainFrameClass, m_objPlotter, this, ae);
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
     * Ignored for studies, which set m_bSetCalcPeriod directly when their settings change.
     */
    public void setComputeFlag(boolean bSetCalcPeriod) {

        if (m_nStudyORIndicator == 0)
            m_bSetCalcPeriod = bSetCalcPeriod;
    }

    public int getPeriod() {

        return m_nChandelierExitPeriod;
    }

    public int getType() {

        return m_nChandelierExitType;
    }

    public void setType(int nChandelierExitType) {

        m_nChandelierExitType = nChandelierExitType;
    }

    /**
     * Rebuilds the long-line stroke from the current width and dash pattern, then asks objPlotter
     * to repaint. loadTemplateObject calls it last, so a restored study draws with its loaded
     * stroke.
     */
    public void setIndicatorStroke(Plotter objPlotter) {

        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * The "[S]" suffix marks a study. The plain name is also the prefix that getCount strips from
     * m_strIndicatorName.
     */
    public String toString() {

        if (m_nStudyORIndicator == 1)
            return "ChandelierExit[S]";
        else
            return "ChandelierExit";
    }

    /**
     * Recreates the menu on every call and adds an AWT menu to the plotter only when it has no
     * parent yet. It then shows the menu at the mouse position and stores the plotter, so later
     * menu actions and setting changes target it.
     */
    public void showPopMenu(MouseEvent ev, Plotter objPlotter) {


        createPopUpMenu();
        if (m_objPopupMenu!=null) {

            if (null == m_objPopupMenu.getParent())
                objPlotter.add(m_objPopupMenu);
            m_objPopupMenu.show(objPlotter, (int) ev.getX(), (int) ev.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, (int) ev.getX(), (int) ev.getY());
        }
        m_objPlotter = objPlotter;
    }

    public float getMax() {

        return 0;
    }

    public float getMin() {

        return 0;
    }

    /**
     * Returns the index of the first row whose long value is not the default marker, scanning from
     * 0. An empty vector or an all-marker vector also returns 0, the same as when row 0 is real.
     * Example: markers at rows 0 and 1 and a value at row 2 give 2.
     */
    public int getOffSet(Vector<float[]> objVector) {

        int nOffset = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffset = i;
                break;
            }
        }
        return nOffset;
    }

    /**
     * Same scan, over tick last prices instead of band rows.
     */
    public int getOffSet(Vector<Tick> objVector, int nStartIndex) {

        int nOffset = 0;
        for (int i = 0; i < objVector.size(); i++) {
            if (objVector.elementAt(i).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nOffset = i;
                break;
            }
        }
        return nOffset;
    }

    /**
     * Draws nothing until the input or the band vector holds at least a full period. Studies plot
     * objTempVector against the plotter's global max/min; overlays plot the band vector against
     * m_nLTPMax/m_nLTPMin and also pass the band range. Each branch calls generateChart twice:
     * once with 0 and the long line's style, then with 1 and the companion's style.
     */
    public synchronized void draw(Graphics objGraphics, Vector objTempVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlight) {

        m_nNewStartIndex = nStartIndex;
        if (objTempVector.size() >= m_nChandelierExitPeriod || m_objChandelierExitVector.size() >= m_nChandelierExitPeriod) {

            if (m_nStudyORIndicator == 1) {
                m_objChartGenerator.generateChart(objGraphics, objTempVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
                m_objChartGenerator.generateChart(objGraphics, objTempVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 1, m_objChandelierExitShort.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objChandelierExitShort.m_objUpTrendColor, m_objChandelierExitShort.m_objDownTrendColor, false, m_objChandelierExitShort.m_objLineStyle, m_objChandelierExitShort.m_nPointChartSize);
            } else {

                // nHighlight 0 paints both lines in HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR; any
                // other value uses the normal trend colors of each line.
                if (nHighlight == 0) {
                    m_objChartGenerator.generateChart(objGraphics, m_objChandelierExitVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objLineStyle, true, m_nChandelierExitMax, m_nChandelierExitMin, 0, m_nPointChartSize);
                    m_objChartGenerator.generateChart(objGraphics, m_objChandelierExitVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 1, m_objChandelierExitShort.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objChandelierExitShort.m_objLineStyle, true, m_nChandelierExitMax, m_nChandelierExitMin, 0, m_objChandelierExitShort.m_nPointChartSize);
                } else {

                    m_objChartGenerator.generateChart(objGraphics, m_objChandelierExitVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nChandelierExitMax, m_nChandelierExitMin, 0, m_nPointChartSize);
                    m_objChartGenerator.generateChart(objGraphics, m_objChandelierExitVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 1, m_objChandelierExitShort.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objChandelierExitShort.m_objUpTrendColor, m_objChandelierExitShort.m_objDownTrendColor, true, m_objChandelierExitShort.m_objLineStyle, true, m_nChandelierExitMax, m_nChandelierExitMin, 0, m_objChandelierExitShort.m_nPointChartSize);
                }
            }
        }
    }

    /**
     * Builds the study's data-window text "<label>[period]:<long>  <short label>:<short>" from the
     * row at nOffset+nIndex; overlays get null. The range test looks at nIndex alone. Any
     * exception is printed, and whatever text was built so far is returned, possibly empty.
     */
    public String valueAt11(int nIndex, int nOffset, int nStartIndex) {
        String strTemp = "";
        if (m_nStudyORIndicator == 1) {
            try {
                if (nIndex >= 0 && nIndex <= m_objChandelierExitVector.size() - 1) {
                    strTemp = m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nChandelierExitPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objChandelierExitVector.get(nOffset + nIndex))[0]);

                    if (nIndex >= 0 && nIndex <= m_objChandelierExitVector.size() - 1) {
                        strTemp += "  " + m_objMainFrameClass.getStringToCorrespondingKey("ChandelierExitShort") + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objChandelierExitVector.get(nOffset + nIndex))[1]);
                    }
                } else
                    return "";
            } catch (Exception e) {
                System.out.print("Error in ChandelierExit");
            }
            return strTemp;
        }

        return null;
    }


    /**
     * Overlay only. Returns {class name, formatted long value} for the bar nIndex positions past
     * the last draw start; out of range, both slots stay null. Studies get null instead of an
     * array.
     */
    public String[] getArray(int nIndex) {

        String[] strArray = new String[2];
        if (m_nStudyORIndicator == 0) {
            if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objChandelierExitVector.size() - 1) {
                strArray[0] = getIndicatorClassName();
                strArray[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objChandelierExitVector.elementAt(nIndex + m_nNewStartIndex))[0]);
            }
            return strArray;
        }
        return null;
    }


    /**
     * Writes every setting as '|'-separated fields in the exact order loadTemplateObject reads
     * them; overlays start with "#|1|" and studies with "@#|". Needs m_objPlotter and the
     * companion set. The height percentage is the plotter's share of the center panel: for
     * example, 150 of 600 pixels gives 25.0.
     */
    public String saveConfigurationString() {

        String strTemplateString = "";
        String strChandelierExitPeriod = String.valueOf(m_nChandelierExitPeriod);
        String strPriceMultiplier = String.valueOf(this.m_nPriceMultiplier);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        String strChandelierExitShortLineWidth = String.valueOf(m_objChandelierExitShort.m_nLineWidth);
        String strChandelierExitShortDash0 = String.valueOf(m_objChandelierExitShort.m_objDashPattern[0]);
        String strChandelierExitShortDash1 = String.valueOf(m_objChandelierExitShort.m_objDashPattern[1]);
        String strChandelierExitShortUpTrendColor = GeneralMethods.getStringFromColor(m_objChandelierExitShort.m_objUpTrendColor);
        String strChandelierExitShortDownTrendColor = GeneralMethods.getStringFromColor(m_objChandelierExitShort.m_objDownTrendColor);

        String strIndicatorPercentage = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100.0f);
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);

        if (m_nStudyORIndicator == 0)
            strTemplateString = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + strChandelierExitPeriod + "|" + strPriceMultiplier + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + strChandelierExitShortLineWidth + "|" + strChandelierExitShortDash0 + "|" + strChandelierExitShortDash1 + "|" + strChandelierExitShortUpTrendColor + "|" + strChandelierExitShortDownTrendColor + "|" + m_objChandelierExitShort.m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objChandelierExitShort.m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strIndicatorPercentage + "|" + strStudyORIndicator + "|" + m_nPointChartSize + "|" + m_objChandelierExitShort.m_nPointChartSize;
        else
            strTemplateString = "@#|" + getClass().getName() + "|" + strChandelierExitPeriod + "|" + strPriceMultiplier + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + strChandelierExitShortLineWidth + "|" + strChandelierExitShortDash0 + "|" + strChandelierExitShortDash1 + "|" + strChandelierExitShortUpTrendColor + "|" + strChandelierExitShortDownTrendColor + "|" + m_objChandelierExitShort.m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_objChandelierExitShort.m_nPrevChartTemplateType + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + strIndicatorPercentage + "|" + strStudyORIndicator + "|" + m_nPointChartSize + "|" + m_objChandelierExitShort.m_nPointChartSize;

        return strTemplateString;
    }


    /**
     * Restores settings from a string in saveConfigurationString's field order. Fields after the
     * down-trend color are optional and fall back to defaults when missing. The previous chart
     * types and the point sizes are read in pairs, so the second of a pair must be present
     * whenever the first is. A study also rebuilds its plotter and the tools and indicators in the
     * later '#' sections.
     */
    public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;

        // The display table is built once per frame; the frame flag stops a second build, while
        // m_bAddTable can still trigger another addTable.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable)
            m_objMainFrameClass.addTable();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer strStrTokenizer = new StringTokenizer(strTemplateString, "#");
        String strTemp = "";
        String strFlag = "";
        StringTokenizer strStringTokenizer1;
        // A study's string is split on '#': the first section is kept as a flag, and the second
        // holds this object's fields. An overlay's string is split on '|' directly, and its first
        // token must parse as an integer, which is then discarded.
        if (m_nStudyORIndicator == 1) {
            strFlag = strStrTokenizer.nextToken();
            String strIndicatorLabel = strStrTokenizer.nextToken();
            strStringTokenizer1 = new StringTokenizer(strIndicatorLabel, "|");
        } else {
            strStringTokenizer1 = new StringTokenizer(strTemplateString, "|");
            Integer.parseInt(strStringTokenizer1.nextToken());
        }

        // Skips the class name field.
        strStringTokenizer1.nextToken();
        m_nChandelierExitPeriod = Integer.parseInt(strStringTokenizer1.nextToken());
        m_nPriceMultiplier = Float.parseFloat(strStringTokenizer1.nextToken());
        m_nLineWidth = Float.parseFloat(strStringTokenizer1.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strStringTokenizer1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strStringTokenizer1.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0);
        // The long-line colors stay in strTemp and strColor2, so if the companion's colors are
        // missing further on, the companion inherits these.
        strTemp = strStringTokenizer1.nextToken();
        String strColor2 = strStringTokenizer1.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strTemp);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strColor2);
        if (strStringTokenizer1.hasMoreTokens())
            m_nOHLCIndex = Integer.parseInt(strStringTokenizer1.nextToken());
        else
            m_nOHLCIndex = 0;
        if (strStringTokenizer1.hasMoreTokens())
            m_nChartTemplateType = Integer.parseInt(strStringTokenizer1.nextToken());
        else
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        // A new companion replaces the earlier one, so only the values read below and whatever its
        // constructor sets apply to it.
        m_objChandelierExitShort = new ChandelierExitShort(this);
        if (strStringTokenizer1.hasMoreTokens())
            m_objChandelierExitShort.m_nLineWidth = Float.parseFloat(strStringTokenizer1.nextToken());
        // A new dash array starts at zeros; entries missing from the string stay 0.
        m_objChandelierExitShort.m_objDashPattern = new float[2];
        if (strStringTokenizer1.hasMoreTokens())
            m_objChandelierExitShort.m_objDashPattern[0] = Float.parseFloat(strStringTokenizer1.nextToken());
        if (strStringTokenizer1.hasMoreTokens())
            m_objChandelierExitShort.m_objDashPattern[1] = Float.parseFloat(strStringTokenizer1.nextToken());
        m_objChandelierExitShort.m_objLineStyle = new BasicStroke(m_objChandelierExitShort.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objChandelierExitShort.m_objDashPattern, 0);
        // Each color token replaces the inherited long-line color only when that token is present.
        if (strStringTokenizer1.hasMoreTokens())
            strTemp = strStringTokenizer1.nextToken();
        if (strStringTokenizer1.hasMoreTokens())
            strColor2 = strStringTokenizer1.nextToken();
        m_objChandelierExitShort.m_objUpTrendColor = GeneralMethods.getColorFromString(strTemp);
        m_objChandelierExitShort.m_objDownTrendColor = GeneralMethods.getColorFromString(strColor2);
        if (strStringTokenizer1.hasMoreTokens())
            m_objChandelierExitShort.m_nChartTemplateType = Integer.parseInt(strStringTokenizer1.nextToken());
        else
            m_objChandelierExitShort.m_nChartTemplateType = ChartConstants.LINE_CHART;
        if (strStringTokenizer1.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(strStringTokenizer1.nextToken());
            m_objChandelierExitShort.m_nPrevChartTemplateType = Integer.parseInt(strStringTokenizer1.nextToken());
        }
        String strHideUnhideFlag = "";
        if (strStringTokenizer1.hasMoreTokens())
            strHideUnhideFlag = strStringTokenizer1.nextToken();

        // -1 marks a missing height percentage and is passed to addPlotter unchanged.
        float nIndicatorPercentage = -1.0f;
        if (strStringTokenizer1.hasMoreTokens())
            nIndicatorPercentage = Float.parseFloat(strStringTokenizer1.nextToken());
        // The stored kind overrides the one set at construction, and every branch below uses the
        // stored value.
        if (strStringTokenizer1.hasMoreTokens())
            m_nStudyORIndicator = Integer.parseInt(strStringTokenizer1.nextToken());

        if (strStringTokenizer1.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(strStringTokenizer1.nextToken());
            m_objChandelierExitShort.m_nPointChartSize = Integer.parseInt(strStringTokenizer1.nextToken());
        }

        // For overlays, the previous chart type follows the current one unless the line is
        // invisible and a nonzero previous type is stored. Example: invisible with previous 2
        // keeps 2; invisible with previous 0 sets previous to the invisible type.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            if (m_objChandelierExitShort.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_objChandelierExitShort.m_nPrevChartTemplateType == 0) {
                m_objChandelierExitShort.m_nPrevChartTemplateType = m_objChandelierExitShort.m_nChartTemplateType;
            }
        }

        // The drawing scale stays zero until setIndicatorMaxMinValue runs.
        m_nLTPMin = 0.0f;
        m_nLTPMax = 0.0f;
        // A study registers itself with the frame, adds a plotter with the stored height share,
        // and takes the last plotter in m_objNewPlotterVector as its own. It wires that plotter up
        // before loading the attached sections, which register against it.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();

            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nIndicatorPercentage);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter = objPlotter;
            setStudiesUsed(objPlotter, this);
            objPlotter.setConfigFrame(this);
            objPlotter.setIndicatorMaxMin(this);
            createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideFlag).booleanValue());
            // remaining sections hold the tools and indicators attached to this study's plotter
            while (strStrTokenizer.hasMoreTokens()) {
                String strIndicatorString = strStrTokenizer.nextToken();
                StringTokenizer strIndicatorTemplateString = new StringTokenizer(strIndicatorString, "|");
                // A section whose first field is 3 holds a tool. It is loaded only when the flag
                // section reads "true" and is skipped otherwise.
                if (Integer.parseInt(strIndicatorTemplateString.nextToken()) == 3) {
                    if (strFlag.equals("true")) {
                        String strClassName = strIndicatorTemplateString.nextToken();
                        try {
                            // Tool and indicator classes are looked up by simple name in the Chart
                            // package and created with their no-argument constructors. A failure
                            // prints its stack trace, and the loop moves on to the next section.
                            Tools objToolObject = (Tools) Class.forName("Chart." + strClassName).newInstance();
                            objToolObject.loadTemplateObject(strIndicatorString, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objToolObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                String strClassName = strIndicatorTemplateString.nextToken();

                try {
                    Indicator objIndicator = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                    objIndicator.loadTemplateObject(strIndicatorString, m_objMainFrameClass);
                    objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                    // Each attached indicator gets its own config-frame entry, holding a snapshot
                    // of the plotter's indicator list as it stands after this addition. It then
                    // builds its own support indicators.
                    GeneralConfigFrameInterface objGeneralConfigFrame = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String strIndicatorClassName = objGeneralConfigFrame.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrame;
                    objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                    objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorClassName, objGeneralConfigFrameClass);

                    if (objGeneralConfigFrame instanceof Indicator) {
                        ((Indicator) objGeneralConfigFrame).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            setIndicatorStroke(objPlotter);
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {

        m_objPlotter = objPlotter;
    }

    /**
     * Keeps the caller's dash array itself, not a copy. Later changes to that array therefore show
     * up in saves and in the next stroke rebuild.
     */
    public void setWidthAndStyle(float nStrokeWidth, float[] strokeStyle) {

        m_nLineWidth = nStrokeWidth;
        m_objDashPattern = strokeStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, strokeStyle, 0);
        m_objPlotter.start();
    }

    public float getWidth() {

        return m_nLineWidth;
    }

    public float[] getDashPattern() {

        return m_objDashPattern;
    }

    public Vector getIndicatorVector() {

        return m_objChandelierExitVector;
    }

    /**
     * nSetRemove 0 takes the period from slot 0, truncating any fraction (22.7 becomes 22); 1
     * takes the multiplier from slot 1, the layout getPeriodArray returns. Every value then forces
     * a recompute. A study flags every indicator on its plotter, rebuilds from the frame's data
     * and hands the result to the plotter; an overlay lets its plotter recompute the range.
     */
    public void setPeriod(float[] nPeriodArr, int nSetRemove) {

        if (nSetRemove == 0) {
            m_nChandelierExitPeriod = (int) nPeriodArr[0];

        }else if(nSetRemove == 1) {// new multiplier

            m_nPriceMultiplier = nPeriodArr[1];
        }

        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            Vector objTempVector = new Vector();
            m_bSetCalcPeriod = true;
            Vector objDataPointVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nChandelierExitPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objDataPointVector);
            m_objPlotter.start();
        } else {

            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    /**
     * Only slots 0 and 1 of the array are used, as the long line's up and down colors.
     */
    public void setColor(Color[] objColorArr, int nColorIndex) {

        m_objUpTrendColor = objColorArr[0];
        m_objDownTrendColor = objColorArr[1];
        m_objPlotter.start();
    }

    /**
     * nMethodID 9 sets the point size to 2*nLocation+2 for either kind, so 0 gives 2 and 3 gives
     * 8. Other ids differ by kind. For studies: 0 sets the chart type, 1 creates the indicator
     * listed under nLocation in m_objPriceIndicatorHash, 2 sets the applied price, and 3 sets
     * m_nChandelierExitType. For overlays: 0 sets the chart type, 1 the applied price, and 3 the
     * type.
     */
    public void setMethodType(int nLocation, int nMethodID) {

        if (nMethodID == 9) {
            m_nPointChartSize = ((nLocation + nLocation) + 2);

            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {

            if (nMethodID == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nLocation);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nMethodID == 1) {
                // Position 0 of the list creates nothing.
                if (nLocation == 0)
                    return;
                else {
                    m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nLocation))), m_objPlotter);
                }
            } else if (nMethodID == 2) {
                // Changing the applied price flags every indicator on the plotter before the full
                // recompute.
                m_nOHLCIndex = nLocation;
                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                Vector objTempVector = new Vector();
                m_bSetCalcPeriod = true;
                Vector objDataPointVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nChandelierExitPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataPointVector);
                m_objPlotter.start();
            } else if (nMethodID == 3) {
                // Also flags m_objMovingAverage for recompute before the series is rebuilt from
                // the frame's data.
                m_nChandelierExitType = nLocation;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                Vector objTempVector = new Vector();
                m_bSetCalcPeriod = true;
                m_objMovingAverage.m_bSetCalcPeriod = true;
                Vector objDataPointVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nChandelierExitPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataPointVector);

                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        } else if (m_nStudyORIndicator == 0) {
            if (nMethodID == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nLocation);
                // Previous type tracks the chosen type, so a later switch back from invisible
                // restores this choice.
                m_nPrevChartTemplateType = m_nChartTemplateType;

                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            } else if (nMethodID == 1) {
                m_nOHLCIndex = nLocation;
                m_bSetCalcPeriod = true;
            } else if (nMethodID == 3) {
                m_nChandelierExitType = nLocation;
                m_objMovingAverage.m_nMovingAverageType = nLocation;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
            }

            // Every overlay id, known or not, ends with a range reset and a redraw.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Overlays carry the period in their name, for example "ChandelierExit[22]"; studies use the
     * bare name.
     */
    public String getIndicatorClassName() {

        if (m_nStudyORIndicator == 1)
            return "ChandelierExit";
        else
            return ("ChandelierExit[" + String.valueOf(m_nChandelierExitPeriod) + "]");
    }

    public void setIndicatorName(String strIndicatorName) {

        if (m_nStudyORIndicator == 0)
            m_strIndicatorName = strIndicatorName;
    }

    /**
     * Builds the configuration-dialog descriptor: '#'-separated entries with '~'-separated choice
     * lists. It starts with the style part from GeneralMethods, then adds the period and
     * chart-type entries with their current values. The applied-price entry goes to overlays only
     * when the host plotter's main object is an LTPChart or Price, and to studies together with
     * the price-indicator list. m_bDefaultValues is refreshed from the properties on every call.
     */
    public String getComponentsList1() {

        String strDDList = "";
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_SetDefault", String.valueOf(false))).booleanValue();

        String strCompString = "";

        if (m_nStudyORIndicator == 1) {
            // Names are read from the hash under the keys "0" through size-1, in order, each
            // followed by '~'.
            for (int nComp = 0; nComp < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nComp++) {
                String strComp = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nComp)));
                strCompString += strComp + "~";
            }
        }
        String strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        strDDList = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nChandelierExitPeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + strChartType + "|" + String.valueOf(nIndex);
        if (m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price)) {
            String strOHLCString = "High and Low~Open~Open High and Low";
            strDDList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|1|" + strOHLCString + "|" + m_nOHLCIndex;
        } else if (m_nStudyORIndicator == 1) {
            String strOHLCString = "High and Low~Open~Open High and Low";
            String strIndicatorsString = strCompString;

            strDDList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|2|" + strOHLCString + "|" + m_nOHLCIndex + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|5004|3|1|" + strIndicatorsString + "|" + 0;
        }
        return strDDList;

    }


    /**
     * Same descriptor as getComponentsList1 plus a multiplier entry carrying m_nPriceMultiplier,
     * Float.MIN_VALUE and Float.MAX_VALUE, but with no applied-price entry. The price-indicator
     * list is built for both kinds but appended only for studies.
     */
    public String getComponentsList() {

        String strDDList = "";
        int nIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChandelierExit_SetDefault", String.valueOf(false))).booleanValue();

        String strCompString = "";

        for (int nComp = 0; nComp < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nComp++) {
            String strComp = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nComp)));
            strCompString += strComp + "~";
        }

        String strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        strDDList = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nChandelierExitPeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Multiplier") + "#|5003|4|1|" + m_nPriceMultiplier + "|" + Float.MIN_VALUE + "|" +
                Float.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + strChartType + "|" + String.valueOf(nIndex);
        if (m_nStudyORIndicator == 1) {

            String strIndicatorsString = strCompString;
            strDDList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|5004|3|1|" + strIndicatorsString + "|" + 0;
        }


        return strDDList;

    }

    /**
     * A study takes its whole plotter with it. An overlay removes itself and its short companion
     * from the plotter's lists and config hash, clears the display table, then lets the plotter
     * recompute its range and redraw.
     */
    public void deleteIndicator() {

        if (m_nStudyORIndicator == 1)
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);

            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objChandelierExitShort);

            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objChandelierExitShort.toString(), false, m_objChandelierExitShort);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Returns the same shared array on every call, so a kept reference changes on the next call.
     */
    public Color[] getIndicatorsColor() {

        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralInterface) {
        if (m_nStudyORIndicator == 1)
            objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGeneralInterface);
    }

    /**
     * Sets the band range and the drawing scale together, since the overlay draw scales by
     * m_nLTPMax/m_nLTPMin.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nChandelierExitMax = nMax;
        m_nChandelierExitMin = nMin;
        m_nLTPMax = m_nChandelierExitMax;
        m_nLTPMin = m_nChandelierExitMin;
    }

    public float getIndicatorMax() {
        return m_nChandelierExitMax;
    }

    public float getIndicatorMin() {
        return m_nChandelierExitMin;
    }

    /**
     * Names line up with getOperandDataIndexsList: index 0 is the long value and 1 the short value
     * of each pair.
     */
    public String[] getOperandNamesList() {

        if (m_nStudyORIndicator == 1)
            return (new String[]{"ChandelierExit[S]", "ChandelierExitShort[S]"});
        else
            return (new String[]{"ChandelierExit", "ChandelierExitShort"});
    }

    public int[] getOperandDataIndexsList() {

        return new int[]{0, 1};
    }

    /**
     * Absolute index into the band vector, with no start shift. Out of range, including on an
     * empty vector, it returns the default marker.
     */
    public float getValue(int nIndex, int nOperandIndex) {

        if (nIndex >= 0 && nIndex <= m_objChandelierExitVector.size() - 1)
            return ((float[]) m_objChandelierExitVector.elementAt(nIndex))[nOperandIndex];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }


    /**
     * Registers the short companion in the plotter's support list: the overlay list or the study
     * list, by kind. It also adds a config-frame entry under an empty key holding a snapshot of
     * the plotter's indicator list. Needs m_objPlotter set.
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGCF) {
        GeneralConfigFrameClass objGCFC1 = new GeneralConfigFrameClass();
        objGCFC1.m_objIndicator = m_objChandelierExitShort;
        objGCFC1.m_objPlotter = m_objPlotter;
        if (m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objChandelierExitShort);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objChandelierExitShort);
        objGCFC1.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());

        objGCF.setGeneralizeConfigFrame("", objGCFC1);

    }

    /**
     * Performs the same registration twice, so the companion lands in the support list two times
     * with two config-frame entries.
     */
    public void createSupportIndicators1(GeneralizeConfigFrame objGCF) {
        GeneralConfigFrameClass objGCFC1 = new GeneralConfigFrameClass();
        objGCFC1.m_objIndicator = m_objChandelierExitShort;
        objGCFC1.m_objPlotter = m_objPlotter;
        if (m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objChandelierExitShort);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objChandelierExitShort);
        objGCFC1.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());

        objGCF.setGeneralizeConfigFrame("", objGCFC1);

        GeneralConfigFrameClass objGCFC2 = new GeneralConfigFrameClass();
        objGCFC2.m_objIndicator = m_objChandelierExitShort;
        objGCFC2.m_objPlotter = m_objPlotter;
        if (m_nStudyORIndicator == 0)
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objChandelierExitShort);
        else
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objChandelierExitShort);
        objGCFC2.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());

        objGCF.setGeneralizeConfigFrame("", objGCFC2);

    }

    /**
     * Reads an overlay's instance number from the suffix after "ChandelierExit" in its name.
     * "ChandelierExit2" gives 2, the bare name in any letter case gives 0, and a non-numeric
     * suffix throws NumberFormatException. Studies always give 0.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1)
            return 0;
        else {
            if (toString().equalsIgnoreCase(m_strIndicatorName))
                return 0;
            else
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1)
            return toString();
        else
            return m_strIndicatorName;
    }

    /**
     * nStartIndex and nVisibleCount are ignored; the index is shifted by the last draw start, as in getArray.
     */
    public float getValue(int nIndex, int nOperandIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objChandelierExitVector.size() - 1)
            return ((float[]) m_objChandelierExitVector.elementAt(nIndex + m_nNewStartIndex))[nOperandIndex];
        else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public GeneralConfigFrameInterface getMainIndicator() {

        return this;
    }

    /**
     * Empties the existing vector in place, unlike a full compute, which swaps in a new one.
     */
    public void clearAllVector() {
        if (m_objChandelierExitVector != null) {
            m_objChandelierExitVector.clear();
        }
    }


    /**
     * Period in slot 0 and multiplier in slot 1, the layout setPeriod reads.
     */
    public float[] getPeriodArray() {

        float[] nPeriodArr = new float[2];
        nPeriodArr[0] = m_nChandelierExitPeriod;
        nPeriodArr[1] = m_nPriceMultiplier;

        return nPeriodArr;
    }

    /**
     * When type is 100, writes the current long and short settings under the listed names with the
     * given prefix. The two arrays are matched by position and must keep the same length and
     * order, 18 entries each.
     */
    public void setCheckFlag1(boolean bFlag, int type) {
        if (type == 100) {
            m_bDefaultValues = bFlag;
            String[] strComponentName = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size",
                    "ChandelierExitShortUptrend Color", "ChandelierExitShortDowntrend Color", "ChandelierExitShortWidth", "ChandelierExitShortDash0", "ChandelierExitShortDash1", "ChandelierExitShortChart Type", "ChandelierExitShortSetDefault", "ChandelierExitShortPoint Size"};
            Object[] objValArr1 = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChandelierExitPeriod, m_nChandelierExitType, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize, m_objChandelierExitShort.m_objUpTrendColor, m_objChandelierExitShort.m_objDownTrendColor, m_objChandelierExitShort.m_nLineWidth, m_objChandelierExitShort.m_objDashPattern[0], m_objChandelierExitShort.m_objDashPattern[1], m_objChandelierExitShort.m_nChartTemplateType, m_objChandelierExitShort.m_bDefaultValues,m_objChandelierExitShort.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strComponentName, objValArr1, "Aroon");
        }
    }

    /**
     * Same write as setCheckFlag1. Here the short entries are named from the companion's toString,
     * and this object's toString is the prefix.
     */
    public void setCheckFlag(boolean bFlag, int type) {
        if (type == 100) {
            m_bDefaultValues = bFlag;
            String[] strComponentName = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size",
                    m_objChandelierExitShort.toString() + "Uptrend Color", m_objChandelierExitShort.toString() + "Downtrend Color", m_objChandelierExitShort.toString() + "Width", m_objChandelierExitShort.toString() + "Dash0", m_objChandelierExitShort.toString() + "Dash1", m_objChandelierExitShort.toString() + "Chart Type", m_objChandelierExitShort.toString() + "SetDefault",m_objChandelierExitShort.toString() + "Point Size"};
            Object[] objValArr1 = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChandelierExitPeriod, m_nChandelierExitType, m_nChartTemplateType, m_bDefaultValues,m_nPointChartSize, m_objChandelierExitShort.m_objUpTrendColor, m_objChandelierExitShort.m_objDownTrendColor, m_objChandelierExitShort.m_nLineWidth, m_objChandelierExitShort.m_objDashPattern[0], m_objChandelierExitShort.m_objDashPattern[1], m_objChandelierExitShort.m_nChartTemplateType, m_objChandelierExitShort.m_bDefaultValues,m_objChandelierExitShort.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strComponentName, objValArr1, toString());
        }
    }

    /**
     * type is not consulted; the flag is refreshed from the properties each time a descriptor is
     * built.
     */
    public boolean getCheckFlag(int type) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {

        return m_nChartTemplateType;
    }

    /**
     * 0 gives the last price, 1 the open, 2 the high and 3 the low; any other index yields 0.
     */
    private float getOHLCPricePoint(Vector<Tick> objVector, int nIndex) {
        float nLTP = 0f;
        if (m_nOHLCIndex == 0)
            nLTP = objVector.elementAt(nIndex).m_nLTP;
        if (m_nOHLCIndex == 1)
            nLTP = objVector.elementAt(nIndex).m_nOpen;
        if (m_nOHLCIndex == 2)
            nLTP = objVector.elementAt(nIndex).m_nHigh;
        if (m_nOHLCIndex == 3)
            nLTP = objVector.elementAt(nIndex).m_nLow;

        return nLTP;
    }

    /**
     * Study data-window text like valueAt11, but read from the row at nStartIndex+nIndex, with the
     * short label written literally. An error prints a message and gives ""; overlays get null.
     */
    public String valueAt(int nIndex, int nStartIndex, int nBarCount) {
        if (m_nStudyORIndicator == 1) {
            try {
                if (nIndex >= 0 && nIndex <= m_objChandelierExitVector.size() - 1)

                    return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nChandelierExitPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objChandelierExitVector.get(nStartIndex + nIndex))[0]) + "  " + "ChandelierExitShort" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objChandelierExitVector.get(nStartIndex + nIndex))[1]);
                else
                    return "";
            } catch (Exception e) {
               System.out.print("Error in ChandelierExit");
            }
            return "";
        } else
            return null;

    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }


    /**
     * Returns the current type unless it is invisible, in which case the stored previous type is
     * returned.
     */
    public int getPreviousChartTemplateType() {

        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
            return m_nChartTemplateType;
        else
            return m_nPrevChartTemplateType;
    }
    public void createHorizontalLine(){}

    /**
     * nIndex is treated as 1-based (entry nIndex-1). Returns whichever band value, long or short, is closer
     * to nValue; a tie goes to the long band.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        float nYlocation;
        float nUpperDiff = ((float[]) m_objChandelierExitVector.get(nIndex - 1))[0] - nValue;
        float nLowerDiff = ((float[]) m_objChandelierExitVector.get(nIndex - 1))[1] - nValue;
        // Example: long 98, short 104 and nValue 100 give differences -2 and 4, so 98 is returned.
        if (Math.min(Math.abs(nUpperDiff), Math.abs(nLowerDiff)) == Math.abs(nUpperDiff))
            nYlocation = nValue + nUpperDiff;
        else
            nYlocation = nValue + nLowerDiff;
        return nYlocation;

    }

    public int getChartType(){
        if(m_nStudyORIndicator == 1){
            return m_nChartTemplateType;
        }
        else
            return 0;
    }

    public int getYAxisData(){
        if(m_nStudyORIndicator == 1)
            return m_nYAxisData;
        else
            return 0;
    }

    public Vector getNewPlotterIndicatorVector(){
         return m_objChandelierExitVector;
     }

    public int getStudyOrIndicatorType(){
      return m_nStudyORIndicator;
    }

    /**
     * Reports 0 for overlays and 2, not 1, for studies.
     */
    public int getActualTypeOfStudyOrIndicator(){
       if(m_nStudyORIndicator == 0)
        return 0;
        else
        return 2;
    }

    /**
     * Overlay only. It calls the full compute when m_bSetCalcPeriod is set, the series is empty,
     * or the data exceeds the period by at most one row. The full compute itself rebuilds only
     * when the flag is set or the series is empty. Example with period 22: 23 rows gives 23-22 =
     * 1, which qualifies. Fewer rows than the period clears the series.
     */
    public synchronized void computeCoordinates(Graphics objGraphics, Vector objTempVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objDummyVector) {

        if (m_nStudyORIndicator == 0) {

            if (objTempVector.size() >= m_nChandelierExitPeriod) {
                if (m_bSetCalcPeriod || m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null || (objTempVector.size() - m_nChandelierExitPeriod) <= 1) {
                    computeChandelierExitCoordinates(objGraphics, objTempVector, nWidth, nHeight, 0, objTempVector.size(), nPeriod, nPx, nPy);
                }
            } else {
                m_objChandelierExitVector.clear();
            }
        }
    }

    /**
     * Tick-data form used by studies. The returned Vector is the field itself, and it is a new
     * object after any rebuild.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        // A period at or past the end of the data yields an empty series instead of indexing out of range.
        if (nPeriod >= objDataVector.size()) {
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(0);
            return m_objChandelierExitVector;
        }
        if (m_bSetCalcPeriod || m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null || (objDataVector.size() - m_nChandelierExitPeriod) <= 1) {
            computeChandelierExitCoordinates(objDataVector, nWidth, nHeight, 0, objDataVector.size(), nPeriod, nPx, nPy);
        }
        return m_objChandelierExitVector;
    }

    /**
     * Updates only the newest bar from tick data. If the series already has one entry per tick,
     * that entry is dropped and the average rolled back one step before recomputing; otherwise one
     * entry is appended. Example with period 22 and multiplier 3: true range 2.2 and previous
     * average 1.0 give 2.2/22 + 1.0*21/22 ≈ 1.0545. A highest high of 110 then gives 106.84, and a
     * lowest low of 95 gives 98.16.
     */
    public synchronized void computeLastTick(Vector<Tick> objDataVector) {

        float nMaxHighPrice = 0.0f;
        float nMinLowPrice = 0.0f;
        int nStartIndex, nEndIndex;
        Tick objLTPValue;

        // A period at or past the tick count empties the series in place.
        if ((m_nChandelierExitPeriod >= objDataVector.size()))
            clearAllVector();
        else {
            if (objDataVector.size() == m_objChandelierExitVector.size()) {
                m_objChandelierExitVector.remove(m_objChandelierExitVector.size() - 1);
                m_nPreviousLTP = m_nDiffPreviousLTP;
            }

            // Mirrors the period-below-2 case of the full compute. It removes by tick count only
            // when the indicator vector is not already shorter than the data at this point.
            if (m_nChandelierExitPeriod < 2) {
                Float zeroUpper = (Float) 0f, zeroLower = (Float) 0f;
                int nLastIndex = objDataVector.size();
                if (m_objChandelierExitVector.size() >= nLastIndex)
                    m_objChandelierExitVector.remove(nLastIndex-1);
                m_objChandelierExitVector.add(new float[]{zeroUpper,zeroLower});
                return;
            }
            nStartIndex = objDataVector.size() - m_nChandelierExitPeriod;
            nEndIndex = objDataVector.size() - 1;

            // highest high and lowest low over the last period
            for (int i = nEndIndex; i > nEndIndex - m_nChandelierExitPeriod; i--) {
                objLTPValue = objDataVector.elementAt(i);
                if (i == nEndIndex) {
                    nMaxHighPrice = objLTPValue.m_nHigh;
                } else {
                    if (objLTPValue.m_nHigh > nMaxHighPrice)
                        nMaxHighPrice = objLTPValue.m_nHigh;
                }
                if (i == nEndIndex) {
                    nMinLowPrice = objLTPValue.m_nLow;
                } else {

                    if (objLTPValue.m_nLow < nMinLowPrice)
                        nMinLowPrice = objLTPValue.m_nLow;
                }
            }
            nEndIndex = objDataVector.size() - 1;
            float nHigh = objDataVector.elementAt(nEndIndex).m_nHigh;
            float nLow = objDataVector.elementAt(nEndIndex).m_nLow;
            float nLTP = nHigh - nLow;      // range


            // True range is the largest of the bar's range and the distances from its high and low
            // to the previous tick's last price. There is always a previous tick here, because the
            // period is at least 2 and below the tick count.
            float nHTInterMediate = nHigh - objDataVector.elementAt(nEndIndex - 1).m_nLTP;
            float nLTInterMediate = nLow - objDataVector.elementAt(nEndIndex - 1).m_nLTP;
            float nMaxValue = Math.max(Math.max(Math.abs(nLTP), Math.abs(nHTInterMediate)), Math.abs(nLTInterMediate));

            // Smoothing step: one period-th of the new true range plus (period-1)/period of the
            // previous average.
            nMaxValue = nMaxValue * (float) (1f / m_nChandelierExitPeriod) + m_nPreviousLTP * ((float) (m_nChandelierExitPeriod - 1) / (m_nChandelierExitPeriod));
            // The old average is saved for rollback before m_nPreviousLTP advances; swapping these
            // lines would lose it.
            m_nDiffPreviousLTP = m_nPreviousLTP;
            m_nPreviousLTP = nMaxValue;
            float nUpperTop = nMaxHighPrice - nMaxValue * m_nPriceMultiplier;
            float nLowerTop = nMinLowPrice + nMaxValue * m_nPriceMultiplier;
            m_objChandelierExitVector.add(new float[]{nUpperTop, nLowerTop});
        }

    }

    /**
     * Update path for float[] rows: entries 2 and 3 are read as high and low, and entry 0 of the
     * previous row as the close. With the frame's m_bAsianChartFlag set, the series is cleared and
     * handed to the full compute every time. Otherwise an empty series, or data within one row of
     * the period, goes to the full compute. Any other case updates only the newest row, as the
     * tick version does, and then widens the band range.
     */
    public synchronized void computeLastTick(Vector<Tick> objDataVector,Vector objVector) {

        if (m_objMainFrameClass.m_bAsianChartFlag) {
            clearAllVector();
            if (m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null || (objVector.size() - m_nChandelierExitPeriod) <= 1) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
            }

        } else {
            if (m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null || (objVector.size() - m_nChandelierExitPeriod) <= 1) {
                computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), null);
                return;
            }

            if ((m_nChandelierExitPeriod >= objVector.size())) {
                clearAllVector();
                return;
            }
            // Recomputing an already-stored newest row: drop it and restore the average from one
            // bar earlier.
            if (objVector.size() == m_objChandelierExitVector.size()) {
                m_objChandelierExitVector.remove(m_objChandelierExitVector.size() - 1);
                m_nPreviousLTP = m_nDiffPreviousLTP;
            }


            // Periods below 2 store a zero pair for the newest bar, removing one first when the
            // series is at least as long as objDataVector.
            if (m_nChandelierExitPeriod < 2) {
                Float zeroUpper = (Float) 0f, zeroLower = (Float) 0f;
                int nLastIndex = objDataVector.size();
                if (m_objChandelierExitVector.size() >= nLastIndex)
                    m_objChandelierExitVector.remove(nLastIndex - 1);
                m_objChandelierExitVector.add(new float[]{zeroUpper, zeroLower});
                return;
            }

            int nStartIndex, nEndIndex;
            nStartIndex = objVector.size() - m_nChandelierExitPeriod;
            nEndIndex = objVector.size() - 1;
            float nHighPrice = 0, nLowPrice = 0;

            // highest high and lowest low over the last period
            float[] objLTPValue;
            // Scans the last period rows, from nStartIndex to nEndIndex inclusive, for the highest
            // entry 2 and the lowest entry 3.
            for (int i = nEndIndex; i > nStartIndex - 1; i--) {
                objLTPValue = (float[]) objVector.elementAt(i);
                if (i == nEndIndex) {
                    nHighPrice = objLTPValue[2];
                } else {
                    if (objLTPValue[2] > nHighPrice)
                        nHighPrice = objLTPValue[2];
                }
                if (i == nEndIndex) {
                    nLowPrice = objLTPValue[3];
                } else {

                    if (objLTPValue[3] < nLowPrice)
                        nLowPrice = objLTPValue[3];
                }
            }
            nEndIndex = objDataVector.size() - 1;
            float[] objVector1 = (float[]) objVector.elementAt(objVector.size() - 1);
            float nHigh = objVector1[2];
            float nLow = objVector1[3];
            float nClose = ((float[]) objVector.elementAt(objVector.size() - 2))[0];
            float nHTInterMediate = Math.max(Math.max(Math.abs(nHigh - nLow), Math.abs(nHigh - nClose)), Math.abs(nLow - nClose));

            nHTInterMediate = nHTInterMediate * (1f / m_nChandelierExitPeriod) + m_nPreviousLTP * ((float) (m_nChandelierExitPeriod - 1) / (m_nChandelierExitPeriod));
            float nUpperTop = nHighPrice - nHTInterMediate * m_nPriceMultiplier;
            float nLowerTop = nLowPrice + nHTInterMediate * m_nPriceMultiplier;
            // Rollback value saved before the average advances, as in the tick version.
            m_nDiffPreviousLTP = m_nPreviousLTP;
            m_nPreviousLTP = nHTInterMediate;
            m_objChandelierExitVector.add(new float[]{nUpperTop, nLowerTop});

            // The range only grows here. It is reset only by setIndicatorMaxMinValue or by a full
            // float[] compute, which reseeds it.
            if (nLowerTop > m_nChandelierExitMax)
                m_nChandelierExitMax = nLowerTop;
            if (nLowerTop < m_nChandelierExitMin)
                m_nChandelierExitMin = nLowerTop;

            if (nUpperTop > m_nChandelierExitMax)
                m_nChandelierExitMax = nUpperTop;
            if (nUpperTop < m_nChandelierExitMin)
                m_nChandelierExitMin = nUpperTop;
        }
    }

    /**
     * Full recompute from tick data. nPeriod is the look-back window (callers pass the
     * period). Output has one entry per tick: indexes 0..nPeriod-1 hold
     * the 1e-11f marker, then each later index i holds {highest high - ATR*multiplier, lowest low
     * + ATR*multiplier}.
     */
    public void computeChandelierExitCoordinates(Vector<Tick> objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        // A period at or past the tick count leaves a new empty vector.
        if ((nPeriod >= objDataVector.size())) {
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(0);
            return;
        }

        // Tests the field, not nPeriod. Periods 0 and 1 give a {0,0} pair for every tick and leave
        // m_bSetCalcPeriod as it was.
        if (m_nChandelierExitPeriod < 2) {
            Float zeroUpper = (Float) 0f, zeroLower = (Float) 0f;
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            // Capacity is 1.2 times the tick count, with growth steps of 0.2 times; for example,
            // 500 ticks give 600 and 100.
            m_objChandelierExitVector = new Vector(Math.round(objDataVector.size() * 1.2f), Math.round(objDataVector.size() * 0.2f));

            for (int i = 0; i < objDataVector.size(); i++) {
                m_objChandelierExitVector.add(new float[]{zeroUpper, zeroLower});
            }
            return;
        }

        // With the flag clear and data present nothing is recomputed, so callers that need fresh
        // values set m_bSetCalcPeriod first.
        if (m_bSetCalcPeriod || m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null) {
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(Math.round(objDataVector.size() * 1.2f), Math.round(objDataVector.size() * 0.2f));
            // Index 0 has no previous tick to measure a true range against, so it gets the marker
            // pair; the seeding loop adds one more marker for each later index up to nPeriod-1.
            m_objChandelierExitVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            // initial average true range over the first period
            float nAverageTrueRange = 0.0f;
            // Seeds the average with the mean of the true ranges of ticks 1..nPeriod-1, which is
            // nPeriod-1 values. Example: with nPeriod 3 and true ranges 2 and 4, the seed is 3.
            for (int i = 1; i < nPeriod; i++) {
                m_objChandelierExitVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                nAverageTrueRange += Math.max(Math.max(Math.abs(objDataVector.elementAt(i).m_nHigh - objDataVector.elementAt(i).m_nLow), Math.abs(objDataVector.elementAt(i).m_nHigh - objDataVector.elementAt(i - 1).m_nLTP)),
                        Math.abs(objDataVector.elementAt(i).m_nLow - objDataVector.elementAt(i - 1).m_nLTP));
            }
            // The guard keeps an nPeriod of 1 from dividing by zero.
            if (nPeriod != 1)
                nAverageTrueRange /= (float) (nPeriod - 1);
            float nMinLowPrice = 0.0f, nMaxHighPrice = 0.0f;
            Tick objLTPValue;

            for (int i = nPeriod; i < objDataVector.size(); i++) {

                // Scans the window of nPeriod ticks ending at i, including i itself, for its
                // highest high and lowest low.
                for (int nTick = i; nTick > i - nPeriod; nTick--) {
                    objLTPValue = objDataVector.elementAt(nTick);
                    if (nTick == i) {
                        nMaxHighPrice = objLTPValue.m_nHigh;
                    } else if (objLTPValue.m_nHigh > nMaxHighPrice) {
                        nMaxHighPrice = objLTPValue.m_nHigh;
                    }
                    if (nTick == i) {
                        nMinLowPrice = objLTPValue.m_nLow;
                    } else if (objLTPValue.m_nLow < nMinLowPrice) {
                        nMinLowPrice = objLTPValue.m_nLow;
                    }
                }

                // Smooths the true range at i into the running average. Continuing the example, a
                // true range of 6 at tick 3 gives 6/3 + 3*2/3 = 4. With multiplier 3, a highest
                // high of 110 and a lowest low of 100 then produce the pair {98, 112}.
                float nMaxValue = Math.max(Math.max(Math.abs(objDataVector.elementAt(i).m_nHigh - objDataVector.elementAt(i).m_nLow), Math.abs(objDataVector.elementAt(i).m_nHigh - objDataVector.elementAt(i - 1).m_nLTP)),
                        Math.abs(objDataVector.elementAt(i).m_nLow - objDataVector.elementAt(i - 1).m_nLTP)) * (1f / nPeriod)
                        + nAverageTrueRange * ((float) (nPeriod - 1) / nPeriod);
                float nUpperTop = nMaxHighPrice - nMaxValue * m_nPriceMultiplier;
                float nLowerTop = nMinLowPrice + nMaxValue * m_nPriceMultiplier;
                // Keeps the average from before this tick, so an incremental update can roll the
                // newest bar back.
                m_nDiffPreviousLTP = nAverageTrueRange;
                nAverageTrueRange = nMaxValue;
                m_objChandelierExitVector.add(new float[]{nUpperTop, nLowerTop});
            }
            // The last average seeds computeLastTick, and clearing the flag lets later calls reuse
            // the series.
            m_nPreviousLTP = nAverageTrueRange;
            m_bSetCalcPeriod = false;
        }
    }


    /**
     * Same algorithm over float[] rows: entries 2 and 3 take the place of high and low, and entry
     * 0 of the previous row takes the place of the last price.
     */
    public void computeChandelierExitCoordinates(Graphics objGraphics, Vector<float[]> objDataVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

        // The band range is seeded from the last row's m_nOHLCIndex entry before any other check.
        // This pass does not widen it further; the two-argument computeLastTick does that later.
        m_nChandelierExitMax = objDataVector.elementAt(objDataVector.size() - 1)[m_nOHLCIndex];
        m_nChandelierExitMin = objDataVector.elementAt(objDataVector.size() - 1)[m_nOHLCIndex];
        if ((nPeriod >= objDataVector.size())) {
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(0);
            return;
        }

        if (m_nChandelierExitPeriod < 2) {
            Float zeroUpper = (Float) 0f, zeroLower = (Float) 0f;
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(Math.round(objDataVector.size() * 1.2f), Math.round(objDataVector.size() * 0.2f));

            for (int i = 0; i < objDataVector.size(); i++) {
                m_objChandelierExitVector.add(new float[]{zeroUpper, zeroLower});
            }
            return;
        }

        if (m_bSetCalcPeriod || m_objChandelierExitVector.isEmpty() || m_objChandelierExitVector == null) {
            m_objChandelierExitVector.clear();
            m_objChandelierExitVector = null;
            m_objChandelierExitVector = new Vector(Math.round(objDataVector.size() * 1.2f), Math.round(objDataVector.size() * 0.2f));
            m_objChandelierExitVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            // initial average true range over the first period
            float nAverageTrueRange = 0.0f;
            for (int i = 1; i < nPeriod; i++) {
                m_objChandelierExitVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                nAverageTrueRange += Math.max(Math.max(Math.abs(objDataVector.elementAt(i)[2] - objDataVector.elementAt(i)[3]), Math.abs(objDataVector.elementAt(i)[2] - objDataVector.elementAt(i - 1)[0])),
                        Math.abs(objDataVector.elementAt(i)[3] - objDataVector.elementAt(i - 1)[0]));
            }
            if (nPeriod != 1)
                nAverageTrueRange /= (float) (nPeriod - 1);
            float nMinLowPrice = 0.0f, nMaxHighPrice = 0.0f;

            for (int i = nPeriod; i < objDataVector.size(); i++) {

                for (int nTick = i; nTick > i - nPeriod; nTick--) {
                    float nHigh = objDataVector.elementAt(nTick)[2];
                    float nLow = objDataVector.elementAt(nTick)[3];
                    if (nTick == i) {
                        nMaxHighPrice = nHigh;
                    } else if (nHigh > nMaxHighPrice) {
                        nMaxHighPrice = nHigh;
                    }
                    if (nTick == i) {
                        nMinLowPrice = nLow;
                    } else if (nLow < nMinLowPrice) {
                        nMinLowPrice = nLow;
                    }
                }

                // Same smoothing as the tick form: one nPeriod-th of this row's true range plus
                // (nPeriod-1)/nPeriod of the running average.
                float nMaxValue = Math.max(Math.max(Math.abs(objDataVector.elementAt(i)[2] - objDataVector.elementAt(i)[3]), Math.abs(objDataVector.elementAt(i)[2] - objDataVector.elementAt(i - 1)[0])),
                        Math.abs(objDataVector.elementAt(i)[3] - objDataVector.elementAt(i - 1)[0])) * (1f / nPeriod)
                        + nAverageTrueRange * ((float) (nPeriod - 1) / nPeriod);
                float nUpperTop = nMaxHighPrice - nMaxValue * m_nPriceMultiplier;
                float nLowerTop = nMinLowPrice + nMaxValue * m_nPriceMultiplier;
                m_nDiffPreviousLTP = nAverageTrueRange;
                nAverageTrueRange = nMaxValue;
                m_objChandelierExitVector.add(new float[]{nUpperTop, nLowerTop});
            }
            m_nPreviousLTP = nAverageTrueRange;
            m_bSetCalcPeriod = false;
        }
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nOperandIndex){
        return 0;
    }


    /**
     * Joins the price-indicator names stored under keys "0" to size-1, each followed by '~', as in
     * "A~B~". A missing key contributes the text "null".
     */
    public String getIndicatorString() {
        String strCompString = "";

        for (int nComp = 0; nComp < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nComp++) {
            String strComp = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nComp)));
            strCompString += strComp + "~";
        }

        return strCompString;
    }

}
