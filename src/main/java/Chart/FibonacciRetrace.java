/*
 * Draws a Fibonacci retracement tool between two chart points and handles its settings. The
 * constructor loads defaults from shared properties. drawTools turns each active ratio into a
 * level price (start price plus that percent of the price span), draws a horizontal line and label
 * at each level, then fills optional shaded bands between neighbouring sorted levels.
 * saveConfigurationString writes the settings as one pipe-separated string, and loadTemplateObject
 * reads them back in the same order, checking hasMoreTokens before each optional group. The dialog
 * setters change a field and call m_objPlotter.start() to redraw.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

class FibonacciRetrace extends ToolsAbstractClass {

    /**
     * Pixel gap that lifts each label above its level line. setRectangleForGeneralPath also uses
     * it to pad the label hit rectangles.
     */
    private static final int MIN_DIST = 3;
    /**
     * Level percentages with 14 slots, one per entry of m_objLineArray. The instance initializer
     * below replaces this array with the defaults. Slots 0-11 are saved, loaded and edited. A slot
     * set to zero draws no line, except slot 12, which then draws the 0% line at the base price.
     */
    protected float m_objRatio[] = new float[14];

    {
        // Default Fibonacci ratio values
        m_objRatio = new float[]{
            23.6f,
            38.2f,
            50.0f,
            61.8f,
            100.0f,
            161.8f,
            261.8f,
            423.6f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            100.0f
        };
    }
    /**
     * When true, drawTools swaps the two x coordinates before drawing. This can change which
     * endpoint's price is used as the base in the nX1 > nX2 branch.
     */
    private boolean m_bInverse;
    /**
     * Rebuilt on every drawTools call, so it only holds the current frame's int[4] {x1, y, x2, y}
     * entries, one per drawn level.
     */
    private Vector m_objColorVector = new Vector();
    /**
     * Incremented once for each level line drawn in drawTools.
     */
    private int m_nFobonacciRetraceCounter = 0;

    /**
     * Leaves m_objLineArray and m_objPath unset. loadTemplateObject and cloneTool allocate both.
     */
    public FibonacciRetrace() {
    }

    /**
     * Creates one line slot per ratio slot and an empty path for label hit rectangles, then loads
     * property defaults. This runs after the superclass constructor has set up the shared fields
     * that specialCaseVariables reads.
     */
    public FibonacciRetrace(TGraph objGraph) {
        super(objGraph);
        m_objLineArray = new Line2D[14];
        m_objPath = new GeneralPath();
        specialCaseVariables();
    }

    /**
     * Reads defaults from TGraph.m_objProperties. Most keys are "FibonacciRetrace_<item>"; the
     * band colours use m_strToolClassName as the prefix instead. A missing key falls back to the
     * field's current value or a literal. A malformed value makes valueOf throw
     * NumberFormatException.
     */
    public void specialCaseVariables() {
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(false)));
        for (int i = 0; i < 12; i++) {
            m_objFiboCheckBox[i] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "CheckBox" + i, String.valueOf(false)));
        }

        for (int i = 0; i < 12; i++) {
            // The fallback is the slider value already in the array, so a missing key leaves that
            // value unchanged.
            m_nSliderValue[i] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue" + String.valueOf(i), String.valueOf(m_nSliderValue[i])));
        }
        // Covers all 14 ratio slots, including 12 and 13, which are never saved to or loaded from
        // a template string.
        for (int i = 0; i < m_objRatio.length; i++) {
            m_objRatio[i] = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio" + String.valueOf(i), String.valueOf(m_objRatio[i])));
        }
        for (int i = 0; i < 12; i++) {
            // The colour fallback is the literal string shown, which GeneralMethods converts to a
            // Color.
            m_objColorArray[i] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + i, "255*255*255");
        }
        m_nSubType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "m_nSubType", "0"));
        m_bInverse = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Inverse", String.valueOf(false)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(Font.PLAIN)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    /**
     * Builds a horizontal line at height y1 that reaches a panel edge. With both flags set it
     * spans 0 to nWidth. With right only it runs from the leftmost x to nWidth (x1=200, x2=80,
     * nWidth=600 gives 80..600). With left only it runs from 0 to the rightmost x. With neither
     * flag it returns null, so callers only use it when at least one extension is set.
     */
    private Line2D lineExtension(int x1, int x2, float y11, float y1, int nWidth, boolean bLeftExtension, boolean bRightExtension) {

        Line2D.Float objLineArray = null;

        if (bLeftExtension && bRightExtension) {
            objLineArray = new Line2D.Float(0, y1, nWidth, y1);
        }

        if (bRightExtension && (!bLeftExtension)) {
            objLineArray = new Line2D.Float(Math.min(x2, x1), y1, nWidth, y1);
        }

        if (bLeftExtension && (!bRightExtension)) {
            objLineArray = new Line2D.Float(0, y1, Math.max(x1, x2), y1);
        }

        return objLineArray;
    }

    /**
     * Paints the tool for one frame. It resolves the price span and base, then draws lines and
     * labels for every active ratio slot while adding label rectangles to m_objPath. After that it
     * fills the checked bands between adjacent sorted levels. Screen y comes from
     * GeneralMethods.computeYCoordinate, which uses the scale, base value and panel height.
     */
    public void drawTools(Vector objDataVector, Graphics objGraphics, int[] nXDrawingIndex, float[] nYDrawingIndex, float fPx, final float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {

        // Drops the previous frame's coordinates so stale levels are not kept.
        m_objColorVector.clear();
        m_objColorVector = null;
        m_objColorVector = new Vector();


        m_objPlotter = objPlotter;

        // Number format
        final NumberFormat objNumberFormat = m_objMainFrameClass.m_objNumberFormat;

        int nX1 = nXDrawingIndex[0];
        int nX2 = nXDrawingIndex[1];
        float fY1 = nYDrawingIndex[0];
        float fY2 = nYDrawingIndex[1];
        // These are computed before the inverse swap, so the band width and edges do not depend on
        // m_bInverse.
        int nStartX = Math.min(nX1, nX2);
        // Despite its name this holds an x position. It is the left edge passed to
        // setRectangleForGeneralPath for each label's hit rectangle.
        int nStartY = Math.min(nX1, nX2);
        int nRectangleWidth = Math.max(nX1, nX2) - Math.min(nX1, nX2);
        int nEndX = Math.max(nX1, nX2);

        // Initialize path
        m_objPath.reset();
        String strTooltip = null;

        // If inverse bit is set then interchange x1 and x2 coordinates
        if (m_bInverse) {
            int temp;
            temp = nX1;
            nX1 = nX2;
            nX2 = temp;
        }

        final Font objFont = new Font(m_strFont, m_nStyle, m_nSize);

        // The font is set on the graphics only when the plotter flag is clear. The flag is then
        // cleared so it affects a single call. The metrics below always come from objFont.
        if (!this.m_objPlotter.m_bSwingWithFibonacci) {
            objGraphics.setFont(objFont);
        }
        this.m_objPlotter.m_bSwingWithFibonacci = false;
        final FontMetrics objFontMetrics = objGraphics.getFontMetrics(objFont);

        // Set color and width and style of the line
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);

        // If background and line color are same the change line color
        compareWithBackGroundColor(m_objLineColor, m_nToolBackgroundValue);

        // Set line style
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);

        // If mouse is released then draw complete line
        if (nPointsPlaced >= 1 && !bAllPoints) {
            // Line between point1 and point2
            m_objLineArray[0] = new Line2D.Float(nX1, fY1, nX2, fY2);
            ((Graphics2D) objGraphics).draw(m_objLineArray[0]);
        }

        // The level lines and bands are drawn once a point is placed or when bAllPoints is set.
        if (nPointsPlaced >= 1 || bAllPoints == true) {

            // The span is start price minus end price. Each level price is base + span * ratio /
            // 100.
            float fY3 = (float) (m_objLTP[0] - m_objLTP[1]);
            float fy12[];
            float Ratio[];
            float fy11 = 0;
            Ratio = new float[this.m_objRatio.length];
            fy12 = new float[this.m_objRatio.length];

            // In AWT, screen y grows downward, so this branch runs when point 2 is at or below
            // point 1 on screen. The span is made positive unless the plotter's scale type is 3,
            // in which case the sign is kept.
            if (fY2 >= fY1) {
                if (this.m_objPlotter.m_nDataScaleType == 3) {
                    fY3 = (float) (m_objLTP[0] - m_objLTP[1]);
                } else {
                    fY3 = Math.abs((float) (m_objLTP[0] - m_objLTP[1]));
                }
            }

            // The base defaults to the end point's price. For example, LTP = {120, 100} gives span
            // 20, and 61.8% maps to 100 + 12.36 = 112.36.
            float fYBase = (float) m_objLTP[1];

            int nGetDataScaleValue = this.m_objPlotter.getDataScaleType();
            int nPlacement = 0;

            // With a left extension the labels' rectangle x is 0 and the base stays at LTP[1].
            // Otherwise, when x1 > x2, the base moves to LTP[0] and the span is negated, so the
            // same example gives 120 - 12.36 = 107.64 at 61.8%.
            if (m_objExtensions[0] == true) {
                nStartY = 0;
            } else if (nX1 > nX2) {
                fYBase = (float) m_objLTP[0];
                fY3 = (-fY3);
                nStartY = nX2;
            }

            Vector objTempLabelVector = new Vector();
            Vector objRatioVector = new Vector();
            float fFirstTime = 0;
            ArrayList objRatioArrayList = new ArrayList();
            objRatioArrayList.clear();

            // This is the screen y of the base price. Its integer value stands in for skipped
            // slots in objRatioArrayList, which therefore always ends with one entry per slot
            // (14).
            fy11 = GeneralMethods.computeYCoordinate(fPy, fYBase, fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);
            Line2D objLine2D = new Line2D.Float(nX1, fy11, nX2, fy11);
            int nLevelCopy = (int) objLine2D.getY1();
            int nMax = 0;
            int nMaxLine = (int) objLine2D.getY1();
            int nMin = 0;
            int nMinLine = (int) objLine2D.getY1();

            // Loop to set coordinates of new lines
            for (int nCounter = 0; nCounter < this.m_objLineArray.length; nCounter++) {
                int nCoordinates[] = new int[4];
                // If ratio value is zero then initialize line with -1 and -1
                if (this.m_objRatio[nCounter] == 0 && nCounter != 12) {

                    m_objLineArray[nCounter] = new Line2D.Float(-1, -1, -1, -1);
                    setRectangleForGeneralPath(-1, -1, "", objFontMetrics);
                    objRatioArrayList.add(Integer.valueOf(nLevelCopy));

                } else {
                    // With the default 38.2 and span 20 over base 100, this gives 107.64. The
                    // ratio is a percent, hence the division by 100.
                    Ratio[nCounter] = fYBase + (fY3 * this.m_objRatio[nCounter]) / 100;

                    fy12[nCounter] = GeneralMethods.computeYCoordinate(fPy, Ratio[nCounter], fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);

                    if (m_objExtensions[0] == true || m_objExtensions[1] == true) {
                        // The y is truncated to int before extending, so extended lines can sit up
                        // to one pixel away from the exact level.
                        m_objLineArray[nCounter] = lineExtension(nX1, nX2, fY1, (int) fy12[nCounter], nWidth, m_objExtensions[0], m_objExtensions[1]);
                    } else {
                        // Line for the FIbonacci Retrace
                        m_objLineArray[nCounter] = new Line2D.Float(nX1, fy12[nCounter], nX2, fy12[nCounter]);
                    }

                    // Draw line with new coordinates
                    ((Graphics2D) objGraphics).draw(m_objLineArray[nCounter]);

                    // Set legend and its coordinates with values for Fibonacci Retrace
                    String strOutputValue = this.m_objRatio[nCounter] + "%" + " ( " + objNumberFormat.format(Ratio[nCounter]) + " )";
                    ((Graphics2D) objGraphics).drawString(strOutputValue, (((int) m_objLineArray[nCounter].getX1() < (int) m_objLineArray[nCounter].getX2()) ? (int) m_objLineArray[nCounter].getX1() : (int) m_objLineArray[nCounter].getX2()), (float) (fy12[nCounter] - MIN_DIST));
                    // The y passed is MIN_DIST above the line, and the rectangle's bottom lands
                    // back on the line's y.
                    setRectangleForGeneralPath(nStartY, fy12[nCounter] - MIN_DIST, strOutputValue, objFontMetrics);

                    objRatioArrayList.add(Integer.valueOf((int) fy12[nCounter]));

                    objRatioVector.add(Integer.valueOf((int) m_objLineArray[nCounter].getY1()));
                    nCoordinates[0] = nX1;
                    nCoordinates[1] = (int) fy12[nCounter];
                    nCoordinates[2] = nX2;
                    nCoordinates[3] = (int) fy12[nCounter];

                    nCoordinates[0] = nX1;
                    nCoordinates[1] = (int) fy12[nCounter];
                    nCoordinates[2] = nX2;
                    nCoordinates[3] = (int) fy12[nCounter];


                    m_objColorVector.add(nCoordinates);
                    m_nFobonacciRetraceCounter++;

                    // These track the highest and lowest level y drawn, starting from the base
                    // line's y.
                    nMaxLine = Math.max(nMaxLine, (int) m_objLineArray[nCounter].getY1());
                    nMinLine = Math.min(nMinLine, (int) m_objLineArray[nCounter].getY1());
                }
            }


            // Both x values collapse to the leftmost x, so the band fills below start at the left
            // edge of the span.
            if (nX1 >= nX2) {
                nX1 = nX2;
            } else {
                nX2 = nX1;
            }


            // Holds all 14 ratios sorted ascending, including the zeros of unused slots. With
            // defaults this is five 0s, then 23.6, 38.2, 50, 61.8, 100, 100, 161.8, 261.8, 423.6.
            ArrayList objRatioArrayList2 = new ArrayList();

            for (int i = 0; i < objRatioArrayList.size(); i++) {
                objRatioArrayList2.add(Float.valueOf(m_objRatio[i]));
            }
            Collections.sort(objRatioArrayList2);

            int nFirstYCoordinate = 1;

            // Only slots 0-11 have band colours, checkboxes and sliders. The null check stops at a
            // slot that was never assigned a line.
            for (int i = 0; i < 12; i++) {

                if (m_objLineArray[i] == null) {
                    break;
                }
                float fMaximum = 0;
                float fMinimum = 0;
                float fMaximumTemp = 0;
                // For a non-negative ratio, the code finds the first sorted position after 0 with
                // the same value and spans the band from the previous sorted ratio's y to this
                // one's. With defaults, 38.2 sits at position 6, so its band runs from the 23.6%
                // price to the 38.2% price. An unused 0 slot matches at position 1 with a 0 before
                // it, giving a zero-height band. If no later position matches, both ends stay 0.
                if (m_objRatio[i] >= 0) {
                    for (int j = 0; j < m_objRatio.length; j++) {
                        if (((Float) (objRatioArrayList2.get(j))).floatValue() == m_objRatio[i] && j != 0) {
                            fMinimum = GeneralMethods.computeYCoordinate(fPy, fYBase + (fY3 * (Float) (objRatioArrayList2.get(j - 1))) / 100, fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);
                            fMaximum = GeneralMethods.computeYCoordinate(fPy, fYBase + (fY3 * (Float) (objRatioArrayList2.get(j))) / 100, fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);
                            break;
                        }
                    }
                } else {
                    // For a negative ratio the first match is used. If it is the smallest sorted
                    // value, there is no lower neighbour and the band has zero height.
                    for (int nRatios = 0; nRatios < m_objRatio.length; nRatios++) {
                        if (((Float) (objRatioArrayList2.get(nRatios))).floatValue() == m_objRatio[i]) {
                            if (nRatios == 0) {
                                fMinimum = 0;
                                fMaximum = 0;
                            } else {
                                fMinimum = GeneralMethods.computeYCoordinate(fPy, fYBase + (fY3 * (Float) (objRatioArrayList2.get(nRatios - 1))) / 100, fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);
                                fMaximum = GeneralMethods.computeYCoordinate(fPy, fYBase + (fY3 * (Float) (objRatioArrayList2.get(nRatios))) / 100, fGlobalMin, m_objMainFrameClass.getBaseValue(), nGetDataScaleValue, nHeight);
                            }
                            break;
                        }
                    }
                }

                // Set color for grid
                objGraphics.setColor(compareWithBackGroundColor(m_objColorArray[i], m_nSliderValue[i]));
                // Exactly one of the four extension cases applies. Each fill only happens when the
                // level's checkbox is set. The rectangle's top is the smaller of the two y values
                // and its height is their absolute difference.
                if (m_objExtensions[0] == false && m_objExtensions[1] == false) {
                    if (m_objFiboCheckBox[i] == true) {
                        ((Graphics2D) objGraphics).fillRect(nX1, (int) ((fMaximum < fMinimum) ? fMaximum : fMinimum), nRectangleWidth, Math.abs((int) (fMaximum - fMinimum)));
                    }
                } else if (m_objExtensions[0] == true && m_objExtensions[1] == true) {
                    if (m_objFiboCheckBox[i] == true) {
                        ((Graphics2D) objGraphics).fillRect(0, (int) ((fMaximum < fMinimum) ? fMaximum : fMinimum), nWidth, Math.abs((int) (fMaximum - fMinimum)));
                    }
                }
                // With right extension only, the band runs from the leftmost x to the panel's
                // right edge, nWidth - nStartX wide.
                if (m_objExtensions[1] == true && m_objExtensions[0] == false) {
                    if (m_objFiboCheckBox[i] == true) {
                        ((Graphics2D) objGraphics).fillRect(Math.min(nX2, nX1), (int) ((fMaximum < fMinimum) ? fMaximum : fMinimum), nWidth - nStartX, Math.abs((int) (fMaximum - fMinimum)));
                    }
                }
                // With left extension only, the band runs from x = 0 to the rightmost point,
                // nEndX.
                if (m_objExtensions[0] == true && m_objExtensions[1] == false) {
                    if (m_objFiboCheckBox[i] == true) {
                        ((Graphics2D) objGraphics).fillRect(0, (int) ((fMaximum < fMinimum) ? fMaximum : fMinimum), nEndX, Math.abs((int) (fMaximum - fMinimum)));
                    }
                }

            }
        } // if
    } // drawTool method

    /**
     * Serialises the tool in the token order loadTemplateObject reads. The order is the per-point
     * date/time indexes, then prices, then extensions, width, colour, tick type, system-format
     * indexes, ratios 0-11, font, chart fields, template font indexes, inverse, dash, 12 colours,
     * 12 checkboxes, 12 sliders, background and subtype.
     */
    public String saveConfigurationString() {
        String strGetCoordinateInString = "";
        String strIndexInDateOrTimeFormat = "";
        String strIndexInSystemFormatDateOrTime = "";

        for (int nCounter = 0; nCounter < m_nNoOfUnits; nCounter++) {
            // strGetCoordinateInString collects the date or time indexes and
            // strIndexInDateOrTimeFormat collects the prices. They are appended in that order
            // below.
            strGetCoordinateInString += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[nCounter]);
            strIndexInDateOrTimeFormat += "|" + String.valueOf(m_objLTP[nCounter]);
            strIndexInSystemFormatDateOrTime += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[nCounter]);
        }
        String strStartDash = String.valueOf(m_objDashPattern[0]);
        String strEndDash = String.valueOf(m_objDashPattern[1]);
        String strWidth = String.valueOf(m_nLineWidth);

        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        String strColor1 = GeneralMethods.getStringFromColor(m_objColorArray[0]);
        String strColor2 = GeneralMethods.getStringFromColor(m_objColorArray[1]);
        String strColor3 = GeneralMethods.getStringFromColor(m_objColorArray[2]);
        String strColor4 = GeneralMethods.getStringFromColor(m_objColorArray[3]);
        String strColor5 = GeneralMethods.getStringFromColor(m_objColorArray[4]);
        String strColor6 = GeneralMethods.getStringFromColor(m_objColorArray[5]);
        String strColor7 = GeneralMethods.getStringFromColor(m_objColorArray[6]);
        String strColor8 = GeneralMethods.getStringFromColor(m_objColorArray[7]);
        String strColor9 = GeneralMethods.getStringFromColor(m_objColorArray[8]);
        String strColor10 = GeneralMethods.getStringFromColor(m_objColorArray[9]);
        String strColor11 = GeneralMethods.getStringFromColor(m_objColorArray[10]);
        String strColor12 = GeneralMethods.getStringFromColor(m_objColorArray[11]);
        // Saving fills in a missing background from m_objFiboColor, so the field is changed as a
        // side effect.
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strBackGroundColor = GeneralMethods.getStringFromColor(m_objBackGroundColor);

        // The string begins with "#|3|" and the class name. Only ratios 0-11 are written, so slots
        // 12 and 13 come from properties after a reload.
        String strSubTypeString = "#|" + String.valueOf(3) + "|" + getClass().getName() + strGetCoordinateInString + strIndexInDateOrTimeFormat + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + strWidth + "|" + strLineColor + "|" + m_nToolTickType + strIndexInSystemFormatDateOrTime + "|" + m_objRatio[0] + "|" + m_objRatio[1] + "|" + m_objRatio[2] + "|" + m_objRatio[3] + "|" + m_objRatio[4] + "|" + m_objRatio[5] + "|" + m_objRatio[6] + "|" + m_objRatio[7] + "|" + m_objRatio[8] + "|" + m_objRatio[9] + "|" + m_objRatio[10] + "|" + m_objRatio[11] + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_bInverse + "|" + strStartDash + "|" + strEndDash + "|" + strColor1 + "|" + strColor2 + "|" + strColor3 + "|" + strColor4 + "|" + strColor5 + "|" + strColor6 + "|" + strColor7 + "|" + strColor8 + "|" + strColor9 + "|" + strColor10 + "|" + strColor11 + "|" + strColor12 + "|" + m_objFiboCheckBox[0] + "|" + m_objFiboCheckBox[1] + "|" + m_objFiboCheckBox[2] + "|" + m_objFiboCheckBox[3] + "|" + m_objFiboCheckBox[4] + "|" + m_objFiboCheckBox[5] + "|" + m_objFiboCheckBox[6] + "|" + m_objFiboCheckBox[7] + "|" + m_objFiboCheckBox[8] + "|" + m_objFiboCheckBox[9] + "|" + m_objFiboCheckBox[10] + "|" + m_objFiboCheckBox[11] + "|" + m_nSliderValue[0] + "|" + m_nSliderValue[1] + "|" + m_nSliderValue[2] + "|" + m_nSliderValue[3] + "|" + m_nSliderValue[4] + "|" + m_nSliderValue[5] + "|" + m_nSliderValue[6] + "|" + m_nSliderValue[7] + "|" + m_nSliderValue[8] + "|" + m_nSliderValue[9] + "|" + m_nSliderValue[10] + "|" + m_nSliderValue[11] + "|" + strBackGroundColor + "|" + m_nSubType;

        return strSubTypeString;
    }

    /**
     * Expects one integer token and one more token at the start. Both are read and not stored;
     * they come before the per-point dates. Loops use m_nNoOfUnits, not the parsed count. Any
     * exception, such as a missing token or a bad number, is printed and ends parsing: fields read
     * so far keep their new values, and the index and stroke rebuild at the end is skipped.
     */
    public void loadTemplateObject(String strToolsTemplate, TGraph objGraph) {
        try {
            // Get the tokens from the string.
            initializeVariable(objGraph, getNoOfPointsTool(), getIndicatorClassName());
            // A fresh path and line array are made so a tool built with the no-arg constructor can
            // be drawn.
            m_objPath = new GeneralPath();
            m_objLineArray = new Line2D[14];
            StringTokenizer strStk = new StringTokenizer(strToolsTemplate, "|");
            int ncNoOfUnits = Integer.parseInt(strStk.nextToken());
            String strIncrementMask = strStk.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = (strStk.nextToken());
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(strStk.nextToken());
            }

            m_objExtensions[0] = Boolean.valueOf(strStk.nextToken());
            m_objExtensions[1] = Boolean.valueOf(strStk.nextToken());
            m_nLineWidth = (float) Float.parseFloat(strStk.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(strStk.nextToken());
            // Each later group is read only when tokens remain, so an older, shorter string leaves
            // the remaining fields at their current values.
            if (strStk.hasMoreTokens()) {
                m_nToolTickType = (int) Integer.parseInt(strStk.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = (long) Long.parseLong(strStk.nextToken());
                }
            }
            if (strStk.hasMoreTokens()) {
                m_objRatio[0] = Float.parseFloat(strStk.nextToken());
                m_objRatio[1] = Float.parseFloat(strStk.nextToken());
                m_objRatio[2] = Float.parseFloat(strStk.nextToken());
                m_objRatio[3] = Float.parseFloat(strStk.nextToken());
                m_objRatio[4] = Float.parseFloat(strStk.nextToken());
                m_objRatio[5] = Float.parseFloat(strStk.nextToken());
                m_objRatio[6] = Float.parseFloat(strStk.nextToken());
                m_objRatio[7] = Float.parseFloat(strStk.nextToken());
                m_objRatio[8] = Float.parseFloat(strStk.nextToken());
                m_objRatio[9] = Float.parseFloat(strStk.nextToken());
                m_objRatio[10] = Float.parseFloat(strStk.nextToken());
                m_objRatio[11] = Float.parseFloat(strStk.nextToken());

            }
            if (strStk.hasMoreTokens()) {
                m_nStyle = (int) Integer.parseInt(strStk.nextToken());
                m_nSize = (int) Integer.parseInt(strStk.nextToken());
                m_strFont = strStk.nextToken();
            }
            if (strStk.hasMoreTokens()) {
                m_nXValue = (int) Integer.parseInt(strStk.nextToken());
            }

            if (m_nToolTickType != -1 && strStk.hasMoreTokens()) {
                // The stored chart type fields are passed over here, as they are not used for this
                // tick type; the custom days are kept.
                for (int i = 0; i < 5; i++) {
                    strStk.nextToken();
                }
                if (strStk.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(strStk.nextToken());
                }
            }
            // A tick type of -1 takes the stored chart fields. A positive tick type instead looks
            // them up through GeneralMethods and the menu panel's chart-type table; its five
            // stored tokens were already passed over above. For a positive type with the X flag,
            // the period comes from m_nXValue.
            if (m_nToolTickType == -1 && strStk.hasMoreTokens()) {
                m_nChartType = (short) Short.parseShort(strStk.nextToken());
                m_nChartPeriod = Integer.parseInt(strStk.nextToken());
                m_strChartDuration = strStk.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(strStk.nextToken());
                m_strPopupString = strStk.nextToken();
                if (strStk.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(strStk.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                String strChartTypes = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypes).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypes).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypes).m_bXFlag;
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartTypes, m_bX_Tick_flag, m_nCustomDays);
            }
            if (strStk.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(strStk.nextToken());
                m_nTemplateFontType = Integer.parseInt(strStk.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(strStk.nextToken());
            }
            if (strStk.hasMoreTokens()) {
                m_bInverse = Boolean.valueOf(strStk.nextToken());

            }
            if (strStk.hasMoreTokens()) {
                m_objDashPattern[0] = Float.parseFloat(strStk.nextToken());
                m_objDashPattern[1] = Float.parseFloat(strStk.nextToken());
            }
            if (strStk.hasMoreTokens()) {
                m_objColorArray[0] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[1] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[2] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[3] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[4] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[5] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[6] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[7] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[8] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[9] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[10] = GeneralMethods.getColorFromString(strStk.nextToken());
                m_objColorArray[11] = GeneralMethods.getColorFromString(strStk.nextToken());
            }
            if (strStk.hasMoreTokens()) {
                m_objFiboCheckBox[0] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[1] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[2] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[3] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[4] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[5] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[6] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[7] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[8] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[9] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[10] = Boolean.valueOf(strStk.nextToken());
                m_objFiboCheckBox[11] = Boolean.valueOf(strStk.nextToken());
            }
            if (strStk.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[1] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[2] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[3] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[4] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[5] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[6] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[7] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[8] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[9] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[10] = Integer.parseInt(strStk.nextToken());
                m_nSliderValue[11] = Integer.parseInt(strStk.nextToken());

            }
            if (strStk.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(strStk.nextToken());
            }

            if (strStk.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(strStk.nextToken());
            }


            // Runs after all tokens are read, so the date/time tokens set the drawing indexes.
            setIndexFromDateOrTime();
            // The stroke is rebuilt from the loaded width and dash pattern, with square caps,
            // miter joins and a miter limit of 10.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);


        } catch (Exception e) {
            System.out.println("FibonacciRetrace : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Unit codes are 1 and 2 for the left and right extensions, 3 for inverse, and 4-15 for band
     * checkboxes 0-11. Code 100 stores the current settings as defaults. Every code ends with a
     * redraw.
     */
    public void setCheckFlag(boolean bflag, int nUnitIndex) {
        if (nUnitIndex == 1) {
            m_objExtensions[0] = bflag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nUnitIndex == 2) {
            m_objExtensions[1] = bflag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nUnitIndex == 3) {
            m_bInverse = bflag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nUnitIndex == 4 || nUnitIndex == 5 || nUnitIndex == 6 || nUnitIndex == 7 || nUnitIndex == 8 || nUnitIndex == 9 || nUnitIndex == 10 || nUnitIndex == 11 || nUnitIndex == 12 || nUnitIndex == 13 || nUnitIndex == 14 || nUnitIndex == 15) {
            // Code 4 maps to index 0, so code 15 maps to index 11.
            m_objFiboRetrace[nUnitIndex - 4] = bflag;
            m_objFiboCheckBox[nUnitIndex - 4] = bflag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nUnitIndex == 100) {
            m_bDefaultValues = bflag;

            // Keys pair with values by position, so both arrays must keep the same order and
            // length when an item is added.
            String strKeyItemNames[] = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "Ratio0", "Ratio1", "Ratio2", "Ratio3", "Ratio4", "Ratio5", "Ratio6", "Ratio7", "Ratio8", "Ratio9", "Ratio10", "Ratio11", "FontSize", "FontStyle", "Font", "Inverse", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1", "FiboRetraceCheckBoxButton2", "FiboRetraceCheckBoxButton3", "FiboRetraceCheckBoxButton4", "FiboRetraceCheckBoxButton5", "FiboRetraceCheckBoxButton6", "FiboRetraceCheckBoxButton7", "FiboRetraceCheckBoxButton8", "FiboRetraceCheckBoxButton9", "FiboRetraceCheckBoxButton10", "CheckBox0", "CheckBox1", "CheckBox2", "CheckBox3", "CheckBox4", "CheckBox5", "CheckBox6", "CheckBox7", "CheckBox8", "CheckBox9", "CheckBox10", "CheckBox11", "SliderValue0", "SliderValue1", "SliderValue2", "SliderValue3", "SliderValue4", "SliderValue5", "SliderValue6", "SliderValue7", "SliderValue8", "SliderValue9", "SliderValue10", "SliderValue11", "m_nSubType"};

            Object[] strValueItemNames = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_objRatio[0], m_objRatio[1], m_objRatio[2], m_objRatio[3], m_objRatio[4], m_objRatio[5], m_objRatio[6], m_objRatio[7], m_objRatio[8], m_objRatio[9], m_objRatio[10], m_objRatio[11], m_nSize, m_nStyle, m_strFont, m_bInverse, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_objColorArray[0], m_objColorArray[1], m_objColorArray[2], m_objColorArray[3], m_objColorArray[4], m_objColorArray[5], m_objColorArray[6], m_objColorArray[7], m_objColorArray[8], m_objColorArray[9], m_objColorArray[10], m_objFiboCheckBox[0], m_objFiboCheckBox[1], m_objFiboCheckBox[2], m_objFiboCheckBox[3], m_objFiboCheckBox[4], m_objFiboCheckBox[5], m_objFiboCheckBox[6], m_objFiboCheckBox[7], m_objFiboCheckBox[8], m_objFiboCheckBox[9], m_objFiboCheckBox[10], m_objFiboCheckBox[11], m_nSliderValue[0], m_nSliderValue[1], m_nSliderValue[2], m_nSliderValue[3], m_nSliderValue[4], m_nSliderValue[5], m_nSliderValue[6], m_nSliderValue[7], m_nSliderValue[8], m_nSliderValue[9], m_nSliderValue[10], m_nSliderValue[11], m_nSubType};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeyItemNames, strValueItemNames, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Codes 1-2 return the extensions and 4-15 return the band checkboxes. Any other code,
     * including 3, returns the inverse flag.
     */
    public boolean getCheckFlag(int nUnitIndex) {
        if (nUnitIndex == 1) {
            return m_objExtensions[nUnitIndex - 1];
        } else if (nUnitIndex == 2) {
            return m_objExtensions[nUnitIndex - 1];
        } else if (nUnitIndex == 4 || nUnitIndex == 5 || nUnitIndex == 6 || nUnitIndex == 7 || nUnitIndex == 8 || nUnitIndex == 9 || nUnitIndex == 10 || nUnitIndex == 11) {
            return m_objFiboCheckBox[nUnitIndex - 4];
        } else if (nUnitIndex == 12 || nUnitIndex == 13 || nUnitIndex == 14 || nUnitIndex == 15) {
            return m_objFiboCheckBox[nUnitIndex - 4];
        } else {
            return m_bInverse;
        }
    }

    /**
     * Codes 0-1 set the two x indexes, 2-3 the two prices, and 4 and up the ratio at code minus 4.
     * The value is read from nValue at the same code, so nValue must be longer than nUnitIndex.
     * Screen positions are then rebuilt from m_objIndex and the chart is redrawn.
     */
    public void setPeriod(float[] nValue, int nUnitIndex) {
        if (nUnitIndex == 0) {
            m_objIndex[0] = (int) nValue[nUnitIndex];
        } else if (nUnitIndex == 1) {
            m_objIndex[1] = (int) nValue[nUnitIndex];
        } else if (nUnitIndex == 2) {
            m_objLTP[0] = nValue[nUnitIndex];
        } else if (nUnitIndex == 3) {
            m_objLTP[1] = nValue[nUnitIndex];
        } else if (nUnitIndex >= 4) {
            m_objRatio[nUnitIndex - 4] = nValue[nUnitIndex];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * The index selects from fixed lists whose order matches the lists in getComponentsList. nunit
     * 1 picks a style, 2 a font name, and anything else a size; for example, size index 3 gives
     * 10. An out-of-range font or size index throws. An out-of-range style index is stored as the
     * template style but leaves m_nStyle unchanged.
     */
    public void setMethodType(int nUnitIndex, int nunit) {
        if (nunit == 1) {

            m_nTemplateFontStyle = nUnitIndex;
            if (nUnitIndex == 0) {
                m_nStyle = Font.PLAIN;
            } else if (nUnitIndex == 1) {
                m_nStyle = Font.ITALIC;
            } else if (nUnitIndex == 2) {
                m_nStyle = Font.BOLD;
            } else if (nUnitIndex == 3) {
                // Font.BOLD and Font.ITALIC are the bit values 1 and 2, so their sum 3 is bold
                // italic.
                m_nStyle = Font.BOLD + Font.ITALIC;
            }
        } else if (nunit == 2) {
            m_nTemplateFontType = nUnitIndex;
            final String strFontNames[] = {"Verdana", "TimesNewRoman", "Castellar", "ArialNarrow", "BodoniMTBlack", "ArialRoundedMTBold", "Batang", "BodoniMTPosterCompressed"};
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, strFontNames[nUnitIndex]);

        } else {
            m_nTemplateFontSize = nUnitIndex;
            String strFontSize[] = {"4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30"};
            m_nSize = Integer.valueOf(strFontSize[nUnitIndex]);
        }
        m_objPlotter.start();
    }

    /**
     * Builds "#|"-separated control descriptors for the settings dialog. The numeric ids sent with
     * the numeric and checkbox entries are the unit codes that setPeriod and setCheckFlag take
     * back: 0-3 for dates and prices, 4-15 for ratios and checkboxes. Ratios i and i+6 are listed
     * side by side, so they appear as two columns of six. Ratio fields are given the bounds -10000
     * and 100000.
     */
    public String getComponentsList() {
        String strProperties = "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + "4" +
                "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" + "" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + 5003 + "|" + 7 + "|" + "2" + "|" + m_objLTP[0] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + 5003 + "|" + 7 + "|" + "3" + "|" + m_objLTP[1] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's") + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's") +
                "#|" + 5003 + "|" + 7 + "|" + "4" + "|" + m_objRatio[0] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "10" + "|" + m_objRatio[6] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "4" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[0] +
                "#|" + 5002 + "|" + "1" +
                "#|" + 5006 + "|" + "10" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[6] +
                "#|" + 5002 + "|" + "7" +
                "#|" + 5007 + "|" + "0" +
                "#|" + 5007 + "|" + "6" +
                "#|" + 5003 + "|" + 7 + "|" + "5" + "|" + m_objRatio[1] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "11" + "|" + m_objRatio[7] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "5" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[1] +
                "#|" + 5002 + "|" + "2" +
                "#|" + 5006 + "|" + "11" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[7] +
                "#|" + 5002 + "|" + "8" +
                "#|" + 5007 + "|" + "1" +
                "#|" + 5007 + "|" + "7" +
                "#|" + 5003 + "|" + 7 + "|" + "6" + "|" + m_objRatio[2] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "12" + "|" + m_objRatio[8] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "6" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[2] +
                "#|" + 5002 + "|" + "3" +
                "#|" + 5006 + "|" + "12" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[8] +
                "#|" + 5002 + "|" + "9" +
                "#|" + 5007 + "|" + "2" +
                "#|" + 5007 + "|" + "8" +
                "#|" + 5003 + "|" + 7 + "|" + "7" + "|" + m_objRatio[3] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "13" + "|" + m_objRatio[9] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "7" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[3] +
                "#|" + 5002 + "|" + "4" +
                "#|" + 5006 + "|" + "13" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[9] +
                "#|" + 5002 + "|" + "10" +
                "#|" + 5007 + "|" + "3" +
                "#|" + 5007 + "|" + "9" +
                "#|" + 5003 + "|" + 7 + "|" + "8" + "|" + m_objRatio[4] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "14" + "|" + m_objRatio[10] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "8" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[4] +
                "#|" + 5002 + "|" + "5" +
                "#|" + 5006 + "|" + "14" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[10] +
                "#|" + 5002 + "|" + "11" +
                "#|" + 5007 + "|" + "4" +
                "#|" + 5007 + "|" + "10" +
                "#|" + 5003 + "|" + 7 + "|" + "9" + "|" + m_objRatio[5] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5003 + "|" + 7 + "|" + "15" + "|" + m_objRatio[11] + "|" + "-10000" + "|" + "100000" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5006 + "|" + "9" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[5] +
                "#|" + 5002 + "|" + "6" +
                "#|" + 5006 + "|" + "15" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[11] +
                "#|" + 5002 + "|" + "12" +
                "#|" + 5007 + "|" + "5" +
                "#|" + 5007 + "|" + "11" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + m_nTemplateFontSize +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + "0" + "|" + "1" + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + m_nTemplateFontStyle +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + m_nTemplateFontType +
                "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0] +
                "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[1] +
                "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Inverse") + "|" + m_bInverse;
        // The three template indexes placed after the font lists are the currently selected
        // entries.
        return strProperties;
    }

    /**
     * Appends a label hit rectangle to m_objPath. It is widened by MIN_DIST on the left and placed
     * so its bottom sits MIN_DIST below the given baseline. For a baseline at y 97 and font height
     * 12, it covers y 88 to 100.
     */
    private void setRectangleForGeneralPath(double nXCoord, double nYCoord, String strText, FontMetrics objFontMetrics) {
        Rectangle2D.Float objRectangle2D = new Rectangle2D.Float();
        objRectangle2D.setRect(nXCoord - MIN_DIST, nYCoord - objFontMetrics.getHeight() + MIN_DIST, objFontMetrics.stringWidth(strText) + MIN_DIST, objFontMetrics.getHeight());
        m_objPath.append(objRectangle2D, true);
    }

    /**
     * Copies settings from another instance, which must be a FibonacciRetrace or the cast throws.
     * The ratio array is copied, so ratio edits through one tool do not show in the other. The
     * colour, checkbox and slider entries are copied element by element.
     */
    public void cloneTool(Tools objToolsClass) {
        FibonacciRetrace objClone = (FibonacciRetrace) objToolsClass;
        initializeCloneVariables(objClone);

        // A new path and line array keep the copy from sharing drawing state with the source tool.
        m_objPath = new GeneralPath();
        m_objExtensions[0] = objClone.m_objExtensions[0];
        m_objExtensions[1] = objClone.m_objExtensions[1];
        m_objLineArray = new Line2D[14];
        m_objRatio = objClone.m_objRatio.clone();
        m_strFont = objClone.m_strFont;
        m_nStyle = objClone.m_nStyle;
        m_nSize = objClone.m_nSize;
        m_nTemplateFontType = objClone.m_nTemplateFontType;
        m_nTemplateFontStyle = objClone.m_nTemplateFontStyle;
        m_nTemplateFontSize = objClone.m_nTemplateFontSize;
        m_bInverse = objClone.m_bInverse;
        // Only the 12 per-band entries are copied, matching the slots that have a colour, checkbox
        // and slider.
        for (int i = 0; i < 12; i++) {
            m_objFiboCheckBox[i] = objClone.m_objFiboCheckBox[i];
            m_nSliderValue[i] = objClone.m_nSliderValue[i];
            m_objColorArray[i] = objClone.m_objColorArray[i];
        }
    }

    /**
     * This string prefixes every property key read in specialCaseVariables and written by
     * setCheckFlag code 100.
     */
    public String getIndicatorClassName() {
        return "FibonacciRetrace";
    }

    /**
     * The tool is placed with two points, matching the two entries used from m_objIndex and
     * m_objLTP.
     */
    public short getNoOfPointsTool() {
        return 2;
    }

    /**
     * Sets only the left extension and does not trigger a redraw.
     */
    public void setCheckFlag(boolean bflag) {
        m_objExtensions[0] = bflag;
    }

    /**
     * Returns 0 for every input.
     */
    public float getValueForPivotpointIntraDay(int nX1, int nUnitIndex) {
        return 0;
    }
}
