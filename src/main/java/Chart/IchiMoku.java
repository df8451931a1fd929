/*
 * Computes the five Ichimoku series (Tenkan Sen, Kijun Sen, Chikou Span, Senkou Span A and B) from
 * price rows and paints them on a plotter, with a cloud between the two spans. computeCoordinates
 * rebuilds m_objEchiMokuSecondVector, one five-float row per bar, when the periods change or no
 * rows exist. computeLastTick recomputes the newest row from live ticks. draw sends the first
 * three series through ChartGenerator and draws the spans and cloud itself, shifted forward by the
 * Kijun period less one bar. setGeneralConfigPanel must supply the plotter before computing or
 * drawing, and saveConfigurationString and loadTemplateObject share one pipe-separated field
 * order.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Keeps the Tenkan line's own style and colours and all three periods here. The Kijun, Chikou and
 * two span lines take their strokes, colours, chart types and point sizes from four owned objects,
 * each built with a back reference to this instance. createSupportIndicators registers those four
 * with the plotter, and deleteIndicator removes them again together with this one.
 */
class IchiMoku implements Indicator, GeneralConfigFrameInterface {

    //Member variable
    private float m_nLineWidth;    // Width of the line
    /**
     * Rebuilt from m_nLineWidth and m_objDashPattern by the constructor, loadTemplateObject and
     * setWidthAndStyle. Each rebuild uses square caps, mitre joins, a miter limit of 10 and a dash
     * phase of 0. draw passes it for the Tenkan line, and drawCloudLines sets it as the stroke in
     * pixel-column mode.
     */
    private BasicStroke m_objLineStyle; //Style of the Line
    /**
     * Two entries, the dash and gap lengths handed to BasicStroke. setWidthAndStyle stores the
     * caller's array reference itself, so this field and the caller share one array.
     */
    private float[] m_objDashPattern;
    /**
     * Assigned only by setGeneralConfigPanel. computeCoordinates, draw, both drawing helpers and
     * the configuration methods all dereference it, so it must be set before any of them runs.
     */
    private Plotter m_objPlotter;
    /**
     * Window length for Senkou Span B and the value getPeriod returns. It is the first period in
     * the saved configuration string and slot 0 of getPeriodArray.
     */
    int m_nSenkaSpanBPerod;   // Default Period is 52
    /**
     * Window for Tenkan Sen, read from the 'ShorttermMAPeriod' property and kept in slot 1 of
     * getPeriodArray.
     */
    int m_nTenkaSenPeriod;   // Default Period is 9
    /**
     * Window for Kijun Sen and also the shift used throughout. The Chikou value of row r is the
     * close from row r plus this minus one, the spans are drawn this minus one bars ahead, and the
     * frame offset is set to this value.
     */
    int m_nKijuSenPeriod;   // Default Period is 26
    /**
     * Read from the 'Indicator Type' property by the constructor and forced to 1 by
     * loadTemplateObject. getType returns it for computeLastTick's rebuild call.
     */
    private int m_nIchiMokuType;
    /**
     * Price range set through setLTPMin and setLTPMax. draw passes it unchanged to every chart and
     * cloud call as the low and high of the scale, and loadTemplateObject resets both ends to 0.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * First visible row, recorded by draw from nPlotterStart. getArray adds its offset to this, so
     * cursor values refer to the visible bars.
     */
    private int m_nNewStartIndex = 0;
    TGraph m_objMainFrameClass;
    /**
     * This vector is only ever cleared here.
     */
    private Vector m_objEchiMokuFirstVector = new Vector(0);
    /**
     * Result rows, one per input bar, each holding {Tenkan, Kijun, Chikou, Span A, Span B} in that
     * order; unavailable values hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE.
     * computeIchiMoku1Coordinates replaces the whole vector, computeLastTick edits its tail, and
     * getIndicatorVector hands out the live instance.
     */
    private Vector<float[]> m_objEchiMokuSecondVector = new Vector<float[]>(0);
    /**
     * Reused by getIndicatorsColor, which refills the first four slots and returns this same array
     * on every call. A caller holding it therefore sees later refills.
     */
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    /**
     * Set by setPeriod so that the next computeCoordinates call rebuilds every row.
     * computeIchiMoku1Coordinates clears it after a rebuild.
     */
    boolean m_bSetCalcPeriod = false;
    /**
     * Value range of the series. A full rebuild widens it over every non-marker value,
     * computeLastTick replaces it from the newest row and last price, and setIndicatorMaxMinValue
     * can overwrite it. draw passes both ends to ChartGenerator.
     */
    private float m_nIchiMokuMax = (float) 0.0;
    private float m_nIchiMokuMin = (float) 0.0;
    /**
     * Display name set by setIndicatorName. getIndicatorClassName appends the periods to it, and
     * getCount reads the numeric suffix that follows 'TenkaSen'.
     */
    private String m_strIndicatorName = "";
    /**
     * Chart type of the Tenkan line, changed by setMethodType, loadTemplateObject and
     * setChartTemplateType. draw passes it to ChartGenerator for row slot 0 and to drawCloud.
     */
    private int m_nChartTemplateType;
    KijunSen m_objKijunSen; // object of class KijunSen
    ChikouSpan m_objChikouSpan;  // object of ChikouSpan
    SenkouSpanA m_objSenkouSpanA; // Object of SenkouSpanA
    SenkouSpanB m_objSenkouSpanB; //Object of SenkouSpanB
    /**
     * Tenkan trend colours. drawCloudLines also reads them in pixel-column mode when
     * ChartGenerator has no colour vector.
     */
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    /**
     * drawCloud paints bars where Span A is above Span B in this colour and all other bars in the
     * down colour. setColor fills the two cloud colours from entries 2 and 3.
     */
    public Color m_objCloudUpColor;     // up kumo color
    public Color m_objCloudDownColor;   // down kumo color
    /**
     * When false, draw skips the cloud entirely. setCheckFlag with type 1 and loadTemplateObject
     * change it.
     */
    private boolean m_bShowCloud;
    /**
     * Mirror of the 'SetDefault' property. getComponentsList re-reads it, and setCheckFlag with
     * type 100 writes it together with every other default.
     */
    private boolean m_bDefaultValues;
    /**
     * Set true when rows are rebuilt or appended and at the start of draw. It is cleared when draw
     * finishes with rows present or fails with an exception.
     */
    protected boolean m_bRedraw = true;
    /**
     * Previous chart type of the Tenkan line, written directly into the saved string.
     * loadTemplateObject copies the current type into it when the restored value is 0.
     */
    public int m_nPrevChartTemplateType;
    /**
     * Boolean returned by getPreviodShowCloud, written to the configuration string and restored
     * from it. It is separate from the int m_nPreviousShowCloud.
     */
    protected boolean m_bCloud = false;
    /**
     * Integer form kept by the int overload of setPreviousShowCloud. It is not part of the saved
     * configuration string.
     */
    private int m_nPreviousShowCloud;     // Previous Cloud  is true or false
    /**
     * Point size for the Tenkan line. setMethodType with status 9 sets it to twice the flag plus
     * 2.
     */
    protected int m_nPointChartSize;     // Point size for point chart


    /**
     * Leaves the frame, chart generator, sub-objects and plotter null. loadTemplateObject supplies
     * the first three, and setGeneralConfigPanel supplies the plotter before use.
     */
    public IchiMoku() {
    }

