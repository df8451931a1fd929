/*
 * Computes, caches and draws the change between consecutive values of a price series, where each
 * entry is the current value minus the previous one. An instance runs in one of two modes held in
 * m_nStudyORIndicator. As a study (1) it reads tick last-traded prices and owns its own plotter
 * and popup menu. As an indicator (0) it reads the first float of each entry of another
 * indicator's data and draws inside that plotter. Results live in one Vector of one-element float
 * arrays: the compute methods rebuild it when m_bSaveVector is set or it is empty, the
 * computeLastTick methods patch its tail, and draw, valueAt and getValue read it. Settings
 * round-trip through a pipe-separated string written by saveConfigurationString and parsed by
 * loadTemplateObject, and defaults come from the frame's properties under keys prefixed by
 * toString().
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
 * Several setters that change appearance end by asking m_objPlotter to repaint or restart, and
 * that field is set only through showPopMenu or setGeneralConfigPanel, so one of these must run
 * before them.
 */
class Change implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    
    /**
     * Colours passed to the chart generator; when an indicator is drawn highlighted, both are
     * replaced by the delete-highlight colour.
     */
    private Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Two-element dash array used to build m_objLineStyle; a change to it or to m_nLineWidth takes
     * effect only once the stroke is rebuilt.
     */
    private float m_objDashPattern[];
    private BasicStroke m_objLineStyle;
    /**
     * Cache of computed changes, one float[1] per source entry, returned live by the compute and
     * getter methods rather than copied.
     */
    private Vector m_objDataValue = new Vector(0);
    /**
     * When true, the next compute call discards and rebuilds the cache; it starts true so the
     * first call builds it, and it is cleared after each full rebuild.
     */
    private boolean m_bSaveVector = true;
    /**
     * m_nPointChartSize is derived in setMethodType as twice the selected row plus 2.
     */
    private int m_nChartTemplateType, m_nPointChartSize;
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    /**
     * m_nYAxisData stays 1 and is passed to the chart generator; m_nChangeType is read from
     * properties by the constructor and set to 1 by the template loaders.
     */
    private int m_nYAxisData, m_nChangeType;
    /**
     * 1 selects study mode and 0 indicator mode; this initial 1 is overwritten by both
     * constructors and may be overwritten again by a loaded template.
     */
    int m_nStudyORIndicator = 1;
    public int m_nPrevChartTemplateType;
    private String m_strIndicatorName = "";
    /**
     * Reused by getIndicatorsColor, which fills only the first two slots and returns this same
     * array on every call.
     */
    private Color m_objColor[] = new Color[5];
    /**
     * The LTP bounds scale the non-highlighted indicator drawing; the change bounds are stored by
     * setIndicatorMaxMinValue, only in indicator mode.
     */
    private float m_nLTPMin, m_nLTPMax, m_nChangeMax, m_nChangeMin;

    /**
     * Builds a bare indicator-mode instance with no frame, generator or menu; this is the
     * constructor Class.newInstance uses when a template loader restores a saved Change, and
     * loadTemplateObject then creates the missing generator.
     */
    public Change() {
        m_nStudyORIndicator = 0;
    }
    
    /**
     * The mode is assigned before any property is read because toString(), which prefixes every
     * key, depends on it: a study reads keys such as "Change_Width" and an indicator
     * "Change[I]_Width". Properties are loaded first so the reads see stored values, and missing
     * keys fall back to defaults such as width 0.7 and dash pattern 1,1.
     */
    public Change (TGraph objMainFrameClass, Integer nStudyORIndicator) {
        m_objMainFrameClass = objMainFrameClass;
        m_nStudyORIndicator = nStudyORIndicator;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0F))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0F))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7F))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        m_nChangeType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        // The previous chart type starts from the same "Chart Type" key as the current one, so
        // both agree until the user changes the type.
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        if (m_nStudyORIndicator == 1 ) {
            createPopUpMenu();
        }
        m_nYAxisData = 1;
    }

    /**
     * Builds a fresh menu on every call: an AWT one unless the frame flags web mode for Swing
     * components, a Swing one otherwise, each given this object as its listener.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureChange", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureChange", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public void setChartTemplateType(int nType) {
        m_nChartTemplateType = nType;
    }

    /**
     * Stored for the non-highlighted indicator path in draw, which scales by these bounds.
     */
    public synchronized void setLTPMin(float nMin) {
        m_nLTPMin = nMin;
    }

    public synchronized void setLTPMax(float nMax) {
        m_nLTPMax = nMax;
    }

    /**
     * Has no effect; recomputation is driven by m_bSaveVector instead.
     */
    public void setComputeFlag(boolean bFlag) {
    }

    public synchronized int getType() {
        return m_nChangeType;
    }

    /**
     * Rebuilds the stroke from the current width and dash array, sets the given plotter's repaint
     * check to 1 and repaints it; the template loader calls this once the new plotter has been
     * populated.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }
    
    /**
     * The returned label prefixes every property key and is looked up for display in valueAt; the
     * "[I]" suffix keeps indicator settings apart from study settings.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "Change";   
        } else {
            return "Change[I]";
        }
    }

    /**
     * Appends the change for the newest tick. When the cache is already as long as the tick list,
     * the newest tick was revised rather than added, so its stale change is dropped and
     * recomputed: ticks at 100 and 102 with a cache of size 2 drop the last entry and add 2. Each
     * call appends at most one entry, so the cache stays in step only while the tick list grows by
     * one between calls.
     */
    public void computeLastTick(Vector<Tick> objTicks) {
        if(objTicks.size()<=1){
            return;
        }else if(objTicks.size()==m_objDataValue.size()){
            m_objDataValue.remove(m_objDataValue.size()-1);
        }
        int nPosition = objTicks.size() - 1;
        float nStartX = 0.0F;
        float nStartY = 0.0F;
        float nEndY;
        float nEndX = 0.0F;
        nEndY = (objTicks.elementAt(nPosition)).m_nLTP - (objTicks.elementAt(nPosition - 1)).m_nLTP;
        m_objDataValue.add(new float[]{nEndY});
        
    }
    
    /**
     * Same tail update as the tick version, applied to the first float of each entry of another
     * indicator's data.
     */
    public void computeLastTick(Vector<Tick> objTicks, Vector objData) {
        // A source with fewer than two entries leaves the cache untouched.
        if (1 >= objData.size()) {
            return;
        }
        // An empty cache is first rebuilt from the whole source; the sizes then match, so the step
        // below replaces the last entry with the same value.
        if (m_objDataValue.isEmpty() || m_objDataValue == null) {
            computeCoordinates(null, objData, 0, 0, 0, objData.size(), getPeriod(), 0.0F, 0.0F, getType(), null);
        }
        // Equal sizes mean the source's last entry was revised in place, so its stale change is
        // replaced instead of a new one being appended.
        if (objData.size() == m_objDataValue.size()) {
            m_objDataValue.remove(m_objDataValue.size() - 1);
        }
        int nPosition = objData.size() - 1;
        float nStartX = 0.0F;
        float nStartY = 0.0F;
        float nEndY;
        float nEndX = 0.0F;
        //   (Change_LTP_Today)-(Change_LTP_Yesterday).
        nEndY = ((float[]) objData.elementAt(nPosition))[0] - ((float[]) objData.elementAt(nPosition - 1))[0];
        m_objDataValue.add(new float[]{nEndY});
    }
    
    /**
     * Rebuilds from tick last-traded prices only when forced by m_bSaveVector or when the cache is
     * empty, and otherwise returns the existing cache untouched; the width, height, end index,
     * period and pixel arguments are not read.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        
        // An empty tick list resets the cache to a new empty Vector and leaves m_bSaveVector as it
        // was, so the next non-empty call still rebuilds.
        if (0 >= objTicks.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 120% of the tick count with 20% growth steps, for 100 ticks 120 and 20;
            // below three ticks the step rounds to 0, and Vector then doubles its capacity when
            // full.
            m_objDataValue = new Vector(Math.round(objTicks.size() * 1.2f), Math.round(objTicks.size() * 0.2f));
            
            float nStartX = 0.0F;
            float nStartY = 0.0F;
            float nEndY;
            // Compute & add change values
            for (int i = nStartIndex; i < objTicks.size(); i++) {
                //Computing Data for the first tick has no sense :p
                // cause yesterday value is unknown.
                if(i==0){
                    // Index 0 has no previous tick, so a tiny non-zero placeholder stands in for
                    // it. The getValue methods return this same value for out-of-range indexes.
                    // Only i == 0 gets it, so when nStartIndex > 0, output entry k belongs to
                    // tick nStartIndex + k.
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    continue;
                }
                //    (Change_LTP_Today)-(Change_LTP_Yesterday).
                nEndY = (objTicks.elementAt(i)).m_nLTP - (objTicks.elementAt(i - 1)).m_nLTP;
                m_objDataValue.add(new float[]{nEndY});
            }
            // Cleared only after a full rebuild, so later calls reuse the cache until setPeriod or
            // setMethodType sets the flag again.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    /**
     * Rebuilds the menu on each call and shows it at the mouse position, adding the AWT menu to
     * the plotter when it has no parent yet. The plotter is remembered afterwards, so
     * actionPerformed and the setters act on the plotter the menu was opened from.
     */
    public void showPopMenu(MouseEvent ev, Plotter objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if(null==m_objPopupMenu.getParent()){
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, ev.getX(), ev.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, ev.getX(), ev.getY());
        }
        this.m_objPlotter = objPlotter;

    }

    /**
     * "ConfigureChange" first opens the configuration frame; every command, that one included, is
     * then passed on to the shared popup handler.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ConfigureChange")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureChange", m_objMainFrameClass, m_objPlotter, this, e);
    }

    /**
     * Always 0, since each change uses only two adjacent values; computeLastTick passes this value
     * on when it rebuilds the cache.
     */
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * Returns null in indicator mode and "" when nStartIndex + nOffset falls outside the series.
     * Otherwise it returns the localized name and the formatted value.
     */
    public String valueAt(int nOffset, int nStartIndex, int nBarCount) {
        if(m_nStudyORIndicator == 1){
            if (nOffset >= 0 && (nStartIndex + nOffset) <= m_objDataValue.size() - 1) {
                // With nStartIndex 40 and nOffset 5, entry 45 is formatted with the plotter's
                // number format after the localized label, so m_objPlotter must be set.
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex + nOffset))[0]);
            } else {
                return "";
            }
        }
        return null;
    }

    /**
     * Change (New Plotter) Method.
     */
    public void draw(Graphics g2D, Vector objPoints, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nNotHighlighted) {
        // A study draws the points handed in by its plotter against the plotter's global range; an
        // indicator draws its own cache, also scaled by its change bounds.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(g2D,objPoints,nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else {
            // A value of 0 draws both trends in the delete-highlight colour against the plotter's
            // global range; any other value uses the normal colours and the LTP bounds set through
            // setLTPMin and setLTPMax.
            if (nNotHighlighted == 0) {
                m_objChartGenerator.generateChart(g2D, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nChangeMax, m_nChangeMin, 1, m_nPointChartSize);
            } else {
                m_objChartGenerator.generateChart(g2D, m_objDataValue, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nChangeMax, m_nChangeMin, 1, m_nPointChartSize);
            }
        }
    }

    /**
     * There are no array options, so this returns null.
     */
    public String[] getArray(int arr) {
        return null;
    }

    /**
     * Parses a saved configuration and, in study mode, also builds the plotter and everything
     * saved on it. A study key is split on "#": the text before the first "#" becomes the show
     * flag and the first pipe field of the next part is skipped. An indicator key is split on "|":
     * the first field becomes the show flag and the second is skipped. Both then read width, two
     * dash values and two colours, then the optional chart type, height percent, hide/show flag,
     * previous type, mode and point size, in the order saveConfigurationString writes them. A
     * missing required field makes nextToken throw NoSuchElementException.
     */
    public void loadTemplateObject(String strKey, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        String strTemp = strKey, strTemp1 = "", strTemp2 = "";
        StringTokenizer objMainST;
        StringTokenizer objST;
        String strShow = "";
        if (m_nStudyORIndicator == 1) {
            objMainST = new StringTokenizer(strTemp, "#");
            String strLeft = objMainST.nextToken();
            strShow = strLeft;
            String strRight = objMainST.nextToken();
            objST = new StringTokenizer(strRight, "|");
            objST.nextToken();
        } else {

            objMainST = new StringTokenizer(strTemp, "|");
            String strLeft = objMainST.nextToken();
            strShow = strLeft;
            objMainST.nextToken();
            objST = objMainST;
            // Indicator instances come from the no-argument constructor, which leaves the
            // generator null, so it is created here.
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }

        m_nLineWidth = Float.parseFloat(objST.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objST.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objST.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        String strUpTrendColor = objST.nextToken();
        String strDownTrendColor = objST.nextToken();
        // Each trailing field is optional: a shorter key keeps a line chart, a percent of -1, an
        // empty hide/show flag, and the previous type, mode and point size the instance already
        // had.
        if (objST.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objST.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        float nPercentToMaintain = -1;
        if (objST.hasMoreTokens()) {
            nPercentToMaintain = Float.parseFloat(objST.nextToken());
        }
        String strHideShow = "";
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        m_nChangeType = 1;
        if (objST.hasMoreTokens()) {
            strHideShow = objST.nextToken();
        }
        if (objST.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objST.nextToken());
        }
        if(objST.hasMoreTokens()){
            // A saved mode overrides the current one for everything below, though the tokenizing
            // above already followed the mode the instance was created with.
            m_nStudyORIndicator =  Integer.parseInt(objST.nextToken());
            
        }
        if (objST.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objST.nextToken());
        }
        
         // In indicator mode, chart type 7 is kept as read. Any other type is replaced by the
         // saved previous type, when one was saved.
         if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else if (m_nPrevChartTemplateType != 0) {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
         
        // A zero previous type means none was saved, so the current chart type is taken as the
        // previous one.
        if(m_nPrevChartTemplateType==0){
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        
        // The study gets a menu, is registered with the frame and asks for a plotter sized to the
        // saved percent; that plotter is then taken as the last in the frame's list, so this step
        // relies on addPlotter appending it there.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPercentToMaintain);
            Plotter objPlot = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlot.setConfigFrame(this);
            objPlot.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideShow));
            // Each further "#" segment is one object saved on this plotter. Category 3 is a
            // drawing tool, restored only when the show flag is "true", and any other category is
            // an indicator class. Both are created by name from the "Chart." package, and a
            // failure is printed and skipped so the remaining segments still load.
            while (objMainST.hasMoreTokens()) {
                strTemp = objMainST.nextToken();
                objST = new StringTokenizer(strTemp, "|");
                int nCategoryId = Integer.parseInt(objST.nextToken());
                if (nCategoryId == 3) {
                    if (strShow.equals("true")) {
                        String strClassID = objST.nextToken();
                        try {
                            Tools objTools = (Tools) Class.forName("Chart." + strClassID).newInstance();
                            objTools.loadTemplateObject(strTemp, m_objMainFrameClass);
                            objPlot.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    String strClassName = objST.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                        objIndicator.loadTemplateObject(strTemp, m_objMainFrameClass);
                        objPlot.m_objIndicatorConfigListVector.add(objIndicator);

                        GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlot.m_objIndicatorConfigListVector.elementAt(objPlot.m_objIndicatorConfigListVector.size() - 1);
                        String strIndicatorName = objGeneralConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objPlot;
                        // The registered list is a clone taken now, so it holds the indicators
                        // loaded up to and including this one.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlot.m_objIndicatorConfigListVector.clone();

                        objPlot.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGeneralConfigFrameClass);
                        if (objGeneralConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Rebuilds the stroke and repaints the new plotter now that its tools and indicators
            // are loaded.
            setIndicatorStroke(objPlot);
        }
    }
    
    /**
     * Parses keys that carry no hide/show field: after the height percent come the previous chart
     * type, mode and point size, and the plotter's hide/show state is not set. In indicator mode,
     * any chart type other than invisible is replaced by the previous type, even when that is 0.
     */
    public void loadTemplateObject1(String strKey, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        String strTemp = strKey, strTemp1 = "", strTemp2 = "";
        StringTokenizer objMainST;
        StringTokenizer objST;
        String strShow = "";
        if (m_nStudyORIndicator == 1) {
            objMainST = new StringTokenizer(strTemp, "#");
            String strLeft = objMainST.nextToken();
            strShow = strLeft;
            String strRight = objMainST.nextToken();
            objST = new StringTokenizer(strRight, "|");
            objST.nextToken();
        } else {

            objMainST = new StringTokenizer(strTemp, "|");
            String strLeft = objMainST.nextToken();
            strShow = strLeft;
            objMainST.nextToken();
            objST = objMainST;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }

        m_nLineWidth = Float.parseFloat(objST.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objST.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objST.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        String strUpTrendColor = objST.nextToken();
        String strDownTrendColor = objST.nextToken();
        if (objST.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(objST.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        float nPercentToMaintain = -1;
        if (objST.hasMoreTokens()) {
            nPercentToMaintain = Float.parseFloat(objST.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        m_nChangeType = 1;
        if (objST.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objST.nextToken());
        }
        if(objST.hasMoreTokens()){
            m_nStudyORIndicator =  Integer.parseInt(objST.nextToken());
            
        }
        if (objST.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objST.nextToken());
        }
        
         if (m_nStudyORIndicator == 0) {
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
         
        if(m_nPrevChartTemplateType==0){
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nPercentToMaintain);
            Plotter objPlot = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlot.setConfigFrame(this);
            while (objMainST.hasMoreTokens()) {
                strTemp = objMainST.nextToken();
                objST = new StringTokenizer(strTemp, "|");
                int nCategoryId = Integer.parseInt(objST.nextToken());
                if (nCategoryId == 3) {
                    if (strShow.equals("true")) {
                        String strClassID = objST.nextToken();
                        try {
                            Tools objTools = (Tools) Class.forName("Chart." + strClassID).newInstance();
                            objTools.loadTemplateObject(strTemp, m_objMainFrameClass);
                            objPlot.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    String strClassName = objST.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                        objIndicator.loadTemplateObject(strTemp, m_objMainFrameClass);
                        objPlot.m_objIndicatorConfigListVector.add(objIndicator);

                        GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlot.m_objIndicatorConfigListVector.elementAt(objPlot.m_objIndicatorConfigListVector.size() - 1);
                        String strIndicatorName = objGeneralConfigFrameInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objPlot;
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlot.m_objIndicatorConfigListVector.clone();

                        objPlot.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strIndicatorName, objGeneralConfigFrameClass);
                        if (objGeneralConfigFrameInterface instanceof Indicator) {
                            ((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            setIndicatorStroke(objPlot);
        }
    }

    /**
     * Writes the fields in the order the loaders read them, after a "@#|" prefix for a study or
     * "#|1|" for an indicator and then the class name. m_objPlotter must be set because the height
     * percent and the hide/show flag come from it.
     */
    public String saveConfigurationString() {
        String strProperties = "";

        String nWidth = String.valueOf(m_nLineWidth);
        String nDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String nDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String nChartType = String.valueOf(m_nChartTemplateType);
        // The float cast avoids integer division: a 150-pixel plotter in a 600-pixel centre panel
        // gives 25.0.
        String nPercent = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        if (m_nStudyORIndicator == 1) {
             strProperties = "@#|" + getClass().getName() + "|" + nWidth + "|" + nDashPattern0 + "|" + nDashPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + nChartType + "|" + nPercent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize;
        } else {   
            strProperties = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + nWidth + "|" + nDashPattern0 + "|" + nDashPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + nChartType + "|" + nPercent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize;
        }

        return strProperties;
    }

     /**
      * Only stores the plotter that later setters, drawing and saving use.
      */
     public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }
    
    /**
     * Keeps the caller's array itself as the dash pattern, so later changes to that array show up
     * in getDashPattern and in the next saved configuration.
     */
    public void setWidthAndStyle(float width, float[] dashPattern) {
        m_nLineWidth = width;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, dashPattern, 0.0F);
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
     * Only indicator mode reacts: it forces a cache rebuild, has the plotter recompute its bounds
     * from this indicator and restarts it. The arguments are not read.
     */
    public void setPeriod(float[] period, int nIndex) {
        if(m_nStudyORIndicator==0){
            m_bSaveVector = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
    }
    
    /**
     * Takes the up colour from slot 0 and the down colour from slot 1; nIndex is not read.
     */
    public void setColor(Color[] color, int nIndex) {
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();
    }

    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    /**
     * Applies a configuration change: point size, chart type, applied indicators or recalculation.
     * @param nRow selected value
     * @param nColumn setting being changed
     */
    public void setMethodType(int nRow, int nColumn) {
        // Column 9 sets the point size in both modes: rows 0, 1 and 2 give 2, 4 and 6.
        if(nColumn==9){
            m_nPointChartSize = nRow+nRow+2;
            m_objPlotter.start();
        }else if(m_nStudyORIndicator==1){
            // In study mode, column 0 changes the chart type and rebuilds the configuration frame,
            // and column 1 applies the price indicator at that row, with row 0 doing nothing.
            if (nColumn == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nRow);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nColumn == 1) {
                if (nRow == 0) {
                    return;
                }
                // The row number is the string key into the price indicator table, matching the
                // "0", "1", ... keys that getComponentsList lists.
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nRow))), m_objPlotter);
            }
        }else{
            if (nColumn == 0) {
                // In indicator mode a new chart type also becomes the previous type, and column 1
                // forces a recompute through the cache flag.
                m_nChartTemplateType = GeneralMethods.setChartType(nRow);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nColumn == 1) {
                m_bSaveVector = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }
    /**
     * Handles the study columns of setMethodType without checking the mode, testing column 9 last.
     */
    public void setMethodType1(int nRow, int nColumn) {
        if (nColumn == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nRow);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nColumn == 1) {
            if (nRow == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nRow))), m_objPlotter);
        }else if (nColumn == 9) {
            m_nPointChartSize = nRow+nRow+2;
            m_objPlotter.start();
        }
    }
    /**
     * Builds the configuration frame's descriptor: the shared style section, then "#|"-separated
     * items, each starting with a code. 5001 is followed by a localized label, and 5004 by two
     * numbers, the "~"-separated values and the selected index. The chart type list is preselected
     * from the current type, and a study also gets a list built from the price indicator table,
     * preselected at 0. The default flag is reloaded from properties on each call, and in
     * indicator mode both branches build the same string.
     */
    public String getComponentsList() {
        String strFinalProperty = "";
        String strValues;
        String strTypeValues;
        String strStyle;
        int nSelectedIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        strTypeValues = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
        if(m_nStudyORIndicator == 1){
            strValues = "";
            // Keys run from "0" to size - 1, so the table is read as if it used consecutive
            // numeric keys.
            for(int i=0 ; i<m_objMainFrameClass.m_objPriceIndicatorHash.size() ; i++){
                strValues = strValues + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)));
                strValues = strValues + "~";
            }
            strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
            strFinalProperty = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strTypeValues + "|" + String.valueOf(nSelectedIndex) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + strValues + "|" + 0;
        }else{
        strStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        if (m_objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.firstElement())) {
            strFinalProperty = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strTypeValues + "|" + String.valueOf(nSelectedIndex);
        } else {
            strFinalProperty = strStyle + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strTypeValues + "|" + String.valueOf(nSelectedIndex);
        }
        
        }
        return strFinalProperty;
    }

    /**
     * A study owns its plotter, so deleting removes the whole plotter. An indicator only removes
     * itself from the plotter's list, clears the display table and recomputes the plotter's bounds
     * before repainting.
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
        return "Change";
    }

    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Only indicators keep a name; getCount parses its numeric suffix.
     */
    public void setIndicatorName(String str) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = str;        
        }
    }
    /**
     * There are no studies to record, so this does nothing.
     */
    public void setStudiesUsed(Plotter objPlot, GeneralConfigFrameInterface objLineChart){
        
    }
    /**
     * Adds a horizontal line at 0 to this plotter. Unlike the loader, the registered configuration
     * shares the plotter's live list instead of a clone.
     */
    public void createHorizontalLine() {
        HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        objHorizontalLine.setHorizontalLinePriceValue(0f);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
    }

    /**
     * Both getters return the live cache.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }
    
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    // Computes change values from another indicator's data series
    public void computeCoordinates(Graphics g2D, Vector objPoints, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        // Starts at index 0 whatever nStartIndex is, so entry k always belongs to source entry k.
        // The Graphics, size, period, type and tick arguments are not read, and an empty source
        // resets the cache without clearing m_bSaveVector.
        if (0 >= objPoints.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }
        
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(Math.round(objPoints.size() * 1.2f), Math.round(objPoints.size() * 0.2f));
            
            float nStartX = 0.0F;
            float nStartY = 0.0F;
            float nEndY;
            // Compute & add change values
            for (int i = 0; i < objPoints.size(); i++) {
                
                //Computing Data for the first tick has no sense :p
                // cause yesterday value is unknown.
                if(i==0){
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    continue;
                }
                // (Change_LTP_Today)-(Change_LTP_Yesterday).
                nEndY = ((float[]) objPoints.elementAt(i))[0] - ((float[]) objPoints.elementAt(i - 1))[0];
                // Source values 10, 12 and 9 give the placeholder, then 2 and -3.
                m_objDataValue.add(new float[]{nEndY});
            }
            m_bSaveVector = false;
        }
    }
    
    /**
     * Ignored in study mode, so a study's change bounds stay 0.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        if (m_nStudyORIndicator == 0) {
            m_nChangeMax = nMax;
            m_nChangeMin = nMin;
        }
    }

    public float getIndicatorMax() {
        return m_nChangeMax;
    }

    public float getIndicatorMin() {
        return m_nChangeMin;  
    }
    
    /**
     * nIndex is 1-based here: nIndex = 1 reads the first entry, so nIndex must be at least 1.
     */
    public float getNearestLocation(int nIndex, float nValue) {
        // nValue is not read; nIndex 1 returns entry 0.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];

    }
    
    /**
     * Declares one operand, named by toString(), whose data sits at float index 0.
     */
    public String[] getOperandNamesList(){
        String[] strTemp = new String[1];
        strTemp[0]= toString();
        return strTemp;
    }
    
    public int[] getOperandDataIndexsList(){
        int[] nTemp = new int[1];
        nTemp[0]= 0;
        return nTemp;
    }

    /**
     * nDataIndex must be 0, since every entry holds one float; an index out of range returns the
     * placeholder instead of throwing.
     */
    public float getValue(int nIndex, int nDataIndex) {
        if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.elementAt(nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    /**
     * Studies always report 0. An indicator whose name equals its label, ignoring case, also
     * reports 0; otherwise the name must be the label followed by digits, which are parsed, so
     * "Change[I]2" gives 2.
     */
    public int getCount() {
        if(m_nStudyORIndicator ==1){
            return 0;
        }else{
        int nCount = 0;
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return nCount;
        } 
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length()));
        }
    }
    
    /**
     * Same label as toString(), so key prefix and operand name agree.
     */
    public String getIndicatorName(){
        return toString();
    }
    
    /**
     * nIndex is an offset from nStartIndex, and the range check is done on the sum of the two.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        // With nStartIndex 50 and nIndex 3, entry 53 is read; nVisibleCount is not used.
        if (nIndex >= 0 && (nStartIndex + nIndex) <= m_objDataValue.size() - 1) {
            return ((float[]) m_objDataValue.get(nStartIndex +nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }
    
    /**
     * There are no support indicators to create.
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
        
    }
    
    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }
    
    /**
     * Empties the cache without setting m_bSaveVector; the next compute call still rebuilds
     * because the cache is empty.
     */
    public void clearAllVector() {
        m_objDataValue.clear();
    }

    /**
     * There is no period array, so this returns null.
     */
    public float[] getPeriodArray() {
       return null;
    }
    
     public void setCheckFlag(boolean bCheckFlag,int nDataIndex){
        // Index 100 is the save-defaults request: it stores the flag and passes the current
        // settings to writeAndremovProperties. The names are the ones the constructor reads,
        // paired with the values by position and prefixed with this mode's label, and other
        // indexes are ignored.
        if(nDataIndex==100){
            m_bDefaultValues = bCheckFlag;
            String strPropertyNames[] = { "Uptrend Color", "Downtrend Color", "Width", "Dash0","Dash1","Indicator Type", "Chart Type","SetDefault","Point Size"};
            Object objPropertyName[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],m_objDashPattern[1],m_nChangeType, m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strPropertyNames, objPropertyName, toString());
        }
    }    
     
    /**
     * Does nothing.
     */
    public void setCheckFlag(boolean bCheckFlag){}
     
     /**
      * The index is ignored; the single default flag is returned.
      */
     public boolean getCheckFlag(int nDataIndex){
        return m_bDefaultValues;
    }
     public int getChartTemplateType() {
         return m_nChartTemplateType ;
    }
     
     public void setPreviousChartTemplateType(int nPrevChartTemplateType){
         this.m_nPrevChartTemplateType = nPrevChartTemplateType;
     }
     
     /**
      * Returns the current type unless it is invisible, in which case the stored previous type is
      * returned.
      */
     public int getPreviousChartTemplateType(){
         if(m_nChartTemplateType!=ChartConstants.INVISIBLE_CHART){
             return m_nChartTemplateType;
         }
         return m_nPrevChartTemplateType;
     }
     
    /**
     * Always 0; this series has no pivot value.
     */
    public float getValueForPivotpointIntraDay(int nIndex, int nPivotType){
        return 0;
    }
    
    public void setToolsBackground(int nBackGroundIndex){
        
    }
    
    /**
     * Builds the same "~"-terminated list that getComponentsList uses for the indicator list.
     */
    public String getIndicatorString(){
        String strLabel = "";
        for(int i=0; i<m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++){
            strLabel = strLabel+ String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)));
            strLabel = strLabel + "~";
        }
        return strLabel;
    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Returns 1 for a study and 3 otherwise, unlike getStudyOrIndicatorType, which returns
     * m_nStudyORIndicator itself.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        }else{
            return 3;
        }
    }

}
