/*
 * Hosts a set of chart windows that the web page drives: the page calls InitializeChart once to
 * store the user, data URL and limits, then LoadChart for each instrument, UpdateChartdata to push
 * bars into a chart, and Terminate to close one chart or all of them. Each chart lives in a
 * ChartFrameAdapter, an inner JFrame that builds a TGraph with its own ChartDataFetcher and
 * InstrumentConfiguration and registers itself in m_objFrameGlobalHash under the trimmed
 * instrument id. That table is the shared state, and loading, updating, window closing and
 * drag-and-drop all read or change it. Most public methods return 0 for success and a negative
 * code for failure.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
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

/**
* This class serves as a container for one or more chart frames.
*/
public class TickerPlantMultipleChartApplet extends JApplet {

    /**
     * Stored by InitializeChart. Each frame reads the user id and data URL when it builds its
     * chart.
     */
    private String m_strUserID;
    private String m_strDataUrl;
    private String m_strTemplateUrl;
    private String m_strITChartsUser;

    /**
     * Upper bound on the table size, checked by LoadChart. Terminate() sets it to 0, so later
     * LoadChart calls open nothing until InitializeChart runs again.
     */
    private int m_nMaxInstrumentsAllowed;
    private int m_nMaxComparisonChartsAllowed;

    /**
     * Set by init and read by isAppletInitialized. Nothing in this class clears it.
     */
    private boolean m_bIsAppletInitlized;
    /**
     * Set on the success path of both LoadChart overloads and by the template LoadChartFrame.
     * Cleared by Terminate().
     */
    private boolean m_bIsLoadChart;

    /**
     * Maps the trimmed instrument id to its open frame. InitializeChart creates it and Terminate()
     * replaces it. Before InitializeChart it is null: LoadChart catches the resulting exception
     * and returns -1, while CheckAndDownloadData and UpdateChartdata let it propagate.
     */
    Hashtable<String, ChartFrameAdapter> m_objFrameGlobalHash;
    /**
     * Every LoadChartFrame call overwrites these fields, so they hold the objects of the most
     * recently loaded chart and not one set per frame. Each TGraph receives the ones created for
     * it through initChart.
     */
    private ChartUtils m_objChartUtils;
    private ChartTrade m_objChartTrade;
    private CCommonWindowDataSend m_objCommonWindowSend;

    /**
     * Constructor declaration
     */
    public TickerPlantMultipleChartApplet() {
    }

	/**
	* Applet init method for new applet life cycle
	*/
	public void init() {
		m_bIsAppletInitlized = true;	
    }
	
