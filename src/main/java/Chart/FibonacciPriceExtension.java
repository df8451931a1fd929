/*
 * Draws a three-point Fibonacci price extension on a chart. Two legs join the picked points, and
 * horizontal levels sit at prices projected from the third point by each ratio of the first leg's
 * price move, with labels and optional shaded bands between levels. Settings are read from the
 * shared properties at construction and changed through setCheckFlag, setPeriod and setMethodType
 * using the ids listed in getComponentsList. The tool round-trips through a '|'-separated string
 * that saveConfigurationString writes and loadTemplateObject reads back in the same order. Each
 * drawTools call rebuilds m_objLineArray and the label hit areas in m_objPath.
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

/**
 * Tool defined by three points: the first two give the price move and the third gives the price
 * the levels are measured from. Only the ratios and two display flags are declared here; points,
 * prices, colors, checkboxes, sliders and fonts are inherited fields.
 */
class FibonacciPriceExtension extends ToolsAbstractClass {

    /**
     * Fourteen percentages, one per level line, where 61.8 means 0.618 of the first leg's move.
     * Index 0 is the base level, drawn even when it is 0. Indexes 1-8 start at preset percentages
     * and 9-13 start at 0, and drawTools treats a zero at any index other than 0 as a switched-off
     * level. specialCaseVariables may replace every entry, and saveConfigurationString stores only
     * indexes 1-13.
     */
    private float[] m_objRatio = {0.0f, 23.6f,  38.2f,  50.0f,  61.8f,   100.0f,   161.8f,   261.8f,   423.6f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    /**
     * When true, drawTools writes the first two prices at their points and adds their hit
     * rectangles. The level labels are drawn whatever this is. Flag 3 of setCheckFlag sets it.
     */
    private boolean m_bShowValues;
    /**
     * When false, both legs become a degenerate line at (-1,-1), so slots 14 and 15 of
     * m_objLineArray are still filled. Level lines are drawn either way. Flag 4 of setCheckFlag
     * sets it.
     */
    private boolean m_bShowLines;

    /**
     * Creates neither m_objPath nor m_objLineArray; the other constructor, loadTemplateObject and
     * cloneTool each create both before drawing.
     */
    public FibonacciPriceExtension() {
    }

    public FibonacciPriceExtension(TGraph obj) {
        super(obj);
        m_objPath = new GeneralPath();
        // Sixteen slots: 0-13 hold one level each, 14 the first leg and 15 the second leg, and
        // drawTools fills all of them once two points are placed.
        m_objLineArray = new Line2D[16];
        specialCaseVariables();
    }

    /**
     * Reads every setting from the shared TGraph properties under keys prefixed with
     * getIndicatorClassName() and an underscore, falling back to a default when a key is absent.
     * For ratios and slider values the fallback is the field's current value, so the array
     * initializers act as defaults. Boolean keys never fail, but a non-numeric ratio, size, style
     * or slider value throws NumberFormatException out of this method.
     */
    @Override
    public void specialCaseVariables() {
        // Left extension defaults to off and right extension to on; drawTools starts lines at x 0
        // only when both are on.
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false))).booleanValue();
        m_objExtensions[1] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "RightExtension", String.valueOf(true))).booleanValue();
        for (int k = 0; k < m_objRatio.length; k++) {
            m_objRatio[k] = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Ratio" + String.valueOf(k), String.valueOf(m_objRatio[k]))).floatValue();
        }
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        // The style is a java.awt.Font style, so the default 0 is plain; setMethodType maps the
        // style combo onto these constants.
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0))).intValue();
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10))).intValue();
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0))).intValue();
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0))).intValue();
        m_bShowValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ShowValues", String.valueOf(true))).booleanValue();
        m_bShowLines = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "ShowLine", String.valueOf(true))).booleanValue();
        // Default index 3 is the position of 10 pt in setMethodType's size list, matching the
        // FontSize default of 10.
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3))).intValue();
        // Thirteen checkboxes, one per shaded band: in drawTools checkbox k fills the band that
        // ends at ratio k + 1.
        for (int k = 0; k < 13; k++) {
            m_objFiboCheckBox[k] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "CheckBox" + k, String.valueOf(false))).booleanValue();
        }

        for (int k = 0; k < 13; k++) {
            m_nSliderValue[k] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue" + String.valueOf(k), String.valueOf(m_nSliderValue[k]))).intValue();
        }
        // Band colors are keyed with m_strToolClassName rather than getIndicatorClassName(), and
        // "255*255*255" is the fallback string.
        for (int k = 0; k < 13; k++) {
            m_objColorArray[k] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + k, "255*255*255");
        }

    }

    /**
     * Horizontal line from x 0 to x stx at height time; drawTools passes the chart width, so the
     * level spans the whole chart. The caller truncates y to int first, so a level at 120.7 is
     * drawn at 120.
     */
    private Line2D drawExtensionBoth(int time, int stx) {
        return new Line2D.Float(0, time, stx, time);
    }

    /**
     * Draws as much as the placed points allow. One point or more gives the first leg and its two
     * price labels, and two or more adds the second leg, the fourteen levels and the checked
     * bands. bAllPoints draws everything regardless of the count. Cluster indexes are x pixels and
     * cluster values y pixels of the three points, while m_objLTP holds their prices. Every drawn
     * label adds a rectangle to m_objPath.
     */
    @Override
    public void drawTools(Vector objDataVector, Graphics objGraphics, int[] nToolsClusterIndexes,
            float[] fToolsClusterValues, float fPx, float fPy, float fGlobalMin,
            boolean bAllPoints, int nWidthOfChart, int nHeightOfChart, Color objBackGroundColor,
            Color objContrastColor, int noOfPoints, Plotter objPlotter) {

        m_objPlotter = objPlotter;
        // The main frame's number format renders both the point prices and the level prices in the
        // labels.
        NumberFormat objNumberFormat = m_objMainFrameClass.m_objNumberFormat;

        // Slots 0, 1 and 2 are the first, middle and third points, in the same order as m_objLTP.
        int px = nToolsClusterIndexes[0];
        int qx = nToolsClusterIndexes[1];
        int sx = nToolsClusterIndexes[2];

        float py = fToolsClusterValues[0];
        float qy = fToolsClusterValues[1];
        float sy = fToolsClusterValues[2];

        int retval = 0;
        float FiboPointsArray[] = new float[14];
        float FiboYCoordinate[] = new float[14];
        ArrayList listDiffRatioAndBaseRatio = new ArrayList();
        ArrayList sortBaseRatioList = new ArrayList();
        // Cleared before any rectangle is added, so the path holds only this call's label areas
        // and never those of the previous draw.
        m_objPath.reset();

        Font objFont;
        // Metrics of this font size every label rectangle, so a font change made in setMethodType
        // also resizes the hit areas.
        objFont = new Font(m_strFont, m_nStyle, m_nSize);
        objGraphics.setFont(objFont);
        FontMetrics objFontMetrics = objGraphics.getFontMetrics(objFont);
        // Color and stroke stay on the Graphics for every line and label below, until the band
        // loop switches the color.
        setColorWidthAndStyle(objGraphics, objBackGroundColor, objContrastColor);
        ((Graphics2D) objGraphics).setStroke(m_objLineStyle);

        if (noOfPoints >= 1 || bAllPoints) {
            if (m_bShowLines) {
                // Slot 14 is assigned on every pass; with lines hidden an off-screen line is drawn
                // instead of leaving the slot null.
                m_objLineArray[14] = new Line2D.Float(px, py, qx, qy);
            } else {
                m_objLineArray[14] = new Line2D.Float(-1, -1, -1, -1);
            }
            ((Graphics2D) objGraphics).draw(m_objLineArray[14]);

            if (m_bShowValues) {
                // Labels show the stored prices, not pixel values, with the text baseline at the
                // point itself.
                String value1 = objNumberFormat.format(m_objLTP[0]);
                ((Graphics2D) objGraphics).drawString(value1, px, py);
                setRectangleForGeneralPath(px, py, value1, objFontMetrics);

                String value2 = objNumberFormat.format(m_objLTP[1]);
                ((Graphics2D) objGraphics).drawString(value2, qx, qy);
                setRectangleForGeneralPath(qx, qy, value2, objFontMetrics);
            }
        }

        if (noOfPoints >= 2 || bAllPoints) {

            if (m_bShowLines) {
                // Slot 15 follows the same rule as slot 14, for the leg from the middle point to
                // the third point.
                m_objLineArray[15] = new Line2D.Float(qx, qy, sx, sy);
            } else {
                m_objLineArray[15] = new Line2D.Float(-1, -1, -1, -1);
            }
            ((Graphics2D) objGraphics).draw(m_objLineArray[15]);

            //calculation of the Fibonacci extension levels

            float PriceAtThisLine = 0;
            // Example: prices 100, 120 and 110 with ratio 61.8 give 110 + 20 × 61.8 / 100 =
            // 122.36, while ratio 0 gives 110. Both branches give the same value, since
            // m_objLTP[1] - m_objLTP[0] equals -(m_objLTP[0] - m_objLTP[1]).
            if (qy <= py) {
                PriceAtThisLine = m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * m_objRatio[0]) / 100.0f;
            } else {
                PriceAtThisLine = m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * m_objRatio[0]) / 100.0f;
            }
            // Price-to-pixel conversion uses the same arguments as for every level, so the base y
            // agrees with level 0's y.
            float Y = GeneralMethods.computeYCoordinate(fPx, PriceAtThisLine, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
            Line2D BaseLine = new Line2D.Float(sx, Y, nWidthOfChart, Y);
            float YPoint = (int) BaseLine.getY1();
            int Ymin = (int) BaseLine.getY1();
            int Ymax = (int) BaseLine.getY1();

            // One pass per ratio index, 0 to 13: price, then y pixel, then line, label and hit
            // rectangle, with exactly one y recorded in listDiffRatioAndBaseRatio per index.
            for (int i = 0; i < FiboYCoordinate.length; i++) {
                if (qy <= py) {
                    FiboPointsArray[i] = m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * m_objRatio[i]) / 100.0f;
                } else {
                    FiboPointsArray[i] = m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * m_objRatio[i]) / 100.0f;

                }
                // The price stays in FiboPointsArray for the label and the y in FiboYCoordinate
                // for the line.
                FiboYCoordinate[i] = GeneralMethods.computeYCoordinate(fPx, FiboPointsArray[i], fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                // The temporary line only hands back its own y1, so retval is FiboYCoordinate[i]
                // truncated, e.g. 87.9 gives 87.
                retval = (int) new Line2D.Float(sx, FiboYCoordinate[i], nWidthOfChart, FiboYCoordinate[i]).getY1();
                // A zero ratio at any index but 0 is a switched-off level. Its slot gets the
                // off-screen line, and an empty-text rectangle at x -3 is added so each level
                // still adds one rectangle to the path.
                if (m_objRatio[i] == 0.0f && i != 0) {
                    // The y is recorded even for a switched-off level, to keep the list at one
                    // entry per ratio index.
                    listDiffRatioAndBaseRatio.add(Integer.valueOf(retval));
                    m_objLineArray[i] = new Line2D.Float(-1, -1, -1, -1);
                    setRectangleForGeneralPath(-1, -1, "", objFontMetrics);
                } else {
                    // Only both flags together start the line at x 0; the left flag alone moves
                    // the label but not the line.
                    if (m_objExtensions[0] && m_objExtensions[1]) {
                        m_objLineArray[i] = drawExtensionBoth((int) FiboYCoordinate[i], nWidthOfChart);
                    } else {
                        m_objLineArray[i] = new Line2D.Float(sx, FiboYCoordinate[i], nWidthOfChart, FiboYCoordinate[i]);
                    }
                    // Each earlier pass added one entry, so the list size equals i here and add(i,
                    // ...) appends like add(...). At i = 4, for example, the list already holds
                    // indexes 0-3.
                    if (m_objRatio[i] == 0.0f) {
                        listDiffRatioAndBaseRatio.add(Integer.valueOf(retval));
                    } else {
                        listDiffRatioAndBaseRatio.add(i, ((int) m_objLineArray[i].getY1()));
                    }
                    ((Graphics2D) objGraphics).draw(m_objLineArray[i]);

                    // The ratio as Java prints a float, a percent sign, then the price in
                    // parentheses, e.g. 61.8% (122.36) with a two-decimal format.
                    String Text = m_objRatio[i] + "%" + " (" + objNumberFormat.format(FiboPointsArray[i]) + ")";

                    // With the left flag on, labels go at x 0 even if the line starts at sx (left
                    // on, right off). The baseline sits 2 px above the line so the text clears it.
                    if (m_objExtensions[0]) {
                        ((Graphics2D) objGraphics).drawString(Text, 0.0f, FiboYCoordinate[i] - 2.0f);
                        setRectangleForGeneralPath(0.0, FiboYCoordinate[i] - 2.0f, Text, objFontMetrics);
                    } else {
                        ((Graphics2D) objGraphics).drawString(Text, sx, FiboYCoordinate[i] - 2.0f);
                        setRectangleForGeneralPath(sx, FiboYCoordinate[i] - 2.0f, Text, objFontMetrics);
                    }
                    Ymax = Math.max(Ymax, (int) m_objLineArray[i].getY1());
                    Ymin = Math.min(Ymin, (int) m_objLineArray[i].getY1());
                }
            }

            // Holds the 14 level y values in ascending order; the band loop runs to its size minus
            // one, giving i = 0 to 12 to match the 13 checkboxes.
            ArrayList sortLineList = new ArrayList();

            for (int i = 0; i < listDiffRatioAndBaseRatio.size(); i++) {
                sortLineList.add(((Object) listDiffRatioAndBaseRatio.get(i)));
            }

            Collections.sort(sortLineList);
            // Sorted copy of all 14 ratios, ascending. With defaults it starts with six zeros
            // (index 0 and indexes 9-13), then 23.6 up to 423.6, and the band search pairs
            // neighbours in this order.
            for (int i = 0; i < listDiffRatioAndBaseRatio.size(); i++) {
                sortBaseRatioList.add(((Object) m_objRatio[i]));
            }
            Collections.sort(sortBaseRatioList);

            int Y1_top = 0;
            int Y2_Bottom = 0;

            // fill the band between each checked level and the next lower ratio
            for (int i = 0; i < sortLineList.size() - 1; i++) {
                // Checkbox i belongs to ratio i + 1, so by default checkbox 0 shades up to the
                // 23.6 level.
                if (m_objFiboCheckBox[i]) {
                    // An empty slot ends the whole draw at once, so bands for later checkboxes are
                    // skipped as well.
                    if (m_objLineArray[i] == null) {
                        return;
                    }
                
                    // The band color comes from the checkbox's color and slider value, and it
                    // stays set on the Graphics for any later bands.
                    Color cc=compareWithBackGroundColor(m_objColorArray[i], m_nSliderValue[i]);
                    ((Graphics2D) objGraphics).setColor(cc);

                    // With both extensions the band spans the full chart width; otherwise it
                    // starts at sx, like the level lines.
                    if (m_objExtensions[0] && m_objExtensions[1]) {
                        if (i < FiboYCoordinate.length - 1) {
                            float Y1 = 0.0f;
                            float Y2 = 0.0f;
                            // Finds the first sorted position k (from 1) holding ratio i + 1 and
                            // pairs it with position k - 1. With defaults and i = 3, 61.8 sits at
                            // position 9 and position 8 is 50, so the band lies between the 50%
                            // and 61.8% levels. A zero ratio matches at k = 1 beside another zero,
                            // giving height 0. With no match Y1 and Y2 stay 0 and the fill is
                            // empty.
                            for (int k = 1; k < m_objRatio.length; k++) {
                                // The cast Float is unboxed for the == test, so ratios are
                                // compared by value, not by object identity.
                                if ((Float) sortBaseRatioList.get(k) == m_objRatio[i + 1]) {
                                    if (qy <= py) {
                                        // Prices are recomputed from the sorted ratios with the
                                        // level formula, because the neighbour is chosen by sorted
                                        // order and not by array index.
                                        Y1 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * ((Float) sortBaseRatioList.get(k - 1)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                        Y2 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * ((Float) sortBaseRatioList.get(k)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                    } else {
                                        Y1 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * ((Float) sortBaseRatioList.get(k - 1)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                        Y2 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * ((Float) sortBaseRatioList.get(k)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                    }
                                    break;
                                }
                            }
                            // fillRect needs a top edge and a non-negative height: Y1 = 140.6 and
                            // Y2 = 95.2 give top 95 and height (int) 45.4 = 45.
                            Y1_top = (int) ((Y1 < Y2) ? Y1 : Y2);
                            Y2_Bottom = (int) Math.abs(Y1 - Y2);
                            ((Graphics2D) objGraphics).fillRect(0, Y1_top, nWidthOfChart, Y2_Bottom);
                        }
                    } else {
                        if (i < FiboYCoordinate.length - 1) {
                            float Y1 = 0.0f;
                            float Y2 = 0.0f;
                            // Same neighbour search and pricing as the full-width branch; only the
                            // fill's left edge differs.
                            for (int k = 1; k < m_objRatio.length; k++) {
                                if ((Float) sortBaseRatioList.get(k) == m_objRatio[i + 1]) {
                                    if (qy <= py) {
                                        Y1 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * ((Float) sortBaseRatioList.get(k - 1)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                        Y2 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] + ((m_objLTP[1] - m_objLTP[0]) * ((Float) sortBaseRatioList.get(k)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                    } else {
                                        Y1 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * ((Float) sortBaseRatioList.get(k - 1)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                        Y2 = GeneralMethods.computeYCoordinate(fPx, m_objLTP[2] - ((m_objLTP[0] - m_objLTP[1]) * ((Float) sortBaseRatioList.get(k)).floatValue()) / 100.0f, fPy, m_objMainFrameClass.getBaseValue(), m_objPlotter.m_nDataScaleType, nHeightOfChart);
                                   }
                                   break;
                                }
                            }
                            // The band is clipped to begin at the third point: for a chart 800 px
                            // wide with sx = 600 it is 200 px wide.
                            Y1_top = (int) ((Y1 < Y2) ? Y1 : Y2);
                            Y2_Bottom = (int) Math.abs(Y1 - Y2);
                            ((Graphics2D) objGraphics).fillRect(sx, Y1_top, nWidthOfChart - sx, Y2_Bottom);
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the tool as one '|'-separated string in the order loadTemplateObject reads it: dates,
     * prices, extensions, width, color, tick type, system dates, ratios 1-13, show flags, font,
     * chart fields, template font indexes, dash, 13 colors, 13 checkboxes, 13 sliders, background
     * color and sub type. Ratio 0 is not written, so a loaded tool keeps its own ratio 0. A '|'
     * inside the font name, duration or popup text would split into extra tokens on load.
     */
    @Override
    public String saveConfigurationString() {
        String strSaveString, strDateIndexes, strPriceValues, strSystemDateIndexes;

        strSaveString = strDateIndexes = strPriceValues = strSystemDateIndexes = "";
        // One date and one price per unit; with m_nNoOfUnits = 3 this adds |d0|d1|d2 and then
        // |p0|p1|p2.
        for (int i = 0; i < m_nNoOfUnits; i++) {
            strDateIndexes += "|" + m_objIndexInDateOrTimeFormat[i];
            strPriceValues += "|" + m_objLTP[i];
        }
        // System-format dates are written for one unit fewer, two when there are three, and
        // loadTemplateObject reads the same count.
        for (int i = 0; i < m_nNoOfUnits - 1; i++) {
            strSystemDateIndexes += "|" + m_objIndexInSystemFormatDateOrTime[i];
        }
        String Bdash1 = m_objDashPattern[0]+"";
        String BDash2 = m_objDashPattern[1]+"";
        String BLineWidth = m_nLineWidth+"";
        // A null line color is replaced by m_objFiboColor and kept in the field, so saving also
        // changes the tool's state; the background color below follows the same rule.
        if(m_objLineColor==null){
            m_objLineColor=m_objFiboColor;
        }

        String sc = GeneralMethods.getStringFromColor(m_objLineColor);
        if(m_objBackGroundColor==null){
            m_objBackGroundColor=m_objFiboColor;
        }
        String BgColor=GeneralMethods.getStringFromColor(m_objBackGroundColor);

        String colorString0 = GeneralMethods.getStringFromColor(m_objColorArray[0]);
        String colorString1 = GeneralMethods.getStringFromColor(m_objColorArray[1]);
        String colorString2 = GeneralMethods.getStringFromColor(m_objColorArray[2]);
        String colorString3 = GeneralMethods.getStringFromColor(m_objColorArray[3]);
        String colorString4 = GeneralMethods.getStringFromColor(m_objColorArray[4]);
        String colorString5 = GeneralMethods.getStringFromColor(m_objColorArray[5]);
        String colorString6 = GeneralMethods.getStringFromColor(m_objColorArray[6]);
        String colorString7 = GeneralMethods.getStringFromColor(m_objColorArray[7]);
        String colorString8 = GeneralMethods.getStringFromColor(m_objColorArray[8]);
        String colorString9 = GeneralMethods.getStringFromColor(m_objColorArray[9]);
        String colorString10 = GeneralMethods.getStringFromColor(m_objColorArray[10]);
        String colorString11 = GeneralMethods.getStringFromColor(m_objColorArray[11]);
        String colorString12 = GeneralMethods.getStringFromColor(m_objColorArray[12]);

        // Positions must stay in step with loadTemplateObject, which reads by position. A new
        // field belongs at the end on both sides, since the loader's hasMoreTokens checks let
        // older, shorter strings still load.
        strSaveString = "#|" + 3 + "|" + getClass().getName() + strDateIndexes + strPriceValues + "|" + m_objExtensions[0] + "|" + m_objExtensions[1] + "|" + BLineWidth + "|" + sc + "|" + m_nToolTickType + strSystemDateIndexes + "|" + m_objRatio[1] + "|" + m_objRatio[2] + "|" + m_objRatio[3] + "|" + m_objRatio[4] + "|" + m_objRatio[5] + "|" + m_objRatio[6] + "|" + m_objRatio[7]
                + "|" + m_objRatio[8] + "|" + m_objRatio[9] + "|" + m_objRatio[10] + "|" + m_objRatio[11] + "|" + m_objRatio[12] + "|" + m_objRatio[13] + "|" + m_bShowValues + "|" + m_bShowLines + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle+ "|" + Bdash1 + "|" + BDash2
                + "|" + colorString0 + "|" + colorString1 + "|" + colorString2 + "|" + colorString3 +"|" + colorString4 + "|" + colorString5 + "|" +colorString6 + "|" + colorString7 + "|" + colorString8 + "|" + colorString9 +"|" + colorString10 + "|" + colorString11 + "|" + colorString12 + "|" + m_objFiboCheckBox[0] + "|" + m_objFiboCheckBox[1] + "|" + m_objFiboCheckBox[2] + "|" + m_objFiboCheckBox[3] +"|" + m_objFiboCheckBox[4] + "|" + m_objFiboCheckBox[5] + "|" + m_objFiboCheckBox[6] + "|" + m_objFiboCheckBox[7] + "|" + m_objFiboCheckBox[8] + "|" + m_objFiboCheckBox[9] +"|" + m_objFiboCheckBox[10]+ "|" + m_objFiboCheckBox[11]+ "|" + m_objFiboCheckBox[12]+ "|" + m_nSliderValue[0] + "|" + m_nSliderValue[1] + "|" + m_nSliderValue[2] + "|" + m_nSliderValue[3] +"|" + m_nSliderValue[4] + "|" + m_nSliderValue[5] + "|" + m_nSliderValue[6] + "|" + m_nSliderValue[7] + "|" + m_nSliderValue[8] + "|" + m_nSliderValue[9] +"|" + m_nSliderValue[10]+ "|" + m_nSliderValue[11]+ "|" + m_nSliderValue[12]+"|" + BgColor + "|" + m_nSubType;
        return strSaveString;
    }

    /**
     * Rebuilds the tool from a saved string, reading tokens strictly in order. Blocks guarded by
     * hasMoreTokens let a shorter string load, leaving later fields as they were. Inside a block
     * every token must be present. A missing token or a failed parse throws into the catch, so
     * fields read before the failure keep their new values, and setIndexFromDateOrTime and the
     * stroke are skipped. StringTokenizer drops empty fields, so every saved field has to be
     * non-empty for positions to line up.
     */
    @Override
    public void loadTemplateObject(String strToolClassName, TGraph objTGraph) {
        try {
            // Runs before any token is read, with the point count 3 and the class name, so every
            // parsed value is assigned after it.
            initializeVariable(objTGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objPath = new GeneralPath();
            m_objLineArray = new Line2D[16];
            StringTokenizer objTemplateTokens = new StringTokenizer(strToolClassName, "|");
            // The first token must parse as an int, though its value is not kept, and the second
            // is skipped; a non-integer first token goes straight to the catch.
            Integer.parseInt(objTemplateTokens.nextToken());
            objTemplateTokens.nextToken();

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = objTemplateTokens.nextToken();
            }

            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(objTemplateTokens.nextToken());
            }

            m_objExtensions[0] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();

            m_objExtensions[1] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();

            // Parsed as a float because it feeds the BasicStroke width built at the end.
            m_nLineWidth = Float.parseFloat(objTemplateTokens.nextToken());

            m_objLineColor = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());

            // The tick type and the system dates form one block, read together.
            if (objTemplateTokens.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objTemplateTokens.nextToken());
                for (int i = 0; i < m_nNoOfUnits - 1; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objTemplateTokens.nextToken());
                }
            }
            // Ratios 1-13 and the two show flags come as one block; ratio 0 is never read from the
            // string.
            if (objTemplateTokens.hasMoreTokens()) {
                m_objRatio[1] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[2] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[3] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[4] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[5] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[6] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[7] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[8] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[9] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[10] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[11] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[12] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objRatio[13] = Float.parseFloat(objTemplateTokens.nextToken());

                m_bShowValues = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();

                m_bShowLines = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSize = Integer.parseInt(objTemplateTokens.nextToken());
                m_strFont = objTemplateTokens.nextToken();
            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objTemplateTokens.nextToken());
            }

            // For any tick type other than -1, the five saved chart fields are read and discarded
            // before custom days. A positive tick type then rebuilds them from the chart tables
            // below, while 0 or other negative values leave them unchanged.
            if (m_nToolTickType != -1 && objTemplateTokens.hasMoreTokens()) {
                for (int i = 0; i < 5; i++) {
                    objTemplateTokens.nextToken();
                }
                if (objTemplateTokens.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objTemplateTokens.nextToken());
                }
            }
            // Only tick type -1 takes chart type, period, duration, x flag and popup text from the
            // string, in their saved order.
            if (m_nToolTickType == -1 && objTemplateTokens.hasMoreTokens()) {
                m_nChartType = Short.parseShort(objTemplateTokens.nextToken());
                m_nChartPeriod = Integer.parseInt(objTemplateTokens.nextToken());
                m_strChartDuration = objTemplateTokens.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objTemplateTokens.nextToken());
                m_strPopupString = objTemplateTokens.nextToken();
                if (objTemplateTokens.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objTemplateTokens.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                // The chart settings are looked up by the chart name for this tick type. When the
                // x flag is set, the period is replaced by m_nXValue read earlier, and the popup
                // text is rebuilt from the results.
                String strChartName = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartName).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartName).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strChartName).m_bXFlag;
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strChartName, m_bX_Tick_flag, m_nCustomDays);
            }
            if (objTemplateTokens.hasMoreTokens()) {
                // These three are combo positions as stored by setMethodType; the actual style,
                // size and font name were read earlier in their own block.
                m_nTemplateFontSize = Integer.parseInt(objTemplateTokens.nextToken());
                m_nTemplateFontType = Integer.parseInt(objTemplateTokens.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(objTemplateTokens.nextToken());
            }
            if (objTemplateTokens.hasMoreTokens()) {
                // Two dash lengths, an on length then an off length, used by the stroke built at
                // the end.
                m_objDashPattern[0] = Float.parseFloat(objTemplateTokens.nextToken());
                m_objDashPattern[1] = Float.parseFloat(objTemplateTokens.nextToken());

            }
            if (objTemplateTokens.hasMoreTokens()) {
                // Each block of 13 colors, checkboxes or sliders needs all 13 tokens once its
                // first is present; a string cut inside a block throws.
                m_objColorArray[0] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[1] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[2] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[3] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[4] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[5] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[6] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[7] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[8] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[9] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[10] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[11] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
                m_objColorArray[12] = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());


            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_objFiboCheckBox[0] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[1] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[2] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[3] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[4] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[5] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[6] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[7] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[8] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[9] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[10] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[11] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();
                m_objFiboCheckBox[12] = Boolean.valueOf(objTemplateTokens.nextToken()).booleanValue();



            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[1] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[2] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[3] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[4] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[5] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[6] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[7] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[8] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[9] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[10] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[11] = Integer.parseInt(objTemplateTokens.nextToken());
                m_nSliderValue[12] = Integer.parseInt(objTemplateTokens.nextToken());
            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(objTemplateTokens.nextToken());
            }
            if (objTemplateTokens.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(objTemplateTokens.nextToken());
            }

            // Reached only after a full parse. The stroke uses the loaded width, square caps,
            // miter joins with limit 10, and the two dash lengths starting at phase 0.
            setIndexFromDateOrTime();
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        } catch (Exception e) {
            // Errors are only printed, so the caller gets no sign that loading stopped early.
            System.out.println("FibonacciPriceExtension : LoadTemplateObject" + e.getMessage());
        }
    }

    /**
     * Maps a control id to a setting: 1 left extension, 2 right extension, 3 show values, 4 show
     * lines, 5-17 band checkboxes 0-12, and 100 stores current settings as defaults. Any other id
     * changes nothing but still restarts the plotter. The ids match the 5006 entries in
     * getComponentsList.
     */
    @Override
    public void setCheckFlag(boolean bFlag, int nFlag) {
        if (nFlag == 1) {
            m_objExtensions[0] = bFlag;
        } else if (nFlag == 2) {
            m_objExtensions[1] = bFlag;
        } else if (nFlag == 3) {
            m_bShowValues = bFlag;
        } else if (nFlag == 4) {
            m_bShowLines = bFlag;
        } else if (nFlag == 5 || nFlag == 6 || nFlag == 7 || nFlag == 8 || nFlag == 9
                || nFlag == 10 || nFlag == 11 || nFlag == 12 || nFlag == 13 || nFlag == 14
                || nFlag == 15 || nFlag == 16 || nFlag == 17) {
            // Id 5 maps to index 0 and id 17 to index 12, and both arrays get the same value. For
            // these ids the plotter is started here and once more after the chain.
            m_objFiboRetrace[nFlag - 5] = bFlag;
            m_objFiboCheckBox[nFlag - 5] = bFlag;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nFlag == 100) {
            // Keys and values pair by position, 68 of each; for example key 4 "LeftExtension" goes
            // with value 4, m_objExtensions[0]. A new setting needs an entry at the same position
            // in both arrays.
            m_bDefaultValues = bFlag;
            String strKey[] = {"Color", "Width", "Dash0", "Dash1", "LeftExtension", "RightExtension", "Ratio0", "Ratio1", "Ratio2", "Ratio3", "Ratio4", "Ratio5", "Ratio6", "Ratio7", "Ratio8", "Ratio9", "Ratio10", "Ratio11", "Ratio12", "Ratio13", "FontSize",
                               "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "ShowValues", "ShowLine", "SetDefault", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1","FiboRetraceCheckBoxButton2","FiboRetraceCheckBoxButton3","FiboRetraceCheckBoxButton4","FiboRetraceCheckBoxButton5",
                               "FiboRetraceCheckBoxButton6","FiboRetraceCheckBoxButton7","FiboRetraceCheckBoxButton8","FiboRetraceCheckBoxButton9", "FiboRetraceCheckBoxButton10", "FiboRetraceCheckBoxButton11",
                               "CheckBox0", "CheckBox1", "CheckBox2", "CheckBox3","CheckBox4","CheckBox5","CheckBox6","CheckBox7","CheckBox8","CheckBox9", "CheckBox10", "CheckBox11", "CheckBox12",
                               "SliderValue0", "SliderValue1", "SliderValue2", "SliderValue3","SliderValue4","SliderValue5","SliderValue6","SliderValue7","SliderValue8","SliderValue9", "SliderValue10", "SliderValue11", "SliderValue12","m_nSubType"};
            Object objValue[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_objExtensions[0], m_objExtensions[1], m_objRatio[0], m_objRatio[1], m_objRatio[2], m_objRatio[3], m_objRatio[4], m_objRatio[5], m_objRatio[6], m_objRatio[7], m_objRatio[8], m_objRatio[9], m_objRatio[10], m_objRatio[11], m_objRatio[12], m_objRatio[13], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bShowValues, m_bShowLines, m_bDefaultValues,m_objColorArray[0], m_objColorArray[1], m_objColorArray[2], m_objColorArray[3], m_objColorArray[4], m_objColorArray[5], m_objColorArray[6], m_objColorArray[7], m_objColorArray[8], m_objColorArray[9], m_objColorArray[10], m_objColorArray[11],
                                          m_objFiboCheckBox[0], m_objFiboCheckBox[1], m_objFiboCheckBox[2], m_objFiboCheckBox[3], m_objFiboCheckBox[4], m_objFiboCheckBox[5], m_objFiboCheckBox[6], m_objFiboCheckBox[7], m_objFiboCheckBox[8], m_objFiboCheckBox[9],m_objFiboCheckBox[10],m_objFiboCheckBox[11],m_objFiboCheckBox[12],
                                          m_nSliderValue[0], m_nSliderValue[1], m_nSliderValue[2], m_nSliderValue[3], m_nSliderValue[4], m_nSliderValue[5], m_nSliderValue[6], m_nSliderValue[7], m_nSliderValue[8], m_nSliderValue[9],m_nSliderValue[10],m_nSliderValue[11],m_nSliderValue[12],m_nSubType};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, objValue, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    /**
     * Ids mirror setCheckFlag: 5-17 return checkbox 0-12 from m_objFiboCheckBox and 3 the
     * show-values flag. Every other id, including 4, returns the show-lines flag.
     */
    @Override
    public boolean getCheckFlag(int nFlag) {
        if (nFlag == 1) {
            return m_objExtensions[0];
        } else if (nFlag == 2) {
            return m_objExtensions[1];
        } else if (nFlag == 5 || nFlag == 6 || nFlag == 7 || nFlag == 8 || nFlag == 9
                || nFlag == 10 || nFlag == 11 || nFlag == 12 || nFlag == 13 || nFlag == 14
                || nFlag == 15 || nFlag == 16 || nFlag == 17) {
            return m_objFiboCheckBox[nFlag - 5];
        } else if (nFlag == 3) {
            return m_bShowValues;
        } else {
            return m_bShowLines;
        }
    }

    /**
     * Applies one edited value from fData, where nFlag gives both the slot to read and the field
     * to set. The ids are those after the 5003 entries in getComponentsList: 0 start date, 2
     * middle date, 1 end date, 17 start price, 18 middle price, 3 end price, 4-16 ratios 1-13.
     * After any id the drawing indexes are reset from m_objIndex and the plot restarts.
     */
    @Override
    public void setPeriod(float[] fData, int nFlag) {

        if (nFlag == 0) { //Date Or Time Index
            m_objIndex[0] = (int) fData[0];
        } else if (nFlag == 1) { //Third Date Or Time Index
            // Id 1 sets the third index and id 2 the second, matching EndDate and MiddleDate in
            // getComponentsList.
            m_objIndex[2] = (int) fData[1];
        } else if (nFlag == 2) {
            m_objIndex[1] = (int) fData[2]; // Second Date or Time Index
        } else if (nFlag == 3) {
            m_objLTP[2] = fData[3]; // Third Price Value
        } else if (nFlag >= 4 && nFlag < 17) {
            // The ratio index is the id minus 3: id 4 sets ratio 1 and id 16 sets ratio 13, so
            // ratio 0 cannot be edited here.
            m_objRatio[nFlag-3] =fData[nFlag];
        } else if (nFlag == 17) {
            m_objLTP[0] = fData[17];
        } else if (nFlag == 18) {
            m_objLTP[1] = fData[18]; // Second Price Value
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();

    }

    /**
     * Handles the three font combos: 1 style, 2 font name, any other number size. The combo
     * position is stored as a template index, and the actual font field is derived from it.
     */
    @Override
    public void setMethodType(int nWhichButtonIsClicked, int nComboNo) {
        if (nComboNo == 1) {
            m_nTemplateFontStyle = nWhichButtonIsClicked;
            // The combo order is Plain, Italic, Bold, Bold&Italic, while java.awt.Font has PLAIN
            // 0, BOLD 1 and ITALIC 2, so positions 1 and 2 cross over and 3 is BOLD|ITALIC. A
            // position above 3 stores the index but keeps the old style.
            if (nWhichButtonIsClicked == 0) {
                m_nStyle = 0;
            } else if (nWhichButtonIsClicked == 1) {
                m_nStyle = 2;
            } else if (nWhichButtonIsClicked == 2) {
                m_nStyle = 1;
            } else if (nWhichButtonIsClicked == 3) {
                m_nStyle = 3;
            }
        } else if (nComboNo == 2) {
            m_nTemplateFontType = nWhichButtonIsClicked;
            // Positions 0-7 only; a larger one throws ArrayIndexOutOfBoundsException. The chosen
            // name goes through getFontString before it is used.
            String fontNames[] = {"Verdana", "TimesNewRoman", "Castellar", "ArialNarrow", "BodoniMTBlack", "ArialRoundedMTBold", "Batang", "BodoniMTPosterCompressed"};
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, fontNames[nWhichButtonIsClicked]);
        } else {
            m_nTemplateFontSize = nWhichButtonIsClicked;
            // Maps a position to points, e.g. index 3 gives 10 and index 13 gives 30; an index
            // outside 0-13 throws.
            String template_Pt[] = {"4", "6", "8", "10", "12", "14", "16", "18", "20", "22", "24", "26", "28", "30"};
            m_nSize = Integer.valueOf(template_Pt[nWhichButtonIsClicked]).intValue();
        }
        m_objPlotter.start();
    }

    @Override
    public float getValueForPivotpointIntraDay(int nNoOfPivotPoints, int nFlag) {
        // Returns 0 for every argument.
        return 0.0f;
    }

    @Override
    public short getNoOfPointsTool() {
        // Three points define the tool; loadTemplateObject passes this count to
        // initializeVariable.
        return 3;
    }

    @Override
    public String getIndicatorClassName() {
        // Also the key prefix for the properties read in specialCaseVariables and for the defaults
        // stored by setCheckFlag id 100.
        return "FibonacciPriceExtension";
    }

    /**
     * Sets only the left extension and, unlike the id-based form, does not restart the plotter.
     */
    public void setCheckFlag(boolean bKindOfExtension) {
        m_objExtensions[0] = bKindOfExtension;
    }

    @Override
    public String getComponentsList() {
        // Builds the settings form as '#|'-separated entries, each a type code followed by its
        // fields, with current values embedded. Each 5003 entry carries the id setPeriod receives,
        // and each 5006 entry the id setCheckFlag receives, so an id changed here must change
        // there too. Ratios 1-13 appear in pairs (1 with 8, 2 with 9, up to 6 with 13), with ratio
        // 7 alone.
        String str1 = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#|" + 5004 + "|" + 4 + "|" + 4 + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|" + m_nLineWidth + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + 5 + "|" + 5 + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + 0 + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartDate") + "#|" + 5003 + "|" + 5 + "|" + 0 + "|" + m_objIndex[0] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("StartValue") + "#|" + 5003 + "|" +
                      7 + "|" + 17 + "|" + m_objLTP[0] + "|" + -1E09F + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleDate") + "#|" + 5003 + "|" + 5 + "|" + 2 + "|" + m_objIndex[1] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MiddleValue") + "#|" + 5003 + "|" + 7 + "|" + 18 + "|" + m_objLTP[1] + "|" + -1E09F + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndDate") + "#|" + 5003 + "|" + 5 + "|" + 1 + "|" + m_objIndex[2] + "|" + -1 + "|" + -1 + "|" + -1 + "|" + -1 + "|" +
                      -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("EndValue") + "#|" + 5003 + "|" + 7 + "|" + 3 + "|" + m_objLTP[2] + "|" + -1E09F + "|" + Float.MAX_VALUE + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's") + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Ratio's") + "#|" + 5003 + "|" + 7 + "|" + 4 + "|" + m_objRatio[1] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 11 + "|" + m_objRatio[8] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" +
                      5006 + "|" + 5 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[0] + "#|" + 5002 + "|" + 1 + "#|" + 5006 + "|" + "12" + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[7] + "#|" + 5002 + "|" + 8 + "#|" + 5007 + "|" + 0 + "#|" + 5007 + "|" + 7 + "#|" + 5003 + "|" + 7 + "|" + 5 + "|" + m_objRatio[2] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 12 + "|" + m_objRatio[9] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" +
                      5006 + "|" + 6 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[1] + "#|" + 5002 + "|" + 2 + "#|" + 5006 + "|" + 13 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[8] + "#|" + 5002 + "|" + 9 + "#|" + 5007 + "|" + 1 + "#|" + 5007 + "|" + 8 + "#|" + 5003 + "|" + 7 + "|" + 6 + "|" + m_objRatio[3] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 13 + "|" + m_objRatio[10] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5006 + "|" + 7 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" +
                      m_objFiboCheckBox[2] + "#|" + 5002 + "|" + 3 + "#|" + 5006 + "|" + 14 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[9] + "#|" + 5002 + "|" + "10" + "#|";
        // The 5004 font lists give the sizes, styles and names in the same order as the arrays in
        // setMethodType, so positions must stay aligned on both sides. The last entry is the
        // extension checkbox, id 1.
        str1 += 5007 + "|" + 2 + "#|" + 5007 + "|" + 9 + "#|" + 5003 + "|" + 7 + "|" + 7 + "|" + m_objRatio[4] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 14 + "|" + m_objRatio[11] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5006 + "|" + 8 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[3] + "#|" + 5002 + "|" + 4 + "#|" + 5006 + "|" + 15 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[10] + "#|" + 5002 + "|" + 11 + "#|" + 5007 + "|" + 3 + "#|" + 5007 + "|" + 10 + "#|" +
                      5003 + "|" + 7 + "|" + 8 + "|" + m_objRatio[5] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 15 + "|" + m_objRatio[12] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5006 + "|" + 9 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[4] + "#|" + 5002 + "|" + 5 + "#|" + 5006 + "|" + 16 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[11] + "#|" + 5002 + "|" + 12 + "#|" + 5007 + "|" + 4 + "#|" + 5007 + "|" + 11 + "#|" + 5003 + "|" + 7 + "|" + 9 + "|" + m_objRatio[6] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" +
                      -1 + "|" + -1 + "#|" + 5003 + "|" + 7 + "|" + 16 + "|" + m_objRatio[13] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5006 + "|" + 10 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[5] + "#|" + 5002 + "|" + 6 + "#|" + 5006 + "|" + 17 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[12] + "#|" + 5002 + "|" + 13 + "#|" + 5007 + "|" + 5 + "#|" + 5007 + "|" + 12 + "#|" + 5003 + "|" + 7 + "|" + 10 + "|" + m_objRatio[7] + "|" + "-10000" + "|" + "100000" + "|" + -1 + "|" + -1 + "|" + -1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciPriceExtensionLabel")
                      + "#|" + 5006 + "|" + 11 + "|" + m_objMainFrameClass.getStringToCorrespondingKey(" ") + "|" + m_objFiboCheckBox[6] + "#|" + 5002 + "|" + 7 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciPriceExtensionLabel") + "#|" + 5007 + "|" + 6 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FibonacciPriceExtensionLabel") + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize") + "#|" + 5004 + "|" + 0 + "|" + 8 + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") + "#|" + 5004 + "|" + 0 + "|" + 1 + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle) + "#|"
                      + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font") + "#|" + 5004 + "|" + 0 + "|" + 2 + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) + "#|" + 5006 + "|" + 3 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowValues") + "|" + m_bShowValues + "#|" + 5006 + "|" + 4 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShowLine") + "|" + m_bShowLines + "#|" + 5006 + "|" + 1 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Extension") + "|" + m_objExtensions[0];
                      return str1;
    }

    /**
     * Adds a label's box to m_objPath. Since drawString puts the baseline at y, the box starts
     * height - 2 above y; x 50, y 100, font height 12 and text width 40 give (48, 90, 42, 12).
     * Passing true to append joins the box to the path's last point.
     */
    private void setRectangleForGeneralPath(double x, double y, String Text, FontMetrics m) {
        Rectangle2D objRectangle= new Rectangle2D.Float();
        objRectangle.setRect(x-2.0, y-m.getHeight()+2.0, m.stringWidth(Text) + 2, m.getHeight());
        m_objPath.append(objRectangle, true);
    }

    @Override
    public void cloneTool(Tools o) {
        // The cast throws ClassCastException if o is any other kind of Tools.
        FibonacciPriceExtension objFibonacciPriceExtension = (FibonacciPriceExtension) o;
        initializeCloneVariables(objFibonacciPriceExtension);
        // The copy gets its own path and line slots, so drawing one tool never changes the
        // other's.
        m_objPath = new GeneralPath();
        m_objLineArray = new Line2D[16];
        // The ratio array is copied, so later ratio edits on either tool stay separate.
        m_objRatio = objFibonacciPriceExtension.m_objRatio.clone();
        m_bShowValues = objFibonacciPriceExtension.m_bShowValues;
        m_bShowLines = objFibonacciPriceExtension.m_bShowLines;
        m_strFont = objFibonacciPriceExtension.m_strFont;
        m_nStyle = objFibonacciPriceExtension.m_nStyle;
        m_nSize = objFibonacciPriceExtension.m_nSize;
        m_objExtensions[0] = objFibonacciPriceExtension.m_objExtensions[0];
        m_objExtensions[1] = objFibonacciPriceExtension.m_objExtensions[1];

        m_nTemplateFontType = objFibonacciPriceExtension.m_nTemplateFontType;
        m_nTemplateFontStyle = objFibonacciPriceExtension.m_nTemplateFontStyle;
        m_nTemplateFontSize = objFibonacciPriceExtension.m_nTemplateFontSize;
        // Colors are copied by reference, and java.awt.Color is immutable; the checkbox and slider
        // values are primitives, copied by value.
        for (int i = 0; i < 13; i++) {
            m_objFiboCheckBox[i] = objFibonacciPriceExtension.m_objFiboCheckBox[i];
            m_nSliderValue[i] = objFibonacciPriceExtension.m_nSliderValue[i];
            m_objColorArray[i] = objFibonacciPriceExtension.m_objColorArray[i];
        }
    }
}
