/*
 * Draws a percentage tool on a chart: two horizontal lines at the two anchor y positions, each
 * with a text label. The first line is labelled with the first anchor's value and the second with
 * the percentage change to the second value. The lines can be extended to the left edge or to the
 * panel width, and the band between them can be filled. Settings are read from
 * TGraph.m_objProperties at construction and changed later through setCheckFlag, setMethodType and
 * setPeriod, and flag 100 writes them back as defaults. saveConfigurationString and
 * loadTemplateObject turn the tool's state into a '|'-separated string and back, reading fields in
 * the order they are written. drawTools stores the Plotter that the setters call start on.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

class LinebyPercentageTool extends ToolsAbstractClass {

    public LinebyPercentageTool() {
    }

    /**
     * Creates the label-bounds path and the two-slot line array before reading the saved defaults;
     * loadTemplateObject and cloneTool recreate both for their own instances.
     */
    public LinebyPercentageTool(TGraph objAnalyser) {
        super(objAnalyser);
        m_objPath = new GeneralPath();
        m_objLineArray = new Line2D[2];
        specialCaseVariables();
    }

    public void setChartTemplateType(int nFontType) {
    }

    //Assigning property values
    public void specialCaseVariables() {
        // Every key is the class name, an underscore and a setting name, so
        // "LinebyPercentageTool_LeftExtension" holds the left-extension flag. Boolean.valueOf
        // gives false for any stored text other than "true" in any letter case, while
        // Integer.valueOf on the numeric keys throws on non-numeric text.
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));
        m_objExtensions[2] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Save Values", String.valueOf(false)));

        m_objToolBackgroundColor[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Tool Color", String.valueOf(false)));
        // The slider value defaults to 50 and is passed with the line colour to
        // compareWithBackGroundColor when drawTools picks the fill colour.
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        // The template defaults are indexes into the lists in setMethodType: font type 0 is
        // Verdana and font size index 3 is 10, matching the defaults of m_strFont and m_nSize
        // above.
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    //Line extension drawing
    private Line2D lineExtension(int x1, final float fst_Y_Cordinate, final int x2, final float snd_Y_Cordinate, final int nWidth, final int nHeight, final boolean bLeftExtension, final boolean bRightExtension) {
        Line2D.Float objLineCordinates = null;
        if (bLeftExtension && bRightExtension) {
            // With both extensions on, the line runs from the left edge at x = 0 to nWidth at
            // the second y. With neither on, this returns null, which is why drawTools only calls
            // it when at least one extension is set.
            objLineCordinates = new Line2D.Float(0, snd_Y_Cordinate, nWidth, snd_Y_Cordinate);
        }
        if (bRightExtension && !bLeftExtension) {
            // With only the right extension on, the line starts at the leftmost anchor and runs to
            // nWidth.
            objLineCordinates = new Line2D.Float(Math.min(x2, x1), snd_Y_Cordinate, nWidth, snd_Y_Cordinate);
        }
        // With only the left extension on, the line runs from x = 0 to the rightmost anchor,
        // mirroring the right-only case.
        if (bLeftExtension && !bRightExtension) {
            objLineCordinates = new Line2D.Float(0, snd_Y_Cordinate, Math.max(x1, x2), snd_Y_Cordinate);
        }
        return objLineCordinates;
    }

    public void drawTools(Vector dataVector, Graphics objGraphics, int[] nXCordinateArray, float[] nYCordinateArray, float nPx, float nPy, float nGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, final int nPointsPlaced, final Plotter objPlotter) {

        this.m_objPlotter = objPlotter;
        NumberFormat objNumberFormat = m_objMainFrameClass.m_objNumberFormat;
        // Only the first two entries of the coordinate arrays are used, one per anchor.
        int x1 = nXCordinateArray[0], x2 = nXCordinateArray[1];
        float fst_Y_Cordinate = nYCordinateArray[0], snd_Y_Cordinate = nYCordinateArray[1];

        // The path is cleared on every draw, so it holds only the label rectangles appended during
        // this call.
        m_objPath.reset();

        // The font is rebuilt from the current fields on each draw, so changes made through
        // setMethodType show on the next draw.
        Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
        objGraphics.setFont(objFont);
        FontMetrics objFontMetrics = objGraphics.getFontMetrics(objFont);
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        // The fill colour is computed on every draw, even when the fill flag is off and it goes
        // unused.
        Color objToolsColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);

        // The diagonal joining the two anchors is drawn only while the tool is being placed, not
        // once all its points are drawn.
        if (nPointsPlaced >= 1 && !bAllPoints) {
            m_objLineArray[0] = new Line2D.Float(x1, fst_Y_Cordinate, x2, snd_Y_Cordinate);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
        }

        float fst_Y_Value = m_objLTP[0];
        float snd_Y_Value = m_objLTP[1];
        // The percentage compares the stored values, not pixel positions: a first value of 200 and
        // a second of 250 give (250 / 200 * 100) - 100 = 25. A first value of 0 makes the float
        // division give an infinite or NaN result rather than throw.
        float fSlope = ((snd_Y_Value / fst_Y_Value) * 100) - 100;

        if (nPointsPlaced >= 1 || bAllPoints) {

            int nLine0_x1 = 0, nLine0_x2 = 0, nLine1_x1 = 0, nLine1_x2 = 0,
                    nLine0_Y1 = 0, nLine0_y2 = 0, nLine1_Y1 = 0, nLine1_y2 = 0;

            int x11 = 0, x22 = 0, m_x11 = 0, m_x22 = 0,
                    y11 = 0, y22 = 0, m_y11 = 0, m_y22 = 0;

            // Without extensions both lines span exactly from x1 to x2, one at each anchor's y;
            // their integer ends are kept for the fill polygon.
            if (!m_objExtensions[0] && !m_objExtensions[1]) {
                m_objLineArray[0] = new Line2D.Float(x1, snd_Y_Cordinate, x2, snd_Y_Cordinate);
                m_objLineArray[1] = new Line2D.Float(x1, fst_Y_Cordinate, x2, fst_Y_Cordinate);

                nLine0_x1 = (int) m_objLineArray[0].getX1();
                nLine0_Y1 = (int) m_objLineArray[0].getY1();
                nLine0_x2 = (int) m_objLineArray[0].getX2();
                nLine0_y2 = (int) m_objLineArray[0].getY2();

                nLine1_x1 = (int) m_objLineArray[1].getX1();
                nLine1_Y1 = (int) m_objLineArray[1].getY1();
                nLine1_x2 = (int) m_objLineArray[1].getX2();
                nLine1_y2 = (int) m_objLineArray[1].getY2();
            } else {
                // This branch runs only when at least one extension is on, so lineExtension never
                // returns null here. Each call passes the same y twice, so both lines stay
                // horizontal.
                m_objLineArray[0] = lineExtension(x1, snd_Y_Cordinate, x2, snd_Y_Cordinate, nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);
                m_objLineArray[1] = lineExtension(x1, fst_Y_Cordinate, x2, fst_Y_Cordinate, nWidth, nHeight, m_objExtensions[0], m_objExtensions[1]);

                x11 = (int) m_objLineArray[0].getX1();
                m_y11 = (int) m_objLineArray[0].getY1();
                m_x11 = (int) m_objLineArray[0].getX2();
                y11 = (int) m_objLineArray[0].getY2();
                x22 = (int) m_objLineArray[1].getX1();
                y22 = (int) m_objLineArray[1].getY1();
                m_x22 = (int) m_objLineArray[1].getX2();
                m_y22 = (int) m_objLineArray[1].getY2();
            }

            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
            ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
            if (m_objToolBackgroundColor[0]) {
                ((Graphics2D) objGraphics).setColor(objToolsColor);
                if (!m_objExtensions[0] && !m_objExtensions[1]) {
                    ((Graphics2D) objGraphics).fillPolygon(new int[]{Math.round(nLine0_x1), Math.round(nLine0_x2), Math.round(nLine1_x2), Math.round(nLine1_x1)},
                            new int[]{Math.round(nLine0_Y1), Math.round(nLine0_y2), Math.round(nLine1_y2), Math.round(nLine1_Y1)}, 4);
                } else {
                    ((Graphics2D) objGraphics).fillPolygon(new int[]{Math.round(x11), Math.round(m_x11), Math.round(m_x22), Math.round(x22)},
                            new int[]{Math.round(m_y11), Math.round(y11), Math.round(m_y22), Math.round(y22)}, 4);
                }
            }

            // With the values above the second line's label reads "25 % (250)" and the first
            // line's reads "200", each formatted by the main frame's NumberFormat.
            String strSlope1 = objNumberFormat.format(fSlope) + " % " + "(" + objNumberFormat.format(snd_Y_Value) + ")";
            String strSlope2 = objNumberFormat.format(fst_Y_Value);

            // Labels sit at the left end of the lines: at x = 0 when the left extension is on,
            // otherwise at the leftmost anchor. Subtracting 2 from y places the text just above
            // its line.
            if (x2 >= x1) {
                if (m_objExtensions[0]) {
                    ((Graphics2D) objGraphics).drawString(strSlope2, 0, fst_Y_Cordinate - 2);
                    // Each drawn label also has its bounds appended to m_objPath through
                    // setRectangleForGeneralPath.
                    setRectangleForGeneralPath(0, fst_Y_Cordinate - 2, strSlope2, objFontMetrics);
                    ((Graphics2D) objGraphics).drawString(strSlope1, 0, snd_Y_Cordinate - 2);
                    setRectangleForGeneralPath(0, snd_Y_Cordinate - 2, strSlope1, objFontMetrics);
                } else {
                    ((Graphics2D) objGraphics).drawString(strSlope2, x1, fst_Y_Cordinate - 2);
                    setRectangleForGeneralPath(x1, fst_Y_Cordinate - 2, strSlope2, objFontMetrics);
                    ((Graphics2D) objGraphics).drawString(strSlope1, x1, snd_Y_Cordinate - 2);
                    setRectangleForGeneralPath(x1, snd_Y_Cordinate - 2, strSlope1, objFontMetrics);
                }
            } else {
                if (m_objExtensions[0]) {
                    ((Graphics2D) objGraphics).drawString(strSlope2, 0, fst_Y_Cordinate - 2);
                    setRectangleForGeneralPath(0, fst_Y_Cordinate - 2, strSlope2, objFontMetrics);
                    ((Graphics2D) objGraphics).drawString(strSlope1, 0, snd_Y_Cordinate - 2);
                    setRectangleForGeneralPath(0, snd_Y_Cordinate - 2, strSlope1, objFontMetrics);
                } else {
                    ((Graphics2D) objGraphics).drawString(strSlope2, x2, fst_Y_Cordinate - 2);
                    setRectangleForGeneralPath(x2, fst_Y_Cordinate - 2, strSlope2, objFontMetrics);
                    ((Graphics2D) objGraphics).drawString(strSlope1, x2, snd_Y_Cordinate - 2);
                    setRectangleForGeneralPath(x2, snd_Y_Cordinate - 2, strSlope1, objFontMetrics);
                }
            }
        }
        
        // The third flag, stored under "Save Values", makes GeneralMethods.selectionOfTool draw
        // over the tool with the same anchor coordinates after the lines and labels.
        if(m_objExtensions[2]){
            GeneralMethods.selectionOfTool(this, objGraphics, m_objEllipseArray, objContrastColor, objBackGroundColor, m_objLineColor, nXCordinateArray, nYCordinateArray, true, nWidth, nHeight, m_objMainFrameClass, m_objPlotter);
        }

    }

    private void setRectangleForGeneralPath(final double fXcordinate, final double fYcordinate, final String strString, final FontMetrics objFontMetrics) {

        Rectangle2D objRectangle = new Rectangle2D.Float();
        // The rectangle starts 2 pixels left of the text and ends at its top, and it is 2 pixels
        // wider than the string. A label drawn at (100, 50) with a font height of 12 and width of
        // 40 gives x 98, y 50 - 12 + 2 = 40, width 42 and height 12.
        objRectangle.setRect(fXcordinate - 2, fYcordinate - objFontMetrics.getHeight() + 2, objFontMetrics.stringWidth(strString) + 2, objFontMetrics.getHeight());
        m_objPath.append(objRectangle, true);
    }

    //Building the template configuration string
    public String saveConfigurationString() {

        String strDateOrTime = "", strLtpBuffer = "", strCandleNumberBuffer = "", strChartProbims = "";

        // The three per-anchor buffers are built in one pass. Only the index and value buffers
        // follow the header in the output; the date-or-time buffer comes after the tick type, the
        // order loadTemplateObject reads them in.
        for (int nCount = 0; nCount < m_nNoOfUnits; nCount++) {
            strCandleNumberBuffer += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nCount]);
            strLtpBuffer += "|" + String.valueOf(m_objLTP[nCount]);
            strDateOrTime += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nCount]);
        }
        String strFirstDashPattern = String.valueOf(m_objDashPattern[0]);
        String strSecondDashPattern = String.valueOf(m_objDashPattern[1]);
        String strLineWidth = String.valueOf(m_nLineWidth);
        // A missing line or background colour falls back to m_objFiboColor, and the fallback is
        // stored in the field, not just used for this string.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);

        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // No value may contain '|' or be empty: loadTemplateObject splits on '|' with a
        // StringTokenizer, which drops empty tokens, so either would shift every later field. New
        // fields must be appended at the end to keep the hasMoreTokens checks in
        // loadTemplateObject lined up.
        return "#" + "|" + String.valueOf(3) + "|" + getClass().getName() + strCandleNumberBuffer + strLtpBuffer + "|" + strLineWidth + "|" + strLineColor + "|" + m_nToolTickType + strDateOrTime + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|"
                + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + m_nCustomDays + "|" + m_nStyle + "|"
                + m_nSize + "|" + m_strFont + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + strFirstDashPattern + "|" + strSecondDashPattern
                + "|" + m_nSliderValue[0] + "|" + strBackGroundColor + "|" + m_objToolBackgroundColor[0] + "|" + m_objExtensions[2];
    }

    //Loading the tool from a template configuration string
    public void loadTemplateObject(final String strGraphProperties, final TGraph objSelection) {
        try {
            // Resetting through initializeVariable first means any optional group absent from the
            // string keeps its initial value instead of a stale one.
            this.initializeVariable(objSelection, this.getNoOfPointsTool(), this.getIndicatorClassName());
            m_objPath = new GeneralPath();
            m_objLineArray = new Line2D[2];
            StringTokenizer strTokenizer = new StringTokenizer(strGraphProperties, "|");
            // The first two tokens are read and discarded; the first must parse as an integer or
            // the catch ends the load.
            Integer.parseInt(strTokenizer.nextToken());
            strTokenizer.nextToken();

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = strTokenizer.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(strTokenizer.nextToken());
            }
            m_nLineWidth = Float.parseFloat(strTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(strTokenizer.nextToken());

            // From here each group is read only if tokens remain, so a shorter string written with
            // fewer fields still loads and the trailing settings keep their reset values.
            if (strTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(strTokenizer.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(strTokenizer.nextToken());
                }
            }

            if (strTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(strTokenizer.nextToken());
            }

            // The chart fields are read from the string only when the tick type is -1. For a
            // positive tick type they are rebuilt from the chart-type table, and those stored
            // tokens are skipped.
            if (m_nToolTickType == -1 && strTokenizer.hasMoreTokens()) {
                m_nChartType = Short.parseShort(strTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(strTokenizer.nextToken());
                m_strChartDuration = strTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(strTokenizer.nextToken());
                m_strPopupString = strTokenizer.nextToken();
            } else if (m_nToolTickType > 0) {
                if (strTokenizer.hasMoreTokens()) {
                    for (int i = 0; i < 5; i++) {
                        strTokenizer.nextToken();
                    }
                }
                // The chart type name from the tick-type table is the key into the menu panel's
                // chart-type table, which supplies the chart type, period and X flag.
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                if (m_bX_Tick_flag) {
                    // When the chart type uses the X flag, the stored X value replaces the table's
                    // period, and the popup text below is built from that period.
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
            }

            // Each pair or block below is read whole once its first token exists, so a string that
            // ends partway through a block throws and stops the load in the catch.
            if (strTokenizer.hasMoreTokens()) {
                m_objExtensions[0] = Boolean.valueOf(strTokenizer.nextToken());
                m_objExtensions[1] = Boolean.valueOf(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(strTokenizer.nextToken());
                m_nSize = Integer.parseInt(strTokenizer.nextToken());
                m_strFont = strTokenizer.nextToken();
                m_nTemplateFontSize = Integer.parseInt(strTokenizer.nextToken());
                m_nTemplateFontType = Integer.parseInt(strTokenizer.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_objDashPattern[0] = Float.parseFloat(strTokenizer.nextToken());
                m_objDashPattern[1] = Float.parseFloat(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(strTokenizer.nextToken());
            }

            if (strTokenizer.hasMoreTokens()) {
                m_objToolBackgroundColor[0] = Boolean.parseBoolean(strTokenizer.nextToken());
            }
            
            if(strTokenizer.hasMoreTokens()) {
                m_objExtensions[2] = Boolean.parseBoolean(strTokenizer.nextToken());
            }


            setIndexFromDateOrTime();
            // The stroke is rebuilt only after every field is read, from the loaded width and dash
            // pattern, with square caps, miter joins, a miter limit of 10 and a dash phase of 0.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        } catch (Exception objEx) {
            // Any parse error or missing token ends up here: the message is printed, fields
            // already read keep their new values, and the stroke is not rebuilt.
            System.out.println("LinebyPercentageTool : LoadTemplateObject" + objEx.getMessage());
        }
    }

    public void setCheckFlag(final boolean bDefaultValues, final int nFlagIndecator) {
        // Flags 1, 2 and 4 set the left extension, right extension and "Save Values" flags; 3 sets
        // the fill flag and shows m_objFrame. These numbers match the second field of the
        // check-box records in getComponentsList.
        if (nFlagIndecator == 1) {
            m_objExtensions[0] = bDefaultValues;
        } else if (nFlagIndecator == 2) {
            m_objExtensions[1] = bDefaultValues;
        } else if (nFlagIndecator == 3) {
            m_objToolBackgroundColor[0] = bDefaultValues;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        }else if (nFlagIndecator == 4) {
            m_objExtensions[2] = bDefaultValues;
        } else if (nFlagIndecator == 100) {
            m_bDefaultValues = bDefaultValues;

            // The key and value arrays are parallel, so an entry added to one must go at the same
            // position in the other. The keys shared with specialCaseVariables must keep the same
            // spelling, or the saved defaults will not be read back.
            String[] strComponentkeys = {"Color", "Width", "Dash0", "Dash1", "LeftExtension",
                "RightExtension", "FontSize", "FontStyle", "Font", "TemplateFontType",
                "TemplateFontStyle", "TemplateFontSize", "SetDefault", "Tool Color", "SliderValue", "Save Values"};
            
            Object[] strComponentValues = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0],
                m_objExtensions[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType,
                m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_objToolBackgroundColor[0], m_nSliderValue[0], m_objExtensions[2]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strComponentkeys, strComponentValues, getIndicatorClassName());
        }
        // Every call ends by starting the plotter, including unknown flags; flag 3 starts it
        // twice.
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int nChoiceProperties) {
        if (nChoiceProperties == 1) {
            return m_objExtensions[0];
        } else if (nChoiceProperties == 3) {
            return m_objToolBackgroundColor[0];
        }else if(nChoiceProperties == 4) {
            return m_objExtensions[2];
        }
        // Index 2, like any other index not matched above, returns the right-extension flag.
        return m_objExtensions[1];
    }

    //Start/end index and value setting
    public void setPeriod(float[] nCordinate, int nFlgCordinate) {
        // The flag chooses both the field and the array slot to copy: 0 and 1 set the start and
        // end indexes, 2 and 3 set the start and end values. The caller must pass an array of at
        // least four entries even when setting one. These are the same numbers carried by the date
        // and value records in getComponentsList.
        if (nFlgCordinate == 0) {
            m_objIndex[0] = (int) nCordinate[0];
        } else if (nFlgCordinate == 1) {
            m_objIndex[1] = (int) nCordinate[1];
        } else if (nFlgCordinate == 2) {
            m_objLTP[0] = (float) nCordinate[2];
        } else if (nFlgCordinate == 3) {
            m_objLTP[1] = (float) nCordinate[3];
        }
        // Drawing indexes are recomputed and the plotter started for every flag, including values
        // outside 0 to 3, which change nothing.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public void setMethodType(int nType, int nMethodName) {
        if (nMethodName == 1) {
            m_nTemplateFontStyle = nType;
            // Template order is Plain, Italic, Bold, Bold&Italic
            if (nType == 0) {
                m_nStyle = Font.PLAIN;
            } else if (nType == 1) {
                m_nStyle = Font.ITALIC;
            } else if (nType == 2) {
                m_nStyle = Font.BOLD;
            } else if (nType == 3) {
                // Font.ITALIC is 2 and Font.BOLD is 1, so their sum 3 is the combined style Font
                // expects.
                m_nStyle = Font.ITALIC + Font.BOLD;
            }
        } else if (nMethodName == 2) {
            m_nTemplateFontType = nType;
            // This list must stay in the same order as the Font option list in getComponentsList,
            // since nType is the selected position. An index past the end throws
            // ArrayIndexOutOfBoundsException.
            String strFontString = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~" + "Batang~BodoniMTPosterCompressed";
            String[] strFontNameArray = strFontString.split("~");
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, strFontNameArray[nType]);
        } else {
            m_nTemplateFontSize = nType;
            String strFontSize = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
            String[] strFontSizeArray = strFontSize.split("~");
            // Any method number other than 1 or 2 sets the size. nType 3 picks "10", the fourth
            // entry, and this list must match the FontSize option list in getComponentsList.
            m_nSize = Integer.valueOf(strFontSizeArray[nType]);
        }
        m_objPlotter.start();
    }

    //Settings parameter property
    public String getComponentsList() {
        // Records are separated by '#' and fields by '|'. Option records carry a '~'-separated
        // list followed by the selected position, and the value fields are bounded by -1000000000
        // and Float.MAX_VALUE. The second field of the option, date, value and check-box records
        // matches the numbers setMethodType, setPeriod and setCheckFlag switch on.
        return new StringBuilder().append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("Color")).
                append("#" + "|" + 5002 + "|").append("0").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("Width")).
                append("#" + "|" + "5004" + "|").append("4").
                append("|").append("4").
                append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").
                append("|").append("0").
                append("|").append(m_nLineWidth).
                append("|").append("-1").
                append("|").append("-1").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("Style")).
                append("#" + "|" + "5004" + "|").append("5").
                append("|").append("5").
                append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4").
                append("|").append("0").
                append("|").append(m_nLineWidth).
                append("|").append(m_objDashPattern[0]).
                append("|").append(m_objDashPattern[1]).
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartDate")).
                append("#" + "|" + 5003 + "|").append("5").
                append("|").append("0").
                append("|").append(m_objIndex[0]).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("StartValue")).
                append("#" + "|" + 5003 + "|").append("7").
                append("|").append("2").
                append("|").append(m_objLTP[0]).
                append("|").append(-1000000000f).
                append("|").append(Float.MAX_VALUE).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndDate")).
                append("#" + "|" + 5003 + "|").append("5").
                append("|").append("1").
                append("|").append(m_objIndex[1]).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("EndValue")).
                append("#" + "|" + 5003 + "|").append("7").
                append("|").append("3").
                append("|").append(m_objLTP[1]).
                append("|").append(-1000000000f).
                append("|").append(Float.MAX_VALUE).
                append("|").append("-1").
                append("|").append("-1").
                append("|").append("-1").
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("FontSize")).
                append("#" + "|" + "5004" + "|").append("0").
                append("|").append("8").
                append("|").append("4~6~8~10~12~14~16~18~20~22~24~26~28~30").
                append("|").append(String.valueOf(m_nTemplateFontSize)).
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("FontStyle")).
                append("#" + "|" + "5004" + "|").append("0").
                append("|").append("1").
                append("|").append("Plain~Italic~Bold~Bold&Italic").
                append("|").append(String.valueOf(m_nTemplateFontStyle)).
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("Font")).
                append("#" + "|" + "5004" + "|").append("0").
                append("|").append("2").
                append("|").append("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~" + "Batang~BodoniMTPosterCompressed").
                append("|").append(String.valueOf(m_nTemplateFontType)).
                append("#" + "|" + 5006 + "|").append("1").
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Extension")).
                append("|").append(m_objExtensions[0]).
                append("#" + "|" + 5006 + "|").append("2").
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Extension")).
                append("|").append(m_objExtensions[1]).
                append("#" + "|" + "5001" + "|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Background")).
                append("#" + "|" + "5007" + "|").append("0").
                append("#" + "|" + 5006 + "|").append("3").
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Tool Color")).
                append("|").append(m_objToolBackgroundColor[0]).
                append("#" + "|" + 5006 + "|").append("4").
                append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("Save Values")).
                append("|").append(m_objExtensions[2]).toString();
    }

    //Cloning the property
    public void cloneTool(Tools objCloneObject) {

        // Throws ClassCastException if the source is another tool type.
        LinebyPercentageTool objCloneObjectLinebyPercentage = (LinebyPercentageTool) objCloneObject;
        initializeCloneVariables(objCloneObjectLinebyPercentage);
        // Fresh line and path buffers keep the clone from drawing into the source's arrays; only
        // flags and font settings are copied here, the rest coming from initializeCloneVariables.
        m_objLineArray = new Line2D[2];

        m_objExtensions[0] = objCloneObjectLinebyPercentage.m_objExtensions[0];
        m_objExtensions[1] = objCloneObjectLinebyPercentage.m_objExtensions[1];
        m_objExtensions[2] = objCloneObjectLinebyPercentage.m_objExtensions[2];

        m_objToolBackgroundColor[0] = objCloneObjectLinebyPercentage.m_objToolBackgroundColor[0];

        m_objPath = new GeneralPath();
        m_strFont = objCloneObjectLinebyPercentage.m_strFont;
        m_nStyle = objCloneObjectLinebyPercentage.m_nStyle;
        m_nSize = objCloneObjectLinebyPercentage.m_nSize;

        m_nTemplateFontType = objCloneObjectLinebyPercentage.m_nTemplateFontType;
        m_nTemplateFontStyle = objCloneObjectLinebyPercentage.m_nTemplateFontStyle;
        m_nTemplateFontSize = objCloneObjectLinebyPercentage.m_nTemplateFontSize;
    }

    public String getIndicatorClassName() {
        return "LinebyPercentageTool";
    }

    public short getNoOfPointsTool() {
        // The tool is placed with two anchor points, one per horizontal line.
        return 2;
    }

    public float getValueForPivotpointIntraDay(int nVectorPostion, int nIndex) {
        // This tool has no pivot value, so it returns 0 for every position and index.
        return (float) 0;
    }
}
