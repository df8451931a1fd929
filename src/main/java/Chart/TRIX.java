/*
 * Computes the TRIX oscillator, the one-bar percentage change of a triple exponential moving
 * average, together with a signal line that is a simple, exponential, weighted or Wilder moving
 * average of the TRIX values. One class serves two modes chosen by m_nStudyORIndicator: 1 is a
 * standalone study on its own Plotter fed from Tick last-traded prices, and 0 is an indicator laid
 * over another series passed as float[] coordinates. A full pass fills m_objTRIXVector with one
 * entry per bar and saves the three EMA states, so computeLastTick can later append or revise only
 * the newest bar. The signal is then built into m_objTrixMovingAverageValuesVector, which
 * m_objTRIXSignalVector is pointed at after each computation. The flags m_bSaveVector and
 * m_bSetCalcPeriod force full rebuilds, and the settings travel through pipe-separated template
 * strings and "TRIX_" properties.
 */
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
 * The TRIXSignal companion created here holds only the signal line's style settings; its values
 * are computed and stored in this class, and draw, valueAt and getValue read both series from
 * here.
 */
class TRIX implements GeneralConfigFrameInterface,Indicator,ActionListener,StudyOrIndicator,SupportIndiacator
{
	private Color m_objUpTrendColor,m_objDownTrendColor;
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	/**
	 * TRIX EMA length and signal-line length, 15 and 9 by default in the study constructor;
	 * getPeriodArray and setPeriod use index 0 for the first and index 1 for the second.
	 */
	int m_nTRIXPeriod,m_nTRIXSignalPeriod;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private ChartGenerator m_objChartGenerator;
	public TGraph m_objMainFrameClass;
	/**
	 * While true, the next computeCoordinates call rebuilds the whole TRIX series instead of
	 * returning the cached one; a full pass sets it back to false.
	 */
	boolean m_bSaveVector=true;
	private Color[] m_objColor = new Color[5];
	/**
	 * One float[1] per bar of the source, with leading filler entries, so that index i lines up
	 * with bar i of the input.
	 */
	private Vector<float[]> m_objTRIXVector=new Vector(0);
	/**
	 * Reassigned after every signal computation to the same Vector object as
	 * m_objTrixMovingAverageValuesVector, so clearing one clears the other until the next rebuild
	 * swaps in a new Vector.
	 */
	private Vector<float[]> m_objTRIXSignalVector=new Vector(0);
	/**
	 * Value range of the TRIX series, used as the scale when drawing in indicator mode; the
	 * incremental paths only widen it.
	 */
	private float m_nTRIXMax=0,m_nTRIXMin=0;
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	public TRIXSignal m_objTRIXSignal;
	/**
	 * EMA smoothing factor 2/(period+1), e.g. 0.125 for a period of 15.
	 */
	private float m_nExponentional=0;
	/**
	 * EMA1, EMA2 and EMA3 as they stood before the newest bar, kept so that a revised last bar can
	 * roll the state back before recomputing it.
	 */
	private float m_nDiffLastFirstMV1=0,m_nDiffLastFirstMV2=0,m_nDiffLastFirstMV3=0;
	/**
	 * EMA1, EMA2 and EMA3 after the newest bar, the starting state for the next incremental
	 * update; m_nFirstMV is the running state of an exponential signal line.
	 */
	private float m_nLastFirstMV1=0,m_nLastSecondMV2=0,m_nLastThirdMV3=0,m_nFirstMV=0;
	/**
	 * Signal smoothing method: 0 simple, 1 exponential, 2 weighted, 3 Wilder, as the branches of
	 * computeCoordinates_1 and computeLastTickTrix read it.
	 */
	int m_nMovingAverageType;
    private boolean m_bDefaultValues;
	public int m_nPrevChartTemplateType;
	private float m_nLTPMin,m_nLTPMax;
	/**
	 * Start index of the last draw call; getArray adds it to the index it is given.
	 */
	int m_nNewStartIndex=0;
	private String m_strIndicatorName = "";
	/**
	 * 1 means a standalone study on its own plotter and 0 an indicator on another plotter; almost
	 * every method branches on it.
	 */
	int m_nStudyORIndicator = 1;
	private Vector  m_objSupportVector = new Vector();
	private int m_nPointChartSize;
	/**
	 * Period the signal-line routines use; computeCoordinates_1 overwrites it with the period it
	 * is passed.
	 */
	protected int m_nMovingAveragePeriod;
	private Vector m_objTrixMovingAverageValuesVector = new Vector(0);
	/**
	 * While true, computeCoordinates_1 rebuilds the signal line completely; each full signal
	 * routine sets it back to false.
	 */
	protected boolean m_bSetCalcPeriod=true;
	public float m_nMovingAverageMax = 0.0f,m_nMovingAverageMin=0.0f;
	/**
	 * Column read from each float[] coordinate entry; it starts at 0, which is the only column the
	 * TRIX entries hold.
	 */
	protected int m_nOHLCIndex;
	/**
	 * Weighted-average divisor p(p+1)/2, set by the full weighted computation and reused by the
	 * incremental one, e.g. 45 for p = 9.
	 */
	private float m_nDenometer=0f;
	/**
	 * Running sum of the last p values for the simple signal line, and the change that the newest
	 * bar made to it so that the change can be undone.
	 */
	private float m_nLastLTPSum = 0.0f,m_nDiffLastLTPSum=0.0f;
	/**
	 * Exponential signal state before the newest bar, used to roll back a revised bar.
	 */
	private float m_nDiffFirstMV=0.0f;
	/**
	 * Wilder signal state after the newest bar, and below it the state before, for rollback.
	 */
	private float m_nWilderMovingAverage=0;
	private float m_nWilderMovingAverageDiff=0;
	/**
	 * The no-argument form leaves the object in indicator mode; Class.forName(...).newInstance()
	 * in loadTemplateObject needs such a constructor, and the settings then come from the template
	 * string.
	 */
	public TRIX()
	{
		m_nStudyORIndicator = 0;
	}
	/**
	 * Study-style constructor: reads every setting from TGraph.m_objProperties under "TRIX_" keys,
	 * with defaults when a key is absent, and builds the signal companion last.
	 */
	public TRIX(TGraph p_objMainFrameClass, Integer p_nStudyORIndicator)
	{
		m_objMainFrameClass = p_objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		 m_nStudyORIndicator = p_nStudyORIndicator;
		// m_nTRIXSignalPeriod is still 0 at this point; computeCoordinates_1 later sets
		// m_nMovingAveragePeriod from the signal period it receives.
		setMovingAvergaePeriod(m_nTRIXSignalPeriod);
		m_nMovingAverageType = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_Indicator Type", String.valueOf(0))).intValue();
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "TRIX_Uptrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "TRIX_Downtrend Color", String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("TRIX_Dash0", String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("TRIX_Dash1", String.valueOf(1.0f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("TRIX_Width", String.valueOf(0.7f))).floatValue();
		// Square caps, miter joins with limit 10 and a dash pattern of the two stored lengths
		// starting at phase 0; every place that changes width or dashes rebuilds the stroke the
		// same way.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);
		m_nTRIXPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_TRIXPeriod", String.valueOf(15))).intValue();
		m_nTRIXSignalPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_TRIXSignalPeriod", String.valueOf(9))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_Chart Type", String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_Previous Chart Type", String.valueOf(1))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("TRIX_SetDefault", String.valueOf(false))).booleanValue();
		 // Only a study gets its menu at construction; in indicator mode showPopMenu builds one
		 // when it is first needed.
		 if(p_nStudyORIndicator==1)
		 {
			 createPopUpMenu();
		 }			 
			m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("TRIX_Point Size", String.valueOf(0))).intValue();		
		m_nYAxisData = 1;
		// Created after all main settings are read, and passed this object as its owner.
		m_objTRIXSignal = new TRIXSignal(this);
	}
	public void setChartTemplateType(int p_nType)
	{
		m_nChartTemplateType = p_nType;
	}
	 /**
	  * Builds an AWT menu or a Swing menu depending on the main frame's
	  * m_bCheckIfWebForSwingComponents flag; showPopMenu shows the AWT one when that field is set
	  * and otherwise the Swing one.
	  */
	 private void createPopUpMenu()
	 {
		 if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		 {
			 m_objPopupMenu = new IndicatorPopupMenu();
			 m_objPopupMenu.initialize("ConfigureTRIX", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null,null, "HideShowOnOff", this, m_objMainFrameClass);
		 }
		 
		 else
		 {
			 m_objJPopupMenu = new IndicatorJPopupMenu();
			 m_objJPopupMenu.initialize("ConfigureTRIX", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null,null, "HideShowOnOff", this, m_objMainFrameClass);
		 }
		 
	 }
	/**
	 * LTP range set by the owning plotter; in indicator mode draw passes it as the max and min of
	 * the chart it overlays.
	 */
	public synchronized void setLTPMin(float p_nMin) {
		m_nLTPMin = p_nMin;
	}
	public synchronized void setLTPMax(float p_nMax) {
		m_nLTPMax = p_nMax;
	}
	/**
	 * Returns the same value as getPeriod.
	 */
	public synchronized int gePeriod() {
		return m_nTRIXPeriod;
	}
	public synchronized int getType()
	{
		return 1;
	}
	/**
	 * The "[I]" suffix marks indicator mode; getCount, getIndicatorName and getOperandNamesList
	 * all rely on this text.
	 */
	public synchronized String toString()
	{
		if(m_nStudyORIndicator == 1)
		return "TRIX";
		else
		return "TRIX[I]";
    }
	/**
	 * Incremental update for study mode: computes TRIX for the last tick only, from the EMA states
	 * saved by the full pass, then refreshes the signal line.
	 */
	public synchronized void computeLastTick(Vector<Tick> p_objData)
	{ 
		int l_nEndIndex = p_objData.size()-1;
		// The condition holds when size <= 3p - 2, e.g. with p = 15 up to 43 ticks, which is too
		// few for a first TRIX value, so everything is cleared; the full pass uses the same limit.
		if (3*m_nTRIXPeriod >= p_objData.size() + 2)
		{
			clearAllVector();
			return;
		}
		// Equal sizes mean the last tick was revised rather than a new one added: the EMA states
		// go back to their values before that bar and its TRIX entry is dropped, so the re-added
		// value replaces it.
		if (p_objData.size() == m_objTRIXVector.size())
		{
			m_nLastFirstMV1 = m_nDiffLastFirstMV1;
			m_nLastSecondMV2 = m_nDiffLastFirstMV2;
			m_nLastThirdMV3 = m_nDiffLastFirstMV3;
			m_objTRIXVector.remove(l_nEndIndex);
		}
		// Same factor as the full pass, e.g. p = 15 gives 0.125.
		float l_nEMPart1 = 2/(float)(m_nTRIXPeriod +1);
		// Each EMA stage feeds the next, and before each stored state is overwritten the old one
		// is copied into its Diff field for the next rollback.
		float m_nFirstMVCopy = p_objData.elementAt(l_nEndIndex).m_nLTP*l_nEMPart1+m_nLastFirstMV1*(1-l_nEMPart1);
		m_nDiffLastFirstMV1 = m_nLastFirstMV1;
		m_nLastFirstMV1 = m_nFirstMVCopy;
		float m_nSecondMVCopy = m_nFirstMVCopy*l_nEMPart1+m_nLastSecondMV2*(1-l_nEMPart1);
		m_nDiffLastFirstMV2 = m_nLastSecondMV2;
		m_nLastSecondMV2 = m_nSecondMVCopy;
		float m_nThirdMVCopy = m_nSecondMVCopy*l_nEMPart1+m_nLastThirdMV3*(1-l_nEMPart1);
		// Percentage change of EMA3 measured against the new value, e.g. EMA3 going from 100 to
		// 101 gives (101-100)/101*100, about 0.99.
		float index4 = (m_nThirdMVCopy - m_nLastThirdMV3)/m_nThirdMVCopy*100;
		m_nDiffLastFirstMV3 = m_nLastThirdMV3;
		m_nLastThirdMV3 = m_nThirdMVCopy;
		m_objTRIXVector.add(new float[]{index4});
		// Rebuilds or extends the signal from the updated TRIX series, then points the signal
		// field at that result.
		computeLastTickTrix(null,m_objTRIXVector);
		m_objTRIXSignalVector = m_objTrixMovingAverageValuesVector;
	}
	/**
	 * Indicator-mode counterpart that reads column 0 of the overlaid series instead of tick
	 * prices, and also widens the TRIX range with the new value.
	 */
	public synchronized void computeLastTick(Vector<Tick> p_objData, Vector p_objCoordinates)
	{ 
		// A cached TRIX series and more than p + 1 source values are needed for an incremental
		// step; otherwise the else branch recomputes everything.
		if (!m_objTRIXVector.isEmpty() && m_objTRIXVector != null && p_objCoordinates.size()-m_nTRIXPeriod > 1)
		{
			int l_nEndIndex = p_objCoordinates.size()-1;
			if (3*m_nTRIXPeriod >= p_objCoordinates.size() + 2)
			{
				clearAllVector();
				return;
			}
			// Same rollback as in the tick version: a source whose length equals the TRIX series
			// means its last value was revised.
			if (p_objCoordinates.size() == m_objTRIXVector.size())
			{
				m_nLastFirstMV1 = m_nDiffLastFirstMV1;
				m_nLastSecondMV2 = m_nDiffLastFirstMV2;
				m_nLastThirdMV3 = m_nDiffLastFirstMV3;
				m_objTRIXVector.remove(l_nEndIndex);
			}
			float l_nEMPart1 = 2/(float)(m_nTRIXPeriod +1);
			float m_nFirstMVCopy = ((float[])p_objCoordinates.elementAt(l_nEndIndex))[0]*l_nEMPart1+m_nLastFirstMV1*(1-l_nEMPart1);
			m_nDiffLastFirstMV1 = m_nLastFirstMV1;
			m_nLastFirstMV1 = m_nFirstMVCopy;
			float m_nSecondMVCopy = m_nFirstMVCopy*l_nEMPart1+m_nLastSecondMV2*(1-l_nEMPart1);
			m_nDiffLastFirstMV2 = m_nLastSecondMV2;
			m_nLastSecondMV2 = m_nSecondMVCopy;
			float m_nThirdMVCopy = m_nSecondMVCopy*l_nEMPart1+m_nLastThirdMV3*(1-l_nEMPart1);
			float index4 = (m_nThirdMVCopy - m_nLastThirdMV3)/m_nThirdMVCopy*100;
			m_nDiffLastFirstMV3 = m_nLastThirdMV3;
			m_nLastThirdMV3 = m_nThirdMVCopy;
			m_objTRIXVector.add(new float[]{index4});
			float index = index4;
			if(index>m_nTRIXMax) m_nTRIXMax = index;
			if(index<m_nTRIXMin) m_nTRIXMin = index;
			computeLastTickTrix(null,m_objTRIXVector);
			m_objTRIXSignalVector = m_objTrixMovingAverageValuesVector;
		}
		else
		{
			// Full rebuild in indicator mode; no Graphics is needed because the computation paths
			// only pass it along.
			computeCoordinates(null, p_objCoordinates,0,0,0,p_objCoordinates.size(),getPeriod(),0,0,getType(),null);			
			return;
		}
	}
	/**
	 * Full TRIX computation from tick prices for study mode; callers pass m_nTRIXPeriod as
	 * p_nPeriod, so the guard and the loops use the same length.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> p_objData,int p_nWidth,int p_nHeight,int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nPx,float p_nPy){
		float l_nExponentionalCopy=0;
		float l_nTRIXReplace=0,l_nFirstMV=0,l_nSecondMV=0,l_nThirdMV=0;
		float l_nSum=0, l_nThirdSum = 0;
		float l_nExponentional1=0;
		float currFirstMV=0,currSecondMV=0,currThirdMV=0;
		int i=0;
		// With p = 15 the series needs at least 44 ticks; with fewer, a fresh empty Vector is
		// returned.
		if (p_objData.size()+2 <= 3*m_nTRIXPeriod)
		{
			m_objTRIXVector.clear();
			clearAllVector();
			m_objTRIXVector = null;
			m_objTRIXVector = new Vector(0);
			return m_objTRIXVector;
		}
		// While m_bSaveVector is false and a series exists, the cached Vector itself is returned
		// without recomputation.
		if (m_bSaveVector || m_objTRIXVector.isEmpty() || m_objTRIXVector == null)
		{
			m_nExponentional = (2/(float)(p_nPeriod+1));
			{
				m_objTRIXVector.clear();
				clearAllVector();
				m_objTRIXVector = null;
				// Capacity is 1.2 times the input size and the growth step 0.2 times it, e.g. 1200
				// and 200 for 1000 ticks.
				m_objTRIXVector = new Vector(Math.round((float)p_objData.size()*1.2f),Math.round((float)p_objData.size()*0.2f));
				for(i=0;i<p_nPeriod;i++)
				{
					l_nSum+=p_objData.elementAt(i).m_nLTP;
				}
				// EMA1 is seeded with the simple average of the first p prices.
				float firstSMA = l_nSum/p_nPeriod;
				l_nFirstMV = firstSMA;
				// l_nFirstMV keeps the first EMA as it stands after this pass; currFirstMV runs on in the next pass
				for (i=p_nPeriod -1;i<p_nPeriod*3-2;i++)
				{
					currFirstMV = p_objData.elementAt(i).m_nLTP*m_nExponentional + l_nFirstMV *(1-m_nExponentional);
					l_nFirstMV = currFirstMV;
					// The EMA1 values at indices p-1 through 2p-2, p of them, are summed and
					// averaged below as the seed of EMA2.
					if(i<p_nPeriod*2-1)
						l_nThirdSum += currFirstMV;
				}
				l_nSecondMV = l_nThirdSum/p_nPeriod;
				// This pass runs p more EMA steps on the next stage, feeding prices from index
				// 2p-1 onward into currFirstMV; the values are averaged to seed EMA3.
				for (i=0;i<p_nPeriod;i++)
				{
					l_nThirdMV = currFirstMV*m_nExponentional + l_nSecondMV*(1-m_nExponentional);
					currFirstMV = p_objData.elementAt(i+p_nPeriod*2-1).m_nLTP*m_nExponentional + currFirstMV*(1-m_nExponentional);
					l_nSecondMV = l_nThirdMV;
					l_nExponentional1 += l_nThirdMV;
				}
				l_nExponentional1 = l_nExponentional1 /p_nPeriod;
				// 3p-3 fillers here and one more below make 3p-2, so the first TRIX value sits at
				// index 3p-2 (43 for p = 15) and the series stays as long as the input.
				for(i=0;i<p_nPeriod*3-3;i++)
				{
					m_objTRIXVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
				// Seeds EMA3 by blending the last second-stage value with the average of that
				// pass; this seed is also the base for the first percentage change.
				l_nThirdMV = l_nThirdMV*m_nExponentional + l_nExponentional1*(1-m_nExponentional);
			    currThirdMV = l_nThirdMV;
			    l_nTRIXReplace = l_nThirdMV;
			    m_objTRIXVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				// Main pass: all three EMAs advance one bar at a time, and the Diff fields keep
				// each state from before the bar, so after the loop they describe the state before
				// the last tick.
				for(i=p_nPeriod*3-2;i<p_objData.size();i++)
				{
					currFirstMV = p_objData.elementAt(i).m_nLTP*m_nExponentional + l_nFirstMV*(1-m_nExponentional);
					m_nDiffLastFirstMV1 = l_nFirstMV;
					l_nFirstMV = currFirstMV;
					currSecondMV = currFirstMV*m_nExponentional + l_nSecondMV*(1-m_nExponentional);
					m_nDiffLastFirstMV2 = l_nSecondMV;
					l_nSecondMV = currSecondMV;
					currThirdMV = currSecondMV*m_nExponentional + l_nThirdMV*(1-m_nExponentional);
					m_nDiffLastFirstMV3 = l_nThirdMV;
					l_nThirdMV = currThirdMV;
					l_nExponentionalCopy = currThirdMV;
					// Percentage change of EMA3 against its previous value, divided by the current
					// value as in the incremental path.
					float TRIX = (l_nExponentionalCopy - l_nTRIXReplace)/l_nExponentionalCopy*100;
					l_nTRIXReplace = l_nExponentionalCopy;
					m_objTRIXVector.add(new float[]{TRIX});
				}
			    // Saved states let computeLastTick continue from the last bar without repeating
			    // this pass.
			    m_nLastFirstMV1 = l_nFirstMV;
			    m_nLastSecondMV2 = l_nSecondMV;
			    m_nLastThirdMV3 = l_nThirdMV;
			    m_bSaveVector = false;
				return m_objTRIXVector;
			}
		}
		else
		{
			return m_objTRIXVector;
		}
	}
	/**
	 * Indicator-mode TRIX over another series: the same three-stage seeding as the tick version,
	 * shifted past any leading filler values, followed by signal computation; study mode only
	 * refreshes the signal here.
	 */
	public synchronized void computeCoordinates(Graphics m_gGraphics, Vector p_objCoordinates, int p_nWidth, int p_nHeight, int p_nStartIndex, int p_nEndIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType, Vector<Tick> p_objTicks)
	{
		float l_nExponentionalPrev=0;
		float l_nCurrLTP_EMA1=0,l_nPrevLTP_EMA1=0,l_nPrevLTP_EMA2=0,l_nPrevEMA3_EMA3=0;
		float l_nPreviousTRIX=0;
		float nSum_EMA1=0, nSum_EMA2 = 0, nSum_EMA3=0;
		int i=0,j=0;
		boolean l_nFirstTime=true;
		if (m_nStudyORIndicator == 0)
		{
			float l_nCurrLTP;
			int l_nFirstIndex = 0;
			// The overlaid series may itself start with fillers; every window below is offset by
			// the index of its first real value.
			for(j=0;j<p_objCoordinates.size();j++)
			{
				l_nCurrLTP = ((float[])p_objCoordinates.elementAt(j))[0];
				if(l_nCurrLTP!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					l_nFirstIndex = j;
					break;
				}
			}
			// Needs size >= 3p - 1 + first index, e.g. p = 15 with 10 leading fillers needs 54
			// values.
			if (p_objCoordinates.size()+2 <= 3*m_nTRIXPeriod + l_nFirstIndex)
			{
				m_objTRIXVector.clear();
				clearAllVector();
				m_objTRIXVector = null;
				m_objTRIXVector = new Vector(0);
				return;
			}
			if (m_bSaveVector || m_objTRIXVector.isEmpty() || m_objTRIXVector == null)
			{
				m_nExponentional = 2/(float)(p_nPeriod+1);
				m_objTRIXVector.clear();
				clearAllVector();
				m_objTRIXVector = null;
				m_objTRIXVector = new Vector(Math.round((float)p_objCoordinates.size()*1.2f),Math.round((float)p_objCoordinates.size()*0.2f));
				for(i=l_nFirstIndex;i<l_nFirstIndex + p_nPeriod;i++)
				{
					nSum_EMA1+=((float[])p_objCoordinates.elementAt(i))[0];
				}
				float firstSMA = nSum_EMA1/p_nPeriod;
				// l_nPrevLTP_EMA1 keeps the first EMA as it stands after this pass; l_nCurrLTP_EMA1 runs on in the next pass
				l_nPrevLTP_EMA1 = firstSMA;
				for (i=l_nFirstIndex +p_nPeriod -1;i<l_nFirstIndex +p_nPeriod*3-2;i++)
				{
					l_nCurrLTP_EMA1 = ((float[])p_objCoordinates.elementAt(i))[0]*m_nExponentional + l_nPrevLTP_EMA1 *(1-m_nExponentional);
					l_nPrevLTP_EMA1 = l_nCurrLTP_EMA1;
					if(i<l_nFirstIndex +p_nPeriod*2-1)
						nSum_EMA2 += l_nCurrLTP_EMA1;
				}
				l_nPrevLTP_EMA2 = nSum_EMA2/p_nPeriod;
				for (i=l_nFirstIndex;i<l_nFirstIndex + p_nPeriod;i++)
				{
					l_nPrevEMA3_EMA3 = l_nCurrLTP_EMA1*m_nExponentional + l_nPrevLTP_EMA2*(1-m_nExponentional);
					l_nCurrLTP_EMA1 = ((float[])p_objCoordinates.elementAt(i+p_nPeriod*2-1))[0]*m_nExponentional + l_nCurrLTP_EMA1*(1-m_nExponentional);
					l_nPrevLTP_EMA2 = l_nPrevEMA3_EMA3;
					nSum_EMA3 += l_nPrevEMA3_EMA3;
				}
				nSum_EMA3 = nSum_EMA3/p_nPeriod;
				// first + 3p - 2 fillers in all, with the one added below, so each TRIX value
				// stays at the index of its source bar.
				for(i=0;i<l_nFirstIndex +p_nPeriod*3-3;i++)
				{
					m_objTRIXVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
				l_nPrevEMA3_EMA3 = l_nPrevEMA3_EMA3*m_nExponentional + nSum_EMA3*(1-m_nExponentional);
			    l_nPreviousTRIX = l_nPrevEMA3_EMA3;
			    m_objTRIXVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				for(i=l_nFirstIndex +p_nPeriod*3-2;i<p_objCoordinates.size();i++)
				{
					l_nCurrLTP_EMA1 = ((float[])p_objCoordinates.elementAt(i))[0]*m_nExponentional + l_nPrevLTP_EMA1*(1-m_nExponentional);
					m_nDiffLastFirstMV1 = l_nPrevLTP_EMA1;
					l_nPrevLTP_EMA1 = l_nCurrLTP_EMA1;
					float l_nCurrLTP_EMA2 = l_nCurrLTP_EMA1*m_nExponentional + l_nPrevLTP_EMA2*(1-m_nExponentional);
					m_nDiffLastFirstMV2 = l_nPrevLTP_EMA2;
					l_nPrevLTP_EMA2 = l_nCurrLTP_EMA2;
					l_nExponentionalPrev = l_nCurrLTP_EMA2*m_nExponentional + l_nPrevEMA3_EMA3*(1-m_nExponentional);
					m_nDiffLastFirstMV3 = l_nPrevEMA3_EMA3;
					l_nPrevEMA3_EMA3 = l_nExponentionalPrev;
					float TRIX = (l_nExponentionalPrev - l_nPreviousTRIX)/l_nExponentionalPrev*100;
					l_nPreviousTRIX = l_nExponentionalPrev;
					m_objTRIXVector.add(new float[]{TRIX});
					float index = TRIX;
					// The range restarts from the first computed value rather than keeping old
					// extremes.
					if(l_nFirstTime)
					{
						m_nTRIXMax = index;
						m_nTRIXMin = index;
						l_nFirstTime = false;
					}
					if(index>m_nTRIXMax) m_nTRIXMax = index;
					if(index<m_nTRIXMin) m_nTRIXMin = index;
				}
			    m_nLastFirstMV1 = l_nPrevLTP_EMA1;
			    m_nLastSecondMV2 = l_nPrevLTP_EMA2;
			    m_nLastThirdMV3 = l_nPrevEMA3_EMA3;
			    m_bSaveVector = false;
			}
			// Runs on every call, cached or not; computeCoordinates_1 itself decides whether the
			// signal needs a rebuild.
			computeCoordinates_1(m_gGraphics,m_objTRIXVector, p_nWidth, p_nHeight,p_nStartIndex,p_nEndIndex,m_nTRIXSignalPeriod, p_nPx,p_nPy,m_nMovingAverageType,null);
			m_objTRIXSignalVector = m_objTrixMovingAverageValuesVector;
			if(getIndicatorMax() > m_nTRIXMax)
				m_nTRIXMax = getIndicatorMax();
			if(getIndicatorMin() < m_nTRIXMin)
				m_nTRIXMin = getIndicatorMax();
		}
		if(m_nStudyORIndicator == 1)
		{
			// Returns when size < 3p - 2, e.g. fewer than 43 values for p = 15.
			if((3*p_nPeriod-1)>p_objCoordinates.size()+1) return;
			// In study mode the TRIX series comes from the tick version, so only the signal line
			// is computed here.
			computeCoordinates_1(m_gGraphics,m_objTRIXVector, p_nWidth, p_nHeight,p_nStartIndex,p_nEndIndex,m_nTRIXSignalPeriod, p_nPx,p_nPy, m_nMovingAverageType,null);
			m_objTRIXSignalVector = m_objTrixMovingAverageValuesVector;
		}
	}
	/**
	 * Draws the TRIX line and then the signal line, the latter only when both series have the same
	 * length, which leaves out a signal that was cleared or is still being built.
	 */
	public synchronized void draw(Graphics m_gGraphics,Vector p_objData,int p_nWidth,int p_nHeight,int p_nStartIndex,int p_nEndIndex,int p_nPeriod,float p_nPx,float p_nPy,int p_nHighlightFlag)
	{
		m_nNewStartIndex = p_nStartIndex;
		if(m_nStudyORIndicator == 1)
		{
			// A study draws p_objData on the plotter's global scale with its own colours.
			m_objChartGenerator.generateChart(m_gGraphics, p_objData, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);	
			if(m_objTRIXVector.size()==m_objTRIXSignalVector.size())
				m_objChartGenerator.generateChart(m_gGraphics, m_objTRIXSignalVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_objTRIXSignal.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objTRIXSignal.m_objUpTrendColor, m_objTRIXSignal.m_objDownTrendColor, false, m_objTRIXSignal.m_objLineStyle,m_objTRIXSignal.m_nPointChartSize);
		}
		else if(p_nHighlightFlag == 0)
		{
			m_objChartGenerator.generateChart(m_gGraphics, m_objTRIXVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true,m_nTRIXMax,m_nTRIXMin,1, m_nPointChartSize);
			if(m_objTRIXVector.size()==m_objTRIXSignalVector.size())
				m_objChartGenerator.generateChart(m_gGraphics, m_objTRIXSignalVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_nLTPMax, m_nLTPMin, 0, m_objTRIXSignal.m_nChartTemplateType, m_nYAxisData, m_objPlotter,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objTRIXSignal.m_objLineStyle, true,m_nTRIXMax,m_nTRIXMin,1, m_objTRIXSignal.m_nPointChartSize);
		}
		else
		{
			m_objChartGenerator.generateChart(m_gGraphics, m_objTRIXVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true,m_nTRIXMax,m_nTRIXMin,1, m_nPointChartSize);
			if(m_objTRIXVector.size()==m_objTRIXSignalVector.size())
				m_objChartGenerator.generateChart(m_gGraphics, m_objTRIXSignalVector, p_nWidth, p_nHeight, p_nStartIndex, p_nEndIndex, p_nPx, p_nPy, m_nLTPMax, m_nLTPMin, 0, m_objTRIXSignal.m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objTRIXSignal.m_objUpTrendColor, m_objTRIXSignal.m_objDownTrendColor, false, m_objTRIXSignal.m_objLineStyle, true,m_nTRIXMax,m_nTRIXMin,1, m_objTRIXSignal.m_nPointChartSize);
		}
	}
	/**
	 * Rebuilds the menu on each call, adds the AWT menu to the plotter if it has no parent yet,
	 * and remembers the plotter, which most other methods then use as m_objPlotter.
	 */
	public void showPopMenu(MouseEvent p_objEvent, Plotter p_objPlotter)
	{
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			if(null == m_objPopupMenu.getParent())
			{
				p_objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(p_objPlotter, p_objEvent.getX(), p_objEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(p_objPlotter, p_objEvent.getX(), p_objEvent.getY());
		}
		m_objPlotter = p_objPlotter;
	}
	public void actionPerformed(ActionEvent p_objActionEvent)
	{	
		// "ConfigureTRIX" opens the settings frame; every command, this one included, is then
		// passed on to GeneralMethods.setPopUpAction.
		if(p_objActionEvent.getActionCommand().equals("ConfigureTRIX"))
		{
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		 GeneralMethods.setPopUpAction("ConfigureTRIX", m_objMainFrameClass, m_objPlotter, this, p_objActionEvent);
	}
	public synchronized int getPeriod() {
		return m_nTRIXPeriod;
	}
	/**
	 * In study mode, returns a label such as name[15]:value followed by the signal's name, period
	 * and value; indicator mode returns null.
	 */
	public String valueAt(int p_nIndex,int p_nStartIndex,int p_nVisibleCount)
	{
		String l_strDate = "";
		if(m_nStudyORIndicator == 1)
		{
			// Exceptions from the lookups are caught and printed, and whatever text was built so
			// far is returned.
			try{
				if(p_nIndex>=0 && p_nIndex<=m_objTRIXVector.size()-1)
				{
					l_strDate = m_objMainFrameClass.getStringToCorrespondingKey(this.toString())+"["+m_nTRIXPeriod+"]"+":"+
					m_objPlotter.m_objNumberFormat.format(m_objTRIXVector.get(p_nIndex+p_nStartIndex)[0]);
					if(p_nIndex>=0 && p_nIndex<=m_objTRIXSignalVector.size()-1)
						l_strDate +="  "+m_objMainFrameClass.getStringToCorrespondingKey("TRIXSignal")+"["+m_nTRIXSignalPeriod+"]"+":"+
					m_objPlotter.m_objNumberFormat.format(m_objTRIXSignalVector.get(p_nIndex+p_nStartIndex)[0]);
				}
			}
			catch(Exception e)
			{
				System.out.print("Error in TRIXValueAt");
			}
		}
		else
		return null;
		return l_strDate;
	}
	/**
	 * Indicator mode only: returns {name, formatted TRIX value} for the bar at p_nIndex plus the
	 * last draw's start index; out-of-range indexes leave both entries null.
	 */
	public String[] getArray(int p_nIndex) {
		String str[] = new String[2];
		if(m_nStudyORIndicator == 0)
		{
			if(p_nIndex>=0 && (p_nIndex+m_nNewStartIndex) <= m_objTRIXVector.size()-1)
			{
				str[0] = getIndicatorClassName();
				str[1] = m_objPlotter.m_objNumberFormat.format(m_objTRIXVector.elementAt(p_nIndex+m_nNewStartIndex)[0]);
			}
		return str;
		}
		else
		return null;
	}
	/**
	 * Rebuilds the stroke from the stored width and dashes, then restarts the plotter so that it
	 * repaints.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
	    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		objPlotter.start();
	}
	/**
	 * Writes every setting as one '|'-separated record; studies start with "@#|" and indicators
	 * with "#|1|", and the field order after the class name must match the order in which
	 * loadTemplateObject reads them.
	 */
	public String saveConfigurationString()
	{
		String str="";
		String l_strPeriod = String.valueOf(m_nTRIXPeriod);
		String l_strLineWidth = String.valueOf(m_nLineWidth);
		String l_strDashPattern1 = String.valueOf(m_objDashPattern[0]);
		String l_strDashPattern2 = String.valueOf(m_objDashPattern[1]);
		String l_strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String l_strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String l_strChartTemplateType = String.valueOf(m_nChartTemplateType);
		// Plotter height is stored as a percentage of the centre panel, e.g. 150 of 600 pixels
		// gives 25.0.
		String l_strPlotterHeight = String.valueOf(((float)m_objPlotter.getHeight()/m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		String l_strSignalLineWidth = String.valueOf(m_objTRIXSignal.m_nLineWidth);
		String l_strSignalDashPattern1 = String.valueOf(m_objTRIXSignal.m_objDashPattern[0]);
		String l_strSignalDashPattern2 = String.valueOf(m_objTRIXSignal.m_objDashPattern[1]);
		String l_strSignalUpColor = GeneralMethods.getStringFromColor(m_objTRIXSignal.m_objUpTrendColor);
		String l_strSignalDownColor = GeneralMethods.getStringFromColor(m_objTRIXSignal.m_objDownTrendColor);
		String l_strSignalPeriod = String.valueOf(m_nTRIXSignalPeriod);
		String l_strStudyORIndicatorType = String.valueOf(m_nStudyORIndicator);
		if(m_nStudyORIndicator == 1)
			str = "@#|"+this.getClass().getName()+"|"+l_strPeriod+"|"+l_strLineWidth+"|"+l_strDashPattern1+"|"+l_strDashPattern2+"|"+l_strUpColor+"|"+l_strDownColor+"|"+l_strChartTemplateType+"|"+l_strPlotterHeight+"|"
			+l_strSignalLineWidth+"|"+l_strSignalDashPattern1+"|"+l_strSignalDashPattern2+"|"+l_strSignalUpColor+"|"
			+l_strSignalDownColor+"|"+m_objTRIXSignal.m_nChartTemplateType+"|"+l_strSignalPeriod+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"
			+m_nPrevChartTemplateType+"|"+m_objTRIXSignal.m_nPrevChartTemplateType+"|"+l_strStudyORIndicatorType+"|"+m_nMovingAverageType
			+"|"+m_nPointChartSize+"|"+m_objTRIXSignal.m_nPointChartSize;
		else
			str = "#|"+String.valueOf(1)+"|"+this.getClass().getName()+"|"+l_strPeriod+"|"+l_strLineWidth+"|"+l_strDashPattern1+"|"+l_strDashPattern2+"|"+l_strUpColor+"|"+l_strDownColor+"|"+l_strChartTemplateType+"|"+l_strPlotterHeight+"|"
			+l_strSignalLineWidth+"|"+l_strSignalDashPattern1+"|"+l_strSignalDashPattern2+"|"+l_strSignalUpColor+"|"
			+l_strSignalDownColor+"|"+m_objTRIXSignal.m_nChartTemplateType+"|"+l_strSignalPeriod+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"
			+m_nPrevChartTemplateType+"|"+m_objTRIXSignal.m_nPrevChartTemplateType+"|"+l_strStudyORIndicatorType+"|"+m_nMovingAverageType
			+"|"+m_nPointChartSize+"|"+m_objTRIXSignal.m_nPointChartSize;
		return str;
	}
	/**
	 * Rebuilds the settings from a record written by saveConfigurationString; period, width, both
	 * dash lengths and both colours are required, and each later field is read only if present.
	 */
	public void loadTemplateObject(String p_strTemplateString,TGraph p_objMainFrameClass)
	{
		m_objMainFrameClass = p_objMainFrameClass;
		StringTokenizer l_objTemplateObjectexttoken;
		String l_strGridOnOff="";
		String l_strTemplateObjectString="";
		StringTokenizer l_objMoreTemplateObject;
		// In study mode the string is first split on '#': the first part is kept for the tools
		// check below, the second holds this record, and the first '|' field of that record is
		// skipped.
		if(m_nStudyORIndicator == 1)
		{
			l_objTemplateObjectexttoken = new StringTokenizer(p_strTemplateString,"#");
			l_strGridOnOff = l_objTemplateObjectexttoken.nextToken();
			l_strTemplateObjectString = l_objTemplateObjectexttoken.nextToken();
			l_objMoreTemplateObject = new StringTokenizer(l_strTemplateObjectString,"|");
			l_objMoreTemplateObject.nextToken();
		}
	    else
		{
			// In indicator mode the string is read directly as '|' fields, and the first two are
			// consumed before the settings.
			l_objTemplateObjectexttoken = new StringTokenizer(p_strTemplateString,"|");
			l_strGridOnOff = l_objTemplateObjectexttoken.nextToken();
			l_objTemplateObjectexttoken.nextToken();
			l_objMoreTemplateObject = l_objTemplateObjectexttoken;
			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}
		m_nTRIXPeriod = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
		m_nLineWidth = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		m_objDashPattern[1] = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10, m_objDashPattern, 0);
	    String l_strUpTrendColor = l_objMoreTemplateObject.nextToken();
	    String l_strDownTrendColor = l_objMoreTemplateObject.nextToken();
	    if(l_objMoreTemplateObject.hasMoreTokens())
			m_nChartTemplateType = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
		else
			m_nChartTemplateType = ChartConstants.LINE_CHART;
		// -1 stands for a missing height and is passed on as is to addPlotter.
		float l_nPlotterIndicatorHeight = -1;
		if(l_objMoreTemplateObject.hasMoreTokens())
			l_nPlotterIndicatorHeight = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
	    m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUpTrendColor);
        m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDownTrendColor);
		// A new signal companion is made so that its fields start at its own defaults before the
		// optional signal settings overwrite them.
		m_objTRIXSignal = new TRIXSignal(this);
        if(l_objMoreTemplateObject.hasMoreTokens())
        	m_objTRIXSignal.m_nLineWidth = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		m_objTRIXSignal.m_objDashPattern = new float[2];
		if(l_objMoreTemplateObject.hasMoreTokens())
			m_objTRIXSignal.m_objDashPattern[0] = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		if(l_objMoreTemplateObject.hasMoreTokens())
			m_objTRIXSignal.m_objDashPattern[1] = Float.valueOf(l_objMoreTemplateObject.nextToken()).floatValue();
		m_objTRIXSignal.m_objLineStyle = new BasicStroke(m_objTRIXSignal.m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10, m_objTRIXSignal.m_objDashPattern, 0);		
	    // When the signal colours are missing, the main line's colour strings read above are
	    // reused.
	    if(l_objMoreTemplateObject.hasMoreTokens())
	    	 l_strUpTrendColor = l_objMoreTemplateObject.nextToken();
	    if(l_objMoreTemplateObject.hasMoreTokens())
	    	l_strDownTrendColor = l_objMoreTemplateObject.nextToken();
        m_objTRIXSignal.m_objUpTrendColor = GeneralMethods.getColorFromString(l_strUpTrendColor);
        m_objTRIXSignal.m_objDownTrendColor = GeneralMethods.getColorFromString(l_strDownTrendColor);
        if(l_objMoreTemplateObject.hasMoreTokens())
        	m_objTRIXSignal.m_nChartTemplateType = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
		else
			m_objTRIXSignal.m_nChartTemplateType = ChartConstants.LINE_CHART;
        if(l_objMoreTemplateObject.hasMoreTokens())
        	m_nTRIXSignalPeriod = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
        String  l_strIndicatorHideonOff = "";        
    	if(l_objMoreTemplateObject.hasMoreTokens())
    		l_strIndicatorHideonOff = l_objMoreTemplateObject.nextToken();
    	if(l_objMoreTemplateObject.hasMoreTokens())
    		m_nPrevChartTemplateType = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
		if(l_objMoreTemplateObject.hasMoreTokens())
			m_objTRIXSignal.m_nPrevChartTemplateType = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
    	// The mode stored in the string replaces the current one, so the branches below follow the
    	// saved mode, while the tokenizing above followed the mode the object was built with.
    	if(l_objMoreTemplateObject.hasMoreTokens())
    		m_nStudyORIndicator = Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
    	if(l_objMoreTemplateObject.hasMoreTokens())
    		m_nMovingAverageType =Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
    	// The two point sizes are read as a pair: once the first is present, the second must
    	// follow it.
    	if(l_objMoreTemplateObject.hasMoreTokens())
    	{
    		m_nPointChartSize=Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
    		m_objTRIXSignal.m_nPointChartSize=Integer.valueOf(l_objMoreTemplateObject.nextToken()).intValue();
    	}
        // In indicator mode the previous chart type follows the current one, except when the
        // current type is invisible and a non-zero previous type is kept, e.g. invisible with
        // previous LINE_CHART keeps LINE_CHART.
        if(m_nStudyORIndicator == 0)
        {
        	if(!((m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)) || m_nPrevChartTemplateType == 0)
        		m_nPrevChartTemplateType = m_nChartTemplateType;
        	if(!((m_objTRIXSignal.m_nChartTemplateType == ChartConstants.INVISIBLE_CHART)) || m_objTRIXSignal.m_nPrevChartTemplateType == 0)
        		m_objTRIXSignal.m_nPrevChartTemplateType = m_objTRIXSignal.m_nChartTemplateType;
        }
        setMovingAvergaePeriod(m_nTRIXSignalPeriod);
        // A study registers itself with the main frame, gets a new plotter with the saved height,
        // takes the last plotter in m_objNewPlotterVector as its own, and restores the hide state.
        if(m_nStudyORIndicator ==1)
        {
        	createPopUpMenu();
        	m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
    		m_objMainFrameClass.addPlotter(this,l_nPlotterIndicatorHeight);
    		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
    		setStudiesUsed(objPlotter,this);
    		objPlotter.setConfigFrame(this);
    		objPlotter.setIndicatorMaxMin(this);
    		
    		createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
    		objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(l_strIndicatorHideonOff).booleanValue());
    		// Each remaining '#' record is either a drawing tool (type 3), loaded only when the
    		// first part of the string is "true", or an indicator created by class name under the
    		// Chart package and added to the plotter's list and config frame.
    		while(l_objTemplateObjectexttoken.hasMoreTokens())
    		{ 
               String l_strToken = l_objTemplateObjectexttoken.nextToken();
   			   StringTokenizer l_objToolsToken = new StringTokenizer(l_strToken,"|");
   			   int l_nTokenType = Integer.parseInt(l_objToolsToken.nextToken());
   			   if(l_nTokenType == 3)
   			   {
   				   if(l_strGridOnOff.equals("true"))
   				   {
   					   String l_strClassName = l_objToolsToken.nextToken();
   					   try
   					   {
   						   Tools m_objClassName = (Tools)Class.forName("Chart."+l_strClassName).newInstance();
   						   m_objClassName.loadTemplateObject(l_strToken,m_objMainFrameClass);
   						   objPlotter.m_objToolsTickListVector.addElement(m_objClassName);
   					   }
   					   catch (Exception e)
   					   {
   						   e.printStackTrace();
   					   }
   				   }
   			   }
   			   else
   			   {
   				   String l_strClassName = l_objToolsToken.nextToken();
   				   try
   				   {
   				   	   Indicator m_objIndicatorClassName = (Indicator)Class.forName("Chart."+l_strClassName).newInstance();
   				       m_objIndicatorClassName.loadTemplateObject(l_strToken,m_objMainFrameClass);
   				       objPlotter.m_objIndicatorConfigListVector.add(m_objIndicatorClassName);				       
   				   	   // Takes back the indicator just appended and registers it under its class
   				   	   // name, with a copy of the plotter's indicator list made at this moment.
   				   	   GeneralConfigFrameInterface m_objGeneralConfigFrame = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
   				       String m_strClassKey = m_objGeneralConfigFrame.getIndicatorClassName();
   				   	   GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
   				   	   m_objGeneralConfigFrameClass.m_objIndicator = m_objGeneralConfigFrame;
   				   	   m_objGeneralConfigFrameClass.m_objPlotter = objPlotter;
   				   	   m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)objPlotter.m_objIndicatorConfigListVector.clone();
   				   	   objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(m_strClassKey, m_objGeneralConfigFrameClass);
   				       if(m_objGeneralConfigFrame instanceof Indicator)
   				       {
   					       Indicator m_objIndicator = (Indicator)m_objGeneralConfigFrame;
   					       m_objIndicator.createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
   				       }
   				   }
   				   catch (Exception e)
   				   {
   					   // A failed record is printed and skipped, and loading goes on with the next
   					   // one.
   					   e.printStackTrace();
   				   }
   			   }
   			  } 
   			setIndicatorStroke(objPlotter);
        }
	}
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter = objPlotter;
	}
	/**
	 * The dash array is stored as given, not copied, so later changes to it by the caller also
	 * show through getDashPattern and the saved settings.
	 */
	public void setWidthAndStyle(float p_nWidth, float[] p_nDashPattern)
	{
		 m_nLineWidth= p_nWidth;
		 m_objDashPattern = p_nDashPattern;
		 m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		 m_objPlotter.setCheckRepaint(1);
		 m_objPlotter.repaint();
	 }
	public float getWidth()
	 {
		 return m_nLineWidth;
	 }
	public float[] getDashPattern()
	 {	
		 return m_objDashPattern;
	 }
	/**
	 * Indicator mode adds the period, e.g. "TRIX[15]".
	 */
	public String getIndicatorClassName() {
		String l_strClassName="";
		if(m_nStudyORIndicator == 1)
		l_strClassName = "TRIX";
		else
			l_strClassName = "TRIX"+"["+ String.valueOf(m_nTRIXPeriod)+"]";
		return l_strClassName;
	}
	/**
	 * p_nType 0 takes the TRIX period from element 0 and type 1 takes the signal period from
	 * element 1, e.g. {20, 9} with type 0 sets the TRIX period to 20.
	 */
	public void setPeriod(float p_nPeriod[], int p_nType) 
	 {
		if(p_nType == 0)
			m_nTRIXPeriod = (int)p_nPeriod[0];
		else if(p_nType == 1)
			m_nTRIXSignalPeriod = (int)p_nPeriod[1];
		// A study marks every indicator on its plotter for recomputation, rebuilds its own series
		// from the main frame's tick data and hands the result to the plotter to plot.
		if(m_nStudyORIndicator == 1)
		{
			for(int i=0;i<m_objPlotter.m_objIndicatorConfigListVector.size();i++)
			{
				GeneralConfigFrameInterface m_objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorConfigListVector.get(i);
				((Indicator) m_objGeneralConfigFrameInterface).setComputeFlag(true);
			}
			Vector l_objVector = new Vector();
	        m_bSaveVector=true;
	        setMovingAverageComputeFlag(true);
			l_objVector = this.computeCoordinates(m_objMainFrameClass.m_objData,m_objPlotter.getWidth(), m_objPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),m_nTRIXPeriod,m_objPlotter.m_nPx,m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(l_objVector);
			m_objPlotter.start();
		}
			else{
				// In indicator mode the flags force both series to be rebuilt when the plotter
				// recomputes its range and restarts.
				m_bSaveVector=true;
		        setMovingAverageComputeFlag(true);
				 m_objPlotter.setIndicatorMaxMin(this); 
				 m_objPlotter.start(); 
			}
	 }
	/**
	 * Only the first two colours are used, as up-trend and down-trend.
	 */
	public void setColor(Color[] p_nColor, int p_nType)
	{
		m_objUpTrendColor = p_nColor[0];
		m_objDownTrendColor = p_nColor[1];
		m_objPlotter.start();
	}
	public int getChartType()
	{
		if(m_nStudyORIndicator == 1)
			return m_nChartTemplateType;
		else
			return 0;
	}
	public int getYAxisData()
	{
		if(m_nStudyORIndicator == 1)
			return m_nYAxisData;
		else
			return 0;
	}
	/**
	 * Builds the '#'-separated description the settings panel reads: line style, TRIX period,
	 * signal period, chart-type choice and, for a study only, the list of price indicators that
	 * can be applied.
	 */
	public String getComponentsList()
	{
		int nCurrentTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strchartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
        String l_strTemp="";
        // Also reloads the "TRIX_SetDefault" property as a side effect.
        m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("TRIX_SetDefault", String.valueOf(false))).booleanValue();
	 	// Joins the names stored under keys "0" to "n-1" with '~', leaving a trailing '~'.
	 	for(int i=0;i< m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			l_strTemp+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		String strLineStyle = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,m_nLineWidth, m_objDashPattern,m_nPointChartSize);
		String strCompList = strLineStyle+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("TRIXPeriod")+"#|" 
		+5003+"|"+1+"|"+"0"+"|"+m_nTRIXPeriod+"|"+"1"+"|"+ Integer.MAX_VALUE+
		"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("TRIXSignalPeriod")
		+"#|"+5003+"|"+1+"|"+"1"+"|"+m_nTRIXSignalPeriod+"|"+"1"+"|"
		+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
		+"#|"+5004+"|"
		+"0"+"|"+"0"+"|"+strchartType+"|"+String.valueOf(nCurrentTypeIndex);
		if(m_nStudyORIndicator == 1)
		{
			strCompList +="#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")
			+"#|"+5004+"|"+"3"+"|"+"1"+"|"+l_strTemp+"|"+String.valueOf(0);
		}
		return strCompList;
	}
	 /**
	  * A study removes its whole plotter; an indicator removes itself and its signal companion
	  * from the plotter's lists and config frame, clears the value table and rescales the plotter.
	  */
	 public void deleteIndicator()
	 {
		 if(m_nStudyORIndicator == 1)
		 {
			 m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
		 }
		 else
		 {
			 m_objPlotter.setCheckRepaint(1);
		  	 m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		  	 m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		  	m_objPlotter.m_objSupportIndicatorsVector.remove(m_objTRIXSignal);
		  	m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objTRIXSignal.toString(), false,m_objTRIXSignal);
		  	 m_objMainFrameClass.tableDispose();
		  	 GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
			 m_objPlotter.setNewPlotterMinMax();
			 m_objPlotter.repaint();
		 }
		 
	 }
	/**
	 * Fills and returns the same array on each call; only the first two entries are set here.
	 */
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	 /**
	  * Only indicator mode keeps a name; getCount and getIndicatorName read it.
	  */
	 public void setIndicatorName(String p_strIndicatorName)
	 {
		 if(m_nStudyORIndicator == 0)
		 m_strIndicatorName = p_strIndicatorName;
	 }
    public void setStudiesUsed(Plotter objPlotter,GeneralConfigFrameInterface objGenralConfigFrameInterface)
    {
		objPlotter.m_objNewPlotterIndicatorConfigListVector.add(objGenralConfigFrameInterface);
	}
    /**
     * Study only: adds a horizontal line at 0.0 and registers it in the config frame under
     * "HorizontalLine" with the plotter's own list rather than a copy.
     */
    public void createHorizontalLine()
	{
    	if(m_nStudyORIndicator == 1)
    	{
			HorizontalLine m_objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
			m_objHorizontalLine.setHorizontalLinePriceValue(0.0f);
			m_objPlotter.m_objIndicatorConfigListVector.addElement(m_objHorizontalLine);
				GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
				m_objGeneralConfigFrameClass.m_objIndicator = m_objHorizontalLine;
				m_objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
				m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
    		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame("HorizontalLine", m_objGeneralConfigFrameClass);
    	}		
	}
    /**
     * Returns the signal series; the TRIX series comes from getNewPlotterIndicatorVector.
     */
    public Vector getIndicatorVector() {
		return m_objTRIXSignalVector;
	}
	public Vector getNewPlotterIndicatorVector() {
		return m_objTRIXVector;
	}
	/**
	 * Note the order of the parameters, min first and then max.
	 */
	public void setIndicatorMaxMinValue(float p_nMin, float p_nMax)
	{
		m_nTRIXMax = p_nMax;
		m_nTRIXMin = p_nMin;
	}
	public float getIndicatorMax()
	{
		return m_nTRIXMax;
	}
	public float getIndicatorMin()
	{
		return m_nTRIXMin;
	}
	/**
	 * Swaps a colour equal to the background for the chart's contrast colour, so the line does not
	 * disappear against it.
	 */
	public Color checkForBestVisibleColor(Color p_objColor)
	{
		Color l_objColor;
		if(p_objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
		l_objColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
		else
		l_objColor = p_objColor;
		return l_objColor;
	}
	 public float getNearestLocation(int p_nIndex,float p_nValue)
	{
		 // p_nIndex is 1-based here. It picks whichever of TRIX or signal is closer to
		 // p_nValue and returns that value, since p_nValue plus the difference equals the
		 // value.
		 float nDiff = m_objTRIXVector.get(p_nIndex-1)[0];
		 float nDiffSignal = m_objTRIXSignalVector.get(p_nIndex-1)[0];
		 float nearestLocation = p_nValue;
		 float nVal = nDiff - p_nValue;
		 float nSignal = nDiffSignal - p_nValue;
		 // Ties go to the TRIX line; e.g. TRIX 0.5, signal 0.3 and value 0.42 give differences
		 // 0.08 and -0.12, so 0.5 is returned.
		 if(Math.min(Math.abs(nVal),Math.abs(nSignal)) == Math.abs(nVal))
		 {
			 nearestLocation = nearestLocation + nVal;
		 }
		 else
		 {
			 nearestLocation = nearestLocation + nSignal;
		 }
		return nearestLocation;
	}
	 /**
	  * p_nMethodType 9 sets the point size to 2*p_nType + 2 in either mode, e.g. 3 gives 8;
	  * otherwise 0 changes the chart type and 1 adds an indicator (study) or forces a recompute
	  * (indicator).
	  */
	 public void setMethodType(int p_nType, int p_nMethodType)
	 {
		 if(p_nMethodType == 9)
		 {
			 m_nPointChartSize = (p_nType + p_nType) + 2;
			 m_objPlotter.start();
		 }
		 else if(m_nStudyORIndicator == 1)
		 {
			 if(p_nMethodType == 0)
			 {
				 m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
				 GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(),m_objPlotter, this);
				 m_objPlotter.setNewPlotterMinMax();
				 m_objPlotter.start();		    				 
			 }
			 else if(p_nMethodType == 1)
			 {
				 // Entry 0 of the price-indicator list adds nothing.
				 if(p_nType == 0)
					return; 
			     m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(p_nType))), m_objPlotter);
			 }
		 }
		 else
		 {
			 if(p_nMethodType == 0)
			 {
				 m_nChartTemplateType = GeneralMethods.setChartType(p_nType);
				 // In indicator mode the new type is also remembered as the previous type, for
				 // when the chart is later made invisible and visible again.
				 m_nPrevChartTemplateType = m_nChartTemplateType;
				 GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), ((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter, this);
				 m_objPlotter.setNewPlotterMinMax();
				 m_objPlotter.start();		    				 
			 }
			 else if(p_nMethodType == 1)
			 {
			     m_bSaveVector=true;
			     m_objPlotter.setIndicatorMaxMin(this); 
			     	m_objPlotter.start();		    
			 }
		 }
	}
	/**
	 * Only indicator mode uses the flag; a study rebuilds through setPeriod instead.
	 */
	public void setComputeFlag(boolean p_bFlag)
	{
		if(m_nStudyORIndicator == 0)
			m_bSaveVector = p_bFlag;
	}
	public String[] getOperandNamesList()
	{
		if(m_nStudyORIndicator == 1)
		return new String[]{toString(),"TRIXSignal"};
		else
		return new String[]{toString(),"TRIXSignal[I]"};
	}
	/**
	 * Index 0 is the TRIX series and 1 the signal, as getValue reads them.
	 */
	public int[] getOperandDataIndexsList(){
		return new int[]{0,1};
    }
	/**
	 * Column 1 maps to element 0 of a signal entry, because each entry holds a single value;
	 * out-of-range requests return the filler value.
	 */
	public float getValue(int p_nIndex,int p_nOHLCIndex)
	{
		if(p_nIndex>=0 && p_nIndex<=m_objTRIXVector.size()-1 && p_nOHLCIndex==0)
		{
			return m_objTRIXVector.elementAt(p_nIndex)[p_nOHLCIndex];
		}
		else if(p_nIndex>=0 && p_nIndex<=m_objTRIXSignalVector.size()-1 && p_nOHLCIndex==1)
		{
			return m_objTRIXSignalVector.elementAt(p_nIndex)[p_nOHLCIndex-1];
		}
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * Returns the number after the "TRIX[I]" prefix of the stored name, e.g. "TRIX[I]2" gives 2,
	 * and 0 when the name is just the prefix; the suffix must be an integer.
	 */
	public int getCount()
	{
		if(m_nStudyORIndicator == 1)
			return 0;
		else
		{
			 if(this.toString().equalsIgnoreCase(m_strIndicatorName))
				 return 0;
			  else return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length())).intValue();
		}
	}
	public String getIndicatorName() {
		if(m_nStudyORIndicator == 1) return toString();
		return m_strIndicatorName;
	}
	/**
	 * Same as getValue, with the index shifted by p_nStartIndex first.
	 */
	public float getValue(int p_nIndex, int p_nOHLCIndex, int p_nStartIndex,int p_nVisibleCount)
	{
		if(p_nIndex>=0 && p_nStartIndex+p_nIndex<=m_objTRIXVector.size()-1 && p_nOHLCIndex==0)
		{
			return m_objTRIXVector.get(p_nStartIndex+p_nIndex)[p_nOHLCIndex];
		}
		else if(p_nIndex>=0 && p_nStartIndex+p_nIndex<=m_objTRIXSignalVector.size()-1 && p_nOHLCIndex==1)
		{
			return m_objTRIXSignalVector.get(p_nStartIndex+p_nIndex)[p_nOHLCIndex-1];
		}
		else
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * Registers the signal companion as a support indicator, in m_objSupportIndicatorsVector for
	 * indicator mode and m_objSupportIndicatorsVector2 for a study, and adds it to the config
	 * frame under an empty key.
	 */
	public void createSupportIndicators(GeneralizeConfigFrame p_objGeneralizeConfigFrame)
	{
		GeneralConfigFrameClass m_objGeneralConfigFrameClass = new GeneralConfigFrameClass();
    	m_objGeneralConfigFrameClass.m_objIndicator = m_objTRIXSignal;
    	m_objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
    	if(m_nStudyORIndicator ==	0)
		m_objPlotter.m_objSupportIndicatorsVector.add(m_objTRIXSignal);
    	else
		m_objPlotter.m_objSupportIndicatorsVector2.add(m_objTRIXSignal);
    	m_objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector)m_objPlotter.m_objIndicatorConfigListVector.clone();
    	p_objGeneralizeConfigFrame.setGeneralizeConfigFrame("", m_objGeneralConfigFrameClass);
	}
	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	/**
	 * Clearing the signal field also empties the moving-average Vector whenever the two point at
	 * the same object.
	 */
	public void clearAllVector()
	{
		if(m_objTRIXVector!=null)
		{
			m_objTRIXVector.clear();
		}
		if(m_objTRIXSignalVector!=null)
		{
			m_objTRIXSignalVector.clear();
		}
	}
	public float[] getPeriodArray()
	 {
		 float l_nPeriod[] = new float[2];
		 l_nPeriod[0] = m_nTRIXPeriod;
		 l_nPeriod[1] = m_nTRIXSignalPeriod;
		 return l_nPeriod;
	 }
	/**
	 * Type 100 writes the current main and signal settings as defaults under the "TRIX" prefix;
	 * the 19 names and 19 values are paired by position, and their names match the "TRIX_" keys
	 * the constructor reads.
	 */
	public void setCheckFlag(boolean p_bValue,int p_nType)
    {
    	if(p_nType == 100)
    	{
	    	m_bDefaultValues = p_bValue; 
	    	String str[] = {"Uptrend Color","Downtrend Color","Width", "Dash0", "Dash1", "TRIXPeriod", "TRIXSignalPeriod","Chart Type","SetDefault","Indicator Type","Point Size",
	    					"TRIXSignalUptrend Color", "TRIXSignalDowntrend Color", "TRIXSignalWidth", "TRIXSignalDash0", "TRIXSignalDash1","TRIXSignalChart Type","TRIXSignalSetDefault","TRIXSignalPoint Size"};
	    	Object objValue[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth, m_objDashPattern[0],m_objDashPattern[1], m_nTRIXPeriod, m_nTRIXSignalPeriod,m_nChartTemplateType,m_bDefaultValues,m_nMovingAverageType,m_nPointChartSize,
                      m_objTRIXSignal.m_objUpTrendColor,m_objTRIXSignal.m_objDownTrendColor,m_objTRIXSignal.m_nLineWidth, m_objTRIXSignal.m_objDashPattern[0],m_objTRIXSignal.m_objDashPattern[1],m_objTRIXSignal.m_nChartTemplateType,m_objTRIXSignal.m_bDefaultValues,m_objTRIXSignal.m_nPointChartSize};
	    	GeneralMethods.writeAndremovProperties(m_objMainFrameClass, str, objValue,"TRIX");
    	}
    }
	 public boolean getCheckFlag(int p_nType)
	 {
		 return m_bDefaultValues;
	 }
	 public int getChartTemplateType()
	 {
		return m_nChartTemplateType;
	 }
	 public void setPreviousChartTemplateType(int p_nType)
	 {
		m_nPrevChartTemplateType = p_nType;
	 }
	 /**
	  * While the chart is invisible, the type it had before is reported.
	  */
	 public int getPreviousChartTemplateType()
	 {
		 if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
			 return m_nChartTemplateType;
		 else
			 return m_nPrevChartTemplateType;
	 }  
	 public int getStudyOrIndicatorType()
	 {
		return m_nStudyORIndicator;
	 }
	 public int getActualTypeOfStudyOrIndicator()
	 {
		 if(m_nStudyORIndicator == 1)
			 return 1;
		 else
			 return 3;
	 }
	/**
	 * Reuses one Vector, holding the TRIX series as its only element when that series has values
	 * and nothing otherwise.
	 */
	public Vector getSupportVector()
	{
		 m_objSupportVector.clear();
		 if(m_objTRIXVector.size() >  0 && m_objTRIXVector !=null)
		 {
			 m_objSupportVector.add(m_objTRIXVector);
		 }
		return m_objSupportVector;
	}
	public float getValueForPivotpointIntraDay(int p_nIndex,int p_nOHLCIndex)
	{
		return 0;
	}
	protected void setMovingAvergaePeriod(int p_nPeriod)
	{
		m_nMovingAveragePeriod = p_nPeriod;
	}
	/**
	 * Incremental signal update for the newest TRIX value; when the signal series is empty or
	 * covers no more than period + 1 values, it falls back to a full rebuild.
	 */
	public synchronized void computeLastTickTrix(Vector<Tick> p_objData,Vector p_objCoordinates)
	 {
		 if(m_objMainFrameClass.m_bAsianChartFlag)
		 {
			 // This path clears the stored series first and only rebuilds; it does no incremental
			 // step.
			 clearAllVector();
			 if(m_objTrixMovingAverageValuesVector.isEmpty() || m_objTrixMovingAverageValuesVector == null || p_objCoordinates.size()-m_nMovingAveragePeriod <= 1 )
			 {
				 computeCoordinates(null, p_objCoordinates,0,0,0,p_objCoordinates.size(),getPeriod(),0,0,getType(),null);			
				 return;
			 }
		 }
		 else
		 {
			 if(p_objCoordinates.isEmpty() || p_objCoordinates == null)
			 {
				 clearAllVector();
				 return;
			 }
			 int l_nEndIndex = p_objCoordinates.size()-1;
			 if(m_objTrixMovingAverageValuesVector.isEmpty() || m_objTrixMovingAverageValuesVector == null ||
					 p_objCoordinates.size()-m_nMovingAveragePeriod <= 1 )
			 {
				 computeCoordinates(null, p_objCoordinates,0,0,0,p_objCoordinates.size(),getPeriod(),0,0,getType(),null);			
				 return;
			 }
			 // Equal lengths mean the last value was revised: the exponential, Wilder and sum
			 // states are undone and the last entry dropped before it is computed again.
			 if(p_objCoordinates.size() == m_objTrixMovingAverageValuesVector.size())
			 {
			 	 m_nFirstMV = m_nDiffFirstMV;
			 	 m_nWilderMovingAverage=m_nWilderMovingAverageDiff;
			 	 m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				 m_objTrixMovingAverageValuesVector.remove(l_nEndIndex);
			 }
			 if(m_nMovingAverageType == 0)//Simple Moving Average
			 {
					int l_nIndex = p_objCoordinates.size()-1;
					m_nDiffLastLTPSum = m_nLastLTPSum;
					// Sliding window: the value p places back leaves the sum and the newest
					// enters, e.g. p = 3 over bars 7-9 moves to bars 8-10 by subtracting bar 7 and
					// adding bar 10; the change is kept for rollback.
					m_nLastLTPSum = m_nLastLTPSum - ((float[])p_objCoordinates.elementAt(l_nIndex - m_nMovingAveragePeriod))[m_nOHLCIndex]+ ((float[])p_objCoordinates.elementAt(l_nIndex))[m_nOHLCIndex];
					m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
					float l_nTemp=m_nLastLTPSum / m_nMovingAveragePeriod;
					if(l_nTemp > m_nMovingAverageMax) m_nMovingAverageMax = l_nTemp;
					if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
					m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});	
			 }
				else if(m_nMovingAverageType == 2)//Weighted Moving Average
				{
						int l_nSize = p_objCoordinates.size();
						float l_nSum = 0;
						int j=m_nMovingAveragePeriod;
						// Weights run from p for the newest value down to 1, e.g. p = 3 over 1, 2,
						// 3 gives (3*3 + 2*2 + 1*1) / 6, about 2.33; the divisor comes from the
						// last full weighted pass.
						for(int i=l_nSize;i>l_nSize-m_nMovingAveragePeriod;i--)
						{
							l_nSum = l_nSum+j*((float[])p_objCoordinates.elementAt(i-1))[m_nOHLCIndex];
							j--;
					    }
						float l_nTemp = l_nSum / m_nDenometer;
						if(l_nTemp > m_nMovingAverageMax) m_nMovingAverageMax = l_nTemp;
						if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
						m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});	
				}
				else if(m_nMovingAverageType == 1)//Exponential Moving Average
				{
					// e.g. p = 9 gives 0.2 on the new value and 0.8 on the previous average.
					float l_nExponentialfactor = 2/(float)(m_nMovingAveragePeriod+1);
					m_nDiffFirstMV = m_nFirstMV;
					float l_nTemp = ((float[])p_objCoordinates.elementAt(p_objCoordinates.size() - 1))[m_nOHLCIndex]*l_nExponentialfactor+m_nFirstMV*(1-l_nExponentialfactor);
					m_nFirstMV = l_nTemp; //Set New MV
					if(l_nTemp > m_nMovingAverageMax) m_nMovingAverageMax = l_nTemp;
					if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
					m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});
				}
				else if(m_nMovingAverageType==3){//WildersMovingAverage
					m_nWilderMovingAverageDiff=m_nWilderMovingAverage;
					// The new value counts 1/p and the old average (p-1)/p, e.g. about 0.111 and
					// 0.889 for p = 9.
					m_nWilderMovingAverage=(1f/m_nMovingAveragePeriod)*((float[])p_objCoordinates.elementAt(p_objCoordinates.size() - 1))[m_nOHLCIndex]+((float)(m_nMovingAveragePeriod-1)/m_nMovingAveragePeriod)*(m_nWilderMovingAverage);
					if(m_nWilderMovingAverage > m_nMovingAverageMax) m_nMovingAverageMax =m_nWilderMovingAverage;
					if(m_nWilderMovingAverage < m_nMovingAverageMin) m_nMovingAverageMin = m_nWilderMovingAverage;
					m_objTrixMovingAverageValuesVector.add(new float[]{m_nWilderMovingAverage});
				 }
		 }
	 }	
	public void setMovingAverageComputeFlag(boolean p_bFlag)
	{
		if(m_nStudyORIndicator == 0)
		m_bSetCalcPeriod = p_bFlag;
	}
	/**
	 * Sets the signal type and period, then rebuilds only when the compute flag is set, no signal
	 * exists or the input has no more than period + 1 values; otherwise the existing signal stays
	 * for computeLastTickTrix to extend.
	 */
	public synchronized void computeCoordinates_1(Graphics g, Vector p_objCoordinates, int p_nWidth, int p_nHeight,int startIndex, int endIndex, int p_nPeriod, float p_nPx, float p_nPy, int p_nType,Vector<Tick> p_objTicks)
	 {
	        m_nMovingAverageType = p_nType;
	        m_nMovingAveragePeriod	= p_nPeriod;
		 	// An input shorter than the period yields an empty signal.
		 	if(p_objCoordinates.size()< m_nMovingAveragePeriod) 
		 	{
		 		m_objTrixMovingAverageValuesVector.clear();
		 		return;
		 	}
		 	switch(m_nMovingAverageType)
		 	{
		 	case 0://Simple Moving Average
		 		if(m_bSetCalcPeriod || m_objTrixMovingAverageValuesVector.size()==0 || m_objTrixMovingAverageValuesVector == null
		 				|| p_objCoordinates.size()-m_nMovingAveragePeriod <= 1)
		 			computeSimpleMovingAverageCoordinates(g,p_objCoordinates, p_nWidth, p_nHeight,0,p_objCoordinates.size(),p_nPeriod, p_nPx,p_nPy);
		 		break;
		 	case 1://Exponential Moving Average
		 		if(m_bSetCalcPeriod || m_objTrixMovingAverageValuesVector.size()==0 || m_objTrixMovingAverageValuesVector == null
		 				|| p_objCoordinates.size()-m_nMovingAveragePeriod <= 1)
		 			computeExponentionalMovingAverageCoordinates(g,p_objCoordinates, p_nWidth, p_nHeight,0,p_objCoordinates.size(),p_nPeriod, p_nPx,p_nPy,p_nPeriod);	
		 		break;
		 	case 2://Weighted Moving Average
		 		if(m_bSetCalcPeriod || m_objTrixMovingAverageValuesVector.size()==0 || m_objTrixMovingAverageValuesVector == null
		 				|| p_objCoordinates.size()-m_nMovingAveragePeriod <= 1)
		 			computeWeightedMovingAverageCoordinates(g,p_objCoordinates, p_nWidth, p_nHeight,0,p_objCoordinates.size(),p_nPeriod, p_nPx,p_nPy);	
		 		break;
		 	case 3://Wilder's Moving Average
		 		if(m_bSetCalcPeriod || m_objTrixMovingAverageValuesVector.size()==0 || m_objTrixMovingAverageValuesVector == null
		 				|| p_objCoordinates.size()-m_nMovingAveragePeriod <= 1)
		 			computeWilderMovingAverageCoordinates(g,p_objCoordinates, p_nWidth, p_nHeight,0,p_objCoordinates.size(),p_nPeriod, p_nPx,p_nPy);	
		 		break;
		 	default://Simple Moving Average
		 		if(m_bSetCalcPeriod || m_objTrixMovingAverageValuesVector.size()==0 || m_objTrixMovingAverageValuesVector == null
		 				|| p_objCoordinates.size()-m_nMovingAveragePeriod <= 1)
		 			computeSimpleMovingAverageCoordinates(g,p_objCoordinates, p_nWidth, p_nHeight,0,p_objCoordinates.size(),p_nPeriod, p_nPx,p_nPy);
		 	}
	 }
	/**
	 * Full simple moving average: leading fillers are copied, the first average falls p - 1 places
	 * after the first real value, and the output is as long as the input, e.g. start 43 and p 9
	 * put the first average at 51.
	 */
	private Vector computeSimpleMovingAverageCoordinates( Graphics g, Vector<float[]> p_objCoordinates,
		int p_nWidth, int p_nHeight,int startIndex, int totalTicks, int p_nPeriod, float p_nPx, float p_nPy) 
	 {  	
			m_nMovingAverageMax = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
			m_nMovingAverageMin = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
			m_objTrixMovingAverageValuesVector.clear();
			m_objTrixMovingAverageValuesVector = null;
			// A new Vector replaces the old one, so m_objTRIXSignalVector keeps the old object
			// until the caller points it at this one again.
			m_objTrixMovingAverageValuesVector = new Vector(Math.round((float)p_objCoordinates.size()*1.2f),Math.round((float)p_objCoordinates.size()*0.2f));			
			int i=0;
			int l_nStartIndex=0;
			for(i=0;i<p_objCoordinates.size();i++)
			{
				if(p_objCoordinates.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					l_nStartIndex = i;
					break;
				}
			}
			if(p_objCoordinates.size() < l_nStartIndex+m_nMovingAveragePeriod)
			{
				m_objTrixMovingAverageValuesVector.clear();
				return (Vector)m_objTrixMovingAverageValuesVector.clone();
			}
			m_nLastLTPSum=0f;
			for(i=0;i<l_nStartIndex;i++)
			{
				m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			for(i=l_nStartIndex;i<l_nStartIndex+p_nPeriod-1;i++)
			{
				m_nLastLTPSum += p_objCoordinates.elementAt(i)[m_nOHLCIndex];
				m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			float l_nTemp = m_nLastLTPSum + p_objCoordinates.elementAt(l_nStartIndex+p_nPeriod-1)[m_nOHLCIndex];
			m_nLastLTPSum = l_nTemp;
			l_nTemp = l_nTemp / p_nPeriod;
			m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});
			if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
			// From here the sum slides one value per bar, and the change is saved as in the
			// incremental path.
			for(i=l_nStartIndex+p_nPeriod;i<p_objCoordinates.size();i++)
			{
				m_nDiffLastLTPSum = m_nLastLTPSum;
				m_nLastLTPSum = m_nLastLTPSum - p_objCoordinates.elementAt(i-p_nPeriod)[m_nOHLCIndex] + p_objCoordinates.elementAt(i)[m_nOHLCIndex];
				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				l_nTemp = m_nLastLTPSum / p_nPeriod;
				if(l_nTemp > m_nMovingAverageMax) m_nMovingAverageMax = l_nTemp;
				if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
				m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});	
			}
			m_bSetCalcPeriod = false;
			// computeCoordinates_1 does not use the returned copy; it reads the field.
			return (Vector)m_objTrixMovingAverageValuesVector.clone();
		}
	/**
	 * Full exponential average: seeded with the simple average of the first p real values, the
	 * first output falls p - 1 places after the start and blends that value with the seed.
	 */
	private void computeExponentionalMovingAverageCoordinates( Graphics g, Vector<float[]> p_objCoordinates,
	int p_nWidth, int p_nHeight,int startIndex,int totalTicks,int p_nPeriod, float p_nPx, float p_nPy,int p_nTotalPeriod) 
	{
		m_nMovingAverageMax = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
		m_objTrixMovingAverageValuesVector.clear();
		m_objTrixMovingAverageValuesVector = null;
		m_objTrixMovingAverageValuesVector = new Vector(Math.round((float)p_objCoordinates.size()*1.2f),Math.round((float)p_objCoordinates.size()*0.2f));			
		int i=0;
		int l_nStartIndex=0;
		
		m_nExponentional = 2/(float)(p_nPeriod+1);
		m_nFirstMV = 0;
		for(i=0;i<p_objCoordinates.size();i++)
		{
			if(p_objCoordinates.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				l_nStartIndex = i;
				break;
			}
		}
		if(p_objCoordinates.size() < l_nStartIndex+m_nMovingAveragePeriod)
		{
			m_objTrixMovingAverageValuesVector.clear();
			return;
		}
		for(i=0;i<l_nStartIndex;i++)
		{
			m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for(i=l_nStartIndex;i<l_nStartIndex+p_nPeriod;i++)
		{
			m_nFirstMV = m_nFirstMV +p_objCoordinates.elementAt(i)[m_nOHLCIndex];
		}
		m_nFirstMV = m_nFirstMV / p_nPeriod;
		float l_nCurrMV = 0;
		for(i=l_nStartIndex;i<p_objCoordinates.size();i++)
		{
				if(i<l_nStartIndex+p_nPeriod-1)
				{
					m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				}
				else
				{
					 // Keeps the state before this step, so that after the loop it describes the
					 // state before the last value, for rollback.
					 m_nDiffFirstMV = m_nFirstMV;
					 l_nCurrMV = p_objCoordinates.elementAt(i)[m_nOHLCIndex]*m_nExponentional+m_nFirstMV*(1-m_nExponentional);
					 m_objTrixMovingAverageValuesVector.add(new float[]{l_nCurrMV});
					 if(l_nCurrMV > m_nMovingAverageMax) m_nMovingAverageMax = l_nCurrMV;
					 if(l_nCurrMV < m_nMovingAverageMin) m_nMovingAverageMin = l_nCurrMV;
					 m_nFirstMV =  l_nCurrMV;
				}
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * Full weighted average over sliding windows of p values, with weights p down to 1 for the
	 * newest to the oldest.
	 */
	private void computeWeightedMovingAverageCoordinates( Graphics g, Vector<float[]> p_objCoordinates,
	int p_nWidth, int p_nHeight,int startIndex,int totalTicks,int p_nPeriod, float p_nPx,float p_nPy) 
	{
		m_nMovingAverageMax = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
		m_objTrixMovingAverageValuesVector.clear();
		m_objTrixMovingAverageValuesVector = null;
		m_objTrixMovingAverageValuesVector = new Vector(Math.round((float)p_objCoordinates.size()*1.2f),Math.round((float)p_objCoordinates.size()*0.2f));			
		// e.g. p = 9 gives 9*10/2 = 45, the sum of the weights.
		m_nDenometer = p_nPeriod * (p_nPeriod+1)/2.0f;
		int i=0;
		float l_nSum=0;
		int l_nStartIndex=0;
		for(i=0;i<p_objCoordinates.size();i++)
		{
			if(p_objCoordinates.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				l_nStartIndex = i;
				break;
			}
		}
		if(p_objCoordinates.size() < l_nStartIndex+m_nMovingAveragePeriod)
		{
			m_objTrixMovingAverageValuesVector.clear();
			return;
		}
		// start + p - 1 fillers, then one average per window ending at each index from start + p -
		// 1 to the last, so the output stays as long as the input.
		for(i=0;i<l_nStartIndex+m_nMovingAveragePeriod-1;i++)
		{
			m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for(i=l_nStartIndex+p_nPeriod;i<=p_objCoordinates.size();i++)
		{
			l_nSum = 0;
			int j = p_nPeriod;
			for(int k=i;k>i-p_nPeriod;k--)
			{
				l_nSum = l_nSum+j*p_objCoordinates.elementAt(k-1)[m_nOHLCIndex];
				j--;
			}
			float l_nTemp = l_nSum / m_nDenometer;
			if(l_nTemp > m_nMovingAverageMax) m_nMovingAverageMax = l_nTemp;
			if(l_nTemp < m_nMovingAverageMin) m_nMovingAverageMin = l_nTemp;
			m_objTrixMovingAverageValuesVector.add(new float[]{l_nTemp});	
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * Full Wilder average: seeded with the mean of the first p - 1 real values, then each value
	 * gets weight 1/p and the running average (p-1)/p, e.g. p = 3 over 2, 4, 6 gives seed 3 and
	 * then 6/3 + 3*2/3 = 4.
	 */
	private synchronized void  computeWilderMovingAverageCoordinates( Graphics g, Vector<float[]> p_objCoordinates,
			int p_nWidth, int p_nHeight,int startIndex,int totalTicks,int p_nPeriod, float p_nPx,float p_nPy) 
		{
			m_nMovingAverageMax = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
			m_nMovingAverageMin = p_objCoordinates.elementAt(p_objCoordinates.size()-1)[m_nOHLCIndex];
			m_objTrixMovingAverageValuesVector.clear();
			m_objTrixMovingAverageValuesVector = null;
			m_objTrixMovingAverageValuesVector = new Vector(Math.round((float)p_objCoordinates.size()*1.2f),Math.round((float)p_objCoordinates.size()*0.2f));			
			int i=0;
			float l_nSum=0;
			int l_nStartIndex=0;
			for(i=0;i<p_objCoordinates.size();i++)
			{
				if(p_objCoordinates.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					l_nStartIndex = i;
					break;
				}
			}
			if(p_objCoordinates.size() < l_nStartIndex+m_nMovingAveragePeriod)
			{
				m_objTrixMovingAverageValuesVector.clear();
				return;
			}
			for(i=0;i<l_nStartIndex;i++)
			{
				m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			for(i=l_nStartIndex;i<l_nStartIndex+p_nPeriod-1;i++)
			{
				l_nSum = l_nSum+p_objCoordinates.elementAt(i)[m_nOHLCIndex];
				m_objTrixMovingAverageValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}	
			// With a period of 1 the single-value sum is used as is and needs no averaging.
			if(p_nPeriod!=1)
				l_nSum = l_nSum / (p_nPeriod-1);
			for(i=l_nStartIndex+p_nPeriod-1;i<p_objCoordinates.size();i++)
			{
				
				m_nWilderMovingAverageDiff = l_nSum;
				l_nSum = (p_objCoordinates.elementAt(i)[m_nOHLCIndex]*((float)1.0f/(float)p_nPeriod))+(l_nSum*(((float)(p_nPeriod - 1) ) / (float)p_nPeriod));
				if(l_nSum > m_nMovingAverageMax) m_nMovingAverageMax = l_nSum;
				if(l_nSum < m_nMovingAverageMin) m_nMovingAverageMin = l_nSum;
				m_objTrixMovingAverageValuesVector.add(new float[]{l_nSum});	
				
			}
			// The last state becomes the starting point for computeLastTickTrix.
			m_nWilderMovingAverage = l_nSum;
			m_bSetCalcPeriod = false;
		}
	/**
	 * Same '~'-joined list of price-indicator names as the one getComponentsList builds, read by
	 * keys "0" to "n-1".
	 */
	public String getIndicatorString() {
		String str = "";
		for(int i=0;i< m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
		{
			str+= String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return str;
	}
}
