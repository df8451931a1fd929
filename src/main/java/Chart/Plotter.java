package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * One chart pane of TGraph: the price pane, the volume pane or one study. It holds the data that
 * its indicator computed, the pane's scale, the overlays and drawing tools drawn on it, and its Y
 * axis. The drawing itself is done by the indicator (Indicator.draw), ChartGenerator, Tools and
 * GeneralMethods; the pane only keeps the scale and the order of painting.
 */
public class Plotter extends JPanel {

	// ---------------------------------------------------------------- collaborators
	protected TGraph m_objMainFrameClass;
	/** Main series of the pane: LTPChart for pane 0, VolumeChart for pane 1, one study for the others */
	protected Indicator m_objIndicatorObject;
	protected NumberFormat m_objNumberFormat;
	protected ChartGenerator m_objChartGenerator;
	protected CXAxis m_objCXAxis;
	protected ChartPlotArea m_objChartPlotArea;
	protected CYAxis m_objYAxis;
	/** Strip beside the Y axis; it takes the scale background colour */
	protected JPanel m_objDragPanel;
	protected MinMaxButtonPanel m_objMinMaxButtonpanel;
	protected GeneralizeConfigFrame m_objGeneralizeConfigFrame;
	protected GeneralizeConfigFrame m_objGeneralizeConfigScannerFrame;

	// ---------------------------------------------------------------- contents
	/** Overlays drawn on this pane */
	protected Vector<Indicator> m_objIndicatorConfigListVector = new Vector<Indicator>();
	protected Vector<GeneralConfigFrameInterface> m_objSupportIndicatorsVector = new Vector<GeneralConfigFrameInterface>();
	protected Vector<GeneralConfigFrameInterface> m_objSupportIndicatorsVector2 = new Vector<GeneralConfigFrameInterface>();
	protected Vector<GeneralConfigFrameInterface> m_objNewPlotterIndicatorConfigListVector = new Vector<GeneralConfigFrameInterface>();
	protected Vector<IndicatorContainer> m_objIndicatorContainer = new Vector<IndicatorContainer>();
	protected Vector<Tools> m_objToolsTickListVector = new Vector<Tools>();
	protected Vector<HarmonicsInterface> m_objHarmonicScannerList = new Vector<HarmonicsInterface>();

	// ---------------------------------------------------------------- data and scale
	protected Vector<float[]> m_objDataVector = new Vector<float[]>();
	protected Vector<float[]> m_objJapaneesDataVector = new Vector<float[]>();
	/** y range of the pane, passed to the indicators' draw */
	protected float m_nGlobalMin;
	protected float m_nGlobalMax;
	/** raw range of the main series over the visible bars */
	protected float m_nMin;
	protected float m_nMax;
	/** pixels per bar and per unit of value */
	protected float m_nPx;
	protected float m_nPy;
	protected float m_nGlobalPX;
	protected float m_nGlobalPY;
	/** base of the % change scale */
	protected float m_nBaseValue;
	/** 0 linear, 1 % change, 2 log10, 3 inverted */
	protected int m_nDataScaleType;
	protected int m_nStartIndex;
	protected int m_nEndIndex;
	protected int m_nPlotterOffset;
	protected int m_nPrevPlotterOffset;
	protected int m_nTypeOfGrid;
	protected boolean m_bGlobalMinAndMaxChangedAfterDragOnYAxis;
	protected boolean m_bPlotterHasData;
	protected boolean m_bHideUnhideIndicatorOnOff;
	protected boolean m_bScannerState;

	// ---------------------------------------------------------------- appearance
	protected Color m_objBackGroundColor = Color.white;
	protected Color m_objDefaultContrastColor = Color.black;
	protected Color m_objGridColor = new Color(200, 200, 200);
	protected boolean m_bSetHorizontalGridLinesFlag = true;
	protected boolean m_bSetVerticalGridLinesFlag = true;
	/** 0 cross, 1 vertical line, 2 circle, 3 none */
	protected int m_nCursorSetting;
	protected boolean m_bPopUpImageEnabled;

	// ---------------------------------------------------------------- tools and mouse
	protected boolean m_bMagnetActivated;
	protected boolean m_bToolState;
	protected boolean m_bToolAdd;
	protected boolean m_bDrag;
	protected boolean m_bSwingWithFibonacci;
	protected boolean m_bZoomFlag;
	protected int m_nSelectionCount;
	protected int m_nMouseClickCounter;
	protected int m_nToolIndexOnHighLightingSelect = -1;
	protected int m_nToolIndex = -1;
	protected String m_strCursorToolName = "";
	protected String m_strCursorDateAndValue = "";
	protected int[] m_objXCoordinate;
	protected float[] m_objYCoordinate;
	/** copied tool waiting to be pasted */
	protected Tools m_objToolClass;
	protected Tools m_objToolRedrawOnMouseMove;
	protected Tools m_objToolHighlighted;
	protected Tools m_objToolHighlightedSelect;

	public Plotter(TGraph p_objMainFrameClass, Indicator p_objIndicatorObject, NumberFormat p_objNumberFormat) {
		m_objMainFrameClass = p_objMainFrameClass;
		m_objIndicatorObject = p_objIndicatorObject;
		m_objNumberFormat = p_objNumberFormat;
		m_objChartGenerator = new ChartGenerator(p_objMainFrameClass);
		m_objChartPlotArea = new ChartPlotArea();
		m_objYAxis = new CYAxis(p_objMainFrameClass, this);
		m_objDragPanel = new JPanel();
		m_objGeneralizeConfigFrame = new GeneralizeConfigFrame(new GeneralConfigFrameClass(), p_objMainFrameClass);
		// The plot area fills the pane's height, so mouse rows and Plotter.getHeight() agree
		// (GeneralMethods.getLTPFromYCordinate). The Y axis sits on the side TGraph names; 1 is
		// left, anything else right, as ChartSetting and TGraph.getChartImage read it.
		setLayout(new BorderLayout());
		add(m_objChartPlotArea, BorderLayout.CENTER);
		// These BorderLayout sides follow the component orientation, so they swap in a
		// right-to-left orientation.
		add(m_objYAxis, (p_objMainFrameClass.m_nYAxisPosition == 1) ? BorderLayout.BEFORE_LINE_BEGINS : BorderLayout.AFTER_LINE_ENDS);
		// the drag panel covers the Y axis and takes the drags that rescale the pane
		m_objYAxis.setDragPanel(m_objDragPanel);
	}

	// ================================================================ data and scale

	/** Marks a bar without a value in every series */
	private static final float NO_DATA = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;

	/**
	 * Takes the pane's main series (one float[] row per bar, as the indicator's computeCoordinates
	 * returns it) and fits the pane to it: the X scale of the visible bars, then the Y range.
	 * A null series leaves the pane as it is.
	 */
	protected void getDataToPlot(Vector p_objDataVector) {
		if (p_objDataVector == null)
			return;
		m_objDataVector = p_objDataVector;
		// An empty series keeps the pane, but paintChart then draws only the background and grid.
		m_bPlotterHasData = !p_objDataVector.isEmpty();
		// The X scale comes first because the Y fit passes m_nPx on to CompareSecurity and the Y
		// axis.
		setXScale();
		setNewPlotterMinMax();
	}

	/**
	 * Called by TGraph when the visible window moves or a tick arrives: the window becomes
	 * [p_nStartIndex, p_nEndIndex) and the pane is refitted and redrawn. Whether the window ends
	 * at the last tick (p_bIsLast) is read again from the indices by the X scale.
	 */
	protected void updateData(int p_nStartIndex, int p_nEndIndex, Vector p_objDataVector, boolean p_bIsLast) {
		m_nStartIndex = p_nStartIndex;
		m_nEndIndex = p_nEndIndex;
		getDataToPlot(p_objDataVector);
		// Without the flag the plot area would reuse its cached image and still show the old
		// window.
		setCheckRepaint(1);
		repaint();
	}

	/**
	 * Pixels per bar, worked out as TGraph does for the X axis (updateIndices): the width over the
	 * visible bars, plus the plotter offset (empty future slots) when the window ends at the last
	 * bar. Asian charts other than RangeBar count one bar less and take no offset. While an X-axis
	 * drag has narrowed the chart and the window ends at the last bar, the dragged width is used.
	 */
	private void setXScale() {
		TGraph l_objGraph = m_objMainFrameClass;
		int l_nSize = l_objGraph.m_bAsianChartFlag ? l_objGraph.m_objAsianChartDateVector.size() : l_objGraph.m_objData.size();
		boolean l_bRangeBar = l_objGraph.m_objAsianNewPlotterIndicator instanceof RangeBar;
		// Width 800 over the window [100, 180) is 80 bars. At the last bar with an offset of 20
		// that is 800 / 100 = 8 px per bar. An Asian chart other than RangeBar uses 79 bars and no
		// offset.
		int l_nBars = m_nEndIndex - m_nStartIndex;
		if (l_objGraph.m_bAsianChartFlag && !l_bRangeBar && l_nBars > 1)
			l_nBars--;
		int l_nExtra = 0;
		if (!l_objGraph.m_bAsianChartFlag && !l_bRangeBar && m_nEndIndex == l_nSize)
			l_nExtra = l_objGraph.m_objNewPlotterVector.isEmpty() ? getPlotterOffset() : l_objGraph.m_objNewPlotterVector.get(0).getPlotterOffset();
		// The X axis divides its own width; the plot area stands in until the axis is known.
		int l_nWidth = (m_objCXAxis != null && m_objCXAxis.getWidth() > 0) ? m_objCXAxis.getWidth() : m_objChartPlotArea.getWidth();
		if (l_objGraph.m_bPXChangedAfterDragOnXAxis && m_nEndIndex == l_nSize)
			l_nWidth = l_objGraph.m_nWidthOfChartPlotAreaAfterXAxisDrag;
		// Before layout the width is 0, and m_nPx keeps its last value rather than becoming
		// infinite.
		if (l_nWidth > 0 && l_nBars + l_nExtra > 0)
			m_nPx = (float) l_nWidth / (l_nBars + l_nExtra);
	}

