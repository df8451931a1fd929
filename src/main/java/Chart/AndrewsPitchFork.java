package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This object defines Andrews PitchFork
 */
class AndrewsPitchFork extends ToolsAbstractClass {

    /**
     * Set to true by loadTemplateObject and carried over by cloneTool.
     */
    private boolean m_bFlag = false;
    /**
     * When true, the handle moves to the midpoint between the first and second points, the ratio
     * lines run parallel to the tines, and trigger lines are not drawn.
     */
    private boolean m_bSchiffPitchFork;
    /**
     * When true and the Schiff form is off, drawTools adds two lines from the leftmost-ranked
     * point out to x = nWidth.
     */
    private boolean m_bTrigerLines;
    /**
     * Ratio percentages: each puts the start of an extra line at midpoint + ratio/100 × (base
     * point − midpoint) on the base line, so 100 lands on that base point and -100 near the
     * opposite one. A ratio equal to its field's initial value (100, 0, 0, -100) is not drawn.
     */
    private int m_nRatioField1 = 100;
    private int m_nRatioField2 = 0;
    private int m_nRatioField3 = 0;
    private int m_nRatioField4 = -100;

    /**
     * Sets nothing itself; loadTemplateObject and cloneTool each allocate a fresh ten-slot line
     * array.
     */
    public AndrewsPitchFork() {
    }

    /**
     * Allocates the ten line slots drawTools fills, then loads the default flags and ratios from
     * the global properties.
     */
    public AndrewsPitchFork(TGraph graph) {
        super(graph);
        m_objLineArray = new Line2D[10];

        specialCaseVariables();
    }

