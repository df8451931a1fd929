package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * Class computes Rainbow Seven coordinates using Simple,Exponential and
 * Weighted Modes.
 */
class RainbowSeven implements Indicator, GeneralConfigFrameInterface, StudyOrIndicator {

    Color m_objUpTrendColor; // Up trend color
    Color m_objDownTrendColor; // Down trend color
    private Color m_objColor[] = new Color[5]; // Colors
    private Plotter m_objPlotter; // Reference to plotter
    /*
     * Reference to main frame class
     */
    private TGraph m_objMainFrameClass;
    /**
     * Reference to Rainbow class
     */
    private Rainbow m_objRainbow;
    /**
     * Reference to RainbowSix
     */
    RainbowSix m_objRainbowSix;
    float m_nLineWidth; // Line width
    BasicStroke m_objLineStyle; // Line style
    float m_objDashPattern[]; // Dash pattern
    private String m_strIndicatorName = "";
    /**
     * Holds Indicator Chart Type
     */
    int m_nChartTemplateType;
    /**
     * Holds previous Indicator Chart Type
     */
    public int m_nPrevChartTemplateType;
    /**
     * Point chart size
     */
    public int m_nPointChartSize;
    /**
     * Holds check box state
     */
    boolean m_bDefaultValues;
    /**
     * Holds boolean
     */
    boolean m_bSetCalcPeriod = true;
    /**
     * Vector for storing coordinates of RainbowSeven
     */
    Vector m_objRainbowVectorSeven = new Vector();
    //RainbowSeven Simple Moving Average
    private float m_nLastLTPSum7 = 0;
    //RainbowSeven Simple Moving Average
    private float m_nDiffLastLTPSum7 = 0;
    /**
     * Holds minimum value of RainbowSeven
     */
    public float m_nRainbowMinSeven = 0;
    /**
     * Holds maxmimum value of RainbowSeven
     */
    public float m_nRainbowMaxSeven = 0;
    /**
     * Denotes Rainbow Seven price indicators
     */
    int m_nOHLCIndex = 0;
    /**
     * Denotes Study or indicator type
     */
    int m_nStudyORIndicator = 0;
    //RainbowSeven Exponentional Moving Average
    private float m_nFirstMV7 = 0;
    //RainbowSeven Exponentional Moving Average
    private float m_nDiffFirstMV7 = 0;
    //RainbowSeven Exponentional Moving Average
    private float m_nExponentional7 = 0;
    //RainbowSeven Weighted Moving Average
    private float m_nRainbowSevenDenometer = 0;

