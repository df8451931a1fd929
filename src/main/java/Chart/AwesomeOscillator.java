/*
 * Computes the Awesome Oscillator, the simple moving average of each tick's median price (high
 * plus low, halved) over a short period minus the same average over a long one, and plots it as
 * its own indicator pane. The class has two roles. The instance shown on the chart creates two
 * more instances of itself and uses them only as moving-average engines, feeding them the shared
 * median-price vector and reading their result vectors directly. computeCoordinates must run
 * first: it creates those helper instances and does the full pass. computeLastTick(objData) then
 * appends or redoes only the newest tick. Settings are read from TGraph properties keyed
 * "AwesomeOscillator_..." and round-trip through a "|"-separated template string.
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
 * Implements the chart indicator contract, handles its popup-menu actions and supplies the generic
 * configuration frame. Its period, colour, template and stroke setters write back into the same
 * fields that drawing and computation read.
 */
class AwesomeOscillator implements Indicator, ActionListener, GeneralConfigFrameInterface {

	/**
	 * Up and down colours handed to ChartGenerator; they are also saved to templates and to
	 * properties.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	/**
	 * Width and dash pattern are kept so the stroke can be rebuilt whenever either of them
	 * changes.
	 */
	private float m_nLineWidth;
	private BasicStroke m_objLineStyle;
	private float[] m_objDashPattern;
	private Plotter m_objPlotter;
	/**
	 * Short averaging period, 5 by default. On a helper instance the period in use is
	 * m_nMovingAveragePeriod instead.
	 */
	private int m_nAwesomeOscillatorPeriod;
	private int m_nAwesomeOscillatorType;
	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private TGraph m_objMainFrameClass;
	private ChartGenerator m_objChartGenerator;
	/**
	 * True forces computeCoordinates to rebuild everything. computeAwesomeOscillatorCoordinates
	 * clears it and setPeriod sets it again.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Only slots 0 and 1 are filled, by getIndicatorsColor, and the same array is returned on
	 * every call.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	/**
	 * Long averaging period, 34 by default. It also sets how many leading placeholder entries the
	 * full pass writes.
	 */
	private int m_nMA2Period;

	/**
	 * One float[1] per tick, index-aligned with the tick data; indices with no oscillator value
	 * hold INFOFEED_DEFAULT_Y_VALUE.
	 */
	private Vector m_objAwesomeOscillatorVector = new Vector(0);
	/**
	 * Median price per tick as one-element rows. It is the common input both helper averages read.
	 */
	Vector<float[]> m_objMedianPriceVector = new Vector(0);
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	/**
	 * Helpers created by computeCoordinates; the first averages over the short period and the
	 * second over m_nMA2Period.
	 */
	AwesomeOscillator m_objMovingAverageofTypicalPrice, m_objMovingAverageofHighMinusLow;
	/**
	 * This class never assigns it; at its default 0 it selects the only element of each
	 * median-price row.
	 */
	protected int m_nOHLCIndex;
	private String m_strIndicatorName = "";
	/**
	 * Running extremes of the averages a helper has produced; each full pass seeds them from the
	 * last input value.
	 */
	public float m_nMovingAverageMax = 0, m_nMovingAverageMin = 0;
	/**
	 * A helper's averages, one row per input row. The parent reads this field directly rather than
	 * a returned copy.
	 */
	private Vector m_objMovingAverageReturnValuesVector = new Vector(0);
	protected int m_nMovingAveragePeriod;

	/**
	 * m_nLastLTPSum is the sum of the current window; m_nDiffLastLTPSum is how much the last step
	 * changed it, so redoing that step can subtract it.
	 */
	private float m_nLastLTPSum = 0, m_nDiffLastLTPSum = 0;
	/**
	 * True makes computeCoordinatesMovingAverage do a full recomputation; the full simple-average
	 * pass clears it.
	 */
	protected boolean m_bSetCalcPeriod = true;
	/**
	 * Must be 0 for computeCoordinatesMovingAverage to do anything; nothing here changes it.
	 */
	int m_nStudyORIndicator = 0;
	protected int m_nMovingAverageType;
	/**
	 * State for other average types; in this class it is only restored in the undo step of
	 * computeLastTick.
	 */
	private float m_nFirstMV = 0, m_nDiffFirstMV = 0;
	private float m_nWilderMovingAverage = 0;
	private float m_nWilderMovingAverageDiff = 0;
	private float m_nTriangularMAFirstLastLTPSum = 0, m_nTriangularMASecondLastLTPSum = 0;
	private float m_nDiffTriangularMAFirstLastLTPSum = 0, m_nDiffTriangularMASecondLastLTPSum = 0;
	private Vector m_objTriangularFirstMovingAverageVector = new Vector(0);

	int m_nFastSCPeriod, m_nSlowSCPeriod;

	private AwesomeOscillator() {

	}

