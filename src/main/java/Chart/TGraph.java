package Chart;
import GalneTec.CCommonWindowDataSend;
import GalneTec.CWindowDataSend;
import GalneTec.CommonDataFetcher;
import GalneTec.IKeySend;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

/**
 * Chart panel that handles its own button and menu actions (ActionListener) and scroll bar moves
 * (AdjustmentListener), so it must be registered with those components to receive their events.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{
    private BufferedImage bufferedImg;
    private Graphics2D bufferedGraphics;

    protected CXAxis m_objCXAxis;
    protected Vector<Tick> m_objData;

    /**
     * Public and null until assigned, so outside callers must check for null before using it.
     */
    public DataHandler m_objHandler = null;
    private ListenMouseInputAdapter m_objListenMouseInputAdapter;

    private JButton m_objZoomButton;
    private JButton m_objMagnet;    
    private JButton m_objDeleteSelectedToolORIndicator;    
    private JButton m_objCopySelectedTool;
	private JButton m_objCutSelectedTool;
    boolean m_bDeleteToolFlag = false;
	private boolean m_bDeleteIndicatorFlag = false;
    protected boolean m_bCopyToolFlag = false;
    public MenuPanel m_objMenuPanel;
    int m_nExportToExcel = 1;
    int m_nExcelPerfVal = 1;

    private JComboBox m_objIndicatorTypeComboBox;

    String m_strInstrumentID = "";
    public String m_strSymbol = "";
    protected String m_strExChange = "";
    protected String m_strPerfSymbol = "";
    private int m_nDecimals = 0;

    private JButton m_objZPlusButton;
    private JButton m_objZMinusButton;
    private JButton m_objZoomReset;
    private JButton m_objZPlusShortcut;
    private JButton m_objZMinusShortcut;
    private JButton m_objZoomResetShortcut;
    private JButton m_objShowHidePanelShortcut;
    private JButton m_objExportToExcel;
    private JButton m_objIndicaterSettings;
    private JButton m_objSetChartSettingsButton;
    private JButton m_objChartTypeButton;
    public int m_nChartTypeCounter;
    private JButton m_objChartTimeSettingButton;

    private JButton m_objSaveChartButton;
    private JButton m_objLoadChart;
    private JButton m_objSnapShotOfChart;

    protected boolean m_bIntraDay = false;
    private boolean m_bRealTime = false;
    private boolean m_bGetTick = false;
    protected boolean m_bCheckFrameIsDisplayed = false;
    public JPanel m_objMainPanel;
    protected JPanel m_objCenterPanel;
    private JPanel m_objSouthPanel;
    protected JPanel m_objCXAxisPanel;
    protected JPanel m_objCXAxisFiller;
    public JPanel m_objSouthScrollBarPanel;

    public JScrollBar m_objScrollBar;
    protected ChartScrollBarModel m_objChartScrollBarModel;

    private JButton m_objShowHideButton;
    protected JPanel m_objDataSelectionPanel;
    public JPanel m_objConfigurationButtonPanel;

    public JPanel m_objZoomPanel;
    protected ToolBarPanel m_objToolBarPanel;
    protected boolean m_bShowMenusAndToolBar = false;
    private RoundedJButton m_objSelectedToolButton;

    protected DisplayTable m_objDisplayTable;
    protected boolean m_bCheckDisplayTable = false;
    protected boolean m_bAddTable = false;
    private boolean m_bSecondaryZoomFlag = false;
    /**
     * Six slots, all null until filled. Reads must handle null entries, and index 6 or above
     * throws ArrayIndexOutOfBoundsException.
     */
    protected String[] m_nDrawGridVertical = new String[6];
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>(); 
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    protected CheckBoxListPanel m_objCheckBoxListPanel;
    protected Frame l_objTemplateFileDialogFrame;
    private Tools m_objToolSelected;
    private short m_nCurrentState = 0;
    private boolean m_bCheckWhetherMaximized = false;

    private Hashtable<String, String> m_objStudiesClassNameHash = new Hashtable<String, String>();
    public Hashtable<String, String> m_objIndicatorsClassNameHash = new Hashtable<String, String>();

    protected Hashtable<String, String> m_objLanguageHash = new Hashtable<String, String>();
    protected Hashtable<String, String> m_objPriceIndicatorHash = new Hashtable<String, String>();
    protected Hashtable<String, String> m_objLTPPriceIndicatorHash = new Hashtable<String, String>();
    protected Hashtable<String, String> m_objJapanesePriceIndicatorHash = new Hashtable<String, String>();
    protected NumberFormat m_objNumberFormat;

    protected boolean m_bCursorOption = false;

    /**
     * Starts at -1, a value apart from the zero and positive counts that ints here otherwise start
     * at.
     */
    private int m_nGetDataStatus = -1;
    private int m_nShowVolume = 0;

    private ExecutorService m_objDemoExecutor;

    protected boolean m_bIsDataLoaded;
    private JPanel m_objLoadAndStopPanel = new JPanel();
    private JButton m_objLoadingButton;
    private JButton m_objStopButton;
    private boolean m_bStop = false;
    private int m_nStateCountOfMagnetButton = 0;
    private int m_nStateCountOfDeleteToolButton = 0;
    protected int m_nStateCountOfCopyToolButton = 0;
    protected int m_nStateCountOfCutToolButton = 0;
    protected Plotter m_objSelectedPlotterForTool = null;
    protected int m_nStartIndex = 0;
    protected int m_nEndIndex = 0;
    protected ProBacktestCreation m_objProBacktestCreation;
    private Vector<CProbackTestClass> m_objProbackTestSavedList;
    protected Vector<CSignalStoreClass> m_objSiganlStoreList;
    private CProbackTestClass m_objCProbackTestClass;

    /**
     * Boxed Boolean. It is set to true here, but assigning null would make any if test or unboxing
     * on it throw NullPointerException.
     */
    protected Boolean m_bCheckIfWebForSwingComponents = true;
    protected Timer m_objPopUpTimer;
    protected boolean m_bDataMenuPopMenuFlag = false;
    protected boolean m_bFutureScaleDataFlag = false;
    protected boolean m_bShowLastValueFlag = false;
    protected boolean m_bCurrentPrevValueFlag = false;
    protected int m_nYAxisPosition = 0;
    protected boolean m_bBackTestClosePriceFlag = false;
    protected float m_nBackTestStopLossValue;
    protected String m_strStopLossType = "";

    protected boolean m_bBackTestStopLossFlag = false;

    private Color m_objProbackAlertBuyColor = new Color(50, 180, 50);
    private Color m_objProbackAlertSellColor = new Color(230, 50, 50);
    private Color m_objProbackAlertStopLossColor = new Color(255, 51, 51);
    private Color m_objProbackAlertProfitStopColor = new Color(0, 255, 51);
    private Color m_objProbackAlertTrailingStopColor = new Color(51, 153, 255);
    private Color m_objProbackAlertInactivityStopColor = new Color(153, 153, 153);

    public CProbackAlertWindowClass m_objCProbackAlertWindowClass;
    protected int m_nXTicksValue = 1;
    protected boolean m_bXTickFlag = false;
    /**
     * A second single-thread executor, separate from m_objDemoExecutor. Tasks here run in order
     * with each other but may overlap tasks on the other executor.
     */
    private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();
    protected boolean m_bXANDYAxisLabelFlag = true;
    protected boolean m_bAddToolsModule = true;

    private int m_nMouseClickAtXAxisForDrag;
    private int m_nPreviousMouseXOnXAxisDrag;
    protected boolean m_bPXChangedAfterDragOnXAxis = true;
    protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
    /**
     * Percentage, so 95.0 means 95 of every 100 pixels of the available width. For 1000 px that is
     * 950 px.
     */
    protected double m_nPercentageOfChartPlotAfterDrag = 95.0;
    protected int m_nWidthOfChartPlotAreaAfterXAxisDragSave = 0;
    protected boolean m_bZoomResetFlag = false;
    private int m_nWidthDuringPxChanged = 0;
    protected boolean m_bValuesOnYAxisFlag = true;
    protected boolean m_bStateCountOfControlBarShowAndHide = false;
    protected boolean m_bHideIndicatorValuesOnYaxis = false;

    protected ChartTypes m_objChartTypes;
    public long m_nChartDuration;
    private DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;

    protected int m_nDayStartTime;
    public short m_nChartType;
    protected int m_nProductID = 1;
    public Hashtable<String, String> m_objKeyAndSymbolStoreHash;
    public Hashtable<String, String> m_objSymbolAndKeyStoreHash;
    public Hashtable<String, String> m_objKeyAndFormulaStoreHash;
    public Hashtable<String, TempKeyClass> m_objFormulaAndSymbolStoreHash;
    public Hashtable<TempKeyClass, String> m_objSymbolAndFormulaStoreHash;
    private Vector<String> m_objSymbolNameStoreList;
    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    protected Vector<String> m_objInstrumentIDStore;
    protected SortedMap<Long, Hashtable<String, Tick>> m_objPerfSortedMap;
    public CommonDataFetcher m_objDataFetcher;
    protected Utils m_objUtils;

    /**
     * Zero until set. Any division by this value before it is updated would throw
     * ArithmeticException for ints.
     */
    private int m_nVisibleAmount = 0;
    protected String m_strVersion;
    private PerfChart m_objPerfChart;
    public boolean m_bMainFrameClassVisibilityFlag = true;
    protected boolean m_bIntradaySeparationLineFlag = false;
    protected boolean m_bCutToolFlag = false;
    boolean m_bSelectFlag = false;
    public boolean m_bAsianChartFlag = false;

    protected boolean m_bIndicatorShowAndHide = false;
    /**
     * Initial capacity 0: the first add grows the backing array. The contents start empty either
     * way.
     */
    protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
    protected Indicator m_objAsianNewPlotterIndicator = null;
    protected Plotter m_objAsianPlotter = null;
    /**
     * Both start at -1, a value plain plot limits are not set to here. Code comparing against -1
     * treats them as unset.
     */
    protected float m_objResetPlottingMin = -1;
    protected float m_objResetPlottingMax = -1;
    protected boolean m_bDescendingOrder = false;
    protected short m_nExactDuration = 0;
    private CustomFormulaUI m_objCustomFormulaUI;
    protected CustomFormula m_objCustomFormula;
    private int m_nMaxCustomCount = 0;
    private int m_nComparasionChartCount = 0;
    protected Vector<Indicator> m_objCustomIndexChartVector = new Vector<Indicator>();
    public boolean m_bCustomIndexChartTemplate = false;
    protected Plotter m_objEquityCurvePlotter = null;
    protected Plotter m_objBackTestPositionsPlotter = null;
    private Plotter m_objMaximizePlotter = null;

    protected boolean m_bProBackTestDisplayFlag = false;
    protected Trade m_objTrade;
    private TradeInfo m_objPreviousTradeInfo = null;
    boolean m_bSelectVar = false;
    boolean m_bConfigFlag = false;
    /**
     * Static, so all TGraph instances share one Properties object. A value loaded by one chart is
     * seen by every other.
     */
    public static Properties m_objProperties = new Properties();
    boolean m_bLoadPropertiesControl = true;

    private String m_nLanguage = "en";
    private String m_nCountry = "US";
    private String m_strAsianChartType = "Renko";
    private String m_strAsianChartTypeSelected = "";

    /**
     * Field initializers run in declaration order, so m_nLanguage and m_nCountry must stay
     * declared above this line. Moved below it, they would still be null here.
     */
    protected Locale m_objCurrentLocale = new Locale(m_nLanguage, m_nCountry);
    /**
     * This runs as a field initializer, before the constructor body, so its try/catch does not
     * cover it. A missing "Chart.TickerPlant" bundle throws MissingResourceException out of the
     * constructor, and no TGraph is created.
     */
    protected ResourceBundle m_objCurrentResourceBundle = ResourceBundle.getBundle("Chart.TickerPlant", m_objCurrentLocale);
    protected String m_strRBSInfoString;
    public boolean m_bLicenseExpiredFlag = false;
    protected StringBuilder m_strXAxisLowerData = new StringBuilder("");
    DateTime m_objDateTime = new DateTime();
    int m_nChartWidth = 0;
    String m_strsetDefaultFilepath = "";
    private int m_nApplicationID = 0;

    int m_nStartIndexForXAxis = 0;
    int m_nEndIndexForXAxis = 0;
    String m_strPreviousXAxis = "";
    KeyAdapter xAxisKeyAdapter;
    int m_nTempValue = 0;
    OverlayScaleDialog m_objOverlayorLtpScale;
    OverlayScaleDialog m_objOverlayIndicatorStudyScale;
    private Hashtable<String, String> m_objOverLayHash = new Hashtable<String, String>();
    private Hashtable<String, String> m_objDurationHash = new Hashtable<String, String>();
    public Hashtable<String, String> m_objOHLCHash = new Hashtable<String, String>();
    public Vector<Tick> m_objOfffsetDateVetcor;
    /**
     * Capacity 1 is only a sizing hint; the vector still grows past one element when more are
     * added.
     */
    public Vector<Tick> m_objLastChunkVector = new Vector<Tick>(1);
    public String m_strProfDescription = new String();
    public String m_strPrevData = new String();
    public String m_strCurrentData = "";
    public CCommonWindowDataSend m_objCommonWindowSend;
    CWindowDataSend m_objCWindowDataSend;

    boolean m_bBusyInSendMsg;
    boolean m_bMouseIN ;
    private JButton m_objBackTest;
    private JButton m_objMinimize;
    private JButton m_objMaximize;
    private JButton m_objPriceAlert;
    public boolean m_bBackTestFlag;
    private JButton m_obj1DayTickShortcut;
    private JButton m_objDaily1YearShortcut;
    private JButton m_objWeekly3YearsShortcut;
    private JButton m_objMonthly5YearsShortcut;
    String  m_strTemplateString;
    public Color m_objBuyColor;
    public Color m_objSellColor;
    public Color m_objSellShortColor;
    public Color m_objExitShortColor;
    public Color m_objStopLossColor;
    public Color m_objProfitStopColor;
    public Color m_objTrailingStopColor;
    public Color m_objInActivityStopColor;

     public boolean m_bIsPreferenceAllowed;
     public boolean m_bIsBackTestSignal ;
     public boolean m_bChartBackTestSignal = true;
     public boolean m_bIsExportToExcel = true;
	public boolean m_bIsColor = true;
    private IKeySend m_objIKeySend;
    /**
     * Default template text kept as one literal, with sections separated by "@" and fields by "|".
     * Changing a field's position changes how every reader of this string splits it.
     */
    String m_strDefaultTickerPlantChart = "@3001@3|1|0|1867@255*255*255@255*255*255@0*0*0@200*200*200@None@None@yfont=10@protected=false@c~@Global=0@Security=2@UserId~@Expiry~@UserRequired=false@ExpiryRequired=false@#|LTPChart|4|0.7|1.0|1.0|0*255*0|204*0*0|79.10448|1|true|true|true|true|0|true|false|false|419|0|false|153*102*255|153*102*255|1|7|30|95.0|261|true|10|1.0|1.0|1.0|false|200*200*200|0|1.0|0|10|0|false| |  |false|false@#|VolumeChart|0*255*0|204*0*0|2|20.149254|0.7|1.0|1.0||false|0<APPLY>#TPNT#";
    String  m_strOdinTemplateString="43|44|46|45|3";
    String  m_strMainString="";
    /**
     * Two "|"-separated numbers. Readers that split on "|" expect exactly this shape.
     */
    public String  m_strPriceAlert="43|3";
    public String  m_strVolumePriceAlert="43|28";
    String m_strMainPriceorVolumeString="";
    /**
     * Static: changing it for one chart changes it for all instances in the same class loader.
     */
    public static  boolean m_bExportToExcelStatus = true;
    public long m_nExpiryRefDate;
    public boolean m_bExpiryRefDateFlag ;
    protected boolean m_bShufflePanel = true;
    protected boolean m_bShfflePanelOne = true;
    protected boolean m_bShffleEquityCurvePanelOne = true;
    protected boolean m_bShffleBacktestPositionsPanelOne = true;
    protected boolean m_bShfflePanelCursorOne = true;
    protected boolean m_bShfflePanelCursorTwo = true;
    protected boolean m_bShfflePanelCursorImage = false;
    protected  int  m_nReplaceWithPanel;
    protected int   m_nReplacePanel;
    protected int m_nShuffleButtonCount = 0;
    protected boolean m_bClrearList = true;
    public Panel m_objSouthMainPanel;
    public PerformanceGridPanel m_objNewPanel;
    private JButton m_objHidePanel;
    protected boolean m_objPanelHide = true;
    DefaultTableModel m_objDefaultTableModel;
    protected boolean m_bfirstRowAdd = true;
    protected boolean m_bfisrtRowValue = true;
    protected boolean m_bShowHidePopUp = true;
    ChartDataHandler m_objChartDataHandler;
    protected boolean m_bCloseShuffle = false;
    protected boolean m_bShowHideflag = true;
    protected boolean m_bPerformanceOldTemplate = true;
    protected boolean m_bPerformanceOldTemplateOne = false;

    Plotter m_objPriceAlertIndicatorPlotter;
    String  m_strYAxisLTP ="";
    String  m_strYAxisVolume ="";
    boolean m_bExpressionTemp = false;
    protected String m_strJapaneseString ="";
    protected boolean m_bJapaneseTemplate =false;
    private int m_nCurrentPowerTradeCount = 0;
    private Class m_objGeneralIndicatorContainer;
    private IndicatorContainer m_objContainer;
    
    public String m_strCustomIndicationNoMessage = "" ; 
    boolean m_bCurrentPrevFlag = false;
    boolean m_bCurrentPrevHighLowFlag = false ;
    /**
     * Index values start at 2 rather than 0, so code using them expects at least three elements
     * (indices 0 to 2) before they are valid.
     */
    int m_nCurrentPrevIndexValue = 2 ;
    int m_nCurrentPrevHIghLowIndexValue =2 ;
    private int m_nDataSizeForOffset = 0;
    
    protected String m_strFromDate ;
    protected String m_strFromDate1 ;
    protected String m_strToDate ;
    protected boolean m_bFromToDateFlag ;
    
    ChartTypes l_objChartTypesPrevious;
    protected boolean m_bCtrlMouseDragFlag = true;
    protected boolean m_bLogarithmicflag = true;
    Vector<float[]> m_objJapaneseDataForExporttoExcel = new Vector<float[]>();
    String m_strJapaneseTimeForExcel;
    String m_strJapaneseDataForExcel;
    String m_strJapaneseDateForExcel;

    public Vector<String []> m_objJapaneseAndIndicatorsData = new Vector<String []>();
    float m_strRangebarOpen ;
    float m_strRangebarHigh ;
    float m_strRangebarLow ;
    float m_strRangebarClose ;

    public HarmonicsInterface m_objHarmonicScannerSelected;

    protected boolean m_bAddHarmonicScanner = true;
    private Hashtable<String, String>  m_objHarmonicsScannerHash   = new Hashtable<String, String>();
    private HarmonicsInterface m_objScannerHighlighted              = null ;
    public  boolean m_bShowScannerInPopUp                = false ;
    protected boolean m_bShowScannerFrame               = true ;
    protected GeneralConfigFrameClass l_objGeneralConfigFrameClassScanner             = null ;
    public boolean m_bUpdateScannerFlag                 = false;
    public String m_strFrontEndDeletedPerfSymbol;
    public String m_strFrontEndDeletedFormula  ;
    boolean m_bPerfExpressionTemp = false;
    public Hashtable<String, String> m_objFormulaAndKeyStoreHash = new Hashtable<String, String>();
    public String m_strFormula = "";
    public Hashtable<String, String> m_objKeyAndExchangeStoreHash = new Hashtable<String, String>();
    public boolean m_bOneAutoTrendlineflag = false;
    /**
     * Gets "this" while the object is only partly built. Fields declared after this line still
     * hold their defaults (null, 0, false), and no constructor statement has run yet.
     */
    TGraphSplitter m_objTGraphSplitter = new TGraphSplitter(this);
    Plotter m_objDeleteTool; 
    public boolean m_bExcelDataPrivilege = true;
    private JMenuItem m_objCashChart;
    private JMenuItem m_objNearChart;
    private JMenuItem m_objNextChart;
    private JMenuItem m_objFarChart;

    private JMenuItem m_objCandlestickChart;
	private JMenuItem m_objBarChart;
	private JMenuItem m_objSmCandlestickChart;
	private JMenuItem m_objHistogramChart;
	private JMenuItem m_objLineChart;
	private JMenuItem m_objHistogramLineChart;
	
	private JMenuItem m_objCrossLinesCursor;
	private JMenuItem m_objVerticalLinesCursor;
	private JMenuItem m_objCircleCursor;
	private JMenuItem m_objNoneCursor;
	private JMenuItem m_objSelectedToolDelete;
    private boolean m_bCashChart = true;
    private boolean m_bNearChart = true;
    private boolean m_bNextChart = true;
    private boolean m_bFarChart  = true;
    protected Plotter m_objPlotterForTool = null;

    public boolean m_bEconometricDataPrivilege ;
    public boolean m_bEconometricflag  = false;
    public boolean m_bVWAPflag         = false;
    public boolean m_bChangeInOIFlag   = false;
    public boolean m_bNetChangeInOIFlag = false;
    Vector m_objEconometricToolVector = new Vector(0);
    Vector m_objVWAPVector = new Vector(0);
    public boolean m_bEconometricApplicablePrivilege = true;
    public boolean m_bVWAPApplicableFlag         = true;
    public ScheduledExecutorService m_objScheduledExecutorService;
    public int m_nOffsetPeriodRSI;
    public int m_nOffsetPeriodMACD;
    public int  m_nOffsetPeriodSchaffTrendCycle;
    public int m_nSuperTrendOffsetPeriod;
    public boolean m_bIsDataLoadedInVector = false;
    public Vector m_obj52WeekHighLowCompressVector = new Vector(0) ;
    protected Vector<Vector<CPatternDisplayInfo>> m_objCandeleStickBOPatternDisplayInfoList;
    protected  Color m_objCandleStickBOPatternColor = null;
    protected String m_strPatternName = "";
    public float m_nATPLastTickValue = 0;
    
    public float m_nDirectionMovementPlotterMax =0;
    public float m_nDirectionMovementPlotterMin =0;
    public float m_nDBOpen = 0 ;
    public boolean m_bDBOpenFlag = false;

    /**
     * Sets the collection fields that have no initializer, creates the first executor and the
     * formula UI, and switches the global look and feel. It runs after every field initializer
     * above, including the resource bundle lookup and the splitter construction.
     */
    public TGraph() {
        try {
            m_bIsDataLoaded = false;
            m_bRealTime = false;
            // m_objData has no initializer, so it is null until this line. Any code that runs
            // during field initialization, such as the TGraphSplitter constructor, sees it as
            // null.
            m_objData = new Vector<Tick>(0);
            m_objOfffsetDateVetcor = new Vector<Tick>(0);
            m_strInstrumentID = "";
            m_strSymbol = "";
            m_strFormula = "";
            // Overwrites the null from the field declaration; any value set elsewhere before the
            // constructor body would be lost here.
            m_strVersion = "Adv#";
            setOpaque(true);
            // One worker thread, so submitted tasks run one at a time in submission order. The
            // thread is not a daemon, so it keeps the JVM alive until the executor is shut down.
            m_objDemoExecutor = Executors.newSingleThreadExecutor();
            // The alert window starts out absent. Code that uses it has to handle null until a
            // window is assigned.
            m_objCProbackAlertWindowClass = null;
            // Single calls lock the map, but iterating it or its key, value or entry views must be
            // done inside synchronized (m_objPerfSortedMap). Otherwise a concurrent put can raise
            // ConcurrentModificationException.
            m_objPerfSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, Tick>>());
            m_objInstrumentIDStore = new Vector<String>();
            m_objSymbolNameStoreList = new Vector<String>();
            m_objKeyAndSymbolStoreHash = new Hashtable<String, String>();
            m_objSymbolAndKeyStoreHash = new Hashtable<String, String>();
            m_objFormulaAndSymbolStoreHash = new Hashtable<String, TempKeyClass>();
            m_objSymbolAndFormulaStoreHash = new Hashtable<TempKeyClass, String>();
             m_objKeyAndFormulaStoreHash = new Hashtable<String, String>();
             m_objFormulaAndKeyStoreHash = new Hashtable<String, String>();
             m_objKeyAndExchangeStoreHash = new Hashtable<String, String>();

            // Null until a chart type is chosen, and the counter starts from zero with it.
            m_objChartTypes = null;
            m_nChartTypeCounter = 0;

            // Built before the look and feel call below, so it is created under the look and feel
            // that was active before this constructor.
            m_objCustomFormulaUI = new CustomFormulaUI();
            // Sets the look and feel for the whole application, not just this panel. Only Swing
            // components created afterwards pick it up, so the CustomFormulaUI built just before
            // keeps whatever look and feel was current then.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            m_strRBSInfoString = "";
        } catch (ClassNotFoundException ce) {
            ce.printStackTrace();
        } catch (InstantiationException ie) {
            ie.printStackTrace();
        } catch (IllegalAccessException ill) {
            ill.printStackTrace();
        } catch (UnsupportedLookAndFeelException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
