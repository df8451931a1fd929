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
 * This class creates the Mass Index indicator.
 * 
 */
class MassIndex implements Indicator, ActionListener,
		GeneralConfigFrameInterface
{
	private Color m_objUpTrendColor;

	private Color m_objDownTrendColor;

	private float m_nLineWidth;

	private BasicStroke m_objLineStyle;

	private float[] m_objDashPattern;

	private Plotter m_objPlotter;

	private int m_nMassIndexPeriod;

	private int m_nMassIndexType;

	private IndicatorPopupMenu m_objPopupMenu;

	private IndicatorJPopupMenu m_objJPopupMenu;

	private TGraph m_objMainFrameClass;

	private Vector m_objDataValueVector = new Vector(0);

	private ChartGenerator m_objChartGenerator;

	private boolean m_bSaveVector = true;

	private Color m_objColor[] = new Color[5];

	private int m_nChartTemplateType;

	private int m_nYAxisData;

	// variables for Mass Index
	private int m_nDiffMovingAverageType;

	private int m_nShortTermPeriod = 9;

	private int m_nLongTermPeriod = 9;

	private Vector<float[]> m_objPriceVector;

	private Vector<float[]> m_objMassIndexVector;

	private boolean m_bDefaultValues;

	protected int m_nPointChartSize; /*
										 * stores the point size of the tick if
										 * Point Chart is chosen
										 */

	private MassIndex m_objMovingAverageofPrice1;

	private MassIndex m_objMovingAverageofPrice2;

	/*
	 * stores the OHLC Data index, 0 for Open, 1 for High, 2 for low and 3 for
	 * Close.
	 */
	protected int m_nOHLCIndex;

	// Variables for Moving Average Class--
	// gets the Maximum value of the vector which is holding the value of
	// the Moving Average
	public float m_nMovingAverageMax = 0;

	// gets the Minimum value of the vector which is holding the value of
	// the Moving Average
	public float m_nMovingAverageMin = 0;

	/*
	 * It stores all the moving Average values which are further used in the
	 * computation of the Mass Index
	 */
	private Vector m_objMovingAverageReturnValuesVector = new Vector(0);

	/*
	 * it holds the value of the Period used in various method in the class for
	 * Calculating Moving Averages
	 */
	protected int m_nMovingAveragePeriod;

	/*
	 * This value holds the cumulative SUM of the Last n LTP values where n is
	 * the Period entered by the User.
	 */
	private float m_nLastLTPSum = 0;

	/*
	 * This value holds the Extra Last Tick which is subtracted from the
	 * m_nLastLTPSum when the last tick is recomputed
	 */
	private float m_nDiffLastLTPSum = 0;

	// This Boolean value is set to False once the complete Moving Average has
	// been calculated
	protected boolean m_bSetCalcPeriod = true;

	/*
	 * This Variable indicates whether the Indicator is created directly by the
	 * user ,or by the Studies.Values are 0=Indicator 1=Studies
	 */
	int m_nStudyORIndicator = 0;

	/*
	 * This Variable indicate the type of the Moving Average ,values are
	 * 1=Exponential 2=Variable 3=Wilder 4=Triangular
	 */
	protected int m_nMovingAverageType;

	/*
	 * Exponential Moving Average Variables These are used to calculate the Last
	 * Exponential Moving Average value. m_nFirstMV value represnts the last
	 * calculated moving average
	 */
	private float m_nFirstMV = 0;

	/*
	 * Exponential Moving Average Variables This holds the previous Last Moving
	 * Average Value, restored when the last tick is recomputed
	 */
	private float m_nDiffFirstMV = 0;

	/*
	 * Wilder Moving Average Variables This holds the initial value of the
	 * Wilder calculation
	 */
	private float m_nWilderMovingAverage = 0;

	/*
	 * Wilder Moving Average Variables This holds the previous Last Wilder
	 * Value, restored when the last tick is recomputed
	 */
	private float m_nWilderMovingAverageDiff = 0;

	/*
	 * Triangular Moving Average Variables These are cumulative sums used to
	 * calculate the Last Triangular Moving Average value.
	 */
	private float m_nTriangularMAFirstLastLTPSum = 0;

	private float m_nTriangularMASecondLastLTPSum = 0;

	/*
	 * Triangular Moving Average Variables This holds the difference of the
	 * previous result of Triangular Moving Average(Both First Time and Second
	 * Time), subtracted when the last tick is recomputed
	 */
	private float m_nDiffTriangularMAFirstLastLTPSum = 0;

	private float m_nDiffTriangularMASecondLastLTPSum = 0;

	/*
	 * Triangular Moving Average Variables This Vector holds the set of the
	 * calculated first Triangular Moving Average
	 */
	private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);

	/*
	 * Variable Moving Average Variables
	 */
	int m_nFastSCPeriod, m_nSlowSCPeriod;

	/*
	 * The multiplier 2/(Period+1) of the Exponential Moving Average
	 */
	private float m_nExponentional = 0;

	// -----------------------------------------------------------------------------------//

	private MassIndex()
	{

	}

	/**
	 * Constructor. Loads properties and creates popup menu.
	 * 
	 * @param m_objGraphClass
	 *            stores the reference of Main class.
	 */
	public MassIndex(TGraph m_objGraphClass)
	{
		this.m_objMainFrameClass = m_objGraphClass;
		this.m_objMainFrameClass.loadProperties();
		this.m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				this.m_objMainFrameClass.m_objProperties, toString() + "_"
						+ "Uptrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		this.m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				this.m_objMainFrameClass.m_objProperties, toString() + "_"
						+ "Downtrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		this.m_objDashPattern = new float[2];
		this.m_objDashPattern[0] = Float.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Dash0", String.valueOf(1.0f))).floatValue();
		this.m_objDashPattern[1] = Float.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Dash1", String.valueOf(1.0f))).floatValue();
		this.m_nLineWidth = Float.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Width", String.valueOf(0.7f)))
				.floatValue();
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		this.m_nMassIndexPeriod = Integer.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Period", String
								.valueOf(25)))
				.intValue();
		this.m_nChartTemplateType = Integer.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Chart Type", String.valueOf(
								1))).intValue();
		this.m_nMassIndexType = Integer.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "Indicator Type", String
								.valueOf(1)))
				.intValue();
		m_bDefaultValues = Boolean.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "SetDefault", String.valueOf(false)))
				.booleanValue();
		m_nPointChartSize = Integer.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(toString()
						+ "_" + "Point Size", String.valueOf(0))).intValue();

		/*
		 * createPopUpMenu must be preceded only by the initializations of
		 * m_objUpTrendColor,m_objDownTrendColor,m_objLineStyle,
		 * m_nMassIndexPeriod. initializations must be done in this order only.
		 */
		createPopUpMenu();
		this.m_objChartGenerator = new ChartGenerator(this.m_objMainFrameClass);
		this.m_nYAxisData = 1;

		// variables for Mass Index
		this.m_objPriceVector = new Vector();
		this.m_objMassIndexVector = new Vector();
		// exponential moving average
		this.m_nDiffMovingAverageType = 1;

	}

	/**
	 * Sets Chart Template Type.
	 * 
	 * @param m_nChartTemplateType
	 *            stores the new Chart Template Type.
	 */
	public void setChartTemplateType(int m_nChartTemplateType)
	{
		this.m_nChartTemplateType = m_nChartTemplateType;
	}

	/**
	 * Creates popup menu.
	 */
	private void createPopUpMenu()
	{
		if (!this.m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();

			m_objPopupMenu
					.initialize("ConfigureMassIndex",
							"Add Studies/Indicators",
							"DeleteAllIndicators",
							"DeleteAllTools", null, null,
							"HideShowOnOff", this,
							this.m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu
					.initialize("ConfigureMassIndex",
							"Add Studies/Indicators",
							"DeleteAllIndicators",
							"DeleteAllTools", null, null,
							"HideShowOnOff", this,
							this.m_objMainFrameClass);
		}

	}

	/*
	 * This method will not be used for indicators only for creating the
	 * overlapping chart e.g. Candlestic,Bars,etc..
	 */
	public synchronized void setLTPMin(float nRangeLTPMin)
	{

	}

	/*
	 * This method will not be used for indicators only for creating the
	 * overlapping chart e.g. Candlestic,Bars,etc..
	 */
	public synchronized void setLTPMax(float nRangeLTPMax)
	{

	}

	/*
	 * This method will not be used for indicators only for creating the
	 * overlapping chart e.g. Candlestic,Bars,etc..
	 */
	public void setComputeFlag(boolean bStatus)
	{

	}

	/**
	 * Returns period of Mass Index chart.
	 */
	public synchronized int gePeriod()
	{
		return this.m_nMassIndexPeriod;
	}

	/**
	 * Returns type of Mass Index chart.
	 */
	public synchronized int getType()
	{
		return this.m_nMassIndexType;
	}

	/**
	 * Sets width, dash pattern and stroke type of line used to draw Mass Index.
	 * 
	 * @param objPlotter
	 *            stores the reference of Plotter.
	 */
	public void setIndicatorStroke(Plotter objPlotter)
	{
		this.m_objLineStyle = new BasicStroke(this.m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * Returns string describing MassIndex.
	 */
	public synchronized String toString()
	{
		return "MassIndex";
	}

	public synchronized void computeLastTick(Vector<Tick> vTicksList,
			Vector objOHLCInputVector)
	{

		/*
		 * When the User has set the chart to Asian Chart Type checking if the
		 * Previous Moving Average Value which the Indicator is using is valid or
		 * not. IF not so then the method has to be invoked to the
		 * computeCoordinate() which is invoked for recomputation
		 */
		if (this.m_objMainFrameClass.m_bAsianChartFlag)
		{

			// This part for Clearing all the vectors.
			// i.e m_objDataValueVector,m_objPriceVector and
			// m_objMassIndexVector
			clearAllVector();

			// Falls back to a full computation when there is no prior EMA or when the input barely
			// exceeds the period, because there is no usable previous EMA to extend.
			if (this.m_objMovingAverageReturnValuesVector.isEmpty()
					|| (this.m_objMovingAverageReturnValuesVector == null)
					|| (objOHLCInputVector.size()
							- this.m_nMovingAveragePeriod <= 1))
			{
				// This call goes to the eleven-argument computeCoordinates overload, whose body is
				// empty.
				this.computeCoordinates(null, objOHLCInputVector,
						0, 0,
						0, objOHLCInputVector.size(),
						getPeriod(), 0.0f, 0.0f,
						getType(), null);

				/*
				 * IMPORTANT NOTE: This method just computes the complete set of
				 * Moving Average Value. The caller must ensure that if the
				 * value has to be computed then this method must be called with
				 * ZERO as the Value for startIndex,endIbdex,pixelX,PixelY
				 */

				return;
			}

		}

		{
			// If the Passed value is empty, clear all the vectors
			if (objOHLCInputVector.isEmpty() || (objOHLCInputVector == null))
			{
				clearAllVector();
				return;
			}

			int nIndex = objOHLCInputVector.size() - 1;

			/*
			 * This will let the ComputeCoordinates() method to perform the
			 * computation for the Complete value once the value of the previous
			 * calculated Moving Average Vector is empty or the Input Vector
			 * size minus Moving Average Period is not greater than 1
			 */
			if (m_objMovingAverageReturnValuesVector.isEmpty()
					||(m_objMovingAverageReturnValuesVector == null)
					|| (objOHLCInputVector.size()
							- this.m_nMovingAveragePeriod <= 1))
			{
				this.computeCoordinates(null, objOHLCInputVector,
						0, 0,
						0, objOHLCInputVector.size(),
						getPeriod(), 0.0f, 0.0f,
						getType(), null);

				/*
				 * IMPORTANT NOTE: This method just computes the complete set of
				 * Moving Average Value. The caller must ensure that if the
				 * Update to the value has to be done then this method must be
				 * called with ZERO as the Value for startIndex,endIbdex,
				 * pixelX,PixelY which is completely different from the method
				 * call where the value has to be recalculated completely.
				 */

				return;
			}

			/*
			 * If the last tick was already computed, the previous values are
			 * restored and the last computed value is removed so that it is
			 * calculated again
			 */
			if (objOHLCInputVector.size() == m_objMovingAverageReturnValuesVector
					.size())
			{
				// Resets All the Required Values
				this.m_nFirstMV = this.m_nDiffFirstMV;
				this.m_nWilderMovingAverage = this.m_nWilderMovingAverageDiff;
				this.m_nLastLTPSum = this.m_nLastLTPSum
						- this.m_nDiffLastLTPSum;
				this.m_nTriangularMAFirstLastLTPSum = this.m_nTriangularMAFirstLastLTPSum
				- this.m_nDiffTriangularMAFirstLastLTPSum;
				this.m_nTriangularMASecondLastLTPSum = this.m_nTriangularMASecondLastLTPSum
				- this.m_nDiffTriangularMASecondLastLTPSum;

				// triangular moving average
				if (this.m_nMovingAverageType == 4)
				{
					this.m_objTriangularFirstMovingAverageVector.remove(nIndex);
				}

				// Removing the last Index Value from the
				// m_objMovingAverageReturnValuesVector Vector,so that it won't
				// Duplicate same Value
				this.m_objMovingAverageReturnValuesVector.remove(nIndex);

			}

			/*
			 * The following block updates the Last value of the Exponential
			 * Moving Average. The result value is stored in
			 * m_objMovingAverageReturnValuesVector
			 */
			if (this.m_nMovingAverageType == 1)
			{

				// Same multiplier as the full pass: 2/(period+1).
				float Exponentional = 2
						/ (float) (this.m_nMovingAveragePeriod + 1);
				this.m_nDiffFirstMV = this.m_nFirstMV;// stores the last
				// value(ie to be
				// replaced value)
				/*
				 * Current Price*Multipler +(1-Multiple)*(Previous MA)
				 * Multiplier : 2/(1+n) Period(n) : Specified by user
				 */
				float fCurrentValue = (((float[]) objOHLCInputVector.elementAt(
						objOHLCInputVector.size() - 1))[0] * Exponentional)
						+ (((1 - Exponentional) * (this.m_nFirstMV)));

				this.m_nFirstMV = fCurrentValue;

				/*
				 * Setting the Max and the Min Moving Average values
				 */
				if (this.m_nFirstMV > this.m_nMovingAverageMax)
					this.m_nMovingAverageMax = this.m_nFirstMV;
				if (this.m_nFirstMV < this.m_nMovingAverageMin)
					this.m_nMovingAverageMin = this.m_nFirstMV;

				this.m_objMovingAverageReturnValuesVector.add(new float[]
				{ fCurrentValue });
			}
		}
	}// end function

	/**
	 * Computes the Mass Index value for the last tick.
	 * 
	 * @param vTicksList
	 *            stores the input ticks.
	 */
	public void computeLastTick(Vector<Tick> vTicksList)
	{
		float massindex = 0.0f, sum = 0.0f;
		int nIndex = vTicksList.size() - 1;
		// The emptiness check comes after nIndex is computed, so an empty list gives nIndex -1,
		// which is unused on this path.
		if (vTicksList.isEmpty() || (vTicksList == null))
		{
			// This call goes to the eleven-argument overload, whose body is empty, so on empty
			// input nothing is recomputed here.
			this.computeCoordinates(null, vTicksList, 0,
					0, 0, vTicksList
							.size(), getPeriod(), 0.0f,
					0.0f, getType(), null);
			return;
		}

		/*
		 * if the last tick was already computed then remove the value at last
		 * in vectors to get the correct value for last tick
		 */
		if (vTicksList.size() == this.m_objDataValueVector.size())
		{
			this.m_objDataValueVector.remove(m_objDataValueVector
					.size() - 1);

			// remove the last index data of old vector
			m_objPriceVector.remove(m_objPriceVector.size() - 1);
			m_objMassIndexVector.remove(m_objMassIndexVector.size() - 1);
		}
		/* Appending the high-low difference of the last tick */
		this.m_objPriceVector
				.add(new float[]
				{ vTicksList.get(nIndex).m_nHigh
						- vTicksList.get(nIndex).m_nLow });

		/*
		 * When there are more values than the sum of Mass Index Period, Short
		 * Term Period and Long Term Period, find the current value on the
		 * vector.
		 */
		if (this.m_objDataValueVector.size() != 0
				&& this.m_nShortTermPeriod + this.m_nLongTermPeriod
						+ this.m_nMassIndexPeriod < this.m_objPriceVector
						.size())
		{

			/*
			 * Step : - calculate the EMA of different Price ( High - Low).
			 * Store EMA Value in a vector. calculate the EMA of this new
			 * different price vector. store the EMA as step 2 in new diff
			 * vector. find the division of step 1 with step 2 (this gives Ema
			 * Ratio)- store in another new vector [ which will be finally used
			 * for calculating Massindex] To calcuate mass index, find out the
			 * sum of period length or no of Ema Ratio.
			 */
			// find moving average for difference of high and low price
			// of last stored ticks
			m_objMovingAverageofPrice1
					.computeLastTick(vTicksList, m_objPriceVector);

			Vector vMovingAverage1 = m_objMovingAverageofPrice1.m_objMovingAverageReturnValuesVector;

			// find moving average of result of step 1.
			m_objMovingAverageofPrice2.computeLastTick(vTicksList,
					vMovingAverage1);

			Vector vMovingAverage2 = m_objMovingAverageofPrice2.m_objMovingAverageReturnValuesVector;

			// find emaRatio as division of Step 1 / Setep 2 and put
			// it in vector m_objMassIndexVector
			if ((vMovingAverage2.size() > (this.m_nShortTermPeriod + this.m_nLongTermPeriod)))
			{
				// As in the full computation, massindex keeps its previous value when the second
				// EMA is zero.
				if (((float[]) vMovingAverage2.get(nIndex))[0] != 0)
					massindex = ((float[]) vMovingAverage1.get(nIndex))[0]
							/ ((float[]) vMovingAverage2.get(nIndex))[0];

				if (((float[]) vMovingAverage1.get(nIndex))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
						&& ((float[]) vMovingAverage2.get(nIndex))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
					this.m_objMassIndexVector.add(new float[]
					{ massindex });
				else
					this.m_objMassIndexVector
							.add(new float[]
							{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

				// calculate the final mass index by adding for
				// sumPrdPeriod number of emaRatio in Loop.
				for (int i = nIndex; i > nIndex
						- this.m_nMassIndexPeriod; i--)
				{
					sum = sum + this.m_objMassIndexVector.get(i)[0];
				}
				// insert the final result into main figure.
				this.m_objDataValueVector.add(new float[]
				{ sum });
			}
		}
	}

	/**
	 * This Method is used for Computing the Moving Average Vector for Mass
	 * INDEx. The result is stored in m_objMovingAverageReturnValuesVector.
	 * 
	 * @param objMainGraphics
	 *            stores the reference of Graphics class.
	 * @param objPrevCandleVector
	 *            holds the input values
	 * @param nX
	 *            X value of coordinates.
	 * @param nY
	 *            Y value of coordinates.
	 * @param nWidth
	 *            width of chart.
	 * @param nHeight
	 *            height of chart.
	 * @param nMAPeriod
	 *            Moving Average Period
	 * @param nPx
	 *            stores the scaling in x-axis direction.
	 * @param nPy
	 *            strores the scaling in y-axis direction.
	 * @param nIndicatorType
	 *            indicate the type of the moving average
	 */
	public synchronized void computeCoordinatesMovingAverage(
			Graphics objMainGraphics, Vector objPrevCandleVector, int nX,
			int nY, int nWidth, int nHeight, int nMAPeriod, float nPx,
			float nPy, int nIndicatorType, Vector<Tick> vMainInputVector)
	{
		/*
		 * This Variable indicates whether the Indicator is created directly by
		 * the user ,or by the Studies.Values are 0=Indicator 1=Studies
		 */
		if (m_nStudyORIndicator == 0)
		{

			this.m_nMovingAverageType = nIndicatorType;
			this.m_nMovingAveragePeriod = nMAPeriod;

			// With fewer inputs than the period, no EMA exists; the result vector is emptied
			// rather than left holding stale values.
			if (objPrevCandleVector.size() < this.m_nMovingAveragePeriod)
			{
				this.m_objMovingAverageReturnValuesVector.clear();
				return;
			}

			/*
			 * Calculating the complete Moving Average value to store the result
			 * in the m_objMovingAverageReturnValuesVector Vector
			 */
			if (m_bSetCalcPeriod
					|| this.m_objMovingAverageReturnValuesVector.size() == 0
					|| (this.m_objMovingAverageReturnValuesVector == null) ||(objPrevCandleVector
							.size() - this.m_nMovingAveragePeriod <= 1))
			{

				this.computeExponentionalMovingAverageCoordinates(
						objMainGraphics, objPrevCandleVector, nX, nY, 0,
						objPrevCandleVector.size(), nMAPeriod, nPx, nPy,
						nMAPeriod);

				/*
				 * IMPORTANT NOTE: This method just computes the complete set of
				 * Moving Average Value. The caller must ensure that if the
				 * value has to be computed then this method must be called with
				 * ZERO as the Value for startIndex,endIbdex,pixelX,PixelY
				 */

				// END OF IF BLOCK for Update OR computing the Complete Value
			}

		}
		// END OF IF BLOCK for Indicator

	}// END OF FUNCTIONS

	/**
	 * This Method In this case is used for calculating the complete Exponential
	 * Moving Average Vector Value. The result is stored in
	 * m_objMovingAverageReturnValuesVector.
	 * 
	 * @param objMainGraphics
	 *            stores the reference of Graphics class.
	 * @param objPrevCandleVector
	 *            holds the input values
	 * @param nX
	 *            X value of coordinates.
	 * @param nY
	 *            Y value of coordinates.
	 * @param nWidth
	 *            width of chart.
	 * @param nHeight
	 *            height of chart.
	 * @param nMAPeriod
	 *            Moving Average Period
	 * @param nPx
	 *            stores the scaling in x-axis direction.
	 * @param nPy
	 *            strores the scaling in y-axis direction.
	 * @param nPeriod
	 *            period length.
	 */
	private void computeExponentionalMovingAverageCoordinates(
			Graphics objMainGraphics, Vector<float[]> objPrevCandleVector,
			int nX, int nY, int nWidth, int nHeight, int nMAPeriod, float nPx,
			float nPy, int nPeriod)
	{
		/*
		 * Exponential Moving Average Variables nCurrentValue The Exponential
		 * Moving Point value to be put in the
		 * m_objMovingAverageReturnValuesVector Vector
		 */
		float fCurrentValue;
		int nInitialStartIndex = 0;

		/* Implementation Logic for Updating the MovingAverage Vector */
		{
			// Setting the initial Value for Max and Min
			this.m_nMovingAverageMax = (objPrevCandleVector
					.elementAt(objPrevCandleVector.size() - 1))[0];
			this.m_nMovingAverageMin = (objPrevCandleVector
					.elementAt(objPrevCandleVector.size() - 1))[0];
			/*
			 * Removing the previous value from the m_objMovingAverageReturnValuesVector
			 * object
			 */
			this.m_objMovingAverageReturnValuesVector.clear();

			// The vector is replaced, not just cleared. Callers holding the old reference through
			// m_objMovingAverageReturnValuesVector must read it again after this call.
			this.m_objMovingAverageReturnValuesVector = null;
			this.m_objMovingAverageReturnValuesVector = new Vector(Math
					.round(objPrevCandleVector.size() * 1.2f), Math
					.round(objPrevCandleVector.size() * .2f));

			// A Exponential Value in Calculated for the Same
			this.m_nExponentional = 2
					/ (float) (nMAPeriod + 1);

			/*
			 * the Magnitude value of the starting value will not matter to much
			 * since it will be changed or reset by the calculation NOTE: This
			 * value is next value to come so the value must be zero in order to
			 * work properly.
			 */
			m_nFirstMV = 0;

			// finding the first valid input value
			for (int i = 0; i < objPrevCandleVector.size(); i++)
			{
				// Inputs may start with 1e-11f markers from an upstream EMA. The average begins at
				// the first real value, and earlier slots are copied through as markers.
				if (objPrevCandleVector.elementAt(i)[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
				{
					nInitialStartIndex = i;
					break;
				}
			}
			// There are not enough real values to seed the average. The result is left empty, and
			// m_bSetCalcPeriod stays true, so the next call retries a full computation.
			if (objPrevCandleVector.size() < (nInitialStartIndex + this.m_nMovingAveragePeriod))
			{
				this.m_objMovingAverageReturnValuesVector.clear();

				return;
			}
			// ----------------------------------

			// adding invalid values for the leading invalid inputs
			for (int j = 0; j < nInitialStartIndex; j++)
			{
				this.m_objMovingAverageReturnValuesVector
						.add(new float[]
						{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}

			// the first MV is the simple average of the first nMAPeriod values
			for (int j = nInitialStartIndex; j < (nInitialStartIndex + nMAPeriod); j++)
			{
				this.m_nFirstMV = this.m_nFirstMV
						+ (objPrevCandleVector.elementAt(j))[0];

			}
			this.m_nFirstMV = this.m_nFirstMV / nMAPeriod;

			for (int i = (nInitialStartIndex); i < objPrevCandleVector.size(); i++)
			{
				/*
				 * Implementation logic for (1,nMAPeriod) - these values can't
				 * be calculated and are stored as invalid
				 */
				if ((i < (nInitialStartIndex + nMAPeriod - 1)))
				{

					this.m_objMovingAverageReturnValuesVector
							.add(new float[]
							{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
				}

				/*
				 * Implementation logic for starting from the nMAPeriod - All the
				 * previous EMA Value must be its proper previous Value
				 */
				else
				{

					/*
					 * Stores the First MV For Next All value
					 */
					this.m_nDiffFirstMV = this.m_nFirstMV;

					/*
					 * Calculation Stuff
					 */
					fCurrentValue = ((((objPrevCandleVector
							.elementAt(i))[0] * this.m_nExponentional) + ((1 - this.m_nExponentional) * (this.m_nFirstMV))));
					this.m_objMovingAverageReturnValuesVector
							.add(new float[]
							{ fCurrentValue });

					if (fCurrentValue > this.m_nMovingAverageMax)
						this.m_nMovingAverageMax = fCurrentValue;
					if (fCurrentValue < this.m_nMovingAverageMin)
						this.m_nMovingAverageMin = fCurrentValue;

					this.m_nFirstMV = fCurrentValue;
				}
			}
		}

		// This marks the full computation as done, so computeCoordinatesMovingAverage skips the
		// full pass unless the result is empty or too short.
		this.m_bSetCalcPeriod = false;
	}// END OF FUNCTIONS

	/**
	 * Computes and returns the values for MassIndex Coordinates
	 * 
	 * @param objMainGraphics
	 *            stores the reference of Graphics class.
	 * @param vMainInputVector
	 *            stores the input values of coordinates.
	 * @param nX
	 *            X value of coordinates.
	 * @param nY
	 *            Y value of coordinates.
	 * @param nWidth
	 *            width of chart.
	 * @param nHeight
	 *            height of chart.
	 * @param nPeriod
	 *            period length.
	 * @param nPx
	 *            stores the scaling in x-axis direction.
	 * @param nPy
	 *            strores the scaling in y-axis direction.
	 */
	private synchronized Vector computeDiffMACoordinates(
			Graphics objMainGraphics, Vector<Tick> vMainInputVector, int nX,
			int nY, int nWidth, int nHeight, int nPeriod, float nPx, float nPy)
	{
		this.m_objDataValueVector.clear();

		this.m_objPriceVector.clear();
		this.m_objMassIndexVector.clear();

		this.m_objDataValueVector = null;// clearing the refrences
		this.m_objDataValueVector = new Vector(Math.round(vMainInputVector
				.size() * 1.2f), Math.round(vMainInputVector.size() * .2f));

		// Variables required for Mass Index

		float massindex = 0.0f, sum = 0.0f;

		// Getting the high-low different of the each tick and pushing the value
		// on the Vector
		for (int i = 0; i < vMainInputVector.size(); i++)
		{
			float diff = vMainInputVector.elementAt(i).m_nHigh
					- vMainInputVector.elementAt(i).m_nLow;
			this.m_objPriceVector.add(new float[]
			{ diff });
		}

		if (this.m_nShortTermPeriod + this.m_nLongTermPeriod
				+ this.m_nMassIndexPeriod < this.m_objPriceVector.size())
		{

			/*
			 * Step : - calculate the EMA of different Price ( High - Low).
			 * Store EMA Value in a vector. calculate the EMA of this new
			 * different price vector. store the EMA as step 2 in new diff
			 * vector. find the division of step 1 with step 2 (this gives Ema
			 * Ratio)- store in another new vector [ which will be finally used
			 * for calculating Massindex] To calcuate mass index, find out the
			 * sum of period length or no of Ema Ratio.
			 */

			m_objMovingAverageofPrice1.computeCoordinatesMovingAverage(
					objMainGraphics, this.m_objPriceVector, nX, nY, nWidth,
					nHeight, this.m_nShortTermPeriod, nPx, nPy,
					this.m_nDiffMovingAverageType, null);
			Vector vMovingAverage1 = m_objMovingAverageofPrice1.m_objMovingAverageReturnValuesVector;

			// The second EMA takes the first EMA's output as its input, so its leading 1e-11f
			// markers are skipped as invalid through the first-valid-index search.
			m_objMovingAverageofPrice2.computeCoordinatesMovingAverage(
					objMainGraphics, vMovingAverage1, nX, nY, nWidth, nHeight,
					this.m_nLongTermPeriod, nPx, nPy,
					this.m_nDiffMovingAverageType, null);
			Vector vMovingAverage2 = m_objMovingAverageofPrice2.m_objMovingAverageReturnValuesVector;
			// Ratios are formed only when the second EMA has more entries than the two periods
			// combined. Otherwise the Mass Index vector stays empty, and the summing loop below
			// adds nothing.
			if ((vMovingAverage2.size() > (this.m_nShortTermPeriod + this.m_nLongTermPeriod)))
			{

				for (int i = 0; i < vMovingAverage2.size(); i++)
				{

					// When the second EMA is zero, massindex keeps its value from the previous
					// iteration rather than being reset.
					if (((float[]) vMovingAverage2.get(i))[0] != 0)
						massindex = ((float[]) vMovingAverage1.get(i))[0]
								/ ((float[]) vMovingAverage2.get(i))[0];

					// The 1e-11f value marks "no value yet". A ratio is stored only when both EMAs
					// at this index are real values; otherwise the marker is carried forward.
					if (((float[]) vMovingAverage1.get(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE
							&& ((float[]) vMovingAverage2.get(i))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
						this.m_objMassIndexVector
								.add(new float[]
								{ massindex });
					else
						this.m_objMassIndexVector
								.add(new float[]
								{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

				}
			}

			// Adding invalid values for the leading positions
			for (int i = 0; i < (this.m_nShortTermPeriod + this.m_nLongTermPeriod
					+ this.m_nMassIndexPeriod - 3); i++)
				this.m_objDataValueVector
						.add(new float[]
						{ ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

			// With short-term 9, long-term 9 and period 25, the loop starts at 40, after 40
			// invalid placeholders. Each output is the sum of the last 25 EMA ratios, where j runs
			// from i down to i-24.
			for (int i = (this.m_nShortTermPeriod + this.m_nLongTermPeriod
					+ this.m_nMassIndexPeriod - 3); i < this.m_objMassIndexVector
					.size(); i++)
			{

				for (int j = i; j > i - this.m_nMassIndexPeriod; j--)
				{
					sum = sum + this.m_objMassIndexVector.get(j)[0];
				}

				this.m_objDataValueVector.add(new float[]
				{ sum });

				// The sum must be reset here, because it is declared outside the loop and would
				// otherwise carry into the next window.
				sum = 0;
			}
		}
		// Clearing this flag stops computeCoordinates from rebuilding on later calls until
		// setPeriod sets it again.
		this.m_bSaveVector = false; /* change the value, after compute coordinates */
		return this.m_objDataValueVector;
	}

	/**
	 * Computes and returns the values for Mass Index Coordinates
	 * 
	 * @param vMainInputVector
	 *            stores the input ticks.
	 * @param nWidth
	 *            width of chart.
	 * @param nHeight
	 *            height of chart.
	 * @param nStartIndex
	 *            first bar to compute.
	 * @param nEndIndex
	 *            end of the bars to compute.
	 * @param nPeriod
	 *            period length.
	 * @param nPx
	 *            stores the scaling in x-axis direction.
	 * @param nPy
	 *            strores the scaling in y-axis direction.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> vMainInputVector, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy)
	{

		// Returns an empty result only when both the Mass Index period and the short-term period
		// exceed the tick count; if just one of them does, the code goes on to the full
		// computation.
		if ((nPeriod > vMainInputVector.size())
				&& (this.m_nShortTermPeriod > vMainInputVector.size()))
		{
			this.m_objDataValueVector.clear();
			this.m_objDataValueVector = null;
			this.m_objDataValueVector = new Vector(0);

			this.m_objPriceVector.clear();
			this.m_objMassIndexVector.clear();
			return this.m_objDataValueVector;
		}

		/* recompute when the period values of the chart have been changed */

		if (this.m_bSaveVector || m_objDataValueVector.isEmpty()
				|| (m_objDataValueVector == null))
		{
			// Both helpers are built fresh on every full recompute, so any running EMA state from
			// an earlier pass is discarded. Each one loads properties and creates its own popup
			// menu through the public constructor.
			this.m_objMovingAverageofPrice1 = new MassIndex(
					this.m_objMainFrameClass);
			this.m_objMovingAverageofPrice2 = new MassIndex(
					this.m_objMainFrameClass);

			// The nEndIndex slot receives the tick count and nStartIndex receives 0, which matches the
			// calls made elsewhere in this class.
			computeDiffMACoordinates(null, vMainInputVector, nWidth, nHeight, 0,
					vMainInputVector.size(), nPeriod, nPx, nPy);

		}
		return this.m_objDataValueVector;

	}

	/**
	 * Draws curve for Mass Index on graph.
	 * 
	 * @param objGraphics
	 *            stores the reference of Graphics.
	 * @param objDataVector
	 *            stores the values of Mass Index curve.
	 * @param nHighlightFlag
	 *            highlight flag (not used).
	 * @param nPeriod
	 *            stores the period.
	 * @param nPx
	 *            stores the scaling in x-axis direction.
	 * @param nPy
	 *            strores the scaling in y-axis direction.
	 */
	public void draw(Graphics objGraphics, Vector objDataVector,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float nPx, float nPy, int nHighlightFlag)
	{
		this.m_objChartGenerator
				.generateChart(objGraphics, objDataVector, nWidth, nHeight, nStartIndex,
						nEndIndex, nPx, nPy, this.m_objPlotter.m_nGlobalMax,
						this.m_objPlotter.m_nGlobalMin, 0,
						this.m_nChartTemplateType, this.m_nYAxisData,
						this.m_objPlotter, this.m_objUpTrendColor,
						this.m_objDownTrendColor, false, m_objLineStyle,
						this.m_nPointChartSize);
	}

	/**
	 * Shows the popup menu of Mass Index on graph.
	 * 
	 * @param mEvent
	 *            stores the reference of mouse event.
	 * @param objPlotter
	 *            stores the reference of Plotter.
	 */
	public void showPopMenu(MouseEvent mEvent, Plotter objPlotter)
	{
		// The popup menu is rebuilt on every show, so the AWT menu is added to the plotter only
		// when it has no parent yet.
		createPopUpMenu();
		if (m_objPopupMenu != null)
		{
			if (null == m_objPopupMenu.getParent())
				objPlotter.add(m_objPopupMenu);
			m_objPopupMenu.show(objPlotter, mEvent.getX(), mEvent.getY());
		}
		else
		{
			m_objJPopupMenu.show(objPlotter, mEvent.getX(), mEvent.getY());
		}

		this.m_objPlotter = objPlotter;
	}

	/**
	 * Invokes when a menu item is selected.
	 * 
	 * @param eEvent
	 *            stores the reference of action event.
	 */
	public void actionPerformed(ActionEvent eEvent)
	{
		if (eEvent.getActionCommand().equals("ConfigureMassIndex"))
		{
			GeneralMethods.createConfigFrame(this.m_objMainFrameClass,
					this.m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("ConfigureMassIndex",
				this.m_objMainFrameClass, this.m_objPlotter, this, eEvent);

	}

	/**
	 * Returns period of Mass Index.
	 */
	public synchronized int getPeriod()
	{
		return this.m_nMassIndexPeriod;
	}

	/**
	 * Returns name, period and value of Mass Index.
	 * 
	 * @param nPos
	 *            stores the position of the string.
	 * @param nStartIndex
	 *            stores the base index.
	 * @param nVisibleCount
	 *            number of visible bars (not used).
	 */
	public String valueAt(int nPos, int nStartIndex, int nVisibleCount)
	{
		// Only nPos is bounds-checked, but the element read is at nStartIndex+nPos, so a nonzero nStartIndex
		// can still go out of range.
		if (nPos < 0 || nPos > (this.m_objDataValueVector.size() - 1))
		{
			return "";
		}

		return this.m_objMainFrameClass
				.getStringToCorrespondingKey(toString())
				+ "[" + this.m_nMassIndexPeriod + 
				"]" + ":"
				+ this.m_objPlotter.m_objNumberFormat
						.format(((float[]) this.m_objDataValueVector
								.elementAt(nStartIndex + nPos))[0]);
	}

	/**
	 * Returns Array of values
	 */
	public String[] getArray(int nPos)
	{
		return null;

	}

	/**
	 * Returns string to be saved in configuration.
	 */
	public String saveConfigurationString()
	{
		// Empty placeholder field; loadTemplateObject relies on it when it skips tokens by
		// position.
		final String INDICATOR_SAVE_STRING = "";
		String strPeriod = String.valueOf(this.m_nMassIndexPeriod);
		String strWidth = String.valueOf(this.m_nLineWidth);
		String strDash0 = String.valueOf(this.m_objDashPattern[0]);
		String strDash1 = String.valueOf(this.m_objDashPattern[1]);
		String strUpTrendColor = GeneralMethods
				.getStringFromColor(this.m_objUpTrendColor);
		String strDownTrendColor = GeneralMethods
				.getStringFromColor(this.m_objDownTrendColor);
		String strChartType = String.valueOf(this.m_nChartTemplateType);

		// Plot height is saved as a percentage of the center panel; for example, 150 of 600 pixels
		// gives 25.0.
		float newPHeight = ((float) this.m_objPlotter.getHeight()
				/ (float) this.m_objMainFrameClass.m_objCenterPanel
						.getHeight()) * 100.0f;
		String strPlotHeight = String.valueOf(newPHeight);

		return ("@#"
				+ "|"
				+ getClass().getName()
				+ "|" + INDICATOR_SAVE_STRING
				+ "|" + strPeriod
				+ "|" + strWidth
				+ "|" + strDash0
				+ "|" + strDash1
				+ "|" + strUpTrendColor
				+ "|" + strDownTrendColor
				+ "|" + strChartType
				+ "|" + strPlotHeight
				+ "|"
				+ this.m_objPlotter.getHideUnhideIndicatorOnOff()
				+ "|"
				+ this.m_nPointChartSize);
	}

	/**
	 * Loads Mass Index on plotter.
	 * 
	 * @param strSymbol
	 *            stores the string to be loaded.
	 * @param objMainClass
	 *            stores the reference of Main Class.
	 */
	public void loadTemplateObject(String strSymbol, TGraph objMainClass)
	{
		float nRatio = -1;
		this.m_objMainFrameClass = objMainClass;
		StringTokenizer objTokenizerMain = new StringTokenizer(strSymbol,
				"#");

		// first token decides whether the tools are loaded
		String indicatorSymbolOnOff = objTokenizerMain.nextToken();

		StringTokenizer objTokenizer = new StringTokenizer(objTokenizerMain
				.nextToken(), "|");
		String str1, str2;
		// With an empty third field, StringTokenizer skips the "||" gap, so the first token here
		// is the class name and the next is the period.
		objTokenizer.nextToken(); // removing the getClass().getName()

		this.m_nMassIndexPeriod = Integer.parseInt(objTokenizer.nextToken());
		this.m_nLineWidth = Float.parseFloat(objTokenizer.nextToken());
		this.m_objDashPattern = new float[2];
		this.m_objDashPattern[0] = Float
				.parseFloat(objTokenizer.nextToken());
		this.m_objDashPattern[1] = Float
				.parseFloat(objTokenizer.nextToken());
		this.m_objLineStyle = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		str1 = objTokenizer.nextToken();
		str2 = objTokenizer.nextToken();
		// Chart type, height ratio, hide flag and point size are optional trailing tokens read in
		// this order; any missing one keeps its default.
		if (objTokenizer.hasMoreTokens())
		{
			this.m_nChartTemplateType = Integer.parseInt(objTokenizer
					.nextToken());
		}
		else
		{
			this.m_nChartTemplateType = ChartConstants.LINE_CHART;
		}

		if (objTokenizer.hasMoreTokens())
		{
			nRatio = Float.parseFloat(objTokenizer.nextToken());
		}

		this.m_objUpTrendColor = GeneralMethods.getColorFromString(str1);
		this.m_objDownTrendColor = GeneralMethods.getColorFromString(str2);

		this.m_nMassIndexType = 1;
		createPopUpMenu();
		this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		this.m_objMainFrameClass.addPlotter(this, nRatio);

		/*
		 * while loading plotter set the instance of Generalize configFrame
		 * panel.so that add studies can be customised and added to plotter
		 * according to plotter instance only pass this instance in creating
		 * add/delete tool and other function in generalize config. set the
		 * instance and load also.
		 */

		Plotter dataPlotter = this.m_objMainFrameClass.m_objNewPlotterVector
				.lastElement();
		dataPlotter.setConfigFrame(this);

		if (objTokenizer.hasMoreTokens())
		{
			dataPlotter.setHideUnhideIndicatorOnOff(Boolean
					.valueOf(objTokenizer.nextToken()).booleanValue());
		}

		if (objTokenizer.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(objTokenizer.nextToken());
		}
		while (objTokenizerMain.hasMoreTokens())
		{
			String toolSingleTemplate = objTokenizerMain.nextToken();
			StringTokenizer objTaken = new StringTokenizer(
					toolSingleTemplate, "|");
			// 3 marks a tool template
			if (Integer.parseInt(objTaken.nextToken()) == 3)
			{
				if (indicatorSymbolOnOff.equals("true"))
				{
					String strClassName = objTaken.nextToken();
					try
					{
						Tools obj = (Tools) Class.forName(
								"Chart." + strClassName)
								.newInstance();
						obj.loadTemplateObject(toolSingleTemplate,
								objMainClass);
						dataPlotter.m_objToolsTickListVector
								.addElement(obj);
					}
					catch (Exception addTool)
					{
						addTool.printStackTrace();
					}
				}
				continue;
			}
			final String strClassName = objTaken.nextToken();

			try
			{
				Indicator objIndicator = (Indicator) Class.forName(
						"Chart." + strClassName)
						.newInstance();
				objIndicator.loadTemplateObject(toolSingleTemplate,
						objMainClass);
				dataPlotter.m_objIndicatorConfigListVector
						.add(objIndicator);
				GeneralConfigFrameInterface objTempInterface = (GeneralConfigFrameInterface) dataPlotter.m_objIndicatorConfigListVector
						.elementAt(dataPlotter.m_objIndicatorConfigListVector
								.size()
								- 1);
				String strNameOfIndicator = objTempInterface
						.getIndicatorClassName();
				GeneralConfigFrameClass objClass = new GeneralConfigFrameClass();
				objClass.m_objIndicator = objTempInterface;
				objClass.m_objPlotter = dataPlotter;
				objClass.m_objIndicatorConfigListVector = (Vector) dataPlotter.m_objIndicatorConfigListVector
						.clone();
				dataPlotter.m_objGeneralizeConfigFrame
						.setGeneralizeConfigFrame(strNameOfIndicator,
								objClass);
				if (objTempInterface instanceof Indicator)
				{
					((Indicator) objTempInterface)
							.createSupportIndicators(this.m_objPlotter.m_objGeneralizeConfigFrame);
				}
			}
			catch (Exception indClass)
			{
				indClass.printStackTrace();
			}
		}

		setIndicatorStroke(dataPlotter);

	}

	/**
	 * Sets plotter.
	 * 
	 * @param objPlotter
	 *            stores the reference of Plotter.
	 */
	public void setGeneralConfigPanel(Plotter objPlotter)
	{
		this.m_objPlotter = objPlotter;
	}

	/**
	 * Sets width and style of line used to draw Mass Index.
	 * 
	 * @param nWidth
	 *            stores the width of the line.
	 * @param nStyle
	 *            stores the style of the line.
	 */
	public void setWidthAndStyle(float nWidth, float[] nStyle)
	{
		this.m_nLineWidth = nWidth;
		this.m_objDashPattern = nStyle;
		m_objLineStyle = new BasicStroke(this.m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		this.m_objPlotter.setCheckRepaint(1);
		this.m_objPlotter.repaint();
	}

	public float getWidth()
	{
		return this.m_nLineWidth;
	}

	public float[] getDashPattern()
	{
		return this.m_objDashPattern;
	}

	/**
	 * Sets period of Mass Index.
	 * 
	 * @param nPeriodAray
	 *            stores the period of Mass Index.
	 * @param nPos
	 *            stores the position of Review List.
	 */
	public void setPeriod(float[] nPeriodAray, int nPos)
	{
		if (nPos == 0)
		{
			m_nMassIndexPeriod = (int) nPeriodAray[0];
		}
		for (int i = 0; i < this.m_objPlotter.m_objIndicatorConfigListVector.size(); i++)
		{
			(this.m_objPlotter.m_objIndicatorConfigListVector.get(i))
					.setComputeFlag(true);
		}

		// Setting m_bSaveVector forces computeCoordinates to build new helper EMAs and recompute
		// everything with the new period.
		Vector objNewVector = new Vector();
		this.m_bSaveVector = true;
		 
		objNewVector = this.computeCoordinates(this.m_objMainFrameClass.m_objData,
				this.m_objPlotter.getWidth(), 
				this.m_objPlotter.getHeight(), 0, 
				this.m_objMainFrameClass.m_objData.size(), 
				this.m_nMassIndexPeriod, this.m_objPlotter.m_nPx,
				this.m_objPlotter.m_nPy);
				
		this.m_objPlotter.getDataToPlot(objNewVector);
		this.m_objPlotter.start();
	}

	/**
	 * Sets color of Mass Index.
	 * 
	 * @param objColorArray
	 *            stores the colors of Mass Index.
	 * @param nPos
	 *            stores the position of Review List.
	 */
	public void setColor(Color[] objColorArray, int nPos)
	{
		this.m_objUpTrendColor = objColorArray[0];
		this.m_objDownTrendColor = objColorArray[1];
		this.m_objPlotter.start();
	}

	/**
	 * Returns the integer value of type chart.
	 */
	public int getChartType()
	{
		return this.m_nChartTemplateType;
	}

	/**
	 * Returns the Y axis data type.
	 */
	public int getYAxisData()
	{
		return this.m_nYAxisData;
	}

	/**
	 * Sets type of the chart.
	 * 
	 * @param nIndex
	 *            stores the integer value of type chart.
	 * @param nPos
	 *            stores the position of Review List.
	 */
	public void setMethodType(int nIndex, int nPos)
	{
		if (nPos == 9)
		{
			// Maps the selected index to an even point size: 0 gives 2, 1 gives 4, 2 gives 6.
			m_nPointChartSize = nIndex + nIndex + 2;
			this.m_objPlotter.start();
			return;
		}
		if (nPos == 0)
		{
			this.m_nChartTemplateType = GeneralMethods.setChartType(nIndex);
			GeneralMethods
					.setConfigFrame(this.m_objMainFrameClass,
							getIndicatorClassName(),
							getIndicatorClassName(), this.m_objPlotter, this);
			this.m_objPlotter.setNewPlotterMinMax();
			this.m_objPlotter.start();
		}
		else if (nPos == 1)
		{
			// Index 0 of the indicator list is treated as no selection.
			if (nIndex == 0)
				return;
			this.m_objMainFrameClass
					.createIndicator(
							String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash
									.get(String
											.valueOf(nIndex))),
							this.m_objPlotter);
		}
	}

	/**
	 * Returns string that direct plotter to set index.
	 */
	public String getComponentsList()
	{
		int nIndex = GeneralMethods.getChartTypeIndex(this.m_nChartTemplateType);
		String strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(
				this.m_objMainFrameClass.m_objProperties.getProperty(
						toString() + "_" + "SetDefault", String.valueOf(false)))
				.booleanValue();

		String strIndicatorList = "";
		for (int i = 0; i < this.m_objMainFrameClass.m_objPriceIndicatorHash
				.size(); i++)
		{
			strIndicatorList = strIndicatorList
					+ String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash
							.get(String
									.valueOf(i)))
					+ "~";
		}

		String strToolReturn = GeneralMethods.styleWidthHideAndShow(
				this.m_objMainFrameClass, this.m_nChartTemplateType,
				this.m_nLineWidth, this.m_objDashPattern, this.m_nPointChartSize);
		
		return (strToolReturn
				+ "#|5001|"
				+ this.m_objMainFrameClass
						.getStringToCorrespondingKey("Period")
				+ "#|"
				+ 5003
				+ "|"
				+ 1
				+ "|"
				+ "0"
				+ "|"
				+ this.m_nMassIndexPeriod
				+ "|"
				+ "1"
				+ "|"
				+ Integer.MAX_VALUE
				+ "|"
				+ this.m_nLineWidth
				+ "|"
				+ this.m_objDashPattern[0]
				+ "|"
				+ this.m_objDashPattern[1]
				+ "#|"
				+ 5001
				+ "|"
				+ this.m_objMainFrameClass
						.getStringToCorrespondingKey("ChartType")
				+ "#|"
				+ 5004
				+ "|"
				+ "0"
				+ "|"
				+ "0"
				+ "|"
				+ strChartType
				+ "|"
				+ String.valueOf(nIndex)
				+ "#|"
				+ 5001
				+ "|"
				+ this.m_objMainFrameClass
						.getStringToCorrespondingKey("ApplyIndicators")
				+ "#|"
				+ 5004
				+ "|"
				+ "3"
				+ "|"
				+ "1"
				+ "|"
				+ strIndicatorList
				+ "|"
				+ "0");
	}

	/**
	 * Returns Indicator Class Name
	 */
	public String getIndicatorClassName()
	{
		return "MassIndex";
	}

	/**
	 * deletes Mass Index
	 * 
	 */
	public void deleteIndicator()
	{
		this.m_objMainFrameClass.deleteSelectedPlotter(this.m_objPlotter);
	}

	/**
	 * Get the color of Mass Index
	 * 
	 */
	public Color[] getIndicatorsColor()
	{
		this.m_objColor[0] = this.m_objUpTrendColor;
		this.m_objColor[1] = this.m_objDownTrendColor;
		return this.m_objColor;
	}

	/**
	 * This method will not be used for indicators only for creating the
	 * overlapping chart e.g. Candlestic,Bars,etc..
	 */
	public void setIndicatorName(String strIndicatorName)
	{

	}

	/**
	 * This method will not be used for indicators only for creating the
	 * overlapping chart e.g. Candlestic,Bars,etc..
	 */
	public void setStudiesUsed(Plotter objPlotter,
			GeneralConfigFrameInterface objIndicator)
	{

	}

	/**
	 * This method will not be used for Indicators
	 */
	public void createHorizontalLine()
	{

	}

	/**
	 * Ruturns vector which hold the values to be plotted for MassIndex
	 */
	public Vector getIndicatorVector()
	{
		return this.m_objDataValueVector;
	}

	/**
	 * Ruturns vector which hold the values to be plotted for MassIndex . This
	 * is for NewPlotter
	 */
	public Vector getNewPlotterIndicatorVector()
	{
		return this.m_objDataValueVector;
	}

	/**
	 * This method will not be used in New Plotter
	 */
	public void computeCoordinates(Graphics objMainGraphics,
			Vector objPrevCandleVector, int nWidth, int nHeight, int nStartIndex,
			int nEndIndex, int nMAPeriod, float nPx, float nPy, int nType,
			Vector<Tick> vTicksList)
	{

	}

	/**
	 * This method will not be used for Indicators
	 */
	public void setIndicatorMaxMinValue(float nMin, float nMax)
	{

	}

	/**
	 * This method will not be used for Indicators
	 */
	public float getIndicatorMax()
	{
		return 0.0f;
	}

	/**
	 * This method will not be used for Indicators
	 */
	public float getIndicatorMin()
	{
		return 0.0f;
	}

	/**
	 * Returns the Mass Index value before the given index.
	 */
	public float getNearestLocation(int nIndex, float nY)
	{
		// Reads the element one before nIndex, so nIndex must be at least 1.
		return ((float[]) this.m_objDataValueVector.get(nIndex - 1))[0];
	}

	/**
	 * Returns the operand names of the indicator.
	 */
	public String[] getOperandNamesList()
	{
		return new String[]
		{ this.toString() };
	}

	/**
	 * Returns the operand data indexes of the indicator.
	 */
	public int[] getOperandDataIndexsList()
	{
		return new int[]
		{ 0 };
	}

	/*
	 * nIndinceBase Denotes the Base Index value from where the caller wants to
	 * get the Value.
	 */
	public float getValue(int nIndinceBase, int nColumn)
	{

		// Out-of-range indices return the 1e-11f marker used throughout this class for "no value".
		if ((nIndinceBase < 0)
				|| (nIndinceBase > (this.m_objDataValueVector.size() - 1)))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

		return ((float[]) this.m_objDataValueVector.elementAt(nIndinceBase))[nColumn];

	}

	/*
	 * This method will not be used for Indicators. This belongs to the Studies.
	 */
	public int getCount()
	{
		return 0;
	}

	/**
	 * Returns the name of the indicator.
	 */
	public String getIndicatorName()
	{
		return this.toString();
	}

	/*
	 * Returns the value at the given index counted from the base index
	 */
	public float getValue(int nIndex, int nColumn, int nStartIndex, int nVisibleCount)
	{

		if ((nIndex < 0)
				|| ((nStartIndex + nIndex) > (this.m_objDataValueVector.size() - 1)))
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

		return ((float[]) this.m_objDataValueVector
				.get(nStartIndex + nIndex))[nColumn];
	}

	public void createSupportIndicators(GeneralizeConfigFrame objClass)
	{

	}

	public GeneralConfigFrameInterface getMainIndicator()
	{
		return this;
	}

	public void clearAllVector()
	{
		this.m_objDataValueVector.clear();

		this.m_objPriceVector.clear();
		this.m_objMassIndexVector.clear();
	}

	public float[] getPeriodArray()
	{
		float[] nPeriodArray = new float[1];
		nPeriodArray[0] = this.m_nMassIndexPeriod;
		return nPeriodArray;
	}

	/*
	 * The properties are written only when nIndex is 100
	 */
	public void setCheckFlag(boolean bFlagValue, int nIndex)
	{
		// 100 is the only index that saves; the property names and values must stay in matching
		// order.
		if (nIndex == 100)
		{
			this.m_bDefaultValues = bFlagValue;
			String[] strToPutArray =
			{ "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1",
					"Period", "Indicator Type", "Chart Type", "SetDefault",
					"Point Size" };
			Object[] obj =
			{ this.m_objUpTrendColor, this.m_objDownTrendColor,
					this.m_nLineWidth, this.m_objDashPattern[0],
					this.m_objDashPattern[1], this.m_nMassIndexPeriod,
					this.m_nMassIndexType, this.m_nChartTemplateType,
					this.m_bDefaultValues, this.m_nPointChartSize };

			GeneralMethods.writeAndremovProperties(this.m_objMainFrameClass,
					strToPutArray, obj, toString());
		}
	}

	public boolean getCheckFlag(int nPos)
	{
		return m_bDefaultValues;
	}

	public int getChartTemplateType()
	{
		return this.m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPreviousType)
	{

	}

	public int getPreviousChartTemplateType()
	{
		return 0;
	}

	public float getValueForPivotpointIntraDay(int nIndex, int nColumn)
	{
		return 0;
	}

	public String getIndicatorString()
	{
		String strIndicatorList = "";
		for (int i = 0; i < this.m_objMainFrameClass.m_objPriceIndicatorHash
				.size(); i++)
		{
			strIndicatorList = strIndicatorList
					+ String.valueOf(this.m_objMainFrameClass.m_objPriceIndicatorHash
							.get(String
									.valueOf(i)))
					+ "~";
		}
		return strIndicatorList;
	}

}
