/*
 * Draws a chart tool of 14 full-height vertical lines at bar offsets 0, 1, 2, 4, 7 … 609 after one
 * anchor bar, with each offset scaled by m_nMultiplier. drawTools turns the first x pixel into an
 * absolute anchor bar, then maps each scaled offset back to a pixel column.
 * saveConfigurationString and loadTemplateObject round-trip the style, anchor, chart-period
 * settings, show-numbers flag and multiplier through one '|'-separated string whose field order
 * both must share. Dialog edits arrive through setPeriod and setCheckFlag, which update fields and
 * restart the plotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

class FibonacciTimeZones extends ToolsAbstractClass {

    private boolean m_bShowNumbers = false;
    /**
     * Scales every offset; a value of 0 stacks all 14 lines on the anchor bar, and a negative
     * value draws them to its left.
     */
    private int m_nMultiplier;
    public FibonacciTimeZones() {
    }

    public FibonacciTimeZones(TGraph m_objMainFrameClass) {
        super(m_objMainFrameClass);
        // drawTools loops over this array's length while indexing the 14-entry offset table, so
        // the two sizes must stay equal.
        m_objLineArray = new Line2D[14];
        specialCaseVariables();

    }

    public void specialCaseVariables() {
        // Reads the property FibonacciTimeZones_Multiplier with a default of 1; a non-numeric
        // stored value makes Integer.valueOf throw NumberFormatException out of the constructor.
        m_nMultiplier = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Multiplier", String.valueOf(1)));
    }

    public void drawTools(Vector plotdata, Graphics g, int nXIndices[], float nYIndices[], float PIX_INDEX, float py, float globalMin, boolean allPoints, int width, int height, Color backgroundColor, Color contrastColor, int pointsPlaced, Plotter plotter) {
        this.m_objPlotter = plotter;
        int x = nXIndices[0];
        g.setFont(new Font("Verdana", Font.PLAIN, 9));
        Font font = ((Graphics2D) g).getFont();
        // A -π/2 rotation turns the font a quarter turn counterclockwise, so glyphs drawn with it
        // run bottom to top.
        font = font.deriveFont(AffineTransform.getRotateInstance(-Math.PI / 2));
        ((Graphics2D) g).setFont(font);
        setColorWidthAndStyle(g, backgroundColor, contrastColor);
        ((Graphics2D) g).setStroke(m_objLineStyle);
        // Converts the anchor's pixel x into an absolute bar index: x / PIX_INDEX rounded up, plus
        // the plotter's start index. Example: x 250, PIX_INDEX 10, start 100 gives 25 + 100 = 125.
        m_objDrawingIndex[0] = Math.abs(m_nStartIndexFromPlotter + Math.round((float) Math.ceil(x / PIX_INDEX)));
        // Each offset is one less than a Fibonacci number (1, 2, 3, 5, 8 … 610), so the first line
        // falls on the anchor bar itself.
        int[] fibonacci = {0, 1, 2, 4, 7, 12, 20, 33, 54, 88, 143, 232, 376, 609};
        int[] drawingIndex = new int[fibonacci.length];
        for (int counter = 0; counter < m_objLineArray.length; counter++) {
            // Subtracting m_nStartIndexFromPlotter makes the bar relative to the first plotted bar
            // before computeXCordinate maps it to pixels. Example: anchor 125, multiplier 2,
            // counter 3 (offset 4), start 100 gives 125 + 8 - 100 = 33.
            drawingIndex[counter] = (computeXCordinate(PIX_INDEX, m_objDrawingIndex[0] + fibonacci[counter] * m_nMultiplier - m_nStartIndexFromPlotter));
            // Lines span the full height, from y 0 to the pane height, whatever the price range.
            m_objLineArray[counter] = new Line2D.Float(drawingIndex[counter], 0, drawingIndex[counter], height);
            ((Graphics2D) g).draw(m_objLineArray[counter]);
        }
    }

    public String saveConfigurationString() {
        String dateString = "";
        String priceString = "";
        String drawnIndexString = "";
        String toolnameindex = "";

        for (int i = 0; i < m_nNoOfUnits; i++) {
            // Each date is written three times and each price and drawn index twice; for a
            // one-point tool, loadTemplateObject reads the first copy and skips the extra ones, so
            // any change to this layout must be mirrored there.
            dateString = dateString + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]) + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]) + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            priceString = priceString + "|" + String.valueOf(m_objLTP[i]) + "|" + String.valueOf(m_objLTP[i]);
            drawnIndexString = drawnIndexString + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]) + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);

        }
        String width = String.valueOf(m_nLineWidth);
        String d1 = String.valueOf(m_objDashPattern[0]);
        String d2 = String.valueOf(m_objDashPattern[1]);
        String color = GeneralMethods.getStringFromColor(m_objLineColor);

        // Custom days go last because loadTemplateObject reads that token only if one remains.
        toolnameindex = "#|" + String.valueOf(3) + "|" + this.getClass().getName() + dateString + priceString + "|" + width + "|" + d1 + "|" + d2 + "|" + color + "|" + m_nToolTickType + drawnIndexString + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_bShowNumbers + "|" + m_nMultiplier + "|" +m_nCustomDays;
        return toolnameindex;
    }

    /**
     * Any parse failure or missing token is caught and printed; fields read before it keep their
     * new values, later ones keep what they had, and the index mapping and stroke are not rebuilt.
     */
    public void loadTemplateObject(String strobject, TGraph objParent) {

        try {
            this.initializeVariable(objParent, this.getNoOfPointsTool(), this.getIndicatorClassName());
            m_objLineArray = new Line2D[14];
            StringTokenizer st = new StringTokenizer(strobject, "|");
            Integer.parseInt(st.nextToken()); //No of Tokens
            st.nextToken(); //class Name
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = st.nextToken();
            }

            st.nextToken(); //skip repeated value
            st.nextToken(); //skip repeated value
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(st.nextToken());
            }
            st.nextToken(); //skip repeated value
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
            m_nToolTickType = Integer.parseInt(st.nextToken());
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(st.nextToken());
            }
            st.nextToken(); //skip repeated value
            m_nXValue = Integer.parseInt(st.nextToken());

            // A tick type of -1 reads the chart settings inline; otherwise the saved copies are
            // skipped, a positive one rebuilds them from the chart-type table, and 0 does neither.
            if (m_nToolTickType == -1) {
                m_nChartType = Short.parseShort(st.nextToken());
                m_nChartPeriod = Integer.parseInt(st.nextToken());
                m_strChartDuration = st.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
                m_strPopupString = st.nextToken();
            } else {
                for (int i = 0; i < 5; i++) {
                    st.nextToken(); //skip saved chart field
                }
            }
            if (m_nToolTickType > 0) {
                String tickKey = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(tickKey).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(tickKey).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(tickKey).m_bXFlag;
                // When the table's X flag is set, the period becomes the saved m_nXValue instead
                // of the table's period.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, tickKey, m_bX_Tick_flag,m_nCustomDays);
            }

            // Boolean.valueOf gives true only for the text "true" in any case; any other token
            // gives false.
            m_bShowNumbers = Boolean.valueOf(st.nextToken());
            m_nMultiplier = Integer.parseInt(st.nextToken());
            // Strings saved without the trailing custom-days token still load, keeping the current
            // m_nCustomDays.
            if (st.hasMoreTokens()) {
                m_nCustomDays =Integer.parseInt(st.nextToken());
            }
            setIndexFromDateOrTime();
            m_objLineStyle = (new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0));

        } catch (Exception e) {
            System.out.println("FibonacciTimeZones : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Index 0 moves the anchor to bar period[0], and index 1 sets the multiplier from period[1];
     * the float is truncated, so 2.9 becomes 2. Any other index changes nothing but still
     * recomputes and repaints. m_objPlotter is assigned in drawTools.
     */
    public void setPeriod(float period[], int index) {
        if (index == 0) {
            m_objIndex[0] = (int) period[0];
        }
        if (index == 1) {
            m_nMultiplier = (int) period[1];
        }

        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * Builds the property dialog as '#'-separated entries; the Width and Style entries carry the
     * current width and dash values, and the Date and Multiplier entries carry m_objIndex[0] and
     * m_nMultiplier, the two values setPeriod takes at indices 0 and 1.
     */
    public String getComponentsList() {
        return "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Date") + "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Multiplier") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + m_nMultiplier + "|" + (-1E9f) + "|" + (Float.MAX_VALUE) + "|" + (-1) + "|" + (-1) + "|" + (-1);

    }

    /**
     * Index 100 records the default flag and writes seven current settings under this class's
     * name, pairing each skey entry with the value at the same position in o. Every call restarts
     * the plotter, whatever the index.
     */
    public void setCheckFlag(boolean value, int index) {
        if (index == 1) {
            m_bShowNumbers = value;
        } else if (index == 100) {
            this.m_bDefaultValues = value;
            Object o[] = new Object[7];
            o[0] = m_objLineColor;
            o[1] = m_nLineWidth;
            o[2] = m_objDashPattern[0];
            o[3] = m_objDashPattern[1];
            o[4] = m_bShowNumbers;
            o[5] = m_nMultiplier;
            o[6] = m_bDefaultValues;
            String skey[] = {"Color", "Width", "Dash0", "Dash1", "ShowValues", "Multiplier", "SetDefault"};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, skey, o, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int index) {
        if (index == 1) {
            return m_bShowNumbers;
        }
        return false;
    }

    /**
     * The cast throws ClassCastException unless the source is a FibonacciTimeZones; a fresh line
     * array keeps the clone's shapes apart from the source's.
     */
    public void cloneTool(Tools objTools) {
        FibonacciTimeZones objTool = (FibonacciTimeZones) objTools;
        initializeCloneVariables(objTool);
        m_objLineArray = new Line2D[14];
        m_nStartIndexFromPlotter = objTool.m_nStartIndexFromPlotter;
        this.m_bShowNumbers = objTool.m_bShowNumbers;
        this.m_nMultiplier = objTool.m_nMultiplier;
    }

    /**
     * Used as the property-key prefix in specialCaseVariables and in the defaults written by
     * setCheckFlag, so changing it changes which stored settings are found.
     */
    public String getIndicatorClassName() {
        return "FibonacciTimeZones";
    }
    public short getNoOfPointsTool() {
        return 1;
    }
    public float getValueForPivotpointIntraDay(int pivotDetails, int LongShort){
        return 0f;
    }
}
