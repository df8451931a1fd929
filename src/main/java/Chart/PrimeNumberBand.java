/*
 * Derives two price bands from bar data: for each bar the upper value is the smallest prime at or
 * above the high rounded up, and the lower value is the largest prime at or below the low
 * truncated to a whole number. computeCoordinates rebuilds the whole band list from indicator rows
 * whose columns 2 and 3 hold high and low, while computeLastTick replaces or appends only the
 * newest pair from the last history tick. draw hands that list to ChartGenerator twice, column 0
 * with this object's style and column 1 with the style held by the companion PrimeNumberBandLower.
 * Settings come from properties prefixed "PrimeNumberUpperBand_" or from a pipe-separated template
 * string. setGeneralConfigPanel must supply the Plotter before draw, getArray or any method that
 * calls m_objPlotter.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

    /**
     * Upper band indicator that owns the data of both bands; the lower band object contributes
     * only its style settings to drawing and saving.
     */
    class PrimeNumberBand implements Indicator, GeneralConfigFrameInterface {

	Color m_objUpTrendColor;
	Color m_objDownTrendColor;
	float m_nLineWidth;
	BasicStroke m_objLineStyle;
	/**
	 * Two-entry dash array used to build m_objLineStyle; the stroke is rebuilt wherever the
	 * pattern changes.
	 */
	float m_objDashPattern[];
	private float m_nPNumberBandMin = 0.0f;
	private float m_nPNumberBandMax = 0.0f;
	private Plotter m_objPlotter;
	int m_nPNumberBandPeriod;
	private int m_nPNumberBandType;
	/**
	 * One float[2] per input row, {upper prime, lower prime}, at the same index as the row it came
	 * from; draw and getValue read columns 0 and 1.
	 */
	private Vector m_objPNumberBandVector = new Vector(0);
	/**
	 * Vertical range passed to every generateChart call; setIndicatorMaxMinValue and the setters
	 * fill it, and the constructor and loadTemplateObject reset it to 0.
	 */
	private float m_nLTPMin;
	private float m_nLTPMax;
	TGraph m_objMainFrameClass;
	/**
	 * First visible index from the last draw call; getArray and the four-argument getValue add it
	 * to their relative index.
	 */
	private int m_nNewStartIndex = 0;
	/**
	 * While true, the next computeCoordinates rebuilds the whole band list; the rebuild clears it
	 * and setMethodType with operation 1 sets it again.
	 */
	boolean m_bSetCalcPeriod = true;
	/**
	 * Five slots, of which getIndicatorsColor fills only the first two.
	 */
	private Color m_objColor[] = new Color[5];
	private ChartGenerator m_objChartGenerator;
	private String m_strIndicatorName = "";
	/**
	 * Companion lower band built with this object as parent; loadTemplateObject replaces it with a
	 * fresh instance.
	 */
	PrimeNumberBandLower m_objPNumberBandBottom;
	private int m_nChartTemplateType;
	private boolean m_bDefaultValues;
	private int m_nPrevChartTemplateType;
	protected int m_nPointChartSize;

	/**
	 * Loads the frame's properties first, because every setting below is read with the key
	 * "PrimeNumberUpperBand_<name>" and falls back to a default when absent: dash 1/1, width 0.7,
	 * period 20, indicator and chart types 1, point size 0. Both trend colors default to the same
	 * constant. A stored value that is not a number makes Float.valueOf or Integer.valueOf throw
	 * NumberFormatException.
	 */
	public PrimeNumberBand(TGraph objMainFrameClass) {

		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objPNumberBandBottom = new PrimeNumberBandLower(this);
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);

		m_nLTPMax = 0.0f;
		m_nLTPMin = 0.0f;
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Dash0", String.valueOf(1.0f)));

		m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Dash1", String.valueOf(1.0f)));
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties, this.toString()
				+ "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(objMainFrameClass.m_objProperties, this.toString()
				+ "_" + "Downtrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
		m_nLineWidth = Float.valueOf(objMainFrameClass.m_objProperties.getProperty(this.toString() + "_" + "Width",
				String.valueOf(0.7f)));
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		m_nPNumberBandPeriod = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Period", String.valueOf(20)));
		m_nPNumberBandType = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Indicator Type", String.valueOf(1)));
		m_nChartTemplateType = Integer.valueOf(objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Chart Type", String.valueOf(1)));
		m_nPrevChartTemplateType = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString()
				+ "_" + "Previous Chart Type", String.valueOf(1)));
		m_nPointChartSize = Integer.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "Point Size", String.valueOf(0)));

		m_bDefaultValues = Boolean.valueOf(objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "SetDefault", String.valueOf(false)));

	}

	/**
	 * Leaves the frame, lower band, chart generator and styles null, so only methods that touch
	 * none of them work on such an instance.
	 */
	public PrimeNumberBand() {

	};

	public void setLTPMin(float nLTPMin) {

		m_nLTPMin = nLTPMin;

	}

	public void setLTPMax(float nLTPMax) {

		m_nLTPMax = nLTPMax;

	}

	public void setComputeFlag(boolean bSetCalcPeriod) {

		m_bSetCalcPeriod = bSetCalcPeriod;

	}

	/**
	 * Period loaded from properties; setPeriod leaves it unchanged and the band computation does
	 * not use it.
	 */
	public int getPeriod() {

		return m_nPNumberBandPeriod;
	};

	public int getType() {

		return m_nPNumberBandType;

	};

	/**
	 * The returned name is also the prefix of every property key and the base that getCount strips
	 * from the indicator name.
	 */
	public String toString() {

		return "PrimeNumberUpperBand";

	}

	/**
	 * Constant 0 for both getMax and getMin; the range actually used comes from getIndicatorMax
	 * and getIndicatorMin.
	 */
	public float getMax() {

		return 0.0f;

	};

	public float getMin() {

		return 0.0f;

	};

	/**
	 * Returns the index of the first row whose column 0 differs from INFOFEED_DEFAULT_Y_VALUE,
	 * e.g. 3 when rows 0 to 2 hold the default. An empty vector or one with no such row also
	 * returns 0.
	 */
	public int getOffSet(Vector objIndicatorVector) {

		float nIndicatorValues[];
		int nOffset = 0;
		for (int nCnt = 0; nCnt < objIndicatorVector.size(); nCnt++) {
			nIndicatorValues = (float[]) (objIndicatorVector.elementAt(nCnt));
			if (nIndicatorValues[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				nOffset = nCnt;
				break;
			}
		}
		return nOffset;
	}

	/**
	 * Only the indicator rows are read; the graphics, position, size, period and scale arguments
	 * take no part. Each row's column 2 is taken as the high and column 3 as the low.
	 */
	public void computePNumberBandCoordinates(Graphics objGraphics, Vector<float[]> objIndicator, int nX, int nY,
			int nVectorSize, int nWidth, int nPeriod, float nXScale, float nYScale) {

		m_objPNumberBandVector.clear();
		m_objPNumberBandVector = null;
		// Capacity is 1.2 times the row count with growth steps of 0.2 times it; for 0 rows both
		// round to 0, and Vector then doubles its capacity on growth.
		m_objPNumberBandVector = new Vector(Math.round(objIndicator.size() * 1.2f), Math.round(objIndicator.size() * 0.2f));

		for (int nCnt = 0; nCnt < objIndicator.size(); nCnt++) {

			// For Prime Number (input high, low)..
			float objLowerUpperBand[] = getNearestPrimeNumber(objIndicator.elementAt(nCnt)[2],
					objIndicator.elementAt(nCnt)[3]);
			m_objPNumberBandVector.add(new float[] { objLowerUpperBand[0], objLowerUpperBand[1] });
		}

		// Cleared so later computeCoordinates calls reuse the list until the flag is set again or
		// the list empties.
		m_bSetCalcPeriod = false;

	}

	/**
	 * Rebuilds the band list from scratch when a recalculation was requested, the list is empty,
	 * or the input has at most one row; otherwise the existing pairs are kept unchanged.
	 */
	synchronized public void computeCoordinates(Graphics objGraphics, Vector objIndicator, int nWidth, int nHeight,
			int nStartIndex, int nEndIndex, int nPeriod, float nXScale, float nYScale, int nCoordinateType,
			Vector<Tick> objHistoryVector) {

		if (objIndicator.size() < 0) {
			m_objPNumberBandVector.clear();

			return;

		}
		if (m_bSetCalcPeriod || m_objPNumberBandVector.isEmpty() || m_objPNumberBandVector == null
				|| objIndicator.size() <= 1) {

			computePNumberBandCoordinates(objGraphics, objIndicator, nWidth, nHeight, 0, objIndicator.size(), nPeriod, nXScale,
					nYScale);

		}

	}

	// Returns the nearest prime at or above the high and at or below the low.
	private float[] getNearestPrimeNumber(Object objHigh, Object objLow) {

		long nNearestHigh = 0;
		long nNearestLow = 0;
		float objPNumber[] = new float[2];
		// Inputs arrive boxed and are cast to Float. The high is rounded up and the low truncated
		// toward zero, so a high of 13.2 searches from 14 and a low of 10.7 searches from 10.
		long nHighValue = (long) Math.ceil((Float) objHigh);
		long nLowValue = ((Float) objLow).longValue();

		// A negative low maps to 0.
		if (nLowValue < 0) {
			nNearestLow = 0;
		}

		else if (nLowValue == 0 || nLowValue == 1 || nLowValue == 2 || nLowValue == 3 || nLowValue == 4) {

			// 0 through 3 are returned as they are and 4 maps to 3, so the trial-division search
			// below only starts from 5.
			if (nLowValue == 4)
				nNearestLow = 3;
			else
				nNearestLow = nLowValue;

		} else {

			// Trial division by j from 2 to i/2: a divisor resets j to 2 and lowers i, and
			// reaching j equal to i/2 without a divisor marks i prime. For 10: 10%2 gives 9, 9%3
			// gives 8, 8%2 gives 7, which passes j=2 and j=3, so the lower band is 7.
			lowSearch: for (long i = nLowValue; i >= 2; i--) {

				long j = 2;
				while (j <= (i / 2)) {

					if (i % j == 0) {

						// continue re-enters the while test with the new i, so the for loop's own
						// decrement never runs; the search ends only through the labelled break.
						j = 2;
						i--;
						continue;

					}

					if (j == (i / 2)) {
						nNearestLow = i;
						break lowSearch;

					}

					j++;
				}
			}

		}

		// Same ladder for the high: negative gives 0 and 0 to 3 are kept; 4 and above search
		// upward.
		if (nHighValue < 0) {

			nNearestHigh = 0;

		} else if (nHighValue == 0 || nHighValue == 1 || nHighValue == 2 || nHighValue == 3) {

			nNearestHigh = nHighValue;

		} else {

			// The loop condition stays true because i only grows, so the exit is only through the
			// labelled break. For 14: 14%2 gives 15, 15%3 gives 16, 16%2 gives 17, which survives
			// j up to 8, so the upper band is 17.
			highSearch: for (long i = nHighValue; i >= nHighValue; i++) {

				long j = 2;
				while (j <= (i / 2)) {

					if (i % j == 0) {

						j = 2;
						i++;
						continue;

					}

					// If you reach the last number, and it's not divisible, it's prime.
					if (j == (i / 2)) {

						nNearestHigh = i;
						break highSearch;

					}

					j++;
				}

			}
		}

		// Index 0 holds the upper value and 1 the lower, matching the column numbers draw passes
		// to ChartGenerator.
		objPNumber[0] = nNearestHigh;
		objPNumber[1] = nNearestLow;

		return objPNumber;
	}

	// Draws the upper and the lower band.
	synchronized public void draw(Graphics objGraphics, Vector objIndicator, int nWidth, int nHeight, int nStartIndex,
			int nEndIndex, int nPeriod, float nXScale, float nYScale, int nHighlightFlag) {

		// Saved so that getArray and the four-argument getValue read the same window that was
		// drawn.
		m_nNewStartIndex = nStartIndex;

		// Returns only when both the input and the band list are empty.
		if (objIndicator.size() <= 0 && m_objPNumberBandVector.size() <= 0) {

			return;
		}

		// When the highlight flag is 0, both bands are drawn in the delete highlight color.
		// Otherwise each band uses its own trend colors. The column argument selects the band: 0
		// is upper, 1 is lower.
		if (nHighlightFlag == 0) {

			// Column 0 uses this object's chart type and stroke; both generateChart calls pass
			// this object's point size and the same vertical range.
			m_objChartGenerator.generateChart(objGraphics, m_objPNumberBandVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale,
					nYScale, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject
							.getYAxisData(), m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
					ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true, m_objLineStyle, true, 0.0f,
					0.0f, 0, m_nPointChartSize);

			m_objChartGenerator.generateChart(objGraphics, m_objPNumberBandVector, nWidth, nHeight, nStartIndex, nEndIndex,
							nXScale, nYScale, m_nLTPMax, m_nLTPMin, 1,
							m_objPNumberBandBottom.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),
							m_objPlotter, ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR,
							ChartConstants.HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR, true,
							m_objPNumberBandBottom.m_objLineStyle, true, 0.0f, 0.0f, 0,
							m_nPointChartSize);


		} else {

			// Upper band in its own up and down trend colors.
			m_objChartGenerator.generateChart(objGraphics, m_objPNumberBandVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale,
					nYScale, m_nLTPMax, m_nLTPMin, 0, m_nChartTemplateType, m_objPlotter.m_objIndicatorObject
							.getYAxisData(), m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, true, m_objLineStyle,
					true, 0.0f, 0.0f, 0, m_nPointChartSize);

			// Lower band takes its chart type, colors and stroke from the companion object.
			m_objChartGenerator.generateChart(objGraphics, m_objPNumberBandVector, nWidth, nHeight, nStartIndex, nEndIndex, nXScale,
							nYScale, m_nLTPMax, m_nLTPMin, 1,
							m_objPNumberBandBottom.m_nChartTemplateType, m_objPlotter.m_objIndicatorObject.getYAxisData(),
							m_objPlotter, m_objPNumberBandBottom.m_objUpTrendColor,
							m_objPNumberBandBottom.m_objDownTrendColor, true, m_objPNumberBandBottom.m_objLineStyle,
							true, 0.0f, 0.0f, 0, m_nPointChartSize);

		}

	}

	// Name and band values at the given index
	public String[] getArray(int nIndex) {

		// Four slots but only three are filled; an index outside the drawn data returns all nulls.
		// With a drawn start of 100, nIndex 5 shows pair 105, formatted by the plotter's number
		// format.
		String strArray[] = new String[4];
		if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objPNumberBandVector.size() - 1) {
			strArray[0] = getIndicatorClassName();
			strArray[1] = "B+:      "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPNumberBandVector.elementAt(nIndex + m_nNewStartIndex))[0]);

			strArray[2] = "B:      "
					+ m_objPlotter.m_objNumberFormat
							.format(((float[]) m_objPNumberBandVector.elementAt(nIndex + m_nNewStartIndex))[1]);

		}

		return strArray;
	}

	/**
	 * Builds "#|1|class|" followed by the upper band's width, two dash values, up and down colors
	 * and chart type, then the same six fields for the lower band, then the two previous chart
	 * types and the two point sizes. loadTemplateObject reads the fields back in that order.
	 */
	public String saveConfigurationString() {

		String strUppperIndicatorLineWidth ; 
		String strUppperIndicatorFirstDash;

		String strUppperIndicatorSecondDash ;
		String strUppperIndicatorUpTrendColor;
		String strUppperIndicatorDownTrendColor;
		String strLowerIndicatorLineWidth;
		String strLowerIndicatorFirstDash;
		String strLowerIndicatorSecondDash ;
		String strLowerIndicatorUpTrendColor ;
		String strLowerIndicatorDownTrendColor;

		strUppperIndicatorLineWidth = String.valueOf(m_nLineWidth);
		strUppperIndicatorFirstDash = String.valueOf(m_objDashPattern[0]);
		strUppperIndicatorSecondDash = String.valueOf(m_objDashPattern[1]);
		strUppperIndicatorUpTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		strUppperIndicatorDownTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		
		strLowerIndicatorLineWidth = String.valueOf(m_objPNumberBandBottom.m_nLineWidth );
		strLowerIndicatorFirstDash = String.valueOf(m_objPNumberBandBottom.m_objDashPattern[0]);
		strLowerIndicatorSecondDash = String.valueOf(m_objPNumberBandBottom.m_objDashPattern[1]);
		strLowerIndicatorUpTrendColor = GeneralMethods.getStringFromColor(m_objPNumberBandBottom.m_objUpTrendColor);
		strLowerIndicatorDownTrendColor = GeneralMethods.getStringFromColor(m_objPNumberBandBottom.m_objDownTrendColor);

		return ("#" + "|" + String.valueOf(1) + "|" + this.getClass().getName()
				+ "|" + strUppperIndicatorLineWidth + "|" + strUppperIndicatorFirstDash + "|"
				+ strUppperIndicatorSecondDash + "|" + strUppperIndicatorUpTrendColor + "|"
				+ strUppperIndicatorDownTrendColor + "|" + m_nChartTemplateType + "|"
				+ strLowerIndicatorLineWidth + "|" + strLowerIndicatorFirstDash + "|"
								+ strLowerIndicatorSecondDash + "|" + strLowerIndicatorUpTrendColor + "|"
								+ strLowerIndicatorDownTrendColor + "|" + m_objPNumberBandBottom.m_nChartTemplateType
								+ "|" + m_nPrevChartTemplateType + "|" + m_objPNumberBandBottom.m_nPrevChartTemplateType
								+ "|" + m_nPointChartSize + "|" + m_objPNumberBandBottom.m_nPointChartSize);

	}

	/**
	 * The first token must parse as an integer, so the string given here starts at the version
	 * field; a leading "#" would make Integer.parseInt throw. The display table and a new
	 * ChartGenerator are prepared before parsing.
	 */
	public void loadTemplateObject(String strTemplateString, TGraph objTGraph) {

		m_objMainFrameClass = objTGraph;
		// The table UI is built once, guarded by m_bCheckDisplayTable; m_bAddTable adds a table
		// again independently of that guard.
		if (!m_objMainFrameClass.m_bCheckDisplayTable) {
			m_objMainFrameClass.addTable();

			m_objMainFrameClass.m_objDisplayTable.buildUI();
			m_objMainFrameClass.m_bCheckDisplayTable = true;
		}

		if (m_objMainFrameClass.m_bAddTable) {
			m_objMainFrameClass.addTable();

		}
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		StringTokenizer objStringTokenizer = new StringTokenizer(strTemplateString, "|");
		Integer.parseInt(objStringTokenizer.nextToken());// version number

		objStringTokenizer.nextToken();// ignore class name.
		m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		String strUpTrendColor = objStringTokenizer.nextToken();
		String strDownTrendColor = objStringTokenizer.nextToken();
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);
		// Fields from here on are optional, so shorter strings still load, with chart types
		// defaulting to 1.
		if (objStringTokenizer.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
		} else {
			m_nChartTemplateType = 1;
		}
		// A fresh lower band replaces the one from the constructor; the tokens below override what
		// its own constructor loads.
		m_objPNumberBandBottom = new PrimeNumberBandLower(this);

		if (objStringTokenizer.hasMoreTokens())
			m_objPNumberBandBottom.m_nLineWidth = Float.parseFloat(objStringTokenizer.nextToken());

		// Cloned so the dash writes below change only this lower band's own array.
		m_objPNumberBandBottom.m_objDashPattern = m_objPNumberBandBottom.m_objDashPattern.clone();
		if (objStringTokenizer.hasMoreTokens())
			m_objPNumberBandBottom.m_objDashPattern[0] = Float.parseFloat(objStringTokenizer.nextToken());
		if (objStringTokenizer.hasMoreTokens())
			m_objPNumberBandBottom.m_objDashPattern[1] = Float.parseFloat(objStringTokenizer.nextToken());

		m_objPNumberBandBottom.m_objLineStyle = new BasicStroke(m_objPNumberBandBottom.m_nLineWidth,
				BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objPNumberBandBottom.m_objDashPattern, 0.0f);

		// When the lower colors are absent the upper color strings read earlier are reused, since
		// the same locals carry over; they are applied only at the end.
		if (objStringTokenizer.hasMoreTokens()) 
			strUpTrendColor = objStringTokenizer.nextToken();
		if (objStringTokenizer.hasMoreTokens()) 
			strDownTrendColor = objStringTokenizer.nextToken();

		if (objStringTokenizer.hasMoreTokens())
			m_objPNumberBandBottom.m_nChartTemplateType = Integer.parseInt(objStringTokenizer.nextToken());
		else
			m_objPNumberBandBottom.m_nChartTemplateType = 1;

		if(objStringTokenizer.hasMoreTokens())
		{
			
				// The upper previous type must be followed by the lower band's previous type,
				// which is read without a token check. Unless a band's current chart type is 7,
				// its chart type is replaced by its previous type; a stored upper previous type of
				// 0 makes both bands' previous types copy their current chart types.
				m_nPrevChartTemplateType=Integer.parseInt(objStringTokenizer.nextToken());
				if(m_nChartTemplateType==7)
					m_nChartTemplateType=7;
				else
					m_nChartTemplateType=m_nPrevChartTemplateType;
				m_objPNumberBandBottom.m_nPrevChartTemplateType=Integer.parseInt(objStringTokenizer.nextToken());
				if(m_objPNumberBandBottom.m_nChartTemplateType==7)
					m_objPNumberBandBottom.m_nChartTemplateType=7;
				else
					m_objPNumberBandBottom.m_nChartTemplateType=m_objPNumberBandBottom.m_nPrevChartTemplateType;
				if(m_nPrevChartTemplateType==0)
				{
					m_nPrevChartTemplateType=m_nChartTemplateType;
					m_objPNumberBandBottom.m_nPrevChartTemplateType=m_objPNumberBandBottom.m_nChartTemplateType;
			}

		}
		
		// Point sizes come as a pair; the second is read without a token check.
		if(objStringTokenizer.hasMoreTokens())
		{
			m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
			m_objPNumberBandBottom.m_nPointChartSize = Integer.parseInt(objStringTokenizer.nextToken());
		}

		m_objPNumberBandBottom.m_objUpTrendColor = GeneralMethods.getColorFromString(strUpTrendColor);
		m_objPNumberBandBottom.m_objDownTrendColor = GeneralMethods.getColorFromString(strDownTrendColor);

		// Indicator type and vertical range are reset here whatever the string held.
		m_nPNumberBandType = 1;
		m_nLTPMax = 0.0f;
		m_nLTPMin = 0.0f;

	}

	public void setGeneralConfigPanel(Plotter objPlotter) {

		m_objPlotter = objPlotter;
	}

	/**
	 * Keeps the caller's array itself, so later changes the caller makes to it alter
	 * getDashPattern's result. Calls the plotter's start() afterwards, so the plotter must already
	 * be set.
	 */
	public void setWidthAndStyle(float nWidth, float[] nDashPattern) {

		m_nLineWidth = nWidth;
		m_objDashPattern = nDashPattern;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f,
				m_objDashPattern, 0.0f);
		m_objPlotter.start();

	}

	public float getWidth() {

		return m_nLineWidth;
	};

	public float[] getDashPattern() {

		return m_objDashPattern;

	};

	public Vector getIndicatorVector() {
	    return m_objPNumberBandVector;
	};

	public void setPeriod(float[] nPeriod, int nType) {


	};

	/**
	 * Only the first two entries are read: index 0 is the up color and 1 the down color.
	 */
	public void setColor(Color[] objColor, int nOperationType) {

		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();

	}

	/**
	 * Operation 9 sets the point size to twice nPeriod plus 2, e.g. 3 gives 8. Operation 0
	 * converts nPeriod to a chart type through GeneralMethods.setChartType, records it also as the
	 * previous type and refreshes the config frame. Operation 1 requests a full recomputation
	 * before asking the plotter for this indicator's range. Other operation codes do nothing.
	 */
	public void setMethodType(int nPeriod, int nOperationType) {

		if (nOperationType == 9) {

			m_nPointChartSize = (nPeriod + nPeriod) + 2;

			m_objPlotter.start();
			return;


		}

		if (nOperationType == 0) {

			m_nChartTemplateType = GeneralMethods.setChartType(nPeriod);
			m_nPrevChartTemplateType = m_nChartTemplateType;
			GeneralMethods.setConfigFrame(m_objMainFrameClass, this.getIndicatorClassName(), ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getIndicatorName(), m_objPlotter,
					(GeneralConfigFrameInterface) this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
			return;

		} else

			if (nOperationType == 1) {

				m_objPlotter.setNewPlotterMinMax();
				m_objPlotter.start();

				// Forces the next computeCoordinates to rebuild every pair.
				m_bSetCalcPeriod = true;

				m_objPlotter.setIndicatorMaxMin(this);

				m_objPlotter.start();

			}

	}

	public String getIndicatorClassName() {

		return m_strIndicatorName;
	}

	public void setIndicatorName(String strIndicatorName) {

		m_strIndicatorName = strIndicatorName;

	}

	/**
	 * Re-reads the SetDefault flag from properties on each call. The returned string is the style
	 * section from GeneralMethods followed by a "5001" entry labelled with the frame's ChartType
	 * text and a "5004" entry listing six chart styles separated by "~" plus the index of the
	 * current one.
	 */
	public String getComponentsList() {

		String strStyleHideAndShow;
		String strLevelStyleTabComponents;
		int nChartTypeValue;
		String strConfigureKeys;

		nChartTypeValue = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);

		strLevelStyleTabComponents = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";

		m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.getProperty(this.toString() + "_"
				+ "SetDefault", String.valueOf(false)));

		strStyleHideAndShow = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,
								m_nLineWidth, m_objDashPattern, m_nPointChartSize);
							
		strConfigureKeys = strStyleHideAndShow + "#|5001|"
				+ m_objMainFrameClass.getStringToCorrespondingKey("ChartType")
				+ "#|" + 5004 + "|" + "0" + "|"
				+ "0" + "|" + strLevelStyleTabComponents + "|" + String.valueOf(nChartTypeValue);

		return strConfigureKeys;

	}

	/**
	 * Removes this band from the configured list and the lower band from the support list and the
	 * config frame's hash, clears the display table, then recalculates the plotter range.
	 */
	public void deleteIndicator() {
		
		m_objMainFrameClass.m_objDisplayTable.removeAllRows();
		m_objPlotter.m_objIndicatorConfigListVector.remove(this);
		m_objPlotter.m_objSupportIndicatorsVector.remove(m_objPNumberBandBottom);
		m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objPNumberBandBottom.toString(), false, m_objPNumberBandBottom);

		m_objMainFrameClass.tableDispose();
		GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
		m_objPlotter.setNewPlotterMinMax();
		m_objPlotter.start();


	}

	
	/**
	 * Returns the same shared array each time, so a caller holding an earlier result sees it
	 * change; slots 2 to 4 stay null.
	 */
	public Color[] getIndicatorsColor() {

		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;

		return m_objColor;

	}

	/**
	 * Keeps the band list in step with the newest bar. With no pairs yet, or at most one history
	 * tick, it defers to computeCoordinates. Otherwise, when both lists have the same length, e.g.
	 * 50 each, the last pair is replaced by one from the last tick, giving 50 again; with 51 rows
	 * and 50 pairs the new pair is simply appended.
	 */
	public void computeLastTick(Vector<Tick> objHistoryVector, Vector objIndicator) {

		
		int nVectorSizeHistroyVector = objHistoryVector.size();
		int nVectorSizeIndicatorVector = objIndicator.size();

		if (objIndicator.isEmpty())
			return;

		if (m_objPNumberBandVector.isEmpty() || m_objPNumberBandVector == null || objHistoryVector.size() <= 1) {

			computeCoordinates(null, objIndicator, 0, 0, 0, objIndicator.size(), getPeriod(), 0, 0, getType(),
					null);

			return;

		}

		if (nVectorSizeIndicatorVector == m_objPNumberBandVector.size()) {

			m_objPNumberBandVector.remove(nVectorSizeIndicatorVector - 1);
		}

		// For Prime Number (input tick.high, tick.low)..
		float objLowerUpperBand[] = getNearestPrimeNumber(objHistoryVector.elementAt(nVectorSizeHistroyVector - 1).m_nHigh,
				objHistoryVector.elementAt(nVectorSizeHistroyVector - 1).m_nLow);
		m_objPNumberBandVector.add(new float[] { objLowerUpperBand[0], objLowerUpperBand[1] });

	}

	/**
	 * This overload does nothing; updates go through the two-argument version.
	 */
	public void computeLastTick(Vector<Tick> objHistoryVector) {

	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {

		return;

	}

	/**
	 * Sets both the range reported by getIndicatorMax and getIndicatorMin and the range draw
	 * passes to ChartGenerator.
	 */
	public void setIndicatorMaxMinValue(float nMin, float nMax) {

		m_nPNumberBandMax = nMax;
		m_nPNumberBandMin = nMin;
		m_nLTPMax = nMax;
		m_nLTPMin = nMin;

	}

	public float getIndicatorMax() {

		return m_nPNumberBandMax;
	};

	public float getIndicatorMin() {
		return m_nPNumberBandMin;

	};

	/**
	 * Names line up by position with getOperandDataIndexsList, so the upper name reads column 0
	 * and the lower name column 1 through getValue.
	 */
	public String[] getOperandNamesList() {

		final String strArrayNamesList[] = { "PrimeNumberUpperBand", "PrimeNumberLowerBand" };
		return strArrayNamesList;

	}

	public int[] getOperandDataIndexsList() {

		final int nArray[] = { 0, 1 };
		return nArray;
	}

	/**
	 * nIndex is absolute into the band list, unlike the four-argument overload; out of range gives
	 * INFOFEED_DEFAULT_Y_VALUE, and nColumnIndex must be 0 or 1.
	 */
	public float getValue(int nIndex, int nColumnIndex) {

		if (nIndex >= 0 && nIndex <= m_objPNumberBandVector.size() - 1) {
			return ((float[]) m_objPNumberBandVector.elementAt(nIndex))[nColumnIndex];

		}

		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	}

	/**
	 * Registers the lower band as a support indicator and hands the config frame a shallow copy of
	 * the plotter's configured list, so later additions to the plotter's list do not appear in it.
	 */
	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

		GeneralConfigFrameClass objNew = new GeneralConfigFrameClass();

		objNew.m_objIndicator = m_objPNumberBandBottom;

		objNew.m_objPlotter = m_objPlotter;
		m_objPlotter.m_objSupportIndicatorsVector.add(m_objPNumberBandBottom);

		objNew.m_objIndicatorConfigListVector = (Vector) (m_objPlotter.m_objIndicatorConfigListVector.clone());

		objGeneralizeConfigFrame.setGeneralizeConfigFrame("", objNew);

	}

	/**
	 * Returns the numeric suffix after "PrimeNumberUpperBand" in the indicator name: a name equal
	 * to the base ignoring case gives 0, and "PrimeNumberUpperBand2" gives 2. A non-numeric suffix
	 * throws NumberFormatException.
	 */
	public int getCount() {
		int nCount = 0;

		if (this.toString().equalsIgnoreCase(m_strIndicatorName)) {
			return nCount;
		} else {

			return Integer.valueOf(m_strIndicatorName.substring(this.toString().length(), m_strIndicatorName.length()))
					.intValue();
		}
	}

	public String getIndicatorName() {
		return m_strIndicatorName;
	}

	/**
	 * nIndex is relative to the start index from the last draw; nStartIndex and nVisibleCount are
	 * not read.
	 */
	public float getValue(int nIndex, int nColumnIndex, int nStartIndex, int nVisibleCount) {
		if (nIndex >= 0 && nIndex + m_nNewStartIndex <= m_objPNumberBandVector.size() - 1) {
			return ((float[]) m_objPNumberBandVector.elementAt(nIndex + m_nNewStartIndex))[nColumnIndex];

		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public GeneralConfigFrameInterface getMainIndicator() {

		return this;
	}

	/**
	 * Empties the pairs, so the next computeCoordinates or computeLastTick rebuilds them all.
	 */
	public void clearAllVector() {

		m_objPNumberBandVector.clear();

	}

	public Vector computeCoordinates(Vector<Tick> objTicks, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod,
			float nPx, float nPy) {
		return null;

		
	}

	public float getValueForPivotpointIntraDay(int currentPos, int info) {
		return 0;
	}

	public String getIndicatorString() {
		return "";
	}

	@Override
	public float[] getPeriodArray() {
		return null;
	}
	
	/**
	 * Only type 100 acts. Keys and values pair by position, seventeen each; the lower band's keys
	 * carry its name as a prefix with no underscore before the setting, and its values include its
	 * own SetDefault flag.
	 */
	public void setCheckFlag(boolean bCheckFlag, int nTYpe)
	{
		if (nTYpe==100)
		{
			m_bDefaultValues=bCheckFlag;
			String strKey[] = {"Uptrend Color", "Downtrend Color" ,"Width"
					,"Dash0","Dash1","Indicator Type","Chart Type","SetDefault","Point Size",
					m_objPNumberBandBottom.toString()+"Uptrend Color", m_objPNumberBandBottom.toString()+"Downtrend Color" ,m_objPNumberBandBottom.toString()+"Width"
					,m_objPNumberBandBottom.toString()+"Dash0",m_objPNumberBandBottom.toString()+"Dash1",m_objPNumberBandBottom.toString()+"Chart Type"
					,m_objPNumberBandBottom.toString()+"SetDefault",m_objPNumberBandBottom.toString()+"Point Size"};
			   
			   
			Object ob[] = {m_objUpTrendColor, m_objDownTrendColor,m_nLineWidth
					,m_objDashPattern[0],m_objDashPattern[1],m_nPNumberBandType,m_nChartTemplateType,m_bDefaultValues,m_nPointChartSize,
					m_objPNumberBandBottom.m_objUpTrendColor,m_objPNumberBandBottom.m_objDownTrendColor ,m_objPNumberBandBottom.m_nLineWidth,
					m_objPNumberBandBottom.m_objDashPattern[0],m_objPNumberBandBottom.m_objDashPattern[1],m_objPNumberBandBottom.m_nChartTemplateType,
					m_objPNumberBandBottom.m_bDefaultValues,m_objPNumberBandBottom.m_nPointChartSize};
			   
			   
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKey, ob, this.toString());
		}

	
	}
	
	/**
	 * Ignores nType and returns the flag last set by setCheckFlag or read from properties.
	 */
	public boolean getCheckFlag(int nType)
	{
		return m_bDefaultValues;
	}

	public void showPopMenu(MouseEvent e, Plotter objPlotter) {

		
	}

	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		
		return "";
	}

	public void createHorizontalLine() {
		
	}

	public float getNearestLocation(int nIndex, float n_price) {
		return 0;
	}

	/**
	 * Fixed 0; the configured style is read through getChartTemplateType.
	 */
	public int getChartType() {
		return 0;
	}

	public int getYAxisData() {
		return 0;
	}

	public Vector getNewPlotterIndicatorVector() {
		return null;
	}
	/**
	 * Sets only the current type; getPreviousChartTemplateType reports it unless it is 7.
	 */
	public void setChartTemplateType(int m_nChartTemplateType) {
		this.m_nChartTemplateType = m_nChartTemplateType;
		
		
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}
	
	public void setPreviousChartTemplateType(int n_PrevChartTemplateType) {
		this.m_nPrevChartTemplateType =n_PrevChartTemplateType;
	}

	/**
	 * Reports the current chart type unless it is 7, in which case the stored previous type is
	 * returned.
	 */
	public int getPreviousChartTemplateType() {
		if (m_nChartTemplateType != 7)
			return m_nChartTemplateType;

		return m_nPrevChartTemplateType ;
	}
	
	}
