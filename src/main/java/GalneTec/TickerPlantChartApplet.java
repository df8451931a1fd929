package GalneTec;

import Chart.InstrumentConfiguration;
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
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

/**
 * Title: TickerPlantChartApplet Description: Applet hosting the chart of a
 * single instrument
 */
public class TickerPlantChartApplet extends JApplet implements DropTargetListener {

    // Identifier of the instrument currently loaded
    private String m_strInstrumentID = "";

    // MainFrameClass Reference
    private TGraph m_objMainFrameClass = null;

    /**
     * The instance of the InstrumentConfiguration class is used to get the
     * details of the instrument.
     */
    private InstrumentConfiguration m_objInstrumentConfiguration = null;

    // this boolean is used to know whether the Chart is Loaded or not.
    // Needed to remove all components before adding them again
    private boolean m_bIsAppletInitlized, m_bIsLoadChart;

    // DropTarget Object
    private DropTarget m_objDropTarget;

    // Data fetcher of the loaded instrument
    private CommonDataFetcher m_objChartDataFetcher;

    // ChartUtils class reference
    private ChartUtils m_objChartUtils;

    // JSObject to call Javascript function
    private JSObject m_objJSObject = null;

    // Template of the previously loaded chart
    private String m_strTemplateString = "";

    // Executor used for the JavaScript calls after a drop
    private ExecutorService m_objJavaScriptExecutorService;

    private Trade m_objChartTrade;

    // Used to Reload ChartEOD
    private int m_nEODDropProductID = -1;

    private String m_strFilePath, m_strFromTime, m_strToTime, m_strHolidayString;

    private long m_nExpiryrefDate;

    // Used to Send the data from Charts to Window
    CCommonWindowDataSend m_objCommonWindowSend;
    CWindowDataSend m_objWindowSend;
    boolean m_bShowdataWindow;
    int m_nPostMsgORSendMsg;
    int m_nSendMessage;

    // Used to know whether the object is dropped on the Chart or not
    private boolean m_bIsObjectDragged;
    private boolean m_bIsExportToExcel = true;

