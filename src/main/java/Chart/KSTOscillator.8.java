package Chart;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {
    private int m_nKSTOscillatorType;
    private Vector m_objKSTOscVector = new Vector(0);
    private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
    private int m_nPeriodOne;
    private int m_nWeightageOne;
    private int m_nPeriodTwo;
    private int m_nWeightageTwo;
    private int m_nPeriodThree;
    private int m_nWeightageThree;
    private int m_nPeriodFour;
    private int m_nWeightageFour;
    private int m_nLTPFirstBar1;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4;
    int m_nStudyORIndicator = 1;
    private int m_nFastSCPeriod;
    private int m_nSlowSCPeriod;
    private float m_nDiffLastLTPSum = 0;
    private float m_nDiffLastLTPSum1 = 0;
    private float m_nDiffLastLTPSum2 = 0;
    private float m_nDiffLastLTPSum3 = 0;
    private float m_nLastLTPSum = 0;
    private float m_nLastLTPSum1 = 0;
    private float m_nLastLTPSum2 = 0;
    private float m_nLastLTPSum3 = 0;
    private float m_nFirstMV = 0;
    private float m_nFirstMV1 = 0;
    private float m_nFirstMV2 = 0;
    private float m_nFirstMV3 = 0;
    private float m_nDenometer = 0;
    private float m_nDenometer1 = 0;
    private float m_nDenometer2 = 0;
    private float m_nDenometer3 = 0;
    private float m_nDiffFirstMV = 0;
    private float m_nDiffFirstMV1 = 0;
    private float m_nDiffFirstMV2 = 0;
    private float m_nDiffFirstMV3 = 0;
    private float m_nWilderMovingAverage = 0;
    private float m_nWilderMovingAverageDiff = 0;
    private float m_nTriangularMAFirstLastLTPSum = 0;
    private float m_nDiffTriangularMAFirstLastLTPSum = 0;
    private float m_nTriangularMASecondLastLTPSum = 0;
    private float m_nDiffTriangularMASecondLastLTPSum = 0;


    @Override
    public synchronized void computeLastTick(Vector<Tick> objTicksVector) {
        int nStartIndex = 0;
        // nStartIndex is always 0 here, so the third test never holds. An empty or null tick list
        // wipes all cached output before returning.
        if ((objTicksVector == null) || (objTicksVector.isEmpty()) || (nStartIndex > objTicksVector.size())) {
            clearAllVector();
            return;
        }
        // With no cached output there is no running state to extend, so the whole series is
        // rebuilt. m_nStudyORIndicator picks which computeCoordinates overload is used.
        if ((m_objKSTOscVector.isEmpty()) || (m_objKSTOscVector == null) || (objTicksVector.size() - nStartIndex <= 1)){
            if (m_nStudyORIndicator == 0) {
                computeCoordinates(null, objTicksVector, 0, 0, 0, objTicksVector.size(), getPeriod(), 0, 0, getType(), null);
            } else {
                computeCoordinates(objTicksVector, 0, 0, 0, objTicksVector.size(), getPeriod(), 0, 0);
            }
            return;
        }
        int lastIndex = objTicksVector.size() - 1;
        // the last bar is being replaced: roll the running values back before recomputing it
        if (objTicksVector.size() == m_objKSTOscVector.size()) {
            m_nFirstMV = m_nDiffFirstMV;
            m_nFirstMV1 = m_nDiffFirstMV1;
            m_nFirstMV2 = m_nDiffFirstMV2;
            m_nFirstMV3 = m_nDiffFirstMV3;
            m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
            // The m_nDiff* sums hold the change the last update made, so subtracting them undoes
            // it. Only the branch for the active type ever sets these, so the others stay at
            // whatever they held.
            m_nLastLTPSum -= m_nDiffLastLTPSum;
            m_nLastLTPSum1 -= m_nDiffLastLTPSum1;
            m_nLastLTPSum2 -= m_nDiffLastLTPSum2;
            m_nLastLTPSum3 -= m_nDiffLastLTPSum3;
            m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
            m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
            if (m_nKSTOscillatorType == 4){
                m_objTriangularFirstMovingAverageVector.remove(lastIndex);
            }
            m_objKSTOscVector.remove(lastIndex);
        }
        float nROC1 = 0;
        float nROC2 = 0;
        float nROC3 = 0;
        float nROC4 = 0;
        Vector objROCVector1 = new Vector();
        Vector objROCVector2 = new Vector();
        Vector objROCVector3 = new Vector();
        Vector objROCVector4 = new Vector();
        List ob = new ArrayList();
        ob.add(m_nPeriodOne);
        ob.add(m_nPeriodTwo);
        ob.add(m_nPeriodThree);
        ob.add(m_nPeriodFour);
        Collections.sort(ob);
        // After the ascending sort, element 0 is the smallest of the four periods, despite the
        // name. For periods 10, 15, 20 and 30 it gives 10, and only the first 10 bars get the
        // marker value.
        int MaxValue = (int) ob.get(0);
        float firstLTPBarValue1 = 0;
        float firstLTPBarValue2 = 0;
        float firstLTPBarValue3 = 0;
        float firstLTPBarValue4 = 0;
        // x is always 0, so (x - 1) below is -1. A bar i therefore gets a real rate of change once
        // i - m_nLTPFirstBarN + 1 >= 0.
        int x = 0;
        float nFastSCValue1 = 0;
        float nFastSCValue2 = 0;
        float nFastSCValue3 = 0;
        float nFastSCValue4 = 0;
        float nLastFastValue1 = 0;
        float nLastFastValue2 = 0;
        float nLastFastValue3 = 0;
        float nLastFastValue4 = 0;
        float nLastSlowValue1= 0;
        float nLastSlowValue2 = 0;
        float nLastSlowValue3 = 0;
        float nLastSlowValue4 = 0;
            // leading bars get a marker value that the running sums treat as zero
            for (int i = x; i < x + MaxValue; i++) {
                objROCVector1.add(1e-11f);
                objROCVector2.add(1e-11f);
                objROCVector3.add(1e-11f);
                objROCVector4.add(1e-11f);
            }
            for (int i = x + MaxValue; i < objTicksVector.size(); i++) {
                if ((i - m_nLTPFirstBar1 - (x - 1)) >= 0) {
                    // Percent rate of change against the bar m_nLTPFirstBar1 - 1 positions back. A
                    // close of 110 against 100 gives (110 / 100 - 1) * 100 = 10.
                    nROC1 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar1 + 1)) - 1) * 100;
                    objROCVector1.add(nROC1);
                } else {
                    objROCVector1.add(0.0f);
                }
                if ((i - m_nLTPFirstBar2 - (x - 1)) >= 0) {
                    nROC2 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar2 + 1)) - 1) * 100;
                    objROCVector2.add(nROC2);
                } else {
                    objROCVector2.add(0.0f);
                }
                if ((i - m_nLTPFirstBar3 - (x - 1)) >= 0) {
                    nROC3 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar3 + 1)) - 1) * 100;
                    objROCVector3.add(nROC3);
                } else {
                    objROCVector3.add(0.0f);
                }
                if ((i - m_nLTPFirstBar4 - (x - 1)) >= 0) {
                    nROC4 = ((getOHLCPricePoint(objTicksVector, i) / getOHLCPricePoint(objTicksVector, i - m_nLTPFirstBar4 + 1)) - 1) * 100;
                    objROCVector4.add(nROC4);
                } else {
                    objROCVector4.add(0.0f);
                }

            }

        if (m_nKSTOscillatorType == 0) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue = 0;
            float nDummyFloat;
            // The sum moves as a window of m_nPeriodOne: the entry that falls out is subtracted
            // and the newest one is added. A 1e-11f marker counts as 0 on the way out, because it
            // was never added in.
            if (lastIndex >= m_nPeriodOne) {
                // Keeping the prior sum lets line 168 turn it into the delta of this update, which
                // the replace-bar rollback subtracts.
                m_nDiffLastLTPSum = m_nLastLTPSum;
                m_nLastLTPSum -= (float)objROCVector1.get(lastIndex - m_nPeriodOne) == 1e-11f? 0 : (float)objROCVector1.get(lastIndex - m_nPeriodOne);
                m_nLastLTPSum += (float) objROCVector1.get(lastIndex);
                m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
                value1 = m_nLastLTPSum / m_nPeriodOne;
            }
            if (lastIndex >= m_nPeriodTwo) {
                m_nDiffLastLTPSum1 = m_nLastLTPSum1;
                m_nLastLTPSum1 -= (float)objROCVector2.get(lastIndex - m_nPeriodTwo) == 1e-11f? 0 : (float)objROCVector2.get(lastIndex - m_nPeriodTwo);
                m_nLastLTPSum1 += (float) objROCVector2.get(lastIndex);
                m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
                value2 = m_nLastLTPSum1 / m_nPeriodTwo;
            }
            if (lastIndex >= m_nPeriodThree) {
                m_nDiffLastLTPSum2 = m_nLastLTPSum2;
                m_nLastLTPSum2 -= (float)objROCVector3.get(lastIndex - m_nPeriodThree) == 1e-11f?0:(float)objROCVector3.get(lastIndex - m_nPeriodThree);
                m_nLastLTPSum2 += (float) objROCVector3.get(lastIndex);
                m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
                value3 = m_nLastLTPSum2 / m_nPeriodThree;
            }
            if (lastIndex >= m_nPeriodFour) {
                m_nDiffLastLTPSum3 = m_nLastLTPSum3;
                m_nLastLTPSum3 -= (float)objROCVector4.get(lastIndex - m_nPeriodFour) == 1e-11f?0:(float)objROCVector4.get(lastIndex - m_nPeriodFour);
                m_nLastLTPSum3 += (float) objROCVector4.get(lastIndex);
                m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
                value4 = m_nLastLTPSum3 / m_nPeriodFour;
            }
            nDummyFloat = 0;
            // Simple-average variant: each component is an average scaled by its own weight. A
            // component whose period exceeds lastIndex adds 0.
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 1) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue = 0;
            // EMA smoothing factor 2 / (N + 1). For N = 9, alpha = 0.2.
            float alpha1 = 2f / (m_nPeriodOne + 1);
            float alpha2 = 2f / (m_nPeriodTwo + 1);
            float alpha3 = 2f / (m_nPeriodThree + 1);
            float alpha4 = 2f / (m_nPeriodFour + 1);

            // Keeps the previous EMA state so a replaced bar can restore it. The repeated copies
            // inside the ifs store the same value again.
            m_nDiffFirstMV = m_nFirstMV;
            m_nDiffFirstMV1 = m_nFirstMV1;
            m_nDiffFirstMV2 = m_nFirstMV2;
            m_nDiffFirstMV3 = m_nFirstMV3;
            float nDummyFloat;
            if (lastIndex >= m_nPeriodOne) {
                m_nDiffFirstMV = m_nFirstMV;
                // One EMA step: alpha times the newest ROC plus (1 - alpha) times the previous
                // value. With alpha 0.2, ROC 10 and a prior value of 5, the result is 2 + 4 = 6.
                value1 = (alpha1 * ((float) objROCVector1.get(lastIndex)) + (1 - alpha1) * m_nFirstMV);
            }
            if (lastIndex >= m_nPeriodTwo) {
                m_nDiffFirstMV1 = m_nFirstMV1;
                value2 = (alpha2 * ((float) objROCVector2.get(lastIndex)) + (1 - alpha2) * m_nFirstMV1);
            }
            if (lastIndex >= m_nPeriodThree) {
                m_nDiffFirstMV2 = m_nFirstMV2;
                value3 = (alpha3 * ((float) objROCVector3.get(lastIndex)) + (1 - alpha3) * m_nFirstMV2);
            }
            if (lastIndex >= m_nPeriodFour) {
                m_nDiffFirstMV3 = m_nFirstMV3;
                value4 = (alpha4 * ((float) objROCVector4.get(lastIndex)) + (1 - alpha4) * m_nFirstMV3);
            }
            nDummyFloat = 0;
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
            // The state is updated only after the output is stored. A component below its period
            // stores 0, so its next EMA starts from 0.
            m_nFirstMV = value1;
            m_nFirstMV1 = value2;
            m_nFirstMV2 = value3;
            m_nFirstMV3 = value4;

        }

        if (m_nKSTOscillatorType == 2) {
            float WMA1 = 0;
            float WMA2 = 0;
            float WMA3 = 0;
            float WMA4 = 0;
            float nValue;
            if (lastIndex >= m_nPeriodOne) {
                int nDeno = m_nPeriodOne;
                // Linear weights fall from N down to 1 over entries lastIndex - 1 back to
                // lastIndex - N, which is one bar behind the newest ROC. The result divides by
                // m_nDenometer*, which nothing here sets.
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    WMA1 += (nDeno * (float) objROCVector1.get(j - 1));
                    nDeno--;
                }
                WMA1 = WMA1 / m_nDenometer;
            }
            if (lastIndex >= m_nPeriodTwo) {
                int nDeno = m_nPeriodTwo;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    WMA2 += (nDeno * (float) objROCVector2.get(j - 1));
                    nDeno--;
                }
                WMA2 = WMA2 / m_nDenometer1;
            }
            if (lastIndex >= m_nPeriodThree) {
                int nDeno = m_nPeriodThree;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    WMA3 += (nDeno * (float) objROCVector3.get(j - 1));
                    nDeno--;
                }
                WMA3 = WMA3 / m_nDenometer2;
            }
            if (lastIndex >= m_nPeriodFour) {
                int nDeno = m_nPeriodFour;
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    WMA4 += (nDeno * (float) objROCVector4.get(j - 1));
                    nDeno--;
                }
                WMA4 = WMA4 / m_nDenometer3;
            }
            float nDummyFloat = 0;
            nValue = WMA1 * m_nWeightageOne + WMA2 * m_nWeightageTwo + WMA3 * m_nWeightageThree + WMA4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 3) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nDummyFloat;
            float nValue;

            // One shared Wilder state, m_nWilderMovingAverage, seeds all four components, and this
            // method never updates it. Only the Diff copy is taken, for rollback.
            m_nWilderMovingAverageDiff = m_nWilderMovingAverage;

            if (lastIndex >= m_nPeriodOne) {
                // Wilder smoothing: ROC / N + previous * (N - 1) / N. For N = 14 that is 1/14 of
                // the new value plus 13/14 of the old.
                value1 = (((float) objROCVector1.get(lastIndex)) * (1f / m_nPeriodOne)) + (m_nWilderMovingAverage * ((float) (m_nPeriodOne - 1) / m_nPeriodOne));
            }
            if (lastIndex >= m_nPeriodTwo) {
                value2 = (((float) objROCVector2.get(lastIndex)) * (1f / m_nPeriodTwo)) + (m_nWilderMovingAverage * ((float) (m_nPeriodTwo - 1) / m_nPeriodTwo));
            }
            if (lastIndex >= m_nPeriodThree) {
                value3 = (((float) objROCVector3.get(lastIndex)) * (1f / m_nPeriodThree)) + (m_nWilderMovingAverage * ((float) (m_nPeriodThree - 1) / m_nPeriodThree));
            }
            if (lastIndex >= m_nPeriodFour) {
                value4 = (((float) objROCVector4.get(lastIndex)) * (1f / m_nPeriodFour)) + (m_nWilderMovingAverage * ((float) (m_nPeriodFour - 1) / m_nPeriodFour));
            }

            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});

        }

        if (m_nKSTOscillatorType == 6) {
            // nWeight is not reset between the four components, so the later components continue
            // the odd sequence 1, 3, 5 … left by the earlier ones.
            int nWeight = 1;
            float WMA1 = 0;
            float WMA2 = 0;
            float WMA3 = 0;
            float WMA4 = 0;
            float WMAArclen1 = 0;
            float WMAArclen2 = 0;
            float WMAArclen3 = 0;
            float WMAArclen4 = 0;
            float nValue = 0;
            if (lastIndex >= m_nPeriodOne) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    WMA1 += ((float) objROCVector1.get(j));
                    // The offset (N - w) / 2 runs from (N - 1) / 2 down through 0 to negative
                    // values across the window. With the 6 / (N (N + 1)) factor it adds a
                    // linear-regression tilt to the plain mean.
                    float nArclen = (m_nPeriodOne - nWeight) / 2f;
                    WMAArclen1 += (nArclen * (float) objROCVector1.get(j));

                    nWeight += 2;
                }
                WMA1 = (WMA1 / m_nPeriodOne) + ((6 * WMAArclen1) / (m_nPeriodOne * (m_nPeriodOne + 1)));
            }
            if (lastIndex >= m_nPeriodTwo) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    WMA2 += ((float) objROCVector2.get(j));
                    float nArclen = (m_nPeriodTwo - nWeight) / 2f;
                    WMAArclen2 += (nArclen * (float) objROCVector2.get(j));

                    nWeight += 2;
                }
                WMA2 = (WMA2 / m_nPeriodTwo) + ((6 * WMAArclen2) / (m_nPeriodTwo * (m_nPeriodTwo + 1)));
            }
            if (lastIndex >= m_nPeriodThree) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    WMA3 += ((float) objROCVector3.get(j));
                    float nArclen = (m_nPeriodThree - nWeight) / 2f;
                    WMAArclen3 += (nArclen * (float) objROCVector3.get(j));

                    nWeight += 2;
                }
                WMA3 = (WMA3 / m_nPeriodThree) + ((6 * WMAArclen3) / (m_nPeriodThree * (m_nPeriodThree + 1)));
            }
            if (lastIndex >= m_nPeriodFour) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    WMA4 += ((float) objROCVector4.get(j));
                    float nArclen = (m_nPeriodFour - nWeight) / 2f;
                    WMAArclen4 += (nArclen * (float) objROCVector4.get(j));

                    nWeight += 2;
                }
                WMA4 = (WMA4 / m_nPeriodFour) + ((6 * WMAArclen4) / (m_nPeriodFour * (m_nPeriodFour + 1)));
            }
            float nDummyFloat = 0;
            nValue = WMA1 * m_nWeightageOne + WMA2 * m_nWeightageTwo + WMA3 * m_nWeightageThree + WMA4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 7) {
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            float nValue;

            // Plain window sums, recomputed each call. The division below always runs, so a
            // component whose period exceeds lastIndex yields 0 / N = 0, and a zero period yields
            // NaN.
            if (lastIndex >= m_nPeriodOne) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodOne); j--) {
                    value1 += (float) objROCVector1.get(j);
                }
            }
            if (lastIndex >= m_nPeriodTwo) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodTwo); j--) {
                    value2 += (float) objROCVector2.get(j);
                }
            }
            if (lastIndex >= m_nPeriodThree) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodThree); j--) {
                    value3 += (float) objROCVector3.get(j);
                }
            }
            if (lastIndex >= m_nPeriodFour) {
                for (int j = lastIndex; j > (lastIndex - m_nPeriodFour); j--) {
                    value4 += (float) objROCVector4.get(j);
                }
            }
            // A period of 0 makes this float division give NaN or infinity instead of throwing.
            value1 = value1 / m_nPeriodOne;
            value2 = value2 / m_nPeriodTwo;
            value3 = value3 / m_nPeriodThree;
            value4 = value4 / m_nPeriodFour;
            float nDummyFloat = 0;
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[]{nValue});
        }

        if (m_nKSTOscillatorType == 5) {
            float direction;
            float er;
            float nValue;
            float value1 = 0;
            float value2 = 0;
            float value3 = 0;
            float value4 = 0;
            // Fast and slow EMA factors that bound the adaptive factor. Periods 2 and 30 give
            // about 0.667 and 0.0645.
            float alphaFast = 2f / (m_nFastSCPeriod + 1f);
            float alphaSlow = 2f / (m_nSlowSCPeriod + 1f);
            float volatility1 =0;
            float volatility2 =0;
            float volatility3 =0;
            float volatility4 =0;
            if (lastIndex >= m_nPeriodOne) {
                // Needs lastIndex - N - 1 >= 0 inside the loop below. At lastIndex == N the last
                // read is index -1, which throws.
                direction = (float) objROCVector1.get(lastIndex) - (float) objROCVector1.get(lastIndex - m_nPeriodOne);
                for (int i = 0; i < m_nPeriodOne; i++) {
                    volatility1 += Math.abs(((float) objROCVector1.get(lastIndex - i)) - ((float) objROCVector1.get(lastIndex - i - 1)));
                }
                // If nothing moved across the window there is no efficiency ratio, and the
                // component is 0.
                if (volatility1 == 0f) {
                    value1 = 0f;
                } else {
                    // efficiency ratio scaled between the slow and fast smoothing constants
                    er = direction / volatility1;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value1 = (float) objROCVector1.get(lastIndex) + a * a * (float) objROCVector1.get(lastIndex) - (float) objROCVector1.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodTwo) {
                direction = (float) objROCVector2.get(lastIndex) - (float) objROCVector2.get(lastIndex - m_nPeriodTwo);
                for (int i = 0; i < m_nPeriodTwo; i++) {
                    volatility2 += Math.abs(((float) objROCVector2.get(lastIndex - i)) - ((float) objROCVector2.get(lastIndex - i - 1)));
                }
                if (volatility2 == 0f) {
                    value2 = 0f;
                } else {
                    er = direction / volatility2;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value2 = (float) objROCVector2.get(lastIndex) + a * a * (float) objROCVector2.get(lastIndex) - (float) objROCVector2.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodThree) {
                direction = (float) objROCVector3.get(lastIndex) - (float) objROCVector3.get(lastIndex - m_nPeriodThree);
                for (int i = 0; i < m_nPeriodThree; i++) {
                    volatility3 += Math.abs(((float) objROCVector3.get(lastIndex - i)) - ((float) objROCVector3.get(lastIndex - i - 1)));
                }
                if (volatility3 == 0f) {
                    value3 = 0f;
                } else {
                    er = direction / volatility3;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value3 = (float) objROCVector3.get(lastIndex) + a * a * (float) objROCVector3.get(lastIndex) - (float) objROCVector3.get(lastIndex);
                }
            }
            if (lastIndex >= m_nPeriodFour) {
                direction = (float) objROCVector4.get(lastIndex) - (float) objROCVector4.get(lastIndex - m_nPeriodFour);
                for (int i = 0; i < m_nPeriodFour; i++) {
                    volatility4 += Math.abs(((float) objROCVector4.get(lastIndex - i)) - ((float) objROCVector4.get(lastIndex - i - 1)));
                }
                if (volatility4 == 0f) {
                    value4 = 0f;
                } else {
                    er = direction / volatility4;
                    float a = er * (alphaFast - alphaSlow) + alphaSlow;
                    value4 = (float) objROCVector4.get(lastIndex) + a * a * (float) objROCVector4.get(lastIndex) - (float) objROCVector4.get(lastIndex);
                }
            }
            nValue = value1 * m_nWeightageOne + value2 * m_nWeightageTwo + value3 * m_nWeightageThree + value4 * m_nWeightageFour;
            m_objKSTOscVector.add(new float[] {nValue});

        }

        if (m_nKSTOscillatorType == 4) {
            float nMA1 = 0;
            float nMA2 = 0;
            float nDummyFloat;

            // The triangular average uses two stages over the smallest period. For 10, the spans
            // are ceil(5.5) = 6 and floor(5.5) = 5.
            int mValue1 = (int) Math.ceil((MaxValue + 1) / 2f);
            int mValue2 = (int) Math.floor((MaxValue + 1) / 2f);

            // Lines 482 and 483 leave the delta at 0, and the first-stage sum is never advanced in
            // this method.
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
            m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
            nMA1 = m_nTriangularMAFirstLastLTPSum / mValue1;

            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
            // The first-stage average that leaves the second window sits mValue2 entries back.
            // This needs m_objTriangularFirstMovingAverageVector to be kept one entry per bar, in
            // step with the output.
            float nLatestLastLoseValue = ((float[]) m_objTriangularFirstMovingAverageVector.elementAt(lastIndex - mValue2))[0];
            m_nTriangularMASecondLastLTPSum -= nLatestLastLoseValue;
            m_nTriangularMASecondLastLTPSum += nMA1;
            m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
            nMA2 = m_nTriangularMASecondLastLTPSum / mValue2;

            // The first-stage history grows by one here. The replace-bar rollback removes the same
            // index, so both vectors stay aligned.
            m_objTriangularFirstMovingAverageVector.add(new float[]{nMA1});
            m_objKSTOscVector.add(new float[]{nMA2});
        }
    }

    
}
