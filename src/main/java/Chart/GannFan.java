package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Gann fan: nine lines from the first point at the Gann angles 8x1, 4x1, 3x1, 2x1, 1x1, 1x2, 1x3,
 * 1x4 and 1x8, where the 1x1 line runs through the second point and an NxM line rises N/M times as
 * fast. The fan is placed with one click, which puts both points on the same spot; the 1x1 line
 * then runs at 45 degrees upwards on the screen until the second point is moved (the end date and
 * value of the configuration). The lines run to the edge of the pane on the side of the second
 * point, and with the extension also back to the other edge.
 */
class GannFan extends ToolsAbstractClass
{
    /** slope of each fan line as a multiple of the 1x1 slope, steepest first */
    private static final float[] GANN_RATIOS = {8f, 4f, 3f, 2f, 1f, 1f / 2, 1f / 3, 1f / 4, 1f / 8};

    private boolean m_bCheckExtention;

    public GannFan()
    {

    }

    public GannFan(TGraph objTGraph)
    {
        super(objTGraph);
        // getGannRatios is overridable, so a GannLine gets one slot here. The ratio arrays are
        // static, so they are ready while this constructor runs.
        m_objLineArray = new Line2D[getGannRatios().length];
        specialCaseVariables();
    }

    public void specialCaseVariables() {
        // Default read under "<class name>_LeftExtension", the key setCheckFlag row 100 writes. A
        // missing key means no extension.
        m_bCheckExtention = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
    }

    /**
     * The line from (x1,y1) with the given slope (pixels down per pixel right) to the edge of the
     * pane in direction nDirection (1 right, -1 left), or across the whole pane when bBothSides.
     */
    private Line2D lineToEdge(int x1, float y1, float nSlope, int nDirection, int max_x, boolean bBothSides) {
        // Across the pane: with x1 100, y1 200, slope 0.5 and max_x 400 the line runs from (0,
        // 150) to (400, 350).
        if (bBothSides) {
            return new Line2D.Float(0, y1 - x1 * nSlope, max_x, y1 + (max_x - x1) * nSlope);
        }
        // The same formula serves both sides. Towards the left, nEdge - x1 is negative, so the
        // line rises where the slope is positive.
        int nEdge = (nDirection > 0) ? max_x : 0;
        return new Line2D.Float(x1, y1, nEdge, y1 + (nEdge - x1) * nSlope);
    }

    /**
     * indexes and LTP hold the screen points of the two anchors. Line i of m_objLineArray is the
     * line of getGannRatios()[i].
     */
    public void drawTools(Vector objDataVector, Graphics objGraphics, int[] nIndexArTemp, float[] fLtpArray, float xScale, float yScale, float fGlobalMin, boolean bAllPoints, int max_x, int max_y, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter refPlotter) {

        m_objPlotter = refPlotter;

        int x1 = nIndexArTemp[0];
        int x2 = nIndexArTemp[1];
        float y1 = fLtpArray[0];
        float y2 = fLtpArray[1];

        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);

