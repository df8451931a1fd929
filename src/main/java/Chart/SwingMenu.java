/*
 * Builds the Swing popup menus behind a chart toolbar's buttons and handles the chart-type and
 * duration choices made in them. setMainFrameObject stores the TGraph and fills each popup field
 * through shared helpers. The helpers pick a version filter, a translated label and a listener by
 * testing which popup field they were handed. Chart-type and duration items report to
 * actionPerformed here, which updates the MenuPanel's first and second buttons, rebuilds the
 * second popup, inserts or removes the X-value and custom-days text fields by panel index and
 * passes a new ChartTypes to the TGraph. All other items report straight to the TGraph.
 */
package Chart;

import java.awt.Dimension;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * This class is used to Create Swing Components
 *
 */
class SwingMenu implements ActionListener, GeneralMenu {
	/**
	 * Each popup is created here and then filled in place. The helpers route items by reference to
	 * these exact instances, so a field pointing at a different popup would stop receiving items.
	 * Only the second popup is ever cleared, so each builder must run once per instance or its
	 * items appear twice.
	 */
	private JPopupMenu m_objTypeOfDataFirstPopupMenu     = new JPopupMenu();
	private JPopupMenu m_objTypeOfDataSecondPopupMenu    = new JPopupMenu();
	private JPopupMenu m_objTypeOfDataThirdPopupMenu     = new JPopupMenu();
	private JPopupMenu m_objTypeOfDataFourthPopupMenu    = new JPopupMenu();
	private JPopupMenu m_objTypeOfDataFifthPopupMenu     = new JPopupMenu();
	private JPopupMenu m_objTypeOfDataSixthPopupMenu     = new JPopupMenu();
	public  JPopupMenu m_objTypeOfDataSeventhPopupMenu   = new JPopupMenu();
	private JPopupMenu m_objTypeOfLanguagePopupMenu      = new JPopupMenu();
	private JPopupMenu m_objAsianChartsEightPopupMenu    = new JPopupMenu();
	
	/**
	 * Read by every builder for the product ID, chart type, version string and label translations,
	 * and used as the ActionListener of every item outside the first and second popups. It must be
	 * set before any builder runs.
	 */
	private TGraph 	  m_objMainFrameClass;
	/**
	 * Holds the first and second toolbar buttons, the chart-type table and the container into
	 * which the two text fields are inserted. Set by initialize.
	 */
	private MenuPanel  m_objMenuPanel;
	
	/**
	 * m_bXFlag records whether the X-value field sits at panel index 0, and m_bCustomDaysFlag
	 * whether the custom-days field is in the panel. Together they stop a field being added twice
	 * and decide which index a removal uses.
	 */
	protected boolean 	 m_bXFlag = false;
	protected boolean 	 m_bCustomDaysFlag = false;
	/**
	 * Taken from the MenuPanel in initialize. These AWT text fields are the components that get
	 * inserted into and removed from that panel.
	 */
	private TextField m_objXValueTextField;
	private TextField m_objCustomDaysTextField;
	protected boolean   m_objSetChartData 		= true;
	/**
	 * Replaced by a new DatePicker each time the Cus.Date item is chosen, and read right after
	 * construction for the picked day.
	 */
	public DatePicker m_objDatePicker;
	/**
	 * Replaced by a new calendar, built on the TGraph, each time From & To Date is chosen. Its
	 * from and to strings are read right after construction.
	 */
	public FromToDateCalender m_objFromToDateCalender;
	public JButton m_objCalender1;
	/**
	 * Set from TGraph.getPreviousChartType in the restore path of actionPerformed. Its duration
	 * string is copied back onto the second button.
	 */
	ChartTypes m_objPreviousChartType;
	/**
	 * Filled only by getTypeOfDataHarmonicsPopupMenu and getTypeOfTickerIntelligenceDataPopupMenu.
	 * showPopMenu shows them for indexes 10 and 11 and shows them empty if those builders have not
	 * run.
	 */
	private JPopupMenu m_objTypeOfDataHarmonicScannerPopupMenu 		   = new JPopupMenu();
	private JPopupMenu m_objTypeOfTickerIntelligenceDataPopupMenu      = new JPopupMenu();

	/**
	 * Leaves every popup empty. setMainFrameObject must run to fill them, and initialize must run
	 * to bind the panel before any menu event arrives.
	 */
	public SwingMenu(){
	}
	
	/**
	 * The frame is stored first because every builder below reads its product ID, chart type,
	 * version and translations. Each builder returns the same field it filled, so the assignments
	 * keep the instances that the helpers test by reference.
	 */
	protected void setMainFrameObject(TGraph p_objMainFrameClass){
		m_objMainFrameClass = p_objMainFrameClass;
		// The harmonic scanner and ticker intelligence popups are not built here: MenuPanel fills
		// them where it places their buttons, as it does in the AWT branch.
		m_objTypeOfDataFirstPopupMenu     	= getTypeOfDataPopupMenu();
		m_objTypeOfDataSecondPopupMenu    	= getTypeOfDataSecondPopupMenu();
		m_objTypeOfDataThirdPopupMenu     	= getTypeOfDataThirdPopupMenu();
		m_objTypeOfDataFourthPopupMenu    	= getTypeOfDataFourthPopupMenu();
		m_objTypeOfDataFifthPopupMenu     	= getTypeOfDataFifthPopupMenu();
		m_objTypeOfDataSixthPopupMenu     	= getTypeOfDataSixthPopupMenu();
		m_objTypeOfDataSeventhPopupMenu  	= getTypeOfDataSeventhPopupMenu();
		m_objAsianChartsEightPopupMenu   	= getAsianChartsEightPopupMenu();
		m_objTypeOfLanguagePopupMenu      	= getTypeOfLanguagePopupMenu();
	}
	
	/**
	 * Must run before actionPerformed, popUPMenuCreation, addTextField or the custom-days methods,
	 * since all of them use the panel or these two fields.
	 */
	protected void initialize(MenuPanel p_objMenuPanel){
		m_objMenuPanel = p_objMenuPanel;
		m_objXValueTextField    = m_objMenuPanel.m_objXValueTextField;
		m_objCustomDaysTextField= m_objMenuPanel.m_objCustomDaysTextField;
		
	}
	
