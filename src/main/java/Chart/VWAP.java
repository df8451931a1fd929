/*
 * Computes a cumulative volume-weighted average price from chart rows (close in column 0, volume
 * in column 4) and draws it through a ChartGenerator, in either an indicator mode or a study mode
 * chosen by m_nStudyORIndicator. computeCoordinates forwards to computeWAPCoordinates, which fills
 * one result vector and three running-sum vectors that stay index-aligned with the data rows;
 * computeLastTick then rebuilds or appends only the newest bar by reading the sums at the previous
 * index. clearAllVector empties all four vectors together, and the full computation runs only
 * while the result vector is empty. Settings come from "VWAP_" properties in the constructor, are
 * written out by saveConfigurationString and read back in the same token order by
 * loadTemplateObject. The setMethodType variants apply choices from the configuration panel and
 * then restart the Plotter, so setGeneralConfigPanel must run before them and before draw.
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
 * One chart line per instance; m_nWapMax and m_nWapMin form the vertical range handed to the chart
 * generator, and every getter that branches on m_nStudyORIndicator treats 0 as indicator and 1 as
 * study.
 */
class VWAP implements Indicator, GeneralConfigFrameInterface,ActionListener,StudyOrIndicator {

    /**
     * Range values passed to the chart generator as the last-trade bounds; they start at zero and
     * change through setLTPMin, setLTPMax and computeWAPCoordinates1.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Public so the plotter can read and reset the scale; computeWAPCoordinates seeds both from
     * the last data row, and every computed VWAP value then widens them.
     */
    public float m_nWapMax = 0f;
    public float m_nWapMin = 0f;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern whenever either changes, so the three fields
     * must be updated together.
     */
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    protected int m_nWapPeriod;
    protected int m_nWapType;
    /**
     * Computed VWAP per data row, each a one-element float array; rows with no price or volume
     * hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE so indexes still match the data rows.
     */
    private Vector m_objVWAPReturnValuesVector = new Vector(0);
    /**
     * Per-row price times volume, appended in row order and index-aligned with the result vector.
     */
    Vector m_objTypicalPriceVolumeDataValue = new Vector(0);
    /**
     * Running sum of the price-times-volume values, so entry j covers rows 0 to j.
     */
    Vector m_objCumulativeVolPriceDataValue = new Vector(0);
    /**
     * Running sum of volume, so entry j covers rows 0 to j; dividing entry j of the previous
     * vector by entry j of this one gives the VWAP at row j.
     */
    Vector m_objTotalVolumeValue = new Vector(0);
    /**
     * Offset added to the index in getArray before reading results; it is declared as 0 here.
     */
    private int m_nNewStartIndex = 0;
    protected boolean m_bSetCalcPeriod = true;
    private TGraph m_objMainFrameClass;
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * 0 prices each row at its close, 1 at (high + low + close) / 3; the same 0 and 1 index the
     * "ApplyOHLC" choice list in getComponentsList.
     */
    protected int m_nOHLCIndex;
    private String m_strIndicatorName = "";
    private int m_nChartTemplateType;
    private int m_nPrevChartTemplateType;
    private boolean m_bDefaultValues;

    private int m_nYAxisData;
    int m_nStudyORIndicator = 0;        //0 for indicator, 1 for study
    private int m_nPointChartSize;
    /**
     * Running totals left at the last row by computeWAPCoordinates1.
     */
    float m_nPrevCumulativeVol = 0;
    float m_nPrevTotalVP = 0;

    public VWAP() {
    }

