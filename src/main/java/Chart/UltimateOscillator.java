package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Ultimate Oscillator study drawn in its own plotter panel. It keeps one value per tick in
 * m_objDataValue, index-aligned with the tick data, plus per-tick buying pressure and true range
 * so that later ticks can slide the three windows without a full recompute.
 */
class UltimateOscillator implements Indicator, ActionListener,GeneralConfigFrameInterface {

    private Color m_objUpTrendColor;                        // Object of Color class for uptrend
    private Color m_objDownTrendColor;                      // Object of Color class for downTrend
    private float m_nLineWidth;                      // Width of the stroke used to draw the line
    private BasicStroke m_objLineStyle;                     // Object of BasicStroke class
    private float m_objDashPattern[];                // Array to store the dash pattern to make dashes in the line
    private Plotter m_objPlotter;                           // Object of Plotter class
    private int m_nUltimateOscillatorPeriod;                            // Member variable  to store the UltimateOscillator period
    private int m_nUltimateOscillatorType;                              // Member variable to store the UltimateOscillator Type
    private IndicatorPopupMenu m_objPopupMenu;              // Object of IndicatorPopupMenu class
    private IndicatorJPopupMenu m_objJPopupMenu;            // Object of IndicatorJPopupMenu class
    private TGraph m_objMainFrameClass;                         // Object of the main frame class
    /**
     * Each entry is a one-element float array holding the oscillator value. Rows without a value
     * hold 1e-11F, which getValue also returns for out-of-range indexes.
     */
    private Vector<float []> m_objDataValue = new Vector<float []>(0);             // Vector to store the coordinates of Studies.
    private ChartGenerator m_objChartGenerator;             // Object of the ChartGenerator class
    private int m_nShortTermMovingAveragePeriod;            // Member variable to store the short term moving average period
    private int m_nLongTermMovingAveragePeriod;             // Member variable to store the long term moving average period
    private int m_nMidTermMovingAveragePeriod;              // Member variable to store the mid term moving average period
    private Vector m_objBuyingPressureVector;               // Vector to store the BuyingPressure
    private Vector m_objTrueRangeVector;                    // Vector to store the TrueRange
    /**
     * While true, the next computeCoordinates call rebuilds every row. It is cleared after a full
     * build and set again by setPeriod.
     */
    private boolean m_bSaveVector = true;
    /**
     * Running sums of the short, mid and long windows as left by the last full or last-tick
     * computation. computeLastTick slides these forward.
     */
    private float m_nSBPSum = 0;                             // Variable to store the Sum buyingpressure
    private float m_nMBPSum = 0;                             // Variable to store the Sum buyingpressure
    private float m_nLBPSum = 0;                             // Variable to store the Sum buyingpressure
    private float m_nSTRSum = 0;                             // Variable to store the Sum TrueRange
    private float m_nMTRSum = 0;                             // Variable to store the Sum TrueRange
    private float m_nLTRSum = 0;                             // Variable to store the Sum TrueRange
    private Color []m_objColor = new Color[5];              // Object of indicatorsColor
    /**
     * Each m_nDiff value is how much the matching running sum changed in the last update.
     * computeLastTick subtracts it to undo that update when the same last tick arrives again.
     */
    private float m_nDiffSBPSum =0;                  // Change of the matching sum in the last update
    private float m_nDiffMBPSum =0;                  // Change of the matching sum in the last update
    private float m_nDiffLBPSum =0;                  // Change of the matching sum in the last update
    private float m_nDiffSTRSum =0;                  // Change of the matching sum in the last update
    private float m_nDiffMTRSum =0;                  // Change of the matching sum in the last update
    private float m_nDiffLTRSum =0;                  // Change of the matching sum in the last update
    private int m_nChartTemplateType;                     // Member variable to store the ChartTemplateType
    private int m_nYAxisData;                             // Member variable to store the YAxisData
    private boolean m_bDefaultValues;                       // Member variable to store the DefaultCheckFlag
    private int m_nPointChartSize;                       // Member variable to store the PointChartSize

    private UltimateOscillator() {
    }

    /**
     * Constructor of this class.
     * @param objMainFrameClass       :Variable for Main Frame Class
     */
    public UltimateOscillator(TGraph objMainFrameClass) {
        // Must be set first, because every property lookup below goes through this object's
        // properties.
        m_objMainFrameClass = objMainFrameClass;                        // Global object of the Main class

        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);  // Creating object of the ChartGenerator class

