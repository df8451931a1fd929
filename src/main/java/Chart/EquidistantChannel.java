/*
 * Draws and persists a three-point parallel channel tool on a chart. drawTools turns the three
 * placed screen points into up to four Line2D slots: a rubber-band segment while points are being
 * placed, the edge through points 2 and 3, a parallel edge through point 1, and an optional median
 * line. Left extension, right extension and the median line come from the shared properties at
 * construction, from a template string in loadTemplateObject, or from the dialog through
 * setCheckFlag. saveConfigurationString and loadTemplateObject write and read the same
 * pipe-separated field order. The dialog edits points through getComponentsList and setPeriod,
 * which use matching field indexes.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class EquidistantChannel extends ToolsAbstractClass {
    private boolean         m_bFlag = false;
    private int             m_nCount;
    /**
     * Whether drawTools computes the median line in slot 3; when false, slot 3 holds an off-screen
     * placeholder instead.
     */
    private boolean         m_bMedianLine;

    public EquidistantChannel() {
    }

    public EquidistantChannel(TGraph ref) {
        super(ref);
        // Slot 0 is the rubber band, slots 1 and 2 are the channel edges and slot 3 is the median
        // line; drawTools fills slots by these fixed positions.
        m_objLineArray = new Line2D[4];
        specialCaseVariables();
    }

    public void specialCaseVariables() {
        // Reads the per-class defaults stored under keys such as EquidistantChannel_LeftExtension;
        // a missing key falls back to false. These keys are the same ones that setCheckFlag writes
        // when asked to store defaults (index 100).
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(
                getIndicatorClassName() + "_" + "LeftExtension",
                String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(
                getIndicatorClassName() + "_" + "RightExtension",
                String.valueOf(false)));
        m_bMedianLine = Boolean.valueOf(TGraph.m_objProperties.getProperty(
                getIndicatorClassName() + "_" + "MedianLine",
                String.valueOf(false)));
    }

    // Extends the line through (pt1, val1) and (pt2, val2) to the left and/or right edge of the drawing area
    private Line2D lineExtension(int pt1, float val1, int pt2, float val2, int width, int height, boolean lExt, boolean rExt) {
        Line2D.Float objectLine = null;
        // The division is done in float, so when pt1 == pt2 the slope is infinite or NaN instead
        // of throwing; the vertical branches below never use it. Example: (10,100) and (20,80)
        // give slope -20/10 = -2.
        float slope = (val2 - val1) / (pt2 - pt1);
        // Extending both ways spans the full width. With the example above and width 200, the line
        // runs from (0, -10*-2+100 = 120) to (200, 190*-2+100 = -280). A vertical line spans 0 to
        // height instead.
        if (lExt && rExt) {
            if (pt1 == pt2)
                objectLine = new java.awt.geom.Line2D.Float(pt1, 0, pt1, height);
            else
                objectLine = new java.awt.geom.Line2D.Float(0, (0 - pt1) * slope + val1, width, (width - pt1) * slope + val1);
        }
        // Only right: the segment starts at the leftmost of the two points and runs to x = width.
        // A vertical line starts at the point with the smaller value and runs to height.
        if (rExt && !lExt) {
            if (pt1 > pt2)
                objectLine = new java.awt.geom.Line2D.Float(pt2, val2, width, (width - pt1) * slope + val1);
            else if (pt1 < pt2)
                objectLine = new java.awt.geom.Line2D.Float(pt1, val1, width, (width - pt1) * slope + val1);
            else if (pt1 == pt2) {
                if (val2 > val1)
                    objectLine = new java.awt.geom.Line2D.Float(pt1, height, pt1, val1);
                else
                    objectLine = new java.awt.geom.Line2D.Float(pt2, height, pt2, val2);
            }
        }
        // Only left: the segment starts at the rightmost point and runs back to x = 0. A vertical
        // line runs from y = 0 to the point with the larger value.
        if (lExt && !rExt) {
            if (pt1 > pt2)
                objectLine = new java.awt.geom.Line2D.Float(pt1, val1, 0, (0 - pt1) * slope + val1);
            else if (pt1 < pt2)
                objectLine = new java.awt.geom.Line2D.Float(pt2, val2, 0, (0 - pt1) * slope + val1);
            else if (pt1 == pt2) {
                if (val2 < val1)
                    objectLine = new java.awt.geom.Line2D.Float(pt1, 0, pt1, val1);
                else
                    objectLine = new java.awt.geom.Line2D.Float(pt2, 0, pt2, val2);
            }
        }
        // Stays null if neither flag is set, so callers call this only when at least one extension
        // is on.
        return objectLine;
    }

    public void drawTools(java.util.Vector vector, Graphics g, int xpts[], float ypts[], float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
        // Index 0 is the first placed point, index 1 the second and index 2 the third; the
        // channel's width vector is point 2 minus point 1.
        int xpoint1 = xpts[0];
        int xpoint2 = xpts[1];
        int xpoint3 = xpts[2];
        float ypoint1 = ypts[0];
        float ypoint2 = ypts[1];
        float ypoint3 = ypts[2];
        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        ((Graphics2D) g).setStroke(m_objLineStyle);

        // While only two points are placed (nPointsPlaced == 1), the 1-2 segment is shown as a rubber band.
        // Otherwise it is parked off screen at -1 so slot 0 still holds a line.
        if (nPointsPlaced > 0 && nPointsPlaced < 2 && !bAllPoints) {
            m_objLineArray[0] = new Line2D.Float(xpoint1, ypoint1, xpoint2, ypoint2);
        } else {
            m_objLineArray[0] = new Line2D.Float(-1, -1, -1, -1);
        }
        ((Graphics2D) g).draw(m_objLineArray[0]);

        // The channel edges appear once the third point is placed (nPointsPlaced == 2) or the tool is already
        // complete (bAllPoints).
        if (nPointsPlaced == 2 || bAllPoints) {
            // Edge through points 2 and 3, extended to the drawing bounds when either extension
            // flag is set.
            if (m_objExtensions[0] || m_objExtensions[1])
                m_objLineArray[1] = lineExtension(xpoint2, ypoint2, xpoint3, ypoint3, nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);
            else
                m_objLineArray[1] = new Line2D.Float(xpoint2, ypoint2, xpoint3, ypoint3);

            // The opposite edge starts at point 1 and ends at point 3 shifted back by (point 2 -
            // point 1), so it is parallel to the 2-3 edge. Example: p1=(10,50), p2=(10,30),
            // p3=(60,20) give the end point (60, 40).
            if (m_objExtensions[0] || m_objExtensions[1])
                m_objLineArray[2] = lineExtension(xpoint1, ypoint1, xpoint3 - (xpoint2 - xpoint1), ypoint3 - (ypoint2 - ypoint1), nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);
            else
                m_objLineArray[2] = new Line2D.Float(xpoint1, ypoint1, xpoint3 - (xpoint2 - xpoint1), (ypoint3 - (ypoint2 - ypoint1)));
            // The median runs from the midpoint of 1-2 to point 3 shifted back by half the width
            // vector. The x half uses integer division, so an odd x difference is truncated: a dx
            // of 5 gives 2.
            if (m_bMedianLine) {
                if (m_objExtensions[0] || m_objExtensions[1]) {
                    // With right extension and a vertical channel (points 2 and 3 share an x)
                    // where point 2 has the smaller y, the two x coordinates passed to
                    // lineExtension are swapped. y stays in the same order.
                    if (!(m_objExtensions[1] && ypoint2 < ypoint3 && xpoint2 == xpoint3))
                        m_objLineArray[3] = lineExtension(xpoint1 + (xpoint2 - xpoint1) / 2, ypoint1 + (ypoint2 - ypoint1) / 2.0f, xpoint3 - (xpoint2 - xpoint1) / 2, ypoint3 - ((ypoint2 - ypoint1) / 2.0f), nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);
                    else
                        m_objLineArray[3] = lineExtension(xpoint3 - (xpoint2 - xpoint1) / 2, ypoint1 + (ypoint2 - ypoint1) / 2.0f, xpoint1 + (xpoint2 - xpoint1) / 2, ypoint3 - ((ypoint2 - ypoint1) / 2.0f), nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);
                } else {
                    m_objLineArray[3] = new Line2D.Float(xpoint1 + (xpoint2 - xpoint1) / 2, ypoint1 + (ypoint2 - ypoint1) / 2.0f, xpoint3 - (xpoint2 - xpoint1) / 2, ypoint3 - ((ypoint2 - ypoint1) / 2.0f));
                }
            } else {
                // Slot 3 always gets a line so the draw call below always has something to draw;
                // -1 places it outside the visible area.
                m_objLineArray[3] = new Line2D.Float(-1, -1, -1, -1);
            }
            ((Graphics2D) g).draw(m_objLineArray[1]);
            ((Graphics2D) g).draw(m_objLineArray[2]);
            ((Graphics2D) g).draw(m_objLineArray[3]);
        }
    }

    public String saveConfigurationString() {
        String IndexInDateOrTimeFormatString = "";
        String LTPString = "";
        String IndexInSystemFormatDateOrTimeString = "";
        for (int i = 0; i < m_nNoOfUnits; i++) {
            IndexInDateOrTimeFormatString += ("|" + m_objIndexInDateOrTimeFormat[i]);
            LTPString += ("|" + m_objLTP[i]);
            IndexInSystemFormatDateOrTimeString += ("|" + m_objIndexInSystemFormatDateOrTime[i]);
        }
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        // Field order is: point count, class name, the date strings, the values, width, colour,
        // tick type, the system-format times, left extension, right extension, median flag, x
        // value, chart type, period, duration, x-tick flag, popup string and custom days.
        // loadTemplateObject must read them in this order.
        return "#|" + String.valueOf(getNoOfPointsTool()) + "|" + this.getClass().getName() + IndexInDateOrTimeFormatString + LTPString + "|" + strLineWidth + "|" + strLineColor + "|" + m_nToolTickType + IndexInSystemFormatDateOrTimeString
                + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + m_bMedianLine + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString+"|"+m_nCustomDays;
    }

    /**
     * The first token is parsed as an integer, so the leading "#" field written by
     * saveConfigurationString must already be stripped from str. Any parse failure is caught and
     * printed, and fields read before the failure keep their new values.
     */
    public void loadTemplateObject(String str, TGraph ref) {
        try {
            initializeVariable(ref, getNoOfPointsTool(), getIndicatorClassName());
            m_bFlag = true;
            m_objLineArray = new Line2D[4];
            StringTokenizer st = new StringTokenizer(str, "|");
            // The count and class name are read only to move past them; the tool count comes from
            // getNoOfPointsTool.
            Integer.parseInt(st.nextToken());                                             // no of points
            st.nextToken();                                                               // tool name

            for (int i = 0; i < m_nNoOfUnits; i++)
                m_objIndexInDateOrTimeFormat[i] = st.nextToken();                        // index in date or timeformat
            for (int i = 0; i < m_nNoOfUnits; i++)
                m_objLTP[i] = Float.parseFloat(st.nextToken());                          // value
            m_nLineWidth = Float.parseFloat(st.nextToken());                             // line width
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());          // line color
            m_nToolTickType = Integer.parseInt(st.nextToken());                          // line tick type
            for (int i = 0; i < m_nNoOfUnits; i++)
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());  // index in system format date or time
            m_objExtensions[0] = Boolean.valueOf(st.nextToken());                        // left extension
            m_objExtensions[1] = Boolean.valueOf(st.nextToken());                        // right extension
            m_bMedianLine = Boolean.valueOf(st.nextToken());                             // median line
            // Recomputes the drawing indexes from the stored date or time values just read.
            setIndexFromDateOrTime();
            // The stroke is rebuilt because width may have changed; it reuses the existing dash
            // pattern.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0f);
            m_nXValue = Integer.parseInt(st.nextToken());
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && st.hasMoreTokens()) {
                for (int i = 0; i < 5; i++)
                    st.nextToken();
                if (st.hasMoreTokens())
                    m_nCustomDays = Integer.parseInt(st.nextToken());
            }
            if (m_nToolTickType == -1 && st.hasMoreTokens()) {
                // Tick type -1 means the chart settings stored in the string are used as they are;
                // the trailing custom days are optional so shorter strings still load.
                m_nChartType = Short.parseShort(st.nextToken());
                m_nChartPeriod = Integer.parseInt(st.nextToken());
                m_strChartDuration = st.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
                if (st.hasMoreTokens())
                    m_nCustomDays = Integer.parseInt(st.nextToken());
            } else if (m_nToolTickType > 0) {
                // Positive tick types rebuild the chart settings from the chart-type tables. When
                // the x-tick flag is set, the saved x value replaces the period.
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
            }
        } catch (Exception e) {
            // Errors are only printed; the tool keeps whatever state it had reached.
            System.out.println("EquidistantChannel : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Index 0 to 2 set the three point indexes. Index 3 sets the first value, index 4 the third
     * value and index 5 the second value, matching the field ids in getComponentsList.
     */
    public void setPeriod(float astFloat[], int nIndex) {
        if (nIndex == 0) {
            m_objIndex[0] = (int) astFloat[0];
        } else if (nIndex == 1) {
            m_objIndex[1] = (int) astFloat[1];
        } else if (nIndex == 2) {
            m_objIndex[2] = (int) astFloat[2];
        } else if (nIndex == 3) {
            m_objLTP[0] = (float) astFloat[3];
        } else if (nIndex == 4) {
            m_objLTP[2] = (float) astFloat[4];
        } else if (nIndex == 5) {
            m_objLTP[1] = (float) astFloat[5];
        }
        // Reapplies the indexes and restarts the plotter so each single-field edit is redrawn at
        // once.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public void setMethodType(int nIndex, int nType) {
    }

    public float getValueForPivotpointIntraDay(int inputKey, int nKey){
        return 0.0f;
    }

    public String getComponentsList() {
        // Builds the dialog description as "#"-separated records. The date records carry field ids
        // 0, 1 and 2, and the value records carry 3, 5 and 4, which setPeriod maps back to index
        // and value slots. Values are bounded from -1000000000 to Float.MAX_VALUE. Checkbox ids 1,
        // 2 and 3 match setCheckFlag and getCheckFlag.
        return "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")
                + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate")
                + "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue")
                + "#|" + 5003 + "|" + 7 + "|" + "3" + "|" + m_objLTP[0] + "|" + (float) -1000000000 + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleDate")
                + "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleValue")
                + "#|" + 5003 + "|" + 7 + "|" + "5" + "|" + m_objLTP[1] + "|" + (float) -1000000000 + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate")
                + "#|" + 5003 + "|" + 5 + "|" + "2" + "|" + m_objIndex[2] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue")
                + "#|" + 5003 + "|" + 7 + "|" + "4" + "|" + m_objLTP[2] + "|" + (float) -1000000000 + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0]
                + "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[1]
                + "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MedianLine") + "|" + m_bMedianLine;
    }

    // used for setting the checkbox properties on dialog
    public void setCheckFlag(boolean bFlag, int nIndex) {
        // Ids 1 and 2 toggle left and right extension and id 3 toggles the median line. Id 100
        // instead stores the current colour, width, dash, extension and median settings as
        // defaults for this class.
        if (nIndex == 1)
            m_objExtensions[0] = bFlag;
        else if (nIndex == 2)
            m_objExtensions[1] = bFlag;
        else if (nIndex == 3)
            this.m_bMedianLine = bFlag;
        else if (nIndex == 100) {
            m_bDefaultValues = bFlag;
            String strKey[] = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "MedianLine","SetDefault"};
            Object strValue[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], this.m_bMedianLine,m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass,strKey, strValue, getIndicatorClassName());
        }
        // Runs for every id, including unknown ones, so the chart is always redrawn.
        m_objPlotter.start();
    }

    // used for setting the checkbox properties on dialog
    public boolean getCheckFlag(int nIndex) {
        // Any id other than 1 or 2 returns the median flag.
        if (nIndex == 1)
            return m_objExtensions[0];
        else if (nIndex == 2)
            return m_objExtensions[1];
        else
            return this.m_bMedianLine;
    }

    public void cloneTool(Tools clonedFrom) {
        // Throws ClassCastException if the source is not an EquidistantChannel.
        EquidistantChannel objTools = (EquidistantChannel) clonedFrom;
        initializeCloneVariables(objTools);
        this.m_nCount = objTools.m_nCount;
        this.m_bFlag = objTools.m_bFlag;
        // A fresh line array is allocated, so the clone's drawn lines are not shared with the
        // source; drawTools refills it.
        m_objLineArray = new Line2D[4];
        this.m_objExtensions[0] = objTools.m_objExtensions[0];
        this.m_objExtensions[1] = objTools.m_objExtensions[1];
        this.m_bMedianLine = objTools.m_bMedianLine;
    }

    public String getIndicatorClassName() {
        return "EquidistantChannel";
    }

    /**
     * Three points: start, middle and end.
     */
    public short getNoOfPointsTool() {
        return 3;
    }
}
