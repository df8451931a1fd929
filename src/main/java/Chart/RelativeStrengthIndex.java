package Chart;

import java.util.Vector;

class RelativeStrengthIndex implements Indicator, java.awt.event.ActionListener,
        GeneralConfigFrameInterface, StudyOrIndicator {

    private java.awt.Color m_objUpTrendColor, m_objDownTrendColor;
    private float m_nLineWidth;
    private java.awt.BasicStroke m_objLineStyle;
    private float[] m_objDashPattern;
    private Plotter m_objPlotter;
    protected int m_nRelativeStrengthIndexPeriod;
    public int m_nOffsetPeriod;
    private int m_nRelativeStrengthIndexType;
    private IndicatorPopupMenu m_objPopupMenu;
    private IndicatorJPopupMenu m_objJPopupMenu;
    private ChartGenerator m_objChartGenerator;
    private TGraph m_objMainFrameClass;
    private Vector m_objDataValue = new Vector(0), m_objDataValueOffset = new Vector(0);
    protected boolean m_bSaveVector = true;
    private float m_nAverageGain = 0, m_nDiffAverageGain = 0, m_nAverageLoss = 0, m_nDiffAverageLoss = 0;
    private java.awt.Color[] m_objColor = new java.awt.Color[5];
    private int m_nChartTemplateType, m_nYAxisData;
    private boolean m_bDefaultValues;
    int m_nStudyORIndicator = 1;
    private float m_nLTPMin, m_nLTPMax, m_nRSIMin = 0, m_nRSIMax = 0;
    private String m_strIndicatorName = "";
    private int m_nNewStartIndex = 0;
    public int m_nPrevChartTemplateType;
    protected int m_nPointChartSize;
    public float m_nHorizontalLinePriceValueUp = 70, m_nHorizontalLinePriceValueDown = 30;

    public RelativeStrengthIndex() {
        this.m_nStudyORIndicator = 0;
    }

    public RelativeStrengthIndex(TGraph a_objMainFrameClass, Integer a_nStudyORIndicator) {
        this.m_objMainFrameClass = a_objMainFrameClass;
        this.m_objMainFrameClass.loadProperties();
        this.m_nStudyORIndicator = a_nStudyORIndicator.intValue();

        this.m_objUpTrendColor = GeneralMethods.getColorFromProperties(this.m_objMainFrameClass.m_objProperties, "RSI_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
        this.m_objDownTrendColor = GeneralMethods.getColorFromProperties(this.m_objMainFrameClass.m_objProperties, "RSI_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Dash0", String.valueOf(1.0f)));
        m_objDashPattern[1] = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Dash1", String.valueOf(1.0f)));
        m_nLineWidth = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Width", String.valueOf(0.7f)));

        m_objLineStyle = new java.awt.BasicStroke(m_nLineWidth, java.awt.BasicStroke.CAP_SQUARE,
                java.awt.BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        m_nRelativeStrengthIndexPeriod = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Period", String.valueOf(14)));

        m_nOffsetPeriod = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_OffsetPeriod", String.valueOf(0)));


        m_nChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Chart Type", String.valueOf(1)));
        m_nPrevChartTemplateType = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Previous Chart Type", String.valueOf(1)));
        m_bDefaultValues = Boolean.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_SetDefault", String.valueOf(false)));
        m_nPointChartSize = Integer.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_Point Size", String.valueOf(0)));
        m_nHorizontalLinePriceValueUp = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_HorizontalLineUp", String.valueOf(70)));
        m_nHorizontalLinePriceValueDown = Float.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_HorizontalLineDown", String.valueOf(30)));


        m_nYAxisData = 1;

        this.m_objChartGenerator = new ChartGenerator(a_objMainFrameClass);
        if (a_nStudyORIndicator.intValue() == 1) {
            createPopUpMenu();
        }
    }

    public void setChartTemplateType(int a_nValue) {
        this.m_nChartTemplateType = a_nValue;
    }

    private void createPopUpMenu() {
        if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
            this.m_objPopupMenu = new IndicatorPopupMenu();
            this.m_objPopupMenu.initialize("ConfigureRelativeStrengthIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        } else {
            this.m_objJPopupMenu = new IndicatorJPopupMenu();
            this.m_objJPopupMenu.initialize("ConfigureRelativeStrengthIndex", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
        }


    }

    public synchronized void setLTPMin(float a_nValue) {
        this.m_nLTPMin = a_nValue;
    }

    public synchronized void setLTPMax(float a_nValue) {
        this.m_nLTPMax = a_nValue;
    }

    public void setComputeFlag(boolean a_nValue) {
        if (m_nStudyORIndicator == 0) {
            this.m_bSaveVector = a_nValue;
        }
    }

    public void setRSIPeriod(int a_nValue) {
        this.m_nRelativeStrengthIndexPeriod = a_nValue;
    }

    public synchronized int gePeriod() {
        return this.m_nRelativeStrengthIndexPeriod;
    }

    public synchronized int getType() {
        return this.m_nRelativeStrengthIndexType;
    }

    public void setIndicatorStroke(Plotter a_objThis) {
        this.m_objLineStyle = new java.awt.BasicStroke(m_nLineWidth, java.awt.BasicStroke.CAP_SQUARE,
                java.awt.BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
        a_objThis.setCheckRepaint(1);
        a_objThis.repaint();
    }

    public synchronized String toString() {
        if (this.m_nStudyORIndicator == 1) {
            return "RSI";
        } else {
            return "RSI[I]";
        }
    }

    /**
     * Updates only the newest RSI value from the latest tick, so the whole series is not
     * recomputed on every price change. It expects computeCoordinates to have filled
     * m_objDataValue already.
     */
    public synchronized void computeLastTick(Vector<Tick> a_objData) {
        float l_nDiff = 0, l_nCurrentPrice = 0, l_nLastPrice = 0, l_nRSI = 0, l_nAverageGainFirstTime = 0, l_nAverageLossFirstTime = 0, l_nRelativeStrength = 0;
        int l_nDataSize = 0;
        // With no series built yet there is no running average to extend, so the stored values are
        // cleared instead.
        if (m_objDataValue.size() <= 0) {
            clearAllVector();
            return;
        }

        // At least period + 2 ticks are needed here: period + 1 for the seed average and one more
        // for an incremental step.
        if (m_nRelativeStrengthIndexPeriod + 1 >= a_objData.size()) {
            clearAllVector();
            return;
        }

        // Equal sizes mean the last tick was updated in place rather than appended. The previous
        // update to both averages is undone with the stored diffs, and its value is dropped so it
        // can be recomputed. Without this rollback, repeated updates to one tick would compound
        // into the averages.
        if (a_objData.size() == m_objDataValue.size()) {
            m_nAverageGain = m_nAverageGain - m_nDiffAverageGain;
            m_nAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;
            m_objDataValue.remove(m_objDataValue.size() - 1);
            m_objDataValueOffset.remove(m_objDataValueOffset.size() - 1);
        }

        l_nDataSize = a_objData.size() - 1;
        l_nAverageGainFirstTime = l_nAverageLossFirstTime = l_nCurrentPrice = l_nLastPrice = l_nDiff = l_nRelativeStrength = 0;
        l_nCurrentPrice = a_objData.elementAt(l_nDataSize).m_nLTP;
        l_nLastPrice = a_objData.elementAt(l_nDataSize - 1).m_nLTP;

        if (l_nCurrentPrice > l_nLastPrice) {
            l_nAverageGainFirstTime = l_nCurrentPrice - l_nLastPrice;
        }
        if (l_nCurrentPrice < l_nLastPrice) {
            l_nAverageLossFirstTime = l_nLastPrice - l_nCurrentPrice;
        }
        // The diff records exactly how much this update moved the average, so the next in-place
        // update of the same tick can subtract it back out.
        m_nDiffAverageGain = m_nAverageGain;
        // Smoothed average: (previous average * (period - 1) + new gain) / period. Example with
        // period 14, average 1.0 and gain 2.4: (13 + 2.4) / 14 = 1.1.
        m_nAverageGain = ((m_nAverageGain * (m_nRelativeStrengthIndexPeriod - 1)) + l_nAverageGainFirstTime) / m_nRelativeStrengthIndexPeriod;

        m_nDiffAverageGain = m_nAverageGain - m_nDiffAverageGain;

        m_nDiffAverageLoss = m_nAverageLoss;
        m_nAverageLoss = ((m_nAverageLoss * (m_nRelativeStrengthIndexPeriod - 1)) + l_nAverageLossFirstTime) / m_nRelativeStrengthIndexPeriod;

        m_nDiffAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;

        // When the average loss is zero there are no losses and the RSI is 100.
        if (m_nAverageLoss != 0) {
            l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
        }
        // RSI = 100 - 100 / (1 + RS), which keeps it in 0..100. Example: RS = 3 gives 100 - 25 =
        // 75.
        l_nRSI = (m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100;

        // The same array goes into both vectors, so the offset copy gets the new value appended
        // without any shift applied.
        m_objDataValue.add(new float[]{l_nRSI});
        m_objDataValueOffset.add(new float[]{l_nRSI});

        // The running min and max are only ever widened here, never narrowed.
        if (l_nRSI > m_nRSIMax) {
            m_nRSIMax = l_nRSI;
        }
        if (l_nRSI < m_nRSIMin) {
            m_nRSIMin = l_nRSI;
        }
    }

    /**
     * Same incremental update as the Tick overload, but the source is another study's series of
     * float[] values with the value in slot 0. It is used when this RSI is applied on top of
     * another indicator.
     */
    public synchronized void computeLastTick(Vector<Tick> a_objData, Vector a_objNifyData) {
        float l_nDiff = 0, l_nCurrentPrice = 0, l_nLastPrice = 0, l_nRSI = 0, l_nAverageGainFirstTime = 0, l_nAverageLossFirstTime = 0, l_nRelativeStrength = 0;
        int l_nNofyDataSize = 0;
        // If nothing has been computed yet or the source is too short, the full recompute is run
        // instead. That recompute returns without change unless m_nStudyORIndicator is 0.
        if (m_objDataValue.isEmpty() || m_objDataValue == null || a_objNifyData.size() - m_nRelativeStrengthIndexPeriod <= 1) {
            computeCoordinates(null, a_objNifyData, 0, 0, 0, a_objNifyData.size(), getPeriod(), 0, 0, getType(), null);
            return;
        }

        if (m_objDataValue.size() <= 0) {
            clearAllVector();
            return;
        }

        if (m_nRelativeStrengthIndexPeriod + 1 >= a_objNifyData.size()) {
            clearAllVector();
            return;
        }

        // Equal sizes again mean the newest source value was revised in place, so the last
        // increment is rolled back before it is redone.
        if (a_objNifyData.size() == m_objDataValue.size()) {
            m_nAverageGain = m_nAverageGain - m_nDiffAverageGain;
            m_nAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;
            m_objDataValue.remove(m_objDataValue.size() - 1);
            m_objDataValueOffset.remove(m_objDataValueOffset.size() - 1);
        }

        l_nNofyDataSize = a_objNifyData.size() - 1;
        l_nAverageGainFirstTime = l_nAverageLossFirstTime = l_nCurrentPrice = l_nLastPrice = l_nDiff = l_nRelativeStrength = 0;
        // The source element is expected to be a float[] whose first entry holds the value to use.
        l_nCurrentPrice = ((float[]) a_objNifyData.elementAt(l_nNofyDataSize))[0];
        l_nLastPrice = ((float[]) a_objNifyData.elementAt(l_nNofyDataSize - 1))[0];
        if (l_nCurrentPrice > l_nLastPrice) {
            l_nAverageGainFirstTime = l_nCurrentPrice - l_nLastPrice;
        }
        if (l_nCurrentPrice < l_nLastPrice) {
            l_nAverageLossFirstTime = l_nLastPrice - l_nCurrentPrice;
        }
        m_nDiffAverageGain = m_nAverageGain;
        m_nAverageGain = ((m_nAverageGain * (m_nRelativeStrengthIndexPeriod - 1)) + l_nAverageGainFirstTime) / m_nRelativeStrengthIndexPeriod;

        m_nDiffAverageGain = m_nAverageGain - m_nDiffAverageGain;

        m_nDiffAverageLoss = m_nAverageLoss;
        m_nAverageLoss = ((m_nAverageLoss * (m_nRelativeStrengthIndexPeriod - 1)) + l_nAverageLossFirstTime) / m_nRelativeStrengthIndexPeriod;

        m_nDiffAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;

        if (m_nAverageLoss != 0) {
            l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
        }
        l_nRSI = (m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100;

        m_objDataValue.add(new float[]{l_nRSI});
        m_objDataValueOffset.add(new float[]{l_nRSI});

        if (l_nRSI > m_nRSIMax) {
            m_nRSIMax = l_nRSI;
        }
        if (l_nRSI < m_nRSIMin) {
            m_nRSIMin = l_nRSI;
        }

    }

    /**
     * Full RSI computation over the price ticks. It returns one float[]{value} per tick, in tick
     * order, and also rebuilds the offset-shifted copy used for drawing.
     */
    public synchronized Vector computeCoordinates(Vector<Tick> a_objData, int a_nGraphWidth, int a_nGraphHeight,
            int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy) {
        float l_fLTP, l_nDiff, l_nAverageGainFirstTime, l_nAverageLossFirstTime, l_nRelativeStrength, l_nRSI, l_nPreviousPrice, l_nCurrentPrice, l_nSumGian, l_nSumLoss, l_nAverageGainAfterTime, l_nAverageLossAfterTime;
        int l_nIntialFirstTime_P = 0, l_nFirstTimeTrigger_Q = 0, l_nSecondTime_R = 0;

        // With period + 1 ticks or fewer there is no complete first average. The series is emptied
        // and the chart offset is reset to 0.
        if (a_nPeriod + 1 > a_objData.size()) {
            m_objDataValue.clear();
            m_objDataValueOffset.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            m_objMainFrameClass.setOffset(0);
            return m_objDataValue;
        }

        // The computation only reruns when a recompute was requested through m_bSaveVector or
        // nothing is stored yet. Otherwise the cached series is returned unchanged.
        if ((m_bSaveVector == true) || (m_objDataValue.isEmpty() == true) || m_objDataValue == null) {
            l_nIntialFirstTime_P = 0;
            m_nAverageGain = m_nAverageLoss = l_nSumGian = l_nSumLoss = l_nRelativeStrength = 0;

            l_nFirstTimeTrigger_Q = 0;
            l_nCurrentPrice = l_nAverageGainAfterTime = l_nAverageLossAfterTime = 0;
            l_nPreviousPrice = 0;
            m_objDataValue.clear();
            m_objDataValue = null;
            // The capacity is sized to 1.2 times the tick count, and the vector grows by 0.2 times
            // that count. Example: 1000 ticks gives capacity 1200 and an increment of 200.
            m_objDataValue = new Vector(Math.round(a_objData.size() * 1.2f), Math.round(a_objData.size() * 0.2f));
            m_nDiffAverageGain = m_nDiffAverageLoss = 0;

            for (int i = a_nStartIndex; i < a_objData.size(); i++) {
                // The first `period` positions get the 1.00E-11f placeholder so that indexes stay
                // aligned with the ticks. Other code tests for this exact value to tell padding
                // apart from real data.
                if (i < a_nPeriod) {
                    m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    // The first real value seeds the averages with a plain mean of the first
                    // `period` price changes, counted from tick 0. This does not depend on
                    // a_nStartIndex.
                    if (l_nFirstTimeTrigger_Q != 1) {

                        for (int j = 0; j < a_nPeriod; j++) {
                            l_nCurrentPrice = a_objData.elementAt(j + 1).m_nLTP;
                            l_nPreviousPrice = a_objData.elementAt(j).m_nLTP;

                            if (l_nCurrentPrice > l_nPreviousPrice) {
                                l_nSumGian += l_nCurrentPrice - l_nPreviousPrice;
                            }
                            if (l_nCurrentPrice < l_nPreviousPrice) {
                                l_nSumLoss += l_nPreviousPrice - l_nCurrentPrice;
                            }

                            // This counter ends up equal to a_nPeriod and then tracks the tick
                            // whose change feeds the next incremental step.
                            l_nIntialFirstTime_P++;
                        }

                        m_nAverageGain = l_nSumGian / a_nPeriod;
                        m_nAverageLoss = l_nSumLoss / a_nPeriod;


                        if (m_nAverageLoss != 0) {
                            l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
                        }

                        // No diff is recorded for the seed value, so it is never the target of the
                        // rollback in computeLastTick.
                        m_objDataValue.add(new float[]{(m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100});

                        l_nFirstTimeTrigger_Q = 1;

                    } else {

                        l_nAverageGainAfterTime = 0;
                        l_nAverageLossAfterTime = 0;


                        // Reads ticks P and P + 1. Because the loop starts at index period, P + 1
                        // reaches at most the last tick.
                        l_nCurrentPrice = a_objData.elementAt(l_nIntialFirstTime_P + 1).m_nLTP;
                        l_nPreviousPrice = a_objData.elementAt(l_nIntialFirstTime_P).m_nLTP;

                        if (l_nCurrentPrice > l_nPreviousPrice) {
                            l_nAverageGainAfterTime = l_nCurrentPrice - l_nPreviousPrice;

                        }
                        if (l_nCurrentPrice < l_nPreviousPrice) {
                            l_nAverageLossAfterTime = l_nPreviousPrice - l_nCurrentPrice;

                        }


                        m_nDiffAverageGain = m_nAverageGain;
                        m_nAverageGain = ((m_nAverageGain * (a_nPeriod - 1)) + l_nAverageGainAfterTime) / a_nPeriod;
                        m_nDiffAverageGain = m_nAverageGain - m_nDiffAverageGain;

                        m_nDiffAverageLoss = m_nAverageLoss;
                        m_nAverageLoss = ((m_nAverageLoss * (a_nPeriod - 1)) + l_nAverageLossAfterTime) / a_nPeriod;
                        m_nDiffAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;

                        // If the average loss is zero here, there are no losses and the RSI
                        // is 100.
                        if (m_nAverageLoss != 0) {
                            l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
                        }

                        l_nRSI = (m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100;


                        m_objDataValue.add(new float[]{l_nRSI});

                        l_nIntialFirstTime_P++;

                        if (l_nRSI > m_nRSIMax) {
                            m_nRSIMax = l_nRSI;
                        }
                        if (l_nRSI < m_nRSIMin) {
                            m_nRSIMin = l_nRSI;
                        }
                    }
                }
            }

            // This clears the recompute request, so later calls return the cached series until
            // setPeriod or setComputeFlag sets it again.
            m_bSaveVector = false;

            if (!m_objDataValue.isEmpty()) {
                // The chart offset takes the larger of the offset shared with other RSI plotters
                // and this instance's own offset, so neither gets cut off.
                m_objMainFrameClass.setOffset(Math.max(m_objMainFrameClass.m_nOffsetPeriodRSI, m_nOffsetPeriod));
            }

            // shift the values forward by the offset period, padding the start with placeholders
            int l_nCountLoop = 0;
            m_objDataValueOffset.clear();
            // The offset copy is m_nOffsetPeriod entries longer than the series. Example: offset 2
            // gives [pad, pad, v0, v1, ...]. It shares the same float[] objects as m_objDataValue.
            for (int cntr = 0; cntr < m_objDataValue.size() + m_nOffsetPeriod; cntr++) {
                if (cntr < m_nOffsetPeriod) {
                    m_objDataValueOffset.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objDataValueOffset.add(m_objDataValue.get(l_nCountLoop));
                    l_nCountLoop++;
                }
            }

        }
        return m_objDataValue;

    }

    /**
     * When this RSI has its own plotter it uses that plotter's global range. When it is overlaid
     * on another study it is scaled with the LTP range plus its own RSI min and max. A minor type
     * of 0 draws it in the delete-highlight colour.
     */
    public void draw(java.awt.Graphics a_objGraphics, java.util.Vector a_objData, int a_nWidth, int a_nHeight,
            int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nHighlightFlag) {
        this.m_nNewStartIndex = a_nStartIndex;

        if (m_nStudyORIndicator == 1) {
            m_objChartGenerator.drawDataShiftingInFuture(a_objGraphics, m_objDataValueOffset, a_nWidth, a_nHeight,
                    a_nStartIndex, a_nEndIndex, a_nPx, a_nPy, this.m_objPlotter.m_nGlobalMax,
                    this.m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, this.m_objPlotter.m_objIndicatorObject.getYAxisData(),
                    this.m_objPlotter, this.m_objUpTrendColor, this.m_objDownTrendColor, false, this.m_objLineStyle, false, 0, 0, 0,
                    this.m_nPointChartSize, this.m_nOffsetPeriod);
        } else {
            if (a_nHighlightFlag == 0) {
                m_objChartGenerator.drawDataShiftingInFuture(a_objGraphics, m_objDataValueOffset, a_nWidth, a_nHeight,
                        a_nStartIndex, a_nEndIndex, a_nPx, a_nPy, this.m_nLTPMax, this.m_nLTPMin,
                        0, m_nChartTemplateType, this.m_objPlotter.m_objIndicatorObject.getYAxisData(), this.m_objPlotter,
                        ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, this.m_objLineStyle,
                        true, this.m_nRSIMax, this.m_nRSIMin, 1, this.m_nPointChartSize, this.m_nOffsetPeriod);
            } else {
                m_objChartGenerator.drawDataShiftingInFuture(a_objGraphics, m_objDataValueOffset, a_nWidth, a_nHeight,
                        a_nStartIndex, a_nEndIndex, a_nPx, a_nPy, this.m_nLTPMax, this.m_nLTPMin,
                        0, m_nChartTemplateType, this.m_objPlotter.m_objIndicatorObject.getYAxisData(), this.m_objPlotter,
                        this.m_objUpTrendColor, this.m_objDownTrendColor, false, this.m_objLineStyle,
                        true, this.m_nRSIMax, this.m_nRSIMin, 1, this.m_nPointChartSize, this.m_nOffsetPeriod);
            }
        }

    }

    /**
     * The popup is rebuilt on every right click. Either the AWT or the Swing menu exists,
     * depending on the frame's web flag, and only the AWT one has to be attached to the plotter
     * first.
     */
    public void showPopMenu(java.awt.event.MouseEvent a_objEvent, Plotter a_objPlotter) {
        createPopUpMenu();
        if (m_objPopupMenu != null) {
            if (null == m_objPopupMenu.getParent()) {
                a_objPlotter.add(m_objPopupMenu);
            }
            m_objPopupMenu.show(a_objPlotter, a_objEvent.getX(), a_objEvent.getY());
        } else {
            m_objJPopupMenu.show(a_objPlotter, a_objEvent.getX(), a_objEvent.getY());
        }
        this.m_objPlotter = a_objPlotter;
    }

    /**
     * The configure command opens the config frame, and every command is then also passed to the
     * shared popup handler.
     */
    public void actionPerformed(java.awt.event.ActionEvent a_objEvent) {

        if (a_objEvent.getActionCommand().equals("ConfigureRelativeStrengthIndex")) {
            GeneralMethods.createConfigFrame(this.m_objMainFrameClass, this.m_objPlotter, this);
        }
        GeneralMethods.setPopUpAction("ConfigureRelativeStrengthIndex", this.m_objMainFrameClass, this.m_objPlotter, this, a_objEvent);

    }

    public synchronized int getPeriod() {
        return m_nRelativeStrengthIndexPeriod;
    }

    /**
     * The bounds check is made on m_objDataValue, but the value is read from the offset copy at
     * index + a_nStartIndex. The text shows [period,offset]:value.
     */
    public String valueAt(int a_nIndex, int a_nStartIndex, int a_nVisibleCount) {
        if (m_nStudyORIndicator == 1) {

            String l_string = "";

            if (a_nIndex < 0 || a_nIndex > m_objDataValue.size() - 1) {
                l_string = "";
            } else {
                l_string = this.m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nRelativeStrengthIndexPeriod + "," + m_nOffsetPeriod + "]" + ":" + this.m_objPlotter.m_objNumberFormat.format(((float[]) m_objDataValueOffset.elementAt(a_nStartIndex + a_nIndex))[0]);
            }

            return l_string;
        } else {
            return null;
        }
    }

    /**
     * An empty two-slot array is returned when this instance is overlaid on another study, and
     * null when it has its own plotter.
     */
    public String[] getArray(int a_nCurrentIndex) {
        String[] l_objStringArray = new String[2];

        if (m_nStudyORIndicator == 0) {
            return l_objStringArray;
        } else {
            return null;
        }
    }

    /**
     * Standalone form:
     * "@#|class|period|width|dash0|dash1|up|down|chartType|height%|hide|prevType|studyOrIndicator|pointSize|offset".
     * The overlay form starts with "#|1|" instead. The height is the plotter height as a
     * percentage of the centre panel. loadTemplateObject reads the fields in this same order.
     */
    public String saveConfigurationString() {
        String l_strString = "";
        String l_strRelativeStrengthIndexPeriod = String.valueOf(this.m_nRelativeStrengthIndexPeriod),
                l_strOffsetPeriod = String.valueOf(this.m_nOffsetPeriod), l_strWidth = String.valueOf(this.m_nLineWidth), l_strDash0 = String.valueOf(this.m_objDashPattern[0]), l_strDash1 = String.valueOf(this.m_objDashPattern[1]);
        String l_strUpTrendColor = GeneralMethods.getStringFromColor(this.m_objUpTrendColor), l_strDownTrendColor = GeneralMethods.getStringFromColor(this.m_objDownTrendColor);
        String l_strChartType = String.valueOf(this.m_nChartTemplateType);
        // The height percentage needs a plotter that has already been laid out. A centre panel
        // height of 0 would make this infinite or NaN.
        String l_strHeight = String.valueOf((float) this.m_objPlotter.getHeight()
                / (float) this.m_objMainFrameClass.m_objCenterPanel.getHeight() * 100.0f);
        String l_strStudyORIndicator = String.valueOf(this.m_nStudyORIndicator);

        if (this.m_nStudyORIndicator == 1) {
            l_strString = "@#|" + this.getClass().getName() + "|"
                    + l_strRelativeStrengthIndexPeriod + "|"
                    + l_strWidth + "|"
                    + l_strDash0 + "|"
                    + l_strDash1 + "|" + l_strUpTrendColor + "|" + l_strDownTrendColor + "|" + l_strChartType + "|" + l_strHeight + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + l_strStudyORIndicator + "|" + m_nPointChartSize + "|" + l_strOffsetPeriod;
        } else {
            l_strString = "#|" + String.valueOf(1) + "|" + this.getClass().getName() + "|" + l_strRelativeStrengthIndexPeriod + "|" + l_strWidth + "|" + l_strDash0 + "|" + l_strDash1 + "|" + l_strUpTrendColor + "|" + l_strDownTrendColor + "|" + l_strChartType + "|" + l_strHeight + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|" + m_nPrevChartTemplateType + "|" + l_strStudyORIndicator + "|" + m_nPointChartSize + "|" + l_strOffsetPeriod;
        }
        return l_strString;
    }

    public void loadTemplateObject(String a_strTemplate, TGraph a_objMainFrame) {
        this.m_objMainFrameClass = a_objMainFrame;
        String l_strString = a_strTemplate, l_strTokenizer = "", l_strIndicatorToken = "";
        java.util.StringTokenizer l_objSt, l_objSt1, l_objSt2;
        // In the standalone form the text is split on "#". The first piece is a flag, and the
        // second holds this indicator's fields after one leading token. Any later "#" pieces are
        // child tools and indicators.
        if (this.m_nStudyORIndicator == 1) {
            l_objSt = new java.util.StringTokenizer(l_strString, "#");
            l_strTokenizer = l_objSt.nextToken();
            l_strIndicatorToken = l_objSt.nextToken();
            l_objSt2 = new java.util.StringTokenizer(l_strIndicatorToken, "|");
            l_objSt2.nextToken();
            l_objSt1 = l_objSt2;
        } else {
            // In the overlay form the first two "|" tokens are skipped, for example the "#" and
            // the "1" written by saveConfigurationString, and the fields follow.
            l_objSt = new java.util.StringTokenizer(l_strString, "|");
            l_strTokenizer = l_objSt.nextToken();
            l_strIndicatorToken = l_objSt.nextToken();
            l_objSt1 = l_objSt;
            this.m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
        }

        float l_nHeight = -1;

        m_nRelativeStrengthIndexPeriod = Integer.parseInt(l_objSt1.nextToken());
        this.m_nLineWidth = Float.parseFloat(l_objSt1.nextToken());

        m_objDashPattern = new float[2];
        m_objDashPattern[0] = Float.parseFloat(l_objSt1.nextToken());
        m_objDashPattern[1] = Float.parseFloat(l_objSt1.nextToken());

        m_objLineStyle = new java.awt.BasicStroke(m_nLineWidth, java.awt.BasicStroke.CAP_SQUARE,
                java.awt.BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);

        String l_strUpTrendColor = l_objSt1.nextToken();
        String l_strDownTrendColor = l_objSt1.nextToken();
        // The fields from the chart type onward are optional, so shorter saved strings still load.
        // A missing chart type defaults to 1.
        if (l_objSt1.hasMoreTokens()) {
            this.m_nChartTemplateType = Integer.parseInt(l_objSt1.nextToken());
        } else {
            this.m_nChartTemplateType = 1;
        }
        if (l_objSt1.hasMoreTokens()) {
            l_nHeight = Float.parseFloat(l_objSt1.nextToken());
        }
        String l_strHideOnOff = "";
        if (l_objSt1.hasMoreTokens()) {
            l_strHideOnOff = l_objSt1.nextToken();
        }

        if (l_objSt1.hasMoreTokens()) {
            m_nPrevChartTemplateType = Integer.parseInt(l_objSt1.nextToken());
        }
        this.m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUpTrendColor);
        this.m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDownTrendColor);
        this.m_nRelativeStrengthIndexType = 1;
        if (l_objSt1.hasMoreTokens()) {
            this.m_nStudyORIndicator = Integer.parseInt(l_objSt1.nextToken());
        }
        if (l_objSt1.hasMoreTokens()) {
            this.m_nPointChartSize = Integer.parseInt(l_objSt1.nextToken());
        }
        if (l_objSt1.hasMoreTokens()) {
            this.m_nOffsetPeriod = Integer.parseInt(l_objSt1.nextToken());
        }
        // In overlay mode the previous chart type follows the current one, unless the current type
        // is 7 and a previous type was already stored.
        if (this.m_nStudyORIndicator == 0 && (this.m_nChartTemplateType != 7 || this.m_nPrevChartTemplateType == 0)) {
            this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
        }

        // Only a standalone RSI creates its own plotter. The new plotter is taken as the last
        // element of the plotter vector, so addPlotter must append it.
        if (this.m_nStudyORIndicator == 1) {
            createPopUpMenu();
            this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
            this.m_objMainFrameClass.addPlotter(this, l_nHeight);
            Plotter l_objPlotter = ((Plotter) this.m_objMainFrameClass.m_objNewPlotterVector.lastElement());
            l_objPlotter.setConfigFrame(this);
            l_objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_strHideOnOff));

            // Each remaining piece starts with a type number. Type 3 is a tool, which is loaded
            // only when the leading flag token is "true". Any other type is an indicator, and its
            // class name is resolved within package Chart.
            while (l_objSt.hasMoreTokens()) {
                String l_strTemplatePart = l_objSt.nextToken();
                l_objSt2 = new java.util.StringTokenizer(l_strTemplatePart, "|");
                int l_nType = Integer.parseInt(l_objSt2.nextToken());
                if (l_nType == 3) {
                    if (l_strTokenizer.equals("true")) {
                        String l_strToolClassName = l_objSt2.nextToken();
                        try {
                            Tools l_objTools = ((Tools) Class.forName("Chart." + l_strToolClassName).newInstance());
                            l_objTools.loadTemplateObject(l_strTemplatePart, this.m_objMainFrameClass);
                            l_objPlotter.m_objToolsTickListVector.addElement(l_objTools);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    String l_strIndicatorClassName = l_objSt2.nextToken();
                    try {
                        Indicator l_objIndicator = ((Indicator) Class.forName("Chart." + l_strIndicatorClassName).newInstance());
                        l_objIndicator.loadTemplateObject(l_strTemplatePart, this.m_objMainFrameClass);
                        l_objPlotter.m_objIndicatorConfigListVector.add(l_objIndicator);
                        GeneralConfigFrameInterface l_objGeneralConfigFrame = ((GeneralConfigFrameInterface) l_objPlotter.m_objIndicatorConfigListVector.elementAt(l_objPlotter.m_objIndicatorConfigListVector.size() - 1));
                        String l_strIndicatorName = l_objGeneralConfigFrame.getIndicatorClassName();
                        GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
                        l_objGeneralConfigFrameClass.m_objIndicator = l_objGeneralConfigFrame;
                        l_objGeneralConfigFrameClass.m_objPlotter = l_objPlotter;
                        // The config frame receives a copy of the list as it stands at this point,
                        // so indicators added later are not in it.
                        l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) l_objPlotter.m_objIndicatorConfigListVector.clone();
                        l_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(l_strIndicatorName, l_objGeneralConfigFrameClass);
                        if (l_objGeneralConfigFrame instanceof Indicator) {
                            ((Indicator) l_objGeneralConfigFrame).createSupportIndicators(this.m_objPlotter.m_objGeneralizeConfigFrame);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            setIndicatorStroke(l_objPlotter);
        }
    }

    public void setGeneralConfigPanel(Plotter a_objPlotter) {
        this.m_objPlotter = a_objPlotter;
    }

    /**
     * The dash array is kept by reference. Changes the caller makes to it later show up in
     * getDashPattern and in the saved configuration.
     */
    public void setWidthAndStyle(float a_nWidth, float[] a_objDashPattern) {
        this.m_nLineWidth = a_nWidth;
        this.m_objDashPattern = a_objDashPattern;
        m_objLineStyle = new java.awt.BasicStroke(this.m_nLineWidth, java.awt.BasicStroke.CAP_SQUARE,
                java.awt.BasicStroke.JOIN_MITER, 10, a_objDashPattern, 0);

        this.m_objPlotter.setCheckRepaint(1);
        this.m_objPlotter.repaint();
    }

    public float getWidth() {
        return this.m_nLineWidth;
    }

    public float[] getDashPattern() {
        return this.m_objDashPattern;
    }

    /**
     * A flag of 0 sets the period from parameter 0, and any other flag sets the offset from
     * parameter 1. Every indicator on the plotter is marked for recompute because their input
     * series changes.
     */
    public void setPeriod(float[] a_fltParameters, int a_nFlag) {
        if (m_nStudyORIndicator == 1) {
            if (a_nFlag == 0) {
                this.m_nRelativeStrengthIndexPeriod = (int) a_fltParameters[0];
            } else {
                this.m_nOffsetPeriod = (int) a_fltParameters[1];
            }
            Indicator l_objSetComputeFlagIndicator = null;

            for (int iCntr = 0; iCntr < this.m_objPlotter.m_objIndicatorConfigListVector.size(); iCntr++) {
                l_objSetComputeFlagIndicator = (Indicator) this.m_objPlotter.m_objIndicatorConfigListVector.get(iCntr);
                l_objSetComputeFlagIndicator.setComputeFlag(true);
            }

            Vector l_objIndicatorVector = new Vector();
            m_bSaveVector = true;

            // The chart offset is set from this instance, and the plotter's resulting offset is
            // then stored as the shared RSI offset read back in computeCoordinates.
            this.m_objMainFrameClass.setOffset(m_nOffsetPeriod);

            this.m_objMainFrameClass.m_nOffsetPeriodRSI = this.m_objPlotter.getPlotterOffset();

            // The recompute always runs over the full data set from index 0.
            l_objIndicatorVector = this.computeCoordinates(this.m_objMainFrameClass.m_objData, this.m_objPlotter.getWidth(),
                    this.m_objPlotter.getHeight(), 0, this.m_objMainFrameClass.m_objData.size(), m_nRelativeStrengthIndexPeriod, this.m_objPlotter.m_nPx, this.m_objPlotter.m_nPy);

            this.m_objPlotter.getDataToPlot(l_objIndicatorVector);
            this.m_objMainFrameClass.scroll_Value_Update(true);
            this.m_objPlotter.start();
        } else {
            // In overlay mode only the flag is set here. The series is rebuilt later through the
            // plotter's min/max update, which triggers computeCoordinates.
            if (a_nFlag == 0) {
                this.m_nRelativeStrengthIndexPeriod = (int) a_fltParameters[0];
            } else {
                this.m_nOffsetPeriod = (int) a_fltParameters[1];
            }
            this.m_bSaveVector = true;
            this.m_objPlotter.setIndicatorMaxMin(this);
            this.m_objPlotter.setNewPlotterMinMax();
            this.m_objMainFrameClass.setOffset(this.m_nOffsetPeriod);
            this.m_objMainFrameClass.scroll_Value_Update(true);
            this.m_objPlotter.start();
        }




    }

    public void setColor(java.awt.Color[] a_objColor, int a_nFlag) {

        this.m_objUpTrendColor = a_objColor[0];
        this.m_objDownTrendColor = a_objColor[1];

        this.m_objPlotter.start();

    }

    /**
     * Flag 9 sets the point size to 2 * index + 2, so index 0 gives 2 and index 1 gives 4. Flag 0
     * changes the chart type. Flag 1 applies the indicator chosen from the price-indicator list in
     * standalone mode, or forces a recompute in overlay mode.
     */
    public void setMethodType(int a_nIndex, int a_nFlag) {
        if (a_nFlag == 9) {
            this.m_nPointChartSize = ((a_nIndex + a_nIndex) + 2);
            this.m_objPlotter.start();
        } else {
            if (this.m_nStudyORIndicator == 1) {
                if (a_nFlag == 0) {
                    this.m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);

                    GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), this.getIndicatorClassName(), this.m_objPlotter, this);
                    this.m_objPlotter.setNewPlotterMinMax();
                    this.m_objPlotter.start();
                } else if (a_nFlag == 1) {
                    // Index 0 in the indicator list is taken to mean that nothing was chosen.
                    if (a_nIndex == 0) {
                        return;
                    }
                    String l_strIndicatorName = String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(a_nIndex)));
                    this.m_objMainFrameClass.createIndicator(l_strIndicatorName, this.m_objPlotter);
                }

            } else {
                if (a_nFlag == 0) {
                    this.m_nChartTemplateType = GeneralMethods.setChartType(a_nIndex);
                    this.m_nPrevChartTemplateType = this.m_nChartTemplateType;
                    GeneralMethods.setConfigFrame(this.m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) this.m_objPlotter.m_objIndicatorObject).getIndicatorName(), this.m_objPlotter, this);
                    this.m_objPlotter.setNewPlotterMinMax();
                    this.m_objPlotter.start();
                } else if (a_nFlag == 1) {
                    this.m_bSaveVector = true;
                    this.m_objPlotter.setIndicatorMaxMin(this);
                    this.m_objPlotter.start();
                }
            }
        }
    }

    /**
     * The result is a "#|"-separated list of UI component specs. The period field allows 1 to
     * Integer.MAX_VALUE, the offset field 0 to 20, and the chart type is one of the six names in
     * s. The indicator picker is only added in standalone mode.
     */
    public String getComponentsList() {
        int index = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
        String s = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        this.m_bDefaultValues = Boolean.valueOf(this.m_objMainFrameClass.m_objProperties.getProperty("RSI_SetDefault", String.valueOf(false)));
        String indicatorString = "";
        // The hash keys are read as "0" up to size - 1, so the keys must be consecutive from 0.
        for (int i = 0; i < this.m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            indicatorString += String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }

        String l_strStyleWidthHideAndShow = GeneralMethods.styleWidthHideAndShow(this.m_objMainFrameClass, this.m_nChartTemplateType, this.m_nLineWidth, this.m_objDashPattern, this.m_nPointChartSize);
        String l_strComponentsList = l_strStyleWidthHideAndShow + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|" + "0" + "|" + m_nRelativeStrengthIndexPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1]
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("OffSet Period") + "#|" + 5003 + "|" + 1 + "|" + "1" + "|" + this.m_nOffsetPeriod + "|" + "0" + "|" + "20" + "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1]
                + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|" + "0" + "|" + "0" + "|" + s + "|" + index;

        if (this.m_nStudyORIndicator == 1) {
            l_strComponentsList = l_strComponentsList + "#|" + 5001 + "|" + this.m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|" + "3" + "|" + "1" + "|" + indicatorString + "|" + 0;
        }
        return l_strComponentsList;
    }

    public String getIndicatorClassName() {
        // This exact spelling is used as a lookup key, so changing it would break any matching
        // entries stored elsewhere.
        return "RelativeStrenghtIndex";
    }

    public void deleteIndicator() {



        if (m_nStudyORIndicator == 1) {
            this.m_objMainFrameClass.deleteSelectedPlotter(this.m_objPlotter);
        } else {
            this.m_objPlotter.setCheckRepaint(1);
            this.m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            this.m_objPlotter.m_objIndicatorConfigListVector.remove(this);
            this.m_objMainFrameClass.tableDispose();

            this.m_objPlotter.setNewPlotterMinMax();
            this.m_objPlotter.repaint();
        }


    }

    public java.awt.Color[] getIndicatorsColor() {
        this.m_objColor[0] = this.m_objUpTrendColor;
        this.m_objColor[1] = this.m_objDownTrendColor;
        return this.m_objColor;
    }

    public void setIndicatorName(String a_strIndicatorName) {
        if (this.m_nStudyORIndicator == 0) {
            this.m_strIndicatorName = a_strIndicatorName;
        }
    }

    public void setStudiesUsed(Plotter a_objPlotter, GeneralConfigFrameInterface a_objIndicator) {
    }

    public int getChartType() {
        if (this.m_nStudyORIndicator == 1) {
            return this.m_nChartTemplateType;
        } else {
            return 0;
        }
    }

    public int getYAxisData() {
        if (this.m_nStudyORIndicator == 1) {
            return this.m_nYAxisData;
        } else {
            return 0;
        }
    }

    /**
     * Adds the default 30 and 70 level lines. The down line is added first, then the up line.
     */
    public void createHorizontalLine() {
        if (this.m_nStudyORIndicator == 1) {
            createTwoHorizontalLines(this.m_nHorizontalLinePriceValueDown, "HorizontalLine");
            createTwoHorizontalLines(this.m_nHorizontalLinePriceValueUp, "HorizontalLine1");
        }
    }

    private void createTwoHorizontalLines(final float a_nHorizontalLinePriceValue, String a_strIndicator) {
        HorizontalLine a_objHorizontalLine = new HorizontalLine(this.m_objMainFrameClass);
        a_objHorizontalLine.setHorizontalLinePriceValue(a_nHorizontalLinePriceValue);
        this.m_objPlotter.m_objIndicatorConfigListVector.addElement(a_objHorizontalLine);
        GeneralConfigFrameClass l_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
        l_objGeneralConfigFrameClass.m_objIndicator = a_objHorizontalLine;
        l_objGeneralConfigFrameClass.m_objPlotter = this.m_objPlotter;
        // The config frame holds the plotter's live list here, not a copy, so it sees later
        // additions.
        l_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = this.m_objPlotter.m_objIndicatorConfigListVector;
        this.m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(a_strIndicator, l_objGeneralConfigFrameClass);
    }

    public java.util.Vector getIndicatorVector() {
        return m_objDataValue;
    }

    public java.util.Vector getNewPlotterIndicatorVector() {
        return m_objDataValue;
    }

    /**
     * Overlay variant: the RSI is computed over another study's float[] series. It returns at once
     * unless this instance is in overlay mode.
     */
    public synchronized void computeCoordinates(java.awt.Graphics a_objGraphics, Vector a_objData, int a_nGraphWidth, int a_nGraphHeight,
            int a_nStartIndex, int a_nEndIndex, int a_nPeriod, float a_nPx, float a_nPy, int a_nType, java.util.Vector a_objData1) {
        float l_fLTP, l_nDiff, l_nAverageGainFirstTime, l_nAverageLossFirstTime, l_nRelativeStrength, l_nRSI, l_nPreviousPrice, l_nCurrentPrice, l_nSumGian, l_nSumLoss, l_nAverageGainAfterTime, l_nAverageLossAfterTime;
        int l_nIntialFirstTime_P = 0, l_nFirstTimeTrigger_Q = 0, l_nSecondTime_R = 0;

        if (this.m_nStudyORIndicator != 0) {
            return;
        }
        // index of the first real value in the source study data
        int l_nNofZeroInVector = 0;
        // The study's own leading placeholders are skipped. If every entry is a placeholder the
        // start stays at 0.
        for (int l_nCntr = 0; l_nCntr < a_objData.size(); l_nCntr++) {
            if (((float[]) a_objData.elementAt(l_nCntr))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                l_nNofZeroInVector = l_nCntr;
                break;
            }
        }

        // Needs period + 1 real values after the leading placeholders. Otherwise the series is
        // emptied.
        if (l_nNofZeroInVector + a_nPeriod + 1 > a_objData.size()) {
            m_objDataValue.clear();
            m_objDataValueOffset.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(0);
            return;
        }
        if ((m_bSaveVector == true) || (m_objDataValue.isEmpty() == true) || m_objDataValue == null) {
            l_nIntialFirstTime_P = 0;
            m_nAverageGain = m_nAverageLoss = l_nSumGian = l_nSumLoss = l_nRelativeStrength = 0;

            l_nFirstTimeTrigger_Q = 0;
            l_nCurrentPrice = l_nAverageGainAfterTime = l_nAverageLossAfterTime = 0;
            l_nPreviousPrice = 0;
            m_objDataValue.clear();
            m_objDataValue = null;
            m_objDataValue = new Vector(Math.round(a_objData.size() * 1.2f), Math.round(a_objData.size() * 0.2f));
            m_nDiffAverageGain = m_nDiffAverageLoss = 0;
            int l_nCntr = l_nNofZeroInVector;
            // Pads the series so that output index i still lines up with source index i. Example:
            // 5 source placeholders and period 14 give 19 pads.
            for (int i = 0; i < l_nNofZeroInVector + a_nPeriod; i++) {
                m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
            }

            for (int i = l_nNofZeroInVector + a_nPeriod; i < a_objData.size(); i++) {
                if (l_nFirstTimeTrigger_Q != 1) {
                    for (int j = 0; j < a_nPeriod; j++) {
                        // The seed mean uses the first `period` changes that start at the first
                        // real source value.
                        l_nCurrentPrice = ((float[]) a_objData.elementAt(j + l_nNofZeroInVector + 1))[0];
                        l_nPreviousPrice = ((float[]) a_objData.elementAt(j + l_nNofZeroInVector))[0];
                        if (l_nCurrentPrice > l_nPreviousPrice) {
                            l_nSumGian += l_nCurrentPrice - l_nPreviousPrice;
                        }
                        if (l_nCurrentPrice < l_nPreviousPrice) {
                            l_nSumLoss += l_nPreviousPrice - l_nCurrentPrice;
                        }

                        l_nCntr++;
                    }

                    m_nAverageGain = l_nSumGian / a_nPeriod;
                    m_nAverageLoss = l_nSumLoss / a_nPeriod;

                    if (m_nAverageLoss != 0) {
                        l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
                    }
                    m_objDataValue.add(new float[]{(m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100});
                    l_nFirstTimeTrigger_Q = 1;
                } else {
                    l_nAverageGainAfterTime = 0;
                    l_nAverageLossAfterTime = 0;
                    // l_nCntr now points at the source value before the next change. It starts at
                    // first real index + period after the seed loop.
                    l_nCurrentPrice = ((float[]) a_objData.elementAt(l_nCntr + 1))[0];
                    l_nPreviousPrice = ((float[]) a_objData.elementAt(l_nCntr))[0];
                    if (l_nCurrentPrice > l_nPreviousPrice) {
                        l_nAverageGainAfterTime = l_nCurrentPrice - l_nPreviousPrice;
                    }
                    if (l_nCurrentPrice < l_nPreviousPrice) {
                        l_nAverageLossAfterTime = l_nPreviousPrice - l_nCurrentPrice;
                    }
                    m_nDiffAverageGain = m_nAverageGain;
                    m_nAverageGain = ((m_nAverageGain * (a_nPeriod - 1)) + l_nAverageGainAfterTime) / a_nPeriod;
                    m_nDiffAverageGain = m_nAverageGain - m_nDiffAverageGain;
                    m_nDiffAverageLoss = m_nAverageLoss;
                    m_nAverageLoss = ((m_nAverageLoss * (a_nPeriod - 1)) + l_nAverageLossAfterTime) / a_nPeriod;
                    m_nDiffAverageLoss = m_nAverageLoss - m_nDiffAverageLoss;
                    if (m_nAverageLoss != 0) {
                        l_nRelativeStrength = m_nAverageGain / m_nAverageLoss;
                    }
                    l_nRSI = (m_nAverageLoss != 0) ? 100 - (100 / (1 + l_nRelativeStrength)) : 100;
                    m_objDataValue.add(new float[]{l_nRSI});
                    l_nCntr++;
                    if (l_nRSI > m_nRSIMax) {
                        m_nRSIMax = l_nRSI;
                    }
                    if (l_nRSI < m_nRSIMin) {
                        m_nRSIMin = l_nRSI;
                    }
                }
            }
            m_bSaveVector = false;

            int l_nCountLoop = 0;
            m_objDataValueOffset.clear();
            for (int cntr = 0; cntr < m_objDataValue.size() + m_nOffsetPeriod; cntr++) {
                if (cntr < m_nOffsetPeriod) {
                    m_objDataValueOffset.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
                } else {
                    m_objDataValueOffset.add(m_objDataValue.get(l_nCountLoop));
                    l_nCountLoop++;
                }
            }

        }
    }

    /**
     * The RSI range is only set from outside in overlay mode. A standalone plotter keeps the range
     * it computed itself.
     */
    public void setIndicatorMaxMinValue(float a_nIndicatorMin, float a_nIndicatorMax) {
        if (this.m_nStudyORIndicator != 0) {
            return;
        } else {
            this.m_nRSIMin = a_nIndicatorMin;
            this.m_nRSIMax = a_nIndicatorMax;
        }
    }

    public float getIndicatorMax() {
        return this.m_nRSIMax;
    }

    public float getIndicatorMin() {
        return this.m_nRSIMin;
    }

    /**
     * a_nIndex is treated as 1-based. A value of 0 or a value past the series end is outside
     * the vector's range.
     */
    public float getNearestLocation(int a_nIndex, float a_nValue) {
        return ((float[]) this.m_objDataValue.get(a_nIndex - 1))[0];
    }

    public String[] getOperandNamesList() {
        return new String[]{this.toString()};
    }

    public int[] getOperandDataIndexsList() {
        return new int[]{0};
    }

    /**
     * Out-of-range indexes return the 1.00E-11f placeholder, not an error value.
     */
    public float getValue(int a_nReqIndex, int a_nDataIndex) {
        if (a_nReqIndex < 0 || a_nReqIndex > this.m_objDataValueOffset.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return ((float[]) this.m_objDataValueOffset.elementAt(a_nReqIndex))[a_nDataIndex];
        }
    }

    /**
     * In overlay mode the name is expected to be toString() followed by a number. For example,
     * "RSI[I]2" gives 2. The exact base name gives 0.
     */
    public int getCount() {
        if (this.m_nStudyORIndicator == 1) {
            return 0;
        }
        if (this.toString().equalsIgnoreCase(this.m_strIndicatorName)) {
            return 0;
        } else {
            return Integer.valueOf(this.m_strIndicatorName.substring(this.toString().length(), this.m_strIndicatorName.length()));
        }
    }

    public String getIndicatorName() {
        if (this.m_nStudyORIndicator == 1) {
            return this.toString();
        } else {
            return this.m_strIndicatorName;
        }
    }

    /**
     * The index is relative to the first visible bar recorded in the last draw call.
     */
    public float getValue(int a_nReqIndex, int a_nDataIndex, int a_nStartIndex, int a_nVisibleCount) {
        if (a_nReqIndex < 0 || this.m_nNewStartIndex + a_nReqIndex > this.m_objDataValueOffset.size() - 1) {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        } else {
            return ((float[]) this.m_objDataValueOffset.get(this.m_nNewStartIndex + a_nReqIndex))[a_nDataIndex];
        }
    }

    public void createSupportIndicators(GeneralizeConfigFrame a_objParPlotter) {
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    public void clearAllVector() {
        if (m_objDataValue != null) {
            m_objDataValue.clear();
        }
    }

    public float[] getPeriodArray() {
        float l_nReturnValue[] = new float[1];
        l_nReturnValue[0] = this.m_nRelativeStrengthIndexPeriod;

        return l_nReturnValue;
    }

    /**
     * The first HorizontalLine found on the plotter sets the up level, and the second sets the
     * down level. Flag 100 writes the current settings to the properties under the "RSI" prefix.
     */
    public void setCheckFlag(boolean a_bCheckFlag, int a_nFlag) {
        boolean l_bFlagUp = true;
        boolean l_bFlagDown = true;
        Indicator l_objTemp;
        for (int i = 0; i < this.m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
            l_objTemp = (Indicator) this.m_objPlotter.m_objIndicatorConfigListVector.elementAt(i);
            if (l_objTemp instanceof HorizontalLine) {
                if (l_bFlagUp) {
                    this.m_nHorizontalLinePriceValueUp = l_objTemp.getValue(0, m_nNewStartIndex, m_nNewStartIndex, a_nFlag);
                    l_bFlagUp = false;
                } else if (l_bFlagDown) {
                    this.m_nHorizontalLinePriceValueDown = l_objTemp.getValue(0, m_nNewStartIndex, m_nNewStartIndex, a_nFlag);
                    l_bFlagDown = false;
                }
            }
        }
        if (a_nFlag == 100) {
            this.m_bDefaultValues = a_bCheckFlag;
            String l_strKey[] = {"Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "OffsetPeriod", "Indicator Type", "Chart Type", "SetDefault", "Point Size", "HorizontalLineUp", "HorizontalLineDown"};
            Object l_objValue[] = {this.m_objUpTrendColor, this.m_objDownTrendColor, this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_nRelativeStrengthIndexPeriod, this.m_nOffsetPeriod, this.m_nRelativeStrengthIndexType,
                this.m_nChartTemplateType, this.m_bDefaultValues, this.m_nPointChartSize, this.m_nHorizontalLinePriceValueUp, this.m_nHorizontalLinePriceValueDown};
            GeneralMethods.writeAndremovProperties(this.m_objMainFrameClass, l_strKey, l_objValue, "RSI");
        }
    }

    public boolean getCheckFlag(int a_nFlag) {
        return this.m_bDefaultValues;
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    public void setPreviousChartTemplateType(int a_nType) {
        this.m_nPrevChartTemplateType = a_nType;
    }

    /**
     * Chart type 7 defers to the stored previous type. Every other type reports itself.
     */
    public int getPreviousChartTemplateType() {
        if (this.m_nChartTemplateType != 7) {
            return this.m_nChartTemplateType;
        }
        return this.m_nPrevChartTemplateType;
    }

    public int getStudyOrIndicatorType() {
        return this.m_nStudyORIndicator;
    }

    public float getValueForPivotpointIntraDay(int a_nReqIndex, int a_nDataIndex) {
        return 0;
    }

    public String getIndicatorString() {
        String indicatorString = "";
        for (int i = 0; i < this.m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
            indicatorString += String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
        }
        return indicatorString;
    }

    /**
     * Returns 1 for a standalone plotter and 3 for an overlay on another study.
     */
    public int getActualTypeOfStudyOrIndicator() {
        if (m_nStudyORIndicator == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    public int getOffsetPeriod() {
        return this.m_nOffsetPeriod;

    }
}
