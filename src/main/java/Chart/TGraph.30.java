package Chart;
import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;
import javax.swing.JPanel;

/**
 * Chart panel that holds one Plotter per indicator in m_objCenterPanel, sharing a single x axis,
 * tick data and a visible index range.
 */
public final class TGraph extends JPanel implements ActionListener,AdjustmentListener
{
	protected CXAxis m_objCXAxis;
	/**
	 * Tick data shared by every plotter; an empty vector disables wheel zooming.
	 */
	protected Vector<Tick> m_objData;
	private ListenMouseInputAdapter m_objListenMouseInputAdapter;
	protected JPanel m_objCenterPanel;
	public JPanel m_objConfigurationButtonPanel;
	/**
	 * Kept parallel to m_objNewPlotterVector: the indicator at index i is drawn by the plotter at
	 * index i, so both vectors must be reordered together.
	 */
	public Vector <Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public Vector <Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	public ChartSetting m_objChartSetting;
	private Tools m_objToolSelected;
	private boolean m_bCheckWhetherMaximized = false;
	protected NumberFormat m_objNumberFormat;
	private int m_nStateCountOfMagnetButton = 0;
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
	protected ProBacktestCreation m_objProBacktestCreation;
	private CProbackTestClass m_objCProbackTestClass;
	public short m_nChartType;
	KeyAdapter xAxisKeyAdapter;
	protected boolean m_bShufflePanel = true;
	protected boolean m_bShfflePanelCursorOne = true;
	/**
	 * Index of the panel to move, or to close when m_bCloseShuffle is set; it must be a valid
	 * index into both plotter and indicator vectors.
	 */
	protected int m_nReplaceWithPanel;
	/**
	 * Index of the panel that m_nReplaceWithPanel is swapped with.
	 */
	protected int m_nReplacePanel;
	protected int m_nShuffleButtonCount = 0;
	public Panel m_objSouthMainPanel;
	public PerformanceGridPanel m_objNewPanel;
	protected boolean m_objPanelHide= true;
	protected boolean m_bCloseShuffle =  false;
	protected boolean m_bPerformanceOldTemplateOne = false;
	boolean m_bExpressionTemp = false;
	protected boolean m_bCtrlMouseDragFlag = true;
	boolean m_bPerfExpressionTemp = false;

	// Zooms the chart in or out when the mouse wheel is turned over a plot area
	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		@Override
		public void mouseWheelMoved(MouseWheelEvent objMouseWheelEvent)
		{
			try
			{
				// An empty data set returns here, before the data window update and the 10002
				// first-value refresh below.
				if(TGraph.this.m_objData.size() <= 0)
				{
					return;
				}
				// A positive rotation (wheel toward the user) zooms out, a negative one zooms in,
				// and zero does neither but still repaints.
				if(objMouseWheelEvent.getWheelRotation() > 0)
				{
					TGraph.this.zoomMinusEvent();
				}
				if(objMouseWheelEvent.getWheelRotation() < 0)
				{
					TGraph.this.zoomPlusEvent();
				}
				TGraph.this.m_objCXAxis.repaint();
				objMouseWheelEvent.consume();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// Runs even when zooming threw, so the data window follows whatever range was reached.
			TGraph.this.commonDataWindowMessage(false);
			// Only chart type 10002 refreshes the performance grid's first values after a zoom.
			if(TGraph.this.m_nChartType == 10002)
			{
				TGraph.this.setFirstValue();
			}
		}
	}
	
