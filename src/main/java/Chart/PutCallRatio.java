/*
 * Computes and draws a put/call ratio series for a chart, either in a plotter of its own (mode 1,
 * study) or laid over another plotter (mode 0, overlay); m_nStudyORIndicator picks the branch in
 * most methods. Each tick's ratio is cached as a one-element float array in m_objDataVector.
 * computeCoordinates rebuilds that cache when it is empty or m_bSaveVector is set, and
 * computeLastTick adds or replaces its last entry. Style settings come from the frame's properties
 * under toString() keys and round-trip through saveConfigurationString and loadTemplateObject.
 * Config callbacks restyle and restart m_objPlotter, so showPopMenu or setGeneralConfigPanel must
 * set it first.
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
 * One object serves as the indicator, the menu action listener and the config-frame target, so the
 * plotter, popup menu and config frame all call back into the same instance and share its fields.
 */
class PutCallRatio implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * One entry per tick, each an array of length one holding that tick's put/call ratio; getValue
     * and getNearestLocation read index 0 of an entry.
     */
    private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
    private Color m_objUpTrendColor, m_objDownTrendColor;
    /**
     * Five slots are allocated, but getIndicatorsColor fills only 0 and 1.
     */
    private Color m_objColor[] = new Color[5];
    private Plotter m_objPlotter;
    /**
     * m_nYAxisData is set to 6 by the data constructor and passed unchanged to every generateChart
     * call.
     */
    private int m_nChartTemplateType, m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private BasicStroke m_objLineStyle;
    private boolean m_bDefaultValues;
    private float m_nLineWidth;
    private float m_objDashPattern[];
    private int m_nPointChartSize;
    /**
     * Price range set from outside; the non-highlighted overlay draw scales against it instead of
     * the plotter's global range.
     */
    private float m_nLTPMin, m_nLTPMax;
    private int m_nPutCallRatioType;
    /**
     * 1 means study (own plotter), 0 means overlay; it also picks toString's name, the
     * property-key prefix and the layout of the saved configuration string.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Chart type to fall back on when the current type is 7; used by loadTemplateObject and
     * getPreviousChartTemplateType.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Overlay-only range of the ratio values, set through setIndicatorMaxMinValue and passed to
     * generateChart in overlay drawing.
     */
    private float m_nPutCallRatioMax, m_nPutCallRatioMin;
    /**
     * Overlay display name; getCount parses the numeric text that follows the toString() prefix.
     */
    private String m_strIndicatorName = "";
    /**
     * When true, the next computeCoordinates call rebuilds the cache from ticks. It starts true so
     * the first call builds it, and overlay setPeriod and setMethodType set it again.
     */
    private boolean m_bSaveVector = true;

    /**
     * Leaves the frame, plotter and chart generator unset and the mode at overlay;
     * loadTemplateObject later sets the frame and, in overlay mode, a chart generator.
     */
    public PutCallRatio() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Reads each style setting with a default: dash 1 and 1, width 0.7, indicator type 1, chart
     * type 1, point size 0 and the default flag false. loadProperties runs before any lookup so
     * the reads see current values. A popup menu is built only in study mode.
     */
    public PutCallRatio(TGraph objMainFrameClass, Integer STUDIES_TAB) {
        m_objMainFrameClass = objMainFrameClass;
        m_nStudyORIndicator = STUDIES_TAB;
        m_objMainFrameClass.loadProperties();
        m_nYAxisData = 6;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // Must come after the mode is assigned, because toString() in the key gives "PutCallRatio"
        // in study mode and "PutCallRatio[I]" otherwise, so the two modes keep separate settings.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins with limit 10 and dash phase 0; the dash array is the two saved
        // dash values.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nPutCallRatioType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        // The same key is read a second time so that the previous chart type starts equal to the
        // current one.
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Builds a new menu on every call, replacing the field set before; showPopMenu calls it each
     * time, so the entries follow the chart type current at that moment.
     */
    private void createPopUpMenu() {
        // Ticker-plant and custom-index charts get the full menu with the add/delete entries, and every
        // other chart type gets only the configure entry. The flag picks the Swing menu over the
        // AWT menu.
        if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents != true) {
                m_objPopupMenu = new IndicatorPopupMenu();
                m_objPopupMenu.initialize("ConfigurePutCallRatio", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            } else {
                m_objJPopupMenu = new IndicatorJPopupMenu();
                m_objJPopupMenu.initialize("ConfigurePutCallRatio", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
            }
        } else if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents != true) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigurePutCallRatio", null, null, null, null, null, null, this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigurePutCallRatio", null, null, null, null, null, null, this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public synchronized void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Returns 0 in every case, like getPeriod; the ratio is taken per tick and has no period.
     */
    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return m_nPutCallRatioType;
    }

    /**
     * Joins the style fields with "|". Study mode starts with "@#|" and the class name. Overlay
     * mode starts with "#|1|" and adds the previous chart type and the mode flag before the point
     * size. loadTemplateObject reads these fields back in this order. m_objPlotter must be set,
     * since its height and hide flag are read.
     */
    public String saveConfigurationString() {
        String strConfigurationString = "";
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String nChartTemplateType = String.valueOf(m_nChartTemplateType);
        String nLineWidth = String.valueOf(m_nLineWidth);
        String nDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String nDashPattern1 = String.valueOf(m_objDashPattern[1]);
        // Plotter height as a percentage of the center panel, e.g. 150 of 600 pixels gives 25.0;
        // loadTemplateObject passes it back to addPlotter.
        String nPercentageForY = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100f);
        String str_nStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 1) {
            strConfigurationString = "@#|" + this.getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + nChartTemplateType + "|" + nPercentageForY + "|" + nLineWidth + "|" + nDashPattern0 + "|" + nDashPattern1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
        } else {
            strConfigurationString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + nChartTemplateType + "|" + nPercentageForY + "|" + nLineWidth + "|" + nDashPattern0 + "|" + nDashPattern1 + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + str_nStudyORIndicator + "|" + m_nPointChartSize;
        }
        return strConfigurationString;
    }

    /**
     * The name serves as the property-key prefix, the operand name and the base that getCount
     * strips from an overlay name.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "PutCallRatio";
        } else {
            return "PutCallRatio" + "[I]";
        }
    }

    /**
     * Returns the cached series. The cache is rebuilt from each tick's m_nPutCallRatio only when
     * it is empty or m_bSaveVector is set; otherwise every argument is ignored and the existing
     * cache comes back. A rebuilt vector starts with capacity 1.2 times the tick count and grows
     * by 0.2 times it, e.g. 100 ticks give 120 and 20.
     */
    public synchronized Vector computeCoordinates(Vector ticks, int width, int height, int startIndex, int endIndex, int period, float px, float py) {

        if ((m_objDataVector.isEmpty() == true) || (m_objDataVector == null) || (m_bSaveVector == true)) {

            m_objDataVector.clear();
            m_objDataVector = null;
            m_objDataVector = new Vector<float[]>(Math.round(ticks.size() * 1.2f), Math.round(ticks.size() * 0.2f));

            for (int nCounter = 0; nCounter < ticks.size(); nCounter++) {
                Tick tick = (Tick) ticks.elementAt(nCounter);
                m_objDataVector.add(new float[]{tick.m_nPutCallRatio});
            }

            // Once the flag is cleared, later calls return the cache unchanged until setPeriod or
            // setMethodType set the flag again.
            m_bSaveVector = false;
        }

        return m_objDataVector;
    }

    /**
     * Study mode draws the vector it is given against the plotter's global range. Overlay mode
     * draws its own cache and passes the extra overlay arguments, including the ratio range.
     */
    public void draw(Graphics g, Vector linePlotVector, int width, int height, int startIndex, int endIndex, int period, float px, float py, int highlightFlag) {
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(g, linePlotVector, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            // Highlight flag 0 draws both trend colours in the delete-highlight colour. Any other
            // value uses the configured colours, scaled against the LTP range set through
            // setLTPMin/setLTPMax.
            if (highlightFlag == 0) {
                m_objChartGenerator.generateChart(g, m_objDataVector, width, height, startIndex, endIndex, px, py, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nPutCallRatioMax, m_nPutCallRatioMin, 1, m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(g, m_objDataVector, width, height, startIndex, endIndex, px, py, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nPutCallRatioMax, m_nPutCallRatioMin, 1, m_nPointChartSize);
            }
        }
    }

    /**
     * Rebuilds the menu and adds the AWT menu to the plotter if it has no parent yet. It shows the
     * menu at the mouse position, and without an AWT menu it shows the Swing one. It then stores
     * the plotter as m_objPlotter, which the config callbacks use.
     */
    public void showPopMenu(MouseEvent e, Plotter a_objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                a_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(a_objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(a_objPlotter, e.getX(), e.getY());
        }
        m_objPlotter = a_objPlotter;
    }

    public void setChartTemplateType(int nTemplateType) {
        m_nChartTemplateType = nTemplateType;
    }

    /**
     * The configure command opens the config frame. Every command, that one included, is then
     * passed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ConfigurePutCallRatio")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigurePutCallRatio", m_objMainFrameClass, m_objPlotter, this, e);
    }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * In study mode, returns an empty string when index is outside both visibleCount and the loaded data.
     * In overlay mode it always returns null.
     */
    public String valueAt(int index, int startIndex, int visibleCount) {
        if (m_nStudyORIndicator == 1) {
            // startIndex is not used; index is checked against visibleCount and the frame's data
            // size and read directly from the frame's data, not from the cache.
            if (index >= 0 && index < visibleCount && index < m_objMainFrameClass.m_objData.size()) {
                Tick tick = (Tick) m_objMainFrameClass.m_objData.get(index);
                float nValue = tick.m_nPutCallRatio;
                return ((m_objMainFrameClass.getStringToCorrespondingKey("Put Call Ratio") + ":" + nValue));
            } else {
                return (String) "";
            }
        } else {
            return null;
        }
    }

    /**
     * Restores state from a saved string. Study mode splits on "#": the first section is the tools
     * flag, the second holds this indicator's "|" fields, and any later sections are tools or
     * indicators for the new plotter. Overlay mode reads only "|" fields and takes the first as
     * the tools flag. Absent trailing fields keep their defaults, so a shorter string still loads.
     */
    public void loadTemplateObject(String strTempObjectString, TGraph objMainFrameClass) {

        String strSubString = "";
        String strToolsFlag;
        m_objMainFrameClass = objMainFrameClass;
        StringTokenizer objStringTokenizer, main_objStringTokenizer;
        strSubString = strTempObjectString;
        if (m_nStudyORIndicator == 1) {
            main_objStringTokenizer = new StringTokenizer(strSubString, "#");
            strToolsFlag = main_objStringTokenizer.nextToken();
            strSubString = main_objStringTokenizer.nextToken();
            objStringTokenizer = new StringTokenizer(strSubString, "|");
            strSubString = objStringTokenizer.nextToken();
        } else {
            objStringTokenizer = new StringTokenizer(strSubString, "|");
            strToolsFlag = objStringTokenizer.nextToken();
            strSubString = objStringTokenizer.nextToken();
            main_objStringTokenizer = objStringTokenizer;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        // The tokens before this one were consumed by either branch above, so this token is the
        // up-trend color in both modes.
        strSubString = objStringTokenizer.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strSubString);
        strSubString = objStringTokenizer.nextToken();
        m_objDownTrendColor = GeneralMethods.getColorFromString(strSubString);
        // Chart type falls back to 1 when the string ends after the two colors.
        if (objStringTokenizer.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        // A solid stroke of width 1 stays in place when no width and dash fields follow.
        m_objLineStyle = new BasicStroke(1.0f);

        // -1 stands for a missing height percentage and is passed to addPlotter in that case.
        float nPercentageForY = -1.0f;
        if (objStringTokenizer.hasMoreTokens()) {
            nPercentageForY = Float.parseFloat(objStringTokenizer.nextToken());
        }
        // Width and both dash values are read as a group once a width is present, so a string
        // carries all three or none.
        if (objStringTokenizer.hasMoreTokens()) {
            m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern = new float[2];
            m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        }
        // Indicator type is set to 1 whatever the properties held.
        m_nPutCallRatioType = 1;

        String strHideFlag = "";
        if (objStringTokenizer.hasMoreTokens()) {
            strHideFlag = objStringTokenizer.nextToken();
        }

        // Only overlay strings carry the previous type and the mode flag. A saved flag of 1 sends
        // this instance through the study branch below.
        if (m_nStudyORIndicator == 0 && objStringTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        }
        if (m_nStudyORIndicator == 0 && objStringTokenizer.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(objStringTokenizer.nextToken());
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
        }
        // An overlay keeps chart type 7 as loaded. Any other value is replaced by the saved
        // previous type, when one was saved, and getPreviousChartTemplateType mirrors this rule.
        if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == 7) {
                m_nChartTemplateType = 7;
            } else if (m_nPrevChartTemplateType != 0) {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // Without a saved previous type it starts equal to the current one, e.g. a loaded type 3
        // gives previous type 3.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

        // Registers this indicator and creates its plotter at the saved height. The new plotter is
        // taken as the last element of the frame's plotter vector, so it must have been appended
        // there by addPlotter.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPercentageForY);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideFlag).booleanValue());

            // Remaining sections hold the tools (type 3) and indicators attached to this plotter
            String strMainString = "", classname;
            int type;
            while (main_objStringTokenizer.hasMoreTokens()) {
                strMainString = main_objStringTokenizer.nextToken();
                objStringTokenizer = new StringTokenizer(strMainString, "|");
                // Each section's first "|" token is its type and its second a class name, which is
                // loaded by reflection from the Chart package.
                type = Integer.parseInt(objStringTokenizer.nextToken());
                if (type == 3) {
                    // Tools are rebuilt only when the flag read at the start is exactly "true".
                    if (strToolsFlag.equals("true")) {
                        classname = objStringTokenizer.nextToken();
                        try {
                            Tools objTools = (Class.forName("Chart." + classname)).asSubclass(Tools.class).newInstance();
                            objTools.loadTemplateObject(strMainString, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    classname = objStringTokenizer.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) (Class.forName("Chart." + classname)).newInstance();
                        objIndicator.loadTemplateObject(strMainString, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        // The indicator just added is registered with the plotter's generalized
                        // config frame under its class name, together with a copy of the plotter's
                        // indicator list as it stands at this point.
                        GeneralConfigFrameInterface objGeneralPanel = (GeneralConfigFrameInterface) (objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1));
                        String strIndicactorInPlotter = objGeneralPanel.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralPanel;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicactorInPlotter, objGeneralConfigFrameClass);
                        if (objGeneralPanel instanceof Indicator) {
                            ((Indicator) objGeneralPanel).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Loading ends by setting the 0.7 stroke and repainting the new plotter.
            setIndicatorStroke(objPlotter);
        }
    }

    /**
     * Replaces any loaded width and dash with a solid 0.7 stroke, then forces the plotter to
     * repaint.
     */
    public void setIndicatorStroke(Plotter a_objPlotter) {
        m_objLineStyle = new BasicStroke(0.7f);
        a_objPlotter.setCheckRepaint(1);
        a_objPlotter.repaint();
    }

    public void setGeneralConfigPanel(Plotter a_objPlotter) {
        m_objPlotter = a_objPlotter;
    }

    /**
     * Keeps the array passed in as the dash pattern that getDashPattern returns, rebuilds the
     * stroke from it and repaints; m_objPlotter must be set.
     */
    public void setWidthAndStyle(float Width, float[] dashPattern) {
        m_nLineWidth = Width;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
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
     * Only overlays react: the cache is marked stale, the plotter recomputes its range from this
     * indicator and restarts. The arguments are not used.
     */
    public void setPeriod(float[] a_nPeriod, int nNumber) {
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }

    /**
     * Entries 0 and 1 become the up and down colors, so the array needs at least two; m_objPlotter
     * must be set.
     */
    public void setColor(Color[] a_objColor, int nNumber) {
        m_objUpTrendColor = a_objColor[0];
        m_objDownTrendColor = a_objColor[1];
        m_objPlotter.start();
    }

    /**
     * Dispatches on which config control changed. Position 9 sets the point size to 2 times nType
     * plus 2, e.g. choice 3 gives 8. Position 0 maps the choice to a chart type, rebuilds the
     * config frame and rescales. In study mode, position 1 adds the indicator found under the
     * choice's key in the price-indicator table, and choice 0 adds nothing. In overlay mode,
     * position 1 marks the cache stale and rescales.
     */
    public void setMethodType(int nType, int nChartTemplatePosition) {
        if (nChartTemplatePosition == 9) {
            m_nPointChartSize = nType + nType + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nChartTemplatePosition == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nChartTemplatePosition == 1) {
                if (nType == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))), m_objPlotter);
            }
        } else {
            if (nChartTemplatePosition == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nType);
                // An overlay records the new type as the previous type too, so
                // getPreviousChartTemplateType and a later save carry it.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                // For an overlay, the config frame is set up with the name of the plotter's main
                // indicator instead of this class name.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (m_objPlotter.m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nChartTemplatePosition == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * Position 0 sets the chart type, rebuilds the config frame and has the plotter fetch its data
     * again before restarting. Position 1 adds the chosen price indicator unless the choice is 0.
     * Position 9 sets the point size to 2 times nType plus 2.
     */
    public void setMethodType1(int nType, int nChartTemplatePosition) {
        if (nChartTemplatePosition == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nType);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.getDataToPlot(m_objPlotter.m_objDataVector);
            m_objPlotter.start();
        }
        if (nChartTemplatePosition == 1) {
            if (nType == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))), m_objPlotter);
        } else if (nChartTemplatePosition == 9) {
            m_nPointChartSize = nType + nType + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Builds the config-frame description. It starts with the style part from
     * styleWidthHideAndShow and adds "#"-separated sections coded 5001 and 5004 that carry text
     * from getStringToCorrespondingKey, the "~"-joined chart type names and the current type's
     * index. Study mode appends a second pair that lists the price indicators.
     */
    public String getComponentsList() {
        String strReturnString;
        if (m_nStudyORIndicator == 1) {
            int nChartTemplateTypeNum = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strChartTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            // Reloads the default flag from properties so the frame shows the stored value.
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
            String strComparisonIndicator = "";
            // Reads keys "0" up to the table size minus one and puts "~" after each entry, e.g.
            // two entries A and B give "A~B~".
            for (int nCounter = 0; nCounter < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCounter++) {
                strComparisonIndicator = strComparisonIndicator + m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCounter)) + "~";
            }
            String strTempString = "";
            strTempString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            strReturnString = strTempString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strChartTemplate + "|" + String.valueOf(nChartTemplateTypeNum) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + 3 + "|" + 1 + "|" + strComparisonIndicator + "|" + 0;
        } else {
            m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
            int nChartTemplateTypeNum = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
            String strChartTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
            String strTempString = "";
            strTempString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            String strReturnString1;
            if (m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
                strReturnString1 = strTempString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strChartTemplate + "|" + String.valueOf(nChartTemplateTypeNum);
            } else {
                strReturnString1 = strTempString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strChartTemplate + "|" + String.valueOf(nChartTemplateTypeNum);
            }
            strReturnString = strReturnString1;
        }
        return strReturnString;
    }

    /**
     * Gives the same description as study-mode getComponentsList, except that the indicator list
     * depends on the frame's chart type instead of this indicator's mode.
     */
    public String getComponentsList1() {
        String strReturnString;
        int nChartTemplateTypeNum = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strChartTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String strComparisonIndicator = "";
        for (int nCounter = 0; nCounter < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCounter++) {
            strComparisonIndicator = strComparisonIndicator + m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCounter)) + "~";
        }
        String strTempString = "";
        strTempString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        strReturnString = strTempString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + 0 + "|" + 0 + "|" + strChartTemplate + "|" + String.valueOf(nChartTemplateTypeNum);
        // The apply-indicators section is added only for ticker-plant and custom-index charts, the same
        // types that get the full popup menu.
        if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
            strReturnString = strReturnString + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + 3 + "|" + 1 + "|" + strComparisonIndicator + "|" + 0;
        }
        return strReturnString;
    }

    /**
     * Study mode removes the whole plotter. Overlay mode removes only this entry from the
     * plotter's list, clears the frame's table, rescales and repaints.
     */
    public synchronized void deleteIndicator() {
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

    /**
     * Returns the same array object on each call after writing the two current colors into it;
     * entries 2 to 4 are not set here.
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
        return "PutCallRatio";
    }

    /**
     * Ignored in study mode, where getIndicatorName returns toString() instead.
     */
    public void setIndicatorName(String strIndicatorName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
    }

    /**
     * Adds or replaces the newest value, taken from the last element of objDataTickVector. An
     * empty cache is first filled through the other computeCoordinates, with that vector as both
     * data and ticks. When the cache already holds one entry per tick, the last entry is dropped
     * first. So 50 ticks and 50 entries stay at 50 with the last one refreshed, while 51 ticks and
     * 50 entries grow to 51. tickVector is not used.
     */
    public void computeLastTick(Vector tickVector, Vector objDataTickVector) {

        if (objDataTickVector.size() <= 0) {
            return;
        }

        if (m_objDataVector.isEmpty() == true || m_objDataVector == null) {
            computeCoordinates(null, objDataTickVector, 0, 0, 0, objDataTickVector.size(), getPeriod(), 0, 0, getType(), objDataTickVector);
        }

        if (objDataTickVector.size() == m_objDataVector.size()) {
            m_objDataVector.remove(m_objDataVector.size() - 1);
        }

        Tick objTick = (Tick) objDataTickVector.elementAt(objDataTickVector.size() - 1);

        m_objDataVector.add(new float[]{objTick.m_nPutCallRatio});
    }

    /**
     * Same append-or-replace on TickVector alone, without filling an empty cache first.
     */
    public void computeLastTick(Vector TickVector) {
        if (TickVector.size() <= 0) {
            return;
        }

        int nPeriod = TickVector.size();
        if (nPeriod <= 0) {
            return;
        }
        int nDataTicks = TickVector.size() - 1;

        // Replace the value of the last tick if it was already computed
        if (TickVector.size() == m_objDataVector.size()) {
            m_objDataVector.remove(m_objDataVector.size() - 1);
        }
        Tick tick = (Tick) TickVector.elementAt(nDataTicks);

        m_objDataVector.add(new float[]{tick.m_nPutCallRatio});
    }

    public void createHorizontalLine() {
    }

    /**
     * nIndex is 1-based: position 1 reads cache entry 0.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        return m_objDataVector.get(nIndex - 1)[0];
    }

    /**
     * Exposes a single operand named by toString() and read from data index 0 of each entry.
     */
    public String[] getOperandNamesList() {
        String[] str = new String[1];
        str[0] = toString();
        return str;
    }

    public int[] getOperandDataIndexsList() {
        int nIndex[] = new int[1];
        nIndex[0] = 0;
        return nIndex;
    }

    /**
     * Returns the cached value at the tick index, or INFOFEED_DEFAULT_Y_VALUE when the index is
     * outside the cache; nDataType must be 0 because each entry holds one value.
     */
    public float getValue(int nTickIndex, int nDataType) {
        if (nTickIndex >= 0 && nTickIndex <= m_objDataVector.size() - 1) {
            float valueArray[] = m_objDataVector.elementAt(nTickIndex);
            return valueArray[nDataType];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Study mode, and an overlay whose name equals toString() ignoring case, give 0. Otherwise the
     * text after the prefix is parsed, e.g. "PutCallRatio[I]2" gives 2.
     */
    public int getCount() {
        int count = 0;
        if (m_nStudyORIndicator == 1) {
            return 0;
        }
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return count;

        }
        String objStr = m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length());
        count = Integer.valueOf(objStr);

        return count;
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;

        }
    }

    /**
     * Indexes into the cache window from nPeriod to nDataSize, e.g. nPeriod 10, nDataSize 30 and
     * index 5 read cache entry 15. subList requires 0 <= nPeriod <= nDataSize <= cache size.
     */
    public float GetValue(int nTickIndex, int nDataType, int nPeriod, int nDataSize) {
        if (nTickIndex >= 0 && nTickIndex < nDataSize && nTickIndex < m_objDataVector.subList(nPeriod, nDataSize).size()) {
            float valueArray[] = m_objDataVector.subList(nPeriod, nDataSize).get(nTickIndex);
            return valueArray[nDataType];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Both getters return the cache vector itself.
     */
    public Vector getIndicatorVector() {
        return m_objDataVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataVector;
    }

    /**
     * After clearing, the next computeCoordinates call rebuilds the cache because it is empty.
     */
    public void clearAllVector() {
        m_objDataVector.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only code 100 acts. It stores the flag and passes the nine setting names with their current
     * values to writeAndremovProperties under the toString() prefix, the same keys the data
     * constructor reads.
     */
    public void setCheckFlag(boolean flag, int radioBtnNum) {
        if (radioBtnNum == 100) {
            m_bDefaultValues = flag;
            String strPropertiesComponents[] = new String[9];
            strPropertiesComponents[0] = "Uptrend Color";
            strPropertiesComponents[1] = "Downtrend Color";
            strPropertiesComponents[2] = "Width";
            strPropertiesComponents[3] = "Dash0";
            strPropertiesComponents[4] = "Dash1";
            strPropertiesComponents[5] = "Indicator Type";
            strPropertiesComponents[6] = "Chart Type";
            strPropertiesComponents[7] = "SetDefault";
            strPropertiesComponents[8] = "Point Size";

            Object[] objValues = new Object[9];
            objValues[0] = m_objUpTrendColor;
            objValues[1] = m_objDownTrendColor;
            objValues[3] = m_objDashPattern[0];
            objValues[4] = m_objDashPattern[1];
            objValues[2] = m_nLineWidth;
            objValues[5] = m_nPutCallRatioType;
            objValues[6] = m_nChartTemplateType;
            objValues[7] = m_bDefaultValues;
            objValues[8] = m_nPointChartSize;

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertiesComponents, objValues, toString());
        }
    }

    /**
     * The code is ignored; returns the flag last set here or read from properties.
     */
    public boolean getCheckFlag(int radioBtnNum) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * Type 7 reports the saved previous type, and any other type reports itself.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != 7) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    /**
     * Same rebuild rule as the other computeCoordinates. The loop is sized by data but reads
     * ticks from tickvector, so tickvector must hold at least as many elements.
     */
    public void computeCoordinates(Graphics objGraphics, Vector data, int width, int height, int startIndex, int endIndex, int period, float px, float py, int type, Vector tickvector) {

        if ((m_objDataVector.isEmpty() == true) || (m_objDataVector == null) || (m_bSaveVector == true)) {

            m_objDataVector.clear();
            m_objDataVector = null;
            // Capacity follows data.size(), which is also the number of ticks read in the loop
            // below.
            m_objDataVector = new Vector<float[]>(Math.round(data.size() * 1.2f), Math.round(data.size() * 0.2f));

            for (int nCounter = 0; nCounter < data.size(); nCounter++) {
                Tick tick = (Tick) tickvector.elementAt(nCounter);
                m_objDataVector.add(new float[]{tick.m_nPutCallRatio});
            }

            m_bSaveVector = false;
        }
    }

    public String[] getArray(int nSIZE) {
        return null;
    }

    /**
     * Study instances ignore the range, so getIndicatorMax and getIndicatorMin keep their old
     * values.
     */
    public void setIndicatorMaxMinValue(float min, float max) {
        if (m_nStudyORIndicator == 0) {
            m_nPutCallRatioMax = max;
            m_nPutCallRatioMin = min;
        }
    }

    public float getIndicatorMax() {
        return m_nPutCallRatioMax;
    }

    public float getIndicatorMin() {
        return m_nPutCallRatioMin;
    }

    public void setComputeFlag(boolean flag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame a_objGeneralizeConfigFrame) {
    }

    public float getValue(int nTickIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nTickIndex, int nDataType) {
        return 0;
    }

    public String getIndicatorString() {
        String strComparisonIndicator = "";
        for (int nCounter = 0; nCounter < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCounter++) {
            strComparisonIndicator = strComparisonIndicator + m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCounter)) + "~";
        }
        return strComparisonIndicator;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Maps study mode to 1 and any other mode to 3.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }
}
