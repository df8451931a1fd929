/*
 * Turns a series of ticks into point-and-figure columns and feeds them to the chart's plotter.
 * computeCoordinates rebuilds every column from the full tick vector, while computeLastTick folds
 * in only the newest tick, first undoing the previous step when that tick carries the same time.
 * Both methods share the running trend flags, the previous point and the saved pre-step state, so
 * computeLastTick must follow a full rebuild. Each column end is a one-element float array in
 * m_objDataValue, and its time sits at the same position in m_objDateVector, which is also handed
 * to the frame as its date axis. The remaining methods save and restore settings as a '#' and '|'
 * separated string, drive the configuration panel and popup menu, and trigger a rebuild when box
 * size, reversal, price field or percentage mode change.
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
import java.text.ParsePosition;

/**
 * Serves as the indicator drawn by the plotter, as the settings source for the general
 * configuration frame, and as the listener for its own popup menu commands.
 */
class PointAndFigure implements Indicator, GeneralConfigFrameInterface,
		ActionListener {
	/**
	 * Colours for rising and falling columns. They are read from properties in the constructor and
	 * replaced by setColor or by a loaded template.
	 */
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	private float m_nLineWidth;
	/**
	 * Built from m_nLineWidth and m_objDashPattern. BasicStroke cannot be changed after creation,
	 * so it is rebuilt whenever either value changes.
	 */
	private BasicStroke m_objLineStyle;
	private float m_objDashPattern[];
	/**
	 * Plotter this chart draws into. It is set by showPopMenu or setGeneralConfigPanel, or lazily
	 * by draw. setPeriod, setMethodType, setColor and setWidthAndStyle need it to be non-null.
	 */
	private Plotter m_objPlotter;
	private int m_nPointAndFigureChartPeriod;
	private int m_nPointAndFigureChartType;

	private IndicatorPopupMenu m_objPopupMenu;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private Vector<Tick> m_objDateVector;

	private TGraph m_objMainFrameClass;
	/**
	 * Column end points in time order, one single-element array per column. Entry i pairs with
	 * entry i of m_objDateVector, so both vectors must always be changed together. A full rebuild
	 * replaces this with a new vector.
	 */
	private Vector<float[]> m_objDataValue = new Vector<float[]>(0);
	/**
	 * When true, the next computeCoordinates call rebuilds from scratch. It is cleared after each
	 * rebuild and set again by setPeriod and setMethodType.
	 */
	private boolean m_bSaveVector = true;
	/**
	 * Reused by getIndicatorsColor, so callers get the same array each time. Only slots 0 and 1
	 * are filled.
	 */
	private Color m_objColor[] = new Color[5];
	private int m_nChartTemplateType;
	private int m_nYAxisData;
	private ChartGenerator m_objChartGenerator;
	/**
	 * m_nPercentBoxSize is the configured box: a price step, or a percentage when m_bPercentage is
	 * set. m_nBoxSize is the price step actually used and is recomputed for every tick. In percent
	 * mode, 2 at a price of 150 gives 3.
	 */
	private float m_nBoxSize = 1.3f,m_nPercentBoxSize = 2;
	/**
	 * Number of boxes the price must move against the trend before a new column starts.
	 */
	private int m_nReversalAmount;
	/**
	 * Reversal amount times box size, rounded. It is set once per rebuild from the first tick's
	 * box, so 3 boxes of 1.3 give 3.9, and computeLastTick reuses it unchanged.
	 */
	private float m_nReversalDistance;
	private float m_nNextClosingPrice;
	/**
	 * End of the current column. Each new price is measured against this level.
	 */
	private float m_nPreviousPoint;
	/**
	 * The previous point as it stood before the last move test that passed a threshold. An undo in
	 * computeLastTick restores it.
	 */
	private float m_nDiffPreviousPoint;
	private boolean m_bDownTrend = false;
	private float m_nNextPoint = 0;
	private boolean m_bUpTrend = false;
	/**
	 * These two flags hold the trend before the last column change. If they match the current
	 * trend, that change extended a column; if they differ, it reversed.
	 */
	private boolean m_bDiffUpTrend = false;
	private boolean m_bDiffDownTrend = false;
	/**
	 * Time of the entry that the last change removed or superseded. An undo restores it together
	 * with the old point.
	 */
	private long m_nStoreDate = 0;
	private int m_nCountDecimalNo;
	/**
	 * Equals 10 raised to the instrument's decimal count, with a minimum of 10, and sets the
	 * precision of getExactClosingValue. It is recalculated only when the box size has a
	 * fractional part.
	 */
	private int m_nMultiplier = 10;
	/**
	 * Selects the tick price that drives the chart: 0 open, 1 high, 2 low, 3 last traded price
	 * (labelled Close), 4 high or low depending on the trend.
	 */
	private int m_nPriceIndex;
	/**
	 * Trend tracked by getOHLCPricePoint for high/low mode only. It is kept apart from m_bUpTrend
	 * and m_bDownTrend.
	 */
	private boolean m_bUpTrendForhighLowClose = false;
	private boolean m_bDownTrendForhighLowClose = false;
	private boolean m_bDefaultValues;
	private int m_nPointChartSize;
	/**
	 * Position within a PowerTradeUp, PowerTrade, PowerTradeDown sequence while a template loads.
	 * A value of 1 opens a new container, and 3 hands the container to the plotter and resets the
	 * count to 0.
	 */
	private int m_nCurrentPowerTradeCount = 0;
	private IndicatorContainer m_objContainer;
	private Class m_objGeneralIndicatorContainer;
	private boolean m_bPercentage = false;
	/**
	 * Grid step passed to the chart generator. It defaults to 1, or to the same one-fortieth range
	 * step used for the box.
	 */
	private float m_nGridSize = 1f;
	/**
	 * Pattern values taken from the chart generator after each draw and read back by
	 * getPatternCounterValue.
	 */
	private Vector m_objPointAndFigurePatterVector;

	private PointAndFigure() {
	};

	/**
	 * Reads line, colour, reversal, price field and point size settings from the frame's
	 * properties under keys prefixed with "P&F_". Each lookup falls back to the default given
	 * here.
	 */
	public PointAndFigure(TGraph _objMainFrameClass) {
		this.m_objMainFrameClass = _objMainFrameClass;
		// Properties must be loaded before any of the lookups below read TGraph.m_objProperties.
		m_objMainFrameClass.loadProperties();
		m_objMainFrameClass.setAsianChartString(m_objMainFrameClass
				.getStringToCorrespondingKey("P&F"));
		m_nChartTemplateType = ChartConstants.POINTANDFIGURE;
		m_objDateVector = new Vector<Tick>(0);
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Dash0", String
						.valueOf(1.0f)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Dash1", String
						.valueOf(1.0f)));
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "Width", String
						.valueOf(0.7f)));
		// Uses square caps, miter joins with a miter limit of 10, and a dash phase of 0.
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties,
				toString() + "_" + "Uptrend Color", String
						.valueOf(ChartConstants.UPTREND_COLOR.darker()));
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(
				TGraph.m_objProperties,
				toString() + "_" + "Downtrend Color", String
						.valueOf(ChartConstants.DOWNTREND_COLOR));
		m_objChartGenerator = new ChartGenerator(m_objMainFrameClass);
		// When the frame knows a plotting range, one fortieth of it becomes both the box size and
		// the grid size: a range from 80 to 120 gives 1.0. If that value rounds to zero or less,
		// only the box falls back to 1.3.
		if (m_objMainFrameClass.m_objResetPlottingMax != -1f
				&& m_objMainFrameClass.m_objResetPlottingMin != -1f
				&& m_objMainFrameClass.m_objResetPlottingMin != this.m_objMainFrameClass.m_objResetPlottingMax) {
			m_nPercentBoxSize = (this.getRoundedValue((this.m_objMainFrameClass.m_objResetPlottingMax - this.m_objMainFrameClass.m_objResetPlottingMin) / 40));
			if(m_nPercentBoxSize <=0){
				m_nPercentBoxSize = 1.3f;
			}
			m_nGridSize = (this.getRoundedValue((this.m_objMainFrameClass.m_objResetPlottingMax - this.m_objMainFrameClass.m_objResetPlottingMin) / 40));
			
		}
		m_nReversalAmount = Integer.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "ReversalAmount", String
						.valueOf(3)));
		m_nPriceIndex = Integer.valueOf(TGraph.m_objProperties.getProperty(
				toString() + "_" + "ApplyOHLC", String
						.valueOf(3)));
		m_nPointAndFigureChartType = 1;
		// Needs m_objMainFrameClass, which was set above, to choose between the two menu kinds.
		createPopUpMenu();
		m_nPointChartSize = Integer.valueOf(TGraph.m_objProperties
				.getProperty(toString() + "_" + "Point Size", String
						.valueOf(0)));
		// Fixed at 1 and returned unchanged by getYAxisData.
		m_nYAxisData = 1;
		m_objPointAndFigurePatterVector = new Vector();
	}

	/**
	 * Builds an AWT popup when m_bCheckIfWebForSwingComponents is false and a Swing popup
	 * otherwise. The Swing menu has no delete entry. Each call writes a fresh menu into one of the
	 * two fields and leaves the other field untouched. This object handles the menu's commands.
	 */
	private void createPopUpMenu() {
		
		if (!m_objMainFrameClass.m_bCheckIfWebForSwingComponents) {
			m_objPopupMenu = new IndicatorPopupMenu();
			m_objPopupMenu.initialize("ConfigurePointAndFigure", null, null,
					"DeleteAllIndicators", null, "ExporttoExcel",
					"CopyData", "CopyImage", null, null, null, this,
					m_objMainFrameClass);
		} else {
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.initialize("ConfigurePointAndFigure", null, null,
					null, null, "ExporttoExcel", "CopyData", "CopyImage", null,
					null, null, this, m_objMainFrameClass);
		}
	}

	/**
	 * Does nothing: this chart takes its range from the column values, not from last-traded-price
	 * limits.
	 */
	public synchronized void setLTPMin(float nLTPMin) {
	}

	public synchronized void setLTPMax(float nLTPMax) {
	}

	/**
	 * Always returns 0, because m_nPointAndFigureChartPeriod is never assigned. getPeriod returns
	 * the same value.
	 */
	public synchronized int gePeriod() {
		return m_nPointAndFigureChartPeriod;
	}

	public synchronized int getType() {
		return m_nPointAndFigureChartType;
	}

	/**
	 * This text is also the prefix of every property key the class reads and writes. If it
	 * changes, previously saved settings are no longer found.
	 */
	public synchronized String toString() {
		return "P&F";
	}

	/**
	 * Adds the newest tick to columns built by computeCoordinates. Needs at least two columns,
	 * since the seed is two equal entries; with fewer it does nothing. The price is read from the
	 * field set by m_nPriceIndex, as in computeCoordinates.
	 */
	public void computeLastTick(Vector<Tick> objData) {
		if ((m_objDataValue.size() > 1) && (m_objDataValue != null)) {

			// The price is read before the box size is updated. In high/low mode,
			// getOHLCPricePoint therefore still compares against the previous tick's box size.
			m_nNextClosingPrice = getOHLCPricePoint(objData, objData.size() - 1);
			
			if (m_bPercentage) {
				this.m_nBoxSize = (m_nNextClosingPrice
						* m_nPercentBoxSize / 100);
			} else {
				this.m_nBoxSize = m_nPercentBoxSize;
			}
			

			// A tick with the same time replaces the last one, so undo its effect first
			if (objData.lastElement().m_nDateTime == m_objDateVector
					.lastElement().m_nDateTime) {

				// The last entry is the one the earlier same-time tick produced, or the column
				// that tick lengthened.
				m_objDateVector.remove(m_objDateVector.size() - 1);
				m_objDataValue.remove(m_objDataValue.size() - 1);
				m_nPreviousPoint = m_nDiffPreviousPoint;
				// If the undone step kept the trend, it extended a column, so the old end point
				// and its time from m_nStoreDate are put back. If it reversed, removing the new
				// column is enough. For example, an up column pushed from 103.9 to 105.2 returns
				// to 103.9 before the new price is tested.
				if ((m_bDiffUpTrend && m_bUpTrend)
						|| (m_bDiffDownTrend && m_bDownTrend)) {
					m_objDataValue.add(new float[] { m_nPreviousPoint });
					m_objDateVector.add(new Tick(m_nStoreDate, 0, 0, 0, 0, 0,
							0, 0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));

				}
				m_bUpTrend = m_bDiffUpTrend;
				m_bDownTrend = m_bDiffDownTrend;
			}
			// In an up trend, a rise of one box lengthens the column and a fall of the reversal
			// distance starts a down column. Thresholds are rounded to display precision, so a
			// price that looks equal on screen counts as reaching them.
			if (m_bUpTrend) {
				if (m_nNextClosingPrice >= getRoundedValue(m_nPreviousPoint + m_nBoxSize)) {

					m_nDiffPreviousPoint = m_nPreviousPoint;
					m_nNextPoint = getValueToBeAddedInTheDataVector(true/*
																		 * Up
																		 * condition
																		 */);
					// An entry is written only when the snapped value differs from the current end
					// point. A move that snaps back onto that end point changes nothing.
					if (m_objDataValue.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {
						// An extension replaces the last entry in place. The old entry's time is
						// saved in m_nStoreDate first so an undo can restore it.
						m_objDataValue.remove(m_objDataValue.size() - 1);
						m_nStoreDate = m_objDateVector.get(
								m_objDateVector.size() - 1).m_nDateTime;
						m_objDateVector.remove(m_objDateVector.size() - 1);
						m_nPreviousPoint = m_nNextPoint;
						m_objDataValue.add(new float[] { m_nPreviousPoint });
						m_objDateVector.add(new Tick(objData.get(
								objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0,
								0, 0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						m_bDownTrend = false;
						m_bUpTrend = true;
					}
				} else if (m_nNextClosingPrice <= getRoundedValue(m_nPreviousPoint - m_nReversalDistance)) {

					m_nDiffPreviousPoint = m_nPreviousPoint;

					m_nNextPoint = getValueToBeAddedInTheDataVector(false/*
																		 * Down
																		 * condition
																		 */);
					// A reversal appends a new column rather than replacing one, so the end of the
					// previous column stays as it was.
					if (m_objDataValue.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {
						m_nPreviousPoint = getRoundedValue(m_nNextPoint);
						m_nStoreDate = m_objDateVector.get(
								m_objDateVector.size() - 1).m_nDateTime;
						m_objDataValue.add(new float[] { m_nPreviousPoint });
						m_objDateVector.add(new Tick(objData.get(
								objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0,
								0, 0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));
						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						m_bUpTrend = false;
						m_bDownTrend = true;
					}
				}
			}

			// Mirrors the up-trend block: a fall of one box lengthens the column, and a rise of
			// the reversal distance starts an up column.
			if (m_bDownTrend) {

				if (m_nNextClosingPrice <= getRoundedValue(m_nPreviousPoint - m_nBoxSize)) {
					

					m_nDiffPreviousPoint = m_nPreviousPoint;

					m_nNextPoint = getValueToBeAddedInTheDataVector(false/*
																		 * Down
																		 * condition
																		 */);

					if (m_objDataValue.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {

						m_objDataValue.remove(m_objDataValue.size() - 1);
						m_nStoreDate = m_objDateVector.get(
								m_objDateVector.size() - 1).m_nDateTime;
						m_objDateVector.remove(m_objDateVector.size() - 1);
						m_nPreviousPoint = getRoundedValue(m_nNextPoint);
						m_objDataValue.add(new float[] { m_nPreviousPoint });
						m_objDateVector.add(new Tick(objData.get(
								objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0,
								0, 0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));

						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						m_bDownTrend = true;
						m_bUpTrend = false;
					}
				} else if (m_nNextClosingPrice >= getRoundedValue(m_nPreviousPoint + m_nReversalDistance)) {

					m_nDiffPreviousPoint = m_nPreviousPoint;

					m_nNextPoint = getValueToBeAddedInTheDataVector(true/*
																		 * Up
																		 * condition
																		 */);

					if (m_objDataValue.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {
						m_nPreviousPoint = m_nNextPoint;
						m_nStoreDate = m_objDateVector.get(
								m_objDateVector.size() - 1).m_nDateTime;
						m_objDataValue.add(new float[] { m_nPreviousPoint });
						m_objDateVector.add(new Tick(objData.get(
								objData.size() - 1).m_nDateTime, 0, 0, 0, 0, 0,
								0, 0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));

						m_bDiffUpTrend = m_bUpTrend;
						m_bDiffDownTrend = m_bDownTrend;
						m_bUpTrend = true;
						m_bDownTrend = false;
					}
				}
			}
			
			// The frame's date axis receives this same vector object, so later changes here are
			// visible there without another assignment.
			this.m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
			// The last plotter in the frame's list is told to pick up the new dates. That list
			// must not be empty.
			this.m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
		}

	}

	/**
	 * Builds every column from all ticks again. Runs only when m_bSaveVector is set or fewer than
	 * two columns exist; otherwise the cached result is returned. nWidth, nHeight, the indices,
	 * nPeriod, nPx and nPy are not used.
	 */
	public synchronized Vector computeCoordinates(Vector<Tick> objData,
			int nWidth, int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy) {
		int i;
		if (m_bSaveVector || (m_objDataValue.size() <= 1) || (m_objDataValue == null)) {
			float nFirstPoint;
			// With no ticks, the previous result is returned unchanged and m_bSaveVector stays
			// set.
			if (objData.size() <= 0)
				return m_objDataValue;
			m_objDataValue.clear();
			m_objDateVector.clear();
			m_objDataValue = null;
			// Capacity is 1.2 times the tick count, and the vector grows by 0.2 times the count.
			// For 1000 ticks there is room for 1200 entries, growing by 200 at a time.
			m_objDataValue = new Vector<float[]>(
					Math.round(objData.size() * 1.2f), Math.round(objData
							.size() * 0.2f));

			
			// m_objDataValue is empty at this point, so in high/low mode this returns the rounded
			// midpoint of the first tick and resets the high/low trend to up.
			nFirstPoint = getOHLCPricePoint(objData,
					0);
			
			if (this.m_bPercentage) {
				this.m_nBoxSize = (nFirstPoint
						* m_nPercentBoxSize / 100);
			} else {
				this.m_nBoxSize = m_nPercentBoxSize;
			}

			// Only a fractional box resets m_nMultiplier. With 4 instrument decimals the loop
			// steps through 10, 100, 1000 and 10000. A whole-number box keeps the earlier
			// multiplier.
			if ((m_nBoxSize % 1) != 0) {
				if (m_objDataValue.isEmpty()) {
					m_nMultiplier = 10;
					m_nCountDecimalNo = 1;
					while (m_nCountDecimalNo < m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals) {
						m_nMultiplier *= 10;
						m_nCountDecimalNo++;
					}
				}
			}

			
			// A box of 1.3 with a reversal amount of 3 gives a reversal distance of 3.9.
			m_nReversalDistance = this.getRoundedValue(m_nBoxSize *m_nReversalAmount);
			// The start level is the first price snapped down to a multiple of the box: 101.5 with
			// a box of 2 gives 100.
			this.m_nNextPoint = this.getRoundedValue(nFirstPoint - (nFirstPoint % (this.m_nBoxSize)));
			
			// The start level is stored twice. The first entry keeps the starting level, and the
			// second is the open column that up extensions replace. Having two entries also lets
			// computeLastTick run, since it needs more than one.
			m_objDataValue.add(new float[] { getRoundedValue(m_nNextPoint) });
			m_objDateVector.add(new Tick(objData.get(0).m_nDateTime, 0, 0, 0, 0, 0, 0,
					0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));

			m_objDataValue.add(new float[] { getRoundedValue(m_nNextPoint) });
			m_objDateVector.add(new Tick(objData.get(0).m_nDateTime, 0, 0, 0, 0, 0, 0,
					0, 0f, 0.0f, 0f, 0, 0, 0, 0, 0f));
			m_nPreviousPoint = m_nNextPoint;

			// Every rebuild starts in an up trend and records that same trend as the prior one.
			m_bUpTrend = true;
			m_bDownTrend = false;
			m_bDiffUpTrend = m_bUpTrend;
			m_bDiffDownTrend = m_bDownTrend;

			for (i = 1; i < objData.size(); i++) {

				m_nNextClosingPrice = getOHLCPricePoint(objData,
						i);
				// In percent mode the box follows each price: 2 percent of 150 is 3, and 2 percent
				// of 200 is 4.
				if (this.m_bPercentage) {
					this.m_nBoxSize = (m_nNextClosingPrice
							* m_nPercentBoxSize / 100);
				} else {
					this.m_nBoxSize = m_nPercentBoxSize;
				}
				

				if (m_bUpTrend) {

					// From a previous point of 100 with a box of 1.3, any price of 101.3 or more
					// lengthens the column.
					if (m_nNextClosingPrice >= getRoundedValue(m_nPreviousPoint
							+ m_nBoxSize)) {
						

						m_nDiffPreviousPoint = m_nPreviousPoint;

						// A price of 104.9 gives 103.9, the highest box level that does not pass
						// the price.
						m_nNextPoint = getValueToBeAddedInTheDataVector(true/*
																			 * Up
																			 * condition
																			 */);

						if (m_objDataValue
								.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {

							m_objDataValue.remove(m_objDataValue.size() - 1);
							m_nStoreDate = m_objDateVector.get(
									m_objDateVector.size() - 1).m_nDateTime;
							m_objDateVector.remove(m_objDateVector.size() - 1);
							m_nPreviousPoint = m_nNextPoint;
							m_objDataValue
									.add(new float[] { m_nPreviousPoint });
							m_objDateVector.add(new Tick(objData.get(i).m_nDateTime, 0,
									0, 0, 0, 0, 0, 0, 0f, 0.0f, 0f, 0, 0, 0,
									0, 0f));
							m_bDiffUpTrend = m_bUpTrend;
							m_bDiffDownTrend = m_bDownTrend;
							m_bDownTrend = false;
							m_bUpTrend = true;

						}

					} else if (m_nNextClosingPrice <= getRoundedValue(m_nPreviousPoint
							- m_nReversalDistance)) {
						

						m_nDiffPreviousPoint = m_nPreviousPoint;

						m_nNextPoint = getValueToBeAddedInTheDataVector(false/*
																			 * Down
																			 * condition
																			 */);

						if (m_objDataValue
								.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {
							m_nPreviousPoint = getRoundedValue(m_nNextPoint);
							m_nStoreDate = m_objDateVector.get(
									m_objDateVector.size() - 1).m_nDateTime;
							m_objDataValue
									.add(new float[] { m_nPreviousPoint });
							m_objDateVector.add(new Tick(objData.get(i).m_nDateTime, 0,
									0, 0, 0, 0, 0, 0, 0f, 0.0f, 0f, 0, 0, 0,
									0, 0f));
							// On a reversal the m_bDiff* flags keep the trend before it, as in
							// the extension branches and computeLastTick.
							m_bDiffUpTrend = m_bUpTrend;
							m_bDiffDownTrend = m_bDownTrend;
							m_bUpTrend = false;
							m_bDownTrend = true;
						}
					}
				}

				else if (m_bDownTrend) {

					if (m_nNextClosingPrice <= getRoundedValue(m_nPreviousPoint
							- m_nBoxSize)) {
						

						m_nDiffPreviousPoint = m_nPreviousPoint;

						m_nNextPoint = getValueToBeAddedInTheDataVector(false/*
																			 * Down
																			 * condition
																			 */);

						if (m_objDataValue
								.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {

							// As in the up branch, the column end is replaced and its old time
							// kept for a possible undo.
							m_objDataValue.remove(m_objDataValue.size() - 1);
							m_nStoreDate = m_objDateVector.get(
									m_objDateVector.size() - 1).m_nDateTime;
							m_objDateVector.remove(m_objDateVector.size() - 1);
							m_nPreviousPoint = getRoundedValue(m_nNextPoint);
							m_objDataValue
									.add(new float[] { m_nPreviousPoint });
							m_objDateVector.add(new Tick(objData.get(i).m_nDateTime, 0,
									0, 0, 0, 0, 0, 0, 0f, 0.0f, 0f, 0, 0, 0,
									0, 0f));
							m_bDiffUpTrend = m_bUpTrend;
							m_bDiffDownTrend = m_bDownTrend;
							m_bDownTrend = true;
							m_bUpTrend = false;
						}

					} else if (m_nNextClosingPrice >= getRoundedValue(m_nPreviousPoint
							+ m_nReversalDistance)) {
						

						m_nDiffPreviousPoint = m_nPreviousPoint;

						m_nNextPoint = getValueToBeAddedInTheDataVector(true/*
																			 * Up
																			 * condition
																			 */);

						// Appends the new up column and leaves the down column's end in place.
						if (m_objDataValue
								.elementAt(m_objDataValue.size() - 1)[0] != m_nNextPoint) {
							m_nPreviousPoint = m_nNextPoint;
							m_nStoreDate = m_objDateVector.get(
									m_objDateVector.size() - 1).m_nDateTime;
							m_objDataValue
									.add(new float[] { m_nPreviousPoint });
							m_objDateVector.add(new Tick(objData.get(i).m_nDateTime, 0,
									0, 0, 0, 0, 0, 0, 0f, 0.0f, 0f, 0, 0, 0,
									0, 0f));
							m_bDiffUpTrend = m_bUpTrend;
							m_bDiffDownTrend = m_bDownTrend;
							m_bUpTrend = true;
							m_bDownTrend = false;
						}
					}
				}
			}
			// Hands the dates to the frame for the time axis and clears the cache flag, so the
			// next call reuses this result.
			this.m_objMainFrameClass.m_objAsianChartDateVector = m_objDateVector;
			m_bSaveVector = false;
		}
		// Runs even when the cached vector is returned.
		this.m_objMainFrameClass.m_objNewPlotterVector.lastElement().setVectorForAsianchart();
		return m_objDataValue;
	}

	/**
	 * Creates the plotter on first use, then has ChartGenerator paint the columns between the
	 * plotter's global minimum and maximum, using the trend colours, the line style and the point
	 * size.
	 */
	public synchronized void draw(Graphics g, Vector objData,
			int nWidth, int nHeight, int nStartIndex,
			int nEndIndex, int nPeriod, float nPx,float nPy,
			int nHighlightFlag) {
		if (m_objPlotter == null) {
			m_objPlotter = new Plotter(m_objMainFrameClass,this,
					m_objMainFrameClass.m_objNumberFormat);
		}
		// The grid size must be set before generation so the generator draws with the current
		// step.
		this.m_objChartGenerator.setGridSizePointAndFigure(m_nGridSize);
		// In percent mode the generator receives the configured percentage. Otherwise it receives
		// the box in price units from the last computed tick.
		if(this.m_bPercentage){
			this.m_objChartGenerator.setBoxSizeForPointAndFigureChart(m_nPercentBoxSize);
			this.m_objChartGenerator.generateChart(g, objData, nWidth,
					nHeight, nStartIndex, nEndIndex, nPx,nPy,
					m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
					m_nChartTemplateType, m_nYAxisData,
					m_objPlotter, m_objUpTrendColor,
					m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);	
		}else{
			this.m_objChartGenerator.setBoxSizeForPointAndFigureChart(m_nBoxSize);
		}
		
		this.m_objChartGenerator.generateChart(g, objData, nWidth,
				nHeight, nStartIndex, nEndIndex, nPx,nPy,
				m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 0,
				m_nChartTemplateType, m_nYAxisData,
				m_objPlotter, m_objUpTrendColor,
				m_objDownTrendColor, false, m_objLineStyle, m_nPointChartSize);
		// Pattern values are refreshed after every paint, so getPatternCounterValue reflects the
		// most recent draw.
		this.m_objPointAndFigurePatterVector = m_objChartGenerator.getPointAndFigurePatternVector();
	}

	/**
	 * Rebuilds the menu, shows it at the mouse position, and remembers the plotter for later menu
	 * commands. The AWT menu is added to the plotter only when it has no parent yet, because an
	 * AWT popup must belong to a component before it can be shown.
	 */
	public void showPopMenu(MouseEvent e, Plotter m_objPlotter) {
		createPopUpMenu();
		if (m_objPopupMenu != null) {
			if (null == m_objPopupMenu.getParent()) {
				m_objPlotter.add(m_objPopupMenu);
			}
			m_objPopupMenu.show(m_objPlotter, e.getX(), e.getY());
		} else {
			m_objJPopupMenu.show(m_objPlotter, e.getX(), e.getY());
		}
		this.m_objPlotter = m_objPlotter;
	}

	public synchronized int getPeriod() {
		return m_nPointAndFigureChartPeriod;
	}

	/**
	 * Returns the configured value, which is a percentage in percent mode. getPeriodArray gives
	 * the box in price units instead.
	 */
	public synchronized float getBoxSize() {
		return m_nPercentBoxSize;
	}

	/**
	 * nIndex must not be negative, and nStartIndex + nIndex, the index that is read, must be in range.
	 */
	public String valueAt(int nIndex, int nStartIndex, int nVisibleCount) {
		String m_strPriceIndexName = "";
		if ((nIndex < 0)
				|| ((nStartIndex + nIndex) > (m_objDataValue.size() - 1))) {
			return ("");
		} else {
			String boxname = "";
			if(this.m_bPercentage){
				
				boxname = "%";
			}
			// Only codes 0 to 4 get a name; any other code leaves the name empty.
			if (m_nPriceIndex == 0) {
				m_strPriceIndexName = "Open";
			}
			if (m_nPriceIndex == 1) {
				m_strPriceIndexName = "High";
			}
			if (m_nPriceIndex == 2) {
				m_strPriceIndexName = "Low";
			}
			if (m_nPriceIndex == 3) {
				m_strPriceIndexName = "Close";
			}
			if (m_nPriceIndex == 4) {
				m_strPriceIndexName = "High/Low";
			}
			if (m_objPlotter == null) {
				return "";

			}
			// Untranslated, the result looks like P&F[2.0%,3:Close]:104.50. The chart and field
			// names pass through the frame's translation, and the value passes through the
			// plotter's number format.
			if(m_bPercentage){          
				return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) 
						+ "[" + m_nPercentBoxSize + boxname +"," + m_nReversalAmount + ":"
						+ m_objMainFrameClass.getStringToCorrespondingKey(m_strPriceIndexName) + "]" + ":"
						+ m_objPlotter.m_objNumberFormat
								.format((m_objDataValue.get(nStartIndex + nIndex))[0]);
			}else{
				// Outside percent mode the label shows m_nBoxSize, the box computed for the last
				// tick.
				return m_objMainFrameClass.getStringToCorrespondingKey(this.toString()) 
						+ "[" + m_nBoxSize + ","
						+ m_nReversalAmount + ":"
						+ m_objMainFrameClass.getStringToCorrespondingKey(m_strPriceIndexName) + "]" + ":"
						+ m_objPlotter.m_objNumberFormat
								.format((m_objDataValue.get(nStartIndex + nIndex))[0]);
			}
			
		}
	}

	public String[] getArray(int index) {
		return null;
	}

	/**
	 * Rebuilds the stroke from the current width and dash values, then asks the given plotter to
	 * repaint.
	 */
	public void setIndicatorStroke(Plotter plotter) {
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
		plotter.setCheckRepaint(1);
		plotter.repaint();
	}

	/**
	 * Restores settings from the string written by saveConfigurationString, attaches this chart to
	 * a plotter, then recreates each child indicator listed after it. Fields are read in saved
	 * order: box, reversal, width, two dash values, up and down colours, template type, plot
	 * space, chart flag and price field, followed by the optional point size, percent flag and
	 * grid size.
	 */
	public void loadTemplateObject(String strTemplateObject,
			TGraph _objMainFrameClass) {
		this.m_objMainFrameClass = _objMainFrameClass;
		this.m_objMainFrameClass.setAsianChartString("P&F");

		StringTokenizer objStringToken = new StringTokenizer(strTemplateObject,
				"#");
		// Skips the part before the first '#'. The next part holds this chart's own fields.
		objStringToken.nextToken();

		String strStartSandTDate = objStringToken.nextToken();
		StringTokenizer objTmpToken = new StringTokenizer(strStartSandTDate,
				"|");

		// Skips the class name that starts the field list.
		objTmpToken.nextToken();
		m_nPercentBoxSize = Float.parseFloat(objTmpToken.nextToken());
		m_nReversalAmount = Integer.parseInt(objTmpToken.nextToken());
		m_nLineWidth = Float.parseFloat(objTmpToken.nextToken());
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.parseFloat(objTmpToken.nextToken());
		m_objDashPattern[1] = Float.parseFloat(objTmpToken.nextToken());
		
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

		String strUpColorString = objTmpToken.nextToken();
		String strDownColorString = objTmpToken.nextToken();
		if (objTmpToken.hasMoreTokens()) {
			m_nChartTemplateType = Integer.parseInt(objTmpToken.nextToken());
		}else{
			m_nChartTemplateType = ChartConstants.POINTANDFIGURE;
		}
		// Plot space is the plotter's height as a percentage of the centre panel, and it sizes the
		// plotter added below.
		float m_nPlotSpace = -1;
		m_nPlotSpace = Float.parseFloat(objTmpToken.nextToken());
		this.m_objMainFrameClass.m_bAsianChartFlag = Boolean.parseBoolean(objTmpToken.nextToken());
		m_nPriceIndex = Integer.parseInt(objTmpToken.nextToken());
		if (objTmpToken.hasMoreTokens()) {
			m_nPointChartSize = Integer.parseInt(objTmpToken.nextToken());
		}
		if (objTmpToken.hasMoreTokens()) {
			m_bPercentage = Boolean.parseBoolean(objTmpToken.nextToken());
		}
		if (objTmpToken.hasMoreTokens()) {
			m_nGridSize = Float.parseFloat(objTmpToken.nextToken());
		}
		m_objUpTrendColor = GeneralMethods.getColorFromString(strUpColorString);
		m_objDownTrendColor = GeneralMethods.getColorFromString(strDownColorString);
		m_nPointAndFigureChartType = 1;
		String _objIndicatorName;
		Indicator objIndicator = null;
		Plotter plotter = null;
		// With the Asian chart flag set, this chart takes the frame's existing last plotter.
		// Otherwise a new plotter is added for it and m_bJapaneseTemplate is set.
		if(this.m_objMainFrameClass.m_bAsianChartFlag) {
			this.m_objMainFrameClass.setAsianChartObjects(this);
			plotter = this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			plotter.setConfigFrame(this);
		} else {
			this.m_objMainFrameClass.setAsianIndicator(this);
			this.m_objMainFrameClass.m_objNewPlotterIndicatorVector.add(this);
			this.m_objMainFrameClass.m_bJapaneseTemplate = true;
			this.m_objMainFrameClass.addPlotterForJapanese(this, m_nPlotSpace);
			plotter = this.m_objMainFrameClass.m_objNewPlotterVector.lastElement();
			plotter.setConfigFrame(this);
		}
		// Each later '#' part describes one child indicator: a skipped first field, then a class
		// name in package Chart, then that child's own settings. The child parses its settings
		// from the same token.
		while (objStringToken.hasMoreTokens()) {
			String objToken = objStringToken.nextToken();
			objTmpToken = new StringTokenizer(objToken, "|");

			objTmpToken.nextToken();

			_objIndicatorName = objTmpToken.nextToken();
			try {
				Object O = null;
				Object[] args = null;
				// This class needs the frame and a fresh CheckBoxListPanel in its constructor, so
				// it is built through that constructor. All other classes use a no-argument
				// constructor.
				if (_objIndicatorName
						.equalsIgnoreCase("CandleStickPatternGenrator")) {
					this.m_objMainFrameClass.m_objCheckBoxListPanel = new CheckBoxListPanel();
					objIndicator = (Indicator) Class.forName(
							"Chart.CandleStickPatternGenrator")
							.getDeclaredConstructor(
									new Class[] {
											this.m_objMainFrameClass.getClass(),
											this.m_objMainFrameClass.m_objCheckBoxListPanel
													.getClass() }).newInstance(
									new Object[] { this.m_objMainFrameClass,
											this.m_objMainFrameClass.m_objCheckBoxListPanel });
					((CandleStickPatternGenrator) objIndicator)
							.setGeneralConfigPanel(plotter);
				} else {
					objIndicator = (Indicator) Class.forName(
							"Chart." + _objIndicatorName).newInstance();
					
					// The three PowerTrade parts must come in Up, middle, Down order. Up creates
					// the container, each part adds itself, and Down hands the container to the
					// plotter.
					if ("PowerTradeUp".equalsIgnoreCase(_objIndicatorName)
							|| "PowerTrade".equalsIgnoreCase(_objIndicatorName)
							|| "PowerTradeDown".equalsIgnoreCase(_objIndicatorName)) {
						if ("PowerTradeUp".equalsIgnoreCase(_objIndicatorName)) {
							m_nCurrentPowerTradeCount = 1;
						} else if ("PowerTrade".equalsIgnoreCase(_objIndicatorName)) {
							m_nCurrentPowerTradeCount = 2;
						} else if ("PowerTradeDown".equalsIgnoreCase(_objIndicatorName)) {
							m_nCurrentPowerTradeCount = 3;
						}
						if (m_nCurrentPowerTradeCount == 1) {
							m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
							m_objContainer = (IndicatorContainer)m_objGeneralIndicatorContainer.newInstance(); 
						}
						if (m_objContainer != null) {
							m_objContainer.addIndicator(objIndicator);
						}
						if (m_nCurrentPowerTradeCount == 3) {
							m_objPlotter.m_objIndicatorContainer.add(m_objContainer);
							m_nCurrentPowerTradeCount = 0;
						}
					}
				}
				objIndicator.loadTemplateObject(objToken, m_objMainFrameClass);
				// CompareSecurity instances go to the frame's custom index list instead of the
				// plotter's indicator list.
				if((!(objIndicator instanceof CompareSecurity))){
					plotter.m_objIndicatorConfigListVector.add(objIndicator);
					GeneralConfigFrameInterface objGeneralConfigFrameInterface = (GeneralConfigFrameInterface)plotter.m_objIndicatorConfigListVector.elementAt(plotter.m_objIndicatorConfigListVector.size() - 1);
					String className = objGeneralConfigFrameInterface.getIndicatorClassName();
					GeneralConfigFrameClass m_objGeneralConfigFrame = new GeneralConfigFrameClass();
					m_objGeneralConfigFrame.m_objIndicator = objGeneralConfigFrameInterface;
					m_objGeneralConfigFrame.m_objPlotter = plotter;
					// Vector.clone copies the list, so later additions to the plotter's list do
					// not change the list held by this config frame.
					m_objGeneralConfigFrame.m_objIndicatorConfigListVector = (Vector)plotter.m_objIndicatorConfigListVector.clone();
					plotter.setIndicatorMaxMin((Indicator)objGeneralConfigFrameInterface);
					if(!(objIndicator instanceof CandleStickPatternGenrator)){
						if(this.m_objMainFrameClass.m_bJapaneseTemplate){
							plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className, m_objGeneralConfigFrame);
						}
						if(!this.m_objMainFrameClass.m_bJapaneseTemplate){
							plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(className, m_objGeneralConfigFrame);
						}
					}
					if(objGeneralConfigFrameInterface instanceof Indicator){
						if(this.m_objMainFrameClass.m_bJapaneseTemplate){
							((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
						if(!this.m_objMainFrameClass.m_bJapaneseTemplate){
							((Indicator)objGeneralConfigFrameInterface).createSupportIndicators(m_objPlotter.m_objGeneralizeConfigFrame);
						}
					}
				}else if(objIndicator instanceof CompareSecurity){
					this.m_objMainFrameClass.m_objCustomIndexChartVector.add(objIndicator);
				}

			} catch (Exception e) {
				// A child that fails to build or load is reported and skipped, and loading
				// continues with the next part.
				e.printStackTrace();
			}
		}
		this.m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setText(this.m_objMainFrameClass.getStringToCorrespondingKey("P&F"));
		this.m_objMainFrameClass.m_objMenuPanel.m_objAsianChartButton.setActionCommand("P&F");
		this.m_objMainFrameClass.m_objAsianPlotter = plotter;
		// In the template case, the plotter indicator vector and the plotter vector each lose
		// their last entry, after the plotter has been stored as the frame's Asian plotter.
		if (this.m_objMainFrameClass.m_bJapaneseTemplate) {
			this.m_objMainFrameClass.m_objNewPlotterIndicatorVector
			.remove(this.m_objMainFrameClass.m_objNewPlotterIndicatorVector
					.lastElement());
			this.m_objMainFrameClass.m_objNewPlotterVector
					.remove(this.m_objMainFrameClass.m_objNewPlotterVector
							.lastElement());
		}
		// Rebuilds the popup menu for the frame that has just been loaded.
		createPopUpMenu();
	}

	/**
	 * Writes the settings in the order loadTemplateObject reads them, after an "@#|" prefix and
	 * the class name. The saved box is the configured value, so a percentage is saved as a
	 * percentage.
	 */
	public String saveConfigurationString() {
		String m_strBazierWidth;
		String m_strBaziersDash0;
		String m_strBaziersDash1;
		String m_strUpColor;
		String m_strDownColor;
		String m_strBoxSize;
		String m_strReversalAmount;
		String m_strChartType;
		String m_strConfigurationDate = "";
		m_strBoxSize = String.valueOf(m_nPercentBoxSize);
		m_strReversalAmount = String.valueOf(m_nReversalAmount);
		m_strBaziersDash0 = String.valueOf(m_objDashPattern[0]);
		m_strBaziersDash1 = String.valueOf(m_objDashPattern[1]);
		m_strUpColor = GeneralMethods.getStringFromColor(m_objUpTrendColor);
		m_strDownColor = GeneralMethods.getStringFromColor(m_objDownTrendColor);
		m_strChartType = String.valueOf(m_nChartTemplateType);
		float nPlotHeight = -1;
		// When no plotter is known, -1 is saved. Otherwise a 300 pixel plotter in a 600 pixel
		// panel gives 50.0.
		if(m_objPlotter != null){
			// Plotter height as a percentage of the center panel
			nPlotHeight = ((float)m_objPlotter.getHeight()/(float)this.m_objMainFrameClass.m_objCenterPanel.getHeight())*100;
		}
		String strPlotSpace = String.valueOf(nPlotHeight);
		StringBuilder objStringBuilder = new StringBuilder();
		objStringBuilder
				.append("@#|" + this.getClass().getName() + "|" + m_strBoxSize
						+ "|" + m_strReversalAmount + "|" + this.m_nLineWidth + "|"
						+ m_strBaziersDash0 + "|" + m_strBaziersDash1 + "|"
						+ m_strUpColor + "|" + m_strDownColor + "|"
						+ m_strChartType + "|" + strPlotSpace + "|"
						+ this.m_objMainFrameClass.m_bAsianChartFlag + "|"
						+ this.m_nPriceIndex + "|"+this.m_nPointChartSize+"|"+m_bPercentage+"|"+this.m_nGridSize);
		return objStringBuilder.toString();
	}
	
	public void setGeneralConfigPanel(Plotter plotter) {
		this.m_objPlotter = plotter;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later changes to that array affect
	 * getDashPattern and saved settings.
	 */
	public void setWidthAndStyle(float nWidth, float[] objPatternType) {
		this.m_nLineWidth = nWidth;
		this.m_objDashPattern = objPatternType;
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
				BasicStroke.JOIN_MITER, 10.0f, objPatternType, 0.0f);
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
	 * type selects one setting: 0 takes the box from arrPeriod[0], 1 takes the reversal from
	 * arrPeriod[1] cut to an int, and 2 takes the grid from arrPeriod[2]. Other values change
	 * nothing but still rebuild. Afterwards every indicator on the plotter is flagged for
	 * recomputation, the columns are rebuilt, and the view is reset to show all columns from 0.
	 */
	public void setPeriod(float[] arrPeriod, int type) {
		if(type == 0){
			m_nPercentBoxSize = arrPeriod[0];
		}else if(type ==1){
			m_nReversalAmount = (int)arrPeriod[1];
		}else if(type ==2){
			this.m_nGridSize = arrPeriod[2];
		}
		for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
			m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(
					true);
		}
		Vector m_objVector = new Vector();
		// Forces computeCoordinates to rebuild instead of returning the cached columns.
		m_bSaveVector = true;
		m_objDataValue = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nPointAndFigureChartPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
		m_objPlotter.getDataToPlot(m_objDataValue);
		// The end index is the column count, so the visible range covers every column.
		m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
		m_objMainFrameClass.m_nStartIndex = 0;
		m_objPlotter.setCheckRepaint(1);
		m_objMainFrameClass.scroll_Value_Update(true);
	}

	public void setComputeFlag(boolean bComputeFlag) {

	}

	/**
	 * Only slots 0 and 1 are used, as the up and down colours; nColorIndex is ignored.
	 */
	public void setColor(Color[] objColor, int nColorIndex) {
		m_objUpTrendColor = objColor[0];
		m_objDownTrendColor = objColor[1];
		m_objPlotter.start();

	}

	/**
	 * Returns the price the chart follows for the tick at nForIndex. Any field code outside 0 to 4
	 * gives 0.
	 */
	public float getOHLCPricePoint(Vector<Tick> objFromVectorData, int nForIndex) {
		float nPriceValue = 0f;

		if (m_nPriceIndex == 0) {
			nPriceValue = objFromVectorData.elementAt(nForIndex).m_nOpen;
		}
		if (m_nPriceIndex == 1) {
			nPriceValue = objFromVectorData.elementAt(nForIndex).m_nHigh;
		}
		if (m_nPriceIndex == 2) {
			nPriceValue = objFromVectorData.elementAt(nForIndex).m_nLow;
		}
		if (m_nPriceIndex == 3) {
			nPriceValue = objFromVectorData.elementAt(nForIndex).m_nLTP;
		}
		// High/low mode follows the extreme in the direction of the tracked trend. It switches to
		// the other extreme only on a reversal that is not also an extension.
		if (m_nPriceIndex == 4) {
			float nCurrentHigh = objFromVectorData.elementAt(nForIndex).m_nHigh;
			float nCurrentLow = objFromVectorData.elementAt(nForIndex).m_nLow;

			// Before any column exists, the trend starts up and the rounded midpoint is used: a
			// high of 105 and a low of 101 give 103.
			if (m_objDataValue.isEmpty()) {
				
				this.m_bUpTrendForhighLowClose = true;
				this.m_bDownTrendForhighLowClose = false;
				
				nPriceValue = this.getRoundedValue(this.getRoundedValue(objFromVectorData.elementAt(nForIndex).m_nHigh + objFromVectorData
						.elementAt(nForIndex).m_nLow) / 2);

			} else {
				if (this.m_bUpTrendForhighLowClose) {

					// With a previous point of 100, a reversal distance of 3.9 and a box of 1.3, a
					// low of 96 with a high of 100.5 switches to down and returns 96. A high of
					// 101.3 or more keeps the high instead.
					if ((nCurrentLow <= (m_nPreviousPoint - m_nReversalDistance))
							&& !(nCurrentHigh >= (m_nPreviousPoint + m_nBoxSize))) {

						nPriceValue = nCurrentLow;
						this.m_bUpTrendForhighLowClose = false;
						this.m_bDownTrendForhighLowClose = true;

					} else {
						nPriceValue = nCurrentHigh;
					}

				} else if (this.m_bDownTrendForhighLowClose) {

					// Mirrors the case above: a rise of the reversal distance without a one-box
					// fall switches to up and returns the high.
					if ((nCurrentHigh >= (m_nPreviousPoint + m_nReversalDistance))
							&& !(nCurrentLow <= (m_nPreviousPoint - m_nBoxSize))) {

						nPriceValue = nCurrentHigh;
						this.m_bDownTrendForhighLowClose = false;
						this.m_bUpTrendForhighLowClose = true;

					} else {
						nPriceValue = nCurrentLow;
					}

					
				}
			}
		}
		return nPriceValue;
	}

	/**
	 * nApplyINToIndicatorFlag selects the action: 0 sets the price field and rebuilds, 9 sets the
	 * point size, 1 adds an indicator chosen by its list position, and 2 switches percent mode and
	 * rebuilds. Other values do nothing.
	 */
	public void setMethodType(int nMethodType, int nApplyINToIndicatorFlag) {
		
		if (nApplyINToIndicatorFlag == 0) {
			this.m_nPriceIndex = nMethodType;
			for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(
						true);
			}
			Vector m_objVector = new Vector();
			m_bSaveVector = true;
			m_objDataValue = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), m_nPointAndFigureChartPeriod, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(m_objDataValue);
			m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
			m_objMainFrameClass.m_nStartIndex = 0;
			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.scroll_Value_Update(true);
		} 
		else if(nApplyINToIndicatorFlag == 9){
			// Point size is 2n + 2, so choice 3 gives 8.
			this.m_nPointChartSize = nMethodType + nMethodType + 2;
			this.m_objPlotter.start();
		}
		else if (nApplyINToIndicatorFlag == 1) {
			// Position 0 adds nothing.
			if (nMethodType == 0) {
				return;
			}
			// The name is looked up using the position as a string key. PowerTrade becomes three
			// indicators in one container, and each indicator is taken from the end of the
			// plotter's list right after it is created.
			if("PowerTrade".equals(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nMethodType))))){
				PowerTradeContainer objPowerTradeContainer = new PowerTradeContainer();
				m_objMainFrameClass.createIndicator("PowerTradeUp", m_objPlotter);
				objPowerTradeContainer.addIndicator(this.m_objPlotter.m_objIndicatorConfigListVector.get(this.m_objPlotter.m_objIndicatorConfigListVector.size()-1));
				m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);
				m_objMainFrameClass.createIndicator("PowerTrade", m_objPlotter);
				objPowerTradeContainer.addIndicator(this.m_objPlotter.m_objIndicatorConfigListVector.get(this.m_objPlotter.m_objIndicatorConfigListVector.size()-1));
				m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);
				m_objMainFrameClass.createIndicator("PowerTradeDown", m_objPlotter);
				objPowerTradeContainer.addIndicator(this.m_objPlotter.m_objIndicatorConfigListVector.get(this.m_objPlotter.m_objIndicatorConfigListVector.size()-1));
				m_objPlotter.m_objIndicatorContainer.add(objPowerTradeContainer);
			}else{
				m_objMainFrameClass.createIndicator(String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash.get(String.valueOf(nMethodType))), m_objPlotter);
			}
		}
		else if(nApplyINToIndicatorFlag == 2){
			// Only 1 turns percent mode on; any other value turns it off.
			if(nMethodType == 1){
				this.m_bPercentage = true;
			}else{
				this.m_bPercentage = false;
			}
			for (int i = 0; i < m_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
				m_objPlotter.m_objIndicatorConfigListVector.get(i).setComputeFlag(
						true);
			}
			Vector m_objVector = new Vector();
			m_bSaveVector = true;
			m_objDataValue = computeCoordinates(m_objMainFrameClass.m_objData, m_objPlotter.getWidth(), m_objPlotter.getHeight(), 0, m_objMainFrameClass.m_objData.size(), -1, m_objPlotter.m_nPx, m_objPlotter.m_nPy);
			m_objPlotter.getDataToPlot(m_objDataValue);
			m_objMainFrameClass.m_nEndIndex = m_objDateVector.size();
			m_objMainFrameClass.m_nStartIndex = 0;

			m_objPlotter.setCheckRepaint(1);
			m_objMainFrameClass.scroll_Value_Update(true);
			m_objPlotter.start();
		}
	}

	/**
	 * Builds the description string the configuration panel reads. It is a list of '#' separated
	 * entries, each starting with a numeric field code, covering colours, box mode, box size,
	 * reversal, grid size, price field and the indicator list. Current values are filled in, and
	 * the box mode choice is 1 in percent mode.
	 */
	public String getComponentsList() {
		String strIndicatorsList = "";
			int m_nGridCheck = 0;
		if (m_bPercentage) {
			m_nGridCheck = 1;
		}
			// Names are looked up under the keys "0", "1" and so on up to the map size, and joined
			// with a trailing '~'. A missing key adds the text null.
			for (int i = 0; i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash
					.size(); i++) {
				strIndicatorsList = strIndicatorsList
				+ String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash
						.get(String.valueOf(i))) + "~";
				}
			// Side effect: refreshes m_bDefaultValues from the saved SetDefault property, which is
			// false when absent.
			this.m_bDefaultValues = Boolean.valueOf(TGraph.m_objProperties.getProperty(toString() + "_" + "SetDefault", String.valueOf(false)));
			String output = "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("UptrendColor")+ "#|" + 5002 + "|" + 0 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("DowntrendColor") + "#|" + 5002 + "|" + 1 + "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Reversal") + 
			"#|" + 5004 + "|" + 0 + "|" + "2" + "|" + "BoxSize~Percent" + "|" + m_nGridCheck + 
			"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Amount") +"#|" + 5003 + "|" +
					4 + "|" + 0 +  "|" + this.m_nPercentBoxSize + "|" + "0.00008" + "|" + 79350.0
					+ "|" + Integer.MAX_VALUE + "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] + 
			"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ReversalAmount") 
			+"#|" + 5003 + "|" +
			1 + "|" + 1 +  "|" + this.m_nReversalAmount + "|" + 1 + "|" + 1000
			+ "|" + Integer.MAX_VALUE + "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] + 
				"#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("GridSize") 
			+"#|" + 5003 + "|" +
			4 + "|" + 2 +  "|" + this.m_nGridSize + "|" + "0.00008" + "|" + 79350.0
			+ "|" + Integer.MAX_VALUE + "|" + this.m_nLineWidth + "|" + this.m_objDashPattern[0] + "|" + this.m_objDashPattern[1] + "#|" + 5001 + "|" +
			m_objMainFrameClass.getStringToCorrespondingKey("PriceField") + "#|" + 5004 + "|" + 0 + "|" + 0 +				 
					"|" + "Open~High~Low~Close~High/LowRange" + "|" + this.m_nPriceIndex + "#|" + 
					5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("ApplyIndicators") + 
					"#|" + 5004 + "|" + 3 + "|" + 1 + "|" + strIndicatorsList + "|" + 0;
				
			return output;
	}

	public void deleteIndicator() {
		m_objMainFrameClass.deleteSelectedPlotter(m_objPlotter);
	}

	public Color[] getIndicatorsColor() {
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}

	public int getChartType() {
		return this.m_nChartTemplateType;
	}

	public int getYAxisData() {
		return m_nYAxisData;
	}

	public String getIndicatorClassName() {
		return "P&F";
	}

	public void setIndicatorName(String indicatorName) {
	}

	/**
	 * Dispatches the popup commands, comparing the command string against each name in turn.
	 * ExporttoExcel stops quietly when the frame returns no data. DeleteAllIndicators is passed on
	 * under the ConfigureLTP action name.
	 */
	public void actionPerformed(ActionEvent _objEvent) {
		if (_objEvent.getActionCommand().equals("ConfigurePointAndFigure")) {
			GeneralMethods.createConfigFrame(this.m_objMainFrameClass,
					this.m_objPlotter, this);
		}

		if (_objEvent.getActionCommand().equals("ExporttoExcel")) {
			String[][] strInputData = this.m_objMainFrameClass.exportToExcelSheet(",",
					"\n");
			if (strInputData == null) {
				return;
			} else {
				this.m_objMainFrameClass.m_objUtils.exportData(strInputData, 0);
			}
		}
		if (_objEvent.getActionCommand().equals("CopyData")) {
			this.m_objMainFrameClass.copyToClipBoard();
		}

		if (_objEvent.getActionCommand().equals("CopyImage")) {
			this.m_objMainFrameClass.copyImage();
		}
		if (_objEvent.getActionCommand().equals("ShowControlsOn/Off")) {
			this.m_objMainFrameClass.showOrHideControls();
		}
		
		if (_objEvent.getActionCommand().equals(
				"DeleteAllIndicators")) {
			GeneralMethods.setPopUpAction("ConfigureLTP",
					this.m_objMainFrameClass, this.m_objPlotter, this, _objEvent);
		}
				
	}

	public void setStudiesUsed(Plotter objPlotter, GeneralConfigFrameInterface objIndicator) {

	}

	public void createHorizontalLine() {
	}

	/**
	 * Returns the live column vector itself, the same object getNewPlotterIndicatorVector returns.
	 */
	public Vector getIndicatorVector() {
		return this.m_objDataValue;
	}

	public Vector getNewPlotterIndicatorVector() {
		return this.m_objDataValue;
	}

	public void computeCoordinates(Graphics g, Vector objData, int nWidth,
			int nHeight, int nStartIndex, int nEndIndex,
			int nPeriod, float nPx, float nPy,int nType, Vector<Tick> objTicks) {

	}

	public void setIndicatorMaxMinValue(float nIndicatorMin,
			float nIndicatorMax) {

	}

	public float getIndicatorMax() {
		return 0;
	}

	public float getIndicatorMin() {
		return 0;
	}

	/**
	 * Returns the column before nCurrentIndex and ignores nYPoint. nCurrentIndex must be at least
	 * 1 and no greater than the column count.
	 */
	public float getNearestLocation(int nCurrentIndex, float nYPoint) {
		return (m_objDataValue.get(nCurrentIndex - 1)[0]);
	}

	public String[] getOperandNamesList() {
		return new String[] { this.toString() };
	}

	public int[] getOperandDataIndexsList() {
		return new int[] { 0 };
	}

	/**
	 * Out of range gives 1e-11, not an exception. nDataIndex must be 0, because every entry is a
	 * one-element array.
	 */
	public float getValue(int nPosition, int nDataIndex) {
		if ((nPosition < 0)
				|| (nPosition > (m_objDataValue.size() - 1))) {
			return (ChartConstants.INFOFEED_DEFAULT_Y_VALUE);
		} else {
			
			return ((m_objDataValue.elementAt(nPosition))[nDataIndex]);
		}
		
	}

	public int getCount() {
		return 0;
	}

	public String getIndicatorName() {
		return this.toString();
	}

	public float getValue(int nPosition, int nDataIndex, int nStartIndex,
			int nVisibleCount) {
		
		// The range check uses nStartIndex + nPosition, the same index that is read.
		if ((nPosition < 0) || ((nStartIndex + nPosition) > (m_objDataValue.size() - 1))) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		} else {
			
			// As in the two-argument getValue, nDataIndex must be 0.
			return ((m_objDataValue.get(nStartIndex + nPosition))[nDataIndex]);
		}
		
	}

	public void createSupportIndicators(GeneralizeConfigFrame objGeneralizeConfigFrame) {

	}

	public GeneralConfigFrameInterface getMainIndicator() {
		return this;
	}
	
	/**
	 * Passes the value through the frame's number format and parses it back, so prices are
	 * compared at the precision shown on screen.
	 */
	public float getRoundedValue(float nArgValue){
		return m_objMainFrameClass.m_objNumberFormat.parse(m_objMainFrameClass.m_objNumberFormat.format(nArgValue), new ParsePosition(0)).floatValue();
	}

	// Snaps the next closing price onto the box grid without passing the price itself
	private float getValueToBeAddedInTheDataVector(boolean buyCondition) {
		int nReversal;
		float nReversalFinal = 0, nTemp = 0;
		// For an up move, n = round(move / box), and one box less is used when n boxes would pass
		// the price. From 100 with a box of 1.3, a price of 104.5 gives n = 3 and 103.9. A price
		// of 104.9 gives n = 4, but 105.2 passes the price, so the result is 103.9 again.
		if (buyCondition) {
			nReversal = Math.round((m_nNextClosingPrice
					- m_nPreviousPoint)
					/ (m_nBoxSize));
			nTemp = getExactClosingValue(
					(nReversal * m_nBoxSize)
					+ m_nPreviousPoint);
			if (nTemp > m_nNextClosingPrice) {
				nReversalFinal = getExactClosingValue((nReversal - 1)
						* m_nBoxSize + m_nPreviousPoint);
			} else {
				nReversalFinal = nTemp;
			}
		} else {
			// For a down move the same rule applies in reverse. From 100, a price of 95.5 gives n
			// = 3 and 96.1. A price of 95.1 gives n = 4, but 94.8 falls below the price, so the
			// result is 96.1.
			nReversal = Math.round((m_nPreviousPoint - m_nNextClosingPrice)
					/ (m_nBoxSize));
			nTemp = getExactClosingValue(
					m_nPreviousPoint - nReversal * m_nBoxSize);
			if (nTemp < m_nNextClosingPrice) {
				nReversalFinal = getExactClosingValue(m_nPreviousPoint
						- (nReversal - 1) * m_nBoxSize);
			} else {
				nReversalFinal = nTemp;
			}
		}
		return nReversalFinal;
	}

	private float getExactClosingValue(float nReversalFinal) {
		// Rounds to the precision set by m_nMultiplier: with a multiplier of 100, 103.899 becomes
		// 103.9.
		return (float) Math.round(nReversalFinal * m_nMultiplier)
				/ m_nMultiplier;
	}
	/**
	 * Empties both vectors together so they stay paired. m_bSaveVector is left as it is, but
	 * having fewer than two entries also makes computeCoordinates rebuild.
	 */
	public void clearAllVector(){
		m_objDataValue.clear();
		m_objDateVector.clear();
	}
	/**
	 * Returns the box in price units from the last computed tick, unlike getBoxSize, together with
	 * the reversal amount.
	 */
	public float[] getPeriodArray() {
		float arrPeriod[] = new float[2];
		arrPeriod[0] = this.m_nBoxSize;
		arrPeriod[1] = this.m_nReversalAmount;
		return arrPeriod;
	}

	/**
	 * Only code 100 acts. It stores the default flag and writes each setting under its name
	 * through GeneralMethods with the P&F prefix; the name and value arrays are matched by
	 * position.
	 */
	public void setCheckFlag(boolean objCheckFlag, int arrObject) {
		String[] strAttributeNames;
		Object[] strAttributeValues;
		if(arrObject == 100){
		this.m_bDefaultValues = objCheckFlag;
		strAttributeNames = new String[] { "Uptrend Color", "Downtrend Color", "Width", "Dash0", "Dash1", "BoxSize", "ReversalAmount", "Indicator Type", "Chart Type", "SetDefault", "ApplyOHLC", "Point Size", "Percentage", "GridSize" };
		strAttributeValues = new Object[] { m_objUpTrendColor, m_objDownTrendColor, 
		this.m_nLineWidth, this.m_objDashPattern[0], this.m_objDashPattern[1], this.m_nPercentBoxSize, this.m_nReversalAmount, this.m_nPointAndFigureChartType, this.m_nChartTemplateType, this.m_bDefaultValues  
		, this.m_nPriceIndex, this.m_nPointChartSize,
		this.m_bPercentage
		, this.m_nGridSize };
		GeneralMethods.writeAndremovProperties(this.m_objMainFrameClass,strAttributeNames,strAttributeValues,toString());
		}
	}

	public boolean getCheckFlag(int arrObject) {
		return this.m_bDefaultValues;
	}

	public void setChartTemplateType(int m_nChartTemplateType) {
		this.m_nChartTemplateType = m_nChartTemplateType;
	}

	public int getChartTemplateType() {
		return this.m_nChartTemplateType;
	}

	public void setPreviousChartTemplateType(int m_nTemplate) {

	}

	public int getPreviousChartTemplateType() {
		return 0;
	}

	public float getValueForPivotpointIntraDay(int ncount, int nPosition) {
		return 0;
	}

	/**
	 * Builds the same '~' joined indicator list that getComponentsList embeds.
	 */
	public String getIndicatorString() {
		String strIndicatorsList = "";
		for (int i = 0; i < m_objMainFrameClass.m_objJapanesePriceIndicatorHash
				.size(); i++) {
			strIndicatorsList = strIndicatorsList
			+ String.valueOf(m_objMainFrameClass.m_objJapanesePriceIndicatorHash
					.get(String.valueOf(i))) + "~";
		}
		return strIndicatorsList;
	}
	public synchronized float getGridsize() {
		return m_nGridSize;
	}
	public Vector getPointAndFigurePatternVector() {
		return m_objPointAndFigurePatterVector;
	}
	/**
	 * The bound is checked against the column count, so the pattern vector from the last draw must
	 * hold an Integer at every column index.
	 */
	public int getPatternCounterValue(int nPosition, int nSubQuery) {
		if ((nPosition < 0)
				|| (nPosition > (m_objDataValue.size() - 1))) {
			return 0;
		} else {
			
			return (Integer)(m_objPointAndFigurePatterVector.elementAt(nPosition));
		}
	}
}
