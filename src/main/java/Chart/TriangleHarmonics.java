/*
 * Draws a four-point harmonic pattern labelled A to D on a chart and keeps its settings between
 * sessions. The constructor reads font and slider defaults from the shared properties, and
 * drawTools then draws solid sections AB, BC and CD in pixel space. It adds dashed helper lines
 * through the crossing of AC and BD, fills a polygon, and writes two ratios taken from the stored
 * prices of the points. The setters change font, size, flags or point values, and each ends by
 * calling the plotter's start so the tool is drawn again. saveConfigurationString writes a
 * '|'-separated string that loadTemplateObject reads back in the same field order.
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

public class TriangleHarmonics extends ToolsAbstractClass {

    /**
     * Set to true once loadTemplateObject has restored the points, and carried over by cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Read here only by cloneTool, which copies it.
     */
    private boolean m_bFlag;

    public TriangleHarmonics() {
    }

    /**
     * Allocates the segment array before specialCaseVariables runs, so drawTools always has ten
     * slots to fill.
     */
    public TriangleHarmonics(TGraph objTGraph) {
        super(objTGraph);
        // Slots 0 to 3 hold AB, BC, AC and CD; slots 4 to 9 hold the dashed helper lines of the
        // full pattern.
        this.m_objLineArray = new Line2D[10];
        specialCaseVariables();
    }

    @Override
    public void specialCaseVariables() {
        // Each key is the class name, an underscore and a setting name, for example
        // "TriangleHarmonics_SliderValue", and the default is used when the key is absent.
        // Integer.valueOf throws NumberFormatException if a stored value is not an integer, and
        // nothing here catches it.
        this.m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        this.m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", String.valueOf("Verdana")));
        this.m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        this.m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        this.m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        this.m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        // The template values are indexes into the choice lists of setMethodType, so the defaults
        // agree with the font fields. Size index 3 in "4~6~8~10~..." gives 10, font index 0 gives
        // Verdana, and style 0 is Font.PLAIN.
        this.m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    @Override
    public void drawTools(Vector objChartsVector, Graphics objGraphics, int[] nXArray, float[] nYArray, float fPx, float fPy,
            float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,
            Plotter objPlotter) {
        // The plotter is kept so the setters can call start on it later.
        this.m_objPlotter = objPlotter;
        // Shows each ratio with three decimals, so 0.5 is drawn as "0.500".
        NumberFormat objFormatter1 = new DecimalFormat("#0.000");
        Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
        objGraphics.setFont(objFont);
        // These metrics measure the ratio text so it can be centred on the midpoint of its line.
        FontMetrics objMetrics = ((Graphics2D) objGraphics).getFontMetrics(objFont);

        // The first four entries are the screen points A, B, C and D, so both arrays need at least
        // four elements.
        int nX1 = nXArray[0];
        int nX2 = nXArray[1];
        int nX3 = nXArray[2];
        int nX4 = nXArray[3];
        float nY1 = nYArray[0];
        float nY2 = nYArray[1];
        float nY3 = nYArray[2];
        float nY4 = nYArray[3];
        // The dashed helper lines are drawn on a copy of the graphics context, so their stroke and
        // colour leave the stroke and colour of objGraphics unchanged for the solid lines and
        // labels.
        Graphics2D m_objGraphics2D1 = (Graphics2D) objGraphics.create();
        ChartInfoArray objChartValues = null;
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);

        // This colour is used on the copy for every dashed helper line and for the filled polygon.
        Color objLtpAndSlopeColor = compareWithBackGroundColor(this.m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);
        // When all four points fall on one pixel, a segment from y+1 to y is drawn so a mark still
        // shows. Slots 0 to 3 get the same segment, and slots 4 to 9 keep whatever they held
        // before.
        if ((nX1 == nX2) && (nY1 == nY2) && (nX2 == nX3) && (nY2 == nY3) && (nX3 == nX4) && (nY3 == nY4)) {
            m_objLineArray[0] = new Line2D.Float(nX1, nY1 + 1, nX2, nY2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
            m_objLineArray[1] = new Line2D.Float(nX1, nY1 + 1, nX2, nY2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
            m_objLineArray[2] = new Line2D.Float(nX1, nY1 + 1, nX2, nY2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[2]);
            m_objLineArray[3] = new Line2D.Float(nX1, nY1 + 1, nX2, nY2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[3]);
        } else {
            // nPointsPlaced counts the points placed so far; each later section needs one more
            // point unless bAllPoints is set.
            if (nPointsPlaced >= 1 || bAllPoints) {
                // Screen y grows downward, and drawString takes the text baseline. When A is lower
                // than B, the label goes 10 pixels plus the font size below A, which clears the
                // glyph height; otherwise it goes 10 pixels above A.
                m_objLineArray[0] = new Line2D.Float(nX1, nY1, nX2, nY2);
                ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
                if (nY1 > nY2) {
                    ((Graphics2D) objGraphics).drawString("A", nX1, nY1 + 10 + m_nSize);
                } else {
                    ((Graphics2D) objGraphics).drawString("A", nX1, nY1 - 10);
                }
            }
            if (nPointsPlaced >= 2 || bAllPoints) {
                // BC is drawn solid, and AC is built next as the dashed diagonal on the copied
                // context.
                m_objLineArray[1] = new Line2D.Float(nX2, nY2, nX3, nY3);
                ((Graphics2D) objGraphics).draw(m_objLineArray[1]);
                if (nY2 > nY3) {
                    ((Graphics2D) objGraphics).drawString("B", nX2, nY2 + 10 + m_nSize);
                } else {
                    ((Graphics2D) objGraphics).drawString("B", nX2, nY2 - 10);
                }
                m_objLineArray[2] = new Line2D.Float(nX1, nY1, nX3, nY3);

                float[] objDashPatternArray = new float[2];
                objDashPatternArray[0] = 7;
                objDashPatternArray[1] = 10;
                m_objGraphics2D1.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, objDashPatternArray, 0));
                m_objGraphics2D1.setColor(objLtpAndSlopeColor);
                m_objGraphics2D1.draw(m_objLineArray[2]);
                // The ratio uses stored prices, not pixels: |LTP2 - LTP1| / |LTP1 - LTP0|. With
                // prices 100, 120 and 110 this is 10 / 20 = 0.5. Float division by zero gives
                // Infinity or NaN instead of throwing, and the formatter then draws that value.
                float fResult = Math.abs((float) (this.m_objLTP[2] - this.m_objLTP[1]) / (float) (this.m_objLTP[1] - this.m_objLTP[0]));

                // nX3 - nX1 is an int, so halving it truncates. With nX1 = 10 and nX3 = 15 the
                // half is 2 and the midpoint x is 12, while the y half is exact float division.
                float fXMidPoint = nX1 + (nX3 - nX1) / 2;
                float fYMidPoint = nY1 + ((nY3 - nY1) / 2);
                // atan2 of the vector from C to the midpoint, plus pi, gives the direction of AC
                // in the range 0 to 2pi. For A at (100,0) and C at (0,0): atan2(0,50) = 0, plus pi
                // gives 180 degrees, which the check below turns into 360 so the text is not drawn
                // upside down.
                double fSlopeAngle = Math.atan2(fYMidPoint - nY3, fXMidPoint - nX3) + Math.PI;

                fSlopeAngle = Math.toDegrees(fSlopeAngle);
                if ((fSlopeAngle > 90) && (fSlopeAngle < 270)) {
                    fSlopeAngle += 180;
                }
                fSlopeAngle = Math.toRadians(fSlopeAngle);
                String strText = objFormatter1.format(fResult);
                int nStringWidth = objMetrics.stringWidth(strText);

                ((Graphics2D) objGraphics).rotate(fSlopeAngle, fXMidPoint, fYMidPoint);
                if (nY1 > nY2) {
                    ((Graphics2D) objGraphics).drawString(strText, fXMidPoint - (nStringWidth / 2), fYMidPoint + 10 + m_nSize);
                } else {
                    ((Graphics2D) objGraphics).drawString(strText, fXMidPoint - (nStringWidth / 2), fYMidPoint - 10);
                }
                ((Graphics2D) objGraphics).rotate(-fSlopeAngle, fXMidPoint, fYMidPoint);
            }
            if (nPointsPlaced >= 3 || bAllPoints) {
                // Slot 3 is drawn only after the crossing point is computed below, and the D label
                // is placed on the side opposite the C label.
                m_objLineArray[3] = new Line2D.Float(nX3, nY3, nX4, nY4);

                if (nY3 > nY4) {
                    ((Graphics2D) objGraphics).drawString("C", nX3, nY3 + 10 + m_nSize);
                } else {
                    ((Graphics2D) objGraphics).drawString("C", nX3, nY3 - 10);
                }

                if (nY3 > nY4) {
                    ((Graphics2D) objGraphics).drawString("D", nX4, nY4 - 10);
                } else {
                    ((Graphics2D) objGraphics).drawString("D", nX4, nY4 + 10 + m_nSize);
                }

                //1<---->3
                float slope1 = (nY3 - nY1) / (nX3 - nX1);
                //2<---->4
                float slope2 = (nY4 - nY2) / (nX4 - nX2);

                // Lines AC and BD are written as y = slope * x + c, and they cross where x = (c1 -
                // c2) / (slope2 - slope1). For A(0,0), C(10,10), B(0,10) and D(10,0): slope1 = 1,
                // c1 = 0, slope2 = -1, c2 = 10, so the crossing is (5,5).
                float c1 = (nY3 - (slope1 * nX3));
                float c2 = (nY4 - (slope2 * nX4));
                float commonX = ((c1 - c2) / (slope2 - slope1));
                float commomY = ((slope1 * commonX) + c1);
                // This is the y of line BD at A's x, which is 10 in the example above. Slot 7
                // draws the vertical from A to that height, and the polygon below uses it as a
                // corner.
                float _endY = (slope2 * nX1) + c2;

                ((Graphics2D) objGraphics).draw(m_objLineArray[3]);

                // These are the dashed diagonal BD and the lines from A, B, C and D to the
                // crossing point.
                m_objLineArray[4] = new Line2D.Float(nX2, nY2, nX4, nY4);
                m_objLineArray[5] = new Line2D.Float(nX1, nY1, commonX, commomY);

                m_objLineArray[6] = new Line2D.Float(nX2, nY2, commonX, commomY);

                m_objLineArray[7] = new Line2D.Float(nX1, nY1, nX1, _endY);

                m_objLineArray[8] = new Line2D.Float(nX3, nY3, commonX, commomY);

                m_objLineArray[9] = new Line2D.Float(nX4, nY4, commonX, commomY);

                float[] objDashPatternArray = new float[2];
                objDashPatternArray[0] = 7;
                objDashPatternArray[1] = 10;
                m_objGraphics2D1.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, objDashPatternArray, 0));
                m_objGraphics2D1.setColor(objLtpAndSlopeColor);
                m_objGraphics2D1.draw(m_objLineArray[4]);
                m_objGraphics2D1.draw(m_objLineArray[5]);
                m_objGraphics2D1.draw(m_objLineArray[6]);
                m_objGraphics2D1.draw(m_objLineArray[7]);
                m_objGraphics2D1.draw(m_objLineArray[8]);
                m_objGraphics2D1.draw(m_objLineArray[9]);

                // The six corners, in order, are A, the point on BD straight above or below A, B,
                // D, the crossing point and C. They are rounded to ints because fillPolygon takes
                // integer coordinates.
                m_objGraphics2D1.fillPolygon(new int[]{Math.round(nX1), Math.round(nX1), Math.round(nX2), Math.round(nX4), Math.round(commonX), Math.round(nX3)},
                        new int[]{Math.round(nY1), Math.round(_endY), Math.round(nY2), Math.round(nY4), Math.round(commomY), Math.round(nY3)}, 6);

                // The second ratio is |LTP3 - LTP2| / |LTP2 - LTP1|. With prices 100, 120, 110 and
                // 125 it is 15 / 10 = 1.5, drawn as "1.500" along BD.
                float fLine3Result = Math.abs((float) (this.m_objLTP[3] - this.m_objLTP[2]) / (float) (this.m_objLTP[2] - this.m_objLTP[1]));

                // As with AC, the x half-distance truncates, because nX4 - nX2 is an int.
                float fXMidPoint = nX2 + ((nX4 - nX2) / 2);
                float fYMidPoint = nY2 + ((nY4 - nY2) / 2);
                double fSlopeAngle2 = Math.atan2(fYMidPoint - nY4, fXMidPoint - nX4) + Math.PI;

                fSlopeAngle2 = Math.toDegrees(fSlopeAngle2);
                if ((fSlopeAngle2 > 90) && (fSlopeAngle2 < 270)) {
                    fSlopeAngle2 += 180;
                }
                fSlopeAngle2 = Math.toRadians(fSlopeAngle2);
                String strText = objFormatter1.format(fLine3Result);
                int nStringWidth = objMetrics.stringWidth(strText);

                ((Graphics2D) objGraphics).rotate(fSlopeAngle2, fXMidPoint, fYMidPoint);
                // Unlike the first ratio, this one is placed below or above according to whether D
                // is lower than C.
                if (nY4 > nY3) {
                    ((Graphics2D) objGraphics).drawString(strText, fXMidPoint - (nStringWidth / 2), fYMidPoint + 10 + m_nSize);
                } else {
                    ((Graphics2D) objGraphics).drawString(strText, fXMidPoint - (nStringWidth / 2), fYMidPoint - 10);
                }
                ((Graphics2D) objGraphics).rotate(-fSlopeAngle2, fXMidPoint, fYMidPoint);
            }
        }
    }

    @Override
    public String getIndicatorClassName() {
        // This name is the key prefix for specialCaseVariables and is also passed to
        // writeAndremovProperties and initializeVariable.
        return "TriangleHarmonics";
    }

    @Override
    public short getNoOfPointsTool() {
        // Four points, A to D, which is why drawTools reads four entries from each coordinate
        // array.
        return 4;
    }

    @Override
    public void setCheckFlag(boolean bFlag, int nFlagNumber) {
        // Flags 1 and 2 are stored in m_objExtensions[0] and [1], flag 3 only shows the frame, and
        // flag 100 saves the settings. Every path ends with the plotter's start at the bottom, so
        // flags 1 to 3 start it twice.
        if (nFlagNumber == 1) {
            this.m_objExtensions[0] = bFlag;
            this.m_objPlotter.start();
            this.m_objFrame.setVisible(true);
        } else if (nFlagNumber == 2) {
            this.m_objExtensions[1] = bFlag;
            this.m_objPlotter.start();
            this.m_objFrame.setVisible(true);
        } else if (nFlagNumber == 3) {
            this.m_objPlotter.start();
            this.m_objFrame.setVisible(true);
        } else if (nFlagNumber == 100) {
            this.m_bDefaultValues = bFlag;

            // The names pair with objArray by position, so both arrays must keep the same length
            // and order. The font and slider names match the suffixes read back by
            // specialCaseVariables.
            String[] strArray = {"Color", "Width", "Dash0", "Dash1",
                "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue"
            };
            Object[] objArray = {this.m_objLineColor, this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_nSize, this.m_nStyle, this.m_strFont, this.m_nTemplateFontType,
                this.m_nTemplateFontStyle, this.m_nTemplateFontSize, this.m_bDefaultValues, this.m_nSliderValue[0]
            };

            GeneralMethods.writeAndremovProperties(this.m_objMainFrameClass, strArray, objArray, getIndicatorClassName());
        }
        this.m_objPlotter.start();
    }

    @Override
    public boolean getCheckFlag(int nFlagNumber) {
        // Both branches return m_objExtensions[nFlagNumber - 1], so only the flag numbers whose
        // index lies inside that array are valid. Flag 0 throws ArrayIndexOutOfBoundsException.
        if (nFlagNumber == 1) {
            return this.m_objExtensions[nFlagNumber - 1];
        } else {
            return this.m_objExtensions[nFlagNumber - 1];
        }
    }

    @Override
    public void setMethodType(int nChoiceNumber, int nFrameNumber) {
        // Frame 1 chooses the style, frame 2 the font family, and any other frame number the size.
        // Each stores the raw choice in its template field, so getComponentsList can show it
        // selected.
        if (nFrameNumber == 1) {
            this.m_nTemplateFontStyle = nChoiceNumber;
            if (nChoiceNumber == 0) {
                this.m_nStyle = Font.PLAIN;
            } else if (nChoiceNumber == 1) {
                this.m_nStyle = Font.ITALIC;
            } else if (nChoiceNumber == 2) {
                this.m_nStyle = Font.BOLD;
            } else if (nChoiceNumber == 3) {
                // Font.BOLD is 1 and ITALIC is 2, so choice 3 gives style 3. Choices outside 0 to
                // 3 store the template value but leave m_nStyle unchanged.
                this.m_nStyle = Font.ITALIC | Font.BOLD;
            }
        } else if (nFrameNumber == 2) {
            this.m_nTemplateFontType = nChoiceNumber;
            String strList1 = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
            String[] strArray1 = strList1.split("~");
            // The choice indexes the eight names in this list, and an index past the end throws
            // ArrayIndexOutOfBoundsException.
            this.m_strFont = GeneralMethods.getFontString(this.m_objMainFrameClass, strArray1[nChoiceNumber]);
        } else {
            this.m_nTemplateFontSize = nChoiceNumber;
            String strList = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
            String[] strArray = strList.split("~");
            // The choice indexes fourteen sizes, so choice 3 gives size 10. Choices outside 0 to
            // 13 throw ArrayIndexOutOfBoundsException.
            this.m_nSize = Integer.valueOf(strArray[nChoiceNumber]);
        }
        this.m_objPlotter.start();
    }

    @Override
    public void cloneTool(Tools objCloneTool) {
        // The cast throws ClassCastException if the source is not a TriangleHarmonics.
        TriangleHarmonics objSymmetricTriangle = (TriangleHarmonics) objCloneTool;
        this.initializeCloneVariables(objSymmetricTriangle);
        this.m_bCheckIfPeriodIsChanged = objSymmetricTriangle.m_bCheckIfPeriodIsChanged;
        this.m_bFlag = objSymmetricTriangle.m_bFlag;
        // A fresh segment array keeps the clone from sharing drawn segments with its source.
        this.m_objLineArray = new Line2D[10];

        this.m_strFont = objSymmetricTriangle.m_strFont;
        this.m_nStyle = objSymmetricTriangle.m_nStyle;
        this.m_nSize = objSymmetricTriangle.m_nSize;
        this.m_nTemplateFontType = objSymmetricTriangle.m_nTemplateFontType;
        this.m_nTemplateFontStyle = objSymmetricTriangle.m_nTemplateFontStyle;
        this.m_nTemplateFontSize = objSymmetricTriangle.m_nTemplateFontSize;
        this.m_nSliderValue[0] = objSymmetricTriangle.m_nSliderValue[0];
    }

    @Override
    public void setPeriod(float[] nValue, int nIndex) {
        // Only nValue[nIndex] is read. Indexes 1 and 2 store into m_objIndex[2] and [1], and
        // indexes 4 and 5 store into m_objLTP[2] and [1], so the order of the input array differs
        // from the order of the point slots.
        if (nIndex == 0) {
            this.m_objIndex[0] = (int) nValue[0];
        } else if (nIndex == 1) {
            this.m_objIndex[2] = (int) nValue[1];
        } else if (nIndex == 2) {
            this.m_objIndex[1] = (int) nValue[2];
        } else if (nIndex == 3) {
            this.m_objLTP[0] = nValue[3];
        } else if (nIndex == 4) {
            this.m_objLTP[2] = nValue[4];
        } else if (nIndex == 5) {
            this.m_objLTP[1] = nValue[5];
        }
        // The whole index array is passed on after a single entry changes, and then the tool is
        // redrawn.
        setDrawingIndexs(this.m_objIndex);
        this.m_objPlotter.start();
    }

    @Override
    public String getComponentsList() {
        String strOutcome = "";
        // Four, one less than this count, is passed as the two values of the width control.
        int nNoOfItems = 5;
        /*color*/
        strOutcome += "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0"
                //line width subtemplate
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + (nNoOfItems - 1) + "|" + (nNoOfItems - 1) + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + (0) + "|" + (this.m_nLineWidth) + "|" + (-1) + "|" + (-1)
                //line style
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + (0) + "|" + this.m_nLineWidth + "|" + (this.m_objDashPattern[0]) + "|" + (this.m_objDashPattern[1])
                //font size
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + 0 + "|" + 8 + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + this.m_nTemplateFontSize
                //font type
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + 0 + "|" + 2 + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + this.m_nTemplateFontType
                //background color 
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + "0";
        return strOutcome;
    }

    @Override
    public String saveConfigurationString() {

        // The field order here must match the reads in loadTemplateObject. StringTokenizer merges
        // runs of '|', so any field that is empty or contains '|' would shift every field after
        // it.
        String strSaveString = "";
        String strIndex = "", strLTP = "", strSystemIndex = "";
        // Each point adds one date-or-time index and one price, m_nNoOfUnits of each.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strIndex += "|" + String.valueOf(this.m_objIndexInDateOrTimeFormat[i]);
            strLTP += "|" + String.valueOf(this.m_objLTP[i]);
        }
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strSystemIndex += "|" + String.valueOf(this.m_objIndexInSystemFormatDateOrTime[i]);
        }
        String strLineWidth = String.valueOf(this.m_nLineWidth);
        String strDash0 = String.valueOf(this.m_objDashPattern[0]);
        String strDash1 = String.valueOf(this.m_objDashPattern[1]);
        // A missing line colour is replaced in the field itself, not just in the output, so saving
        // also changes this object's state.
        if (this.m_objLineColor == null) {
            this.m_objLineColor = m_objFiboColor;
        }
        String strColor = GeneralMethods.getStringFromColor(this.m_objLineColor);

        //for backgroundColor.
        if (this.m_objBackGroundColor == null) {
            this.m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(this.m_objBackGroundColor);
        // The leading 3 is the version token, which loadTemplateObject reads and ignores.
        strSaveString = "#|" + String.valueOf(3) + "|" + this.getClass().getName()
                + strIndex // Index for each point
                + strLTP // LTP for each point
                + "|" + strLineWidth // Line Width
                + "|" + strDash0 // Dash 0
                + "|" + strDash1 // Dash 1
                + "|" + strColor // Color
                + "|" + m_nToolTickType // Day Tick
                + strSystemIndex
                + "|" + this.m_nStyle // Font Style
                + "|" + this.m_nSize //Size
                + "|" + this.m_strFont // Font Family
                + "|" + this.m_nXValue // X-tick value
                + "|" + this.m_nChartType + "|" + this.m_nChartPeriod + "|" + this.m_strChartDuration + "|" + this.m_bX_Tick_flag + "|" + this.m_strPopupString
                + "|" + this.m_nCustomDays // Custom chart days
                + "|" + this.m_nTemplateFontSize // Template font size
                + "|" + this.m_nSliderValue[0]// Slider value       
                + "|" + strBackGroundColor // Background color
                + "|" + this.m_nSubType;
        return strSaveString;
    }

    @Override
    public void loadTemplateObject(String strString, TGraph objTGraph) {
        try {
            // Variables are reset for four points first, so any fields that the string does not
            // supply keep their freshly initialized values.
            initializeVariable(objTGraph, getNoOfPointsTool(), getIndicatorClassName());
            this.m_objLineArray = new Line2D[10];
            StringTokenizer strTokens = new StringTokenizer(strString, "|");
            // This token is parsed only to check that it is an integer. The class name after it is
            // skipped.
            Integer.parseInt(strTokens.nextToken()); // save version
            strTokens.nextToken(); // className
            String strObjectType;
            for (int i = 0; i < m_nNoOfUnits; i++) { // Index for each point
                strObjectType = strTokens.nextToken();
                this.m_objIndexInDateOrTimeFormat[i] = strObjectType;
            }
            for (int i = 0; i < m_nNoOfUnits; i++) { // LTP for each point
                strObjectType = strTokens.nextToken();
                this.m_objLTP[i] = Float.parseFloat(strObjectType);
            }
            strObjectType = strTokens.nextToken(); // Line Width
            this.m_nLineWidth = Float.parseFloat(strObjectType);
            strObjectType = strTokens.nextToken(); // dash0
            this.m_objDashPattern[0] = Float.parseFloat(strObjectType);
            strObjectType = strTokens.nextToken(); // dash1
            this.m_objDashPattern[1] = Float.parseFloat(strObjectType);
            strObjectType = strTokens.nextToken(); // Color
            this.m_objLineColor = GeneralMethods.getColorFromString(strObjectType);
            // The optional groups are guarded by hasMoreTokens, so shorter strings still load.
            // Inside a group, a missing token makes nextToken throw NoSuchElementException, which
            // the catch at the end handles.
            if (strTokens.hasMoreTokens() == true) {
                strObjectType = strTokens.nextToken();// dayTick type
                this.m_nToolTickType = Integer.parseInt(strObjectType);
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    strObjectType = strTokens.nextToken();
                    this.m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(strObjectType);
                }
            }
            if (strTokens.hasMoreTokens() == true) {
                strObjectType = strTokens.nextToken();// Font Style Bold, plain
                this.m_nStyle = Integer.parseInt(strObjectType);
                strObjectType = strTokens.nextToken(); // Font Size
                this.m_nSize = Integer.parseInt(strObjectType);
                strObjectType = strTokens.nextToken(); // Font Family
                this.m_strFont = strObjectType;
            }
            if (strTokens.hasMoreTokens() == true) {
                strObjectType = strTokens.nextToken();// X-tick value
                this.m_nXValue = Integer.parseInt(strObjectType);
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (this.m_nToolTickType != -1 && strTokens.hasMoreTokens() == true) {
                // These five tokens are chart type, period, duration, X flag and popup string, in
                // the order saveConfigurationString writes them.
                for (int i = 0; i < 5; i++) {
                    strTokens.nextToken();
                }
                if (strTokens.hasMoreTokens() == true) {
                    this.m_nCustomDays = Integer.parseInt(strTokens.nextToken());
                }
            }
            // Only impact when Tools having ChartType data
            if (this.m_nToolTickType == -1 && strTokens.hasMoreTokens() == true) {
                strObjectType = strTokens.nextToken(); // Chart Type      
                this.m_nChartType = Short.parseShort(strObjectType);
                strObjectType = strTokens.nextToken(); // Chart Period 
                this.m_nChartPeriod = Integer.parseInt(strObjectType);
                strObjectType = strTokens.nextToken(); // Chart Duration
                this.m_strChartDuration = strObjectType;
                strObjectType = strTokens.nextToken(); // Is X ? Flag
                this.m_bX_Tick_flag = Boolean.parseBoolean(strObjectType);
                strObjectType = strTokens.nextToken(); // Popup String
                this.m_strPopupString = strObjectType;
                if (strTokens.hasMoreTokens() == true) {// Custom charts days 
                    strObjectType = strTokens.nextToken();
                    this.m_nCustomDays = Integer.parseInt(strObjectType);
                }
            } else if (this.m_nToolTickType > 0) {
                ChartTypesElements objChartType = GeneralMethods.getChartTypesElements(m_nToolTickType);
                String strChartType = objChartType.m_strChartType;
                this.m_nChartType = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartType;
                this.m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                this.m_nChartPeriod = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_nChartPeriod;
                this.m_bX_Tick_flag = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartType).m_bXFlag;
                if (this.m_bX_Tick_flag) {
                    this.m_nChartPeriod = this.m_nXValue;
                }
                this.m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartType, this.m_bX_Tick_flag, this.m_nCustomDays);
            }
            // Indexes are rebuilt here and again after the trailing fields are read.
            setIndexFromDateOrTime();
            this.m_bCheckIfPeriodIsChanged = true;
            if (strTokens.hasMoreTokens()) {
                // The trailing fields follow the order of the save string: template font size,
                // slider value, background colour and subtype.
                this.m_nTemplateFontSize = Integer.parseInt(strTokens.nextToken());
            }
            if (strTokens.hasMoreTokens()) {
                this.m_nSliderValue[0] = Integer.valueOf(strTokens.nextToken());
            }

            if (strTokens.hasMoreTokens() == true) {
                strObjectType = strTokens.nextToken();
                this.m_objBackGroundColor = GeneralMethods.getColorFromString(strObjectType);
            }

            if (strTokens.hasMoreTokens() == true) {
                this.m_nSubType = Integer.parseInt(strTokens.nextToken());
            }

            setIndexFromDateOrTime();

            // The stroke is rebuilt from the loaded width and dash pattern. If any earlier step
            // throws, this line is skipped, and the fields set before the failure keep their new
            // values.
            this.m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        } catch (Exception objEx) {
            // Any parse failure ends the load at that point, and only the message is printed to
            // standard output.
            System.out.println("Harmonics ABCD : LoadTemplateObject" + objEx.getMessage());
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int nToolIndex, int nValueType) {
        // Returns 0 for every tool index and value type.
        return 0;
    }


}
