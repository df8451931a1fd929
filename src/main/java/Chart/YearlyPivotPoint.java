/*
 * Computes pivot-point support and resistance levels from a series of bars and draws them as
 * horizontal dashed lines over a line chart. computeCoordinates turns loaded Tick objects into
 * float rows {LTP, open, high, low, volume, WAP} and hands them to
 * computeYearlyPivotPointCoordinates. That method fills m_objPivotPointVector with one nine-value
 * row per bar, each row derived from the bar before it. draw passes control to
 * drawWeklyPivotPoint, which reads that vector to place lines and optional labels across the
 * visible rows of the TGraph's data. The setters raise m_bSetCalcPeriod to mark the levels stale,
 * and the next computation clears it after rebuilding the vector; settings round-trip through
 * properties keyed by toString() and through a pipe-separated template string.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This Class will compute the Pivot Point Indicator plot the same
 */
public class YearlyPivotPoint implements Indicator, GeneralConfigFrameInterface {
    /**
     * Colours for the nine levels. They are read from properties in the constructor, replaced by
     * setColor and loadTemplateObject, and handed out by getIndicatorsColor in the order P, R1,
     * R2, R3, R4, S1, S2, S3, S4.
     */
    private Color m_objPivotPointColor, m_objRes1Color, m_objRes2Color,
            m_objRes3Color, m_objRes4Color, m_objSupp1Color,
            m_objSupp2Color, m_objSupp3Color, m_objSupp4Color;
    /**
     * One width shared by all three dash strokes that drawWeklyPivotPoint builds, so changing it
     * thickens every level line at once.
     */
    private float m_nLineWidth;
    private Plotter m_objPlotter;
    /**
     * Returned by getType; the constructor reads it from properties with default 1, and
     * loadTemplateObject resets it to 1.
     */
    private int m_nPivotPointType;
    /**
     * Lower bound of the price axis, set by setLTPMin and passed to GeneralMethods.getValue and
     * getRequiredMin for every y coordinate that drawWeklyPivotPoint computes.
     */
    private float m_nLTPMin;
    /**
     * Selects one of eight pivot averages, 0 to 7, in the order listed by getOperandNamesList and
     * getComponentsList; computeYearlyPivotPointCoordinates branches on it for each bar.
     */
    private int m_nPivotPointIndex;
    /**
     * Selects the level formula, 0 to 4, in the order Standard, Camarilla, Woodie, Floor,
     * Fibonacci shown in getComponentsList; setMethodType also rewrites m_nPivotPointIndex when
     * this changes.
     */
    private int m_nPivotFormulaIndex;
    /**
     * Written at the end of every pass of the computation loop from row i-1, so after a full run
     * they hold the high, low, open and close of the second-to-last row; with five rows that is
     * row 3.
     */
    private float m_nIntradayHigh = 0, m_nIntradayLow = 0, m_nIntradayOpen = 0, m_nIntradayClose = 0;
    private boolean m_bCheckDayFlag = true;
    /**
     * One float[9] per input bar in the layout [P, R1, R2, S1, S2, R3, R4, S3, S4]. Row 0 is
     * filled with INFOFEED_DEFAULT_Y_VALUE, and row i holds levels derived from bar i-1.
     */
    Vector m_objPivotPointVector;
    Vector m_objPivotPointIntraDayVector = new Vector(0);
    /**
     * Stale marker for the levels. computeCoordinates and computeYearlyPivotPointCoordinates
     * rebuild only while it is true or the vector is empty; the rebuild and the first draw after
     * it clear it.
     */
    private boolean m_bSetCalcPeriod = true;
    private TGraph m_objMainFrameClass;
    private Color[] m_objColor1 = new Color[9];
    /**
     * Highest R2 and lowest S2 seen in the last computation, seeded with the close of row 0;
     * setIndicatorMaxMinValue can overwrite them between computations.
     */
    private float m_nPivotPointMax = 0;
    private float m_nPivotPointMin = 0;
    /**
     * First visible row recorded by draw; getArray adds it to its position argument so tooltip
     * text follows the current scroll position.
     */
    private int m_nNewStartIndex = 0;
    /**
     * Last-day mode. When true, drawWeklyPivotPoint draws only rows on the final day of the chart
     * data, and both getValue methods answer only for that day.
     */
    private boolean m_bLastDayTick = true;
    private long m_nDate = 0;
    private float m_nPivotPoint1 = 0;
    private float m_nResistor1 = 0;
    private float m_nResistor2 = 0;
    private float m_nResistor3 = 0;
    private float m_nResistor4 = 0;
    private float m_nSupportPoint1 = 0;
    private float m_nSupportPoint2 = 0;
    private float m_nSupportPoint3 = 0;
    private float m_nSupportPoint4 = 0;
    private int m_nDataEndIndex = 0;
    private String m_strIndicatorName = "";
    /**
     * Current display mode; only ChartConstants.LINE_CHART makes draw produce lines,
     * INVISIBLE_CHART keeps values available without drawing.
     */
    private int m_nChartTemplateType;
    private boolean m_bDefaultValues;
    /**
     * Display mode to restore when leaving INVISIBLE_CHART; getPreviousChartTemplateType returns
     * it only while the current mode is invisible.
     */
    private int m_nPrevChartTemplateType;
    /**
     * Cache of loaded ticks. computeCoordinates fills it once through the handler and reuses it
     * for every later rebuild until it is replaced.
     */
    protected Vector<Tick> m_objYearlyPivotPointData = new Vector<Tick>(0);
    /**
     * Formats label values with at least one integer digit and exactly two decimals, so 1234.5 is
     * shown as 1234.50.
     */
    NumberFormat m_objNumberformat = new DecimalFormat("#0.00");
    /**
     * User switch for the "Yearly P : value" style labels; toggled by setCheckFlag index 2 and
     * saved as the last template token.
     */
    private boolean m_bPivotPointLable = false;
    /**
     * Raised when drawing reaches a new day (or a skipped row in last-day mode) and cleared after
     * a segment is drawn, so each label set is drawn once per day instead of on every row.
     */
    private boolean m_bPivotPointMappingLable = false;
    /**
     * Index into m_objPivotPointVector used for label values while drawing. It counts distinct
     * days after the first one, or is forced to the last row in last-day mode.
     */
    private int m_nPivotIntradayCount;
    /**
     * Day key of the last row counted into m_nPivotIntradayCount; zero means no day has been
     * counted yet.
     */
    private long m_nPivotIntradayMappingDate;
    private Font m_objPivotLabelFont = new Font("Verdana", Font.PLAIN, 11);

    /**
     * Constructor
     */
    public YearlyPivotPoint() {
    }

