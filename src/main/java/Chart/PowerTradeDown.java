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
 * A power trade down indicator for Finance Chart.
 * This Class is the specified moving average indicator with a properties and functioning as specified in the GeneralizeConfigFrame Class. 
 */

class PowerTradeDown
        implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

    private float m_nLTPMin;
    private float m_nLTPMax;
    // maximum and minimum of the computed values
    private float m_nMovingAverageMax = (float) 0;
    private float m_nMovingAverageMin = (float) 0;

    /**
     * This variable gets or sets the Color to be used on Up Trend of PowerTradeDown
     */
    public Color m_objUpTrendColor;

    /**
     * This variable gets or sets the Color to be used on Down Trend of PowerTradeDown
     */
    public Color m_objDownTrendColor;

    /**
     * This variable gets or sets the width for the stroke of the PowerTradeDown
     */
    public float m_nLineWidth;

    /**
     * This variable gets or sets the Stroke with all desired properties of PowerTradeDown
     */
    public BasicStroke m_objLineStyle;

    /**
     * This variable gets or sets the float[] used for dash pattern
     */
    public float[] m_objDashPattern;
    private Plotter m_objPlotter;
    /**
     * This variable gets or sets the moving average period to be used in plotting the PowerTradeDown
     */
    public int m_nMovingAveragePeriod;
    /**
     * This variable gets or sets the fast smoothing constant period of the adaptive moving average
     */
    public int m_nFastSCPeriod;
    /**
     * This variable gets or sets the slow smoothing constant period of the adaptive moving average
     */
    public int m_nSlowSCPeriod;

    /**
     * m_nMovingAverageType=0,1,2,3,4,5,6,7
     * ={Simple,Exponentional,Weighted,Wilder,Triangular.Adaptive,Modified,Pivot Point}
     */
    protected int m_nMovingAverageType;
    private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
    private int m_nNewStartIndex = 0;
    // True to recalculate the coordinates for the given period and false to
    // redraw the calculated coordinates
    /**
     * flag for control the calculation of co-ordinates
     */
    protected boolean m_bSetCalcPeriod = true;
    private TGraph m_objMainFrameClass; // the main chart class.
    private float m_nDenometer = 0;
    private float m_nExponentional = 0;
    private float m_nFirstMV = 0; // needed for exponentional moving average
    private float m_nLastLTPSum = 0; // for simple Moving Average
    private Color[] m_objColor = new Color[5];
    private ChartGenerator m_objChartGenerator;
    private float m_nDiffLastLTPSum = 0;
    private float m_nDiffFirstMV = 0;
    private float m_nWilderMovingAverage = (float) 0;
    private float m_nWilderMovingAverageDiff = (float) 0;
    /**
     * Specified OHLC index for Moving average Indicator
     */
    protected int m_nOHLCIndex;
    /**
     * String PowerTradeDown Name
     */
    private String m_strIndicatorName = "";

    /**
     * This variable tells whether chart type is displayed as direct, bar or
     * candle line form
     */
    public int m_nChartTemplateType;

    private float m_nTriangularMAFirstLastLTPSum = (float) 0;
    private float m_nTriangularMASecondLastLTPSum = (float) 0;
    private float m_nDiffTriangularMAFirstLastLTPSum = (float) 0;
    private float m_nDiffTriangularMASecondLastLTPSum = (float) 0;
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
    private int m_nPrevChartTemplateType;
    /**
     * This variable tells whether use the default style values for
     * PowerTradeDown
     */
    public boolean m_bDefaultValues;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private int m_nYAxisData;

    /**
     * 0-Indicator and 1-Study
     */
    int m_nStudyORIndicator = 0;
    /**
     * This variable controls the size of the point chart
     */
    public int m_nPointChartSize;
    PowerTradeUp m_objPowerTradeUp = null;
    PowerTradeDown m_objPowerTradeDown = null;
    PowerTrade m_objPowerTrade = null;
    PowerTradeContainer m_objPowerTradeContainer = null;

    /**
     * Default Constructor
     */
    public PowerTradeDown() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Constructs the PowerTradeDown with the specified main chart class and
     * indicator or study type.
     *
     * @param objMainFrameClass The main Chart class
     * @param nStudyORIndicator 0-Indicator and 1-Study
     */
    public PowerTradeDown(TGraph objMainFrameClass, Integer nStudyORIndicator) {
        m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = nStudyORIndicator;
        m_nLTPMin = 0;
        m_nLTPMax = 0;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PowerTrade_PowerTradeDownUptrend Color", String.valueOf(Color.RED));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "PowerTrade_PowerTradeDownDowntrend Color", String.valueOf(Color.RED));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownDash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownDash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownWidth", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);
        m_nMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownPeriod", String.valueOf(20)));
        // The period read from properties is overridden here by a fixed 13, with exponential type
        // 1 and OHLC index 3.
        m_nMovingAveragePeriod = 13;
        m_nMovingAverageType = 1;
        m_nOHLCIndex = 3;
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownChart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownPrevious Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownSetDefault", String.valueOf(false)));
        m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownFastSCPeriod", String.valueOf(2)));
        m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownSlowSCPeriod", String.valueOf(30)));
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_PowerTradeDownPoint Size", String.valueOf(0)));
        if (nStudyORIndicator == 1) {
            createPopUpMenu();
        }
    }

    /**
     * Creates a Pop up menu for this class
     */
    private void createPopUpMenu() {
        if (m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("Configure MovingAverage", //0
                    "Add Studies/Indicators",//1
                    "DeleteAllIndicators",//2
                    "DeleteAllTools",//3
                    null, null, //4,5
                    "HideShowOnOff",//6
                    this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("Configure MovingAverage", //0
                    "Add Studies/Indicators",//1
                    "DeleteAllIndicators",//2
                    "DeleteAllTools",//3
                    null, null, //4,5
                    "HideShowOnOff",//6
                    this, m_objMainFrameClass);
        }
    }

    /**
     * Set the ChartTemplateType for PowerTradeDown
     *
     * @param nMethodType to set the ChartTemplateType for PowerTradeDown
     */
    public void setChartTemplateType(int nMethodType) {
        m_nChartTemplateType = nMethodType;
    }

    /**
     * Sets Simple moving average period
     *
     * @param periodanalysis the simple moving average period to be set
     */
    protected void setMovingAvergaePeriod(int periodanalysis) {
        m_nMovingAveragePeriod = periodanalysis;
    }

    /**
     * Sets the minimum value for parent chart
     *
     * @param nLTPMin float
     */
    public void setLTPMin(float nLTPMin) {
        m_nLTPMin = nLTPMin;
    }

    /**
     * Sets the maximum value for parent chart
     *
     * @param nLTPMax the floating value for m_nLTPMax
     */
    public void setLTPMax(float nLTPMax) {
        m_nLTPMax = nLTPMax;
    }

    /**
     * set the m_bSetCalcPeriod flag
     *
     * @param setCompute the boolean value for 'm_bSetCalcPeriod'
     */
    public void setComputeFlag(boolean setCompute) {
        if (this.m_nStudyORIndicator == 0) {
            m_bSetCalcPeriod = setCompute;
        }
    }

    /**
     * get the moving average period
     *
     * @return movingAveragePeriod the integer value indicating moving average
     * period
     */
    public int getPeriod() {
        return m_nMovingAveragePeriod;
    }

    /**
     * Sets the Moving average type
     *
     * @param movingAverageType the String value indicating the type of moving
     * average to be set
     */
    public void setType(int movingAverageType) {
        m_nMovingAverageType = movingAverageType;
    }

    /**
     * get the moving average type
     *
     * @return movingAverageType the integer value indicating moving average
     * type
     */
    public int getType() {
        return m_nMovingAverageType;
    }

    /**
     * Returns the name of this indicator or study
     *
     * @return the indicator name, marked with [S] for a study
     */
    public String toString() {
        if (m_nStudyORIndicator == 1) {
            return "PowerTradeDown[S]";
        } else {
            return "PowerTradeDown";
        }
    }

    /**
     * This function Computes the moving average coordinates for an Triangular1
     * specified period Each element in the vector contains a float[] with two
     * values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param showChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Triangular of M
     * @param nMovingAvgPeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     */
    private void computeTriangularMovingAverageCoordinates(Graphics objGraphics,
            Vector showChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int nMovingAvgPeriod,
            float nScale, float nBaseHeight) {
        // all count of M will be half of the actual period for this
        // computation.
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        // The triangular average is a simple average of a simple average. With period 13:
        // ceil(14/2)=7 and floor(14/2)=7; with period 10: ceil(5.5)=6 and floor(5.5)=5.
        int nTriangularFirstMovingAveragePeriod =
                (int) Math.ceil((((float) nMovingAvgPeriod) + 1) / 2);
        int nTriangularSecondMovingAveragePeriod =
                (int) Math.floor((((float) nMovingAvgPeriod) + 1) / 2);
        // calculate the first triangular moving average. This holds new y
        // axis points
        // M' = (M(1) +M(2)+.....M(n1))/n1 and the y-axis values are changed
        // to stasify
        // the M'
        // calling the simple moving average calculation method
        m_objTriangularFirstMovingAverageVector =
                computeSimpleMovingAverageCoordinates(
                objGraphics, showChartVector, objPlotter, nPlotterHeight, 0,
                showChartVector.size(),
                nTriangularFirstMovingAveragePeriod, nScale, nBaseHeight);
        // keep the intermediate values(sum values) for return for calculating
        // the moving average
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        // now calculate the second half as m=(M'(1)+..M'(n2))/n2
        // reset the m_nOHLCIndex before calculating m since the values taken
        // are from M'.
        int originalOHLCIndex = m_nOHLCIndex;
        // The second pass reads the one-element float[] arrays produced by the first pass, so the
        // value must be taken from index 0; the original index is restored right after.
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector =
                computeSimpleMovingAverageCoordinates(objGraphics,
                m_objTriangularFirstMovingAverageVector, objPlotter, nPlotterHeight,
                0, showChartVector.size(), nTriangularSecondMovingAveragePeriod,
                nScale, nBaseHeight);
        m_nOHLCIndex = originalOHLCIndex;
        // keep the intermediate values(sum values) for return for calculating
        // the moving average
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Simple
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Simple moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private Vector computeSimpleMovingAverageCoordinates(Graphics objGraphics,
            Vector objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            // 1.0E-11f marks an empty point; the scan finds the first real value. If every value
            // is the marker, firstNonZeroIndex stays 0 and the data is treated as starting at
            // index 0.
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        // Too few real values after the leading markers to fill one window: return an empty
        // result. The check uses the field m_nMovingAveragePeriod, not the objMovingAveragePeriod
        // argument, so for the triangular halves the guard uses the full period.
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum = (float) 0;
        for (int nMovingAverageLoopCount = 0; nMovingAverageLoopCount < firstNonZeroIndex; nMovingAverageLoopCount++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The first period-1 real values only seed the running sum and produce markers, so the
        // first average lands on index firstNonZeroIndex+period-1 and the output stays
        // index-aligned with the input.
        for (int nMovingAverageLoopCount = firstNonZeroIndex; nMovingAverageLoopCount < (firstNonZeroIndex + objMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            m_nLastLTPSum += ((float[]) (objShowChartVector.elementAt(nMovingAverageLoopCount)))[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Calculate the average of the first m_nMovingAveragePeriod
        // elements
        m_nLastLTPSum += ((float[]) (objShowChartVector.elementAt((firstNonZeroIndex + objMovingAveragePeriod - 1))))[m_nOHLCIndex];
        float nTempSum3 = m_nLastLTPSum / (float) objMovingAveragePeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{nTempSum3});
        // the first ma average
        if (nTempSum3 > m_nMovingAverageMax) {
            m_nMovingAverageMax = nTempSum3;
        }
        if (nTempSum3 < m_nMovingAverageMin) {
            m_nMovingAverageMin = nTempSum3;
        }
        // Then for the remaining elements and compute the simple moving
        // average Y co-ordinate
        // for each and every X point
        for (int nMovingAverageLoopCountForSimple = ((firstNonZeroIndex + objMovingAveragePeriod)); nMovingAverageLoopCountForSimple < objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            // Subtract the first element from the last sum and add the new
            // element
            m_nDiffLastLTPSum = m_nLastLTPSum;
            // Sliding window: drop the value that left the window and add the new one. Example
            // with period 3 and values 1,2,3,4: sum 6 becomes 6-1+4=9, average 3.
            m_nLastLTPSum = m_nLastLTPSum - ((float[]) (objShowChartVector.elementAt((nMovingAverageLoopCountForSimple - objMovingAveragePeriod))))[m_nOHLCIndex]
                    + ((float[]) (objShowChartVector.elementAt(nMovingAverageLoopCountForSimple)))[m_nOHLCIndex];
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nTempavg = m_nLastLTPSum / (float) objMovingAveragePeriod;
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * This function Computes the moving average coordinates for an Exponential
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Exponential moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeExponentionalMovingAverageCoordinates(Graphics objGraphics,
            Vector objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight,
            int nWindowPeriod) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        // The exponention value remains the same for the whole Y co-ordinate
        // set, so computing it now rather than
        // in the loop
        m_nExponentional = (2.0f / (objMovingAveragePeriod + 1));
        float nPdata = (float) 0;
        m_nFirstMV = 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (int nStartLoopCount = 0; nStartLoopCount < firstNonZeroIndex; nStartLoopCount++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        // The exponential average is seeded with the simple average of the first nWindowPeriod
        // real values.
        for (int i = firstNonZeroIndex; i < (firstNonZeroIndex + nWindowPeriod); i++) {
            m_nFirstMV = m_nFirstMV + ((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex];
        }
        m_nFirstMV = (m_nFirstMV / (float) nWindowPeriod);
        float nDiffFirstPQ = (float) 0;
        for (int i = firstNonZeroIndex; i < objShowChartVector.size(); i++) {
            // The first value is written at index firstNonZeroIndex+nWindowPeriod-1, which blends
            // the seed average with the value at that index once more.
            if (i < (firstNonZeroIndex + nWindowPeriod - 1)) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                continue;
            }
            // Saved so computeLastTick can restore the previous exponential value when the last
            // bar is revised.
            m_nDiffFirstMV = m_nFirstMV;
            nPdata = ((m_nExponentional
                    * ((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex]) + (m_nFirstMV
                    * ((float) 1 - m_nExponentional)));
            m_objMovingAverageReturnValuesVector.add(new float[]{nPdata});
            if (nPdata > m_nMovingAverageMax) {
                m_nMovingAverageMax = nPdata;
            }
            if (nPdata < m_nMovingAverageMin) {
                m_nMovingAverageMin = nPdata;
            }
            m_nFirstMV = nPdata;
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Modified
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Modified moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeModifiedMovingAverageCoordinates(Graphics objGraphics,
            Vector objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float sum = (float) 0;
        float mma = (float) 0;
        float nPdata = (float) 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // first of all fill up the vector with zeros for all points till the
        // point where the non zero
        // values start
        for (int i = 0; i < firstNonZeroIndex; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = firstNonZeroIndex; i < (firstNonZeroIndex + objMovingAveragePeriod); i++) {
            m_nFirstMV = m_nFirstMV + ((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex];
        }
        m_nFirstMV = (m_nFirstMV / (float) objMovingAveragePeriod);
        for (int i = firstNonZeroIndex; i < objShowChartVector.size(); i++) {
            sum = 0;
            mma = 0;
            nPdata = 0;
            int nMultiplier = 1;
            float nWeightLimit = 0;
            // Unlike the simple average, the first result here comes one bar later, at
            // firstNonZeroIndex+period, because the window must reach back period values from i.
            if (i < (firstNonZeroIndex + objMovingAveragePeriod)) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                continue;
            } else {
                // Weights (period-1)/2, (period-3)/2, … run from the newest value to the oldest;
                // together with sum/period this gives the result. Example with period 3: weights
                // 1, 0, -1, divisor 6/12.
                for (int j = (i); j > (i - objMovingAveragePeriod); j--) {
                    sum = sum + ((float[]) (objShowChartVector.elementAt((j))))[m_nOHLCIndex];
                    nWeightLimit = (nWeightLimit + (((float) (objMovingAveragePeriod - nMultiplier) / (float) 2) * ((float[]) (objShowChartVector.elementAt((j))))[m_nOHLCIndex]));
                    nMultiplier = nMultiplier + 2;
                }
                mma = (sum / (float) (objMovingAveragePeriod) + 6 * nWeightLimit / (float) ((objMovingAveragePeriod + 1) * objMovingAveragePeriod));
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Pivot point
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computePivotPointMovingAverageCoordinates(Graphics objGraphics,
            Vector objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float sum = (float) 0;
        float hlpivot = (float) 0;
        float pp = (float) 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // fill up the vector with zeroes till the first non zero value found
        for (int i = 0; i < (firstNonZeroIndex + objMovingAveragePeriod - 1); i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = (firstNonZeroIndex + objMovingAveragePeriod - 1); i < objShowChartVector.size(); i++) {
            sum = 0;
            pp = 0;
            hlpivot = 0;
            for (int j = (i); j >= (i - objMovingAveragePeriod + 1); j--) {
                // Each bar contributes the mean of the chosen price and elements 2 and 3 of its
                // array, averaged over the window.
                sum = sum + (((float[]) (objShowChartVector.elementAt(j)))[m_nOHLCIndex] + ((float[]) (objShowChartVector.elementAt(j)))[2] + ((float[]) (objShowChartVector.elementAt(j)))[3]) / (float) 3;
            }
            pp = sum / (float) objMovingAveragePeriod;
            m_objMovingAverageReturnValuesVector.add(new float[]{pp});
        }
        m_bSetCalcPeriod = false;
    }
    /**
     * This function Computes the moving average coordinates for an Adaptive
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Adaptive moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeAdaptiveMovingAverageCoordinates(Graphics objGraphics, Vector objShowChartVector,
            int objPlotter, int nPlotterHeight, int nNewStartIndex, int nNewEndIndex, int nMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float nPdata = 0;
        float nVolatility1 = 0;
        float nVolatility2 = 0;
        float nVolatility3 = 0;
        float nVolatilityD = 0;
        float avg = 0;
        int nFirstNonZero = 0;
        float weightedSum = (float) 0;
        float fastSmoothcloseValue = 2f / (float) (m_nFastSCPeriod + 1);
        float slowSmoothcloseValue = 2f / (float) (m_nSlowSCPeriod + 1);
        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstNonZero = k;
                break;
            }
        }
        // Uses <= because the adaptive average needs one value before the window to measure
        // volatility, so at least period+1 real values are required.
        if (objShowChartVector.size() <= (nFirstNonZero + nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        // Markers fill every index before firstNonZero+period; that index is seeded with the raw
        // price and becomes the starting average.
        for (int i = 0; i <= (nFirstNonZero + nMovingAveragePeriod); i++) {
            if (i == (nFirstNonZero + nMovingAveragePeriod)) {
                avg = ((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex];
                m_objMovingAverageReturnValuesVector.add(
                        new float[]{((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex]});
            } else {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }
        for (int i = (nFirstNonZero + nMovingAveragePeriod + 1); i < objShowChartVector.size(); i++) {
            nPdata = 0;
            nVolatility1 = 0;
            nVolatility2 = 0;
            nVolatility3 = 0;
            nVolatilityD = 0;
            float nPriceChange = ((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex] - ((float[]) (objShowChartVector.elementAt((i - nMovingAveragePeriod))))[m_nOHLCIndex];
            float nVolatility = (float) 0;
            for (int j = 0; j < nMovingAveragePeriod; j++) {
                nVolatility += Math.abs(((float[]) (objShowChartVector.elementAt((i - j))))[m_nOHLCIndex] - ((float[]) (objShowChartVector.elementAt((i - j - 1))))[m_nOHLCIndex]);
            }
            float nEffectiveRatio = (float) 0;
            // When price change and volatility are both 0 there is no movement, so the last value
            // is repeated. If only volatility is 0 the division runs.
            if (!(nPriceChange == 0 && nVolatility == 0)) {
                nEffectiveRatio = Math.abs(nPriceChange) / nVolatility;
            } else {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(
                        m_objMovingAverageReturnValuesVector.size() - 1));
                continue;
            }
            // The efficiency ratio blends the fast and slow constants; with the defaults 2 and 30
            // these are 2/3 and 2/31. The result is squared before use.
            float nSmoothing = nEffectiveRatio * (fastSmoothcloseValue - slowSmoothcloseValue) + slowSmoothcloseValue;

            avg = avg + nSmoothing * nSmoothing * (((float[]) (objShowChartVector.elementAt((i))))[m_nOHLCIndex] - avg);
            m_objMovingAverageReturnValuesVector.add(new float[]{avg});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Weighted
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeWeightedMovingAverageCoordinates(Graphics objGraphics,
            Vector objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        // Sum of weights 1..period; for period 13 this is 13*14/2=91.
        m_nDenometer = (objMovingAveragePeriod * (objMovingAveragePeriod + 1) / 2f);
        float nMovingAverageThisPeriodData; // weighted sum of the current window
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int nMovingAverageLoopCount = 0; nMovingAverageLoopCount < (firstNonZeroIndex + m_nMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            //at the beginning there is nothing to draw in the moving average xaxis so filling of null points
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The bound is <= size because the inner loop reads count-1, so the newest value read is
        // size-1.
        for (int nMovingAverageLoopCountForSimple = ((firstNonZeroIndex + objMovingAveragePeriod)); nMovingAverageLoopCountForSimple <= objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            nMovingAverageThisPeriodData = 0;
            int nLoopCount = objMovingAveragePeriod;
            // The newest value gets weight period and the oldest gets weight 1.
            for (int count = nMovingAverageLoopCountForSimple; count > (nMovingAverageLoopCountForSimple - objMovingAveragePeriod); count--) {
                nMovingAverageThisPeriodData = nMovingAverageThisPeriodData + (nLoopCount) * ((float[]) (objShowChartVector.elementAt((count - 1))))[m_nOHLCIndex];
                nLoopCount--;
            }
            float nTempavg = nMovingAverageThisPeriodData / m_nDenometer;
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
        }

        m_bSetCalcPeriod = false;

    }

    /**
     * This function Computes the moving average coordinates for an Wilder
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objGraphics the Graphics instance
     * @param objShowChartVector and the showChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Wilder moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    synchronized private void computeWilderMovingAverageCoordinates(Graphics objGraphics, Vector objShowChartVector, int objPlotter,
            int nPlotterHeight, int nNewStartIndex, int nNewEndIndex, int objMovingAveragePeriod, float nScale, float nBaseHeight) {
        m_nMovingAverageMax = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];
        m_nMovingAverageMin = ((float[]) (objShowChartVector.elementAt(objShowChartVector.size() - 1)))[m_nOHLCIndex];

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (((float[]) (objShowChartVector.elementAt(k)))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int j = 0; j < firstNonZeroIndex; j++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        float nTempSum1 = (float) 0;
        for (int nMovingAverageLoopCount = firstNonZeroIndex; nMovingAverageLoopCount < (firstNonZeroIndex + objMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            nTempSum1 = nTempSum1 + ((float[]) (objShowChartVector.elementAt(nMovingAverageLoopCount)))[m_nOHLCIndex];
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // The seed is the average of the first period-1 values; for period 1 no values are summed
        // and the division is skipped to avoid dividing by zero.
        if (objMovingAveragePeriod != 1) {
            nTempSum1 = nTempSum1 / (float) (objMovingAveragePeriod - 1);
        }
        for (int nMovingAverageLoopCountForSimple = (firstNonZeroIndex + (objMovingAveragePeriod - 1)); nMovingAverageLoopCountForSimple < objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            // blend the new element into the running average
            m_nWilderMovingAverageDiff = nTempSum1;
            // Wilder smoothing: new = price/period + old*(period-1)/period. Example with period
            // 13: weights 1/13 and 12/13.
            nTempSum1 = (((float[]) (objShowChartVector.elementAt(nMovingAverageLoopCountForSimple)))[m_nOHLCIndex] * ((float) 1 / objMovingAveragePeriod))
                    + (nTempSum1 * ((float) (objMovingAveragePeriod - 1) / objMovingAveragePeriod));
            if (nTempSum1 > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempSum1;
            }
            if (nTempSum1 < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempSum1;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempSum1});
        }
        m_nWilderMovingAverage = nTempSum1;
        m_bSetCalcPeriod = false;
    }

    /**
     * Computes the coordinates and repeated in MovingAverageIndicator class
     *
     * @param objGraphics the Graphics object
     * @param objHistoryData
     * @param nPlotterWidth
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex
     * @param nSMAPeriod
     * @param nScale
     * @param nBaseHeight
     * @param nMethodType to calculate in particular Type
     * @param objFilterHistoryVector
     *
     */
    synchronized public void computeCoordinates(Graphics objGraphics,
            Vector objHistoryData, int nPlotterWidth,
            int nPlotterHeight,
            int nNewStartIndex, int nNewEndIndex,
            int nSMAPeriod, float nScale,
            float nBaseHeight, int nMethodType,
            Vector<Tick> objFilterHistoryVector) {
        if (this.m_nStudyORIndicator == 0) {
            m_nMovingAverageType = nMethodType;
            this.m_nMovingAveragePeriod = nSMAPeriod;
            // Indicator mode only; study mode does nothing in this overload.
            if (objHistoryData.size() < this.m_nMovingAveragePeriod) {
                m_objMovingAverageReturnValuesVector.clear();
                return;
            }
            switch (m_nMovingAverageType) {
                case 0:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeSimpleMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 1:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeExponentionalMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight, nSMAPeriod);
                    }
                    break;
                case 2:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeWeightedMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 3:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeWilderMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 4:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeTriangularMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 5:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeAdaptiveMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 6:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeModifiedMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                case 7:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computePivotPointMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
                default:
                    if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                        computeSimpleMovingAverageCoordinates(objGraphics, objHistoryData, nPlotterWidth, nPlotterHeight, 0, objHistoryData.size(), nSMAPeriod, nScale, nBaseHeight);
                    }
                    break;
            }
        }

    }

    /**
     * Draws the computed coordinates and repeated in MovingAverageIndicator
     * class
     *
     * @param objGraphics the Graphics object
     * @param objShowChartVector
     * @param nPlotterWidth
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex
     * @param nSMAPeriod
     * @param nScale
     * @param nBaseHeight
     * @param nHighlightFlag
     *
     */
    synchronized public void draw(Graphics objGraphics,
            Vector objShowChartVector,
            int nPlotterWidth,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int nSMAPeriod,
            float nScale, float nBaseHeight,
            int nHighlightFlag) {
        this.m_nNewStartIndex = nNewStartIndex;
        // Drawing is skipped only when both the input data and the computed values are shorter
        // than the period.
        if (objShowChartVector.size() < m_nMovingAveragePeriod && m_objMovingAverageReturnValuesVector.size() < m_nMovingAveragePeriod) {
            return;
        }

        // A study draws the input vector against the plotter's global range. An indicator draws
        // the computed values with its own max and min, and highlight flag 0 uses the highlight
        // colour.
        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.generateChart(objGraphics, objShowChartVector, nPlotterWidth, nPlotterHeight, nNewStartIndex, nNewEndIndex, nScale, nBaseHeight, m_objPlotter.m_nGlobalMax,
                    m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType,
                    m_nYAxisData,
                    m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
        } else if (nHighlightFlag == 0) {
            m_objChartGenerator.generateChart(objGraphics, m_objMovingAverageReturnValuesVector, nPlotterWidth, nPlotterHeight, nNewStartIndex, nNewEndIndex, nScale, nBaseHeight, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                    m_objPlotter.m_objIndicatorObject.getYAxisData(),
                    m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
                    false, m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize);
        } else {
            m_objChartGenerator.generateChart(objGraphics, m_objMovingAverageReturnValuesVector, nPlotterWidth, nPlotterHeight, nNewStartIndex, nNewEndIndex, nScale, nBaseHeight, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType,
                    m_objPlotter.m_objIndicatorObject.getYAxisData(),
                    m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nMovingAverageMax, m_nMovingAverageMin, 0, m_nPointChartSize);
        }
    }// End compute and draw

    /**
     * Function to return the PowerTradeDown name and the value for the position
     * specified
     *
     * @param nPos
     * @return
     */
    public String[] getArray(int nPos) {
        String[] values = new String[2];
        if (m_nStudyORIndicator == 0) {

            // nPos is relative to the visible start index saved by draw, so the stored index is
            // nPos+m_nNewStartIndex.
            if (nPos >= 0 && nPos + m_nNewStartIndex <= (m_objMovingAverageReturnValuesVector.size() - 1)) {
                values[0] = getIndicatorClassName();
                values[1] = m_objPlotter.m_objNumberFormat.format(((float[]) (m_objMovingAverageReturnValuesVector.elementAt(nPos + m_nNewStartIndex)))[0]);
            }
            return values;
        } else {
            return null;
        }
    }

    /**
     * This function stores the useful properties in the String format.
     *
     * @return String the values and configurations those should be stored in
     * the template file.
     */
    public String saveConfigurationString() {

        String strConfigForChartTemplate = "";
        String strMinMax;
        String strMovingAverageType = String.valueOf(m_nMovingAverageType);
        String strMovingAveragePeriod = String.valueOf(m_nMovingAveragePeriod);
        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDashArray0 = String.valueOf(m_objDashPattern[0]);
        String strDashArray1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);

        float percentWidth = ((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100;
        strMinMax = String.valueOf(percentWidth);
        String strIndicatorOrStudy = String.valueOf(m_nStudyORIndicator);
        String strOHLCIndex = String.valueOf(m_nOHLCIndex);
        String strFastSCPeriod = String.valueOf(m_nFastSCPeriod);
        if (m_nStudyORIndicator == 0) {
            // Indicator format begins "#|1|class|…". The study format below begins "@#|class|…".
            // loadTemplateObject reads both, so field order must stay the same in both.
            strConfigForChartTemplate = "#|" + String.valueOf(1) + "|" + this.getClass().getName()
                    + "|" + strMovingAverageType + "|" + strMovingAveragePeriod + "|" + strLineWidth + "|" + strDashArray0 + "|"
                    + strDashArray1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strOHLCIndex + "|" + m_nChartTemplateType + "|" + strFastSCPeriod + "|" + m_nSlowSCPeriod + "|" + m_nPrevChartTemplateType
                    + "|" + String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff())
                    + "|" + strMinMax + "|" + strIndicatorOrStudy + "|" + m_nPointChartSize;
        } else {
            strConfigForChartTemplate = "@#|" + this.getClass().getName() + "|" + strMovingAverageType + "|" + strMovingAveragePeriod + "|" + strLineWidth
                    + "|" + strDashArray0 + "|" + strDashArray1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strOHLCIndex
                    + "|" + m_nChartTemplateType + "|" + strFastSCPeriod + "|" + m_nSlowSCPeriod + "|" + m_nPrevChartTemplateType
                    + "|" + String.valueOf(m_objPlotter.getHideUnhideIndicatorOnOff())
                    + "|" + strMinMax + "|" + strIndicatorOrStudy + "|" + m_nPointChartSize;

        }
        return strConfigForChartTemplate;
    }

    /**
     * This function loads the template depending upon the file, which stored
     * earlier
     *
     * @param strTemplateString This string object contains the values and
     * classes those should be loaded From the template file.
     * @param objMainFrameClass
     */
    public void loadTemplateObject(String strTemplateString, TGraph objMainFrameClass) {

        m_objMainFrameClass = objMainFrameClass;
        if (m_objMainFrameClass.m_bCheckDisplayTable == false) {
            m_objMainFrameClass.addTable();
            m_objMainFrameClass.m_objDisplayTable.buildUI();
            m_objMainFrameClass.m_bCheckDisplayTable = true;
        }
        if (m_objMainFrameClass.m_bAddTable) {
            m_objMainFrameClass.addTable();
        }
        m_nFastSCPeriod = 2;
        m_nSlowSCPeriod = 30;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        StringTokenizer strTokName = new StringTokenizer(strTemplateString, "#");
        String strTokVal = "";
        StringTokenizer strTokValue;
        String strToolOrIndicator = "";
        if (m_nStudyORIndicator == 1) {
            strToolOrIndicator = strTokName.nextToken();
            strTokVal = strTokName.nextToken();
            strTokValue = new StringTokenizer(strTokVal, "|");
        } else {
            // Indicator mode skips the leading numeric token. Study mode first splits on '#',
            // taking the first part as the tool flag and the second as the fields.
            strTokValue = new StringTokenizer(strTemplateString, "|");
            // to skip the minmaxvalue token
            Integer.parseInt(strTokValue.nextToken());
        }
        // Skips the class name token.
        strTokValue.nextToken();
        m_nMovingAverageType = Integer.parseInt(strTokValue.nextToken());
        m_nMovingAveragePeriod = Integer.parseInt(strTokValue.nextToken());
        m_nLineWidth = Float.parseFloat(strTokValue.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(strTokValue.nextToken());
        m_objDashPattern[1] = Float.parseFloat(strTokValue.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);
        String strUpColor = strTokValue.nextToken();
        String strDownColor = strTokValue.nextToken();
        // the below 'if' and 'else' clause is just added for the backward
        // compatibility
        if (strTokValue.hasMoreTokens()) {
            m_nOHLCIndex = Integer.parseInt(strTokValue.nextToken());
        } else {
            m_nOHLCIndex = 0;
        }
        // the below 'if' and 'else' clause is just added for the backward
        // compatibility
        if (strTokValue.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(strTokValue.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        // Added for backward compatibility
        if (strTokValue.hasMoreTokens()) {
            m_nFastSCPeriod = Integer.parseInt(strTokValue.nextToken());
            m_nSlowSCPeriod = Integer.parseInt(strTokValue.nextToken());
        }
        if (strTokValue.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(strTokValue.nextToken());
        }
        String strHideShow = "";
        if (strTokValue.hasMoreTokens()) {
            strHideShow = strTokValue.nextToken();
        }
        float percentWidth = -1;
        if (strTokValue.hasMoreTokens()) {
            percentWidth = Float.parseFloat(strTokValue.nextToken());
        }
        if (strTokValue.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(strTokValue.nextToken());
        }
        // This added for point chart template toool properties
        if (strTokValue.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(strTokValue.nextToken());
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColor);
        m_nLTPMin = 0;
        m_nLTPMax = 0;
        // The previous chart type follows the current one unless the current type is 7 and a
        // non-zero previous type is already stored.
        if (m_nStudyORIndicator == 0 && (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)) {
            m_nPrevChartTemplateType = m_nChartTemplateType;
        }
        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            objMainFrameClass.addPlotter(this, percentWidth);
            Plotter objPlotter = objMainFrameClass.m_objNewPlotterVector.lastElement();
            objPlotter.setConfigFrame(this);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideShow));
            // The remaining '#' sections are child indicators (type other than 3) or tools (type
            // 3, loaded only when the tool flag is "true"); each is created by class name in
            // package Chart, and a failure is printed and skipped.
            while (strTokName.hasMoreTokens()) {
                strTokVal = strTokName.nextToken();
                strTokValue = new StringTokenizer(strTokVal, "|");
                int nStudyOrIndicatorOrTool = Integer.parseInt(strTokValue.nextToken());
                if (nStudyOrIndicatorOrTool == 3) {
                    if (strToolOrIndicator.equals("true")) {
                        String strClassName = strTokValue.nextToken();
                        try {
                            Tools objDynamicTools =
                                    (Tools) Class.forName("Chart." + strClassName).newInstance();
                            objDynamicTools.loadTemplateObject(strTokVal, objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objDynamicTools);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    String strClassName = strTokValue.nextToken();
                    try {
                        Indicator objDynamicHeikenIndicator = (Indicator) Class.forName("Chart." + strClassName).newInstance();
                        objDynamicHeikenIndicator.loadTemplateObject(strTokVal, objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objDynamicHeikenIndicator);

                        GeneralConfigFrameInterface objNectIndicatorForHashObject = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strFamilyOfIndicator = objNectIndicatorForHashObject.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objNectIndicatorForHashObject;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector =
                                (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strFamilyOfIndicator, objGeneralConfigFrameClass);
                        if (objNectIndicatorForHashObject instanceof Indicator) {
                            ((Indicator) objNectIndicatorForHashObject).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            // to refresh the chart
            setIndicatorStroke(objPlotter);
        }
    }

    /**
     * this function to refresh the chart based on the properties like simple
     * moving average, etc...
     *
     * @param objPlotter
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,
                10.0f, m_objDashPattern, 0.0f);

        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * Sets the plotter this indicator belongs to
     *
     * @param objPlotter
     */
    public void setGeneralConfigPanel(Plotter objPlotter) {
        m_objPlotter = objPlotter;
    }

    /**
     * Sets the line width and style for Indicator
     *
     * @param nLineWidth line width
     * @param objDashPatern line style
     */
    public void setWidthAndStyle(float nLineWidth, float[] objDashPatern) {
        m_nLineWidth = nLineWidth;
        m_objDashPattern = objDashPatern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, objDashPatern, 0.0f);
        m_objPlotter.start();
    }

    /**
     * Gets the line width set for Indicator
     *
     * @return m_nLineWidth float value
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * Gets the line style (dash pattern) set for Indicator
     *
     * @return m_objDashPatern float array
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * Sets the period for Indicator and Study @param
     *
     * nMovingAveragePeriod Moving Average Period value @param nCheckType
     */
    public void setPeriod(float[] nMovingAveragePeriod, int nCheckType) {
        if (nCheckType == 0) {
            m_nMovingAveragePeriod = (int) nMovingAveragePeriod[nCheckType];
        } else if (nCheckType == 1) {
            m_nFastSCPeriod = (int) nMovingAveragePeriod[nCheckType];
        } else {
            m_nSlowSCPeriod = (int) nMovingAveragePeriod[nCheckType];
        }

        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector objIndicatorReturnValueVector = new Vector();
            m_bSetCalcPeriod = true;
            // In study mode all child indicators are marked for recomputation before the result is
            // recomputed and handed to the plotter.
            objIndicatorReturnValueVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(objIndicatorReturnValueVector);
            m_objPlotter.start();
        } else {
            m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }

    }

    /**
     * Sets the color for Indicator and Study for Up trend and Down trend @param
     *
     * objColor These colors are used to set for up and down trend of
     * specified @param nCheckColor
     */
    public void setColor(Color[] objColor, int nCheckColor) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * Sets the Method Type for Indicator and Study
     *
     * @param nCheckMethodType Method type for Indicator. Ex: SimpleMoving, etc
     * @param nCheckMethod
     */
    public void setMethodType(int nCheckMethodType, int nCheckMethod) {
        if (nCheckMethod == 9) {
            // For method 9 the point size is 2*index+2, e.g. index 1 gives 4.
            m_nPointChartSize = (nCheckMethodType + nCheckMethodType) + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nCheckMethod == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nCheckMethodType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nCheckMethod == 1) {
                if (nCheckMethodType == 0) {
                    return;
                } else {
                    String strCustomIndicatorName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nCheckMethodType)));
                    m_objMainFrameClass.createIndicator(strCustomIndicatorName, m_objPlotter);
                }
            } else if (nCheckMethod == 0 || nCheckMethod == 3) {
                if (nCheckMethod == 0) {
                    m_nMovingAverageType = nCheckMethodType;
                } else {
                    m_nOHLCIndex = nCheckMethodType;
                }
                for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
                }
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
                Vector objIndicatorReturnValueVector = new Vector();
                objIndicatorReturnValueVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(objIndicatorReturnValueVector);
                m_objPlotter.start();
            }
        } else {
            if (nCheckMethod == 0) {
                m_nMovingAverageType = nCheckMethodType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
                m_bSetCalcPeriod = true;
            } else if (nCheckMethod == 3) {
                m_nOHLCIndex = nCheckMethodType;
                m_bSetCalcPeriod = true;
            } else if (nCheckMethod == 2) {
                m_nChartTemplateType = GeneralMethods.setChartType(nCheckMethodType);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            }
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * Method to return the indicator class name or Study class name
     *
     * @return String
     */
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "PowerTradeDown";
        } else {
            // The base name minus "PowerTradeDown" keeps any count suffix, which is then prefixed
            // with the type tag; e.g. "PowerTradeDown2" with type 1 and period 13 gives
            // "EMA2[13]".
            String strIndicatorWithoutPeriod = m_strIndicatorName.replace("PowerTradeDown", "");
            if (m_nMovingAverageType == 0) {
                strIndicatorWithoutPeriod = "SMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 1) {
                strIndicatorWithoutPeriod = "EMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 2) {
                strIndicatorWithoutPeriod = "WgtMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 3) {
                strIndicatorWithoutPeriod = "WEMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 4) {
                strIndicatorWithoutPeriod = "TMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 5) {
                strIndicatorWithoutPeriod = "AMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 6) {
                strIndicatorWithoutPeriod = "MMA" + strIndicatorWithoutPeriod;
            } else if (m_nMovingAverageType == 7) {
                strIndicatorWithoutPeriod = "PPMA" + strIndicatorWithoutPeriod;
            }
            return strIndicatorWithoutPeriod + "[" + String.valueOf(m_nMovingAveragePeriod) + "]";
        }

    }

    /**
     * Sets the name of Indicator or Study
     *
     * @param &strIndicatorName
     */
    public void setIndicatorName(String strIndicatorName) {
        if (this.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * method for get the components of Indicator or Study used for
     * Configuration
     *
     * @return String
     */
    public String getComponentsList() {
        int nChartType = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

        String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTradeDown_SetDefault", String.valueOf(false)));
        String strLabelValue = "";

        //data
        for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            strLabelValue = strLabelValue + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        String strComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth,
                m_objDashPattern, m_nPointChartSize);
        if (m_nMovingAverageType == 5) {
            strComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") +
                    "#|" + 5003 + "|" + 1 + "|" + "1|" +
                    m_nFastSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
            strComponentList += "#|" + 5001 + "|" +
                    m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") +
                    "#|" + 5003 + "|" + 1 + "|" + "2|" +
                    m_nSlowSCPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];
        }
        strComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") +
                "#|" + 5004 + "|" + "0" + "|" + "2|" + strChartType +
                "|" + String.valueOf(nChartType);
        if (m_nStudyORIndicator == 1) {
            strComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") +
                    "#|" + 5004 + "|" + "3" + "|" + "1|" + strLabelValue +
                    "|" + 0;
        } else {
            // The pivot point type needs high and low, so for other parent charts it falls back to
            // simple.
            if ((m_objPlotter.m_objIndicatorObject instanceof LTPChart == false) && (m_objPlotter.m_objIndicatorObject instanceof Price == false) && (m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart == false) && m_nMovingAverageType == 7) {
                m_nMovingAverageType = 0;
            }
        }
        return strComponentList;
    }

    /**
     * method for deleting the indicator from PlotterIndicatorVactor
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            // Finds the container holding this instance and takes its members by fixed position: 0
            // up, 1 main, 2 down; the break plus setting i to size ends both loops.
            for (int i = 0; i < m_objPlotter.m_objIndicatorContainer.size(); i++) {
                if (m_objPlotter.m_objIndicatorContainer.get(i) instanceof PowerTradeContainer) {
                    m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(i);
                    for (int j = 0; j < m_objPowerTradeContainer.l_objIndicatorConfigListVector.size(); j++) {
                        if (m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(j) == this) {
                            m_objPowerTradeUp = (PowerTradeUp) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(0);
                            m_objPowerTrade = (PowerTrade) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(1);
                            m_objPowerTradeDown = (PowerTradeDown) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(2);
                            i = m_objPlotter.m_objIndicatorContainer.size();
                            break;
                        }
                    }
                }
            }
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeUp);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTrade);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeDown);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTrade.toString(), false, m_objPowerTrade);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTradeUp.toString(), false, m_objPowerTradeUp);
            m_objPlotter.m_objIndicatorContainer.remove(m_objPowerTradeContainer);
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    /**
     * function to return the colors set for Indicator or Study
     *
     * @return m_objColor Color array
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * moving average calculated for last tick
     *
     * @param objLastTick tickinfo for last tick last tick
     * @param objHistoryData the price data the average is computed on
     */
    synchronized public void computeLastTick(Vector<Tick> objLastTick, Vector objHistoryData) {
        // In this chart mode the results are cleared and fully recomputed with period 13 instead
        // of being updated incrementally.
        if (m_objMainFrameClass.m_bAsianChartFlag && !(m_objPlotter.m_objIndicatorObject instanceof RangeBar)) {
            clearAllVector();
            if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                computeCoordinates(null, objHistoryData, 0, 0, 0, objHistoryData.size(), 13, 0, 0, getType(), null);
                return;
            }
        } else {
            if (objHistoryData.isEmpty() || objHistoryData == null) {
                clearAllVector();
                return;
            }
            int lastIndex = objHistoryData.size() - 1;
            if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objHistoryData.size() - this.m_nMovingAveragePeriod) <= 1) {
                computeCoordinates(null, objHistoryData, 0, 0, 0, objHistoryData.size(), this.getPeriod(), 0, 0, this.getType(), null);
                return;
            }
            // the last value is being updated, so undo its contribution first
            if(objHistoryData.size() ==  m_objMovingAverageReturnValuesVector.size() ){
                m_nFirstMV = m_nDiffFirstMV;
                m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
                m_nLastLTPSum -=m_nDiffLastLTPSum;
                m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
                m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
                if(m_nMovingAverageType == 4){
                    m_objTriangularFirstMovingAverageVector.remove(lastIndex);
                }
                m_objMovingAverageReturnValuesVector.remove(lastIndex);
            }
            if (m_nMovingAverageType == 0) {
                int nNewStartIndex = objHistoryData.size() - 1;
                m_nDiffLastLTPSum = m_nLastLTPSum;
                // Requires at least period+1 values so the element leaving the window exists.
                m_nLastLTPSum = m_nLastLTPSum - ((float[]) (objHistoryData.elementAt((nNewStartIndex - this.m_nMovingAveragePeriod))))[m_nOHLCIndex]
                        + ((float[]) (objHistoryData.elementAt(nNewStartIndex)))[m_nOHLCIndex];
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                float nTempavg = m_nLastLTPSum / this.m_nMovingAveragePeriod;
                if (nTempavg > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nTempavg;
                }
                if (nTempavg < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nTempavg;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
            } else if (m_nMovingAverageType == 2) {
                int count = objHistoryData.size();
                float nMovingAverageThisPeriodData = (float) 0;
                int nLoopCount = this.m_nMovingAveragePeriod;
                for (int countForWeighted = count; countForWeighted > (count - this.m_nMovingAveragePeriod); countForWeighted--) {
                    nMovingAverageThisPeriodData = nMovingAverageThisPeriodData + (nLoopCount) * ((float[]) (objHistoryData.elementAt((countForWeighted - 1))))[m_nOHLCIndex];
                    nLoopCount--;
                }
                float nTempavg = nMovingAverageThisPeriodData / m_nDenometer;
                if (nTempavg > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nTempavg;
                }
                if (nTempavg < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nTempavg;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
            } else if (m_nMovingAverageType == 1) {
                float exponention = (2.0f / (this.m_nMovingAveragePeriod + 1));
                m_nDiffFirstMV = m_nFirstMV;
                float nMovingAverageThisPeriodData = ((exponention * ((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1)))[m_nOHLCIndex])
                        + (m_nFirstMV * (1 - exponention)));

                m_nFirstMV = nMovingAverageThisPeriodData;
                if (nMovingAverageThisPeriodData > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nMovingAverageThisPeriodData;
                }
                if (nMovingAverageThisPeriodData < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nMovingAverageThisPeriodData;
                }
                m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverageThisPeriodData});
            } else if (m_nMovingAverageType == 3) {
                m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
                m_nWilderMovingAverage = ((((((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1)))[m_nOHLCIndex]) * ((float) 1 / this.m_nMovingAveragePeriod))
                        + (m_nWilderMovingAverage * ((float) (this.m_nMovingAveragePeriod - 1) / this.m_nMovingAveragePeriod))));
                if (m_nWilderMovingAverage > m_nMovingAverageMax) {
                    m_nMovingAverageMax = m_nWilderMovingAverage;
                }
                if (m_nWilderMovingAverage < m_nMovingAverageMin) {
                    m_nMovingAverageMin = m_nWilderMovingAverage;
                }

                m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
            }
            if (m_nMovingAverageType == 6) {
                float m_nLTPSum = (float) 0;
                float nMovingAverageThisPeriodData = (float) 0;
                float mma = (float) 0;
                int nMultiplier = 1;
                float nWeightLimit = (float) 0;
                for (int countForModified = objHistoryData.size() - 1; countForModified > (objHistoryData.size() - 1 - this.m_nMovingAveragePeriod); countForModified--) {
                    m_nLTPSum = m_nLTPSum + ((float[]) (objHistoryData.elementAt(countForModified)))[m_nOHLCIndex];
                    nWeightLimit = (nWeightLimit + (((float) (this.m_nMovingAveragePeriod - nMultiplier) / (float) 2) * ((float[]) (objHistoryData.elementAt(countForModified)))[m_nOHLCIndex]));
                    nMultiplier = nMultiplier + 2;
                }
                mma = (m_nLTPSum / (float) (this.m_nMovingAveragePeriod) + 6 * nWeightLimit / (float) ((this.m_nMovingAveragePeriod + 1) * this.m_nMovingAveragePeriod));
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});
            }
            if (m_nMovingAverageType == 5) {
                float nPdata = 0;
                float nVolatility1 = 0;
                float nVolatility2 = 0;
                float nVolatility3 = 0;
                float nVolatilityD = 0;
                float nPriceChange;
                float nVolatility = (float) 0;
                float nEffectiveRatio = (float) 0;
                float nSmoothing;
                float weightedSum = (float) 0;
                float fastSmoothcloseValue = 2f / (m_nFastSCPeriod + 1);
                float slowSmoothcloseValue = 2f / (m_nSlowSCPeriod + 1);
                float avg = 0;
                // Needs period+2 values because volatility reads one value before the window.
                nPriceChange = ((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1)))[m_nOHLCIndex] - ((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1 - this.m_nMovingAveragePeriod)))[m_nOHLCIndex];
                for (int i = 0; i < this.m_nMovingAveragePeriod; i++) {
                    nVolatility += Math.abs(((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1 - i)))[m_nOHLCIndex] - ((float[]) (objHistoryData.elementAt(objHistoryData.size() - i - 2)))[m_nOHLCIndex]);
                }
                if (!(nPriceChange == 0 && nVolatility == 0)) {
                    nEffectiveRatio = Math.abs(nPriceChange) / nVolatility;
                } else {
                    // no price movement: repeat the previous value
                    m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(
                            m_objMovingAverageReturnValuesVector.size() - 1));
                    return;
                }
                nSmoothing = nEffectiveRatio * (fastSmoothcloseValue - slowSmoothcloseValue) + slowSmoothcloseValue;

                avg = ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0] + (nSmoothing * nSmoothing * (((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1)))[m_nOHLCIndex] -
                        ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0]));
                m_objMovingAverageReturnValuesVector.add(new float[]{avg});

            }
            if (m_nMovingAverageType == 7) {
                float m_nLTPSum = (float) 0;
                float mma = (float) 0;
                for (int countForModified = objHistoryData.size() - 1; countForModified > (objHistoryData.size() - 1 - this.m_nMovingAveragePeriod); countForModified--) {
                    m_nLTPSum = m_nLTPSum + (((float[]) (objHistoryData.elementAt(countForModified)))[m_nOHLCIndex]
                            + ((float[]) (objHistoryData.elementAt(countForModified)))[2] + ((float[]) (objHistoryData.elementAt(countForModified)))[3]) / (float) 3;
                }
                mma = (m_nLTPSum / (float) (this.m_nMovingAveragePeriod));
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});
            }
            if (m_nMovingAverageType == 4) {
                // all count of M will be half of the actual period for this computation.
                int nTriangularFirstMovingAveragePeriod = (int) Math.ceil((((float) this.m_nMovingAveragePeriod) + 1) / 2);
                int nTriangularSecondMovingAveragePeriod = (int) Math.floor((((float) this.m_nMovingAveragePeriod) + 1) / 2);
                // calculate the first triangular moving average. This holds new y axis points
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
                // Slides the first half's sum over the raw prices, then the second half's sum over
                // the stored first-half averages.
                m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - ((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1 - nTriangularFirstMovingAveragePeriod)))[m_nOHLCIndex] + ((float[]) (objHistoryData.elementAt(objHistoryData.size() - 1)))[m_nOHLCIndex];
                m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
                int nNewStartIndex = objHistoryData.size() - 1;
                float nFirstavg = m_nTriangularMAFirstLastLTPSum / nTriangularFirstMovingAveragePeriod;
                // then the second average over the first averages
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
                // Reads the stored first-half vector, so it must hold one entry per input index;
                // the new first-half average is appended after it.
                m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) (m_objTriangularFirstMovingAverageVector.elementAt(nNewStartIndex - nTriangularSecondMovingAveragePeriod)))[0] + nFirstavg;
                m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
                float nTempavg = (m_nTriangularMASecondLastLTPSum / nTriangularSecondMovingAveragePeriod);
                if (nTempavg > m_nMovingAverageMax) {
                    m_nMovingAverageMax = nTempavg;
                }
                if (nTempavg < m_nMovingAverageMin) {
                    m_nMovingAverageMin = nTempavg;
                }
                m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstavg});
                m_objMovingAverageReturnValuesVector.add(new float[]{(nTempavg)});
            }
        }// end of else condition of asian chart.

    }

    /**
     * moving average calculated for last tick
     *
     * @param objLastTick tickinfo for last tick last tick
     */
    synchronized public void computeLastTick(Vector<Tick> objLastTick) {
        if (objLastTick.isEmpty() || objLastTick == null) {
            clearAllVector();
            return;
        }
        int lastIndex = objLastTick.size() - 1;
        if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objLastTick.size() - this.m_nMovingAveragePeriod) <= 1) {
            computeCoordinates(objLastTick, 0, 0, 0, objLastTick.size(), this.getPeriod(), 0, 0);
            return;
        }
        // the last value is being updated, so undo its contribution first
        if(objLastTick.size() ==  m_objMovingAverageReturnValuesVector.size() ){
            m_nFirstMV = m_nDiffFirstMV;
            m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
            m_nLastLTPSum -=m_nDiffLastLTPSum;
            m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
            m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
            if(m_nMovingAverageType == 4){
                m_objTriangularFirstMovingAverageVector.remove(lastIndex);
            }
            m_objMovingAverageReturnValuesVector.remove(lastIndex);
        }
        if (m_nMovingAverageType == 0) {
            int nNewStartIndex = objLastTick.size() - 1;
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objLastTick, (nNewStartIndex - this.m_nMovingAveragePeriod))
                    + getOHLCPricePoint(objLastTick, nNewStartIndex);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            float nTempavg = m_nLastLTPSum / this.m_nMovingAveragePeriod;
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
        } else if (m_nMovingAverageType == 2) {
            int count = objLastTick.size();
            float nMovingAverageThisPeriodData = (float) 0;
            int nLoopCount = this.m_nMovingAveragePeriod;
            for (int countForWeighted = count; countForWeighted > (count - this.m_nMovingAveragePeriod); countForWeighted--) {
                nMovingAverageThisPeriodData = nMovingAverageThisPeriodData + (nLoopCount) * getOHLCPricePoint(objLastTick, (countForWeighted - 1));
                nLoopCount--;
            }
            float nTempavg = nMovingAverageThisPeriodData / m_nDenometer;
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
        } else if (m_nMovingAverageType == 1) {
            float exponention = (2.0f / (this.m_nMovingAveragePeriod + 1));
            m_nDiffFirstMV = m_nFirstMV;
            float nMovingAverageThisPeriodData = ((exponention * getOHLCPricePoint(objLastTick, objLastTick.size() - 1))
                    + (m_nFirstMV * (1 - exponention)));

            m_nFirstMV = nMovingAverageThisPeriodData;
            if (nMovingAverageThisPeriodData > m_nMovingAverageMax) {
                m_nMovingAverageMax = nMovingAverageThisPeriodData;
            }
            if (nMovingAverageThisPeriodData < m_nMovingAverageMin) {
                m_nMovingAverageMin = nMovingAverageThisPeriodData;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverageThisPeriodData});
        } else if (m_nMovingAverageType == 3) {
            m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
            m_nWilderMovingAverage = (((getOHLCPricePoint(objLastTick, objLastTick.size() - 1) * ((float) 1 / this.m_nMovingAveragePeriod))
                    + (m_nWilderMovingAverage * ((float) (this.m_nMovingAveragePeriod - 1) / this.m_nMovingAveragePeriod))));
            if (m_nWilderMovingAverage > m_nMovingAverageMax) {
                m_nMovingAverageMax = m_nWilderMovingAverage;
            }
            if (m_nWilderMovingAverage < m_nMovingAverageMin) {
                m_nMovingAverageMin = m_nWilderMovingAverage;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
        }
        if (m_nMovingAverageType == 6) {
            float m_nLTPSum = (float) 0;
            float nMovingAverageThisPeriodData = (float) 0;
            float mma = (float) 0;
            int nMultiplier = 1;
            float nWeightLimit = (float) 0;
            for (int countForModified = objLastTick.size() - 1; countForModified > (objLastTick.size() - 1 - this.m_nMovingAveragePeriod); countForModified--) {
                m_nLTPSum = m_nLTPSum + getOHLCPricePoint(objLastTick, countForModified);
                nWeightLimit = (nWeightLimit + (((float) (this.m_nMovingAveragePeriod - nMultiplier) / (float) 2) * getOHLCPricePoint(objLastTick, countForModified)));
                nMultiplier = nMultiplier + 2;
            }
            mma = (m_nLTPSum / (float) (this.m_nMovingAveragePeriod) + 6 * nWeightLimit / (float) ((this.m_nMovingAveragePeriod + 1) * this.m_nMovingAveragePeriod));
            m_objMovingAverageReturnValuesVector.add(new float[]{mma});
        }
        if (m_nMovingAverageType == 5) {
            float nPdata = 0;
            float nVolatility1 = 0;
            float nVolatility2 = 0;
            float nVolatility3 = 0;
            float nVolatilityD = 0;
            float nPriceChange;
            float nVolatility = (float) 0;
            float nEffectiveRatio = (float) 0;
            float nSmoothing;
            float weightedSum = (float) 0;
            float fastSmoothcloseValue = 2f / (m_nFastSCPeriod + 1);
            float slowSmoothcloseValue = 2f / (m_nSlowSCPeriod + 1);
            float avg = 0;
            nPriceChange = getOHLCPricePoint(objLastTick, objLastTick.size() - 1) - getOHLCPricePoint(objLastTick, (objLastTick.size() - 1 - this.m_nMovingAveragePeriod));
            for (int i = 0; i < this.m_nMovingAveragePeriod; i++) {
                nVolatility += Math.abs(getOHLCPricePoint(objLastTick, (objLastTick.size() - 1 - i)) - getOHLCPricePoint(objLastTick, ((objLastTick.size() - i - 2))));
            }
            if (!(nPriceChange == 0 && nVolatility == 0)) {
                nEffectiveRatio = Math.abs(nPriceChange) / nVolatility;
            } else {
                // no price movement: repeat the previous value
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(
                        m_objMovingAverageReturnValuesVector.size() - 1));
                return;
            }
            nSmoothing = nEffectiveRatio * (fastSmoothcloseValue - slowSmoothcloseValue) + slowSmoothcloseValue;

            avg = ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0] + (nSmoothing * nSmoothing * (getOHLCPricePoint(objLastTick, (objLastTick.size() - 1)) -
                    ((float[]) (m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size() - 1)))[0]));
            m_objMovingAverageReturnValuesVector.add(new float[]{avg});

        }
        if (m_nMovingAverageType == 7) {
            float m_nLTPSum = (float) 0;
            float mma = (float) 0;
            for (int countForModified = objLastTick.size() - 1; countForModified > (objLastTick.size() - 1 - this.m_nMovingAveragePeriod); countForModified--) {
                // The pivot value always uses close, high and low and ignores m_nOHLCIndex.
                m_nLTPSum = m_nLTPSum + (objLastTick.elementAt(countForModified).m_nLTP
                        + objLastTick.elementAt(countForModified).m_nHigh + objLastTick.elementAt(countForModified).m_nLow) / (float) 3;
            }
            mma = (m_nLTPSum / (float) (this.m_nMovingAveragePeriod));
            m_objMovingAverageReturnValuesVector.add(new float[]{mma});
        }
        if (m_nMovingAverageType == 4) {
            // all count of M will be half of the actual period for this computation.
            int nTriangularFirstMovingAveragePeriod = (int) Math.ceil((((float) this.m_nMovingAveragePeriod) + 1) / 2);
            int nTriangularSecondMovingAveragePeriod = (int) Math.floor((((float) this.m_nMovingAveragePeriod) + 1) / 2);
            // calculate the first triangular moving average. This holds new y axis points
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
            m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - getOHLCPricePoint(objLastTick, objLastTick.size() - 1 - nTriangularFirstMovingAveragePeriod) + getOHLCPricePoint(objLastTick, objLastTick.size() - 1);
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            int nNewStartIndex = objLastTick.size() - 1;
            float nFirstavg = m_nTriangularMAFirstLastLTPSum / nTriangularFirstMovingAveragePeriod;
            // then the second average over the first averages
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
            m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - ((float[]) (m_objTriangularFirstMovingAverageVector.elementAt(nNewStartIndex - nTriangularSecondMovingAveragePeriod)))[0] + nFirstavg;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            float nTempavg = (m_nTriangularMASecondLastLTPSum / nTriangularSecondMovingAveragePeriod);
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objTriangularFirstMovingAverageVector.add(new float[]{nFirstavg});
            m_objMovingAverageReturnValuesVector.add(new float[]{(nTempavg)});
        }
    }

    /**
     * no need to implement
     *
     * @param objPlotter no need to implement
     * @param objGeneralizeConfigFrame no need to implement
     */
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralizeConfigFrame) {
    }

    /**
     * get the computed values of the indicator
     *
     * @return Vector
     */
    public Vector getIndicatorVector() {
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * This function Computes the moving average coordinates for an specified
     * period Each element in the vector contains a float[] with two values: x
     * and y
     *
     * @param objShowChartVector
     * @param nPlotterWidth
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * simple moving average
     * @param nSMAPeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    synchronized public Vector computeCoordinates(Vector<Tick> objShowChartVector,
            int nPlotterWidth,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int nSMAPeriod, float nScale,
            float nBaseHeight) {
        this.m_nMovingAveragePeriod = nSMAPeriod;
        if (objShowChartVector.size() < this.m_nMovingAveragePeriod) {
            m_objMovingAverageReturnValuesVector.clear();
            return m_objMovingAverageReturnValuesVector;
        }
        switch (m_nMovingAverageType) {
            case 0:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeSimpleMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 1:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeExponentionalMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight, nSMAPeriod);
                }
                break;
            case 2:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeWeightedMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 3:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeWilderMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 4:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeTriangularMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 5:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeAdaptiveMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 6:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeModifiedMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            case 7:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computePivotPointMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
            default:
                if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || (objShowChartVector.size() - this.m_nMovingAveragePeriod) <= 1) {
                    computeSimpleMovingAverageCoordinates(objShowChartVector, nPlotterWidth, nPlotterHeight, 0, objShowChartVector.size(), nSMAPeriod, nScale, nBaseHeight);
                }
                break;
        }
        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * This function Computes the moving average coordinates for an
     * Triangular1 specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Triangular of M
     * @param nMovingAvgPeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeTriangularMovingAverageCoordinates(Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int nMovingAvgPeriod,
            float nScale, float nBaseHeight) {
        // all count of M will be half of the actual period for this
        // computation.
        m_objMovingAverageReturnValuesVector.clear();
        m_objTriangularFirstMovingAverageVector.clear();
        int nTriangularFirstMovingAveragePeriod =
                (int) Math.ceil((((float) nMovingAvgPeriod) + 1) / 2);
        int nTriangularSecondMovingAveragePeriod =
                (int) Math.floor((((float) nMovingAvgPeriod) + 1) / 2);
        // calculate the first triangular moving average. This holds new y
        // axis points
        // M' = (M(1) +M(2)+.....M(n1))/n1 and the y-axis values are changed
        // to stasify
        // the M'
        // calling the simple moving average calculation method
        m_objTriangularFirstMovingAverageVector =
                computeSimpleMovingAverageCoordinates(
                objShowChartVector, objPlotter, nPlotterHeight, 0, objShowChartVector.size(),
                nTriangularFirstMovingAveragePeriod, nScale, nBaseHeight);
        // keep the intermediate values(sum values) for return for calculating
        // the moving average
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
        // now calculate the second half as m=(M'(1)+..M'(n2))/n2
        // reset the m_nOHLCIndex before calculating m since the values taken
        // are from M'.
        int originalOHLCIndex = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        m_objMovingAverageReturnValuesVector =
                computeSimpleMovingAverageCoordinates(
                null, m_objTriangularFirstMovingAverageVector, objPlotter, nPlotterHeight,
                0, objShowChartVector.size(), nTriangularSecondMovingAveragePeriod,
                nScale, nBaseHeight);
        m_nOHLCIndex = originalOHLCIndex;
        // keep the intermediate values(sum values) for return for calculating
        // the moving average
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Simple
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Simple moving average
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private Vector computeSimpleMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return (Vector) m_objMovingAverageReturnValuesVector.clone();
        }
        m_nLastLTPSum = (float) 0;
        for (int nMovingAverageLoopCount = 0; nMovingAverageLoopCount < firstNonZeroIndex; nMovingAverageLoopCount++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int nMovingAverageLoopCount = firstNonZeroIndex; nMovingAverageLoopCount < (firstNonZeroIndex + objMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            m_nLastLTPSum += getOHLCPricePoint(objShowChartVector, nMovingAverageLoopCount);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Calculate the average of the first m_nMovingAveragePeriod
        // elements
        m_nLastLTPSum += getOHLCPricePoint(objShowChartVector, (firstNonZeroIndex + objMovingAveragePeriod - 1));
        float nTempSum3 = m_nLastLTPSum / (float) objMovingAveragePeriod;
        m_objMovingAverageReturnValuesVector.add(new float[]{nTempSum3});
        // the first ma average
        if (nTempSum3 > m_nMovingAverageMax) {
            m_nMovingAverageMax = nTempSum3;
        }
        if (nTempSum3 < m_nMovingAverageMin) {
            m_nMovingAverageMin = nTempSum3;
        }
        // Then for the remaining elements and compute the simple moving
        // average Y co-ordinate
        // for each and every X point
        for (int nMovingAverageLoopCountForSimple = ((firstNonZeroIndex + objMovingAveragePeriod)); nMovingAverageLoopCountForSimple < objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            // Subtract the first element from the last sum and add the new
            // element
            m_nDiffLastLTPSum = m_nLastLTPSum;
            m_nLastLTPSum = m_nLastLTPSum - getOHLCPricePoint(objShowChartVector, (nMovingAverageLoopCountForSimple - objMovingAveragePeriod))
                    + getOHLCPricePoint(objShowChartVector, nMovingAverageLoopCountForSimple);
            m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
            nTempSum3 = m_nLastLTPSum / (float) objMovingAveragePeriod;
            if (nTempSum3 > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempSum3;
            }
            if (nTempSum3 < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempSum3;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempSum3});
        }
        m_bSetCalcPeriod = false;
        return (Vector) m_objMovingAverageReturnValuesVector.clone();
    }

    /**
     * This function Computes the moving average coordinates for an Exponential
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Exponential moving average
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     * @param nWindowPeriod
     *
     */
    private void computeExponentionalMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight, int nWindowPeriod) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        // The exponention value remains the same for the whole Y co-ordinate
        // set, so computing it now rather than
        // in the loop
        m_nExponentional = (2.0f / (objMovingAveragePeriod + 1));
        float nPdata = (float) 0;
        m_nFirstMV = 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (int nStartLoopCount = 0; nStartLoopCount < firstNonZeroIndex; nStartLoopCount++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }

        for (int i = firstNonZeroIndex; i < (firstNonZeroIndex + nWindowPeriod); i++) {
            m_nFirstMV = m_nFirstMV + getOHLCPricePoint(objShowChartVector, i);
        }
        m_nFirstMV = (m_nFirstMV / (float) nWindowPeriod);
        float nDiffFirstPQ = (float) 0;
        for (int i = firstNonZeroIndex; i < objShowChartVector.size(); i++) {
            if (i < (firstNonZeroIndex + nWindowPeriod - 1)) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                continue;
            }
            m_nDiffFirstMV = m_nFirstMV;
            nPdata = ((m_nExponentional
                    * getOHLCPricePoint(objShowChartVector, i)) + (m_nFirstMV
                    * ((float) 1 - m_nExponentional)));
            m_objMovingAverageReturnValuesVector.add(new float[]{nPdata});
            if (nPdata > m_nMovingAverageMax) {
                m_nMovingAverageMax = nPdata;
            }
            if (nPdata < m_nMovingAverageMin) {
                m_nMovingAverageMin = nPdata;
            }
            m_nFirstMV = nPdata;
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Modified
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Modified moving average
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeModifiedMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float sum = (float) 0;
        float mma = (float) 0;
        float nPdata = (float) 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // first of all fill up the vector with zeros for all points till the
        // point where the non zero
        // values start
        for (int i = 0; i < firstNonZeroIndex; i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = firstNonZeroIndex; i < (firstNonZeroIndex + objMovingAveragePeriod); i++) {
            m_nFirstMV = m_nFirstMV + getOHLCPricePoint(objShowChartVector, i);
        }
        m_nFirstMV = (m_nFirstMV / (float) objMovingAveragePeriod);
        for (int i = firstNonZeroIndex; i < objShowChartVector.size(); i++) {
            sum = 0;
            mma = 0;
            nPdata = 0;
            int nMultiplier = 1;
            float nWeightLimit = 0;
            if (i < (firstNonZeroIndex + objMovingAveragePeriod)) {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                continue;
            } else {
                for (int j = (i); j > (i - objMovingAveragePeriod); j--) {
                    sum = sum + getOHLCPricePoint(objShowChartVector, j);
                    nWeightLimit = (nWeightLimit + (((float) (objMovingAveragePeriod - nMultiplier) / (float) 2) * getOHLCPricePoint(objShowChartVector, j)));
                    nMultiplier = nMultiplier + 2;
                }
                mma = (sum / (float) (objMovingAveragePeriod) + 6 * nWeightLimit / (float) ((objMovingAveragePeriod + 1) * objMovingAveragePeriod));
                m_objMovingAverageReturnValuesVector.add(new float[]{mma});
            }
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Pivot point
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * moving average
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computePivotPointMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float sum = (float) 0;
        float hlpivot = (float) 0;
        float pp = (float) 0;
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        // fill up the vector with zeroes till the first non zero value found
        for (int i = 0; i < (firstNonZeroIndex + objMovingAveragePeriod - 1); i++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int i = (firstNonZeroIndex + objMovingAveragePeriod - 1); i < objShowChartVector.size(); i++) {
            sum = 0;
            pp = 0;
            hlpivot = 0;
            for (int j = (i); j >= (i - objMovingAveragePeriod + 1); j--) {
                // The pivot average always uses close, high and low from the tick and ignores
                // m_nOHLCIndex.
                sum = sum + (objShowChartVector.elementAt(j).m_nLTP + objShowChartVector.elementAt(j).m_nHigh + objShowChartVector.elementAt(j).m_nLow) / (float) 3;
            }
            pp = sum / (float) objMovingAveragePeriod;
            m_objMovingAverageReturnValuesVector.add(new float[]{pp});
        }
        m_bSetCalcPeriod = false;
    }
    /**
     * This function Computes the moving average coordinates for an Adaptive
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Adaptive moving average
     * @param nMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeAdaptiveMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int nMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        float nPdata = 0;
        float nVolatility1 = 0;
        float nVolatility2 = 0;
        float nVolatility3 = 0;
        float nVolatilityD = 0;
        float avg = 0;
        int nFirstNonZero = 0;

        float weightedSum = (float) 0;
        float fastSmoothcloseValue = 2f / (m_nFastSCPeriod + 1);
        float slowSmoothcloseValue = 2f / (m_nSlowSCPeriod + 1);
        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstNonZero = k;
                break;
            }
        }
        if (objShowChartVector.size() <= (nFirstNonZero + nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }

        for (int i = 0; i <= (nFirstNonZero + nMovingAveragePeriod); i++) {
            if (i == (nFirstNonZero + nMovingAveragePeriod)) {
                avg = getOHLCPricePoint(objShowChartVector, i);
                m_objMovingAverageReturnValuesVector.add(
                        new float[]{getOHLCPricePoint(objShowChartVector, i)});
            } else {
                m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }
        }
        for (int i = (nFirstNonZero + nMovingAveragePeriod + 1); i < objShowChartVector.size(); i++) {
            nPdata = 0;
            nVolatility1 = 0;
            nVolatility2 = 0;
            nVolatility3 = 0;
            nVolatilityD = 0;
            float nPriceChange = getOHLCPricePoint(objShowChartVector, (i)) - getOHLCPricePoint(objShowChartVector, (i - nMovingAveragePeriod));
            float nVolatility = (float) 0;
            for (int j = 0; j < nMovingAveragePeriod; j++) {
                nVolatility += Math.abs(getOHLCPricePoint(objShowChartVector, (i - j)) - getOHLCPricePoint(objShowChartVector, (i - j - 1)));
            }
            float nEffectiveRatio = (float) 0;
            if (!(nPriceChange == 0 && nVolatility == 0)) {
                nEffectiveRatio = Math.abs(nPriceChange) / nVolatility;
            } else {
                m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(
                        m_objMovingAverageReturnValuesVector.size() - 1));
                continue;
            }
            float nSmoothing = nEffectiveRatio * (fastSmoothcloseValue - slowSmoothcloseValue) + slowSmoothcloseValue;
            avg = avg + nSmoothing * nSmoothing * (getOHLCPricePoint(objShowChartVector, i) - avg);
            m_objMovingAverageReturnValuesVector.add(new float[]{avg});
        }
        m_bSetCalcPeriod = false;
    }

    /**
     * This function Computes the moving average coordinates for an Weighted
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    private void computeWeightedMovingAverageCoordinates(
            Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;
        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        m_nDenometer = (objMovingAveragePeriod * (objMovingAveragePeriod + 1) / 2f);
        float nMovingAverageThisPeriodData; // weighted sum of the current window
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int nMovingAverageLoopCount = 0; nMovingAverageLoopCount < (firstNonZeroIndex + m_nMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            //at the beginning there is nothing to draw in the moving average xaxis so filling of null points
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        for (int nMovingAverageLoopCountForSimple = ((firstNonZeroIndex + objMovingAveragePeriod)); nMovingAverageLoopCountForSimple <= objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            nMovingAverageThisPeriodData = 0;
            int nLoopCount = objMovingAveragePeriod;
            for (int count = nMovingAverageLoopCountForSimple; count > (nMovingAverageLoopCountForSimple - objMovingAveragePeriod); count--) {
                nMovingAverageThisPeriodData = nMovingAverageThisPeriodData + (nLoopCount) * getOHLCPricePoint(objShowChartVector, (count - 1));
                nLoopCount--;
            }
            float nTempavg = nMovingAverageThisPeriodData / m_nDenometer;
            if (nTempavg > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempavg;
            }
            if (nTempavg < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempavg;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempavg});
        }

        m_bSetCalcPeriod = false;

    }

    /**
     * This function Computes the moving average coordinates for an Wilder
     * moving average for specified period Each element in the vector contains a
     * float[] with two values: x and y
     *
     * @param objShowChartVector and the showChartVector
     * @param objPlotter
     * @param nPlotterHeight
     * @param nNewStartIndex
     * @param nNewEndIndex this is the last index in the arraylist for computing
     * Wilder moving average
     * @param objMovingAveragePeriod the moving average period
     * @param nScale the scale
     * @param nBaseHeight the nBaseHeight
     *
     */
    synchronized private void computeWilderMovingAverageCoordinates(Vector<Tick> objShowChartVector,
            int objPlotter,
            int nPlotterHeight,
            int nNewStartIndex,
            int nNewEndIndex,
            int objMovingAveragePeriod,
            float nScale, float nBaseHeight) {
        m_nMovingAverageMax = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);
        m_nMovingAverageMin = getOHLCPricePoint(objShowChartVector, objShowChartVector.size() - 1);

        m_objMovingAverageReturnValuesVector.clear();
        m_objMovingAverageReturnValuesVector = null;

        m_objMovingAverageReturnValuesVector = new Vector(Math.round(objShowChartVector.size() * (float) 1.2), Math.round(objShowChartVector.size() * (float) 0.2));
        int firstNonZeroIndex = 0;

        for (int k = 0; k < objShowChartVector.size(); k++) {
            if (getOHLCPricePoint(objShowChartVector, k) != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                firstNonZeroIndex = k;
                break;
            }
        }
        if (objShowChartVector.size() < (firstNonZeroIndex + m_nMovingAveragePeriod)) {
            m_objMovingAverageReturnValuesVector.clear();
            return;
        }
        for (int j = 0; j < firstNonZeroIndex; j++) {
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        float nTempSum1 = (float) 0;
        for (int nMovingAverageLoopCount = firstNonZeroIndex; nMovingAverageLoopCount < (firstNonZeroIndex + objMovingAveragePeriod - 1); nMovingAverageLoopCount++) {
            nTempSum1 = nTempSum1 + getOHLCPricePoint(objShowChartVector, nMovingAverageLoopCount);
            m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        if (objMovingAveragePeriod != 1) {
            nTempSum1 = nTempSum1 / (float) (objMovingAveragePeriod - 1);
        }
        for (int nMovingAverageLoopCountForSimple = (firstNonZeroIndex + (objMovingAveragePeriod - 1)); nMovingAverageLoopCountForSimple < objShowChartVector.size(); nMovingAverageLoopCountForSimple++) {
            // blend the new element into the running average
            m_nWilderMovingAverageDiff = nTempSum1;
            nTempSum1 = (getOHLCPricePoint(objShowChartVector, nMovingAverageLoopCountForSimple) * ((float) 1 / objMovingAveragePeriod))
                    + (nTempSum1 * ((float) (objMovingAveragePeriod - 1) / objMovingAveragePeriod));
            if (nTempSum1 > m_nMovingAverageMax) {
                m_nMovingAverageMax = nTempSum1;
            }
            if (nTempSum1 < m_nMovingAverageMin) {
                m_nMovingAverageMin = nTempSum1;
            }
            m_objMovingAverageReturnValuesVector.add(new float[]{nTempSum1});
        }
        m_nWilderMovingAverage = nTempSum1;
        m_bSetCalcPeriod = false;
    }

    /**
     * this method enables the popup menu in java as well as web
     *
     * @param me
     * @param plotter
     */
    public void showPopMenu(MouseEvent me, Plotter plotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                plotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(plotter, me.getX(), me.getY());
        } else {
            m_objJPopupMenu.show(plotter, me.getX(), me.getY());
        }

        m_objPlotter = plotter;
    }

    /**
     * get the display text of the study for the given position
     *
     * @param nPos
     * @param nNewStartIndex
     * @param nVisibleCount
     * @return
     */
    public String valueAt(int nPos, int nNewStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            if (nPos >= 0 && nPos <= (m_objMovingAverageReturnValuesVector.size() - 1)) {
                return m_objMainFrameClass.getStringToCorrespondingKey("PowerTradeDown");
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    /**
     * no need to implement
     */
    public void createHorizontalLine() {
    }

    /**
     * get the nearest location value
     *
     * @param nIndex data index, counted from 1
     * @param nValue value
     * @return float value at the provided location
     */
    public float getNearestLocation(int nIndex, float nValue) {
        // nIndex must be at least 1; the value taken is at the index before it.
        return ((float[]) m_objMovingAverageReturnValuesVector.get(nIndex - 1))[0];
    }

    /**
     * get the chart type of Indicator or Study
     *
     * @return int
     */
    public int getChartType() {
        if (m_nStudyORIndicator == 1) {
            return m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    /**
     * get the yAxis data type
     *
     * @return int
     */
    public int getYAxisData() {
        if (m_nStudyORIndicator == 1) {
            return m_nYAxisData;
        } else {
            return 0;
        }
    }

    /**
     * get the indicators data vector to plot in Indicator or Study
     *
     * @return Vector
     */
    public Vector getNewPlotterIndicatorVector() {

        return m_objMovingAverageReturnValuesVector;
    }

    /**
     * handles the action fired when the indicator menu performed mouse action
     *
     * @param ae
     */
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("Configure MovingAverage")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("Configure MovingAverage", m_objMainFrameClass, m_objPlotter, this, ae);

    }

    /**
     * get the id (1 for study and 0 for indicator ) of indicator
     *
     * @return int
     */
    public int getStudyOrIndicatorType() {
        return m_nStudyORIndicator;
    }

    /**
     * get the actual type of study or indicator (0 for indicator and 2 for
     * study)
     *
     * @return int
     */
    public int getActualTypeOfStudyOrIndicator() {
        // A study reports 2 and an indicator 0.
        return (m_nStudyORIndicator != 0) ? 2 : 0;
    }

    /**
     * sets the OHLCindex for calculating the coordinates based on OHLC
     * values(open,high,low,close)
     *
     * @param nOHLCIndex
     */
    public void setOHLCIndex(int nOHLCIndex) {
        m_nOHLCIndex = nOHLCIndex;
    }

    /**
     * get the period Indicator name
     *
     * @return String name of Indicator or Study
     */
    public String getIndicatorPeriodString() {
        String strMAType = "S";
        if (m_nMovingAverageType == 1) {
            strMAType = "E";
        } else if (m_nMovingAverageType == 2) {
            strMAType = "We";
        } else if (m_nMovingAverageType == 3) {
            strMAType = "Wi";
        } else if (m_nMovingAverageType == 4) {
            strMAType = "T";
        } else if (m_nMovingAverageType == 5) {
            strMAType = "A";
        } else if (m_nMovingAverageType == 6) {
            strMAType = "M";
        } else if (m_nMovingAverageType == 7) {
            strMAType = "P";
        }

        String strOHLC = "C";
        if (m_nOHLCIndex == 1) {
            strOHLC = "O";
        } else if (m_nOHLCIndex == 2) {
            strOHLC = "H";
        } else if (m_nOHLCIndex == 3) {
            strOHLC = "L";
        }
        return "[" + m_nMovingAveragePeriod + "," + strOHLC + "," + strMAType + "]";
    }

    /**
     * Sets the day minimum and maximum for repainting the Indicator or Study
     *
     * @param nDayMinimum this is the day minimum to set while refreshing
     * @param nDayMaximum this is the day maximum to set while refreshing
     */
    public void setIndicatorMaxMinValue(float nDayMinimum, float nDayMaximum) {
        if (m_nStudyORIndicator == 0) {
            m_nMovingAverageMax = nDayMaximum;
            m_nMovingAverageMin = nDayMinimum;
        }
    }

    /**
     * get the maximum among the values for Indicator or Study
     *
     * @return float Max value
     */
    public float getIndicatorMax() {
        if (m_nStudyORIndicator == 0) {
            return m_nMovingAverageMax;
        } else {
            return 0;
        }
    }

    /**
     * get the minimum among the values for Indicator or Study
     *
     * @return float Min value
     */
    public float getIndicatorMin() {
        if (m_nStudyORIndicator == 0) {
            return m_nMovingAverageMin;
        } else {
            return 0;
        }
    }

    /**
     * getter method for get the Operands for the Indicator or Study used for
     * conditions
     *
     * @return String[]
     */
    public String[] getOperandNamesList() {
        String[] objObjectNameList = new String[1];
        objObjectNameList[0] = toString();

        return objObjectNameList;

    }

    /**
     * getter method for the DataIndex array used for conditions of Indicator or
     * Study
     *
     * @return integer array
     */
    public int[] getOperandDataIndexsList() {
        int[] nObjectDataIndexs = new int[1];
        nObjectDataIndexs[0] = 0;

        return nObjectDataIndexs;

    }

    /**
     * getter method for get the value in the Indicator or Study returnvector
     * for which used in conditions
     *
     * @param nPosition position
     * @param nDataIndex column value of the vector
     * @return float
     */
    public float getValue(int nPosition, int nDataIndex) {
        // Out-of-range positions return the empty-point marker 1.0E-11f instead of throwing.
        if (nPosition >= 0 && nPosition <= (m_objMovingAverageReturnValuesVector.size() - 1)) {
            return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nPosition))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * getter method for get the count for Indicator or Study
     *
     * @return count of same Indicator or Study used
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else {
            if (toString().equalsIgnoreCase(m_strIndicatorName)) {
                return 0;
            } else {
                // The count is the numeric suffix after "PowerTradeDown"; e.g. "PowerTradeDown3"
                // gives 3.
                return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
            }
        }
    }

    /**
     * getter method for get the Indicator or Study name for conditions
     *
     * @return String
     */
    public String getIndicatorName() {
        if (m_nStudyORIndicator == 1) {
            return toString();
        } else {
            return m_strIndicatorName;
        }
    }

    /**
     * getter method for get the value in the Indicator or Study returnvector
     * for which used in conditions
     *
     * @param nPosition position
     * @param nDataIndex column value of the vector
     * @param nStartIndex
     * @param nVisibleCount
     * @return float
     */
    public float getValue(int nPosition, int nDataIndex, int nStartIndex, int nVisibleCount) {
        if (nPosition >= 0 && nPosition + m_nNewStartIndex <= (m_objMovingAverageReturnValuesVector.size() - 1)) {
            return ((float[]) m_objMovingAverageReturnValuesVector.elementAt(nPosition + m_nNewStartIndex))[nDataIndex];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }
    }

    /**
     * This method is to create the support Study or indicator for Indicator
     * used for conditions
     *
     * @param objGeneralizeConfigFrame
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    /**
     * get the main Indicator or Study used in conditions
     *
     * @return GeneralConfigFrameInterface
     */
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Clears the Indicator or Study return vector
     */
    public void clearAllVector() {
        if (m_objMovingAverageReturnValuesVector != null) {
            m_objMovingAverageReturnValuesVector.clear();
        }
    }

    /**
     * Gets the period array
     *
     * @return Float array
     */
    public float[] getPeriodArray() {
        float[] nPeriod = new float[1];
        nPeriod[0] = m_nMovingAveragePeriod;
        if (m_nMovingAverageType == 5) {
            nPeriod = new float[3];
            nPeriod[0] = m_nMovingAveragePeriod;
            nPeriod[1] = m_nFastSCPeriod;
            nPeriod[2] = m_nSlowSCPeriod;
        }
        return nPeriod;
    }

    /*
     * Sets the check flag for default values
     */
    public void setCheckFlag(boolean bCheckFlag, int nCheckType) {
        if (nCheckType == 100) {
            m_bDefaultValues = bCheckFlag;

            for (int i = 0; i < m_objPlotter.m_objIndicatorContainer.size(); i++) {
                if (m_objPlotter.m_objIndicatorContainer.get(i) instanceof PowerTradeContainer) {
                    m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(i);
                    for (int j = 0; j < m_objPowerTradeContainer.l_objIndicatorConfigListVector.size(); j++) {
                        if (m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(j) == this) {
                            m_objPowerTrade = (PowerTrade) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(1);
                            m_objPowerTrade.setCheckFlag(bCheckFlag, nCheckType);
                        }
                    }
                }
            }
        }
    }

    /*
     * Gets the check flag for default values
     */
    public boolean getCheckFlag(int nCheckType) {
        return m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    /**
     * Type 7 returns the stored previous type instead.
     */
    public int getPreviousChartTemplateType() {
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        } else {
            return m_nPrevChartTemplateType;
        }
    }

    // returns the close, open, high or low of the tick at nIndex depending on m_nOHLCIndex
    private float getOHLCPricePoint(Vector<Tick> objShowChartVector, int nIndex) {
        // Any OHLC index outside 0–3 yields 0.
        float ltpprice = (float) 0.0;

        if(m_nOHLCIndex == 0){
            ltpprice = objShowChartVector.elementAt(nIndex).m_nLTP;
        }
        if(m_nOHLCIndex == 1){
            ltpprice = objShowChartVector.elementAt(nIndex).m_nOpen;
        }
        if(m_nOHLCIndex == 2){
            ltpprice = objShowChartVector.elementAt(nIndex).m_nHigh;
        }
        if(m_nOHLCIndex == 3){
            ltpprice = objShowChartVector.elementAt(nIndex).m_nLow;
        }
        return ltpprice;
    }
    public float getValueForPivotpointIntraDay(int count, int index) {
        return 0;
    }

    public String getIndicatorString() {
        String indicatorList = "";
        for (int i = 0; i < m_objMainFrameClass.m_objLTPPriceIndicatorHash.size(); i++) {
            if (m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") == false && 
                m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") == false &&
                m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") == false &&
                m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") == false &&
                m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative") == false) {
                indicatorList += String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i))) + "~";
            }
        }
        return indicatorList;
    }

}
