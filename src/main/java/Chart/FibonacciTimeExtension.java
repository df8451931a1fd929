/*
 * Draws a chart tool with two anchors as a fan of full-height vertical lines. Each line sits at
 * the first anchor's bar index plus the signed bar distance between the anchors, times one integer
 * ratio. A checked level can also be filled back to the next lower ratio. Ratios, level colours,
 * checkbox states and slider values start from application properties. They change through
 * setPeriod and setCheckFlag, using numbers that match the records of getComponentsList, and are
 * written back to properties when defaults are set. saveConfigurationString and loadTemplateObject
 * share one '|'-separated field order, so a field added to one must go at the same position in the
 * other.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Entry k of m_objFiboCheckBox, m_nSliderValue and m_objColorArray belongs to ratio k for k from 0
 * to 12, as drawTools pairs them when filling.
 */
class FibonacciTimeExtension extends ToolsAbstractClass {

    private static final int MIN_DIST = 2;
    /**
     * Set through setCheckFlag index 1 and 2, kept in the saved configuration, and written to
     * properties as LeftExtension and RightExtension.
     */
    private boolean m_bCheckExtentionTop = false;
    private boolean m_bCheckExtentionBottom = false;
    /**
     * One ratio per slot of m_objLineArray, which is also sized 15. Slots 10 to 14 start at 0, and
     * a 0 in any slot but the first hides that level in drawTools. Only slots 0 to 12 are saved,
     * loaded and written as defaults.
     */
    private int m_objRatio[] = {0, 1, 2, 3, 5, 8, 13, 21, 34, 55, 0, 0, 0, 0, 0};

    public FibonacciTimeExtension() {
    }

    /**
     * The line array is sized to match m_objRatio because drawTools indexes both with the same k.
     * specialCaseVariables then replaces the field defaults with any stored properties.
     */
    public FibonacciTimeExtension(TGraph objTgraph) {
        super(objTgraph);
        m_objLineArray = new Line2D[15];
        specialCaseVariables();
    }