    /**
     * Every setting is read from TGraph.m_objProperties under the key toString() + "_" + name, for
     * example "YearlyPivotPoint_PivotPointIndex" with default "0". loadProperties runs first so
     * these reads see the stored values. A stored value that is not a number makes the
     * Integer.valueOf or Float.valueOf calls throw NumberFormatException.
     */
    public YearlyPivotPoint(TGraph MainFrameClass) {
        m_objMainFrameClass = MainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_objYearlyPivotPointData = new Vector<Tick>(0);
        m_nPivotPointIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "PivotPointIndex", String.valueOf(0))).intValue();
        m_nPivotFormulaIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "PivotFormulaIndex", String.valueOf(0))).intValue();
        m_objPivotPointVector = new Vector(0);
        m_objPivotPointColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "PivotPointColor", String.valueOf(Color.BLUE));
        m_objRes1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Res1Color", String.valueOf(Color.RED));
        m_objRes2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Res2Color", String.valueOf(Color.RED));
        m_objRes3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Res3Color", String.valueOf(Color.RED));
        m_objRes4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Res4Color", String.valueOf(Color.RED));
        m_objSupp1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Supp1Color", String.valueOf(Color.GREEN));
        m_objSupp2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Supp2Color", String.valueOf(Color.GREEN));
        m_objSupp3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Supp3Color", String.valueOf(Color.GREEN));
        m_objSupp4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.toString() + "_" + "Supp4Color", String.valueOf(Color.GREEN));
        // The width default is written as String.valueOf(1.0f), that is "1.0", so a fresh install
        // draws one-pixel strokes.
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(1.0f))).floatValue();
        m_nPivotPointType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1))).intValue();
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Previous Chart Type", String.valueOf(1))).intValue();
        // The boolean defaults are stored as "true" or "false"; Boolean.valueOf treats any other
        // stored text as false.
        m_bLastDayTick = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "LastDayTick", String.valueOf(true))).booleanValue();
        m_bPivotPointLable = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "YearlyPPLable", String.valueOf(false))).booleanValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * Draws the pivot point lines
     */
    public void draw(Graphics g1, Vector objVector, int nWidth, int nHeight,
                     int nStartRow, int nEndRow, int nPeriod, float nPx,
                     float nPy, int nHighlightFlag) {
        // The work happens on a copy from g1.create(), so the stroke, colour and font that
        // drawWeklyPivotPoint sets do not leak back into the caller's Graphics.
        Graphics g = g1.create();  //Function called from Plotter to Draw the indicator graphic

        // Recorded before the early returns so getArray offsets by the latest visible start even
        // on frames where nothing is drawn.
        m_nNewStartIndex = nStartRow;
        // Fewer than two input rows produce no lines; the computation likewise yields only the
        // marker row for a single bar.
        if (objVector.size() < 2) {
            return;
        }
        // Nothing has been computed yet, or clearAllVector emptied the levels, so there is nothing
        // to draw until computeCoordinates runs again.
        if (m_objPivotPointVector == null || m_objPivotPointVector.isEmpty()) {
            return;
        }
        // Only LINE_CHART draws. INVISIBLE_CHART and any other type fall through with nothing
        // painted, while the computed levels stay available to getValue and getArray.
        switch (m_nChartTemplateType) {
            case ChartConstants.LINE_CHART:
                // nHighlightFlag 0 means the indicator is highlighted for deletion, so every level is
                // drawn in the highlight colour.
                if (nHighlightFlag == 0) {
                    drawWeklyPivotPoint(g, objVector, nWidth, nHeight, nStartRow, nEndRow, nPeriod, nPx, nPy, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
                } else {
                    drawWeklyPivotPoint(g, objVector, nWidth, nHeight, nStartRow, nEndRow, nPeriod, nPx, nPy, null);
                }
                break;
        }

        // The first draw after a setter raised the stale flag asks the plotter to start again and
        // clears the flag, so this restart happens once per change rather than on every repaint.
        if (m_bSetCalcPeriod) {
            m_objPlotter.start();
            m_bSetCalcPeriod = false;
        }
    }

    /**
     * Caluculate points
     */
    public void computeCoordinates(Graphics g1, Vector objVector, int nWidth,
                                   int nHeight, int nStartRow, int nEndRow,
                                   int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks) {
        // Rebuilds levels only for the ticker-plant chart type and only when they are stale or
        // empty. Cached ticks are converted directly; otherwise they are fetched first.
        // m_objChartTypes is passed to the fetch, so a null value stops here.
        if (m_objMainFrameClass.m_objData.size() <= 0) return;
        if (m_objMainFrameClass.m_objChartTypes == null) return;
        if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            if (m_bSetCalcPeriod || (m_objPivotPointVector.isEmpty() || m_objPivotPointVector.size() == 0)) {
                // Capacity and growth step scale with the input; 100 rows give an initial capacity
                // of 120 and an increment of 20. The local is final because the anonymous
                // PrivilegedAction below adds to it.
                final Vector m_objDataVector = new Vector(Math.round(objVector.size() * 1.2f), Math.round(objVector.size() * 0.20f));
                // Cached path: each Tick becomes {LTP, open, high, low, volume, WAP}, the column
                // order computeYearlyPivotPointCoordinates indexes as 0 close, 1 open, 2 high, 3
                // low.
                if (!m_objYearlyPivotPointData.isEmpty() && m_objYearlyPivotPointData.size() != 0) {
                    for (int i = 0; i < m_objYearlyPivotPointData.size(); i++) {
                        Tick objTickData = m_objYearlyPivotPointData.elementAt(i);
                        m_objDataVector.add(new float[]{objTickData.m_nLTP, objTickData.m_nOpen, objTickData.m_nHigh, objTickData.m_nLow, objTickData.m_nVolume, objTickData.m_nWAP});
                    }
                    // nStartRow 0 and nEndRow objVector.size() are passed, but the computation
                    // walks every row of m_objDataVector regardless of them.
                    computeYearlyPivotPointCoordinates(g1, m_objDataVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nPx, nPy, nType, objTicks);
                } else {
                    try {
                        // history data is loaded on demand with the caller's privileges
                        AccessController.doPrivilegedWithCombiner(
                                new PrivilegedAction() {
                                    @Override
                                    public Object run() {
                                        try {
                                            if (m_objYearlyPivotPointData.isEmpty() || m_objYearlyPivotPointData.size() == 0) {
                                                // The fetched ticks replace the cache, so later
                                                // rebuilds take the cached branch above and skip the
                                                // handler call.
                                                m_objYearlyPivotPointData = m_objMainFrameClass.m_objHandler.getTickerYearlyPivotPointData(m_objMainFrameClass.m_objChartTypes, m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_objMainFrameClass.m_nDayStartTime);
                                            }
                                            for (int i = 0; i < m_objYearlyPivotPointData.size(); i++) {
                                                Tick objTickData = m_objYearlyPivotPointData.elementAt(i);
                                                m_objDataVector.add(new float[]{objTickData.m_nLTP, objTickData.m_nOpen, objTickData.m_nHigh, objTickData.m_nLow, objTickData.m_nVolume, objTickData.m_nWAP});
                                            }
                                            computeYearlyPivotPointCoordinates(g1, m_objDataVector, nWidth, nHeight, 0, objVector.size(), nPeriod, nPx, nPy, nType, objTicks);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public int getPeriod() {
        return 0;
    }

    public int getType() {
        return m_nPivotPointType;
    }

    /**
     * Stored for use as the lower axis bound in every y-coordinate calculation of the next draw.
     */
    public void setLTPMin(float nMin) {
        m_nLTPMin = nMin;
    }

    public void setLTPMax(float nMin) {

    }

    /**
     * Builds six tooltip strings for visible position Pos: the indicator name, then P, R1, R2, S1
     * and S2 from row Pos + m_nNewStartIndex. Out of range the array is returned with every entry
     * null.
     */
    public String[] getArray(int Pos) {
        String[] sData = new String[6];
        // With 5 level rows and a start index of 3, Pos 1 reads row 4, while Pos 2 would ask for
        // row 5 and is refused.
        if ((Pos < 0) || ((Pos + m_nNewStartIndex) > (m_objPivotPointVector.size() - 1))) {
            // Do noting
        } else//Getting Data at Pos into Description Array
        {
            sData[0] = getIndicatorClassName();
            // Columns 0 to 4 of a level row hold P, R1, R2, S1, S2, so these five entries cover
            // the inner levels and leave R3 to S4 out of the tooltip.
            sData[1] = "P:      " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(Pos + m_nNewStartIndex))[0]);
            sData[2] = "R1:     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(Pos + m_nNewStartIndex))[1]);
            sData[3] = "R2:     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(Pos + m_nNewStartIndex))[2]);
            sData[4] = "S1:     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(Pos + m_nNewStartIndex))[3]);
            sData[5] = "S2:     " + m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector.elementAt(Pos + m_nNewStartIndex))[4]);
        }
        return sData;
    }

    public Vector getIndicatorVector() {
        return null;
    }

    /**
     * Overwrites the stored range; the next computation of levels replaces it again with the R2
     * maximum and S2 minimum.
     */
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
        m_nPivotPointMin = nMin;
        m_nPivotPointMax = nMax;
    }

    public float getIndicatorMax() {
        return m_nPivotPointMax;
    }

    public float getIndicatorMin() {
        return m_nPivotPointMin;
    }

    public void setComputeFlag(boolean Flag) {
    }

    public void createSupportIndicators(GeneralizeConfigFrame dialog) {
    }

    /**
     * Returns a level only for a row on the same day as the last loaded tick, and only in last-day
     * mode. nDataIndex follows the table layout [P, R1, R2, S1, S2, R3, R4, S3, S4]. Every other case
     * gets the 0.00000000001f marker.
     */
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000 == m_objMainFrameClass.m_objData.elementAt(nIndex + nStartIndex).m_nDateTime / 1000000) {
            if (m_bLastDayTick) {
                // Whatever row is asked about, the answer comes from the last level row; for
                // nDataIndex 6 that is R4. An empty vector gives -1 here, which is turned into the
                // marker value.
                int objPivotPointVectorsize = m_objPivotPointVector.size() - 1;
                if (objPivotPointVectorsize < 0) {
                    return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                }
                return ((float[]) m_objPivotPointVector.elementAt(objPivotPointVectorsize))[nDataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

    }

    public void clearAllVector() {
        // An empty vector makes computeCoordinates and draw treat the levels as missing, so the
        // next computation rebuilds them.
        if (m_objPivotPointVector != null) {
            m_objPivotPointVector.clear();
        }
    }

    public float[] getPeriodArray() {

        return null;
    }

    public Vector computeCoordinates(Vector<Tick> objVector, int nWidth, int nHeight,
                                     int nStartRow, int nEndRow, int nPeriod,
                                     float nPx, float nPy) {
        return null;
    }

    public void showPopMenu(MouseEvent e, Plotter Pplotter) {
    }

    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        return "";
    }

    public void createHorizontalLine() {
    }

    public float getNearestLocation(
            int nIndex,
            float nValue) {
        return 0;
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

    public String getIndicatorString() {

        return "";
    }

    public String saveConfigurationString() {
        // Produces the template line that loadTemplateObject reads back, for example
        // "#|1|Chart.YearlyPivotPoint|0|1.0|..." with getClass().getName() supplying the
        // package-qualified name.
        String sIndicator = "";
        String sPeriodIndex = String.valueOf(m_nPivotPointIndex);
        String sFormulaIndex = String.valueOf(m_nPivotFormulaIndex);
        String sLineWidth = String.valueOf(m_nLineWidth);
        String objPivotPointColor = GeneralMethods.getStringFromColor(m_objPivotPointColor);
        String objRes1Color = GeneralMethods.getStringFromColor(m_objRes1Color);
        String objRes2Color = GeneralMethods.getStringFromColor(m_objRes2Color);
        String objSupp1Color = GeneralMethods.getStringFromColor(m_objSupp1Color);
        String objSupp2Color = GeneralMethods.getStringFromColor(m_objSupp2Color);
        String objRes3Color = GeneralMethods.getStringFromColor(m_objRes3Color);
        String objRes4Color = GeneralMethods.getStringFromColor(m_objRes4Color);
        String objSupp3Color = GeneralMethods.getStringFromColor(m_objSupp3Color);
        String objSupp4Color = GeneralMethods.getStringFromColor(m_objSupp4Color);
        // Token order after the class name: pivot index, width, colours P, R1, R2, S1, S2,
        // last-day flag, chart type, colours R3, R4, S3, S4, formula index, previous chart type,
        // label flag. Reordering here breaks loading of saved templates.
        sIndicator =
                "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + sPeriodIndex + "|" + sLineWidth
                        + "|" + objPivotPointColor + "|" + objRes1Color
                        + "|" + objRes2Color + "|" + objSupp1Color + "|" + objSupp2Color + "|" + m_bLastDayTick + "|" + m_nChartTemplateType + "|" + objRes3Color + "|" + objRes4Color + "|" + objSupp3Color + "|" + objSupp4Color + "|" + sFormulaIndex + "|" + m_nPrevChartTemplateType + "|" + m_bPivotPointLable;
        return sIndicator;
    }

    public void loadTemplateObject(String IndString, TGraph MainFrameClass) {
        // Restores settings from a pipe-separated template string. The tokens follow the
        // saveConfigurationString order, with the trailing groups optional so shorter strings
        // still load.
        m_objMainFrameClass = MainFrameClass;
        // The table UI is built on the first load only; the flag stops later loads from building
        // it again.
        if (!m_objMainFrameClass.m_bCheckDisplayTable) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();

        }
        // The first token is parsed as an integer and discarded, and the second is the class name;
        // everything after matches the order saveConfigurationString writes.
        StringTokenizer Tok = new StringTokenizer(IndString, "|");
        // A first token that is not an integer throws NumberFormatException, which leaves all
        // settings as they were.
        Integer.parseInt(Tok.nextToken());
        Tok.nextToken();  //Class name
        m_nPivotPointIndex = Integer.parseInt(Tok.nextToken());
        m_nLineWidth = Float.parseFloat(Tok.nextToken());
        String sPivotPointColor = Tok.nextToken();
        String sRes1Color = Tok.nextToken();
        String sRes2Color = Tok.nextToken();
        String sSupp1Color = Tok.nextToken();
        String sSupp2Color = Tok.nextToken();
        m_objPivotPointColor = GeneralMethods.getColorFromString(sPivotPointColor);
        m_objRes1Color = GeneralMethods.getColorFromString(sRes1Color);
        m_objRes2Color = GeneralMethods.getColorFromString(sRes2Color);
        m_objSupp1Color = GeneralMethods.getColorFromString(sSupp1Color);
        m_objSupp2Color = GeneralMethods.getColorFromString(sSupp2Color);
        m_bLastDayTick = Boolean.valueOf(Tok.nextToken()).booleanValue();
        // A string that ends after the last-day flag keeps the line display mode.
        if (Tok.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(Tok.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // R3, R4, S3 and S4 are read as a group; a string with some but not all four makes
        // nextToken throw NoSuchElementException. Without the group they default to red
        // resistances and green supports.
        if (Tok.hasMoreTokens()) {
            String sRes3Color = Tok.nextToken();
            String sRes4Color = Tok.nextToken();
            String sSupp3Color = Tok.nextToken();
            String sSupp4Color = Tok.nextToken();
            m_objRes3Color = GeneralMethods.getColorFromString(sRes3Color);
            m_objRes4Color = GeneralMethods.getColorFromString(sRes4Color);
            m_objSupp3Color = GeneralMethods.getColorFromString(sSupp3Color);
            m_objSupp4Color = GeneralMethods.getColorFromString(sSupp4Color);
        } else {
            m_objRes3Color = Color.red;
            m_objRes4Color = Color.red;
            m_objSupp3Color = Color.green;
            m_objSupp4Color = Color.green;
        }
        if (Tok.hasMoreTokens()) {
            m_nPivotFormulaIndex = Integer.parseInt(Tok.nextToken());
        }
        // When a previous chart type is present the restored mode becomes that type, unless the
        // saved mode was INVISIBLE_CHART, which is kept. Saved mode X with previous Y therefore
        // gives Y, except when X is invisible.
        if (Tok.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(Tok.nextToken());
            if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
            } else {
                m_nChartTemplateType = m_nPrevChartTemplateType;
            }
        }
        // Zero marks an unset previous type, so it copies the current mode and later switches back
        // from invisible still have a target.
        if (m_nPrevChartTemplateType == 0) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        if (Tok.hasMoreTokens()) {
            m_bPivotPointLable = Boolean.valueOf(Tok.nextToken()).booleanValue();
        }
        // An empty level vector makes the next computeCoordinates call rebuild the levels with the
        // restored settings.
        m_objPivotPointVector = new Vector(0);
        m_nPivotPointType = 1;
    }

    public void setGeneralConfigPanel(Plotter plotter) {
        // draw, setColor, setMethodType, setCheckFlag and deleteIndicator all dereference
        // m_objPlotter, so this must run before any of them.
        m_objPlotter = plotter;
    }

    public void setWidthAndStyle(float fWidth, float[] dashPattern) {
        // The new width reaches all three strokes on the next draw, which plotter.start()
        // triggers.
        m_nLineWidth = fWidth;

        m_objPlotter.start();
    }

    public void setPeriod(float[] Period, int PeriodWFT) {
    }

    public void setColor(Color[] objColor, int Intex) {
        // objColor must hold at least nine colours in the order P, R1, R2, R3, R4, S1, S2, S3, S4,
        // the same order getIndicatorsColor returns and getComponentsList lists.
        m_objPivotPointColor = objColor[0];
        m_objRes1Color = objColor[1];
        m_objRes2Color = objColor[2];
        m_objRes3Color = objColor[3];
        m_objRes4Color = objColor[4];
        m_objSupp1Color = objColor[5];
        m_objSupp2Color = objColor[6];
        m_objSupp3Color = objColor[7];
        m_objSupp4Color = objColor[8];

        m_objPlotter.setIndicatorMaxMin(this);
        m_objPlotter.start();
    }

    public void setMethodType(int nOperand, int TypeFlag) {
        // TypeFlag 0 picks the pivot average, 1 the display mode, and 2 the level formula. Changes
        // to either index raise the stale flag so the levels are recomputed before the next draw.
        if (TypeFlag == 0) {
            m_nPivotPointIndex = nOperand;
            m_bSetCalcPeriod = true;
        } else if (TypeFlag == 1) {
            // Only operands 0 and 1 change the mode, and the previous type is set equal to it so a
            // later restore returns to the chosen mode; other operands leave both unchanged.
            if (nOperand == 0) {
                m_nChartTemplateType = ChartConstants.LINE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            } else if (nOperand == 1) {
                m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
        } else if (TypeFlag == 2) { // To set method type for fibonacci, woodie, camarilla methods
            // Picking the Woodie formula (index 2) switches the pivot to average 4, which reads
            // the current row's open twice; every other formula falls back to average 0,
            // (H+L+C)/3. For example, choosing Fibonacci after Woodie resets the average to 0.
            m_nPivotFormulaIndex = nOperand;
            if (m_nPivotFormulaIndex == 0) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 1) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 2) {
                m_nPivotPointIndex = 4;
            }
            if (m_nPivotFormulaIndex == 3) {
                m_nPivotPointIndex = 0;
            }
            if (m_nPivotFormulaIndex == 4) {
                m_nPivotPointIndex = 0;
            }
            m_bSetCalcPeriod = true;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, m_strIndicatorName, ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
        }
        // Every branch, including TypeFlag values outside 0 to 2, ends by recomputing the
        // plotter's range and restarting it.
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    public String getComponentsList() {
        // Display mode maps to a list position: LINE_CHART is 0 and INVISIBLE_CHART is 1. Any
        // other type also shows as 0, the Line entry.
        int index = 0;
        if (m_nChartTemplateType == ChartConstants.LINE_CHART) {
            index = 0;
        } else if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) {
            index = 1;
        }
        // The option lists follow the same order as the indexes used elsewhere: eight averages for
        // m_nPivotPointIndex, five formulas for m_nPivotFormulaIndex, nine colours for setColor,
        // and Line~Invisible for the mode index above. The current values are appended after each
        // list so the dialog can preselect them.
        String sString = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#" +
                "|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"
                + "|" + 0 + "|" + m_nLineWidth + "|" + (-1) + "|" + (-1) + "#" +
                "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#" +
                "|" + 5004 + "|" + 1 + "|" + (-1) + "|" + "PivotPoint~Res1~Res2~Res3~Res4~Supp1~Supp2~Supp3~Supp4~" + "|" + 0 + "#" +
                "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Pivot Point") + "#" +
                "|" + 5004 + "|" + 0 + "|" + 0 + "|" + "(H+L+C)/3~(H+L+C+TO)/4~(H+L+TO)/3~(H+L+C+C)/4~(H+L+TO+TO)/4~(H+L)/2~(H+C)/2~(L+C)/2" + "|" + m_nPivotPointIndex + "#" +
                "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Formula's") + "#" +
                "|" + 5004 + "|" + 0 + "|" + 2 + "|" + "Standard~Camarilla~Woodie~Floor~Fibonacci" + "|" + m_nPivotFormulaIndex + "#" +
                "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#" +
                "|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Line~Invisible" + "|" + String.valueOf(index) +
                "#|" + 5001 + "|" + " " + "#" +
                "|" + 5006 + "|" + 2 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Yearly PP") + "|" + m_bPivotPointLable;
        return sString;
    }

    public void deleteIndicator() {
        // The indicator is taken out of the plotter's config list before the plotter's min and max
        // are recomputed, so the new range no longer includes these levels when the final repaint
        // runs.
        m_objPlotter.setCheckRepaint(1);
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objMainFrameClass.tableDispose();
        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.repaint();
    }

    public Color[] getIndicatorsColor() {
        // The same nine-element array is refilled and returned on every call, so a caller that
        // keeps the reference sees later colour changes.
        m_objColor1[0] = m_objPivotPointColor;
        m_objColor1[1] = m_objRes1Color;
        m_objColor1[2] = m_objRes2Color;
        m_objColor1[3] = m_objRes3Color;
        m_objColor1[4] = m_objRes4Color;
        m_objColor1[5] = m_objSupp1Color;
        m_objColor1[6] = m_objSupp2Color;
        m_objColor1[7] = m_objSupp3Color;
        m_objColor1[8] = m_objSupp4Color;
        return m_objColor1;
    }

    public float getWidth() {
        return m_nLineWidth;
    }

    public float[] getDashPattern() {
        return null;
    }

    public String getIndicatorClassName() {
        return m_strIndicatorName;
    }

    public void setIndicatorName(String IndicatorName) {
        m_strIndicatorName = IndicatorName;
    }

    public void computeLastTick(Vector<Tick> objVector) {
    }

    public void setStudiesUsed(Plotter plotter,
                               GeneralConfigFrameInterface studyObject) {
    }

    public String[] getOperandNamesList() {
        // Labels run from R4 down to S4 with the pivot in the middle, and the pivot label names
        // the active average. The lookup needs m_nPivotPointIndex in 0 to 7.
        String[] sMethodName = new String[]{"(H+L+C)/3", "(H+L+C+TO)/4", "(H+L+TO)/3", "(H+L+C+C)/4", "(H+L+TO+TO)/4", "(H+L)/2",
                "(H+C)/2", "(L+C)/2"};
        String sMethod = sMethodName[m_nPivotPointIndex];

        String[] sTempName = new String[]{"YRFour", "YRThree", "YRTwo", "YROne", "YearlyP [" + sMethod + "]", "YSOne",
                "YSTwo", "YSThree", "YSFour"};

        return sTempName;
    }


    public int[] getOperandDataIndexsList() {
        //                                  R4   R3    R2   R1   P    S1   S2   S3   S4
        int[] nTempPivotIndex = new int[]{6, 5, 2, 1, 0, 3, 4, 7, 8};
        return nTempPivotIndex;
    }

    /**
     * Same rule as the four-argument getValue, with nIndex used directly as the data row.
     */
    public float getValue(int nIndex, int nDataIndex) {
        // nIndex is the raw data row here; an index outside m_objData makes elementAt throw
        // ArrayIndexOutOfBoundsException.
        if (m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000 == m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 1000000) {
            if (m_bLastDayTick) {
                int objPivotPointVectorsize = m_objPivotPointVector.size() - 1;
                if (objPivotPointVectorsize < 0) {
                    return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
                }
                return ((float[]) m_objPivotPointVector.elementAt(objPivotPointVectorsize))[nDataIndex];
            } else {
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            }
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public float getValueForPivotpointIntraDay(int ShiftIndex, int Index) {
        // Looks for the level in force before the current one. It walks back from ShiftIndex to
        // the nearest earlier row whose value in column Index differs and returns that row's
        // value; when none differs, or ShiftIndex is 0, row 0 is returned.
        float PrevValue = 0;
        int prevIndex = 0;
        // With column values [marker, 100, 100, 105], ShiftIndex 3 finds row 2 and returns 100.
        // ShiftIndex 2 skips row 1 (equal) and returns the marker from row 0. An out-of-range
        // ShiftIndex returns the marker directly.
        if (ShiftIndex >= 0 && ShiftIndex <= m_objPivotPointVector.size() - 1) {
            float CurrentValue = ((float[]) m_objPivotPointVector.elementAt(ShiftIndex))[Index];
            if (ShiftIndex > 0) {
                for (int i = ShiftIndex - 1; i >= 0; i--) {
                    PrevValue = ((float[]) m_objPivotPointVector.elementAt(i))[Index];
                    if (CurrentValue != PrevValue) {
                        prevIndex = i;
                        break;
                    }
                }
            }
            return ((float[]) m_objPivotPointVector.elementAt(prevIndex))[Index];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public int getCount() {
        // The name is set to "YearlyPivotPoint", which equalsIgnoreCase matches against
        // toString(), so this returns 0 on every call and overwrites any name given to
        // setIndicatorName.
        int DSize;
        m_strIndicatorName = "YearlyPivotPoint";
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        } else {
            DSize = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
            return DSize;
        }
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void setCheckFlag(boolean flag, int index) {

        // Index 1 toggles last-day mode and 2 toggles labels; each one updates the plotter's range
        // and restarts it. Index 100 instead writes the current settings to properties.
        if (index == 1) {
            m_bLastDayTick = flag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else if (index == 2) {
            m_bPivotPointLable = flag;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        } else if (index == 100) {
            m_bDefaultValues = flag;

            // Keys and values are parallel arrays of 17 entries each, and the key names match
            // those the constructor reads, so a setting saved here is picked up by the next
            // construction. Adding a setting means extending both arrays at the same position.
            String[] m_objKeys = new String[]{"PivotPointColor", "Res1Color", "Res2Color", "Res3Color", "Res4Color", "Supp1Color", "Supp2Color", "Supp3Color",
                    "Supp4Color", "Width", "PivotPointIndex", "PivotFormulaIndex", "LastDayTick", "YearlyPPLable", "Indicator Type", "Chart Type", "SetDefault"};
            Object[] m_objObject = new Object[]{m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color, m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color,
                    m_objSupp4Color, m_nLineWidth, m_nPivotPointIndex, m_nPivotFormulaIndex, m_bLastDayTick, m_bPivotPointLable, m_nPivotPointType, m_nChartTemplateType, m_bDefaultValues};

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, m_objKeys, m_objObject, this.toString());
        }
    }

    public boolean getCheckFlag(int index) {
        // Index 1 returns the last-day flag and 2 the label flag; any other index, including 100,
        // returns the default-values flag.
        if (index == 1) {
            return m_bLastDayTick;
        } else if (index == 2) {
            return m_bPivotPointLable;
        } else {
            return m_bDefaultValues;
        }
    }

    public void setChartTemplateType(int nChartTemplateType) {
        m_nChartTemplateType = nChartTemplateType;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // While the mode is invisible the stored earlier mode is reported; otherwise the current
        // mode itself is reported.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * Draws the nine level lines across rows nBeginRow up to nLastRow. Below one pixel per row,
     * neighbouring rows are merged into one segment per pixel; otherwise each row gets its own
     * segment. Line heights always come from the last level row, while label values come from row
     * m_nPivotIntradayCount. The method is synchronized with the computation, so a rebuild cannot
     * swap the vector mid-draw.
     */
    public synchronized void drawWeklyPivotPoint(Graphics g1, Vector<float[]> obj, int nWidth, int nHeight,
                                                 int nBeginRow, int nLastRow, int nPeriod, float nPx,
                                                 float nPy, Color m_objDeletedColor) {

        try {
            // A last row beyond the loaded data would make elementAt fail in the loops, so drawing
            // stops here.
            if (nLastRow > m_objMainFrameClass.m_objData.size()) {
                return;
            }
            Color colorR1, colorR2, colorS1, colorS2, colorPP, m_objColorR3, m_objColorR4, m_objColorS3, m_objColorS4;
            colorPP = m_objPivotPointColor;
            colorR1 = m_objRes1Color;
            colorR2 = m_objRes2Color;
            m_objColorR3 = m_objRes3Color;
            m_objColorR4 = m_objRes4Color;
            colorS1 = m_objSupp1Color;
            colorS2 = m_objSupp2Color;
            m_objColorS3 = m_objSupp3Color;
            m_objColorS4 = m_objSupp4Color;
            // A non-null colour paints every level in it; draw passes the delete highlight colour
            // this way.
            if (m_objDeletedColor != null) {
                colorPP = m_objDeletedColor;
                colorR1 = m_objDeletedColor;
                colorR2 = m_objDeletedColor;
                m_objColorR3 = m_objDeletedColor;
                m_objColorR4 = m_objDeletedColor;
                colorS1 = m_objDeletedColor;
                colorS2 = m_objDeletedColor;
                m_objColorS3 = m_objDeletedColor;
                m_objColorS4 = m_objDeletedColor;
            }
            if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0)
                return;

            // Three dash patterns: 1 on 1 off for R2 and S2, 1 on 10 off for R1 and S1, 7 on 10
            // off for the pivot. R3 to S4 use the 1/10 pattern below one pixel per row and the 1/1
            // pattern otherwise.
            float[] dash = new float[2];
            dash[0] = 1;
            dash[1] = 1;
            BasicStroke dashed = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER,
                    10, dash, 0);
            dash[0] = 1;
            dash[1] = 10;
            BasicStroke dashedBreak = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER,
                    10, dash, 0);
            dash[0] = 7;
            dash[1] = 10;
            BasicStroke dashedGap = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER,
                    10, dash, 0);
            // The chart's base value is passed to GeneralMethods.getValue for every level so lines
            // follow the plotter's current data scale.
            float nBaseValue = m_objMainFrameClass.getBaseValue();

            g1.setFont(m_objPivotLabelFont);
            int nDataScaleType = m_objPlotter.m_nDataScaleType;
            // nPx is the horizontal pixels per row; below 1, several rows share a pixel, so
            // segments are drawn only when the accumulated x crosses into a new pixel.
            if (nPx < 1) {
                // ypos is the start of the pending segment and date the running x. Both start half
                // a row in so segments sit at row centres.
                float ypos = nPx / 2;
                float date = nPx / 2;

                long nFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                //count the days before the first visible row
                m_nPivotIntradayMappingDate = 0;
                m_nPivotIntradayCount = 0;
                // Counts day changes before the first visible row so labels keep the value a scan
                // from row 0 would reach. With D0 in rows 0 to 9 and D1 in rows 10 to 19, starting
                // at row 15 gives 1, the decrement below gives 0, and the first visible D1 row
                // raises it back to 1. Starting at row 10 gives 0, and row 10 raises it to 1.
                for (int j = 0; j < nBeginRow; j++) {
                    long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(j).m_nDateTime / 1000000;
                    if (nFirstDate != nCurrentDate && m_bLastDayTick == false) {
                        if (m_nPivotIntradayMappingDate != nCurrentDate) {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = nCurrentDate;
                        }
                    }
                }
                //count 1 less so that it will map properly
                m_nPivotIntradayMappingDate = 0;
                if (m_nPivotIntradayCount != 0) {
                    m_nPivotIntradayCount--;
                }
                long nFirstDayDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                long nLastDayDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
                // Rows on the first loaded day (outside last-day mode) and rows before the last
                // day (inside it) advance x without drawing.
                for (int i = nBeginRow; i < nLastRow; i++) {
                    long nDbDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

                    if (nFirstDayDate == nDbDate && m_bLastDayTick == false) {
                        date = date + nPx;
                        ypos = date;
                        continue;
                    }

                    // The first row of each new day advances the label row and raises the label
                    // flag, so labels show that day's value once.
                    if (nFirstDayDate != nDbDate && m_bLastDayTick == false) {
                        if (m_nPivotIntradayMappingDate != nDbDate) {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = nDbDate;
                        }
                    }

                    // Rows before the last day only move x. They pin the label row to the last
                    // level row and keep the label flag raised, so the first drawn row of the last
                    // day gets labels.
                    if (nLastDayDate != nDbDate && m_bLastDayTick == true) {
                        date = date + nPx;
                        ypos = date;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = (m_objPivotPointVector.size() - 1);
                        continue;
                    }
                    // A segment is drawn once ypos and date round to different pixels. With nPx
                    // 0.4 both start at 0.2; the next row moves date to 0.6, which rounds to 1,
                    // and the following row draws from 0 to 1 and catches ypos up.
                    if (Math.round(ypos) != Math.round(date)) {
                        date = date + nPx;
                        // Every line height uses the last level row, scaled by nPy after
                        // GeneralMethods removes the axis minimum.
                        int nLastIndex = m_objPivotPointVector.size() - 1;
                        //Draw Pivot Point
                        float nPivotY = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[0], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        ((Graphics2D) g1).setStroke(dashedGap);
                        g1.setColor(checkForBestVisibleColor(colorPP));

                        // Scale type 3 uses y as computed; any other scale flips it by nHeight, so
                        // with a height of 400 a level at 150 is drawn at 250.
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            g1.drawLine(Math.round(ypos), Math.round(nPivotY), Math.round(date), Math.round(nPivotY));
                            // Labels need both the user switch and a new-day row, and sit 5 pixels
                            // above their line.
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly P : " + str, Math.round(ypos), Math.round(nPivotY - 5));
                            }
                        } else {
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nPivotY), Math.round(date), Math.round(nHeight - nPivotY));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly P : " + str, Math.round(ypos), Math.round(nHeight - nPivotY - 5));
                            }
                        }

                        // The other eight heights follow the same scaling, reading columns 2, 1,
                        // 3, 4, 5, 6, 7, 8 for R2, R1, S1, S2, R3, R4, S3, S4.
                        float nRes2Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[2], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nRes1Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[1], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nSupp1Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[3], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nSupp2Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[4], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nRes3Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[5], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nRes4Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[6], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nSupp3Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[7], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                        float nSupp4Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[8], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));

                        ((Graphics2D) g1).setStroke(dashed);
                        g1.setColor(checkForBestVisibleColor(colorR2));

                        if (m_objPlotter.m_nDataScaleType == 3) {
                            g1.drawLine(Math.round(ypos), Math.round(nRes2Y), Math.round(date), Math.round(nRes2Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R2 : " + str, Math.round(ypos), Math.round(nRes2Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(colorS2));
                            g1.drawLine(Math.round(ypos), Math.round(nSupp2Y), Math.round(date), Math.round(nSupp2Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S2 : " + str, Math.round(ypos), Math.round(nSupp2Y - 5));
                            }
                            ((Graphics2D) g1).setStroke(dashedBreak);
                            // The 1/10 stroke set just before stays in force for R1, S1 and then
                            // R3 to S4 in this sub-pixel branch, since nothing resets it before
                            // the next row.
                            g1.setColor(checkForBestVisibleColor(colorR1));
                            g1.drawLine(Math.round(ypos), Math.round(nRes1Y), Math.round(date), Math.round(nRes1Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R1 : " + str, Math.round(ypos), Math.round(nRes1Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(colorS1));
                            g1.drawLine(Math.round(ypos), Math.round(nSupp1Y), Math.round(date), Math.round(nSupp1Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S1 : " + str, Math.round(ypos), Math.round(nSupp1Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorR3));
                            g1.drawLine(Math.round(ypos), Math.round(nRes3Y), Math.round(date), Math.round(nRes3Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R3 : " + str, Math.round(ypos), Math.round(nRes3Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorR4));
                            g1.drawLine(Math.round(ypos), Math.round(nRes4Y), Math.round(date), Math.round(nRes4Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R4 : " + str, Math.round(ypos), Math.round(nRes4Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorS3));
                            g1.drawLine(Math.round(ypos), Math.round(nSupp3Y), Math.round(date), Math.round(nSupp3Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S3 : " + str, Math.round(ypos), Math.round(nSupp3Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorS4));
                            g1.drawLine(Math.round(ypos), Math.round(nSupp4Y), Math.round(date), Math.round(nSupp4Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S4 : " + str, Math.round(ypos), Math.round(nSupp4Y - 5));
                            }
                        } else {
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nRes2Y), Math.round(date), Math.round(nHeight - nRes2Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R2 : " + str, Math.round(ypos), Math.round(nHeight - nRes2Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(colorS2));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nSupp2Y), Math.round(date), Math.round(nHeight - nSupp2Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S2 : " + str, Math.round(ypos), Math.round(nHeight - nSupp2Y - 5));
                            }
                            ((Graphics2D) g1).setStroke(dashedBreak);
                            g1.setColor(checkForBestVisibleColor(colorR1));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nRes1Y), Math.round(date), Math.round(nHeight - nRes1Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R1 : " + str, Math.round(ypos), Math.round(nHeight - nRes1Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(colorS1));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nSupp1Y), Math.round(date), Math.round(nHeight - nSupp1Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S1 : " + str, Math.round(ypos), Math.round(nHeight - nSupp1Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorR3));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nRes3Y), Math.round(date), Math.round(nHeight - nRes3Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R3 : " + str, Math.round(ypos), Math.round(nHeight - nRes3Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorR4));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nRes4Y), Math.round(date), Math.round(nHeight - nRes4Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly R4 : " + str, Math.round(ypos), Math.round(nHeight - nRes4Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorS3));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nSupp3Y), Math.round(date), Math.round(nHeight - nSupp3Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S3 : " + str, Math.round(ypos), Math.round(nHeight - nSupp3Y - 5));
                            }
                            g1.setColor(checkForBestVisibleColor(m_objColorS4));
                            g1.drawLine(Math.round(ypos), Math.round(nHeight - nSupp4Y), Math.round(date), Math.round(nHeight - nSupp4Y));
                            if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                                float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                                String str = m_objNumberformat.format(labelValue);
                                g1.drawString("Yearly S4 : " + str, Math.round(ypos), Math.round(nHeight - nSupp4Y - 5));
                            }
                        }

                        // The pending segment restarts at the current x, and the label flag drops
                        // so later rows of the same day draw no labels.
                        ypos = date;
                        m_bPivotPointMappingLable = false;
                    } else {
                        date = date + nPx;
                    }
                }
            } else {
                // diff is the segment length in pixels, at least 1, so each row draws from its x
                // to the next row's x.
                float diff = nPx;
                float date = nPx / 2;
                if (diff <= 1) {
                    diff = 1;
                }
                // Same pre-count of earlier days as the sub-pixel branch, so labels match between
                // zoom levels.
                long nFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                //count the days before the first visible row
                m_nPivotIntradayMappingDate = 0;
                m_nPivotIntradayCount = 0;
                for (int j = 0; j < nBeginRow; j++) {
                    long nDbDate = m_objMainFrameClass.m_objData.elementAt(j).m_nDateTime / 1000000;
                    if (nFirstDate != nDbDate && m_bLastDayTick == false) {
                        if (m_nPivotIntradayMappingDate != nDbDate) {
                            m_nPivotIntradayCount++;
                            m_nPivotIntradayMappingDate = nDbDate;
                        }
                    }
                }
                if (m_nPivotIntradayCount != 0) {
                    m_nPivotIntradayCount--;
                }

                long nFirstDayDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
                long nLastDayDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
                // Resetting the day key after the decrement makes the first visible row count as a
                // new day, which restores the decremented step.
                m_nPivotIntradayMappingDate = 0;
                for (int i = nBeginRow; i < nLastRow; i++) {
                    long nDbDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

                    if (nFirstDayDate == nDbDate && m_bLastDayTick == false) {
                        date = date + nPx;
                        continue;
                    }

                    if (nFirstDayDate != nDbDate && m_bLastDayTick == false) {
                        if (m_nPivotIntradayMappingDate != nDbDate) {
                            m_nPivotIntradayCount++;
                            m_bPivotPointMappingLable = true;
                            m_nPivotIntradayMappingDate = nDbDate;
                        }
                    }

                    if (nLastDayDate != nDbDate && m_bLastDayTick == true) {
                        date = date + nPx;
                        m_bPivotPointMappingLable = true;
                        m_nPivotIntradayCount = (m_objPivotPointVector.size() - 1);
                        continue;
                    }

                    // Heights again come from the last level row for all nine levels, whatever day
                    // the row belongs to.
                    int nLastIndex = m_objPivotPointVector.size() - 1;
                    float nRes2Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[2], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float pivotPoint = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[0], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nRes1Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[1], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nSupp1Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[3], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nSupp2Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[4], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nRes3Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[5], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nRes4Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[6], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nSupp3Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[7], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));
                    float nSupp4Y = nPy * (GeneralMethods.getValue(((float[]) m_objPivotPointVector.elementAt(nLastIndex))[8], nBaseValue, nDataScaleType, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin, nDataScaleType));

                    g1.setColor(checkForBestVisibleColor(colorR2));
                    ((Graphics2D) g1).setStroke(dashed);
                    // Draw order here is R2 and S2 on the 1/1 stroke, R1 and S1 on 1/10, the pivot
                    // on 7/10, then R3 to S4 with the 1/1 stroke set again before each.
                    if (m_objPlotter.m_nDataScaleType == 3) {

                        g1.drawLine(Math.round(date), Math.round(nRes2Y), Math.round(date + diff), Math.round(nRes2Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R2 : " + str, Math.round(date), Math.round(nRes2Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorS2));
                        g1.drawLine(Math.round(date), Math.round(nSupp2Y), Math.round(date + diff), Math.round(nSupp2Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S2 : " + str, Math.round(date), Math.round(nSupp2Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorR1));
                        ((Graphics2D) g1).setStroke(dashedBreak);
                        g1.drawLine(Math.round(date), Math.round(nRes1Y), Math.round(date + diff), Math.round(nRes1Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R1 : " + str, Math.round(date), Math.round(nRes1Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorS1));
                        g1.drawLine(Math.round(date), Math.round(nSupp1Y), Math.round(date + diff), Math.round(nSupp1Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S1 : " + str, Math.round(date), Math.round(nSupp1Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorPP));
                        ((Graphics2D) g1).setStroke(dashedGap);
                        g1.drawLine(Math.round(date), Math.round(pivotPoint), Math.round(date + diff), Math.round(pivotPoint));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly P : " + str, Math.round(date), Math.round(pivotPoint - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(m_objColorR3));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nRes3Y), Math.round(date + diff), Math.round(nRes3Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R3 : " + str, Math.round(date), Math.round(nRes3Y - 5));
                        }
                        g1.setColor(checkForBestVisibleColor(m_objColorR4));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nRes4Y), Math.round(date + diff), Math.round(nRes4Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R4 : " + str, Math.round(date), Math.round(nRes4Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(m_objColorS3));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nSupp3Y), Math.round(date + diff), Math.round(nSupp3Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S3 : " + str, Math.round(date), Math.round(nSupp3Y - 5));
                        }
                        g1.setColor(checkForBestVisibleColor(m_objColorS4));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nSupp4Y), Math.round(date + diff), Math.round(nSupp4Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S4 : " + str, Math.round(date), Math.round(nSupp4Y - 5));
                        }
                    } else {
                        g1.drawLine(Math.round(date), Math.round(nHeight - nRes2Y), Math.round(date + diff), Math.round(nHeight - nRes2Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[2];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R2 : " + str, Math.round(date), Math.round(nHeight - nRes2Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorS2));
                        g1.drawLine(Math.round(date), Math.round(nHeight - nSupp2Y), Math.round(date + diff), Math.round(nHeight - nSupp2Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[4];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S2 : " + str, Math.round(date), Math.round(nHeight - nSupp2Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorR1));
                        ((Graphics2D) g1).setStroke(dashedBreak);
                        g1.drawLine(Math.round(date), Math.round(nHeight - nRes1Y), Math.round(date + diff), Math.round(nHeight - nRes1Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[1];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R1 : " + str, Math.round(date), Math.round(nHeight - nRes1Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorS1));
                        g1.drawLine(Math.round(date), Math.round(nHeight - nSupp1Y), Math.round(date + diff), Math.round(nHeight - nSupp1Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[3];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S1 : " + str, Math.round(date), Math.round(nHeight - nSupp1Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(colorPP));
                        ((Graphics2D) g1).setStroke(dashedGap);
                        g1.drawLine(Math.round(date), Math.round(nHeight - pivotPoint), Math.round(date + diff), Math.round(nHeight - pivotPoint));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly P : " + str, Math.round(date), Math.round(nHeight - pivotPoint - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(m_objColorR3));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nHeight - nRes3Y), Math.round(date + diff), Math.round(nHeight - nRes3Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[5];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R3 : " + str, Math.round(date), Math.round(nHeight - nRes3Y - 5));
                        }
                        g1.setColor(checkForBestVisibleColor(m_objColorR4));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nHeight - nRes4Y), Math.round(date + diff), Math.round(nHeight - nRes4Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[6];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly R4 : " + str, Math.round(date), Math.round(nHeight - nRes4Y - 5));
                        }

                        g1.setColor(checkForBestVisibleColor(m_objColorS3));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nHeight - nSupp3Y), Math.round(date + diff), Math.round(nHeight - nSupp3Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[7];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S3 : " + str, Math.round(date), Math.round(nHeight - nSupp3Y - 5));
                        }
                        g1.setColor(checkForBestVisibleColor(m_objColorS4));
                        ((Graphics2D) g1).setStroke(dashed);
                        g1.drawLine(Math.round(date), Math.round(nHeight - nSupp4Y), Math.round(date + diff), Math.round(nHeight - nSupp4Y));
                        if (m_bPivotPointLable && m_bPivotPointMappingLable) {
                            float labelValue = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[8];
                            String str = m_objNumberformat.format(labelValue);
                            g1.drawString("Yearly S4 : " + str, Math.round(date), Math.round(nHeight - nSupp4Y - 5));
                        }
                    }
                    // x advances one row even after drawing, and the label flag drops so only the
                    // first row of a day is labelled.
                    date = date + nPx;
                    m_bPivotPointMappingLable = false;

                }
            }
        } catch (Exception e11) {
            // Any failure while drawing is printed and the frame is left partly drawn instead of
            // propagating to the plotter.
            System.out.println("Weekly Pivot Point");
            e11.printStackTrace();
        }
    }

    public Color checkForBestVisibleColor(Color CurrentColor) {
        // A level coloured exactly like the chart background is drawn in the chart's contrast
        // colour instead, so it stays visible; Color.equals compares the RGBA values.
        Color m_objTempColor;
        if (CurrentColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            m_objTempColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        } else {
            m_objTempColor = CurrentColor;
        }
        return m_objTempColor;
    }

    public String toString() {
        // Used as the prefix of every property key and compared by getCount, so changing it
        // orphans stored settings.
        return "YearlyPivotPoint";
    }

    /**
     * Computes the pivot point, resistance and support values for every period
     */
    public synchronized void computeYearlyPivotPointCoordinates(Graphics g1, Vector obj, int nWidth, int nHeight,
                                                                int nStartRow, int nEndRow, int nPeriod, float nPx,
                                                                float nPy, int nType, Vector<Tick> objTicks) {
        // Rebuilds every level row from the bar rows in obj, whose columns are 0 close, 1 open, 2
        // high, 3 low. Row i uses bar i-1 (and, for some averages, bar i's open), so the output
        // has one row per input bar, starting with the marker row.
        if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0) return;
        if (obj == null || obj.size() <= 0) return;
        // Rebuild happens only when stale or empty; otherwise the existing levels are kept and
        // this call returns without changes.
        if (m_bSetCalcPeriod || (m_objPivotPointVector.isEmpty() || m_objPivotPointVector == null)) {
            m_objPivotPointVector.clear();
            m_objPivotPointVector = null;
            // Fresh vectors sized from the input, 1.2 times its length with a growth step of 0.2
            // times, replace the old ones.
            m_objPivotPointVector = new Vector(Math.round(obj.size() * 1.2f), Math.round(obj.size() * 0.20f));

            m_objPivotPointIntraDayVector.clear();
            m_objPivotPointIntraDayVector = null;
            m_objPivotPointIntraDayVector = new Vector(Math.round(obj.size() * 1.2f), Math.round(obj.size() * 0.20f));

            float Pivo_tPoint = 0;

            float nResistor1 = 0, nResistor2 = 0,
                    nResistor3 = 0, nResistor4 = 0, nSupportPoint1 = 0,
                    nSupportPoint2 = 0, nSupportPoint3 = 0, nSupportPoint4 = 0;
            // Day key of the last loaded data row, taken at the time the levels are rebuilt.
            m_nDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
            m_bCheckDayFlag = true;

            // Seeding with the first close keeps the range anchored to real prices even if every
            // later R2 and S2 lies on one side of it.
            m_nPivotPointMax = ((float[]) obj.elementAt(0))[0];
            m_nPivotPointMin = ((float[]) obj.elementAt(0))[0];

            // the first period has no previous data to derive values from
            m_objPivotPointVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE,
                    ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE,
                    ChartConstants.INFOFEED_DEFAULT_Y_VALUE}
            );
            for (int i = 1; i < obj.size(); i++) {
                //Bar Range
                float dayHigh = ((float[]) obj.elementAt(i - 1))[2] - ((float[]) obj.elementAt(i - 1))[3];
                // Average 0 with previous high 110, low 90 and close 100 gives a pivot of 100.
                // Averages 1, 2 and 4 also read the current bar's open, and 5 to 7 use two prices.
                if (m_nPivotPointIndex == 0) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i - 1))[0]) / 3;
                }
                if (m_nPivotPointIndex == 1) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i - 1))[0] + ((float[]) obj.elementAt(i))[1]) / 4;
                }
                if (m_nPivotPointIndex == 2) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i))[1]) / 3;
                }
                if (m_nPivotPointIndex == 3) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i - 1))[0] + ((float[]) obj.elementAt(i - 1))[0]) / 4;
                }
                if (m_nPivotPointIndex == 4) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i))[1] + ((float[]) obj.elementAt(i))[1]) / 4;
                }

                if (m_nPivotPointIndex == 5) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[3]) / 2;
                }
                if (m_nPivotPointIndex == 6) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[2] + ((float[]) obj.elementAt(i - 1))[0]) / 2;
                }
                if (m_nPivotPointIndex == 7) {
                    Pivo_tPoint = (((float[]) obj.elementAt(i - 1))[3] + ((float[]) obj.elementAt(i - 1))[0]) / 2;
                }
                if (m_nPivotFormulaIndex == 0) {  // Standard formula
                    // Standard with pivot 100 and range 20 gives R1 = 200 - 90 = 110, R2 = 120, R3
                    // = 140, R4 = 160, S1 = 90, S2 = 80, S3 = 60, S4 = 40.
                    nResistor1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[3];
                    nResistor2 = (Pivo_tPoint + dayHigh);
                    nResistor3 = Pivo_tPoint + (dayHigh * 2);
                    nResistor4 = Pivo_tPoint + (dayHigh * 3);
                    nSupportPoint1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[2];
                    nSupportPoint2 = (Pivo_tPoint - dayHigh);
                    nSupportPoint3 = Pivo_tPoint - (dayHigh * 2);
                    nSupportPoint4 = Pivo_tPoint - (dayHigh * 3);
                    // One pass of neighbour swaps pushes larger values toward R4. With average 2,
                    // high 110, low 90 and an open of 140, the pivot is 113.33, R1 is 136.67 and
                    // R2 is 133.33, so the two swap.
                    if (nResistor2 < nResistor1) {
                        float temp = nResistor2;
                        nResistor2 = nResistor1;
                        nResistor1 = temp;
                    }
                    if (nResistor3 < nResistor2) {
                        float temp = nResistor3;
                        nResistor3 = nResistor2;
                        nResistor2 = temp;
                    }
                    if (nResistor4 < nResistor3) {
                        float temp = nResistor4;
                        nResistor4 = nResistor3;
                        nResistor3 = temp;
                    }
                    // The mirror pass runs from S3 and S4 upward, pushing larger support values
                    // toward S1.
                    if (nSupportPoint3 < nSupportPoint4) {
                        float temp = nSupportPoint3;
                        nSupportPoint3 = nSupportPoint4;
                        nSupportPoint4 = temp;
                    }
                    if (nSupportPoint2 < nSupportPoint3) {
                        float temp = nSupportPoint2;
                        nSupportPoint2 = nSupportPoint3;
                        nSupportPoint3 = temp;
                    }
                    if (nSupportPoint1 < nSupportPoint2) {
                        float temp = nSupportPoint1;
                        nSupportPoint1 = nSupportPoint2;
                        nSupportPoint2 = temp;
                    }
                    m_objPivotPointVector.add(new float[]{Pivo_tPoint, nResistor1, nResistor2, nSupportPoint1, nSupportPoint2,
                            nResistor3, nResistor4, nSupportPoint3, nSupportPoint4}
                    );
                }
                // Camarilla formula
                if (m_nPivotFormulaIndex == 1) {
                    // Camarilla ignores the pivot and works from the previous close. With close
                    // 100 and range 20 it gives R1 101.83, R2 103.67, R3 105.5, R4 111 and mirror
                    // supports; the chosen pivot is still stored in column 0.
                    nResistor1 = (((float[]) obj.elementAt(i - 1))[0] + (dayHigh * 1.1f / 12));
                    nResistor2 = (((float[]) obj.elementAt(i - 1))[0] + (dayHigh * 1.1f / 6));
                    nResistor3 = (((float[]) obj.elementAt(i - 1))[0] + (dayHigh * 1.1f / 4));
                    nResistor4 = (((float[]) obj.elementAt(i - 1))[0] + (dayHigh * 1.1f / 2));
                    nSupportPoint1 = (((float[]) obj.elementAt(i - 1))[0] - (dayHigh * 1.1f / 12));
                    nSupportPoint2 = (((float[]) obj.elementAt(i - 1))[0] - (dayHigh * 1.1f / 6));
                    nSupportPoint3 = (((float[]) obj.elementAt(i - 1))[0] - (dayHigh * 1.1f / 4));
                    nSupportPoint4 = (((float[]) obj.elementAt(i - 1))[0] - (dayHigh * 1.1f / 2));
                    if (nResistor2 < nResistor1) {
                        float temp = nResistor2;
                        nResistor2 = nResistor1;
                        nResistor1 = temp;
                    }
                    if (nResistor3 < nResistor2) {
                        float temp = nResistor3;
                        nResistor3 = nResistor2;
                        nResistor2 = temp;
                    }
                    if (nResistor4 < nResistor3) {
                        float temp = nResistor4;
                        nResistor4 = nResistor3;
                        nResistor3 = temp;
                    }
                    if (nSupportPoint3 < nSupportPoint4) {
                        float temp = nSupportPoint3;
                        nSupportPoint3 = nSupportPoint4;
                        nSupportPoint4 = temp;
                    }
                    if (nSupportPoint2 < nSupportPoint3) {
                        float temp = nSupportPoint2;
                        nSupportPoint2 = nSupportPoint3;
                        nSupportPoint3 = temp;
                    }
                    if (nSupportPoint1 < nSupportPoint2) {
                        float temp = nSupportPoint1;
                        nSupportPoint1 = nSupportPoint2;
                        nSupportPoint2 = temp;
                    }
                    m_objPivotPointVector.add(new float[]{Pivo_tPoint,
                            nResistor1,
                            nResistor2,
                            nSupportPoint1,
                            nSupportPoint2,
                            nResistor3,
                            nResistor4,
                            nSupportPoint3,
                            nSupportPoint4
                    }
                    );
                }
                // Woodie formula
                if (m_nPivotFormulaIndex == 2) {
                    // Woodie with pivot 100, high 110, low 90 gives R1 110, R2 120, R3 = 110 + 2 ×
                    // 10 = 130, R4 150, S1 90, S2 80, S3 = 90 - 2 × 10 = 70, S4 50.
                    nResistor1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[3];
                    nResistor2 = Pivo_tPoint + dayHigh;
                    nResistor3 = (((float[]) obj.elementAt(i - 1))[2] + 2 * (Pivo_tPoint - ((float[]) obj.elementAt(i - 1))[3]));
                    nResistor4 = nResistor3 + dayHigh;
                    nSupportPoint1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[2];
                    nSupportPoint2 = Pivo_tPoint - dayHigh;
                    nSupportPoint3 = (((float[]) obj.elementAt(i - 1))[3] - 2 * (((float[]) obj.elementAt(i - 1))[2] - Pivo_tPoint));
                    nSupportPoint4 = nSupportPoint3 - dayHigh;

                    if (nResistor2 < nResistor1) {
                        float temp = nResistor2;
                        nResistor2 = nResistor1;
                        nResistor1 = temp;
                    }
                    if (nResistor3 < nResistor2) {
                        float temp = nResistor3;
                        nResistor3 = nResistor2;
                        nResistor2 = temp;
                    }
                    if (nResistor4 < nResistor3) {
                        float temp = nResistor4;
                        nResistor4 = nResistor3;
                        nResistor3 = temp;
                    }
                    if (nSupportPoint3 < nSupportPoint4) {
                        float temp = nSupportPoint3;
                        nSupportPoint3 = nSupportPoint4;
                        nSupportPoint4 = temp;
                    }
                    if (nSupportPoint2 < nSupportPoint3) {
                        float temp = nSupportPoint2;
                        nSupportPoint2 = nSupportPoint3;
                        nSupportPoint3 = temp;
                    }
                    if (nSupportPoint1 < nSupportPoint2) {
                        float temp = nSupportPoint1;
                        nSupportPoint1 = nSupportPoint2;
                        nSupportPoint2 = temp;
                    }
                    m_objPivotPointVector.add(new float[]{Pivo_tPoint,
                            nResistor1,
                            nResistor2,
                            nSupportPoint1,
                            nSupportPoint2,
                            nResistor3,
                            nResistor4,
                            nSupportPoint3,
                            nSupportPoint4
                    }
                    );
                }
                // Floor formula
                if (m_nPivotFormulaIndex == 3) {
                    // Floor derives R2 and S2 from R1 and S1. With pivot 100, high 110, low 90 it
                    // gives R1 110, S1 90, R2 120, R3 130, R4 140, S2 80, S3 70, S4 60.
                    nResistor1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[3];
                    nSupportPoint1 = (2.0f * Pivo_tPoint) - ((float[]) obj.elementAt(i - 1))[2];
                    nResistor2 = (Pivo_tPoint - nSupportPoint1) + nResistor1;
                    nResistor3 = (((float[]) obj.elementAt(i - 1))[2] + 2 * (Pivo_tPoint - ((float[]) obj.elementAt(i - 1))[3]));
                    nResistor4 = (((float[]) obj.elementAt(i - 1))[2] + 3 * (Pivo_tPoint - ((float[]) obj.elementAt(i - 1))[3]));
                    nSupportPoint2 = (Pivo_tPoint - (nResistor1 - nSupportPoint1));
                    nSupportPoint3 = (((float[]) obj.elementAt(i - 1))[3] - 2 * (((float[]) obj.elementAt(i - 1))[2] - Pivo_tPoint));
                    nSupportPoint4 = (((float[]) obj.elementAt(i - 1))[3] - 3 * (((float[]) obj.elementAt(i - 1))[2] - Pivo_tPoint));

                    if (nResistor2 < nResistor1) {
                        float temp = nResistor2;
                        nResistor2 = nResistor1;
                        nResistor1 = temp;
                    }
                    if (nResistor3 < nResistor2) {
                        float temp = nResistor3;
                        nResistor3 = nResistor2;
                        nResistor2 = temp;
                    }
                    if (nResistor4 < nResistor3) {
                        float temp = nResistor4;
                        nResistor4 = nResistor3;
                        nResistor3 = temp;
                    }
                    if (nSupportPoint3 < nSupportPoint4) {
                        float temp = nSupportPoint3;
                        nSupportPoint3 = nSupportPoint4;
                        nSupportPoint4 = temp;
                    }
                    if (nSupportPoint2 < nSupportPoint3) {
                        float temp = nSupportPoint2;
                        nSupportPoint2 = nSupportPoint3;
                        nSupportPoint3 = temp;
                    }
                    if (nSupportPoint1 < nSupportPoint2) {
                        float temp = nSupportPoint1;
                        nSupportPoint1 = nSupportPoint2;
                        nSupportPoint2 = temp;
                    }
                    m_objPivotPointVector.add(new float[]{Pivo_tPoint,
                            nResistor1,
                            nResistor2,
                            nSupportPoint1,
                            nSupportPoint2,
                            nResistor3,
                            nResistor4,
                            nSupportPoint3,
                            nSupportPoint4
                    }
                    );
                }

                //Fibonacci formula
                if (m_nPivotFormulaIndex == 4) {
                    // Fibonacci scales the range by 0.382, 0.618, 1 and 1.618. With pivot 100 and
                    // range 20 it gives R1 107.64, R2 112.36, R3 120, R4 132.36 and mirror
                    // supports.
                    nResistor1 = (Pivo_tPoint + (0.382f * dayHigh));
                    nResistor2 = (Pivo_tPoint + (0.618f * dayHigh));
                    nResistor3 = (Pivo_tPoint + (1.0f * dayHigh));
                    nResistor4 = (Pivo_tPoint + (1.618f * dayHigh));
                    nSupportPoint1 = (Pivo_tPoint - (0.382f * dayHigh));
                    nSupportPoint2 = (Pivo_tPoint - (0.618f * dayHigh));
                    nSupportPoint3 = (Pivo_tPoint - (1.0f * dayHigh));
                    nSupportPoint4 = (Pivo_tPoint - (1.618f * dayHigh));

                    if (nResistor2 < nResistor1) {
                        float temp = nResistor2;
                        nResistor2 = nResistor1;
                        nResistor1 = temp;
                    }
                    if (nResistor3 < nResistor2) {
                        float temp = nResistor3;
                        nResistor3 = nResistor2;
                        nResistor2 = temp;
                    }
                    if (nResistor4 < nResistor3) {
                        float temp = nResistor4;
                        nResistor4 = nResistor3;
                        nResistor3 = temp;
                    }
                    if (nSupportPoint3 < nSupportPoint4) {
                        float temp = nSupportPoint3;
                        nSupportPoint3 = nSupportPoint4;
                        nSupportPoint4 = temp;
                    }
                    if (nSupportPoint2 < nSupportPoint3) {
                        float temp = nSupportPoint2;
                        nSupportPoint2 = nSupportPoint3;
                        nSupportPoint3 = temp;
                    }
                    if (nSupportPoint1 < nSupportPoint2) {
                        float temp = nSupportPoint1;
                        nSupportPoint1 = nSupportPoint2;
                        nSupportPoint2 = temp;
                    }
                    m_objPivotPointVector.add(new float[]{Pivo_tPoint,
                            nResistor1,
                            nResistor2,
                            nSupportPoint1,
                            nSupportPoint2,
                            nResistor3,
                            nResistor4,
                            nSupportPoint3,
                            nSupportPoint4
                    }
                    );
                }

                // Only R2 and S2 widen the range, so R3, R4, S3 and S4 can lie outside it. A
                // formula index outside 0 to 4 appends no row, yet these checks still run on the
                // stale locals.
                if (nResistor2 > m_nPivotPointMax) {
                    m_nPivotPointMax = nResistor2;
                }
                if (nSupportPoint2 < m_nPivotPointMin) {
                    m_nPivotPointMin = nSupportPoint2;
                }
                m_nIntradayHigh = ((float[]) obj.elementAt(i - 1))[2];
                m_nIntradayLow = ((float[]) obj.elementAt(i - 1))[3];
                m_nIntradayOpen = ((float[]) obj.elementAt(i - 1))[1];
                m_nIntradayClose = ((float[]) obj.elementAt(i - 1))[0];
            }
            // The stale flag drops only after a complete pass, so an exception inside the loop
            // leaves it raised and the next call rebuilds again.
            m_bSetCalcPeriod = false;
            m_nDataEndIndex = obj.size();
        }
    }
}