	/**
	 * Fits the Y range of the pane to what it shows in the visible window and hands it to the
	 * overlays and the Y axis.
	 * <p>
	 * m_nMin/m_nMax become the shared range of the pane in its own units (per cent of the base
	 * value on the % scale, plain values otherwise): the main series (columns 0-3 of price bars,
	 * column 0 of the volume and open-interest series, which carry the LTP in column 1, every
	 * column otherwise), a second series of the main indicator (MACD signal and histogram) and
	 * the overlays drawn in the pane's units (the price indicators of TGraph). ZigZag, Swing and
	 * CompareSecurity widen that range themselves. Every other overlay is drawn on its own range
	 * mapped onto m_nMin..m_nMax, so it is given its range over the visible bars.
	 * <p>
	 * The pane range m_nGlobalMin/m_nGlobalMax is m_nMin/m_nMax unless a drag on the Y axis has
	 * set it; m_nPy maps it onto the plot height with the formulas of GeneralMethods
	 * (computeYCoordinate, getLTPFromYCordinate).
	 */
	protected void setNewPlotterMinMax() {
		setBaseValue();
		// The window is clipped to the series, so a window reaching past the rows reads no further
		// than the last row.
		int l_nFirst = Math.max(m_nStartIndex, 0);
		int l_nLast = Math.min(m_nEndIndex, m_objDataVector.size());
		Indicator l_objMain = m_objIndicatorObject;
		boolean l_bValueAndLTP = (l_objMain instanceof VolumeChart) || (l_objMain instanceof CumulativeVolume) || (l_objMain instanceof OpenInterest) || (l_objMain instanceof CumulativeOI)
				|| (l_objMain instanceof ChangeInOI) || (l_objMain instanceof NetChangeInOI) || (l_objMain instanceof DeliveryQuantity);
		// The range starts inverted, so a window without a value leaves min above max, which the
		// check below tests.
		float[] l_objRange = {Float.MAX_VALUE, -Float.MAX_VALUE};
		for (int i = l_nFirst; i < l_nLast; i++) {
			Object l_objRow = m_objDataVector.elementAt(i);
			if (!(l_objRow instanceof float[]))
				continue;
			float[] l_objValues = (float[]) l_objRow;
			// Rows of four or more columns count columns 0-3 only. A shorter row of a volume-like
			// series counts column 0 only: for {12000, 245.5} the range takes 12000 and not the
			// LTP, which would stretch the volume scale down to the price.
			int l_nColumns = (l_objValues.length >= 4) ? 4 : (l_bValueAndLTP ? 1 : l_objValues.length);
			addToRange(l_objRange, l_objValues, l_nColumns);
		}
		// The identity check keeps the main series from being counted twice when its indicator
		// vector is the pane's own data.
		if (l_objMain != null && l_objMain.getIndicatorVector() != m_objDataVector)
			addVisibleRange(l_objRange, l_objMain.getIndicatorVector());
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator l_objOverlay = m_objIndicatorConfigListVector.elementAt(i);
			// ZigZag and Swing are left out here. They widen m_nMin/m_nMax in the loop below,
			// which therefore has to run after these values are set.
			if (!(l_objOverlay instanceof ZigZag) && !(l_objOverlay instanceof Swing) && isDrawnInPaneUnits(l_objOverlay))
				addVisibleRange(l_objRange, l_objOverlay.getIndicatorVector());
		}
		// A window without a value leaves both markers, and the pane then shows 0..1.
		if (l_objRange[0] <= l_objRange[1]) {
			m_nMin = toPaneUnits(l_objRange[0]);
			m_nMax = toPaneUnits(l_objRange[1]);
		} else {
			m_nMin = NO_DATA;
			m_nMax = NO_DATA;
		}
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator l_objOverlay = m_objIndicatorConfigListVector.elementAt(i);
			if (l_objOverlay instanceof ZigZag) {
				((ZigZag) l_objOverlay).setZigZagMinMax(this);
			} else if (l_objOverlay instanceof Swing) {
				((Swing) l_objOverlay).setSwingMinMax(this);
			} else if (l_objOverlay instanceof CompareSecurity) {
				// its computeCoordinates finds its visible high and low and widens m_nMin/m_nMax
				l_objOverlay.computeCoordinates(null, m_objDataVector, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex,
						l_objOverlay.getPeriod(), m_nPx, m_nPy, l_objOverlay.getType(), m_objMainFrameClass.m_objData);
			} else if (!isDrawnInPaneUnits(l_objOverlay)) {
				float[] l_objOwnRange = {Float.MAX_VALUE, -Float.MAX_VALUE};
				// Such an overlay's own range is mapped onto the pane range when it draws. An
				// overlay without a visible value keeps its previous range.
				addVisibleRange(l_objOwnRange, l_objOverlay.getIndicatorVector());
				if (l_objOwnRange[0] <= l_objOwnRange[1])
					l_objOverlay.setIndicatorMaxMinValue(l_objOwnRange[0], l_objOwnRange[1]);
			}
		}
		// After a Y-axis drag the pane keeps the dragged range, while m_nMin/m_nMax still follow
		// the data.
		if (!m_bGlobalMinAndMaxChangedAfterDragOnYAxis) {
			if (m_nMin == NO_DATA && m_nMax == NO_DATA) {
				m_nGlobalMin = 0f;
				m_nGlobalMax = 1f;
			} else {
				m_nGlobalMin = m_nMin;
				m_nGlobalMax = m_nMax;
			}
			if (m_nGlobalMax <= m_nGlobalMin) {
				// a flat series gets 5% of its value (or 1) above and below, so it is drawn mid-pane
				float l_nSpread = (m_nGlobalMax != 0f) ? Math.abs(m_nGlobalMax) * 0.05f : 1f;
				// A flat 250 gives 237.5..262.5, a flat -40 gives -42..-38, and a flat 0 gives
				// -1..1.
				m_nGlobalMin -= l_nSpread;
				m_nGlobalMax += l_nSpread;
			}
		}
		float l_nSpan = m_nGlobalMax - m_nGlobalMin; // on the % scale the range is in per cent already
		if (m_nDataScaleType == 2)
			l_nSpan = GeneralMethods.getValue(m_nGlobalMax, m_nBaseValue, 2, m_nGlobalMin) - GeneralMethods.getRequiredMin(m_nGlobalMin, 2);
		// A span of zero or less leaves m_nPy as it was. Height 400 and range 200..300 give 4 px
		// per unit.
		if (l_nSpan > 0)
			m_nPy = m_objChartPlotArea.getHeight() / l_nSpan;
		m_nGlobalPX = m_nPx;
		m_nGlobalPY = m_nPy;
		// Every overlay gets the final pane range, after the widening by ZigZag, Swing and
		// CompareSecurity and after the flat spread.
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator l_objOverlay = m_objIndicatorConfigListVector.elementAt(i);
			l_objOverlay.setLTPMin(m_nGlobalMin);
			l_objOverlay.setLTPMax(m_nGlobalMax);
		}
		// The Y axis gets the same range and scale the plot area draws with, so the grid rows
		// taken from its ticks line up with the drawn values.
		m_objYAxis.assignValues(m_nGlobalMin, m_nGlobalMax, m_nTypeOfGrid, 1f, m_nPx, m_nPy);
	}

	/**
	 * Recomputes one indicator of this pane against the pane's data and refits the pane to it. For
	 * the main series that is the whole of getDataToPlot; an overlay is computed over the visible
	 * window from the pane's series (the Japanese series on Renko, Kagi, Three Line Break, Point
	 * and Figure and Range Bar charts), then the pane range and every overlay's range are renewed.
	 */
	protected void setIndicatorMaxMin(Indicator p_objIndicator) {
		if (p_objIndicator == null)
			return;
		if (p_objIndicator == m_objIndicatorObject) {
			if (p_objIndicator.getNewPlotterIndicatorVector() != null)
				getDataToPlot(p_objIndicator.getNewPlotterIndicatorVector());
			else
				setNewPlotterMinMax();
			return;
		}
		Vector l_objSource = m_objDataVector;
		if (m_objMainFrameClass.m_bAsianChartFlag && ((m_objIndicatorObject instanceof Renko) || (m_objIndicatorObject instanceof Kagi)
				|| (m_objIndicatorObject instanceof ThreeLineBreak) || (m_objIndicatorObject instanceof PointAndFigure) || (m_objIndicatorObject instanceof RangeBar)))
			l_objSource = m_objJapaneesDataVector;
		// The overlay is recomputed before the refit, so its new values enter the pane range.
		p_objIndicator.computeCoordinates(null, l_objSource, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex,
				p_objIndicator.getPeriod(), m_nPx, m_nPy, p_objIndicator.getType(), m_objMainFrameClass.m_objData);
		setNewPlotterMinMax();
	}

	/** The base of the % scale: TGraph's first LTP of the visible window, once there is data */
	private void setBaseValue() {
		TGraph l_objGraph = m_objMainFrameClass;
		int l_nSize = l_objGraph.m_bAsianChartFlag ? l_objGraph.m_objAsianChartDateVector.size() : l_objGraph.m_objData.size();
		// Outside TGraph's data the previous base stays, for example while the data is empty.
		if (l_objGraph.m_nStartIndex >= 0 && l_objGraph.m_nStartIndex < l_nSize)
			m_nBaseValue = l_objGraph.getBaseValue();
	}

	/** A value in the pane's units: per cent of the base value on the % scale, else unchanged */
	private float toPaneUnits(float p_nValue) {
		if (m_nDataScaleType == 1)
			return GeneralMethods.getValue(p_nValue, m_nBaseValue, 1, 0f);
		return p_nValue;
	}

	/** Overlays listed as price indicators by TGraph are drawn in the pane's own units */
	protected boolean isDrawnInPaneUnits(Indicator p_objIndicator) {
		String l_strName = p_objIndicator.getClass().getSimpleName();
		// The match is on the simple class name against the values of both hashes, so an overlay
		// counts in pane units only under that exact name.
		return m_objMainFrameClass.m_objLTPPriceIndicatorHash.containsValue(l_strName) || m_objMainFrameClass.m_objPriceIndicatorHash.containsValue(l_strName);
	}

	/** Widens p_objRange {min, max} by every column of the float[] rows in the visible window */
	private void addVisibleRange(float[] p_objRange, Vector p_objRows) {
		if (p_objRows == null)
			return;
		int l_nLast = Math.min(m_nEndIndex, p_objRows.size());
		for (int i = Math.max(m_nStartIndex, 0); i < l_nLast; i++) {
			Object l_objRow = p_objRows.elementAt(i);
			if (l_objRow instanceof float[])
				addToRange(p_objRange, (float[]) l_objRow, ((float[]) l_objRow).length);
		}
	}

	/** Widens p_objRange {min, max} by the first p_nColumns values of a row, skipping NO_DATA */
	private static void addToRange(float[] p_objRange, float[] p_objRow, int p_nColumns) {
		// A requested column count may exceed a short row; the row length bounds it. The marker
		// never enters the range.
		for (int j = 0; j < p_nColumns && j < p_objRow.length; j++) {
			float l_nValue = p_objRow[j];
			if (l_nValue == NO_DATA)
				continue;
			if (l_nValue < p_objRange[0])
				p_objRange[0] = l_nValue;
			if (l_nValue > p_objRange[1])
				p_objRange[1] = l_nValue;
		}
	}

	protected int getDataScaleType() {
		return m_nDataScaleType;
	}

	protected void setDataScaleType(int p_nDataScaleType) {
		m_nDataScaleType = p_nDataScaleType;
	}

	protected int getPlotterOffset() {
		return m_nPlotterOffset;
	}

	protected void setPlotterOffset(int p_nPlotterOffset) {
		m_nPrevPlotterOffset = m_nPlotterOffset;
		m_nPlotterOffset = p_nPlotterOffset;
	}

	/**
	 * Copies the main series of an Asian chart (Kagi, Renko, Point and Figure, Three Line Break,
	 * Range Bar) into m_objJapaneesDataVector, the series the overlays of that chart are computed
	 * from.
	 */
	protected void setVectorForAsianchart() {
		Vector l_objSeries = m_objIndicatorObject.getIndicatorVector();
		// Copying the vector into itself would first clear it and then add nothing, so that case
		// returns before the clear. The rows are shared, not copied.
		if (l_objSeries == null || l_objSeries == m_objJapaneesDataVector)
			return;
		m_objJapaneesDataVector.clear();
		m_objJapaneesDataVector.addAll(l_objSeries);
	}

	/**
	 * The bar under pixel column p_nX for a window starting at p_nStartIndex, counted from 1 as the
	 * tools count their points (start + ceil(x / px)). Past the last bar it runs on into the empty
	 * future slots of the plotter offset.
	 */
	protected int getIndexForFutureScale(int p_nStartIndex, int p_nX) {
		// Before the X scale exists, the start index is returned instead of dividing by zero.
		if (m_nPx <= 0)
			return p_nStartIndex;
		// Start 100, px 8 and x 20 give ceil(2.5) = 3, so bar 103. The division is in float
		// because m_nPx is a float.
		return Math.abs(p_nStartIndex + Math.round((float) Math.ceil(p_nX / m_nPx)));
	}

	// ================================================================ painting

	/**
	 * Repaints the whole pane: the off-screen image of the plot area and the Y axis are rebuilt
	 * on their next paint. Nothing is painted while TGraph is hidden, as in CXAxis.
	 */
	protected void start() {
		// The flag is set even while TGraph is hidden, so the first paint after it shows again
		// rebuilds the images.
		setCheckRepaint(1);
		if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag) {
			m_objChartPlotArea.repaint();
			m_objYAxis.start();
		}
	}

	/**
	 * true repaints the whole pane as start() does; false repaints only the layer that follows
	 * the mouse (tool being drawn, paste preview, zoom box, crosshair) over the cached image.
	 */
	protected void start(boolean p_bFullRedraw) {
		if (p_bFullRedraw) {
			start();
		} else if (m_objMainFrameClass.m_bMainFrameClassVisibilityFlag) {
			m_objChartPlotArea.repaint();
		}
	}

	/** 1 rebuilds the off-screen images of the plot area and the Y axis on the next paint, 0 reuses them */
	protected void setCheckRepaint(int p_nCheckRepaint) {
		m_objChartPlotArea.m_nCheckRepaint = p_nCheckRepaint;
		m_objYAxis.setCheckRepaint(p_nCheckRepaint);
	}

	/** The off-screen image of the plot area as last built, without the layer that follows the mouse */
	protected Image getImage() {
		return m_objChartPlotArea.m_objImage;
	}

	protected void setLabelPanel() {
		// The buttons are made here and not in the constructor: MinMaxButtonPanel offers Close and
		// Move only to a pane after the first of TGraph.m_objNewPlotterVector, which the pane
		// joins after it is built. TGraph calls this again when the panes are laid out anew.
		if (m_objLabelPanel != null) {
			// A second call replaces the legend instead of stacking another layer over the plot
			// area.
			m_objChartPlotArea.remove(m_objLabelPanel);
		}
		m_objMinMaxButtonpanel = new MinMaxButtonPanel(this, m_objMainFrameClass);
		m_objLabelPanel = new LabelPanel(m_objMinMaxButtonpanel);
		// over the whole plot area, which stays as tall as the pane
		m_objChartPlotArea.setLayout(new BorderLayout());
		m_objChartPlotArea.add(m_objLabelPanel, BorderLayout.CENTER);
		// validate lays out the new legend at once.
		m_objChartPlotArea.validate();
	}

	/** The area the pane's series, overlays and tools are drawn in */
	class ChartPlotArea extends JPanel {

		/** off-screen image of everything but the layer that follows the mouse */
		private java.awt.image.BufferedImage m_objImage;
		private int m_nCheckRepaint = 1;
		ChartPlotArea() {
			setFocusable(true);
			// the legend and the buttons of the pane lie over the top of the plot area
			setLayout(new BorderLayout());
		}

		protected void paintComponent(java.awt.Graphics objG) {
			try {
				int nWidth = getWidth();
				int nHeight = getHeight();
				// A zero size comes before layout, and BufferedImage does not accept a zero width
				// or height.
				if (nWidth <= 0 || nHeight <= 0) {
					return;
				}
				// The image is rebuilt when asked for or when the size changed; otherwise the cached
				// image is reused and only the layer that follows the mouse is drawn again.
				if (m_nCheckRepaint == 1 || m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
					// When the size is unchanged, the image is reused and painted over, not
					// reallocated.
					if (m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
						m_objImage = new java.awt.image.BufferedImage(nWidth, nHeight, java.awt.image.BufferedImage.TYPE_INT_RGB);
					}
					java.awt.Graphics2D objImageGraphics = m_objImage.createGraphics();
					paintChart(objImageGraphics, nWidth, nHeight);
					objImageGraphics.dispose();
					// The flag is cleared only after a whole paint. A throw before it leaves the
					// flag set, so the next paint tries again.
					m_nCheckRepaint = 0;
				}
				objG.drawImage(m_objImage, 0, 0, null);
				// The mouse layer draws on a copy, so its colour and font stay off the Graphics
				// passed in, which Swing goes on using for the children such as the legend.
				java.awt.Graphics2D objTransient = (java.awt.Graphics2D) objG.create();
				paintMouseLayer(objTransient, nWidth, nHeight);
				objTransient.dispose();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * Draws the cached layer in order: background and grid, the main series, the overlays, the
		 * harmonic scanners, the back-test signals (pane 0) and the drawing tools. A layer that
		 * fails is reported and the next one is still drawn.
		 */
		private void paintChart(java.awt.Graphics2D objG, int nWidth, int nHeight) {
			objG.setColor(m_objBackGroundColor);
			// The image has no alpha, so the background is filled over the whole area first.
			objG.fillRect(0, 0, nWidth, nHeight);
			paintGrid(objG, nWidth, nHeight);
			// TGraph loads a new period off the event thread and gives the panes their rows before
			// their window (updateData); a paint in between draws no further than the rows go.
			int nEnd = Math.min(m_nEndIndex, m_objDataVector.size());
			if (!m_bPlotterHasData || m_nStartIndex >= nEnd) {
				return;
			}
			try {
				m_objIndicatorObject.draw(objG, m_objDataVector, nWidth, nHeight, m_nStartIndex, nEnd, m_objIndicatorObject.getPeriod(), m_nPx, m_nPy, 1);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (!m_bHideUnhideIndicatorOnOff) {
				// On Asian charts the overlays of a Renko, Kagi, Three Line Break, Point and Figure
				// or Range Bar pane take that chart's own columns (TGraph.updateIndicatorTickByTick).
				Vector objData = m_objDataVector;
				Vector<Tick> objTicks = m_objMainFrameClass.m_objData;
				if (m_objMainFrameClass.m_bAsianChartFlag) {
					objTicks = m_objMainFrameClass.m_objAsianChartDateVector;
					if (m_objIndicatorObject instanceof Renko || m_objIndicatorObject instanceof Kagi || m_objIndicatorObject instanceof ThreeLineBreak || m_objIndicatorObject instanceof PointAndFigure || m_objIndicatorObject instanceof RangeBar) {
						objData = m_objJapaneesDataVector;
					}
				}
				// Every overlay is computed before any is drawn: Gap Up and Gap Down each draw the
				// marks of both (ChartGenerator.circleChartGenretor).
				for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
					try {
						Indicator objOverlay = m_objIndicatorConfigListVector.elementAt(i);
						objOverlay.computeCoordinates(objG, objData, nWidth, nHeight, m_nStartIndex, m_nEndIndex, objOverlay.getPeriod(), m_nPx, m_nPy, objOverlay.getType(), objTicks);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
					try {
						Indicator objOverlay = m_objIndicatorConfigListVector.elementAt(i);
						// A last argument of 0 draws the overlay in the delete colour.
						objOverlay.draw(objG, objData, nWidth, nHeight, m_nStartIndex, m_nEndIndex, objOverlay.getPeriod(), m_nPx, m_nPy, (objOverlay == m_objIndicatorHighlighted) ? 0 : 1);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			for (int i = 0; i < m_objHarmonicScannerList.size(); i++) {
				try {
					m_objHarmonicScannerList.elementAt(i).drawTools(m_objDataVector, objG, new int[0], new float[0], m_nPx, m_nPy, m_nGlobalMin, false, nWidth, nHeight, m_objBackGroundColor, m_objDefaultContrastColor, 1, Plotter.this);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			paintSignals(objG, nWidth, nHeight);
			// Inactive tools belong to another chart type, period or duration.
			for (int i = 0; i < m_objToolsTickListVector.size(); i++) {
				Tools objTool = m_objToolsTickListVector.elementAt(i);
				if (objTool.getActiveFlag()) {
					paintTool(objG, objTool, true, objTool.getNoOfPointsTool(), nWidth, nHeight, false);
				}
			}
		}

		/** Horizontal lines at the Y-axis labels, vertical lines at TGraph's "x&X" entries */
		private void paintGrid(java.awt.Graphics2D objG, int nWidth, int nHeight) {
			objG.setColor(m_objGridColor);
			if (m_bSetHorizontalGridLinesFlag) {
				Vector<float[]> objTicks = m_objYAxis.getTicks(nHeight);
				for (int i = 0; i < objTicks.size(); i++) {
					// Column 0 of each tick is its pixel row.
					int nRow = Math.round(objTicks.elementAt(i)[0]);
					objG.drawLine(0, nRow, nWidth, nRow);
				}
			}
			String[] objVertical = m_objMainFrameClass.m_nDrawGridVertical;
			if (m_bSetVerticalGridLinesFlag && objVertical != null) {
				for (int i = 0; i < objVertical.length; i++) {
					// An entry needs text before '&'. "125.6&..." draws a line at x 126.
					if (objVertical[i] != null && objVertical[i].indexOf("&") > 0) {
						int nX = Math.round(Float.parseFloat(objVertical[i].substring(0, objVertical[i].indexOf("&"))));
						objG.drawLine(nX, 0, nX, nHeight);
					}
				}
			}
		}

		/**
		 * Back-test signals on the first pane: arrows when the signal flag is set, the close price
		 * and the stop-loss levels when their flags are set (ProBacktestCreation's check boxes).
		 */
		private void paintSignals(java.awt.Graphics2D objG, int nWidth, int nHeight) {
			TGraph objGraph = m_objMainFrameClass;
			Vector<CSignalStoreClass> objSignals = objGraph.getSignalStoreList();
			if (!objGraph.m_bProBackTestDisplayFlag || objSignals == null || objSignals.isEmpty()
					|| objGraph.m_objNewPlotterVector.isEmpty() || objGraph.m_objNewPlotterVector.elementAt(0) != Plotter.this) {
				return;
			}
			new CSignalDisplayer(Plotter.this).SignalGenerator(objG, m_objDataVector, objSignals, nHeight, nHeight, m_nStartIndex, nWidth, m_nPx, m_nPy,
					m_nGlobalMax, m_nGlobalMin, m_objDefaultContrastColor, m_objBackGroundColor, m_nDataScaleType, m_nBaseValue,
					objGraph.m_bChartBackTestSignal, objGraph.m_bBackTestClosePriceFlag, objGraph.m_bBackTestStopLossFlag,
					objGraph.m_nBackTestStopLossValue, objGraph.m_strStopLossType, false, 10);
		}

		/**
		 * Draws a tool at its points: x at the centre of the point's bar, y at its price in the
		 * pane's scale. A placed tool is drawn whole (bAllPoints); one being drawn shows the parts
		 * its nPointsPlaced clicks fix. bHandles draws only the selection handles of the tool.
		 */
		private void paintTool(java.awt.Graphics2D objG, Tools objTool, boolean bAllPoints, int nPointsPlaced, int nWidth, int nHeight, boolean bHandles) {
			try {
				int[] objIndex = objTool.getDrawingIndexs();
				float[] objLTP = objTool.getLTP();
				if (objIndex == null || objLTP == null) {
					return;
				}
				int[] objX = new int[objIndex.length];
				float[] objY = new float[objIndex.length];
				for (int i = 0; i < objIndex.length && i < objLTP.length; i++) {
					// The point's bar index is made relative to the pane's first bar before it
					// becomes x.
					objX[i] = objTool.computeXCordinate(m_nPx, objIndex[i] - m_nStartIndex);
					objY[i] = GeneralMethods.computeYCoordinate(m_nPy, objLTP[i], m_nGlobalMin, m_nBaseValue, m_nDataScaleType, nHeight);
				}
				if (!bHandles) {
					// tools that turn x back into a bar (text, time zones, regression) count from the pane's first bar
					if (objTool instanceof ToolsAbstractClass)
						((ToolsAbstractClass) objTool).setStartIndexFromPlotter(m_nStartIndex);
					objTool.drawTools(m_objDataVector, objG, objX, objY, m_nPx, m_nPy, m_nGlobalMin, bAllPoints, nWidth, nHeight,
							m_objBackGroundColor, m_objDefaultContrastColor, nPointsPlaced, Plotter.this);
				} else if (objTool instanceof ToolsAbstractClass) {
					ToolsAbstractClass objSelected = (ToolsAbstractClass) objTool;
					// selectionOfTool sizes the handles itself: one fewer than the points for Gann tools and arches
					objSelected.m_objEllipseArray = GeneralMethods.selectionOfTool(objTool, objG, null, m_objDefaultContrastColor,
							m_objBackGroundColor, m_objBackGroundColor, objX, objY, true, nWidth, nHeight, m_objMainFrameClass, Plotter.this);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * The layer that follows the mouse, drawn over the cached image on every paint: the tool
		 * being drawn or pasted, the selected tool's handles, the zoom box, the crosshair, the
		 * cursor text and the data popup.
		 */
		private void paintMouseLayer(java.awt.Graphics2D objG, int nWidth, int nHeight) {
			// A tool already in the list is in the cached image, so drawing it here as well would
			// draw it twice.
			if (m_objToolRedrawOnMouseMove != null && !m_objToolsTickListVector.contains(m_objToolRedrawOnMouseMove)) {
				// While a tool is being drawn, only the parts its clicks so far have fixed are
				// drawn. Otherwise the whole tool is drawn.
				paintTool(objG, m_objToolRedrawOnMouseMove, !m_bToolState, m_bToolState ? m_nMouseClickCounter : m_objToolRedrawOnMouseMove.getNoOfPointsTool(), nWidth, nHeight, false);
			}
			// The paste preview is skipped when it is the tool already drawn above.
			if (m_objToolClass != null && m_objToolClass != m_objToolRedrawOnMouseMove && !m_objToolsTickListVector.contains(m_objToolClass)) {
				paintTool(objG, m_objToolClass, true, m_objToolClass.getNoOfPointsTool(), nWidth, nHeight, false);
			}
			// A selection whose tool was removed draws no handles.
			if (m_objToolHighlightedSelect != null && m_objToolsTickListVector.contains(m_objToolHighlightedSelect)) {
				// the handles follow the selection, which can change without a full redraw
				paintTool(objG, m_objToolHighlightedSelect, true, 0, nWidth, nHeight, true);
			}
			Color objContrast = m_objDefaultContrastColor;
			if (m_bZoomFlag && m_bDrag && m_nZoomStartX >= 0 && m_nMouseX >= 0) {
				// An alpha of 40 tints the box and leaves the chart readable.
				objG.setColor(new Color(objContrast.getRed(), objContrast.getGreen(), objContrast.getBlue(), 40));
				objG.fillRect(Math.min(m_nZoomStartX, m_nMouseX), 0, Math.abs(m_nMouseX - m_nZoomStartX), nHeight);
				objG.setColor(objContrast);
				// drawRect covers one pixel more than its height, so nHeight - 1 keeps the bottom
				// edge inside the pane.
				objG.drawRect(Math.min(m_nZoomStartX, m_nMouseX), 0, Math.abs(m_nMouseX - m_nZoomStartX), nHeight - 1);
			}
			if (m_nMouseX < 0 || !m_objMainFrameClass.m_bMouseIN) {
				return;
			}
			objG.setColor(objContrast);
			// 0 cross, 1 vertical line, 2 circle, 3 none
			if (m_nCursorSetting == 0 || m_nCursorSetting == 1) {
				objG.drawLine(m_nMouseX, 0, m_nMouseX, nHeight);
			}
			// Panes other than the one under the mouse have y -1, so only the vertical line
			// crosses them.
			if (m_nMouseY < 0) {
				return;
			}
			if (m_nCursorSetting == 0) {
				objG.drawLine(0, m_nMouseY, nWidth, m_nMouseY);
			} else if (m_nCursorSetting == 2) {
				objG.drawOval(m_nMouseX - 6, m_nMouseY - 6, 12, 12);
			}
			objG.setFont(new java.awt.Font("Verdana", java.awt.Font.PLAIN, 9));
			int nTextRow = m_nMouseY - 4;
			if (m_strCursorDateAndValue != null && m_strCursorDateAndValue.length() > 0) {
				objG.drawString(m_strCursorDateAndValue, m_nMouseX + 8, nTextRow);
				// The tool name goes one text row above the date and value.
				nTextRow -= objG.getFontMetrics().getHeight();
			}
			if (m_strCursorToolName != null && m_strCursorToolName.length() > 0) {
				objG.drawString(m_strCursorToolName, m_nMouseX + 8, nTextRow);
			}
			if (m_bPopUpImageEnabled && m_bPlotterHasData) {
				paintDataPopup(objG, nWidth, nHeight);
			}
		}

		/**
		 * The data popup at the mouse: the bar's date, the main series' values (valueAt) and each
		 * overlay's value (getArray) at the bar under the mouse.
		 */
		private void paintDataPopup(java.awt.Graphics2D objG, int nWidth, int nHeight) {
			if (m_nPx <= 0) {
				return;
			}
			// bar under the mouse, counted from the first visible bar (CXAxis.callOnUpdateIndex)
			int nBar = getIndexFromX(m_nMouseX) - m_nStartIndex - 1;
			Vector<Tick> objTicks = m_objMainFrameClass.m_bAsianChartFlag ? m_objMainFrameClass.m_objAsianChartDateVector : m_objMainFrameClass.m_objData;
			if (nBar < 0 || objTicks == null || m_nStartIndex + nBar >= objTicks.size() || m_nStartIndex + nBar >= m_objDataVector.size()) {
				return;
			}
			Vector<String> objLines = new Vector<String>();
			long nDateTime = objTicks.elementAt(m_nStartIndex + nBar).m_nDateTime;
			objLines.add(m_objCXAxis != null ? m_objCXAxis.timeInMills(nDateTime) : String.valueOf(nDateTime));
			String strValues = m_objIndicatorObject.valueAt(nBar, m_nStartIndex, m_nEndIndex - m_nStartIndex);
			if (strValues != null) {
				// Fields of valueAt are split on runs of two or more blanks, so a label with
				// single spaces stays on one line. "Open 245.5  High 250" gives two lines.
				String[] objValues = strValues.trim().split("\\s{2,}");
				for (int i = 0; i < objValues.length; i++) {
					if (objValues[i].trim().length() > 0) {
						objLines.add(objValues[i].trim());
					}
				}
			}
			if (!m_bHideUnhideIndicatorOnOff) {
				for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
					String[] objOverlay = m_objIndicatorConfigListVector.elementAt(i).getArray(nBar);
					if (objOverlay != null && objOverlay.length > 1 && objOverlay[0] != null && objOverlay[1] != null) {
						objLines.add(objOverlay[0] + ": " + objOverlay[1]);
					}
				}
			}
			java.awt.FontMetrics objMetrics = objG.getFontMetrics();
			int nBoxWidth = 0;
			for (int i = 0; i < objLines.size(); i++) {
				nBoxWidth = Math.max(nBoxWidth, objMetrics.stringWidth(objLines.elementAt(i)));
			}
			nBoxWidth += 8;
			int nBoxHeight = objLines.size() * objMetrics.getHeight() + 4;
			// the box opens to the right of and below the mouse, and turns back at the edges
			int nBoxX = (m_nMouseX + 12 + nBoxWidth > nWidth) ? Math.max(0, m_nMouseX - 12 - nBoxWidth) : m_nMouseX + 12;
			int nBoxY = (m_nMouseY + 12 + nBoxHeight > nHeight) ? Math.max(0, m_nMouseY - 12 - nBoxHeight) : m_nMouseY + 12;
			objG.setColor(new Color(255, 255, 225));
			objG.fillRect(nBoxX, nBoxY, nBoxWidth, nBoxHeight);
			objG.setColor(Color.black);
			objG.drawRect(nBoxX, nBoxY, nBoxWidth, nBoxHeight);
			for (int i = 0; i < objLines.size(); i++) {
				// Each row's baseline is one line height lower, raised by the descent so the
				// letters stay inside the box.
				objG.drawString(objLines.elementAt(i), nBoxX + 4, nBoxY + 2 + (i + 1) * objMetrics.getHeight() - objMetrics.getDescent());
			}
		}
	}

	// ================================================================ mouse and tools

	/** x of the first zoom click; while m_bDrag the zoom box runs from it to m_nMouseX */
	protected int m_nZoomStartX;
	/** mouse position for the crosshair: x on every pane, y only on the pane under the mouse (else -1) */
	protected int m_nMouseX = -1;
	protected int m_nMouseY = -1;
	/** 1-based index of the bar under the mouse, start + ceil(x / px) */
	protected int m_nMouseIndex;
	/** overlay or study under the mouse in delete mode; it is drawn with the delete colour (last draw argument 0) */
	protected Indicator m_objIndicatorHighlighted;
	/** mouse position on the tool last copied or last opened by its popup; the pasted tool keeps its offsets from it */
	private int m_nToolMouseX;
	private int m_nToolMouseY;
	/** colour of the copied tool; GeneralMethods.pasteTool greys the tool where it cannot be pasted */
	private Color m_objCopiedToolColor;
	/** cursors made from the images of /Images, by file name */
	private java.util.Hashtable<String, java.awt.Cursor> m_objCursorHash = new java.util.Hashtable<String, java.awt.Cursor>();

	/**
	 * Sets the cursor of the plot area from an image of /Images (a tool icon, copy.png, paste.png).
	 * "" restores the pane's own cursor: the pointer when "Display cursor" is ticked or the cursor
	 * setting is None, else no pointer, as ChartSetting.setCursorType does.
	 */
	protected void setCursorImage(String p_strCursorName) {
		java.awt.Cursor objCursor;
		if (p_strCursorName.equals("")) {
			if (m_nCursorSetting == 3 || m_objMainFrameClass.m_objChartSetting.m_objDisplayCursor.isSelected())
				objCursor = java.awt.Cursor.getDefaultCursor();
			else {
				// The invisible cursor is cached under the key "".
				objCursor = m_objCursorHash.get("");
				if (objCursor == null) {
					objCursor = GeneralMethods.getTransparentCursor();
					m_objCursorHash.put("", objCursor);
				}
			}
		} else {
			objCursor = m_objCursorHash.get(p_strCursorName);
			if (objCursor == null) {
				javax.swing.ImageIcon objIcon = GeneralMethods.createImageIcon(p_strCursorName);
				if (objIcon == null)
					objCursor = java.awt.Cursor.getDefaultCursor();
				else
					objCursor = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(objIcon.getImage(), new java.awt.Point(0, 0), p_strCursorName);
				// An image that fails to load caches the default cursor, so it is not looked up
				// again on every call. The hotspot is the top left corner of the image.
				m_objCursorHash.put(p_strCursorName, objCursor);
			}
		}
		m_objChartPlotArea.setCursor(objCursor);
	}

	/**
	 * One step of drawing a tool with clicks: the point is stored in slot m_nMouseClickCounter and
	 * every later slot follows it, so the part not yet clicked is drawn to the mouse. The caller
	 * counts the clicks. m_objXCoordinate holds the x pixels and m_objYCoordinate the values, as
	 * ToolsAbstractClass.setOriginStateAndIndex takes them.
	 */
	protected void setToolSelected(Tools p_objTool, int p_nX, int p_nY) {
		int nPoints = p_objTool.getNoOfPointsTool();
		// The arrays are kept while the point count stays the same, so the clicks already placed
		// survive the next call. A tool with another count starts afresh.
		if (m_objXCoordinate == null || m_objXCoordinate.length != nPoints) {
			m_objXCoordinate = new int[nPoints];
			m_objYCoordinate = new float[nPoints];
		}
		// a tool belongs to the chart type, period and duration it is drawn on (checkForUniversalPlottingOfTool)
		ChartTypes objChartTypes = m_objMainFrameClass.m_objChartTypes;
		// The chart type, period and duration are bound at the first click only, and later clicks
		// of the same tool keep them.
		if (m_nMouseClickCounter == 0 && objChartTypes != null)
			p_objTool.setToolParamenters(objChartTypes, GeneralMethods.getStringForPopupMenu(objChartTypes.m_nChartPeriod, objChartTypes.m_strChartTypeDuration,
					m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), objChartTypes.m_bXFlag, objChartTypes.m_nCustomDays));
		float nValue = getValueFromY(p_nY);
		// the magnet takes the nearest value of the pane's series, as GeneralMethods.dragged does
		int nIndex = getIndexFromX(p_nX);
		// The index is 1-based, so it must lie in 1..size of the series.
		if (m_bMagnetActivated && nIndex > 0 && nIndex <= m_objDataVector.size())
			nValue = m_objIndicatorObject.getNearestLocation(nIndex, nValue);
		// Slots from the current click to the end all take this point, so the tool spans from the
		// fixed clicks to the mouse. For a three-point tool at click 1, slots 1 and 2 follow the
		// mouse and slot 0 keeps the first click.
		for (int nCount = m_nMouseClickCounter; nCount < nPoints; nCount++) {
			m_objXCoordinate[nCount] = p_nX;
			m_objYCoordinate[nCount] = nValue;
		}
		p_objTool.setOriginStateAndIndex(0, m_nStartIndex, m_nPx, m_nGlobalMin, m_objXCoordinate, m_objYCoordinate, 0, m_nMouseClickCounter);
		m_objToolRedrawOnMouseMove = p_objTool;
		m_bToolState = true;
		start(false);
	}

	/**
	 * Select mode. A click (left or right) selects the tool under the mouse, whose handles are
	 * then drawn, and drops the selection of the others; GeneralMethods.dragged moves the
	 * selected tool (m_nToolIndexOnHighLightingSelect). The tool's menu comes from showPopMenu.
	 */
	protected void showHighlightedToolForSelect(MouseEvent p_objEvent, int p_nX, int p_nY, boolean p_bClicked, boolean p_bRightClick) {
		int nToolIndex = getToolIndexAt(p_nX, p_nY);
		// Every selection of the pane is dropped first. At most one tool is then selected, and a
		// click on empty space clears the selection.
		selectionOnSinglePlotter();
		if (nToolIndex != -1) {
			Tools objTool = m_objToolsTickListVector.elementAt(nToolIndex);
			objTool.setHighlightedColorforSelect(true);
			m_objToolHighlightedSelect = objTool;
			m_nToolIndexOnHighLightingSelect = nToolIndex;
			m_nToolIndex = nToolIndex;
			// These static fields let the Delete key find this tool from any pane.
			GeneralMethods.m_objDeleteTool = objTool;
			GeneralMethods.m_objPlotterDeleteTool = this;
			// the handles carry the dates and values
			m_strCursorDateAndValue = "";
			m_strCursorToolName = "";
		}
		// The selection colour is part of the cached image, so the whole pane is redrawn.
		start();
	}

	/**
	 * Select mode hover: the resize cursor over a handle of the selected tool, where a drag moves
	 * the point (TGraph.m_bSelectFlag, GeneralMethods.dragged); the hand over a tool; else the
	 * pane's cursor.
	 */
	protected void showCursor(MouseEvent p_objEvent) {
		int nX = p_objEvent.getX();
		int nY = p_objEvent.getY();
		Tools objSelected = m_objToolHighlightedSelect;
		// Handles of the selected tool are tested before the other tools, so a handle lying over
		// another tool still takes the drag.
		if (objSelected != null && m_objToolsTickListVector.contains(objSelected) && objSelected.contains(nX, nY, 1) != 0) {
			m_objChartPlotArea.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.NW_RESIZE_CURSOR));
			m_objMainFrameClass.m_bSelectFlag = true;
			return;
		}
		m_objMainFrameClass.m_bSelectFlag = false;
		if (getToolIndexAt(nX, nY) != -1)
			m_objChartPlotArea.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));
		else
			setCursorImage("");
	}

	/**
	 * Delete mode: the tool under the mouse is drawn in the delete colour; a click deletes it.
	 * A null event comes after the tool's own Delete item removed m_nToolIndex.
	 */
	protected void showHighlightedToolForDelete(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
		if (p_objEvent == null) {
			highlightTool(null);
			updateSelectionAfterRemove();
			return;
		}
		int nToolIndex = getToolIndexAt(p_objEvent.getX(), p_objEvent.getY());
		if (p_bClicked && nToolIndex != -1) {
			// The highlight is dropped while the tool is still listed, so its colour is reset
			// before it goes.
			highlightTool(null);
			Tools objTool = m_objToolsTickListVector.remove(nToolIndex);
			objTool.generalizeFrameDispose();
			// Removing shifts the later indices, so the selection index is found again by
			// identity. A selected tool at 3 moves to 2 when tool 1 is removed.
			updateSelectionAfterRemove();
			m_strCursorDateAndValue = "";
			m_strCursorToolName = "";
			start();
			return;
		}
		highlightTool(nToolIndex == -1 ? null : m_objToolsTickListVector.elementAt(nToolIndex));
	}

	/**
	 * Delete mode for indicators: the overlay (or, below the price pane, the study) under the
	 * mouse is highlighted; a click deletes the highlighted one through its deleteIndicator().
	 * A tool under the mouse takes the click, so nothing below it is highlighted.
	 */
	protected void showHighlightedIndicatorForDelete(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
		Indicator objIndicator = null;
		if (getToolIndexAt(p_objEvent.getX(), p_objEvent.getY()) == -1)
			objIndicator = getIndicatorAt(p_objEvent.getX(), p_objEvent.getY());
		if (p_bClicked) {
			// A click deletes only the indicator already highlighted by hovering, so a click with
			// no move before it deletes nothing.
			if (objIndicator != null && objIndicator == m_objIndicatorHighlighted) {
				m_objIndicatorHighlighted = null;
				((GeneralConfigFrameInterface) objIndicator).deleteIndicator();
				start();
			}
			return;
		}
		// The pane is redrawn only when the highlight changes, not on every move.
		if (objIndicator != m_objIndicatorHighlighted) {
			m_objIndicatorHighlighted = objIndicator;
			start();
		}
	}

	/**
	 * Copy and cut mode: the tool under the mouse is highlighted and a click copies it (copyTool).
	 * While a copied tool follows the mouse, the click pastes it (pasteCopiedTools) and a right
	 * click drops it.
	 */
	protected void copyHighlightedTool(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
		// A right click with nothing copied does nothing.
		if (p_bRightClick) {
			if (m_objToolClass != null) {
				m_objToolClass = null;
				m_objToolRedrawOnMouseMove = null;
				m_bToolAdd = false;
				start(false);
			}
			return;
		}
		// While a copy is held, hovering highlights nothing and the click belongs to
		// pasteCopiedTools.
		if (m_objToolClass != null) {
			highlightTool(null);
			return;
		}
		int nToolIndex = getToolIndexAt(p_objEvent.getX(), p_objEvent.getY());
		if (p_bClicked && nToolIndex != -1) {
			// m_objToolHighlighted stays set: on a cut TGraph disposes its frame after this call
			Tools objTool = m_objToolsTickListVector.elementAt(nToolIndex);
			objTool.highlightedColor(false);
			m_objToolHighlighted = objTool;
			// The mouse position is stored before copyTool, which takes the point offsets from it.
			m_nToolMouseX = p_objEvent.getX();
			m_nToolMouseY = p_objEvent.getY();
			copyTool((ToolsAbstractClass) objTool);
			return;
		}
		highlightTool(nToolIndex == -1 ? null : m_objToolsTickListVector.elementAt(nToolIndex));
	}

	/**
	 * A clone of the tool becomes m_objToolClass, which then follows the mouse until it is pasted;
	 * a cut also removes the tool. The offsets of its points from the mouse on the tool are kept
	 * (ToolsAbstractClass.draggingDifferences).
	 */
	protected void copyTool(ToolsAbstractClass p_objTool) {
		Tools objCopy = cloneTool(p_objTool);
		if (objCopy == null)
			return;
		objCopy.highlightedColor(false);
		// The colour is saved before pasting can grey the tool.
		m_objCopiedToolColor = ((GeneralConfigFrameInterface) objCopy).getIndicatorsColor()[0];
		ToolsAbstractClass.draggingDifferences(this, objCopy, m_nToolMouseX, m_nToolMouseY);
		m_objToolClass = objCopy;
		// A cut removes the original only after the clone exists, so a failed clone leaves the
		// tool in place.
		if (m_objMainFrameClass.m_bCutToolFlag) {
			p_objTool.generalizeFrameDispose();
			m_objToolsTickListVector.remove(p_objTool);
			updateSelectionAfterRemove();
		}
		start();
	}

	/**
	 * Moves the copied tool to the mouse (GeneralMethods.pasteTool, which sets m_bToolAdd when every
	 * point falls on the chart) and returns it; on a click where it fits, the tool is added, a clone
	 * of it for a copy so that it can be pasted again, the tool itself for a cut.
	 */
	protected Tools pasteCopiedTools(int p_nX, int p_nY, boolean p_bClicked) {
		if (m_objToolClass == null)
			return null;
		((GeneralConfigFrameInterface) m_objToolClass).setColor(new Color[] { m_objCopiedToolColor }, -1);
		m_bToolAdd = GeneralMethods.pasteTool(m_objToolClass, p_nX, p_nY, m_nPx, m_nPy, m_nStartIndex, this, m_objMainFrameClass);
		m_objToolRedrawOnMouseMove = m_objToolClass;
		if (p_bClicked && m_bToolAdd) {
			// A cut adds the tool itself once and ends the paste. A copy adds a clone and keeps
			// m_objToolClass, so each further click pastes again.
			if (m_objMainFrameClass.m_bCutToolFlag) {
				m_objToolsTickListVector.addElement(m_objToolClass);
				m_objToolClass = null;
				m_objToolRedrawOnMouseMove = null;
			} else {
				Tools objTool = cloneTool(m_objToolClass);
				if (objTool != null)
					m_objToolsTickListVector.addElement(objTool);
			}
			start();
		}
		// After a cut this is null; otherwise it is the held tool.
		return m_objToolClass;
	}

	/** The tool drawn over the pane's image while it follows the mouse (paste preview) */
	protected void setToolRedraw(Tools p_objTool) {
		m_objToolRedrawOnMouseMove = p_objTool;
	}

	/**
	 * Over a tool that is not selected, the tool's name and the date and value under the mouse are
	 * shown by the cursor; elsewhere nothing.
	 */
	protected void setCursorDateAndValueForTool(MouseEvent p_objEvent) {
		int nToolIndex = getToolIndexAt(p_objEvent.getX(), p_objEvent.getY());
		if (nToolIndex == -1 || m_objToolsTickListVector.elementAt(nToolIndex).getHighlightedColorforSelect()) {
			m_strCursorToolName = "";
			m_strCursorDateAndValue = "";
			return;
		}
		m_strCursorToolName = m_objMainFrameClass.getStringToCorrespondingKey(m_objToolsTickListVector.elementAt(nToolIndex).getIndicatorClassName());
		m_strCursorDateAndValue = "  [ " + getDateString(getIndexFromX(p_objEvent.getX())) + ", "
				+ m_objNumberFormat.format(getValueFromY(p_objEvent.getY())) + " ]";
	}

	/**
	 * Mouse move over any pane, called for every pane. Keeps the crosshair position; on the pane
	 * under the mouse the X axis date label (CXAxis.callOnUpdateIndex) and the Y axis value label;
	 * and this pane's row of the data table. The caller repaints.
	 *
	 * @param p_objMainSeries the pane's series (getNewPlotterIndicatorVector), rows of float[]
	 * @param p_bHistogram the series is a histogram (chart type 2); it is read the same way
	 */
	protected void callPaintOnMouseMove(int p_nX, int p_nY, Vector p_objMainSeries, boolean p_bSourcePane, boolean p_bHistogram, int p_nPaneIndex, Plotter p_objPlotter) {
		m_nMouseX = p_nX;
		m_nMouseY = p_bSourcePane ? p_nY : -1;
		m_nMouseIndex = getIndexFromX(p_nX);
		// a move closes the data popup, which TGraph's timer opens again once the mouse rests
		m_bPopUpImageEnabled = false;
		if (p_bSourcePane && m_objCXAxis != null) {
			m_objCXAxis.callOnUpdateIndex(p_objMainSeries, p_nX, p_nY, true, false, m_nStartIndex, m_nEndIndex, m_objChartPlotArea.getWidth(), p_nPaneIndex, m_nPx);
		}
		// the axis value under the mouse is the value of a price or volume alert (TGraph.setpriceAlert)
		if (p_bSourcePane && m_objIndicatorObject instanceof LTPChart)
			m_objMainFrameClass.m_strYAxisLTP = m_objNumberFormat.format(getValueFromY(p_nY));
		else if (p_bSourcePane && m_objIndicatorObject instanceof VolumeChart)
			m_objMainFrameClass.m_strYAxisVolume = m_objNumberFormat.format(getValueFromY(p_nY));
		m_objYAxis.repaint();
		// m_nMouseIndex is 1-based and the series 0-based.
		if (p_objMainSeries == null || m_nMouseIndex < 1 || m_nMouseIndex > p_objMainSeries.size() || !(p_objMainSeries.elementAt(m_nMouseIndex - 1) instanceof float[]))
			return;
		float[] objRow = (float[]) p_objMainSeries.elementAt(m_nMouseIndex - 1);
		// the table has the time and six value columns
		String[] strValues = new String[Math.min(objRow.length, 6)];
		for (int nCount = 0; nCount < strValues.length; nCount++)
			strValues[nCount] = objRow[nCount] == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? "" : m_objNumberFormat.format(objRow[nCount]);
		m_objMainFrameClass.m_objDisplayTable.addDatatoTable(p_nPaneIndex + 1, getDateString(m_nMouseIndex), new String[][] { strValues }, strValues.length, 1);
	}

	protected void setZoomFlag(boolean p_bZoomFlag) {
		m_bZoomFlag = p_bZoomFlag;
	}

	protected boolean getZoomFlag() {
		return m_bZoomFlag;
	}

	/**
	 * Zoom by two clicks: the first starts the box (m_bDrag, returns null), the second returns the
	 * bars under the box as {start, end}, start 0-based and end exclusive like TGraph's indices.
	 * The box spans the pane's height, so p_nY is not needed.
	 */
	protected int[] callZoomOnMouseDrag(int p_nX, int p_nY) {
		m_nMouseX = p_nX;
		if (!m_bDrag) {
			m_bDrag = true;
			m_nZoomStartX = p_nX;
			start(false);
			return null;
		}
		m_bDrag = false;
		start(false);
		// Start 100, px 8 and clicks at x 40 then 16: min 16 gives bar 102, less 1 is 101, and max
		// 40 gives 105, so the result is [101, 105). Taking min and max lets the box be drawn
		// either way.
		return new int[] { getIndexFromX(Math.min(m_nZoomStartX, p_nX)) - 1, getIndexFromX(Math.max(m_nZoomStartX, p_nX)) };
	}

	/** Drops the zoom, the tool preview and the delete highlights */
	protected void resetFlags() {
		m_bZoomFlag = false;
		m_bDrag = false;
		m_bToolAdd = false;
		m_nSelectionCount = 0;
		m_objToolRedrawOnMouseMove = null;
		highlightTool(null);
		m_objIndicatorHighlighted = null;
		start();
	}

	/** Drops the tool selection of this pane, so that one pane at a time holds one */
	protected void selectionOnSinglePlotter() {
		for (int nCount = 0; nCount < m_objToolsTickListVector.size(); nCount++)
			m_objToolsTickListVector.elementAt(nCount).setHighlightedColorforSelect(false);
		m_objToolHighlightedSelect = null;
		m_nToolIndexOnHighLightingSelect = -1;
		// The shared delete pointer is cleared only when it points to this pane, so another pane's
		// selection can still be deleted.
		if (GeneralMethods.m_objPlotterDeleteTool == this) {
			GeneralMethods.m_objDeleteTool = null;
			GeneralMethods.m_objPlotterDeleteTool = null;
		}
	}

	/** The Delete key: deletes the selected tool (GeneralMethods.m_objDeleteTool) when it is on that pane */
	protected void selectedToolDelete(Plotter p_objPlotter) {
		Tools objTool = GeneralMethods.m_objDeleteTool;
		// remove fails when the tool is on another pane, and then nothing happens. A tool that is
		// not selected is never removed.
		if (objTool == null || !objTool.getHighlightedColorforSelect() || !p_objPlotter.m_objToolsTickListVector.remove(objTool))
			return;
		objTool.generalizeFrameDispose();
		p_objPlotter.updateSelectionAfterRemove();
		p_objPlotter.m_strCursorDateAndValue = "";
		p_objPlotter.m_strCursorToolName = "";
		p_objPlotter.start();
	}

	protected void deleteAllToolsFrames() {
		for (int nCount = 0; nCount < m_objToolsTickListVector.size(); nCount++)
			m_objToolsTickListVector.elementAt(nCount).generalizeFrameDispose();
	}

	/**
	 * A tool is drawn only on the chart type, period and duration it was drawn on (a tool not yet
	 * bound to one is drawn on all); an active tool takes its indices again from its dates.
	 */
	protected void checkForUniversalPlottingOfTool(Tools p_objTool) {
		ChartTypes objChartTypes = m_objMainFrameClass.m_objChartTypes;
		if (objChartTypes == null)
			return;
		// -1 marks a tool not yet bound. A tool drawn on period 5 hides on period 15 and shows
		// again when period 5 comes back.
		boolean bActive = p_objTool.getToolChartType() == -1
				|| (p_objTool.getToolChartType() == objChartTypes.m_nChartType && p_objTool.getChartPeriod() == objChartTypes.m_nChartPeriod
						&& p_objTool.getChartDuration().equalsIgnoreCase(objChartTypes.m_strChartTypeDuration));
		p_objTool.setActiveFlag(bActive);
		if (bActive)
			p_objTool.setIndexFromDateOrTime();
	}

	/**
	 * Right click or double click on the pane: the menu of the overlay under the mouse, else of the
	 * pane's series; over a tool, the tool's menu (its Delete removes m_nToolIndex).
	 */
	protected void showPopMenu(MouseEvent p_objEvent) {
		// A tool under the mouse takes the menu before any overlay. With no overlay under the
		// mouse, the pane's series gives the menu.
		int nToolIndex = getToolIndexAt(p_objEvent.getX(), p_objEvent.getY());
		if (nToolIndex != -1) {
			m_nToolIndex = nToolIndex;
			m_nToolMouseX = p_objEvent.getX();
			m_nToolMouseY = p_objEvent.getY();
			m_objToolsTickListVector.elementAt(nToolIndex).showPopMenu(p_objEvent, this);
			return;
		}
		Indicator objIndicator = getIndicatorAt(p_objEvent.getX(), p_objEvent.getY());
		if (objIndicator == null)
			objIndicator = m_objIndicatorObject;
		objIndicator.showPopMenu(p_objEvent, this);
	}

	/** 1-based bar index of pixel x, as ToolsAbstractClass and GeneralMethods compute it */
	private int getIndexFromX(int p_nX) {
		return m_nStartIndex + Math.round((float) Math.ceil(p_nX / m_nPx));
	}

	/** Value of pixel y on this pane's scale (GeneralMethods.getLTPFromYCordinate) */
	private float getValueFromY(int p_nY) {
		return GeneralMethods.getLTPFromYCordinate(getHeight(), p_nY, m_nPy, m_nGlobalMin, m_nDataScaleType, m_objMainFrameClass.getBaseValue());
	}

	/** Date of the 1-based bar index, formatted as TGraph.computeDateStrings does; "" outside the data */
	private String getDateString(int p_nIndex) {
		Vector<Tick> objData = m_objMainFrameClass.m_objData;
		Tick objTick;
		// With 500 bars and 20 future dates, index 505 reads the fifth future date and index 521
		// gives "".
		if (p_nIndex >= 1 && p_nIndex <= objData.size())
			objTick = objData.elementAt(p_nIndex - 1);
		else if (p_nIndex > objData.size() && p_nIndex <= objData.size() + m_objMainFrameClass.m_objOfffsetDateVetcor.size())
			objTick = m_objMainFrameClass.m_objOfffsetDateVetcor.elementAt(p_nIndex - objData.size() - 1);
		else
			return "";
		return m_objMainFrameClass.timeInMills(m_objMainFrameClass.getTimeModifiedWithOffset(objTick.m_nDateTime), true, (short) 0, 0, (short) 0);
	}

	/** The tool under the mouse, the last drawn first: its lines, or a handle of the selected tool; -1 if none */
	private int getToolIndexAt(int p_nX, int p_nY) {
		// The search runs from the end, so the tool drawn last, on top, wins.
		for (int nCount = m_objToolsTickListVector.size() - 1; nCount >= 0; nCount--) {
			Tools objTool = m_objToolsTickListVector.elementAt(nCount);
			if (!objTool.getActiveFlag())
				continue;
			// Handles count only for the selected tool.
			if (objTool.contains(p_nX, p_nY, 0) != 0 || (objTool.getHighlightedColorforSelect() && objTool.contains(p_nX, p_nY, 1) != 0))
				return nCount;
		}
		return -1;
	}

	/**
	 * The overlay whose value at the bar under the mouse (getNearestLocation, as the magnet reads
	 * it) lies within a few pixels of the mouse, the last drawn first; below the price pane also the
	 * pane's study. null if none.
	 */
	private Indicator getIndicatorAt(int p_nX, int p_nY) {
		int nIndex = getIndexFromX(p_nX);
		float nValue = getValueFromY(p_nY);
		for (int nCount = m_objIndicatorConfigListVector.size() - 1; nCount >= 0; nCount--)
			if (isIndicatorAt(m_objIndicatorConfigListVector.elementAt(nCount), nIndex, nValue, p_nY))
				return m_objIndicatorConfigListVector.elementAt(nCount);
		// indexOf > 0 leaves out the first pane and any pane not in TGraph's list.
		if (m_objMainFrameClass.m_objNewPlotterVector.indexOf(this) > 0 && isIndicatorAt(m_objIndicatorObject, nIndex, nValue, p_nY))
			return m_objIndicatorObject;
		return null;
	}

	private boolean isIndicatorAt(Indicator p_objIndicator, int p_nIndex, float p_nValue, int p_nY) {
		float nIndicatorValue;
		try {
			nIndicatorValue = p_objIndicator.getNearestLocation(p_nIndex, p_nValue);
		} catch (RuntimeException ex) {
			// the indicator has no value at that bar
			return false;
		}
		if (nIndicatorValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			return false;
		int nY = GeneralMethods.computeYCoordinate(m_nPy, nIndicatorValue, m_nGlobalMin, m_objMainFrameClass.getBaseValue(), m_nDataScaleType, getHeight());
		// The test is on y only; x already picked the bar.
		return Math.abs(nY - p_nY) <= ChartConstants.TOOL_HIGHLIGHTED_CIRCLE_MAX;
	}

	/** After a tool is removed the selection keeps to its tool, or goes with it */
	private void updateSelectionAfterRemove() {
		m_nToolIndexOnHighLightingSelect = m_objToolsTickListVector.indexOf(m_objToolHighlightedSelect);
		if (m_nToolIndexOnHighLightingSelect == -1)
			selectionOnSinglePlotter();
	}

	/** Draws the tool in the delete colour (null: none) instead of the one highlighted before */
	private void highlightTool(Tools p_objTool) {
		// The early return avoids a full redraw on every move over the same tool.
		if (p_objTool == m_objToolHighlighted)
			return;
		if (m_objToolHighlighted != null)
			m_objToolHighlighted.highlightedColor(false);
		if (p_objTool != null)
			p_objTool.highlightedColor(true);
		m_objToolHighlighted = p_objTool;
		start();
	}

	/** A new tool of the same class with the same settings and points, as TGraph makes the next tool to draw */
	private Tools cloneTool(Tools p_objTool) {
		try {
			// The class must be in package Chart and have a constructor taking TGraph. Any failure
			// returns null, and the callers then add nothing.
			java.lang.reflect.Constructor objConstructor = Class.forName("Chart." + p_objTool.getIndicatorClassName()).getDeclaredConstructor(new Class[] { TGraph.class });
			Tools objTool = (Tools) objConstructor.newInstance(new Object[] { m_objMainFrameClass });
			objTool.cloneTool(p_objTool);
			// index and drawing index share one array, as after setOriginStateAndIndex
			objTool.setDrawingIndexs(objTool.getDrawingIndexs());
			// The dates are taken from the copied indices, so the clone stays bound to its bars.
			objTool.setAllIndexInDateOrTimeFormat();
			return objTool;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	// ================================================================ configuration

	/** Legend over the plot area: the pane's values at the bar under the mouse, and its buttons */
	protected LabelPanel m_objLabelPanel;

	/**
	 * Makes the configuration frame of the pane ready for p_objIndicator without showing it, as
	 * GeneralMethods.setConfigFrame does before it shows the frame. The frame is built around the
	 * indicator (its first row) and lists the overlays of the pane; the indicator's own plotter is
	 * set to this pane on the way.
	 */
	protected void setConfigFrame(GeneralConfigFrameInterface p_objIndicator) {
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = p_objIndicator;
		objGeneralConfigFrameClass.m_objPlotter = this;
		// The copy is shallow: later adds and removals on the pane leave the frame's list as it
		// is, while the overlays themselves are shared.
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objIndicatorConfigListVector.clone();
		if (m_objGeneralizeConfigFrame != null) {
			// One frame per pane is kept, so the old one is disposed.
			m_objGeneralizeConfigFrame.dispose();
		}
		m_objGeneralizeConfigFrame = new GeneralizeConfigFrame(objGeneralConfigFrameClass, m_objMainFrameClass);
		m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(p_objIndicator.getIndicatorClassName(), objGeneralConfigFrameClass);
		m_objGeneralizeConfigFrame.setTitle(m_objMainFrameClass.getStringToCorrespondingKey(p_objIndicator.getIndicatorClassName()));
		m_objGeneralizeConfigFrame.setState(java.awt.Frame.NORMAL);
	}

	/**
	 * Builds the hidden scanner frame of the pane around its first harmonic scanner (TGraph adds
	 * the scanner and fills the frame's list afterwards), as GeneralMethods.createScannerConfigFrame
	 * prepares a scanner.
	 */
	protected void setScannerConfigFrame(GeneralConfigFrameInterface p_objScanner) {
		GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
		objGeneralConfigFrameClass.m_objIndicator = p_objScanner;
		objGeneralConfigFrameClass.m_objPlotter = this;
		// The same shallow copy is made of the scanner list.
		objGeneralConfigFrameClass.m_objScannnerConfigListVector = (Vector) m_objHarmonicScannerList.clone();
		p_objScanner.setIndicatorName(p_objScanner.getIndicatorClassName());
		if (m_objGeneralizeConfigScannerFrame != null) {
			m_objGeneralizeConfigScannerFrame.dispose();
		}
		m_objGeneralizeConfigScannerFrame = new GeneralizeConfigFrame(objGeneralConfigFrameClass, m_objMainFrameClass);
		m_objGeneralizeConfigScannerFrame.setState(java.awt.Frame.NORMAL);
	}

	/** Puts the pane's button tooltips in the current language (the legend reads it as it paints) */
	protected void setToolTipForMinMaxButtonPanel(Plotter p_objPlotter) {
		if (p_objPlotter.m_objMinMaxButtonpanel != null) {
			p_objPlotter.m_objMinMaxButtonpanel.setToolTipTextForInternationalization(m_objMainFrameClass);
		}
	}

	/** Hides the overlays of the pane, or shows them again; the legend and painting follow the flag */
	protected void HideAllIndicators() {
		m_bHideUnhideIndicatorOnOff = !m_bHideUnhideIndicatorOnOff;
		start();
	}

	protected boolean getHideUnhideIndicatorOnOff() {
		return m_bHideUnhideIndicatorOnOff;
	}

	protected void setHideUnhideIndicatorOnOff(boolean p_bHideUnhideIndicatorOnOff) {
		m_bHideUnhideIndicatorOnOff = p_bHideUnhideIndicatorOnOff;
	}

	/**
	 * Deletes the overlays of the pane, each through its own deleteIndicator (which also drops its
	 * companion lines). Compared securities and candle patterns are not indicators of the pane and
	 * stay, as the configuration frame keeps compared securities when it is pruned.
	 */
	protected void deleteAllIndicators() {
		// Walking from the end keeps the indices not yet visited in place when an overlay removes
		// itself.
		for (int i = m_objIndicatorConfigListVector.size() - 1; i >= 0; i--) {
			// a deleted overlay can take others of the list with it
			if (i >= m_objIndicatorConfigListVector.size()) {
				continue;
			}
			Indicator objIndicator = m_objIndicatorConfigListVector.elementAt(i);
			if (!(objIndicator instanceof CompareSecurity) && !(objIndicator instanceof CandleStickPatternGenrator)) {
				((GeneralConfigFrameInterface) objIndicator).deleteIndicator();
			}
		}
		m_objGeneralizeConfigFrame.removeHash("", true, null);
		GeneralMethods.setHideBooleanOnDeleteIndicator(this);
	}

	/** Operand names a back-test condition can use on this pane, in the order of the configuration list */
	protected Vector<String> getIndicatorNameList() {
		return m_objGeneralizeConfigFrame.getIndicatorNameList();
	}

	/**
	 * Tells whether the back-test criterion holds at bar p_nIndex of the data. An operand is a
	 * constant ("#VALUE#" and the number), an operand name of getIndicatorNameList, or such a name
	 * after "Previous" for the bar before. The operator is a code (40003…) or its symbol.
	 */
	protected boolean evaluteCriteria(Criteria p_objCriteria, int p_nIndex, float p_nPercentOfChange) {
		String strOperator = p_objCriteria.getOperatorCode();
		java.util.Hashtable<String, CIndicatorInfo> objOperandHash = m_objGeneralizeConfigFrame.getIndicatorFromNameHash();
		float nValue1 = getOperandValue(p_objCriteria.getOperand1(), p_nIndex, objOperandHash);
		float nValue2 = getOperandValue(p_objCriteria.getOperand2(), p_nIndex, objOperandHash);
		return GeneralMethods.calculateCriteria(nValue1, strOperator, nValue2, p_nPercentOfChange);
	}

	/** Value of one operand of a criterion at bar p_nIndex; 1e-11 when it has none */
	private float getOperandValue(String p_strOperand, int p_nIndex, java.util.Hashtable<String, CIndicatorInfo> p_objOperandHash) {
		if (p_strOperand.startsWith(ChartConstants.INFOFEED_OPERAND2_VALUE_TAG)) {
			// A constant skips the lookup: everything after the tag, trimmed, is read as the
			// number.
			return Float.parseFloat(p_strOperand.substring(ChartConstants.INFOFEED_OPERAND2_VALUE_TAG.length()).trim());
		}
		CIndicatorInfo objInfo = p_objOperandHash.get(p_strOperand);
		int nIndex = p_nIndex;
		// The "Previous" form is tried only when the operand is not a name as it stands.
		// "PreviousRSI" looks up "RSI", or a key whose converted name matches, case ignored, and
		// reads bar p_nIndex - 1. The first match found is kept.
		if (objInfo == null && p_strOperand.startsWith("Previous")) {
			// the back-test dialog names some of these with the translated operand name
			String strName = p_strOperand.substring("Previous".length());
			nIndex = p_nIndex - 1;
			for (String strKey : p_objOperandHash.keySet()) {
				if (objInfo == null && (strKey.equalsIgnoreCase(strName) || m_objGeneralizeConfigFrame.stringConverter(strKey).equalsIgnoreCase(strName))) {
					objInfo = p_objOperandHash.get(strKey);
				}
			}
		}
		if (objInfo == null) {
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
		}
		return objInfo.getIndicator().getValue(nIndex, objInfo.getIndex());
	}

	/**
	 * The data window message of pane p_objPlotter at the bar under the mouse (TGraph joins the
	 * panes and sends it): for the main series and each shown overlay its name, then
	 * "operand~value|" for each operand; the price pane starts with the date and adds the highest
	 * high, average and lowest low. A pane ends with '#'; a missing value is left empty.
	 */
	protected String commonWindowMsg(Plotter p_objPlotter) {
		int nVisible = p_objPlotter.m_nEndIndex - p_objPlotter.m_nStartIndex;
		int nIndex = p_objPlotter.getLabelIndex();
		StringBuilder strMessage = new StringBuilder();
		Vector<Indicator> objIndicators = new Vector<Indicator>();
		objIndicators.add(p_objPlotter.m_objIndicatorObject);
		if (!p_objPlotter.m_bHideUnhideIndicatorOnOff) {
			objIndicators.addAll(p_objPlotter.m_objIndicatorConfigListVector);
		}
		for (Indicator objIndicator : objIndicators) {
			GeneralConfigFrameInterface objConfig = (GeneralConfigFrameInterface) objIndicator;
			String[] strNames = objConfig.getOperandNamesList();
			int[] nDataIndexs = objConfig.getOperandDataIndexsList();
			if (strNames == null || nDataIndexs == null) {
				continue;
			}
			strMessage.append(objConfig.getIndicatorName()).append('|');
			if (objIndicator instanceof LTPChart) {
				Vector<Tick> objDates = m_objMainFrameClass.m_bAsianChartFlag ? m_objMainFrameClass.m_objAsianChartDateVector : m_objMainFrameClass.m_objData;
				int nDate = p_objPlotter.m_nStartIndex + nIndex;
				// The date is left empty when the bar lies past the dates, so the message keeps
				// its fields.
				strMessage.append("Date~").append((nIndex >= 0 && nDate < objDates.size()) ? timeInMills(objDates.get(nDate).m_nDateTime) : "").append('|');
				strNames = ((LTPChart) objIndicator).getOperandNamesListWithHLA();
				nDataIndexs = ((LTPChart) objIndicator).getOperandDataIndexsListWithHLA();
			}
			for (int j = 0; j < strNames.length && j < nDataIndexs.length; j++) {
				float nValue = objIndicator.getValue(nIndex, nDataIndexs[j], p_objPlotter.m_nStartIndex, nVisible);
				// the list with the highest high, average and lowest low moves %Change to 8
				if (objIndicator instanceof LTPChart && strNames.length > 6 && nDataIndexs[j] >= 5) {
					LTPChart objLTPChart = (LTPChart) objIndicator;
					float[] nHLAValues = {objLTPChart.getHighestHighValue(), objLTPChart.getAverageValue(), objLTPChart.getLowestLowValue(), objIndicator.getValue(nIndex, 5, p_objPlotter.m_nStartIndex, nVisible)};
					nValue = nHLAValues[nDataIndexs[j] - 5];
				}
				// One pane reads like "name|operand~12.5|operand~|#", where the empty value stands
				// for the marker.
				strMessage.append(strNames[j]).append('~').append(nValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE ? "" : p_objPlotter.m_objNumberFormat.format(nValue)).append('|');
			}
		}
		return strMessage.append('#').toString();
	}

	/** Date text of a yyyyMMddHHmmss value, as the X axis writes it */
	protected String timeInMills(long p_nMills) {
		return m_objMainFrameClass.m_objCXAxis.timeInMills(p_nMills);
	}

	/**
	 * The bar under the mouse, counted from m_nStartIndex as the X axis counts it; the last visible
	 * bar while the mouse is off the panes. Every pane follows the mouse over any of them.
	 */
	protected int getLabelIndex() {
		int nVisible = m_nEndIndex - m_nStartIndex;
		// With true, the mouse also counts when it is over child components such as the plot area.
		java.awt.Point objPoint = m_objMainFrameClass.m_objCenterPanel.getMousePosition(true);
		if (objPoint != null && m_nPx > 0) {
			objPoint = javax.swing.SwingUtilities.convertPoint(m_objMainFrameClass.m_objCenterPanel, objPoint, m_objChartPlotArea);
			int nIndex = getIndexFromX(objPoint.x) - m_nStartIndex - 1;
			// Asian charts other than range bars are shifted by one (CXAxis.callOnUpdateIndex)
			if (m_objMainFrameClass.m_bAsianChartFlag && !(m_objMainFrameClass.m_objAsianNewPlotterIndicator instanceof RangeBar)) {
				nIndex++;
			}
			// Past the last bar, or over the Y axis, the last visible bar is used, so a window of
			// 80 bars gives 79.
			if (nIndex >= 0 && nIndex < nVisible && objPoint.x < m_objChartPlotArea.getWidth()) {
				return nIndex;
			}
		}
		return nVisible - 1;
	}

	/**
	 * Lines of the legend at bar p_nIndex (counted from m_nStartIndex): the main series, then each
	 * overlay unless they are hidden; p_objColors gets the colour of each line.
	 */
	protected Vector<String> getLabelLines(int p_nIndex, Vector<Color> p_objColors) {
		Vector<String> objLines = new Vector<String>();
		String strValue = null;
		try {
			strValue = m_objIndicatorObject.valueAt(p_nIndex, m_nStartIndex, m_nEndIndex - m_nStartIndex);
		} catch (RuntimeException ex) {
			// some series read past their end near the last bars; that bar has no line then
		}
		if (strValue != null && strValue.trim().length() > 0) {
			objLines.add(strValue.trim());
			// Every line gets one colour at the same index, and LabelPanel reads them by that
			// index.
			p_objColors.add(m_objDefaultContrastColor);
		}
		if (m_bHideUnhideIndicatorOnOff) {
			return objLines;
		}
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator objIndicator = m_objIndicatorConfigListVector.elementAt(i);
			// name then values; studies give null, an overlay without a value there null entries
			String[] strArray = null;
			try {
				strArray = objIndicator.getArray(p_nIndex);
			} catch (RuntimeException ex) {
				// as for the main series above
			}
			if (strArray == null || strArray.length == 0 || strArray[0] == null) {
				continue;
			}
			String strLine = m_objMainFrameClass.getStringToCorrespondingKey(strArray[0]);
			for (int j = 1; j < strArray.length; j++) {
				if (strArray[j] != null) {
					strLine = strLine + "  " + strArray[j].trim();
				}
			}
			objLines.add(strLine);
			Color[] objColors = ((GeneralConfigFrameInterface) objIndicator).getIndicatorsColor();
			// An overlay without a colour is written in the contrast colour.
			p_objColors.add((objColors != null && objColors.length > 0 && objColors[0] != null) ? objColors[0] : m_objDefaultContrastColor);
		}
		return objLines;
	}

	protected void setBackGroundColor(Color p_objColor) {
		m_objBackGroundColor = p_objColor;
	}

	protected Color getBackgroundColor() {
		return m_objBackGroundColor;
	}

	protected void setDefaultContrastColor(Color p_objColor) {
		m_objDefaultContrastColor = p_objColor;
	}

	protected Color getDefaultContrastColor() {
		return m_objDefaultContrastColor;
	}

	protected void setGridLinesColor(Color p_objColor) {
		m_objGridColor = p_objColor;
	}

	protected void setGridLinesFlag(boolean p_bHorizontal, boolean p_bVertical) {
		m_bSetHorizontalGridLinesFlag = p_bHorizontal;
		m_bSetVerticalGridLinesFlag = p_bVertical;
	}

	protected void setCursorSettingFlag(int p_nCursorSetting) {
		m_nCursorSetting = p_nCursorSetting;
	}

	protected void setPopUpImageEnabledFlag(boolean p_bEnabled) {
		m_bPopUpImageEnabled = p_bEnabled;
	}

	protected void setCXAxis(CXAxis p_objCXAxis) {
		m_objCXAxis = p_objCXAxis;
	}

	/**
	 * Transparent layer over the whole plot area: it writes the legend at the top left and holds
	 * the pane's buttons at the top right. It has no mouse listeners, so the mouse still reaches
	 * the plot area under it.
	 */
	class LabelPanel extends JPanel {
		LabelPanel(MinMaxButtonPanel p_objButtonPanel) {
			super(new BorderLayout());
			// The panel is not opaque, so super.paintComponent fills nothing and the chart shows
			// through.
			setOpaque(false);
			JPanel objButtonStrip = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 0, 0));
			objButtonStrip.setOpaque(false);
			objButtonStrip.add(p_objButtonPanel);
			add(objButtonStrip, BorderLayout.NORTH);
		}

		@Override
		protected void paintComponent(java.awt.Graphics p_objGraphics) {
			super.paintComponent(p_objGraphics);
			Vector<Color> objColors = new Vector<Color>();
			Vector<String> objLines = getLabelLines(getLabelIndex(), objColors);
			if (GeneralMethods.getGlobalFont() != null) {
				p_objGraphics.setFont(GeneralMethods.getGlobalFont());
			}
			java.awt.FontMetrics objFontMetrics = p_objGraphics.getFontMetrics();
			// The first baseline sits the font's ascent plus 2 below the top.
			int nY = objFontMetrics.getAscent() + 2;
			for (int i = 0; i < objLines.size(); i++) {
				p_objGraphics.setColor(objColors.elementAt(i));
				p_objGraphics.drawString(objLines.elementAt(i), 4, nY);
				nY = nY + objFontMetrics.getHeight();
			}
		}
	}
}
