/*
 * Computes monthly pivot, resistance and support levels for a chart indicator and draws them as
 * flat lines over the intraday bars. computeCoordinates turns monthly Tick bars, cached or
 * fetched, into float rows and passes them to computeYearlyPivotPointCoordinates, which fills
 * m_objPivotPointVector with one nine-level row per bar. draw then hands that vector to
 * drawWeklyPivotPoint, which paints the newest row's levels across the visible bars. The
 * m_bSetCalcPeriod flag ties the steps together: setMethodType raises it to ask for a recompute,
 * and the compute step clears it. Settings come from TGraph properties or a '|'-separated template
 * string, and go back out through saveConfigurationString and setCheckFlag.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Each row in m_objPivotPointVector is a float[9] in the order P, R1, R2, S1, S2, R3, R4, S3, S4.
 * The colour arrays used by setColor and getIndicatorsColor run P, R1, R2, R3, R4, S1, S2, S3, S4
 * instead, so an index that is right for one layout is not right for the other.
 */
public class MonthlyPivotPoint implements Indicator, GeneralConfigFrameInterface {

	/**
	 * One colour per level. The constructor reads them from properties, with blue for P, red for
	 * resistances and green for supports; loadTemplateObject and setColor replace them.
	 */
	private Color m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color, m_objRes4Color,
			m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color;
	/**
	 * Stroke width for every level line; it is also written into the template string and shown as
	 * the selected weight in getComponentsList.
	 */
	private float m_nLineWidth;
	/**
	 * Plotter this indicator belongs to, set by setGeneralConfigPanel. draw, getArray, setColor,
	 * setMethodType, setCheckFlag and deleteIndicator all dereference it, so it must be set before
	 * any of them runs.
	 */
	private Plotter m_objPlotter;
	private int m_nPivotPointType;
	/**
	 * Lower bound of the price axis, supplied through setLTPMin and fed into the value-to-pixel
	 * conversion in drawWeklyPivotPoint.
	 */
	private float m_nLTPMin;
	/**
	 * Chooses how P is averaged, 0 to 7, in the order of the '(H+L+C)/3~...' list in
	 * getComponentsList and of the branches in computeYearlyPivotPointCoordinates.
	 * getOperandNamesList also uses it to index an eight-entry array.
	 */
	private int m_nPivotPointIndex;
	/**
	 * Chooses the level formula: 0 Standard, 1 Camarilla, 2 Woodie, 3 Floor, 4 Fibonacci, matching
	 * the list order in getComponentsList.
	 */
	private int m_nPivotFormulaIndex;
	/**
	 * After a compute pass these four hold the high, low, open and close of the second-to-last
	 * input bar, because each loop step stores the previous bar.
	 */
	private float m_nIntradayHigh = 0;
	private float m_nIntradayLow = 0;
	private float m_nIntradayOpen = 0;
	private float m_nIntradayClose = 0;
	private boolean m_bCheckDayFlag = true;

	/**
	 * Computed levels, one float[9] row per monthly bar. Row 0 is filled with
	 * INFOFEED_DEFAULT_Y_VALUE because it has no earlier bar to derive from. This field is null
	 * after the no-argument constructor until loadTemplateObject replaces it.
	 */
	Vector m_objPivotPointVector;

	Vector m_objPivotPointIntraDayVector = new Vector(0);

	/**
	 * Recompute request. It is true at construction, raised by setMethodType for averaging or
	 * formula changes, and cleared once computeYearlyPivotPointCoordinates has rebuilt the rows.
	 * While it is false and rows exist, computeCoordinates returns without doing any work.
	 */
	private boolean m_bSetCalcPeriod = true;

	private TGraph m_objMainFrameClass;

	/**
	 * getIndicatorsColor refills and returns this same array on every call.
	 */
	private Color[] m_objColor1 = new Color[9];

	/**
	 * Axis range reported to the plotter. After a compute it spans bar 0's close and every row's
	 * R2 and S2, unless setIndicatorMaxMinValue overwrites it afterwards.
	 */
	private float m_nPivotPointMax = 0.0f;

	private float m_nPivotPointMin = 0.0f;

	/**
	 * Start index of the last draw call, kept so getArray offsets its row index the same way.
	 */
	private int m_nNewStartIndex = 0;

	/**
	 * When true, lines are drawn only over bars of the last day in the data, and getValue answers
	 * only for that day. When false, drawing steps through every day after the first one.
	 */
	private boolean m_bLastDayTick = true;

	/**
	 * Day key (m_nDateTime divided by 1000000) of the newest main-data bar, recorded at each
	 * compute.
	 */
	private long m_nDate = 0;

	private float m_nPivotPoint1 = 0.0f;

	private float m_nResistor1 = 0.0f;

	/**
	 * Each compute step copies R2 and S2 of the row just added here, so after a pass they hold the
	 * newest row's values.
	 */
	private float m_nResistor2 = 0.0f;

	private float m_nResistor3 = 0.0f;

	private float m_nResistor4 = 0.0f;

	private float m_nSupportPoint1 = 0.0f;

	private float m_nSupportPoint2 = 0.0f;

	private float m_nSupportPoint3 = 0.0f;

	private float m_nSupportPoint4 = 0.0f;

	/**
	 * Number of input rows handled by the last compute pass.
	 */
	private int m_nDataEndIndex = 0;

	/**
	 * Empty until getCount or setIndicatorName sets it, so until then getArray's first cell and
	 * getIndicatorName return "".
	 */
	private String m_strIndicatorName = "";

	/**
	 * LINE_CHART or INVISIBLE_CHART; draw paints only for LINE_CHART.
	 */
	private int m_nChartTemplateType;

	private boolean m_bDefaultValues;

	/**
	 * Chart type to go back to while the current one is INVISIBLE_CHART; see
	 * getPreviousChartTemplateType.
	 */
	private int m_nPrevChartTemplateType;

	/**
	 * Monthly Tick bars. computeCoordinates fetches them once through the handler and reuses them
	 * on later passes while the list is not empty.
	 */
	protected Vector m_objYearlyPivotPointData = new Vector(0);

	/**
	 * Formats label values with at least one integer digit and two decimals: 1234.5 becomes
	 * "1234.50" and 0.456 becomes "0.46".
	 */
	NumberFormat m_objNumberformat = new DecimalFormat("#0.00");

	/**
	 * Draws text labels beside the lines when true. It is saved as the last template field and
	 * under the MonthlyPPLable property.
	 */
	private boolean m_bPivotPointLable = false;

	/**
	 * Raised when a new day is passed, or, in last-day mode, by each bar before the last day. It
	 * is cleared after the next drawn segment, so each label is printed once per stretch. Because
	 * it is a field, its value carries over into the next draw call.
	 */
	private boolean m_bPivotPointMappingLable = false;

	/**
	 * Row whose values the labels print. drawWeklyPivotPoint counts it up by day changes, or sets
	 * it to the last row in last-day mode.
	 */
	private int m_nPivotIntradayCount;

	/**
	 * Day key of the last day counted into m_nPivotIntradayCount.
	 */
	private long m_nPivotIntradayMappingDate;

	private Font m_objPivotLabelFont = new Font("Verdana", Font.PLAIN, 11);

	/**
	 * Leaves the main frame, the colours and m_objPivotPointVector null, so loadTemplateObject
	 * must run before any drawing or computing.
	 */
	public MonthlyPivotPoint() {
	}

