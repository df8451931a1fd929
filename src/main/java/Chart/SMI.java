package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

class SMI implements Indicator, ActionListener, GeneralConfigFrameInterface {

    private Color m_objUpTrendColor;
    private Color m_objDownTrendColor;
    private float m_nLineWidth;
    private BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    private int m_nStochasticMIPeriod;
    private int m_nStochasticMIType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private TGraph m_objMainFrameClass;
    private Vector m_objSMIVector = new Vector(0);
    private ChartGenerator m_objChartGenerator;
    private boolean m_bSaveVector = true;
    private Color[] m_objColor = new Color[5];
    private int m_nChartTemplateType;
    private int m_nYAxisData;
    private MovingAverage m_objMovingAverageofPrice1, m_objMovingAverageofPrice2;
    private int m_nDiffMovingAverageType;
    private int m_nShortTermPeriod = 9;
    private int m_nLongTermPeriod = 9;
    private boolean m_bDefaultValues;
    protected int m_nPointChartSize;
    private float m_nExponentional = 0;
    float m_nDiffLastFirstMV1 = 0;
    float m_nDiffLastFirstMV2 = 0;
    float m_nDiffLastFirstMV11 = 0;
    float m_nDiffLastFirstMV22 = 0;
    float m_nLastFirstMV1 = 0;
    float m_nLastFirstMV11 = 0;
    float m_nLastFirstMV2 = 0;
    float m_nLastFirstMV22 = 0;
    private float m_nStochasticMIMin = 0;
    private float m_nStochasticMIMax = 0;
    int m_nStudyORIndicator = 1;// to differentiate between indicator and study.
    public int m_nPrevChartTemplateType;

    private SMI() {
    }

    public SMI(TGraph parentFrame) {
        this.m_objMainFrameClass = parentFrame;
        m_objMainFrameClass.loadProperties();
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, this.toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nStochasticMIPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Period", String.valueOf(10)));
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Chart Type", String.valueOf(1)));
        m_nStochasticMIType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Point Size", String.valueOf(0)));
        createPopUpMenu();
        m_objChartGenerator = new ChartGenerator(parentFrame);
        m_nYAxisData = 1;

    }

