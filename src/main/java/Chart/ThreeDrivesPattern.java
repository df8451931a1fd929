/*
 * Draws a seven-point zigzag tool whose vertices are labelled A to G, adding each leg as its point
 * is placed and, over two spans, a dashed connecting line, a filled triangle and a rotated
 * price-ratio label. The constructor loads saved defaults through specialCaseVariables, and the
 * font, flag and period setters change fields and then call m_objPlotter.start() to redraw.
 * saveConfigurationString writes a '|'-separated record that loadTemplateObject reads back field
 * by field in the same order, and cloneTool copies the settings from another instance.
 * m_objLineArray holds the eight segments most recently drawn by drawTools.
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

public class ThreeDrivesPattern extends ToolsAbstractClass {

    //variable to chek if period selected is not same as the period saved at the time of object drawn
    private boolean m_bCheckIfPeriodIsChanged = false;
    private boolean m_bFlag = false;

    /**
     * Leaves m_objLineArray unallocated; loadTemplateObject and cloneTool each allocate it before
     * it is used.
     */
    public ThreeDrivesPattern() {
    }

    /**
     * Allocates the eight segment slots that drawTools fills (indexes 0 to 7) and then loads the
     * stored defaults.
     */
    public ThreeDrivesPattern(TGraph plotter) {
        super(plotter);
        m_objLineArray = new Line2D[8];
        specialCaseVariables();
    }

    /**
     * Method used to set variable while opening the template or symbol with the saved color, color coding
     */
    @Override
    public void specialCaseVariables() {
        // Every key is the class name plus a suffix, such as "ThreeDrivesPattern_FontSize".
        // Missing keys fall back to a slider of 50, Verdana, style 0, size 10 and template size
        // index 3, which is "10" in setMethodType's size list. A stored value that is not an
        // integer makes Integer.valueOf throw NumberFormatException.
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(
                getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    @Override
    public void drawTools(Vector p_vecData, Graphics p_objGraphics, int[] p_nXPoints, float[] p_nHPoints, float p_fXfactor, float p_fYFactor, float p_fGlobalMin, boolean p_bAllPoints, int p_nWidth, int p_nHeight, Color p_objBackGroundColor, Color p_objContrastColor, int p_nPointsPlaced, Plotter p_objPlotter) {
        // Kept so that setCheckFlag, setPeriod and setMethodType can trigger a redraw through
        // start().
        this.m_objPlotter = p_objPlotter;
        
        // Ratios are shown with three decimals, so 0.5 becomes "0.500" and 3 becomes "3.000".
        NumberFormat objDecimalFormat = new DecimalFormat("#0.000");
        Font objTempFont = new Font(m_strFont, m_nStyle, m_nSize);
        p_objGraphics.setFont(objTempFont);
        FontMetrics fontMetrics = ((Graphics2D) p_objGraphics).getFontMetrics(objTempFont);
        // All seven entries are read before any check, so both point arrays need at least seven
        // elements even while fewer points are placed.
        int nXPoint0 = p_nXPoints[0];
        int nXPoint1 = p_nXPoints[1];
        int nXPoint2 = p_nXPoints[2];
        int nXPoint3 = p_nXPoints[3];
        int nXPoint4 = p_nXPoints[4];
        int nXPoint5 = p_nXPoints[5];
        int nXPoint6 = p_nXPoints[6];

        float nYPoint0 = p_nHPoints[0];
        float nYPoint1 = p_nHPoints[1];
        float nYPoint2 = p_nHPoints[2];
        float nYPoint3 = p_nHPoints[3];
        float nYPoint4 = p_nHPoints[4];
        float nYPoint5 = p_nHPoints[5];
        float nYPoint6 = p_nHPoints[6];
        // g2D is a separate copy of the context, so the dashed stroke and colour set on it later
        // do not change the solid leg stroke on p_objGraphics.
        Graphics2D g2D = (Graphics2D) p_objGraphics.create();
        setColorWidthAndStyle(p_objGraphics, p_objBackGroundColor, p_objContrastColor);
        // objColor is the colour used on g2D for the dashed lines and filled triangles.
        Color objColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) p_objGraphics).setStroke(m_objLineStyle);
        // When the first four points coincide, four identical stubs are drawn; the +1 y offset
        // gives each a one-pixel length instead of zero.
        if (nXPoint0 == nXPoint1 && nYPoint0 == nYPoint1 && nXPoint1 == nXPoint2 && nYPoint1 == nYPoint2 && nXPoint2 == nXPoint3 && nYPoint2 == nYPoint3) {
            m_objLineArray[0] = new Line2D.Float(nXPoint0, nYPoint0 + 1, nXPoint1, nYPoint1);
            ((Graphics2D) p_objGraphics).draw(m_objLineArray[0]);

            m_objLineArray[1] = new Line2D.Float(nXPoint0, nYPoint0 + 1, nXPoint1, nYPoint1);
            ((Graphics2D) p_objGraphics).draw(m_objLineArray[1]);

            m_objLineArray[2] = new Line2D.Float(nXPoint0, nYPoint0 + 1, nXPoint1, nYPoint1);
            ((Graphics2D) p_objGraphics).draw(m_objLineArray[2]);

            m_objLineArray[3] = new Line2D.Float(nXPoint0, nYPoint0 + 1, nXPoint1, nYPoint1);
            ((Graphics2D) p_objGraphics).draw(m_objLineArray[3]);

        } else {
            // p_nPointsPlaced is the number of legs placed so far, so each later leg appears as its point
            // is added. p_bAllPoints forces all legs to be drawn.
            if (p_nPointsPlaced >= 1 || p_bAllPoints) {
                m_objLineArray[0] = new Line2D.Float(nXPoint0, nYPoint0, nXPoint1, nYPoint1);
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[0]);
                // Screen y grows downward, so y0 > y1 means point 0 sits below point 1 and its
                // label goes 10 px plus the font size below it, away from the leg. For example,
                // y0=200, y1=120 and size 10 put the baseline at 220.
                if (nYPoint0 > nYPoint1) {
                    ((Graphics2D) p_objGraphics).drawString("A", nXPoint0, nYPoint0 + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("A", nXPoint0, nYPoint0 - 10);
                }
            }
            if (p_nPointsPlaced >= 2 || p_bAllPoints) {
                m_objLineArray[1] = new Line2D.Float(nXPoint1, nYPoint1, nXPoint2, nYPoint2);
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[1]);
                if (nYPoint1 > nYPoint2) {
                    ((Graphics2D) p_objGraphics).drawString("B", nXPoint1, nYPoint1 + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("B", nXPoint1, nYPoint1 - 10);
                }
                // Dash pattern of 7 px drawn and 10 px skipped, applied only to g2D.
                float fMarkerSize = 7, fMarkerSpace = 10;
                float[] fMarker = new float[2];
                fMarker[0] = fMarkerSize;
                fMarker[1] = fMarkerSpace;
                // dashed stroke for the retracement lines drawn on g2D
                g2D.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, fMarker, 0));
                g2D.setColor(objColor);
                float fRatio = Math.abs((m_objLTP[2] - m_objLTP[1]) / (m_objLTP[1] - m_objLTP[0]));
                float fMidX = nXPoint0 + (nXPoint2 - nXPoint0) / 2;
                float fMidY = nYPoint0 + (nYPoint2 - nYPoint0) / 2;
                double nAngle = Math.atan2(fMidY - nYPoint2, fMidX - nXPoint2) + Math.PI;
                nAngle = Math.toDegrees(nAngle);
                if (nAngle > 90 && nAngle < 270) {
                    nAngle = nAngle + 180;
                }
            }
            // The third block draws leg C, then the dashed line from point 1 to point 3, fills
            // triangle 1-2-3 and labels the ratio of the leg from point 2 to point 3 against the
            // leg from point 1 to point 2.
            if (p_nPointsPlaced >= 3 || p_bAllPoints) {
                m_objLineArray[2] = new Line2D.Float(nXPoint2, nYPoint2, nXPoint3, nYPoint3);
                if (nYPoint2 > nYPoint3) {
                    ((Graphics2D) p_objGraphics).drawString("C", nXPoint2, nYPoint2 + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("C", nXPoint2, nYPoint2 - 10);
                }
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[2]);

                m_objLineArray[3] = new Line2D.Float(nXPoint1, nYPoint1, nXPoint3, nYPoint3);
                float fMarkerSize = 7, fMarkerSpace = 10;
                float[] fMarker = new float[2];
                fMarker[0] = fMarkerSize;
                fMarker[1] = fMarkerSpace;
                g2D.draw(m_objLineArray[3]);
                g2D.fillPolygon(new int[]{Math.round(nXPoint1), Math.round(nXPoint2), Math.round(nXPoint3)}, new int[]{Math.round(nYPoint1), Math.round(nYPoint2), Math.round(nYPoint3)}, 3);
                // Uses prices, not screen positions. With prices 120, 110 and 140 for points 1 to
                // 3, the result is |30 / -10| = 3.0. Equal prices at points 1 and 2 make this
                // float division give Infinity or NaN rather than throw.
                float fRatio = Math.abs((m_objLTP[3] - m_objLTP[2]) / (m_objLTP[2] - m_objLTP[1]));
                // The halving is integer division, so with x1=10 and x3=25 the midpoint x is 10 +
                // 7 = 17.
                float fMidX = nXPoint1 + (nXPoint3 - nXPoint1) / 2;
                float fMidY = nYPoint1 + (nYPoint3 - nYPoint1) / 2;
                // atan2 of the vector from point 3 to the midpoint, plus PI, gives the direction
                // from the midpoint toward point 3 in (0, 360] degrees. Angles strictly between 90
                // and 270 are turned by 180 so the text is never upside down. For example, with
                // point 1 at (100,0) and point 3 at (0,0), 180 becomes 360, which draws the text
                // horizontally.
                double nAngle = Math.atan2(fMidY - nYPoint3, fMidX - nXPoint3) + Math.PI;
                nAngle = Math.toDegrees(nAngle);
                if (nAngle > 90 && nAngle < 270) {
                    nAngle = nAngle + 180;
                }
                double nRotationAngle = Math.toRadians(nAngle);
                String strTotal = objDecimalFormat.format(fRatio);
                int nWidth = fontMetrics.stringWidth(strTotal);
                ((Graphics2D) p_objGraphics).rotate(nRotationAngle, fMidX, fMidY);
                // The label is centred on the midpoint by subtracting half its pixel width, and is
                // placed below or above depending on whether point 3 is lower on screen than point
                // 2.
                if (nYPoint3 > nYPoint2) {
                    ((Graphics2D) p_objGraphics).drawString(strTotal, (fMidX - (nWidth / 2)), fMidY + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString(strTotal, (fMidX - (nWidth / 2)), fMidY - 10);
                }
                ((Graphics2D) p_objGraphics).rotate(-nRotationAngle, fMidX, fMidY);
            }
            // The comparison is written in the opposite order to A to C, but it gives the same
            // result: when point 4 is lower than point 3, D goes above point 3, which is again the
            // side away from the leg.
            if (p_nPointsPlaced >= 4 || p_bAllPoints) {
                m_objLineArray[4] = new Line2D.Float(nXPoint3, nYPoint3, nXPoint4, nYPoint4);
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[4]);
                if (nYPoint4 > nYPoint3) {
                    ((Graphics2D) p_objGraphics).drawString("D", nXPoint3, nYPoint3 - 10);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("D", nXPoint3, nYPoint3 + 10 + m_nSize);
                }
            }
            // The fifth block draws leg E, the dashed line from point 3 to point 5, label F at
            // point 5 and triangle 3-4-5, plus the ratio of leg 4 to 5 against leg 3 to 4, placed
            // at the midpoint of points 3 and 5.
            if (p_nPointsPlaced >= 5 || p_bAllPoints) {
                m_objLineArray[5] = new Line2D.Float(nXPoint4, nYPoint4, nXPoint5, nYPoint5);
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[5]);
                if (nYPoint5 > nYPoint4) {
                    ((Graphics2D) p_objGraphics).drawString("E", nXPoint4, nYPoint4 - 10);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("E", nXPoint4, nYPoint4 + 10 + m_nSize);
                }
                m_objLineArray[6] = new Line2D.Float(nXPoint3, nYPoint3, nXPoint5, nYPoint5);
                g2D.draw(m_objLineArray[6]);
                // F sits at the end of the leg, so it goes below point 5 when point 5 is lower
                // than point 4, again away from the leg.
                if (nYPoint5 > nYPoint4) {
                    ((Graphics2D) p_objGraphics).drawString("F", nXPoint5, nYPoint5 + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("F", nXPoint5, nYPoint5 - 10);
                }
                g2D.fillPolygon(new int[]{Math.round(nXPoint3), Math.round(nXPoint4), Math.round(nXPoint5)}, new int[]{Math.round(nYPoint3), Math.round(nYPoint4), Math.round(nYPoint5)}, 3);
                // For example, prices 100, 130 and 115 at points 3, 4 and 5 give |-15 / 30| = 0.5,
                // shown as "0.500".
                float fRatio = Math.abs((m_objLTP[5] - m_objLTP[4]) / (m_objLTP[4] - m_objLTP[3]));
                float fMidX = nXPoint3 + (nXPoint5 - nXPoint3) / 2;
                float fMidY = nYPoint3 + (nYPoint5 - nYPoint3) / 2;
                double nAngle = Math.atan2(fMidY - nYPoint5, fMidX - nXPoint5) + Math.PI;
                nAngle = Math.toDegrees(nAngle);
                if (nAngle > 90 && nAngle < 270) {
                    nAngle = nAngle + 180;
                }
                double nRotationAngle = Math.toRadians(nAngle);
                String strTotal = objDecimalFormat.format(fRatio);
                int nWidth = fontMetrics.stringWidth(strTotal);
                ((Graphics2D) p_objGraphics).rotate(nRotationAngle, fMidX, fMidY);
                if (nYPoint5 > nYPoint4) {
                    ((Graphics2D) p_objGraphics).drawString(strTotal, (fMidX - (nWidth / 2)), fMidY + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString(strTotal, (fMidX - (nWidth / 2)), fMidY - 10);
                }
                ((Graphics2D) p_objGraphics).rotate(-nRotationAngle, fMidX, fMidY);
            }
            // G labels the final point 6 rather than the leg's start, below it when point 6 is
            // lower on screen than point 5.
            if (p_nPointsPlaced >= 6 || p_bAllPoints) {
                m_objLineArray[7] = new Line2D.Float(nXPoint5, nYPoint5, nXPoint6, nYPoint6);
                ((Graphics2D) p_objGraphics).draw(m_objLineArray[7]);
                if (nYPoint6 > nYPoint5) {
                    ((Graphics2D) p_objGraphics).drawString("G", nXPoint6, nYPoint6 + 10 + m_nSize);
                } else {
                    ((Graphics2D) p_objGraphics).drawString("G", nXPoint6, nYPoint6 - 10);
                }
            }
        }
    }

    /**
     * Method used to set the toolName according to Title
     */
    @Override
    public String getIndicatorClassName() {
        // Also the prefix of every property key read in specialCaseVariables and written by
        // setCheckFlag.
        return "ThreeDrivesPattern";
    }

    /**
     * Method used to get the maximum number of points tool can draw
     */
    @Override
    public short getNoOfPointsTool() {
        // Matches the seven point entries drawTools reads.
        return 7;
    }

    /**
     * Method used to set the selected extensions of tool
     */
    @Override
    public void setCheckFlag(boolean p_bVal, int p_nVal) {
        // Codes 1 and 2 store extension flags 0 and 1, code 3 only shows the frame, and code 100
        // saves the current settings as defaults. Any other code changes nothing but still
        // redraws.
        if (p_nVal == 1) {
            m_objExtensions[0] = p_bVal;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (p_nVal == 2) {
            m_objExtensions[1] = p_bVal;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (p_nVal == 3) {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (p_nVal == 100) {
            m_bDefaultValues = p_bVal;
            // Keys pair with objValue by position, so both arrays must keep the same length (12)
            // and order.
            String[] strKey = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault"
            , "SliderValue"};
            Object[] objValue = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType,
                m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, objValue, getIndicatorClassName());
        }
        m_objPlotter.start();

    }

    /**
     * Method used to get the selected extensions of tool
     */
    @Override
    public boolean getCheckFlag(int p_nVal) {
        // p_nVal is 1-based; 0, or a value beyond the array length, throws
        // ArrayIndexOutOfBoundsException.
        if (p_nVal == 1) {
            return m_objExtensions[p_nVal - 1];
        } else {
            return m_objExtensions[p_nVal - 1];
        }
    }

    /**
     * Method to clone the object
     */
    @Override
    public void cloneTool(Tools objTool) {
        // Throws ClassCastException if the argument is another tool type. A fresh segment array is
        // allocated instead of sharing the source's segments.
        ThreeDrivesPattern objTemplate = (ThreeDrivesPattern) objTool;
        initializeCloneVariables(objTemplate);
        m_bCheckIfPeriodIsChanged = objTemplate.m_bCheckIfPeriodIsChanged;
        m_bFlag = objTemplate.m_bFlag;
        m_objLineArray = new Line2D[8];
        m_strFont = objTemplate.m_strFont;
        m_nStyle = objTemplate.m_nStyle;
        m_nSize = objTemplate.m_nSize;
        m_nTemplateFontType = objTemplate.m_nTemplateFontType;
        m_nTemplateFontStyle = objTemplate.m_nTemplateFontStyle;
        m_nTemplateFontSize = objTemplate.m_nTemplateFontSize;
        m_nSliderValue[0] = objTemplate.m_nSliderValue[0];
    }

    /**
     * Method used to update the index or price of one point and redraw
     */
    @Override
    public void setPeriod(float[] p_fPeriod, int m_nLTPNoToModify) {
        // Codes 0 to 2 set a bar index from the matching p_fPeriod slot, truncated to int, and
        // codes 3 to 5 set a price. Code 1 writes m_objIndex[2] and code 2 writes m_objIndex[1],
        // and codes 4 and 5 map to prices 2 and 1 in the same way. Other codes change nothing but
        // still recompute the drawing indexes and redraw.
        if (m_nLTPNoToModify == 0) {
            m_objIndex[0] = (int) p_fPeriod[0];
        } else if (m_nLTPNoToModify == 1) {
            m_objIndex[2] = (int) p_fPeriod[1];
        } else if (m_nLTPNoToModify == 2) {
            m_objIndex[1] = (int) p_fPeriod[2];
        } else if (m_nLTPNoToModify == 3) {
            m_objLTP[0] = p_fPeriod[3];
        } else if (m_nLTPNoToModify == 4) {
            m_objLTP[2] = p_fPeriod[4];
        } else if (m_nLTPNoToModify == 5) {
            m_objLTP[1] = p_fPeriod[5];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    @Override
    public String getComponentsList() {
        // Entries are separated by "#|", fields by "|" and option lists by "~". The font and size
        // lists must stay in the same order as FONTSNAME and FONTSIZE in setMethodType, because
        // the selected position is stored in m_nTemplateFontType and m_nTemplateFontSize.
        return "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" +
                "|" + 0 + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" +
                "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + 0 + "|" + 8 + "|" + "4~6~8~10~12~14~16~18~" +
                "20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + 0 + "|" + 2 + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" +
                "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background") + "#|" + 5007 + "|" + 0;
    }

    /**
     * Method used to get configuration string of object to be saved
     */
    @Override
    public String saveConfigurationString() {
        String strObjectXYAxisIndex = "";
        String strObjectXYAxisLTP = "";
        String strObjectXYAxisSaveIndex = "";
        String strObjextXYAxisSystemIndex = "";

        // Dates and prices are written as two separate runs of m_nNoOfUnits values each, which is
        // how loadTemplateObject reads them back.
        for (int j = 0; j < m_nNoOfUnits; j++) {
            strObjectXYAxisIndex += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[j]);
            strObjectXYAxisLTP += "|" + String.valueOf(m_objLTP[j]);
        }
        for (int j = 0; j < m_nNoOfUnits; j++) {
            strObjextXYAxisSystemIndex += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[j]);
        }
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash10 = String.valueOf(m_objDashPattern[0]);
        String strDash11 = String.valueOf(m_objDashPattern[1]);

        // A missing colour is replaced by m_objFiboColor, and the replacement is also stored in
        // the field, not just written to the record.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String strColor = GeneralMethods.getStringFromColor(m_objLineColor);
        
        if(m_objBackGroundColor == null)
        {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

        // Field order is: marker, 3, class name, dates, prices, width, two dash values, colour,
        // tick type, system times, style, size, font, x value, chart type, period, duration, x
        // flag, popup text, custom days, template size, slider, background and subtype. No field
        // may contain '|', or tokenizing on load shifts every later field.
        String strReturn = "#|" + String.valueOf(3) + "|" + getClass().getName() + strObjectXYAxisIndex + strObjectXYAxisLTP + "|" + strLineWidth + "|" + strDash10 + "|" + strDash11 + "|" + strColor + "|" + m_nToolTickType + strObjextXYAxisSystemIndex + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nSliderValue[0] + "|" + strBackGroundColor + "|" + m_nSubType;
        return strReturn;
    }

    /**
     * Method used to load Configuration string of object to be loaded
     */
    @Override
    public void loadTemplateObject(String templateString, TGraph objPlotter) {
        // Any missing token or bad number is caught and printed, so the fields assigned before the
        // failure keep their new values and the rest keep their old ones.
        try {
            initializeVariable(objPlotter, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[8];
            StringTokenizer objST = new StringTokenizer(templateString, "|");
            // The first token is only parsed as an integer and the class name token is skipped.
            Integer.parseInt(objST.nextToken());
            objST.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = objST.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objST.nextToken());
            }
            m_nLineWidth = Float.parseFloat(objST.nextToken());
            m_objDashPattern[0] = Float.parseFloat(objST.nextToken());
            m_objDashPattern[1] = Float.parseFloat(objST.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objST.nextToken());
            // Each trailing group is guarded by hasMoreTokens, so shorter records still load and
            // leave the later fields at their current values.
            if (objST.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objST.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objST.nextToken());
                }
            }
            if (objST.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(objST.nextToken());
                m_nSize = Integer.parseInt(objST.nextToken());
                m_strFont = objST.nextToken();
            }
            if (objST.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objST.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && objST.hasMoreTokens()) {
                // The five skipped tokens are chart type, period, duration, x flag and popup text,
                // in save order.
                for (int i = 0; i < 5; i++) {
                    objST.nextToken();
                }
                if (objST.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objST.nextToken());
                }
            }
            // Tick type -1 takes the chart fields from the record, a positive tick type rebuilds
            // them from the menu's chart type table, and tick type 0 leaves them unchanged.
            if (m_nToolTickType == -1) {
                if (objST.hasMoreTokens()) {
                    m_nChartType = Short.parseShort(objST.nextToken());
                    m_nChartPeriod = Integer.parseInt(objST.nextToken());
                    m_strChartDuration = objST.nextToken();
                    m_bX_Tick_flag = Boolean.parseBoolean(objST.nextToken());
                    m_strPopupString = objST.nextToken();
                    if (objST.hasMoreTokens()) {
                        m_nCustomDays = Integer.parseInt(objST.nextToken());
                    }
                }
            } else if (m_nToolTickType > 0) {
                String strTypeStr = null;
                strTypeStr = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTypeStr).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTypeStr).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strTypeStr).m_bXFlag;
                // When the x flag is set, the stored x value replaces the table's period before
                // the popup text is built.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strTypeStr, m_bX_Tick_flag, m_nCustomDays);
            }

            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;

            //Added for font Size from Template
            if (objST.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(objST.nextToken());
            }

            if (objST.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(objST.nextToken());
            }
            
            if (objST.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(objST.nextToken());
            }

            if (objST.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(objST.nextToken());
            }
            setIndexFromDateOrTime();
            // Rebuilds the leg stroke from the loaded width and dash pattern, with square caps,
            // miter joins and a miter limit of 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        } catch (Exception ex) {
            System.out.println("Harmonics ABCD : LoadTemplateObject" + ex.getMessage());
        }
    }

    /**
     * Method used to set the font attributes of tool
     */
    @Override
    public void setMethodType(int nStyle, int nType) {
        // The menu index maps 0 to PLAIN, 1 to ITALIC (2), 2 to BOLD (1) and 3 to BOLD|ITALIC (3).
        // Other indexes still update m_nTemplateFontStyle but leave m_nStyle as it was.
        if (nType == 1) {
            m_nTemplateFontStyle = nStyle;
            if (nStyle == 0) {
                m_nStyle = 0;
            } else if (nStyle == 1) {
                m_nStyle = 2;
            } else if (nStyle == 2) {
                m_nStyle = 1;
            } else if (nStyle == 3) {
                m_nStyle = 3;
            }
        } else if (nType == 2) {
            m_nTemplateFontType = nStyle;
            // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException; the same holds for 0
            // to 13 in the size list below.
            final String FONTSNAME[] = {"Verdana", "TimesNewRoman", "Castellar", "ArialNarrow", "BodoniMTBlack", "ArialRoundedMTBold", "Batang", "BodoniMTPosterCompressed"};
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, FONTSNAME[nStyle]);
        } else {
            m_nTemplateFontSize = nStyle;
            final String FONTSIZE[] = {"4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30"};
            // For example, index 3 gives "10" and a font size of 10.
            m_nSize = Integer.valueOf(FONTSIZE[nStyle]);

        }
        m_objPlotter.start();
    }

    /*
     * Not used by this tool; always returns zero.
     */
    @Override
    public float getValueForPivotpointIntraDay(int nSubType, int nIndex) {
        return 0.0f;
    }
}
