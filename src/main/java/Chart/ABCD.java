/*
 * Draws and persists a four-point chart tool labelled A, B, C and D, made of the legs AB, BC and
 * CD, a dashed AC line over a filled triangle ABC, a dashed BD line and two rotated ratio labels
 * computed from the stored prices. Font, slider and template settings are read from the shared
 * property store at construction, changed through setMethodType, and written back under the same
 * key names by setCheckFlag with expansion number 100. saveConfigurationString writes the tool as
 * one pipe-separated string and loadTemplateObject reads it back in the same field order, so the
 * two must change together. setCheckFlag, setMethodType and setPeriod each end by calling start on
 * the plotter that drawTools stores.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A tool whose four points are placed on the chart; the points, prices, line style, plotter and
 * frame it uses are kept in fields inherited from ToolsAbstractClass.
 */
public class ABCD extends ToolsAbstractClass {

    /**
     * Set to true once loadTemplateObject has restored the tool, and carried over by cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    private boolean m_bFlag =false;

    /**
     * Leaves the line array unallocated and reads no properties; loadTemplateObject allocates the
     * array and sets up the inherited state for a tool built this way.
     */
    public ABCD() {
    }

    public ABCD(TGraph inObjGraph) {
        super(inObjGraph);
        // Seven slots; drawTools fills slots 0 to 4 with AB, BC, AC, CD and BD.
        m_objLineArray = new Line2D[7];
        specialCaseVariables();
    }

