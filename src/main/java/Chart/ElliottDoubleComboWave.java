/*
 * Draws an Elliott double-combo wave as three connected segments through four chart points,
 * labelling them (0), (W), (X) and (Y), and lets the user change its line and font settings. Font
 * settings are first read from TGraph.m_objProperties, can be changed through setMethodType, and
 * are written back by setCheckFlag with flag 100. saveConfigurationString and loadTemplateObject
 * store and restore the tool as a "|"-separated string, so the two must keep the same field order.
 * After a drawing-related change, setPeriod and setMethodType call m_objPlotter.start(), which
 * uses the plotter that drawTools last received.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class ElliottDoubleComboWave extends ToolsAbstractClass {

    /**
     * Set to true once loadTemplateObject has restored point indexes, and copied by cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Only copied by cloneTool in this class.
     */
    private boolean m_bFlag = false;

    /**
     * Skips the TGraph setup, so the line array is only allocated later, by cloneTool or
     * loadTemplateObject.
     */
    public ElliottDoubleComboWave() {

    }

    public ElliottDoubleComboWave(TGraph objMainClass) {
        super(objMainClass);
        // One Line2D per segment: point 1 to 2, point 2 to 3, and point 3 to 4.
        m_objLineArray = new Line2D[3];
        specialCaseVariables();
    }

    /**
     * For initializing some special case variables of the indicator
     */
    @Override
    public void specialCaseVariables() {
        // Each key is the class name plus a suffix, such as "ElliottDoubleComboWave_Font", which
        // are the same keys setCheckFlag(…, 100) writes. The default template size index 3 picks
        // "10" from the size list in setMethodType, matching the default font size of 10.
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle =  Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize =  Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    /**
     * nX_Array and fY_Array must hold at least four entries, one per point from getNoOfPointsTool.
     * Only nPointsPlaced and bAllPoints decide which segments and labels appear.
     */
    @Override
    public void drawTools(Vector objVectorArray, Graphics objGraphics, int[] nX_Array, float[] fY_Array, float fPx,
            float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight,
            Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        m_objPlotter = objPlotter;
        objGraphics.setFont(new Font(m_strFont, m_nStyle, m_nSize));
        int m_x1 = nX_Array[0];
        int m_x2 = nX_Array[1];
        int m_x3 = nX_Array[2];
        int m_x4 = nX_Array[3];
        float m_y1 = fY_Array[0];
        float m_y2 = fY_Array[1];
        float m_y3 = fY_Array[2];
        float m_y4 = fY_Array[3];

        // Colour and stroke are set before any drawing, so every segment and label below uses the
        // tool's current line colour, width and dash pattern.
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);

        // all four points coincide: draw a minimal mark instead of the wave
        if (m_x1 == m_x2 && m_y1 == m_y2 && m_x2 == m_x3 && m_y2 == m_y3 && m_x3 == m_x4 && m_y3 == m_y4) {
            // When all four points coincide, each of the three slots is drawn as the same
            // one-pixel line from (x1, y1+1) to (x2, y2), so the tool stays visible and every
            // m_objLineArray slot is filled.
            m_objLineArray[0] = new Line2D.Float(m_x1, m_y1 + 1, m_x2, m_y2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);

            m_objLineArray[1] = new Line2D.Float(m_x1, m_y1 + 1, m_x2, m_y2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[1]);

            m_objLineArray[2] = new Line2D.Float(m_x1, m_y1 + 1, m_x2, m_y2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
        } else {
            // nPointsPlaced counts the points placed so far; a segment is drawn once its end point
            // exists, or always when bAllPoints is set.
            if (nPointsPlaced >= 1 || bAllPoints) {
                // In screen coordinates y grows downward, so y1 > y2 means point 1 lies below
                // point 2. The "(0)" label is then drawn 10 pixels further down, and otherwise 10
                // pixels up. For example, y1=200 and y2=150 put the label at y=210.
                m_objLineArray[0] = new Line2D.Float(m_x1, m_y1, m_x2, m_y2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
                if (m_y1 > m_y2) {
                    ((Graphics2D) objGraphics).drawString("(0)", m_x1, m_y1 + 10);
                } else {
                    ((Graphics2D) objGraphics).drawString("(0)", m_x1, m_y1 - 10);
                }
            }
            if (nPointsPlaced >= 2 || bAllPoints) {
                // The same rule places "(W)" at point 2, comparing y2 with the next point, y3.
                m_objLineArray[1] = new Line2D.Float(m_x2, m_y2, m_x3, m_y3);
                ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
                if (m_y2 > m_y3) {
                    ((Graphics2D) objGraphics).drawString("(W)", m_x2, m_y2 + 10);

                } else {
                    ((Graphics2D) objGraphics).drawString("(W)", m_x2, m_y2 - 10);
                }
            }
            if (nPointsPlaced >= 3 || bAllPoints) {
                // Both "(X)" at point 3 and "(Y)" at point 4 choose their offset from the single
                // comparison of y3 with y4. The third segment is drawn after both labels.
                m_objLineArray[2] = new Line2D.Float(m_x3, m_y3, m_x4, m_y4);
                if (m_y3 > m_y4) {
                    ((Graphics2D) objGraphics).drawString("(X)", m_x3, m_y3 + 10);
                } else {
                    ((Graphics2D) objGraphics).drawString("(X)", m_x3, m_y3 - 10);
                }

                if (m_y3 > m_y4) {
                    ((Graphics2D) objGraphics).drawString("(Y)", m_x4, m_y4 + 10);
                } else {
                    ((Graphics2D) objGraphics).drawString("(Y)", m_x4, m_y4 - 10);
                }
                ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
            }
        }
    }

    public String getIndicatorClassName() {
        return "ElliottDoubleComboWave";
    }

    /**
     * The four points match the four array entries that drawTools reads.
     */
    public short getNoOfPointsTool() {
        return 4;
    }

    /**
     * Flags 1 and 2 both restart the plotter and show m_objFrame. Flag 100 stores the current
     * settings under this class's property prefix. The name and value arrays are matched by
     * position, so adding a setting means adding it to both at the same index.
     */
    public void setCheckFlag(boolean bDefaultValues, int nFlag) {
        if (nFlag == 1) {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nFlag == 2) {
            m_objPlotter.start();
                m_objFrame.setVisible(true);
        } else if (nFlag == 100) {
            m_bDefaultValues = bDefaultValues;
            String strNameArray[] = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault"};
            Object ValueArray[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strNameArray, ValueArray, getIndicatorClassName());
        }
    }

    /**
     * comparingIndex is 1-based, so index 1 reads m_objExtensions[0]. A value below 1 gives a
     * negative array index.
     */
    public boolean getCheckFlag(int comparingIndex) {
        if (comparingIndex == 1) {
            return m_objExtensions[comparingIndex - 1];
        } else {
            return m_objExtensions[comparingIndex - 1];
        }
    }

    /**
     * The cast requires objToolClone to be an ElliottDoubleComboWave. A new line array is
     * allocated, so the clone never draws into the source's Line2D slots.
     */
    public void cloneTool(Tools objToolClone) {
        ElliottDoubleComboWave objWave = (ElliottDoubleComboWave) objToolClone;
        initializeCloneVariables(objWave);
        this.m_bCheckIfPeriodIsChanged = objWave.m_bCheckIfPeriodIsChanged;
        this.m_bFlag = objWave.m_bFlag;
        m_objLineArray = new Line2D[3];
        m_strFont = objWave.m_strFont;
        m_nStyle = objWave.m_nStyle;
        m_nSize = objWave.m_nSize;
        m_nTemplateFontType = objWave.m_nTemplateFontType;
        m_nTemplateFontStyle = objWave.m_nTemplateFontStyle;
        m_nTemplateFontSize = objWave.m_nTemplateFontSize;
    }

    /**
     * nComparingIndex selects the property to change: 0 and 1 set point indexes (truncated to
     * int), 4 and 5 set LTP values, and 6 and 7 set arrow types. Any other index changes nothing,
     * but the drawing indexes are still recomputed and the plotter restarted.
     */
    public void setPeriod(float[] fNewValues, int nComparingIndex) {
        if (nComparingIndex == 0) {
            m_objIndex[nComparingIndex] = (int) fNewValues[nComparingIndex];
        } else if (nComparingIndex == 1) {
            m_objIndex[1] = (int) fNewValues[nComparingIndex];
        } else if (nComparingIndex == 6) {
            m_objTypeOfArrow[0] = (short) fNewValues[nComparingIndex];
        } else if (nComparingIndex == 7) {
            m_objTypeOfArrow[1] = (short) fNewValues[nComparingIndex];
        } else if (nComparingIndex == 4) {
            m_objLTP[0] = fNewValues[nComparingIndex];
        } else if (nComparingIndex == 5) {
            m_objLTP[1] = fNewValues[nComparingIndex];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * Always returns 0 for this tool.
     */
    public float getValueForPivotpointIntraDay(int x, int y) {
        return 0;
    }

    /**
     * This method provides information of component as string format.
     *
     * @return String, it return string of component information
     */
    @Override
    public String getComponentsList() {
        // Records are separated by "#" and fields by "|". Entries tagged 5001 carry a caption from
        // getStringToCorrespondingKey, and entries tagged 5004 carry a "~"-separated option list
        // followed by the selected value. The font and size lists must stay in the same order as
        // in setMethodType, because the stored template indexes point into them.
        return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + 0 + "|" + 8 + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + 0 + "|" + 2 + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType)
                + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle);
    }

    /**
     * Builds the "|"-separated configuration string used to save the tool.
     *
     * @return the configuration string
     */
    @Override
    public String saveConfigurationString() {
        // Writes m_nNoOfUnits display-format indexes and then m_nNoOfUnits LTP values. The
        // system-format indexes follow the tick type further down, and loadTemplateObject reads
        // them back in that order.
        String strObjIndex = "";
        String strLTP = "";
        String strObjIndexInSystemFormatDateOrTime = "";
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strObjIndex = strObjIndex + "|" + m_objIndexInDateOrTimeFormat[i];
            strLTP = strLTP + "|" + m_objLTP[i];
        }
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strObjIndexInSystemFormatDateOrTime = strObjIndexInSystemFormatDateOrTime + "|" + m_objIndexInSystemFormatDateOrTime[i];
        }
        String strWidthObj = String.valueOf(m_nLineWidth);
        String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
        // A missing line or background colour is replaced by m_objFiboColor. This changes the
        // field itself, not just the saved text.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String strColor = GeneralMethods.getStringFromColor(m_objLineColor);
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // The first fields are the short ID 3 and the class name. loadTemplateObject skips both
        // without checking them.
        String shortID = String.valueOf(3);
        // loadTemplateObject splits on "|" with StringTokenizer, which merges consecutive
        // delimiters. Every field written here therefore needs to be non-empty, or the later
        // fields shift by one.
        return "#|" + shortID + "|" + this.getClass().getName() + strObjIndex + strLTP + "|"
                + strWidthObj + "|" + strDashPattern0 + "|" + strDashPattern1 + "|" + strColor + "|" + m_nToolTickType + strObjIndexInSystemFormatDateOrTime + "|" + m_nStyle + "|" + m_nSize + "|"
                + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize
                + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + strBackGroundColor;
    }

    /**
     * Restores the tool from a saved configuration string.
     *
     * @param strObjInfo the saved configuration string
     * @param objSource the graph the tool belongs to
     */
    @Override
    public void loadTemplateObject(String strObjInfo, TGraph objSource) {
        try {
            // initializeVariable runs first, so that m_nNoOfUnits and the index and LTP arrays are
            // sized for the four points before the loops below fill them.
            initializeVariable(objSource, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[10];
            StringTokenizer objStringTokenizer = new StringTokenizer(strObjInfo, "|");
            // The first token is parsed as an int and discarded, and the second token, the class
            // name, is skipped.
            Integer.parseInt(objStringTokenizer.nextToken());
            objStringTokenizer.nextToken();
            for (int j = 0; j < m_nNoOfUnits; j++) {
                m_objIndexInDateOrTimeFormat[j] = objStringTokenizer.nextToken();
            }
            for (int j = 0; j < m_nNoOfUnits; j++) {
                m_objLTP[j] = Float.parseFloat(objStringTokenizer.nextToken());
            }

            m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());

            // Each optional group is read only if tokens remain, so a shorter string still loads
            // and the missing fields keep their initialized values. Once a group starts, all of
            // its tokens must be present.
            if (objStringTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objStringTokenizer.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStringTokenizer.nextToken());
                }
            }

            if (objStringTokenizer.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(objStringTokenizer.nextToken());
                m_nSize = Integer.parseInt(objStringTokenizer.nextToken());
                m_strFont = objStringTokenizer.nextToken();
            }
            if (objStringTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objStringTokenizer.nextToken());
            }
            // A tick type of -1 means the chart type, period, duration, X flag and popup string
            // are read directly from the string. A positive tick type skips those five tokens and
            // derives the same values from GeneralMethods and the menu panel's chart-type table
            // instead.
            if (m_nToolTickType == -1 && objStringTokenizer.hasMoreTokens()) {
                m_nChartType = Short.parseShort(objStringTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(objStringTokenizer.nextToken());
                m_strChartDuration = objStringTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStringTokenizer.nextToken());
                m_strPopupString = objStringTokenizer.nextToken();
                if (objStringTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                if (objStringTokenizer.hasMoreTokens()) {
                    for (int i = 0; i < 5; i++) {
                        objStringTokenizer.nextToken();
                    }
                    if (objStringTokenizer.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(objStringTokenizer.nextToken());
                    }
                }
                String m_strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_strChartType).m_bXFlag;
                // For chart types whose X flag is set, the period comes from m_nXValue rather than
                // from the table.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, m_strChartType, m_bX_Tick_flag, m_nCustomDays);
            }
            setIndexFromDateOrTime();
            // Marks the indexes as restored from dates; cloneTool carries this flag over.
            m_bCheckIfPeriodIsChanged = true;
            if (objStringTokenizer.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(objStringTokenizer.nextToken());
                m_nTemplateFontType = Integer.parseInt(objStringTokenizer.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(objStringTokenizer.nextToken());
            }
            if (objStringTokenizer.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(objStringTokenizer.nextToken());
            }
            setIndexFromDateOrTime();
            // The stroke is rebuilt last, after width and dash pattern are known. The miter limit
            // is 10 and the dash phase is 0.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        } catch (Exception e) {
            System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * This method set the state of menu which is checked
     *
     * @param state, state of menu which is checked
     * @param option, index of menu
     */
    @Override
    public void setMethodType(int state, int option) {
        // option 1 sets the font style, with state 0–3 mapping to plain, italic, bold, and bold
        // plus italic. A state outside 0–3 updates m_nTemplateFontStyle but leaves m_nStyle
        // unchanged.
        if (option == 1) {
            m_nTemplateFontStyle = state;
            if (state == 0) {
                m_nStyle = Font.PLAIN;
            } else if (state == 1) {
                m_nStyle = Font.ITALIC;
            } else if (state == 2) {
                m_nStyle = Font.BOLD;
            } else if (state == 3) {
                m_nStyle = Font.BOLD | Font.ITALIC;
            }
        } else if (option == 2) {
            m_nTemplateFontType = state;
            // state indexes the same font list shown by getComponentsList. Index 0 gives
            // "Verdana", which getFontString resolves against the main frame.
            String fontNames[] = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, fontNames[state]);
        } else {
            m_nTemplateFontSize = state;
            // Any option other than 1 or 2 sets the font size. For example, state 3 selects "10",
            // so m_nSize becomes 10. A state outside 0–13 throws ArrayIndexOutOfBoundsException.
            String sizes[] = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            m_nSize = Integer.valueOf(sizes[state]);
        }
        // Restarting the plotter applies the new font on the next drawTools call, which builds its
        // Font from these fields.
        m_objPlotter.start();
    }

 
}
