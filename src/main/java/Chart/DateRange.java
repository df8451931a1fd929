/*
 * Draws a two-point date-range tool: a shaded box between two chart positions with vertical edges,
 * labelled with the bar count and the elapsed calendar time between the two points. Display
 * settings are first read from TGraph.m_objProperties in specialCaseVariables, then changed
 * through setMethodType and setCheckFlag. setPeriod stores the placed bar indexes and prices and
 * asks the plotter to redraw, after which drawTools paints the box from the pixel coordinates it
 * is given. saveConfigurationString writes a pipe-separated record that loadTemplateObject reads
 * back field by field in the same order. getTimeDuration stores its text in m_strTimeDuration,
 * which the saved record ends with.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.RoundRectangle2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

public class DateRange extends ToolsAbstractClass {

    /**
     * Rebuilt on every label draw, so it holds the label background from the most recent paint.
     */
    RoundRectangle2D m_objRoundRect;
    private boolean m_bInverse;
    /**
     * Last text built by getTimeDuration; it stays null until a label has been drawn, and string
     * concatenation then writes "null" into the saved record.
     */
    private String m_strTimeDuration;
    /**
     * Holds the full label text from the last draw, or the final token of a loaded record.
     */
    private String m_strLTPPlusPercentage;

    public DateRange() {
    }

    /**
     * Three line slots are allocated, but drawTools fills only the first two, one per vertical
     * edge.
     */
    public DateRange(TGraph chart) {
        super(chart);
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }

    @Override
    public void specialCaseVariables() {

        // Keys take the form "DateRange_<setting>", and Integer.valueOf throws
        // NumberFormatException if a stored value is not numeric. Default slider value is 50.
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));


        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        // Default template size index 3 selects "10" from the size list in setMethodType, which
        // matches the default FontSize of 10 above.
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));

        // Slot 0 is used as the label background fill and slot 1 as the label text colour in
        // drawTools.
        m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));
        m_objColorArray[1] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));

        m_nSubType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "m_nSubType", "0"));
    }

    @Override
    public void drawTools(Vector objVector, Graphics objGrafx, int[] nArrayX, float[] nArrayY, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

        m_objPlotter = objPlotter;
        // Pattern "#0" prints whole numbers only, with "0" when both points share a bar.
        NumberFormat objDecForm = new DecimalFormat("#0");
        Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
        objGrafx.setFont(objFont);

        FontMetrics objFontMetrixs;
        Graphics2D objNewGrafix = (Graphics2D) objGrafx;
        objFontMetrixs = objNewGrafix.getFontMetrics(objFont);

        //rectangle two bounding points
        int nPoint1X = nArrayX[0];
        int nPoint2X = nArrayX[1];
        float nPoint1Y = nArrayY[0];
        float nPoint2Y = nArrayY[1];

        //to countrol the color based on slider value

        Color objFiboColor = null;
        objFiboColor = compareWithBackGroundColor(m_objColorArray[0], m_nSliderValue[0]);

        // Horizontal midpoint used to centre the label; the halving is integer division, so X
        // values 10 and 15 give 10 + 5/2 = 12.
        float nBoxX = nPoint1X + ((nPoint2X - nPoint1X) / 2);

        // The absolute value makes the bar count the same whichever point was placed first.
        int nTimeDuration = Math.abs(m_objIndex[1] - m_objIndex[0]);
        String strTime = "";

        // A separate graphics copy is used for the translucent fill, so its colour does not affect
        // the edge and label painting on objGrafx.
        Graphics2D objGraphics2D = (Graphics2D) objGrafx.create();

        BasicStroke objBasic2 = null;

        setColorWidthAndStyle(objGrafx, objBackGroundColor, objContrastColor);

        Color objFiboColor1 = null;
        objFiboColor1 = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);

        ((Graphics2D) objGrafx).setStroke(m_objLineStyle);
        objGraphics2D.setColor(objFiboColor1);

        // When both points coincide, only a short segment is stored for the first slot and nothing
        // is painted. With distinct points, painting also needs at least one placed point or
        // bAllPoints.
        if (nPoint1X == nPoint2X && nPoint1Y == nPoint2Y) {
            m_objLineArray[0] = new Line2D.Float(nPoint1X, nPoint1Y + 1, nPoint2X + 5, nPoint2Y);
        } else if (nPointsPlaced >= 1 || bAllPoints) {
            //draw box

            m_objLineArray[0] = new Line2D.Float(nPoint1X, nPoint1Y, nPoint1X, nPoint2Y);
            m_objLineArray[1] = new Line2D.Float(nPoint2X, nPoint1Y, nPoint2X, nPoint2Y);

            ((Graphics2D) objGrafx).draw(m_objLineArray[0]);
            ((Graphics2D) objGrafx).draw(m_objLineArray[1]);



            String strNum = objDecForm.format(nTimeDuration);
            // Both values are packed timestamps whose decimal digits read as year, month, day,
            // hour, minute, second; getTimeDuration splits them apart.
            String strDateorTime = getTimeDuration(m_objIndexInSystemFormatDateOrTime[0], m_objIndexInSystemFormatDateOrTime[1]);
            strTime = strNum + " Bars" + " " + "(" + strDateorTime + ")";

            // Kept so the text of the last drawn label stays on the tool.
            m_strLTPPlusPercentage = strTime;

            // Pixel width of the label in the current font, used to centre the label background
            // over nBoxX.
            int nPoint = objFontMetrixs.stringWidth(strTime);

            objGrafx.setColor(m_objColorArray[1]);

            Color objFiboColor2 = objGrafx.getColor();

            // When the box colour equals the background colour the text would vanish, so a contrasting
            // colour is used.
            if (objBackGroundColor.equals(objFiboColor2)) {
                objFiboColor2 = GeneralMethods.getContrastColor(objFiboColor2);


                objGrafx.setColor(objFiboColor2);


            }

            // The label always sits above whichever edge is higher on screen (the smaller Y). With
            // font size 10 the background spans top-28 to top-12, and the baseline is at top-16,
            // so the text falls inside it.
            if (nPoint1Y >= nPoint2Y) {
                //draw text above box if the mouse is intialized from below
                // The rounded background is sized from the text width plus 8 pixels and the font
                // size plus 6 so it frames the label with padding and 10 pixel corner arcs.
                m_objRoundRect = new RoundRectangle2D.Float(nBoxX - (nPoint / 2) - 2 - 2, nPoint2Y - (10 + m_nSize + 4 + 4), nPoint + 4 + 4, m_nSize + 4 + 2, 10, 10);
                // The label background is filled before drawString, so the text stays on top.
                objGrafx.setColor(objFiboColor);
                ((Graphics2D) objGrafx).fill(m_objRoundRect);
                objGrafx.setColor(objFiboColor2);
                ((Graphics2D) objGrafx).drawString(strTime, nBoxX - (nPoint / 2) - 2 + 2, nPoint2Y - 10 - 6);

            } else {
                // Same layout as above, measured from the first point's Y because that edge is the
                // higher one.
                m_objRoundRect = new RoundRectangle2D.Float(nBoxX - (nPoint / 2) - 2 - 2, nPoint1Y - (10 + m_nSize + 4 + 4), nPoint + 4 + 4, m_nSize + 4 + 2, 10, 10);
                objGrafx.setColor(objFiboColor);
                ((Graphics2D) objGrafx).fill(m_objRoundRect);
                objGrafx.setColor(objFiboColor2);
                ((Graphics2D) objGrafx).drawString(strTime, nBoxX - (nPoint / 2) - 2 + 2, nPoint1Y - 10 - 6);
            }


            // The shaded box is filled last, with the line colour as adjusted by the slider value;
            // the label sits above the box, so the fill does not cover it.
            objGraphics2D.fillPolygon(new int[]{Math.round(nPoint1X), Math.round(nPoint2X), Math.round(nPoint2X), Math.round(nPoint1X)}, new int[]{Math.round(nPoint1Y), Math.round(nPoint1Y), Math.round(nPoint2Y), Math.round(nPoint2Y)}, 4);

        }
    }

    @Override
    public String getIndicatorClassName() {
        // Used as the prefix for every property key read and written by this tool.
        return "DateRange";
    }
    
    @Override
    public short getNoOfPointsTool() {
        // Two points define the range; loadTemplateObject passes this count to initializeVariable.
        return 2;
    }

    @Override
    public void setCheckFlag(boolean bFlag, int nKey) {

        // Keys 1 and 2 set the two extension flags, key 3 sets the inverse flag, and key 100 saves
        // the current settings as defaults. Every key ends with a plotter restart.
        if (nKey == 1) {
            m_objExtensions[0] = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nKey == 2) {
            m_objExtensions[1] = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nKey == 3) {
            m_bInverse = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nKey == 100) {
            m_bDefaultValues = bFlag;
            // Names and values are paired by position, so the two arrays must keep the same length
            // and order.
            String strArray[] = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1"};
            Object objArray2[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
                m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0],m_objColorArray[0],m_objColorArray[1]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strArray, objArray2, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    @Override
    public boolean getCheckFlag(int key) {

        if (key == 1) {
            // Key 1 reads the first extension flag and key 2 the second; a key below 1 or above
            // the array length throws ArrayIndexOutOfBoundsException.
            return m_objExtensions[0 + (key - 1)];
        } else {

            return m_objExtensions[0 + (key - 1)];
        }
    }

    @Override
    public void cloneTool(Tools objTool) {
        // The cast throws ClassCastException if the source is not a DateRange.
        DateRange objDateRange = (DateRange) objTool;
        initializeCloneVariables(objDateRange);

        m_objExtensions[0] = objDateRange.m_objExtensions[0];
        m_objExtensions[1] = objDateRange.m_objExtensions[1];
        // A fresh line array is allocated, so the clone never shares shape objects with its
        // source.
        m_objLineArray = new Line2D[3];

        m_strFont = objDateRange.m_strFont;
        m_nStyle = objDateRange.m_nStyle;
        m_nSize = objDateRange.m_nSize;

        m_nTemplateFontType = objDateRange.m_nTemplateFontType;
        m_nTemplateFontStyle = objDateRange.m_nTemplateFontStyle;
        m_nTemplateFontSize = objDateRange.m_nTemplateFontSize;

        // Copies the first twelve entries of the checkbox, slider and colour arrays, so every one
        // of those arrays must hold at least twelve entries.
        for (int i = 0; i < 12; i++) {
            m_objFiboCheckBox[i] = objDateRange.m_objFiboCheckBox[i];

            m_nSliderValue[i] = objDateRange.m_nSliderValue[i];
            m_objColorArray[i]= objDateRange.m_objColorArray[i];
        }

        m_objBackGroundColor= objDateRange.m_objBackGroundColor;
    }

    @Override
    public void setPeriod(float nPoint[], int nCount) {
        // Counts 0 and 1 store bar indexes, truncating the float toward zero; counts 2 and 3 store
        // prices. Any other count changes nothing but still refreshes the drawing indexes and
        // redraws.
        if (nCount == 0) {
            m_objIndex[0] = (int) nPoint[nCount];
        } else if (nCount == 1) {
            m_objIndex[1] = (int) nPoint[nCount];

        } else if (nCount == 2) {
            m_objLTP[0] = nPoint[nCount];
        } else if (nCount == 3) {
            m_objLTP[1] = nPoint[nCount];
        }

        setDrawingIndexs(m_objIndex);

        m_objPlotter.start();

    }

    @Override
    public String getComponentsList() {

        // Entries are separated by "#" and fields by "|". Each 5001 entry carries a localised
        // label, and the control entry after it holds its settings. The font-size and font-name
        // option lists must match the arrays in setMethodType, because the selected index is
        // looked up there.
        String strTree = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LineColor") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle)+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font Color") + "#|" + 5002 + "|" + "2"+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Box Color") + "#|" + 5002 + "|" + "1"+ "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + "0";
        return strTree;
    }

    @Override
    public String saveConfigurationString() {
        String strTemplateConfigure;
        // The unit count written here is fixed at 3.
        String strNumOfUnits = String.valueOf(3);
        String strTime = "";
        String strPeriod = "";
        String strClassName = getClass().getName();

        // All index date strings are written first, then all prices; loadTemplateObject reads them
        // in the same two passes.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strTime = strTime + "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            strPeriod = strPeriod + "|" + String.valueOf(m_objLTP[i]);
        }

        String strTime1 = "";
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strTime1 = strTime1 + "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String strWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);

        //this is for preventing null value assignment
        if (m_objLineColor == null) {
            // Replaces a missing colour with m_objFiboColor before conversion, and this also
            // changes the field itself.
            m_objLineColor = m_objFiboColor;
        }

        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        // this is for background color for tool
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

        // Colour slot 0 is written in the font-colour position and slot 1 in the box-colour
        // position; loadTemplateObject restores them to the same slots.
        String strFontColor = GeneralMethods.getStringFromColor(m_objColorArray[0]);
        String strBoxColor = GeneralMethods.getStringFromColor(m_objColorArray[1]);


        // The field order must stay in step with loadTemplateObject, which depends on the position
        // of each token.
        strTemplateConfigure = "#|" + strNumOfUnits + "|" + strClassName + strTime + strPeriod + "|" + strWidth + "|" + strDash0 + "|" + strDash1 + "|" + strLineColor + "|" + m_nToolTickType + strTime1 + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_nSliderValue[0] + "|" + strBackGroundColor+ "|" + strFontColor + "|" + strBoxColor + "|" + m_strTimeDuration;

        return strTemplateConfigure;

    }

    @Override
    public void loadTemplateObject(String strTemplateConfiguration, TGraph Chart) {
        try {
            initializeVariable(Chart, getNoOfPointsTool(), getIndicatorClassName());
            // The line array is replaced after initializeVariable so loaded tools get their own
            // three slots.
            m_objLineArray = new Line2D[3];

            StringTokenizer Tokens = new StringTokenizer(strTemplateConfiguration, "|");
            // The first two tokens are consumed so that the per-unit date fields line up with the
            // layout that saveConfigurationString writes after the class name.
            int nNoUnitLinks = Integer.parseInt(Tokens.nextToken());
            Tokens.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = Tokens.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(Tokens.nextToken());
            }

            m_nLineWidth = Float.parseFloat(Tokens.nextToken());
            m_objDashPattern[0] = Float.parseFloat(Tokens.nextToken());
            m_objDashPattern[1] = Float.parseFloat(Tokens.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(Tokens.nextToken());

            // Each later group is read only when tokens remain, so shorter records still load and
            // the fields they leave out keep their initialised values.
            if (Tokens.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(Tokens.nextToken());

                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(Tokens.nextToken());
                }
            }

            if (Tokens.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(Tokens.nextToken());
                m_nSize = Integer.parseInt(Tokens.nextToken());
                m_strFont = Tokens.nextToken();
            }
            if (Tokens.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(Tokens.nextToken());
            }


            // With tick type -1 the chart settings are read straight from the record. With a
            // positive type the five stored chart fields are skipped and rebuilt from the
            // chart-type table for that type. Type 0 sets neither.
            if (m_nToolTickType == -1) {
                if (Tokens.hasMoreTokens()) {
                    m_nChartType = Short.parseShort(Tokens.nextToken());
                    m_nChartPeriod = Integer.parseInt(Tokens.nextToken());
                    m_strChartDuration = Tokens.nextToken();
                    m_bX_Tick_flag = Boolean.parseBoolean(Tokens.nextToken());
                    m_strPopupString = Tokens.nextToken();
                    if (Tokens.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(Tokens.nextToken());
                    }
                }
            } else if (m_nToolTickType > 0) {
                if (Tokens.hasMoreTokens()) {
                    // Skips chart type, period, duration, X flag and popup text, which are derived
                    // below instead.
                    for (int i = 0; i < 5; i++) {
                        Tokens.nextToken();
                    }
                    if (Tokens.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(Tokens.nextToken());
                    }
                }
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                // When the chart type uses the X flag, the period comes from the stored X value
                // instead of the table.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
            }

            // Converts the loaded dates to bar indexes; this runs again after the remaining fields
            // are read.
            setIndexFromDateOrTime();

            if (Tokens.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(Tokens.nextToken());
                m_nTemplateFontType = Integer.parseInt(Tokens.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(Tokens.nextToken());
            }

            if (Tokens.hasMoreTokens()) {
                m_nSliderValue[0] =Integer.valueOf(Tokens.nextToken());
            }
            if (Tokens.hasMoreTokens()) {
                m_objBackGroundColor =GeneralMethods.getColorFromString(Tokens.nextToken());
            }
            if (Tokens.hasMoreTokens()) {
                m_objColorArray[0] =GeneralMethods.getColorFromString(Tokens.nextToken());
                m_objColorArray[1] =GeneralMethods.getColorFromString(Tokens.nextToken());
            }

            if (Tokens.hasMoreTokens()) {
                // Reads the trailing field, which saveConfigurationString fills with the
                // time-duration text.
                m_strLTPPlusPercentage = Tokens.nextToken();
            }



            setIndexFromDateOrTime();

            // The stroke is rebuilt last, from the loaded width and dash pattern, with square
            // caps, miter joins and a miter limit of 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        } catch (Exception e) {
            System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int ntype, int index) {
        // Always 0, whatever the arguments.
        return 0;
    }

    @Override
    public void setMethodType(int val, int nTypeFlag) {

        // Flag 1 maps style indexes 0–3 to plain, italic, bold and bold-italic, and any other
        // index leaves m_nStyle unchanged. Flag 2 picks a font name, and any other flag picks a
        // size. For example, val 3 gives size "10".
        if (nTypeFlag == 1) {
            m_nTemplateFontStyle = val;
            if (val == 0) {
                m_nStyle = Font.PLAIN;
            } else if (val == 1) {
                m_nStyle = Font.ITALIC;
            } else if (val == 2) {
                m_nStyle = Font.BOLD;
            } else if (val == 3) {
                m_nStyle = Font.BOLD | Font.ITALIC;
            }
        } else if (nTypeFlag == 2) {
            m_nTemplateFontType = val;
            String straStrings[] = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            // An index outside the eight names throws ArrayIndexOutOfBoundsException.
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, straStrings[val]);
        } else {
            m_nTemplateFontSize = val;
            String straStrings[] = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            // An index outside the fourteen sizes throws ArrayIndexOutOfBoundsException.
            m_nSize = Integer.valueOf(straStrings[val]);
        }
        m_objPlotter.start();
    }

    private String getTimeDuration(long lngTime1, long lngTime2) {
        String strDate = "";

        long lnDuration = 0, lnSystemFormatDate = 0;

        long lnInitDate = 0;
        long lngEndDate = 0;

        // Orders the two timestamps so the later one is the end; swapped arguments give the same
        // result.
        if (lngTime2 > lngTime1) {
            lngEndDate = lngTime2;
            lnInitDate = lngTime1;
        } else {
            lngEndDate = lngTime1;
            lnInitDate = lngTime2;
        }

        // Splits the packed value by decimal position: the last two digits are seconds, then
        // minutes, hours, day and month, and everything above ten digits is the year.
        int nStartSeconds = (int) (lnInitDate % 100);
        int nStartMins = (int) ((lnInitDate / 100) % 100);
        int nStartHours = (int) ((lnInitDate / 10000) % 100);
        int nStartDate = (int) ((lnInitDate / 1000000) % 100);
        int nStartMonth = (int) ((lnInitDate / 100000000) % 100);
        int nStartYear = (int) ((lnInitDate / 10000000000L));


        int nEndSeconds = (int) (lngEndDate % 100);
        int nEndMins = (int) ((lngEndDate / 100) % 100);
        int nEndHours = (int) ((lngEndDate / 10000) % 100);
        int nEndDate = (int) ((lngEndDate / 1000000) % 100);
        int nEndMonth = (int) ((lngEndDate / 100000000) % 100);
        int nEndYear = (int) ((lngEndDate / 10000000000L));


        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;

        long lngPrev = 0;
        long lngEnd = 0;
        String strInterval = "";


        // Borrowing is done by hand: start second 50 and end second 10 give 10 + 60 - 50 = 20
        // seconds, and one minute is taken from the end.
        if (nEndSeconds >= nStartSeconds) {
            seconds = nEndSeconds - nStartSeconds;
        } else {
            seconds = (nEndSeconds + 60) - nStartSeconds;
            nEndMins--;
        }
        if (nEndMins >= nStartMins) {
            minutes = nEndMins - nStartMins;
        } else {
            minutes = (nEndMins + 60) - nStartMins;
            nEndHours--;
        }

        if (nEndHours >= nStartHours) {
            hours = nEndHours - nStartHours;
        } else {
            // A negative hour difference borrows 24 hours and one day, so start hour 22 and end
            // hour 3 give 3 + 24 - 22 = 5 hours.
            hours = (nEndHours + 24) - nStartHours;
            nEndDate--;
        }


        if (nEndDate > nStartDate) {
            day = nEndDate - nStartDate;
        } else if (nEndDate < nStartDate) {

            // Every month is counted as 30 days, so start day 20 and end day 5 give 5 + 30 - 20 =
            // 15 days, and one month is taken from the end.
            day = (nEndDate + 30) - nStartDate;
            nEndMonth--;
        } else {

            day = nEndDate - nStartDate;
        }

        if (nEndMonth >= nStartMonth) {
            month = nEndMonth - nStartMonth;
        } else if (nEndMonth < nStartMonth) {

            // A negative month difference borrows 12 months and one year.
            month = (nEndMonth + 12) - nStartMonth;
            nEndYear--;
        }

        // The year stays 0 unless the end year is still greater after any borrow.
        if (nEndYear > nStartYear) {
            year = nEndYear - nStartYear;
        }

        // Only positive parts are added, from largest to smallest, each followed by a space.
        // Identical timestamps produce an empty string.
        if (year != 0 && year > 0) {
            strInterval = Integer.toString(year) + " Years" + " ";
        }

        if (month != 0 && month > 0) {
            strInterval = strInterval + Integer.toString(month) + " Month" + " ";
        }

        if (day != 0 && day > 0) {
            strInterval = strInterval + Integer.toString(day) + " Days" + " ";
        }

        if (hours != 0 && hours > 0) {
            strInterval = strInterval + Integer.toString(hours) + " hr" + " ";
        }
        if (minutes != 0 && minutes > 0) {
            strInterval = strInterval + Integer.toString(minutes) + " min" + " ";
        }
        if (seconds != 0 && seconds > 0) {
            strInterval = strInterval + Integer.toString(seconds) + " sec" + " ";
        }

        // Stored as well as returned, so saveConfigurationString can append the last computed
        // duration.
        m_strTimeDuration = strInterval;
        return m_strTimeDuration;
    }

}
