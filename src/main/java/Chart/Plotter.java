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

	protected void getDataToPlot(Vector p_objDataVector) {
	}

	protected void updateData(int p_nStartIndex, int p_nEndIndex, Vector p_objDataVector, boolean p_bIsLast) {
	}

	protected void setNewPlotterMinMax() {
	}

	protected void setIndicatorMaxMin(Indicator p_objIndicator) {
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

	protected void setVectorForAsianchart() {
	}

	protected int getIndexForFutureScale(int p_nStartIndex, int p_nX) {
		return 0;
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