    /**
     * Main constructor which accepts the instance of Tgraph as parameter*
     */
    public IchiMoku(TGraph objMainFrameClass) {
        m_objMainFrameClass = objMainFrameClass;
        // Called before the reads below, all of which go through m_objProperties and fall back to
        // the given default when a key is absent.
        m_objMainFrameClass.loadProperties();

        // A generator bound to the same frame. draw plots slots 0 to 2 through it, and
        // drawCloudLines reads its colour vector and value conversion.
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        //Intialize the member variable with value// try getting the values from property file.
        m_objUpTrendColor = (Color) GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(Color.BLACK));
        // Every key is toString() plus '_' plus a setting name, so all keys here begin with
        // 'TenkaSen_'. Missing trend colours default to black.
        m_objDownTrendColor = (Color) GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(Color.BLACK));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        // Defaults are 52, 9 and 26 for Span B, Tenkan and Kijun. A stored value that is not an
        // integer makes Integer.valueOf throw NumberFormatException, and the constructor fails.
        m_nSenkaSpanBPerod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(52))).intValue();
        //setting Indicator type
        m_nIchiMokuType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_nTenkaSenPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "ShorttermMAPeriod", String.valueOf(9))).intValue();
        m_nKijuSenPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "LongtermMAPeriod", String.valueOf(26))).intValue();
        m_bShowCloud = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "ShowCloud", String.valueOf(true))).booleanValue();
        // Current and previous chart types are both read, each defaulting to 1. Integer.parseInt
        // throws on a non-numeric stored value.
        m_nChartTemplateType = Integer.parseInt(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.parseInt(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        // The four sub-objects are built only after the periods and types above have been read,
        // and each receives this instance as its owner.
        m_objKijunSen = new KijunSen(this);
        m_objChikouSpan = new ChikouSpan(this);
        m_objSenkouSpanA = new SenkouSpanA(this);
        m_objSenkouSpanB = new SenkouSpanB(this);

        m_objCloudUpColor = (Color) GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "CloudColor", String.valueOf(ChartConstants.UPTREND_COLOR));        
        m_objCloudDownColor = (Color) GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "CloudDownColor", String.valueOf(ChartConstants.DOWNTREND_COLOR));
        // Point size defaults to 0 when no 'Point Size' key exists.
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();

    }

    /*
     * To gets the value of to show cloud in main chart*
     */
    public boolean getShowCloud() {
        return m_bShowCloud;
    }

    /*
     * To sets the value of toshow cloud in main chart*
     */
    public void setShowCloud(boolean bShowCloud) {
        m_bShowCloud = bShowCloud;
    }


    /*
     * To gets the value of previous state of Cloud value is true or fasle or not*
     */
    public int getPreviousShowCloud() {
        return m_nPreviousShowCloud;
    }

    /**
     * To sets the previous state of Cloud value is true or false or not
     *
     * @param m_nPreviousShowCloud of type integer
     */
    public void setPreviousShowCloud(int m_nPreviousShowCloud) {
        // Stores the int state only. The boolean overload further down writes m_bCloud, which is
        // what saveConfigurationString uses.
        this.m_nPreviousShowCloud = m_nPreviousShowCloud;
    }

    public void setChartTemplateType(int nChartType) {
        m_nChartTemplateType = nChartType;
    }


    /**
     * draw passes this low, together with m_nLTPMax, as the price range for every series and for
     * the cloud.
     */
    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * The flag is ignored and nothing changes.
     */
    public void setComputeFlag(boolean IsSetLTPFlag) {
    }

    /**
     * Returns the Senkou Span B window, not the Tenkan or Kijun one. computeLastTick forwards it
     * to computeCoordinates.
     */
    public int getPeriod() {
        return m_nSenkaSpanBPerod;
    }

    public int getType() {
        return m_nIchiMokuType;
    }

    /**
     * Fixed text 'TenkaSen' used as the prefix of every property key and as the base name getCount
     * strips from m_strIndicatorName.
     */
    public String toString() {
        return "TenkaSen";
    }

    /*
     *  Returns the Max Of High
     *@param Input Vector
     *@param Variables selected by the user
     *@param indexValue of the item
     *  Returns the value*
     */
    private float getHHValue(Vector<float[]> vector, int nPeriod, int indexValue) {
        // Returns the marker when the list is shorter than the window, or when fewer than nPeriod
        // rows end at indexValue. With nPeriod 9, index 7 gives the marker and index 8 the first
        // real value.
        if ((vector.size() < nPeriod) || ((indexValue + 1) < nPeriod)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        // Column 2 of each input row is treated as the high, and getLLValue reads column 3 as the
        // low. The scan starts from the row at indexValue itself.
        float firstElement = ((float[]) vector.get(indexValue))[2];
        // Covers exactly nPeriod rows, from indexValue down to indexValue+1-nPeriod. For nPeriod 9
        // and index 20, that is rows 20 down to 12.
        for (int i = indexValue; i >= ((indexValue + 1) - nPeriod); i--) {
            if (((float[]) vector.get(i))[2] > firstElement) {
                firstElement = ((float[]) vector.get(i))[2];
            }
        }
        return firstElement;
    }

    /**
     * Returns the Minimum Of Low
     *
     * @param Input Vector
     * @param Number Of periods selected by the user
     * @param indexValue of the item
     *                     Returns the Minimum Of Low*
     */
    private float getTickLLValue(Vector<Tick> vector, int nPeriod, int indexValue) {
        // Same window rule as getHHValue, but over Tick objects reading m_nLow. computeLastTick
        // uses it for the window ending at the newest tick.
        if ((vector.size() < nPeriod) || ((indexValue + 1) < nPeriod)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float firstElement = vector.get(indexValue).m_nLow;
        for (int i = indexValue; i >= ((indexValue + 1) - nPeriod); i--) {
            if (vector.get(i).m_nLow < firstElement) {
                firstElement = vector.get(i).m_nLow;
            }
        }
        return firstElement;
    }

    /**
     * Returns the Max Of High
     *
     * @param Input Vector
     * @param Number Of periods selected by the user
     * @param indexValue of the item
     *                     Returns the Max Of High*
     */
    private float getTickHHValue(Vector<Tick> vector, int nPeriod, int indexValue) {
        // Tick counterpart of getHHValue, taking the largest m_nHigh among the nPeriod ticks that
        // end at indexValue.
        if ((vector.size() < nPeriod) || ((indexValue + 1) < nPeriod)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float firstElement = vector.get(indexValue).m_nHigh;
        for (int i = indexValue; i >= ((indexValue + 1) - nPeriod); i--) {
            if (vector.get(i).m_nHigh > firstElement) {
                firstElement = vector.get(i).m_nHigh;
            }
        }
        return firstElement;
    }

    /**
     * Returns the Minimum of Low
     *
     * @param Input Vector
     * @param Number Of periods selected by the user
     * @param indexValue of the item
     *                     Returns the Minimum of Low*
     */
    private float getLLValue(Vector<float[]> vector, int nPeriod, int indexValue) {
        // Lowest column-3 value over the nPeriod rows ending at indexValue, or the marker when the
        // window does not fit.
        if ((vector.size() < nPeriod) || ((indexValue + 1) < nPeriod)) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
        float firstElement = ((float[]) vector.get(indexValue))[3];
        for (int i = indexValue; i >= ((indexValue + 1) - nPeriod); i--) {
            if (((float[]) vector.get(i))[3] < firstElement) {
                firstElement = ((float[]) vector.get(i))[3];
            }
        }
        return firstElement;
    }

    /*
     *  Compute Ichi 1 Case
     * @param Graphics
     * @param Vector
     * @param nWidth (width of the plot area in pixels)
     * @param nHeight (height of the plot area in pixels)
     * @param nPlotterStart (first visible bar)
     * @param nEnd (end of the visible bars)
     * @param nPeriod (not used)
     * @param nXPixelInterval (bar width)
     * @param nYPixelInterval (pixels per price unit)
     *
     * IchiMoku Method which has five items Tenkan
     * Sen (the fast stock line, Kijun Sen (the
     * slow stock line),Chikou Sen (the day's
     * close line), plotted back 26,
     * Senkou Span A (one edge of the cloud),
     * Senkou Span B (the other edge of the
     * cloud).
     * <p/>
     * The area between Senkou Span A and
     * Senkou Span B forms the cloud. When
     * Senkou Span A is above Senkou Span B, a
     * bullish cloud is formed; the reverse
     * forms a bearish cloud.
     * <p/>
     * In the ideal bullish stock, the Tenkan
     * Sen, Kijun Sen and Chikou Sen should all be
     * above the current price, above the
     * chart cloud and above the price
     * 26 periods ago.
     * <p/>
     * A major disadvantage of the IchiMoku Kinko
     * Hyo is that the lagging span is not
     * useful when viewing recent prices due
     * to the fact that the lagging span is
     * plotted in the past,
     * <p/>
     * ValueArray[0]=Tenkan Sen
     * ValueArray[1]=Kijun Sen
     * ValueArray[2]=Chikou Sen
     * ValueArray[3]=Senkou Span A
     * ValueArray[4]=Senkou Span B*
     */
    private void computeIchiMoku1Coordinates(Graphics graphics, Vector<float[]> inputData, int nWidth, int nHeight, int nPlotterStart, int nEnd, int nPeriod, float nXPixelInterval, float nYPixelInterval) {
        // Clearing the vector
        m_objEchiMokuSecondVector.clear();
        // The old list is emptied and dropped, and a fresh one takes its place. Its capacity is
        // 120% of the input and its growth step 20%: 100 rows give 120, then +20. Below 3 rows the
        // step rounds to 0, so Vector doubles its capacity instead.
        m_objEchiMokuSecondVector = null;
        // Setting the size of vector spaces equal to the Input Vector+20%
        m_objEchiMokuSecondVector = new Vector<float[]>(Math.round(inputData.size() * 1.2f), Math.round(inputData.size() * 0.2f));
        // Each value keeps the marker until its window first fills, then is recomputed on every
        // later row. Early rows therefore carry markers in the slots whose periods exceed their
        // index plus one.
        float nTenKanSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float nKijunSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float nChikouSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float nSpanA = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float nSpanB = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        // The vector was just replaced by an empty one, so this test holds and every call rebuilds
        // all rows.
        if (m_bSetCalcPeriod || (m_objEchiMokuSecondVector.isEmpty()) || (m_objEchiMokuSecondVector == null)) {
            // False until the first non-marker value is seen. That first value then sets both max
            // and min instead of being compared against values left from an earlier rebuild.
            boolean bRangeSet = false;
            for (int index = 0; index < inputData.size(); index++) {
                // Chikou of row index is the column-0 value taken from Kijun-1 rows later. With
                // Kijun 26, row 0 takes input row 25 and row 74 takes input row 99.
                if ((index + m_nKijuSenPeriod - 1) < inputData.size()) {
                    nChikouSen = inputData.elementAt(index + m_nKijuSenPeriod - 1)[0];
                } else {
                    // For the last Kijun-1 rows no later bar exists, so Chikou is the marker
                    // there. computeLastTick fills these rows as new ticks arrive.
                    nChikouSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                }
                // Midpoint of the highest high and the lowest low over the Tenkan window; a
                // highest high of 12 and a lowest low of 8 give 10.
                if ((index + 1) >= m_nTenkaSenPeriod) {
                    nTenKanSen = (getHHValue(inputData, m_nTenkaSenPeriod, index) + (getLLValue(inputData, m_nTenkaSenPeriod, index))) / 2;
                }
                if ((index + 1) >= m_nKijuSenPeriod) {
                    nKijunSen = ((getHHValue(inputData, m_nKijuSenPeriod, index) + (getLLValue(inputData, m_nKijuSenPeriod, index))) / 2);
                }
                // Span B is the same midpoint over its own longer window, so with 52 it first
                // appears at row 51.
                if ((index + 1) >= (m_nSenkaSpanBPerod)) {
                    nSpanB = ((getHHValue(inputData, m_nSenkaSpanBPerod, index) + (getLLValue(inputData, m_nSenkaSpanBPerod, index))) / 2);
                }
                // Span A needs both Tenkan and Kijun, so it appears from the row where the longer
                // window fills; with 9 and 26 that is row 25. Its value is the average of the two.
                if (nTenKanSen != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && nKijunSen != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nSpanA = (nTenKanSen + nKijunSen) / 2;
                }
                // The max and min are widened over every row's five values. Markers are skipped.
                for (float fValue : new float[]{nTenKanSen, nKijunSen, nChikouSen, nSpanA, nSpanB}) {
                    if (fValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        continue;
                    }
                    // If every value in every row is a marker, neither bound is touched and the
                    // range from the previous rebuild stays.
                    if (!bRangeSet || fValue > m_nIchiMokuMax) {
                        m_nIchiMokuMax = fValue;
                    }
                    if (!bRangeSet || fValue < m_nIchiMokuMin) {
                        m_nIchiMokuMin = fValue;
                    }
                    bRangeSet = true;
                }
                // Slot order must match getOperandNamesList, getArray and the positions 0 to 4
                // that draw, drawCloud, drawCloudLines and getValue read.
                m_objEchiMokuSecondVector.add(new float[]{nTenKanSen, nKijunSen, nChikouSen, nSpanA, nSpanB});
            }
            // Clears the request made by setPeriod and marks the rows for redrawing.
            m_bSetCalcPeriod = false;
            m_bRedraw = true; // for getting the new vector back.(i.e true)
        }
    }


    /*
     * Compute Coordinates of Ichimoku.
     *
     * @param Graphics
     * @param Vector
     * @param nWidth (width of the plot area in pixels)
     * @param nHeight (height of the plot area in pixels)
     * @param nPlotterStart (first visible bar)
     * @param nEnd (end of the visible bars)
     * @param nPeriod (the indicator's period, not used)
     * @param xPixelInterval (i.e bar width)
     * @param yPixelInterval (i.e YScale)
     */
    public synchronized void computeCoordinates(Graphics graphics, Vector vector, int nWidth, int nHeight, int nPlotterStart, int nEnd, int nPeriod, float xPixelInterval, float yPixelInterval, int type, Vector<Tick> tickVector) {
        // Rebuilds only when setPeriod asked for it or no rows exist. Otherwise the existing rows
        // are kept and only the frame offset is refreshed below.
        if (m_bSetCalcPeriod || (m_objEchiMokuSecondVector.isEmpty()) || (m_objEchiMokuSecondVector == null)) {
            // Requires at least as many bars as the longest of the Span B period, the Tenkan
            // period, and the Kijun period plus the plotter offset. With 52, 9 and 26 and an
            // offset of 0, 51 bars clear the rows and reset the offset.
            if (vector.size() < Math.max(Math.max(m_nSenkaSpanBPerod, m_nTenkaSenPeriod), (m_nKijuSenPeriod + m_objPlotter.getPlotterOffset()))) {
                m_objEchiMokuSecondVector.clear();
                m_objMainFrameClass.setOffset(0);
                return;
            }
            // The drawing arguments are passed along, but the rebuild reads only the input rows
            // and the three periods.
            computeIchiMoku1Coordinates(graphics, vector, nWidth, nHeight, nPlotterStart, nEnd, -1, xPixelInterval, yPixelInterval);
        }
        // With rows present, the frame offset becomes the Kijun period, the same period that sets
        // how far ahead the spans are drawn.
        if (!m_objEchiMokuSecondVector.isEmpty()) {
            m_objMainFrameClass.setOffset(m_nKijuSenPeriod);
        }
    }

    /*
     * @param Graphics
     * @param Vector
     * @param nWidth (i.e width of the plot area in pixels)
     * @param nHeight (i.e height of the plot area in pixels, the y baseline)
     * @param nPlotterStart
     * @param nEnd
     * @param nPeriod (the indicator's period, not used)
     * @param XScale (i.e xPixelInterval)
     * @param YScale (i.e yPixelInterval )
     * @param nHighlightFlag (0 draws in the highlight colour)
     *Draw Method to draw a Graph with respect to config pane and last selected
     * colour option
     *
     *m_nChartTemplateType Used For Identifying the Which Type Of Chart Is Selected
     * ChartConstants.CHART_LINE
     * ChartConstants.CHART_HISTOGRAM
     * ChartConstants.CHART_MOUNTAIN
     * ChartConstants.CHART_INVISIBLE
     * ChartConstants.CHART_CLOSE_POINT
     ***/
    public synchronized void draw(Graphics graphics, Vector vector, int nWidth, int nHeight, int nPlotterStart, int nEnd, int nPeriod, float xPixelInterval, float yPixelInterval, int nHighlightFlag) {
        try {
            // An empty input returns before m_bRedraw or m_nNewStartIndex change.
            if (vector.isEmpty()) {
                return;
            }

            m_bRedraw = true;
            // Recorded for getArray, which reads rows relative to the first visible bar.
            m_nNewStartIndex = nPlotterStart;
            // Nothing is painted until a compute has produced rows, and in that case m_bRedraw
            // stays true.
            if (m_objEchiMokuSecondVector.size() > 0) {
                // The cloud is drawn before any line, so the lines painted afterwards sit on top
                // of it.
                if (m_bShowCloud) {
                    // Highlight flag 0 paints everything in the highlight colour with up and down equal,
                    // which is the delete-highlight mode. Any other type uses the configured
                    // colours.
                    if (nHighlightFlag == 0) {
                        drawCloud(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 3, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, false);
                    } else {
                        drawCloud(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 3, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objCloudUpColor, m_objCloudDownColor, false, m_objLineStyle, false);
                    }
                }
                // Unlike the normal branch below, highlight mode draws both span lines whatever
                // their chart type.
                if (nHighlightFlag == 0) {
                    // Slots 0, 1 and 2 go through ChartGenerator with this indicator's range. Each
                    // uses its owner's chart type, stroke and point size: the Tenkan settings
                    // here, then KijunSen's, then ChikouSpan's.
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_nPointChartSize);
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 1, m_objKijunSen.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objKijunSen.m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_objKijunSen.m_nPointChartSize);
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 2, m_objChikouSpan.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objChikouSpan.m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_objChikouSpan.m_nPointChartSize);
                    // The spans go through drawCloudLines, which places row r at bar r plus Kijun
                    // minus one instead of at bar r.
                    drawCloudLines(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 3, m_objSenkouSpanA.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objSenkouSpanA.m_objLineStyle, false);
                    drawCloudLines(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 4, m_objSenkouSpanB.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objSenkouSpanB.m_objLineStyle, false);
                } else {
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_nPointChartSize);
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 1, m_objKijunSen.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objKijunSen.m_objUpTrendColor, m_objKijunSen.m_objDownTrendColor, false, m_objKijunSen.m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_objKijunSen.m_nPointChartSize);
                    m_objChartGenerator.generateChart(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 2, m_objChikouSpan.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objChikouSpan.m_objUpTrendColor, m_objChikouSpan.m_objDownTrendColor, false, m_objChikouSpan.m_objLineStyle, true, m_nIchiMokuMax, m_nIchiMokuMin, 0, m_objChikouSpan.m_nPointChartSize);
                    // In normal mode a span line is drawn only when its chart type equals
                    // LINE_CHART; any other type draws no line for that span.
                    if (m_objSenkouSpanA.getChartTemplateType() == ChartConstants.LINE_CHART) {
                        drawCloudLines(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 3, m_objSenkouSpanA.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objSenkouSpanA.m_objUpTrendColor, m_objSenkouSpanA.m_objDownTrendColor, false, m_objSenkouSpanA.m_objLineStyle, false);
                    }
                    if (m_objSenkouSpanB.getChartTemplateType() == ChartConstants.LINE_CHART) {
                        drawCloudLines(graphics, m_objEchiMokuSecondVector, nWidth, nHeight, nPlotterStart, nEnd, xPixelInterval, yPixelInterval, m_nLTPMax, m_nLTPMin, 4, m_objSenkouSpanB.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objSenkouSpanB.m_objUpTrendColor, m_objSenkouSpanB.m_objDownTrendColor, false, m_objSenkouSpanB.m_objLineStyle, false);
                    }
                }
                // Cleared only after every drawing call has returned. An exception from any of
                // them is printed and also clears the flag.
                m_bRedraw = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            m_bRedraw = false;
        }
    }

    /**
     * @param Graphics
     * @param Vector
     * @param nWidth
     * @param nHeight(i.e height in pixels, the y baseline)
     * @param nPlotterStart
     * @param nEnd
     * @param XScale (i.e xPixelInterval)
     * @param YScale (i.e yPixelInterval )
     *               This method does not have chart type.only Requirement is just Draw Lines
     * @param boolean(i.e Indiacte whether Histogram or Line Chart has to be plotted)m_objUpTrendColor,m_objDownTrendColor are values choosen in config pane*
     */
    private synchronized void drawCloudLines(Graphics graphics, Vector<float[]> m_objCustomVector, int nWidth, int nHeight, int nPlotterStart, int nEnd, float xPixelInterval, float yPixelInterval, float fLTPMax, float fLTPMin, int intVectorPosition, int type, int motherDataType, Plotter plotter, Color upColor, Color downColor, boolean handleAnimation, BasicStroke style, boolean showAtPrevColorBar) {
        float yLow;
        float yClose = 0;
        float yPrevious = 0;
        float yCurrent;
        int i;
        boolean bLine = false;
        float xTranlated = 0;
        float yTranlated = 0;
        float temp = 0;
        float xHigh = 0;
        float xLow = 0;
        float xPrev = 0;
        float xActual = 0;
        // Rows up to nEnd-1 are drawn. Because of the forward shift, their points extend past the
        // last visible bar.
        int nendofplotter = nEnd;
        float xPixelIntervalgiven = xPixelInterval;
        try {

            if (m_objCustomVector.isEmpty()) {
                return;
            }
            // Forward shift in bars: row r is placed at bar r+K-1 counted from nPlotterStart. With
            // K 26 and nPlotterStart 100, row 75 lands on the first visible bar.
            int nextPixelCounter = m_nKijuSenPeriod;
            // Finding the minimum value present in the vector
            yLow = GeneralMethods.getRequiredMin(fLTPMin, m_objPlotter.m_nDataScaleType);
            // Equal up and down colours, as passed in highlight mode, make bLine true. The colour
            // is then set once here and never switched per segment.
            if (upColor.getRGB() == downColor.getRGB()) {
                bLine = true;
            }
            // Setting color
            if (bLine) {
                graphics.setColor(upColor);
            }
            temp = nextPixelCounter;
            // Scale type is read once. Every pixel height below is yPixelInterval times the
            // converted value minus yLow, the scale bottom derived from fLTPMin.
            int nPixelScaleType = m_objPlotter.m_nDataScaleType;
            float xPrevious = 0;
            i = nPlotterStart;
            // Bars narrower than one pixel take the pixel-column path. It merges all rows landing
            // on the same rounded x into one vertical stroke plus one joining segment. Wider bars
            // take the plain segment path further down.
            if (xPixelIntervalgiven < 1) {
                for (int j = nPlotterStart; j < m_objCustomVector.size(); j++) {
                    if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        i = j;
                        break;
                    }
                }

                // temp holds the Kijun period. When it is 0 or less, neither path runs and nothing
                // is drawn.
                if (temp > 0) {
                    int i1 = 0;
                    // i1 is the first row overall whose value in this slot is not a marker, or 0
                    // if every row is a marker.
                    for (int j = 0; j < m_objCustomVector.size(); j++) {
                        if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            i1 = j;
                            break;
                        }
                    }
                    // Picks the start. If the first valid row, shifted by K-1, still falls at or
                    // after the first visible bar, drawing begins from that row at a later x;
                    // otherwise it begins from the row shifted onto the first visible bar. With i1
                    // 25, K 26 and nPlotterStart 10, the test is 10 < 50, so this branch runs.
                    if (nPlotterStart < i1 + nextPixelCounter - 1) {
                        // Advances x one bar for each bar from nPlotterStart up to i1+K-1, then
                        // adds half a bar to reach the bar centre. With start 10, i1 25, K 26 and
                        // 4-pixel bars, x is 40*4+2 = 162.
                        for (int j = nPlotterStart; j < i1 + nextPixelCounter - 1; j++) {
                            xPrevious += xPixelInterval;
                        }
                        xPrevious += xPixelInterval / 2;
                        float xCoordinate = xPrevious;
                        // Frame base value, passed to every value conversion as the reference for
                        // the scale type.
                        float lastydata = m_objMainFrameClass.getBaseValue();

                        // Pixel height of the first valid row. It seeds the column's highest and
                        // lowest heights, so the first column's vertical stroke includes it.
                        xTranlated = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(i1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        yTranlated = m_objCustomVector.elementAt(i1)[intVectorPosition];

                        // Highest and lowest pixel value within the current pixel column
                        xHigh = xTranlated;
                        xLow = xTranlated;
                        // Raw values belonging to the highest and lowest pixel value
                        xPrev = lastydata;
                        xActual = lastydata;
                        ((Graphics2D) graphics).setStroke(m_objLineStyle);
                        // Walks rows from the one after i1 up to nEnd-1, advancing x one bar per
                        // row, so later rows fall to the right of the visible range.
                        for (int j = i1 + 1; j < nendofplotter; j++) {
                            // A change in rounded x means a new pixel column has begun. The
                            // finished column is flushed as a vertical stroke and joined to the
                            // current row; in the else branch the row only widens the current
                            // column's high and low.
                            if (Math.round(xPrevious) != Math.round(xCoordinate)) {
                                if (!bLine) {
                                    // The flush colour follows the finished column's raw values:
                                    // up when the value at its highest pixel exceeds the value at
                                    // its lowest. This path reads the indicator's own trend
                                    // colours, not the upColor and downColor arguments.
                                    if (m_objChartGenerator.m_objColorVector == null) { //if color vector Is Null Use For Generalised Indicators
                                        if (xPrev > xActual) {
                                            if (m_objUpTrendColor != null) {
                                                graphics.setColor(m_objUpTrendColor);
                                            }
                                        } else {
                                            if (m_objDownTrendColor != null) {
                                                graphics.setColor(m_objDownTrendColor);
                                            }
                                        }
                                    } else { //With Color Vector For Inbuilded Indicators
                                        // With a ChartGenerator colour vector, the colour comes
                                        // from entry j and is passed through
                                        // checkForBestVisibleColor. The vector must hold an entry
                                        // for every row index drawn.
                                        Color tempColor = m_objChartGenerator.m_objColorVector.get(j);
                                        tempColor = m_objChartGenerator.checkForBestVisibleColor(tempColor);
                                        graphics.setColor(tempColor);
                                    }
                                }
                                // A marker at this row or the previous one draws nothing; x moves
                                // one bar and the column start moves with it. The continue skips
                                // the increment at the loop end, so x still advances exactly one
                                // bar.
                                if (m_objCustomVector.elementAt(j)[intVectorPosition] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || m_objCustomVector.elementAt(j - 1)[intVectorPosition] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    xCoordinate = xCoordinate + xPixelInterval;
                                    xPrevious = xCoordinate;
                                    continue;
                                }

                                // Both neighbouring values are converted through
                                // ChartGenerator.getValue and scaled to pixel heights above yLow.
                                // Their raw values are kept for the colour test.
                                float nPreviousClose = m_objChartGenerator.getValue(m_objCustomVector.elementAt(j - 1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0);
                                yClose = yPixelInterval * ((m_objChartGenerator.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0)) - yLow);
                                yPrevious = yPixelInterval * ((nPreviousClose) - yLow);

                                float yCompClose = m_objCustomVector.elementAt(j)[intVectorPosition];
                                float yCompOpen = m_objCustomVector.elementAt(j - 1)[intVectorPosition];
                                // Drawing line
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    // Scale type 3 uses heights as y directly. Other types
                                    // subtract them from nHeight, so larger values appear higher
                                    // on screen.
                                    graphics.drawLine(Math.round(xPrevious), Math.round(xLow), Math.round(xPrevious), Math.round(xHigh));
                                } else {

                                    // Draws a Line between the points(x1, y1) and (x2, y2) in this graphics context's coordinate system.
                                    graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(xLow), Math.round(xPrevious), nHeight - Math.round(xHigh));
                                }
                                // The new column starts from the current row alone, with its
                                // height and raw value as both the highest and the lowest.
                                xHigh = yClose;
                                xLow = yClose;

                                xPrev = m_objCustomVector.elementAt(j)[intVectorPosition];
                                xActual = m_objCustomVector.elementAt(j)[intVectorPosition];

                                if (!bLine) {
                                    if (m_objChartGenerator.m_objColorVector == null) { //if color vector Is Null Use For Generalised Indicators
                                        // Segment colour is up when the current raw value is above
                                        // the previous one, and down otherwise, ties included.
                                        if (yCompClose > yCompOpen) {
                                            if (m_objUpTrendColor != null) {
                                                graphics.setColor(m_objUpTrendColor);
                                            }
                                        } else {
                                            if (m_objDownTrendColor != null) {
                                                graphics.setColor(m_objDownTrendColor);
                                            }
                                        }
                                    } else { //With Color Vector For Inbuilded Indicators
                                        Color tempColor = m_objChartGenerator.m_objColorVector.get(j);
                                        tempColor = m_objChartGenerator.checkForBestVisibleColor(tempColor);
                                        graphics.setColor(tempColor);
                                    }
                                }
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    // Drawing line
                                    graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yClose));
                                } else {
                                    // Drawing line
                                    graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(yPrevious), Math.round(xCoordinate), nHeight - Math.round(yClose));
                                }
                                // The current x becomes the start of the next column and of the
                                // next joining segment.
                                xPrevious = xCoordinate;
                            } else {
                                // Same column: the row only widens the tracked high and low, and
                                // the raw value at each is remembered so the next flush can colour
                                // by direction.
                                yCurrent = yPixelInterval * ((m_objChartGenerator.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0)) - yLow);
                                if (m_objCustomVector.elementAt(j)[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    if (yCurrent > xHigh) {
                                        xHigh = yCurrent;
                                        xPrev = m_objCustomVector.elementAt(j)[intVectorPosition];
                                    }
                                    if (yCurrent < xLow) {
                                        xLow = yCurrent;
                                        xActual = m_objCustomVector.elementAt(j)[intVectorPosition];
                                    }
                                }
                            }
                            xCoordinate = xCoordinate + xPixelInterval;
                        }// end for
                        // The loop flushes only when a new column begins, so the last open column
                        // and the last segment are drawn here after it.
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            graphics.drawLine(Math.round(xCoordinate), Math.round(xLow), Math.round(xCoordinate), Math.round(xHigh));
                            graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yClose));
                            return;
                        }
                        // Drawing line
                        graphics.drawLine(Math.round(xCoordinate), nHeight - Math.round(xLow), Math.round(xCoordinate), nHeight - Math.round(xHigh));
                        graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(yPrevious), Math.round(xCoordinate), nHeight - Math.round(yClose));
                        return;
                    } else {
                        // This branch starts at the first visible bar's centre and reads rows
                        // relative to nPlotterStart minus K, instead of from i1.
                        xPrevious = xPixelInterval / 2;
                        float xCoordinate = xPrevious;
                        float lastydata = m_objMainFrameClass.getBaseValue();

                        xTranlated = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        yTranlated = m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter)[intVectorPosition];

                        // Highest and lowest pixel value within the current pixel column
                        xHigh = yPixelInterval * ((m_objChartGenerator.getValue(lastydata, lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0)) - yLow);
                        // The first column is seeded from the base value's height, not from a row.
                        // Its first vertical stroke therefore spans from that height to the
                        // heights of the first rows.
                        xLow = xHigh;
                        // Raw values belonging to the highest and lowest pixel value
                        xPrev = lastydata;
                        xActual = lastydata;
                        ((Graphics2D) graphics).setStroke(m_objLineStyle);
                        // Rows run from nPlotterStart-K+2 up to nEnd-1. The flush, marker and
                        // colour rules are the same as in the branch above.
                        for (int j = nPlotterStart - nextPixelCounter + 2; j < nendofplotter; j++) {
                            if (Math.round(xPrevious) != Math.round(xCoordinate)) {
                                if (!bLine) {
                                    if (m_objChartGenerator.m_objColorVector == null) { //if color vector Is Null Use For Generalised Indicators
                                        if (xPrev > xActual) {
                                            if (m_objUpTrendColor != null) {
                                                graphics.setColor(m_objUpTrendColor);
                                            }
                                        } else {
                                            if (m_objDownTrendColor != null) {
                                                graphics.setColor(m_objDownTrendColor);
                                            }
                                        }
                                    } else { //With Color Vector For Inbuilded Indicators
                                        Color tempColor = m_objChartGenerator.m_objColorVector.get(j);
                                        tempColor = m_objChartGenerator.checkForBestVisibleColor(tempColor);
                                        graphics.setColor(tempColor);
                                    }
                                }
                                if (m_objCustomVector.elementAt(j)[intVectorPosition] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || m_objCustomVector.elementAt(j - 1)[intVectorPosition] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    xCoordinate = xCoordinate + xPixelInterval;
                                    xPrevious = xCoordinate;
                                    continue;
                                }
                                float nPreviousClose = m_objChartGenerator.getValue(m_objCustomVector.elementAt(j - 1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0);
                                yClose = yPixelInterval * ((m_objChartGenerator.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0)) - yLow);
                                yPrevious = yPixelInterval * ((nPreviousClose) - yLow);

                                float yCompClose = m_objCustomVector.elementAt(j)[intVectorPosition];
                                float yCompOpen = m_objCustomVector.elementAt(j - 1)[intVectorPosition];
                                // Drawing line
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    graphics.drawLine(Math.round(xPrevious), Math.round(xLow), Math.round(xPrevious), Math.round(xHigh));

                                } else {

                                    // Draws a Line between the points(x1, y1) and (x2, y2) in this graphics context's coordinate system.
                                    graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(xLow), Math.round(xPrevious), nHeight - Math.round(xHigh));
                                }

                                xHigh = yClose;
                                xLow = yClose;
                                xPrev = m_objCustomVector.elementAt(j)[intVectorPosition];
                                xActual = m_objCustomVector.elementAt(j)[intVectorPosition];

                                if (!bLine) {
                                    if (m_objChartGenerator.m_objColorVector == null) { //if color vector Is Null Use For Generalised Indicators
                                        if (yCompClose > yCompOpen) {
                                            if (m_objUpTrendColor != null) {
                                                graphics.setColor(m_objUpTrendColor);
                                            }
                                        } else {
                                            if (m_objDownTrendColor != null) {
                                                graphics.setColor(m_objDownTrendColor);
                                            }
                                        }
                                    } else { //With Color Vector For Inbuilded Indicators
                                        Color tempColor = m_objChartGenerator.m_objColorVector.get(j);
                                        tempColor = m_objChartGenerator.checkForBestVisibleColor(tempColor);
                                        graphics.setColor(tempColor);
                                    }
                                }
                                if (m_objPlotter.m_nDataScaleType == 3) {
                                    // Drawing line
                                    graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yClose));
                                } else {
                                    // Drawing line
                                    graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(yPrevious), Math.round(xCoordinate), nHeight - Math.round(yClose));
                                }
                                xPrevious = xCoordinate;
                            } else {
                                yCurrent = yPixelInterval * ((m_objChartGenerator.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin, fLTPMax, showAtPrevColorBar, 0, 0, 0)) - yLow);
                                if (m_objCustomVector.elementAt(j)[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    if (yCurrent > xHigh) {
                                        xHigh = yCurrent;
                                        xPrev = m_objCustomVector.elementAt(j)[intVectorPosition];
                                    }
                                    if (yCurrent < xLow) {
                                        xLow = yCurrent;
                                        xActual = m_objCustomVector.elementAt(j)[intVectorPosition];
                                    }
                                }
                            }
                            xCoordinate = xCoordinate + xPixelInterval;
                        }// end for
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            graphics.drawLine(Math.round(xCoordinate), Math.round(xLow), Math.round(xCoordinate), Math.round(xHigh));
                            graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yClose));
                            return;
                        }
                        // Drawing line
                        graphics.drawLine(Math.round(xCoordinate), nHeight - Math.round(xLow), Math.round(xCoordinate), nHeight - Math.round(xHigh));
                        graphics.drawLine(Math.round(xPrevious), nHeight - Math.round(yPrevious), Math.round(xCoordinate), nHeight - Math.round(yClose));
                        return;
                    }
                }
                return;
            }
            // Plain segment path for bars one pixel or wider. Each pair of neighbouring valid rows
            // gets one segment, drawn with the caller's stroke in upColor or downColor.
            if (!m_objCustomVector.isEmpty()) {
                for (int j = nPlotterStart; j < m_objCustomVector.size(); j++) {
                    if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        i = j;
                        break;
                    }
                }
                if (temp > 0) {
                    int i1 = 0;
                    for (int j = 0; j < m_objCustomVector.size(); j++) {
                        if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            i1 = j;
                            break;
                        }
                    }
                    // Same start choice as the pixel-column path: begin at the first valid row
                    // when its shifted bar is still at or after nPlotterStart.
                    if (nPlotterStart < i1 + nextPixelCounter - 1) {
                        for (int j = nPlotterStart; j < i1 + nextPixelCounter - 1; j++) {
                            xPrevious += xPixelInterval;
                        }
                        xPrevious += xPixelInterval / 2;
                        float xCoordinate = xPrevious;
                        float lastydata = m_objMainFrameClass.getBaseValue();
                        // The start point is row i1, at x = (i1+K-1-nPlotterStart) bars plus half
                        // a bar.
                        yPrevious = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(i1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        yTranlated = m_objCustomVector.elementAt(i1)[intVectorPosition];
                        for (int j = i1 + 1; j < nendofplotter; j++) {
                            // x advances before drawing, so row j lands one bar to the right of
                            // row j-1.
                            xCoordinate = xCoordinate + xPixelInterval;
                            yCurrent = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                            float yCurrentRaw = m_objCustomVector.elementAt(j)[intVectorPosition];

                            // A marker at either end skips the segment without moving the anchor.
                            // When the anchor is valid, the next valid row is joined straight to
                            // it, bridging the gap.
                            if (yTranlated == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || yCurrentRaw == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                continue;
                            }
                            // Up colour when the row rises above the anchor's raw value, down
                            // colour otherwise.
                            if (!bLine) {
                                if (yCurrentRaw > yTranlated) {
                                    if (upColor != null) {
                                        graphics.setColor(upColor);
                                    }
                                } else {
                                    if (downColor != null) {
                                        graphics.setColor(downColor);
                                    }
                                }
                            }
                            ((Graphics2D) graphics).setStroke(style);
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                // Drawing line
                                graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yCurrent));
                            } else {
                                // Drawing line
                                graphics.drawLine(Math.round(xPrevious), Math.round(nHeight - yPrevious), Math.round(xCoordinate), Math.round(nHeight - yCurrent));
                            }
                            // The anchor moves to this row, both in pixels and in raw value.
                            xPrevious = xCoordinate;
                            yPrevious = yCurrent;
                            yTranlated = yCurrentRaw;
                        }
                        return;
                    } else {
                        // Starts at the first visible bar's centre with row nPlotterStart-K+1.
                        // With K 26 and start 100, row 75 sits at x = w/2 and row 76 one bar
                        // later.
                        xPrevious = xPixelInterval / 2;
                        float xCoordinate = xPrevious;
                        float lastydata = m_objMainFrameClass.getBaseValue();
                        yPrevious = (float) yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter + 1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        yTranlated = m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter + 1)[intVectorPosition];
                        for (int j = nPlotterStart - nextPixelCounter + 2; j < nendofplotter; j++) {
                            xCoordinate = xCoordinate + xPixelInterval;
                            yCurrent = yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(j)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                            float yCurrentRaw = m_objCustomVector.elementAt(j)[intVectorPosition];

                            // Marker rows are skipped here by the same rule as in the branch
                            // above.
                            if (yTranlated == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || yCurrentRaw == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                continue;
                            }
                            if (!bLine) {
                                if (yCurrentRaw > yTranlated) {
                                    if (upColor != null) {
                                        graphics.setColor(upColor);
                                    }
                                } else {
                                    if (downColor != null) {
                                        graphics.setColor(downColor);
                                    }
                                }
                            }
                            ((Graphics2D) graphics).setStroke(style);
                            if (m_objPlotter.m_nDataScaleType == 3) {
                                // Drawing line
                                graphics.drawLine(Math.round(xPrevious), Math.round(yPrevious), Math.round(xCoordinate), Math.round(yCurrent));
                            } else {
                                // Drawing line
                                graphics.drawLine(Math.round(xPrevious), Math.round(nHeight - yPrevious), Math.round(xCoordinate), Math.round(nHeight - yCurrent));
                            }
                            xPrevious = xCoordinate;
                            yPrevious = yCurrent;
                            yTranlated = yCurrentRaw;
                        }
                        return;
                    }

                }
                return;
            }
            return;

        } catch (Exception exception) {
            // Exceptions are printed, and any segments not yet drawn are left out.
            exception.printStackTrace();
            return;
        }
    }

    /**
     * @param Graphics
     * @param Vector
     * @param nWidth
     * @param nHeight(i.e height in pixels, the y baseline)
     * @param nPlotterStart
     * @param nEnd
     * @param XScale (i.e xPixelInterval)
     * @param YScale (i.e yPixelInterval )
     *               Draws the cloud between Senkou Span A and Senkou Span B as vertical lines
     * @param boolean(i.e Indiacte whether Histogram or Line Chart has to be plotted)m_objUpTrendColor,m_objDownTrendColor are values choosen in config pane*
     */
    private synchronized void drawCloud(Graphics graphics, Vector<float[]> m_objCustomVector, int nWidth, int nHeight, int nPlotterStart, int nEnd, float xPixelInterval, float yPixelInterval, float fLTPMax, float fLTPMin, int intVectorPosition, int type, int motherDataType, Plotter plotter, Color upColor, Color downColor, boolean handleAnimation, BasicStroke style, boolean showAtPrevColorBar) {
        try {
            if (m_objCustomVector.isEmpty()) {
                return;
            }
            float yLow;
            int i;
            float yHigh;
            float lowY;
            float nPeriodWise = 0;
            float xTranlated = 0;
            float yTranlated = 0;
            int nendofplotter = nEnd;
            int nextPixelCounter = 0;

            yLow = GeneralMethods.getRequiredMin(fLTPMin, m_objPlotter.m_nDataScaleType);
            boolean bLine = false;
            // Equal colours, as passed in highlight mode, fix one colour for every bar.
            if (upColor.getRGB() == downColor.getRGB()) {
                bLine = true;
            }
            // Uses the same Kijun-based forward shift and start choice as drawCloudLines. The
            // start is keyed on the first valid row of slot intVectorPosition, which draw passes
            // as 3 (Span A).
            nextPixelCounter = m_nKijuSenPeriod;
            if (bLine) {
                graphics.setColor(upColor);
            }
            int nPixelScaleType = m_objPlotter.m_nDataScaleType;
            for (int j = nPlotterStart; j < m_objCustomVector.size(); j++) {
                if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    i = j;
                    break;
                }
            }
            if (nextPixelCounter > 0) {
                int i1 = 0;
                for (int j = 0; j < m_objCustomVector.size(); j++) {
                    if (((float[]) m_objCustomVector.elementAt(j))[intVectorPosition] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        i1 = j;
                        break;
                    }
                }
                // When Span A's first valid row, once shifted, is still at or after the first
                // visible bar, drawing starts there. That row itself gets no bar, because x
                // advances before each drawn row.
                if (nPlotterStart < i1 + nextPixelCounter - 1) {
                    for (int j = nPlotterStart; j < i1 + nextPixelCounter - 1; j++) {
                        nPeriodWise += xPixelInterval;
                    }
                    // x of row i1 is (i1+K-1-nPlotterStart) bars plus half a bar.
                    nPeriodWise += xPixelInterval / 2;
                    float xCoordinate = nPeriodWise;
                    float lastydata = m_objMainFrameClass.getBaseValue();
                    xTranlated = (float) yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(i1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                    yTranlated = m_objCustomVector.elementAt(i1)[3];
                    yHigh = m_objCustomVector.elementAt(i1)[4];
                    lowY = m_objCustomVector.elementAt(i1)[3];
                    // For every later row up to nEnd-1, a one-pixel vertical line joins Span A's
                    // height to Span B's height at that row's x. The lines sit one bar apart and
                    // touch when bars are a pixel wide or less.
                    for (int j = i1 + 1; j < nendofplotter; j++) {
                        xCoordinate = xCoordinate + xPixelInterval;
                        float yHigh2 = m_objCustomVector.elementAt(j)[3];
                        float yLow2 = m_objCustomVector.elementAt(j)[4];
                        float yClose2 = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(j)[3], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        float yOpen2 = yPixelInterval * ((GeneralMethods.getValue(m_objCustomVector.elementAt(j)[4], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        // A row is skipped when either span is a marker, so the cloud begins only
                        // where Span B exists; with Span B at 52 that is row 51.
                        if (yHigh2 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || yLow2 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            continue;
                        }
                        if (!bLine) {
                            // Up colour when Span A is above Span B, down colour when it is below
                            // or equal.
                            if (yHigh2 > yLow2) {
                                if (upColor != null) {
                                    graphics.setColor(upColor);
                                }
                            } else {
                                if (downColor != null) {
                                    graphics.setColor(downColor);
                                }
                            }
                        }
                        ((Graphics2D) graphics).setStroke(new BasicStroke(1.0f));
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            // Drawing line
                            graphics.drawLine(Math.round(xCoordinate), Math.round(yClose2), Math.round(xCoordinate), Math.round(yOpen2));
                        } else {
                            // Drawing line
                            graphics.drawLine(Math.round(xCoordinate), Math.round(nHeight - yClose2), Math.round(xCoordinate), Math.round(nHeight - yOpen2));
                        }
                        xTranlated = xCoordinate;
                        yTranlated = yOpen2;
                    }
                } else {
                    // Otherwise drawing starts at the first visible bar from row
                    // nPlotterStart-K+1. That row gets no bar of its own, and row
                    // nPlotterStart-K+2 is drawn one and a half bars in.
                    float xCoordinate = xPixelInterval / 2;
                    float lastydata = m_objMainFrameClass.getBaseValue();
                    float yPrevClose = yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter + 1)[intVectorPosition], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                    lowY = m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter + 1)[3];
                    yHigh = m_objCustomVector.elementAt(nPlotterStart - nextPixelCounter + 1)[4];
                    yTranlated = m_objCustomVector.elementAt(i1)[4];
                    for (int j = nPlotterStart - nextPixelCounter + 2; j < nendofplotter; j++) {
                        xCoordinate = xCoordinate + xPixelInterval;
                        float yClose2 = yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(j)[3], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        float yOpen2 = yPixelInterval * ((float) (GeneralMethods.getValue(m_objCustomVector.elementAt(j)[4], lastydata, nPixelScaleType, fLTPMin)) - yLow);
                        float yCurrent2 = m_objCustomVector.elementAt(j)[3];
                        float yLow3 = m_objCustomVector.elementAt(j)[4];
                        if (yCurrent2 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || yLow3 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            continue;
                        }
                        if (!bLine) {
                            // Same colour rule written the other way round: Span B below Span A is
                            // up.
                            if (yLow3 < yCurrent2) {
                                if (upColor != null) {
                                    graphics.setColor(upColor);
                                }
                            } else {
                                if (downColor != null) {
                                    graphics.setColor(downColor);
                                }
                            }
                        }
                        ((Graphics2D) graphics).setStroke(new BasicStroke(1.0f));
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            // Drawing line
                            graphics.drawLine(Math.round(xCoordinate), Math.round(yClose2), Math.round(xCoordinate), Math.round(yOpen2));
                        } else {
                            // Drawing line
                            graphics.drawLine(Math.round(xCoordinate), Math.round(nHeight - yClose2), Math.round(xCoordinate), Math.round(nHeight - yOpen2));
                        }
                        xTranlated = xCoordinate;
                        yTranlated = yOpen2;
                    }// end for
                }
                return;
            }
            return;

        } catch (Exception exception) {
            // Errors are printed twice, as a stack trace and through System.out, and the cloud
            // stays partly drawn.
            exception.printStackTrace();
            System.out.println(exception);
        }
    }


    /**
     * Returns the values of the five Ichimoku lines at the given offset
     */
    public String[] getArray(int offset) {

        // Reads the unshifted row at m_nNewStartIndex+offset, so the span values shown are those
        // of that row, not of the bar where the row is drawn.
        int newOffset = m_nNewStartIndex + offset;
        // Six entries: the name with periods, then the five slots labelled TS, KS, CS, SA and SB.
        // When the index is negative or past the last row, all six stay null.
        String[] strings = new String[6];
        if (!((offset < 0) || (offset + m_nNewStartIndex > m_objEchiMokuSecondVector.size() - 1))) {
            strings[0] = getIndicatorClassName();
            // Values are formatted with the plotter's number format, so a marker is formatted like
            // any other number.
            strings[1] = "TS:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objEchiMokuSecondVector.elementAt(newOffset))[0]);
            strings[2] = "KS:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objEchiMokuSecondVector.elementAt(newOffset))[1]);
            strings[3] = "CS:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objEchiMokuSecondVector.elementAt(newOffset))[2]);
            strings[4] = "SA:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objEchiMokuSecondVector.elementAt(newOffset))[3]);
            strings[5] = "SB:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objEchiMokuSecondVector.elementAt(newOffset))[4]);
        }
        return strings;
    }


    /**
     * Serialises the periods, the Tenkan style and the styles of the four sub-objects into one
     * '#|'-prefixed, '|'-separated string. loadTemplateObject reads the fields after the prefix in
     * this exact order, so a field added here must be added at the same position there.
     */
    public String saveConfigurationString() {
        String strSenkoLowSpan = "";
        String strTenkoSenkoSpan = "";
        String strKijunSenkoSpan = "";
        String strLineWidth = "";
        String strDash0 = "";
        String strDash1 = "";
        String strUpTrendColor = "";
        String strDownTrendColor = "";
        String strCloudUpTrendColor = "";
        String strCloudDownTrendColor = "";
        String strSelectedHeightPercentage = "";

        // KijunSen Property
        String strKijunLineWidth = "";
        String strKijunDash0 = "";
        String strKijunDash1 = "";
        String strKijunUpTrendColor = "";
        String strKijunDownTrendColor = "";

        // Chikou span property
        String strChikouLineWidth = "";
        String strChikouDash0 = "";
        String strChikouDash1 = "";
        String strChikouUpTrendColor = "";
        String strChikouDownTrendColor = "";

        // SenkouSpanA property
        String strSenkouALineWidth = "";
        String strSenkouADash0 = "";
        String strSenkouADash1 = "";
        String strSenkouAUpTrendColor = "";
        String strSenkouADownTrendColor = "";

        // SenkouSpanB property
        String strSenkouBLineWidth = "";
        String strSenkouBDash0 = "";
        String strSenkouBDash1 = "";
        String strSenkouBUpTrendColor = "";
        String strSenkouBDownTrendColor = "";

        // Getting Period of Ichimoku Indicator
        strSenkoLowSpan = String.valueOf(m_nSenkaSpanBPerod);
        strTenkoSenkoSpan = String.valueOf(m_nTenkaSenPeriod);
        strKijunSenkoSpan = String.valueOf(m_nKijuSenPeriod);

        //setting Main Line Properties
        strLineWidth = String.valueOf(m_nLineWidth);
        strDash0 = String.valueOf(m_objDashPattern[0]);
        strDash1 = String.valueOf(m_objDashPattern[1]);
        strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        strCloudUpTrendColor = GeneralMethods.getStringFromColor(m_objCloudUpColor);
        strCloudDownTrendColor = GeneralMethods.getStringFromColor(m_objCloudDownColor);

        // Written as the second field. loadTemplateObject reads it into a variable that is
        // overwritten before being used.
        int nType = 1; // Constant by default
        String strType = String.valueOf(m_nChartTemplateType);

        int nHeight = m_objPlotter.getHeight();
        int nTotalHeight = m_objMainFrameClass.m_objCenterPanel.getHeight();

        float nPercentage = ((float) nHeight / nTotalHeight) * 100;
        strSelectedHeightPercentage = String.valueOf(nPercentage);
        // KijunSen Properties
        strKijunLineWidth = String.valueOf(m_objKijunSen.m_nLineWidth);
        strKijunDash0 = String.valueOf(m_objKijunSen.m_objDashPattern[0]);
        strKijunDash1 = String.valueOf(m_objKijunSen.m_objDashPattern[1]);
        strKijunUpTrendColor = GeneralMethods.getStringFromColor(m_objKijunSen.m_objUpTrendColor);
        strKijunDownTrendColor = GeneralMethods.getStringFromColor(m_objKijunSen.m_objDownTrendColor);

        //setting ChikouSpan Properties
        strChikouLineWidth = String.valueOf(m_objChikouSpan.m_nLineWidth);
        strChikouDash0 = String.valueOf(m_objChikouSpan.m_objDashPattern[0]);
        strChikouDash1 = String.valueOf(m_objChikouSpan.m_objDashPattern[1]);
        strChikouUpTrendColor = GeneralMethods.getStringFromColor(m_objChikouSpan.m_objUpTrendColor);
        strChikouDownTrendColor = GeneralMethods.getStringFromColor(m_objChikouSpan.m_objDownTrendColor);

        //setting SenkouSpanA Properties
        strSenkouALineWidth = String.valueOf(m_objSenkouSpanA.m_nLineWidth);
        strSenkouADash0 = String.valueOf(m_objSenkouSpanA.m_objDashPattern[0]);
        strSenkouADash1 = String.valueOf(m_objSenkouSpanA.m_objDashPattern[1]);
        strSenkouAUpTrendColor = GeneralMethods.getStringFromColor(m_objSenkouSpanA.m_objUpTrendColor);
        strSenkouADownTrendColor = GeneralMethods.getStringFromColor(m_objSenkouSpanA.m_objDownTrendColor);

        //SenkouSpanB Properties
        strSenkouBLineWidth = String.valueOf(m_objSenkouSpanB.m_nLineWidth);
        strSenkouBDash0 = String.valueOf(m_objSenkouSpanB.m_objDashPattern[0]);
        strSenkouBDash1 = String.valueOf(m_objSenkouSpanB.m_objDashPattern[1]);
        strSenkouBUpTrendColor = GeneralMethods.getStringFromColor(m_objSenkouSpanB.m_objUpTrendColor);
        strSenkouBDownTrendColor = GeneralMethods.getStringFromColor(m_objSenkouSpanB.m_objDownTrendColor);

        // Field order: type, class name, Span B, Tenkan and Kijun periods, then Tenkan width,
        // dashes, colours and chart type. Next come width, dashes, colours and type for Kijun,
        // Chikou, Span A and Span B. Last come show-cloud, five previous chart types, up cloud
        // colour, previous show-cloud, down cloud colour, both span types again, and three point
        // sizes.
        return "#|" + String.valueOf(nType) + "|" + getClass().getName() + "|" + strSenkoLowSpan + "|" + strTenkoSenkoSpan + "|" + strKijunSenkoSpan + "|" + strLineWidth + "|" + strDash0
                + "|" + strDash1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strType + "|" + strKijunLineWidth + "|" + strKijunDash0 + "|" + strKijunDash1 + "|" + strKijunUpTrendColor + "|" + strKijunDownTrendColor
                + "|" + m_objKijunSen.m_nChartTemplateType + "|" + strChikouLineWidth + "|" + strChikouDash0 + "|" + strChikouDash1 + "|" + strChikouUpTrendColor + "|" + strChikouDownTrendColor + "|" + m_objChikouSpan.getChartTemplateType() + "|" +
                strSenkouALineWidth + "|" + strSenkouADash0 + "|" + strSenkouADash1 + "|" + strSenkouAUpTrendColor + "|" + strSenkouADownTrendColor + "|" + m_objSenkouSpanA.m_nChartTemplateType + "|" + strSenkouBLineWidth + "|" + strSenkouBDash0 + "|" +
                strSenkouBDash1 + "|" + strSenkouBUpTrendColor + "|" + strSenkouBDownTrendColor + "|" + m_objSenkouSpanB.getChartTemplateType() + "|" + m_bShowCloud + "|" + m_nPrevChartTemplateType + "|" + m_objChikouSpan.getPreviousChartTemplateType() +
                "|" + m_objKijunSen.getPreviousChartTemplateType() + "|" + m_objSenkouSpanA.getPreviousChartTemplateType() + "|" + m_objSenkouSpanB.getPreviousChartTemplateType() + "|" + strCloudUpTrendColor + "|" + getPreviodShowCloud() + "|" + strCloudDownTrendColor
                + "|" + m_objSenkouSpanA.m_nChartTemplateType + "|" + m_objSenkouSpanB.getChartTemplateType() + "|" + m_nPointChartSize + "|" + m_objChikouSpan.m_nPointChartSize + "|" + m_objKijunSen.m_nPointChartSize;
    }  // end of method


    /**
     * Reads the String representing Ichimoku Indicator from properties
     * and creates Ichimoku Indicator object that subsequently being Added to the
     * plotter.*
     */
    public void loadTemplateObject(final String st, TGraph objMainFrame) {

        // The frame is bound first, because the display-table setup and the ChartGenerator below
        // both use it.
        m_objMainFrameClass = objMainFrame;
        // The display table is added and its UI built once per frame, tracked by
        // m_bCheckDisplayTable. m_bAddTable can then cause a further addTable call.
        if (m_objMainFrameClass.m_bCheckDisplayTable == false) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        //Create a string tokenizer for reading the String specified.
        final StringTokenizer st1 = new StringTokenizer(st, "|");
        // The string must begin at the type token, without the leading '#' that
        // saveConfigurationString writes, because the first token goes straight to
        // Integer.parseInt. The fields up to the Tenkan colours use nextToken unconditionally and
        // throw NoSuchElementException if missing.
        int nType = Integer.parseInt(st1.nextToken());

        // Skipping the class name
        st1.nextToken();

        // Getting Period of Ichimoku Indicator
        m_nSenkaSpanBPerod = Integer.parseInt(st1.nextToken());
        m_nTenkaSenPeriod = Integer.parseInt(st1.nextToken());
        m_nKijuSenPeriod = Integer.parseInt(st1.nextToken());

        //setting Main Line Properties
        m_nLineWidth = Float.parseFloat(st1.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String strUpTrendColor = st1.nextToken();
        String strDownTrendColor = st1.nextToken();
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        //Getting Chart Type Means whether it is Line Chart or Histogram or Mountain
        if (st1.hasMoreTokens()) {
            // From here on, each block checks hasMoreTokens, so shorter strings still load. Each
            // missing chart type falls back to LINE_CHART.
            m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Setting Indicator Type
        m_nIchiMokuType = 1;

        // KijunSen
        m_objKijunSen = new KijunSen(this);
        // A fresh KijunSen replaces the one from the constructor. Its width stays as the new
        // object holds it when the token is missing.
        if (st1.hasMoreTokens()) {
            m_objKijunSen.m_nLineWidth = Float.parseFloat(st1.nextToken());
        }
        // The dash array is replaced with zeros before parsing, so a missing dash token leaves 0
        // in that entry.
        m_objKijunSen.m_objDashPattern = new float[2];
        if (st1.hasMoreTokens()) {
            m_objKijunSen.m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        }
        if (st1.hasMoreTokens()) {
            m_objKijunSen.m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        }
        m_objKijunSen.m_objLineStyle = new BasicStroke(m_objKijunSen.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objKijunSen.m_objDashPattern, 0.0f);
        // A missing colour token reuses the string read for the previous line, here the Tenkan
        // colours.
        if (st1.hasMoreTokens()) {
            strUpTrendColor = st1.nextToken();
        }
        if (st1.hasMoreTokens()) {
            strDownTrendColor = st1.nextToken();
        }
        m_objKijunSen.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objKijunSen.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        //Getting Chart Type Means whether it is Line Chart or Histogram or Mountain
        if (st1.hasMoreTokens()) {
            m_objKijunSen.m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        } else {
            m_objKijunSen.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Chikou Span 
        m_objChikouSpan = new ChikouSpan(this);
        // Chikou fields follow the same optional pattern and reuse the last colour strings read
        // when theirs are absent.
        if (st1.hasMoreTokens()) {
            m_objChikouSpan.m_nLineWidth = Float.parseFloat(st1.nextToken());
        }
        m_objChikouSpan.m_objDashPattern = new float[2];
        if (st1.hasMoreTokens()) {
            m_objChikouSpan.m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        }
        if (st1.hasMoreTokens()) {
            m_objChikouSpan.m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        }
        m_objChikouSpan.m_objLineStyle = new BasicStroke(m_objChikouSpan.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objChikouSpan.m_objDashPattern, 0.0f);
        if (st1.hasMoreTokens()) {
            strUpTrendColor = st1.nextToken();
        }
        if (st1.hasMoreTokens()) {
            strDownTrendColor = st1.nextToken();
        }
        m_objChikouSpan.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objChikouSpan.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        //Getting Chart Type Means whether it is Line Chart or Histogram or Mountain
        if (st1.hasMoreTokens()) {
            m_objChikouSpan.m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        } else {
            m_objChikouSpan.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // SenkouSpanA Object
        m_objSenkouSpanA = new SenkouSpanA(this);
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanA.m_nLineWidth = Float.parseFloat(st1.nextToken());
        }
        m_objSenkouSpanA.m_objDashPattern = new float[2];
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanA.m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        }
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanA.m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        }
        m_objSenkouSpanA.m_objLineStyle = new BasicStroke(m_objSenkouSpanA.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objSenkouSpanA.m_objDashPattern, 0.0f);
        if (st1.hasMoreTokens()) {
            strUpTrendColor = st1.nextToken();
        }
        if (st1.hasMoreTokens()) {
            strDownTrendColor = st1.nextToken();
        }
        m_objSenkouSpanA.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objSenkouSpanA.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        //Getting Chart Type Means whether it is Line Chart or Histogram or Mountain
        if (st1.hasMoreTokens()) {
            // Only 0 and 1 are mapped: 0 sets type 7 and 1 sets type 1. Any other value leaves the
            // type the new SenkouSpanA was built with.
            nType = Integer.parseInt(st1.nextToken());
            if (nType == 0) {
                m_objSenkouSpanA.setChartTemplateType(7);
            }
            if (nType == 1) {
                m_objSenkouSpanA.setChartTemplateType(1);
            }
        } else {
            m_objSenkouSpanA.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // SenkouSpanB Object
        m_objSenkouSpanB = new SenkouSpanB(this);
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanB.m_nLineWidth = Float.parseFloat(st1.nextToken());
        }
        m_objSenkouSpanB.m_objDashPattern = new float[2];
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanB.m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        }
        if (st1.hasMoreTokens()) {
            m_objSenkouSpanB.m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        }
        m_objSenkouSpanB.m_objLineStyle = new BasicStroke(m_objSenkouSpanB.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objSenkouSpanB.m_objDashPattern, 0.0f);
        if (st1.hasMoreTokens()) {
            strUpTrendColor = st1.nextToken();
        }
        if (st1.hasMoreTokens()) {
            strDownTrendColor = st1.nextToken();
        }
        m_objSenkouSpanB.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objSenkouSpanB.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        //Getting Chart Type Means whether it is Line Chart or Histogram or Mountain
        if (st1.hasMoreTokens()) {
            // Same 0 and 1 mapping as for Span A.
            nType = Integer.parseInt(st1.nextToken());
            if (nType == 0) {
                m_objSenkouSpanB.setChartTemplateType(7);
            }
            if (nType == 1) {
                m_objSenkouSpanB.setChartTemplateType(1);
            }
        } else {
            m_objSenkouSpanB.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Getting Showcloud Indicator properties
        if (st1.hasMoreTokens()) {
            // A missing token shows the cloud. Boolean.parseBoolean treats anything other than
            // 'true', ignoring case, as false.
            m_bShowCloud = Boolean.parseBoolean(st1.nextToken());
        } else {
            m_bShowCloud = true;
        }

        // Getting Previous Chart style of Indicators
        if (st1.hasMoreTokens()) {
            // The five previous types are read together once the first exists. A line whose
            // current type is not INVISIBLE_CHART takes its previous type as current; an invisible
            // line stays invisible but keeps the restored previous type.
            m_nPrevChartTemplateType = Integer.parseInt(st1.nextToken());
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }

            // 1. Previous Chart Type Of ChikoSpan
            m_objChikouSpan.setPreviousChartTemplateType(Integer.parseInt(st1.nextToken()));
            if (m_objChikouSpan.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_objChikouSpan.setChartTemplateType(m_objChikouSpan.m_nPrevChartTemplateType);
            }

            // 2. Previous Chart Type Of KijunSen
            m_objKijunSen.setPreviousChartTemplateType(Integer.parseInt(st1.nextToken()));
            if (m_objKijunSen.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_objKijunSen.setChartTemplateType(m_objKijunSen.m_nPrevChartTemplateType);
            }

            // 3. Previous Chart Type Of SenkoSpanA
            m_objSenkouSpanA.setPreviousChartTemplateType(Integer.parseInt(st1.nextToken()));
            if (m_objSenkouSpanA.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_objSenkouSpanA.setChartTemplateType(m_objSenkouSpanA.m_nPrevChartTemplateType);
            }

            // 4. Previous Chart Type Of SenkoSpanB
            m_objSenkouSpanB.setPreviousChartTemplateType(Integer.parseInt(st1.nextToken()));
            if (m_objSenkouSpanB.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
                m_objSenkouSpanB.setChartTemplateType(m_objSenkouSpanB.m_nPrevChartTemplateType);
            }
        }

        // Getting Kumo color of Cloud area
        if (st1.hasMoreTokens()) {
            // Missing cloud colours fall back to ChartConstants.UPTREND_COLOR here and
            // DOWNTREND_COLOR below.
            m_objCloudUpColor = GeneralMethods.getColorFromString(st1.nextToken());
        } else {
            m_objCloudUpColor = ChartConstants.UPTREND_COLOR;
        }

        // Getting Previous Cloud value it is true or false or not
        if (st1.hasMoreTokens()) {
            // Goes to the boolean overload and sets m_bCloud. The int m_nPreviousShowCloud is not
            // restored.
            setPreviousShowCloud(Boolean.valueOf(Boolean.parseBoolean(st1.nextToken())).booleanValue());
        } else {
            setPreviousShowCloud(false);
        }

        // Getting DownCloud color of Cloud area
        if (st1.hasMoreTokens()) {
            m_objCloudDownColor = GeneralMethods.getColorFromString(st1.nextToken());
        } else {
            m_objCloudDownColor = ChartConstants.DOWNTREND_COLOR;
        }

        // Setting New Graph Type Of Spana and B
        if (st1.hasMoreTokens()) {
            // The later pair of span types is applied first. For visible spans it is then
            // overridden by the previous types restored earlier.
            m_objSenkouSpanA.setChartTemplateType(Integer.parseInt(st1.nextToken()));
            m_objSenkouSpanB.setChartTemplateType(Integer.parseInt(st1.nextToken()));

            if (m_objSenkouSpanA.getChartTemplateType() != ChartConstants.INVISIBLE_CHART) {
                m_objSenkouSpanA.setChartTemplateType(m_objSenkouSpanA.m_nPrevChartTemplateType);
            }
            if (m_objSenkouSpanB.getChartTemplateType() != ChartConstants.INVISIBLE_CHART) {
                m_objSenkouSpanB.setChartTemplateType(m_objSenkouSpanB.m_nPrevChartTemplateType);
            }
        }
        if (st1.hasMoreTokens()) {
            // Three point sizes for Tenkan, Chikou and Kijun; the spans have none in the string.
            // All three tokens are read once the first exists.
            m_nPointChartSize = Integer.parseInt(st1.nextToken());
            m_objChikouSpan.m_nPointChartSize = Integer.parseInt(st1.nextToken());
            m_objKijunSen.m_nPointChartSize = Integer.parseInt(st1.nextToken());
        }
        // When the Tenkan's previous type is still 0, each line's current type is copied into its
        // previous type.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
            m_objChikouSpan.m_nPrevChartTemplateType = m_objChikouSpan.m_nChartTemplateType;
            m_objKijunSen.m_nPrevChartTemplateType = m_objKijunSen.m_nChartTemplateType;
            m_objSenkouSpanA.m_nPrevChartTemplateType = m_objSenkouSpanA.m_nChartTemplateType;
            m_objSenkouSpanB.m_nPrevChartTemplateType = m_objSenkouSpanB.m_nChartTemplateType;
        }
        // The price range stays at 0 until setLTPMin and setLTPMax are called.
        m_nLTPMin = 0;
        m_nLTPMax = 0;
    }

    /**
     * This method set CurvePlotter as an instance which will be useful to
     * get all other instances ,used in computing the Indicator.*
     */
    public void setGeneralConfigPanel(final Plotter plotter) {
        // Must be called before computing, drawing or any configuration change, since all of them
        // use the plotter.
        m_objPlotter = plotter;
    }

    /**
     * This method set selected user width and style to the Indicator*
     */
    public void setWidthAndStyle(final float width, final float[] fDashPattern) {
        // Rebuilds only the Tenkan stroke and restarts the plotter so the new style is painted.
        // Sub-object styles are left as they are.
        m_nLineWidth = width;
        m_objDashPattern = fDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, fDashPattern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * This method returns selected width by user for Indicator*
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * This method returns DashPattern for Indicator line style*
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * This method calls when user selects different value for period*
     */
    public void setPeriod(float[] period, int nPeriodType) {
        // nPeriodType selects both the field and the array slot: 0 for Span B from period[0], 1
        // for Tenkan from period[1], 2 for Kijun from period[2], matching getPeriodArray. Other
        // values change no period but still trigger the recompute below.
        if (nPeriodType == 0) {
            m_nSenkaSpanBPerod = (int) period[0];
        } else if (nPeriodType == 1) {
            m_nTenkaSenPeriod = (int) period[1];
        } else if (nPeriodType == 2) {
            m_nKijuSenPeriod = (int) period[2];
        }

        // Setting this flag value to true for informing the change
        m_bSetCalcPeriod = true;
        // With m_bSetCalcPeriod set, the next computeCoordinates rebuilds every row. The plotter
        // range, scroll update and restart follow so the new values are drawn.
        m_bRedraw = true;
        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.setNewPlotterMinMax();

        // calling scrollValueUpdate method in order to change graph
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
    }

    /**
     * method for setting new value for Show cloud
     */
    public void setCheckFlag(boolean newFlag, int nType) {
        // Type 1 toggles the cloud, type 2 reapplies the Kijun offset and scroll position, and
        // type 100 stores all current settings as defaults. Other types do nothing.
        if (nType == 1) {
            m_bShowCloud = newFlag;
            m_objPlotter.start();
        } else if (nType == 2) {
            m_objMainFrameClass.setOffset(m_nKijuSenPeriod);
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        } else if (nType == 100) {
            m_bDefaultValues = newFlag;
            // Keys and values are paired by position, so both arrays must keep the same length and
            // order. Sub-object keys are their toString() followed directly by the setting name.
            String[] strKeys = new String[]{"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "ShorttermMAPeriod", "LongtermMAPeriod", "ShowCloud", "CloudColor", "CloudDownColor", "Chart Type","SetDefault",
                "Point Size", m_objChikouSpan.toString() + "Uptrend Color", m_objChikouSpan.toString() + "Downtrend Color", m_objChikouSpan.toString() + "Width", m_objChikouSpan.toString() + "Dash0", m_objChikouSpan.toString() + "Dash1",
                 m_objChikouSpan.toString() + "Chart Type",m_objChikouSpan.toString() + "SetDefault", m_objChikouSpan.toString() + "Point Size",m_objKijunSen.toString() + "Uptrend Color", m_objKijunSen.toString() + "Downtrend Color", m_objKijunSen.toString() + "Width",
                 m_objKijunSen.toString() +"Dash0", m_objKijunSen.toString() + "Dash1",m_objKijunSen.toString() +"Chart Type", m_objKijunSen.toString() + "SetDefault", m_objKijunSen.toString() + "Point Size",
                 m_objSenkouSpanB.toString() + "Uptrend Color",m_objSenkouSpanB.toString() + "Downtrend Color", m_objSenkouSpanB.toString() + "Width",m_objSenkouSpanB.toString() + "Dash0", m_objSenkouSpanB.toString() + "Dash1",
                 m_objSenkouSpanB.toString() + "Chart Type", m_objSenkouSpanB.toString() + "SetDefault", m_objSenkouSpanB.toString() + "Point Size", m_objSenkouSpanA.toString() + "Uptrend Color", m_objSenkouSpanA.toString() + "Downtrend Color",
                 m_objSenkouSpanA.toString() + "Width", m_objSenkouSpanA.toString() + "Dash0", m_objSenkouSpanA.toString() + "Dash1", m_objSenkouSpanA.toString() + "Chart Type", m_objSenkouSpanA.toString() + "SetDefault", m_objSenkouSpanA.toString() + "Point Size"};

            Object[] objValues = new Object[]{m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSenkaSpanBPerod, m_nIchiMokuType, m_nTenkaSenPeriod, m_nKijuSenPeriod, m_bShowCloud, m_objCloudUpColor, m_objCloudDownColor, m_nChartTemplateType,m_bDefaultValues,
            m_nPointChartSize,
            m_objChikouSpan.m_objUpTrendColor,m_objChikouSpan.m_objDownTrendColor, m_objChikouSpan.m_nLineWidth,m_objChikouSpan.m_objDashPattern[0],m_objChikouSpan.m_objDashPattern[1],m_objChikouSpan.m_nChartTemplateType,m_objChikouSpan.m_bDefaultValues, m_objChikouSpan.m_nPointChartSize,
            m_objKijunSen.m_objUpTrendColor,m_objKijunSen.m_objDownTrendColor,m_objKijunSen.m_nLineWidth,m_objKijunSen.m_objDashPattern[0],m_objKijunSen.m_objDashPattern[1],m_objKijunSen.m_nChartTemplateType,m_objKijunSen.m_bDefaultValues, m_objKijunSen.m_nPointChartSize,
            m_objSenkouSpanB.m_objUpTrendColor,m_objSenkouSpanB.m_objDownTrendColor,m_objSenkouSpanB.m_nLineWidth,m_objSenkouSpanB.m_objDashPattern[0],m_objSenkouSpanB.m_objDashPattern[1],m_objSenkouSpanB.m_nChartTemplateType,m_objSenkouSpanB.m_bDefaultValues, m_objSenkouSpanB.m_nPointChartSize,
            m_objSenkouSpanA.m_objUpTrendColor,m_objSenkouSpanA.m_objDownTrendColor,m_objSenkouSpanA.m_nLineWidth,m_objSenkouSpanA.m_objDashPattern[0],m_objSenkouSpanA.m_objDashPattern[1],m_objSenkouSpanA.m_nChartTemplateType,m_objSenkouSpanA.m_bDefaultValues, m_objSenkouSpanA.m_nPointChartSize
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, toString());
        }
    }

    /**
     * method for asking the current value for cloud
     */
    public boolean getCheckFlag(int nType) {
        // Only types 1 and 100 carry state; every other type answers false.
        if (nType == 1) {
            return m_bShowCloud;
        } else if (nType == 100) {
            return m_bDefaultValues;
        }
        return false;
    }

    /**
     * This method set values for Customize window graph
     */
    public void setColor(final Color[] colorArray, int nFlag) {
        // Entries 0 to 3 are the Tenkan up and down colours, then the up and down cloud colours.
        // The array must hold at least four entries, and nFlag is not read.
        m_objUpTrendColor = colorArray[0];
        m_objDownTrendColor = colorArray[1];
        m_objCloudUpColor = colorArray[2];      // Up cloud color
        m_objCloudDownColor = colorArray[3];    // Down cloud color
        m_objPlotter.start();
    }

    /**
     * Sets the Chart Type Template
     * m_objChartGenerator.CHART_LINE,m_objChartGenerator.CHART_HISTOGRAM etc for Ichimoku Indicator*
     */
    public void setMethodType(int flag, int newStatus) {
        // Status 0 changes the Tenkan chart type, records it as the previous type, and refreshes
        // the configuration frame and plotter range. Status 9 sets the point size; flag 3 gives 8.
        if (newStatus == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(flag);
            m_nPrevChartTemplateType = m_nChartTemplateType; // For Previous CHart Type            
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (newStatus == 9) {
            m_nPointChartSize = flag + flag + 2;
            m_objPlotter.start();
        }
    }

    /**
     * This Methods Returns Property(i.e Ichimoku[period1,period2,period3])
     */
    public String getIndicatorClassName() {
        // With the name 'TenkaSen' and the default periods, this gives 'TenkaSen[9,26,52]': Tenkan
        // first, then Kijun, then Span B.
        return m_strIndicatorName + "[" + (String.valueOf(m_nTenkaSenPeriod) + "," + String.valueOf(m_nKijuSenPeriod) + "," + String.valueOf(m_nSenkaSpanBPerod)) + "]";
    }

    /**
     * This Method Set the Indicator Name(Ichimoku)
     */
    public void setIndicatorName(String indicatorName) {
        m_strIndicatorName = indicatorName;
    }  // end method setIndicatorName

    /**
     * This  Method Returns the Property Of Indicator(Ichimoku)
     */
    public String getComponentsList() {
        // position is the index of the current chart type within the choice list below.
        int position = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        final String strChartTemplate = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        // Re-read from properties on each call, so the value reported matches what was last
        // stored.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault", String.valueOf(false))).booleanValue();
        final String stylepropery = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,m_nPointChartSize);

        // Each '#|' block is one entry. The second field after 5003 is 1, 2 or 0, the same index
        // setPeriod receives for Tenkan, Kijun and Span B. The field after 5002 is 2 or 3, the
        // setColor entries for the cloud colours, and the 1 after 5006 is setCheckFlag's cloud
        // type.
        return stylepropery + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("TenkaSenPeriod")
                + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_nTenkaSenPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("KijuSenPeriod") + "#|" + 5003 + "|" + 1 + "|" + "2" + "|" + m_nKijuSenPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SenkouSpanPeriod") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nSenkaSpanBPerod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + strChartTemplate + "|" + String.valueOf(position)
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Up Kumo (Clouds)") + "#|" + 5002 + "|" + "2"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Down Kumo (Clouds)") + "#|" + 5002 + "|" + "3"
                + "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowCloud") + "|" + m_bShowCloud;  // 5006 is used for check boxes
    }

    /**
     * Dummy implementation, always returns 0*
     */
    public int getChartType() {
        return 0;
    }

    /**
     * Dummy Implementation for No Data Type Is Choosen*
     */
    public int getYAxisData() {
        return 0;
    }

    /**
     * Returns null as no new plotter vector is used
     */
    public Vector getNewPlotterIndicatorVector() {
        return null;
    }

    /**
     * Deletes the indicator together with its support indicators
     */
    public void deleteIndicator() {
        // Clears the display table rows, then removes this indicator and its four sub-objects from
        // the plotter lists and the config hash. Finally it resets the frame offset to 0 and
        // refreshes range, scroll and plotter.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);

        // 1. KijunSen
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objKijunSen);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objKijunSen.toString(), false, m_objKijunSen); // for removing its object from hash table

        // 2. ChikouSpan
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objChikouSpan);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objChikouSpan.toString(), false, m_objChikouSpan); // for removing its object from hash table

        // 3. SpanA
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objSenkouSpanA);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objSenkouSpanA.toString(), false, m_objSenkouSpanA); // for removing its object from hash table

        // 4. SpanB
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objSenkouSpanB);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objSenkouSpanB.toString(), false, m_objSenkouSpanB); // for removing its object from hash table

        m_objMainFrameClass.tableDispose();
        m_objMainFrameClass.setOffset(0);
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);        
        m_objPlotter.setNewPlotterMinMax();
        m_objMainFrameClass.scroll_Value_Update(true);
        m_objPlotter.start();
    }

    /**
     * This methos returns color set for Ichimoku indicator colors*
     */
    public Color[] getIndicatorsColor() {        
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        m_objColor[2] = m_objCloudUpColor;      // Up cloud Color
        m_objColor[3] = m_objCloudDownColor;    // Down cloud Color
        return m_objColor;
    }

    /*
    *  This Method is invoked when new update comes on TimerThread
    */
    public synchronized void computeLastTick(final Vector<Tick> tickVector, final Vector vector) {
        // An empty price vector clears both result vectors instead of computing.
        if ((!vector.isEmpty()) && (vector != null)) {
            final int nVectorSize = tickVector.size();
            // With no rows yet, the full rebuild runs. The zero and null drawing arguments it
            // passes are not read on that path.
            if ((m_objEchiMokuSecondVector.isEmpty()) || (m_objEchiMokuSecondVector == null)) {

                //if the Vector As Null Or Empty Compute From First
                computeCoordinates(null, vector, 0, 0, 0, vector.size(), getPeriod(), 0, 0, getType(), null);
            } else {
                // When the tick count equals the row count, the newest bar is being updated, so
                // its row is removed and recomputed. Otherwise one row is appended for a new bar.
                if ((tickVector.size() == m_objEchiMokuSecondVector.size())) {
                    m_objEchiMokuSecondVector.remove(nVectorSize - 1);
                }
                float fTenKanSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                float fKijunSen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                float fSenkouSpanA = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;    // two edge of the cloud
                float fSenkouSpanB = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;    // two edge of the cloud
                // Last traded price of the newest tick. It becomes the Chikou value of the row
                // Kijun bars back and enters the range below.
                final float lastTickValue = tickVector.elementAt(nVectorSize - 1).m_nLTP;

                // To find Tenkan Sen
                if ((nVectorSize) >= m_nTenkaSenPeriod) {
                    // Same midpoint rule as the full rebuild, over tick highs and lows ending at
                    // the newest tick; 100 ticks with Tenkan 9 use ticks 91 to 99.
                    fTenKanSen = (getTickHHValue(tickVector, m_nTenkaSenPeriod, nVectorSize - 1) + (getTickLLValue(tickVector, m_nTenkaSenPeriod, nVectorSize - 1))) / 2;
                }
                if ((nVectorSize) >= m_nKijuSenPeriod) {
                    fKijunSen = (getTickHHValue(tickVector, m_nKijuSenPeriod, nVectorSize - 1) + (getTickLLValue(tickVector, m_nKijuSenPeriod, nVectorSize - 1))) / 2;
                }

                // To Find Senkou SpanB
                if ((nVectorSize) >= (m_nSenkaSpanBPerod)) {
                    // Span B needs a full window of ticks and otherwise stays the marker, as do
                    // Tenkan and Kijun below their windows.
                    fSenkouSpanB = ((getTickHHValue(tickVector, m_nSenkaSpanBPerod, nVectorSize - 1) + (getTickLLValue(tickVector, m_nSenkaSpanBPerod, nVectorSize - 1))) / 2);
                }
                if (fTenKanSen != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && fKijunSen != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    fSenkouSpanA = (fTenKanSen + fKijunSen) / 2;
                }
                // The range is replaced, not widened, by the extremes of the new row's four values
                // and the last price. Older rows no longer contribute to it.
                m_nIchiMokuMax = Math.max(Math.max(Math.max(Math.max(fSenkouSpanA, fSenkouSpanB), fKijunSen), fTenKanSen), lastTickValue);
                m_nIchiMokuMin = Math.min(Math.min(Math.min(Math.min(fSenkouSpanA, fSenkouSpanB), fKijunSen), fTenKanSen), lastTickValue);

                //Add values of tenkasen,kijunsen,chikou span,senkou span a and b
                m_objEchiMokuSecondVector.add(new float[]{fTenKanSen, fKijunSen, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, fSenkouSpanA, fSenkouSpanB});
                // The Chikou slot of row n-K receives the last price. With 100 ticks and Kijun 26,
                // row 74 gets it, matching the full rebuild where row 74 takes input row 99; the
                // new row's own Chikou stays a marker.
                if (nVectorSize >= m_nKijuSenPeriod) {
                    final float[] fArr = m_objEchiMokuSecondVector.get(nVectorSize - m_nKijuSenPeriod);
                    fArr[2] = lastTickValue;
                    m_objEchiMokuSecondVector.setElementAt(fArr, nVectorSize - m_nKijuSenPeriod);
                }
                m_bRedraw = true;
            }
        } else {
            clearAllVector();
        }
    }  // end calclastval

    public int getKijunSen() {
        // Kijun period less one: the number of bars the spans are shifted forward, and the
        // distance between a row and the bar whose close is its Chikou value.
        return (m_nKijuSenPeriod - 1);
    }

    /*
     * To sets depedency on other indicator*
     */
    public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface setStudiesUsed) {
    }

    /**
     * Dummy implementation, returns null*
     */
    public Vector computeCoordinates(final Vector<Tick> vector, final int nWidth, final int nHeight, final int nPlotterStart, final int nEnd, final int nPeriod, final float xPixelInterval, final float yPixelInterval) {
        return null;
    }

    /**
     * This method used for getting the cursor value withd selected indicator lisst in popup window*
     */
    public String valueAt(int nIndex, int nStartIndex, final int nVisibleCount) {
        return "";
    }

    public void showPopMenu(final MouseEvent mouseEvent, final Plotter plotter) {
    }

    public void createHorizontalLine() {
    }

    /*
     * Dummy implementation, always returns 0
     */
    public float getNearestLocation(final int nIndex, final float price) {
        return 0f;
    }

    /**
     * Dummy implementation for the last tick
     */
    public void computeLastTick(final Vector<Tick> vector) {
    }

    /**
     * This Method returns m_objEchiMokuSecondVector as Vector*
     */
    public Vector getIndicatorVector() {
        // Returns the live vector, not a copy. A later full rebuild replaces the field, so a
        // reference held from here then points to the emptied old list.
        return m_objEchiMokuSecondVector;
    }

    /**
     * This method set Max/Min value with respect to the available items if checkfornewvector not True*
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nIchiMokuMin = nMin;
        m_nIchiMokuMax = nMax;
    }  // end setmin/max value

    /**
     * This mehod returns the Max value of Ichimoku indicator*
     */
    public float getIndicatorMax() {
        return m_nIchiMokuMax;
    }

    /**
     * This mehod returns the Min value of Ichimoku indicator*
     */
    public float getIndicatorMin() {
        return m_nIchiMokuMin;
    }

    /**
     * This Method returns the Operands of Ichimoku indicator*
     */
    public String[] getOperandNamesList() {
        return new String[]{"TS", "KS", "CS", "SA", "SB"};
    }

    /**
     * This Method returns the index of  Operands of Ichimoku indicator*
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2, 3, 4};
    }

    /**
     *  For accessing the value in future*
     */
    public float getValue(final int nIndex, final int nPlotterDataType) {
        int startVal = 0;
        // Slot 3 (Span A) is read shifted back K-1 rows, so index i returns row i-K+1. With K 26
        // the first value appears at index 50, from row 25, the first row with both Tenkan and
        // Kijun.
        if ((nPlotterDataType == 3) && ((nIndex >= 0) && (nIndex <= m_objEchiMokuSecondVector.size() - 1))) {
            if ((nIndex + startVal) < (m_nKijuSenPeriod - 1 + m_nKijuSenPeriod - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            if ((nIndex + startVal - m_nKijuSenPeriod + 1) > (m_objEchiMokuSecondVector.size() - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal - m_nKijuSenPeriod + 1))[nPlotterDataType];
        } else if ((nPlotterDataType == 4) && ((nIndex >= 0) && (nIndex <= m_objEchiMokuSecondVector.size() - 1))) {
            // Span B is shifted the same way and starts at index SpanB-1+K-1; with 52 and 26 that
            // is index 76, reading row 51.
            if ((nIndex + startVal) < (m_nSenkaSpanBPerod - 1 + m_nKijuSenPeriod - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            if ((nIndex + startVal - m_nKijuSenPeriod + 1) > (m_objEchiMokuSecondVector.size() - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal - m_nKijuSenPeriod + 1))[nPlotterDataType];
        } else {
            // Other slots are read unshifted, and any index outside the rows gives the marker.
            if ((nIndex >= 0 && (nIndex + startVal <= m_objEchiMokuSecondVector.size() - 1))) {
                return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal))[nPlotterDataType];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
    } // end function get value

    /*
    *  Invoked for fetching No Of Multi Ichimoku Indicator.
    */
    public int getCount() {
        // The name 'TenkaSen' gives 0 and 'TenkaSen3' gives 3. The comparison ignores case, and a
        // suffix that is not a number throws NumberFormatException.
        if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(this.m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length())).intValue();
        }
    }

    /*
    * Returns the indicator name
    */
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    /*
    *  Invoked for getting Values at Future Date & Back Date*
    */
    public float getValue(final int nIndex, final int nPlotterDataType, final int startVal, final int limit) {
        // Same shifting as getValue(int,int), applied to nIndex+startVal. With startVal 60, nIndex
        // 0 and K 26, Span A comes from row 35.
        if (nPlotterDataType == 3) {
            if ((nIndex + startVal) < (m_nKijuSenPeriod - 1 + m_nKijuSenPeriod - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            if ((nIndex + startVal - m_nKijuSenPeriod + 1) > (m_objEchiMokuSecondVector.size() - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal - m_nKijuSenPeriod + 1))[nPlotterDataType];
        } else if (nPlotterDataType == 4) {
            if ((nIndex + startVal) < (m_nSenkaSpanBPerod - 1 + m_nKijuSenPeriod - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            if ((nIndex + startVal - m_nKijuSenPeriod + 1) > (m_objEchiMokuSecondVector.size() - 1)) {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
            return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal - m_nKijuSenPeriod + 1)) [nPlotterDataType];
        } else {
            if (nIndex + startVal <= (m_objEchiMokuSecondVector.size() - 1)) {
                return ((float[]) m_objEchiMokuSecondVector.elementAt(nIndex + startVal))[nPlotterDataType];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        }
    }

    /*
    *  This method is Invoked from Plotter.
    *  Registers KijunSen, ChikouSpan, SenkouSpanA and SenkouSpanB as support indicators.
    */
    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
        // Each of the four sub-objects is added to the plotter's support list. It is then handed
        // to the generalized config frame in its own holder, together with the plotter and a clone
        // of the indicator config list.
        GeneralConfigFrameClass generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = this.m_objKijunSen;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objKijunSen);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        String strIndicatorName = m_objKijunSen.toString();
        generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigFrameClass);

        generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = this.m_objChikouSpan;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objChikouSpan);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        strIndicatorName = m_objChikouSpan.toString();
        generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigFrameClass);

        generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = this.m_objSenkouSpanA;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objSenkouSpanA);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        strIndicatorName = m_objSenkouSpanA.toString();
        generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigFrameClass);

        generalConfigFrameClass = new GeneralConfigFrameClass();
        generalConfigFrameClass.m_objIndicator = this.m_objSenkouSpanB;
        generalConfigFrameClass.m_objPlotter = m_objPlotter;
        m_objPlotter.m_objSupportIndicatorsVector.add(this.m_objSenkouSpanB);
        generalConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
        strIndicatorName = m_objSenkouSpanB.toString();
        generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigFrameClass);
    }

    /*
    * Returns this indicator as the main indicator
    */
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * clear all the vector contents*
     */
    public void clearAllVector() {
        if (m_objEchiMokuFirstVector != null) {
            m_objEchiMokuFirstVector.clear();
        }
        if (m_objEchiMokuSecondVector != null) {
            m_objEchiMokuSecondVector.clear();
        }
    }// end clear vector

    /**
     * Returns m_nPeriod of the Ichimoku Indicator *
     */
    public float[] getPeriodArray() {
        // Slot order is 0 for Span B, 1 for Tenkan and 2 for Kijun, the same order setPeriod's
        // nPeriodType selects.
        float[] m_nPeriod = new float[3];
        m_nPeriod[0] = m_nSenkaSpanBPerod;
        m_nPeriod[1] = m_nTenkaSenPeriod;
        m_nPeriod[2] = m_nKijuSenPeriod;
        return m_nPeriod;
    }

    /*
     * Returns the ChartTemplateType of the Ichimoku indicator
     */
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /*
     * Sets Previous Chart Type of the Ichimoku indicator
     */
    public void setPreviousChartTemplateType(int nType) {
        m_nPrevChartTemplateType = nType;
    }

    /*
     * Returns Previous Chart Type of the Ichimoku indicator
     */
    public int getPreviousChartTemplateType() {
        // A visible chart type is reported as its own previous type. Only while the current type
        // is INVISIBLE_CHART is the stored previous type returned.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;

    }

    /**
     * Returns Previous Cloud Value weather it is true or false
     */
    public boolean getPreviodShowCloud() {
        return m_bCloud;
    }

    /*
     * Sets Previous Cloud Value weather it is true or false
     */
    public void setPreviousShowCloud(boolean booleanval) {
        m_bCloud = booleanval;
    }  // end setPreviousShowCloud(boolean)

    /**
     * This Method Returns the max and min range of forward
     * Projectioned value of Senkou A and B*
     */
    public float[] getMinMaxVlaueOfFutureProjection(final int lastIndex, final int m_nNearestRoundoff, final int m_nOverlappedIndex) {
        // Scans the forward-projected Span A and B values from the start index up to lastIndex+K-1
        // and returns {min, max} over both spans.
        int limit = lastIndex + m_nKijuSenPeriod;
        int startval = m_nNearestRoundoff;
        // The start index is the nearest roundoff, unless it is 0 or below the overlapped index;
        // then the overlapped index is used, so 0 and 40 give 40.
        if ((m_nNearestRoundoff == 0) || ((m_nNearestRoundoff < m_nOverlappedIndex))) {
            startval = m_nOverlappedIndex;
        }

        // Initial bounds come from the first position and may be markers. The first real value
        // found in the loop then replaces both.
        float dMax1 = getValue(0, 3, startval, limit);
        float dMin1 = getValue(0, 3, startval, limit);
        float fTempData1 = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float dMax2 = getValue(0, 4, startval, limit);
        float dMin2 = getValue(0, 4, startval, limit);
        float fTempData2 = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        // Index-startval is passed as nIndex with startval as the offset, so each call reads
        // position Index through the shifted getValue.
        for (int Index = startval; Index < lastIndex + m_nKijuSenPeriod; Index++) {
            fTempData1 = getValue(Index - startval, 3, startval, limit);
            if (fTempData1 != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                if (dMax1 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && dMin1 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    dMax1 = fTempData1;
                    dMin1 = fTempData1;
                }
                if (fTempData1 > dMax1) {
                    dMax1 = fTempData1;
                }
                if (fTempData1 < dMin1) {
                    dMin1 = fTempData1;
                }
            }
// For Span b
            fTempData2 = getValue(Index - startval, 4, startval, limit);
            if (fTempData2 != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                if (dMax2 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE && dMin2 == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    dMax2 = fTempData2;
                    dMin2 = fTempData2;
                }
                if (fTempData2 > dMax2) {
                    dMax2 = fTempData2;
                }
                if (fTempData2 < dMin2) {
                    dMin2 = fTempData2;
                }
            }
        }
// Getting Maximum between the two Max and Min Minimum Between them
        if (dMax2 > dMax1) {
            dMax1 = dMax2;
        }
        if (dMin2 < dMin1) {
            dMin1 = dMin2;
        }
        return new float[]{dMin1, dMax1};
    }

    /**
     * Dummy implementation for creating Pivotpoints Indicators
     */
    public float getValueForPivotpointIntraDay(int nIndicatorIndexClickedOnChart, int nPivot) {
        return 0.0f;
    }

    /**
     * Returns an empty indicator string*
     */
    public String getIndicatorString() {
        return "";
    }
} // end class Ichimoku
