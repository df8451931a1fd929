/*
 * Computes and draws a moving average over chart price data by one of eight methods, chosen by a
 * type code: 0 simple, 1 exponential, 2 weighted, 3 Wilder, 4 triangular, 5 adaptive, 6 modified
 * and 7 pivot point, with any other code falling back to simple. A full pass fills one shared
 * result vector that lines up index for index with the input, padded with the no-data marker
 * before the first complete window, and tracks its max and min as it goes. computeLastTick then
 * updates only the newest point from running sums and saved previous values, and first rolls those
 * back when the last bar is only being replaced. The object acts either as a study drawn on an
 * existing plotter or as an indicator with its own plotter and popup menu, and m_nStudyORIndicator
 * switches most methods between those two roles. Settings come from properties, a saved
 * configuration string or the setter methods, and setting m_bSetCalcPeriod makes the next
 * computeCoordinates call redo the full pass.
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
 * As an ActionListener this object receives its own popup menu commands. The setters setPeriod,
 * setColor and setMethodType each end by restarting, repainting or re-ranging the plotter, so a
 * changed setting shows at once.
 */
class PowerTrade implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator
{
	/**
	 * Price-axis bounds that draw passes to the chart generator in the study form. Construction
	 * and loadTemplateObject reset them to 0, and only setLTPMin and setLTPMax change them
	 * afterwards.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	/**
	 * Highest and lowest computed average. Each full pass seeds them with the last input value and
	 * widens them with every new value. The adaptive routine leaves them untouched, the modified
	 * and pivot routines only seed them, and the live updates for types 5, 6 and 7 do not widen
	 * them.
	 */
	private float m_nMovingAverageMax = 0;
	private float m_nMovingAverageMin = 0;
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	/**
	 * Stroke built from m_nLineWidth and m_objDashPattern. A BasicStroke cannot be changed once
	 * created, so every change of width or dash builds a new one.
	 */
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	private Plotter m_objPlotter;
	/**
	 * Window length in bars. Several paths replace a value of 13 or 0 with 5: the float-array
	 * exponential routine, saving, loading and the float-array live update.
	 */
	protected int m_nMovingAveragePeriod;
	/**
	 * Fast and slow periods, used only by the adaptive type 5. Each becomes a smoothing constant
	 * 2/(n+1), so the defaults 2 and 30 give about 0.667 and 0.0645.
	 */
	private int m_nFastSCPeriod;
	private int m_nSlowSCPeriod;
	protected int m_nMovingAverageType;
	/**
	 * Result series shared by every routine, holding one single-element float array per input bar.
	 * Each full pass clears the old Vector before replacing it, so a caller still holding an
	 * earlier reference sees that vector emptied rather than updated.
	 */
	private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
	/**
	 * First visible data index recorded by the last draw call. getArray and the four-argument
	 * getValue add it to a visible row number to find the matching result entry.
	 */
	private int m_nNewStartIndex = 0;
	protected boolean m_bSetCalcPeriod=true; /*cleared after each full computation, set to true to force the coordinates to be computed again*/
	private TGraph m_objMainFrameClass;
	/**
	 * Weighted-average divisor n(n+1)/2. Only the full weighted pass sets it, and the live type-2
	 * update reuses it, so that update is correct only after a full weighted pass with the same
	 * period.
	 */
	private float m_nDenometer = 0;
	private float m_nExponentional = 0;
	/**
	 * Latest exponential value, which also serves as the seed during a full pass. m_nDiffFirstMV
	 * keeps the value from before the last step so that a replaced last bar can be recomputed from
	 * it.
	 */
	private float m_nFirstMV = 0;
	/**
	 * Sum over the current simple-average window. m_nDiffLastLTPSum holds the change made by the
	 * last slide, and computeLastTick subtracts it to undo that slide.
	 */
	private float m_nLastLTPSum = 0;
	private Color m_objColor[] = new Color[5];
	private ChartGenerator m_objChartGenerator ;
	private float m_nDiffLastLTPSum = 0;
	private float m_nDiffFirstMV = 0;
	/**
	 * Latest Wilder value, and in the Diff field the value before the last step; both are kept for
	 * the same undo-and-redo use as the simple sums.
	 */
	private float m_nWilderMovingAverage = 0;
	private float m_nWilderMovingAverageDiff = 0;
	/**
	 * Which element of each data point the routines read. For Tick input 0 to 3 map to last price,
	 * open, high and low.
	 */
	protected int m_nOHLCIndex;
	private String m_strIndicatorName = "";
	private int m_nChartTemplateType;
	/**
	 * Running window sums of the two triangular stages, each with its last change kept alongside
	 * it, so computeLastTick can slide or roll back both stages.
	 */
	private float m_nTriangularMAFirstLastLTPSum = 0;
	private float m_nTriangularMASecondLastLTPSum = 0;
	private float m_nDiffTriangularMAFirstLastLTPSum = 0;
	private float m_nDiffTriangularMASecondLastLTPSum = 0;
	/**
	 * First-stage triangular series, which the second stage averages. It is kept the same length
	 * as the main result so that index nIndex-nSecondAverage points at the value leaving the
	 * second window.
	 */
	private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);
	private int m_nPrevChartTemplateType;//chart type reported while the closing line chart type is in use
	private boolean m_bDefaultValues;
	/**
	 * Only one of the two menus is ever built, chosen by the frame's
	 * m_bCheckIfWebForSwingComponents flag; showPopMenu shows whichever one is non-null.
	 */
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private int m_nYAxisData;
	int m_nStudyORIndicator=0; // 1 for Indicator, 0 for study
	private int m_nPointChartSize;
	/**
	 * Filled by deleteIndicator and setCheckFlag from the PowerTradeContainer whose list holds
	 * this object, where positions 0, 1 and 2 are cast to the up, this and down classes.
	 */
	PowerTradeUp m_objPowerTradeUp=null;
	PowerTradeDown m_objPowerTradeDown=null;
	PowerTrade m_objPowerTrade=null;
	PowerTradeContainer m_objPowerTradeContainer=null;
	
	/**
	 * Needed for creation through Class.newInstance, as loadTemplateObject does for child entries.
	 * It only marks the object as a study, so loadTemplateObject must run before any other use,
	 * because the frame, chart generator, stroke and colors are still null.
	 */
	public PowerTrade(){
		m_nStudyORIndicator=0;
	}

	/**
	 * Constructor
	 * 1. Initializes the various data members 
	 *
	 */

	public PowerTrade(TGraph objMainFrameClass, Integer studyOrIndicator)
	{
		// The frame's properties are loaded before any of the lookups below read
		// TGraph.m_objProperties.
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = studyOrIndicator;
		m_nLTPMin = 0;
		m_nLTPMax = 0;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// Both trend colors fall back to the string form of Color.BLUE when their property is
		// missing.
		String strColor = String.valueOf(Color.BLUE);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"PowerTrade_Uptrend Color",strColor);
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"PowerTrade_Downtrend Color",strColor);
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Dash0",String.valueOf(1.0f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Dash1",String.valueOf(1.0f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Width",String.valueOf(0.7f))).floatValue();
		// Square caps, mitered joins with limit 10 and a dash phase of 0; setIndicatorStroke,
		// setWidthAndStyle and loadTemplateObject rebuild the stroke with these same settings.
		m_objLineStyle = new BasicStroke( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		// Period, type and price field are fixed defaults here (5, exponential, field 0) and are
		// not read from properties, unlike the style settings above.
		m_nMovingAveragePeriod = 5;
		m_nMovingAverageType = 1;
		m_nOHLCIndex = 0;
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Chart Type",String.valueOf(1))).intValue();
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Previous Chart Type",String.valueOf(1))).intValue();
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_SetDefault",String.valueOf(false))).booleanValue();
		m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_FastSCPeriod",String.valueOf(2))).intValue();
		m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_SlowSCPeriod",String.valueOf(30))).intValue();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_Point Size",String.valueOf(0))).intValue();
		// Only the indicator form gets its menu at construction; showPopMenu builds one on demand
		// in either form.
		if(studyOrIndicator == 1)
			createPopUpMenu();
	}
	/**
	 * Builds a menu with this object as its action listener. showPopMenu calls this on every
	 * request, so each request gets a fresh menu.
	 */
	private void createPopUpMenu() {
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents){
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools",null,null,
					"HideShowOnOff", this,m_objMainFrameClass);
		}
		else{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure MovingAverage", "Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools",null,null,
					"HideShowOnOff", this,m_objMainFrameClass);
		}
	}

	@Override
	public void setChartTemplateType(int chartTemplateType) {
		m_nChartTemplateType = chartTemplateType;		
	}
	/**
	 * Changes only the period and does not set m_bSetCalcPeriod, so the stored series keeps its
	 * old window until something forces a full pass.
	 */
	protected void setMovingAvergaePeriod(int nMovingAveragePeriod)
	{
		m_nMovingAveragePeriod = nMovingAveragePeriod;
	}

	public void setLTPMin(float nLTPMin)
	{
		m_nLTPMin = nLTPMin;
	}

	public void setLTPMax(float nLTPMax)
	{
		m_nLTPMax = nLTPMax;
	}

	/**
	 * Setting the computeFlag for the MV
	 */
	public void setComputeFlag(boolean bOption){
		// Ignored in the indicator form; there setPeriod and setMethodType set the flag directly
		// before recomputing.
		if(m_nStudyORIndicator==0)
			m_bSetCalcPeriod = bOption;
	}

	/**
	 * Returning the Moving Average Period
	 */
	public int getPeriod() {
		return m_nMovingAveragePeriod;
	}

	/**
	 * Setting the Moving average type
	 */
	public void setType(int nMovingAverageType){
		m_nMovingAverageType = nMovingAverageType;
	}

	/**
	 * Returning the Moving Average Type
	 */
	public int getType() {
		return m_nMovingAverageType;
	}

	/**
	 * The "[S]" suffix marks the indicator form. getCount measures the name prefix by this text,
	 * and getOperandNamesList exposes it.
	 */
	@Override
	public String toString()
	{
		if(m_nStudyORIndicator == 1)
			return "PowerTrade[S]";
		else
			return "PowerTrade";
	}

	/**
	 * To compute the Triangular MV coordinates
	 */
	private void computeTriangularMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objTriangularFirstMovingAverageVector.clear();
		int nFirstAverage = (int)Math.ceil((nMovingAveragePeriod+1)/2.0f);
		int nSecondAverage = (int)Math.floor((nMovingAveragePeriod+1)/2.0f);
		m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objGraph, objLTPVector, nWidth,
			nHeight, 0, objLTPVector.size(), nFirstAverage,px,py);
		// The second simple pass overwrites the shared sum fields, so the first stage's window sum
		// and last change are copied out first; computeLastTick needs the sums of both stages to
		// add a bar.
		m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
		// First-stage entries hold their value at array index 0, so the price index is forced to 0
		// for the second pass. It is restored afterwards; otherwise later passes would read field
		// 0 instead of the chosen one.
		int nTemp = m_nOHLCIndex;
		m_nOHLCIndex = 0;
		// The second pass skips the first stage's marker padding when it looks for the first data
		// bar, so padding adds up. With n=5 and data from bar 0, the first stage starts at index 2
		// and the final series at index 4.
		m_objMovingAverageReturnValuesVector =computeSimpleMovingAverageCoordinates(objGraph, m_objTriangularFirstMovingAverageVector, nWidth,
			nHeight, 0, objLTPVector.size(), nSecondAverage,px,py);
		m_nOHLCIndex = nTemp;
		m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
		m_bSetCalcPeriod = false;
	}

	/**
	 * To compute the Simple MV coordinates 
	 */
	private Vector computeSimpleMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		// Max and min start at the last input value, so the reported range covers the latest price
		// as well as every average.
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		// Initial capacity is 1.2 times the input size with growth steps of 0.2 times, which
		// leaves room for live appends; 100 bars give 120 and 20.
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		// Finds the first bar whose field is not the no-data marker. The counter is a float
		// holding whole numbers and is cast to int for indexing. If every bar is empty the loop
		// ends with nStartIdx still 0.
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		// Too few bars after the leading gap for one full window, so the result is emptied and an
		// empty copy is returned.
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			Vector obj = (Vector)m_objMovingAverageReturnValuesVector.clone();
			return obj;
		}
		m_nLastLTPSum = 0;
		// Each leading empty bar and each of the first n-1 window bars gets a marker entry, so
		// result index i always matches input bar i.
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for(nTemp = nStartIdx; nTemp<nStartIdx+nMovingAveragePeriod-1; nTemp++)
		{
			m_nLastLTPSum += (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		// The n-th bar completes the first window. With n=3 and prices 10, 11, 12 the sum is 33
		// and the first average, 11, is stored at index 2.
		m_nLastLTPSum += (objLTPVector.elementAt(nStartIdx+nMovingAveragePeriod-1))[m_nOHLCIndex];
		float nMovingAverage = (m_nLastLTPSum/nMovingAveragePeriod);
		m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
		if(nMovingAverage>m_nMovingAverageMax){
			m_nMovingAverageMax = nMovingAverage;
		}
		if(nMovingAverage<m_nMovingAverageMin){
			m_nMovingAverageMin = nMovingAverage;
		}
		nStartIdx = nStartIdx+nMovingAveragePeriod;
		for(nTemp = nStartIdx; nTemp<objLTPVector.size(); nTemp++)
		{
			// Sliding step: the bar n places back drops out and the new bar comes in. Continuing
			// the example with a price of 13, the sum becomes 33-10+13=36, the average 12, and the
			// saved change is 3.
			m_nDiffLastLTPSum = m_nLastLTPSum;
			m_nLastLTPSum = m_nLastLTPSum-(objLTPVector.elementAt((int)(nTemp-nMovingAveragePeriod)))[m_nOHLCIndex]+(objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
			m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;
			float nMovingAverage1 = (m_nLastLTPSum/nMovingAveragePeriod);
			if(nMovingAverage1>m_nMovingAverageMax)
				m_nMovingAverageMax = nMovingAverage1;
			if(nMovingAverage1<m_nMovingAverageMin)
				m_nMovingAverageMin = nMovingAverage1;
			m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage1});
		}
		m_bSetCalcPeriod = false;
		// Returns a copy, so the triangular routine can keep the first-stage series while the next
		// pass replaces the shared field.
		Vector obj = (Vector)m_objMovingAverageReturnValuesVector.clone();
		return obj;
	}

	/**
	 * To compute the Exponential MV coordinates 
	 */
	private void computeExponentionalMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py,int nEMAPeriod)
	{		
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		// Period 13 or 0 becomes 5 in both the field and the parameter. The float-array
		// computeLastTick fallback passes 13 as the period, so for this type it runs with 5.
		if(m_nMovingAveragePeriod == 13 || m_nMovingAveragePeriod == 0)
		{
			m_nMovingAveragePeriod = 5;
			nMovingAveragePeriod = 5;
		}
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		m_nExponentional = 2.0f/(nMovingAveragePeriod+1);
		float nMovingAverage = 0;
		m_nFirstMV  = 0;
		int nStartIdx = 0;
		float nTemp;
		//this loop finds the first index that holds a data value
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)//checks to avoid an array-out-bounds exception if the period of movingaverage is greater than size of the corresponding vector size
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		//this steps is to add the empty values  to the MV vector
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		//this loop is to add the LTPvalues (until the nMovingAveragePeriod) divide it by nMVPeriod and add to the array
		for(nTemp = nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			m_nFirstMV += (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
		}
		m_nFirstMV /= nMovingAveragePeriod;
		float nLastMovingAverage = 0;
		// Starts at the first data bar. Bars before the window's last bar get markers, so the
		// first average lands at index start+n-1, where the seed already includes that bar.
		for(nTemp = nStartIdx;nTemp<objLTPVector.size();nTemp++)
		{
			if(nTemp<nStartIdx+nMovingAveragePeriod-1)
			{
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			else
			{
				m_nDiffFirstMV = m_nFirstMV;// saving the previous moving average so the last data point can be computed again
				nMovingAverage = ((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]*m_nExponentional)+(m_nFirstMV)*(1-m_nExponentional);
				m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
				if(nMovingAverage>m_nMovingAverageMax)
					m_nMovingAverageMax = nMovingAverage;
				if(nMovingAverage<m_nMovingAverageMin)
					m_nMovingAverageMin = nMovingAverage;
				m_nFirstMV = nMovingAverage;
			}
		}
		m_bSetCalcPeriod = false;
	}
	
	/**
	 * To compute the Modified MV coordinates 
	 */
	private void computeModifiedMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		int nWt;
		float nSum;
		int nkLTPSum;
		float nMMA;
		float nTempSum;
		for(nTemp = nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			m_nFirstMV += (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
		}
		m_nFirstMV /= nMovingAveragePeriod;
		for(nTemp= nStartIdx;nTemp<objLTPVector.size();nTemp++)
		{
			 nWt = 1;
			 nSum = 0.0F;
			// This routine writes n markers after the gap, not n-1 as the others do, so its first
			// value appears at index start+n.
			if(nTemp<nStartIdx+nMovingAveragePeriod){
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			else
			{
				 nTempSum = 0;
				 nkLTPSum = (int)nTemp;
				 // Walks back from the current bar over n bars. nWt rises by 2 per step, so the
				 // weight (n-nWt)/2 falls from (n-1)/2 to -(n-1)/2.
				 while ( nkLTPSum > ((int)nTemp - nMovingAveragePeriod))
				{
					  nTempSum += (objLTPVector.elementAt(nkLTPSum))[m_nOHLCIndex];
					  nSum += (((nMovingAveragePeriod-nWt)/(float)2) * (objLTPVector.elementAt(nkLTPSum))[m_nOHLCIndex]);
					  nWt= nWt+2;
					  nkLTPSum--;	
				}
				nMMA =  ((nTempSum/nMovingAveragePeriod) + (6*nSum/((nMovingAveragePeriod+1)*nMovingAveragePeriod)));
				m_objMovingAverageReturnValuesVector.add(new float[]{nMMA});
			}
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the Pivot Point MV coordinates 
	 */
	private void computePivotPointMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		// Markers cover the leading gap and the first n-1 window bars in a single loop, so the
		// first value lands at start+n-1.
		for(nTemp = 0;nTemp<nStartIdx+nMovingAveragePeriod-1;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		float nPP=0;
		float nSum=0;
		int k;
		for(nTemp = nStartIdx+nMovingAveragePeriod-1;nTemp<objLTPVector.size();nTemp++){
			 nSum = 0;
				 nPP = 0;
				 k = (int)nTemp;
			 while (k >= (int)nTemp - nMovingAveragePeriod +1)
			 {
				 nSum +=((objLTPVector.elementAt(k))[m_nOHLCIndex] + (objLTPVector.elementAt(k))[2] + (objLTPVector.elementAt(k))[3])/(float)3;
				 k--;
			 }
			nPP = nSum / nMovingAveragePeriod; 
			m_objMovingAverageReturnValuesVector.add(new float[]{nPP});
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the Adaptive MV coordinates 
	 */
	private void computeAdaptiveMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nDiff = 0;
		float nSigmaDiff = 0;
		float nPrice = 0;
		float nEfficiencyRatio = 0;
		float nChangeOfSmoothing = 0;
		float nChange = 0;
		int nStartIdx = 0;
		float nTemp = 0;
		float nLast = 0;
		float nFastSmoothingPeriod = 2.0f/(m_nFastSCPeriod+1.0f);
		float nSlowSmoothingPeriod = 2.0f/(m_nSlowSCPeriod+1.0f);
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		// Needs strictly more than n bars after the gap, one more than the other routines, because
		// the seed sits at index start+n and each step reads one bar before its window.
		if(objLTPVector.size()<=nStartIdx+nMovingAveragePeriod)
		{
			 m_objMovingAverageReturnValuesVector.clear();
			 return;
		}
		// Writes markers up to start+n-1, then the raw price at start+n, which also becomes nLast,
		// the starting value for the smoothing.
		for(nTemp = 0;nTemp<=nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			if(nTemp==nStartIdx+nMovingAveragePeriod)
			{
				nLast = (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
				m_objMovingAverageReturnValuesVector.add(new float[]{(objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]});
			}
			else
			{
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
		}
		for(nTemp = (nStartIdx+nMovingAveragePeriod+1);nTemp<objLTPVector.size();nTemp++)
		{
			 nChange = 0;
			 nSigmaDiff = 0;
			 nSigmaDiff = 0;
			 nDiff = 0;
			 nSigmaDiff = (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex] - (objLTPVector.elementAt((int)(nTemp-nMovingAveragePeriod)))[m_nOHLCIndex];
			 int k=0;
			 while ( k < nMovingAveragePeriod)
			 {
				nChange += Math.abs((objLTPVector.elementAt((int)(nTemp-k)))[m_nOHLCIndex] - (objLTPVector.elementAt((int)(nTemp-k-1)))[m_nOHLCIndex]);
				k++;
			 }
			 // When the price is unchanged over the window and every step is flat, the ratio would
			 // be 0/0, so the previous entry (the same array object) is added again and nLast
			 // stays as it is.
			 if ((nSigmaDiff == 0) && (nChange == 0))
			 {
				 m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1));
			 }
			 else
			 {
			 	// Efficiency ratio = size of the net move / total move. It maps the smoothing constant between
			 	// slow and fast. The constant is squared before it is applied.
			 	nEfficiencyRatio = Math.abs(nSigmaDiff)/ nChange;
			 	nChangeOfSmoothing = (( nEfficiencyRatio * ( nFastSmoothingPeriod - nSlowSmoothingPeriod)) +
				  nSlowSmoothingPeriod);
			 	nPrice = nLast + (nChangeOfSmoothing * nChangeOfSmoothing * 
					   ( (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex] - nLast));
			 	nLast = nPrice;
			 	m_objMovingAverageReturnValuesVector.add(new float[]{nPrice});
			 }
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the WeightedMovingAverage coordinates 
	 */
	private void computeWeightedMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		// The divisor is computed in int arithmetic. n(n+1) is a product of consecutive integers
		// and so always even, which means halving it loses nothing.
		m_nDenometer = ((nMovingAveragePeriod*(nMovingAveragePeriod+1))/2);
		float nCurrentWMA = 0;
		int nTemp;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt(nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for(nTemp = 0;nTemp<nStartIdx+m_nMovingAveragePeriod-1;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		int nkLTP;
		float nSum;
		int nMultiplyingIndex;
		float nWeightedAverage;
		// The loop variable is one past the newest bar of the window, which is why the bound is <=
		// and elements are read at nkLTP-1. The first value covers bars start to start+n-1.
		for(nTemp = (nStartIdx+nMovingAveragePeriod);nTemp<=objLTPVector.size();nTemp++)
		 {
			nSum = 0;
			 nMultiplyingIndex = nMovingAveragePeriod; 
			nkLTP = nTemp;
			while(nkLTP > (nTemp - nMovingAveragePeriod))
			{
				nSum += nMultiplyingIndex * (objLTPVector.elementAt(nkLTP-1))[m_nOHLCIndex];
				nMultiplyingIndex--; 
				nkLTP--;
			}
			nCurrentWMA = (nSum) / m_nDenometer;
			nWeightedAverage = nCurrentWMA;
			if(nWeightedAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nWeightedAverage;
			if(nWeightedAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nWeightedAverage;
			m_objMovingAverageReturnValuesVector.add(new float[]{nWeightedAverage});
		 }
		m_bSetCalcPeriod = false;
	}
	
	/**
	 * To compute the Wilder MV coordinates 
	 */
	private synchronized void computeWilderMovingAverageCoordinates(java.awt.Graphics objGraph, Vector<float[]> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_nMovingAverageMin = objLTPVector.elementAt(objLTPVector.size()-1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		//for adding the empty values to the display table for nStartidx data.
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		float nPreviousMA = 0;
		for(nTemp=nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod-1;nTemp++)
		{
			nPreviousMA += (objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex];
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		if(nMovingAveragePeriod!=1)
			nPreviousMA /= (nMovingAveragePeriod-1);
		float nMovingAverage = 0;
		for(nTemp = (nStartIdx+nMovingAveragePeriod-1);nTemp<objLTPVector.size();nTemp++)
		{
			// Keeps the input to this step, so computeLastTick can restore it when the last bar is
			// replaced.
			m_nWilderMovingAverageDiff = nPreviousMA;
			nMovingAverage = ((objLTPVector.elementAt((int)nTemp))[m_nOHLCIndex] * (1/(float)nMovingAveragePeriod)) + (nPreviousMA * ((float)(nMovingAveragePeriod-1)/(float)nMovingAveragePeriod));
			if(nMovingAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nMovingAverage;
			if(nMovingAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nMovingAverage;
			m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
			nPreviousMA = nMovingAverage;
		}
		m_nWilderMovingAverage = nPreviousMA;
		m_bSetCalcPeriod = false;
	}

	/**
	 * Computes the MV coordinates
	 */
	public synchronized void computeCoordinates(java.awt.Graphics objGraph, Vector objData, int nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py,int nMovingAverageType,
			Vector<Tick> latestTicks)
	{
		if(m_nStudyORIndicator==0)
		{
			m_nMovingAverageType = nMovingAverageType;//for initializing the plotter object parameters to the moving average attributes
			m_nMovingAveragePeriod = nMovingAveragePeriod;
			if(objData.size()<m_nMovingAveragePeriod)
			{
				m_objMovingAverageReturnValuesVector.clear();
				return;
			}
			// Codes 0 to 7 pick the method, and any other code falls back to simple.
			switch(m_nMovingAverageType)
			{
			case 0:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeSimpleMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
						nMovingAveragePeriod,px,py);
				break;
			case 1:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeExponentionalMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py,nMovingAveragePeriod);
				break;
			case 2:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeWeightedMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 3:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeWilderMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 4:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeTriangularMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 5:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeAdaptiveMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 6:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeModifiedMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 7:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computePivotPointMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
							nMovingAveragePeriod,px,py);
				break;
			default:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objData.size()-m_nMovingAveragePeriod)<=1)
					computeSimpleMovingAverageCoordinates(objGraph, objData, nWidth, nHeight, 0, objData.size(),
						nMovingAveragePeriod,px,py);
				break;
			}
		}
	}

	/**
	 * Draws the MV graph
	 */
	public synchronized void draw(Graphics objGraph, Vector objData, int nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py, int nHighlightFlag)
	{
		m_nNewStartIndex = nStartIndex;
		// Skips drawing only when both the data and the computed series are shorter than one
		// period.
		if(objData.size()<m_nMovingAveragePeriod && m_objMovingAverageReturnValuesVector.size()<m_nMovingAveragePeriod)
		{
			return;
		}
		if(m_nStudyORIndicator==1)
			m_objChartGenerator.generateChart(objGraph,objData, nWidth, nHeight, nStartIndex, nEndIndex, px, py,
					m_objPlotter.m_nGlobalMax,m_objPlotter.m_nGlobalMin,0,m_nChartTemplateType,m_nYAxisData,
					m_objPlotter,m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle ,m_nPointChartSize);
		else
		{
			// Highlight flag 0 draws with the delete-highlight color in place of the trend colors.
			if(nHighlightFlag == 0)
			{
				m_objChartGenerator.generateChart(objGraph, m_objMovingAverageReturnValuesVector,
						nWidth, nHeight, m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,
						m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,false,m_objLineStyle,true,
						m_nMovingAverageMax,m_nMovingAverageMin,0,m_nPointChartSize);
			}
			else
			{
				m_objChartGenerator.generateChart(objGraph, m_objMovingAverageReturnValuesVector,
						nWidth, nHeight, m_nNewStartIndex, nEndIndex, px, py, m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,
						m_objPlotter.m_objIndicatorObject.getYAxisData(),m_objPlotter,
						m_objUpTrendColor,m_objDownTrendColor,false,m_objLineStyle,true,
						m_nMovingAverageMax,m_nMovingAverageMin,0,m_nPointChartSize);
			}
		}
	}

	/**
	 * Returns the indicator name and the formatted MV value at the given data index
	 */
	public String[] getArray(int nDataIndex)
	{
		String objIndicatorArray[] = new String[2];
		if(m_nStudyORIndicator==0)
		{
			if(nDataIndex >= 0 && nDataIndex+m_nNewStartIndex <= m_objMovingAverageReturnValuesVector.size()-1)
			{
				objIndicatorArray[0] = getIndicatorClassName();
				objIndicatorArray[1] = m_objPlotter.m_objNumberFormat.format(((float [])m_objMovingAverageReturnValuesVector.elementAt(nDataIndex+m_nNewStartIndex))[0]);
			}
			return objIndicatorArray;
		}
		return null;
	}

	/**
	 * To save to the config file 
	 */
	public String saveConfigurationString(){
		String strMovingAverageConfig = "";
		// Saving also rewrites a stored period of 13 or 0 to 5 in the field itself, not only in
		// the output.
		if(m_nMovingAveragePeriod == 13 || m_nMovingAveragePeriod == 0)
			m_nMovingAveragePeriod = 5;
		String strMovingAverageType = String.valueOf(m_nMovingAverageType);
		String strMovingAveragePeriod = String.valueOf(m_nMovingAveragePeriod);
		String strWidth = String.valueOf(m_nLineWidth);
		String strDash = String.valueOf(m_objDashPattern[0]);
		String strDash1 = String.valueOf(m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		// Plotter height as a percentage of the frame's center panel; a 150-pixel plotter in a
		// 600-pixel panel gives 25.0.
		String strHeightPercentage= String.valueOf((m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		String strIndicatorType = String.valueOf(m_nStudyORIndicator);
		if(m_nStudyORIndicator == 0)
			strMovingAverageConfig = "#"+"|"+String.valueOf(1)+"|"+getClass().getName()+ "|" + strMovingAverageType +"|" + strMovingAveragePeriod +"|" + strWidth+"|"+strDash+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nFastSCPeriod+"|"+m_nSlowSCPeriod+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeightPercentage+"|"+strIndicatorType+"|"+m_nPointChartSize;
		else
			strMovingAverageConfig = "@#"+"|"+getClass().getName() + "|" + strMovingAverageType +"|" + strMovingAveragePeriod +"|" + strWidth+"|"+strDash+"|"+strDash1+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+m_nOHLCIndex+"|"+m_nChartTemplateType+"|"+m_nFastSCPeriod+"|"+m_nSlowSCPeriod+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+strHeightPercentage+"|"+strIndicatorType+"|"+m_nPointChartSize;
		return strMovingAverageConfig;
	}

	/**
	 * To create an object of this class reading parameter from config file
	 */
	public void loadTemplateObject(String strMovingAverageConfig, TGraph objMainFrameClass){

		m_objMainFrameClass = objMainFrameClass;
		// Builds the display table only once per frame; the frame flag stops later loads from
		// building it again.
		if(!m_objMainFrameClass.m_bCheckDisplayTable){
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();	
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if(m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();
		m_nFastSCPeriod = 2;
		m_nSlowSCPeriod = 30;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// An indicator string is split on '#'. The first token is kept as the hide/unhide text
		// that decides whether saved tools come back, the second is this object's own record, and
		// any further tokens are child records handled after the plotter exists. A study record is
		// split on '|', and its leading numeric token is parsed and discarded.
		StringTokenizer objTokens = new StringTokenizer(strMovingAverageConfig,"#");
		StringTokenizer objTools = null;
		String strHideUnHide = "";
		if(m_nStudyORIndicator==1)
		{
			strHideUnHide = objTokens.nextToken();
			String strIndicatorConfig = objTokens.nextToken();
			objTools = new StringTokenizer(strIndicatorConfig,"|");			
		}
		else
		{
			objTools = new StringTokenizer(strMovingAverageConfig,"|");
			Integer.parseInt(objTools.nextToken());
		}
		// Skips the class name.
		objTools.nextToken();	
		m_nMovingAverageType = Integer.parseInt(objTools.nextToken());
		m_nMovingAveragePeriod = Integer.parseInt(objTools.nextToken());
		if(m_nMovingAveragePeriod == 13 || m_nMovingAveragePeriod == 0)
			m_nMovingAveragePeriod = 5;
		m_nLineWidth = Float.parseFloat(objTools.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTools.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTools.nextToken());
		m_objLineStyle = new BasicStroke( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		String strUpTrendColor = objTools.nextToken();
		String strDownTrendColor = objTools.nextToken();
		// Fields after the two colors may be missing from shorter records. Each missing field
		// keeps a default: price index 0, line chart, fast 2 and slow 30, the earlier previous
		// chart type, empty hide text and plotter number -1.
		if(objTools.hasMoreTokens())
			m_nOHLCIndex = Integer.parseInt(objTools.nextToken());
		else
			m_nOHLCIndex = 0;
		if(objTools.hasMoreTokens())
			m_nChartTemplateType = Integer.parseInt(objTools.nextToken());
		else
			m_nChartTemplateType =ChartConstants.LINE_CHART;
		// Fast and slow are read as a pair, so a record holding only one of them fails here.
		if(objTools.hasMoreTokens()){
			m_nFastSCPeriod = Integer.parseInt(objTools.nextToken());
			m_nSlowSCPeriod = Integer.parseInt(objTools.nextToken());
		}
		if(objTools.hasMoreTokens()){
			m_nPrevChartTemplateType = Integer.parseInt(objTools.nextToken());
		}
		String hideUnhide ="";
		if(objTools.hasMoreTokens()){
			hideUnhide = objTools.nextToken();
		}
		float nPlotterNum = -1;
		if(objTools.hasMoreTokens()){
			nPlotterNum = Float.parseFloat(objTools.nextToken());
		}
		if(objTools.hasMoreTokens()){
			m_nStudyORIndicator = Integer.parseInt(objTools.nextToken());
		}
		if(objTools.hasMoreTokens()){
			m_nPointChartSize = Integer.parseInt(objTools.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		m_nLTPMin = 0;
		m_nLTPMax = 0;
		// For a study, the previous chart type follows the current type unless the current type is
		// the invisible chart and a previous type is already set. This keeps the visible type
		// available to getPreviousChartTemplateType while the line is hidden.
		if(m_nStudyORIndicator == 0){
			if(m_nChartTemplateType != ChartConstants.INVISIBLE_CHART || m_nPrevChartTemplateType == 0)
				m_nPrevChartTemplateType = m_nChartTemplateType;
		}
		if(m_nStudyORIndicator==1)
		{
			createPopUpMenu();
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this,nPlotterNum);
			// The plotter just added is read back as the last element of the frame's plotter
			// vector and treated as this indicator's plotter.
			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			objPlotter.setConfigFrame(this);
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(hideUnhide).booleanValue());

			while(objTokens.hasMoreTokens())
			{
				String strDataLine = objTokens.nextToken();
				StringTokenizer objValues = new StringTokenizer(strDataLine,"|");
				int nId = Integer.parseInt(objValues.nextToken());
				// Id 3 marks a drawing tool, restored only when the hide/unhide text is "true".
				// Any other id is an indicator whose class name comes next. Classes are looked up
				// inside the Chart package, and an entry that fails prints its stack trace and is
				// skipped, so the remaining entries still load.
				if(nId == 3){
					if(strHideUnHide.equals("true")){
						String strToolsType = objValues.nextToken();
						try{
							Tools objTools2 = (Tools)Class.forName("Chart."+strToolsType).newInstance();
							objTools2.loadTemplateObject(strDataLine,m_objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objTools2);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}
				else{
					String strIndicatorType = objValues.nextToken();
					try
					{
						Indicator objIndicator = (Indicator)Class.forName("Chart."+strIndicatorType).newInstance();
						objIndicator.loadTemplateObject(strDataLine,m_objMainFrameClass);
						objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						// The child just added is read back as the last list element and
						// registered with the plotter's configuration frame under its class name,
						// together with a snapshot copy of the plotter's indicator list.
						GeneralConfigFrameInterface generalizeConfig = (GeneralConfigFrameInterface)objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size()-1);
						String strPeriod = generalizeConfig.getIndicatorClassName();
						GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
						objGeneralConfigFrameClass.m_objIndicator = generalizeConfig;
						objGeneralConfigFrameClass.m_objPlotter = objPlotter;
						objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strPeriod, objGeneralConfigFrameClass);	
						if(generalizeConfig instanceof Indicator){
							((Indicator)generalizeConfig).createSupportIndicators(objPlotter.m_objGeneralizeConfigFrame);
						}
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			}
			setIndicatorStroke(objPlotter);			//to set the stroke while creation itself.
		}
	}
	/**
	 * Rebuilds the stroke from the current width and dash pattern, then sets the plotter's repaint
	 * check before repainting.
	 */
	public void setIndicatorStroke(Plotter objPlotter){
		m_objLineStyle= new BasicStroke( m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();	
	}
	/**
	 * Setting the instance of the plotter to which this MV object is added
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		m_objPlotter=objPlotter;
	}

	/**
	 * Keeps the caller's array itself, so later writes to that array also change the stroke source
	 * and what getDashPattern returns.
	 */
	public void setWidthAndStyle(float nWidth, float []nDashPattern){
		m_nLineWidth = nWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		m_objPlotter.start();
	}

	public float getWidth(){
		return m_nLineWidth;
	}

	public float[] getDashPattern(){
		return m_objDashPattern;
	}

	/**
	 * nPosition picks the target: 0 the period, 1 the fast period, any other value the slow
	 * period; the value is truncated to int. An indicator then flags every indicator on its
	 * plotter for recompute, recomputes its own series from the frame data and passes the result
	 * to the plotter. A study only sets its own flag and asks the plotter to refresh its range.
	 */
	public void setPeriod(float[] nData, int nPosition) {
		if (nPosition == 0) {
			m_nMovingAveragePeriod = (int)nData[nPosition];
		} else if (nPosition == 1) {// For Fast SC Period			
				m_nFastSCPeriod = (int)nData[nPosition];
		}else {// For Slow SC Period
			
				m_nSlowSCPeriod = (int)nData[nPosition];
		}
		if(m_nStudyORIndicator==1){
			for(int nLength = 0;nLength<m_objPlotter.m_objIndicatorConfigListVector.size();nLength++){
				m_objPlotter.m_objIndicatorConfigListVector.get(nLength).setComputeFlag(true);
			}
			Vector l_objCurrentTicks = new Vector();
			m_bSetCalcPeriod=true;
			// Calls the Tick overload, which runs a full pass because m_bSetCalcPeriod was just
			// set.
			l_objCurrentTicks = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
					m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot( l_objCurrentTicks);
			m_objPlotter.start();
		}
		else{
			m_bSetCalcPeriod=true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	/**
	 * Reads array index 0 as the up color and index 1 as the down color, then restarts the plotter
	 * so the new colors are drawn.
	 */
	public void setColor(Color[] nColor, int nPosition) {
		m_objUpTrendColor = nColor[0];
		m_objDownTrendColor = nColor[1];
		m_objPlotter.start();
	}
	/**
	 * nPosition 9 sets the point size to 2n+2, so choice 3 gives 8. For an indicator, 2 changes
	 * the chart type, 1 adds the chosen price indicator, and 0 (type) or 3 (price field) trigger a
	 * full recompute. For a study, 0, 3 and 2 change type, field and chart type, and the plotter
	 * range is then refreshed.
	 */
	public void setMethodType(int nType, int nPosition) {
		if(nPosition == 9){
			m_nPointChartSize = nType+nType+2;
			m_objPlotter.start();
		}
		else if(m_nStudyORIndicator==1){
			if(nPosition == 2){//change the chart Type to the Moving average Indicators
				m_nChartTemplateType = GeneralMethods.setChartType( nType);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
			else if(nPosition == 1){
				if(nType == 0){
					return;
				}
				// nType is the key of the chosen entry in the frame's price-indicator table, and
				// that entry's name is passed to createIndicator. Choice 0 returned above without
				// adding anything.
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(nType))),m_objPlotter);
			}
			else if(nPosition == 0 || nPosition == 3){
				if(nPosition == 0)
					m_nMovingAverageType = nType;
				else{
					m_nOHLCIndex = nType;
				}
				for(int nLength = 0;nLength<m_objPlotter.m_objIndicatorConfigListVector.size();nLength++)
					{
						m_objPlotter.m_objIndicatorConfigListVector.get(nLength).setComputeFlag(true);
					}
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_bSetCalcPeriod=true;
				Vector l_objCurrentTicks = new Vector();
				l_objCurrentTicks = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
						m_objMainFrameClass.m_objData.size(), m_nMovingAveragePeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
				m_objPlotter.getDataToPlot(l_objCurrentTicks);
				m_objPlotter.start();
			}
		}
		else
		{
			if(nPosition == 0){//we need to change the moving average type
				m_nMovingAverageType = nType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
				m_bSetCalcPeriod = true;
			}
			else if(nPosition == 3){
				m_nOHLCIndex = nType;
				m_bSetCalcPeriod = true;
			}
			else if(nPosition == 2){
				m_nChartTemplateType = GeneralMethods.setChartType( nType);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass,getIndicatorClassName(),((GeneralConfigFrameInterface)m_objPlotter.m_objIndicatorObject).getIndicatorName(),m_objPlotter,this);
			}
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
	}
	/**
	 * @return Returns the Moving Average configuration screen Indicator name
	 */
	public String getIndicatorClassName(){
		if(m_nStudyORIndicator==1)
			return "PowerTrade";
		else{
			String strName = m_strIndicatorName.replace("PowerTrade","");
			if(m_nMovingAverageType == 0)
				strName = "SMA"+strName;
			else if(m_nMovingAverageType == 1)
				strName = "EMA"+strName;
			else if(m_nMovingAverageType == 2)
				strName = "WgtMA"+strName;
			else if(m_nMovingAverageType == 3)
				strName = "WEMA"+strName;
			else if(m_nMovingAverageType == 4)
				strName = "TMA"+strName;
			else if(m_nMovingAverageType == 5)
				strName = "AMA"+strName;
			else if(m_nMovingAverageType == 6)
				strName = "MMA"+strName;
			else if(m_nMovingAverageType == 7)
				strName = "PPMA"+strName;
			return strName+"["+String.valueOf(m_nMovingAveragePeriod)+"]";
		}
	}
	public void setIndicatorName(String strName){
		if(m_nStudyORIndicator==0)
			m_strIndicatorName = strName;
	}
	/**
	 * Builds a '#'-separated description of the configuration controls: the style part from
	 * GeneralMethods, fast and slow period entries when the type is adaptive, a chart-type list
	 * with the current index, and for an indicator a list of the frame's price indicators.
	 */
	public String getComponentsList(){
		String strIndicatorNames = "";
		String strAdvancedConfigList = ""; 
		String strUpDownColor = "";
		int nChartTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String strChartTypeList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Re-reads the default flag from properties each time, so the form shows the stored
		// setting rather than an unsaved change.
		m_bDefaultValues=Boolean.valueOf(TGraph.m_objProperties.getProperty("PowerTrade_SetDefault",String.valueOf(false))).booleanValue();
		// Reads the table by the string keys "0" up to size-1 and ends each name with '~'.
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)
			strIndicatorNames +=String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		strUpDownColor = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass,m_nChartTemplateType,m_nLineWidth,m_objDashPattern,m_nPointChartSize);//to append the hide show and stroke and color

		if(this.m_nMovingAverageType == 5){
			strUpDownColor +="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("FastSC")+"#|5003|1|1|"+m_nFastSCPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1]
			+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("SlowSC")+"#|5003|1|2|"+m_nSlowSCPeriod+"|1|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+m_objDashPattern[0]+"|"+m_objDashPattern[1];
		}
		strAdvancedConfigList = strUpDownColor+"#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|5004|0|2|"+strChartTypeList+"|"+nChartTypeIndex;
		if(m_nStudyORIndicator==1){
			strAdvancedConfigList +="#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")+"#|5004|3|1|"+strIndicatorNames+"|"+0;
		}
		else if(!(m_objPlotter.m_objIndicatorObject instanceof LTPChart) && !(m_objPlotter.m_objIndicatorObject instanceof Price) && !(m_objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)
				&& m_nMovingAverageType == 7) {
			m_nMovingAverageType = 0;
		}
		return strAdvancedConfigList;
	}	

    /**
     * The indicator form removes its whole plotter. A study finds the container listing this
     * object, removes all three members from the plotter's indicator list, drops the up and down
     * entries from the configuration frame, removes the container, and then refreshes the table,
     * hide flags and range.
     */
    public void deleteIndicator(){
    	if(m_nStudyORIndicator==1){
    		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
    	}
    	else{
    		m_objPlotter.setCheckRepaint(1);
            m_objMainFrameClass.m_objDisplayTable.removeAllRows();
            for(int i=0;i<m_objPlotter.m_objIndicatorContainer.size();i++){
            	if(m_objPlotter.m_objIndicatorContainer.get(i) instanceof PowerTradeContainer){
            		m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(i);
                	for(int j=0;j<m_objPowerTradeContainer.l_objIndicatorConfigListVector.size();j++){
                		if(m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(j)==this){
                    		m_objPowerTradeUp = (PowerTradeUp) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(0);
                    		m_objPowerTrade = (PowerTrade) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(1);
                    		m_objPowerTradeDown = (PowerTradeDown) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(2);
                    		// Setting i to the size ends the outer loop once the break leaves the
                    		// inner one.
                    		i = m_objPlotter.m_objIndicatorContainer.size();
                    		break;
                		}
                	}
            	} 
            }
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeUp);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTrade);
            m_objPlotter.m_objIndicatorConfigListVector.remove(m_objPowerTradeDown);
    		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTradeUp.toString(), false, m_objPowerTradeUp);
    		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPowerTradeDown.toString(), false, m_objPowerTradeDown);
            m_objPlotter.m_objIndicatorContainer.remove(m_objPowerTradeContainer);  		
            m_objMainFrameClass.tableDispose();
            GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
            m_objPlotter.setNewPlotterMinMax();
            m_objPlotter.repaint();
    	}
    }
    /**
     * Fills slots 0 and 1 of one five-slot array held by the object, so every caller receives that
     * same array.
     */
    public Color[] getIndicatorsColor(){
    	m_objColor[0]=m_objUpTrendColor;
    	m_objColor[1]=m_objDownTrendColor;
    	return m_objColor;
    }
	/**
	 * Adds the newest bar without a full pass. On the Asian-chart path every call instead
	 * recomputes through computeCoordinates. Otherwise an empty or too-short state also falls back
	 * to a full pass. When the data and result have equal length, the newest bar is a revision of
	 * the last one: saved previous states are restored and the stale entry removed, and then the
	 * new value is appended.
	 */
	public synchronized void computeLastTick(Vector<Tick> objLastTicksVector, Vector objLTPVector)
    {
		// clearAllVector empties the result first, so the emptiness test that follows is always
		// true and every tick on this path does a full recompute with period 13 through the
		// Graphics overload, which acts only in the study form.
		if(m_objMainFrameClass.m_bAsianChartFlag)
		{
			clearAllVector();
			if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objLTPVector.size()-m_nMovingAveragePeriod)<=1)
		   	{
		   		computeCoordinates(null,objLTPVector,0,0,0,objLTPVector.size(),13,0,0,getType(),null);
		   		return;
		   	}
		}
		else
		{
			if(objLTPVector.isEmpty() || objLTPVector == null)
			{
				clearAllVector();
			   	return;
			}
			// The stored period is mapped from 13 or 0 to 5 before use; the fallback below passes
			// 13 again.
			if(m_nMovingAveragePeriod == 13 || m_nMovingAveragePeriod == 0)
				m_nMovingAveragePeriod = 5;
			int nLastTickIndex = objLTPVector.size()-1;
		   	if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objLTPVector.size()-m_nMovingAveragePeriod)<=1)
		   	{
		   		computeCoordinates(null,objLTPVector,0,0,0,objLTPVector.size(),13,0,0,getType(),null);
		   		return;
		   	}
		   	else if(objLTPVector.size() == m_objMovingAverageReturnValuesVector.size())
		   	{
		   		m_nFirstMV = m_nDiffFirstMV;//saving the first moving average for next computing
		   		m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
		   		m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
				m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum  - m_nDiffTriangularMASecondLastLTPSum;
		   		if(m_nMovingAverageType == 4)
		   			m_objTriangularFirstMovingAverageVector.remove(nLastTickIndex);
		   		m_objMovingAverageReturnValuesVector.remove(nLastTickIndex);
		   	}
		   	// Types 0 to 3 form one else-if chain; types 4 to 7 follow as separate tests, and only
		   	// one of them matches a given type.
		   	if(m_nMovingAverageType == 0)
			{
				int nIndex = objLTPVector.size()-1;
	    		m_nDiffLastLTPSum = m_nLastLTPSum;
	    		// Slides the stored window sum by one: subtract the price n bars before the
	    		// newest, add the newest.
	    		m_nLastLTPSum = m_nLastLTPSum -((float [])objLTPVector.elementAt(nIndex-m_nMovingAveragePeriod))[m_nOHLCIndex] +((float [])objLTPVector.elementAt(nIndex))[m_nOHLCIndex];
	    		m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;
				float nMovingAverage = (m_nLastLTPSum/m_nMovingAveragePeriod);
				if(nMovingAverage>m_nMovingAverageMax)
					m_nMovingAverageMax = nMovingAverage;
				if(nMovingAverage<m_nMovingAverageMin)
					m_nMovingAverageMin = nMovingAverage;
				
				m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
			}
			else if(m_nMovingAverageType == 2)
			{
				// Recomputes the whole last window with weights n down to 1 and divides by the
				// divisor saved by the last full weighted pass.
				int kLLTPSum = objLTPVector.size();
				float nSum = 0;
				int nMultiplyingIndex = m_nMovingAveragePeriod; 
				for(int i= kLLTPSum;i>kLLTPSum-m_nMovingAveragePeriod;i--)
				{
					nSum += (nMultiplyingIndex * ((float [])objLTPVector.elementAt(i-1))[m_nOHLCIndex]);
					nMultiplyingIndex--; 
				}
				float nCurrentWMA = nSum / m_nDenometer;
				float nWeightedAverage = nCurrentWMA;
				if(nWeightedAverage>m_nMovingAverageMax)
					m_nMovingAverageMax = nWeightedAverage;
				if(nWeightedAverage<m_nMovingAverageMin)
					m_nMovingAverageMin = nWeightedAverage;
				
				m_objMovingAverageReturnValuesVector.add(new float[]{nWeightedAverage});
			}
			else if(m_nMovingAverageType == 1)
			{
				float nExpo = 2.0f/(m_nMovingAveragePeriod+1);
				// One exponential step from the stored value, saving the old value first so that a
				// later revision of this bar can undo the step.
				m_nDiffFirstMV = m_nFirstMV;//saving the  movingaverage for calculation of the previous MV for next day
				float nCurrLastMA = (((float [])objLTPVector.elementAt(objLTPVector.size()-1))[m_nOHLCIndex]*nExpo)+(m_nFirstMV)*(1-nExpo);
				m_nFirstMV = nCurrLastMA;
				if(nCurrLastMA>m_nMovingAverageMax)
					m_nMovingAverageMax = nCurrLastMA;
				if(nCurrLastMA<m_nMovingAverageMin)
					m_nMovingAverageMin = nCurrLastMA;
				
				m_objMovingAverageReturnValuesVector.add(new float[]{nCurrLastMA});
			}
			else if(m_nMovingAverageType == 3)
			{
				// One Wilder step from the stored value, with the old value saved for undo in the
				// same way.
				m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
				m_nWilderMovingAverage = (((float [])objLTPVector.elementAt(objLTPVector.size()-1))[m_nOHLCIndex] * (1/(float)m_nMovingAveragePeriod)) + (m_nWilderMovingAverage * ((float)(m_nMovingAveragePeriod-1)/(float)m_nMovingAveragePeriod));
				if(m_nWilderMovingAverage>m_nMovingAverageMax)
					m_nMovingAverageMax = m_nWilderMovingAverage;
				if(m_nWilderMovingAverage<m_nMovingAverageMin)
					m_nMovingAverageMin = m_nWilderMovingAverage;
				
				m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
			}
			// Recomputes the newest modified value directly from the last n prices with the same
			// weights as the full pass; max and min are not updated.
			if(m_nMovingAverageType == 6){
				float nTempSum, nMMA, nSum;
				int nWt;
				nSum = 0.0F;
				nWt = 1;
				nTempSum = 0;
				for(int i=objLTPVector.size()-1;i>objLTPVector.size()-1-m_nMovingAveragePeriod;i--){
					 nTempSum += ((float [])objLTPVector.elementAt(i))[m_nOHLCIndex];
					 nSum += (((m_nMovingAveragePeriod-nWt)/(float)2) * ((float [])objLTPVector.elementAt(i))[m_nOHLCIndex]);
					 nWt= nWt+2;
				}
				nMMA =  ((nTempSum/m_nMovingAveragePeriod) + (6*nSum/((m_nMovingAveragePeriod+1)*m_nMovingAveragePeriod)));
				m_objMovingAverageReturnValuesVector.add(new float[]{nMMA});
			}

			// Uses the last stored entry as the previous average. It reads n+1 bars, one before
			// the window, and a flat window repeats the previous entry.
			if(m_nMovingAverageType == 5){
				float nDiff =0;
				float nSigmaDiff = 0;
				float nPrice = 0;
				float nEfficiencyRatio = 0;
				float nChangeOfSmoothing = 0;
				float nChange = 0;
				float nFastSmoothingPeriod = 2.0f/(m_nFastSCPeriod+1.0f);
				float nSlowSmoothingPeriod = 2.0f/(m_nSlowSCPeriod+1.0f);
				nChange = 0;
				// calculate change(direction) -- nSigmaDiff between most recent price and the price [Period] bars ago.
				 nSigmaDiff = ((float [])objLTPVector.elementAt(objLTPVector.size()-1))[m_nOHLCIndex] - ((float [])objLTPVector.elementAt(objLTPVector.size()-1-m_nMovingAveragePeriod))[m_nOHLCIndex];
				 for(int i=0;i<m_nMovingAveragePeriod;i++){
					 nChange += Math.abs(((float [])objLTPVector.elementAt(objLTPVector.size()-1-i))[m_nOHLCIndex] - ((float [])objLTPVector.elementAt(objLTPVector.size()-i-2))[m_nOHLCIndex]);
				 }
				 // When the window is flat the previous value is appended, and the smoothing step
				 // below is skipped.
				 if ((nSigmaDiff == 0) && (nChange == 0))
				 {
				 	 m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1)); // Adding the previous amaC Average.
				 }	
				 else{
				 	nEfficiencyRatio = Math.abs(nSigmaDiff)/ nChange;
				nChangeOfSmoothing = (( nEfficiencyRatio * ( nFastSmoothingPeriod - nSlowSmoothingPeriod)) +
			 			nSlowSmoothingPeriod);
			 	nPrice = ((float[])m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1))[0] + (nChangeOfSmoothing * nChangeOfSmoothing * 
					   		( ((float [])objLTPVector.elementAt(objLTPVector.size()-1))[m_nOHLCIndex] - ((float[])m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1))[0]));
			 	m_objMovingAverageReturnValuesVector.add(new float[]{nPrice});
				}
			}
			// Averages the typical price of the last n bars, built from the chosen field plus
			// array indexes 2 and 3.
			if(m_nMovingAverageType == 7)
			{
				float nPP=0;
				float nSum=0;
				nSum = 0;
				nPP = 0;
				int i=objLTPVector.size()-1;
				while (i > (objLTPVector.size()-1) - m_nMovingAveragePeriod)
				{
					nSum +=(((float [])objLTPVector.elementAt(i))[m_nOHLCIndex] + ((float [])objLTPVector.elementAt(i))[2] + ((float [])objLTPVector.elementAt(i))[3])/(float)3;
					i--;
				}
				nPP = (nSum / m_nMovingAveragePeriod);
				m_objMovingAverageReturnValuesVector.add(new float[]{nPP});
			}
			if(m_nMovingAverageType == 4)
			{			
				// Extends both stages. The first-stage sum slides over nFirstAverage prices, and
				// the second-stage sum slides over nSecondAverage first-stage values; the entry at
				// nIndex-nSecondAverage of the first-stage vector is the value leaving that
				// window.
				int nFirstAverage = (int)Math.ceil((m_nMovingAveragePeriod+1)/2.0f);
				int nSecondAverage = (int)Math.floor((m_nMovingAveragePeriod+1)/2.0f);

				int nIndex = objLTPVector.size()-1;
				m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
				m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum -((float [])objLTPVector.elementAt(nIndex-nFirstAverage))[m_nOHLCIndex] +((float [])objLTPVector.elementAt(nIndex))[m_nOHLCIndex];
				m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum-m_nDiffTriangularMAFirstLastLTPSum;
				float nTrinagularFirstMA = (m_nTriangularMAFirstLastLTPSum/nFirstAverage);
				m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
				m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum -((float [])m_objTriangularFirstMovingAverageVector.elementAt(nIndex-nSecondAverage))[0] +nTrinagularFirstMA;
				m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum-m_nDiffTriangularMASecondLastLTPSum;
				float nTrinagularSecondMA = (m_nTriangularMASecondLastLTPSum/nSecondAverage);
				if(nTrinagularSecondMA>m_nMovingAverageMax)
					m_nMovingAverageMax = nTrinagularSecondMA;
				if(nTrinagularSecondMA<m_nMovingAverageMin)
					m_nMovingAverageMin = nTrinagularSecondMA;
				//the first-stage average is stored too, so both vectors keep the same length
				m_objTriangularFirstMovingAverageVector.add(new float[]{nTrinagularFirstMA});
				m_objMovingAverageReturnValuesVector.add(new float[]{nTrinagularSecondMA});
			}
		}
    }
	
	/**
	 * Same incremental update as the float-array version, but for Tick input. Prices are read
	 * through getOHLCPricePoint, the full-pass fallback uses the Tick computeCoordinates with the
	 * current period, and there is no Asian-chart branch and no 13-to-5 remapping.
	 */
	public synchronized void computeLastTick(Vector<Tick> objLTPVector)
    {
		if(objLTPVector.isEmpty() || objLTPVector == null)
		{
			clearAllVector();
		   	return;
		}
		int nLastTickIndex = objLTPVector.size()-1;
	   	if(m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || (objLTPVector.size()-m_nMovingAveragePeriod)<=1)
	   	{
			computeCoordinates(objLTPVector,0,0,0,objLTPVector.size(),getPeriod(),0,0);
	   		return;
	   	}
	   	else if(objLTPVector.size() == m_objMovingAverageReturnValuesVector.size())
	   	{
	   		m_nFirstMV = m_nDiffFirstMV;//saving the first moving average for next computing
	   		m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
	   		m_nLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
			m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
			m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum  - m_nDiffTriangularMASecondLastLTPSum;
	   		if(m_nMovingAverageType == 4)
	   			m_objTriangularFirstMovingAverageVector.remove(nLastTickIndex);
	   		m_objMovingAverageReturnValuesVector.remove(nLastTickIndex);
	   	}
	   	if(m_nMovingAverageType == 0)
		{
			int nIndex = objLTPVector.size()-1;
    		m_nDiffLastLTPSum = m_nLastLTPSum;
    		m_nLastLTPSum = m_nLastLTPSum -getOHLCPricePoint(objLTPVector, nIndex-m_nMovingAveragePeriod) +getOHLCPricePoint(objLTPVector, nIndex);
    		m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;
			float nMovingAverage = (m_nLastLTPSum/m_nMovingAveragePeriod);
			if(nMovingAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nMovingAverage;
			if(nMovingAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nMovingAverage;
			
			m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
		}
		else if(m_nMovingAverageType == 2)
		{
			int kLLTPSum = objLTPVector.size();
			float nSum = 0;
			int nMultiplyingIndex = m_nMovingAveragePeriod; 
			for(int i= kLLTPSum;i>kLLTPSum-m_nMovingAveragePeriod;i--)
			{
				nSum += (nMultiplyingIndex * getOHLCPricePoint(objLTPVector, i-1));
				nMultiplyingIndex--; 
			}
			float nCurrentWMA = nSum / m_nDenometer;
			float nWeightedAverage = nCurrentWMA;
			if(nWeightedAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nWeightedAverage;
			if(nWeightedAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nWeightedAverage;
			
			m_objMovingAverageReturnValuesVector.add(new float[]{nWeightedAverage});
		}
		else if(m_nMovingAverageType == 1)
		{
			float nExpo = 2.0f/(m_nMovingAveragePeriod+1);
			m_nDiffFirstMV = m_nFirstMV;//saving the  movingaverage for calculation of the previous MV for next day
			float nCurrLastMA = (getOHLCPricePoint(objLTPVector, objLTPVector.size()-1)*nExpo)+(m_nFirstMV)*(1-nExpo);
			m_nFirstMV = nCurrLastMA;
			if(nCurrLastMA>m_nMovingAverageMax)
				m_nMovingAverageMax = nCurrLastMA;
			if(nCurrLastMA<m_nMovingAverageMin)
				m_nMovingAverageMin = nCurrLastMA;
			
			m_objMovingAverageReturnValuesVector.add(new float[]{nCurrLastMA});
		}
		else if(m_nMovingAverageType == 3)
		{
			m_nWilderMovingAverageDiff = m_nWilderMovingAverage;
			m_nWilderMovingAverage = (getOHLCPricePoint(objLTPVector, objLTPVector.size()-1) * (1/(float)m_nMovingAveragePeriod)) + (m_nWilderMovingAverage * ((float)(m_nMovingAveragePeriod-1)/(float)m_nMovingAveragePeriod));
			if(m_nWilderMovingAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = m_nWilderMovingAverage;
			if(m_nWilderMovingAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = m_nWilderMovingAverage;
			
			m_objMovingAverageReturnValuesVector.add(new float[]{m_nWilderMovingAverage});
		}
		if(m_nMovingAverageType == 6){
			float nTempSum, nMMA, nSum;
			int nWt;
			nSum = 0.0F;
			nWt = 1;
			nTempSum = 0;
			for(int i=objLTPVector.size()-1;i>objLTPVector.size()-1-m_nMovingAveragePeriod;i--){
				 nTempSum += getOHLCPricePoint(objLTPVector, i);
				 nSum += (((m_nMovingAveragePeriod-nWt)/(float)2) * getOHLCPricePoint(objLTPVector, i));
				 nWt= nWt+2;
			}
			nMMA =  ((nTempSum/m_nMovingAveragePeriod) + (6*nSum/((m_nMovingAveragePeriod+1)*m_nMovingAveragePeriod)));
			m_objMovingAverageReturnValuesVector.add(new float[]{nMMA});
		}

		if(m_nMovingAverageType == 5){
			float nDiff =0;
			float nSigmaDiff = 0;
			float nPrice = 0;
			float nEfficiencyRatio = 0;
			float nChangeOfSmoothing = 0;
			float nChange = 0;
			float nFastSmoothingPeriod = 2.0f/(m_nFastSCPeriod+1.0f);
			float nSlowSmoothingPeriod = 2.0f/(m_nSlowSCPeriod+1.0f);
			nChange = 0;
			// calculate change(direction) -- nSigmaDiff between most recent price and the price [Period] bars ago.
			 nSigmaDiff = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1) - getOHLCPricePoint(objLTPVector, objLTPVector.size()-1-m_nMovingAveragePeriod);
			 for(int i=0;i<m_nMovingAveragePeriod;i++){
				 nChange += Math.abs(getOHLCPricePoint(objLTPVector, objLTPVector.size()-1-i) - getOHLCPricePoint(objLTPVector, objLTPVector.size()-i-2));
			 }
			 if ((nSigmaDiff == 0) && (nChange == 0))
			 {
			 	 m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1)); // Adding the previous amaC Average.
			 }	
			 else{
			 	nEfficiencyRatio = Math.abs(nSigmaDiff)/ nChange;
			nChangeOfSmoothing = (( nEfficiencyRatio * ( nFastSmoothingPeriod - nSlowSmoothingPeriod)) +
		 			nSlowSmoothingPeriod);
		 	nPrice = ((float[])m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1))[0] + (nChangeOfSmoothing * nChangeOfSmoothing * 
				   		( getOHLCPricePoint(objLTPVector, objLTPVector.size()-1) - ((float[])m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1))[0]));
		 	m_objMovingAverageReturnValuesVector.add(new float[]{nPrice});
			}
		}
		if(m_nMovingAverageType == 7)
		{
			float nPP=0;
			float nSum=0;
			nSum = 0;
			nPP = 0;
			int i=objLTPVector.size()-1;
			while (i > (objLTPVector.size()-1) - m_nMovingAveragePeriod)
			{
				// Builds the typical price from last price, high and low directly, whatever field
				// m_nOHLCIndex selects.
				nSum +=(objLTPVector.elementAt(i).m_nLTP + objLTPVector.elementAt(i).m_nHigh + objLTPVector.elementAt(i).m_nLow)/(float)3;
				i--;
			}
			nPP = (nSum / m_nMovingAveragePeriod);
			m_objMovingAverageReturnValuesVector.add(new float[]{nPP});
		}
		if(m_nMovingAverageType == 4)
		{			
			int nFirstAverage = (int)Math.ceil((m_nMovingAveragePeriod+1)/2.0f);
			int nSecondAverage = (int)Math.floor((m_nMovingAveragePeriod+1)/2.0f);

			int nIndex = objLTPVector.size()-1;
			m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum;
			m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum -getOHLCPricePoint(objLTPVector, nIndex-nFirstAverage) +getOHLCPricePoint(objLTPVector, nIndex);
			m_nDiffTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum-m_nDiffTriangularMAFirstLastLTPSum;
			float nTrinagularFirstMA = (m_nTriangularMAFirstLastLTPSum/nFirstAverage);
			m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum;
			m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum -((float [])m_objTriangularFirstMovingAverageVector.elementAt(nIndex-nSecondAverage))[0] +nTrinagularFirstMA;
			m_nDiffTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum-m_nDiffTriangularMASecondLastLTPSum;
			float nTrinagularSecondMA = (m_nTriangularMASecondLastLTPSum/nSecondAverage);
			if(nTrinagularSecondMA>m_nMovingAverageMax)
				m_nMovingAverageMax = nTrinagularSecondMA;
			if(nTrinagularSecondMA<m_nMovingAverageMin)
				m_nMovingAverageMin = nTrinagularSecondMA;
			//the first-stage average is stored too, so both vectors keep the same length
			m_objTriangularFirstMovingAverageVector.add(new float[]{nTrinagularFirstMA});
			m_objMovingAverageReturnValuesVector.add(new float[]{nTrinagularSecondMA});
		}
    }
	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {
	}
	/**
	 * Returns the live result vector, not a copy, so a caller sees later appends and full-pass
	 * clears.
	 */
	public Vector getIndicatorVector(){
		return m_objMovingAverageReturnValuesVector;
	}
	/**
	 * Only the study form accepts a range set from outside, and the next full pass overwrites it.
	 */
	public void setIndicatorMaxMinValue(float minValue,float maxValue){
		if(m_nStudyORIndicator==0){
			m_nMovingAverageMax = maxValue;
			m_nMovingAverageMin = minValue;
		}
	}
	public float getIndicatorMax(){
		if(m_nStudyORIndicator==0)
			return m_nMovingAverageMax;
		else
			return 0;
	}
	public float getIndicatorMin(){
		if(m_nStudyORIndicator==0)
			return m_nMovingAverageMin;
		else
			return 0;
	}
	@Override
	public String[] getOperandNamesList() {
		return (new String[]{this.toString()});
	}
	@Override
	public int[] getOperandDataIndexsList() {
		return new int[]{0};
	}
	/**
	 * An index outside the series returns the no-data marker instead of throwing.
	 */
	@Override
	public float getValue(int nIndex, int nDataIndex) {
		if(nIndex>=0 && nIndex <=m_objMovingAverageReturnValuesVector.size()-1)
			return ((float [])m_objMovingAverageReturnValuesVector.elementAt(nIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	/**
	 * Parses the digits that follow the class name in the given name: "PowerTrade14" gives 14. A
	 * name equal to "PowerTrade" (ignoring case) gives 0, and the indicator form always gives 0.
	 */
	@Override
	public int getCount() {
		if(m_nStudyORIndicator==1)
			return 0;
		else{
			if(toString().equalsIgnoreCase(m_strIndicatorName))//if no period values
				return 0;
			else
				return Integer.valueOf(m_strIndicatorName.substring(toString().length(),m_strIndicatorName.length())).intValue();
		}
	}
	public String getIndicatorName(){
		if(m_nStudyORIndicator==1)
			return toString();
		else
			return m_strIndicatorName;
	}
	/**
	 * Offsets the row by the start index from the last draw, as getArray does.
	 */
	@Override
	public float getValue(int nIndex, int nDataIndex,
			int nStartIndex, int nVisibleCount) {
		if(nIndex>=0 && nIndex + m_nNewStartIndex <=m_objMovingAverageReturnValuesVector.size()-1)
			return ((float [])m_objMovingAverageReturnValuesVector.elementAt(nIndex+ m_nNewStartIndex))[nDataIndex];
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public float getValueForPivotpointIntraDay(int operand_index,int period){
		return 0;
	}
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame){
	}
	public GeneralConfigFrameInterface getMainIndicator(){
		return this;
	}
	public void clearAllVector(){
		if(m_objMovingAverageReturnValuesVector!=null)
			m_objMovingAverageReturnValuesVector.clear();
	}
	/**
	 * Returns one entry for most types and three (period, fast, slow) for the adaptive type,
	 * matching setPeriod's positions 0, 1 and 2.
	 */
	public float[] getPeriodArray(){
		float[] nPeriod=new float[1];
		nPeriod[0]=m_nMovingAveragePeriod;
		if(this.m_nMovingAverageType == 5){
			nPeriod=new float[3];
			nPeriod[0]=m_nMovingAveragePeriod;
			nPeriod[1]=m_nFastSCPeriod;
			nPeriod[2]=m_nSlowSCPeriod;
		}
		return nPeriod;
	}
	/**
	 * Index 100 stores the current settings as defaults. It finds the up and down siblings through
	 * the container, then writes twelve settings each for this object and both siblings into the
	 * "PowerTrade" directory. Keys and values pair up by position, so the two arrays must change
	 * together.
	 */
	public void setCheckFlag(boolean bReset,int nIndex){
		if(nIndex == 100){
			m_bDefaultValues=bReset;
			for(int i=0;i<m_objPlotter.m_objIndicatorContainer.size();i++){
            	if(m_objPlotter.m_objIndicatorContainer.get(i) instanceof PowerTradeContainer){
                	m_objPowerTradeContainer = (PowerTradeContainer) m_objPlotter.m_objIndicatorContainer.get(i);
                	for(int j=0;j<m_objPowerTradeContainer.l_objIndicatorConfigListVector.size();j++){
                		if(m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(j)==this){
                    		m_objPowerTradeUp = (PowerTradeUp) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(0);
                    		m_objPowerTradeDown = (PowerTradeDown) m_objPowerTradeContainer.l_objIndicatorConfigListVector.get(2);
                		}
                	}
            	} 
            }
			String nPropertyKey[] ={ "Uptrend Color", "Downtrend Color",
					"Width", "Dash0", "Dash1",
					"Period","Indicator Type","Chart Type","SetDefault"
					,"FastSCPeriod","SlowSCPeriod","Point Size",
					"PowerTradeDownUptrend Color", "PowerTradeDownDowntrend Color",
					"PowerTradeDownWidth", "PowerTradeDownDash0", "PowerTradeDownDash1",
					"PowerTradeDownPeriod","PowerTradeDownIndicator Type","PowerTradeDownChart Type",
					"PowerTradeDownSetDefault","PowerTradeDownFastSCPeriod","PowerTradeDownSlowSCPeriod","PowerTradeDownPoint Size",
					"PowerTradeUpUptrend Color","PowerTradeUpDowntrend Color",
					"PowerTradeUpWidth", "PowerTradeUpDash0", "PowerTradeUpDash1",
					"PowerTradeUpPeriod","PowerTradeUpIndicator Type","PowerTradeUpChart Type",
					"PowerTradeUpSetDefault","PowerTradeUpFastSCPeriod","PowerTradeUpSlowSCPeriod","PowerTradeUpPoint Size",
			};
            
			Object[] nPropertyValue={	
					m_objUpTrendColor,m_objDownTrendColor,
					m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],
					m_nMovingAveragePeriod,m_nMovingAverageType,m_nChartTemplateType,m_bDefaultValues,m_nFastSCPeriod,m_nSlowSCPeriod,m_nPointChartSize,
					m_objPowerTradeDown.m_objUpTrendColor,m_objPowerTradeDown.m_objDownTrendColor,
					m_objPowerTradeDown.m_nLineWidth,m_objPowerTradeDown.m_objDashPattern[0],m_objPowerTradeDown.m_objDashPattern[1],
					m_objPowerTradeDown.m_nMovingAveragePeriod,m_objPowerTradeDown.m_nMovingAverageType,m_objPowerTradeDown.m_nChartTemplateType,
					m_objPowerTradeDown.m_bDefaultValues,m_objPowerTradeDown.m_nFastSCPeriod,m_objPowerTradeDown.m_nSlowSCPeriod,m_objPowerTradeDown.m_nPointChartSize,
					m_objPowerTradeUp.m_objUpTrendColor,m_objPowerTradeUp.m_objDownTrendColor,
					m_objPowerTradeUp.m_nLineWidth,m_objPowerTradeUp.m_objDashPattern[0],m_objPowerTradeUp.m_objDashPattern[1],
					m_objPowerTradeUp.m_nMovingAveragePeriod,m_objPowerTradeUp.m_nMovingAverageType,m_objPowerTradeUp.m_nChartTemplateType,
					m_objPowerTradeUp.m_bDefaultValues,m_objPowerTradeUp.m_nFastSCPeriod,m_objPowerTradeUp.m_nSlowSCPeriod,m_objPowerTradeUp.m_nPointChartSize,
			};
			String strIndicatorDirectory = "PowerTrade";
			GeneralMethods.writeAndremovProperties( m_objMainFrameClass,nPropertyKey, nPropertyValue, strIndicatorDirectory);
		}
	}
	public boolean getCheckFlag(int nIndex){
		return m_bDefaultValues;
	}
	public int getChartTemplateType() {
			return m_nChartTemplateType;
	}
	public void setPreviousChartTemplateType(int nPreviousChartType){
		this.m_nPrevChartTemplateType = nPreviousChartType;
	}
	/**
	 * Reports the current type unless it is the invisible chart, in which case it reports the
	 * stored previous type, so hiding the line does not lose its visible type.
	 */
	public int getPreviousChartTemplateType() {
		if(this.m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
			return this.m_nChartTemplateType;
		else
			return this.m_nPrevChartTemplateType;
	}
	/**
	 * Maps price index 0 to 3 to last price, open, high and low; any other index yields 0.
	 */
	private float getOHLCPricePoint(Vector<Tick> objLTPVector, int nIndex){

		 float nOHLCPoint=0;
		if(m_nOHLCIndex==0)
			nOHLCPoint =objLTPVector.elementAt(nIndex).m_nLTP;
		if(m_nOHLCIndex==1)
			nOHLCPoint =objLTPVector.elementAt(nIndex).m_nOpen;
		if(m_nOHLCIndex==2)
			nOHLCPoint =objLTPVector.elementAt(nIndex).m_nHigh;
		if(m_nOHLCIndex==3)
			nOHLCPoint =objLTPVector.elementAt(nIndex).m_nLow;
		return nOHLCPoint;
	}
	/**
	 * Unlike the Graphics overload it works in both roles. It returns the live result vector, so a
	 * later full pass empties what the caller holds.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objLTPVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py){

			this.m_nMovingAveragePeriod = nMovingAveragePeriod;
			if(objLTPVector.size()<this.m_nMovingAveragePeriod)
			{
				m_objMovingAverageReturnValuesVector.clear();
				return m_objMovingAverageReturnValuesVector;
			}
			switch(m_nMovingAverageType)
			{
			case 0:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null  || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeSimpleMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
						nMovingAveragePeriod,px,py);
				break;
			case 1:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeExponentionalMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py,nMovingAveragePeriod);
				break;
			case 2:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeWeightedMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 3:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeWilderMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 4:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeTriangularMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 5:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeAdaptiveMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 6:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null|| (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeModifiedMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			case 7:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computePivotPointMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
							nMovingAveragePeriod,px,py);
				break;
			default:
				if(m_bSetCalcPeriod||(m_objMovingAverageReturnValuesVector.size()==0) || m_objMovingAverageReturnValuesVector==null || (objLTPVector.size()-this.m_nMovingAveragePeriod)<=1)
					computeSimpleMovingAverageCoordinates(objLTPVector, nWidth, nHeight, 0, objLTPVector.size(),
						nMovingAveragePeriod,px,py);
				break;
			}
			return m_objMovingAverageReturnValuesVector;
	}
	/**
	 * To compute the Triangular MV coordinates
	 */
	private void computeTriangularMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objTriangularFirstMovingAverageVector.clear();
		int nFirstAverage = (int)Math.ceil((nMovingAveragePeriod+1)/2.0f);
		int nSecondAverage = (int)Math.floor((nMovingAveragePeriod+1)/2.0f);
		m_objTriangularFirstMovingAverageVector = computeSimpleMovingAverageCoordinates(objLTPVector, nWidth,
			nHeight, 0, objLTPVector.size(), nFirstAverage,px,py);
		m_nTriangularMAFirstLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMAFirstLastLTPSum = m_nDiffLastLTPSum;
		int nTemp = m_nOHLCIndex;
		m_nOHLCIndex = 0;
		m_objMovingAverageReturnValuesVector =computeSimpleMovingAverageCoordinates(null, m_objTriangularFirstMovingAverageVector, nWidth,
			nHeight, 0, objLTPVector.size(), nSecondAverage,px,py);
		m_nOHLCIndex = nTemp;
		m_nTriangularMASecondLastLTPSum = m_nLastLTPSum;
		m_nDiffTriangularMASecondLastLTPSum = m_nDiffLastLTPSum;
		m_bSetCalcPeriod = false;
	}

	/**
	 * To compute the Simple MV coordinates
	 */
	private Vector computeSimpleMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			Vector obj = (Vector)m_objMovingAverageReturnValuesVector.clone();
			return obj;
		}
		m_nLastLTPSum = 0;
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		for(nTemp = nStartIdx; nTemp<nStartIdx+nMovingAveragePeriod-1; nTemp++)
		{
			m_nLastLTPSum += getOHLCPricePoint(objLTPVector, (int)nTemp);
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		m_nLastLTPSum += getOHLCPricePoint(objLTPVector, nStartIdx+nMovingAveragePeriod-1);
		float nMovingAverage = (m_nLastLTPSum/nMovingAveragePeriod);
		m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
		if(nMovingAverage>m_nMovingAverageMax){
			m_nMovingAverageMax = nMovingAverage;
		}
		if(nMovingAverage<m_nMovingAverageMin){
			m_nMovingAverageMin = nMovingAverage;
		}
		nStartIdx = nStartIdx+nMovingAveragePeriod;
		for(nTemp = nStartIdx; nTemp<objLTPVector.size(); nTemp++)
		{
			m_nDiffLastLTPSum = m_nLastLTPSum;
			m_nLastLTPSum = m_nLastLTPSum-getOHLCPricePoint(objLTPVector, (int)(nTemp-nMovingAveragePeriod))+getOHLCPricePoint(objLTPVector, (int)nTemp);
			m_nDiffLastLTPSum = m_nLastLTPSum-m_nDiffLastLTPSum;
			float nMovingAverage1 = (m_nLastLTPSum/nMovingAveragePeriod);
			if(nMovingAverage1>m_nMovingAverageMax)
				m_nMovingAverageMax = nMovingAverage1;
			if(nMovingAverage1<m_nMovingAverageMin)
				m_nMovingAverageMin = nMovingAverage1;
			m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage1});
		}
		m_bSetCalcPeriod = false;
		Vector obj = (Vector)m_objMovingAverageReturnValuesVector.clone();
		return obj;
	}


	/**
	 * To compute the Exponential MV coordinates
	 */
	private void computeExponentionalMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py,int nEMAPeriod)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		m_nExponentional = 2.0f/(nMovingAveragePeriod+1);
		float nMovingAverage = 0;
		m_nFirstMV  = 0;
		int nStartIdx = 0;
		float nTemp;
		//this loop finds the first index that holds a data value
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)//checks to avoid an array-out-bounds exception if the period of movingaverage is greater than size of the corresponding vector size
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		//this steps is to add the empty values  to the MV vector
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		//this loop is to add the LTPvalues (until the nMovingAveragePeriod) divide it by nMVPeriod and add to the array
		for(nTemp = nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			m_nFirstMV += getOHLCPricePoint(objLTPVector, (int)nTemp);
		}
		m_nFirstMV /= nMovingAveragePeriod;
		float nLastMovingAverage = 0;
		for(nTemp = nStartIdx;nTemp<objLTPVector.size();nTemp++)
		{
			if(nTemp<nStartIdx+nMovingAveragePeriod-1)
			{
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			else
			{
				m_nDiffFirstMV = m_nFirstMV;// saving the previous moving average so the last data point can be computed again
				nMovingAverage = ((getOHLCPricePoint(objLTPVector, (int)nTemp)*m_nExponentional))+(m_nFirstMV)*(1-m_nExponentional);
				m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
				if(nMovingAverage>m_nMovingAverageMax)
					m_nMovingAverageMax = nMovingAverage;
				if(nMovingAverage<m_nMovingAverageMin)
					m_nMovingAverageMin = nMovingAverage;
				m_nFirstMV = nMovingAverage;
			}
		}
		m_bSetCalcPeriod = false;
	}
	
	/**
	 * To compute the Modified MV coordinates
	 */
	private void computeModifiedMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		int nWt;
		float nSum;
		int nkLTPSum;
		float nMMA;
		float nTempSum;
		for(nTemp = nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			m_nFirstMV += getOHLCPricePoint(objLTPVector, (int)nTemp);
		}
		m_nFirstMV /= nMovingAveragePeriod;
		for(nTemp= nStartIdx;nTemp<objLTPVector.size();nTemp++)
		{
			 nWt = 1;
			 nSum = 0.0F;
			if(nTemp<nStartIdx+nMovingAveragePeriod){
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
			else
			{
				 nTempSum = 0;
				 nkLTPSum = (int)nTemp;
				 while ( nkLTPSum > ((int)nTemp - nMovingAveragePeriod))
				{
					  nTempSum += getOHLCPricePoint(objLTPVector, nkLTPSum);
					  nSum += (((nMovingAveragePeriod-nWt)/(float)2) * getOHLCPricePoint(objLTPVector, nkLTPSum));
					  nWt= nWt+2;
					  nkLTPSum--;	
				}
				nMMA =  ((nTempSum/nMovingAveragePeriod) + (6*nSum/((nMovingAveragePeriod+1)*nMovingAveragePeriod)));
				m_objMovingAverageReturnValuesVector.add(new float[]{nMMA});
			}
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the Pivot Point MV coordinates
	 */
	private void computePivotPointMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for(nTemp = 0;nTemp<nStartIdx+nMovingAveragePeriod-1;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		float nPP=0;
		float nSum=0;
		int k;
		for(nTemp = nStartIdx+nMovingAveragePeriod-1;nTemp<objLTPVector.size();nTemp++){
			 nSum = 0;
				 nPP = 0;
				 k = (int)nTemp;
			 while (k >= (int)nTemp - nMovingAveragePeriod +1)
			 {
				 nSum +=(((objLTPVector.elementAt(k))).m_nLTP  + (objLTPVector.elementAt(k)).m_nHigh + (objLTPVector.elementAt(k)).m_nLow)/(float)3;
				 k--;
			 }
			nPP = nSum / nMovingAveragePeriod; 
			m_objMovingAverageReturnValuesVector.add(new float[]{nPP});
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the Adaptive MV coordinates
	 */
	private void computeAdaptiveMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nDiff =0;
		float nSigmaDiff = 0;
		float nPrice = 0;
		float nEfficiencyRatio = 0;
		float nChangeOfSmoothing = 0;
		float nChange = 0;
		int nStartIdx = 0;
		float nTemp = 0;
		float nLast = 0;
		float nFastSmoothingPeriod = 2.0f/(m_nFastSCPeriod+1.0f);
		float nSlowSmoothingPeriod = 2.0f/(m_nSlowSCPeriod+1.0f);
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<=nStartIdx+nMovingAveragePeriod)
		{
			 m_objMovingAverageReturnValuesVector.clear();
			 return;
		}
		for(nTemp = 0;nTemp<=nStartIdx+nMovingAveragePeriod;nTemp++)
		{
			if(nTemp==nStartIdx+nMovingAveragePeriod)
			{
				nLast = getOHLCPricePoint(objLTPVector, (int)nTemp);
				m_objMovingAverageReturnValuesVector.add(new float[]{getOHLCPricePoint(objLTPVector, (int)nTemp)});
			}
			else
			{
				m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			}
		}
		for(nTemp = (nStartIdx+nMovingAveragePeriod+1);nTemp<objLTPVector.size();nTemp++)
		{
			 nChange = 0;
			 nSigmaDiff = 0;
			 nSigmaDiff = 0;
			 nDiff = 0;
			 nSigmaDiff = getOHLCPricePoint(objLTPVector, (int) nTemp) - getOHLCPricePoint(objLTPVector, (int)(nTemp-nMovingAveragePeriod));
			 int k=0;
			 while ( k < nMovingAveragePeriod)
			 {
				nChange += Math.abs(getOHLCPricePoint(objLTPVector, (int)(nTemp-k)) - getOHLCPricePoint(objLTPVector, (int)(nTemp-k-1)));
				k++;
			 }
			 if ((nSigmaDiff == 0) && (nChange == 0))
			 {
				 m_objMovingAverageReturnValuesVector.add(m_objMovingAverageReturnValuesVector.elementAt(m_objMovingAverageReturnValuesVector.size()-1));
			 }
			 else
			 {
			 	nEfficiencyRatio = Math.abs(nSigmaDiff)/ nChange;
			 	nChangeOfSmoothing = (( nEfficiencyRatio * ( nFastSmoothingPeriod - nSlowSmoothingPeriod)) +
				  nSlowSmoothingPeriod);
			 	nPrice = nLast + (nChangeOfSmoothing * nChangeOfSmoothing * 
					   ( getOHLCPricePoint(objLTPVector, (int) nTemp) - nLast));
			 	nLast = nPrice;
			 	m_objMovingAverageReturnValuesVector.add(new float[]{nPrice});
			 }
		}
		m_bSetCalcPeriod = false;
	}
	/**
	 * To compute the WeightedMovingAverage coordinates
	 */
	private void computeWeightedMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		m_nDenometer = ((nMovingAveragePeriod*(nMovingAveragePeriod+1))/2);
		float nCurrentWMA = 0;
		int nTemp;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		for(nTemp = 0;nTemp<nStartIdx+m_nMovingAveragePeriod-1;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		int nkLTP;
		float nSum;
		int nMultiplyingIndex;
		float nWeightedAverage;
		for(nTemp = (nStartIdx+nMovingAveragePeriod);nTemp<=objLTPVector.size();nTemp++)
		 {
			nSum = 0;
			 nMultiplyingIndex = nMovingAveragePeriod; 
			nkLTP = nTemp;
			while(nkLTP > (nTemp - nMovingAveragePeriod))
			{
				nSum += nMultiplyingIndex * getOHLCPricePoint(objLTPVector, nkLTP-1);
				nMultiplyingIndex--; 
				nkLTP--;
			}
			nCurrentWMA = (nSum) / m_nDenometer;
			nWeightedAverage = nCurrentWMA;
			if(nWeightedAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nWeightedAverage;
			if(nWeightedAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nWeightedAverage;
			m_objMovingAverageReturnValuesVector.add(new float[]{nWeightedAverage});
		 }
		m_bSetCalcPeriod = false;
	}
	
	/**
	 * To compute the Wilder MV coordinates
	 */
	private synchronized void computeWilderMovingAverageCoordinates(Vector<Tick> objLTPVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float px, float py)
	{
		m_nMovingAverageMax = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_nMovingAverageMin = getOHLCPricePoint(objLTPVector, objLTPVector.size()-1);
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objLTPVector.size()*1.2f),Math.round(objLTPVector.size()*0.2f));
		float nTemp = 0;
		int nStartIdx = 0;
		for(nTemp=0;nTemp<objLTPVector.size();nTemp++)
		{
			if(getOHLCPricePoint(objLTPVector, (int) nTemp)!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				nStartIdx = (int)nTemp;
				break;
			}
		}
		if(objLTPVector.size()<nStartIdx+m_nMovingAveragePeriod)
		{
			m_objMovingAverageReturnValuesVector.clear();
			return;
		}
		//for adding the empty values to the display table for nStartidx data.
		for(nTemp = 0;nTemp<nStartIdx;nTemp++)
		{
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		float nPreviousMA = 0;
		for(nTemp=nStartIdx;nTemp<nStartIdx+nMovingAveragePeriod-1;nTemp++)
		{
			nPreviousMA += getOHLCPricePoint(objLTPVector, (int)nTemp);
			m_objMovingAverageReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
		}
		if(nMovingAveragePeriod!=1)
			nPreviousMA /= (nMovingAveragePeriod-1);
		float nMovingAverage = 0;
		for(nTemp = (nStartIdx+nMovingAveragePeriod-1);nTemp<objLTPVector.size();nTemp++)
		{
			m_nWilderMovingAverageDiff = nPreviousMA;
			nMovingAverage = (getOHLCPricePoint(objLTPVector, (int)nTemp) * (1/(float)nMovingAveragePeriod)) + (nPreviousMA * ((float)(nMovingAveragePeriod-1)/(float)nMovingAveragePeriod));
			if(nMovingAverage>m_nMovingAverageMax)
				m_nMovingAverageMax = nMovingAverage;
			if(nMovingAverage<m_nMovingAverageMin)
				m_nMovingAverageMin = nMovingAverage;
			m_objMovingAverageReturnValuesVector.add(new float[]{nMovingAverage});
			nPreviousMA = nMovingAverage;
		}
		m_nWilderMovingAverage = nPreviousMA;
		m_bSetCalcPeriod = false;
	}

	/**
	 * Rebuilds the menu on every call. The AWT menu is attached to the plotter only when it has no
	 * parent yet. The plotter is stored for later menu actions.
	 */
	public void showPopMenu(MouseEvent objMouseEvent,Plotter objPlotter) {
		createPopUpMenu();
		if(m_objPopupMenu!=null){
			if(null==m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);			
			m_objPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());
		}
		else
			m_objJPopupMenu.show(objPlotter,objMouseEvent.getX(),objMouseEvent.getY());	
		this.m_objPlotter=objPlotter;
	}
	/**
	 * The indicator form returns the localized "PowerTrade" label for an index inside the series
	 * and an empty string outside it; the study form returns null.
	 */
	public String valueAt(int nDataIndex,int nStartIndex,int nVisibleCount){
		if(m_nStudyORIndicator==1){
			if(nDataIndex >= 0 && nDataIndex <= m_objMovingAverageReturnValuesVector.size()-1)
			{
				return m_objMainFrameClass.getStringToCorrespondingKey("PowerTrade");
			}
			else
				return "";
		}
		else
			return null;
	}
	public void createHorizontalLine(){}
	public float getNearestLocation(int nIndex,float nValue){
		// nIndex counts from 1, so the value is read at nIndex-1.
		return ((float [])m_objMovingAverageReturnValuesVector.get(nIndex-1))[0];
	}
	public int getChartType(){
		if(m_nStudyORIndicator==1)
			return m_nChartTemplateType;
		else
			return 0;
	}
	public int getYAxisData() {																	
		if(m_nStudyORIndicator==1)
			return m_nYAxisData ;
		else
			return 0;
	}
	public Vector getNewPlotterIndicatorVector(){
		return m_objMovingAverageReturnValuesVector;
	}
	/**
	 * Opens the configuration frame for its own command, then passes every event, that one
	 * included, to GeneralMethods.setPopUpAction for the shared menu items.
	 */
	public void actionPerformed(ActionEvent objActionEvent){
		if(objActionEvent.getActionCommand().equals("Configure MovingAverage"))
			GeneralMethods.createConfigFrame(this.m_objMainFrameClass,this.m_objPlotter,this);

		GeneralMethods.setPopUpAction("Configure MovingAverage",m_objMainFrameClass,m_objPlotter,this,objActionEvent);	
	}
	public int getStudyOrIndicatorType(){
		return m_nStudyORIndicator;
	}
	/**
	 * Reports 0 for a study and 2 for an indicator, unlike getStudyOrIndicatorType, which reports
	 * the raw flag.
	 */
	public int getActualTypeOfStudyOrIndicator(){
		if(m_nStudyORIndicator==0)
			return 0;
		else
			return 2;
	}
	public void setOHLCIndex(int nOHLCIndex) {
		this.m_nOHLCIndex = nOHLCIndex;		
	}
	/**
	 * Lists the frame's LTP price indicators by the keys "0" up to size-1, each followed by '~'.
	 * It leaves out this class and the daily, weekly and yearly pivot and cumulative VWAP entries.
	 */
	public String getIndicatorString(){
		String strStudyString = "";
		for(int i=0;i<m_objMainFrameClass.m_objLTPPriceIndicatorHash.size();i++){
			if(!(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("PowerTrade") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("DailyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("WeeklyPivotPoint") 
					|| m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("YearlyPivotPoint") || m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)).equalsIgnoreCase("VWAPCumulative")))
			strStudyString +=String.valueOf(m_objMainFrameClass.m_objLTPPriceIndicatorHash.get(String.valueOf(i)))+"~";
		}
		return strStudyString;
	}
	/**
	 * Builds the short label "[period,field,type]". The field is C, O, H or L for index 0 to 3
	 * (anything else gives C), and the type is S, E, We, Wi, T, A, M or P for 0 to 7 (anything
	 * else gives S). Period 14, field 2 and type 2 give "[14,H,We]".
	 */
	public String getIndicatorPeriodString(){
		String strIndicatorPeriodDisplay = "";
		strIndicatorPeriodDisplay ="S";
		     if( m_nMovingAverageType == 1)
		    	 strIndicatorPeriodDisplay ="E";
		else if( m_nMovingAverageType ==2)
			strIndicatorPeriodDisplay ="We";
		else if( m_nMovingAverageType ==3)
			strIndicatorPeriodDisplay ="Wi";
		else if( m_nMovingAverageType ==4)
			strIndicatorPeriodDisplay ="T";
		else if( m_nMovingAverageType ==5)
			strIndicatorPeriodDisplay ="A";
		else if( m_nMovingAverageType ==6)
			strIndicatorPeriodDisplay ="M";
		else if( m_nMovingAverageType ==7)
			strIndicatorPeriodDisplay ="P"; 

		String strIndicatorPeriodDisplayType = "C";
	     if( m_nOHLCIndex==1)
	    	 strIndicatorPeriodDisplayType ="O";
	else if( m_nOHLCIndex ==2)
		strIndicatorPeriodDisplayType ="H";
	else if( m_nOHLCIndex ==3)
		strIndicatorPeriodDisplayType ="L";

		return "["+m_nMovingAveragePeriod+","+strIndicatorPeriodDisplayType+","+strIndicatorPeriodDisplay+"]";
	}
}
