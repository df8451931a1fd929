/*
 * Draws a two-point chart tool as a least-squares regression line fitted to one column of the bar
 * data between the two chosen bar indexes. setOriginStateAndIndex turns clicked pixel x positions
 * into bar indexes. drawTools then fits slope and intercept in pixel space through
 * computeCoordinates, evaluates the line at both endpoints, converts those y values back to prices
 * and draws the line, which may be extended to either edge. m_bDateChangedFromSpinner links the
 * setters to the next repaint, which refits the line and copies the computed prices into m_objLTP.
 * saveConfigurationString and loadTemplateObject write and read the same pipe-separated field
 * order.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class RegressionLine extends ToolsAbstractClass {

    /**
     * m_nM and m_nB are the slope and intercept of the pixel-space fit and stay -1 until a fit
     * succeeds; m_nY1 and m_nY2 are the pixel y values of the drawn endpoints.
     */
    private float m_nM = -1, m_nB = -1, m_nY1, m_nY2;
    /**
     * When true, the next drawTools refits from the data and copies the resulting prices into
     * m_objLTP, then clears the flag. setPeriod, setMethodType and cloneTool set it, and so does
     * every draw while the tool is highlighted.
     */
    boolean m_bDateChangedFromSpinner = false;
    /**
     * Holds the endpoint prices computed from the fitted line. setOriginStateAndIndex makes
     * m_objLTP refer to this same array, so prices written here during drawing become the tool's
     * stored prices.
     */
    private float m_objCalculatedYLTP[];
    /**
     * Column of each float[] data row that the fit reads, loaded from the ApplyOHLC property with
     * default 0.
     */
    private int m_nOHLCIndex;
    private float m_nBaseValue = 0;
    private int m_nDataScaleType = 0;

    /**
     * Leaves m_objLineArray and m_objCalculatedYLTP unallocated; loadTemplateObject or cloneTool
     * allocate them.
     */
    public RegressionLine() {
    }

    public RegressionLine(TGraph MainFrameClass) {
        super(MainFrameClass);
        m_objLineArray = new Line2D[1];
        m_objCalculatedYLTP = new float[m_nNoOfUnits];
        specialCaseVariables();
    }

    /**
     * Keys are "RegressionLine_" plus the setting name. The Save Values default falls back to the
     * left-extension flag, so index 0 must be read before index 2. A non-numeric ApplyOHLC value
     * makes Integer.valueOf throw.
     */
    public void specialCaseVariables() {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));

        m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[0])));

        m_nOHLCIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ApplyOHLC", String.valueOf(0)));
    }

    public void setOriginStateAndIndex(float fLTPDifference, int nStartIndex,
            float xScale, float fMinLTP, int index[], float[] YLTPs,
            int nxAllignment, int nClickCount) {
        try {
            // Reloads the shared property defaults before the per-tool ones so a newly placed tool
            // picks up the current saved style.
            initializationVariablesForProperties(m_objMainFrameClass);
            specialCaseVariables();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                // Each pixel index becomes a bar index: with start index 5, index 37 and xScale
                // 8, ceil(4.625) gives 5, so the result is 10.
                m_objIndex[i] = Math.abs(nStartIndex + Math.round((float) Math.ceil(index[i] / xScale)));
            }

            // From here on both fields share one array, so drawTools writing m_objCalculatedYLTP
            // also updates the saved prices.
            m_objLTP = m_objCalculatedYLTP;

            // Date or time values are derived from m_objIndex first, then the drawing indexes;
            // both depend on the indexes just computed.
            setAllIndexInDateOrTimeFormat();
            setDrawingIndexs(m_objIndex);

        } catch (Exception e) {
            // Any exception is only printed, so the indexes may be left partly updated.
            System.out.println("RegressionLine : setOriginStateAndIndex" + e.getMessage());
        }
    }

    /* Convenience function: can be used to convert Index to the X-Coordinates,
     * to be used while drawing is not being done.
     */
    private int computeXCordinateWhileCalculation(float xScale, int xIndex) {

        // Gives the centre of the bar: index 10, start index 5 and xScale 8 give (5 * 8) - 4 = 36.
        return Math.round((((xIndex - m_nStartIndexFromPlotter) * xScale) - (xScale / 2)));

    }

    /**
     * booleanArray[0] is the left extension and booleanArray[1] the right. Both flags give a line
     * from x 0 to lastIndex, and with neither it returns null. Each y comes from the line through
     * point 1. For points (100, 50) and (200, 30) the slope is -0.2, so the left edge gets y = (0
     * - 100) * -0.2 + 50 = 70. Equal x values give an infinite or NaN float slope.
     */
    private Line2D lineExtension(int index1, float ltp1, int index2, float ltp2, int lastIndex, boolean[] booleanArray) {
        Line2D.Float line = null;

        float tempSlope = (ltp2 - ltp1) / ((float) index2 - index1);

        if (booleanArray[0] && booleanArray[1]) {
            line = new Line2D.Float(0, ((0 - index1) * tempSlope) + ltp1, lastIndex, ((lastIndex - index1) * tempSlope) + ltp1);
        }
        if (booleanArray[1] && !booleanArray[0]) {

            if (index1 <= index2) {
                line = new Line2D.Float(index1, ltp1, lastIndex, ((lastIndex - index1) * tempSlope) + ltp1);
            } else {
                // When point 1 lies to the right, point 2 is the left endpoint; y at lastIndex is
                // still computed from point 1 on the same line.
                line = new Line2D.Float(index2, ltp2, lastIndex, ((lastIndex - index1) * tempSlope) + ltp1);
            }
        }
        if (booleanArray[0] && !booleanArray[1]) {
            if (index1 <= index2) {
                line = new Line2D.Float(index2, ltp2, 0, ((0 - index1) * tempSlope) + ltp1);

            } else {
                line = new Line2D.Float(index1, ltp1, 0, ((0 - index1) * tempSlope) + ltp1);//left extension
            }
        }
        return line;
    }

    /**
     * xIndex and YLTPS carry the two endpoints in pixels, and -1 in any of them means a point is
     * not yet placed, so nothing is drawn. bAllPoints false means placement is still in progress.
     */
    public void drawTools(Vector dataVector, Graphics g2d, int[] xIndex, float[] YLTPS, float xScale, float yScale, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter plotterClassObject) {

        int xIndex1, xIndex2;
        
        this.m_objPlotter = plotterClassObject;
        xIndex1 = xIndex[0];
        xIndex2 = xIndex[1];

        float tempLTP1, tempLTP2;

        tempLTP1 = YLTPS[0];
        tempLTP2 = YLTPS[1];

        // Base value and scale type are reread on every draw, which also undoes the reset of
        // m_nDataScaleType made below.
        m_nBaseValue = m_objMainFrameClass.getBaseValue();
        m_nDataScaleType = m_objPlotter.m_nDataScaleType;
        if (xIndex1 != -1 && xIndex2 != -1 && tempLTP1 != -1 && tempLTP2 != -1) {
            setColorWidthAndStyle(g2d, objBackGroundColor, objContrastColor);
            if (nPointsPlaced >= 1) {
                if (!bAllPoints) {
                    // While placing, a full-height vertical guide is drawn at each endpoint x.
                    m_objLineArray[0] = new Line2D.Float((float) xIndex[0], 0, (float) xIndex[0], nHeight);
                    ((Graphics2D) g2d).draw(m_objLineArray[0]);
                    m_objLineArray[0] = new Line2D.Float((float) xIndex[1], 0, (float) xIndex[1], nHeight);
                    ((Graphics2D) g2d).draw(m_objLineArray[0]);
                }
            }
            // Skips the line when the bar span exceeds the data size plus one: with 500 bars, a
            // span of 502 returns here.
            if ((float) Math.abs(m_objDrawingIndex[1] - m_objDrawingIndex[0]) > (m_objMainFrameClass.m_objData.size() + 1)) {
                return;
            }
            // On a plain redraw the endpoints keep the given pixel y values. The fit still runs so
            // that m_nM and m_nB stay current for later refits.
            if (!m_bDateChangedFromSpinner && bAllPoints) {
                m_nY1 = tempLTP1;
                m_nY2 = tempLTP2;
                // computeCoordinates needs start <= end, or its loop adds no points and the
                // previous fit stays, so the drawing indexes are passed in x order.
                if (xIndex1 <= xIndex2) {
                    computeCoordinates(dataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], xScale, yScale, fGlobalMin, nHeight);
                } else {
                    computeCoordinates(dataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], xScale, yScale, fGlobalMin, nHeight);
                }
            } else {
                if (xIndex1 <= xIndex2) {
                    computeCoordinates(dataVector, m_objDrawingIndex[0], m_objDrawingIndex[1], xScale, yScale, fGlobalMin, nHeight);
                } else {
                    computeCoordinates(dataVector, m_objDrawingIndex[1], m_objDrawingIndex[0], xScale, yScale, fGlobalMin, nHeight);

                }

                // The fit is in pixel space, so the endpoint y values come from evaluating it at
                // the endpoint pixel x positions.
                m_nY1 = m_nM * xIndex1 + m_nB;
                m_nY2 = m_nM * xIndex2 + m_nB;

                // For scale type 2 the y values are turned into prices against the global max and
                // min with a linear scale. They are then mapped back to pixels with a log of the
                // price relative to fGlobalMin, and for plotter type 3 the result is not subtracted
                // from nHeight.
                if (m_nDataScaleType == 2) {
                    // Pixels per price unit over the plotter's full range: height 400, max 120 and
                    // min 20 give 4.
                    float globalYScale = nHeight / (m_objPlotter.m_nGlobalMax - m_objPlotter.m_nGlobalMin);
                    m_nDataScaleType = 0;
                    m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(nHeight, m_nY1, globalYScale, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                    m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(nHeight, m_nY2, globalYScale, fGlobalMin, m_nDataScaleType, m_nBaseValue);

                    if (m_objPlotter.m_nDataScaleType == 3) {
                        m_nY1 = Math.round((yScale * (GeneralMethods.getLogValue(m_objCalculatedYLTP[0], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                        m_nY2 = Math.round((yScale * (GeneralMethods.getLogValue(m_objCalculatedYLTP[1], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                    } else {
                        m_nY1 = Math.round(nHeight - (yScale * (GeneralMethods.getLogValue(m_objCalculatedYLTP[0], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                        m_nY2 = Math.round(nHeight - (yScale * (GeneralMethods.getLogValue(m_objCalculatedYLTP[1], fGlobalMin) - GeneralMethods.getLogValue(fGlobalMin, fGlobalMin))));
                    }
                } else {
                    // Other scale types convert back with the current yScale and the same scale
                    // type used to compute the y values.
                    m_objCalculatedYLTP[0] = GeneralMethods.getLTPFromYCordinate(nHeight, m_nY1, yScale, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                    m_objCalculatedYLTP[1] = GeneralMethods.getLTPFromYCordinate(nHeight, m_nY2, yScale, fGlobalMin, m_nDataScaleType, m_nBaseValue);
                }

                if (m_bDateChangedFromSpinner) {
                    m_objLTP = m_objCalculatedYLTP;
                    m_bDateChangedFromSpinner = false;
                }
            }

            // Extensions run to x 0 on the left and to nWidth on the right. The point nearer that
            // edge is replaced, and the other endpoint is kept.
            if (m_objExtensions[0] || m_objExtensions[1]) {
                m_objLineArray[0] = lineExtension(xIndex1, m_nY1, xIndex2, m_nY2, nWidth, m_objExtensions);
            } else {
                m_objLineArray[0] = new Line2D.Float((float) xIndex1, m_nY1, (float) xIndex2, m_nY2);
            }

            // A highlighted tool is set to refit on the next draw, so edits made while selected
            // are carried into m_objLTP.
            if (m_bHighLightedForSelect) {
                m_bDateChangedFromSpinner = true;
            }
            ((Graphics2D) g2d).setStroke(m_objLineStyle);

            ((Graphics2D) g2d).draw(m_objLineArray[0]);

            // The third flag passes the given endpoint coordinates, not the fitted ones, to
            // GeneralMethods.selectionOfTool.
            if (m_objExtensions[2]) {
                GeneralMethods.selectionOfTool(this ,g2d, m_objEllipseArray, objContrastColor, objBackGroundColor, m_objLineColor, xIndex, YLTPS,true, nWidth, nHeight, m_objMainFrameClass,m_objPlotter);
            }
        }

    }

    /**
     * Fits y = m * x + b by least squares over bars startIndex to endIndex inclusive. Bar i reads
     * dataVector element i - 1, its x is the bar centre pixel and its y is the pixel of the chosen
     * column. For pixels (0,0), (1,2) and (2,4): n 3, sums x 3, y 6, xy 10, x squared 5, so m =
     * (30 - 18) / (15 - 9) = 2 and b = (6 - 6) / 3 = 0.
     */
    private void computeCoordinates(Vector<float[]> dataVector, int startIndex, int endIndex, float xScale, float yScale, float fGlobalMin, int nHeight) {

        float y;
        float x;
        float sumX, sumY, sumXY, n;
        float sumX2;
        sumX = 0;
        sumY = 0;
        sumXY = 0;
        sumX2 = 0;

        // n counts only the points actually added below; indexes falling outside the data are
        // skipped and not counted.
        n = 0;
        for (int i = startIndex; i < endIndex + 1; i++) {
            // Bar indexes are 1-based, so only 1 through dataVector.size() map to a row.
            if (i > 0 && i < dataVector.size() + 1) {
                x = computeXCordinateWhileCalculation(xScale, i);

                y = GeneralMethods.computeYCoordinate(yScale, ((float[]) dataVector.elementAt(i - 1))[m_nOHLCIndex], fGlobalMin, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeight);

                sumX += x;
                sumY += y;
                sumXY += (x * y);
                sumX2 += x * x;
                n++;
            }
        }
        // A zero denominator, as with a single point, keeps the previous slope; with no points
        // both m_nM and m_nB keep their values.
        if ((n * sumX2 - sumX * sumX) != 0) {
            m_nM = (n * sumXY - sumX * sumY) / (n * sumX2 - sumX * sumX);
        }
        if (n > 0) {
            m_nB = (sumY - m_nM * sumX) / n;
        }

    }

    /**
     * Emits "#", the id 3, the class name, then per point dates, prices and system times in three
     * separate runs. Style, extension flags, chart settings, OHLC column, custom days and Save
     * Values follow. StringTokenizer skips empty tokens, so an empty field or a "|" inside the
     * popup string would shift every later field when the string is read back.
     */
    public String saveConfigurationString() {

        String DateIndex = "";
        String LTPS = "";
        String SystemIndex = "";
        for (int i = 0; i < m_nNoOfUnits; i++) {
            DateIndex += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            LTPS += "|" + String.valueOf(m_objLTP[i]);
            SystemIndex += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String tempWidth = String.valueOf(m_nLineWidth);

        String dashPatt1 = String.valueOf(m_objDashPattern[0]);
        String dashPatt2 = String.valueOf(m_objDashPattern[1]);

        String tempLineColor = GeneralMethods.getStringFromColor(m_objLineColor);

        return ("#" + "|" + String.valueOf(3) + "|" + this.getClass().getName() + DateIndex + LTPS + "|"
                + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + tempWidth + "|" + dashPatt1 + "|" + dashPatt2
                + "|" + tempLineColor + "|" + m_nToolTickType + SystemIndex + "|" + m_nXValue + "|" + m_nChartType + "|"
                + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|"
                + m_nOHLCIndex + "|" + m_nCustomDays + "|" + m_objExtensions[2]);
    }

    /**
     * Reads fields in saveConfigurationString's order, starting at the numeric id, so a leading
     * "#" would make the first parseInt throw. Later groups are read only while tokens remain, so
     * shorter strings still load. Any failure is printed, and the fields read so far are kept.
     */
    public void loadTemplateObject(String templateString, TGraph mainFrameClass) {

        try {
            initializeVariable(mainFrameClass, getNoOfPointsTool(), getIndicatorClassName());

            m_objLineArray = new Line2D[1];
            m_objCalculatedYLTP = new float[m_nNoOfUnits];

            StringTokenizer objStringTokenizer = new StringTokenizer(templateString, "|");
            // object class id and class name are read but not used
            Integer.parseInt(objStringTokenizer.nextToken());
            objStringTokenizer.nextToken();

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = (String) objStringTokenizer.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objStringTokenizer.nextToken());
            }

            m_objExtensions[0] = Boolean.valueOf((String) objStringTokenizer.nextToken());
            m_objExtensions[1] = Boolean.valueOf((String) objStringTokenizer.nextToken());

            m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());

            m_objLineColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());

            if (objStringTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objStringTokenizer.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStringTokenizer.nextToken());
                }
            }
            if (objStringTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objStringTokenizer.nextToken());
            }
            // A tick type of -1 means the chart settings are stored in the string; a positive type
            // has them rebuilt from GeneralMethods tables and the menu panel's chart-type map.
            if (m_nToolTickType == -1 && objStringTokenizer.hasMoreTokens()) {
                m_nChartType = Short.parseShort(objStringTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(objStringTokenizer.nextToken());
                m_strChartDuration = objStringTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStringTokenizer.nextToken());
                m_strPopupString = objStringTokenizer.nextToken();

                if (objStringTokenizer.hasMoreTokens()) {
                    m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
                }
                if (objStringTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                }
                if (objStringTokenizer.hasMoreTokens()) {
                    m_objExtensions[2] = Boolean.valueOf((String) objStringTokenizer.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                // For chart types with the x flag, the period is the stored x value rather than
                // the table period.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
                if (objStringTokenizer.hasMoreTokens()) {
                    m_nOHLCIndex = Integer.parseInt(objStringTokenizer.nextToken());
                }
            }

            // Indexes are rebuilt from the loaded dates before the stroke, which is built from the
            // loaded width and dash pattern.
            setIndexFromDateOrTime();

            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        } catch (Exception e) {
            System.out.println("RegressionLine : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Type 0 moves the start bar and type 1 the end bar; any other type only recomputes drawing
     * indexes. The plotter restart then triggers a refit.
     */
    public void setPeriod(float[] tempArray, int type) {

        if (type == 0) {
            m_objIndex[0] = (int) tempArray[0];
            m_bDateChangedFromSpinner = true;
        } else if (type == 1) {
            m_objIndex[1] = (int) tempArray[1];
            m_bDateChangedFromSpinner = true;
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();

    }

    /**
     * Only type 1 changes the fitted column; other types do nothing, not even a repaint.
     */
    public void setMethodType(int ohlcIndex, int type) {
        if (type == 1) {
            m_nOHLCIndex = ohlcIndex;
            m_bDateChangedFromSpinner = true;
            m_objPlotter.start();
        }
    }

    /**
     * Builds the property-panel description, with entries separated by "#" and fields by "|".
     * Open, High and Low are offered only when the plotted indicator is an LTPChart or a Price.
     * The extension entries numbered 1 to 3 match the type values of setCheckFlag and
     * getCheckFlag.
     */
    public String getComponentsList() {

        String ohlc = "Close";
        if (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price) {
            ohlc += "~" + "Open~High~Low";
        }

        return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|"
                + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~" + "LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1"
                + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|"
                + "5" + "|" + "LineStyle1~LineStyle2~" + "LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|"
                + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + "5" + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1"
                + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|"
                + 5003 + "|" + "5" + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC") + "#|"
                + "5004" + "|" + "0" + "|" + "1" + "|" + ohlc + "|" + m_nOHLCIndex + "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0]
                + "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[1]
                + "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Save Values") + "|" + m_objExtensions[2];
    }

    /**
     * Types 1 to 3 set the left, right and Save Values flags. Type 100 stores the current style
     * and flags as defaults under the same keys specialCaseVariables reads. The plotter restarts
     * for every type, including unmatched ones.
     */
    public void setCheckFlag(boolean defaultValuesFlag, int type) {

        if (type == 1) {
            m_objExtensions[0] = defaultValuesFlag;
        } else if (type == 2) {
            m_objExtensions[1] = defaultValuesFlag;
        } else if (type == 3) {
            m_objExtensions[2] = defaultValuesFlag;
        } else if (type == 100) {
            m_bDefaultValues = defaultValuesFlag;

            String[] tempProperties = new String[]{"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "SetDefault", "Save Values"};
            Object tempValues[] = new Object[]{m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                m_objExtensions[0], m_objExtensions[1], m_bDefaultValues, m_objExtensions[2]};

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, tempProperties, tempValues, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * type is 1-based: 1 is left extension, 2 right, 3 Save Values.
     */
    public boolean getCheckFlag(int type) {
        return m_objExtensions[type - 1];

    }

    /**
     * toolsObject must be a RegressionLine. The clone gets its own line and price arrays, keeps
     * the source's fit and scale state, and is set to refit from the data on its first draw.
     */
    public void cloneTool(Tools toolsObject) {

        RegressionLine tempObject1 = (RegressionLine) (toolsObject);
        initializeCloneVariables(tempObject1);

        m_objLineArray = new Line2D[1];
        m_objExtensions[0] = tempObject1.m_objExtensions[0];
        m_objExtensions[1] = tempObject1.m_objExtensions[1];
        m_objExtensions[2] = tempObject1.m_objExtensions[2];
        m_nM = tempObject1.m_nM;
        m_nB = tempObject1.m_nB;
        m_nY1 = tempObject1.m_nY1;
        m_nY2 = tempObject1.m_nY2;
        m_bDateChangedFromSpinner = true;
        m_objCalculatedYLTP = new float[m_nNoOfUnits];

        m_nStartIndexFromPlotter = tempObject1.m_nStartIndexFromPlotter;
        m_nOHLCIndex = tempObject1.m_nOHLCIndex;

        m_nBaseValue = tempObject1.m_nBaseValue;
        m_nDataScaleType = tempObject1.m_nDataScaleType;

    }

    public String getIndicatorClassName() {
        return "RegressionLine";
    }

    public short getNoOfPointsTool() {

        // Start and end bar.
        return 2;
    }

    @Override
    public float getValueForPivotpointIntraDay(int index, int methodType) {
        return 0.0f;
    }
}