	/**
	 * Handles the end of a panel shuffle: either closes shuffle mode or swaps the two panels at
	 * m_nReplacePanel and m_nReplaceWithPanel, then restyles and reloads every plotter.
	 */
	protected void shufflePanel()
	{
		try
		{
			// When the flag is false, one call only re-arms it and changes nothing else, so a
			// shuffle needs a later call with the flag true.
			if(m_bCtrlMouseDragFlag)
			{
				if(m_bCloseShuffle){
					for(int i=0;i<m_objNewPlotterVector.size();i++){
						m_objNewPlotterVector.get(i).m_objMinMaxButtonpanel.m_objShuffleButton.setEnabled(true);
					}
					// Backtest condition indices are remapped only when no drawing tool is active
					// and a backtest exists.
					if(m_objToolSelected == null){
					if(m_objCProbackTestClass!=null){
						closestudyProBackTest();
					}
					}
					m_bCloseShuffle=false;
				}else{
					Plotter plotter;// plotters at m_nReplacePanel and m_nReplaceWithPanel are swapped
					if(m_objToolSelected == null){
					if(m_objCProbackTestClass!=null){
						// Runs before the vectors are swapped, while m_nReplacePanel and
						// m_nReplaceWithPanel still name the original positions.
						shufflepanelProBackTest();
					}
					}
					// Swaps the indicators first, then the plotters at the same two indices, so
					// the two vectors stay paired.
					Indicator indicator = m_objNewPlotterIndicatorVector.get(m_nReplacePanel);
					m_objNewPlotterIndicatorVector.set(m_nReplacePanel, m_objNewPlotterIndicatorVector.get(m_nReplaceWithPanel));
					m_objNewPlotterIndicatorVector.set(m_nReplaceWithPanel,indicator);
					plotter = m_objNewPlotterVector.get(m_nReplacePanel);
					// The shuffle button is re-enabled on the plotter that was at m_nReplacePanel,
					// before it moves to its new slot.
					plotter.m_objMinMaxButtonpanel.m_objShuffleButton.setEnabled(true);
					m_objNewPlotterVector.set(m_nReplacePanel, m_objNewPlotterVector.get(m_nReplaceWithPanel));
					m_objNewPlotterVector.set(m_nReplaceWithPanel, plotter);
					m_bShufflePanel = true;
					// This stays -1, so the center panel is validated after every plotter is
					// added.
					int nPanelSize = -1;
					XAxisMouseInputAdapter objXAxisMouseInputAdapter;

					// Builds a plotter for the last indicator with the usual listeners and magnet
					// state. It is not added to m_objNewPlotterVector or to the panel here.
					Indicator objNewIndicator = m_objNewPlotterIndicatorVector.get(m_objNewPlotterIndicatorVector.size() - 1);
					Plotter objNewPlotter	= new Plotter(this,objNewIndicator, m_objNumberFormat);
					objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
					objNewPlotter.m_objChartPlotArea.addMouseListener ( m_objListenMouseInputAdapter );
					objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
					// Only state count 1 turns the magnet on; any other count turns it off.
					if(m_nStateCountOfMagnetButton==1)
					{
						objNewPlotter.m_bMagnetActivated=true;

					}
					else
					{
						objNewPlotter.m_bMagnetActivated=false;
					}

					for ( int nPlotterCounter = 0; nPlotterCounter < m_objNewPlotterVector.size (); nPlotterCounter++ )
					{
						Plotter objPlotter = m_objNewPlotterVector.elementAt ( nPlotterCounter );
						objPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);

						objPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
						objPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
						objPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
						objPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
						m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
						objPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
						m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
						objPlotter.m_nCursorSetting = m_objChartSetting.m_nCounterForCursorSetting;

						// Grid lines use the configured grid color at transparency level 50.
						objPlotter.m_objGridColor=m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
						objPlotter.m_bSetHorizontalGridLinesFlag= m_objChartSetting.m_bHorizontalGridLineFlag;
						objPlotter.m_bSetVerticalGridLinesFlag= m_objChartSetting.m_bVerticalGridLineFlag;
						Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt ( nPlotterCounter );
						// Every plotter gets the same start and end index, so all panels stay
						// aligned on the shared x axis.
						objPlotter.m_nStartIndex = m_nStartIndex;
						objPlotter.m_nEndIndex = m_nEndIndex;
						// Coordinates are recomputed over the full data range (0 to size) at the
						// plot area's current size.
						objPlotter.getDataToPlot(objIndicator.computeCoordinates(m_objData,objPlotter.m_objChartPlotArea.getWidth (),objPlotter.m_objChartPlotArea.getHeight (),0,m_objData.size (),objIndicator.getPeriod (),objPlotter.m_nPx,objPlotter.m_nPy));
						m_objCenterPanel.add(objPlotter);

						if(m_bCheckWhetherMaximized)
						{
							objPlotter.setLabelPanel();
						}

						objXAxisMouseInputAdapter = new XAxisMouseInputAdapter ();
						// Each plotter gets a fresh x-axis adapter, plus the shared key adapter
						// and CXAxis, so cursor and keys work after re-adding.
						objPlotter.m_objChartPlotArea.addMouseListener ( objXAxisMouseInputAdapter );// to get cursor of charts
						objPlotter.m_objChartPlotArea.addMouseMotionListener ( objXAxisMouseInputAdapter );
						objPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
						objPlotter.setCXAxis(m_objCXAxis);


						if(nPanelSize<=0 )
						{
							m_objCenterPanel.validate();
						}
					}
					m_bCheckWhetherMaximized=false;

					m_objChartSetting.setGridColor();
					m_nShuffleButtonCount = 0;
					m_bShfflePanelCursorOne = true;
					m_objCenterPanel.repaint();
					repaint();
					validate();
				}
			}
			else
			{
				m_bCtrlMouseDragFlag=true;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Remaps condition indices for a swap: the index m_nReplacePanel becomes m_nReplaceWithPanel
	 * and the reverse. It goes through the Buy, Sell, Short and ExitShort lists in that order by
	 * loading each into the assisted dialog. Always returns false.
	 */
	public boolean shufflepanelProBackTest(){
	m_objProBacktestCreation.m_strSelectionCondition = "Buy";
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500001);
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("BuyTitle"));
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionList());
	int count = 0;/*when the panels at the two positions are swapped, the index field of each CConditionInfo object
					is changed from one position to the other.*/
	if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			// The two tests are separate ifs. When both indices are equal, the second assignment
			// sets the index back to m_nReplacePanel.
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
			CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
				{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
				}
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		}
		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "Sell";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500002);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("SellTitle"));

			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
			{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
			{
				objConditionInfo.m_nIndex = m_nReplacePanel;
			}
			}
		}

		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "Short";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500003);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ShortTitle"));
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
			{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		}

		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "ExitShort";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500004);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ExitShortTitle"));

			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
				{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;}
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		 }
				return false;
	}

	/**
	 * Remaps condition indices after the panel at m_nReplacePanel is closed. That panel's
	 * conditions get index 0, and panels above it shift down by one. For example, with panel 2
	 * closed, index 4 becomes 3. Always returns false.
	 */
	public boolean closestudyProBackTest(){
			m_objProBacktestCreation.m_strSelectionCondition = "Buy";
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500001);
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("BuyTitle"));
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionList());
		int count = 0;
		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "Sell";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500002);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("SellTitle"));

				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "Short";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500003);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ShortTitle"));
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}

			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "ExitShort";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500004);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ExitShortTitle"));

				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			return false;
	}

	/**
	 * Toggles the performance grid in the south panel. On re-show the table selection is cleared
	 * so no stale row stays highlighted.
	 */
	public void hideandshowpanel(){
		if(m_objPanelHide == true){
			m_objPanelHide =false;

				m_objSouthMainPanel.remove(m_objNewPanel);
		}else{
			m_objPanelHide =true;
				m_objSouthMainPanel.add(m_objNewPanel,BorderLayout.CENTER);
				m_objNewPanel.m_objTable.getSelectionModel().clearSelection();
		}
		m_objSouthMainPanel.repaint();
		m_objConfigurationButtonPanel.repaint();
		// Revalidation is needed because adding or removing a component changes the layout, not
		// only the painting.
		revalidate();
		repaint();
	}
	
	// Writes the first indicator value of each listed indicator into column 2 of the performance grid
		public void setFirstValue (){
			// The old performance template skips this update entirely.
			if(m_bPerformanceOldTemplateOne)
				return;
			DecimalFormat ObjDecimalFormat = new DecimalFormat("#.00");
			Vector<GeneralConfigFrameInterface> vecIndicatorListVector=m_objNewPlotterVector.elementAt( 0 ).m_objGeneralizeConfigFrame.getIndicatorListVector();
			for(int i=0;i<vecIndicatorListVector.size();i++){
				GeneralConfigFrameInterface ginterface=vecIndicatorListVector.elementAt(i);
				Vector <float[]> IndicatorVector=new Vector<float[]>();
				if(ginterface instanceof CompareSecurity){
					IndicatorVector=((CompareSecurity)ginterface).getIndicatorVector();
					// An empty vector writes "0.00" without the row-count check used below.
					if(IndicatorVector.size()==0){
						m_objNewPanel.m_objmodel.setValueAt("0.00",i, 2);
					}else{
						int nIndex=0;
						// For chart type 10002 the first entry whose value is not the 1e-11F
						// sentinel is used. If every entry is the sentinel, nIndex stays 0.
						if(m_nChartType == 10002){
							for(int len=0;len<IndicatorVector.size();len++){
								if((IndicatorVector.elementAt(len))[0]!=1e-11F){
									nIndex=len;
									break;
								}
							}
						}else{
							// Other chart types use the start of the visible range, which must be
							// within the vector.
							nIndex=m_nStartIndex;
						}
						String str=ObjDecimalFormat.format((IndicatorVector.elementAt(nIndex))[0]);
						int len=str.length();
						// "#.00" drops the leading zero, so 0.5 formats as ".50" (length 3) and is
						// padded to "0.50".
						if(len==3){
							str="0"+str;
						}
						// For a negative value, -0.5 formats as "-.50". Replacing "-" with "0"
						// gives "0.50", and re-prefixing gives "-0.50". Positive four-character
						// values such as "1.50" are left as they are.
						if(len==4){
							if(str.startsWith("-")){
								String strWithout=str.replace("-", "0");
								str="-"+strWithout;
							}
						}
						// Stops at the first indicator without a grid row, leaving later
						// indicators unwritten.
						if(m_objNewPanel.m_objmodel.getRowCount()<=i){
							return;
						}
						m_objNewPanel.m_objmodel.setValueAt(str, i, 2);
					}
				}else{
					IndicatorVector=((LTPChart)ginterface).getIndicatorVector();
					if(IndicatorVector.size()==0){
						m_objNewPanel.m_objmodel.setValueAt("0.00",i, 2);
					}else{
						int nIndex=0;
						if(m_nChartType == 10002){
							for(int len=0;len<IndicatorVector.size();len++){
								// Same sentinel scan as for CompareSecurity, applied to LTPChart
								// indicators.
								if((IndicatorVector.elementAt(len))[0]!=1e-11F){
									nIndex=len;
									break;
								}
							}
						}else{
							nIndex=m_nStartIndex;
						}
						String str=ObjDecimalFormat.format((IndicatorVector.elementAt(nIndex))[0]);
						int len=str.length();
						if(len==3){
							str="0"+str;
						}
						if(len==4){
							if(str.startsWith("-")){
								String strWithout=str.replace("-", "0");
								str="-"+strWithout;
							}
						}
						if(m_objNewPanel.m_objmodel.getRowCount()<=i){
							return;
						}
						m_objNewPanel.m_objmodel.setValueAt(str, i, 2);
					}
				
				}
		}
		
	}

	/**
	 * Flag stored for custom chart loading. It is only read back through getCustomChartLoadValue.
	 */
	public void setCustomChartLoadValue(boolean bData)
	{
		m_bExpressionTemp = bData;
	}


	public boolean getCustomChartLoadValue()
	{
		return m_bExpressionTemp;
	}
	
	/**
	 * Flag stored for performance chart loading. It is only read back through
	 * getPerfChartLoadValue.
	 */
	public void setPerfChartLoadValue(boolean bData)
	{
		m_bPerfExpressionTemp = bData;
	}


	public boolean getPerfChartLoadValue()
	{
		return m_bPerfExpressionTemp;
	}


}