	/**
	 * This method is used for CreatingPopupMenu
	 * in which we set differentChartTypeForRealTime 
	 * are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataPopupMenu(){
		// Each entry still has to pass GeneralMethods.priceChartTypesHashTable for the frame's
		// version inside setMenuItemProperty. A true flag puts a separator just before the entry,
		// and only when that entry is actually added.
		setMenuItemProperty("Daily"  	,m_objTypeOfDataFirstPopupMenu  ,false);
		setMenuItemProperty("XDays"  	,m_objTypeOfDataFirstPopupMenu  ,false);
		// When m_nProductID equals 4096, the tick, X-tick, minute and hour entries are skipped.
		// That leaves Daily, XDays and the Weekly-to-Yearly entries.
		if(m_objMainFrameClass.m_nProductID != 4096 ){
			 setMenuItemProperty("TickByTick",m_objTypeOfDataFirstPopupMenu  ,true);
			setMenuItemProperty("XTicks"     ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("1Minute"    ,m_objTypeOfDataFirstPopupMenu  ,true);
			setMenuItemProperty("3Minute"    ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("5Minute"    ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("10Minute"   ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("15Minute"   ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("30Minute"   ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("XMinute" 	 ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("1Hour"   	 ,m_objTypeOfDataFirstPopupMenu  ,true);
			setMenuItemProperty("2Hour"   	 ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("3Hour"   	 ,m_objTypeOfDataFirstPopupMenu  ,false);
			setMenuItemProperty("4Hour"      ,m_objTypeOfDataFirstPopupMenu  ,false);
		}
		// The Weekly and Monthly flags open separators before those entries. So the list splits
		// into intraday and longer groups whenever the intraday entries are present.
		setMenuItemProperty("Weekly" ,m_objTypeOfDataFirstPopupMenu ,true);
		setMenuItemProperty("Monthly",m_objTypeOfDataFirstPopupMenu,true);  
		setMenuItemProperty("3Monthly",m_objTypeOfDataFirstPopupMenu,false);   
		setMenuItemProperty("6Monthly",m_objTypeOfDataFirstPopupMenu,false);   
		setMenuItemProperty("Yearly" ,m_objTypeOfDataFirstPopupMenu,true);
		m_objTypeOfDataFirstPopupMenu.validate();
		return m_objTypeOfDataFirstPopupMenu;
	}
	
	/**
	 * This method is used for CreatingPopupMenu
	 * in which we set differentChartTypeWiseOfMonthFor RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataSecondPopupMenu(){
		// Items here are added without a version filter. popUPMenuCreation later clears and
		// rebuilds this popup from the chosen chart type's menu item list, so this initial list
		// only lasts until the first chart-type pick.
		setMenuItemProperty("1Month",m_objTypeOfDataSecondPopupMenu,false);   
		setMenuItemProperty("3Month",m_objTypeOfDataSecondPopupMenu,false);    
		setMenuItemProperty("6Month",m_objTypeOfDataSecondPopupMenu,false);    
		setMenuItemProperty("1Year",m_objTypeOfDataSecondPopupMenu ,true);
		setMenuItemProperty("2Year",m_objTypeOfDataSecondPopupMenu ,false);
		setMenuItemProperty("3Year",m_objTypeOfDataSecondPopupMenu ,false);
		setMenuItemProperty("5Year",m_objTypeOfDataSecondPopupMenu ,false);
		setMenuItemProperty("10Year",m_objTypeOfDataSecondPopupMenu,false);   
		setMenuItemProperty("Cus.Date",m_objTypeOfDataSecondPopupMenu ,true);
		// The From & To Date range is offered only for the ticker-plant chart type.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemProperty("From & To Date",m_objTypeOfDataSecondPopupMenu ,false);	
		}
		setMenuItemProperty("AllData",m_objTypeOfDataSecondPopupMenu ,true);
		m_objTypeOfDataSecondPopupMenu.validate();
		return m_objTypeOfDataSecondPopupMenu;
	}
	
	/**
	 * This method is used for CreatingPopupMenu
	 * in which we set differentCharts for RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataThirdPopupMenu(){
		JMenu jMenu;
		// A performance chart gets only three entries. The helper skips the price-studies filter
		// for this chart type, so all three are shown, and the method returns before the study
		// submenus are built.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("PerformanceSpread",m_objTypeOfDataThirdPopupMenu,false);
			setMenuItemPropertyWithMainFrameListener("Correlation",m_objTypeOfDataThirdPopupMenu,true);
			setMenuItemPropertyWithMainFrameListener("RelativeComparativeStrength",m_objTypeOfDataThirdPopupMenu,false);
			return m_objTypeOfDataThirdPopupMenu;
		}
		
		setMenuItemPropertyWithMainFrameListener("Price",m_objTypeOfDataThirdPopupMenu,false);
		// The submenu must be added to the popup before its items.
		// setSubMenuItemPropertyWithMainFrameListener chooses its branch from the submenu's
		// parent, and an unattached JMenu has no parent.
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Deviation's"), true);
		m_objTypeOfDataThirdPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("AbsoluteDeviation",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("StandardDeviation",jMenu,false);
		// Removes the Deviation's submenu if the version filter rejected both its items. Otherwise
		// it closes the submenu with a separator.
		checkWhetherToAddThisMenuItemInPopupMenu(jMenu,m_objTypeOfDataThirdPopupMenu);
		
		setMenuItemPropertyWithMainFrameListener("ADX",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Aroon",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("ChaikinVolatility",m_objTypeOfDataThirdPopupMenu,false);
		
		setMenuItemPropertyWithMainFrameListener("HeikenAshi",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("OpenInterest",m_objTypeOfDataThirdPopupMenu,false);
		// Cumulative OI, the put-call ratios and, further down, delivery and cumulative volume
		// appear only for the ticker-plant chart type.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("CumulativeOI",m_objTypeOfDataThirdPopupMenu,false);
		}
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("PutCallRatio",m_objTypeOfDataThirdPopupMenu,false);			
			setMenuItemPropertyWithMainFrameListener("PutCallRatioCum",m_objTypeOfDataThirdPopupMenu,false);
		}
		setMenuItemPropertyWithMainFrameListener("DirectionalMovement",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("TRIX",m_objTypeOfDataThirdPopupMenu,false);
		
		// Unlike Deviation's and Index's, the Distribution's, Oscillator's and Volume submenus are
		// not passed to checkWhetherToAddThisMenuItemInPopupMenu. They stay in the popup even when
		// the filter admits none of their items.
		m_objTypeOfDataThirdPopupMenu.addSeparator(); 
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Distribution's"), true);
		m_objTypeOfDataThirdPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("AccumulationDistribution",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("WilliamsAccumulationDistribution",jMenu,false);
		
		m_objTypeOfDataThirdPopupMenu.addSeparator();
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Oscillator's"), true);
		m_objTypeOfDataThirdPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("AroonOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ChaikinOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ChandeMomentumOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("PriceOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("DetrendedPriceOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliotOscillator",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("UltimateOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("VolumeOscillator",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("StochasticOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("AwesomeOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("MomentumOscillator",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("PrimeNumberOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("RainbowOscillator",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("KSTOscillator",jMenu,false);
		
		// From here on, the entries go straight onto the popup between the submenus. Each entry is
		// still filtered by priceStudiesHashTable, and a true flag adds a separator only when that
		// entry passes.
		setMenuItemPropertyWithMainFrameListener("AverageTrueRange",m_objTypeOfDataThirdPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("BollingerBandWidth",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Change",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("EaseOfMovement",m_objTypeOfDataThirdPopupMenu,false);
		
		m_objTypeOfDataThirdPopupMenu.addSeparator();
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Volume"), true);
		m_objTypeOfDataThirdPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("Volume",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("VolumeRateOfChange",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("PositiveVolumeIndex",jMenu,false);	
		setSubMenuItemPropertyWithMainFrameListener("NegativeVolumeIndex",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("OnBalanceVolume",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("PriceAndVolumeTrend",jMenu,false);
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setSubMenuItemPropertyWithMainFrameListener("DeliveryQuantity",jMenu,true);	
			setSubMenuItemPropertyWithMainFrameListener("CumulativeVolume",jMenu,false);
		}
		
		m_objTypeOfDataThirdPopupMenu.addSeparator();
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Index's"), true);
		m_objTypeOfDataThirdPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("AccumulationSwingIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("CommodityChannelIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ForceIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("MoneyFlowIndex",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("PerformanceIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("RelativeStrengthIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("SmoothenedRSI",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("SwingIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TradeVolumeIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TrueStrengthIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("MassIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("KairiRelativeIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("MarketFacilitationIndex",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("StochasticRSI",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("SMI",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("IntradayIntensityIndex",jMenu,false);
		// Applies the empty check to the Index's submenu. If at least one index passed the filter,
		// a separator is added before the flat list that follows.
		checkWhetherToAddThisMenuItemInPopupMenu(jMenu,m_objTypeOfDataThirdPopupMenu);
		
		setMenuItemPropertyWithMainFrameListener("ChaikinMoneyFlow",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("HighLowSpread",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("HistoricalVolatility",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("MACD",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("MedianPrice",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Momentum",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("LinearRegressionSlope",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("PriceRateOfChange",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("TypicalPrice",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("VerticalHorizontalFilter",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Williams%R",m_objTypeOfDataThirdPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("WeightedClosed",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("CenterOfGravity",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Balanceofpower",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("DynamicIndex",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("BollingerBands%B",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("SchaffTrendCycle",m_objTypeOfDataThirdPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Vortex",m_objTypeOfDataThirdPopupMenu,false);
		m_objTypeOfDataThirdPopupMenu.validate();
		return m_objTypeOfDataThirdPopupMenu;
	}
	
	/**
	 * This method is used for CreatingPopupMenu
	 * in which we set differentPriceIndicators for RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataFourthPopupMenu(){
		// Top-level entries of this popup pass through GeneralMethods.priceIndicatorsHashTable for
		// the frame's version.
		setMenuItemPropertyWithMainFrameListener("BollingerOnprice",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Dema",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("Tema",m_objTypeOfDataFourthPopupMenu,false);
		m_objTypeOfDataFourthPopupMenu.addSeparator();
		// Items under Line's go through the submenu helper's fourth-popup branch, which applies no
		// version filter. The lines are therefore always listed, while the top-level indicators
		// are filtered.
		JMenu jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Line's"), true);
		m_objTypeOfDataFourthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("DynamicHorizontalLine",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("VerticalLine",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("HorizontalLine",jMenu,false);
		// ATP and IntradayVWAP lines are added only for the ticker-plant chart type, each under
		// its own identical check.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setSubMenuItemPropertyWithMainFrameListener("ATP",jMenu,false);
		}
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setSubMenuItemPropertyWithMainFrameListener("IntradayVWAP",jMenu,false);
		}
		setMenuItemPropertyWithMainFrameListener("Envelope",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("IchiMoku",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("KeltnerChannel",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("LinearRegressionIndicator",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("TimeSeriesForeCast",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("MovingAverage",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("ParabolicSAR",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("PivotPoint",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Swing",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("SuperTrend",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("VolumeOnPrice",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("ZigZag",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("PowerTrade",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("DonChian",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("Alligator",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("GapUp",m_objTypeOfDataFourthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("GapDown",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("LinearRegressionForeCast",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("ChandeVidya",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("HullMovingAverage",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("ChandelierExit",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Williams Fractals",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("DynamicSupportAndResistance",m_objTypeOfDataFourthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("CentralPivotRange",m_objTypeOfDataFourthPopupMenu,false);
		// The daily to yearly pivot points, and later ATPIndicator and VWMA, appear only for the
		// ticker-plant chart type.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("DailyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);	
			setMenuItemPropertyWithMainFrameListener("WeeklyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);	
			setMenuItemPropertyWithMainFrameListener("MonthlyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);	
			setMenuItemPropertyWithMainFrameListener("YearlyPivotPoint",m_objTypeOfDataFourthPopupMenu,false);	
		}
		
		setMenuItemPropertyWithMainFrameListener("ATRTrailingStop",m_objTypeOfDataFourthPopupMenu,false);
		
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("ATPIndicator",m_objTypeOfDataFourthPopupMenu,false);	
			setMenuItemPropertyWithMainFrameListener("VWMA",m_objTypeOfDataFourthPopupMenu,false);	
		}
		
		m_objTypeOfDataFourthPopupMenu.validate();
		return m_objTypeOfDataFourthPopupMenu;
	}
	
	/**
	 * This method is used for CreatingdifferentToolsPopupMenu
	 * in which we set differentTools for RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataFifthPopupMenu(){
		JMenu jMenu;
		// Top-level items and submenu items of this popup are both filtered by
		// GeneralMethods.toolsHashTable for the frame's version. A submenu can therefore end up
		// empty, since this popup never removes submenus.
		setMenuItemPropertyWithMainFrameListener("BuySignal",m_objTypeOfDataFifthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("SellSignal",m_objTypeOfDataFifthPopupMenu,false);
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Fibonacci"), true);
		m_objTypeOfDataFifthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("Arc",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Fan",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Retrace",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("PriceExtension",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("TimeExtension",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TimeZones",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Ruler",jMenu,false);
		
		setMenuItemPropertyWithMainFrameListener("GannFan",m_objTypeOfDataFifthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("GannLine",m_objTypeOfDataFifthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("GannBox",m_objTypeOfDataFifthPopupMenu,false);
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Line"), true);
		m_objTypeOfDataFifthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("Segment",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ByPoint",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ByAngle",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ByPercentage",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Arrow",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Horizontal",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("Vertical",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Parallel",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("GibbesMedian",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Regression",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("RayLine",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TironeLevels",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("QuadrantLines",jMenu,false);
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Geometric"), true);
		m_objTypeOfDataFifthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("Rectangle",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Triangle",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("Ellipse",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("WolfWave",jMenu,true);
		setSubMenuItemPropertyWithMainFrameListener("Arch",jMenu,false);		
		// The Channels submenu is built only when the version string equals Adv# or
		// ALRT_DISBLD_Adv#, ignoring case. It follows the Geometric submenu with no separator
		// between them.
		if(m_objMainFrameClass.m_strVersion.equalsIgnoreCase("Adv#")||
				m_objMainFrameClass.m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#")){
			jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Channels"), true);
			m_objTypeOfDataFifthPopupMenu.add(jMenu);
			setSubMenuItemPropertyWithMainFrameListener("RegressionChannel",jMenu,false);
			setSubMenuItemPropertyWithMainFrameListener("RaffRegressionChannel",jMenu,true);
			setSubMenuItemPropertyWithMainFrameListener("StandardDeviationChannel",jMenu,true);
			setSubMenuItemPropertyWithMainFrameListener("EquiDistantChannel",jMenu,false);
		}
		setMenuItemPropertyWithMainFrameListener("Andrews/SchiffPitchFork",m_objTypeOfDataFifthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("Text",m_objTypeOfDataFifthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("SpeedLines",m_objTypeOfDataFifthPopupMenu,true);
		m_objTypeOfDataFifthPopupMenu.addSeparator();
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Harmonics"), true);
		m_objTypeOfDataFifthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("XABCD",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ABCD",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TriangleHarmonics",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ThreeDrivesPattern",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("HeadAndShoulder",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("SinePattern",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliottImpulseWave",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliottTriangleWave",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliottTripleComboWave",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliottCorrectionWave",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ElliottDoubleComboWave",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("TimeCycle",jMenu,false);
		
		// The Range submenu is added directly after Harmonics with no separator, and the popup
		// ends with it.
		jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("Range"), true);
		m_objTypeOfDataFifthPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("PriceRange",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("DateRange",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("DateAndPriceRange",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ForeCast",jMenu,true);
		
		m_objTypeOfDataFifthPopupMenu.validate();
		return m_objTypeOfDataFifthPopupMenu;
	}
	
	/**
	 * This method is used for CreatingdifferentPreferencesPopupMenu
	 * in which we set differentPreferences for RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataSixthPopupMenu(){
		// Preference items are added unfiltered. The true flags on Settings and Print put
		// separators before those two items.
		setMenuItemPropertyWithMainFrameListener("SaveTemplate",m_objTypeOfDataSixthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("LoadTemplate",m_objTypeOfDataSixthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Settings",m_objTypeOfDataSixthPopupMenu,true);
		setMenuItemPropertyWithMainFrameListener("ChartTimeSetting",m_objTypeOfDataSixthPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Print",m_objTypeOfDataSixthPopupMenu,true);
		 setMenuItemPropertyWithMainFrameListener("ExporttoExcel",m_objTypeOfDataSixthPopupMenu,false);
		
		m_objTypeOfDataSixthPopupMenu.validate();
		return m_objTypeOfDataSixthPopupMenu;
	}
	
	/**
	 * This method is used for CreatingdifferentoverLayScelePopupMenu
	 * in which we set differentOverLayScale and CandleStickPatterns for RealTime 
	 * are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getTypeOfDataSeventhPopupMenu(){
		// CandleStickPatterns starts a new group. CorpEvent and 52WeekHighLow exist only for the
		// ticker-plant chart type.
		setMenuItemPropertyWithMainFrameListener("BackTest",m_objTypeOfDataSeventhPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("CandleStickPatterns",m_objTypeOfDataSeventhPopupMenu,true);
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE){
			setMenuItemPropertyWithMainFrameListener("CorpEvent",m_objTypeOfDataSeventhPopupMenu,false);
			setMenuItemPropertyWithMainFrameListener("52WeekHighLow",m_objTypeOfDataSeventhPopupMenu,false);
		}
		// In the helper, this item is created disabled when the frame's chart setting reports
		// protection.
		setMenuItemPropertyWithMainFrameListener("Overlay Scale",m_objTypeOfDataSeventhPopupMenu,false);
		m_objTypeOfDataSeventhPopupMenu.validate();
		return m_objTypeOfDataSeventhPopupMenu;
	}
	
	/**
	 * This method is used for Creating Popup Menu for Language
	 * in which we set Languages for ChartWise are set.		
	 *
	 * @return      JPopupMenu
	 */
	public JPopupMenu getTypeOfLanguagePopupMenu(){
		// Language items ignore the separator flag and are never filtered.
		setMenuItemPropertyWithMainFrameListener("English",m_objTypeOfLanguagePopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Arabic",m_objTypeOfLanguagePopupMenu,false);
		m_objTypeOfLanguagePopupMenu.validate();
		return m_objTypeOfLanguagePopupMenu;
	}
	
	/**
	 * This method is used for CreatingPopupMenu
	 * in which we set differentAsianCharts for RealTime are set.		
	 *
	 * @return      JPopupMenu
	 */
	protected JPopupMenu getAsianChartsEightPopupMenu(){
		// Asian chart types are added unfiltered and each report to the TGraph.
		setMenuItemPropertyWithMainFrameListener("Kagi",m_objAsianChartsEightPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("Renko",m_objAsianChartsEightPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("3LB",m_objAsianChartsEightPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("P&F",m_objAsianChartsEightPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("RangeBar",m_objAsianChartsEightPopupMenu,false);
		m_objAsianChartsEightPopupMenu.validate();
		 return m_objAsianChartsEightPopupMenu; 
	}
	
	/**
	 * This method is used for adding a chart type or duration
	 * menu item to the first or second popup menu.
	 *
	 * @param       String,JPopupMenu
	 * @param       boolean
	 * @return      void
	 */
	private void setMenuItemProperty(String p_sPropertyString,JPopupMenu p_objPopupMenu,boolean p_bValue){
		// The bevel border (type 0, BevelBorder.RAISED) is set again on every call, including
		// calls that add nothing.
		p_objPopupMenu.setBorder(BorderFactory.createBevelBorder(0));
		JMenuItem objJMenuItem;
		// Only the first and second popups are handled here, matched by reference. Any other popup
		// passed in receives only the border.
		if(p_objPopupMenu==m_objTypeOfDataFirstPopupMenu){
			if(GeneralMethods.priceChartTypesHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
				if(p_bValue)
					p_objPopupMenu.addSeparator();
				String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
				objJMenuItem   = new JMenuItem(string);
				objJMenuItem.setDoubleBuffered(false);
				// The action command keeps the untranslated key while the label shows the
				// translation, so actionPerformed and the chart-type table match keys whatever the
				// display language.
				objJMenuItem.setActionCommand(p_sPropertyString);
				// Items in these two popups report to this class rather than the TGraph, because
				// picking a chart type or duration has to update the toolbar buttons and text
				// fields first.
				objJMenuItem.addActionListener(this);
				objJMenuItem.setFont(GeneralMethods.getGlobalFont());
				p_objPopupMenu.add(objJMenuItem);
			}
		} 
		else if(p_objPopupMenu==m_objTypeOfDataSecondPopupMenu){
			// Second-popup items are never filtered. popUPMenuCreation depends on this, since it
			// re-adds whatever its chart type's list names.
			if(p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(this);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);
		}
	}
	
	/**
	 * Adds one translated item whose listener is the TGraph, choosing the rules by which popup
	 * field p_objPopupMenu is. The third, fourth and fifth popups each apply their own
	 * GeneralMethods version filter. The sixth, seventh, language, Asian, harmonic and ticker
	 * popups add every item. Any other popup gets only the border.
	 */
	private void setMenuItemPropertyWithMainFrameListener(String p_sPropertyString,JPopupMenu p_objPopupMenu,boolean p_bValue){
		p_objPopupMenu.setBorder(BorderFactory.createBevelBorder(0));
		JMenuItem objJMenuItem;
		if(p_objPopupMenu==m_objTypeOfDataThirdPopupMenu){
			
			// For a performance chart every entry passes. Otherwise
			// GeneralMethods.priceStudiesHashTable decides, for example whether ADX is offered for
			// the frame's version string.
			if(m_objMainFrameClass.m_nChartType==ChartConstants.PERFORMANCECHARTTYPE ||GeneralMethods.priceStudiesHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
				if(p_bValue)
					p_objPopupMenu.addSeparator();
				String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
				objJMenuItem   = new JMenuItem(string);
				objJMenuItem.setDoubleBuffered(false);
				objJMenuItem.setActionCommand(p_sPropertyString);
				objJMenuItem.addActionListener(m_objMainFrameClass);
				objJMenuItem.setFont(GeneralMethods.getGlobalFont());
				p_objPopupMenu.add(objJMenuItem);
			}
		}
		else if(p_objPopupMenu==m_objTypeOfDataFourthPopupMenu){
			if(GeneralMethods.priceIndicatorsHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
				if(p_bValue){
					p_objPopupMenu.addSeparator();
				}
				String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
				objJMenuItem   = new JMenuItem(string);
				objJMenuItem.setDoubleBuffered(false);
				objJMenuItem.setActionCommand(p_sPropertyString);
				objJMenuItem.addActionListener(m_objMainFrameClass);
				objJMenuItem.setFont(GeneralMethods.getGlobalFont());
				p_objPopupMenu.add(objJMenuItem);
			}
		}
		else if(p_objPopupMenu==m_objTypeOfDataFifthPopupMenu){
			if(GeneralMethods.toolsHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
			if(p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);	
			}
		}
		else if(p_objPopupMenu==m_objTypeOfDataSixthPopupMenu){
			if(p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);	
		}
		else if(p_objPopupMenu==m_objTypeOfDataSeventhPopupMenu){
			if(p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			// With protection on, Overlay Scale stays visible but cannot be chosen.
			if( m_objMainFrameClass.m_objChartSetting.getProtection() && p_sPropertyString.equalsIgnoreCase("Overlay Scale")){
				objJMenuItem.setEnabled(false);
			}
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);	
		}
		else if(p_objPopupMenu==m_objTypeOfLanguagePopupMenu){
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);	
		}
		else if(p_objPopupMenu==m_objAsianChartsEightPopupMenu){
			if(p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);
		}
		else if (p_objPopupMenu == m_objTypeOfDataHarmonicScannerPopupMenu) {
			if (p_bValue)
				p_objPopupMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem = new JMenuItem(string);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);
		}
		
		else if(p_objPopupMenu==m_objTypeOfTickerIntelligenceDataPopupMenu){
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			 objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objPopupMenu.add(objJMenuItem);
		}
	}
	
	/**
	 * An empty submenu is taken out of the popup so no blank menu appears. A submenu with items is
	 * followed by a separator that divides it from the next group.
	 */
	private void checkWhetherToAddThisMenuItemInPopupMenu(JMenu jMenu, JPopupMenu popupGraphControls) {
		if (jMenu.getItemCount() == 0) {
			popupGraphControls.remove(jMenu);
		} else {
			popupGraphControls.addSeparator();
		}
	}

	/**
	 * Adds one translated item to a submenu, with the TGraph as listener, choosing rules by which
	 * popup the submenu sits in. The submenu must already be added to its popup: getParent returns
	 * that popup, while an unattached submenu gives null and the equals call throws
	 * NullPointerException.
	 */
	private void setSubMenuItemPropertyWithMainFrameListener(String p_sPropertyString,JMenu p_objSubMenu,boolean p_bValue){
		JMenuItem objJMenuItem;
		// JPopupMenu keeps Object.equals, so this is a reference test against the field.
		if(p_objSubMenu.getParent().equals(m_objTypeOfDataThirdPopupMenu)){
			if(GeneralMethods.priceStudiesHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
				if(p_bValue)
					p_objSubMenu.addSeparator();
				String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
				objJMenuItem   = new JMenuItem(string);
				objJMenuItem.setDoubleBuffered(false);
				objJMenuItem.setActionCommand(p_sPropertyString);
				objJMenuItem.addActionListener(m_objMainFrameClass);
				objJMenuItem.setFont(GeneralMethods.getGlobalFont());
				p_objSubMenu.add(objJMenuItem);
			}
		}
		else if(p_objSubMenu.getParent().equals(m_objTypeOfDataFourthPopupMenu)){
			if(p_bValue)
				p_objSubMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setDoubleBuffered(false);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objSubMenu.add(objJMenuItem);
			
		}
		else if(p_objSubMenu.getParent().equals(m_objTypeOfDataFifthPopupMenu)){
			if(GeneralMethods.toolsHashTable(p_sPropertyString,m_objMainFrameClass.m_strVersion)){
				if(p_bValue)
					p_objSubMenu.addSeparator();
				String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
				objJMenuItem   = new JMenuItem(string);
				objJMenuItem.setDoubleBuffered(false);
				objJMenuItem.setActionCommand(p_sPropertyString);
				objJMenuItem.addActionListener(m_objMainFrameClass);
				objJMenuItem.setFont(GeneralMethods.getGlobalFont());
				p_objSubMenu.add(objJMenuItem);	
				
			}
		}
		else if (p_objSubMenu.getParent().equals(
				m_objTypeOfDataHarmonicScannerPopupMenu)) {
			if (p_bValue)
				p_objSubMenu.addSeparator();
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem = new JMenuItem(string);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objSubMenu.add(objJMenuItem);
		} else if(p_objSubMenu.getParent().equals(m_objTypeOfTickerIntelligenceDataPopupMenu)){
			String string = m_objMainFrameClass.getStringToCorrespondingKey(p_sPropertyString);
			objJMenuItem   = new JMenuItem(string);
			objJMenuItem.setActionCommand(p_sPropertyString);
			objJMenuItem.addActionListener(m_objMainFrameClass);
			objJMenuItem.setFont(GeneralMethods.getGlobalFont());
			p_objSubMenu.add(objJMenuItem);	
		}
		
	}
	
	/**
	 * This method removes the X value TextField
	 * from the MenuPanel if it was added.
	 *
	 * @return      void
	 */
	public void checkforRemoveOfXTicksTextField(){
		// Removes index 0, assuming the X-value field is still the first component, where
		// addTextField put it.
		if(m_bXFlag == true){
			m_objMenuPanel.remove(0);
			m_bXFlag =false;
		}
	}
	
	
	
	/**
	 * This method rebuilds the second PopupMenu
	 * from the menu items of the selected ChartType
	 * and updates the second button and the X value TextField.
	 *
	 * @param       ChartTypeHashElements
	 * @return      void
	 */
	protected void popUPMenuCreation(ChartTypeHashElements p_objChartTypeHashTable){
		// Clears the second popup so the items of the previous chart type don't build up.
		m_objTypeOfDataSecondPopupMenu.removeAll();
		// Stays true unless the duration already on the second button also appears in the new
		// chart type's list. In that case the user's duration is kept.
		boolean selectionOfDefaultListForFLM = true;
		for(int row = 0;row<p_objChartTypeHashTable.m_objMenuItems .length;row ++){
			String _menuItemName = p_objChartTypeHashTable.m_objMenuItems[row] ;
			if(m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase(_menuItemName))
				selectionOfDefaultListForFLM = false;
			// The MenuItemsSeparator sentinel in the list becomes a separator instead of an item.
			if(_menuItemName.equalsIgnoreCase("MenuItemsSeparator")){
				m_objTypeOfDataSecondPopupMenu.addSeparator();
			}
			else{
				setMenuItemProperty(_menuItemName,m_objTypeOfDataSecondPopupMenu ,false);
			}
		}
		// Forces the default duration when the current chart type exists, is not TICK_CHART,
		// differs from the new one, and the new one's type value is 2. The duration is reset even
		// if it matched in the loop.
		if(m_objMainFrameClass.m_objChartTypes!=null && m_objMainFrameClass.m_objChartTypes.m_nChartType !=ChartConstants.TICK_CHART )
		{
			if(( m_objMainFrameClass.m_objChartTypes.m_nChartType != p_objChartTypeHashTable.m_nChartType )
					&& (p_objChartTypeHashTable.m_nChartType == 2)){
				selectionOfDefaultListForFLM = true;
			}
		}
		
		// m_nDefaultIndex counts sentinel entries too. For a list {1Month, 3Month,
		// MenuItemsSeparator, 1Year} with default index 3, a second button showing 6Month is reset
		// to 1Year, while one showing 3Month stays as it is.
		if(selectionOfDefaultListForFLM){
			String firstButtonCheck = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();			
			String string = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
			// When the second button does not hold the From & To Date range, it simply takes the
			// default duration's translated label and key.
			if(string != "From & To Date"){
                m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(p_objChartTypeHashTable.m_objMenuItems[p_objChartTypeHashTable.m_nDefaultIndex]));
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(p_objChartTypeHashTable.m_objMenuItems[p_objChartTypeHashTable.m_nDefaultIndex]);
			}else{
				// With a From & To Date range in place, the chosen first-button types listed here
				// still reset to the default duration. Any other type keeps the range and only
				// re-translates its label.
				if(firstButtonCheck =="3Monthly" || firstButtonCheck == "6Monthly"
					|| firstButtonCheck =="Yearly" || firstButtonCheck =="XDays"
					|| firstButtonCheck =="TickByTick"|| firstButtonCheck =="XTicks"
					|| firstButtonCheck =="XSecond"){
					m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(p_objChartTypeHashTable.m_objMenuItems[p_objChartTypeHashTable.m_nDefaultIndex]));
	                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(p_objChartTypeHashTable.m_objMenuItems[p_objChartTypeHashTable.m_nDefaultIndex]);
	            }else{
					m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(string));
		            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(string);
				}
			}
}
		
		// A chart type flagged for an X value shows the X-value field filled with its chart
		// period. Any other chart type removes the field if it is present.
		if(p_objChartTypeHashTable.m_bXFlag == true){
			addTextField(p_objChartTypeHashTable.m_nChartPeriod);
		}else{
			checkforRemoveOfXTicksTextField();
		}
	}
	
