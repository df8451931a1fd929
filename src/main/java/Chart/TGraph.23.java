package Chart;
import GalneTec.CommonDataFetcher;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
	
	public DataHandler m_objHandler = null;            
	
	public MenuPanel m_objMenuPanel;
	
	protected CXAxis m_objCXAxis;                    // x-Axis
	
	protected Vector<Tick> m_objData;	
	
	String m_strInstrumentID = "";
	
	protected String m_strExChange = "";	
	protected String m_strPerfSymbol = "";
	
	protected boolean m_bIntraDay = false;
	private boolean m_bRealTime = false;
	
	private boolean m_bGetTick = false;		
	
	public JScrollBar m_objScrollBar;
	
	private boolean m_bSecondaryZoomFlag = false;
	
	public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
	public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	
	public ChartSetting m_objChartSetting;
	
	private int m_nGetDataStatus = -1;
	
	private ExecutorService m_objDemoExecutor;
	
	protected boolean m_bIsDataLoaded;
	private boolean m_bStop = false;
	
	protected int m_nStartIndex = 0;
	protected int m_nEndIndex = 0;
		
	protected ProBacktestCreation m_objProBacktestCreation;
	private Vector<CProbackTestClass> m_objProbackTestSavedList;
	protected Vector<CSignalStoreClass> m_objSiganlStoreList;
	private CProbackTestClass m_objCProbackTestClass;
	
	protected int m_nXTicksValue = 1;
	protected boolean m_bXTickFlag = false;
	
	protected boolean m_bPXChangedAfterDragOnXAxis = true;
	protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
	protected double m_nPercentageOfChartPlotAfterDrag = 95d;
	
	protected boolean m_bZoomResetFlag = false;
	
	protected ChartTypes m_objChartTypes;
	public long m_nChartDuration;
	protected int m_nDayStartTime;
	public short m_nChartType;
	
	public InstrumentConfiguration m_objBasicInstrumentConfiguration;
	
	protected Vector<String> m_objInstrumentIDStore;
	protected SortedMap<Long, Hashtable<String, Tick>> m_objPerfSortedMap;
	public CommonDataFetcher m_objDataFetcher;
	private int m_nVisibleAmount = 0;
	
	public boolean m_bAsianChartFlag = false;
	protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
	protected float m_objResetPlottingMin = -1;
	protected float m_objResetPlottingMax = -1;
	protected short m_nExactDuration = 0;
	protected Plotter m_objEquityCurvePlotter = null;
	protected Plotter m_objBackTestPositionsPlotter = null;
	public long m_nExpiryRefDate;
	public boolean m_bExpiryRefDateFlag;
	public PerformanceGridPanel m_objNewPanel;
	protected boolean m_bfirstRowAdd = true;
	protected boolean m_bfisrtRowValue = true;
	private int m_nDataSizeForOffset = 0;
	public boolean m_bEconometricDataPrivilege;
	
	public boolean m_bChangeInOIFlag = false;
	public boolean m_bNetChangeInOIFlag = false;
	public boolean m_bIsDataLoadedInVector = false;
	
	private void updateChart() {
		try {
			m_bSecondaryZoomFlag = false;
			if(!m_bGetTick){
				return;
			}
			
			scroll_Value_Update(true);
			
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Stores the chart type and then loads the data on m_objDemoExecutor, so this method returns,
	 * and repaints, before the new data is in place.
	 */
	protected void setChartData(final ChartTypes f_objChartTypes) {
		
		m_objChartTypes = f_objChartTypes;
		m_nChartDuration = getChartDurationForDelay(m_objChartTypes.m_nChartType);
		
		m_nXTicksValue = f_objChartTypes.m_nChartPeriod;
		
		try {
			if (m_objHandler == null) {
				m_objHandler = new ChartDataHandler();
				m_objHandler.addInstrument(m_objBasicInstrumentConfiguration,m_objDataFetcher);
			}
			
			// data is loaded off the calling thread
			m_objDemoExecutor.submit(new Runnable() {
				public void run() {
					try {
						
						m_nGetDataStatus = -1;
						m_bIsDataLoaded = true;
						setDataLoadedFlag(m_bIsDataLoaded);
										
						// The performance map is refilled for each stored instrument, and the
						// handler's map for the last instrument is the one that remains.
						m_objPerfSortedMap.clear();
						for(int i=0; i<m_objInstrumentIDStore.size(); i++){
							final String l_strInstrumentID = m_objInstrumentIDStore.elementAt(i);
							AccessController.doPrivileged(new PrivilegedAction() {
								public Object run(){
									try{
										m_bIsDataLoadedInVector = false;
										if(m_objChartSetting != null){
											m_objData = m_objHandler.getData(f_objChartTypes, l_strInstrumentID, m_bXTickFlag, m_nDayStartTime,m_objChartSetting.m_objMainFrameClass.m_nExactDuration,m_nExpiryRefDate,m_bExpiryRefDateFlag);
										}else{
											m_objData = m_objHandler.getData(f_objChartTypes, l_strInstrumentID, m_bXTickFlag,m_nDayStartTime, (short)0,m_nExpiryRefDate,m_bExpiryRefDateFlag);
										}
										m_bIsDataLoadedInVector = true;
										// When the future-scale checkbox is selected, every
										// plotter is given a right-hand offset of 15% of the data
										// size. For example, 200 ticks give an offset of 30. Chart
										// type 10002 uses the last non-empty size, so an empty
										// fetch does not zero the offset. Otherwise the offset is
										// 0.
										if((m_objChartSetting.m_objFutureScaleDataCheckBox.isSelected())){
											if(m_nChartType == 10002 && m_objData.size()!= 0){
												m_nDataSizeForOffset = m_objData.size();
											}
											
											if(m_nChartType == 10002){
												for (int i=0; i<m_objNewPlotterVector.size(); i++) {
													final Plotter plotter = (Plotter)m_objNewPlotterVector.elementAt(i);
													plotter.m_nPlotterOffset = (m_nDataSizeForOffset * 15)/100;
													plotter.m_nPlotterOffset = (int)Math.floor(plotter.m_nPlotterOffset);
													plotter.m_nPrevPlotterOffset = plotter.m_nPlotterOffset;
												}												
											}
											else{
												for (int i=0; i<m_objNewPlotterVector.size(); i++) {
													final Plotter plotter = (Plotter)m_objNewPlotterVector.elementAt(i);
													plotter.m_nPlotterOffset = (m_objData.size() * 15)/100;
													plotter.m_nPlotterOffset = (int)Math.floor(plotter.m_nPlotterOffset);
													plotter.m_nPrevPlotterOffset = plotter.m_nPlotterOffset;
												}
											}
										}
										else{
											for (int i=0; i<m_objNewPlotterVector.size(); i++) {
												final Plotter plotter = (Plotter)m_objNewPlotterVector.elementAt(i);
												plotter.m_nPlotterOffset = 0;
												plotter.m_nPrevPlotterOffset = plotter.m_nPlotterOffset;
											}
										}
									}catch(Exception ex){
										ex.printStackTrace();										
									}								
									return null;
								}
							});
							m_objPerfSortedMap = m_objHandler.getPerfChartSortedmap(l_strInstrumentID);
						}
										
						
						// Type 10003 keeps the fetched ticks as they are; every other type
						// rebuilds m_objData from the performance map for the base instrument.
						if(m_nChartType == 10003 ){
							for(int i=0; i< m_objData.size(); i++){
								Tick data = (Tick)m_objData.get(i);
								m_objData.setElementAt(data, i);
							}
						}else if(m_nChartType != 10003){
							m_objData = GeneralMethods.getTickDataVector(m_objBasicInstrumentConfiguration.m_strInstrumentID,m_objPerfSortedMap);
						}
										
						if(m_nChartType == 10002){
							Plotter plotter = (Plotter)m_objNewPlotterVector.elementAt(0);
							for(int l=0; l<plotter.m_objIndicatorConfigListVector.size(); l++){
								Indicator l_Indicator = (Indicator)plotter.m_objIndicatorConfigListVector.elementAt(l);
								if(l_Indicator instanceof CompareSecurity){
									CompareSecurity lSecurity = (CompareSecurity)plotter.m_objIndicatorConfigListVector.elementAt(l);
									lSecurity.setIndicatorVector(GeneralMethods.getDataVector(lSecurity.m_objInstrumentConfiguration.m_strInstrumentID,m_objPerfSortedMap));
								}
							}
						}
						// A status of 0 marks that the fetch succeeded. A stop requested meanwhile
						// discards the data before the chart is redrawn.
						m_nGetDataStatus = 0;
						resetIndexOfTools();
						if(m_bStop){
							m_bStop = false;
							m_objData.clear();
							return;
						}
						
						setChartData1(0, f_objChartTypes.m_bChartIntradayFlag);
						
						if(m_nChartType == 10002){
							if(m_bfirstRowAdd){
								if(m_strExChange == null){
									m_strExChange = "";	
								}
								if(m_strPerfSymbol == null){
									m_strPerfSymbol = "";
								}
								// The first table row is added only when both the exchange and the
								// symbol are non-empty and not the text "null". Either way the
								// first-row step runs just once.
								if("null".equals(m_strExChange) || m_strExChange.equals("") || "null".equals(m_strPerfSymbol) || m_strPerfSymbol.equals("")){
									m_bfirstRowAdd =  false;
								}
								else{
									m_objNewPanel.addRowtoTable(m_strExChange , m_strPerfSymbol);
									m_bfirstRowAdd = false;
								}
							}
							else if(m_bfisrtRowValue){
								setFirstValue();
							}
						}
						m_bIsDataLoaded = false;
						setDataLoadedFlag(m_bIsDataLoaded);
						// The menu buttons are enabled only when the chart setting is not
						// protected. The ticker intelligence button is touched only with the
						// econometric privilege.
						m_objMenuPanel.m_objIndicatorsButton.setEnabled(!m_objChartSetting.getProtection());
						m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(!m_objChartSetting.getProtection());
						m_objMenuPanel.m_objToolsButton.setEnabled(!m_objChartSetting.getProtection());
						m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(!m_objChartSetting.getProtection());
						if(m_bEconometricDataPrivilege)
							m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(!m_objChartSetting.getProtection());
						m_bXTickFlag = false;
						scroll_Value_Update(true);
					}
					catch(Exception ex) {		
						// On failure the data is emptied and the load and status flags are reset,
						// so the chart is not left marked as loading.
						ex.printStackTrace();
						m_objData.clear();
						m_bIsDataLoaded = false;
						setDataLoadedFlag(m_bIsDataLoaded);
						m_nGetDataStatus = -1;
						m_bXTickFlag = false;
					}
				}
			});			
		}
		catch(Exception ex){}
		repaint();
	}
	
	/**
	 * EquityCurve and BackTestPositions main indicators, and CompareSecurity studies, keep their
	 * data. The CompareSecurity vectors are filled separately from the performance map.
	 */
	private void clearIndicatorsAndStudiesData() {
		try {
			for(int i=0; i<m_objNewPlotterVector.size(); i++) {
				Plotter plotter      = (Plotter)m_objNewPlotterVector.elementAt(i);
				Indicator indicator1 = (Indicator)m_objNewPlotterIndicatorVector.elementAt(i); 
				if(!(indicator1 instanceof EquityCurve) && !(indicator1 instanceof BackTestPositions))
					indicator1.clearAllVector();
				for(int j=0; j<plotter.m_objIndicatorConfigListVector.size(); j++) {
					Indicator indicator2 = (Indicator)plotter.m_objIndicatorConfigListVector.elementAt(j);
					if(!(indicator2 instanceof CompareSecurity))
						indicator2.clearAllVector();
				}
			}
		}
		catch (Exception lException) {
			lException.printStackTrace();
		}
	}
	
	private void computeIndicatorsAndStudiesData() {
		try {
			for (int i=0; i<m_objNewPlotterVector.size(); i++) {
				Plotter plotter      = (Plotter)m_objNewPlotterVector.elementAt(i);
				Indicator indicator1 = (Indicator)m_objNewPlotterIndicatorVector.elementAt(i);
				// Compare-type indicators get their security set only when extra instruments are
				// stored.
				if(m_objInstrumentIDStore.size()>0  && indicator1 instanceof PerformanceSpread){
					((PerformanceSpread) indicator1).setSecurity();
				}
				if(m_objInstrumentIDStore.size()>0  && indicator1 instanceof RelativeComparativeStrength){
					((RelativeComparativeStrength) indicator1).setSecurity();
				}
				if(m_objInstrumentIDStore.size()>0  && indicator1 instanceof Correlation){
					((Correlation) indicator1).setSecurity();
				}
				Vector<Object[]> lVector = null;
				// The narrowed drag width is used only when the window reaches the last tick,
				// because that is the case where the drag leaves free space to the right of the
				// plot.
				if(m_bPXChangedAfterDragOnXAxis && m_nEndIndex == m_objData.size()) {
					lVector = indicator1.computeCoordinates(m_objData, m_nWidthOfChartPlotAreaAfterXAxisDrag, plotter.m_objChartPlotArea.getHeight(), 0, m_objData.size(), indicator1.getPeriod(), plotter.m_nPx, plotter.m_nPy);
				}
				else {
					lVector = indicator1.computeCoordinates(m_objData, plotter.m_objChartPlotArea.getWidth(), plotter.m_objChartPlotArea.getHeight(), 0, m_objData.size(), indicator1.getPeriod(), plotter.m_nPx, plotter.m_nPy);
				}
				plotter.m_objDataVector = lVector;
			}
		}
		catch (Exception lException) {
			lException.printStackTrace();
		}
	}
	
	public void deleteAllStudies() {
		// The loop stops before index 0, so the main plotter is never deleted.
		for(int dd = m_objNewPlotterVector.size()-1; dd > 0; dd--) {
			deleteSelectedPlotter(m_objNewPlotterVector.elementAt(dd));
		}
		/* Change in OI */
		m_bChangeInOIFlag = false;
		m_bNetChangeInOIFlag = false;
	}
	
	private void computeUniversalTools() {
		try{
			for(int k=0; k<m_objNewPlotterVector.size(); k++) {
				Plotter plotter = (Plotter)m_objNewPlotterVector.elementAt(k);
				for(int j=0; j<plotter.m_objToolsTickListVector.size(); j++) {
					plotter.checkForUniversalPlottingOfTool((Tools)plotter.m_objToolsTickListVector.elementAt(j));
				}
			}
		}
    	catch(Exception ex){
    		ex.printStackTrace();
    	}		
	}
	
	/**
	 * Rebuilds the whole chart for freshly loaded data. Tools are reset and indexed, then
	 * indicators are cleared before they are recomputed, and the min/max reset values are captured
	 * once, on the first non-empty load. Finally the window is placed on the newest ticks.
	 */
	private void setChartData1(int addGap, boolean lIntraDay) {
		try {
			m_bZoomResetFlag = true;
			m_bIntraDay = lIntraDay;
			m_bRealTime = lIntraDay;
			resetToolDrawing();
			setIndexOfTool();
			clearIndicatorsAndStudiesData();
			resetHarmonicScannerDrawing();
			m_objCXAxis.setIntradayFlag(lIntraDay);
			computeIndicatorsAndStudiesData();
			if(m_objResetPlottingMax == -1 && m_objResetPlottingMin == -1 && m_objData.size() > 0) {
				setMinMaxForResetData();
			}
			int dataSize = m_objData.size();
			if(m_bAsianChartFlag)
				dataSize = m_objAsianChartDateVector.size();
			m_nEndIndex = dataSize;
			// A pending visible amount keeps the same number of ticks on screen, ending at the
			// newest one. It is consumed once here and reset to 0 afterwards, including on
			// failure.
			if(m_nVisibleAmount != 0 && dataSize >= m_nVisibleAmount) {
				m_nStartIndex = dataSize - m_nVisibleAmount;
			}
			else {
				m_nStartIndex = 0;
			}
			computeUniversalTools();
			updateChart();
			m_nVisibleAmount = 0;
			
			// A saved backtest with no buy, sell, sell-short or exit-short conditions is validated
			// as null and its stored signals are dropped. Signal plotting in capital management is
			// turned off for Asian charts.
			if(m_objCProbackTestClass != null && m_objProbackTestSavedList.size() > 0){
				if(
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size() == 0 && 
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size() == 0		 &&
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size() == 0 &&
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size() == 0
				  ){
					validateProBackTest(null);
					m_objSiganlStoreList.clear();
				}
				else{
					validateProBackTest(m_objCProbackTestClass);
				}
				boolean signalOption = false;
				if(m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isSignalExist(m_objSiganlStoreList)){
					if(!m_bAsianChartFlag){
						signalOption = true;
					}
				}
				generateCapitalManagement(m_objCProbackTestClass, signalOption,false);
				computeUniversalToolsForCapitalManagement();
			}
		}
		catch (Exception lException) {
			m_nVisibleAmount = 0;
			lException.printStackTrace();
		}
	}
	
	private void computeUniversalToolsForCapitalManagement() {
		if(m_objEquityCurvePlotter != null){
			for(int j=0; j<m_objEquityCurvePlotter.m_objToolsTickListVector.size(); j++) {
				Tools objTempTools = (Tools)m_objEquityCurvePlotter.m_objToolsTickListVector.elementAt(j);
				m_objEquityCurvePlotter.checkForUniversalPlottingOfTool(objTempTools);
			}
			m_objEquityCurvePlotter.start();
		}
		if(m_objBackTestPositionsPlotter != null){
			for(int j=0; j<m_objBackTestPositionsPlotter.m_objToolsTickListVector.size(); j++) {
				Tools objTempTools = (Tools)m_objBackTestPositionsPlotter.m_objToolsTickListVector.elementAt(j);
				m_objBackTestPositionsPlotter.checkForUniversalPlottingOfTool(objTempTools);
			}
			m_objBackTestPositionsPlotter.start();			
		}
	}
	/**
	 * Always reports 0, whatever m_nGetDataStatus holds.
	 */
	public int getDataStatus() {
		
		return 0;
	}
	
	/**
	 * Revalidates the window after the data size changes. It does nothing until m_bGetTick is set,
	 * and always ends in scroll_Value_Update.
	 */
	private void update(boolean isResizedg) {
		
		if(!m_bGetTick){
			return;
		}
		
		int dataSize = m_objData.size();
		
		if(m_bAsianChartFlag)
			dataSize = m_objAsianChartDateVector.size();

		if(m_nStartIndex <0 || m_nStartIndex > dataSize){
			m_nStartIndex = 0;
		}
		if(m_nEndIndex <0 || m_nEndIndex > dataSize){
			// On an Asian chart where the end overshoots the data, the start is moved back by the
			// same amount so the visible width is kept. For example, with dataSize 100, end 103
			// and start 53, the window becomes 50..100.
			if(	(m_nEndIndex - dataSize) == 1 && m_bAsianChartFlag && m_nStartIndex != 0){
				m_nStartIndex = m_nStartIndex - 1;
			}
			else if(m_nEndIndex > dataSize && m_bAsianChartFlag && m_nStartIndex != 0){
				m_nStartIndex = m_nStartIndex - (m_nEndIndex - dataSize);
			}
			m_nEndIndex = dataSize;
		}
		
		// On a resize where the window ends one tick short of the data, it slides forward by one
		// so the latest tick stays visible.
		if(isResizedg && m_nEndIndex == (dataSize-1)){
			m_nEndIndex = m_nEndIndex+1;
			m_nStartIndex = m_nStartIndex+1;
		}
		
		// With fewer than 10 ticks and no zoom active, the whole series is always shown.
		if(!getZoomFlag() && dataSize < 10){
			m_nEndIndex = dataSize;
			m_nStartIndex = 0;
		}
		
		scroll_Value_Update(isResizedg);		
	}
	
	/**
	 * Keeps the plot width after an x-axis drag between 30% and 100% of the axis width. The width
	 * is also stored as a percentage, which is capped at 95% when it reaches 100%. For example, an
	 * axis 800 wide and a drag to 800 give 95 rather than 100.
	 */
	private void update_Chart_After_Drag_On_X_Axis() {
		int l_nWidthOfMainPlotArea = m_objCXAxis.getWidth();
		if(m_nWidthOfChartPlotAreaAfterXAxisDrag < (l_nWidthOfMainPlotArea*30/100)) {
			m_nWidthOfChartPlotAreaAfterXAxisDrag = ((l_nWidthOfMainPlotArea*30)/100);
		}
		if(m_nWidthOfChartPlotAreaAfterXAxisDrag > l_nWidthOfMainPlotArea) {
			m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOfMainPlotArea;
		}
		m_nPercentageOfChartPlotAfterDrag = (m_nWidthOfChartPlotAreaAfterXAxisDrag*1d/l_nWidthOfMainPlotArea)*100;

		if(m_nPercentageOfChartPlotAfterDrag == 100) {
			m_nPercentageOfChartPlotAfterDrag = ((m_nWidthOfChartPlotAreaAfterXAxisDrag*0.95)/l_nWidthOfMainPlotArea)*100;
		}
	
		int dataSize = m_objData.size();
		if(m_bAsianChartFlag)
			dataSize = m_objAsianChartDateVector.size();

		if(m_nStartIndex >= 0 && m_nStartIndex <= dataSize) {
			// The end index is forced to at least 1 so the window is never empty, but it still
			// cannot exceed the data size. With no data it becomes 0.
			if(m_nEndIndex < 1) {
				m_nEndIndex = 1;
				if(m_nEndIndex > dataSize) {
					m_nEndIndex = dataSize;
				}
			}
			else if(m_nEndIndex > dataSize) {
				m_nEndIndex = dataSize;
			}
		}
		else {
			m_nStartIndex = 0;
		}
		
		scroll_Value_Update(true);
	}		
	
	/**
	 * Clamps the visible window [m_nStartIndex, m_nEndIndex) to the data size (the Asian date
	 * vector when m_bAsianChartFlag is set), pushes it to the scroll bar, then refreshes indices.
	 * An empty or inverted window (start >= end) is left untouched and nothing is updated.
	 */
	protected void scroll_Value_Update(boolean isResizedg) {
		if(m_nStartIndex >= m_nEndIndex){
			return;
		}
		
		int dataSize = m_objData.size();
		
		if(m_bAsianChartFlag)
			dataSize = m_objAsianChartDateVector.size();

		if(m_nStartIndex <0 || m_nStartIndex > dataSize){
			m_nStartIndex = 0;
		}
		if(m_nEndIndex <0 || m_nEndIndex > dataSize) {
			m_nEndIndex = dataSize;
		}
		if(isResizedg) {
			// The scroll bar is only resynchronised when isResizedg is true; otherwise only the
			// indices are refreshed. Marking the value as adjusting groups the maximum, extent and
			// value changes so listeners can tell them apart from a user drag.
			m_objScrollBar.setValueIsAdjusting(true);
			m_objScrollBar.setMaximum(dataSize);
			m_objScrollBar.setVisibleAmount(m_nEndIndex - m_nStartIndex);
			m_objScrollBar.setValue(m_nStartIndex);
			// The visible amount is set a second time after setValue, so the extent is applied
			// against the new value and maximum. For example, with 200 ticks and window 150..200,
			// maximum is 200, extent 50 and value 150.
			m_objScrollBar.setVisibleAmount(m_nEndIndex - m_nStartIndex);
		}
		updateIndices(m_nStartIndex, m_nEndIndex);
		// The exact-duration combo stays disabled while a load is in progress and is re-enabled
		// once m_bIsDataLoaded is false.
		if(m_bIsDataLoaded){
			m_objChartSetting.m_objExactDurationComboBox.setEnabled(false);
		}else{
			m_objChartSetting.m_objExactDurationComboBox.setEnabled(true);
		}
	}
		
}
