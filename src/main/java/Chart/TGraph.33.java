package Chart;
import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.reflect.Constructor;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.MouseInputAdapter;

public final class TGraph extends JPanel
    implements ActionListener, AdjustmentListener
{
	boolean m_bDeleteToolFlag = false;
	private boolean m_bDeleteIndicatorFlag = false;
	protected boolean m_bCopyToolFlag = false;
	protected JPanel m_objCenterPanel;
	protected ToolBarPanel m_objToolBarPanel;
	// Vector to hold the all indicator list.
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	// Vector to hold the all object created from IndicatorList Vector.
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	public ChartSetting m_objChartSetting;
	private Tools m_objToolSelected;
	private short m_nCurrentState = 0;
	protected boolean m_bCursorOption = false;
	protected boolean m_bIsDataLoaded;
	protected Plotter m_objSelectedPlotterForTool = null;
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
	protected java.lang.Boolean m_bCheckIfWebForSwingComponents = true;
	protected Timer m_objPopUpTimer;
	protected boolean m_bDataMenuPopMenuFlag = false;
	protected boolean m_bFutureScaleDataFlag = false;
	protected boolean m_bXANDYAxisLabelFlag = true;
	protected boolean m_bCutToolFlag = false;
	public boolean m_bAsianChartFlag = false;
	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData;

	

	

//---------------------------------------------------------------------------
	//
	// ListenMouseInputAdapter Class extends the behaviour of MouseInputAdapter. 
	// It catches the events like mouseClicked, mouseEntered, mouseExited, mouseMoved etc. 
	//---------------------------------------------------------------------------
	class ListenMouseInputAdapter extends MouseInputAdapter
	{
//---------------------------------------------------------------------------
		// mouseMoved gets the source Plotter JPanel from chartPlotArea. If user has clicked
		// on any of the tool from tool panel it sets the cursor and tracks the tool being drawn,
		// otherwise it highlights the tool under focus for select, delete, copy or cut.
		// Finally, when data is loaded, it repaints the plotters, the center panel and the X axis.
		//---------------------------------------------------------------------------
		public void mouseMoved(java.awt.event.MouseEvent event)
		{
			try
			{
				Object source = event.getSource();
				m_bfisrtRowValue = true;
				Plotter plotter = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
				Tools tools = null;
				if (m_objToolSelected != null)
				{
					m_bDataMenuPopMenuFlag = false;

					plotter.setCursorImage(m_objToolSelected.getIndicatorClassName() + ".png");
					plotter.m_objToolClass = null;
					plotter.m_objToolRedrawOnMouseMove = null;

					if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
							|| (m_objToolSelected instanceof BuySignal)
							|| (m_objToolSelected instanceof SellSignal)
							|| (m_objToolSelected instanceof TextTool) || (m_objToolSelected instanceof FibonacciTimeZones))
					{
						if (m_objToolSelected instanceof TextTool)
							plotter.setCursorImage(m_objToolSelected.getIndicatorClassName() + ".png");
						else plotter.setCursorImage("");
						// Moving onto another plotter with a single-panel tool selected drops the
						// partial drawing state kept on the previous plotter before the binding
						// moves to the new one.
						if (null == m_objSelectedPlotterForTool) m_objSelectedPlotterForTool = plotter;

						else
						{
							m_objSelectedPlotterForTool.m_bToolState = false;
							m_objSelectedPlotterForTool.m_nMouseClickCounter = 0;
							m_objSelectedPlotterForTool.m_objXCoordinate = null;
							m_objSelectedPlotterForTool.m_objYCoordinate = null;
							m_objSelectedPlotterForTool = plotter;
						}
						// The tool is redrawn on hover only while its state-list entry for the
						// current click step is 2; m_nCurrentState indexes that list, so it must
						// stay within the list's bounds.
						if (m_objToolSelected.getStateList()[m_nCurrentState] == 2 && m_objToolSelected.getStateCount() >= m_nCurrentState)
							plotter.setToolSelected(m_objToolSelected, event.getX(), event.getY());
					}
					else
					{
						if (m_objSelectedPlotterForTool != null && m_objSelectedPlotterForTool.equals(plotter))
							if (m_objToolSelected.getStateList()[m_nCurrentState] == 2 && m_objToolSelected.getStateCount() >= m_nCurrentState)
								m_objSelectedPlotterForTool.setToolSelected(m_objToolSelected, event.getX(), event.getY());
					}
					
				}
				else if (m_objToolSelected == null)
					{
						if (m_bSelectVar)
						{
							plotter.showCursor(event);
							if (plotter.m_objToolHighlightedSelect != null) m_bDataMenuPopMenuFlag = false;
						}
						plotter.m_nSelectionCount = 0;
						// A pending paste follows the mouse only while no data is loaded, as do
						// the delete, copy and cut cursors below.
						if (!m_bIsDataLoaded && plotter.m_objToolClass != null) tools = plotter.pasteCopiedTools(event.getX(), event.getY(), false);
						if (m_bDeleteToolFlag && !m_bIsDataLoaded)
						{
							plotter.setCursorImage("ToolDeleteActive.png");
							plotter.showHighlightedToolForDelete(event, false, false);
						}
						else if (m_bCopyToolFlag && !m_bIsDataLoaded)
						{
							copyCursorActiveInActive(plotter, tools);
							plotter.copyHighlightedTool(event, false, false);
						}
						else if (m_bCutToolFlag && !m_bIsDataLoaded)
						{
							cutCursorActiveInActive(plotter, tools);
							plotter.copyHighlightedTool(event, false, false);
						}
						else
						{
							/************* Magnet Mode *******************/
							if (!plotter.m_bMagnetActivated) plotter.setCursorDateAndValueForTool(event);
							else
							{
								if (null != m_objPopUpTimer)
								{
									// In magnet mode the popup timer is restarted on each move
									// while the data menu is enabled, which delays the popup until
									// the mouse rests.
									if ((m_bDataMenuPopMenuFlag)) m_objPopUpTimer.restart();
								}
							}
						}
					}
				if (m_bDeleteIndicatorFlag && m_objToolSelected == null) plotter.showHighlightedIndicatorForDelete(event, false, false);
				
				else
				{
					if (null != m_objPopUpTimer)
					{
						if ((m_bDataMenuPopMenuFlag)) m_objPopUpTimer.restart();
					}
				}

				// Repainting on hover happens only once some data is loaded, either regular ticks
				// or Asian chart dates.
				if ((m_objData.size() > 0) || (m_objAsianChartDateVector.size() > 0))
				{
					if (m_objNewPlotterIndicatorVector.size() > 0)
					{
						Plotter plotterTemp;
						Vector vector;
						// Plotters and indicator entries are matched by position, so both vectors
						// must stay the same length and in the same order.
						for (int i = 0; i < m_objNewPlotterVector.size(); i++)
						{
							plotterTemp = (Plotter)m_objNewPlotterVector.elementAt(i);
							vector = m_objNewPlotterIndicatorVector.elementAt(i).getNewPlotterIndicatorVector();
							// Chart type 2 passes true as the fifth argument of
							// callPaintOnMouseMove; every other type passes false.
							if (m_objNewPlotterIndicatorVector.elementAt(i).getChartType() == 2)
								plotterTemp.callPaintOnMouseMove(event.getX(), event.getY(), vector, ((Plotter)(((Plotter.ChartPlotArea)(source)).getParent())).equals(
										plotterTemp) ,true, i,plotterTemp);
							else
								plotterTemp.callPaintOnMouseMove(event.getX(), event.getY(), vector,
										((Plotter)(((Plotter.ChartPlotArea)(source)).getParent())).equals(plotterTemp),false,i,plotterTemp);
						}
					}
					m_objCenterPanel.repaint();
					m_objCXAxis.repaint();
					commonDataWindowMessage(false);
				}
				// Moving Cross Hair From one Panel to other
				if (!m_bShfflePanelCursorOne)
				{
					if(plotter.m_objIndicatorObject instanceof LTPChart)
					{
						if(m_bShfflePanelCursorTwo)
					{
						plotter.setCursorImage("PanelShuffle.png");
					}
					else
						{
							Cursor c = new Cursor(Cursor.DEFAULT_CURSOR);
							plotter.setCursor(c);
						}
					}
					else
					{
						plotter.setCursorImage("PanelShuffle.png");
					}
				}
				else
				{
					for (int i = 0; i < m_objNewPlotterVector.size(); i++)
					{
						Plotter plotterTemp = (Plotter)m_objNewPlotterVector.elementAt(i);
						Cursor c = new Cursor(Cursor.DEFAULT_CURSOR);
						plotterTemp.setCursor(c);
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("MouseMoved");
			}
		}

		//---------------------------------------------------------------------------
		// mouseClicked gets the source of Plotter JPanel from chartPlotArea and checks if the 
		// event is right click or left click. Based on the type of click, tools can be drawn,
		// zooming can be performed or popup menu can be displayed. 
		//---------------------------------------------------------------------------
		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			try
			{
				// Focus is grabbed only when m_bCheckIfWebForSwingComponents is false. It is a
				// Boolean object, so it must not be null.
				if (!m_bCheckIfWebForSwingComponents) grabFocus();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				// Button 1 is the left button. Its order matters: tool drawing first, then zoom,
				// then delete, copy or cut, then the double-click configuration menu, then plain
				// selection.
				if (event.getButton() == 1)
				{
					Plotter plotterTemp = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());

					if (m_objToolSelected instanceof ForeCast && (!(plotterTemp.m_objIndicatorObject instanceof LTPChart)) && (!(plotterTemp.m_objIndicatorObject instanceof HeikenAshiChart)) && (!(plotterTemp.m_objIndicatorObject instanceof Price)))
					{
						// ForeCast applies only to LTP, Heiken Ashi and Price plotters. On any
						// other plotter a message is shown and the click is consumed.
						JOptionPane.showMessageDialog(null, TGraph.this.getStringToCorrespondingKey("ForeCast") + " tool is not applicable on " + TGraph.this.getStringToCorrespondingKey(((GeneralConfigFrameInterface)plotterTemp.m_objIndicatorObject).getIndicatorClassName()));
						return;
					}
					if (m_objToolSelected != null)
					{
						plotterTemp = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
						m_objDeleteTool = plotterTemp;
						if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
								|| (m_objToolSelected instanceof BuySignal)
								|| (m_objToolSelected instanceof SellSignal))
						{

							// Single-panel tools stay bound to the first plotter clicked. Clicks
							// on any other plotter are ignored until the tool is finished or
							// reset.
							if (null == m_objSelectedPlotterForTool) m_objSelectedPlotterForTool = plotterTemp;
							else if (!m_objSelectedPlotterForTool.equals(plotterTemp)) return;
						}
						else
						{
							if (m_objSelectedPlotterForTool != null)
							{
								if (!m_objSelectedPlotterForTool.equals(plotterTemp))
									return;
							}
							else m_objSelectedPlotterForTool = plotterTemp;
						}
						// m_nCurrentState counts the clicks placed for the selected tool. It is
						// increased before the state list is read, so after the first click it is
						// 1, and that is when the tool's properties are loaded.
						m_nCurrentState++;
						if (m_nCurrentState == 1)
						{
							try
							{
								loadProperties();
								((ToolsAbstractClass)m_objToolSelected).specialCaseVariables();

							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						// The tool is finished when this click's state is 1 and the click count
						// equals the tool's state count. For example, with a state count of 2, the
						// second click completes it and every per-plotter drawing field is
						// cleared.
						if (m_objToolSelected.getStateList()[m_nCurrentState] == 1 && m_objToolSelected.getStateCount() == m_nCurrentState)
						{
							plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());
							plotterTemp.m_objToolsTickListVector.addElement((Tools)m_objToolSelected);
							if ((m_objToolSelected instanceof TextTool))
							{
								((GeneralConfigFrameInterface)m_objToolSelected).setGeneralConfigPanel(plotterTemp);
								}
							plotterTemp.start();
							m_nCurrentState = 0;
							plotterTemp.m_nMouseClickCounter = 0;
							plotterTemp.m_bToolState = false;
							plotterTemp.m_objXCoordinate = null;
							plotterTemp.m_objYCoordinate = null;
							
							// With m_bCursorOption set, drawing stops after one tool. Otherwise a
							// fresh instance of the same tool class is built so the next click
							// starts a new drawing.
							if (m_bCursorOption)
							{
								resetToolDrawing();
								plotterTemp.start();
								return;
							}
							else
							{							
							try
							{
								// The tool class is found by name in package Chart and needs a
								// constructor that takes this TGraph. If reflection fails, the old
								// tool instance stays selected, but m_objSelectedPlotterForTool is
								// still cleared.
								Class classObject = Class.forName("Chart." + m_objToolSelected.getIndicatorClassName());
								Constructor constructor = classObject.getDeclaredConstructor(new Class[] { TGraph.this.getClass() });
								m_objToolSelected = (Tools)constructor.newInstance(new Object[] { TGraph.this });
								if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
										|| (m_objToolSelected instanceof BuySignal)
										|| (m_objToolSelected instanceof SellSignal))
									plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());

							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							m_objSelectedPlotterForTool = null;
						}
						}
						else if (m_objToolSelected.getStateList()[m_nCurrentState] == 1 && m_objToolSelected.getStateCount() > m_nCurrentState)
						{
							plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());
							plotterTemp.m_nMouseClickCounter++;
							plotterTemp.start(false);
							m_nCurrentState++;
						}
					}
					// Zoom and select highlighting are driven from the first plotter. The vector
					// must not be empty here, or firstElement throws and the whole click is
					// dropped by the catch below.
					Plotter plotter = m_objNewPlotterVector.firstElement();
					if (m_objToolSelected != null) plotter.showHighlightedToolForSelect(event, event.getX(), event.getY(), false, true);

					int size = m_objData.size();
					int[] nIndex = null;
					// On an Asian chart the usable range is the size of the Asian date vector
					// rather than m_objData.
					if (m_bAsianChartFlag) size = m_objAsianChartDateVector.size();
					if (size > 0 && plotter.getZoomFlag())
					{
						if (m_objNewPlotterVector.size() > 0)
						{
							Plotter plotterZoom;
							for (int i = 0; i < m_objNewPlotterVector.size(); i++)
							{
								plotterZoom = (Plotter)m_objNewPlotterVector.elementAt(i);
								// Only the last plotter with zoom on supplies the index pair. A
								// drag lying wholly beyond the data, where both ends are at or
								// past size, is ignored.
								if (plotterZoom.getZoomFlag()) nIndex = (int[])plotterZoom.callZoomOnMouseDrag(event.getX(), event.getY());
							}
							if (nIndex != null)
								if (nIndex[0] >= size && nIndex[1] >= size) return;
						}
						if (!plotter.m_bDrag && plotter.getZoomFlag())
						{
							if (null != nIndex && nIndex.length > 1)
							{
								m_nStartIndex = nIndex[0];
								m_nEndIndex = nIndex[1];
								// The zoom window is clamped to 0..size before the scrollbar is
								// updated. For example, with size 100 and a drag giving -5..120,
								// the window becomes 0..100.
								if (m_nEndIndex > size) m_nEndIndex = size;
								if (m_nStartIndex < 0) m_nStartIndex = 0;
								scroll_Value_Update(true);
							}
						}
					}
					Plotter plotterMouseCLicked = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
					m_objDeleteTool = plotterMouseCLicked;
					if (m_bFutureScaleDataFlag && m_bDeleteToolFlag)
					{
						if (plotterMouseCLicked.m_objToolsTickListVector.size() > 0)
						{
							for (int i = 0; i < plotterMouseCLicked.m_objToolsTickListVector.size(); i++)
								plotterMouseCLicked.m_objToolHighlighted = plotterMouseCLicked.m_objToolsTickListVector.elementAt(i);
						}
					}
					if (m_objToolSelected == null)
					{
						if (m_bDeleteToolFlag) plotterMouseCLicked.showHighlightedToolForDelete(event, true, false);
						if ((plotterMouseCLicked.m_objToolHighlighted instanceof PriceRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof DateRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof DateAndPriceRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof ForeCast))
						{
						}
						else
						{
							if (m_bCopyToolFlag)
							{
								if (plotterMouseCLicked.m_objToolHighlighted != null) plotterMouseCLicked.copyHighlightedTool(event, true, false);
								else
								{
									if (plotterMouseCLicked.m_objToolClass != null) plotterMouseCLicked.pasteCopiedTools(event.getX(), event.getY(), true);
								}
							}
							if ((m_bCutToolFlag))
							{
								if ((plotterMouseCLicked.m_objToolHighlighted) != null)
								{
									plotterMouseCLicked.copyHighlightedTool(event, true, false);
									plotterMouseCLicked.m_objToolHighlighted.generalizeFrameDispose();
								}
								else
								{
									if (plotterMouseCLicked.m_objToolClass != null) plotterMouseCLicked.pasteCopiedTools(event.getX(), event.getY(), true);
								}
								if (plotterMouseCLicked.m_objToolClass == null)
								{
									plotterMouseCLicked.m_objToolRedrawOnMouseMove = null;
									plotterMouseCLicked.m_objToolsTickListVector.remove(plotterMouseCLicked.m_objToolClass);
								}
							}
						}
					}
					if (m_bDeleteIndicatorFlag && m_objToolSelected == null) plotterMouseCLicked.showHighlightedIndicatorForDelete(event, true, false);
					if (event.getClickCount() == 2)
					{
						// A double-click opens the configuration popup only when no tool is being
						// drawn or pasted and no scanner item is highlighted.
						if (m_objToolSelected == null && plotter.m_objToolClass == null && m_objScannerHighlighted == null)
						{
							m_bConfigFlag = true;
							plotterMouseCLicked.showPopMenu(event);
						}
					}
					// A plain click with no tool or mode active switches to select mode and
					// highlights the tool under the cursor.
					if (m_objToolSelected == null && !m_bCopyToolFlag && !m_bCutToolFlag && !m_bDeleteToolFlag && !plotter.getZoomFlag())
					{
						resetToolDrawing();
						m_bSelectVar = true;
						plotterMouseCLicked.showHighlightedToolForSelect(event, event.getX(), event.getY(), true, false);
						plotterMouseCLicked.start(true);
					}
				}
				if (event.getButton() == MouseEvent.BUTTON3)
				{

					Plotter plotter = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
					// Right-click shows the popup only in idle, non-zoom state. Otherwise it
					// cancels the drawing in progress and restores popup visibility.
					if (null == m_objToolSelected && !m_objNewPlotterVector.firstElement().getZoomFlag() && (m_bShowHidePopUp))
					{
						// Show Popup Menu for Indicators if no tool is selected
						if (plotter.m_objToolClass == null) plotter.showPopMenu(event);
						if (m_bSelectVar)
						{
							resetToolDrawing();
							plotter.showHighlightedToolForSelect(event, event.getX(), event.getY(), false, true);
						}
						else if(m_bDeleteToolFlag)
						{
							plotter.showHighlightedToolForDelete(event, false, true);
						}
						else if (m_bCopyToolFlag || m_bCutToolFlag) plotter.copyHighlightedTool(event, false, true);
						else if (m_bDeleteIndicatorFlag) plotter.showHighlightedIndicatorForDelete(event, false, true);
					}
					else
					{
						resetToolDrawing();
						if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) m_bDataMenuPopMenuFlag = true;
						else m_bDataMenuPopMenuFlag = false;

						// m_nReplaceWithPanel is set from m_nReplacePanel before shufflePanel
						// runs.
						if (m_bShowHideflag && m_objToolSelected != null)
						{
							m_nReplaceWithPanel = m_nReplacePanel;
							shufflePanel();
							m_bShowHideflag = true;
						}
						m_bShowHidePopUp = true;
						plotter.start();
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		public void mouseEntered(MouseEvent event)
		{
			m_bMouseIN = true;

			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) m_bDataMenuPopMenuFlag  = true;
			m_bXANDYAxisLabelFlag = true;
		}

		public void mouseExited(MouseEvent event)
		{
			try
			{
				m_bMouseIN = false;
				m_bDataMenuPopMenuFlag = false;
				m_bXANDYAxisLabelFlag = false;
				repaint();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}
	
//-----------mouseWheelMoved----------------
	//
	// mouseWheelMoved gets the event and checks if the wheel is rotated up or down. Based on the mouse
	// scroll value, scrolling of the chart can be performed
	//-------------------------------------------
	class ToolBarPanelMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent mwe)
		{

			try
			{
				// Wheel scrolling needs loaded data. The event is consumed so the wheel does not
				// also scroll an enclosing pane.
				if (m_objData.size() <= 0) return;
				
					// A positive rotation (wheel toward the user) calls upScroll only while the
					// down button is enabled; a negative rotation calls downScroll only while the
					// up button is enabled.
					if (mwe.getWheelRotation() > 0)
					{
						if (m_objToolBarPanel.m_objDownScrollButton.isEnabled()) m_objToolBarPanel.upScroll();
					}
					if (mwe.getWheelRotation() < 0)
					{
						if (m_objToolBarPanel.m_objUpScrollButton.isEnabled()) m_objToolBarPanel.downScroll();
					}
					mwe.consume();

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	boolean m_bSelectVar = false;
	boolean m_bConfigFlag = false; //This Flag check is the Popup menu is for configuration or drawing
	boolean m_bMouseIN;

	protected boolean m_bShfflePanelCursorOne = true;
	protected boolean m_bShfflePanelCursorTwo = true;
	protected int m_nReplaceWithPanel;
	protected int m_nReplacePanel;
	protected boolean m_bfisrtRowValue = true;
	protected boolean m_bShowHidePopUp = true;
	protected boolean m_bShowHideflag = true;

	Plotter m_objDeleteTool;

	private HarmonicsInterface m_objScannerHighlighted =null;
}