	/**
	 * This method Will work as Handler of Swing Components
	 * which eventually Cna Various Process.For Ex:- Create menu for Chart,changing chart color Etc
	 *
	 * @param       ActionEvent
	 * @return      void
	 */
	public void actionPerformed(ActionEvent a_objActionEvent){
		// Commands found in the panel's chart-type table are chart types from the first popup.
		// Everything else is a duration or date item from the second popup.
		if(m_objMenuPanel.m_objChartTypeHashTable.containsKey(a_objActionEvent.getActionCommand())){
			
			String string = a_objActionEvent.getActionCommand();
			String secondButtonCheck = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
			m_objMenuPanel.m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()));
			ChartTypeHashElements objChartTypesHashElement=null;
			if(string =="3Monthly" || string =="6Monthly"
			|| string =="Yearly" || string =="XDays"||
			string =="TickByTick"|| string =="XTicks"|| string =="XSecond"){
			 objChartTypesHashElement = m_objMenuPanel.m_objChartTypeHashTable.get(a_objActionEvent.getActionCommand());
            }
			if(secondButtonCheck != "From & To Date"){
				m_objMenuPanel.m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()));
                m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(a_objActionEvent.getActionCommand());
			}else{
				 m_objMenuPanel.m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()));
                 m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(a_objActionEvent.getActionCommand());
			}
			// This table lookup is the entry used from here on, after the first button has taken
			// the chosen chart type's label and key.
			objChartTypesHashElement = m_objMenuPanel.m_objChartTypeHashTable.get(a_objActionEvent.getActionCommand());
			// The rebuild must come before the ChartTypes is built. It may reset the second
			// button, and the ChartTypes takes its duration from that button.
			popUPMenuCreation(objChartTypesHashElement);
			
			ChartTypes objPreviousChartType = new ChartTypes(objChartTypesHashElement,m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
			if(m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom")){				
				// The chart gets one day fewer than the field shows. For example, 30 custom days
				// from the panel gives m_nCustomDays of 29.
				objPreviousChartType.m_nCustomDays = addCustomTextField()-1;			
			}else{
				checkforRemoveOfCustomTextField();
			}
			// Hands the new chart type and duration to the TGraph for loading.
			m_objMainFrameClass.setChartData(objPreviousChartType);
		}
		else
		{
			// Here the first button's chart type stays as it is, and the chosen duration or date
			// item is applied against it.
			ChartTypeHashElements objChartTypesHashElement = null; 
			ChartTypes objPreviousChartType               = null;
			boolean  isNeedTpSetChartData  = false;
			// Custom shows the custom-days field with the panel's day count and stores one less as
			// m_nCustomDays. For example, 10 days stores 9.
			if(a_objActionEvent.getActionCommand().equalsIgnoreCase("Custom")){
				objChartTypesHashElement = m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
				m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()));
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(a_objActionEvent.getActionCommand());
                objPreviousChartType = new ChartTypes(objChartTypesHashElement,m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
				addCustomTextField();
				objPreviousChartType.m_nCustomDays = m_objMenuPanel.getCustomDays()-1;
			}
			
			else if(a_objActionEvent.getActionCommand().equalsIgnoreCase("Cus.Date")){
				// The picker is read straight after construction, so its dialog must finish the
				// selection before the constructor returns.
				m_objDatePicker = new DatePicker();
				String dateTime =null;
				Date date = new Date() ;
				long nextDay = 0;
				// In yyyyMMdd form a later calendar day always gives a larger number, so the
				// numeric comparisons below compare whole days against today.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				nextDay =  Long.parseLong(dateFormat.format(date));
				
				dateTime = m_objDatePicker.setSelectedDateDayIncrement();
				String dateRef=null;
				long dateRefLong =0;
				dateRef = dateTime;
				if(dateRef != ""){
				dateRefLong = Long.parseLong(dateRef);
				}
				// A day after today shows a warning and returns. Neither the second button nor the
				// chart is changed.
				if(dateRef != "" && dateRefLong > nextDay){
					JOptionPane.showMessageDialog(null,"<html>You have selected Future Date.<p><center>Select Proper Date<center></html>" ,"Warning" ,JOptionPane.WARNING_MESSAGE);
					return;
				}
				else if(dateTime ==""){
					isNeedTpSetChartData = true;
					m_objDatePicker.dialog.dispose();
					return;
				}
				// A valid day removes the custom-days field and passes the day to the TGraph. The
				// common path below then relabels the second button and reloads.
				checkforRemoveOfCustomTextField();
				m_objMainFrameClass.setCustomDateSelected(dateTime);
			}else if(a_objActionEvent.getActionCommand().equalsIgnoreCase("From & To Date")){
				// The calendar is read right after construction, so its dialog must have set both
				// dates before the constructor returns.
				m_objFromToDateCalender = new FromToDateCalender(m_objMainFrameClass);
				String fromDate = null;
				String toDate = null;
				Date date = new Date() ;
				long nextDay = 0;
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
				nextDay =  Long.parseLong(dateFormat.format(date));
				
				fromDate = m_objFromToDateCalender.m_strFromDate;
				toDate = m_objFromToDateCalender.m_strToDate;
				
				String fromDateRef=null;
				long fromDateRefLong =0;
				long toDateRefLong =0;
				fromDateRef = fromDate;
				// If either date is missing, nothing changes.
				if(fromDate == "" || toDate == ""){
					return;
				}
				if(fromDateRef != ""){
				fromDateRefLong = Long.parseLong(fromDateRef);
				toDateRefLong = Long.parseLong(toDate);
				}
				// If either date is after today, a warning is shown. The checks then refuse a
				// from-date later than the to-date, so the range keeps from at or before to.
				if(fromDateRef != "" && ((fromDateRefLong > nextDay) || (toDateRefLong > nextDay))){
					JOptionPane.showMessageDialog(null,"<html>You have selected Future Date.<p><center>Select Proper Date<center></html>" ,"Warning" ,JOptionPane.WARNING_MESSAGE);
					return;
				}
				else if(fromDateRef != "" && fromDateRefLong > toDateRefLong){
					JOptionPane.showMessageDialog(null,"<html>You have selected Wrong ToDate.<p><center>Select Proper ToDate<center></html>" ,"Warning" ,JOptionPane.WARNING_MESSAGE);
					return;
				}
				else if(fromDate ==""){
					isNeedTpSetChartData = true;
					m_objFromToDateCalender.m_objJDialog.dispose();
					return;
				}
				// An accepted range removes the custom-days field, then hands both dates and the
				// from-date flag to the TGraph before the common path reloads the chart.
				checkforRemoveOfCustomTextField();

				m_objMainFrameClass.setCustomFromDateSelected(fromDate);
				if(fromDate != ""){
					m_objMainFrameClass.setCustomFromDateSelectedFlag(true);
				}else{
					m_objMainFrameClass.setCustomFromDateSelectedFlag(false);
				}
				m_objMainFrameClass.setCustomToDateSelected(toDate);
			}
			else{
				// Any other duration drops the custom-days field, if it is shown, before
				// reloading.
				checkforRemoveOfCustomTextField();
			}
			// Restore path: the second button gets back the previous chart type's duration from
			// the TGraph, and that duration is reloaded.
			if(isNeedTpSetChartData){
				objChartTypesHashElement = m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
				m_objPreviousChartType = 
					m_objMainFrameClass.getPreviousChartType();
				m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objPreviousChartType.m_strChartTypeDuration);
                m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(m_objPreviousChartType.m_strChartTypeDuration);
                objPreviousChartType = new ChartTypes(objChartTypesHashElement,m_objPreviousChartType.m_strChartTypeDuration);
				m_objMainFrameClass.setChartData(objPreviousChartType);
			}
			else{
				// Common path: the chart type comes from the first button's key and the duration
				// from the chosen item.
				objChartTypesHashElement = m_objMenuPanel.m_objChartTypeHashTable.get(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
				// The 90x18 sizing is applied only when the translated label reads From & To Date,
				// ignoring case.
				if(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()).equalsIgnoreCase("From & To Date")){
					m_objMenuPanel.m_objTypeOfDataSecondButton.setMaximumSize(new Dimension(90,18));
					m_objMenuPanel.m_objTypeOfDataSecondButton.setMinimumSize(new Dimension(90,18));
					m_objMenuPanel.m_objTypeOfDataSecondButton.setPreferredSize(new Dimension(90,18));
				}
				m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(a_objActionEvent.getActionCommand()));
				// Any item other than From & To Date clears the stored custom from and to dates,
				// so an earlier range no longer applies.
				if(!a_objActionEvent.getActionCommand().equalsIgnoreCase("From & To Date")){
					m_objMainFrameClass.setCustomFromDateSelected("");
					m_objMainFrameClass.setCustomToDateSelected("");
				}
	            m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(a_objActionEvent.getActionCommand());
	            objPreviousChartType = new ChartTypes(objChartTypesHashElement,m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
				m_objMainFrameClass.setChartData(objPreviousChartType);
			}
		}
	}
	
	/**
	 * This method is used to show Popup Menu
	 * under the Specified Component 
	 *
	 * @param       JButton,int,int,int
	 * @return      void
	 */
	public void showPopMenu(JButton p_objJButton,int p_nIsPlay,int p_nLinkStatus,int p_nComponentIndex){
		// Shows the popup picked by p_nComponentIndex, 1 to 11, in the order of the fields above.
		try{	
			switch(p_nComponentIndex){
			case 1:  	
				// Each popup opens at x 0 and y 18 relative to its button, so its top edge sits 18
				// pixels below the button's top.
				m_objTypeOfDataFirstPopupMenu.show(p_objJButton,0,18);
				break;
			case 2:  
				m_objTypeOfDataSecondPopupMenu.show(p_objJButton,0,18);
				break;
			case 3:  	
				m_objTypeOfDataThirdPopupMenu.show(p_objJButton,0,18);
				break;
			case 4: 
				m_objTypeOfDataFourthPopupMenu.show(p_objJButton,0,18);
				break;
			case 5: 
				m_objTypeOfDataFifthPopupMenu.show(p_objJButton,0,18);
				break;
			case 6:
				 m_objTypeOfDataSixthPopupMenu.show(p_objJButton,0,18);
				break;
			case 7: 
				 m_objTypeOfDataSeventhPopupMenu.show(p_objJButton,0,18);
					break;
			case 8:
				 m_objAsianChartsEightPopupMenu.show(p_objJButton,0,18);
				break;
			case 9:
				 m_objTypeOfLanguagePopupMenu.show(p_objJButton,0,18);
				break;
			case 10:
				 m_objTypeOfDataHarmonicScannerPopupMenu.show(p_objJButton,0,18);
			     break;
			case 11: 
				 m_objTypeOfTickerIntelligenceDataPopupMenu.show(p_objJButton,0,18);
				break;
			// An index outside 1 to 11 only prints a message.
			default:
				System.out.println("Error In Swing MENU");
			}		
		}catch(Exception e)
		{
			// Any failure while showing, such as JPopupMenu.show throwing because the button is
			// not on screen, is printed and not passed on.
			System.out.println("Exception In Swing MENU"+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to set TextField 
	 * if we are using X Ticks,XMinute
	 *
	 * @param       int
	 * @return      void
	 */
	public void addTextField(int p_nChartPeriod){
		// The text is refreshed on every call. The field is inserted at index 0 only once, and the
		// flag guards against a second insert.
		m_objXValueTextField.setText(String.valueOf(p_nChartPeriod));
		if(m_bXFlag == false){
			m_objMenuPanel.add(m_objXValueTextField,0);
			m_bXFlag =true;
		}
	}
	/**
	 * This method is used to set TextField 
	 * if we are Setting Custom days
	 *
	 * @return      int
	 */
	protected int addCustomTextField(){
		// Fills the custom-days field with the panel's current day count and returns that count
		// unchanged. The caller subtracts the one day itself.
		int p_nDays = m_objMenuPanel.getCustomDays();
		m_objCustomDaysTextField.setText(String.valueOf(p_nDays));
		if(m_bCustomDaysFlag == false){
			// With the X-value field at index 0, every later component shifts one place. The
			// custom-days field therefore goes at index 2 instead of 1, keeping the same spot
			// relative to the other components.
			if(m_bXFlag){
				m_objMenuPanel.add(m_objCustomDaysTextField,2);
			}else{
				m_objMenuPanel.add(m_objCustomDaysTextField,1);
			}
			m_bCustomDaysFlag =true;
		}
		return p_nDays;
	}
	
	/**
	 * This method is used to remove Existing TextField 
	 * if we are Setting Custom days
	 *
	 * @return      void
	 */
	protected void checkforRemoveOfCustomTextField(){
		if(m_bCustomDaysFlag == true){
			if(m_bXFlag){
				// The index follows the current X flag. If the X field was added or removed after
				// the custom field went in, the custom field now sits at 2 or 1, which matches
				// this choice.
				m_objMenuPanel.remove(2);
			}else{
				m_objMenuPanel.remove(1);
			}
			m_bCustomDaysFlag =false;
		}
	}
	
	/**
	 * Fills the ticker-intelligence popup with two unfiltered top-level items and an OI Analysis
	 * submenu, all reporting to the TGraph. Nothing clears this popup first, so a second call
	 * would duplicate its items.
	 */
	protected JPopupMenu getTypeOfTickerIntelligenceDataPopupMenu(){
		setMenuItemPropertyWithMainFrameListener("EconometricTool",m_objTypeOfTickerIntelligenceDataPopupMenu,false);
		setMenuItemPropertyWithMainFrameListener("VWAPCumulative",m_objTypeOfTickerIntelligenceDataPopupMenu,false);
		
		JMenu jMenu =new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("OI Analysis"), true);
		m_objTypeOfTickerIntelligenceDataPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("ChangeInOI",jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("NetChangeInOI",jMenu,false);
		return m_objTypeOfTickerIntelligenceDataPopupMenu;
	}

	/**
	 * Fills the harmonic-scanner popup with four pattern submenus, each holding a bearish and a
	 * bullish item, then three single items divided by separators. Each submenu is added before
	 * its items so the submenu helper finds this popup as the parent. Nothing clears this popup
	 * first, so a second call would duplicate its contents.
	 */
	protected JPopupMenu getTypeOfDataHarmonicsPopupMenu() {
		JMenu jMenu = new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("BatsPattern"), true);
		m_objTypeOfDataHarmonicScannerPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("BatsBearish", jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("BatsBullish",jMenu ,false);

		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		jMenu = new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("GartleyPattern"), true);
		m_objTypeOfDataHarmonicScannerPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("GartleyBearish", jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("GartleyBullish", jMenu,false);

		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		jMenu = new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("ButterflyPattern"), true);
		m_objTypeOfDataHarmonicScannerPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("ButterflyBearish", jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("ButterflyBullish", jMenu,false);

		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		jMenu = new JMenu(m_objMainFrameClass.getStringToCorrespondingKey("CrabPattern"), true);
		m_objTypeOfDataHarmonicScannerPopupMenu.add(jMenu);
		setSubMenuItemPropertyWithMainFrameListener("CrabBearish", jMenu,false);
		setSubMenuItemPropertyWithMainFrameListener("CrabBullish", jMenu,false);

		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		setMenuItemPropertyWithMainFrameListener("DoubleTopDoubleBottom",m_objTypeOfDataHarmonicScannerPopupMenu, false);
		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		this.setMenuItemPropertyWithMainFrameListener("AutoTrendLine",m_objTypeOfDataHarmonicScannerPopupMenu, false);
		m_objTypeOfDataHarmonicScannerPopupMenu.addSeparator();
		this.setMenuItemPropertyWithMainFrameListener("HeadAndShoulderPattern",m_objTypeOfDataHarmonicScannerPopupMenu, false);

		return m_objTypeOfDataHarmonicScannerPopupMenu;
	}
	
	

}