    /**
     * Keys are getIndicatorClassName() plus an underscore and a suffix, such as
     * AndrewsPitchFork_Ratio1, and a missing key falls back to the field's initial value.
     * Boolean.valueOf gives false for any text other than true in any letter case, while a
     * non-integer ratio makes Integer.valueOf throw NumberFormatException out of the constructor.
     */
    public void specialCaseVariables() {

        m_bSchiffPitchFork = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" +
                "SchiffFork", String.valueOf(false))).booleanValue();
        m_bTrigerLines = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" +
                "TrigerLines", String.valueOf(false))).booleanValue();
        m_nRatioField1 = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio1",
                String.valueOf(100))).intValue();
        m_nRatioField2 = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio2",
                String.valueOf(0))).intValue();
        m_nRatioField3 = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio3",
                String.valueOf(0))).intValue();
        m_nRatioField4 = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio4",
                String.valueOf(-100))).intValue();
    }

    /**
     * Draws the pitchfork. nHeight is used both as the x end of the trigger lines
     * and as the factor by which the fork lines are extended.
     *
     * @param objData
     * @param grphObj
     * @param nXPoints
     * @param fYPoints
     * @param fPx
     * @param fPy
     * @param fGlobalMin
     * @param bAllPoints
     * @param nWidth
     * @param nHeight
     * @param objBackGroundColor
     * @param objContrastColor
     * @param nPointsPlaced
     * @param plotter
     */
    public void drawTools(Vector objData, Graphics grphObj, int[] nXPoints, float[] fYPoints,
                          float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth,
                          int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced,
                          Plotter plotter) {
        // Kept so that setPeriod and setCheckFlag can request a redraw later.
        m_objPlotter = plotter;
        // Entries 0, 1 and 2 are the first, second and third points in screen coordinates; all
        // three are read even while fewer are placed, so both arrays need at least three entries.
        int nPoint1X = nXPoints[0];
        int nPoint2X = nXPoints[1];
        int nPoint3X = nXPoints[2];
        float fPoint1Y = fYPoints[0];
        float fPoint2Y = fYPoints[1];
        float fPoint3Y = fYPoints[2];
        grphObj.setFont(new Font("Verdana", 0, 9));
        setColorWidthAndStyle(grphObj, objBackGroundColor, objContrastColor);
        // A solid stroke of m_nLineWidth is installed here, so lines drawn by this method are not
        // dashed even though loadTemplateObject builds m_objLineStyle with m_objDashPattern.
        m_objLineStyle = new BasicStroke(m_nLineWidth);
        ((Graphics2D) grphObj).setStroke(m_objLineStyle);
        // With exactly one point placed, only a preview segment from the first to the second point
        // is drawn, in slot 0, which the full fork overwrites later.
        if (nPointsPlaced > 0 && nPointsPlaced < 2 && !bAllPoints) {
            m_objLineArray[0] = new Line2D.Float(nPoint1X, fPoint1Y, nPoint2X, fPoint2Y);
            ((Graphics2D) grphObj).draw(m_objLineArray[0]);
        }
        // Once enabled, trigger lines are computed on every call, even before all points are
        // placed, and never in the Schiff form.
        if (m_bTrigerLines && !m_bSchiffPitchFork) {
            int nEndPointX = 0, nEndPointY = 0;

            // The start point is chosen with the same x tests the fork uses below: the first point
            // in this branch, the third point in the next and the second point in the last.
            if (nPoint3X >= nPoint1X && nPoint2X >= nPoint1X) {
                int nOwnSlope = nPoint3X - nPoint1X;
                // A zero x run would make the float slope infinite or NaN; forcing it to 1 keeps
                // the end y finite.
                if (nOwnSlope == 0) nOwnSlope = 1;
                // Each trigger line starts at the leftmost of the three points and ends at x =
                // nWidth, its y extrapolated along the slope to the other point. For example,
                // from (10,100) toward (20,120) with nWidth 50, the end is y = 100 + 20/10*40 =
                // 180.
                m_objLineArray[8] = new Line2D.Float(nPoint1X, fPoint1Y, nWidth, fPoint1Y + (fPoint3Y - fPoint1Y) / nOwnSlope * (nWidth - nPoint1X));
                // Second trigger line: same start, aimed through the second point.
                nOwnSlope = nPoint2X - nPoint1X;
                if (nOwnSlope == 0) nOwnSlope = 1;
                m_objLineArray[9] = new Line2D.Float(nPoint1X, fPoint1Y, nWidth, fPoint1Y + (fPoint2Y - fPoint1Y) / nOwnSlope * (nWidth - nPoint1X));
            } else if (nPoint3X <= nPoint1X && nPoint2X <= nPoint1X && nPoint2X > nPoint3X || nPoint3X <= nPoint1X && nPoint2X >= nPoint1X) {
                int nOwnSlope = nPoint1X - nPoint3X;
                if (nOwnSlope == 0) nOwnSlope = 1;
                m_objLineArray[8] = new Line2D.Float(nPoint3X, fPoint3Y, nWidth, fPoint3Y + (fPoint1Y - fPoint3Y) / nOwnSlope * (nWidth - nPoint3X));
                nOwnSlope = nPoint2X - nPoint3X;
                if (nOwnSlope == 0) nOwnSlope = 1;
                m_objLineArray[9] = new Line2D.Float(nPoint3X, fPoint3Y, nWidth, fPoint3Y + (fPoint2Y - fPoint3Y) / nOwnSlope * (nWidth - nPoint3X));
            } else if (nPoint3X >= nPoint1X && nPoint2X <= nPoint1X || nPoint1X >= nPoint2X && nPoint1X >= nPoint3X) {
                int nOwnSlope = nPoint3X - nPoint2X;
                if (nOwnSlope == 0) nOwnSlope = 1;
                m_objLineArray[8] = new Line2D.Float(nPoint2X, fPoint2Y, nWidth, fPoint2Y + (fPoint3Y - fPoint2Y) / nOwnSlope * (nWidth - nPoint2X));
                nOwnSlope = nPoint1X - nPoint2X;
                if (nOwnSlope == 0) nOwnSlope = 1;
                m_objLineArray[9] = new Line2D.Float(nPoint2X, fPoint2Y, nWidth, fPoint2Y + (fPoint1Y - fPoint2Y) / nOwnSlope * (nWidth - nPoint2X));
            }
            ((Graphics2D) grphObj).draw(m_objLineArray[8]);
            ((Graphics2D) grphObj).draw(m_objLineArray[9]);
        } else {
            // Degenerate lines at (-1,-1) replace any earlier trigger lines, so slots 8 and 9 keep
            // no old geometry while the option is off.
            m_objLineArray[8] = new Line2D.Float(-1, -1, -1, -1);
            m_objLineArray[9] = new Line2D.Float(-1, -1, -1, -1);
        }
        // The full fork is built when nPointsPlaced is 2 or bAllPoints is set; otherwise only the
        // preview and the trigger lines above can appear.
        if (nPointsPlaced == 2 || bAllPoints) {
            int Additional1, Additional2, Additional3, Additional4, SysLine1, SysLine2, SysLine3, SysLine4, Line1, Line2;
            Additional1 = Additional2 = Additional3 = Additional4 = SysLine1 = SysLine2 = SysLine3 = SysLine4 = Line1 = Line2 = -1;
            if (!m_bSchiffPitchFork) {
                // The first point is the handle, and the median aims at the midpoint of the second
                // and third points.
                if (nPoint3X >= nPoint1X && nPoint2X >= nPoint1X) {
                    // Integer midpoint, truncated: second point (30,60) and third point (41,81)
                    // give (35,70), because y is averaged as a float and then cast, so 70.5
                    // becomes 70.
                    int nMidX = (nPoint2X + nPoint3X) / 2;
                    int nMidY = (int) ((fPoint2Y + fPoint3Y) / 2.0f);
                    // The median and both tines share the direction (mid - handle), multiplied by
                    // nWidth, so they stay parallel. A larger nWidth only lengthens them.
                    m_objLineArray[0] = new Line2D.Float(nPoint1X, fPoint1Y, nPoint1X + (nMidX - nPoint1X) * nWidth, fPoint1Y - (fPoint1Y - nMidY) * nWidth);
                    // With handle (10,100) and midpoint (35,70) the shared direction is (25,-30);
                    // nWidth 50 puts the median's far end at (1260,-1400) and moves each tine's
                    // end by the same (1250,-1500).
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - nPoint1X) * nWidth, fPoint2Y - (fPoint1Y - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - nPoint1X) * nWidth, fPoint3Y - (fPoint1Y - nMidY) * nWidth);
                    // Slot 3 joins the two base points, and the midpoint above lies on it.
                    m_objLineArray[3] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint3X, fPoint3Y);
                    if (m_nRatioField1 != 100) {
                        // In the non-Schiff form a ratio line starts on the base line and ends at
                        // the far end of the second point's tine, so ratio lines fan toward that
                        // end instead of running parallel. For ratio 50 with nPoint2X 40 and nMidX
                        // 30, the start x is 50*10/100+30 = 35, using int division.
                        m_objLineArray[6] = new Line2D.Float(m_nRatioField1 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField1 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint1X) * nWidth, fPoint2Y - (fPoint1Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        m_objLineArray[4] = new Line2D.Float(m_nRatioField2 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField2 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint1X) * nWidth, fPoint2Y - (fPoint1Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        m_objLineArray[5] = new Line2D.Float(m_nRatioField3 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField3 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint1X) * nWidth, fPoint2Y - (fPoint1Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        // Unlike the other three ratio lines, this one ends at the far end of the
                        // third point's line.
                        m_objLineArray[7] = new Line2D.Float(m_nRatioField4 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField4 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint3X + (nMidX - nPoint1X) * nWidth, fPoint3Y - (fPoint1Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                } else if (nPoint3X <= nPoint1X && nPoint2X <= nPoint1X && nPoint2X > nPoint3X || nPoint3X <= nPoint1X && nPoint2X >= nPoint1X) {
                    int nMidX = (nPoint2X + nPoint1X) / 2;
                    int nMidY = (int) ((fPoint2Y + fPoint1Y) / 2.0f);
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - nPoint3X) * nWidth, fPoint2Y - (fPoint3Y - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - nPoint3X) * nWidth, fPoint3Y - (fPoint3Y - nMidY) * nWidth);
                    m_objLineArray[0] = new Line2D.Float(nPoint1X, fPoint1Y, nPoint1X + (nMidX - nPoint3X) * nWidth, fPoint1Y - (fPoint3Y - nMidY) * nWidth);
                    m_objLineArray[3] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint1X, fPoint1Y);
                    if (m_nRatioField1 != 100) {
                        m_objLineArray[6] = new Line2D.Float(m_nRatioField1 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField1 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint3X) * nWidth, fPoint2Y - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        m_objLineArray[4] = new Line2D.Float(m_nRatioField2 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField2 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint3X) * nWidth, fPoint2Y - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        m_objLineArray[5] = new Line2D.Float(m_nRatioField3 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField3 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint3X) * nWidth, fPoint2Y - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        // In this branch the third point's line is the median, so this ratio line
                        // ends at the median's far end.
                        m_objLineArray[7] = new Line2D.Float(m_nRatioField4 * (nPoint2X - nMidX) / 100 + nMidX, m_nRatioField4 * (fPoint2Y - nMidY) / 100.0f + nMidY, nPoint3X + (nMidX - nPoint3X) * nWidth, fPoint3Y - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                } else if (nPoint3X >= nPoint1X && nPoint2X <= nPoint1X || nPoint1X >= nPoint2X && nPoint1X >= nPoint3X) {
                    int nMidX = (nPoint3X + nPoint1X) / 2;
                    int nMidY = (int) ((fPoint3Y + fPoint1Y) / 2.0f);
                    m_objLineArray[0] = new Line2D.Float(nPoint1X, fPoint1Y, nPoint1X + (nMidX - nPoint2X) * nWidth, fPoint1Y - (fPoint2Y - nMidY) * nWidth);
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - nPoint2X) * nWidth, fPoint2Y - (fPoint2Y - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - nPoint2X) * nWidth, fPoint3Y - (fPoint2Y - nMidY) * nWidth);
                    m_objLineArray[3] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint1X, fPoint1Y);
                    if (m_nRatioField1 != 100) {
                        // The ratio lines in this branch end at the far end of the second point's
                        // line, which here is the median.
                        m_objLineArray[6] = new Line2D.Float(m_nRatioField1 * (nPoint3X - nMidX) / 100 + nMidX, m_nRatioField1 * (fPoint3Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint2X) * nWidth, fPoint2Y - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        m_objLineArray[4] = new Line2D.Float(m_nRatioField2 * (nPoint3X - nMidX) / 100 + nMidX, m_nRatioField2 * (fPoint3Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint2X) * nWidth, fPoint2Y - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        m_objLineArray[5] = new Line2D.Float(m_nRatioField3 * (nPoint3X - nMidX) / 100 + nMidX, m_nRatioField3 * (fPoint3Y - nMidY) / 100.0f + nMidY, nPoint2X + (nMidX - nPoint2X) * nWidth, fPoint2Y - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        // This one ends at the far end of the third point's tine instead.
                        m_objLineArray[7] = new Line2D.Float(m_nRatioField4 * (nPoint3X - nMidX) / 100 + nMidX, m_nRatioField4 * (fPoint3Y - nMidY) / 100.0f + nMidY, nPoint3X + (nMidX - nPoint2X) * nWidth, fPoint3Y - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                }
            } else {
                // Schiff fork: the handle starts halfway between the first and second point
                int HalfWidth = (nPoint2X - nPoint1X) / 2;
                // Both halves are integers: from (10,100) to (30,60), HalfWidth is 10 and
                // HalfHeight is -20, which puts the handle at (20,80). The branch tests below
                // compare against this shifted x, not nPoint1X.
                int HalfHeight = (int) ((fPoint2Y - fPoint1Y) / 2.0f);

                // The shifted handle ranks leftmost, and the median runs toward the midpoint of
                // the second and third points.
                if (nPoint3X >= nPoint1X + HalfWidth && nPoint2X >= nPoint1X + HalfWidth) {
                    int nMidX = (nPoint2X + nPoint3X) / 2;
                    int nMidY = (int) ((fPoint2Y + fPoint3Y) / 2.0f);
                    m_objLineArray[0] = new Line2D.Float(nPoint1X + HalfWidth, fPoint1Y + HalfHeight, nPoint1X + HalfWidth + (nMidX - (nPoint1X + HalfWidth)) * nWidth, fPoint1Y + HalfHeight - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - (nPoint1X + HalfWidth)) * nWidth, fPoint2Y - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - (nPoint1X + HalfWidth)) * nWidth, fPoint3Y - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                    m_objLineArray[3] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint3X, fPoint3Y);
                    if (m_nRatioField1 != 100) {
                        // In the Schiff form each ratio line starts on the base line and extends
                        // by the same direction × nWidth as the median, so ratio lines stay
                        // parallel to the tines; start coordinates are truncated to int.
                        int nRatioX = m_nRatioField1 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField1 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[6] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - (nPoint1X + HalfWidth)) * nWidth, nRatioY - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        int nRatioX = m_nRatioField2 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField2 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[4] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - (nPoint1X + HalfWidth)) * nWidth, nRatioY - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        int nRatioX = m_nRatioField3 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField3 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[5] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - (nPoint1X + HalfWidth)) * nWidth, nRatioY - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        int nRatioX = m_nRatioField4 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField4 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[7] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - (nPoint1X + HalfWidth)) * nWidth, nRatioY - (fPoint1Y + HalfHeight - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                } else if (nPoint3X <= nPoint1X + HalfWidth && nPoint2X <= nPoint1X + HalfWidth && nPoint2X > nPoint3X || nPoint3X <= nPoint1X + HalfWidth && nPoint2X >= nPoint1X + HalfWidth) {
                    int nMidX = (nPoint2X + (nPoint1X + HalfWidth)) / 2;
                    int nMidY = (int) ((fPoint2Y + (fPoint1Y + HalfHeight)) / 2.0f);
                    m_objLineArray[0] = new Line2D.Float(nPoint1X + HalfWidth, fPoint1Y + HalfHeight, nPoint1X + HalfWidth + (nMidX - nPoint3X) * nWidth, fPoint1Y + HalfHeight - (fPoint3Y - nMidY) * nWidth);
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - nPoint3X) * nWidth, fPoint2Y - (fPoint3Y - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - nPoint3X) * nWidth, fPoint3Y - (fPoint3Y - nMidY) * nWidth);
                    // The base runs from the second point to the shifted first point, not to
                    // nPoint1X.
                    m_objLineArray[3] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint1X + HalfWidth, fPoint1Y + HalfHeight);
                    if (m_nRatioField1 != 100) {
                        int nRatioX = m_nRatioField1 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField1 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[6] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint3X) * nWidth, nRatioY - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        int nRatioX = m_nRatioField2 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField2 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[4] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint3X) * nWidth, nRatioY - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        int nRatioX = m_nRatioField3 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField3 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[5] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint3X) * nWidth, nRatioY - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        int nRatioX = m_nRatioField4 * (nPoint2X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField4 * (fPoint2Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[7] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint3X) * nWidth, nRatioY - (fPoint3Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                } else if (nPoint3X >= nPoint1X + HalfWidth && nPoint2X <= nPoint1X + HalfWidth || nPoint1X + HalfWidth >= nPoint2X && nPoint1X + HalfWidth >= nPoint3X) {
                    int nMidX = (nPoint3X + (nPoint1X + HalfWidth)) / 2;
                    int nMidY = (int) ((fPoint3Y + (fPoint1Y + HalfHeight)) / 2.0f);
                    m_objLineArray[0] = new Line2D.Float(nPoint1X + HalfWidth, fPoint1Y + HalfHeight, nPoint1X + HalfWidth + (nMidX - nPoint2X) * nWidth, fPoint1Y + HalfHeight - (fPoint2Y - nMidY) * nWidth);
                    m_objLineArray[1] = new Line2D.Float(nPoint2X, fPoint2Y, nPoint2X + (nMidX - nPoint2X) * nWidth, fPoint2Y - (fPoint2Y - nMidY) * nWidth);
                    m_objLineArray[2] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint3X + (nMidX - nPoint2X) * nWidth, fPoint3Y - (fPoint2Y - nMidY) * nWidth);
                    // The base runs from the third point to the shifted first point.
                    m_objLineArray[3] = new Line2D.Float(nPoint3X, fPoint3Y, nPoint1X + HalfWidth, fPoint1Y + HalfHeight);
                    if (m_nRatioField1 != 100) {
                        int nRatioX = m_nRatioField1 * (nPoint3X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField1 * (fPoint3Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[6] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint2X) * nWidth, nRatioY - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[6]);
                    }
                    if (m_nRatioField2 != 0) {
                        int nRatioX = m_nRatioField2 * (nPoint3X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField2 * (fPoint3Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[4] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint2X) * nWidth, nRatioY - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[4]);
                    }
                    if (m_nRatioField3 != 0) {
                        int nRatioX = m_nRatioField3 * (nPoint3X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField3 * (fPoint3Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[5] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint2X) * nWidth, nRatioY - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[5]);
                    }
                    if (m_nRatioField4 != -100) {
                        int nRatioX = m_nRatioField4 * (nPoint3X - nMidX) / 100 + nMidX;
                        int nRatioY = (int) (m_nRatioField4 * (fPoint3Y - nMidY) / 100.0f + nMidY);
                        m_objLineArray[7] = new Line2D.Float(nRatioX, nRatioY, nRatioX + (nMidX - nPoint2X) * nWidth, nRatioY - (fPoint2Y - nMidY) * nWidth);
                        ((Graphics2D) grphObj).draw(m_objLineArray[7]);
                    }
                }
            }
            ((Graphics2D) grphObj).draw(m_objLineArray[0]);
            ((Graphics2D) grphObj).draw(m_objLineArray[1]);
            ((Graphics2D) grphObj).draw(m_objLineArray[2]);
            ((Graphics2D) grphObj).draw(m_objLineArray[3]);
        }
    }

    /**
     * Builds the configuration string saved for this tool.
     */

    public String saveConfigurationString() {
        // The record starts with #, 3 and the package-qualified class name. The fields then follow
        // in this order: dates, prices, width, color, tick type, system-format indices, x value,
        // Schiff flag, chart type, period, duration, x flag, popup text, four ratios, trigger flag
        // and custom days.
        String strConfigFileString = "#|" + 3 + "|" + this.getClass().getName();
        String strIndexTemp = "";
        String strAdblDayPrice = "";
        String strLineWidthTemp = "";
        String strLineColorString = GeneralMethods.getStringFromColor(m_objLineColor);
        String strToolTickType = "";

        // m_nNoOfUnits sets how many dates and prices are written, and loadTemplateObject reads
        // back the same counts.
        int nToolsSize = m_nNoOfUnits;

        for (int nindex = 0; nindex < nToolsSize; nindex++) {

            strIndexTemp += ("|" + m_objIndexInDateOrTimeFormat[nindex]);
            strAdblDayPrice += ("|" + m_objLTP[nindex]);
        }

        // One fewer system-format index than units: with three units that is three dates, three
        // prices and two indices.
        for (int nindex = 0; nindex < nToolsSize - 1; nindex++) {

            strToolTickType += ("|" + m_objIndexInSystemFormatDateOrTime[nindex]);
        }

        strLineWidthTemp = String.valueOf(m_nLineWidth);
        // StringTokenizer on the loading side returns no token for an empty field, so every field
        // written here, the popup text and duration included, must be non-empty or the later
        // fields shift by one.
        strIndexTemp += strAdblDayPrice;
        strIndexTemp += ("|" + strLineWidthTemp);
        strIndexTemp += ("|" + strLineColorString);
        strIndexTemp += ("|" + m_nToolTickType);
        strIndexTemp += strToolTickType;
        strIndexTemp += ("|" + m_nXValue);
        // The Schiff flag follows the x value directly, because the loader reads the two as a
        // pair.
        strIndexTemp += ("|" + m_bSchiffPitchFork);
        strIndexTemp += ("|" + m_nChartType);
        strIndexTemp += ("|" + m_nChartPeriod);
        strIndexTemp += ("|" + m_strChartDuration);
        strIndexTemp += ("|" + m_bX_Tick_flag);
        strIndexTemp += ("|" + m_strPopupString);
        strIndexTemp += ("|" + m_nRatioField1);
        strIndexTemp += ("|" + m_nRatioField2);
        strIndexTemp += ("|" + m_nRatioField3);
        strIndexTemp += ("|" + m_nRatioField4);
        strIndexTemp += ("|" + m_bTrigerLines);
        strIndexTemp += ("|" + m_nCustomDays);

        strConfigFileString = strConfigFileString + strIndexTemp;

        return strConfigFileString;
    }

    /**
     * Restores the tool from a saved configuration string.
     */
    public void loadTemplateObject(String strObjList, TGraph thinkGraph) {

        try {
            // Runs before any token is parsed, with the three-point count from getNoOfPointsTool.
            initializeVariable(thinkGraph, getNoOfPointsTool(), getIndicatorClassName());

            m_bFlag = true;

            // Replaces any earlier array with a fresh ten-slot one for drawTools to fill.
            m_objLineArray = new Line2D[10];

            StringTokenizer stkFields = new StringTokenizer(strObjList, "|");

            // The first two tokens are read and discarded: the first must parse as an integer, and
            // the second is ignored.
            Integer.parseInt(stkFields.nextToken());
            stkFields.nextToken();

            for (int k = 0; k < m_nNoOfUnits; k++) // Date or time index
            {
                m_objIndexInDateOrTimeFormat[k] = stkFields.nextToken();

            }

            for (int k = 0; k < m_nNoOfUnits; k++) // Price values
            {

                m_objLTP[k] = Float.parseFloat(stkFields.nextToken());
            }

            // Width is parsed as a float, and the color text is converted by
            // GeneralMethods.getColorFromString.
            m_nLineWidth = (float) Float.parseFloat(stkFields.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(stkFields.nextToken());
            // Each later group is guarded by hasMoreTokens, so a shorter string loads and the
            // remaining fields keep their current values. A group that starts but is cut short
            // makes nextToken throw NoSuchElementException, which the catch below handles.
            if (stkFields.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(stkFields.nextToken());

                // Only m_nNoOfUnits - 1 indices, matching what saveConfigurationString writes.
                for (int k = 0; k < m_nNoOfUnits - 1; k++) // Index in system date/time format
                {

                    m_objIndexInSystemFormatDateOrTime[k] = Long.parseLong(stkFields.nextToken());
                }
            }
            if (stkFields.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(stkFields.nextToken());

                m_bSchiffPitchFork = Boolean.valueOf(stkFields.nextToken()).booleanValue();

            }

            // Chart type, period, duration, flag and popup are read only when the tick type is -1.
            // For a positive tick type they are rebuilt from the chart-type table instead, and the
            // written values are skipped so later tokens are read in position.
            if (m_nToolTickType == -1 && stkFields.hasMoreTokens()) {
                m_nChartType = (short) Short.parseShort(stkFields.nextToken()); // Chart type
                m_nChartPeriod = Integer.parseInt(stkFields.nextToken()); // Period
                m_strChartDuration = stkFields.nextToken(); // m_strChartDuration
                m_bX_Tick_flag = Boolean.parseBoolean(stkFields.nextToken()); // X_Flag
                m_strPopupString = stkFields.nextToken(); // Popup String
            } else if (m_nToolTickType > 0) {
                if (stkFields.hasMoreTokens()) {
                    for (int k = 0; k < 5; k++) // Chart type, period, duration, flag and popup
                        stkFields.nextToken();
                }
                // The chart-type name derived from the tick type keys the menu panel's chart-type
                // table, which supplies type, period and x flag, while GeneralMethods supplies the
                // duration. A lookup that returns null ends the load with a NullPointerException,
                // caught below.
                String strChartTypeName = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;

                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeName).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartTypeName).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(
                        strChartTypeName).m_bXFlag;
                // For x-flag chart types the period becomes the stored x value; for example,
                // m_nXValue 15 gives period 15 whatever the table holds.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration,
                        strChartTypeName, m_bX_Tick_flag, m_nCustomDays);
            }

            // The four ratios and the trigger flag are read as one group of five tokens.
            if (stkFields.hasMoreTokens()) {
                m_nRatioField1 = Integer.parseInt(stkFields.nextToken());
                m_nRatioField2 = Integer.parseInt(stkFields.nextToken());
                m_nRatioField3 = Integer.parseInt(stkFields.nextToken());
                m_nRatioField4 = Integer.parseInt(stkFields.nextToken());
                m_bTrigerLines = Boolean.valueOf(stkFields.nextToken()).booleanValue();
            }
            // When present, custom days is the last field.
            if (stkFields.hasMoreTokens())
                m_nCustomDays = Integer.parseInt(stkFields.nextToken());

            // Turns the restored date/time strings into drawing indices; this call and the stroke
            // below are skipped if any read above throws.
            setIndexFromDateOrTime();
            // Square caps, miter joins with limit 10, and the dash pattern from m_objDashPattern
            // starting at phase 0.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        } catch (Exception e) {
            // The failure is only printed: fields already assigned keep their new values and the
            // rest keep their old ones.
            System.out.println("AndrewsPitchFork : LoadTemplateObject" + e.getMessage());
        }
    }


    /**
     * Updates the drawing properties from the GUI
     *
     * @param values float
     * @param factor int
     */

    public void setPeriod(float[] values, int factor) {
        // factor is the field id from getComponentsList: 0 to 2 are the three dates, 3 the start
        // value, 5 the middle value, 4 the end value, and 6 to 9 the ratios. Ids 4 and 5 map to
        // m_objLTP[2] and m_objLTP[1]. Only values[factor] is read, and indices and ratios are
        // truncated to int, so 12.7 becomes 12. Any other factor changes nothing but still
        // redraws.
        if (factor == 0)
            m_objIndex[0] = (int) values[0];
        else if (factor == 1)
            m_objIndex[1] = (int) values[1];
        else if (factor == 2)
            m_objIndex[2] = (int) values[2];
        else if (factor == 3)
            m_objLTP[0] = values[3];
        else if (factor == 4)
            m_objLTP[2] = values[4];
        else if (factor == 5)
            m_objLTP[1] = values[5];
        else if (factor == 6) {
            m_nRatioField1 = (int) values[6];
        } else if (factor == 7) {
            m_nRatioField2 = (int) values[7];
        } else if (factor == 8) {
            m_nRatioField3 = (int) values[8];
        } else if (factor == 9) {
            m_nRatioField4 = (int) values[9];
        }

        // Pushes the indices back to the drawing positions, then redraws through the plotter
        // stored by drawTools.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    /**
     * Updates the drawing properties from the GUI
     *
     * @param values int
     * @param methodLoop int
     */

    public void setMethodType(int values, int methodLoop) {
    }

    /**
     * Prepares and Returns the string that has to displyed in the Component List(Right Click)
     * Returning string has to be strictly follow the LIST file structure format
     */

    public String getComponentsList() {
        // Each record begins with #|. A 5001 record carries a label from
        // getStringToCorrespondingKey and is followed by the record that edits that value.
        String strCompList = "";
        strCompList = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color");
        strCompList += "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width");
        strCompList += "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate");
        // The quoted number in each 5003 record is the factor setPeriod receives, and the current
        // value follows it: dates use 0 to 2, prices 3, 5 and 4 for start, middle and end, and
        // ratios 6 to 9.
        strCompList += "#|" + 5003 + "|" + 5 + "|" + "0" + "|" + m_objIndex[0] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue");
        strCompList += "#|" + 5003 + "|" + 7 + "|" + "3" + "|" + m_objLTP[0] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleDate");
        strCompList += "#|" + 5003 + "|" + 5 + "|" + "1" + "|" + m_objIndex[1] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleValue");
        strCompList += "#|" + 5003 + "|" + 7 + "|" + "5" + "|" + m_objLTP[1] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate");
        strCompList += "#|" + 5003 + "|" + 5 + "|" + "2" + "|" + m_objIndex[2] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue");
        strCompList += "#|" + 5003 + "|" + 7 + "|" + "4" + "|" + m_objLTP[2] + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio1");
        strCompList += "#|" + 5003 + "|" + 1 + "|" + "6" + "|" + m_nRatioField1 + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio2");
        strCompList += "#|" + 5003 + "|" + 1 + "|" + "7" + "|" + m_nRatioField2 + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio3");
        strCompList += "#|" + 5003 + "|" + 1 + "|" + "8" + "|" + m_nRatioField3 + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;

        strCompList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio4");
        strCompList += "#|" + 5003 + "|" + 1 + "|" + "9" + "|" + m_nRatioField4 + "|" + -1000000000f + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1;


        // The index after 5006 is what setCheckFlag and getCheckFlag receive: 0 for the Schiff
        // flag, 1 for trigger lines.
        strCompList += "#|" + 5006 + "|" + 0 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SchiffFork") + "|" + m_bSchiffPitchFork;

        strCompList += "#|" + 5006 + "|" + 1 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("TrigerLines") + "|" + m_bTrigerLines;

        return strCompList;
    }

    /**
     * Sets the check flag.
     *
     * @param bStatus boolean
     * @param nIndex  0 for the Schiff fork, 1 for the trigger lines, 100 to save the current values as defaults
     */

    public void setCheckFlag(boolean bStatus, int nIndex) {
        // 0 and 1 toggle the two drawing options. 100 records the default flag and writes the
        // current settings through GeneralMethods.writeAndremovProperties under the tool's class
        // name. Any other index changes nothing but still redraws.
        if (nIndex == 0) {
            m_bSchiffPitchFork = bStatus;
        } else if (nIndex == 1) {
            m_bTrigerLines = bStatus;
        } else if (nIndex == 100) {
            m_bDefaultValues = bStatus;

            // Ratio1 to Ratio4, SchiffFork and TrigerLines are the same suffixes
            // specialCaseVariables reads. Each key pairs with the object at the same position in
            // objFields, so the two arrays must stay aligned.
            String[] strKeyName = {"Color", "Width", "Dash0", "Dash1", "Ratio1", "Ratio2", "Ratio3", "Ratio4", "SchiffFork", "TrigerLines", "SetDefault"};
            Object[] objFields = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nRatioField1, m_nRatioField2, m_nRatioField3, m_nRatioField4, m_bSchiffPitchFork, m_bTrigerLines, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeyName, objFields, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Returns the check box status to GUI
     *
     * @param nIndex int
     * @return boolean
     */
    public boolean getCheckFlag(int nIndex) {
        // Any index other than 0 returns the trigger-line flag.
        if (nIndex == 0)
            return m_bSchiffPitchFork;
        else
            return m_bTrigerLines;
    }

    /**
     * The cast throws ClassCastException unless the source is an AndrewsPitchFork. Inherited state
     * is copied by initializeCloneVariables, then this class's flags and ratios; the line slots
     * are a fresh array, filled on the next draw.
     */
    public void cloneTool(Tools thinkToolObject) {

        AndrewsPitchFork thinkToolLocal = (AndrewsPitchFork) thinkToolObject;
        initializeCloneVariables(thinkToolLocal);
        m_bFlag = thinkToolLocal.m_bFlag;
        m_objLineArray = new Line2D[10];

        m_bSchiffPitchFork = thinkToolLocal.m_bSchiffPitchFork;
        m_bTrigerLines = thinkToolLocal.m_bTrigerLines;
        m_nRatioField1 = thinkToolLocal.m_nRatioField1;
        m_nRatioField2 = thinkToolLocal.m_nRatioField2;
        m_nRatioField3 = thinkToolLocal.m_nRatioField3;
        m_nRatioField4 = thinkToolLocal.m_nRatioField4;

    }

    /**
     * Returns the indicator class name (string).
     *
     * @return String
     */
    public String getIndicatorClassName() {
        // Used as the property-key prefix, as in AndrewsPitchFork_SchiffFork, and as the name
        // passed when defaults are saved. saveConfigurationString writes getClass().getName()
        // instead, which is the package-qualified Chart.AndrewsPitchFork.
        return "AndrewsPitchFork";
    }

    //This Method returns the number of points required for each Object
    public short getNoOfPointsTool() {
        // drawTools reads three points, and loadTemplateObject passes this count to
        // initializeVariable.
        return 3;
    }

    // This method is used to calculate the value for Tools at particular Mouse Position.
    public float getValueForPivotpointIntraDay(int index, int index2) {
        // Returns 0 for every pair of indices.
        return 0;
    }

}
