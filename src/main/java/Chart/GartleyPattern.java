/*
 * Finds Gartley harmonic shapes in a series of bar arrays and paints each match on a chart.
 * drawTools hands each paint to drawBatPattern. While m_objScannerVector is empty, that method
 * builds a zigzag list of swing points as float[]{price, bar index} using a percentage threshold.
 * It then slides a five-point window X, A, B, C, D over the list, tests four leg ratios, and draws
 * legs, ratio labels, dashed helper lines and shaded triangles for each match. The swing list,
 * percentage, fonts, colors and the bearish flag are shared fields, and setPeriod and
 * clearHarmonicScannerVector empty the list so the next paint rebuilds it. Settings are read from
 * properties under keys prefixed "GartleyPattern_", written as a '|'-separated record by
 * saveConfigurationString, parsed by loadTemplateObject, and offered as control descriptors by
 * getComponentsList.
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
 * One scanner instance; m_bBearishPatternType decides which of the two mirror-image shapes it
 * draws, while the same four ratio tests run for both.
 */
public class GartleyPattern extends HarmonicsScannerClass {

    /**
     * Zigzag of swing points, each a float[]{price, bar index into objDataVector}, in bar order.
     * drawBatPattern builds it only when it is empty and reuses it on later paints, so new data or
     * a new m_nSwingPercentage takes effect only after the list is cleared.
     */
    private Vector m_objScannerVector = new Vector(0);
    /**
     * Bar array that was the reference before the latest step of the swing scan.
     */
    private float[] m_objPreviousStartingTick = null;
    /**
     * Entry last popped from m_objScannerVector when a swing was extended to a more extreme bar.
     */
    private float[] m_objUpGradedSwing = null;
    /**
     * Scan state: 0 no swing yet, 1 last entry is a low waiting for a rise, -1 last entry is a
     * high waiting for a fall, 2 an unconfirmed entry was appended for the current bar only and is
     * dropped when the next bar is judged.
     */
    private short m_nConfirmedSwing = 0;
    /**
     * State to restore when a state-2 entry is undone at the start of the next bar.
     */
    private short m_nPreviousConfirmedSwing = 0;
    /**
     * Bar array of the latest swing point; the next confirmation threshold is measured from its
     * index 2 (used as the high) or index 3 (used as the low).
     */
    private float[] m_objStartingTick = null;
    /**
     * Minimum move, in percent of the reference price, that confirms a new swing; 1.0 on a
     * reference price of 200 needs a move of 2.0.
     */
    private float m_nSwingPercentage;
    /**
     * Reset at the start of each window and set only when all four ratios pass.
     */
    private boolean m_bSuccessful = false;
    /**
     * Set through setIndicatorName; getCount parses the number that follows the pattern type in
     * this name.
     */
    public String m_strIndicatorName = "";

    public GartleyPattern() {
    }

    /**
     * Any str other than "GartleyBearish" (ignoring case) gives the bullish type, so passing
     * another instance's toString() reproduces its type. The stored percentage must parse as a
     * float, otherwise the constructor throws NumberFormatException.
     */
    public GartleyPattern(TGraph objGraph, String str) {
        super(objGraph);
        if (str.equalsIgnoreCase("GartleyBearish")) {
            this.m_bBearishPatternType = true;
        } else {
            this.m_bBearishPatternType = false;
        }
        // Slots 0–3 receive the four drawn legs and slots 4–7 the dashed helper lines.
        m_objLineArray = new Line2D[9];
        m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Percentage", String.valueOf(1.0)));
        specialCaseVariables();
        m_objScannerVector = new Vector(0);
    }

