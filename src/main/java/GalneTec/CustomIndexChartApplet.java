/*
 * Hosts one Swing chart component (TGraph) in an applet and exposes methods the web page calls to
 * load, compare, update and tear down a custom index chart. A first load builds an instrument
 * configuration, a data fetcher and a ChartUtils, registers each search key in a hashtable and
 * adds the chart on the event thread; later loads become comparisons up to a limit read in init.
 * Real-time ticks in UpdateChartdata are routed by search key through that hashtable. Dropped
 * strings and chart messages reach the page through the browser document title. init must run
 * first; Terminate resets chart, count and hashtable.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.PerfChart;
import Chart.TGraph;
import Chart.Trade;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

/**
 * Registers itself as its own drop listener in the constructor and is passed as this into
 * TGraph.initChart on every chart load.
 */
public class CustomIndexChartApplet extends JApplet implements DropTargetListener, PerfChart
{
	/**
	 * The single chart component: created lazily by the public load path and
	 * setCustomFormulaExpression, replaced outright by the private LoadChart1, and set to null by
	 * Terminate, which is why many public methods test it for null before use.
	 */
	private TGraph m_objMainFrameClass = null;
	
	/**
	 * Set only when init reaches its last step without throwing; drop and
	 * getChartImageBase64Encoded do nothing while it is false, and isAppletInitialized reports it
	 * as 0 or -1.
	 */
	private boolean m_bIsAppletInitlized;
	/**
	 * True once a load path has built or queued the chart, even if the event-thread work has not
	 * run yet; init calls Terminate when it is set, and Terminate clears it.
	 */
	private boolean m_bIsLoadChart;
	/*
	 * Adding Drag Feature
	 */
	DropTarget m_objDropTarget;
	/*
	 * To Load Data of chart
	 */
	CustomChartDataFetcher m_objCustomChartDataFetcher;
	/**
	 * Configuration of the most recently loaded instrument; the queued runnables read this field
	 * when they run, not when they were queued.
	 */
	InstrumentConfiguration m_objInstrumentConfiguration;
	/*
	 * To Handle Browser Object
	 */
	private JSObject m_objJSObject = null;
	/**
	 * Template text used by the public LoadChart1; only a non-empty value is applied through
	 * loadTemplateFromString.
	 */
	String m_strTemplateString = "";
	/**
	 * Single worker thread that runs dropped load strings one at a time in arrival order;
	 * Terminate shuts it down and drop creates a new one when it finds it shut down.
	 */
	ExecutorService m_objJavaScriptExecutorService;
	Random m_objRandom = new Random(System.currentTimeMillis());
	float m_nPrice = 500.0f;
	float m_nPrevClose = 48.0f;
	Calendar m_objDate = Calendar.getInstance();

	/**
	 * Set on the event thread once the first chart is visible; until then the comparison runnable
	 * in LoadChart1 does nothing, so a comparison requested earlier is dropped and does not raise
	 * the count.
	 */
	private boolean m_bIsCompleted;
	int m_nCounter = 0;
	/**
	 * Upper bound on loaded instruments from the MaxComparasionChartAllowed parameter.
	 * LoadChartInternal and the private LoadChart1 load nothing once the count reaches it; if init
	 * fails before reading it, it stays 0 and a count of 0 already meets it, so those two methods
	 * load nothing.
	 */
	private int m_nMaxComparasionChartAllowed;
	
	/**
	 * Number of instruments on the chart: the first load sets it to 1, each comparison or new
	 * AddSecurity key adds one, DeleteCompareSecurity subtracts one but not below 0, and
	 * ClearAllHash and Terminate reset it. The public LoadChart1 treats 1 or more as meaning a
	 * chart already exists.
	 */
	public int m_nComparasionChartCount;
	
	/*
	 * Added For Compare security
	 */
	private Hashtable<String, InstrumentConfiguration> m_objInstrumentConfigurationHash;
	
	/**
	 * From the ApplicationID parameter, 0 when absent. With 0 the browser window object is fetched
	 * in init and DeleteCompareSecurity writes to the page title; with 1 drops are ignored.
	 */
	private int m_nApplicationID;
	/*
	 * m_strSearchKey and m_strSymbol is used for applet maintain this value in hastable
	 */
	String m_strSearchKey = "";
	String m_strSymbol = "";
	
	// This variable is used to set the eval data for comparasion chart
	private boolean m_bDropEventFlag = false;

	// variables for handling menu bar
	private DataSelectionFrame m_objDataSelecFrame;
	
	// Updating Data
	private int m_nContractType = -1;

	// Custom Chart
	private ChartUtils m_objChartUtils;
	/**
	 * Trade handler passed into initChart; a new ChartTrade replaces it on each load.
	 */
	private Trade m_objChartTrade;
	/**
	 * Message sender built only when m_bShowdataWindow is set, using m_nPostMsgORSendMsg; getData
	 * and setWindowHandler cast it to CWindowDataSend, the only type the shown code creates for
	 * it.
	 */
	CCommonWindowDataSend m_objCommonWindowSend;
	// Used for Flag to check passing data to another windows
	boolean m_bShowdataWindow;
	// Used for Flag to check whether passing data
	// must be send by PostMessage or SendMessage
	int m_nPostMsgORSendMsg;
	/**
	 * Copied into each newly created TGraph; preferenceSetting changes it, which affects charts
	 * created afterwards, and also sets the static TGraph flag.
	 */
	private boolean m_bIsExportToExcel = true;
	
	/**
	 * Custom formula count from setCustomFormulaExpression, passed together with the comparison
	 * count to setCustomFormulaCount.
	 */
	private int m_nMaxCustomCount = 0;
	
	/**
	 * Created in init and handed to every TGraph through setMinMaxObject; it forwards chart
	 * messages to the page title.
	 */
	MinMaxClass m_objMinMaxClass;
	