        // The 1x1 slope and the side of the fan come from the second point. Without a horizontal
        // distance the 1x1 runs at 45 degrees to the right, upwards unless the second point lies
        // below the first (screen y grows downwards).
        float nSlope;
        int nDirection;
        if (x1 != x2) {
            // y is float, so this is float division. For example, (100, 300) to (150, 250) gives
            // slope -1, and the 2x1 line then gets -2.
            nSlope = (y2 - y1) / (x2 - x1);
            nDirection = (x2 > x1) ? 1 : -1;
        } else {
            nSlope = (y2 > y1) ? 1 : -1;
            nDirection = 1;
        }
        float[] objRatios = getGannRatios();
        for (int i = 0; i < objRatios.length; i++) {
            // The ratio multiplies the slope, so a flat 1x1 (equal y) makes all lines flat and
            // drawn on top of each other.
            m_objLineArray[i] = lineToEdge(x1, y1, nSlope * objRatios[i], nDirection, max_x, m_bCheckExtention);
            ((Graphics2D) objGraphics).draw(m_objLineArray[i]);
        }
    }

    public String saveConfigurationString() {
        String strLTP = "";
        String strIndex = "";
        String strPixel = "";
        // Same order as loadTemplateObject: kind marker, class name, dates, values, width, dash,
        // colour, tick type, system times, X value, the five chart fields, custom days, extension.
        for (int index = 0; index < (m_nNoOfUnits); index++) {
            // Fields are grouped by kind, not by anchor: all dates, then all values, then all
            // system times, as the loader reads them.
            strIndex = strIndex + "|" + String.valueOf((m_objIndexInDateOrTimeFormat[index]));
            strLTP = strLTP + "|" + String.valueOf(m_objLTP[index]);
            strPixel = strPixel + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[index]);
        }
        // The 3 is the kind marker. MarketFacilitationIndex reads a 3 as a drawing tool, and
        // loadTemplateObject skips it.
        return "#" + "|" + String.valueOf(3) + "|" + getClass().getName() + strIndex + strLTP + "|"
                + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "|" + GeneralMethods.getStringFromColor(m_objLineColor) + "|" + m_nToolTickType + strPixel
                + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString
                + "|" + m_nCustomDays + "|" + m_bCheckExtention;
    }

    public void loadTemplateObject(String strValue, TGraph objTGraph)
    {
        try {
            initializeVariable(objTGraph, getNoOfPointsTool(), getIndicatorClassName());
            // A tool made by the no-argument constructor has no line array, so one slot per ratio
            // is made here too.
            m_objLineArray = new Line2D[getGannRatios().length];

            StringTokenizer objStr = new StringTokenizer(strValue, "|");
            // the kind marker (3, a tool) and the class name
            Integer.parseInt(objStr.nextToken());
            objStr.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = objStr.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objStr.nextToken());
            }
            m_nLineWidth = Float.parseFloat(objStr.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objStr.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStr.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStr.nextToken());
            m_nToolTickType = Integer.parseInt(objStr.nextToken());
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStr.nextToken());
            }
            m_nXValue = Integer.parseInt(objStr.nextToken());
            // All five chart fields are parsed even when unused, so the extension flag after them
            // is always found at the same place.
            short nChartType = Short.parseShort(objStr.nextToken());
            int nChartPeriod = Integer.parseInt(objStr.nextToken());
            String strChartDuration = objStr.nextToken();
            boolean bXTickFlag = Boolean.parseBoolean(objStr.nextToken());
            String strPopupString = objStr.nextToken();
            m_nCustomDays = Integer.parseInt(objStr.nextToken());
            // A string that ends before this field throws NoSuchElementException. It is caught
            // below, and the fields read so far are kept.
            m_bCheckExtention = Boolean.valueOf(objStr.nextToken());
            // Tick type -1: the chart fields were stored as they are. A positive tick type names a
            // chart type whose fields come from the chart-type table.
            if (m_nToolTickType == -1) {
                m_nChartType = nChartType;
                m_nChartPeriod = nChartPeriod;
                m_strChartDuration = strChartDuration;
                m_bX_Tick_flag = bXTickFlag;
                m_strPopupString = strPopupString;
            } else if (m_nToolTickType > 0) {
                String strChartTypeValue = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeValue).m_bXFlag;
                // For an X-tick chart type, the period is the saved X value instead of the table's
                // period.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartTypeValue, m_bX_Tick_flag, m_nCustomDays);
            }
            // the indexes are found again from the saved dates before the stroke is rebuilt
            setIndexFromDateOrTime();
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        } catch (Exception e) {
            // Any parse error is only printed, and no exception reaches the caller.
            System.out.println(getIndicatorClassName() + " : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Row 1 toggles the extension. Row 100 stores the current settings as defaults under the keys
     * specialCaseVariables and the base class read.
     */
    public void setCheckFlag(boolean flag, int rowIndex) {
        if (rowIndex == 1) {
            m_bCheckExtention = flag;
        } else if (rowIndex == 100) {
            m_bDefaultValues = flag;
            String[] strKey = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "SetDefault"};
            Object[] strValue = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_bCheckExtention, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, strValue, getIndicatorClassName());
        }
        // Every row repaints, rows not handled above included.
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int RowIndex) {
        if (RowIndex == 1) {
            return m_bCheckExtention;
        }
        return false;
    }

    /**
     * Rows 0 and 1 take the start and end index, rows 2 and 3 the start and end value.
     */
    public void setPeriod(float[] flag, int rowIndex) {
        if (rowIndex == 0) {
            // Each row reads its own slot of flag, so the caller passes the whole array. The cast
            // truncates, so 12.7 becomes index 12.
            m_objIndex[0] = (int) flag[0];
        } else if (rowIndex == 1) {
            m_objIndex[1] = (int) flag[1];
        } else if (rowIndex == 2) {
            m_objLTP[0] = flag[2];
        } else if (rowIndex == 3) {
            m_objLTP[1] = flag[3];
        }
        // Every row, even an unknown one, recomputes the drawing positions from m_objIndex.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * The ids and rows here match setPeriod (rows 0 to 3) and setCheckFlag (row 1).
     */
    public String getComponentsList() {
        String strMessage = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color");
        strMessage += "#|5002|" + 0;
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width");
        strMessage += "#|5004|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1;
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style");
        strMessage += "#|5004|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate");
        strMessage += "#|5003|" + 5 + "|" + 0 + "|" + m_objIndex[0] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1;
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue");
        // Value rows accept numbers from -1000000000 up to Float.MAX_VALUE.
        strMessage += "#|5003|" + 7 + "|" + 2 + "|" + m_objLTP[0] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate");
        strMessage += "#|5003|" + 5 + "|" + 1 + "|" + m_objIndex[1] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1;
        strMessage += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue");
        strMessage += "#|5003|" + 7 + "|" + 3 + "|" + m_objLTP[1] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;
        // Row 1 of setCheckFlag, preset to the current extension state.
        strMessage += "#|5006|" + 1 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_bCheckExtention;
        return strMessage;
    }

    @Override
    public void cloneTool(Tools cloneObject) {
        GannFan objGannFanToClone = (GannFan) cloneObject;
        initializeCloneVariables(objGannFanToClone);
        // own line array, so the clone shares no geometry with the source
        m_objLineArray = new Line2D[getGannRatios().length];
        m_bCheckExtention = objGannFanToClone.m_bCheckExtention;
    }

    public String getIndicatorClassName() {
        return ChartConstants.GANN_FAN_TOOL_CLASS_NAME_STRING;
    }

    /** Slopes of the lines drawn, as multiples of the 1x1 slope (GannLine draws only the 1x1) */
    protected float[] getGannRatios() {
        // The shared static array itself is returned, so callers must not write into it.
        return GANN_RATIOS;
    }

    /**
     * The anchor and the point the 1x1 line runs through.
     */
    public short getNoOfPointsTool() {
        return 2;
    }

    /**
     * A Gann fan has no pivot value, so this is always 0.
     */
    public float getValueForPivotpointIntraDay(int nRef, int nNoOfDays) {
        return 0f;
    }
}