	/**
	 * Reads every setting from TGraph.m_objProperties under keys of the form toString() + "_" +
	 * name. For example, "MonthlyPivotPoint_Width" defaults to "1.0". A stored number that does
	 * not parse makes Integer.valueOf or Float.valueOf throw NumberFormatException out of the
	 * constructor; the Boolean reads instead fall back to false for any text other than "true".
	 */
	public MonthlyPivotPoint(TGraph _objMainFrameClass) {

		m_objMainFrameClass = _objMainFrameClass;

		// Called before the reads below, all of which go to the static TGraph.m_objProperties.
		m_objMainFrameClass.loadProperties();
		m_objYearlyPivotPointData = new Vector(0);

		// The averaging index defaults to 0, (H+L+C)/3. The formula index read next also defaults
		// to 0, Standard.
		m_nPivotPointIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "PivotPointIndex", String.valueOf(0))).intValue();

		m_nPivotFormulaIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "PivotFormulaIndex", String.valueOf(0))).intValue();

		m_objPivotPointVector = new Vector(0);

		m_objPivotPointColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_"
				+ "PivotPointColor", String.valueOf(Color.BLUE));

		m_objRes1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res1Color",
				String.valueOf(Color.RED));

		m_objRes2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res2Color",
				String.valueOf(Color.RED));

		m_objRes3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res3Color",
				String.valueOf(Color.RED));

		m_objRes4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Res4Color",
				String.valueOf(Color.RED));

		m_objSupp1Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_"
				+ "Supp1Color", String.valueOf(Color.GREEN));

		m_objSupp2Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_"
				+ "Supp2Color", String.valueOf(Color.GREEN));

		m_objSupp3Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_"
				+ "Supp3Color", String.valueOf(Color.GREEN));

		m_objSupp4Color = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_"
				+ "Supp4Color", String.valueOf(Color.GREEN));

		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width",
				String.valueOf(1.0f))).floatValue();

		// The indicator type defaults to 1, the same value loadTemplateObject forces.
		m_nPivotPointType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type",
				String.valueOf(1))).intValue();

		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type",
				String.valueOf(1))).intValue();

		m_nPrevChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_"
				+ "Previous Chart Type", String.valueOf(1))).intValue();

		m_bLastDayTick = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "LastDayTick",
				String.valueOf(true))).booleanValue();

		m_bPivotPointLable = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "MonthlyPPLable",
				String.valueOf(false))).booleanValue();

		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault",
				String.valueOf(false))).booleanValue();

	}

	/**
	 * Paints only when there are at least two bars and at least one computed row, and only for
	 * LINE_CHART; INVISIBLE_CHART passes through without painting. Painting goes to a copy made by
	 * g.create(), so stroke, colour and font changes stay off the caller's Graphics. A
	 * highlightflag of 0 selects the highlight colour for every line; any other value uses the
	 * configured colours.
	 */
	public void draw(Graphics g, Vector oneMinuteBarVector, int m_nIndicatorWidth, int m_nIndicatorHeight,
			int m_nNewStartIndex, int m_nEndIndex, int m_nPeriod, float m_nGraphBodyWidth,
			float m_nGraphScale, int highlightflag) {

		Graphics buff_graphics;

		buff_graphics = g.create();

		// Stored before the guards so getArray sees the current scroll position even when nothing
		// gets drawn.
		this.m_nNewStartIndex = m_nNewStartIndex;

		if (2 > oneMinuteBarVector.size()) {
			return;
		}

		if (m_objPivotPointVector.isEmpty() || m_objPivotPointVector == null) {
			return;
		}

		// Only LINE_CHART has a case, so any other template type skips painting but still reaches
		// the flag check below.
		switch (m_nChartTemplateType) {

		case ChartConstants.LINE_CHART:
			if (highlightflag == 0) {
				drawWeklyPivotPoint(buff_graphics, oneMinuteBarVector, m_nIndicatorWidth, m_nIndicatorHeight,
						m_nNewStartIndex, m_nEndIndex, m_nPeriod, m_nGraphBodyWidth,
						m_nGraphScale, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);

			} else {
				drawWeklyPivotPoint(buff_graphics, oneMinuteBarVector, m_nIndicatorWidth, m_nIndicatorHeight,
						m_nNewStartIndex, m_nEndIndex, m_nPeriod, m_nGraphBodyWidth,
						m_nGraphScale, null);

			}

			break;

		}

		// If a recompute is still flagged after painting, the plotter is started again and the
		// flag is cleared here. This also makes the next computeCoordinates call skip its work
		// while rows exist.
		if (m_bSetCalcPeriod) {
			m_objPlotter.start();
			m_bSetCalcPeriod = false;
		}

	}

	/**
	 * Builds the pivot rows only for the ticker-plant chart type. It also needs non-empty main
	 * data, chart types that are set, and either a flagged recompute or no rows yet. Monthly ticks
	 * become float[]{LTP, Open, High, Low, Volume, WAP} rows, the layout
	 * computeYearlyPivotPointCoordinates reads. Cached ticks are used directly; otherwise they are
	 * fetched first inside a privileged action.
	 */
	@Override
	public void computeCoordinates(Graphics f_objGraphics, Vector f_objData, int f_nWidth, int f_nHeight,
			int f_nStartIndex, int f_nEndIndex, int f_nPeriod, float f_nPx, float f_nPy, int f_nType,
			Vector<Tick> f_objTickData) {

		if (m_objMainFrameClass.m_objData.size() <= 0) {

			return;
		}

		if (m_objMainFrameClass.m_objChartTypes == null) {
			return;
		}

		// Any chart type other than TICKERPLANTCHARTTYPE returns here, and so does the case where
		// rows already exist and no recompute was requested.
		if (m_objMainFrameClass.m_nChartType != ChartConstants.TICKERPLANTCHARTTYPE
				|| (!m_bSetCalcPeriod && !m_objPivotPointVector.isEmpty() && m_objPivotPointVector.size() != 0)) {

			return;
		}

		// Sized from f_objData, not from the monthly list: capacity is 1.2 times and the growth
		// step 0.2 times its size. For example, 100 bars give 120 and 20. For 2 bars the step
		// rounds to 0, and Vector then falls back to doubling.
		Vector m_objDataVector = new Vector(Math.round(f_objData.size() * 1.2f), Math.round(f_objData.size() * 0.2f));

		// A non-empty cache skips the fetch; each cached tick becomes one row in the same slot
		// order as the fetch path below.
		if (!m_objYearlyPivotPointData.isEmpty() && m_objYearlyPivotPointData.size() != 0) {

			for (int i = 0; i < m_objYearlyPivotPointData.size(); i++) {
				Tick m_objTick = (Tick) m_objYearlyPivotPointData.elementAt(i);
				m_objDataVector.add(new float[] { m_objTick.m_nLTP, m_objTick.m_nOpen, m_objTick.m_nHigh,
						m_objTick.m_nLow, m_objTick.m_nVolume, m_objTick.m_nWAP });
			}

			// Passes start 0 and the count of visible bars; the compute routine walks the whole
			// monthly vector whatever these are.
			computeYearlyPivotPointCoordinates(f_objGraphics, m_objDataVector, f_nWidth, f_nHeight, 0,
					f_objData.size(), f_nPeriod, f_nPx, f_nPy, f_nType, f_objTickData);
		} else {
			try {

				// Final copies let the anonymous PrivilegedAction capture these values, as Java
				// requires for locals used in an inner class.
				final Vector _objDataVector = m_objDataVector;
				final Graphics objGraphics = f_objGraphics;
				final int nWidth = f_nWidth;
				final int nHeight = f_nHeight;
				final int nPeriod = f_nPeriod;
				final float nPx = f_nPx;
				final float nPy = f_nPy;
				final int nType = f_nType;
				final Vector<Tick> objTickData = f_objTickData;
				final Vector objData = f_objData;

				// Runs the fetch and the compute through
				// AccessController.doPrivilegedWithCombiner. The action returns null, and its
				// result is discarded.
				AccessController.doPrivilegedWithCombiner(new PrivilegedAction() {

					public Object run() {
						try {

							// Fetches only when the cache is empty, then keeps the result in
							// m_objYearlyPivotPointData so the cached branch above serves later
							// passes.
							if (m_objYearlyPivotPointData.isEmpty() || m_objYearlyPivotPointData.size() == 0) {

								m_objYearlyPivotPointData = m_objMainFrameClass.m_objHandler.getTickerMonthlyPivotPointData(
										m_objMainFrameClass.m_objChartTypes,
										m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID,
										true, m_objMainFrameClass.m_nDayStartTime);

							}

							for (int i = 0; i < m_objYearlyPivotPointData.size(); i++) {
								Tick m_objTick = (Tick) m_objYearlyPivotPointData.elementAt(i);
								_objDataVector.add(new float[] { m_objTick.m_nLTP, m_objTick.m_nOpen, m_objTick.m_nHigh,
										m_objTick.m_nLow, m_objTick.m_nVolume, m_objTick.m_nWAP });
							}

							computeYearlyPivotPointCoordinates(objGraphics, _objDataVector, nWidth, nHeight, 0,
									objData.size(), nPeriod, nPx, nPy, nType, objTickData);

						} catch (Exception e) {
							e.printStackTrace();
						}
						return null;

					}
				});
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

	}

	public int getPeriod() {

		return 0;
	}

	/**
	 * 1 by default and after loadTemplateObject.
	 */
	public int getType() {

		return m_nPivotPointType;
	}

	public void setLTPMin(float _nLTPMin) {

		m_nLTPMin = _nLTPMin;

	}

	@Override
	public void setLTPMax(float _nLTPMax) {

	}

	/**
	 * Returns six display strings: the indicator name, then P, R1, R2, S1 and S2 of the row at
	 * _nResultIndex plus the last draw start index, formatted by the plotter's number format. A
	 * negative index, or one past the last row, gives the array with all six cells null. For
	 * example, with start 10 and index 3, row 13 is read.
	 */
	public String[] getArray(int _nResultIndex) {
		String strArray[] = new String[6];

		if (_nResultIndex < 0) {
			return strArray;
		}

		if (_nResultIndex + m_nNewStartIndex > m_objPivotPointVector.size() - 1) {
			return strArray;
		}

		strArray[0] = getIndicatorClassName();
		strArray[1] = "P:      "
				+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector
						.elementAt(_nResultIndex + m_nNewStartIndex))[0]);
		strArray[2] = "R1:     "
				+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector
						.elementAt(_nResultIndex + m_nNewStartIndex))[1]);
		strArray[3] = "R2:     "
				+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector
						.elementAt(_nResultIndex + m_nNewStartIndex))[2]);
		strArray[4] = "S1:     "
				+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector
						.elementAt(_nResultIndex + m_nNewStartIndex))[3]);
		strArray[5] = "S2:     "
				+ m_objPlotter.m_objNumberFormat.format(((float[]) m_objPivotPointVector
						.elementAt(_nResultIndex + m_nNewStartIndex))[4]);

		return strArray;
	}

	public Vector getIndicatorVector() {

		return null;
	}

	/**
	 * Overrides the range a compute pass set; the next compute replaces it again.
	 */
	public void setIndicatorMaxMinValue(float min, float max) {

		m_nPivotPointMin = min;
		m_nPivotPointMax = max;

	}

	public float getIndicatorMax() {

		return m_nPivotPointMax;
	}

	public float getIndicatorMin() {

		return m_nPivotPointMin;
	}

	public void setComputeFlag(boolean _bComputeFlag) {

	}

	public void createSupportIndicators(GeneralizeConfigFrame inst) {

	}

	/**
	 * Gives level type (0 P, 1 R1, 2 R2, 3 S1, 4 S2, 5 R3, 6 R4, 7 S3, 8 S4) of the newest row. It
	 * does so only for a bar on the same day as the last main-data bar, compared by m_nDateTime /
	 * 1000000, and only while last-day mode is on. Other bars, and an empty row list, get
	 * INFOFEED_DEFAULT_Y_VALUE. The bar is looked up at _nResultIndex + _nStartIndex.
	 */
	public float getValue(int _nResultIndex, int type, int _nStartIndex, int nVisibleCount) {

		if (m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime
				/ 1000000 != m_objMainFrameClass.m_objData.elementAt(_nResultIndex + _nStartIndex).m_nDateTime / 1000000
				|| !m_bLastDayTick) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}

		// Every qualifying bar gets the newest row, matching the flat lines drawWeklyPivotPoint
		// paints from that row.
		int m_nTotalIndex = m_objPivotPointVector.size() - 1;
		if (m_nTotalIndex < 0) return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		float[] nPivotitemArray = ((float[]) m_objPivotPointVector.elementAt(m_nTotalIndex));

		return nPivotitemArray[type];
	}

	/**
	 * Empties the rows without raising the recompute flag. computeCoordinates still rebuilds them,
	 * because it treats an empty list as needing work.
	 */
	public void clearAllVector() {

		if (m_objPivotPointVector != null) m_objPivotPointVector.clear();
	}

	public float[] getPeriodArray() {

		return null;
	}

	@Override
	public Vector computeCoordinates(Vector<Tick> tickData, int width, int height, int startIndex, int endIndex,
			int period, float px, float py) {

		return null;
	}

	public void showPopMenu(MouseEvent evt, Plotter m_objCurrentPlotter) {

	}

	public String valueAt(int index, int startIndex, int visibleCount) {

		return "";
	}

	public void createHorizontalLine() {

	}

	public float getNearestLocation(int index, float value) {

		return 0;
	}

	public int getChartType() {
		return 0;
	}

	public int getYAxisData() {
		return 0;
	}

	public Vector getNewPlotterIndicatorVector() {
		return null;
	}

	public String getIndicatorString() {

		return "";
	}

	/**
	 * Writes '#|1|className|' followed by the averaging index, width, the P, R1, R2, S1 and S2
	 * colours, the last-day flag, the chart type, the R3, R4, S3 and S4 colours, the formula
	 * index, the previous chart type and the label flag, all '|'-separated. loadTemplateObject
	 * reads the fields back in this same order.
	 */
	public String saveConfigurationString() {

		String preDefineString = "";

		String indexString = String.valueOf(m_nPivotPointIndex);
		String m_nPivotFormulaIndexString = String.valueOf(m_nPivotFormulaIndex);
		String nLineWidth = String.valueOf(m_nLineWidth);
		String pivotPointColor = GeneralMethods.getStringFromColor(m_objPivotPointColor);
		String res1Color = GeneralMethods.getStringFromColor(m_objRes1Color);
		// The local res3Color holds the R2 colour and res2Color holds the R3 colour; the string
		// order follows the fields they were read from.
		String res3Color = GeneralMethods.getStringFromColor(m_objRes2Color);
		String supp1Color = GeneralMethods.getStringFromColor(m_objSupp1Color);
		String supp2Color = GeneralMethods.getStringFromColor(m_objSupp2Color);

		String res2Color = GeneralMethods.getStringFromColor(m_objRes3Color);
		String res4Color = GeneralMethods.getStringFromColor(m_objRes4Color);
		String supp3Color = GeneralMethods.getStringFromColor(m_objSupp3Color);
		String supp4Color = GeneralMethods.getStringFromColor(m_objSupp4Color);

		// getClass().getName() yields "Chart.MonthlyPivotPoint" for this class, because of its
		// package.
		preDefineString = "#" + "|" + String.valueOf(1) + "|" + getClass().getName()
				+ "|" + indexString + "|" + nLineWidth + "|" + pivotPointColor + "|" + res1Color + "|" + res3Color
				+ "|" + supp1Color + "|" + supp2Color + "|" + m_bLastDayTick + "|" + m_nChartTemplateType + "|"
				+ res2Color + "|" + res4Color + "|" + supp3Color + "|" + supp4Color + "|" + m_nPivotFormulaIndexString
				+ "|" + m_nPrevChartTemplateType + "|" + m_bPivotPointLable;

		return preDefineString;
	}

	/**
	 * Restores settings from a string split on '|'. The first token must parse as an int, so the
	 * string passed in starts at the '1' after the '#' that saveConfigurationString writes. Fields
	 * after the last-day flag are optional and read only while tokens remain, so shorter strings
	 * load with defaults.
	 */
	public void loadTemplateObject(String primaryString, TGraph _objMainFrameClass) {

		m_objMainFrameClass = _objMainFrameClass;
		// The display table is built once per main frame and marked as built; when m_bAddTable is
		// set, addTable is called again.
		if (!m_objMainFrameClass.m_bCheckDisplayTable) {
			m_objMainFrameClass.addTable();
			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}
		if (m_objMainFrameClass.m_bAddTable) {
			m_objMainFrameClass.addTable();

		}

		StringTokenizer strToken = new StringTokenizer(primaryString, "|");

		// The version number and the class name are consumed only to reach the averaging index.
		Integer.parseInt(strToken.nextToken());
		strToken.nextToken();

		m_nPivotPointIndex = Integer.parseInt(strToken.nextToken());
		m_nLineWidth = Float.parseFloat(strToken.nextToken());

		String strpivotPointColor = strToken.nextToken();
		String strres1Color = strToken.nextToken();
		String strres3Color = strToken.nextToken();
		String strsupp1Color = strToken.nextToken();
		String strsupp2Color = strToken.nextToken();

		m_objPivotPointColor = GeneralMethods.getColorFromString(strpivotPointColor);
		m_objRes1Color = GeneralMethods.getColorFromString(strres1Color);
		m_objRes2Color = GeneralMethods.getColorFromString(strres3Color);
		m_objSupp1Color = GeneralMethods.getColorFromString(strsupp1Color);
		m_objSupp2Color = GeneralMethods.getColorFromString(strsupp2Color);

		// Boolean.valueOf treats any text other than "true", ignoring case, as false.
		m_bLastDayTick = Boolean.valueOf(strToken.nextToken()).booleanValue();

		// A string that ends after the last-day flag loads as LINE_CHART.
		if (strToken.hasMoreTokens()) m_nChartTemplateType = Integer.parseInt(strToken.nextToken());
		else m_nChartTemplateType = ChartConstants.LINE_CHART;

		// The four outer colours come as one group. If any token remains here, all four must be
		// present; otherwise nextToken throws NoSuchElementException. Without them, R3 and R4
		// default to red and S3 and S4 to green.
		if (strToken.hasMoreTokens()) {
			String strres2Color = strToken.nextToken();

			String strres4Color = strToken.nextToken();

			String strsupp3Color = strToken.nextToken();

			String strsupp4Color = strToken.nextToken();

			m_objRes3Color = GeneralMethods.getColorFromString(strres2Color);
			m_objRes4Color = GeneralMethods.getColorFromString(strres4Color);
			m_objSupp3Color = GeneralMethods.getColorFromString(strsupp3Color);
			m_objSupp4Color = GeneralMethods.getColorFromString(strsupp4Color);
		} else {
			m_objRes3Color = Color.red;
			m_objRes4Color = Color.red;
			m_objSupp3Color = Color.green;
			m_objSupp4Color = Color.green;
		}

		if (strToken.hasMoreTokens()) {

			m_nPivotFormulaIndex = Integer.parseInt(strToken.nextToken());

		}

		// When a previous chart type is stored, the visible type is restored from it, unless the
		// saved type was INVISIBLE_CHART, which stays invisible.
		if (strToken.hasMoreTokens()) {

			m_nPrevChartTemplateType = Integer.parseInt(strToken.nextToken());
			if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
			else m_nChartTemplateType = m_nPrevChartTemplateType;
		}

		// A previous type of 0, which the no-argument constructor leaves when the string lacks
		// that field, is replaced by the current type.
		if (m_nPrevChartTemplateType == 0) {

			m_nPrevChartTemplateType = m_nChartTemplateType;
		}

		if (strToken.hasMoreTokens()) {
			m_bPivotPointLable = Boolean.valueOf(strToken.nextToken()).booleanValue();
		}

		// Rows are discarded so the next computeCoordinates call rebuilds them with the loaded
		// indexes; the recompute flag is not touched here.
		m_objPivotPointVector = new Vector(0);

		m_nPivotPointType = 1;

	}

	public void setGeneralConfigPanel(Plotter _plotter) {

		m_objPlotter = _plotter;

	}

	/**
	 * Only the width is kept; the dash patterns are fixed inside drawWeklyPivotPoint. The plotter
	 * is then restarted.
	 */
	public void setWidthAndStyle(float width, float style[]) {

		m_nLineWidth = width;

		m_objPlotter.start();

	}

	public void setPeriod(float[] strProfilePeriods, int count) {

	}

	/**
	 * Expects at least nine colours in the order P, R1, R2, R3, R4, S1, S2, S3, S4, the order
	 * getIndicatorsColor returns. A shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public void setColor(Color[] color, int _nTotalCount) {

		m_objPivotPointColor = color[0];
		m_objRes1Color = color[1];
		m_objRes2Color = color[2];
		m_objRes3Color = color[3];
		m_objRes4Color = color[4];
		m_objSupp1Color = color[5];
		m_objSupp2Color = color[6];
		m_objSupp3Color = color[7];
		m_objSupp4Color = color[8];

		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();

	}

	/**
	 * Type 0 picks the P averaging (0 to 7). Type 1 picks the chart type: 0 for line, 1 for
	 * invisible, and any other value changes nothing. Type 2 picks the formula. Types 0 and 2
	 * raise the recompute flag. Every call, including an unknown type, ends by resetting the
	 * plotter range and restarting it.
	 */
	public void setMethodType(int methodIndex, int type) {

		if (type == 0) {

			m_nPivotPointIndex = methodIndex;
			m_bSetCalcPeriod = true;
		} else if (type == 1) {

			// The previous type follows the new one, so getPreviousChartTemplateType reports what
			// was just chosen.
			if (methodIndex == 0) {
				m_nChartTemplateType = ChartConstants.LINE_CHART;

				m_nPrevChartTemplateType = m_nChartTemplateType;
			} else if (methodIndex == 1) {

				m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;

				m_nPrevChartTemplateType = m_nChartTemplateType;
			}

		} else if (type == 2) {

			m_nPivotFormulaIndex = methodIndex;

			// A formula change also resets the P averaging. Woodie (2) gets index 4,
			// (H+L+TO+TO)/4, and each other formula from 0 to 4 gets index 0, (H+L+C)/3. A value
			// outside 0 to 4 keeps the current averaging.
			if (m_nPivotFormulaIndex == 0) {
				m_nPivotPointIndex = 0;

			} else if (m_nPivotFormulaIndex == 1) {
				m_nPivotPointIndex = 0;

			} else if (m_nPivotFormulaIndex == 2) {
				m_nPivotPointIndex = 4;

			} else if (m_nPivotFormulaIndex == 3) {

				m_nPivotPointIndex = 0;
			} else if (m_nPivotFormulaIndex == 4) {
				m_nPivotPointIndex = 0;
			}

			m_bSetCalcPeriod = true;
			// m_objPlotter.m_objIndicatorObject must implement GeneralConfigFrameInterface, or
			// this cast throws ClassCastException.
			GeneralMethods.setConfigFrame(m_objMainFrameClass, m_strIndicatorName,
					((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,
					this);
		}

		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

	/**
	 * Describes the settings panel as '#'-separated records whose '|' fields start with a numeric
	 * code. The records come in the order Width, Color, Pivot Point, Formula's, Chart Type, a
	 * blank record, and the Monthly PP flag. Each selection comes from the current fields, so the
	 * list orders here must match the meanings setMethodType and
	 * computeYearlyPivotPointCoordinates give the indexes.
	 */
	public String getComponentsList() {

		String componentString = "";
		int m_nTemp = 0;
		// Maps the chart type to its position in the 'Line~Invisible' list; any other type shows
		// as 0.
		if (m_nChartTemplateType == ChartConstants.LINE_CHART) m_nTemp = 0;
		else if (m_nChartTemplateType == ChartConstants.INVISIBLE_CHART) m_nTemp = 1;

		componentString = "#" + "|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Width") + "#" + "|" + 5004 + "|" + "4" + "|"
				+ "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + 0 + "|"
				+ m_nLineWidth + "|" + -1 + "|" + -1 + "#" + "|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Color") + "#" + "|" + 5004 + "|" + "1"
				+ "|" + "-1" + "|" + "PivotPoint~Res1~Res2~Res3~Res4~Supp1~Supp2~Supp3~Supp4~" + "|" + 0 + "#" + "|"
				+ 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Pivot Point") + "#" + "|" + 5004 + "|" + 0 + "|"
				+ "0" + "|"
				+ "(H+L+C)/3~(H+L+C+TO)/4~(H+L+TO)/3~(H+L+C+C)/4~(H+L+TO+TO)/4~(H+L)/2~(H+C)/2~(L+C)/2" + "|"
				+ m_nPivotPointIndex + "#" + "|" + 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Formula's") + "#" + "|" + 5004 + "|" + 0 + "|" + 2
				+ "|" + "Standard~Camarilla~Woodie~Floor~Fibonacci" + "|" + m_nPivotFormulaIndex + "#" + "|"
				+ 5001 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Chart" + "Type") + "#" + "|" + 5004 + "|" + 0
				+ "|" + 1 + "|" + "Line" + "~" + "Invisible" + "|" + String.valueOf(m_nTemp) + "#" + "|"
				+ 5001 + "|" + " " + "#" + "|" + 5006 + "|" + 2 + "|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("Monthly PP") + "|" + m_bPivotPointLable + "";

		return componentString;
	}

	/**
	 * Clears the table rows, removes this indicator from the plotter's configuration list and
	 * disposes of the table. Only after the removal are the plotter range reset and a repaint
	 * requested.
	 */
	public void deleteIndicator() {
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();

		m_objPlotter.m_objIndicatorConfigListVector.remove(this);

		m_objMainFrameClass.tableDispose();

		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);

		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.repaint();
	}

	/**
	 * The order matches setColor, not the row layout of m_objPivotPointVector.
	 */
	public Color[] getIndicatorsColor() {

		m_objColor1[0] = m_objPivotPointColor;

		m_objColor1[1] = m_objRes1Color;

		m_objColor1[2] = m_objRes2Color;

		m_objColor1[3] = m_objRes3Color;

		m_objColor1[4] = m_objRes4Color;

		m_objColor1[5] = m_objSupp1Color;

		m_objColor1[6] = m_objSupp2Color;

		m_objColor1[7] = m_objSupp3Color;

		m_objColor1[8] = m_objSupp4Color;

		return m_objColor1;
	}

	public float getWidth() {

		return m_nLineWidth;
	}

	public float[] getDashPattern() {

		return null;
	}

	public String getIndicatorClassName() {

		return m_strIndicatorName;
	}

	public void setIndicatorName(String m_strName) {

		m_strIndicatorName = m_strName;
	}

	public void computeLastTick(Vector<Tick> m_objData) {

	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {

	}

	/**
	 * Names the nine levels from highest to lowest, R4 down to S4. getOperandDataIndexsList gives,
	 * position by position, the row slot each name reads, so the two arrays must stay aligned.
	 * Position 4 gets the current averaging appended: index 3 gives "MonthlyP [(H+L+C+C)/4]".
	 */
	@Override
	public String[] getOperandNamesList() {

		String operandNamesString[] = { "MRFour", "MRThree", "MRTwo", "MROne", "MonthlyP", "MSOne", "MSTwo",
				"MSThree", "MSFour", };

		String m_strExt[] = new String[] { "(H+L+C)/3", "(H+L+C+TO)/4", "(H+L+TO)/3", "(H+L+C+C)/4", "(H+L+TO+TO)/4",
				"(H+L)/2", "(H+C)/2", "(L+C)/2", };

		// An m_nPivotPointIndex outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
		operandNamesString[4] = "MonthlyP" + " [" + m_strExt[m_nPivotPointIndex] + "]";

		return operandNamesString;
	}

	@Override
	public int[] getOperandDataIndexsList() {

		// Position 0, MRFour, reads slot 6 (R4), and position 5, MSOne, reads slot 3 (S1) of a row
		// laid out P, R1, R2, S1, S2, R3, R4, S3, S4.
		int operandIndexsList[] = { 6, 5, 2, 1, 0, 3, 4, 7, 8 };

		return operandIndexsList;
	}

	/**
	 * Same rule as the four-argument getValue, but _nResultIndex is an absolute index into the
	 * main data with no start offset.
	 */
	@Override
	public float getValue(int _nResultIndex, int type) {

		if (m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime
				/ 1000000 != m_objMainFrameClass.m_objData.elementAt(_nResultIndex).m_nDateTime / 1000000
				|| !m_bLastDayTick) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}

		int m_nTotalIndex = m_objPivotPointVector.size() - 1;
		if (m_nTotalIndex < 0) return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		float[] nPivotitemArray = ((float[]) m_objPivotPointVector.elementAt(m_nTotalIndex));

		return nPivotitemArray[type];
	}

	/**
	 * Walks back from the row before _nResultIndex to the nearest row whose level type differs
	 * from this row's, and returns that earlier value. For example, with values [default, 10, 10,
	 * 12, 12] and index 4, row 3 matches and row 2 holds 10, which is returned. If no earlier row
	 * differs, or the index is 0, row 0 is returned; after a compute, row 0 is the placeholder
	 * row.
	 */
	public float getValueForPivotpointIntraDay(int _nResultIndex, int type) {

		int m_nTempDayCount = 0;

		if (_nResultIndex < 0 || _nResultIndex > m_objPivotPointVector.size() - 1) {
			// index outside the computed values: return the minimum value
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}

		float m_nPivotItemsArray[] = (float[]) m_objPivotPointVector.elementAt(_nResultIndex);

		if (_nResultIndex > 0) {

			for (int i = _nResultIndex - 1; i >= 0; i--) {
				float m_nTempPivotItemsArray[] = (float[]) m_objPivotPointVector.elementAt(i);

				if (m_nPivotItemsArray[type] != m_nTempPivotItemsArray[type]) {
					m_nTempDayCount = i;
					break;
				}
			}

		}

		return ((float[]) m_objPivotPointVector.elementAt(m_nTempDayCount))[type];

	}

	/**
	 * Sets the name to "MonthlyPivotPoint". That equals this class's toString(), so the equality
	 * test returns 0 before the substring parse is reached. As a side effect, getIndicatorName
	 * returns that name from then on.
	 */
	public int getCount() {

		m_strIndicatorName = "MonthlyPivotPoint";// to get or assign name of
		// indicator

		if (toString().equalsIgnoreCase(m_strIndicatorName)) return 0;

		return Integer.valueOf(m_strIndicatorName.substring(toString().length(), m_strIndicatorName.length()))
				.intValue();
	}

	public String getIndicatorName() {

		return m_strIndicatorName;
	}

	public GeneralConfigFrameInterface getMainIndicator() {

		return this;
	}

	/**
	 * Flag 1 sets last-day mode and flag 2 sets labels; each is followed by a range reset and a
	 * plotter restart. Flag 100 stores the default-values flag and passes the current settings to
	 * GeneralMethods.writeAndremovProperties under this class's key prefix. Other flag values do
	 * nothing.
	 */
	public void setCheckFlag(boolean flag, int checkedFlag) {

		if (checkedFlag == 1) {

			m_bLastDayTick = flag;

			m_objPlotter.setIndicatorMaxMin(this);
			m_objPlotter.start();

		} else if (checkedFlag == 2) {

			m_bPivotPointLable = flag;

			m_objPlotter.setIndicatorMaxMin(this);

			m_objPlotter.start();
		} else if (checkedFlag == 100) {

			m_bDefaultValues = flag;
			// The key and value arrays are parallel: position 9 pairs "Width" with m_nLineWidth,
			// and each key is one that the constructor reads.
			String _arrStrSettingsArray[] = { "PivotPointColor", "Res1Color", "Res2Color", "Res3Color", "Res4Color",
					"Supp1Color", "Supp2Color", "Supp3Color", "Supp4Color", "Width", "PivotPointIndex",
					"PivotFormulaIndex", "LastDayTick", "MonthlyPPLable", "Indicator Type", "Chart Type", "SetDefault" };
			Object m_objValues[] = { m_objPivotPointColor, m_objRes1Color, m_objRes2Color, m_objRes3Color,
					m_objRes4Color, m_objSupp1Color, m_objSupp2Color, m_objSupp3Color, m_objSupp4Color, m_nLineWidth,
					m_nPivotPointIndex, m_nPivotFormulaIndex, m_bLastDayTick, m_bPivotPointLable, m_nPivotPointType,
					m_nChartTemplateType, m_bDefaultValues };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, _arrStrSettingsArray, m_objValues, toString());
		}
	}

	/**
	 * Any flag other than 1 or 2 reports the default-values flag.
	 */
	public boolean getCheckFlag(int checkedFlag) {
		if (checkedFlag == 1) return m_bLastDayTick;
		else if (checkedFlag == 2) return m_bPivotPointLable;
		else return m_bDefaultValues;

	}

	public void setChartTemplateType(int chartType) {

		m_nChartTemplateType = chartType;

	}

	public int getChartTemplateType() {

		return m_nChartTemplateType;

	}

	/**
	 * Returns the current type while it is visible and the remembered one while invisible, so
	 * switching back can restore what was shown before.
	 */
	public int getPreviousChartTemplateType() {

		if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART) return m_nChartTemplateType;
		else return m_nPrevChartTemplateType;

	}

	public void setPreviousChartTemplateType(int previousChartType) {

		m_nPrevChartTemplateType = previousChartType;

	}

	/**
	 * Draws the monthly pivot point lines on intraday data for the lines chart.
	 * 
	 * @param graph
	 *            Graphics object.
	 * @param oneMinuteBarVector
	 *            Data points.
	 * @param m_nIndicatorWidth
	 *            Indicator's width.
	 * @param m_nIndicatorHeight
	 *            Indicator's height.
	 * @param m_nNewStartIndex
	 *            First data index to draw.
	 * @param m_nEndIndex
	 *            Index after the last data index to draw.
	 * @param m_nPeriod
	 *            Not used.
	 * @param m_nGraphBodyWidth
	 *            Distance between two data points in pixels.
	 * @param m_nGraphScale
	 *            Scaling of values to pixels.
	 * @param nHighlightColor
	 *            Colour used for all lines when not null.
	 */
	public synchronized void drawWeklyPivotPoint(Graphics graph, Vector<float[]> oneMinuteBarVector,
			int m_nIndicatorWidth, int m_nIndicatorHeight, int m_nNewStartIndex, int m_nEndIndex,
			int m_nPeriod, float m_nGraphBodyWidth, float m_nGraphScale, Color nHighlightColor) {
		// Paints every level as a flat line at the height of the newest row. Bars narrower than
		// one pixel are merged, and a segment is drawn only when the rounded x advances. Wider
		// bars each get their own segment, one bar wide.
		try {

			// An end index past the main data size returns before anything is painted.
			if (m_nEndIndex > m_objMainFrameClass.m_objData.size()) {

				return;
			}

			Color nPivotColor = null;
			Color nRes1Color = null;
			Color nRes2Color = null;
			Color nRes3Color = null;
			Color nRes4Color = null;
			Color nSupp1Color = null;
			Color nSupp2Color = null;
			Color nSupp3Color = null;
			Color nSupp4Color = null;

			// A highlight colour replaces all nine level colours. Otherwise the configured colours
			// are used; each passes through checkForBestVisibleColor when it is drawn.
			if (nHighlightColor != null) {

				nPivotColor = nHighlightColor;
				nRes1Color = nHighlightColor;
				nRes2Color = nHighlightColor;
				nRes3Color = nHighlightColor;
				nRes4Color = nHighlightColor;
				nSupp1Color = nHighlightColor;
				nSupp2Color = nHighlightColor;
				nSupp3Color = nHighlightColor;
				nSupp4Color = nHighlightColor;

			} else {

				nPivotColor = m_objPivotPointColor;
				nRes1Color = m_objRes1Color;
				nRes2Color = m_objRes2Color;
				nRes3Color = m_objRes3Color;
				nRes4Color = m_objRes4Color;
				nSupp1Color = m_objSupp1Color;
				nSupp2Color = m_objSupp2Color;
				nSupp3Color = m_objSupp3Color;
				nSupp4Color = m_objSupp4Color;
			}

			if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0) return;

			float dash3[] = { 1.0f, 1.0f }; // 1 pixel solid 1
			// pixels blank

			BasicStroke dotSolid_BS = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_MITER, 10.0f, dash3, 0.0f);
			// The same array is refilled for the next two strokes: Sparse_BS is 1 pixel on and 10
			// off, and longDash_BS is 7 on and 10 off.
			dash3[0] = 1.0f;
			dash3[1] = 10.0f;
			BasicStroke Sparse_BS = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_MITER, 10.0f, dash3, 0.0f);

			dash3[0] = 7.0f;
			dash3[1] = 10.0f;
			BasicStroke longDash_BS = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_MITER, 10.0f, dash3, 0.0f);

			// Each level's pixel height is m_nGraphScale times (GeneralMethods.getValue of the
			// level, with this base value, scale type and m_nLTPMin, minus getRequiredMin).
			float m_nBaseValue = m_objMainFrameClass.getBaseValue();

			graph.setFont(m_objPivotLabelFont);
			// Scale type 3 uses that height directly as the y coordinate; every other type draws
			// at m_nIndicatorHeight minus it. Labels sit 5 pixels above their line.
			int m_nScaleFactor = m_objPlotter.m_nDataScaleType;

			// Narrow-bar branch: x moves by m_nGraphBodyWidth per bar, and a segment is drawn only
			// when Math.round of the previous and next x differ. With width 0.4 starting at 0.2,
			// the first bar only moves next to 0.6. The second sees 0 against 1, moves to 1.0 and
			// draws from x 0 to 1. The next two bars only move, and the fifth draws from 1 to 2.
			if (m_nGraphBodyWidth < 1.0f) {

				float m_nPrevPointX = m_nGraphBodyWidth / 2;

				float m_nNextPointX = m_nGraphBodyWidth / 2;
				float m_nNextPointR1Y = 0, m_nPreviousPointR1Y = 0;
				float m_nNextPointR2Y = 0, m_nPreviousPointR2Y = 0;
				float m_nNextPointS1Y = 0, m_nPreviousPointS1Y = 0;
				float m_nNextPointS2Y = 0, m_nPreviousPointS2Y = 0;
				float m_nNextPointY = 0, m_nPreviousPointY = 0;
				float l_nNextR3Y = 0, l_nPreviousR3Y = 0;
				float l_nNextR4Y = 0, l_nPreviousR4Y = 0;
				float l_nNextS3Y = 0, l_nPreviousS3Y = 0;
				float l_nNextS4Y = 0, l_nPreviousS4Y = 0;

				float l_dayX = 0;

				// Find the correct Index for Drawing
				long m_nPreDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
				// Counts day changes among the bars before the start index, so the label row lines
				// up with the first visible day. This happens only when last-day mode is off.
				// m_nDateTime divided by 1000000 is the key compared as a day.
				m_nPivotIntradayMappingDate = 0;
				m_nPivotIntradayCount = 0;

				for (int i = 0; i < m_nNewStartIndex; i++) {
					long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

					if (m_nPreDate == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
							&& !m_bLastDayTick) {

						l_dayX += m_nGraphBodyWidth;

					} else {
						// count the days before the first drawn index
						if (m_nPreDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& !m_bLastDayTick) {

							long m_nTenpDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

							// A day is counted once, when its key first differs from the last one
							// counted.
							if (m_nPivotIntradayMappingDate != m_nTenpDate) {
								m_nPivotIntradayCount++;

								m_nPivotIntradayMappingDate = m_nTenpDate;
							}

						}
					}
				}
				// Reset so the visible loop counts the start bar's day again, which the decrement
				// just below offsets. With days A, A, B, B, C and start 3, the pre-loop counts B
				// as 1, the decrement makes it 0, and the visible loop counts B back to 1 at bar
				// 3.
				m_nPreDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
				long m_nLastDate = m_objMainFrameClass.m_objData.elementAt(
						m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
				m_nPivotIntradayMappingDate = 0;
				if (m_nPivotIntradayCount != 0)
					m_nPivotIntradayCount--;

				// Bars of the first day in last-day-off mode only advance x. In last-day mode,
				// bars before the last day advance x, raise the label flag and aim the label at
				// the newest row. All other bars either draw or merge.
				for (int i = m_nNewStartIndex; i < m_nEndIndex; i++) {
					long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

					if (m_nPreDate == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
							&& !m_bLastDayTick) {

						m_nNextPointX += m_nGraphBodyWidth;
						m_nPrevPointX = m_nNextPointX;

					} else {

						// A new day key raises the label flag, so the next drawn segment prints
						// values from row m_nPivotIntradayCount.
						if (m_nPreDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& !m_bLastDayTick) {

							long m_nTenpDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
							if (m_nPivotIntradayMappingDate != m_nTenpDate) {
								m_nPivotIntradayCount++;
								m_bPivotPointMappingLable = true;
								m_nPivotIntradayMappingDate = m_nTenpDate;

							}

						}
						// Nothing is drawn for these bars, but x still advances so the last day's
						// lines begin at its own bars.
						if (m_nLastDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& m_bLastDayTick) {

							m_nNextPointX += m_nGraphBodyWidth;
							m_nPrevPointX = m_nNextPointX;
							m_bPivotPointMappingLable = true;
							m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;

						} else if (Math.round(m_nPrevPointX) != Math.round(m_nNextPointX)) {
							m_nNextPointX += m_nGraphBodyWidth;

							m_nNextPointY = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector
													.elementAt(m_objPivotPointVector.size() - 1))[0], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							((Graphics2D) graph).setStroke(longDash_BS);
							// P is drawn first, with the long-dash stroke.
							graph.setColor(checkForBestVisibleColor(nPivotColor));

							if (m_objPlotter.m_nDataScaleType == 3) {
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nNextPointY), Math
										.round(m_nNextPointX), Math.round(m_nNextPointY));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
									String pivot = m_objNumberformat.format(ind);
									graph.drawString("Monthly P : " + pivot, Math.round(m_nPrevPointX), Math
											.round(m_nNextPointY - 5));

								}
							} else {
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointY), Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointY));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
									String pivot = m_objNumberformat.format(ind);
									graph.drawString("Monthly P : " + pivot, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - m_nNextPointY - 5));

								}
							}

							m_nNextPointR2Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector
													.elementAt(m_objPivotPointVector.size() - 1))[2], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							m_nNextPointR1Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[1], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));
							m_nNextPointS1Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[3], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							m_nNextPointS2Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[4], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							l_nNextR3Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[5], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							l_nNextR4Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[6], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							l_nNextS3Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[7], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							l_nNextS4Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(m_objPivotPointVector
													.size() - 1))[8], m_nBaseValue, m_nScaleFactor, m_nLTPMin) - GeneralMethods
											.getRequiredMin(m_nLTPMin, m_nScaleFactor));

							((Graphics2D) graph).setStroke(dotSolid_BS);
							// From here, R2 and S2 use the 1-on-1-off stroke. After the switch
							// below, R1, S1 and all four outer levels use the sparse stroke.
							graph.setColor(checkForBestVisibleColor(nRes2Color));

							if (m_objPlotter.m_nDataScaleType == 3) {

								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nNextPointR2Y), Math
										.round(m_nNextPointX), Math.round(m_nNextPointR2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[2];
									String res2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly R2 : " + res2, Math.round(m_nPrevPointX), Math
											.round(m_nNextPointR2Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp2Color));

								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nNextPointS2Y), Math
										.round(m_nNextPointX), Math.round(m_nNextPointS2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[4];
									String supp2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly S2 : " + supp2, Math.round(m_nPrevPointX), Math
											.round(m_nNextPointS2Y - 5));

								}
								((Graphics2D) graph).setStroke(Sparse_BS);

								graph.setColor(checkForBestVisibleColor(nRes1Color));

								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nNextPointR1Y), Math
										.round(m_nNextPointX), Math.round(m_nNextPointR1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[1];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R1 : " + res1, Math.round(m_nPrevPointX), Math
											.round(m_nNextPointR1Y - 5));

								}
								graph.setColor(checkForBestVisibleColor(nSupp1Color));

								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nNextPointS1Y), Math
										.round(m_nNextPointX), Math.round(m_nNextPointS1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[3];
									String supp1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly S1 : " + supp1, Math.round(m_nPrevPointX), Math
											.round(m_nNextPointS1Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes3Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(l_nNextR3Y), Math
										.round(m_nNextPointX), Math.round(l_nNextR3Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[5];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R3 : " + res1, Math.round(m_nPrevPointX), Math
											.round(l_nNextR3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes4Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(l_nNextR4Y), Math
										.round(m_nNextPointX), Math.round(l_nNextR4Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[6];
									String res4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly R4 : " + res4, Math.round(m_nPrevPointX), Math
											.round(l_nNextR4Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp3Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(l_nNextS3Y), Math
										.round(m_nNextPointX), Math.round(l_nNextS3Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind3 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[7];
									String supp3 = m_objNumberformat.format(ind3);
									graph.drawString("Monthly S3 : " + supp3, Math.round(m_nPrevPointX), Math
											.round(l_nNextS3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp4Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(l_nNextS4Y), Math
										.round(m_nNextPointX), Math.round(l_nNextS4Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[8];
									String supp4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly S4 : " + supp4, Math.round(m_nPrevPointX), Math
											.round(l_nNextS4Y - 5));

								}

							} else {

								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR2Y), Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR2Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[2];
									String res2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly R2 : " + res2, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - m_nNextPointR2Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp2Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS2Y), Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS2Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[4];
									String supp2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly S2 : " + supp2, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - m_nNextPointS2Y - 5));

								}
								((Graphics2D) graph).setStroke(Sparse_BS);

								graph.setColor(checkForBestVisibleColor(nRes1Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR1Y), Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR1Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[1];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R1 : " + res1, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - m_nNextPointR1Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp1Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS1Y), Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS1Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[3];
									String supp1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly S1 : " + supp1, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - m_nNextPointS1Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes3Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight - l_nNextR3Y),
										Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextR3Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind3 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[5];
									String rs3 = m_objNumberformat.format(ind3);
									graph.drawString("Monthly R3 : " + rs3, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - l_nNextR3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes4Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight - l_nNextR4Y),
										Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextR4Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[6];
									String res4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly R4 : " + res4, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - l_nNextR4Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp3Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight - l_nNextS3Y),
										Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextS3Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind3 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[7];
									String sp3 = m_objNumberformat.format(ind3);
									graph.drawString("Monthly S3 : " + sp3, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - l_nNextS3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp4Color));
								graph.drawLine(Math.round(m_nPrevPointX), Math.round(m_nIndicatorHeight - l_nNextS4Y),
										Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextS4Y));

								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[8];
									String supp4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly S4 : " + supp4, Math.round(m_nPrevPointX), Math
											.round(m_nIndicatorHeight - l_nNextS4Y - 5));

								}

							}

							// Closing the segment at the next x makes the following segment start
							// where this one ended. Clearing the flag limits each label to one
							// segment.
							m_nPrevPointX = m_nNextPointX;
							m_bPivotPointMappingLable = false;
						} else {
							// Sub-pixel step: x grows, but nothing is drawn until the rounded
							// position changes.
							m_nNextPointX += m_nGraphBodyWidth;
						}

					}
				}

			} else {

				// Wide-bar branch: each qualifying bar gets its own segment from its x to x plus
				// one bar width, starting half a bar in.
				float m_nLineLength = m_nGraphBodyWidth;
				float l_dayX = m_nGraphBodyWidth / 2;

				float m_nNextPointX = l_dayX;

				float m_nNextPointR1Y = 0, m_nPreviousPointR1Y = 0;
				float m_nNextPointR2Y = 0, m_nPreviousPointR2Y = 0;
				float m_nNextPointS1Y = 0, m_nPreviousPointS1Y = 0;
				float m_nNextPointS2Y = 0, m_nPreviousPointS2Y = 0;
				float m_nNextPointY = 0, m_nPreviousPointY = 0;
				float l_nNextR3Y = 0, l_nPreviousR3Y = 0;
				float l_nNextR4Y = 0, l_nPreviousR4Y = 0;
				float l_nNextS3Y = 0, l_nPreviousS3Y = 0;
				float l_nNextS4Y = 0, l_nPreviousS4Y = 0;

				if (m_nLineLength <= 1.0f) m_nLineLength = 1.0f;

				// Find the correct Index for Drawing
				long m_nPreDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
				m_nPivotIntradayMappingDate = 0;
				m_nPivotIntradayCount = 0;

				// The same pre-loop day count as in the narrow branch, so both branches label the
				// same row for the same start index.
				for (int i = 0; i < m_nNewStartIndex; i++) {
					long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

					if (m_nPreDate == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
							&& !m_bLastDayTick) {

						l_dayX += m_nGraphBodyWidth;

					} else {
						// count the days before the first drawn index
						if (m_nPreDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& !m_bLastDayTick) {

							long m_nTenpDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

							if (m_nPivotIntradayMappingDate != m_nTenpDate) {
								m_nPivotIntradayCount++;

								m_nPivotIntradayMappingDate = m_nTenpDate;
							}

						}
					}
				}

				m_nNextPointX = m_nGraphBodyWidth / 2;

				if (m_nPivotIntradayCount != 0)
					m_nPivotIntradayCount--;

				m_nPreDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
				long m_nLastDate = m_objMainFrameClass.m_objData.elementAt(
						m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
				m_nPivotIntradayMappingDate = 0;
				for (int i = m_nNewStartIndex; i < m_nEndIndex; i++) {
					long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;

					// The same three cases as the narrow branch; x advances by one bar width in
					// each of them.
					if (m_nPreDate == m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
							&& !m_bLastDayTick) {

						m_nNextPointX += m_nGraphBodyWidth;

					} else {

						if (m_nPreDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& !m_bLastDayTick) {

							long m_nTenpDate = m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000;
							if (m_nPivotIntradayMappingDate != m_nTenpDate) {
								m_nPivotIntradayCount++;

								m_bPivotPointMappingLable = true;
								m_nPivotIntradayMappingDate = m_nTenpDate;

							}

						}

						if (m_nLastDate != m_objMainFrameClass.m_objData.elementAt(i).m_nDateTime / 1000000
								&& m_bLastDayTick) {

							// Bars before the last day draw nothing; the label is aimed at the
							// newest row.
							m_nNextPointX += m_nGraphBodyWidth;
							m_bPivotPointMappingLable = true;
							m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;

						} else {

							// All nine heights come from the newest row here too; only the label
							// text uses m_nPivotIntradayCount.
							int tempIndex = m_objPivotPointVector.size() - 1;

							// Point (2) - Res2
							m_nNextPointR2Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[2], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));
							// Point (0) - PivotPoint

							m_nNextPointY = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[0], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							// Point (1) - Res1
							m_nNextPointR1Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[1], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							// Point (3) - Supp1
							m_nNextPointS1Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[3], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							// Point (4) - Supp2
							m_nNextPointS2Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[4], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							l_nNextR3Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[5], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							l_nNextR4Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[6], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							l_nNextS3Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[7], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							l_nNextS4Y = m_nGraphScale
									* (GeneralMethods.getValue(
											((float[]) m_objPivotPointVector.elementAt(tempIndex))[8], m_nBaseValue,
											m_nScaleFactor, m_nLTPMin) - GeneralMethods.getRequiredMin(m_nLTPMin,
											m_nScaleFactor));

							// In this branch, R2, S2 and the four outer levels use the 1-on-1-off
							// stroke, R1 and S1 the sparse stroke, and P the long dash.
							graph.setColor(checkForBestVisibleColor(nRes2Color));
							((Graphics2D) graph).setStroke(dotSolid_BS);
							if (m_objPlotter.m_nDataScaleType == 3) {
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nNextPointR2Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(m_nNextPointR2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[2];
									String res2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly R2 : " + res2, Math.round(m_nNextPointX), Math
											.round(m_nNextPointR2Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp2Color));
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nNextPointS2Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(m_nNextPointS2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[4];
									String supp2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly S2 : " + supp2, Math.round(m_nNextPointX), Math
											.round(m_nNextPointS2Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes1Color));

								((Graphics2D) graph).setStroke(Sparse_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nNextPointR1Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(m_nNextPointR1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[1];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R1 : " + res1, Math.round(m_nNextPointX), Math
											.round(m_nNextPointR1Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp1Color));
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nNextPointS1Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(m_nNextPointS1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[3];
									String supp1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly S1 : " + supp1, Math.round(m_nNextPointX), Math
											.round(m_nNextPointS1Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nPivotColor));

								((Graphics2D) graph).setStroke(longDash_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nNextPointY), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(m_nNextPointY));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
									String pivot = m_objNumberformat.format(ind);
									graph.drawString("Monthly P : " + pivot, Math.round(m_nNextPointX), Math
											.round(m_nNextPointY - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes3Color));

								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(l_nNextR3Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(l_nNextR3Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[5];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R3 : " + res1, Math.round(m_nNextPointX), Math
											.round(l_nNextR3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes4Color));

								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(l_nNextR4Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(l_nNextR4Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[6];
									String res4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly R4 : " + res4, Math.round(m_nNextPointX), Math
											.round(l_nNextR4Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp3Color));

								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(l_nNextS3Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(l_nNextS3Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind3 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[7];
									String supp3 = m_objNumberformat.format(ind3);
									graph.drawString("Monthly S3 : " + supp3, Math.round(m_nNextPointX), Math
											.round(l_nNextS3Y - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp4Color));

								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(l_nNextS4Y), Math
										.round(m_nNextPointX + m_nLineLength), Math.round(l_nNextS4Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[8];
									String supp4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly S4 : " + supp4, Math.round(m_nNextPointX), Math
											.round(l_nNextS4Y - 5));

								}
							} else {

								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR2Y), Math.round(m_nNextPointX + m_nLineLength), Math
										.round(m_nIndicatorHeight - m_nNextPointR2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[2];
									String res2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly R2 : " + res2, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - m_nNextPointR2Y) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp2Color));
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS2Y), Math.round(m_nNextPointX + m_nLineLength), Math
										.round(m_nIndicatorHeight - m_nNextPointS2Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind2 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[4];
									String supp2 = m_objNumberformat.format(ind2);
									graph.drawString("Monthly S2 : " + supp2, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - m_nNextPointS2Y) - 5));

								}
								graph.setColor(checkForBestVisibleColor(nRes1Color));
								((Graphics2D) graph).setStroke(Sparse_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointR1Y), Math.round(m_nNextPointX + m_nLineLength), Math
										.round(m_nIndicatorHeight - m_nNextPointR1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[1];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R1 : " + res1, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - m_nNextPointR1Y) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp1Color));
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointS1Y), Math.round(m_nNextPointX + m_nLineLength), Math
										.round(m_nIndicatorHeight - m_nNextPointS1Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[3];
									String supp1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly S1 : " + supp1, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - m_nNextPointS1Y) - 5));

								}
								graph.setColor(checkForBestVisibleColor(nPivotColor));
								((Graphics2D) graph).setStroke(longDash_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight
										- m_nNextPointY), Math.round(m_nNextPointX + m_nLineLength), Math
										.round(m_nIndicatorHeight - m_nNextPointY));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind = ((float[]) m_objPivotPointVector.elementAt(m_nPivotIntradayCount))[0];
									String pivot = m_objNumberformat.format(ind);
									graph.drawString("Monthly P : " + pivot, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - m_nNextPointY) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes3Color));
								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextR3Y),
										Math.round(m_nNextPointX + m_nLineLength), Math.round(m_nIndicatorHeight
												- l_nNextR3Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind1 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[5];
									String res1 = m_objNumberformat.format(ind1);
									graph.drawString("Monthly R3 : " + res1, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - l_nNextR3Y) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nRes4Color));
								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextR4Y),
										Math.round(m_nNextPointX + m_nLineLength), Math.round(m_nIndicatorHeight
												- l_nNextR4Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[6];
									String res4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly R4 : " + res4, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - l_nNextR4Y) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp3Color));
								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextS3Y),
										Math.round(m_nNextPointX + m_nLineLength), Math.round(m_nIndicatorHeight
												- l_nNextS3Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind3 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[7];
									String sp3 = m_objNumberformat.format(ind3);
									graph.drawString("Monthly S3 : " + sp3, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - l_nNextS3Y) - 5));

								}

								graph.setColor(checkForBestVisibleColor(nSupp4Color));
								((Graphics2D) graph).setStroke(dotSolid_BS);
								graph.drawLine(Math.round(m_nNextPointX), Math.round(m_nIndicatorHeight - l_nNextS4Y),
										Math.round(m_nNextPointX + m_nLineLength), Math.round(m_nIndicatorHeight
												- l_nNextS4Y));
								if (m_bPivotPointLable && (m_bPivotPointMappingLable)) {
									float ind4 = ((float[]) m_objPivotPointVector
											.elementAt(m_nPivotIntradayCount))[8];
									String supp4 = m_objNumberformat.format(ind4);
									graph.drawString("Monthly S4 : " + supp4, Math.round(m_nNextPointX), Math
											.round((m_nIndicatorHeight - l_nNextS4Y) - 5));

								}
							}

							// Advance to the next bar's x. Clearing the flag keeps labels to the
							// first bar after they were raised.
							m_nNextPointX += m_nGraphBodyWidth;

							m_bPivotPointMappingLable = false;

						}

					}
				}

			}

		} catch (Exception e) {
			// Any exception ends painting for this call; the message goes to standard output and
			// the stack trace to standard error.
			System.out.println("Monthly Pivot Point");
			e.printStackTrace();
		}
	}

	/**
	 * Replaces a colour equal to the chart background with the configured contrast colour, so a
	 * line set to the background colour is still visible. Any other colour passes through
	 * unchanged.
	 */
	public Color checkForBestVisibleColor(Color c) {

		Color color = c;
		if (color.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor))
			color = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;

		return color;
	}

	/**
	 * Serves as the property key prefix and as the name getCount compares against, so changing it
	 * changes every stored key.
	 */
	public String toString() {

		return "MonthlyPivotPoint";
	}

	/**
	 * Data format in vectors for Yearly Pivot Point 0 - LTP 1 - Open 2 - High 3
	 * - Low 4 - Volume 5 - AVG Traded price.
	 * 
	 */
	public synchronized void computeYearlyPivotPointCoordinates(Graphics graph, Vector oneMinuteBarVector,
			int m_nIndicatorWidth, int m_nIndicatorHeight, int m_nStartIndex, int m_nEndIndex, int m_nPeriod,
			float m_nGraphBodyWidth, float m_nGraphScale, int m_nType, Vector<Tick> originalLTPVector) {

		// Turns monthly rows laid out LTP, Open, High, Low, Volume, WAP into level rows. Row k
		// comes from bar k - 1's high, low and close plus bar k's open, and row 0 is a
		// placeholder. So for formula indexes 0 to 4 the output has as many rows as there are
		// input bars.
		if (m_objMainFrameClass.m_objData == null || m_objMainFrameClass.m_objData.size() <= 0) return;

		if (oneMinuteBarVector == null || oneMinuteBarVector.size() <= 0) return;

		// Rebuilds only when a recompute is flagged or no rows exist; otherwise the existing rows
		// are kept.
		if (m_bSetCalcPeriod || m_objPivotPointVector.isEmpty() || m_objPivotPointVector == null) {
			m_objPivotPointVector.clear();
			m_objPivotPointVector = null;
			// Fresh vectors sized 1.2 times the input, with a growth step of 0.2 times: 12 monthly
			// bars give capacity 14 and step 2.
			m_objPivotPointVector = new Vector(Math.round(oneMinuteBarVector.size() * 1.2f),
					Math.round(oneMinuteBarVector.size() * 0.2f));
			m_objPivotPointIntraDayVector.clear();
			m_objPivotPointIntraDayVector = null;
			m_objPivotPointIntraDayVector = new Vector(Math.round(oneMinuteBarVector.size() * 1.2f),
					Math.round(oneMinuteBarVector.size() * 0.2f));

			long nPreviousDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
			m_nDate = m_objMainFrameClass.m_objData.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime
					/ 1000000;

			float m_nBufferPivotValue = 0;
			m_bCheckDayFlag = true;
			// The range starts at bar 0's close, then widens with each row's R2 and S2.
			m_nPivotPointMax = ((float[]) oneMinuteBarVector.elementAt(0))[0];
			m_nPivotPointMin = ((float[]) oneMinuteBarVector.elementAt(0))[0];

			// the first entry has no previous period to derive levels from
			m_objPivotPointVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE,
					ChartConstants.INFOFEED_DEFAULT_Y_VALUE, });

			// Starts at 1 because every row needs the bar before it.
			for (int nOneMinuteSeconds = 1; nOneMinuteSeconds < oneMinuteBarVector.size(); nOneMinuteSeconds++) {
				float[] m_nPrevBar = (float[]) oneMinuteBarVector.elementAt(nOneMinuteSeconds - 1);
				float[] m_nCurrBar = (float[]) oneMinuteBarVector.elementAt(nOneMinuteSeconds);

				// Range of the previous bar, high minus low: 110 and 90 give 20.
				float m_nRange = m_nPrevBar[2] - m_nPrevBar[3];

				// Pivot point = (high + low + close) / 3
				if (m_nPivotPointIndex == 0) {
					// Only one of the eight tests matches. An index outside 0 to 7 matches none,
					// and P keeps the previous step's value, or 0 on the first step. Here high
					// 110, low 90 and close 100 give P = 100.
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3] + m_nPrevBar[0]) / 3;
				}
				// Pivot point = (high + low + close + today's open) / 4
				if (m_nPivotPointIndex == 1) {
					// TO is the current bar's open, slot 1: 110, 90, 100 and open 104 give (110 +
					// 90 + 100 + 104) / 4 = 101.
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3] + m_nPrevBar[0] + m_nCurrBar[1]) / 4;
				}
				// Pivot point = (high + low + today's open) / 3
				if (m_nPivotPointIndex == 2) {
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3] + m_nCurrBar[1]) / 3;
				}
				// Pivot point = (high + low + close + close) / 4
				if (m_nPivotPointIndex == 3) {
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3] + m_nPrevBar[0] + m_nPrevBar[0]) / 4;
				}
				// Pivot point = (high + low + today's open + today's open) / 4
				if (m_nPivotPointIndex == 4) {
					// High 110, low 90 and open 140 give (110 + 90 + 280) / 4 = 120.
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3] + m_nCurrBar[1] + m_nCurrBar[1]) / 4;
				}
				// Pivot point = (high + low) / 2
				if (m_nPivotPointIndex == 5) {
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[3]) / 2;
				}
				// Pivot point = (high + close) / 2
				if (m_nPivotPointIndex == 6) {
					m_nBufferPivotValue = (m_nPrevBar[2] + m_nPrevBar[0]) / 2;
				}
				// Pivot point = (low + close) / 2
				if (m_nPivotPointIndex == 7) {
					m_nBufferPivotValue = (m_nPrevBar[3] + m_nPrevBar[0]) / 2;
				}

				// Standard
				if (m_nPivotFormulaIndex == 0) {
					// Standard, with P 100, high 110 and low 90, so range 20: R1 110, R2 120, R3
					// 140, R4 160, S1 90, S2 80, S3 60, S4 40. These are already in order, so no
					// swap fires.
					float l_nRes1 = 2 * m_nBufferPivotValue - m_nPrevBar[3];
					float l_nRes2 = m_nBufferPivotValue + m_nRange;
					float l_nRes3 = m_nBufferPivotValue + m_nRange * 2;
					float l_nRes4 = m_nBufferPivotValue + m_nRange * 3;
					float l_nSupp1 = 2 * m_nBufferPivotValue - m_nPrevBar[2];
					float l_nSupp2 = m_nBufferPivotValue - m_nRange;
					float l_nSupp3 = m_nBufferPivotValue - m_nRange * 2;
					float l_nSupp4 = m_nBufferPivotValue - m_nRange * 3;

					// swap neighbouring levels that are out of order
					if (l_nRes2 < l_nRes1) {
						// Fires when P is above the previous high. With high 110, low 90, open 140
						// and index 4, P is 120, R1 is 150 and R2 is 140; after the swap R1 is 140
						// and R2 is 150.
						float l_nTemp = l_nRes2;
						l_nRes2 = l_nRes1;
						l_nRes1 = l_nTemp;
					}
					// The checks make one upward pass, so R4 ends as the largest resistance, but
					// the lower three are not fully sorted.
					if (l_nRes3 < l_nRes2) {
						float l_nTemp = l_nRes3;
						l_nRes3 = l_nRes2;
						l_nRes2 = l_nTemp;
					}
					if (l_nRes4 < l_nRes3) {
						float l_nTemp = l_nRes4;
						l_nRes4 = l_nRes3;
						l_nRes3 = l_nTemp;
					}
					// Supports are compared from S4 upward, carrying the largest support into S1.
					if (l_nSupp3 < l_nSupp4) {
						float l_nTemp = l_nSupp3;
						l_nSupp3 = l_nSupp4;
						l_nSupp4 = l_nTemp;
					}
					if (l_nSupp2 < l_nSupp3) {
						float l_nTemp = l_nSupp2;
						l_nSupp2 = l_nSupp3;
						l_nSupp3 = l_nTemp;
					}
					if (l_nSupp1 < l_nSupp2) {
						float l_nTemp = l_nSupp1;
						l_nSupp1 = l_nSupp2;
						l_nSupp2 = l_nTemp;
					}
					// getArray, getValue, the drawing code and getOperandDataIndexsList all index
					// into this row layout.
					m_objPivotPointVector.add(new float[] { m_nBufferPivotValue, // P
							l_nRes1, // R1
							l_nRes2, // R2
							l_nSupp1, // S1
							l_nSupp2, // S2
							l_nRes3, // R3
							l_nRes4, // R4
							l_nSupp3, // S3
							l_nSupp4, // S4
					});

				}
				// Camarilla
				if (m_nPivotFormulaIndex == 1) {
					// Camarilla: levels sit around the previous close at 1.1 times the range
					// divided by 12, 6, 4 and 2. Close 100 and range 20 give R1 101.83, R2 103.67,
					// R3 105.5, R4 111, with mirror-image supports. P still comes from the chosen
					// averaging.
					float l_nRes1 = m_nPrevBar[0] + m_nRange * 1.1f / 12;
					float l_nRes2 = m_nPrevBar[0] + m_nRange * 1.1f / 6;
					float l_nRes3 = m_nPrevBar[0] + m_nRange * 1.1f / 4;
					float l_nRes4 = m_nPrevBar[0] + m_nRange * 1.1f / 2;
					float l_nSupp1 = m_nPrevBar[0] - m_nRange * 1.1f / 12;
					float l_nSupp2 = m_nPrevBar[0] - m_nRange * 1.1f / 6;
					float l_nSupp3 = m_nPrevBar[0] - m_nRange * 1.1f / 4;
					float l_nSupp4 = m_nPrevBar[0] - m_nRange * 1.1f / 2;

					if (l_nRes2 < l_nRes1) {
						float l_nTemp = l_nRes2;
						l_nRes2 = l_nRes1;
						l_nRes1 = l_nTemp;
					}
					if (l_nRes3 < l_nRes2) {
						float l_nTemp = l_nRes3;
						l_nRes3 = l_nRes2;
						l_nRes2 = l_nTemp;
					}
					if (l_nRes4 < l_nRes3) {
						float l_nTemp = l_nRes4;
						l_nRes4 = l_nRes3;
						l_nRes3 = l_nTemp;
					}
					if (l_nSupp3 < l_nSupp4) {
						float l_nTemp = l_nSupp3;
						l_nSupp3 = l_nSupp4;
						l_nSupp4 = l_nTemp;
					}
					if (l_nSupp2 < l_nSupp3) {
						float l_nTemp = l_nSupp2;
						l_nSupp2 = l_nSupp3;
						l_nSupp3 = l_nTemp;
					}
					if (l_nSupp1 < l_nSupp2) {
						float l_nTemp = l_nSupp1;
						l_nSupp1 = l_nSupp2;
						l_nSupp2 = l_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nBufferPivotValue, // P
							l_nRes1, // R1
							l_nRes2, // R2
							l_nSupp1, // S1
							l_nSupp2, // S2
							l_nRes3, // R3
							l_nRes4, // R4
							l_nSupp3, // S3
							l_nSupp4, // S4
					});

				}
				// Woodie
				if (m_nPivotFormulaIndex == 2) {
					// Woodie, with P 100, high 110 and low 90: R1 110, R2 120, R3 130, R4 150, S1
					// 90, S2 80, S3 70, S4 50.
					float l_nRes1 = 2 * m_nBufferPivotValue - m_nPrevBar[3];
					float l_nRes2 = m_nBufferPivotValue + m_nRange;
					float l_nRes3 = m_nPrevBar[2] + 2 * (m_nBufferPivotValue - m_nPrevBar[3]);
					float l_nRes4 = l_nRes3 + m_nRange;
					float l_nSupp1 = 2 * m_nBufferPivotValue - m_nPrevBar[2];
					float l_nSupp2 = m_nBufferPivotValue - m_nRange;
					float l_nSupp3 = m_nPrevBar[3] - 2 * (m_nPrevBar[2] - m_nBufferPivotValue);
					float l_nSupp4 = l_nSupp3 - m_nRange;

					if (l_nRes2 < l_nRes1) {
						float l_nTemp = l_nRes2;
						l_nRes2 = l_nRes1;
						l_nRes1 = l_nTemp;
					}
					if (l_nRes3 < l_nRes2) {
						float l_nTemp = l_nRes3;
						l_nRes3 = l_nRes2;
						l_nRes2 = l_nTemp;
					}
					if (l_nRes4 < l_nRes3) {
						float l_nTemp = l_nRes4;
						l_nRes4 = l_nRes3;
						l_nRes3 = l_nTemp;
					}
					if (l_nSupp3 < l_nSupp4) {
						float l_nTemp = l_nSupp3;
						l_nSupp3 = l_nSupp4;
						l_nSupp4 = l_nTemp;
					}
					if (l_nSupp2 < l_nSupp3) {
						float l_nTemp = l_nSupp2;
						l_nSupp2 = l_nSupp3;
						l_nSupp3 = l_nTemp;
					}
					if (l_nSupp1 < l_nSupp2) {
						float l_nTemp = l_nSupp1;
						l_nSupp1 = l_nSupp2;
						l_nSupp2 = l_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nBufferPivotValue, // P
							l_nRes1, // R1
							l_nRes2, // R2
							l_nSupp1, // S1
							l_nSupp2, // S2
							l_nRes3, // R3
							l_nRes4, // R4
							l_nSupp3, // S3
							l_nSupp4, // S4
					});

				}
				// Floor
				if (m_nPivotFormulaIndex == 3) {
					// Floor: R1 minus S1 equals the range, so R2 is P plus the range and S2 is P
					// minus it. With P 100, high 110 and low 90: R1 110, S1 90, R2 120, R3 130, R4
					// 140, S2 80, S3 70, S4 60.
					float l_nRes1 = 2 * m_nBufferPivotValue - m_nPrevBar[3];
					float l_nSupp1 = 2 * m_nBufferPivotValue - m_nPrevBar[2];
					float l_nRes2 = m_nBufferPivotValue - l_nSupp1 + l_nRes1;
					float l_nRes3 = m_nPrevBar[2] + 2 * (m_nBufferPivotValue - m_nPrevBar[3]);
					float l_nRes4 = m_nPrevBar[2] + 3 * (m_nBufferPivotValue - m_nPrevBar[3]);
					float l_nSupp2 = m_nBufferPivotValue - (l_nRes1 - l_nSupp1);
					float l_nSupp3 = m_nPrevBar[3] - 2 * (m_nPrevBar[2] - m_nBufferPivotValue);
					float l_nSupp4 = m_nPrevBar[3] - 3 * (m_nPrevBar[2] - m_nBufferPivotValue);

					if (l_nRes2 < l_nRes1) {
						float l_nTemp = l_nRes2;
						l_nRes2 = l_nRes1;
						l_nRes1 = l_nTemp;
					}
					if (l_nRes3 < l_nRes2) {
						float l_nTemp = l_nRes3;
						l_nRes3 = l_nRes2;
						l_nRes2 = l_nTemp;
					}
					if (l_nRes4 < l_nRes3) {
						float l_nTemp = l_nRes4;
						l_nRes4 = l_nRes3;
						l_nRes3 = l_nTemp;
					}
					if (l_nSupp3 < l_nSupp4) {
						float l_nTemp = l_nSupp3;
						l_nSupp3 = l_nSupp4;
						l_nSupp4 = l_nTemp;
					}
					if (l_nSupp2 < l_nSupp3) {
						float l_nTemp = l_nSupp2;
						l_nSupp2 = l_nSupp3;
						l_nSupp3 = l_nTemp;
					}
					if (l_nSupp1 < l_nSupp2) {
						float l_nTemp = l_nSupp1;
						l_nSupp1 = l_nSupp2;
						l_nSupp2 = l_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nBufferPivotValue, // P
							l_nRes1, // R1
							l_nRes2, // R2
							l_nSupp1, // S1
							l_nSupp2, // S2
							l_nRes3, // R3
							l_nRes4, // R4
							l_nSupp3, // S3
							l_nSupp4, // S4
					});

				}
				// Fibonacci
				if (m_nPivotFormulaIndex == 4) {
					// Fibonacci: P plus or minus 0.382, 0.618, 1 and 1.618 times the range. P 100
					// and range 20 give R1 107.64, R2 112.36, R3 120, R4 132.36, S1 92.36, S2
					// 87.64, S3 80, S4 67.64.
					float l_nRes1 = m_nBufferPivotValue + 0.382f * m_nRange;
					float l_nRes2 = m_nBufferPivotValue + 0.618f * m_nRange;
					float l_nRes3 = m_nBufferPivotValue + 1.0f * m_nRange;
					float l_nRes4 = m_nBufferPivotValue + 1.618f * m_nRange;
					float l_nSupp1 = m_nBufferPivotValue - 0.382f * m_nRange;
					float l_nSupp2 = m_nBufferPivotValue - 0.618f * m_nRange;
					float l_nSupp3 = m_nBufferPivotValue - 1.0f * m_nRange;
					float l_nSupp4 = m_nBufferPivotValue - 1.618f * m_nRange;

					if (l_nRes2 < l_nRes1) {
						float l_nTemp = l_nRes2;
						l_nRes2 = l_nRes1;
						l_nRes1 = l_nTemp;
					}
					if (l_nRes3 < l_nRes2) {
						float l_nTemp = l_nRes3;
						l_nRes3 = l_nRes2;
						l_nRes2 = l_nTemp;
					}
					if (l_nRes4 < l_nRes3) {
						float l_nTemp = l_nRes4;
						l_nRes4 = l_nRes3;
						l_nRes3 = l_nTemp;
					}
					if (l_nSupp3 < l_nSupp4) {
						float l_nTemp = l_nSupp3;
						l_nSupp3 = l_nSupp4;
						l_nSupp4 = l_nTemp;
					}
					if (l_nSupp2 < l_nSupp3) {
						float l_nTemp = l_nSupp2;
						l_nSupp2 = l_nSupp3;
						l_nSupp3 = l_nTemp;
					}
					if (l_nSupp1 < l_nSupp2) {
						float l_nTemp = l_nSupp1;
						l_nSupp1 = l_nSupp2;
						l_nSupp2 = l_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nBufferPivotValue, // P
							l_nRes1, // R1
							l_nRes2, // R2
							l_nSupp1, // S1
							l_nSupp2, // S2
							l_nRes3, // R3
							l_nRes4, // R4
							l_nSupp3, // S3
							l_nSupp4, // S4
					});

				}
				// The max and min are compared against the R2 and S2 levels just computed in this
				// pass.
				float[] l_nLastLevels = (float[]) m_objPivotPointVector.lastElement();
				// With a formula index outside 0 to 4 nothing was added on this step, so the
				// previous row is read here, or the placeholder on the first step.
				m_nResistor2 = l_nLastLevels[2];
				m_nSupportPoint2 = l_nLastLevels[4];
				if (m_nResistor2 > m_nPivotPointMax) m_nPivotPointMax = m_nResistor2;

				if (m_nSupportPoint2 < m_nPivotPointMin) m_nPivotPointMin = m_nSupportPoint2;

				m_nIntradayHigh = m_nPrevBar[2];
				m_nIntradayLow = m_nPrevBar[3];
				m_nIntradayOpen = m_nPrevBar[1];
				m_nIntradayClose = m_nPrevBar[0];

			}
			// Clearing the flag here is what lets computeCoordinates skip later passes while rows
			// exist.
			m_bSetCalcPeriod = false;
			m_nDataEndIndex = oneMinuteBarVector.size();
		}
	}
}
