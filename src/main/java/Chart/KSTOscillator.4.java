package Chart;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * Raw Vector and List types are used throughout, so the unchecked warnings are silenced for the
 * whole class.
 */
@SuppressWarnings("unchecked")
class KSTOscillator implements Indicator,ActionListener, GeneralConfigFrameInterface, StudyOrIndicator {
	private Vector m_objKSTOscVector = new Vector(0); 
	private boolean m_bSaveVector = true;
	protected boolean m_bSetCalcPeriod = true;
	
	private int m_nPeriodOne;
	private int m_nWeightageOne;
	private int m_nPeriodTwo;
	private int m_nWeightageTwo;
	private int m_nPeriodThree;
	private int m_nWeightageThree;
	private int m_nPeriodFour;
	private int m_nWeightageFour;
	// Look-back bar counts of the four rate-of-change lines
	private int m_nLTPFirstBar1;
	private int m_nLTPFirstBar2;
	private int m_nLTPFirstBar3;
	private int m_nLTPFirstBar4;
	
 
	// Last sum used to calculate moving average 
	private float m_nDiffLastLTPSum = 0;
	private float m_nDiffLastLTPSum1 = 0;
	private float m_nDiffLastLTPSum2 = 0;
	private float m_nDiffLastLTPSum3 = 0;
	private float m_nLastLTPSum = 0;
	private float m_nLastLTPSum1 = 0;
	private float m_nLastLTPSum2 = 0;
	private float m_nLastLTPSum3 = 0;
	
	
	private synchronized  Vector computeSimpleMovingAverageCoordinates(Vector<Tick> vector, int nLeft, int nRight, int nWidth, int nTop, int nBottom, float nHorizontalScale, float nVerticalScale, boolean isIntraday) {
		// This early exit returns the shared field itself rather than a copy, unlike the later
		// exits.
		if(nBottom >= vector.size())
		{
			m_objKSTOscVector.clear();
			return m_objKSTOscVector;
		}
		// The result vector is rebuilt when saving is on or it is empty. Capacity is 1.2 times the
		// tick count and it grows by 0.2 times. For 100 ticks that is capacity 120 with steps of
		// 20.
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) {
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		}
		float      nTemp;
		Vector objPriceVector1_Sum = new Vector(); 
		Vector objPriceVector2_Sum = new Vector(); 
		Vector objPriceVector3_Sum = new Vector(); 
		Vector objPriceVector4_Sum = new Vector(); 
		//first moving average data
		objPriceVector1_Sum.clear();
		Object objPriceVector1_SumTemp = null;
		Vector objPriceVector1 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f)); // Price Vector for first Moving Average Line
		//second moving average data
		objPriceVector2_Sum.clear();
		Object objPriceVector2_SumTemp ;
		objPriceVector2_SumTemp = null;
		Vector objPriceVector2 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//third moving average data
		objPriceVector3_Sum.clear();
		Object objPriceVector3_SumTemp ;
		objPriceVector3_SumTemp = null;
		Vector objPriceVector3 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//fourth moving average data
		objPriceVector4_Sum.clear();
		Object objPriceVector4_SumTemp ;
		objPriceVector4_SumTemp = null;
		Vector objPriceVector4 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		
		
		List lstPeriods = new ArrayList();  
		lstPeriods.add(m_nPeriodOne);
		lstPeriods.add(m_nPeriodTwo);
		lstPeriods.add(m_nPeriodThree);
		lstPeriods.add(m_nPeriodFour);
		Collections.sort(lstPeriods);
		// Collections.sort orders the boxed Integers ascending, so index 0 holds the smallest of
		// the four periods.
		int nShortestPeriod = (int) lstPeriods.get(0);
		// Intraday charts use nBottom as calculation period, others the shortest of the four periods
		int nCalcPeriod = 0;
		if(isIntraday)
			nCalcPeriod = nBottom;
		else
			nCalcPeriod = (int) lstPeriods.get(0);
		// Get the first bar whose price is not the empty marker 1e-11F.
		int nFirstBar =0;
		for(int i = 0; i < vector.size(); i++)
			if( 1e-11F != getOHLCPricePoint(vector, i))
			{
				nFirstBar = i;
				break;
			}
		// At least nFirstBar + nCalcPeriod ticks are needed to produce a single value. Anything
		// shorter yields an empty result.
		if (vector.size() < nFirstBar+ nCalcPeriod) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		// Leading empty bars get the marker in every series. This keeps indices aligned with the
		// tick vector.
		for (int i1 = 0; i1 < nFirstBar; i1++) {
				m_objKSTOscVector.add(new float[]{1e-11F});
				objPriceVector1.add(Float.valueOf(1e-11F));
				objPriceVector2.add(Float.valueOf(1e-11F));
			    objPriceVector3.add(Float.valueOf(1e-11F));
				objPriceVector4.add(Float.valueOf(1e-11F));
			}
		// The warm-up span of nCalcPeriod - 1 bars is also filled with the marker. Together with
		// the main loop, the output ends up exactly vector.size() long.
		for (int i1 = nFirstBar; i1 < nFirstBar + nCalcPeriod-1; i1++) {
			objPriceVector1.add(Float.valueOf(1e-11F));
			objPriceVector2.add(Float.valueOf(1e-11F));
		    objPriceVector3.add(Float.valueOf(1e-11F));
			objPriceVector4.add(Float.valueOf(1e-11F));
			m_objKSTOscVector.add(new float[]{1e-11F});
		}
	
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			//----------------- Population For First Moving Average ----------------------------
			if(i1-m_nLTPFirstBar1-(nFirstBar-1) >=0)
			{
				float  nLTP=0; 
				float  nHigha=0;
				float  nLowa=0; 
				
				// rate of change in percent against the bar m_nLTPFirstBar1 - 1 back
			    nTemp= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar1+1))-1)*100);
			   
			    objPriceVector1.add(Float.valueOf(nTemp));
				}
			else
			{
				objPriceVector1.add(Float.valueOf(0f));
			}	
			if(i1-m_nLTPFirstBar2-(nFirstBar-1) >=0)
			{
					float  nLTP=0;
					float  nHigha=0;
					float  nLowa=0;

			    float nTemp2= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar2+1))-1)*100);
			    objPriceVector2.add(Float.valueOf(nTemp2));
			}
			else
			{
				objPriceVector2.add(Float.valueOf(0f));
			}
					
	//		third row
			if(i1-m_nLTPFirstBar3-(nFirstBar-1) >=0)
			{

				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

			    float nTemp3= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar3+1))-1)*100);
			    objPriceVector3.add(Float.valueOf(nTemp3));
			}
			else
			{
				objPriceVector3.add(Float.valueOf(0f));
			}
					
			// four row
			if(i1-m_nLTPFirstBar4-(nFirstBar-1) >=0)
			{
				
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

			    float nTemp4= (((getOHLCPricePoint(vector, i1) / getOHLCPricePoint(vector, i1 - m_nLTPFirstBar4+1))-1)*100);
			   	
			    objPriceVector4.add(Float.valueOf(nTemp4));
 
				}
			else
			{
				objPriceVector4.add(Float.valueOf(0f));
			}
			
		}
		
		m_nLastLTPSum = 0;
		// Seeds the running sum from the first period - 1 entries starting at nFirstBar. Marker
		// entries count as zero so the 1e-11F value does not leak into the sum.
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodOne - 1;i++)
		{
			m_nLastLTPSum = m_nLastLTPSum + (((Float)objPriceVector1.get(i)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector1.get(i)).floatValue());
		}
		// This initial average is computed but not read later. The rolling loop below works from
		// the running sum only.
		float nSimpleMovingAvgValue1 = (float) m_nLastLTPSum/m_nPeriodOne;
				
		m_nLastLTPSum1 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodTwo - 1;i++)
		{
			m_nLastLTPSum1 = m_nLastLTPSum1 + (((Float)objPriceVector2.get(i)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector2.get(i)).floatValue());
		}
		float nSimpleMovingAvgValue2 = (float) m_nLastLTPSum1/m_nPeriodTwo;
		
			
		m_nLastLTPSum2 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodThree - 1;i++)
		{
			m_nLastLTPSum2 = m_nLastLTPSum2 + (((Float)objPriceVector3.get(i)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector3.get(i)).floatValue());
		}
		float nSimpleMovingAvgValue3 = (float) m_nLastLTPSum2/m_nPeriodThree;
	
		m_nLastLTPSum3 = 0;
		for(int i = nFirstBar ;i < nFirstBar+m_nPeriodFour - 1;i++)
		{
			m_nLastLTPSum3 = m_nLastLTPSum3 + (((Float)objPriceVector4.get(i)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector4.get(i)).floatValue());
		}
		
		float nSimpleMovingAvgValue4 = (float) m_nLastLTPSum3/m_nPeriodFour;
		float nSimpleMovingAvgValue7=0;
		float nSimpleMovingAvgValue8=0;
		float nSimpleMovingAvgValue9=0;
		float nSimpleMovingAvgValue10=0;
		// The main pass walks the same bars as the rate-of-change loop, so output index and tick
		// index stay in step.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			
			float nSimpleMovingAvgValue5=0;
			float nSimpleMovingAvgValue6=0;
			float nSimpleMovingAvgValue11=0;
			float nSimpleMovingAvgValue12=0;
			
				// Until i1 reaches the period, this line contributes 0 to the weighted sum.
				if(i1 >= m_nPeriodOne)
				{	
					// m_nDiffLastLTPSum ends up holding how much the running sum changed in this
					// step.
					m_nDiffLastLTPSum = m_nLastLTPSum;
					// Each step removes the entry nCalcPeriod bars back and adds the current one.
					// A marker in the removed slot is treated as 0.
					float temp = (((Float)objPriceVector1.get(i1-nCalcPeriod)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector1.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum = m_nLastLTPSum - temp + (Float)objPriceVector1.get(i1);
					m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				   nSimpleMovingAvgValue5 =  (float) m_nLastLTPSum/m_nPeriodOne; 
				}
				
				if(i1 >= m_nPeriodTwo )
				{	
					m_nDiffLastLTPSum1 = m_nLastLTPSum1;
					float temp =(((Float)objPriceVector2.get(i1-nCalcPeriod)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector2.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum1 = m_nLastLTPSum1 - temp + (Float)objPriceVector2.get(i1);
					m_nDiffLastLTPSum1 = m_nLastLTPSum1 - m_nDiffLastLTPSum1;
					nSimpleMovingAvgValue6 =  (float) m_nLastLTPSum1/m_nPeriodTwo;
				}
				
				if(i1 >= m_nPeriodThree )				
				{	
					m_nDiffLastLTPSum2 = m_nLastLTPSum2;
					float temp =(((Float)objPriceVector3.get(i1-nCalcPeriod)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector3.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum2 = m_nLastLTPSum2 - temp + (Float)objPriceVector3.get(i1);
					m_nDiffLastLTPSum2 = m_nLastLTPSum2 - m_nDiffLastLTPSum2;
					nSimpleMovingAvgValue11 =  (float) m_nLastLTPSum2/m_nPeriodThree; 
				}
				
				if(i1 >= m_nPeriodFour)
				{	
					m_nDiffLastLTPSum3 = m_nLastLTPSum3;
					float temp =(((Float)objPriceVector4.get(i1-nCalcPeriod)).floatValue() == 1e-11F ? 0 : ((Float)objPriceVector4.get(i1-nCalcPeriod)).floatValue());
					m_nLastLTPSum3 = m_nLastLTPSum3 - temp + (Float)objPriceVector4.get(i1);
					m_nDiffLastLTPSum3 = m_nLastLTPSum3 - m_nDiffLastLTPSum3;
					nSimpleMovingAvgValue12 =  (float) m_nLastLTPSum3/m_nPeriodFour;
				}
				
				
			// weighted sum of the four moving averages
			float nSimpleMovingAvgValue =0;
			// For example, averages 1, 2, 3, 4 with weights 1, 2, 3, 4 give 1 + 4 + 9 + 16 = 30.
			nSimpleMovingAvgValue=(nSimpleMovingAvgValue5*m_nWeightageOne)+(nSimpleMovingAvgValue6*m_nWeightageTwo)+(nSimpleMovingAvgValue11*m_nWeightageThree)+(nSimpleMovingAvgValue12*m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nSimpleMovingAvgValue });
		}
		// This clears the flag after any completed calculation.
		m_bSetCalcPeriod = false;
		// Callers receive a copy, so changes they make do not touch the stored series.
		return (Vector)m_objKSTOscVector.clone();
	}

	// Pivot KST: each rate of change is the average over LTP, high and low
	private synchronized Vector computePivotPointMovingAverageCoordinates(Vector<Tick> vector, int nLeft, int nRight, int nWidth, int nTop, int nBottom, float nHorizontalScale, float nVerticalScale) 
	{
		
		if(nBottom >= vector.size())
		{
			m_objKSTOscVector.clear();
			return m_objKSTOscVector;
		}
		
		
		if (m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector == null) 
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector = null;
			m_objKSTOscVector = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		}
		
		
		
		
		
		// Every one of the four periods must fit in the tick vector. If any is longer, the result
		// is empty.
		if (vector.size() < m_nPeriodOne) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodTwo) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodThree) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if (vector.size() < m_nPeriodFour) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}	
		
		float      nTemp;
		Vector objPriceVector1_Sum = new Vector(); 
		Vector objPriceVector2_Sum = new Vector(); 
		Vector objPriceVector3_Sum = new Vector(); 
		Vector objPriceVector4_Sum = new Vector(); 
		//first moving average data
		objPriceVector1_Sum.clear();
		Object objPriceVector1_SumTemp = null;
		Vector objPriceVector1 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f)); // Price Vector for first Moving Average Line
		//second moving average data
		objPriceVector2_Sum.clear();
		Object objPriceVector2_SumTemp ;
		objPriceVector2_SumTemp = null;
		Vector objPriceVector2 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//third moving average data
		objPriceVector3_Sum.clear();
		Object objPriceVector3_SumTemp ;
		objPriceVector3_SumTemp = null;
		Vector objPriceVector3 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		//fourth moving average data
		objPriceVector4_Sum.clear();
		Object objPriceVector4_SumTemp ;
		objPriceVector4_SumTemp = null;
		Vector objPriceVector4 = new Vector(Math.round(vector.size() * 1.2f), Math.round(vector.size() * 0.2f));
		
		
		List lstPeriods = new ArrayList();  
		lstPeriods.add(m_nPeriodOne);
		lstPeriods.add(m_nPeriodTwo);
		lstPeriods.add(m_nPeriodThree);
		lstPeriods.add(m_nPeriodFour);
		Collections.sort(lstPeriods);
		int nShortestPeriod = (int) lstPeriods.get(0);
		int nCalcPeriod = nShortestPeriod;
	
		// Get the first bar whose price is not the empty marker 1e-11F.
		int nFirstBar =0;
		for(int i = 0; i < vector.size(); i++)
			if( 1e-11F != getOHLCPricePoint(vector, i))
			{
				nFirstBar = i;
				break;
			}
		// This applies the same minimum-length rule as the simple version: nFirstBar + shortest
		// period ticks.
		if (vector.size() < nFirstBar+ nCalcPeriod) {
			m_objKSTOscVector.clear();
			return (Vector)m_objKSTOscVector.clone();
		}
		for (int i1 = 0; i1 < nFirstBar; i1++) {
				m_objKSTOscVector.add(new float[]{1e-11F});
				objPriceVector1.add(Float.valueOf(1e-11F));
			    objPriceVector2.add(Float.valueOf(1e-11F));
			    objPriceVector3.add(Float.valueOf(1e-11F));
				objPriceVector4.add(Float.valueOf(1e-11F));
			}
		for (int i1 = nFirstBar; i1 < nFirstBar + nCalcPeriod-1; i1++) {
			objPriceVector1.add(Float.valueOf(1e-11F));
		    objPriceVector2.add(Float.valueOf(1e-11F));
		    objPriceVector3.add(Float.valueOf(1e-11F));
			objPriceVector4.add(Float.valueOf(1e-11F));
			m_objKSTOscVector.add(new float[]{1e-11F});
		}
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) {
			//----------------- Population For Moving Average ----------------------------
			if(i1-m_nLTPFirstBar1-(nFirstBar-1) >=0)
			{

				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				float  nLTPa=0;
				float  nHigh1=0;
				float  nLow1=0;
				
				 // The current bar's last price, high and low are each compared with the same
				 // fields of the reference bar.
				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 nLTPa=vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nLTP;
				 nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nHigh;
				 nLow1 = vector.elementAt(i1 - m_nLTPFirstBar1+1).m_nLow;
				 
				 float  nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float  nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float  nLow2= ((( nLowa/nLow1)-1)*100);
				 
			    // Each series value is the mean of the three percentage changes. For example, 10,
			    // 20 and 0 give 10.
			    nTemp = (( nLTP1+nHigh2+nLow2)/3.000f);
			 
			    objPriceVector1.add(Float.valueOf(nTemp));
			}
			else
			{
				objPriceVector1.add(Float.valueOf(0f));
			}	
			
			if(i1-m_nLTPFirstBar2-(nFirstBar-1) >=0)
			{  				
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar2+1).m_nLow;
				 
				 
				 
				  float nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float nLow2= ((( nLowa/nLow1)-1)*100);
				
				
			    float nTemp2 =  ( ( nLTP1+nHigh2+nLow2)/3.000f);
			    objPriceVector2.add(Float.valueOf(nTemp2));
			}
			else
			{
				objPriceVector2.add(Float.valueOf(0f));
			}
					
			if(i1-m_nLTPFirstBar3-(nFirstBar-1) >=0)
			{
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar3+1).m_nLow;
				
				 
				 float  nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float  nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float  nLow2= ((( nLowa/nLow1)-1)*100);
				float nTemp3 =  ((nLTP1+nHigh2+nLow2)/3.000f);
			    objPriceVector3.add(Float.valueOf(nTemp3));
			}
			else
			{
				objPriceVector3.add(Float.valueOf(0f));
			}
					
			if(i1-m_nLTPFirstBar4-(nFirstBar-1) >=0)
			{					
				float  nLTP=0;
				float  nHigha=0;
				float  nLowa=0;

				 nLTP =vector.elementAt(i1).m_nLTP;
				 nHigha = vector.elementAt(i1).m_nHigh;
				 nLowa = vector.elementAt(i1).m_nLow;
				 
				 float  nLTPa=vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nLTP;
				 float  nHigh1 = vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nHigh;
				 float  nLow1 = vector.elementAt(i1 - m_nLTPFirstBar4+1).m_nLow;
				 
				 
				 
				  float nLTP1 =  ((( nLTP /nLTPa)-1)*100);
				  float nHigh2= ((( nHigha/nHigh1)-1)*100);
				  float nLow2= ((( nLowa/nLow1)-1)*100);
				
				
			    float nTemp4 =  ( ( nLTP1+nHigh2+nLow2)/3.000f);
			   	
			    objPriceVector4.add(Float.valueOf(nTemp4));

 
			}
			else
			{
				objPriceVector4.add(Float.valueOf(0f));
			}
			
		}
	
		// This pass recomputes every window sum from scratch rather than carrying a running total.
		for (int i1 = nFirstBar + nCalcPeriod-1; i1 < vector.size(); i1++) 
		{
			
			float nPriceVector1_Sum = 0;
			float nPriceVector2_Sum = 0;
			float nPriceVector3_Sum = 0;
			float nPriceVector4_Sum = 0;
			
			
			 
			if( i1 >= m_nPeriodOne )
			{
				
				// k runs from i1 down to i1 - period + 2, which sums period - 1 entries. The
				// result is still divided by the full period, so period 10 adds 9 values and
				// divides by 10.
				for(int k = i1; k > i1 - m_nPeriodOne + 1;k--)
				{
					nPriceVector1_Sum = nPriceVector1_Sum + (Float)objPriceVector1.get(k);
				}
			}
			else
			{
				// Bars before the period is reached give a sum of 0, and so contribute 0 to the
				// weighted total.
				nPriceVector1_Sum = 0;
			}
			if( i1 >= m_nPeriodTwo )
			{
				
				for(int k = i1; k > i1 - m_nPeriodTwo + 1;k--)
				{
					nPriceVector2_Sum = nPriceVector2_Sum + (Float)objPriceVector2.get(k);
				}
			}
			else
			{
				nPriceVector2_Sum = 0;
			}
			

			if( i1 >= m_nPeriodThree )				
			{
				
				for(int k = i1; k > i1 - m_nPeriodThree + 1;k--)
				{
					nPriceVector3_Sum = nPriceVector3_Sum + (Float)objPriceVector3.get(k);
				}
			}
			else
			{
				nPriceVector3_Sum = 0;
			}
			
			if( i1 >= m_nPeriodFour )
			{
				
				for(int k = i1; k > i1 - m_nPeriodFour + 1;k--)
				{
					nPriceVector4_Sum = nPriceVector4_Sum + (Float)objPriceVector4.get(k);
				}
			}
			else
			{
				nPriceVector4_Sum = 0;
			}
			
			
			
			// If a period is 0, this float division yields NaN or Infinity rather than throwing.
			float nSimpleMovingAvgValue1 = (float) nPriceVector1_Sum/m_nPeriodOne;	
			float nSimpleMovingAvgValue2 = (float) nPriceVector2_Sum/m_nPeriodTwo;	
			float nSimpleMovingAvgValue3 = (float) nPriceVector3_Sum/m_nPeriodThree;
			float nSimpleMovingAvgValue4 = (float) nPriceVector4_Sum/m_nPeriodFour;
			// weighted sum of the four moving averages
			
			float nSimpleMovingAvgValue =0;
			 
			nSimpleMovingAvgValue=(nSimpleMovingAvgValue1*m_nWeightageOne)+(nSimpleMovingAvgValue2*m_nWeightageTwo)+(nSimpleMovingAvgValue3*m_nWeightageThree)+(nSimpleMovingAvgValue4*m_nWeightageFour);
			m_objKSTOscVector.add(new float[]{nSimpleMovingAvgValue });
		}
		
		m_bSetCalcPeriod = false;
		return (Vector)m_objKSTOscVector.clone();
	}

}
