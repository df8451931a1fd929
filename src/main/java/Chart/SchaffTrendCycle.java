/*
 * Computes a Schaff Trend Cycle line from the last-traded prices (m_nLTP) of the chart's ticks,
 * then draws it either as a study with its own fixed axis or scaled to the price range.
 * computeCoordinates first has computeExponentialMACDLTPCoordinates build a MACD series, the short
 * EMA minus the long EMA. It runs a stochastic over that series with window m_nKDPeriod and
 * smooths the result into %D. A second stochastic runs over %D and is smoothed and clamped to
 * 0..100 as %DD, the series that is drawn, read and returned. computeLastTick keeps %DD current
 * one tick at a time from EMA state left in fields by the full pass, so a full computeCoordinates
 * has to run first. The remaining methods serve popup menus, the configuration screen, property
 * defaults and the pipe-delimited save string that loadTemplateObject parses back.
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
 * Most public methods are called by the framework's Plotter and TGraph. Several of them, such as
 * setPeriod, setColor, setWidthAndStyle, createTwoHorizontalLines and saveConfigurationString,
 * dereference m_objPlotter. That field stays null until showPopMenu, setGeneralConfigPanel or
 * loadTemplateObject sets it.
 */
public class SchaffTrendCycle implements Indicator, ActionListener, GeneralConfigFrameInterface, StudyOrIndicator, SupportIndiacator {

	private float m_nLineWidth;

	private float[] m_objDashPattern;

	/**
	 * Per-tick EMA weights of 2/(period+1), set by the full MACD pass: 2/24 ≈ 0.0833 for the
	 * default short period 23 and 2/51 ≈ 0.0392 for the long period 50.
	 */
	private float m_nShortTermExponentional = 0, m_nLongTermExponentional = 0;

	/**
	 * Running short and long EMA values after the latest tick. computeLastTick continues from
	 * them, so they must describe the tick at the end of m_objMACDDataValueVector.
	 */
	private float m_nFirstMV = 0, m_nSecondMV = 0;

	int m_nShortTermMovingAveragePeriod;

	int m_nLongTermMovingAveragePeriod;

	int m_nOffsetPeriodSchaffTrendCycle;

	int m_nSchaffTrendCyclePeriod;

	int m_nHorizontalLinePriceValue;

	/**
	 * When true, computeExponentialMACDLTPCoordinates rebuilds the MACD series from scratch. Only
	 * setComputeFlag can set it to false, and only when m_nStudyORIndicator is 0.
	 */
	boolean m_bSaveVector = true;

	private Color m_objUpTrendColor;

	private Color m_objDownTrendColor;

	/**
	 * The stroke is built from m_nLineWidth and m_objDashPattern, so it has to be rebuilt whenever
	 * either changes, as setIndicatorStroke, setWidthAndStyle and loadTemplateObject do.
	 */
	private BasicStroke m_objLineStyle;

	private Plotter m_objPlotter;

	private IndicatorPopupMenu m_objPopupMenu;
	
	private IndicatorJPopupMenu m_objJPopupMenu;

	/**
	 * Holds one MACD value per tick as one-element arrays aligned by index with the tick data.
	 * Entries before index max(short,long)-1 hold ChartConstants.INFOFEED_DEFAULT_Y_VALUE instead
	 * of a MACD value.
	 */
	private Vector<float[]> m_objMACDDataValueVector = new Vector<float[]>(0);

	protected TGraph m_objMainFrameClass;

	private ChartGenerator m_objChartGenerator;

	/**
	 * Only slots 0 and 1 are ever filled, by getIndicatorsColor.
	 */
	private Color m_objColor[] = new Color[5];

	int m_nOHLCIndex = 0;

	/**
	 * The change the latest step made to the short EMA, with m_nDiffSecondMV doing the same for
	 * the long EMA. Subtracting each from its EMA restores the value of the tick before, which
	 * computeLastTick does when the last tick is revised.
	 */
	private float m_nDiffFirstMV = 0;

	private float m_nDiffSecondMV = 0;

	private int m_nChartTemplateType, m_nYAxisData, m_nChartInputIndex, m_nPointChartSize;

	private boolean m_bDefaultValues;

	/**
	 * m_nLTPMin and m_nLTPMax come from setLTPMin and setLTPMax and scale the price-scaled
	 * drawing. m_nSchaffTrendMin and m_nSchaffTrendMax hold the fixed axis: -20..120 after each
	 * computeCoordinates and -10..110 after setIndicatorMaxMinValue.
	 */
	private float m_nLTPMin,m_nLTPMax, m_nSchaffTrendMin,m_nSchaffTrendMax;

	/**
	 * Window length of both stochastic passes, and also the number of leading filler entries those
	 * passes write.
	 */
	public int m_nKDPeriod;

	private String m_strIndicatorName = "";

	/**
	 * 1 selects the study role: its own plotter, a fixed axis, and loading of child entries. Any
	 * other value selects the price-scaled role. Only loadTemplateObject changes this field.
	 */
	int m_nStudyORIndicator = 1;

	public int m_nPrevChartTemplateType;

	private Vector m_objSupportVector = new Vector();

	/**
	 * The constructor clamps this to at most 1, while the loader maps values above 1 to 0.
	 * getIndicatorClassName and getPeriodArray branch on it.
	 */
	protected int m_nSchaffTrendCycleMovingAverageType;

	int m_nFastSCPeriod, m_nSlowSCPeriod;

	StochasticOscillator m_objStochasticOscillator;

	/**
	 * %K is the stochastic of MACD, %D the 0.5-smoothed %K, %KK the stochastic of %D, and %DD the
	 * smoothed, clamped %KK that is drawn and returned. All four stay index-aligned with the MACD
	 * vector. computeLastTick relies on that when it removes or appends exactly one entry in each.
	 */
	private Vector<float[]> m_objPercentKValueVector = new Vector<float[]>(0);

	private Vector<float[]> m_objPercentDValueVector = new Vector<float[]>(0);

	private Vector<float[]> m_objPercentKKValueVector = new Vector<float[]>(0);

	private Vector<float[]> m_objPercentDDValueVector = new Vector<float[]>(0);

	/**
	 * Forces the next computeCoordinates call to rebuild every series. setPeriod and setMethodType
	 * set it; a completed full rebuild clears it.
	 */
	boolean m_bSetCalcPeriod = true;
	
	/**
	 * Class.newInstance, which loadTemplateObject uses for child entries, needs this no-argument
	 * form. It leaves the main frame and all property-based settings unset until
	 * loadTemplateObject assigns the frame and the saved settings.
	 */
	public SchaffTrendCycle() {

	}