	/**
	* setProxy is to set proxy parameters to make your applet live within your network
	*/
	public void setProxy( String f_strProxyIp ,int f_nProxyPort, String f_strProxyUserID, String f_strProxyPassword ) {
		// The proxy call runs inside doPrivileged so that it acts with the applet's own
		// permissions and not those of the calling code on the stack. Any exception is printed,
		// and the call returns without reporting the failure.
		try{
			AccessController.doPrivileged(new PrivilegedAction(){
				public Object run() {
					ProxyHandler.setProxy(f_strProxyIp,f_nProxyPort,f_strProxyUserID,f_strProxyPassword);
					return null; // nothing to return
				}
			});
		}catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	/**
	* isAppletInitialized is to know whether the applet is initialized or not
	*/
	public int isAppletInitialized() {
		// 0 means initialized and -1 means not, so the page reads an int code and not a boolean.
		if( m_bIsAppletInitlized )
			return 0;
		return -1;
	}
	
	/**
	* InitializeChart is to intialize the chart with user parameters
	*/
    public synchronized int InitializeChart(String user_id,String itchartsuser, String data_url, String template_url,
    											int max_allowed_instruments, int max_allowed_comparisoncharts) {
		// trim throws on a null argument; the exception is caught and -1 is returned, and any
		// fields set before it keep their new values. Each call installs a fresh, empty table, so
		// frames opened before the call are no longer tracked.
		try {

			m_strUserID = user_id.trim();
				
			m_strDataUrl = data_url.trim();

			m_strITChartsUser = itchartsuser.trim();

			m_strTemplateUrl = template_url.trim();

			m_nMaxInstrumentsAllowed = max_allowed_instruments;

			m_nMaxComparisonChartsAllowed = max_allowed_comparisoncharts;

			m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();

			return (short) 0;
		} catch (Exception e) {
			e.printStackTrace();
			return (short) -1;
		}
    }
	
	/**
	 * Use this function to load one chart which is mapped to this applet along with its paramaeters
	 */
    public synchronized int LoadChart(String user_id, String instrument_id,
            String instrument_symbole, String instrument_name, int instrument_type,
            int instrument_period, int instrument_digits, int instrument_multiplier,
            int data_level, String admin_remarks, int prevclosura, String expiry,
            int symbol_scale, int data_mode, int defaultbarthickness, String defaultfilepath) {

		try {
			// When the table already holds m_nMaxInstrumentsAllowed frames, the request is
			// skipped, but the method still returns 0 and marks a chart as loaded. For example,
			// with a limit of 2 and two open charts, a third id opens nothing.
			if (m_objFrameGlobalHash.size() < m_nMaxInstrumentsAllowed) {
				// A new id gets a new frame, sized to the applet. LoadChartFrame then builds the
				// chart and registers the frame in the table.
				if( !m_objFrameGlobalHash.containsKey( instrument_id ) ) {

					// The static setting makes this frame and any frame created afterwards use the
					// platform window decorations.
					JFrame.setDefaultLookAndFeelDecorated(false);
					ChartFrameAdapter frame = new ChartFrameAdapter();
					frame.setSize(this.getWidth(), this.getHeight());
					// A chart that could not be built is not shown, and the page gets -1.
					if( 0 != frame.LoadChartFrame(user_id.trim(), instrument_id.trim(), instrument_symbole.trim(), instrument_name.trim(),
											instrument_type, instrument_period, instrument_digits, instrument_multiplier, 
											data_level, admin_remarks.trim(), prevclosura, expiry.trim(),
											symbol_scale, data_mode, defaultbarthickness, defaultfilepath) ) {
						frame.dispose();
						return (short) -1;
					}

					frame.setVisible(true);
				}else {
					// For an id that is already open, the window is restored from its iconified
					// state and shown again, so no second frame is created.
					JFrame		frame;
					//Get the frame object
					frame = m_objFrameGlobalHash.get( instrument_id );
					if( frame != null ) {						
						frame.setState(Frame.NORMAL);
						frame.setVisible(true);
					}
				}
			}
			m_bIsLoadChart = true;
			return (short) 0;

		} catch (Exception e) {
			e.printStackTrace();
			return (short) -1;
		}
    }

    /**
	 * Use this function to load one chart which is mapped to this applet along with its paramaeters
	 */
    public synchronized int LoadChart(String user_id, String instrument_id,
            String instrument_symbole, String instrument_name, int instrument_type,
            int instrument_period, int instrument_digits, int instrument_multiplier,
            int data_level, String admin_remarks, int prevclosura, String expiry,
            int symbol_scale, int data_mode, String template_String, int defaultbarthickness, String defaultfilepath) {

		// Same flow as the overload above, but it passes the template text on. The template loader
		// may finish building the chart later on the Swing event thread. In that case this method
		// shows the frame and returns 0 before the chart has been added and registered.
		try {
			if (m_objFrameGlobalHash.size() < m_nMaxInstrumentsAllowed) {
				if( !m_objFrameGlobalHash.containsKey( instrument_id ) ) {
					JFrame.setDefaultLookAndFeelDecorated(false);
					ChartFrameAdapter frame = new ChartFrameAdapter();
					frame.setSize(this.getWidth(), this.getHeight());
					if( 0 != frame.LoadChartFrame(user_id.trim(), instrument_id.trim(), instrument_symbole.trim(), instrument_name.trim(),
											instrument_type, instrument_period, instrument_digits, instrument_multiplier, 
											data_level, admin_remarks.trim(), prevclosura, expiry.trim(),
											symbol_scale, data_mode, template_String, defaultbarthickness, defaultfilepath) ) {
						frame.dispose();
						return (short) -1;
					}
	
					frame.setVisible(true);
				}else {
					JFrame		frame;
					//Get the frame object
					frame = m_objFrameGlobalHash.get( instrument_id );
					if( frame != null ) {						
						frame.setState(Frame.NORMAL);
						frame.setVisible(true);
					}
				}
			}
			m_bIsLoadChart = true;
			return (short) 0;

		} catch (Exception e) {
			e.printStackTrace();
			return (short) -1;
		}
    }


	/**
	* isChartLoaded is to check whether the chart is loaded or not
	*/
    public int isChartLoaded() {
        // Returns 0 once any load has succeeded since the last Terminate(), and -1 otherwise.
        if (m_bIsLoadChart) {
            return 0;
        }
        return -1;
    }

    /**
     * Only tests whether a frame is registered under the id exactly as given: 0 if so, -101 if
     * not. It contacts no data source.
     */
    public short CheckAndDownloadData(String instrument_ID) {
        if (m_objFrameGlobalHash.containsKey(instrument_ID)) {
            return (short) 0;
        }

        return (short) -101;
    }

    public synchronized short UpdateChartdata(String f_strInstrumentID, int f_nDate, int f_nTime, float f_fOpen, float f_fHigh, float f_fLow, float f_fClose, float f_fSettlement, long f_lVolume, long f_nOpenInterest,
            long f_nTicks, float f_fBid, float f_fAsk, long f_nBidSize, long f_nAskSize, long f_nTradeSize, long f_nSessionVolume, float f_fTurnover) {
    	// An unknown id gets -101. For a known id, the bar goes to that frame's own data fetcher.
    	// If the fetcher or the configuration is null, the bar is dropped, but 0 is still
    	// returned.
    	if (m_objFrameGlobalHash.containsKey(f_strInstrumentID)) {
        	ChartFrameAdapter f_objChartFrameAdapter = m_objFrameGlobalHash.get( f_strInstrumentID );
        	
        	ChartDataFetcher f_objChartDataFetcher = f_objChartFrameAdapter.getChartDataFetcher();
        	InstrumentConfiguration f_objInstrumentConfiguration = f_objChartFrameAdapter.getInstrumentConfiguration();
        	// Date and time are combined into one long as date * 1000000 + time. For example, date
        	// 123 and time 45 give 123000045, so the time fills the low six decimal digits. The
        	// multiplication is done in long, so large dates do not overflow int, and the string
        	// round trip yields the same number.
        	if( f_objChartDataFetcher != null && f_objInstrumentConfiguration != null )
        		f_objChartDataFetcher.update( f_objInstrumentConfiguration, Long.parseLong(String.valueOf((f_nDate * 1000000L) + f_nTime)), f_fOpen, f_fHigh, f_fLow, f_fClose, f_fSettlement, f_lVolume, f_nOpenInterest, f_fOpen, f_nTicks, 0.0F, f_fBid, f_fAsk, f_nBidSize, f_nAskSize, f_nTradeSize, f_nSessionVolume, f_fTurnover );
            return 0;
        }
        return -101;
    }

	/**
	 * 
	 * @param f_strInstrumentID
	 */
    public synchronized void Terminate(String f_strInstrumentID) {
		// Closes one chart by hiding, disposing and unregistering its frame; an unknown id or a
		// null table does nothing. dispose does not raise windowClosing, so ChartWindowAdapter
		// does not run on this path and TGraph.terminate is not called.
		if( m_objFrameGlobalHash != null ) {
			if( m_objFrameGlobalHash.containsKey( f_strInstrumentID ) ) {
				ChartFrameAdapter f_objChartFrameAdapter = m_objFrameGlobalHash.get( f_strInstrumentID );	        	
	        	f_objChartFrameAdapter.setVisible(false);
	        	f_objChartFrameAdapter.dispose();
	    		m_objFrameGlobalHash.remove( f_strInstrumentID );
			}
		}
    }

	/**
	 * Terminate is to destroy/clean all the object running under this applet
	 */
    public synchronized int Terminate() {  
    	
		// The reset runs inside doPrivileged. Each dispose has its own try, so one failing frame
		// does not stop the rest, and then the table is cleared and replaced with an empty one.
		// The -1 that run returns on failure is never read, so the caller gets 0.
		AccessController.doPrivileged(new PrivilegedAction<Object>(){
			public Object run() {
		        try {
		        	if( null != m_objFrameGlobalHash ) {
		        		try {
		        			Enumeration f_objEnumeration = m_objFrameGlobalHash.elements();
		        			while( f_objEnumeration.hasMoreElements() ) {
		        				try {
		        					((ChartFrameAdapter)f_objEnumeration.nextElement()).dispose();
		        				}catch( Exception e ) {
		        					e.printStackTrace();
		        				}
		        			}
		        		}catch( Exception e ) {
		        			e.printStackTrace();
		        		}
		        		m_objFrameGlobalHash.clear();
		        		m_objFrameGlobalHash = new Hashtable<String, ChartFrameAdapter>();
		        	}
		            // With the limit at 0, LoadChart opens nothing, because size 0 is not below 0,
		            // until InitializeChart sets a new limit.
		            m_nMaxInstrumentsAllowed = 0;
		            m_strITChartsUser = "";
		            m_strDataUrl = "";
		            m_strUserID = "";
		            m_bIsLoadChart = false;		            
		            return null;
		        } catch (Exception e) {
		        	e.printStackTrace();
		        	return -1;	            
		        }
			}
		});

		return (short) 0;        
    }
	
	
    /**
     * One chart window. As an inner class, it reads the applet's user id, data URL and table, and
     * it overwrites the applet's shared ChartUtils and ChartTrade fields on every load. It keeps
     * its own TGraph, data fetcher and configuration. It also remembers the id it was loaded
     * under, so the close handler and the drop handler can unregister it.
     */
    class ChartFrameAdapter extends JFrame {
		private ChartWindowAdapter m_objChartWindowAdapter;
		private ChartDropAdapter m_objChartDropAdapter;
		private String m_strFrameInstrumentID;
		private DropTarget m_objDroptarget;
		private TGraph m_objMainFrameClass = null;
    	private ChartDataFetcher m_objChartDataFetcher = null;
    	private InstrumentConfiguration m_objInstrumentConfiguration = null;

		/**
		 * Attaches the close listener and makes the whole frame a drop target, so dropping
		 * parameter text onto the frame replaces its chart.
		 */
		public ChartFrameAdapter() {
    		m_objChartWindowAdapter = new ChartWindowAdapter();
    		m_objChartDropAdapter = new ChartDropAdapter(this);
    		this.addWindowListener( m_objChartWindowAdapter );
    		m_objDroptarget = new DropTarget( this, m_objChartDropAdapter );
    	}
		
		/**
		 * Builds the chart without a template, synchronously on the calling thread. The order
		 * matters: the configuration must exist before ChartUtils and before the fetcher's
		 * addInstrument, and addInstrument gets the TGraph before initChart wires the fetcher,
		 * utils and trade into it.
		 */
		public short LoadChartFrame( String f_strUserID, String f_strSearchKey, String f_strSymbol, String f_strSymbolName, 
				int f_nInstrumentType, int f_nPeriodicity, int f_nDigits, int f_nMultiplier, int f_nDataLevel, 
				String f_strRemarks, int f_nPreClosure, String f_strExpiry, int f_nScale, int f_nDataMode,
				int f_nBarThickness, String f_strDefaultFilePath ) {
			try {
				// Remembered for the close and drop handlers, which unregister the frame by this
				// id.
				m_strFrameInstrumentID = f_strSearchKey;
				m_objMainFrameClass = new TGraph();
				
				// getParameter resolves to the enclosing applet's page parameter, because JFrame
				// has no such method. Without ApplicationID the id is 1; a non-numeric value
				// throws NumberFormatException, which the catch turns into -1.
				int f_nApplicationID = 1;
	    		if( null != getParameter( "ApplicationID" ) )
	    			f_nApplicationID = Integer.valueOf( (String)getParameter( "ApplicationID" ) );
	    		m_objMainFrameClass.setApplicationID( f_nApplicationID );
	    		
	    		// The bar-thickness argument is the value this class passes to setVersion.
	    		m_objMainFrameClass.setVersion( f_nBarThickness );
	    		m_objMainFrameClass.setDefaultFilePath( f_strDefaultFilePath );
				
		        m_objChartDataFetcher = new ChartDataFetcher();
		        m_objChartTrade = new ChartTrade();

		        // The configuration takes the applet's m_strUserID, set by InitializeChart, with a
		        // fixed last argument of 1.0F.
		        m_objInstrumentConfiguration = new InstrumentConfiguration( m_strUserID, f_strSearchKey.trim(), f_strSymbol.trim(), f_strSymbolName.trim(), 
		        																f_nInstrumentType, f_nPeriodicity, f_nDigits, f_nMultiplier, f_nScale, 1.0F );
	
		        m_objChartUtils = new ChartUtils( m_objMainFrameClass, m_objInstrumentConfiguration );

		        m_objChartDataFetcher.addInstrument( m_objInstrumentConfiguration,
		        												f_nDataLevel,
		        												m_strDataUrl,
		        												f_nDataMode,
		        												m_objMainFrameClass);
	
		        // The TGraph starts at the frame's size, which LoadChart set to the applet's size.
		        // pack later resizes the frame to the preferred size of its content.
		        m_objMainFrameClass.setSize(this.getWidth(), this.getHeight());
		        m_objMainFrameClass.initChart(m_objChartDataFetcher, 
		        										m_objChartUtils, 
		        										m_objChartTrade, 
		        										"",
		        										m_objInstrumentConfiguration,
		        										GalneTecConstants.TICKERPLANTCHARTTYPE,
		        										null, 
		        										m_objCommonWindowSend);
	            
		        m_objMainFrameClass.setVisible(true);
		        this.getContentPane().add(m_objMainFrameClass);
		        
		        // Registration happens only after initChart succeeds. A failure before this point
		        // leaves the id out of the table; the exception is printed and -1 returned.
		        m_objFrameGlobalHash.put( f_strSearchKey.trim(), this );
	            this.pack();	            	            
	            this.setTitle( f_strSymbol );
	            
	            return (short) 0;

			}catch( Exception e ) {
				
				e.printStackTrace();
			}
			return (short) -1;
		}
    	
    	/**
    	 * Same steps as above, plus a template, but initChart and everything after it run on the
    	 * Swing event thread. If called on that thread, they run now; otherwise they are queued
    	 * with invokeLater and this method returns 0 at once. In the queued case, registration,
    	 * the title and template loading happen later, and an exception inside the Runnable is not
    	 * caught here, so the caller has already received 0.
    	 */
    	public short LoadChartFrame( String f_strUserID, String f_strSearchKey, String f_strSymbol, 
    			String f_strSymbolName, int f_nInstrumentType, int f_nPeriodicity, 
    			int f_nDigits, int f_nMultiplier, int f_nDataLevel, String f_strRemarks, int f_nPreClosure, 
    			String f_strExpiry, int f_nScale, int f_nDataMode, String f_strTemplateString, int f_nBarThickness, String f_strDefaultFilePath ) {
    		
			try{
				m_strFrameInstrumentID = f_strSearchKey;
				m_objMainFrameClass = new TGraph();

				int f_nApplicationID = 1;
	    		if( null != getParameter( "ApplicationID" ) )
	    			f_nApplicationID = Integer.valueOf( (String)getParameter( "ApplicationID" ) );
	    		m_objMainFrameClass.setApplicationID( f_nApplicationID );
	    		
	    		m_objMainFrameClass.setVersion( f_nBarThickness );
	    		m_objMainFrameClass.setDefaultFilePath( f_strDefaultFilePath );
	    		
		        m_objChartDataFetcher = new ChartDataFetcher();
		        m_objChartTrade = new ChartTrade();
		        
		        m_objInstrumentConfiguration = new InstrumentConfiguration( m_strUserID, f_strSearchKey.trim(), f_strSymbol.trim(), f_strSymbolName.trim(), 
		        																f_nInstrumentType, f_nPeriodicity, f_nDigits, f_nMultiplier, f_nScale, 1.0F );
		        m_objChartUtils = new ChartUtils( m_objMainFrameClass, m_objInstrumentConfiguration );
		        m_objChartDataFetcher.addInstrument( m_objInstrumentConfiguration,
		        												f_nDataLevel,
		        												m_strDataUrl,
		        												f_nDataMode,
		        												m_objMainFrameClass );

		        m_objMainFrameClass.setSize(this.getWidth(), this.getHeight());
		        if (SwingUtilities.isEventDispatchThread()) {
			        m_objMainFrameClass.initChart(m_objChartDataFetcher, 
			        										m_objChartUtils, 
			        										m_objChartTrade, 
			        										f_strTemplateString.trim(),
			        										m_objInstrumentConfiguration,
			        										GalneTecConstants.TICKERPLANTCHARTTYPE,
			        										null, 
			        										m_objCommonWindowSend);
            	
			        m_objMainFrameClass.setVisible(true);
			        this.getContentPane().add(m_objMainFrameClass);
			        
			        
			        m_objFrameGlobalHash.put( f_strSearchKey.trim(), this );
		            
		            this.pack();	            	            
		            this.setTitle( f_strSymbol );
                                        
		            // Layout is validated before the template is applied, and only a non-blank
		            // template is loaded. A blank one leaves the chart as initChart built it.
		            m_objMainFrameClass.validate();
		            
		            if( f_strTemplateString != null && f_strTemplateString.trim().length() > 0 )
		            	m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());

                    this.validate();
		        }
		        else{
		        	// Inside the Runnable, the frame is reached as ChartFrameAdapter.this, because
		        	// a plain this there refers to the Runnable.
		        	SwingUtilities.invokeLater(new Runnable(){
		        		public void run(){
				        	m_objMainFrameClass.initChart(m_objChartDataFetcher, 
	        										m_objChartUtils, 
	        										m_objChartTrade, 
	        										f_strTemplateString.trim(),
	        										m_objInstrumentConfiguration,
	        										GalneTecConstants.TICKERPLANTCHARTTYPE,
	        										null, 
	        										m_objCommonWindowSend);
	            	
				        m_objMainFrameClass.setVisible(true);
				        ChartFrameAdapter.this.getContentPane().add(m_objMainFrameClass);        
				        
				        m_objFrameGlobalHash.put( f_strSearchKey.trim(), ChartFrameAdapter.this );
			            
			            ChartFrameAdapter.this.pack();	            	            
			            ChartFrameAdapter.this.setTitle( f_strSymbol );
		                                        
			            m_objMainFrameClass.validate();
			            
			            if( f_strTemplateString != null && f_strTemplateString.trim().length() > 0 )
			            	m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
	
	                    ChartFrameAdapter.this.validate();
		        		}
		        	});//End of SwingUtilities.invokeLater
		        }

		        // This loader also marks a chart as loaded, so isChartLoaded reports 0 whichever
		        // LoadChart called it.
		        m_bIsLoadChart = true;
		        return (short) 0;
			}catch( Exception exception ) {
				exception.printStackTrace();
			}
			return (short)-1;
    	}
		
		public TGraph getMainFrameClass() {
			return m_objMainFrameClass;
		}
		
		public ChartDataFetcher getChartDataFetcher() {
			return m_objChartDataFetcher;
		}
		
		public InstrumentConfiguration getInstrumentConfiguration() {
			return m_objInstrumentConfiguration;
		}
    	
		/**
		 * Runs when the user asks to close the window. JFrame's default close operation hides the
		 * window rather than disposing it. This handler stops the chart and unregisters it only if
		 * its id is still in the table, so a second close does nothing.
		 */
		class ChartWindowAdapter extends WindowAdapter{
			public void windowClosing(WindowEvent e) {
				if( m_objFrameGlobalHash.containsKey( m_strFrameInstrumentID ) ) {
					m_objMainFrameClass.terminate();
					m_objChartDataFetcher = null;
					m_objFrameGlobalHash.remove( m_strFrameInstrumentID );
				}
			}
		}
		
		class ChartDropAdapter extends DropTargetAdapter {
			private ChartFrameAdapter m_objChartFrameAdapter;

			public ChartDropAdapter(ChartFrameAdapter f_objChartFrameAdapter) {
				m_objChartFrameAdapter = f_objChartFrameAdapter;
			}

			/**
			 * Accepts only plain-text drops. The text must hold 17 fields separated by ';' in the
			 * order read below, for example u;m;ID;SYM;Name;1;2;3;4;5;r;6;e;7;8;9;path.
			 * StringTokenizer skips empty fields, so ';;' shifts every later field by one.
			 */
			public void drop(final DropTargetDropEvent evt) {
				try {

					final Transferable f_objTransferTosf = evt.getTransferable();
	
					if (f_objTransferTosf.isDataFlavorSupported(DataFlavor.stringFlavor)) {
						evt.acceptDrop(DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY);													
						final String f_strData = (String) f_objTransferTosf.getTransferData( DataFlavor.stringFlavor );
						
						// the dropped text is a ';' separated list of chart parameters
						try {
							StringTokenizer f_objStringTokenizer = new StringTokenizer( f_strData, ";");					
							
							String user_id = f_objStringTokenizer.nextToken().trim();						
							String strReportMode = f_objStringTokenizer.nextToken().trim();						
							String instrument_id = f_objStringTokenizer.nextToken().trim();
							String instrument_symbole = f_objStringTokenizer.nextToken().trim();						
							String instrument_name = f_objStringTokenizer.nextToken().trim();
							int instrument_type = Integer.parseInt( f_objStringTokenizer.nextToken().trim() ); 
							int instrument_period = Integer.parseInt( f_objStringTokenizer.nextToken().trim() ); 
							int instrument_digits = Integer.parseInt( f_objStringTokenizer.nextToken().trim() ); 
							int instrument_multiplier = Integer.parseInt( f_objStringTokenizer.nextToken().trim() ); 
							int data_level = Integer.parseInt( f_objStringTokenizer.nextToken().trim() );							
							String admin_remarks = f_objStringTokenizer.nextToken().trim();
							int prevclosura = Integer.parseInt( f_objStringTokenizer.nextToken().trim() );
							String expiry = f_objStringTokenizer.nextToken().trim();
							int symbol_scale = Integer.parseInt( f_objStringTokenizer.nextToken().trim() );
							int data_mode = Integer.parseInt( f_objStringTokenizer.nextToken().trim() );
							int defaultbarthickness = Integer.parseInt( f_objStringTokenizer.nextToken().trim() );
							String defaultfilepath = f_objStringTokenizer.nextToken().trim();
							
							// Dropping the chart's own instrument, compared ignoring case, keeps
							// the current chart and returns before dropComplete.
							if( m_strFrameInstrumentID.equalsIgnoreCase( instrument_id ) )
								return;
							
							// The old chart is removed, stopped and unregistered before the new
							// one is built into this same frame with the template-free loader. If
							// that load fails, the frame stays empty and out of the table.
							m_objChartFrameAdapter.getContentPane().removeAll();
							m_objMainFrameClass.terminate();
							m_objFrameGlobalHash.remove( m_strFrameInstrumentID );
							m_objChartFrameAdapter.LoadChartFrame( user_id, instrument_id, 
																	instrument_symbole, instrument_name,
																	instrument_type, instrument_period, 
																	instrument_digits, instrument_multiplier, 
																	data_level, admin_remarks, prevclosura, 
																	expiry, symbol_scale, data_mode,
																	defaultbarthickness, defaultfilepath);
						}catch( Exception e ) {
							// A string with too few fields or a non-numeric number fails here
							// while parsing, before the old chart is touched. The error is
							// printed, and the drop is still reported complete.
							e.printStackTrace();
						}
	
						evt.getDropTargetContext().dropComplete(true);
					}else { 
						// Any other data flavor, or an error while reading the transfer, rejects
						// the drop.
						evt.rejectDrop();
					}
				} catch (IOException io) {
					evt.rejectDrop();
				} catch (UnsupportedFlavorException ufe) {
					evt.rejectDrop();
				} catch( Exception e ) {
					evt.rejectDrop();
				}
			}
		}
    	
    }
}