    /**
     * Reads ratios, checkbox states, slider values and level colours from TGraph.m_objProperties
     * under keys prefixed with the class name and '_'. A missing key keeps the current field
     * value, except checkboxes, which default to false, and colours, which take the fixed default
     * colour string.
     */
    @Override
    public void specialCaseVariables() {
        for (int i = 0; i < m_objRatio.length; i++) {
            // A stored ratio that is not an integer makes Integer.valueOf throw
            // NumberFormatException, which leaves this method and the constructor that called it;
            // slider values behave the same way.
            m_objRatio[i] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio" + String.valueOf(i), String.valueOf(m_objRatio[i])));
            for (int j = 0; j < 13; j++) {
                m_objFiboCheckBox[j] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "CheckBox" + j, String.valueOf(false)));
            }
            for (int j = 0; j < 13; j++) {
                m_nSliderValue[j] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue" + String.valueOf(j), String.valueOf(m_nSliderValue[j])));
            }
            // Only colours 0 to 11 are read here, under the FiboRetraceCheckBoxButton names that
            // setCheckFlag writes for defaults; entry 12 keeps its value.
            for (int k = 0; k < 12; k++) {
                m_objColorArray[k] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + k, "255*255*255");
            }
        }

    }

    /**
     * Works in two stages. While placing, with pointsPlaced at least 1 and allPoints false, it
     * draws the line between the anchors and records the first anchor's bar index. When a point is
     * placed or allPoints is true, it draws every ratio level and then the fills. Bar indexes
     * become pixels through computeXCordinate after subtracting m_nStartIndexFromPlotter, so
     * positions are relative to the first bar of the visible window.
     */
    @Override
    public void drawTools(Vector dataVector, Graphics graphics, int XPoints[], float yCordinatePoints[], float xPlot, float py, float globalMin, boolean allPoints, int width, int height, Color backgroundColor, Color contrastColor, int pointsPlaced, Plotter plotter) {
        m_objPlotter = plotter;
        int x1 = XPoints[0];
        int x2 = XPoints[1];
        float y1 = yCordinatePoints[0];
        float y2 = yCordinatePoints[1];
        graphics.setFont(new Font("Verdana", Font.PLAIN, 9));
        setColorWidthAndStyle(graphics, backgroundColor, contrastColor);
        Line2D comparerLine = null;
        // Slot 0 briefly holds the line between the anchors; the level loop below overwrites it
        // with the ratio-0 vertical line.
        m_objLineArray[0] = new Line2D.Float(x1, y1, x2, y2);

        ((Graphics2D) graphics).setStroke(m_objLineStyle);
        if (pointsPlaced >= 1 && !allPoints) {
            ((Graphics2D) graphics).draw(m_objLineArray[0]);
            // Turns the first anchor's pixel x into a bar index: ceil(x1 / xPlot) bars into the
            // window plus the window's start index. For example, x1 = 47 and xPlot = 5 give
            // ceil(9.4) = 10, and a start of 200 makes 210.
            m_objDrawingIndex[0] = Math.abs(m_nStartIndexFromPlotter + Math.round(((float) Math.ceil(x1 / xPlot))));

        }
        if (pointsPlaced >= 1 || allPoints) {
            int X[] = new int[m_objLineArray.length];
            float xV = 0;
            float x = 0;
            // Both branches give m_objDrawingIndex[1] minus m_objDrawingIndex[0], a signed
            // distance. Anchors at bars 100 and 110 give 10, so the levels run right; anchors at
            // 110 and 100 give -10, so they run left.
            if (m_objDrawingIndex[0] > m_objDrawingIndex[1]) {
                x = m_objDrawingIndex[1] - m_objDrawingIndex[0];
            } else {
                x = Math.abs(m_objDrawingIndex[0] - m_objDrawingIndex[1]);
            }
            // The unsigned distance appears only in the ratio-0 label; for example, a ratio 0 and
            // a distance of 10 print "  0/10".
            String difference = String.valueOf(Math.abs(m_objDrawingIndex[0] - m_objDrawingIndex[1]));
            ArrayList tmpArray = new ArrayList();
            tmpArray.clear();
            int minX = 0, maxX = 0;
            /*
             ** Base line of the extension, placed at the first ratio.
             */
            int midX = computeXCordinate(xPlot, (int) (m_objDrawingIndex[0] + (x) * m_objRatio[0]) - m_nStartIndexFromPlotter);
            // startX, minX and maxX start at the ratio-0 line's pixel x. minX and maxX then widen
            // over every visible level and later bound where fills may be drawn.
            Line2D baseLine = new Line2D.Float(midX, 0, midX, height);
            int startX = (int) baseLine.getX1();
            minX = startX;
            int rightExt = 0;
            maxX = (int) baseLine.getX1();
            int leftExt = 0;
            minX = (int) baseLine.getX1();

            // For each level the bar is the first anchor plus distance × ratio, truncated to int,
            // then shifted by the window start and turned into pixels. For example, first anchor
            // 100, distance 10 and ratio 5 give bar 150, which is bar 30 of a window starting at
            // 120.
            for (int k = 0; k < m_objLineArray.length; k++) {
                X[k] = (int) (m_objDrawingIndex[0] + (x * m_objRatio[k]));
                X[k] = computeXCordinate(xPlot, X[k] - m_nStartIndexFromPlotter);
                // A zero ratio in any slot but 0 hides its level. The slot gets a short segment at
                // y = -1, outside the top of the area, and tmpArray receives startX so it keeps
                // one entry per level. The hidden level does not widen minX or maxX.
                if (m_objRatio[k] == 0 && k != 0) {
                    m_objLineArray[k] = new Line2D.Float(-1, -1, 11, -1);
                    ((Graphics2D) graphics).draw(m_objLineArray[k]);
                    tmpArray.add(startX);
                } else {
                    m_objLineArray[k] = new Line2D.Float(X[k], 0, X[k], height);
                    ((Graphics2D) graphics).draw(m_objLineArray[k]);
                    tmpArray.add((int) (m_objLineArray[k].getX1()));
                    // Only the ratio-0 label carries the anchor distance. Each label starts 2 px
                    // left of its line and 2 px above the bottom edge.
                    if (k == 0) {
                        ((Graphics2D) graphics).drawString("  " + String.valueOf(m_objRatio[k]) + "/" + difference, X[k] - 2, height - 2);
                    } else {
                        ((Graphics2D) graphics).drawString("  " + String.valueOf(m_objRatio[k]), X[k] - 2, height - 2);
                    }
                    maxX = Math.max(maxX, (int) (m_objLineArray[k].getX1()));
                    minX = Math.min(minX, (int) (m_objLineArray[k].getX1()));
                }
            }
            // Fill the zone below each checked level, between it and the next lower ratio
            ArrayList arrTemp = new ArrayList();
            // arrTemp gets one ratio per level, all 15 including hidden zeros, and is sorted so
            // each checked level can find the next lower ratio. With the field defaults it becomes
            // 0,0,0,0,0,0,1,2,3,5,8,13,21,34,55.
            for (int i = 0; i < tmpArray.size(); i++) {
                arrTemp.add(m_objRatio[i]);
            }
            Collections.sort(arrTemp);

            // Only levels 0 to 12 have a checkbox, slider and colour. A checked level's colour
            // passes through compareWithBackGroundColor with its slider value before filling.
            for (int k = 0; k < 13; k++) {
                if (m_objFiboCheckBox[k]) {
                    graphics.setColor(compareWithBackGroundColor(m_objColorArray[k], m_nSliderValue[k]));
                    float x_first = 0.0f;
                    float x_second = 0.0f;
                    // Finds the first sorted position after 0 that holds this level's ratio and
                    // uses the value just before it. With the defaults, ratio 5 matches position 9
                    // after the value 3, so the fill spans the ratio-3 bar to the ratio-5 bar. A
                    // zero ratio matches position 1, whose predecessor is also 0, giving zero
                    // width. A ratio found only at position 0 leaves both edges at 0.
                    for (int j = 0; j < m_objRatio.length; j++) {
                        if ((Integer) arrTemp.get(j) == m_objRatio[k] && j != 0) {
                            x_first = computeXCordinate(xPlot, (int) ((int) (m_objDrawingIndex[0] + x * (Integer) arrTemp.get(j - 1)) - m_nStartIndexFromPlotter));
                            x_second = computeXCordinate(xPlot, (int) ((int) (m_objDrawingIndex[0] + x * (Integer) arrTemp.get(j)) - m_nStartIndexFromPlotter));
                            break;
                        }
                    }
                    // The fill is drawn only when its left edge lies between the leftmost and
                    // rightmost visible levels. Its width is the absolute pixel gap, so it works
                    // for distances in either direction.
                    float compareX = x_first < x_second ? x_first : x_second;
                    if (compareX >= minX && compareX <= maxX) {
                        graphics.fillRect((int) (x_first < x_second ? x_first : x_second), 0, (int) Math.abs(x_first - x_second), height);
                    }
                }
            }
        }

    }

    /**
     * Writes the tool as one '|'-separated string. It holds a '#' marker, the count 3 and the
     * class name, then per-anchor date and m_objLTP values, extension flags, width and line
     * colour. Next come the tick type, per-anchor system indexes, ratios 0 to 12, chart fields,
     * the dash pattern, then 13 colours, checkboxes and slider values, the background colour and
     * the sub-type.
     */
    @Override
    public String saveConfigurationString() {
        String dateValues = "";
        String timeValues = "";
        String indexInDataInstance = "";
        String LTPValues = "";
        // Each accumulator begins with its own '|', so it is appended with no extra separator;
        // m_nNoOfUnits entries are written per field.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            dateValues = dateValues + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            timeValues = timeValues + "|" + String.valueOf(m_objLTP[i]);
            indexInDataInstance = indexInDataInstance + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }
        // m_objLineArray.length - 2 is 13, so ratios 13 and 14 are never written, and loading
        // leaves them at their current values.
        for (int i = 0; i < m_objLineArray.length - 2; i++) {
            LTPValues = LTPValues + "|" + String.valueOf(m_objRatio[i]);
        }

        String s3 = String.valueOf(m_nLineWidth);
        String dash1 = String.valueOf(m_objDashPattern[0]);
        String dash2 = String.valueOf(m_objDashPattern[1]);
        // A missing line or background colour is replaced in the field itself by m_objFiboColor,
        // so saving also changes the tool's state.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String objCol = GeneralMethods.getStringFromColor(m_objLineColor);
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String BkColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        String gtfrb0 = GeneralMethods.getStringFromColor(m_objColorArray[0]);
        String gtfrb1 = GeneralMethods.getStringFromColor(m_objColorArray[1]);
        String gtfrb2 = GeneralMethods.getStringFromColor(m_objColorArray[2]);
        String gtfrb3 = GeneralMethods.getStringFromColor(m_objColorArray[3]);
        String gtfrb4 = GeneralMethods.getStringFromColor(m_objColorArray[4]);
        String gtfrb5 = GeneralMethods.getStringFromColor(m_objColorArray[5]);
        String gtfrb6 = GeneralMethods.getStringFromColor(m_objColorArray[6]);
        String gtfrb7 = GeneralMethods.getStringFromColor(m_objColorArray[7]);
        String gtfrb8 = GeneralMethods.getStringFromColor(m_objColorArray[8]);
        String gtfrb9 = GeneralMethods.getStringFromColor(m_objColorArray[9]);
        String gtfrb10 = GeneralMethods.getStringFromColor(m_objColorArray[10]);
        String gtfrb11 = GeneralMethods.getStringFromColor(m_objColorArray[11]);
        String gtfrb12 = GeneralMethods.getStringFromColor(m_objColorArray[12]);

        // LTPValues already starts with '|', so a doubled delimiter comes before the ratios. The
        // StringTokenizer in loadTemplateObject treats consecutive delimiters as one and sees no
        // empty token.
        return "#" + "|" + String.valueOf(3) + "|" + getClass().getName() + dateValues + timeValues + "|" + m_bCheckExtentionTop + "|" + m_bCheckExtentionBottom + "|" + s3
                + "|" + objCol + "|" + m_nToolTickType + indexInDataInstance + "|" + LTPValues + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration
                + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + dash1 + "|" + dash2 + "|" + gtfrb0
                + "|" + gtfrb1 + "|" + gtfrb2 + "|" + gtfrb3
                + "|" + gtfrb4 + "|" + gtfrb5 + "|" + gtfrb6 + "|" + gtfrb7 + "|" + gtfrb8 + "|" + gtfrb9 + "|" + gtfrb10 + "|" + gtfrb11 + "|" + gtfrb12
                + "|" + m_objFiboCheckBox[0] + "|" + m_objFiboCheckBox[1] + "|" + m_objFiboCheckBox[2] + "|" + m_objFiboCheckBox[3] + "|" + m_objFiboCheckBox[4] + "|" + m_objFiboCheckBox[5] + "|" + m_objFiboCheckBox[6]
                + "|" + m_objFiboCheckBox[7] + "|" + m_objFiboCheckBox[8] + "|" + m_objFiboCheckBox[9] + "|" + m_objFiboCheckBox[10] + "|" + m_objFiboCheckBox[11] + "|" + m_objFiboCheckBox[12]
                + "|" + m_nSliderValue[0] + "|" + m_nSliderValue[1] + "|" + m_nSliderValue[2] + "|" + m_nSliderValue[3] + "|" + m_nSliderValue[4] + "|" + m_nSliderValue[5] + "|" + m_nSliderValue[6]
                + "|" + m_nSliderValue[7] + "|" + m_nSliderValue[8] + "|" + m_nSliderValue[9] + "|" + m_nSliderValue[10] + "|" + m_nSliderValue[11] + "|" + m_nSliderValue[12]
                + "|" + BkColor
                + "|" + m_nSubType;
    }

    /**
     * Restores the tool from the saveConfigurationString order, starting at the count token. If
     * the string still begins with the '#' token, parseInt throws and nothing after
     * initializeVariable is loaded. Each later block is guarded by hasMoreTokens only at its
     * start, so shorter strings leave the remaining fields unchanged. A block that ends partway
     * throws NoSuchElementException.
     */
    @Override
    public void loadTemplateObject(String toolsString, TGraph graphReference) {
        try {
            initializeVariable(graphReference, this.getNoOfPointsTool(), this.getIndicatorClassName());
            m_objLineArray = new Line2D[15];
            StringTokenizer tempStringTokenizer = new StringTokenizer(toolsString, "|");
            // Parsed only to consume the count token; the value is discarded.
            Integer.parseInt(tempStringTokenizer.nextToken());
            tempStringTokenizer.nextToken(); //Skip the class name.
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = tempStringTokenizer.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(tempStringTokenizer.nextToken());
            }
            // Boolean.valueOf yields true only for the token "true", ignoring case; any other
            // token gives false.
            m_bCheckExtentionTop = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
            m_bCheckExtentionBottom = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
            m_nLineWidth = Float.parseFloat(tempStringTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());

            if (tempStringTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(tempStringTokenizer.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tempStringTokenizer.nextToken());
                }
            }
            // Ratios 0 to 12 are read into the existing array; 13 and 14 keep their current
            // values.
            if (tempStringTokenizer.hasMoreTokens()) {
                for (int i = 0; i < m_objLineArray.length - 2; i++) {
                    m_objRatio[i] = Integer.parseInt(tempStringTokenizer.nextToken());
                }
            }

            if (tempStringTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(tempStringTokenizer.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && tempStringTokenizer.hasMoreTokens()) {
                // These five tokens match the five chart fields written between m_nChartType and
                // m_nCustomDays. For tick type -1 this block is skipped and the fields are read
                // below.
                for (int i = 0; i < 5; i++) {
                    tempStringTokenizer.nextToken();
                }
                if (tempStringTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(tempStringTokenizer.nextToken());
                }
            }
            // Tick type -1 takes chart type, period, duration, tick flag and popup text from the
            // string as stored.
            if (m_nToolTickType == -1) {
                if (tempStringTokenizer.hasMoreTokens()) {
                    m_nChartType = Short.parseShort(tempStringTokenizer.nextToken());
                    m_nChartPeriod = Integer.parseInt(tempStringTokenizer.nextToken());
                    m_strChartDuration = tempStringTokenizer.nextToken();
                    m_bX_Tick_flag = Boolean.parseBoolean(tempStringTokenizer.nextToken());
                    m_strPopupString = tempStringTokenizer.nextToken();

                    if (tempStringTokenizer.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(tempStringTokenizer.nextToken());
                    }
                }
            } else if (m_nToolTickType > 0) {

                // A positive tick type rebuilds these fields from the menu panel's chart-type
                // table, keyed by the chart name that the tick type maps to. Tick type 0 leaves
                // them unchanged.
                String chartName = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartName).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;

                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartName).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartName).m_bXFlag;
                // Charts with the X tick flag take their period from m_nXValue, so that token must
                // be parsed before this branch.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, chartName, m_bX_Tick_flag, m_nCustomDays);
            }

            // dash pattern of the line
            if (tempStringTokenizer.hasMoreTokens()) {
                // Both dash values are read together; they feed the stroke rebuilt at the end.
                m_objDashPattern[0] = Float.parseFloat(tempStringTokenizer.nextToken());
                m_objDashPattern[1] = Float.parseFloat(tempStringTokenizer.nextToken());
            }
            // fill colours of the levels
            if (tempStringTokenizer.hasMoreTokens()) {
                m_objColorArray[0] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[1] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[2] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[3] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[4] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[5] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[6] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[7] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[8] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[9] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[10] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[11] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
                m_objColorArray[12] = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
            }
            // The checkbox and slider blocks hold 13 entries each, one per ratio 0 to 12, in the
            // order saveConfigurationString writes them.
            if (tempStringTokenizer.hasMoreTokens()) {
                m_objFiboCheckBox[0] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[1] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[2] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[3] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[4] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[5] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[6] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[7] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[8] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[9] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[10] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[11] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
                m_objFiboCheckBox[12] = Boolean.valueOf(tempStringTokenizer.nextToken()).booleanValue();
            }
            if (tempStringTokenizer.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[1] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[2] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[3] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[4] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[5] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[6] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[7] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[8] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[9] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[10] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[11] = Integer.parseInt(tempStringTokenizer.nextToken());
                m_nSliderValue[12] = Integer.parseInt(tempStringTokenizer.nextToken());
            }
            if (tempStringTokenizer.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(tempStringTokenizer.nextToken());
            }
            if (tempStringTokenizer.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(tempStringTokenizer.nextToken());
            }

            // Runs only after every field is parsed. An exception earlier skips both this call and
            // the stroke rebuild, leaving m_objLineStyle as it was.
            setIndexFromDateOrTime();
            // Uses square caps, miter joins with limit 10 and dash phase 0. BasicStroke throws
            // IllegalArgumentException for a dash array that is all zero or has a negative entry,
            // and the catch reports it.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, this.m_objDashPattern, 0.0f);

        } catch (Exception e) {
            // Failures are only printed; fields parsed before the failure keep their new values.
            System.out.println("FibonacciTimeExtension : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Index 1 and 2 set the extension flags. Index 3 to 15 toggle the fill for ratio index - 3 (0
     * to 12) and show m_objFrame. Index 100 writes the current settings as property defaults.
     * Every call ends by starting the plotter, so index 3 to 15 start it twice, and any other
     * index changes nothing but still starts it.
     */
    @Override
    public void setCheckFlag(boolean checkflag, int index) {
        if (index == 1) {
            this.m_bCheckExtentionTop = checkflag;
        } else if (index == 2) {
            this.m_bCheckExtentionBottom = checkflag;
        } else if (index == 3 || index == 4 || index == 5 || index == 6 || index == 7 || index == 8
                || index == 9 || index == 10 || index == 11 || index == 12 || index == 13 || index == 14 || index == 15) {
            m_objFiboRetrace[index - 3] = checkflag;
            m_objFiboCheckBox[index - 3] = checkflag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (index == 100) {
            m_bDefaultValues = checkflag;
            // propertyList and propertyValue are paired by position, 59 entries each, so an entry
            // added to one must go at the same index in the other. LeftExtension pairs with
            // m_bCheckExtentionTop and RightExtension with m_bCheckExtentionBottom. The names
            // match the key suffixes that specialCaseVariables reads, and the class name is passed
            // as a separate argument.
            String propertyList[] = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "Ratio0",
                "Ratio1", "Ratio2", "Ratio3", "Ratio4", "Ratio5", "Ratio6", "Ratio7", "Ratio8", "Ratio9", "Ratio10", "Ratio11", "Ratio12", "SetDefault",
                "FiboRetraceCheckBoxButton0",
                "FiboRetraceCheckBoxButton1", "FiboRetraceCheckBoxButton2", "FiboRetraceCheckBoxButton3", "FiboRetraceCheckBoxButton4",
                "FiboRetraceCheckBoxButton5", "FiboRetraceCheckBoxButton6", "FiboRetraceCheckBoxButton7", "FiboRetraceCheckBoxButton8",
                "FiboRetraceCheckBoxButton9", "FiboRetraceCheckBoxButton10", "FiboRetraceCheckBoxButton11",
                "CheckBox0", "CheckBox1", "CheckBox2", "CheckBox3",
                "CheckBox4", "CheckBox5", "CheckBox6", "CheckBox7",
                "CheckBox8", "CheckBox9", "CheckBox10", "CheckBox11", "CheckBox12",
                "SliderValue0", "SliderValue1", "SliderValue2", "SliderValue3",
                "SliderValue4", "SliderValue5", "SliderValue6", "SliderValue7",
                "SliderValue8", "SliderValue9", "SliderValue10", "SliderValue11", "SliderValue12", "m_nSubType"};

            Object propertyValue[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                m_bCheckExtentionTop, m_bCheckExtentionBottom, m_objRatio[0], m_objRatio[1], m_objRatio[2], m_objRatio[3], m_objRatio[4], m_objRatio[5],
                m_objRatio[6], m_objRatio[7], m_objRatio[8], m_objRatio[9], m_objRatio[10], m_objRatio[11], m_objRatio[12], m_bDefaultValues,
                m_objColorArray[0], m_objColorArray[1],
                m_objColorArray[2], m_objColorArray[3],
                m_objColorArray[4], m_objColorArray[5],
                m_objColorArray[6], m_objColorArray[7],
                m_objColorArray[8], m_objColorArray[9],
                m_objColorArray[10], m_objColorArray[11],
                m_objFiboCheckBox[0], m_objFiboCheckBox[1], m_objFiboCheckBox[2], m_objFiboCheckBox[3], m_objFiboCheckBox[4], m_objFiboCheckBox[5], m_objFiboCheckBox[6], m_objFiboCheckBox[7], m_objFiboCheckBox[8], m_objFiboCheckBox[9], m_objFiboCheckBox[10], m_objFiboCheckBox[11], m_objFiboCheckBox[12],
                m_nSliderValue[0], m_nSliderValue[1], m_nSliderValue[2], m_nSliderValue[3],
                m_nSliderValue[4], m_nSliderValue[5], m_nSliderValue[6], m_nSliderValue[7],
                m_nSliderValue[8], m_nSliderValue[9], m_nSliderValue[10], m_nSliderValue[11], m_nSliderValue[12], m_nSubType};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, propertyList, propertyValue, this.getIndicatorClassName());

        }
        m_objPlotter.start();
    }

    /**
     * Follows setCheckFlag's numbering. Index 1 gives the top flag and 3 to 15 give the checkbox
     * for ratio index - 3. Every other index, 2 included, returns the bottom flag.
     */
    @Override
    public boolean getCheckFlag(int index) {
        if (index == 1) {
            return m_bCheckExtentionTop;
        } else if (index == 3 || index == 4 || index == 5 || index == 6 || index == 7 || index == 8
                || index == 9 || index == 10 || index == 11 || index == 12 || index == 13 || index == 14 || index == 15) {
            return m_objFiboCheckBox[index - 3];

        } else {
            return m_bCheckExtentionBottom;
        }

    }

    /**
     * Flag 0 or 1 sets an anchor bar index from periodFromHV[0] or [1]. Flag 4 and up sets ratio
     * flag - 4 from periodFromHV[flag], so flag must stay below 19 for the 15 ratios, and
     * periodFromHV must be longer than flag. The cast truncates, so 7.9 becomes 7. Flags 2 and 3
     * change nothing but still refresh the drawing indexes and start the plotter.
     */
    @Override
    public void setPeriod(float[] periodFromHV, int flag) {
        if (flag == 0) {
            m_objIndex[0] = (int) periodFromHV[0];
        } else if (flag == 1) {
            m_objIndex[1] = (int) periodFromHV[1];
        } else if (flag >= 4) {
            m_objRatio[flag - 4] = (int) periodFromHV[flag];
        }
        // Drawing indexes are rebuilt from m_objIndex on every call, ratio changes included,
        // before the plotter is started.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * Overload without an index: sets only the first entry of m_objExtensions and does not start
     * the plotter.
     */
    public void setCheckFlag(boolean checkflag) {
        m_objExtensions[0] = checkflag;
    }

    /**
     * Returns '#'-separated records whose fields are split by '|', each led by a kind number. Kind
     * 5003 records carry 0 and 1 with m_objIndex[0] and [1], and 4 to 16 with m_objRatio[0] to
     * [12] between -10000 and 100000; setPeriod maps these numbers back, using flag - 4 for
     * ratios. Kind 5006 records carry 3 to 15 with m_objFiboCheckBox[0] to [12], the numbers
     * setCheckFlag and getCheckFlag subtract 3 from.
     */
    @Override
    public String getComponentsList() {
        // Records come in pairs, ratio k beside ratio k + 7 for k from 0 to 5. Each pair is
        // followed by 5006 records numbered k + 3 and k + 10, 5002 records numbered k + 1 and k +
        // 8, and 5007 records numbered k and k + 7. Ratio 6 and its records close the list.
        String gList =
                "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|"
                + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|"
                + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's") + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's")
                + "#|" + 5003 + "|" + 1 + "|" + "4" + "|" + m_objRatio[0] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "11" + "|" + m_objRatio[7] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[0]
                + "#|" + 5002 + "|" + "1" + "#|" + 5006 + "|" + "10" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[7]
                + "#|" + 5002 + "|" + "8"
                + "#|" + 5007 + "|" + "0"
                + "#|" + 5007 + "|" + "7"
                + "#|" + 5003 + "|" + 1 + "|" + "5" + "|" + m_objRatio[1] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "12" + "|" + m_objRatio[8] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "4" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[1]
                + "#|" + 5002 + "|" + "2" + "#|" + 5006 + "|" + "11" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[8]
                + "#|" + 5002 + "|" + "9"
                + "#|" + 5007 + "|" + "1"
                + "#|" + 5007 + "|" + "8"

                + "#|" + 5003 + "|" + 1 + "|" + "6" + "|" + m_objRatio[2] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "13" + "|" + m_objRatio[9] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "5" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[2]
                + "#|" + 5002 + "|" + "3" + "#|" + 5006 + "|" + "12" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[9]
                + "#|" + 5002 + "|" + "10"

                + "#|" + 5007 + "|" + "2"
                + "#|" + 5007 + "|" + "9"

                + "#|" + 5003 + "|" + 1 + "|" + "7" + "|" + m_objRatio[3] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "14" + "|" + m_objRatio[10] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "6" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[3]
                + "#|" + 5002 + "|" + "4" + "#|" + 5006 + "|" + "13" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[10]
                + "#|" + 5002 + "|" + "11"
                + "#|" + 5007 + "|" + "3"
                + "#|" + 5007 + "|" + "10"

                + "#|" + 5003 + "|" + 1 + "|" + "8" + "|" + m_objRatio[4] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "15" + "|" + m_objRatio[11] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "7" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[4]
                + "#|" + 5002 + "|" + "5" + "#|" + 5006 + "|" + "14" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[11]
                + "#|" + 5002 + "|" + "12"
                + "#|" + 5007 + "|" + "4"
                + "#|" + 5007 + "|" + "11"

                + "#|" + 5003 + "|" + 1 + "|" + "9" + "|" + m_objRatio[5] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + ""
                + "#|" + 5003 + "|" + 1 + "|" + "16" + "|" + m_objRatio[12] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5006 + "|" + "8" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[5]
                + "#|" + 5002 + "|" + "6" + "#|" + 5006 + "|" + "15" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[12]
                + "#|" + 5002 + "|" + "13"
                + "#|" + 5007 + "|" + "5"
                + "#|" + 5007 + "|" + "12"

                + "#|" + 5003 + "|" + 1 + "|" + "10" + "|" + m_objRatio[6] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciTimeExtensonLabel")
                + "#|" + 5006 + "|" + "9" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[6]
                + "#|" + 5002 + "|" + "7" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciTimeExtensonLabel")
                + "#|" + 5007 + "|" + "6"
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciTimeExtensonLabel");
        return gList;
    }

    /**
     * Always returns 0, whatever the arguments.
     */
    @Override
    public float getValueForPivotpointIntraDay(int p_nTemp, int p_nTradeAxisSign) {
        return 0f;
    }

    /**
     * Copies state from clonedTool into this tool, not the reverse; the argument must be a
     * FibonacciTimeExtension or the cast throws ClassCastException. A fresh line array keeps the
     * two tools from sharing drawn geometry.
     */
    @Override
    public void cloneTool(Tools clonedTool) {
        FibonacciTimeExtension tempTool = (FibonacciTimeExtension) clonedTool;
        initializeCloneVariables(tempTool);
        m_objLineArray = new Line2D[15];
        // The ratio array is copied, so a later ratio change in either tool affects only that
        // tool.
        m_objRatio = tempTool.m_objRatio.clone();
        m_nStartIndexFromPlotter = tempTool.m_nStartIndexFromPlotter;
        m_bCheckExtentionTop = tempTool.m_bCheckExtentionTop;
        m_bCheckExtentionBottom = tempTool.m_bCheckExtentionBottom;
        // Entries 0 to 12 are copied one by one into this tool's own arrays, so the arrays stay
        // separate. The Color objects are shared, but java.awt.Color is immutable, so sharing them
        // cannot link the tools.
        for (int i = 0; i < 13; i++) {
            this.m_objFiboCheckBox[i] = tempTool.m_objFiboCheckBox[i];
            this.m_nSliderValue[i] = tempTool.m_nSliderValue[i];
            this.m_objColorArray[i] = tempTool.m_objColorArray[i];
        }
    }

    /**
     * This constant is the key prefix in specialCaseVariables and is also passed to
     * writeAndremovProperties and initializeVariable.
     */
    @Override
    public String getIndicatorClassName() {
        return "FibonacciTimeExtension";
    }

    /**
     * Two anchors, the two points drawTools reads from XPoints and yCordinatePoints.
     */
    @Override
    public short getNoOfPointsTool() {
        return 2;
    }
}
