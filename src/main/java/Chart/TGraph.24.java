package Chart;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public final class TGraph extends JPanel implements ActionListener,
		AdjustmentListener {

	// helpers
	protected CXAxis m_objCXAxis;

	protected Vector<Tick> m_objData;

	public MenuPanel m_objMenuPanel;

	private JButton m_objChartTypeButton, m_objChartTimeSettingButton,
			m_objSaveChartButton, m_objLoadChart;

	public JScrollBar m_objScrollBar;// scroll bar

	private RoundedJButton m_objSelectedToolButton;

	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();// holds
																						// all
																						// type
																						// of
																						// indictor
																						// calculation
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

	public ChartSetting m_objChartSetting;

	private Tools m_objToolSelected;

	private short m_nCurrentState = 0;

	protected int m_nStateCountOfCopyToolButton = 0;

	protected int m_nStateCountOfCutToolButton = 0;

	protected Plotter m_objSelectedPlotterForTool = null;

	// holds latest values during scrolling
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;

	protected ProBacktestCreation m_objProBacktestCreation;

	private Vector<CProbackTestClass> m_objProbackTestSavedList;

	protected Vector<CSignalStoreClass> m_objSiganlStoreList;

	private CProbackTestClass m_objCProbackTestClass;

	protected Boolean m_bCheckIfWebForSwingComponents = true;

	protected boolean m_bDataMenuPopMenuFlag = false;

	public CProbackAlertWindowClass m_objCProbackAlertWindowClass;

	// divides the intraday export limit
	protected int m_nXTicksValue = 1;

	protected boolean m_bXTickFlag = false;

	protected boolean m_bPXChangedAfterDragOnXAxis = true;

	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;

	protected double m_nPercentageOfChartPlotAfterDrag = 95;

	protected int m_nWidthOfChartPlotAreaAfterXAxisDragSave = 0;

	protected boolean m_bZoomResetFlag = false;

	protected ChartTypes m_objChartTypes;

	public short m_nChartType;

	public boolean m_bAsianChartFlag = false;

	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(
			0);

	protected Indicator m_objAsianNewPlotterIndicator = null;

	protected CustomFormula m_objCustomFormula;

	protected Plotter m_objEquityCurvePlotter = null;

	protected Plotter m_objBackTestPositionsPlotter = null;

	protected String m_strRBSInfoString;

	// shortcut button
	private JButton m_obj1DayTickShortcut, m_objDaily1YearShortcut,
			m_objWeekly3YearsShortcut, m_objMonthly5YearsShortcut,
			m_objHidePanel;

	TGraphSplitter m_objTGraphSplitter = new TGraphSplitter(this);

	public boolean m_bEconometricDataPrivilege;

	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Scrolling works over the Asian chart's own date vector when that mode is on, so the
		// window is clamped against whichever vector is being shown rather than always against
		// m_objData.
		int objLocalDataVectorSize = m_objData.size();
		if (m_bAsianChartFlag)
			objLocalDataVectorSize = m_objAsianChartDateVector
					.size();
		if (objLocalDataVectorSize <= 0)
			return;
		// Nothing is recomputed while the thumb is still being dragged; only the final value after
		// release moves the window, so the plotters are not redrawn on every drag step.
		if (m_objScrollBar.getValueIsAdjusting()) {
			return;
		}
		int l_nLocalStartIndex = 0;
		int l_nLocalEndIndex = 0;
		int l_nLocalScrolledValue = 0;
		l_nLocalScrolledValue = m_nEndIndex - m_nStartIndex;

		// The scroll bar value becomes the new start index, and the window keeps its current width
		// (m_nEndIndex - m_nStartIndex). For example, a 50-tick window with the bar at 120 gives
		// start 120 and end 170.
		l_nLocalScrolledValue = m_objScrollBar.getValue();
		if (l_nLocalScrolledValue < 0)
			l_nLocalScrolledValue = 0;
		l_nLocalEndIndex = l_nLocalScrolledValue
				+ (m_nEndIndex - m_nStartIndex);
		// If the window runs past the data, both ends are pulled back by the overshoot so the
		// width stays the same. For example, with a size of 150, start 120 and end 170 become
		// start 100 and end 150.
		if (l_nLocalEndIndex > objLocalDataVectorSize) {

			l_nLocalScrolledValue = l_nLocalScrolledValue
					- (l_nLocalEndIndex - objLocalDataVectorSize);
			l_nLocalEndIndex = objLocalDataVectorSize;

		}
		// If the window is wider than the data, the pull-back above can make the start negative.
		// In that case, and for any other result outside the data, the view falls back to showing
		// everything from 0 to the size.
		if (l_nLocalScrolledValue < 0 || l_nLocalEndIndex < 0
				|| l_nLocalScrolledValue > objLocalDataVectorSize
				|| l_nLocalEndIndex > objLocalDataVectorSize) {
			l_nLocalScrolledValue = 0;
			l_nLocalEndIndex = objLocalDataVectorSize;
		}
		// Indices are pushed to the axis and plotters only when the window actually moved, so a
		// scroll event that lands on the same range causes no redraw.
		if ((l_nLocalScrolledValue != m_nStartIndex)
				|| (l_nLocalEndIndex != m_nEndIndex)) {
			updateIndices(l_nLocalScrolledValue, l_nLocalEndIndex);
		}
		if (m_nChartType == 10002) {
			setFirstValue();
		}
	}

	// checks the indices and update the data according to scroll bar
	private synchronized void updateIndices(int p_nStartIndex, int p_nEndIndex) {
		m_nStartIndex = p_nStartIndex;
		m_nEndIndex = p_nEndIndex;
		int objLocalDataVectorSize = m_objData.size();
		if (m_bAsianChartFlag)
			objLocalDataVectorSize = m_objAsianChartDateVector
					.size();
		boolean objIsLastRealTimeFlag;
		// The plotters are told whether the window ends at the last tick. Only then is the newest
		// tick on screen, so live updates can be drawn there.
		if (m_nEndIndex == objLocalDataVectorSize)
			objIsLastRealTimeFlag = true;
		else
			objIsLastRealTimeFlag = false;
		if (objLocalDataVectorSize > 0) {
			int objLocalChartAreaWidth = -1;
			int l_nDifference = m_nEndIndex - m_nStartIndex;
			// Only an Asian chart whose indicator is not a RangeBar uses one fewer interval than
			// the index span. A span of 0 or 1 is left without an axis rebuild or plotter update.
			if (m_bAsianChartFlag
					&& (m_objAsianNewPlotterIndicator instanceof RangeBar)) {
				// do nothing
			} else if (!m_bAsianChartFlag) {
				// do nothing
			} else {
				if (l_nDifference <= 1)
					return;
				l_nDifference = l_nDifference - 1;
			}
			// After a zoom reset, the drag width is recomputed as
			// m_nPercentageOfChartPlotAfterDrag percent of the axis width. With the default 95 and
			// an 800 px axis that gives 760 px. The value copied from the saved width just before
			// is always overwritten.
			if (m_bZoomResetFlag) {
				m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDragSave;
				m_nWidthOfChartPlotAreaAfterXAxisDrag = (int) (((m_nPercentageOfChartPlotAfterDrag / 100.0) * m_objCXAxis
						.getWidth()));

				m_bZoomResetFlag = false;
			}
			// Outside Asian and RangeBar mode, the first plotter's offset adds empty tick slots to
			// the right of the last tick. Once the window no longer reaches the end, the offset is
			// subtracted again, so the extra space is 0. This needs at least one plotter in
			// m_objNewPlotterVector.
			int l_nExtraTicSpace = 0;
			if (m_bAsianChartFlag)
				l_nExtraTicSpace = 0;
			else if (m_objAsianNewPlotterIndicator instanceof RangeBar)
				l_nExtraTicSpace = 0;
			else {
				l_nExtraTicSpace = (m_objNewPlotterVector.get(0))
						.getPlotterOffset();
				if (m_nEndIndex < objLocalDataVectorSize)
					l_nExtraTicSpace = l_nExtraTicSpace
							- (m_objNewPlotterVector.get(0))
									.getPlotterOffset();
			}

			// The width from an x-axis drag is used only while the window ends at the last tick.
			// Otherwise the full axis width is divided among the ticks. For example, 800 px over
			// 40 ticks plus 0 extra space gives 20 px per tick.
			if (m_bPXChangedAfterDragOnXAxis
					&& m_nEndIndex == objLocalDataVectorSize) {
				getXAxisToPlot(
						m_nStartIndex,
						m_nEndIndex,
						m_objData,
						objLocalChartAreaWidth,
						(((float) m_nWidthOfChartPlotAreaAfterXAxisDrag) / (l_nDifference + l_nExtraTicSpace)),
						false);

			} else {
				getXAxisToPlot(
						m_nStartIndex,
						m_nEndIndex,
						m_objData,
						objLocalChartAreaWidth,
						(((float) m_objCXAxis.getWidth()) / (l_nDifference + l_nExtraTicSpace)),
						false);
			}
			m_objCXAxis.setCheckRepaint(1);
			m_objCXAxis.start();
		} else {
			m_objCXAxis.start();
		}
		// Plotters and indicators are paired by position, so both vectors must stay the same
		// length and in the same order. A plotter whose indicator has no calculated data yet is
		// skipped.
		for (int p_nPlotterIndex = 0; p_nPlotterIndex < m_objNewPlotterVector
				.size(); p_nPlotterIndex++) {
			Plotter objLocalPlotter = (Plotter) m_objNewPlotterVector
					.elementAt(p_nPlotterIndex);
			Indicator objLocalIndicator = ((Indicator) m_objNewPlotterIndicatorVector
					.elementAt(p_nPlotterIndex));
			Vector objLocalCalculatedDataVector = objLocalIndicator
					.getNewPlotterIndicatorVector();
			if ((objLocalCalculatedDataVector == null))
				continue;
			objLocalPlotter.updateData(m_nStartIndex, m_nEndIndex,
					objLocalCalculatedDataVector, objIsLastRealTimeFlag);
		}

	}

	// shall return array containing name of Tools
	private String[] getXString(String p_strToolNames) {
		// Tool names are separated by "~", and empty tokens are dropped. On any exception the
		// method can return null or a partly filled array, so callers must check for both.
		String[] objLocalToolName = null;
		try {
			int i = 0;
			StringTokenizer objLocalSt = new StringTokenizer(p_strToolNames, "~");
			objLocalToolName = new String[objLocalSt.countTokens()];
			while (objLocalSt.hasMoreTokens()) {
				objLocalToolName[i] = objLocalSt.nextToken();
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objLocalToolName;
	}

	protected void setXTicksValue(boolean p_bXTickFlag) {
		this.m_bXTickFlag = p_bXTickFlag;
	}

	// when data is changed & saved tools are there then index are re calculated
	// and stored to each Tool
	private void setIndexOfTool() {
		// Saved tools keep a date or time, and their indices are rebuilt from it. This must run
		// after the data vector changes, or the tools point at the wrong ticks.
		for (int index = 0; index < m_objNewPlotterVector.size(); index++) {
			Plotter tplotter = (Plotter) m_objNewPlotterVector
					.elementAt(index);
			if (tplotter.m_objToolsTickListVector.size() <= 0)
				continue;
			for (int i = 0; i < tplotter.m_objToolsTickListVector.size(); i++) {
				Tools tool = (Tools) tplotter.m_objToolsTickListVector
						.elementAt(i);
				tool.setIndexFromDateOrTime();
			}
		}
	}

	public String getBackTestName() {
		return m_objCProbackTestClass.toString();
	}

	// for excel exporting stored list of dates are send to calling
	// function
	protected String[][] exportToExcelSheet(String m_strPadChar,
			String m_strRowDelimiter) {
		return m_objTGraphSplitter.exportToExcelSheet(m_strPadChar,
				m_strRowDelimiter);

	}

	/**
	 * No data limiter for excel export file
	 */

	public int NodatalimitonExcel() {
		int l_nLimit = m_objData.size();
		return l_nLimit;
	}

	/**
	 * For a specific Chart type limit the number of entries to export
	 */
	public int maxLimitCheck() {
		// The export limit depends on the chart type code. Type 1 gives 2000 rows, and when
		// m_bXFlag is set the 2000 is divided by m_nXTicksValue, so 5 gives 400. m_nXTicksValue
		// must not be 0, or the integer division throws. Any type not listed gets 6000.
		if ((m_objChartTypes.m_nChartType == 1)
				&& !m_objChartTypes.m_bXFlag) {
			return 2000;
		} else if ((m_objChartTypes.m_nChartType == 1)
				&& m_objChartTypes.m_bXFlag) {
			return (int) Math.floor(2000 / m_nXTicksValue);
		} else if (m_objChartTypes.m_nChartType == 3) {
			return 364;
		} else if (m_objChartTypes.m_nChartType == 4) {
			return 5 * 20;
		} else if (m_objChartTypes.m_nChartType == 6) {
			return 15 * 2;
		} else if (m_objChartTypes.m_nChartType == 7) {
			return 15;
		} else if (m_objChartTypes.m_nChartType == 5) {
			return 7;
		}
		return 6000;
	}

	protected float getBaseValue() {
		float baseValue = 0;
		if (!m_bAsianChartFlag) {
			int objLocalStartIndex = m_nStartIndex;
			// The base value is the first LTP from the start index that is not the 1e-11F marker.
			// If every value from there on is the marker, the tick at m_nStartIndex is used as it
			// is.
			for (int index = m_nStartIndex; index < m_objData.size(); index++) {
				if (m_objData.elementAt(index).m_nLTP != 1e-11F) {
					objLocalStartIndex = index;
					break;
				}
			}
			Tick objTick = (Tick) m_objData
					.elementAt(objLocalStartIndex);
			float nBaseValue;
			nBaseValue = objTick.m_nLTP;

			baseValue = (float) nBaseValue;
		} else {
			// In Asian mode the base comes from element [0] of the last indicator's vector instead
			// of the ticks. If that vector is empty, the base is 0.
			int objLocalStartIndex = m_nStartIndex;
			Indicator objLocalIndicator = m_objNewPlotterIndicatorVector
					.lastElement();
			Vector objTempIndicatorVector = objLocalIndicator
					.getIndicatorVector();
			for (int index = m_nStartIndex; index < objTempIndicatorVector
					.size(); index++) {
				if (((float[]) objTempIndicatorVector.elementAt(index))[0] != 1e-11F) {
					objLocalStartIndex = index;
					break;
				}
			}
			float bValue[] = { 0 };
			if (objTempIndicatorVector.size() > 0) {
				bValue = (float[]) objTempIndicatorVector.elementAt(objLocalStartIndex);
			}
			baseValue = bValue[0];
		}
		return baseValue;
	}

	protected Vector getSignalStoreListVector() {
		return m_objSiganlStoreList;
	}

	public String getTemplateString() {
		return commonSaveMethod();
	}

	public void loadTemplateFromString(String p_strTemplateValue) {
		// The chart types 10002 and 10003 need a new CustomFormula before the template is parsed.
		if (m_nChartType == 10003) {
			m_objCustomFormula = new CustomFormula(this);
		}
		if (m_nChartType == 10002) {
			m_objCustomFormula = new CustomFormula(this);
		}
		// The current state is saved first so it can serve as a fallback. If the template's
		// version check does not return 0, or the parsed template fails with -1, the chart is
		// reloaded from this saved state instead.
		String l_strUnderlynigSymbolForFurtherCheck = getProperStringForFurtherCheck(commonSaveMethod());

		String l_strVersionLessTemplate = p_strTemplateValue;
		int semiVerLess = checkForValidVersionSuccessOrFailure(p_strTemplateValue);
		if (semiVerLess == 0) {
			l_strVersionLessTemplate = getProperStringForFurtherCheck(p_strTemplateValue);
			l_strVersionLessTemplate = checkTemplateLoadingforTChartAndPChart(
					l_strVersionLessTemplate,
					l_strUnderlynigSymbolForFurtherCheck);
			if (commonLoadMethod(l_strVersionLessTemplate) == -1) {
				l_strVersionLessTemplate = checkTemplateLoadingforTChartAndPChart(
						l_strUnderlynigSymbolForFurtherCheck,
						l_strUnderlynigSymbolForFurtherCheck);
				commonLoadMethod(l_strVersionLessTemplate);
			}
		} else {
			commonLoadMethod(l_strUnderlynigSymbolForFurtherCheck);
		}

	}

	// This function is added to copy data to ClipBoard
	protected void copyToClipBoard() {

		// Cells are joined with tabs and rows with newlines. Every cell, including the last one in
		// a row, gets a trailing tab.
		String[][] l_strExcelSheetData = exportToExcelSheet("\t", "\n");
		if (l_strExcelSheetData == null)
			return;
		StringBuilder l_objStringRepresnetation = new StringBuilder();

		for (int l_nExportRowCount = 0; l_nExportRowCount < l_strExcelSheetData.length; l_nExportRowCount++) {
			for (int l_nExportColumnCount = 0; l_nExportColumnCount < l_strExcelSheetData[l_nExportRowCount].length; l_nExportColumnCount++) {
				l_objStringRepresnetation.append(l_strExcelSheetData[l_nExportRowCount][l_nExportColumnCount]
						+ "\t");
			}
			l_objStringRepresnetation.append("\n");
		}

		StringSelection l_objExportData = new StringSelection(
				l_objStringRepresnetation.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(l_objExportData, null);

	}

	/**
	 * While loading, the menu and chart controls are disabled and the shortcut buttons are hidden.
	 * The same call with false restores them, so the two calls must come in pairs.
	 */
	private void setDataLoadedFlag(boolean p_bTempDataLoadFlag) {
		// when the flag is set to true menu buttons will be disabled
		m_objMenuPanel.m_objTypeOfDataFirstButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objTypeOfDataSecondButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objIndicatorsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objToolsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objOptionsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objSaveChartButton.setEnabled(!p_bTempDataLoadFlag);
		m_objLoadChart.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objAddOnsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objAsianChartButton.setEnabled(!p_bTempDataLoadFlag);
		m_objChartTypeButton.setEnabled(!p_bTempDataLoadFlag);
		m_objChartTimeSettingButton.setEnabled(!p_bTempDataLoadFlag); // resting
																		// controls
																		// till
																		// loading
																		// is
																		// not
																		// over
		m_obj1DayTickShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objDaily1YearShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objWeekly3YearsShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objMonthly5YearsShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objHidePanel.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(!p_bTempDataLoadFlag);
		if (m_bEconometricDataPrivilege)
			m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(!p_bTempDataLoadFlag);

		// The web build and the Swing build use different text-field instances, and this flag
		// picks which set is toggled.
		if (m_bCheckIfWebForSwingComponents) {
			(m_objMenuPanel.m_objXValueTextField).setEnabled(!p_bTempDataLoadFlag);
		} else {
			(m_objMenuPanel.m_objXValueJTextField).setEnabled(!p_bTempDataLoadFlag);
		}

		if (m_bCheckIfWebForSwingComponents) {
			(m_objMenuPanel.m_objCustomDaysTextField)
					.setEnabled(!p_bTempDataLoadFlag);
		} else {
			if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()
					.equalsIgnoreCase("Custom")) {
				(m_objMenuPanel.m_objCustomYearsJTextField)
						.setEnabled(!p_bTempDataLoadFlag);
			} else {
				(m_objMenuPanel.m_objCustomDaysJTextField)
						.setEnabled(!p_bTempDataLoadFlag);
			}
		}

		// The plotters are restarted so the loading-state change takes effect on screen.
		m_objMenuPanel.changeLoadingImage(p_bTempDataLoadFlag); // menu panel
																// animation
		if (m_objNewPlotterVector != null && m_objNewPlotterVector.size() > 0) {
			for (int p_nPlotterIndex = 0; p_nPlotterIndex < m_objNewPlotterVector
					.size(); p_nPlotterIndex++) {
				Plotter tPlotter = (Plotter) m_objNewPlotterVector
						.elementAt(p_nPlotterIndex);
				tPlotter.start();
			}
		}

	}

	private void setSelectionColorForToolBarButtons(
			RoundedJButton p_tSelectedToolButton) {
		m_objSelectedToolButton = p_tSelectedToolButton;
		m_objSelectedToolButton.setClickedFlag(true);
	}

	/**
	 * Clears the tool state machine and each plotter's half-finished tool input, such as click
	 * count and coordinates, so the next click starts a new tool.
	 */
	protected void resetToolDrawing() {
		m_nCurrentState = 0;
		m_objToolSelected = null;
		m_objSelectedPlotterForTool = null;
		if (m_objSelectedToolButton != null) {
			m_objSelectedToolButton.setClickedFlag(false);
			m_objSelectedToolButton = null;
		}
		for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
			Plotter objLocalPlotter = (Plotter) m_objNewPlotterVector
					.elementAt(i);
			objLocalPlotter.selectionOnSinglePlotter();
			objLocalPlotter.resetFlags();
			objLocalPlotter.m_bToolState = false;
			objLocalPlotter.m_nMouseClickCounter = 0;
			objLocalPlotter.m_objXCoordinate = null;
			objLocalPlotter.m_objYCoordinate = null;
			objLocalPlotter.setCursorImage("");
		}
	}

	private void resetIndexOfTools() {
		for (int l_nPlotterCount = 0; l_nPlotterCount < m_objNewPlotterVector
				.size(); l_nPlotterCount++) {
			Plotter tPlotter = (Plotter) m_objNewPlotterVector
					.get(l_nPlotterCount);
			tPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
			for (int l_nToolsListCount = 0; l_nToolsListCount < tPlotter.m_objToolsTickListVector
					.size(); l_nToolsListCount++) {
				Tools l_tTools = (Tools) tPlotter.m_objToolsTickListVector
						.elementAt(l_nToolsListCount);
				short noofPoints = l_tTools.getNoOfPointsTool();
				l_tTools.setDrawingIndexObtainedFlag(false);
				// Each drawing index is set to a large sentinel, and the obtained flag is cleared,
				// so that every tool has to fetch its indices again before it is drawn.
				int[] l_nIndexes = new int[noofPoints];
				for (int l_nIndexCount = 0; l_nIndexCount < l_nIndexes.length; l_nIndexCount++) {
					l_nIndexes[l_nIndexCount] = 1000000000;
				}
				l_tTools.setDrawingIndexs(l_nIndexes);
			}
		}
	}

	public void setRBSInfo(String p_strRBSString) {
		this.m_strRBSInfoString = p_strRBSString;
	}

	// returns Format of duration for delayed display
	int getChartDurationForDelay(int p_nRtFlag) {
		switch (p_nRtFlag) {
		case 1:
			return 1;
		default:
			return 0;
		}
	}

	// for history Format of duration
	int getDuration(int p_nRtFlag) {
		switch (p_nRtFlag) {
		case 0:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	private void copyCursorActiveInActive(Plotter currentPlotter,
			Tools selectedTool) {
		// Copy mode with no tool picked yet shows the copy cursor, and the data pop-up menu
		// follows the checkbox setting. Once a tool is held, the paste cursor shows whether a tool
		// can be added there.
		if (selectedTool == null && m_nStateCountOfCopyToolButton == 1) {
			currentPlotter.setCursorImage("copy.png");
			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) {
				m_bDataMenuPopMenuFlag = true;
			} else {
				m_bDataMenuPopMenuFlag = false;
			}

		} else {
			m_bDataMenuPopMenuFlag = false;
			if (currentPlotter.m_bToolAdd) {
				currentPlotter.setCursorImage("paste.png");
			} else {
				currentPlotter.setCursorImage("PasteDeActive.png");
			}
		}
		currentPlotter.setToolRedraw(selectedTool);
		currentPlotter.start(false);
	}

	protected Tools getSelectedTool() {
		return m_objToolSelected;

	}

	private void cutCursorActiveInActive(Plotter currentPlotter,
			Tools selectedTool) {
		// This is the opposite of copy: the paste cursor appears only once a tool has been cut
		// while the state count is 1. Otherwise the cut cursor is shown.
		if (selectedTool != null && m_nStateCountOfCutToolButton == 1) {
			m_bDataMenuPopMenuFlag = false;
			if (currentPlotter.m_bToolAdd) {
				currentPlotter.setCursorImage("paste.png");
			} else {
				currentPlotter.setCursorImage("PasteDeActive.png");
			}
		} else {
			currentPlotter.setCursorImage("cutActive.png");
			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) {
				m_bDataMenuPopMenuFlag = true;
			} else {
				m_bDataMenuPopMenuFlag = false;
			}
		}
		currentPlotter.setToolRedraw(selectedTool);
		currentPlotter.start(false);
	}

	protected void addProbackTestInstance(CProbackTestClass p_objCProbackTestClass) {
		m_objProbackTestSavedList.add(p_objCProbackTestClass);
	}

	protected void removeProbackTestInstance(
			CProbackTestClass p_objCProbackTestClass) {
		m_objProbackTestSavedList.remove(p_objCProbackTestClass);
		if (m_objCProbackAlertWindowClass != null)
			m_objCProbackAlertWindowClass.setVisible(false);
		m_objCProbackAlertWindowClass = null;
	}

	protected Vector<CProbackTestClass> getSavedProbackTestList() {
		return m_objProbackTestSavedList;
	}

	protected Vector<CSignalStoreClass> getSignalStoreList() {
		return m_objSiganlStoreList;
	}

	protected void setCurrentCProbackTestClassInstance(
			CProbackTestClass p_objCProbackTestClass) {
		this.m_objCProbackTestClass = p_objCProbackTestClass;
	}

	protected CProbackTestClass getCurrentCProbackTestClassInstance() {
		return m_objCProbackTestClass;
	}

	protected void deleteCapitalManagement(String p_strBackTestName) {
		// Plotters are removed only when one of the equity-curve or positions plotters belongs to
		// the named backtest. Both are removed together and both references are cleared.
		if ((m_objEquityCurvePlotter != null && p_strBackTestName
				.equalsIgnoreCase(((EquityCurve) m_objEquityCurvePlotter
						.m_objIndicatorObject).getBackTestClass().toString()))
				|| (m_objBackTestPositionsPlotter != null
						&& p_strBackTestName
								.equalsIgnoreCase(((BackTestPositions) m_objBackTestPositionsPlotter
										.m_objIndicatorObject)
										.getBackTestClass().toString()))) {
			if (m_objBackTestPositionsPlotter != null)
				deleteSelectedPlotter(m_objBackTestPositionsPlotter);
			if (m_objEquityCurvePlotter != null) {
				deleteSelectedPlotter(m_objEquityCurvePlotter);
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI
						.disposeDetailedReport();
			}
			if (m_objProBacktestCreation.m_objCProbackTestClass != null)
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI
						.disposeDetailedReport();
			m_objEquityCurvePlotter = null;
			m_objBackTestPositionsPlotter = null;
		}
	}

	private void deleteCapitalManagementForTemplateLoading() {
		if (m_objEquityCurvePlotter != null
				|| m_objBackTestPositionsPlotter != null) {
			if (m_objBackTestPositionsPlotter != null)
				deleteSelectedPlotter(m_objBackTestPositionsPlotter);
			if (m_objEquityCurvePlotter != null) {
				deleteSelectedPlotter(m_objEquityCurvePlotter);
			}
			m_objEquityCurvePlotter = null;
			m_objBackTestPositionsPlotter = null;
		}
	}

	protected void validateProBackTest(CProbackTestClass p_objCProbackTestClass) {
		// A null backtest only repaints the first plotter and does not create the alert window.
		if (p_objCProbackTestClass == null) {
			m_objNewPlotterVector.elementAt(0).start(true);
			return;
		}

		if (m_objCProbackAlertWindowClass == null) {
			m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
			m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound
					.isSelected();
			m_objCProbackAlertWindowClass
					.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
			m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
			m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;
			m_objCProbackAlertWindowClass.setSize(this.getParent());
		} else {
			m_objCProbackAlertWindowClass.setSize(this.getParent());
		}
		this.m_objCProbackTestClass = p_objCProbackTestClass;
		m_objCProbackTestClass.setEnableFlag(true);
		// Signals are rebuilt from scratch, one per tick except the last, so index i in the signal
		// list matches tick i. The condition is evaluated against the signals gathered so far.
		m_objSiganlStoreList.clear();// if any saved signals are there clear them
										// first.
		CSignalStoreClass tSignalStoreClass;

		CConditionStoreClass tConditionStore = p_objCProbackTestClass
				.getConditionStoreClass();
		Plotter pPlotter = (Plotter) m_objNewPlotterVector.elementAt(0);
		tConditionStore.conditionsResetFlag();
		for (int i = 0; i < m_objData.size() - 1; i++) {
			tSignalStoreClass = new CSignalStoreClass();
			tConditionStore.evaluteCondition(i, tSignalStoreClass, m_objData,
					m_objSiganlStoreList);
			m_objSiganlStoreList.add(tSignalStoreClass);// each condition
														// Evalution confirms
														// one trading day.

		}
		pPlotter.start(true);
		// The alert window was already created above, so this block can only run if that window is
		// cleared while the signals are being evaluated.
		if (m_objCProbackAlertWindowClass == null) {
			m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
			m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound
					.isSelected();
			m_objCProbackAlertWindowClass
					.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
			m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
			m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;

		}
	}
}