	/**
	 * Loads properties first, then reads each setting under a key prefixed by toString(), falling
	 * back to the given default. Helper instances go through this constructor too, so each one
	 * also builds its own menu and ChartGenerator.
	 */
	public AwesomeOscillator(TGraph objMainFrameClass) {

		this.m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();

		m_objUpTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Uptrend Color", String.valueOf(ChartConstants.UPTREND_DARKER_COLOR));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, toString() + "_" + "Downtrend Color", String.valueOf(ChartConstants.DOWNTREND_COLOR));
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash0", String.valueOf(1f))).floatValue();
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Dash1", String.valueOf(1f))).floatValue();
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Width", String.valueOf(0.7f))).floatValue();
		// Square caps, miter joins with limit 10 and dash phase 0; setIndicatorStroke,
		// loadTemplateObject and setWidthAndStyle use the same arguments.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		m_nAwesomeOscillatorPeriod = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Period", String.valueOf(5))).intValue();
		m_nAwesomeOscillatorType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Indicator Type", String.valueOf(1))).intValue();
		m_nChartTemplateType = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Chart Type", String.valueOf(14))).intValue();
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
		m_nMA2Period = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "MA2Period", String.valueOf(34))).intValue();
		createPopUpMenu();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "Point Size", String.valueOf(0))).intValue();
		m_objChartGenerator = new ChartGenerator(objMainFrameClass);
		// Y-axis data selector passed unchanged to generateChart.
		m_nYAxisData = 1;
	}

	public void setChartTemplateType(int nChartTemplateType) {

		this.m_nChartTemplateType = nChartTemplateType;
	}

	/**
	 * Builds an AWT popup or a Swing popup depending on the main frame flag, so only one of the
	 * two menu fields is set. showPopMenu takes a null AWT menu to mean the Swing one is in use.
	 */
	private void createPopUpMenu() {

		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("Configure Awesome Oscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("Configure Awesome Oscillator", "Add Studies/Indicators", "DeleteAllIndicators", "DeleteAllTools", null, null, "HideShowOnOff", this, m_objMainFrameClass);
		}
	}

	/**
	 * These interface hooks do nothing here; draw scales with the plotter's global max and min.
	 */
	public synchronized void setLTPMin(float nLowDouble) {

	}

	public synchronized void setLTPMax(float nHighDouble) {

	}

	public void setComputeFlag(boolean bComputeFlag) {

	}

	public synchronized int getType() {
		return m_nAwesomeOscillatorType;
	}

	/**
	 * Rebuilds the stroke from the current width and dash pattern, then asks the plotter for a
	 * checked repaint.
	 */
	public void setIndicatorStroke(Plotter objPlotter) {

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}

	/**
	 * Serves as the prefix of every property key and as the lookup key for the localised display
	 * name.
	 */
	public synchronized String toString() {

		return "AwesomeOscillator";
	}

	/**
	 * Helper-side incremental step: it extends the simple average of valuesVector by that vector's
	 * last row. If the result vector is already as long as the input, the last row was computed
	 * before. Its sums are then restored from the stored deltas and its result is removed before
	 * the row is computed again, so repeated updates of one tick do not accumulate.
	 */
	public synchronized void computeLastTick(Vector<Tick> objData, Vector valuesVector) {

		int i;
		if (m_objMainFrameClass.m_bAsianChartFlag) {
			clearAllVector();
			// The Asian-chart path clears the oscillator output and recomputes the averages in
			// full: directly when no averages exist yet or too few values remain past the period,
			// and otherwise by forcing a full pass.
			if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || valuesVector.size() - m_nMovingAveragePeriod <= 1) {
				computeCoordinatesMovingAverage(null, valuesVector, 0, 0, 0, valuesVector.size(), m_nMovingAveragePeriod, 0, 0, m_nMovingAverageType, null);
				return;
			}
			// Forcing the flag makes computeCoordinatesMovingAverage take its full-pass branch
			// even though averages already exist.
			m_bSetCalcPeriod = true;
			computeCoordinatesMovingAverage(null, valuesVector, 0, 0, 0, valuesVector.size(), m_nMovingAveragePeriod, 0, 0, m_nMovingAverageType, null);
		} else {

			if (valuesVector.isEmpty() || valuesVector == null) {
				clearAllVector();
				return;
			}
			// Index of the newest row, which is also the index of the stale result removed below.
			i = valuesVector.size() - 1;
			// A full pass is used when there is nothing to extend or too little history. For
			// example, with period 5 and 6 rows, 6 - 5 = 1, so everything is recomputed.
			if (m_objMovingAverageReturnValuesVector.isEmpty() || m_objMovingAverageReturnValuesVector == null || valuesVector.size() - m_nMovingAveragePeriod <= 1) {
				computeCoordinatesMovingAverage(null, valuesVector, 0, 0, 0, valuesVector.size(), m_nMovingAveragePeriod, 0, 0, m_nMovingAverageType, null);
				return;
			} else if (valuesVector.size() == m_objMovingAverageReturnValuesVector.size()) {
				// the last tick is being recomputed, so undo its contribution first
				m_nFirstMV = m_nDiffFirstMV;
				m_nWilderMovingAverage = m_nWilderMovingAverageDiff;
				m_nLastLTPSum -= m_nDiffLastLTPSum;
				m_nTriangularMAFirstLastLTPSum = m_nTriangularMAFirstLastLTPSum - m_nDiffTriangularMAFirstLastLTPSum;
				m_nTriangularMASecondLastLTPSum = m_nTriangularMASecondLastLTPSum - m_nDiffTriangularMASecondLastLTPSum;
				if (m_nMovingAverageType == 4) {
					m_objTriangularFirstMovingAverageVector.remove(i);
				}
				m_objMovingAverageReturnValuesVector.remove(i);
			}
			int j;
			float nMV = 0;
			float nValue = 0;
			// Only the simple average (type 0) appends a new value on this incremental path.
			if (m_nMovingAverageType == 0) {
				j = valuesVector.size() - 1;
				m_nDiffLastLTPSum = m_nLastLTPSum;
				// Column 4 means a derived price: the mean of columns 2 and 3 when no indicator
				// name is set, otherwise the mean of all four. Any other index reads that column
				// directly.
				if (m_nOHLCIndex == 4 && m_strIndicatorName.equals("")) {
					m_nLastLTPSum = m_nLastLTPSum - ((((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[2] + ((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[3]) / 2) + ((((float[]) valuesVector.elementAt(j))[2] + ((float[]) valuesVector.elementAt(j))[3]) / 2);
				} else if (!m_strIndicatorName.equals("") && m_nOHLCIndex == 4) {
					m_nLastLTPSum = m_nLastLTPSum - ((((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[0] + ((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[1] + ((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[2] + ((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[3]) / 4) + ((((float[]) valuesVector.elementAt(j))[0] + ((float[]) valuesVector.elementAt(j))[1] + ((float[]) valuesVector.elementAt(j))[2] + ((float[]) valuesVector.elementAt(j))[3]) / 4);

				} else {
					// Sliding window: drop the row one period back and add the newest one. For
					// example, with period 5 and rows 1,2,3,4,5,6, the sum 15 becomes 15 - 1 + 6 =
					// 20 and the average is 4.
					m_nLastLTPSum = m_nLastLTPSum - ((float[]) valuesVector.elementAt(j - m_nMovingAveragePeriod))[m_nOHLCIndex] + ((float[]) valuesVector.elementAt(j))[m_nOHLCIndex];
				}

				// Keeps the net change so that a later call for the same tick can undo it.
				m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
				nMV = m_nLastLTPSum / m_nMovingAveragePeriod;
				if (nMV > m_nMovingAverageMax) {
					m_nMovingAverageMax = nMV;
				}
				if (nMV < m_nMovingAverageMin) {
					m_nMovingAverageMin = nMV;
				}
				nValue = nMV;
				m_objMovingAverageReturnValuesVector.add(new float[] { nValue });
			}
		}
	}

	/**
	 * Parent-side incremental step. It needs at least max(period, MA2) + 1 ticks, for example 35
	 * with 5 and 34. It also expects computeCoordinates to have created the helpers. It appends
	 * the newest median, lets both helpers extend their averages, and appends their difference at
	 * the same index.
	 */
	public synchronized void computeLastTick(Vector<Tick> objData) {

		if (Math.max(m_nAwesomeOscillatorPeriod, m_nMA2Period) + 1 > objData.size()) {
			return;
		}
		int nIndex = objData.size() - 1;
		float nAwesomeOscillatorValue;
		Vector objMovingAverageReturnValuesVector, objMovingAverageReturnValuesVector1;
		float nMedianPrice;
		if (objData.isEmpty() || objData == null) {
			computeCoordinates(null, objData, 0, 0, 0, objData.size(), getPeriod(), 0, 0, this.getType(), null);
			return;
		}
		// Equal lengths mean the newest tick is being updated rather than added, so its median and
		// oscillator value are dropped before being recomputed.
		if (objData.size() == m_objAwesomeOscillatorVector.size()) {
			m_objMedianPriceVector.remove(m_objMedianPriceVector.size() - 1);
			m_objAwesomeOscillatorVector.remove(m_objAwesomeOscillatorVector.size() - 1);
		}
		// moving average of the median price over the first period
		nMedianPrice = getMedianPrice(objData, nIndex);
		m_objMedianPriceVector.add(new float[] { nMedianPrice });
		m_objMovingAverageofTypicalPrice.computeLastTick(objData, m_objMedianPriceVector);
		objMovingAverageReturnValuesVector = m_objMovingAverageofTypicalPrice.m_objMovingAverageReturnValuesVector;

		// moving average of the median price over the MA2 period
		m_objMovingAverageofHighMinusLow.computeLastTick(objData, m_objMedianPriceVector);
		objMovingAverageReturnValuesVector1 = m_objMovingAverageofHighMinusLow.m_objMovingAverageReturnValuesVector;
		// Both helper vectors have one row per tick, so nIndex addresses the same tick in each.
		// For example, a short average of 101.2 and a long one of 100.5 give 0.7.
		nAwesomeOscillatorValue = ((float[]) objMovingAverageReturnValuesVector.get(nIndex))[0] - ((float[]) objMovingAverageReturnValuesVector1.get(nIndex))[0];
		m_objAwesomeOscillatorVector.add(new float[] { nAwesomeOscillatorValue });
	}

	/**
	 * Full simple-average pass. It skips leading placeholder rows and pads the output so that it
	 * stays as long as the input. For example, with the first real row at j = 2, period 3 and 6
	 * rows: indices 0 to 3 are placeholders, index 4 averages rows 2 to 4, and index 5 averages
	 * rows 3 to 5.
	 */
	private Vector computeSimpleMovingAverageCoordinates(Graphics objGraphics, Vector<float[]> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float nPx, float nPy) {

		// Seeding the extremes from the newest value means the range always contains it, rather
		// than starting from 0.
		m_nMovingAverageMax = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];
		m_nMovingAverageMin = objData.elementAt(objData.size() - 1)[m_nOHLCIndex];
		m_objMovingAverageReturnValuesVector.clear();
		m_objMovingAverageReturnValuesVector = null;
		// Capacity is 120% of the input with 20% growth steps, for example 120 and 20 for 100
		// rows, which leaves room for appended ticks.
		m_objMovingAverageReturnValuesVector = new Vector(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));
		// find the first entry that is not a placeholder value
		int j = 0;
		for (int i = 0; i < objData.size(); i++) {
			if (objData.elementAt(i)[m_nOHLCIndex] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
				j = i;
				break;
			}

		}
		// Fewer real rows than one window yields an empty result rather than a vector of
		// placeholders.
		if (objData.size() < j + m_nMovingAveragePeriod) {
			m_objMovingAverageReturnValuesVector.clear();
			return (Vector) m_objMovingAverageReturnValuesVector.clone();
		}
		m_nLastLTPSum = 0;
		int i;
		for (i = 0; i < j; i++) {
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		}
		for (i = j; i < j + nMovingAveragePeriod - 1; i++) {
			m_nLastLTPSum += objData.elementAt(i)[m_nOHLCIndex];
			m_objMovingAverageReturnValuesVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
		}

		// Completes the first full window; its average is written at index j + period - 1.
		m_nLastLTPSum += objData.elementAt(j + nMovingAveragePeriod - 1)[m_nOHLCIndex];
		float nMV = m_nLastLTPSum / nMovingAveragePeriod;
		float nValue = nMV;
		m_objMovingAverageReturnValuesVector.add(new float[] { nValue });
		if (nMV > m_nMovingAverageMax) {
			m_nMovingAverageMax = nMV;
		}
		if (nMV < m_nMovingAverageMin) {
			m_nMovingAverageMin = nMV;
		}
		int nDataSize = objData.size();
		int nTempIndex = j + nMovingAveragePeriod;
		for (i = nTempIndex; i < nDataSize; i++) {
			m_nDiffLastLTPSum = m_nLastLTPSum;
			m_nLastLTPSum = m_nLastLTPSum - objData.elementAt(i - nMovingAveragePeriod)[m_nOHLCIndex] + objData.elementAt(i)[m_nOHLCIndex];
			m_nDiffLastLTPSum = m_nLastLTPSum - m_nDiffLastLTPSum;
			nMV = m_nLastLTPSum / nMovingAveragePeriod;
			nValue = nMV;
			if (nMV > m_nMovingAverageMax) {
				m_nMovingAverageMax = nMV;
			}
			if (nMV < m_nMovingAverageMin) {
				m_nMovingAverageMin = nMV;
			}
			m_objMovingAverageReturnValuesVector.add(new float[] { nValue });
		}
		// Cleared so that later calls can extend the result incrementally instead of redoing it.
		m_bSetCalcPeriod = false;
		return (Vector) m_objMovingAverageReturnValuesVector.clone();
	}

	/**
	 * Records the period and type that computeLastTick will use later. If the input is shorter
	 * than the period the result is emptied. A full pass runs when the flag is set, no result
	 * exists, or the input exceeds the period by at most one row; otherwise the existing result is
	 * kept. The full pass always covers rows 0 to size, whatever start and end are passed in.
	 */
	public synchronized void computeCoordinatesMovingAverage(Graphics objGraphics, Vector valuesVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nMovingAveragePeriod, float nPx, float nPy, int nMovingAverageType, Vector<Tick> objData) {

		if (m_nStudyORIndicator == 0) {
			this.m_nMovingAverageType = nMovingAverageType;
			this.m_nMovingAveragePeriod = nMovingAveragePeriod;

			if (valuesVector.size() < m_nMovingAveragePeriod) {
				m_objMovingAverageReturnValuesVector.clear();
				return;
			}
			if (m_bSetCalcPeriod || m_objMovingAverageReturnValuesVector.size() == 0 || m_objMovingAverageReturnValuesVector == null || valuesVector.size() - m_nMovingAveragePeriod <= 1) {
				computeSimpleMovingAverageCoordinates(objGraphics, valuesVector, nWidth, nHeight, 0, valuesVector.size(), nMovingAveragePeriod, nPx, nPy);
			}
		}
	}

	/**
	 * Full parent pass. It rebuilds the median of every tick, runs both helpers as simple averages
	 * (type 0), then subtracts the long average from the short one per index. Indices below
	 * m_nMA2Period get the placeholder. With 34, indices 0 to 33 are placeholders and index 34 is
	 * the first difference.
	 */
	public synchronized Vector computeAwesomeOscillatorCoordinates(Graphics objGraphics, Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nAwesomeOscillatorPeriod, float nPx, float nPy) {

		// Replaced rather than cleared, so a vector returned by an earlier call keeps its old
		// contents.
		m_objAwesomeOscillatorVector = new Vector(Math.round(objData.size() * 1.2f), Math.round(objData.size() * 0.2f));
		m_objMedianPriceVector.clear();
		float nAwesomeOscillatorValue;
		float nMedianValue;
		Vector objMovingAverageReturnValuesVector, objMovingAverageReturnValuesVector1;
		for (int i = 0; i < objData.size(); i++) {
			nMedianValue = getMedianPrice(objData, i);
			m_objMedianPriceVector.add(new float[] { nMedianValue });
		}
		m_objMovingAverageofTypicalPrice.computeCoordinatesMovingAverage(objGraphics, m_objMedianPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, nAwesomeOscillatorPeriod, nPx, nPy, 0, null);

		objMovingAverageReturnValuesVector = m_objMovingAverageofTypicalPrice.m_objMovingAverageReturnValuesVector;
		m_objMovingAverageofHighMinusLow.computeCoordinatesMovingAverage(objGraphics, m_objMedianPriceVector, nWidth, nHeight, nStartIndex, nEndIndex, m_nMA2Period, nPx, nPy, 0, null);

		objMovingAverageReturnValuesVector1 = m_objMovingAverageofHighMinusLow.m_objMovingAverageReturnValuesVector;
		for (int i = 0; i < objData.size(); i++) {
			if (i < m_nMA2Period) {
				m_objAwesomeOscillatorVector.add(new float[] { ChartConstants.INFOFEED_DEFAULT_Y_VALUE });
			} else {
				nAwesomeOscillatorValue = ((float[]) objMovingAverageReturnValuesVector.get(i))[0] - ((float[]) objMovingAverageReturnValuesVector1.get(i))[0];
				m_objAwesomeOscillatorVector.add(new float[] { nAwesomeOscillatorValue });
			}
		}
		// Lets computeCoordinates return the cached result until setPeriod forces a rebuild.
		m_bSaveVector = false;
		return m_objAwesomeOscillatorVector;
	}

	/**
	 * Public full computation. With too few ticks it installs and returns a new empty vector.
	 * Otherwise it rebuilds when forced or when no output exists, and it returns the live output
	 * vector itself.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy) {

		if (Math.max(nPeriod, m_nMA2Period) + 1 > objData.size()) {
			m_objAwesomeOscillatorVector.clear();
			m_objAwesomeOscillatorVector = null;
			m_objAwesomeOscillatorVector = new Vector(0);
			return m_objAwesomeOscillatorVector;
		}
		if (m_bSaveVector || m_objAwesomeOscillatorVector.isEmpty() || m_objAwesomeOscillatorVector == null) {
			// New helpers start with zero running sums and their flags set, so their full pass
			// cannot mix with state from an earlier rebuild.
			m_objMovingAverageofTypicalPrice = new AwesomeOscillator(m_objMainFrameClass);
			m_objMovingAverageofHighMinusLow = new AwesomeOscillator(m_objMainFrameClass);
			computeAwesomeOscillatorCoordinates(null, objData, nWidth, nHeight, 0, objData.size(), m_nAwesomeOscillatorPeriod, nPx, nPy);
		}
		return m_objAwesomeOscillatorVector;
	}

	/**
	 * Delegates rendering to ChartGenerator using the plotter's global max and min, so
	 * m_objPlotter must already be assigned.
	 */
	public void draw(Graphics objGraphics, Vector objData, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nHighlightFlag) {
		m_objChartGenerator.generateChart(objGraphics, objData, nWidth, nHeight, nStartIndex, nEndIndex, nPx, nPy, m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0, m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
	}

	/**
	 * Recreates the menu on each call. The AWT popup is attached to the plotter only if it has no
	 * parent yet. The plotter is remembered for later menu actions.
	 */
	public void showPopMenu(MouseEvent e, Plotter objPlotter) {

		createPopUpMenu();
		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent()) {
				objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(objPlotter, e.getX(), e.getY());
		} else {
			m_objJPopupMenu.show(objPlotter, e.getX(), e.getY());

		}
		m_objPlotter = objPlotter;
	}

	/**
	 * The configure command first opens the configuration frame; every command, including that
	 * one, is then passed to the shared popup handler.
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getActionCommand().equals("Configure Awesome Oscillator")) {
			GeneralMethods.createConfigFrame(m_objMainFrameClass, m_objPlotter, this);
		}
		GeneralMethods.setPopUpAction("Configure Awesome Oscillator", m_objMainFrameClass, m_objPlotter, this, e);
	}

	public synchronized int getPeriod() {
		return m_nAwesomeOscillatorPeriod;
	}

	/**
	 * For example, high 105 and low 101 give a median of 103.
	 */
	public float getMedianPrice(Vector<Tick> objData, int index) {

		float nHigh = objData.elementAt(index).m_nHigh;
		float nLow = objData.elementAt(index).m_nLow;
		float nMedianValue = (nHigh + nLow) / 2;
		return nMedianValue;
	}

	/**
	 * Builds the readout label as the localised name, then "[period,MA2]:" and the formatted
	 * value, for example "…[5,34]:0.7".
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {

		StringBuilder sb;
		if (nIndex >= 0 && nIndex <= m_objAwesomeOscillatorVector.size() - 1) {
			// The bounds check is done on nIndex alone, while the read is offset by
			// nStartIndex.
			float[] nVectorData = (float[]) m_objAwesomeOscillatorVector.get(nStartIndex + nIndex);
			sb = new StringBuilder().append(m_objMainFrameClass.getStringToCorrespondingKey(toString())).append("[").append(m_nAwesomeOscillatorPeriod).append(",").append(m_nMA2Period).append("]").append(":").append(m_objPlotter.m_objNumberFormat.format(nVectorData[0]));

			return sb.toString();
		} else {
			return "";
		}
	}

	public String[] getArray(int nIndex) {
		return null;
	}

	/**
	 * Writes "@#|" followed by the class name and these fields in order: period, MA2, width, both
	 * dashes, both colours, chart type, pane ratio, hide flag and point size. The ratio is the
	 * plotter height as a percentage of the centre panel, for example 150 out of 600 gives 25.0.
	 * loadTemplateObject reads the fields in the same order.
	 */
	public String saveConfigurationString() {

		String period = String.valueOf(m_nAwesomeOscillatorPeriod);
		String m2Period = String.valueOf(m_nMA2Period);
		String indicatorWidth = String.valueOf(m_nLineWidth);
		String dash0 = String.valueOf(m_objDashPattern[0]);
		String dash1 = String.valueOf(m_objDashPattern[1]);
		String upTrendColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		String downTrendColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		String indicatorType = String.valueOf(m_nChartTemplateType);
		String ratio = String.valueOf(((float) m_objPlotter.getHeight() / m_objMainFrameClass.m_objCenterPanel.getHeight()) * 100);
		StringBuilder statebuilder = new StringBuilder();
		statebuilder.append("@#|").append(this.getClass().getName()).append("|").append(period).append("|").append(m2Period).append("|").append(indicatorWidth).append("|").append(dash0).append("|").append(dash1).append("|").append(upTrendColor).append("|").append(downTrendColor).append("|").append(indicatorType).append("|").append(ratio).append("|").append(m_objPlotter.getHideUnhideIndicatorOnOff()).append("|").append(m_nPointChartSize);
		return statebuilder.toString();
	}

	/**
	 * Parses the string written by saveConfigurationString. Splitting on "#" gives the reserved
	 * token and this indicator's fields; any later "#" segments describe tools and indicators that
	 * belong to the same plotter. Chart type defaults to 1 and the ratio to -1 when the string
	 * ends early.
	 */
	public void loadTemplateObject(String configString, TGraph objMainFrameClass) {

		this.m_objMainFrameClass = objMainFrameClass;

		Indicator objIndicator;
		Tools objTools;
		StringTokenizer objTemplateStringTokenizer = new StringTokenizer(configString, "#");
		String reserved = objTemplateStringTokenizer.nextToken();
		String templateString = objTemplateStringTokenizer.nextToken();

		StringTokenizer objTempStringTokenizer = new StringTokenizer(templateString, "|");
		// skip the class name
		objTempStringTokenizer.nextToken();
		m_nAwesomeOscillatorPeriod = Integer.parseInt(objTempStringTokenizer.nextToken());
		m_nMA2Period = Integer.parseInt(objTempStringTokenizer.nextToken());
		m_nLineWidth = Float.parseFloat(objTempStringTokenizer.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTempStringTokenizer.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTempStringTokenizer.nextToken());
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern, 0);
		String upTrend = objTempStringTokenizer.nextToken();
		String downTrend = objTempStringTokenizer.nextToken();
		if (objTempStringTokenizer.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objTempStringTokenizer.nextToken());
		} else {
			m_nChartTemplateType = 1;
		}
		float ratio = -1f;
		if (objTempStringTokenizer.hasMoreTokens()) {
			ratio = Float.parseFloat(objTempStringTokenizer.nextToken());
		}

		m_objUpTrendColor = GeneralMethods.getColorFromString(upTrend);
		m_objDownTrendColor = GeneralMethods.getColorFromString(downTrend);
		m_nAwesomeOscillatorType = 1;

		createPopUpMenu();

		// Registration happens before the hide flag and point size are read, because those need
		// the plotter that addPlotter creates.
		m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
		m_objMainFrameClass.addPlotter(this, ratio);

		// Takes the plotter that addPlotter has just appended as this indicator's pane.
		Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.lastElement();
		objPlotter.setConfigFrame(this);

		if (objTempStringTokenizer.hasMoreTokens()) {
			objPlotter.setHideUnhideIndicatorOnOff(Boolean.valueOf(objTempStringTokenizer.nextToken()).booleanValue());
		}

		if (objTempStringTokenizer.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(objTempStringTokenizer.nextToken());
		}
		GeneralConfigFrameClass objGeneralConfigFrameClass;
		while (objTemplateStringTokenizer.hasMoreTokens()) {
			String individualIndicatorString = objTemplateStringTokenizer.nextToken();
			StringTokenizer objIndividualIndicatorStringTokenizer = new StringTokenizer(individualIndicatorString, "|");
			// A first field of 3 marks a tool segment; such segments are restored only when the
			// reserved token is "true".
			if (Integer.parseInt(objIndividualIndicatorStringTokenizer.nextToken()) == 3) {
				if (reserved.equals("true")) {
					String toolsClassName = objIndividualIndicatorStringTokenizer.nextToken();
					try {
						// The class is looked up by name in the Chart package. A failure is
						// printed and only that segment is skipped.
						objTools = (Tools) Class.forName("Chart." + toolsClassName).newInstance();
						objTools.loadTemplateObject(individualIndicatorString, objMainFrameClass);
						objPlotter.m_objToolsTickListVector.addElement(objTools);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				String indicatorClassName = objIndividualIndicatorStringTokenizer.nextToken();
				try {

					objIndicator = (Indicator) Class.forName("Chart." + indicatorClassName).newInstance();
					objIndicator.loadTemplateObject(individualIndicatorString, objMainFrameClass);
					objPlotter.m_objIndicatorConfigListVector.add(objIndicator);
					GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface) objPlotter.m_objIndicatorConfigListVector.elementAt(objPlotter.m_objIndicatorConfigListVector.size() - 1);
					String indName = objGeneralConfigFrameInterface.getIndicatorClassName();
					objGeneralConfigFrameClass = new GeneralConfigFrameClass();
					objGeneralConfigFrameClass.m_objIndicator = objGeneralConfigFrameInterface;
					objGeneralConfigFrameClass.m_objPlotter = objPlotter;
					// Each configuration entry receives a snapshot of the plotter's indicator list
					// as it stands at this point.
					objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) objPlotter.m_objIndicatorConfigListVector.clone();
					objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indName, objGeneralConfigFrameClass);
					if (objGeneralConfigFrameInterface instanceof Indicator) {
						((Indicator) objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Rebuilds the stroke from the loaded width and dashes and repaints the new plotter.
		setIndicatorStroke(objPlotter);
	}

	public void setGeneralConfigPanel(Plotter objPlotter) {
		this.m_objPlotter = objPlotter;
	}

	/**
	 * Stores the given dash array itself, builds a new stroke from it, then repaints the current
	 * plotter.
	 */
	public void setWidthAndStyle(float width, float[] dashPattern) {
		m_nLineWidth = width;
		m_objDashPattern = dashPattern;
		m_objLineStyle = new BasicStroke(width, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, dashPattern, 0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}

	public float getWidth() {
		return m_nLineWidth;
	}

	public float[] getDashPattern() {
		return m_objDashPattern;
	}

	/**
	 * Index 0 sets the short period and any other index sets MA2; the float is truncated, so 5.9
	 * becomes 5. Every indicator on the plotter is flagged for recomputation, a full rebuild is
	 * forced, and the result is pushed to the plotter.
	 */
	public void setPeriod(float[] multiplePeriods, int periodIndex) {
		if (periodIndex == 0) {
			m_nAwesomeOscillatorPeriod = (int) multiplePeriods[periodIndex];
		} else {
			m_nMA2Period = (int) multiplePeriods[periodIndex];
		}
		for (int index = 0; index < m_objPlotter.m_objIndicatorConfigListVector.size(); index++) {
			m_objPlotter.m_objIndicatorConfigListVector.get(index).setComputeFlag(true);
		}
		Vector objVector = new Vector();
		m_bSaveVector = true;
		objVector = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nAwesomeOscillatorPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(objVector);
		m_objPlotter.start();

	}

	/**
	 * Only the first two colours are used: index 0 for up and index 1 for down. nIndex is ignored.
	 */
	public void setColor(Color[] objColor, int nIndex) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();
	}

	public int getChartType() {

		return m_nChartTemplateType;
	}

	public int getYAxisData() {

		return m_nYAxisData;
	}

	/**
	 * Method code 0 maps chart-type menu values (1 to 14, 5 to 16, 2 to 17, others unchanged)
	 * before conversion. Code 1 applies the price indicator stored under that value as a key, with
	 * 0 meaning none. Code 9 sets the point size to 2 * value + 2, for example 3 gives 8.
	 */
	public void setMethodType(int value, int methodCode) {

		if (methodCode == 0) {
			if (value == 1) {
				value = 14;
			}
			if (value == 5) {
				value = 16;
			}
			if (value == 2) {
				value = 17;
			}
			m_nChartTemplateType = GeneralMethods.setChartType(value);

			GeneralMethods.setConfigFrame(m_objMainFrameClass, getIndicatorClassName(), getIndicatorClassName(), m_objPlotter, this);
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();

		} else if (methodCode == 1) {
			if (value == 0) {
				return;
			}
			m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(value))), m_objPlotter);
		} else if (methodCode == 9) {
			m_nPointChartSize = value + value + 2;
			m_objPlotter.start();
		}
	}

	/**
	 * Describes the configuration panel as "#|"-separated segments: 5001 entries are labels, 5003
	 * entries carry a period with a lower bound of 1 and an upper bound of Integer.MAX_VALUE, and
	 * 5004 entries carry a "~"-separated choice list with the selected index. It also rereads the
	 * SetDefault flag from properties.
	 */
	public String getComponentsList() {
		int selectedIndex = GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
		StringBuilder stringBuilder = new StringBuilder();
		String indicatorList = "Line~Histogram~Mountain~Points~Invisible~Histogram Line";
		m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false))).booleanValue();
		String configPanelString;
		String applyIndicatorString = "";
		// Reads keys "0" up to size - 1 in order; a missing key contributes the text "null".
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			applyIndicatorString = applyIndicatorString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		configPanelString = GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType, m_nLineWidth, m_objDashPattern, m_nPointChartSize);

		stringBuilder = stringBuilder.append(configPanelString).append("#|5001|").append(m_objMainFrameClass.getStringToCorrespondingKey("MA1 Period")).append("#|").append(5003).append("|").append(1).append("|").append("0").append("|").append(m_nAwesomeOscillatorPeriod).append("|").append("1").append("|").append(Integer.MAX_VALUE).append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("MA2 Period")).append("#|").append(5003).append("|").append(1).append("|").append("1").append("|").append(m_nMA2Period).append("|").append("1").append("|").append(Integer.MAX_VALUE).append("|").append(m_nLineWidth).append("|").append(m_objDashPattern[0]).append("|").append(m_objDashPattern[1]).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("ChartType")).append("#|").append(5004).append("|").append("0").append("|").append("0").append("|").append(indicatorList).append("|").append(String.valueOf(selectedIndex)).append("#|").append(5001).append("|").append(m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators")).append("#|").append(5004).append("|").append("3").append("|").append("1").append("|").append(applyIndicatorString).append("|").append(0);
		return stringBuilder.toString();
	}

	public String getIndicatorClassName() {
		return "AwesomeOscillator";
	}

	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public void setIndicatorName(String name) {

	}

	public void setStudiesUsed(Plotter plotter, GeneralConfigFrameInterface objGeneralConfigFrameInterface) {

	}

	/**
	 * Adds one horizontal line at value 0, registered under "HorizontalLine1".
	 */
	public void createHorizontalLine() {
		createThreeHorizontalLines(0, "HorizontalLine1");
	}

	/**
	 * Only one line is created per call. Its configuration entry shares the plotter's live
	 * indicator list rather than a copy.
	 */
	public void createThreeHorizontalLines(int HorizontalPrice, String configKey) {
		HorizontalLine objHorizontalLine;
		GeneralConfigFrameClass objGeneralConfigFrameClass;
		objHorizontalLine = new HorizontalLine(m_objMainFrameClass);
		objHorizontalLine.setHorizontalLinePriceValue(HorizontalPrice);
		m_objPlotter.m_objIndicatorConfigListVector.addElement(objHorizontalLine);
		objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = objHorizontalLine;
		objGeneralConfigFrameClass.m_objPlotter = m_objPlotter;
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = m_objPlotter.m_objIndicatorConfigListVector;
		m_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(configKey, objGeneralConfigFrameClass);
	}

	/**
	 * Both accessors return the live output vector, not a copy.
	 */
	public Vector getIndicatorVector() {
		return m_objAwesomeOscillatorVector;
	}

	public Vector getNewPlotterIndicatorVector() {
		return m_objAwesomeOscillatorVector;
	}

	public void computeCoordinates(Graphics objGraphics, Vector valuesVector, int nWidth, int nHeight, int nStartIndex, int nEndIndex, int nPeriod, float nPx, float nPy, int nType, Vector<Tick> objTickVector) {
	}

	public void setIndicatorMaxMinValue(float nMin, float nMax) {
	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	/**
	 * Returns the oscillator value at the index just before nIndex.
	 */
	public float getNearestLocation(int nIndex, float nValue) {
		float nNearestMax = ((float[]) m_objAwesomeOscillatorVector.get(nIndex - 1))[0];

		return nNearestMax;
	}

	public String[] getOperandNamesList() {
		String[] nameList = new String[1];
		nameList[0] = toString();
		return nameList;
	}

	public int[] getOperandDataIndexsList() {
		int[] dataIndexsList = new int[1];
		dataIndexsList[0] = 0;
		return dataIndexsList;
	}

	/**
	 * Out-of-range indices return the placeholder value instead of throwing.
	 */
	public float getValue(int index, int dataIndex) {
		if (index >= 0 && index <= m_objAwesomeOscillatorVector.size() - 1) {
			float[] selectedFloatIndexArray = (float[]) m_objAwesomeOscillatorVector.elementAt(index);
			return selectedFloatIndexArray[dataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return toString();
	}

	/**
	 * The same as the two-argument form, but with the index offset by the first visible tick.
	 */
	public float getValue(int index, int dataIndex, int startIndex, int visibleCount) {
		if (index >= 0 && startIndex + index <= m_objAwesomeOscillatorVector.size() - 1) {
			float[] selectedFloatIndexArray = (float[]) m_objAwesomeOscillatorVector.get(startIndex + index);
			return selectedFloatIndexArray[dataIndex];
		}
		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	public void createSupportIndicators(GeneralizeConfigFrame generalizeConfigFrame) {
	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}

	/**
	 * Clears only the oscillator output; the medians and the helper averages are kept.
	 */
	public void clearAllVector() {
		m_objAwesomeOscillatorVector.clear();
	}

	/**
	 * The order matches setPeriod's periodIndex: 0 is the short period and 1 is MA2.
	 */
	public float[] getPeriodArray() {
		float[] multiplePeriods = new float[2];
		multiplePeriods[0] = m_nAwesomeOscillatorPeriod;
		multiplePeriods[1] = m_nMA2Period;
		return multiplePeriods;
	}

	/**
	 * Only check type 100 acts. It persists the current settings under the same keys the
	 * constructor reads, with configKeys and configValues matched by position.
	 */
	public void setCheckFlag(boolean isCheckFlag, int checkType) {
		if (checkType == 100) {
			this.m_bDefaultValues = isCheckFlag;
			String configKeys[] = { "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "Period", "Indicator Type", "MA2Period", "Chart Type", "SetDefault", "Point Size" };
			Object configValues[] = { m_objUpTrendColor, m_objDownTrendColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nAwesomeOscillatorPeriod, m_nAwesomeOscillatorType, m_nMA2Period, m_nChartTemplateType, m_bDefaultValues, m_nPointChartSize };
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass, configKeys, configValues, toString());
		}
	}

	public boolean getCheckFlag(int nIndex) {
		return m_bDefaultValues;
	}

	public int getChartTemplateType() {
		return m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int previousChartTemplateType) {
	}

	public int getPreviousChartTemplateType() {
		return 0;
	}

	public float getValueForPivotpointIntraDay(int nLocation, int nIntradayCode) {
		return 0;
	}

	/**
	 * Same "~"-joined list of price indicators that getComponentsList puts in its apply list.
	 */
	public String getIndicatorString() {
		String applyIndicatorString = "";
		for (int i = 0; i < m_objMainFrameClass.m_objPriceIndicatorHash.size(); i++) {
			applyIndicatorString = applyIndicatorString + String.valueOf(m_objMainFrameClass.m_objPriceIndicatorHash.get(String.valueOf(i))) + "~";
		}
		return applyIndicatorString;
	}
}
