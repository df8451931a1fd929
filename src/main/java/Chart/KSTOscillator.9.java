package Chart;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * Indicator that combines four rate-of-change series, each smoothed over its own period and scaled
 * by its own weight, into one value per bar. m_nKSTOscillatorType picks the smoothing, and running
 * state in the fields lets each new tick update only the last bar.
 */
class KSTOscillator  implements Indicator, ActionListener , GeneralConfigFrameInterface ,StudyOrIndicator
{
       private int m_nKSTOscillatorType;
       private Vector m_objKSTOscVector = new Vector();
       private Vector m_objTriangularFirstMovingAverageVector = new Vector();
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


	/**
	 * Appends or refreshes the oscillator value for the newest bar only. Running sums and previous
	 * averages from earlier calls carry over, and their deltas are kept so this call can be undone
	 * if the same bar arrives again.
	 */
	public synchronized void computeLastTick(Vector<Tick> tickList, Vector CoordinatesVec)
		{
		// With no ticks or no coordinates there is nothing to extend, so all stored state is
		// cleared instead of keeping stale values.
		if(CoordinatesVec.isEmpty() || CoordinatesVec == null || tickList.isEmpty() || tickList == null)
			{
			clearAllVector();
			return;
			}
		// The start offset is fixed at zero here, so the range checks below compare the vector
		// sizes against zero.
		int nXPixelCount = 0;
	       if(!m_objKSTOscVector.isEmpty() && m_objKSTOscVector != null && CoordinatesVec.size()-nXPixelCount>1)
		     {
		     if(nXPixelCount > CoordinatesVec.size() || nXPixelCount > tickList.size())
			     {
			     clearAllVector();
			     return;
			     }
		     if(!m_objKSTOscVector.isEmpty() && m_objKSTOscVector != null && tickList.size()-nXPixelCount>1)
			     {
			     int last = tickList.size()-1;
			     // the last bar is being recomputed: undo its previous contribution first
			     if(tickList.size() == m_objKSTOscVector.size())
				     {
				     m_nFirstMV = m_nDiffFirstMV;
				     m_nFirstMV1 = m_nDiffFirstMV1;
				     m_nFirstMV2 = m_nDiffFirstMV2;
				     m_nFirstMV3 = m_nDiffFirstMV3;
				     m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
				     m_nLastLTPSum -= m_nDiffLastLTPSum;
				     m_nLastLTPSum1 -= m_nDiffLastLTPSum1;
				     m_nLastLTPSum2 -= m_nDiffLastLTPSum2;
				     m_nLastLTPSum3 -= m_nDiffLastLTPSum3;
				     m_nTriangularMAFirstLastLTPSum -= m_nDiffTriangularMAFirstLastLTPSum;
				     m_nTriangularMASecondLastLTPSum -= m_nDiffTriangularMASecondLastLTPSum;
				     if(m_nKSTOscillatorType == 4)
					     {
					     m_objTriangularFirstMovingAverageVector.remove(last);
					     }
				     m_objKSTOscVector.remove(last);
				     }
		     float nPreviousMV = 0;
		     float nPreviousMV1 = 0;
		     float nPreviousMV2 = 0;
		     float nPreviousMV3 = 0;
		     Vector<Float> objKSTOscVector1 = new Vector<Float>();
		     Vector<Float> objKSTOscVector2 = new Vector<Float>();
		     Vector<Float> objKSTOscVector3 = new Vector<Float>();
		     Vector<Float> objKSTOscVector4 = new Vector<Float>();
		     java.util.List <Integer> list1 = new ArrayList <Integer>();
		     list1.add(m_nPeriodOne);
		     list1.add(m_nPeriodTwo);
		     list1.add(m_nPeriodThree);
		     list1.add(m_nPeriodFour);
		     // Sorting the four periods gives the shortest one. It sets how many leading bars get
		     // the marker and is also the triangular window length.
		     Collections.sort(list1);
		     int nMinPeriod = list1.get(0);
		     float nLWMAFirstPartSum = 0;
		     float nLWMASecondPartSum = 0;
		     float nLWMAFirstPartSum1 = 0;
		     float nLWMASecondPartSum1 = 0;
		     float nLWMAFirstPartSum2 = 0;
		     float nLWMASecondPartSum2 = 0;
		     float nLWMAFirstPartSum3 = 0;
		     float nLWMASecondPartSum3 = 0;
		     int nLWMAWeightage = 1;
		     float nWMAFirstROC = 0;
		     float nWMAFirstROC1 = 0;
		     float nWMAFirstROC2 = 0;
		     float nWMAFirstROC3 = 0;
		     float nLWMAFirstROC = 0;
		     float nLWMAFirstROC1 = 0;
		     float nLWMAFirstROC2 = 0;
		     float nLWMAFirstROC3 = 0;
			     // leading bars get a marker value instead of a rate of change
			     for(int i = nXPixelCount; i < (nXPixelCount+nMinPeriod);i++)
				     {
				     objKSTOscVector1.add(1e-11f);
				     objKSTOscVector2.add(1e-11f);
				     objKSTOscVector3.add(1e-11f);
		     		     objKSTOscVector4.add(1e-11f);
				     m_objKSTOscVector.add(new float[]{1e-11f});
				     }
			     for(int i = (nXPixelCount+nMinPeriod); i < tickList.size(); i++)
				     {
				     // Rate of change is taken only when enough earlier ticks exist for that
				     // lookback. Otherwise the bar contributes 0.
				     if((i-m_nLTPFirstBar1-(nXPixelCount-1)) >= 0)
					     {
					     // Percent change against an earlier bar. For example, 110 against 100
					     // gives (110/100 - 1) * 100 = 10.
					     objKSTOscVector1.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar1+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector1.add((float)0);
					     }
				     if((i-m_nLTPFirstBar2-(nXPixelCount-1)) >= 0)
					     {
					     objKSTOscVector2.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar2+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector2.add((float)0);
					     }
				     if((i-m_nLTPFirstBar3-(nXPixelCount-1))>=0)
					     {
					     objKSTOscVector3.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar3+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector3.add((float)0);
					     }
		     		     if((i-m_nLTPFirstBar4-(nXPixelCount-1)) >= 0)
					     {
					     objKSTOscVector4.add(((getOHLCPricePoint(tickList,i)/getOHLCPricePoint(tickList,(i-m_nLTPFirstBar4+1))-1)*100));
					     }
				     else
					     {
					     objKSTOscVector4.add((float)0);
					     }
				     }
		     // simple moving average
		     if(m_nKSTOscillatorType == 0)
			     {
			     float nSimpleMA = 0;
			     float nSimpleMA1 = 0;
			     float nSimpleMA2 = 0;
			     float nSimpleMA3 = 0;
			     // No average is formed until the last index reaches the period, so a short
			     // history contributes 0 for that component.
			     if(last >= m_nPeriodOne)
				     {
				     m_nDiffLastLTPSum = m_nLastLTPSum;
				     // Sliding-window sum: the value leaving the window is subtracted and the
				     // newest added. With period 3 and a sum of 6, dropping 1 and adding 4 gives
				     // 9, an average of 3.
				     m_nLastLTPSum = m_nLastLTPSum - ((objKSTOscVector1.get(last-(m_nPeriodOne)) == (1e-11f))? 0: objKSTOscVector1.get(last-(m_nPeriodOne))) + (objKSTOscVector1.get(last));
				     // Only the change is kept, so a repeated last bar can subtract exactly what
				     // this call added.
				     m_nDiffLastLTPSum = (m_nLastLTPSum - m_nDiffLastLTPSum);
				     nSimpleMA = m_nLastLTPSum/m_nPeriodOne;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     m_nDiffLastLTPSum1 = m_nLastLTPSum1;
				     m_nLastLTPSum1 = m_nLastLTPSum1 - ((objKSTOscVector2.get(last-(m_nPeriodTwo)) == (1e-11f))? 0: objKSTOscVector2.get(last-(m_nPeriodTwo))) + (objKSTOscVector2.get(last));
				     m_nDiffLastLTPSum1 = (m_nLastLTPSum1 - m_nDiffLastLTPSum1);
				     nSimpleMA1 = m_nLastLTPSum1/m_nPeriodTwo;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     m_nDiffLastLTPSum2 = m_nLastLTPSum2;
				     m_nLastLTPSum2 = m_nLastLTPSum2 - ((objKSTOscVector3.get(last-(m_nPeriodThree)) == (1e-11f))? 0: objKSTOscVector3.get(last-(m_nPeriodThree))) + (objKSTOscVector3.get(last));
				     m_nDiffLastLTPSum2 = (m_nLastLTPSum2 - m_nDiffLastLTPSum2);
				     nSimpleMA2 = m_nLastLTPSum2/m_nPeriodThree;
				     }
		             if(last >= m_nPeriodFour)
			             {
				     m_nDiffLastLTPSum3 = m_nLastLTPSum3;
				     m_nLastLTPSum3 = m_nLastLTPSum3 - ((objKSTOscVector4.get(last-(m_nPeriodFour)) == (1e-11f))? 0: objKSTOscVector4.get(last-(m_nPeriodFour))) + (objKSTOscVector4.get(last));
				     m_nDiffLastLTPSum3 = (m_nLastLTPSum3 - m_nDiffLastLTPSum3);
				     nSimpleMA3 = m_nLastLTPSum3/m_nPeriodFour;
				     }
			     // Each smoothed component is scaled by its weight and the results are summed into
			     // the bar's oscillator value.
			     float KSTValue = (nSimpleMA*m_nWeightageOne)+(nSimpleMA1*m_nWeightageTwo)+(nSimpleMA2*m_nWeightageThree)+(nSimpleMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // exponential moving average
		     if(m_nKSTOscillatorType == 1)
			     {
			     // EMA smoothing factor 2/(period+1). Period 9 gives 0.2, so the newest value gets
			     // 20% and the previous average 80%.
			     float nMultiplier = (float)(2/((float)m_nPeriodOne+1));
			     float nMultiplier1 = (float)(2/((float)m_nPeriodTwo+1));
			     float nMultiplier2 = (float)(2/((float)m_nPeriodThree+1));
			     float nMultiplier3 = (float)(2/((float)m_nPeriodFour+1));
			     float nCurrentExponentialMV = 0;
			     float nCurrentExponentialMV1 = 0;
			     float nCurrentExponentialMV2 = 0;
			     float nCurrentExponentialMV3 = 0;
			     // The previous averages are saved before they are overwritten so that a refreshed
			     // last bar can restore them.
			     m_nDiffFirstMV = m_nFirstMV;
			     m_nDiffFirstMV1 = m_nFirstMV1;
			     m_nDiffFirstMV2 = m_nFirstMV2;
			     m_nDiffFirstMV3 = m_nFirstMV3;
			     if(last >= m_nPeriodOne)
				     {
				     nPreviousMV = (objKSTOscVector1.get(last));
				     nCurrentExponentialMV = (nPreviousMV*nMultiplier) + (m_nFirstMV*(1-nMultiplier));
				     m_nDiffFirstMV = m_nFirstMV;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     nPreviousMV1 = (objKSTOscVector2.get(last));
	     			     nCurrentExponentialMV1 = (nPreviousMV1*nMultiplier1) + (m_nFirstMV1*(1-nMultiplier1));
				     m_nDiffFirstMV1 = m_nFirstMV1;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nPreviousMV2 = (objKSTOscVector3.get(last));
				     nCurrentExponentialMV2 = (nPreviousMV2*nMultiplier2) + (m_nFirstMV2*(1-nMultiplier2));
				     m_nDiffFirstMV2 = m_nFirstMV2;
				     }
			     if(last >= m_nPeriodFour)
				     {
				     nPreviousMV3 = (objKSTOscVector4.get(last));
				     nCurrentExponentialMV3 = (nPreviousMV3*nMultiplier3) + (m_nFirstMV3*(1-nMultiplier3));
				     m_nDiffFirstMV3 = m_nFirstMV3;
				     }
			     float KSTValue = (nCurrentExponentialMV *m_nWeightageOne)+(nCurrentExponentialMV1*m_nWeightageTwo)+(nCurrentExponentialMV2*m_nWeightageThree)+(nCurrentExponentialMV3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     // The new averages become the seed for the next bar only after the value has been
			     // stored.
			     m_nFirstMV = nCurrentExponentialMV;
			     m_nFirstMV1 = nCurrentExponentialMV1;
			     m_nFirstMV2 = nCurrentExponentialMV2;
			     m_nFirstMV3 = nCurrentExponentialMV3;
			     }
	             // weighted moving average
	             if(m_nKSTOscillatorType == 2)
			     {
			     if(last >= m_nPeriodOne)
				     {
	     			     int nDenominator = m_nPeriodOne;
				     // Weights run from the period down to 1 over the bars just before the last
				     // index. With period 3, the bars last-1, last-2 and last-3 get weights 3, 2
				     // and 1, and the sum is divided by the stored denominator.
				     for(int i = last;i > (last-(m_nPeriodOne)); i--)
					     {
					     nWMAFirstROC += nDenominator*(objKSTOscVector1.get(i-1));
					     nDenominator--;
					     }
				     nWMAFirstROC = nWMAFirstROC/m_nDenometer;
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     int nDenominator1 = m_nPeriodTwo;
				     for(int i = last;i > (last-(m_nPeriodTwo)); i--)
					     {
					     nWMAFirstROC1 += nDenominator1*(objKSTOscVector2.get(i-1));
					     nDenominator1--;
					     }
				     nWMAFirstROC1 = nWMAFirstROC1/m_nDenometer1;
				     }
			     if(last >= m_nPeriodThree)
				     {
				     int nDenominator2 = m_nPeriodThree;
				     for(int i = last;i > (last-(m_nPeriodThree)); i--)
					     {
					     nWMAFirstROC2 += nDenominator2*(objKSTOscVector3.get(i-1));
			     		     nDenominator2--;
					     }
				     nWMAFirstROC2 = nWMAFirstROC2/m_nDenometer2;
			     	     }
			     if(last >= m_nPeriodFour)
	     			     {
				     int nDenominator3 = m_nPeriodFour;
	     			     for(int i = last;i > (last-(m_nPeriodFour)); i--)
		     			     {
					     nWMAFirstROC3 += nDenominator3*(objKSTOscVector4.get(i-1));
			     		     nDenominator3--;
					     }
				     nWMAFirstROC3 = nWMAFirstROC3/m_nDenometer3; 
			     	     }
			     float KSTValue = (nWMAFirstROC*m_nWeightageOne)+(nWMAFirstROC1*m_nWeightageTwo)+(nWMAFirstROC2*m_nWeightageThree)+(nWMAFirstROC3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // Wilder's smoothing
		     if(m_nKSTOscillatorType == 3)
			     {
			     float nWilderMA = 0;
			     float nWilderMA1 = 0;
			     float nWilderMA2 = 0;
			     float nWilderMA3 = 0;
			     // The prior Wilder value is saved for rollback. All four components read this
			     // single shared value as their previous average.
			     m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
			     if(last >= m_nPeriodOne)
				     {
				     // Wilder smoothing with period 14 takes 1/14 of the newest value plus 13/14
				     // of the previous average.
				     nWilderMA = ((objKSTOscVector1.get(last)) * (1/(float)(m_nPeriodOne))) + m_nWilderMovingAverage * (((float)(m_nPeriodOne-1))/((float)(m_nPeriodOne)));
				     }
		  	     if(last >= m_nPeriodTwo)
				     {
				     nWilderMA1 = ((objKSTOscVector2.get(last)) * (1/(float)(m_nPeriodTwo))) + m_nWilderMovingAverage * (((float)(m_nPeriodTwo-1))/((float)(m_nPeriodTwo)));
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nWilderMA2 = ((objKSTOscVector3.get(last)) * (1/(float)(m_nPeriodThree))) + m_nWilderMovingAverage * (((float)(m_nPeriodThree-1))/((float)(m_nPeriodThree)));
				     }
	     		     if(last >= m_nPeriodFour)
				     {
				     nWilderMA3 = ((objKSTOscVector4.get(last)) * (1/(float)(m_nPeriodFour))) + m_nWilderMovingAverage * (((float)(m_nPeriodFour-1))/((float)(m_nPeriodFour)));
				     }
		             float KSTValue = (nWilderMA*m_nWeightageOne)+(nWilderMA1*m_nWeightageTwo)+(nWilderMA2*m_nWeightageThree)+(nWilderMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // linearly weighted moving average
		     if(m_nKSTOscillatorType == 6)
			     {
			     if(last >= m_nPeriodOne)
				     {
				     // The linear weight is built as an offset from the mean. The period-average
				     // term plus 6/(n(n+1)) times the offset-weighted sum gives the weighted
				     // average.
				     for(int i = last; i > (last-(m_nPeriodOne)); i--)
					     {
					     nLWMAFirstPartSum += objKSTOscVector1.get(i);
					     // The offset (period - w)/2 steps w by 2. With period 3 the offsets are
					     // 1, 0 and -1 from the newest bar backward.
					     nLWMASecondPartSum += ((m_nPeriodOne-nLWMAWeightage)/2.0f)*(objKSTOscVector1.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC = ((float)(((float)(nLWMAFirstPartSum)/m_nPeriodOne)+((float)((6*nLWMASecondPartSum)/(float)((m_nPeriodOne+1)*(m_nPeriodOne))))));
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     for(int i = last; i > (last-(m_nPeriodTwo)); i--)
					     {
					     nLWMAFirstPartSum1 += objKSTOscVector2.get(i);
					     nLWMASecondPartSum1 += ((m_nPeriodTwo-nLWMAWeightage)/2.0f)*(objKSTOscVector2.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC1 = ((float)(((float)(nLWMAFirstPartSum1)/m_nPeriodTwo)+((float)((6*nLWMASecondPartSum1)/(float)((m_nPeriodTwo+1)*(m_nPeriodTwo))))));
				     }
			     if(last >= m_nPeriodThree)
				     {
				     for(int i = last; i > (last-(m_nPeriodThree)); i--)
					     {
					     nLWMAFirstPartSum2 += objKSTOscVector3.get(i);
					     nLWMASecondPartSum2 += ((m_nPeriodThree-nLWMAWeightage)/2.0f)*(objKSTOscVector3.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC2 = ((float)(((float)(nLWMAFirstPartSum2)/m_nPeriodThree)+((float)((6*nLWMASecondPartSum2)/(float)((m_nPeriodThree+1)*(m_nPeriodThree))))));
				     }
			     if(last >= m_nPeriodFour)
				     {
				     for(int i = last; i > (last-(m_nPeriodFour)); i--)
					     {
					     nLWMAFirstPartSum3 += objKSTOscVector4.get(i);
					     nLWMASecondPartSum3 += ((m_nPeriodFour-nLWMAWeightage)/2.0f)*(objKSTOscVector4.get(i));
					     nLWMAWeightage += 2;
					     }
				     nLWMAFirstROC3 = ((float)(((float)(nLWMAFirstPartSum3)/m_nPeriodFour)+((float)((6*nLWMASecondPartSum3)/(float)((m_nPeriodFour+1)*(m_nPeriodFour))))));
				     }
			     float KSTValue = (nLWMAFirstROC*m_nWeightageOne)+(nLWMAFirstROC1*m_nWeightageTwo)+(nLWMAFirstROC2*m_nWeightageThree)+(nLWMAFirstROC3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // plain average of each rate of change over its period
		     if(m_nKSTOscillatorType == 7)
			     {
			     float nROCSum = 0;
			     float nROCSum1 = 0;
			     float nROCSum2 = 0;
			     float nROCSum3 = 0;
			     if(last >= m_nPeriodOne)
				     {
				     for(int i = last; i > (last-(m_nPeriodOne)); i--)
					     {
					     nROCSum += objKSTOscVector1.get(i);
					     }
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     for(int i = last; i > (last-(m_nPeriodTwo)); i--)
					     {
					     nROCSum1 += objKSTOscVector2.get(i);
					     }
				     }
			     if(last >= m_nPeriodThree)
				     {
				     for(int i = last; i > (last-(m_nPeriodThree)); i--)
					     {
					     nROCSum2 += objKSTOscVector3.get(i);
					     }
				     }
			     if(last >= m_nPeriodFour)
				     {
				     for(int i = last; i > (last-(m_nPeriodFour)); i--)
					     {
					     nROCSum3 += objKSTOscVector4.get(i);
					     }
				     }
			     // Each window sum is divided by its period even when the window was skipped, in
			     // which case the component is 0.
			     float KSTValue = ((nROCSum/m_nPeriodOne)*m_nWeightageOne)+((nROCSum1/m_nPeriodTwo)*m_nWeightageTwo)+((nROCSum2/m_nPeriodThree)*m_nWeightageThree)+((nROCSum3/m_nPeriodFour)*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // variable index dynamic average
		     if(m_nKSTOscillatorType == 5)
			     {
			     float nMomentum0 = 0;
			     float nMomentum01 = 0;
			     float nMomentum02 = 0;
			     float nMomentum03 = 0;
			     float nAbsoluteSum = 0;
			     float nAbsoluteSum1 = 0;
			     float nAbsoluteSum2 = 0;
			     float nAbsoluteSum3 = 0;
			     // Fast and slow smoothing constants follow 2/(n+1). The momentum-to-volatility
			     // ratio picks a constant between them.
			     float nMultiplier = 2/(float)(m_nFastSCPeriod+1);
			     float nMultiplier1 = 2/(float)(m_nSlowSCPeriod+1);
			     float nCurrentSMA = 0;
			     float nCurrentSMA1 = 0;
			     float nCurrentSMA2 = 0;
			     float nCurrentSMA3 = 0;
			     float nCurrentEMA = 0;
			     float nCurrentEMA1 = 0;
			     float nCurrentEMA2 = 0;
			     float nCurrentEMA3 = 0;
			     if(last >= m_nPeriodOne)
				     {
				     // Momentum is the net change across the period. The loop below sums absolute
				     // bar-to-bar changes, so the ratio lies between -1 and 1.
				     nMomentum0 = (objKSTOscVector1.get(last)) - (objKSTOscVector1.get(last-(m_nPeriodOne)));
				     for(int i = 0; i < (m_nPeriodOne); i++)
					     {
					     nAbsoluteSum += Math.abs((objKSTOscVector1.get(last-i)) - (objKSTOscVector1.get(last-i-1)));
					     }
				     // Zero total movement would divide by zero, so that component is set to 0
				     // instead.
				     if(nAbsoluteSum == 0)
					     {
					     nCurrentEMA = 0;
					     }
				     else
					     {
					     nCurrentSMA = (nMomentum0/nAbsoluteSum)*(nMultiplier - nMultiplier1)+ nMultiplier1;
					     nCurrentEMA = ((objKSTOscVector1.get(last)) + (nCurrentSMA*nCurrentSMA*(objKSTOscVector1.get(last))) - (objKSTOscVector1.get(last)));
					     }
				     }
			     if(last >= m_nPeriodTwo)
				     {
				     nMomentum01 = (objKSTOscVector2.get(last)) - (objKSTOscVector2.get(last-(m_nPeriodTwo)));
				     for(int i = 0; i < (m_nPeriodTwo); i++)
					     {
					     nAbsoluteSum1 += Math.abs((objKSTOscVector2.get(last-i)) - (objKSTOscVector2.get(last-i-1)));
					     }
					     {
					     if(nAbsoluteSum1 == 0)
						     {
						     nCurrentEMA1 = 0;
						     }
					     else
						     {
						     nCurrentSMA1 = (nMomentum01/nAbsoluteSum1)*(nMultiplier - nMultiplier1)+ nMultiplier1;
						     nCurrentEMA1 = ((objKSTOscVector2.get(last)) + (nCurrentSMA1*nCurrentSMA1*(objKSTOscVector2.get(last))) - (objKSTOscVector2.get(last)));
						     }
					     }
				     }
			     if(last >= m_nPeriodThree)
				     {
				     nMomentum02 = (objKSTOscVector3.get(last)) - (objKSTOscVector3.get(last-(m_nPeriodThree)));
				     for(int i = 0; i < (m_nPeriodThree); i++)
					     {
					     nAbsoluteSum2 += Math.abs((objKSTOscVector3.get(last-i)) - (objKSTOscVector3.get(last-i-1)));
					     }
					     {
					     if(nAbsoluteSum2 == 0)
						     {
						     nCurrentEMA2 = 0;
						     }
					     else
						     {
						     nCurrentSMA2 = (nMomentum02/nAbsoluteSum2)*(nMultiplier - nMultiplier1)+ nMultiplier1;
						     nCurrentEMA2 = ((objKSTOscVector3.get(last)) + (nCurrentSMA2*nCurrentSMA2*(objKSTOscVector3.get(last))) - (objKSTOscVector3.get(last)));
						     }
					     }
				     }
			     if(last >= m_nPeriodFour)
				     {
				     nMomentum03 = (objKSTOscVector4.get(last)) - (objKSTOscVector4.get(last-(m_nPeriodFour)));
				     for(int i = 0; i < (m_nPeriodFour); i++)
					     {
					     nAbsoluteSum3 += Math.abs((objKSTOscVector4.get(last-i)) - (objKSTOscVector4.get(last-i-1)));
					     }
				     if(nAbsoluteSum3 == 0)
					     {
					     nCurrentEMA3 = 0;
					     }
				     else
					     {
					     nCurrentSMA3 = (nMomentum03/nAbsoluteSum3)*(nMultiplier - nMultiplier1)+ nMultiplier1;
					     nCurrentEMA3 = ((objKSTOscVector4.get(last)) + (nCurrentSMA3*nCurrentSMA3*(objKSTOscVector4.get(last))) - (objKSTOscVector4.get(last)));
					     }
				     }
			     float KSTValue = (nCurrentEMA*m_nWeightageOne)+(nCurrentEMA1*m_nWeightageTwo)+(nCurrentEMA2*m_nWeightageThree)+(nCurrentEMA3*m_nWeightageFour);
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     // triangular moving average
		     if(m_nKSTOscillatorType == 4)
			     {
			     // The triangular average is two stacked simple averages. The split uses ceil and
			     // floor of (n+1)/2: n = 5 gives 3 and 3, and n = 4 gives 3 and 2.
			     int nFirstTriangularWeight = (int)Math.ceil((nMinPeriod+1)/(2.0f));
			     int nSecondTriangularWeight = (int)Math.floor((nMinPeriod+1)/(2.0f));
			     m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
			     m_nDiffTriangularMAFirstLastLTPSum = (m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum);
			     float nTriangularSMA = m_nTriangularMAFirstLastLTPSum/nFirstTriangularWeight;
			     m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
			     // The first-stage value leaving the second window is read from the stored
			     // first-stage series at last minus the second window length.
			     m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum-((float[])m_objTriangularFirstMovingAverageVector.elementAt(last - nSecondTriangularWeight))[0]+nTriangularSMA;
			     m_nDiffTriangularMASecondLastLTPSum = (m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum);
			     float KSTValue = m_nTriangularMASecondLastLTPSum/nSecondTriangularWeight;
			     // The first-stage value is stored so later bars can drop it from the second
			     // window, and so a refreshed bar can remove it.
			     m_objTriangularFirstMovingAverageVector.add(new float[]{nTriangularSMA});
			     m_objKSTOscVector.add(new float[]{KSTValue});
			     }
		     }
		     else
			     {
		             // With too little history for an incremental step, the whole series is
		             // recomputed from the ticks.
		             computeCoordinates(null, tickList, 0, 0, 0, tickList.size(), getPeriod(), 0, 0, getType(), null);
			     }
			 }
		     else
			     {
			     // Fallback when no previous values exist or coordinates are too short: the full
			     // computation runs over the coordinates vector.
			     computeCoordinates(null, CoordinatesVec, 0, 0, 0, CoordinatesVec.size(), getPeriod(), 0, 0, getType(), null);
			     }
	}


}
