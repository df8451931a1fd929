/*
 * Draws a Fibonacci arc chart tool: from two placed points it draws the line between them and up
 * to six arcs centred on the second point, each with a radius that is a percentage of the distance
 * between the points. The ratios and display flags start from saved properties in
 * specialCaseVariables. They can be changed through setPeriod and setCheckFlag, whose type numbers
 * match the ids listed by getComponentsList. They round-trip through saveConfigurationString and
 * loadTemplateObject in the same token order. drawTools rebuilds every arc and the label hit path
 * on each call, and contains tests the cursor against that geometry, so hit tests always reflect
 * the last draw.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

//Parents : ToolsAbstractClass
class FibonacciArc extends ToolsAbstractClass {
    /**
     * Gap in pixels, together with the extra 3, between a drawn arc and its hidden hit-test arcs:
     * the outside arc uses radius + 5 and the inside arc radius - 5, so a 50 px arc is selectable
     * roughly between radii 45 and 55.
     */
    private static final int MIN_DIST = 2;
    /**
     * Each level has three arcs sharing one centre and one set of angles. Only the middle arc is
     * drawn; the Outside and Inside arcs exist so contains can treat the ring between them as the
     * arc's clickable band. drawTools replaces all eighteen objects on each call that reaches the
     * arc branch.
     */
    private Arc2D m_objArc1Outside, m_objArc1, m_objArc1Inside;
    private Arc2D m_objArc2Outside, m_objArc2, m_objArc2Inside;
    private Arc2D m_objArc3Outside, m_objArc3, m_objArc3Inside;
    private Arc2D m_objArc4Outside, m_objArc4, m_objArc4Inside;
    private Arc2D m_objArc5Outside, m_objArc5, m_objArc5Inside;
    private Arc2D m_objArc6Outside, m_objArc6, m_objArc6Inside;
    /**
     * Arc ratios in percent, not fractions: 38.2 means 38.2% of the point distance. Ratios 1 to 3
     * are always drawn; ratios 4 to 6 are drawn only when their check flag is set.
     */
    private float m_nIntegerValue1;
    private float m_nIntegerValue2;
    private float m_nIntegerValue3;
    private float m_nIntegerValue4;
    private float m_nIntegerValue5;
    private float m_nIntegerValue6;
    /**
     * Display flags. Arc4 to Arc6 switch the optional arcs on, Circle turns each half arc into a
     * full circle, and ShowValues draws a percent label at every visible arc.
     */
    private boolean m_bShowValuesCheckBox;
    private boolean m_bCircleCheckBox;
    private boolean m_bArc4CheckBox;
    private boolean m_bArc5CheckBox;
    private boolean m_bArc6CheckBox;

    /**
     * Does not create m_objPath or read the saved ratios. loadTemplateObject and cloneTool both
     * assign a new path, and loadTemplateObject restores the ratios when the string carries them.
     */
    public FibonacciArc() {
    }

    public FibonacciArc(TGraph objGraph) {
        super(objGraph);
        // Collects the label hit rectangles; drawTools resets it on every call.
        m_objPath = new GeneralPath();
        // Pulls the ratio and flag defaults from the shared properties, so a newly placed tool
        // starts with whatever setCheckFlag type 100 last stored.
        specialCaseVariables();
    }

    /**
     * Reads keys such as FibonacciArc_Ratio0 to FibonacciArc_Ratio5. When a key is missing it
     * falls back to 38.2, 50, 61.8, 100, 161.8 and 261.8 percent, with all flags off. A stored
     * ratio that is not a number makes Float.valueOf throw NumberFormatException out of this
     * method. Any flag string other than "true" (ignoring case) reads as false.
     */
    public void specialCaseVariables() {
        m_nIntegerValue1 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio0", String.valueOf(38.2f)));
        m_nIntegerValue2 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio1", String.valueOf(50f)));
        m_nIntegerValue3 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio2", String.valueOf(61.8f)));
        m_nIntegerValue4 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio3", String.valueOf(100f)));
        m_nIntegerValue5 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio4", String.valueOf(161.8f)));
        m_nIntegerValue6 = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio5", String.valueOf(261.8f)));
        m_bShowValuesCheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ShowValues", String.valueOf(false)));
        m_bCircleCheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Circle", String.valueOf(false)));
        m_bArc4CheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Arc4", String.valueOf(false)));
        m_bArc5CheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Arc5", String.valueOf(false)));
        m_bArc6CheckBox = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Arc6", String.valueOf(false)));
    }

    /**
     * Reads only entries 0 and 1 of xPoints and yPoints: point 1 is the start of the line, and
     * point 2 is the centre of every arc. The three fixed arcs are always drawn once the arc
     * branch runs; arcs 4 to 6 and all labels depend on the flags. Each radius is capped at
     * nWidth.
     */
    public void drawTools(Vector objDataVector, Graphics objGraphics, int[] xPoints, float[] yPoints,
                          float fPx, float fPy, float fGlobalMin,
                          boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor,
                          int nPointsPlaced, Plotter objPlotter) {
        // Kept so that setPeriod and setCheckFlag can restart the same plotter after a change.
        this.m_objPlotter = objPlotter;
        // Clears the label rectangles from the previous draw. The setRectangleForGeneralPath calls
        // below refill it, so contains matches only the labels drawn this time.
        m_objPath.reset();
        int x1 = xPoints[0];
        int x2 = xPoints[1];
        float y1 = yPoints[0];
        float y2 = yPoints[1];
        // Label font. Its metrics also size the hit rectangles, so the text and its clickable box
        // stay the same size.
        Font fontNew = new Font("Verdana", Font.PLAIN, 9);
        objGraphics.setFont(fontNew);
        FontMetrics fOMText = objGraphics.getFontMetrics(fontNew);
        // Sets up the pen through the parent before m_objLineStyle is applied on the next line, so
        // the line and all arcs share one stroke.
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);
        Line2D.Float objLine2D = new Line2D.Float(x1, y1, x2, y2);
        // The connecting line is drawn only while bAllPoints is false. Once bAllPoints is true,
        // only the arcs are drawn.
        if (nPointsPlaced >= 1 && !bAllPoints) {
            ((Graphics2D) objGraphics).draw(objLine2D);
        }
        if (nPointsPlaced >= 1 || bAllPoints) {
            float startAngle = 0f, arcAngle;
            float additionalAngle = 0f;
            // Arc2D angles run counter-clockwise on screen from 3 o'clock, so start 0 with extent
            // 180 is the upper half and extent -180 is the lower half. When y2 >= y1 the second
            // point is level with or below the first in screen coordinates, so the arc opens
            // upward toward the first point. The circle option doubles the extent to a full turn.
            if (m_bCircleCheckBox) {
                if (y2 >= y1) {
                    arcAngle = 360f;
                } else {
                    arcAngle = -360f;
                }
            } else {
                if (y2 >= y1) {
                    arcAngle = 180f;
                } else {
                    arcAngle = -180f;
                }
            }
            // Pixel distance between the two points, the base for every radius. Example: points
            // (100,200) and (130,240) give sqrt(900 + 1600) = 50, so the 61.8% arc has radius
            // 30.9.
            double distance = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
            m_objArc1Outside = new Arc2D.Float();
            m_objArc1 = new Arc2D.Float();
            m_objArc1Inside = new Arc2D.Float();
            // Each radius is capped at nWidth. Example: distance 200, ratio 38.2 and nWidth
            // 50 give 76.4, which is over the cap, so radius 50 is used. Past the cap, every arc
            // whose ratio reaches it shares one radius.
            if (Math.abs(distance * m_nIntegerValue1 / 100) > nWidth) {
                m_objArc1Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc1.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                m_objArc1Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            } else {
                // Math.abs keeps the radius non-negative when a ratio is negative, so a ratio of
                // -50 draws the same arc as 50.
                m_objArc1Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue1 / 100) + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc1.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue1 / 100),
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc1Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue1 / 100) - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            }
            ((Graphics2D) objGraphics).draw(m_objArc1);
            m_objArc2Outside = new Arc2D.Float();
            m_objArc2 = new Arc2D.Float();
            m_objArc2Inside = new Arc2D.Float();
            if (Math.abs(distance * m_nIntegerValue2 / 100) > nWidth) {
                m_objArc2Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc2.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                m_objArc2Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            } else {
                m_objArc2Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue2 / 100) + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc2.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue2 / 100),
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc2Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue2 / 100) - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            }
            ((Graphics2D) objGraphics).draw(m_objArc2);
            m_objArc3Outside = new Arc2D.Float();
            m_objArc3 = new Arc2D.Float();
            m_objArc3Inside = new Arc2D.Float();
            if (Math.abs(distance * m_nIntegerValue3 / 100) > nWidth) {
                m_objArc3Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc3.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                m_objArc3Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            } else {
                m_objArc3Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue3 / 100) + MIN_DIST + 3,
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc3.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue3 / 100),
                        startAngle, arcAngle, Arc2D.OPEN);
                m_objArc3Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue3 / 100) - MIN_DIST - 3,
                        startAngle, arcAngle, Arc2D.OPEN);
            }
            ((Graphics2D) objGraphics).draw(m_objArc3);
            // The arc 4 objects are recreated even when the arc is off, so contains never finds
            // them null after the first draw. When left unset they keep the zero size and zero
            // extent that Arc2D.Float gives by default.
            m_objArc4Outside = new Arc2D.Float();
            m_objArc4 = new Arc2D.Float();
            m_objArc4Inside = new Arc2D.Float();
            if (m_bArc4CheckBox) {
                if (Math.abs(distance * m_nIntegerValue4 / 100) > nWidth) {
                    m_objArc4Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc4.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc4Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                } else {
                    m_objArc4Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue4 / 100) + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc4.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue4 / 100),
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc4Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue4 / 100) - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                }
                ((Graphics2D) objGraphics).draw(m_objArc4);
                // The label sits at the top of the arc for an upward half (y2 - radius - 2) or at
                // the bottom for a downward half (y2 + radius - 2), with the radius capped at
                // nWidth like the arc. Example: y2 = 300, distance 50, ratio 100 and nWidth 400
                // put the "100.0%" baseline at 248.
                if (m_bShowValuesCheckBox) {
                    if (y2 >= y1) {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue4 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue4 / 100), nWidth) + y2 - 2);
                        // Registers the label's box in m_objPath, so a click on the text also
                        // selects the tool.
                        setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue4 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue4 + "%", fOMText);
                    } else {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue4 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue4 / 100), nWidth) + y2 - 2);
                        setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue4 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue4 + "%", fOMText);
                    }
                }
            } else {
                // When the arc is off, the middle arc gets zero extent and only a 2 px wide box
                // anchored at (-1, -1) goes into m_objPath. The Outside and Inside arcs stay
                // empty.
                m_objArc4.setArcByCenter(x2, y2, nWidth, 0, 0, Arc2D.OPEN);
                setRectangleForGeneralPath(-1, -1, "", fOMText);
            }
            m_objArc5Outside = new Arc2D.Float();
            m_objArc5 = new Arc2D.Float();
            m_objArc5Inside = new Arc2D.Float();
            // Same steps as arc 4, driven by m_bArc5CheckBox and m_nIntegerValue5.
            if (m_bArc5CheckBox) {
                if (Math.abs(distance * m_nIntegerValue5 / 100) > nWidth) {
                    m_objArc5Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc5.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc5Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                } else {
                    m_objArc5Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue5 / 100) + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc5.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue5 / 100),
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc5Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue5 / 100) - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                }
                ((Graphics2D) objGraphics).draw(m_objArc5);
                if (m_bShowValuesCheckBox) {
                    if (y2 >= y1) {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue5 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue5 / 100), nWidth) + y2 - 2);
                        setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue5 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue5 + "%", fOMText);
                    } else {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue5 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue5 / 100), nWidth) + y2 - 2);
                        setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue5 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue5 + "%", fOMText);
                    }
                }
            } else {
                m_objArc5.setArcByCenter(x2, y2, nWidth, 0, 0, Arc2D.OPEN);
                setRectangleForGeneralPath(-1, -1, "", fOMText);
            }
            m_objArc6Outside = new Arc2D.Float();
            m_objArc6 = new Arc2D.Float();
            m_objArc6Inside = new Arc2D.Float();
            // Same steps as arc 4, driven by m_bArc6CheckBox and m_nIntegerValue6.
            if (m_bArc6CheckBox) {
                if (Math.abs(distance * m_nIntegerValue6 / 100) > nWidth) {
                    m_objArc6Outside.setArcByCenter(x2, y2, nWidth + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc6.setArcByCenter(x2, y2, nWidth, startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc6Inside.setArcByCenter(x2, y2, nWidth - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                } else {
                    m_objArc6Outside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue6 / 100) + MIN_DIST + 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc6.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue6 / 100),
                            startAngle, arcAngle, Arc2D.OPEN);
                    m_objArc6Inside.setArcByCenter(x2, y2, Math.abs(distance * m_nIntegerValue6 / 100) - MIN_DIST - 3,
                            startAngle, arcAngle, Arc2D.OPEN);
                }
                ((Graphics2D) objGraphics).draw(m_objArc6);
                if (m_bShowValuesCheckBox) {
                    if (y2 >= y1) {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue6 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue6 / 100), nWidth) + y2 - 2);
                        setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue6 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue6 + "%", fOMText);
                    } else {
                        ((Graphics2D) objGraphics).drawString(
                                m_nIntegerValue6 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue6 / 100), nWidth) + y2 - 2);
                        setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue6 / 100), nWidth) + y2 - 2,
                                m_nIntegerValue6 + "%", fOMText);
                    }
                }
            } else {
                m_objArc6.setArcByCenter(x2, y2, nWidth, 0, 0, Arc2D.OPEN);
                setRectangleForGeneralPath(-1, -1, "", fOMText);
            }
            // Labels for the three fixed arcs are drawn last, after any labels for the optional
            // arcs, using the same placement rule. When several ratios exceed the nWidth cap,
            // their labels land on the same spot.
            if (m_bShowValuesCheckBox) {
                if (y2 >= y1) {
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue1 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue1 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue1 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue1 + "%", fOMText);
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue2 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue2 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue2 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue2 + "%", fOMText);
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue3 + "%", x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue3 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, -(int) Math.min(Math.abs(distance * m_nIntegerValue3 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue3 + "%", fOMText);
                } else {
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue1 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue1 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue1 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue1 + "%", fOMText);
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue2 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue2 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue2 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue2 + "%", fOMText);
                    ((Graphics2D) objGraphics).drawString(
                            m_nIntegerValue3 + "%", x2, (int) Math.min(Math.abs(distance * m_nIntegerValue3 / 100), nWidth) + y2 - 2);
                    setRectangleForGeneralPath(x2, (int) Math.min(Math.abs(distance * m_nIntegerValue3 / 100), nWidth) + y2 - 2,
                            m_nIntegerValue3 + "%", fOMText);
                }
            }
        }
    }

    /**
     * Returns 1 for a hit and 0 otherwise. Cursor type 0 tests a 3 x 3 box whose top-left corner
     * is the cursor, first against each arc's band and then against the label boxes. Type 1 defers
     * to the parent's toolSelectionEllipse, and any other type misses.
     */
    public int contains(int xPos, int yPos, int nCursorType) {
        if (nCursorType == 0) {
            Rectangle2D.Float objRectfor2D = new Rectangle2D.Float(xPos, yPos, 3, 3);
            // Before the first drawTools call the arcs are null, so the tool cannot be hit yet.
            if (m_objArc1Outside == null || m_objArc1Inside == null || m_objArc2Outside == null ||
                    m_objArc2Inside == null || m_objArc3Outside == null || m_objArc3Inside == null) {
                return 0;
            }
            // Arc2D treats the inside of an OPEN arc as the region closed by its chord. A box that
            // touches the outside arc but not the inside arc therefore lies in the ring about 5 px
            // either side of the drawn radius.
            if ((m_objArc1Outside.intersects(objRectfor2D) && !m_objArc1Inside.intersects(objRectfor2D)) ||
                    (m_objArc2Outside.intersects(objRectfor2D) && !m_objArc2Inside.intersects(objRectfor2D)) ||
                    (m_objArc3Outside.intersects(objRectfor2D) && !m_objArc3Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc4Outside != null && (m_objArc4Outside.intersects(objRectfor2D) &&
                    !m_objArc4Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc4Inside != null && (m_objArc4Outside.intersects(objRectfor2D) &&
                    !m_objArc4Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc5Outside != null && (m_objArc5Outside.intersects(objRectfor2D) &&
                    !m_objArc5Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc5Inside != null && (m_objArc5Outside.intersects(objRectfor2D) &&
                    !m_objArc5Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc6Outside != null && (m_objArc6Outside.intersects(objRectfor2D) &&
                    !m_objArc6Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objArc6Inside != null && (m_objArc6Outside.intersects(objRectfor2D) &&
                    !m_objArc6Inside.intersects(objRectfor2D))) {
                return 1;
            } else if (m_objPath.contains(xPos, yPos)) {
                return 1;
            } else {

                return 0;
            }
        } else if (nCursorType == 1) {
            return toolSelectionEllipse(xPos, yPos);
        }
        return 0;
    }

    /**
     * Builds the configuration string used to save this tool.
     */
    public String saveConfigurationString() {
        String strXIndiceLocal = "";
        String strYIndiceLocal = "";
        String strSystemIndiceLocal = "";
        // Each unit adds one token to each of three lists. The lists are written in this order:
        // all dates, then all values, then, after width, colour and tick type, all system times.
        // loadTemplateObject reads them back in that same order.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strXIndiceLocal = strXIndiceLocal + "|" + m_objIndexInDateOrTimeFormat[i];
            strYIndiceLocal = strYIndiceLocal + "|" + m_objLTP[i];
            strSystemIndiceLocal = strSystemIndiceLocal + "|" + m_objIndexInSystemFormatDateOrTime[i];
        }
        String lineWidth = String.valueOf(m_nLineWidth);
        String strColor = GeneralMethods.getStringFromColor(m_objLineColor);
        // The 3 after "#" is written as a fixed number, not m_nNoOfUnits, and loadTemplateObject
        // only parses and discards it. Ratios appear in Java's default float form, for example
        // 38.2, and flags appear as true or false.
        String strWriteFullString = "#|" + String.valueOf(3) + "|" + getClass().getName() +
                strXIndiceLocal + strYIndiceLocal + "|" + lineWidth + "|" +
                strColor + "|" + m_nToolTickType + strSystemIndiceLocal + "|" +
                m_nIntegerValue1 + "|" + m_nIntegerValue2 + "|" + m_nIntegerValue3 + "|" + m_nIntegerValue4 + "|" +
                m_nIntegerValue5 + "|" + m_nIntegerValue6 + "|" +
                m_bArc4CheckBox + "|" + m_bArc5CheckBox + "|" + m_bArc6CheckBox + "|" + m_bCircleCheckBox + "|" +
                m_bShowValuesCheckBox + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" +
                m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays;
        return strWriteFullString;
    }

    /**
     * Rebuilds the tool from a string in the saveConfigurationString layout. The first token must
     * parse as an integer and the class name token is dropped. The date strings, prices, width and
     * colour are always required. Later groups are read only while tokens remain, so a shorter
     * string leaves those fields as they were. A parse error or a missing token is caught and
     * printed, and the fields read before it keep their new values.
     */
    public void loadTemplateObject(String strTool, TGraph objTGraph) {
        try {
            initializeVariable(objTGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objPath = new GeneralPath();
            StringTokenizer objStringTokens = new StringTokenizer(strTool, "|");
            // skip the leading count and class name tokens
            Integer.parseInt(objStringTokens.nextToken());
            objStringTokens.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = (String) objStringTokens.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objStringTokens.nextToken());
            }
            m_nLineWidth = Float.parseFloat(objStringTokens.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStringTokens.nextToken());
            // Tick type and system times form one optional group: once the tick type is present,
            // m_nNoOfUnits long values must follow it.
            if (objStringTokens.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objStringTokens.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStringTokens.nextToken());
                }
            }
            // The ratio group is all or nothing: six ratios, then the flags in the saved order arc
            // 4, arc 5, arc 6, circle, show values.
            if (objStringTokens.hasMoreTokens()) {
                m_nIntegerValue1 = Float.parseFloat(objStringTokens.nextToken());
                m_nIntegerValue2 = Float.parseFloat(objStringTokens.nextToken());
                m_nIntegerValue3 = Float.parseFloat(objStringTokens.nextToken());
                m_nIntegerValue4 = Float.parseFloat(objStringTokens.nextToken());
                m_nIntegerValue5 = Float.parseFloat(objStringTokens.nextToken());
                m_nIntegerValue6 = Float.parseFloat(objStringTokens.nextToken());
                m_bArc4CheckBox = Boolean.valueOf(objStringTokens.nextToken());
                m_bArc5CheckBox = Boolean.valueOf(objStringTokens.nextToken());
                m_bArc6CheckBox = Boolean.valueOf(objStringTokens.nextToken());
                m_bCircleCheckBox = Boolean.valueOf(objStringTokens.nextToken());
                m_bShowValuesCheckBox = Boolean.valueOf(objStringTokens.nextToken());
            }
            if(objStringTokens.hasMoreTokens()){
                m_nXValue = Integer.parseInt(objStringTokens.nextToken());
            }
            // With tick type -1, the chart settings are read from the string itself, and the
            // custom days token is optional. With a positive type, they are looked up from the
            // main frame's chart type table and the popup text is rebuilt. With tick type 0, both
            // branches are skipped.
            if (m_nToolTickType == -1 && objStringTokens.hasMoreTokens()) {
                m_nChartType = Short.parseShort(objStringTokens.nextToken());
                m_nChartPeriod = Integer.parseInt(objStringTokens.nextToken());
                m_strChartDuration = objStringTokens.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStringTokens.nextToken());
                m_strPopupString = objStringTokens.nextToken();
                if (objStringTokens.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStringTokens.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                String strSymbolCode = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strSymbolCode).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strSymbolCode).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strSymbolCode).m_bXFlag;
                // When the looked-up chart type has its X flag set, the period comes from
                // m_nXValue, read above. That token must therefore come before this block, as it
                // does in the saved order.
                if(m_bX_Tick_flag){
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strSymbolCode, m_bX_Tick_flag, m_nCustomDays);
            }
            // Runs only after the dates and chart settings are in place. The stroke is then
            // rebuilt from the loaded width with the existing dash pattern, miter limit 10 and
            // dash phase 0.
            setIndexFromDateOrTime();
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                    10, m_objDashPattern, 0);
        } catch (Exception ex) {
            System.out.println("FibonacciArc : LoadTemplateObject" + ex.getMessage());
        }
    }

    /**
     * nType picks both the slot of fValues that is read and the field it sets: 0 and 1 set the two
     * point indexes, 2 and 3 their values, and 4 to 9 ratios 1 to 6, matching the ids listed in
     * getComponentsList. Example: nType 6 with fValues[6] = 70 sets the third ratio to 70%. Other
     * types change no field, but every call reapplies the indexes and restarts the plotter.
     */
    public void setPeriod(float[] fValues, int nType) {
        if (nType == 0) {
            m_objIndex[0] = (int) fValues[0];
        } else if (nType == 1) {
            m_objIndex[1] = (int) fValues[1];
        } else if (nType == 2) {
            m_objLTP[0] = fValues[2];
        } else if (nType == 3) {
            m_objLTP[1] = fValues[3];
        } else if (nType == 4) {
            m_nIntegerValue1 = fValues[4];
        } else if (nType == 5) {
            m_nIntegerValue2 = fValues[5];
        } else if (nType == 6) {
            m_nIntegerValue3 = fValues[6];
        }else if (nType == 7) {
            m_nIntegerValue4 = fValues[7];
        }else if (nType == 8) {
            m_nIntegerValue5 = fValues[8];
        }else if (nType == 9) {
            m_nIntegerValue6 = fValues[9];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    public void setMethodType(int nType, int nValue) {
    }

    /**
     * Lists the editable fields as rows that each start with "#|" and a numeric code. In each 5003
     * row, the token after the first is the setPeriod type that row edits: 0 and 1 for the dates,
     * 2 and 3 for the values, 4 to 9 for the ratios. In each 5006 row, the first token is the
     * setCheckFlag type, 0 to 4. Renumbering here therefore needs matching changes in those
     * methods.
     */
    public String getComponentsList() {
        String strComponents = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") +
                "#|" + 5002 + "|" + "0" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +
                "#|" + 5004 + "|" + "4" + "|" + "4" + "|" +
                "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" +
                m_nLineWidth + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") +
                "#|" + 5003 + "|" + "5" + "|" +
                "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" +
                "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") +
                "#|" + 5003 + "|" + "7" + "|" +
                "2" + "|" + m_objLTP[0] + "|" + (-1.0E9f) + "|" + Float.MAX_VALUE + "|" +
                "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") +
                "#|" + 5003 + "|" + "5" + "|" +
                "1" + "|" + m_objIndex[1] + "|" + "-1" + "|" + "-1" + "|" +
                "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") +
                "#|" + 5003 + "|" + "7" + "|" + "3" + "|" +
                m_objLTP[1] + "|" + (-1.0E9f) + "|" + Float.MAX_VALUE + "|" + "-1" +
                "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's(%)") +
                "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + "7" + "|" + "4" + "|" + m_nIntegerValue1 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + "7" + "|" + "5" + "|" + m_nIntegerValue2 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + "7" + "|" + "6" + "|" + m_nIntegerValue3 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5001 + "|" + " " + "#|" + 5003 + "|" + "7" + "|" + "7" + "|" + m_nIntegerValue4 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5006 + "|" + "0" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowArc4") + "|" + m_bArc4CheckBox +
                "#|" + 5003 + "|" + "7" + "|" + "8" + "|" + m_nIntegerValue5 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5006 + "|" + "1" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowArc5") + "|" + m_bArc5CheckBox +
                "#|" + 5003 + "|" + "7" + "|" + "9" + "|" + m_nIntegerValue6 + "|" + -10000 + "|" + 100000 + "|" + -1 + "|" + -1 + "|" + -1 +
                "#|" + 5006 + "|" + "2" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowArc6") + "|" + m_bArc6CheckBox +
                "#|" + 5006 + "|" + "3" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowValues") + "|" + m_bShowValuesCheckBox +
                "#|" + 5006 + "|" + "4" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Circle") + "|" + m_bCircleCheckBox;
        return strComponents;
    }

    /**
     * Types 0 to 4 set the arc 4, arc 5, arc 6, show-values and circle flags. Type 100 stores
     * bCheck as the default flag and writes the current colour, width, dash, six ratios and flags
     * to the properties under this class's name, which are the keys specialCaseVariables reads.
     * Every type, known or not, ends with a plotter restart.
     */
    public void setCheckFlag(boolean bCheck, int nCheckBoxType) {
        if (nCheckBoxType == 0) {
            m_bArc4CheckBox = bCheck;
        } else if (nCheckBoxType == 1) {
            m_bArc5CheckBox = bCheck;
        } else if (nCheckBoxType == 2) {
            m_bArc6CheckBox = bCheck;
        } else if (nCheckBoxType == 3) {
            m_bShowValuesCheckBox = bCheck;
        } else if (nCheckBoxType == 4) {
            m_bCircleCheckBox = bCheck;
        } else if (nCheckBoxType == 100) {
            m_bDefaultValues = bCheck;
            // The key and value arrays are matched by position, 16 entries each, so a new setting
            // must be inserted into both at the same index.
            String[] strKeyArray = {"Color", "Width", "Dash0", "Dash1", "Ratio0", "Ratio1", "Ratio2", "Ratio3", "Ratio4", "Ratio5", "Circle", "Arc4", "Arc5", "Arc6", "ShowValues", "SetDefault"};
            Object[] objValueArray = new Object[]{m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nIntegerValue1, m_nIntegerValue2, m_nIntegerValue3, m_nIntegerValue4, m_nIntegerValue5,m_nIntegerValue6, m_bCircleCheckBox, m_bArc4CheckBox, m_bArc5CheckBox, m_bArc6CheckBox, m_bShowValuesCheckBox, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeyArray, objValueArray, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Uses the same numbering as setCheckFlag, except that any type other than 0 to 3, including
     * 100, returns the circle flag.
     */
    public boolean getCheckFlag(int nCheckBoxType) {
        if (nCheckBoxType == 0) {
            return m_bArc4CheckBox;
        } else if (nCheckBoxType == 1) {
            return m_bArc5CheckBox;
        } else if (nCheckBoxType == 2) {
            return m_bArc6CheckBox;
        } else if (nCheckBoxType == 3) {
            return m_bShowValuesCheckBox;
        } else {
            return m_bCircleCheckBox;
        }
    }

    /**
     * The argument must be a FibonacciArc, or the cast throws. The arc objects are copied by
     * reference, so the clone and the source share them until either tool's next drawTools
     * replaces its own set. The label path is not shared, so the clone's labels match no clicks
     * until it draws.
     */
    public void cloneTool(Tools objTool) {
        FibonacciArc objTool1 = (FibonacciArc) objTool;
        initializeCloneVariables(objTool1);
        m_objPath = new GeneralPath();
        m_objArc1Outside = objTool1.m_objArc1Outside;
        m_objArc1 = objTool1.m_objArc1;
        m_objArc1Inside = objTool1.m_objArc1Inside;
        m_objArc2Outside = objTool1.m_objArc2Outside;
        m_objArc2 = objTool1.m_objArc2;
        m_objArc2Inside = objTool1.m_objArc2Inside;
        m_objArc3Outside = objTool1.m_objArc3Outside;
        m_objArc3 = objTool1.m_objArc3;
        m_objArc3Inside = objTool1.m_objArc3Inside;
        m_objArc4Outside = objTool1.m_objArc4Outside;
        m_objArc4 = objTool1.m_objArc4;
        m_objArc4Inside = objTool1.m_objArc4Inside;
        m_objArc5Outside = objTool1.m_objArc5Outside;
        m_objArc5 = objTool1.m_objArc5;
        m_objArc5Inside = objTool1.m_objArc5Inside;
        m_objArc6Outside = objTool1.m_objArc6Outside;
        m_objArc6 = objTool1.m_objArc6;
        m_objArc6Inside = objTool1.m_objArc6Inside;
        m_nIntegerValue1 = objTool1.m_nIntegerValue1;
        m_nIntegerValue2 = objTool1.m_nIntegerValue2;
        m_nIntegerValue3 = objTool1.m_nIntegerValue3;
        m_nIntegerValue4 = objTool1.m_nIntegerValue4;
        m_nIntegerValue5 = objTool1.m_nIntegerValue5;
        m_nIntegerValue6 = objTool1.m_nIntegerValue6;
        m_bShowValuesCheckBox = objTool1.m_bShowValuesCheckBox;
        m_bCircleCheckBox = objTool1.m_bCircleCheckBox;
        m_bArc4CheckBox = objTool1.m_bArc4CheckBox;
        m_bArc5CheckBox = objTool1.m_bArc5CheckBox;
        m_bArc6CheckBox = objTool1.m_bArc6CheckBox;
    }

    /**
     * Turns a label's baseline point into its hit box. The box starts 2 px left of the text, its
     * top is one font height above the baseline plus 2, and its width is the text width plus 2.
     * Example: with a 12 px font height, a label at (100, 248) gets a box at x 98, y 238, 12 high.
     * Each box is appended connected to the previous one in the same path.
     */
    private void setRectangleForGeneralPath(double dbXPosition, double dbYPosition,
                                            String strDisplayed, FontMetrics fOMText) {
        Rectangle2D.Float objDrawRectangle2D = new Rectangle2D.Float();
        dbXPosition = dbXPosition - 2;
        dbYPosition = dbYPosition - fOMText.getHeight() + 2;
        objDrawRectangle2D.setRect(dbXPosition, dbYPosition, fOMText.stringWidth(strDisplayed) + 2,
                fOMText.getHeight());
        m_objPath.append(objDrawRectangle2D, true);
    }

    /**
     * Prefix of every property key read in specialCaseVariables and written by setCheckFlag type
     * 100, so changing it changes which saved defaults are found.
     */
    public String getIndicatorClassName() {
        return "FibonacciArc";
    }

    /**
     * Two points, matching drawTools, which reads entries 0 and 1 of the point arrays.
     */
    public short getNoOfPointsTool() {
        return 2;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nType) {
        return 0.0f;
    }
}
