/*
 * Computes and draws the price and volume trend study: a running total to which each tick adds its
 * volume, weighted by the fractional change of its last traded price from the previous tick.
 * computeCoordinates rebuilds the whole series from the tick vector when m_bSaveVector is set or
 * nothing is stored. computeLastTick keeps the series current tick by tick, using the running
 * total and the last increment held in fields. Both store each value as a one-element float array,
 * which draw, valueAt and the getValue methods read back. Settings come from TGraph properties,
 * from a pipe-separated template string, or from the configuration frame. Most drawing and
 * configuration methods rely on the Plotter field, which showPopMenu and setGeneralConfigPanel
 * set.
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

////////////////////////////////////////////////////////////////////////////////
//
//   PriceAndVolumeTrend Implementation
//
////////////////////////////////////////////////////////////////////////////////

class PriceAndVolumeTrend implements Indicator, ActionListener, GeneralConfigFrameInterface {

    /**
     * Passed to the chart generator as the up-trend color, and saved and restored as the first of
     * the two colors.
     */
    private Color m_objUpTrendColor;
    /**
     * Passed to the chart generator as the down-trend color, and saved after the up-trend color.
     */
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    /**
     * Two-entry dash pattern; each time the width or the pattern changes, m_objLineStyle is
     * rebuilt from it.
     */
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nPriceAndVolumeTrendPeriod;
    private int m_nPriceAndVolumeTrendType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Holds one float[1] per computed tick, in tick order. Index 0 of the tick vector holds
     * INFOFEED_DEFAULT_Y_VALUE instead of a trend value.
     */
    private Vector m_objDataValueVector = new Vector(0);
    /**
     * While true, the next computeCoordinates call rebuilds the series in full and then clears
     * this flag. Setting it back to true forces another full rebuild.
     */
    boolean m_bSaveVector = true;
    /**
     * The running total behind the last stored value, which computeLastTick adds the next
     * increment to.
     */
    private float m_nYesterdayPVT = 0;        //for computing the val
    /**
     * Five slots, but getIndicatorsColor fills only the first two and returns this same array on
     * every call.
     */
    private Color m_objColor[] = new Color[5];
    /**
     * The increment added for the last stored value. computeLastTick subtracts it to undo that
     * value when the same tick arrives again.
     */
    private float m_nDiffYesterdayPVT = 0;
    private int m_nChartTemplateType;
    /**
     * Set to 1 in the constructor and passed unchanged to the chart generator.
     */
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    protected int m_nPointChartSize;

    ////////////////////////////////////////////////////////////////////////////////
    //
    //   Empty Constructor
    //
    ////////////////////////////////////////////////////////////////////////////////

    public PriceAndVolumeTrend() {
    }

    /**
     * Reloads the shared properties first, because every setting below is read from them under
     * keys prefixed by toString(), such as "PriceVolTrend_Width". Unset keys fall back to
     * defaults: width 0.7, dash 1/1, period 5, chart type 1, indicator type 1 and point size 0.
     */
    public PriceAndVolumeTrend(TGraph pTGraph) {

        m_objMainFrameClass = pTGraph;
        m_objMainFrameClass.loadProperties();

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1f)))).floatValue();
        m_objDashPattern[1] = Float.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1f)))).floatValue();
        m_nLineWidth = Float.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f)))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nPriceAndVolumeTrendPeriod = Integer.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(5)))).intValue();
        m_nChartTemplateType = Integer.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)))).intValue();
        m_nPriceAndVolumeTrendType = Integer.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf((TGraph.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)))).intValue();
        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;

    }

    /**
     * Builds an AWT popup menu, or a Swing one when the main frame's web flag is set, so exactly
     * one of the two menu fields is non-null. Both carry the same command names and send their
     * actions to this object.
     */
    private void createPopUpMenu() {


        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigurePriceAndVolumeTrend", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null,
                    "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigurePriceAndVolumeTrend", "Add Studies/Indicators", "DeleteAllIndicators",
                    "DeleteAllTools", null, null,
                    "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float pMin) {
    }

    public synchronized void setLTPMax(float pMax) {
    }

    public void setComputeFlag(boolean computeFlag) {
    }

    /**
     * Returns the same period as getPeriod.
     */
    public synchronized int gePeriod() {
        return m_nPriceAndVolumeTrendPeriod;
    }

    public synchronized int getType() {

        return m_nPriceAndVolumeTrendType;
    }

    /**
     * Rebuilds the stroke from the current width and dash pattern, then marks the plotter for a
     * repaint and repaints it.
     */
    public void setIndicatorStroke(Plotter p) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        p.setCheckRepaint(1);
        p.repaint();
    }

    /**
     * This string prefixes every property key and is also used as the localized label key and the
     * operand name.
     */
    public synchronized String toString() {
        return "PriceVolTrend";
    }

    /**
     * Updates the series for the newest tick without rescanning the history. With fewer than two
     * ticks there is no previous price, so nothing is done.
     */
    public void computeLastTick(Vector pNewVector) {
        if (pNewVector.size() <= 1)
            return;
        // Equal sizes mean the last tick was updated in place rather than a new one appended. Its
        // old increment is taken back out of the running total and its value removed, so that it
        // can be recomputed.
        if (pNewVector.size() == m_objDataValueVector.size()) {
            m_nYesterdayPVT -= m_nDiffYesterdayPVT;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
        }
        int len = pNewVector.size() - 1;
        float today = ((Tick) pNewVector.elementAt(len)).m_nLTP;
        float todayVol = ((Tick) pNewVector.elementAt(len)).m_nVolume;
        float yesterday = ((Tick) pNewVector.elementAt(len - 1)).m_nLTP;
        // Example: previous total 20, price 11 to 12, volume 100 gives 20 + (1/11)*100, about
        // 29.09. Unlike the full rebuild, this step has no guard for a zero previous price.
        float val = m_nYesterdayPVT + ((today - yesterday) / yesterday) * todayVol;
        m_nDiffYesterdayPVT = val - m_nYesterdayPVT;
        m_nYesterdayPVT = val;
        m_objDataValueVector.add(new float[]{m_nYesterdayPVT});
    }

    /**
     * Returns the stored series and recomputes it only on the first call, after m_bSaveVector is
     * set, or when the series is empty. The width, height, end index, period and scale arguments
     * do not affect the result.
     */
    public synchronized Vector computeCoordinates(Vector pNewVector, int pWidth, int pHeight, int pStartIndex, int pEndIndex, int pPeriod, float pPx, float pPy) {
        float val = 0;

        // With fewer than two ticks there is no price change to measure, so the stored series is
        // replaced by a new empty vector and returned.
        if (1 >= pNewVector.size()) {
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {

            float yesterday = 0;
            m_objDataValueVector.clear();
            m_objDataValueVector = null;
            // The capacity leaves 20 percent headroom for later ticks. For 100 ticks, it starts at
            // 120 and grows by 20.
            m_objDataValueVector = new Vector(Math.round(pNewVector.size() * 1.2f), Math.round(pNewVector.size() * 0.2f));

            // Values are appended from pStartIndex on, so a nonzero start index makes entry 0 of
            // the series correspond to tick pStartIndex.
            for (int i = pStartIndex; i < pNewVector.size(); i++) {
                if (i == 0) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    continue;
                }
                float p_close = ((Tick) pNewVector.elementAt(i)).m_nLTP;
                float p_vol = ((Tick) pNewVector.elementAt(i)).m_nVolume;
                float p_lastclose = ((Tick) pNewVector.elementAt(i - 1)).m_nLTP;
                // a zero previous close keeps the last value
                if (p_lastclose != 0)
                    val = yesterday + ((p_close - p_lastclose) / p_lastclose) * p_vol;

                // Kept so that computeLastTick can undo the last increment if the final tick is
                // recomputed. After a zero previous close, this increment is 0.
                m_nDiffYesterdayPVT = val - yesterday;
                yesterday = val;
                m_objDataValueVector.add(new float[]{val});
            }

            m_bSaveVector = false;
            // Hands the final total to computeLastTick as the base for the next tick.
            m_nYesterdayPVT = yesterday;

        }
        return m_objDataValueVector;

    }

    /**
     * Delegates all rendering to the chart generator, using the plotter's global max and min for
     * scaling. It therefore requires m_objPlotter to be set.
     */
    public void draw(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_objChartGenerator.generateChart(g, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    /**
     * The menu is rebuilt on every call. The AWT popup is attached to the plotter only when it has
     * no parent yet, since it must belong to a component before show. The plotter is then
     * remembered for later actions.
     */
    public void showPopMenu(MouseEvent eve, Plotter m_objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                m_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(m_objPlotter, eve.getX(), eve.getY());
        } else {
            m_objJPopupMenu.show(m_objPlotter, eve.getX(), eve.getY());
        }
        this.m_objPlotter = m_objPlotter;
    }

    /**
     * Only the configure command opens the configuration frame. Every command, including that one,
     * is then passed to setPopUpAction.
     */
    public void actionPerformed(ActionEvent eve) {
        if (eve.getActionCommand().equals("ConfigurePriceAndVolumeTrend"))
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        GeneralMethods.setPopUpAction("ConfigurePriceAndVolumeTrend", m_objMainFrameClass, m_objPlotter, this, eve);
    }

    public synchronized int getPeriod() {
        return m_nPriceAndVolumeTrendPeriod;
    }

    /**
     * The bounds check covers the current index and the index actually read, current plus the
     * start index.
     */
    public String valueAt(int p_nCurrentDataPointIndex, int p_nStartIndex, int p_nVisibleCount) {
        if (p_nCurrentDataPointIndex < 0 || (p_nStartIndex + p_nCurrentDataPointIndex) > m_objDataValueVector.size() - 1)
            return "";
        // The label is the localized text for the "PriceVolTrend" key. The value is formatted with
        // the plotter's number format, so m_objPlotter must already be set.
        return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValueVector.get(p_nStartIndex + p_nCurrentDataPointIndex))[0]);
    }

    public void setChartTemplateType(int nPreviousChartTemplateType) {
        m_nChartTemplateType = nPreviousChartTemplateType;
    }

    public String[] getArray(int m_nPeriod) {
        return null;
    }

    /**
     * Writes the settings as "@#|class name|width|dash0|dash1|up color|down color|chart
     * type|scale|hide flag|point size". loadTemplateObject reads the fields back in this order.
     */
    public String saveConfigurationString() {
        String strXmlStr = "";
        strXmlStr = String.valueOf(m_nLineWidth);
        String strStyle0 = String.valueOf(m_objDashPattern[0]);
        String strStyle1 = String.valueOf(m_objDashPattern[1]);
        String strColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strColor1 = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String chartType = String.valueOf(m_nChartTemplateType);
        // The plotter's height as a percentage of the center panel's height. Example: 150 of 600
        // pixels gives 25.0.
        String nScale = String.valueOf(((float) (m_objPlotter.getHeight()) / (float) (m_objMainFrameClass.m_objCenterPanel.getHeight())) * 100);
        return "@#" + '|' + this.getClass().getName() + '|' + strXmlStr + '|' + strStyle0 + '|' + strStyle1 + '|' + strColor + '|' + strColor1 + '|' + chartType + '|' + nScale + '|' + m_objPlotter.getHideUnhideIndicatorOnOff() + '|' + m_nPointChartSize;

    }

    /**
     * Restores this indicator from a saved string and adds a new plotter for it. Any later '#'
     * sections are tools or indicators to load onto that same plotter.
     */
    public void loadTemplateObject(String str, TGraph main) {
        String label;
        String type;
        m_objMainFrameClass = main;

        String nScale;
        StringTokenizer stPropertyString;
        String m_stConfigString = str;
        String m_stString = "";
        // The text before the first '#' is kept as a flag, and the second section holds this
        // indicator's own pipe-separated fields. For a string from saveConfigurationString, the
        // flag is "@".
        StringTokenizer mainSt = new StringTokenizer(str, "#");
        m_stConfigString = mainSt.nextToken();
        m_stString = mainSt.nextToken();

        stPropertyString = new StringTokenizer(m_stString, "|");
        // StringTokenizer skips the leading empty field, so this first token is the saved class
        // name. Its value is not used.
        type = stPropertyString.nextToken();
        m_nLineWidth = Float.parseFloat(stPropertyString.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(stPropertyString.nextToken());
        m_objDashPattern[1] = Float.parseFloat(stPropertyString.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.f, m_objDashPattern, 0.0f);
        String strColor = stPropertyString.nextToken();
        String strColor1 = stPropertyString.nextToken();
        // Chart type, scale, hide flag and point size are optional in this order. A missing chart
        // type becomes LINE_CHART, and a missing scale passes -1 as the height to addPlotter.
        if (stPropertyString.hasMoreTokens()) {
            str = stPropertyString.nextToken();
            m_nChartTemplateType = Integer.parseInt(str);
        } else
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        float hight = -1;
        if (stPropertyString.hasMoreTokens()) {
            nScale = stPropertyString.nextToken();
            hight = Float.parseFloat(nScale);
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strColor1);
        m_nPriceAndVolumeTrendType = 1;
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, hight);
        // The plotter just added by addPlotter is taken as the last element of the plotter vector.
        // The hide flag and point size are applied after this because they need that plotter.
        Plotter p = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        p.setConfigFrame(this);
        if (stPropertyString.hasMoreTokens()) {
            nScale = stPropertyString.nextToken();

            p.setHideUnhideIndicatorOnOff(Boolean.valueOf(nScale));
        }
        if (stPropertyString.hasMoreTokens()) {
            nScale = stPropertyString.nextToken();
            m_nPointChartSize = Integer.parseInt(nScale);
        }
        while (mainSt.hasMoreTokens()) {
            str = mainSt.nextToken();
            stPropertyString = new StringTokenizer(str, "|");
            int m_nIndicatorType = Integer.parseInt(stPropertyString.nextToken());
            // Sections whose first field is 3 are drawing tools, and they are loaded only when the
            // leading flag is exactly "true". Every other section is treated as an indicator whose
            // class name is the second field.
            if (m_nIndicatorType == 3) {
                if (m_stConfigString.equals("true")) {
                    type = stPropertyString.nextToken();
                    Tools newObject;

                    try {
                        // The class is looked up in the Chart package from the saved name. A
                        // failure to load any one section prints the stack trace and moves on to
                        // the next.
                        newObject = (Tools) Class.forName("Chart." + type).newInstance();
                        newObject.loadTemplateObject(str, m_objMainFrameClass);
                        p.m_objToolsTickListVector.addElement(newObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                label = stPropertyString.nextToken();
                try {

                    Indicator tempIndicator;
                    tempIndicator = (Indicator) Class.forName("Chart." + label).newInstance();
                    tempIndicator.loadTemplateObject(str, m_objMainFrameClass);
                    p.m_objIndicatorConfigListVector.add(tempIndicator);

                    // Each loaded indicator is registered with the plotter's generalized
                    // configuration frame. The registration uses its class name and a copy of the
                    // plotter's current indicator list.
                    GeneralConfigFrameInterface configFrameType = (GeneralConfigFrameInterface) p.m_objIndicatorConfigListVector.elementAt(p.m_objIndicatorConfigListVector.size() - 1);
                    String configIndicatorClassName = configFrameType.getIndicatorClassName();
                    GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    m_objGeneralConfigFrameClass.m_objIndicator = configFrameType;
                    m_objGeneralConfigFrameClass.m_objPlotter = p;
                    m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) p.m_objIndicatorConfigListVector.clone();
                    p.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(configIndicatorClassName, m_objGeneralConfigFrameClass);
                    if (configFrameType instanceof Indicator) {
                        ((Indicator) configFrameType).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Applies the restored width and dash pattern to the new plotter and repaints it.
        setIndicatorStroke(p);
    }

    public void setGeneralConfigPanel(Plotter p) {
        m_objPlotter = p;
    }

    /**
     * Keeps the caller's dash array itself rather than a copy. It then rebuilds the stroke and
     * repaints the current plotter.
     */
    public void setWidthAndStyle(float nLineWidth, float[] dashPattern) {

        m_nLineWidth = nLineWidth;
        m_objDashPattern = dashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }


    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public void setPeriod(float period[], int type) {
    }

    public float getWidth() {
        return m_nLineWidth;
    }


    /**
     * Takes only the first two entries, as up and down colors, then calls start on the plotter.
     */
    public void setColor(Color[] color, int noOfTimeFrame) {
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
     * Type 9 sets the point size to 2*pIndex + 2; for example, pIndex 3 gives 8. Type 0 changes
     * the chart type and refreshes the configuration frame and plotter range. Type 1 adds the
     * price indicator that the main frame maps to pIndex, but does nothing for index 0.
     */
    public void setMethodType(int pIndex, int type) {
        if (type == 9) {
            m_nPointChartSize = (pIndex + pIndex) + 2;
            m_objPlotter.start();
        } else if (type == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(pIndex);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (type == 1) {
            if (pIndex == 0)
                return;
            else {
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(pIndex))), m_objPlotter);
            }
        }
    }

    /**
     * Builds the configuration descriptor: the shared style, width and visibility part, then a
     * chart-type list with the current choice selected. It ends with a list of price indicators
     * named by hash keys "0" up to size-1, with entry 0 selected.
     */
    public String getComponentsList() {
        int selectedChartIndex = (GeneralMethods.getChartTypeIndex(m_nChartTemplateType));
        String chartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Refreshes the "use as default" flag from the properties before the frame is shown.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String m_stIndicatorName = "";
        for (int count = 0; count < m_objMainFrameClass.m_objPriceIndicatorHash.size(); count++)
            m_stIndicatorName += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(count))) + "~";

        String m_stIndexList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        m_stIndexList +=
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + chartTypeList + "|" + String.valueOf(selectedChartIndex) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + m_stIndicatorName + "|" + 0;
        return m_stIndexList;
    }

    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * The up and down colors fill slots 0 and 1 of the shared array.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public String getIndicatorClassName() {
        return "PriceAndVolumeTrend";
    }

    public void setIndicatorName(String name) {

    }

    public void setStudiesUsed(Plotter pPlotter, GeneralConfigFrameInterface tempIndicator) {

    }

    /**
     * Adds a horizontal line at 0 to this plotter and registers it with the configuration frame.
     * It passes the plotter's own indicator list, not a copy.
     */
    public void createHorizontalLine() {
        HorizontalLine m_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        m_objHorizontalLine.setHorizontalLinePriceValue(0);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(m_objHorizontalLine);
        GeneralConfigFrameClass 		objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = m_objHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
    }

    public Vector getIndicatorVector() {
        return m_objDataValueVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValueVector;
    }

    public void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector objTicks) {

    }

    public void setIndicatorMaxMinValue(float min, float max) {

    }

    public float getIndicatorMax() {
        return 0;
    }

    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Returns the stored value one index before p_nDataPointIndex.
     */
    public float getNearestLocation(int p_nDataPointIndex, float p_nMouseGrabbingPoint) {
        float p_stValueAt = ((float[]) m_objDataValueVector.get(p_nDataPointIndex - 1))[0];
        return p_stValueAt;
    }

    public String[] getOperandNamesList() {
        String[] operandNames = {toString()};
        return operandNames;
    }

    public int[] getOperandDataIndexsList() {
        int index[] = {0};
        return index;
    }

    /**
     * Out-of-range indexes give INFOFEED_DEFAULT_Y_VALUE. Each entry has one element, so
     * componentIndex 0 is the only valid component.
     */
    public float getValue(int index, int componentIndex) {
        if (index < 0 || index > m_objDataValueVector.size() - 1)
            return (ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        return ((float[]) m_objDataValueVector.elementAt(index))[componentIndex];
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName() {
        return toString();
    }

    /**
     * The value is read at the start index plus the current index. If either the current index or
     * that sum is out of range, INFOFEED_DEFAULT_Y_VALUE is returned.
     */
    public float getValue(int p_nCurrentDataPointIndex, int p_nIndexOfValue, int p_nStartIndex, int p_nVisibleCount) {
        if (p_nCurrentDataPointIndex < 0 || (p_nStartIndex + p_nCurrentDataPointIndex) > m_objDataValueVector.size() - 1)
            return (ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
        return ((float[]) m_objDataValueVector.get(p_nStartIndex + p_nCurrentDataPointIndex))[p_nIndexOfValue];
    }

    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {

    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Empties the series in place, while m_bSaveVector keeps its current value.
     */
    public void clearAllVector() {
        m_objDataValueVector.clear();
    }

    public float[] getPeriodArray() {
        return null;
    }

    /**
     * Only index 100 acts. It records the flag and passes ten property names with the current
     * values under the "PriceVolTrend" prefix. These are the same keys the constructor reads, so
     * the next instance picks the settings up.
     */
    public void setCheckFlag(boolean m_bDefaultValues, int index) {
        if (index == 100) {
            this.m_bDefaultValues = m_bDefaultValues;
            String[] propertyString = {
                    "Uptrend Color", "Downtrend Color", "Width", "Dash0",
                    "Dash1", "Period", "Indicator Type",
                    "Chart Type", "SetDefault", "Point Size"
            };
            Object[] temp = {
                    m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0],
                    m_objDashPattern[1], m_nPriceAndVolumeTrendPeriod, m_nPriceAndVolumeTrendType,
                    m_nChartTemplateType, this.m_bDefaultValues, m_nPointChartSize
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertyString, temp, toString());
        }

    }

    public boolean getCheckFlag(int index) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int m_nPreviousChartTemplateType) {

    }

    public int getPreviousChartTemplateType() {
        return 0;
    }

    public float getValueForPivotpointIntraDay(int p_nCurrentDataPointIndex, int p_nIndexOfValue) {
        return 0.0f;
    }

    /**
     * Builds the same '~'-separated list of price indicator names that getComponentsList embeds.
     */
    public String getIndicatorString() {
        String m_stIndicatorName = "";
        for (int count = 0; count < m_objMainFrameClass.m_objPriceIndicatorHash.size(); count++)
            m_stIndicatorName += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(count))) + "~";
        return m_stIndicatorName;
    }
}