        // Retrieving the uptrend color. If there is no entry in property file for any value then system picks the default value.
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));

        // Retrieving the downtrend color. If there is no entry in property file for any value then system picks the default value.
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        // Property keys are prefixed with toString(), so they read "UltimateOsc_Dash0" and so on.
        // setCheckFlag writes back under the same prefix.
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1.0F))).floatValue();
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1.0F))).floatValue();
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7F))).floatValue();
        // The miter limit of 10 and dash phase of 0 are used in every place the stroke is rebuilt,
        // so a style change never alters these two values.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);

        // Retrieving the periods. If there is no entry in property file for any value then system picks the default value.
        m_nUltimateOscillatorPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(5))).intValue();
        // The default periods are 7, 14 and 7. The short and mid defaults are the same.
        m_nShortTermMovingAveragePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "ShortTermMovingAverage", String.valueOf(7))).intValue();
        m_nLongTermMovingAveragePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "LongTermMovingAverage", String.valueOf(14))).intValue();
        m_nMidTermMovingAveragePeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "MidTermMovingAverage", String.valueOf(7))).intValue();

        // Retrieving the indicator type. If there is no entry in property file for any value then system picks the default value.
        m_nUltimateOscillatorType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
        // Retrieving the ChartTemplateType for this indicator. If there is no entry in property file for any value then system picks the default value.
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(1))).intValue();

        // Retrieving the DefaultCheck for this indicator. If there is no entry in property file for any value then system picks false.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();

        // The menu must exist before a popup can be shown. It is built again in showPopMenu, so
        // this call is not the only place it is created.
        createPopUpMenu();
        // Retrieving the Point chart size for this study. If there is no entry in the property file for any value then system picks Zero for it. ( Specific for Point chart template only ).
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();

        // Creating the object of Vector class to store the BuyingPressure
        m_objBuyingPressureVector = new Vector(0);

        // Creating the object of Vector class to store the True Range of high low etc.
        m_objTrueRangeVector = new Vector(0);

        // Setting the YAxisData
        m_nYAxisData = 1;

    }

    /**
     * Builds either an AWT or a Swing popup, depending on the frame flag. Only one of the two
     * fields is set by any one call, and showPopMenu relies on that to pick which one to show.
     */
    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureUltimateOscillator", "Add Studies/Indicators",
                    "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureUltimateOscillator", "Add Studies/Indicators",
                    "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     *
     * @param nPrice      :price
     */
    public synchronized void setLTPMin(float nPrice) {
    }

    /**
     *
     * @param nLTPMax      :max price
     */
    public synchronized void setLTPMax(float nLTPMax) {
    }

    /**
     * Ignored: this study decides whether to rebuild through m_bSaveVector instead.
     */
    public void setComputeFlag(boolean bComputeFlag) {
    }

    /**
     *
     * @return         :period
     * Method to return the period
     */
    public synchronized int gePeriod() {
        return m_nUltimateOscillatorPeriod;
    }

    /**
     * Method used to get the Indicators Type which is required in the callers
     * @return UltimateOscilatorType
     */
    public synchronized int getType() {
        return m_nUltimateOscillatorType;
    }

    /**
     * This method will create a new object of the BasicStroke class and repaint the indicator to reflect the changes
     * made to the line width and dash pattern of the object.
     */
    public void setIndicatorStroke(Plotter objPlotter) {

        // Creating new Stroke for this indicator
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);
        // A check-repaint value of 1 makes the plotter redraw with the new stroke rather than
        // reuse its last image.
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     *
     * @return :the short name of this indicator
     * Method for nick name
     */
    public synchronized String toString() {
        // This short name is the prefix of every property key and the operand name, so changing it
        // orphans the stored settings.
        return "UltimateOsc";
    }

    /**
     *This method  computes the coordinates for the UltimateOscillator and stores it in m_objDataValue object
     * and sends it to the caller.
     * @param clientDataRows
     * @param nPlotterWidth
     * @param nPlotterHeight
     * @param nStartIndex
     * @param nEndIndex
     * @param nPeriod
     * @param nPx
     * @param nPy
     * @return        :objUltimateOsc
     */

    public synchronized Vector computeCoordinates(Vector<Tick> clientDataRows, int nPlotterWidth, int nPlotterHeight,
                                                 int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {


        // A value needs one previous tick plus a full longest window. With fewer ticks than max
        // period + 1, an empty vector is returned and the old rows are dropped.
        if ((Math.max(m_nShortTermMovingAveragePeriod, Math.max(m_nMidTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod)) + 1) > clientDataRows.size()) {
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector<float []>(0);
            return m_objDataValue;
        }
        // The full rebuild runs only when forced or when nothing has been computed yet. Otherwise
        // the cached rows, kept current by computeLastTick, are returned unchanged.
        if (m_bSaveVector || m_objDataValue.isEmpty() || m_objDataValue == null) {             // if object of vector is empty then
            float nBuyingPresure = 0;                                        // Temp member variable to store the BuyingPresure
            float nOscillator = 0;                                      // Temp member variable to store the Oscilator
            float nYLow, nYHigh, nYLTP;                                                     // Temp member variable to store the Y Low High LTP respectively
            float nTrueRange = 0;                                      // Use to store the TrueRange for the calculations

            m_objDataValue.clear();
            m_objDataValue = null;
            // Capacity is 1.2 times the tick count and grows by 0.2 times that count. For example,
            // 100 ticks gives an initial capacity of 120 and an increment of 20, leaving room for
            // live ticks.
            m_objDataValue = new Vector<float []>(Math.round(clientDataRows.size() * 1.2f), Math.round(clientDataRows.size() * 0.2f));  // Initializing the vector
            m_objBuyingPressureVector = new Vector(Math.round(clientDataRows.size() * 1.2f), Math.round(clientDataRows.size() * 0.2f));  // Initializing the vector
            m_objTrueRangeVector = new Vector(Math.round(clientDataRows.size() * 1.2f), Math.round(clientDataRows.size() * 0.2f));  // Initializing the vector
            float nSBPSum = 0;                               // Variable to store the Sum buyingpressure
            float nMBPSum = 0;                               // Variable to store the Sum buyingpressure
            float nLBPSum = 0;                               // Variable to store the Sum buyingpressure
            float nSTRSum = 0;                               // Variable to store the Sum TrueRange
            float nMTRSum = 0;                               // Variable to store the Sum TrueRange
            float nLTRSum = 0;                               // Variable to store the Sum TrueRange

            // These hold each window sum as it stood after its previous subtraction, so the diff
            // below measures the change from the last row's final sum rather than from the midway
            // value.
            float nTempSBPSum = 0, nTempMBPSum = 0, nTempLBPSum = 0, nTempSTRSum = 0, nTempMTRSum = 0, nTempLTRSum = 0;

            for (int nCount = 0; nCount < clientDataRows.size(); nCount++) {   // loop for calculating the Sum buyingpressure
                // Tick 0 has no previous close, so it gets zero pressure and range and a
                // placeholder row. This keeps all three vectors index-aligned with the ticks.
                if (nCount == 0) {               // if Count is zero then add zero in the vector and then go for next
                    m_objBuyingPressureVector.add(0);            // Keep the Buying Pressure
                    m_objTrueRangeVector.add(0);             // Keep the True Range
                    m_objDataValue.add(new float []{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {                                                            // else
                    Tick objHighLowOj1 = clientDataRows.elementAt(nCount);  // Get the tick for the current nCount
                    Tick objHighLowOj2 = clientDataRows.elementAt(nCount - 1);  // Get the Tick for the previous nCount
                    nYLow = objHighLowOj1.m_nLow;            // Set the nYLow
                    nYHigh = objHighLowOj1.m_nHigh;                                       // Set  the nYHigh
                    nYLTP = objHighLowOj1.m_nLTP;                                         // Set the nYLTP
                    // Buying pressure is close minus the lower of today's low and the previous
                    // close. For example, with previous close 10, low 9 and close 11, the pressure
                    // is 11 - 9 = 2.
                    nBuyingPresure = nYLTP - Math.min(nYLow, objHighLowOj2.m_nLTP);              //get the buyingpressure
                    float nMaxone = nYHigh - nYLow;
                    float nMaxTwo = nYHigh - objHighLowOj2.m_nLTP;
                    float nMaxThree = objHighLowOj2.m_nLTP - nYLow;
                    // True range is the largest of high-low, high-previous close and previous
                    // close-low. For example, with high 12, low 9 and previous close 10, the
                    // candidates are 3, 2 and -1, so the range is 3.
                    nTrueRange = Math.max(Math.max(nMaxone, nMaxTwo), nMaxThree);            // Get the TrueRange
                    m_objBuyingPressureVector.add(nBuyingPresure);                  // Keep the Buying Pressure
                    m_objTrueRangeVector.add(nTrueRange);          // Keep the True Range

                    // Record the sums before adding this tick, so the m_nDiff values become the
                    // amount added here.
                    m_nDiffSBPSum=nSBPSum;                                   // remember the previous sum
                    m_nDiffMBPSum=nMBPSum;                                   // remember the previous sum
                    m_nDiffLBPSum=nLBPSum;                                   // remember the previous sum
                    nSBPSum += nBuyingPresure;                              // gotsum for Buyingpressure
                    nMBPSum += nBuyingPresure;
                    nLBPSum += nBuyingPresure;
                    m_nDiffSBPSum = nSBPSum - m_nDiffSBPSum;
                    m_nDiffMBPSum = nMBPSum - m_nDiffMBPSum;
                    m_nDiffLBPSum = nLBPSum - m_nDiffLBPSum;

                    m_nDiffSTRSum=nSTRSum;                                   // remember the previous sum
                    m_nDiffMTRSum=nMTRSum;                                   // remember the previous sum
                    m_nDiffLTRSum=nLTRSum;
                    nSTRSum += nTrueRange;                              // got sum for True range
                    nMTRSum += nTrueRange;
                    nLTRSum += nTrueRange;
                    m_nDiffSTRSum = nSTRSum - m_nDiffSTRSum;
                    m_nDiffMTRSum = nMTRSum - m_nDiffMTRSum;
                    m_nDiffLTRSum = nLTRSum - m_nDiffLTRSum;

                    // Once a window holds more than its period, the oldest value leaves it. After
                    // that point, the diff is the net change from the previous row's final sum.
                    if (nCount - m_nShortTermMovingAveragePeriod > -1) {         // if lower boundry limit exceed the zero then subtract
                        m_nDiffSBPSum = nTempSBPSum;                                   // sum after the previous subtraction
                        m_nDiffSTRSum = nTempSTRSum;                                   // sum after the previous subtraction
                        nSBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nCount - m_nShortTermMovingAveragePeriod) + "");       //subtract the buying pressure for the first ShortTerm
                        nSTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nCount - m_nShortTermMovingAveragePeriod) + "");        //subtract the True Range for the first ShortTerm
                        m_nDiffSBPSum = nSBPSum - m_nDiffSBPSum;
                        m_nDiffSTRSum = nSTRSum - m_nDiffSTRSum;
                        nTempSBPSum = nSBPSum;
                        nTempSTRSum = nSTRSum;
                    }

                    if (nCount - m_nMidTermMovingAveragePeriod > -1) {         // if lower boundry limit exceed the zero then subtract
                        m_nDiffMBPSum = nTempMBPSum;                                   // sum after the previous subtraction
                        m_nDiffMTRSum = nTempMTRSum;                                   // sum after the previous subtraction
                        nMBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nCount - m_nMidTermMovingAveragePeriod) + "");       //subtract the buying pressure for the MidTerm
                        nMTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nCount - m_nMidTermMovingAveragePeriod) + "");          //subtract the True Rnge for the MidTerm
                        m_nDiffMBPSum = nMBPSum - m_nDiffMBPSum;
                        m_nDiffMTRSum = nMTRSum - m_nDiffMTRSum;
                        nTempMBPSum = nMBPSum;
                        nTempMTRSum = nMTRSum;
                    }

                    if (nCount - m_nLongTermMovingAveragePeriod > -1) {       // if lower boundry limit exceed the zero then subtract
                        m_nDiffLBPSum = nTempLBPSum;                                   // sum after the previous subtraction
                        m_nDiffLTRSum = nTempLTRSum;                                   // sum after the previous subtraction
                        nLBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nCount - m_nLongTermMovingAveragePeriod) + "");       //subtract the buying pressure for the first Longterm
                        nLTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nCount - m_nLongTermMovingAveragePeriod) + "");             //subtract the True Range for the first Longterm
                        m_nDiffLBPSum = nLBPSum - m_nDiffLBPSum;
                        m_nDiffLTRSum = nLTRSum - m_nDiffLTRSum;
                        nTempLBPSum = nLBPSum;
                        nTempLTRSum = nLTRSum;
                    }
                    // A value is written only when every window is full. Before that the row gets
                    // the placeholder, so the row count always equals the tick count.
                    if (nCount >= m_nShortTermMovingAveragePeriod && nCount >= m_nLongTermMovingAveragePeriod && nCount >= m_nMidTermMovingAveragePeriod) {   // if all three periods are covered then compute the oscillator
                        float nSBPVal = nSBPSum / m_nShortTermMovingAveragePeriod;             // calculations for BuyingPressure
                        float nMBPVal = nMBPSum / m_nMidTermMovingAveragePeriod;             // calculations for BuyingPressure
                        float nLBPVal = nLBPSum / m_nLongTermMovingAveragePeriod;             // calculations for BuyingPressure
                        float nSTRVal = nSTRSum / m_nShortTermMovingAveragePeriod;             // calculations for True Range
                        float nMTRVal = nMTRSum / m_nMidTermMovingAveragePeriod;             // calculations for True Range
                        float nLTRVal = nLTRSum / m_nLongTermMovingAveragePeriod;             // calculations for True Range
                        // When any average range is zero, nOscillator keeps its previous row's
                        // value instead of dividing by zero.
                        if (nSTRVal != 0 && nMTRVal != 0 && nLTRVal != 0) {            // if we get the values other then zero for all then
                            // Weights are 4, 2 and 1 for short, mid and long. For example, if
                            // every pressure/range ratio is 0.5, the sum is 4*0.5 + 2*0.5 + 0.5 =
                            // 3.5, and 3.5 / 7 * 100 = 50.
                            nOscillator = 4 * (nSBPVal / nSTRVal) + 2 * (nMBPVal / nMTRVal) + (nLBPVal / nLTRVal);  // calulation for oscillator
                        }
                        m_objDataValue.add(new float []{(nOscillator / (4 + 2 + 1)) * 100.0F});              // Storing the value in the vector
                    } else {
                        m_objDataValue.add(new float []{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    }
                }
            }

            // Keep the final window sums so computeLastTick can continue sliding from them.
            m_bSaveVector = false;       // By default false
            m_nSBPSum = nSBPSum;                             // Variable to store the Sum buyingpressure
            m_nMBPSum = nMBPSum;                             // Variable to store the Sum buyingpressure
            m_nLBPSum = nLBPSum;                             // Variable to store the Sum buyingpressure
            m_nSTRSum = nSTRSum;                         // Variable to store the Sum TrueRange
            m_nMTRSum = nMTRSum;                         // Variable to store the Sum TrueRange
            m_nLTRSum = nLTRSum;
        }                                                           // End of the if loop
        return m_objDataValue;                                                           // Returning the vector to the caller
    }

    /**
     *
     * @param graphics      :source of Graphics
     */
    public void draw(Graphics graphics, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
            float nPx, float nPy, int nHighlightFlag) {
        // Calling the generateChart method of the ChartGenerator class to handle the drawing operation
        m_objChartGenerator.generateChart(graphics, vector, nWidth, nHeight, nStartIndex, nEndIndex, nPx,
                nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
                m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);

    }

    /**
     *
     * @param event                              :Variable for mouse event
     * @param objPlotter                         :Variable for plotter
     */
    public void showPopMenu(MouseEvent event, Plotter objPlotter) {
        // The menu is rebuilt on each right-click. The AWT menu is attached to the plotter only
        // when it has no parent yet, so it is never added twice.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);                                             // Adding popup menu to the panel
            }
            m_objPopupMenu.show(objPlotter, event.getX(), event.getY());                    // Showing the pop up menu at the location of mouse click
        } else {
            m_objJPopupMenu.show(objPlotter, event.getX(), event.getY());
        }
        // Stored here because draw, valueAt and the setters all read this plotter afterwards.
        m_objPlotter = objPlotter;
    }

    public void actionPerformed(ActionEvent eAction) {
        // The config frame is created only for the configure command. Every command, including
        // configure, is then passed on to the shared popup handler.
        if (eAction.getActionCommand().equals("ConfigureUltimateOscillator")) {                                 // If user selects configure option then the config frame is created
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureUltimateOscillator", m_objMainFrameClass, m_objPlotter, this, eAction);
    }

    /**
     *
     * @return   :the base on which is indicator calculated
     */
    public synchronized int getPeriod() {
        return (m_nUltimateOscillatorPeriod);
    }

    /**
     *
     * @param nIndex
     * @param nStartIndex                     :first visible index of the vector
     * @param nVisibleCount
     * @return                              :string of indicator value
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
            // The label shows the periods in short, mid, long order, for example "[7,7,14]".
            return m_objMainFrameClass.getStringToCorrespondingKey(this.toString())
                    + "[" + m_nShortTermMovingAveragePeriod + ","
                    + m_nMidTermMovingAveragePeriod + ","
                    + m_nLongTermMovingAveragePeriod + "]"
                    + ":"
                    + m_objPlotter.m_objNumberFormat.format(
                            ((float[])m_objDataValue.get(nStartIndex + nIndex))[0]);
        } else {
            return "";
        }
    }

    /**
     * Returns null; callers get no array from this study.
     */
    public String[] getArray(int nLastIndex){
        return null;
    }

    /**
     * This method will save the current state of Studies in a string and return the string to the caller.
     * @return string to save in the file
     */
    public String saveConfigurationString() {
        // Creating the blank string
        String nThisString = "";
        // Converting the short term period of the indicator in a String object
        String nShortPeriodPeriod = String.valueOf(m_nShortTermMovingAveragePeriod);

        // The saved order is short, long, mid. loadTemplateObject reads the tokens back in this
        // same order, so both must change together.
        String nLongPeriod = String.valueOf(m_nLongTermMovingAveragePeriod);

        String nMidPeriod = String.valueOf(m_nMidTermMovingAveragePeriod);

        // Converting the width of the indicator line in a String object
        String nLineWidth = String.valueOf(m_nLineWidth);

        // Converting the dashpattern for line drawing in a String object
        String nDashPattern0 = String.valueOf(m_objDashPattern[0]);

        // Converting the dashpattern for line drawing in a String object
        String nDashPattern1 = String.valueOf(m_objDashPattern[1]);

        // Converting the uptrend color to hex string
        String nUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);

        // Converting the downtrend color to hex string
        String nDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        // Converting the ChartTemplateType of the indicator in a String object
        String nNewPlotterChartType = String.valueOf(m_nChartTemplateType);

        // Height of the plotter as a percentage of the center panel height
        String nOverLapIndicator = String.valueOf(((float) m_objPlotter.getHeight()
                / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);

        // Function to retrieve the current state of the hide/unhide mechanism for this indicator.
        Boolean nOnOffFlag = m_objPlotter.getHideUnhideIndicatorOnOff();
        // Creating the string to save in the file.
        nThisString = "@#" +
                "|" + this.getClass().getName() + "|" +
                nShortPeriodPeriod + "|" +
                nLongPeriod + "|" +
                nMidPeriod + "|" +
                nLineWidth + "|" +
                nDashPattern0 + "|" +
                nDashPattern1 + "|" +
                nUpColor + "|" +
                nDownColor + "|" +
                nNewPlotterChartType + "|" +
                nOverLapIndicator + "|" +
                nOnOffFlag + "|" + m_nPointChartSize;

        // The string starts with "@#". A loader splitting on '#' gets "@" as its first token and
        // the "|"-separated fields as its second.
        return nThisString;
    }

    /**
     * This method will create a new object of the indicator, set the properties value for the indicator and pass the reference to the calling function.
     * @param nIndicatorString  :String
     * @param objMainFrameClass :Variable for Main Frame class.
     */
    public void loadTemplateObject(String nIndicatorString, TGraph objMainFrameClass) {

        // Assigning the reference current indicator object
        m_objMainFrameClass = objMainFrameClass;

        // Tokenizer to break the string in parts.
        StringTokenizer nTemplateFile = new StringTokenizer(nIndicatorString, "#");

        // Reading the first token which indicates whether tools data is to be read from the string or not.
        String nLoadFirstParamatersFlag = nTemplateFile.nextToken();

        // Reading the indicator parameters. Parameter no 0 here is the indicators index.

        String nIndicatorObject = nTemplateFile.nextToken();

        // Creating the new tokenizer for reading the parameters.
        StringTokenizer nIndicatorParamaterTokens = new StringTokenizer(nIndicatorObject, "|");

        // The first field is the class name, which is skipped here.
        nIndicatorParamaterTokens.nextToken();

        // Retrieving the short term movingaverage period value from the string
        String nShortPeriodPeriod = nIndicatorParamaterTokens.nextToken();
        m_nShortTermMovingAveragePeriod = Integer.parseInt(nShortPeriodPeriod);


        // Retrieving the long term movingaverage period value from the string
        String nLongPeriod = nIndicatorParamaterTokens.nextToken();
        m_nLongTermMovingAveragePeriod = Integer.parseInt(nLongPeriod);

        // Retrieving the mid term  movingaverage period value from the string
        String nMidPeriod = nIndicatorParamaterTokens.nextToken();
        m_nMidTermMovingAveragePeriod = Integer.parseInt(nMidPeriod);


        // Retrieving  width  value from the string
        String nLineWidth = nIndicatorParamaterTokens.nextToken();
        m_nLineWidth = Float.parseFloat(nLineWidth);


        // Retrieving the 1st dash value from the string
        String nDashPattern0 = nIndicatorParamaterTokens.nextToken();
        // Retrieving the 2st dash value from the string
        String nDashPattern1 = nIndicatorParamaterTokens.nextToken();
        // Initializing the dash pattern for the line stroke
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(nDashPattern0);
        m_objDashPattern[1] = Float.parseFloat(nDashPattern1);

        // Creating the BasicStroke
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, m_objDashPattern, 0.0F);

        // Function call to retrieve the uptrend color from the token
        String nUpColor = nIndicatorParamaterTokens.nextToken();

        // Function call to retrieve the downtrend color from the token
        String nDownColor = nIndicatorParamaterTokens.nextToken();

        // Function call to retrieve the ChartTemplateType from the token ( default value of ChartTemplateType = 1 when it is missing )
        if (nIndicatorParamaterTokens.hasMoreTokens()) {
            // Every field from the chart type onward is optional and is read only when present, so
            // older, shorter strings still load. Their order must match saveConfigurationString.
            String nNewPlotterChartType = nIndicatorParamaterTokens.nextToken();
            m_nChartTemplateType = Integer.parseInt(nNewPlotterChartType);
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        // Height of the plotter as a percentage ( -1 when it is missing )
        float nOverlapIndicator = -1f;
        // -1 tells addPlotter that no height percentage was saved.
        if (nIndicatorParamaterTokens.hasMoreTokens()) {
            nOverlapIndicator = Float.parseFloat(nIndicatorParamaterTokens.nextToken());
        }

        // Retrieving the Uptrend color value from the string and converting it in to Color
        m_objUpTrendColor = GeneralMethods.getColorFromString(nUpColor);

        // Retrieving the Downtrend color value from the string and converting it in to Color
        m_objDownTrendColor = GeneralMethods.getColorFromString(nDownColor);
        // The type is always reset to 1 on load; it is not part of the saved string.
        m_nUltimateOscillatorType = 1;
            createPopUpMenu();

        // Adding the entry of this indicator in the PlotterIndicatorVector
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);


        // Function used to create the new plotter panel.

        m_objMainFrameClass.addPlotter(this, nOverlapIndicator);

        // Creating the object of the Plotter class.
        Plotter nNewPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        // Must come after addPlotter, because the new plotter is taken as the last element of the
        // plotter vector.
        nNewPlotter.setConfigFrame(this);                 // passing this to set myself as the
                                                                                // first configframe

        if(nIndicatorParamaterTokens.hasMoreTokens()) {
        // Checking whether hide unhide on off flag has been set for this indicator and if it is set then initializing the variable.
            nNewPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(nIndicatorParamaterTokens.nextToken()));
        }

        // Retrieving the PointChartSize from the string
        if (nIndicatorParamaterTokens.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(nIndicatorParamaterTokens.nextToken());
        }

        // Looping for the other study or tools vector tokens.
        while (nTemplateFile.hasMoreTokens()) {

            // Each further '#' segment is another study or tool for this same plotter, led by a
            // numeric flag. Flag 3 marks a tool.
            String nTempIndicatorString = nTemplateFile.nextToken();

            // Tokenizer to read the Indicator specfic information from each of the indicator string
            StringTokenizer nIndicatorStringTokens = new StringTokenizer(nTempIndicatorString, "|");
            String nIndicatorFlag = nIndicatorStringTokens.nextToken();

            // If the flag is not the tools flag (3) then system will create the appropriate indicator object by using the token.
            if (Integer.parseInt(nIndicatorFlag) != 3) {

                String nOperand_Objects = nIndicatorStringTokens.nextToken();
                try {
                    // Creating the indicator object by using this nOperand_Objects value
                    Indicator nIndicator = ((Indicator) (Class.forName("Chart." + nOperand_Objects).newInstance()));
                    nIndicator.loadTemplateObject(nTempIndicatorString, m_objMainFrameClass);
                    nNewPlotter.m_objIndicatorConfigListVector.add(nIndicator);
                    GeneralConfigFrameInterface objGeneralConfigFrameInterface = ((GeneralConfigFrameInterface) (nNewPlotter.m_objIndicatorConfigListVector.elementAt(nNewPlotter.m_objIndicatorConfigListVector.size() - 1)));
                    String nIndicatorName = objGeneralConfigFrameInterface.getIndicatorClassName();
                    GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                    objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
                    objGeneralConfigFrameClass.m_objPlotter = nNewPlotter;
                    // The config entry gets a copy of the list as it stands now, so studies added
                    // later are not in it.
                    objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) nNewPlotter.m_objIndicatorConfigListVector.clone();

                    nNewPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(nIndicatorName, objGeneralConfigFrameClass);

                    if (objGeneralConfigFrameInterface instanceof Indicator) {
                        Indicator objIndicator = (Indicator) objGeneralConfigFrameInterface;
                        // This reads m_objPlotter, which is not set to nNewPlotter anywhere in
                        // this method.
                        objIndicator.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (nLoadFirstParamatersFlag.equals("true")) {                  // If the flag is tools/points and tools are to be loaded then  system will create the appropriate tool object by using the token.
                String nTools_Objects = nIndicatorStringTokens.nextToken();
                try {
                    // Creating the tool object by using this nTools_Objects value.
                    Tools nTool = ((Tools) (Class.forName("Chart." + nTools_Objects).newInstance()));
                    nTool.loadTemplateObject(nTempIndicatorString, m_objMainFrameClass);
                    nNewPlotter.m_objToolsTickListVector.addElement(nTool);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Applies the loaded width and dash pattern to the new plotter and repaints it.
        setIndicatorStroke(nNewPlotter);
    }

    /**
     *
     * @param nType      :setChartTemplate value
     */
    public void setChartTemplateType(int nType) {

        // Setting the ChartTemplate value for this indicator.
        m_nChartTemplateType = nType;
    }

    /**
     *
     * @param objPlotter      :plotter of this indicator
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {


        // Assigning the value of the global object of the plotter indicator.
        m_objPlotter = objPlotter;
    }

    /**
     *
     * @param nSelectedItem      :Width
     * @param nDashPattern       :DashPattern
     */
    public void setWidthAndStyle(float nSelectedItem, float[] nDashPattern) {

        // Assigning setters on the values sent by the caller.
        m_nLineWidth = nSelectedItem;
        // The caller's array is kept as it is, so later changes the caller makes to it show up in
        // getDashPattern and in saved settings.
        m_objDashPattern = nDashPattern;

        // Creating new BasicStroke using new set of values.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0F, nDashPattern, 0.0F);

        // Repainting the panel to reflect new changes and clearing the older ones.
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     *
     * @return      :width
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     *
     * @return       :DashPattern
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     *
     * @param nPeriod        :array of period
     * @param nLength
     */
    public void setPeriod(float [] nPeriod, int nLength) {

        // nLength is the index of the changed period: 0 is short, 1 is mid and 2 is long. This
        // matches getPeriodArray and the 5003 row indexes in getComponentsList.
        if (nLength == 0) {
            m_nShortTermMovingAveragePeriod = (int) nPeriod[0];
        } else if (nLength == 2) {
            m_nLongTermMovingAveragePeriod = (int) nPeriod[2];
        } else if (nLength == 1) {
            m_nMidTermMovingAveragePeriod = (int) nPeriod[1];
        }

        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            Indicator objIndicator = m_objPlotter.m_objIndicatorConfigListVector.get(i);
            // Every study on this plotter is flagged to recompute, because the ticks they draw
            // against are plotted again.
            objIndicator.setComputeFlag(true);
        }
        Vector nCoordinates = new Vector();
        // Forces a full rebuild so all rows use the new window length.
        m_bSaveVector = true;
        nCoordinates = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(nCoordinates);                       // calling the getDataToPlot function of the plotter class
        m_objPlotter.start();                                          // calling the run method of the plotter.

    }

    /**
     *
     * @param objColors      :color
     * @param nLength
     */
    public void setColor(Color[] objColors, int nLength) {

        m_objUpTrendColor = objColors[0];
        m_objDownTrendColor = objColors[1];

        // Repainting the panel to reflect new changes and clearing the older ones.
        m_objPlotter.start();

    }

    /**
     *
     * @return   :ChartType
     */
    public int getChartType() {
        return m_nChartTemplateType;
    }

    /**
     *
     * @return     :YAxis data
     */
    public int getYAxisData() {
        return m_nYAxisData;
    }

    /**
     * This method is used to change the ChartTemplate type.
     * @param nValue  :Panels list
     * @param nIndex  :Distinguishes panels
     */
    public void setMethodType(int nValue, int nIndex) {
        switch (nIndex) {
            case 0:
                // Method call to change the ChartTemplate type from the config panel
                m_nChartTemplateType = GeneralMethods.setChartType(nValue);

                // Creating the Generalize Config panel for this indicator.
                GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), m_objPlotter, this);

                // Reinitializing the plotter min and max values before plotting data.
                m_objPlotter.setNewPlotterMinMax();
                // The plotter's min and max are reset before the restart, because a new chart type
                // can change the value range shown.
                m_objPlotter.start();                           // Calling the run method of the plotter class.
                break;
            case 1:
                if (nValue == 0) {
                    // Entry 0 of the apply-indicator list creates nothing.
                    return;
                }
                String nPriceIndicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nValue)));
                m_objMainFrameClass.createIndicator(nPriceIndicatorName, m_objPlotter);
                break;
            case 9:
                // The list index maps to an even point size. For example, index 3 gives 3 + 3 + 2
                // = 8.
                m_nPointChartSize = nValue + nValue + 2;
                m_objPlotter.start();
                break;
            default: break;
        }
    }

    /**
     *
     * @return      :Panel list
     */
    public String getComponentsList() {
        int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String nChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        // The default-check flag is read again from the properties, so the panel shows the stored
        // state rather than an unsaved one.
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
        String nApplyTheInd = "";
        for (int nCount = 0; nCount < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++) {
            // The price indicator list is read by string keys "0", "1" and so on up to its size,
            // so its keys must be consecutive from zero.
            nApplyTheInd = nApplyTheInd + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount))) + "~";
        }

        // Retrieving the width , dash pattern and chart type arrys which is airthmetic percentage wise.
        String nStyleString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Rows for the three periods, the chart type and the indicators to apply
        String nIndicatorString = nStyleString
                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod")
                + "#|5003|1|0|" + m_nShortTermMovingAveragePeriod + "|1|" + Integer.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]

                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("MidTermPeriod")
                + "#|5003|1|1|" + m_nMidTermMovingAveragePeriod + "|1|" + Integer.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]

                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod")
                + "#|5003|1|2|" + m_nLongTermMovingAveragePeriod + "|1|" + Integer.MAX_VALUE
                + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]

                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
                + "#|5004|0|0|" + nChartTypeList + "|" + nChartType

                + "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
                + "#|5004|3|1|" + nApplyTheInd + "|" + 0;

        return nIndicatorString;
    }

    /**
     * This method will be called by the caller when the user taps on the button. This method will ask the main frame class to delete the Plotter panel
     * and all the vectors of this indicator from the vectors.
     */
    public void deleteIndicator() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    /**
     * This method will return the current color configuration of the indicator.
     * @return The color configuration of the indicator.
     */
    public Color[] getIndicatorsColor() {

        // The same array is returned on every call, so callers share it and see later updates.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;

    }

    /**
     * This method will return the indicator class name.
     * @return The indicator class name.
     */
    public String getIndicatorClassName() {
        return "UltimateOscillator";
    }

    /**
     * This method is used to set the indicator name. Not used by this indicator.
     * @param objClientPortFolioName Variable to store portfolio name
     */
    public void setIndicatorName(String objClientPortFolioName) {
    }

    /**
     * Calculates the indicator value for the last tick only
     * @param objDataRows variable to store tick Data for component calculations
     */
    public  synchronized void computeLastTick(Vector<Tick> objDataRows) {
        // Works only on top of a completed full computation. With no rows, it does nothing and the
        // next computeCoordinates call builds them.
        if(m_objDataValue.isEmpty() || m_objDataValue == null){
            return;
        }
        float nBuyingPresure = 0;
        float nOscillator = 0;
        float nYLow,nYHigh,nYLTP,nMaxOne,nMaxTwo,nMaxThree=0;
        int nTempCount = objDataRows.size() - 1;
        int nTempSize = Math.max(m_nShortTermMovingAveragePeriod, Math.max(m_nMidTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod));
        // Returns while there are fewer rows than the longest period, because the window lookups
        // below would fall before index 0.
        if (nTempSize > m_objDataValue.size()) {
            return;
        }
        // Equal sizes mean the last tick was revised rather than appended. Its row and stored
        // values are removed, and its change to each running sum is subtracted, before it is
        // computed again.
        if (objDataRows.size() == m_objDataValue.size()) {            // if last vector index equal to ArraDataValues index then remove the last row of the m_objDataValue;
            m_nSBPSum -= m_nDiffSBPSum;
            m_nMBPSum -= m_nDiffMBPSum;
            m_nLBPSum -= m_nDiffLBPSum;
            m_nSTRSum -= m_nDiffSTRSum;
            m_nMTRSum -= m_nDiffMTRSum;
            m_nLTRSum -= m_nDiffLTRSum;
            m_objDataValue.remove(m_objDataValue.size() - 1);
            m_objBuyingPressureVector.remove(m_objBuyingPressureVector.size() - 1);
            m_objTrueRangeVector.remove(m_objTrueRangeVector.size() - 1);
        }
        float nSBPSum = 0;
        float nMBPSum = 0;
        float nLBPSum = 0;
        float nSTRSum = 0;
        float nMTRSum = 0;
        float nLTRSum = 0;
        float nTrueRange = 0;
        Tick objHighLowOj2, objHighLowOj1;
        objHighLowOj1 = objDataRows.elementAt(nTempCount);
        // Requires at least two ticks, because the previous close comes from the tick before the
        // last.
        objHighLowOj2 = objDataRows.elementAt(nTempCount - 1);
        nYLow = objHighLowOj1.m_nLow;
        nYHigh = objHighLowOj1.m_nHigh;
        nYLTP = objHighLowOj1.m_nLTP;
        nBuyingPresure = nYLTP - Math.min(nYLow, objHighLowOj2.m_nLTP);              //get the buyingpressure
        nMaxOne = nYHigh - nYLow;
        nMaxTwo = nYHigh - objHighLowOj2.m_nLTP;
        nMaxThree = objHighLowOj2.m_nLTP - nYLow;
        nTrueRange = Math.max(Math.max(nMaxOne, nMaxTwo), nMaxThree);                 // Get the TrueRange
        m_objBuyingPressureVector.add(nBuyingPresure);              // Keep the Buying Pressure
        m_objTrueRangeVector.add(nTrueRange);                  // Keep the True Range
        m_nDiffSBPSum=m_nSBPSum;                                   // remember the previous sum
        m_nDiffMBPSum=m_nMBPSum;                                   // remember the previous sum
        m_nDiffLBPSum=m_nLBPSum;
        m_nDiffSTRSum=m_nSTRSum;                                   // remember the previous sum
        m_nDiffMTRSum=m_nMTRSum;                                   // remember the previous sum
        m_nDiffLTRSum=m_nLTRSum;
        nSBPSum += nBuyingPresure ;                          // got sum for Buyingpressure
        nMBPSum += nBuyingPresure ;                          // got sum for Buyingpressure
        nLBPSum += nBuyingPresure ;                          // got sum for Buyingpressure
        // After the add above, the vectors have nTempCount + 1 entries. The entry at nTempCount
        // minus the period is the one leaving the window. For example, with 20 ticks and a period
        // of 7, entry 12 leaves.
        nSBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nTempCount - m_nShortTermMovingAveragePeriod) + "");        //subtract the buying pressure for the first ShortTerm
        nMBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nTempCount - m_nMidTermMovingAveragePeriod) + "");           //subtract the buying pressure for the MidTerm
        nLBPSum -= Float.valueOf(m_objBuyingPressureVector.elementAt(nTempCount - m_nLongTermMovingAveragePeriod) + "");          //subtract the buying pressure for the first Longterm
        nSTRSum += nTrueRange;     // got sum for True range
        nMTRSum += nTrueRange;     // got sum for True range
        nLTRSum += nTrueRange;
        nSTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nTempCount - m_nShortTermMovingAveragePeriod) + "");         //subtract the True Range for the first ShortTerm
        nMTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nTempCount - m_nMidTermMovingAveragePeriod) + "");            //subtract the True Rnge for the MidTerm
        nLTRSum -= Float.valueOf(m_objTrueRangeVector.elementAt(nTempCount - m_nLongTermMovingAveragePeriod) + "");             //subtract the True Range for the first Longterm
        // Moving the running sums by the change of the window
        m_nSBPSum += nSBPSum;
        m_nMBPSum += nMBPSum;
        m_nLBPSum += nLBPSum;
        m_nSTRSum += nSTRSum;
        m_nMTRSum += nMTRSum;
        m_nLTRSum += nLTRSum;
        // Stored so that a repeat of this same tick can be undone at the top of the next call.
        m_nDiffSBPSum = m_nSBPSum - m_nDiffSBPSum;
        m_nDiffMBPSum = m_nMBPSum - m_nDiffMBPSum;
        m_nDiffLBPSum = m_nLBPSum - m_nDiffLBPSum;
        m_nDiffSTRSum = m_nSTRSum - m_nDiffSTRSum;
        m_nDiffMTRSum = m_nMTRSum - m_nDiffMTRSum;
        m_nDiffLTRSum = m_nLTRSum - m_nDiffLTRSum;
        float nSBPVal = m_nSBPSum / m_nShortTermMovingAveragePeriod;             // calculations for BuyingPressure
        float nMBPVal = m_nMBPSum / m_nMidTermMovingAveragePeriod;             // calculations for BuyingPressure
        float nLBPVal = m_nLBPSum / m_nLongTermMovingAveragePeriod;             // calculations for BuyingPressure
        float nSTRVal = m_nSTRSum / m_nShortTermMovingAveragePeriod;             // calculations for True Range
        float nMTRVal = m_nMTRSum / m_nMidTermMovingAveragePeriod;             // calculations for True Range
        float nLTRVal = m_nLTRSum / m_nLongTermMovingAveragePeriod;             // calculations for True Range
        if (nSTRVal != 0 && nMTRVal != 0 && nLTRVal != 0) {            // if we get the values other then zero for all then
            nOscillator = 4 * (nSBPVal / nSTRVal) + 2 * (nMBPVal / nMTRVal) + (nLBPVal / nLTRVal);  // calulation for oscillator
        }
        // Same scaling as the full computation. The weights sum to 7 in either order.
        m_objDataValue.add(new float []{(nOscillator / (1 + 2 + 4)) * 100.0F});              // Storing the value in the vector
    }

    /**
     *  For creating studies used
     * @param objPlotter      :for setting plotter
     * @param objIndicator      :for setting indicator
     */
    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objIndicator){
    }

    /**
     * Method to create two horizontal lines with value 30 and 70
     */
    public void createHorizontalLine() {
        // Reference levels at 30 and 70 on the 0-100 oscillator scale.
        createThreeHorizontalLines(30, "HorizontalLine1");
        createThreeHorizontalLines(70, "HorizontalLine2");
    }

    /**
     * Create horiztanl line for passed in value
     * @param nLineValue      :line value
     * @param nHorizontalLineNumber      :horizontal line number
     */
    public void createThreeHorizontalLines(int nLineValue, String nHorizontalLineNumber) {
        HorizontalLine nHorizontalLine = new HorizontalLine(m_objMainFrameClass);
        nHorizontalLine.setHorizontalLinePriceValue(nLineValue);
        // The line is added to the plotter's study list before its config entry is registered, so
        // the shared list given below already contains it.
        m_objPlotter.m_objIndicatorConfigListVector.addElement(nHorizontalLine);

        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = nHorizontalLine;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        // Unlike loadTemplateObject, this passes the live list, not a copy.
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(nHorizontalLineNumber, objGeneralConfigFrameClass);
    }

    /**
     * This method is used to return the indicator coordinates to the caller. Until we have the data vector no meaning of this method.
     * @return Vector containing indicator coordinates.
     */
    public Vector getIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * This method is used to return the newplotter indicator coordinates to the caller. Until we have the data vector no meaning of this method.
     * @return Vector containing plotter indicator coordinates.
     */
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Not used by this indicator.
     */
    public void computeCoordinates(Graphics graphics, Vector vector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTicks){
    }

    /**
     * This method is used to sett the min and max value for the indicator. This min and max value will used while plotting the value of studies based on the method user has selected in graph template.
     * @param nIndicatorMin Min value.
     * @param nIndicatorMax Max value.
     */
    public void setIndicatorMaxMinValue(float nIndicatorMin, float nIndicatorMax) {
    }

    /**
     * This method is used to return the Max value of the indicator. This Max value is used while plotting the value of studies based on the method user has selected in graph template.
     * @return The Max value.
     */
    public float getIndicatorMax() {
        // Returns 0 for both max and min, so this study offers no range of its own.
        return 0;
    }

    /**
     * This method is used to return the Min value of the indicator. This Min value is used while plotting the value of studies based on the method user has selected in graph template.
     * @return The Min value.
     */
    public float getIndicatorMin() {
        return 0;
    }

    /**
     * This method is used to return the indicator value at the entry before the given offset.
     * @param nIndex The index following the entry to read.
     * @param nValue Not used.
     * @return The indicator value.
     */
     public float getNearestLocation(int nIndex, float nValue){
        // Reads the row before nIndex, so nIndex must be between 1 and the row count.
        return ((float[])m_objDataValue.get(nIndex - 1))[0];
    }

    /**
     * This method is used to return the names of the operands which has been used in building for this indciators. ( Always one in the case of the traditional studies ).
     * @return The array containing the names of the operands.
     */
    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * This method will return the indicator value at given index.
     * @param nIndex Index to get the data.
     * @param nOperandIndex The space index whose indicator value needs to be fetched.
     * @return Indicator value at given index.
     */
    public float getValue(int nIndex, int nOperandIndex) {
        if (nIndex >= 0 && nIndex <= m_objDataValue.size() - 1) {
            // Rows hold one value, so nOperandIndex must be 0.
            return ((float []) m_objDataValue.elementAt(nIndex))[nOperandIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    public int getCount() {
        return 0;
    }

    public String getIndicatorName(){
        return this.toString();
    }

    /**
     * This Method will return the indicator value at nStartIndex + nIndex.
     * @param nIndex             :offset from the base index
     * @param nOperandIndex      :space index
     * @param nStartIndex       :first visible index of the vector
     * @param nVisibleCount   :dummy value
     * @return the indicator value, or 1e-11 when the index is out of range.
     */
    public float getValue(int nIndex, int nOperandIndex, int nStartIndex, int nVisibleCount) {

        // Out-of-range requests return the same 1e-11F placeholder that marks rows without a
        // value.
        if (nIndex >= 0 && nStartIndex + nIndex <= m_objDataValue.size() - 1) {
            return ((float [])m_objDataValue.get(nStartIndex + nIndex))[nOperandIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     *
     * @param nSupportIndicatorConfigFrame      :for creating support indicators
     */
    public void createSupportIndicators(GeneralizeConfigFrame nSupportIndicatorConfigFrame) {
    }

    public GeneralConfigFrameInterface getMainIndicator(){
        return this;
    }

    /**
     * This method is used to clear the old data in the vectors.
     */
    public void clearAllVector(){
        // Only the values are cleared, not m_bSaveVector. The empty vector still causes a full
        // rebuild on the next computeCoordinates call.
        m_objDataValue.clear();
    }

    /**
     *
     * @return  :ArrayPeriod
     */
    public float[] getPeriodArray(){
        float[] nArrayPeriod = new float[3];
        nArrayPeriod[0] = (float)m_nShortTermMovingAveragePeriod;
        nArrayPeriod[1] = (float)m_nMidTermMovingAveragePeriod;
        nArrayPeriod[2] = (float)m_nLongTermMovingAveragePeriod;
        return nArrayPeriod;
    }

    /**
     *
     * @param nDefaultCheck      :for storing the check value
     * @param nIndex             :for distinguishing value by one
     */
    public void setCheckFlag(boolean nDefaultCheck, int nIndex){
         // Only index 100 saves or removes the properties. Other indexes do nothing.
         if(nIndex==100){

         m_bDefaultValues=nDefaultCheck;
         String nChangePropertyNames[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "ShortTermMovingAverage", "LongTermMovingAverage", "MidTermMovingAverage", "Point Size"};
         // Values are listed in the same order as the names above, so each key gets its matching
         // value.
         Object nChangePropertyValues[] = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nUltimateOscillatorPeriod, m_nUltimateOscillatorType, m_nChartTemplateType, m_bDefaultValues,m_nShortTermMovingAveragePeriod,m_nLongTermMovingAveragePeriod, m_nMidTermMovingAveragePeriod, m_nPointChartSize};
    GeneralMethods.writeAndremovProperties(m_objMainFrameClass, nChangePropertyNames, nChangePropertyValues, this.toString());


        }
    }

    /**
     *
     * @param nIndex      :for getting the value of check default
     * @return            :default value
     */
    public boolean getCheckFlag(int nIndex){
        // The index is ignored; there is one flag for the whole study.
        return m_bDefaultValues;
    }

    /**
     *
     * @return    :ChartType
     */
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /**
     *
     * @param nChartType      :for storing the ChartType
     */
    public void setPreviousChartTemplateType(int nChartType){

    }

    /**
     *
     * @return     :PreviousChartTemplateType
     */
    public int getPreviousChartTemplateType(){
        return 0;
    }

    /**
     *
     * @param nValue1      :for distinguishing
     * @param nValue2      :for distinguishing
     * @return             :pivot point value
     */
    public float getValueForPivotpointIntraDay(int nValue1, int nValue2){
        return 0;
    }

    /**
     *
     * @return     :string representation of indicator name
     */
    public String getIndicatorString() {
        String nTempString = "";
        for (int nCount = 0; nCount < m_objMainFrameClass.m_objPriceIndicatorHash.size(); nCount++) {
            nTempString = nTempString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCount))) + "~";
        }
        return nTempString;
    }
}