    /**
     * Reads this tool's saved display settings from the shared properties, each under the
     * indicator class name, an underscore and the setting name, falling back to the given default
     * when absent; a stored value that is not a number makes Integer.valueOf throw
     * NumberFormatException. These are the key names setCheckFlag writes with expansion number
     * 100.
     */
    public void specialCaseVariables() {
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));

        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));

        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        // The default template size index 3 selects 10 from the list 4~6~8~10..., matching the
        // default font size of 10, just as template font type 0 selects Verdana, the default font.
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    /**
     * Draws only as many parts as have points: nPointsPlaced of 1 draws AB, 2 adds BC, the dashed
     * AC line, the shaded triangle and the first ratio, and 3 adds CD, the dashed BD line and the
     * second ratio, while bAllPoints draws them all. nPixels and yPixels must hold at least four
     * screen coordinates, and the ratio labels use the prices in m_objLTP, not the pixels.
     */
    public void drawTools(Vector objData, Graphics inObjGraphics, int[] nPixels, float[] yPixels, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter inObjDrawPlotter) {
        // Kept so the setters can ask the same plotter to redraw.
        m_objPlotter = inObjDrawPlotter;
        // Ratios are shown with three decimals, for example 0.5 becomes "0.500".
        NumberFormat deciFormat = new DecimalFormat("#0.000");

        Font font = new Font(m_strFont, m_nStyle, m_nSize);
        inObjGraphics.setFont(font);
        // Measured on the font that is drawn, so the widths used to centre the ratio labels match
        // the rendered text.
        FontMetrics fontMetrics = ((Graphics2D) inObjGraphics).getFontMetrics(font);

        int x1 = nPixels[0];
        int x2 = nPixels[1];
        int x3 = nPixels[2];
        int x4 = nPixels[3];

        float y1_1 = yPixels[0];
        float y2_1 = yPixels[1];
        float y3_1 = yPixels[2];
        float y4_1 = yPixels[3];

        // A separate copy of the graphics context, made before the line style is applied; the
        // dashed stroke and fill colour set on it later leave the stroke used for the solid legs
        // on inObjGraphics unchanged.
        Graphics2D g2 = (Graphics2D) inObjGraphics.create();
        BasicStroke basicStroke = null;

        setColorWidthAndStyle(inObjGraphics, objBackGroundColor, objContrastColor);
        // Colour for the shaded triangle and the dashed diagonals, derived from the line colour
        // and the first slider value, which defaults to 50.
        Color color = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) inObjGraphics).setStroke(m_objLineStyle);

        // When all four points share one screen position, a one-pixel segment from just below the
        // point up to it is drawn and stored in the first four slots, so the tool still leaves a
        // visible mark instead of zero-length lines.
        if (x1 == x2 && y1_1 == y2_1 && x2 == x3 && y2_1 == y3_1 && x3 == x4 && y3_1 == y4_1) {
            m_objLineArray[0] = new Line2D.Float(x1, y1_1 + 1, x2, y2_1);
            ((Graphics2D) inObjGraphics).draw(m_objLineArray[0]);

            m_objLineArray[1] = new Line2D.Float(x1, y1_1 + 1, x2, y2_1);
            ((Graphics2D) inObjGraphics).draw(m_objLineArray[1]);

            m_objLineArray[2] = new Line2D.Float(x1, y1_1 + 1, x2, y2_1);
            ((Graphics2D) inObjGraphics).draw(m_objLineArray[2]);

            m_objLineArray[3] = new Line2D.Float(x1, y1_1 + 1, x2, y2_1);
            ((Graphics2D) inObjGraphics).draw(m_objLineArray[3]);

        } else {
            // nPointsPlaced counts the points placed so far, and each leg appears once its end
            // point exists. A redraw from the calendar draws every leg at once.
            if (nPointsPlaced >= 1 || bAllPoints) {
                m_objLineArray[0] = new Line2D.Float(x1, y1_1, x2, y2_1);
                ((Graphics2D) inObjGraphics).draw(m_objLineArray[0]);

                // Screen y grows downward, so when A lies below B the label goes under A, with the
                // font size added to push the baseline clear of the point; otherwise it sits 10
                // pixels above A.
                if (y1_1 > y2_1) {
                    ((Graphics2D) inObjGraphics).drawString("A", x1, y1_1 + 10 + m_nSize);
                } else {
                    ((Graphics2D) inObjGraphics).drawString("A", x1, y1_1 - 10);
                }
            }

            if (nPointsPlaced >= 2 || bAllPoints) {
                m_objLineArray[1] = new Line2D.Float(x2, y2_1, x3, y3_1);
                ((Graphics2D) inObjGraphics).draw(m_objLineArray[1]);

                if (y2_1 > y3_1) {
                    ((Graphics2D) inObjGraphics).drawString("B", x2, y2_1 + 10 + m_nSize);
                } else {
                    ((Graphics2D) inObjGraphics).drawString("B", x2, y2_1 - 10);
                }

                // Dashed diagonal AC with 7-pixel dashes and 10-pixel gaps, drawn on the copy g2,
                // which keeps this stroke and colour for the BD line later.
                m_objLineArray[2] = new Line2D.Float(x1, y1_1, x3, y3_1);
                float[] dash2 = {7, 10};
                basicStroke = new BasicStroke(1,
                        BasicStroke.CAP_SQUARE,
                        BasicStroke.JOIN_MITER, 10, dash2, 0);

                g2.setStroke(basicStroke);
                g2.setColor(color);
                g2.draw(m_objLineArray[2]);
                // Triangle ABC is filled with the same derived colour; the int coordinates widen
                // to float for Math.round, which gives them back unchanged.
                int[] firstLineX = {Math.round(x1), Math.round(x2), Math.round(x3)}, firstLineY = {Math.round(y1_1), Math.round(y2_1), Math.round(y3_1)};
                g2.fillPolygon(firstLineX, firstLineY, 3);

                // Ratio of the BC move to the AB move from the stored prices, e.g. prices 100, 120
                // and 110 give |(110-120)/(120-100)| = 0.500; the division is in float, so equal
                // prices at A and B give a non-finite result rather than an exception.
                float retPoint = Math.abs((m_objLTP[2] - m_objLTP[1]) / (m_objLTP[1] - m_objLTP[0]));
                String strDeci = deciFormat.format(retPoint);
                // x1 and x3 are ints, so the halving truncates: x1 = 10 and x3 = 15 give xMid =
                // 12, while yMid keeps its fraction.
                float xMid = x1 + (x3 - x1) / 2;
                float yMid = (float) y1_1 + ((float) y3_1 - (float) y1_1) / 2;
                // atan2 of the vector from C back to the midpoint, turned by PI, gives the
                // direction from A toward C in the range 0 to 360 degrees. A flat line from x 0 to
                // 100 gives 360, and from 100 to 0 gives 180, which the next check turns into 360,
                // so the label reads upright either way.
                double dDeg = Math.atan2(yMid - y3_1, xMid - x3) + Math.PI;
                double dAngle = Math.toDegrees((dDeg));
                // Angles strictly between 90 and 270 would render the text upside down; adding 180
                // turns it the right way up.
                if (dAngle > 90 && dAngle < 270) {
                    dAngle += 180;
                }
                dDeg = Math.toRadians((dAngle));

                // The text is centred on the midpoint by subtracting half its measured width; the
                // context is rotated about the midpoint for this one string and rotated back
                // afterwards, since later labels and lines on inObjGraphics would otherwise come
                // out rotated.
                int widthOfString = fontMetrics.stringWidth(strDeci);
                ((Graphics2D) inObjGraphics).rotate(dDeg, xMid, yMid);
                if (y1_1 > y2_1) {
                    ((Graphics2D) inObjGraphics).drawString(strDeci, xMid - (widthOfString / 2), yMid + 10 + m_nSize);
                } else {
                    ((Graphics2D) inObjGraphics).drawString(strDeci, xMid - (widthOfString / 2), yMid - 10);
                }
                ((Graphics2D) inObjGraphics).rotate(-dDeg, xMid, yMid);
            }

            // Reached only with at least three points or bAllPoints, which also satisfies the
            // previous branch, so g2 already carries the dashed stroke and colour when BD is
            // drawn.
            if (nPointsPlaced >= 3 || bAllPoints) {
                m_objLineArray[3] = new Line2D.Float(x3, y3_1, x4, y4_1);

                // When C is lower on screen than D, C's label goes under C and D's above D,
                // shifted 10 pixels left; otherwise C's goes above and D's below, both shifted 10
                // pixels right.
                if (y3_1 > y4_1) {
                    ((Graphics2D) inObjGraphics).drawString("C", x3, y3_1 + 10 + m_nSize);
                    ((Graphics2D) inObjGraphics).drawString("D", x4 - 10, y4_1 - 10);
                } else {
                    ((Graphics2D) inObjGraphics).drawString("C", x3 + 10, y3_1 - 10);
                    ((Graphics2D) inObjGraphics).drawString("D", x4 + 10, y4_1 + 10 + m_nSize);
                }

                ((Graphics2D) inObjGraphics).draw(m_objLineArray[3]);

                // Dashed diagonal BD, drawn with the stroke g2 received in the AC branch.
                m_objLineArray[4] = new Line2D.Float(x2, y2_1, x4, y4_1);
                float[] dash2 = {7, 10};
                g2.draw(m_objLineArray[4]);

                // Ratio of the CD move to the BC move, e.g. prices 120, 110 and 130 at B, C and D
                // give |(130-110)/(110-120)| = 2.000.
                float retPoint = Math.abs((m_objLTP[3] - m_objLTP[2]) / (m_objLTP[2] - m_objLTP[1]));
                String strDeci = deciFormat.format(retPoint);
                float xMid = x2 + (x4 - x2) / 2;
                float yMid = (float) y2_1 + ((float) y4_1 - (float) y2_1) / 2;
                // Same angle and upright-text handling as the AC label, here along the line from B
                // to D.
                double dDeg = Math.atan2(yMid - y4_1, xMid - x4) + Math.PI;
                double dAngle = Math.toDegrees((dDeg));
                if (dAngle > 90 && dAngle < 270) {
                    dAngle += 180;
                }
                dDeg = Math.toRadians((dAngle));

                int widthOfString = fontMetrics.stringWidth(strDeci);
                ((Graphics2D) inObjGraphics).rotate(dDeg, xMid, yMid);
                if (y4_1 > y3_1) {
                    ((Graphics2D) inObjGraphics).drawString(strDeci, xMid - (widthOfString / 2), yMid + 10 + m_nSize);
                } else {
                    ((Graphics2D) inObjGraphics).drawString(strDeci, xMid - (widthOfString / 2), yMid - 10);
                }
                ((Graphics2D) inObjGraphics).rotate(-dDeg, xMid, yMid);
            }
        }
    }


    /**
     * Prefix for every property key this tool reads or writes, and the name passed to
     * initializeVariable and to the property writer.
     */
    public String getIndicatorClassName() {
        return "ABCD";
    }

    /**
     * Number of points the tool needs; loadTemplateObject passes it to initializeVariable.
     */
    public short getNoOfPointsTool() {
        return 4;
    }

    /**
     * Expansion numbers 1 and 2 store the flag in the first or second extension slot, 3 only
     * redraws and shows the frame, and 100 stores it as the default-values flag and writes the
     * current settings to the properties. Any other number only redraws; numbers 1 to 3 call start
     * twice, once in their branch and once at the end.
     */
    public void setCheckFlag(boolean inBFlag, int expansionNo) {
        if (expansionNo == 1) {
            m_objExtensions[0] = inBFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);

        } else if (expansionNo == 2) {
            m_objExtensions[1] = inBFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);

        } else if (expansionNo == 3) {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (expansionNo == 100) {
            m_bDefaultValues = inBFlag;

            // Keys and values are matched by position, so an entry added to one array must go at
            // the same index in the other.
            String[] keys = {
                    "Color",
                    "Width",
                    "Dash0",
                    "Dash1",
                    "FontSize",
                    "FontStyle",
                    "Font",
                    "TemplateFontType",
                    "TemplateFontStyle",
                    "TemplateFontSize",
                    "SetDefault",
                    "SliderValue"

            };
            Object[] values = {
                    m_objLineColor, m_nLineWidth,
                    m_objDashPattern[0], m_objDashPattern[1],
                    m_nSize, m_nStyle, m_strFont,
                    m_nTemplateFontType, m_nTemplateFontStyle,
                    m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0]
            };

            // Receives the same indicator class name that specialCaseVariables uses as its key
            // prefix, so the names written here line up with those read at construction.
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keys, values, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Returns the extension flag at index expansionNo - 1 whichever branch runs, so expansionNo
     * must be at least 1 and within the extension array.
     */
    public boolean getCheckFlag(int expansionNo) {
        if (expansionNo == 1) {
            return m_objExtensions[expansionNo - 1];
        }
        return m_objExtensions[expansionNo - 1];
    }

    /**
     * expansionNo 1 picks the font style, 2 the font family and any other value the font size,
     * each by menu index, and the index is also kept in the matching template field so
     * getComponentsList can preselect it.
     */
    public void setMethodType(int inNType, int expansionNo) {
        if (expansionNo == 1) {
            this.m_nTemplateFontStyle = inNType;
            // Menu order plain, italic, bold, bold italic maps to the Font style values 0, 2, 1
            // and 3; any other index leaves the style unchanged while still storing it as the
            // template style.
            if (inNType == 0) {
                m_nStyle = 0;
            } else if (inNType == 1) {
                m_nStyle = 2;
            } else if (inNType == 2) {
                m_nStyle = 1;
            } else if (inNType == 3) {
                m_nStyle = 3;
            }
        } else if (expansionNo == 2) {
            this.m_nTemplateFontType = inNType;
            // The index must be 0 to 7, or the lookup throws ArrayIndexOutOfBoundsException;
            // getComponentsList offers this same list.
            String[] fontFamilyArray = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            this.m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, fontFamilyArray[inNType]);

        } else {
            this.m_nTemplateFontSize = inNType;
            // The index must be 0 to 13; for example index 3 gives size 10.
            String[] sizeArray = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            this.m_nSize = Integer.valueOf(sizeArray[inNType]);
        }
        m_objPlotter.start();
    }

    /**
     * Applies one edited value: object numbers 0 to 2 set point indexes and 3 to 5 set prices,
     * each taken from the same position in inNLTP, except that the second and third entries land
     * in slots 2 and 1. Indexes are truncated to int, and any other number changes nothing but
     * still refreshes the drawing indexes and redraws.
     */
    public void setPeriod(float inNLTP[], int nObjectNumber) {
        if (nObjectNumber == 0) {
            m_objIndex[0] = (int) inNLTP[0];

        } else if (nObjectNumber == 1) {
            m_objIndex[2] = (int) inNLTP[1];

        } else if (nObjectNumber == 2) {
            m_objIndex[1] = (int) inNLTP[2];

        } else if (nObjectNumber == 3) {
            m_objLTP[0] = (float) inNLTP[3];

        } else if (nObjectNumber == 4) {
            m_objLTP[2] = (float) inNLTP[4];

        } else if (nObjectNumber == 5) {
            m_objLTP[1] = (float) inNLTP[5];

        }
        // Recomputes the drawing positions from the updated indexes before the redraw.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * inTool must be an ABCD, or the cast throws ClassCastException; its state is copied into this
     * tool, and the line array is freshly allocated with eight slots so this tool's shapes stay
     * separate from the source's.
     */
    public void cloneTool(Tools inTool) {
        ABCD clonedTool = (ABCD) inTool;
        initializeCloneVariables(clonedTool);
        this.m_bCheckIfPeriodIsChanged = clonedTool.m_bCheckIfPeriodIsChanged;
        this.m_bFlag = clonedTool.m_bFlag;
        m_objLineArray = new Line2D[8];

        this.m_strFont = clonedTool.m_strFont;
        this.m_nStyle = clonedTool.m_nStyle;
        this.m_nSize = clonedTool.m_nSize;
        this.m_nTemplateFontType = clonedTool.m_nTemplateFontType;
        this.m_nTemplateFontStyle = clonedTool.m_nTemplateFontStyle;
        this.m_nTemplateFontSize = clonedTool.m_nTemplateFontSize;

        this.m_nSliderValue[0] = clonedTool.m_nSliderValue[0];

    }

    /**
     * Each "#|" starts one entry whose first field is a numeric type code followed by its
     * arguments, with labels looked up by key through the main frame. The font size and font lists
     * are the ones setMethodType indexes, and the current template indexes are passed so the
     * matching entry is selected.
     */
    public String getComponentsList() {
        String objComponentList = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + "5002|" + "0" + "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + "5004|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + "5004|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + "5004|" + "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) +
                "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + "5004|" + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) +

                "#|" + "5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + "5007|" + "0";
        return objComponentList;
    }

    /**
     * Builds "#|3|" and the class name, then pipe-separated fields: each point's date-or-time
     * index and price, line width, two dash values, colour, tick type, system-format indexes, font
     * style, size and family, X value, chart type, period, duration, X-tick flag, popup text,
     * custom days, template font size, slider value, background colour and subtype, the order
     * loadTemplateObject reads them in.
     */
    public String saveConfigurationString() {
        String strIndexInDateFormat = "";
        String strLTPs = "";
        String strIndexInSystemFormat = "";

        String strSavingString = "";
        // The loop builds two separate strings, so the output holds all date-or-time indexes
        // before all prices rather than interleaving them.
        for (int n = 0; n < m_nNoOfUnits; n++) {
            strIndexInDateFormat = strIndexInDateFormat + '|' + String.valueOf(m_objIndexInDateOrTimeFormat[n]);
            strLTPs = strLTPs + '|' + String.valueOf(m_objLTP[n]);
        }

        for (int n = 0; n < m_nNoOfUnits; n++) {
            strIndexInSystemFormat = strIndexInSystemFormat +
                    '|' + String.valueOf(m_objIndexInSystemFormatDateOrTime[n]);
        }


        String strLineWidth = String.valueOf(m_nLineWidth);

        String strDashPattern_0 = String.valueOf(m_objDashPattern[0]);
        String strDashPattern_1 = String.valueOf(m_objDashPattern[1]);
        // A missing line or background colour is replaced in the field itself by m_objFiboColor,
        // so saving also changes the tool's state.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String strColor = GeneralMethods.getStringFromColor(m_objLineColor);
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        strSavingString =
                "#|" + String.valueOf(3) + "|" + getClass().getName()
                        + strIndexInDateFormat + strLTPs + "|" + strLineWidth + "|" + strDashPattern_0 + "|" + strDashPattern_1
                        + "|" + strColor + "|" + m_nToolTickType + strIndexInSystemFormat + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" +
                        m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nSliderValue[0] +
                        "|" + strBackGroundColor + "|" + m_nSubType;

        return strSavingString;
    }


    /**
     * Restores a tool from the string written by saveConfigurationString, reading fields by
     * position. Later groups are each guarded by hasMoreTokens, so shorter strings still load and
     * keep the values set by initializeVariable for the rest. Any parse error or missing token is
     * caught and printed, leaving the fields read so far set and the stroke not rebuilt.
     */
    public void loadTemplateObject(String strTempObj, TGraph inObjGraph) {
        try {
            initializeVariable(inObjGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[7];

            // StringTokenizer merges consecutive delimiters, so a field saved as empty text
            // produces no token and shifts every later field.
            StringTokenizer objTokenizer = new StringTokenizer(strTempObj, "|");
            // version number and class name are read but not used
            Integer.parseInt(objTokenizer.nextToken());
            objTokenizer.nextToken();

            for (int n = 0; n < m_nNoOfUnits; n++) {
                m_objIndexInDateOrTimeFormat[n] = objTokenizer.nextToken();
            }

            for (int n = 0; n < m_nNoOfUnits; n++) {
                m_objLTP[n] = Float.parseFloat(objTokenizer.nextToken());
            }

            // Width and dash values are used again at the end to rebuild the stroke.
            m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objTokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objTokenizer.nextToken());

            // The tick type is followed by one system-format index per point.
            if (objTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objTokenizer.nextToken());
                for (int n = 0; n < m_nNoOfUnits; n++) {
                    m_objIndexInSystemFormatDateOrTime[n] = Long.parseLong(objTokenizer.nextToken());
                }
            }

            if (objTokenizer.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(objTokenizer.nextToken()); //Style
                m_nSize = Integer.parseInt(objTokenizer.nextToken());
                m_strFont = objTokenizer.nextToken(); //Font

            }

            if (objTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objTokenizer.nextToken());
            }

            // These tokens are always saved. For a tick type other than -1 they are passed over,
            // apart from the custom days.
            if (m_nToolTickType != -1 && objTokenizer.hasMoreTokens()) {
                // The five skipped tokens are chart type, period, duration, X-tick flag and popup
                // text, in the order saveConfigurationString writes them.
                for (int n = 0; n < 5; n++) {
                    objTokenizer.nextToken();
                }
                if (objTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objTokenizer.nextToken());
                }
            }

            // Tick type -1 reads the chart settings stored in the string, a positive tick type
            // derives them from the chart-type lookup instead, and tick type 0 leaves them as they
            // were.
            if (m_nToolTickType == -1) {
                if (objTokenizer.hasMoreTokens()) {
                    m_nChartType = Short.parseShort(objTokenizer.nextToken());
                    m_nChartPeriod = Integer.parseInt(objTokenizer.nextToken());
                    m_strChartDuration = objTokenizer.nextToken();
                    m_bX_Tick_flag = Boolean.parseBoolean(objTokenizer.nextToken());
                    m_strPopupString = objTokenizer.nextToken();
                    if (objTokenizer.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(objTokenizer.nextToken());
                    }
                }

            } else if (m_nToolTickType > 0) {
                String strChartType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                // With the X-tick flag set, the period is the saved X value rather than the
                // table's period.
                if (m_bX_Tick_flag == true) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, m_bX_Tick_flag, m_nCustomDays);
            }

            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;
            if (objTokenizer.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(objTokenizer.nextToken());
            }


            if (objTokenizer.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(objTokenizer.nextToken());
            }

            if (objTokenizer.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(objTokenizer.nextToken());
            }

            if (objTokenizer.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(objTokenizer.nextToken());
            }

            setIndexFromDateOrTime();
            // Rebuilt from the loaded width and dash pattern, with the same cap, join and miter
            // limit as the dashed diagonals.
            m_objLineStyle = new BasicStroke(m_nLineWidth,
                    BasicStroke.CAP_SQUARE,
                    BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        } catch (Exception e) {
            System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());

        }

    }

    /**
     * Always returns 0, whatever the arguments.
     */
    public float getValueForPivotpointIntraDay(int nToolIndex, int nCalculationType) {
        return 0;
    }

}
