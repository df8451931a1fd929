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
		setLayout(new BorderLayout());
		add(m_objChartPlotArea, BorderLayout.CENTER);
	}

	// ================================================================ data and scale

	/** Marks a bar without a value in every series */
	private static final float NO_DATA = 1e-11f;

	/**
	 * Takes the pane's main series (one float[] row per bar, as the indicator's computeCoordinates
	 * returns it) and fits the pane to it: the X scale of the visible bars, then the Y range.
	 * A null series leaves the pane as it is.
	 */
	protected void getDataToPlot(Vector p_objDataVector) {
		if (p_objDataVector == null)
			return;
		m_objDataVector = p_objDataVector;
		m_bPlotterHasData = !p_objDataVector.isEmpty();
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
		int l_nFirst = Math.max(m_nStartIndex, 0);
		int l_nLast = Math.min(m_nEndIndex, m_objDataVector.size());
		Indicator l_objMain = m_objIndicatorObject;
		boolean l_bValueAndLTP = (l_objMain instanceof VolumeChart) || (l_objMain instanceof CumulativeVolume) || (l_objMain instanceof OpenInterest) || (l_objMain instanceof CumulativeOI)
				|| (l_objMain instanceof ChangeInOI) || (l_objMain instanceof NetChangeInOI) || (l_objMain instanceof DeliveryQuantity);
		float[] l_objRange = {Float.MAX_VALUE, -Float.MAX_VALUE};
		for (int i = l_nFirst; i < l_nLast; i++) {
			Object l_objRow = m_objDataVector.elementAt(i);
			if (!(l_objRow instanceof float[]))
				continue;
			float[] l_objValues = (float[]) l_objRow;
			int l_nColumns = (l_objValues.length >= 4) ? 4 : (l_bValueAndLTP ? 1 : l_objValues.length);
			addToRange(l_objRange, l_objValues, l_nColumns);
		}
		if (l_objMain != null && l_objMain.getIndicatorVector() != m_objDataVector)
			addVisibleRange(l_objRange, l_objMain.getIndicatorVector());
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator l_objOverlay = m_objIndicatorConfigListVector.elementAt(i);
			if (!(l_objOverlay instanceof ZigZag) && !(l_objOverlay instanceof Swing) && isDrawnInPaneUnits(l_objOverlay))
				addVisibleRange(l_objRange, l_objOverlay.getIndicatorVector());
		}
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
				addVisibleRange(l_objOwnRange, l_objOverlay.getIndicatorVector());
				if (l_objOwnRange[0] <= l_objOwnRange[1])
					l_objOverlay.setIndicatorMaxMinValue(l_objOwnRange[0], l_objOwnRange[1]);
			}
		}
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
				m_nGlobalMin -= l_nSpread;
				m_nGlobalMax += l_nSpread;
			}
		}
		float l_nSpan = m_nGlobalMax - m_nGlobalMin; // on the % scale the range is in per cent already
		if (m_nDataScaleType == 2)
			l_nSpan = GeneralMethods.getValue(m_nGlobalMax, m_nBaseValue, 2, m_nGlobalMin) - GeneralMethods.getRequiredMin(m_nGlobalMin, 2);
		if (l_nSpan > 0)
			m_nPy = m_objChartPlotArea.getHeight() / l_nSpan;
		m_nGlobalPX = m_nPx;
		m_nGlobalPY = m_nPy;
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator l_objOverlay = m_objIndicatorConfigListVector.elementAt(i);
			l_objOverlay.setLTPMin(m_nGlobalMin);
			l_objOverlay.setLTPMax(m_nGlobalMax);
		}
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
		p_objIndicator.computeCoordinates(null, l_objSource, m_objChartPlotArea.getWidth(), m_objChartPlotArea.getHeight(), m_nStartIndex, m_nEndIndex,
				p_objIndicator.getPeriod(), m_nPx, m_nPy, p_objIndicator.getType(), m_objMainFrameClass.m_objData);
		setNewPlotterMinMax();
	}

	/** The base of the % scale: TGraph's first LTP of the visible window, once there is data */
	private void setBaseValue() {
		TGraph l_objGraph = m_objMainFrameClass;
		int l_nSize = l_objGraph.m_bAsianChartFlag ? l_objGraph.m_objAsianChartDateVector.size() : l_objGraph.m_objData.size();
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
	private boolean isDrawnInPaneUnits(Indicator p_objIndicator) {
		String l_strName = p_objIndicator.getClass().getSimpleName();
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
		if (m_nPx <= 0)
			return p_nStartIndex;
		return Math.abs(p_nStartIndex + Math.round((float) Math.ceil(p_nX / m_nPx)));
	}

	// ================================================================ painting

	protected void start() {
	}

	protected void start(boolean p_bFullRedraw) {
	}

	protected void setCheckRepaint(int p_nCheckRepaint) {
	}

	protected Image getImage() {
		return null;
	}

	protected void setLabelPanel() {
	}

	/** The area the pane's series, overlays and tools are drawn in */
	class ChartPlotArea extends JPanel {
		ChartPlotArea() {
			setFocusable(true);
		}
	}

	// ================================================================ mouse and tools

	protected void setCursorImage(String p_strCursorName) {
	}

	protected void setToolSelected(Tools p_objTool, int p_nX, int p_nY) {
	}

	protected void showHighlightedToolForSelect(MouseEvent p_objEvent, int p_nX, int p_nY, boolean p_bClicked, boolean p_bRightClick) {
	}

	protected void showCursor(MouseEvent p_objEvent) {
	}

	protected void showHighlightedToolForDelete(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
	}

	protected void showHighlightedIndicatorForDelete(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
	}

	protected void copyHighlightedTool(MouseEvent p_objEvent, boolean p_bClicked, boolean p_bRightClick) {
	}

	protected void copyTool(ToolsAbstractClass p_objTool) {
	}

	protected Tools pasteCopiedTools(int p_nX, int p_nY, boolean p_bClicked) {
		return null;
	}

	protected void setToolRedraw(Tools p_objTool) {
	}

	protected void setCursorDateAndValueForTool(MouseEvent p_objEvent) {
	}

	protected void callPaintOnMouseMove(int p_nX, int p_nY, Vector p_objMainSeries, boolean p_bSourcePane, boolean p_bHistogram, int p_nPaneIndex, Plotter p_objPlotter) {
	}

	protected void setZoomFlag(boolean p_bZoomFlag) {
		m_bZoomFlag = p_bZoomFlag;
	}

	protected boolean getZoomFlag() {
		return m_bZoomFlag;
	}

	protected int[] callZoomOnMouseDrag(int p_nX, int p_nY) {
		return null;
	}

	protected void resetFlags() {
	}

	protected void selectionOnSinglePlotter() {
	}

	protected void selectedToolDelete(Plotter p_objPlotter) {
	}

	protected void deleteAllToolsFrames() {
	}

	protected void checkForUniversalPlottingOfTool(Tools p_objTool) {
	}

	protected void showPopMenu(MouseEvent p_objEvent) {
	}

	// ================================================================ configuration

	protected void setConfigFrame(GeneralConfigFrameInterface p_objIndicator) {
	}

	protected void setScannerConfigFrame(GeneralConfigFrameInterface p_objScanner) {
	}

	protected void setToolTipForMinMaxButtonPanel(Plotter p_objPlotter) {
	}

	protected void HideAllIndicators() {
	}

	protected boolean getHideUnhideIndicatorOnOff() {
		return m_bHideUnhideIndicatorOnOff;
	}

	protected void setHideUnhideIndicatorOnOff(boolean p_bHideUnhideIndicatorOnOff) {
		m_bHideUnhideIndicatorOnOff = p_bHideUnhideIndicatorOnOff;
	}

	protected void deleteAllIndicators() {
	}

	protected Vector<String> getIndicatorNameList() {
		return new Vector<String>();
	}

	protected boolean evaluteCriteria(Criteria p_objCriteria, int p_nIndex, float p_nPercentOfChange) {
		return false;
	}

	protected String commonWindowMsg(Plotter p_objPlotter) {
		return "";
	}

	protected String timeInMills(long p_nMills) {
		return "";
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
}
