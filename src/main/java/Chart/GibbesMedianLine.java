/*
 * Draws a tool of three parallel lines from two placed points and saves it as a pipe-separated
 * string. drawTools sorts the points by x, fills m_objLineArray with a line through each point and
 * one through their midpoint, then draws them. saveConfigurationString and loadTemplateObject
 * write and read the same field order. m_objExtensions holds three flags: left extension, right
 * extension and "Save Values"; the third turns on the selection marks in drawTools. setCheckFlag
 * and setPeriod change the tool from the properties panel described by getComponentsList, and both
 * restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class GibbesMedianLine extends ToolsAbstractClass {

    /* Constructor used to create a template*/
    public GibbesMedianLine() {
        super();
    }

    /* Constructor used to create tool class*/
    public GibbesMedianLine(TGraph parent) {

        // The parent constructor sets up the shared state, including the m_objExtensions array,
        // before specialCaseVariables writes into it.
        super(parent);
        // Three slots: the line through the first point, the middle line, and the line through the
        // second point.
        m_objLineArray = new Line2D[3];

        // special cases
        specialCaseVariables();
    }

    /**
     * Reads the stored defaults under keys of the form "GibbesMedianLine_LeftExtension". The "Save
     * Values" default falls back to the left-extension value, so index 0 must be read first.
     */
    public void specialCaseVariables() {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));
        m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(m_objExtensions[0])));

    }

    /**
     * Only the first two entries of nRef and yRef are used, as the screen x and y of the two
     * points.
     */
    public void drawTools(Vector vector, Graphics graphics, int[] nRef, float[] yRef, float nPx, float nPy,
            float nGlobalMin, boolean bAllPoints, int nWidth, int nHeight,
            Color unselectColor, Color selectColor, int nPointsPlaced, Plotter objPlotter) {

        // Kept so that setCheckFlag and setPeriod can restart this plotter later.
        m_objPlotter = objPlotter;
        int _x1 = nRef[0];
        int _x2 = nRef[1];

        float _y1 = yRef[0];
        float _y2 = yRef[1];

        // Puts the points in x order and keeps each y with its own x; for example (30,5),(10,8)
        // becomes (10,8),(30,5).
        if (_x1 > _x2) {
            int temp = _x1;
            float temp1 = _y1;
            _x1 = _x2;
            _x2 = temp;
            _y1 = _y2;
            _y2 = temp1;
        }

        setColorWidthAndStyle(graphics, unselectColor, selectColor);

        ((Graphics2D) graphics).setStroke(m_objLineStyle);
        // The lines are drawn once at least one point is placed, or when all points are requested.
        if ((nPointsPlaced >= 1) || bAllPoints) {

            // Vertical case: the slope would divide by zero, so all three lines run from the first
            // point to y 0, or to nHeight when y1 < y2.
            if (_x2 - _x1 == 0) {
                int temp = 0;
                if (_y1 < _y2) {
                    temp = nHeight;
                }
                m_objLineArray[0] = new Line2D.Float(_x1, _y1, _x2, temp);
                m_objLineArray[1] = new Line2D.Float(_x1, _y1, _x2, temp);
                m_objLineArray[2] = new Line2D.Float(_x1, _y1, _x2, temp);

            } else {
                // Line through point 1 at the points' slope, negated, carried to nWidth; e.g.
                // (10,100),(20,120), nWidth 30 gives -2*20+100 = 60.
                float ytemp = -1f * ((_y2 - _y1) / (float) (_x2 - _x1)) * (nWidth - _x1) + _y1;
                // Uses the same negated slope through the second point's y. Because this line ends
                // at nWidth + (x2 - x1), its run from x2 equals the first line's run from x1, so
                // the two lines have the same length. For (10,100),(20,120) and nWidth 30, this
                // gives 80, so the line runs from (20,120) to (40,80).
                float ytemp1 = -1f * ((_y2 - _y1) / (float) (_x2 - _x1)) * (nWidth - _x1) + _y2;
                m_objLineArray[0] = new Line2D.Float(_x1, _y1, nWidth, ytemp);
                // Middle line starts at the integer midpoint of x and the float midpoint of y;
                // each line ends at nWidth shifted by its own x offset.
                m_objLineArray[1] = new Line2D.Float((_x2 + _x1) / 2, (_y2 + _y1) / 2f, nWidth + (_x2 - _x1) / 2, (ytemp + ytemp1) / 2f);
                // With the same numbers, the middle line runs from (15,110) to (35,70), halfway
                // between the other two.
                m_objLineArray[2] = new Line2D.Float(_x2, _y2, nWidth + (_x2 - _x1), ytemp1);
            }
            ((Graphics2D) graphics).draw(m_objLineArray[0]);
            ((Graphics2D) graphics).draw(m_objLineArray[1]);
            ((Graphics2D) graphics).draw(m_objLineArray[2]);
        }

        // Selection marks are drawn only while the "Save Values" flag is true.
        if (m_objExtensions[2]) {

            GeneralMethods.selectionOfTool(this, graphics, m_objEllipseArray,
                    selectColor, unselectColor, m_objLineColor,
                    nRef, yRef, true, nWidth, nHeight, m_objMainFrameClass,
                    m_objPlotter);
        }
    }

    /**
     * The fields are written as "#|3|class name", then the x's, y's, left and right flags, width,
     * two -1 placeholders, color and tick type. After those come the system-format times, x value,
     * chart type, period, duration, x flag, popup string, custom days and "Save Values".
     * loadTemplateObject reads them in this order.
     */
    public String saveConfigurationString() {

        String m_strIndexInDateOrTimeFormat = "";
        String m_strY = "";
        String m_strIndexInSystemFormatDateOrTime = "";

        // One entry per unit, each prefixed by "|"; with two points this gives "|x1|x2".
        for (int i = 0; i < m_nNoOfUnits; i++) {
            m_strIndexInDateOrTimeFormat += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            m_strY += "|" + String.valueOf(m_objLTP[i]);
            m_strIndexInSystemFormatDateOrTime += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String Linewidth = String.valueOf(m_nLineWidth);

        // Both outer widths are always written as -1.0, and loadTemplateObject reads and discards
        // them.
        String m_strLeftMostLineWidth = String.valueOf(-1F);

        String m_strRightMostLineWidth = String.valueOf(-1F);

        String LineColor = GeneralMethods.getStringFromColor(m_objLineColor);

        String No_Of_Components = String.valueOf(3);

        return new StringBuilder().append("#").append("|").
                append(No_Of_Components).append("|").append(this.getClass().getName()).
                append(m_strIndexInDateOrTimeFormat).
                append(m_strY).
                append("|").append(m_objExtensions[0]).
                append("|").append(m_objExtensions[1]).
                append("|").append(Linewidth).
                append("|").append(m_strLeftMostLineWidth).
                append("|").append(m_strRightMostLineWidth).
                append("|").append(LineColor).append("|").append(m_nToolTickType).
                append(m_strIndexInSystemFormatDateOrTime).
                append("|").append(m_nXValue).
                append("|").append(m_nChartType).
                append("|").append(m_nChartPeriod).
                append("|").append(m_strChartDuration).
                append("|").append(m_bX_Tick_flag).
                append("|").append(m_strPopupString).
                append("|").append(m_nCustomDays).
                append("|").append(m_objExtensions[2]).
                toString();
    }

    public void loadTemplateObject(String TempToolSetting, TGraph objTGraph) {

        // Sets up the arrays for two points before the tokens below fill them.
        initializeVariable(objTGraph, getNoOfPointsTool(), this.getIndicatorClassName());

        m_objLineArray = new Line2D[3];
        StringTokenizer ToolSetting = new StringTokenizer(TempToolSetting, "|");

        int ii;
        // A non-numeric first token makes this throw NumberFormatException, so the string passed
        // here must start with the component count.
        Integer.parseInt(ToolSetting.nextToken()); // number of components
        ToolSetting.nextToken(); // tool class name


        for (ii = 0; ii < m_nNoOfUnits; ii++) // x1,x2
        {
            m_objIndexInDateOrTimeFormat[ii] = ToolSetting.nextToken();
        }

        for (ii = 0; ii < m_nNoOfUnits; ii++) // y1,y2
        {
            m_objLTP[ii] = Float.parseFloat(ToolSetting.nextToken());
        }

        m_objExtensions[0] = Boolean.valueOf(ToolSetting.nextToken()); // left extension
        m_objExtensions[1] = Boolean.valueOf(ToolSetting.nextToken()); // right extension

        m_nLineWidth = Float.parseFloat(ToolSetting.nextToken()); // linewidth
        Float.parseFloat(ToolSetting.nextToken()); // Left
        Float.parseFloat(ToolSetting.nextToken()); //Right

        m_objLineColor = GeneralMethods.getColorFromString(ToolSetting.nextToken());
        m_nToolTickType = Integer.parseInt(ToolSetting.nextToken());

        for (ii = 0; ii < m_nNoOfUnits; ii++) {
            m_objIndexInSystemFormatDateOrTime[ii] = Long.parseLong(ToolSetting.nextToken());
        }

        m_nXValue = Integer.parseInt(ToolSetting.nextToken());

        // The stored chart fields are passed over for other tick types, apart from the custom days
        // and "Save Values".
        if (m_nToolTickType != -1 && ToolSetting.hasMoreTokens()) {
            // These five tokens are the chart type, period, duration, x flag and popup string, in
            // the order saveConfigurationString writes them.
            for (int i = 0; i < 5; i++) {
                ToolSetting.nextToken();
            }
            if (ToolSetting.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(ToolSetting.nextToken());
            }
            if (ToolSetting.hasMoreTokens()) {
                m_objExtensions[2] = Boolean.valueOf(ToolSetting.nextToken());
            }
        }
        // chart settings are read from the string when present, otherwise derived from the tick type
        if (m_nToolTickType == -1 && ToolSetting.hasMoreTokens()) {
            m_nChartType = Short.parseShort(ToolSetting.nextToken());
            m_nChartPeriod = Integer.parseInt(ToolSetting.nextToken());
            m_strChartDuration = ToolSetting.nextToken();
            m_bX_Tick_flag = Boolean.parseBoolean(ToolSetting.nextToken());
            m_strPopupString = ToolSetting.nextToken();
            if (ToolSetting.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(ToolSetting.nextToken());
            }
            if (ToolSetting.hasMoreTokens()) {
                m_objExtensions[2] = Boolean.valueOf(ToolSetting.nextToken());
            }
        } else if (m_nToolTickType > 0) {
            String chartTypeName = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
            m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeName).m_nChartType;
            m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
            m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeName).m_nChartPeriod;
            m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartTypeName).m_bXFlag;
            // For chart types whose x flag is set, the period is the saved x value rather than the
            // table's period.
            if (m_bX_Tick_flag) {
                m_nChartPeriod = m_nXValue;
            }
            m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, chartTypeName, m_bX_Tick_flag, m_nCustomDays);
        }

        setIndexFromDateOrTime();
        // The stroke is rebuilt from the loaded width, reusing the current dash pattern.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
    }

    /**
     * Types 1 to 3 set the matching extension flag. Type 100 saves the current color, width, dash
     * and flags as defaults. Any other type changes nothing, but the plotter is still restarted.
     */
    public void setCheckFlag(final boolean defaultValues, int type) {

        if (type == 1) {
            m_objExtensions[0] = defaultValues;
        } else if (type == 2) {
            m_objExtensions[1] = defaultValues;
        } else if (type == 3) {
            m_objExtensions[2] = defaultValues;
        } else if (type == 100) {
            this.m_bDefaultValues = defaultValues;

            // Keys and values pair by position, so both arrays must keep the same order.
            String[] key = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "SetDefault", "Save Values"};
            Object[] value = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_bDefaultValues, m_objExtensions[2]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, key, value, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * The type is 1-based: 1, 2 and 3 read left extension, right extension and "Save Values".
     */
    public boolean getCheckFlag(int type) {
        return m_objExtensions[type - 1];
    }

    /**
     * val is the component index from getComponentsList. Indexes 0 and 1 set the start and end
     * date index, truncated to int; 4 and 5 set the start and end value. For example, val 4 with
     * pval[4] = 123.5 sets the first y to 123.5, and then the drawing indexes are recomputed.
     */
    public void setPeriod(float pval[], int val) {

        if (val == 0) {
            m_objIndex[0] = (int) pval[0];
        } else if (val == 1) {
            m_objIndex[1] = (int) pval[1];
        } else if (val == 4) {
            m_objLTP[0] = pval[4];
        } else if (val == 5) {
            m_objLTP[1] = pval[5];
        }

        setDrawingIndexs(m_objIndex);

        m_objPlotter.start();
    }

    public void setMethodType(int type) {
    }

    /*
     Property components for GIBBES MEDIAN LINE:
     color, line weight, start date, start value, end date, end value, save values check box
     */
    public String getComponentsList() {

        return new StringBuilder()
                .append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color")).

                append("#").append("|").append("5002").// color
                append("|").append("0").
                append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Width")).

                append("#").append("|").append("5004").// line weight
                append("|").append("4").
                append("|").append("4").
                append("|").append("LineWeight1" + "~" + "LineWeight2" + "~" + "LineWeight3" + "~" + "LineWeight4" + "~" + "LineWeight5"). // LineWeight variation
                append("|").append("0").
                append("|").append(m_nLineWidth). // current selected value
                append("|").append("-1").
                append("|").append("-1").

                append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartDate")).
                append("#").append("|").append("5003").// start date
                append("|").append("5").
                append("|").append("0").// component index
                append("|").append(m_objIndex[0]).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").

                append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartValue")).
                append("#").append("|").append("5003").// start value
                append("|").append("7").
                append("|").append("4").// component index
                append("|").append(m_objLTP[0]).
                append("|").append(-1000000000f).// min val
                append("|").append(Float.MAX_VALUE).// max val
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").

                append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndDate")).
                append("#").append("|").append("5003").// end date
                append("|").append("5").
                append("|").append("1").// component index
                append("|").append(m_objIndex[1]).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").

                append("#").append("|").append("5001").// label
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndValue")).
                append("#").append("|").append("5003").// end value
                append("|").append("7").
                append("|").append("5").// component index
                append("|").append(m_objLTP[1]).
                append("|").append(-1000000000f).// min val
                append("|").append(Float.MAX_VALUE).// max val
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").

                append("#").append("|").append("5006").// check box
                append("|").append("3").// component index
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Save Values")).// Check Box caption
                append("|").append(m_objExtensions[2]).// Check Box value - true or false
                toString();
    }

    /**
     * obj must be a GibbesMedianLine or the cast throws. The clone gets its own line array, so
     * drawing one copy does not overwrite the other's lines.
     */
    public void cloneTool(Tools obj) {
        GibbesMedianLine objGibbesMedianLine = (GibbesMedianLine) obj;
        initializeCloneVariables(objGibbesMedianLine);
        this.m_objLineArray = new Line2D[3];
        this.m_objExtensions[0] = objGibbesMedianLine.m_objExtensions[0];
        this.m_objExtensions[1] = objGibbesMedianLine.m_objExtensions[1];
        this.m_objExtensions[2] = objGibbesMedianLine.m_objExtensions[2];
    }

    public String getIndicatorClassName() {
        return "GibbesMedianLine";
    }

    public short getNoOfPointsTool() {
        // loadTemplateObject passes this count to initializeVariable.
        return 2;
    }

    public float getValueForPivotpointIntraDay(int count, int day) {
        // This tool has no pivot value, so it always returns 0.
        return 0f;
    }
}
