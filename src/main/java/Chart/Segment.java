/*
 * Draws a two-point line tool on a chart pane, optionally stretched to the pane's left or right
 * edge, with an arrow type stored for each end. The single-argument constructor reads saved
 * defaults from TGraph.m_objProperties through specialCaseVariables. drawTools orders the points
 * by x, applies colour, stroke and arrows, then builds the line directly or through lineExtension
 * and draws it. saveConfigurationString and loadTemplateObject write and read one pipe-separated
 * token layout, so their field order must stay in step. setCheckFlag, setPeriod and
 * getComponentsList link the tool to a settings dialog through numeric ids and restart the plotter
 * after each change.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class Segment extends ToolsAbstractClass {

    /**
     * Allocates nothing here; loadTemplateObject and cloneTool each create the one-element line
     * array that drawTools writes into.
     */
    public Segment() {
    }

    /**
     * this constructor is to set the extension of line
     *
     * @param l_bLeftExtension extension on left side
     * @param l_bRightExtension extension on right side
     * @param l_nTypeOfTypeOfArrow type of Arrow to start line
     * @param l_bRightTypeOfArrow type of Arrow to end line
     */
    public Segment(TGraph l_objMainFrameClass, short l_nTypeOfTypeOfArrow,
            short l_bRightTypeOfArrow, boolean l_bLeftExtension,
            boolean l_bRightExtension) {
        super(l_objMainFrameClass);
        // Index 0 holds the start arrow and index 1 the end arrow; unlike the single-argument
        // constructor, this one neither allocates the line array nor reads stored properties, and
        // it leaves the third extension flag untouched.
        m_objTypeOfArrow[0] = l_nTypeOfTypeOfArrow;
        m_objTypeOfArrow[1] = l_bRightTypeOfArrow;
        m_objExtensions[0] = l_bLeftExtension;
        m_objExtensions[1] = l_bRightExtension;
    }

    public Segment(TGraph l_objMainFrameClass) {
        super(l_objMainFrameClass);
        // One slot is enough because drawTools rebuilds and stores the single line at index 0 on
        // every draw.
        m_objLineArray = new Line2D[1];
        // Stored property values override whatever the arrow and extension arrays held when the
        // superclass constructor returned.
        specialCaseVariables();
    }

    /**
     * Keys are the class name, an underscore and a suffix, such as "Segment_LeftExtension", and
     * match the keys setCheckFlag passes for index 100. The current field value is the fallback,
     * so a missing key leaves the field unchanged. Boolean.valueOf gives false for any text other
     * than "true" in any case, while Short.valueOf throws NumberFormatException on a non-numeric
     * arrow value.
     */
    public void specialCaseVariables() {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(m_objExtensions[0])));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(m_objExtensions[1])));
        m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[2])));
        m_objTypeOfArrow[0] = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "StartArrow", String.valueOf(m_objTypeOfArrow[0])));
        m_objTypeOfArrow[1] = Short.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "EndArrow", String.valueOf(m_objTypeOfArrow[1])));
    }

    /**
     * To set flag for type of Chart
     *
     * @param l_nChartType Daily/Intraday
     */
    public void setChartTemplateType(int l_nChartType) {
    }

    /**
     * To extend line
     *
     * @param l_nX1CartesianPoint x1 point in chart format
     * @param l_fY1CartesianPoint y1 point in chart format
     * @param l_nX2CartesianPoint x2 point in chart format
     * @param l_fY2CartesianPoint y2 point in chart format
     * @param l_nXmax width of chart
     * @param l_nYmin height of chart
     * @param l_bExtensions flag used for extensions
     *
     * @return Line2D to draw line
     */
    private Line2D lineExtension(int l_nX1CartesianPoint, float l_fY1CartesianPoint,
            int l_nX2CartesianPoint, float l_fY2CartesianPoint, int l_nXmax,
            int l_nYmin, boolean[] l_bExtensions) {

        Line2D.Float l_objLineArray = null;
        // The cast makes the division floating point, so equal x values give infinity or NaN
        // rather than an exception; the vertical cases below test x equality and never use that
        // slope. Example: (10, 50) and (30, 90) give a slope of 2.
        float l_fSlope = (l_fY2CartesianPoint - l_fY1CartesianPoint) / ((float) l_nX2CartesianPoint - l_nX1CartesianPoint);
        // This is the y where the line meets x = l_nXmax; with the example points and a width of
        // 100 it is (100 - 10) * 2 + 50 = 230.
        float l_nYCartesianPoint = (l_nXmax - l_nX1CartesianPoint) * l_fSlope + l_fY1CartesianPoint;

        // With both extensions set, a vertical line runs the full height from y 0 to l_nYmin; any
        // other line runs from x 0 to the right edge. The example gives a left-edge y of (0 - 10)
        // * 2 + 50 = 30.
        if (l_bExtensions[0] && l_bExtensions[1]) {
            if (l_nX1CartesianPoint == l_nX2CartesianPoint) {
                l_objLineArray = new Line2D.Float(l_nX1CartesianPoint, 0,
                        l_nX1CartesianPoint, l_nYmin);
            } else {
                l_objLineArray = new Line2D.Float(0,
                        (0 - l_nX1CartesianPoint) * l_fSlope + l_fY1CartesianPoint, l_nXmax, l_nYCartesianPoint);
            }
        }
        // Right extension only: a vertical line runs from point 2 to y 0 when y2 is at least y1,
        // and to the pane height otherwise. Any other line runs from point 1 to the right edge.
        if ((l_bExtensions[1] && (!l_bExtensions[0]))) {
            float l_fYminTemp = 0.0f;
            if (l_nX1CartesianPoint == l_nX2CartesianPoint && l_fY2CartesianPoint >= l_fY1CartesianPoint) {
                l_objLineArray = new Line2D.Float(l_nX2CartesianPoint, l_fY2CartesianPoint, l_nX1CartesianPoint, l_fYminTemp);
            } else if (l_nX1CartesianPoint == l_nX2CartesianPoint && l_fY2CartesianPoint < l_fY1CartesianPoint) {
                l_objLineArray = new Line2D.Float(l_nX2CartesianPoint, l_fY2CartesianPoint, l_nX1CartesianPoint, l_nYmin);
            } else {
                l_objLineArray = new Line2D.Float(l_nX1CartesianPoint, l_fY1CartesianPoint, l_nXmax, l_nYCartesianPoint);
            }
        }
        // Left extension only, which mirrors the branch above: a vertical line runs from point 1
        // to the height or to y 0. Any other line runs from point 2 to x = min(0, x1), using the y
        // the line has at x 0.
        if ((l_bExtensions[0] && (!l_bExtensions[1]))) {
            float l_fYminTemp = 0.0f;
            if (l_nX1CartesianPoint == l_nX2CartesianPoint && l_fY2CartesianPoint >= l_fY1CartesianPoint) {
                l_objLineArray = new Line2D.Float(l_nX1CartesianPoint, l_fY1CartesianPoint, l_nX2CartesianPoint, l_nYmin);
            } else if (l_nX1CartesianPoint == l_nX2CartesianPoint && l_fY2CartesianPoint < l_fY1CartesianPoint) {
                l_objLineArray = new Line2D.Float(l_nX1CartesianPoint, l_fY1CartesianPoint, l_nX2CartesianPoint, l_fYminTemp);
            } else {
                l_objLineArray = new Line2D.Float(l_nX2CartesianPoint, l_fY2CartesianPoint, Math.min(0, l_nX1CartesianPoint), (0 - l_nX1CartesianPoint) * l_fSlope + l_fY1CartesianPoint);
            }
        }
        // Returns null when neither of the first two flags is set; drawTools calls this only when
        // at least one is set. The third flag is never read here.
        return l_objLineArray;
    }

    /**
     * To draw line with extensions
     *
     * @param l_objDataVector the chart data
     * @param l_objGraphics graphics to draw on
     * @param l_objXPoints X co-ordinate in chart format
     * @param l_objYPoints y co-ordinate in chart format
     * @param l_fPx pixels per bar
     * @param l_fPy pixels per price unit
     * @param l_fYAxisMin minimum value ofYUpper
     * @param l_nWidth width of the pane
     * @param l_nHeight height of the pane
     * @param l_objBackGroundColor background color
     * @param l_objContrastColor contrast color
     * @param l_nPointsPlaced Total number of points filled
     */
    public void drawTools(Vector l_objDataVector, Graphics l_objGraphics,
            int[] l_objXPoints, float[] l_objYPoints, float l_fPx,
            float l_fPy, float l_fYAxisMin, boolean p_bAllPoints, int l_nWidth,
            int l_nHeight, Color l_objBackGroundColor,
            Color l_objContrastColor, int l_nPointsPlaced, Plotter l_objPlotter) {
        // Only the first two entries of each point array are used.
        int l_nX1CartesianPoint = l_objXPoints[0];
        int l_nX2CartesianPoint = l_objXPoints[1];
        float l_fY1CartesianPoint = l_objYPoints[0];
        float l_fY2CartesianPoint = l_objYPoints[1];

        int l_nTemp = 0;
        float l_fTemp = 0;

        // Swapping makes point 1 the leftmost one, which the left and right branches of
        // lineExtension depend on. Points with equal x keep their order, so the vertical cases
        // still compare y2 against y1.
        if (l_nX1CartesianPoint > l_nX2CartesianPoint) {
            l_nTemp = l_nX1CartesianPoint;
            l_fTemp = l_fY1CartesianPoint;
            l_nX1CartesianPoint = l_nX2CartesianPoint;
            l_fY1CartesianPoint = l_fY2CartesianPoint;
            l_nX2CartesianPoint = l_nTemp;
            l_fY2CartesianPoint = l_fTemp;
        }
        setColorWidthAndStyle(l_objGraphics, l_objBackGroundColor, l_objContrastColor);

        // Receives the end arrow type before the start arrow type, together with the x-ordered
        // points and the current line width.
        GeneralMethods.setArrows((ToolsAbstractClass) this,
                (Graphics2D) l_objGraphics, m_objTypeOfArrow[1], m_objTypeOfArrow[0],
                l_nX1CartesianPoint, l_fY1CartesianPoint, l_nX2CartesianPoint,
                l_fY2CartesianPoint, m_nLineWidth);

        ((Graphics2D) l_objGraphics).setStroke(m_objLineStyle);
        // Nothing is drawn until at least one point is placed, unless the tool is drawn whole.
        if (l_nPointsPlaced >= 1 || p_bAllPoints) {
            // Without extensions, two identical points would make a zero-length line, so a
            // one-pixel vertical stub is drawn in its place. For example, a point at (40, 60)
            // draws from (40, 61) to (40, 60).
            if (!m_objExtensions[0] && (!m_objExtensions[1])) {
                if (l_nX1CartesianPoint == l_nX2CartesianPoint && l_fY1CartesianPoint == l_fY2CartesianPoint) {
                    m_objLineArray[0] = new Line2D.Float(l_nX1CartesianPoint,
                            l_fY1CartesianPoint + 1, l_nX1CartesianPoint,
                            l_fY1CartesianPoint);
                } else {
                    m_objLineArray[0] = new Line2D.Float(l_nX1CartesianPoint,
                            l_fY1CartesianPoint, l_nX2CartesianPoint,
                            l_fY2CartesianPoint);
                }
            } else {
                // m_objExtensions is passed whole, but lineExtension reads only its first two
                // flags.
                m_objLineArray[0] = lineExtension(l_nX1CartesianPoint,
                        l_fY1CartesianPoint, l_nX2CartesianPoint,
                        l_fY2CartesianPoint, l_nWidth,
                        l_nHeight, m_objExtensions);
            }
            ((Graphics2D) l_objGraphics).draw((m_objLineArray[0]));

            // The third flag is the one getComponentsList labels "Save Values". When it is set,
            // the selection handles are drawn from the original, unswapped point arrays.
            if (m_objExtensions[2]) {
                GeneralMethods.selectionOfTool((ToolsAbstractClass) this,
                        l_objGraphics, m_objEllipseArray, l_objContrastColor,
                        l_objBackGroundColor, m_objLineColor, l_objXPoints, l_objYPoints, true, l_nWidth,
                        l_nHeight, m_objMainFrameClass, l_objPlotter);
            }
        }
    }

    public String saveConfigurationString() {

        String l_strTempString = "";
        String l_strDateOnLineTool = "";

        String l_strIndexInSystemFormatDateOrTime = "";

        // Each unit adds one '|'-prefixed token to each of three lists. With two units the date
        // part reads "|d0|d1" and the price part "|p0|p1". The dates and prices go out as blocks,
        // and the system-format indexes are written later, after the tick type.
        for (int l_nIndex = 0; l_nIndex < m_nNoOfUnits; l_nIndex++) {
            l_strDateOnLineTool += '|' + String.valueOf(m_objIndexInDateOrTimeFormat[l_nIndex]);
            l_strTempString += '|' + String.valueOf(m_objLTP[l_nIndex]);
            l_strIndexInSystemFormatDateOrTime += '|' + String.valueOf(m_objIndexInSystemFormatDateOrTime[l_nIndex]);
        }
        String l_strWidth = String.valueOf(m_nLineWidth);
        String l_strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String l_strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        String l_strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        // The literal 3 and the class name fill the two tokens that loadTemplateObject parses and
        // skips. The arrow types and the third extension flag come last, and loadTemplateObject
        // reads them only if tokens remain.
        return "#|" + String.valueOf(3) + "|" + this.getClass().getName() + l_strDateOnLineTool + l_strTempString + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + l_strWidth + "|" + l_strDashPattern0 + "|" + l_strDashPattern1 + "|" + l_strLineColor + "|" + m_nToolTickType +
                l_strIndexInSystemFormatDateOrTime + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_objTypeOfArrow[0] + "|" + m_objTypeOfArrow[1] + "|" + m_objExtensions[2];

    }

    /**
     * To load templates
     *
     * @param l_objTemplate template string
     * @param l_objMainFrameClass mainframe
     */
    public void loadTemplateObject(String l_objTemplate, TGraph l_objMainFrameClass) {
        try {
            // Resets the shared fields for this tool's two points before any token is read.
            initializeVariable(l_objMainFrameClass, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[1];
            // StringTokenizer treats adjacent pipes as one delimiter, so an empty field such as a
            // blank duration or popup string would shift every later token by one place.
            StringTokenizer st = new StringTokenizer(l_objTemplate, "|");
            // The first token must parse as an integer, or the NumberFormatException ends loading
            // in the catch below.
            Integer.parseInt(st.nextToken());
            st.nextToken();
            for(int l_nIndex=0;l_nIndex<m_nNoOfUnits;l_nIndex++){
                m_objIndexInDateOrTimeFormat[l_nIndex] = (st.nextToken());
            }
           
            for (int l_nIndex = 0; l_nIndex < m_nNoOfUnits; l_nIndex++) {
                m_objLTP[l_nIndex] = Float.parseFloat(st.nextToken());
            }
            m_objExtensions[0] = Boolean.valueOf(st.nextToken());
            m_objExtensions[1] = Boolean.valueOf(st.nextToken());
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
            // The tick type and the system-format indexes are optional and are read together, one
            // index for each unit.
            if (st.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(st.nextToken());
                for (int l_nIndex = 0; l_nIndex < m_nNoOfUnits; l_nIndex++) {
                      m_objIndexInSystemFormatDateOrTime[l_nIndex] = Long.parseLong(st.nextToken());
                }
            }
            if (st.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(st.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && st.hasMoreTokens()) {
                for (int i = 0; i < 5; i++) {
                    st.nextToken();
                }
                if (st.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(st.nextToken());
                }
            }
            // A tick type of -1 means the chart type, period, duration, X flag and popup string
            // were stored explicitly, in that order.
            if (m_nToolTickType == -1 && st.hasMoreTokens()) {
                m_nChartType = Short.parseShort(st.nextToken());
                m_nChartPeriod = Integer.parseInt(st.nextToken());
                m_strChartDuration = st.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
                if (st.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(st.nextToken());
                }

            } else {
                // For a positive tick type, the chart fields are rebuilt from the chart-type table
                // instead of the stored tokens. When the table's X flag is set, the period becomes
                // the stored X value, so an X value of 15 gives a period of 15.
                if (m_nToolTickType > 0) {
                    String l_strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                    m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strChartType).m_nChartType;
                    m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                    m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strChartType).m_nChartPeriod;
                    m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(l_strChartType).m_bXFlag;
                    if (m_bX_Tick_flag) {
                        m_nChartPeriod = m_nXValue;
                    }
                    m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, l_strChartType, m_bX_Tick_flag, m_nCustomDays);
                }
            }

            // Both arrow types are read once any token remains, so a lone trailing token makes the
            // second nextToken throw NoSuchElementException, which the catch below handles.
            if (st.hasMoreTokens()) {
                m_objTypeOfArrow[0] = Short.valueOf(st.nextToken());
                m_objTypeOfArrow[1] = Short.valueOf(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_objExtensions[2] = Boolean.valueOf(st.nextToken());
            }
            // Runs only after the date tokens and chart fields are in place.
            this.setIndexFromDateOrTime();
            // drawTools applies this stroke; it is rebuilt from the loaded width and dash pattern
            // with square caps, mitred joins and a miter limit of 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0.0f);
        } catch (Exception e) {
            // Any parse failure keeps the fields loaded so far and skips the stroke rebuild; only
            // the message is printed.
            System.out.println("Segment : LoadTemplate" + e.getMessage());
        }
    }

    /**
     * To set extensions of line
     *
     * @param l_bSelectedFlag flag to set checkbox
     * @param l_nIndex index of Checkboxes
     */
    public void setCheckFlag(boolean l_bSelectedFlag, int l_nIndex) {
        // Ids 1 to 3 match the checkbox ids sent by getComponentsList, and id 100 writes the
        // current settings as stored defaults.
        if (l_nIndex == 1) {
            m_objExtensions[0] = l_bSelectedFlag;
        } //left extension
        else if (l_nIndex == 2) {
            m_objExtensions[1] = l_bSelectedFlag;
        } //right extension
        else if (l_nIndex == 3) {
            m_objExtensions[2] = l_bSelectedFlag;
        } //store current values as defaults
        else if (l_nIndex == 100) {
            this.m_bDefaultValues = l_bSelectedFlag;
            // The keys and values are parallel arrays, so an entry added to one must go at the
            // same position in the other.
            String strKeys[] = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension",
                "StartArrow", "EndArrow", "SetDefault", "Save Values"};
            Object objValues[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                m_objExtensions[0], m_objExtensions[1], m_objTypeOfArrow[0], m_objTypeOfArrow[1], m_bDefaultValues,
                m_objExtensions[2]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, getIndicatorClassName());
        }
        // Runs for every id, including ids that change nothing.
        m_objPlotter.start();
    }

    /**
     * To get value of checkbox
     *
     * @param l_nIndex index of checkbox
     *
     * @return Flag of the checkbox
     */
    public boolean getCheckFlag(int l_nIndex) {
        // Ids are one-based, so id 1 reads the left extension flag; an id of 0 reads index -1 and
        // throws.
        return m_objExtensions[l_nIndex - 1];
    }

    /**
     * To modify values to set dateTime and price variables
     *
     * @param l_objVal values to set
     * @param l_nIndex index of the variable whose vaue has to change
     */
    public void setPeriod(float l_objVal[], int l_nIndex) {

        // The id picks both the field and the slot in l_objVal. Ids 0 and 1 set the start and end
        // bar index, 4 and 5 the prices, and 6 and 7 the arrow types, matching the ids that follow
        // the dialog codes in getComponentsList. The int cast truncates, so 12.7 becomes 12.
        if (l_nIndex == 0) {
            m_objIndex[l_nIndex] = (int) l_objVal[l_nIndex];
        } else if (l_nIndex == 1) {
            m_objIndex[1] = (int) l_objVal[l_nIndex];
        } else if (l_nIndex == 6) {
            m_objTypeOfArrow[0] = (short) (int) l_objVal[l_nIndex];
        } else if (l_nIndex == 7) {
            m_objTypeOfArrow[1] = (short) (int) l_objVal[l_nIndex];
        } else if (l_nIndex == 4) {
            m_objLTP[0] = l_objVal[l_nIndex];
        } else if (l_nIndex == 5) {
            m_objLTP[1] = l_objVal[l_nIndex];
        }
        // Runs for every id, so an unhandled id still reapplies the current indexes and restarts
        // the plotter.
        this.setDrawingIndexs(m_objIndex);
        m_objPlotter.start();

    }

    /**
     * To get LineWeight, LineStyle, StartDate, EndDate, LineArrows and extension
     * checkbox
     *
     * @return String for tool setting properties
     *
     */
    public String getComponentsList() {
        // Entries are separated by "#|". The value ids line up with setPeriod and the checkbox ids
        // 1 to 3 with setCheckFlag. Price fields are bounded by -1E09 and Float.MAX_VALUE. Both
        // extension checkboxes share the "Extension" label and differ only by id.
        String l_strMessage = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|5002|0" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|5004|4|4|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|0|" + m_nLineWidth + "|-1|-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|5004|5|5|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|0|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|5003|5|0|" + m_objIndex[0] + "|-1|-1|-1|-1|-1" +
                "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|5003|7|4" + "|" + m_objLTP[0] + "|" + -1E09F + "|" + Float.MAX_VALUE + "|-1|-1|-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("StartArrow") + "#|5004|6|6" + "|" + "LineArrow1~LineArrow2~LineArrow3" + "|" + m_objTypeOfArrow[0] + "|-1|-1|-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|5003|5|1|" + m_objIndex[1] + "|-1|-1|-1|-1|-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|5003|7|5" + "|" + m_objLTP[1] + "|" + -1E09F + "|" + Float.MAX_VALUE + "|-1|-1|-1" + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("EndArrow") + "#|5004|7|7" + "|" + "LineArrow1~LineArrow2~LineArrow3" + "|" + m_objTypeOfArrow[1] + "|-1|-1|-1" +
                "#|5006|" + 1 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0] + "#|5006|" + 2 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[1] + "#|5006|" + 3 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Save Values") + "|" + m_objExtensions[2];
        return l_strMessage;
    }

    public void cloneTool(Tools l_objTools) {
        // Throws ClassCastException if the source tool is not a Segment.
        Segment l_objSegment = (Segment) l_objTools;
        initializeCloneVariables(l_objSegment);
        // A fresh array keeps the clone from sharing the source's drawn line.
        m_objLineArray = new Line2D[1];
        m_objExtensions[0] = l_objSegment.m_objExtensions[0];
        m_objExtensions[1] = l_objSegment.m_objExtensions[1];
        m_objExtensions[2] = l_objSegment.m_objExtensions[2];
        m_objTypeOfArrow[0] = l_objSegment.m_objTypeOfArrow[0];
        m_objTypeOfArrow[1] = l_objSegment.m_objTypeOfArrow[1];
    }

    public String getIndicatorClassName() {
        // Also serves as the prefix for this tool's property keys in specialCaseVariables and
        // setCheckFlag.
        return ("Segment");
    }

    public short getNoOfPointsTool() {
        // Passed to initializeVariable in loadTemplateObject when the per-point fields are reset.
        return 2;
    }

    public float getValueForPivotpointIntraDay(int l_nIndex, int l_nIndex1) {
        // This tool has no pivot values and returns 0 for every index pair.
        return 0;
    }
}
