/*
 * Draws a Fibonacci ruler between two chart anchors. At each configured percentage of the bar
 * distance from the first anchor it draws a vertical line with a rotated percentage label,
 * optionally stretched to the top and/or bottom edge, and it fills coloured bands between adjacent
 * levels whose checkbox is on. Settings reach the same fields by four routes: shared properties at
 * construction, a '|'-separated template string that loadTemplateObject reads in the order
 * saveConfigurationString writes it, dialog callbacks that restart the plotter after each change,
 * and cloneTool. drawTools rebuilds m_objLineArray and the label path m_objPath on every paint, so
 * both must exist before it runs; the graph constructor, loadTemplateObject and cloneTool each
 * create them.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Implementation of fibonacci ruler tool.
 */
class FibonacciRuler extends ToolsAbstractClass {
    private static final int MIN_DIST = 2;
    /**
     * Top-extension flag, set from properties, from the template or by setCheckFlag type 1. When
     * it is set, lineExtension stretches each level line up to y 0 instead of stopping between the
     * anchor prices.
     */
    private boolean m_bCheckExtentionTop;
    /**
     * Bottom-extension counterpart, set by setCheckFlag type 2. When it is set, level lines reach
     * the panel height.
     */
    private boolean m_bCheckExtentionBottom;
    /**
     * Percentages of the bar span, measured from the first anchor, with one entry per slot of
     * m_objLineArray. A 0 at any index except 13 hides that level. Slot 13 is always drawn,
     * because the band fill reads its end points. Properties may override all 15 entries, but
     * templates and setPeriod cover only indexes 0 to 12.
     */
    private float[] m_objRatio = new float[]{23.6F, 38.2F, 50.0F, 61.8F, 100.0F, 138.2F, 161.8F, 261.8F, 423.6F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 100.0F};

    /**
     * Builds no path, no line array and no settings. loadTemplateObject and cloneTool each create
     * the path and the 15-slot line array themselves before using them.
     */
    public FibonacciRuler() {
    }

    public FibonacciRuler(TGraph graph) {
        super(graph);
        this.m_objPath = new GeneralPath();
        // Fifteen slots, the same count as m_objRatio, because drawTools fills slot n for ratio n.
        this.m_objLineArray = new Line2D[15];
        this.specialCaseVariables();
    }

