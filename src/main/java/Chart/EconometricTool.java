/*
 * Computes and draws three econometric series (up, mid, down) over a price chart.
 * computeCoordinates lines up the main frame's econometric ticks with the chart's rows through
 * EconometricDataFetcher, filling m_objEconometricVector with one {up, mid, down} float row per
 * chart row. draw renders each column through drawFutureLines and lineChartGenerator. The middle
 * column uses this object's colours and stroke, while columns 0 and 2 use those of the
 * EconometricToolUp and EconometricToolDown helpers. Styles are read from properties, saved to and
 * loaded from a '|' template string, and written back in setCheckFlag. m_objPlotter must be set
 * through setGeneralConfigPanel before drawing, restyling or deleting.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Serves as the chart indicator for the econometric series and as the listener for its own
 * configuration menu; both helper indicators receive this object in their constructors.
 */
public class EconometricTool implements Indicator, GeneralConfigFrameInterface, ActionListener {

    /**
     * Chart value range handed to drawFutureLines as maxValue and minValue; set through setLTPMin
     * and setLTPMax and reset to 0 on construction and on template load.
     */
    private float m_nLTPMin;
    private float m_nLTPMax;
    /**
     * Indicator range set by setIndicatorMaxMinValue and passed into every scaling call as the
     * indicator max and min.
     */
    public float m_nEconometricMax = 0;
    public float m_nEconometricMin = 0;
    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * Each element is a float[3] holding {up, mid, down} for one chart row, so column numbers 0, 1
     * and 2 select a series; gaps hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE, and extra rows may
     * follow the last chart row.
     */
    private Vector m_objEconometricVector = new Vector(0);
    private int m_nNewStartIndex = 0;
    protected boolean m_bSetCalcPeriod = true;
    TGraph m_objMainFrameClass;
    private Color m_objColor[] = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private boolean m_bDefaultValues;
    private String m_strIndicatorName = "";
    public EconometricToolDown m_objEconometricToolDown;
    public EconometricToolUp m_objEconometricToolUp;
    /**
     * Overwritten by setLineColor with the inverse of the background, then returned by
     * checkForBestVisibleColor in place of a colour that matches the background.
     */
    private Color m_objLineContrastColor = Color.BLACK;
    private int m_nDataScaleType;
    /**
     * Recomputed at the start of every lineChartGenerator call from the plotter's data scale type.
     */
    boolean m_bLogarithmicFlag = true;
    /**
     * computeCoordinates fetches and builds the series only while this is 0.
     */
    private int ScripInitialDelay;
    /**
     * Size of the main frame's econometric source vector at the last build; computeCoordinates
     * rebuilds once the source grows past it.
     */
    private int m_nTickerIntelligenceDataSize;
    /**
     * Set in computeCoordinates for tick and minute charts, passed to the data fetch, and saved as
     * the last template field.
     */
    int m_nDuration;

    /**
     * Leaves the frame, chart generator, helpers and styles unset; loadTemplateObject assigns
     * them, and m_objPlotter still has to come from setGeneralConfigPanel.
     */
    public EconometricTool() {
    }