    /**
     * Reads each setting from the main frame's properties after loadProperties, so saved defaults
     * take effect; every key has a fallback, so a missing key gives a red line, a width of 0.7 and
     * dash lengths of 1.
     */
    public VWAP(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_nLTPMin = 0f;
        m_nLTPMax = 0f;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "VWAP_Uptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "VWAP_Downtrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Width", String.valueOf(.7f))).floatValue();
        // A dash pattern of {1, 1} draws one unit on and one unit off; BasicStroke rejects a
        // negative width or an all-zero dash array, so bad stored values fail here.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
        m_nWapType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Indicator Type", String.valueOf(0))).intValue();
        m_nOHLCIndex = 0;
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Previous Chart Type", String.valueOf(1))).intValue();
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_SetDefault", String.valueOf(false))).booleanValue();
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("VWAP_Point Size", String.valueOf(0))).intValue();

    }

    /**
     * Draws only the stored results and ignores objData, so computeCoordinates must have filled
     * m_objVWAPReturnValuesVector for the current data first; m_nWapMax and m_nWapMin set the
     * scale.
     */
    public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_objChartGenerator.generateChart(objGraphics, m_objVWAPReturnValuesVector, nWidth,
                nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter,
                m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nWapMax, m_nWapMin, 0, m_nPointChartSize);
    }

    /**
     * Adapter from the Indicator interface; the raw Vector reaches computeWAPCoordinates, which
     * reads each element as a float array.
     */
    public void computeCoordinates(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        computeWAPCoordinates(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType,objTicks);
    }

    /**
     * Builds the whole series in four passes: price times volume per row, the running sum of those
     * products, the running volume, and their ratio. Rows of close 10 volume 2 and close 12 volume
     * 3 give products 20 and 36, sums 20 and 56, volumes 2 and 5, and VWAP values 10 and 11.2.
     */
    public void computeWAPCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType,Vector<Tick> objTicks) {
        // Empty data empties every vector, so a later call with data rebuilds from scratch.
        if (objData.size() <= 0) {
            clearAllVector();
            m_objVWAPReturnValuesVector.clear();
            return;

        }

        // Results are built only when the vector is empty; with results present the call changes
        // nothing, so callers that need a recalculation clear the vectors first, as clearAllVector
        // does.
        if (m_objVWAPReturnValuesVector.size() == 0 || m_objVWAPReturnValuesVector == null) {
            Object objTick = null;
            float nHighPrice = 0, nLowPrice = 0, nClosePrice = 0;
            Vector lastTradePricevalues = new Vector(0);
            float nLastTradePrice = 0;
            float nVolume = 0;

            // column 0 holds the close, column 4 the volume; OHLC index 1 selects (high + low + close) / 3
            for (int i = 0; i < objData.size(); i++) {
                float[] values = objData.elementAt(i);
                float nHLCPrice;
                if (m_nOHLCIndex == 1) {
                    // With OHLC index 1 this averages columns 2 and 3 with the close, the
                    // "(High+Low+Close)/3" choice; high 12, low 9 and close 10.5 give 10.5.
                    nHLCPrice = (values[2] + values[3] + values[0]) / 3;
                } else {
                    nHLCPrice = values[0];
                }
                float nTypicalPrice = nHLCPrice * values[4];
                m_objTypicalPriceVolumeDataValue.add(new float[]{nTypicalPrice});
            }

            // Entry j reads entry j - 1, so this pass relies on the product vector having been
            // filled for every row first.
            for (int j = 0; j < objData.size(); j++) {
                if (j == 0) {
                    float nCumulativeVol = ((float[]) m_objTypicalPriceVolumeDataValue.elementAt(j))[0];
                    m_objCumulativeVolPriceDataValue.add(new float[]{nCumulativeVol});
                } else {
                    // Each entry adds the current row's price-times-volume value to the previous
                    // entry, so entry j covers rows 0 to j. For example, products 10 and 12
                    // give 22 at row 1.
                    float nCumulativeVol = (((float[]) m_objCumulativeVolPriceDataValue.elementAt(j - 1))[0]) + (((float[]) m_objTypicalPriceVolumeDataValue.elementAt(j))[0]);
                    m_objCumulativeVolPriceDataValue.add(new float[]{nCumulativeVol});
                }
            }
            // Volumes are read again from objData rather than from a stored vector.
            for (int k = 0; k < objData.size(); k++) {
                float[] values = objData.elementAt(k);
                if (k == 0) {
                    float nTotalVolume = values[4];
                    m_objTotalVolumeValue.add(new float[]{nTotalVolume});
                } else {
                    // The volume entry follows the same rule as the price-volume sums: the
                    // previous entry plus the current row's volume, read from objData.
                    float nTotalVolume = (((float[]) m_objTotalVolumeValue.elementAt(k - 1))[0] + values[4]);
                    m_objTotalVolumeValue.add(new float[]{nTotalVolume});
                }
            }
            // The range is seeded from the last row's column at m_nOHLCIndex, so it always
            // includes that price even if no VWAP value reaches it.
            m_nWapMax = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];
            m_nWapMin = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];
            float nCumulativeVolPriceValue = 0;
            float nTotalVolumeValue = 0;

            for (int l = 0; l < objData.size(); l++) {
                nCumulativeVolPriceValue = ((float[]) m_objCumulativeVolPriceDataValue.elementAt(l))[0];
                nTotalVolumeValue = ((float[]) m_objTotalVolumeValue.elementAt(l))[0];

                // A row where both sums are zero gets the 1e-11 no-value marker, so the result
                // vector stays as long as objData.
                if (nCumulativeVolPriceValue == 0.0 && nTotalVolumeValue == 0.0) {
                    m_objVWAPReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    continue;
                }

                // Rows that get the no-value marker never reach this point, so they do not affect
                // m_nWapMax or m_nWapMin.
                float nWapValues = nCumulativeVolPriceValue / nTotalVolumeValue;
                m_objVWAPReturnValuesVector.add(new float[]{nWapValues});
                if (nWapValues > m_nWapMax)
                    m_nWapMax = nWapValues;
                if (nWapValues < m_nWapMin)
                    m_nWapMin = nWapValues;
            }
        }
    }

    /**
     * A single-pass variant that clears the vectors and then computes the product, both running
     * sums and the VWAP per row, keeping the sums in local vectors rather than in the fields.
     */
    public void computeWAPCoordinates1(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        clearAllVector();

        // After clearAllVector the vector is always empty here, so it is replaced with one sized
        // for the data: 100 rows give capacity 120 growing by 20.
        if (m_objVWAPReturnValuesVector.size() == 0 || m_objVWAPReturnValuesVector == null)
        {
            m_objVWAPReturnValuesVector.clear();
            m_objVWAPReturnValuesVector = null;
            m_objVWAPReturnValuesVector = new Vector(Math.round(objData.size() * 1.2f), Math.round(objData.size() * .2f));
        }

        Object objTick = null;
        float nHighPrice = 0, nLowPrice = 0, nClosePrice = 0;
        Vector lastTradePricevalues = new Vector(0);
        Vector vLastTradeQyVlues = new Vector(0);
        Vector vQuantityvalues = new Vector(0);
        float nLastTradePrice = 0;
        float nVolume = 0;

        // Reads the last row before any check, so empty data throws here.
        m_nWapMax = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];
        m_nWapMin = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];

        for (int i = 0; i < objData.size(); i++) {
            float[] values = objData.elementAt(i);
            float nHLCPrice;
            if (m_nOHLCIndex == 1) {
                nHLCPrice = (values[2] + values[3] + values[0]) / 3;
            } else {
                nHLCPrice = values[0];
            }
            float nTypicalPrice = nHLCPrice * values[4];
            lastTradePricevalues.add(new float[]{nTypicalPrice});

            // The first row starts both running sums; its VWAP is simply its price, because price
            // times volume divided by the same volume cancels.
            if (i == 0) {
                nVolume = values[4];
                m_nPrevTotalVP = ((float[]) lastTradePricevalues.elementAt(i))[0];

                vLastTradeQyVlues.add(new float[]{m_nPrevTotalVP});
                vQuantityvalues.add(new float[]{nVolume});

                m_nPrevCumulativeVol = nVolume;
                float nWapValues = m_nPrevTotalVP / nVolume;
                m_objVWAPReturnValuesVector.add(new float[]{nWapValues});

                if (nWapValues > m_nWapMax)
                    m_nWapMax = nWapValues;
                if (nWapValues < m_nWapMin)
                    m_nWapMin = nWapValues;
            } else {
                // Each later row adds its own product and volume to the previous totals; with
                // totals 20 and 2, a row of close 12 volume 3 gives 56 / 5 = 11.2.
                m_nPrevTotalVP = (((float[]) vLastTradeQyVlues.elementAt(i - 1))[0]) + (((float[]) lastTradePricevalues.elementAt(i))[0]);
                vLastTradeQyVlues.add(new float[]{m_nPrevTotalVP});
                m_nPrevCumulativeVol = (((float[]) vQuantityvalues.elementAt(i - 1))[0]) + (values[4]);
                vQuantityvalues.add(new float[]{m_nPrevCumulativeVol});
                float nWapValues = m_nPrevTotalVP / m_nPrevCumulativeVol;
                m_objVWAPReturnValuesVector.add(new float[]{nWapValues});

                if (nWapValues > m_nLTPMax) {
                    m_nLTPMax = nWapValues;
                }
                if (nWapValues < m_nLTPMin) {
                    m_nLTPMin = nWapValues;
                }
            }
        }
    }

    /**
     * m_nWapPeriod is not set anywhere in this class, so it stays 0 unless a subclass or
     * same-package code assigns it.
     */
    public int getPeriod() {
        return m_nWapPeriod;
    }

    public int getType() {
        return m_nWapType;
    }

    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * Returns two strings for the display table: an empty label and the formatted value. An index
     * out of range leaves both null, and study mode returns null instead of an array.
     */
    public String[] getArray(int index) {
        String[] values = new String[2];

        if(m_nStudyORIndicator == 0) {
            if ((index >= 0) && ((index + m_nNewStartIndex) <= (m_objVWAPReturnValuesVector.size() - 1))) {
                values[0] = "";
                // Uses the plotter's number format, so setGeneralConfigPanel must have run.
                values[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objVWAPReturnValuesVector.elementAt(index + m_nNewStartIndex))[0]);
            }
        } else
            return null;

        return values;
    }

    /**
     * Returns the live vector, not a copy; later computations change what the caller holds.
     */
    public Vector getIndicatorVector() {
        return m_objVWAPReturnValuesVector;
    }

    /**
     * Only indicator mode accepts an outside range; study mode ignores it.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        if (m_nStudyORIndicator == 0) {
            m_nWapMax = nMax;
            m_nWapMin = nMin;
        }
    }

    public float getIndicatorMax()   //this function is used to get maximum value of indicator
    {
        if (m_nStudyORIndicator == 0)
            return m_nWapMax;
        else
            return 0;
    }

    public float getIndicatorMin()   //this function is used to get minimum value of indicator
    {
        if (m_nStudyORIndicator == 0)
            return m_nWapMin;
        else
            return 0;
    }

    /**
     * Study mode ignores the flag, so only indicators are marked for recalculation by the loops in
     * the setMethodType variants.
     */
    public void setComputeFlag(boolean bFlag) {
        if (m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = bFlag;
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame objConfigFrame) {
    }

    /**
     * nStartInd shifts nIndex into the stored series; outside it the no-value marker is returned.
     * Every stored entry is a one-element array, so nField must be 0.
     */
    public float getValue(int nIndex, int nField, int nStartInd, int nVisibleCount) {
        if ((nIndex >= 0) && (nStartInd + nIndex <= m_objVWAPReturnValuesVector.size() - 1)) {
            return ((float[]) m_objVWAPReturnValuesVector.elementAt(nStartInd + nIndex))[nField];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Empties all four vectors together so that they stay the same length; the three sum vectors
     * are cleared only when the result vector exists.
     */
    public void clearAllVector() {
        if (m_objVWAPReturnValuesVector != null) {
            m_objVWAPReturnValuesVector.clear();
            m_objTypicalPriceVolumeDataValue.clear();
            m_objCumulativeVolPriceDataValue.clear();
            m_objTotalVolumeValue.clear();
        }
    }

    public float[] getPeriodArray() {
        float[] nPeriod = new float[1];
        nPeriod[0] = m_nWapPeriod;
        return nPeriod;
    }

    /**
     * The overload without Graphics returns null, so the callers in setMethodType and
     * setMethodType1 pass null to getDataToPlot.
     */
    public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;
    }

    public void showPopMenu(MouseEvent e, Plotter objPlotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return null;
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(int nIndex, float nValue) {
        // nIndex counts from 1, so 0 throws an index exception.
        return ((float[]) m_objVWAPReturnValuesVector.get(nIndex - 1))[0];
    }

    public int getChartType() {
        if (m_nStudyORIndicator == 1)
            return m_nChartTemplateType;
        else
            return 0;
    }

    public int getYAxisData() {
        if (m_nStudyORIndicator == 1)
            return m_nYAxisData;
        else
            return 0;
    }

    public Vector getNewPlotterIndicatorVector() {
        return m_objVWAPReturnValuesVector;
    }

    public String getIndicatorString() {
        // Joins the price-indicator names stored under keys "0", "1" and so on, each followed by
        // "~"; two entries A and B give "A~B~". A missing key adds the text "null".
        String strPorts = "";
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strPorts += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return strPorts;
    }

    /**
     * Writes the settings separated by "|": version 1, class name, chart type, OHLC index, an
     * empty field, width, the two dash lengths, the two colors, study flag and previous chart
     * type.
     */
    public String saveConfigurationString() {
        String strSavedData = "";

        String strWidth = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        // The empty field between the OHLC index and the width gives two adjacent "|" that
        // StringTokenizer skips, so loadTemplateObject reads the width right after the OHLC index.
        strSavedData = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + m_nChartTemplateType + "|" + m_nOHLCIndex + "|" + "|" + strWidth + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strStudyORIndicator + "|" + (m_nPrevChartTemplateType);
        return strSavedData;
    }

    /**
     * Reads the tokens in the order saveConfigurationString writes them, after preparing the main
     * frame's display table. Chart type and OHLC index fall back to a line chart and close when
     * absent, while width, dashes and colors are required, so a short template throws
     * NoSuchElementException.
     */
    public void loadTemplateObject(String strTemplate, TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Builds the display table only on first load, then records that it exists so later loads
        // skip the build.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();

            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();

        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        // strToken is assigned the whole template, so the "|" tokenizer sees every field in order.
        StringTokenizer strRecordTokens = new StringTokenizer(strTemplate, "#");
        String strFileds = "";
        String strToken = "";

        strToken = strTemplate;
        StringTokenizer strTemplateTokens = new StringTokenizer(strToken, "|");

        // leading numeric token, then the class name
        Integer.parseInt((strTemplateTokens.nextToken()));
        strTemplateTokens.nextToken();
        if (strTemplateTokens.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt((strTemplateTokens.nextToken()));
        } else {

            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (strTemplateTokens.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt((strTemplateTokens.nextToken()));
        } else {
            m_nOHLCIndex = 0;
        }

        // Width and dashes are parsed before the stroke is rebuilt, so the loaded style takes
        // effect at once.
        m_nLineWidth = Float.parseFloat(strTemplateTokens.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strTemplateTokens.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strTemplateTokens.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
        String strUpTrendColor = strTemplateTokens.nextToken();
        String strDownTrendColor = strTemplateTokens.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        // Templates without the trailing study flag or previous chart type keep the current values
        // of those fields.
        if (strTemplateTokens.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(strTemplateTokens.nextToken());
        }
        if (strTemplateTokens.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt((strTemplateTokens.nextToken()));
        }
        // In indicator mode the previous chart type follows the current one, except when the chart
        // is invisible and a nonzero previous type was stored; that stored type is what
        // getPreviousChartTemplateType returns for restoring a hidden line.
        if ((m_nStudyORIndicator == 0) && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }

    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * The given dash array is held, not copied, and the stroke is rebuilt before the plotter
     * restarts so the next draw uses the new style.
     */
    public void setWidthAndStyle(float nLineWidth, float[] objtrokeStyle) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objtrokeStyle;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
        m_objPlotter.start();
    }

    public void setPeriod(float[] periods, int nFlag) {
    }

    /**
     * Only the first two colors are used; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void setColor(Color[] objColor, int nIndicatorType) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * nMethodNo 0 changes the chart type and refreshes the configuration frame, 1 changes the OHLC
     * index and asks the plotter to recompute its range, and 9 sets the point size; other codes do
     * nothing.
     */
    public void setMethodType3(int nMethod, int nMethodNo) {
        if (nMethodNo == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);

            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nMethodNo == 1) {
            m_nOHLCIndex = nMethod;
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }

        else if (nMethodNo == 9) {
            // Point size is twice the chosen index plus 2, so choice 0 gives 2 and choice 3 gives
            // 8.
            m_nPointChartSize = (nMethod + nMethod) + 2;
            m_objPlotter.start();
        }
    }

    /**
     * Code 9 sets the point size in either mode; the other codes mean different things in study
     * mode and in indicator mode, so the same number can change the chart type in one mode and the
     * OHLC index in the other.
     */
    public void setMethodType(int nMethod, int nMethodNo) {
        Vector objDataVector;
        if (nMethodNo == 9) {
            m_nPointChartSize = (nMethod + nMethod) + 2;
            m_objPlotter.start();
        }
        else if (m_nStudyORIndicator == 1) {
            if (nMethodNo == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);

                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);

                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            } else if (nMethodNo == 1) {
                String strKey;
                // Choice 0 of the price-indicator list creates nothing; other choices create the
                // indicator named under that key in m_objPriceIndicatorHash.
                if (nMethod == 0)
                    return;
                else {
                    strKey = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethod)));
                    m_objMainFrameClass.createIndicator(strKey, m_objPlotter);
                }
            } else if (nMethodNo == 2) {
                m_nOHLCIndex = nMethod;

                // Marks every indicator on this plotter for recalculation before the data is
                // recomputed, since they may depend on this study's values.
                for (int k = 0; k < m_objPlotter.m_objIndicatorConfigListVector.size(); k++) {
                    GeneralConfigFrameInterface objConfigs = (GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorConfigListVector.get(k);
                    ((Indicator) objConfigs).setComputeFlag(true);
                }

                objDataVector = new Vector();
                m_bSetCalcPeriod = true;
                // This overload of computeCoordinates returns null, so the plotter receives null
                // as its new data.
                objDataVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nWapPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataVector);
                m_objPlotter.start();
            }
            else if (nMethodNo == 3) {
                m_nOHLCIndex = nMethod;
                m_bSetCalcPeriod = true;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);

                objDataVector = new Vector();
                m_bSetCalcPeriod = true;
                m_bSetCalcPeriod = true;
                objDataVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nWapPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataVector);
                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            }


        } else if (m_nStudyORIndicator == 0) {
            // In indicator mode codes 0 and 2 both change the chart type; only 2 also resets the
            // plotter's range and restarts it.
            if (nMethodNo == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);

            }
            else if (nMethodNo == 3) {
                m_nOHLCIndex = nMethod;
                m_bSetCalcPeriod = true;

                objDataVector = new Vector();
                objDataVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nWapPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataVector);
                m_objPlotter.start();
            } else if (nMethodNo == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();

                m_objPlotter.start();
            } else if (nMethodNo == 1) {
                m_nOHLCIndex = nMethod;
                m_bSetCalcPeriod = true;
                m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            }
        }
    }

    /**
     * Same layout as setMethodType, but in study mode code 2 changes the chart type, codes 0 and 3
     * set the type and OHLC index, and in indicator mode every code other than 9 ends by resetting
     * the plotter range and restarting.
     */
    public void setMethodType1(int nMethod, int nMethodNo) {
        Vector objDataVector;
        if (nMethodNo == 9) {
            m_nPointChartSize = (nMethod + nMethod) + 2;
            m_objPlotter.start();
        }
        else if (m_nStudyORIndicator == 1) {
            if (nMethodNo == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();

            }

            else if (nMethodNo == 1) {
                String strKey;
                if (nMethod == 0)
                    return;
                else {
                    strKey = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nMethod)));
                    m_objMainFrameClass.createIndicator(strKey, m_objPlotter);
                }
            } else if ((nMethodNo == 0) || (nMethodNo == 3)) {
                if (nMethodNo == 0) {
                    // Code 0 sets m_nWapType and code 3 the OHLC index; both then run the same
                    // recalculation.
                    m_nWapType = nMethod;
                } else if (nMethodNo == 3) {
                    m_nOHLCIndex = nMethod;
                }
                for (int k = 0; k < m_objPlotter.m_objIndicatorConfigListVector.size(); k++) {
                    GeneralConfigFrameInterface objConfigs = (GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorConfigListVector.get(k);
                    ((Indicator) objConfigs).setComputeFlag(true);
                }
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
                objDataVector = new Vector();
                objDataVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nWapPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objDataVector);
                m_objPlotter.start();
            }
        } else {
            if (nMethodNo == 0) {
                m_nWapType = nMethod;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
            } else if (nMethodNo == 3) {
                m_nOHLCIndex = nMethod;
                m_bSetCalcPeriod = true;
            } else if (nMethodNo == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nMethod);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) (((Plotter) m_objPlotter).m_objIndicatorObject)).getIndicatorName(), m_objPlotter, this);
            }
            // Runs for every indicator-mode code other than 9, including codes no branch handles.
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Builds the settings descriptor for the configuration panel: the style section, then a
     * chart-type choice list and an OHLC choice list, each followed by its selected index.
     */
    public String getComponentsList() {
        int nType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

        // The order of these names must match the indexes that GeneralMethods.getChartTypeIndex
        // returns.
        String Options = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        String s = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        s += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + Options + "|" + String.valueOf(nType);

        // Index 0 is close and index 1 the three-price average, matching the two cases in the
        // computation.
        String Options2 = "Close~(High+Low+Close)/3";
        s += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + Options2 + "|" + m_nOHLCIndex;

        return s;
    }

    /**
     * A study owns its whole plotter, so it is removed with it; an indicator only takes itself out
     * of the plotter's list, empties the display table and refreshes the plotter's range.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1)
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * Fills the first two slots of a shared array and returns that same array, so callers see
     * later color changes; slots 2 to 4 stay null.
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;

        return m_objColor;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    public String getIndicatorClassName() {
        return "VWAP";
    }

    /**
     * Study mode keeps its name fixed as toString, so only indicator mode stores a new name.
     */
    public void setIndicatorName(String strName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    public void computeLastTick(Vector<Tick> objTicks) {
    }

    /**
     * Keeps the series current as a bar changes or a new bar arrives. When the data has as many
     * rows as the results, the last entry of each vector is removed and rebuilt; when it has one
     * more, a new entry is appended. The running sums at nIndex - 1 must already exist, so the
     * data may grow by at most one row per call.
     */
    public synchronized void computeLastTick(Vector<Tick> objTicks, Vector<float[]> vLTPs) {
        float nHighPrice = 0;
        float nLowPrice = 0;
        float nClosePrice = 0;
        float nVolume = 0;
        float nTypicalPrice = 0;
        float nWapValues = 0;

        // Empty data clears every vector, as the full computation does.
        if ((vLTPs.isEmpty()) || (vLTPs == null)) {
            clearAllVector();
            return;
        }

        // objTicks is used only for this check; no ticks means no update.
        if ((objTicks.size() <= 0) || (vLTPs.size() <= 0)) {
            return;
        }

        int nIndex = vLTPs.size() - 1;

        // With no results yet the full computation builds the series from vLTPs and this call
        // ends.
        if ((m_objVWAPReturnValuesVector.isEmpty()) || (m_objVWAPReturnValuesVector == null)) {
            this.computeCoordinates(null, vLTPs, 0, 0, 0, vLTPs.size(), getPeriod(), 0, 0, getType(), null);
            return;
        } else {
            // the last bar is still forming: replace its values
            if (vLTPs.size() == m_objVWAPReturnValuesVector.size()) {
                // All four vectors are shortened together so they stay index-aligned; with 5
                // results and 5 rows index 4 is rebuilt, with 6 rows index 5 is appended.
                m_objVWAPReturnValuesVector.remove(nIndex);
                m_objTypicalPriceVolumeDataValue.remove(nIndex);
                m_objCumulativeVolPriceDataValue.remove(nIndex);
                m_objTotalVolumeValue.remove(nIndex);
            }
        }
        float nHLCPrice;
        if (m_nOHLCIndex == 1) {
            nHighPrice = vLTPs.elementAt(nIndex)[2];
            nLowPrice = vLTPs.elementAt(nIndex)[3];
            nVolume = vLTPs.elementAt(nIndex)[4];

            nHLCPrice = (nHighPrice + nLowPrice + vLTPs.elementAt(nIndex)[0]) / 3;
        } else {
            nHLCPrice = vLTPs.elementAt(nIndex)[0];
            nVolume = vLTPs.elementAt(nIndex)[4];
        }

        nTypicalPrice = nHLCPrice * nVolume;
        m_objTypicalPriceVolumeDataValue.add(new float[]{nTypicalPrice});

        if (nIndex == 0) {
            float nCumulativeVol = ((float[]) m_objTypicalPriceVolumeDataValue.elementAt(nIndex))[0];
            m_objCumulativeVolPriceDataValue.add(new float[]{nCumulativeVol});
        } else {
            // This uses the same running sum as the full computation, so values appended live
            // match values built in bulk.
            float nCumulativeVol = (((float[]) m_objCumulativeVolPriceDataValue.elementAt(nIndex - 1))[0]) + (((float[]) m_objTypicalPriceVolumeDataValue.elementAt(nIndex))[0]);

            m_objCumulativeVolPriceDataValue.add(new float[]{nCumulativeVol});
        }

        float[] values = vLTPs.elementAt(nIndex);
        if (nIndex == 0) {
            // For the first row the volume is read again from the same row, giving the value
            // already in nVolume.
            nVolume = values[4];
            m_objTotalVolumeValue.add(new float[]{nVolume});
        } else {
            // Adds this row's volume to the previous running total; totals 2 and a new volume 3
            // give 5.
            nVolume = (((float[]) m_objTotalVolumeValue.elementAt(nIndex - 1))[0] + nVolume);
            m_objTotalVolumeValue.add(new float[]{nVolume});
        }

        // As in the full computation, a row where both sums are zero gets the no-value marker.
        if (((float[]) m_objCumulativeVolPriceDataValue.elementAt(nIndex))[0] == 0.0 && ((float[]) m_objTotalVolumeValue.elementAt(nIndex))[0] == 0.0) {
            m_objVWAPReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            return;
        }
        // The range only widens: replacing the last bar never shrinks m_nWapMax or m_nWapMin, even
        // if the old value was the extreme.
        nWapValues = ((float[]) m_objCumulativeVolPriceDataValue.elementAt(nIndex))[0] / ((float[]) m_objTotalVolumeValue.elementAt(nIndex))[0];
        m_objVWAPReturnValuesVector.add(new float[]{nWapValues});

        if (nWapValues > m_nWapMax)
            m_nWapMax = nWapValues;
        if (nWapValues < m_nWapMin)
            m_nWapMin = nWapValues;
    }

    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {

    }

    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "VWAP[S]";
        } else {
            return "VWAP";
        }
    }

    /**
     * The single operand is this line itself, named as toString gives it and read from data index
     * 0.
     */
    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};

    }

    /**
     * Like the four-argument getValue but with no start offset; out-of-range indexes return the
     * no-value marker.
     */
    public float getValue(int nIndex, int nField) {
        if ((nIndex >= 0) && (nIndex <= m_objVWAPReturnValuesVector.size() - 1)) {
            return ((float[]) m_objVWAPReturnValuesVector.elementAt(nIndex))[nField];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public float getValueForPivotpointIntraDay(int nStartIndex, int nOHLCIndex) {
        return 0.0f;
    }


    /**
     * Takes the number after "VWAP" in the indicator name, so "VWAP2" gives 2 and "VWAP" itself
     * gives 0; any other text after the prefix throws NumberFormatException. Study mode always
     * gives 0.
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            if (this.toString().equalsIgnoreCase(m_strIndicatorName))
                return 0;
            else
                return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
        }
    }

    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Only code 100 writes the eight current settings; the property names match the keys the
     * constructor reads after the "VWAP_" prefix, so they become the defaults for new instances.
     */
    public void setCheckFlag(boolean nType, int DefaultValues) {
        if (DefaultValues == 100) {
            m_bDefaultValues = nType;
            String[] strProperties = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Chart Type", "SetDefault", "Point Size"};
            Object[] strValues = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strProperties, strValues, "VWAP");
        }

    }

    public boolean getCheckFlag(int DefaultValues) {
        return m_bDefaultValues;
    }

    public void setChartTemplateType(int nType) {
        m_nChartTemplateType = nType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }


    /**
     * A visible chart reports its current type; an invisible one reports the type stored before it
     * was hidden, so showing it again can restore that type.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;

        }
    }

    public void setPreviousChartTemplateType(int nPreviousType) {

        m_nPrevChartTemplateType = nPreviousType;
    }

    /**
     * Every menu action is passed to the shared popup handler under the "Configure IntradayVWAP"
     * label, with this object as the indicator being configured.
     */
    public void actionPerformed(ActionEvent objAction) {
        GeneralMethods.setPopUpAction("Configure IntradayVWAP", m_objMainFrameClass, m_objPlotter, this, objAction);

    }

    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * Maps indicator mode to 0 and every other mode to 2.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 0)
            return 0;
        else
            return 2;
    }
}