    @Override
    public void specialCaseVariables() {
        // Keys take the form "FibonacciRuler_<name>". Boolean.valueOf returns true only for the
        // text "true" in any letter case, so a missing or garbled entry leaves the extension off.
        this.m_bCheckExtentionTop = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "TopExtension", String.valueOf(false)));
        this.m_bCheckExtentionBottom = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "BottomExtension", String.valueOf(false)));

        int index;
        // The current value is passed as the fallback, so a missing key keeps the field's initial
        // percentage. A value that is not a number makes Float.valueOf throw, and nothing in this
        // method catches it.
        for (index = 0; index < this.m_objRatio.length; ++index) {
            this.m_objRatio[index] = Float.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "Ratio" + String.valueOf(index), String.valueOf(this.m_objRatio[index])));
        }

        // Fallbacks are Verdana, style 0 and 10 points. The template size fallback 3 is an index
        // into the size list used by setMethodType, where position 3 is also 10, so both size
        // fields agree by default.
        this.m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "Font", "Verdana"));
        this.m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        this.m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        this.m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        this.m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        this.m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));

        // Thirteen checkboxes, one per level 0 to 12. They default to off, so no band is filled
        // until one is switched on.
        for (index = 0; index < 13; ++index) {
            this.m_objFiboCheckBox[index] = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "CheckBox" + index, String.valueOf(false)));
        }

        // As with the ratios, each slider keeps its current value when its key is missing.
        for (index = 0; index < 13; ++index) {
            this.m_nSliderValue[index] = Integer.valueOf(TGraph.m_objProperties.getProperty(this.getIndicatorClassName() + "_" + "SliderValue" + String.valueOf(index), String.valueOf(this.m_nSliderValue[index])));
        }

        // Colour keys take the prefix m_strToolClassName rather than getIndicatorClassName, and
        // only entries 0 to 11 are read here, so entry 12 keeps its existing value. "255*255*255"
        // is the fallback string handed to GeneralMethods.getColorFromProperties.
        for (index = 0; index < 12; ++index) {
            this.m_objColorArray[index] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, this.m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + index, "255*255*255");
        }

    }

    // Builds a vertical line stretched to the top edge, the bottom edge or both.
    private Line2D lineExtension(int x, int otherX, float startY, float endY, int height, boolean extendTop, boolean extendBottom) {
        // Returns null when neither flag is set; drawTools calls this method only when at least
        // one flag is set.
        Line2D.Float line = null;
        // With both flags set, the line spans the whole panel from 0 to height, whatever the
        // anchor prices are.
        if (extendTop && extendBottom) {
            line = new Line2D.Float((float)x, 0.0F, (float)x, (float)height);
        }

        // Bottom only: the line starts at the upper anchor (the smaller y, since screen y grows
        // downward) and runs to height. Example: startY 200, endY 120 and height 400 give a line
        // from y 120 to y 400.
        if (extendBottom && !extendTop) {
            if (endY <= startY) {
                // drawTools passes the same value for x and otherX, so both branches place the
                // line at the same x.
                line = new Line2D.Float((float)otherX, endY, (float)otherX, (float)height);
            } else {
                line = new Line2D.Float((float)x, startY, (float)x, (float)height);
            }
        }

        // Top only: the line starts at the lower anchor (the larger y) and runs up to 0. With
        // startY 200 and endY 120 it goes from y 200 to y 0.
        if (extendTop && !extendBottom) {
            if (endY <= startY) {
                line = new Line2D.Float((float)otherX, startY, (float)otherX, 0.0F);
            } else {
                line = new Line2D.Float((float)x, endY, (float)x, 0.0F);
            }
        }

        return line;
    }

    /**
     * Draws one ruler from the first two entries of xPoints and yPoints, which are the anchors in
     * panel pixels. Work runs in this order: font and stroke setup, the anchor diagonal while the
     * tool is being placed, conversion of the start x to a bar index, one line and label per
     * ratio, then bands for checked levels. m_objDrawingIndex[1], the end bar, is read but never
     * written in this method.
     */
    @Override
    public void drawTools(Vector tools, Graphics graphics, int[] xPoints, float[] yPoints, float barWidth, float py, float globalMin, boolean allPoints, int width, int height, Color backgroundColor, Color contrastColor, int pointCount, Plotter plotter) {
        this.m_objPlotter = plotter;
        // Cleared on each paint, so the path holds only the label rectangles that
        // setRectangleForGeneralPath appends during this frame.
        this.m_objPath.reset();
        // In both arrays, index 0 is the first anchor and index 1 the second.
        int startX = xPoints[0];
        int endX = xPoints[1];
        float startY = yPoints[0];
        float endY = yPoints[1];
        Object unused = null;
        // Metrics come from the unrotated font and are passed on to setRectangleForGeneralPath.
        Font font = new Font(this.m_strFont, this.m_nStyle, this.m_nSize);
        graphics.setFont(font);
        Font currentFont = ((Graphics2D)graphics).getFont();
        FontMetrics metrics = graphics.getFontMetrics(font);
        // A rotation of -π/2 radians turns text a quarter turn counter-clockwise, so each label
        // reads from bottom to top and extends upward from its drawing point.
        Font rotatedFont = currentFont.deriveFont(AffineTransform.getRotateInstance(-1.5707963267948966D));
        ((Graphics2D)graphics).setFont(rotatedFont);
        // Colour, width and style are chosen before the stroke is set, so every line drawn below
        // uses the tool's own stroke.
        this.setColorWidthAndStyle(graphics, backgroundColor, contrastColor);
        ((Graphics2D)graphics).setStroke(this.m_objLineStyle);
        // The diagonal anchor line is drawn only while the tool is still being placed.
        if (pointCount >= 1 && !allPoints) {
            // Slot 0 briefly holds the diagonal; the ratio loop below overwrites it with level 0
            // in the same call.
            this.m_objLineArray[0] = new Line2D.Float((float)startX, startY, (float)endX, endY);
            ((Graphics2D)graphics).draw(this.m_objLineArray[0]);
        }

        // Converts the start pixel to a bar index as ceil(x / barWidth) plus the plotter's start
        // index, made non-negative. Example: startX 95, barWidth 10 and start index 200 give
        // ceil(9.5) = 10, so bar 210.
        this.m_objDrawingIndex[0] = Math.abs(this.m_nStartIndexFromPlotter + Math.round((float)Math.ceil((double)((float)startX / barWidth))));

        float unusedOffset;
        // Levels appear as soon as one point exists and remain once all points are placed.
        if (pointCount >= 1 || allPoints) {
            int[] lineX = new int[this.m_objLineArray.length];
            unusedOffset = 0.0F;
            // By default, labels sit 2 pixels above the start anchor. The next test holds whenever
            // the top flag is set, with or without bottom, and puts the label points at y 50.
            // Bottom only puts them 2 pixels above the lower edge.
            float labelY = startY - 2.0F;
            if (this.m_bCheckExtentionTop || this.m_bCheckExtentionTop && this.m_bCheckExtentionBottom) {
                labelY = 50.0F;
            }

            if (this.m_bCheckExtentionBottom && !this.m_bCheckExtentionTop) {
                labelY = (float)(height - 2);
            }

            float span;
            // Both branches give index1 - index0, so span is negative when the end anchor lies
            // left of the start. Example: 210 and 250 give 40, while 250 and 210 give -40, and the
            // levels then run leftward.
            if (this.m_objDrawingIndex[0] > this.m_objDrawingIndex[1]) {
                span = (float)(this.m_objDrawingIndex[1] - this.m_objDrawingIndex[0]);
            } else {
                span = (float)Math.abs(this.m_objDrawingIndex[0] - this.m_objDrawingIndex[1]);
            }

            // One entry per ratio is added below, placeholders included, so the list ends with 15
            // entries.
            ArrayList xList = new ArrayList();
            xList.clear();
            int unusedFirst = 0;
            int unusedSecond = 0;
            // Reference vertical at the start bar, running between the two anchor prices. Its x
            // seeds the min/max tracking and stands in for hidden levels in xList.
            int startLineX = this.computeXCordinate(barWidth, this.m_objDrawingIndex[0] - this.m_nStartIndexFromPlotter);
            Line2D.Float startLine = new Line2D.Float((float)startLineX, endY, (float)startLineX, startY);
            int unusedMax = 0;
            int maxX = (int)startLine.getX1();
            int unusedMin = 0;
            int minX = (int)startLine.getX1();

            int line;
            int level;
            int j;
            for(line = 0; line < this.m_objLineArray.length; ++line) {
                // Slot 13 is exempt from hiding because its end points give the vertical bounds of
                // every band fill. It is therefore drawn even at 0%, where it lands on the start
                // bar.
                if (this.m_objRatio[line] == 0.0F && line != 13) {
                    // Hidden level: an off-screen line at (-1, -1) and a matching rectangle keep
                    // the slot and the path entry filled without drawing anything.
                    this.m_objLineArray[line] = new Line2D.Float(-1.0F, -1.0F, -1.0F, -1.0F);
                    this.setRectangleForGeneralPath(-1.0D, -1.0D, "", metrics);
                    xList.add((int)startLine.getX1());
                } else {
                    // Bar index = start index + span × ratio / 100, truncated toward zero.
                    // Example: start 210, span 40 and ratio 61.8 give 210 + 24.72 = 234.72, so bar
                    // 234. computeXCordinate then turns that index, minus the plotter offset, into
                    // a pixel x.
                    lineX[line] = (int)((float)this.m_objDrawingIndex[0] + span * this.m_objRatio[line] / 100.0F);
                    lineX[line] = this.computeXCordinate(barWidth, lineX[line] - this.m_nStartIndexFromPlotter);
                    // Without extensions, the line runs between the two anchor prices. Otherwise
                    // lineExtension chooses the ends, with endY truncated to a whole pixel.
                    if (!this.m_bCheckExtentionTop && !this.m_bCheckExtentionBottom) {
                        this.m_objLineArray[line] = new Line2D.Float(lineX[line], endY, lineX[line], startY);
                    } else {
                        this.m_objLineArray[line] = this.lineExtension(lineX[line], lineX[line], startY, (int)endY, height, this.m_bCheckExtentionTop, this.m_bCheckExtentionBottom);
                    }

                    ((Graphics2D)graphics).draw(this.m_objLineArray[line]);
                    ((Graphics2D)graphics).drawString(this.m_objRatio[line] + "%", lineX[line] - 2, labelY);
                    // The rectangle is recorded at the label's drawing point, 2 pixels left of its
                    // line, so the path follows the text as drawn.
                    this.setRectangleForGeneralPath((double)(lineX[line] - 2), (double)labelY, this.m_objRatio[line] + "%", metrics);
                    xList.add((int)this.m_objLineArray[line].getX1());
                    // Tracks the x extent of all drawn levels, starting from the start bar's x.
                    maxX = Math.max(maxX, (int)this.m_objLineArray[line].getX1());
                    minX = Math.min(minX, (int)this.m_objLineArray[line].getX1());
                }
            }

            // Filled from the first xList.size() ratios, which is all 15. With the defaults, the
            // sorted order is five zeros, 23.6, 38.2, 50, 61.8, 100, 100, 138.2, 161.8, 261.8,
            // 423.6. Each band runs from a level to the next smaller value in this list.
            ArrayList sortedRatios = new ArrayList();

            for(line = 0; line < xList.size(); ++line) {
                sortedRatios.add(this.m_objRatio[line]);
            }

            // Natural Float order, ascending, so negative ratios come before the zeros.
            Collections.sort(sortedRatios);

            // Bands are filled only for levels 0 to 12 whose checkbox is on, each in its own
            // colour.
            for(level = 0; level < 13; ++level) {
                if (this.m_objFiboCheckBox[level]) {
                    if (this.m_objLineArray[level] == null) {
                        return;
                    }

                    // The fill colour comes from compareWithBackGroundColor, given the level's
                    // colour and slider value. It stays set for the rectangle drawn below.
                    graphics.setColor(this.compareWithBackGroundColor(this.m_objColorArray[level], this.m_nSliderValue[level]));
                    float upperX;
                    float lowerX;
                    // Level 0 has its own branch because the checks further down read
                    // m_objRatio[level - 1], which level 0 does not have. A 0% level 0 gets no
                    // band at all.
                    if (level == 0) {
                        if (this.m_objRatio[level] != 0.0F) {
                            lowerX = 0.0F;
                            upperX = 0.0F;
                            // Looks for the first match after position 0 in the sorted list; the
                            // band spans from the previous entry to that match. With the defaults,
                            // 23.6 sits at position 5 after a 0, so the band runs from the start
                            // bar to the 23.6% bar.
                            if (this.m_objRatio[level] >= 0.0F) {
                                for(j = 0; j < this.m_objRatio.length; ++j) {
                                    // The Float is unboxed and compared exactly. sortedRatios
                                    // holds the same values as m_objRatio, so an equal entry is
                                    // always present.
                                    if ((Float)sortedRatios.get(j) == this.m_objRatio[level] && j != 0) {
                                        // Both edges are recomputed from the ratios with the same
                                        // truncation as the line loop, so they fall on the drawn
                                        // lines.
                                        lowerX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j - 1) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                        upperX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                        break;
                                    }
                                }
                            } else {
                                // Negative ratios: if this is the smallest value (position 0), it
                                // has no lower neighbour. Both edges then stay 0, which gives an
                                // empty rectangle.
                                for(j = 0; j < this.m_objRatio.length; ++j) {
                                    if ((Float)sortedRatios.get(j) == this.m_objRatio[level]) {
                                        if (j == 0) {
                                            lowerX = 0.0F;
                                            upperX = 0.0F;
                                            break;
                                        }

                                        lowerX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j - 1) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                        upperX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                        break;
                                    }
                                }
                            }

                            // Vertical bounds depend on the extension flags and on slot 13's end
                            // points. Top only fills from y 0 to slot 13's larger y. Bottom only
                            // starts at its smaller y. Both flags fill the whole height, and
                            // neither fills between the two anchor prices.
                            if (this.m_bCheckExtentionTop && !this.m_bCheckExtentionBottom) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else if (!this.m_bCheckExtentionTop && this.m_bCheckExtentionBottom) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else if (this.m_bCheckExtentionTop && this.m_bCheckExtentionBottom) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), height);
                            } else {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), Math.abs(Math.abs((int)this.m_objLineArray[13].getY1()) - Math.abs((int)this.m_objLineArray[13].getY2())));
                            }
                        }
                    } else {
                        // Other levels search the same way. A 0% level gives a zero-width band,
                        // because it matches either a second 0 in the list, putting both edges on
                        // the start bar, or nothing at all.
                        lowerX = 0.0F;
                        upperX = 0.0F;
                        // Example with defaults: level 3 at 61.8 is found at position 8 after 50,
                        // so its band spans from the 50% bar to the 61.8% bar. Level 4 at 100
                        // matches the first 100, which follows 61.8.
                        if (this.m_objRatio[level] >= 0.0F) {
                            for(j = 0; j < this.m_objRatio.length; ++j) {
                                if ((Float)sortedRatios.get(j) == this.m_objRatio[level] && j != 0) {
                                    lowerX = (float)this.computeXCordinate(barWidth, (int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j - 1) / 100.0F - (float)this.m_nStartIndexFromPlotter));
                                    upperX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                    break;
                                }
                            }
                        } else {
                            for(j = 0; j < this.m_objRatio.length; ++j) {
                                if ((Float)sortedRatios.get(j) == this.m_objRatio[level]) {
                                    if (j == 0) {
                                        lowerX = 0.0F;
                                        upperX = 0.0F;
                                        break;
                                    }

                                    lowerX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j - 1) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                    upperX = (float)this.computeXCordinate(barWidth, (int)((float)(int)((float)this.m_objDrawingIndex[0] + span * (Float)sortedRatios.get(j) / 100.0F) - (float)this.m_nStartIndexFromPlotter));
                                    break;
                                }
                            }
                        }

                        // Top only: whether this ratio or the previous one is 0, every case fills
                        // from y 0 down to slot 13's larger y.
                        if (this.m_bCheckExtentionTop && !this.m_bCheckExtentionBottom) {
                            if (this.m_objRatio[level] != 0.0F && this.m_objRatio[level - 1] == 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else if (this.m_objRatio[level] == 0.0F && this.m_objRatio[level - 1] != 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            }
                        } else if (!this.m_bCheckExtentionTop && this.m_bCheckExtentionBottom) {
                            // Bottom only: every case starts at slot 13's smaller y and uses its
                            // larger y as the height.
                            if (this.m_objRatio[level] != 0.0F && this.m_objRatio[level - 1] == 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else if (this.m_objRatio[level] == 0.0F && this.m_objRatio[level - 1] != 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            } else {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY2() : (int)this.m_objLineArray[13].getY1());
                            }
                        } else if (this.m_bCheckExtentionTop && this.m_bCheckExtentionBottom) {
                            // With both extensions set, every case fills the full panel height.
                            if (this.m_objRatio[level] != 0.0F && this.m_objRatio[level - 1] == 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), height);
                            } else if (this.m_objRatio[level] == 0.0F && this.m_objRatio[level - 1] != 0.0F) {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), height);
                            } else {
                                ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), 0, (int)Math.abs(upperX - lowerX), height);
                            }
                        } else {
                            ((Graphics2D)graphics).fillRect((int)(upperX < lowerX ? upperX : lowerX), (int)this.m_objLineArray[13].getY1() < (int)this.m_objLineArray[13].getY2() ? (int)this.m_objLineArray[13].getY1() : (int)this.m_objLineArray[13].getY2(), (int)Math.abs(upperX - lowerX), Math.abs(Math.abs((int)this.m_objLineArray[13].getY2() - Math.abs((int)this.m_objLineArray[13].getY1()))));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void setChartTemplateType(int type) {
    }

    /**
     * Serialises the tool as one '|'-separated record that loadTemplateObject reads back in the
     * same order, so any field added here needs a matching read there. StringTokenizer skips empty
     * tokens, so a value that is empty or contains '|' would shift every later field on reload.
     */
    @Override
    public String saveConfigurationString() {
        String result = "";
        String ltpText = "";
        String dateText = "";
        String systemDateText = "";

        // Each value gets a leading '|', so the pieces join without extra separators. Example with
        // two units: "|d0|d1".
        for(int i = 0; i < this.m_nNoOfUnits; ++i) {
            dateText = dateText + "|" + String.valueOf(this.m_objIndexInDateOrTimeFormat[i]);
            ltpText = ltpText + "|" + String.valueOf(this.m_objLTP[i]);
            systemDateText = systemDateText + "|" + String.valueOf(this.m_objIndexInSystemFormatDateOrTime[i]);
        }

        String widthText = String.valueOf(this.m_nLineWidth);
        String dash0Text = String.valueOf(this.m_objDashPattern[0]);
        String dash1Text = String.valueOf(this.m_objDashPattern[1]);
        // A missing colour falls back to m_objFiboColor. The field itself is assigned, not just
        // the saved text, so saving also fills it in on the tool.
        if (this.m_objLineColor == null) {
            this.m_objLineColor = this.m_objFiboColor;
        }

        String lineColorText = GeneralMethods.getStringFromColor(this.m_objLineColor);
        if (this.m_objBackGroundColor == null) {
            this.m_objBackGroundColor = this.m_objFiboColor;
        }

        String backgroundColorText = GeneralMethods.getStringFromColor(this.m_objBackGroundColor);
        // All 13 band colours are written, including entry 12.
        String color0 = GeneralMethods.getStringFromColor(this.m_objColorArray[0]);
        String color1 = GeneralMethods.getStringFromColor(this.m_objColorArray[1]);
        String color2 = GeneralMethods.getStringFromColor(this.m_objColorArray[2]);
        String color3 = GeneralMethods.getStringFromColor(this.m_objColorArray[3]);
        String color4 = GeneralMethods.getStringFromColor(this.m_objColorArray[4]);
        String color5 = GeneralMethods.getStringFromColor(this.m_objColorArray[5]);
        String color6 = GeneralMethods.getStringFromColor(this.m_objColorArray[6]);
        String color7 = GeneralMethods.getStringFromColor(this.m_objColorArray[7]);
        String color8 = GeneralMethods.getStringFromColor(this.m_objColorArray[8]);
        String color9 = GeneralMethods.getStringFromColor(this.m_objColorArray[9]);
        String color10 = GeneralMethods.getStringFromColor(this.m_objColorArray[10]);
        String color11 = GeneralMethods.getStringFromColor(this.m_objColorArray[11]);
        String color12 = GeneralMethods.getStringFromColor(this.m_objColorArray[12]);
        // Layout: "#", the number 3, the class name, dates, prices, top and bottom flags, width,
        // two dash values, line colour, tick type, system-format dates, ratios 0 to 12, X value,
        // five chart fields, custom days, font fields, 13 colours, 13 checkboxes, 13 sliders,
        // background colour and sub-type. Ratios 13 and 14 are not saved.
        result = "#|" + String.valueOf(3) + "|" + this.getClass().getName() + dateText + ltpText + "|" + this.m_bCheckExtentionTop + "|" + this.m_bCheckExtentionBottom + "|" + widthText + "|" + dash0Text + "|" + dash1Text + "|" + lineColorText + "|" + this.m_nToolTickType + systemDateText + "|" + this.m_objRatio[0] + "|" + this.m_objRatio[1] + "|" + this.m_objRatio[2] + "|" + this.m_objRatio[3] + "|" + this.m_objRatio[4] + "|" + this.m_objRatio[5] + "|" + this.m_objRatio[6] + "|" + this.m_objRatio[7] + "|" + this.m_objRatio[8] + "|" + this.m_objRatio[9] + "|" + this.m_objRatio[10] + "|" + this.m_objRatio[11] + "|" + this.m_objRatio[12] + "|" + this.m_nXValue + "|" + this.m_nChartType + "|" + this.m_nChartPeriod + "|" + this.m_strChartDuration + "|" + this.m_bX_Tick_flag + "|" + this.m_strPopupString + "|" + this.m_nCustomDays + "|" + this.m_nStyle + "|" + this.m_nSize + "|" + this.m_strFont + "|" + this.m_nTemplateFontSize + "|" + this.m_nTemplateFontType + "|" + this.m_nTemplateFontStyle + "|" + color0 + "|" + color1 + "|" + color2 + "|" + color3 + "|" + color4 + "|" + color5 + "|" + color6 + "|" + color7 + "|" + color8 + "|" + color9 + "|" + color10 + "|" + color11 + "|" + color12 + "|" + this.m_objFiboCheckBox[0] + "|" + this.m_objFiboCheckBox[1] + "|" + this.m_objFiboCheckBox[2] + "|" + this.m_objFiboCheckBox[3] + "|" + this.m_objFiboCheckBox[4] + "|" + this.m_objFiboCheckBox[5] + "|" + this.m_objFiboCheckBox[6] + "|" + this.m_objFiboCheckBox[7] + "|" + this.m_objFiboCheckBox[8] + "|" + this.m_objFiboCheckBox[9] + "|" + this.m_objFiboCheckBox[10] + "|" + this.m_objFiboCheckBox[11] + "|" + this.m_objFiboCheckBox[12] + "|" + this.m_nSliderValue[0] + "|" + this.m_nSliderValue[1] + "|" + this.m_nSliderValue[2] + "|" + this.m_nSliderValue[3] + "|" + this.m_nSliderValue[4] + "|" + this.m_nSliderValue[5] + "|" + this.m_nSliderValue[6] + "|" + this.m_nSliderValue[7] + "|" + this.m_nSliderValue[8] + "|" + this.m_nSliderValue[9] + "|" + this.m_nSliderValue[10] + "|" + this.m_nSliderValue[11] + "|" + this.m_nSliderValue[12] + "|" + backgroundColorText + "|" + this.m_nSubType;
        return result;
    }

    /**
     * Parses a record in the order saveConfigurationString writes it. The first token is parsed as
     * an integer, so the text given here must begin at the number, without the leading "#". Any
     * parse error, missing token or failed lookup is caught and printed. The fields read so far
     * stay in place, and the index and stroke rebuild at the end is skipped.
     */
    @Override
    public void loadTemplateObject(String template, TGraph graph) {
        try {
            // Inherited setup runs first with this tool's point count and class name. Fresh path
            // and line storage follow, so nothing from an earlier drawing is kept.
            this.initializeVariable(graph, this.getNoOfPointsTool(), this.getIndicatorClassName());
            this.m_objPath = new GeneralPath();
            this.m_objLineArray = new Line2D[15];
            StringTokenizer tokenizer = new StringTokenizer(template, "|");
            // The leading number is checked only by being parsed, and the class name token is
            // skipped.
            Integer.parseInt(tokenizer.nextToken());
            tokenizer.nextToken();

            int i;
            // m_nNoOfUnits comes from initializeVariable above. The dates, the prices and later
            // the system-format dates each take that many tokens.
            for(i = 0; i < this.m_nNoOfUnits; ++i) {
                this.m_objIndexInDateOrTimeFormat[i] = tokenizer.nextToken();
            }

            for(i = 0; i < this.m_nNoOfUnits; ++i) {
                this.m_objLTP[i] = Float.parseFloat(tokenizer.nextToken());
            }

            this.m_bCheckExtentionTop = Boolean.valueOf(tokenizer.nextToken());
            this.m_bCheckExtentionBottom = Boolean.valueOf(tokenizer.nextToken());
            // Width and the two dash values feed the stroke rebuilt at the end.
            this.m_nLineWidth = Float.parseFloat(tokenizer.nextToken());
            this.m_objDashPattern[0] = Float.parseFloat(tokenizer.nextToken());
            this.m_objDashPattern[1] = Float.parseFloat(tokenizer.nextToken());
            this.m_objLineColor = GeneralMethods.getColorFromString(tokenizer.nextToken());
            this.m_nToolTickType = Integer.parseInt(tokenizer.nextToken());

            for(i = 0; i < this.m_nNoOfUnits; ++i) {
                this.m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(tokenizer.nextToken());
            }

            // Only ratios 0 to 12 are read, matching what is saved; 13 and 14 keep their current
            // values.
            this.m_objRatio[0] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[1] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[2] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[3] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[4] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[5] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[6] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[7] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[8] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[9] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[10] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[11] = Float.parseFloat(tokenizer.nextToken());
            this.m_objRatio[12] = Float.parseFloat(tokenizer.nextToken());
            this.m_nXValue = Integer.parseInt(tokenizer.nextToken());
            // For any tick type other than -1, the five stored chart fields are skipped, which
            // keeps the token count in step. Custom days is then read if present.
            if (this.m_nToolTickType != -1) {
                for (i = 0; i < 5; ++i) {
                    tokenizer.nextToken();
                }

                if (tokenizer.hasMoreTokens()) {
                    this.m_nCustomDays = Integer.parseInt(tokenizer.nextToken());
                }
            }
            // A tick type of -1 means the chart fields are taken from the record as stored.
            if (this.m_nToolTickType == -1) {
                this.m_nChartType = Short.parseShort(tokenizer.nextToken());
                this.m_nChartPeriod = Integer.parseInt(tokenizer.nextToken());
                this.m_strChartDuration = tokenizer.nextToken();
                this.m_bX_Tick_flag = Boolean.parseBoolean(tokenizer.nextToken());
                this.m_strPopupString = tokenizer.nextToken();
                if (tokenizer.hasMoreTokens()) {
                    this.m_nCustomDays = Integer.parseInt(tokenizer.nextToken());
                }
            } else if (this.m_nToolTickType > 0) {
                String chartType = GeneralMethods.getChartTypesElements(this.m_nToolTickType).m_strChartType;
                this.m_nChartType = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartType;
                this.m_strChartDuration = GeneralMethods.getChartTypesElements(this.m_nToolTickType).m_strChartTypeDuration;
                this.m_nChartPeriod = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_nChartPeriod;
                this.m_bX_Tick_flag = this.m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(chartType).m_bXFlag;
                // When the x flag is set, the period becomes the saved X value instead of the
                // table's period.
                if (this.m_bX_Tick_flag) {
                    this.m_nChartPeriod = this.m_nXValue;
                }

                this.m_strPopupString = GeneralMethods.getStringForPopupMenu(this.m_nChartPeriod, this.m_strChartDuration, chartType, this.m_bX_Tick_flag, this.m_nCustomDays);
            }

            // Each optional group is guarded by a single hasMoreTokens test. Shorter records
            // therefore load with current values for absent groups, but a group that starts must
            // be complete.
            if (tokenizer.hasMoreTokens()) {
                this.m_nStyle = Integer.parseInt(tokenizer.nextToken());
                this.m_nSize = Integer.parseInt(tokenizer.nextToken());
                this.m_strFont = tokenizer.nextToken();
                this.m_nTemplateFontSize = Integer.parseInt(tokenizer.nextToken());
                this.m_nTemplateFontType = Integer.parseInt(tokenizer.nextToken());
                this.m_nTemplateFontStyle = Integer.parseInt(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                this.m_objColorArray[0] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[1] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[2] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[3] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[4] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[5] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[6] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[7] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[8] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[9] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[10] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[11] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                this.m_objColorArray[12] = GeneralMethods.getColorFromString(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                this.m_objFiboCheckBox[0] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[1] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[2] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[3] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[4] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[5] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[6] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[7] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[8] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[9] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[10] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[11] = Boolean.valueOf(tokenizer.nextToken());
                this.m_objFiboCheckBox[12] = Boolean.valueOf(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                this.m_nSliderValue[0] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[1] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[2] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[3] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[4] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[5] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[6] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[7] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[8] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[9] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[10] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[11] = Integer.parseInt(tokenizer.nextToken());
                this.m_nSliderValue[12] = Integer.parseInt(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                this.m_objBackGroundColor = GeneralMethods.getColorFromString(tokenizer.nextToken());
            }

            if (tokenizer.hasMoreTokens()) {
                this.m_nSubType = Integer.parseInt(tokenizer.nextToken());
            }

            // Runs only after all date fields are filled.
            this.setIndexFromDateOrTime();
            // Stroke rebuilt from the loaded width and dash values. Cap 2 is
            // BasicStroke.CAP_SQUARE and join 0 is JOIN_MITER, with a miter limit of 10 and a dash
            // phase of 0.
            this.m_objLineStyle = new BasicStroke(this.m_nLineWidth, 2, 0, 10.0F, this.m_objDashPattern, 0.0F);
        } catch (Exception e) {
            System.out.println("FibonacciRuler : LoadTemplateObject" + e.getMessage());
        }

    }

    /**
     * Type 1 or 2 sets the top or bottom extension. Types 3 to 15 set level checkbox type - 3 (0
     * to 12) and its m_objFiboRetrace entry, then show the frame. Type 100 writes the current
     * settings as defaults, and other types change nothing. The plotter restarts for every type,
     * twice for types 3 to 15.
     */
    @Override
    public void setCheckFlag(boolean flag, int type) {
        if (type == 1) {
            this.m_bCheckExtentionTop = flag;
        } else if (type == 2) {
            this.m_bCheckExtentionBottom = flag;
        } else if (type != 3 && type != 4 && type != 5 && type != 6 && type != 7 && type != 8 && type != 9 && type != 10 && type != 11 && type != 12 && type != 13 && type != 14 && type != 15) {
            if (type == 100) {
                this.m_bDefaultValues = flag;
                // Keys and values pair by position, so both arrays must keep the same length, 65,
                // and the same order. "FontSize" pairs with m_nSize and "FontStyle" with m_nStyle.
                String[] keys = new String[]{"Color", "Width", "Dash0", "Dash1", "TopExtension", "BottomExtension", "Ratio0", "Ratio1", "Ratio2", "Ratio3", "Ratio4", "Ratio5", "Ratio6", "Ratio7", "Ratio8", "Ratio9", "Ratio10", "Ratio11", "Ratio12", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1", "FiboRetraceCheckBoxButton2", "FiboRetraceCheckBoxButton3", "FiboRetraceCheckBoxButton4", "FiboRetraceCheckBoxButton5", "FiboRetraceCheckBoxButton6", "FiboRetraceCheckBoxButton7", "FiboRetraceCheckBoxButton8", "FiboRetraceCheckBoxButton9", "FiboRetraceCheckBoxButton10", "FiboRetraceCheckBoxButton11", "CheckBox0", "CheckBox1", "CheckBox2", "CheckBox3", "CheckBox4", "CheckBox5", "CheckBox6", "CheckBox7", "CheckBox8", "CheckBox9", "CheckBox10", "CheckBox11", "CheckBox12", "SliderValue0", "SliderValue1", "SliderValue2", "SliderValue3", "SliderValue4", "SliderValue5", "SliderValue6", "SliderValue7", "SliderValue8", "SliderValue9", "SliderValue10", "SliderValue11", "SliderValue12", "m_nSubType"};
                Object[] values = new Object[]{this.m_objLineColor, this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_bCheckExtentionTop, this.m_bCheckExtentionBottom, this.m_objRatio[0], this.m_objRatio[1], this.m_objRatio[2], this.m_objRatio[3], this.m_objRatio[4], this.m_objRatio[5], this.m_objRatio[6], this.m_objRatio[7], this.m_objRatio[8], this.m_objRatio[9], this.m_objRatio[10], this.m_objRatio[11], this.m_objRatio[12], this.m_nSize, this.m_nStyle, this.m_strFont, this.m_nTemplateFontType, this.m_nTemplateFontStyle, this.m_nTemplateFontSize, this.m_bDefaultValues, this.m_objColorArray[0], this.m_objColorArray[1], this.m_objColorArray[2], this.m_objColorArray[3], this.m_objColorArray[4], this.m_objColorArray[5], this.m_objColorArray[6], this.m_objColorArray[7], this.m_objColorArray[8], this.m_objColorArray[9], this.m_objColorArray[10], this.m_objColorArray[11], this.m_objFiboCheckBox[0], this.m_objFiboCheckBox[1], this.m_objFiboCheckBox[2], this.m_objFiboCheckBox[3], this.m_objFiboCheckBox[4], this.m_objFiboCheckBox[5], this.m_objFiboCheckBox[6], this.m_objFiboCheckBox[7], this.m_objFiboCheckBox[8], this.m_objFiboCheckBox[9], this.m_objFiboCheckBox[10], this.m_objFiboCheckBox[11], this.m_objFiboCheckBox[12], this.m_nSliderValue[0], this.m_nSliderValue[1], this.m_nSliderValue[2], this.m_nSliderValue[3], this.m_nSliderValue[4], this.m_nSliderValue[5], this.m_nSliderValue[6], this.m_nSliderValue[7], this.m_nSliderValue[8], this.m_nSliderValue[9], this.m_nSliderValue[10], this.m_nSliderValue[11], this.m_nSliderValue[12], this.m_nSubType};
                GeneralMethods.writeAndremovProperties(this.m_objMainFrameClass, keys, values, this.getIndicatorClassName());
            }
        } else {
            this.m_objFiboRetrace[type - 3] = flag;
            this.m_objFiboCheckBox[type - 3] = flag;
            this.m_objPlotter.start();
            this.m_objFrame.setVisible(true);
        }

        this.m_objPlotter.start();
    }

    @Override
    public boolean getCheckFlag(int type) {
        // Type 1 returns the top flag and types 3 to 15 the checkbox at type - 3. Any other type,
        // including 2, returns the bottom flag.
        if (type == 1) {
            return this.m_bCheckExtentionTop;
        } else {
            return type != 3 && type != 4 && type != 5 && type != 6 && type != 7 && type != 8 && type != 9 && type != 10 && type != 11 && type != 12 && type != 13 && type != 14 && type != 15 ? this.m_bCheckExtentionBottom : this.m_objFiboCheckBox[type - 3];
        }
    }

    /**
     * The values array is indexed by the same type number. Types 0 and 1 are the anchor bar
     * indexes, 2 and 3 the anchor prices, and 4 and above set ratio type-4, so type 16 is ratio
     * 12. Prices and ratios keep their fractional parts.
     */
    @Override
    public void setPeriod(float[] values, int type) {
        if (type == 0) {
            // Bar indexes are truncated, so 12.9 becomes 12.
            this.m_objIndex[0] = (int)values[0];
        } else if (type == 1) {
            this.m_objIndex[1] = (int)values[1];
        } else if (type == 2) {
            this.m_objLTP[0] = values[2];
        } else if (type == 3) {
            this.m_objLTP[1] = values[3];
        } else if (type >= 4) {
            // The ratio array has 15 slots, so types 4 to 18 are in range.
            this.m_objRatio[type - 4] = values[type];
        }

        // Drawing indexes are refreshed from m_objIndex after every change, even a price or ratio
        // edit, before the repaint.
        this.setDrawingIndexs(this.m_objIndex);
        this.m_objPlotter.start();
    }

    @Override
    public void setMethodType(int value, int type) {
        // Type 1 sets the font style, type 2 the font family and any other type the size. Each
        // branch also stores the list position in its template field.
        if (type == 1) {
            this.m_nTemplateFontStyle = value;
            // List positions follow Plain, Italic, Bold, Bold&Italic, while java.awt.Font uses
            // PLAIN 0, BOLD 1, ITALIC 2. So 1 maps to 2, 2 maps to 1, and 3 gives 3, bold and
            // italic together. Any other value leaves the style unchanged.
            if (value == 0) {
                this.m_nStyle = 0;
            } else if (value == 1) {
                this.m_nStyle = 2;
            } else if (value == 2) {
                this.m_nStyle = 1;
            } else if (value == 3) {
                this.m_nStyle = 3;
            }
        } else if (type == 2) {
            this.m_nTemplateFontType = value;
            // value indexes this list, and an out-of-range value throws
            // ArrayIndexOutOfBoundsException, which is not caught here. The chosen name passes
            // through GeneralMethods.getFontString.
            String[] fontNames = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            this.m_strFont = GeneralMethods.getFontString(this.m_objMainFrameClass, fontNames[value].toString());
        } else {
            this.m_nTemplateFontSize = value;
            // value is a position in this list: 0 gives 4 points, 3 gives 10 and 8 gives 20.
            String[] sizes = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            this.m_nSize = Integer.valueOf(sizes[value]);
        }

        this.m_objPlotter.start();
    }

    /**
     * Builds '#|'-separated entries, each starting with a code number followed by its own
     * '|'-separated fields. Where an entry carries a type number, it matches the type the
     * callbacks here handle: 0 to 3 and 4 to 16 for setPeriod's dates, prices and ratios, and 1, 2
     * and 3 to 15 for setCheckFlag's extensions and checkboxes.
     */
    @Override
    public String getComponentsList() {
        StringBuilder builder = new StringBuilder();
        builder.append("#|5001|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Color"));
        builder.append("#|").append(5002).append("|").append("0");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Width"));
        builder.append("#|").append(5004).append("|").append("4").append("|").append("4").append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").append("|").append("0").append("|").append(this.m_nLineWidth).append("|").append("-1").append("|").append("-1");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Style"));
        builder.append("#|").append(5004).append("|").append("5").append("|").append("5").append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4").append("|").append("0").append("|").append(this.m_nLineWidth).append("|").append(this.m_objDashPattern[0]).append("|").append(this.m_objDashPattern[1]);
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("StartDate"));
        // Start date carries type 0, the index that setPeriod writes to m_objIndex[0]; the end
        // date below carries type 1.
        builder.append("#|").append(5003).append("|").append(5).append("|").append("0").append("|").append(this.m_objIndex[0]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("StartValue"));
        builder.append("#|").append(5003).append("|").append(7).append("|").append("2").append("|").append(this.m_objLTP[0]).append("|").append(-1.0E9F).append("|").append(3.4028235E38F).append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("EndDate"));
        builder.append("#|").append(5003).append("|").append(5).append("|").append("1").append("|").append(this.m_objIndex[1]).append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1").append("|").append("-1");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("EndValue"));
        builder.append("#|").append(5003).append("|").append(7).append("|").append("3").append("|").append(this.m_objLTP[1]).append("|").append(-1.0E9F).append("|").append(3.4028235E38F).append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Ratio's"));
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Ratio's"));
        // Ratios are listed in pairs, level n with level n + 7 (types n + 4 and n + 11), each pair
        // followed by its two checkboxes. Ratio 6 stands alone, and ratios 13 and 14 have no
        // entry.
        builder.append("#|").append(5003).append("|").append(1).append("|").append("4").append("|").append(this.m_objRatio[0]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("11").append("|").append(this.m_objRatio[7]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("3").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[0]);
        builder.append("#|").append(5002).append("|").append("1");
        builder.append("#|").append(5006).append("|").append("10").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[7]);
        builder.append("#|").append(5002).append("|").append("8");
        builder.append("#|").append(5007).append("|").append("0");
        builder.append("#|").append(5007).append("|").append("7");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("5").append("|").append(this.m_objRatio[1]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("12").append("|").append(this.m_objRatio[8]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("4").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[1]);
        builder.append("#|").append(5002).append("|").append("2");
        builder.append("#|").append(5006).append("|").append("11").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[8]);
        builder.append("#|").append(5002).append("|").append("9");
        builder.append("#|").append(5007).append("|").append("1");
        builder.append("#|").append(5007).append("|").append("8");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("6").append("|").append(this.m_objRatio[2]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("13").append("|").append(this.m_objRatio[9]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("5").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[2]);
        builder.append("#|").append(5002).append("|").append("3");
        builder.append("#|").append(5006).append("|").append("12").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[9]);
        builder.append("#|").append(5002).append("|").append("10");
        builder.append("#|").append(5007).append("|").append("2");
        builder.append("#|").append(5007).append("|").append("9");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("7").append("|").append(this.m_objRatio[3]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("14").append("|").append(this.m_objRatio[10]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("6").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[3]);
        builder.append("#|").append(5002).append("|").append("4");
        builder.append("#|").append(5006).append("|").append("13").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[10]);
        builder.append("#|").append(5002).append("|").append("11");
        builder.append("#|").append(5007).append("|").append("3");
        builder.append("#|").append(5007).append("|").append("10");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("8").append("|").append(this.m_objRatio[4]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("15").append("|").append(this.m_objRatio[11]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("7").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[4]);
        builder.append("#|").append(5002).append("|").append("5");
        builder.append("#|").append(5006).append("|").append("14").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[11]);
        builder.append("#|").append(5002).append("|").append("12");
        builder.append("#|").append(5007).append("|").append("4");
        builder.append("#|").append(5007).append("|").append("11");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("9").append("|").append(this.m_objRatio[5]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5003).append("|").append(1).append("|").append("16").append("|").append(this.m_objRatio[12]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5006).append("|").append("8").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[5]);
        builder.append("#|").append(5002).append("|").append("6");
        builder.append("#|").append(5006).append("|").append("15").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[12]);
        builder.append("#|").append(5002).append("|").append("13");
        builder.append("#|").append(5007).append("|").append("5");
        builder.append("#|").append(5007).append("|").append("12");
        builder.append("#|").append(5003).append("|").append(1).append("|").append("10").append("|").append(this.m_objRatio[6]).append("|").append("-10000").append("|").append("100000").append("|").append(-1).append("|").append(-1).append("|").append(-1);
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("FibonacciRulerLabel"));
        builder.append("#|").append(5006).append("|").append("9").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey(" ")).append("|").append(this.m_objFiboCheckBox[6]);
        builder.append("#|").append(5002).append("|").append("7");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("FibonacciRulerLabel"));
        builder.append("#|").append(5007).append("|").append("6");
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("FibonacciRulerLabel"));
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("FontSize"));
        // The size, style and font lists match those in setMethodType. The number after "0" is 8,
        // 1 or 2, which setMethodType treats as size, style and family, with 8 falling through to
        // the size branch.
        builder.append("#|").append(5004).append("|").append("0").append("|").append("8").append("|").append("4~6~8~10~12~14~16~18~20~22~24~26~28~30").append("|").append(String.valueOf(this.m_nTemplateFontSize));
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("FontStyle"));
        builder.append("#|").append(5004).append("|").append("0").append("|").append("1").append("|").append("Plain~Italic~Bold~Bold&Italic").append("|").append(String.valueOf(this.m_nTemplateFontStyle));
        builder.append("#|").append(5001).append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Font"));
        builder.append("#|").append(5004).append("|").append("0").append("|").append("2").append("|").append("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed").append("|").append(String.valueOf(this.m_nTemplateFontType));
        // Extension checkboxes carry types 1 and 2, the values setCheckFlag and getCheckFlag use
        // for top and bottom.
        builder.append("#|").append(5006).append("|").append("1").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Extension")).append("|").append(this.m_bCheckExtentionTop);
        builder.append("#|").append(5006).append("|").append("2").append("|").append(this.m_objMainFrameClass.getStringToCorrespondingKey("Extension")).append("|").append(this.m_bCheckExtentionBottom);
        return builder.toString();
    }

    /**
     * Copies another ruler's settings; the cast throws ClassCastException for any other tool type.
     */
    @Override
    public void cloneTool(Tools tool) {
        FibonacciRuler ruler = (FibonacciRuler)tool;
        this.initializeCloneVariables(ruler);
        this.m_objPath = new GeneralPath();
        // Fresh path and line storage, so the copy never shares label rectangles or lines with the
        // source.
        this.m_objLineArray = new Line2D[15];
        // The ratio array is copied, so each ruler keeps its own ratios. Checkboxes, sliders and
        // colours are copied element by element.
        this.m_objRatio = ruler.m_objRatio.clone();
        this.m_strFont = ruler.m_strFont;
        this.m_nStyle = ruler.m_nStyle;
        this.m_nSize = ruler.m_nSize;
        this.m_nTemplateFontType = ruler.m_nTemplateFontType;
        this.m_nTemplateFontStyle = ruler.m_nTemplateFontStyle;
        this.m_nTemplateFontSize = ruler.m_nTemplateFontSize;
        // The plotter start index is copied, so the copy converts between bar indexes and pixels
        // with the same offset.
        this.m_nStartIndexFromPlotter = ruler.m_nStartIndexFromPlotter;
        this.m_bCheckExtentionTop = ruler.m_bCheckExtentionTop;
        this.m_bCheckExtentionBottom = ruler.m_bCheckExtentionBottom;

        // All 13 colours are copied, including entry 12.
        for(int i = 0; i < 13; ++i) {
            this.m_objFiboCheckBox[i] = ruler.m_objFiboCheckBox[i];
            this.m_nSliderValue[i] = ruler.m_nSliderValue[i];
            this.m_objColorArray[i] = ruler.m_objColorArray[i];
        }

    }

    /**
     * Records a 16 by 50 pixel box that starts 10 pixels left of x and reaches 50 pixels above y,
     * covering a label that runs upward from its point. Example: a label at (232, 148) gives the
     * box from (222, 98) to (238, 148). Appending with connect true joins the box to the previous
     * segment of the path.
     */
    private void setRectangleForGeneralPath(double x, double y, String label, FontMetrics metrics) {
        Rectangle2D.Float rect = new Rectangle2D.Float();
        rect.setRect(x - 10.0D, y - 50.0D, 16.0D, 50.0D);
        this.m_objPath.append(rect, true);
    }

    @Override
    public String getIndicatorClassName() {
        // Also the prefix of every property key read in specialCaseVariables.
        return "FibonacciRuler";
    }

    @Override
    public short getNoOfPointsTool() {
        // Two anchors; loadTemplateObject passes this count to initializeVariable.
        return 2;
    }

    /**
     * One-argument form, separate from the typed setCheckFlag above. It sets only
     * m_objExtensions[0], leaves the top and bottom flags alone and does not restart the plotter.
     */
    public void setCheckFlag(boolean flag) {
        this.m_objExtensions[0] = flag;
    }

    @Override
    public float getValueForPivotpointIntraDay(int start, int end) {
        // Always 0 for this tool.
        return 0.0F;
    }
}
