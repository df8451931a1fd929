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
		add(m_objYAxis, (p_objMainFrameClass.m_nYAxisPosition == 1) ? BorderLayout.BEFORE_LINE_BEGINS : BorderLayout.AFTER_LINE_ENDS);
		// the drag panel covers the Y axis and takes the drags that rescale the pane
		m_objYAxis.setDragPanel(m_objDragPanel);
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

	/** Overlay drawn in the delete-highlight colour (draw(..., 0)) while the mouse marks it for deletion */
	protected Indicator m_objIndicatorHighlightedForDelete;

	/**
	 * Repaints the whole pane: the off-screen image of the plot area and the Y axis are rebuilt
	 * on their next paint. Nothing is painted while TGraph is hidden, as in CXAxis.
	 */
	protected void start() {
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
	}

	/** The area the pane's series, overlays and tools are drawn in */
	class ChartPlotArea extends JPanel {

		/** off-screen image of everything but the layer that follows the mouse */
		private java.awt.image.BufferedImage m_objImage;
		private int m_nCheckRepaint = 1;
		/** mouse position over the plot areas of the chart: x on every pane, y only on the pane under the mouse; -1 when none */
		private int m_nMouseX = -1;
		private int m_nMouseY = -1;
		/** x of the first click of a zoom by drag, -1 when none */
		private int m_nZoomStartX = -1;

		ChartPlotArea() {
			setFocusable(true);
			// the legend and the buttons of the pane lie over the top of the plot area
			setLayout(new BorderLayout());
			javax.swing.event.MouseInputAdapter objMouseTracker = new javax.swing.event.MouseInputAdapter() {
				public void mouseMoved(MouseEvent objEvent) {
					setMousePosition(objEvent.getX(), objEvent.getY());
				}

				public void mouseDragged(MouseEvent objEvent) {
					setMousePosition(objEvent.getX(), objEvent.getY());
				}

				public void mouseExited(MouseEvent objEvent) {
					setMousePosition(-1, -1);
				}

				public void mouseClicked(MouseEvent objEvent) {
					// The first click of a zoom by drag starts the zoom box on every pane in zoom
					// mode; m_bDrag is set by the mouse handling after this listener has run.
					if (objEvent.getButton() == MouseEvent.BUTTON1) {
						for (Plotter objPlotter : getPanes()) {
							if (objPlotter.getZoomFlag() && !objPlotter.m_bDrag) {
								objPlotter.m_objChartPlotArea.m_nZoomStartX = objEvent.getX();
							}
						}
					}
				}
			};
			addMouseListener(objMouseTracker);
			addMouseMotionListener(objMouseTracker);
		}

		/** The panes of the chart that share the crosshair, this one included */
		private Vector<Plotter> getPanes() {
			Vector<Plotter> objPanes = new Vector<Plotter>(m_objMainFrameClass.m_objNewPlotterVector);
			if (!objPanes.contains(Plotter.this)) {
				objPanes.add(Plotter.this);
			}
			return objPanes;
		}

		/**
		 * Moves the crosshair: the vertical line follows x on every pane, the horizontal line and
		 * the Y-axis label follow y on this pane only. A move also closes the data popup, which
		 * TGraph's timer opens again once the mouse rests.
		 */
		private void setMousePosition(int nX, int nY) {
			for (Plotter objPlotter : getPanes()) {
				objPlotter.m_objChartPlotArea.m_nMouseX = nX;
				objPlotter.m_objChartPlotArea.m_nMouseY = (objPlotter == Plotter.this) ? nY : -1;
				objPlotter.m_bPopUpImageEnabled = false;
				objPlotter.m_objChartPlotArea.repaint();
				objPlotter.m_objYAxis.repaint();
			}
		}

		/** Row of the mouse over this pane, -1 when the mouse is elsewhere */
		int getMouseY() {
			return m_nMouseY;
		}

		protected void paintComponent(java.awt.Graphics objG) {
			try {
				int nWidth = getWidth();
				int nHeight = getHeight();
				if (nWidth <= 0 || nHeight <= 0) {
					return;
				}
				// The image is rebuilt when asked for or when the size changed; otherwise the cached
				// image is reused and only the layer that follows the mouse is drawn again.
				if (m_nCheckRepaint == 1 || m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
					if (m_objImage == null || m_objImage.getWidth() != nWidth || m_objImage.getHeight() != nHeight) {
						m_objImage = new java.awt.image.BufferedImage(nWidth, nHeight, java.awt.image.BufferedImage.TYPE_INT_RGB);
					}
					java.awt.Graphics2D objImageGraphics = m_objImage.createGraphics();
					paintChart(objImageGraphics, nWidth, nHeight);
					objImageGraphics.dispose();
					m_nCheckRepaint = 0;
				}
				objG.drawImage(m_objImage, 0, 0, null);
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
			objG.fillRect(0, 0, nWidth, nHeight);
			paintGrid(objG, nWidth, nHeight);
			if (!m_bPlotterHasData) {
				return;
			}
			try {
				m_objIndicatorObject.draw(objG, m_objDataVector, nWidth, nHeight, m_nStartIndex, m_nEndIndex, m_objIndicatorObject.getPeriod(), m_nPx, m_nPy, 1);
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
				for (int i = 0; i < m_objIndicatorConfigListVector.size(); i++) {
					try {
						Indicator objOverlay = m_objIndicatorConfigListVector.elementAt(i);
						objOverlay.computeCoordinates(objG, objData, nWidth, nHeight, m_nStartIndex, m_nEndIndex, objOverlay.getPeriod(), m_nPx, m_nPy, objOverlay.getType(), objTicks);
						objOverlay.draw(objG, objData, nWidth, nHeight, m_nStartIndex, m_nEndIndex, objOverlay.getPeriod(), m_nPx, m_nPy, (objOverlay == m_objIndicatorHighlightedForDelete) ? 0 : 1);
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
					int nRow = Math.round(objTicks.elementAt(i)[0]);
					objG.drawLine(0, nRow, nWidth, nRow);
				}
			}
			String[] objVertical = m_objMainFrameClass.m_nDrawGridVertical;
			if (m_bSetVerticalGridLinesFlag && objVertical != null) {
				for (int i = 0; i < objVertical.length; i++) {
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
					objX[i] = objTool.computeXCordinate(m_nPx, objIndex[i] - m_nStartIndex);
					objY[i] = GeneralMethods.computeYCoordinate(m_nPy, objLTP[i], m_nGlobalMin, m_nBaseValue, m_nDataScaleType, nHeight);
				}
				if (!bHandles) {
					objTool.drawTools(m_objMainFrameClass.getDataTickVector(), objG, objX, objY, m_nPx, m_nPy, m_nGlobalMin, bAllPoints, nWidth, nHeight,
							m_objBackGroundColor, m_objDefaultContrastColor, nPointsPlaced, Plotter.this);
				} else if (objTool instanceof ToolsAbstractClass) {
					ToolsAbstractClass objSelected = (ToolsAbstractClass) objTool;
					objSelected.m_objEllipseArray = GeneralMethods.selectionOfTool(objTool, objG, objSelected.m_objEllipseArray, m_objDefaultContrastColor,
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
			if (m_objToolRedrawOnMouseMove != null && !m_objToolsTickListVector.contains(m_objToolRedrawOnMouseMove)) {
				paintTool(objG, m_objToolRedrawOnMouseMove, !m_bToolState, m_bToolState ? m_nMouseClickCounter : m_objToolRedrawOnMouseMove.getNoOfPointsTool(), nWidth, nHeight, false);
			}
			if (m_objToolClass != null && m_objToolClass != m_objToolRedrawOnMouseMove && !m_objToolsTickListVector.contains(m_objToolClass)) {
				paintTool(objG, m_objToolClass, true, m_objToolClass.getNoOfPointsTool(), nWidth, nHeight, false);
			}
			if (m_objToolHighlightedSelect != null && m_objToolsTickListVector.contains(m_objToolHighlightedSelect)) {
				// the handles follow the selection, which can change without a full redraw
				paintTool(objG, m_objToolHighlightedSelect, true, 0, nWidth, nHeight, true);
			}
			Color objContrast = m_objDefaultContrastColor;
			if (m_bZoomFlag && m_bDrag && m_nZoomStartX >= 0 && m_nMouseX >= 0) {
				objG.setColor(new Color(objContrast.getRed(), objContrast.getGreen(), objContrast.getBlue(), 40));
				objG.fillRect(Math.min(m_nZoomStartX, m_nMouseX), 0, Math.abs(m_nMouseX - m_nZoomStartX), nHeight);
				objG.setColor(objContrast);
				objG.drawRect(Math.min(m_nZoomStartX, m_nMouseX), 0, Math.abs(m_nMouseX - m_nZoomStartX), nHeight - 1);
			}
			if (m_nMouseX < 0) {
				return;
			}
			objG.setColor(objContrast);
			// 0 cross, 1 vertical line, 2 circle, 3 none
			if (m_nCursorSetting == 0 || m_nCursorSetting == 1) {
				objG.drawLine(m_nMouseX, 0, m_nMouseX, nHeight);
			}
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
			int nBar = Math.round((float) Math.ceil(m_nMouseX / m_nPx)) - 1;
			Vector<Tick> objTicks = m_objMainFrameClass.m_bAsianChartFlag ? m_objMainFrameClass.m_objAsianChartDateVector : m_objMainFrameClass.m_objData;
			if (nBar < 0 || objTicks == null || m_nStartIndex + nBar >= objTicks.size() || m_nStartIndex + nBar >= m_objDataVector.size()) {
				return;
			}
			Vector<String> objLines = new Vector<String>();
			long nDateTime = objTicks.elementAt(m_nStartIndex + nBar).m_nDateTime;
			objLines.add(m_objCXAxis != null ? m_objCXAxis.timeInMills(nDateTime) : String.valueOf(nDateTime));
			String strValues = m_objIndicatorObject.valueAt(nBar, m_nStartIndex, m_nEndIndex - m_nStartIndex);
			if (strValues != null) {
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
				objG.drawString(objLines.elementAt(i), nBoxX + 4, nBoxY + 2 + (i + 1) * objMetrics.getHeight() - objMetrics.getDescent());
			}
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
