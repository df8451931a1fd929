package Chart;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JPanel;

////////////////////////////////////////////////////////////////////////////////////

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
	protected Vector<Tick> m_objData;
	
	public JPanel									m_objMainPanel;
	
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public 	Vector<Plotter> 					m_objNewPlotterVector = new Vector<Plotter>();
	
	public CProbackAlertWindowClass m_objCProbackAlertWindowClass;
	
	public short m_nChartType;
	public boolean m_bAsianChartFlag = false;
		
	protected Plotter m_objEquityCurvePlotter = null;

	protected Plotter m_objBackTestPositionsPlotter = null;

	protected boolean m_bProBackTestDisplayFlag = false;

	protected Trade m_objTrade;

	private TradeInfo m_objPreviousTradeInfo = null;
	
	/**
	 * Returns the trade list for the trade history, taken from the equity curve when one exists
	 * and otherwise rebuilt from the signal list.
	 */
	private TradeInfo []generateTradeInfoCollection()
	{
		Vector vtTradeInfo =new Vector();
	
		TradeInfo []arrTradeInfo = null;
				
		if(m_objEquityCurvePlotter != null)
			vtTradeInfo = ((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).getTradeInfoVector();

		// The equity curve's own trade list is used only when it has at least one entry. An empty
		// list falls back to rebuilding from the signals, so this method never returns null.
		if(m_objEquityCurvePlotter!=null && vtTradeInfo.size() >= 1)
		{
			arrTradeInfo = new TradeInfo[vtTradeInfo.size()];
			for(int nCounter=0; nCounter < vtTradeInfo.size(); nCounter++)
				arrTradeInfo[nCounter] = (TradeInfo)vtTradeInfo.get(nCounter);
		}
		else
		{
			vtTradeInfo = new Vector();
			// The last tick is never scanned (the loop stops at size-1). With 5 ticks, only ticks
			// 0 to 3 can add entries.
			for(int nCounter=0; nCounter<m_objData.size()-1; nCounter++)
				generateTradeVector(nCounter, vtTradeInfo, false);
			arrTradeInfo = new TradeInfo[vtTradeInfo.size()];
			for(int nCounter=0; nCounter < vtTradeInfo.size(); nCounter++)
				arrTradeInfo[nCounter] = (TradeInfo)vtTradeInfo.get(nCounter);
		}
		
		return arrTradeInfo;
	}
		
	// builds a trade entry for each signal at the given tick, recording it in m_objTrade or in the vector
	private void generateTradeVector(int nCounter, Vector vector, boolean bRecord)
	{
		// Ticks past the end of the signal list are skipped, so a signal list shorter than the
		// data produces no entries for the extra ticks.
		if( nCounter >= getSignalStoreListVector().size())
			return;
		CSignalStoreClass objSignal = (CSignalStoreClass)(getSignalStoreListVector().elementAt(nCounter));
		
		// Only signals that open or close a position produce entries. Several flags can be set on
		// one tick, and each flag that is set adds its own entry in the fixed order below.
		if(objSignal.isSellSignal() || objSignal.isBuySiganl() || objSignal.isSellShortSignal() || objSignal.isExitShortSignal() || 
			 objSignal.isProfitStopSiganlForLongTrend() || objSignal.isStopLossSiganlForLongTrend() || objSignal.isTrailingStopSignalForLongTrend() || objSignal.isInActivityStopSignalForLongTrend() ||
			 objSignal.isProfitStopSiganlForShortTrend() || objSignal.isStopLossSiganlForShortTrend() || objSignal.isTrailingStopSignalForShortTrend() || objSignal.isInActivityStopSignalForShortTrend())
		{
			TradeInfo objTradeInfo = new TradeInfo();
			if(objSignal.isBuySiganl())
			{
				// A buy entry gets type 1 and code 1, and it is chained to m_objPreviousTradeInfo
				// so each entry links to the one before it.
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 1, m_objData.get(nCounter).m_nDateTime, (short) 1, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				// This becomes the predecessor of the next entry, including entries made in later
				// calls. Rebuilding the list therefore continues the chain from whatever entry was
				// made last.
				m_objPreviousTradeInfo = objTradeInfo;
			}
			if(objSignal.isSellSignal())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 2, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}
			if(objSignal.isSellShortSignal())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 2, m_objData.get(nCounter).m_nDateTime, (short) 3, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}
			if(objSignal.isExitShortSignal())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 4, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}

			if(objSignal.isProfitStopSiganlForLongTrend() || objSignal.isProfitStopSiganlForShortTrend())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 5, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}

			if(objSignal.isStopLossSiganlForLongTrend() || objSignal.isStopLossSiganlForShortTrend())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 6, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}

			if(objSignal.isTrailingStopSignalForLongTrend() || objSignal.isTrailingStopSignalForShortTrend())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 7, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}
			if(objSignal.isInActivityStopSignalForLongTrend() || objSignal.isInActivityStopSignalForShortTrend())
			{
				objTradeInfo = new TradeInfo(m_objPreviousTradeInfo, (short) 0, m_objData.get(nCounter).m_nDateTime, (short) 8, m_objData.get(nCounter).m_nLTP, 0.0F, 0);
				
				if(bRecord)
					m_objTrade.putTrade(objTradeInfo);
				else
					vector.add(objTradeInfo);

				m_objPreviousTradeInfo = objTradeInfo;
			}
		}
	}
	
	
	/**
	 * Rebuilds or removes the equity curve and the back-test position plotters. Every early exit
	 * still refreshes the trade history, except when loading from a saved template.
	 */
	protected void generateCapitalManagement(CProbackTestClass objProBackTest, boolean createPlotters, boolean loadFromSavedTemplate)
	{
		// With no back-test configured, only the trade history is refreshed. Everything below
		// relies on m_objCProbackTestClass being non-null.
		if(m_objProBacktestCreation.m_objCProbackTestClass == null)
		{
			if(!loadFromSavedTemplate)
			m_objTrade.tradeHistory(generateTradeInfoCollection());
			return;
		}
		if(m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isCapitalManagementActivated())
		{
			// Capital management needs the signals to exist and a non-Asian chart. Otherwise the
			// existing capital-management plotters are torn down.
			if( (!m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isSignalExist(m_objSiganlStoreList)) && m_bAsianChartFlag==false)
			{
				if(loadFromSavedTemplate && m_objEquityCurvePlotter != null)
				{
					deleteCapitalManagementForTemplateLoading();
					
					// This guard is always false here, because this branch is only entered when
					// loadFromSavedTemplate is true. The history is not refreshed on this path.
					if(!loadFromSavedTemplate)
					m_objTrade.tradeHistory(generateTradeInfoCollection());
					return;
				}
				else
				{
					if(m_objEquityCurvePlotter != null)
						if(((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).getBackTestClass() != null)
							deleteCapitalManagement(((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).getBackTestClass().toString());
					if(m_objBackTestPositionsPlotter != null)
						if(((BackTestPositions)m_objBackTestPositionsPlotter.m_objIndicatorObject).getBackTestClass() != null)
							deleteCapitalManagement(((BackTestPositions)m_objBackTestPositionsPlotter.m_objIndicatorObject).getBackTestClass().toString());
					if(!loadFromSavedTemplate)
					m_objTrade.tradeHistory(generateTradeInfoCollection());
					return;
				}
			}
			else if(!m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.checkInitialCapitalForBuy(m_objSiganlStoreList) )
			{
				if(!loadFromSavedTemplate)
				m_objTrade.tradeHistory(generateTradeInfoCollection());
				return;
			}
			else if(!m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.checkInitialCapitalForShort(m_objSiganlStoreList)) 
			{
				if(!loadFromSavedTemplate)
				m_objTrade.tradeHistory(generateTradeInfoCollection());
				return;
			}
			
			// An existing plotter is recomputed in place. A new one is created only when
			// createPlotters is set, so a call without it can leave capital management with no
			// plotters.
			if(m_objEquityCurvePlotter != null)
				((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).reComputeEquityCurve(objProBackTest);
			else if(createPlotters)
			{
				EquityCurve objEquityCurve = new EquityCurve(this);
				objEquityCurve.setProbackTestClass(objProBackTest);
				
				m_objNewPlotterIndicatorVector.add(objEquityCurve);
				addPlotter(objEquityCurve, -1);
				m_objNewPlotterVector.lastElement().setConfigFrame(objEquityCurve);
				// addPlotter appends to m_objNewPlotterVector, so its last element is the plotter
				// just made for this indicator.
				m_objEquityCurvePlotter = (Plotter)m_objNewPlotterVector.lastElement();
				m_objEquityCurvePlotter.setNewPlotterMinMax();
			}

			if(m_objBackTestPositionsPlotter != null)
				((BackTestPositions)m_objBackTestPositionsPlotter.m_objIndicatorObject).reComputeBackTestPositions(objProBackTest);
			else if(createPlotters)
			{
				BackTestPositions objBackTestPositions = new BackTestPositions(this);
				objBackTestPositions.setProbackTestClass(objProBackTest);
				
				
				m_objNewPlotterIndicatorVector.add(objBackTestPositions);
				addPlotter(objBackTestPositions, -1);
				m_objNewPlotterVector.lastElement().setConfigFrame(objBackTestPositions);
				m_objBackTestPositionsPlotter = (Plotter)m_objNewPlotterVector.lastElement();
				// The horizontal line is created after the plotter is registered and before its
				// min/max is set.
				objBackTestPositions.createHorizontalLine();
				m_objBackTestPositionsPlotter.setNewPlotterMinMax();
			}

			// Every plotter is flagged for repaint, not just the new ones, because adding a
			// plotter can change the layout of the others.
			for(int nPlotterCtr=0; nPlotterCtr < m_objNewPlotterVector.size(); nPlotterCtr++)
				m_objNewPlotterVector.elementAt(nPlotterCtr).setCheckRepaint(1);
					
			m_objCenterPanel.repaint();
			
			// Any open detailed report is disposed before a new one is generated, so only one
			// report exists at a time.
			if(m_objEquityCurvePlotter!=null &&m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isGenerateDetailedReport())
			{
				if(m_objProBacktestCreation.m_objCProbackTestClass != null)
					m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.generateDetailedReport(m_objEquityCurvePlotter.m_objIndicatorObject);
			}
		}
		else
			deleteCapitalManagement();

		// Closes a detailed report left open once that option is turned off while capital
		// management stays active.
		if(m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isCapitalManagementActivated() == true && !m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isGenerateDetailedReport())
			if(m_objProBacktestCreation.m_objCProbackTestClass != null)
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
		
		if(!loadFromSavedTemplate)
			m_objTrade.tradeHistory(generateTradeInfoCollection());

		m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.updateLabel("Capital Management !",Color.BLACK, "info");
	}

	/**
	 * Removes each capital-management plotter that has a back-test attached, looking it up by that
	 * back-test's toString value.
	 */
	protected void 	deleteCapitalManagement()
	{
		if(m_objEquityCurvePlotter != null)
		if(((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).getBackTestClass() != null)
			deleteCapitalManagement(((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).getBackTestClass().toString());

		if(m_objBackTestPositionsPlotter != null)
		if(((BackTestPositions)m_objBackTestPositionsPlotter.m_objIndicatorObject).getBackTestClass() != null)
			deleteCapitalManagement(((BackTestPositions)m_objBackTestPositionsPlotter.m_objIndicatorObject).getBackTestClass().toString());
	}
	
	public ChartSetting m_objChartSetting;                        //Chart setting property
	
	protected ProBacktestCreation m_objProBacktestCreation;	
	protected Vector<CSignalStoreClass> m_objSiganlStoreList;
		
	protected void disableSignals()
	{
		// The first plotter in the list is treated as the main chart, so this fails if no plotter
		// has been added.
		Plotter objPlotter = (Plotter)m_objNewPlotterVector.elementAt(0);
		m_bProBackTestDisplayFlag = false;
		objPlotter.start(true);
		if(m_objCProbackAlertWindowClass !=null)
		{
			m_objCProbackAlertWindowClass.setVisible(m_bProBackTestDisplayFlag);
		}
	}

  ////////////////////////all about full screen and showing/hiding the toolbar and controls
  protected boolean 													m_bShowMenusAndToolBar = false; 
	private JButton 													m_objShowHideButton;
	protected ToolBarPanel 										m_objToolBarPanel;
	protected boolean 												m_bAddToolsModule = true;
	protected JPanel 												  m_objCenterPanel;
	public JPanel 								m_objSouthScrollBarPanel;
	public Panel 								m_objSouthMainPanel;
	public MenuPanel 											m_objMenuPanel;
	protected boolean 												m_bStateCountOfControlBarShowAndHide = false;
	///////////////////////////////////////		
	
	//// shows and hides the options available for full screen
		
		protected void showMenusAndToolBar()
		{
			
			//		for full screen
			if(!m_bShowMenusAndToolBar)
			{
				m_objShowHideButton.setIcon(GeneralMethods.createImageIcon("Hide.png"));
				
				m_objShowHideButton.setToolTipText(getStringToCorrespondingKey("ExitFullScreen"));
				m_objShowHideButton.setActionCommand("ExitFullScreen");
				
				// Both branches remove the toolbar, so protection does not change what is hidden.
				if(m_bAddToolsModule && (m_objChartSetting.getProtection() == true))
				{
					remove(m_objToolBarPanel);
				}
				else if(m_bAddToolsModule)
				{
					remove(m_objToolBarPanel);
				}
				remove(m_objMenuPanel);
				// The main panel is validated before this panel so that the new layout is in place
				// before the repaint.
				m_objMainPanel.validate();
				validate();
				repaint();
				m_bShowMenusAndToolBar = true;
			}
			else if(m_bShowMenusAndToolBar)
			{
				m_objShowHideButton.setIcon(GeneralMethods.createImageIcon("Show.png"));
				
				m_objShowHideButton.setToolTipText(getStringToCorrespondingKey("FullScreen"));
				m_objShowHideButton.setActionCommand("FullScreen");
				
				// The toolbar is restored only when protection is off, so a protected chart comes
				// back from full screen without it.
				if(m_bAddToolsModule && (m_objChartSetting.getProtection() == false))
				{
					add(m_objToolBarPanel,BorderLayout.EAST);
					// The toolbar is refilled after it is re-added, so its contents match the
					// current state.
					m_objToolBarPanel.fillToolbarPanel();
				}
				add(m_objMenuPanel,BorderLayout.NORTH);
				m_objMainPanel.validate();
				validate();
				repaint();
				m_bShowMenusAndToolBar = false;
			}
		}
		
	/**
	 * Toggles the scroll bar panel. m_bStateCountOfControlBarShowAndHide set to true means the
	 * panel is hidden.
	 */
	protected void showOrHideControls()
	{
		if (!m_bStateCountOfControlBarShowAndHide)
		{
			// remove scroll bar panel; chart type 10002 keeps it inside the south main panel
			if(m_nChartType == 10002)
			{
				m_objSouthMainPanel.remove(m_objSouthScrollBarPanel);
				m_objSouthMainPanel.repaint();
				m_objSouthMainPanel.validate();
			}
			else
			{
				remove(m_objSouthScrollBarPanel);
			}
			validate();
			m_bStateCountOfControlBarShowAndHide = true;
		}
		else if (m_bStateCountOfControlBarShowAndHide)
		{
			// add the scroll bar panel back
	    if(m_nChartType == 10002)
	    {
	    	// For chart type 10002, the panel goes back to the north of the south main panel
	    	// rather than to this panel's south edge. This mirrors where it was removed from.
	    	m_objSouthMainPanel.add(m_objSouthScrollBarPanel,BorderLayout.NORTH);
	    	m_objSouthScrollBarPanel.repaint();
	    	m_objSouthMainPanel.repaint();
	    	m_objSouthScrollBarPanel.repaint();
	    	m_objSouthMainPanel.validate();
	    }
	    else{
	    	add(m_objSouthScrollBarPanel,BorderLayout.SOUTH);
	    }
	    repaint();
			validate();
			m_bStateCountOfControlBarShowAndHide = false;
		}
	}


}
