/*
 * Computes a weighted close for each tick as (high + low + 2 × LTP) / 4 and keeps the results in a
 * cache of one-element float arrays, indexed like the tick vector. computeCoordinates builds the
 * whole cache, and computeLastTick then keeps its last entry current as ticks arrive. draw hands
 * the cache to ChartGenerator, using the plotter's global range. The plotter reference is stored
 * by showPopMenu or setGeneralConfigPanel and must be set before draw, valueAt,
 * saveConfigurationString, setColor, setMethodType or setWidthAndStyle run. Settings come from the
 * shared properties under the "WgtClosed_" prefix, or from a '#'- and '|'-separated template
 * string that loadTemplateObject reads and saveConfigurationString writes.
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

class WeightedClosed implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Plotter this indicator draws into; it stays null until showPopMenu or setGeneralConfigPanel
     * assigns it.
     */
    private Plotter m_objPlotter;
    /**
     * Cache of weighted close values, one float[1] per tick, at the same index as the tick it came
     * from.
     */
    private Vector m_objDataValue;
    /**
     * Only one of the two menus is created, chosen by the main frame's web flag in
     * createPopUpMenu.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * Five slots, but getIndicatorsColor fills only the first two, so the other three stay null.
     */
    private Color m_objColor[];
    private float m_nLineWidth;
    /**
     * Stroke rebuilt from m_nLineWidth and m_objDashPattern whenever either changes; draw passes
     * it to ChartGenerator.
     */
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private ChartGenerator m_objChartGenerator;
    private int m_nChartTemplateType;
    /**
     * Fixed at 1 by the constructor and passed to ChartGenerator as its y-axis data argument.
     */
    private int m_nYAxisData;
    private boolean m_bDefaultValues;
    /**
     * Point size used for point charts; setMethodType type 9 sets it to 2 × index + 2.
     */
    private int m_nPointChartSize;

    private WeightedClosed() {
        m_objDataValue = new Vector(0);
        m_bSaveVector = true;
        m_objColor = new Color[5];
    }

    /**
     * Properties are loaded before any read. Every key is toString() plus "_", so renaming
     * toString would leave saved settings unread. The defaults are width 0.7, dash 1/1, chart type
     * 1, no saved defaults and point size 0.
     */
    public WeightedClosed(TGraph indicatormainframeclass) {
        m_objDataValue = new Vector(0);
        m_bSaveVector = true;
        m_objColor = new Color[5];
        m_objMainFrameClass = indicatormainframeclass;
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(indicatormainframeclass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1F))).floatValue();
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1F))).floatValue();
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7F))).floatValue();
        // In BasicStroke, cap 2 is CAP_SQUARE and join 0 is JOIN_MITER, with a miter limit of 10
        // and a dash phase of 0; the same arguments are used wherever the stroke is rebuilt.
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
        createPopUpMenu();
        m_nYAxisData = 1;
    }

    public void setChartTemplateType(int chartTemplateType) {
        m_nChartTemplateType = chartTemplateType;
    }

    /**
     * Makes a new menu on every call, so showPopMenu always shows a freshly initialised menu wired
     * to this object as its listener.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureWeightedClosed", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureWeightedClosed", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float flt) {
    }

    public synchronized void setLTPMax(float flt) {
    }

    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return 0;
    }

    /**
     * Used both as the display key and as the property key prefix, so it must stay stable.
     */
    public synchronized String toString() {
        return "WgtClosed";
    }

    /**
     * Keeps the cache in step with a growing tick list. If both have the same length, the last
     * value is replaced, because the newest tick changed. Otherwise one value is appended. For
     * example, 10 cached values and 10 ticks stay at 10, while 10 values and 11 ticks become 11.
     * An empty tick list leaves the cache as it is.
     */
    public void computeLastTick(Vector<Tick> vector) {
        if (1 > vector.size()) {
            return;
        } else {
            if (vector.size() == m_objDataValue.size()) {
                m_objDataValue.remove(m_objDataValue.size() - 1);
            }
            // Weighted close: (high + low + 2 * close) / 4
            float fClose = (vector.elementAt(vector.size() - 1).m_nHigh + vector.elementAt(vector.size() - 1).m_nLow + (vector.elementAt(vector.size() - 1).m_nLTP * 2.0F)) / 4F;
            m_objDataValue.add(new float[]{fClose});
            return;
        }
    }

    /**
     * The Graphics-free overload that builds the data; the size, index and scale arguments are not
     * used here. An empty tick list swaps in a new empty cache. Otherwise the cache is rebuilt
     * only on the first call or when it is empty, and later calls return the existing cache.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx,
                                                  float fPy) {
        if (1 > vector.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return m_objDataValue;
        }
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {
            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 × the tick count and the growth step is 0.2 × it. For 100 ticks that
            // gives 120 and 20; for 1 or 2 ticks the step rounds to 0, so Vector doubles when it
            // grows.
            m_objDataValue = new Vector(Math.round(((float) vector.size() * 1.2F)), Math.round(((float) vector.size() * 0.2F)));
            float fClose = 0.0F;
            Tick objTick = null;
            for (int size = 0; size < vector.size(); size++) {
                objTick = vector.elementAt(size);
                fClose = (objTick.m_nHigh + objTick.m_nLow + objTick.m_nLTP * 2.0F) / 4F;
                m_objDataValue.add(new float[]{fClose});
            }
            // After this, only an emptied cache (for example after clearAllVector) triggers a full
            // rebuild; computeLastTick handles new ticks.
            m_bSaveVector = false;
        }
        return m_objDataValue;
    }

    public synchronized void draw(Graphics g, Vector objHLCDataValue, int nWidth, int nHeight, int nStartIndex, int nEndIndex,
                                  int nPeriod, float fPx, float fPy, int nHighlightFlag) {
        // The plotter's global max and min set the vertical scale, so the indicator shares the
        // plotter's range instead of using its own.
        m_objChartGenerator.generateChart(g, objHLCDataValue, nWidth, nHeight, nStartIndex, nEndIndex, fPx, fPy,
                m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    /**
     * The AWT menu must be attached to the plotter before it can be shown, so it is added only
     * when it has no parent yet. The plotter is stored last, so later menu actions act on the
     * plotter that was clicked.
     */
    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
        createPopUpMenu();
        if (null != m_objPopupMenu) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());
        }
        m_objPlotter = objPlotter;
    }

    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * Opens the configuration frame only for the configure command, then passes every command,
     * that one included, to the shared popup handler.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("ConfigureWeightedClosed")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureWeightedClosed", m_objMainFrameClass, m_objPlotter, this, e);
    }

    public int getYAxisData() {
        return m_nYAxisData;
    }

    /**
     * nBar is relative to the first visible bar. With start 5 and bar 2, entry 7 is read; an index
     * past the cache end, or a negative bar, gives an empty string. The label is the localized
     * name of "WgtClosed", a colon, and the value in the plotter's number format.
     */
    public String valueAt(int nBar, int nStartIndex, int nVisibleBars) {
        if (nBar < 0 || nStartIndex + nBar > m_objDataValue.size() - 1) {
            return "";
        } else {
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValue.get(nStartIndex + nBar))[0]);
        }
    }

    public String[] getArray(int i) {
        return null;
    }

    /**
     * Rebuilds the stroke from the current width and dash values, then sets the repaint check to 1
     * before repainting so the new stroke is used.
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    public void createHorizontalLine() {
    }

    /**
     * Reads '#'-separated sections. The first is the hide flag for tools, and the second holds
     * this indicator's '|' fields: class, width, dash0, dash1, uptrend colour, downtrend colour,
     * then optional chart type, height percentage, hide flag and point size in that order. Each
     * later section describes one child indicator or tool for the new plotter.
     */
    public void loadTemplateObject(String indicatorDetail, TGraph mainFrameClass) {
        m_objMainFrameClass = mainFrameClass;
        StringTokenizer objPlotterDetail = new StringTokenizer(indicatorDetail, "#");
        String plotterHide = objPlotterDetail.nextToken();
        indicatorDetail = objPlotterDetail.nextToken();
        StringTokenizer property = new StringTokenizer(indicatorDetail, "|");
        String indicatorClass = property.nextToken();
        // The fields are read by position, so the order here must match the order that
        // saveConfigurationString writes.
        m_nLineWidth = Float.parseFloat(property.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(property.nextToken());
        m_objDashPattern[1] = Float.parseFloat(property.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
        String dUpTrendColor = property.nextToken();
        String dDownTrendColor = property.nextToken();
        if (property.hasMoreTokens())
            m_nChartTemplateType = Integer.parseInt(property.nextToken());
        else
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        // A height percentage of -1 is passed when the template has none.
        float dPercentage = -1;
        if (property.hasMoreTokens())
            dPercentage = Float.parseFloat(property.nextToken());

        m_objUpTrendColor = GeneralMethods.getColorFromString(dUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(dDownTrendColor);
        createPopUpMenu();
        // This indicator is registered and its plotter is created before the child entries are
        // read, because they are attached to the plotter taken from the end of the plotter list.
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, dPercentage);
        Plotter objNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        objNewPlotter.setConfigFrame(this);
        if (property.hasMoreTokens())
            objNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(property.nextToken()).booleanValue());
        if (property.hasMoreTokens())
            m_nPointChartSize = Integer.parseInt(property.nextToken());
        // Each remaining section starts with a dock status number followed by a class name that is
        // loaded by reflection from the Chart package.
        while (objPlotterDetail.hasMoreTokens()) {
            String objIndicatorDetail;
            objIndicatorDetail = objPlotterDetail.nextToken();
            StringTokenizer indicatorTokens = new StringTokenizer(objIndicatorDetail, "|");
            int dockStatus = Integer.parseInt(indicatorTokens.nextToken());
            // Status 3 marks a drawing tool entry, anything else an indicator
            if (dockStatus != 3) {
                indicatorClass = indicatorTokens.nextToken();
                try {
                    // Any failure, such as an unknown class or a bad number, is printed and only
                    // that entry is skipped, so the other entries still load.
                    Indicator newIndicator = (Indicator) Class.forName("Chart." + indicatorClass).newInstance();
                    newIndicator.loadTemplateObject(objIndicatorDetail, mainFrameClass);
                    objNewPlotter.m_objIndicatorConfigListVector.add(newIndicator);
                    GeneralConfigFrameInterface indicatorConfigListInterface = (GeneralConfigFrameInterface) objNewPlotter.m_objIndicatorConfigListVector.elementAt(objNewPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String indicatorName = indicatorConfigListInterface.getIndicatorClassName();
                    GeneralConfigFrameClass generalFrame = new GeneralConfigFrameClass();
                    generalFrame.m_objIndicator = indicatorConfigListInterface;
                    generalFrame.m_objPlotter = objNewPlotter;
                    // The frame keeps a copy of the list as it is now, so indicators added later
                    // are not in it.
                    generalFrame.m_objIndicatorConfigListVector = (Vector) objNewPlotter.m_objIndicatorConfigListVector.clone();
                    objNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName, generalFrame);
                    if (indicatorConfigListInterface instanceof Indicator) {
                        ((Indicator) indicatorConfigListInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else if (plotterHide.equals("true")) {
                indicatorClass = indicatorTokens.nextToken();
                try {
                    Tools newTool = (Tools) Class.forName("Chart." + indicatorClass).newInstance();
                    newTool.loadTemplateObject(objIndicatorDetail, mainFrameClass);
                    objNewPlotter.m_objToolsTickListVector.addElement(newTool);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // The stroke is rebuilt and the plotter repainted once, after every child entry has been
        // added.
        setIndicatorStroke(objNewPlotter);
    }

    /**
     * Writes the fields in the order loadTemplateObject reads them, starting with "@#|" and the
     * class name. The percentage is the plotter height over the centre panel height × 100, so 150
     * over 600 gives 25.0.
     */
    public String saveConfigurationString() {
        String property = "";
        property = property + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|" + String.valueOf(m_objDashPattern[1]) + "|" + GeneralMethods.getStringFromColor(m_objUpTrendColor) + "|" + GeneralMethods.getStringFromColor(m_objDownTrendColor) + "|" + String.valueOf(m_nChartTemplateType) + "|" + String.valueOf((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight() * 100F) + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
        return "@#|" + getClass().getName() + "|" + property;
    }
    
    /**
     * True from construction until the first full cache build in computeCoordinates.
     */
    private boolean m_bSaveVector;

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Keeps the caller's dash array itself, not a copy, so later changes to that array show up
     * when the stroke is next rebuilt.
     */
    public void setWidthAndStyle(float fWidth, float afPattern[]) {
        m_nLineWidth = fWidth;
        m_objDashPattern = afPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float period[], int intType) {

    }

    public void setComputeFlag(boolean flag) {

    }

    /**
     * Only the first two colours are used, as uptrend and downtrend; intType is ignored.
     * Restarting the plotter redraws with the new colours.
     */
    public void setColor(Color color[], int intType) {
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();
    }

    /**
     * Handles changes from the configuration frame: type 0 sets the chart type, type 1 adds a
     * price indicator to this plotter, and type 9 sets the point size; any other type does
     * nothing.
     */
    public void setMethodType(int index, int type) {
        if (type == 0) {
            // Type 0 changes the chart type, refreshes the configuration frame and recomputes the
            // plotter's range before restarting.
            m_nChartTemplateType = GeneralMethods.setChartType(index);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (1 == type) {
            // Index 0 selects no price indicator, so nothing is created.
            if (0 == index) {
                return;
            }
            // The index is looked up as a string key in the price indicator table.
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))), m_objPlotter);
        } else if (9 == type) {
            // Point size is 2 * index + 2, so index 0 gives 2 and index 3 gives 8.
            m_nPointChartSize = (2 * index) + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Builds the configuration frame's control description from three parts: the style, width and
     * hide controls, a chart type list with the current type's index selected, and a list of price
     * indicators. The default flag is read again from the properties so it matches the stored
     * value.
     */
    public String getComponentsList() {
        int chartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String primitivesAll = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String priceVec = "";
        // The price indicator table is read with the string keys "0" up to size − 1, so its keys
        // are expected to be consecutive from zero.
        for (int indexVec = 0; indexVec < m_objMainFrameClass.m_objPriceIndicatorHash.size(); indexVec++) {
            priceVec = priceVec + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(indexVec))) + "~";
        }

        String components = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        String finalComponents = components +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + primitivesAll + "|" + String.valueOf(chartType) +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + priceVec + "|" + 0;

        return finalComponents;
    }

    /**
     * Gives the same '~'-terminated list of price indicator names that getComponentsList builds.
     */
    public String getIndicatorString() {
        String indicatorString = "";
        for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
            indicatorString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
        }
        return indicatorString;

    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);

    }

    /**
     * Both getters return the live cache, not a copy, so callers see later rebuilds and appends.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    public void computeCoordinates(Graphics g, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float fPx,
                                   float fPy, int nType, Vector<Tick> objTicks) {
    }

    public void setIndicatorMaxMinValue(float fMinValue, float fMaxValue) {
    }

    public float getIndicatorMax() {
        return 0F;
    }

    public float getIndicatorMin() {
        return 0F;
    }

    /**
     * Fills the shared array each time and returns it; callers get the same instance every time.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public String getIndicatorClassName() {
        return "WeightedClosed";
    }

    public void setIndicatorName(String strIndicatorName) {
    }

    public float getNearestLocation(int nIndex, float fSnapPrice) {
        // nIndex is treated as 1-based, so location 1 reads the first cached value.
        return ((float[]) m_objDataValue.get(nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * An index outside the cache gives ChartConstants.INFOFEED_DEFAULT_Y_VALUE instead of an
     * exception. Each entry holds one value, so 0 is the only valid nOutputValueIndex.
     */
    public float getValue(int nIndex, int nOutputValueIndex) {
        if ((nIndex < 0) || (nIndex > (m_objDataValue.size() - 1))) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return ((float[]) m_objDataValue.elementAt(nIndex))[nOutputValueIndex];
        }
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    public float getValue(int nIndex, int nOutputValueIndex, int nStartIndex, int nVisibleCount) {
        // The start index is added to the index before the lookup, and the visible count argument
        // is not used.
        if ((nIndex < 0) || (nStartIndex + nIndex) > (m_objDataValue.size() - 1)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return ((float[]) m_objDataValue.get(nStartIndex + nIndex))[nOutputValueIndex];
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Emptying the cache makes the next computeCoordinates call rebuild it from all the ticks.
     */
    public void clearAllVector() {
        m_objDataValue.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
    }

    /**
     * Code 100 saves the current settings as defaults. Each name is paired with the value at the
     * same position, so the two arrays must stay aligned; any other code does nothing.
     */
    public void setCheckFlag(boolean flag, int i) {
        if (i == 100) {
            m_bDefaultValues = flag;
            String strNameArray[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object objValArray[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strNameArray, objValArray, toString());
        }
    }

    /**
     * Returns the default flag whatever the argument, so every code reports the same state.
     */
    public boolean getCheckFlag(int i) {
        return m_bDefaultValues;
    }

    /**
     * Both this getter and getChartTemplateType return the same stored chart type.
     */
    public int getChartType() {
        return m_nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int previousType) {
    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nOutputValueIndex) {
        return 0;
    }
}