	public SchaffTrendCycle(TGraph p_objMainFrameClass) {
		m_objMainFrameClass = p_objMainFrameClass;
		// loadProperties runs before the first read of TGraph.m_objProperties. Each numeric
		// property goes through Integer.valueOf or Float.valueOf, so a non-numeric stored value
		// throws NumberFormatException out of the constructor.
		m_objMainFrameClass.loadProperties();
		m_nHorizontalLinePriceValue = 0;
		m_nLTPMax = 0;
		m_nLTPMin = 0;
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "SchaffTrendCycle_Uptrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_UPTREND_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "SchaffTrendCycle_Downtrend Color",
				String.valueOf(ChartConstants.NEW_PLOTTER_DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Dash0",
				String.valueOf(1.0F)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Dash1",
				String.valueOf(1.0F)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Width",
				String.valueOf(0.7F)));
		// BasicStroke alternates the dash array's lengths as drawn and skipped segments. The
		// defaults of 1.0 and 1.0 give equal one-unit dashes and gaps, with a miter limit of 10
		// and a dash phase of 0.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		m_nShortTermMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_ShortPeriod",
				String.valueOf(23)));
		m_nLongTermMovingAveragePeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_LongPeriod",
				String.valueOf(50)));
		m_nKDPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_KDPeriod",
				String.valueOf(10)));
		m_nFastSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_FastSCPeriod", String.valueOf(2)));
		m_nSlowSCPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_SlowSCPeriod", String.valueOf(30)));
		m_nChartInputIndex = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Apply Input", String
				.valueOf(0)));

		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Chart Type", String
				.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Previous Chart Type",
				String.valueOf(1)));
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_SetDefault", String
				.valueOf(false)));
		m_nYAxisData = 1;
		this.m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Point Size",
				String.valueOf(0)));

		m_nSchaffTrendCycleMovingAverageType = Integer.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_Indicator Type",
				String.valueOf(1)));
		// Types above 1 are stored as 1 here, while loadTemplateObject turns them into 0.
		if (m_nSchaffTrendCycleMovingAverageType > 1) {
			m_nSchaffTrendCycleMovingAverageType = 1;
		}
		m_objStochasticOscillator = new StochasticOscillator(m_objMainFrameClass, 0);
	

		// This call must come after m_objMainFrameClass is assigned, because that frame's web flag
		// picks which kind of menu gets built.
		createPopUpMenu();

	}

	private void createPopUpMenu() {
		// Builds the AWT menu when the web flag is off and the Swing menu otherwise; only one of
		// the two fields is assigned here. showPopMenu tells them apart by checking the AWT field
		// for null. Every call builds a fresh menu, replacing the previous one.
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure Schaff Trend Cycle", "Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}else{
			m_objJPopupMenu=new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure Schaff Trend Cycle", "Add Studies/Indicators", "DeleteAllIndicators",
					"DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	
	}


	public void setChartTemplateType(int p_nChartTemplateType) {
		this.m_nChartTemplateType = p_nChartTemplateType;
	}

	public void setLTPMin(float p_nMin) {
		m_nLTPMin = p_nMin;
	}

	public void setLTPMax(float p_nMax) {
		m_nLTPMax = p_nMax;
	}

	/**
	 * Only a price-scaled instance with role 0 lets the caller turn MACD rebuilding off; any other
	 * role leaves m_bSaveVector unchanged.
	 */
	public void setComputeFlag(boolean p_bFlag) {

		if (m_nStudyORIndicator == 0) {
			m_bSaveVector = p_bFlag;
		}
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern before repainting, so changes to
	 * those fields appear only after this method or setWidthAndStyle runs.
	 */
	public void setIndicatorStroke(Plotter p_objPlotterRef) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		p_objPlotterRef.setCheckRepaint(1);
		p_objPlotterRef.repaint();
	}

	/**
	 * Returns the live %DD vector. A full rebuild in computeCoordinates replaces that vector
	 * object, so a reference kept across such a call stops seeing new values.
	 */
	public Vector getNewPlotterIndicatorVector() {
		return m_objPercentDDValueVector;
	}

	/**
	 * Returns the same value as getPeriod.
	 */
	public synchronized int gePeriod() {
		return m_nKDPeriod;
	}

	public synchronized int getType() {
		return m_nSchaffTrendCycleMovingAverageType;
	}

	public synchronized String toString() {
		return "SchaffTrendCycle";
	}

	/**
	 * Rebuilds all series only when m_bSetCalcPeriod is set or %DD is empty; otherwise it returns
	 * the existing %DD unchanged. With fewer ticks than the longer EMA period, for example 40
	 * ticks against periods 23 and 50, it clears everything and returns an empty vector with the
	 * flag still set. The axis range is reset to -20..120 on every call.
	 */
	@SuppressWarnings("unchecked")
	public synchronized Vector computeCoordinates(Vector<Tick> p_objData, int nWidth, int nHeight, int nScrollIndex, int nEndIndex,
			int nPeriod, float px, float py) {
		if (m_bSetCalcPeriod || m_objPercentDDValueVector.isEmpty() || m_objPercentDDValueVector == null) {

			if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > p_objData.size()) {
				clearAllVector();
				m_objPercentDDValueVector = null;
				m_objPercentDDValueVector = new Vector<float[]>(0);
				return m_objPercentDDValueVector;
			}

			// first MACD
			computeExponentialMACDLTPCoordinates(p_objData, nWidth, nHeight, nScrollIndex, nEndIndex, nPeriod, px,
					py);

			// Calculation for %K and %D
			m_objPercentKValueVector = null;
			// New vectors replace the old ones instead of clearing them, so anyone still holding
			// the previous %DD keeps the previous values.
			m_objPercentKValueVector = new Vector<float[]>(0);
			m_objPercentDValueVector = null;
			m_objPercentDValueVector = new Vector<float[]>(0);
			m_objPercentKKValueVector = null;
			m_objPercentKKValueVector = new Vector<float[]>(0);
			m_objPercentDDValueVector = null;
			m_objPercentDDValueVector = new Vector<float[]>(0);

			// The smoothing weight of 0.5 makes each new %D the midpoint of the previous %D and
			// the current %K. For example, a previous %D of 40 and a %K of 80 give 60.
			float nSmoothK = (float) 0.5;// fast Stoch

			// Calculate %K values
			Vector objLowestValueVector = new Vector();
			// The first m_nKDPeriod slots are filled with the default value so each helper vector
			// stays index-aligned with the MACD series. From index m_nKDPeriod on, Lowest scans
			// the window from a-m_nKDPeriod+1 to a; with a=12 and period 10 it scans 3..12.
			for (int a = 0; a < m_nKDPeriod; a++) {
				objLowestValueVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}
			for (int a = m_nKDPeriod; a < m_objMACDDataValueVector.size(); a++) {
				float nLowest = Lowest(a);
				objLowestValueVector.add(new float[] { nLowest });
			}
			// Each window's range, highest minus lowest, serves below as the %K denominator.
			Vector objDiffLowestToHighValueVector = new Vector();
			for (int a = 0; a < m_nKDPeriod; a++) {
				objDiffLowestToHighValueVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}
			for (int a = m_nKDPeriod; a < m_objMACDDataValueVector.size(); a++) {
				float nDiffHighLowVal = Highest(a) - (((float[]) objLowestValueVector.elementAt(a))[0]);
				objDiffLowestToHighValueVector.add(new float[] { nDiffHighLowVal });
			}

			// %K starts with a filler entry at index 0, so the loop that starts at 1 keeps %K
			// aligned with MACD.
			m_objPercentKValueVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

			for (int a = 1; a < m_objMACDDataValueVector.size(); a++) {

				float nSlowLowVal = (((float[]) objLowestValueVector.elementAt(a))[0]);
				float nSlowDiffHighLowVal = (((float[]) objDiffLowestToHighValueVector.elementAt(a))[0]);
				// Worked case: a window low of -2, high of 3 and current MACD of 1.5 give
				// 100*(1.5+2)/5 = 70. Only a positive range is divided by; a flat window, where
				// high equals low, goes to the else branch, so no division by zero happens.
				if (nSlowDiffHighLowVal > 0) {

					float nCalculatedK = 100 * ((((float[]) m_objMACDDataValueVector.elementAt(a))[0] - nSlowLowVal) / nSlowDiffHighLowVal);
					m_objPercentKValueVector.add(new float[] { nCalculatedK });
				} else {
					float nCalculatedK = (((float[]) m_objMACDDataValueVector.elementAt(a - 1))[0]);
					m_objPercentKValueVector.add(new float[] { nCalculatedK });

				}

			}
			// The first two %D values copy %K directly; smoothing starts at index 2.
			float nDaValue = (((float[]) m_objPercentKValueVector.elementAt(0))[0]);
			m_objPercentDValueVector.add(new float[] { nDaValue });
			nDaValue = (((float[]) m_objPercentKValueVector.elementAt(1))[0]);
			m_objPercentDValueVector.add(new float[] { nDaValue });
			for (int a = 2; a < m_objPercentKValueVector.size(); a++) {
				float nCurrentDValue = (((float[]) m_objPercentDValueVector.elementAt(a - 1))[0])
						+ (nSmoothK * (((((float[]) m_objPercentKValueVector.elementAt(a))[0])) - (((float[]) m_objPercentDValueVector
								.elementAt(a - 1))[0])));
				m_objPercentDValueVector.add(new float[] { nCurrentDValue });
			}

			// The second stochastic pass has the same shape as the first but runs over %D, using
			// LowestD and HighestD and the same m_nKDPeriod window.
			Vector objLowestValueVector1 = new Vector();
			for (int a = 0; a < m_nKDPeriod; a++) {
				objLowestValueVector1.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}
			for (int a = m_nKDPeriod; a < m_objPercentDValueVector.size(); a++) {
				float nLowest = LowestD(a);
				objLowestValueVector1.add(new float[] { nLowest });
			}
			Vector objDiffLowestToHighValueVector1 = new Vector();
			for (int a = 0; a < m_nKDPeriod; a++) {
				objDiffLowestToHighValueVector1.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			}
			for (int a = m_nKDPeriod; a < m_objPercentDValueVector.size(); a++) {
				float nDiffHighLowVal = HighestD(a) - (((float[]) objLowestValueVector1.elementAt(a))[0]);
				objDiffLowestToHighValueVector1.add(new float[] { nDiffHighLowVal });
			}

			m_objPercentKKValueVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

			for (int a = 1; a < m_objPercentDValueVector.size(); a++) {

				float nSlowLowVal = (((float[]) objLowestValueVector1.elementAt(a))[0]);
				float nSlowDiffHighLowVal = (((float[]) objDiffLowestToHighValueVector1.elementAt(a))[0]);
				if (nSlowDiffHighLowVal > 0) {

					float nCalculatedK = 100 * ((((float[]) m_objPercentDValueVector.elementAt(a))[0] - nSlowLowVal) / nSlowDiffHighLowVal);

					m_objPercentKKValueVector.add(new float[] { nCalculatedK });
				} else {
					float nCalculatedK = (((float[]) m_objPercentDValueVector.elementAt(a - 1))[0]);
					m_objPercentKKValueVector.add(new float[] { nCalculatedK });

				}

			}

			// The first two %DD entries copy %KK after clamping to 0..100; for example, 104
			// becomes 100 and -3 becomes 0.
			float nDaIndict = (((float[]) m_objPercentKKValueVector.elementAt(0))[0]);
			if (nDaIndict >= 100) {
				nDaIndict = 100;

			} else {
				if (nDaIndict <= 0) {
					nDaIndict = 0;
				}

			}
			m_objPercentDDValueVector.add(new float[] { nDaIndict });

			float nToDa = (((float[]) m_objPercentKKValueVector.elementAt(1))[0]);
			if (nToDa >= 100) {
				nToDa = 100;

			} else {
				if (nToDa <= 0) {
					nToDa = 0;
				}

			}
			m_objPercentDDValueVector.add(new float[] { nToDa });
			m_nSchaffTrendMax = (((float[]) m_objPercentDDValueVector.elementAt(0))[0]);
			m_nSchaffTrendMin = (((float[]) m_objPercentDDValueVector.elementAt(0))[0]);

			// From index 2 on, %DD is the 0.5-smoothed %KK. Clamping after the smoothing keeps
			// every stored %DD value within 0..100.
			for (int a = 2; a < m_objPercentKKValueVector.size(); a++) {
				float nKKValue = (((float[]) m_objPercentDDValueVector.elementAt(a - 1))[0])
						+ (nSmoothK * (((((float[]) m_objPercentKKValueVector.elementAt(a))[0])) - (((float[]) m_objPercentDDValueVector
								.elementAt(a - 1))[0])));

				if (nKKValue >= 100) {
					nKKValue = 100;

				} else {
					if (nKKValue <= 0) {
						nKKValue = 0;
					}

				}
				m_objPercentDDValueVector.add(new float[] { nKKValue });

			}

			// End of K and D
			m_bSetCalcPeriod = false;
		}
		// The fixed -20..120 range leaves room above and below the 0..100 values on the study
		// axis. It also replaces whatever setIndicatorMaxMinValue stored earlier.
		m_nSchaffTrendMax = 120;
		m_nSchaffTrendMin = -20;
		return m_objPercentDDValueVector;

	}

	/**
	 * Scans the m_nKDPeriod MACD entries that end at index, inclusive. index must be at least
	 * m_nKDPeriod-1, or elementAt throws ArrayIndexOutOfBoundsException on a negative position.
	 */
	private float Highest(int index) {
		float nHighest = (((float[]) m_objMACDDataValueVector.elementAt(index))[0]);
		for (int i = index; i > index - m_nKDPeriod; i--) {
			if (((((float[]) m_objMACDDataValueVector.elementAt(i))[0]) > nHighest)) {
				nHighest = (((float[]) m_objMACDDataValueVector.elementAt(i))[0]);
			}
		}
		return nHighest;
	}

	/**
	 * Works like Highest but keeps the minimum of the same window.
	 */
	private float Lowest(int index) {
		float nLowest = (((float[]) m_objMACDDataValueVector.elementAt(index))[0]);
		for (int i = index; i > index - m_nKDPeriod; i--) {
			if (((((float[]) m_objMACDDataValueVector.elementAt(i))[0]) < nLowest)) {
				nLowest = (((float[]) m_objMACDDataValueVector.elementAt(i))[0]);
			}
		}
		return nLowest;
	}

	/**
	 * Computes the same windowed minimum as Lowest, but over %D; HighestD is its maximum
	 * counterpart, and both follow the same index rule.
	 */
	private float LowestD(int index) {
		float nLowest = (((float[]) m_objPercentDValueVector.elementAt(index))[0]);
		for (int i = index; i > index - m_nKDPeriod; i--) {
			if (((((float[]) m_objPercentDValueVector.elementAt(i))[0]) < nLowest)) {
				nLowest = (((float[]) m_objPercentDValueVector.elementAt(i))[0]);
			}
		}
		return nLowest;
	}

	private float HighestD(int index) {
		float nHighest = (((float[]) m_objPercentDValueVector.elementAt(index))[0]);
		for (int i = index; i > index - m_nKDPeriod; i--) {
			if (((((float[]) m_objPercentDValueVector.elementAt(i))[0]) > nHighest)) {
				nHighest = (((float[]) m_objPercentDValueVector.elementAt(i))[0]);
			}
		}
		return nHighest;
	}

	/**
	 * Builds one MACD value per tick from m_nLTP. It returns early with everything cleared when
	 * there are fewer ticks than the longer period. It reuses the current vector unless
	 * m_bSaveVector is set or the vector is empty. It leaves m_nFirstMV, m_nSecondMV and both step
	 * changes describing the final tick, the state computeLastTick continues from.
	 */
	@SuppressWarnings("unchecked")
	private Vector computeExponentialMACDLTPCoordinates(Vector<Tick> p_objData, int nWidth, int nHeight, int nScrollIndex, int nEndIndex,
			int nPeriod, float px, float py) {
		if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > p_objData.size()) {
			clearAllVector();
			m_objMACDDataValueVector = null;
			m_objMACDDataValueVector = new Vector<float[]>(0);
			return m_objMACDDataValueVector;
		}
		if (m_bSaveVector == true || m_objMACDDataValueVector.isEmpty() || m_objMACDDataValueVector == null) {
			float nValue;
			float nAlpha = 0;
			// clearAllVector also empties the four stochastic vectors; computeCoordinates replaces
			// them right after this call.
			clearAllVector();
			m_objMACDDataValueVector = null;
			// Initial capacity is about 1.2 times the tick count and growth is 0.2 times it; 1000
			// ticks give a capacity of 1200 and an increment of 200, leaving room for live ticks
			// before a resize.
			m_objMACDDataValueVector = new Vector<float[]>(Math.round(p_objData.size() * 1.2f), Math.round(p_objData.size() * 0.2f));

			m_nShortTermExponentional = 2 / ((float) m_nShortTermMovingAveragePeriod + 1);

			m_nLongTermExponentional = 2 / ((float) m_nLongTermMovingAveragePeriod + 1);
			m_nFirstMV = 0;
			nValue = 0;
			float nMin, nMax;
			nMax = p_objData.elementAt(p_objData.size() - 1).m_nLTP;
			nMin = p_objData.elementAt(p_objData.size() - 1).m_nLTP;
			// The short EMA is seeded with the simple average of the first
			// m_nShortTermMovingAveragePeriod prices, summed from index period-1 down to 0; the
			// bounds check keeps the sum inside the data. A period of 1 or less seeds with 0
			// instead.
			for (int i = m_nShortTermMovingAveragePeriod - 1; i >= 0; i--) {
				if (i < p_objData.size() && i >= 0) {
					m_nFirstMV = m_nFirstMV + p_objData.elementAt(i).m_nLTP;
				}
			}
			if (m_nShortTermMovingAveragePeriod > 1) {
				m_nFirstMV = m_nFirstMV / m_nShortTermMovingAveragePeriod;
			} else {
				m_nFirstMV = 0;
			}
			nValue = 0;
			// Takes one EMA step with the price at index short-1. With period 23 (weight 2/24), a
			// seed of 100 and a price of 112 give 112*0.0833 + 100*0.9167 = 101.0.
			nValue = (p_objData.elementAt(m_nShortTermMovingAveragePeriod - 1).m_nLTP) * m_nShortTermExponentional
					+ m_nFirstMV * (1 - m_nShortTermExponentional);
			m_nFirstMV = nValue;
			m_nSecondMV = 0;
			// The long EMA is seeded with the simple average of the first
			// m_nLongTermMovingAveragePeriod prices. Unlike the short EMA it takes no step here,
			// so its first step happens inside the main loop.
			for (int i = m_nLongTermMovingAveragePeriod - 1; i >= 0; i--) {
				if (i < p_objData.size() && i >= 0) {
					m_nSecondMV = m_nSecondMV + p_objData.elementAt(i).m_nLTP;
				}
			}
			if (m_nLongTermMovingAveragePeriod > 1) {
				m_nSecondMV = m_nSecondMV / m_nLongTermMovingAveragePeriod;
			} else {
				m_nSecondMV = 0;
			}
			float nValue1 = 0;
			// Advances the short EMA through indices short to long-2, so it is current up to index
			// long-2 when the main loop begins at long-1; with 23 and 50 this covers 23..48. If
			// the short period is not below the long one, the loop does nothing.
			for (int i = m_nShortTermMovingAveragePeriod; i < m_nLongTermMovingAveragePeriod - 1; i++) {
				nValue = (p_objData.elementAt(i).m_nLTP) * m_nShortTermExponentional + m_nFirstMV
						* (1 - m_nShortTermExponentional);
				m_nFirstMV = nValue;

			}
			// Indices below max(short,long)-1 get filler entries, 49 of them with periods 23 and
			// 50. From there each tick advances both EMAs once and stores their difference. The
			// value before each step is kept so the step's change can be saved in m_nDiffFirstMV
			// and m_nDiffSecondMV.
			for (int i = 0; i < p_objData.size(); i++) {
				if (i < Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) - 1) {
					m_objMACDDataValueVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });

				} else {
					// nValue still holds the short EMA from the previous step, so subtracting it
					// after the step gives this tick's change.
					m_nDiffFirstMV = nValue;
					nValue = (p_objData.elementAt(i).m_nLTP) * m_nShortTermExponentional + m_nFirstMV
							* (1 - m_nShortTermExponentional);
					m_nDiffFirstMV = nValue - m_nDiffFirstMV;

					m_nFirstMV = nValue;
					m_nDiffSecondMV = m_nSecondMV;
					float nEma = (p_objData.elementAt(i).m_nLTP) * m_nLongTermExponentional + m_nSecondMV
							* (1 - m_nLongTermExponentional);
					m_nSecondMV = nEma;
					m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
					float fvalue1 = nValue - nEma;
					if (fvalue1 > nMax) {
						nMax = fvalue1;
					}
					if (fvalue1 < nMin) {
						nMin = fvalue1;
					}

					m_objMACDDataValueVector.add(new float[] { fvalue1 });
				}

			}
		}

		return m_objMACDDataValueVector;
	}

	/**
	 * Brings the series up to date for the last tick without a full rebuild. When the tick count
	 * equals the MACD length, the last tick is being revised: both EMAs roll back by their stored
	 * step changes and every series drops its last entry before recomputing. Each call appends one
	 * entry per series. So it must run once per tick added since the last full computeCoordinates,
	 * which must already have filled %D and %DD.
	 */
	public synchronized void computeLastTick(Vector<Tick> p_objData) {

		float nFirstAlpha;
		float nSecondAlpha;
		float nFastStoch = (float) 0.5;
		float nValue = 0;

		// Uses the same short-data guard as the full pass; everything is cleared but no vector
		// object is replaced.
		if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > p_objData.size()) {
			clearAllVector();

			return;
		}

		nFirstAlpha = 2 / ((float) m_nShortTermMovingAveragePeriod + 1);
		nSecondAlpha = 2 / ((float) m_nLongTermMovingAveragePeriod + 1);
		// Rollback example: a short EMA of 101.0 with a step change of 1.0 returns to 100.0, its
		// value before the revised tick, so the repeated step starts from the right state.
		if (p_objData.size() == m_objMACDDataValueVector.size()) {

			m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;

			m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
			m_objMACDDataValueVector.remove(m_objMACDDataValueVector.size() - 1);
			
			m_objPercentKValueVector.remove(m_objPercentKValueVector.size() - 1);
			m_objPercentDValueVector.remove(m_objPercentDValueVector.size() - 1);
			m_objPercentKKValueVector.remove(m_objPercentKKValueVector.size() - 1);
			m_objPercentDDValueVector.remove(m_objPercentDDValueVector.size() - 1);

		}

		// Holding the output vector's monitor keeps other code that locks this Vector, including
		// its own synchronized methods, from seeing %DD between the append steps.
		synchronized (m_objPercentDDValueVector) {
			int lastIndex = p_objData.size() - 1;

			nValue = 0;
			nValue = (p_objData.elementAt(lastIndex).m_nLTP);
			m_nDiffFirstMV = m_nFirstMV;
			nValue = (p_objData.elementAt(lastIndex).m_nLTP) * nFirstAlpha + m_nFirstMV * (1 - nFirstAlpha);
			m_nFirstMV = nValue;
			m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
			m_nDiffSecondMV = m_nSecondMV;
			float nValue1 = 0;
			nValue1 = (p_objData.elementAt(lastIndex).m_nLTP) * nSecondAlpha + m_nSecondMV * (1 - nSecondAlpha);
			m_nSecondMV = nValue1;
			m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
			m_objMACDDataValueVector.add(new float[] { nValue - nValue1 });

			// The new %K, %D, %KK and %DD use the same formulas as the full pass. Each comes from
			// the last entry of the series before it, with the stochastic window ending at the
			// newest index.
			float nLowest = Lowest(m_objMACDDataValueVector.size() - 1);

			float nDiffHighLowPrice = Highest(m_objMACDDataValueVector.size() - 1) - nLowest;
			if (nDiffHighLowPrice > 0) {

				float nCalculatedK = 100 * ((((float[]) m_objMACDDataValueVector.elementAt(m_objMACDDataValueVector.size() - 1))[0] - nLowest) / nDiffHighLowPrice);
				m_objPercentKValueVector.add(new float[] { nCalculatedK });
			} else {
				float nCalculatedK = (((float[]) m_objMACDDataValueVector.elementAt(m_objMACDDataValueVector.size() - 1))[0]);
				m_objPercentKValueVector.add(new float[] { nCalculatedK });

			}
			float nCurrentDValue = (((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0])
					+ (nFastStoch * ((((float[]) m_objPercentKValueVector.elementAt(m_objPercentKValueVector.size() - 1))[0]) - (((float[]) m_objPercentDValueVector
							.elementAt(m_objPercentDValueVector.size() - 1))[0])));
			m_objPercentDValueVector.add(new float[] { nCurrentDValue });

			float nLowest1 = LowestD(m_objPercentDValueVector.size() - 1);

			float nDiffHighLowPrice1 = HighestD(m_objPercentDValueVector.size() - 1) - nLowest1;
			if (nDiffHighLowPrice1 > 0) {

				float nCalculatedK1 = 100 * ((((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0] - nLowest1) / nDiffHighLowPrice1);
				m_objPercentKKValueVector.add(new float[] { nCalculatedK1 });
			} else {
				float nCalculatedK1 = (((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0]);
				m_objPercentKKValueVector.add(new float[] { nCalculatedK1 });

			}
			float nCurrentDValue1 = (((float[]) m_objPercentDDValueVector.elementAt(m_objPercentDDValueVector.size() - 1))[0])
					+ (nFastStoch * ((((float[]) m_objPercentKKValueVector.elementAt(m_objPercentKKValueVector.size() - 1))[0]) - (((float[]) m_objPercentDDValueVector
							.elementAt(m_objPercentDDValueVector.size() - 1))[0])));
			// Clamps to 0..100 as the full pass does; using > and < here gives the same result as
			// >= and <= there.
			if (nCurrentDValue1 > 100) {
				nCurrentDValue1 = 100;

			} else {
				if (nCurrentDValue1 < 0) {
					nCurrentDValue1 = 0;
				}

			}
			m_objPercentDDValueVector.add(new float[] { nCurrentDValue1 });

		}

	}

	/**
	 * Performs the same steps as computeLastTick line for line, so both leave the series in the
	 * same state. Any change to the formula has to be made in both methods.
	 */
	public synchronized void computeLastTick1(Vector<Tick> p_objData) {

		float nFirstAlpha;
		float nSecondAlpha;
		float nFastStoch = (float) 0.5;
		float nValue = 0;

		if (Math.max(m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod) > p_objData.size()) {
			clearAllVector();

			return;
		}

		nFirstAlpha = 2 / ((float) m_nShortTermMovingAveragePeriod + 1);
		nSecondAlpha = 2 / ((float) m_nLongTermMovingAveragePeriod + 1);
		if (p_objData.size() == m_objMACDDataValueVector.size()) {

			m_nFirstMV = m_nFirstMV - m_nDiffFirstMV;

			m_nSecondMV = m_nSecondMV - m_nDiffSecondMV;
			m_objMACDDataValueVector.remove(m_objMACDDataValueVector.size() - 1);
			m_objPercentKValueVector.remove(m_objPercentKValueVector.size() - 1);
			m_objPercentDValueVector.remove(m_objPercentDValueVector.size() - 1);
			m_objPercentKKValueVector.remove(m_objPercentKKValueVector.size() - 1);
			m_objPercentDDValueVector.remove(m_objPercentDDValueVector.size() - 1);

		}

		synchronized (m_objPercentDDValueVector) {
			int lastIndex = p_objData.size() - 1;

			nValue = 0;
			nValue = (p_objData.elementAt(lastIndex).m_nLTP);
			m_nDiffFirstMV = m_nFirstMV;
			nValue = (p_objData.elementAt(lastIndex).m_nLTP) * nFirstAlpha + m_nFirstMV * (1 - nFirstAlpha);
			m_nFirstMV = nValue;
			m_nDiffFirstMV = m_nFirstMV - m_nDiffFirstMV;
			m_nDiffSecondMV = m_nSecondMV;
			float nValue1 = 0;
			nValue1 = (p_objData.elementAt(lastIndex).m_nLTP) * nSecondAlpha + m_nSecondMV * (1 - nSecondAlpha);
			m_nSecondMV = nValue1;
			m_nDiffSecondMV = m_nSecondMV - m_nDiffSecondMV;
			m_objMACDDataValueVector.add(new float[] { nValue - nValue1 });

			float nLowest = Lowest(m_objMACDDataValueVector.size() - 1);

			float nDiffHighLowPrice = Highest(m_objMACDDataValueVector.size() - 1) - nLowest;
			if (nDiffHighLowPrice > 0) {

				float nCalculatedK = 100 * ((((float[]) m_objMACDDataValueVector.elementAt(m_objMACDDataValueVector.size() - 1))[0] - nLowest) / nDiffHighLowPrice);
				m_objPercentKValueVector.add(new float[] { nCalculatedK });
			} else {
				float nCalculatedK = (((float[]) m_objMACDDataValueVector.elementAt(m_objMACDDataValueVector.size() - 1))[0]);
				m_objPercentKValueVector.add(new float[] { nCalculatedK });

			}
			float nCurrentDValue = (((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0])
					+ (nFastStoch * ((((float[]) m_objPercentKValueVector.elementAt(m_objPercentKValueVector.size() - 1))[0]) - (((float[]) m_objPercentDValueVector
							.elementAt(m_objPercentDValueVector.size() - 1))[0])));
			m_objPercentDValueVector.add(new float[] { nCurrentDValue });

			float nLowest1 = LowestD(m_objPercentDValueVector.size() - 1);

			float nDiffHighLowPrice1 = HighestD(m_objPercentDValueVector.size() - 1) - nLowest1;
			if (nDiffHighLowPrice1 > 0) {

				float nCalculatedK1 = 100 * ((((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0] - nLowest1) / nDiffHighLowPrice1);
				m_objPercentKKValueVector.add(new float[] { nCalculatedK1 });
			} else {
				float nCalculatedK1 = (((float[]) m_objPercentDValueVector.elementAt(m_objPercentDValueVector.size() - 1))[0]);
				m_objPercentKKValueVector.add(new float[] { nCalculatedK1 });

			}
			float nCurrentDValue1 = (((float[]) m_objPercentDDValueVector.elementAt(m_objPercentDDValueVector.size() - 1))[0])
					+ (nFastStoch * ((((float[]) m_objPercentKKValueVector.elementAt(m_objPercentKKValueVector.size() - 1))[0]) - (((float[]) m_objPercentDDValueVector
							.elementAt(m_objPercentDDValueVector.size() - 1))[0])));
			if (nCurrentDValue1 > 100) {
				nCurrentDValue1 = 100;

			} else {
				if (nCurrentDValue1 < 0) {
					nCurrentDValue1 = 0;
				}

			}
			m_objPercentDDValueVector.add(new float[] { nCurrentDValue1 });

		}

	}

	/**
	 * Empties all five series in place, so callers holding these Vector objects see them empty.
	 * The EMA state fields are not reset.
	 */
	public void clearAllVector() {
		m_objPercentKValueVector.clear();
		m_objMACDDataValueVector.clear();
		m_objPercentDValueVector.clear();
		m_objPercentKKValueVector.clear();
		m_objPercentDDValueVector.clear();
	}

	/**
	 * Studies (m_nStudyORIndicator == 1) plot on the fixed cycle axis; overlays scale to the price
	 * range, and highlight flag 0 draws them in the highlight colour.
	 */
	public synchronized void draw(Graphics gr, Vector p_objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float px,
			float py, int nHighlightFlag) {

		if (m_nStudyORIndicator == 1) {
			if (m_objPercentDDValueVector.size() > 0) {

				m_objChartGenerator.generateChart(gr, m_objPercentDDValueVector, nWidth, nHeight, nStartIndex, nEndIndex, px, py,m_nSchaffTrendMax , m_nSchaffTrendMin, 0, m_nChartTemplateType,
						m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
			}
		} else if (nHighlightFlag == 0) {
			if (m_objPercentDDValueVector.size() > 0) {
				// The price-scaled branches pass the LTP range as the main scale and the Schaff
				// range with flag 1 as a second scale. Every branch draws nothing while %DD is
				// empty.
				m_objChartGenerator.generateChart(gr, m_objPercentDDValueVector, nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_nLTPMax, m_nLTPMin, 0,
						m_nChartTemplateType, m_nYAxisData, m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, false, m_objLineStyle, true,m_nSchaffTrendMax , m_nSchaffTrendMin, 1, m_nPointChartSize);
			}
		} else {
			if (m_objPercentDDValueVector.size() > 0) {
				m_objChartGenerator.generateChart(gr, m_objPercentDDValueVector, nWidth, nHeight, nStartIndex, nEndIndex, px, py, m_nLTPMax , m_nLTPMin , 0,
						m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, true,m_nSchaffTrendMax, m_nSchaffTrendMin, 1,
						m_nPointChartSize);
			}
		}
	}

	/**
	 * Stores plotterObj as m_objPlotter after showing the menu; later menu actions such as
	 * actionPerformed, setPeriod and setMethodType work on that plotter. The AWT menu is added to
	 * the plotter only while it has no parent.
	 */
	public void showPopMenu(MouseEvent Mouseevent, Plotter plotterObj) 
	{
		createPopUpMenu();
		if(m_objPopupMenu != null)
		{
			if (null == m_objPopupMenu.getParent()) 
			{
				plotterObj.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(plotterObj, Mouseevent.getX(), Mouseevent.getY());

		}else
		{
			m_objJPopupMenu.show(plotterObj, Mouseevent.getX(), Mouseevent.getY());
		}
		m_objPlotter = plotterObj;
	}

	/**
	 * Opens the configuration frame only for the configure command. Every command, that one
	 * included, is then passed on to GeneralMethods.setPopUpAction.
	 */
	public void actionPerformed(ActionEvent obj) {
		if (obj.getActionCommand().equals("Configure Schaff Trend Cycle")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("Configure Schaff Trend Cycle", m_objMainFrameClass, m_objPlotter, this, obj);

	}

	public synchronized int getPeriod() {
		return m_nKDPeriod;
	}

	public String[] getArray(int p_nIndex) {
		return null;
	}

	/**
	 * offSetType picks which setting to take and reads the p_nPeriod slot with the same index; for
	 * example, 2 reads p_nPeriod[2] into the KD period. So the array must reach that index, and
	 * values are truncated to int. A study recomputes and replots at once. A price-scaled instance
	 * marks the MACD for rebuild and has its plotter refresh the range and restart.
	 */
	public void setPeriod(float[] p_nPeriod, int offSetType) {
		m_bSetCalcPeriod = true;
		if (offSetType == 0) {
			m_nShortTermMovingAveragePeriod = (int) p_nPeriod[0];

		} else if (offSetType == 1) {
			m_nLongTermMovingAveragePeriod = (int) p_nPeriod[1];

		} else if (offSetType == 2) {
			m_nKDPeriod = (int) p_nPeriod[2];

		} else if (offSetType == 3) {
			m_nFastSCPeriod = (int) p_nPeriod[3];

		} else if (offSetType == 4) {
			m_nSlowSCPeriod = (int) p_nPeriod[4];

		}
		if (m_nStudyORIndicator == 1) {
			m_objMainFrameClass.setOffset(m_nOffsetPeriodSchaffTrendCycle);
			computeAndDrawMACD();
			m_objMainFrameClass.scroll_Value_Update(true);
		} else {
			m_bSaveVector = true;
			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.setNewPlotterMinMax();
			// set Offset Period for the plotter..
			m_objMainFrameClass.setOffset(m_nOffsetPeriodSchaffTrendCycle);
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();
		}
	}

	@SuppressWarnings("unchecked")
	protected void computeAndDrawMACD() {
		if (m_nStudyORIndicator == 1) {
			for (int index = 0; index < m_objPlotter.m_objIndicatorConfigListVector.size(); index++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(index).setComputeFlag(true);
			}

			Vector indicatorVector = new Vector();
			m_bSaveVector = true;
			indicatorVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0,
					m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(indicatorVector);
		} else {
			m_bSaveVector = true;
			m_objPlotter.setNewPlotterMinMax();
		}

		m_objPlotter.start();
	}

	/**
	 * For a study with default periods, the text is the localized name, then [23,50,10], a colon
	 * and the formatted %DD value at nStartIndex + nIndex. Instances in any other role get null.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

		String str = "";
		if (m_nStudyORIndicator == 1) {
			try {
				// The range check uses nIndex alone while the read uses nStartIndex + nIndex; an index
				// past the end is caught below and yields "".
				if (nIndex >= 0 && nIndex <= (m_objPercentDDValueVector.size() - 1)) {
					str = m_objMainFrameClass.getStringToCorrespondingKey(toString()) + "[" + m_nShortTermMovingAveragePeriod + ","
							+ m_nLongTermMovingAveragePeriod + "," + m_nKDPeriod + "]" + ":"

							+ m_objPlotter.m_objNumberFormat.format((((float[]) m_objPercentDDValueVector.get(nStartIndex + nIndex))[0]));
					return str;
				} else {
					return str;
				}

			} catch (Exception e) {
				System.out.println("Display Text in SchaffTrendCycle......");
				return "";

			}
		}
		return null;
	}

	public void setGeneralConfigPanel(Plotter plotterObj) {
		m_objPlotter = plotterObj;
	}

	/**
	 * Keeps the given dash array itself rather than a copy, rebuilds the stroke and repaints, so
	 * m_objPlotter must already be set.
	 */
	public void setWidthAndStyle(float width, float[] dash) {
		m_nLineWidth = width;
		m_objDashPattern = dash;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	public void setType(int p_nPeriod) {
		m_nSchaffTrendCycleMovingAverageType = p_nPeriod;

	}

	/**
	 * Reads colors[0] as the up colour and colors[1] as the down colour, so the array needs at
	 * least two entries.
	 */
	public void setColor(Color colors[], int nEntry) {

		m_objUpTrendColor = colors[0];
		m_objDownTrendColor = colors[1];
		m_objPlotter.start();
	}

	/**
	 * nValue selects the setting and index carries its new value. Code 9 sets the point size to
	 * 2*index+2, so index 1 gives 4. For a study: 0 sets the chart type, 1 creates the price
	 * indicator stored at key index (0 does nothing), 2 sets the input index, and 8 sets the type
	 * and recomputes. For a price-scaled instance, 0 also records the previous chart type and 1
	 * marks the MACD for rebuild. Every code sets m_bSetCalcPeriod.
	 */
	public void setMethodType(int index, int nValue) {
		m_bSetCalcPeriod = true;
		if (nValue == 9) {
			m_nPointChartSize = index + index + 2;
			m_objPlotter.start();
		} else {
			if (m_nStudyORIndicator == 1) {

				if (nValue == 0) {
					m_nChartTemplateType = GeneralMethods.setChartType(index);
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter,
							this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}

				else if (nValue == 1) {
					if (index == 0)
						return;
					String strClassName = null;
					// String.valueOf turns a missing key into the text "null", which is then
					// passed to createIndicator.
					strClassName = String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index)));
					m_objMainFrameClass.createIndicator(strClassName, m_objPlotter);

				} else if (nValue == 2) {
					m_nChartInputIndex = index;
					computeAndDrawMACD();

				} else if (nValue == 8) {
					m_nSchaffTrendCycleMovingAverageType = index;
					computeAndDrawMACD();
					GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter,
							this);
					m_objPlotter.setNewPlotterMinMax();
					m_objPlotter.start();
				}

			}

			else if (nValue == 0) {

				m_nChartTemplateType = GeneralMethods.setChartType(index);
				m_nPrevChartTemplateType = m_nChartTemplateType;
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}

			else if (nValue == 1) {
				m_bSaveVector = true;
				m_objPlotter.setIndicatorMaxMin(this);
				m_objPlotter.start();
			} else if (nValue == 2) {
				m_nChartInputIndex = index;
				computeAndDrawMACD();

			}

			else if (nValue == 8) {
				m_nSchaffTrendCycleMovingAverageType = index;
				computeAndDrawMACD();
				GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();
			}
		}

	}

	/**
	 * Builds the descriptor string for the configuration screen, starting from
	 * GeneralMethods.styleWidthHideAndShow: segments are joined by "#|" and fields by "|". Each
	 * period entry carries its current value, the bounds 1 and Integer.MAX_VALUE, and the width
	 * and both dashes. The 0, 1 and 2 after the short, long and KD entries match the offSetType
	 * values setPeriod maps to those fields. Chart-type choices are "~"-separated, and a study
	 * also gets the list of price indicators.
	 */
	public String getComponentsList() {
		int nChartIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		String m_strChartType = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		// Reloads the default flag from the properties each time the descriptor is built.
		this.m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty("SchaffTrendCycle_SetDefault", String
				.valueOf(false)));
		String str = "";
		// Joins the hash values for keys "0" up to size-1, each followed by "~"; a missing key
		// adds the text null.
		for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
			str += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
		}
		String str1;
		str1 = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern,
				m_nPointChartSize);
		str1 += "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ShortPeriod") + "#|" + 5003 + "|" + 1
				+ "|" + "0" + "|" + m_nShortTermMovingAveragePeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|"
				+ m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("LongPeriod") + "#|" + 5003 + "|" + 1
				+ "|" + "1" + "|" + m_nLongTermMovingAveragePeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|"
				+ m_objDashPattern[0] + "|" + m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Period") + "#|" + 5003 + "|" + 1 + "|"
				+ "2" + "|" + m_nKDPeriod + "|" + "1" + "|" + Integer.MAX_VALUE + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|"
				+ m_objDashPattern[1] + "#|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|" + 5004 + "|"
				+ "0" + "|" + "0" + "|" + m_strChartType + "|" + String.valueOf(nChartIndex);

		if (m_nStudyORIndicator == 1) {
			str1 += "#|" + 5001 + "|"
					+ m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + "#|" + 5004 + "|"
					+ "3" + "|" + "1" + "|" + str + "|" + 0;
		}
		return str1;
	}

	public void deleteIndicator() {

		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	/**
	 * Refreshes the shared array with the current colours and returns it, so callers get the same
	 * instance every time.
	 */
	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;

		return m_objColor;
	}

	/**
	 * A study always reports its fixed name. Any other role strips the study name from
	 * m_strIndicatorName and adds an "EMA" prefix when the type is 1.
	 */
	public String getIndicatorClassName() {
		String strName;
		if (m_nStudyORIndicator == 1) {
			return "SchaffTrendCycle";
		} else {
			strName = m_strIndicatorName.replace("SchaffTrendCycle", "");
			if (this.m_nSchaffTrendCycleMovingAverageType == 1) {
				strName = "EMA" + strName;
			}
			return strName;
		}
	}

	public void setIndicatorName(String p_strText) {
	}

	/**
	 * Only a study registers the given interface in the plotter's new-plotter list.
	 */
	public void setStudiesUsed(Plotter plotterObj, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {

		if (m_nStudyORIndicator == 1) {
			plotterObj.m_objNewPlotterIndicatorConfigListVector.add(objGeneralConfigFrameInterface);
		}
	}

	public int getChartType() {
		return m_nChartTemplateType;
	}

	public int getYAxisData() {
		return m_nYAxisData;
	}

	/**
	 * Adds reference lines at 10 and 90 on the study's 0..100 scale.
	 */
	public void createHorizontalLine() {
		if (m_nStudyORIndicator == 1) {
			if (m_nStudyORIndicator == 1) {
				createTwoHorizontalLines(10, "HorizontalLine1");
				createTwoHorizontalLines(90, "HorizontalLine2");
			}
		}
	}

	/**
	 * Adds a HorizontalLine at nPriceVal to m_objPlotter's indicator list. It registers a config
	 * entry for the line under p_strName that shares that list rather than copying it, so
	 * m_objPlotter must be set.
	 */
	public void createTwoHorizontalLines(int nPriceVal, String p_strName) {
		HorizontalLine objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(nPriceVal);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(p_strName, objGeneralConfigFrameClass);
	}

	public int getOffsetPeriod() {
		return m_nOffsetPeriodSchaffTrendCycle;
	}

	/**
	 * Stores the fixed -10..110 range, which holds only until the next computeCoordinates resets
	 * it to -20..120.
	 */
	public void setIndicatorMaxMinValue(float p_nMin, float p_nMax) {
		m_nSchaffTrendMax = 110;
		m_nSchaffTrendMin =-10;
	}

	public float getIndicatorMax() {
		return m_nSchaffTrendMax;
	}

	public float getIndicatorMin() {
		return m_nSchaffTrendMin;
	}

	/**
	 * Each stored entry has one element, so only dataIndex 0 is read; anything else returns the
	 * placeholder.
	 */
	public float getValue(int index, int dataIndex) {
		if (index >= 0 && index <= (m_objPercentDDValueVector.size() - 1) && dataIndex == 0) {
			return (((float[]) m_objPercentDDValueVector.elementAt(index))[dataIndex]);
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return this.toString();
	}

	/**
	 * dataIndex is the element index, so only dataIndex 0 returns data.
	 */
	public float getValue(int index, int dataIndex, int startIndex, int visibleCount) {

		if (index >= 0 && (startIndex + index) <= (m_objPercentDDValueVector.size() - 1) && dataIndex == 0) {
			return (((float[]) m_objPercentDDValueVector.get(startIndex + index))[dataIndex]);
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	/**
	 * Returns six values when the type is 5 and three otherwise. The constructor and loader keep
	 * the type at 0 or 1, so the six-value form appears only after setType or setMethodType code 8
	 * stores 5.
	 */
	public float[] getPeriodArray() {
		float[] com = new float[3];
		if (m_nSchaffTrendCycleMovingAverageType == 5) {
			com = new float[6];

			com[0] = m_nShortTermMovingAveragePeriod;
			com[1] = m_nLongTermMovingAveragePeriod;

			com[2] = m_nKDPeriod;
			com[3] = m_nFastSCPeriod;
			com[4] = m_nSlowSCPeriod;

			com[5] = m_nOffsetPeriodSchaffTrendCycle;
		} else {

			com[0] = m_nShortTermMovingAveragePeriod;
			com[1] = m_nLongTermMovingAveragePeriod;

			com[2] = m_nKDPeriod;
		}
		return com;
	}

	public void setCheckFlag(boolean p_bDefault, int index) {
		// Only index 100 writes the properties. Names and values pair up by position, so an entry
		// added to one array needs its partner at the same position in the other.
		if (index == 100)
		{
			m_bDefaultValues = p_bDefault;
			String strNames[] = { "Uptrend Color", "Downtrend Color",
					"Width", "Dash0", "Dash1",
					"ShortPeriod", "LongPeriod",

					"OffsetPeriod", "Apply Input",
					"Chart Type", "SetDefault",
					"Point Size", "Indicator Type",
					"FastSCPeriod", "SlowSCPeriod", };
			Object value[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1],
					m_nShortTermMovingAveragePeriod, m_nLongTermMovingAveragePeriod, m_nOffsetPeriodSchaffTrendCycle,
					m_nChartInputIndex, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize, m_nSchaffTrendCycleMovingAverageType,
					m_nFastSCPeriod, m_nSlowSCPeriod };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strNames, value, "SchaffTrendCycle");
		}
	}

	public boolean getCheckFlag(int index) {
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int nPrevChartTemplateType) {
		this.m_nPrevChartTemplateType = nPrevChartTemplateType;

	}

	public int getPreviousChartTemplateType() {
		// Chart type 7 falls back to the stored previous type; any other type is returned as is.
		if (m_nChartTemplateType != 7)
			return m_nChartTemplateType;
		else
			return m_nPrevChartTemplateType;
	}

	public int getStudyOrIndicatorType() {
		return m_nStudyORIndicator;
	}

	/**
	 * Returns 1 for a study and 3 for any other role.
	 */
	public int getActualTypeOfStudyOrIndicator() {
		if (m_nStudyORIndicator == 1) {
			return 1;
		} else {
			return 3;
		}
	}

	/**
	 * Clears the shared vector before returning it, so callers always get the same, empty
	 * instance.
	 */
	public Vector getSupportVector() {
		m_objSupportVector.clear();
		return m_objSupportVector;
	}

	public float getValueForPivotpointIntraDay(int nI, int nCount) {
		return 0;
	}

	public String getIndicatorString() {
		String str = "";
		for (int index = 0; index < m_objMainFrameClass.m_objPriceIndicatorHash.size(); index++) {
			str += String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(index))) + "~";
		}
		return str;

	}

	public void createSupportIndicators(GeneralizeConfigFrame objGen) {

	}

	public float getNearestLocation(int index, float value) {
		return 0;
	}

	public void computeCoordinates(Graphics gr, Vector p_ObjData, int nWidth, int nHeight, int nScrollIndex, int nEndIndex,
			int nPeriod, float px, float py, int nType, Vector<Tick> p_objTickData) {

	}

	/**
	 * Writes the fields in the order loadTemplateObject reads them: short, long and KD periods,
	 * horizontal line value, width, two dashes, up and down colours, chart type, height share,
	 * input index, hide flag, previous chart type, role, point size, type, and fast and slow
	 * periods. Any reorder must be made in both methods. A study's string starts with "@#|" and a
	 * price-scaled one with "#|1|", each followed by the class name.
	 */
	public String saveConfigurationString() {

		String str = "";
		String nShortPeriod = String.valueOf(m_nShortTermMovingAveragePeriod);
		String nLongPeriod = String.valueOf(m_nLongTermMovingAveragePeriod);
		String nKDPeriod = String.valueOf(m_nKDPeriod);
		String nHorizontlaLine = String.valueOf(m_nHorizontalLinePriceValue);
		String nWidth = String.valueOf(m_nLineWidth);
		String nDash0 = String.valueOf(m_objDashPattern[0]);
		String nDash1 = String.valueOf(m_objDashPattern[1]);
		String nUptrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String nDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String nChartType = String.valueOf(m_nChartTemplateType);
		// Height share of the centre panel in percent; a 150-pixel plotter in a 600-pixel panel
		// gives 25.0.
		String nNewPercentage = String.valueOf(((float) m_objPlotter.getHeight() / (float) m_objMainFrameClass.m_objCenterPanel
				.getHeight()) * 100);
		String nStudyOrIndicator = String.valueOf(m_nStudyORIndicator);
		String nSMovTyp = String.valueOf(m_nSchaffTrendCycleMovingAverageType);
		String nFastPeriod = String.valueOf(m_nFastSCPeriod);
		String nSlowPeriod = String.valueOf(m_nSlowSCPeriod);

		if (m_nStudyORIndicator == 1) {
			str = "@#|" + getClass().getName() + "|" + nShortPeriod + "|" + nLongPeriod + "|" + nKDPeriod + "|" + nHorizontlaLine + "|"
					+ nWidth + "|" + nDash0 + "|" + nDash1 + "|" + nUptrendColor + "|" + nDownTrendColor + "|" + nChartType + "|"
					+ nNewPercentage + "|" + m_nChartInputIndex + "|" + m_objPlotter.getHideUnhideIndicatorOnOff() + "|"
					+ m_nPrevChartTemplateType + "|" + nStudyOrIndicator + "|" + m_nPointChartSize + "|" + nSMovTyp + "|" + nFastPeriod
					+ "|" + nSlowPeriod;
		} else {
			str = "#|" + String.valueOf(1) + "|" + getClass().getName() + "|" + nShortPeriod + "|" + nLongPeriod + "|" + nKDPeriod + "|"
					+ nHorizontlaLine + "|" + nWidth + "|" + nDash0 + "|" + nDash1 + "|" + nUptrendColor + "|" + nDownTrendColor + "|"
					+ nChartType + "|" + nNewPercentage + "|" + m_nChartInputIndex + "|" + m_objPlotter.getHideUnhideIndicatorOnOff()
					+ "|" + m_nPrevChartTemplateType + "|" + nStudyOrIndicator + "|" + m_nPointChartSize + "|" + nSMovTyp + "|"
					+ nFastPeriod + "|" + nSlowPeriod;
		}

		return str;
	}

	/**
	 * Restores settings from a saved string, with the role in force before parsing choosing the
	 * layout. A study splits on "#", keeps the first token as StrData and reads its own fields
	 * from the second token after the class name; later tokens are child entries. Any other role
	 * splits on "|", keeps the first token and skips the second. Fields after the two colours are
	 * optional and fall back to defaults.
	 */
	public void loadTemplateObject(String indicator, TGraph objMainFrameClass) {

		StringTokenizer objStrToken;
		// tokenizer over the remaining plotter entries
		StringTokenizer parenToken;
		String strObject = indicator;
		String strClassName = "";
		String StrData = "";
		m_objMainFrameClass = objMainFrameClass;
		if (m_nStudyORIndicator == 1) {
			StringTokenizer pipeToken = null;

			parenToken = new StringTokenizer(strObject, "#");
			StrData = parenToken.nextToken();
			String strPlotterString = parenToken.nextToken();
			pipeToken = new StringTokenizer(strPlotterString, "|");
			String strPlotterClassName = pipeToken.nextToken();
			objStrToken = pipeToken;
		} else {
			objStrToken = new StringTokenizer(strObject, "|");
			parenToken = objStrToken;
			StrData = objStrToken.nextToken();
			objStrToken.nextToken();

			m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		}

		// These fields are required: nextToken throws NoSuchElementException when one is missing,
		// and parseInt or parseFloat throws NumberFormatException on bad text.
		m_nShortTermMovingAveragePeriod = Integer.parseInt(objStrToken.nextToken());
		m_nLongTermMovingAveragePeriod = Integer.parseInt(objStrToken.nextToken());
		m_nKDPeriod = Integer.parseInt(objStrToken.nextToken());

		m_nHorizontalLinePriceValue = Integer.parseInt(objStrToken.nextToken());
		m_nLineWidth = Float.parseFloat(objStrToken.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStrToken.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStrToken.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10f, m_objDashPattern, 0);
		String strUpTrendColor = objStrToken.nextToken();
		String strDownTrendColor = objStrToken.nextToken();

		// -1 is passed to addPlotter when the string carries no height share.
		float nDisplayPercentage = -1;
		if (objStrToken.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objStrToken.nextToken());
		} else {
			m_nChartTemplateType = 1;
		}
		if (objStrToken.hasMoreTokens()) {
			nDisplayPercentage = Float.parseFloat(objStrToken.nextToken());
		}

		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		if (objStrToken.hasMoreTokens()) {
			m_nChartInputIndex = Integer.parseInt(objStrToken.nextToken());
		} else {
			m_nChartInputIndex = 0;
		}

		String strHideUnhideIndicatorOnOff = "";
		if (objStrToken.hasMoreTokens()) {
			strHideUnhideIndicatorOnOff = objStrToken.nextToken();
		}
		if (objStrToken.hasMoreTokens()) {
			m_nPrevChartTemplateType = Integer.parseInt(objStrToken.nextToken());
		}
		if (objStrToken.hasMoreTokens()) {
			m_nStudyORIndicator = Integer.parseInt(objStrToken.nextToken());
		}
		if (objStrToken.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(objStrToken.nextToken());
		}

		if (objStrToken.hasMoreTokens()) {
			m_nSchaffTrendCycleMovingAverageType = Integer.parseInt(objStrToken.nextToken());
			// Types above 1 become 0 here, whereas the constructor turns them into 1; a missing
			// field gives 1.
			if (m_nSchaffTrendCycleMovingAverageType > 1) {
				m_nSchaffTrendCycleMovingAverageType = 0;
			}
		} else {
			m_nSchaffTrendCycleMovingAverageType = 1;
		}
		// The fast and slow periods are read as a pair, so a string with the fast period but no
		// slow one throws NoSuchElementException.
		if (objStrToken.hasMoreTokens()) {
			m_nFastSCPeriod = Integer.parseInt(objStrToken.nextToken());
			m_nSlowSCPeriod = Integer.parseInt(objStrToken.nextToken());

		} else {
			m_nFastSCPeriod = 2;
			m_nSlowSCPeriod = 30;
		}

		// For role 0 the previous chart type follows the current one. The exception is type 7,
		// which keeps a nonzero previous type and turns a previous 0 into 7.
		if (m_nStudyORIndicator == 0) {
			if (m_nChartTemplateType == 7 && m_nPrevChartTemplateType == 0) {
				m_nPrevChartTemplateType = m_nChartTemplateType;
			} else if (m_nChartTemplateType != 7)
				m_nPrevChartTemplateType = m_nChartTemplateType;
		}

		// Checks the role just read from the string, which can differ from the role that chose the
		// layout above.
		if (m_nStudyORIndicator == 1) {
			createPopUpMenu();
			// Registers with the main frame, adds a plotter sized by the saved share and adopts
			// the newest plotter as its own. The calls that follow rely on m_objPlotter being that
			// plotter.
			m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			m_objMainFrameClass.addPlotter(this, nDisplayPercentage);

			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();

			m_objPlotter = objPlotter;

			setStudiesUsed(objPlotter, this);
			objPlotter.setConfigFrame(this);
			objPlotter.setIndicatorMaxMin(this);
			createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(strHideUnhideIndicatorOnOff));

			// Each remaining "#" entry starts with a role number. 3 marks a tool, loaded only when
			// StrData is "true"; any other number marks an indicator. Both kinds are created by
			// reflection from "Chart." plus the class name, and a failure prints its stack trace
			// and skips that entry.
			while (parenToken.hasMoreTokens()) {
				String strContent = parenToken.nextToken();
				StringTokenizer commaToken1 = new StringTokenizer(strContent, "|");
				int nStudyOrIndicator = Integer.parseInt(commaToken1.nextToken());

				if (nStudyOrIndicator == 3) {
					if (StrData.equals("true")) {
						String strClassNameToTools = commaToken1.nextToken();
						try {

							Tools objTools = (Tools) Class.forName("Chart." + strClassNameToTools).newInstance();
							objTools.loadTemplateObject(strContent, m_objMainFrameClass);
							objPlotter.m_objToolsTickListVector.addElement(objTools);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					String strClassNameToIndicators = commaToken1.nextToken();

					try {
						Indicator objIndicator = (Indicator) Class.forName("Chart." + strClassNameToIndicators).newInstance();
						objIndicator.loadTemplateObject(strContent, m_objMainFrameClass);
						objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
						GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector
								.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);

						String indicatorClassName = objGeneralConfigFrameInterface.getIndicatorClassName();

						GeneralConfigFrameClass objGeneralCongFrameClass = new GeneralConfigFrameClass();

						objGeneralCongFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
						objGeneralCongFrameClass.m_objPlotter = objPlotter;

						objPlotter.setIndicatorMaxMin((Indicator) objGeneralConfigFrameInterface);
						// The config entry gets a shallow copy of the indicator list as it stands
						// now, so later additions do not appear in copies taken earlier.
						objGeneralCongFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector
								.clone();

						objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName, objGeneralCongFrameClass);

						if (objGeneralConfigFrameInterface instanceof Indicator) {
							((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
			// Rebuilds the stroke from the loaded width and dashes and repaints the plotter.
			setIndicatorStroke(objPlotter);
		}

	}

	/**
	 * Works with getOperandDataIndexsList: there is one operand, named by toString, whose values
	 * sit at data index 0 of each stored entry.
	 */
	public String[] getOperandNamesList() {
		String[] str = new String[1];
		str[0] = this.toString();
		return str;
	}

	public int[] getOperandDataIndexsList() {
		int nIndex[] = new int[1];
		nIndex[0] = 0;
		return nIndex;
	}

	/**
	 * Returns the same live %DD vector as getNewPlotterIndicatorVector, with the same staleness
	 * after a full rebuild.
	 */
	public Vector getIndicatorVector() {

		return m_objPercentDDValueVector;
	}
}
