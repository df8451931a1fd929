package Chart;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Computes KST oscillator values, one float[1] per data bar, into m_objKSTOscVector. Each of four
 * price rates of change is smoothed over its own period and multiplied by its weightage, and the
 * four results are summed. Bars with no value hold 1.0E-11F.
 */
class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Output series. Each element is a one-item float array, so its index matches the bar index in
     * the data vector.
     */
    private Vector m_objKSTOscVector = (Vector) new Vector(0);
    private boolean m_bSaveVector = true;
    /**
     * Cleared once a computation finishes.
     */
    protected boolean m_bSetCalcPeriod = true;
    private int m_nPeriodOne;
    private int m_nWeightageOne;
    private int m_nPeriodTwo;
    private int m_nWeightageTwo;
    private int m_nPeriodThree;
    private int m_nWeightageThree;
    private int m_nPeriodFour;
    private int m_nWeightageFour;
    /**
     * Used as the look-back offset for the rate of change of the first period. The other three LTP
     * fields do the same for their periods.
     */
    private int m_nLTPFirstBar1;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4;
    private float m_nFirstMV = 0.0F;
    private float m_nFirstMV1 = 0.0F;
    private float m_nFirstMV2 = 0.0F;
    private float m_nFirstMV3 = 0.0F;
    /**
     * Holds the sum of the weights 1..p for the first weighted period, p(p+1)/2. For p = 3 that is
     * 6.
     */
    private float m_nDenometer = 0.0F;
    private float m_nDenometer1 = 0.0F;
    private float m_nDenometer2 = 0.0F;
    private float m_nDenometer3 = 0.0F;
    /**
     * Keeps the moving value from before the current bar for the first EMA period. It is written
     * here but not read.
     */
    private float m_nDiffFirstMV = 0.0F;
    private float m_nDiffFirstMV1 = 0.0F;
    private float m_nDiffFirstMV2 = 0.0F;
    private float m_nDiffFirstMV3 = 0.0F;

    /**
     * Weighted-average variant of the oscillator. The output keeps one entry per bar, and the
     * first m_nStart + (shortest period) - 1 entries are 1.0E-11F.
     */
    private void computeWeightedMovingAverageCoordinates(Vector<Tick> m_objDataVector, int NoOfPoints, int x1, int y1, int w, int h, float MinTick, float TickBlockChange) {

        if (NoOfPoints >= m_objDataVector.size()) {
            this.m_objKSTOscVector.clear();
        }

        // The output is rebuilt when saving is on or when it is empty. Because of ||, the null
        // test is reached only after isEmpty has already run.
        if (this.m_bSaveVector || this.m_objKSTOscVector.isEmpty() || this.m_objKSTOscVector == null) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            // Capacity is 1.2 times the bar count, and it grows by 0.2 times the bar count. For
            // 100 bars that is a capacity of 120 and steps of 20.
            this.m_objKSTOscVector = (Vector) (new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F)));
        }

        float m_nlValue = 0.0F;
        float m_nlValue1 = 0.0F;
        float m_nlValue2 = 0.0F;
        float m_nlValue3 = 0.0F;
        float m_nSum = 0.0F;
        float m_nSum1 = 0.0F;
        float m_nSum2 = 0.0F;
        float m_nSum3 = 0.0F;
        Vector ROCPeriod1Vector = new Vector();
        ROCPeriod1Vector.clear();
        Object ROCPeriod1SeriesVector = null;
        ROCPeriod1SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod2Vector = new Vector();
        ROCPeriod2Vector.clear();
        Object ROCPeriod2SeriesVector = null;
        ROCPeriod2SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod3Vector = new Vector();
        ROCPeriod3Vector.clear();
        Object ROCPeriod3SeriesVector = null;
        ROCPeriod3SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        Vector ROCPeriod4Vector = new Vector();
        ROCPeriod4Vector.clear();
        Object ROCPeriod4SeriesVector = null;
        ROCPeriod4SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        List m_objList = new ArrayList();
        m_objList.add(this.m_nPeriodOne);
        m_objList.add(this.m_nPeriodTwo);
        m_objList.add(this.m_nPeriodThree);
        m_objList.add(this.m_nPeriodFour);
        // After sorting, index 0 holds the shortest of the four periods. This decides where real
        // output values begin.
        Collections.sort(m_objList);
        int m_nMin = ((Integer) m_objList.get(0)).intValue();
        int m_nStart = 0;
        int f;

        // 1.0E-11F marks a bar without a value; find the first bar that has one
        for (f = 0; f < m_objDataVector.size(); ++f) {
            if (this.getOHLCPricePoint(m_objDataVector, f) != 1.0E-11F) {
                m_nStart = f;
                break;
            }
        }

        // Too few bars for even the shortest period clears the output. Padding is still appended
        // after this.
        if (m_objDataVector.size() < m_nStart + m_nMin) {
            this.m_objKSTOscVector.clear();
        }

        int i;
        // Bars before the first valid price get the no-value marker in all five series, so their
        // indices stay in step.
        for (f = 0; f < m_nStart; ++f) {
            this.m_objKSTOscVector.add(new float[]{1.0E-11F});
            ROCPeriod1Vector.add(1.0E-11F);
            ROCPeriod2Vector.add(1.0E-11F);
            ROCPeriod3Vector.add(1.0E-11F);
            ROCPeriod4Vector.add(1.0E-11F);
        }

        // The first m_nMin - 1 valid bars cannot yet produce a value, so they are padded the same
        // way. Example: start 2, shortest period 5, gives bars 2 to 5 padded.
        for (f = m_nStart; f < m_nStart + m_nMin - 1; ++f) {
            ROCPeriod1Vector.add(1.0E-11F);
            ROCPeriod2Vector.add(1.0E-11F);
            ROCPeriod3Vector.add(1.0E-11F);
            ROCPeriod4Vector.add(1.0E-11F);
            this.m_objKSTOscVector.add(new float[]{1.0E-11F});
        }

        f = m_nStart + m_nMin - 1;

        // These nested loops run once. The innermost loop fills the rate-of-change series, and the
        // code after it returns.
        while (true) {
            while (true) {
                while (f < m_objDataVector.size()) {
                    // A real rate of change is computed only once the look-back bar lies at or
                    // after the first valid bar. Before that the rate is 0.
                    if (f - this.m_nLTPFirstBar1 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar1 + 1;
                        m_nlValue = 0.0F;
                        m_nSum = 0.0F;
                        float m_nROCValuePrev = 0.0F;
                        // Percentage change from bar i to bar f. Example: prices 110 at f and 100
                        // at i give 10. A price of 0 at bar i divides by zero.
                        ROCPeriod1Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod1Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar2 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar2 + 1;
                        m_nlValue1 = 0.0F;
                        m_nSum1 = 0.0F;
                        float m_nROCValuePrev1 = 0.0F;
                        ROCPeriod2Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod2Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar3 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar3 + 1;
                        m_nlValue2 = 0.0F;
                        m_nSum2 = 0.0F;
                        float m_nROCValuePrev2 = 0.0F;
                        ROCPeriod3Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod3Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar4 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar4 + 1;
                        m_nlValue3 = 0.0F;
                        m_nSum3 = 0.0F;
                        float m_nROCValuePrev3 = 0.0F;
                        ROCPeriod4Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod4Vector.add(Float.valueOf(0.0F));
                    }

                    ++f;
                }

                float nROC1 = 0.0F;
                float nROC2 = 0.0F;
                float nROC3 = 0.0F;
                float nROC4 = 0.0F;
                // Weights run from p down to 1, so the divisor is their sum, p(p+1)/2. For p = 4
                // that is 10.
                this.m_nDenometer = (float) (this.m_nPeriodOne * (this.m_nPeriodOne + 1)) / 2.0F;
                this.m_nDenometer1 = (float) (this.m_nPeriodTwo * (this.m_nPeriodTwo + 1)) / 2.0F;
                this.m_nDenometer2 = (float) (this.m_nPeriodThree * (this.m_nPeriodThree + 1)) / 2.0F;
                this.m_nDenometer3 = (float) (this.m_nPeriodFour * (this.m_nPeriodFour + 1)) / 2.0F;

                // Writes one output entry for each bar from the first computable bar to the end.
                // Together with the padding, the output length equals the number of bars.
                for (f = m_nStart + m_nMin - 1; f < m_objDataVector.size(); ++f) {
                    m_nlValue = 0.0F;
                    m_nlValue1 = 0.0F;
                    m_nlValue2 = 0.0F;
                    m_nlValue3 = 0.0F;
                    m_nSum = 0.0F;
                    m_nSum1 = 0.0F;
                    m_nSum2 = 0.0F;
                    m_nSum3 = 0.0F;
                    // The f >= period test keeps u - 1 from going below index 0. Below that point
                    // this component counts as 0.
                    if (f >= this.m_nPeriodOne) {
                        i = this.m_nPeriodOne;

                        // Reads ROC entries f-1 back to f-p. The newest of these gets weight p and
                        // the oldest gets weight 1.
                        for (int u = f; u > f - this.m_nPeriodOne; --u) {
                            m_nSum += (float) i * (Float) ROCPeriod1Vector.get(u - 1);
                            --i;
                        }

                        nROC1 = m_nSum / this.m_nDenometer;
                    } else {
                        nROC1 = 0.0F;
                    }

                    if (f >= this.m_nPeriodTwo) {
                        i = this.m_nPeriodTwo;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodTwo; --u2) {
                            m_nSum1 += (float) i * (Float) ROCPeriod2Vector.get(u2 - 1);
                            --i;
                        }

                        nROC2 = m_nSum1 / this.m_nDenometer1;
                    } else {
                        nROC2 = 0.0F;
                    }

                    if (f >= this.m_nPeriodThree) {
                        i = this.m_nPeriodThree;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodThree; --u2) {
                            m_nSum2 += (float) i * (Float) ROCPeriod3Vector.get(u2 - 1);
                            --i;
                        }

                        nROC3 = m_nSum2 / this.m_nDenometer2;
                    } else {
                        nROC3 = 0.0F;
                    }

                    if (f >= this.m_nPeriodFour) {
                        i = this.m_nPeriodFour;

                        int u2;
                        for (u2 = f; u2 > f - this.m_nPeriodFour; --u2) {
                            m_nSum3 += (float) i * (Float) ROCPeriod4Vector.get(u2 - 1);
                            --i;
                        }

                        nROC4 = m_nSum3 / this.m_nDenometer3;
                    } else {
                        nROC4 = 0.0F;
                    }

                    float m_nROCValue = 0.0F;
                    // The KST value is the weightage-scaled sum of the four smoothed rates.
                    m_nROCValue = nROC1 * (float) this.m_nWeightageOne + nROC2 * (float) this.m_nWeightageTwo + nROC3 * (float) this.m_nWeightageThree + nROC4 * (float) this.m_nWeightageFour;
                    this.m_objKSTOscVector.add(new float[]{m_nROCValue});
                }

                this.m_bSetCalcPeriod = false;
                return;
            }
        }
    }

    /**
     * Exponential-average variant. It has the same padding and rate-of-change layout as the
     * weighted variant, but each component is smoothed by carrying its last EMA forward.
     */
    private void computeExponentionalMovingAverageCoordinates(Vector<Tick> m_objDataVector, int NoOfPoints, int x1, int y1, int w, int h, float MinTick, float TickBlockChange) {
        // When the requested point count covers every bar, the output is replaced with a new empty
        // vector before the usual rebuild test.
        if (NoOfPoints >= m_objDataVector.size()) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            this.m_objKSTOscVector = new Vector(0);
        }

        if (this.m_bSaveVector || this.m_objKSTOscVector.isEmpty() || this.m_objKSTOscVector == null) {
            this.m_objKSTOscVector.clear();
            this.m_objKSTOscVector = null;
            this.m_objKSTOscVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        }

        // Any period longer than the data clears the output. The four tests do the same thing for
        // each period.
        if (m_objDataVector.size() < this.m_nPeriodOne) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodTwo) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodThree) {
            this.m_objKSTOscVector.clear();
        }

        if (m_objDataVector.size() < this.m_nPeriodFour) {
            this.m_objKSTOscVector.clear();
        }

        Vector ROCPeriod1Vector = new Vector();
        Vector ROCPeriod2Vector = new Vector();
        Vector ROCPeriod3Vector = new Vector();
        Vector ROCPeriod4Vector = new Vector();
        ROCPeriod1Vector.clear();
        Object ROCPeriod1SeriesVector = null;
        ROCPeriod1SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod2Vector.clear();
        Object ROCPeriod2SeriesVector = null;
        ROCPeriod2SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod3Vector.clear();
        Object ROCPeriod3SeriesVector = null;
        ROCPeriod3SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        ROCPeriod4Vector.clear();
        Object ROCPeriod4SeriesVector = null;
        ROCPeriod4SeriesVector = new Vector(Math.round((float) m_objDataVector.size() * 1.2F), Math.round((float) m_objDataVector.size() * 0.2F));
        List m_objList = new ArrayList();
        m_objList.add(this.m_nPeriodOne);
        m_objList.add(this.m_nPeriodTwo);
        m_objList.add(this.m_nPeriodThree);
        m_objList.add(this.m_nPeriodFour);
        Collections.sort(m_objList);
        int m_nMin = ((Integer) m_objList.get(0)).intValue();
        int m_nStart = 0;
        // m_nStart is still 0 here, so this test compares only against the shortest period.
        if (m_objDataVector.size() < m_nStart + m_nMin) {
            this.m_objKSTOscVector.clear();
        }

        // 1.0E-11F marks a bar without a value; find the first bar that has one
        int f;
        for (f = 0; f < m_objDataVector.size(); ++f) {
            if ((float) this.getOHLCPricePoint(m_objDataVector, f) != 1.0E-11F) {
                m_nStart = f;
                break;
            }
        }

        for (f = 0; f < m_nStart; ++f) {
            this.m_objKSTOscVector.add(new float[]{1.0E-11F});
            ROCPeriod1Vector.add(1.0E-11F);
            ROCPeriod2Vector.add(1.0E-11F);
            ROCPeriod3Vector.add(1.0E-11F);
            ROCPeriod4Vector.add(1.0E-11F);
        }

        for (f = m_nStart; f < m_nStart + m_nMin - 1; ++f) {
            ROCPeriod1Vector.add(1.0E-11F);
            ROCPeriod2Vector.add(1.0E-11F);
            ROCPeriod3Vector.add(1.0E-11F);
            ROCPeriod4Vector.add(1.0E-11F);
            this.m_objKSTOscVector.add(new float[]{1.0E-11F});
        }

        f = m_nStart + m_nMin - 1;

        int i;
        while (true) {
            while (true) {
                while (f < m_objDataVector.size()) {
                    if (f - this.m_nLTPFirstBar1 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar1 + 1;
                        float m_nlValue = 0.0F;
                        float m_nSum = 0.0F;
                        float m_nROCValuePrev = 0.0F;
                        ROCPeriod1Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod1Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar2 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar2 + 1;
                        float m_nlValue1 = 0.0F;
                        float m_nSum1 = 0.0F;
                        float m_nROCValuePrev1 = 0.0F;
                        ROCPeriod2Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod2Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar3 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar3 + 1;
                        float m_nlValue2 = 0.0F;
                        float m_nSum2 = 0.0F;
                        float m_nROCValuePrev2 = 0.0F;
                        ROCPeriod3Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod3Vector.add(Float.valueOf(0.0F));
                    }

                    if (f - this.m_nLTPFirstBar4 - (m_nStart - 1) >= 0) {
                        i = f - this.m_nLTPFirstBar4 + 1;
                        float m_nlValue3 = 0.0F;
                        float m_nSum3 = 0.0F;
                        float m_nROCValuePrev3 = 0.0F;
                        ROCPeriod4Vector.add(Float.valueOf(100.0F * (this.getOHLCPricePoint(m_objDataVector, f) / this.getOHLCPricePoint(m_objDataVector, i) - 1.0F)));
                    } else {
                        ROCPeriod4Vector.add(Float.valueOf(0.0F));
                    }

                    ++f;
                }

                float nEMA1 = 0.0F;
                float nEMA2 = 0.0F;
                float nEMA3 = 0.0F;
                float nEMA4 = 0.0F;
                float m_nSmotherConst1 = 0.0F;
                float m_nSmotherConst2 = 0.0F;
                float m_nSmotherConst3 = 0.0F;
                float m_nSmotherConst4 = 0.0F;
                // Each smoothing constant is derived from its own period. The same constant feeds
                // both the new-value weight and the carry-over weight, 1 - k.
                m_nSmotherConst1 = 2.0F / (float) this.m_nPeriodOne + 1.0F;
                m_nSmotherConst2 = 2.0F / (float) this.m_nPeriodTwo + 1.0F;
                m_nSmotherConst3 = 2.0F / (float) this.m_nPeriodThree + 1.0F;
                m_nSmotherConst4 = 2.0F / (float) this.m_nPeriodFour + 1.0F;
                this.m_nFirstMV = 0.0F;
                this.m_nFirstMV1 = 0.0F;
                this.m_nFirstMV2 = 0.0F;
                this.m_nFirstMV3 = 0.0F;

                // seed each EMA with the simple average of its first period
                for (f = m_nStart; f < m_nStart + this.m_nPeriodOne; ++f) {
                    this.m_nFirstMV += (Float) ROCPeriod1Vector.get(f);
                }

                this.m_nFirstMV /= (float) this.m_nPeriodOne;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodTwo; ++f) {
                    this.m_nFirstMV1 += (Float) ROCPeriod2Vector.get(f);
                }

                this.m_nFirstMV1 /= (float) this.m_nPeriodTwo;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodThree; ++f) {
                    this.m_nFirstMV2 += (Float) ROCPeriod3Vector.get(f);
                }

                this.m_nFirstMV2 /= (float) this.m_nPeriodThree;

                for (f = m_nStart; f < m_nStart + this.m_nPeriodFour; ++f) {
                    this.m_nFirstMV3 += (Float) ROCPeriod4Vector.get(f);
                }

                this.m_nFirstMV3 /= (float) this.m_nPeriodFour;

                for (f = m_nStart + m_nMin - 1; f < m_objDataVector.size(); ++f) {
                    nEMA1 = 0.0F;
                    nEMA2 = 0.0F;
                    nEMA3 = 0.0F;
                    nEMA4 = 0.0F;
                    // Before its period is reached, a component yields 0. That 0 then becomes the
                    // carried value for the next bar.
                    if (f >= this.m_nPeriodOne) {
                        this.m_nDiffFirstMV = this.m_nFirstMV;
                        // The new EMA combines this bar's rate with the carried value from the
                        // previous bar, or with the seed on the first computed bar.
                        nEMA1 = (Float) ROCPeriod1Vector.get(f) * m_nSmotherConst1 + this.m_nFirstMV * (1.0F - m_nSmotherConst1);
                    } else {
                        nEMA1 = 0.0F;
                    }

                    if (f >= this.m_nPeriodTwo) {
                        this.m_nDiffFirstMV1 = this.m_nFirstMV1;
                        nEMA2 = (Float) ROCPeriod2Vector.get(f) * m_nSmotherConst2 + this.m_nFirstMV1 * (1.0F - m_nSmotherConst2);
                    } else {
                        nEMA2 = 0.0F;
                    }

                    if (f >= this.m_nPeriodThree) {
                        this.m_nDiffFirstMV2 = this.m_nFirstMV2;
                        nEMA3 = (Float) ROCPeriod3Vector.get(f) * m_nSmotherConst3 + this.m_nFirstMV2 * (1.0F - m_nSmotherConst3);
                    } else {
                        nEMA3 = 0.0F;
                    }

                    if (f >= this.m_nPeriodFour) {
                        this.m_nDiffFirstMV3 = this.m_nFirstMV3;
                        nEMA4 = (Float) ROCPeriod4Vector.get(f) * m_nSmotherConst4 + this.m_nFirstMV3 * (1.0F - m_nSmotherConst4);
                    } else {
                        nEMA4 = 0.0F;
                    }

                    float m_nROCValue = 0.0F;
                    m_nROCValue = nEMA1 * (float) this.m_nWeightageOne + nEMA2 * (float) this.m_nWeightageTwo + nEMA3 * (float) this.m_nWeightageThree + nEMA4 * (float) this.m_nWeightageFour;
                    this.m_objKSTOscVector.add(new float[]{m_nROCValue});
                    // Carries each component's EMA to the next bar. Order matters: this must
                    // follow the sum so the current bar uses the previous values.
                    this.m_nFirstMV = nEMA1;
                    this.m_nFirstMV1 = nEMA2;
                    this.m_nFirstMV2 = nEMA3;
                    this.m_nFirstMV3 = nEMA4;
                }

                // Marks the calculation as done for the current period settings.
                this.m_bSetCalcPeriod = false;
                return;
            }
        }
    }

}
