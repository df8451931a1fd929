package Chart;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

class KSTOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator
{
	private TGraph m_objMainFrameClass ; 	  // main frame reference variable
	private Vector m_objKSTOscVector=new Vector(0);  // It is used to store the computed KST values.
	private boolean m_bSaveVector=true;  // when set, the result vector is recreated on each computation
	protected boolean m_bSetCalcPeriod=true;
	private int m_nPeriodOne,m_nWeightageOne,m_nPeriodTwo,m_nWeightageTwo,m_nPeriodThree,m_nWeightageThree,m_nPeriodFour,m_nWeightageFour;
	protected int m_nOHLCIndex ; // array index of price indicator
	private int m_nLTPFirstBar1, m_nLTPFirstBar2,m_nLTPFirstBar3, m_nLTPFirstBar4;
	int m_nStudyORIndicator=1;
	private int m_nFastSCPeriod,m_nSlowSCPeriod;
	private float m_nLastLTPSum=0;
	/* KST coordinates computation for Adaptive Moving Average */
	private Vector computeAdaptiveMovingAverageCoordinates(Graphics _objGraph,Vector<float[]> _objStockVector
			,int _nVectorStart
			,int _nVectorEnd
			,int _nXCoordinate
			,int _nYCoordinate
			,int _nFirstIndex
			,float _fMaxValue
			,float _fMinValue)
	{
		// nothing to compute when the first index lies past the data
		if(_nFirstIndex>=_objStockVector.size())
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(0);
			return m_objKSTOscVector;
		}
		if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector==null)
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(Math.round(1.2f*_objStockVector.size())
					,Math.round(.2f*_objStockVector.size()) );
		}
		int i=0, j=0;
		float nEMAOldOne=0,nEMAOldTwo=0,nEMAOldThree=0,nEMAOldFour=0;	// variable used for computing the average values
		if(_objStockVector.size()< m_nPeriodOne)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodTwo)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodThree)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		if(_objStockVector.size()< m_nPeriodFour)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		Vector _objOneVector=new Vector();
		Vector _objTwoVector=new Vector();
		Vector _objThreeVector=new Vector();
		Vector _objFourVector=new Vector();
			
		 _objOneVector.clear();
		 _objOneVector=null;
		 Vector _objOneAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objTwoVector.clear();
		 _objTwoVector=null;
		 Vector _objTwoAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		
		 _objThreeVector.clear();
		 _objThreeVector=null;
		 Vector _objThreeAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objFourVector.clear();
		 _objFourVector=null;
		 Vector _objFourAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		List _objKSTList=new ArrayList();
	    _objKSTList.add(m_nPeriodOne);
	    _objKSTList.add(m_nPeriodTwo);
	    _objKSTList.add(m_nPeriodThree);
	    _objKSTList.add(m_nPeriodFour);
	    Collections.sort(_objKSTList);
	    
		int nMinPeriod=(Integer)_objKSTList.get(0);
		int nStart=0;
		for (i=0; i<_objStockVector.size(); i++)    // find the first bar that has a price value (1e-11 marks a missing value)
		{
			// The 1e-11f sentinel is compared exactly; a leading gap filled with any other value
			// is treated as real price data. If no bar has a price, nStart stays 0.
			if(((float[])_objStockVector.elementAt(i))[m_nOHLCIndex]!=1e-11f)
			{
				nStart = i;
				break;
			}
		}

		// Guards the warm-up loop below: fewer bars than the first priced bar plus the shortest
		// period yields an empty result rather than a partial series.
		if(_objStockVector.size()<(nStart+nMinPeriod))
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		// Every padding step adds one entry to each list, so all four ROC lists and the result
		// stay index-aligned with the stock vector; the averaging below reads them by the same
		// index i.
		for(i=0;i<nStart;i++)
		{	// setting initial value to 1e-11
			m_objKSTOscVector.add(new float[]{ 1e-11f});
			_objOneAMAVector.add((float)1e-11f); 
			_objTwoAMAVector.add((float)1e-11f); 
			_objThreeAMAVector.add((float)1e-11f); 
			_objFourAMAVector.add((float)1e-11f); 
		}
		
		// Only the shortest period is padded here; longer periods rely on their own i>=period
		// checks further down.
		for (i=nStart; i<nStart+nMinPeriod; i++)
		{
			// no value yet for the bars of the shortest period
			_objOneAMAVector.add((float)1e-11f); 
			_objTwoAMAVector.add((float)1e-11f); 
			_objThreeAMAVector.add((float)1e-11f); 
			_objFourAMAVector.add((float)1e-11f); 
			
			m_objKSTOscVector.add(new float[]{ 1e-11f});
			
		}
		float rocOne, rocTwo, rocThree, rocFour,kstIndicator; 
		rocOne=rocTwo=rocThree=rocFour=kstIndicator=0;
		// ROC is a percentage: a price of 110 against 100 gives 100*(110/100-1) = 10. The
		// look-back bar is i-m_nLTPFirstBarN+1, so the lag is one bar less than the stored value,
		// and the guard keeps that bar at or after nStart.
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			//Calculate ROC (Rate of change of Price)
			
			rocOne = 0f;
			rocTwo = 0f;
			rocThree = 0f;
			rocFour = 0f;
			
			//First ROC Calculation
			if(i-m_nLTPFirstBar1-(nStart-1) >= 0)
				_objOneAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar1+1)[m_nOHLCIndex])-1f)));
			else
				_objOneAMAVector.add((float)0f); 
			
			//Second ROC Calculation
			if(i-m_nLTPFirstBar2-(nStart-1) >= 0)
				_objTwoAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar2+1)[m_nOHLCIndex])-1f)));
			else
				_objTwoAMAVector.add((float)0f); 
			
			//Thired ROC Calculation
			if(i-m_nLTPFirstBar3-(nStart-1) >= 0)
				_objThreeAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar3+1)[m_nOHLCIndex])-1f)));
			else
				_objThreeAMAVector.add((float)0f); 
			
			//Fourth ROC Calculation
			if(i-m_nLTPFirstBar4-(nStart-1) >= 0)
				_objFourAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar4+1)[m_nOHLCIndex])-1f)));
			else
				_objFourAMAVector.add((float)0f); 
			
		}
		
		// Each loop copies the ROC value at nStart plus that period only when that index is within
		// nStart+nMinPeriod; for longer periods the seed stays 0.
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodOne)
				nEMAOldOne=(Float) _objOneAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodTwo)
				nEMAOldTwo=(Float) _objTwoAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodThree)
				nEMAOldThree=(Float) _objThreeAMAVector.get(i);	
		}
		
		for (i = 0; i <= nStart+nMinPeriod; i++)
		{
			if(i==nStart+m_nPeriodFour)
				nEMAOldFour=(Float) _objFourAMAVector.get(i);	
		}
			
		// The seed entry is the plain sum of the four seeds, without weights, and is added once
		// after the padding so the result ends one entry ahead of the later per-bar loop.
		kstIndicator=nEMAOldOne+nEMAOldTwo+nEMAOldThree+nEMAOldFour;
		m_objKSTOscVector.add(new float[]{ kstIndicator});
		
		// Calculate AMA Calculation
		float nUpAMAOne,nUpAMATwo,nUpAMAThree,nUpAMAFour;	// summed price changes of each period
		nUpAMAOne=nUpAMATwo=nUpAMAThree=nUpAMAFour=0;
		float nEffeciencyRatio;
		nEffeciencyRatio=0f;
		float nSmoothConstant1,nSmoothConstant2,nEMADirection,nSmoothing;
		nEMADirection=nSmoothing=0;
		// the running averages start from the values computed above
		float nAMAOne=kstIndicator,nAMATwo=nEMAOldTwo,nAMAThree=nEMAOldThree,nAMAFour=nEMAOldFour;
		
		m_nFastSCPeriod=2;
		m_nSlowSCPeriod=30;

		// Fast constant 2/(2+1) = 0.667, slow 2/(30+1) = 0.0645; the smoothing factor runs between
		// them by efficiency ratio and is squared when applied.
		nSmoothConstant1 = 2/(m_nFastSCPeriod+1f);			
        nSmoothConstant2 = 2/(m_nSlowSCPeriod+1f);	
        
		// Starts one bar past the seed so the result gains exactly one entry per remaining bar.
		for (i = nStart+nMinPeriod+1; i <_objStockVector.size(); i++)
		{
			if(i>=m_nPeriodOne)
			{
				nEMADirection=(Float) _objOneAMAVector.get(i) - (Float) _objOneAMAVector.get(i-m_nPeriodOne);	
				// The nUpAMA sums are never reset between bars, so each bar's volatility includes
				// all earlier bars' changes, and the efficiency ratio shrinks as the series grows.
				for (j = 0; j < m_nPeriodOne; j++)
					nUpAMAOne=nUpAMAOne+ Math.abs((Float) _objOneAMAVector.get(i-j) - (Float) _objOneAMAVector.get(i-j-1));

				// A zero volatility sum drops the average to 0 instead of dividing by zero.
				if (nUpAMAOne==0)
					nAMAOne= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAOne;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAOne= nAMAOne + (nSmoothing * nSmoothing * ((Float) _objOneAMAVector.get(i) -  nAMAOne));	
				}
			}
			else
				nAMAOne= 0;
			
			if(i>=m_nPeriodTwo)
			{
				nEMADirection=(Float) _objTwoAMAVector.get(i) - (Float) _objTwoAMAVector.get(i-m_nPeriodTwo);	
				for (j = 0; j < m_nPeriodTwo; j++)
					nUpAMATwo=nUpAMATwo+ Math.abs((Float) _objTwoAMAVector.get(i-j) - (Float) _objTwoAMAVector.get(i-j-1));

				if (nUpAMATwo==0)
					nAMATwo= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMATwo;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMATwo= nAMATwo + (nSmoothing * nSmoothing * ((Float) _objTwoAMAVector.get(i) -  nAMATwo));	
				}
			}
			else
				nAMATwo= 0;
			
			if(i>=m_nPeriodThree)
			{
				nEMADirection=(Float) _objThreeAMAVector.get(i) - (Float) _objThreeAMAVector.get(i-m_nPeriodThree);	
				for (j = 0; j < m_nPeriodThree; j++)
					nUpAMAThree=nUpAMAThree+ Math.abs((Float) _objThreeAMAVector.get(i-j) - (Float) _objThreeAMAVector.get(i-j-1));

				if (nUpAMAThree==0)
					nAMAThree= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAThree;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAThree= nAMAThree + (nSmoothing * nSmoothing * ((Float) _objThreeAMAVector.get(i) -  nAMAThree));	
				}
			}
			else
				nAMAThree= 0;
			
			if(i>=m_nPeriodFour)
			{
				nEMADirection=(Float) _objFourAMAVector.get(i) - (Float) _objFourAMAVector.get(i-m_nPeriodFour);	
				for (j = 0; j < m_nPeriodFour; j++)
					nUpAMAFour=nUpAMAFour+ Math.abs((Float) _objFourAMAVector.get(i-j) - (Float) _objFourAMAVector.get(i-j-1));

				if (nUpAMAFour==0)
					nAMAFour= 0;
				else
				{
				   nEffeciencyRatio = nEMADirection/ nUpAMAFour;
				   nSmoothing = nEffeciencyRatio*(nSmoothConstant1- nSmoothConstant2) +  nSmoothConstant2;	
				   nAMAFour= nAMAFour + (nSmoothing * nSmoothing * ((Float) _objFourAMAVector.get(i) -  nAMAFour));	
				}
			}
			else
				nAMAFour= 0;
			
			float kstValue=0;
			// Weights multiply the smoothed values only here; the seed entry above is unweighted.
			kstValue=m_nWeightageOne*nAMAOne+m_nWeightageTwo*nAMATwo+m_nWeightageThree*nAMAThree+m_nWeightageFour*nAMAFour;	
			
			m_objKSTOscVector.add(new float[]{kstValue });
		 } 
		// Cleared after a full pass; early returns leave it as it was.
		m_bSetCalcPeriod=false;
		// A clone is returned, so callers cannot alter the stored result.
		return (Vector)m_objKSTOscVector.clone();
	}
	
	/* KST Oscillator coordinates computation for Modified  Moving Average */
	private Vector computeModifiedMovingAverageCoordinates(Graphics _objGraph,Vector<float[]> _objStockVector
			,int _nVectorStart
			,int _nVectorEnd
			,int _nXCoordinate
			,int _nYCoordinate
			,int _nFirstIndex
			,float _fMaxValue
			,float _fMinValue)
	{
		
		// nothing to compute when the first index lies past the data
		if(_nFirstIndex>=_objStockVector.size()){
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(0);
			return m_objKSTOscVector;
		}
		
		if(m_bSaveVector || m_objKSTOscVector.isEmpty() || m_objKSTOscVector==null)
		{
			m_objKSTOscVector.clear();
			m_objKSTOscVector=null;
			m_objKSTOscVector=new Vector(Math.round(1.2f*_objStockVector.size())
					,Math.round(.2f*_objStockVector.size()) );
		}

		int i=0;
		float nEMAOne=0,nEMATwo=0,nEMAThree=0,nEMAFour=0;	// variable used for computing the average values
		
		if(_objStockVector.size()< this.m_nPeriodOne)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodTwo)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodThree)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		
		if(_objStockVector.size()< this.m_nPeriodFour)
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
	
		
		Vector _objOneVector=new Vector();
		Vector _objTwoVector=new Vector();
		Vector _objThreeVector=new Vector();
		Vector _objFourVector=new Vector();
			
		 _objOneVector.clear();
		 _objOneVector=null;
		 Vector _objOneAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objTwoVector.clear();
		 _objTwoVector=null;
		 Vector _objTwoAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		
		 _objThreeVector.clear();
		 _objThreeVector=null;
		 Vector _objThreeAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		 _objFourVector.clear();
		 _objFourVector=null;
		 Vector _objFourAMAVector =new Vector(Math.round(1.2f*_objStockVector.size())
						,Math.round(.2f*_objStockVector.size()) );
		
		List _objKSTList=new ArrayList();
	    _objKSTList.add(m_nPeriodOne);
	    _objKSTList.add(m_nPeriodTwo);
	    _objKSTList.add(m_nPeriodThree);
	    _objKSTList.add(m_nPeriodFour);
	    Collections.sort(_objKSTList);
	    
		int nMinPeriod=(Integer)_objKSTList.get(0);
		int nStart=0;
        for (i=0; i<_objStockVector.size(); i++)    // find the first bar that has a price value (1e-11 marks a missing value)
        {
            if(((float[])_objStockVector.elementAt(i))[m_nOHLCIndex]!=1e-11f)
            {
                nStart = i;
                break;
            }
        }

		if(_objStockVector.size()<(nStart+nMinPeriod))
		{
			m_objKSTOscVector.clear();   // clearing the vector contents
			return (Vector)m_objKSTOscVector.clone();
		}
		// Reset at the start of every pass so no sum carries over between calls.
		m_nLastLTPSum=0f;
		for(i=0;i<nStart;i++)
		{	// setting initial value to 1e-11
			m_objKSTOscVector.add(new float[]{ 1e-11f});
			_objOneAMAVector.add((float)1e-11f); 
			_objTwoAMAVector.add((float)1e-11f); 
			_objThreeAMAVector.add((float)1e-11f); 
			_objFourAMAVector.add((float)1e-11f); 
		}
		
		
		
		for (i=nStart; i<nStart+nMinPeriod; i++)
		{
			// no value yet for the bars of the shortest period
			_objOneAMAVector.add((float)1e-11f); 
			_objTwoAMAVector.add((float)1e-11f); 
			_objThreeAMAVector.add((float)1e-11f); 
			_objFourAMAVector.add((float)1e-11f); 
			
			m_objKSTOscVector.add(new float[]{ 1e-11f});
			
		}
		float rocOne, rocTwo, rocThree, rocFour;
		rocOne=rocTwo=rocThree=rocFour=0;
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			//Calculate ROC (Rate of change of Price)
			
			rocOne = 0f;
			rocTwo = 0f;
			rocThree = 0f;
			rocFour = 0f;
			
			//First ROC Calculation
			if(i-m_nLTPFirstBar1-(nStart-1) >= 0)
				_objOneAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar1+1)[m_nOHLCIndex])-1f)));
			else
				_objOneAMAVector.add((float)0f); 
			
			//Second ROC Calculation
			if(i-m_nLTPFirstBar2-(nStart-1) >= 0)
				_objTwoAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar2+1)[m_nOHLCIndex])-1f)));
			else
				_objTwoAMAVector.add((float)0f); 
			
			//Thired ROC Calculation
			if(i-m_nLTPFirstBar3-(nStart-1) >= 0)
				_objThreeAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar3+1)[m_nOHLCIndex])-1f)));
			else
				_objThreeAMAVector.add((float)0f); 
			
			//Fourth ROC Calculation
			if(i-m_nLTPFirstBar4-(nStart-1) >= 0)
				_objFourAMAVector.add((float)(100f*((_objStockVector.elementAt(i)[m_nOHLCIndex]/_objStockVector.elementAt(i-m_nLTPFirstBar4+1)[m_nOHLCIndex])-1f)));
			else
				_objFourAMAVector.add((float)0f); 
			
		}
		
		float rocARGDOne, rocARGDTwo, rocARGDThree,rocARGDFour;
		rocARGDOne=0;
		rocARGDTwo=0;
		rocARGDThree=0;
		rocARGDFour=0;
		// Averages the first period's ROC values from nStart; these entries include the 1e-11
		// padding of the shortest period.
		for(int k=nStart;k<nStart+m_nPeriodOne;k++)
		{
			rocARGDOne=rocARGDOne+(Float)_objOneAMAVector.get(k) ;
		}
		rocARGDOne=rocARGDOne/m_nPeriodOne;
		
		for(int k=nStart;k<nStart+m_nPeriodTwo;k++)
		{
			rocARGDTwo=rocARGDTwo+(Float)_objTwoAMAVector.get(k) ;
		}
		rocARGDTwo=rocARGDTwo/m_nPeriodTwo;
		
		for(int k=nStart;k<nStart+m_nPeriodThree;k++)
		{
			rocARGDThree=rocARGDThree+(Float)_objThreeAMAVector.get(k) ;
		}
		rocARGDThree=rocARGDThree/m_nPeriodThree;
		
		// The fourth sum runs over m_nPeriodThree entries but is divided by m_nPeriodFour.
		for(int k=nStart;k<nStart+m_nPeriodThree;k++)
		{
			rocARGDFour=rocARGDFour+(Float)_objFourAMAVector.get(k) ;
		}
		rocARGDFour=rocARGDFour/m_nPeriodFour;
	
		float rocWMA=0f;
		for (i=nStart+nMinPeriod; i<_objStockVector.size(); i++)
		{
			// m keeps counting on through the four periods of a bar
			int m=1;
			float sum1 = 0f;
			if(i>=m_nPeriodOne)
			{
				rocWMA=0f;
				// Each pass adds the same bar-i value, so rocWMA equals that single ROC value.
				for (int k = m_nPeriodOne; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objOneAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodOne);      
	            m=1;
	            sum1 = 0f;
	            for (int k = m_nPeriodOne; k > 0; k--)
	            {
	                sum1 +=((float)(m_nPeriodOne-m))/2 * (float)(Float)_objOneAMAVector.get(i);
	                m = m + 2 ;
	            }
	            // With period 3 and m starting at 1, the weights are (3-1)/2, (3-3)/2, (3-5)/2 =
	            // 1, 0, -1, which sum to zero, so sum1 is zero and the result equals rocWMA while
	            // m starts at 1.
	            nEMAOne= rocWMA + 6*sum1/((m_nPeriodOne+1)*m_nPeriodOne);
			}
			else
				nEMAOne= 0;
            
			if(i>=m_nPeriodTwo)
			{
				rocWMA=0f;
				for (int k = m_nPeriodTwo; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objTwoAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodTwo);      
	            sum1 = 0f;
	            for (int k = m_nPeriodTwo; k > 0; k--)
	            {
	                sum1 +=((float)(m_nPeriodTwo-m))/2 * (float)(Float)_objTwoAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMATwo= rocWMA + 6*sum1/((m_nPeriodTwo+1)*m_nPeriodTwo);
			}
			else
				nEMATwo= 0;
            
			if(i>=m_nPeriodThree)
			{
				rocWMA=0f;
				for (int k = m_nPeriodThree; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objThreeAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodThree);      
	            sum1 = 0f;
	            for (int k = m_nPeriodThree; k > 0; k--)
	            {
	                sum1 += ((float)(m_nPeriodThree-m))/2 * (float)(Float)_objThreeAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMAThree= rocWMA + 6*sum1/((m_nPeriodThree+1)*m_nPeriodThree);
			}
			else
				nEMAThree= 0;
            
			if(i>=m_nPeriodFour)
			{
				rocWMA=0f;
				for (int k = m_nPeriodFour; k > 0; k--) 
	            {
	                rocWMA +=(Float) _objFourAMAVector.get(i) ;					
	            }
	            rocWMA = rocWMA / (float)(m_nPeriodFour);      
	            sum1 = 0f;
	            for (int k = m_nPeriodFour; k > 0; k--)
	            {
	                sum1 +=(((float)(m_nPeriodFour-m))/2) * (float)(Float)_objFourAMAVector.get(i);
	                m = m + 2 ;
	            }
	            nEMAFour= rocWMA + 6*sum1/((m_nPeriodFour+1)*m_nPeriodFour);
			}
			else
				nEMAFour= 0;
            // One weighted entry per bar from nStart+nMinPeriod on, so this result lines up with
            // the stock vector with no extra seed entry.
            float kstVal=m_nWeightageOne*nEMAOne+m_nWeightageTwo*nEMATwo+m_nWeightageThree*nEMAThree+m_nWeightageFour*nEMAFour;			
            m_objKSTOscVector.add(new float[]{kstVal});
		}
		m_bSetCalcPeriod=false;
		return (Vector)m_objKSTOscVector.clone();
	}
	
	public int getStudyOrIndicatorType()		// return whether the current object is of study or indicator type
	{
		return m_nStudyORIndicator;
	}
	
	/**
	 * Any type other than 1 is reported as 3.
	 */
	public int getActualTypeOfStudyOrIndicator() // returns 1 when the type is 1, otherwise 3
	{
		if(m_nStudyORIndicator==1)
			return 1;
		else
			return 3;
	}

	public float getValueForPivotpointIntraDay(int nIndex,int nType) {	
		return 0f;
	}
	
	/**
	 * Keys are looked up as "0", "1", ... up to the map size; each value is followed by "~",
	 * including the last, and an absent key appends "null~".
	 */
	public String getIndicatorString() // returns the Indicator as string
	{
		String sIndicator="";
		for(int nIndicatorCnt=0; nIndicatorCnt<m_objMainFrameClass.m_objPriceIndicatorHash.size(); nIndicatorCnt++)
			sIndicator += m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nIndicatorCnt)) + "~";
		return sIndicator;	
	}
}