    public SMI(TGraph parentFrame, Integer value) {
        this.m_objMainFrameClass = parentFrame;
        m_objMainFrameClass.loadProperties();
        m_nStudyORIndicator = value;

        this.m_nChartTemplateType = 1;
        m_objUpTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "SMI_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(m_objMainFrameClass.m_objProperties, "SMI_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Width", String.valueOf(0.7f)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        m_nShortTermPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Period", String.valueOf(10)));
        m_nStochasticMIPeriod = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString()+ "_" + "Period", String.valueOf(10)));
        m_nChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Chart Type", String.valueOf(1)));
        m_nStochasticMIType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Indicator Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_SetDefault", String.valueOf(false)));
        m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Previous Chart Type", String.valueOf(1)));
        m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty("SMI_Point Size", String.valueOf(0)));
        m_objChartGenerator = new ChartGenerator(parentFrame);
        m_nYAxisData = 1;
        if (value == 1) {
            createPopUpMenu();
        }
    }

    @Override
    public void setChartTemplateType(int type) {
        this.m_nChartTemplateType = type;
    }

    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureSMI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);

        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureSMI", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    @Override
    public synchronized void setLTPMin(float currentMin) {
    }

    @Override
    public synchronized void setLTPMax(float currentMax) {
    }

    @Override
    public void setComputeFlag(boolean computeFlag) {
    }

    public synchronized int gePeriod() {
        return m_nStochasticMIPeriod;
    }

    @Override
    public synchronized int getType() {
        return m_nStochasticMIType;
    }

    public void setIndicatorStroke(Plotter newPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        newPlotter.setCheckRepaint(1);
        newPlotter.repaint();
    }

    @Override
    public synchronized String toString() {
        return "SMI";
    }

    public synchronized void computeLastTick(Vector<Tick> vTempTickData, Vector vTempIndicator) {
    }

    /**
     * computeLastTick method calculates only last SMI value based on previous
     * value
     *
     * @param vTickData actual ticks data
     */
    @Override
    public synchronized void computeLastTick(Vector<Tick> vTickData) {
        float nHigh = 0;
        float nLow = 0;
        int nDataSize = vTickData.size();
        if (m_nStochasticMIPeriod + 1 >= vTickData.size()) {
            clearAllVector();
            return;
        }
        if (vTickData.size() < 2 * (m_nStochasticMIPeriod) - 1 && m_objSMIVector.size() < 2 * (m_nStochasticMIPeriod) - 1) {
            return;
        }
        if (m_nStochasticMIPeriod < 2) {
            float value = 0;
            if (m_objSMIVector.size() == nDataSize) {
                m_objSMIVector.remove(nDataSize - 1);
            }
            m_objSMIVector.add(new float[]{value});
            return;
        }

        if (vTickData.size() == m_objSMIVector.size()) {
            m_nLastFirstMV1 = m_nDiffLastFirstMV1;
            m_nLastFirstMV2 = m_nDiffLastFirstMV2;
            m_nLastFirstMV11 = m_nDiffLastFirstMV11;
            m_nLastFirstMV22 = m_nDiffLastFirstMV22;
            m_objSMIVector.remove(nDataSize - 1);
        }
        int index = vTickData.size() - 1;
        for (int j = index; j > index - m_nStochasticMIPeriod; j--) {

            Tick lastTick = (Tick) vTickData.elementAt(j);
            if (j == index) {
                nHigh = lastTick.m_nHigh;
            } else {
                if (lastTick.m_nHigh > nHigh) {
                    nHigh = lastTick.m_nHigh;
                }
            }

            if (j == index) {
                nLow = lastTick.m_nLow;
            } else {
                if (lastTick.m_nLow < nLow) {
                    nLow = lastTick.m_nLow;
                }
            }
        }
        final float ltp = vTickData.get(vTickData.size() - 1).m_nLTP;
        final float DailyDiff = ltp - ((nHigh + nLow) / 2);
        final float DailyRange = (nHigh - nLow);
        float m_nExponentional = (2f / (m_nStochasticMIPeriod + 1));
        float dExpoMovingAverage1 = (DailyDiff * m_nExponentional) + (m_nLastFirstMV1 * ((1 - m_nExponentional)));
        m_nDiffLastFirstMV1 = m_nLastFirstMV1;
        m_nLastFirstMV1 = dExpoMovingAverage1;

        float dExpoMovingAverage2 = (dExpoMovingAverage1 * m_nExponentional) + (m_nLastFirstMV2 * ((1 - m_nExponentional)));
        m_nDiffLastFirstMV2 = m_nLastFirstMV2;
        m_nLastFirstMV2 = dExpoMovingAverage2;

        float dExpoMovingAverage11 = (DailyRange * m_nExponentional) + (m_nLastFirstMV11 * ((1 - m_nExponentional)));
        m_nDiffLastFirstMV11 = m_nLastFirstMV11;
        m_nLastFirstMV11 = dExpoMovingAverage11;

        float dExpoMovingAverage22 = (dExpoMovingAverage11 * m_nExponentional) + (m_nLastFirstMV22 * ((1 - m_nExponentional)));
        m_nDiffLastFirstMV22 = m_nLastFirstMV22;
        m_nLastFirstMV22 = dExpoMovingAverage22;

        final float dSMI = Float.parseFloat(String.format(Locale.ROOT, "%.2f", 200 * (dExpoMovingAverage2 / dExpoMovingAverage22)));
        m_objSMIVector.add(new float[]{dSMI});

        if (dSMI > m_nStochasticMIMax) {
            m_nStochasticMIMax = dSMI;
        }
        if (dSMI < m_nStochasticMIMin) {
            m_nStochasticMIMin = dSMI;
        }
    }

    public void computeCoordinates11(Graphics g, Vector vData, int nPlotterHeight, int nPlotterWidth, int nStartPeriod, int nEndPeriod, int nGlobalMax, float nVerticalScaleFactor, float nHorizontalScaleFactor, int nGlobalMin, Vector<Tick> tempPeriods) {
    }

    @Override
    public synchronized void computeCoordinates(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> tempPeriods) {

        if (vData.size() <= (3 * m_nStochasticMIPeriod - 3)) {
            m_objSMIVector.clear();
            return;
        }

        if (nPeriod >= vData.size()) {
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(0);
            return;
        }
        if (m_nStochasticMIPeriod < 2) {
            Float value = 0.0f;
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * 0.2f));
            for (int i = 0; i < vData.size(); i++) {
                m_objSMIVector.add(new float[]{value});
            }
            return;
        }
        if (m_bSaveVector || (m_objSMIVector.isEmpty()) || (m_objSMIVector == null)) {// to calculate from starting index
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(Math.round(vData.size() * 1.2f), Math.round(vData.size() * 0.2f));
            float nHigh = 0;
            float nLow = 0;
            float nDayRange = 0;
            float nDayDiff = 0;
            float nDiffSumOfPrice = 0;
            float nRangeSumOfPrice = 0;
            Vector vDaylyPriceData = new Vector();
            Vector vDaylyHighLowData = new Vector();
          
            float nDailyDiffPriceEMA1 = 0;
            float nDailyDiffPriceEMA2 = 0;
            float nDailyRangePriceEMA1 = 0;
            float nDailyRangePriceEMA2 = 0;
            float m_nLastFirstDiffEMA = 0;
            float m_nLastSecondDiffEMA = 0;
            float m_nLastFirstRangeEMA = 0;
            float m_nLastSecondRangeEMA = 0;
            float ltp = 0;
            int start = 0;
            int m = 0;

            for (int i = 0; i < vData.size(); i++) {
                float value = ((float[]) vData.elementAt(i))[0];
                if (value != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    start = i;
                    break;
                }
            }
            for (int i = 0; i < nPeriod - 1; i++) {
                vDaylyPriceData.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                vDaylyHighLowData.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                m++;
            }
            for (int i = nPeriod - 1; i < vData.size(); i++) {
                nDiffSumOfPrice = 0;
                nRangeSumOfPrice = 0;
                ltp = ((float[]) vData.elementAt(i))[0];

                for (int j = i; j >= (i - nPeriod + 1); j--) {
                    if (j == i) {
                        nHigh = ((float[]) vData.elementAt(j))[2];
                    } else {
                        if (((float[]) vData.elementAt(j))[2] > nHigh) {
                            nHigh = ((float[]) vData.elementAt(j))[2];
                        }
                    }
                    if (j == i) {
                        nLow = ((float[]) vData.elementAt(j))[3];
                    } else {
                        if (((float[]) vData.elementAt(j))[3] < nLow) {
                            nLow = ((float[]) vData.elementAt(j))[3];
                        }
                    }
                }

                nDayDiff = ltp - ((nHigh + nLow) / 2);
                nDayRange = (nHigh - nLow);
                vDaylyPriceData.addElement(nDayDiff);
                vDaylyHighLowData.addElement(nDayRange);
            }
            m_objSMIVector.clear();
            {
                for (int j = 0; j < (3 * nPeriod) - 3; j++) {
                    m_objSMIVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
            }
            float nSMA = 0;
            float nDiffSMASum = 0;
            for (int i = nPeriod - 1; i < (2 * nPeriod) - 1; i++) {
                nDiffSumOfPrice += ((Float) vDaylyPriceData.get(i)).floatValue();
                nSMA = nDiffSumOfPrice;
                nRangeSumOfPrice += ((Float) vDaylyHighLowData.get(i)).floatValue();
                nDiffSMASum = nDiffSumOfPrice;
            }
            nSMA = nDiffSumOfPrice / nPeriod;// average of the daily differences over the period
            nDiffSMASum = nRangeSumOfPrice / nPeriod;

            nDailyDiffPriceEMA1 = ((Float) vDaylyPriceData.get((2 * nPeriod) - 2)).floatValue();
            m_nExponentional = (2f / (nPeriod + 1));
            m_nLastFirstDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (nSMA * ((1 - m_nExponentional)));

            nDailyRangePriceEMA1 = ((Float) vDaylyHighLowData.get((2 * nPeriod) - 2)).floatValue();
            m_nLastFirstRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (nDiffSMASum * ((1 - m_nExponentional)));

            for (int i = (2 * nPeriod) - 2; i < (3 * nPeriod) - 2; i++) {
                nDailyDiffPriceEMA1 = ((Float) vDaylyPriceData.get(i)).floatValue();

                nSMA = nSMA - ((Float) vDaylyPriceData.elementAt(i - nPeriod)).floatValue() + ((Float) vDaylyPriceData.elementAt(i)).floatValue();
                nDiffSMASum = nDiffSMASum - ((Float) vDaylyHighLowData.elementAt(i - nPeriod)).floatValue() + ((Float) vDaylyHighLowData.elementAt(i)).floatValue();

                m_nLastFirstDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (m_nLastFirstDiffEMA * ((1 - m_nExponentional)));
                nDailyDiffPriceEMA1 = m_nLastFirstDiffEMA;
                nDailyDiffPriceEMA2 += m_nLastFirstDiffEMA;

                nDailyRangePriceEMA1 = ((Float) vDaylyHighLowData.get(i)).floatValue();
                m_nLastFirstRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (m_nLastFirstRangeEMA * ((1 - m_nExponentional)));

                nDailyRangePriceEMA1 = m_nLastFirstRangeEMA;
                nDailyRangePriceEMA2 += m_nLastFirstRangeEMA;
            }

            nDailyDiffPriceEMA2 = (nDailyDiffPriceEMA2 / nPeriod);
            nDailyRangePriceEMA2 = (nDailyRangePriceEMA2 / nPeriod);

            m_nLastSecondDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (nDailyDiffPriceEMA2 * ((1 - m_nExponentional)));
            m_nLastSecondRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (nDailyRangePriceEMA2 * ((1 - m_nExponentional)));

            for (int i = (3 * nPeriod) - 3; i < vData.size(); i++) {
                // the previous EMA values are kept so that the last tick can be recomputed
                nDailyDiffPriceEMA1 = (((Float) vDaylyPriceData.get(i)).floatValue() * m_nExponentional) + (m_nLastFirstDiffEMA * ((1 - m_nExponentional)));
                m_nDiffLastFirstMV1 = m_nLastFirstDiffEMA;
                m_nLastFirstDiffEMA = nDailyDiffPriceEMA1;

                nDailyDiffPriceEMA2 = (nDailyDiffPriceEMA1 * m_nExponentional) + (m_nLastSecondDiffEMA * ((1 - m_nExponentional)));
                m_nDiffLastFirstMV2 = m_nLastSecondDiffEMA;
                m_nLastSecondDiffEMA = nDailyDiffPriceEMA2;

                nDailyRangePriceEMA1 = (((Float) vDaylyHighLowData.get(i)).floatValue() * m_nExponentional) + (m_nLastFirstRangeEMA * ((1 - m_nExponentional)));
                m_nDiffLastFirstMV11 = m_nLastFirstRangeEMA;
                m_nLastFirstRangeEMA = nDailyRangePriceEMA1;

                nDailyRangePriceEMA2 = (nDailyRangePriceEMA1 * m_nExponentional) + (m_nLastSecondRangeEMA * ((1 - m_nExponentional)));
                m_nDiffLastFirstMV22 = m_nLastSecondRangeEMA;
                m_nLastSecondRangeEMA = nDailyRangePriceEMA2;

                final float dSMI = Float.parseFloat(String.format(Locale.ROOT, "%.2f", 200 * (m_nLastSecondDiffEMA / m_nLastSecondRangeEMA)));
                m_objSMIVector.add(new float[]{dSMI});

                if (dSMI > m_nStochasticMIMax) {
                    m_nStochasticMIMax = dSMI;
                }
                if (dSMI < m_nStochasticMIMin) {
                    m_nStochasticMIMin = dSMI;
                }

            }
            m_nLastFirstMV1 = m_nLastFirstDiffEMA;
            m_nLastFirstMV2 = m_nLastSecondDiffEMA;
            m_nLastFirstMV11 = m_nLastFirstRangeEMA;
            m_nLastFirstMV22 = m_nLastSecondRangeEMA;
            m_bSaveVector = false;
        }

    }

    @Override
    public synchronized Vector computeCoordinates(Vector<Tick> vTickData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (nPeriod + 1 > vTickData.size()) {
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(0);
            return m_objSMIVector;
        }
        if (vTickData.size() < 2 * (m_nStochasticMIPeriod) - 1) {
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(0);
            return m_objSMIVector;
        }
        if (nPeriod >= vTickData.size()) {
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(0);
            return m_objSMIVector;
        }
        if (m_nStochasticMIPeriod < 2) {
            Float value = 0.0f;
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(Math.round(vTickData.size() * 1.2f), Math.round(vTickData.size() * 0.2f));
            for (int i = 0; i < vTickData.size(); i++) {
                m_objSMIVector.add(new float[]{value});
            }
            return m_objSMIVector;
        }
        if (m_bSaveVector || (m_objSMIVector.isEmpty()) || (m_objSMIVector == null)) {
            m_objSMIVector.clear();
            m_objSMIVector = null;
            m_objSMIVector = new Vector(Math.round(vTickData.size() * 1.2f), Math.round(vTickData.size() * 0.2f));
            Tick objTick = null;
            float nHigh = 0;
            float nLow = 0;
            float nDayRange = 0;
            float nDayDiff = 0;
            float nDiffSumOfPrice = 0;
            float nRangeSumOfPrice = 0;
            Vector vDaylyPriceData = new Vector();
            Vector vDaylyHighLowData = new Vector();
       
            float nDailyDiffPriceEMA1 = 0;
            float nDailyDiffPriceEMA2 = 0;
            float nDailyRangePriceEMA1 = 0;
            float nDailyRangePriceEMA2 = 0;
            float m_nLastFirstDiffEMA = 0;
            float m_nLastSecondDiffEMA = 0;
            float m_nLastFirstRangeEMA = 0;
            float m_nLastSecondRangeEMA = 0;

            if (m_nStochasticMIPeriod < 2) {
                float value = 0;
                for (int i = 0; i < vTickData.size(); i++) {
                    m_objSMIVector.add(new float[]{value});
                }
                return m_objSMIVector;
            } else if (vTickData.size() >= 3 * (m_nStochasticMIPeriod) - 1) {
                for (int i = 0; i < vTickData.size(); i++) {
                    if (vTickData.get(i).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        int start = i;
                        break;
                    }
                }
                int j = 0;
                for (int i = 0; i < nPeriod - 1; i++) {
                    vDaylyPriceData.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                    vDaylyHighLowData.add(ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
                    j++;
                }
                for (int i = nPeriod - 1; i < vTickData.size(); i++) {

                    nDiffSumOfPrice = 0;
                    nRangeSumOfPrice = 0;
                    objTick = vTickData.get(i);
                    float ltp = vTickData.get(i).m_nLTP;

                    for (int k = i; k >= (i - nPeriod + 1); k--) {

                        objTick = (Tick) vTickData.elementAt(k);
                        if (k == i) {
                            nHigh = objTick.m_nHigh;
                        } else {
                            if (objTick.m_nHigh > nHigh) {
                                nHigh = objTick.m_nHigh;
                            }
                        }
                        if (k == i) {
                            nLow = objTick.m_nLow;
                        } else {
                            if (objTick.m_nLow < nLow) {
                                nLow = objTick.m_nLow;
                            }
                        }
                    }

                    nDayDiff = ltp - ((nHigh + nLow) / 2);
                    nDayRange = (nHigh - nLow);
                    vDaylyPriceData.addElement(nDayDiff);
                    vDaylyHighLowData.addElement(nDayRange);
                }
                m_objSMIVector.clear();
                {
                    for (j = 0; j < (3 * nPeriod) - 3; j++) {
                        m_objSMIVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    }
                }
                float nSMA = 0;
                float nDiffSMASum = 0;
                for (int i = nPeriod - 1; i < (2 * nPeriod) - 1; i++) {
                    nDiffSumOfPrice += ((Float) vDaylyPriceData.get(i)).floatValue();
                    nSMA = nDiffSumOfPrice;
                    nRangeSumOfPrice += ((Float) vDaylyHighLowData.get(i)).floatValue();
                    nDiffSMASum = nDiffSumOfPrice;
                }

                nSMA = nDiffSumOfPrice / nPeriod;// average of the daily differences over the period
                nDiffSMASum = nRangeSumOfPrice / nPeriod;

                nDailyDiffPriceEMA1 = ((Float) vDaylyPriceData.get((2 * nPeriod) - 2)).floatValue();
                m_nExponentional = (2f / (nPeriod + 1));
                m_nLastFirstDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (nSMA * ((1 - m_nExponentional)));

                nDailyRangePriceEMA1 = ((Float) vDaylyHighLowData.get((2 * nPeriod) - 2)).floatValue();
                m_nLastFirstRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (nDiffSMASum * ((1 - m_nExponentional)));

                for (int i = (2 * nPeriod) - 2; i < (3 * nPeriod) - 2; i++) {
                    nDailyDiffPriceEMA1 = ((Float) vDaylyPriceData.get(i)).floatValue();

                    nSMA = nSMA - ((Float) vDaylyPriceData.elementAt(i - nPeriod)).floatValue() + ((Float) vDaylyPriceData.elementAt(i)).floatValue();
                    nDiffSMASum = nDiffSMASum - ((Float) vDaylyHighLowData.elementAt(i - nPeriod)).floatValue() + ((Float) vDaylyHighLowData.elementAt(i)).floatValue();

                    m_nLastFirstDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (m_nLastFirstDiffEMA * ((1 - m_nExponentional)));
                    nDailyDiffPriceEMA1 = m_nLastFirstDiffEMA;
                    nDailyDiffPriceEMA2 += m_nLastFirstDiffEMA;

                    nDailyRangePriceEMA1 = ((Float) vDaylyHighLowData.get(i)).floatValue();
                    m_nLastFirstRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (m_nLastFirstRangeEMA * ((1 - m_nExponentional)));

                    nDailyRangePriceEMA1 = m_nLastFirstRangeEMA;
                    nDailyRangePriceEMA2 += m_nLastFirstRangeEMA;
                }

                nDailyDiffPriceEMA2 = (nDailyDiffPriceEMA2 / nPeriod);
                nDailyRangePriceEMA2 = (nDailyRangePriceEMA2 / nPeriod);

                m_nLastSecondDiffEMA = (nDailyDiffPriceEMA1 * m_nExponentional) + (nDailyDiffPriceEMA2 * ((1 - m_nExponentional)));
                m_nLastSecondRangeEMA = (nDailyRangePriceEMA1 * m_nExponentional) + (nDailyRangePriceEMA2 * ((1 - m_nExponentional)));

                for (int i = (3 * nPeriod) - 3; i < vTickData.size(); i++) {
                    // the previous EMA values are kept so that the last tick can be recomputed
                    nDailyDiffPriceEMA1 = (((Float) vDaylyPriceData.get(i)).floatValue() * m_nExponentional) + (m_nLastFirstDiffEMA * ((1 - m_nExponentional)));
                    m_nDiffLastFirstMV1 = m_nLastFirstDiffEMA;
                    m_nLastFirstDiffEMA = nDailyDiffPriceEMA1;

                    nDailyDiffPriceEMA2 = (nDailyDiffPriceEMA1 * m_nExponentional) + (m_nLastSecondDiffEMA * ((1 - m_nExponentional)));
                    m_nDiffLastFirstMV2 = m_nLastSecondDiffEMA;
                    m_nLastSecondDiffEMA = nDailyDiffPriceEMA2;

                    nDailyRangePriceEMA1 = (((Float) vDaylyHighLowData.get(i)).floatValue() * m_nExponentional) + (m_nLastFirstRangeEMA * ((1 - m_nExponentional)));
                    m_nDiffLastFirstMV11 = m_nLastFirstRangeEMA;
                    m_nLastFirstRangeEMA = nDailyRangePriceEMA1;

                    nDailyRangePriceEMA2 = (nDailyRangePriceEMA1 * m_nExponentional) + (m_nLastSecondRangeEMA * ((1 - m_nExponentional)));
                    m_nDiffLastFirstMV22 = m_nLastSecondRangeEMA;
                    m_nLastSecondRangeEMA = nDailyRangePriceEMA2;

                    final float dSMI = Float.parseFloat(String.format(Locale.ROOT, "%.2f", 200 * (m_nLastSecondDiffEMA / m_nLastSecondRangeEMA)));
                    m_objSMIVector.add(new float[]{dSMI});

                    if (dSMI > m_nStochasticMIMax) {
                        m_nStochasticMIMax = dSMI;
                    }
                    if (dSMI < m_nStochasticMIMin) {
                        m_nStochasticMIMin = dSMI;
                    }

                }
                m_nLastFirstMV1 = m_nLastFirstDiffEMA;
                m_nLastFirstMV2 = m_nLastSecondDiffEMA;
                m_nLastFirstMV11 = m_nLastFirstRangeEMA;
                m_nLastFirstMV22 = m_nLastSecondRangeEMA;
                m_bSaveVector = false;
            }
        }

        return m_objSMIVector;
    }

    @Override
    public void draw(Graphics g, Vector vData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        m_objChartGenerator.generateChart(g, vData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
    }

    @Override
    public void showPopMenu(MouseEvent me, Plotter newPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                newPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(newPlotter, me.getX(), me.getY());
        } else {
            m_objJPopupMenu.show(newPlotter, me.getX(), me.getY());
        }
        this.m_objPlotter = newPlotter;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("ConfigureSMI")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureSMI", m_objMainFrameClass, m_objPlotter, this, ae);
    }

    @Override
    public synchronized int getPeriod() {
        return m_nStochasticMIPeriod;
    }

    @Override
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            if (nIndex >= 0 && nStartIndex + nIndex <= m_objSMIVector.size() - 1) {
                return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nStochasticMIPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objSMIVector.get(nStartIndex + nIndex))[0]);
            }
        } else {
            {
                return null;
            }
        }
        return "";
    }

    public String valueAt1(int nIndex, int nLastIndexToBeDisplayed, int nPeriod) {
        if (nIndex >= 0 && nIndex <= m_objSMIVector.size() - 1) {
            return m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nStochasticMIPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(((float[]) m_objSMIVector.get(nLastIndexToBeDisplayed + nIndex))[0]);
        }
        return "";
    }

    @Override
    public String[] getArray(int nIndex) {
        return null;
    }

    @Override
    public String saveConfigurationString() {
        String widthStyle = "";
        String period = String.valueOf(m_nStochasticMIPeriod);
        String width = String.valueOf(m_nLineWidth);
        String lowerDash = String.valueOf(m_objDashPattern[0]);
        String higherDash = String.valueOf(m_objDashPattern[1]);
        String upColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
        String downColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
        String chartType = String.valueOf(m_nChartTemplateType);
        String percent = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String stringToWrite = "@#|" + this.getClass().getName() + "|" + "|" + period + "|" + width + "|" + lowerDash + "|" + higherDash + "|" + upColor + "|" + downColor + "|" + chartType + "|" + percent + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPointChartSize;
        return stringToWrite;
    }

    @Override
    public void loadTemplateObject(String templateString, TGraph parentFrame) {
        this.m_objMainFrameClass = parentFrame;
        StringTokenizer st = new StringTokenizer(templateString, "#");
        String isUpDownChecked = st.nextToken();
        String classSpecificTokens = st.nextToken();
        StringTokenizer st1 = new StringTokenizer(classSpecificTokens, "|");
        String parameterID = st1.nextToken();
        m_nStochasticMIPeriod = Integer.parseInt(st1.nextToken());
        m_nLineWidth = Float.parseFloat(st1.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st1.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        String upTrendColor = st1.nextToken();
        String downTrendColor = st1.nextToken();
        if (st1.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(st1.nextToken());
        } else {
            m_nChartTemplateType = 1;
        }
        float percent = -1;
        if (st1.hasMoreTokens()) {
            percent = Float.parseFloat(st1.nextToken());
        }

        m_objUpTrendColor = GeneralMethods.getColorFromString(upTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(downTrendColor);
        m_nStochasticMIType = 1;
        createPopUpMenu();
        m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
        m_objMainFrameClass.addPlotter(this, percent);
        Plotter newPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
        newPlotter.setConfigFrame(this);
        if (st1.hasMoreTokens()) {
            newPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(st1.nextToken()));
        }
        if (st1.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(st1.nextToken());
        }

        while (st.hasMoreTokens()) {
            String objectString = st.nextToken();
            StringTokenizer objectST = new StringTokenizer(objectString, "|");
            int type = Integer.parseInt(objectST.nextToken());
            if (type == 3) {

                if (isUpDownChecked.equals("true")) {
                    String className = objectST.nextToken();
                    try {
                        Tools toolClass = (Tools) (Class.forName("Chart." + className)).newInstance();
                        toolClass.loadTemplateObject(objectString, m_objMainFrameClass);
                        newPlotter.m_objToolsTickListVector.addElement(toolClass);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                String className = objectST.nextToken();
                try {
                    Indicator IndicatorAddedClass = (Indicator) (Class.forName("Chart." + className)).newInstance();
                    IndicatorAddedClass.loadTemplateObject(objectString, m_objMainFrameClass);
                    newPlotter.m_objIndicatorConfigListVector.add(IndicatorAddedClass);

                    GeneralConfigFrameInterface fl = (GeneralConfigFrameInterface) newPlotter.m_objIndicatorConfigListVector.elementAt(newPlotter.m_objIndicatorConfigListVector.size() - 1);
                    String indName = fl.getIndicatorClassName();
                    GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
                    gcfc.m_objIndicator = fl;
                    gcfc.m_objPlotter = newPlotter;
                    gcfc.m_objIndicatorConfigListVector = (Vector) newPlotter.m_objIndicatorConfigListVector.clone();
                    newPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indName, gcfc);
                    if (fl instanceof Indicator) {
                        ((Indicator) fl).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        setIndicatorStroke(newPlotter);
    }

    @Override
    public void setGeneralConfigPanel(Plotter newPlotter) {
        this.m_objPlotter = newPlotter;
    }

    @Override
    public void setWidthAndStyle(float width, float[] dash) {
        m_nLineWidth = width;
        m_objDashPattern = dash;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    @Override
    public float getWidth() {
        return m_nLineWidth;
    }

    @Override
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    @Override
    public void setPeriod(float[] nPeriod, int nIndex) {
        if (nIndex == 0) {
            m_nStochasticMIPeriod = (int) nPeriod[0];
        }
        for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
        }
        Vector temp = new Vector();
        m_bSaveVector = true;
        temp = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nStochasticMIPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
        m_objPlotter.getDataToPlot(temp);
        m_objPlotter.start();
    }

    @Override
    public void setColor(Color[] color, int select) {
        m_objUpTrendColor = color[0];
        m_objDownTrendColor = color[1];
        m_objPlotter.start();
    }

    @Override
    public int getChartType() {
        return m_nChartTemplateType;
    }

    @Override
    public int getYAxisData() {
        return m_nYAxisData;
    }

    @Override
    public void setMethodType(int nOperator, int nOperand) {
        if (nOperand == 9) {
            m_nPointChartSize = nOperator + nOperator + 2;
            m_objPlotter.start();
        } else if (nOperand == 0) {
            m_nChartTemplateType = GeneralMethods.setChartType(nOperator);
            GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        } else if (nOperand == 1) {
            if (nOperator == 0) {
                return;
            }
            m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nOperator))), m_objPlotter);
        }
    }

    @Override
    public String getComponentsList() {
        int chartTypeMinIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String listChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "SetDefault", String.valueOf(false)));
        String priceIndicatorsList = "";
        for (int j = 0; j < m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++) {
            priceIndicatorsList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j))) + "~";
        }
        String generalComponentList = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

        generalComponentList += "#|5001|" + m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1;
        generalComponentList += "|" + "0" + "|" + m_nStochasticMIPeriod + "|" + 1 + "|" + Integer.MAX_VALUE;
        generalComponentList += "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1];


        generalComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + listChartType + "|" + String.valueOf(chartTypeMinIndex);


        generalComponentList += "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + priceIndicatorsList + "|" + 0;

        return generalComponentList;
    }

    @Override
    public String getIndicatorClassName() {
        return "SMI";
    }

    public void deleteIndicator1() {
        m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    }

    @Override
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
        }
    }

    @Override
    public Color[] getIndicatorsColor() {
        m_objColor[0] = this.m_objUpTrendColor;
        m_objColor[1] = this.m_objDownTrendColor;
        return m_objColor;
    }

    @Override
    public void setIndicatorName(String newfl) {
    }

    @Override
    public void setStudiesUsed(Plotter a, GeneralConfigFrameInterface b) {
    }

    @Override
    public void createHorizontalLine() {
        if (m_nStudyORIndicator == 1) {
            createTwoHorizontalLines(30, "HorizontalLine");
            createTwoHorizontalLines(70, "HorizontalLine1");
        }

    }

    private void createTwoHorizontalLines(int nValue, String Name) {
        HorizontalLine fl = new HorizontalLine(m_objMainFrameClass);
        fl.setHorizontalLinePriceValue(nValue);
        m_objPlotter.m_objIndicatorConfigListVector.addElement(fl);
        GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
        gcfc.m_objIndicator = fl;
        gcfc.m_objPlotter = m_objPlotter;
        gcfc.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
        m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(Name, gcfc);
    }

    @Override
    public Vector getIndicatorVector() {
        return m_objSMIVector;
    }

    @Override
    public Vector getNewPlotterIndicatorVector() {
        return m_objSMIVector;
    }

    @Override
    public void setIndicatorMaxMinValue(float nMin, float nMax) {
    }

    @Override
    public float getIndicatorMax() {

        return 0;
    }

    @Override
    public float getIndicatorMin() {
        return 0;
    }

    @Override
    public float getNearestLocation(int index, float nValue) {
        return ((float[]) m_objSMIVector.get(index - 1))[0];
    }

    @Override
    public String[] getOperandNamesList() {
        return new String[]{toString()};
    }

    @Override
    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    @Override
    public float getValue(int index, int nField) {
        if (index >= 0 && (index <= m_objSMIVector.size() - 1)) {
            return ((float[]) m_objSMIVector.elementAt(index))[nField];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public String getIndicatorName() {
        return this.toString();
    }

    @Override
    public float getValue(int index, int nField, int nStartIndex, int nVisibleCount) {
        if (index >= 0 && (nStartIndex + index <= m_objSMIVector.size() - 1)) {
            return ((float[]) m_objSMIVector.get(nStartIndex + index))[nField];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

    }

    @Override
    public void createSupportIndicators(GeneralizeConfigFrame configFrame) {
    }

    @Override
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    @Override
    public void clearAllVector() {
        if (m_objSMIVector != null) {
            m_objSMIVector.clear();
        }
    }

    @Override
    public float[] getPeriodArray() {
        float[] period = new float[1];
        period[0] = m_nStochasticMIPeriod;
        return period;
    }

    @Override
    public void setCheckFlag(boolean bCheckFlag, int nFlag) {
        if (nFlag == 100) {
            m_bDefaultValues = bCheckFlag;
            String names[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "Chart Type", "SetDefault", "Point Size"};
            Object objects[] = {this.m_objUpTrendColor, this.m_objDownTrendColor, this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_nStochasticMIPeriod, this.m_nStochasticMIType, this.m_nChartTemplateType, this.m_bDefaultValues, this.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, names, objects, this.toString());
        }
    }

    @Override
    public boolean getCheckFlag(int nFlag) {
        return m_bDefaultValues;
    }

    @Override
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    @Override
    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
    }

    @Override
    public int getPreviousChartTemplateType() {
        return 0;
    }

    @Override
    public float getValueForPivotpointIntraDay(int nIndex, int nDate) {
        return 0;
    }

    @Override
    public String getIndicatorString() {
        String priceIndicatorsList = "";
        for (int j = 0; j < m_objMainFrameClass.m_objPriceIndicatorHash.size(); j++) {
            priceIndicatorsList += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(j))) + "~";
        }
        return priceIndicatorsList;
    }
}
