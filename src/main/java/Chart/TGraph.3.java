package Chart;
import GalneTec.CommonDataFetcher;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import javax.swing.JFrame;
import javax.swing.JPanel;

public final class TGraph extends JPanel implements ActionListener , AdjustmentListener {
    protected Vector<Tick> m_objData ;
    public DataHandler m_objHandler = null ;
    public MenuPanel m_objMenuPanel ;
    String m_strInstrumentID = "" ;
    public String m_strSymbol = "" ;
    private boolean m_bRealTime = false ;
    protected JPanel m_objCenterPanel ;
    protected DisplayTable m_objDisplayTable ;
    protected boolean m_bCheckDisplayTable = false ,m_bAddTable = false ;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>() ;
    public ChartSetting m_objChartSetting ;
    private int m_nGetDataStatus = -1 ;
    private ExecutorService m_objDemoExecutor ;
    protected boolean m_bIsDataLoaded ;
    protected int m_nStartIndex = 0, m_nEndIndex = 0;
    protected boolean m_bXTickFlag = false ;
    protected ChartTypes m_objChartTypes ;
    protected int m_nDayStartTime ;
    public short m_nChartType ;
    public Hashtable<String ,String>m_objKeyAndSymbolStoreHash , m_objSymbolAndKeyStoreHash, m_objKeyAndFormulaStoreHash ;
    public Hashtable<String ,TempKeyClass>m_objFormulaAndSymbolStoreHash ;
    public Hashtable<TempKeyClass,String> m_objSymbolAndFormulaStoreHash ;
    private Vector<String>m_objSymbolNameStoreList ;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration ;
    protected Vector<String>m_objInstrumentIDStore ;
    protected SortedMap<Long,Hashtable<String,Tick>> m_objPerfSortedMap ;
    public CommonDataFetcher m_objDataFetcher ;
    private PerfChart m_objPerfChart ;
    protected short m_nExactDuration = 0 ;
    private CustomFormulaUI m_objCustomFormulaUI;
    private int m_nMaxCustomCount = 0 ;
    private int m_nComparasionChartCount = 0 ;  
    protected Vector<Indicator>m_objCustomIndexChartVector = new Vector<Indicator>();
    public long m_nExpiryRefDate;
    public boolean m_bExpiryRefDateFlag;
    public PerformanceGridPanel m_objNewPanel;
    public String m_strFrontEndDeletedPerfSymbol ;
    public String m_strFrontEndDeletedFormula ;
    public Hashtable<String,String> m_objFormulaAndKeyStoreHash = new Hashtable<String,String>() ;
    public String m_strFormula = "" ;
    public boolean m_bIsDataLoadedInVector = false ;
    
    /**
     * Returns the action commands of the two type-of-data buttons.
     * @return String[]
     */
    public String[] getTypeOfData(){
    	String expDur[] = new String[2] ;
    	expDur[0] = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() ;
    	expDur[1] = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
    	return expDur ;
    }
    
    // Delegates a timing offset for an instrument to the chart data handler.
    protected void setTiming(String f_strInstrumentID, int f_nOffset){
    	if(m_objHandler!=null && m_objHandler instanceof ChartDataHandler){
    		((ChartDataHandler)m_objHandler).setTiming(f_strInstrumentID , f_nOffset );
    	}
    }
    
    // Returns the timing offset stored for an instrument.
    protected int getTiming(String f_strInstrumentID){
    	if(m_objHandler!=null && m_objHandler instanceof ChartDataHandler){
    		return ((ChartDataHandler)m_objHandler).getTiming(f_strInstrumentID) ;
    	}
    	return 0;
    }
    