    public EconometricTool(TGraph a_objMainFrameClass) {
        m_objMainFrameClass = a_objMainFrameClass;
        // Properties are loaded first because every style setting below is read from
        // TGraph.m_objProperties.
        m_objMainFrameClass.loadProperties();

        // Each helper keeps its own colours, width, dash pattern and stroke, which draw,
        // saveConfigurationString and setCheckFlag read directly.
        m_objEconometricToolDown = new EconometricToolDown(this);
        m_objEconometricToolUp = new EconometricToolUp(this);

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_nLTPMin = 0f;
        m_nLTPMax = 0f;
        // Both colours default to blue, so by default the up and down colours match and
        // lineChartGenerator draws each line in a single colour without per-segment colour choice.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "EconometricTool_Uptrend Color", String.valueOf(Color.BLUE));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "EconometricTool_Downtrend Color", String.valueOf(Color.BLUE));
        m_objDashPattern = new float[2];
        // The dash defaults of 1 and 1 give a stroke that alternates one unit drawn with one unit
        // left blank.
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("EconometricTool_Dash0", String.valueOf(1.0F)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("EconometricTool_Dash1", String.valueOf(1.0F)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("EconometricTool_Width", String.valueOf(0.7F)));
        // Miter limit 10 and dash phase 0; loadTemplateObject and setWidthAndStyle build the
        // stroke the same way.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("EconometricTool_SetDefault", String.valueOf(false)));

    }

    /**
     * Draws only on tick and minute charts; every other chart type leaves the indicator blank.
     * Type 1 selects line rendering in drawFutureLines. The middle column 1 uses this object's
     * colours and stroke, column 0 the Up helper's and column 2 the Down helper's. All three calls
     * share the same vector, range and pixel scale.
     */
    @Override
    public synchronized void draw(Graphics graphics, Vector data, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {

        if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {

            drawFutureLines(graphics, m_objEconometricVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 1, 1, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle, true, m_nEconometricMax, m_nEconometricMin, 0, 0, data.size() - 1);
            drawFutureLines(graphics, m_objEconometricVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, 1, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objEconometricToolUp.m_objUpTrendColor, m_objEconometricToolUp.m_objDownTrendColor, true, m_objEconometricToolUp.m_objLineStyle, true, m_nEconometricMax, m_nEconometricMin, 0, 0, data.size() - 1);
            drawFutureLines(graphics, m_objEconometricVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 2, 1, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objEconometricToolDown.m_objUpTrendColor, m_objEconometricToolDown.m_objDownTrendColor, true, m_objEconometricToolDown.m_objLineStyle, true, m_nEconometricMax, m_nEconometricMin, 0, 0, data.size() - 1);

        }
    }

    /**
     * Returns the given colour unless it equals the chart background; in that case it returns the
     * background's inverse, so a white line on a white background comes back black.
     */
    protected Color checkForBestVisibleColor(Color a_objColor) {
        Color tempColor;
        if (a_objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            setLineColor(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor);
            tempColor = m_objLineContrastColor;
        } else {
            tempColor = a_objColor;
        }
        return tempColor;
    }

    public void setLineColor(Color a_objColor) {
        this.m_objLineContrastColor = a_objColor;
        // Each channel is inverted, for example (30, 40, 200) becomes (225, 215, 55).
        int r = 255 - m_objLineContrastColor.getRed();
        int g = 255 - m_objLineContrastColor.getGreen();
        int b = 255 - m_objLineContrastColor.getBlue();

        this.m_objLineContrastColor = new Color(r, g, b);
    }

    /**
     * Prepares the colours, end index and baseline for one column, then hands it to
     * lineChartGenerator when type is 1; any other type returns without drawing.
     */
    protected synchronized void drawFutureLines(Graphics graphics, Vector<float[]> data, int nWidth, int bottomOfClipArea, int startIndex, int nEndIndex, float nPx, float nPy, float maxValue, float minValue, int a_nColumnNumber, int type, int a_nYAxisType, Plotter a_objPlotter, Color a_objUpTrendColor, Color a_objDownTrendColor, boolean reqType, BasicStroke a_objLineStyle, boolean status, float a_nIndicatorMax, float a_nIndicatorMin, int a_nConstantValue, int a_nUpColumnNumber, int a_nDownColumnNumber) {

        // Vector.clone is shallow, so iteration works on its own list of rows while the float
        // arrays stay shared with m_objEconometricVector.
        Vector<float[]> a_objData = (Vector<float[]>) data.clone();
        // Colours are corrected before the equality test below, so two colours that both match the
        // background end up as the same contrast colour.
        a_objUpTrendColor = checkForBestVisibleColor(a_objUpTrendColor);
        a_objDownTrendColor = checkForBestVisibleColor(a_objDownTrendColor);

        // The scale type comes from m_objPlotter, not from a_objPlotter; draw passes the same
        // plotter for both.
        m_nDataScaleType = m_objPlotter.getDataScaleType();

        if ((a_objPlotter.m_objIndicatorObject instanceof Renko || a_objPlotter.m_objIndicatorObject instanceof ThreeLineBreak) && a_objPlotter.m_objIndicatorConfigListVector.size() != 0) {
            // Renko and ThreeLineBreak charts with configured indicators end one bar earlier.
            nEndIndex = nEndIndex - 1;
        }

        // When true, lineChartGenerator sets the colour once and skips every later colour choice,
        // including the per-row colour vector.
        boolean upAndDownTrendColorBothSame = false;

        if (a_objUpTrendColor.getRGB() == a_objDownTrendColor.getRGB()) {
            upAndDownTrendColorBothSame = true;
        }

        // getRequiredMin adjusts the minimum for the scale type, and this adjusted value, not
        // minValue, becomes the zero line of the pixel mapping.
        float a_nIndicatorNewMin = GeneralMethods.getRequiredMin(minValue, m_nDataScaleType);

        switch (type) {
            case 1:
                lineChartGenerator(graphics, a_objData, bottomOfClipArea, startIndex, nEndIndex, nPx, nPy,
                        maxValue, a_nIndicatorNewMin, a_nColumnNumber, status, a_nIndicatorMax,
                        a_nIndicatorMin, a_nConstantValue, a_nDownColumnNumber, a_objUpTrendColor,
                        a_objDownTrendColor, a_objLineStyle, upAndDownTrendColorBothSame, a_nUpColumnNumber,
                        a_nYAxisType);
                break;
        }
    }

    /**
     * Has two drawing modes. With nPx < 1, several data points share a pixel column and are
     * collapsed into one vertical high-low bar per column. Otherwise consecutive points are joined
     * by line segments. Data scale type 3 draws y as given, and other types measure y up from
     * bottomOfClipArea.
     */
    private synchronized void lineChartGenerator(Graphics graphics, Vector<float[]> data, int bottomOfClipArea, int startIndex, int nEndIndex, float nPx, float nPy, float maxValue, float minValue, int a_nColumnNumber, boolean reqType, float a_nIndicatorMax, float a_nIndicatorMin, int a_nConstantValue, int a_nDownColumnNumber, Color a_objUpTrendColor, Color a_objDownTrendColor, BasicStroke a_objLineStyle, boolean upAndDownTrendColorBothSame, int a_nUpColumnNumber, int a_nYAxisType) {

        // With data scale type 2 the flag starts false, which affects only the first column bar in
        // the collapsed mode below.
        if (m_objPlotter.m_nDataScaleType == 2) {
            m_bLogarithmicFlag = false;
        } else {
            m_bLogarithmicFlag = true;
        }
        float y2 = 0;
        float y1 = 0;
        float y4 = 0;
        float y3 = 0;
        float y5 = 0;
        float y6 = 0;
        int firstPointIndex = 0;
        float x = 0;
        float xPriv = 0;
        float prevLow = 0;
        float prevHigh = 0;
        float low = 0;
        float high = 0;
        float fixedValue = 0;
        float prevColorReqValue = 0;
        // An empty vector returns before any colour or stroke is changed.
        if (data.size() <= 0) {
            return;
        }

        try {

            // With matching colours the colour is set once here; every later colour change sits
            // under a check that upAndDownTrendColorBothSame is false.
            if (upAndDownTrendColorBothSame) {
                graphics.setColor(a_objUpTrendColor);
            }

            // nPx below 1 means several rows share one pixel column, for example four rows per
            // pixel at 0.25.
            if (nPx < 1) {
                x = 0;
                firstPointIndex = startIndex;
                // 0.00000000001f marks a missing value
                for (int i = startIndex; i < data.size(); i++) {
                    if (data.elementAt(i)[a_nColumnNumber] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        firstPointIndex = i;
                        break;
                    }
                    // Each skipped missing row still uses up its slot width; if every row from
                    // startIndex on is missing, firstPointIndex stays at startIndex.
                    x += nPx;
                }

                // Points sit at the centre of their slot. For example, with nPx 0.5 and two
                // leading missing rows, x = 1.0 + 0.25 = 1.25.
                x = x + (nPx / (float) 2);
                // xPriv follows the slot of the row being read, while x stays at the pixel column
                // whose bar and segment were drawn last.
                xPriv = x;

                // fixedValue is the reference passed to getValue for scaling. It is the chart base
                // value for LTP charts with a_nConstantValue 0, the first row with a column-0
                // value for a performance chart, and otherwise the first present value.
                if (reqType && m_objPlotter.m_objIndicatorObject instanceof LTPChart && a_nConstantValue == 0) {
                    fixedValue = m_objMainFrameClass.getBaseValue();
                } else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    // The performance chart searches from row 0 rather than startIndex and tests
                    // column 0 whatever a_nColumnNumber is; with no present row it uses row 0.
                    int nFirstTick = 0;
                    for (int i = 0; i < data.size(); i++) {

                        if (data.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            nFirstTick = i;
                            break;
                        }
                    }
                    fixedValue = data.elementAt(nFirstTick)[a_nColumnNumber];
                } else {
                    fixedValue = data.elementAt(firstPointIndex)[a_nColumnNumber];
                }

                // y is measured in pixels above minValue, with nPy as pixels per unit.
                float firstPointY = nPy * (m_objChartGenerator.getValue(data.elementAt(firstPointIndex)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue) - minValue);
                // high and low hold the pixel extent of the rows gathered into the current pixel
                // column.
                high = firstPointY;
                low = firstPointY;
                // raw data values belonging to the scaled high and low
                float highData = fixedValue;
                float lowData = fixedValue;

                ((Graphics2D) graphics).setStroke(a_objLineStyle);
                // The loop stops before the last row, so that row is never read; the final bar and
                // segment are drawn after the loop.
                for (int c = firstPointIndex + 1; c < data.size() - 1; c++) {

                    // A new pixel column begins when the rounded positions differ. With nPx 0.25
                    // and no missing rows, x starts at 0.125 and xPriv takes 0.375 and then 0.625
                    // on the next two rows, which rounds to 1 rather than 0, so the third row
                    // after the first point closes column 0.
                    if (Math.round(x) != Math.round(xPriv)) {

                        // The closing bar is coloured up when the highest raw value in the column
                        // is above the lowest, so a flat column gets the down colour; if a colour
                        // vector exists, its entry for row c is used instead.
                        if (!upAndDownTrendColorBothSame) {
                            if (m_objChartGenerator.m_objColorVector == null) {
                                if (highData > lowData) {
                                    if (a_objUpTrendColor != null) {
                                        graphics.setColor(a_objUpTrendColor);
                                    }
                                } else {
                                    if (a_objDownTrendColor != null) {
                                        graphics.setColor(a_objDownTrendColor);
                                    }
                                }
                            } else {
                                // The colour vector is indexed by the absolute row c, so it needs
                                // an entry for every data row; a shorter one throws, and the catch
                                // at the end stops the drawing of this column.
                                Color colorFromVector = m_objChartGenerator.m_objColorVector.get(c);
                                colorFromVector = this.checkForBestVisibleColor(colorFromVector);
                                graphics.setColor(colorFromVector);
                            }
                        }
                        // If this row or the one before is missing, neither a bar nor a segment is
                        // drawn. Because continue skips the advance at the bottom of the loop,
                        // xPriv is moved here, and high and low keep their earlier extent.
                        if (data.elementAt(c)[a_nColumnNumber] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE || data.elementAt(c - 1)[a_nColumnNumber] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            xPriv += nPx;
                            x = xPriv;
                            continue;
                        }
                        // Despite the names, prevLow receives the current row's pixel height and
                        // prevHigh the previous row's.
                        float prevReqValue = m_objChartGenerator.getValue(data.elementAt(c - 1)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue);
                        prevLow = nPy * (m_objChartGenerator.getValue(data.elementAt(c)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue) - minValue);
                        prevHigh = nPy * (prevReqValue - minValue);
                        // prevReqValue is reused to hold the previous row's raw value for the up
                        // or down comparison below.
                        prevReqValue = data.elementAt(c - 1)[a_nColumnNumber];

                        float reqValue = data.elementAt(c)[a_nColumnNumber];

                        // Draws the finished column's high-low bar at x. Scale type 3 uses the
                        // heights as given; the other types measure up from bottomOfClipArea.
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            graphics.drawLine(Math.round(x), Math.round(low), Math.round(x), Math.round(high));
                        } else if (m_bLogarithmicFlag) {
                            graphics.drawLine(Math.round(x), bottomOfClipArea - Math.round(low), Math.round(x), bottomOfClipArea - Math.round(high));
                        } else {
                            // The first column reaching this branch under scale type 2 gets no
                            // bar; setting the flag to true lets every later column bar draw.
                            m_bLogarithmicFlag = true;
                        }

                        // The new column starts from the current row alone, in both pixel and raw
                        // terms.
                        high = prevLow;
                        low = prevLow;
                        highData = data.elementAt(c)[a_nColumnNumber];
                        lowData = data.elementAt(c)[a_nColumnNumber];

                        if (!upAndDownTrendColorBothSame) {
                            if (m_objChartGenerator.m_objColorVector == null) {
                                // The segment is coloured by the raw step: up when the current
                                // value is above the previous one, down when it is equal or lower.
                                if (reqValue > prevReqValue) {
                                    if (a_objUpTrendColor != null) {
                                        graphics.setColor(a_objUpTrendColor);
                                    }
                                } else {
                                    if (a_objDownTrendColor != null) {
                                        graphics.setColor(a_objDownTrendColor);
                                    }
                                }
                            } else {
                                Color colorFromVector = m_objChartGenerator.m_objColorVector.get(c);
                                colorFromVector = this.checkForBestVisibleColor(colorFromVector);
                                graphics.setColor(colorFromVector);
                            }
                        }

                        // Joins the previous row's height at the old column x to the current row's
                        // height at the new column xPriv.
                        if (m_objPlotter.m_nDataScaleType == 3) {
                            graphics.drawLine(Math.round(x), Math.round(prevHigh), Math.round(xPriv), Math.round(prevLow));
                        } else {
                            graphics.drawLine(Math.round(x), bottomOfClipArea - Math.round(prevHigh), Math.round(xPriv), bottomOfClipArea - Math.round(prevLow));
                        }

                        // The new column becomes the last drawn position.
                        x = xPriv;

                    } else {
                        // Within the same pixel column the row only widens high and low. The
                        // scaled value is computed even for a missing row, but it is used only
                        // when the row is present.
                        float reqValue = nPy * (m_objChartGenerator.getValue(data.elementAt(c)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue) - minValue);

                        if (data.elementAt(c)[a_nColumnNumber] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                            if (reqValue > high) {
                                high = reqValue;
                                highData = data.elementAt(c)[a_nColumnNumber];
                            }
                            if (reqValue < low) {
                                low = reqValue;
                                lowData = data.elementAt(c)[a_nColumnNumber];
                            }
                        }

                    }
                    // Each row that does not take the continue above advances one slot here.
                    xPriv = xPriv + nPx;
                }

                // The loop draws a column only when the next one begins, so the last gathered bar
                // is drawn here at xPriv and the most recent segment is drawn once more.
                if (m_objPlotter.m_nDataScaleType == 3) {
                    graphics.drawLine(Math.round(xPriv), Math.round(low), Math.round(xPriv), Math.round(high));
                    graphics.drawLine(Math.round(x), Math.round(prevHigh), Math.round(xPriv), Math.round(prevLow));
                } else {
                    graphics.drawLine(Math.round(xPriv), bottomOfClipArea - Math.round(low), Math.round(xPriv), bottomOfClipArea - Math.round(high));
                    graphics.drawLine(Math.round(x), bottomOfClipArea - Math.round(prevHigh), Math.round(xPriv), bottomOfClipArea - Math.round(prevLow));
                }
                // Returns so the line mode below runs only when nPx is at least 1.
                return;
            }

            // Line mode repeats the first-point search, the centring and the choice of fixedValue
            // used in the collapsed mode.
            x = 0;
            firstPointIndex = startIndex;
            for (int i = startIndex; i < data.size(); i++) {

                if (data.elementAt(i)[a_nColumnNumber] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    firstPointIndex = i;
                    break;
                }
                x += nPx;
            }

            x = x + (nPx / (float) 2);

            xPriv = x;
            if (reqType && m_objPlotter.m_objIndicatorObject instanceof LTPChart && a_nConstantValue == 0) {
                fixedValue = m_objMainFrameClass.getBaseValue();
            } else if (m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                int nFirstTick = 0;
                for (int i = 0; i < data.size(); i++) {

                    if (data.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        nFirstTick = i;
                        break;
                    }
                }
                fixedValue = data.elementAt(nFirstTick)[a_nColumnNumber];
            } else {
                fixedValue = data.elementAt(firstPointIndex)[a_nColumnNumber];
            }

            // y1 holds the pixel height of the last point a segment was drawn to.
            y1 = nPy * (m_objChartGenerator.getValue(data.elementAt(firstPointIndex)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue) - minValue);
            // prevData changes only to present values, so it never holds the missing marker; a gap
            // is therefore bridged by one segment from the last present point.
            float prevData = data.elementAt(firstPointIndex)[a_nColumnNumber];
            // As in the collapsed mode, the last row is never drawn.
            for (int c = firstPointIndex + 1; c < data.size() - 1; c++) {
                if (c == startIndex) {
                    xPriv = nPx / 2;
                } else {
                    // xPriv advances one nPx per row, including missing ones, so a gap keeps its
                    // width on screen.
                    xPriv += nPx;
                }
                y2 = nPy * (m_objChartGenerator.getValue(data.elementAt(c)[a_nColumnNumber], fixedValue, m_nDataScaleType, minValue, maxValue, reqType, a_nIndicatorMax, a_nIndicatorMin, a_nConstantValue) - minValue);

                float reqData = data.elementAt(c)[a_nColumnNumber];
                // For example, with nPx 10 and row 1 missing between present rows 0 and 2, row 1
                // draws nothing and row 2 draws one segment from x 5 to x 25.
                if (prevData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && reqData != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {

                    if (!upAndDownTrendColorBothSame) {
                        if (m_objChartGenerator.m_objColorVector == null) {
                            // Colour follows the raw step, with up only for a strict rise; a
                            // colour vector overrides it, indexed by row c.
                            if (reqData > prevData) {
                                if (a_objUpTrendColor != null) {
                                    graphics.setColor(a_objUpTrendColor);
                                }
                            } else {
                                if (a_objDownTrendColor != null) {
                                    graphics.setColor(a_objDownTrendColor);
                                }
                            }
                        } else {
                            Color colorFromVector = m_objChartGenerator.m_objColorVector.get(c);
                            colorFromVector = this.checkForBestVisibleColor(colorFromVector);
                            graphics.setColor(colorFromVector);
                        }

                    }
                    ((Graphics2D) graphics).setStroke(a_objLineStyle);

                    if (m_objPlotter.m_nDataScaleType == 3) {
                        graphics.drawLine(Math.round(x), Math.round(y1), Math.round(xPriv), Math.round(y2));
                    } else {
                        // Here the heights are rounded after subtraction from bottomOfClipArea,
                        // while the collapsed mode rounds first, so the two modes can differ by
                        // one pixel.
                        graphics.drawLine(Math.round(x), Math.round(bottomOfClipArea - y1), Math.round(xPriv), Math.round(bottomOfClipArea - y2));
                    }

                    x = xPriv;
                    y1 = y2;
                    prevData = reqData;
                }
            }
        } catch (Exception ex) {
            // Any exception ends the drawing of this column only; draw calls drawFutureLines
            // separately per column, so the other columns still render.
            ex.printStackTrace();
        }
    }

    /**
     * Returns 30 for minute charts and 1800 for all others, the same values computeCoordinates
     * passes to setOffset.
     */
    public int getOffsetPeriod() {
        if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {
            return 30;
        } else {
            return 30 * 60;
        }
    }

    /**
     * Builds the series only while the vector is empty; later calls rebuild only when the main
     * frame's econometric source has grown, and every call that gets through sets the chart
     * offset.
     */
    @Override
    public synchronized void computeCoordinates(Graphics g, Vector v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> a_objData) {

        if (m_objEconometricVector.isEmpty()) {
            if (m_objMainFrameClass.m_objChartTypes == null) {
                return;
            }
            // Only ticker plant charts build the series; other chart types return without rows and
            // without setting the offset.
            if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

                if (m_objEconometricVector.size() >= 1) {
                    m_objEconometricVector.clear();

                }
                if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART || m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART) {

                    m_nDuration = m_objMainFrameClass.getDuration(m_objMainFrameClass.m_objChartTypes.m_nChartType);

                    String selectedText = m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
                    // The listed interval labels return without building. "X Minute" builds only
                    // when the X field is exactly "1", and any label not listed falls through and
                    // builds.
                    if (selectedText.trim().equalsIgnoreCase("X Ticks") || selectedText.trim().equalsIgnoreCase("3 Minute") || selectedText.trim().equalsIgnoreCase("5 Minute") || selectedText.trim().equalsIgnoreCase("10 Minute") || selectedText.trim().equalsIgnoreCase("15 Minute") || selectedText.trim().equalsIgnoreCase("30 Minute") || selectedText.trim().equalsIgnoreCase("1 Hour") || selectedText.trim().equalsIgnoreCase("2 Hour") || selectedText.trim().equalsIgnoreCase("3 Hour") || selectedText.trim().equalsIgnoreCase("4 Hour")) {
                        return;
                    } else if (selectedText.trim().equalsIgnoreCase("X Minute")) {
                        if (m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("") || !m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue.equals("1")) {
                            return;
                        }
                    }

                    // The size of the source vector is recorded right after the build so the
                    // growth check in the next branch compares against it.
                    if (ScripInitialDelay == 0) {
                        EconometricDataFetcher(g, m_objMainFrameClass.m_objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType, a_objData);
                        m_nTickerIntelligenceDataSize = m_objMainFrameClass.m_objEconometricToolVector.size();
                    }
                    // The offset is set only if the build produced rows: 1800 for tick charts and
                    // 30 otherwise.
                    if (!m_objEconometricVector.isEmpty()) {
                        if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART) {
                            m_objMainFrameClass.setOffset(60 * 30);
                        } else {
                            m_objMainFrameClass.setOffset(30);

                        }

                    }
                }

            }

        } else if (m_nTickerIntelligenceDataSize < m_objMainFrameClass.m_objEconometricToolVector.size()) {

            // The source has grown, so the vector is cleared and rebuilt from scratch rather than
            // appended to, and the new source size is recorded.
            m_objEconometricVector.clear();
            EconometricDataFetcher(g, m_objMainFrameClass.m_objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, nType, a_objData);
            m_nTickerIntelligenceDataSize = m_objMainFrameClass.m_objEconometricToolVector.size();
            if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART) {
                m_objMainFrameClass.setOffset(60 * 30);
            } else {
                m_objMainFrameClass.setOffset(30);

            }

        } else if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART) {
            // No new source data exists, so only the offset is refreshed.
            m_objMainFrameClass.setOffset(60 * 30);
        } else {
            m_objMainFrameClass.setOffset(30);
        }

    }

    @Override
    public int getPeriod() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setLTPMin(float a_nLTPMin) {
        m_nLTPMin = a_nLTPMin;
    }

    @Override
    public void setLTPMax(float a_nLTPMax) {
        m_nLTPMax = a_nLTPMax;
    }

    /**
     * Element 1 holds the up column, column 0, of the row at the mouse index plus
     * m_nNewStartIndex, formatted by the plotter, and element 0 is empty; outside the vector both
     * elements stay null.
     */
    @Override
    public String[] getArray(int mousePressedPoint) {
        String strData[] = new String[2];
        if (mousePressedPoint >= 0 && mousePressedPoint + m_nNewStartIndex <= m_objEconometricVector.size() - 1) {
            strData[0] = "";

            strData[1] = m_objPlotter.m_objNumberFormat.format(((float[]) m_objEconometricVector.elementAt(mousePressedPoint + m_nNewStartIndex))[0]);

            return strData;
        }
        return strData;
    }

    @Override
    public Vector getIndicatorVector() {
        return (m_objEconometricVector);
    }

    @Override
    public void setIndicatorMaxMinValue(float a_nMin, float a_nMax) {
        m_nEconometricMax = a_nMax;
        m_nEconometricMin = a_nMin;
    }

    @Override
    public float getIndicatorMax() {
        return 0;
    }

    @Override
    public float getIndicatorMin() {
        return m_nEconometricMin;
    }

    @Override
    public void setComputeFlag(boolean a_bCompute) {
        m_bSetCalcPeriod = a_bCompute;
    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {

        // Both frame flags are needed. Up is registered before Down, and each gets its own shallow
        // copy of the plotter's config list, so later additions to or removals from the plotter's
        // list do not reach it.
        if (m_objMainFrameClass.m_bEconometricflag && m_objMainFrameClass.m_bEconometricDataPrivilege) {

            GeneralConfigFrameClass generalConfigframeClass1 = new GeneralConfigFrameClass();
            generalConfigframeClass1.m_objIndicator = m_objEconometricToolUp;
            generalConfigframeClass1.m_objPlotter = m_objPlotter;
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objEconometricToolUp);
            generalConfigframeClass1.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
            generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigframeClass1);

            GeneralConfigFrameClass generalConfigframeClass2 = new GeneralConfigFrameClass();
            generalConfigframeClass2.m_objIndicator = m_objEconometricToolDown;
            generalConfigframeClass2.m_objPlotter = m_objPlotter;
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objEconometricToolDown);
            generalConfigframeClass2.m_objIndicatorConfigListVector = (Vector) m_objPlotter.m_objIndicatorConfigListVector.clone();
            generalizeConfigFrame.setGeneralizeConfigFrame("", generalConfigframeClass2);

        }

    }

    /**
     * Returns the value at row nStartIndex plus nIndex in column nDataIndex, or the missing
     * marker. For example, with 10 rows, nStartIndex 8 and nIndex 3, row 11 is past the end and
     * the marker comes back; a negative nIndex also returns the marker.
     */
    @Override
    public float getValue(int nIndex, int nDataIndex, int nStartIndex, int nVisibleCount) {

        if (m_objEconometricVector.size() - 1 < nStartIndex + nIndex) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else if (nIndex >= 0 && nIndex <= m_objEconometricVector.size() - 1) {
            return ((float[]) m_objEconometricVector.elementAt(nStartIndex + nIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * Only the rows are cleared, while m_nTickerIntelligenceDataSize is kept, so the next
     * computeCoordinates goes through the empty-vector branch.
     */
    @Override
    public void clearAllVector() {
        if (m_objEconometricVector != null) {
            m_objEconometricVector.clear();
        }
    }

    @Override
    public float[] getPeriodArray() {

        float[] a_arrValueArray = null;

        return a_arrValueArray;
    }

    @Override
    public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        return null;
    }

    @Override
    public void showPopMenu(MouseEvent e, Plotter a_ObjPlotter) {
    }

    @Override
    public String valueAt(int index, int startIndex, int visibleCount) {
        return null;
    }

    @Override
    public void createHorizontalLine() {
    }

    /**
     * Returns the up column of the row just before selected_index, so selected_index must be
     * between 1 and the vector size; 0 makes Vector.get throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public float getNearestLocation(int selected_index, float value) {
        return ((float[]) m_objEconometricVector.get(selected_index - 1))[0];
    }

    @Override
    public int getChartType() {
        return 0;
    }

    @Override
    public int getYAxisData() {
        return 0;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objEconometricVector;
    }

    @Override
    public String getIndicatorString() {
        String strIndicatorString = "";

        // Reads keys "0" up to the size minus one as decimal strings, each value followed by "~";
        // values A and B for keys "0" and "1" give "A~B~".
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strIndicatorString = strIndicatorString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        return strIndicatorString;

    }

    /**
     * Writes 19 '|' fields: "#", the integer 1, the class name, then width, two dash values and up
     * and down colours for this object, then the same five for the Up helper and for the Down
     * helper, and finally the duration.
     */
    @Override
    public String saveConfigurationString() {
        String strIndicatorString = "";

        String nLineWidth = String.valueOf(m_nLineWidth);

        String nDash0 = String.valueOf(m_objDashPattern[0]);

        String nDash1 = String.valueOf(m_objDashPattern[1]);

        String objUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);

        String objDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        String Eco_nLineWidth = String.valueOf(m_objEconometricToolUp.m_nLineWidth);

        String Eco_nDash0 = String.valueOf(m_objEconometricToolUp.m_objDashPattern[0]);

        String Eco_nDash1 = String.valueOf(m_objEconometricToolUp.m_objDashPattern[1]);

        String Eco_objUpTrendColor = GeneralMethods.getStringFromColor(m_objEconometricToolUp.m_objUpTrendColor);

        String Eco_objDownTrendColor = GeneralMethods.getStringFromColor(m_objEconometricToolUp.m_objDownTrendColor);

        String Eco_nLineWidth2 = String.valueOf(m_objEconometricToolDown.m_nLineWidth);

        String Eco_nDash0_2 = String.valueOf(m_objEconometricToolDown.m_objDashPattern[0]);

        String Eco_nDash1_2 = String.valueOf(m_objEconometricToolDown.m_objDashPattern[1]);

        String Eco_objUpTrendColor2 = GeneralMethods.getStringFromColor(m_objEconometricToolDown.m_objUpTrendColor);

        String Eco_objDownTrendColor2 = GeneralMethods.getStringFromColor(m_objEconometricToolDown.m_objDownTrendColor);

        String strDuration = Integer.toString(m_nDuration);

        // The class name field is "Chart.EconometricTool", so with default styles the string
        // starts "#|1|Chart.EconometricTool|0.7|1.0|1.0|".
        strIndicatorString = "#" + "|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + nLineWidth + "|" + nDash0 + "|" + nDash1 + "|" + objUpTrendColor + "|" + objDownTrendColor + "|" + Eco_nLineWidth + "|" + Eco_nDash0 + "|" + Eco_nDash1 + "|" + Eco_objUpTrendColor + "|" + Eco_objDownTrendColor + "|" + Eco_nLineWidth2 + "|" + Eco_nDash0_2 + "|" + Eco_nDash1_2 + "|" + Eco_objUpTrendColor2 + "|" + Eco_objDownTrendColor2 + "|" + strDuration;

        return strIndicatorString;
    }

    /**
     * Rebuilds this object from a saved string in the field order that saveConfigurationString
     * writes, after making sure the frame's display table exists.
     */
    @Override
    public void loadTemplateObject(String strString, TGraph a_objMainFrameClass) {

        this.m_objMainFrameClass = a_objMainFrameClass;
        // The display table is built and its UI set up only the first time; after that the flag
        // skips this block.
        if (this.m_objMainFrameClass.m_bCheckDisplayTable == false) {
            this.m_objMainFrameClass.addTable();
            this.m_objMainFrameClass.m_objDisplayTable.buildUI();
            this.m_objMainFrameClass.m_bCheckDisplayTable = true;
        }

        if (this.m_objMainFrameClass.m_bAddTable) {
            this.m_objMainFrameClass.addTable();
        }

        m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);

        String strIndicatorName = "";
        // The first token is parsed as an integer, so the string given here must begin at the
        // version field, not at the leading "#" written by saveConfigurationString.
        // StringTokenizer skips empty fields, so an empty value would shift every later field.
        StringTokenizer objToken = new StringTokenizer(strString, "|");
        // The version is parsed but not kept, and the class name that follows is skipped.
        Integer.parseInt(objToken.nextToken());
        objToken.nextToken();
        m_nLineWidth = Float.parseFloat(objToken.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(objToken.nextToken());
        m_objDashPattern[1] = Float.parseFloat(objToken.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);

        String objUpTrendColor = objToken.nextToken();

        String objDownTrendColor = objToken.nextToken();

        m_objUpTrendColor = GeneralMethods.getColorFromString(objUpTrendColor);

        m_objDownTrendColor = GeneralMethods.getColorFromString(objDownTrendColor);

        // New helper objects are created before their fields are filled from the next ten tokens,
        // Up first and then Down, matching the saved order.
        m_objEconometricToolUp = new EconometricToolUp(this);
        m_objEconometricToolDown = new EconometricToolDown(this);

        m_objEconometricToolUp.m_nLineWidth = Float.parseFloat(objToken.nextToken());

        m_objEconometricToolUp.m_objDashPattern = new float[2];
        m_objEconometricToolUp.m_objDashPattern[0] = Float.parseFloat(objToken.nextToken());
        m_objEconometricToolUp.m_objDashPattern[1] = Float.parseFloat(objToken.nextToken());
        m_objEconometricToolUp.m_objLineStyle = new BasicStroke(m_objEconometricToolUp.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objEconometricToolUp.m_objDashPattern, 0f);

        String objUpTrendColor1 = objToken.nextToken();

        String objDownTrendColor1 = objToken.nextToken();

        m_objEconometricToolUp.m_objUpTrendColor = GeneralMethods.getColorFromString(objUpTrendColor1);

        m_objEconometricToolUp.m_objDownTrendColor = GeneralMethods.getColorFromString(objDownTrendColor1);

        m_objEconometricToolDown.m_nLineWidth = Float.parseFloat(objToken.nextToken());

        m_objEconometricToolDown.m_objDashPattern = new float[2];
        m_objEconometricToolDown.m_objDashPattern[0] = Float.parseFloat(objToken.nextToken());
        m_objEconometricToolDown.m_objDashPattern[1] = Float.parseFloat(objToken.nextToken());
        m_objEconometricToolDown.m_objLineStyle = new BasicStroke(m_objEconometricToolDown.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objEconometricToolDown.m_objDashPattern, 0f);

        String objUpTrendColor2 = objToken.nextToken();

        String objDownTrendColor2 = objToken.nextToken();

        m_objEconometricToolDown.m_objUpTrendColor = GeneralMethods.getColorFromString(objUpTrendColor2);

        m_objEconometricToolDown.m_objDownTrendColor = GeneralMethods.getColorFromString(objDownTrendColor2);

        // The LTP range is cleared, so setLTPMin and setLTPMax must run again before values scale
        // properly.
        m_nLTPMax = 0;
        m_nLTPMin = 0;

        this.m_objMainFrameClass.m_bEconometricflag = true;

        // A string without a trailing duration field starts the timer with 1; otherwise the saved
        // duration goes through getDuration first.
        if (objToken.hasMoreTokens()) {
            String duration = objToken.nextToken();
            this.m_objMainFrameClass.startTimer(this.m_objMainFrameClass.m_strInstrumentID, m_objMainFrameClass.getDuration(Integer.parseInt(duration)));
        } else {
            this.m_objMainFrameClass.startTimer(this.m_objMainFrameClass.m_strInstrumentID, 1);
        }
    }

    @Override
    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    @Override
    public void setWidthAndStyle(float nLineWidth, float[] objDashPattern) {
        // The caller's dash array is stored as given, not copied, and the stroke is rebuilt from
        // it; m_objPlotter must already be set for the start call.
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0f);
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] objPeriodArray, int index) {
    }

    @Override
    public void setColor(Color[] objColor, int index) {
        // Entry 0 is the up colour and entry 1 the down colour, so the array needs at least two
        // entries; m_objPlotter must already be set.
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    @Override
    public void setMethodType(int index, int type) {
    }

    @Override
    public String getComponentsList() {
        String strMenuItems = "";
        // Builds the configuration menu description as '#'-separated records of '|' fields,
        // starting with the hide and style entries from GeneralMethods, then width and style
        // entries carrying the current width and dash values.
        strMenuItems = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, 0, m_nLineWidth, m_objDashPattern, 0);

        strMenuItems = strMenuItems + "#" + "|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#" + "|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1;
        strMenuItems = strMenuItems + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        return strMenuItems;
    }

    @Override
    public void deleteIndicator() {
        // Clears the table and removes this indicator and both helpers from the plotter's lists
        // and from the configuration frame. It then clears the frame's source vector and flag, and
        // recomputes the plotter's min and max only after every removal.
        m_objMainFrameClass.m_objDisplayTable.removeAllRows();
        m_objPlotter.m_objIndicatorConfigListVector.remove(this);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objEconometricToolDown);
        m_objPlotter.m_objSupportIndicatorsVector.remove(m_objEconometricToolUp);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEconometricToolDown.toString(), false, m_objEconometricToolDown);
        m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEconometricToolUp.toString(), false, m_objEconometricToolUp);
        m_objMainFrameClass.m_bEconometricflag = false;
        m_objMainFrameClass.m_objEconometricToolVector.clear();
        m_objMainFrameClass.tableDispose();

        GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    @Override
    public Color[] getIndicatorsColor() {
        // Returns the same shared array on every call, with only entries 0 and 1 filled, so
        // callers must not keep it across later changes.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;

        return m_objColor;
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public String getIndicatorClassName() {
        return "EconometricTool";
    }

    @Override
    public void setIndicatorName(String strIndicatorName) {
        m_strIndicatorName = strIndicatorName;
    }

    @Override
    public void computeLastTick(Vector<Tick> diffOfPriceVector) {
    }

    public void computeLastTick(Vector<Tick> v, Vector<float[]> diffOfPriceVector) {
    }

    @Override
    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface generalConfigFrameInterface) {
    }

    @Override
    public String toString() {
        return "EconometricTool";
    }

    @Override
    public String[] getOperandNamesList() {
        String[] operandNames = {"EconometricToolUp", "EconometricTool", "EconometricToolDown"};
        return operandNames;
    }

    @Override
    public int[] getOperandDataIndexsList() {
        int[] operandIndexs = {0, 1, 2};
        return operandIndexs;
    }

    @Override
    public float getValue(int index, int col) {
        if (index >= 0 && index <= m_objEconometricVector.size() - 1) {
            return ((float[]) m_objEconometricVector.elementAt(index))[col];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public float getValueForPivotpointIntraDay(int selected_index, int i) {
        return 0;
    }

    @Override
    public int getCount() {
        // The name must be this class's name, checked without regard to case, optionally followed
        // by digits: "EconometricTool" gives 0 and "EconometricTool2" gives 2. Any other suffix
        // throws while parsing.
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
    }

    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void setCheckFlag(boolean a_bDefaultValues, int a_nChecktype) {

        // Only check type 100 writes anything. Keys and values are paired by position, in the
        // order main, Down, Up, so both arrays must change together.
        if (a_nChecktype == 100) {
            m_bDefaultValues = a_bDefaultValues;
            String a_strkeys[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "SetDefault",
                "EconometricToolDownUptrend Color", "EconometricToolDownDowntrend Color", "EconometricToolDownWidth",
                "EconometricToolDownDash0", "EconometricToolDownDash1", "EconometricToolDownSetDefault",
                "EconometricToolUpUptrend Color", "EconometricToolUpDowntrend Color", "EconometricToolUpWidth",
                "EconometricToolUpDash0", "EconometricToolUpDash1", "EconometricToolUpSetDefault"};

            Object a_strvalues[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bDefaultValues,
                m_objEconometricToolDown.m_objUpTrendColor, m_objEconometricToolDown.m_objDownTrendColor, m_objEconometricToolDown.m_nLineWidth, m_objEconometricToolDown.m_objDashPattern[0], m_objEconometricToolDown.m_objDashPattern[1], m_objEconometricToolDown.m_bDefaultValues,
                m_objEconometricToolUp.m_objUpTrendColor, m_objEconometricToolUp.m_objDownTrendColor, m_objEconometricToolUp.m_nLineWidth, m_objEconometricToolUp.m_objDashPattern[0], m_objEconometricToolUp.m_objDashPattern[1], m_objEconometricToolUp.m_bDefaultValues
            };

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, a_strkeys, a_strvalues, "EconometricTool");
        }
    }

    @Override
    public boolean getCheckFlag(int a_nType) {
        // The type argument does not matter; the main object's default flag is returned.
        return m_bDefaultValues;

    }

    @Override
    public void setChartTemplateType(int chartTemplateType) {
    }

    @Override
    public int getChartTemplateType() {
        return 0;
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public void setPreviousChartTemplateType(int previousChartTemplateType) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Menu actions go to GeneralMethods with this object and its plotter, under the "Configure
        // Econometric Tool" title.
        GeneralMethods.setPopUpAction("Configure Econometric Tool", m_objMainFrameClass, m_objPlotter, this, e);

    }

    // Aligns the econometric ticks with the chart data by timestamp, repeating the last known values for gaps.
    private void EconometricDataFetcher(Graphics g, Vector v, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> Data) {
        // Counts chart rows already given a value; it only moves forward, so each chart row is
        // filled at most once.
        int nDataIterator = 0;

        // Fetches once when the source is empty and still allowed. If the fetch brings nothing
        // back, the privilege is cleared so later builds do not fetch again.
        if ((m_objMainFrameClass.m_objEconometricToolVector.size() == 0 || m_objMainFrameClass.m_objEconometricToolVector.isEmpty()) && m_objMainFrameClass.m_bEconometricApplicablePrivilege) {

            m_objMainFrameClass.fetchTickerIntelligenceData(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID, 0L, true, m_nDuration);

            if (m_objMainFrameClass.m_objEconometricToolVector.size() == 0) {
                m_objMainFrameClass.m_bEconometricApplicablePrivilege = false;
            }

        }
        // Values carried into chart rows with no matching tick; they stay at the missing marker
        // until the first match.
        float econometricUp = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float econometricMid = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        float econometricDown = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

        // Runs once per econometric tick, in source order, as long as both chart data vectors are
        // non-empty.
        for (int i = 0; i < m_objMainFrameClass.m_objEconometricToolVector.size() && v.size() != 0 && !v.isEmpty() && Data.size() != 0 && !Data.isEmpty() && m_objMainFrameClass.m_objData.size() != 0 && !m_objMainFrameClass.m_objData.isEmpty(); i++) {

            EconometricTick objEconometricTool = (EconometricTick) m_objMainFrameClass.m_objEconometricToolVector.elementAt(i);
            String strDate = objEconometricTool.get(0);
            String strTime = objEconometricTool.get(1);

            // The tick's key is its date and time strings joined together, compared with the chart
            // row's m_nDateTime first as text and then as a number.
            String EconometricData = strDate + strTime;
            if (nDataIterator < m_objMainFrameClass.m_objData.size()) {
                for (int j = nDataIterator; j < m_objMainFrameClass.m_objData.size(); j++) {
                    // Data is indexed with bounds taken from m_objMainFrameClass.m_objData, so the
                    // two are expected to have the same length.
                    String strTimeStamp = Long.toString(Data.elementAt(j).m_nDateTime);

                    long lDateNo = Long.parseLong(strTimeStamp);

                    long nEconometricDate = Long.parseLong(EconometricData);

                    // On an exact match the tick's values fill this chart row and become the new
                    // carried values, and the next tick starts at the following row.
                    if (EconometricData.equals(strTimeStamp)) {

                        econometricUp = objEconometricTool.m_nEconometricUp;
                        econometricMid = objEconometricTool.m_nEconometricMid;
                        econometricDown = objEconometricTool.m_nEconometricDown;
                        m_objEconometricVector.add(new float[]{objEconometricTool.m_nEconometricUp, objEconometricTool.m_nEconometricMid, objEconometricTool.m_nEconometricDown});
                        nDataIterator++;
                        break;

                    } else if (nEconometricDate <= lDateNo) {
                        // A tick earlier than this chart row is dropped without adding a row, and
                        // the same chart row waits for the next tick.
                        break;
                    }

                    // A tick later than this chart row fills it with the carried values and the
                    // walk continues. For example, with chart times 100, 101 and 102 and ticks 101
                    // and 102, the rows become {missing}, tick 101 and tick 102.
                    m_objEconometricVector.add(new float[]{econometricUp, econometricMid, econometricDown});
                    nDataIterator++;
                }
            } else if (m_objMainFrameClass.m_objData.size() - 1 < m_objEconometricVector.size()) {
                // Once every chart row has a value, each remaining tick adds rows past the chart's
                // last row, which are not tied to any chart timestamp.
                if (m_objMainFrameClass.m_objData.size() == 0) {
                    i = 0;
                } else {
                    // Tick charts get fifteen copies of each remaining tick and other charts one.
                    if (m_objMainFrameClass.m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART) {
                        for (int g1 = 0; g1 < 15; g1++) {
                            m_objEconometricVector.add(new float[]{objEconometricTool.m_nEconometricUp, objEconometricTool.m_nEconometricMid, objEconometricTool.m_nEconometricDown});
                        }
                    } else {
                        m_objEconometricVector.add(new float[]{objEconometricTool.m_nEconometricUp, objEconometricTool.m_nEconometricMid, objEconometricTool.m_nEconometricDown});
                    }
                }
            }
        }
        // The plotter is started after the rebuild, even when no rows were added.
        m_objPlotter.start();
    }
}
