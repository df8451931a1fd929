/*
 * Draws an automatic trend-line overlay. On each draw it measures 50-entry percent changes over
 * the main data and takes half of the largest absolute change as a swing threshold. It then splits
 * the plotted points into alternating swing points and draws two lines through the latest of them
 * across the full plot width. drawTools drives this path, calling computeCoordinatesROC,
 * calculateHigh, computeCoordinates and AutoTrendLineDraw in that order; they pass results through
 * the ROC vector, m_nhhValue, m_nSwingPercentage and the swing vector fields rather than through
 * return values. The other methods load defaults from TGraph.m_objProperties, write settings back,
 * and save or restore them as a '|'-separated configuration string.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class AutoTrendLine extends HarmonicsScannerClass{
    /**
     * Swing points built by computeCoordinates, each {value, index into the plotted points vector}
     * with the index stored as a float; AutoTrendLineDraw reads the last six entries.
     */
    private Vector<float[]> m_objSwingVector = new Vector<float[]>(0);
    /**
     * Declared raw and typed for double[], but computeCoordinatesROC fills it with one-element
     * float[] entries, which is how calculateHigh reads them.
     */
    private Vector m_objDataValueVector = new Vector<double[]>(0);
    private Vector<float[]> m_objROCVector = new Vector<float[]>();
    private float[] m_objUpGradedSwing = null;
    /**
     * Swing state of computeCoordinates: 0 before any direction is set, 1 while following falling
     * element-3 values, -1 while following rising element-2 values, and 2 for a provisional point
     * that the next iteration removes.
     */
    private short m_nConfirmedSwing = 0;
    /**
     * State restored when m_nConfirmedSwing is 2.
     */
    private short m_nPreviousConfirmedSwing = 0;
    /**
     * Tick the thresholds are measured from; it moves to each tick that confirms or extends a
     * swing, but not to a provisional one.
     */
    private float[] m_objStartingTick = null;
    private float[] m_objPreviousStartingTick = null;
    private int m_nNewStartIndex = 0;
    private Vector<float[]> m_objScannerVector = new Vector<float[]>(0);
    /**
     * Threshold in percent: 3 means a 3% move beyond the starting tick's element is needed to
     * confirm a swing. drawTools recomputes it on each draw that passes its 0.1 check.
     */
    private float m_nSwingPercentage;
    public String m_strIndicatorName = "";
    private GeneralPath m_objGeneralPath;
    /**
     * Largest absolute rate of change found by calculateHigh; starts at the no-data value.
     */
    protected float m_nhhValue=ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    /**
     * Index of the last plotted point, set by drawTools; AutoTrendLineDraw uses it to count bars
     * after the latest settled swing point.
     */
    private int m_nLastDataCount =0;

    public AutoTrendLine(){
    }

    /**
     * Reads the swing percentage from 'AutoTrendLine_Percentage', defaulting to 0.3; a non-numeric
     * property makes Float.valueOf throw out of the constructor.
     */
    public AutoTrendLine(TGraph parent, String name){
        super(parent);
        // One slot suffices because AutoTrendLineDraw builds each line into slot 0 and draws it
        // before building the next.
        m_objLineArray=new Line2D[1];
        m_nSwingPercentage = Float.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Percentage", String.valueOf(0.3)));
        specialCaseVariables();
    }

    /**
     * Loads each display setting under '<indicator class name>_<key>', falling back to the given
     * default; the two marker colours use m_strToolClassName as the prefix instead.
     */
    public void specialCaseVariables() {
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
        // A new, empty path on each call; contains tests points against it.
        m_objGeneralPath = new GeneralPath();
        m_objColorArray[0] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 0, String.valueOf(Color.BLUE));
        m_objColorArray[1] = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, m_strToolClassName + "_" + "FiboRetraceCheckBoxButton" + 1, String.valueOf(Color.BLACK.darker()));
    }

    public String getIndicatorClassName() {
        return "AutoTrendLine";
    }

    public short getNoOfPointsTool() {
        return 0;
    }

    /**
     * Each call recomputes everything: percent changes of the main data, their largest absolute
     * value, the swing points of points, then the drawing. Nothing is drawn when that largest
     * value is below 0.1, for example 0.08, and m_nSwingPercentage then keeps its earlier value.
     */
    public void drawTools(Vector points, Graphics graphics, int[] xpoints, float[] ypoints, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter plotter) {
        // With 120 points this is 119.
        m_nLastDataCount = points.size()-1;
        // Period 50: each value compares an entry with the one 50 entries earlier.
        m_objROCVector = computeCoordinatesROC(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), 50, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        calculateHigh(0, m_objROCVector.size());
        // calculateHigh can store a raw negative value, so the sign is dropped before the
        // threshold check.
        m_nhhValue=Math.abs(m_nhhValue);
        // the swing threshold is derived from the largest rate of change
        if (m_nhhValue>=0.1){
        // Example: a largest change of 6% or -6% gives 3, so a swing needs a 3% move.
        m_nSwingPercentage=(float)Math.abs(0.5*m_nhhValue);
        // Swing detection runs on points, the plotted data, not on the main data used for the rate
        // of change; it reads element 0 of points before the size check below, so points must not
        // be empty.
        computeCoordinates(graphics,points, nWidth, nHeight, 0, points.size(), 0, fPx, fPy);
        // Read after computeCoordinates; AutoTrendLineDraw subtracts it from each swing index to
        // place the point on screen.
        m_nNewStartIndex = m_objMainFrameClass.m_nStartIndex;
        // A single point yields no swing points, and AutoTrendLineDraw reads at least two.
        if(points.size() <= 1){
            return;
        }
            // nWidth and nHeight arrive as SPx1 and SPx2, and the background and contrast colours
            // as linecolor and fillcolor.
            AutoTrendLineDraw(m_objSwingVector, graphics, xpoints, ypoints, fPx, fPy, fGlobalMin, bAllPoints, nWidth, nHeight, objBackGroundColor, objContrastColor, nPointsPlaced,plotter);
        }
    }

    /**
     * Only id 100 saves settings; keyname and value are parallel arrays, so a key added to one
     * must go at the same position in the other. The plotter restarts for any id.
     */
    public void setCheckFlag(boolean flag, int id) {
        if(id == 100) {
            m_bDefaultValues = flag;
            String[] keyname = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "Percentage", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1"};
            Object[] value = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nSwingPercentage, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0], m_objColorArray[0], m_objColorArray[1]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keyname, value, getIndicatorClassName());
        }
        m_objPlotter.start();
    }
    /**
     * Same as setCheckFlag but without the Percentage key, so both arrays are one shorter from
     * that position on.
     */
    public void setCheckFlag1(boolean flag, int id) {
        if (id == 100) {
            m_bDefaultValues = flag;
            String[] keyname = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue", "FiboRetraceCheckBoxButton0", "FiboRetraceCheckBoxButton1"};
            Object[] value = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize, m_bDefaultValues, m_nSliderValue[0], m_objColorArray[0], m_objColorArray[1]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, keyname, value, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    public boolean getCheckFlag(int patternType) {
        return true;
    }

    public void cloneTool(HarmonicsInterface HI){
    }

    /**
     * Takes the percentage at nIndex, clears the scanner vector, resets the plotter's min and max
     * and restarts it; a later drawTools that passes its 0.1 check replaces this value.
     */
    public void setPeriod(float[] nPeriodArray, int nIndex) {
        clearHarmonicScannerVector();
        m_nSwingPercentage=nPeriodArray[nIndex];
        m_objPlotter.setNewPlotterMinMax();
        m_objPlotter.start();
    }

    /**
     * Builds the settings-panel descriptor: each entry starts with '#|', fields are separated by
     * '|' and option lists by '~'. The Width and Style entries both carry m_nLineWidth, and Style
     * adds the two dash lengths.
     */
    public String getComponentsList() {
        return "#|"+5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#|" + 5002 + "|" + "0" + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +
                           "#|" + 5004 + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" +
                           "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") + "#|" + 5004 + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" +
                           "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
    }

    /**
     * After the format number and class name, the fields follow the order in which
     * loadTemplateObject reads them.
     */
    public String saveConfigurationString() {
        String currentConfig = "";

        String strsegments = String.valueOf(m_nSwingPercentage);
        String strlineWidth = String.valueOf(m_nLineWidth);
        String strDashPatern0 = String.valueOf(m_objDashPattern[0]);
        String strDashPatern1 = String.valueOf(m_objDashPattern[1]);
        // Missing colours are replaced by m_objDefaultColor on the object itself, not just in the
        // output.
        if (m_objLineColor == null) {
            m_objLineColor = m_objDefaultColor;
        }
        String fontcolor = GeneralMethods.getStringFromColor(m_objLineColor);
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objDefaultColor;
        }
        String backgroundcolor = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // Example start for this class with percentage 0.3 and width 1:
        // '#|4|Chart.AutoTrendLine|0.3|1.0|...'.
        currentConfig = "#|" + String.valueOf(4) + "|" + this.getClass().getName() + "|" + strsegments + "|" + strlineWidth + "|" + strDashPatern0 + "|" + strDashPatern1 + "|" + fontcolor + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|" + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration + "|" + m_bX_Tick_flag + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nTemplateFontType + "|" + m_nTemplateFontStyle + "|" + m_nSliderValue[0] + "|" + backgroundcolor;
        return currentConfig;
    }

    /**
     * Expects the saved string without its leading '#' token, since the first token is parsed as
     * an integer. The second token is skipped; after it the fields follow
     * saveConfigurationString's order, and the optional groups are read only if tokens remain.
     */
    public void loadTemplateObject(String propertyString, TGraph TGraph) {
        try {
            initializeVariable(TGraph, getIndicatorClassName());
            m_objLineArray=new Line2D[1];

            // StringTokenizer drops empty fields, so an empty font or duration would shift every
            // later value by one.
            StringTokenizer tokenizer = new StringTokenizer(propertyString, "|");
            int version = Integer.parseInt(tokenizer.nextToken());
            String colorType = tokenizer.nextToken();
            m_nSwingPercentage = Float.parseFloat(tokenizer.nextToken());
            m_nLineWidth = Float.parseFloat(tokenizer.nextToken());
            m_objDashPattern[0] = Float.parseFloat(tokenizer.nextToken());
            m_objDashPattern[1] = Float.parseFloat(tokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(tokenizer.nextToken());
            if (tokenizer.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(tokenizer.nextToken());
                m_nSize = Integer.parseInt(tokenizer.nextToken());
                m_strFont = tokenizer.nextToken();
            }
            if (tokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(tokenizer.nextToken());
            }
            // These four fields are required; a string ending before them throws
            // NoSuchElementException, caught below, with the earlier fields already changed.
            m_nChartType = Short.parseShort(tokenizer.nextToken());
            m_nChartPeriod = Integer.parseInt(tokenizer.nextToken());
            m_strChartDuration = tokenizer.nextToken();
            m_bX_Tick_flag = Boolean.parseBoolean(tokenizer.nextToken());
            if (tokenizer.hasMoreTokens()) {
                m_nCustomDays = Integer.parseInt(tokenizer.nextToken());
            }
            if (tokenizer.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(tokenizer.nextToken());
                m_nTemplateFontType = Integer.parseInt(tokenizer.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(tokenizer.nextToken());
            }
            if (tokenizer.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(tokenizer.nextToken());
            }
            if (tokenizer.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(tokenizer.nextToken());
            }
            // saveConfigurationString does not write these two colours, so they are read only from
            // a longer string that supplies them.
            if (tokenizer.hasMoreTokens()) {
                m_objColorArray[0] = GeneralMethods.getColorFromString(tokenizer.nextToken());
                m_objColorArray[1] = GeneralMethods.getColorFromString(tokenizer.nextToken());
            }
            // Built after all fields are read so the stroke matches the loaded width and dashes;
            // join 0 is BasicStroke.JOIN_MITER. BasicStroke throws if the dash lengths are all
            // zero, and the catch absorbs that.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, 0, 10.0f, m_objDashPattern, 0.0f);
            // Set only when parsing and stroke creation both succeed.
            m_objMainFrameClass.m_bOneAutoTrendlineflag=true;
        } catch (Exception e) {
            // Errors are only printed, and the object keeps whatever fields were set before the
            // failure.
            System.out.println("AutoTrendLine : LoadTemplateObject" + e.getMessage());
        }
    }

    public float getValueForPivotpointIntraDay(int Classical, int prevDay) {
        return 0;
    }

    public void clearHarmonicScannerVector() {
        if (m_objScannerVector != null) {
            m_objScannerVector.clear();
        }
    }

    /**
     * Hit test against m_objGeneralPath, which specialCaseVariables creates empty.
     */
    public boolean contains(int x, int y) {
        if (m_objGeneralPath.contains(x, y)) {
            return true;
        }
        return false;
    }

    public void setIndicatorName(String indicatorName) {
        m_strIndicatorName = indicatorName;
    }

    public String toString() {
        return getPatternType(m_bBearishPatternType);
    }

    public String getIndicatorName() {
        return m_strIndicatorName;
    }

    public String[] getOperandNamesList() {
        String[] str = {this.toString()};
        return str;
    }

    /**
     * Returns the numeric suffix of the indicator name: 'AutoTrendLine' gives 0 and
     * 'AutoTrendLine3' gives 3. A non-numeric suffix throws NumberFormatException, and a name
     * shorter than 'AutoTrendLine' throws StringIndexOutOfBoundsException.
     */
    public int getCount() {
        int count = 0;
        if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
            return count;
        } else {
            return count = Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()));
        }
    }

    /**
     * Returns the same name whatever the flag, so toString and getOperandNamesList always give
     * 'AutoTrendLine'.
     */
    protected String getPatternType(boolean m_bBearishPatternType) {
            return "AutoTrendLine";
    }

    /**
     * Returns exactly 50 one-element float[] entries covering the last 50 entries of objData. Any
     * index below nPeriod gets the no-data value, including the negative indexes that occur when
     * objData has fewer than 50 entries; only objData and nPeriod shape the result.
     */
    public synchronized Vector computeCoordinatesROC(Vector<Tick> objData, int nWidth, int nHeight, int startIndex, int endIndex, int nPeriod, float fPx, float fPy) {
        // The previous vector, which m_objROCVector may still reference, is emptied before a new
        // one replaces it.
        m_objDataValueVector.clear();
        m_objDataValueVector = null;
        m_objDataValueVector = new Vector<double[]>(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));
        float X_value = 0;
        float Y_value = 0;
        float currValue=0;
            // With 120 entries i runs from 70 to 119, and i = 70 compares the m_nLTP of entry 70
            // with that of entry 20.
            for (int i = objData.size() - 50; i < objData.size(); i++) {
                if (i < nPeriod) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }else{
                    X_value = (float) 0.0;
                    Y_value = (float) 0.0;
                    currValue=(float) 0.0;
                    currValue = objData.elementAt(i).m_nLTP;
                    X_value = objData.elementAt(i - nPeriod).m_nLTP;
                    // Percent change over nPeriod entries. For example, a current value of 110
                    // against 100 gives ((110-100)/100)*100 = 10.
                    currValue=(float) (((currValue-X_value)/X_value)*100);
                    m_objDataValueVector.add(new float[]{currValue});
                }
            }
        return m_objDataValueVector;
    }

    /**
     * Leaves the largest absolute value in m_nhhValue and skips no-data entries. The first entry
     * seeds the result; if that seed is the no-data value, the first real value replaces it and
     * may keep its sign. An empty vector leaves m_nhhValue unchanged, and exceptions are
     * swallowed.
     */
    private synchronized void calculateHigh(int startIndex, float endIndex) {
        try {
            float tempHighMax = 0;
            for (int i = startIndex; i < endIndex; i++) {
                // An endIndex past the vector ends the scan early instead of failing.
                if (i >= m_objROCVector.size()) {
                    return;
                }
                float[] ltpval = m_objROCVector.elementAt(i);
                if (i == startIndex) {
                    m_nhhValue = ltpval[0];
                    tempHighMax = i;
                }
                if (ltpval[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    if (m_nhhValue < Math.abs(ltpval[0])) {
                        m_nhhValue = Math.abs(ltpval[0]);
                        tempHighMax = i;
                    } else if (m_nhhValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        m_nhhValue = ltpval[0];
                        tempHighMax = i;
                    }

                }
            }
        } catch (Exception e) {

        }
    }
  // Builds the swing points; each entry holds {price, data index}
  public void computeCoordinates(Graphics g,Vector<float[]> objData, int nWidth, int nHeight, int startIndex, int endIndex, int nPeriod, float fPx, float fPy) {
        // Walks the points once from index 1. Thresholds are m_nSwingPercentage around the
        // starting tick's elements 2 and 3, and the resulting entries alternate between element-2
        // and element-3 values.
        m_objSwingVector.clear();
        m_objSwingVector = null;
        m_objSwingVector = new Vector<float[]>(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));
        m_objUpGradedSwing = null;
        // Swing state resets so each call starts from element 0 with no direction.
        m_nPreviousConfirmedSwing = 0;
        m_nConfirmedSwing = 0;
        // Never cleared in the loop; they are read only in state 0, which is never re-entered once
        // left, because state 2 returns to the state it came from.
        boolean isPreviouHighBroken = false;
        boolean isPreviouLowBroken = false;
        float tickValue[] = null;
        float tickValueHighP = 0;
        float tickValueLowP = 0;
        float tickValueHigh = 0;
        float tickValueLow = 0;
        // Element 0 is read unconditionally, so objData must hold at least one entry; it is the
        // first reference tick and gives the first swing point index 0.
        m_objStartingTick = m_objPreviousStartingTick = objData.elementAt(0);
            for (int i = 1; i < objData.size(); i++) {
                // The previous iteration's provisional point is dropped and the prior state
                // restored before this tick is handled, so a provisional point survives only when
                // it comes from the last tick.
                if (m_nConfirmedSwing == 2) {
                    m_nConfirmedSwing = m_nPreviousConfirmedSwing;
                    m_objSwingVector.remove(m_objSwingVector.size() - 1);
                }
                // The vector is cleared on each pass, so the two points added here describe only
                // the first tick that crosses a threshold.
                if (m_nConfirmedSwing == 0) {
                    m_objSwingVector.clear();
                    tickValue = objData.elementAt(i);
                    // Example: element 2 at 100 and a 3% threshold give tickValueLow 97; element 3
                    // at 90 gives tickValueHigh 92.7.
                    tickValueLow = m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2] / 100f);
                    tickValueHigh = m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3] / 100f);
                    if (tickValue[3] <= tickValueLow) {
                        isPreviouLowBroken = true;
                    }
                    if (tickValue[2] >= tickValueHigh) {
                        isPreviouHighBroken = true;
                    }
                    if (isPreviouLowBroken && isPreviouHighBroken) {
                        // When both thresholds are crossed, comparing them picks the direction:
                        // with the values above, 97 > 92.7 selects state 1.
                        if (tickValueLow > tickValueHigh) {
                            m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                            m_nConfirmedSwing = 1;
                            m_objSwingVector.add(new float[]{m_objStartingTick[2], 0});
                            m_objSwingVector.add(new float[]{tickValue[3], i});
                            m_objPreviousStartingTick = m_objStartingTick;
                            m_objStartingTick = tickValue;
                        } else {
                            m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                            m_nConfirmedSwing = -1;
                            m_objSwingVector.add(new float[]{m_objStartingTick[3], 0});
                            m_objSwingVector.add(new float[]{tickValue[2], i});
                            m_objPreviousStartingTick = m_objStartingTick;
                            m_objStartingTick = tickValue;
                        }
                    } else if (isPreviouLowBroken) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 1;
                        m_objSwingVector.add(new float[]{m_objStartingTick[2], 0});
                        m_objSwingVector.add(new float[]{tickValue[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else if (isPreviouHighBroken) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = -1;
                        m_objSwingVector.add(new float[]{m_objStartingTick[3], 0});
                        m_objSwingVector.add(new float[]{tickValue[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else {
                        // No threshold crossed yet, so a provisional pair is added in the
                        // direction the same comparison gives; the next iteration removes it.
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;
                        if (tickValueLow > tickValueHigh) {
                            m_objSwingVector.add(new float[]{m_objStartingTick[2], 0});
                            m_objSwingVector.add(new float[]{tickValue[3], i});
                        } else {
                            m_objSwingVector.add(new float[]{m_objStartingTick[3], 0});
                            m_objSwingVector.add(new float[]{tickValue[2], i});
                        }
                    }
                } else if (m_nConfirmedSwing == 1) {
                    // A new lower element-3 value replaces the last point and becomes the
                    // reference. A rise of element 2 to the threshold above the reference's
                    // element 3 adds a confirmed opposite point; otherwise element 2 is shown
                    // provisionally.
                    tickValue = objData.elementAt(i);
                    // Example: reference element 3 at 90 with 3% gives 92.7, so a tick whose
                    // element 2 is 93 switches to state -1.
                    tickValueHigh = m_objStartingTick[3] + (m_nSwingPercentage * m_objStartingTick[3] / 100f);
                    if (tickValue[3] < m_objStartingTick[3]) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        // Extending keeps the state at 1 and the point count unchanged.
                        m_objUpGradedSwing = m_objSwingVector.remove(m_objSwingVector.size() - 1);
                        m_objSwingVector.add(new float[]{tickValue[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else if (tickValue[2] >= tickValueHigh) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = -1;
                        m_objSwingVector.add(new float[]{tickValue[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objSwingVector.add(new float[]{tickValue[2], i});
                    }
                } else if (m_nConfirmedSwing == -1) {
                    // Mirror of state 1: higher element-2 values extend the last point, and
                    // element 3 falling to the threshold below the reference's element 2 confirms
                    // a turn to state 1.
                    tickValue = objData.elementAt(i);
                    // Example: reference element 2 at 100 with 3% gives 97, so a tick whose
                    // element 3 is 96 switches to state 1.
                    tickValueLow = m_objStartingTick[2] - (m_nSwingPercentage * m_objStartingTick[2] / 100f);
                    if (tickValue[2] > m_objStartingTick[2]) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_objUpGradedSwing = m_objSwingVector.remove(m_objSwingVector.size() - 1);
                        m_objSwingVector.add(new float[]{tickValue[2], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else if (tickValue[3] <= tickValueLow) {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 1;
                        m_objSwingVector.add(new float[]{tickValue[3], i});
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objStartingTick = tickValue;
                    } else {
                        m_nPreviousConfirmedSwing = m_nConfirmedSwing;
                        m_nConfirmedSwing = 2;
                        m_objPreviousStartingTick = m_objStartingTick;
                        m_objSwingVector.add(new float[]{tickValue[3], i});
                    }
                }
            }
    }
    /**
     * Draws two lines through the latest swing points, each extended from x 0 to SPx1, plus 6 px
     * markers on the four points they pass through; nothing is drawn with four or fewer points. An
     * index becomes x as (index - m_nNewStartIndex) * pixelLengthXAxis plus half a bar, and a
     * value becomes y as SPx2 - pixelLengthYAxis * (value - m_nGlobalMin), so larger values sit
     * higher.
     */
    private void AutoTrendLineDraw(Vector<float[]> objSwingVector, Graphics g, int[] xPoint, float[] yPoint, float pixelLengthXAxis, float pixelLengthYAxis, float startCurrPrice, boolean displayFlag, int SPx1, int SPx2, Color linecolor, Color fillcolor, int WhichAxis,Plotter plotter) {
       
       g.setFont(new Font(m_strFont, m_nStyle, m_nSize));

         Ellipse2D[] m_objEllipse2D = new Ellipse2D[4];
         int nLineDim = 6;

        Graphics2D graphics2D = (Graphics2D) g;
        setColorWidthAndStyle(g, linecolor, fillcolor);

        ((Graphics2D) g).setStroke(m_objLineStyle);

        float nSyflat2 = 0;
        float nSyflat1 = 0;;
        float nSyflat = 0;
        float nSyflat3 = 0;
        float nSxflat=0;
        float nSyflat6 = 0;
        float nSxflat2 = 0;;
        float nSxflat1 = 0;
        float nSxflat4 = 0;
        float nSxflat3 = 0;
        float nSxflat6 = 0;
        int flag=0;
        int pointresidue=0;
        // Index of the second-to-last swing point; this read needs at least two swing points.
        int nmajor=(int) objSwingVector.elementAt(objSwingVector.size()-2)[1];
        // Bars after that point: a last point at 119 with nmajor 117 gives 2.
        pointresidue=m_nLastDataCount-nmajor;

        if(objSwingVector.size()>4){
            // Example: index 117, start index 100 and 8 px per bar give (117-100)*8+4 = 140.
            nSxflat = (((float) objSwingVector.elementAt(objSwingVector.size() - 2)[1] - m_nNewStartIndex) * pixelLengthXAxis + pixelLengthXAxis / 2);
            nSxflat1 = (((float) objSwingVector.elementAt(objSwingVector.size() - 4)[1] - m_nNewStartIndex) * pixelLengthXAxis + pixelLengthXAxis / 2);
            nSxflat2 = (((float) objSwingVector.elementAt(objSwingVector.size() - 3)[1] - m_nNewStartIndex) * pixelLengthXAxis + pixelLengthXAxis / 2);
            nSxflat3 = (((float) objSwingVector.elementAt(objSwingVector.size() - 5)[1] - m_nNewStartIndex) * pixelLengthXAxis + pixelLengthXAxis / 2);
            // The sixth-from-last point exists only from six entries on; below that its
            // coordinates stay 0, and only the branch that runs with six or more entries reads
            // them.
            if(objSwingVector.size()>=6){
            nSxflat6 = (((float) objSwingVector.elementAt(objSwingVector.size() - 6)[1] - m_nNewStartIndex) * pixelLengthXAxis + pixelLengthXAxis / 2);
            }
            // Example: SPx2 400, 2 px per unit, value 150 and global min 100 give y = 400-2*50 =
            // 300.
            nSyflat = (SPx2 - pixelLengthYAxis * ((float) objSwingVector.elementAt(objSwingVector.size() - 2)[0] - m_objPlotter.m_nGlobalMin));
            nSyflat1 = (SPx2 - pixelLengthYAxis * ((float) objSwingVector.elementAt(objSwingVector.size() - 4)[0] - m_objPlotter.m_nGlobalMin));
            nSyflat2 = (SPx2 - pixelLengthYAxis * ((float) objSwingVector.elementAt(objSwingVector.size() - 3)[0] - m_objPlotter.m_nGlobalMin));
            nSyflat3 = (SPx2 - pixelLengthYAxis * ((float) objSwingVector.elementAt(objSwingVector.size() - 5)[0] - m_objPlotter.m_nGlobalMin));
           if(objSwingVector.size()>=6){
            nSyflat6 = (SPx2 - pixelLengthYAxis * ((float) objSwingVector.elementAt(objSwingVector.size() - 6)[0] - m_objPlotter.m_nGlobalMin));
           }

            // Two or more bars after the second-to-last point treat that point as settled, so one
            // line joins it with the point two places earlier; this is also done when there are
            // fewer than six points. Otherwise, the line skips back to the points at size-4 and
            // size-6.
            if(pointresidue>=2 || objSwingVector.size()<6){
            //flat 1
            float m=(nSyflat1-nSyflat)/(nSxflat1-nSxflat);
            // c is the y where the line meets x 0. Example: points (300,100) and (100,200) give m
            // = -0.5 and c = 250, and at SPx1 400 the end y is 50.
            float c=(0- nSxflat)*m+nSyflat;
             // Slot 0 is overwritten by the second line, so after drawing it holds only that one.
             m_objLineArray[0] =  new Line2D.Float(0.0F, c, (float) SPx1, m*(SPx1-nSxflat)+nSyflat);
                        graphics2D.draw(m_objLineArray[0]);
            //flat 2
             m=(nSyflat3-nSyflat2)/(nSxflat3-nSxflat2);
             // The second line joins the entries at size-3 and size-5, the other kind of swing
             // point, since entries alternate between element-2 and element-3 values.
             c=(0- nSxflat2)*m+nSyflat2;
             m_objLineArray[0] =  new Line2D.Float(0.0F, c, (float) SPx1, m*(SPx1-nSxflat2)+nSyflat2);
                        graphics2D.draw(m_objLineArray[0]);
            // Markers are 6 px circles centred on each swing point, which is why half of
            // nLineDim is subtracted.
            m_objEllipse2D[0] = new Ellipse2D.Float(nSxflat-nLineDim/2, nSyflat-nLineDim/2, nLineDim, nLineDim);
            // Fill then draw gives a solid dot outlined with the current stroke.
            m_objEllipse2D[1] = new Ellipse2D.Float(nSxflat1-nLineDim/2, nSyflat1-nLineDim/2, nLineDim, nLineDim);
            m_objEllipse2D[2] = new Ellipse2D.Float(nSxflat2-nLineDim/2, nSyflat2-nLineDim/2, nLineDim, nLineDim);
            m_objEllipse2D[3] = new Ellipse2D.Float(nSxflat3-nLineDim/2, nSyflat3-nLineDim/2, nLineDim, nLineDim);
            ((Graphics2D) g).fill(m_objEllipse2D[0]);
            ((Graphics2D) g).draw(m_objEllipse2D[0]);
            ((Graphics2D) g).fill(m_objEllipse2D[1]);
            ((Graphics2D) g).draw(m_objEllipse2D[1]);
            ((Graphics2D) g).fill(m_objEllipse2D[2]);
            ((Graphics2D) g).draw(m_objEllipse2D[2]);
             ((Graphics2D) g).fill(m_objEllipse2D[3]);
            ((Graphics2D) g).draw(m_objEllipse2D[3]);
            }else{
             //flat 1
             float m=(nSyflat6-nSyflat1)/(nSxflat6-nSxflat1);
            // Example: a last point at 119 with nmajor 118 gives pointresidue 1, so with six or
            // more entries this branch runs.
            float c=(0- nSxflat1)*m+nSyflat1;
             m_objLineArray[0] =  new Line2D.Float(0.0F, c, (float) SPx1, m*(SPx1-nSxflat1)+nSyflat1);
                        graphics2D.draw(m_objLineArray[0]);
            //flat 2
            m=(nSyflat3-nSyflat2)/(nSxflat3-nSxflat2);
            c=(0- nSxflat2)*m+nSyflat2;
            m_objLineArray[0] =  new Line2D.Float(0.0F, c, (float) SPx1, m*(SPx1-nSxflat2)+nSyflat2);
                        graphics2D.draw(m_objLineArray[0]);
            // Markers follow the first line's points, so the entry at size-2 gets none here.
            m_objEllipse2D[0] = new Ellipse2D.Float(nSxflat1-nLineDim/2, nSyflat1-nLineDim/2, nLineDim, nLineDim);
            m_objEllipse2D[1] = new Ellipse2D.Float(nSxflat6-nLineDim/2, nSyflat6-nLineDim/2, nLineDim, nLineDim);
            m_objEllipse2D[2] = new Ellipse2D.Float(nSxflat2-nLineDim/2, nSyflat2-nLineDim/2, nLineDim, nLineDim);
            m_objEllipse2D[3] = new Ellipse2D.Float(nSxflat3-nLineDim/2, nSyflat3-nLineDim/2, nLineDim, nLineDim);
            ((Graphics2D) g).fill(m_objEllipse2D[0]);
            ((Graphics2D) g).draw(m_objEllipse2D[0]);
            ((Graphics2D) g).fill(m_objEllipse2D[1]);
            ((Graphics2D) g).draw(m_objEllipse2D[1]);
            ((Graphics2D) g).fill(m_objEllipse2D[2]);
            ((Graphics2D) g).draw(m_objEllipse2D[2]);
             ((Graphics2D) g).fill(m_objEllipse2D[3]);
            ((Graphics2D) g).draw(m_objEllipse2D[3]);
            }
        }
        }

            
    
}