	public CustomIndexChartApplet() 
	{
		/*
		 * Adding Droping Feature For Comparasion Chart
		 */
		
		try 
		{
			// Registers the applet as a drop target with itself as listener, so drops arrive in
			// drop(); a failure is only printed and the applet then runs without drops.
			m_objDropTarget = new DropTarget(this, this);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reads the applet parameters and prepares shared state. Any exception, for example parseInt
	 * on a missing MaxComparasionChartAllowed parameter, skips the remaining steps, so the
	 * initialized flag stays false.
	 */
	public synchronized void init() 
	{
		System.out.println("init started .......");
		try 
		{
			// A repeated init with a chart already loaded tears the old one down first, so its
			// component and key hashtable are not carried over.
			if(m_bIsLoadChart) 
			{
				Terminate();
			}
			
			// A fresh chart is built here; the public LoadChart1 keeps it, while the private
			// LoadChart1 reached through the template overload replaces it with another.
			m_objMainFrameClass = new TGraph();
			m_objMinMaxClass = new MinMaxClass();
			m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
			m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
			
			/*
			 * Reading applet attribute from HTML file
			 */
			m_nApplicationID = Integer.valueOf(null != getParameter("ApplicationID") ? getParameter("ApplicationID") : "0");
			m_objMainFrameClass.setApplicationID(m_nApplicationID);
			m_objMainFrameClass.setVersion(1);
			
			// Only ApplicationID 0 fetches the browser window here, used to write the document
			// title; other IDs leave it null until drop or MinMaxClass fetch it.
			if(m_nApplicationID == 0) 
			{
				m_objJSObject = JSObject.getWindow(this);
			}
			
			// Executor for forwarding dropped strings; drop recreates it after Terminate has shut
			// it down.
			m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
			// Initializing Hash
			m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
			
			// A GridLayout with no arguments gives each component one cell of a single row, so the
			// one chart added later fills the whole applet.
			setLayout(new GridLayout());
			setSize(getWidth(), getHeight());
			
			// parseInt throws on a missing or non-numeric parameter, which skips setting the flag
			// below; there is no default for this limit.
			m_nMaxComparasionChartAllowed = Integer.parseInt(getParameter("MaxComparasionChartAllowed"));
			// Updating comparison count
			m_nComparasionChartCount = 0;
			// Updating flag
			m_bIsAppletInitlized = true;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows the chart for "1" in any case and hides it for any other value, keeping the chart's
	 * visibility flag in step. Needs a chart object and a non-null argument.
	 */
	public void PushVisibilityStatus(String f_strVisibility) 
	{
		if (f_strVisibility.equalsIgnoreCase("1")) 
		{
			m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = true;
			m_objMainFrameClass.setVisible(true);
		}
		else 
		{
			m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = false;
			m_objMainFrameClass.setVisible(false);
		}
	}
	
/**
 * Runs ProxyHandler.setProxy inside doPrivileged so permission checks stop at this applet frame
 * rather than also covering the page script that called it; a failure is only printed.
 */
public void setProxy(final String f_strProxyIp,final int f_nProxyPort ,final String f_strProxyUserID,final String f_strProxyPassword) 
	{
		
		try 
		{
			AccessController.doPrivileged(new PrivilegedAction() 
			{
	            public Object run()
	            {
	            	ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
	    			return null;
	            }
			});
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	/*
	 * this function is used to  check whether applet is initialized or not and return flag accordingly
	 */
	public int isAppletInitialized()
	{
		// Returns 0 once init finished and -1 otherwise, the same 0/-1 convention as
		// isChartLoaded.
		if(m_bIsAppletInitlized)
			return 0;
		else
			return -1;
	}
	
	
	/*
	 * If Drop feature is using then this function will be used for load chart
	 */
	public synchronized int LoadChartInDrop(final String f_strSemicolonStringForLoadChart)
	{
		int l_nRet = -1;
		/*
		 * Hands the dropped load string over to the web page through the document title.
		 */
		StringTokenizer l_objStringTokenizer = new StringTokenizer(f_strSemicolonStringForLoadChart, ";");

		// Expects at least 24 semicolon-separated tokens; fewer throw NoSuchElementException, and
		// a non-numeric integer field throws NumberFormatException, both reaching the caller
		// before the title changes. StringTokenizer skips empty fields, so "a;;b" yields two
		// tokens and shifts every later field.
		String m_strKey = l_objStringTokenizer.nextToken().trim();
		String m_strITChartsUser = l_objStringTokenizer.nextToken().trim();
		String l_strSearchKey = l_objStringTokenizer.nextToken().trim();
		String l_strSymbol = l_objStringTokenizer.nextToken().trim();
		String m_strTickerAlias = l_objStringTokenizer.nextToken().trim();
		// Decimals through timer seconds must be integers and only the parsed value is written
		// back, so a field of "007" appears in the title as 7.
		int m_nDecimals = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int m_nGMTOffset = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int m_nOpentime = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int m_nClosetime = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int m_nShowTimeScale = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		String m_strWebAddress = l_objStringTokenizer.nextToken().trim();
		String m_strWebTemplateAddress = l_objStringTokenizer.nextToken().trim();
		String m_strWebGETCSV = l_objStringTokenizer.nextToken().trim();
		int m_nShowVolume = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int m_nTimerSeconds = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		// Template bit field is skipped, "-1" is sent in its place
		l_objStringTokenizer.nextToken().trim();

		int l_nExcelPerfVal = Integer.parseInt(l_objStringTokenizer.nextToken().trim());

		int l_nIndex = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		int l_nContractType = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		
		// Expiry time is checked but not forwarded
		Integer.parseInt(l_objStringTokenizer.nextToken().trim());
		String l_strFilePath = l_objStringTokenizer.nextToken().trim();
		String l_strFromTime = l_objStringTokenizer.nextToken().trim();
		String l_strToTime = l_objStringTokenizer.nextToken().trim();
		String l_strHolidayString = l_objStringTokenizer.nextToken().trim();
				
		// Kept for the drop branches of LoadChart1, which write it into the strings they build.
		m_nContractType = l_nContractType;
		
		StringBuilder l_objStringBuilderTitle = new StringBuilder(); 
		
		// The title is "CIC" followed by 23 fields separated by semicolons: the 24 input tokens
		// minus the expiry, with the template slot fixed at -1.
		l_objStringBuilderTitle.append("CIC").append(";");
		l_objStringBuilderTitle.append(m_strKey).append(";");
		l_objStringBuilderTitle.append(m_strITChartsUser).append(";");
		l_objStringBuilderTitle.append(l_strSearchKey).append(";");
		l_objStringBuilderTitle.append(l_strSymbol).append(";");
		l_objStringBuilderTitle.append(m_strTickerAlias).append(";");
		l_objStringBuilderTitle.append(m_nDecimals).append(";");
		l_objStringBuilderTitle.append(m_nGMTOffset).append(";");
		l_objStringBuilderTitle.append(m_nOpentime).append(";");
		l_objStringBuilderTitle.append(m_nClosetime).append(";");
		l_objStringBuilderTitle.append(m_nShowTimeScale).append(";");
		l_objStringBuilderTitle.append(m_strWebAddress).append(";");
		l_objStringBuilderTitle.append(m_strWebTemplateAddress).append(";");
		l_objStringBuilderTitle.append(m_strWebGETCSV).append(";");
		l_objStringBuilderTitle.append(m_nShowVolume).append(";");
		l_objStringBuilderTitle.append(m_nTimerSeconds).append(";");
		l_objStringBuilderTitle.append("-1").append(";");
		l_objStringBuilderTitle.append(l_nExcelPerfVal).append(";");
		l_objStringBuilderTitle.append(l_nIndex).append(";");
		l_objStringBuilderTitle.append(l_nContractType).append(";");
		l_objStringBuilderTitle.append(l_strFilePath).append(";");
		l_objStringBuilderTitle.append(l_strFromTime).append(";");
		l_objStringBuilderTitle.append(l_strToTime).append(";");
		l_objStringBuilderTitle.append(l_strHolidayString);
		
		String l_strTitle = l_objStringBuilderTitle.toString();
		
		// String.replace works on literal text, so each backslash becomes three dashes, e.g.
		// C:\data becomes C:---data.
		l_strTitle = l_strTitle.replace("\\", "---");
		
		((JSObject) m_objJSObject.getMember("document")).setMember("title", l_strTitle);
		
		return l_nRet;
	}

	/*
	 * Load chart 
	 */
	public synchronized int LoadChart(String f_strKey,
			String f_strITChartsUser, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias,
			int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, 
			String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick, int f_nShowVolume, 
			int f_nDelay, int f_nExcelPerfVal, String f_strFilePath, String f_strFromTime, String f_strToTime,	String f_strHolidayString, boolean m_bExcelDataPrivilege)
	{

		// Delegates to LoadChartInternal and reports 0 whatever that returns.
		LoadChartInternal(f_strKey, f_strITChartsUser, f_strSearchKey, f_strSymbol, f_strTickerAlias, f_nDecimals, f_nGMTOffset,
				f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress, f_strWebTemplateAddress, f_strUpdatedTick,
				f_nShowVolume, f_nDelay, f_nExcelPerfVal, f_strFilePath, f_strFromTime, f_strToTime, f_strHolidayString, m_bExcelDataPrivilege);
		return 0;
	}

	/**
	 * Applies the comparison limit and then loads with index -1 through the public LoadChart1.
	 */
	public synchronized int LoadChartInternal(String f_strKey,
			String f_strITChartsUser, String f_strSearchKey, String f_strSymbol, String f_strTickerAlias,
			int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime, int f_nBufferCapacity, 
			String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick, int f_nShowVolume, 
			int f_nDelay, int f_nExcelPerfVal, String f_strFilePath, String f_strFromTime, String f_strToTime,	String f_strHolidayString, boolean m_bExcelDataPrivilege)
	{
		// At the limit only the message sender is prepared, when the data window is enabled, and
		// nothing is loaded; with a limit of 3 and three instruments shown, a fourth call returns
		// 0 and changes nothing.
		if (m_nComparasionChartCount >= m_nMaxComparasionChartAllowed) 
		{
			if (m_objCommonWindowSend == null) 
			{
				// Whether it is PostMessage or SendMessage
				if (m_bShowdataWindow) 
				{
					m_objCommonWindowSend = new CWindowDataSend(
							m_nPostMsgORSendMsg);
				}
			}
			return 0;
		}
		// Index -1 makes LoadChart1 take the argument values when it builds the comparison
		// configuration and the page strings.
		LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, f_strSymbol,
				f_strTickerAlias, f_nDecimals, f_nGMTOffset, f_nScripOpenTime,
				f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress,
				f_strWebTemplateAddress, f_strUpdatedTick, f_nShowVolume,
				f_nDelay, f_nExcelPerfVal, -1, f_strFilePath, f_strFromTime, f_strToTime, f_strHolidayString, m_bExcelDataPrivilege);
		return 0;
	}
	/*
	 * Load chart 
	 */
    public synchronized int LoadChart(String f_strKey,
			String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
			String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset,
			int f_nScripOpenTime, int f_nScripCloseTime,
			int f_nBufferCapacity, String f_strWebAddress,
			String f_strWebTemplateAddress, String f_strUpdatedTick,
			int f_nShowVolume, int f_nDelay, String f_strTemplateString,
			int f_nExcelPerfVal, String f_strFilePath, String f_strFromTime, String f_strToTime, String f_strHolidayString, boolean m_bExcelDataPrivilege) 
	{
		
		// This overload takes a template string and goes straight to the private LoadChart1, which
		// checks the limit itself and always builds a new chart; its result is not passed on.
		LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, f_strSymbol, f_strTickerAlias, f_nDecimals,
				f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress,
				f_strWebTemplateAddress, f_strUpdatedTick, f_nShowVolume, f_nDelay, f_strTemplateString, 
				f_nExcelPerfVal, f_strFilePath, f_strFromTime, f_strToTime, f_strHolidayString, m_bExcelDataPrivilege);
		return 0;
	}
	
	/*
	 * Load Function Implementation
	 */
	public synchronized int LoadChart1(final String f_strKey, final String f_strITChartsUser,
			final String f_strSearchKey, final String f_strSymbol, final String f_strTickerAlias,
			final int f_nDecimals, final int f_nGMTOffset, final int f_nScripOpenTime,
			final int f_nScripCloseTime, final int f_nBufferCapacity, final String f_strWebAddress,
			final String f_strWebTemplateAddress, final String f_strUpdatedTick, final int f_nShowVolume, 
			final int f_nDelay, final int f_nExcelPerfVal, final int f_nIndex,
			final String f_strFilePath, final String f_strFromTime, final String f_strToTime, final String f_strHolidayString, boolean m_bExcelDataPrivilege)
	{
        
		// Recreates the chart after Terminate or a failed init so the load has a component to use;
		// unlike the private overload an existing chart is kept.
		if(m_objMainFrameClass == null)
		{
			m_objMainFrameClass = new TGraph();
			m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
			m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
		}
		
		// The Excel privilege is applied on every call, comparisons included.
		m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
		
		// Updating value into instance members for that added here
		m_strSearchKey = f_strSearchKey;
		// These fields feed the configuration built below and the strings for the page; the
		// comparison runnable copies them first.
		m_strSymbol = f_strSymbol;
		
		try 
		{
			/*
			 * If chart object is already created then it will only compare from it.
			 * Only we have to initialize this object with relevent data.
			 */
			
			if((null != m_objMainFrameClass) && (m_nComparasionChartCount >= 1)) 
			{
				// The Runnable runs later on the event thread; it uses these copies, so a second
				// call made before it runs does not change the instrument it adds.
				final String m_strSearchKey = this.m_strSearchKey;
				final String m_strSymbol = this.m_strSymbol;
				try 
				{
					// The comparison is applied later on the event thread: the count,
					// configuration and hashtable change inside the runnable, so this method
					// returns 0 before they do.
					SwingUtilities.invokeLater(new Runnable() 
					{
						public void run() 
						{
							// Skips the comparison entirely until the first chart has been shown.
							if (m_bIsCompleted) 
							{
								// Updating comparison count
								m_nComparasionChartCount += 1;
								// Updating Title Bar of comparison chart 
								m_objMainFrameClass.setCustomFormulaCount(m_nMaxCustomCount, m_nComparasionChartCount);
								
								m_objInstrumentConfiguration = new InstrumentConfiguration(
										f_strKey.trim(),
										m_strSearchKey.trim(),
										m_strSymbol.trim(),
										f_strTickerAlias.trim(), f_nDecimals,
										f_nGMTOffset, f_nScripOpenTime,
										f_nScripCloseTime, f_nShowVolume, 1.0f, f_strFromTime, f_strToTime, f_strHolidayString);
									
									 // An index of -1 takes the values from the arguments. Any
									 // other index keeps the configuration built from the copies
									 // of the stored fields, which were set from the same arguments.
									 if ((f_nIndex == -1))
									{
										m_objInstrumentConfiguration = new InstrumentConfiguration(
												f_strKey.trim(),
												f_strSearchKey.trim(), f_strSymbol.trim(), f_strTickerAlias.trim(),
												f_nDecimals, f_nGMTOffset,
												f_nScripOpenTime,
												f_nScripCloseTime,
												f_nShowVolume, 1.0f, f_strFromTime, f_strToTime, f_strHolidayString);
									}

									// ChartUtils is replaced with one for the compared instrument,
									// and addInstrument uses the fetcher created by the
									// first-chart path of this method.
									m_objChartUtils = new ChartUtils(
											m_objMainFrameClass,
											m_objInstrumentConfiguration);

									m_objCustomChartDataFetcher.addInstrument(
											m_objInstrumentConfiguration,
											f_nBufferCapacity, f_strWebAddress,
											f_nDelay, m_objMainFrameClass);
									// Passes the configuration to the chart's compareSecurity with
									// null for its last two arguments.
									CompareSecurity(m_objInstrumentConfiguration,
											f_nDelay, f_nBufferCapacity,
											f_strWebAddress);
									
									/*
									 * In case of hash, m_strSearchKey and m_strSymbol may have multiple element
									 * To handle that we have to split it and add it after converting it to object
									 */
									if(f_strSearchKey.indexOf("<KEY>") != -1)
									{
										// Splitting m_strSearchKey with KEY separtor
										String l_strInstrumentKeys[] = f_strSearchKey.split("<KEY>");
										// Splitting m_strSymbol with SYMBOL separtor
										String l_strSymbols[] = f_strSymbol.split("<SYMBOL>");
										
										// Example: search key A<KEY>B with symbol X<SYMBOL>Y
										// stores two copies, A with X and B with Y, so ticks for
										// either key are routed. The symbol string needs at least
										// as many parts as the key string or indexing throws; here
										// that happens on the event thread, outside this method's
										// catch.
										for(int l_nCounter = 0;l_nCounter < l_strInstrumentKeys.length;l_nCounter++)
										{
											// Each key gets its own copy, so setting one ID or
											// symbol leaves the shared configuration unchanged.
											InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
											l_objInstrumentConfiguration.m_strInstrumentID = l_strInstrumentKeys[l_nCounter];
											l_objInstrumentConfiguration.m_strSymbol = l_strSymbols[l_nCounter];
											
											// updating hash of instrument 
											m_objInstrumentConfigurationHash.put(l_strInstrumentKeys[l_nCounter], l_objInstrumentConfiguration);
										}
									}
									else
									{
										// A plain key maps to the configuration itself;
										// Hashtable.put replaces any entry already stored under
										// that key.
										m_objInstrumentConfigurationHash.put(f_strSearchKey,m_objInstrumentConfiguration);
									}
									/*
									 * Adding to WebSite when Droping event not generating in applet
									 * else droping event will parse these string to applet.
									 */
									
									if (!m_bDropEventFlag) 
									{
										if (m_objJSObject != null) 
										{
											// Fields are joined with semicolons; after f_nDelay
											// come -1, 0, f_nExcelPerfVal and "0", and the key and
											// symbol are the copies made before queuing.
											StringBuilder l_objStringBuiler = new StringBuilder();

											l_objStringBuiler.append(f_strKey)
											.append(";").append(f_strITChartsUser)
											.append(";").append(m_strSearchKey)
											.append(";").append(m_strSymbol)
											.append(";").append(f_strTickerAlias)
											.append(";").append(f_nDecimals)
											.append(";").append(f_nGMTOffset)
											.append(";").append(f_nScripOpenTime)
											.append(";").append(f_nScripCloseTime)
											.append(";").append(f_nBufferCapacity)
											.append(";").append(f_strWebAddress)
											.append(";").append(f_strWebTemplateAddress)
											.append(";").append(f_strUpdatedTick)
											.append(";").append(f_nShowVolume)
											.append(";").append(f_nDelay)
											.append(";").append("-1")
											.append(";").append(0)
											.append(";").append(f_nExcelPerfVal)
											.append(";").append("0")
											.append(";").append(f_strFilePath)
											.append(";").append(f_strFromTime)
											.append(";").append(f_strToTime)
											.append(";").append(f_strHolidayString);

											// Index -1 rebuilds the string from the arguments in
											// place of the copied fields.
											if (f_nIndex == -1) 
											{
												l_objStringBuiler.delete(0, l_objStringBuiler.length());
												l_objStringBuiler.append(f_strKey)
												.append(";").append(f_strITChartsUser)
												.append(";").append(f_strSearchKey)
												.append(";").append(f_strSymbol)
												.append(";").append(f_strTickerAlias)
												.append(";").append(f_nDecimals)
												.append(";").append(f_nGMTOffset)
												.append(";").append(f_nScripOpenTime)
												.append(";").append(f_nScripCloseTime)
												.append(";").append(f_nBufferCapacity)
												.append(";").append(f_strWebAddress)
												.append(";").append(f_strWebTemplateAddress)
												.append(";").append(f_strUpdatedTick)
												.append(";").append(f_nShowVolume)
												.append(";").append(f_nDelay)
												.append(";").append("-1")
												.append(";").append(0)
												.append(";").append(f_nExcelPerfVal)
												.append(";").append(0)
												.append(";").append(f_strFilePath)
												.append(";").append(f_strFromTime)
												.append(";").append(f_strToTime)
												.append(";").append(f_strHolidayString);
											}
										}
									}
									/*
									 *  Adding to WebSite For Dropping action in applet
									 */
									if (m_bDropEventFlag) 
									{

										if (m_objJSObject != null) 
										{
											// Same layout as the non-drop string except that the
											// slot after f_nExcelPerfVal carries m_nContractType
											// in place of 0.
											StringBuilder l_objStringBuiler1 = new StringBuilder();
											l_objStringBuiler1
													.append(f_strKey)
													.append(";")
													.append(f_strITChartsUser)
													.append(";")
													.append(m_strSearchKey)
													.append(";")
													.append(m_strSymbol)
													.append(";")
													.append(f_strTickerAlias)
													.append(";")
													.append(f_nDecimals)
													.append(";")
													.append(f_nGMTOffset)
													.append(";")
													.append(f_nScripOpenTime)
													.append(";")
													.append(f_nScripCloseTime)
													.append(";")
													.append(f_nBufferCapacity)
													.append(";")
													.append(f_strWebAddress)
													.append(";")
													.append(f_strWebTemplateAddress)
													.append(";")
													.append(f_strUpdatedTick)
													.append(";")
													.append(f_nShowVolume)
													.append(";")
													.append(f_nDelay)
													.append(";")
													.append("-1")
													.append(";")
													.append(0)
													.append(";")
													.append(f_nExcelPerfVal)
													.append(";")
													.append(m_nContractType)
													.append(";")
													.append(f_strFilePath)
													.append(";")
													.append(f_strFromTime)
													.append(";")
													.append(f_strToTime)
													.append(";")
													.append(f_strHolidayString);
											if (f_nIndex == -1) 
											{
												l_objStringBuiler1.delete(0,
														l_objStringBuiler1
																.length());

												l_objStringBuiler1
														.append(f_strKey)
														.append(";")
														.append(f_strITChartsUser)
														.append(";")
														.append(f_strSearchKey)
														.append(";")
														.append(f_strSymbol)
														.append(";")
														.append(f_strTickerAlias)
														.append(";")
														.append(f_nDecimals)
														.append(";")
														.append(f_nGMTOffset)
														.append(";")
														.append(f_nScripOpenTime)
														.append(";")
														.append(f_nScripCloseTime)
														.append(";")
														.append(f_nBufferCapacity)
														.append(";")
														.append(f_strWebAddress)
														.append(";")
														.append(f_strWebTemplateAddress)
														.append(";")
														.append(f_strUpdatedTick)
														.append(";")
														.append(f_nShowVolume)
														.append(";")
														.append(f_nDelay)
														.append(";")
														.append("-1")
														.append(";")
														.append(0)
														.append(";")
														.append(f_nExcelPerfVal)
														.append(";")
														.append(m_nContractType)
														.append(";")
														.append(f_strFilePath)
														.append(";")
														.append(f_strFromTime)
														.append(";")
														.append(f_strToTime)
														.append(";")
														.append(f_strHolidayString);
											}
										}
									}
							 
							}
						} // end run
					});
				} 
				catch (Exception l_objException) 
				{
					// A failure while queuing the runnable clears the drop flag and reports -1.
					m_bDropEventFlag = false;
					return -1;
				}
				m_bDropEventFlag = false;
				return 0;
			}
			// First-chart path: the count goes from 0 to 1 and a new fetcher and trade handler are
			// created for this chart.
			m_nComparasionChartCount += 1;
			// Updating Title Bar of comparison chart 
			m_objMainFrameClass.setCustomFormulaCount(m_nMaxCustomCount, m_nComparasionChartCount);
			
			// creating custom chart handlers;
			m_objCustomChartDataFetcher =  new CustomChartDataFetcher(m_objMainFrameClass);
			m_objChartTrade = new ChartTrade();
			
			// The sender is created once and kept across loads; enabling the data window later
			// creates it on the next load.
			if (m_objCommonWindowSend == null) 
			{
				// Whether it is PostMessage or SendMessage
				if (m_bShowdataWindow) 
				{
					m_objCommonWindowSend = new CWindowDataSend(
							m_nPostMsgORSendMsg);
				}
			}
			// Built from the fields set above, each string trimmed here.
			m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
					m_strSearchKey.trim(),
					m_strSymbol.trim(),
					f_strTickerAlias.trim(), f_nDecimals,
					f_nGMTOffset, f_nScripOpenTime,
					f_nScripCloseTime, f_nShowVolume, 1.0f, f_strFromTime, f_strToTime, f_strHolidayString);
			
			// Custom Chart Object
			m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
			m_objCustomChartDataFetcher.addInstrument(
					m_objInstrumentConfiguration,
					f_nBufferCapacity, f_strWebAddress,
					f_nDelay, m_objMainFrameClass);
			
			// The fetcher receives the formula expression already stored on the chart, so only an
			// expression set through setCustomFormulaExpression before this load is passed here.
			m_objCustomChartDataFetcher.setExpression(m_objMainFrameClass.getCustomFormulaExpression(), f_strSearchKey, f_strSymbol);
			
			/*
			 * In case of hash, m_strSearchKey and m_strSymbol may have multiple element
			 * To handle that we have to split it and add it after converting it to object
			 */
			if(f_strSearchKey.indexOf("<KEY>") != -1)
			{
				// Splitting m_strSearchKey with KEY separtor
				String l_strInstrumentKeys[] = f_strSearchKey.split("<KEY>");
				// Splitting m_strSymbol with SYMBOL separtor
				String l_strSymbols[] = f_strSymbol.split("<SYMBOL>");
				
				for(int l_nCounter = 0;l_nCounter < l_strInstrumentKeys.length;l_nCounter++)
				{
					InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
					l_objInstrumentConfiguration.m_strInstrumentID = l_strInstrumentKeys[l_nCounter];
					l_objInstrumentConfiguration.m_strSymbol = l_strSymbols[l_nCounter];
					
					// updating hash of instrument 
					m_objInstrumentConfigurationHash.put(l_strInstrumentKeys[l_nCounter], l_objInstrumentConfiguration);
				}
			}
			else
			{
				m_objInstrumentConfigurationHash.put(f_strSearchKey,m_objInstrumentConfiguration);
			}	
			
			
			// Passes the application ID, Excel setting and default file path to the chart and
			// sizes it to the applet before it is shown.
			m_objMainFrameClass.setApplicationID(m_nApplicationID);
			m_objMainFrameClass.excelPerfVal(f_nExcelPerfVal);
			m_objMainFrameClass.setDefaultFilePath(f_strFilePath);
			m_objMainFrameClass.setSize(getWidth(),getHeight());
			// Swing components are changed on the event thread: when already on it the chart is
			// built at once, otherwise the same steps are queued with invokeLater.
			if(SwingUtilities.isEventDispatchThread()) 
			{
				/*
				 * Initialize chart
				 */
				// Custom Chart Object
				m_objChartTrade = new ChartTrade();
				// The component is initialized with the fetcher, utilities, trade handler,
				// configuration, this applet and the sender before it is added to the content pane
				// and validated.
				m_objMainFrameClass.initChart(m_objCustomChartDataFetcher,m_objChartUtils,m_objChartTrade,m_strTemplateString.trim(),m_objInstrumentConfiguration,GalneTecConstants.CUSTOMINDEXCHARTTYPE,this,m_objCommonWindowSend);
				getContentPane().add(m_objMainFrameClass);
				m_objMainFrameClass.validate();

				// Only a non-empty template is loaded; an empty one skips the call.
				if ((null != m_strTemplateString)
						&& (!m_strTemplateString.equalsIgnoreCase(""))) 
				{
					m_objMainFrameClass.loadTemplateFromString(m_strTemplateString);
				}

				m_objMainFrameClass.setVisible(true);
				validate();
				// From here on comparisons requested through LoadChart1 are applied.
				m_bIsCompleted = true;

				/*
				 * Adding to WebSite when Droping event not generating in applet
				 * else droping event will parse these string to applet.
				 */
				if (!m_bDropEventFlag) {
					if (m_objJSObject != null) {
						StringBuilder l_objStringBuiler = new StringBuilder();
						
						l_objStringBuiler.append(f_strKey)
						.append(";").append(f_strITChartsUser)
						.append(";").append(m_strSearchKey)
						.append(";").append(m_strSymbol)
						.append(";").append(f_strTickerAlias)
						.append(";").append(f_nDecimals)
						.append(";").append(f_nGMTOffset)
						.append(";").append(f_nScripOpenTime)
						.append(";").append(f_nScripCloseTime)
						.append(";").append(f_nBufferCapacity)
						.append(";").append(f_strWebAddress)
						.append(";").append(f_strWebTemplateAddress)
						.append(";").append(f_strUpdatedTick)
						.append(";").append(f_nShowVolume)
						.append(";").append(f_nDelay)
						.append(";").append("-1")
						.append(";").append(0)
						.append(";").append(f_nExcelPerfVal)
						.append(";").append("0")
						.append(";").append(f_strFilePath)
						.append(";").append(f_strFromTime)
						.append(";").append(f_strToTime)
						.append(";").append(f_strHolidayString);

						if (f_nIndex == -1) 
						{
							l_objStringBuiler.delete(0,
									l_objStringBuiler.length());

							l_objStringBuiler.append(f_strKey)
							.append(";").append(f_strITChartsUser)
							.append(";").append(f_strSearchKey)
							.append(";").append(f_strSymbol)
							.append(";").append(f_strTickerAlias)
							.append(";").append(f_nDecimals)
							.append(";").append(f_nGMTOffset)
							.append(";").append(f_nScripOpenTime)
							.append(";").append(f_nScripCloseTime)
							.append(";").append(f_nBufferCapacity)
							.append(";").append(f_strWebAddress)
							.append(";").append(f_strWebTemplateAddress)
							.append(";").append(f_strUpdatedTick)
							.append(";").append(f_nShowVolume)
							.append(";").append(f_nDelay)
							.append(";").append("-1")
							.append(";").append(0)
							.append(";").append(f_nExcelPerfVal)
							.append(";").append(0)
							.append(";").append(f_strFilePath)
							.append(";").append(f_strFromTime)
							.append(";").append(f_strToTime)
							.append(";").append(f_strHolidayString);
						}
					}
				}
				/*
				 *  Adding to WebSite For Dropping action in applet
				 */
				if (m_bDropEventFlag) 
				{
					
					if (m_objJSObject != null) 
					{
						StringBuilder l_objStringBuiler = new StringBuilder();
						l_objStringBuiler.append(f_strKey)
						.append(";").append(f_strITChartsUser)
						.append(";").append(m_strSearchKey)
						.append(";").append(m_strSymbol)
						.append(";").append(f_strTickerAlias)
						.append(";").append(f_nDecimals)
						.append(";").append(f_nGMTOffset)
						.append(";").append(f_nScripOpenTime)
						.append(";").append(f_nScripCloseTime)
						.append(";").append(f_nBufferCapacity)
						.append(";").append(f_strWebAddress)
						.append(";").append(f_strWebTemplateAddress)
						.append(";").append(f_strUpdatedTick)
						.append(";").append(f_nShowVolume)
						.append(";").append(f_nDelay)
						.append(";").append("-1")
						.append(";").append(0)
						.append(";").append(f_nExcelPerfVal)
						.append(";").append(m_nContractType)
						.append(";").append(f_strFilePath)
						.append(";").append(f_strFromTime)
						.append(";").append(f_strToTime)
						.append(";").append(f_strHolidayString);
						if (f_nIndex == -1) 
						{
							l_objStringBuiler.delete(0,l_objStringBuiler.length());
							l_objStringBuiler.append(f_strKey)
							.append(";").append(f_strITChartsUser)
							.append(";").append(f_strSearchKey)
							.append(";").append(f_strSymbol)
							.append(";").append(f_strTickerAlias)
							.append(";").append(f_nDecimals)
							.append(";").append(f_nGMTOffset)
							.append(";").append(f_nScripOpenTime)
							.append(";").append(f_nScripCloseTime)
							.append(";").append(f_nBufferCapacity)
							.append(";").append(f_strWebAddress)
							.append(";").append(f_strWebTemplateAddress)
							.append(";").append(f_strUpdatedTick)
							.append(";").append(f_nShowVolume)
							.append(";").append(f_nDelay)
							.append(";").append("-1")
							.append(";").append(0)
							.append(";").append(f_nExcelPerfVal)
							.append(";").append(m_nContractType)
							.append(";").append(f_strFilePath)
							.append(";").append(f_strFromTime)
							.append(";").append(f_strToTime)
							.append(";").append(f_strHolidayString);
						}
					}
				}
				m_bDropEventFlag = false;
			}
			else
			{
				// Runs later on the event thread and reads m_strSearchKey, m_strSymbol,
				// m_objInstrumentConfiguration and the other fields when it runs, so a load made
				// in between changes what it uses.
				SwingUtilities.invokeLater(new Runnable() 
				{
					public void run()
					{
						/*
						 * Initialize chart 
						 */
						m_objMainFrameClass.initChart(m_objCustomChartDataFetcher,m_objChartUtils,m_objChartTrade,m_strTemplateString.trim(),m_objInstrumentConfiguration,GalneTecConstants.CUSTOMINDEXCHARTTYPE,CustomIndexChartApplet.this,m_objCommonWindowSend);
						getContentPane().add(m_objMainFrameClass);
						m_objMainFrameClass.validate();

						if ((null != m_strTemplateString)
								&& (!m_strTemplateString.equalsIgnoreCase(""))) {
							m_objMainFrameClass.loadTemplateFromString(m_strTemplateString);
						}

						m_objMainFrameClass.setVisible(true);
						validate();
						// In the queued case the flag is only set here, so comparisons requested
						// before this runnable ran are skipped.
						m_bIsCompleted = true;

						/*
						 * Adding to WebSite when Droping event not generating in
						 * applet else droping event will parse these string to
						 * applet.
						 */
						if (!m_bDropEventFlag) 
						{
							if (m_objJSObject != null) 
							{
								StringBuilder l_objStringBuiler = new StringBuilder();
								l_objStringBuiler.append(f_strKey)
								.append(";").append(f_strITChartsUser)
								.append(";").append(m_strSearchKey)
								.append(";").append(m_strSymbol)
								.append(";").append(f_strTickerAlias)
								.append(";").append(f_nDecimals)
								.append(";").append(f_nGMTOffset)
								.append(";").append(f_nScripOpenTime)
								.append(";").append(f_nScripCloseTime)
								.append(";").append(f_nBufferCapacity)
								.append(";").append(f_strWebAddress)
								.append(";").append(f_strWebTemplateAddress)
								.append(";").append(f_strUpdatedTick)
								.append(";").append(f_nShowVolume)
								.append(";").append(f_nDelay)
								.append(";").append("-1")
								.append(";").append(0)
								.append(";").append(f_nExcelPerfVal)
								.append(";").append("0")
								.append(";").append(f_strFilePath)
								.append(";").append(f_strFromTime)
								.append(";").append(f_strToTime)
								.append(";").append(f_strHolidayString);
								
								if (f_nIndex == -1) 
								{
									l_objStringBuiler.delete(0,
											l_objStringBuiler.length());
									
									l_objStringBuiler.append(f_strKey)
									.append(";").append(f_strITChartsUser)
									.append(";").append(f_strSearchKey)
									.append(";").append(f_strSymbol)
									.append(";").append(f_strTickerAlias)
									.append(";").append(f_nDecimals)
									.append(";").append(f_nGMTOffset)
									.append(";").append(f_nScripOpenTime)
									.append(";").append(f_nScripCloseTime)
									.append(";").append(f_nBufferCapacity)
									.append(";").append(f_strWebAddress)
									.append(";").append(f_strWebTemplateAddress)
									.append(";").append(f_strUpdatedTick)
									.append(";").append(f_nShowVolume)
									.append(";").append(f_nDelay)
									.append(";").append("-1")
									.append(";").append(0)
									.append(";").append(f_nExcelPerfVal)
									.append(";").append(0)
									.append(";").append(f_strFilePath)
									.append(";").append(f_strFromTime)
									.append(";").append(f_strToTime)
									.append(";").append(f_strHolidayString);
								}
							}
						}
						/*
						 *  Adding to WebSite For Dropping action in applet
						 */
						if (m_bDropEventFlag) 
						{
							if (m_objJSObject != null) 
							{
								StringBuilder l_objStringBuiler = new StringBuilder();
								l_objStringBuiler.append(f_strKey)
								.append(";").append(f_strITChartsUser)
								.append(";").append(m_strSearchKey)
								.append(";").append(m_strSymbol)
								.append(";").append(f_strTickerAlias)
								.append(";").append(f_nDecimals)
								.append(";").append(f_nGMTOffset)
								.append(";").append(f_nScripOpenTime)
								.append(";").append(f_nScripCloseTime)
								.append(";").append(f_nBufferCapacity)
								.append(";").append(f_strWebAddress)
								.append(";").append(f_strWebTemplateAddress)
								.append(";").append(f_strUpdatedTick)
								.append(";").append(f_nShowVolume)
								.append(";").append(f_nDelay)
								.append(";").append("-1")
								.append(";").append(0)
								.append(";").append(f_nExcelPerfVal)
								.append(";").append(m_nContractType)
								.append(";").append(f_strFilePath)
								.append(";").append(f_strFromTime)
								.append(";").append(f_strToTime)
								.append(";").append(f_strHolidayString);
								
								if (f_nIndex == -1) 
								{
									l_objStringBuiler.delete(0,l_objStringBuiler.length());
									l_objStringBuiler.append(f_strKey)
									.append(";").append(f_strITChartsUser)
									.append(";").append(f_strSearchKey)
									.append(";").append(f_strSymbol)
									.append(";").append(f_strTickerAlias)
									.append(";").append(f_nDecimals)
									.append(";").append(f_nGMTOffset)
									.append(";").append(f_nScripOpenTime)
									.append(";").append(f_nScripCloseTime)
									.append(";").append(f_nBufferCapacity)
									.append(";").append(f_strWebAddress)
									.append(";").append(f_strWebTemplateAddress)
									.append(";").append(f_strUpdatedTick)
									.append(";").append(f_nShowVolume)
									.append(";").append(f_nDelay)
									.append(";").append("-1")
									.append(";").append(0)
									.append(";").append(f_nExcelPerfVal)
									.append(";").append(m_nContractType)
									.append(";").append(f_strFilePath)
									.append(";").append(f_strFromTime)
									.append(";").append(f_strToTime)
									.append(";").append(f_strHolidayString);
								}
							}
						}
						m_bDropEventFlag = false;
					} // end run
				});
			}
			// Marked loaded as soon as the work is built or queued, before a queued chart is
			// visible.
			m_bIsLoadChart = true;
		}
		catch (Exception l_objException) 
		{
			// Failures in the synchronous part print the trace, clear the drop flag and report -1;
			// failures inside a queued runnable surface on the event thread instead.
			l_objException.printStackTrace();
			m_bDropEventFlag = false;
			return -1;
		}
		return 0;
	}

	/*
	 * Load Function Implementation
	 */
	private synchronized int LoadChart1
										(final String f_strKey, final String f_strITChartsUser,
										 final String f_strSearchKey, final String f_strSymbol,
										 final String f_strTickerAlias, final int f_nDecimals, 
										 final int f_nGMTOffset,final int f_nScripOpenTime,
								 final int f_nScripCloseTime, final int f_nBufferCapacity, 
										 final String f_strWebAddress,final String f_strWebTemplateAddress,
										 final String f_strUpdatedTick, final int f_nShowVolume, 
										 final int f_nDelay, final String f_strTemplateString,
										 final int f_nExcelPerfVal,
										 final String f_strFilePath,
										 final String f_strFromTime,
										 final String f_strToTime,
										 final String f_strHolidayString,
										 final boolean m_bExcelDataPrivilege)
	{
		try 
		{
			/*
			 * Nothing more is loaded once the comparison limit is reached.
			 */
			
			if (m_nComparasionChartCount >= m_nMaxComparasionChartAllowed) 
			{
				// Same limit handling as LoadChartInternal.
				if (m_objCommonWindowSend == null) 
				{
					// Whether it is PostMessage or SendMessage
					if (m_bShowdataWindow) 
					{
						m_objCommonWindowSend = new CWindowDataSend(
								m_nPostMsgORSendMsg);
					}
				}
				return 0;
			}
			// A new TGraph replaces any existing one in this field, unlike the public overload,
			// which reuses it.
			m_objMainFrameClass = new TGraph();
			m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
			m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
			m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
			
			if (m_objCommonWindowSend == null) 
			{
				// Whether it is PostMessage or SendMessage
				if (m_bShowdataWindow) 
				{
					m_objCommonWindowSend = new CWindowDataSend(
							m_nPostMsgORSendMsg);
				}
			}
			m_objMainFrameClass.setVersion(1);
			
			// The new count, e.g. 1 on the first load after Terminate, is passed to
			// setCustomFormulaCount with the formula count.
			m_nComparasionChartCount += 1;
			// Updating Title Bar of comparison chart 
			m_objMainFrameClass.setCustomFormulaCount(m_nMaxCustomCount, m_nComparasionChartCount);
			
			// creating custom chart handlers;
			m_objCustomChartDataFetcher =  new CustomChartDataFetcher(m_objMainFrameClass);
			m_objChartTrade = new ChartTrade();
			
			// Built directly from the trimmed arguments; the stored m_strSearchKey and m_strSymbol
			// fields are not updated on this path.
			m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
					f_strSearchKey.trim(),
					f_strSymbol.trim(),
					f_strTickerAlias.trim(), f_nDecimals,
					f_nGMTOffset, f_nScripOpenTime,
					f_nScripCloseTime, f_nShowVolume, 1.0f, f_strFromTime, f_strToTime, f_strHolidayString);
			
			// Custom Chart Object
			m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
			// Registers the instrument with the fetcher before the hashtable; a symbol string with
			// fewer <SYMBOL> parts than keys throws in the loop below and the method returns -1.
			// No formula expression is passed to the fetcher here.
			m_objCustomChartDataFetcher.addInstrument(
					m_objInstrumentConfiguration,
					f_nBufferCapacity, f_strWebAddress,
					f_nDelay, m_objMainFrameClass);
			
			/*
			 * In case of hash, m_strSearchKey and m_strSymbol may have multiple element
			 * To handle that we have to split it and add it after converting it to object
			 */
			if(f_strSearchKey.indexOf("<KEY>") != -1)
			{
				// Splitting m_strSearchKey with KEY separtor
				String l_strInstrumentKeys[] = f_strSearchKey.split("<KEY>");
				// Splitting m_strSymbol with SYMBOL separtor
				String l_strSymbols[] = f_strSymbol.split("<SYMBOL>");
				
				for(int l_nCounter = 0;l_nCounter < l_strInstrumentKeys.length;l_nCounter++)
				{
					InstrumentConfiguration l_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
					l_objInstrumentConfiguration.m_strInstrumentID = l_strInstrumentKeys[l_nCounter];
					l_objInstrumentConfiguration.m_strSymbol = l_strSymbols[l_nCounter];
					
					// updating hash of instrument 
					m_objInstrumentConfigurationHash.put(l_strInstrumentKeys[l_nCounter], l_objInstrumentConfiguration);
				}
			}
			else
			{
				m_objInstrumentConfigurationHash.put(f_strSearchKey,m_objInstrumentConfiguration);
			}	
			
			m_objMainFrameClass.setApplicationID(m_nApplicationID);
			m_objMainFrameClass.excelPerfVal(f_nExcelPerfVal);
			m_objMainFrameClass.setDefaultFilePath(f_strFilePath);
			m_objMainFrameClass.setSize(getWidth(),getHeight());
			// Same event-thread rule as the public overload.
			if(SwingUtilities.isEventDispatchThread()) 
			{
				/*
				 * Initialize chart 
				 */
				m_objMainFrameClass.initChart(m_objCustomChartDataFetcher,m_objChartUtils,m_objChartTrade,m_strTemplateString.trim(),m_objInstrumentConfiguration,GalneTecConstants.CUSTOMINDEXCHARTTYPE,this,m_objCommonWindowSend);
				getContentPane().add(m_objMainFrameClass);
				m_objMainFrameClass.validate();

				// The template comes from the argument; null or blank text is skipped.
				if ((f_strTemplateString != null)
						&& (f_strTemplateString.trim().length() > 0)) 
				{
					m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
				}

				m_objMainFrameClass.setVisible(true);
				validate();
				m_bIsCompleted = true;
			}
			else
			{
				// Queued case: the captured template argument is used, and a null value reaches
				// initChart as an empty string.
				SwingUtilities.invokeLater(new Runnable() 
				{
					public void run()
					{
						/*
						 * Initialize chart 
						 */
						m_objMainFrameClass.initChart(m_objCustomChartDataFetcher,m_objChartUtils,m_objChartTrade,(f_strTemplateString == null) ? "" : f_strTemplateString.trim(),m_objInstrumentConfiguration,GalneTecConstants.CUSTOMINDEXCHARTTYPE,CustomIndexChartApplet.this,m_objCommonWindowSend);
						getContentPane().add(m_objMainFrameClass);
						m_objMainFrameClass.validate();

						if ((f_strTemplateString != null)
								&& (f_strTemplateString.trim().length() > 0)) {
							m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
						}

						m_objMainFrameClass.setVisible(true);
						validate();
						m_bIsCompleted = true;
					} // end run
				});
			}
			m_bIsLoadChart = true;
		}
		catch (Exception l_objException) 
		{
			l_objException.printStackTrace();
			return -1;
		}
		return 0;
	}

	/**
	 * Hands a configuration to the chart's compareSecurity; nothing happens without a chart and
	 * failures are only printed.
	 */
	public synchronized void CompareSecurity(InstrumentConfiguration f_objInstrumentConfiguration,int f_nDelay,int f_nBufferCapacity,String f_strWebAddress)
	{
		try 
		{
			if(m_objMainFrameClass != null)
			{
				m_objMainFrameClass.compareSecurity(f_objInstrumentConfiguration,f_nDelay,f_nBufferCapacity,f_strWebAddress,null,null);
			}
		} 
		catch (Exception l_objException) 
		{
			l_objException.printStackTrace();
		}
	}
	/*
	 * Function called by JavaScript handler
	 * For Checking whether data is loaded or not
	 */
	public int getDataStatus()
	{
		// -1 means no chart exists; otherwise the chart's own status code is returned.
		if(m_objMainFrameClass == null)
		{
			return -1;
		}
		else
		{
			return m_objMainFrameClass.getDataStatus();
		}
	}
	/*
	 * This function is called by JavaScript handler
	 * For Getting Template 
	 */
	public String getTemplate()
	{
		// Empty text when there is no chart, otherwise the chart's current template string.
		if(m_objMainFrameClass == null)
		{
			return "";
		}
		else
		{
			return m_objMainFrameClass.getTemplateString();
		}
	}
	
	/**
	 * Forgets every registered key, so UpdateChartdata ignores all ticks until keys are registered
	 * again; the chart object itself is kept.
	 */
	public void ClearAllHash()
	{
		/*
		 *  Clear all hash
		 */
		m_objInstrumentConfigurationHash.clear();
		m_nComparasionChartCount = 0;
	}
	
	/**
	 * Registers a key only when it is non-empty and not yet present, so adding A twice raises the
	 * count once. A null configuration makes Hashtable.put throw NullPointerException.
	 */
	public void AddSecurity(String l_strInstrumentKey,InstrumentConfiguration objInstrumentConfiguration)
	{
		if(l_strInstrumentKey != null &&
				l_strInstrumentKey.length() > 0 && 
				!m_objInstrumentConfigurationHash.containsKey(l_strInstrumentKey))
		{
			m_objInstrumentConfigurationHash.put(l_strInstrumentKey, objInstrumentConfiguration);
			// Updating Comparision count
			m_nComparasionChartCount++;
		}
	}
	
	/**
	 * An empty title removes every instrument; any other title removes one key and, for
	 * ApplicationID 0, tells the page through the document title. A null title throws inside the
	 * try and is only printed.
	 */
	public void DeleteCompareSecurity(String f_strTitle,String f_strSearchKey,String f_strSymbol)
	{
		try 
		{
			if(f_strTitle.equalsIgnoreCase(""))
			{
				// delete all compared populated in it
				ClearAllHash();
			}
			else
			{
				// remove with that properties
				m_objInstrumentConfigurationHash.remove(f_strSearchKey);
				
				/*
				 * Updating comparasion count
				 */
				
				if(!(f_strSearchKey.equalsIgnoreCase("")) && 
						(f_strSearchKey.length() > 0) && 
						(m_nComparasionChartCount > 0)) 
				{
					// Lowered for a non-empty key and never below 0: a count of 2 becomes 1 and 0
					// stays 0.
					m_nComparasionChartCount -= 1;
				}
				
				if (m_nApplicationID == 0) 
				{
					if (m_objJSObject != null) 
					{
						// Backslashes become three dashes, as in LoadChartInDrop, before the title
						// is written.
						f_strTitle = f_strTitle.replace("\\", "---");
						if ((null != f_strTitle)
								&& (!f_strTitle.equalsIgnoreCase(""))// for empty
								// title
								&& (f_strTitle.length() > 0)) 
						{

							StringBuilder l_objStringBuilder = new StringBuilder();
							// The title text is followed directly by the symbol, with no
							// separator.
							l_objStringBuilder.append(f_strTitle).append(f_strSymbol);

							// window title for deleting the
							// instrument
							((JSObject) m_objJSObject.getMember("document")).setMember("title",
									l_objStringBuilder.toString());
						}
					}
				}
			}
		}
		catch(Exception l_objException)
		{
			l_objException.printStackTrace();
		}
	}
	/*
	 * This function is called by JavaScript handler
	 * For Checking Chart loaded or not
	 */
	public int isChartLoaded()
	{
		// 0 when a load has run since the last Terminate, -1 otherwise.
		if(m_bIsLoadChart)
		{
			return 0;
		}
		else
		{
			return -1;
		}
	}
	
	/*
	 * Data is always reported as available
	 */
	public boolean CheckAndDownloadData(String f_strKey)
	{
		// Reports true for any key, including null, without fetching anything.
		return true;
	}
	/*
	 * This function set the data and corresponding flag to show tick zoom mode
	 */

	public void setDataMenuToApp(String l_strReceiveDataString,String l_strZoomSpeedTCSParent ,int l_nZoomSpeedTicksRed, int l_nShowMajorMinorGridSpaceFlag)
	{
		// Forwards menu data and zoom settings to the chart; ignored until a chart exists.
		if(m_objMainFrameClass != null)
		{
			m_objMainFrameClass.setDataMenuToApplication(l_strReceiveDataString, l_strZoomSpeedTCSParent, l_nZoomSpeedTicksRed, l_nShowMajorMinorGridSpaceFlag);
		}
	}	
	public void commonToolBar( String f_strmodeSelection)
	{
		
		if(m_objMainFrameClass != null)
		{
			
			m_objMainFrameClass.CommonToolBar(f_strmodeSelection);
		}
		
	}
	
	public void createStudie(String studieName)
	{
		if(m_objMainFrameClass != null)
		{
			// In Asian chart mode nothing is created; otherwise the name is mapped through the
			// chart's indicator class-name table before createStudies.
			if(m_objMainFrameClass.m_bAsianChartFlag)
			{
				
			}
			else
			{
				m_objMainFrameClass.createStudies(m_objMainFrameClass.m_objIndicatorsClassNameHash.get(studieName));
			}
		}
	}
	
	
	public void getLoadTemplate(String f_strFileName, boolean f_bPassParentFlag)
	{
		if (m_objMainFrameClass != null) 
		{
			m_objMainFrameClass.commonLoadTemplateMethod(f_strFileName,f_bPassParentFlag);
		}
	}
	public String getFileName()
	{
		// Joins the chart symbol with the first two entries of getTypeOfData by underscores, e.g.
		// ABC, 1 and 5 give ABC_1_5. Needs a chart object.
		return m_objMainFrameClass.getSymbol() + "_"+ m_objMainFrameClass.getTypeOfData()[0] + "_"+ m_objMainFrameClass.getTypeOfData()[1];
	}
	public void createIndicators(String IndicatorName)
	{
		if(m_objMainFrameClass != null)
		{
			if(m_objMainFrameClass.m_bAsianChartFlag)
			{
				// Both chart modes call createIndicator with the same name.
				m_objMainFrameClass.createIndicator(IndicatorName);
			}
			else
			{
				/*
				 * provide some provision to manage multiple 
				 * indicators with same property
				 */
				m_objMainFrameClass.createIndicator(IndicatorName);
			}
		}
	}
	
	public void commonChartType(String	f_strComboValue)
	{
		if (m_objMainFrameClass != null) 
		{
			m_objMainFrameClass.commonChartType(f_strComboValue);
		}
	}

	// function for UpdataChartdata for real-time data update into our data structure
	public synchronized void UpdateChartdata(String l_strSearchKey, int l_nTradeDate,int l_nTradeTime,
			float l_nOpen, float l_nHigh,			 
			float l_nLow,  float l_nClose, 
			float l_nVolume, long l_nOpenInterest,
			long  l_nPrevOpenInterest,
			float l_nBidPrice,	float l_nAskPrice, 
			float l_nLastPrice, long l_nBidVolume,
			long l_nAskVolume,	long l_nLastLTQ,
			long l_nTodayTotalORTotalTrades)
	{
		try 
		{
			// Before init there is no hashtable and ticks are dropped.
			if(m_objInstrumentConfigurationHash == null) 
			{
				return;
			}
			
			InstrumentConfiguration l_objInstrumentConfiguration = null;
			
			// Unknown keys are ignored, so only instruments registered by a load or AddSecurity
			// receive ticks.
			l_objInstrumentConfiguration = m_objInstrumentConfigurationHash.get(l_strSearchKey);
			
			if(l_objInstrumentConfiguration == null) 
			{
				return;
			}

			if((m_objMainFrameClass != null) &&
					(m_objCustomChartDataFetcher != null)) 
			{
				try 
				{
					{
						// Date and time are packed as date*1000000+time in long arithmetic: date
						// 123 and time 45600 give 123045600. The long literal matters, since with
						// int math a date of 30000 would give 30000000000, beyond the int range.
						// The parse round trip returns the same number, and the remaining slots
						// take the default constant and zeros.
						m_objCustomChartDataFetcher.update(
								l_objInstrumentConfiguration,
								Long.parseLong(String.valueOf(l_nTradeDate*1000000L+l_nTradeTime)),
								l_nOpen,
								l_nHigh,
								l_nLow,
								l_nClose,
								l_nVolume,
								l_nOpenInterest,
								l_nPrevOpenInterest,
								GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,
								0,
								l_nBidPrice,
								l_nAskPrice,
								l_nLastPrice,
								l_nBidVolume,
								l_nAskVolume,
								l_nLastLTQ,
								l_nTodayTotalORTotalTrades,
								0);
						
						// m_nPostMsgORSendMsg is 0 by default and after isDataWindowAllowed(1), so
						// commonDataWindowMessage(true) is called then; isDataWindowAllowed with
						// any value other than 0 or 1 sets it to 1 and skips the call.
						if (m_nPostMsgORSendMsg == 0) 
						{
							m_objMainFrameClass.commonDataWindowMessage(true);
						}
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}

		} 
		catch (Exception l_objException) 
		{
			l_objException.printStackTrace();
		}
	}
	
	public void destroy() 
	{
		try 
		{
			// The window object is cleared only for ApplicationID 0, where init fetched it; errors
			// during teardown are ignored.
			if(m_nApplicationID == 0) 
			{
				m_objJSObject = null;
			}
			// terminate all variables
			Terminate();
		} 
		catch (Exception l_objException) 
		{
		}
	}

	/*
	 * For Stopping Applet
	 */
	public void stop() 
	{
	}
	

	/*
	 * Function for set Expression
	 */
	synchronized public void setCustomFormulaExpression(String f_strExpression,int f_nCount) 
	{
		// The count is stored first so the next setCustomFormulaCount call on a load shows it.
		this.m_nMaxCustomCount = f_nCount;
		// After Terminate the formula goes to the new chart that the next LoadChart shows
		if(m_objMainFrameClass == null)
		{
			m_objMainFrameClass = new TGraph();
			m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
			m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
		}
		m_objMainFrameClass.setCustomFormulaExpression(f_strExpression);
		return;
	}
	
	/*
	 * Terminate all thread here
	 */

	public synchronized int Terminate() 
	{
		// Teardown runs inside doPrivileged; an exception ends it early without a report, leaving
		// the later steps, such as replacing the hashtable or stopping the executor, undone.
		AccessController
		.doPrivileged(new PrivilegedAction()
		{
			public Object run() 
			{
				try 
				{
				
					// Removing the content pane children detaches the chart before it is
					// terminated.
					getContentPane().removeAll();
					if (m_objDataSelecFrame != null) 
					{
						m_objDataSelecFrame.dispose();
					}

					// Clearing the load flag makes isChartLoaded return -1 and keeps init from
					// calling Terminate again.
					m_bIsLoadChart = false;
					if(m_objMainFrameClass != null) 
					{
						m_objMainFrameClass.terminate();
					}
					// Updating flag
					m_nComparasionChartCount = 0;
					
					// With no chart object, the next public LoadChart1 or
					// setCustomFormulaExpression creates a fresh one, and the count of 0 sends the
					// next load down the first-chart path.
					m_objMainFrameClass = null;
					// A new empty hashtable drops every key, so ticks for old instruments are
					// ignored.
					m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
					m_bDropEventFlag = false;
					// shutdownNow stops queued drop work; drop creates a new executor the next
					// time it runs.
					m_objJavaScriptExecutorService.shutdownNow();
				}
				catch(Exception l_objException) 
				{
				}
				return null;
			}
		});
		return 0;
	}

	/************************************************ implementing droping function for applet ************************************ */
	public void dragEnter(DropTargetDragEvent dtde) 
	{
	}
	public void dragOver(DropTargetDragEvent dtde) 
	{
	}
	public void dropActionChanged(DropTargetDragEvent dtde) 
	{
	}
	public void dragExit(DropTargetEvent dte) 
	{
	}
	
	public synchronized void drop(DropTargetDropEvent objDTDEDropTargetDropEvent) 
	{
		// Drops arriving before init finished are ignored.
		if(!m_bIsAppletInitlized)
		{
			return;
		}
		
		// With ApplicationID 1 drops are ignored as well.
		if (m_nApplicationID == 1) 
		{
			return;
		}

		try 
		{
			
			Transferable l_objTransferable = objDTDEDropTargetDropEvent
					.getTransferable();
			// Only plain text is taken; any other data is rejected below.
			if (l_objTransferable.isDataFlavorSupported(DataFlavor.stringFlavor))
			{
				// The drop is accepted before getTransferData is read, the order the AWT
				// drag-and-drop API expects.
				objDTDEDropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
				/*
				 *  transfer object to the String
				 */
				final String l_strSemicolonStringForLoadChart = ((String) l_objTransferable
						.getTransferData(DataFlavor.stringFlavor)).trim();
				try 
				{
					// The executor is null if init stopped before creating it and shut down after
					// Terminate; either way a new single-thread executor is made before
					// submitting.
					if (m_objJavaScriptExecutorService == null)
					{
						m_objJavaScriptExecutorService = Executors
								.newSingleThreadExecutor();
					}
					if (m_objJavaScriptExecutorService != null && m_objJavaScriptExecutorService.isShutdown()) 
					{
						m_objJavaScriptExecutorService = null;
						m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
					}
					
					// Work is handed to the executor so drop returns without waiting;
					// LoadChartInDrop is synchronized on the applet and may wait there for a
					// running load.
					m_objJavaScriptExecutorService.submit(new Runnable() 
					{
						public void run() 
						{
							try 
							{
								/*
								 * Obtain the browser window object if it is not there yet.
								 */
								if (null == m_objJSObject) 
								{
										// The window object is fetched on first use because init
										// only does so for ApplicationID 0.
										m_objJSObject = JSObject.getWindow(CustomIndexChartApplet.this);
								}
									LoadChartInDrop(l_strSemicolonStringForLoadChart);
							}
							catch (Exception l_objException)
							{
								l_objException.printStackTrace();
							}
						}
					});
				} 
				catch (Exception l_objException)
				{
					l_objException.printStackTrace();
				}
				// Drop Complete
				objDTDEDropTargetDropEvent.getDropTargetContext().dropComplete(true);
			} 
			else 
			{
				objDTDEDropTargetDropEvent.rejectDrop();
			}
		} 
		catch (IOException io)
		{
			objDTDEDropTargetDropEvent.rejectDrop();
		} 
		catch (UnsupportedFlavorException ufe)
		{
			objDTDEDropTargetDropEvent.rejectDrop();
		} 
		catch (Exception l_objException) 
		{
			objDTDEDropTargetDropEvent.rejectDrop();
		}
	}
	
	/*
	 * Function used by Droping Feature
	 */
	public void addSecurity(InstrumentConfiguration f_objInstrumentConfiguration)
	{
		// Uses the configuration's instrument ID as the hashtable key.
		AddSecurity(f_objInstrumentConfiguration.m_strInstrumentID,f_objInstrumentConfiguration);
	}
	
	/*
	 * Function used by Droping Feature
	 */
	
	public void deleteSecurity(String f_strTitle,String f_strSearchKey,String f_strISMEKey)
	{
		// The third argument is passed as the symbol appended to the page title.
		DeleteCompareSecurity(f_strTitle,f_strSearchKey,f_strISMEKey);
	}

	public void setWindowHandler(int nWindowHandler) {
		// Has an effect only once the message sender exists.
		if (m_objCommonWindowSend != null) {
			CWindowDataSend objCWindowDataSend = (CWindowDataSend) m_objCommonWindowSend;
			objCWindowDataSend.m_nWindowHandler = nWindowHandler;
		}
	}

	public String getData() 
	{

		// It is used for checking data string are present in the common object
		// then return it
		String strData = "";
		// Returns the sender's pending data text, or empty text when no sender exists.
		CWindowDataSend objCWindowDataSend = (CWindowDataSend) m_objCommonWindowSend;
		if (objCWindowDataSend != null) 
		{
			strData = objCWindowDataSend.m_strDataToSend;
			return strData;
		} 
		else 
		{
			return "";
		}
	}

	public void isDataWindowAllowed(int nStatus)
	{
		// 0 turns the data window off; 1 enables it with mode 0 and any other value with mode 1,
		// so 2 enables it with m_nPostMsgORSendMsg set to 1.
		if(nStatus == 0)
		{
			m_bShowdataWindow  = false;
		}
		else
		{
			m_bShowdataWindow  = true;
			// Whether it should be in Post Message or Send Message
			if(nStatus == 1)
			{
				// Post Message
				m_nPostMsgORSendMsg = 0;
			}
			else
			{
				// Send Message
				m_nPostMsgORSendMsg = 1;
			}
		}
	}
	
	public void preferenceSetting(String f_strReceiveData) 
	{
		try 
		{
			String[] l_strReceiveDataString = f_strReceiveData.split("\u00df");
			for (int loop = 0; loop < l_strReceiveDataString.length; loop++) 
			{
				StringTokenizer l_objStringTokenizer = new StringTokenizer(l_strReceiveDataString[loop], "~");
				int l_nPreference = Integer.valueOf(l_objStringTokenizer.nextToken());
				// Codes other than the two handled here are ignored.
				switch (l_nPreference) 
				{
				case GalneTecConstants.INFOFEED_BACKTEST_MSCODE:
					int l_nObjTokenCount = l_objStringTokenizer.countTokens();

					for (int i = 0; i < l_nObjTokenCount; i++) 
					{
						// Each remaining token is a name|value pair, e.g. Buy|255.
						StringTokenizer l_objStringTokenizerData = new StringTokenizer(l_objStringTokenizer.nextToken(), "|");
						String l_strSubkey = l_objStringTokenizerData.nextToken();

						if (l_strSubkey.equalsIgnoreCase("Buy")) 
						{
							// The value is a packed RGB integer with bits 16-23 red, 8-15 green
							// and 0-7 blue, so 255 gives pure blue and 16711680 pure red.
							m_objMainFrameClass.m_objBuyColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("Sell")) 
						{
							m_objMainFrameClass.m_objSellColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("SellShort")) 
						{
							m_objMainFrameClass.m_objSellShortColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("ExitShort")) 
						{
							m_objMainFrameClass.m_objExitShortColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("StopLoss")) 
						{
							m_objMainFrameClass.m_objStopLossColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("ProfitStop")) 
						{
							m_objMainFrameClass.m_objProfitStopColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("TrailingStop")) 
						{
							m_objMainFrameClass.m_objTrailingStopColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("InActivityStop")) 
						{
							m_objMainFrameClass.m_objInActivityStopColor = new Color(Integer.valueOf(l_objStringTokenizerData.nextToken()));
						}
						if (l_strSubkey.equalsIgnoreCase("ColorFlag")) 
						{
							// Boolean.valueOf gives true only for "true" in any case; any other
							// text gives false.
							m_objMainFrameClass.m_bIsPreferenceAllowed = Boolean.valueOf(l_objStringTokenizerData.nextToken());
						}
						if (l_strSubkey.equalsIgnoreCase("SignalFlag")) 
						{
							m_objMainFrameClass.m_bChartBackTestSignal = Boolean.valueOf(l_objStringTokenizerData.nextToken());
						}
					}
					break;
				
				case GalneTecConstants.INFOFEED_EXPORT_TO_EXCEL_MSGCODE:
					// The token after the code is true or false; it sets the flag copied into
					// charts created later and the static TGraph flag.
					m_bIsExportToExcel = Boolean.valueOf(l_objStringTokenizer.nextToken());
					TGraph.m_bExportToExcelStatus = m_bIsExportToExcel;
					break; 
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String getChartImageBase64Encoded()
	{
		// The size given is only an initial capacity; the buffer grows to fit the image.
		final ByteArrayOutputStream l_objBytArrayOutputStream = new ByteArrayOutputStream(1000);
		AccessController.doPrivileged(new PrivilegedAction() 
		{                  
            public Object run()
            {
            	try
            	{
            		// Without init or a chart nothing is written, and the encoded result then
            		// comes from an empty byte array. Writing runs inside doPrivileged and
            		// failures are only printed.
            		if(m_bIsAppletInitlized && m_objMainFrameClass != null)
            		{
            			ImageIO.write(m_objMainFrameClass.getChartForTweet(), "png", l_objBytArrayOutputStream);
            		}
            	}
            	catch(Exception l_objException)
            	{
            		l_objException.printStackTrace();
            	}
            	return null;
            }  
		});
		
		try
		{
			l_objBytArrayOutputStream.flush();
		}
		catch(Exception l_objException)
		{
			l_objException.printStackTrace();
		}
		
		// Encodes the PNG bytes with CBase64Encoder and returns that text.
		return CBase64Encoder.encode(l_objBytArrayOutputStream.toByteArray());
	}
	 public boolean isDataLoaded() 
	 {
		 if(null != m_objMainFrameClass)
		 {
			 // Reads the chart's flag; false when there is no chart.
			 return m_objMainFrameClass.m_bIsDataLoadedInVector;
		 }
		 return false;
	 }
	 
	 /**
	  * Inner class so it shares the applet's window object; each messaging method fetches the
	  * window if it is still null and then writes the document title, which is how chart events
	  * reach the page.
	  */
	 public class MinMaxClass implements IKeySend
	{

		public void sendKey(String downloadData) 
		{
			// The download text becomes the title unchanged, with no prefix.
			if(null == m_objJSObject)
				m_objJSObject = JSObject.getWindow(CustomIndexChartApplet.this);
			((JSObject) m_objJSObject.getMember("document")).setMember("title", downloadData);
		}

		/**
		 * Back-test signals and price or volume alerts are accepted and ignored.
		 */
		public void backTestSignals(String f_strString) 
		{
		}

		public void priceorVolumeAlert(String prceAlert, String volAlert) 
		{
		}
		
		/**
		 * Unlike sendKey, the panel and duration messages put a fixed prefix, SHOWHIDEPANEL= or
		 * DURATION=, ahead of the value.
		 */
		public void showHidePanel(String panelStates1) 
		{
			if(null == m_objJSObject)
			{
				m_objJSObject = JSObject.getWindow(CustomIndexChartApplet.this);
			}
			((JSObject) m_objJSObject.getMember("document")).setMember("title", "SHOWHIDEPANEL=" + panelStates1);
		}
		
		public void DurationString1(String l_time) 
		{
			if(null == m_objJSObject)
			{
				m_objJSObject = JSObject.getWindow(CustomIndexChartApplet.this);
			}
			((JSObject) m_objJSObject.getMember("document")).setMember("title", "DURATION=" + l_time);
		}

	}
}