    /**
     * Adds a compared security on the background executor and refreshes the
     * plotters and tables.
     */
    public synchronized void compareSecurity(final InstrumentConfiguration f_objInstrumentConfiguration ,final int f_nDelay,final int f_nBufferCap, final String f_strWebAddress,final String f_strExChange ,final String f_strPerfSymbol) {
        m_objDemoExecutor.submit(new Runnable() {
            public void run() {
                try {
                    // Marks a load as in progress; every path through this task, the catch
                    // included, ends by clearing the loaded flag and setting the status to 0.
                    m_nGetDataStatus = -1;
                    m_bIsDataLoaded = true;
                    setDataLoadedFlag(m_bIsDataLoaded) ;
                    if (null == m_objHandler ) {
                        m_objHandler = new ChartDataHandler();
                    }
                    // The compared instrument always takes the time window and holiday string of
                    // the base instrument, so its data lines up on the same dates as the main
                    // series.
                    f_objInstrumentConfiguration.m_strFromTime = m_objBasicInstrumentConfiguration.m_strFromTime ;
                    f_objInstrumentConfiguration.m_strToTime = m_objBasicInstrumentConfiguration.m_strToTime ;
                    f_objInstrumentConfiguration.m_strHolidayString = m_objBasicInstrumentConfiguration.m_strHolidayString;
                    m_objHandler.addInstrument(f_objInstrumentConfiguration, m_objDataFetcher);
                    setTiming(f_objInstrumentConfiguration.m_strInstrumentID , f_objInstrumentConfiguration.m_nScripOpenTime);
                    m_objInstrumentIDStore.add(f_objInstrumentConfiguration.m_strInstrumentID);
                    m_objSymbolNameStoreList.add(f_objInstrumentConfiguration.m_strSymbol) ;
                    m_objKeyAndSymbolStoreHash.put(f_objInstrumentConfiguration.m_strInstrumentID, f_objInstrumentConfiguration.m_strSymbol) ;
                    m_objSymbolAndKeyStoreHash.put(f_objInstrumentConfiguration.m_strSymbol,f_objInstrumentConfiguration.m_strInstrumentID);
                    m_objKeyAndFormulaStoreHash.put(f_objInstrumentConfiguration.m_strInstrumentID, f_objInstrumentConfiguration.m_strFormula) ;
                    m_objFormulaAndKeyStoreHash.put(f_objInstrumentConfiguration.m_strFormula, f_objInstrumentConfiguration.m_strInstrumentID ) ;
                    TempKeyClass tkc = new TempKeyClass(f_objInstrumentConfiguration.m_strSymbol,f_objInstrumentConfiguration.m_strFormula) ;
                    m_objFormulaAndSymbolStoreHash.put(f_objInstrumentConfiguration.m_strFormula,tkc) ;
                    m_objSymbolAndFormulaStoreHash.put(tkc,f_objInstrumentConfiguration.m_strFormula) ;
                    
                    // In chart type 10003, once the custom count no longer exceeds the comparison
                    // count, data is reloaded for every stored instrument rather than only the new
                    // one.
                    if( m_nMaxCustomCount <= m_nComparasionChartCount && m_nChartType == 10003){
                    	for (int i = 0; i < m_objInstrumentIDStore.size(); i++) {
		                	final String l_strInstrumentID = (String) m_objInstrumentIDStore.elementAt(i);
		                    AccessController.doPrivileged(new PrivilegedAction() {
		                        public Object run() {
		                            try {
		                            	if( m_objChartSetting!=null){
		                            		m_objData = m_objHandler.getData(m_objChartTypes, l_strInstrumentID, m_bXTickFlag, m_nDayStartTime, m_objChartSetting.m_objMainFrameClass.m_nExactDuration,m_nExpiryRefDate,m_bExpiryRefDateFlag);
		                            	}
		                            	else{
		                            		m_objData = m_objHandler.getData(m_objChartTypes, l_strInstrumentID, m_bXTickFlag, m_nDayStartTime, (short)0,m_nExpiryRefDate,m_bExpiryRefDateFlag) ;
		                            	}
		                      		}
		                      		catch (Exception ex) {
		                      			ex.printStackTrace();
		                      		}
		                      		return null;
		                      	}
		                    });
		                    // Each pass overwrites the sorted map, so after the loop it holds the
		                    // map returned for the last instrument in the store.
		                    m_objPerfSortedMap = m_objHandler.getPerfChartSortedmap(l_strInstrumentID) ;
                    	}
                        // This block sits inside the branch taken only when the chart type is
                        // 10003, so neither test can pass and the tick vector is never rebuilt
                        // here.
                        if (m_nChartType != 10003) {
                            if (m_nChartType != 10003) {
                                m_objData = GeneralMethods.getTickDataVector(m_strInstrumentID,m_objPerfSortedMap);
                            }
                        }
                    }
                    else if(m_nChartType != 10003){	//for Compare Security
                    	AccessController.doPrivileged(new PrivilegedAction() {
                            public Object run() {
                                try {
                                	// Cleared before the fetch and set again only if getData
                                	// returns without throwing, so a false value after this block
                                	// means the load failed.
                                	m_bIsDataLoadedInVector = false;
                                	if( m_objChartSetting!=null){
                                		m_objHandler.getData(m_objChartTypes,f_objInstrumentConfiguration.m_strInstrumentID, m_bXTickFlag, f_objInstrumentConfiguration.m_nScripOpenTime, m_objChartSetting.m_objMainFrameClass.m_nExactDuration,m_nExpiryRefDate,m_bExpiryRefDateFlag) ;
                                	}
                                	else{
                                		m_objHandler.getData(m_objChartTypes,f_objInstrumentConfiguration.m_strInstrumentID, m_bXTickFlag, f_objInstrumentConfiguration.m_nScripOpenTime, (short)0,m_nExpiryRefDate,m_bExpiryRefDateFlag);
                                	}
                                	m_bIsDataLoadedInVector = true;
                                }catch (Exception ex) {
                                	ex.printStackTrace();
                                }
                                return null;
                          	}
                        });
                    	// The tick vector is rebuilt for the base instrument from the performance
                    	// map returned for the newly added one.
                    	m_objPerfSortedMap = m_objHandler.getPerfChartSortedmap(f_objInstrumentConfiguration.m_strInstrumentID);
                    	m_objData = GeneralMethods.getTickDataVector(m_strInstrumentID,m_objPerfSortedMap);
                    }
                    m_nStartIndex = 0 ;
                    // The visible range is reset to cover the whole performance map, from 0 to its
                    // size, and every plotter is given the same bounds.
                    m_nEndIndex = m_objPerfSortedMap.size() ;
                    for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                        Plotter plotter = (Plotter) m_objNewPlotterVector.elementAt(i);
                        plotter.m_nStartIndex = m_nStartIndex ;
                        plotter.m_nEndIndex = m_nEndIndex ;
                    }
                    
                    // Runs before the combo list is refreshed so that formulas removed here no
                    // longer appear as choices.
                    updateCustomUIAndPlotter(f_objInstrumentConfiguration.m_strInstrumentID);
					if (m_objCustomFormulaUI != null) {
	        			m_objCustomFormulaUI.setComboList(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()));//Setting the Vector List in the Custom Formula Combo Box

					}
                    
                    // Assumes at least one plotter exists; an empty plotter vector throws here and
                    // the catch below ends the load.
                    Plotter plotter = (Plotter) m_objNewPlotterVector.elementAt(0);
        			CompareSecurity security = new CompareSecurity(TGraph.this, f_objInstrumentConfiguration);
        			security.setDelayParams(f_nDelay,f_nBufferCap,f_strWebAddress);

					// For chart type 10002 the new security is attached to the first plotter and
					// its configuration frame is shown.
					if ( m_nChartType == 10002) {

                        security.setIndicatorVector(GeneralMethods.getDataVector(security.getCompareSecurity(), m_objPerfSortedMap));
                        plotter.m_objIndicatorConfigListVector.add(security);
                        security.setGeneralConfigPanel(plotter) ;


                        String strClassName = security.getIndicatorClassName();
                        GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
                        gcfc.m_objIndicator = security;
                        gcfc.m_objPlotter = plotter;
                        // The frame works on a copy of the indicator list, so later changes to the
                        // plotter's list do not reach the frame.
                        gcfc.m_objIndicatorConfigListVector = (Vector) plotter.m_objIndicatorConfigListVector.clone();
                        //Now set new Listener for the created class.
                        plotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(strClassName, gcfc);
                        plotter.m_objGeneralizeConfigFrame.setState(JFrame.NORMAL);
                        plotter.m_objGeneralizeConfigFrame.setVisible(true);
                        
                        // Every CompareSecurity on the plotter is refilled from the current map,
                        // not only the new one, so all series share one date index.
                        for (int j = 0; j < plotter.m_objIndicatorConfigListVector.size(); j++) {
                        	if (plotter.m_objIndicatorConfigListVector.elementAt(j) instanceof CompareSecurity) {
								CompareSecurity security1 = (CompareSecurity) plotter.m_objIndicatorConfigListVector.elementAt(j);	
								security1.setIndicatorVector(GeneralMethods.getDataVector(security1.getCompareSecurity(), m_objPerfSortedMap));
							}
                        }
                        
                        // Runs after all compared series are refilled, so the plotter's range
                        // takes in the new values.
                        plotter.setNewPlotterMinMax();

                        for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                        	Plotter plotter1 = (Plotter) m_objNewPlotterVector.elementAt(j);
                        	// Spread, relative strength and correlation plotters depend on the set
                        	// of securities, so their config frames are rebuilt.
                        	if (plotter1.m_objIndicatorObject instanceof PerformanceSpread || plotter1.m_objIndicatorObject instanceof RelativeComparativeStrength || plotter1.m_objIndicatorObject instanceof Correlation) {
                        		plotter1.setConfigFrame((GeneralConfigFrameInterface) plotter1.m_objIndicatorObject);
                        	}
                        }
					}
					if( m_nChartType == 10003){
						m_objCustomIndexChartVector.add(security) ;
					}
					
					setChartData1(0, m_objChartTypes.m_bChartIntradayFlag);
					 m_objNewPanel.addRowtoTable(f_strExChange, f_strPerfSymbol) ;
                    if( m_objPerfChart !=null ) m_objPerfChart.addSecurity(f_objInstrumentConfiguration);

				    // The display table is built once on the first comparison; later calls only
				    // add to it when m_bAddTable is set.
				    if(m_bCheckDisplayTable==false){
                        addTable() ;
                        m_objDisplayTable.buildUI();
                        m_bCheckDisplayTable = true ;
                    }
                    if(m_bAddTable) addTable() ;
                     
                    m_bIsDataLoaded = false;
                    setDataLoadedFlag(m_bIsDataLoaded) ;
                    m_nGetDataStatus = 0;
                }catch(Exception ex){
                    ex.printStackTrace();
                    m_bIsDataLoaded = false;
                    setDataLoadedFlag(m_bIsDataLoaded) ;
                    m_nGetDataStatus = 0;
                }
            }
        });
    }
    
     protected Vector<String>getInstrumentIDStore(){
        return m_objInstrumentIDStore;
    }
     
     protected Vector<String>getSymbolNameStore(){
        return m_objSymbolNameStoreList;
     }
     
     protected Hashtable<String ,String> getKeyAndSymbolStoreHash(){
         return m_objKeyAndSymbolStoreHash;
     }
     
     protected Hashtable<String ,String> getSymbolAndKeyStoreHash(){
         return m_objSymbolAndKeyStoreHash;
     }
     
     protected Hashtable<String ,String> getKeyAndFormulaStoreHash(){
         return m_objKeyAndFormulaStoreHash;
    }
     
     protected long getTimeModifiedWithOffset(long lDate){
    	Calendar calendar = GeneralMethods.createCalendarFromDate(lDate);
		if (!m_bRealTime) {
			return lDate;
		}
		// m_nGMTOffset is read as hhmm: 530 gives 5 hours and 30 minutes; -530 gives -5 and -30
		// because Java remainders keep the sign.
		calendar.add(Calendar.HOUR_OF_DAY, m_objBasicInstrumentConfiguration.m_nGMTOffset / 100 % 100);
		calendar.add(Calendar.MINUTE, m_objBasicInstrumentConfiguration.m_nGMTOffset % 100);
		return GeneralMethods.createDateFromCalendar(calendar);
    }
     
     protected long getTimeModifiedWithOffsetForXAxis(long lDate,GregorianCalendar gc){
     	Calendar calendar = GeneralMethods.createCalendarFromDateForXAXis(lDate,gc);
 		// The calendar is built before this check, but the offset is applied only to real-time
 		// data.
 		if (!m_bRealTime) {
 			return lDate ;
 		}
 		calendar.add(Calendar.HOUR_OF_DAY, m_objBasicInstrumentConfiguration.m_nGMTOffset / 100 % 100);
 		calendar.add(Calendar.MINUTE, m_objBasicInstrumentConfiguration.m_nGMTOffset % 100);
 		return GeneralMethods.createDateFromCalendar(calendar);
     }
     
    
     protected long getTimeModifiedWithInverseOffset(long lDate){
    	int nTime=Integer.valueOf(String.valueOf(lDate%1000000)).intValue();
     	Calendar calendar = GeneralMethods.createCalendarFromDate(lDate);
 		if (!m_bRealTime) {
 			return lDate;
 		}
 		// Undoes getTimeModifiedWithOffset by subtracting the same hours and minutes.
 		calendar.add(Calendar.HOUR_OF_DAY, -(m_objBasicInstrumentConfiguration.m_nGMTOffset / 100 % 100));
 		calendar.add(Calendar.MINUTE, -(m_objBasicInstrumentConfiguration.m_nGMTOffset % 100));
 		return GeneralMethods.createDateFromCalendar(calendar);
     }
    
    // Removes custom formulas that are still attached to the deleted instrument.
    private void updateCustomUIAndPlotter(String f_strInstrumentID) {
    	m_objCustomFormulaUI.setVisible(false);
    	int nSize = m_objCustomFormulaUI.m_objFormulaStoreNameHash.size();
		// The key set is scanned once per entry, so repeated passes pick up formulas left over
		// after keys were removed during an earlier pass.
		for(int i=0;i<nSize;i++){
			for (Enumeration e = m_objCustomFormulaUI.m_objFormulaStoreNameHash.keys(); e.hasMoreElements();) {
    			String strFormulaName = (String) e.nextElement();
    			for(int j=0;j<m_objNewPlotterIndicatorVector.size();j++){
    				Indicator l_objIndicator = m_objNewPlotterIndicatorVector.get(j);
    				if(m_objNewPlotterIndicatorVector.get(j).toString().equalsIgnoreCase(strFormulaName)){
    					Vector<CustomFormula.SearchKeyInfo> objVarVector =((CustomFormula) l_objIndicator).getVarList();
        				for(int k=0;k<objVarVector.size();k++){
        					// A formula is dropped when any of its variables uses the instrument
        					// ID as its search key, compared without regard to case.
        					if(((CustomFormula.SearchKeyInfo)objVarVector.get(k)).m_strSearchKey.equalsIgnoreCase(f_strInstrumentID)){
        						m_objCustomFormulaUI.m_objFormulaStoreNameHash.remove(strFormulaName);
        						deleteCustomFormula(strFormulaName) ;
        					}
        				}
    				}
    			}
    		}
		}
	}


    /**
     * Deletes a compared security and refreshes the dependent plotters.
     * @param f_strInstrumentID
     * @param f_strExchange
     */

    protected synchronized void deleteCompareSecurity(String f_strInstrumentID, String f_strExchange) {
    	// For type 10002 the deleted symbol and formula are saved before the handler drops its
    	// config; TICKER entries keep the perf symbol rather than the plain symbol.
    	if(m_nChartType == 10002){
			CInstrumentDataHandlerConfig _objInstrumentDataHandlerConfig= ((ChartDataHandler) m_objHandler).m_objInstrumentDataConfigHash.get(f_strInstrumentID);
    		if(_objInstrumentDataHandlerConfig.m_objInstrumentConfiguration.m_strExChange.equals("TICKER")){
    			m_strFrontEndDeletedPerfSymbol = _objInstrumentDataHandlerConfig.m_objInstrumentConfiguration.m_strPerfSymbol;
    			m_strFrontEndDeletedFormula = _objInstrumentDataHandlerConfig.m_objInstrumentConfiguration.m_strFormula;
    		}else{
    			m_strFrontEndDeletedPerfSymbol = _objInstrumentDataHandlerConfig.m_objInstrumentConfiguration.m_strSymbol;
    			m_strFrontEndDeletedFormula = _objInstrumentDataHandlerConfig.m_objInstrumentConfiguration.m_strFormula;
    		}
		}
		updateCustomUIAndPlotter(f_strInstrumentID);
    	
    	// Read before the maps are cleared, because the symbol is needed to clean the symbol-keyed
    	// stores below.
    	String l_strSymbolName = m_objKeyAndSymbolStoreHash.get(f_strInstrumentID) ;
        m_objHandler.deleteCompareSecurity(f_strInstrumentID);
		// The map is fetched again for the base instrument after the removal, so the plotters
		// redraw without the deleted series.
		m_objPerfSortedMap = m_objHandler.getPerfChartSortedmap(m_strInstrumentID);
        m_objData = GeneralMethods.getTickDataVector(m_objBasicInstrumentConfiguration.m_strInstrumentID, m_objPerfSortedMap);
        
        // For type 10002 the symbol-to-key entry is kept.
        if(m_nChartType != 10002 && m_objSymbolAndKeyStoreHash.containsKey(l_strSymbolName))
            m_objSymbolAndKeyStoreHash.remove(l_strSymbolName) ;
        if( m_objKeyAndFormulaStoreHash.containsKey(f_strInstrumentID)) 
            m_objKeyAndFormulaStoreHash.remove(f_strInstrumentID) ;
        // Uses the formula saved above, which is set only for type 10002; for other types it holds
        // the value left by an earlier call.
        if( m_objFormulaAndKeyStoreHash.containsKey(m_strFrontEndDeletedFormula) )
        	m_objFormulaAndKeyStoreHash.remove(m_strFrontEndDeletedFormula) ;
        if( m_objSymbolNameStoreList.contains(l_strSymbolName) )
            m_objSymbolNameStoreList.remove(l_strSymbolName) ;
        if( m_objKeyAndSymbolStoreHash.containsKey(f_strInstrumentID))
            m_objKeyAndSymbolStoreHash.remove(f_strInstrumentID) ;
        if( m_objFormulaAndSymbolStoreHash.containsKey(m_strFrontEndDeletedFormula))
            m_objFormulaAndSymbolStoreHash.remove(m_strFrontEndDeletedFormula) ;
         
        m_objDataFetcher.deleteInstrument(f_strInstrumentID);
        m_objInstrumentIDStore.remove(f_strInstrumentID) ;
        
        // Builds the remaining IDs joined with '#', each followed by one: IDs A and B give "A#B#";
        // an empty store gives "".
        String strKey = "";
        for(int i = 0; i < getInstrumentIDStore().size(); i++){
            String temp = strKey + (String)getInstrumentIDStore ().elementAt(i);
            strKey = temp + "#" ;
        }
        
		if (m_objCustomFormulaUI != null) {
	    	m_objCustomFormulaUI.setComboList(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()));
		}
        
		if( m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0;i<m_objNewPlotterVector.size();i++){
				Plotter plotter = (Plotter) m_objNewPlotterVector.elementAt(i);
				// Plotters and indicators are paired by position, so both vectors must keep the
				// same order and length.
				Indicator l_objIndicator = (Indicator) m_objNewPlotterIndicatorVector.elementAt(i);
				l_objIndicator.clearAllVector() ;
				if( l_objIndicator instanceof PerformanceSpread ){
					// These indicators are reset to securities only while at least one compared
					// instrument remains.
					if(m_objInstrumentIDStore.size()>0) ((PerformanceSpread)l_objIndicator).setSecurity() ;
				}
				 if( l_objIndicator instanceof RelativeComparativeStrength ){
					 if(m_objInstrumentIDStore.size()>0)  ((RelativeComparativeStrength)l_objIndicator).setSecurity() ;
				 }
				 if( l_objIndicator instanceof Correlation ){
					 if(m_objInstrumentIDStore.size()>0)  ((Correlation)l_objIndicator).setSecurity() ;
				}
				
				// Coordinates cover the whole tick vector, from 0 to its size.
				Vector objCoordinateVector = l_objIndicator.computeCoordinates(m_objData, plotter.getWidth(), plotter.getHeight(), 0, m_objData.size(),l_objIndicator.getPeriod(), plotter.m_nPx, plotter.m_nPy);
				for (int j = 0; j < plotter.m_objIndicatorConfigListVector.size(); j++) {
					if (plotter.m_objIndicatorConfigListVector.elementAt(j) instanceof CompareSecurity) {
						CompareSecurity security1 = (CompareSecurity) plotter.m_objIndicatorConfigListVector.elementAt(j);	
						security1.setIndicatorVector(GeneralMethods.getDataVector(security1.m_objInstrumentConfiguration.m_strInstrumentID, m_objPerfSortedMap));
					}
				}
				plotter.getDataToPlot(objCoordinateVector);
				// Marks the plotter to repaint with the new coordinates; the center panel is
				// repainted once after all plotters.
				plotter.setCheckRepaint(1);
				 if( l_objIndicator instanceof PerformanceSpread || l_objIndicator instanceof RelativeComparativeStrength  || l_objIndicator instanceof Correlation){
					if(m_objInstrumentIDStore.size()>0)  plotter.setConfigFrame((GeneralConfigFrameInterface)l_objIndicator) ;
				}
			}	
			m_objCenterPanel.repaint();
		}
		
		if( m_objPerfChart !=null ) 
			m_objPerfChart.deleteSecurity(strKey,f_strInstrumentID,"");
    }
}
