/*
 * Computes a pivot point with four resistance and four support levels for each period of an OHLC
 * series that the main frame's handler supplies, and draws the newest period's levels as
 * horizontal lines on the chart. computeCoordinates turns the cached or newly requested Tick list
 * into float rows and passes them to computeYearlyPivotPointCoordinates. That method rebuilds
 * m_objPivotPointVector with one nine-value row per period, and draw then calls
 * drawWeklyPivotPoint, which reads that vector. The flag m_bSetCalcPeriod is shared state:
 * setMethodType sets it to force a rebuild, and both the compute path and draw reset it. Settings
 * come from TGraph properties in the constructor or from a '|' template string in
 * loadTemplateObject, and saveConfigurationString and setCheckFlag write them back.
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
 * Each row of m_objPivotPointVector is a float[9] laid out as {P, R1, R2, S1, S2, R3, R4, S3, S4}.
 * The drawing code, getArray, the getValue stream ids and getOperandDataIndexsList all index into
 * that layout, so its order cannot change without updating each of them.
 */
public class WeeklyPivotPoint implements Indicator,
		GeneralConfigFrameInterface  {

	/**
	 * The nine line colors, in the order pivot, R1 to R4, S1 to S4 that setColor accepts and
	 * getIndicatorsColor returns. They are null until the constructor, loadTemplateObject or
	 * setColor assigns them, and drawing calls equals on them.
	 */
	private Color m_objPivotPointColor;
	private Color m_objRes1Color;
	private Color m_objRes2Color;
	private Color m_objRes3Color;
	private Color m_objRes4Color;
	private Color m_objSupp1Color;
	private Color m_objSupp2Color;
	private Color m_objSupp3Color;
	private Color m_objSupp4Color;

	/**
	 * Line width shared by all three strokes built in drawWeklyPivotPoint. setWidthAndStyle
	 * replaces it, and the template string stores it right after the pivot formula index.
	 */
	private float m_nLineWidth;
	/**
	 * Set by setGeneralConfigPanel. draw, setColor, setMethodType, setCheckFlag and the drawing
	 * code all call into it, so it must be set before any of them run.
	 */
	private Plotter m_objPlotter;
	/**
	 * Read from the "Indicator Type" property with a default of 1, forced to 1 by
	 * loadTemplateObject, and returned by getType.
	 */
	private int m_nPivotPointType;
	/**
	 * Lower bound handed to GeneralMethods.getValue and getRequiredMin when a level is mapped to a
	 * pixel height. Only setLTPMin changes it.
	 */
	private float m_nLTPMin;
	/**
	 * Selects the pivot formula, 0 to 7, in the order listed by getOperandNamesList and
	 * getComponentsList. For values outside that range the compute loop keeps the previous pivot
	 * value, and getOperandNamesList indexes an eight-entry array with it.
	 */
	private int m_nPivotPointIndex;
	/**
	 * Selects how resistance and support are derived: 0 Standard, 1 Camarilla, 2 Woodie, 3 Floor,
	 * 4 Fibonacci, matching the option list built in getComponentsList.
	 */
	private int m_nPivotFormulaIndex;
	
	
	/**
	 * Each compute pass overwrites these with the previous period's high, low, open and close, so
	 * after the loop they hold the second-to-last period's values.
	 */
	private float m_nIntradayHigh = 0.0f;
	private float m_nIntradayLow = 0.0f;
	private float m_nIntradayOpen = 0.0f;
	private float m_nIntradayClose = 0.0f;
	private boolean m_bCheckDayFlag = true;
	/**
	 * Computed rows, one per input period. Row 0 is filled with the INFOFEED_DEFAULT_Y_VALUE
	 * marker because it has no earlier period, and row i holds levels derived from period i−1.
	 */
	Vector m_objPivotPointVector;
	/**
	 * Recreated alongside m_objPivotPointVector on each rebuild, with the same capacity.
	 */
	Vector m_objPivotPointIntraDayVector = new Vector(0);
	/**
	 * When true, computeYearlyPivotPointCoordinates rebuilds the rows. It starts true and
	 * setMethodType sets it again for regions 0 and 2. The end of a rebuild resets it, and so does
	 * the first draw that sees it set.
	 */
	private boolean m_bSetCalcPeriod = true;
	/**
	 * Source of the tick data (m_objData, compared by date), the data handler, the chart settings
	 * and the display table. The no-argument constructor leaves it null until loadTemplateObject
	 * sets it.
	 */
	private TGraph m_objMainFrameClass;

	/**
	 * getIndicatorsColor refills and returns this same array on every call, so all callers share
	 * one instance.
	 */
	private Color[] m_objColor1 = new Color[9];
	/**
	 * Vertical range of the indicator. It is seeded with the first period's index-0 value and
	 * widened by every computed R2 and S2, and setIndicatorMaxMinValue may overwrite both bounds.
	 */
	private float m_nPivotPointMax = 0.0f;
	private float m_nPivotPointMin = 0.0f;
	/**
	 * Start index of the last draw call; getArray adds it to its index to find a row.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * When true, lines are drawn only on ticks of the last tick's date and getValue returns levels
	 * only there. When false, getValue returns the marker for every tick and lines cover every
	 * tick after the first date.
	 */
	private boolean m_bLastDayTick = true;

	/**
	 * Date part of the last tick (m_nDateTime / 1000000), refreshed on each rebuild.
	 */
	private long m_nDate = 0;

	/**
	 * During the compute loop, m_nResistor2 and m_nSupportPoint2 hold the newest row's R2 and S2
	 * so the range can be widened.
	 */
	private float m_nPivotPoint1 = 0.0f;
	private float m_nResistor1 = 0.0f;
	private float m_nResistor2 = 0.0f;
	private float m_nResistor3 = 0.0f;
	private float m_nResistor4 = 0.0f;
	private float m_nSupportPoint1 = 0.0f;
	private float m_nSupportPoint2 = 0.0f;
	private float m_nSupportPoint3 = 0.0f; 
	private float m_nSupportPoint4 = 0.0f;

	/**
	 * Number of input periods used by the last rebuild.
	 */
	private int m_nDataEndIndex = 0;

	/**
	 * Name returned by getIndicatorName and getIndicatorClassName. setIndicatorName sets it, and
	 * getCount overwrites it with "WeeklyPivotPoint".
	 */
	private String m_strIndicatorName = "";
	/**
	 * Only ChartConstants.LINE_CHART makes draw paint anything. m_nPrevChartTemplateType remembers
	 * the visible type, so getPreviousChartTemplateType can report it while the indicator is
	 * invisible.
	 */
	private int m_nChartTemplateType;
	/**
	 * Mirrors the "SetDefault" property. setCheckFlag region 100 sets it and writes all settings
	 * as properties.
	 */
	private boolean m_bDefaultValues;
	private int m_nPrevChartTemplateType;
	/**
	 * Cached period Ticks from the handler. computeCoordinates requests them only while this
	 * vector is empty.
	 */
	protected Vector m_objYearlyPivotPointData = new Vector(0);
	/**
	 * Formats label values with at least one integer digit and exactly two decimals; for example,
	 * 101.8333 becomes "101.83".
	 */
	NumberFormat m_objNumberformat = new DecimalFormat("#0.00");
	/**
	 * m_bPivotPointLable is the user's label toggle. m_bPivotPointMappingLable arms labels at the
	 * first drawable tick of a new run and is cleared after one segment is drawn, so each run gets
	 * one set of labels.
	 */
	private boolean m_bPivotPointLable = false;
	private boolean m_bPivotPointMappingLable = false;
	/**
	 * Row index used for label text, derived from the count of distinct dates passed.
	 * m_nPivotIntradayMappingDate holds the last date counted, so a run of ticks on one date
	 * counts once.
	 */
	private int m_nPivotIntradayCount;
	private long m_nPivotIntradayMappingDate;
	/**
	 * Set on the graphics before any label is drawn.
	 */
	private Font m_objPivotLabelFont = new Font("Verdana", Font.PLAIN, 11);

	/**
	 * Leaves the frame, the colors and the row vector unset. loadTemplateObject assigns all three,
	 * so it must run before any computing or drawing.
	 */
	public WeeklyPivotPoint() {
	};

	/**
	 * Reads each setting from TGraph.m_objProperties under the key toString() + "_" + name, for
	 * example "WeeklyPivotPoint_Width", and falls back to the given default. A non-numeric stored
	 * value makes Integer.valueOf or Float.valueOf throw NumberFormatException.
	 */
	public WeeklyPivotPoint(TGraph g_objMainFrameClass) {
		this.m_objMainFrameClass = g_objMainFrameClass;
		// Loads the properties before the reads below, which all go to the static
		// TGraph.m_objProperties.
		m_objMainFrameClass.loadProperties();
		this.m_objYearlyPivotPointData = new Vector(0);
		// The defaults of 0 here and for the next key select (H+L+C)/3 and the Standard family.
		m_nPivotPointIndex = Integer.valueOf(TGraph.m_objProperties
				.getProperty((toString() + "_" + "PivotPointIndex"), String
						.valueOf(0)));
		m_nPivotFormulaIndex = Integer.valueOf(TGraph.m_objProperties
				.getProperty((toString() + "_" + "PivotFormulaIndex"), String
						.valueOf(0)));
		this.m_objPivotPointVector = new Vector(0);
		// Defaults are passed as the Color.toString text: blue for the pivot, red for the
		// resistances, green for the supports.
		m_objPivotPointColor = GeneralMethods
				.getColorFromProperties(TGraph.m_objProperties,
						(toString() + "_" + "PivotPointColor"), String
								.valueOf(Color.blue));
		m_objRes1Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Res1Color"),
				String.valueOf(Color.red));
		m_objRes2Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Res2Color"),
				String.valueOf(Color.red));
		m_objRes3Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Res3Color"),
				String.valueOf(Color.red));
		m_objRes4Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Res4Color"),
				String.valueOf(Color.red));
		m_objSupp1Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Supp1Color"),
				String.valueOf(Color.green));
		m_objSupp2Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Supp2Color"),
				String.valueOf(Color.green));
		m_objSupp3Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Supp3Color"),
				String.valueOf(Color.green));
		m_objSupp4Color = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties, (toString() + "_" + "Supp4Color"),
				String.valueOf(Color.green));
		// Width defaults to 1.0; the indicator type and both chart template types default to 1.
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(
				(toString() + "_" + "Width"), String.valueOf(1.0f)));
		m_nPivotPointType = Integer.valueOf(TGraph.m_objProperties.getProperty(
				(toString() + "_" + "Indicator Type"), String.valueOf(1)));
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties
				.getProperty((toString() + "_" + "Chart Type"),
						String.valueOf(1)));
		
		m_nPrevChartTemplateType = Integer
				.valueOf(TGraph.m_objProperties.getProperty(
						(toString() + "_" + "Previous Chart Type"), String
								.valueOf(1)));
		// Last-day mode defaults to on, and the label toggle and defaults flag to off.
		m_bLastDayTick = Boolean.valueOf(TGraph.m_objProperties.getProperty(
				(toString() + "_" + "LastDayTick"), String.valueOf(true)));
		m_bPivotPointLable = Boolean.valueOf(TGraph.m_objProperties
				.getProperty((toString() + "_" + "WeeklyPPLable"), String
						.valueOf(false)));
		this.m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties
				.getProperty((toString() + "_" + "SetDefault"), String
						.valueOf(false)));

	}

	/**
	 * Entry point for painting. It records nStartIndex for getArray and returns early with fewer
	 * than two price points. It then paints on a copy of the context made with create(), so
	 * stroke, font and color changes stay off the caller's Graphics.
	 */
	public void draw(Graphics objGraphic, Vector priceData, int g_nWidth,
			int g_nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float nPx, float nPy, int nHighlightFlag) {
		Graphics m_objPivotGraphic = objGraphic.create();
		m_nNewStartIndex = nStartIndex;
		if (2 > priceData.size())
			return;
		// Without computed rows there is nothing to draw.
		if (m_objPivotPointVector.isEmpty() || m_objPivotPointVector == null)
			return;

		// Only ChartConstants.LINE_CHART paints. Any other template type, such as INVISIBLE_CHART,
		// leaves the chart untouched, while the rows stay available to getValue.
		switch (m_nChartTemplateType) {
		// Line
		case ChartConstants.LINE_CHART:
			// A highlight flag of 0 draws every line in the highlighting color. Any other
			// value draws in the configured colors.
			if (nHighlightFlag == 0)
				drawWeklyPivotPoint(m_objPivotGraphic, priceData, g_nWidth,
						g_nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy,
						ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR);
			else
				drawWeklyPivotPoint(m_objPivotGraphic, priceData, g_nWidth,
						g_nHeight, nStartIndex, nEndIndex, nPeriod, nPx, nPy,
						null);
			break;
		}
		// After a rebuild, the first draw restarts the plotter once and resets the shared flag.
		// computeCoordinates then rebuilds only when the row vector is empty.
		if (m_bSetCalcPeriod) {
			m_objPlotter.start();
			m_bSetCalcPeriod = false;
		}
	}

	/**
	 * Builds rows from the period data, not from g_objData, which only sizes the buffer and
	 * supplies the end index. No work is done unless the chart type is
	 * ChartConstants.TICKERPLANTCHARTTYPE and either a rebuild is flagged or no rows exist.
	 */
	public void computeCoordinates(Graphics g_objGraphics, Vector g_objData,
			int g_nWidth, int g_nHeight, int g_nStartIndex, int g_nEndIndex,
			int g_nPeriod, float g_nPx, float g_nPy,
			int g_nType, Vector<Tick> g_objTickVector) {

		// if data is empty then return
		if (m_objMainFrameClass.m_objData.size() <= 0)
			return;

		// Check dw objChartTypes is null or not
		if (m_objMainFrameClass.m_objChartTypes == null)
			return;

		// pivot points are only calculated for the general chart type
		if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
			if (m_bSetCalcPeriod || m_objPivotPointVector.isEmpty()
					|| m_objPivotPointVector.size() == 0) {
				// Initial capacity is 1.2 times the data size and the growth step 0.2 times, both
				// rounded. For example, 50 points give capacity 60 growing by 10, while fewer than
				// 3 points round the step to 0, which makes Vector double instead.
				Vector m_objDataVector = new Vector(Math.round(g_objData
						.size() * 1.2f), Math.round(g_objData.size() * 0.20f));
				// With cached period data the rows are rebuilt directly; otherwise the data is
				// first requested inside a privileged action.
				if (!m_objYearlyPivotPointData.isEmpty()
						&& m_objYearlyPivotPointData.size() != 0) {
					for (int nIndex = 0; nIndex < m_objYearlyPivotPointData
							.size(); nIndex++) {
						Tick m_objTick = (Tick) m_objYearlyPivotPointData
								.elementAt(nIndex);
						// Each row is {LTP, open, high, low, volume, WAP}. The formulas read index
						// 0 as C, 1 as the period open TO, 2 as H and 3 as L, and never read
						// volume or WAP.
						m_objDataVector.add(new float[] { m_objTick.m_nLTP,
								m_objTick.m_nOpen, m_objTick.m_nHigh,
								m_objTick.m_nLow, m_objTick.m_nVolume,
								m_objTick.m_nWAP });
					}
					// Start 0 and end g_objData.size() are passed, but the rebuild walks every row
					// of m_objDataVector regardless.
					computeYearlyPivotPointCoordinates(g_objGraphics,
							m_objDataVector, g_nWidth, g_nHeight, 0,
							g_objData.size(), g_nPeriod, g_nPx, g_nPy,
							g_nType, g_objTickVector);
				} else {
					// check role for security manager
					try {
						// Runs the request as a privileged action. An exception inside is printed
						// and swallowed, so if the request itself fails the cache stays empty and
						// a later call asks again.
						AccessController
								.doPrivilegedWithCombiner(new PrivilegedAction() {
									public Object run() {
										try {
											// The handler's result replaces the field. Once it
											// returns a non-empty vector, later calls take the
											// cached branch instead of requesting again.
											if (m_objYearlyPivotPointData
													.isEmpty()
													|| m_objYearlyPivotPointData
															.size() == 0) {

												// Request weekly pivot point data
												m_objYearlyPivotPointData = m_objMainFrameClass.m_objHandler
														.getTickerWeeklyPivotPointData(
																m_objMainFrameClass.m_objChartTypes,
																m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strInstrumentID,
																true,
																m_objMainFrameClass.m_nDayStartTime);
											}
											// Same conversion as the cached branch, into the
											// buffer captured from the enclosing method.
											for (int nIndex = 0; nIndex < m_objYearlyPivotPointData
													.size(); nIndex++) {
												Tick m_objTick = (Tick) m_objYearlyPivotPointData
														.elementAt(nIndex);
												m_objDataVector
														.add(new float[] {
																m_objTick.m_nLTP,
																m_objTick.m_nOpen,
																m_objTick.m_nHigh,
																m_objTick.m_nLow,
																m_objTick.m_nVolume,
																m_objTick.m_nWAP });
											}

											computeYearlyPivotPointCoordinates(
													g_objGraphics,
													m_objDataVector,
													g_nWidth,
													g_nHeight,
													0,
													g_objData.size(),
													g_nPeriod,
													g_nPx,
													g_nPy,
													g_nType,
													g_objTickVector);
										} catch (Exception e1) {
											// Failures of the request or the rebuild are only
											// printed; the action then returns null.
											e1.printStackTrace();
										}
										return null;
									}
								});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public int getPeriod() {

		return 0;
	}

	public int getType() {
		return m_nPivotPointType;
	}

	/**
	 * Calculates the pivot point, four resistance and four support levels for
	 * every period from the previous period's data.
	 */
	public synchronized void computeYearlyPivotPointCoordinates(
			Graphics g_objGraphics, Vector objTickVector2, int g_nWidth,
			int g_nHeight, int g_nStartIndex, int g_nEndIndex, int g_nPeriod,
			float g_nPx, float g_nPy, int g_nType,
			Vector<Tick> g_objTickVector) {

		// Does nothing without ticks in the frame or without period rows. Like drawWeklyPivotPoint
		// it is synchronized, so a draw on the same instance waits while rows are rebuilt.
		if (m_objMainFrameClass.m_objData == null
				|| m_objMainFrameClass.m_objData.size() <= 0
				|| objTickVector2 == null || objTickVector2.size() <= 0)
			return;
	 
		Vector objTickVector = objTickVector2;

		// With no rebuild pending and rows present, the call returns at once, so repeated
		// computeCoordinates calls do not redo the work.
		if (m_bSetCalcPeriod || m_objPivotPointVector.isEmpty()
				|| (m_objPivotPointVector == null)) {
			// The old vector is emptied before it is dropped, so anything still holding that
			// reference sees no rows rather than stale ones.
			m_objPivotPointVector.clear();
			m_objPivotPointVector = null;
			m_objPivotPointVector = new Vector(Math
					.round(objTickVector2.size() * 1.2f), Math
					.round(objTickVector2.size() * 0.20f));
			
			m_objPivotPointIntraDayVector.clear();
			m_objPivotPointIntraDayVector = null;
			m_objPivotPointIntraDayVector = new Vector(Math
					.round(objTickVector2.size() * 1.2f), Math
					.round(objTickVector2.size() * 0.20f));

			// Dividing m_nDateTime by 1000000 drops its six lowest decimal digits. Ticks with
			// equal quotients are treated as the same date throughout this class.
			long PreviewDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime
					/ 1000000;
			m_nDate = m_objMainFrameClass.m_objData
					.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
			float m_nPPoint = 0;

			m_bCheckDayFlag = true;

			// Both range bounds start at the first period's index-0 value; a first close of 100
			// gives max = min = 100 before any level widens them.
			m_nPivotPointMax = ((float[]) objTickVector.elementAt(0))[0];
			m_nPivotPointMin = ((float[]) objTickVector.elementAt(0))[0];
			// the first period has no previous period to calculate from
			m_objPivotPointVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE,
					ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE, ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			
			// Row nIndex reads the previous period's H (2), L (3) and C (0) and, in the TO
			// formulas, this period's open (1). Starting at 1 keeps the marker row above at
			// position 0, so row i pairs with period i.
			for (int nIndex = 1; nIndex < objTickVector.size(); nIndex++) {
				// The range is the previous period's high minus low; H 110 and L 90 give 20, the
				// figure used in the examples below.
				float m_nRange = ((float[]) objTickVector.elementAt(nIndex - 1))[2]
						- ((float[]) objTickVector.elementAt(nIndex - 1))[3];
				// With previous H 110, L 90 and C 100, index 0 gives (110+90+100)/3 = 100. The
				// eight tests are exclusive; for an index outside 0 to 7 none matches and the
				// value from the previous pass (0 on the first) carries over.
				if (m_nPivotPointIndex == 0) // ((H+L+C)/3)
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[3] + ((float[]) objTickVector
							.elementAt(nIndex - 1))[0]) / 3;
				// TO is the current period's open: with open 104 and the same H, L and C, index 1
				// gives (110+90+100+104)/4 = 101.
				if (m_nPivotPointIndex == 1) // ((H+L+C+TO)/4)
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[0] + ((float[]) objTickVector
							.elementAt(nIndex))[1]) / 4;
				if (m_nPivotPointIndex == 2) // (H+L+TO)/3
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[3] + ((float[]) objTickVector
							.elementAt(nIndex))[1]) / 3;
				// Index 3 counts the close twice, (110+90+100+100)/4 = 100, and index 4 counts TO
				// twice.
				if (m_nPivotPointIndex == 3) // (H+L+C+C)/4
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[0] + ((float[]) objTickVector
							.elementAt(nIndex - 1))[0]) / 4;
				if (m_nPivotPointIndex == 4) // (H+L+TO+TO)/4
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							+ ((float[]) objTickVector.elementAt(nIndex))[1] + ((float[]) objTickVector
							.elementAt(nIndex))[1]) / 4;
				// Two-value averages of the previous period: (H+L)/2 = 100, (H+C)/2 = 105 and
				// (L+C)/2 = 95 for H 110, L 90, C 100.
				if (m_nPivotPointIndex == 5) // (H+L)/2
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2] + ((float[]) objTickVector
							.elementAt(nIndex - 1))[3]) / 2;
				if (m_nPivotPointIndex == 6) // (H+C)/2
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[2] + ((float[]) objTickVector
							.elementAt(nIndex - 1))[0]) / 2;
				if (m_nPivotPointIndex == 7) // (L+C)/2
					m_nPPoint = (((float[]) objTickVector.elementAt(nIndex - 1))[3] + ((float[]) objTickVector
							.elementAt(nIndex - 1))[0]) / 2;

				// With P 100, H 110, L 90 and range 20: R1 = 2·100 − 90 = 110, R2 = 120, R3 = 140,
				// R4 = 160, S1 = 90, S2 = 80, S3 = 60, S4 = 40.
				if (m_nPivotFormulaIndex == 0) {
					// Standard formulas Calculation of pivot points pivot
					// point, first resistance and support, second resistance
					// and support, third resistance and support
					float m_nRS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[3];
					float m_nRS2 = m_nPPoint + m_nRange;
					float m_nRS3 = m_nPPoint + m_nRange * 2;
					float m_nRS4 = m_nPPoint + m_nRange * 3;
					float m_nSS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[2];
					float m_nSS2 = m_nPPoint - m_nRange;
					float m_nSS3 = m_nPPoint - m_nRange * 2;
					float m_nSS4 = m_nPPoint - m_nRange * 3;
					// /compare max to min
					if (m_nRS2 < m_nRS1) {
						float m_nTemp = m_nRS2;
						m_nRS2 = m_nRS1;
						m_nRS1 = m_nTemp;
					}
					if (m_nRS3 < m_nRS2) {
						float m_nTemp = m_nRS3;
						m_nRS3 = m_nRS2;
						m_nRS2 = m_nTemp;
					}
					if (m_nRS4 < m_nRS3) {
						float m_nTemp = m_nRS4;
						m_nRS4 = m_nRS3;
						m_nRS3 = m_nTemp;
					}
					// /compare max to min
					if (m_nSS3 < m_nSS4) {
						float m_nTemp = m_nSS3;
						m_nSS3 = m_nSS4;
						m_nSS4 = m_nTemp;
					}
					if (m_nSS2 < m_nSS3) {
						float m_nTemp = m_nSS2;
						m_nSS2 = m_nSS3;
						m_nSS3 = m_nTemp;
					}
					if (m_nSS1 < m_nSS2) {
						float m_nTemp = m_nSS1;
						m_nSS1 = m_nSS2;
						m_nSS2 = m_nTemp;
					}
					// The swaps above are one pass of adjacent compares, not a full sort. They
					// carry the largest resistance into R4 and the largest support into S1, which
					// orders values at most one place out of order. The row stores R1 and R2 ahead
					// of S1 and S2, and R3 and R4 after them, the layout every reader expects.
					m_objPivotPointVector.add(new float[] { m_nPPoint, m_nRS1,
							m_nRS2, m_nSS1, m_nSS2, m_nRS3, m_nRS4, m_nSS3,
							m_nSS4 });
				}
				// Camarilla levels step from the previous close by range × 1.1 divided by 12, 6, 4
				// and 2. With C 100 and range 20, that gives 101.83, 103.67, 105.5 and 111 above,
				// and 98.17, 96.33, 94.5 and 89 below. The row's P is still the value chosen by
				// m_nPivotPointIndex.
				if (m_nPivotFormulaIndex == 1) {
					// Camarilla formulas Calculation of Camarilla pivot point
					// and its four resistance and four support levels
					float m_nRS1 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							+ ((m_nRange * 1.1f) / 12.0f);
					float m_nRS2 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							+ ((m_nRange * 1.1f) / 6.0f);
					float m_nRS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							+ ((m_nRange * 1.1f) / 4.0f);
					float m_nRS4 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							+ ((m_nRange * 1.1f) / 2.0f);
					float m_nSS1 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							- ((m_nRange * 1.1f) / 12.0f);
					float m_nSS2 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							- ((m_nRange * 1.1f) / 6.0f);
					float m_nSS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							- ((m_nRange * 1.1f) / 4.0f);
					float m_nSS4 = ((float[]) objTickVector.elementAt(nIndex - 1))[0]
							- ((m_nRange * 1.1f) / 2.0f);

					// /compare max to min
					if (m_nRS2 < m_nRS1) {
						float m_nTemp = m_nRS2;
						m_nRS2 = m_nRS1;
						m_nRS1 = m_nTemp;
					}
					if (m_nRS3 < m_nRS2) {
						float m_nTemp = m_nRS3;
						m_nRS3 = m_nRS2;
						m_nRS2 = m_nTemp;
					}
					if (m_nRS4 < m_nRS3) {
						float m_nTemp = m_nRS4;
						m_nRS4 = m_nRS3;
						m_nRS3 = m_nTemp;
					}
					// /compare max to min
					if (m_nSS3 < m_nSS4) {
						float m_nTemp = m_nSS3;
						m_nSS3 = m_nSS4;
						m_nSS4 = m_nTemp;
					}
					if (m_nSS2 < m_nSS3) {
						float m_nTemp = m_nSS2;
						m_nSS2 = m_nSS3;
						m_nSS3 = m_nTemp;
					}
					if (m_nSS1 < m_nSS2) {
						float m_nTemp = m_nSS1;
						m_nSS1 = m_nSS2;
						m_nSS2 = m_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nPPoint, m_nRS1,
							m_nRS2, m_nSS1, m_nSS2, m_nRS3, m_nRS4, m_nSS3,
							m_nSS4 });
				}
				// setMethodType pairs Woodie with pivot index 4. So with H 110, L 90 and TO 100, P
				// = (110+90+100+100)/4 = 100, R1 110, R2 120, R3 = 110 + 2·(100−90) = 130, R4 =
				// 150, S1 90, S2 80, S3 = 90 − 2·(110−100) = 70 and S4 = 50.
				if (m_nPivotFormulaIndex == 2) {
					// Woodie's formulas Calculation of Woodie's pivot point(P)
					// and its four resistance and four support levels
					float m_nRS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[3];
					float m_nRS2 = m_nPPoint + m_nRange;
					float m_nRS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ (2 * (m_nPPoint - ((float[]) objTickVector
									.elementAt(nIndex - 1))[3]));
					float m_nRS4 = m_nRS3 + m_nRange;
					float m_nSS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[2];
					float m_nSS2 = m_nPPoint - m_nRange;
					float m_nSS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							- (2 * (((float[]) objTickVector
									.elementAt(nIndex - 1))[2] - m_nPPoint));
					float m_nSS4 = m_nSS3 - m_nRange;

					// /compare max to min
					if (m_nRS2 < m_nRS1) {
						float m_nTemp = m_nRS2;
						m_nRS2 = m_nRS1;
						m_nRS1 = m_nTemp;
					}
					if (m_nRS3 < m_nRS2) {
						float m_nTemp = m_nRS3;
						m_nRS3 = m_nRS2;
						m_nRS2 = m_nTemp;
					}
					if (m_nRS4 < m_nRS3) {
						float m_nTemp = m_nRS4;
						m_nRS4 = m_nRS3;
						m_nRS3 = m_nTemp;
					}
					// /compare max to min
					if (m_nSS3 < m_nSS4) {
						float m_nTemp = m_nSS3;
						m_nSS3 = m_nSS4;
						m_nSS4 = m_nTemp;
					}
					if (m_nSS2 < m_nSS3) {
						float m_nTemp = m_nSS2;
						m_nSS2 = m_nSS3;
						m_nSS3 = m_nTemp;
					}
					if (m_nSS1 < m_nSS2) {
						float m_nTemp = m_nSS1;
						m_nSS1 = m_nSS2;
						m_nSS2 = m_nTemp;
					}

					m_objPivotPointVector.add(new float[] { m_nPPoint, m_nRS1,
							m_nRS2, m_nSS1, m_nSS2, m_nRS3, m_nRS4, m_nSS3,
							m_nSS4 });
				}
				// Floor levels with P 100, H 110 and L 90: R1 110, S1 90, R2 = P + (R1 − S1) =
				// 120, S2 = 80, R3 = 110 + 2·10 = 130, R4 = 110 + 3·10 = 140, S3 = 90 − 2·10 = 70,
				// S4 = 90 − 3·10 = 60.
				if (m_nPivotFormulaIndex == 3) {
					// Floor Trader Pivots Calculation of Floor Trader Pivot
					// Points and four resistance and support levels
					float m_nRS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[3];
					float m_nSS1 = (2 * m_nPPoint)
							- ((float[]) objTickVector.elementAt(nIndex - 1))[2];
					// R1 and S1 are computed first because R2 and S2 are built from their
					// difference.
					float m_nRS2 = m_nPPoint - m_nSS1 + m_nRS1;
					float m_nRS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ (2 * (m_nPPoint - ((float[]) objTickVector
									.elementAt(nIndex - 1))[3]));
					float m_nRS4 = ((float[]) objTickVector.elementAt(nIndex - 1))[2]
							+ (3 * (m_nPPoint - ((float[]) objTickVector
									.elementAt(nIndex - 1))[3]));

					float m_nSS2 = m_nPPoint - (m_nRS1 - m_nSS1);
					float m_nSS3 = ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							- (2 * (((float[]) objTickVector
									.elementAt(nIndex - 1))[2] - m_nPPoint));
					float m_nSS4 = ((float[]) objTickVector.elementAt(nIndex - 1))[3]
							- (3 * (((float[]) objTickVector
									.elementAt(nIndex - 1))[2] - m_nPPoint));

					// /compare max to min
					if (m_nRS2 < m_nRS1) {
						float m_nTemp = m_nRS2;
						m_nRS2 = m_nRS1;
						m_nRS1 = m_nTemp;
					}
					if (m_nRS3 < m_nRS2) {
						float m_nTemp = m_nRS3;
						m_nRS3 = m_nRS2;
						m_nRS2 = m_nTemp;
					}
					if (m_nRS4 < m_nRS3) {
						float m_nTemp = m_nRS4;
						m_nRS4 = m_nRS3;
						m_nRS3 = m_nTemp;
					}
					// /compare max to min
					if (m_nSS3 < m_nSS4) {
						float m_nTemp = m_nSS3;
						m_nSS3 = m_nSS4;
						m_nSS4 = m_nTemp;
					}
					if (m_nSS2 < m_nSS3) {
						float m_nTemp = m_nSS2;
						m_nSS2 = m_nSS3;
						m_nSS3 = m_nTemp;
					}
					if (m_nSS1 < m_nSS2) {
						float m_nTemp = m_nSS1;
						m_nSS1 = m_nSS2;
						m_nSS2 = m_nTemp;
					}
					m_objPivotPointVector.add(new float[] { m_nPPoint, m_nRS1,
							m_nRS2, m_nSS1, m_nSS2, m_nRS3, m_nRS4, m_nSS3,
							m_nSS4 });

				}
				// Fibonacci levels are P plus or minus 0.382, 0.618, 1 and 1.618 times the range.
				// P 100 and range 20 give R1 107.64, R2 112.36, R3 120, R4 132.36, and S1 92.36,
				// S2 87.64, S3 80, S4 67.64.
				if (m_nPivotFormulaIndex == 4) {
					// Fibonacci formulas Calculation of Fibonacci pivot points
					// and resistance and support levels
					float m_nRS1 = m_nPPoint + (0.382f * m_nRange);
					float m_nRS2 = m_nPPoint + (0.618f * m_nRange);
					float m_nRS3 = m_nPPoint + (1 * m_nRange);
					float m_nRS4 = m_nPPoint + (1.618f * m_nRange);
					float m_nSS1 = m_nPPoint - (0.382f * m_nRange);
					float m_nSS2 = m_nPPoint - (0.618f * m_nRange);
					float m_nSS3 = m_nPPoint - (1 * m_nRange);
					float m_nSS4 = m_nPPoint - (1.618f * m_nRange);
					// /compare max to min
					if (m_nRS2 < m_nRS1) {
						float m_nTemp = m_nRS2;
						m_nRS2 = m_nRS1;
						m_nRS1 = m_nTemp;
					}
					if (m_nRS3 < m_nRS2) {
						float m_nTemp = m_nRS3;
						m_nRS3 = m_nRS2;
						m_nRS2 = m_nTemp;
					}
					if (m_nRS4 < m_nRS3) {
						float m_nTemp = m_nRS4;
						m_nRS4 = m_nRS3;
						m_nRS3 = m_nTemp;
					}
					// /compare max to min
					if (m_nSS3 < m_nSS4) {
						float m_nTemp = m_nSS3;
						m_nSS3 = m_nSS4;
						m_nSS4 = m_nTemp;
					}
					if (m_nSS2 < m_nSS3) {
						float m_nTemp = m_nSS2;
						m_nSS2 = m_nSS3;
						m_nSS3 = m_nTemp;
					}
					if (m_nSS1 < m_nSS2) {
						float m_nTemp = m_nSS1;
						m_nSS1 = m_nSS2;
						m_nSS2 = m_nTemp;
					}

					m_objPivotPointVector.add(new float[] { m_nPPoint, m_nRS1,
							m_nRS2, m_nSS1, m_nSS2, m_nRS3, m_nRS4, m_nSS3,
							m_nSS4 });
				}

				// The max and min are compared against the R2 and S2 levels just computed in this
				// pass.
				m_nResistor2 = ((float[]) m_objPivotPointVector.lastElement())[2];
				m_nSupportPoint2 = ((float[]) m_objPivotPointVector.lastElement())[4];
				// The range follows R2 and S2 only, so the outer levels do not widen it. Rows with
				// R2 120 and S2 80 after a first close of 100 give max 120 and min 80. If
				// m_nPivotFormulaIndex is outside 0 to 4, no row is appended in this pass and
				// lastElement returns the previous row.
				if (m_nResistor2 > m_nPivotPointMax)
					m_nPivotPointMax = m_nResistor2;
				if (m_nSupportPoint2 < m_nPivotPointMin)
					m_nPivotPointMin = m_nSupportPoint2;

				m_nIntradayHigh = ((float[]) objTickVector.elementAt(nIndex - 1))[2];
				m_nIntradayLow = ((float[]) objTickVector.elementAt(nIndex - 1))[3];
				m_nIntradayOpen = ((float[]) objTickVector.elementAt(nIndex - 1))[1];
				m_nIntradayClose = ((float[]) objTickVector.elementAt(nIndex - 1))[0];

			}

			// Resetting the flag makes later calls return at once until setMethodType flags a
			// rebuild or the rows are emptied. m_nDataEndIndex records how many periods fed this
			// rebuild.
			m_bSetCalcPeriod = false;
			m_nDataEndIndex = objTickVector2.size();
		}
	}

	/**
	 * Becomes the minimum used by the pixel mapping in drawWeklyPivotPoint.
	 */
	public void setLTPMin(float g_nLTPMin) {
		this.m_nLTPMin = g_nLTPMin;
	}

	public void setLTPMax(float g_nLTPMax) {

	}
	
	public void createHorizontalLine() {
		
	};

	/**
	 * Returns six strings for the data table: the indicator name, then P, R1, R2, S1 and S2 of row
	 * g_nIndex + m_nNewStartIndex, formatted by the plotter's number format. For example, index 3
	 * after a draw starting at 40 reads row 43. Out of range, all six entries stay null.
	 */
	public String[] getArray(int g_nIndex) {
		String[] objData = new String[6];
		
		if (g_nIndex >= 0
                && g_nIndex + m_nNewStartIndex <= m_objPivotPointVector
                        .size() - 1) {
			objData[0] = getIndicatorClassName();
			objData[1] = "P:      "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPivotPointVector
									.elementAt(g_nIndex + m_nNewStartIndex))[0]);
			objData[2] = "R1:     "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPivotPointVector
									.elementAt(g_nIndex + m_nNewStartIndex))[1]);
			objData[3] = "R2:     "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPivotPointVector
									.elementAt(g_nIndex + m_nNewStartIndex))[2]);
			objData[4] = "S1:     "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPivotPointVector
									.elementAt(g_nIndex + m_nNewStartIndex))[3]);
			objData[5] = "S2:     "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPivotPointVector
									.elementAt(g_nIndex + m_nNewStartIndex))[4]);
		}
		return objData;

	}

	public Vector getIndicatorVector() {
		return null;
	}

	/**
	 * Overrides the computed range until the next rebuild reseeds it from the data.
	 */
	public void setIndicatorMaxMinValue(float g_nMinValue, float g_nMaxValue) {
		this.m_nPivotPointMin = g_nMinValue;
		this.m_nPivotPointMax = g_nMaxValue;
	}

	public float getIndicatorMax() {
		return m_nPivotPointMax;
	}

	public float getIndicatorMin() {
		return m_nPivotPointMin;
	}

	public void setComputeFlag(boolean g_bComputeFlag) {
	}

	public void createSupportIndicators(GeneralizeConfigFrame g_objFrame) {

	}

	/**
	 * The last row's value for the stream is shown only on ticks from the same day as the last
	 * tick, and only when m_bLastDayTick is set. Other ticks get the 1.0E-11f marker. The tick is
	 * looked up at g_nIndex + g_nStartIndex.
	 */
	public float getValue(int g_nIndex, int g_nStreamId, int g_nStartIndex,
			int g_nVisibleCount) {

		// values are only shown on ticks of the last day
		if (m_objMainFrameClass.m_objData.elementAt(
				m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000 == (m_objMainFrameClass.m_objData
				.elementAt(g_nIndex + g_nStartIndex).m_nDateTime / 1000000)
				&& m_bLastDayTick) {
			// Always reads the newest row, whatever tick is asked about, so every tick of the last
			// date reports the latest period's levels. Stream id 0 is P, 1 R1, 2 R2, 3 S1, 4 S2, 5
			// R3, 6 R4, 7 S3 and 8 S4. With no rows, the marker value comes back.
			int nLastIndex = m_objPivotPointVector.size() - 1;
			if (nLastIndex < 0)
				return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			return ((float[]) m_objPivotPointVector.elementAt(nLastIndex))[g_nStreamId];
		} else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Emptying the rows makes draw return early and makes the next computeCoordinates or
	 * computeYearlyPivotPointCoordinates call rebuild, because both test isEmpty.
	 */
	public void clearAllVector() {
		if (m_objPivotPointVector != null)
			 m_objPivotPointVector.clear();
	}

	public float[] getPeriodArray() {
		return null;
	}
	
	 @Override
	    public Vector computeCoordinates(Vector<Tick> objTickVector,
	            int g_nWidth, int g_nHeight, int g_nStartIndex,
	            int g_nEndIndex, int g_nPeriod, float g_nPx,
	            float g_nPy) {
	        return null;
	    }
	 
	 @Override
	    public int getChartType() {
	        return 0;
	    }

	 @Override
	    public int getYAxisData() {

	        return 0;
	    }

		public void showPopMenu(final MouseEvent g_objMouseEvent,
				final Plotter m_objPlotter) {

		}
		
		public String valueAt(int g_nIndex, int g_nStartIndex, int g_nVisibleCount) {
			
			return "";
		}
		
		public float getNearestLocation(int g_nIndex, float g_nValue) {
			
			return 0.0f;
		}
		
		public Vector getNewPlotterIndicatorVector() {
			
			return null;
		}
		
		public String getIndicatorString() {
			
			return "";
		}
	

/**
 * Serialises the settings as 19 '|'-separated fields: "#", "1", class name, pivot index, width,
 * the P, R1, R2, S1 and S2 colors, last-day flag, chart type, the R3, R4, S3 and S4 colors,
 * formula index, previous chart type and label flag. loadTemplateObject reads the same order, so a
 * field added here must be added there at the same position.
 */
public String saveConfigurationString() {
		String m_strCreateSettings = "";
		String m_objPeriods1 = String.valueOf(m_nPivotPointIndex);

		String m_strIsPeriodMovable = String.valueOf(m_nPivotFormulaIndex);

		String m_objWidth = String.valueOf(m_nLineWidth);



		String m_objPivotPointColorsValue = GeneralMethods
				.getStringFromColor(m_objPivotPointColor);
		String m_objRes1ColorValue = GeneralMethods
				.getStringFromColor(m_objRes1Color);
		String m_objRes2ColorValue = GeneralMethods
				.getStringFromColor(m_objRes2Color);
		
		String m_objSupp1ColorValue = GeneralMethods
				.getStringFromColor(m_objSupp1Color);
		String m_objSupp2ColorValue = GeneralMethods
				.getStringFromColor(m_objSupp2Color);
	
		String m_objRes3ColorValue = GeneralMethods
		.getStringFromColor(m_objRes3Color);
		String m_objRes4ColorValue = GeneralMethods
				.getStringFromColor(m_objRes4Color);
		String m_objSupp3ColorValue = GeneralMethods
		.getStringFromColor(m_objSupp3Color);
		String m_objSupp4ColorValue = GeneralMethods
				.getStringFromColor(m_objSupp4Color);

		// A default indicator would give text starting "#|1|Chart.WeeklyPivotPoint|0|1.0|",
		// followed by the color strings from GeneralMethods.getStringFromColor.
		m_strCreateSettings = "#|" + String.valueOf(1)
				+ "|" + getClass().getName() + "|" + m_objPeriods1 + "|"
				+ m_objWidth + "|" 
				+ m_objPivotPointColorsValue + "|" + m_objRes1ColorValue + "|"
				+ m_objRes2ColorValue + "|" 
				+ m_objSupp1ColorValue + "|" + m_objSupp2ColorValue + "|"
				+ m_bLastDayTick + "|" + m_nChartTemplateType + "|"
				+ m_objRes3ColorValue + "|" + m_objRes4ColorValue + "|"
				+ m_objSupp3ColorValue + "|" + m_objSupp4ColorValue + "|"
				+ m_strIsPeriodMovable + "|" //Note:- Pivot Formula store in this value it is veriable name wrong
				+ m_nPrevChartTemplateType+"|"+m_bPivotPointLable;

		return m_strCreateSettings;
}

/**
 * Restores settings from a template string and makes sure the frame's display table exists. The
 * first token is parsed as an integer, so the string must start at the "1" field rather than the
 * "#" that saveConfigurationString writes first. A missing required token throws
 * NoSuchElementException, and a malformed number throws NumberFormatException.
 */
public void loadTemplateObject(String strIndiactorString, TGraph objMainFrameClass) {
	this.m_objMainFrameClass = objMainFrameClass;
	// Builds the display table UI once per frame and records that in m_bCheckDisplayTable.
	if (!this.m_objMainFrameClass.m_bCheckDisplayTable) {
       this.m_objMainFrameClass.addTable();
       this.m_objMainFrameClass.m_objDisplayTable.buildUI();
        this.m_objMainFrameClass.m_bCheckDisplayTable = true;
   }
   // When m_bAddTable is set, a table is added even if one was just built above.
   if (this.m_objMainFrameClass.m_bAddTable) {
		  this.m_objMainFrameClass.addTable();
   }
   // StringTokenizer skips empty tokens, so an empty field between two '|' shifts every later
   // field one place left.
   StringTokenizer strParser = new StringTokenizer(strIndiactorString, "|");
	
   int nSpecifier = Integer.parseInt(strParser.nextToken());
   // Skips the class-name token.
   strParser.nextToken(); 
   this.m_nPivotPointIndex = Integer.parseInt(strParser.nextToken());
	
   // Width comes next, then the colors for P, R1, R2, S1 and S2 in the order
   // saveConfigurationString writes them.
   this.m_nLineWidth = Float.parseFloat(strParser.nextToken());
   String m_strColorList=strParser.nextToken();
   String m_strRes1ColorList = strParser.nextToken();
   String m_strRes2ColorList = strParser.nextToken();
  
   String m_strSupp1ColorList = strParser.nextToken();
   String m_strSupp2ColorList = strParser.nextToken();
  
	
   m_objPivotPointColor=GeneralMethods.getColorFromString(m_strColorList);
   m_objRes1Color=GeneralMethods.getColorFromString(m_strRes1ColorList);
   m_objRes2Color=GeneralMethods.getColorFromString(m_strRes2ColorList);
   m_objSupp1Color=GeneralMethods.getColorFromString(m_strSupp1ColorList);
   m_objSupp2Color=GeneralMethods.getColorFromString(m_strSupp2ColorList);
	
   
   // The last-day flag is the last required field; every later field is optional and falls back to
   // a default when the string ends early.
   this.m_bLastDayTick = Boolean.valueOf(strParser.nextToken());
    	
   // Without a chart type the indicator is drawn as ChartConstants.LINE_CHART.
   if(strParser.hasMoreTokens())
    	this.m_nChartTemplateType=Integer.parseInt(strParser.nextToken());
   else
    	this.m_nChartTemplateType=ChartConstants.LINE_CHART;
    	
    	
   // When any token remains, four color tokens are read together, so a string with only one to
   // three left throws NoSuchElementException. Without them, R3 and R4 default to red and S3 and
   // S4 to green, as in the constructor.
   if(strParser.hasMoreTokens())
    	{
    	String m_strRes3ColorList = strParser.nextToken();
    	String m_strRes4ColorList = strParser.nextToken();
    	String m_strSupp3ColorList = strParser.nextToken();
    	String m_strSupp4ColorList = strParser.nextToken();
    	 

		   m_objRes3Color=GeneralMethods.getColorFromString(m_strRes3ColorList);
		   m_objRes4Color=GeneralMethods.getColorFromString(m_strRes4ColorList);
		   m_objSupp3Color=GeneralMethods.getColorFromString(m_strSupp3ColorList);
		   m_objSupp4Color=GeneralMethods.getColorFromString(m_strSupp4ColorList);
    	
    	}else
    	{
    	
    		
    	    	m_objRes3Color=Color.red;
    	    	m_objRes4Color=Color.red;
    	        m_objSupp3Color=Color.green;
   	    	    m_objSupp4Color=Color.green;
   	    	
    	}
    	
    // Without a formula index, the current m_nPivotFormulaIndex is kept.
    if(strParser.hasMoreTokens())
    	this.m_nPivotFormulaIndex = Integer.parseInt(strParser.nextToken());
	
    	
    // When a previous chart type is stored, an invisible chart type stays invisible, and any other
    // chart type is replaced by the stored previous type.
    if(strParser.hasMoreTokens())
    	{
    	this.m_nPrevChartTemplateType = Integer.parseInt(strParser.nextToken());
    	if (m_nChartTemplateType== ChartConstants.INVISIBLE_CHART)
		{
    		m_nChartTemplateType= ChartConstants.INVISIBLE_CHART;
		}else
    	m_nChartTemplateType=m_nPrevChartTemplateType;
    	}
    
    // A previous type of 0 is treated as unset and takes the current type.
    if(this.m_nPrevChartTemplateType == 0)
    	m_nPrevChartTemplateType=m_nChartTemplateType;
    

    if(strParser.hasMoreTokens())
    	this.m_bPivotPointLable = Boolean.valueOf(strParser.nextToken());
    	
	// A new empty row vector makes the next computeCoordinates call rebuild from the period data.
	m_objPivotPointVector=new Vector(0);
    
    m_nPivotPointType=1;
}

	public void setGeneralConfigPanel(Plotter g_objPlotter) {
		this.m_objPlotter = g_objPlotter;

	}

	/**
	 * All three strokes take the new width on the next paint, and the plotter is restarted.
	 */
	public void setWidthAndStyle(float nLineWidth, float[] nDashArray) {
		this.m_nLineWidth = nLineWidth;
		m_objPlotter.start();

	}

	public void setPeriod(float[] g_objRadioButton, int g_nRadioButtonSelected) {

	}

	/**
	 * Expects nine colors in the order P, R1, R2, R3, R4, S1, S2, S3, S4, the same order
	 * getIndicatorsColor returns and getComponentsList lists; a shorter array throws
	 * ArrayIndexOutOfBoundsException. The plotter's range and drawing are then refreshed.
	 */
	public void setColor(Color[] g_objColorType, int g_nColorType) {
		m_objPivotPointColor = g_objColorType[0];
		m_objRes1Color = g_objColorType[1];
		m_objRes2Color = g_objColorType[2];
		m_objRes3Color = g_objColorType[3];
		m_objRes4Color = g_objColorType[4];
		m_objSupp1Color = g_objColorType[5];
		m_objSupp2Color = g_objColorType[6];
		m_objSupp3Color = g_objColorType[7];
		m_objSupp4Color = g_objColorType[8];
		m_objPlotter.setIndicatorMaxMin(this);
		m_objPlotter.start();
	}

	/**
	 * Region 0 selects the pivot point formula, region 1 the chart type and
	 * region 2 the support/resistance formula.
	 */
	public void setMethodType(int g_nSelectedIndex, int g_nRegion) {
		// Regions 0 and 2 change what the rows contain and so flag a rebuild; region 1 only
		// changes whether draw paints.
		if (g_nRegion == 0) {
			this.m_nPivotPointIndex = g_nSelectedIndex;
			m_bSetCalcPeriod = true;
		} else if (g_nRegion == 1) {
			// Both choices also set the previous type to the new choice; other indexes change
			// nothing.
			if (g_nSelectedIndex == 0) {
				m_nChartTemplateType = ChartConstants.LINE_CHART;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			} else if (g_nSelectedIndex == 1) {
				m_nChartTemplateType = ChartConstants.INVISIBLE_CHART;
				m_nPrevChartTemplateType = m_nChartTemplateType;
			}
		} else if (g_nRegion == 2) {
			m_nPivotFormulaIndex = g_nSelectedIndex;
			// Choosing a formula family also resets the pivot formula: Woodie gets index 4,
			// (H+L+TO+TO)/4, and every other family gets index 0, (H+L+C)/3.
			if (m_nPivotFormulaIndex == 0)
				this.m_nPivotPointIndex = 0;
			if (m_nPivotFormulaIndex == 1)
				this.m_nPivotPointIndex = 0;
			if (m_nPivotFormulaIndex == 2)
				this.m_nPivotPointIndex = 4;
			if (m_nPivotFormulaIndex == 3)
				this.m_nPivotPointIndex = 0;
			if (m_nPivotFormulaIndex == 4)
				this.m_nPivotPointIndex = 0;
			m_bSetCalcPeriod = true;
			// Called only after both indexes are updated, so the frame is set up from the new
			// values.
			GeneralMethods.setConfigFrame(m_objMainFrameClass, m_strIndicatorName,
					((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(),
					m_objPlotter, this);
		}
		// Every region ends by recomputing the plotter's range and restarting it.
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();
	}

    public void setStudiesUsed(final Plotter m_objPlotter,
            GeneralConfigFrameInterface g_objSender) {

    }
    
    /**
     * Builds the descriptor string for the configuration frame: '#'-separated sections, each a
     * numeric code followed by '|' fields, with '~' separating option names. The option lists are
     * in index order, so the current selections are passed as plain indexes: m_nPivotPointIndex
     * for the eight pivot formulas, m_nPivotFormulaIndex for the five families, and 0 or 1 for
     * Line or Invisible.
     */
    public String getComponentsList() {
        int nChartTypeIndex = 0;
		// Chart types other than line and invisible are shown as Line, index 0.
		if(m_nChartTemplateType==ChartConstants.LINE_CHART)
			{
			nChartTypeIndex=0;
			
			}else if(m_nChartTemplateType==ChartConstants.INVISIBLE_CHART)
			{
			nChartTypeIndex=1;
			}
       
        // Section titles go through getStringToCorrespondingKey, and the last field carries the
        // label toggle as "true" or "false".
        String m_strComponentsString = "#|5001|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Width")
                + "#|5004|"+"4"+"|"+"4"+"|"
                + "LineWeight1~"+ "LineWeight2~"+ "LineWeight3~"+ "LineWeight4~"+"LineWeight5"+ "|"+ "0"+"|"+m_nLineWidth+"|"+"-1"
                + "|"+"-1"+ "#|"
                + "5001"
                + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Color")
                +"#|"
                +"5004"
                +"|"
                +"1"
                +"|"
                + "-1"
                + "|"
                + "PivotPoint~Res1~Res2~Res3~Res4~Supp1~Supp2~Supp3~Supp4~"
                + "|" + 0 + "#|" + "5001" + "|"
                + m_objMainFrameClass.getStringToCorrespondingKey("Pivot Point")
                + "#|"
                + "5004|" + "0" + "|"  + "0"
                + "|"
                + "(H+L+C)/3~(H+L+C+TO)/4~(H+L+TO)/3~"
						+ "(H+L+C+C)/4~(H+L+TO+TO)/4~(H+L)/2~(H+C)/2~(L+C)/2" + "|"
                + m_nPivotPointIndex
                + "#|"
        		+"5001"+"|"+ 
        		m_objMainFrameClass.getStringToCorrespondingKey("Formula's")
        		+ "#|"      		
                +"5004"
                +"|"
                +"0"+"|"+"2"+"|"
                +"Standard~Camarilla~Woodie~Floor~Fibonacci" 
                	+ "|" +m_nPivotFormulaIndex+"#|"
                	+"5001"
                	+"|"
					+m_objMainFrameClass.getStringToCorrespondingKey("ChartType") + "#|"
					+"5004" + "|" + "0" + "|" + "1"+"|"+"Line~Invisible"+"|"+nChartTypeIndex+
                "#|"+"5001"+"|"+
					" #|"+"5006"+"|"+"2"+"|"+
					m_objMainFrameClass.getStringToCorrespondingKey("Weekly PP")+"|"+m_bPivotPointLable;
                

        return m_strComponentsString;
    }

    /**
     * Removes the indicator from the chart. It clears and disposes of the display table and drops
     * this object from the plotter's indicator list, then recomputes the plotter's range and
     * repaints.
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
     * Refills the shared array on every call, so an array obtained earlier shows later color
     * changes once this is called again.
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
    
    public void setIndicatorName(String g_strIndicatorString) {
        this.m_strIndicatorName = g_strIndicatorString;

    }

    public void computeLastTick(Vector<Tick> g_objTickVector) {

    }

    /**
     * Names are paired by position with getOperandDataIndexsList, for example "WRFour" with row
     * index 6 (R4) and the pivot entry with 0. The pivot name carries the chosen formula, so index
     * 1 gives "WeeklyP [(H+L+C+TO)/4]". A pivot index outside 0 to 7 throws
     * ArrayIndexOutOfBoundsException here.
     */
    public String[] getOperandNamesList() {
		String pivot[] = new String[] { "(H+L+C)/3", "(H+L+C+TO)/4",
				"(H+L+TO)/3" ,"(H+L+C+C)/4","(H+L+TO+TO)/4","(H+L)/2","(H+C)/2","(L+C)/2"};
    	String strPivotName = pivot[m_nPivotPointIndex];
        String[] _strArray = {  "WRFour", "WRThree", "WRTwo", 
                "WROne", "WeeklyP"+" ["+strPivotName+"]","WSOne","WSTwo","WSThree" ,  "WSFour"};

        return _strArray;
    }

    /**
     * Row positions for the names above, from R4 down to S4: 6, 5, 2 and 1 for R4 to R1, 0 for P,
     * then 3, 4, 7 and 8 for S1 to S4.
     */
    public int[] getOperandDataIndexsList() {
        int[] _nArray = { 6, 5, 2, 1, 0,3,4,7,8};
        return _nArray;
    }

    /**
     * Same last-day rule as the four-argument getValue, but with no start-index offset.
     */
    public float getValue(int g_nIndex, int g_nStreamId) {
        if (m_objMainFrameClass.m_objData.elementAt(
                m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000 == (m_objMainFrameClass.m_objData
                .elementAt(g_nIndex).m_nDateTime / 1000000)
                && m_bLastDayTick) {
            // The parameter is reused as the row index, so the newest row is read whatever tick
            // was asked about; the tick itself is looked up without a start offset.
            g_nIndex = m_objPivotPointVector.size() - 1;
            if (g_nIndex < 0)
                return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
            return ((float[]) m_objPivotPointVector.elementAt(g_nIndex))[g_nStreamId];
        } else
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
    }

    /**
     * Returns the value of the nearest earlier entry whose value differs from
     * the one at the given index.
     */
    public float getValueForPivotpointIntraDay(int g_nIndex,int g_nStreamId) {
        // Walks back from g_nIndex to the nearest row whose value in the stream differs. With
        // stream values 10, 12, 12 at rows 3, 4 and 5, index 5 skips row 4 and returns 10 from row
        // 3. If no earlier row differs, or g_nIndex is 0, row 0's value is returned, which after a
        // rebuild is the marker row. Out of range, the marker constant is returned.
        int m_nIndex = 0;
        if (g_nIndex >= 0 && g_nIndex <= m_objPivotPointVector.size() - 1) {
			float[] objValue = (float[]) m_objPivotPointVector
					.elementAt(g_nIndex);
			if (g_nIndex > 0) {
				for (int nIndex = g_nIndex - 1; nIndex >= 0; nIndex--) {
					float[] objValue1 = (float[]) m_objPivotPointVector
					.elementAt(nIndex);
					if (objValue[g_nStreamId] != objValue1[g_nStreamId]) {
						m_nIndex = nIndex;
						break;
					}
				}
			}
			return ((float[]) m_objPivotPointVector.elementAt(m_nIndex))[g_nStreamId];
        } else {
            return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
        }

    }

    /**
     * First resets the name to "WeeklyPivotPoint", replacing any name given by setIndicatorName.
     * With toString returning the same text, the comparison matches and 0 is returned; the other
     * branch would parse the digits after the base name, turning "WeeklyPivotPoint2" into 2.
     */
    public int getCount() {
        m_strIndicatorName = "WeeklyPivotPoint";
        if (toString().equalsIgnoreCase(m_strIndicatorName))
            return 0;
        else
            return Integer.valueOf(m_strIndicatorName.substring(toString()
                    .length(), m_strIndicatorName.length()));
    }

    public String getIndicatorName() {
        
        return m_strIndicatorName;
    }

    public GeneralConfigFrameInterface getMainIndicator() {
        return this;
    }

    /**
     * Region 1 sets last-day mode and region 2 the label toggle, and both refresh the plotter.
     * Region 100 stores the defaults flag and writes every setting as a property.
     */
    public void setCheckFlag(final boolean g_bSetFalg, final int g_nRegion) {
        if(g_nRegion == 1 )
        {
            this.m_bLastDayTick = g_bSetFalg;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
        else if(g_nRegion == 2 )
        {
        	this.m_bPivotPointLable= g_bSetFalg;
            m_objPlotter.setIndicatorMaxMin(this);
            m_objPlotter.start();
        }
        else if(g_nRegion == 100)
        {
            this.m_bDefaultValues=g_bSetFalg;
            // Names and values pair by position, so both arrays must keep the same length and
            // order. The names match the constructor's keys, and toString() is passed as the key
            // prefix.
            String[] _strPropertiesName =  new String[]{ "PivotPointColor","Res1Color","Res2Color",
					"Res3Color","Res4Color",
					"Supp1Color","Supp2Color","Supp3Color",
					"Supp4Color","Width",
					"PivotPointIndex","PivotFormulaIndex",
					"LastDayTick","WeeklyPPLable",
					"Indicator Type","Chart Type","SetDefault"};
            
            Object[] _objPropertiesValue =  new Object[]{ m_objPivotPointColor,m_objRes1Color,m_objRes2Color,
            		m_objRes3Color,m_objRes4Color,
            		m_objSupp1Color,m_objSupp2Color,m_objSupp3Color,
            		m_objSupp4Color,m_nLineWidth,
            		m_nPivotPointIndex,m_nPivotFormulaIndex,m_bLastDayTick,m_bPivotPointLable,
            		m_nPivotPointType, m_nChartTemplateType,m_bDefaultValues};
            
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, 
                    _strPropertiesName , _objPropertiesValue,toString());
        }
    }

    /**
     * Region 1 gives the last-day flag, region 2 the label flag, and any other region the defaults
     * flag.
     */
    public boolean getCheckFlag(final int m_nRegion) {
        if(m_nRegion == 1)
            return m_bLastDayTick;
        else if(m_nRegion == 2)
            return m_bPivotPointLable;
        else
            return m_bDefaultValues;
    }

    /**
     * Sets the type directly, leaving the previous type untouched.
     */
    public void setChartTemplateType(int g_nChartType) {
        this.m_nChartTemplateType = g_nChartType;
       
    }

    public int getChartTemplateType() {
        return m_nChartTemplateType;
    }

    /**
     * While invisible, reports the remembered type; otherwise reports the current type.
     */
    public int getPreviousChartTemplateType() {
    	if (m_nChartTemplateType != ChartConstants.INVISIBLE_CHART)
		{
    		return m_nChartTemplateType;
		}
    	
    	else
    		return m_nPrevChartTemplateType;
    }

    public void setPreviousChartTemplateType(final int m_nPrevChartTemplateType) {
        this.m_nPrevChartTemplateType = m_nPrevChartTemplateType;
    }

	/**
	 * Draws the weekly pivot point with its resistance and support lines,
	 * using the highlighting color for all lines if one is given.
	 */
	public synchronized void drawWeklyPivotPoint(Graphics objGraphic, Vector<float[]> priceData,
			int g_nWidth, int g_nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy, Color db_objColor) {
		
		// Any exception during drawing is printed, and the rest of this paint is skipped.
		try {
		// An end index beyond the frame's tick count draws nothing.
		if (nEndIndex > m_objMainFrameClass.m_objData.size())
			return;
		
		Color m_objPivotPoint;
		Color m_objRes1;
		Color m_objRes2;
		Color m_objRes3;
		Color m_objRes4;
		Color m_objSupp1;
		Color m_objSupp2;
		Color m_objSupp3;
		Color m_objSupp4;
		// A non-null highlight color paints all nine lines in it; null uses the configured colors.
		if (db_objColor != null) {
			m_objPivotPoint = db_objColor;
			m_objRes1 = db_objColor;
			m_objRes2 = db_objColor;
			m_objRes3 = db_objColor;
			m_objRes4 = db_objColor;
			m_objSupp1 = db_objColor;
			m_objSupp2 = db_objColor;
			m_objSupp3 = db_objColor;
			m_objSupp4 = db_objColor;
		} else {
			m_objPivotPoint = m_objPivotPointColor;
			m_objRes1 = m_objRes1Color;
			m_objRes2 = m_objRes2Color;
			m_objRes3 = m_objRes3Color;
			m_objRes4 = m_objRes4Color;
			m_objSupp1 = m_objSupp1Color;
			m_objSupp2 = m_objSupp2Color;
			m_objSupp3 = m_objSupp3Color;
			m_objSupp4 = m_objSupp4Color;
		}

		if (m_objMainFrameClass.m_objData == null
				|| m_objMainFrameClass.m_objData.size() <= 0)
			return;

		// The three strokes are built from one dash array that is rewritten between constructions:
		// strokeBasic is 1 on and 1 off, strokeSparse 1 on and 10 off, and strokeDashed 7 on and
		// 10 off. P uses strokeDashed, R2 and S2 use strokeBasic, and R1 and S1 use strokeSparse.
		// Below one pixel per tick, R3, R4, S3 and S4 keep strokeSparse; otherwise they get
		// strokeBasic.
		final float[] nDashArray = new float[2];
		nDashArray[0] = 1.0f;
		nDashArray[1] = 1.0f;
		BasicStroke strokeBasic = new BasicStroke(m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				nDashArray, 0.0f);
		nDashArray[0] = 1.0f;
		nDashArray[1] = 10.0f;
		BasicStroke strokeSparse = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, nDashArray, 0.0f);
		nDashArray[0] = 7.0f;
		nDashArray[1] = 10.0f;
		BasicStroke strokeDashed = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, nDashArray, 0.0f);

		// The base value, the scale type and m_nLTPMin feed GeneralMethods.getValue and
		// getRequiredMin. Each level's pixel height is nPy × (scaled level − scaled minimum).
		final float nBaseValue = m_objMainFrameClass.getBaseValue();

		objGraphic.setFont(m_objPivotLabelFont); 
		// Scale type 3 draws at that height as it is; every other scale type draws at g_nHeight
		// minus it. In both cases labels sit 5 pixels above the line.
		final int nScaleType = m_objPlotter.m_nDataScaleType;

		// Below one pixel per tick, several ticks share a pixel, so segments are emitted only when
		// the rounded x position moves.
		if (nPx < 1.0f) {

			// less than a pixel per tick: lines are extended tick by tick
			float m_nCurrentX2 = nPx / 2;
			// m_nCurrentX2 marks where the pending segment starts and m_nCurrentX where it ends.
			// With nPx 0.25, x runs 0.125, 0.375, 0.625; at the third tick round(0.125) = 0
			// differs from round(0.625) = 1, so a segment from 0 to 1 is drawn and the next one
			// starts at 0.875.
			float m_nCurrentX = nPx / 2;
			float m_nSpareSpace = 0;

			// This stays the first tick's date, so the count below is of ticks whose date differs
			// from the first.
			long m_nPreviousDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;

			// The label row count restarts on every paint.
			m_nPivotIntradayMappingDate = 0;
			m_nPivotIntradayCount = 0;

			// count the days before the visible range
			for (int m_nIndex = 0; m_nIndex < nStartIndex; m_nIndex++) {
				// In non-last-day mode, each run of ticks on a new date adds one. With first date
				// D0 and pre-range dates D0, D0, D1, D1, D2, the count is 2. In last-day mode
				// nothing is counted.
				long m_nCurrentDate = m_objMainFrameClass.m_objData.elementAt(m_nIndex).m_nDateTime / 1000000;
				if (m_nPreviousDate == m_nCurrentDate && !m_bLastDayTick) {
					m_nSpareSpace += nPx;
				} else if (m_nPreviousDate != m_nCurrentDate && !m_bLastDayTick) {
					if (m_nPivotIntradayMappingDate != m_nCurrentDate) {
						m_nPivotIntradayCount++;
						m_nPivotIntradayMappingDate = m_nCurrentDate;
					}
				}
			}
			// The first and last dates decide which ticks draw. In non-last-day mode, ticks on the
			// first date never draw; in last-day mode, only ticks on the last date draw.
			long m_nFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
			long m_nLastDate = m_objMainFrameClass.m_objData
					.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;

			// Resetting the mapping date makes the first visible tick on a later date count again,
			// and the decrement below offsets that recount.
			m_nPivotIntradayMappingDate = 0;
			
			if (m_nPivotIntradayCount != 0)
        	{
        		m_nPivotIntradayCount--;
        	}
			
			// Each tick either only advances x or, once the rounded x moves, draws one segment per
			// level.
			for (int m_nIndex = nStartIndex; m_nIndex < nEndIndex; m_nIndex++) {
				long m_nPivotCurrentDate = m_objMainFrameClass.m_objData.elementAt(m_nIndex).m_nDateTime / 1000000;
				if (m_nFirstDate == m_nPivotCurrentDate && !m_bLastDayTick) {
					m_nCurrentX += nPx;
					m_nCurrentX2 = m_nCurrentX;
				} else {
					// Each new date in view advances the label row and arms the labels for the
					// next segment drawn.
					if (m_nFirstDate != m_nPivotCurrentDate && !m_bLastDayTick) {
						if (m_nPivotIntradayMappingDate != m_nPivotCurrentDate) {
							m_nPivotIntradayCount++;
							m_bPivotPointMappingLable = true;
							m_nPivotIntradayMappingDate = m_nPivotCurrentDate;
						}
					}
					// only the last day gets the lines when last day tick is set
					if (m_nLastDate != m_nPivotCurrentDate && m_bLastDayTick) {
						// In last-day mode, ticks on earlier dates only advance x. The label row
						// is pinned to the newest row and labels are armed, so the first segment
						// on the last date is labelled from the same row the lines use.
						m_nCurrentX += nPx;
						m_nCurrentX2 = m_nCurrentX;
						m_bPivotPointMappingLable = true;
						m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;
					} else if (Math.round(m_nCurrentX2) != Math.round(m_nCurrentX)) {
						// Heights always come from the newest row, while label text comes from row
						// m_nPivotIntradayCount, which in non-last-day mode follows the dates
						// counted.
						m_nCurrentX += nPx;

						float m_nPivot_Point = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[0],
										nBaseValue, nScaleType, m_nLTPMin) 
										- GeneralMethods
										.getRequiredMin(m_nLTPMin, nScaleType));
						
						((Graphics2D) objGraphic).setStroke(strokeDashed);
						objGraphic.setColor(checkForBestVisibleColor(m_objPivotPoint));
						
						if (m_objPlotter.m_nDataScaleType == 3) {
							objGraphic.drawLine(Math.round(m_nCurrentX2),
									Math.round(m_nPivot_Point),
									Math.round(m_nCurrentX),
									Math.round(m_nPivot_Point));
							// Labels need both the user toggle and the armed flag, which is
							// cleared once this segment is done.
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[0];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly P : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nPivot_Point - 5));
							}
						} else {
							objGraphic.drawLine(Math.round(m_nCurrentX2),
									Math.round(g_nHeight - m_nPivot_Point),
									Math.round(m_nCurrentX),
									Math.round(g_nHeight - m_nPivot_Point));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[0];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly P : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nPivot_Point - 5));
							}
						}

						// The other eight heights are mapped the same way, from row indexes 2, 1,
						// 3, 4, 5, 6, 7 and 8.
						float m_nResistor_point2 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[2],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point1 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[1],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point1 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[3],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point2 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[4],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point3 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[5],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point4 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[6],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point3 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[7],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point4 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(m_objPivotPointVector.size() - 1))[8],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						
						((Graphics2D) objGraphic).setStroke(strokeBasic);
						objGraphic.setColor(checkForBestVisibleColor(m_objRes2));
						if (m_objPlotter.m_nDataScaleType == 3) {
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nResistor_point2),
									Math.round(m_nCurrentX), Math.round(m_nResistor_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[2];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R2 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nResistor_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp2));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nSupport_point2),
									Math.round(m_nCurrentX), Math.round(m_nSupport_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[4];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S2 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nSupport_point2 - 5));
							}

							((Graphics2D) objGraphic).setStroke(strokeSparse);
							objGraphic.setColor(checkForBestVisibleColor(m_objRes1));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nResistor_point1),
									Math.round(m_nCurrentX), Math.round(m_nResistor_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[1];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R1 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nResistor_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp1));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nSupport_point1),
									Math.round(m_nCurrentX), Math.round(m_nSupport_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[3];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S1 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nSupport_point1 - 5));
							}

							// Draw R3
							objGraphic.setColor(checkForBestVisibleColor(m_objRes3));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nResistor_point3),
									Math.round(m_nCurrentX), Math.round(m_nResistor_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[5];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R3 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nResistor_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes4));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nResistor_point4),
									Math.round(m_nCurrentX), Math.round(m_nResistor_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[6];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R4 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nResistor_point4 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp3));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nSupport_point3),
									Math.round(m_nCurrentX), Math.round(m_nSupport_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[7];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S3 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nSupport_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp4));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(m_nSupport_point4),
									Math.round(m_nCurrentX), Math.round(m_nSupport_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[8];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S4 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(m_nSupport_point4 - 5));
							}
						} else {
							// Same order, strokes and labels as the branch above, with heights
							// flipped against g_nHeight.
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point2),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[2];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R2 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp2));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point2),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[4];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S2 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point2 - 5));
							}

							((Graphics2D) objGraphic).setStroke(strokeSparse);
							objGraphic.setColor(checkForBestVisibleColor(m_objRes1));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point1),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[1];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R1 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp1));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point1),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[3];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S1 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point1 - 5));
							}

							// Draw R3
							objGraphic.setColor(checkForBestVisibleColor(m_objRes3));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point3),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[5];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R3 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes4));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point4),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[6];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R4 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nResistor_point4 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp3));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point3),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[7];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S3 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp4));
							objGraphic.drawLine(Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point4),
									Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[8];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S4 : " + nLabelValue,
										Math.round(m_nCurrentX2), Math.round(g_nHeight - m_nSupport_point4 - 5));
							}
						}
						// The next segment starts where this one ended, and labels stay off until
						// the next date is counted or last-day mode re-arms them.
						m_nCurrentX2 = m_nCurrentX;
						m_bPivotPointMappingLable = false;
					} else {
						// Still on the same rounded pixel, so the pending segment is extended
						// without drawing.
						m_nCurrentX += nPx;
					}
				}
			}
		}

		else {

			// at least a pixel per tick: one segment is drawn per tick
			float m_nPreSpace = nPx / 2;
			// As in the narrow branch, this stays the first tick's date for the comparisons below.
			long nPreviousDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;

			m_nPivotIntradayMappingDate = 0;
			m_nPivotIntradayCount = 0;
			// count the days before the visible range
			for (int nIndex = 0; nIndex < nStartIndex; nIndex++) {
				// Counts runs of new dates before the visible range, in non-last-day mode only,
				// exactly as the narrow branch does.
				long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 1000000;
				if (nPreviousDate == nCurrentDate && !m_bLastDayTick) {
					m_nPreSpace += nPx;
				} else if (nPreviousDate != nCurrentDate && !m_bLastDayTick) {
					if (m_nPivotIntradayMappingDate != nCurrentDate) {
						m_nPivotIntradayCount++;
						m_nPivotIntradayMappingDate = nCurrentDate;
					}
				}
			}

			float nDrawableSpace = nPx;
			// Each drawing tick paints a segment nPx wide, starting half a tick in. With nPx 4, if
			// the first two ticks in view both draw, they get 2 to 6 and 6 to 10.
			float m_nCurrentX = nPx / 2;
			if (nDrawableSpace <= 1.0f) {
				nDrawableSpace = 1.0f;
			}
			// Offsets the recount of the first visible date, which happens because the mapping
			// date is reset to 0 below.
			if (m_nPivotIntradayCount != 0) {
				m_nPivotIntradayCount--;
			}
			long nFirstDate = m_objMainFrameClass.m_objData.elementAt(0).m_nDateTime / 1000000;
			long nLastDate = m_objMainFrameClass.m_objData
					.elementAt(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime / 1000000;
			m_nPivotIntradayMappingDate = 0;

			for (int nIndex = nStartIndex; nIndex < nEndIndex; nIndex++) {
				long nCurrentDate = m_objMainFrameClass.m_objData.elementAt(nIndex).m_nDateTime / 1000000;
				// In non-last-day mode, ticks on the first date only advance x.
				if (nFirstDate == nCurrentDate && !m_bLastDayTick) {
					m_nCurrentX += nPx;
				} else {
					if (nFirstDate != nCurrentDate && !m_bLastDayTick) {
						if (m_nPivotIntradayMappingDate != nCurrentDate) {
							m_nPivotIntradayCount++;
							m_bPivotPointMappingLable = true;
							m_nPivotIntradayMappingDate = nCurrentDate;
						}
					}
					// only the last day gets the lines when last day tick is set
					if (nLastDate != nCurrentDate && m_bLastDayTick) {
						// In last-day mode, earlier dates only advance x. The label row is pinned
						// to the newest row and labels are armed for the first segment on the last
						// date.
						m_nCurrentX += nPx;
						m_bPivotPointMappingLable = true;
						m_nPivotIntradayCount = m_objPivotPointVector.size() - 1;
					} else {
						// Every level's height comes from the newest row; labels read row
						// m_nPivotIntradayCount.
						int nLastIndex = m_objPivotPointVector.size() - 1;
						float m_nResistor_point2 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[2],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nPivot_Point = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[0],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point1 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[1],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point1 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[3],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point2 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[4],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point3 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[5],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nResistor_point4 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[6],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point3 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[7],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));
						float m_nSupport_point4 = nPy
								* (GeneralMethods.getValue(((float[]) m_objPivotPointVector
										.elementAt(nLastIndex))[8],
										nBaseValue, nScaleType, m_nLTPMin)
										- GeneralMethods.getRequiredMin(m_nLTPMin, nScaleType));

						// Drawn in the order R2, S2, R1, S1, P, R3, R4, S3, S4, with the stroke
						// switched before R1, P and R3.
						objGraphic.setColor(checkForBestVisibleColor(m_objRes2));
						((Graphics2D) objGraphic).setStroke(strokeBasic);
						if (m_objPlotter.m_nDataScaleType == 3) {
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nResistor_point2),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nResistor_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[2];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R2 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nResistor_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp2));
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nSupport_point2),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nSupport_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[4];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S2 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nSupport_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes1));
							((Graphics2D) objGraphic).setStroke(strokeSparse);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nResistor_point1),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nResistor_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[1];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R1 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nResistor_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp1));
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nSupport_point1),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nSupport_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[3];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S1 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nSupport_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objPivotPoint));
							((Graphics2D) objGraphic).setStroke(strokeDashed);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nPivot_Point),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nPivot_Point));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[0];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly P : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nPivot_Point - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes3));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nResistor_point3),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nResistor_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[5];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R3 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nResistor_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes4));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nResistor_point4),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nResistor_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[6];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R4 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nResistor_point4 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp3));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nSupport_point3),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nSupport_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[7];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S3 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nSupport_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp4));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(m_nSupport_point4),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(m_nSupport_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[8];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S4 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(m_nSupport_point4 - 5));
							}
						} else {
							// Same order and strokes with heights flipped against g_nHeight.
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point2),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nResistor_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[2];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R2 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp2));
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point2),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nSupport_point2));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[4];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S2 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point2 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes1));
							((Graphics2D) objGraphic).setStroke(strokeSparse);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point1),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nResistor_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[1];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R1 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp1));
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point1),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nSupport_point1));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[3];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S1 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point1 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objPivotPoint));
							((Graphics2D) objGraphic).setStroke(strokeDashed);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nPivot_Point),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nPivot_Point));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[0];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly P : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nPivot_Point - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes3));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point3),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nResistor_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[5];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R3 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objRes4));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point4),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nResistor_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[6];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly R4 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nResistor_point4 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp3));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point3),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nSupport_point3));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[7];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S3 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point3 - 5));
							}

							objGraphic.setColor(checkForBestVisibleColor(m_objSupp4));
							((Graphics2D) objGraphic).setStroke(strokeBasic);
							objGraphic.drawLine(Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point4),
									Math.round(m_nCurrentX + nDrawableSpace), Math.round(g_nHeight - m_nSupport_point4));
							if (m_bPivotPointLable && m_bPivotPointMappingLable) {
								float nStreamId0 = ((float[]) m_objPivotPointVector
										.elementAt(m_nPivotIntradayCount))[8];
								String nLabelValue = m_objNumberformat.format(nStreamId0);
								objGraphic.drawString("Weekly S4 : " + nLabelValue,
										Math.round(m_nCurrentX), Math.round(g_nHeight - m_nSupport_point4 - 5));
							}
						}
						// Advances one tick and disarms labels, so only the first segment of a run
						// carries them.
						m_nCurrentX += nPx;
						m_bPivotPointMappingLable = false;
					}
				}
			}
		}

	}catch(Exception ex) {
		// Printed and swallowed, so a failure in one paint does not reach the caller.
		System.out.println("Weekly Pivot Point");
		ex.printStackTrace();
	}
	}

    /**
     * Returns the contrast color if the given color equals the chart
     * background color, otherwise the given color.
     */
    public Color checkForBestVisibleColor(Color g_objColor) {
        // Color.equals compares RGB and alpha, so a line whose color exactly matches the chart
        // background is swapped for the contrast color. A null color throws NullPointerException.
        Color m_objPointColor = null;
        if (g_objColor.equals(m_objMainFrameClass.m_objChartSetting.m_objBackGroundColor)) {
            m_objPointColor = m_objMainFrameClass.m_objChartSetting.m_objContrastColor;
        } else
            m_objPointColor = g_objColor;
        return m_objPointColor;
    }

	/**
	 * Used as the prefix of every property key and by getCount, so changing it changes which
	 * stored properties are found.
	 */
	public String toString() {
		return "WeeklyPivotPoint";
	}

}
