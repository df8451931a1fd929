package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

// ATRTrailingStop Object

public class ATRTrailingStop implements Indicator, GeneralConfigFrameInterface, ActionListener, StudyOrIndicator {

	private TGraph m_objMainFrameClass;
	int m_nStudyORIndicator=0;// 0 - indicator,1- study
	/** Object of Plotter class */
	private Plotter m_objPlotter;

	/** Vector to contain the ATRTrailingStop values */
	private Vector m_objATRTrailingStopReturnValuesVector = new Vector(0);

	/** Minimum price */
	private float m_nLTPMin;

	/** Maximum price */
	private float m_nLTPMax;

	/** The maximum value of indicator between the given screen index */
	public float m_nATRTrailingStopMax=0;

	/** The minimum value of indicator between the given screen index */
	public float m_nATRTrailingStopMin=0;

	/** Color for up trend */
	private Color m_objUpTrendColor;

	/** Color for down Trend */
	private Color m_objDownTrendColor;

	/** Line width of the plot */
	private float m_nLineWidth;

	/** Dash value for the plot */
	private float[] m_objDashPattern;

	/** Line style for the plot */
	private BasicStroke m_objLineStyle;

	/** variable to keep the period of ATRTrailingStop */
	protected int m_nATRTrailingStopPeriod  ;

	/** start index of the computed ATRTrailingStop values */
	private int m_nNewStartIndex =0;

	/** array containing the color information*/
	private Color m_objColor[] = new Color[5];

	/** Object of ChartGenerator class to draw ATRTrailingStop */
	private ChartGenerator m_objChartGenerator;

	/** To specify the indicator at yaxis. Whether in left or in the right */
	private int m_nYAxisData;
	
	private int m_nPointChartSize;
	
	private float m_nPriceMultiplier;

	float m_nFirstMV = 0;


	protected int m_nOHLCIndex ;
	/** Vector to contain the returned values of moving average method*/
	private Vector m_objMovingAverageReturnValuesVector = new Vector(0);

	float m_nLastLTPSum = 0;
	float m_nDiffLastLTPSum = 0;

	/**Will store the name of the indicator that called this class*/
	private String m_strIndicatorName = "";

	/** For Moving Average of ATRTrailingStop  Set it to zero */
	public float m_nMovingAverageMax=0;

	/** For Moving Average of ATRTrailingStop  Set it to zero */
	public float m_nMovingAverageMin=0;

	/** to calculate the difference between two ATRTrailingStop value */
	float m_nDiffFirstMV = 0;

	/** boolean used to know whether the compute is required after a change in period or not */
	protected boolean m_bSetCalcPeriod = false;

	private float m_nPreviousLTP=0;
	private float m_nDiffPreviousLTP=0;

	/** Vector containing the average true range values. */
	private Vector m_objDataValue=new Vector(0);

	/** variable to Line, Bar, CandleStick and many. */
	private int m_nChartTemplateType;

	private int m_nPrevChartTemplateType;

	private boolean m_bDefaultValues ;
	private boolean m_bHighLowValues;
	private Vector <Color> m_objSuperTrendColorVector = new Vector();
	private boolean m_bSuperTrendFlag = true;
	private boolean m_bTrendFirstValueFlag = true;
	private boolean m_bDiffSuperTrendFlag = true;
	private boolean m_bDiffTrendFirstValueFlag = true;
	private float m_nDiffSuperTrendAggregated = 0;
	private float m_nSuperTrendAggregated = 0;
	private Vector <Color> m_objHighLightedColorVector = new Vector();

	int m_nSuperTrendOffsetPeriod = 0;
	private Vector m_objSuperTrendOffSetVector = new Vector();
	public Vector <Color> m_objSuperTrendOffSetColorVector = new Vector();
	private Vector m_objHighLightedOffSetColorVector = new Vector();

	/** Constructor calls when study calls for this indicator */
	public ATRTrailingStop() {
		m_nStudyORIndicator = 0;
	}

	/**
	 * Constructor
	 * @param frame Object of TGraph
	 * @param aIndicator Object of Plotter
	 */
	public ATRTrailingStop(TGraph frame,Plotter aIndicator) {
		m_objMainFrameClass = frame;
		m_objPlotter =aIndicator;
	}