    /**
     * Reads the font, template-font and transparency settings under "GartleyPattern_" plus each
     * key, falling back to the shown defaults; setCheckFlag writes the same keys.
     */
    public void specialCaseVariables() {
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = java.lang.String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));                  // Font
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));                     // FontStyle
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));                       // FontSize
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));   // FontType
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0))); // FontStyle
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));   // FontSize
    }

    /**
     * Prefix of every property key this class reads or writes, so changing it makes previously
     * stored keys no longer match.
     */
    public String getIndicatorClassName() {

        return "GartleyPattern";
    }

    public short getNoOfPointsTool() {

        return 0;
    }

    /**
     * Runs on each repaint; every argument passes straight through to drawBatPattern.
     */
    public void drawTools(Vector objDataVector, Graphics objFramegetGraphics, int[] pnGlobals, float[] pnRatios, float nPx, float nPy, float nGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter pPlotter) {

        drawBatPattern(objDataVector, objFramegetGraphics, pnGlobals, pnRatios, nPx, nPy, nGlobalMin, bAllPoints, nWidth, nHeight, objBackGroundColor, objContrastColor, nPointsPlaced, pPlotter);

    }

    /**
     * For nType 100 the settings are written as key/value pairs matched by position in strKeys and
     * objValues, so both arrays must keep the same length and order. m_objPlotter.start() runs for
     * every nType, not only 100.
     */
    public void setCheckFlag(boolean flag, int nType) {

        if (nType == 100) {

            m_bDefaultValues = flag;
            String strKeys[] = {
                "Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "Percentage", "TemplateFontType",
                "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue"
            };
            Object objValues[] = {
                m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nSwingPercentage, m_nTemplateFontType,
                m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0]
            };
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, getIndicatorClassName());

        }
        m_objPlotter.start();
    }

    /**
     * Same as setCheckFlag except that Percentage is not among the pairs written, which leaves the
     * keys and values one shorter and still matched by position.
     */
    public void setCheckFlag1(boolean flag, int nType) {

        if (nType == 100) {

            m_bDefaultValues = flag;
            String strKeys[] = {
                "Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType",
                "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue"
            };
            Object objValues[] = {
                m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont,
                m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0]
            };

            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeys, objValues, getIndicatorClassName());

        }
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int nType) {

        return true;
    }

    public void cloneTool(HarmonicsInterface tool) {
    }

    /**
     * The swing list is emptied before the new percentage is stored, so the next paint rebuilds
     * every swing with the new threshold; without the clear, the swings found with the old
     * percentage would keep being matched and drawn. pnValue[nIndexs] is taken as the percentage
     * unchanged.
     */
    public void setPeriod(float pnValue[], int nIndexs) {

        clearHarmonicScannerVector();
        m_nSwingPercentage = pnValue[nIndexs];
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    @Override
    public String getComponentsList() {

        // Builds one string of '#|'-separated control descriptors, each a numeric code followed by
        // '|'-separated fields, with option lists joined by '~'. The font size, font and font
        // style lists are the lists setMethodType indexes, so their order must stay in step, and
        // the stored template indices select the current entry.
        String str = null;
        String foreGroundToolTip = m_objMainFrameClass.getStringToCorrespondingKey("Color");
        String widthToolTip = m_objMainFrameClass.getStringToCorrespondingKey("Width");
        String styleToolTip = m_objMainFrameClass.getStringToCorrespondingKey("Style");
        String fontSizeToolTip = m_objMainFrameClass.getStringToCorrespondingKey("FontSize");
        String fontToolTip = m_objMainFrameClass.getStringToCorrespondingKey("Font");
        String fontStyleToolTip = m_objMainFrameClass.getStringToCorrespondingKey("FontStyle");
        String percentageToolTip = m_objMainFrameClass.getStringToCorrespondingKey("Percentage");
        String backGroundToolTip = m_objMainFrameClass.getStringToCorrespondingKey("BackGround");

        str = (new StringBuilder("#|5001|")).append(foreGroundToolTip).append("#|").append(5002).append("|").append("0").append("#|").append(5001).append("|").append(widthToolTip).append("#|").append(5004).append("|").append("4").append("|").append(
                "4").append("|").append("LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5").append("|").append("0").append("|").append(m_nLineWidth).append("|").append("-1").append("|").append("-1").append("#|").append(5001).append("|").append(styleToolTip).append("#|").append(5004).append("|").append("5").append("|").append(
                "5").append("|").append("LineStyle1~LineStyle2~LineStyle3~LineStyle4").append("|").append("0").append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|").append(5001).append(
                "|").append(fontSizeToolTip).append("#|").append(5004).append("|").append("0").append("|").append("8").append("|").append("4~6~8~10~12~14~16~18~20~22~24~26~28~30").append("|").append(String.valueOf(m_nTemplateFontSize)).append("#|").append(5001).append(
                        "|").append(fontToolTip).append("#|").append(5004).append("|").append("0").append("|").append("2").append("|").append("Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed").append("|").append(String.valueOf(
                        m_nTemplateFontType)).append("#|").append(5001).append("|").append(fontStyleToolTip).append("#|").append(5004).append("|").append("0").append("|").append("1").append("|").append("Plain~Italic~Bold~Bold&Italic").append("|").append(String.valueOf(
                        m_nTemplateFontStyle)).append("#|").append(5001).append("|").append(percentageToolTip).append("#|").append(5003).append("|").append(4).append("|").append("1").append("|").append(m_nSwingPercentage).append("|").append("0").append("|").append(
                        Float.MAX_VALUE).append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|").append(5001).append("|").append(backGroundToolTip).append("#|").append(5007).append("|").append("0").toString();

        return str;
    }

    @Override
    public String saveConfigurationString() {
        // Writes "#|4|", the class name and then the settings in a fixed order, ending with the
        // background color and the bearish flag; loadTemplateObject expects its fields in this
        // order, so both must change together.
        String str = "";
        String str2 = String.valueOf(m_nSwingPercentage);
        String str3 = String.valueOf(m_nLineWidth);
        String str4 = String.valueOf(m_objDashPattern[0]);
        String str5 = String.valueOf(m_objDashPattern[1]);
        // A null line or background color is replaced by m_objFiboColor, and the replacement stays
        // in the field after saving.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String str6 = GeneralMethods.getStringFromColor(m_objLineColor);

        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String str7 = GeneralMethods.getStringFromColor(m_objBackGroundColor);

        return "#|" + String.valueOf(4) + "|" + getClass().getName() + "|" + str2 + "|" + str3 + "|" + str4 + "|" + str5 + "|" + str6 + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_nSliderValue[0] + "|" + str7 + "|" + m_bBearishPatternType;
    }

    @Override
    public void loadTemplateObject(String str, TGraph graph) {
        // StringTokenizer drops empty tokens, so a record with an empty field shifts every later
        // value onto the wrong field.
        try {
            initializeVariable(graph, getIndicatorClassName());
            // Room for the eight lines drawBatPattern stores in slots 0–7.
            m_objLineArray = new Line2D[8];
            StringTokenizer st = new StringTokenizer(str, "|");
            // The first token is only checked to be an integer, and the second is skipped without
            // being read.
            Integer.parseInt(st.nextToken());
            st.nextToken();
            m_nSwingPercentage = Float.parseFloat(st.nextToken());
            m_nLineWidth = Float.parseFloat(st.nextToken());
            m_objDashPattern[0] = Float.parseFloat(st.nextToken());
            m_objDashPattern[1] = Float.parseFloat(st.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(st.nextToken());
            // Groups guarded by hasMoreTokens are optional so shorter records still load; a group
            // cut off partway throws NoSuchElementException, which the catch below absorbs.
            if (st.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(st.nextToken());
                m_nSize = Integer.parseInt(st.nextToken());
                m_strFont = st.nextToken();
            }
            if (st.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(st.nextToken());
            }
            // These four fields have no guard, so a record that ends before them throws.
            m_nChartType = Short.parseShort(st.nextToken());
            m_nChartPeriod = Integer.parseInt(st.nextToken());
            m_strChartDuration = st.nextToken();
            m_bX_Tick_flag = Boolean.parseBoolean(st.nextToken());
            if (st.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(st.nextToken());
                m_nTemplateFontType = Integer.parseInt(st.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(st.nextToken());
            }

            if (st.hasMoreTokens()) {
                m_bBearishPatternType = Boolean.parseBoolean(st.nextToken());
            }
            // The stroke is rebuilt last from the width and dash pattern, with square caps, miter
            // joins and a miter limit of 10 (2 and 0 in BasicStroke terms), so it is refreshed
            // only when every earlier parse succeeded.
            m_objLineStyle = new BasicStroke(m_nLineWidth, 2, 0, 10F, m_objDashPattern, 0.0F);

        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("SCanner Grartleypattern");
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int nArrayIndex, int flag) {
        return 0;
    }

    /**
     * Two phases: the swing list is built when it is empty, then windows of it are matched and
     * drawn. Prices map to screen y as nHeight minus nPy times (price minus the plotter's global
     * minimum), and bar indices map to x through computeXCordinate, relative to the plotter's
     * first visible bar.
     */
    private void drawBatPattern(Vector objDataVector, Graphics objFramegetGraphics, int[] pnGlobals, float[] pnRatios, float nPx, float nPy, float nGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter pPlotter) {

        // Stored so that later setters can restart this same plotter.
        m_objPlotter = pPlotter;
        // Fewer than two bars cannot form a swing; the list is reset to empty so that a later
        // paint with more data rebuilds it.
        if (objDataVector.size() < 2) {
            m_objScannerVector.clear();
            m_objScannerVector = null;
            m_objScannerVector = new Vector(0);
            return;
        }
        // The list is rebuilt only when empty; while it holds entries, bars added to objDataVector
        // are not scanned.
        if ((m_objScannerVector.isEmpty()) || (m_objScannerVector == null)) {
            m_objScannerVector.clear();
            m_objScannerVector = null;
            // Capacity is 1.2 times the bar count, with growth steps of 0.2 times it; 500 bars
            // give a capacity of 600 and steps of 100.
            m_objScannerVector = new Vector(Math.round(objDataVector.size() * 1.2f), Math.round(objDataVector.size() * 0.2f));
            m_objUpGradedSwing = null;
            m_nPreviousConfirmedSwing = 0;
            m_nConfirmedSwing = 0;
            boolean blnLow = false;
            boolean blnHigh = false;
            float nHighValueforSwing = 0;
            float nLowValueforSwing = 0;
            // Both references start at the first bar. Through the rest of the scan, index 2 of
            // each bar array is treated as its high and index 3 as its low.
            m_objStartingTick = m_objPreviousStartingTick = (float[]) objDataVector.get(0);
            for (int i = 1; i < objDataVector.size(); i++) {

                // State 2 lasts one bar: its tentative entry is removed and the previous state
                // restored before the new bar is judged. The removal happens only here, so when
                // the last bar of the data ends in state 2 its tentative point stays in the list
                // and takes part in matching.
                if (m_nConfirmedSwing == 2) {

                    m_nConfirmedSwing = m_nPreviousConfirmedSwing;
                    m_objScannerVector.remove(m_objScannerVector.size() - 1);
                }

                if (m_nConfirmedSwing == 0) { // Initial condition
                    // While no swing is confirmed the list is cleared on every bar, so only the
                    // pair confirmed in this block survives.
                    m_objScannerVector.clear();
                    float[] objTArray = (float[]) objDataVector.elementAt(i);

                    // Thresholds lie a percentage below the reference high and above the reference
                    // low; with 1.0, a reference high of 100 and a low of 98 give 99 and 98.98.
                    nLowValueforSwing = m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2] / 100);
                    nHighValueforSwing = m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3] / 100);

                    // Both comparisons are inclusive, so a bar that exactly touches a threshold
                    // counts as reaching it.
                    if (objTArray[3] <= nLowValueforSwing) {
                        blnLow = true;
                    }
                    if (objTArray[2] >= nHighValueforSwing) {
                        blnHigh = true;
                    }

                    if (blnLow && blnHigh) { // if swing low and swing high are visible in the current same iteration then next swing is swing whose percentage can be easily achieved in this interval(i.e; swing with less percentage).

                        // With the thresholds 99 and 98.98 from above, 99 is larger, so the pair
                        // becomes the reference high and this bar's low, and the scan waits for a
                        // rise (state 1).
                        if (nLowValueforSwing > nHighValueforSwing) {

                            m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                            m_nConfirmedSwing = 1;
                            // The reference stays the first bar for as long as the state is 0,
                            // which is why its entry always carries index 0.
                            m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
                            m_objScannerVector.add(new float[]{objTArray[3], i});
                            m_objPreviousStartingTick = m_objStartingTick;
                            m_objStartingTick = objTArray;
                        } else {

                            m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                            m_nConfirmedSwing = -1;
                            m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
                            m_objScannerVector.add(new float[]{objTArray[2], i});
                            m_objPreviousStartingTick = m_objStartingTick;
                            m_objStartingTick = objTArray;

                        }
                    } else if (blnLow) { // then a confirmed swing high is present

                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 1;
                        m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
                        m_objScannerVector.add(new float[]{objTArray[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else if (blnHigh) { // then a confirmed swing low is present

                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = -1;
                        m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
                        m_objScannerVector.add(new float[]{objTArray[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else { // both swing high and swing low are invisible

                        // Neither threshold was reached, so the same pair choice is appended only
                        // tentatively; on the next bar one entry is removed, the state returns to
                        // 0 and the clear above discards the rest.
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;

                        if (nLowValueforSwing > nHighValueforSwing) {

                            m_objScannerVector.add(new float[]{m_objStartingTick[2], 0});
                            m_objScannerVector.add(new float[]{objTArray[3], i});
                        } else {

                            m_objScannerVector.add(new float[]{m_objStartingTick[3], 0});
                            m_objScannerVector.add(new float[]{objTArray[2], i});
                        }

                    }
                } else if (m_nConfirmedSwing == 1) { // last swing is a low: extend it to a lower low, or confirm a swing high once price rises by the percentage

                    float[] objTArray = (float[]) objDataVector.elementAt(i);
                    // Only the rise threshold matters here; a reference low of 95 with 2.0 percent
                    // gives 96.9.
                    nHighValueforSwing = m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3] / 100);

                    // The comparison is strict, so an equal low neither extends the swing nor
                    // confirms a high on this test and falls through to the later branches.
                    if (objTArray[3] < m_objStartingTick[3]) {    // Upgrading or replaceing the current swing

                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        // The old low is replaced in place by this bar's low and the state stays
                        // 1, so the next rise is measured from the new low.
                        m_objUpGradedSwing = (float[]) m_objScannerVector.remove(m_objScannerVector.size() - 1);
                        m_objScannerVector.add(new float[]{objTArray[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else if (objTArray[2] >= nHighValueforSwing) {
                        // Swing high confirmed

                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = -1;
                        // The confirmed high is appended after the low, and this bar becomes the
                        // reference for the next fall.
                        m_objScannerVector.add(new float[]{objTArray[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else { // swing currently unconfirmed, its previous entree can be removed and other floats compared.

                        // The bar's high goes in as a tentative point while the reference low
                        // stays unchanged, so the next bar is still measured from the same low.
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objScannerVector.add(new float[]{objTArray[2], i});
                    }

                } else if (m_nConfirmedSwing == -1) { // last swing is a high: extend it to a higher high, or confirm a swing low once price falls by the percentage

                    float[] objTArray = (float[]) objDataVector.elementAt(i);
                    // Mirror of state 1: only the fall threshold is needed; a reference high of
                    // 200 with 1.0 percent gives 198.
                    nLowValueforSwing = m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2] / 100);
                    // A strictly higher high replaces the last entry; an equal high does not.
                    if (objTArray[2] > m_objStartingTick[2]) {    // Upgrading the swing

                        // Upgrading the current swing(i.e; removing the unturdy swing)
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_objUpGradedSwing = (float[]) m_objScannerVector.remove(m_objScannerVector.size() - 1);

                        m_objScannerVector.add(new float[]{objTArray[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else if (objTArray[3] <= nLowValueforSwing) {
                        // Swing low confirmed
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 1;
                        // The confirmed low is appended and this bar becomes the reference for the
                        // next rise.
                        m_objScannerVector.add(new float[]{objTArray[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = objTArray;
                    } else { // current swing is still unconfirmed, its previous entree can be removed and other floats compared.

                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;
                        // The bar's low goes in tentatively while the reference high stays
                        // unchanged.
                        m_objScannerVector.add(new float[]{objTArray[3], i});
                    }
                }

            }

        }

        // Prices are turned into screen y by measuring downward from nHeight. A larger price
        // gives a smaller y, so "nYValueX > nYValueA" means A is priced above X.
        float nXValue = 0;

        float nYValueX = 0;

        float nXValueA = 0;
        float nYValueA = 0;

        float nXValueB = 0;
        float nYValueB = 0;

        float nXValueC = 0;
        float nYValueC = 0;

        int nXCordianteX = 0;
        int nXCordianteA = 0;
        int nXCordianteB = 0;
        int nXCordianteC = 0;
        int nXCordianteD = 0;
        float nXValueD = 0;
        float nYValueD = 0;

        // Plotter's first visible bar index; each stored bar index minus this value, plus one, is
        // passed to computeXCordinate.
        int nDiff = m_objPlotter.m_nStartIndex;
        String pstrTextToDraw = "";
        // Ratios are printed with three decimals, so 0.6180339 shows as 0.618.
        NumberFormat objFormatter = new DecimalFormat("#0.000");
        Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
        objFramegetGraphics.setFont(objFont);
        // The metrics of objFont are used for every text width below, including the width of the
        // pattern label.
        FontMetrics fontmetrics = ((Graphics2D) objFramegetGraphics).getFontMetrics(objFont);

        // A separate copy of the graphics takes the dashed stroke and the translucent color, so
        // the main graphics keeps m_objLineStyle for the legs.
        Graphics2D objDashedGraphics = (Graphics2D) objFramegetGraphics.create();
        setColorWidthAndStyle(objFramegetGraphics, objBackGroundColor, objContrastColor);
        // Fill and dash color derived from the line color and the slider setting.
        Color objTransparentColor = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) objFramegetGraphics).setStroke(m_objLineStyle);
        // Each pass tests the window that starts at i as X, A, B, C, D (entries i to i+4), and the
        // bound size-4 keeps i+4 inside the list. The body moves i forward while reading and
        // rewinds it before the loop's i++, so consecutive windows overlap and start one entry
        // apart.
        for (int i = 0; i < m_objScannerVector.size() - 4; i++) {

            m_bSuccessful = false;
            nXValue = ((float[]) m_objScannerVector.elementAt(i))[0];
            nXCordianteX = (int) ((float[]) m_objScannerVector.elementAt(i))[1];
            i++;
            nXValueA = ((float[]) m_objScannerVector.elementAt(i))[0];
            nXCordianteA = (int) ((float[]) m_objScannerVector.elementAt(i))[1];
            i++;
            nXValueB = ((float[]) m_objScannerVector.elementAt(i))[0];
            nXCordianteB = (int) ((float[]) m_objScannerVector.elementAt(i))[1];

            // AB retracement of XA
            float nAB = Math.abs((nXValueB - nXValueA) / (nXValueA - nXValue));
            if (nAB >= 0.600 && nAB <= 0.630) {

                i++;
                nXValueC = ((float[]) m_objScannerVector.elementAt(i))[0];
                nXCordianteC = (int) ((float[]) m_objScannerVector.elementAt(i))[1];
                // Screen x is computed only for points whose ratios have passed so far; D is
                // converted only after AD passes.
                nXCordianteX = computeXCordinate(nPx, nXCordianteX + 1 - nDiff);

                nXCordianteA = computeXCordinate(nPx, nXCordianteA + 1 - nDiff);
                nXCordianteB = computeXCordinate(nPx, nXCordianteB + 1 - nDiff);

                // A price equal to the plotter's global minimum lands at y = nHeight, and each
                // unit of price above it moves the point nPy pixels up.
                nYValueX = (nHeight - (nPy * (nXValue - m_objPlotter.m_nGlobalMin)));
                nYValueA = (nHeight - (nPy * (nXValueA - m_objPlotter.m_nGlobalMin)));
                nYValueB = (nHeight - (nPy * (nXValueB - m_objPlotter.m_nGlobalMin)));

                // BC retracement of AB
                float nBC = Math.abs((nXValueC - nXValueB) / (nXValueB - nXValueA));
                if (nBC >= 0.380 && nBC <= 0.890) {

                    i++;
                    nXValueD = ((float[]) m_objScannerVector.elementAt(i))[0];
                    nXCordianteD = (int) ((float[]) m_objScannerVector.elementAt(i))[1];
                    nXCordianteC = computeXCordinate(nPx, nXCordianteC + 1 - nDiff);

                    nYValueC = (nHeight - (nPy * (nXValueC - m_objPlotter.m_nGlobalMin)));
                    // CD extension of BC
                    float nCD = Math.abs((nXValueD - nXValueC) / (nXValueC - nXValueB));
                    if (!(nCD >= 1.260 && nCD <= 1.630)) {
                        // Rewinds from D back to X and skips the later rewinds, because continue
                        // jumps straight to the loop's i++.
                        i -= 4;
                        continue;
                    }

                    // AD retracement of XA
                    float nAD = Math.abs((nXValueD - nXValueA) / (nXValueA - nXValue));
                    // D 102.4 gives |-7.6 / 10| = 0.76, inside 0.730–0.840. In this case A is
                    // priced above X, so only the bullish type draws it.
                    if (nAD >= 0.730 && nAD <= 0.840) {

                        m_bSuccessful = true;
                        // D gets screen coordinates only on success; otherwise it keeps its list
                        // index and is never drawn.
                        nXCordianteD = computeXCordinate(nPx, nXCordianteD + 1 - nDiff);
                        nYValueD = (nHeight - (nPy * (nXValueD - m_objPlotter.m_nGlobalMin)));
                    }

                    if (m_bSuccessful) {

                        // The bearish type draws only when A is priced below X (larger y). Inside
                        // this branch nYValueX > nYValueA never holds, so every placement test
                        // below takes its second arm and the label reads "Gartley Bearish".
                        if (m_bBearishPatternType && nYValueA > nYValueX) {
                            objFramegetGraphics.setFont(objFont);
                            // The legs X-A, A-B, B-C and C-D are drawn with the main stroke, in
                            // the order of slots 0–3.
                            m_objLineArray[0] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteA, nYValueA);
                            m_objLineArray[1] = new Line2D.Float(nXCordianteA, nYValueA, nXCordianteB, nYValueB);
                            m_objLineArray[2] = new Line2D.Float(nXCordianteB, nYValueB, nXCordianteC, nYValueC);
                            m_objLineArray[3] = new Line2D.Float(nXCordianteC, nYValueC, nXCordianteD, nYValueD);

                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[0]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[1]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[2]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[3]);

                            // Label anchors are the midpoints of the helper lines X-B, A-C and
                            // B-D. The x differences are int, so halving truncates: X at 10 and B
                            // at 25 give 10 + 7 = 17.
                            float nXAB = nXCordianteX + (nXCordianteB - nXCordianteX) / 2;
                            float nXBC = nXCordianteA + (nXCordianteC - nXCordianteA) / 2;
                            float nXCD = nXCordianteB + (nXCordianteD - nXCordianteB) / 2;

                            // The y midpoints use float arithmetic and are not truncated.
                            float nYAB = nYValueX + (nYValueB - nYValueX) / 2;
                            float nYBC = nYValueA + (nYValueC - nYValueA) / 2;
                            float nYCD = nYValueB + (nYValueD - nYValueB) / 2;

                            // Angle of the line from B to the X-B midpoint, turned by half a turn,
                            // so atan2 plus π lies in (0°, 360°]. Angles between 90° and 270°
                            // would set the text upside down, so 180° more is added; a rotation of
                            // 400° acts as 40°. A level X-B with the midpoint left of B gives
                            // atan2 = π and therefore 360°, which is no rotation.
                            double angleInDegrees = Math.toDegrees(Math.atan2(nYAB - nYValueB, nXAB - (nXCordianteB)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            double angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nAB);
                            // Half the text width, halved with integer division, centers the text
                            // on its anchor.
                            int  x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXAB, nYAB);
                            // The offset moves the text off the line: 10 plus the font size below
                            // the anchor when A is above X, and 10 above it otherwise.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXAB - x / 2, (nYAB + 10 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXAB, nYAB);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXAB - x / 2, nYAB - 10);
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXAB, nYAB);
                            }
                            angleInDegrees = Math.toDegrees(Math.atan2(nYBC - nYValueC, nXBC - (nXCordianteC)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nBC);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXBC, nYBC);
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXBC - x / 2, (nYBC - 5));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXBC, nYBC);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXBC - x / 2, (nYBC + 5 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXBC, nYBC);
                            }
                            angleInDegrees = Math.toDegrees(Math.atan2(nYCD - nYValueD, nXCD - (nXCordianteD)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nCD);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXCD, nYCD);
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXCD - x / 2, (nYCD + 5 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXCD, nYCD);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXCD - x / 2, nYCD - 5);
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXCD, nYCD);
                            }

                            // dashed helper lines and filled triangles
                            m_objLineArray[4] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteB, nYValueB);
                            // Dash of 7 on and 10 off at width 1, with square caps, set only on
                            // the copy.
                            objDashedGraphics.setStroke(new BasicStroke(1f, 2, 0, 10.0f, new float[]{7, 10}, 0f));
                            objDashedGraphics.setColor((objTransparentColor));
                            objDashedGraphics.draw(m_objLineArray[4]);
                            // Shaded triangle X-A-B; the second triangle, B-C-D, is filled after
                            // the B-D and X-D helper lines.
                            objDashedGraphics.fillPolygon(new int[]{
                                Math.round(nXCordianteX), Math.round(nXCordianteA), Math.round(nXCordianteB)
                            }, new int[]{
                                Math.round(nYValueX), Math.round(nYValueA), Math.round(nYValueB)
                            }, 3);

                            m_objLineArray[5] = new Line2D.Float(nXCordianteA, nYValueA, nXCordianteC, nYValueC);
                            objDashedGraphics.draw(m_objLineArray[5]);

                            m_objLineArray[6] = new Line2D.Float(nXCordianteB, nYValueB, nXCordianteD, nYValueD);
                            objDashedGraphics.draw(m_objLineArray[6]);

                            // X-D helper line; the AD ratio label is placed along it.
                            m_objLineArray[7] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteD, nYValueD);
                            objDashedGraphics.draw(m_objLineArray[7]);
                            objDashedGraphics.fillPolygon(new int[]{
                                Math.round(nXCordianteB), Math.round(nXCordianteC), Math.round(nXCordianteD)
                            }, new int[]{
                                Math.round(nYValueB), Math.round(nYValueC), Math.round(nYValueD)
                            }, 3);

                            // The midpoint of X-D anchors the AD ratio label, with the same
                            // truncating halving of x.
                            float nXXD = nXCordianteX + (nXCordianteD - nXCordianteX) / 2;
                            float nYXD = nYValueX + (nYValueD - nYValueX) / 2;

                            nAD = Math.abs((nXValueD - nXValueA) / (nXValueA - nXValue));


                            angleInDegrees = Math.toDegrees(Math.atan2(nYXD - nYValueD, nXXD - (nXCordianteD)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nAD);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            Font objCurrentFont = ((Graphics2D) objFramegetGraphics).getFont();
                            ((Graphics2D) objFramegetGraphics).setFont(objCurrentFont);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXXD, nYXD);
                            // The text goes below the X-D midpoint when X is priced above D
                            // (smaller y), and above it otherwise.
                            if (nYValueX < nYValueD) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXXD - x / 2, (nYXD + 5 + m_nSize));
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXXD - x / 2, nYXD - 5);
                            }

                            ((Graphics2D) objFramegetGraphics).rotate(-angle, nXXD, nYXD);

                            // pattern label
                            String strGartleyPattern = "";
                            // The label text depends only on price direction: A above X reads
                            // Bullish.
                            if (nYValueX > nYValueA) {
                                strGartleyPattern = "Gartley Bullish";
                            } else {
                                strGartleyPattern = "Gartley Bearish";
                            }
                            // Built from the same fields as objFont, so widths measured with
                            // fontmetrics still match this font.
                            Font objNewFont = new Font(m_strFont, m_nStyle, m_nSize);
                            ((Graphics2D) objFramegetGraphics).setFont(objNewFont);

                            int stringWidth = fontmetrics.stringWidth(strGartleyPattern);

                            // The label sits 15 plus twice the font size below X when A is above
                            // X.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueX + 15 + m_nSize + m_nSize));
                            } else {
                                // Otherwise the label goes below whichever of A and C is lower on
                                // screen; when their y values are equal, neither test holds and no
                                // label is drawn.
                                if (nYValueX < nYValueA && nYValueA > nYValueC) {
                                    ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueA + 15 + m_nSize + m_nSize));
                                } else {
                                    if (nYValueX < nYValueA && nYValueA < nYValueC) {
                                        ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueC + 15 + m_nSize + m_nSize));
                                    }
                                }
                            }
                        } else if (!m_bBearishPatternType && nYValueA < nYValueX) {
                            objFramegetGraphics.setFont(objFont);
                            m_objLineArray[0] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteA, nYValueA);
                            m_objLineArray[1] = new Line2D.Float(nXCordianteA, nYValueA, nXCordianteB, nYValueB);
                            m_objLineArray[2] = new Line2D.Float(nXCordianteB, nYValueB, nXCordianteC, nYValueC);
                            m_objLineArray[3] = new Line2D.Float(nXCordianteC, nYValueC, nXCordianteD, nYValueD);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[0]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[1]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[2]);
                            ((Graphics2D) objFramegetGraphics).draw(m_objLineArray[3]);

                            // Same truncating midpoints as in the bearish branch; X at 10 and B at
                            // 25 again give 17.
                            float nXAB = nXCordianteX + (nXCordianteB - nXCordianteX) / 2;
                            float nXBC = nXCordianteA + (nXCordianteC - nXCordianteA) / 2;
                            float nXCD = nXCordianteB + (nXCordianteD - nXCordianteB) / 2;

                            float nYAB = nYValueX + (nYValueB - nYValueX) / 2;
                            float nYBC = nYValueA + (nYValueC - nYValueA) / 2;
                            float nYCD = nYValueB + (nYValueD - nYValueB) / 2;

                            // Same angle rule: angles between 90° and 270° get 180° more so the
                            // text is never upside down.
                            double angleInDegrees = Math.toDegrees(Math.atan2(nYAB - nYValueB, nXAB - (nXCordianteB)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            double angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nAB);
                            int  x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXAB, nYAB);
                            // Always true in this branch, so the AB text sits 10 plus the font
                            // size below its anchor.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXAB - x / 2, (nYAB + 10 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXAB, nYAB);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXAB - x / 2, nYAB - 10);
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXAB, nYAB);
                            }
                            angleInDegrees = Math.toDegrees(Math.atan2(nYBC - nYValueC, nXBC - (nXCordianteC)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nBC);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXBC, nYBC);
                            // Always true in this branch, so the BC text sits 5 above its anchor.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXBC - x / 2, (nYBC - 5));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXBC, nYBC);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXBC - x / 2, (nYBC + 5 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXBC, nYBC);
                            }
                            angleInDegrees = Math.toDegrees(Math.atan2(nYCD - nYValueD, nXCD - (nXCordianteD)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nCD);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXCD, nYCD);
                            // Always true in this branch, so the CD text sits 5 plus the font size
                            // below its anchor.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXCD - x / 2, (nYCD + 5 + m_nSize));
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXCD, nYCD);
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXCD - x / 2, nYCD - 5);
                                ((Graphics2D) objFramegetGraphics).rotate(-angle, nXCD, nYCD);
                            }

                            // dashed helper lines and filled triangles
                            m_objLineArray[4] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteB, nYValueB);
                            // The dashed stroke and translucent color go only on the graphics
                            // copy, leaving the main stroke for the legs.
                            objDashedGraphics.setStroke(new BasicStroke(1f, 2, 0, 10.0f, new float[]{7, 10}, 0f));
                            objDashedGraphics.setColor((objTransparentColor));
                            objDashedGraphics.draw(m_objLineArray[4]);
                            objDashedGraphics.fillPolygon(new int[]{
                                Math.round(nXCordianteX), Math.round(nXCordianteA), Math.round(nXCordianteB)
                            }, new int[]{
                                Math.round(nYValueX), Math.round(nYValueA), Math.round(nYValueB)
                            }, 3);

                            m_objLineArray[5] = new Line2D.Float(nXCordianteA, nYValueA, nXCordianteC, nYValueC);
                            objDashedGraphics.draw(m_objLineArray[5]);

                            m_objLineArray[6] = new Line2D.Float(nXCordianteB, nYValueB, nXCordianteD, nYValueD);
                            objDashedGraphics.draw(m_objLineArray[6]);

                            m_objLineArray[7] = new Line2D.Float(nXCordianteX, nYValueX, nXCordianteD, nYValueD);
                            objDashedGraphics.draw(m_objLineArray[7]);
                            objDashedGraphics.fillPolygon(new int[]{
                                Math.round(nXCordianteB), Math.round(nXCordianteC), Math.round(nXCordianteD)
                            }, new int[]{
                                Math.round(nYValueB), Math.round(nYValueC), Math.round(nYValueD)
                            }, 3);

                            float nXXD = nXCordianteX + (nXCordianteD - nXCordianteX) / 2;
                            float nYXD = nYValueX + (nYValueD - nYValueX) / 2;

                            nAD = Math.abs((nXValueD - nXValueA) / (nXValueA - nXValue));


                            angleInDegrees = Math.toDegrees(Math.atan2(nYXD - nYValueD, nXXD - (nXCordianteD)) + Math.PI);
                            if (angleInDegrees > 90 && angleInDegrees < 270) {
                                angleInDegrees = angleInDegrees + 180;
                            }
                            angle = Math.toRadians(angleInDegrees);
                            pstrTextToDraw = objFormatter.format(nAD);
                            x = fontmetrics.stringWidth(pstrTextToDraw);
                            Font objCurrentFont = ((Graphics2D) objFramegetGraphics).getFont();
                            ((Graphics2D) objFramegetGraphics).setFont(objCurrentFont);
                            ((Graphics2D) objFramegetGraphics).rotate(angle, nXXD, nYXD);
                            // The AD text goes below the X-D midpoint when X is priced above D,
                            // and above it otherwise.
                            if (nYValueX < nYValueD) {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXXD - x / 2, (nYXD + 5 + m_nSize));
                            } else {
                                ((Graphics2D) objFramegetGraphics).drawString(pstrTextToDraw, nXXD - x / 2, nYXD - 5);
                            }

                            ((Graphics2D) objFramegetGraphics).rotate(-angle, nXXD, nYXD);

                            // pattern label
                            String strGartleyPattern = "";
                            if (nYValueX > nYValueA) {
                                strGartleyPattern = "Gartley Bullish";
                            } else {
                                strGartleyPattern = "Gartley Bearish";
                            }
                            Font objNewFont = new Font(m_strFont, m_nStyle, m_nSize);
                            ((Graphics2D) objFramegetGraphics).setFont(objNewFont);

                            int stringWidth = fontmetrics.stringWidth(strGartleyPattern);

                            // Always true in this branch, so the label sits 15 plus twice the font
                            // size below X.
                            if (nYValueX > nYValueA) {
                                ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueX + 15 + m_nSize + m_nSize));
                            } else {
                                if (nYValueX < nYValueA && nYValueA > nYValueC) {
                                    ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueA + 15 + m_nSize + m_nSize));
                                } else {
                                    if (nYValueX < nYValueA && nYValueA < nYValueC) {
                                        ((Graphics2D) objFramegetGraphics).drawString(strGartleyPattern, nXXD - stringWidth / 2, (nYValueC + 15 + m_nSize + m_nSize));
                                    }
                                }
                            }
                        }

                    }
                    // D was also read here, so one extra step back keeps the shift at one entry.
                    i -= 1;
                }
                // i is rewound three, the reads ahead past X. Together with the loop's i++, the
                // next window starts one entry past this X.
                i -= 3;
            } else {
                // AB failed with i at B; rewinding two returns it to X before the loop's i++.
                i -= 2;
            }
        }
    }

    /**
     * Emptying the list makes the next drawBatPattern rebuild the swings from scratch; a null list
     * is left untouched.
     */
    public void clearHarmonicScannerVector() {

        if (m_objScannerVector != null) {
            m_objScannerVector.clear();
        }
    }

    /**
     * nType 1 sets the style from a list index (3 gives 3, which is Font.BOLD | Font.ITALIC),
     * nType 2 picks a font name from the same '~' list getComponentsList offers, and any other
     * nType picks a size from the size list, so index 3 gives 10. For nType 1 an unknown index
     * stores the template index but leaves m_nStyle unchanged; for the other types an index
     * outside the list throws ArrayIndexOutOfBoundsException.
     */
    public void setMethodType(int nIndex, int nType) {
        if (nType == 1) {
            m_nTemplateFontStyle = nIndex;
            if (nIndex == 0) {
                this.m_nStyle = Font.PLAIN;
            } else if (nIndex == 1) {
                this.m_nStyle = Font.ITALIC;
            } else if (nIndex == 2) {
                this.m_nStyle = Font.BOLD;
            } else if (nIndex == 3) {
                this.m_nStyle = 3;
            }
        } else if (nType == 2) {
            m_nTemplateFontType = nIndex;
            String strs[] = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            this.m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, strs[nIndex]);
        } else {
            m_nTemplateFontSize = nIndex;
            this.m_nSize = Integer.valueOf("4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~")[nIndex]);
        }
        m_objPlotter.start();
    }

    @Override
    public void setIndicatorName(String objIndicatorName) {
        m_strIndicatorName = objIndicatorName;
    }

    /**
     * Reports the pattern-type string, which the constructor accepts back and which getCount
     * treats as the prefix of m_strIndicatorName.
     */
    @Override
    public String toString() {
        return getPatternType(m_bBearishPatternType);
    }

    @Override
    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    @Override
    public String[] getOperandNamesList() {
        return new String[]{
            this.toString()
        };
    }

    @Override
    public int getCount() {

        // A name equal to the type, ignoring case, counts 0; otherwise the text after the type's
        // length is parsed, so "GartleyBullish3" gives 3. The prefix itself is not checked, and a
        // non-numeric suffix throws NumberFormatException.
        int returnCount = 0;

        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            returnCount = 0;
        } else {
            returnCount = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
        }

        return returnCount;
    }

    /**
     * These two strings are the ones the constructor tests for and the ones toString reports.
     */
    @Override
    protected String getPatternType(boolean bearishPatternType){

        if (bearishPatternType) {
            return "GartleyBearish";
        }
        return "GartleyBullish";
    }
}
