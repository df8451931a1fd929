/*
 * Hosts performance charts in separate windows for a web page that drives the applet through
 * JavaScript. InitializeChart stores the user, data URL and limits and creates the tables.
 * LoadChart opens one ChartFrameAdapter per search key or adds a comparison instrument to an open
 * frame, UpdateChartdata pushes each tick to a ChartDataFetcher, and Terminate closes everything.
 * Three Hashtables keyed by search key are shared by these methods and by the frames' listeners:
 * open frames, comparison instruments mapped to their host frame, and the InstrumentConfiguration
 * of every charted instrument. Changes to comparisons are reported back to the page by calling its
 * AddCompareSecurity and DeleteCompareSecurity functions, and page-facing methods return 0 for
 * success, -1 for a caught failure and -101 for an unknown key.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.PerfChart;
import Chart.TGraph;

import java.awt.Frame;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

public class PerfTickerPlantChartMultipleChartApplet extends JApplet implements PerfChart{
	/**
	 * Filled by InitializeChart; the user ID stored here, not the one passed to LoadChart, goes
	 * into every InstrumentConfiguration built in this file, and the data URL into every
	 * ChartDataFetcher.addInstrument call.
	 */
	private String m_strUserID, m_strDataUrl, m_strTemplateUrl , m_strITChartsUser;
	private int m_nMaxInstrumentsAllowed, m_nMaxComparisonChartsAllowed; 		
	/**
	 * Flags the page polls through isAppletInitialized and isChartLoaded.
	 */
	private boolean m_bIsAppletInitlized, m_bIsLoadChart;
	
	/**
	 * Open chart frames keyed by trimmed search key; created by InitializeChart, so before it runs
	 * LoadChart returns -1 and ClearAllHash throws.
	 */
	Hashtable<String, ChartFrameAdapter> m_objFrameGlobalHash;
	/**
	 * Comparison instruments keyed by their own search key, each mapped to the frame whose chart
	 * shows it.
	 */
	Hashtable<String, ChartFrameAdapter> m_objCompareSecurityGlobalHash; 
	/**
	 * Configuration of every charted instrument, main or compared, by search key; UpdateChartdata
	 * drops ticks for keys missing here.
	 */
	private Hashtable<String, InstrumentConfiguration> m_objInstrumentConfigurationHash;
	/**
	 * Last configuration built, by LoadChartFrame or by a queued comparison; the tables hold the
	 * lasting references.
	 */
	private InstrumentConfiguration m_objInstrumentConfiguration;
	
	/**
	 * Replaced by each LoadChartFrame call, so it holds the fetcher of the most recently loaded
	 * frame; comparisons and UpdateChartdata use whichever fetcher it holds when they run, and the
	 * frame listeners set it to null once no frame is open.
	 */
	ChartDataFetcher m_objChartDataFetcher = null;
	
	/**
	 * Page window, fetched on the first callback and reused afterwards.
	 */
	private JSObject m_objJSObject = null;
	
	/**
	 * Like the fetcher, replaced by each LoadChartFrame and handed to that frame's TGraph.
	 */
	private ChartUtils m_objChartUtils;
	private CCommonWindowDataSend m_objCommonWindowSend;
	
	
	/**
	 * New frames in LoadChart take this applet width and height.
	 */
	public void init() {
		setSize(700, 350);
		m_bIsAppletInitlized = true;
	}
	
	public int isAppletInitialized() {
		if (m_bIsAppletInitlized) {
			return 0;
		}
		else {
			return -1;
		}
	}
	/**
	 * Runs ProxyHandler.setProxy inside doPrivileged, so it executes with the applet's own
	 * permissions rather than being limited by the calling page script; failures are only printed.
	 */
	public void setProxy(final String f_strProxyIp, final int f_nProxyPort, final String f_strProxyUserID, final String f_strProxyPassword) {
		try {
			AccessController.doPrivileged
			(new PrivilegedAction() {
				public Object run() {
					ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
					return null;
				}
			});
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Must run before LoadChart. It trims and stores the session values and replaces all three
	 * tables with empty ones, so a second call forgets frames that are still open without closing
	 * them. A null string argument throws at trim and gives -1.
	 */
	public synchronized int InitializeChart(String userId, String itChartsUser, String dataUrl, String templateUrl, int p_nMaxInstrumentsAllowed , int p_nMaxComparisonChartsAllowed) {
		try {
			m_strUserID = userId.trim();
			m_strDataUrl = dataUrl.trim();
			m_strITChartsUser = itChartsUser.trim();
			m_strTemplateUrl = templateUrl.trim();
			m_nMaxInstrumentsAllowed = p_nMaxInstrumentsAllowed;
			m_nMaxComparisonChartsAllowed = p_nMaxComparisonChartsAllowed;
			m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();
			m_objCompareSecurityGlobalHash = new Hashtable<String, ChartFrameAdapter>();
			m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
			return 0;
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * With f_nCompareScripFlag -1, opens a frame for f_strSearchKey or reshows an existing one;
	 * any other flag adds f_strSearchKey as a comparison inside the frame of f_strComparedScrip.
	 * Nothing happens, yet 0 is returned, when the frame count has reached
	 * m_nMaxInstrumentsAllowed, or for a comparison whose host frame is not open or whose limit is
	 * reached.
	 */
	public synchronized int LoadChart(String m_strUserID, String f_strSearchKey, 
			String f_strSymbol, String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, 
			int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, 
			String f_strExChange, int f_nCompareScripFlag, String f_strComparedScrip, 
			int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, String f_strDefaultFilePath, 
			String f_strExChangePerf, String f_strPerfSymbol) {
		try{
			ChartFrameAdapter l_objChartFrame;
			// Example: with a limit of 3 and three frames open, both new charts and comparisons
			// are refused.
			if(m_objFrameGlobalHash.size() < m_nMaxInstrumentsAllowed) {
				if(f_nCompareScripFlag == -1){
					if(!m_objFrameGlobalHash.containsKey(f_strSearchKey)){
						l_objChartFrame = new ChartFrameAdapter();
						l_objChartFrame.setSize(getWidth(), getHeight());
						// A chart that could not be built is not shown, and the page gets -1.
						if (0 != l_objChartFrame.LoadChartFrame(m_strUserID.trim(), f_strSearchKey.trim(), f_strSymbol.trim(),
								f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, 
								f_nScripCloseTime, f_nBufferCapacity, f_strExChange.trim(), f_nCompareScripFlag,
								f_strComparedScrip.trim(), f_nShowVolume, f_nDelay, f_nExcelPerfVal, f_strDefaultFilePath)) {
							l_objChartFrame.dispose();
							return -1;
						}
						l_objChartFrame.setVisible(true);
					}
					else {
						// An already-open key is reused: the frame is restored from iconified and
						// shown, with no reload.
						l_objChartFrame = (ChartFrameAdapter)m_objFrameGlobalHash.get(f_strSearchKey);
						l_objChartFrame.setState(Frame.NORMAL);
						l_objChartFrame.setVisible(true);
					}
				}
				else if((m_objCompareSecurityGlobalHash.size() + 1 < m_nMaxComparisonChartsAllowed) && 
						m_objFrameGlobalHash.containsKey(f_strComparedScrip)){
					// Work on the host frame's TGraph is queued to the Swing event thread;
					// exceptions raised there are not caught by this method's try.
					SwingUtilities.invokeLater(new Runnable(){
						public void run() {
							ChartFrameAdapter l_objChartFrame = (ChartFrameAdapter)m_objFrameGlobalHash.get(f_strComparedScrip);
							m_objInstrumentConfiguration = new InstrumentConfiguration(PerfTickerPlantChartMultipleChartApplet.this.m_strUserID.trim(),f_strSearchKey.trim(), f_strSymbol.trim(),
									f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, 
									f_nScripCloseTime, f_nShowVolume, 1.0f, "", null, null, null, null, null, "", f_strSearchKey.trim(), f_strSymbol.trim());
							// The instrument is registered with the fetcher, aimed at the host
							// frame's TGraph, then added to the chart; storing it in both tables
							// afterwards is what lets UpdateChartdata route ticks for this key.
							m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, 
																m_strDataUrl, f_nDelay, l_objChartFrame.m_objMainFrameClass);
							l_objChartFrame.CompareSecurity(m_objInstrumentConfiguration, f_nDelay, f_nBufferCapacity, m_strDataUrl, 
															f_strExChangePerf, f_strPerfSymbol);
							l_objChartFrame.setState(Frame.NORMAL);
							l_objChartFrame.setVisible(true);
							m_objCompareSecurityGlobalHash.put(f_strSearchKey, l_objChartFrame);
							m_objInstrumentConfigurationHash.put(f_strSearchKey, m_objInstrumentConfiguration);
						}
					});
				}
				
			}
			// Set even when the call loaded nothing.
			m_bIsLoadChart = true;
			return 0;	
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	public int isChartLoaded() {
		if (m_bIsLoadChart) {
			return 0;
		}
		else {
			return -1;
		}
	}
	
	/**
	 * Only checks whether a frame is open for the code: 0 if so, -101 otherwise; nothing is
	 * fetched.
	 */
	public short CheckAndDownloadData(String f_strScripCode) {
		if (m_objFrameGlobalHash.containsKey(f_strScripCode)) {
			return 0;
		}
		else {
			return -101;
		}
	}
	
	public synchronized void CompareSecurity(InstrumentConfiguration configuration) {
		
	}
	
	/**
	 * Removes the key from the comparison and configuration tables, then calls the page's
	 * DeleteCompareSecurity with only the search key; the exchange and performance symbol
	 * arguments are unused. Also reached through deleteSecurity when frames close or Terminate
	 * runs.
	 */
	public void DeleteCompareSecurity(final String f_strExChange, final String f_strSearchKey, final String f_strPerfSymbol) {
		try {
			if (m_objCompareSecurityGlobalHash != null) {
				m_objCompareSecurityGlobalHash.remove(f_strSearchKey);
			}
			if( m_objInstrumentConfigurationHash!=null)
			{
				m_objInstrumentConfigurationHash.remove(f_strSearchKey);
			}
			if(null == m_objJSObject) {
				m_objJSObject = JSObject.getWindow(this);	
			} 
			String[] javascriptFunctionParam = {f_strSearchKey};
			m_objJSObject.call("DeleteCompareSecurity", javascriptFunctionParam);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the three tables without closing any frame or notifying the page; throws if
	 * InitializeChart has not run.
	 */
	public void ClearAllHash() {
		m_objCompareSecurityGlobalHash.clear();
		m_objInstrumentConfigurationHash.clear();
		m_objFrameGlobalHash.clear();
	}
	
	/**
	 * Routes one tick to the fetcher for the key's configuration. Calls before InitializeChart and
	 * keys without a configuration return 0 and are dropped; keys with a configuration but neither
	 * an open frame nor a comparison entry return -101. Main-frame ticks are applied on the
	 * calling thread, comparison ticks are queued to the Swing event thread.
	 */
	public synchronized short UpdateChartdata(String f_strSearchKey, int f_nDate, int f_nTime, float f_nLTP, float f_nOpen, 
			 float f_nHigh, float f_nLow, float f_nClose, long f_nVolume, long f_nOpenInterest,
			 long f_nDeliveryQuantity, float f_nPutCallRatio, float f_nPutCallRatioCum,
			 long f_nChangeInOI, long f_nNetChangeInOI, long f_nCumulativeOI, long f_nCumulativeVolume, long f_nATPValue){
		final InstrumentConfiguration l_objInstrumentConfiguration ;
		
		if(m_objInstrumentConfigurationHash == null){
			return 0;
		}
		else{
			l_objInstrumentConfiguration = (InstrumentConfiguration)m_objInstrumentConfigurationHash.get(f_strSearchKey);
			if(l_objInstrumentConfiguration == null){
				return 0;
			}
			else{
				if(m_objFrameGlobalHash.containsKey(f_strSearchKey)){
					// Date and time are packed into one number with the time in the low six
					// decimal digits: date 12 and time 93015 give 12 * 1000000 + 93015 = 12093015.
					// The product is already a long, and the round trip through a String yields
					// the same value.
					final long l_nDateTime = Long.parseLong(String.valueOf(f_nDate*1000000L + f_nTime));
					if(m_objFrameGlobalHash.get(f_strSearchKey).getMainFrameClass() != null){
						// On this path the put/call ratios are passed as floats, as on the
						// compare-security paths below.
						m_objChartDataFetcher.update(l_objInstrumentConfiguration, l_nDateTime, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nClose, f_nVolume, f_nOpenInterest, 
													 f_nLTP, f_nDeliveryQuantity, 0.0f, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, 
													 f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVolume, f_nATPValue
													 );
					}
				}
				else if(m_objCompareSecurityGlobalHash.containsKey(f_strSearchKey)){
					// The update is queued and reads the fetcher field when it runs; this try only
					// covers queuing the task, not failures inside it.
					if(m_objCompareSecurityGlobalHash.get(f_strSearchKey).getMainFrameClass() != null){
						try {
							SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										final long l_nDateTime = Long.parseLong(String.valueOf(f_nDate*1000000L + f_nTime));
										m_objChartDataFetcher.update(l_objInstrumentConfiguration, l_nDateTime, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nClose, f_nVolume, f_nOpenInterest, 
												 f_nLTP, f_nDeliveryQuantity, 0.0f, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, 
												 f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVolume, f_nATPValue
							 			);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				else if(m_objCompareSecurityGlobalHash.containsKey(f_strSearchKey) 
						&& m_objFrameGlobalHash.containsKey(f_strSearchKey)){
					if(m_objCompareSecurityGlobalHash.get(f_strSearchKey).getMainFrameClass() != null){
						try {
							SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										final long l_nDateTime = Long.parseLong(String.valueOf(f_nDate*1000000L + f_nTime));
										m_objChartDataFetcher.update(l_objInstrumentConfiguration, l_nDateTime, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nClose, f_nVolume, f_nOpenInterest, 
												 f_nLTP, f_nDeliveryQuantity, 0.0f, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, 
												 f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVolume, f_nATPValue
												 );
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					if(m_objFrameGlobalHash.get(f_strSearchKey).getMainFrameClass() != null){
						try {
							SwingUtilities.invokeLater(new Runnable(){
									public void run() {
										final long l_nDateTime = Long.parseLong(String.valueOf(f_nDate*1000000L + f_nTime));
										m_objChartDataFetcher.update(l_objInstrumentConfiguration, l_nDateTime, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nClose, f_nVolume, f_nOpenInterest, 
												 								 f_nLTP, f_nDeliveryQuantity, 0.0f, f_nPutCallRatio, f_nPutCallRatioCum, 
												 								 f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVolume, 
												 								 f_nATPValue
															 );
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				}
				else{
					return -101;
				}
			}
		}
		return 0;
	}

	
	
	
	/**
	 * Reports each stored configuration as deleted to the page, disposes every open frame, then
	 * swaps in new empty tables and clears the session strings and the instrument limit. Each
	 * dispose later triggers that frame's windowClosed listener.
	 */
	public synchronized int Terminate() {
		try {
			try {
				if( m_objInstrumentConfigurationHash != null)
				{
					Enumeration enumeration = m_objInstrumentConfigurationHash.elements();
					while (enumeration.hasMoreElements()) {
						// Only the instrument ID is used; it becomes the search key that
						// DeleteCompareSecurity removes and reports.
						deleteSecurity("", ((InstrumentConfiguration)(enumeration.nextElement())).m_strInstrumentID, "");
					}
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			if(m_objFrameGlobalHash != null) {
				try {
					Enumeration enumeration = m_objFrameGlobalHash.elements();
					while (enumeration.hasMoreElements()) {
						// Each dispose has its own try, so one failing frame does not stop the
						// others from closing.
						try {
							((ChartFrameAdapter)(enumeration.nextElement())).dispose();
						}
						catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				// Listeners that run after this read the fields and so see the new, empty tables.
				m_objFrameGlobalHash.clear();
				m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();
				m_objCompareSecurityGlobalHash.clear();
				m_objCompareSecurityGlobalHash = new Hashtable<String, ChartFrameAdapter>();
				m_objInstrumentConfigurationHash.clear();
				m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
			}
			
			// With the limit at 0, LoadChart's size check fails, so it loads nothing until
			// InitializeChart runs again; the comparison limit and template URL are kept.
			m_nMaxInstrumentsAllowed = 0;
			m_strITChartsUser = "";
			m_strDataUrl = "";
			m_strUserID = "";
			m_bIsLoadChart = false;
			return 0;
		}
		catch(Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * PerfChart callback, handed to each TGraph by initChart: stores the configuration so
	 * UpdateChartdata accepts ticks for it, then calls the page's AddCompareSecurity with its ID.
	 * The page is told even when the table does not exist yet.
	 */
	public void addSecurity(final InstrumentConfiguration configuration) {
		try {
			if( null != m_objInstrumentConfigurationHash) {
				m_objInstrumentConfigurationHash.put(configuration.m_strInstrumentID, configuration);
			}
			if(null == m_objJSObject) {
				m_objJSObject = JSObject.getWindow(this);	
			} 
			String[] javascriptFunctionParam = {configuration.m_strInstrumentID};
			m_objJSObject.call("AddCompareSecurity", javascriptFunctionParam);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * PerfChart callback; the symbol argument is used as the search key to delete.
	 */
	public void deleteSecurity(String f_strExchange, String f_strSymbol, String f_strTickerAlias) {
		DeleteCompareSecurity(f_strExchange,f_strSymbol,f_strTickerAlias);
	}
	
	// Frame hosting one chart
	
	
	
	class ChartFrameAdapter extends JFrame  {
		private ChartWindowAdapter m_objChartWindowAdapter;
		private ChartDropAdapter m_objChartDropAdapter;
		/**
		 * Search key this frame shows; drops and window events use it to find this frame's
		 * entries.
		 */
		private String m_strFrameInstrumentID;
		private DropTarget m_objDroptarget;
		/**
		 * Null until LoadChartFrame runs; UpdateChartdata and CompareSecurity check it before use.
		 */
		private TGraph m_objMainFrameClass = null;

		/**
		 * Wires this frame's close listener and makes the whole frame a drop target for dragged
		 * instrument strings.
		 */
		public ChartFrameAdapter(){
			m_objChartWindowAdapter = new ChartWindowAdapter();
			m_objChartDropAdapter = new ChartDropAdapter(this);
			addWindowListener(m_objChartWindowAdapter);
			m_objDroptarget = new DropTarget(this, m_objChartDropAdapter);
		}

		/**
		 * Forwards to the chart; does nothing before LoadChartFrame has created it.
		 */
		public synchronized void CompareSecurity(final InstrumentConfiguration f_objInstrumentConfiguration, final int f_nDelay, 
				  final int f_nBufferCapacity, final String f_strDataUrl,
				  final String f_strExchange, final String f_strPerfSymbol) {
			if (m_objMainFrameClass != null) {
				m_objMainFrameClass.compareSecurity(f_objInstrumentConfiguration,f_nDelay,
													f_nBufferCapacity,f_strDataUrl,f_strExchange,f_strPerfSymbol);
			}
		}

		/**
		 * Builds a TGraph for one instrument and shows it in this frame; drops also call it to
		 * swap the instrument in place. Each call replaces the outer fetcher and ChartUtils and
		 * stores the configuration, and registers this frame in the frame table last, so a failure
		 * earlier leaves the frame unregistered and returns -1.
		 */
		public short LoadChartFrame(String m_strUserID, String m_strFrameInstrumentID, String f_strSymbol,
				String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, 
				int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, 
				String f_strExChange, int f_nCompareScripFlag, String f_strComparedScrip, 
				int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, String f_strDefaultFilePath) {
			try {
				// TGraph.initChart builds these frames as performance charts.
				final short nChartType = GalneTecConstants.PERFORMANCECHARTTYPE;
				this.m_strFrameInstrumentID = m_strFrameInstrumentID;
				m_objMainFrameClass = new TGraph();
				// Applet parameter ApplicationID, defaulting to 1; a non-numeric value throws and
				// the load returns -1.
				int applicationId= Integer.valueOf((null!=PerfTickerPlantChartMultipleChartApplet.this.getParameter("ApplicationID"))?PerfTickerPlantChartMultipleChartApplet.this.getParameter("ApplicationID"):"1").intValue();
				m_objMainFrameClass.setApplicationID(applicationId);
				m_objMainFrameClass.excelPerfVal(f_nExcelPerfVal);
				m_objMainFrameClass.setDefaultFilePath(f_strDefaultFilePath);
				m_objChartDataFetcher = new ChartDataFetcher();
				m_objInstrumentConfiguration = new InstrumentConfiguration(PerfTickerPlantChartMultipleChartApplet.this.m_strUserID.trim(), m_strFrameInstrumentID.trim(), f_strSymbol.trim(),
						f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nShowVolume, 1.0f, "", null, null, null, f_strExChange, f_strSymbol, "", m_strFrameInstrumentID.trim(), f_strSymbol.trim());
				m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
				m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, m_strDataUrl, f_nDelay, m_objMainFrameClass);
				m_objInstrumentConfigurationHash.put(m_strFrameInstrumentID, m_objInstrumentConfiguration);

				m_objMainFrameClass.setSize(getWidth(), getHeight());
				// The applet itself is passed as the PerfChart callback, so the chart can reach
				// addSecurity and deleteSecurity.
				m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, null, "", 
						m_objInstrumentConfiguration, nChartType, 
						PerfTickerPlantChartMultipleChartApplet.this, m_objCommonWindowSend);
				m_objMainFrameClass.setVisible(true); 
				getContentPane().add(m_objMainFrameClass);
				m_objFrameGlobalHash.put(m_strFrameInstrumentID.trim(), this);
				this.pack();
				this.setTitle(f_strSymbol);
			}
			catch (Exception e) {
				e.printStackTrace();
				return -1;
			}
			return 0;
		}
		
		public TGraph getMainFrameClass(){
			return m_objMainFrameClass;
		}

		class ChartDropAdapter extends DropTargetAdapter {
			private ChartFrameAdapter m_objChartFrameAdapter;
			public ChartDropAdapter(ChartFrameAdapter f_objChartFrameAdapter){
				m_objChartFrameAdapter = f_objChartFrameAdapter;
			}
			/**
			 * Accepts only plain-text drops of 17 semicolon-separated fields: user ID, an ignored
			 * field, search key, symbol, ticker alias, decimals, GMT offset, open time, close
			 * time, buffer capacity, exchange, compare flag, compared key, show-volume, delay,
			 * Excel value and default file path. StringTokenizer skips empty fields, so an empty
			 * field shifts the rest left. A missing or non-numeric field is printed and the drop
			 * still completes; dropping the instrument already shown changes nothing.
			 */
			public void drop(DropTargetDropEvent event) {
				try {
					Transferable l_objTransferable = event.getTransferable();
					if (l_objTransferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
						event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
						java.lang.String strDroppedCompareScrip = (java.lang.String)l_objTransferable.getTransferData(DataFlavor.stringFlavor);
						try{
							StringTokenizer l_objStringTokenizer = new StringTokenizer(strDroppedCompareScrip, ";");

							String m_strUserID = l_objStringTokenizer.nextToken().trim();

							// second field is not used
							l_objStringTokenizer.nextToken().trim();	
							String f_strScripCode = l_objStringTokenizer.nextToken().trim();
							String f_strSymbol = l_objStringTokenizer.nextToken().trim();
							String f_strTickerAlias = l_objStringTokenizer.nextToken().trim();
							int f_nDecimals = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nGMTOffset = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nScripOpenTime = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nScripCloseTime = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nBufferCapacity = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							String f_strExChange = l_objStringTokenizer.nextToken().trim();
							int f_nCompareScripFlag = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							String f_strComparedScrip = l_objStringTokenizer.nextToken().trim();
							int f_nShowVolume = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nDelay = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							int f_nExcelPerfVal = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
							String f_strDefaultFilePath = l_objStringTokenizer.nextToken().trim();

							if (m_strFrameInstrumentID.equalsIgnoreCase(f_strScripCode)) {
								return;
							}
							// The old chart is removed and stopped and its key unregistered before
							// loading, so the frame ends up listed only under the new key.
							m_objChartFrameAdapter.getContentPane().removeAll();
							m_objMainFrameClass.terminate();
							m_objFrameGlobalHash.remove(m_strFrameInstrumentID);
							LoadChartFrame(m_strUserID, f_strScripCode, f_strSymbol, f_strTickerAlias, f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, 
									f_nBufferCapacity, f_strExChange, f_nCompareScripFlag, f_strComparedScrip, f_nShowVolume, f_nDelay, f_nExcelPerfVal, f_strDefaultFilePath);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						// Completion is reported even when parsing or loading failed, as those
						// exceptions are caught just above.
						event.getDropTargetContext().dropComplete(true);
					}
					else {
						event.rejectDrop();
					}
				}
				catch (IOException e) {
					event.rejectDrop();
				}
				catch (UnsupportedFlavorException e) {
					event.rejectDrop();
				}	
				catch (Exception e) {
					event.rejectDrop();
				}
			}
		}
		/**
		 * Both handlers stop the chart and unregister this frame; when no frame is left, the
		 * shared fetcher field is cleared and the next LoadChartFrame assigns a new one.
		 */
		class ChartWindowAdapter extends WindowAdapter {
			public void windowClosing(WindowEvent e) {
				// Closing a frame reports only the configurations of this frame as deleted and
				// unregisters this frame, so the other open frames stay tracked.
				Enumeration l_objEnumeration = m_objInstrumentConfigurationHash.elements();
				while (l_objEnumeration.hasMoreElements()) {
					String l_strID = ((InstrumentConfiguration)(l_objEnumeration.nextElement())).m_strInstrumentID;
					if (l_strID.trim().equals(m_strFrameInstrumentID.trim()) || m_objCompareSecurityGlobalHash.get(l_strID) == ChartFrameAdapter.this) {
						deleteSecurity("", l_strID, "");
					}
				}
				m_objMainFrameClass.terminate();
				m_objFrameGlobalHash.remove(m_strFrameInstrumentID.trim());
				// LoadChart cannot queue a comparison once the table is empty, as a comparison
				// needs an open host frame.
				if (m_objFrameGlobalHash.isEmpty()) {
					m_objChartDataFetcher = null;
				}
			}

			/**
			 * Also runs after each dispose made by Terminate.
			 */
			public void windowClosed(WindowEvent e) {
				m_objMainFrameClass.terminate();
				// Only this frame is unregistered; a frame loaded for the same key after
				// Terminate disposed this one stays.
				m_objFrameGlobalHash.remove(m_strFrameInstrumentID.trim(), ChartFrameAdapter.this);
				if (m_objFrameGlobalHash.isEmpty()) {
					m_objChartDataFetcher = null;
				}
			}
		}
	}
}
