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
 *
 * Moving Average Convergence/Divergence Class MACD
 *
 */
class MACD implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator, SupportIndiacator {

    /**
     * Chart Generator Used To Draw MACD Indicator.
     */
    private ChartGenerator m_objChartGenerator;

    /**
     * Color Of Chart In Up trend In MACD Indicator.
     */
    private Color m_objUpTrendColor;
    /**
     * Color Of Chart In Down trend In MACD Indicator.
     */
    private Color m_objDownTrendColor;
    /**
     * Line Width Of MACD Indicator.
     */
    private float m_nLineWidth;
    /**
     * Pattern Of Dash In MACD.
     */
    private float[] m_objDashPattern;
    /**
     * Line Style In MACD.
     */
    private BasicStroke m_objLineStyle;
    /**
     * Short Term Moving Average Period Value .
     */
    int m_nShortTermMovingAveragePeriod;
    /**
     * Long Term Moving Average Period Value .
     */
    int m_nLongTermMovingAveragePeriod;
    int m_nOffsetPeriodMACD;
    /**
     * MACD Signal Period value.
     */
    int m_nMACDPeriod;
    /**
     * Position of Horizontal Line in MACD Indicator.
     */
    int m_nHorizontalLinePriceValue;
    private float m_nShortTermExponentional = 0, m_nLongTermExponentional = 0;
    /**
     * First Moving Average Value.
     */
    private float m_nFirstMV = 0;
    /**
     * Second Moving Average Value.
     */
    private float m_nSecondMV = 0;
    /**
     * MACD Signal First Moving Average Value.
     */
    private float m_nMACDSignalFirstMV = 0;
    /**
     * Signal Exponentional Value.
     */
    private float m_nSignalExponentional = 0;
    /**
     * Type of MACD Indicator.
     */
    private int m_nMACDType;
    /**
     * Boolean Value for Determining whether Moving Average Values has
     * been computed or not.
     */
    boolean m_bSaveVector = true;
    /**
     * MACD Line Vector.
     */
    private Vector<float[]> m_objDataValueVector = new Vector<float[]>(0);
    /**
     * MACDSignal And MACDHistogram Line Vectors.
     */
    private Vector<float[]> m_objMACDSignalAndHistogramVector = new Vector<float[]>(0);
    /**
     * MACDSignal And MACDHistogram Line Vectors For Future.
     */
    private Vector<float[]> m_objMACDSignalAndHistogramFutureVector = new Vector<float[]>(0);
    /**
     * MACD Line Vector for future.
     */
    private Vector<float[]> m_objMACDFutureVector = new Vector<float[]>(0);
    /**
     * Main TGraph Class Reference.
     */
    protected TGraph m_objMainFrameClass;
    /**
     * Used To Show Popup Menu.
     */
    private IndicatorPopupMenu m_objPopupMenu;
    /**
     * Used To Show Swing Popup Menu.
     */
    private IndicatorJPopupMenu m_objJPopupMenu;
    /**
     * Class Referance For Plotter In Which MACD Indicator Is Used
     */
    private Plotter m_objPlotter;
    /**
     * Color For Current MACD Indicator.
     */
    private Color[] m_objColor = new Color[5];
    int m_nOHLCIndex = 0;
    /**
     * Type of Chart.
     */
    private int m_nChartTemplateType;
    /**
     * Y Axis type for LTP Chart.
     */
    private int m_nYAxisData;
    /**
     * MACDHistogram Object
     */
    MACDHistogram m_objMACDHistogram;
    /**
     * MACDSignal Object
     */
    MACDSignal m_objMACDSignal;
    /**
     * MACD Chart Set On Input LTP or Volume.
     */
    private int m_nChartInputIndex;
    /**
     * Default Value Boolean Attribute
     */
    private boolean m_bDefaultValues;
    /**
     * Minimum LTP
     */
    private float m_nLTPMin;
    /**
     * Maximum LTP
     */
    private float m_nLTPMax;
    /**
     * To save Min Max value of Indicator.
     */
    private float m_nMACDMax = 0, m_nMACDMin = 0;
    /**
     * diffrence get in First Moving Average Vaiable.
     */
    private float m_nDiffFirstMV = 0;
    /**
     * diffrence get in Second Moving Average Vaiable.
     */
    private float m_nDiffSecondMV = 0;
    /**
     * diffrence get in MACDSignalFirstMV Moving Average Vaiable.
     */
    private float m_nDiffMACDSignalFirstMV = 0;
    /**
     * Name Of Indicator.
     */
    private String m_strIndicatorName = "";
    /**
     * To Set Indicator Type Either Study Or Indicator.
     */
    int m_nStudyORIndicator = 1;
    /**
     * Keeping Previous Chart Template Type Value Of Indicator.
     */
    public int m_nPrevChartTemplateType;
    /**
     * To Save Support Vector.
     */
    private Vector m_objSupportVector = new Vector();
    /**
     * Point Size For Points Chart.
     */
    private int m_nPointChartSize;
    /**
     * Indicator Type
     */
    protected int m_nMACDMovingAverageType;
    /**
     * Fast SC Period of AMA Moving Average Type
     */
    int m_nFastSCPeriod;
    /**
     * Slow SC Period of AMA Moving Average Type
     */
    int m_nSlowSCPeriod;

    /**
     * Constructor Of MACD Indicator.
     */
    public MACD() {
        m_nStudyORIndicator = 0;
    }

    /**
     * Loads each setting from properties under the "MACD_" prefix, with the default written just
     * before. A malformed property value throws a NumberFormatException from the constructor.
     */
    public MACD(TGraph objMainFrameClass, Integer nStudyORIndicator) {
        this.m_objMainFrameClass = objMainFrameClass;
        m_objMainFrameClass.loadProperties();
        this.m_nStudyORIndicator = nStudyORIndicator;
        this.m_nHorizontalLinePriceValue = 0;
        m_nLTPMax = 0;
        m_nLTPMin = 0;
        m_nMACDType = 1;
        m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

        m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MACD_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "MACD_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = 1;
        m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_Dash0", String.valueOf(m_objDashPattern[0])));
        m_objDashPattern[1] = 1;
        m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_Dash1", String.valueOf(m_objDashPattern[1])));
        m_nLineWidth = 0.7f;
        m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("MACD_Width", String.valueOf(m_nLineWidth)));
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        m_nShortTermMovingAveragePeriod = 12;
        m_nShortTermMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_ShortPeriod", String.valueOf(m_nShortTermMovingAveragePeriod)));
        m_nLongTermMovingAveragePeriod = 26;
        m_nLongTermMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_LongPeriod", String.valueOf(m_nLongTermMovingAveragePeriod)));
        m_nMACDPeriod = 9;
        m_nMACDPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_MACDSignalPeriod", String.valueOf(m_nMACDPeriod)));
        m_nOffsetPeriodMACD = 0;
        m_nOffsetPeriodMACD = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_OffsetPeriod", String.valueOf(m_nOffsetPeriodMACD)));
        m_nFastSCPeriod = 2;
        m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_FastSCPeriod", String.valueOf(m_nFastSCPeriod)));
        m_nSlowSCPeriod = 30;
        m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_SlowSCPeriod", String.valueOf(m_nSlowSCPeriod)));

        m_nChartInputIndex = 0;
        m_nChartInputIndex = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_Apply Input", String.valueOf(m_nChartInputIndex)));
        m_nChartTemplateType = ChartConstants.LINE_CHART;
        m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_Chart Type", String.valueOf(m_nChartTemplateType)));
        m_nPrevChartTemplateType = m_nChartTemplateType;
        m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_Previous Chart Type", String.valueOf(m_nPrevChartTemplateType)));

        m_bDefaultValues = false;
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_SetDefault", String.valueOf(m_bDefaultValues)));
        m_nYAxisData = 1;
        m_nPointChartSize = 0;
        m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_Point Size", String.valueOf(m_nPointChartSize)));
        m_nMACDMovingAverageType = 1;
        m_nMACDMovingAverageType = Integer.valueOf(TGraph.m_objProperties.getProperty("MACD_Indicator Type", String.valueOf(m_nMACDMovingAverageType)));
        // The moving-average type is limited here to 0 (simple) or 1 (exponential).
        if (m_nMACDMovingAverageType > 1) {
            m_nMACDMovingAverageType = 1;
        }

        m_objMACDHistogram = new MACDHistogram(this);
        m_objMACDSignal = new MACDSignal(this);