	/**
	 * Constructor
	 * @param frame Object of TGraph
	 * @param indicatorType type of indicator
	 */
	public ATRTrailingStop(TGraph frame,Integer indicatorType){
		m_objMainFrameClass = frame;
		m_objMainFrameClass.loadProperties();
		m_nStudyORIndicator = indicatorType;
		m_nLTPMin = 0;m_nLTPMax = 0;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		
		m_nPriceMultiplier = Float.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Multiplier",String.valueOf(3.0f)));
		m_objUpTrendColor =GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ATRTrailingStop_Uptrend Color",String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
		m_objDownTrendColor =GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ATRTrailingStop_Downtrend Color",String.valueOf(ChartConstants.DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Dash0",String.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Dash1",String.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("SuperTrend_Width",String.valueOf(1.4f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Width",String.valueOf(0.7f)));
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		m_nATRTrailingStopPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Period",String.valueOf(20)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_SetDefault",String.valueOf(false)));
		m_bHighLowValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_High Low",String.valueOf(false)));
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Chart Type",String.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("ATRTrailingStop_Previous Chart Type",String.valueOf(1)));
	}

	/**
	 * Function to draw ATRTrailingStop values on the JPanel
	 * @param g Graphics Object refrence
	 * @param aDataValues Vector containing data points
	 * @param aWidth Pixels in the X axis
	 * @param aHeight Pixels in the Y axis
	 * @param aStartIndex Start index of the vector
	 * @param aEndIndex End index of the vector
	 * @param aPeriod compute period
	 * @param aPx the plotter's x scale
	 * @param aPy the plotter's y scale
	 * @param aHighlightFlag 0 when the indicator is highlighted (not used) */
	public void draw(Graphics g,Vector aDataValues, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod,float aPx, float aPy, int aHighlightFlag){
		m_nNewStartIndex =aStartIndex;
		m_objChartGenerator.generateChart(g,m_objATRTrailingStopReturnValuesVector,aWidth,aHeight,aStartIndex, aEndIndex,aPx,aPy,m_nLTPMax,m_nLTPMin,0,m_nChartTemplateType,m_objPlotter.m_objIndicatorObject.getYAxisData(),this.m_objPlotter,m_objUpTrendColor,m_objDownTrendColor, false, m_objLineStyle,true,m_nATRTrailingStopMax, m_nATRTrailingStopMin,0,m_nPointChartSize);
	}

	/**
	 * Function to compute ATRTrailing values on the JPanel
	 * @param g Graphics Object refrence
	 * @param aDataValues Vector containing data points
	 * @param aWidth Pixels in the X axis
	 * @param aHeight Pixels in the Y axis
	 * @param aStartIndex Start index of the vector
	 * @param aEndIndex End index of the vector
	 * @param aPeriod compute period
	 * @param aPx the plotter's x scale
	 * @param aPy the plotter's y scale
	 * @param aType the indicator's type (not used)
	 * @param objTickDataTempVector tick data used for the high low computation */
	public void computeCoordinates(Graphics g,Vector aDataValues, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod,float aPx, float aPy, int aType,Vector<Tick> objTickDataTempVector) 
	{
		// Recomputes the whole series only when a period, multiplier or high/low change set
		// m_bSetCalcPeriod, or when no values exist yet. Otherwise the cached vector is kept and
		// live updates go through computeLastTick.
		if(m_bSetCalcPeriod ||m_objATRTrailingStopReturnValuesVector.isEmpty() || m_objATRTrailingStopReturnValuesVector ==null)
		{
			// Needs more rows than the period. With too few rows both the ATR vector and the
			// result vector are reset to empty, and nothing is drawn.
			if(aPeriod >= aDataValues.size())
			{
				m_objDataValue.clear();//Memory out of exception error cleared in case of halted stocks 
				m_objDataValue = null;//Invariably make it to null
				m_objDataValue = new Vector(0);

				m_objATRTrailingStopReturnValuesVector.clear();//Memory out of exception error cleared in case of halted stocks 
				m_objATRTrailingStopReturnValuesVector = null;//Invariably make it to null
				m_objATRTrailingStopReturnValuesVector = new Vector(0);
				return;
			}
			// In high/low mode the ATR series is built from the tick vector first, because
			// computeATRTrailingCoordinates reads m_objDataValue at i and i-1. The order of these
			// two calls matters.
			if(m_bHighLowValues)
			{
				computeATRCoordinates(g, aDataValues, aWidth, aHeight, 0, aDataValues.size(), aPeriod, aPx, aPy, aPeriod,objTickDataTempVector);
				computeATRTrailingCoordinates(g,aDataValues,aWidth,aHeight,0,aDataValues.size(), aPeriod, aPx, aPy, aPeriod);	
			}
			else
			{
				computeATRTrailingCloseCoordinates(g, aDataValues, aWidth, aHeight, 0, aDataValues.size(), aPeriod, aPx, aPy, aPeriod);
				
			}
			// Cleared only after a full recompute. The early return above leaves it set, so the
			// next call tries again.
			m_bSetCalcPeriod = false;
			
		}//end of m_bSetCalcPeriod
	}//End of ComputeCoordinates Method

	/**
	 * Close-based trailing stop. Rows are float arrays read as [0] close/last, [2] high and [3]
	 * low. One stop value and one color are appended per row, so the result vector stays
	 * index-aligned with aDataValues.
	 */
	public void computeATRTrailingCloseCoordinates(Graphics g,Vector<float[]> aDataValues,int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy, int aZoomCount)
	{
		try
		{
			float lastActualValue = 0;
			//define m_objATRTrailingStopReturnValuesVector and add certain values to it and the color for the corresponding ATRTrailing for a suitable value
			m_objATRTrailingStopReturnValuesVector.clear();
			m_objSuperTrendColorVector.clear();
			// 1E-11f marks a row with no value. The first aPeriod rows get it so that
			// index i of the result still matches row i of the data.
			m_objATRTrailingStopReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			m_objSuperTrendColorVector.add(m_objUpTrendColor);
			float atrValue = 0;
			float finalUpperBand = 0;
			float finalLowerBand = 0;
			float upperBand = 0;
			float lowerBand = 0;
			m_bSuperTrendFlag = true;
			m_bTrendFirstValueFlag = true;

			for (int i=1;i<aPeriod;i++)
			{
				m_objATRTrailingStopReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
				m_objSuperTrendColorVector.add(m_objUpTrendColor);
				// True range is the largest of high-low, |high - previous close| and |low -
				// previous close|. Row 0 has no previous close, so the seed sum covers rows 1 to
				// aPeriod-1.
				atrValue = atrValue + Math.max(Math.max(Math.abs(aDataValues.elementAt(i)[2]-aDataValues.elementAt(i)[3]), Math.abs(aDataValues.elementAt(i)[2]-aDataValues.elementAt(i-1)[0])), Math.abs(aDataValues.elementAt(i)[3]-aDataValues.elementAt(i-1)[0]));
			}
			// A period of 1 gives no seed rows, and dividing by zero would make the value NaN, so
			// the sum (0) is kept as is. Example: period 4 sums rows 1..3 and divides by 3.
			if (aPeriod != 1)
			{
				atrValue = atrValue/(aPeriod-1);
			}
			
			for (int i=aPeriod; i<aDataValues.size(); i++)
			{
				// Wilder smoothing: ATR = TR/n + prevATR*(n-1)/n. Example: n=20, TR=2, prevATR=1.5
				// gives 0.1 + 1.425 = 1.525.
				float currentATR = Math.max(Math.max(Math.abs(aDataValues.elementAt(i)[2]-aDataValues.elementAt(i)[3]), Math.abs(aDataValues.elementAt(i)[2]-aDataValues.elementAt(i-1)[0])), Math.abs(aDataValues.elementAt(i)[3]-aDataValues.elementAt(i-1)[0])) * (1f/aPeriod) + atrValue*((float) (aPeriod-1)/aPeriod);
				// The ATR, trend flags and aggregate from before this row are kept as "Diff"
				// copies. computeLastTick restores them when it recomputes the last, still-forming
				// bar instead of appending a new one.
				m_nDiffPreviousLTP = atrValue;
				atrValue = currentATR;
				lastActualValue = aDataValues.elementAt(i)[0];
				m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
				m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
				m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;				
				if (m_bSuperTrendFlag)
				{
					// The close is passed as both actualValue and baseValue, so the band is
					// centred on the close itself.
					upTrendComputation(lastActualValue, lastActualValue, atrValue);
				}
				else
				{
					downTrendComputation(lastActualValue, lastActualValue, atrValue);
				}
			}		
			// m_nPreviousLTP keeps the last smoothed ATR, which is the seed that computeLastTick
			// continues from.
			m_nPreviousLTP = atrValue;
			m_objHighLightedColorVector.clear();
			for (int i=0; i<m_objSuperTrendColorVector.size(); i++)
			{
				m_objHighLightedColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
			}

			//For handling offset and adjust accordingly for the candles
			if(m_nATRTrailingStopPeriod>=1)
			{

				if(m_objATRTrailingStopReturnValuesVector.isEmpty()==false)
				{
					if(m_objPlotter==null)
						m_objPlotter = new Plotter(m_objMainFrameClass,this,m_objMainFrameClass.m_objNumberFormat);

					// The plot offset grows by the period whenever there are values, so the
					// shifted series below has room before the first candle.
					m_objMainFrameClass.setOffset(m_nATRTrailingStopPeriod+m_objPlotter.getPlotterOffset());
				}
				// k starts at period-1. The first period-1 (plus any offset) slots are
				// placeholders, and then the stop values are copied from index period-1 onward.
				// The offset vectors therefore have size() + m_nSuperTrendOffsetPeriod entries.
				int k=m_nATRTrailingStopPeriod-1;
				m_objSuperTrendOffSetVector.clear();
				m_objSuperTrendOffSetColorVector.clear();
				m_objHighLightedOffSetColorVector.clear();
				for(int i=0;i<m_objATRTrailingStopReturnValuesVector.size()+m_nSuperTrendOffsetPeriod;i++)
				{
					if(i<(m_nSuperTrendOffsetPeriod+m_nATRTrailingStopPeriod-1))
					{
						m_objSuperTrendOffSetVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});	
						m_objSuperTrendOffSetColorVector.add(m_objUpTrendColor);
						m_objHighLightedOffSetColorVector.add(ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
					}// if less than offset period
					else
					{
						m_objSuperTrendOffSetVector.add(m_objATRTrailingStopReturnValuesVector.get(k));
						m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(k));
						m_objHighLightedOffSetColorVector.add(m_objHighLightedColorVector.get(k));
						k++;
					}// else 					

				}// for each offset data
			}// if period available
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Error in the SuperTrendCompute Coordinates");
	    }
	}

	/**
	 * Uptrend step. The stop sits multiplier*ATR below the base and only ever ratchets upward
	 * while the trend lasts. Example: base 100, ATR 2, multiplier 3 gives a candidate of 94. If
	 * the aggregate is already 95, it stays 95.
	 */
	public void upTrendComputation(float actualValue,float baseValue,float atrValue)
	{
		float upperBandTemp = baseValue-(atrValue*m_nPriceMultiplier);

		if (m_bTrendFirstValueFlag)
		{
			// The first value after a trend flip starts the aggregate fresh instead of ratcheting
			// from the old trend's level.
			m_nSuperTrendAggregated = upperBandTemp;
			m_bTrendFirstValueFlag = false ;
		}
		else
		{
			if (m_nSuperTrendAggregated<upperBandTemp)
			{
				m_nSuperTrendAggregated = upperBandTemp;
			}
		}
		
		// A close below the stop flips to a downtrend. The same row is then handed to
		// downTrendComputation, so exactly one value is still appended for this row. The call
		// cannot recurse back, because the new down band starts above the close whenever
		// ATR*multiplier > 0.
		if (actualValue<m_nSuperTrendAggregated)
		{
			m_bSuperTrendFlag = false;
			m_bTrendFirstValueFlag = true;			
			downTrendComputation(actualValue, baseValue, atrValue);
		}
		else
		{
			m_objATRTrailingStopReturnValuesVector.add(new float []{m_nSuperTrendAggregated});
			m_objSuperTrendColorVector.add(m_objUpTrendColor);
		}
	}

	/**
	 * Downtrend step, the mirror of upTrendComputation. The stop sits multiplier*ATR above the
	 * base and only ratchets downward. A close above it flips back to an uptrend.
	 */
	public void downTrendComputation(float actualValue,float baseValue,float atrValue)
	{
		float lowerBandTemp= baseValue+(atrValue*m_nPriceMultiplier);
		if (m_bTrendFirstValueFlag)
		{
			m_nSuperTrendAggregated = lowerBandTemp;
			m_bTrendFirstValueFlag = false ;
		}
		else
		{
			if (m_nSuperTrendAggregated>lowerBandTemp)
			{
				m_nSuperTrendAggregated = lowerBandTemp;
			}
		}
		
		if (actualValue>m_nSuperTrendAggregated)
		{
			m_bSuperTrendFlag = true;
			m_bTrendFirstValueFlag = true;			
			upTrendComputation(actualValue, baseValue, atrValue);
		}
		else
		{
			m_objATRTrailingStopReturnValuesVector.add(new float []{m_nSuperTrendAggregated});
			m_objSuperTrendColorVector.add(m_objDownTrendColor);
		}
	}
	
	/**
	 * High/low trailing stop. It uses m_objDataValue (the ATR per row) and must run after
	 * computeATRCoordinates. If that method returned early and left m_objDataValue empty,
	 * elementAt throws here.
	 */
	public void computeATRTrailingCoordinates(Graphics g,Vector<float[]> aDataValues,int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy, int aZoomCount)
	{
		m_objATRTrailingStopReturnValuesVector.clear();
		m_objATRTrailingStopReturnValuesVector = null;
		// Capacity is sized at 120% of the row count, with 20% growth steps, to leave room for
		// rows appended live.
		m_objATRTrailingStopReturnValuesVector = new Vector(Math.round(aDataValues.size()*1.20f),Math.round((aDataValues.size()*0.20f)));
		for(int i=0;i<aPeriod;i++)
		{
			m_objATRTrailingStopReturnValuesVector.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});	
		}// for each data points

		m_nATRTrailingStopMax = 0;
		m_nATRTrailingStopMin = 0;
		for(int i=aPeriod;i<aDataValues.size();i++)
		{

			float[] prevValues =  aDataValues.elementAt(i-1);
			float[] currValues =  aDataValues.elementAt(i);
			float[] prevATR =  (float[])m_objDataValue.elementAt(i-1);


			// When the close is above the previous high minus ATR, it is treated as long. The stop
			// moves to prevHigh - ATR*multiplier only when ATR is rising; otherwise it repeats the
			// previous stop. The short side below mirrors this with the previous low.
			if(prevValues[2] - prevATR[0] < currValues[0])
			{
				float[] diffATR =  (float[])m_objDataValue.elementAt(i);
				float[] diffprevATR =  (float[])m_objDataValue.elementAt(i-1);
				if(diffATR[0] > diffprevATR[0])
				{
					float computedValue = prevValues[2] - (prevATR[0] * m_nPriceMultiplier);
					m_objATRTrailingStopReturnValuesVector.add(new float[]{computedValue});
				}
				else
				{
					// Reads the stop at i-1. This is valid because exactly one value is appended
					// per row, starting with the aPeriod placeholders.
					float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(i-1);
					m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
				}
			}
			else if(prevValues[3] + prevATR[0] > currValues[0])
			{
				float[] diffATR =  (float[])m_objDataValue.elementAt(i);
				float[] diffprevATR =  (float[])m_objDataValue.elementAt(i-1);
				if(diffATR[0] < diffprevATR[0])
				{
					float computedValue = prevValues[3] + (prevATR[0] * m_nPriceMultiplier);
					m_objATRTrailingStopReturnValuesVector.add(new float[]{computedValue});
				}
				else
				{
					float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(i-1);
					m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
				}
			}
			else
			{
				float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(i-1);
				m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
			}

		}
	}
	//ATR Coordinates for candle view and line view.
	public void computeATRCoordinates(Graphics g,Vector<float[]> aDataValues,int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod, float aPx, float aPy, int aZoomCount,Vector<Tick> objTickDataTempVector)
	{
		// Too few ticks leave m_objDataValue empty and return without computing.
		if(aPeriod>=objTickDataTempVector.size())
		{
			m_objDataValue.clear();//Memory out of exception error cleared in case of halted stocks
			m_objDataValue = null;//Invariably make it to null
			m_objDataValue = new Vector(0);
			return;
		}
		m_objDataValue.clear();
		m_objDataValue = null;
		m_objDataValue = new Vector(Math.round(objTickDataTempVector.size()*1.20f),Math.round((objTickDataTempVector.size()*0.20f)));
		m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});

		float averageTR=0;
		float avgTR=0;
		float diffavgTR=0;
		for (int i=1;i<aPeriod;i++)
		{
			m_objDataValue.add(new float[]{ChartConstants.INFOFEED_DEFAULT_Y_VALUE});
			averageTR = averageTR + Math.max(Math.max(Math.abs(objTickDataTempVector.elementAt(i).m_nHigh-objTickDataTempVector.elementAt(i).m_nLow), Math.abs(objTickDataTempVector.elementAt(i).m_nHigh-objTickDataTempVector.elementAt(i-1).m_nLTP)), Math.abs(objTickDataTempVector.elementAt(i).m_nLow-objTickDataTempVector.elementAt(i-1).m_nLTP));
		}
		if (aPeriod != 1)
		{
			averageTR = averageTR/(aPeriod-1);
		}
		
		for (int i=aPeriod;i<objTickDataTempVector.size();i++)
		{
			avgTR = Math.max(Math.max(Math.abs(objTickDataTempVector.elementAt(i).m_nHigh-objTickDataTempVector.elementAt(i).m_nLow), Math.abs(objTickDataTempVector.elementAt(i).m_nHigh-objTickDataTempVector.elementAt(i-1).m_nLTP)), Math.abs(objTickDataTempVector.elementAt(i).m_nLow-objTickDataTempVector.elementAt(i-1).m_nLTP))*(1f/aPeriod) + averageTR*((float) (aPeriod-1)/aPeriod);
			// The previous ATR is kept so that computeAverageTruerangeLastTick can redo the last
			// bar from the same seed.
			m_nDiffPreviousLTP = averageTR;
			averageTR = avgTR;
			m_objDataValue.add(new float[]{avgTR});
		}
		m_nPreviousLTP = averageTR;
	}

	/**
	 * Function to compute ATRTrailing values
	 * @param aDataValues Vector containing data points
	 * @param aWidth Pixels in the X axis
	 * @param aHeight Pixels in the Y axis
	 * @param aStartIndex Start index of the vector
	 * @param aEndIndex End index of the vector
	 * @param aPeriod compute period
	 * @param aPx the plotter's x scale
	 * @param aPy the plotter's y scale */
	public Vector computeCoordinates(Vector<Tick> aDataValues, int aWidth, int aHeight, int aStartIndex, int aEndIndex, int aPeriod,float aPx, float aPy)
	{
		return null;
	}

	/** this method returns the compute period of the Indicator */
	public int getPeriod()
	{
		return m_nATRTrailingStopPeriod;

	}

	/** this method returns the compute type of the Indicator */
	public int getType()
	{
		return 0;
	}

	/**
	 * SetMethod for minimum value.
	 * This method is used to set the minimum value in the screen.
	 * @param aLTPMin minimum value in the screen
	 */
	public void setLTPMin(float aLTPMin)
	{
		this.m_nLTPMin = aLTPMin;
	}

	/**
	 * SetMethod for maximum value.
	 * This method is used to set the maximum value in the screen.
	 * @param aLTPMax maximum value in the screen
	 */
	public void setLTPMax(float aLTPMax)
	{
		this.m_nLTPMax = aLTPMax;
	}

	/**
	 * Function to add ATRTrailing values in the table
	 * @param index given value by the user
	 * @return an array of string values
	 */
	public  String[] getArray(int index)
	{
		String ATRTrailingInfo[] = new String[2];

		if(m_nStudyORIndicator == 0)
		{
			// The index is relative to the visible screen start set in draw, so bounds are checked
			// after adding m_nNewStartIndex. Out of range leaves both strings null. Studies always
			// get null.
			if((index >=0) && (index+m_nNewStartIndex <= m_objATRTrailingStopReturnValuesVector.size()-1))
			{
				ATRTrailingInfo[0] = getIndicatorClassName();
				ATRTrailingInfo[1] = m_objPlotter.m_objNumberFormat.format(((float[])m_objATRTrailingStopReturnValuesVector.elementAt(index+m_nNewStartIndex))[0]);
			}
			return ATRTrailingInfo;
		}
		return null;
	}

	public Vector getIndicatorVector()
	{
		return m_objATRTrailingStopReturnValuesVector;
	}//end of getNameStudyVector

	public void setIndicatorMaxMinValue(float aMin1,float aMax1)
	{
		if(m_nStudyORIndicator == 0)
		{
			m_nATRTrailingStopMax = aMax1;
			m_nATRTrailingStopMin = aMin1;
		}
	}

	public float getIndicatorMax()
	{
		return m_nATRTrailingStopMax;
	}

	public float getIndicatorMin()
	{
		return m_nATRTrailingStopMin;
	}

	public void setComputeFlag(boolean aFlag)
	{
		if(m_nStudyORIndicator == 0)
			this.m_bSetCalcPeriod = aFlag;
	}
	public void createSupportIndicators(GeneralizeConfigFrame aGeneralConfigFrameObject){}
	
	/**
	 * Returns the 1E-11f placeholder for indexes outside the computed range, the same value used
	 * for rows without data.
	 */
	public float getValue(int aIndex, int aDataIndex,int aStartIndex,int aVisibleCount)
	{
		if((aIndex >=0)&&(aIndex+m_nNewStartIndex<=m_objATRTrailingStopReturnValuesVector.size()-1))
			return((float[])m_objATRTrailingStopReturnValuesVector.elementAt(aIndex+m_nNewStartIndex))[aDataIndex];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	
	/** For each symbol change dataValue and objLiveVector should be cleared so that
	a array index out of exception may not arrive  */
	public void clearAllVector()
	{
		if(m_objDataValue != null)
			m_objDataValue.clear();

		if(m_objATRTrailingStopReturnValuesVector != null)
			m_objATRTrailingStopReturnValuesVector.clear();
	}
	public float[] getPeriodArray()
	{
		 float A[] = new float[2];
		 A[0] = m_nATRTrailingStopPeriod;
		 A[1] =  m_nPriceMultiplier;
		 return A; 
	}
	
	public void showPopMenu(MouseEvent aE,Plotter aIndicator) {}

	public String valueAt(int aScreenIndex,int aStartIndex,int aVisibleCount)
	{
		if(m_nStudyORIndicator == 1)
		{
			if ((aScreenIndex < 0) || (aScreenIndex > m_objATRTrailingStopReturnValuesVector.size()-1))
				return "";
			return m_objMainFrameClass.getStringToCorrespondingKey("Dema")+"["+m_nATRTrailingStopPeriod+"]"+":"+m_objPlotter.m_objNumberFormat.format(((float[])m_objATRTrailingStopReturnValuesVector.get(aStartIndex+aScreenIndex))[0]);
		}
		return null;
	}

	public void createHorizontalLine(){}
	
	public float getNearestLocation(int aScreenIndex,float aValue)
	{
		// aScreenIndex is 1-based here. A value of 0 or one past the end throws.
		return ((float[])m_objATRTrailingStopReturnValuesVector.get(aScreenIndex-1))[0];
	}
	public int getChartType()
	{
		if(m_nStudyORIndicator==1)
			return m_nChartTemplateType;
		return 0;
	}
	
	public int getYAxisData(){		
		if(m_nStudyORIndicator==1)
			return m_nYAxisData;
		return 0;
	}
	
	public Vector getNewPlotterIndicatorVector() {
		return m_objATRTrailingStopReturnValuesVector;
	}

	/**
	 * Returns the price indicator names separated by ~.
	 * @return the price indicator names
	 */
	public String getIndicatorString(){

		String aString = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)				
			aString += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";

		return aString;
	}
	
	public String saveConfigurationString()
	{
		String aComponentName=getClass().getName();
		String aPeriod=String.valueOf(m_nATRTrailingStopPeriod);		
		String aPrice = String.valueOf(m_nPriceMultiplier);
		String aWidth=String.valueOf(m_nLineWidth);
		String aDashValue1=String.valueOf(m_objDashPattern[0]);
		String aDashValue2=String.valueOf(m_objDashPattern[1]);
		String aRisingColorValue=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String aFallingColorValue=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String aHeightValueOfPlotter=String.valueOf(((float)m_objPlotter.getHeight()/(float)m_objMainFrameClass.m_objCenterPanel.getHeight())*100);
		String aStudyORIndicator = String.valueOf(m_nStudyORIndicator);
		String aPointChartSize = String.valueOf(m_nPointChartSize);
		// Field order here must match the token order read back in loadTemplateObject. Fields are
		// separated by '|', and the record starts with "#|1|" and the class name.
		return "#"+"|"+String.valueOf(1)+"|"+aComponentName+"|"+aPeriod+"|"+aPrice+"|"+m_bHighLowValues+"|"+
		aWidth+"|"+aDashValue1+"|"+aDashValue2+"|"+aRisingColorValue+"|"+
		aFallingColorValue+"|"+m_nOHLCIndex+"|"+
		m_nChartTemplateType+"|"+m_nPrevChartTemplateType+"|"+m_objPlotter.getHideUnhideIndicatorOnOff()+"|"+aHeightValueOfPlotter+"|"+
		aStudyORIndicator+"|"+aPointChartSize;
	}
	
	public void loadTemplateObject(String aTemplateProperty,TGraph aFrame) {
		m_objMainFrameClass = aFrame;
		if(m_objMainFrameClass.m_bCheckDisplayTable==false){
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}

		if(m_objMainFrameClass.m_bAddTable)
			m_objMainFrameClass.addTable();

		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		StringTokenizer aMainTokenizer=new StringTokenizer(aTemplateProperty,"#");
		//To find out the type of object
		String aString = ""; String aManipulatedString = "";StringTokenizer aTokenizer;

		// A study template holds two '#' sections, and the second one carries the fields. An
		// indicator template starts with a number token that is read and discarded, followed by
		// the class name.
		if(m_nStudyORIndicator == 1)				
		{
			aTokenizer=new StringTokenizer(aMainTokenizer.nextToken(),"#");
			aManipulatedString =aMainTokenizer.nextToken();
			aTokenizer=new StringTokenizer(aManipulatedString,"|");
		}
		else
		{
			aTokenizer = new StringTokenizer(aTemplateProperty,"|");
			Integer.parseInt(aTokenizer.nextToken());
		}

		aString =aTokenizer.nextToken();
		m_nATRTrailingStopPeriod =Integer.parseInt(aTokenizer.nextToken());
		m_nPriceMultiplier = Float.parseFloat(aTokenizer.nextToken());
		m_bHighLowValues = Boolean.parseBoolean(aTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(aTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(aTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(aTokenizer.nextToken());
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		String aRisingColorValue = aTokenizer.nextToken();
		String aFallingcolorValue = aTokenizer.nextToken();
		m_objUpTrendColor = GeneralMethods.getColorFromString(aRisingColorValue);
		m_objDownTrendColor = GeneralMethods.getColorFromString(aFallingcolorValue);

		// Trailing fields are optional, so shorter saved strings still load, with the defaults
		// shown.
		if(aTokenizer.hasMoreTokens())
			m_nOHLCIndex= Integer.parseInt(aTokenizer.nextToken());
		else
			m_nOHLCIndex =0;

		if(aTokenizer.hasMoreTokens())
		{
			m_nChartTemplateType= Integer.parseInt(aTokenizer.nextToken());
		}//if template object has chart type then
		else
		{
				m_nChartTemplateType = 1;
		}

		if(aTokenizer.hasMoreTokens())
		{
			m_nPrevChartTemplateType= Integer.parseInt(aTokenizer.nextToken());
		}

		String aHideUnhideValue= ""; float aRatioValueOfPlotter = -1;
		if(aTokenizer.hasMoreTokens())
			aHideUnhideValue =aTokenizer.nextToken();

		//plotter height ratio
		if(aTokenizer.hasMoreTokens())
		{
			aRatioValueOfPlotter = Float.parseFloat(aTokenizer.nextToken());
		}

		if(aTokenizer.hasMoreTokens())		
			m_nStudyORIndicator = Integer.parseInt(aTokenizer.nextToken());
		
		if(aTokenizer.hasMoreTokens())		
			m_nPointChartSize = Integer.parseInt(aTokenizer.nextToken());

		m_nLTPMax =0;
		m_nLTPMin =0;
		
		// For indicators the previous chart type follows the current one, except when the current
		// type is 7 and a non-zero previous type is already saved.
		if(m_nStudyORIndicator == 0)
		{
			if((m_nChartTemplateType != 7) || (m_nPrevChartTemplateType == 0))
			{
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
		}
	}

	/** Method to set the general configuration panel */
	public void setGeneralConfigPanel(Plotter aPlotter)
	{
		this.m_objPlotter = aPlotter;
	}
	
	public void setWidthAndStyle(float aWidth,float[] aDashStyle)
	{
		this.m_nLineWidth = aWidth;
		this.m_objDashPattern = aDashStyle;
		this.m_objLineStyle = new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_objDashPattern,0.0f);
		m_objPlotter.start();
	}

	/**
	 * Method to set the recently changed period value
	 * @param aStudyPeriod holds the new period values
	 * @param aType holds which value has changed, 0 for period and 1 for price multiplier
	 */
	public void setPeriod(float[] aStudyPeriod,int aType)
	{
		// aStudyPeriod carries the period in [0] and the multiplier in [1]. aType picks which one
		// to take. Either change forces a full recompute.
		if(aType==0)
		this.m_nATRTrailingStopPeriod =(int)aStudyPeriod[0];
		else
		if(aType==1)
			this.m_nPriceMultiplier =aStudyPeriod[1];
		m_bSetCalcPeriod =true;
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}
	
	/**
	 * Method to set the recently selected color value
	 * @param aColorValues is an array of colors holding upside color and downside color respectively
	 */
	public void setColor(Color aColorValues[], int aIndex)
	{
		this.m_objUpTrendColor = aColorValues[0];
		this.m_objDownTrendColor = aColorValues[1];
		m_objPlotter.start();
	}

	/**
	 * Method to set the recently changed value
	 *
	 * @param aValue holds the new value
	 * @param aType holds the respective type
	 */
	public void setMethodType(int aValue,int aType)
	{
		if(aType==0)
		{
			m_nChartTemplateType =GeneralMethods.setChartType(aValue);
			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
		}
		else if(aType==1)
		{
			if(aValue==0)
				return;

				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(aValue))), m_objPlotter);
		}
		else if(aType == 9)//point size
		{
			// Maps the selector value to a point size: 0->2, 1->4, 2->6.
			m_nPointChartSize = (aValue * 2) +2;
			m_objPlotter.start();
		}

	}

	/**
	 * Method to get a String of List and some details(width of line,dash styl) of component
	 * forr a particular type.
	 *
	 * @return string containting list and other details of a component
	 */
	public String getComponentsList()
	{
		int aTypeIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String aChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(this.toString()+"_"+"SetDefault",String.valueOf(false)));
		String aComponentItems = "";
		for(int i=0;i<m_objMainFrameClass.m_objPriceIndicatorHash.size();i++)				
			aComponentItems += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i)))+"~";
		
		String aStyleValue = "";
		aStyleValue = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);
		
		// A '#'-separated list of config controls, each with its '|' fields. The
		// 5001/5003/5004/5006 codes and the field order are read by the config frame. Period and
		// multiplier both use a range of 1 to Integer.MAX_VALUE.
		String aResult = aStyleValue +
		"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("Period")+"#|"+
		5003+"|"+1+"|"+0+"|"+this.m_nATRTrailingStopPeriod+"|"+1+"|"+Integer.MAX_VALUE+"|"+m_nLineWidth+"|"+
		m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+
		"|"+m_objMainFrameClass.getStringToCorrespondingKey("Price Multiplier")+"#|"+5003+"|"+4+"|"+
		"1"+"|"+this.m_nPriceMultiplier +"|"
		+"1"+"|"+Integer.MAX_VALUE +"|"+m_nLineWidth+"|"+
		m_objDashPattern[0]+"|"+m_objDashPattern[1]+"#|"+5001+"|"+m_objMainFrameClass.getStringToCorrespondingKey("ChartType")+"#|"+
		5004+"|"+"0"+"|"+"0"+"|"+aChartType+"|"+String.valueOf(aTypeIndex)+"#|"+5001+
		"|"+" "+"#|"+5006+"|"+2+"|"+m_objMainFrameClass.getStringToCorrespondingKey("High Low")+"|"+m_bHighLowValues;
		
		return aResult;
	}
	
	public void deleteIndicator(){
		m_objPlotter.setCheckRepaint(1);		
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();		
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}
	
	/** Method to get component colors */	
	public Color[] getIndicatorsColor()
	{
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	public float getWidth()
	{
		return m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return m_objDashPattern;
	}

	public String getIndicatorClassName()		
	{
		return "ATRTrailingStop";
	}

	/** Setting the name of the indicator that called this class for indicator
	 * having same name but different parameters
	 */		
	public void setIndicatorName(String aName)
	{
		if(m_nStudyORIndicator == 0)
		{			
			this.m_strIndicatorName = aName;
		}
	}

	public void computeLastTick(Vector<Tick> aDataValues)
	{
	}

	//For making avg true range with historical and real time.
	void computeAverageTruerangeLastTick(Vector<Tick> aTickDataValues , Vector aDataValue) 
	{
		//If study period is not less than the tick list size then returns
		if(m_nATRTrailingStopPeriod>=aTickDataValues.size())
		{
			return;
		}

		if(aTickDataValues.size()==m_objDataValue.size())
		{
			m_objDataValue.remove(m_objDataValue.size()-1);	
			m_nPreviousLTP = m_nDiffPreviousLTP;
		}
		
		int aActualIndex=aTickDataValues.size()-1;
		// The same Wilder step as the full pass, using the newest tick and the previous tick's
		// LTP.
		float avgTR = Math.max(Math.max(Math.abs(aTickDataValues.elementAt(aActualIndex).m_nHigh-aTickDataValues.elementAt(aActualIndex).m_nLow), Math.abs(aTickDataValues.elementAt(aActualIndex).m_nHigh-aTickDataValues.elementAt(aActualIndex-1).m_nLTP)), Math.abs(aTickDataValues.elementAt(aActualIndex).m_nLow-aTickDataValues.elementAt(aActualIndex-1).m_nLTP))*(1f/m_nATRTrailingStopPeriod) + m_nPreviousLTP*((float) (m_nATRTrailingStopPeriod-1)/m_nATRTrailingStopPeriod);
		m_nDiffPreviousLTP = m_nPreviousLTP;
		m_nPreviousLTP = avgTR;
		m_objDataValue.add(new float[]{avgTR});
	}

	/**
	 * Live update for the newest bar. It falls back to a full recompute when nothing is cached or
	 * there are too few rows beyond the period. An empty data vector clears everything.
	 */
	public synchronized void computeLastTick(Vector<Tick> objTickDataTempVector,Vector<float[]> aDataVector)
	{
		if(aDataVector.isEmpty() == false && aDataVector != null)
		{
			if(m_objATRTrailingStopReturnValuesVector.isEmpty()  || m_objATRTrailingStopReturnValuesVector ==null || (aDataVector.size()-m_nATRTrailingStopPeriod<=1))
			{
				m_bSetCalcPeriod = true;
				computeCoordinates(null, aDataVector ,0,0 , 0 , aDataVector.size(), getPeriod(),0,0,getType(),objTickDataTempVector);
				return;
			}	
			
			int aActualIndex = aDataVector.size()-1;
			
			if(m_bHighLowValues)
			{

				// Equal sizes mean the last bar was already computed and is now being updated, so
				// its stop is removed and recomputed rather than appended.
				if(aDataVector.size() == m_objATRTrailingStopReturnValuesVector.size())
				{
					m_objATRTrailingStopReturnValuesVector.remove(m_objATRTrailingStopReturnValuesVector.size()-1);	
				}

				computeAverageTruerangeLastTick(objTickDataTempVector,aDataVector);
			
	
				// aActualIndex-1 must exist in m_objDataValue. This holds because the early branch
				// above forces a full recompute unless there are at least two rows more than the
				// period.
				float[] prevValues =  aDataVector.elementAt(aActualIndex-1);
				float[] currValues =  aDataVector.elementAt(aActualIndex);
				float[] prevATR =  (float[])m_objDataValue.elementAt(aActualIndex-1);
	
				if(prevValues[2] - prevATR[0]< currValues[0])
				{
					float[] diffATR =  (float[])m_objDataValue.elementAt(aActualIndex);
					float[] diffprevATR =  (float[])m_objDataValue.elementAt(aActualIndex-1);
					if(diffATR[0] > diffprevATR[0])
					{
						float computedValue = prevValues[2] - (prevATR[0] * m_nPriceMultiplier);
						m_objATRTrailingStopReturnValuesVector.add(new float[]{computedValue});
					}
					else
					{
						float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(aActualIndex-1);
						m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
					}
				}
				else if(prevValues[3] + prevATR[0] > currValues[0])
				{
					float[] diffATR =  (float[])m_objDataValue.elementAt(aActualIndex);
					float[] diffprevATR =  (float[])m_objDataValue.elementAt(aActualIndex-1);
					if(diffATR[0] < diffprevATR[0])
					{
						float computedValue = prevValues[3] + (prevATR[0] * m_nPriceMultiplier);
						m_objATRTrailingStopReturnValuesVector.add(new float[]{computedValue});
					}
					else
					{
						float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(aActualIndex-1);
						m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
					}
				}
				else
				{
					float[] prevComputedValues =  (float[])m_objATRTrailingStopReturnValuesVector.elementAt(aActualIndex-1);
					m_objATRTrailingStopReturnValuesVector.add(new float[]{prevComputedValues[0]});
				}
			}
			else
			{
				// With this flag set, the vectors are cleared and a full recompute is done on
				// every tick instead of an incremental one.
				if(m_objMainFrameClass.m_bAsianChartFlag == true)
				{
					clearAllVector();
					if(m_objATRTrailingStopReturnValuesVector.isEmpty()  || m_objATRTrailingStopReturnValuesVector ==null)
					{
						computeCoordinates(null, aDataVector ,0,0 , 0 , aDataVector.size(), getPeriod(),0,0,getType(),null);
						return;
					}	
				}
				else
				{
				if(objTickDataTempVector.isEmpty() || objTickDataTempVector == null)
				{
					clearAllVector();
					return;
				}

				aActualIndex = aDataVector.size()-1;
				
				if(m_objATRTrailingStopReturnValuesVector.isEmpty()  || m_objATRTrailingStopReturnValuesVector ==null)
				{
					computeCoordinates(null, aDataVector ,0,0 , 0 , aDataVector.size(), getPeriod(),0,0,getType(),null);
					return;
				}	
				
				// For a bar that is still forming, the trend state and ATR seed saved before it
				// was first computed are restored. Its stop and color are then removed, so
				// recomputing it gives the same result as a single pass.
				if(aDataVector.size() == m_objATRTrailingStopReturnValuesVector.size())
				{
					m_bSuperTrendFlag = m_bDiffSuperTrendFlag;
					m_bTrendFirstValueFlag = m_bDiffTrendFirstValueFlag;
					m_nSuperTrendAggregated = m_nDiffSuperTrendAggregated;
					m_nPreviousLTP = m_nDiffPreviousLTP;
							
					m_objATRTrailingStopReturnValuesVector.remove(aActualIndex);	
					m_objSuperTrendColorVector.remove(aActualIndex);
					
					if ( m_nSuperTrendOffsetPeriod>=1)
					{
						m_objSuperTrendOffSetVector.remove(m_objSuperTrendOffSetVector.size()-1);
						m_objSuperTrendOffSetColorVector.remove(m_objSuperTrendOffSetColorVector.size()-1);
					}
				}
					int i = aDataVector.size()-1;
					float atrValue = 0;
					float lastActualValue = 0;
					// The incremental Wilder step uses m_nPreviousLTP as the seed. That seed must
					// hold the ATR of the bar before i, which the rollback above ensures.
					atrValue = Math.max(Math.max(Math.abs(aDataVector.elementAt(i)[2]-aDataVector.elementAt(i)[3]), Math.abs(aDataVector.elementAt(i)[2]-aDataVector.elementAt(i-1)[0])), Math.abs(aDataVector.elementAt(i)[3]-aDataVector.elementAt(i-1)[0])) * (1f/m_nATRTrailingStopPeriod) + m_nPreviousLTP*((float) (m_nATRTrailingStopPeriod-1)/m_nATRTrailingStopPeriod);
					m_nDiffPreviousLTP = m_nPreviousLTP;
					m_nPreviousLTP = atrValue;	
					lastActualValue = aDataVector.elementAt(i)[0];
					// State is saved before this bar is processed, so that the next update of the
					// same bar can roll it back.
					m_bDiffSuperTrendFlag = m_bSuperTrendFlag;
					m_bDiffTrendFirstValueFlag = m_bTrendFirstValueFlag;
					m_nDiffSuperTrendAggregated = m_nSuperTrendAggregated;		
					if (m_bSuperTrendFlag)
					{
						upTrendComputation(lastActualValue, lastActualValue, atrValue);
					}
					else
					{
						downTrendComputation(lastActualValue, lastActualValue, atrValue);
					}
					
					if(m_nSuperTrendOffsetPeriod>=1)
					{
						if(m_objATRTrailingStopReturnValuesVector.isEmpty()==false)
						{
							m_objMainFrameClass.setOffset(m_nSuperTrendOffsetPeriod+m_objPlotter.getPlotterOffset());
						}
						
						m_objSuperTrendOffSetVector.add(m_objATRTrailingStopReturnValuesVector.get(m_objATRTrailingStopReturnValuesVector.size()-1));
						m_objSuperTrendOffSetColorVector.add(m_objSuperTrendColorVector.get(m_objSuperTrendColorVector.size()-1));
					}
				}//else
			}	
		}
		else
			clearAllVector();
		
	}

	public void setStudiesUsed(Plotter aPlotter,GeneralConfigFrameInterface aData){}
	public String[] getOperandNamesList()
	{
		return new String[]{toString()};
	}	

	/** Method to get indicator class name without arguements to that class */	
	public String toString()
	{
		if (m_nStudyORIndicator == 1)
			return "ATRTrailingStop"+"[S]";
		return "ATRTrailingStop";
	}

	public int [] getOperandDataIndexsList()
	{
		return new int[] {0};
	}

	public float getValue(int aIndex, int aDataIndex){
		if((aIndex >=0)&&(aIndex<=m_objATRTrailingStopReturnValuesVector.size()-1))
			return((float[])m_objATRTrailingStopReturnValuesVector.elementAt(aIndex))[aDataIndex];
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}
	public float getValueForPivotpointIntraDay(int aIndex, int aPeriod){return 0;}

	public int getCount() {
		if(m_nStudyORIndicator == 1)
			return 0;

		if(toString().equalsIgnoreCase(this.m_strIndicatorName))//If equal then 0
			return 0;

		// The indicator name is the class name followed by a number. That suffix is parsed as the
		// instance count, and a suffix that is not a number throws NumberFormatException.
		return Integer.valueOf(this.m_strIndicatorName.substring(toString().length(), this.m_strIndicatorName.length()));
	}

	/** Method to get indicator name with arguments to that indicator or Study */	
	public String getIndicatorName()
	{
		if(m_nStudyORIndicator == 1)
			return toString();
		return m_strIndicatorName;
	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}
	
	public void setCheckFlag(boolean aBoolean,int aType)
	{
		// Type 100 writes the current settings as defaults under the "ATRTrailingStop" prefix.
		// Type 2 toggles high/low mode and forces a full recompute.
		if(aType == 100)
		{
			m_bDefaultValues = aBoolean;
			String aComonnetnsName[] = {"Uptrend Color","Downtrend Color","Width","Dash0","Dash1","Period","Price Multiplier","Chart Type","SetDefault","Point Size","High Low"};
			Object aValue[] = {m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_objDashPattern[0],m_objDashPattern[1],m_nATRTrailingStopPeriod,m_nPriceMultiplier,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize,m_bHighLowValues};
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,aComonnetnsName, aValue, "ATRTrailingStop");
		}
		else if(aType == 2)	
		{
			m_bHighLowValues = aBoolean;
			m_bSetCalcPeriod = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();
		}
	}
	
	public boolean getCheckFlag(int aType){
		if(aType == 2)
			return m_bHighLowValues;
		return m_bDefaultValues;
	}
	
	public void setChartTemplateType(int aChartTemplate)
	{
		m_nChartTemplateType = aChartTemplate;
	}

	public int getChartTemplateType()
	{
		return m_nChartTemplateType;
	}

	/** This method Returns Previous the type of the chart template */
	public int getPreviousChartTemplateType()
	{
		return m_nPrevChartTemplateType;
	}

	public void setPreviousChartTemplateType(int aPrevChartTemplateType)
	{
		this.m_nPrevChartTemplateType = aPrevChartTemplateType;
	}
	
	public void actionPerformed(ActionEvent e) {

	}
	
	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}
	
	public int getActualTypeOfStudyOrIndicator() {
		if(m_nStudyORIndicator == 0)
			return 0;
		return 2;
	}
}
