package Chart;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

// Note: Source code is of KST. "Know Sure Thing" Oscillator
class KSTOscillator implements Indicator, ActionListener,
        GeneralConfigFrameInterface, StudyOrIndicator {

    /**
     * Holds one float[1] per bar of the last computed oscillator. The compute methods replace and
     * refill it inside synchronized(this).
     */
    private Vector m_objKSTOscVector = new Vector(0);

    /**
     * While true, each compute call allocates a fresh result vector instead of reusing the old
     * one.
     */
    private boolean m_bSaveVector = true;

    /**
     * Cleared at the end of a successful compute. An early return leaves it unchanged.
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
     * Look-back for the first rate of change. The earlier close is read at i - m_nLTPFirstBar1 +
     * 1, so a value of 10 compares a bar with the one 9 bars before it.
     */
    private int m_nLTPFirstBar1;

    private int m_nLTPFirstBar2;

    private int m_nLTPFirstBar3;

    private int m_nLTPFirstBar4;

    /**
     * Fast period for the adaptive smoothing constant 2 / (n + 1). For example, 2 gives about
     * 0.667.
     */
    private int m_nFastSCPeriod;

    /**
     * Slow period for the adaptive smoothing constant 2 / (n + 1). For example, 30 gives about
     * 0.0645.
     */
    private int m_nSlowSCPeriod;

    private float m_nLastLTPSum = 0;

    /**
     * Builds the oscillator from four rate-of-change series, each smoothed by a linearly weighted
     * average and scaled by its weightage. On success the result has one entry per input bar, with
     * 1e-11f marking bars that have no value. Every return except the first is a shallow clone, so
     * the caller shares the float[] arrays but not the vector.
     */
    private Vector computeModifiedMovingAverageCoordinates(
            Vector<Tick> p_vecObject, int pointPositioners, int nBarWidth, int x,
            int nNumOfBarsFitWithGap, int p_nTotPoints, float startX,
            float startY) {
        // Locks on this because m_objKSTOscVector is replaced and refilled here, and the adaptive
        // method touches the same field.
        synchronized (this) {

            float close = 0;

            // When the caller's point count reaches or passes the number of bars, the field is
            // reset and returned itself, not a clone.
            if (p_nTotPoints >= p_vecObject.size()) {
                m_objKSTOscVector.clear();
                m_objKSTOscVector = null;
                m_objKSTOscVector = new Vector(0);
                return m_objKSTOscVector;
            } else {
                if (m_bSaveVector == true || m_objKSTOscVector.isEmpty()
                        || m_objKSTOscVector == null) {

                    m_objKSTOscVector.clear();
                    m_objKSTOscVector = null;
                    // Capacity is 120% of the bar count with growth steps of 20%. With 100 bars
                    // that is capacity 120 and increment 20. Below 3 bars the increment rounds to
                    // 0, and Vector then doubles when it grows.
                    m_objKSTOscVector = new Vector(Math.round(p_vecObject
                            .size() * 1.2f), Math.round(p_vecObject.size()
                            * 0.2f));

                } // end if

                // Each period must fit in the bar count, or the result is empty. All four checks
                // must pass before any series is built.
                if (p_vecObject.size() < m_nPeriodOne) { // we have fewer points
                    // than the period,
                    // so we can't show
                    // 1st one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodTwo) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodThree) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                if (p_vecObject.size() < m_nPeriodFour) { // we have fewer
                    // points than the
                    // period, so we
                    // can't show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no need
                    // to do
                    // anything
                    // further
                } // if

                // Each rate-of-change series gets exactly one entry per input bar, so an index in
                // it matches the bar index in p_vecObject.
                Vector vecRateOfChange1 = new Vector();
                vecRateOfChange1.clear();
                vecRateOfChange1 = null;
                vecRateOfChange1 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange2 = new Vector();
                vecRateOfChange2.clear();
                vecRateOfChange2 = null;
                vecRateOfChange2 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange3 = new Vector();
                vecRateOfChange3.clear();
                vecRateOfChange3 = null;
                vecRateOfChange3 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange4 = new Vector();
                vecRateOfChange4.clear();
                vecRateOfChange4 = null;
                vecRateOfChange4 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));

                List lstPeriod = new ArrayList();
                lstPeriod.add(m_nPeriodOne);
                lstPeriod.add(m_nPeriodTwo);
                lstPeriod.add(m_nPeriodThree);
                lstPeriod.add(m_nPeriodFour);

                // After the ascending sort, element 0 is the smallest of the four periods.
                // nMaxPeriod therefore holds the minimum, and the leading gap is sized by the
                // shortest period.
                Collections.sort(lstPeriod); // Ascending order

                int nMaxPeriod = (Integer) lstPeriod.get(0); // Get min period
                int nStart = 0;

                // Finds the first bar whose close is not the 1e-11f marker. If every close is the
                // marker, nStart stays 0.
                for (int itemp = 0; itemp < p_vecObject.size(); itemp++) {
                    close = getOHLCPricePoint(p_vecObject, itemp);

                    if (close == 1e-11f) {
                        continue;
                    } else {
                        nStart = itemp;
                        break;
                    }
                } // end for

                // The bars after nStart must cover at least the shortest period. Otherwise the
                // result is empty.
                if ((p_vecObject.size() < (nStart + nMaxPeriod))) { // we have
                    // fewer
                    // points
                    // than the
                    // period,
                    // so we
                    // can't
                    // show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no
                    // need to do
                    // anything
                    // further
                } // if
                else {
                    // Reset on every full recompute so no sum carries over from the previous data
                    // set.
                    m_nLastLTPSum = 0;
                    // add empty points in the oscillator
                    for (int m = 0; m < (nStart); m++) {
                        // Bars before the first real close get the 1e-11f marker in the oscillator
                        // and in every series, which keeps indices aligned with the input.
                        m_objKSTOscVector.add(new float[] { 1e-11f });

                        vecRateOfChange1.add(1e-11f);
                        vecRateOfChange2.add(1e-11f);
                        vecRateOfChange3.add(1e-11f);
                        vecRateOfChange4.add(1e-11f);

                    } // for
                    // add empty points in the oscillator
                    for (int m = nStart; m < (nStart + nMaxPeriod); m++) {
                        // The first nMaxPeriod real bars also get markers, so the first computed
                        // point lands at index nStart + nMaxPeriod.
                        vecRateOfChange1.add(1e-11f);
                        vecRateOfChange2.add(1e-11f);
                        vecRateOfChange3.add(1e-11f);
                        vecRateOfChange4.add(1e-11f);

                        m_objKSTOscVector.add(new float[] { 1e-11f });

                    } // for

                    for (int i = (nStart + nMaxPeriod); i < p_vecObject.size(); i++) {
                        // The test is equivalent to i - m_nLTPFirstBar1 + 1 >= nStart. The earlier
                        // close must therefore be a real bar, never a leading marker. If it is
                        // not, 0 is stored instead.
                        if ((i - m_nLTPFirstBar1 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar1 + 1); // (i -
                            // m_nLTPFirstBar1 + 1)
                            // th
                            // Bar
                            // close

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange1.add(ROC);

                        } // if
                        else {
                            vecRateOfChange1.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar2 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar2 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange2.add(ROC);

                        } // if
                        else {
                            vecRateOfChange2.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar3 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar3 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange3.add(ROC);

                        } // if
                        else {
                            vecRateOfChange3.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar4 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar4 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange4.add(ROC);

                        } // if
                        else {
                            vecRateOfChange4.add(0f); // Add 0 as rate of
                            // change
                        } // else

                    } // for

                } // else

                float maxTemp = 0f;
                float minTemp = 0f;
                float SMA1 = 0;
                float SMA2 = 0;
                float SMA3 = 0;
                float SMA4 = 0;
                float sumSMA1 = 0;
                float sumSMA2 = 0;
                float sumSMA3 = 0;
                float sumSMA4 = 0;

                // Seeds the four simple averages from the first period's worth of entries from
                // nStart. Those entries are all markers for the leading nMaxPeriod bars.
                for (int i = nStart; i < (nStart + m_nPeriodOne); i++) {
                    sumSMA1 += (Float) vecRateOfChange1.get(i);
                } // for
                SMA1 = (sumSMA1 / m_nPeriodOne);

                for (int i = nStart; i < (nStart + m_nPeriodTwo); i++) {
                    sumSMA2 += (Float) vecRateOfChange2.get(i);
                } // for
                SMA2 = (sumSMA2 / m_nPeriodTwo);

                for (int i = nStart; i < (nStart + m_nPeriodThree); i++) {
                    sumSMA3 += (Float) vecRateOfChange3.get(i);
                } // for
                SMA3 = (sumSMA3 / m_nPeriodThree);

                for (int i = nStart; i < (nStart + m_nPeriodFour); i++) {
                    sumSMA4 += (Float) vecRateOfChange4.get(i);
                } // for
                SMA4 = (sumSMA4 / m_nPeriodFour);

                // Calculate LMMA
                for (int nBarCount = nStart + nMaxPeriod; nBarCount < p_vecObject
                        .size(); nBarCount++) {
                    // One oscillator point is appended per bar from nStart + nMaxPeriod to the
                    // last bar. Together with the placeholders, that makes the output the same
                    // length as the input.
                    int j = 0;
                    // odd weight steps, shared by all four averages
                    int nWeightStep = 1;
                    float divDigit = 0;
                    float multDigit = 0;

                    float nSumForSlopeCalc1 = 0;
                    float lmma1Temp = 0;
                    float lmmaTemp1 = 0;
                    float lmma1 = 0;

                    float nSumForSlopeCalc2 = 0;
                    float lmma2Temp = 0;
                    float lmmaTemp2 = 0;
                    float lmma2 = 0;

                    float nSumForSlopeCalc3 = 0;
                    float lmma3Temp = 0;
                    float lmmaTemp3 = 0;
                    float lmma3 = 0;

                    float nSumForSlopeCalc4 = 0;
                    float lmma4Temp = 0;
                    float lmmaTemp4 = 0;
                    float lmma4 = 0;

                    // Guards the window so that it never starts before index 0. When the bar index
                    // is below the period, this average contributes 0.
                    if (nBarCount >= m_nPeriodOne) {
                        for (j = m_nPeriodOne; j > 0; j--) {
                            // Weights run (P - 1)/2, (P - 3)/2, and so on, which sum to zero over
                            // one period. For P = 3 they are 1, 0 and -1, while nWeightStep is 1,
                            // 3 and 5.
                            divDigit = ((m_nPeriodOne - nWeightStep) / 2.0f);

                            nSumForSlopeCalc1 += (Float) vecRateOfChange1
                                    .get(nBarCount);

                            lmma1Temp += (divDigit * (Float) vecRateOfChange1
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp1 = (nSumForSlopeCalc1 / m_nPeriodOne);
                        // The slope term is scaled by 6 / (P(P + 1)). For P = 3 the divisor is 12,
                        // so 6 / 12 = 0.5 times the weighted sum.
                        multDigit = (6.0f * lmma1Temp / ((m_nPeriodOne + 1) * m_nPeriodOne));
                        lmma1 = lmmaTemp1 + multDigit;

                    } else {
                        lmma1 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodTwo) {
                        for (j = m_nPeriodTwo; j > 0; j--) {
                            divDigit = ((m_nPeriodTwo - nWeightStep) / 2.0f);

                            nSumForSlopeCalc2 += (Float) vecRateOfChange2
                                    .get(nBarCount);

                            lmma2Temp += (divDigit * (Float) vecRateOfChange2
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp2 = (nSumForSlopeCalc2 / m_nPeriodTwo);
                        multDigit = (6.0f * lmma2Temp / ((m_nPeriodTwo + 1) * m_nPeriodTwo));
                        lmma2 = lmmaTemp2 + multDigit;

                    } else {
                        lmma2 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodThree) {
                        for (j = m_nPeriodThree; j > 0; j--) {
                            divDigit = ((m_nPeriodThree - nWeightStep) / 2.0f);

                            nSumForSlopeCalc3 += (Float) vecRateOfChange3
                                    .get(nBarCount);

                            lmma3Temp += (divDigit * (Float) vecRateOfChange3
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp3 = (nSumForSlopeCalc3 / m_nPeriodThree);
                        multDigit = (6.0f * lmma3Temp / ((m_nPeriodThree + 1) * m_nPeriodThree));
                        lmma3 = lmmaTemp3 + multDigit;

                    } else {
                        lmma3 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodFour) {
                        for (j = m_nPeriodFour; j > 0; j--) {
                            divDigit = ((m_nPeriodFour - nWeightStep) / 2.0f);

                            nSumForSlopeCalc4 += (Float) vecRateOfChange4
                                    .get(nBarCount);

                            lmma4Temp += (divDigit * (Float) vecRateOfChange4
                                    .get(nBarCount));
                            nWeightStep += 2;
                        } // for

                        lmmaTemp4 = (nSumForSlopeCalc4 / m_nPeriodFour);
                        multDigit = (6.0f * lmma4Temp / ((m_nPeriodFour + 1) * m_nPeriodFour));
                        lmma4 = lmmaTemp4 + multDigit;

                    } else {
                        lmma4 = 0;
                    } // else

                    float nWeightedLMMA1 = 0;
                    float nWeightedLMMA2 = 0;
                    float nWeightedLMMA3 = 0;
                    float nWeightedLMMA4 = 0;
                    float KST = 0;

                    // Each smoothed series is scaled by its integer weightage before the four are
                    // added.
                    nWeightedLMMA1 = (lmma1 * m_nWeightageOne);
                    nWeightedLMMA2 = (lmma2 * m_nWeightageTwo);
                    nWeightedLMMA3 = (lmma3 * m_nWeightageThree);
                    nWeightedLMMA4 = (lmma4 * m_nWeightageFour);

                    // The KST point is the weighted sum of the four averages. An average whose
                    // period exceeds the bar index adds nothing.
                    KST = (nWeightedLMMA1 + nWeightedLMMA2 + nWeightedLMMA3 + nWeightedLMMA4);

                    m_objKSTOscVector.add(new float[] { KST });

                } // for

                // Marks that the periods have been applied. This runs only when the full
                // computation reaches the end.
                m_bSetCalcPeriod = false;

                return (Vector) m_objKSTOscVector.clone();

            } // else
        } // synch

    }

    /**
     * Builds the same oscillator, but smooths each rate-of-change series with an
     * efficiency-ratio-driven adaptive average. The output again has one entry per input bar:
     * nStart + nMaxPeriod markers, one seed point, then one point per remaining bar.
     */
    private Vector computeAdaptiveMovingAverageCoordinates(
            Vector<Tick> p_vecObject, int pointPositioners, int nBarWidth, int x,
            int nNumOfBarsFitWithGap, int p_nTotPoints, float startX,
            float startY) {

        int nStart = 0;

        synchronized (this) {

            float close = 0;

            // When the caller's point count reaches or passes the number of bars, the field is
            // reset and returned itself, not a clone.
            if (p_nTotPoints >= p_vecObject.size()) {
                m_objKSTOscVector.clear();
                m_objKSTOscVector = null;
                m_objKSTOscVector = new Vector(0);
                return m_objKSTOscVector;
            } // if
            else {
                if (m_bSaveVector == true || m_objKSTOscVector.isEmpty()
                        || m_objKSTOscVector == null) {

                    m_objKSTOscVector.clear();
                    m_objKSTOscVector = null;
                    m_objKSTOscVector = new Vector(Math.round(p_vecObject
                            .size() * 1.2f), Math.round(p_vecObject.size()
                            * 0.2f));

                } // end if

                // Every period must fit in the bar count, or the result is empty.
                if (p_vecObject.size() < m_nPeriodOne) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodTwo) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodThree) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if
                if (p_vecObject.size() < m_nPeriodFour) {
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone();
                } // if

                Vector vecRateOfChange1 = new Vector();
                vecRateOfChange1.clear();
                vecRateOfChange1 = null;
                vecRateOfChange1 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange2 = new Vector();
                vecRateOfChange2.clear();
                vecRateOfChange2 = null;
                vecRateOfChange2 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange3 = new Vector();
                vecRateOfChange3.clear();
                vecRateOfChange3 = null;
                vecRateOfChange3 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));
                Vector vecRateOfChange4 = new Vector();
                vecRateOfChange4.clear();
                vecRateOfChange4 = null;
                vecRateOfChange4 = new Vector(Math.round(p_vecObject.size()
                        * 1.2f), Math.round(p_vecObject.size() * 0.2f));

                List lstPeriod = new ArrayList();
                lstPeriod.add(m_nPeriodOne);
                lstPeriod.add(m_nPeriodTwo);
                lstPeriod.add(m_nPeriodThree);
                lstPeriod.add(m_nPeriodFour);

                Collections.sort(lstPeriod); // Ascending order

                // After the ascending sort, element 0 is the smallest period, so this is the
                // minimum despite the name.
                int nMaxPeriod = (Integer) lstPeriod.get(0); // Get min period

                // Finds the first bar whose close is not the 1e-11f marker. If every close is the
                // marker, nStart stays 0.
                for (int itemp = 0; itemp < p_vecObject.size(); itemp++) {
                    close = getOHLCPricePoint(p_vecObject, itemp);

                    if (close == 1e-11f) {
                        continue;
                    } else {
                        nStart = itemp;
                        break;
                    }
                } // end for

                if ((p_vecObject.size() < (nStart + nMaxPeriod))) { // we have
                    // fewer
                    // points
                    // than the
                    // period,
                    // so we
                    // can't
                    // show 1st
                    // one
                    m_objKSTOscVector.clear();
                    return (Vector) m_objKSTOscVector.clone(); // return empty
                    // object, no
                    // need to do
                    // anything
                    // further
                } // if
                else {
                    // add empty points in the oscillator
                    for (int m = 0; m < (nStart); m++) {
                        // Leading bars get the 1e-11f marker in the oscillator and in every
                        // series, so indices stay aligned with the input bars.
                        m_objKSTOscVector.add(new float[] { 1e-11f });

                        vecRateOfChange1.add(1e-11f);
                        vecRateOfChange2.add(1e-11f);
                        vecRateOfChange3.add(1e-11f);
                        vecRateOfChange4.add(1e-11f);

                    } // for
                    // add empty points in the oscillator
                    for (int m = nStart; m < (nStart + nMaxPeriod); m++) {
                        vecRateOfChange1.add(1e-11f);
                        vecRateOfChange2.add(1e-11f);
                        vecRateOfChange3.add(1e-11f);
                        vecRateOfChange4.add(1e-11f);

                        m_objKSTOscVector.add(new float[] { 1e-11f });

                    } // for

                    for (int i = (nStart + nMaxPeriod); i < p_vecObject.size(); i++) {
                        // The earlier close must be at or after nStart. Otherwise 0 is stored as
                        // the rate of change.
                        if ((i - m_nLTPFirstBar1 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar1 + 1); // (i -
                            // m_nLTPFirstBar1 + 1)
                            // th
                            // Bar
                            // close

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange1.add(ROC);

                        } // if
                        else {
                            vecRateOfChange1.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar2 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar2 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange2.add(ROC);

                        } // if
                        else {
                            vecRateOfChange2.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar3 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar3 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange3.add(ROC);

                        } // if
                        else {
                            vecRateOfChange3.add(0f); // Add 0 as rate of
                            // change
                        } // else

                        if ((i - m_nLTPFirstBar4 - (nStart - 1)) >= 0) {
                            float LTP_I = 0;
                            float LTP_I_Nth = 0;

                            float ROC = 0;
                            LTP_I = getOHLCPricePoint(p_vecObject, i); // Current
                            // Bar
                            // close
                            LTP_I_Nth = getOHLCPricePoint(p_vecObject, i
                                    - m_nLTPFirstBar4 + 1);

                            ROC = ((LTP_I / LTP_I_Nth) - 1) * 100;

                            vecRateOfChange4.add(ROC);

                        } // if
                        else {
                            vecRateOfChange4.add(0f); // Add 0 as rate of
                            // change
                        } // else

                    } // for

                } // else

                float maxTemp = 0f;
                float minTemp = 0f;
                float EMA1 = 0;
                float EMA2 = 0;
                float EMA3 = 0;
                float EMA4 = 0;
                float KST = 0;
                float sumEMA1 = 0;
                float sumEMA2 = 0;
                float sumEMA3 = 0;
                float sumEMA4 = 0;

                // A seed is taken only when nStart plus that series' period is at most nStart +
                // nMaxPeriod. Because nMaxPeriod is the smallest period, only series whose period
                // equals it get a value here. Every other series starts from 0.
                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodOne)) {
                        sumEMA1 = (Float) vecRateOfChange1.get(i);
                    } // if
                } // for
                EMA1 = sumEMA1;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodTwo)) {
                        sumEMA2 = (Float) vecRateOfChange2.get(i);
                    } // if
                } // for
                EMA2 = sumEMA2;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodThree)) {
                        sumEMA3 = (Float) vecRateOfChange3.get(i);
                    } // if
                } // for
                EMA3 = sumEMA3;

                for (int i = 0; i <= (nStart + nMaxPeriod); i++) {
                    if (i == (nStart + m_nPeriodFour)) {
                        sumEMA4 = (Float) vecRateOfChange4.get(i);
                    } // if
                } // for
                EMA4 = sumEMA4;

                // first point is the sum of the four seeds, which also seeds the first average
                EMA1 = EMA1 + EMA2 + EMA3 + EMA4;
                // This single seed point occupies index nStart + nMaxPeriod, which is why the loop
                // below starts one bar later.
                m_objKSTOscVector.add(new float[] { EMA1 });

                float nSCofER = 0;
                // The constants bound the adaptive rate. For example, fast 2 and slow 30 give
                // 0.667 and about 0.0645. They must be computed in float, because integer 2 / (n +
                // 1) is 0 for n above 1.
                float nSCStartFactor = (2 / ((float) m_nFastSCPeriod + 1));
                float nSCEndFactor = (2 / ((float) m_nSlowSCPeriod + 1));
                float nSCFactor = 0;

                float nTemp = 0;
                float nER = 0;

                float nER1 = 0;
                float nER2 = 0;
                float nER3 = 0;
                float nER4 = 0;

                float nSigma1 = 0;
                float nSigma2 = 0;
                float nSigma3 = 0;
                float nSigma4 = 0;

                float nTemp_En = 0;
                float nTemp_En1 = 0;

                // Calculate KAMA
                for (int nBarCount = (nStart + (nMaxPeriod + 1)); nBarCount < p_vecObject
                        .size(); nBarCount++) {
                    // Keeps nBarCount - m_nPeriodOne and the window reads below it at index 0 or
                    // above. Below that bar, the average is reset to 0.
                    if (nBarCount >= m_nPeriodOne) {
                        // Net change of the series across the period. This is the numerator of the
                        // efficiency ratio.
                        nER = ((Float) vecRateOfChange1.get(nBarCount) - (Float) vecRateOfChange1
                                .get(nBarCount - m_nPeriodOne));

                        // Adds up the absolute one-step changes across the same window. This is
                        // the denominator of the efficiency ratio, and it reads back to index
                        // nBarCount - m_nPeriodOne.
                        for (int j = 0; j < m_nPeriodOne; j++) {
                            nTemp = ((Float) vecRateOfChange1
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange1.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER1 += Math.abs(nTemp);
                        } // for

                        // A zero denominator means no movement. The average is reset to 0 instead
                        // of dividing.
                        if (nER1 == 0) {
                            EMA1 = 0;
                        } // if
                        else {
                            nSigma1 = (nER / nER1);

                            // The ratio sits between -1 and 1, which places the constant on a line
                            // between the slow and fast values. For example, a ratio of 1 with 2
                            // and 30 gives about 0.667, and a ratio of 0 gives about 0.0645.
                            nSCofER = (nSigma1 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            // Squaring the constant makes the average move much more slowly in
                            // choppy stretches. For example, 0.0645 squared is about 0.0042.
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange1.get(nBarCount) - EMA1);

                            // Moves the average toward the current value by the squared fraction.
                            // For example, with an average of 2, a value of 4 and a factor of
                            // 0.25, the result is 2.5.
                            nTemp_En1 = EMA1
                                    + (nSCFactor * nTemp_En);

                            EMA1 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA1 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodTwo) {
                        nER = ((Float) vecRateOfChange2.get(nBarCount) - (Float) vecRateOfChange2
                                .get(nBarCount - m_nPeriodTwo));

                        for (int j = 0; j < m_nPeriodTwo; j++) {
                            nTemp = ((Float) vecRateOfChange2
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange2.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER2 += Math.abs(nTemp);
                        } // for

                        if (nER2 == 0) {
                            EMA2 = 0;
                        } // if
                        else {
                            nSigma2 = (nER / nER2);

                            nSCofER = (nSigma2 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange2.get(nBarCount) - EMA2);

                            nTemp_En1 = EMA2
                                    + (nSCFactor * nTemp_En);

                            EMA2 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA2 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodThree) {
                        nER = ((Float) vecRateOfChange3.get(nBarCount) - (Float) vecRateOfChange3
                                .get(nBarCount - m_nPeriodThree));

                        for (int j = 0; j < m_nPeriodThree; j++) {
                            nTemp = ((Float) vecRateOfChange3
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange3.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER3 += Math.abs(nTemp);
                        } // for

                        if (nER3 == 0) {
                            EMA3 = 0;
                        } // if
                        else {
                            nSigma3 = (nER / nER3);

                            nSCofER = (nSigma3 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange3.get(nBarCount) - EMA3);

                            nTemp_En1 = EMA3
                                    + (nSCFactor * nTemp_En);

                            EMA3 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA3 = 0;
                    } // else

                    if (nBarCount >= m_nPeriodFour) {
                        nER = ((Float) vecRateOfChange4.get(nBarCount) - (Float) vecRateOfChange4
                                .get(nBarCount - m_nPeriodFour));

                        for (int j = 0; j < m_nPeriodFour; j++) {
                            nTemp = ((Float) vecRateOfChange4
                                    .get((nBarCount - j))).floatValue()
                                    - ((Float) vecRateOfChange4.get(
                                            (nBarCount - j - 1))).floatValue();

                            nER4 += Math.abs(nTemp);
                        } // for

                        if (nER4 == 0) {
                            EMA4 = 0;
                        } // if
                        else {
                            nSigma4 = (nER / nER4);

                            nSCofER = (nSigma4 * (nSCStartFactor - nSCEndFactor))
                                    + nSCEndFactor;
                            nSCFactor = (nSCofER * nSCofER);

                            nTemp_En = ((Float) vecRateOfChange4.get(nBarCount) - EMA4);

                            nTemp_En1 = EMA4
                                    + (nSCFactor * nTemp_En);

                            EMA4 = nTemp_En1;
                        } // else

                    } // if
                    else {
                        EMA4 = 0;
                    } // else

                    // The point is the weighted sum of the four adaptive averages. Any series
                    // reset to 0 contributes nothing.
                    KST = 0;
                    KST = ((EMA1 * m_nWeightageOne)
                            + (EMA2 * m_nWeightageTwo)
                            + (EMA3 * m_nWeightageThree) + (EMA4 * m_nWeightageFour));

                    m_objKSTOscVector.add(new float[] { KST });

                } // for

                // Cleared only when the adaptive computation finishes. Early returns keep the old
                // flag.
                m_bSetCalcPeriod = false;

                return (Vector) m_objKSTOscVector.clone();

            } // else
        } // synch

    }

}