    /**
     * Registering the DropTarget makes this applet the listener for drops on itself. A failure is
     * only logged, and drops are then not received.
     */
    public TickerPlantChartApplet() {
        try {
            m_objDropTarget = new DropTarget(this, this);
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    @Override
    public void init() {
        System.out.println("init!!");
        try {
            // Removing a chart that is already loaded
            if (m_bIsLoadChart) {
                Terminate();
            }
            // getting instance of the class by passing this as paramter, so
            // that it's handle Javascript method
            // calling
            m_objJSObject = JSObject.getWindow(this);
            // Initialisation of the executor service for Java Script Call
            m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
            setLayout(new GridLayout());
            setSize(getWidth(), getHeight());
            // The flag becomes true only if everything above succeeded. isAppletInitialized and
            // the image export depend on it.
            m_bIsAppletInitlized = true;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    /**
     * Method Name : PushVisibilityStatus Description : Used to Set the Chart
     * Visible
     * 
     * @param : String - Visibility Flag - 1 - Visible, otherwise In Visible
     * @return : Void
     * 
     */
    public void PushVisibilityStatus(String strVisible) {
        if (m_objMainFrameClass == null)
            return;
        // "1", ignoring case, shows the chart. Any other text hides it. A null argument throws.
        if (strVisible.equalsIgnoreCase("1")) {
            m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = true;
            m_objMainFrameClass.setVisible(true);
        } else {
            m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = false;
            m_objMainFrameClass.setVisible(false);
        }
    }

    /**
     * @Method Name : setProxy
     * @Description : Method used to Set the Proxy Settings
     * @return : void
     * 
     */
    public void setProxy(final String f_strProxyIp, final int f_nProxyPort, final String f_strProxyUserID, final String f_strProxyPassword) {
        try {
            // The proxy is set with the applet's privileges, so a call from page script can change
            // the settings.
            AccessController.doPrivileged(new PrivilegedAction<Object>() {
                @Override
                public Object run() {
                    ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
                    return null;
                }
            });
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    /**
     * @Method Name : isAppletInitialized
     * @Description : Calling this method from the JavaScript, this method will
     *              check whether the Applet is been Successfully loaded or not.
     * @return : int - 0 - Means Success -1 - Means FAILURE
     * 
     */
    public int isAppletInitialized() {
        // 0 means initialised and -1 means not, matching the codes of the load methods.
        if (m_bIsAppletInitlized) {
            return 0;
        }
        return -1;
    }

    /**
     * Method Name : LoadChart Description : Loads the chart of the given
     * instrument, replacing the chart loaded before
     * 
     * @return int value 0 - means Success, -1 - Load Chart failed
     */
    public int LoadChart(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime, int nScripCloseTime,
            int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strUpdatedTick, int nShowVolume, int nDelay, int nVersionNo, String strDefaultFilePath, String strConfigOne,
            String strConfigTwo, String strConfigThree,
                boolean m_bExcelDataPrivilege, boolean f_bEconometricDataPrivilege) {
        try {
            if (null != m_objMainFrameClass) {
                // The template is taken before Terminate, because Terminate sets
                // m_objMainFrameClass to null. This lets the new chart reuse the layout of the old
                // one. With no chart loaded, the last saved template is kept.
                m_strTemplateString = m_objMainFrameClass.getTemplateString().trim();
            }

            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                // Terminate also shuts down the JavaScript executor and releases the JSObject.
                // Only drop recreates the executor and only the MinMaxClass callbacks re-fetch the
                // JSObject.
                Terminate();
            }

            m_bIsObjectDragged = false;

            m_strInstrumentID = strInstrumentId.trim();

            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;

            // Step 3 : Creating object for ChartDataFetcher
            m_objChartDataFetcher = new ChartDataFetcher();

            // Step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1.0, strConfigOne, strConfigTwo, strConfigThree);

            // Step 6 : Creating ChartUtils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7 : Adding new Instrument to Data, So that other classes
            // doesnot need to interact with InstrumentConfiguration Class
            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            // The ApplicationID applet parameter defaults to 0. A value that is not numeric
            // throws, and the whole load returns -1 after Terminate has already removed the old
            // chart.
            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "0");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strDefaultFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNo);

            // Step 8 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            // To hide/unhide the Excel Data
            m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;

            m_objMainFrameClass.m_bEconometricApplicablePrivilege = true;
            // The window data sender is created only once and reused
            try {
                // The window data sender is created only while the data window is allowed, and
                // only once. Terminate never clears it, so later loads reuse it with the mode that
                // was set when it was created.
                if (m_bShowdataWindow && m_objCommonWindowSend == null) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);
                }
            } catch (Exception objException) {
                System.out.println("Error while creating Window Data Send" + objException.getMessage());
            }

            // Step 9 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconometricDataPrivilege;
                // The template passed to initChart is trimmed, so m_strTemplateString must not be
                // null here. Terminate never resets it, so it holds "" or the previous chart's
                // template.
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                    m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                // The Runnable reads the m_objMainFrameClass field when it runs, not when it is
                // queued. A Terminate or another load in between changes which chart, possibly
                // none, it works on.
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The econometric privilege is assigned here on the event thread, just
                        // before initChart.
                        m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconometricDataPrivilege;
                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();

                        // Loading the template if Template is received
                        if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                            m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }
            // Setting IsLoaded Variable to True. Becomes True only if Frame
            // Created Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * This overload takes the template from the caller instead of the previous chart. A null
     * f_strTemplateString throws at the trim inside initChart, and the call returns -1.
     */
    public synchronized int LoadChart(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime, int nScripCloseTime,
            int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strUpdatedTick, int nShowVolume, int nDelay, String f_strTemplateString, int nVersionNo,
            String strDefaultFilePath, String strConfigOne, String strConfigTwo, String strConfigThree, boolean m_bExcelDataPrivilege,
            boolean f_bEconoMetricDataPrivilege) {
        try {
            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                // Terminate is synchronized on this applet as well, so it nests inside this
                // synchronized call without blocking.
                Terminate();
            }

            m_bIsObjectDragged = false;

            m_strInstrumentID = strInstrumentId.trim();

            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;

            // step 3 : Creating object for ChartDataFetcher
            m_objChartDataFetcher = new ChartDataFetcher();
            // step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1.0, strConfigOne, strConfigTwo, strConfigThree);

            // Step 6 : Creating ChartUtils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7 : Adding new Instrument to Data, So that other classes
            // doesnot need to interact with InstrumentConfiguration Class
            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "0");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strDefaultFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNo);

            // Step 8 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            // To hide /Unhide the excel data
            m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
            m_objMainFrameClass.m_bEconometricApplicablePrivilege = true;
            try {
                if (m_bShowdataWindow && m_objCommonWindowSend == null) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);
                }
            } catch (Exception objException) {
                System.out.println("Error while creating Window Data Send" + objException.getMessage());
            }

            // Step 9 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconoMetricDataPrivilege;
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                    m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The privilege is applied just before initChart, as in the branch above.
                        m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconoMetricDataPrivilege;
                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();

                        // Loading the template if Template is received
                        if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                            m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }
            // Setting IsLoaded Variable to True. Becomes True only if Frame
            // Created Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * Method Name : LoadChartEOD Description : Loads the EOD chart of the
     * given instrument from the local data file, replacing the chart loaded
     * before
     * 
     * @return int value 0 - means Success, -1 - Load Chart failed
     */
    public int LoadChartEOD(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime, int nScripCloseTime,
            int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strRbsInfo, int nShowVolume, int nDelay, int nVersionNumber, int nProductType, String strFilePath) {
        // The EOD load reads its data from a local file through FileBasedChartDataFetcher instead
        // of ChartDataFetcher. strWebAddress goes to the shorter InstrumentConfiguration
        // constructor in place of the three config strings.
        try {
            if (null != m_objMainFrameClass) {
                m_strTemplateString = m_objMainFrameClass.getTemplateString().trim();
            }

            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                Terminate();
            }
            m_bIsObjectDragged = false;
            m_strInstrumentID = strInstrumentId.trim();

            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
            // step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1, strWebAddress);

            // Step 6: Creating Chart Utils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7: Open Local Data file
            m_objChartDataFetcher = new FileBasedChartDataFetcher();

            // Step 8: Adding New Instrument to Data, So that other classes
            // doesnot need to interact with Instrument Configuration Class
            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "0");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNumber);

            // The product type is what drop compares with 4096 when it decides to load an EOD
            // chart.
            m_objMainFrameClass.setProductID(nProductType);

            // Setting RBS related Data.
           m_objMainFrameClass.setRBSInfo(strRbsInfo);

            // Step 9 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            // Step 10 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);
                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                    m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);
                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();
                        // Loading the template if Template is received
                        if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                            m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }

            // Setting IsloadedChart Variable to True. Becomes True only if frame
            // Loads Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * This EOD overload takes the template explicitly and is the one drop calls when the dropped
     * template is not "-1" and no chart is loaded.
     */
    public synchronized int LoadChartEOD(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime,
            int nScripCloseTime, int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strRbsInfo, int nShowVolume, int nDelay, String f_strTemplateString, int nVersionNumber,
            int nProductType, String strDefaultFilePath) {
        try {
            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                Terminate();
            }

            m_bIsObjectDragged = false;

            m_strInstrumentID = strInstrumentId.trim();

            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
            // step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1, strWebAddress);

            // Step 6 : Creating ChartUtils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7 : Adding new Instrument to Data, So that other classes
            // doesnot need to interact with InstrumentConfiguration Class
            m_objChartDataFetcher = new FileBasedChartDataFetcher();

            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            // In this overload the ApplicationID parameter defaults to 1, not 0 as in the other
            // loads.
            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "1");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strDefaultFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNumber);

            m_objMainFrameClass.setProductID(nProductType);

            // Setting RBS related Data.
           m_objMainFrameClass.setRBSInfo(strRbsInfo);

            // Step 9 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            // Step 10 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                    m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {

                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();

                        // Loading the template if Template is received
                        if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                            m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }

            // Setting IsloadedChart Variable to True. Becomes True only if frame
            // Loads Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * Method Name : getDataStatus Description : Always returns 0
     */
    public int getDataStatus() {
        return 0;
    }

    /**
     * Method Name : getTemplate Description : Returns the Template string
     */
    public String getTemplate() {
        // A chart must be loaded. With none, m_objMainFrameClass is null.
        return m_objMainFrameClass.getTemplateString();
    }

    /**
     * Method Name : getTemplateChar Description : Returns the Template string
     */
    public char[] getTemplateChar() {
        return m_objMainFrameClass.getTemplateString().toCharArray();
    }

    /**
     * Method Name : isChartLoaded Description : To Know whether the Charts are
     * loaded or not
     */
    public int isChartLoaded() {
        if (m_bIsLoadChart) {
            return 0;
        }
        else {
            return -1;
        }
    }

    /**
     * Method Name : getLoadTemplate Description : calling the commaon method of
     * Load Template
     * 
     * @param strTemplateName
     *            : Template Name
     * 
     */
    public void getLoadTemplate(String strTemplateName, boolean bLoadFlag) {
        if (m_objMainFrameClass != null) {
            m_objMainFrameClass.commonLoadTemplateMethod(strTemplateName, bLoadFlag);
        }
    }

    /**
     * Method Name getFileName Description : To Create default Template Name
     * 
     */
    public String getFileName() {
        // The name is symbol_firstType_secondType. With no chart it is a single space.
        if (m_objMainFrameClass != null)
            return (m_objMainFrameClass.getSymbol() + "_" + m_objMainFrameClass.getTypeOfData()[0] + "_" + m_objMainFrameClass.getTypeOfData()[1]);
        else
            return " ";
    }

    /**
     * Method Name setDataMenuToApp Description : Set the Menu Option Chart to
     * the Application
     * 
     */
    public void setDataMenuToApp(String strMenuName, String strMenuItem, int nMenuIndex, int nMenuSubIndex) {
        if (m_objMainFrameClass != null)
            m_objMainFrameClass.setDataMenuToApplication(strMenuName, strMenuItem, nMenuIndex, nMenuSubIndex);
    }

    /**
     * Method Name : getDuration Description : to get the Duration of Chart
     */
    public String getDuration() {
        // A chart must be loaded. The duration is the label text of the first type-of-data button.
        return m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getText();
    }

    /**
     * Method Name : commonToolBar Description : Calling the commonToolBAr
     * Method and Implemented a Tool Bar
     * 
     */
    public void commonToolBar(String strToolBar) {
        if (m_objMainFrameClass != null) {
            // A protected chart ignores toolbar commands.
            if (m_objMainFrameClass.m_objChartSetting.getProtection())
                return;
            m_objMainFrameClass.CommonToolBar(strToolBar);
        }
    }

    /**
     * Method Name : createScanner Description : Calling the CommonScannerMenu
     * Method
     * 
     */
    public void createScanner(String strScanner) {
        if (m_objMainFrameClass != null) {
            // Scanners are not offered on Asian or protected charts.
            if (m_objMainFrameClass.m_bAsianChartFlag || m_objMainFrameClass.m_objChartSetting.getProtection())
                return;
            m_objMainFrameClass.CommonScannerMenu(strScanner);
        }
    }

    /**
     * Method Name : createStudie Description : Creates the study registered
     * under the given name
     * 
     */
    public void createStudie(String strStudy) {
        if (m_objMainFrameClass != null) {
            if (m_objMainFrameClass.m_bAsianChartFlag || m_objMainFrameClass.m_objChartSetting.getProtection())
                return;
            // The study class name is looked up by the given name. An unknown name passes null on
            // to createStudies.
            m_objMainFrameClass.createStudies(m_objMainFrameClass.m_objIndicatorsClassNameHash.get(strStudy));
        }
    }

    /**
     * Method Name : CreateIndicator Description : Method Name to carete
     * Indicator directly
     */
    public void createIndicators(String strIndicator) {
        if (m_objMainFrameClass != null) {
            if (m_objMainFrameClass.m_objChartSetting.getProtection())
                return;

            if (m_objMainFrameClass.m_bAsianChartFlag)
                m_objMainFrameClass.createIndicator(strIndicator);
            else
                m_objMainFrameClass.createIndicator(strIndicator);
        }
    }

    /**
     * Method Name : CreateTickerIntelligenceModel Description : Method Name to
     * carete TickerIntelligenceModel directly
     */
    public void createTickerIntelligenceModel(String strModel) {
        if (m_objMainFrameClass != null) {
            if (m_objMainFrameClass.m_objChartSetting.getProtection())
                return;

            if (m_objMainFrameClass.m_bAsianChartFlag)
                return; // Not to be implemented for Asian Chart

            // ChangeInOI and NetChangeInOI, ignoring case, are created as studies. Every other
            // model is created as an indicator.
            if (strModel.equalsIgnoreCase("ChangeInOI"))
                m_objMainFrameClass.createStudies(strModel);
            else if (strModel.equalsIgnoreCase("NetChangeInOI"))
                m_objMainFrameClass.createStudies(strModel);
            else {
                m_objMainFrameClass.createIndicator(strModel);
            }
        }
    }

    /**
     * Method Name : commonChartType Description : Calling the commonChartType
     * from MainFrameClass
     * 
     */
    public void commonChartType(String strChartType) {
        if (m_objMainFrameClass != null) {
            m_objMainFrameClass.commonChartType(strChartType);
        }
    }

    /**
     * @Description.. Always reports the data as available
     */
    public boolean CheckAndDownloadData(String strSymbol) {
        return true;
    }

    /**
     * Passes a live tick of the loaded instrument to the data fetcher.
     */
    public synchronized void UpdateChartdata(String strData, int nDate, int nTime, float fValue1, float fValue2, float fValue3, float fValue4, float fValue5, long lValue1, long lValue2, float fValue6,
            float fValue7, float fValue8, float fValue9, long lValue3, long lValue4, long lValue5, long lValue6, float fValue10) {
        StringTokenizer objStrTkn = new StringTokenizer(strData, "|");

        int m_nInstrumentType = 0, m_nExpiry = 0;

        // The first "|" token is read as the instrument type and the second as the expiry. A
        // missing token leaves 0. A token that is not numeric throws NumberFormatException before
        // the try block, so it reaches the caller.
        if (objStrTkn.hasMoreTokens()) {
            m_nInstrumentType = Integer.parseInt(objStrTkn.nextToken());
        }

        if (objStrTkn.hasMoreTokens()) {
            m_nExpiry = Integer.parseInt(objStrTkn.nextToken());
        }

        // Live data of these instrument types is ignored while a custom to
        // date is selected
        if ((m_nInstrumentType == 4 || m_nInstrumentType == 3 || m_nInstrumentType == 2 || m_nInstrumentType == 35)
                && m_objMainFrameClass != null && m_objMainFrameClass.getCustomToDateSelectedFlag()) {
            return;
        }

        try {
            // Only a tick whose whole strData equals the loaded instrument ID, ignoring case,
            // reaches the fetcher. With no chart loaded, every tick is dropped here.
            if (m_objMainFrameClass != null && strData.equalsIgnoreCase(m_strInstrumentID)) {
                // The timestamp packs the date and the time into one long as date × 1,000,000 +
                // time, so the time keeps six digits. For example, nDate 1234 and nTime 93015 give
                // 1234093015. The 1000000L literal makes the product long, so a date of eight
                // digits cannot overflow int.
                m_objChartDataFetcher.update(m_objInstrumentConfiguration, Long.parseLong(String.valueOf(nDate * 1000000L + nTime)), fValue1, fValue2, fValue3, fValue4, fValue5, lValue1, lValue2,
                        fValue6, 0, fValue7, fValue8, fValue9, lValue3, lValue4, lValue5, lValue6, fValue10);
                // Showing the common data window message
                if (m_nPostMsgORSendMsg == 0) {
                    m_objMainFrameClass.commonDataWindowMessage(true);
                }
            }
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    public synchronized void UpdateChartdata(String strData, int nDate, int nTime, float fValue1, float fValue2, float fValue3, float fValue4, float fValue5, long lValue1, long lValue2, float fValue6,
            float fValue7, float fValue8, long lValue3, long lValue4, long lValue5, long lValue6, float fValue9) {
        StringTokenizer objStrTkn = new StringTokenizer(strData, "|");

        int m_nInstrumentType = 0, m_nExpiry = 0;

        if (objStrTkn.hasMoreTokens()) {
            m_nInstrumentType = Integer.parseInt(objStrTkn.nextToken());
        }

        if (objStrTkn.hasMoreTokens()) {
            m_nExpiry = Integer.parseInt(objStrTkn.nextToken());
        }

        // Same filter as the other overload: types 2, 3, 4 and 35 are ignored while a custom
        // to-date is selected.
        if ((m_nInstrumentType == 4 || m_nInstrumentType == 3 || m_nInstrumentType == 2 || m_nInstrumentType == 35)
                && m_objMainFrameClass != null && m_objMainFrameClass.getCustomToDateSelectedFlag()) {
            return;
        }

        try {
            if (m_objMainFrameClass != null && strData.equalsIgnoreCase(m_strInstrumentID)) {
                // This overload has one float fewer than the other. It passes a fixed tiny value
                // in the slot where the other overload passes fValue6, and shifts the remaining
                // floats down by one.
                m_objChartDataFetcher.update(m_objInstrumentConfiguration, Long.parseLong(String.valueOf(nDate * 1000000L + nTime)), fValue1, fValue2, fValue3, fValue4, fValue5, lValue1, lValue2,
                        GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, 0, fValue6, fValue7, fValue8, lValue3, lValue4, lValue5, lValue6, fValue9);
            }
        } catch (Exception objException) {
            // Unlike the other overload, this one logs only the message and never shows the data
            // window message.
            System.out.println("Message: " + objException.getMessage());
        }
    }

    /**
     * Method Name : destroy Description : To Detroy All Charts and to release
     * all memory
     * 
     * @Return Type: Void
     */
    @Override
    public void destroy() {
        try {
            // Errors while shutting down are ignored, so destroy always completes.
            Terminate();
        } catch (Exception objException) {
        }
    }

    /**
     * Method Name : stop Description : Does nothing
     * 
     * @Return Type: Void
     */
    @Override
    public void stop() {
    }

    /**
     * @Description.. Terminates the loaded chart and releases its objects
     */
    public synchronized int Terminate() {
        // Terminate runs with privileges. It removes the chart from the content pane, clears the
        // loaded flag and releases the chart objects. The window data sender, ChartUtils and the
        // saved template are kept.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                try {
                    // Removing All components
                    getContentPane().removeAll();
                    m_bIsLoadChart = false;
                    if (m_objMainFrameClass != null) {
                        m_objMainFrameClass.terminate();
                    }

                    // Making the objects NULL
                    m_objMainFrameClass = null;
                    m_objChartDataFetcher = null;
                    m_objChartTrade = null;
                    m_objInstrumentConfiguration = null;
                    m_strInstrumentID = "";
                    // Terminating the executor service
                    if (m_objJavaScriptExecutorService != null) {
                        // shutdownNow interrupts a task that is still running, for example a drop
                        // load.
                        m_objJavaScriptExecutorService.shutdownNow();
                        m_objJavaScriptExecutorService = null;
                    }
                    // Releasing the JavaScript Object
                    m_objJSObject = null;
                } catch (Exception objException) {
                    objException.printStackTrace();
                }
                return null;
            }
        });
        return 0;
    }

    @Override
    public void dragEnter(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragOver(DropTargetDragEvent dtde) {
    }

    @Override
    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    @Override
    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * The dropped text holds the chart parameters separated by ";". The first 17 fields are
     * required, in this order: key, user, search key, symbol, alias, decimals, GMT offset, open
     * time, close time, buffer capacity, web address, template address, updated tick, show volume,
     * delay, template, version. A missing or non-numeric field throws inside the inner try. The
     * drop is then still completed as successful, but nothing is loaded.
     */
    @Override
    synchronized public void drop(DropTargetDropEvent dtde) {
        try {
            Transferable tr = dtde.getTransferable();
            if (tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                // The drop is accepted before parsing, so a string with bad parameters is not
                // rejected to the source.
                dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                // Semicolon separated parameters of the chart to load
                final String l_strSemicolonStringForLoadChart = ((String) tr.getTransferData(DataFlavor.stringFlavor)).trim();
                try {
                    StringTokenizer STKN1 = new StringTokenizer(l_strSemicolonStringForLoadChart, ";");
                    final String l_strKey = STKN1.nextToken().trim();
                    final String l_strITChartsUser = STKN1.nextToken().trim();
                    final String l_strSearchKey = STKN1.nextToken().trim();
                    final String l_strSymbol = STKN1.nextToken().trim();
                    final String l_strTickerAlias = STKN1.nextToken().trim();
                    final int l_nDecimals = Integer.parseInt(STKN1.nextToken().trim());
                    final int l_nGMTOffset = Integer.parseInt(STKN1.nextToken().trim());
                    final int l_nScripOpenTime = Integer.parseInt(STKN1.nextToken().trim());
                    final int l_nScripCloseTime = Integer.parseInt(STKN1.nextToken().trim());
                    final int l_nBufferCapacity = Integer.parseInt(STKN1.nextToken().trim());
                    final String l_strWebAddress = STKN1.nextToken().trim();
                    final String l_strWebTemplateAddress = STKN1.nextToken().trim();
                    final String l_strUpdatedTick = STKN1.nextToken().trim();
                    final int l_nShowVolume = Integer.parseInt(STKN1.nextToken().trim());
                    final int l_nDelay = Integer.parseInt(STKN1.nextToken().trim());
                    final String l_strChartTemplate = STKN1.nextToken().trim();
                    final int l_nVersionNo = Integer.parseInt(STKN1.nextToken().trim());
                    // Two numeric fields that are not used
                    if (STKN1.hasMoreTokens()) {
                        Integer.parseInt(STKN1.nextToken().trim());
                    }

                    if (STKN1.hasMoreTokens()) {
                        Integer.parseInt(STKN1.nextToken().trim());
                    }

                    // Setting EOD Dropped Product ID
                    if (STKN1.hasMoreTokens()) {
                        m_nEODDropProductID = Integer.parseInt(STKN1.nextToken().trim());
                    }
                    // Getting Product Specific File Path
                    if (STKN1.hasMoreTokens()) {
                        m_strFilePath = STKN1.nextToken().trim();
                    }

                    if (STKN1.hasMoreTokens()) {
                        m_strFromTime = STKN1.nextToken().trim();
                    }
                    if (STKN1.hasMoreTokens()) {
                        m_strToTime = STKN1.nextToken().trim();
                    }
                    if (STKN1.hasMoreTokens()) {
                        m_strHolidayString = STKN1.nextToken().trim();
                    }
                    // Adding Executor service.
                    if (m_objJavaScriptExecutorService == null) // For Initialisation
                    {
                        m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
                    }
                    // if search key is same then nothing to do
                    if (null != m_strInstrumentID && null != l_strSearchKey && !m_strInstrumentID.equalsIgnoreCase(l_strSearchKey)) {
                        // The load runs on the single-thread executor instead of the drop thread.
                        // Drops are therefore loaded one at a time, in order.
                        m_objJavaScriptExecutorService.submit(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The JSObject is fetched again when Terminate has released
                                    // it.
                                    if (null == m_objJSObject) {
                                            m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
                                    }
                                    // Backslashes in the dropped string become "---" and line
                                    // breaks are removed before it is set as the page title.
                                    String strEscaped = l_strSemicolonStringForLoadChart.replace("\\", "---");
                                    m_bIsObjectDragged = true;
                                    // Setting the Title of the Page, without
                                    // line breaks
                                    String strTitle = strEscaped.replace("\n", "");
                                    setDocumentTitle(strTitle);
                                    // When a chart is loaded or the template is "-1", the else
                                    // branch runs. It calls the overload without a template, which
                                    // reuses the current chart's template. In both branches a
                                    // chart is loaded only when the product ID is 4096.
                                    if (!l_strChartTemplate.equalsIgnoreCase("-1") && m_objMainFrameClass == null) {
                                        if (m_nEODDropProductID == 4096) {
                                            LoadChartEOD(l_strKey, l_strITChartsUser, l_strSearchKey, l_strSymbol, l_strTickerAlias, l_nDecimals, l_nGMTOffset, l_nScripOpenTime, l_nScripCloseTime,
                                                    l_nBufferCapacity, l_strWebAddress, l_strWebTemplateAddress, l_strUpdatedTick, l_nShowVolume, l_nDelay, l_strChartTemplate, l_nVersionNo, m_nEODDropProductID,
                                                    m_strFilePath);
                                        }
                                    } // if end
                                    else {
                                        // Reloading the EOD chart after dragging
                                        if (m_nEODDropProductID == 4096) {
                                            LoadChartEOD(l_strKey, l_strITChartsUser, l_strSearchKey, l_strSymbol, l_strTickerAlias, l_nDecimals, l_nGMTOffset, l_nScripOpenTime, l_nScripCloseTime,
                                                    l_nBufferCapacity, l_strWebAddress, l_strWebTemplateAddress, l_strUpdatedTick, l_nShowVolume, l_nDelay, l_nVersionNo, m_nEODDropProductID, m_strFilePath);
                                        }
                                    }
                                } catch (Exception objException) {
                                    objException.printStackTrace();
                                }
                            } // run end
                        });
                    } // if end
                } // try end
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The drop is reported complete even when parsing failed, because the inner catch
                // swallows the error.
                dtde.getDropTargetContext().dropComplete(true);
            } else {
                dtde.rejectDrop();
            }
        } catch (IOException ioe) {
            // IO and flavor failures while reading the transfer data reject the drop.
            dtde.rejectDrop();
        } catch (UnsupportedFlavorException ufe) {
            dtde.rejectDrop();
        } catch (Exception e) {
            dtde.rejectDrop();
        }
    }

    // This method is to set a handler
    public void setWindowHandler(int m_nWindowHandler) {
        // The sender is always created as CWindowDataSend in this class, so the cast holds for any
        // sender created here.
        if (m_objCommonWindowSend != null) {
            ((CWindowDataSend) m_objCommonWindowSend).m_nWindowHandler = m_nWindowHandler;
        }
    }

    /**
     * Method Name : isDataWindowAllowed Description : This method is used to
     * decide whether data to be send by post method or the send method 0 - no
     * window to be created
     * 
     * 1 means Post method is being used and Handler value need to be send
     * through setWindowHandler method, any other value means Send method
     * 
     * 
     * @param nMode
     */
    public void isDataWindowAllowed(int nMode) {
        // 0 turns the data window off. 1 selects the post mode, stored as 0, and needs a handler
        // through setWindowHandler. Any other value selects the send mode, stored as 1.
        if (nMode == 0) {
            m_bShowdataWindow = false;
        } else {
            m_bShowdataWindow = true;

            if (nMode == 1) {
                m_nPostMsgORSendMsg = 0;
            } else {
                m_nPostMsgORSendMsg = 1;
            }
        }
    }

    public String getData() {
        // The local variable hides the field of the same name. It is only a typed view of it.
        CWindowDataSend m_objCommonWindowSend = (CWindowDataSend) this.m_objCommonWindowSend;
        if (m_objCommonWindowSend != null)
            return m_objCommonWindowSend.m_strDataToSend;
        else
            return "";
    }

    /**
     * This flag is set while a dropped chart is loaded. Each load resets it to false.
     */
    public boolean getDragState() {
        return m_bIsObjectDragged;
    }

    public void setBackTestCandleColors(int nCandleColor1, int nCandleColor2, int nCandleColor3, int nCandleColor4, boolean bEnabled) {
    }

    /**
     * With no chart loaded, 0 is returned.
     */
    public int getChartType() {
        if (m_objMainFrameClass != null) {
            return m_objMainFrameClass.getChartType();
        } else {
            return 0;
        }
    }

    /**
     * @param strPreference
     */

    public void preferenceSetting(String strPreference) {
        try {
            // Modules are separated by "ß" and fields by "~", and the first field of each module
            // is its numeric type. An unknown type is ignored. Any parse failure stops the
            // remaining modules, and everything applied before it stays.
            String strChartPref[] = strPreference.split("ß");
            for (int ni = 0; ni < strChartPref.length; ni++) {
                StringTokenizer stk = new StringTokenizer(strChartPref[ni], "~");

                int nModuleType = Integer.valueOf(stk.nextToken());

                int nSize = 0;
                switch (nModuleType) {
                // 1001: back test colors and flags
                case GalneTecConstants.INFOFEED_BACKTEST_MSCODE:
                    // countTokens is taken before the loop because each nextToken call lowers the
                    // count.
                    nSize = stk.countTokens();
                    for (int nComment = 0; nComment < nSize; nComment++) {
                        // Each 1001 entry is "Name|value". Colours are RGB integers turned into
                        // opaque colours. The two flags are read as booleans, so any text other
                        // than "true", ignoring case, means false.
                        StringTokenizer stkSub = new StringTokenizer(stk.nextToken(), "|");
                        String strKeyName = stkSub.nextToken();
                        if (strKeyName.equalsIgnoreCase("Buy")) {
                            // This writes to the current chart. With no chart loaded,
                            // m_objMainFrameClass is null, the write throws, and the caught
                            // exception ends the parsing.
                            m_objMainFrameClass.m_objBuyColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("Sell")) {
                            m_objMainFrameClass.m_objSellColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("SellShort")) {
                            m_objMainFrameClass.m_objSellShortColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("ExitShort")) {
                            m_objMainFrameClass.m_objExitShortColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("StopLoss")) {
                            m_objMainFrameClass.m_objStopLossColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("ProfitStop")) {
                            m_objMainFrameClass.m_objProfitStopColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("TrailingStop")) {
                            m_objMainFrameClass.m_objTrailingStopColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("InActivityStop")) {
                            m_objMainFrameClass.m_objInActivityStopColor = new Color(Integer.valueOf(stkSub.nextToken()));
                        }

                        if (strKeyName.equalsIgnoreCase("ColorFlag")) {
                          m_objMainFrameClass.m_bIsPreferenceAllowed = Boolean.valueOf(stkSub.nextToken()).booleanValue();
                        }

                        if (strKeyName.equalsIgnoreCase("SignalFlag")) {
                            m_objMainFrameClass.m_bChartBackTestSignal = Boolean.valueOf(stkSub.nextToken()).booleanValue();
                          }
                    }
                    break;
                // 1002: Export data to Excel flag
                case GalneTecConstants.INFOFEED_EXPORT_TO_EXCEL_MSGCODE:
                    // The export flag is kept on the applet for charts loaded later and also set
                    // statically on TGraph. The chart that is already loaded keeps the value it
                    // was given at load time.
                    m_bIsExportToExcel = Boolean.valueOf(stk.nextToken()).booleanValue();
                    TGraph.m_bExportToExcelStatus = m_bIsExportToExcel;
                    break;
                }
            }
        } catch (Exception objException) {
            objException.printStackTrace();
        }
    }

    /**
     * This load works like LoadChart but also sets the expiry reference date on the chart before
     * initChart.
     */
    public int ExpiryContractLoadChart(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime, int nScripCloseTime,
            int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strUpdatedTick, int nShowVolume, int nDelay, int nVersionNo, String strDefaultFilePath, String strConfigOne,
            String strConfigTwo, String strConfigThree, long lExpiryRefDate, boolean m_bExcelDataPrivilege, boolean f_bEconometricDataPrivilege) {
        try {
            if (null != m_objMainFrameClass) {
                m_strTemplateString = m_objMainFrameClass.getTemplateString().trim();
            }

            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                Terminate();
            }

            m_bIsObjectDragged = false;

            m_strInstrumentID = strInstrumentId.trim();

            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;

            // Step 3 : Creating object for ChartDataFetcher
            m_objChartDataFetcher = new ChartDataFetcher();
            // step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1.0, strConfigOne, strConfigTwo, strConfigThree);

            // Step 6 : Creating ChartUtils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7 : Adding new Instrument to Data, So that other classes
            // doesnot need to interact with InstrumentConfiguration Class
            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "0");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strDefaultFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNo);

            // Step 8 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
            m_objMainFrameClass.m_bEconometricApplicablePrivilege = true;

            // The window data sender is created only once and reused
            try {
                if (m_bShowdataWindow && m_objCommonWindowSend == null) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);
                }
            } catch (Exception objException) {
                System.out.println("Error while creating Window Data Send" + objException.getMessage());
            }

            // Step 9 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                // The expiry date and its flag must be set before initChart so the chart is built
                // with them.
                m_objMainFrameClass.expiryRefDate(lExpiryRefDate);
                m_objMainFrameClass.expiryRefDateFlag(true);
                
                m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconometricDataPrivilege;
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                    m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                
                // Off the event thread these are set on the calling thread before the build is
                // queued, so they are in place before the queued initChart runs.
                m_objMainFrameClass.expiryRefDate(lExpiryRefDate);
                m_objMainFrameClass.expiryRefDateFlag(true);

                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The econometric privilege is applied just before initChart, as in the
                        // branch above.
                        m_objMainFrameClass.m_bEconometricDataPrivilege = f_bEconometricDataPrivilege;
                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();

                        // Loading the template if Template is received
                        if (null != m_strTemplateString && !m_strTemplateString.trim().equalsIgnoreCase("")) {
                            m_objMainFrameClass.loadTemplateFromString(m_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }
            // Setting IsLoaded Variable to True. Becomes True only if Frame
            // Created Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * This overload takes an explicit template and sets the econometric privilege directly, before
     * either branch, so both paths get it.
     */
    public synchronized int ExpiryContractLoadChart(String strKey, String strItChartsUser, String strInstrumentId, String strSymbol, String strTickerAlias, int nDecimals, int nGmtOffset, int nScripOpenTime,
            int nScripCloseTime, int nBufferCapacity, String strWebAddress, String strWebTemplateAddress, String strUpdatedTick, int nShowVolume, int nDelay, String f_strTemplateString, int nVersionNo,
            String strDefaultFilePath, String strConfigOne, String strConfigTwo, String strConfigThree, long lExpiryRefDate, boolean m_bExcelDataPrivilege,
            boolean m_bEconometricDataPrivilege) {
        try {
            // Step 1: Removing all earlier Objects
            if (m_bIsLoadChart) {
                Terminate();
            }

            m_bIsObjectDragged = false;
            m_strInstrumentID = strInstrumentId.trim();
            // step 2A : Creating object for Main FrameClass
            m_objMainFrameClass = new TGraph();
            MinMaxClass mmc = new MinMaxClass();
            m_objMainFrameClass.setMinMaxObject(mmc);
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
            m_objChartDataFetcher = new ChartDataFetcher();
            // step 4 : Creating object for ChartTrade
            m_objChartTrade = new ChartTrade();

            // Step 5: Creating the instrument configuration
            m_objInstrumentConfiguration = new InstrumentConfiguration(strKey.trim(), strInstrumentId.trim(), strSymbol.trim(), strTickerAlias.trim(), nDecimals, nGmtOffset, nScripOpenTime, nScripCloseTime,
                    nShowVolume, (float) 1.0, strConfigOne, strConfigTwo, strConfigThree);

            // Step 6 : Creating ChartUtils
            m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);

            // Step 7 : Adding new Instrument to Data, So that other classes
            // doesnot need to interact with InstrumentConfiguration Class
            m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, nBufferCapacity, strWebAddress, nDelay, m_objMainFrameClass);

            int intValue = Integer.valueOf(null != this.getParameter("ApplicationID") ? this.getParameter("ApplicationID") : "0");
            // Setting the Application id
            m_objMainFrameClass.setApplicationID(intValue);

            // Setting the Common Default File Path
            m_objMainFrameClass.setDefaultFilePath(strDefaultFilePath);

            // Setting version number to Mainframe class
            m_objMainFrameClass.setVersion(nVersionNo);

            // Step 8 : Set Size of the Charting Window
            // and adding the chart to the application
            m_objMainFrameClass.setSize(getWidth(), getHeight());

            // Setting Data
            m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
            // The parameter hides the field of the same name on TGraph only in name; the value is
            // copied onto the chart here.
            m_objMainFrameClass.m_bEconometricDataPrivilege = m_bEconometricDataPrivilege;
            m_objMainFrameClass.m_bEconometricApplicablePrivilege = true;
            // The window data sender is created only once and reused
            try {
                if (m_bShowdataWindow && m_objCommonWindowSend == null) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);
                }
            } catch (Exception objException) {
                System.out.println("Error while creating Window Data Send" + objException.getMessage());
            }

            // Step 9 : Initialising the chart
            if (SwingUtilities.isEventDispatchThread()) {
                m_objMainFrameClass.expiryRefDate(lExpiryRefDate);
                m_objMainFrameClass.expiryRefDateFlag(true);
                
                m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                this.getContentPane().add(m_objMainFrameClass);
                m_objMainFrameClass.validate();
                // Loading the template if Template is received
                if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                    m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                }
                m_objMainFrameClass.setVisible(true);
                validate();
            } else {
                m_objMainFrameClass.expiryRefDate(lExpiryRefDate);
                m_objMainFrameClass.expiryRefDateFlag(true);

                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, m_objChartTrade, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.TICKERPLANTCHARTTYPE, null, m_objCommonWindowSend);

                        getContentPane().add(m_objMainFrameClass);
                        m_objMainFrameClass.validate();

                        // Loading the template if Template is received
                        if (null != f_strTemplateString && f_strTemplateString.trim().length() > 0) {
                            m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                        }
                        m_objMainFrameClass.setVisible(true);
                        validate();
                    }
                });
            }

            // Setting IsLoaded Variable to True. Becomes True only if Frame
            // Created Fine
            m_bIsLoadChart = true;
            return 0;
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return -1;
    }

    /**
     * The chart image is written as PNG into memory with privileges. It then is Base64-encoded.
     */
    public String getChartImageBase64Encoded() {
        final ByteArrayOutputStream l_objBytArrayOutputStream = new ByteArrayOutputStream(1000);
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            @Override
            public Object run() {
                try {
                    // Before init or with no chart, nothing is written, so the result is the
                    // encoding of zero bytes.
                    if (m_bIsAppletInitlized && m_objMainFrameClass != null)
                        ImageIO.write(m_objMainFrameClass.getChartForTweet(), "png", l_objBytArrayOutputStream);
                } catch (Exception objException) {
                    objException.printStackTrace();
                }
                return null;
            }
        });
        try {
            l_objBytArrayOutputStream.flush();
        } catch (Exception objException) {
            objException.printStackTrace();
        }
        return CBase64Encoder.encode(l_objBytArrayOutputStream.toByteArray());
    }

    /**
     * Sets the title of the page document as a plain string value.
     */
    private void setDocumentTitle(String strTitle) {
        // m_objJSObject must not be null here. Callers fetch it first when Terminate has released
        // it.
        JSObject objDocument = (JSObject) m_objJSObject.getMember("document");
        objDocument.setMember("title", strTitle);
    }

    /**
     * @Method isDataLoaded
     */
    public boolean isDataLoaded(String strInstrumentId) {
        // This returns the chart's data-loaded state only when the ID matches the loaded
        // instrument, ignoring case. Otherwise it returns false.
        if (null != m_objMainFrameClass && strInstrumentId.equalsIgnoreCase(m_strInstrumentID)) {
            return m_objMainFrameClass.m_bIsDataLoadedInVector;
        } else {
            return false;
        }
    }

    /**
     * class Name : <MinMaxClass> Passes chart notifications to the page by
     * setting the document title.
     */
    public class MinMaxClass implements IKeySend {
        @Override
        public void sendKey(String strKey) {
            // Sending Attribute Name
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
            }
            // A plain key is sent with no prefix.
            setDocumentTitle(strKey);
        }

        @Override
        public void backTestSignals(String strSignals) {
            // Null or empty signals send nothing.
            if (strSignals != null && !strSignals.isEmpty()) {
                // Sending Attribute Name
                if (null == m_objJSObject) {
                    m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
                }
                setDocumentTitle("BACKTEST=" + strSignals);
                if (m_objMainFrameClass.m_objCProbackAlertWindowClass != null) {
                    return;
                }
            }
        } // end of BackTest Signals

        @Override
        public void priceorVolumeAlert(String strPrice, String strVolume) {
            // Sending Attribute Name
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
            }
            // Price and volume are joined with "#". The same text is stored as the PRICEALERT
            // member of the window and set as the title.
            String strAlert = strPrice + "#" + strVolume;
            m_objJSObject.setMember("PRICEALERT", strAlert);
            setDocumentTitle(strAlert);
        }

        @Override
        public void showHidePanel(String strPanel) {
            // Sending Attribute Name
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
            }
            setDocumentTitle("SHOWHIDEPANEL=" + strPanel);
        }

        public void DurationString1(String strDuration) {
            // Sending Attribute Name
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(TickerPlantChartApplet.this);
            }
            if (m_objJSObject != null)
                setDocumentTitle("DURATION=" + strDuration);
        }
    }
}