    public RainbowSeven() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Constructor of RainbowSeven class
     *
     * @param objRainbow of Rainbow
     */
    public RainbowSeven(Rainbow objRainbow) {
        m_objMainFrameClass = objRainbow.m_objMainFrameClass; //Reference to main frame class
        m_objMainFrameClass.loadProperties();
        m_objRainbow = objRainbow; //Reference to Rainbow class
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowSevenUptrend Color", String.valueOf(Color.GREEN));
        // The down-trend colour falls back to green, the same default as the up-trend colour.
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "Rainbow_RainbowSevenDowntrend Color", String.valueOf(Color.GREEN));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSevenDash0", String.valueOf(1.0f))).floatValue(); // Denotes dash 1's length persent in pixels
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSevenDash1", String.valueOf(1.0f))).floatValue(); // Denotes dash 2's length persent in pixels
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSevenWidth", String.valueOf(0.7f))).floatValue(); // Denotes line thickness in pixels
        // A miter limit of 10 is used, and the dash pattern comes from two stored lengths. Both
        // line width and dash values are read as floats from the properties.
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f); // Line style use dash pattern for dotted lines
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowSevenChart Type", String.valueOf(1))).intValue(); //Holds Chart Type
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_Previous Chart Type", String.valueOf(1))).intValue();
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowSevenPoint Size", String.valueOf(0))).intValue();
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("Rainbow_RainbowSevenSetDefault", String.valueOf(false))).booleanValue();
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void draw(Graphics p_objGraphics, Vector p_objData, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nHighlightFlag) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void computeCoordinates(Graphics p_objGraphics, Vector p_objData, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType, Vector<Tick> objInAllHistory) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public int getPeriod() {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public int getType() {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void setLTPMin(float p_nValue) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void setLTPMax(float p_nValue) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public String[] getArray(int p_nTicksInDay) {
        String p_strArg[] = null;

        return p_strArg;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public Vector getIndicatorVector() {
        return m_objRainbowVectorSeven;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void setIndicatorMaxMinValue(float p_nLTpMin, float p_nLTpMax) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public float getIndicatorMax() {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public float getIndicatorMin() {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void setComputeFlag(boolean bFlag) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public float getValue(int p_nIndex, int p_nDataIndex, int p_nStartIndex, int p_nVisibleCount) {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void clearAllVector() {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public float[] getPeriodArray() {
        float[] p_nPeriodArray = null;

        return p_nPeriodArray;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public Vector computeCoordinates(Vector<Tick> p_objData, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy) {
        return null;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void showPopMenu(MouseEvent p_objMouseEvent, Plotter objPlotter) {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public String valueAt(int p_nIndex, int p_nStartIndex, int p_nVisibleCount) {
        String strValue = "";

        return strValue;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public void createHorizontalLine() {
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public float getNearestLocation(int p_nIndex, float p_nPrice) {
        return 0;
    }

    /**
     * Abstract method of Indicator interface
     */
    @Override
    public int getChartType() {
        return 0;
    }

    @Override
    public int getYAxisData() {
        return 0;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String saveConfigurationString() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void loadTemplateObject(String p_strTemplate, TGraph p_objMainFrame) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Method takes reference to Plotter class
     *
     * @param Plotter , p_objPlotter
     */
    public void setGeneralConfigPanel(Plotter p_objPlotter) {
        m_objPlotter = p_objPlotter; //Reference to Plotter interface
    }

    /**
     * Method takes line width and dotted type
     *
     * @param line width and dotted type
     */
    public void setWidthAndStyle(float p_nWidth, float p_nDashInfo[]) {
        m_nLineWidth = p_nWidth; //Line width
        m_objDashPattern = p_nDashInfo; //Dotted type
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f); //Sets line style
        m_objPlotter.start(); //Re-draw chart
    }

    /**
     * Method sets Moving Average period.
     *
     * @param pString , period values
     * @param nRecursiveFlag , 0 when the period is edited
     */
    public void setPeriod(float pString[], int nRecursiveFlag) {
        // Only the edit that starts the change (flag 0) stores the new period. Recursive calls
        // reuse the period already set on Rainbow.
        if (nRecursiveFlag == 0) {
            m_objRainbow.m_nRainbowPeriod = (int) pString[0]; //Moving average period
        }

        // As a study (mode 1), every indicator in the list is marked for recompute and the data is
        // rebuilt and plotted. As an indicator, only the Y-axis range is refreshed.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            for (int ii = 0; ii < m_objPlotter.m_objIndicatorConfigListVector.size(); ii++) {
                ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(ii)).setComputeFlag(true);
            }
            Vector<Tick> p_objData = new Vector<Tick>();
            m_objRainbow.m_bSetCalcPeriod = true;
            p_objData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData,
                    m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                    m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(p_objData);
            m_objPlotter.start();
        } else {
            m_objRainbow.m_bSetCalcPeriod = true;
            m_objPlotter.setIndicatorMaxMin(m_objRainbow);
            m_objPlotter.start();//Re-draw chart
        }
    }

    /**
     * Method takes colors
     *
     * @param color
     */
    public void setColor(Color p_objColor[], int p_nFlag) {
        m_objUpTrendColor = p_objColor[0];
        m_objDownTrendColor = p_objColor[1];
        m_objPlotter.start(); //Re-draw chart
    }

    /**
     * Method Takes set method type
     *
     * @param Method type
     */
    public void setMethodType(int p_nMethodType, int p_nFlag) {

        // Flag 9 sets the point size: index n becomes 2n + 2 pixels, so index 1 gives 4.
        if (p_nFlag == 9) {
            m_nPointChartSize = p_nMethodType + p_nMethodType + 2;
            m_objPlotter.start();
        } else if (m_objRainbow.m_nStudyORIndicator == 1) {
            if (p_nFlag == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(p_nMethodType);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (p_nFlag == 1) {
                // Flag 1 picks the Close/Open/High/Low field, and the series must then be
                // recomputed.
                m_objRainbow.m_nOHLCIndex = p_nMethodType;
                for (int ii = 0; ii < m_objPlotter.m_objIndicatorConfigListVector.size(); ii++) {
                    ((Indicator) m_objPlotter.m_objIndicatorConfigListVector.get(ii)).setComputeFlag(true);
                }
                Vector<Tick> p_objData = new Vector<Tick>();
                m_objRainbow.m_bSetCalcPeriod = true;
                p_objData = m_objRainbow.computeCoordinates(m_objMainFrameClass.m_objData,
                        m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(),
                        m_objRainbow.m_nRainbowPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
                m_objPlotter.getDataToPlot(p_objData);
                m_objPlotter.start();
            } else if (p_nFlag == 3) {
                m_objRainbow.setMethodType(p_nMethodType, p_nFlag);
            }
        } else if (p_nFlag == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(p_nMethodType);
            m_nPrevChartTemplateType = m_nChartTemplateType;
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (p_nFlag == 1) {
            m_objRainbow.m_nOHLCIndex = p_nMethodType;
            m_objRainbow.m_bSetCalcPeriod = true;
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (p_nFlag == 3) {
            m_objRainbow.setMethodType(p_nMethodType, p_nFlag);
        }
    }

    /**
     * Method returns list of indicators periods,methods and price
     *
     * @param Null
     * @return String
     */
    public String getComponentsList() {
        int m_nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String m_strList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("Rainbow_RainbowSevenSetDefault", String.valueOf(false))).booleanValue();
        String m_strPriceIndicator = "";
        if (m_nStudyORIndicator == 1) {
            for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
                m_strPriceIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)) + "~";
            }
        }

        String m_strComponentStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        // The fields are joined with "#|" and "|". 5001 precedes a label, 5003 a numeric field
        // (period from 1 to Integer.MAX_VALUE plus width and dash), and 5004 a list choice, with
        // options separated by "~".
        m_strComponentStyle += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + (1) + "|" + (0) + "|" + (m_objRainbow.m_nRainbowPeriod) + "|" + ("1") + "|" + (Integer.MAX_VALUE) + "|" + (m_nLineWidth) + "|" + (m_objDashPattern[0]) + "|" + (m_objDashPattern[1]) + "#|" + (5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + (5004) + "|" + ("0") + "|" + ("3") + "|" + ("Simple~Exponential~Weighted") + "|" + (m_objRainbow.getType()) + "#|" + (5001) + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + (5004) + "|" + ("0") + "|" + ("0") + "|" + (m_strList) + "|" + (String.valueOf(m_nChartTypeIndex));
        // The OHLC choice is offered as an indicator only over an LTPChart or Price plot, and
        // always as a study.
        if (m_objRainbow.m_nStudyORIndicator == 0 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price)) {
            m_strComponentStyle += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
                    + "#|" + (5004) + "|" + ("0") + "|" + ("1") + "|" + ("Close~Open~High~Low")
                    + "|" + (m_objRainbow.m_nOHLCIndex);
        } else if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_strComponentStyle += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyOHLC")
                    + "#|" + (5004) + "|" + ("0") + "|" + ("1") + "|" + ("Close~Open~High~Low")
                    + "|" + (m_objRainbow.m_nOHLCIndex);
        }
        return m_strComponentStyle;
    }

    /**
     * Method delete indicator
     *
     * @param Null
     */
    public void deleteIndicator() {
        // As a study the whole plotter is removed. As an indicator, Rainbow and all its sub-lines
        // are taken out of this plotter's lists and config hash.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows(); //Clears all information in table

            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objRainbow); //Removes Rainbow from indicator list
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objSupportIndicatorsVector.remove(this);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowNine.toString()), false, m_objRainbow.m_objRainbowNine);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowEight.toString()), false, m_objRainbow.m_objRainbowEight);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowSix.toString()), false, m_objRainbow.m_objRainbowSix);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowFive.toString()), false, m_objRainbow.m_objRainbowFive);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowFour.toString()), false, m_objRainbow.m_objRainbowFour);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowThree.toString()), false, m_objRainbow.m_objRainbowThree);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowTwo.toString()), false, m_objRainbow.m_objRainbowTwo);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.m_objRainbowOne.toString()), false, m_objRainbow.m_objRainbowOne);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash((m_objRainbow.toString()), false, m_objRainbow);
            m_objMainFrameClass.tableDispose(); //Updates table
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start(); //Re-draw chart
        }
    }

    /**
     * Method returns indicator colors
     *
     * @param Null
     * @return indicator color
     */
    public Color[] getIndicatorsColor() {
        // Only slots 0 and 1 are filled. Slots 2 to 4 stay null.
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;

        return m_objColor;
    }

    /**
     * Method returns width
     *
     * @param Null
     * @return Thickness
     */
    public float getWidth() {
        return (m_nLineWidth);
    }

    /**
     * Method returns Dash Pattern
     *
     * @param Null
     * @return Line Type
     */
    public float[] getDashPattern() {
        return (m_objDashPattern);
    }

    /**
     * Method returns indicator name
     *
     * @param Null
     * @return indicator name
     */
    public String getIndicatorClassName() {
        // As a study the fixed class name is returned. As an indicator, the name given through
        // setIndicatorName is used, which starts empty.
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowSeven";
        }
        return m_strIndicatorName;
    }

    public void setIndicatorName(String strIndicatorName) {
        // The name is kept only in indicator mode, and is ignored as a study.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            m_strIndicatorName = strIndicatorName;
        }
    }

    /**
     * @param p_objData - Vector of Tick data
     */
    public void computeLastTick(Vector<Tick> p_objData) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setStudiesUsed(Plotter pri_m_objPlotter, GeneralConfigFrameInterface struct) {
    }

    @Override
    public String[] getOperandNamesList() {
        String[] m_strStudyOperands = new String[0];
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            // As a study, all ten Rainbow lines are exposed as operands, in the same order as the
            // indexes from getOperandDataIndexsList.
            m_strStudyOperands = new String[10];
            m_strStudyOperands[0] = "Rainbow[S]";
            m_strStudyOperands[1] = "RainbowOne[S]";
            m_strStudyOperands[2] = "RainbowTwo[S]";
            m_strStudyOperands[3] = "RainbowThree[S]";
            m_strStudyOperands[4] = "RainbowFour[S]";
            m_strStudyOperands[5] = "RainbowFive[S]";
            m_strStudyOperands[6] = "RainbowSix[S]";
            m_strStudyOperands[7] = "RainbowSeven[S]";
            m_strStudyOperands[8] = "RainbowEight[S]";
            m_strStudyOperands[9] = "RainbowNine[S]";
        }
        return m_strStudyOperands;
    }

    @Override
    public int[] getOperandDataIndexsList() {
        // Indexes 0 to 9 are always returned, even in indicator mode where getOperandNamesList is
        // empty.
        int[] m_nStudyOperandIndexs = new int[10];
        m_nStudyOperandIndexs[0] = 0;
        m_nStudyOperandIndexs[1] = 1;
        m_nStudyOperandIndexs[2] = 2;
        m_nStudyOperandIndexs[3] = 3;
        m_nStudyOperandIndexs[4] = 4;
        m_nStudyOperandIndexs[5] = 5;
        m_nStudyOperandIndexs[6] = 6;
        m_nStudyOperandIndexs[7] = 7;
        m_nStudyOperandIndexs[8] = 8;
        m_nStudyOperandIndexs[9] = 9;
        return m_nStudyOperandIndexs;
    }

    @Override
    public float getValue(int p_nIndex, int p_nDataIndex) {
        return 0;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowSeven[S]";
        } else {
            return m_strIndicatorName;
        }
    }

    @Override
    public String toString() {
        if (m_objRainbow.m_nStudyORIndicator == 1) {
            return "RainbowSeven[S]";
        } else {
            return "RainbowSeven";
        }
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return m_objRainbow;
    }

    @Override
    public void setCheckFlag(boolean bCheckFlag, int p_nType) {
        // Only type 100 sets the default-values flag, and it is passed on to Rainbow.
        if (p_nType == 100) {
            m_bDefaultValues = bCheckFlag;
            m_objRainbow.setCheckFlag(bCheckFlag, p_nType);
        }
    }

    @Override
    public boolean getCheckFlag(int p_nType) {
        return (m_bDefaultValues);
    }

    @Override
    public void setChartTemplateType(int p_nChartTemplateType) {
        m_nChartTemplateType = p_nChartTemplateType;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int p_nPrevChartTemplateType) {
        m_nPrevChartTemplateType = p_nPrevChartTemplateType;
    }

    @Override
    public int getPreviousChartTemplateType() {
        return m_nPrevChartTemplateType;
    }

    @Override
    public int getStudyOrIndicatorType() {
        return m_objRainbow.m_nStudyORIndicator;
    }

    @Override
    public int getActualTypeOfStudyOrIndicator() {
        // Indicator maps to 0 and study to 2.
        if (m_objRainbow.m_nStudyORIndicator == 0) {
            return 0;//Indicator
        } else {
            return 2;//Study registered.
        }
    }

    /**
     * Method computes RainbowSeven Simple Moving Average coordinates
     *
     * @param g , Graphics
     * @param x, Global Vector
     * @param nLeftX , x position of this indicator, If its run as a indicator
     * @param nRightX , Width
     * @param py , y axis top
     * @param height , gGraph height
     * @param nMA_Period , Sets moving function period
     * @param nLTPMin , Minimum value on Y-axis
     * @param nLTPMax , Maximum value on Y-axis
     * @return Vector , m_objRainbowVectorSeven vector is return which contains the coordinates of
     * RainbowSevent
     */
    public Vector computeRainbowSevenSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> x,
            int nLeftX, int nRightX, int py, int height, int nMA_Period, float nLTPMin,
            float nLTPMax) {
        // RainbowSeven is a moving average of the RainbowSix series. RainbowSix is therefore
        // recomputed first with the same period, and its vector is read from the Rainbow's
        // instance.
        m_objRainbowSix = new RainbowSix();
        m_objRainbow.m_nRainbowPeriod = nMA_Period;
        m_objRainbow.m_objRainbowSix.computeRainbowSixSimpleMovingAverageCoordinates(g, x, nLeftX, nRightX, py, height, nMA_Period, nLTPMin, nLTPMax);
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;

        // Fewer RainbowSix points than one period leaves nothing to average, so both series are
        // emptied. In this case the RainbowSix vector itself is returned.
        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear();//Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear();//Clears vector
            return m_objRainbowVectorSix;//Returns Vector
        } else {
            // Max and min start from the last RainbowSix value and are then widened by each
            // average computed below.
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex]; //RainbowSeven maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex]; //RainbowSeven minimum value

            m_objRainbowVectorSeven.clear(); //Clear vector
            m_objRainbowVectorSeven = null;
            // The new vector is sized with 20% headroom over the RainbowSix length, and it grows
            // by 20% steps. For 100 points that means a capacity of 120 and an increment of 20.
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));

            float nMaxPrice = 0, nMinPrice = 0;

            // Index of the first RainbowSix value that is set
            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            // Real values must cover a full period after the first set index. Otherwise an empty
            // copy is returned.
            if (m_objRainbowVectorSix.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
                m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear();
                return (Vector) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clone();
            }
            m_nLastLTPSum7 = 0; //Moving average == 0

            // Leading marker slots keep the output aligned index for index with RainbowSix.
            for (int i2 = 0; i2 < nFirstIndex; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            // The first period - 1 values only build the sum, and each gets a marker slot because
            // no full window exists yet.
            for (int i = nFirstIndex; i < nFirstIndex + nMA_Period - 1; i++) {
                m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //Moving average sum

                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            // The sum is completed with the last value of the first window. For period 3 over 2,
            // 4, 6, the first average is 12 / 3 = 4.
            m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(nFirstIndex + nMA_Period - 1))[m_nOHLCIndex];
            float dpX2 = m_nLastLTPSum7 / nMA_Period;

            m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSeven Vector

            nMaxPrice = dpX2;
            nMinPrice = dpX2;

            if (nMaxPrice > m_nRainbowMaxSeven) {
                m_nRainbowMaxSeven = nMaxPrice;
            }
            if (nMinPrice < m_nRainbowMinSeven) {
                m_nRainbowMinSeven = nMinPrice;
            }

            // The window slides by subtracting the value leaving it and adding the one entering.
            // The net change is kept in m_nDiffLastLTPSum7 so the last-tick update can undo a
            // repeated tick.
            for (int i = nFirstIndex + nMA_Period; i < m_objRainbowVectorSix.size(); i++) {
                m_nDiffLastLTPSum7 = m_nLastLTPSum7; //Diff moving average

                m_nLastLTPSum7 -= ((float[]) m_objRainbowVectorSix.elementAt(i - nMA_Period))[m_nOHLCIndex]; //Last moving average sum
                m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //First moving value sum
                m_nDiffLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;

                float dpX = m_nLastLTPSum7 / nMA_Period; //Moving average value

                if (dpX > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX;
                }
                if (dpX < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX});//RainbowSeven Vector
            }

            m_bSetCalcPeriod = false;
        }
        // A clone is returned so callers do not share the live vector that the last-tick update
        // appends to.
        return (Vector) m_objRainbowVectorSeven.clone(); //Returns RainbowSeven vector
    }

    /**
     * Method computes RainbowSeven Exponentional Moving Average coordinates
     *
     * @param g , Graphics
     * @param x, Global Vector
     * @param nLeftX , x position of this indicator, If its run as a indicator
     * @param nRightX , Width
     * @param py , y axis top
     * @param height , gGraph height
     * @param nMA_Period , Sets moving function period
     * @param nLTPMin , Minimum value on Y-axis
     * @param nLTPMax , Maximum value on Y-axis
     * @param flag , Set method type (SMA,EMA,WMA)
     */
    public void computeRainbowSevenExponentionalMovingAverageCoordinates(Graphics g, Vector<float[]> x,
            int nLeftX, int nRightX, int py, int height, int nMA_Period, float nLTPMin,
            float nLTPMax, int flag) {
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;

        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear(); //Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear(); //Clears vector
        } else {
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average minium value

            m_objRainbowVectorSeven.clear(); //Clear vector

            m_objRainbowVectorSeven = null;
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));

            float nMaxPrice = 0, nMinPrice = 0;
            // EMA smoothing factor is 2 / (period + 1). For period 9 this gives 0.2.
            m_nExponentional7 = 2.0f / (nMA_Period + 1); // Exponentional average formula

            m_nFirstMV7 = 0; //First moving average value

            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            // A full period of real values after the first set index is needed to seed the EMA.
            // Otherwise the output is left empty.
            if (m_objRainbowVectorSix.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
                m_objRainbowVectorSeven.clear();
                return;
            }

            for (int i2 = 0; i2 < nFirstIndex; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSever vector
            }

            // The seed is the simple average of the first full window.
            for (int i = nFirstIndex; i < nFirstIndex + nMA_Period; i++) {
                m_nFirstMV7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //Moving average sum for 1st time
            }
            m_nFirstMV7 /= nMA_Period;
            float dpX2 = 0;

            for (int i = nFirstIndex; i < m_objRainbowVectorSix.size(); i++) {

                // The first output comes at index nFirstIndex + period - 1, the end of the seeding window.
                // That value is blended from the seed and this element.
                if (i < nFirstIndex + nMA_Period - 1) {
                    m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
                } else {
                    m_nDiffFirstMV7 = m_nFirstMV7; //Difference moving average

                    // new = value * k + previous * (1 - k). For k = 0.2, value 10 and previous 5,
                    // the result is 6.
                    dpX2 = (((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex] * m_nExponentional7) + (m_nFirstMV7 * (1 - m_nExponentional7)); //Moving average formula
                    m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSeven Vector

                    nMaxPrice = dpX2;
                    nMinPrice = dpX2;

                    if (nMaxPrice > m_nRainbowMaxSeven) {
                        m_nRainbowMaxSeven = nMaxPrice;
                    }
                    if (nMinPrice < m_nRainbowMinSeven) {
                        m_nRainbowMinSeven = nMinPrice;
                    }

                    // The result becomes the base for the next step. The previous base is kept in
                    // m_nDiffFirstMV7 for undoing a repeated tick.
                    m_nFirstMV7 = dpX2; //Last moving average value

                }
            }

            m_bSetCalcPeriod = false;
        }
    }

    /**
     * Method computes RainbowSeven Weighted Moving Average coordinates
     *
     * @param g , Graphics
     * @param x, Global Vector
     * @param nLeftX , x position of this indicator, If its run as a indicator
     * @param nRightX , Width
     * @param py , y axis top
     * @param height , gGraph height
     * @param nMA_Period , Sets moving function period
     * @param nLTPMin , Minimum value on Y-axis
     * @param nLTPMax , Maximum value on Y-axis
     * @param flag , Set method type (SMA,EMA,WMA)
     */
    public void computeRainbowSevenWeightedMovingAverageCoordinates(Graphics g, Vector<float[]> x,
            int nLeftX, int nRightX, int py, int height, int nMA_Period, float nLTPMin,
            float nLTPMax, int flag) {
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;

        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear(); //Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear(); //Clears vector
        } else {
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average minium value

            m_objRainbowVectorSeven.clear(); //Clear vector
            m_objRainbowVectorSeven = null;
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));

            float nMaxPrice = 0, nMinPrice = 0, weightedSum = 0;
            // Weights run from 1 to the period, so the divisor is period * (period + 1) / 2. For
            // period 4 this is 10.
            m_nRainbowSevenDenometer = (nMA_Period * (nMA_Period + 1)) / 2.0f; // Weighted average formula

            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            // This check compares against the argument period rather than the Rainbow period,
            // because the weighted loop indexes back by that argument.
            if (m_objRainbowVectorSix.size() < nFirstIndex + nMA_Period) {
                m_objRainbowVectorSeven.clear();
                return;
            }
            // Marker slots cover the leading unset values plus the first period - 1 points, so the
            // first weighted value lands at index nFirstIndex + period - 1.
            for (int i2 = 0; i2 < nFirstIndex + nMA_Period - 1; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            // Here i is one past the newest element in the window, so the loop runs up to and
            // including the vector size. Element pp - 1 gets weight period, period - 1, and so on
            // down to 1. For period 3 over 1, 2, 3 this gives (3·3 + 2·2 + 1·1) / 6 = 14 / 6.
            for (int i = nFirstIndex + nMA_Period; i <= m_objRainbowVectorSix.size(); i++) {
                weightedSum = 0;

                int nWeight = nMA_Period;
                for (int pp = i; pp > i - nMA_Period; pp--) {
                    weightedSum += nWeight * (((float[]) m_objRainbowVectorSix.elementAt(pp - 1))[m_nOHLCIndex]);
                    nWeight--;
                }

                float dpX2 = weightedSum / m_nRainbowSevenDenometer;
                if (dpX2 > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX2;
                }
                if (dpX2 < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX2;
                }

                m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSeven Vector
            }

            m_bSetCalcPeriod = false;
        }
    }

    /**
     * @param objInAllHistory - Vector of Tick data
     * @param p_nPeriod - Moving average period
     */
    public Vector computeRainbowSevenSimpleMovingAverageCoordinates(Vector<Tick> objInAllHistory, int p_nLLength, int p_nPy, int p_nGx, int p_nPp, int p_nPeriod, float p_nLTPMin, float p_nLTPMax) {
        // This variant relies on RainbowSix having been computed already by its caller, and it
        // does not recompute RainbowSix itself.
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;
        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear();//Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear();//Clears vector
            return m_objRainbowVectorSix;//Returns Vector
        } else {
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex]; //RainbowSeven maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex]; //RainbowSeven minimum value
            m_objRainbowVectorSeven.clear(); //Clear vector
            m_objRainbowVectorSeven = null;
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));
            float nMaxPrice = 0;
            float nMinPrice = 0;
            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            if (m_objRainbowVectorSix.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
                m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear();
                return (Vector) m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clone();
            }
            m_nLastLTPSum7 = 0; //Moving average == 0

            for (int i2 = 0; i2 < nFirstIndex; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            for (int i = nFirstIndex; i < nFirstIndex + p_nPeriod - 1; i++) {
                m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //Moving average sum

                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(nFirstIndex + p_nPeriod - 1))[m_nOHLCIndex];
            float dpX2 = m_nLastLTPSum7 / p_nPeriod;

            m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSever Vector

            nMaxPrice = dpX2;
            nMinPrice = dpX2;

            if (nMaxPrice > m_nRainbowMaxSeven) {
                m_nRainbowMaxSeven = nMaxPrice;
            }
            if (nMinPrice < m_nRainbowMinSeven) {
                m_nRainbowMinSeven = nMinPrice;
            }

            for (int i = nFirstIndex + p_nPeriod; i < m_objRainbowVectorSix.size(); i++) {
                m_nDiffLastLTPSum7 = m_nLastLTPSum7; //Diff moving average

                m_nLastLTPSum7 -= ((float[]) m_objRainbowVectorSix.elementAt(i - p_nPeriod))[m_nOHLCIndex]; //Last moving average sum
                m_nLastLTPSum7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //First moving value sum
                m_nDiffLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;

                float dpX = m_nLastLTPSum7 / p_nPeriod; //Moving average value

                if (dpX > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX;
                }
                if (dpX < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX});//RainbowSever Vector
            }

            m_bSetCalcPeriod = false;
        }

        return (Vector) m_objRainbowVectorSeven.clone(); //Returns RainbowSeven vector
    }

    /**
     * @param objInAllHistory - Vector of Tick data
     * @param p_nLLength - 0( Not in use here)
     * @param p_nPy - 0( Not in use here)
     * @param p_nGx - 0( Not in use here)
     * @param p_nPp - 0( Not in use here)
     * @param p_nPeriod - Moving average period
     * @param p_nLTPMin - MinValue(Not in use here)
     * @param p_nLTPMax - MaxValue(Not in use here)
     * @param p_nMethod - Not in use here
     */
    public void computeRainbowSevenExponentionalMovingAverageCoordinates(Vector<Tick> objInAllHistory, int p_nLLength, int p_nPy, int p_nGx, int p_nPp, int p_nPeriod, float p_nLTPMin, float p_nLTPMax, int p_nMethod) {
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;
        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear(); //Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear(); //Clears vector
        } else {
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average minium value

            m_objRainbowVectorSeven.clear(); //Clear vector

            m_objRainbowVectorSeven = null;
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));

            float nMaxPrice = 0, nMinPrice = 0;
            m_nExponentional7 = 2.0f / (p_nPeriod + 1); // Exponentional average formula

            m_nFirstMV7 = 0; //First moving average value

            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            if (m_objRainbowVectorSix.size() < nFirstIndex + m_objRainbow.m_nRainbowPeriod) {
                m_objRainbowVectorSeven.clear();
                return;
            }
            for (int i2 = 0; i2 < nFirstIndex; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSever vector
            }

            for (int i = nFirstIndex; i < nFirstIndex + p_nPeriod; i++) {
                m_nFirstMV7 += ((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex]; //Moving average sum for 1st time
            }
            m_nFirstMV7 /= p_nPeriod;
            float dpX2 = 0;
            for (int i = nFirstIndex; i < m_objRainbowVectorSix.size(); i++) {
                if (i < nFirstIndex + p_nPeriod - 1) {
                    m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
                } else {
                    m_nDiffFirstMV7 = m_nFirstMV7; //Difference moving average

                    dpX2 = (((float[]) m_objRainbowVectorSix.elementAt(i))[m_nOHLCIndex] * m_nExponentional7) + (m_nFirstMV7 * (1 - m_nExponentional7)); //Moving average formula
                    m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSeven Vector

                    nMaxPrice = dpX2;
                    nMinPrice = dpX2;

                    if (nMaxPrice > m_nRainbowMaxSeven) {
                        m_nRainbowMaxSeven = nMaxPrice;
                    }
                    if (nMinPrice < m_nRainbowMinSeven) {
                        m_nRainbowMinSeven = nMinPrice;
                    }
                    m_nFirstMV7 = dpX2; //Last moving average value

                }
            }

            m_bSetCalcPeriod = false;
        }
    }

    /**
     * @param objInAllHistory - Vector of Tick data
     * @param p_nLLength - 0( Not in use here)
     * @param p_nPy - 0( Not in use here)
     * @param p_nGx - 0( Not in use here)
     * @param p_nPp - 0( Not in use here)
     * @param p_nPeriod - Moving average period
     * @param p_nLTPMin - MinValue(Not in use here)
     * @param p_nLTPMax - MaxValue(Not in use here)
     */
    public void computeRainbowSevenWeightedMovingAverageCoordinates(Vector<Tick> objInAllHistory, int p_nLLength, int p_nPy, int p_nGx, int p_nPp, int p_nPeriod, float p_nLTPMin, float p_nLTPMax) {
        Vector m_objRainbowVectorSix = m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix;
        if (m_objRainbowVectorSix.size() < m_objRainbow.m_nRainbowPeriod) {
            m_objRainbowVectorSix.clear(); //Clears vector
            m_objRainbow.m_objRainbowSeven.m_objRainbowVectorSeven.clear(); //Clears vector
        } else {
            m_nRainbowMaxSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average maximum value
            m_nRainbowMinSeven = ((float[]) m_objRainbowVectorSix.elementAt(m_objRainbowVectorSix.size() - 1))[m_nOHLCIndex];; //Moving average minium value

            // Unlike the other full computations, the old vector is not cleared first. It is only
            // replaced, so holders of the previous reference keep its contents.
            m_objRainbowVectorSeven = null;
            m_objRainbowVectorSeven = new Vector(Math.round(m_objRainbowVectorSix.size() * 1.2F), Math.round(m_objRainbowVectorSix.size() * .2F));

            float nMaxPrice = 0, nMinPrice = 0, weightedSum = 0;
            m_nRainbowSevenDenometer = (p_nPeriod * (p_nPeriod + 1)) / 2.0f; // Weighted average formula

            int nFirstIndex = 0;
            for (int ii = 0; ii < m_objRainbowVectorSix.size(); ii++) {
                if (((float[]) m_objRainbowVectorSix.elementAt(ii))[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nFirstIndex = ii;
                    break;
                }
            }
            if (m_objRainbowVectorSix.size() < nFirstIndex + p_nPeriod) {
                m_objRainbowVectorSeven.clear();
                return;
            }
            for (int i2 = 0; i2 < nFirstIndex + p_nPeriod - 1; i2++) {
                m_objRainbowVectorSeven.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});//RainbowSeven Vector
            }

            for (int i = nFirstIndex + p_nPeriod; i <= m_objRainbowVectorSix.size(); i++) {
                weightedSum = 0;

                int nWeight = p_nPeriod;
                for (int pp = i; pp > i - p_nPeriod; pp--) {
                    weightedSum += nWeight * (((float[]) m_objRainbowVectorSix.elementAt(pp - 1))[m_nOHLCIndex]);
                    nWeight--;
                }

                float dpX2 = weightedSum / m_nRainbowSevenDenometer;

                if (dpX2 > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX2;
                }
                if (dpX2 < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX2;
                }

                m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSever vector
            }

            m_bSetCalcPeriod = false;
        }
    }

    /**
     * @param p_objData
     * @param p_objInAllHistory 
     */
    public synchronized void rainbowSevenLastTick(Vector<Tick> p_objData, Vector p_objInAllHistory) {
        // An empty or null history leaves the series untouched.
        if (p_objInAllHistory == null || p_objInAllHistory.size() == 0) {
            return;
        }
        if (p_objData == null) {
            return;
        }
        if (p_objInAllHistory.isEmpty() || p_objInAllHistory == null) {
            clearAllVector();
            return;
        }
        // The full series is recomputed through Rainbow when nothing is cached yet or when the
        // data holds no more than period + 1 ticks. Below that, the window reaching back one
        // period from the last index would not fit.
        if (m_objRainbowVectorSeven.isEmpty() || m_objRainbowVectorSeven == null
                || p_objData.size() - m_objRainbow.m_nRainbowPeriod <= 1) {
            // The recompute is delegated to Rainbow, which recomputes all the Rainbow series, this
            // one included.
            m_objRainbow.computeCoordinates(null, p_objInAllHistory, 0, 0, 0, p_objInAllHistory.size(), getPeriod(), 0, 0, getType(), null);
            return;
        }
        int nLastVectorIndex = p_objInAllHistory.size() - 1;
        // Same tick again: undo the last computed value before recomputing it
        if (p_objInAllHistory.size() == m_objRainbowVectorSeven.size()) {
            m_nFirstMV7 = m_nDiffFirstMV7;
            m_nLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;
            m_objRainbowVectorSeven.remove(p_objInAllHistory.size() - 1);
        }

        if (m_objRainbow.m_nRainbowType == 0) {
            float dpX = 0;

            m_nDiffLastLTPSum7 = m_nLastLTPSum7; //Difference moving average

            // Rolling window: the value one period back is removed and the newest value is added.
            // For period 3, last index 10 drops index 7 and adds index 10. The net change is kept
            // so a repeated tick can be undone.
            m_nLastLTPSum7 -= ((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(nLastVectorIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex]; //Last moving average sum
            m_nLastLTPSum7 += ((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(nLastVectorIndex))[m_nOHLCIndex]; //First moving value sum
            m_nDiffLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;
            dpX = m_nLastLTPSum7 / m_objRainbow.m_nRainbowPeriod; //Moving average value
            
                if (dpX > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX;
                }
                if (dpX < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX});
        } else if (m_objRainbow.m_nRainbowType == 1) {
            float dpX2 = 0;
            // The factor is recomputed from the current Rainbow period and not taken from the
            // cached field.
            float nExpo = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1); // Exponentional average formula

            // The seed is saved before it is advanced, so a repeated tick can restore it.
            m_nDiffFirstMV7 = m_nFirstMV7; //Difference moving average
            dpX2 = (((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(p_objInAllHistory.size() - 1))[m_nOHLCIndex] * nExpo) + (m_nFirstMV7 * (1 - nExpo)); //Moving average formula
            m_nFirstMV7 = dpX2;
            if (dpX2 > m_nRainbowMaxSeven) {
                m_nRainbowMaxSeven = dpX2;
            }
            if (dpX2 < m_nRainbowMinSeven) {
                m_nRainbowMinSeven = dpX2;
            }
            m_objRainbowVectorSeven.add(new float[]{dpX2});
        } else if (m_objRainbow.m_nRainbowType == 2) {
            // The weighted sum walks back one period from the newest RainbowSix value. The newest
            // value gets weight = period and the oldest gets 1. The divisor comes from the last
            // full weighted computation.
            int nWindowEnd = p_objInAllHistory.size();
            float weightedSum = 0;
            int nWeight = m_objRainbow.m_nRainbowPeriod;
            for (int pp = nWindowEnd; pp > nWindowEnd - m_objRainbow.m_nRainbowPeriod; pp--) {
                weightedSum += nWeight * (((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(pp - 1))[m_nOHLCIndex]);
                nWeight--;
            }
            // m_nRainbowSevenDenometer is set only by a full weighted computation, so it stays 0
            // until one of those has run.
            float dpX2 = weightedSum / m_nRainbowSevenDenometer;

            if (dpX2 > m_nRainbowMaxSeven) {
                m_nRainbowMaxSeven = dpX2;
            }
            if (dpX2 < m_nRainbowMinSeven) {
                m_nRainbowMinSeven = dpX2;
            }

            m_objRainbowVectorSeven.add(new float[]{dpX2});//RainbowSeven vector

        }
    }

    /**
     * @param p_objData 
     */
    public synchronized void rainbowSevenComputeLastTick(Vector<Tick> p_objData) {
        // Empty or null data leaves the series untouched.
        if (p_objData == null || p_objData.size() == 0) {
            return;
        }
        if (p_objData.isEmpty() || p_objData == null) {
            clearAllVector();
            return;
        }
        // The full series is recomputed through Rainbow when nothing is cached yet or when the
        // data holds no more than period + 1 ticks. Otherwise only the newest point is added
        // incrementally.
        if (m_objRainbowVectorSeven.isEmpty() || m_objRainbowVectorSeven == null
                || p_objData.size() - m_objRainbow.m_nRainbowPeriod <= 1) {
            m_objRainbow.computeCoordinates(p_objData, 0, 0, 0, p_objData.size(), getPeriod(), 0, 0);
        } else {
            int nLastVectorIndex = p_objData.size() - 1;
            // Same tick again: undo the last computed value before recomputing it
            if (p_objData.size() == m_objRainbowVectorSeven.size()) {
                m_nFirstMV7 = m_nDiffFirstMV7;
                m_nLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;
                m_objRainbowVectorSeven.remove(p_objData.size() - 1);
            }

            if (m_objRainbow.m_nRainbowType == 0) {
                float dpX = 0;

                m_nDiffLastLTPSum7 = m_nLastLTPSum7; //Difference moving average

                // Rolling window: the value one period back is removed and the newest value is
                // added. The net change is kept in m_nDiffLastLTPSum7 so a repeated tick can be
                // undone.
                m_nLastLTPSum7 -= ((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(nLastVectorIndex - m_objRainbow.m_nRainbowPeriod))[m_nOHLCIndex]; //Last moving average sum
                m_nLastLTPSum7 += ((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(nLastVectorIndex))[m_nOHLCIndex]; //First moving value sum
                m_nDiffLastLTPSum7 = m_nLastLTPSum7 - m_nDiffLastLTPSum7;
                dpX = m_nLastLTPSum7 / m_objRainbow.m_nRainbowPeriod; //Moving average value
                
                if (dpX > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX;
                }
                if (dpX < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX});
            } else if (m_objRainbow.m_nRainbowType == 1) {
                float dpX2 = 0;
                float nExpo = 2.0f / (m_objRainbow.m_nRainbowPeriod + 1); // Exponentional average formula

                // The seed is saved before it is advanced, so a repeated tick can restore it.
                m_nDiffFirstMV7 = m_nFirstMV7; //Difference moving average
                dpX2 = (((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(p_objData.size() - 1))[m_nOHLCIndex] * nExpo) + (m_nFirstMV7 * (1 - nExpo)); //Moving average formula
                m_nFirstMV7 = dpX2;
                if (dpX2 > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX2;
                }
                if (dpX2 < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX2;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX2});
            } else if (m_objRainbow.m_nRainbowType == 2) {
                // The weighted sum walks back one period from the newest RainbowSix value. The
                // newest value gets weight = period and the oldest gets 1. The divisor comes from
                // the last full weighted computation.
                int nWindowEnd = p_objData.size();
                float weightedSum = 0;
                int nWeight = m_objRainbow.m_nRainbowPeriod;
                for (int pp = nWindowEnd; pp > nWindowEnd - m_objRainbow.m_nRainbowPeriod; pp--) {
                    weightedSum += nWeight * (((float[]) m_objRainbow.m_objRainbowSix.m_objRainbowVectorSix.elementAt(pp - 1))[m_nOHLCIndex]);
                    nWeight--;
                }
                // m_nRainbowSevenDenometer is set only by a full weighted computation, so it stays
                // 0 until one of those has run.
                float dpX2 = weightedSum / m_nRainbowSevenDenometer;

                if (dpX2 > m_nRainbowMaxSeven) {
                    m_nRainbowMaxSeven = dpX2;
                }
                if (dpX2 < m_nRainbowMinSeven) {
                    m_nRainbowMinSeven = dpX2;
                }
                m_objRainbowVectorSeven.add(new float[]{dpX2});
            }
        }
    }

    @Override
    public float getValueForPivotpointIntraDay(int p_nTicksInDay, int p_nDataIndex) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        return "";
    }
}
