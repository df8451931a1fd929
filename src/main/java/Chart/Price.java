/*
 * Holds an instrument's price series as float rows (index 0 close/last traded price, 1 open, 2
 * high, 3 low, 4 volume) and draws them through ChartGenerator, either as a plotter of its own
 * (m_nStudyORIndicator 1) or as an overlay inside another plotter (0). The row cache is filled
 * from Tick objects or LTPChart output while it is empty, then computeLastTick replaces or appends
 * the newest row. Style settings come from "Price_" properties at construction and round-trip
 * through pipe-delimited template strings, where loading a standalone template also creates its
 * plotter and restores the tools and indicators saved with it. The m_objPlotter field is assigned
 * only in showPopMenu and setGeneralConfigPanel, and drawing, tooltips, saving and the config
 * callbacks all dereference it.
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
 * Acts as the drawn series, its own configuration-frame target and the action listener for its
 * popup menu, so one object carries data, style and UI callbacks.
 */
class Price implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private Plotter m_objPlotter;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    /**
     * Line width and dash pattern together define m_objLineStyle; the stroke is rebuilt from them
     * in the constructor, loadTemplateObject, setIndicatorStroke and setWidthAndStyle, so a change
     * to either field shows only after one of those runs.
     */
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    /**
     * Live row cache shared with callers of getIndicatorVector and getNewPlotterIndicatorVector;
     * rows added by computeLastTick(Vector<Tick>) carry a sixth element that the other fill paths
     * do not produce.
     */
    private Vector<float[]> m_objDataVector = new Vector<float[]>(0);
    /**
     * Only slots 0 and 1 are filled, by getIndicatorsColor, which returns this same array each
     * time.
     */
    private Color[] m_objColor = new Color[5];
    /**
     * Chart style code passed to ChartGenerator; setMethodType maps a menu index to it and
     * getComponentsList maps it back.
     */
    private int m_nChartTemplateType;
    /**
     * Set to 1 in the main constructor and reported by getYAxisData only in standalone mode.
     */
    private int m_nYAxisData;
    private ChartGenerator m_objChartGenerator;
    public int m_nDataField = 0;
    /**
     * Mirrors the "Price_SetDefault" property; getComponentsList re-reads it and setCheckFlag
     * writes it back.
     */
    private boolean m_bDefaultValues;
    /**
     * 1 means a standalone plotter, 0 an overlay; the field starts at 1 but the no-argument
     * constructor sets 0, and nearly every method branches on it.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Vertical scale bounds for overlay drawing, set from outside through setLTPMin and setLTPMax.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Own price range from setIndicatorMaxMinValue, handed to the overlay draw calls next to the
     * LTP bounds.
     */
    private float m_nPriceMin = 0;
    private float m_nPriceMax = 0;
    int m_nNewStartIndex = 0;
    /**
     * Remembers the last visible chart style so getPreviousChartTemplateType can still report it
     * while the current style is INVISIBLE_CHART.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Overlay name; getCount parses the number that follows the toString prefix.
     */
    private String m_strIndicatorName = "";
    LTPChart m_objLTPChart;
    /**
     * Point size for point-style charts; setMethodType with source 9 computes it as twice the
     * selection plus 2.
     */
    private int m_nPointChartSize;

    /**
     * Leaves the main frame, generator, stroke and colours unset; loadTemplateObject then takes
     * the overlay branch, which supplies frame, generator and stroke but no popup menu.
     */
    public Price() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Loads properties before reading any "Price_" key so the defaults below are used only for
     * keys not present.
     */
    public Price(TGraph m_objMainFrameClass, Integer m_objStudyOrIndicator) {
        this.m_objMainFrameClass = m_objMainFrameClass;
        this.m_objMainFrameClass.loadProperties();
        this.m_nStudyORIndicator = m_objStudyOrIndicator;

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Price_Uptrend Color", String.valueOf(ChartConstants.UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "Price_Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        // Both dash entries default to 1.0, which gives a 1-on, 1-off dash.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("Price_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("Price_Dash1", String.valueOf(1.0f)));

        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("Price_Width", String.valueOf(0.7f))).floatValue();
        // Square caps, miter joins with limit 10 and zero dash phase; the same arguments are
        // repeated wherever the stroke is rebuilt.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        // Default style is 1 for custom index charts or instrument IDs ending in "<7", otherwise
        // 4; a stored "Price_Chart Type" value overrides either default.
        if (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID.endsWith("<7")) {
            m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Price_Chart Type", String.valueOf(1)));
        } else {
            m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Price_Chart Type", String.valueOf(4)));
        }

        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Price_Point Size", String.valueOf(0)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Price_SetDefault", String.valueOf(false)));

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nYAxisData = 1;

        // Only the standalone form builds its menu here; an overlay gets one when showPopMenu
        // first runs.
        if (m_objStudyOrIndicator == 1) {
            createPopUpMenu();
        }
        m_objLTPChart = new LTPChart(m_objMainFrameClass);
    }

    /**
     * Builds the AWT menu or the Swing JPopupMenu depending on the main frame's flag; each call
     * creates a new object and overwrites the matching field.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();

            m_objPopupMenu.initialize("ConfigurePrice", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();

            m_objJPopupMenu.initialize("ConfigurePrice", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    public synchronized void setLTPMin(float min) {
        m_nLTPMin = min;
    }

    public synchronized void setLTPMax(float max) {
        m_nLTPMax = max;
    }

    public synchronized int gePeriod() {
        return 0;
    }

    public synchronized int getType() {
        return 0;
    }

    /**
     * The "[I]" suffix marks the overlay form; valueAt shows this text as a label and getCount
     * strips exactly its length from the indicator name.
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "Price";
        } else {
            return "Price[I]";
        }
    }

    /**
     * Ignores every argument except the tick vector and returns the live cache; once rows exist it
     * returns them unchanged until clearAllVector empties the cache.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> m_objTickVector, int m_nWidth, int m_nHeight, int m_nStartIndex, int m_nEndIndex, int m_nPeriod, float m_nPx, float m_nPy) {
        if (m_objDataVector.isEmpty() || m_objDataVector == null) {
            m_objDataVector.clear();
            m_objDataVector = null;
            // Capacity is 1.2 times the tick count and the growth step 0.2 times it, e.g. 100
            // ticks give 120 and 20; with two ticks the step rounds to 0, so Vector falls back to
            // doubling.
            m_objDataVector = new Vector<float[]>(Math.round(m_objTickVector.size() * 1.2f), Math.round(m_objTickVector.size() * 0.2f));

            for (int i = 0; i < m_objTickVector.size(); i++) {
                Tick m_objTick = m_objTickVector.elementAt(i);
                // Close goes first so index 0 is the value getValue, valueAt and
                // getNearestLocation treat as the close.
                m_objDataVector.add(new float[]{m_objTick.m_nLTP, m_objTick.m_nOpen, m_objTick.m_nHigh, m_objTick.m_nLow, m_objTick.m_nVolume});
            }
        }
        return m_objDataVector;
    }

    /**
     * Standalone study scales against the plotter's global max/min; the overlay uses the LTP range
     * plus its own price range, and m_nHighlightFlag 0 paints it in the delete-highlight colour.
     */
    public void draw(Graphics m_objGraphics, Vector m_objParentData, int m_nWidth, int m_nHeight, int m_nStartIndex, int m_nEndIndex, int m_nPeriod, float m_nPx, float m_nPy, int m_nHighlightFlag) {
        if (m_nStudyORIndicator == 1) {
            // The standalone call scales to the plotter's global range with its own y-axis value
            // and the shorter generateChart overload; the overlay calls use the host indicator's
            // y-axis value and the overload that also takes this series' price range.
            m_objChartGenerator.generateChart(m_objGraphics, this.m_objDataVector, m_nWidth, m_nHeight, m_nStartIndex, m_nEndIndex, m_nPx, m_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, m_nPointChartSize);
        } else if (m_nHighlightFlag == 0) {
            m_objChartGenerator.generateChart(m_objGraphics, this.m_objDataVector, m_nWidth, m_nHeight, m_nStartIndex, m_nEndIndex, m_nPx, m_nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nPriceMax, m_nPriceMin, 0, m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(m_objGraphics, this.m_objDataVector, m_nWidth, m_nHeight, m_nStartIndex, m_nEndIndex, m_nPx, m_nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nPriceMax, m_nPriceMin, 0, m_nPointChartSize);
        }
    }

    /**
     * Rebuilds the menu on every call; the AWT popup must belong to a component before show, hence
     * the parent check, while the Swing branch shows directly.
     */
    public void showPopMenu(MouseEvent evt, Plotter m_objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                m_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(m_objPlotter, evt.getX(), evt.getY());
        } else {
            m_objJPopupMenu.show(m_objPlotter, evt.getX(), evt.getY());
        }
        // Stores the plotter so later callbacks such as actionPerformed, setColor and
        // setMethodType act on the plotter that was clicked.
        this.m_objPlotter = m_objPlotter;
    }

    /**
     * Every menu item goes through GeneralMethods.setPopUpAction with the "ConfigurePrice" key and
     * the plotter stored by showPopMenu.
     */
    public void actionPerformed(ActionEvent e) {
        GeneralMethods.setPopUpAction("ConfigurePrice", m_objMainFrameClass, m_objPlotter, this, e);
    }

    /**
     * Hit testing accepts any point.
     */
    public boolean contains(int nX, int nY) {
        return true;
    }

    @Override
    public synchronized int getPeriod() {
        return 0;
    }

    /**
     * Tooltip text for the column at m_nIndex from m_nStartIndex; returns "" outside the graph or past
     * the data. UC is close minus the previous close, e.g. 105.5 after 104.0 gives 1.5, and is 0
     * at m_nIndex 0.
     */
    public String valueAt(int m_nIndex, int m_nStartIndex, int m_nVisibleCount) {
        String m_strValueString = "";
        if ((m_nIndex >= 0) && (m_nIndex < m_nVisibleCount) && (m_nStartIndex + m_nIndex < m_objDataVector.size())) {
            float[] m_objList = m_objDataVector.elementAt(m_nStartIndex + m_nIndex);
            String m_strO = String.valueOf(m_objPlotter.m_objNumberFormat.format(m_objList[1]));
            String m_strH = String.valueOf(m_objPlotter.m_objNumberFormat.format(m_objList[2]));
            String m_strL = String.valueOf(m_objPlotter.m_objNumberFormat.format(m_objList[3]));
            String m_strC = String.valueOf(m_objPlotter.m_objNumberFormat.format(m_objList[0]));
            float m_nUC = 0;
            String m_strSeperator = "  ";
            // At the first visible column UC stays 0 even when m_nStartIndex is above 0, whereas
            // the windowed getValue subtracts the row before the window.
            if (m_nIndex > 0) {
                m_nUC = m_objList[0] - m_objDataVector.elementAt(m_nStartIndex + m_nIndex - 1)[0];
            }
            // Labels come translated through getStringToCorrespondingKey, joined by two spaces,
            // with UC last and no trailing separator.
            m_strValueString = m_strValueString + " " + toString() + m_objMainFrameClass.getStringToCorrespondingKey("O") + ":" + m_strO + m_strSeperator;
            m_strValueString = m_strValueString + m_objMainFrameClass.getStringToCorrespondingKey("H") + ":" + m_strH + m_strSeperator;
            m_strValueString = m_strValueString + m_objMainFrameClass.getStringToCorrespondingKey("L") + ":" + m_strL + m_strSeperator;
            m_strValueString = m_strValueString + m_objMainFrameClass.getStringToCorrespondingKey("C") + ":" + m_strC + m_strSeperator;
            m_strValueString = m_strValueString + m_objMainFrameClass.getStringToCorrespondingKey("UC") + ":" + m_objPlotter.m_objNumberFormat.format(m_nUC);
            return m_strValueString;
        } else {
            return m_strValueString;
        }
    }

    /**
     * Field order here must match the order loadTemplateObject reads: chart type, width, two dash
     * values, up and down colours, plotter height, x ticks, optional custom-index fields, then
     * back-test flag, hide flag, previous type, mode and point size.
     */
    public String saveConfigurationString() {
        String m_strConfigurationString = "";
        String m_strChartTemplate = String.valueOf(m_nChartTemplateType);
        String m_strLineWidth = String.valueOf(m_nLineWidth);
        String m_strDash0 = String.valueOf(m_objDashPattern[0]);
        String m_strDash1 = String.valueOf(m_objDashPattern[1]);
        String m_strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String m_strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        // Plotter height is stored as a percentage of the centre panel, e.g. 150 of 600 pixels
        // gives 25.0, which loadTemplateObject passes to addPlotter.
        float m_nPercentHeightOfPlotter = (((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight())) * 100;
        String m_strPlotterHeight = String.valueOf(m_nPercentHeightOfPlotter);
        String m_strXTicks = String.valueOf(m_objMainFrameClass.m_nXTicksValue);
        if (m_nStudyORIndicator == 1) {
            // Standalone strings begin "@#|" plus the class name, while overlay strings begin
            // "#|1|" before the class name.
            m_strConfigurationString = "@#|" + this.getClass().getName() + "|" + m_strChartTemplate + "|" + m_strLineWidth + "|" + m_strDash0 + "|" + m_strDash1 + "|" + m_strUpColor + "|" + m_strDownColor + "|" + m_strPlotterHeight + "|" + m_strXTicks;
        } else {
            m_strConfigurationString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + m_strChartTemplate + "|" + m_strLineWidth + "|" + m_strDash0 + "|" + m_strDash1 + "|" + m_strUpColor + "|" + m_strDownColor + "|" + m_strPlotterHeight + "|" + m_strXTicks;
        }

        // Formula and count are written only for custom index charts, and loadTemplateObject reads
        // them only when the chart type matches at load time, so the later fields stay aligned.
        if (ChartConstants.CUSTOMINDEXCHARTTYPE == m_objMainFrameClass.m_nChartType) {
            String m_strCustomFormula = m_objMainFrameClass.m_objCustomFormula.getSavedExpresion().m_strSymbol;
            String m_strCount = String.valueOf(m_objMainFrameClass.getMaxCount());
            m_strConfigurationString = m_strConfigurationString + "|" + m_strCustomFormula + "|" + m_strCount;
        }
        String m_strStudyOrIndicatorType = String.valueOf(m_nStudyORIndicator);

        // The last four fields are read behind hasMoreTokens checks, so templates that end after
        // the back-test flag still load.
        m_strConfigurationString = m_strConfigurationString + "|" + m_objMainFrameClass.m_bProBackTestDisplayFlag + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + m_strStudyOrIndicatorType + "|" + m_nPointChartSize;
        return m_strConfigurationString;
    }

    /**
     * Standalone templates are split on '#' and overlay templates on '|'; both then read the same
     * fixed sequence of '|' fields from m_objIndicatorToken.
     */
    public void loadTemplateObject(String m_strTemplate, TGraph m_objMainFrameClass) {
        this.m_objMainFrameClass = m_objMainFrameClass;
        StringTokenizer m_objIndicator;
        StringTokenizer m_objIndicatorToken = null;
        String m_strIsPlottZoomed = "";
        if (m_nStudyORIndicator == 1) {
            m_objIndicator = new StringTokenizer(m_strTemplate, "#");
            // The first '#' section is kept as text and later compared with "true" to decide
            // whether saved drawing tools are restored.
            m_strIsPlottZoomed = m_objIndicator.nextToken();

            String m_strTemp = m_objIndicator.nextToken();
            m_objIndicatorToken = new StringTokenizer(m_strTemp, "|");
            // Skips the leading field of the price section before the chart type is read.
            m_objIndicatorToken.nextToken();
        } else {
            m_objIndicator = new StringTokenizer(m_strTemplate, "|");
            m_strIsPlottZoomed = m_objIndicator.nextToken();
            m_objIndicator.nextToken();
            m_objIndicatorToken = m_objIndicator;
            // The overlay path creates its generator here because the no-argument constructor does
            // not.
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }

        m_nChartTemplateType = Integer.parseInt(m_objIndicatorToken.nextToken());
        m_nLineWidth = Float.parseFloat(m_objIndicatorToken.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(m_objIndicatorToken.nextToken());
        m_objDashPattern[1] = Float.parseFloat(m_objIndicatorToken.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        String m_UpColor = m_objIndicatorToken.nextToken();
        String m_DownColor = m_objIndicatorToken.nextToken();
        float m_nYAxis = -1;
        float m_nPlotterHeight = Float.parseFloat(m_objIndicatorToken.nextToken());

        // Writes the saved x-tick setting onto the main frame, which all plotters share.
        m_objMainFrameClass.m_nXTicksValue = Integer.parseInt(m_objIndicatorToken.nextToken());

        m_objUpTrendColor = GeneralMethods.getColorFromString(m_UpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(m_DownColor);

        if (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
            String m_strFormula = m_objIndicatorToken.nextToken();
            int m_nNewStartCount = Integer.parseInt(m_objIndicatorToken.nextToken());
            m_objMainFrameClass.setCustomFormulaCount(m_nNewStartCount, m_nNewStartCount);
            m_objMainFrameClass.m_objCustomFormula.setOnlyExpression(m_strFormula);
        }

        m_objMainFrameClass.m_bProBackTestDisplayFlag = Boolean.parseBoolean(m_objIndicatorToken.nextToken());
        String m_bHideUnhideIndictorOnOff = "";

        // A missing hide flag stays "", which Boolean.valueOf turns into false when applied below.
        if (m_objIndicatorToken.hasMoreTokens()) {
            m_bHideUnhideIndictorOnOff = m_objIndicatorToken.nextToken();
        }

        if (m_objIndicatorToken.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(m_objIndicatorToken.nextToken());
        }
        if (m_objIndicatorToken.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(m_objIndicatorToken.nextToken());
        }
        if (m_objIndicatorToken.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(m_objIndicatorToken.nextToken());
        }
        // For overlays the current style becomes the remembered one unless it is invisible and a
        // previous style is already known, e.g. style 4 sets 4, while invisible with a saved 4
        // keeps 4.
        if (m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        // Standalone loading registers this series, adds a plotter at the saved height and takes
        // the last element of m_objNewPlotterVector as that plotter.
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, m_nPlotterHeight);
            // This local variable shadows the field of the same name; the field is not assigned
            // here.
            Plotter m_objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter.setConfigFrame(this);
            m_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(m_bHideUnhideIndictorOnOff));
            // Each further '#' section begins with a presence constant: 3 marks a drawing tool,
            // any other value an indicator class name.
            while (m_objIndicator.hasMoreTokens()) {
                m_strTemplate = m_objIndicator.nextToken();
                m_objIndicatorToken = new StringTokenizer(m_strTemplate, "|");
                String m_strIndicatorPresenceConstant = String.valueOf(m_objIndicatorToken.nextToken());
                if (Integer.parseInt(m_strIndicatorPresenceConstant) == 3) {
                    if (m_strIsPlottZoomed.equals("true")) {
                        String m_strClassName = m_objIndicatorToken.nextToken();
                        try {
                            // Tools are built by reflection from "Chart." plus the saved name; a
                            // failure is printed and only that section is skipped.
                            Tools m_objTool = (Tools) Class.forName("Chart." + m_strClassName).newInstance();
                            m_objTool.loadTemplateObject(m_strTemplate, m_objMainFrameClass);
                            m_objPlotter.m_objToolsTickListVector.addElement(m_objTool);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                } else {
                    String m_strClassName = String.valueOf(m_objIndicatorToken.nextToken());
                    try {
                        Indicator m_objIndicator2 = null;
                        GeneralConfigFrameInterface m_objGeneralConfigInterface = null;
                        // Indicators are likewise built by reflection and load their own section
                        // before joining the plotter's list.
                        Indicator m_objTool = (Indicator) Class.forName("Chart." + m_strClassName).newInstance();
                        m_objTool.loadTemplateObject(m_strTemplate, m_objMainFrameClass);
                        m_objPlotter.m_objIndicatorConfigListVector.add(m_objTool);

                        // Re-reads the element just added as a GeneralConfigFrameInterface; a
                        // class that does not implement it raises a ClassCastException caught
                        // below.
                        GeneralConfigFrameInterface m_objInterface = (GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorConfigListVector.elementAt(m_objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String m_strIndiKey = m_objInterface.getIndicatorClassName();
                        GeneralConfigFrameClass m_objConfigFrame = new GeneralConfigFrameClass();
                        m_objConfigFrame.m_objIndicator = m_objInterface;
                        m_objConfigFrame.m_objPlotter = m_objPlotter;
                        // The config frame gets a clone of the list as it stands after this
                        // indicator was added.
                        m_objConfigFrame.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
                        m_objPlotter.setIndicatorMaxMin((Indicator) m_objInterface);
                        // CandleStickPatternGenrator instances are not registered with the
                        // generalized config frame.
                        if (!(m_objTool instanceof CandleStickPatternGenrator)) {
                            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strIndiKey, m_objConfigFrame);
                        }
                        if (m_objInterface instanceof Indicator) {
                            ((Indicator) m_objInterface).createSupportIndicators(this.m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // After all sections, the stroke is rebuilt from the loaded width and dash and the new
            // plotter repaints.
            setIndicatorStroke(m_objPlotter);
        }
    }

    /**
     * Marks the plotter for repaint with setCheckRepaint(1) before calling repaint.
     */
    public void setIndicatorStroke(Plotter m_objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    public void setGeneralConfigPanel(Plotter m_objPlotter) {
        this.m_objPlotter = m_objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
        m_nLineWidth = nLineWidth;
        // Keeps the caller's array itself, so getDashPattern and later saves return that same
        // object.
        m_objDashPattern = nDashPattern;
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

    public void setPeriod(float[] m_nPeriod, int m_nLocation) {
    }

    /**
     * Reads only the first two colours and ignores m_nLocation; plotter start triggers the redraw.
     */
    public void setColor(Color[] m_nColor, int m_nLocation) {
        m_objUpTrendColor = m_nColor[0];
        m_objDownTrendColor = m_nColor[1];
        m_objPlotter.start();
    }

    /**
     * Source 9 sets point size, e.g. selection 3 gives 8; source 0 maps a chart-type list index to
     * a style, with index 8 (HistogramLine) going to HISTOGRAM_LINE_CHART and others to index plus
     * one; source 1 applies an indicator in standalone mode.
     */
    public void setMethodType(int methodType, int sourceType) {
        if (sourceType == 9) {
            m_nPointChartSize = methodType + methodType + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (sourceType == 0) {
                if (methodType == 8) {
                    m_nChartTemplateType = ChartConstants.HISTOGRAM_LINE_CHART;
                } else {
                    m_nChartTemplateType = methodType + 1;
                }
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                // The plotter range is recomputed after the style changes and before start
                // redraws.
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (sourceType == 1) {
                // Selection 0 is ignored, and getComponentsList offers 0 as the default selection
                // of the indicator list.
                if (methodType == 0) {
                    return;
                }
                // The selection is used as the string key into m_objLTPPriceIndicatorHash to get
                // the indicator name to create.
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(methodType))), m_objPlotter);
            }
        } else {
            if (sourceType == 0) {
                if (methodType == 8) {
                    m_nChartTemplateType = ChartConstants.HISTOGRAM_LINE_CHART;
                } else {
                    m_nChartTemplateType = methodType + 1;
                }
                // Overlays also record the new style as the previous one so it survives a later
                // switch to invisible.
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);

                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * Takes the handler's last tick for the current instrument and converts it with the plotter's
     * base value and scale type.
     */
    public float getActualValue() {
        float m_nLtp = m_objMainFrameClass.m_objHandler.getLastTick(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID);
        return GeneralMethods.getActualValue(m_objPlotter.m_nBaseValue, m_nLtp, m_objPlotter.m_nDataScaleType);
    }

    /**
     * Builds the config-panel descriptor: width and style section, then a chart-type choice list
     * whose selected index is the style minus one, e.g. style 4 selects "CandleStick"; standalone
     * adds the apply-indicators list.
     */
    public String getComponentsList() {
        int i = 0, m_nChartTemplate = 0;
        String m_strIndicatorsList = "";
        m_nChartTemplate = m_nChartTemplateType;

        if (m_nChartTemplateType == ChartConstants.HISTOGRAM_LINE_CHART) {
            // HistogramLine is ninth in the list below, so mapping it to 9 makes the selected
            // index 8, the inverse of setMethodType.
            m_nChartTemplate = 9;
        }
        // Re-reads the stored default flag, overwriting any value set since construction.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Price_SetDefault", String.valueOf(false)));

        // Keys are the strings "0" up to size minus one; a gap would make get return null inside
        // the condition.
        for (i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
            if (!m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") && !m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative")) {
                m_strIndicatorsList = m_strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }
        }

        String m_strWidthStyles = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // Sections are separated by '#', fields by '|' and list entries by '~', using the tags
        // 5001 and 5004.
        String m_strChartType = m_strWidthStyles + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + "Line~Histogram~Bar~CandleStick~Mountain~Point~Invisible~Sm.CandleStick~HistogramLine" + "|" + String.valueOf(m_nChartTemplate - 1);

        if (m_nStudyORIndicator == 1) {
            m_strChartType = m_strChartType + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + m_strIndicatorsList + "|" + "0";
        }
        return m_strChartType;
    }

    /**
     * Returns "Price" in both modes, unlike toString.
     */
    public String getIndicatorClassName() {
        return "Price";
    }

    /**
     * Standalone deletion removes the whole plotter; an overlay removes itself from the host's
     * list, clears the display table, recomputes the range and repaints.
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

    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * Names are stored only in overlay mode; the standalone form reports toString through
     * getIndicatorName.
     */
    public void setIndicatorName(String m_strAbsoluteValue) {
        if (m_nStudyORIndicator == 0) {
            this.m_strIndicatorName = m_strAbsoluteValue;
        }
    }

    /**
     * When tick and row counts match, the newest tick is an update of the last bar and replaces
     * it, e.g. 50 and 50 replace row 49; 51 ticks against 50 rows append row 50.
     */
    public void computeLastTick(Vector<Tick> m_objTickVector) {
        if (m_objTickVector.size() <= 0) {
            return;
        }
        if (m_objTickVector.size() <= 0) {
            return;
        }
        int LatestTickIndex = m_objTickVector.size() - 1;
        if (m_objTickVector.size() == m_objDataVector.size()) {
            m_objDataVector.remove(m_objDataVector.size() - 1);
        }
        Tick m_objTick = m_objTickVector.elementAt(LatestTickIndex);
        // The sixth element is characters 2 to 7 of m_nDateTime's decimal text parsed as a float,
        // so that text must be at least eight characters long.
        m_objDataVector.add(new float[]{m_objTick.m_nLTP, m_objTick.m_nOpen, m_objTick.m_nHigh, m_objTick.m_nLow, m_objTick.m_nVolume, Float.valueOf(String.valueOf(m_objTick.m_nDateTime).substring(2, 8)).floatValue()});
    }

    /**
     * Same replace-or-append rule as above, counted against the day-wise rows, and copies only the
     * first five values of the newest one.
     */
    public void computeLastTick(Vector<Tick> m_objTickVector, Vector m_objDataVectorDayWise) {
        if (m_objDataVectorDayWise.size() <= 0) {
            return;
        }
        if (m_objDataVectorDayWise.size() <= 0) {
            return;
        }
        int LatestTickIndex = m_objDataVectorDayWise.size() - 1;
        if (m_objDataVectorDayWise.size() == m_objDataVector.size()) {
            m_objDataVector.remove(m_objDataVector.size() - 1);
        }
        float[] m_objTick = (float[]) m_objDataVectorDayWise.elementAt(LatestTickIndex);
        m_objDataVector.add(new float[]{m_objTick[0], m_objTick[1], m_objTick[2], m_objTick[3], m_objTick[4]});
    }

    public void setStudiesUsed(Plotter m_objPlotter, GeneralConfigFrameInterface m_objStudySelectedPlotter) {
    }

    public void createHorizontalLine() {
    }

    /**
     * Overlays report 0 here while still keeping their own style in m_nChartTemplateType.
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    /**
     * Reads row m_nIndex minus 1, so m_nIndex must be at least 1; returns the row value nearest
     * the cursor, since cursor plus difference is that value.
     */
    public float getNearestLocation(int m_nIndex, float m_nCursorLocation) {
        float m_nX = 0;
        float nCloseDiff = m_objDataVector.elementAt(m_nIndex - 1)[0] - m_nCursorLocation;
        // Bar and candle styles snap to the nearest of open, high, low and close, with ties going
        // in that order, e.g. cursor 101 with 100, 103, 99, 102 picks the open, 100.
        if ((m_nChartTemplateType == ChartConstants.BAR_CHART) || (m_nChartTemplateType == ChartConstants.CANDLE_STICK_CHART) || (m_nChartTemplateType == ChartConstants.SM_CANDLE_STICK_CHART)) {
            float nOpenDiff = m_objDataVector.elementAt(m_nIndex - 1)[1] - m_nCursorLocation;
            float nHighDiff = m_objDataVector.elementAt(m_nIndex - 1)[2] - m_nCursorLocation;
            float nLowDiff = m_objDataVector.elementAt(m_nIndex - 1)[3] - m_nCursorLocation;
            float nMinimumValue = StrictMath.min(Math.abs(nOpenDiff), StrictMath.min(Math.abs(nHighDiff), StrictMath.min(Math.abs(nLowDiff), Math.abs(nCloseDiff))));
            if (nMinimumValue == Math.abs(nOpenDiff)) {
                m_nX = m_nCursorLocation + nOpenDiff;
            } else if (nMinimumValue == Math.abs(nHighDiff)) {
                m_nX = m_nCursorLocation + nHighDiff;
            } else if (nMinimumValue == Math.abs(nLowDiff)) {
                m_nX = m_nCursorLocation + nLowDiff;
            } else {
                m_nX = m_nCursorLocation + nCloseDiff;
            }
        } else {
            m_nX = m_nCursorLocation + nCloseDiff;
        }
        return m_nX;
    }

    /**
     * Pairs by position with getOperandDataIndexsList; overlay names carry a "[P]" suffix.
     */
    public String[] getOperandNamesList() {
        if (m_nStudyORIndicator == 1) {
            return new String[]{"Open", "High", "Low", "Close", "UC"};
        } else {
            return new String[]{"Open[P]", "High[P]", "Low[P]", "Close[P]", "UC[P]"};
        }
    }

    /**
     * Close maps to row index 0 and UC to 4, which getValue computes as a close difference instead
     * of reading the volume slot.
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{1, 2, 3, 0, 4};
    }

    /**
     * Index 4 yields this row's close minus the previous close, 0 at row 0; any index outside the
     * rows gives INFOFEED_DEFAULT_Y_VALUE.
     */
    public float getValue(int m_nIndex, int m_nDataIndex) {
        if ((m_nIndex >= 0) && (m_nIndex <= (m_objDataVector.size() - 1)) && m_nDataIndex != 4) {
            return m_objDataVector.elementAt(m_nIndex)[m_nDataIndex];
        } else if ((m_nIndex >= 0) && (m_nIndex <= (m_objDataVector.size() - 1)) && m_nDataIndex == 4) {
            float m_nUC = 0;
            if (m_nIndex > 0) {
                m_nUC = m_objDataVector.elementAt(m_nIndex)[0];
                m_nUC = m_nUC - m_objDataVector.elementAt(m_nIndex - 1)[0];
            }
            return m_nUC;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Standalone and an overlay named exactly like toString return 0; otherwise the text after the
     * prefix is parsed, e.g. "Price[I]2" gives 2, and a non-numeric suffix throws
     * NumberFormatException.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        }
        return m_strIndicatorName;
    }

    /**
     * Same as getValue(int,int) but windowed: row index is m_nStartIndex+m_nIndex and m_nIndex must be
     * below m_nVisibleCount.
     */
    public float getValue(int m_nIndex, int m_nDataIndex, int m_nStartIndex, int m_nVisibleCount) {
        if ((m_nIndex >= 0) && (m_nDataIndex != 4) && (m_nIndex < m_nVisibleCount) && (m_nStartIndex + m_nIndex < m_objDataVector.size())) {
            return m_objDataVector.elementAt(m_nStartIndex + m_nIndex)[m_nDataIndex];
        } else if ((m_nIndex >= 0) && (m_nDataIndex == 4) && (m_nIndex < m_nVisibleCount) && (m_nStartIndex + m_nIndex < m_objDataVector.size())) {
            float m_nUC = 0;
            if (m_nIndex >= 0) {
                // Only absolute row 0 gives 0; with m_nStartIndex 10 and m_nIndex 0 the result is
                // row 10's close minus row 9's.
                if (m_nIndex == 0 && m_nStartIndex == 0) {
                    m_nUC = 0;
                } else {
                    m_nUC = m_objDataVector.elementAt(m_nStartIndex + m_nIndex)[0];
                    m_nUC = m_nUC - m_objDataVector.elementAt(m_nStartIndex + m_nIndex - 1)[0];
                }
            }
            return m_nUC;
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Both vector getters return the live cache, so callers see later appends and clears.
     */
    public Vector getIndicatorVector() {
        return this.m_objDataVector;
    }

    public Vector getNewPlotterIndicatorVector() {
        return this.m_objDataVector;
    }

    /**
     * An empty cache makes the next computeCoordinates call refill it.
     */
    public void clearAllVector() {
        this.m_objDataVector.clear();
    }

    /**
     * Acts only for index 100, writing the eight settings under the "Price" prefix with the same
     * key suffixes the constructor reads after "Price_".
     */
    public void setCheckFlag(boolean defaultCheck, int m_nIndex) {
        if (m_nIndex == 100) {
            m_bDefaultValues = defaultCheck;
            String[] m_strKey = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object[] m_objValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, m_strKey, m_objValues, "Price");
        }
    }

    /**
     * The index is ignored; the single flag is returned for any index.
     */
    public boolean getCheckFlag(int m_nIndex) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int m_nChartTemplateType) {
        this.m_nChartTemplateType = m_nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int m_nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = m_nPrevChartTemplateType;
    }

    /**
     * While the style is visible it is returned directly; the remembered style matters only once
     * the series is invisible.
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

    /**
     * Reports 1 for the standalone form and 3 for the overlay.
     */
    public int getActualTypeOfStudyOrIndicator() {

        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    /**
     * Fills the cache from LTPChart output using the frame's m_objData, not the m_objTicks
     * argument, and only when the cache is empty. The growth increment is taken from
     * m_objParentData size, not the row count.
     */
    public void computeCoordinates(Graphics m_objGraphics, Vector m_objParentData, int m_nWidth, int m_nHeight, int m_nStartIndex, int m_nEndIndex, int m_nPeriod, float m_nPx, float m_nPy, int m_nType, Vector<Tick> m_objTicks) {
        if (m_objDataVector.isEmpty() || m_objDataVector == null) {
            // Each refill replaces m_objLTPChart with a new instance before computing rows.
            m_objLTPChart = new LTPChart(m_objMainFrameClass);
            Vector m_objTemp = m_objLTPChart.computeCoordinates(m_objMainFrameClass.m_objData, m_nWidth, m_nHeight, m_nStartIndex, m_nEndIndex, m_nPeriod, m_nPx, m_nPy);
            m_objDataVector.clear();
            m_objDataVector = null;
            m_objDataVector = new Vector<float[]>(Math.round(m_objTemp.size() * 1.2f), Math.round(m_objParentData.size() * 0.2f));
            for (int i = 0; i < m_objTemp.size(); i++) {
                float[] m_objValue = (float[]) m_objTemp.elementAt(i);
                // Copies only the first five values of each LTPChart row.
                m_objDataVector.add(new float[]{m_objValue[0], m_objValue[1], m_objValue[2], m_objValue[3], m_objValue[4]});
            }
        }
    }

    public String[] getArray(int m_nCount) {
        return null;
    }

    /**
     * The first argument is the minimum, the reverse of the max-then-min order passed to
     * generateChart.
     */
    public void setIndicatorMaxMinValue(float m_nMinValue, float m_nMaxValue) {
        m_nPriceMin = m_nMinValue;
        m_nPriceMax = m_nMaxValue;
    }

    public float getIndicatorMax() {
        return m_nPriceMax;
    }

    public float getIndicatorMin() {
        return m_nPriceMin;
    }

    public void setComputeFlag(boolean m_bFlag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame m_objGeneralizeConfigFrame) {

    }

    public float[] getPeriodArray() {
        return null;
    }

    public float getValueForPivotpointIntraDay(int m_nField, int m_nIndex) {
        return 0f;
    }

    /**
     * Ticker-plant charts list every entry; other chart types drop the pivot-point variants and
     * VWAPCumulative, while PowerTrade stays, unlike in getComponentsList.
     */
    public String getIndicatorString() {
        int i = 0;
        String m_strIndicatorsList = "";
        for (i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
            if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                m_strIndicatorsList = m_strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))) + "~";

            } else if (!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative"))) {
                m_strIndicatorsList = m_strIndicatorsList + String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }
        }
        return m_strIndicatorsList;
    }
}
