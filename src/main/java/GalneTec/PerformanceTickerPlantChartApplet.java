/*
 * Hosts a TGraph performance chart inside an applet and connects it to the hosting web page. The
 * LoadChart overloads either build the chart for a first instrument or queue a comparison
 * instrument on the Swing event thread once the first chart is complete. For each instrument they
 * create an InstrumentConfiguration, register it with a shared PerfChartDataFetcher and record it
 * in two hashtables keyed by search key: one blocks duplicate loads and the other routes ticks
 * from UpdateChartdata to the fetcher. Messages go back to the page by writing escaped,
 * semicolon-separated records into document.title through JSObject, from loads, drops, deletes and
 * the inner MinMaxClass callbacks. init must run before any load, and Terminate drops the chart,
 * fetcher, maps and executor.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.PerfChart;
import Chart.TGraph;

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
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import netscape.javascript.JSObject;

public class PerformanceTickerPlantChartApplet extends JApplet implements DropTargetListener, PerfChart {

    /**
     * The one chart component for the applet. It is null before init and after Terminate, and the
     * formula LoadChart1 recreates it when it is null. PushVisibilityStatus, getFileName and
     * setCustomFormulaExpression use it without a null check.
     */
    private TGraph m_objMainFrameClass = null;
    /**
     * Set only as the last step of a successful init and never cleared, not even by Terminate.
     * drop and getChartImageBase64Encoded refuse to work while it is false.
     */
    private boolean m_bIsAppletInitlized;
    /**
     * Set by the first-chart paths as soon as the load is scheduled, even when initChart is still
     * queued. init reads it to decide whether a Terminate is needed first, and isChartLoaded
     * reports it.
     */
    private boolean m_bIsLoadChart;
    /**
     * Registered in the constructor so that AWT delivers drag-and-drop events over the applet to
     * this class.
     */
    DropTarget m_objDgt;
    /**
     * One fetcher is shared by every instrument in the chart. Each load adds its configuration
     * here, and UpdateChartdata pushes ticks through it.
     */
    PerfChartDataFetcher m_objChartDataFetcher;
    /**
     * Holds the configuration of the most recently loaded instrument. Deferred Runnables also read
     * this field when they run, so it is overwritten per load and not kept per instrument.
     */
    InstrumentConfiguration m_objInstrumentConfiguration;
    /**
     * The browser window object used to write document.title. init fetches it only when
     * ApplicationID is 0; the drop Runnable and MinMaxClass fetch it lazily. The load paths skip
     * their title writes while it is null.
     */
    private JSObject m_objJSObject = null;
    /**
     * The formula LoadChart1 passes this trimmed to initChart, and it loads the template only when
     * the value is non-empty.
     */
    String m_strTemplateString = "";
    /**
     * A single-thread executor, so dropped strings are handled one at a time in the order they
     * were dropped. Terminate shuts it down, and drop replaces a shut-down executor with a new
     * one.
     */
    ExecutorService m_objJavaScriptExecutorService;
    Random m_objRandom = new Random(System.currentTimeMillis());
    float m_nPrice = 500;
    float m_nPrevClose = 48;
    Calendar m_objDate = Calendar.getInstance();
    /**
     * Set on the event thread after the first chart has been initialised and shown. Queued
     * comparison Runnables check it and do nothing while it is false.
     */
    private boolean m_bIsCompleted;
    /**
     * Maps a search key to the semicolon record built for it, or to the key itself when it comes
     * from AddSecurity. Within this class only key presence is tested, to refuse duplicate loads
     * and to select the drop flag.
     */
    private Hashtable<String, String> m_objSemicolonStringForLoadChartHash;
    int m_nCounter = 0;
    /**
     * The cap taken from the MaxComparasionChartAllowed applet parameter and later from
     * setCustomFormulaExpression. It is passed to the chart with the count and checked by
     * LoadChartInternalEOD.
     */
    private int m_nMaxComparasionChartAllowed;
    /**
     * The number of instruments in the chart. A value below 1 makes the next load build a new
     * first chart, and 1 or more makes it a comparison. ClearAllHash and Terminate reset it to 0.
     */
    public int m_nComparasionChartCount;
    /**
     * Maps each individual search key, after splitting on "<KEY>", to its InstrumentConfiguration.
     * UpdateChartdata finds the target instrument of a tick here.
     */
    private Hashtable<String, InstrumentConfiguration> m_objInstrumentConfigurationHash;
    /**
     * 0 makes init fetch the browser window, and 1 makes drop ignore every drop. The value is also
     * passed to the chart.
     */
    private int m_nApplicationID;
    private final Vector<String> m_objAvailableDataFieldList = new Vector<String>();
    String m_strSearchKey = "";
    String m_strSymbol = "";
    int m_nShowVol = -1;
    String m_strExChange;
    String m_strPerfSymbol;

    /**
     * Set by LoadChartInDrop for a key that is not yet loaded. It makes the next formula
     * LoadChart1 write the title format that carries m_nContractType in place of 0, and it is
     * cleared afterwards and by Terminate.
     */
    private boolean m_bDropEventFlag = false;
    private DataSelectionFrame m_objDataSelecFrame;
    /**
     * Written from the contract-type field of a dropped string. It is read only by the drop-format
     * titles.
     */
    private int m_nContractType = -1;
    /**
     * Rebuilt for every instrument from the chart and its configuration. The field holds the one
     * for the last load, and that value is what initChart receives.
     */
    private ChartUtils m_objChartUtils;
    /**
     * Created once, on a first-chart load, and only while m_bShowdataWindow is true.
     * isDataWindowAllowed therefore has to run before the first load for the data window to exist.
     */
    CCommonWindowDataSend m_objCommonWindowSend;
    boolean m_bShowdataWindow;
    /**
     * Copied into each TGraph when it is created. preferenceSetting can change it, which affects
     * only charts made after the change.
     */
    boolean m_bIsExportToExcel = true;
    /**
     * Set by isDataWindowAllowed. 0 also makes UpdateChartdata call commonDataWindowMessage after
     * every routed tick, and 0 is the default value.
     */
    int m_nPostMsgORSendMsg;
    /**
     * Created in init and handed to every TGraph this class creates, so chart callbacks reach the
     * page through the inner class below.
     */
    MinMaxClass m_objMinMaxClass;
    /**
     * Set by the formula LoadChart1 and read by the template overload, which has no formula
     * parameter of its own.
     */
    String m_strFormula = "";
    public boolean m_bRepeatedFormula = false;
    public String m_strPerfSearchKey = "";
    public String m_strFullSymbol = "";

    /**
     * Passing this applet as both the component and the listener makes AWT call drop() and the
     * other listener methods for drags over it. If creating the DropTarget fails, the error is
     * printed and the applet is still built, without drop support.
     */
    public PerformanceTickerPlantChartApplet() {
        try {
            m_objDgt = new DropTarget(this, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (m_objAvailableDataFieldList.size() <= 0) {
            m_objAvailableDataFieldList.add("LTP");
            m_objAvailableDataFieldList.add("BID");
            m_objAvailableDataFieldList.add("ASK");
            m_objAvailableDataFieldList.add("LTY");
            m_objAvailableDataFieldList.add("BID YIELD");
            m_objAvailableDataFieldList.add("ASK YIELD");
            m_objAvailableDataFieldList.add("ATP");
        }
    }

    // Escapes text placed inside a double-quoted JavaScript string literal.
    private static String escapeJs(String f_strText) {
        if (f_strText == null) {
            return null;
        }
        // Backslashes must be replaced first. For example, a"b becomes a\"b; if the quote were
        // escaped first, the backslash pass would then turn it into a\\"b, which closes the
        // JavaScript string early.
        return f_strText.replace("\\", "\\\\").replace("\"", "\\\"").replace("\r", "\\r").replace("\n", "\\n");
    }

    /**
     * Prepares a fresh chart, maps and executor. If a chart was already loaded, Terminate runs
     * first so the content pane, fetcher and maps start empty.
     */
    synchronized public void init() {
        System.out.println("init started .......");
        try {
            if (m_bIsLoadChart) {
                Terminate();
            }

            m_objMainFrameClass = new TGraph();
            m_objMinMaxClass = new MinMaxClass();
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
            m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
            // A missing ApplicationID means 0. A non-numeric value throws NumberFormatException,
            // which the catch below prints, leaving the applet marked uninitialised.
            m_nApplicationID = Integer.valueOf(null != getParameter("ApplicationID") ? getParameter("ApplicationID") : "0");
            m_objMainFrameClass.setApplicationID(m_nApplicationID);
            m_objMainFrameClass.setVersion(1);
            // Only application 0 gets the window here. Other IDs obtain it later and lazily, in
            // the drop Runnable or in MinMaxClass.
            if (m_nApplicationID == 0) {
                m_objJSObject = JSObject.getWindow(this);
            }
            m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
            m_objSemicolonStringForLoadChartHash = new Hashtable<String, String>();
            m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
            this.setLayout(new GridLayout());
            setSize(getWidth(), getHeight());
            // getParameter returns null for a missing parameter, and parseInt(null) throws
            // NumberFormatException. The catch below then prints it and m_bIsAppletInitlized stays
            // false, so isAppletInitialized returns -1 and drops are ignored, even though the maps
            // already exist.
            m_nMaxComparasionChartAllowed = Integer.parseInt(this.getParameter("MaxComparasionChartAllowed"));
            m_nComparasionChartCount = 0;
            // This is the last statement in the try, so the flag is true only when every step
            // above succeeded.
            m_bIsAppletInitlized = true;
        } catch (Exception exStartApp) {
            exStartApp.printStackTrace();
        }
    }

    /**
     * Only "1" shows the chart; any other value, such as "0" or "true", hides it. A null argument
     * or a missing chart throws a NullPointerException back to the caller, because nothing here
     * catches it.
     */
    public void PushVisibilityStatus(String f_strVisibilityFlag) {
        if (f_strVisibilityFlag.equalsIgnoreCase("1")) {
            m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = true;
            m_objMainFrameClass.setVisible(true);
        } else {
            m_objMainFrameClass.m_bMainFrameClassVisibilityFlag = false;
            m_objMainFrameClass.setVisible(false);
        }
        // After the visibility change, the south, table, button, scroll and zoom panels are
        // repainted and most of them revalidated, so each child reflects the new state without
        // waiting for another layout pass.
        m_objMainFrameClass.m_objSouthMainPanel.repaint();
        m_objMainFrameClass.m_objSouthMainPanel.validate();
        m_objMainFrameClass.m_objSouthScrollBarPanel.repaint();

        m_objMainFrameClass.m_objNewPanel.repaint();
        m_objMainFrameClass.m_objNewPanel.m_objTable.repaint();

        m_objMainFrameClass.m_objConfigurationButtonPanel.repaint();
        m_objMainFrameClass.m_objConfigurationButtonPanel.validate();
        m_objMainFrameClass.m_objScrollBar.repaint();
        m_objMainFrameClass.m_objScrollBar.validate();

        m_objMainFrameClass.m_objZoomPanel.repaint();
        m_objMainFrameClass.m_objZoomPanel.validate();
        m_objMainFrameClass.repaint();
    }

    /**
     * The call to ProxyHandler runs inside doPrivileged, so permission checks stop at this class's
     * protection domain and do not also require the calling page's script frames to hold those
     * permissions. Any exception is printed and not returned.
     */
    public void setProxy(String f_strProxyIp, int f_nProxyPort, String f_strProxyUserID, String f_strProxyPassword) {
        try {
            AccessController.doPrivileged(new PrivilegedAction() {

                public Object run() {
                    ProxyHandler.setProxy(f_strProxyIp, f_nProxyPort, f_strProxyUserID, f_strProxyPassword);
                    return null;
                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public int isAppletInitialized() {
        if (m_bIsAppletInitlized) {
            return 0;
        }
        return -1;
    }

    /**
     * @param f_strDropData dropped data as a semicolon separated string
     * @return always -1
     */
    synchronized public int LoadChartInDrop(String f_strDropData) {
        int tmpReturnValue = -1;
        StringTokenizer l_objStringTokenizer = new StringTokenizer(f_strDropData, ";");
        String l_strAppType = l_objStringTokenizer.nextToken().trim();
        String l_strSessionCookie = l_objStringTokenizer.nextToken().trim(); //sessionCookie
        String l_strKey = l_objStringTokenizer.nextToken().trim();
        String l_strSymbol = l_objStringTokenizer.nextToken().trim();
        String l_strDataSource = l_objStringTokenizer.nextToken().trim(); //warehouseCode
        int l_nDecimal = Integer.parseInt(l_objStringTokenizer.nextToken().trim()); //decimalPlaces
        int l_nGQ = Integer.parseInt(l_objStringTokenizer.nextToken().trim()); //timeOffSet
        int l_nBot = Integer.parseInt(l_objStringTokenizer.nextToken().trim());//beginOfTheDay
        int l_nEoT = Integer.parseInt(l_objStringTokenizer.nextToken().trim());//endOfTheDay             
        int l_nBufferSize = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        String l_strWebAddress = l_objStringTokenizer.nextToken().trim();
        String l_strWebTemplateAddress = l_objStringTokenizer.nextToken().trim();
        String l_strUpdatedTick = l_objStringTokenizer.nextToken().trim();
        int l_nShowVolume = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        int l_nDelay = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        String l_strFilePath = l_objStringTokenizer.nextToken().trim();
        int l_nExcelPerfVal = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        int m_nIsParamChart = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        int m_nContractType = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        int m_nLowerBandValue = Integer.parseInt(l_objStringTokenizer.nextToken().trim());
        String m_strFromTime = l_objStringTokenizer.nextToken().trim();
        String m_strToTime = l_objStringTokenizer.nextToken().trim();
        String m_strHolidayString = l_objStringTokenizer.nextToken().trim();
        String l_strExChange = l_objStringTokenizer.nextToken().trim();
        String l_strPerfSymbol = l_objStringTokenizer.nextToken().trim();
        String l_strFormula = l_objStringTokenizer.nextToken().trim();
        String datatitlePerf = l_strSymbol;
        this.m_nContractType = m_nContractType;
        // Rebuilds the record with "PTC" in front and -1 in the file-path slot between the delay
        // and the Excel value. For example, appType X with key K begins "PTC;X;cookie;K;...".
        String l_strData = "PTC" + ";" + l_strAppType + ";" + l_strSessionCookie + ";" + l_strKey + ";" + l_strSymbol
                + ";" + l_strDataSource + ";" + l_nDecimal + ";" + l_nGQ + ";" + l_nBot + ";" + l_nEoT + ";" + l_nBufferSize
                + ";" + l_strWebAddress + ";" + l_strWebTemplateAddress + ";" + l_strUpdatedTick + ";"
                + l_nShowVolume + ";" + l_nDelay + ";" + -1 + ";" + l_nExcelPerfVal + ";" + m_nIsParamChart + ";"
                + m_nContractType + ";" + m_strFromTime + ";" + m_strToTime + ";" + m_strHolidayString + ";" + l_strExChange
                + ";" + l_strPerfSymbol + ";" + l_strFormula + ";";

        // Backslashes become "---" before escaping, so "C:\x" is sent as "C:---x" and escapeJs
        // never doubles a backslash in this string.
        l_strData = l_strData.replace("\\", "---");
        // m_objJSObject must already be set, or this throws a NullPointerException. The drop
        // Runnable fetches the window before calling this method.
        m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
        // The flag is raised only for a key that is not yet loaded. The next formula LoadChart1
        // call picks it up to choose the drop title format.
        if (!m_objSemicolonStringForLoadChartHash.containsKey(l_strKey)) {
            m_bDropEventFlag = true;
        }
        return tmpReturnValue;
    }

    /**
     * <b>Load Chart</b>.<br> Loads the chart for the given instrument after
     * removing operator characters from the symbol and the ticker alias.
     */
    synchronized public int LoadChart(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, String f_strFilePath, String f_strFromTime,
            String f_strToTime, String f_strHolidayString, String f_strExChange, String f_strPerfSymbol, String m_strFormula, boolean m_bExcelDataPrivilege) {
        // The symbol and the ticker alias are stripped of operator characters; for example
        // "M&M-EQ" becomes "MMEQ". The other arguments pass through unchanged, and 0 is returned
        // whatever the inner call returns.
        LoadChartInternal(f_strKey, f_strITChartsUser, f_strSearchKey, getUpdatedSymbol(f_strSymbol), getUpdatedSymbol(f_strTickerAlias),
                f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress,
                f_strWebTemplateAddress, f_strUpdatedTick, f_nShowVolume, f_nDelay, f_nExcelPerfVal, f_strFilePath, f_strFromTime,
                f_strToTime, f_strHolidayString, f_strExChange, f_strPerfSymbol, m_strFormula, m_bExcelDataPrivilege);
        return 0;
    }

    /**
     * <b>Load Chart</b>.<br> Loads the chart for the given instrument; the
     * symbol and the ticker alias are used as passed.
     */
    synchronized public int LoadChartInternal(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, String f_strFilePath, String f_strFromTime,
            String f_strToTime, String f_strHolidayString, String f_strExChange, String f_strPerfSymbol, String m_strFormula, boolean m_bExcelDataPrivilege) {

        // Passes -1 as the index. With -1, the title records use the arguments of this call and
        // not the fields, which a later call may have changed by the time a queued Runnable runs.
        LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, f_strSymbol, f_strTickerAlias, f_nDecimals, f_nGMTOffset,
                f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress, f_strWebTemplateAddress,
                f_strUpdatedTick, f_nShowVolume, f_nDelay, f_nExcelPerfVal, -1, f_strFilePath, f_strFromTime, f_strToTime,
                f_strHolidayString, f_strExChange, f_strPerfSymbol, m_strFormula, m_bExcelDataPrivilege);
        return 0;
    }

    /**
     * <b>Load Chart</b>.<br> Loads the chart for the given instrument with a
     * template string after removing operator characters from the symbol and
     * the ticker alias.
     */
    synchronized public int LoadChart(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, String f_strTemplateString, int f_nExcelPerfVal, String f_strFilePath,
            String f_strFromTime, String f_strToTime, String f_strHolidayString, String f_strExChange, String f_strPerfSymbol, int f_nIndex, boolean m_bExcelDataPrivilege) {
        // Goes to the private template overload, which builds the chart with the template, or,
        // like the other LoadChart, adds a comparison when a chart exists.
        LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, getUpdatedSymbol(f_strSymbol), getUpdatedSymbol(f_strTickerAlias),
                f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress, f_strWebTemplateAddress,
                f_strUpdatedTick, f_nShowVolume, f_nDelay, f_strTemplateString, f_nExcelPerfVal, f_strFilePath, f_strFromTime,
                f_strToTime, f_strHolidayString, f_strExChange, f_strPerfSymbol, m_bExcelDataPrivilege);
        return 0;
    }

    /**
     * Loads the first instrument of the chart, or queues a comparison when the chart already holds
     * one. Each load builds an InstrumentConfiguration, adds it to the shared fetcher, records it
     * under each split search key and reports it to the page as a semicolon record in
     * document.title. A search key that is already loaded makes the call return 0 without doing
     * anything else.
     */
    public synchronized int LoadChart1(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, int f_nIndex, String f_strFilePath,
            String f_strFromTime, String f_strToTime, String f_strHolidayString, String f_strExChange,
            String f_strPerfSymbol, String m_strFormula, boolean m_bExcelDataPrivilege) {
        // These fields are overwritten before the duplicate check. A duplicate call therefore
        // still changes the symbol, the formula and the other fields that the template overload
        // and the deferred Runnable read later.
        this.m_strExChange = f_strExChange;
        this.m_strPerfSymbol = f_strPerfSymbol;
        this.m_strSearchKey = f_strSearchKey;
        // Throws a NullPointerException for a null symbol. Upper-casing also turns a "<symbol>"
        // marker into "<SYMBOL>", so the split below still finds it.
        this.m_strSymbol = f_strSymbol.toUpperCase();
        m_strPerfSearchKey = f_strSearchKey;
        m_strFullSymbol = m_strSymbol;
        m_nShowVol = f_nShowVolume;
        this.m_strFormula = m_strFormula;
        // Reuses the chart made by init. After Terminate has nulled it, a new TGraph is made here
        // with the same MinMaxClass.
        if (m_objMainFrameClass == null) {
            m_objMainFrameClass = new TGraph();
            m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
            m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
        }
        // Applied on every call, duplicates included, so the most recent call decides the Excel
        // data privilege of the whole chart.
        m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
        // The duplicate guard: a search key already present sends the call to the else branch,
        // which clears the drop flag and returns 0.
        if (!m_objSemicolonStringForLoadChartHash.containsKey(m_strSearchKey)) {
            // The stored record has 18 fields, from the key to the holiday string. Its text is not
            // read back anywhere in this class.
            String l_strData = f_strKey
                    + ";" + f_strITChartsUser
                    + ";" + m_strSearchKey
                    + ";" + m_strSymbol
                    + ";" + f_strTickerAlias
                    + ";" + f_nDecimals
                    + ";" + f_nGMTOffset
                    + ";" + f_nScripOpenTime
                    + ";" + f_nScripCloseTime
                    + ";" + f_nBufferCapacity
                    + ";" + f_strWebAddress
                    + ";" + f_strWebTemplateAddress
                    + ";" + f_strUpdatedTick
                    + ";" + String.valueOf(m_nShowVol)
                    + ";" + String.valueOf(f_nDelay)
                    + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString;
            m_objSemicolonStringForLoadChartHash.put(m_strSearchKey, l_strData);
            // Maps the formula to its search key inside the chart. A later load with the same
            // formula replaces the earlier key, because Hashtable.put overwrites.
            m_objMainFrameClass.m_objFormulaAndKeyStoreHash.put(this.m_strFormula, m_strSearchKey);
            // One fetcher serves every instrument in this chart and is created for its first load.
            if (m_objChartDataFetcher == null) {
                m_objChartDataFetcher = new PerfChartDataFetcher(m_objMainFrameClass);
            }
            try {
                // A count of 1 or more means a first chart exists, so this load becomes a
                // comparison. A count of 0 falls through to the first-chart path below.
                if (null != m_objMainFrameClass && m_nComparasionChartCount >= 1) {
                    final String m_strSearchKey = this.m_strSearchKey;
                    final String m_strSymbol = this.m_strSymbol;
                    final int m_nShowVol = this.m_nShowVol;
                    final String m_strExChange = this.m_strExChange;
                    final String m_strPerfSymbol = this.m_strPerfSymbol;
                    final String m_strPerfSearchKey = this.m_strPerfSearchKey;
                    final String m_strFullSymbol = this.m_strFullSymbol;
                    final boolean l_bDropEventFlag = this.m_bDropEventFlag;
                    try {
                        // The chart already holds at least one instrument, so the comparison is
                        // queued on the event thread. The Runnable uses copies of m_strSearchKey,
                        // m_strSymbol, the other fields and the drop flag taken just above, so a
                        // second LoadChart1 call made before it runs does not change what it
                        // adds.
                        SwingUtilities.invokeLater(new Runnable() {

                            @Override
                            public void run() {
                                // If the first chart has not finished on the event thread when
                                // this runs, the Runnable does nothing.
                                if (m_bIsCompleted) {
                                    // The count rises when the Runnable runs, not when the call is
                                    // made. This path does not compare the count with the maximum;
                                    // it only passes both values to the chart.
                                    m_nComparasionChartCount++;
                                    m_objMainFrameClass.setCustomFormulaCount(m_nMaxComparasionChartAllowed, m_nComparasionChartCount);
                                    m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
                                            m_strSearchKey.trim(), m_strSymbol.trim(),
                                            f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset,
                                            f_nScripOpenTime, f_nScripCloseTime, m_nShowVol, 1.0F,
                                            f_strWebAddress, f_strFromTime, f_strToTime,
                                            f_strHolidayString, m_strExChange, m_strPerfSymbol, m_strFormula, m_strPerfSearchKey, m_strFullSymbol);
                                    if (f_nIndex == -1) {
                                        m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
                                                m_strSearchKey.trim(), m_strSymbol.trim(),
                                                f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset,
                                                f_nScripOpenTime, f_nScripCloseTime, m_nShowVol, 1.0F,
                                                f_strWebAddress, f_strFromTime, f_strToTime,
                                                f_strHolidayString, m_strExChange, m_strPerfSymbol, m_strFormula, m_strPerfSearchKey, m_strFullSymbol);
                                    }
                                    // Order matters here: the instrument is added to the fetcher,
                                    // the fetcher gets its expression, and only then does the
                                    // chart compare it, so the chart's comparison finds the feed
                                    // already registered.
                                    m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
                                    m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, m_objMainFrameClass);
                                    m_objChartDataFetcher.setExpression(m_objInstrumentConfiguration.m_strFormula, m_strSearchKey, m_strSymbol);
                                    CompareSecurity(m_objInstrumentConfiguration, f_nDelay, f_nBufferCapacity, f_strWebAddress, f_strExChange, f_strPerfSymbol);
                                    // A compound key is split on its markers. For example, search
                                    // key "A<KEY>B" with symbol "X<SYMBOL>Y" stores A with symbol
                                    // X and B with symbol Y. A symbol with fewer parts than the
                                    // key throws ArrayIndexOutOfBoundsException.
                                    if (m_strSearchKey.indexOf("<KEY>") != -1) {
                                        String[] l_strSearchKey = m_strSearchKey.split("<KEY>");
                                        String[] strVal = m_strSymbol.split("<SYMBOL>");
                                        for (int i = 0; i < l_strSearchKey.length; i++) {
                                            InstrumentConfiguration f_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
                                            f_objInstrumentConfiguration.m_strInstrumentID = l_strSearchKey[i];
                                            f_objInstrumentConfiguration.m_strSymbol = strVal[i];
                                            f_objInstrumentConfiguration.m_strFormula = m_objInstrumentConfiguration.m_strFormula;
                                            f_objInstrumentConfiguration.m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey;
                                            f_objInstrumentConfiguration.m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol;
                                            f_objInstrumentConfiguration.m_strPerfSymbol = m_objInstrumentConfiguration.m_strPerfSymbol;
                                            m_objInstrumentConfigurationHash.put(l_strSearchKey[i], f_objInstrumentConfiguration);
                                        }
                                    } else {
                                        m_objInstrumentConfigurationHash.put(f_strSearchKey, m_objInstrumentConfiguration);
                                    }
                                    // Non-drop format: 25 fields, with -1 and 0 after the delay,
                                    // and 0 in the slot after the Excel value. The -1 index
                                    // variant below rebuilds the same layout from this call's
                                    // arguments.
                                    if (!l_bDropEventFlag && null != m_objJSObject) {
                                        String l_strData = f_strKey
                                                + ";" + f_strITChartsUser
                                                + ";" + m_strSearchKey
                                                + ";" + m_strSymbol
                                                + ";" + f_strTickerAlias
                                                + ";" + f_nDecimals
                                                + ";" + f_nGMTOffset
                                                + ";" + f_nScripOpenTime
                                                + ";" + f_nScripCloseTime
                                                + ";" + f_nBufferCapacity
                                                + ";" + f_strWebAddress
                                                + ";" + f_strWebTemplateAddress
                                                + ";" + f_strUpdatedTick
                                                + ";" + m_nShowVol
                                                + ";" + f_nDelay
                                                + ";" + -1
                                                + ";" + 0
                                                + ";" + f_nExcelPerfVal
                                                + ";" + 0
                                                + ";" + f_strFilePath
                                                + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                                + ";" + f_strPerfSymbol;
                                        if (f_nIndex == -1) {
                                            l_strData = f_strKey
                                                    + ";" + f_strITChartsUser
                                                    + ";" + f_strSearchKey
                                                    + ";" + f_strSymbol.toUpperCase()
                                                    + ";" + f_strTickerAlias
                                                    + ";" + f_nDecimals
                                                    + ";" + f_nGMTOffset
                                                    + ";" + f_nScripOpenTime
                                                    + ";" + f_nScripCloseTime
                                                    + ";" + f_nBufferCapacity
                                                    + ";" + f_strWebAddress
                                                    + ";" + f_strWebTemplateAddress
                                                    + ";" + f_strUpdatedTick
                                                    + ";" + f_nShowVolume
                                                    + ";" + f_nDelay
                                                    + ";" + -1
                                                    + ";" + 0
                                                    + ";" + f_nExcelPerfVal
                                                    + ";" + 0
                                                    + ";" + f_strFilePath
                                                    + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                                    + ";" + f_strPerfSymbol;
                                        }
                                        // Escaped with "---" in place of backslashes, as in
                                        // LoadChartInDrop.
                                        l_strData = l_strData.replace("\\", "---");
                                        m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
                                        try {
                                            // This sleep runs on the event dispatch thread, which
                                            // handles no other Swing events for that second.
                                            Thread.sleep(1000);
                                        } catch (InterruptedException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // Drop format: identical to the non-drop layout except that
                                    // m_nContractType replaces the 0 after the Excel value.
                                    if (l_bDropEventFlag && null != m_objJSObject) {
                                        String l_strData = f_strKey
                                                + ";" + f_strITChartsUser
                                                + ";" + m_strSearchKey
                                                + ";" + m_strSymbol
                                                + ";" + f_strTickerAlias
                                                + ";" + f_nDecimals
                                                + ";" + f_nGMTOffset
                                                + ";" + f_nScripOpenTime
                                                + ";" + f_nScripCloseTime
                                                + ";" + f_nBufferCapacity
                                                + ";" + f_strWebAddress
                                                + ";" + f_strWebTemplateAddress
                                                + ";" + f_strUpdatedTick
                                                + ";" + f_nShowVolume
                                                + ";" + f_nDelay
                                                + ";" + -1
                                                + ";" + 0
                                                + ";" + f_nExcelPerfVal
                                                + ";" + m_nContractType
                                                + ";" + f_strFilePath
                                                + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                                + ";" + f_strPerfSymbol;
                                        if (f_nIndex == -1) {
                                            l_strData = f_strKey
                                                    + ";" + f_strITChartsUser
                                                    + ";" + f_strSearchKey
                                                    + ";" + f_strSymbol.toUpperCase()
                                                    + ";" + f_strTickerAlias
                                                    + ";" + f_nDecimals
                                                    + ";" + f_nGMTOffset
                                                    + ";" + f_nScripOpenTime
                                                    + ";" + f_nScripCloseTime
                                                    + ";" + f_nBufferCapacity
                                                    + ";" + f_strWebAddress
                                                    + ";" + f_strWebTemplateAddress
                                                    + ";" + f_strUpdatedTick
                                                    + ";" + f_nShowVolume
                                                    + ";" + f_nDelay
                                                    + ";" + -1
                                                    + ";" + 0
                                                    + ";" + f_nExcelPerfVal
                                                    + ";" + m_nContractType
                                                    + ";" + f_strFilePath
                                                    + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                                    + ";" + f_strPerfSymbol;
                                        }
                                        l_strData = l_strData.replace("\\", "---");
                                        m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception ex) {
                        // Reached only if queuing itself throws. The drop flag is cleared and -1
                        // is returned, while the search key stays in the semicolon hash.
                        m_bDropEventFlag = false;
                        return -1;
                    }
                    // The flag is cleared as soon as the work is queued. The queued Runnable uses
                    // the copy taken before queuing, so a dropped comparison still sends the drop
                    // title format.
                    m_bDropEventFlag = false;
                    return 0;
                }
                // First-chart path: the count goes from 0 to 1 synchronously here, so any
                // LoadChart1 call after this returns takes the comparison branch.
                m_nComparasionChartCount++;
                m_objMainFrameClass.setCustomFormulaCount(m_nMaxComparasionChartAllowed, m_nComparasionChartCount);
                // 0 posts the message and 1 sends it, per the existing comment; the value comes
                // from isDataWindowAllowed. The object is made once and then reused.
                if (m_objCommonWindowSend == null && m_bShowdataWindow) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);//0 for post message send and 1 for windows message send.
                }
                // Creates Scrip Details 
                m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
                        m_strSearchKey.trim(), m_strSymbol.trim(),
                        f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset,
                        f_nScripOpenTime, f_nScripCloseTime, m_nShowVol, 1.0F,
                        f_strWebAddress, f_strFromTime, f_strToTime, f_strHolidayString, m_strExChange, m_strPerfSymbol, this.m_strFormula, m_strPerfSearchKey, m_strFullSymbol);
                

                // Create the Chart components
                m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
                m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, m_objMainFrameClass);
                m_objChartDataFetcher.setExpression(m_objInstrumentConfiguration.m_strFormula, m_strSearchKey, m_strSymbol);
                // The test reads the argument but the split uses the field; they hold the same
                // value. The upper-cased symbol is the one split on "<SYMBOL>".
                if (f_strSearchKey.indexOf("<KEY>") != -1) {
                    String[] l_strSearchKey = m_strSearchKey.split("<KEY>");
                    String[] strVal = m_strSymbol.split("<SYMBOL>");
                    for (int i = 0; i < l_strSearchKey.length; i++) {
                        InstrumentConfiguration f_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
                        f_objInstrumentConfiguration.m_strInstrumentID = l_strSearchKey[i];
                        f_objInstrumentConfiguration.m_strSymbol = strVal[i];
                        f_objInstrumentConfiguration.m_strFormula = m_objInstrumentConfiguration.m_strFormula;
                        f_objInstrumentConfiguration.m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey;
                        f_objInstrumentConfiguration.m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol;
                        f_objInstrumentConfiguration.m_strPerfSymbol = m_objInstrumentConfiguration.m_strPerfSymbol;
                        m_objInstrumentConfigurationHash.put(l_strSearchKey[i], f_objInstrumentConfiguration);
                    }
                } else {
                    m_objInstrumentConfigurationHash.put(m_strSearchKey, m_objInstrumentConfiguration);
                }
                // Application ID, Excel value, file path and size are set before initChart, so the
                // chart has them when it first lays itself out.
                m_objMainFrameClass.setApplicationID(m_nApplicationID);
                m_objMainFrameClass.excelPerfVal(f_nExcelPerfVal);
                m_objMainFrameClass.setDefaultFilePath(f_strFilePath);
                m_objMainFrameClass.setSize(getWidth(), getHeight());
                // Swing components must be changed on the event thread. When the call is already
                // on it the chart is built inline; otherwise the same steps are queued with
                // invokeLater.
                if (SwingUtilities.isEventDispatchThread()) {
                    m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, null, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.PERFORMANCECHARTTYPE, this, m_objCommonWindowSend);
                    getContentPane().add(m_objMainFrameClass);
                    m_objMainFrameClass.validate();
                    // A non-empty template string is loaded after initChart has run and the chart
                    // has been added to the content pane.
                    if (null != m_strTemplateString && !m_strTemplateString.equalsIgnoreCase("")) {
                        m_objMainFrameClass.loadTemplateFromString(m_strTemplateString);
                    }
                    m_objMainFrameClass.setVisible(true);
                    validate();
                    // From this point, queued comparison Runnables accept new instruments.
                    m_bIsCompleted = true;
                    // The inline path reads the fields at this moment. With index -1 the record is
                    // rebuilt from the arguments, which hold the same values here.
                    if (!m_bDropEventFlag && null != m_objJSObject) {
                        String l_strTitleData = f_strKey
                                + ";" + f_strITChartsUser
                                + ";" + m_strSearchKey
                                + ";" + m_strSymbol
                                + ";" + f_strTickerAlias
                                + ";" + f_nDecimals
                                + ";" + f_nGMTOffset
                                + ";" + f_nScripOpenTime
                                + ";" + f_nScripCloseTime
                                + ";" + f_nBufferCapacity
                                + ";" + f_strWebAddress
                                + ";" + f_strWebTemplateAddress
                                + ";" + f_strUpdatedTick
                                + ";" + m_nShowVol
                                + ";" + f_nDelay
                                + ";" + -1
                                + ";" + 0
                                + ";" + f_nExcelPerfVal
                                + ";" + 0
                                + ";" + f_strFilePath
                                + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                + ";" + f_strPerfSymbol;
                        if (f_nIndex == -1) {
                            l_strTitleData = f_strKey
                                    + ";" + f_strITChartsUser
                                    + ";" + f_strSearchKey
                                    + ";" + f_strSymbol.toUpperCase()
                                    + ";" + f_strTickerAlias
                                    + ";" + f_nDecimals
                                    + ";" + f_nGMTOffset
                                    + ";" + f_nScripOpenTime
                                    + ";" + f_nScripCloseTime
                                    + ";" + f_nBufferCapacity
                                    + ";" + f_strWebAddress
                                    + ";" + f_strWebTemplateAddress
                                    + ";" + f_strUpdatedTick
                                    + ";" + f_nShowVolume
                                    + ";" + f_nDelay
                                    + ";" + -1
                                    + ";" + 0
                                    + ";" + f_nExcelPerfVal
                                    + ";" + 0
                                    + ";" + f_strFilePath
                                    + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                    + ";" + f_strPerfSymbol;
                        }
                        l_strTitleData = l_strTitleData.replace("\\", "---");
                        m_objJSObject.eval("document.title=\"" + escapeJs(l_strTitleData) + "\";");
                        // An interrupt here throws InterruptedException into the outer catch,
                        // which returns -1 and skips setting m_bIsLoadChart even though the chart
                        // is already shown.
                        Thread.sleep(1000);
                    }
                    if (m_bDropEventFlag && null != m_objJSObject) {
                        String l_strTitleData = f_strKey
                                + ";" + f_strITChartsUser
                                + ";" + m_strSearchKey
                                + ";" + m_strSymbol
                                + ";" + f_strTickerAlias
                                + ";" + f_nDecimals
                                + ";" + f_nGMTOffset
                                + ";" + f_nScripOpenTime
                                + ";" + f_nScripCloseTime
                                + ";" + f_nBufferCapacity
                                + ";" + f_strWebAddress
                                + ";" + f_strWebTemplateAddress
                                + ";" + f_strUpdatedTick
                                + ";" + f_nShowVolume
                                + ";" + f_nDelay
                                + ";" + -1
                                + ";" + 0
                                + ";" + f_nExcelPerfVal
                                + ";" + m_nContractType
                                + ";" + f_strFilePath
                                + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                + ";" + f_strPerfSymbol;
                        if (f_nIndex == -1) {
                            l_strTitleData = f_strKey
                                    + ";" + f_strITChartsUser
                                    + ";" + f_strSearchKey
                                    + ";" + f_strSymbol.toUpperCase()
                                    + ";" + f_strTickerAlias
                                    + ";" + f_nDecimals
                                    + ";" + f_nGMTOffset
                                    + ";" + f_nScripOpenTime
                                    + ";" + f_nScripCloseTime
                                    + ";" + f_nBufferCapacity
                                    + ";" + f_strWebAddress
                                    + ";" + f_strWebTemplateAddress
                                    + ";" + f_strUpdatedTick
                                    + ";" + f_nShowVolume
                                    + ";" + f_nDelay
                                    + ";" + -1
                                    + ";" + 0
                                    + ";" + f_nExcelPerfVal
                                    + ";" + m_nContractType
                                    + ";" + f_strFilePath
                                    + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                    + ";" + f_strPerfSymbol;
                        }
                        l_strTitleData = l_strTitleData.replace("\\", "---");
                        m_objJSObject.eval("document.title=\"" + escapeJs(l_strTitleData) + "\";");
                        Thread.sleep(1000);
                    }
                    // Clears the drop flag only after the title format has been chosen, so one
                    // drop affects exactly this load.
                    m_bDropEventFlag = false;
                } else {
                    // Deferred path: this Runnable reads m_strSearchKey, the drop flag and the
                    // other fields when it runs, not when it was queued. Only the -1 index records
                    // use values captured from this call.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, null, m_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.PERFORMANCECHARTTYPE, PerformanceTickerPlantChartApplet.this, m_objCommonWindowSend);
                            getContentPane().add(m_objMainFrameClass);
                            m_objMainFrameClass.validate();
                            if (null != m_strTemplateString && !m_strTemplateString.equalsIgnoreCase("")) {
                                m_objMainFrameClass.loadTemplateFromString(m_strTemplateString);
                            }
                            m_objMainFrameClass.setVisible(true);
                            validate();
                            m_bIsCompleted = true;
                            if (!m_bDropEventFlag && null != m_objJSObject) {
                                String l_strData = f_strKey
                                        + ";" + f_strITChartsUser
                                        + ";" + m_strSearchKey
                                        + ";" + m_strSymbol
                                        + ";" + f_strTickerAlias
                                        + ";" + f_nDecimals
                                        + ";" + f_nGMTOffset
                                        + ";" + f_nScripOpenTime
                                        + ";" + f_nScripCloseTime
                                        + ";" + f_nBufferCapacity
                                        + ";" + f_strWebAddress
                                        + ";" + f_strWebTemplateAddress
                                        + ";" + f_strUpdatedTick
                                        + ";" + m_nShowVol
                                        + ";" + f_nDelay
                                        + ";" + -1
                                        + ";" + 0
                                        + ";" + f_nExcelPerfVal
                                        + ";" + 0
                                        + ";" + f_strFilePath
                                        + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                        + ";" + f_strPerfSymbol;
                                if (f_nIndex == -1) {
                                    l_strData = f_strKey
                                            + ";" + f_strITChartsUser
                                            + ";" + f_strSearchKey
                                            + ";" + f_strSymbol.toUpperCase()
                                            + ";" + f_strTickerAlias
                                            + ";" + f_nDecimals
                                            + ";" + f_nGMTOffset
                                            + ";" + f_nScripOpenTime
                                            + ";" + f_nScripCloseTime
                                            + ";" + f_nBufferCapacity
                                            + ";" + f_strWebAddress
                                            + ";" + f_strWebTemplateAddress
                                            + ";" + f_strUpdatedTick
                                            + ";" + f_nShowVolume
                                            + ";" + f_nDelay
                                            + ";" + -1
                                            + ";" + 0
                                            + ";" + f_nExcelPerfVal
                                            + ";" + 0
                                            + ";" + f_strFilePath
                                            + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                            + ";" + f_strPerfSymbol;
                                }
                                l_strData = l_strData.replace("\\", "---");
                                m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if (m_bDropEventFlag && null != m_objJSObject) {
                                String l_strData = f_strKey
                                        + ";" + f_strITChartsUser
                                        + ";" + m_strSearchKey
                                        + ";" + m_strSymbol
                                        + ";" + f_strTickerAlias
                                        + ";" + f_nDecimals
                                        + ";" + f_nGMTOffset
                                        + ";" + f_nScripOpenTime
                                        + ";" + f_nScripCloseTime
                                        + ";" + f_nBufferCapacity
                                        + ";" + f_strWebAddress
                                        + ";" + f_strWebTemplateAddress
                                        + ";" + f_strUpdatedTick
                                        + ";" + f_nShowVolume
                                        + ";" + f_nDelay
                                        + ";" + -1
                                        + ";" + 0
                                        + ";" + f_nExcelPerfVal
                                        + ";" + m_nContractType
                                        + ";" + f_strFilePath
                                        + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                        + ";" + f_strPerfSymbol;
                                if (f_nIndex == -1) {
                                    l_strData = f_strKey
                                            + ";" + f_strITChartsUser
                                            + ";" + f_strSearchKey
                                            + ";" + f_strSymbol.toUpperCase()
                                            + ";" + f_strTickerAlias
                                            + ";" + f_nDecimals
                                            + ";" + f_nGMTOffset
                                            + ";" + f_nScripOpenTime
                                            + ";" + f_nScripCloseTime
                                            + ";" + f_nBufferCapacity
                                            + ";" + f_strWebAddress
                                            + ";" + f_strWebTemplateAddress
                                            + ";" + f_strUpdatedTick
                                            + ";" + f_nShowVolume
                                            + ";" + f_nDelay
                                            + ";" + -1
                                            + ";" + 0
                                            + ";" + f_nExcelPerfVal
                                            + ";" + m_nContractType
                                            + ";" + f_strFilePath
                                            + ";" + f_strFromTime + ";" + f_strToTime + ";" + f_strHolidayString + ";" + f_strExChange
                                            + ";" + f_strPerfSymbol;
                                }
                                l_strData = l_strData.replace("\\", "---");
                                m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // On the deferred path the drop flag stays raised until this line, so
                            // a drop made before the Runnable runs still selects the drop format.
                            m_bDropEventFlag = false;
                        }
                    });
                }
                // Set at call time, before a deferred initChart has run, so isChartLoaded can
                // report 0 while the chart is still being built.
                m_bIsLoadChart = true;
            } catch (Exception loadChartExc) {
                loadChartExc.printStackTrace();
                m_bDropEventFlag = false;
                return -1;
            }
        } else {
            m_bDropEventFlag = false;
            return 0;
        }
        return 0;
    }

    /**
     * Template variant of the load. Unlike the formula variant, it adds nothing to the semicolon
     * hash, does not set the fetcher expression and writes no titles. It also does not check for
     * duplicate keys, so repeating a key adds that instrument again.
     */
    private synchronized int LoadChart1(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, String f_strTemplateString, int f_nExcelPerfVal, String f_strFilePath,
            String f_strFromTime, String f_strToTime, String f_strHolidayString, String f_strExChange,
            String f_strPerfSymbol, boolean m_bExcelDataPrivilege) {
        try {
            // A fresh chart and a fresh fetcher are made only when no instrument is loaded yet.
            // Otherwise the existing chart and fetcher are kept for the comparison below.
            if (null == m_objMainFrameClass || m_nComparasionChartCount < 1) {
                m_objMainFrameClass = new TGraph();
                m_objMainFrameClass.m_bIsExportToExcel = m_bIsExportToExcel;
                m_objMainFrameClass.m_bExcelDataPrivilege = m_bExcelDataPrivilege;
                m_objMainFrameClass.setMinMaxObject(m_objMinMaxClass);
                m_objChartDataFetcher = new PerfChartDataFetcher(m_objMainFrameClass);
            }

            // After the block above the chart is never null, so this test reduces to count < 1 and
            // makes the same choice as the previous test.
            if (null == m_objMainFrameClass || m_nComparasionChartCount < 1) {
                if (m_objCommonWindowSend == null && m_bShowdataWindow) {
                    m_objCommonWindowSend = new CWindowDataSend(m_nPostMsgORSendMsg);//0 for post message send and 1 for windows message send.
                }
                m_objMainFrameClass.setVersion(1);
                m_nComparasionChartCount++;
                m_objMainFrameClass.setCustomFormulaCount(m_nMaxComparasionChartAllowed, m_nComparasionChartCount);
                // The show-volume flag, perf symbol, formula, perf search key and full symbol come
                // from fields last set by the formula LoadChart1, or from their initial values,
                // not from this call's f_nShowVolume.
                m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
                        f_strSearchKey.trim(), f_strSymbol.trim(),
                        f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset,
                        f_nScripOpenTime, f_nScripCloseTime, m_nShowVol, 1.0F,
                        f_strWebAddress, f_strFromTime, f_strToTime, f_strHolidayString, f_strExChange, m_strPerfSymbol, m_strFormula, m_strPerfSearchKey, m_strFullSymbol);
                m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
                m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, m_objMainFrameClass);
                // The symbol is not upper-cased here, so it must use exactly "<SYMBOL>". Unlike
                // the formula variant, each split copy also keeps the exchange taken from the
                // configuration.
                if (f_strSearchKey.indexOf("<KEY>") != -1) {
                    String[] l_strSearchKey = f_strSearchKey.split("<KEY>");
                    String[] strVal = f_strSymbol.split("<SYMBOL>");
                    for (int i = 0; i < l_strSearchKey.length; i++) {
                        InstrumentConfiguration f_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
                        f_objInstrumentConfiguration.m_strInstrumentID = l_strSearchKey[i];
                        f_objInstrumentConfiguration.m_strSymbol = strVal[i];
                        f_objInstrumentConfiguration.m_strFormula = m_objInstrumentConfiguration.m_strFormula;
                        f_objInstrumentConfiguration.m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol;
                        f_objInstrumentConfiguration.m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey;
                        f_objInstrumentConfiguration.m_strExChange = m_objInstrumentConfiguration.m_strExChange;
                        f_objInstrumentConfiguration.m_strPerfSymbol = m_objInstrumentConfiguration.m_strPerfSymbol;
                        m_objInstrumentConfigurationHash.put(l_strSearchKey[i], f_objInstrumentConfiguration);
                    }
                } else {
                    m_objInstrumentConfigurationHash.put(f_strSearchKey, m_objInstrumentConfiguration);
                }

                m_objMainFrameClass.setApplicationID(m_nApplicationID);
                m_objMainFrameClass.excelPerfVal(f_nExcelPerfVal);
                m_objMainFrameClass.setDefaultFilePath(f_strFilePath);
                m_objMainFrameClass.setSize(getWidth(), getHeight());
                // Same inline-or-queued choice as the formula variant. The template is trimmed and
                // loaded only when non-blank.
                if (SwingUtilities.isEventDispatchThread()) {
                    m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, null, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.PERFORMANCECHARTTYPE, this, m_objCommonWindowSend);
                    getContentPane().add(m_objMainFrameClass);
                    m_objMainFrameClass.validate();
                    if (f_strTemplateString != null && f_strTemplateString.trim().length() > 0) {
                        m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                    }
                    m_objMainFrameClass.setVisible(true);
                    validate();
                    m_bIsCompleted = true;
                } else {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            m_objMainFrameClass.initChart(m_objChartDataFetcher, m_objChartUtils, null, f_strTemplateString.trim(), m_objInstrumentConfiguration, GalneTecConstants.PERFORMANCECHARTTYPE, PerformanceTickerPlantChartApplet.this, m_objCommonWindowSend);
                            getContentPane().add(m_objMainFrameClass);
                            m_objMainFrameClass.validate();
                            if (f_strTemplateString != null && f_strTemplateString.trim().length() > 0) {
                                m_objMainFrameClass.loadTemplateFromString(f_strTemplateString.trim());
                            }
                            m_objMainFrameClass.setVisible(true);
                            validate();
                            m_bIsCompleted = true;
                        }
                    });
                }
                // Set at call time, before any queued initChart has run.
                m_bIsLoadChart = true;
                return 0;
            } else {
                // Comparison: the Runnable adds the instrument only when the first chart has
                // completed, and then calls CompareSecurity right after adding it to the fetcher.
                try {
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            if (m_bIsCompleted) {
                                m_nComparasionChartCount++;
                                m_objMainFrameClass.setCustomFormulaCount(m_nMaxComparasionChartAllowed, m_nComparasionChartCount);
                                m_objInstrumentConfiguration = new InstrumentConfiguration(f_strKey.trim(),
                                        f_strSearchKey.trim(), f_strSymbol.trim(),
                                        f_strTickerAlias.trim(), f_nDecimals, f_nGMTOffset,
                                        f_nScripOpenTime, f_nScripCloseTime, m_nShowVol, 1.0F,
                                        f_strWebAddress, f_strFromTime, f_strToTime, f_strHolidayString, f_strExChange, m_strPerfSymbol, m_strFormula, m_strPerfSearchKey, m_strFullSymbol);
                                m_objChartUtils = new ChartUtils(m_objMainFrameClass, m_objInstrumentConfiguration);
                                m_objChartDataFetcher.addInstrument(m_objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, m_objMainFrameClass);
                                CompareSecurity(m_objInstrumentConfiguration, f_nDelay, f_nBufferCapacity, f_strWebAddress, f_strExChange, f_strPerfSymbol);
                                if (f_strSearchKey.indexOf("<KEY>") != -1) {
                                    String[] l_strSearchKey = f_strSearchKey.split("<KEY>");
                                    String[] strVal = f_strSymbol.split("<SYMBOL>");
                                    for (int i = 0; i < l_strSearchKey.length; i++) {
                                        InstrumentConfiguration f_objInstrumentConfiguration = new InstrumentConfiguration(m_objInstrumentConfiguration);
                                        f_objInstrumentConfiguration.m_strInstrumentID = l_strSearchKey[i];
                                        f_objInstrumentConfiguration.m_strSymbol = strVal[i];
                                        f_objInstrumentConfiguration.m_strFormula = m_objInstrumentConfiguration.m_strFormula;
                                        f_objInstrumentConfiguration.m_strPerfSearchKey = m_objInstrumentConfiguration.m_strPerfSearchKey;
                                        f_objInstrumentConfiguration.m_strFullSymbol = m_objInstrumentConfiguration.m_strFullSymbol;
                                        f_objInstrumentConfiguration.m_strExChange = m_objInstrumentConfiguration.m_strExChange;
                                        f_objInstrumentConfiguration.m_strPerfSymbol = m_objInstrumentConfiguration.m_strPerfSymbol;
                                        m_objInstrumentConfigurationHash.put(l_strSearchKey[i], f_objInstrumentConfiguration);
                                    }
                                } else {
                                    m_objInstrumentConfigurationHash.put(f_strSearchKey, m_objInstrumentConfiguration);
                                }
                            }
                        }
                    });
                } catch (Exception loadChartExc) {
                    return -1;
                }
                return 0;
            }
        } catch (Exception loadChartExc) {
            loadChartExc.printStackTrace();
            return -1;
        }
    }

    /**
     * Passes the configuration and the feed settings to the chart. With no chart it does nothing,
     * and any exception is printed and not returned.
     */
    synchronized public void CompareSecurity(InstrumentConfiguration f_objInstrumentConfiguration, int f_nDelay, int f_nBufferCapacity, String f_strWebAddress, String f_strExChange, String f_strPerfSymbol) {
        try {
            if (m_objMainFrameClass != null) {
                m_objMainFrameClass.compareSecurity(f_objInstrumentConfiguration, f_nDelay, f_nBufferCapacity, f_strWebAddress, f_strExChange, f_strPerfSymbol);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * <b>LoadChartEOD</b>.<br> Loads an EOD chart after removing operator
     * characters from the symbol and the ticker alias.
     */
    synchronized public int LoadChartEOD(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, int f_nContractType, String f_strFilePath) {

        LoadChartInternalEOD(f_strKey, f_strITChartsUser, f_strSearchKey, getUpdatedSymbol(f_strSymbol), getUpdatedSymbol(f_strTickerAlias),
                f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress,
                f_strWebTemplateAddress, f_strUpdatedTick, f_nShowVolume, f_nDelay, f_nExcelPerfVal, f_nContractType, f_strFilePath);
        return 0;
    }

    /**
     * Refuses the load once the count reaches the cap; for example, with a cap of 3 and 3
     * instruments loaded it returns at once. Both branches return 0, so a caller cannot tell a
     * refused load from an accepted one.
     */
    synchronized public int LoadChartInternalEOD(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, int f_nContractType, String f_strFilePath) {

        if (m_nComparasionChartCount >= m_nMaxComparasionChartAllowed) {
            return 0;
        } else {
            LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, f_strSymbol, f_strTickerAlias, f_nDecimals,
                    f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress, f_strWebTemplateAddress,
                    f_strUpdatedTick, f_nShowVolume, f_nDelay, f_nExcelPerfVal, 0, f_nContractType, f_strFilePath);
            return 0;
        }
    }

    /**
     * <b>Load EOD Chart for History Data.</b><br> Loads an EOD chart with a
     * template string after removing operator characters from the symbol and
     * the ticker alias.
     */
    synchronized public int LoadChartEOD(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, String f_strTemplateString, int f_nExcelPerfVal, int f_nIndex, String f_strFilePath) {
        System.out.println("EODTPChart......");
        LoadChart1(f_strKey, f_strITChartsUser, f_strSearchKey, getUpdatedSymbol(f_strSymbol), getUpdatedSymbol(f_strTickerAlias),
                f_nDecimals, f_nGMTOffset, f_nScripOpenTime, f_nScripCloseTime, f_nBufferCapacity, f_strWebAddress,
                f_strWebTemplateAddress, f_strUpdatedTick, f_nShowVolume, f_nDelay, f_strTemplateString, f_nExcelPerfVal,
                f_nIndex, f_strFilePath);
        return 0;
    }

    synchronized public int LoadChart1(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, int f_nExcelPerfVal, int f_nIndex, int f_nContractType, String f_strFilePath) {
        return 0;
    }

    private synchronized int LoadChart1(String f_strKey, String f_strITChartsUser, String f_strSearchKey, String f_strSymbol,
            String f_strTickerAlias, int f_nDecimals, int f_nGMTOffset, int f_nScripOpenTime, int f_nScripCloseTime,
            int f_nBufferCapacity, String f_strWebAddress, String f_strWebTemplateAddress, String f_strUpdatedTick,
            int f_nShowVolume, int f_nDelay, String f_strTemplateString, int f_nExcelPerfVal, int f_nIndex, String f_strFilePath) {
        return 0;
    }

    /**
     * Removes the characters - + * / . % ^ & | and ~. For example "NIFTY-I" becomes "NIFTYI" and
     * "A.B/C" becomes "ABC". The markers "<KEY>" and "<SYMBOL>" survive, because < and > are kept.
     * A null argument throws a NullPointerException.
     */
    private String getUpdatedSymbol(String strVal) {
        if (strVal.contains("-")) {
            strVal = strVal.replace("-", "");
        }
        if (strVal.contains("+")) {
            strVal = strVal.replace("+", "");
        }
        if (strVal.contains("*")) {
            strVal = strVal.replace("*", "");
        }
        if (strVal.contains("/")) {
            strVal = strVal.replace("/", "");
        }
        if (strVal.contains(".")) {
            strVal = strVal.replace(".", "");
        }
        if (strVal.contains("%")) {
            strVal = strVal.replace("%", "");
        }
        if (strVal.contains("^")) {
            strVal = strVal.replace("^", "");
        }
        if (strVal.contains("&")) {
            strVal = strVal.replace("&", "");
        }
        if (strVal.contains("|")) {
            strVal = strVal.replace("|", "");
        }
        if (strVal.contains("~")) {
            strVal = strVal.replace("~", "");
        }
        return strVal;
    }

    /**
     * Returns the data status of the chart, or <b>-1</b> when no chart exists.
     *
     */
    public int getDataStatus() {
        if (null == m_objMainFrameClass) {
            return -1;
        }
        return m_objMainFrameClass.getDataStatus();
    }

    /**
     *<b>GetTemplate.</b><br><br>
     *Returns Template String.<br>
     *
     */
    public String getTemplate() {
        if (null == m_objMainFrameClass) {
            return "";
        }
        return m_objMainFrameClass.getTemplateString();
    }

    /**
     * Empties both maps and resets the count but keeps the chart and the fetcher. The next load
     * therefore takes the first-chart path on the existing TGraph, and keys loaded earlier are
     * accepted again.
     */
    public void ClearAllHash() {
        m_objSemicolonStringForLoadChartHash.clear();
        m_objInstrumentConfigurationHash.clear();
        m_nComparasionChartCount = 0;
    }

    /**
     * Records an instrument added from the chart side. A null or empty key is ignored, and a key
     * found in either map is skipped. The count is increased only for a new key.
     */
    public void AddSecurity(String f_strKey, InstrumentConfiguration f_objSymbolDetails) {

        if (f_strKey == null || f_strKey.length() <= 0) {
            return;
        }
        if (!m_objSemicolonStringForLoadChartHash.containsKey(f_strKey) && !m_objInstrumentConfigurationHash.containsKey(f_strKey)) {
            // The value stored is the key itself, not a record; only the key's presence counts as
            // "loaded".
            m_objSemicolonStringForLoadChartHash.put(f_strKey, f_strKey);
            if (f_strKey.indexOf("<KEY>") != -1) {
                String[] l_strSearchKey = f_strKey.split("<KEY>");
                for (int i = 0; i < l_strSearchKey.length; i++) {
                    InstrumentConfiguration f_objsymbol = new InstrumentConfiguration(f_objSymbolDetails);
                    f_objsymbol.m_strInstrumentID = l_strSearchKey[i];
                    f_objsymbol.m_strPerfSearchKey = f_objSymbolDetails.m_strPerfSearchKey;
                    f_objsymbol.m_strFullSymbol = f_objSymbolDetails.m_strFullSymbol;
                    f_objsymbol.m_strPerfSymbol = f_objSymbolDetails.m_strPerfSymbol;
                    f_objsymbol.m_strExChange = f_objSymbolDetails.m_strExChange;
                    // Each split copy keeps the whole, unsplit symbol, unlike the load paths,
                    // which give each part its own symbol.
                    f_objsymbol.m_strSymbol = f_objSymbolDetails.m_strSymbol;
                    f_objsymbol.m_strFormula = f_objSymbolDetails.m_strFormula;
                    m_objInstrumentConfigurationHash.put(l_strSearchKey[i], f_objsymbol);
                }
            } else {
                m_objInstrumentConfigurationHash.put(f_strKey, f_objSymbolDetails);
            }
            // The count skips 4: from 3 it goes to 4 and then straight to 5.
            m_nComparasionChartCount++;
            if (m_nComparasionChartCount == 4) {
                m_nComparasionChartCount += 1;
            }
        }
    }

    /**
     * Removes an instrument from both maps, lowers the count and tells the page. Any exception is
     * printed, and the steps after it are skipped.
     */
    public void DeleteCompareSecurity(String f_strTitle, String f_strKey, String f_strPerfSymbol) {
        try {
            m_objSemicolonStringForLoadChartHash.remove(f_strKey);
            // With no chart this throws a NullPointerException that the catch prints. The
            // semicolon-hash entry has already been removed, but the count is not lowered.
            String l_strPerfSymbol = m_objMainFrameClass.m_strFrontEndDeletedPerfSymbol;
            if (f_strKey.indexOf("<KEY>") != -1) {
                String[] l_strSearchKey = f_strKey.split("<KEY>");
                for (int i = 0; i < l_strSearchKey.length; i++) {
                    m_objInstrumentConfigurationHash.remove(l_strSearchKey[i]);
                }
            } else {
                m_objInstrumentConfigurationHash.remove(f_strKey);
            }
            // The count is lowered for any non-empty key; the maps are not checked first.
            if (!f_strKey.equalsIgnoreCase("") && f_strKey.length() > 0) {
                m_nComparasionChartCount--;
            }
            // The title is written only for application 0 when a window is held. A perf symbol
            // recorded by the chart selects the "DelCompareSec=" message; otherwise the caller's
            // title is sent.
            if (m_nApplicationID == 0 && m_objJSObject != null) {
                if (l_strPerfSymbol != null && !l_strPerfSymbol.equalsIgnoreCase("") && l_strPerfSymbol.length() > 0) {
                    // Example: perf symbol P and key K send "DelCompareSec=P@K". Backslashes in
                    // this message are escaped, not turned into "---".
                    m_objJSObject.eval("document.title=\"" + escapeJs("DelCompareSec=" + l_strPerfSymbol + "@" + f_strKey) + "\";");
                } else {
                    // A null title throws a NullPointerException here, which the catch prints, so
                    // nothing is sent.
                    String l_strData = f_strTitle.replace("\\", "---");
                    if (l_strData != null && !l_strData.equalsIgnoreCase("") && l_strData.length() > 0) {
                        m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * <b>isChartLoaded</b><br><br> Call this function to check whether a
     * chart is loaded. <br>
     * <br> This returns <b>Zero(0)</b> if chart is already loaded or A
     * <b>negative(-1)</b> number is returned.
     *
     */
    public int isChartLoaded() {
        // Reports 0 as soon as a first load has been scheduled, even while a queued initChart has
        // not run yet.
        if (m_bIsLoadChart) {
            return 0;
        }
        return -1;
    }

    public void setDataMenuToApp(String appMenuName, String appMenuValue, int menubarIndex, int subMenuIndex) {
        if (null != m_objMainFrameClass) {
            m_objMainFrameClass.setDataMenuToApplication(appMenuName, appMenuValue, menubarIndex, subMenuIndex);
        }
    }

    /**
     * Passes the path and trade flag to the chart, and does nothing when there is no chart.
     */
    public void getLoadTemplate(String fullPath, boolean tradeFlag) {
        if (m_objMainFrameClass != null) {
            m_objMainFrameClass.commonLoadTemplateMethod(fullPath, tradeFlag);
        }
    }

    /**
     * Builds the symbol, then the first and second elements of the data type, joined by "_". With
     * no chart this throws a NullPointerException.
     */
    public String getFileName() {
        return m_objMainFrameClass.getSymbol() + "_" + m_objMainFrameClass.getTypeOfData()[0] + "_" + m_objMainFrameClass.getTypeOfData()[1];
    }

    public void commonToolBar(String strName) {
        if (m_objMainFrameClass != null) {
            m_objMainFrameClass.CommonToolBar(strName);
        }
    }

    /**
     * Looks up the name in the chart's indicator table. An unknown name passes null to
     * createStudies, because Hashtable.get returns null for a missing key.
     */
    public void createStudie(String strName) {
        if (m_objMainFrameClass != null) {
            m_objMainFrameClass.createStudies(m_objMainFrameClass.m_objIndicatorsClassNameHash.get(strName));
        }
    }

    public void createIndicators(String strName) {
    }

    public boolean CheckAndDownloadData(String f_strDataHash) {
        return true;
    }

    /**
     * Routes one tick to the instrument stored under the given search key. Keys that are not
     * stored are ignored, and any exception is printed.
     */
    synchronized public void UpdateChartdata(String f_strSearchKey, int f_nDate, int f_nTime, float f_fOpen, float f_fHigh, float f_fLow, float f_fClose, float f_fLastPrice, long f_lVolume,
            long f_CurrOpenInterest, float f_fBuyPrice, float f_fSellPrice, long f_nBuySize, long f_nSellSize, long f_nTotalTradeQty, long f_lPrevClosePrice) {
        try {
            if (null == m_objInstrumentConfigurationHash) {
                return;
            }
            Set<String> l_objSearchKeySet = m_objInstrumentConfigurationHash.keySet();
            String l_strTmpSearchKeyString = "";
            for (String l_s1 : l_objSearchKeySet) {
                String l_strSearchKey = (String) l_s1;

                // Only the stored key equal to the tick's key takes the tick.
                if (l_strSearchKey.equals(f_strSearchKey)) {
                    InstrumentConfiguration l_objSymbol = m_objInstrumentConfigurationHash.get(l_strSearchKey);
                    // The shared fetcher receives this instrument's formula, perf search key and
                    // full symbol before the tick, so update applies them and not those of the
                    // previously updated instrument.
                    m_objChartDataFetcher.setExpression(l_objSymbol.m_strFormula, l_objSymbol.m_strPerfSearchKey, l_objSymbol.m_strFullSymbol);
                    if (null == l_objSymbol) {
                        return;
                    }                    
                    if (null != m_objMainFrameClass) {
                        if (m_objChartDataFetcher != null) {
                            // The date is widened to long before the multiplication. For example,
                            // date 3000 times 1000000 is 3000000000, which would overflow an int.
                            // Date 5 with time 93015 gives 5093015.
                            long l_nDateTime = Long.parseLong(String.valueOf((((long) f_nDate) * 1000000) + f_nTime));                            
                            m_objChartDataFetcher.update(l_objSymbol, l_nDateTime, f_fOpen, f_fHigh, f_fLow, f_fClose, f_fLastPrice, f_lVolume, (long) f_CurrOpenInterest, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, 0L, 0.0f, f_fBuyPrice, f_fSellPrice, f_nBuySize, f_nSellSize, f_nTotalTradeQty, f_lPrevClosePrice, 0f);
                            // In post mode (0) the chart's data window is told about every routed
                            // tick.
                            if (m_nPostMsgORSendMsg == 0) {
                                m_objMainFrameClass.commonDataWindowMessage(true);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     *<b>Destroy.</b><br><br>
     *Releases the JavaScript window and terminates the chart.
     *
     * <br> <br>
     * This method takes no parameter.
     */  
    public void destroy() {
        try {
            if (m_nApplicationID == 0) {
                m_objJSObject = null;
            }
            Terminate();
        } catch (Exception ex) {
        }
    }

    public void stop() {
    }

    /**
     * <b>Terminate</b>.<br> Call this function to terminate your application
     * and to free the allocated memory <br> <br>
     *
     * This method take no parameter and always return <b>zero</b>.
     */
    synchronized public int Terminate() {
        AccessController.doPrivileged(new PrivilegedAction() {

            public Object run() {
                try {
                    // The chart is removed from the content pane before it is terminated.
                    PerformanceTickerPlantChartApplet.this.getContentPane().removeAll();
                    if (m_objDataSelecFrame != null) {
                        m_objDataSelecFrame.dispose();
                    }
                    m_bIsLoadChart = false;
                    if (null != m_objMainFrameClass) {
                        m_objMainFrameClass.terminate();
                    }
                    m_nComparasionChartCount = 0;
                    m_objMainFrameClass = null;
                    // The fetcher feeds the chart it was made for; the next load makes one for its own chart.
                    m_objChartDataFetcher = null;
                    m_objSemicolonStringForLoadChartHash = new Hashtable<String, String>();
                    m_objInstrumentConfigurationHash = new Hashtable<String, InstrumentConfiguration>();
                    m_bDropEventFlag = false;
                    // Stops the drop executor last. If init failed before creating it, this
                    // throws, and the empty catch swallows the error after every earlier reset has
                    // run.
                    m_objJavaScriptExecutorService.shutdownNow();
                } catch (Exception ex) {
                }
                return null;
            }
        });
        return 0;
    }

    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

    public void dragExit(DropTargetEvent dte) {
    }

    /**
     * Accepts only string drops, and only after a successful init and for an application ID other
     * than 1. The dropped text is handed to the executor, so the drop returns without waiting for
     * the load.
     */
    synchronized public void drop(DropTargetDropEvent dtde) {
        if (!m_bIsAppletInitlized) {
            return;
        }
        if (m_nApplicationID == 1) {
            return;
        }
        try {
            Transferable l_objTransferable = dtde.getTransferable();
            if (l_objTransferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                // The drop must be accepted before getTransferData can read the dropped string.
                dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
                final String l_strSemicolonStringForLoadChart = ((String) l_objTransferable.getTransferData(DataFlavor.stringFlavor)).trim();
                try {
                    if (null == m_objJavaScriptExecutorService) {
                        m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
                    }
                    // Terminate shuts the executor down, so a shut-down executor is replaced here
                    // before the submit.
                    if (null != m_objJavaScriptExecutorService && m_objJavaScriptExecutorService.isShutdown()) {
                        m_objJavaScriptExecutorService = null;
                        m_objJavaScriptExecutorService = Executors.newSingleThreadExecutor();
                    }
                    m_objJavaScriptExecutorService.submit(new Runnable() {

                        public void run() {
                            try {
                                if (null == m_objJSObject) {
                                    m_objJSObject = JSObject.getWindow(PerformanceTickerPlantChartApplet.this);
                                }
                                // LoadChartInDrop is synchronized on the applet, so this thread
                                // waits for any load that is running.
                                PerformanceTickerPlantChartApplet.this.LoadChartInDrop(l_strSemicolonStringForLoadChart);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Completion is reported to AWT before the queued load has run, so a failure
                // inside that load does not change the drop result.
                dtde.getDropTargetContext().dropComplete(true);
            } else {
                dtde.rejectDrop();
            }
        } catch (IOException exception) {
            dtde.rejectDrop();
        } catch (UnsupportedFlavorException ufException) {
            dtde.rejectDrop();
        } catch (Exception ex) {
            dtde.rejectDrop();
        }
    }

    /**
     * PerfChart entry point: uses the configuration's instrument ID as the key for AddSecurity.
     */
    public void addSecurity(InstrumentConfiguration f_objSymbolDetails) {
        AddSecurity(f_objSymbolDetails.m_strInstrumentID, f_objSymbolDetails);
    }

    public void deleteSecurity(String f_strTitle, String f_strKey, String f_strPerfSymbol) {
        DeleteCompareSecurity(f_strTitle, f_strKey, f_strPerfSymbol);
    }

    /**
     * Appends "<" and a code to the instrument type: 0→1, 1→3, 2→4, 3→2, 4→5, 5→6, 6→7. For
     * example, UpdateSearchKey(3, "X") returns "X<2". Any other ID returns the type unchanged.
     */
    public String UpdateSearchKey(int searchExchangeID, String applletInstrumentType) {
        switch (searchExchangeID) {
            case 0://CMASearchKey
                applletInstrumentType += "<1";
                break;
            case 1://FOSearchKey
                applletInstrumentType += "<3";
                break;
            case 2://CurrencySearchKey
                applletInstrumentType += "<4";
                break;
            case 3://commoditySearchKey
                applletInstrumentType += "<2";
                break;
            case 4://insuranceSearchKey
                applletInstrumentType += "<5";
                break;
            case 5://importSearchKey
                applletInstrumentType += "<6";
                break;
            case 6://apcSearchKey
                applletInstrumentType += "<7";
                break;
        }
        return applletInstrumentType;
    }

    /**
     * Has an effect only after a data window object exists, which needs data windows allowed
     * before the first load.
     */
    public void setWindowHandler(int f_m_nWindowHandler) {
        if (m_objCommonWindowSend != null) {
            ((CWindowDataSend) m_objCommonWindowSend).m_nWindowHandler = f_m_nWindowHandler;
        }
    }

    /**
     * Returns the last data prepared by the data window object, or an empty string when there is
     * none.
     */
    public String getData() {
        String l_strDataToSend = "";
        CWindowDataSend m_objCommonWindowSend = (CWindowDataSend) this.m_objCommonWindowSend;
        if (m_objCommonWindowSend != null) {
            return m_objCommonWindowSend.m_strDataToSend;
        }
        return l_strDataToSend;
    }

    /**
     * 0 disables the data window. 1 enables it in post mode (0), and any other value, for example
     * 2, enables it in send mode (1).
     */
    public void isDataWindowAllowed(int f_nVal) {
        if (f_nVal == 0) {
            m_bShowdataWindow = false;
        } else {
            m_bShowdataWindow = true;
            if (f_nVal == 1) {
                m_nPostMsgORSendMsg = 0;
            } else {
                m_nPostMsgORSendMsg = 1;
            }
        }
    }

    public void preferenceSetting(String f_strPreferenceString) {
        try {
            String[] m_strMainMsg = f_strPreferenceString.split("\u00df");
            for (int j = 0; j < m_strMainMsg.length; j++) {
                StringTokenizer l_objKeySend = new StringTokenizer(m_strMainMsg[j], "~");
                int m_nMessageType = Integer.valueOf(l_objKeySend.nextToken());
                switch (m_nMessageType) {
                    case GalneTecConstants.INFOFEED_BACKTEST_MSCODE: {
                        // Each item is "Name|value". The count is taken before the loop, so every
                        // item is read exactly once.
                        int l_nItemCount = l_objKeySend.countTokens();
                        for (int k = 0; k < l_nItemCount; k++) {
                            StringTokenizer m_objItemStringTokenizer = new StringTokenizer(l_objKeySend.nextToken(), "|");
                            String l_strKeySend = m_objItemStringTokenizer.nextToken();
                            if (l_strKeySend.equalsIgnoreCase("Buy")) {
                                // Color(int) reads the value as RGB with full opacity; for
                                // example, 255 gives pure blue and 16711680 gives pure red.
                                m_objMainFrameClass.m_objBuyColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("Sell")) {
                                m_objMainFrameClass.m_objSellColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("SellShort")) {
                                m_objMainFrameClass.m_objSellShortColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("ExitShort")) {
                                m_objMainFrameClass.m_objExitShortColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("StopLoss")) {
                                m_objMainFrameClass.m_objStopLossColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("ProfitStop")) {
                                m_objMainFrameClass.m_objProfitStopColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("TrailingStop")) {
                                m_objMainFrameClass.m_objTrailingStopColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("InActivityStop")) {
                                m_objMainFrameClass.m_objInActivityStopColor = new Color(Integer.valueOf(m_objItemStringTokenizer.nextToken()));
                            }
                            if (l_strKeySend.equalsIgnoreCase("ColorFlag")) {
                                // Boolean.valueOf is true only for "true" in any case; any other
                                // text gives false.
                                m_objMainFrameClass.m_bIsPreferenceAllowed = Boolean.valueOf(m_objItemStringTokenizer.nextToken());
                            }
                            if (l_strKeySend.equalsIgnoreCase("SignalFlag")) {
                                m_objMainFrameClass.m_bChartBackTestSignal = Boolean.valueOf(m_objItemStringTokenizer.nextToken());
                            }
                        }
                    }
                    break;
                    case GalneTecConstants.INFOFEED_EXPORT_TO_EXCEL_MSGCODE: {
                        // Updates both the field copied into new charts and the static status
                        // shared by every TGraph.
                        m_bIsExportToExcel = Boolean.valueOf(l_objKeySend.nextToken());
                        TGraph.m_bExportToExcelStatus = m_bIsExportToExcel;
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Renders the chart as PNG inside doPrivileged. Before init, or with no chart, nothing is
     * written and an empty byte array is encoded.
     */
    public String getChartImageBase64Encoded() {
        final ByteArrayOutputStream l_objBytArrayOutputStream = new ByteArrayOutputStream(1000);
        AccessController.doPrivileged(new java.security.PrivilegedAction() {

            public Object run() {
                try {
                    if (m_bIsAppletInitlized && m_objMainFrameClass != null) {
                        ImageIO.write(m_objMainFrameClass.getChartForTweet(), "png", l_objBytArrayOutputStream);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        });
        try {
            l_objBytArrayOutputStream.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return CBase64Encoder.encode(l_objBytArrayOutputStream.toByteArray());
    }

    /**
     * The parameter shadows the field, hence this. The new cap also governs later
     * LoadChartInternalEOD checks. With no chart this throws a NullPointerException.
     */
    public synchronized void setCustomFormulaExpression(String f_strExpression, int m_nMaxComparasionChartAllowed) {
        this.m_nMaxComparasionChartAllowed = m_nMaxComparasionChartAllowed;
        m_objMainFrameClass.setCustomFormulaExpression(f_strExpression);
    }

    public boolean isDataLoaded() {
        if (null != m_objMainFrameClass) {
            return m_objMainFrameClass.m_bIsDataLoadedInVector;
        } else {
            return false;
        }
    }

    /**
     * Handed to every TGraph as its key sender. Each callback writes to document.title, fetching
     * the window first if the applet does not yet hold it.
     */
    public class MinMaxClass implements IKeySend {

        /**
         * Sends the chart's key text as the whole title, escaped.
         */
        public void sendKey(String f_strKey) {
            String l_strData = f_strKey;
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(PerformanceTickerPlantChartApplet.this);
            }
            m_objJSObject.eval("document.title=\"" + escapeJs(l_strData) + "\";");
        }

        public void backTestSignals(String status) {
        }

        public void priceorVolumeAlert(String alertMode, String status) {
        }

        /**
         * Sends "SHOWHIDEPANEL=" followed by the escaped application name; the prefix tells the
         * page what kind of message this is.
         */
        public void showHidePanel(String f_strApplicationName) {
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(PerformanceTickerPlantChartApplet.this);
            }
            m_objJSObject.eval("document.title=\"" + "SHOWHIDEPANEL=" + escapeJs(f_strApplicationName) + "\";");
        }

        /**
         * Sends "DURATION=" followed by the escaped current duration value.
         */
        public void DurationString1(String CurrentDurationValue) {
            if (null == m_objJSObject) {
                m_objJSObject = JSObject.getWindow(PerformanceTickerPlantChartApplet.this);
            }
            m_objJSObject.eval("document.title=\"" + "DURATION=" + escapeJs(CurrentDurationValue) + "\";");
        }
    }
}
