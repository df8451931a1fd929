package Chart;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/*
 * This class computes the Weighted KST Oscillator.
 * The weighted KST Oscillator is a smoothed version of a
 * momentum. The steps to compute weighted KST Oscillator are:
 * (1)Calculates 4 ROC values with 4 different lengths,
 * similar to the Rate-of-Change indicator.
 * (2)Smooths each ROC over its own averaging period.
 * (3)The weighted KST Oscillator is the sum of the four
 * smoothed ROC values, each multiplied by its weightage.
 */
class KSTOscillator implements Indicator, ActionListener,
        GeneralConfigFrameInterface, StudyOrIndicator {

    private Vector m_objKSTOscVector = new Vector<>(0);
    private Vector m_objTriangularFirstMovingAverageVector = new Vector<>(0);
    private boolean m_bSaveVector = true;
    protected boolean m_bSetCalcPeriod = true;

    /*
     * Property of this indicator. 
     */
    private int m_nPeriodOne;
    private int m_nWeightageOne;
    private int m_nPeriodTwo;
    private int m_nWeightageTwo;
    private int m_nPeriodThree;
    private int m_nWeightageThree;
    private int m_nPeriodFour;
    private int m_nWeightageFour;
    protected int m_nOHLCIndex;

    private int m_nLTPFirstBar1;
    private int m_nLTPFirstBar2;
    private int m_nLTPFirstBar3;
    private int m_nLTPFirstBar4;
    private float m_nDiffLastLTPSum = (float) 0.0;
    private float m_nLastLTPSum = (float) 0.0;
    private float m_nWilderMovingAverage = (float) 0.0;
    private float m_nWilderMovingAverageDiff = (float) 0.0;
    private float m_nWilderMovingAverageDiff1 = (float) 0.0;
    private float m_nWilderMovingAverageDiff2 = (float) 0.0;
    private float m_nWilderMovingAverageDiff3 = (float) 0.0;
    private float m_nTriangularMAFirstLastLTPSum = (float) 0.0;
    private float m_nDiffTriangularMAFirstLastLTPSum = (float) 0.0;
    private float m_nTriangularMASecondLastLTPSum = (float) 0.0;
    private float m_nDiffTriangularMASecondLastLTPSum = (float) 0.0;


    /*Computes the KST Oscillator from Wilder moving averages of the ROC values.*/
    private synchronized Vector computeWilderMovingAverageCoordinates(
            Vector<Tick> chartPriceDataVector, int nStartIndex, int nEndIndex,
            int nXInc, int nTotalSize, int nPeriod, float nYMax,
            float nYMaxPricePix) {

        int nLastDataIndex = -1;

        // At or below nPeriod bars the result is a fresh empty vector, not a clone.
        if ((chartPriceDataVector.size() <= nPeriod)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(0);

            return (m_objKSTOscVector);
        }

        // When m_bSaveVector is set, output is rebuilt into a new vector sized 20% above the bar
        // count, growing by 20% of it.
        if (m_bSaveVector || (m_objKSTOscVector.isEmpty())
                || (m_objKSTOscVector == null)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(chartPriceDataVector.
                    size() * 1.2f),
                    Math.round(chartPriceDataVector.size() * 0.2f));
        }

        // Each period must fit within the data. If any is longer than the series, the result is an
        // empty copy.
        if (chartPriceDataVector.size() < m_nPeriodOne) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodTwo) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodThree) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        if (chartPriceDataVector.size() < m_nPeriodFour) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        float nAvg = 0.0f;
        float nCurrentROC1 = 0.0f;
        float nMoving = 0.0f;

        Vector<Float> nROC1DataVector = new Vector<Float>();
        nROC1DataVector.clear();

        Vector<float[]> nROC1DataVectorOHLC;
        nROC1DataVectorOHLC = null;
        nROC1DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC2DataVector = new Vector<Float>();
        nROC2DataVector.clear();

        Vector<float[]> nROC2DataVectorOHLC;
        nROC2DataVectorOHLC = null;
        nROC2DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC3DataVector = new Vector<Float>();
        nROC3DataVector.clear();

        Vector<float[]> nROC3DataVectorOHLC;
        nROC3DataVectorOHLC = null;
        nROC3DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        Vector<Float> nROC4DataVector = new Vector<Float>();
        nROC4DataVector.clear();

        Vector<float[]> nROC4DataVectorOHLC;
        nROC4DataVectorOHLC = null;
        nROC4DataVector = new Vector<Float>(Math.round(chartPriceDataVector.
                size() * 1.2f),
                Math.round(chartPriceDataVector.size() * 0.2f));

        List t_list = new ArrayList();
        t_list.add(m_nPeriodOne);
        t_list.add(m_nPeriodTwo);
        t_list.add(m_nPeriodThree);
        t_list.add(m_nPeriodFour);

        // Sorting the four periods gives the smallest one. That smallest period decides where ROC
        // output starts and how much padding is added.
        Collections.sort(t_list);

        int t_nSmallPeriod = (int) (Integer) (t_list.get(0));

        int nStartDataIndex = 0;

        for (int nLastDataIndex1 = 0; nLastDataIndex1 < chartPriceDataVector.size();
                     nLastDataIndex1++) {
            // Finds the first bar whose price differs from the placeholder value. All ROC and
            // average work starts from that index.
            if (getOHLCPricePoint(chartPriceDataVector, nLastDataIndex1) !=
                    (float) 0.00000000001) {
                nStartDataIndex = nLastDataIndex1;

                break;
            }
        }

        // Too few bars after the first real price for even the shortest period: the result is
        // empty.
        if (chartPriceDataVector.size() < (nStartDataIndex + t_nSmallPeriod)) {
            m_objKSTOscVector.clear();

            return ((Vector) m_objKSTOscVector.clone());
        }

        // Bars before the first real price get the placeholder value. This keeps every ROC vector
        // index-aligned with chartPriceDataVector, so get(nLastDataIndex) reads the matching bar.
        for (nLastDataIndex = 0; nLastDataIndex < nStartDataIndex;
                     nLastDataIndex++) {
            m_objKSTOscVector.add(new float[]{(float) 0.00000000001
            });
            nROC1DataVector.add((float) 0.00000000001);
            nROC2DataVector.add((float) 0.00000000001);
            nROC3DataVector.add((float) 0.00000000001);
            nROC4DataVector.add((float) 0.00000000001);
        }

        // The first smallPeriod - 1 real bars also get placeholders, because no ROC is computed
        // for them yet.
        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + t_nSmallPeriod - 1);
                     nLastDataIndex++) {
            nROC1DataVector.add((float) 0.00000000001);
            nROC2DataVector.add((float) 0.00000000001);
            nROC3DataVector.add((float) 0.00000000001);
            nROC4DataVector.add((float) 0.00000000001);
            m_objKSTOscVector.add(new float[]{(float) 0.00000000001
            });
        }

        // From here on, one ROC per line is appended per bar, so each ROC vector ends at
        // chartPriceDataVector.size() entries.
        for (nLastDataIndex = (nStartDataIndex + t_nSmallPeriod) - 1;
                     nLastDataIndex < chartPriceDataVector.size();
                     ++nLastDataIndex) {
            // The base bar i - N + 1 must not fall before nStartDataIndex. Without this check the
            // ratio would read leading placeholder bars. Such bars get a ROC of 0 instead.
            if (((nLastDataIndex - m_nLTPFirstBar1) -
                    (nStartDataIndex - 1)) >= 0) {
                // Percent change over the window: (price[i] / price[i - N + 1] - 1) * 100. For
                // example, 110 over 100 gives 10.
                nROC1DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar1 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC1DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar2) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC2DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar2 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC2DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar3) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC3DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar3 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC3DataVector.add(0.0f);
            }

            if (((nLastDataIndex - m_nLTPFirstBar4) -
                    (nStartDataIndex - 1)) >= 0) {
                nROC4DataVector.add(((getOHLCPricePoint(chartPriceDataVector,
                        nLastDataIndex) / getOHLCPricePoint(chartPriceDataVector,
                                nLastDataIndex -
                                m_nLTPFirstBar4 + 1)) - 1.0f) * 100.0f);
            } else {
                nROC4DataVector.add(0.0f);
            }
        }

        float nROC1SMA = 0.0f;
        float nROC2SMA = 0.0f;
        float nROC3SMA = 0.0f;
        float nROC4SMA = 0.0f;

        // Seeds the smoothing with the mean of the first N - 1 ROC values from nStartDataIndex,
        // not N values. The divide below skips N = 1, where the loop adds nothing and the seed
        // stays 0.
        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodOne - 1);
                     ++nLastDataIndex) {
            nROC1SMA = nROC1SMA + nROC1DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodOne != 1) {
            nROC1SMA = nROC1SMA / (m_nPeriodOne - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodTwo - 1);
                     ++nLastDataIndex) {
            nROC2SMA = nROC2SMA + nROC2DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodTwo != 1) {
            nROC2SMA = nROC2SMA / (m_nPeriodTwo - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodThree - 1);
                     ++nLastDataIndex) {
            nROC3SMA = nROC3SMA + nROC3DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodThree != 1) {
            nROC3SMA = nROC3SMA / (m_nPeriodThree - 1);
        }

        for (nLastDataIndex = nStartDataIndex;
                     nLastDataIndex < (nStartDataIndex + m_nPeriodFour - 1);
                     ++nLastDataIndex) {
            nROC4SMA = nROC4SMA + nROC4DataVector.get(nLastDataIndex);
        }

        if (m_nPeriodFour != 1) {
            nROC4SMA = nROC4SMA / (m_nPeriodFour - 1);
        }

        float nSum = (float) 0.0;

        // KST values are appended only from nStartDataIndex + nPeriod - 1 onward. Before that,
        // only the placeholder padding added earlier is present.
        for (nLastDataIndex = nStartDataIndex + nPeriod - 1;
                     nLastDataIndex < chartPriceDataVector.size();
                     ++nLastDataIndex) {
            // Until the index reaches the period, this line is reset to 0 and adds nothing to the
            // weighted sum. The seed average is lost in that case, so smoothing then restarts from
            // 0.
            if (nLastDataIndex >= m_nPeriodOne) {
                // The value before this bar's update is kept in a field, so the previous smoothed
                // ROC1 is still available after the call.
                m_nWilderMovingAverageDiff = nROC1SMA;
                // Wilder smoothing step: new = current ROC / N + previous * (N - 1) / N. With N =
                // 10, a previous value of 2 and a ROC of 12, the result is 1.2 + 1.8 = 3.0.
                nROC1SMA = (nROC1DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodOne)) +
                        (nROC1SMA * (((float) (m_nPeriodOne - 1)) / m_nPeriodOne));
            } else {
                nROC1SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodTwo) {
                m_nWilderMovingAverageDiff1 = nROC2SMA;
                nROC2SMA = (nROC2DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodTwo)) +
                        (nROC2SMA * (((float) (m_nPeriodTwo - 1)) / m_nPeriodTwo));
            } else {
                nROC2SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodThree) {
                m_nWilderMovingAverageDiff2 = nROC3SMA;
                nROC3SMA = (nROC3DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodThree)) +
                        (nROC3SMA * (((float) (m_nPeriodThree - 1)) / m_nPeriodThree));
            } else {
                nROC3SMA = 0.0f;
            }

            if (nLastDataIndex >= m_nPeriodFour) {
                m_nWilderMovingAverageDiff3 = nROC4SMA;
                nROC4SMA = (nROC4DataVector.get(nLastDataIndex) * ((float) 1.0 /
                        m_nPeriodFour)) +
                        (nROC4SMA * (((float) (m_nPeriodFour - 1)) / m_nPeriodFour));
            } else {
                nROC4SMA = 0.0f;
            }

            // KST line: the weighted sum of the four smoothed ROCs, for example 1*2 + 2*1.5 + 3*1
            // + 4*0.5 = 10.
            nSum = ((nROC1SMA * m_nWeightageOne) +
                    (nROC2SMA * m_nWeightageTwo) + (nROC3SMA * m_nWeightageThree) +
                    (nROC4SMA * m_nWeightageFour));

            m_objKSTOscVector.add(new float[]{nSum
            });
        }

        // The last KST value and the cleared flag are kept for later callers of this instance.
        m_nWilderMovingAverage = nSum;
        m_bSetCalcPeriod = false;

        // A clone is returned, so callers cannot change m_objKSTOscVector.
        return ((Vector) m_objKSTOscVector.clone());
    }

    /*Computes the Triangular Moving Average.*/
    private synchronized void computeTriangularMovingAverageCoordinates(
            Vector<Tick> chartPriceDataVector, int nStartIndex, int nEndIndex,
            int nXInc, int nTotalSize, int nPeriod, float nYMax,
            float nYMaxPricePix) {
        // With at most nPeriod bars, the result is cleared and nothing is computed.
        if ((chartPriceDataVector.size() <= nPeriod)) {
            m_objKSTOscVector.clear();

            return;
        }

        if (m_bSaveVector || (m_objKSTOscVector.isEmpty())
                || (m_objKSTOscVector == null)) {
            m_objKSTOscVector.clear();
            m_objKSTOscVector = null;
            m_objKSTOscVector = new Vector(Math.round(chartPriceDataVector.
                    size() * 1.2f),
                    Math.round(chartPriceDataVector.size() * 0.2f));
        }

        List t_list = new ArrayList();
        t_list.add(m_nPeriodOne);
        t_list.add(m_nPeriodTwo);
        t_list.add(m_nPeriodThree);
        t_list.add(m_nPeriodFour);

        Collections.sort(t_list);

        int t_nSmallPeriod = (int) (Integer) (t_list.get(0));
        // The triangular average is an average of an average. The two spans split smallPeriod + 1:
        // period 5 gives 3 and 3, period 4 gives 3 and 2.
        int t_First = (int) Math.ceil((t_nSmallPeriod + 1) / 2.0f);
        int t_Second = (int) Math.floor((t_nSmallPeriod + 1) / 2.0f);

        m_objTriangularFirstMovingAverageVector =
                computeSimpleMovingAverageCoordinates(chartPriceDataVector, nStartIndex,
                                                      nEndIndex, 0,
                                                      chartPriceDataVector.size(), t_First,
                                                      nYMax, nYMaxPricePix,
                                                      true);
        // The running sums left by the first pass are saved before the second pass overwrites
        // m_nLastLTPSum.
        m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;

        // The second pass reads plain float arrays, so the OHLC index is forced to 0 and restored
        // right after. The restore must stay after the call.
        int t_nOHLCIndex1 = m_nOHLCIndex;
        m_nOHLCIndex = 0;
        // The second average runs over the first average's output and replaces the result vector.
        m_objKSTOscVector = computeSimpleMovingAverageCoordinates(null,
                m_objTriangularFirstMovingAverageVector, nStartIndex, nEndIndex,
                0, chartPriceDataVector.size(), t_Second,
                nYMax, nYMaxPricePix, true);
        m_nOHLCIndex = t_nOHLCIndex1;
        m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
        m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;

        m_bSetCalcPeriod = false;
    }
}
