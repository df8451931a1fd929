package Chart;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

	protected CXAxis m_objCXAxis;
	protected Vector<Tick> m_objData; // Data Tick collection
	private boolean m_bGetTick = false;
	protected JPanel m_objCenterPanel;
	protected boolean m_bPXChangedAfterDragOnXAxis = true;
	protected ToolBarPanel m_objToolBarPanel;
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
	protected boolean m_bDataMenuPopMenuFlag = false;

	private int m_nMouseClickAtXAxisForDrag;
	private int m_nPreviousMouseXOnXAxisDrag;

	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
	protected double m_nPercentageOfChartPlotAfterDrag = 95;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDragSave = 0;
	private int m_nWidthDuringPxChanged = 0;

	public short m_nChartType;

	boolean m_bSelectFlag = false;

	public boolean m_bAsianChartFlag = false;

	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
	protected Indicator m_objAsianNewPlotterIndicator = null;

	// Shuffle panels
	protected boolean m_bShufflePanel = true;
	protected boolean m_bShfflePanelOne = true;
	protected boolean m_bShffleEquityCurvePanelOne = true;
	protected boolean m_bShffleBacktestPositionsPanelOne = true;
	protected boolean m_bShfflePanelCursorOne = true;
	protected boolean m_bShfflePanelCursorTwo = true;
	protected int m_nReplaceWithPanel;
	protected boolean m_bClrearList = true;

	/**
	 * Handles mouse press, drag and release on the chart plot area and the
	 * X axis.
	 */
	class XAxisMouseInputAdapter extends MouseInputAdapter
	{
		/**
		 * Called when the mouse is pressed on the TGraph Instance
		 */
		public void mousePressed(MouseEvent mouseEvent)
		{
			try
			{
				m_nMouseClickAtXAxisForDrag = mouseEvent.getX();
				m_nPreviousMouseXOnXAxisDrag = m_nMouseClickAtXAxisForDrag;

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Called when the mouse is dragged on the TGraph Instance
		 */
		public void mouseDragged(MouseEvent mouseEvent)
		{
			try
			{
				// Returning if the source class is CXAxis to avoid unwanted
				// calculation
				if (mouseEvent.getSource() instanceof CXAxis)
				{
					return;
				}

				// The drag source is expected to be a chart plot area whose parent is a Plotter.
				// Any other source throws here and is caught below.
				Plotter l_objPlotter = (Plotter) ((Plotter.ChartPlotArea) mouseEvent
						.getSource()).getParent();

				if (m_bSelectFlag)
				{
					GeneralMethods.dragged(mouseEvent.getX(), mouseEvent.getY(),
							l_objPlotter.m_nStartIndex, l_objPlotter,
							l_objPlotter.m_nPx, l_objPlotter.m_nPy,
							l_objPlotter.m_objMainFrameClass);
				}
				else
				{
					int l_nVectorSize = m_objData.size();
					// Asian charts take their size from the date vector
					if (m_bAsianChartFlag)
					{
						l_nVectorSize = m_objAsianChartDateVector.size();
					}
					if (l_nVectorSize > 0)
					{
						double l_nZname = 1e-18;
						double l_dJ = 0;

						int l_nWidthOnXaxisForDrag = m_objCXAxis.getWidth();

						int l_nEndIndexTemp = m_nEndIndex;

						// Zoom step is a quarter of the visible range, minus the start index. For
						// example, start 0 and end 100 give a shift of 25, which leaves 75 bars
						// shown.
						int l_nShift = (int) ((l_nEndIndexTemp - m_nStartIndex) / 4)
								- m_nStartIndex;

						// Fewer than four bars would remain, so the step falls back to half of the
						// range.
						if (l_nEndIndexTemp - l_nShift <= 3)
						{
							l_nShift = (int) ((l_nEndIndexTemp - m_nStartIndex) / 2)
									- m_nStartIndex;
						}
						// At most one bar would remain, so the step widens to the whole range
						// minus the start index.
						if (l_nEndIndexTemp - l_nShift <= 1)
						{
							l_nShift = (l_nEndIndexTemp - m_nStartIndex)
									- m_nStartIndex;
						}

						m_objCXAxis.setCursor(Cursor
								.getPredefinedCursor(Cursor.HAND_CURSOR));
						double l_nX = Math
								.abs(Math
										.abs(m_nMouseClickAtXAxisForDrag)
										- Math
												.abs(mouseEvent
														.getX()));
						// Drag distance as a percentage of the axis width, scaled down by 8
						l_dJ = (l_nX * 1d) / l_nWidthOnXaxisForDrag * 100d;

						l_dJ = l_dJ / 8d;

						// Leftward drag further than 10 px from the press point. Smaller movements
						// are ignored.
						if (m_nPreviousMouseXOnXAxisDrag > mouseEvent.getX()
								&& (l_nX*1d) > 10.0d)
						{
							// When the last bar is already shown, dragging left shrinks the plot
							// width instead of scrolling.
							if (m_nEndIndex == l_nVectorSize)
							{
								// A width from an earlier drag keeps shrinking. Otherwise the
								// shrink starts from the full axis width.
								if (m_bPXChangedAfterDragOnXAxis)
								{
									m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag
											- (int) ((l_nWidthOnXaxisForDrag * l_dJ) / 100f);
								}
								else
								{
									m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag
											- (int) ((l_nWidthOnXaxisForDrag * l_dJ) / 100f);
								}

								m_bPXChangedAfterDragOnXAxis = true;
								m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
								int l_nOffset = 0;
								// Asian charts use no plotter offset. Other charts read it from
								// the first plotter, which must exist.
								if (!m_bAsianChartFlag)
								{
									l_nOffset = m_objNewPlotterVector.get(0)
											.getPlotterOffset();
								}

								// The shift is made positive before it is used as a start index.
								if (l_nShift < 0)
								{
									l_nShift = l_nShift * -1;
								}

								// The X scale is pixels per bar: the plot width divided by the
								// shown bar count plus the offset.
								if (m_bPXChangedAfterDragOnXAxis
										&& m_nEndIndex == l_nVectorSize)
									getXAxisToPlot(
											l_nShift,
											l_nEndIndexTemp,
											m_objData,
											-1,
											(float) m_nWidthOfChartPlotAreaAfterXAxisDrag
													/ (l_nEndIndexTemp
															- l_nShift + l_nOffset),
											false);
								else
									getXAxisToPlot(
											l_nShift,
											l_nEndIndexTemp,
											m_objData,
											-1,
											(float) m_objCXAxis.getWidth()
													/ (l_nEndIndexTemp
															- l_nShift + l_nOffset),
											false);

							}
							else if (m_nEndIndex < l_nVectorSize)
							{
								// Scroll amount in bars is the visible range times the percentage.
								// For example, 200 bars at 1.25% is 2.5 bars. It is never less
								// than one bar, so a slow drag still moves the chart.
								double l_nShift1 = (m_nEndIndex - m_nStartIndex)
										* (double) l_dJ / 100d;

								if (l_nShift1 < 1)
								{
									l_nShift1 = 1;
								}
								// Start and end move together, so the visible range stays the same
								// length.
								m_nStartIndex = (int) (m_nStartIndex + l_nShift1);
								m_nEndIndex = (int) (m_nEndIndex + l_nShift1);

							}

							// A single-bar series is not redrawn after a drag.
							if (l_nVectorSize != 1)
								update_Chart_After_Drag_On_X_Axis();
						}
						else if (m_nPreviousMouseXOnXAxisDrag < mouseEvent
								.getX() && (l_nX*1d) > 10.0d)
						{
							// Rightward drag. When no width was set by an earlier shrink, the full
							// axis width is the baseline.
							if (!m_bPXChangedAfterDragOnXAxis)
							{
								m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag;
							}

							// Only a plot shrunk at the end of the data grows back. Otherwise the
							// chart scrolls back in time.
							if (m_nEndIndex >= l_nVectorSize && m_nWidthOfChartPlotAreaAfterXAxisDrag 
									!= l_nWidthOnXaxisForDrag)
							{
								if (m_nEndIndex == l_nVectorSize
										&& m_bPXChangedAfterDragOnXAxis)
								{
									l_nEndIndexTemp = m_nEndIndex;
									int l_nStartIndexTemp = m_nStartIndex
											+ (int) ((l_nEndIndexTemp - m_nStartIndex) / 4);
									
									if (l_nEndIndexTemp - l_nStartIndexTemp <= 3
											&& l_nEndIndexTemp
													- l_nStartIndexTemp > 2)
									{
										l_nStartIndexTemp = m_nStartIndex
												+ (int) ((l_nEndIndexTemp - m_nStartIndex) / 2);
									}
									else if (l_nEndIndexTemp
											- l_nStartIndexTemp <= 2)
									{
										l_nStartIndexTemp = m_nStartIndex
												+ (l_nEndIndexTemp - m_nStartIndex);
									}
									int l_nOffset = 0;
									if (!m_bAsianChartFlag)
									{
										l_nOffset = m_objNewPlotterVector.get(0)
												.getPlotterOffset();
									}

									// Width grows by the drag percentage of the current width and
									// is capped at the axis width.
									if (m_nWidthOfChartPlotAreaAfterXAxisDrag < l_nWidthOnXaxisForDrag)
									{
										m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag
												+ (int) ((m_nWidthOfChartPlotAreaAfterXAxisDrag * l_dJ) / 100f);

										if (m_nWidthOfChartPlotAreaAfterXAxisDrag > l_nWidthOnXaxisForDrag)
											m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag;

										m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
									}
									else if (m_nWidthOfChartPlotAreaAfterXAxisDrag 
											== l_nWidthOnXaxisForDrag)
									{
										m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthDuringPxChanged;
									}

									if (l_nStartIndexTemp < 0)
									{
										int l_nStartIndexPlotter = l_nShift * -1;
									}

									if (m_bPXChangedAfterDragOnXAxis
											&& m_nEndIndex == l_nVectorSize)
										getXAxisToPlot(
												l_nShift,
												l_nEndIndexTemp,
												m_objData,
												-1,
												(float) m_nWidthOfChartPlotAreaAfterXAxisDrag
														/ (l_nEndIndexTemp
																- l_nShift + l_nOffset),
												false);
									else
										getXAxisToPlot(
												l_nShift,
												l_nEndIndexTemp,
												m_objData,
												-1, (float) m_objCXAxis
														.getWidth()
														/ (l_nEndIndexTemp
																- l_nShift + l_nOffset),
												false);
								}
							}
							else
							{
								double l_nShift1 = (m_nEndIndex - m_nStartIndex)
										* (double) l_dJ
										/ 100d;
								if (l_nShift1 < 1)
									l_nShift1 = 1;
								// At the first bar only the end index moves back, which narrows
								// the view instead of scrolling past zero.
								if (m_nStartIndex > 0)
								{
									m_nStartIndex = (int) (m_nStartIndex - l_nShift1);
									m_nEndIndex = (int) (m_nEndIndex - l_nShift1);
								}
								else
								{
									m_nEndIndex = (int) (m_nEndIndex - l_nShift1);
								}

							}
							if (l_nVectorSize != 1)
								update_Chart_After_Drag_On_X_Axis();
						}
						// The previous X is updated only when there is data, so drag direction is
						// always judged against the last handled event.
						m_nPreviousMouseXOnXAxisDrag = mouseEvent.getX();
					}
					else
					{
						System.out.println("Drag on XAxis...");
					}
				}
				commonDataWindowMessage(false);

				if (m_nChartType == 10002)
				{
					setFirstValue();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		/**
		 * Called when the mouse is released on the TGraph instance
		 */
		public void mouseReleased(MouseEvent mouseEvent)
		{
			try
			{
				m_objCXAxis
						.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				m_bSelectFlag = false;
				TGraph.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				if (mouseEvent.getButton() == MouseEvent.BUTTON1)
				{
					if (!m_bShufflePanel)
					{
						Plotter l_objPlotter = (Plotter) ((Plotter.ChartPlotArea) mouseEvent
								.getSource()).getParent();

						if (l_objPlotter.m_objIndicatorObject instanceof LTPChart)
						{
							// Each of these messages is shown once. The flag stays false until a
							// panel that can be shuffled is released on.
							if (m_bShfflePanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"LTP Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShfflePanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else if(l_objPlotter.m_objIndicatorObject instanceof EquityCurve)
						{						
							if (m_bShffleEquityCurvePanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"EquityCurve Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShffleEquityCurvePanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else if(l_objPlotter.m_objIndicatorObject instanceof BackTestPositions)
						{						
							if (m_bShffleBacktestPositionsPanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"BackTestPositions Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShffleBacktestPositionsPanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else
						{
							// The last plotter that shares the released indicator becomes the
							// panel to swap with.
							for (int i = 0; i < m_objNewPlotterVector.size(); i++)
							{
								if (l_objPlotter.m_objIndicatorObject == m_objNewPlotterVector
										.get(i).m_objIndicatorObject)
									m_nReplaceWithPanel = i;
							}
							// A successful shuffle re-arms all the "cannot be shuffled" messages.
							m_bShffleEquityCurvePanelOne = true;
							m_bShffleBacktestPositionsPanelOne = true;
							m_bShfflePanelOne = true;
							shufflePanel();
							m_bClrearList = true;
							m_bShfflePanelCursorTwo = true;
						}
					}
				}

				TGraph.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Enables the pop-up image on every plotter while the data menu pop-up
	 * flag is set.
	 */
	class PopUpTimerListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			if (m_bDataMenuPopMenuFlag)
			{
				for (int i = 0; i < m_objNewPlotterVector.size(); i++)
				{
					m_objNewPlotterVector.elementAt(i)
							.setPopUpImageEnabledFlag(true);
				}

				m_objCenterPanel.repaint();
			}
		}
	}

	/**
	 * Refills the toolbar panel when it is resized.
	 */
	class ToolbarComponentAdapter extends ComponentAdapter
	{
		public void componentResized(ComponentEvent mouseEvent)
		{
			m_objToolBarPanel.fillToolbarPanel();
		}
	}

	/**
	 * Replots the plotters and the X axis when the plotter container is resized.
	 */
	class PlotterContainerComponentAdapter extends
			ComponentAdapter
	{
		public void componentResized(ComponentEvent mouseEvent)
		{
			// Nothing is replotted until tick data has been loaded.
			if (!m_bGetTick)
				return;

			int l_nSizeData = m_objData.size();
			// Asian charts take their size from the date vector
			if (m_bAsianChartFlag)
				l_nSizeData = m_objAsianChartDateVector.size();

			if (m_objNewPlotterIndicatorVector.size() > 0)
			{
				for (int i = 0; i < m_objNewPlotterVector.size(); i++)
				{
					Plotter l_objPlotter = m_objNewPlotterVector
							.elementAt(i);
					Indicator l_objNewPlotterIndicator = m_objNewPlotterIndicatorVector
							.elementAt(i);

					if (m_bPXChangedAfterDragOnXAxis || m_bAsianChartFlag)
					{
						// The plot uses the configured percentage of the plot area width. For
						// example, 95% of 1000 px is 950 px.
						m_nWidthOfChartPlotAreaAfterXAxisDrag = (int) (m_nPercentageOfChartPlotAfterDrag / 100f * l_objPlotter.m_objChartPlotArea
								.getWidth());
						m_nWidthOfChartPlotAreaAfterXAxisDragSave = m_nWidthOfChartPlotAreaAfterXAxisDrag;
					}

					// Plotters and indicators are matched by index, so the two vectors must stay
					// the same length and order.
					l_objPlotter.getDataToPlot(l_objNewPlotterIndicator
							.getNewPlotterIndicatorVector());
					l_objPlotter.setCheckRepaint(1);
				}
				m_objCenterPanel.repaint();
			}

			if (l_nSizeData > 0 && m_objCXAxis != null)
			{
				int l_nStartIndexX = -1;
				int l_nEndIndexX = (int) (m_nEndIndex - m_nStartIndex);
				int l_nOffset = 0;

				// This reduces to: an Asian chart that is not a RangeBar with more than one bar.
				// One bar is dropped from the count used for scaling.
				if (((!m_bAsianChartFlag)
						|| !(m_objAsianNewPlotterIndicator instanceof RangeBar))
						&& (m_bAsianChartFlag && l_nEndIndexX > 1))
					l_nEndIndexX--;

				// The plotter offset applies only to non-Asian charts that are not RangeBar.
				if ((!m_bAsianChartFlag)
						&& (!(m_objAsianNewPlotterIndicator instanceof RangeBar)))
				{
					l_nOffset = m_objNewPlotterVector.get(0).getPlotterOffset();
				}

				// The shrunken width is used only while the view ends at the last bar. Otherwise
				// the full axis width sets the scale.
				if (m_bPXChangedAfterDragOnXAxis && m_nEndIndex == l_nSizeData)
				{
					getXAxisToPlot(m_nStartIndex, m_nEndIndex, m_objData,
							l_nStartIndexX, (float) (m_nWidthOfChartPlotAreaAfterXAxisDrag)
									/ (l_nEndIndexX + l_nOffset), true);
				}
				else if (m_objData.size() >= m_nEndIndex)
				{
					getXAxisToPlot(m_nStartIndex, m_nEndIndex, m_objData,
							l_nStartIndexX, (float) (m_objCXAxis.getWidth())
									/ (l_nEndIndexX + l_nOffset), true);
				}
				m_objCXAxis.setCheckRepaint(1);

				m_objCXAxis.start();
			}
		}
	}
}