        // Only a study (1) has its own popup menu, since it owns a plotter.
        if (nStudyORIndicator == 1) {
            createPopUpMenu();
        }
    }

    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            m_objPopupMenu = new IndicatorPopupMenu();
            m_objPopupMenu.initialize("ConfigureMACD", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            m_objJPopupMenu = new IndicatorJPopupMenu();
            m_objJPopupMenu.initialize("ConfigureMACD", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }
    }

    /**
     * To change Indicator's chart type.
     *
     * @param nDrawTypeValue Integer
     */
    public void setChartTemplateType(int nDrawTypeValue) {
        m_nChartTemplateType = nDrawTypeValue;
    }

    /**
     * To Set Indicator(MACD) MinimumValue
     *
     * @param value Float
     */
    public void setLTPMin(float value) {
        m_nLTPMin = value;
    }

    /**
     * To Set Indicator(MACD) MaximumValue
     *
     * @param value Float
     */
    public void setLTPMax(float value) {
        m_nLTPMax = value;
    }

    /**
     * To Set Save Vector Boolean Value.
     *
     * @param saveVector boolean
     */
    public void setComputeFlag(boolean saveVector) {
        // Only an overlay follows the caller's flag. A study recomputes through
        // computeAndDrawMACD.
        if (m_nStudyORIndicator == 0) {
            m_bSaveVector = saveVector;
        }
    }

    /**
     * To Set IndicatorStroke
     *
     * @param objPlotter Plotter
     */
    public void setIndicatorStroke(Plotter objPlotter) {
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        objPlotter.setCheckRepaint(1);
        objPlotter.repaint();
    }

    /**
     * To Return MACDHistogram Vactor.
     *
     * @return Vector
     */
    public Vector getIndicatorVector() {
        return m_objMACDSignalAndHistogramVector;
    }

    /**
     * To Return MACD Vactor.
     *
     * @return Vector
     */
    public Vector getNewPlotterIndicatorVector() {
        return m_objDataValueVector;
    }

    /**
     * To Return Period Of MACD Indicator.
     *
     * @return int
     */
    public synchronized int gePeriod() {
        return m_nMACDPeriod;
    }

    public synchronized int getType() {
        return m_nMACDMovingAverageType;
    }

    /**
     * public synchronized String toString to return name of Indicator.
     *
     * @return String
     */
    public synchronized String toString() {
        if (m_nStudyORIndicator == 1) {
            return "MACD";
        } else {
            return "MACD[I]";
        }
    }

    /**
     * To Calculate MACD Indicator Value.
     *
     */
    public synchronized void computeLastTick(Vector<Tick> objData) {
        switch (m_nMACDMovingAverageType) {
            case 0:
                computeSimpleLastTick(objData);
                break;
            case 1:
                computeExponentialLastTick(objData);
                break;
            default:
                computeExponentialLastTick(objData);
                break;
        }
    }

    /**
     * To Calculate Simple MACD Indicator Value.
     *
     */
    public synchronized void computeSimpleLastTick(Vector<Tick> objData) {
        // Too few ticks for the longer period: all series are cleared so nothing stale is drawn.
        // With exactly that many ticks no window can slide yet, so the one value is rebuilt in full.
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) >= objData.size()) {
            clearAllVector();
            if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) == objData.size()) {
                computeCoordinates(objData, 0, 0, 0, objData.size(), getPeriod(), 0, 0);
            }
            return;
        }
        // The incremental update needs running sums that only a full computation sets up. Because
        // isEmpty() runs before the null check, a null vector would throw before that check is
        // reached.
        if (m_objMACDSignalAndHistogramVector.isEmpty() || m_objMACDSignalAndHistogramVector == null) {
            computeCoordinates(null, m_objDataValueVector, 0, 0, 0, m_objDataValueVector.size(), getPeriod(), 0, 0, getType(), null);
        }
        // If the vector already has an entry for the last tick, the tick was updated rather than
        // appended. The last values are removed and the running sums are rolled back by their
        // stored differences before the values are recomputed.
        if (objData.size() == m_objDataValueVector.size()) {
            m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
            m_objMACDFutureVector.remove(m_objMACDFutureVector.size() - 1);
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                m_objMACDSignalAndHistogramVector.remove(m_objMACDSignalAndHistogramVector.size() - 1);
                m_objMACDSignalAndHistogramFutureVector.remove(m_objMACDSignalAndHistogramFutureVector.size() - 1);
            }
        }
        synchronized (m_objDataValueVector) {
            float nShortMoving = 0, nLongSimpleMovingAverage = 0;
            int nLastIndex = objData.size() - 1;
            float nMovingAverageValue = 0;
            float nSignal = 0;
            // Keeps the change applied to the short sum so the next update of the same tick can
            // undo it.
            m_nDiffFirstMV = m_nFirstMV;
            if (m_nChartInputIndex == 0) {
                // Sliding-window sum: the value that leaves the window is subtracted and the new
                // one is added. nLastIndex - period must be 0 or more.
                m_nFirstMV = m_nFirstMV - objData.elementAt(nLastIndex - m_nShortTermMovingAveragePeriod).m_nLTP + objData.elementAt(nLastIndex).m_nLTP;
            } else {
                m_nFirstMV = m_nFirstMV - objData.elementAt(nLastIndex - m_nShortTermMovingAveragePeriod).m_nVolume + objData.elementAt(nLastIndex).m_nVolume;
            }
            m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
            nShortMoving = m_nFirstMV / m_nShortTermMovingAveragePeriod;
            m_nDiffSecondMV = m_nSecondMV;
            if (m_nChartInputIndex == 0) {
                m_nSecondMV = m_nSecondMV - objData.elementAt(nLastIndex - m_nLongTermMovingAveragePeriod).m_nLTP + objData.elementAt(nLastIndex).m_nLTP;
            } else {
                m_nSecondMV = m_nSecondMV - objData.elementAt(nLastIndex - m_nLongTermMovingAveragePeriod).m_nVolume + objData.elementAt(nLastIndex).m_nVolume;
            }
            m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
            nLongSimpleMovingAverage = m_nSecondMV / m_nLongTermMovingAveragePeriod;
            nMovingAverageValue = nShortMoving - nLongSimpleMovingAverage;
            m_objDataValueVector.add(new float[]{nMovingAverageValue});
            m_objMACDFutureVector.add(new float[]{nMovingAverageValue});

            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                if (m_nChartInputIndex == 0) {
                    // Both branches are the same. The signal window slides over the MACD series,
                    // not over the input data.
                    m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_objDataValueVector.elementAt(nLastIndex - m_nMACDPeriod)[0] + m_objDataValueVector.elementAt(nLastIndex)[0];
                } else {
                    m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_objDataValueVector.elementAt(nLastIndex - m_nMACDPeriod)[0] + m_objDataValueVector.elementAt(nLastIndex)[0];
                }
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                nSignal = m_nMACDSignalFirstMV / m_nMACDPeriod;
                float nHistogram = nMovingAverageValue - nSignal;
                if (nSignal > m_nMACDMax) {
                    m_nMACDMax = nSignal;
                }
                if (nSignal < m_nMACDMin) {
                    m_nMACDMin = nSignal;
                }
                if (nHistogram > m_nMACDMax) {
                    m_nMACDMax = nHistogram;
                }
                if (nHistogram < m_nMACDMin) {
                    m_nMACDMin = nHistogram;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignal, nHistogram});
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{nSignal, nHistogram});
                int nVecCurrentIndex = 0;
                // Rebuilds the shifted series: m_nOffsetPeriodMACD placeholder rows come first,
                // then the MACD values. The result's length is the signal-vector length plus the
                // offset.
                m_objMACDFutureVector.clear();
                for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
                    if (i < m_nOffsetPeriodMACD) {
                        m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    } else {
                        m_objMACDFutureVector.add(m_objDataValueVector.get(nVecCurrentIndex));
                        nVecCurrentIndex++;
                    }
                }
            }
        }
    }

    /**
     * To Calculate Exponential MACD Indicator Value.
     *
     */
    public synchronized void computeExponentialLastTick(Vector<Tick> objData) {
        // Smoothing factors from 2 / (period + 1). With the default 12 and 26 these are about
        // 0.154 and about 0.074.
        float nShortTermExponentional = 2.0f / (m_nShortTermMovingAveragePeriod + 1);
        float nLongTermExponentional = 2.0f / (m_nLongTermMovingAveragePeriod + 1);
        float nSignalExponentional = 2.0f / (m_nMACDPeriod + 1);
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            return;
        }
        if (m_objMACDSignalAndHistogramVector.isEmpty() || m_objMACDSignalAndHistogramVector == null) {
            computeCoordinates(null, m_objDataValueVector, 0, 0, 0, m_objDataValueVector.size(), getPeriod(), 0, 0, getType(), null);
        }
        if (objData.size() == m_objDataValueVector.size()) {
            m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                m_objMACDSignalAndHistogramVector.remove(m_objMACDSignalAndHistogramVector.size() - 1);
                m_objMACDSignalAndHistogramFutureVector.remove(m_objMACDSignalAndHistogramFutureVector.size() - 1);
            }
        }
        synchronized (m_objDataValueVector) {
            float nShortExponentional = 0;
            float nLongExponentional = 0;
            int nLastIndex = objData.size() - 1;
            float nValue = 0;
            if (m_nChartInputIndex == 0) {
                nValue = objData.elementAt(nLastIndex).m_nLTP;
            } else {
                nValue = objData.elementAt(nLastIndex).m_nVolume;
            }
            // m_nFirstMV and m_nSecondMV hold the previous short and long EMAs, and the
            // differences let a repeated tick be rolled back.
            m_nDiffFirstMV = m_nFirstMV;
            nShortExponentional = (nValue * nShortTermExponentional) + (m_nFirstMV * (1 - nShortTermExponentional));
            m_nFirstMV = nShortExponentional;
            m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nDiffSecondMV = m_nSecondMV;
            nLongExponentional = (nValue * nLongTermExponentional) + (m_nSecondMV * (1 - nLongTermExponentional));
            m_nSecondMV = nLongExponentional;
            m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
            float nMacdValue = nShortExponentional - nLongExponentional;
            m_objDataValueVector.add(new float[]{nMacdValue});
            m_objMACDFutureVector.add(new float[]{nMacdValue});

            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                float nSignalValue = (nMacdValue * nSignalExponentional) + (m_nMACDSignalFirstMV * (1 - nSignalExponentional));
                m_nDiffMACDSignalFirstMV = nSignalValue - m_nDiffMACDSignalFirstMV;
                float nHistogramValue = nMacdValue - nSignalValue;
                if (nSignalValue > m_nMACDMax) {
                    m_nMACDMax = nSignalValue;
                }
                if (nSignalValue < m_nMACDMin) {
                    m_nMACDMin = nSignalValue;
                }
                if (nHistogramValue > m_nMACDMax) {
                    m_nMACDMax = nHistogramValue;
                }
                if (nHistogramValue < m_nMACDMin) {
                    m_nMACDMin = nHistogramValue;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignalValue, nHistogramValue});
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{nSignalValue, nHistogramValue});
                // Stores the new signal as the base for the next tick. The rollback above
                // subtracts m_nDiffMACDSignalFirstMV to get back to the previous base.
                m_nMACDSignalFirstMV = nSignalValue;
                int nVecCurrentIndex = 0;
                m_objMACDFutureVector.clear();
                for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
                    if (i < m_nOffsetPeriodMACD) {
                        m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    } else {
                        m_objMACDFutureVector.add(m_objDataValueVector.get(nVecCurrentIndex));
                        nVecCurrentIndex++;
                    }
                }
            }
        }
    }

    /**
     * To Calculate Coordinates Of MACD Indicator.
     *
     */
    public synchronized void computeLastTick(Vector<Tick> objData, Vector objVector) {
        switch (m_nMACDMovingAverageType) {
            case 0:
                computeSimpleLastTick(objData, objVector);
                break;
            case 1:
                computeExponentialLastTick(objData, objVector);
                break;
            default:
                computeExponentialLastTick(objData, objVector);
                break;
        }
    }

    /**
     * To Calculate Simple MACD Indicator Value.
     *
     */
    public synchronized void computeSimpleLastTick(Vector<Tick> objData, Vector objVector) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objVector.size()) {
            clearAllVector();
            return;
        }
        if (m_objMACDSignalAndHistogramVector.isEmpty() || m_objMACDSignalAndHistogramVector == null) {
            // With no signal yet, a full computation replaces the incremental step and this call
            // returns.
            computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), m_objMainFrameClass.m_objData);
            return;
        }
        if (objVector.size() == m_objDataValueVector.size()) {

            m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                m_objMACDSignalAndHistogramVector.remove(m_objMACDSignalAndHistogramVector.size() - 1);
                m_objMACDSignalAndHistogramFutureVector.remove(m_objMACDSignalAndHistogramFutureVector.size() - 1);
            }
        }
        synchronized (m_objDataValueVector) {
            float nShortMoving = 0, nLongSimpleMovingAverage = 0;
            int nLastIndex = objVector.size() - 1;
            float nMovingAverageValue = 0;
            float nSignal = 0;
            m_nDiffFirstMV = m_nFirstMV;
            if (m_nChartInputIndex == 0) {
                // LTP input in overlay mode reads the host series' float values. Volume input
                // reads the Tick volumes at the same index, so both series must be aligned.
                m_nFirstMV = m_nFirstMV - ((float[]) objVector.elementAt(nLastIndex - m_nShortTermMovingAveragePeriod))[0] + ((float[]) objVector.elementAt(nLastIndex))[0];
            } else {
                m_nFirstMV = m_nFirstMV - objData.elementAt(nLastIndex - m_nShortTermMovingAveragePeriod).m_nVolume + objData.elementAt(nLastIndex).m_nVolume;
            }
            m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
            nShortMoving = m_nFirstMV / m_nShortTermMovingAveragePeriod;
            m_nDiffSecondMV = m_nSecondMV;
            if (m_nChartInputIndex == 0) {
                m_nSecondMV = m_nSecondMV - ((float[]) objVector.elementAt(nLastIndex - m_nLongTermMovingAveragePeriod))[0] + ((float[]) objVector.elementAt(nLastIndex))[0];
            } else {
                m_nSecondMV = m_nSecondMV - objData.elementAt(nLastIndex - m_nLongTermMovingAveragePeriod).m_nVolume + objData.elementAt(nLastIndex).m_nVolume;
            }
            m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
            nLongSimpleMovingAverage = m_nSecondMV / m_nLongTermMovingAveragePeriod;
            nMovingAverageValue = nShortMoving - nLongSimpleMovingAverage;
            m_objDataValueVector.add(new float[]{nMovingAverageValue});
            m_objMACDFutureVector.add(new float[]{nMovingAverageValue});
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                float nMACDSignalFastValue = 0;
                if (m_nChartInputIndex == 0) {
                    m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_objDataValueVector.elementAt(nLastIndex - m_nMACDPeriod)[0] + m_objDataValueVector.elementAt(nLastIndex)[0];
                } else {
                    m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_objDataValueVector.elementAt(nLastIndex - m_nMACDPeriod)[0] + m_objDataValueVector.elementAt(nLastIndex)[0];
                }
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                nSignal = m_nMACDSignalFirstMV / m_nMACDPeriod;
                float nHistogram = nMovingAverageValue - nSignal;
                if (nSignal > m_nMACDMax) {
                    m_nMACDMax = nSignal;
                }
                if (nSignal < m_nMACDMin) {
                    m_nMACDMin = nSignal;
                }
                if (nHistogram > m_nMACDMax) {
                    m_nMACDMax = nHistogram;
                }
                if (nHistogram < m_nMACDMin) {
                    m_nMACDMin = nHistogram;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignal, nHistogram});
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{nSignal, nHistogram});
                int nVecCurrentIndex = 0;
                m_objMACDFutureVector.clear();
                for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
                    if (i < m_nOffsetPeriodMACD) {
                        m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    } else {
                        m_objMACDFutureVector.add(m_objDataValueVector.get(nVecCurrentIndex));
                        nVecCurrentIndex++;
                    }
                }
            }
        }
    }

    /**
     * To Calculate Exponential MACD Indicator Value.
     *
     */
    public synchronized void computeExponentialLastTick(Vector<Tick> objData, Vector objVector) {
        float nShortTermExponentional = 2.0f / (m_nShortTermMovingAveragePeriod + 1);
        float nLongTermExponentional = 2.0f / (m_nLongTermMovingAveragePeriod + 1);
        float nSignalExponentional = 2.0f / (m_nMACDPeriod + 1);
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objVector.size()) {
            clearAllVector();
            return;
        }
        if (m_objMACDSignalAndHistogramVector.isEmpty() || m_objMACDSignalAndHistogramVector == null) {
            computeCoordinates(null, objVector, 0, 0, 0, objVector.size(), getPeriod(), 0, 0, getType(), m_objMainFrameClass.m_objData);
            return;
        }
        if (objVector.size() == m_objDataValueVector.size()) {
            m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
            m_objDataValueVector.remove(m_objDataValueVector.size() - 1);
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                m_objMACDSignalAndHistogramVector.remove(m_objMACDSignalAndHistogramVector.size() - 1);
                m_objMACDSignalAndHistogramFutureVector.remove(m_objMACDSignalAndHistogramFutureVector.size() - 1);
            }
        }
        synchronized (m_objDataValueVector) {
            float nShortExponentional = 0;
            float nLongExponentional = 0;
            int nLastIndex = objVector.size() - 1;
            float nValue = 0;
            if (m_nChartInputIndex == 0) {
                nValue = ((float[]) objVector.elementAt(nLastIndex))[0];
            } else {
                nValue = objData.get(nLastIndex).m_nVolume;
            }
            m_nDiffFirstMV = m_nFirstMV;
            nShortExponentional = (nValue * nShortTermExponentional) + (m_nFirstMV * (1 - nShortTermExponentional));
            m_nFirstMV = nShortExponentional;
            m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
            m_nDiffSecondMV = m_nSecondMV;
            nLongExponentional = (nValue * nLongTermExponentional) + (m_nSecondMV * (1 - nLongTermExponentional));
            m_nSecondMV = nLongExponentional;
            m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
            float nMacdValue = nShortExponentional - nLongExponentional;
            m_objDataValueVector.add(new float[]{nMacdValue});
            m_objMACDFutureVector.add(new float[]{nMacdValue});
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                float nSignalValue = (nMacdValue * nSignalExponentional) + (m_nMACDSignalFirstMV * (1 - nSignalExponentional));
                m_nDiffMACDSignalFirstMV = nSignalValue - m_nDiffMACDSignalFirstMV;
                float nHistogramValue = nMacdValue - nSignalValue;
                if (nSignalValue > m_nMACDMax) {
                    m_nMACDMax = nSignalValue;
                }
                if (nSignalValue < m_nMACDMin) {
                    m_nMACDMin = nSignalValue;
                }
                if (nHistogramValue > m_nMACDMax) {
                    m_nMACDMax = nHistogramValue;
                }
                if (nHistogramValue < m_nMACDMin) {
                    m_nMACDMin = nHistogramValue;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignalValue, nHistogramValue});
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{nSignalValue, nHistogramValue});

                m_nMACDSignalFirstMV = nSignalValue;
                int nVecCurrentIndex = 0;
                m_objMACDFutureVector.clear();
                for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
                    if (i < m_nOffsetPeriodMACD) {
                        m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                    } else {
                        m_objMACDFutureVector.add(m_objDataValueVector.get(nVecCurrentIndex));
                        nVecCurrentIndex++;
                    }
                }
            }
        }
    }

    /**
     * To Calculate Coordinates Of MACD Indicator.
     *
     */
    public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (m_nChartInputIndex == 0) {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    return computeSimpleMACDLTPCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
                case 1:
                    return computeExponentialMACDLTPCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
                default:
                    return computeExponentialMACDLTPCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
            }
        } else {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    return computeSimpleMACDVolumeCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
                case 1:
                    return computeExponentialMACDVolumeCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
                default:
                    return computeExponentialMACDVolumeCoordinates(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy);
            }
        }
    }

    /**
     * Overlay MACD on a host series whose leading entries may be 1e-11 placeholders. The first
     * real value sets the start of every window.
     */
    private Vector computeExponentialMACDLTPCoordinates1(Vector objData, int nWidth, int nHeight, int nStart, int nEnd, int nPeriod, float nPx, float nPy, Vector<Tick> objVector) {
        int nStartIndex = 0;
        for (int i = 0; i < objData.size(); i++) {
            // 1e-11F marks a slot with no value throughout this class. It is compared exactly, so
            // other code must write this same constant.
            if (((float[]) objData.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nStartIndex = i;
                break;
            }
        }
        if (nStartIndex + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        // A full rebuild happens when the compute flag is set or either cached series is empty.
        // Otherwise the cached vector is returned unchanged.
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null || m_objMACDSignalAndHistogramVector.isEmpty()) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nShortTermExponentional = (float) 2.0f / (m_nShortTermMovingAveragePeriod + 1);
            m_nLongTermExponentional = (float) 2.0f / (m_nLongTermMovingAveragePeriod + 1);
            m_nFirstMV = 0;

            if (objData.size() < nStartIndex + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod)) {
                clearAllVector();
                m_objDataValueVector = null;
                m_objDataValueVector = new Vector<float[]>(0);
                return m_objDataValueVector;
            }
            for (int i = (nStartIndex) + m_nShortTermMovingAveragePeriod - 1; i >= nStartIndex; i--) {
                if (i < objData.size() && i >= nStartIndex) {
                    m_nFirstMV = m_nFirstMV + ((float[]) objData.elementAt(i))[0];
                }
            }
            // The seed is a simple average of the first window. A period of 1 seeds with 0.
            if (m_nShortTermMovingAveragePeriod > 1) {
                m_nFirstMV = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                m_nFirstMV = 0;
            }

            float nFirstExponentialMovingAverageValue = 0;

            // The first short EMA is at the end of the short window and is computed from the SMA
            // seed.
            nFirstExponentialMovingAverageValue = (((float[]) objData.elementAt((nStartIndex) + m_nShortTermMovingAveragePeriod - 1))[0] * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
            m_nFirstMV = nFirstExponentialMovingAverageValue;
            m_nSecondMV = 0;
            for (int i = (nStartIndex) + m_nLongTermMovingAveragePeriod - 1; i >= nStartIndex; i--) {
                if (i < objData.size() && i >= nStartIndex) {
                    m_nSecondMV = m_nSecondMV + ((float[]) objData.elementAt(i))[0];
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                m_nSecondMV = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                m_nSecondMV = 0;
            }
            float nSecondExponentialMovingAverageValue = 0;
            // Moves the short EMA forward to just before the long window ends, so both EMAs start
            // emitting at the same index.
            for (int i = (nStartIndex) + m_nShortTermMovingAveragePeriod; i < (nStartIndex) + m_nLongTermMovingAveragePeriod - 1; i++) {
                nFirstExponentialMovingAverageValue = (((float[]) objData.elementAt(i))[0] * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                m_nFirstMV = nFirstExponentialMovingAverageValue;
            }
            boolean bIfMAXMIN = true;
            for (int i = 0; i < objData.size(); i++) {
                // Indices before start + max(short, long) - 1 get placeholders; every later index
                // gets a MACD value. This keeps the output the same length as objData.
                if (!(i < (nStartIndex) + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1)) {
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue;
                    nFirstExponentialMovingAverageValue = (((float[]) objData.elementAt(i))[0] * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue - m_nDiffFirstMV;
                    m_nFirstMV = nFirstExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV;
                    nSecondExponentialMovingAverageValue = (((float[]) objData.elementAt(i))[0] * m_nLongTermExponentional) + (m_nSecondMV * (1 - m_nLongTermExponentional));
                    m_nSecondMV = nSecondExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;

                    // The first real value resets max and min, so values left over from an earlier
                    // run do not widen the range.
                    if (bIfMAXMIN) {
                        m_nMACDMax = nMACDValue;
                        m_nMACDMin = nMACDValue;
                        bIfMAXMIN = false;
                    }
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                } else {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
            }
            int nVecLastIndex = 0;
            m_objMACDSignalAndHistogramFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nVecLastIndex));
                    nVecLastIndex++;
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
            // The frame offset is the larger of this indicator's offset and the plotter's, so both
            // shifts fit on the axis.
            m_objMainFrameClass.setOffset(Math.max(m_nOffsetPeriodMACD, m_objPlotter.getPlotterOffset()));
        }
        return m_objDataValueVector;
    }

    private Vector computeExponentialMACDVolumeCoordinates1(Vector objData, int nWidth, int nHeight, int nStart, int nEnd, int nPeriod, float nPx, float nPy, Vector<Tick> objVector) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null || m_objMACDSignalAndHistogramVector.isEmpty()) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nShortTermExponentional = (float) 2.0f / (m_nShortTermMovingAveragePeriod + 1);
            m_nLongTermExponentional = (float) 2.0f / (m_nLongTermMovingAveragePeriod + 1);
            m_nFirstMV = 0;
            int nStartIndex = 0;

            for (int i = 0; i < objData.size(); i++) {
                if (((float[]) objData.elementAt(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                    nStartIndex = i;
                    break;
                }
            }
            if (objData.size() < nStartIndex + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod)) {
                clearAllVector();
                m_objDataValueVector = null;
                m_objDataValueVector = new Vector<float[]>(0);
                return m_objDataValueVector;
            }
            for (int i = (nStartIndex) + m_nShortTermMovingAveragePeriod - 1; i >= nStartIndex; i--) {
                if (i < objData.size() && i >= nStartIndex) {
                    m_nFirstMV = m_nFirstMV + objVector.get(i).m_nVolume;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                m_nFirstMV = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                m_nFirstMV = 0;
            }

            float nFirstExponentialMovingAverageValue = 0;

            nFirstExponentialMovingAverageValue = (objVector.get((nStartIndex) + m_nShortTermMovingAveragePeriod - 1).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
            m_nFirstMV = nFirstExponentialMovingAverageValue;
            m_nSecondMV = 0;
            for (int i = (nStartIndex) + m_nLongTermMovingAveragePeriod - 1; i >= nStartIndex; i--) {
                if (i < objData.size() && i >= nStartIndex) {
                    m_nSecondMV = m_nSecondMV + objVector.get(i).m_nVolume;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                m_nSecondMV = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                m_nSecondMV = 0;
            }
            float nSecondExponentialMovingAverageValue = 0;
            for (int i = (nStartIndex) + m_nShortTermMovingAveragePeriod; i < (nStartIndex) + m_nLongTermMovingAveragePeriod - 1; i++) {
                nFirstExponentialMovingAverageValue = (objVector.get(i).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                m_nFirstMV = nFirstExponentialMovingAverageValue;
            }
            boolean bIfMAXMIN = true;
            for (int i = 0; i < objData.size(); i++) {
                if (!(i < (nStartIndex) + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1)) {
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue;
                    nFirstExponentialMovingAverageValue = (objVector.get(i).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue - m_nDiffFirstMV;
                    m_nFirstMV = nFirstExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV;
                    nSecondExponentialMovingAverageValue = (objVector.get(i).m_nVolume * m_nLongTermExponentional) + (m_nSecondMV * (1 - m_nLongTermExponentional));
                    m_nSecondMV = nSecondExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (bIfMAXMIN) {
                        m_nMACDMax = nMACDValue;
                        m_nMACDMin = nMACDValue;
                        bIfMAXMIN = false;
                    }
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                } else {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate MACDHistogram and MACDSignal Coordinates Of MACD Indicator.
     *
     */
    private synchronized void computeSimpleMACDHistogramAndSignalCoordinates(Graphics g, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nSignalPeriod, float nPx, float nPy, int nSeedCount) {
        m_objMACDSignalAndHistogramVector.clear();
        m_objMACDSignalAndHistogramVector = null;
        m_objMACDSignalAndHistogramVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
        m_nMACDSignalFirstMV = 0;
        float nSignalExponentialMovingAverageValue = 0;
        float nFirstExponentialMovingAverageValue = 0;
        for (int i = 0; i < objData.size(); i++) {
            // The first m_nMACDPeriod + max(short, long) - 2 rows get placeholders while their
            // MACD values are summed into the running window. With the periods 12, 26 and 9 that
            // is 33 rows.
            if (i < m_nMACDPeriod + Math.max(m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod) - 2) {
                m_objMACDSignalAndHistogramVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV + ((float[]) objData.elementAt(i))[0];
            } else {
                if (nSignalPeriod > 1) {
                    nSignalExponentialMovingAverageValue = (float) m_nMACDSignalFirstMV / nSignalPeriod;
                } else {
                    nSignalExponentialMovingAverageValue = 0;
                }
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                // Moves the signal window by one row, dropping the value nSignalPeriod rows back and
                // adding the current one, so the sum always covers nSignalPeriod values.
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - ((float[]) objData.elementAt(i - nSignalPeriod))[0] + ((float[]) objData.elementAt(i))[0];
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                nSignalExponentialMovingAverageValue = (float) m_nMACDSignalFirstMV / nSignalPeriod;
                float nHistogramValue = ((float[]) objData.elementAt(i))[0] - nSignalExponentialMovingAverageValue;
                if (nSignalExponentialMovingAverageValue > m_nMACDMax) {
                    m_nMACDMax = nSignalExponentialMovingAverageValue;
                }
                if (nSignalExponentialMovingAverageValue < m_nMACDMin) {
                    m_nMACDMin = nSignalExponentialMovingAverageValue;
                }
                if (nHistogramValue > m_nMACDMax) {
                    m_nMACDMax = nHistogramValue;
                }
                if (nHistogramValue < m_nMACDMin) {
                    m_nMACDMin = nHistogramValue;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignalExponentialMovingAverageValue, nHistogramValue});
            }
        }
        m_bSaveVector = false;

        int nCurrentIndex = 0;
        m_objMACDSignalAndHistogramFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDSignalAndHistogramFutureVector.add(m_objMACDSignalAndHistogramVector.get(nCurrentIndex));
                nCurrentIndex++;
            }
        }
        int nCurrentIndex1 = 0;
        m_objMACDFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDFutureVector.add(objData.get(nCurrentIndex1));
                nCurrentIndex1++;
            }
        }
    }

    /**
     * To Calculate Simple MACD LTP Coordinates Of MACD Indicator.
     *
     */
    private synchronized Vector computeSimpleMACDLTPCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        // Rebuilds only when forced or empty. Callers set m_bSaveVector through setComputeFlag or
        // computeAndDrawMACD to pick up new periods.
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nFirstMV = 0;
            // Max and min start at the last LTP, not at a MACD value, so the range always includes
            // that price.
            m_nMACDMax = objData.elementAt(objData.size() - 1).m_nLTP;
            m_nMACDMin = objData.elementAt(objData.size() - 1).m_nLTP;
            float nFirstExponentialMovingAverageValue = 0;

            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + objData.elementAt(i).m_nLTP;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                nFirstExponentialMovingAverageValue = 0;
            }
            m_nSecondMV = 0;

            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + objData.elementAt(i).m_nLTP;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                nSecondExponentialMovingAverageValue = 0;
            }
            int nMaxPeriod = Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod);
            // Brings the shorter window's running sum forward to the index where output begins.
            // Only one of these two loops has iterations.
            for (int i = m_nShortTermMovingAveragePeriod; i < nMaxPeriod - 1; i++) {
                m_nFirstMV = m_nFirstMV - objData.elementAt(i - m_nShortTermMovingAveragePeriod).m_nLTP + objData.elementAt(i).m_nLTP;
            }
            for (int i = m_nLongTermMovingAveragePeriod; i < nMaxPeriod - 1; i++) {
                m_nSecondMV = m_nSecondMV - objData.elementAt(i - m_nLongTermMovingAveragePeriod).m_nLTP + objData.elementAt(i).m_nLTP;
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = m_nFirstMV;
                    // On the first output index the sum already covers the window, so it slides
                    // only after that.
                    if (i > m_nShortTermMovingAveragePeriod - 1) {
                        m_nFirstMV = m_nFirstMV - objData.elementAt(i - m_nShortTermMovingAveragePeriod).m_nLTP + objData.elementAt(i).m_nLTP;
                    }
                    m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
                    nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
                    m_nDiffSecondMV = m_nSecondMV;
                    if (i > m_nLongTermMovingAveragePeriod - 1) {
                        m_nSecondMV = m_nSecondMV - objData.elementAt(i - m_nLongTermMovingAveragePeriod).m_nLTP + objData.elementAt(i).m_nLTP;
                    }
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate Simple MACD Volume Coordinates Of MACD Indicator.
     *
     */
    private synchronized Vector computeSimpleMACDVolumeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nFirstMV = 0;
            m_nMACDMax = objData.elementAt(objData.size() - 1).m_nVolume;
            m_nMACDMin = objData.elementAt(objData.size() - 1).m_nVolume;
            float nFirstExponentialMovingAverageValue = 0;
            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + (float) objData.elementAt(i).m_nVolume;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                nFirstExponentialMovingAverageValue = 0;
            }
            m_nSecondMV = 0;
            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + (float) objData.elementAt(i).m_nVolume;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                nSecondExponentialMovingAverageValue = 0;
            }
            int nMax = Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod);
            for (int i = m_nShortTermMovingAveragePeriod; i < nMax - 1; i++) {
                m_nFirstMV = m_nFirstMV - objData.elementAt(i - m_nShortTermMovingAveragePeriod).m_nVolume + objData.elementAt(i).m_nVolume;
            }
            for (int i = m_nLongTermMovingAveragePeriod; i < nMax - 1; i++) {
                m_nSecondMV = m_nSecondMV - objData.elementAt(i - m_nLongTermMovingAveragePeriod).m_nVolume + objData.elementAt(i).m_nVolume;
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = m_nFirstMV;
                    if (i > m_nShortTermMovingAveragePeriod - 1) {
                        m_nFirstMV = m_nFirstMV - objData.elementAt(i - m_nShortTermMovingAveragePeriod).m_nVolume + objData.elementAt(i).m_nVolume;
                    }
                    m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
                    nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
                    m_nDiffSecondMV = m_nSecondMV;
                    if (i > m_nLongTermMovingAveragePeriod - 1) {
                        m_nSecondMV = m_nSecondMV - objData.elementAt(i - m_nLongTermMovingAveragePeriod).m_nVolume + objData.elementAt(i).m_nVolume;
                    }
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate Exponential MACD LTP Coordinates Of MACD Indicator.
     *
     */
    private Vector computeExponentialMACDLTPCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nShortTermExponentional = (float) 2.0f / (m_nShortTermMovingAveragePeriod + 1);
            m_nLongTermExponentional = (float) 2.0f / (m_nLongTermMovingAveragePeriod + 1);
            m_nFirstMV = 0;
            m_nMACDMax = objData.elementAt(objData.size() - 1).m_nLTP;
            m_nMACDMin = objData.elementAt(objData.size() - 1).m_nLTP;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + objData.elementAt(i).m_nLTP;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                m_nFirstMV = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                m_nFirstMV = 0;
            }

            float nFirstExponentialMovingAverageValue = 0;

            // The first short EMA is at index short - 1, computed from the SMA seed. This assumes
            // short is smaller than long for the next loop to line the EMAs up.
            nFirstExponentialMovingAverageValue = (objData.elementAt(m_nShortTermMovingAveragePeriod - 1).m_nLTP * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
            m_nFirstMV = nFirstExponentialMovingAverageValue;
            m_nSecondMV = 0;
            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + objData.elementAt(i).m_nLTP;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                m_nSecondMV = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                m_nSecondMV = 0;
            }
            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod; i < m_nLongTermMovingAveragePeriod - 1; i++) {
                nFirstExponentialMovingAverageValue = (objData.elementAt(i).m_nLTP * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                m_nFirstMV = nFirstExponentialMovingAverageValue;
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue;
                    nFirstExponentialMovingAverageValue = (objData.elementAt(i).m_nLTP * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue - m_nDiffFirstMV;
                    m_nFirstMV = nFirstExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV;
                    nSecondExponentialMovingAverageValue = (objData.elementAt(i).m_nLTP * m_nLongTermExponentional) + (m_nSecondMV * (1 - m_nLongTermExponentional));
                    m_nSecondMV = nSecondExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        // The host frame's offset is changed only when a signal series exists.
        if (!m_objMACDSignalAndHistogramFutureVector.isEmpty()) {
            m_objMainFrameClass.setOffset(Math.max(m_objMainFrameClass.m_nOffsetPeriodMACD, m_nOffsetPeriodMACD));
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate Exponential MACD Volume Coordinates Of MACD Indicator.
     *
     */
    private Vector computeExponentialMACDVolumeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nShortTermExponentional = (float) 2.0f / (m_nShortTermMovingAveragePeriod + 1);
            m_nLongTermExponentional = (float) 2.0f / (m_nLongTermMovingAveragePeriod + 1);
            m_nFirstMV = 0;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + (float) objData.elementAt(i).m_nVolume;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                m_nFirstMV = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                m_nFirstMV = 0;
            }

            float nFirstExponentialMovingAverageValue = 0;

            nFirstExponentialMovingAverageValue = (objData.elementAt(m_nShortTermMovingAveragePeriod - 1).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
            m_nFirstMV = nFirstExponentialMovingAverageValue;
            m_nSecondMV = 0;
            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + (float) objData.elementAt(i).m_nVolume;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                m_nSecondMV = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                m_nSecondMV = 0;
            }
            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod; i < m_nLongTermMovingAveragePeriod - 1; i++) {
                nFirstExponentialMovingAverageValue = (objData.elementAt(i).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                m_nFirstMV = nFirstExponentialMovingAverageValue;
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue;
                    nFirstExponentialMovingAverageValue = (objData.elementAt(i).m_nVolume * m_nShortTermExponentional) + (m_nFirstMV * (1 - m_nShortTermExponentional));
                    m_nDiffFirstMV = nFirstExponentialMovingAverageValue - m_nDiffFirstMV;
                    m_nFirstMV = nFirstExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV;
                    nSecondExponentialMovingAverageValue = (objData.elementAt(i).m_nVolume * m_nLongTermExponentional) + (m_nSecondMV * (1 - m_nLongTermExponentional));
                    m_nSecondMV = nSecondExponentialMovingAverageValue;
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    // Max and min are not updated on this path, unlike the LTP path.
                    m_objDataValueVector.add(new float[]{nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate MACDHistogram and MACDSignal Coordinates Of MACD Indicator.
     *
     */
    private synchronized void computeExponentialMACDHistogramAndSignalCoordinates(Graphics g, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nSignalPeriod, float nPx, float nPy, int nSeedCount) {
        m_objMACDSignalAndHistogramVector.clear();
        m_objMACDSignalAndHistogramVector = null;
        m_objMACDSignalAndHistogramVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
        // The smoothing factor is 2 / (period + 1); a signal period of 9 gives 0.2.
        m_nSignalExponentional = (float) 2.0f / (nSignalPeriod + 1);
        m_nMACDSignalFirstMV = 0;
        // The seed sums MACD values from the first computed index, max(short, long) - 1, through
        // the signal period. With 26 and 9 that is indices 25 to 33.
        for (int i = m_nMACDPeriod + Math.max(m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod) - 2; i >= Math.max(m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod) - 1; i--) {
            if (i < objData.size() && i >= 0) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV + ((float[]) objData.elementAt(i))[0];
            }
        }
        if (nSignalPeriod > 1) {
            m_nMACDSignalFirstMV = (float) m_nMACDSignalFirstMV / nSignalPeriod;
        } else {
            m_nMACDSignalFirstMV = 0;
        }
        float nSignalExponentialMovingAverageValue = 0;
        float nSignalFirstExponentialMovingAverageValue = 0;
        nSignalFirstExponentialMovingAverageValue = ((float[]) objData.elementAt(nSeedCount - 1))[0] * m_nSignalExponentional + (m_nMACDSignalFirstMV * (1 - m_nSignalExponentional));
        for (int i = 0; i < objData.size(); i++) {
            if (i < m_nMACDPeriod + Math.max(m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod) - 2) {
                m_objMACDSignalAndHistogramVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                // Each step reuses the previous signal as its base, and the result is written back
                // to m_nMACDSignalFirstMV below.
                nSignalExponentialMovingAverageValue = ((float[]) objData.elementAt(i))[0] * m_nSignalExponentional + (m_nMACDSignalFirstMV * (1 - m_nSignalExponentional));
                m_nDiffMACDSignalFirstMV = nSignalExponentialMovingAverageValue - m_nMACDSignalFirstMV;
                float nHistogramValue = ((float[]) objData.elementAt(i))[0] - nSignalExponentialMovingAverageValue;
                if (nSignalExponentialMovingAverageValue > m_nMACDMax) {
                    m_nMACDMax = nSignalExponentialMovingAverageValue;
                }
                if (nSignalExponentialMovingAverageValue < m_nMACDMin) {
                    m_nMACDMin = nSignalExponentialMovingAverageValue;
                }
                if (nHistogramValue > m_nMACDMax) {
                    m_nMACDMax = nHistogramValue;
                }
                if (nHistogramValue < m_nMACDMin) {
                    m_nMACDMin = nHistogramValue;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignalExponentialMovingAverageValue, nHistogramValue});
                m_nMACDSignalFirstMV = nSignalExponentialMovingAverageValue;
            }
        }
        m_bSaveVector = false;
        int nCurrentIndex = 0;
        m_objMACDSignalAndHistogramFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDSignalAndHistogramFutureVector.add(m_objMACDSignalAndHistogramVector.get(nCurrentIndex));
                nCurrentIndex++;
            }
        }
        int nCurrentIndex1 = 0;
        m_objMACDFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDFutureVector.add(objData.get(nCurrentIndex1));
                nCurrentIndex1++;
            }
        }
    }

    /**
     * To Calculate MACDHistogram and MACDSignal Coordinates Of MACD Indicator.
     *
     */
    private synchronized void computeExponentialMACDHistogramAndSignalCoordinates1(Graphics g, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nSignalPeriod, float nPx, float nPy, int nSeedCount) {
        // Builds signal and histogram for the overlay mode: it skips leading placeholder entries,
        // seeds the signal from the first nSeedCount MACD values, then runs an exponential
        // average over the rest.
        int nFirstIndex = 0;
        m_objMACDSignalAndHistogramVector.clear();
        m_objMACDSignalAndHistogramVector = null;
        m_objMACDSignalAndHistogramVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
        m_nSignalExponentional = (float) 2 / (nSignalPeriod + 1);
        m_nMACDSignalFirstMV = 0;
        float nSignalExponentialMovingAverageValue = 0;
        float nSignalFirstExponentialMovingAverageValue = 0;
        // first index holding a computed MACD value
        for (int i = 0; i < objData.size(); i++) {
            if (objData.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                nFirstIndex = i;
                break;
            }
        }
        // Returns with nothing built when there are not enough real MACD values after the first
        // computed index to seed the signal.
        if (!(objData.size() > nFirstIndex + nSeedCount - 1)) {
            return;
        }

        for (int i = ((nFirstIndex) + nSeedCount) - 1; i >= (nFirstIndex); i--) {
            if (i < objData.size() && i >= (nFirstIndex)) {
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV + objData.elementAt(i)[0];
            }
        }

        // The seed is a plain mean of the first nSignalPeriod values; with a period of 1 or less the
        // seed is 0 instead.
        if (nSignalPeriod > 1) {
            m_nMACDSignalFirstMV = (float) m_nMACDSignalFirstMV / nSignalPeriod;
        } else {
            m_nMACDSignalFirstMV = 0;
        }
        nSignalFirstExponentialMovingAverageValue = objData.elementAt(((nFirstIndex) + nSeedCount) - 1)[0] * m_nSignalExponentional + (m_nMACDSignalFirstMV * (1 - m_nSignalExponentional));
        // Placeholder rows keep the signal vector aligned index for index with the MACD vector.
        for (int i = 0; i < (nFirstIndex) + m_nMACDPeriod - 1; i++) {
            m_objMACDSignalAndHistogramVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
        }
        // Each step feeds its result back as the next seed, so the signal is a running exponential
        // average; m_nDiffMACDSignalFirstMV holds the last step so a repeated tick can be undone.
        for (int i = (nFirstIndex) + m_nMACDPeriod - 1; i < objData.size(); i++) {
            nSignalExponentialMovingAverageValue = objData.elementAt(i)[0] * m_nSignalExponentional + (m_nMACDSignalFirstMV * (1 - m_nSignalExponentional));
            m_nDiffMACDSignalFirstMV = nSignalExponentialMovingAverageValue - m_nMACDSignalFirstMV;
            float nHistogramValue = objData.elementAt(i)[0] - nSignalExponentialMovingAverageValue;
            if (nSignalExponentialMovingAverageValue > m_nMACDMax) {
                m_nMACDMax = nSignalExponentialMovingAverageValue;
            }
            if (nSignalExponentialMovingAverageValue < m_nMACDMin) {
                m_nMACDMin = nSignalExponentialMovingAverageValue;
            }
            if (nHistogramValue > m_nMACDMax) {
                m_nMACDMax = nHistogramValue;
            }
            if (nHistogramValue < m_nMACDMin) {
                m_nMACDMin = nHistogramValue;
            }
            m_objMACDSignalAndHistogramVector.add(new float[]{nSignalExponentialMovingAverageValue, nHistogramValue});
            m_nMACDSignalFirstMV = nSignalExponentialMovingAverageValue;
        }
        m_bSaveVector = false;
        int nCurrentIndex = 0;
        m_objMACDSignalAndHistogramFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDSignalAndHistogramFutureVector.add(m_objMACDSignalAndHistogramVector.get(nCurrentIndex));
                nCurrentIndex++;
            }
        }
    }

    /**
     * To Calculate MACDHistogram and MACDSignal Coordinates Of MACD Indicator.
     *
     */
    private synchronized void computeSimpleMACDHistogramAndSignalCoordinates1(Graphics g, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nSignalPeriod, float nPx, float nPy, int nSeedCount) {
        m_objMACDSignalAndHistogramVector.clear();
        m_objMACDSignalAndHistogramVector = null;
        m_objMACDSignalAndHistogramVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
        m_nMACDSignalFirstMV = 0;
        float nSignalExponentialMovingAverageValue = 0;
        float nFirstExponentialMovingAverageValue = 0;
        for (int i = 0; i < objData.size(); i++) {
            if (i < m_nMACDPeriod + Math.max(m_nLongTermMovingAveragePeriod, m_nShortTermMovingAveragePeriod) - 2) {
                m_objMACDSignalAndHistogramVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV + ((float[]) objData.elementAt(i))[0];
            } else {
                if (nSignalPeriod > 1) {
                    nSignalExponentialMovingAverageValue = (float) m_nMACDSignalFirstMV / nSignalPeriod;
                } else {
                    nSignalExponentialMovingAverageValue = 0;
                }
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV;
                m_nMACDSignalFirstMV = m_nMACDSignalFirstMV - ((float[]) objData.elementAt(i - nSignalPeriod))[0] + ((float[]) objData.elementAt(i))[0];
                m_nDiffMACDSignalFirstMV = m_nMACDSignalFirstMV - m_nDiffMACDSignalFirstMV;
                nSignalExponentialMovingAverageValue = (float) m_nMACDSignalFirstMV / nSignalPeriod;
                float nHistogramValue = ((float[]) objData.elementAt(i))[0] - nSignalExponentialMovingAverageValue;
                if (nSignalExponentialMovingAverageValue > m_nMACDMax) {
                    m_nMACDMax = nSignalExponentialMovingAverageValue;
                }
                if (nSignalExponentialMovingAverageValue < m_nMACDMin) {
                    m_nMACDMin = nSignalExponentialMovingAverageValue;
                }
                if (nHistogramValue > m_nMACDMax) {
                    m_nMACDMax = nHistogramValue;
                }
                if (nHistogramValue < m_nMACDMin) {
                    m_nMACDMin = nHistogramValue;
                }
                m_objMACDSignalAndHistogramVector.add(new float[]{nSignalExponentialMovingAverageValue, nHistogramValue});
            }
        }
        m_bSaveVector = false;
        int nCurrentIndex = 0;
        m_objMACDSignalAndHistogramFutureVector.clear();
        for (int i = 0; i < m_objMACDSignalAndHistogramVector.size() + m_nOffsetPeriodMACD; i++) {
            if (i < m_nOffsetPeriodMACD) {
                m_objMACDSignalAndHistogramFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            } else {
                m_objMACDSignalAndHistogramFutureVector.add(m_objMACDSignalAndHistogramVector.get(nCurrentIndex));
                nCurrentIndex++;
            }
        }
    }

    /**
     * To Calculate Simple MACD LTP Coordinates Of MACD Indicator.
     *
     */
    private synchronized Vector computeSimpleMACDLTPCoordinates1(Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, Vector<Tick> objVector) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nFirstMV = 0;
            m_nMACDMax = ((float[]) objData.elementAt(objData.size() - 1))[0];
            m_nMACDMin = ((float[]) objData.elementAt(objData.size() - 1))[0];
            float nFirstExponentialMovingAverageValue = 0;

            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + ((float[]) objData.elementAt(i))[0];
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                nFirstExponentialMovingAverageValue = 0;
            }
            m_nSecondMV = 0;

            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + ((float[]) objData.elementAt(i))[0];
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                nSecondExponentialMovingAverageValue = 0;
            }
            int nMaxPeriod = Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod);
            for (int i = m_nShortTermMovingAveragePeriod; i < nMaxPeriod - 1; i++) {
                m_nFirstMV = m_nFirstMV - ((float[]) objData.elementAt(i - m_nShortTermMovingAveragePeriod))[0] + ((float[]) objData.elementAt(i))[0];
            }
            for (int i = m_nLongTermMovingAveragePeriod; i < nMaxPeriod - 1; i++) {
                m_nSecondMV = m_nSecondMV - ((float[]) objData.elementAt(i - m_nLongTermMovingAveragePeriod))[0] + ((float[]) objData.elementAt(i))[0];
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = m_nFirstMV;
                    if (i > m_nShortTermMovingAveragePeriod - 1) {
                        m_nFirstMV = m_nFirstMV - ((float[]) objData.elementAt(i - m_nShortTermMovingAveragePeriod))[0] + ((float[]) objData.elementAt(i))[0];
                    }
                    m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
                    nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
                    m_nDiffSecondMV = m_nSecondMV;
                    if (i > m_nLongTermMovingAveragePeriod - 1) {
                        m_nSecondMV = m_nSecondMV - ((float[]) objData.elementAt(i - m_nLongTermMovingAveragePeriod))[0] + ((float[]) objData.elementAt(i))[0];
                    }
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
            int nCurrentIndex1 = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex1));
                    nCurrentIndex1++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate Simple MACD Volume Coordinates Of MACD Indicator.
     *
     */
    private synchronized Vector computeSimpleMACDVolumeCoordinates1(Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, Vector<Tick> objVector) {
        if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > objData.size()) {
            clearAllVector();
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector<float[]>(0);
            return m_objDataValueVector;
        }
        if (m_bSaveVector || m_objDataValueVector.isEmpty() || m_objDataValueVector == null) {
            float fNearestLTPSinceZeroLTPIsNotToCompute = 0;
            m_objDataValueVector = null;
            m_objDataValueVector = new Vector(Math.round(objData.size() * 1.2F), Math.round(objData.size() * 0.2F));
            m_nFirstMV = 0;
            m_nMACDMax = objVector.elementAt(objVector.size() - 1).m_nVolume;
            m_nMACDMin = objVector.elementAt(objVector.size() - 1).m_nVolume;
            float nFirstExponentialMovingAverageValue = 0;
            float nSecondExponentialMovingAverageValue = 0;
            for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nFirstMV = m_nFirstMV + objVector.elementAt(i).m_nVolume;
                }
            }
            if (m_nShortTermMovingAveragePeriod > 1) {
                nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
            } else {
                nFirstExponentialMovingAverageValue = 0;
            }
            m_nSecondMV = 0;
            for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
                if (i < objData.size() && i >= 0) {
                    m_nSecondMV = m_nSecondMV + objVector.elementAt(i).m_nVolume;
                }
            }
            if (m_nLongTermMovingAveragePeriod > 1) {
                nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
            } else {
                nSecondExponentialMovingAverageValue = 0;
            }
            int nMax = Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod);
            for (int i = m_nShortTermMovingAveragePeriod; i < nMax - 1; i++) {
                m_nFirstMV = m_nFirstMV - objVector.elementAt(i - m_nShortTermMovingAveragePeriod).m_nVolume + objVector.elementAt(i).m_nVolume;
            }
            for (int i = m_nLongTermMovingAveragePeriod; i < nMax - 1; i++) {
                m_nSecondMV = m_nSecondMV - objVector.elementAt(i - m_nLongTermMovingAveragePeriod).m_nVolume + objVector.elementAt(i).m_nVolume;
            }
            for (int i = 0; i < objData.size(); i++) {
                if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
                    m_objDataValueVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_nDiffFirstMV = m_nFirstMV;
                    if (i > m_nShortTermMovingAveragePeriod - 1) {
                        m_nFirstMV = m_nFirstMV - objVector.elementAt(i - m_nShortTermMovingAveragePeriod).m_nVolume + objVector.elementAt(i).m_nVolume;
                    }
                    m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
                    nFirstExponentialMovingAverageValue = (float) m_nFirstMV / m_nShortTermMovingAveragePeriod;
                    m_nDiffSecondMV = m_nSecondMV;
                    if (i > m_nLongTermMovingAveragePeriod - 1) {
                        m_nSecondMV = m_nSecondMV - objVector.elementAt(i - m_nLongTermMovingAveragePeriod).m_nVolume + objVector.elementAt(i).m_nVolume;
                    }
                    m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
                    nSecondExponentialMovingAverageValue = (float) m_nSecondMV / m_nLongTermMovingAveragePeriod;
                    float nMACDValue = nFirstExponentialMovingAverageValue - nSecondExponentialMovingAverageValue;
                    if (nMACDValue > m_nMACDMax) {
                        m_nMACDMax = nMACDValue;
                    }
                    if (nMACDValue < m_nMACDMin) {
                        m_nMACDMin = nMACDValue;
                    }
                    m_objDataValueVector.add(new float[]{nMACDValue});
                }
            }
            int nCurrentIndex = 0;
            m_objMACDFutureVector.clear();
            for (int i = 0; i < m_objDataValueVector.size() + m_nOffsetPeriodMACD; i++) {
                if (i < m_nOffsetPeriodMACD) {
                    m_objMACDFutureVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objMACDFutureVector.add(m_objDataValueVector.get(nCurrentIndex));
                    nCurrentIndex++;
                }
            }
        }
        return m_objDataValueVector;
    }

    /**
     * To Calculate MACDHistogram and MACDSignal Coordinates Of MACD Indicator.
     *
     */
    public synchronized void computeCoordinates(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objVector) {
        // For a study the signal needs m_nMACDPeriod + max(short, long) - 1 ticks, which is 34
        // with the periods 12, 26 and 9. With fewer ticks nothing is computed.
        if (m_nStudyORIndicator == 1 && m_nMACDPeriod + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1 > objData.size()) {
            return;
        }
        // A study rebuilds only signal and histogram here. In that mode the MACD line itself comes
        // from computeCoordinates(Vector<Tick>, ...).
        if (m_nStudyORIndicator != 0) {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    computeSimpleMACDHistogramAndSignalCoordinates(g, objData, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
                case 1:
                    computeExponentialMACDHistogramAndSignalCoordinates(g, objData, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
                default:
                    computeExponentialMACDHistogramAndSignalCoordinates(g, objData, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
            }
            return;
        }
        // In overlay mode, data from the other input series is read from the Tick volumes in
        // objVector. Otherwise the host plotter's own float values are used.
        if (m_nStudyORIndicator == 0 && (m_nChartInputIndex == 1 && (m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price) || m_nChartInputIndex == 0 && m_objPlotter.m_objIndicatorObject instanceof VolumeChart)) {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    computeSimpleMACDVolumeCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
                case 1:
                    computeExponentialMACDVolumeCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
                default:
                    computeExponentialMACDVolumeCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
            }
        } else {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    computeSimpleMACDLTPCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
                case 1:
                    computeExponentialMACDLTPCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
                default:
                    computeExponentialMACDLTPCoordinates1(objData, nWidth, nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy, objVector);
                    break;
            }
        }

        // The signal is rebuilt from the fresh m_objDataValueVector only when there is enough data
        // for one full signal window.
        if (!(m_nMACDPeriod + Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1 > objData.size())) {
            switch (m_nMACDMovingAverageType) {
                case 0:
                    computeSimpleMACDHistogramAndSignalCoordinates1(g, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
                case 1:
                    computeExponentialMACDHistogramAndSignalCoordinates1(g, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
                default:
                    computeExponentialMACDHistogramAndSignalCoordinates1(g, m_objDataValueVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nMACDPeriod, nPx, nPy, m_nMACDPeriod);
                    break;
            }
        }
    }

    /**
     * To Draw MACD Indicator(MACDHistogramAndMACDSignal) as per user
     * configuration.
     *
     * @param g Graphics
     * @param nWidth int
     * @param nHeight int
     */
    public synchronized void draw(Graphics g, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
        if (m_nStudyORIndicator == 1) {
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                // As a study, the series is drawn against the plotter's global range. As an
                // overlay, it is drawn against the host's LTP range with its own MACD range.
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 1, m_objMACDHistogram.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objMACDHistogram.m_objUpTrendColor, m_objMACDHistogram.m_objDownTrendColor, true, m_objMACDHistogram.m_objLineStyle, false, 0, 0, 0, m_objMACDHistogram.m_nPointChartSize, m_nOffsetPeriodMACD);
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_objMACDSignal.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(), m_objPlotter, m_objMACDSignal.m_objUpTrendColor, m_objMACDSignal.m_objDownTrendColor, false, m_objMACDSignal.m_objLineStyle, false, 0, 0, 0, m_objMACDSignal.m_nPointChartSize, m_nOffsetPeriodMACD);
            }
            if (objData.size() > 0) {
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, false, 0, 0, 0, m_nPointChartSize, m_nOffsetPeriodMACD);
            }
        } else if (nHighlightFlag == 0) {
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 1, m_objMACDHistogram.m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objMACDHistogram.m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_objMACDHistogram.m_nPointChartSize, m_nOffsetPeriodMACD);
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_objMACDSignal.m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objMACDSignal.m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_objMACDSignal.m_nPointChartSize, m_nOffsetPeriodMACD);
            }

            if (m_objDataValueVector.size() > 0) {
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_nPointChartSize, m_nOffsetPeriodMACD);
            }
        } else {
            if (m_objMACDSignalAndHistogramVector.size() > 0) {
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 1, m_objMACDHistogram.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objMACDHistogram.m_objUpTrendColor, m_objMACDHistogram.m_objDownTrendColor, true, m_objMACDHistogram.m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_objMACDHistogram.m_nPointChartSize, m_nOffsetPeriodMACD);
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDSignalAndHistogramFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_objMACDSignal.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objMACDSignal.m_objUpTrendColor, m_objMACDSignal.m_objDownTrendColor, false, m_objMACDSignal.m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_objMACDSignal.m_nPointChartSize, m_nOffsetPeriodMACD);
            }
            if (m_objDataValueVector.size() > 0) {
                m_objChartGenerator.drawDataShiftingInFuture(g, m_objMACDFutureVector, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true, m_nMACDMax, m_nMACDMin, 1, m_nPointChartSize, m_nOffsetPeriodMACD);
            }
        }
    }

    /**
     * Used to Show Popup Menu on Mouse Right Click.
     *
     * @param evt java.awt.event.MouseEvent
     * @param objPlotter Plotter
     */
    public void showPopMenu(MouseEvent evt, Plotter objPlotter) {
        // The menu is rebuilt on every right click.
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(objPlotter, evt.getX(), evt.getY());
        } else {
            m_objJPopupMenu.show(objPlotter, evt.getX(), evt.getY());
        }
        m_objPlotter = objPlotter;
    }

    /**
     * Overridden method for Action Events on Main Chart.
     *
     * @param evt java.awt.event.ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getActionCommand().equals("ConfigureMACD")) {
            GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureMACD", m_objMainFrameClass, m_objPlotter, this, evt);
    }

    /**
     * To Return MACD Period.
     *
     * @return int
     */
    public synchronized int getPeriod() {
        return m_nMACDPeriod;
    }

    /**
     * To Display Text For MACD Indicator.
     *
     * @param nPeriod float
     * @int nIndexOfFrame int
     * @return String
     */
    public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
        if (m_nStudyORIndicator == 1) {
            String strToDisplay = ""; // Return Text to Display. 
            try {
                // The bounds check uses nIndex alone while the index read is nStartIndex +
                // nIndex. Any out-of-range read is caught and gives an empty string.
                if (nIndex >= 0 && nIndex <= m_objDataValueVector.size() - 1) {
                    strToDisplay = m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nShortTermMovingAveragePeriod + "," + m_nLongTermMovingAveragePeriod + "," + m_nMACDPeriod + "]" + ":" + m_objPlotter.m_objNumberFormat.format(m_objDataValueVector.get(nStartIndex + nIndex)[0]);
                }
                if (nIndex >= 0 && nIndex <= m_objMACDSignalAndHistogramVector.size() - 1) {
                    strToDisplay = strToDisplay + " " + m_objMainFrameClass.getStringToCorrespondingKey("Signal") + ":" + m_objPlotter.m_objNumberFormat.format(m_objMACDSignalAndHistogramVector.get(nStartIndex + nIndex)[0]) + " "
                            + m_objMainFrameClass.getStringToCorrespondingKey("Histogram") + ":" + m_objPlotter.m_objNumberFormat.format(m_objMACDSignalAndHistogramVector.get(nStartIndex + nIndex)[1]);
                }
                return strToDisplay;
            } catch (Exception ex) {
                System.out.println("Display Text in MACD......");
                return "";
            }

        } else {
            return null;
        }
    }

    /**
     * To Return Null.
     *
     * @return String[]
     */
    public String[] getArray(int nIndex) {
        return null;
    }

    /**
     * To Create string for saving templates.
     *
     * @return String
     */
    public String saveConfigurationString() {
        String strTemplateText = ""; // Template String
        String strShortTermPeriod = String.valueOf(m_nShortTermMovingAveragePeriod);
        String strLongTermPeriod = String.valueOf(m_nLongTermMovingAveragePeriod);
        String strMACDSignalPeriod = String.valueOf(m_nMACDPeriod);
        String strHorizontalLinePriceValue = String.valueOf(m_nHorizontalLinePriceValue);
        String strWidth = String.valueOf(m_nLineWidth);
        String strPattern0 = String.valueOf(m_objDashPattern[0]);
        String strPattern1 = String.valueOf(m_objDashPattern[1]);
        String strUpTrendColor = (GeneralMethods.getStringFromColor(m_objUpTrendColor));
        String strDownTrendColor = (GeneralMethods.getStringFromColor(m_objDownTrendColor));
        String strChartTemplateType = String.valueOf(m_nChartTemplateType);
        // The plotter height is stored as a percentage of the centre panel, for example 150 of 600
        // pixels is 25.0.
        String strPlotterHeight = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
        String strMACDHistogramLineWidth = String.valueOf(m_objMACDHistogram.m_nLineWidth);
        String strMACDHistogramPattern0 = String.valueOf(m_objMACDHistogram.m_objDashPattern[0]);
        String strMACDHistogramPattern1 = String.valueOf(m_objMACDHistogram.m_objDashPattern[1]);
        String strMACDHistogramUpTrendColor = (GeneralMethods.getStringFromColor(m_objMACDHistogram.m_objUpTrendColor));
        String strMACDHistogramDownTrendColor = (GeneralMethods.getStringFromColor(m_objMACDHistogram.m_objDownTrendColor));

        String strMACDSignalLineWidth = String.valueOf(m_objMACDSignal.m_nLineWidth);
        String strMACDSignalPattern0 = String.valueOf(m_objMACDSignal.m_objDashPattern[0]);
        String strMACDSignalPattern1 = String.valueOf(m_objMACDSignal.m_objDashPattern[1]);
        String strMACDSignalUpTrendColor = (GeneralMethods.getStringFromColor(m_objMACDSignal.m_objUpTrendColor));
        String strMACDSignalDownTrendColor = (GeneralMethods.getStringFromColor(m_objMACDSignal.m_objDownTrendColor));
        String strStudyORIndicator = String.valueOf(m_nStudyORIndicator);
        String strType = String.valueOf(m_nMACDMovingAverageType);
        String strFastSC = String.valueOf(m_nFastSCPeriod);
        String strSlowSC = String.valueOf(m_nSlowSCPeriod);
        String strOffset = String.valueOf(m_nOffsetPeriodMACD);
        if (m_nStudyORIndicator == 1) {
            // The field order must match loadTemplateObject. The study form starts with "@#" and
            // the overlay form starts with "#|1".
            strTemplateText = "@#" + "|" + this.getClass().getName() + "|" + strShortTermPeriod + "|" + strLongTermPeriod + "|" + strMACDSignalPeriod + "|" + strHorizontalLinePriceValue + "|" + strWidth + "|" + strPattern0 + "|" + strPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strPlotterHeight + "|" + strMACDHistogramLineWidth + "|" + strMACDHistogramPattern0 + "|" + strMACDHistogramPattern1 + "|" + strMACDHistogramUpTrendColor + "|" + strMACDHistogramDownTrendColor + "|" + m_objMACDHistogram.m_nChartTemplateType + "|" + strMACDSignalLineWidth + "|" + strMACDSignalPattern0 + "|" + strMACDSignalPattern1 + "|" + strMACDSignalUpTrendColor + "|" + strMACDSignalDownTrendColor + "|" + m_objMACDSignal.m_nChartTemplateType + "|" + m_nChartInputIndex + "|" + (m_objPlotter.getHideUnhideIndicatorOnOff()) + "|" + m_nPrevChartTemplateType + "|" + m_objMACDSignal.m_nPrevChartTemplateType + "|" + m_objMACDHistogram.m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize + "|" + m_objMACDHistogram.m_nPointChartSize + "|" + m_objMACDSignal.m_nPointChartSize + "|" + strType  + "|" + strFastSC + "|" + strSlowSC + "|" + strOffset;
        } else {
            strTemplateText = "#" + "|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + strShortTermPeriod + "|" + strLongTermPeriod + "|" + strMACDSignalPeriod + "|" + strHorizontalLinePriceValue + "|" + strWidth + "|" + strPattern0 + "|" + strPattern1 + "|" + strUpTrendColor + "|" + strDownTrendColor + "|" + strChartTemplateType + "|" + strPlotterHeight + "|" + strMACDHistogramLineWidth + "|" + strMACDHistogramPattern0 + "|" + strMACDHistogramPattern1 + "|" + strMACDHistogramUpTrendColor + "|" + strMACDHistogramDownTrendColor + "|" + m_objMACDHistogram.m_nChartTemplateType + "|" + strMACDSignalLineWidth + "|" + strMACDSignalPattern0 + "|" + strMACDSignalPattern1 + "|" + strMACDSignalUpTrendColor + "|" + strMACDSignalDownTrendColor + "|" + m_objMACDSignal.m_nChartTemplateType + "|" + m_nChartInputIndex + "|" + (m_objPlotter.getHideUnhideIndicatorOnOff()) + "|" + m_nPrevChartTemplateType + "|" + m_objMACDSignal.m_nPrevChartTemplateType + "|" + m_objMACDHistogram.m_nPrevChartTemplateType + "|" + strStudyORIndicator + "|" + m_nPointChartSize + "|" + m_objMACDHistogram.m_nPointChartSize + "|" + m_objMACDSignal.m_nPointChartSize + "|" + strType  + "|" + strFastSC + "|" + strSlowSC + "|" + strOffset;
        }
        return strTemplateText;
    }

    /**
     * To load template for MACD.
     *
     * @param strTemplate String
     * @param objTGraph TGraph
     */
    public void loadTemplateObject(String strTemplate, TGraph objTGraph) {
        this.m_objMainFrameClass = objTGraph;
        String strTemplateText = strTemplate;
        String strId = "";
        String strLength = "";
        StringTokenizer stTemplate;
        StringTokenizer st;
        // The study template is split on '#'. The first piece is a flag for loading tools, and the
        // remaining pieces are child tools and indicators. The overlay template is a single '|'
        // line with its id and count tokens skipped.
        if (m_nStudyORIndicator == 1) {
            stTemplate = new StringTokenizer(strTemplateText, "#");
            strId = stTemplate.nextToken();
            strLength = stTemplate.nextToken();
            st = new StringTokenizer(strLength, "|");
            st.nextToken();
        } else {
            stTemplate = new StringTokenizer(strTemplateText, "|");
            strId = stTemplate.nextToken();
            stTemplate.nextToken();
            st = stTemplate;
            m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
        }
        m_nShortTermMovingAveragePeriod = Integer.parseInt(st.nextToken());
        m_nLongTermMovingAveragePeriod = Integer.parseInt(st.nextToken());
        m_nMACDPeriod = Integer.parseInt(st.nextToken());
        m_nHorizontalLinePriceValue = Integer.parseInt(st.nextToken());
        m_nLineWidth = Float.parseFloat(st.nextToken());
        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(st.nextToken());
        m_objDashPattern[1] = Float.parseFloat(st.nextToken());
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        String strUpTrendColor = st.nextToken();
        String strDownTrendColor = st.nextToken();
        // Fields after the colours are optional, so shorter templates still load and keep the
        // defaults.
        if (st.hasMoreTokens()) {
            m_nChartTemplateType = Integer.parseInt(st.nextToken());
        } else {
            m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        float nHeightPer = -1;
        if (st.hasMoreTokens()) {
            nHeightPer = Float.parseFloat(st.nextToken());
        }
        m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        m_objMACDHistogram = new MACDHistogram(this);
        m_objMACDSignal = new MACDSignal(this);
        if (st.hasMoreTokens()) {
            m_objMACDHistogram.m_nLineWidth = Float.parseFloat(st.nextToken());
        }
        m_objMACDHistogram.m_objDashPattern = new float[2];
        if (st.hasMoreTokens()) {
            m_objMACDHistogram.m_objDashPattern[0] = Float.parseFloat(st.nextToken());
        }
        if (st.hasMoreTokens()) {
            m_objMACDHistogram.m_objDashPattern[1] = Float.parseFloat(st.nextToken());
        }
        m_objMACDHistogram.m_objLineStyle = new BasicStroke(m_objMACDHistogram.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objMACDHistogram.m_objDashPattern, 0);

        if (st.hasMoreTokens()) {
            strUpTrendColor = st.nextToken();
        }
        if (st.hasMoreTokens()) {
            strDownTrendColor = st.nextToken();
        }
        m_objMACDHistogram.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objMACDHistogram.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
        if (st.hasMoreTokens()) {
            m_objMACDHistogram.m_nChartTemplateType = Integer.parseInt(st.nextToken());
        } else {
            m_objMACDHistogram.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }

        if (st.hasMoreTokens()) {
            m_objMACDSignal.m_nLineWidth = Float.parseFloat(st.nextToken());
        }
        m_objMACDSignal.m_objDashPattern = new float[2];
        if (st.hasMoreTokens()) {
            m_objMACDSignal.m_objDashPattern[0] = Float.parseFloat(st.nextToken());
        }
        if (st.hasMoreTokens()) {
            m_objMACDSignal.m_objDashPattern[1] = Float.parseFloat(st.nextToken());
        }
        m_objMACDSignal.m_objLineStyle = new BasicStroke(m_objMACDSignal.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objMACDSignal.m_objDashPattern, 0);

        if (st.hasMoreTokens()) {
            strUpTrendColor = st.nextToken();
        }
        if (st.hasMoreTokens()) {
            strDownTrendColor = st.nextToken();
        }
        if (st.hasMoreTokens()) {
            m_objMACDSignal.m_nChartTemplateType = Integer.parseInt(st.nextToken());
        } else {
            m_objMACDSignal.m_nChartTemplateType = ChartConstants.LINE_CHART;
        }
        if (st.hasMoreTokens()) {
            m_nChartInputIndex = Integer.parseInt(st.nextToken());
        } else {
            m_nChartInputIndex = 0;
        }
        String strOnOffIndiOn = "";
        if (st.hasMoreTokens()) {
            strOnOffIndiOn = st.nextToken();
        }

        // The three previous chart types are read together, so a template must hold all three or
        // none.
        if (st.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(st.nextToken());
            m_objMACDSignal.m_nPrevChartTemplateType = Integer.parseInt(st.nextToken());
            m_objMACDHistogram.m_nPrevChartTemplateType = Integer.parseInt(st.nextToken());
        }
        m_objMACDSignal.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
        m_objMACDSignal.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

        m_nMACDType = 1;
        if (st.hasMoreTokens()) {
            m_nStudyORIndicator = Integer.parseInt(st.nextToken());
        }
        if (st.hasMoreTokens()) {
            m_nPointChartSize = Integer.parseInt(st.nextToken());
            m_objMACDHistogram.m_nPointChartSize = Integer.parseInt(st.nextToken());
            m_objMACDSignal.m_nPointChartSize = Integer.parseInt(st.nextToken());
        }
        if (st.hasMoreTokens()) {
            m_nMACDMovingAverageType = Integer.parseInt(st.nextToken());
            // Types above 1 are reset to 0 (simple) here, while the constructor resets them to 1.
            if (m_nMACDMovingAverageType > 1) {
                m_nMACDMovingAverageType = 0;
            }
        } else {
            m_nMACDMovingAverageType = 1;
        }
        if (st.hasMoreTokens()) {
            m_nFastSCPeriod = Integer.parseInt(st.nextToken());
            m_nSlowSCPeriod = Integer.parseInt(st.nextToken());
        } else {
            m_nFastSCPeriod = 2;
            m_nSlowSCPeriod = 30;
        }
        if (st.hasMoreTokens()) {
            m_nOffsetPeriodMACD = Integer.parseInt(st.nextToken());
        }
        if (m_nStudyORIndicator == 0) {
            // Chart type 7 keeps the stored previous type unless that type is 0; any other type
            // becomes the previous type.
            if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0) {
                m_nPrevChartTemplateType = m_nChartTemplateType;
            }
            if (m_objMACDHistogram.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_objMACDHistogram.m_nPrevChartTemplateType == 0) {
                m_objMACDHistogram.m_nPrevChartTemplateType = m_objMACDHistogram.m_nChartTemplateType;
            }
            if (m_objMACDSignal.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_objMACDSignal.m_nPrevChartTemplateType == 0) {
                m_objMACDSignal.m_nPrevChartTemplateType = m_objMACDSignal.m_nChartTemplateType;
            }
        }

        if (m_nStudyORIndicator == 1) {
            createPopUpMenu();
            m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            m_objMainFrameClass.addPlotter(this, nHeightPer);
            Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
            m_objPlotter = objPlotter;
            setStudiesUsed(objPlotter, this);
            objPlotter.setConfigFrame(this);
            objPlotter.setIndicatorMaxMin(this);
            createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
            objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strOnOffIndiOn));
            // Each remaining '#' piece is a child entry whose first '|' field is its kind.
            // Failures are printed and skipped so one bad entry does not stop the load.
            while (stTemplate.hasMoreTokens()) {
                strTemplateText = stTemplate.nextToken();
                StringTokenizer stItem = new StringTokenizer(strTemplateText, "|");
                int nID = Integer.parseInt(stItem.nextToken());
                // 3 marks a tool entry
                if (nID == 3) {
                    // Tools are restored only when the template's first piece is "true".
                    if (strId.equals("true")) {
                        String strToolName = stItem.nextToken();
                        try {
                            Tools objTools = (Tools) (Class.forName("Chart." + strToolName)).newInstance();
                            objTools.loadTemplateObject(strTemplateText, m_objMainFrameClass);
                            objPlotter.m_objToolsTickListVector.addElement(objTools);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String strIndicatorName = stItem.nextToken();
                    try {
                        Indicator objIndicator = (Indicator) (Class.forName("Chart." + strIndicatorName)).newInstance();
                        objIndicator.loadTemplateObject(strTemplateText, m_objMainFrameClass);
                        objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
                        GeneralConfigFrameInterface objInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
                        String strClassName = objInterface.getIndicatorClassName();
                        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        objGeneralConfigFrameClass.m_objIndicator = objInterface;
                        objGeneralConfigFrameClass.m_objPlotter = objPlotter;
                        objPlotter.setIndicatorMaxMin((Indicator) objInterface);
                        // Each child config frame gets a copy of the list, so later changes to the
                        // list do not reach it.
                        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) ((Vector) objPlotter.m_objIndicatorConfigListVector.clone());
                        objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName, objGeneralConfigFrameClass);
                        if (objInterface instanceof Indicator) {
                            ((Indicator) objInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setIndicatorStroke(objPlotter);
        }
    }

    public void setGeneralConfigPanel(Plotter objPlotter) {
        this.m_objPlotter = objPlotter;
    }

    /**
     * To Set Line Width For MACD Indicator.
     *
     * @param nLineWidth float
     * @param nPattern float[]
     */
    public void setWidthAndStyle(float nLineWidth, float[] nPattern) {
        this.m_nLineWidth = nLineWidth;
        m_objDashPattern = nPattern;
        m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        m_objPlotter.setCheckRepaint(1);
        m_objPlotter.repaint();
    }

    /**
     * To Return Width Of MACD Indicator.
     *
     * @return float
     */
    public float getWidth() {
        return m_nLineWidth;
    }

    /**
     * To Return Dash Pattern For MACD Indicator Indicator.
     *
     * @return float[]
     */
    public float[] getDashPattern() {
        return m_objDashPattern;
    }

    /**
     * To set type of Indicator for MACD Indicator either Simple or Exponential.
     *
     * @param nType : value 0 for Simple Type And 1 for Exponential Type.
     */
    public void setType(int nType) {
        m_nMACDMovingAverageType = nType;
    }

    /**
     * To Set Period For MACD Indicator and ShortTermMovingAveragePeriod,
     * LongTermMovingAveragePeriod,MACDPeriod according to nIndex Value.
     *
     * @param nArrayIndicatorsPeriod float[]
     * @int nIndex int
     */
    public void setPeriod(float[] nArrayIndicatorsPeriod, int nIndex) {
        if (nIndex == 0) {
            m_nShortTermMovingAveragePeriod = (int) nArrayIndicatorsPeriod[0];
        } else if (nIndex == 1) {
            m_nLongTermMovingAveragePeriod = (int) nArrayIndicatorsPeriod[1];
        } else if (nIndex == 2) {
            m_nMACDPeriod = (int) nArrayIndicatorsPeriod[2];
        } else if (nIndex == 3) {
            m_nFastSCPeriod = (int) nArrayIndicatorsPeriod[3];
        } else if (nIndex == 4) {
            m_nSlowSCPeriod = (int) nArrayIndicatorsPeriod[4];
        } else if (nIndex == 5) {
            m_nOffsetPeriodMACD =(int) nArrayIndicatorsPeriod[5];
        }

        // A study moves the frame offset and recomputes at once. An overlay only marks itself for
        // recomputation and hands the offset back from the plotter.
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.setOffset(m_nOffsetPeriodMACD);
            computeAndDrawMACD();
            m_objMainFrameClass.scroll_Value_Update(true);
        } else {
            this.m_bSaveVector = true;
            this.m_objPlotter.setIndicatorMaxMin(this);
            this.m_objPlotter.setNewPlotterMinMax();
            m_objMainFrameClass.setOffset(m_nOffsetPeriodMACD);
            m_objMainFrameClass.m_nOffsetPeriodMACD=m_objPlotter.getPlotterOffset();
            m_objMainFrameClass.scroll_Value_Update(true);
            m_objPlotter.start();
        }
    }

    /**
     * To ComputeAndDraw MACD Indicator If Any Parameter to be changed of MACD.
     * Like : Type,Period,ChartType,etc..
     *
     */
    protected void computeAndDrawMACD() {
        if (m_nStudyORIndicator == 1) {
            // Sets the compute flag on every indicator on this plotter, because their input, this
            // MACD, is about to change.
            for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(true);
            }
            Vector<float[]> nTempVect;
            nTempVect = new Vector<float[]>();
            m_bSaveVector = true;
            Vector objData = m_objMainFrameClass.m_objData;
            // A row height of -1 is passed on to the calculation.
            nTempVect = computeCoordinates(objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
            m_objPlotter.getDataToPlot(nTempVect);
        } else {
            this.m_bSaveVector = true;
            this.m_objPlotter.setNewPlotterMinMax();
        }
        m_objPlotter.start();
    }

    /**
     * To Set Colors To MACD Indicator.
     *
     * @param objColor Color[]
     * @int nIndexNo int
     */
    public void setColor(Color[] objColor, int nIndexNo) {
        m_objUpTrendColor = objColor[0];
        m_objDownTrendColor = objColor[1];
        m_objPlotter.start();
    }

    /**
     * To setMethodType
     *
     * @param nIndex int
     */
    public void setMethodType(int nIndex, int nIndexNo) {
        if (nIndexNo == 9) {

            // The point size is 2 * index + 2, so index 0 gives 2 and index 3 gives 8.
            m_nPointChartSize = nIndex + nIndex + 2;
            m_objPlotter.start();
        } else if (m_nStudyORIndicator == 1) {
            if (nIndexNo == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nIndexNo == 1) {
                if (nIndex == 0) {
                    return;
                }
                m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndex))), m_objPlotter);
            } else if (nIndexNo == 2) {
                this.m_nChartInputIndex = nIndex; //To Set Chart LTP Or Volume.
                computeAndDrawMACD();
            } else if (nIndexNo == 8) {
                m_nMACDMovingAverageType = nIndex;
                computeAndDrawMACD();
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        } else {
            if (nIndexNo == 0) {
                m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
                m_nPrevChartTemplateType = m_nChartTemplateType;
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            } else if (nIndexNo == 1) {
                this.m_bSaveVector = true;
                this.m_objPlotter.setIndicatorMaxMin(this);
                m_objPlotter.start();
            } else if (nIndexNo == 2) {
                this.m_nChartInputIndex = nIndex; //To Set Chart LTP Or Volume.
                computeAndDrawMACD();
            } else if (nIndexNo == 8) {
                m_nMACDMovingAverageType = nIndex;
                computeAndDrawMACD();
                GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
                m_objPlotter.setNewPlotterMinMax();
                m_objPlotter.start();
            }
        }
    }

    /**
     * To return Struct.
     *
     * @return String
     */
    public String getComponentsList() {
        String strStroke;
        String strTemp;
        int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        String strTypes = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String strChartInputIndex = "Close~Volume";
        String strIndicators = "";
        m_bDefaultValues = false;
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("MACD_SetDefault", String.valueOf(m_bDefaultValues)));

        //To set Indicateors in the Apply Indicator of Drop Down.
        for (int i = 0; i < (m_objMainFrameClass.m_objPriceIndicatorHash).size(); i++) {
            strIndicators = strIndicators + String.valueOf((m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))) + "~";
        }
        strStroke = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
        // Each field is a '#|'-separated record. 5001 is a label, 5003 a numeric field (with
        // column, index, value, minimum and maximum), and 5004 a drop-down. The index matches
        // setPeriod's nIndex.
        strTemp = strStroke + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod") + "#|"
                + "5003" + "|" + "1" + "|" + "0" + "|" + m_nShortTermMovingAveragePeriod
                + "|" + "1" + "|" + String.valueOf(Integer.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|"
                + String.valueOf(m_objDashPattern[1]) + "#|";

        strTemp = strTemp + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod") + "#|"
                + "5003" + "|" + "1" + "|" + "1" + "|" + m_nLongTermMovingAveragePeriod
                + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|";

        strTemp = strTemp + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("MACDSignalPeriod") + "#|"
                + "5003" + "|" + "1" + "|" + "2" + "|" + m_nMACDPeriod
                + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
                + m_objDashPattern[1] + "#|";
        // The offset field is limited to the range 0 to 20.
        strTemp = strTemp + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period") + "#|"
                + "5003" + "|" + "1" + "|" + "5" + "|" + m_nOffsetPeriodMACD
                + "|" + "0" + "|" + "20" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
                + m_objDashPattern[1];

        strTemp = strTemp + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
                + "5004" + "|" + "0" + "|" + "0" + "|" + strTypes + "|" + String.valueOf(nChartTypeIndex);
        if (m_nStudyORIndicator == 1 || m_objPlotter.m_objIndicatorObject instanceof LTPChart || m_objPlotter.m_objIndicatorObject instanceof Price || m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart) {
            strTemp = strTemp + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyInput") + "#|"
                    + "5004" + "|" + "0" + "|" + "2" + "|" + strChartInputIndex + "|" + String.valueOf(m_nChartInputIndex);
        }
        if (m_nStudyORIndicator == 1) {
            strTemp = strTemp + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|"
                    + "5004" + "|" + "3" + "|" + "1" + "|" + strIndicators + "|" + String.valueOf(0);
        }
        strTemp = strTemp + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("IndicatorType") + "#|" + "5004" + "|" + "0" + "|" + "8" + "|" + ("Simple~Exponential") + "|" + String.valueOf(m_nMACDMovingAverageType);
        if (m_nMACDMovingAverageType == 5) {

            strTemp = strTemp + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FastSC") + "#|"
                    + "5003" + "|" + "1" + "|" + "3" + "|" + m_nFastSCPeriod
                    + "|" + "1" + "|" + String.valueOf(Integer.MAX_VALUE) + "|" + String.valueOf(m_nLineWidth) + "|" + String.valueOf(m_objDashPattern[0]) + "|"
                    + String.valueOf(m_objDashPattern[1]) + "#|";

            strTemp = strTemp + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("SlowSC") + "#|"
                    + "5003" + "|" + "1" + "|" + "4" + "|" + m_nSlowSCPeriod
                    + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
                    + m_objDashPattern[1];
        }
        return strTemp;
    }

    /**
     * To Delete MACD Indicator.
     */
    public void deleteIndicator() {
        if (m_nStudyORIndicator == 1) {
            m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
        } else {
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objMACDHistogram);
            m_objPlotter.m_objSupportIndicatorsVector.remove(m_objMACDSignal);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACDHistogram.toString(), false, m_objMACDHistogram);
            m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objMACDSignal.toString(), false, m_objMACDSignal);
            m_objMainFrameClass.tableDispose();
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.start();
        }
    }

    /**
     * To return Colors of MACD Indicator.
     *
     * @return Color[]
     */
    public Color[] getIndicatorsColor() {
        m_objColor[0] = m_objUpTrendColor;
        m_objColor[1] = m_objDownTrendColor;
        return m_objColor;
    }

    /**
     * To return Class Name Of MACD Indicator.
     *
     * @return String
     */
    public String getIndicatorClassName() {
        if (m_nStudyORIndicator == 1) {
            return "MACD";
        } else {
            String indiName = m_strIndicatorName.replace("MACD", "");
            if (m_nMACDMovingAverageType == 0) {
                indiName = "SMA" + indiName;
            } else if (m_nMACDMovingAverageType == 1) {
                indiName = "EMA" + indiName;
            } else if (m_nMACDMovingAverageType == 2) {
                indiName = "WgtMA" + indiName;
            } else if (m_nMACDMovingAverageType == 3) {
                indiName = "WEMA" + indiName;
            } else if (m_nMACDMovingAverageType == 4) {
                indiName = "TMA" + indiName;
            } else if (m_nMACDMovingAverageType == 5) {
                indiName = "AMA" + indiName;
            } else if (m_nMACDMovingAverageType == 6) {
                indiName = "MMA" + indiName;
            } else if (m_nMACDMovingAverageType == 7) {
                indiName = "PPMA" + indiName;
            }
            // Returns the stored name with the signal base value in brackets. The prefixed name
            // built above is not used in what is returned.
            return m_strIndicatorName + "[" + String.valueOf(m_nMACDSignalFirstMV) + "]";
        }
    }

    /**
     * To Set Name for MACD if it is set for Indicator.
     *
     * @param strName String
     */
    public void setIndicatorName(String strName) {
        if (m_nStudyORIndicator == 0) {
            m_strIndicatorName = strName;
        }
    }

    /**
     * To Show Studies used on Main Chart Frame.
     *
     * @param objPlotter Plotter
     * @param objInterface GeneralConfigFrameInterface
     */
    public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objInterface) {
        if (m_nStudyORIndicator == 1) {
            objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objInterface);
        }
    }

    /**
     * To return Chart Type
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
     * To return Y Axis type.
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
     * To Create horizontal line for MACD.
     */
    public void createHorizontalLine() {
        if (m_nStudyORIndicator == 1) {
            HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
            objHorizontalLine.setHorizontalLinePriceValue(0);
            m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
            GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
            objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
            objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
            objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
            m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", objGeneralConfigFrameClass);
        }
    }

    /**
     * To Set MACD Minimum And Maximum Value.
     *
     * @param nIndicatorMinY float
     * @param nIndicatorMaxY float
     */
    public void setIndicatorMaxMinValue(float nIndicatorMinY, float nIndicatorMaxY) {
        m_nMACDMax = nIndicatorMaxY;
        m_nMACDMin = nIndicatorMinY;
    }

    /**
     * To Return Maximum Value Of MACD Indicator.
     *
     * @return float
     */
    public float getIndicatorMax() {
        return m_nMACDMax;
    }

    /**
     * Return Minimum Value Of MACD Indicator.
     *
     * @return float
     */
    public float getIndicatorMin() {
        return m_nMACDMin;
    }

    /**
     * To Check for Best Visible color.
     *
     * @param objTempColor Color
     * @return Color
     */
    public Color checkForBestVisibleColor(Color objTempColor) {
        Color objNewColor = null;
        if (objTempColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            objNewColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        } else {
            objNewColor = objTempColor;
        }
        return objNewColor;
    }

    /**
     * To return Nearest LTP at Mouse Clicked Point while Set Trades On Chart.
     *
     * @param nRecordIndex int
     * @param nValue float
     * @return float
     */
    public float getNearestLocation(int nRecordIndex, float nValue) {
        // nRecordIndex is one-based here. It snaps nValue to whichever of MACD, signal or histogram is
        // nearest, checked in that order when they tie.
        float nDifference = m_objDataValueVector.get(nRecordIndex - 1)[0] - nValue;
        float nSignalDiff = m_objMACDSignalAndHistogramVector.get(nRecordIndex - 1)[0] - nValue;
        float nHistogramDiff = m_objMACDSignalAndHistogramVector.get(nRecordIndex - 1)[1] - nValue;
        float nMin = Math.min(Math.abs(nDifference), Math.min(Math.abs(nSignalDiff), Math.abs(nHistogramDiff)));
        if (nMin == Math.abs(nDifference)) {
            nValue = nValue + nDifference;
        } else if (nMin == Math.abs(nSignalDiff)) {
            nValue = nValue + nSignalDiff;
        } else {
            nValue = nValue + nHistogramDiff;
        }
        return nValue;
    }

    /**
     * To returm Operand Names.
     *
     * @return String[]
     */
    public String[] getOperandNamesList() {
        if (m_nStudyORIndicator == 1) {
            return new String[]{toString(), "Signal", "Histogram"};
        } else {
            return new String[]{toString(), "Signal[I]", "Histogram[I]"};
        }
    }

    /**
     * To Set Operand Data Index List.
     *
     * @return int[]
     */
    public int[] getOperandDataIndexsList() {
        return new int[]{0, 1, 2};
    }

    /**
     * To Return MACD Indicator(MACD,MACDSignal,MACDHistogram) Value. nIndex =
     * Index No at which MACD Value to be return. nField = Value for Indicator.
     * Either MACD Or MACDSignal or MACDHistogram.
     *
     * @param nIndex int
     * @int nField int
     * @return float
     */
    public float getValue(int nIndex, int nField) {
        // Field 0 reads the shifted MACD line. Fields 1 and 2 read the signal and histogram from
        // the shifted pair vector at positions 0 and 1. Out-of-range requests return the 1e-11
        // placeholder.
        if (nIndex < 0 || nIndex > m_objMACDFutureVector.size() - 1 && nField == 0) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else if (nIndex >= 0 && nIndex <= m_objMACDFutureVector.size() - 1 && nField == 0) {
            return m_objMACDFutureVector.elementAt(nIndex)[nField];
        } else if (nIndex >= 0 && nIndex <= m_objMACDSignalAndHistogramFutureVector.size() - 1 && nField == 1) {
            return m_objMACDSignalAndHistogramFutureVector.elementAt(nIndex)[nField - 1];
        } else if (nIndex >= 0 && nIndex <= m_objMACDSignalAndHistogramFutureVector.size() - 1 && nField == 2) {
            return m_objMACDSignalAndHistogramFutureVector.elementAt(nIndex)[nField - 1];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * To Return Number Of TimePeriod Used In Indicator Name.
     *
     * @return int
     */
    public int getCount() {
        if (m_nStudyORIndicator == 1) {
            return 0;
        } else if (toString().equalsIgnoreCase(m_strIndicatorName)) {
            return 0;
        }
        // The overlay's name is toString() followed by a number, which is parsed here. A name with
        // any other suffix makes Integer.valueOf throw.
        return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()));
    }

    /**
     * To Return Name Of Indicator used.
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
     * To Return MACD Indicator(MACD,MACDSignal,MACDHistogram) Value. nIndex =
     * Index No at which Value to Get. nField = Value for Indicator. Either MACD
     * Or MACDSignal or MACDHistogram.
     *
     * @param nIndex int
     * @int nField int
     * @int m_nPeriod int
     * @return float
     */
    public float getValue(int nIndex, int nField, int nStartIndex, int nVisibleCount) {
        if (nIndex < 0 || nStartIndex + nIndex > m_objMACDFutureVector.size() - 1 && nField == 0) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else if (nIndex >= 0 && nStartIndex + nIndex <= m_objMACDFutureVector.size() - 1 && nField == 0) {
            return m_objMACDFutureVector.get(nStartIndex + nIndex)[nField];
        } else if (nIndex >= 0 && nStartIndex + nIndex <= m_objMACDSignalAndHistogramFutureVector.size() - 1 && nField == 1) {
            return m_objMACDSignalAndHistogramFutureVector.get(nStartIndex + nIndex)[nField - 1];
        } else if (nIndex >= 0 && nStartIndex + nIndex <= m_objMACDSignalAndHistogramFutureVector.size() - 1 && nField == 2) {
            return m_objMACDSignalAndHistogramFutureVector.get(nStartIndex + nIndex)[nField - 1];
        }
        return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * To Create Support Indicators In case of Indicator Used.
     *
     * @param objGeneralizeConfigFrame GeneralizeConfigFrame
     */
    public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {
        GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass.m_objIndicator = m_objMACDSignal;
        objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
        if (m_nStudyORIndicator == 0) {
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objMACDSignal);
        } else {
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objMACDSignal);
        }
        objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());
        m_objMACDSignal.toString();
        objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objGeneralConfigFrameClass);

        GeneralConfigFrameClass objGeneralConfigFrameClass1 = new GeneralConfigFrameClass();
        objGeneralConfigFrameClass1.m_objIndicator = m_objMACDHistogram;
        objGeneralConfigFrameClass1.m_objPlotter = m_objPlotter;
        if (m_nStudyORIndicator == 0) {
            m_objPlotter.m_objSupportIndicatorsVector.add(m_objMACDHistogram);
        } else {
            m_objPlotter.m_objSupportIndicatorsVector2.add(m_objMACDHistogram);
        }
        objGeneralConfigFrameClass1.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());
        m_objMACDHistogram.toString();
        objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objGeneralConfigFrameClass1);
    }

    /**
     * To return Main Indicator.
     *
     * @return GeneralConfigFrameInterface
     */
    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * To Clear All Vectors.
     */
    public void clearAllVector() {
        if (m_objDataValueVector != null) {
            m_objDataValueVector.clear();
        }
        if (m_objMACDSignalAndHistogramVector != null) {
            m_objMACDSignalAndHistogramVector.clear();
        }
        if (m_objMACDFutureVector != null) {
            m_objMACDFutureVector.clear();
        }

    }

    /**
     * To Return Array Of Period Used in Indicator.
     *
     * @return float[]
     */
    public float[] getPeriodArray() {
              // Only type 5 exposes the extra fast, slow and offset periods, so the array has 6
              // entries there and 3 otherwise.
              float[] nArray = new float[3];
        if (m_nMACDMovingAverageType == 5) {
            nArray = new float[6];
            nArray[0] = m_nShortTermMovingAveragePeriod;
            nArray[1] = m_nLongTermMovingAveragePeriod;
            nArray[2] = m_nMACDPeriod;
            nArray[3] = (float) m_nFastSCPeriod;
            nArray[4] = (float) m_nSlowSCPeriod;
            nArray[5] = (float) m_nOffsetPeriodMACD;
        } else {
            nArray[0] = m_nShortTermMovingAveragePeriod;
            nArray[1] = m_nLongTermMovingAveragePeriod;
            nArray[2] = m_nMACDPeriod;
        }
        return nArray;
    }

    /**
     * To Write Default Values into property file.
     *
     * @param bCheckFlag boolean
     * @param nFlag int
     */
    public void setCheckFlag(boolean bCheckFlag, int nFlag) {
        if (nFlag == 100) {
            m_bDefaultValues = bCheckFlag;
            String[] strKeysToLoad = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "ShortPeriod", "LongPeriod", "MACDSignalPeriod", "OffsetPeriod", "Apply Input", "Chart Type", "SetDefault", "Point Size",
                "Indicator Type", "FastSCPeriod", "SlowSCPeriod",
                "MACDHistogramUptrend Color", "MACDHistogramDowntrend Color", "MACDHistogramWidth", "MACDHistogramDash0", "MACDHistogramDash1", "MACDHistogramChart Type", "MACDHistogramSetDefault", "MACDHistogramPoint Size",
                "MACDSignalUptrend Color", "MACDSignalDowntrend Color", "MACDSignalWidth", "MACDSignalDash0", "MACDSignalDash1", "MACDSignalChart Type", "MACDSignalSetDefault", "MACDSignalPoint Size"};
            // Values match strKeysToLoad by position, so both arrays must change together.
            Object[] objValuesToSave = {m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod, m_nMACDPeriod, m_nOffsetPeriodMACD, m_nChartInputIndex, m_nChartTemplateType, this.m_bDefaultValues, m_nPointChartSize, m_nMACDMovingAverageType, m_nFastSCPeriod, m_nSlowSCPeriod, m_objMACDHistogram.m_objUpTrendColor, m_objMACDHistogram.m_objDownTrendColor, m_objMACDHistogram.m_nLineWidth, m_objMACDHistogram.m_objDashPattern[0], m_objMACDHistogram.m_objDashPattern[1], m_objMACDHistogram.m_nChartTemplateType, m_objMACDHistogram.m_bDefaultValues, m_objMACDHistogram.m_nPointChartSize, m_objMACDSignal.m_objUpTrendColor, m_objMACDSignal.m_objDownTrendColor, m_objMACDSignal.m_nLineWidth, m_objMACDSignal.m_objDashPattern[0], m_objMACDSignal.m_objDashPattern[1], m_objMACDSignal.m_nChartTemplateType, m_objMACDSignal.m_bDefaultValues, m_objMACDSignal.m_nPointChartSize};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKeysToLoad, objValuesToSave, "MACD");
        }
    }

    /**
     * To get Default Values From the property file.
     *
     * @param nFlag int
     * @return boolean
     */
    public boolean getCheckFlag(int nFlag) {
        return m_bDefaultValues;
    }

    /**
     * To return ChartType.
     *
     * @return int
     */
    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
        m_nPrevChartTemplateType = nPrevChartTemplateType;
    }

    public int getPreviousChartTemplateType() {
        // While the type is 7, the chart type stored before it is reported.
        if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) {
            return m_nChartTemplateType;
        }
        return m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {

        return m_nStudyORIndicator;
    }

    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public Vector getSupportVector() {
        m_objSupportVector.clear();
        if (m_objDataValueVector.size() > 0 && m_objDataValueVector != null) {
            m_objSupportVector.add(m_objDataValueVector);
        }
        return m_objSupportVector;
    }

    public float getValueForPivotpointIntraDay(int nIndex, int nField) {
        return 0;
    }

    public String getIndicatorString() {
        String strIndicators = "";
        for (int i = 0; i < (m_objMainFrameClass.m_objPriceIndicatorHash).size(); i++) {
            strIndicators = strIndicators + String.valueOf((m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))) + "~";
        }
        return strIndicators;
    }
     public int getOffsetPeriod() {
        return m_nOffsetPeriodMACD;
    }

}
