package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Volume weighted moving average, drawn over the price. For every bar it averages the last Period
 * values of one OHLC column, each weighted by the volume of its bar (column 4 of the price rows
 * {close, open, high, low, volume, wap}): sum(price * volume) / sum(volume). A window without any
 * volume falls back to the plain average. Each row of the output holds a single float; rows
 * without a value hold 1e-11f.
 */
class VWMA implements Indicator, GeneralConfigFrameInterface {
    private float m_nLTPMin;
    private float m_nLTPMax;
    private float m_nVWMAMin = 0;
    private float m_nVWMAMax = 0;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nVWMAPeriod;
    private int m_nVWMAType;
    private Vector m_objVWMAReturnValuesVector = new Vector(0);
    private int m_nNewStartIndex = 0;
    private boolean m_bSetCalcPeriod = false;
    private TGraph m_objMainFrameClass;
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private int m_nOHLCIndex = 0;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    private int m_nPrevChartTemplateType;
    private int m_nPointChartSize;

    /**
     * Leaves the frame, chart generator, colours and stroke unset; loadTemplateObject fills them
     * before use.
     */
    public VWMA() {

    }

    /**
     * Each setting is read from the properties under the key "VWMA_<name>" (the prefix comes from
     * toString()), with the given default when the key is absent.
     */
    public VWMA(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Properties are loaded before the reads below, which all take their values from
        // TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f)));
        // BasicStroke throws IllegalArgumentException for a negative width or for a dash array
        // that is all zero, so stored Width, Dash0 and Dash1 values must avoid these.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        m_nVWMAPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(20)));
        m_nVWMAType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0)));
    }

    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    public void setComputeFlag(boolean bSetCalcPeriod) {
        m_bSetCalcPeriod = bSetCalcPeriod;
    }

    public int getPeriod() {
        return (m_nVWMAPeriod);
    }

    public int getType() {
        return (m_nVWMAType);
    }

    public String toString() {
        return ChartConstants.INFOFEED_VWMA_STRING;
    }

    /**
     * The average of the window of period rows ending at row nIndex. For example prices 10, 11,
     * 12 with volumes 100, 200, 300 give (1000 + 2200 + 3600) / 600 = 11.33.
     */
    private float computeVWMA(Vector objValuesVector, int nIndex, int period) {
        float nPriceVolumeSum = 0;
        float nVolumeSum = 0;
        float nPriceSum = 0;
        // The window needs nIndex >= period - 1, or elementAt gets a negative index.
        for (int j = nIndex - period + 1; j <= nIndex; j++) {
            float[] objRow = (float[]) objValuesVector.elementAt(j);
            nPriceVolumeSum = nPriceVolumeSum + objRow[m_nOHLCIndex] * objRow[4];
            nVolumeSum = nVolumeSum + objRow[4];
            nPriceSum = nPriceSum + objRow[m_nOHLCIndex];
        }
        // The float sum is compared exactly. A window of prices 10, 11, 12 with zero volumes gives
        // 33 / 3 = 11.
        if (nVolumeSum == 0) {
            return nPriceSum / period;
        }
        return nPriceVolumeSum / nVolumeSum;
    }

    /**
     * Rebuilds the output with one row per row of objValuesVector. Rows before the first real
     * price, and rows whose window is not yet full, get 1e-11f. The max and min are updated as
     * values are produced.
     */
    public void computeVWMACoordinates(Vector objValuesVector, int period) {
        // The range is seeded from the chosen column of the last input row, so the price itself
        // always lies inside it.
        m_nVWMAMax = ((float[]) objValuesVector.elementAt(objValuesVector.size() - 1))[m_nOHLCIndex];
        m_nVWMAMin = m_nVWMAMax;
        // For 100 input rows the capacity is 120 and it grows by 20. For 2 rows the increment
        // would round to 0, so it is held at 1.
        m_objVWMAReturnValuesVector = new Vector(Math.round(objValuesVector.size() * 1.2f), Math.max(1, Math.round(objValuesVector.size() * 0.2f)));

        // the first row whose column 0 is not the 1e-11f placeholder
        int nFirstTickIndex = 0;
        // If every row is a placeholder, nothing is found and the windows start at row 0.
        for (int i = 0; i < objValuesVector.size(); i++) {
            if (((float[]) objValuesVector.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstTickIndex = i;
                break;
            }
        }
        // too few real rows for one window: no values at all
        if (period < 1 || objValuesVector.size() < nFirstTickIndex + period) {
            m_objVWMAReturnValuesVector.clear();
            return;
        }
        // Placeholders keep output indexes aligned with input indexes; with period 20 the first
        // value belongs to row 19 after the first tick.
        for (int nIndex = 0; nIndex < nFirstTickIndex + period - 1; nIndex++) {
            m_objVWMAReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int nIndex = nFirstTickIndex + period - 1; nIndex < objValuesVector.size(); nIndex++) {
            float nValue = computeVWMA(objValuesVector, nIndex, period);
            m_objVWMAReturnValuesVector.add(new float[]{nValue});
            if (nValue > m_nVWMAMax) {
                m_nVWMAMax = nValue;
            }
            if (nValue < m_nVWMAMin) {
                m_nVWMAMin = nValue;
            }
        }
        // later calls reuse this result until a setting change sets the flag again
        m_bSetCalcPeriod = false;
    }

    /**
     * Computes only when the output is empty or m_bSetCalcPeriod is set; new ticks come through
     * computeLastTick.
     */
    public synchronized void computeCoordinates(Graphics graphics, Vector objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY, int chartType, Vector objTicks) {
        // The configured period governs here and the period argument is not read. With fewer rows
        // than that, the output is emptied.
        if (objValuesVector.size() < m_nVWMAPeriod) {
            m_objVWMAReturnValuesVector.clear();
            return;
        }
        // With values already computed and no setting change pending, the cached output is kept.
        if (!m_bSetCalcPeriod && !m_objVWMAReturnValuesVector.isEmpty()) {
            return;
        }
        computeVWMACoordinates(objValuesVector, m_nVWMAPeriod);
    }

    /**
     * Records startIndex so that getArray and the four-argument getValue can map screen positions
     * onto output rows.
     */
    public synchronized void draw(Graphics graphics, Vector objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY, int highlightFlag) {
        // Stored before the early return so that getArray and getValue map positions even when
        // nothing is drawn.
        m_nNewStartIndex = startIndex;

        // An output shorter than the period means computeVWMACoordinates produced nothing, so
        // there is nothing to plot.
        if (m_objVWMAReturnValuesVector.size() < m_nVWMAPeriod) {
            return;
        }
        // highlightFlag 0 draws in the delete-highlight colour, any other value in the trend colours
        if (highlightFlag == 0) {
            m_objChartGenerator.generateChart(graphics, m_objVWMAReturnValuesVector, width, height, startIndex, endIndex, scaleX, scaleY, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, 0.0f, 0.0f, 0, m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(graphics, m_objVWMAReturnValuesVector, width, height, startIndex, endIndex, scaleX, scaleY, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, 0.0f, 0.0f, 0, m_nPointChartSize);
        }
    }

    public String[] getArray(int nIndex) {
        String[] strDisplayString = new String[2];
        // nIndex is relative to the visible start set in draw(); out of range gives two nulls
        if (nIndex < 0 || (nIndex + m_nNewStartIndex) > m_objVWMAReturnValuesVector.size() - 1) {
            return strDisplayString;
        }
        strDisplayString[0] = getIndicatorClassName();
        strDisplayString[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objVWMAReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0]);
        return strDisplayString;
    }

    /**
     * Pipe-separated fields: "#", 1, class name, period, width, dash0, dash1, up colour, down
     * colour, OHLC index, chart type, previous chart type, point size. loadTemplateObject reads
     * the same order.
     */
    public String saveConfigurationString() {
        return "#" + "|" + String.valueOf(1) + "|" + getClass().getName() + "|" + m_nVWMAPeriod + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "|" + GeneralMethods.getStringFromColor(m_objUpTrendColor) + "|" + GeneralMethods.getStringFromColor(m_objDownTrendColor) + "|" + m_nOHLCIndex + "|" + m_nChartTemplateType + "|" + m_nPrevChartTemplateType + "|" + m_nPointChartSize;
    }

    public void loadTemplateObject(String strSaveTemplateString, TGraph objMainFrameClass) {

        // the display table is built once per frame, the indicator table whenever asked for
        m_objMainFrameClass = objMainFrameClass;
        // The flag keeps the display table from being built more than once for a frame.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable == true) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer objStringTokenizer = new StringTokenizer(strSaveTemplateString, "|");
        // the type code and the class name
        Integer.parseInt(objStringTokenizer.nextToken());
        objStringTokenizer.nextToken();
        m_nVWMAPeriod = Integer.parseInt(objStringTokenizer.nextToken());
        m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_objUpTrendColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
        m_objDownTrendColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
        m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
        m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
        // the previous chart type and the point size are optional
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
            // chart type 7 keeps itself, any other type takes the stored previous type
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        if (objStringTokenizer.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
        }
        // A stored previous type of 0, or none at all, takes the current chart type.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        // The indicator type is not part of the saved string, so a loaded template always gets
        // type 1.
        m_nVWMAType = 1;
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        // setWidthAndStyle, setPeriod, setColor, setMethodType, draw, getArray and
        // getComponentsList all call through this plotter, so it must be set before any of them.
        m_objPlotter = objPlotter;
    }

    public void setWidthAndStyle(float nLineWidth, float[] nDashPattern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = nDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        m_objPlotter.start();
    }

    public float getWidth() {
        return (m_nLineWidth);
    }

    public float[] getDashPattern() {
        return (m_objDashPattern);
    }

    /**
     * Only nArray[0] is used; the flag forces a full recompute on the next computeCoordinates.
     */
    public void setPeriod(float nArray[], int nPeriodSize) {
        // The float is truncated, so 14.9 becomes a period of 14.
        m_nVWMAPeriod = (int) nArray[0];
        m_bSetCalcPeriod = true;
        // The plotter's range is refreshed before start() so the redraw uses this indicator's
        // range.
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }

    public void setColor(Color objColor[], int nColorSize) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * 0 sets the chart type, 1 the OHLC column (and forces a recompute), 9 the point size.
     */
    public void setMethodType(int nMethodType, int nMethodCaseIndicator) {
        if (nMethodCaseIndicator == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethodType);
            // The previous type follows the new one, so getPreviousChartTemplateType and a saved
            // template report this choice.
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMethodCaseIndicator == 1) {
            m_nOHLCIndex = nMethodType;
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else if (nMethodCaseIndicator == 9) {
            // Point size is twice the chosen index plus 2: index 0 gives 2, 1 gives 4, 2 gives 6.
            m_nPointChartSize = nMethodType + nMethodType + 2;
            m_objPlotter.start();
        }
    }

    public String getIndicatorClassName() {
        return m_strIndicatorName + "[" + String.valueOf(m_nVWMAPeriod) + "]";
    }

    public void setIndicatorName(String strIndicatorName) {
        m_strIndicatorName = strIndicatorName;
    }

    /**
     * The OHLC choice is offered over price charts only; other panes give no OHLC columns (and no
     * volume) to pick from.
     */
    public String getComponentsList() {
        int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String chartStyles = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // The SetDefault flag is read again from the properties, so a default saved elsewhere
        // shows in the panel.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
        String strComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize) + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|5003|1|0|" + m_nVWMAPeriod + "|1|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        if ((m_objPlotter.m_objIndicatorObject instanceof LTPChart) || (m_objPlotter.m_objIndicatorObject instanceof Price)) {
            strComponentList = strComponentList + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|5004|0|1|Close~Open~High~Low|" + m_nOHLCIndex;
        }
        return strComponentList + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|5004|0|0|" + chartStyles + "|" + String.valueOf(nChartType);
    }

    public void deleteIndicator() {
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        // The indicator leaves the plotter's list before setNewPlotterMinMax, so its values no
        // longer count toward the plotter's range.
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    public Color[] getIndicatorsColor() {
        // Only the first two of the five slots are filled; the rest stay as they were.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    public void computeLastTick(Vector<Tick> objTickVector) {
    }

    /**
     * Updates only the newest row; on Asian charts the whole output is recomputed.
     */
    public void computeLastTick(Vector<Tick> objTickVector, Vector objValuesVector) {
        if (objValuesVector == null || objValuesVector.isEmpty()) {
            clearAllVector();
            return;
        }
        // clearAllVector empties the output first, so computeCoordinates cannot return early on
        // the cached result and always rebuilds here.
        if (m_objMainFrameClass.m_bAsianChartFlag || m_objVWMAReturnValuesVector.isEmpty() || objValuesVector.size() <= m_nVWMAPeriod) {
            clearAllVector();
            computeCoordinates(null, objValuesVector, 0, 0, 0, objValuesVector.size(), getPeriod(), 0, 0, getType(), null);
            return;
        }
        // A tick that updates the current bar replaces its value rather than appending one.
        if (objValuesVector.size() == m_objVWMAReturnValuesVector.size()) {
            m_objVWMAReturnValuesVector.remove(m_objVWMAReturnValuesVector.size() - 1);
        }
        float nValue = computeVWMA(objValuesVector, objValuesVector.size() - 1, m_nVWMAPeriod);
        m_objVWMAReturnValuesVector.add(new float[]{nValue});
        // The range only widens. A value replaced by a later tick, or a window sliding off an
        // extreme, never narrows it.
        if (nValue > m_nVWMAMax) {
            m_nVWMAMax = nValue;
        }
        if (nValue < m_nVWMAMin) {
            m_nVWMAMin = nValue;
        }
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objTmp) {
    }

    public Vector getIndicatorVector() {
        return (m_objVWMAReturnValuesVector);
    }

    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nVWMAMax = nMax;
        m_nVWMAMin = nMin;
    }

    public float getIndicatorMax() {
        return (m_nVWMAMax);
    }

    public float getIndicatorMin() {
        return (m_nVWMAMin);
    }

    public String[] getOperandNamesList() {
        return (new String[]{toString()});
    }

    public int[] getOperandDataIndexsList() {
        return ((new int[]{0}));
    }

    public float getValue(int nIndex, int nIndicatorComponentIndex) {
        // Indexes outside the output give the 1e-11f placeholder rather than throwing.
        if (nIndex < 0 || nIndex > m_objVWMAReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        // Each row holds one float, so only component 0 is in range; any other index throws
        // ArrayIndexOutOfBoundsException.
        return (((float[]) m_objVWMAReturnValuesVector.elementAt(nIndex))[nIndicatorComponentIndex]);
    }

    /**
     * The instance number is the suffix after "VWMA" in the name: "VWMA2" gives 2, the bare name
     * 0.
     */
    public int getCount() {
        // The comparison ignores case, so "vwma" also counts as instance 0.
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        // The text after the "VWMA" prefix must be digits, or Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /**
     * The index is offset by the visible start set in draw(); column 0 is always read.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex < 0 || (nIndex + m_nNewStartIndex) > m_objVWMAReturnValuesVector.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        return ((float[]) m_objVWMAReturnValuesVector.elementAt(nIndex + m_nNewStartIndex))[0];
    }

    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        m_objVWMAReturnValuesVector.clear();
    }

    public String getIndicatorString() {
        return "";
    }

    public float[] getPeriodArray() {
        return new float[]{m_nVWMAPeriod};
    }

    /**
     * Only type 100 stores the current settings as defaults under the "VWMA_" keys.
     */
    public void setCheckFlag(boolean bDefaultValues, int nIndicatorType) {
        if (nIndicatorType == 100) {
            this.m_bDefaultValues = bDefaultValues;
            String[] strKey = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object[] objValue = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nVWMAPeriod, m_nVWMAType, m_nChartTemplateType, this.m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, objValue, toString());
        }
    }

    public boolean getCheckFlag(int nIndicatorType) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nChartType) {
        this.m_nChartTemplateType = nChartType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nChartType) {
        this.m_nPrevChartTemplateType = nChartType;
    }

    /**
     * The stored previous type while the chart type is 7, the current type otherwise.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public Vector computeCoordinates(Vector<Tick> objValuesVector, int width, int height, int startIndex, int endIndex, int period, float scaleX, float scaleY) {
        return null;
    }

    public void showPopMenu(MouseEvent objMouseEvent, Plotter objPlotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        return 0.0f;
    }

    public int getChartType() {
        return 0;
    }

    public int getYAxisData() {
        return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    public float getValueForPivotpointIntraDay(int dataPosition, int index) {
        return 0;
    }
}
