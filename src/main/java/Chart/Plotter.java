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
		// The buttons are made here and not in the constructor: MinMaxButtonPanel offers Close and
		// Move only to a pane after the first of TGraph.m_objNewPlotterVector, which the pane
		// joins after it is built. TGraph calls this again when the panes are laid out anew.
		if (m_objLabelPanel != null) {
			m_objChartPlotArea.remove(m_objLabelPanel);
		}
		m_objMinMaxButtonpanel = new MinMaxButtonPanel(this, m_objMainFrameClass);
		m_objLabelPanel = new LabelPanel(m_objMinMaxButtonpanel);
		// over the whole plot area, which stays as tall as the pane
		m_objChartPlotArea.setLayout(new BorderLayout());
		m_objChartPlotArea.add(m_objLabelPanel, BorderLayout.CENTER);
		m_objChartPlotArea.validate();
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
		objGeneralConfigFrameClass.m_objIndicatorConfigListVector = (Vector) m_objIndicatorConfigListVector.clone();
		if (m_objGeneralizeConfigFrame != null) {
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
		String[] strSymbols = {">", ">=", "<", "<=", "==", "CrossOver", "CrossUnder", "!="};
		String[] strCodes = {"40003", "40004", "40005", "40006", "40007", "40008", "40009", "40010"};
		String strOperator = p_objCriteria.getOperator();
		for (int i = 0; i < strSymbols.length; i++) {
			if (strSymbols[i].equalsIgnoreCase(strOperator)) {
				strOperator = strCodes[i];
			}
		}
		java.util.Hashtable<String, CIndicatorInfo> objOperandHash = m_objGeneralizeConfigFrame.getIndicatorFromNameHash();
		float nValue1 = getOperandValue(p_objCriteria.getOperand1(), p_nIndex, objOperandHash);
		float nValue2 = getOperandValue(p_objCriteria.getOperand2(), p_nIndex, objOperandHash);
		return GeneralMethods.calculateCriteria(nValue1, strOperator, nValue2, p_nPercentOfChange);
	}

	/** Value of one operand of a criterion at bar p_nIndex; 1e-11 when it has none */
	private float getOperandValue(String p_strOperand, int p_nIndex, java.util.Hashtable<String, CIndicatorInfo> p_objOperandHash) {
		if (p_strOperand.startsWith(ChartConstants.INFOFEED_OPERAND2_VALUE_TAG)) {
			return Float.parseFloat(p_strOperand.substring(ChartConstants.INFOFEED_OPERAND2_VALUE_TAG.length()).trim());
		}
		CIndicatorInfo objInfo = p_objOperandHash.get(p_strOperand);
		int nIndex = p_nIndex;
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
			return 1e-11f;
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
				strMessage.append(strNames[j]).append('~').append(nValue == 1e-11f ? "" : p_objPlotter.m_objNumberFormat.format(nValue)).append('|');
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
		java.awt.Point objPoint = m_objMainFrameClass.m_objCenterPanel.getMousePosition(true);
		if (objPoint != null && m_nPx > 0) {
			objPoint = javax.swing.SwingUtilities.convertPoint(m_objMainFrameClass.m_objCenterPanel, objPoint, m_objChartPlotArea);
			int nIndex = Math.round((float) Math.ceil(objPoint.x / m_nPx)) - 1;
			// Asian charts other than range bars are shifted by one (CXAxis.callOnUpdateIndex)
			if (m_objMainFrameClass.m_bAsianChartFlag && !(m_objMainFrameClass.m_objAsianNewPlotterIndicator instanceof RangeBar)) {
				nIndex++;
			}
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
		String strValue = m_objIndicatorObject.valueAt(p_nIndex, m_nStartIndex, m_nEndIndex - m_nStartIndex);
		if (strValue != null && strValue.trim().length() > 0) {
			objLines.add(strValue.trim());
			p_objColors.add(m_objDefaultContrastColor);
		}
		if (m_bHideUnhideIndicatorOnOff) {
			return objLines;
		}
		for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
			Indicator objIndicator = m_objIndicatorConfigListVector.elementAt(i);
			// name then values; studies give null, an overlay without a value there null entries
			String[] strArray = objIndicator.getArray(p_nIndex);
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
			int nY = objFontMetrics.getAscent() + 2;
			for (int i = 0; i < objLines.size(); i++) {
				p_objGraphics.setColor(objColors.elementAt(i));
				p_objGraphics.drawString(objLines.elementAt(i), 4, nY);
				nY = nY + objFontMetrics.getHeight();
			}
		}
	}
}
