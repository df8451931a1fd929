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
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.FontUIResource;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.Box;
import javax.swing.JOptionPane;
import java.awt.Toolkit;
import java.util.StringTokenizer;
import GalneTec.CBase64Encoder;
import java.lang.reflect.Constructor;
import GalneTec.CustomChartDataFetcher;
import GalneTec.PerfChartDataFetcher;
import java.util.concurrent.TimeUnit;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.datatransfer.StringSelection;
import java.awt.event.AdjustmentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.awt.event.MouseEvent;
import javax.swing.event.MouseInputAdapter;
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
    public String  m_strOdinTemplateString="43|44|46|45|3";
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



    /**
     * Used to initilize the hashtables used for mapping between the study name and the corresponding
     * class name.
     */
    private void initlizedHash() {
        // Daily and multi-day durations share the "D" code, so the code alone cannot tell them
        // apart.
        m_objDurationHash.put("Daily", "D");
        m_objDurationHash.put("XDays", "D");
        m_objDurationHash.put("TickByTick", "T");
        m_objDurationHash.put("XTicks", "T");
        m_objDurationHash.put("XMinute", "MI");
        m_objDurationHash.put("1Minute", "MI");
        m_objDurationHash.put("3Minute", "MI");
        m_objDurationHash.put("5Minute", "MI");
        m_objDurationHash.put("10Minute", "MI");
        m_objDurationHash.put("15Minute", "MI");
        m_objDurationHash.put("30Minute", "MI");
        m_objDurationHash.put("1Hour", "HR");
        m_objDurationHash.put("2Hour", "HR");
        m_objDurationHash.put("3Hour", "HR");
        m_objDurationHash.put("4Hour", "HR");
        m_objDurationHash.put("Weekly", "WK");
        m_objDurationHash.put("Monthly", "MT");
        m_objDurationHash.put("Yearly", "YR");

        m_objOverLayHash.put("MovingAverage", "MovingAverage");
        m_objOverLayHash.put("PowerTradeUp", "PowerTradeUp");
        m_objOverLayHash.put("PowerTrade", "PowerTrade");
        m_objOverLayHash.put("PowerTradeDown", "PowerTradeDown");
        m_objOverLayHash.put("BollingerOnprice", "BollingerOnprice");
        m_objOverLayHash.put("Dema", "Dema");
        m_objOverLayHash.put("Tema", "Tema");
        m_objOverLayHash.put("SuperTrend", "SuperTrend");
        m_objOverLayHash.put("LinearRegressionForeCast", "LinearRegressionForeCast");
        m_objOverLayHash.put("DynamicSupportAndResistance", "DynamicSupportAndResistance");
        m_objOverLayHash.put("AbsoluteDeviation", "AbsoluteDeviation");
        m_objOverLayHash.put("MACD", "MACD");
        m_objOverLayHash.put("Aroon", "Aroon");
        m_objOverLayHash.put("ADX", "ADX");
        m_objOverLayHash.put("KSTOscillator", "KSTOscillator");
        m_objOverLayHash.put("RelativeStrengthIndex", "RelativeStrengthIndex");
        m_objOverLayHash.put("TRIX", "TRIX");
        m_objOverLayHash.put("MomentumOscillator", "MomentumOscillator");
        m_objOverLayHash.put("StochasticOscillator", "StochasticOscillator");
        m_objOverLayHash.put("DirectionalMovement", "DirectionalMovement");
        m_objOverLayHash.put("AccumulationDistribution", "AccumulationDistribution");
        m_objOverLayHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objOverLayHash.put("Momentum", "Momentum");
        m_objOverLayHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objOverLayHash.put("LinearRegressionIndicator", "LinearRegressionIndicator");
        m_objOverLayHash.put("ParabolicSAR", "ParabolicSAR");
        m_objOverLayHash.put("Envelope", "Envelope");
        m_objOverLayHash.put("SmoothenedRSI", "SmoothenedRSI");
        // The display name differs from the class name here. Look up by key rather than assuming
        // the key equals the class name.
        m_objOverLayHash.put("HeikenAshi", "HeikenAshiChart");
        m_objOverLayHash.put("Price", "Price");
        m_objOverLayHash.put("TypicalPrice", "TypicalPrice");
        m_objOverLayHash.put("DonChian", "DonChian");
        m_objOverLayHash.put("ChandeVidya", "ChandeVidya");
        m_objOverLayHash.put("HullMovingAverage", "HullMovingAverage");
        m_objOverLayHash.put("StochasticRSI", "StochasticRSI");
        m_objOverLayHash.put("ChandelierExit", "ChandelierExit");
        m_objOverLayHash.put("DeliveryQuantity", "DeliveryQuantity");

        m_objOverLayHash.put("DynamicIndex", "DynamicIndex");
        m_objOverLayHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        // The "%" in the key is part of the lookup name. The class name has no such character.
        m_objOverLayHash.put("BollingerBands%B", "PercentBollingerBandWidth");
        m_objOverLayHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objOverLayHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objOverLayHash.put("Vortex", "Vortex");

        m_objOverLayHash.put("ATPIndicator", "ATPIndicator");
        m_objOverLayHash.put("MedianPrice", "MedianPrice");
        m_objOverLayHash.put("Change", "Change");
        m_objOverLayHash.put("PriceRateOfChange", "PriceRateOfChange");

        m_objOverLayHash.put("PutCallRatio", "PutCallRatio");
        m_objOverLayHash.put("PutCallRatioCum", "PutCallRatioCum");

        m_objOverLayHash.put("Balanceofpower", "Balanceofpower");
        m_objOverLayHash.put("OpenInterest", "OpenInterest");


        m_objStudiesClassNameHash.put("MovingAverage", "MovingAverage");
        m_objStudiesClassNameHash.put("PowerTradeUp", "PowerTradeUp");
        m_objStudiesClassNameHash.put("PowerTrade", "PowerTrade");
        m_objStudiesClassNameHash.put("PowerTradeDown", "PowerTradeDown");
        m_objStudiesClassNameHash.put("BollingerOnprice", "BollingerOnprice");
        m_objStudiesClassNameHash.put("Dema", "Dema");
        m_objStudiesClassNameHash.put("PrimeNumberBand", "PrimeNumberBand");
        m_objStudiesClassNameHash.put("Tema", "Tema");
        m_objStudiesClassNameHash.put("CorpEvent", "CorpEvent");
        // The key starts with a digit while the class name is spelled out. Callers must use the
        // key exactly as written.
        m_objStudiesClassNameHash.put("52WeekHighLow", "FiftyTwoWeekHighLow");
        // The value spelling "DyanamicHorizontalLine" is the class name used throughout. The
        // price-indicator tables below repeat the same spelling, so the value must match them.
        m_objStudiesClassNameHash.put("DynamicHorizontalLine", "DyanamicHorizontalLine");
        m_objStudiesClassNameHash.put("ATP", "ATP");
        m_objStudiesClassNameHash.put("IntradayVWAP", "IntradayVWAP");

        m_objStudiesClassNameHash.put("ATPIndicator", "ATPIndicator");

        m_objStudiesClassNameHash.put("Envelope", "Envelope");
        m_objStudiesClassNameHash.put("HorizontalLine", "HorizontalLine");
        m_objStudiesClassNameHash.put("IchiMoku", "IchiMoku");
        m_objStudiesClassNameHash.put("KeltnerChannel", "KeltnerChannel");
        m_objStudiesClassNameHash.put("LinearRegressionIndicator", "LinearRegressionIndicator");
        m_objStudiesClassNameHash.put("TimeSeriesForeCast", "TimeSeriesForeCast");
        m_objStudiesClassNameHash.put("ParabolicSAR", "ParabolicSAR");
        m_objStudiesClassNameHash.put("PivotPoint", "PivotPoint");
        m_objStudiesClassNameHash.put("SuperTrend", "SuperTrend");
        m_objStudiesClassNameHash.put("Swing", "Swing");
        m_objStudiesClassNameHash.put("VerticalLine", "VerticalLine");
        // The key is "VolumeOnPrice" but the class value is "VolumeonPrice". The linear-chart
        // table below stores the value spelling.
        m_objStudiesClassNameHash.put("VolumeOnPrice", "VolumeonPrice");
        m_objStudiesClassNameHash.put("ZigZag", "ZigZag");

        m_objStudiesClassNameHash.put("GapUp", "GapUp");
        m_objStudiesClassNameHash.put("GapDown", "GapDown");
        m_objStudiesClassNameHash.put("DonChian", "DonChian");
        m_objStudiesClassNameHash.put("Alligator", "Alligator");

        m_objStudiesClassNameHash.put("LinearRegressionForeCast", "LinearRegressionForeCast");
        m_objStudiesClassNameHash.put("ChandeVidya", "ChandeVidya");
        m_objStudiesClassNameHash.put("HullMovingAverage", "HullMovingAverage");
        m_objStudiesClassNameHash.put("ChandelierExit", "ChandelierExit");
        // This key contains a space. The linear-chart table stores the value "WilliamsFractals"
        // without one.
        m_objStudiesClassNameHash.put("Williams Fractals", "WilliamsFractals");

        m_objStudiesClassNameHash.put("DynamicSupportAndResistance", "DynamicSupportAndResistance");
        m_objStudiesClassNameHash.put("EconometricTool", "EconometricTool");
        m_objStudiesClassNameHash.put("CentralPivotRange", "CentralPivotRange");
        m_objStudiesClassNameHash.put("VWAPCumulative", "VWAPCumulative");
        m_objStudiesClassNameHash.put("DailyPivotPoint", "DailyPivotPoint");
        m_objStudiesClassNameHash.put("ATRTrailingStop", "ATRTrailingStop");

        m_objStudiesClassNameHash.put("WeeklyPivotPoint", "WeeklyPivotPoint");
        m_objStudiesClassNameHash.put("YearlyPivotPoint", "YearlyPivotPoint");
        m_objStudiesClassNameHash.put("MonthlyPivotPoint", "MonthlyPivotPoint");
        m_objStudiesClassNameHash.put("VWMA", "VWMA");
        
        m_objLanguageHash.put("English", "English");
        m_objLanguageHash.put("Arabic", "Arabic");

        m_objIndicatorsClassNameHash.put("Price", "Price");
        m_objIndicatorsClassNameHash.put("AbsoluteDeviation", "AbsoluteDeviation");
        // This key is put again further down with the value "HeikenAshi". Hashtable.put replaces
        // the earlier value, so lookups return "HeikenAshi", not "HeikenAshiChart".
        m_objIndicatorsClassNameHash.put("HeikenAshi", "HeikenAshiChart");
        m_objIndicatorsClassNameHash.put("Renko", "Renko");
        m_objIndicatorsClassNameHash.put("RangeBar", "RangeBar");
        m_objIndicatorsClassNameHash.put("P&F", "PointAndFigure");
        m_objIndicatorsClassNameHash.put("3LB", "ThreeLineBreak");
        m_objIndicatorsClassNameHash.put("Kagi", "Kagi");

        m_objIndicatorsClassNameHash.put("AccumulationDistribution", "AccumulationDistribution");
        // Put again later with the same value, so the second put has no visible effect.
        m_objIndicatorsClassNameHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objIndicatorsClassNameHash.put("ADX", "ADX");
        m_objIndicatorsClassNameHash.put("AverageTrueRange", "AverageTrueRange");
        m_objIndicatorsClassNameHash.put("BollingerBandWidth", "BollingerBandWidth");
        m_objIndicatorsClassNameHash.put("ChaikinOscillator", "ChaikinOscillator");
        m_objIndicatorsClassNameHash.put("Change", "Change");
        m_objIndicatorsClassNameHash.put("ChaikinMoneyFlow", "ChaikinMoneyFlow");
        m_objIndicatorsClassNameHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objIndicatorsClassNameHash.put("DirectionalMovement", "DirectionalMovement");
        m_objIndicatorsClassNameHash.put("EaseOfMovement", "EaseOfMovement");
        m_objIndicatorsClassNameHash.put("ForceIndex", "ForceIndex");
        m_objIndicatorsClassNameHash.put("HighLowSpread", "HighLowSpread");
        m_objIndicatorsClassNameHash.put("HistoricalVolatility", "HistoricalVolatility");
        m_objIndicatorsClassNameHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objIndicatorsClassNameHash.put("MACD", "MACD");
        m_objIndicatorsClassNameHash.put("SchaffTrendCycle", "SchaffTrendCycle");
        m_objIndicatorsClassNameHash.put("MedianPrice", "MedianPrice");
        m_objIndicatorsClassNameHash.put("Momentum", "Momentum");
        m_objIndicatorsClassNameHash.put("SMI", "SMI");
        m_objIndicatorsClassNameHash.put("LinearRegressionSlope", "LinearRegressionSlope");
        m_objIndicatorsClassNameHash.put("MoneyFlowIndex", "MoneyFlowIndex");
        m_objIndicatorsClassNameHash.put("OnBalanceVolume", "OnBalanceVolume");
        m_objIndicatorsClassNameHash.put("OpenInterest", "OpenInterest");
        m_objIndicatorsClassNameHash.put("PerformanceIndex", "PerformanceIndex");
        m_objIndicatorsClassNameHash.put("Aroon", "Aroon");
        m_objIndicatorsClassNameHash.put("AroonOscillator", "AroonOscillator");
        m_objIndicatorsClassNameHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objIndicatorsClassNameHash.put("PriceAndVolumeTrend", "PriceAndVolumeTrend");
        m_objIndicatorsClassNameHash.put("ChandeMomentumOscillator", "ChandeMomentumOscillator");
        m_objIndicatorsClassNameHash.put("PriceOscillator", "PriceOscillator");
        m_objIndicatorsClassNameHash.put("DetrendedPriceOscillator", "DetrendedPriceOscillator");
        m_objIndicatorsClassNameHash.put("PriceRateOfChange", "PriceRateOfChange");
        m_objIndicatorsClassNameHash.put("RelativeStrengthIndex", "RelativeStrengthIndex");
        m_objIndicatorsClassNameHash.put("SmoothenedRSI","SmoothenedRSI");
        m_objIndicatorsClassNameHash.put("StandardDeviation", "StandardDeviation");
        m_objIndicatorsClassNameHash.put("StochasticOscillator", "StochasticOscillator");
        m_objIndicatorsClassNameHash.put("AwesomeOscillator", "AwesomeOscillator");
        m_objIndicatorsClassNameHash.put("SwingIndex", "SwingIndex");
        m_objIndicatorsClassNameHash.put("TRIX", "TRIX");
        m_objIndicatorsClassNameHash.put("TypicalPrice", "TypicalPrice");
        m_objIndicatorsClassNameHash.put("UltimateOscillator", "UltimateOscillator");
        m_objIndicatorsClassNameHash.put("VerticalHorizontalFilter", "VerticalHorizontalFilter");
        m_objIndicatorsClassNameHash.put("Volume", "VolumeChart");
        m_objIndicatorsClassNameHash.put("VolumeOscillator", "VolumeOscillator");
        m_objIndicatorsClassNameHash.put("MomentumOscillator", "MomentumOscillator");
        m_objIndicatorsClassNameHash.put("RainbowOscillator", "RainbowOscillator");
        m_objIndicatorsClassNameHash.put("KSTOscillator", "KSTOscillator");
        m_objIndicatorsClassNameHash.put("VolumeRateOfChange", "VolumeRateOfChange");
        m_objIndicatorsClassNameHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objIndicatorsClassNameHash.put("Williams%R", "WilliamsPercentR");
        m_objIndicatorsClassNameHash.put("WeightedClosed", "WeightedClosed");

        m_objIndicatorsClassNameHash.put("AccumulationSwingIndex", "AccumulationSwingIndex");
        m_objIndicatorsClassNameHash.put("TradeVolumeIndex", "TradeVolumeIndex");
        m_objIndicatorsClassNameHash.put("ElliotOscillator", "ElliotOscillator");
        m_objIndicatorsClassNameHash.put("TrueStrengthIndex", "TrueStrengthIndex");
        m_objIndicatorsClassNameHash.put("MassIndex", "MassIndex");
        m_objIndicatorsClassNameHash.put("ChaikinVolatility", "ChaikinVolatility");
	m_objIndicatorsClassNameHash.put("KairiRelativeIndex", "KairiRelativeIndex");
        m_objIndicatorsClassNameHash.put("CenterOfGravity", "CenterOfGravity");
        m_objIndicatorsClassNameHash.put("MarketFacilitationIndex", "MarketFacilitationIndex");
        m_objIndicatorsClassNameHash.put("PrimeNumberOscillator", "PrimeNumberOscillator");
        m_objIndicatorsClassNameHash.put("PerformanceSpread", "PerformanceSpread");
        m_objIndicatorsClassNameHash.put("Correlation", "Correlation");
        m_objIndicatorsClassNameHash.put("RelativeComparativeStrength", "RelativeComparativeStrength");
        m_objIndicatorsClassNameHash.put("CustomFormula", "CustomFormula");

        // Replaces the "HeikenAshiChart" value stored earlier for the same key. The later put
        // wins.
        m_objIndicatorsClassNameHash.put("HeikenAshi", "HeikenAshi");
        m_objIndicatorsClassNameHash.put("StochasticRSI", "StochasticRSI");
        m_objIndicatorsClassNameHash.put("DeliveryQuantity", "DeliveryQuantity");
        m_objIndicatorsClassNameHash.put("Balanceofpower","Balanceofpower");
        m_objIndicatorsClassNameHash.put("DynamicIndex", "DynamicIndex");
        m_objIndicatorsClassNameHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objIndicatorsClassNameHash.put("BollingerBands%B", "PercentBollingerBandWidth");

        m_objIndicatorsClassNameHash.put("PutCallRatio", "PutCallRatio");
        m_objIndicatorsClassNameHash.put("PutCallRatioCum", "PutCallRatioCum");
        m_objIndicatorsClassNameHash.put("ChangeInOI","ChangeInOI");
        m_objIndicatorsClassNameHash.put("NetChangeInOI","NetChangeInOI");
        m_objIndicatorsClassNameHash.put("CumulativeOI","CumulativeOI");
        m_objIndicatorsClassNameHash.put("CumulativeVolume","CumulativeVolume");

        m_objIndicatorsClassNameHash.put("Vortex", "Vortex");
        // Subset of names shared with the overlay table. Keeping an entry in both keeps the two
        // lookups consistent.
        m_objOHLCHash.put("SuperTrend", "SuperTrend");
        m_objOHLCHash.put("Aroon", "Aroon");
        m_objOHLCHash.put("ADX", "ADX");
        m_objOHLCHash.put("StochasticOscillator", "StochasticOscillator");
        m_objOHLCHash.put("DirectionalMovement", "DirectionalMovement");
        m_objOHLCHash.put("AccumulationDistribution", "AccumulationDistribution");
        m_objOHLCHash.put("IntradayIntensityIndex", "IntradayIntensityIndex");
        m_objOHLCHash.put("WilliamsAccumulationDistribution", "WilliamsAccumulationDistribution");
        m_objOHLCHash.put("CommodityChannelIndex", "CommodityChannelIndex");
        m_objOHLCHash.put("ParabolicSAR", "ParabolicSAR");

        m_objOHLCHash.put("HeikenAshi", "HeikenAshi");
        m_objOHLCHash.put("Price", "Price");
        m_objOHLCHash.put("TypicalPrice", "TypicalPrice");
        m_objOHLCHash.put("PowerTrade", "PowerTrade");
        m_objOHLCHash.put("DonChian", "DonChian");
        m_objOHLCHash.put("HullMovingAverage", "HullMovingAverage");
        m_objOHLCHash.put("KSTOscillator", "KSTOscillator");
        m_objOHLCHash.put("ChandelierExit", "ChandelierExit");

        m_objOHLCHash.put("BollingerBands%B", "PercentBollingerBandWidth");
        m_objOHLCHash.put("NegativeVolumeIndex", "NegativeVolumeIndex");
        m_objOHLCHash.put("PositiveVolumeIndex", "PositiveVolumeIndex");
        m_objOHLCHash.put("Vortex", "Vortex");

        m_objOHLCHash.put("ATPIndicator", "ATPIndicator");
        m_objOHLCHash.put("MedianPrice", "MedianPrice");
        m_objOHLCHash.put("Change", "Change");
        m_objOHLCHash.put("PriceRateOfChange", "PriceRateOfChange");
        m_objOHLCHash.put("PutCallRatio", "PutCallRatio");
        m_objOHLCHash.put("PutCallRatioCum", "PutCallRatioCum");

        m_objOHLCHash.put("Balanceofpower","Balanceofpower");
        m_objOHLCHash.put("OpenInterest", "OpenInterest");
        // Keys are numeric strings, not ints, so lookups must use a String such as "7". Key "0"
        // holds the list heading "Indicators". Key "14" is filled unconditionally even when "10"
        // to "13" are absent.
        m_objPriceIndicatorHash.put("0", "Indicators");
        m_objPriceIndicatorHash.put("1", "BollingerOnprice");
        m_objPriceIndicatorHash.put("2", "Dema");
        m_objPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
        m_objPriceIndicatorHash.put("4", "Envelope");
        m_objPriceIndicatorHash.put("5", "HorizontalLine");
        m_objPriceIndicatorHash.put("6", "LinearRegressionIndicator");
        m_objPriceIndicatorHash.put("7", "MovingAverage");
        m_objPriceIndicatorHash.put("8", "Tema");
        m_objPriceIndicatorHash.put("9", "VerticalLine");
        m_objPriceIndicatorHash.put("14", "DynamicSupportAndResistance");

        // m_strVersion must be set before this method runs, because a null version throws
        // NullPointerException here. Entries "10" to "13" exist only for the two advanced version
        // strings. Any other version leaves a gap between "9" and "14".
        if (m_strVersion.equalsIgnoreCase("Adv#") || m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#")) {
            m_objPriceIndicatorHash.put("10", "ZigZag");
            m_objPriceIndicatorHash.put("11", "ATP");
            m_objPriceIndicatorHash.put("12", "LinearRegressionForeCast");
            m_objPriceIndicatorHash.put("13", "ChandeVidya");
        }

        //Indicators For Linear chart
        m_objLTPPriceIndicatorHash.put("0", "Indicators");
        m_objLTPPriceIndicatorHash.put("1", "BollingerOnprice");
        m_objLTPPriceIndicatorHash.put("2", "Dema");
        m_objLTPPriceIndicatorHash.put("3", "DyanamicHorizontalLine");
        m_objLTPPriceIndicatorHash.put("4", "Envelope");
        m_objLTPPriceIndicatorHash.put("5", "HorizontalLine");
        // In this branch key "11" is never filled, so the numbering has a gap between "10" and
        // "12".
        if (m_strVersion == "Bas#") {

            m_objLTPPriceIndicatorHash.put("6", "LinearRegressionIndicator");
            m_objLTPPriceIndicatorHash.put("7", "MovingAverage");
            m_objLTPPriceIndicatorHash.put("8", "PivotPoint");
            m_objLTPPriceIndicatorHash.put("9", "Tema");
            m_objLTPPriceIndicatorHash.put("10", "VerticalLine");

            m_objLTPPriceIndicatorHash.put("12", "PowerTrade");
            m_objLTPPriceIndicatorHash.put("13", "ChandelierExit");
            m_objLTPPriceIndicatorHash.put("14", "DynamicSupportAndResistance");
            m_objLTPPriceIndicatorHash.put("15", "CentralPivotRange");
            // Chart type 10001 adds key "16". Other chart types stop at "15".
            if (m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                m_objLTPPriceIndicatorHash.put("16", "DailyPivotPoint");
            }
        } 
        // Fills the advanced set. The Japanese table is filled only inside this branch, so for
        // other versions it stays empty.
        if (m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#") {
            m_objLTPPriceIndicatorHash.put("6", "IchiMoku");
            m_objLTPPriceIndicatorHash.put("7", "LinearRegressionIndicator");
            m_objLTPPriceIndicatorHash.put("8", "MovingAverage");
            // Key "29" is placed out of numeric order. Hashtable keeps no insertion order, so only
            // the key matters.
            m_objLTPPriceIndicatorHash.put("29", "DynamicSupportAndResistance");
            m_objLTPPriceIndicatorHash.put("9", "ParabolicSAR");
            m_objLTPPriceIndicatorHash.put("10", "PivotPoint");
            m_objLTPPriceIndicatorHash.put("11", "Swing");
            m_objLTPPriceIndicatorHash.put("12", "SuperTrend");
            m_objLTPPriceIndicatorHash.put("13", "Tema");
            m_objLTPPriceIndicatorHash.put("14", "VerticalLine");
            m_objLTPPriceIndicatorHash.put("15", "VolumeonPrice");
            m_objLTPPriceIndicatorHash.put("16", "ZigZag");
            m_objLTPPriceIndicatorHash.put("17", "KeltnerChannel");
            m_objLTPPriceIndicatorHash.put("18", "TimeSeriesForeCast");
            m_objLTPPriceIndicatorHash.put("19", "ATP");

            m_objLTPPriceIndicatorHash.put("20", "Alligator");
            m_objLTPPriceIndicatorHash.put("21", "GapUp");
            m_objLTPPriceIndicatorHash.put("22", "GapDown");
            m_objLTPPriceIndicatorHash.put("23", "DonChian");

            m_objLTPPriceIndicatorHash.put("24", "LinearRegressionForeCast");
            m_objLTPPriceIndicatorHash.put("25", "ChandeVidya");
            m_objLTPPriceIndicatorHash.put("26", "HullMovingAverage");
            m_objLTPPriceIndicatorHash.put("27", "ChandelierExit");
            m_objLTPPriceIndicatorHash.put("28", "WilliamsFractals");
            m_objLTPPriceIndicatorHash.put("30", "IntradayVWAP");

            m_objLTPPriceIndicatorHash.put("31", "CentralPivotRange");
            // Type 10001 gets keys "32" to "36". Type 10003 gets "32" and "33" with different
            // studies. Any other type stops at "31", and key "36" is filled only for 10001.
            if (m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                m_objLTPPriceIndicatorHash.put("32", "DailyPivotPoint");
                m_objLTPPriceIndicatorHash.put("36", "VWMA");
            }
            // Same condition as the block above, so for type 10001 both blocks run and together
            // fill "32" to "36".
            if (m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                m_objLTPPriceIndicatorHash.put("33", "PowerTrade");
                m_objLTPPriceIndicatorHash.put("34", "ATRTrailingStop");
                m_objLTPPriceIndicatorHash.put("35", "ATPIndicator");
            }
            // Here "32" means "PowerTrade" and "33" means "ATRTrailingStop". For type 10001 the
            // same keys mean "DailyPivotPoint" and "PowerTrade". Callers must read the entry, not
            // assume a fixed study per key.
            if (m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
                m_objLTPPriceIndicatorHash.put("32", "PowerTrade");
                m_objLTPPriceIndicatorHash.put("33", "ATRTrailingStop");
            }

            //indicators for Japanese

            m_objJapanesePriceIndicatorHash.put("0", "Indicators");
            m_objJapanesePriceIndicatorHash.put("1", "BollingerOnprice");
            m_objJapanesePriceIndicatorHash.put("2", "Dema");
            m_objJapanesePriceIndicatorHash.put("3", "Tema");
            m_objJapanesePriceIndicatorHash.put("4", "DyanamicHorizontalLine");
            m_objJapanesePriceIndicatorHash.put("5", "VerticalLine");
            m_objJapanesePriceIndicatorHash.put("6", "HorizontalLine");
            m_objJapanesePriceIndicatorHash.put("7", "ATP");
            m_objJapanesePriceIndicatorHash.put("8", "Envelope");
            m_objJapanesePriceIndicatorHash.put("9", "KeltnerChannel");
            m_objJapanesePriceIndicatorHash.put("10", "LinearRegressionIndicator");

            m_objJapanesePriceIndicatorHash.put("11", "TimeSeriesForeCast");
            m_objJapanesePriceIndicatorHash.put("12", "MovingAverage");
            m_objJapanesePriceIndicatorHash.put("13", "ParabolicSAR");
            m_objJapanesePriceIndicatorHash.put("14", "SuperTrend");

            m_objJapanesePriceIndicatorHash.put("15", "Alligator");
            m_objJapanesePriceIndicatorHash.put("16", "GapUp");
            m_objJapanesePriceIndicatorHash.put("17", "GapDown");
            m_objJapanesePriceIndicatorHash.put("18", "DonChian");
            m_objJapanesePriceIndicatorHash.put("19", "LinearRegressionForeCast");
            m_objJapanesePriceIndicatorHash.put("20", "ChandeVidya");
            m_objJapanesePriceIndicatorHash.put("21", "HullMovingAverage");
            m_objJapanesePriceIndicatorHash.put("22", "ChandelierExit");

            m_objJapanesePriceIndicatorHash.put("23", "PowerTrade");
        }
// Filled for every version, outside the version checks. Each pattern has a general entry plus
// bearish and bullish entries.
m_objHarmonicsScannerHash.put("BatsPattern", "BatsPattern"); 
m_objHarmonicsScannerHash.put("BatsBearish", "BatsBearish"); 
m_objHarmonicsScannerHash.put("BatsBullish", "BatsBullish");                                    

m_objHarmonicsScannerHash.put("GartleyPattern", "GartleyPattern"); 
m_objHarmonicsScannerHash.put("GartleyBearish", "GartleyBearish"); 
m_objHarmonicsScannerHash.put("GartleyBullish", "GartleyBullish");                                    

m_objHarmonicsScannerHash.put("ButterflyPattern", "ButterflyPattern"); 
m_objHarmonicsScannerHash.put("ButterflyBearish", "ButterflyBearish"); 
m_objHarmonicsScannerHash.put("ButterflyBullish", "ButterflyBullish");                 

    }

    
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
                    if( m_nMaxCustomCount <= m_nComparasionChartCount && m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE){
                    	for (int i = 0; i < m_objInstrumentIDStore.size(); i++) {
		                	final String l_strInstrumentID = m_objInstrumentIDStore.elementAt(i);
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
                        if (m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE) {
                            if (m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE) {
                                m_objData = GeneralMethods.getTickDataVector(m_strInstrumentID,m_objPerfSortedMap);
                            }
                        }
                    }
                    else if(m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE){	//for Compare Security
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
                        Plotter plotter = m_objNewPlotterVector.elementAt(i);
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
                    Plotter plotter = m_objNewPlotterVector.elementAt(0);
        			CompareSecurity security = new CompareSecurity(TGraph.this, f_objInstrumentConfiguration);
        			security.setDelayParams(f_nDelay,f_nBufferCap,f_strWebAddress);

					// For chart type 10002 the new security is attached to the first plotter and
					// its configuration frame is shown.
					if ( m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {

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
                        	Plotter plotter1 = m_objNewPlotterVector.elementAt(j);
                        	// Spread, relative strength and correlation plotters depend on the set
                        	// of securities, so their config frames are rebuilt.
                        	if (plotter1.m_objIndicatorObject instanceof PerformanceSpread || plotter1.m_objIndicatorObject instanceof RelativeComparativeStrength || plotter1.m_objIndicatorObject instanceof Correlation) {
                        		plotter1.setConfigFrame((GeneralConfigFrameInterface) plotter1.m_objIndicatorObject);
                        	}
                        }
					}
					if( m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE){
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
    	if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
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
        if(m_nChartType != ChartConstants.PERFORMANCECHARTTYPE && m_objSymbolAndKeyStoreHash.containsKey(l_strSymbolName))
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
            String temp = strKey + getInstrumentIDStore ().elementAt(i);
            strKey = temp + "#" ;
        }
        
		if (m_objCustomFormulaUI != null) {
	    	m_objCustomFormulaUI.setComboList(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()));
		}
        
		if( m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0;i<m_objNewPlotterVector.size();i++){
				Plotter plotter = m_objNewPlotterVector.elementAt(i);
				// Plotters and indicators are paired by position, so both vectors must keep the
				// same order and length.
				Indicator l_objIndicator = m_objNewPlotterIndicatorVector.elementAt(i);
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


    /**
     * Each call replaces the formula object with a new one, so any earlier expression state is
     * dropped.
     */
    public void setCustomFormulaExpression(String expression) {
        m_objCustomFormula = new CustomFormula(this);
        m_objCustomFormula.setExpression(expression, "");
    }

    /**
     * Returns an empty string until a formula has been set.
     */
    public String getCustomFormulaExpression() {
        if (m_objCustomFormula == null) {
            return "";
        }
        return m_objCustomFormula.getExpression();
    }

    /**
     * Sets both limits together. The first value is what getMaxCount returns.
     */
    public void setCustomFormulaCount(int nLiveCount, int nComparasionCount) {
        m_nMaxCustomCount = nLiveCount;
        m_nComparasionChartCount = nComparasionCount;
    }

    public void setCustomComparasionChartCount(int nComparasionCount) {
        m_nComparasionChartCount = nComparasionCount;
    }

    protected int getMaxCount() {
        return m_nMaxCustomCount;
    }

    /**
     * Builds the whole chart UI for one instrument. Any exception is printed and initialization
     * stops partway, so fields after that point stay unset.
     */
    public void initChart(CommonDataFetcher objDataFetcher, Utils objUtils, Trade objTrade, String strVersion,
                          InstrumentConfiguration objBasicInstrumentConfiguration, short nChartType, PerfChart objPerfChart,
                          CCommonWindowDataSend objClientWindowReferance) {
        try {

            m_objCommonWindowSend = objClientWindowReferance;
            // The client window reference must also be a CWindowDataSend. Otherwise the cast
            // throws and the rest of the setup is skipped.
            m_objCWindowDataSend = (CWindowDataSend) objClientWindowReferance;
            m_objUtils = objUtils;
            m_objDataFetcher = objDataFetcher;
            m_objTrade = objTrade;
            m_objPerfChart = objPerfChart;
            m_objCustomIndexChartVector.clear();
            // These UIManager keys are global, so every option pane in the application gets these
            // fonts and colors, not only this chart.
            UIManager.put("OptionPane.listfont", new Font("Times New Roman", Font.PLAIN, 12));
            UIManager.put("OptionPane.messageFont", new FontUIResource(GeneralMethods.getGlobalFont()));
            UIManager.put("OptionPane.buttonFont", new FontUIResource(GeneralMethods.getGlobalFont()));
            UIManager.put("OptionPane.questionDialog.border.background", new Color(99, 130, 191));
            UIManager.put("OptionPane.questionDialog.titlePane.background", new Color(184, 207, 229));
            UIManager.put("OptionPane.questionDialog.titlePane.shadow", new Color(184, 207, 229));
            UIManager.put("OptionPane.warningDialog.border.background", new Color(99, 130, 191));
            UIManager.put("OptionPane.warningDialog.titlePane.background", new Color(184, 207, 229));
            UIManager.put("OptionPane.warningDialog.titlePane.shadow", new Color(184, 207, 229));
            UIManager.put("OptionPane.errorDialog.border.background", new Color(99, 130, 191));
            UIManager.put("OptionPane.errorDialog.titlePane.background", new Color(184, 207, 229));
            UIManager.put("OptionPane.errorDialog.titlePane.shadow", new Color(184, 207, 229));

            //zero-size buttons that only carry keyboard mnemonics
            m_objMinimize = new JButton();
            // Zero-size buttons added to this panel make their Alt mnemonics fire this panel's
            // actionPerformed without showing anything.
            m_objMinimize.setSize(0, 0);
            m_objMinimize.setPreferredSize(new Dimension(0, 0));
            m_objMinimize.setMnemonic(KeyEvent.VK_G);
            m_objMinimize.addActionListener(this);
            m_objMinimize.setActionCommand("min");
            this.add(m_objMinimize);

            m_objMaximize = new JButton();
            m_objMaximize.setSize(0, 0);
            m_objMaximize.setPreferredSize(new Dimension(0, 0));
            m_objMaximize.setMnemonic(KeyEvent.VK_A);
            m_objMaximize.addActionListener(this);
            m_objMaximize.setActionCommand("max");
            this.add(m_objMaximize);

            m_objPriceAlert = new JButton();
            m_objPriceAlert.setSize(0, 0);
            m_objPriceAlert.setPreferredSize(new Dimension(0, 0));
            m_objPriceAlert.setMnemonic(KeyEvent.VK_J);
            m_objPriceAlert.addActionListener(this);
            m_objPriceAlert.setActionCommand("PriceAlert");
            this.add(m_objPriceAlert);

            m_obj1DayTickShortcut = new JButton();
            m_obj1DayTickShortcut.setSize(0, 0);
            m_obj1DayTickShortcut.setPreferredSize(new Dimension(0, 0));
            m_obj1DayTickShortcut.setMnemonic(KeyEvent.VK_I);
            m_obj1DayTickShortcut.addActionListener(this);
            m_obj1DayTickShortcut.setActionCommand("1Minute");
            this.add(m_obj1DayTickShortcut);

            m_objDaily1YearShortcut = new JButton();
            m_objDaily1YearShortcut.setSize(0, 0);
            m_objDaily1YearShortcut.setPreferredSize(new Dimension(0, 0));
            m_objDaily1YearShortcut.setMnemonic(KeyEvent.VK_D);
            m_objDaily1YearShortcut.addActionListener(this);
            m_objDaily1YearShortcut.setActionCommand("Daily");
            this.add(m_objDaily1YearShortcut);

            m_objWeekly3YearsShortcut = new JButton();
            m_objWeekly3YearsShortcut.setSize(0, 0);
            m_objWeekly3YearsShortcut.setPreferredSize(new Dimension(0, 0));
            m_objWeekly3YearsShortcut.setMnemonic(KeyEvent.VK_W);
            m_objWeekly3YearsShortcut.addActionListener(this);
            m_objWeekly3YearsShortcut.setActionCommand("Weekly");
            this.add(m_objWeekly3YearsShortcut);

            m_objMonthly5YearsShortcut = new JButton();
            m_objMonthly5YearsShortcut.setSize(0, 0);
            m_objMonthly5YearsShortcut.setPreferredSize(new Dimension(0, 0));
            m_objMonthly5YearsShortcut.setMnemonic(KeyEvent.VK_M);
            m_objMonthly5YearsShortcut.addActionListener(this);
            m_objMonthly5YearsShortcut.setActionCommand("Monthly");
            this.add(m_objMonthly5YearsShortcut);

            m_objZPlusShortcut = new JButton();
            m_objZPlusShortcut.setSize(0, 0);
            m_objZPlusShortcut.setPreferredSize(new Dimension(0, 0));
            m_objZPlusShortcut.addActionListener(this);
            // The zoom shortcut buttons have no action command. Swing then reports the button text
            // as the command, and for these buttons that text is empty.
            m_objZPlusShortcut.setMnemonic(KeyEvent.VK_ADD);
            this.add(m_objZPlusShortcut);

            m_objZMinusShortcut = new JButton();
            m_objZMinusShortcut.setSize(0, 0);
            m_objZMinusShortcut.setPreferredSize(new Dimension(0, 0));
            m_objZMinusShortcut.addActionListener(this);
            m_objZMinusShortcut.setMnemonic(KeyEvent.VK_SUBTRACT);
            this.add(m_objZMinusShortcut);

            m_objZoomResetShortcut = new JButton();
            m_objZoomResetShortcut.setSize(0, 0);
            m_objZoomResetShortcut.setPreferredSize(new Dimension(0, 0));
            m_objZoomResetShortcut.addActionListener(this);
            m_objZoomResetShortcut.setMnemonic(KeyEvent.VK_R);
            this.add(m_objZoomResetShortcut);

            m_objShowHidePanelShortcut = new JButton();
            m_objShowHidePanelShortcut.setSize(0, 0);
            m_objShowHidePanelShortcut.setPreferredSize(new Dimension(0, 0));
            m_objShowHidePanelShortcut.addActionListener(this);
            m_objShowHidePanelShortcut.setMnemonic(KeyEvent.VK_Y);
            m_objShowHidePanelShortcut.setActionCommand("ShowHidePanel");
            this.add(m_objShowHidePanelShortcut);

            // Each of these menu items is added twice, once with an upper-case and once with a
            // lower-case accelerator, so both cases of the key work. Only the second instance
            // stays in the field.
            m_objCashChart = new JMenuItem();
            m_objCashChart.setAccelerator(KeyStroke.getKeyStroke('C'));
            m_objCashChart.setActionCommand("CashChart");
            m_objCashChart.addActionListener(this);
            this.add(m_objCashChart);

            m_objCashChart = new JMenuItem();
            m_objCashChart.setAccelerator(KeyStroke.getKeyStroke('c'));
            m_objCashChart.setActionCommand("CashChart");
            m_objCashChart.addActionListener(this);
            this.add(m_objCashChart);

            m_objNearChart = new JMenuItem();
            m_objNearChart.setAccelerator(KeyStroke.getKeyStroke('N'));
            m_objNearChart.setActionCommand("NearChart");
            m_objNearChart.addActionListener(this);
            this.add(m_objNearChart);

            m_objNearChart = new JMenuItem();
            m_objNearChart.setAccelerator(KeyStroke.getKeyStroke('n'));
            m_objNearChart.setActionCommand("NearChart");
            m_objNearChart.addActionListener(this);
            this.add(m_objNearChart);

            m_objNextChart = new JMenuItem();
            m_objNextChart.setAccelerator(KeyStroke.getKeyStroke('X'));
            m_objNextChart.setActionCommand("NextChart");
            m_objNextChart.addActionListener(this);
            this.add(m_objNextChart);

            m_objNextChart = new JMenuItem();
            m_objNextChart.setAccelerator(KeyStroke.getKeyStroke('x'));
            m_objNextChart.setActionCommand("NextChart");
            m_objNextChart.addActionListener(this);
            this.add(m_objNextChart);

            m_objFarChart = new JMenuItem();
            m_objFarChart.setAccelerator(KeyStroke.getKeyStroke('F'));
            m_objFarChart.setActionCommand("FarChart");
            m_objFarChart.addActionListener(this);
            this.add(m_objFarChart);

            m_objFarChart = new JMenuItem();
            m_objFarChart.setAccelerator(KeyStroke.getKeyStroke('f'));
            m_objFarChart.setActionCommand("FarChart");
            m_objFarChart.addActionListener(this);
            this.add(m_objFarChart);

            m_objCandlestickChart = new JMenuItem();
            m_objCandlestickChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, InputEvent.CTRL_MASK));
            m_objCandlestickChart.setActionCommand("CandlestickChart");
            m_objCandlestickChart.addActionListener(this);
            this.add(m_objCandlestickChart);

            m_objBarChart = new JMenuItem();
            m_objBarChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, InputEvent.CTRL_MASK));
            m_objBarChart.setActionCommand("BarChart");
            m_objBarChart.addActionListener(this);
            this.add(m_objBarChart);

            m_objSmCandlestickChart = new JMenuItem();
            m_objSmCandlestickChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
            m_objSmCandlestickChart.setActionCommand("SmCandlestickChart");
            m_objSmCandlestickChart.addActionListener(this);
            this.add(m_objSmCandlestickChart);

            m_objHistogramChart = new JMenuItem();
            m_objHistogramChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, InputEvent.CTRL_MASK));
            m_objHistogramChart.setActionCommand("HistogramChart");
            m_objHistogramChart.addActionListener(this);
            this.add(m_objHistogramChart);

            m_objLineChart = new JMenuItem();
            m_objLineChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
            m_objLineChart.setActionCommand("LineChart");
            m_objLineChart.addActionListener(this);
            this.add(m_objLineChart);

            m_objHistogramLineChart = new JMenuItem();
            m_objHistogramLineChart.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.CTRL_MASK));
            m_objHistogramLineChart.setActionCommand("HistogramLineChart");
            m_objHistogramLineChart.addActionListener(this);
            this.add(m_objHistogramLineChart);

            m_objCrossLinesCursor = new JMenuItem();
            m_objCrossLinesCursor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK));
            m_objCrossLinesCursor.setActionCommand("CrossLinesCursor");
            m_objCrossLinesCursor.addActionListener(this);
            this.add(m_objCrossLinesCursor);

            m_objVerticalLinesCursor = new JMenuItem();
            m_objVerticalLinesCursor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
            m_objVerticalLinesCursor.setActionCommand("VerticalLinesCursor");
            m_objVerticalLinesCursor.addActionListener(this);
            this.add(m_objVerticalLinesCursor);

            m_objCircleCursor = new JMenuItem();
            m_objCircleCursor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
            m_objCircleCursor.setActionCommand("CircleCursor");
            m_objCircleCursor.addActionListener(this);
            this.add(m_objCircleCursor);

            m_objNoneCursor = new JMenuItem();
            m_objNoneCursor.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
            m_objNoneCursor.addActionListener(this);
            m_objNoneCursor.setActionCommand("NoneCursor");
            this.add(m_objNoneCursor);

            m_objSelectedToolDelete = new JMenuItem();
            m_objSelectedToolDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            m_objSelectedToolDelete.setActionCommand("SelectedToolDelete");
            m_objSelectedToolDelete.addActionListener(this);
            this.add(m_objSelectedToolDelete);

            // A multi-click threshold of 100 ms makes clicks on the same button within that gap
            // count as a single action.
            m_objZPlusShortcut.setMultiClickThreshhold(100L);
            m_objZMinusShortcut.setMultiClickThreshhold(100L);
            m_objZoomResetShortcut.setMultiClickThreshhold(100L);
            setDoubleBuffered(false);
            // A handler set before initChart is kept. Otherwise the default ChartDataHandler is
            // used.
            if (null == m_objHandler) {
                m_objHandler = new ChartDataHandler();
            }

            m_nChartType = nChartType;
            // Chart type 10002 and the Asian chart hide the drawing tool bar. The flag has to be
            // set before the tool bar block below reads it.
            if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE || m_bAsianChartFlag) {
                m_bAddToolsModule = false;
            }
            this.m_objBasicInstrumentConfiguration = objBasicInstrumentConfiguration;
            // Properties must load before the exact duration is read from them. That read only
            // happens when the version argument is the same String instance as "", because ==
            // compares references.
            loadProperties();
            if (strVersion == "")
                m_nExactDuration = Short.valueOf(m_objProperties.getProperty("ChartSetting_ExactDuration", String.valueOf(0)));
            // The instrument is registered with the handler before its decimals and timing are
            // applied.
            m_objHandler.addInstrument(m_objBasicInstrumentConfiguration, m_objDataFetcher);
            setLayout(new BorderLayout());
            setBorder(new LineBorder(Color.gray, 1, true));
            setDecimal(m_objBasicInstrumentConfiguration.m_nDecimals);
            m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
            setTiming(m_objBasicInstrumentConfiguration.m_strInstrumentID, m_objBasicInstrumentConfiguration.m_nScripOpenTime);

            // These stores and hash tables are not created here and must already exist; a null one
            // throws and stops the rest of the setup.
            m_objInstrumentIDStore.add(m_strInstrumentID);
            m_objSymbolNameStoreList.add(m_objBasicInstrumentConfiguration.m_strSymbol);

            m_objKeyAndSymbolStoreHash.put(m_objBasicInstrumentConfiguration.m_strInstrumentID, m_objBasicInstrumentConfiguration.m_strSymbol);
            m_objSymbolAndKeyStoreHash.put(m_objBasicInstrumentConfiguration.m_strSymbol, m_objBasicInstrumentConfiguration.m_strInstrumentID);
            m_objKeyAndFormulaStoreHash.put(m_objBasicInstrumentConfiguration.m_strInstrumentID, m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndKeyStoreHash.put(m_objBasicInstrumentConfiguration.m_strFormula, m_objBasicInstrumentConfiguration.m_strInstrumentID);

            TempKeyClass tkc = new TempKeyClass(m_objBasicInstrumentConfiguration.m_strSymbol, m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndSymbolStoreHash.put(m_objBasicInstrumentConfiguration.m_strFormula, tkc);
            m_objSymbolAndFormulaStoreHash.put(tkc, m_objBasicInstrumentConfiguration.m_strFormula);

            m_strSymbol = m_objBasicInstrumentConfiguration.m_strSymbol;
            m_strFormula = m_objBasicInstrumentConfiguration.m_strFormula;
            m_strExChange = m_objBasicInstrumentConfiguration.m_strExChange;
            m_strPerfSymbol = m_objBasicInstrumentConfiguration.m_strPerfSymbol;
            m_nShowVolume = m_objBasicInstrumentConfiguration.m_nShowVolume;
            m_nDayStartTime = m_objBasicInstrumentConfiguration.m_nScripOpenTime;
            initlizedHash();
            JFrame.setDefaultLookAndFeelDecorated(true);

            UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));

            m_objChartSetting = new ChartSetting(this);

            m_objZoomButton = new JButton(GeneralMethods.createImageIcon("Zoom.png"));
            m_objZPlusButton = new JButton(GeneralMethods.createImageIcon("ZoomPlus.png"));
            m_objZMinusButton = new JButton(GeneralMethods.createImageIcon("ZoomMinus.png"));
            m_objZoomReset = new JButton(GeneralMethods.createImageIcon("ZoomReset.png"));
            m_objExportToExcel = new JButton(GeneralMethods.createImageIcon("Excel.png"));
            m_objExportToExcel.setMnemonic(KeyEvent.VK_E);

            m_objExportToExcel.setEnabled(m_bIsExportToExcel);
            m_objBackTest = new JButton(GeneralMethods.createImageIcon("backtest.png"));
            m_objBackTest.setMnemonic(KeyEvent.VK_B);

            m_objSetChartSettingsButton = new JButton(GeneralMethods.createImageIcon("ChartSettings.png"));
            m_objSetChartSettingsButton.setMnemonic(KeyEvent.VK_Z);

            m_objChartTypeButton = new JButton(GeneralMethods.createImageIcon("JapaneseChart.png"));
            m_objChartTypeButton.setActionCommand("ChartType");
            m_objChartTimeSettingButton = new JButton(GeneralMethods.createImageIcon("StudyValues.png"));
            m_objSaveChartButton = new JButton(GeneralMethods.createImageIcon("SaveImg.png"));
            m_objSaveChartButton.setMnemonic(KeyEvent.VK_S);

            m_objLoadChart = new JButton(GeneralMethods.createImageIcon("LoadImg.png"));
            m_objLoadChart.setMnemonic(KeyEvent.VK_L);
            m_objSnapShotOfChart = new JButton(GeneralMethods.createImageIcon("snapshot.png"));
            m_objSnapShotOfChart.setMnemonic(KeyEvent.VK_P);
            m_objMagnet = new JButton(GeneralMethods.createImageIcon("MagnetInactive.png"));
            m_objDeleteSelectedToolORIndicator = new JButton(GeneralMethods.createImageIcon("ToolDelete.png"));
            m_objCopySelectedTool = new JButton(GeneralMethods.createImageIcon("copy.png"));
            m_objCutSelectedTool = new JButton(GeneralMethods.createImageIcon("cutDeActive.png"));

            m_objShowHideButton = new JButton();
            m_objShowHideButton.setIcon(GeneralMethods.createImageIcon("Show.png"));

            setButtonProperty(m_objZoomButton, getStringToCorrespondingKey("Zoom"));
            setButtonProperty(m_objZPlusButton, getStringToCorrespondingKey("ZoomPlus"));
            setButtonProperty(m_objZMinusButton, getStringToCorrespondingKey("ZoomMinus"));
            setButtonProperty(m_objZoomReset, getStringToCorrespondingKey("ZoomReset"));
            setButtonProperty(m_objSetChartSettingsButton, getStringToCorrespondingKey("Settings"));
            setButtonProperty(m_objChartTypeButton, getStringToCorrespondingKey("JapaneseChart"));

            setButtonProperty(m_objChartTimeSettingButton, getStringToCorrespondingKey("ChartTimeSetting"));
            m_objDateAndTimeSettingsFrame = new DateAndTimeSettingsFrame(this);

            setButtonProperty(m_objSaveChartButton, getStringToCorrespondingKey("SaveTemplate"));
            setButtonProperty(m_objLoadChart, getStringToCorrespondingKey("LoadTemplate"));
            setButtonProperty(m_objSnapShotOfChart, getStringToCorrespondingKey("Print"));

            m_objZPlusButton.setMultiClickThreshhold(100L);
            m_objZMinusButton.setMultiClickThreshhold(100L);
            m_objZoomReset.setMultiClickThreshhold(100L);

            setButtonProperty(m_objExportToExcel, getStringToCorrespondingKey("ExportToExcelSheet"));
            m_objExportToExcel.setMultiClickThreshhold(100L);
            setButtonProperty(m_objBackTest, getStringToCorrespondingKey("BackTest"));
            m_objBackTest.setMultiClickThreshhold(100L);
            m_objHidePanel = new JButton(GeneralMethods.createImageIcon("showhideGrid.png"));
            setButtonProperty(m_objHidePanel, getStringToCorrespondingKey("HidePanel"));
            m_objHidePanel.setMultiClickThreshhold(100L);
            requestFocus();

            m_objMainPanel = new JPanel();
            m_objMainPanel.setDoubleBuffered(false);
            m_objMainPanel.setBackground(Color.WHITE.brighter());
            // Sizes come from this panel's current size, which is usually 0 before layout, so
            // these preferred sizes may start at zero and depend on later resizing.
            m_objMainPanel.setPreferredSize(new Dimension(this.getWidth() * 90 / 100, this.getHeight()));
            m_objMainPanel.setLayout(new BorderLayout());

            m_objCenterPanel = new JPanel();
            m_objCenterPanel.setDoubleBuffered(false);
            m_objCenterPanel.setOpaque(true);
            m_objCenterPanel.setLayout(new CenterPanelBoxLayout(m_objCenterPanel, BoxLayout.Y_AXIS));
            m_objCenterPanel.setBackground(Color.WHITE.brighter());
            m_objCenterPanel.setPreferredSize(new Dimension(Math.round((float) m_objMainPanel.getPreferredSize().getWidth()),
                    Math.round((float) (m_objMainPanel.getPreferredSize().getHeight() * 70 / 100))));

            m_objSouthPanel = new JPanel();//south panel
            m_objSouthPanel.setPreferredSize(new Dimension(this.getWidth(), 28));
            m_objSouthPanel.setLayout(new GridLayout(2, 0, 0, 0));
            m_objSouthPanel.setDoubleBuffered(false);
            m_objSouthPanel.setOpaque(true);
            m_objSouthPanel.setBackground(Color.WHITE.brighter());

            m_objCXAxisPanel = new JPanel();
            m_objCXAxisPanel.setPreferredSize(new Dimension(Math.round((float) m_objSouthPanel.getPreferredSize().getWidth()),
                    Math.round((float) m_objSouthPanel.getPreferredSize().getHeight())));
            m_objCXAxisPanel.setLayout(new BorderLayout());
            m_objCXAxisPanel.setDoubleBuffered(false);
            m_objCXAxisPanel.setOpaque(true);

            m_objCXAxisFiller = new JPanel();
            m_objCXAxisFiller.setBackground(Color.WHITE.brighter());
            m_objCXAxisFiller.setPreferredSize(new Dimension(50, 50));

            m_objSouthScrollBarPanel = new JPanel();
            m_objSouthScrollBarPanel.setPreferredSize(new Dimension(Math.round((float) m_objSouthPanel.getPreferredSize().getWidth()),
                    18));
            m_objSouthScrollBarPanel.setDoubleBuffered(false);
            m_objSouthScrollBarPanel.setOpaque(true);
            m_objSouthScrollBarPanel.setLayout(new BorderLayout());

            m_objScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);//scroll bar

            m_objZoomPanel = new JPanel();

            m_objShowHideButton.setVisible(true);
            m_objShowHideButton.setMnemonic(KeyEvent.VK_UP);
            m_objShowHideButton.addActionListener(this);
            m_objShowHideButton.setToolTipText(getStringToCorrespondingKey("FullScreen"));
            m_objShowHideButton.setActionCommand("FullScreen");
            if (m_bAddToolsModule) {
                setButtonProperty(m_objMagnet, getStringToCorrespondingKey("Magnet"));
                setButtonProperty(m_objDeleteSelectedToolORIndicator, getStringToCorrespondingKey("DeleteSelectedToolORIndicator"));
                m_objDeleteSelectedToolORIndicator.setMnemonic(KeyEvent.VK_T);
                setButtonProperty(m_objCopySelectedTool, getStringToCorrespondingKey("CopySelectedTool"));
                m_objCopySelectedTool.setMnemonic(KeyEvent.VK_Q);
                setButtonProperty(m_objCutSelectedTool, getStringToCorrespondingKey("MoveSelectedTool"));
                m_objToolBarPanel = new ToolBarPanel();
                m_objToolBarPanel.setPreferredSize(new Dimension(23, this.getHeight()));
                m_objToolBarPanel.initialize(this);
                m_objToolBarPanel.setDoubleBuffered(false);
                m_objToolBarPanel.setLayout(new BoxLayout(m_objToolBarPanel, BoxLayout.Y_AXIS));
                m_objToolBarPanel.addComponentListener(new ToolbarComponentAdapter());
                m_objToolBarPanel.addMouseWheelListener(new ToolBarPanelMouseWheelListener());
                add(m_objToolBarPanel, BorderLayout.EAST);
            }
            m_objZoomPanel.setDoubleBuffered(false);
            m_objZoomPanel.setOpaque(true);
            //zoom panel
            setZoomPanel(m_objZoomPanel);

            m_objConfigurationButtonPanel = new JPanel();
            m_objConfigurationButtonPanel.setPreferredSize(new Dimension(150, Math.round((float) m_objSouthScrollBarPanel.getPreferredSize().getHeight())));
            m_objConfigurationButtonPanel.setMaximumSize(new Dimension(150, Math.round((float) m_objSouthScrollBarPanel.getPreferredSize().getHeight())));
            m_objConfigurationButtonPanel.setDoubleBuffered(false);
            m_objConfigurationButtonPanel.setOpaque(true);

            // Chart type 10002 shows seven configuration buttons without the chart type button;
            // other types lay out eight.
            int buttonCount = 8;
            if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                buttonCount = 7;
            }
            setZoomPanelAndConfigurationButtonProperty(m_objSaveChartButton, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objLoadChart, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objSetChartSettingsButton, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objChartTypeButton, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objChartTimeSettingButton, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objSnapShotOfChart, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objExportToExcel, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objBackTest, m_objConfigurationButtonPanel, buttonCount);
            setZoomPanelAndConfigurationButtonProperty(m_objHidePanel, m_objConfigurationButtonPanel, buttonCount);

            m_objConfigurationButtonPanel.setLayout(new GridLayout(1, buttonCount, 0, 0));

            if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                // The Integer constraint and the index place each button in a fixed grid slot, so
                // the order of these calls sets the order on screen.
                m_objConfigurationButtonPanel.add(m_objChartTimeSettingButton, Integer.valueOf(0), 0);
                m_objConfigurationButtonPanel.add(m_objSaveChartButton, Integer.valueOf(0), 1);
                m_objConfigurationButtonPanel.add(m_objLoadChart, Integer.valueOf(0), 2);
                m_objConfigurationButtonPanel.add(m_objSetChartSettingsButton, Integer.valueOf(0), 3);
                m_objConfigurationButtonPanel.add(m_objSnapShotOfChart, Integer.valueOf(0), 4);
                m_objConfigurationButtonPanel.add(m_objExportToExcel, Integer.valueOf(0), 5);
                m_objConfigurationButtonPanel.add(m_objHidePanel, Integer.valueOf(0), 6);
            } else {
                m_objConfigurationButtonPanel.add(m_objChartTypeButton, Integer.valueOf(0), 0);
                m_objConfigurationButtonPanel.add(m_objChartTimeSettingButton, Integer.valueOf(0), 1);
                m_objConfigurationButtonPanel.add(m_objSaveChartButton, Integer.valueOf(0), 2);
                m_objConfigurationButtonPanel.add(m_objLoadChart, Integer.valueOf(0), 3);
                m_objConfigurationButtonPanel.add(m_objSetChartSettingsButton, Integer.valueOf(0), 4);
                m_objConfigurationButtonPanel.add(m_objSnapShotOfChart, Integer.valueOf(0), 5);
                m_objConfigurationButtonPanel.add(m_objExportToExcel, Integer.valueOf(0), 6);
                // The back test button is added only when m_strVersion is one of these exact
                // String instances, since == compares references.
                if ((m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#")) {
                    m_objConfigurationButtonPanel.add(m_objBackTest, Integer.valueOf(0), 7);
                }
            }
            m_objDisplayTable = new DisplayTable();//display table
            m_objDisplayTable.setPreferredSize(new Dimension(m_objSouthPanel.getWidth(), ((m_objSouthPanel.getHeight() * 5) / 100)));

            //Xaxis
            m_objCXAxis = new CXAxis(this);
            XAxisMouseInputAdapter adapter = new XAxisMouseInputAdapter();
            m_objCXAxis.addMouseListener(adapter);
            m_objCXAxis.addMouseMotionListener(adapter);

            // The same key listener is used by the x axis and every plot area, so arrow keys pan
            // or squeeze the chart from whichever of them has focus.
            xAxisKeyAdapter = new KeyAdapter() {
                public void keyTyped(KeyEvent e) {

                }

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_LEFT) {
                        int nSize = m_objData.size();
                        if (m_bAsianChartFlag) {
                            nSize = m_objAsianChartDateVector.size();
                        }
                        if (nSize > 0) {

                            double nIntervalTime = 0.000000000000000001;
                            int nWidthOfChartPlotArea = m_objCXAxis.getWidth();
                            int nLastIndexTemp = m_nEndIndex;
                            // For VK_LEFT the new left index is a quarter of the visible span
                            // minus the start index, so it can come out negative and is flipped
                            // positive below. Example: start 10, end 50 gives 40/4 - 10 = 0.
                            int nNewIndexPrevious = (((m_nEndIndex - m_nStartIndex) / 4) - m_nStartIndex);

                            // When fewer than four bars would stay between the new left index and
                            // the end, the step widens to half the span, then to the whole span,
                            // so a short window still moves.
                            if ((nLastIndexTemp - nNewIndexPrevious) <= 3) {
                                nNewIndexPrevious = (((m_nEndIndex - m_nStartIndex) / 2) - m_nStartIndex);
                            }
                            if ((nLastIndexTemp - nNewIndexPrevious) <= 1) {
                                nNewIndexPrevious = (((m_nEndIndex - m_nStartIndex)) - m_nStartIndex);
                            }
                            m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                            // The step comes from the pixel distance of the last drag on the x
                            // axis, not from the key itself. Until a drag of more than 10 pixels
                            // has been recorded, arrow keys change nothing.
                            double moveWidth = Math.abs(Math.abs(m_nMouseClickAtXAxisForDrag)) * 1.0;
                            // Drag distance as a percentage of the axis width, divided by 8.
                            // Example: a 200 px drag on an 800 px axis gives 25 / 8 = 3.125.
                            double btnWidth = ((moveWidth / nWidthOfChartPlotArea) * 100) / 8;
                            if (moveWidth > 10) {
                                // At the right edge of the data the bars cannot shift further, so
                                // instead the plot width used for spacing shrinks, which squeezes
                                // the bars.
                                if (m_nEndIndex == nSize) {
                                    //x axis
                                    if (m_bPXChangedAfterDragOnXAxis) {
                                        // A width already shrunk by an earlier drag or key shrinks
                                        // again from that value. Otherwise it shrinks from the
                                        // full axis width.
                                        m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag - (int) ((nWidthOfChartPlotArea * btnWidth) / 100);
                                    } else {
                                        m_nWidthOfChartPlotAreaAfterXAxisDrag = nWidthOfChartPlotArea - (int) ((nWidthOfChartPlotArea * btnWidth) / 100);
                                    }
                                    m_bPXChangedAfterDragOnXAxis = true;
                                    // This width is kept so that VK_RIGHT can restore it once the
                                    // plot width has grown back to full.
                                    m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;

                                    if (nNewIndexPrevious < 0) {
                                        nNewIndexPrevious = nNewIndexPrevious * (-1);

                                    }
                                    if (nNewIndexPrevious != nLastIndexTemp && nSize != 1) {
                                        // Bar spacing is the reduced width spread over the visible
                                        // index count. The guards above keep the divisor from
                                        // being zero and skip a single-point series.
                                        getXAxisToPlot(nNewIndexPrevious, nLastIndexTemp,
                                                m_objData, -1, (float) m_nWidthOfChartPlotAreaAfterXAxisDrag / (float) (nLastIndexTemp - nNewIndexPrevious), false);
                                    }
                                } else if (m_nEndIndex < nSize) {
                                    // If the window does not reach the end of the data, the end
                                    // index moves right by at least one bar. The computed new
                                    // start index is not stored back.
                                    double nIncreaseValue = ((m_nEndIndex - nNewIndexPrevious) * btnWidth) / 100;
                                    if (nIncreaseValue < 1) {
                                        nIncreaseValue = 1;
                                    }
                                    int nNewStartIndex = (int) (nNewIndexPrevious + nIncreaseValue);
                                    m_nEndIndex = (int) (m_nEndIndex + nIncreaseValue);
                                    revalidate();
                                }
                            }

                            // A redraw is skipped for a single-point series, like the
                            // getXAxisToPlot call above.
                            if (nSize != 1) {
                                update_Chart_After_Drag_On_X_Axis();
                            }

                        } else {
                            System.out.println("Drag on XAxis...");
                        }
                    }
                    if (e.getKeyCode() == KeyEvent.VK_RIGHT) {

                        int nLastIndexTemp = m_nEndIndex;
                        // For VK_RIGHT the candidate left index is the start plus a quarter of the
                        // span. It widens to half, then to the whole span, when only two or three
                        // bars would remain.
                        int nNewIndexPrevious = (m_nStartIndex + ((m_nEndIndex - m_nStartIndex) / 4));

                        if ((nLastIndexTemp - nNewIndexPrevious) <= 3 && (nLastIndexTemp - nNewIndexPrevious) > 2) {
                            nNewIndexPrevious = (m_nStartIndex + ((m_nEndIndex - m_nStartIndex) / 2));

                        } else if ((nLastIndexTemp - nNewIndexPrevious) <= 2) {
                            nNewIndexPrevious = (m_nStartIndex + ((m_nEndIndex - m_nStartIndex)));
                        }
                        int nSize = m_objData.size();
                        if (m_bAsianChartFlag) {
                            nSize = m_objAsianChartDateVector.size();
                        }
                        if (nSize > 0) {
                            double nIntervalTime = 0.000000000000000001;
                            int nWidthOfChartPlotArea = m_objCXAxis.getWidth();
                            m_objCXAxis.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
                            double moveWidth = Math.abs(Math.abs(m_nMouseClickAtXAxisForDrag)) * 1.0;
                            double btnWidth = ((moveWidth / nWidthOfChartPlotArea) * 100) / 8;
                            if (moveWidth > 10) {
                                // With no width change since the last drag, the full axis width is
                                // the baseline, so the branch below only runs after the plot has
                                // been squeezed.
                                if (m_bPXChangedAfterDragOnXAxis == false) {
                                    m_nWidthOfChartPlotAreaAfterXAxisDrag = nWidthOfChartPlotArea;
                                }
                                // At the data end, with a squeezed plot, VK_RIGHT first widens the
                                // plot back toward the full axis width before any index shift.
                                if (m_nEndIndex >= nSize && m_nWidthOfChartPlotAreaAfterXAxisDrag != nWidthOfChartPlotArea) {
                                    if (m_nEndIndex == nSize) {

                                        if (m_bPXChangedAfterDragOnXAxis == true) {
                                            if (m_nWidthOfChartPlotAreaAfterXAxisDrag < nWidthOfChartPlotArea) {
                                                // The width grows by btnWidth percent of itself and
                                                // is capped at the full axis width.
                                                m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag + (int) ((m_nWidthOfChartPlotAreaAfterXAxisDrag * btnWidth) / 100);
                                                if (m_nWidthOfChartPlotAreaAfterXAxisDrag > nWidthOfChartPlotArea) {
                                                    m_nWidthOfChartPlotAreaAfterXAxisDrag = nWidthOfChartPlotArea;
                                                }
                                                m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;

                                            } else if (m_nWidthOfChartPlotAreaAfterXAxisDrag == nWidthOfChartPlotArea) {
                                                // At full width the value falls back to the width
                                                // saved during the last squeeze.
                                                m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthDuringPxChanged;
                                            }
                                            if (nNewIndexPrevious < 0) {
                                                nNewIndexPrevious = nNewIndexPrevious * (-1);
                                            }
                                            if (nNewIndexPrevious != nLastIndexTemp && nSize != 1) {
                                                getXAxisToPlot(nNewIndexPrevious, nLastIndexTemp,
                                                        m_objData, -1, (float) m_nWidthOfChartPlotAreaAfterXAxisDrag / (float) (nLastIndexTemp - nNewIndexPrevious), false);
                                            }
                                        }
                                    }
                                } else {
                                    // Otherwise the window shifts left by at least one bar. When
                                    // the start is already 0 only the end index drops, which
                                    // narrows the window.
                                    double nIncreaseValue = ((m_nEndIndex - m_nStartIndex) * btnWidth) / 100;
                                    if (nIncreaseValue < 1) {
                                        nIncreaseValue = 1;
                                    }
                                    if (m_nStartIndex > 0) {
                                        m_nStartIndex = (int) (m_nStartIndex - nIncreaseValue);
                                        m_nEndIndex = (int) (m_nEndIndex - nIncreaseValue);
                                    } else {
                                        m_nEndIndex = (int) (m_nEndIndex - nIncreaseValue);
                                    }
                                }
                                if (nSize != 1) {
                                    update_Chart_After_Drag_On_X_Axis();
                                }
                            }
                        } else {
                            System.out.println("Drag on XAxis...");
                        }
                    }
                }

                public void keyReleased(KeyEvent e) {

                }
            };

            m_objCXAxis.addKeyListener(xAxisKeyAdapter);


            m_objIndicaterSettings = new JButton("Indicators Settings");
            m_objIndicaterSettings.addActionListener(this);

            m_bIsExportToExcel = m_bExportToExcelStatus;
            m_objExportToExcel.setEnabled(m_bIsExportToExcel);
            m_objMenuPanel = new MenuPanel();
            m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel, BoxLayout.X_AXIS));
            m_objMenuPanel.setPreferredSize(new Dimension(this.getWidth(), 18));
            m_objMenuPanel.initialize(this, m_bCheckIfWebForSwingComponents);
            m_objMenuPanel.setBackground(Color.WHITE);

            m_objLoadingButton = new JButton("Loading...");
            m_objStopButton = new JButton("Stop");
            m_objLoadingButton.setEnabled(false);
            m_objStopButton.addActionListener(this);
            m_objLoadAndStopPanel.setLayout(new GridLayout(1, 2));
            m_objLoadAndStopPanel.setPreferredSize(new Dimension(23, 18));
            m_objLoadAndStopPanel.add(m_objLoadingButton);
            m_objLoadAndStopPanel.add(m_objStopButton);

            LTPChart defaultLTPChart = new LTPChart(this);
            Plotter newDefaultPlotter = new Plotter(this, defaultLTPChart, m_objNumberFormat);
            newDefaultPlotter.setPreferredSize(new Dimension(Math.round((float) m_objCenterPanel.getPreferredSize().getWidth()),
                    Math.round((float) (m_objCenterPanel.getPreferredSize().getHeight() * 80 / 100))));
            newDefaultPlotter.setLabelPanel();

            // This flag is set before the default plotter is added to the plotter lists.
            m_bProBackTestDisplayFlag = true;
            newDefaultPlotter.m_objChartPlotArea.addMouseListener(adapter);
            newDefaultPlotter.m_objChartPlotArea.addMouseMotionListener(adapter);
            newDefaultPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
            newDefaultPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);

            m_objNewPlotterVector.add(newDefaultPlotter);
            m_objNewPlotterIndicatorVector.add(defaultLTPChart);
            newDefaultPlotter.setVisible(true);
            m_objCenterPanel.add(newDefaultPlotter);

            VolumeChart defaultVolumeChart = new VolumeChart(this);
            Plotter volumePlotter = new Plotter(this, defaultVolumeChart, m_objNumberFormat);
            volumePlotter.setPreferredSize(new Dimension(Math.round((float) m_objCenterPanel.getPreferredSize().getWidth()),
                    Math.round((float) (m_objCenterPanel.getPreferredSize().getHeight() * 20 / 100))));
            volumePlotter.setLabelPanel();

            volumePlotter.m_objChartPlotArea.addMouseListener(adapter);
            volumePlotter.m_objChartPlotArea.addMouseMotionListener(adapter);
            volumePlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
            volumePlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
            volumePlotter.setVisible(true);
            // The volume plotter is always built and wired, but it is only added to the layout and
            // the lists when m_nShowVolume is not -1 and the chart type is neither 10003 nor
            // 10002.
            if (m_nShowVolume != -1 && (m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE && m_nChartType != ChartConstants.PERFORMANCECHARTTYPE)) {
                m_objNewPlotterVector.add(volumePlotter);
                m_objNewPlotterIndicatorVector.add(defaultVolumeChart);
                m_objCenterPanel.add(volumePlotter);
            }

            //plotter initialize
            for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                Plotter currentPlotter = m_objNewPlotterVector.elementAt(i);
                currentPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
                currentPlotter.setDefaultContrastColor(m_objChartSetting.setContrastColor(m_objChartSetting.m_objBackGroundColor));
                currentPlotter.setGridLinesColor(m_objChartSetting.m_objGridTransparentColor);
                currentPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);

                if (m_objChartSetting.m_nCounterForCursorSetting == 3) {
                    m_objChartSetting.m_objDisplayCursor.setEnabled(false);
                } else {
                    m_objChartSetting.m_objDisplayCursor.setEnabled(true);
                }
                m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);

                currentPlotter.setDataScaleType(m_objChartSetting.m_nCounterForDataScale);
                int nCounterForDataScale = m_objChartSetting.m_nCounterForDataScale;
                // Chart type 10002 does not allow data scale 2; it is switched to 1 both here and
                // in the stored setting.
                if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && nCounterForDataScale == 2) {
                    nCounterForDataScale = 1;
                    m_objChartSetting.m_nCounterForDataScale = 1;
                }
                if (nCounterForDataScale != 0) {
                    currentPlotter.setDataScaleType(m_objChartSetting.m_nCounterForDataScale);
                    currentPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
                    // The scale is computed from the first indicator in the list, which is the
                    // price chart, for every plotter.
                    Indicator currentIndicator = m_objNewPlotterIndicatorVector.elementAt(0);
                    currentPlotter.getDataToPlot(currentIndicator.computeCoordinates(m_objData, currentPlotter.getWidth(),
                            currentPlotter.getHeight(), 0, m_objData.size(), currentIndicator.getPeriod(), currentPlotter.m_nPx,
                            currentPlotter.m_nPy));
                }
                m_objChartSetting.setChartScaleBackGroundColor();
                m_objChartSetting.setGridColor();
                currentPlotter.start();
            }

            m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            // The filler sits on the same side as the y axis, so the x axis lines up with the plot
            // area. Any other value adds neither the axis nor the filler.
            if (m_nYAxisPosition == 1) {
                m_objCXAxisPanel.add(m_objCXAxisFiller, BorderLayout.BEFORE_LINE_BEGINS);
                m_objCXAxisPanel.add(m_objCXAxis, BorderLayout.CENTER);
            } else if (m_nYAxisPosition == 0) {
                m_objCXAxisPanel.add(m_objCXAxis, BorderLayout.CENTER);
                m_objCXAxisPanel.add(m_objCXAxisFiller, BorderLayout.AFTER_LINE_ENDS);
            }

            m_objSouthScrollBarPanel.add(m_objConfigurationButtonPanel, BorderLayout.BEFORE_LINE_BEGINS);
            m_objSouthScrollBarPanel.add(m_objScrollBar, BorderLayout.CENTER);
            m_objSouthScrollBarPanel.add(m_objZoomPanel, BorderLayout.AFTER_LINE_ENDS);
            add(m_objMenuPanel, BorderLayout.PAGE_START);

            m_objSelectedToolButton = null;

            m_objMainPanel.add(m_objCenterPanel, BorderLayout.CENTER);
            m_objMainPanel.add(m_objCXAxisPanel, BorderLayout.SOUTH);
            // Type 10002 puts a performance grid under the scroll bar. Tooltips switch to
            // heavyweight popups so they can show over the AWT panel there.
            if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);
                m_objSouthMainPanel = new Panel();
                m_objNewPanel = new PerformanceGridPanel(this);
                m_objSouthMainPanel.setLayout(new BorderLayout());
                m_objSouthMainPanel.add(m_objSouthScrollBarPanel, BorderLayout.NORTH);
                m_objSouthMainPanel.add(m_objNewPanel, BorderLayout.CENTER);
                add(m_objSouthMainPanel, BorderLayout.SOUTH);
                repaint();
            } else {
                add(m_objSouthScrollBarPanel, BorderLayout.SOUTH);
            }
            add(m_objMainPanel, BorderLayout.CENTER);

            newDefaultPlotter.setCXAxis(m_objCXAxis);
            volumePlotter.setCXAxis(m_objCXAxis);

            // The scroll range follows the Asian date list when that mode is on, and the tick data
            // otherwise.
            if (m_bAsianChartFlag) {
                m_objScrollBar.setMinimum(0);
                m_objScrollBar.setMaximum(m_objAsianChartDateVector.size());
            } else {
                m_objScrollBar.setMinimum(0);
                m_objScrollBar.setMaximum(m_objData.size());
            }
            m_objScrollBar.setEnabled(true);
            m_objScrollBar.addAdjustmentListener(this);
            m_objListenMouseInputAdapter = new ListenMouseInputAdapter();
            newDefaultPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
            volumePlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
            newDefaultPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
            volumePlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);

            m_objMainPanel.addComponentListener(new PlotterContainerComponentAdapter());
            setBackground(Color.WHITE.brighter());
            m_bGetTick = true;
            newDefaultPlotter.setConfigFrame(defaultLTPChart);
            volumePlotter.setConfigFrame(defaultVolumeChart);

            m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));

            // With an empty or null version, default data is requested. Otherwise existing ticks
            // are cleared and loading is left to the caller.
            if (strVersion == null || strVersion.trim().length() <= 0) {
                setChartData(new ChartTypes((short) 1, 1, false, "1Year",
                        false, 0, 0));
            } else {
                m_objData.clear();
            }

            // Back test objects are created only once, on the first call where any of them is
            // still null.
            if ((m_objProBacktestCreation == null) || (m_objProbackTestSavedList == null) || m_objSiganlStoreList == null) {
                JDialog.setDefaultLookAndFeelDecorated(true);
                UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
                m_objProBacktestCreation = new ProBacktestCreation(this);
                m_objProbackTestSavedList = new Vector<CProbackTestClass>();
                m_objSiganlStoreList = new Vector<CSignalStoreClass>();
            }

            // A single non-repeating timer fires 1 second after setup.
            m_objPopUpTimer = new Timer(1000, new PopUpTimerListener());
            m_objPopUpTimer.setCoalesce(true);
            m_objPopUpTimer.setRepeats(false);
            m_objPopUpTimer.start();

            if (m_objPerfChart != null) {
                m_objPerfChart.addSecurity(objBasicInstrumentConfiguration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	
	/**
	 * The reset range is the first field of the largest and smallest element of the first
	 * plotter's data, found with a comparator built with 4001. Nothing is set when there are no
	 * plotters or no data, so both keep -1.
	 */
	private void setMinMaxForResetData(){
		Vector objDataVector = null;
		float[] objMinDataElement= null;
		float[] objMaxDataElement= null;
		TickComparator objTickComparator = new TickComparator(4001);
		
		if(m_objNewPlotterVector !=null && m_objData!=null && m_objNewPlotterVector.size()>0 && m_objData.size()>0){
			
			objDataVector = m_objNewPlotterVector.get(0).m_objDataVector;
			
			// Each scan locks the data vector, because Collections.max and min iterate it and fail
			// on concurrent change. An empty vector throws NoSuchElementException.
			synchronized (objDataVector) {
				objMaxDataElement = (float[])Collections.max(objDataVector,objTickComparator);
			}
			m_objResetPlottingMax = objMaxDataElement[0];
			
			synchronized (objDataVector) {
				objMinDataElement = (float[])Collections.min(objDataVector,objTickComparator);
			}
			m_objResetPlottingMin = objMinDataElement[0];
		}
	}
	
	private void setButtonProperty(JButton p_objButton,String p_toolTipText){
		p_objButton.setDoubleBuffered(false);
		p_objButton.setVisible(true);
		p_objButton.setFocusPainted(true);
		p_objButton.setBorderPainted(false);
		p_objButton.addActionListener(this);
		p_objButton.setToolTipText(p_toolTipText);
	}
	
	private void setZoomPanelAndConfigurationButtonProperty(JButton p_objButton,JPanel m_objSouthScrollBarPanel,int p_nDivideWidth){
		// Each button gets an equal share of the scroll bar panel's preferred width and its full
		// height. For example, width 207 split by 9 gives 23.
		p_objButton.setPreferredSize
		(new Dimension(Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getWidth()/p_nDivideWidth)),Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
	}
	
	private void setZoomPanel(JPanel m_objSouthScrollBarPanel){		
		// With the tools module on, nine slots hold four zoom buttons, four tool buttons and the
		// show/hide button. Without it, five slots hold the zoom buttons and show/hide. The
		// divisor must match the slot count so the widths add up.
		if(m_bAddToolsModule){
			int nDivideWidth = 9;
            m_objZoomPanel.setPreferredSize(new Dimension(207,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            m_objZoomPanel.setMaximumSize(new Dimension(207,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            //zoom panel layout set
            m_objZoomPanel.setLayout(new GridLayout(1,nDivideWidth,0,0));
            setZoomPanelAndConfigurationButtonProperty(m_objZoomButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZPlusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZMinusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZoomReset,m_objSouthScrollBarPanel,nDivideWidth);
            //addtionnal tool box
            m_objSouthScrollBarPanel.add(m_objZoomButton, Integer.valueOf(0), 0);
            m_objSouthScrollBarPanel.add(m_objZPlusButton, Integer.valueOf(0), 1);
            m_objSouthScrollBarPanel.add(m_objZMinusButton, Integer.valueOf(0), 2);
            m_objSouthScrollBarPanel.add(m_objZoomReset, Integer.valueOf(0), 3);
            setZoomPanelAndConfigurationButtonProperty(m_objMagnet,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objCopySelectedTool,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objDeleteSelectedToolORIndicator,m_objSouthScrollBarPanel,nDivideWidth);
            m_objSouthScrollBarPanel.add(m_objCutSelectedTool, Integer.valueOf(0), 4);
            m_objSouthScrollBarPanel.add(m_objCopySelectedTool, Integer.valueOf(0), 5);
            m_objSouthScrollBarPanel.add(m_objMagnet, Integer.valueOf(0), 6);
            m_objSouthScrollBarPanel.add(m_objDeleteSelectedToolORIndicator, Integer.valueOf(0), 7);     
            m_objSouthScrollBarPanel.add(m_objShowHideButton, Integer.valueOf(0), 8);            
		}else{
			int nDivideWidth = 5;
            m_objZoomPanel.setPreferredSize(new Dimension(130,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            m_objZoomPanel.setMaximumSize(new Dimension(130,Math.round((float)(m_objSouthScrollBarPanel.getPreferredSize().getHeight()))));
            //zoom panel layout set
            m_objZoomPanel.setLayout(new GridLayout(1,nDivideWidth,0,0));
            setZoomPanelAndConfigurationButtonProperty(m_objZoomButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZPlusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZMinusButton,m_objSouthScrollBarPanel,nDivideWidth);
            setZoomPanelAndConfigurationButtonProperty(m_objZoomReset,m_objSouthScrollBarPanel,nDivideWidth);
            //additional tool box
            m_objSouthScrollBarPanel.add(m_objZoomButton, Integer.valueOf(0), 0);
            m_objSouthScrollBarPanel.add(m_objZPlusButton, Integer.valueOf(0), 1);
            m_objSouthScrollBarPanel.add(m_objZMinusButton, Integer.valueOf(0), 2);
            m_objSouthScrollBarPanel.add(m_objZoomReset, Integer.valueOf(0), 3);
            m_objSouthScrollBarPanel.add(m_objShowHideButton,Integer.valueOf(0), 4);       
		}	
	}
	
	public String getDecimalFormat(int p_nDecimals){
		// This builds a DecimalFormat pattern with one zero per decimal place. For example, 2
		// gives "#0.00", and 0 or a negative number gives "#0".
		String strDecimalFormat = "#0";
		if(p_nDecimals > 0){
			strDecimalFormat +=".";
		}
		for(int i=0;i < p_nDecimals;i++){
			strDecimalFormat +="0";
		}
		return strDecimalFormat;
	}
	
	private void setDecimal(int p_nDecimals){
		m_objNumberFormat = new DecimalFormat(getDecimalFormat(p_nDecimals));
	}
	
	protected List computeDateStrings(){
		// The result lists the data dates first, then the offset dates, in vector order, all
		// formatted through the same offset adjustment. The list is a fresh ArrayList, so callers
		// may change it.
		synchronized (this) {
			String[] astrTempDateStr = new String[m_objData.size() + m_objOfffsetDateVetcor.size()];
			for (int i = 0; i < astrTempDateStr.length - m_objOfffsetDateVetcor.size(); i++) {
				astrTempDateStr[i]= timeInMills(getTimeModifiedWithOffset(m_objData.elementAt(i).m_nDateTime), true, (short) 0, 0, (short) 0);
			}
			int nOffSetVectorIndex = 0;
			for(int i = astrTempDateStr.length - m_objOfffsetDateVetcor.size(); i < astrTempDateStr.length; i++, nOffSetVectorIndex++){
				astrTempDateStr[i]= timeInMills(getTimeModifiedWithOffset(m_objOfffsetDateVetcor.elementAt(nOffSetVectorIndex).m_nDateTime), true, (short) 0, 0, (short) 0);
			}
			java.util.List<String> objList = new ArrayList<String>(Arrays.asList(astrTempDateStr));
			return objList;
		}
	} /// END computeDateStrings
	
	
	protected void getParameter(String strInstrumentType, String strInstrumentID, String strSymbolMarketCode, String p_strSymbol
			, String p_strMarketCode, int p_nDecimals, int p_nMarketID, int p_nCaller, int p_nSegment, String p_strBloombergCode) {
		m_strInstrumentID = strInstrumentID;
		m_strSymbol = p_strSymbol;
		m_nDecimals = p_nDecimals;
	} 
	
	protected void zoomPlusEvent(){
		int nPreviousEndIndex = m_nEndIndex;
		// Zoom in by moving the start forward a quarter of the span with the end kept. For
		// example, start 0 and end 100 give start 25 and end 100.
		int nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) /4));
		
		// When the quarter step leaves a span of just three, the start moves half the span
		// instead. When it leaves two or fewer, the start jumps to the end, so the span becomes
		// zero.
		if(nPreviousEndIndex - nPreviousStartIndex <= 3 && nPreviousEndIndex - nPreviousStartIndex > 2){
			nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) /2));
		}else if(nPreviousEndIndex - nPreviousStartIndex <= 2){
			nPreviousStartIndex = m_nStartIndex + (((m_nEndIndex - m_nStartIndex) ));
		}
		int nDataVectorLength = m_objData.size(); 

		
		if(m_bAsianChartFlag == true){
			nDataVectorLength = m_objAsianChartDateVector.size();
		}

		// A negative span here means start was already past end. With more than ten data items the
		// zoom-in button and the reset shortcut are offered again and nothing else changes.
		if(nPreviousEndIndex - nPreviousStartIndex < 0 && nDataVectorLength > 10){
			m_objZPlusButton.setEnabled(true);
			m_objZoomResetShortcut.setVisible(true);			
			return;
		}
		//limiting the end date to the last date available as some times if you do
		//zoom out few times the end date exceeds the last date
		//to simulate that we simply set end data shift to the last item if end date
		//is exceding the items.
		if(nPreviousEndIndex > nDataVectorLength )	{
			nPreviousEndIndex = nDataVectorLength ;
		}

		//added for preventing the start value less than zero.
		if(nPreviousStartIndex < 0){
			nPreviousStartIndex = 0;
		}
		// The logarithmic flag is set only when the visible window begins at the first item, and
		// cleared otherwise.
		if(nPreviousStartIndex == 0){
			m_bLogarithmicflag = true;
		}else{
			m_bLogarithmicflag = false;
		}
		// When nothing moved and the window is already empty or inverted, there is nothing to
		// redraw.
		if(nPreviousStartIndex == m_nStartIndex && nPreviousEndIndex == m_nEndIndex && m_nStartIndex >= m_nEndIndex ){
			return;
		}
		
		m_nStartIndex = nPreviousStartIndex;
		m_nEndIndex = nPreviousEndIndex;
		
		// Cursor text and plotter flags are cleared only when at least one indicator exists,
		// although the loop walks the plotters.
		if(m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0; i<m_objNewPlotterVector.size(); i++)
			{
				Plotter objMainGraphTemp = m_objNewPlotterVector.elementAt(i);

				objMainGraphTemp.m_strCursorDateAndValue = "";
				objMainGraphTemp.m_strCursorToolName = "";
				objMainGraphTemp.resetFlags();
			}
		}
		
		
		m_bSecondaryZoomFlag=true;
		if(m_nStartIndex > m_nEndIndex)
			return;
		
		// An empty window is widened to one item by pulling the start back. This makes the start
		// -1 when both indices are zero.
		if(m_nStartIndex == m_nEndIndex)
			m_nStartIndex--;
		
		if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){ 	
			setFirstValue();
		}
		
		scroll_Value_Update(true);
	}	
	
	protected void zoomMinusEvent(){
		int nPreviousEndIndex = m_nEndIndex;
		// Zoom out by moving the start back a quarter of the span. Narrow spans use a half or a
		// full span instead, so small windows still grow.
		int nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) /4));
		
		if(nPreviousEndIndex - nPreviousStartIndex <= 3){
			nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) /2));
		}
		if(nPreviousEndIndex - nPreviousStartIndex <= 1){
			nPreviousStartIndex = m_nStartIndex - (((m_nEndIndex - m_nStartIndex) ));
		}
		int nDataVectorLength = m_objData.size();
		if(m_bAsianChartFlag == true){
			nDataVectorLength = m_objAsianChartDateVector.size();
		}
		//modified to allow only charting data to compressed, if the compressed size exceeds the Vector size we set the compressed shift to the last item
		if(nPreviousStartIndex <= 0 && nPreviousEndIndex < nDataVectorLength){
			double ratio=.1;
			if(m_nEndIndex-m_nStartIndex <= 10){
				ratio = 1.0;
			}
			// The double product is truncated by the compound assignment back to int.
			nPreviousEndIndex+=(m_nEndIndex-m_nStartIndex)*ratio;
		}
		
		// The end never exceeds the item count, which is the Asian date vector's size in Asian
		// mode, and the saved plot width is restored when it is clamped.
		if(nPreviousEndIndex > nDataVectorLength){
			nPreviousEndIndex = nDataVectorLength ;
			m_nWidthOfChartPlotAreaAfterXAxisDrag  = m_nWidthOfChartPlotAreaAfterXAxisDragSave ;
		}
		//added for preventing the start value less than zero.
		if(nPreviousStartIndex < 0){
			nPreviousStartIndex = 0;
		}
		if(nPreviousStartIndex == 0){
			m_bLogarithmicflag = true;
		}
		// Unlike zoom-in, an unchanged non-empty window returns early here, while an unchanged
		// empty one still goes on to update.
		if(nPreviousStartIndex == m_nStartIndex && nPreviousEndIndex == m_nEndIndex && m_nStartIndex != m_nEndIndex){
			return;    
		}
		m_nStartIndex = nPreviousStartIndex;
		m_nEndIndex = nPreviousEndIndex;
		
		m_bZoomResetFlag = true;
		if(m_objNewPlotterIndicatorVector.size()>0){
			for(int i=0; i<m_objNewPlotterVector.size(); i++)
			{
				Plotter objMainGraphTemp = m_objNewPlotterVector.elementAt(i);

				objMainGraphTemp.m_strCursorDateAndValue = "";
				objMainGraphTemp.m_strCursorToolName = "";
				objMainGraphTemp.resetFlags();
			}
		}
		
			
		if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){ 
			setFirstValue();
		}
		
		m_bSecondaryZoomFlag=true;
		scroll_Value_Update(true);
	}

	protected void setVisibleAmountOfData(int p_nVisibleAmount){
		m_nVisibleAmount = p_nVisibleAmount;
	}
	
	protected void setStateFormulaCustom(CustomFormula p_objCustomFormula,String p_strTemplateName){
		// The custom formula UI is built once from the formula store's keys before any template is
		// applied.
		if(!m_objCustomFormulaUI.isInited())
			m_objCustomFormulaUI.init(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()),this);
		m_objCustomFormulaUI.templateStateApply(p_strTemplateName,p_objCustomFormula);
	}


  /**
   * Refills the tool bar whenever it is resized, so the visible buttons match the new height.
   */
  class ToolbarComponentAdapter extends ComponentAdapter
     {
     public void componentResized(ComponentEvent objComponentEvent)
        {
        m_objToolBarPanel.fillToolbarPanel();
        }
     }

    /**
     * Single entry point for every button and menu item on the chart. Only the first block is an
     * if/else-if chain; every check after it is a separate if, so one event can trigger several
     * branches when its source and action command both match. Any exception is caught at the
     * bottom and printed, so this handler never throws back into the event queue.
     */
    public void actionPerformed(ActionEvent objActionEvent)
       {

       try
          {
          // Stop clears the loaded ticks and the data-loaded flag before repainting, so the next
          // paint finds no stale data.
          if(objActionEvent.getSource() == m_objStopButton) {
              m_bStop = true;
              setDataLoadedFlag(false);
              m_objData.clear();
              repaint();
          }
          else if(objActionEvent.getSource() == m_objHidePanel || objActionEvent.getActionCommand().toString().equalsIgnoreCase("Hide And Show Panel")){
              hideandshowpanel();
          }
          else if((objActionEvent.getSource() == m_objMinimize) || (objActionEvent.getSource() == m_objMaximize))
              {
              if(m_objIKeySend != null)
                 {
                 m_objIKeySend.sendKey(objActionEvent.getActionCommand());
                 }
              }
          else if((objActionEvent.getSource() == m_objBackTest) || objActionEvent.getActionCommand().toString().equalsIgnoreCase("BackTest"))
              {
              // The "BackTest" command starts a back test even without an IKeySend. The button
              // alone needs one.
              if((m_objIKeySend != null) || objActionEvent.getActionCommand().toString().equalsIgnoreCase("BackTest"))
                 {
                 inilizedProbackTestInstance();
                 }
              }
          else if(objActionEvent.getSource()==m_objPriceAlert)
              {
                // Price alerts are sent for LTP charts and volume alerts for volume charts. Each
                // first stores its own alert code string.
                if(m_objPriceAlertIndicatorPlotter.m_objIndicatorObject instanceof LTPChart)
                 {
                 if(m_objIKeySend != null)
                    {
                    setpriceAlert(m_strPriceAlert);
                    m_objIKeySend.priceorVolumeAlert(objActionEvent.getActionCommand(), m_strMainString);
                    }
                 }
                else if(m_objPriceAlertIndicatorPlotter.m_objIndicatorObject instanceof VolumeChart)
                    {
                     if(m_objIKeySend != null)
                        {
                        setvolumePriceAlert(m_strVolumePriceAlert);
                        m_objIKeySend.priceorVolumeAlert(objActionEvent.getActionCommand(), m_strMainString);
                        }
                    }
                else
                   {
                     // Returning here skips every independent check below for this event.
                     return;
                   }
              }
          else if(objActionEvent.getSource()==m_objShowHidePanelShortcut)
              {
              if(m_objIKeySend != null)
                 {
                     m_objIKeySend.showHidePanel(objActionEvent.getActionCommand());
                 }
              }
          else if (objActionEvent.getActionCommand().toString().equalsIgnoreCase("CashChart")){
            // Each of the cash, near, next and far chart keys is sent at most once. The flag is
            // cleared only after a successful send, so a press with no IKeySend leaves the key
            // available.
            if (m_bCashChart){
                if (m_objIKeySend != null){
                    m_objIKeySend.sendKey(objActionEvent.getActionCommand());
                    m_bCashChart=false;
                }
            }
          }
          else if (objActionEvent.getActionCommand().toString().equalsIgnoreCase("NearChart")){
              if (m_bNearChart){
                  if (m_objIKeySend != null){
                      m_objIKeySend.sendKey(objActionEvent.getActionCommand());
                      m_bNearChart=false;
                  }
              }
          }
          else if (objActionEvent.getActionCommand().toString().equalsIgnoreCase("NextChart")){
              if (m_bNextChart){
                  if (m_objIKeySend != null){
                      m_objIKeySend.sendKey(objActionEvent.getActionCommand());
                      m_bNextChart=false;
                  }
              }
          }
          else if (objActionEvent.getActionCommand().toString().equalsIgnoreCase("FarChart")){
              if (m_bFarChart){
                  if (m_objIKeySend != null){
                      m_objIKeySend.sendKey(objActionEvent.getActionCommand());
                      m_bFarChart=false;
                  }
              }
          }
          // Chart types 10001 and 10003 let the style commands change the drawing method of the
          // first indicator only. The first argument picks the style: 0 line, 1 histogram, 2 bar,
          // 3 candlestick, 7 small candlestick, 8 histogram line.
          if((m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)||(m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE))
              {
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("LineChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(0, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("HistogramChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(1, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("BarChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(2, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CandleStickChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(3, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("SmCandleStickChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(7, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("HistogramLineChart"))
                 {
                 for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(i == 0)
                     {
                     ((GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector.elementAt(i)).setMethodType(8, 0);
                     m_objPlotterForTool.m_objGeneralizeConfigFrame.setVisible(false);
                     }
                   }
                 }
              }
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CrossLinesCursor"))
              {
              m_objChartSetting.setCursorType(0);
              // The combo box is re-selected from the settings' counter so the settings dialog
              // shows the cursor just chosen.
              m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(m_objChartSetting.m_nCounterForCursorSetting);
              }
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("VerticalLinesCursor"))
              {
              m_objChartSetting.setCursorType(1);
              m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(m_objChartSetting.m_nCounterForCursorSetting);
              }
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CircleCursor"))
              {
              m_objChartSetting.setCursorType(2);
              m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(m_objChartSetting.m_nCounterForCursorSetting);
              }
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("NoneCursor"))
              {
              m_objChartSetting.setCursorType(3);
              m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(m_objChartSetting.m_nCounterForCursorSetting);
              }
          // Deletes the tool currently held in m_objDeleteTool, passing that same plotter as its
          // own argument.
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("SelectedToolDelete"))
              {
              m_objDeleteTool.selectedToolDelete(m_objDeleteTool);
              }

          // Period shortcuts act as if the type was chosen from the menu. They set the label and
          // command of the first data-type button, rebuild its popup, then apply the custom field
          // state before loading data.
          if((objActionEvent.getSource() == m_obj1DayTickShortcut) || (objActionEvent.getSource() == m_objDaily1YearShortcut) || (objActionEvent.getSource() == m_objWeekly3YearsShortcut) || (objActionEvent.getSource() == m_objMonthly5YearsShortcut))
              {
              // Set Name of Chart Type
              m_objMenuPanel.m_objTypeOfDataFirstButton.setText(getStringToCorrespondingKey(objActionEvent.getActionCommand()));
              // Set Action Command of Chart Type
              m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(objActionEvent.getActionCommand());

              ChartTypeHashElements objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get(objActionEvent.getActionCommand());
              m_objMenuPanel.m_objInAWT.popUPMenuCreation(objChartTypeHashElements);

              ChartTypes objChartTypes = new ChartTypes(objChartTypeHashElements,m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());

              if((m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom"))|| (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom")))
                  {
                  if(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase(("Yearly")))
                     {
                     m_objMenuPanel.m_objInAWT.checkforRemoveOfCustomTextField();

                     // addCustomTextField returns a count one higher than the value stored. For
                     // example, a return of 3 stores 2 custom years, or 2 custom days in the
                     // non-yearly branch.
                     objChartTypes.m_nCustomYears = m_objMenuPanel.m_objInAWT.addCustomTextField() - 1;
                     }
                   else
                     {
                     objChartTypes.m_nCustomDays = m_objMenuPanel.m_objInAWT.addCustomTextField() - 1;
                     }
                  }
              else
                  {
                  // Without "Custom" any leftover custom text field is removed, so it cannot carry
                  // over to the new period.
                  m_objMenuPanel.m_objInAWT.checkforRemoveOfCustomTextField();
                  }
              // Loads data only after the menu buttons and the ChartTypes object agree on the new
              // period.
              setChartData(objChartTypes);
              }
          // Indicator commands either add a study or, for Kagi, Renko, RangeBar, 3LB and P&F,
          // switch the Asian chart type.
          if(m_objIndicatorsClassNameHash.containsKey(objActionEvent.getActionCommand().toString()))
             {
             // Kagi, Renko, RangeBar, 3LB and P&F switch the Asian chart type instead of adding a study
             if(! (objActionEvent.getActionCommand().toString().equals("Kagi")) && (!(objActionEvent.getActionCommand().equals("Renko")))&& (!(objActionEvent.getActionCommand().equals("RangeBar"))) && (!(objActionEvent.getActionCommand().equals("3LB"))) && (!(objActionEvent.getActionCommand().equals("P&F"))))
                {
                if(objActionEvent.getActionCommand().toString().equals("CustomFormula"))
                   {
                    // The custom formula window is initialised once, with the names stored in the
                    // formula hash, and later presses only show it again.
                    if (!m_objCustomFormulaUI.isInited()){
                       m_objCustomFormulaUI.init(new Vector<String>(m_objFormulaAndSymbolStoreHash.keySet()),this);
                     }
                    m_objCustomFormulaUI.setVisible(true);
                    m_objCustomFormulaUI.setState(Frame.NORMAL);
                    // Clearing the selected Asian type marks that no Asian chart type was the last
                    // choice.
                    m_strAsianChartTypeSelected = "";
                   }
                else
                   {
                   createStudies(m_objIndicatorsClassNameHash.get(objActionEvent.getActionCommand().toString()));
                   }
                }
             else
                {
                  m_strAsianChartType =objActionEvent.getActionCommand().toString();
                  // Choosing the Asian type already shown returns early, so the chart is not
                  // rebuilt for no change.
                  if(m_objMenuPanel.m_objAsianChartButton.getActionCommand().equalsIgnoreCase(objActionEvent.getActionCommand().toString())){
                      return;
                  }
                  // The chart type is switched before the button text and command are updated. The
                  // button keeps the command key, while its text is the localized name.
                  setAsianChartType(m_objIndicatorsClassNameHash.get(objActionEvent.getActionCommand().toString()));
                  m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(objActionEvent.getActionCommand().toString()));

                  m_objMenuPanel.m_objAsianChartButton.setActionCommand(objActionEvent.getActionCommand().toString());
                  m_strAsianChartTypeSelected = m_strAsianChartType;
                }
             }


          // Studies go on the first plotter whose maximize button is not pressed. If every plotter
          // is maximized, the first or last plotter is used below.
          if(m_objStudiesClassNameHash.containsKey(objActionEvent.getActionCommand().toString())) {
                m_strAsianChartTypeSelected = "";
                Plotter objPlotter = null;
                for(int i = 0; i < m_objNewPlotterVector.size(); i++)
                   {
                   if(!(m_objNewPlotterVector.get(i).m_objMinMaxButtonpanel.getCheckMaximizeButtonClick()))
                      {
                      objPlotter = m_objNewPlotterVector.get(i);
                      break;
                      }
                   }

                if(!(objPlotter == null)) {
                   // CorpEvent applies only to an LTP chart. Otherwise a message names the study
                   // and the chart, and the handler returns.
                   if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CorpEvent")) {
                      if((objPlotter.m_objIndicatorObject instanceof LTPChart) ) {
                         createIndicator(m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString()),objPlotter);
                      }
                      else {
                         JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(objActionEvent.getActionCommand().toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) objPlotter.m_objIndicatorObject).getIndicatorClassName()));
                         return;
                      }
                   }
                   else if((objActionEvent.getActionCommand().toString().equalsIgnoreCase("IchiMoku")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("PivotPoint")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("KeltnerChannel")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ParabolicSAR"))|| (objActionEvent.getActionCommand().toString().equalsIgnoreCase("TimeSeriesForeCast"))|| (objActionEvent.getActionCommand().toString().equalsIgnoreCase("SuperTrend")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("PrimeNumberBand")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("VolumeOnPrice"))||  (objActionEvent.getActionCommand().toString().equalsIgnoreCase("Swing")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("PowerTrade")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("Alligator")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("GapUp")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("GapDown")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("DonChian")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ChandelierExit")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("HullMovingAverage"))|| (objActionEvent.getActionCommand().toString().equalsIgnoreCase("Williams Fractals"))||(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CentralPivotRange"))||(objActionEvent.getActionCommand().toString().equalsIgnoreCase("DailyPivotPoint"))||(objActionEvent.getActionCommand().toString().equalsIgnoreCase("VWAPCumulative"))||(objActionEvent.getActionCommand().toString().equalsIgnoreCase("ChangeInOI")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("NetChangeInOI")) ||  (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ATPIndicator"))|| (objActionEvent.getActionCommand().toString().equalsIgnoreCase("WeeklyPivotPoint")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("YearlyPivotPoint")) || (objActionEvent.getActionCommand().toString().equalsIgnoreCase("MonthlyPivotPoint"))) {

                      // PowerTrade has a stricter rule than the rest of this list: it needs an LTP
                      // chart, while the others also accept Price and Heiken Ashi.
                      if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("PowerTrade")) {
                          if(!((objPlotter.m_objIndicatorObject instanceof LTPChart))) {
                              JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(objActionEvent.getActionCommand().toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) objPlotter.m_objIndicatorObject).getIndicatorClassName()));
                              return;
                          }
                      }
                      if((objPlotter.m_objIndicatorObject instanceof LTPChart)||(objPlotter.m_objIndicatorObject instanceof Price) || (objPlotter.m_objIndicatorObject instanceof HeikenAshiChart)) {
                         createIndicator(m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString()), objPlotter);
                      }
                      else {
                         JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(objActionEvent.getActionCommand().toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) objPlotter.m_objIndicatorObject).getIndicatorClassName()));
                         return;
                      }
                   }
                   else {
                      createIndicator(m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString()), objPlotter);
                   }
                }
                else {
                   // PowerTrade is built from three indicators, Up, main and Down, grouped in one
                   // container. Each addIndicator takes the last entry of the config list, so it
                   // must follow its own createIndicator directly or the wrong indicator is
                   // grouped.
                   if(((m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString())) == "PowerTrade")) {
                      // Asian charts keep their data on the last plotter and normal charts on the
                      // first, so the PowerTrade group goes on that plotter.
                      if(m_bAsianChartFlag) {
                          PowerTradeContainer ptc = new PowerTradeContainer();
                          createIndicator("PowerTradeUp", m_objNewPlotterVector.lastElement());
                          ptc.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                          createIndicator("PowerTrade", m_objNewPlotterVector.lastElement());
                          ptc.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                          createIndicator("PowerTradeDown", m_objNewPlotterVector.lastElement());
                          ptc.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                          m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(ptc);
                      }
                      else {
                          PowerTradeContainer ptc = new PowerTradeContainer();
                          createIndicator("PowerTradeUp", m_objNewPlotterVector.firstElement());
                          ptc.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                          createIndicator("PowerTrade", m_objNewPlotterVector.firstElement());
                          ptc.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                          createIndicator("PowerTradeDown", m_objNewPlotterVector.firstElement());
                          ptc.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                          m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(ptc);
                      }
                      // Returning keeps the later checks in this handler from adding anything
                      // further for the PowerTrade command.
                      return;
                   }
                   else {
                      // On an Asian chart these studies cannot sit on Range Bar, Point and Figure,
                      // Renko, Three Line Break or Kagi plotters. A message is shown and nothing
                      // is added.
                      if(m_bAsianChartFlag &&
                              ((objActionEvent.getActionCommand().toString().equalsIgnoreCase("Swing")) ||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ZigZag"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("IchiMoku"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("VolumeOnPrice"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("PivotPoint"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("GapUp")) ||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("GapDown"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("Williams Fractals"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("IntradayVWAP")) ||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("CentralPivotRange"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("DailyPivotPoint"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("WeeklyPivotPoint"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("YearlyPivotPoint"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("VWAPCumulative"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ChangeInOI"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("NetChangeInOI"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("VWAP"))||
                               (objActionEvent.getActionCommand().toString().equalsIgnoreCase("ATPIndicator")))){
                          Plotter objPlotter1 = m_objNewPlotterVector.lastElement();
                          if((objPlotter1.m_objIndicatorObject instanceof RangeBar)||(objPlotter1.m_objIndicatorObject instanceof PointAndFigure)||(objPlotter1.m_objIndicatorObject instanceof Renko)||(objPlotter1.m_objIndicatorObject instanceof ThreeLineBreak)||(objPlotter1.m_objIndicatorObject instanceof Kagi))
                          {
                              JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(objActionEvent.getActionCommand().toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) objPlotter1.m_objIndicatorObject).getIndicatorClassName()));
                              return;
                          }
                      }
                      // Same plotter rule as for PowerTrade: last plotter for Asian charts, first
                      // otherwise.
                      if(m_bAsianChartFlag)
                         {
                         createIndicator(m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString()),m_objNewPlotterVector.lastElement());
                         }
                      else
                         {
                         createIndicator(m_objStudiesClassNameHash.get(objActionEvent.getActionCommand().toString()),m_objNewPlotterVector.firstElement());
                         }
                   }
                }
          }


          // Language switch. Only English (en, US) and Arabic (ar, SA) are handled, and choosing
          // the current language returns at once.
          if(m_objLanguageHash.containsKey(objActionEvent.getActionCommand().toString())) {
              String strCurrentLanguage = "";
              if(m_nLanguage.equals("en")) {
                  strCurrentLanguage = "English";
              }
              else {
                  strCurrentLanguage = "Arabic";
              }
              if(objActionEvent.getActionCommand().toString().equals(strCurrentLanguage)) {
                  return;
              }
              else {
              String strLanguageName = objActionEvent.getActionCommand().toString();
              if(strLanguageName =="English") {
                  m_nLanguage = "en";
                  m_nCountry = "US";
              }
              else if(strLanguageName == "Arabic") {
                  m_nLanguage = "ar";
                  m_nCountry = "SA";
              }

              // The new resources are loaded before any text below is re-read, so every rebuilt
              // component picks up the new language.
              initilizeI18N(m_nLanguage, m_nCountry);
              // Open config frames and tool frames are closed first, because they still hold text
              // in the old language.
              for(int i=0;i<m_objNewPlotterVector.size();i++) {
                  Plotter objPlotter= m_objNewPlotterVector.elementAt(i);
                  objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
                  for(int j=0;j<objPlotter.m_objToolsTickListVector.size();j++) {
                      objPlotter.deleteAllToolsFrames();
                  }
              }
              // Restarting each plotter redraws it, and its min/max button tooltips are set again
              // in the new language.
              for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                  Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                  objPlotter.start();
                  objPlotter.setToolTipForMinMaxButtonPanel(objPlotter);
              }

              // The menu panel is replaced further down, so its current chart type, second
              // parameter and Asian type are saved now and put back on the new panel.
              String strMainPanelChartType = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();

              String strDefaultParameterOfDataSecondButton = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
              String strAsianChartType = m_objMenuPanel.m_objAsianChartButton.getActionCommand();


              // The X-minute, X-tick and X-day periods live in the old panel's hash table. They
              // are read here and written back into the new panel's table after it is created.
              m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XMinute");
              int nXMinuteChartPeriod = m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod;
              m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XTicks");
              int nXTickChartPeriod = m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod;
              m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XDays");
              int nXDayChartPeriod = m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod;
              // Leaves the 1-minute entry as the old panel's current element once the reads are
              // done.
              m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("1Minute");

              int nCustomDays = -1;
              int nCustomDays1and2Hour = -1;
              int nCustomDays3and4Hour = -1;
              int nCustomWeek = -1;

              String dataSecondButtonData = "";
              String strXDaysValue = "";
              // The web build and the Swing build keep the X value and custom values in different
              // text fields, so the flag chooses which fields to read and later fill.
              if(m_bCheckIfWebForSwingComponents) {
                  strXDaysValue = m_objMenuPanel.m_objXValueTextField.getText();
              }else
              {
                strXDaysValue = m_objMenuPanel.m_objXValueJTextField.getText();
              }

              nCustomDays = m_objMenuPanel.m_nCustomDaysForMinutes;
              nCustomDays1and2Hour =  m_objMenuPanel.m_nCustomDaysFor1And2Hour;
              nCustomDays3and4Hour =  m_objMenuPanel.m_nCustomDaysFor3And4Hour;
              nCustomWeek = m_objMenuPanel.m_nCustomYears;
              if(m_bCheckIfWebForSwingComponents) {
                  dataSecondButtonData =  m_objMenuPanel.m_objCustomDaysTextField.getText();
              }else
              {
                  // In the Swing fields, "Custom" reads the custom years field and anything else
                  // reads the custom days field.
                  if(m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom")) {
                    dataSecondButtonData =  m_objMenuPanel.m_objCustomYearsJTextField.getText();
                  }
                  else
                  {
                      dataSecondButtonData =  m_objMenuPanel.m_objCustomDaysJTextField.getText();
                  }
              }
              // The custom formula window is relabelled only on chart type 10002, and only after
              // its OK/Cancel buttons exist.
              if((m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)&& (!(m_objCustomFormulaUI ==null)) && (!(m_objCustomFormulaUI.m_objOKCancelButtonArray[0] ==null)) ){
                  m_objCustomFormulaUI.setTextForInternationalization(this);
              }

              if(!(m_objCheckBoxListPanel == null)){
                  for (int nList = 0; nList < 20; nList++){
                      m_objCheckBoxListPanel.isSelected(nList);
                  }

                  // The checked candle patterns are saved, the list is refilled from a new
                  // generator with translated names, and the saved checks are then restored as
                  // both previous and current.
                  Vector objTemp=m_objCheckBoxListPanel.getCurCheckedItemsList();
                  CandleStickPatternGenrator objCandleStickPatternGenrator;

                  // The generator is built by reflection with this chart and the list panel as
                  // constructor arguments.
                  objCandleStickPatternGenrator = (CandleStickPatternGenrator)(Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(getClass(),m_objCheckBoxListPanel.getClass())).newInstance(this,m_objCheckBoxListPanel);
                  m_objCheckBoxListPanel.m_objCheckBoxList.setListData(objCandleStickPatternGenrator.m_objListData);
                  m_objCheckBoxListPanel.setPrevCheckedItemsList(objTemp);
                  m_objCheckBoxListPanel.setCurCheckedItemsList(m_objCheckBoxListPanel.m_objPrevCheckedItemsList);
                  m_objCheckBoxListPanel.setTextForInternationalization(this);
                  m_objCheckBoxListPanel.setTitle(getStringToCorrespondingKey("CandleStickPatterns"));
              }

              m_objDateAndTimeSettingsFrame.setTextForInternationalization(this);
              m_objChartSetting.setTextForInternationalization(this);
              // When an equity curve is shown with a detailed report, the report is built again so
              // its text follows the new language.
              if((m_objEquityCurvePlotter != null)&& (m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.isGenerateDetailedReport())){
                  ((EquityCurve)m_objEquityCurvePlotter.m_objIndicatorObject).m_objCProbackTestClass.m_objCapitalManagementUI.setDetailedReportCheckBox(true);
                  m_objCProbackTestClass.m_objCapitalManagementUI.generateDetailedReport(m_objEquityCurvePlotter.m_objIndicatorObject);
              }
              // The loop below points m_objCProbackTestClass at each back test in turn. The
              // current one is saved here and restored near the end of the language switch.
              CProbackTestClass objProbackTestClass = m_objProBacktestCreation.m_objCProbackTestClass;
              m_objProBacktestCreation.setTextForInternationalization(this);
              m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTextForInternationalization(this);
              if(!(m_objProBacktestCreation.m_objCProbackTestClass==null))
                    m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setTitle("CapitalManagement");
              // rebuild the stops of every back test so their labels follow the new language
              for(int nSrc=0;nSrc<m_objProBacktestCreation.m_objList.getModel().getSize();nSrc++){
                  m_objProBacktestCreation.m_objCProbackTestClass = (CProbackTestClass)m_objProBacktestCreation.m_objList.getModel().getElementAt(nSrc);
                  m_objProBacktestCreation.m_nSelectedIndexInListOfBackTest = m_objProBacktestCreation.m_objList.getSelectedIndex();
                  // Pulls the values currently shown in the components into the Stops fields
                  // before they are copied.
                  m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.getComponentValues();
                  String strProfitTarget = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_strProfitTarget;
                  String strMaximalLoss = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_strMaximalLoss;
                  String strHighestesProfit = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_strLossfromHighestProfit;
                  String strPriceVariation = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_strMinPriceVariation;
                  String strNoOfBars = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_strNumberOfBars;
                  String objProfit = "";
                  // A unit code of 0 is written as "%", and any other value as "Price". The same
                  // rule applies to the profit, loss, trailing and inactivity stops.
                  if(m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_nProfitStop == 0) {
                      objProfit = "%";
                  }
                  else {
                      objProfit = "Price";
                  }
                  String objLoss = "";
                  if(m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_nStopLoss == 0) {
                      objLoss = "%";
                  }
                  else {
                      objLoss = "Price";
                  }
                  String objTrailing = "";
                  if(m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_nTrailingStop == 0) {
                      objTrailing = "%";
                  }
                  else {
                      objTrailing = "Price";
                  }
                  String objInVactivity = "";
                  if(m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_nInActivityStop == 0) {
                      objInVactivity = "%";
                  }
                  else {
                      objInVactivity = "Price";
                  }
                  boolean bProfitVlaue = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_bProfitStopActivateFlag;
                  boolean bLossVlaue = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_bStopLossActivateFlag;
                  boolean bTrailingValue = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_bTrailingStopActivateFlag;
                  boolean bInavtivityVlaue = m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.m_bInActivityStopActivateFlag;
                  // The new Stops object is given the copied targets, units and activation flags,
                  // so only its labels change.
                  m_objProBacktestCreation.m_objCProbackTestClass.m_objStops = new Stops(m_objProBacktestCreation);
                  m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.setComponentValues(strProfitTarget, strMaximalLoss, objProfit, objLoss,bProfitVlaue,bLossVlaue,strHighestesProfit,strPriceVariation,strNoOfBars,objTrailing,objInVactivity,bTrailingValue,bInavtivityVlaue);
                  m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.setTextForInternationalization(this);
              }
              // Asian charts have no tool bar, so it is rebuilt only for normal charts. The old
              // bar is removed before the new one is added on the east side.
              if(!m_bAsianChartFlag){
                  this.remove(m_objToolBarPanel);
                  m_objToolBarPanel = null;
                  m_objToolBarPanel = new ToolBarPanel();
                  // The tool bar is 23 pixels wide and as tall as the chart.
                  m_objToolBarPanel.setPreferredSize(new Dimension(23, getHeight()));
                  m_objToolBarPanel.initialize(this);
                  m_objToolBarPanel.setDoubleBuffered(false);
                  m_objToolBarPanel.setLayout(new BoxLayout(m_objToolBarPanel, BoxLayout.Y_AXIS));
                  m_objToolBarPanel.addComponentListener(new ToolbarComponentAdapter());
                  m_objToolBarPanel.addMouseWheelListener(new ToolBarPanelMouseWheelListener());

                  this.add(m_objToolBarPanel, BorderLayout.EAST);
              }
              // The menu panel is always recreated, 18 pixels high and as wide as the chart, and
              // is filled from the values saved above.
              this.remove(m_objMenuPanel);
              m_objMenuPanel = null;
              m_objMenuPanel = new MenuPanel();
              m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel, BoxLayout.X_AXIS));
              m_objMenuPanel.setPreferredSize(new Dimension(getWidth(), 18));
              m_objMenuPanel.initialize(this,m_bCheckIfWebForSwingComponents);
              m_objMenuPanel.setBackground(Color.WHITE);
              ChartTypeHashElements objChartTypeHashElements;
              // A counter of 0 builds the full menu: data type, indicators, tools and options. Any
              // other value builds the shorter Asian-chart menu with the Asian type button.
              if(m_nChartTypeCounter == 0) {
                  m_objMenuPanel.removeAll();
                  objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get(strMainPanelChartType);

                  if(m_bCheckIfWebForSwingComponents) {
                      m_objMenuPanel.m_objInSwing.popUPMenuCreation(objChartTypeHashElements);
                  }
                  else {
                      m_objMenuPanel.m_objInAWT.popUPMenuCreation(objChartTypeHashElements);
                  }
                  // Custom days and years are given back before the X periods, so the new panel
                  // starts from the old settings.
                  m_objMenuPanel.setCustomDays(nCustomDays,nCustomDays1and2Hour, nCustomDays3and4Hour, nCustomWeek);

                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XMinute");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXMinuteChartPeriod;
                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XTicks");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXTickChartPeriod;
                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XDays");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXDayChartPeriod;
                  // The X value field is shown again only when the current ChartTypes uses an X
                  // period.
                  if(!(m_objChartTypes==null) && (m_objChartTypes.m_bXFlag)) {
                     if(m_bCheckIfWebForSwingComponents) {
                        m_objMenuPanel.m_objXValueTextField.setText(strXDaysValue);
                        m_objMenuPanel.add(m_objMenuPanel.m_objXValueTextField);
                     }
                     else
                     {
                        m_objMenuPanel.m_objXValueJTextField.setText(strXDaysValue);
                        m_objMenuPanel.add(m_objMenuPanel.m_objXValueJTextField);
                     }
                  }
                  m_objMenuPanel.m_objTypeOfDataFirstButton.setText(getStringToCorrespondingKey(strMainPanelChartType));
                  m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(strMainPanelChartType);
                  m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataFirstButton);
                  // For "Custom", the custom field comes back with its saved text, and the
                  // matching panel is told a custom field is present.
                  if(strDefaultParameterOfDataSecondButton.equalsIgnoreCase("Custom") || strDefaultParameterOfDataSecondButton.equalsIgnoreCase("Custom")) {
                     if(m_bCheckIfWebForSwingComponents) {
                         m_objMenuPanel.m_objCustomDaysTextField.setText(dataSecondButtonData);
                         m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysTextField);

                         m_objMenuPanel.m_objInSwing.m_bCustomDaysFlag = true;
                     }
                     else
                     {
                         if(strMainPanelChartType.equalsIgnoreCase(("Yearly"))) {
                             m_objMenuPanel.m_objCustomYearsJTextField.setText(m_objMenuPanel.m_objCustomYearsJTextField.getText());
                             m_objMenuPanel.add(m_objMenuPanel.m_objCustomYearsJTextField);
                             m_objMenuPanel.m_objInAWT.m_bCustomYearsFlag = true;
                         }
                         else {
                             m_objMenuPanel.m_objCustomDaysJTextField.setText(dataSecondButtonData);
                             m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysJTextField);
                             m_objMenuPanel.m_objInAWT.m_bCustomDaysFlag = true;
                         }
                     }
                  }
                  // X-based types set the X flag so the panel treats the X value field as present.
                  if (m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XTicks"||
                         m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XMinute" ||
                         m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XDays") {
                      if(m_bCheckIfWebForSwingComponents)
                         {
                          m_objMenuPanel.m_objInSwing.m_bXFlag = true;
                         }
                      else
                      {
                       m_objMenuPanel.m_objInAWT.m_bXFlag = true;
                      }
                  }
                  m_objMenuPanel.m_objTypeOfDataSecondButton.setText(getStringToCorrespondingKey(strDefaultParameterOfDataSecondButton));
                  m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(strDefaultParameterOfDataSecondButton);
                  m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataSecondButton);
                  m_objMenuPanel.add(m_objMenuPanel.m_objIndicatorsButton);
                  // Chart type 10002 has no price indicator, tools or add-on buttons.
                  if(m_nChartType!=ChartConstants.PERFORMANCECHARTTYPE){
                      m_objMenuPanel.add(m_objMenuPanel.m_objPriceIndicatorsButton);

                      m_objMenuPanel.add(m_objMenuPanel.m_objToolsButton);
                      m_objMenuPanel.setButtonProperty(m_objMenuPanel.m_objToolsButton, null);
                      // Add-ons appear only for the version strings "Adv#" and "ALRT_DISBLD_Adv#".
                      if((m_strVersion == "Adv#")||(m_strVersion == "ALRT_DISBLD_Adv#"))
                          m_objMenuPanel.add(m_objMenuPanel.m_objAddOnsButton);
                  }
                  // The ticker intelligence button is shown only on chart type 10001, and only
                  // with the econometric data privilege.
                  if((m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)&&(m_bEconometricDataPrivilege)) {
                      m_objMenuPanel.add(m_objMenuPanel.m_objTickerIntelligenceButton);
                  }
                  m_objMenuPanel.add(m_objMenuPanel.m_objOptionsButton);
                  m_objMenuPanel.add(Box.createHorizontalGlue());
                  m_objMenuPanel.add(m_objMenuPanel.m_objActiveLabel);
                  m_objMenuPanel.changeLoadingImage(false);
              }
              else
              {
                  m_objMenuPanel.removeAll();
                  objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get(strMainPanelChartType);

                  if(m_bCheckIfWebForSwingComponents) {
                      m_objMenuPanel.m_objInSwing.popUPMenuCreation(objChartTypeHashElements);
                  }
                  else {
                      m_objMenuPanel.m_objInAWT.popUPMenuCreation(objChartTypeHashElements);
                  }
                  m_objMenuPanel.setCustomDays(nCustomDays,nCustomDays1and2Hour, nCustomDays3and4Hour, nCustomWeek);

                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XMinute");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXMinuteChartPeriod;
                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XTicks");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXTickChartPeriod;
                  m_objMenuPanel.m_objChartTypeHashElements = m_objMenuPanel.m_objChartTypeHashTable.get("XDays");
                  m_objMenuPanel.m_objChartTypeHashElements.m_nChartPeriod = nXDayChartPeriod;
                  if(!(m_objChartTypes==null) && (m_objChartTypes.m_bXFlag)) {
                     if(m_bCheckIfWebForSwingComponents) {
                        m_objMenuPanel.m_objXValueTextField.setText(strXDaysValue);
                        m_objMenuPanel.add(m_objMenuPanel.m_objXValueTextField);
                     }
                     else
                     {
                        m_objMenuPanel.m_objXValueJTextField.setText(strXDaysValue);
                        m_objMenuPanel.add(m_objMenuPanel.m_objXValueJTextField);
                     }
                  }
                  m_objMenuPanel.m_objTypeOfDataFirstButton.setText(getStringToCorrespondingKey(strMainPanelChartType));
                  m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(strMainPanelChartType);
                  m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataFirstButton);
                  if (m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XTicks" ||
                         m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XMinute"||
                         m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand() == "XDays") {
                      if(m_bCheckIfWebForSwingComponents)
                         {
                          m_objMenuPanel.m_objInSwing.m_bXFlag = true;
                         }
                      else
                      {
                       m_objMenuPanel.m_objInAWT.m_bXFlag = true;
                      }
                  }
                  if(strDefaultParameterOfDataSecondButton.equalsIgnoreCase("Custom") || strDefaultParameterOfDataSecondButton.equalsIgnoreCase("Custom")) {
                     if(m_bCheckIfWebForSwingComponents) {
                         m_objMenuPanel.m_objCustomDaysTextField.setText(dataSecondButtonData);
                         m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysTextField);
                     }
                     else
                     {
                         if(strMainPanelChartType.equalsIgnoreCase(("Yearly"))) {
                             m_objMenuPanel.m_objCustomYearsJTextField.setText(m_objMenuPanel.m_objCustomYearsJTextField.getText());
                             m_objMenuPanel.add(m_objMenuPanel.m_objCustomYearsJTextField);
                         }
                         else {
                             m_objMenuPanel.m_objCustomDaysJTextField.setText(dataSecondButtonData);
                             m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysJTextField);
                         }
                     }
                  }

                  m_objMenuPanel.m_objTypeOfDataSecondButton.setText(getStringToCorrespondingKey(strDefaultParameterOfDataSecondButton));
                  m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(strDefaultParameterOfDataSecondButton);
                  m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataSecondButton);
                  m_objMenuPanel.m_objOptionsButton.setText(getStringToCorrespondingKey(m_objMenuPanel.m_objOptionsButton.getActionCommand()));
                  m_objMenuPanel.add(m_objMenuPanel.m_objOptionsButton);
                  m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(strAsianChartType));
                  m_objMenuPanel.m_objAsianChartButton.setActionCommand(strAsianChartType);
                  m_objMenuPanel.add(m_objMenuPanel.m_objAsianChartButton);
                  m_objMenuPanel.add(Box.createHorizontalGlue());

                  m_objMenuPanel.add(m_objMenuPanel.m_objActiveLabel);
              }
              m_objMenuPanel.changeLoadingImage(false);
              this.add(m_objMenuPanel, BorderLayout.PAGE_START);
              setToolTipTextForInternationalization();
              // Puts back the back test that was current before the stops loop changed it.
              m_objProBacktestCreation.m_objCProbackTestClass = objProbackTestClass;
              validate();
              }
          }
          // The candle pattern list is created once and attached to the first plotter. Later
          // presses reuse it and only relabel and show it.
          if(objActionEvent.getActionCommand().toString().equalsIgnoreCase("CandleStickPatterns"))
             {
             if(m_objCheckBoxListPanel == null)
                {
                Plotter objPlotter = m_objNewPlotterVector.firstElement();
                m_objCheckBoxListPanel = new CheckBoxListPanel();
                CandleStickPatternGenrator objCandleStickPatternGenrator;
                objCandleStickPatternGenrator = (CandleStickPatternGenrator)(Class.forName("Chart.CandleStickPatternGenrator").getDeclaredConstructor(getClass(),m_objCheckBoxListPanel.getClass())).newInstance(this,m_objCheckBoxListPanel);
                m_objCheckBoxListPanel.setCandleStickPatternGenerator(objCandleStickPatternGenrator);
                // The generator is added as an indicator on the first plotter, and the plotter's
                // range is recomputed and restarted so the patterns draw.
                objPlotter.m_objIndicatorConfigListVector.addElement(objCandleStickPatternGenrator);
                objPlotter.setNewPlotterMinMax();
                objPlotter.start(true);
                m_objCheckBoxListPanel.createPanel();
                m_objCheckBoxListPanel.setTextForInternationalization(this);
                objCandleStickPatternGenrator.setGeneralConfigPanel(m_objNewPlotterVector.firstElement());
                m_objCheckBoxListPanel.setLocationRelativeTo(this);
                m_objCheckBoxListPanel.setVisible(true);
                // The always-on-top change runs inside a privileged action, as do the other
                // dialogs here.
                AccessController.doPrivileged(new PrivilegedAction()
                   {
                   public Object run()
                      {
                      m_objCheckBoxListPanel.setAlwaysOnTop(true);
                      return null;
                      }
                   });
                }
             else
                {
                m_objCheckBoxListPanel.setTextForInternationalization(this);
                m_objCheckBoxListPanel.setLocationRelativeTo(this);
                m_objCheckBoxListPanel.setVisible(true);
                AccessController.doPrivileged(new PrivilegedAction()
                   {
                   public Object run()
                      {
                      m_objCheckBoxListPanel.setAlwaysOnTop(true);
                      return null;
                      }
                   });
                }
             // The back test creation window is closed whenever the pattern list is opened.
             disposeProbackTestCreattion();
             }
          // Zoom turns off any tool being drawn and clears the selected tool. It sets every
          // plotter to zoom mode and switches off the logarithmic flag.
          if(objActionEvent.getSource() == m_objZoomButton) {
              resetToolDrawing();
              // The button is disabled while the plotters are switched and enabled again at the
              // end.
              m_objZoomButton.setEnabled(false);
              m_objToolSelected = null;
              if(m_objNewPlotterVector.size() > 0) {
                  for(int i=0;i<m_objNewPlotterVector.size();i++) {
                      Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                      objPlotter.resetFlags();
                      objPlotter.setZoomFlag(true);
                  }
              }
              // Chart type 10002 also resets its first value when zoom starts or is reset.
              if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                   setFirstValue();
              }
              m_bLogarithmicflag = false;

              m_objZoomButton.setEnabled(true);
              // Marks a zoom as active, and zoom reset clears the mark again.
              m_bSecondaryZoomFlag=true;
              }

          if((objActionEvent.getSource() == m_objZPlusButton) ||
		(objActionEvent.getSource() == m_objZPlusShortcut))
              {
              zoomPlusEvent();
              }

          if((objActionEvent.getSource() == m_objZMinusButton) ||
		(objActionEvent.getSource() == m_objZMinusShortcut))
              {
              zoomMinusEvent();
              }
          if(objActionEvent.getSource() == m_objMagnet) {
              magnetState();
              }
          if(objActionEvent.getSource() == m_objCopySelectedTool) {
              copyButtonState();
              }
          if(objActionEvent.getSource() == m_objCutSelectedTool) {
              cutButtonState();
              }
          if(objActionEvent.getSource() ==  m_objDeleteSelectedToolORIndicator) {
              deleteButtonState();
              }
          if(objActionEvent.getSource() == m_objShowHideButton) {
              showMenusAndToolBar();
              }
          if((objActionEvent.getSource() == m_objSetChartSettingsButton) || objActionEvent.getActionCommand().equals("Settings")){
              m_objChartSetting.setVisible(true);
              AccessController.doPrivileged(new PrivilegedAction()
              {
              public Object run()
                 {
                 m_objChartSetting.setAlwaysOnTop(true);
                 return null;
                 }
              });
              m_objChartSetting.validate();
              }
          if((objActionEvent.getSource() == m_objChartTypeButton) || (objActionEvent.getActionCommand().equals("ChartType")))
              {
              setChartType();
              }
          if((objActionEvent.getSource() == m_objChartTimeSettingButton) ||
				(objActionEvent.getActionCommand().equals("ChartTimeSetting")))
              {
              resetToolDrawing();
              m_objDateAndTimeSettingsFrame.setSize(this.getParent());

              m_objDateAndTimeSettingsFrame.setDefaultValue();
              m_objDateAndTimeSettingsFrame.setVisible(true);
              AccessController.doPrivileged(new PrivilegedAction()
                {
               public Object run() {
                m_objDateAndTimeSettingsFrame.setAlwaysOnTop(true);
                return null;
               }
                });
              }

          // A new overlay dialog is built on each press. The three PowerTrade parts are taken out
          // of its list, because they are only used as a group.
          if((objActionEvent.getActionCommand().equals("Overlay Scale")))
                {
                    m_objOverlayorLtpScale = new OverlayScaleDialog(this, null);
                    m_objOverlayorLtpScale.setLocationRelativeTo(this);
                    Vector objOverlayList=new Vector();

                    Enumeration objEnumration = m_objOverLayHash.keys();

                    while(objEnumration.hasMoreElements())
                     {
                        objOverlayList.add(objEnumration.nextElement().toString());
                        objOverlayList.remove("PowerTradeUp");
                        objOverlayList.remove("PowerTrade");
                        objOverlayList.remove("PowerTradeDown");
                     }

                    // The overlay list is filled, sorted, only while the dialog's list is empty.
                    if(m_objOverlayorLtpScale.m_objOverlayHashList.getModel().getSize() == 0)
                    {
                        Collections.sort(objOverlayList);
                        m_objOverlayorLtpScale.m_objOverlayHashList.setListData(objOverlayList);
                    }
                    m_objOverlayorLtpScale.m_objtabbedPane.setSelectedIndex(0);
                    m_objOverlayorLtpScale.m_objOverlayHashList.setSelectedIndex(0);
                    // Selecting index 0 and then clearing leaves no overlay chosen, so OK stays
                    // disabled until the user picks one.
                    m_objOverlayorLtpScale.m_objOverlayHashList.clearSelection();
                    m_objOverlayorLtpScale.m_objtabbedPane.requestFocus();
                    m_objOverlayorLtpScale.m_objOverlayList.setListData(new Vector[0]);

                    m_objOverlayorLtpScale.m_objOkButton1.setEnabled(false);
                    m_objOverlayorLtpScale.m_objscrollBar.setValue(0);
                    m_objOverlayorLtpScale.setVisible(true);
                    AccessController.doPrivileged(new PrivilegedAction()
                     {
                     public Object run() {
                        m_objOverlayorLtpScale.setAlwaysOnTop(true);
                        return null;
                     }
                    });
                    disposeProbackTestCreattion();
                }
          // Saving runs in a privileged block. The template name comes from commonSaveMethod, and
          // failures are printed, not shown.
          if((objActionEvent.getSource() == m_objSaveChartButton) || objActionEvent.getActionCommand().equals("SaveTemplate")){
                AccessController.doPrivileged(new PrivilegedAction()
                {
                 public Object run()
                  {
                      String strFileName;
                      try
                        {
                        strFileName = commonSaveMethod();
                        m_objUtils.saveTemplate(strFileName);
                        }
                      catch(Exception e)
                        {
                        e.printStackTrace();
                        }

                      return null;
                  }
                });
                }
          if((objActionEvent.getSource() == m_objLoadChart) || objActionEvent.getActionCommand().equals("LoadTemplate")){
                AccessController.doPrivileged(new PrivilegedAction()
                {
                  public Object run()
                  {
                      try
                      {
                          // An empty string from loadTemplate means nothing was chosen, and
                          // nothing is loaded.
                          String loadtemplate=m_objUtils.loadTemplate();
                          if(loadtemplate.equals(""))
                           {
                           return null;
                           }
                          // The current chart string is taken before loading so it can be reloaded
                          // if the template fails.
                          String strCurrentChartType = getProperStringForFurtherCheck(commonSaveMethod());
                          // A version check result of 0 accepts the template. Any other result
                          // reloads the current chart instead.
                          if(checkForValidVersionSuccessOrFailure(loadtemplate)==0){
                              if((m_objProBacktestCreation != null )&&(m_objProBacktestCreation.isVisible()))
                                 m_objProBacktestCreation.setVisible(false);
                              String strSaveTemplate = getProperStringForFurtherCheck(loadtemplate);
                              String strCheckTemplateChartType = checkTemplateLoadingforTChartAndPChart(strSaveTemplate, strCurrentChartType);
                              // m_bCustomIndexChartTemplate is true only while commonLoadMethod
                              // runs and is reset afterwards on every path.
                              m_bCustomIndexChartTemplate = true;
                              // A result of -1 means the template could not be applied, so the
                              // current chart is loaded again.
                              int nChartChange = commonLoadMethod(strCheckTemplateChartType);
                              // fall back to the current chart when the template cannot be loaded
                              if(nChartChange == -1)
                                  {
                                  m_bCustomIndexChartTemplate = true;
                                  commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strCurrentChartType, strCurrentChartType));
                                  }
                              m_bCustomIndexChartTemplate = false;
                          }else{
                              m_bCustomIndexChartTemplate = true;
                              commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strCurrentChartType, strCurrentChartType));
                              m_bCustomIndexChartTemplate = false;
                          }
                      }
                      catch(Exception e)
                      {
                          e.printStackTrace();
                      }
                      return null;
                  }
                });
                // Repaint and revalidate run after the privileged block, whether or not loading
                // worked.
                repaint();
                revalidate();
                }

          if(objActionEvent.getSource() == m_objSnapShotOfChart || objActionEvent.getActionCommand().equals("Print")){
                AccessController.doPrivileged(new PrivilegedAction()
                {
                  public Object run()
                  {
                      try
                      {
                      // A null chart image ends the print without output.
                      if (getChartImage() == null)
                        {
                        return null;
                        }
                          m_objUtils.printSnapshot(getChartImage());
                      }
                      catch(Exception e)
                      {
                          e.printStackTrace();
                      }
                      return null;
                  }
                });
          }
          // Zoom reset hides both reset controls during the reset. It clears the zoom mark and
          // resets the chart, then shows them again.
          if((objActionEvent.getSource() == m_objZoomReset) || (objActionEvent.getSource() == m_objZoomResetShortcut)) {
              System.currentTimeMillis();
              m_objZoomReset.setEnabled(false);
              m_objZoomResetShortcut.setVisible(false);
              m_objData.size();
              if(m_bAsianChartFlag) {
                 m_objAsianChartDateVector.size();
              }
              // The reset flag is set before resetChart so the reset path can tell it came from
              // zoom reset.
              m_bZoomResetFlag = true;
              resetChart();

              if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                   setFirstValue();
              }

              m_bSecondaryZoomFlag =false;
              m_objZoomReset.setEnabled(true);
              m_objZoomResetShortcut.setVisible(true);
              }
          if((objActionEvent.getSource() == m_objExportToExcel) || (objActionEvent.getActionCommand().equals("ExporttoExcel")))
                {
               AccessController.doPrivileged(new PrivilegedAction()
                {
                 public Object run()
                  {
                      try
                        {
                            // Export uses a comma between fields and a newline between rows. A
                            // null result means there is nothing to write.
                            String[][] strData = exportToExcelSheet(",","\n");
                            if(strData == null)
                                {
                                return null;
                                }

                            // The second argument to exportData is 0 on this path.
                            m_objUtils.exportData(strData,0);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                    return null;
                  }
                 });
                }
          // Each drawing tool follows the same order. Any tool being drawn is reset, the tool bar
          // button is highlighted, and a new tool object is made for the next mouse input. With
          // the show/hide flag set, the panels are then reordered.
          if(m_bAddToolsModule) {
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objLineButton) || objActionEvent.getActionCommand().equals("Segment"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLineButton);
              m_objToolSelected = new Segment(this);
              if(m_bShowHideflag)
                {
                  // The panel to replace is copied before shufflePanel so the shuffle uses the
                  // current panel index.
                  m_nReplaceWithPanel=m_nReplacePanel;
                  shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objBuySignalButton) || objActionEvent.getActionCommand().equals("BuySignal"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objBuySignalButton);
              m_objToolSelected = new BuySignal(this);
              if(m_bShowHideflag)
                 {
                  m_nReplaceWithPanel=m_nReplacePanel;
                  shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objSellSignalButton) || objActionEvent.getActionCommand().equals("SellSignal"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSellSignalButton);
              m_objToolSelected = new SellSignal(this);
              if(m_bShowHideflag)
               {
                   m_nReplaceWithPanel=m_nReplacePanel;
                   shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciRetraceButton) || objActionEvent.getActionCommand().equals("Retrace"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciRetraceButton);
              m_objToolSelected = new FibonacciRetrace(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciPriceExtensionToolButton) || objActionEvent.getActionCommand().equals("PriceExtension"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciPriceExtensionToolButton);
              m_objToolSelected = new FibonacciPriceExtension(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciTimeExtensionToolButton) || objActionEvent.getActionCommand().equals("TimeExtension"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciTimeExtensionToolButton);
              m_objToolSelected = new FibonacciTimeExtension(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciArcButton) || objActionEvent.getActionCommand().equals("Arc"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciArcButton);
              m_objToolSelected = new FibonacciArc(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciFanButton) || objActionEvent.getActionCommand().equals("Fan"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciFanButton);
              m_objToolSelected = new FibonacciFan(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objGannFanButton) || objActionEvent.getActionCommand().equals("GannFan"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannFanButton);
              m_objToolSelected = new GannFan(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objGannLineButton) || objActionEvent.getActionCommand().equals("GannLine"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannLineButton);
              m_objToolSelected = new GannLine(this);
              if(m_bShowHideflag)
               {
                    m_nReplaceWithPanel=m_nReplacePanel;
                    shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objGannBoxButton) || objActionEvent.getActionCommand().equals("GannBox"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannBoxButton);
              m_objToolSelected = new GannBox(this);
              if(m_bShowHideflag)
                 {
                    m_nReplaceWithPanel=m_nReplacePanel;
                    shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objPitchFork)||objActionEvent.getActionCommand().equals("Andrews/SchiffPitchFork"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objPitchFork);
              m_objToolSelected = new AndrewsPitchFork(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objLinearRegression)||objActionEvent.getActionCommand().equals("Regression"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinearRegression);
              m_objToolSelected = new RegressionLine(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objHorizontalLineToolButton)||objActionEvent.getActionCommand().equals("Horizontal"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objHorizontalLineToolButton);
              m_objToolSelected = new HorizontalLineTool(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objVerticalLineToolButton)||objActionEvent.getActionCommand().equals("Vertical"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objVerticalLineToolButton);
              m_objToolSelected = new VerticalLineTool(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objTextToolButton)||objActionEvent.getActionCommand().equals("Text"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTextToolButton);
              m_objToolSelected = new TextTool(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objRectangleToolButton)||objActionEvent.getActionCommand().equals("Rectangle"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRectangleToolButton);
              m_objToolSelected = new RectangleTool(this);
              if(m_bShowHideflag)
                  {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                  }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objEllipseToolButton)||objActionEvent.getActionCommand().equals("Ellipse"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objEllipseToolButton);
              m_objToolSelected = new EllipseTool(this);
              if(m_bShowHideflag)
               {
                   m_nReplaceWithPanel=m_nReplacePanel;
                   shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objTriangleToolButton)||objActionEvent.getActionCommand().equals("Triangle"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTriangleToolButton);
              m_objToolSelected = new TriangleTool(this);
              if(m_bShowHideflag)
               {
                   m_nReplaceWithPanel=m_nReplacePanel;
                   shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objArchToolButton)||objActionEvent.getActionCommand().equals("Arch"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objArchToolButton);
              m_objToolSelected = new ArchTool(this);
              if(m_bShowHideflag)
               {
                   m_nReplaceWithPanel=m_nReplacePanel;
                   shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objLinebyAngleToolButton)||objActionEvent.getActionCommand().equals("ByAngle"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyAngleToolButton);
              m_objToolSelected = new LinebyAngleTool(this);
              if(m_bShowHideflag)
              {
                  m_nReplaceWithPanel=m_nReplacePanel;
                  shufflePanel();
              }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objLinebyPercentageToolButton)||objActionEvent.getActionCommand().equals("ByPercentage"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyPercentageToolButton);
              m_objToolSelected = new LinebyPercentageTool(this);
              if(m_bShowHideflag)
               {
                   m_nReplaceWithPanel=m_nReplacePanel;
                   shufflePanel();
               }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objLinebyPointToolButton)||objActionEvent.getActionCommand().equals("ByPoint"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyPointToolButton);
              m_objToolSelected = new LinebyPointTool(this);
              if(m_bShowHideflag)
             {
                 m_nReplaceWithPanel=m_nReplacePanel;
                 shufflePanel();
             }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objSpeedLinesToolButton)||objActionEvent.getActionCommand().equals("SpeedLines"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSpeedLinesToolButton);
              m_objToolSelected = new SpeedLinesTool(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objArrowToolButton)||objActionEvent.getActionCommand().equals("Arrow"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objArrowToolButton);
              m_objToolSelected = new ArrowTool(this);
              if(m_bShowHideflag)
             {
                 m_nReplaceWithPanel=m_nReplacePanel;
                 shufflePanel();
             }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objEquidistantChannelButton)||objActionEvent.getActionCommand().equals("EquiDistantChannel"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objEquidistantChannelButton);
              m_objToolSelected = new EquidistantChannel(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objParllelLineToolButton)||objActionEvent.getActionCommand().equals("Parallel"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objParllelLineToolButton);
              m_objToolSelected = new ParllelLines(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objRayLineToolButton)||objActionEvent.getActionCommand().equals("RayLine"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRayLineToolButton);
              m_objToolSelected = new RayLine(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objWolfWaveButton)|| objActionEvent.getActionCommand().equals("WolfWave"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objWolfWaveButton);
              m_objToolSelected = new WolfWave(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objGibbesMedianButton)|| objActionEvent.getActionCommand().equals("GibbesMedian"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGibbesMedianButton);
              m_objToolSelected = new GibbesMedianLine(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciTimeZonesButton)||objActionEvent.getActionCommand().equals("TimeZones"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciTimeZonesButton);
              m_objToolSelected = new FibonacciTimeZones(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objFibonacciRulerButton)||objActionEvent.getActionCommand().equals("Ruler"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciRulerButton);
              m_objToolSelected = new FibonacciRuler(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objTironeLevelButton)||objActionEvent.getActionCommand().equals("TironeLevels"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTironeLevelButton);
              m_objToolSelected = new TironeLevels(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objQuadarntLinesButton)||objActionEvent.getActionCommand().equals("QuadrantLines"))
               {
               resetToolDrawing();
               setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objQuadarntLinesButton);
               m_objToolSelected = new QuadrantLines(this);
               if(m_bShowHideflag)
              {
                    m_nReplaceWithPanel=m_nReplacePanel;
                    shufflePanel();
              }
               }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objStandardDeviationChannelButton)||objActionEvent.getActionCommand().equals("StandardDeviationChannel"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objStandardDeviationChannelButton);
              m_objToolSelected = new StandardDeviationChannel(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objRaffRegressionChannelButton)||objActionEvent.getActionCommand().equals("RaffRegressionChannel"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRaffRegressionChannelButton);
              m_objToolSelected = new RaffRegressionChannel(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objRegressionChannelButton)||objActionEvent.getActionCommand().equals("RegressionChannel"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRegressionChannelButton);
              m_objToolSelected = new RegressionChannel(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objXABCDButton)||objActionEvent.getActionCommand().equals("XABCD"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objXABCDButton);
              m_objToolSelected = new XABCD(this);
              if(m_bShowHideflag)
                {
                    m_nReplaceWithPanel=m_nReplacePanel;
                    shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objABCDButton)||objActionEvent.getActionCommand().equals("ABCD"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objABCDButton);
              m_objToolSelected = new ABCD(this);
              if(m_bShowHideflag)
             {
                 m_nReplaceWithPanel=m_nReplacePanel;
                 shufflePanel();
             }
              }
          // This tool and the three-drives, head-and-shoulder and Elliott wave tools do not
          // highlight a tool bar button when chosen.
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objTriangleHarmonicButton)||objActionEvent.getActionCommand().equals("TriangleHarmonics"))
              {
              resetToolDrawing();
              m_objToolSelected = new TriangleHarmonics(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objThreeDrivePatternHarmonicButton)||objActionEvent.getActionCommand().equals("ThreeDrivesPattern"))
              {
              resetToolDrawing();
              m_objToolSelected = new ThreeDrivesPattern(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objHeadAndShoulderHarmonicButton)||objActionEvent.getActionCommand().equals("HeadAndShoulder"))
              {
              resetToolDrawing();
              m_objToolSelected = new HeadAndShoulder(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objSinePatternHarmonicButton)||objActionEvent.getActionCommand().equals("SinePattern"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSinePatternHarmonicButton);
              m_objToolSelected = new SinePattern(this);
              if(m_bShowHideflag)
              {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
              }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objTimeCycleHarmonicButton)|| objActionEvent.getActionCommand().equals("TimeCycle"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTimeCycleHarmonicButton);
              m_objToolSelected = new TimeCycle(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objPriceRangeHarmonicButton)||objActionEvent.getActionCommand().equals("PriceRange"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objPriceRangeHarmonicButton);
              m_objToolSelected = new PriceRange(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objDateRangeHarmonicButton)||objActionEvent.getActionCommand().equals("DateRange"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objDateRangeHarmonicButton);
              m_objToolSelected = new DateRange(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objDateAndPriceRangeHarmonicButton)||objActionEvent.getActionCommand().equals("DateAndPriceRange"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objDateAndPriceRangeHarmonicButton);
              m_objToolSelected = new DateAndPriceRange(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objForeCastHarmonicButton)||objActionEvent.getActionCommand().equals("ForeCast"))
              {
              resetToolDrawing();
              setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objForeCastHarmonicButton);
              m_objToolSelected = new ForeCast(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objElliottImpulseWaveHarmonicButton)||objActionEvent.getActionCommand().equals("ElliottImpulseWave"))
              {
              resetToolDrawing();
              m_objToolSelected = new ElliottImpulseWave(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objElliott_TriangleWaveHarmonicButton)||objActionEvent.getActionCommand().equals("ElliottTriangleWave"))
              {
              resetToolDrawing();
              m_objToolSelected = new ElliottTriangleWave(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objElliott_TripleComboWaveHarmonicButton)||objActionEvent.getActionCommand().equals("ElliottTripleComboWave"))
              {
              resetToolDrawing();
              m_objToolSelected = new ElliottTripleComboWave(this);
              if(m_bShowHideflag)
                 {
                      m_nReplaceWithPanel=m_nReplacePanel;
                      shufflePanel();
                 }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objElliott_CorrectiveWaveHarmonicButton)||objActionEvent.getActionCommand().equals("ElliottCorrectionWave"))
              {
              resetToolDrawing();
              m_objToolSelected = new ElliottCorrectionWave(this);
              if(m_bShowHideflag)
                {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                }
              }
          if((objActionEvent.getSource() == m_objToolBarPanel.m_objElliott_DoubleComboWaveHarmonicButton)||objActionEvent.getActionCommand().equals("ElliottDoubleComboWave"))
              {
              resetToolDrawing();
              m_objToolSelected = new ElliottDoubleComboWave(this);
              if(m_bShowHideflag)
                 {
                     m_nReplaceWithPanel=m_nReplacePanel;
                     shufflePanel();
                 }
              }
          // Harmonic scanners run on the first plotter and show their results in a popup. Each one
          // clears the selected scanner first so the new one takes its place.
          if(m_bAddHarmonicScanner) {
              if (objActionEvent.getActionCommand().equals("BatsBearish") || objActionEvent.getActionCommand().equals("BatsBullish")) {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  BatsPattern objBatsPattern = new BatsPattern(this, objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  // Only the Bats scanner sets the plotter's scanner state.
                  objPlotter.m_bScannerState = true;
                  createHarmonicScanner(objBatsPattern.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        objBatsPattern);
              }
              if (objActionEvent.getActionCommand().equals("GartleyBearish") || objActionEvent.getActionCommand().equals("GartleyBullish")) {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  GartleyPattern m_objGartleyPattern = new GartleyPattern(this, objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  createHarmonicScanner(m_objGartleyPattern.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        m_objGartleyPattern);
              }
              if (objActionEvent.getActionCommand().equals("ButterflyBearish") || objActionEvent.getActionCommand().equals("ButterflyBullish")) {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  ButterflyPattern m_objButterflyPattern = new ButterflyPattern(this,
                                                                                objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  createHarmonicScanner(m_objButterflyPattern.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        m_objButterflyPattern);
              }
              if (objActionEvent.getActionCommand().equals("CrabBearish") || objActionEvent.getActionCommand().equals("CrabBullish")) {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  CrabPattern m_objCrabPattern = new CrabPattern(this, objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  createHarmonicScanner(m_objCrabPattern.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        m_objCrabPattern);
              }
              if(objActionEvent.getActionCommand().equals("DoubleTopDoubleBottom"))
                  {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  DoubleTopDoubleBottom m_objDoubleTopDoubleBottom = new DoubleTopDoubleBottom(this, objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  createHarmonicScanner(m_objDoubleTopDoubleBottom.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        m_objDoubleTopDoubleBottom);
                  }
              if(objActionEvent.getActionCommand().equals("AutoTrendLine"))
                  {
                  // Only one auto trend line is allowed. The flag is set before the scanner is
                  // created, and a second request only shows a message.
                  if(m_bOneAutoTrendlineflag)
                      {
                      JOptionPane.showOptionDialog(this, "Auto Trend Line Already exists on LTP Chart", getStringToCorrespondingKey("Message"),
                                                   JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
                      }
                  else
                      {
                      m_bOneAutoTrendlineflag = true;
                      this.m_bShowScannerInPopUp = true;
                      m_objHarmonicScannerSelected = null;
                      AutoTrendLine m_objAutoTrendLine = new AutoTrendLine(this, objActionEvent.getActionCommand().toString());
                      Plotter objPlotter = m_objNewPlotterVector.get(0);
                      createHarmonicScanner(m_objAutoTrendLine.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                            m_objAutoTrendLine);
                      }
                  }
              if(objActionEvent.getActionCommand().equals("HeadAndShoulderPattern"))
                  {
                  this.m_bShowScannerInPopUp = true;
                  m_objHarmonicScannerSelected = null;
                  HeadAndShoulderPattern m_objHeadAndShoulder = new HeadAndShoulderPattern(this, objActionEvent.getActionCommand().toString());
                  Plotter objPlotter = m_objNewPlotterVector.get(0);
                  createHarmonicScanner(m_objHeadAndShoulder.toString(), objPlotter, objActionEvent.getActionCommand().toString(),
                                        m_objHeadAndShoulder);
                  }
              // The tool bar scroll buttons move the button list.
              if(objActionEvent.getSource() == m_objToolBarPanel.m_objUpScrollButton)
                {
                m_objToolBarPanel.downScroll();
                }
              if(objActionEvent.getSource() == m_objToolBarPanel.m_objDownScrollButton)
                {
                m_objToolBarPanel.upScroll();
                }
              }
          }
          }
      catch(Exception objExcp)
         {
         // Any failure in a branch ends up here, and the branches after the failing one are
         // skipped for that event.
         objExcp.printStackTrace();
         }
     }


    public Hashtable<String, String> getOverLayHash() {
        return m_objOverLayHash;
    }// overlay

    public Hashtable<String, String> getStudiesClassHash() {
        return m_objIndicatorsClassNameHash;
    }

    public Hashtable<String, String> getIndicatorsClassHash() {
        return m_objStudiesClassNameHash;
    }

    /**
     * Copies the composed chart to the system clipboard. It does nothing when getChartImage
     * returns null.
     */
    protected void copyImage() {
        ImageSelection imageSelection = null;
        // getChartImage builds a new image on every call, so calling it twice here composes the
        // chart twice.
        if (getChartImage() != null) {
            imageSelection = new ImageSelection(getChartImage());
        }
        if (imageSelection != null) {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(imageSelection, null);
        }
    }

    protected BufferedImage getChartImage() {
        int nMaxWidth = 0;
        int nMaxHeightToDraw = 0;
        if (m_bShfflePanelCursorImage == true) {
            // With no indicator entries nothing is drawn, and the method returns whatever image an
            // earlier call left in bufferedImg.
            if (m_objNewPlotterIndicatorVector.size() > 0) {
                Plotter panel = null;
                int nLoopCount = 0;
                if (m_bAsianChartFlag == false) {
                    // The loop count comes from the indicator vector, but the elements are read
                    // from the plotter vector, so both vectors must be at least this long.
                    nLoopCount = m_objNewPlotterIndicatorVector.size();
                    for (int i = 0; i < nLoopCount; i++) {
                        panel = m_objNewPlotterVector.elementAt(i);
                        if (panel.m_bPlotterHasData) {
                            int nWidthTemp = panel.getWidth();
                            int nHeightTemp = panel.getHeight();
                            // Each plotter with data overwrites the width, so the image width
                            // comes from the last such plotter plus 4 pixels, 2 on each side.
                            nMaxWidth = nWidthTemp + 4;
                            // Heights add up because the plotters are stacked vertically in the
                            // copied image.
                            nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
                        }
                    }
                    // In chart type 10002, while m_objPanelHide is true, the performance panel
                    // gets extra height below the stacked plotters.
                    if ((m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) && m_objPanelHide == true) {
                        nMaxHeightToDraw = nMaxHeightToDraw + m_objNewPanel.getHeight();
                    }
                } else {
                    // An Asian chart always draws only m_objAsianPlotter, with the axis on the
                    // right, whatever m_nYAxisPosition is.
                    nLoopCount = 1;
                    panel = m_objAsianPlotter;
                    if (panel.m_bPlotterHasData) {
                        int nWidthTemp = panel.getWidth();
                        int nHeightTemp = panel.getHeight();
                        nMaxWidth = nWidthTemp + 4;
                        nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
                    }
                }
                // When no plotter has data, both sizes stay 0 and no image is created, so
                // copyImage puts nothing on the clipboard.
                if ((nMaxHeightToDraw == 0) && (nMaxWidth == 0)) {
                    return null;
                }
                // The image height is the summed plotter heights plus the shared X axis and a 2
                // pixel margin. For example, plotters of 300 and 120 pixels and a 40 pixel axis
                // give 300 + 120 + 40 + 2 = 462.
                bufferedImg = (BufferedImage) createImage(nMaxWidth, nMaxHeightToDraw + m_objCXAxis.getHeight() + 2);
                int nYOffset = 0;
                int nXOffset = 0;
                bufferedGraphics = bufferedImg.createGraphics();
                if (m_bAsianChartFlag == false) {
                    for (int i = 0; i < nLoopCount; i++) {
                        panel = m_objNewPlotterVector.elementAt(i);
                        if (panel.m_bPlotterHasData) {
                            int nX = 2;
                            // nYOffset is the bottom edge of the current plotter. Subtracting the
                            // plot area height places its top, so any part of the plotter taller
                            // than its plot area stays above the drawn image.
                            nYOffset = nYOffset + panel.getHeight();

                            // A Y axis position of 1 draws the axis to the left of the plot. Any
                            // other value draws it to the right, after the plot area width.
                            if (m_nYAxisPosition == 1) {
                                bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                                nXOffset = nX + panel.m_objYAxis.getWidth();
                                bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                            } else {
                                bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                                nXOffset = nX + panel.m_objChartPlotArea.getWidth();
                                bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                            }
                        }
                    }

                } else {
                    panel = m_objAsianPlotter;
                    if (panel.m_bPlotterHasData) {
                        int nX = 2;
                        nYOffset = nYOffset + panel.getHeight();
                        bufferedGraphics.drawImage((BufferedImage) panel.getImage(), nX, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                        nXOffset = nX + panel.m_objChartPlotArea.getWidth();
                        bufferedGraphics.drawImage((BufferedImage) panel.m_objYAxis.getImage(), nXOffset, nYOffset - panel.m_objChartPlotArea.getHeight(), null);
                    }
                }
                int nTemp = 0;
                // The X axis is drawn once, under the last stacked plotter, starting at the same 2
                // pixel inset as the plotters.
                bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, nYOffset, null);
                if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                    m_objNewPanel.setImage();
                    // The performance panel image goes directly below the X axis.
                    nTemp = nYOffset + m_objCXAxis.getHeight();
                    int startPosition = nXOffset - (m_objNewPanel.m_objTable.getWidth() + m_objNewPanel.m_objTable.getTableHeader().getWidth());
                    bufferedGraphics.drawImage((BufferedImage) m_objNewPanel.getImage(), 0, nTemp, null);
                }
            }
            return bufferedImg;

        } else {
            // This path sizes an image for the single plotter at m_nReplacePanel but draws nothing
            // into it. It also sets the flag, so the next call composes the full chart.
            Plotter panel = null;

            // m_nReplacePanel must be a valid index into m_objNewPlotterVector, or elementAt
            // throws.
            panel = m_objNewPlotterVector.elementAt(m_nReplacePanel);
            if (panel.m_bPlotterHasData) {
                int nWidthTemp = panel.getWidth();
                int nHeightTemp = panel.getHeight();
                nMaxWidth = nWidthTemp + 4;
                nMaxHeightToDraw = nMaxHeightToDraw + nHeightTemp;
            }


            // If the selected plotter has no data, the width stays 0 when createImage is called.
            bufferedImg = (BufferedImage) createImage(nMaxWidth, nMaxHeightToDraw + m_objCXAxis.getHeight() + 2);

            bufferedGraphics = bufferedImg.createGraphics();
            m_bShfflePanelCursorImage = true;
            return bufferedImg;
        }
    }

    /**
     * Toggles between the Asian and the normal chart. m_nChartTypeCounter 0 means normal is
     * showing, and this switches to Asian. The button then shows the icon and tooltip of the other
     * type.
     */
    public void setChartType() {
        String sToolTip = null;

        if (m_nChartTypeCounter == 0) {
            sToolTip = m_objShowHideButton.getActionCommand();
            //setting plotters to Asian chart type
            setAsianChart();
            // In full screen the menu and tool bar are removed, and the layout is revalidated so
            // the change shows right away.
            if (sToolTip.equalsIgnoreCase("ExitFullScreen")) {
                m_objShowHideButton.setIcon(GeneralMethods.createImageIcon("Hide.png"));    // NO I18N
                sToolTip = getStringToCorrespondingKey("ExitFullScreen");
                m_objShowHideButton.setToolTipText(sToolTip);
                m_objShowHideButton.setActionCommand("ExitFullScreen");  // NO I18N
                if (m_bAddToolsModule) {
                    remove(m_objToolBarPanel);
                }
                remove(m_objMenuPanel);
                m_objMainPanel.validate();
                validate();
                repaint();
            }
            m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("ClassicalChart.png"));          // NO I18N
            sToolTip = getStringToCorrespondingKey("Classic");
            m_objChartTypeButton.setToolTipText(sToolTip);
            m_nChartTypeCounter = 1;
        } else {
            m_nChartTypeCounter = 0;
            //setting plotters to Normal chart type
            setNormalChart();
            // Going back to normal keeps full screen, but the tool bar is removed again and the
            // menu panel is left untouched.
            sToolTip = m_objShowHideButton.getActionCommand();
            if (sToolTip.equalsIgnoreCase("ExitFullScreen")) {
                if (m_bAddToolsModule) {
                    remove(m_objToolBarPanel);
                }
                m_objMainPanel.validate();
                validate();
                repaint();
            }
            m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("JapaneseChart.png"));   // NO I18N
            sToolTip = getStringToCorrespondingKey("Japanese");
            m_objChartTypeButton.setToolTipText(sToolTip);
            m_nChartTypeCounter = 0;
        }
    }

    /**
     * To activate and deactivate the magnet button
     */
    private void magnetState() {
        // The outer loop runs at most once: its body breaks on the first pass, and an empty vector
        // skips it. The magnet state count still flips when there are no plotters, but the icon
        // then stays unchanged.
        if (m_nStateCountOfMagnetButton == 0) {  // inactive
            for (int i = 0; i < m_objNewPlotterVector.size();) {
                if (m_objNewPlotterVector.size() > 0) {
                    Plotter panel;
                    for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                        panel = m_objNewPlotterVector.elementAt(j);
                        m_objMagnet.setIcon(GeneralMethods.createImageIcon("MagnetActive.png")); // NO I18N
                        panel.m_bMagnetActivated = true;
                    }
                    break;
                }
            }
            m_nStateCountOfMagnetButton = 1;
        } else if (m_nStateCountOfMagnetButton == 1) {   // active
            for (int i = 0; i < m_objNewPlotterVector.size();) {
                if (m_objNewPlotterVector.size() > 0) {
                    Plotter panel;
                    for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                        panel = m_objNewPlotterVector.elementAt(j);
                        m_objMagnet.setIcon(GeneralMethods.createImageIcon("MagnetInactive.png")); // NO I18N
                        panel.m_bMagnetActivated = false;
                    }
                    break;
                }
            }
            m_nStateCountOfMagnetButton = 0;
        }
    }

    /**
     * Copy, cut and delete are mutually exclusive. Turning one on resets the other two buttons'
     * icons, flags and state counts.
     */
    protected void copyButtonState() {
        if (m_nStateCountOfCopyToolButton == 0) {  // inactive
            m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copyActive.png"));   // NO I18N
            m_bCopyToolFlag = true;
            m_nStateCountOfCopyToolButton = 1;
            // Activating copy does not clear the plotters' current tool. Deactivating copy does
            // clear it.
            if ((m_nStateCountOfDeleteToolButton == 1) || (m_nStateCountOfCutToolButton == 1)) {
                m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));   // NO I18N
                m_bDeleteToolFlag = false;
                m_nStateCountOfDeleteToolButton = 0;
                m_bDeleteIndicatorFlag = false;
                m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));   // NO I18N
                m_bCutToolFlag = false;
                m_nStateCountOfCutToolButton = 0;
            }

        } else {

            m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));   // NO I18N
            m_bCopyToolFlag = false;
            m_nStateCountOfCopyToolButton = 0;
            // Clears the pending tool on every plotter, so a half-drawn tool is not finished once
            // the mode changes.
            clearToolsState();
        }
    }

    protected void cutButtonState() {
        if (m_nStateCountOfCutToolButton == 0) {
            m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutActive.png"));      // NO I18N
            m_bCutToolFlag = true;
            m_nStateCountOfCutToolButton = 1;
            if ((m_nStateCountOfDeleteToolButton == 1) || (m_nStateCountOfCopyToolButton == 1)) {
                m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));       // NO I18N
                m_bDeleteToolFlag = false;
                m_nStateCountOfDeleteToolButton = 0;
                m_bDeleteIndicatorFlag = false;

                m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));          // NO I18N
                m_bCopyToolFlag = false;
                m_nStateCountOfCopyToolButton = 0;

            }

            // Cut clears the plotter tool state both when it is turned on and when it is turned
            // off.
            clearToolsState();
        } else {

            m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));        // NO I18N
            m_bCutToolFlag = false;
            m_nStateCountOfCutToolButton = 0;
            clearToolsState();
        }

    }

    /**
     * to activate and deactivate the Delete tool button.
     */
    private void deleteButtonState() {
        if (m_nStateCountOfDeleteToolButton == 0) {  // inactive
            m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDeleteActive.png")); // NO I18N
            m_bDeleteToolFlag = true;
            m_nStateCountOfDeleteToolButton = 1;
            // The delete button controls tool deletion and indicator deletion together, so both
            // flags always change as a pair.
            m_bDeleteIndicatorFlag = true;
            if ((m_nStateCountOfCopyToolButton == 1) || (m_nStateCountOfCutToolButton == 1)) {
                m_objCopySelectedTool.setIcon(GeneralMethods.createImageIcon("copy.png"));  // NO I18N
                m_bCopyToolFlag = false;
                m_nStateCountOfCopyToolButton = 0;

                m_objCutSelectedTool.setIcon(GeneralMethods.createImageIcon("cutDeActive.png"));    // NO I18N
                m_bCutToolFlag = false;
                m_nStateCountOfCutToolButton = 0;
            }

            // Only activating delete clears the plotter tools. Deactivating it leaves them as they
            // are.
            clearToolsState();

        } else {
            m_objDeleteSelectedToolORIndicator.setIcon(GeneralMethods.createImageIcon("ToolDelete.png"));       // NO I18N
            m_bDeleteToolFlag = false;
            m_nStateCountOfDeleteToolButton = 0;
            m_bDeleteIndicatorFlag = false;
        }
    }

    /**
     * To disable the tools data
     */
    private void clearToolsState() {
        Plotter panel;
        if (m_objNewPlotterVector.size() > 0) {
            for (int j = 0; j < m_objNewPlotterVector.size(); j++) {
                panel = m_objNewPlotterVector.elementAt(j);
                panel.m_objToolRedrawOnMouseMove = null;
                panel.m_objToolClass = null;
                panel.start(false);
            }
        }
    }

    /**
     * Returns 0 when the template may be loaded and -1 after telling the user it cannot. The
     * version name is the first token up to '#', with the '#' put back, so "Adv#abc" is checked as
     * "Adv#".
     */
    public int checkForValidVersionSuccessOrFailure(String strTemplateString) {
        String templateNumber = strTemplateString;
        String strCurrentVersionName = null;
        int nTemplateVersionNumber = -1;
        int nCurrentVersionNumber = -1;


        StringTokenizer st = new StringTokenizer(strTemplateString, "#");
        // nextToken throws if the string is empty or holds only '#' characters.
        String str = st.nextToken() + "#";   // NO I18N

        nTemplateVersionNumber = GeneralMethods.getVersionNoFromVersionName(str);
        strCurrentVersionName = m_strVersion;
        nCurrentVersionNumber = GeneralMethods.getVersionNoFromVersionName(strCurrentVersionName);
        // -1 means no version could be read from the template name.
        if (nTemplateVersionNumber != -1) {
            // A versioned template loads only when its version equals the running version,
            // m_strVersion.
            if (nTemplateVersionNumber == nCurrentVersionNumber) {
                return 0;
            } else {
                Object[] options = {getStringToCorrespondingKey("Ok")};   // NO I18N
                int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate1"),  // NO I18N
                        getStringToCorrespondingKey("Message"),           // NO I18N
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                return -1;
            }

        } else {
            // Unversioned templates always load for "PChart" names. Otherwise they are refused
            // only for the "Bas#" and "ALRT_DISBLD_Adv#" versions, compared ignoring case.
            if (templateNumber.startsWith("PChart"))  /// NO I18N
            {
                return 0;
            } else if ((m_strVersion.equalsIgnoreCase("Bas#")) || (m_strVersion.equalsIgnoreCase("ALRT_DISBLD_Adv#"))) {
                Object[] options = {getStringToCorrespondingKey("Ok")};    //NO I18N
                int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),   // NO I18N
                        getStringToCorrespondingKey("Message"),                                              // NO I18N
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                return -1;
            } else if (m_strVersion.equalsIgnoreCase("Adv#")) {
                return 0;
            } else {
                return 0;
            }

        }
    }

    /**
     * Removes one known version prefix from the front. Other strings come back unchanged, so
     * "Bas#X" becomes "X".
     */
    public String getProperStringForFurtherCheck(String strTemplateString) {
        String strTemplate = strTemplateString;
        // NO I18N
        if (strTemplate.startsWith("Adv#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("Adv#") + "Adv#".length(), strTemplate.length());
        } else if (strTemplate.startsWith("Bas#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("Bas#") + "Bas#".length(), strTemplate.length());
        } else if (strTemplate.startsWith("ALRT_DISBLD_Adv#")) {
            strTemplate = strTemplate.substring(strTemplate.indexOf("ALRT_DISBLD_Adv#") + "ALRT_DISBLD_Adv#".length(), strTemplate.length());
        }
        return strTemplate;
    }

    /**
     * Returns the template name with its chart prefix removed. When the template does not fit the
     * current chart type or product, a dialog is shown, and fileDirectory is used in place of the
     * name before the prefix is removed.
     */
    public String checkTemplateLoadingforTChartAndPChart(String templateName, String fileDirectory) {
        String templateNumber = templateName;

        // Names without a known chart prefix are checked only for the "|PerformanceLTPChart" and
        // "|LTPChart" markers, against chart types 10001 and 10002.
        if (!(templateNumber.startsWith("TChart") || templateNumber.startsWith("PChart")
                || templateNumber.startsWith("CIChart") || templateNumber.startsWith("EODTChart")
                || templateNumber.startsWith("EODPChart"))) {  // NO I18N

            // Performance LTP check
            if (templateNumber.contains("|PerformanceLTPChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                Object[] options = {getStringToCorrespondingKey("Ok")};
                int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                        getStringToCorrespondingKey("Message"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                templateNumber = fileDirectory;
            } else if (templateNumber.contains("|LTPChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                Object[] options = {getStringToCorrespondingKey("Ok")};
                int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                        getStringToCorrespondingKey("Message"),
                        JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                templateNumber = fileDirectory;
            }

        } else if (templateNumber.startsWith("PChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("TChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;


        } else if (templateNumber.startsWith("CIChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("CIChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("PChart") && m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("TChart") && m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("EODTChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("EODPChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;


        } else if (templateNumber.startsWith("TChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE && m_nProductID == 4096) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;

        } else if (templateNumber.startsWith("PChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && m_nProductID == 4096) {

            Object[] options = {getStringToCorrespondingKey("Ok")};
            int val = JOptionPane.showOptionDialog(this, getStringToCorrespondingKey("InvalidTemplate"),
                    getStringToCorrespondingKey("Message"),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            templateNumber = fileDirectory;
        }
        // These checks run one after another, not as else branches. After "TChart" is removed, the
        // rest of the string is still tested against the later prefixes. Because "EODTChart" does
        // not start with "TChart", the EOD prefixes reach their own branch.
        if (templateNumber.startsWith("TChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("TChart") + "TChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("PChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("PChart") + "PChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("CIChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("CIChart") + "CIChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("EODTChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("EODTChart") + "EODTChart".length(), templateNumber.length());
        }
        if (templateNumber.startsWith("EODPChart")) {
            templateNumber = templateNumber.substring(templateNumber.indexOf("EODPChart") + "EODPChart".length(), templateNumber.length());
        }
        return templateNumber;
    }

    
    public String checkCommonTemplateLoadingforTChartAndPChart(String a_strTemplateName,String a_strLine)
    {
        String strTemplateName = a_strTemplateName;
        String strFormattedTemplateName = a_strLine;
        // A template saved for another chart type falls back to the given line
        if (strTemplateName.startsWith("TChart") || strTemplateName.startsWith("PChart") || strTemplateName.startsWith("CIChart") || strTemplateName.startsWith("EODTChart") || strTemplateName.startsWith("EODPChart"))
        {
            if (strTemplateName.startsWith("PChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("CIChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("CIChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("PChart") && m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("EODTChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("EODPChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("TChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE && m_nProductID == 4096)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
            else if (strTemplateName.startsWith("PChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && m_nProductID == 4096)
            {
                Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
                strTemplateName = strFormattedTemplateName;
            }
        }
        else if(strTemplateName.contains("|PerformanceLTPChart") && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE )
    	{
    		Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
    		strTemplateName = strFormattedTemplateName;
    	}
        else if(strTemplateName.contains("|LTPChart") && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE )
    	{
    		Object valModifyObjects[] = {getStringToCorrespondingKey("Ok")};
    		strTemplateName = strFormattedTemplateName;
    	}
        if (strTemplateName.startsWith("TChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("TChart") + "TChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("PChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("PChart") + "PChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("CIChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("CIChart") + "CIChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("EODTChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("EODTChart") + "EODTChart".length(), strTemplateName.length());
        }
        if (strTemplateName.startsWith("EODPChart"))
        {
            strTemplateName = strTemplateName.substring(strTemplateName.indexOf("EODPChart") + "EODPChart".length(), strTemplateName.length());
        }
        return strTemplateName;
    }
    
    public String commonSaveMethod()
    {
        if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
        {
            return performanceChartCommonSaveMethod();
        }
        else if (m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
        {
            return customIndexChartCommonSaveMethod();
        }
        String strGridLinesColorAsString = "";
        String strBackGroundColorAsString = "";
        String strScaleBackGroundColorAsString = "";
        String strScaleTextColorAsString = "";
        String strSelectedIndexForCursorAsString = "";
        String strSelectedIndexForGridAsString = "";
        
        int nSelectedIndexAsInteger = 0;
        int nYAxisValueAsInteger = 0;
        nSelectedIndexAsInteger = GeneralMethods.getChartTypes(new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()));
        strGridLinesColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        strBackGroundColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        strScaleBackGroundColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        strScaleTextColorAsString = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        strSelectedIndexForCursorAsString = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        strSelectedIndexForGridAsString = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        nYAxisValueAsInteger = m_objChartSetting.getYAxisFontSelectedValue();
        boolean blnProtection = m_objChartSetting.getProtection();
        String strPassword = CBase64Encoder.encode(m_objChartSetting.getPassword().getBytes()).trim();
        int nGlobal = m_objChartSetting.getGlobalProtection();
        int nSecurity = m_objChartSetting.getSecurityLevel();
        String strUserId = CBase64Encoder.encode(m_objChartSetting.getUserId().getBytes()).trim();
        String strExpiry = CBase64Encoder.encode(m_objChartSetting.getExpiry().getBytes()).trim();
        boolean blnUserRequired = m_objChartSetting.getUserRequred();
        boolean blnExpiryRequired = m_objChartSetting.getExpiryRequred();
        
        String strChartOldID = m_strVersion + "TChart";
        
        if (m_nProductID == 4096)
        {
            strChartOldID = m_strVersion + "EODTChart";
        }
        StringBuilder objStringBuilder = new StringBuilder();
        objStringBuilder.append(strChartOldID);
        objStringBuilder.append("@");
        objStringBuilder.append(nSelectedIndexAsInteger);
        objStringBuilder.append("@");
        objStringBuilder.append(m_strInstrumentID);
        objStringBuilder.append("@");
        objStringBuilder.append(strBackGroundColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strScaleBackGroundColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strScaleTextColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strGridLinesColorAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strSelectedIndexForGridAsString);
        objStringBuilder.append("@");
        objStringBuilder.append(strSelectedIndexForCursorAsString);
        objStringBuilder.append("@yfont=");
        objStringBuilder.append(nYAxisValueAsInteger);
        objStringBuilder.append("@protected=");
        objStringBuilder.append(blnProtection);
        objStringBuilder.append("@password~");
        objStringBuilder.append(strPassword);
        objStringBuilder.append("@Global=");
        objStringBuilder.append(nGlobal);
        objStringBuilder.append("@Security=");
        objStringBuilder.append(nSecurity);
        objStringBuilder.append("@UserId~");
        objStringBuilder.append(strUserId);
        objStringBuilder.append("@Expiry~");
        objStringBuilder.append(strExpiry);
        objStringBuilder.append("@UserRequired=");
        objStringBuilder.append(blnUserRequired);
        objStringBuilder.append("@ExpiryRequired=");
        objStringBuilder.append(blnExpiryRequired);
        
        /*****
         * The following code saves the indicators, tools and harmonic scanners of each plotter
         *****/
        int nLength = (m_objNewPlotterIndicatorVector).size();
        if (nLength > 0)
        {
            for (int i = 0; i < nLength; i++)
            {
                Indicator objNewIndicator = m_objNewPlotterIndicatorVector.elementAt(i);
                Plotter plotter = m_objNewPlotterVector.elementAt(i);
                
                objStringBuilder.append(objNewIndicator.saveConfigurationString());
                
                int nConfigLength = plotter.m_objIndicatorConfigListVector.size();
                if (nConfigLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nConfigLength; nInnerLoop++)
                    {
                        Indicator objInnerObject = plotter.m_objIndicatorConfigListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objInnerObject.saveConfigurationString());
                    }
                }
                int nToolTickLength = plotter.m_objToolsTickListVector.size();
                if (nToolTickLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nToolTickLength; nInnerLoop++)
                    {
                        Tools objTools = plotter.m_objToolsTickListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objTools.saveConfigurationString());
                    }
                }
                if (i==0 && plotter.m_objHarmonicScannerList.size()>0)
                {
                	for(int nInnerLoop = 0; nInnerLoop < plotter.m_objHarmonicScannerList.size(); ++nInnerLoop)
                	{
                		HarmonicsInterface objHarmonicInterface = plotter.m_objHarmonicScannerList.elementAt(nInnerLoop);
                		objStringBuilder.append(objHarmonicInterface.saveConfigurationString());
                	}
                }
            }
            if(m_objAsianNewPlotterIndicator!=null && m_bAsianChartFlag==false)
            {
                objStringBuilder.append(m_objAsianNewPlotterIndicator.saveConfigurationString());
                int nConfigLength = m_objAsianPlotter.m_objIndicatorConfigListVector.size();
                
                if (nConfigLength > 0)
                {
                    for (int nInnerLoop = 0; nInnerLoop < nConfigLength; nInnerLoop++)
                    {
                        Indicator objInnerObject = m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(nInnerLoop);
                        objStringBuilder.append(objInnerObject.saveConfigurationString());
                    }
                }
                m_strJapaneseString="";
            }
        }
        String strBackTestString = "";
        if(m_objCProbackTestClass!=null)
        {
            strBackTestString = objStringBuilder.toString() + ("<APPLY>") + m_objCProbackTestClass.toString();
        }
        else
        {
            strBackTestString = objStringBuilder.toString() + ("<APPLY>");
        }
        if(m_objProbackTestSavedList!=null)
        {
            for (int i=0;i<m_objProbackTestSavedList.size();i++)
            {
                strBackTestString += "#TPNT#" + "<SignalFlag>" + m_bChartBackTestSignal + "</SignalFlag>"+ m_objProbackTestSavedList.elementAt(i).saveConfigurationString();
            }
            strBackTestString += "#TPNT#";
        }
        m_bBackTestClosePriceFlag = m_objProBacktestCreation.m_objClosePriceCheckBox.isSelected();
        strBackTestString += "<ClosePriceFlag>" + m_bBackTestClosePriceFlag + "</ClosePriceFlag>";
        strBackTestString += "#TPNT#";
        m_bBackTestStopLossFlag = m_objProBacktestCreation.m_objStopLossCheckBox.isSelected();

        strBackTestString += "<StopLossFlag>" + m_bBackTestStopLossFlag + "</StopLossFlag>";
        strBackTestString += "<StopLossValue>" + m_nBackTestStopLossValue + "<StopLossValue>";
        strBackTestString += "<StopLossType>" + m_strStopLossType + "<StopLossType>";
        m_bIsColor = m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objCheckBox.isSelected();
        strBackTestString += "<ColorFlag>" + m_bIsColor + "</ColorFlag>";
        return strBackTestString.replace("Chart.", "");
    }


	public short commonLoadMethod(String strTemplate){
            try{
                m_objEquityCurvePlotter = null;
                m_objBackTestPositionsPlotter = null;
                m_bJapaneseTemplate = false;
                ChartTypesElements objChartTypesElements = null;

                if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
                    if(m_objCustomFormulaUI != null){
                        m_objCustomFormulaUI.disposeFrame();
                    }
                    m_objCustomFormulaUI = new CustomFormulaUI();
                    String strTemplateTobeLoaded = strTemplate.replace("PerformanceVolumeChart", "VolumeChart").replace("PerformanceLTPChart", "LTPChart");
                    this.performanceChartCommonLoadMethod(strTemplateTobeLoaded);
                    return 0;
                }else if(m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE){
                    this.customIndexChartCommonLoadMethod(strTemplate);
                    return 0;
                }
                m_objCheckBoxListPanel = null;
		m_objAsianNewPlotterIndicator = null;
                m_objAsianPlotter = null;
                m_bAddToolsModule = true;

		for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
			Plotter objPlotter = m_objNewPlotterVector.elementAt(pl);
                        objPlotter.m_objGeneralizeConfigFrame.dispose();
                        if(objPlotter.m_objGeneralizeConfigScannerFrame != null){
                            objPlotter.m_objGeneralizeConfigScannerFrame.dispose();
                        }
                        for(int tl = 0; tl < objPlotter.m_objToolsTickListVector.size(); tl++){
                            objPlotter.m_objToolsTickListVector.elementAt(tl).generalizeFrameDispose();
                        }
		}

                String strInstrumentID = "",strBgColor ="",strScaleColor ="",strPlotteTextColor="",strGridColor = "";
                int nChartTimeFrame=10;
                String strGridType = "",strCursorType="";
                int nGridType=1;
                int nCursorType = 0;
                int nYAxisFontValue = 10;
                
                
                String strLoadTemplateObject = "";

                if(strTemplate.indexOf("<APPLY>") != -1){
                    strLoadTemplateObject = strTemplate.substring(0, strTemplate.indexOf("<APPLY>"));
                }else{
                    strLoadTemplateObject = strTemplate;
                }

		if(strLoadTemplateObject != null && !strLoadTemplateObject.equalsIgnoreCase(""))
		{
			m_objNewPlotterIndicatorVector.clear();
			m_objNewPlotterVector.clear();			
			m_objCenterPanel.removeAll();
                        m_bVWAPflag = false;
			StringTokenizer objTokenizer =  new StringTokenizer(strLoadTemplateObject,"@");//@3010@0@255,255,255@0,0,0@0,0,0@28@28@30100@0@285@0@1@0@#EOR#Gap#CurrentTick#17  
                    
                    nChartTimeFrame = Integer.parseInt(objTokenizer.nextToken());
                    if(nChartTimeFrame <3000 || nChartTimeFrame>3169)
                        nChartTimeFrame = 3001;
                    boolean bEquivalentInstruments = false;
                    strInstrumentID = objTokenizer.nextToken();        
                    strBgColor = objTokenizer.nextToken();
                    strScaleColor = objTokenizer.nextToken();
                    strPlotteTextColor = objTokenizer.nextToken();
                    strGridColor = objTokenizer.nextToken();
                    strGridType  = objTokenizer.nextToken();
                    nGridType = m_objChartSetting.getSelectedIndexForCursor(strGridType,1);
                    strCursorType  = objTokenizer.nextToken();                    
                    nCursorType =m_objChartSetting.getSelectedIndexForCursor(strCursorType,0);


                    if(strLoadTemplateObject.contains("@yfont"))
                    {
                        String strYFont = objTokenizer.nextToken();
                        StringTokenizer yfontToken = new StringTokenizer(strYFont,"=");
                        yfontToken.nextToken();
                        int nYFont = Integer.valueOf(yfontToken.nextToken());
                        nYAxisFontValue = nYFont;
                        m_objChartSetting.setYAxisFontSelectedValue(nYAxisFontValue);
                    }
                    boolean bProtected = false;

                    if(strLoadTemplateObject.contains("@protected"))
                    {
                        String strProtected = objTokenizer.nextToken();
                        StringTokenizer protectionToken = new StringTokenizer(strProtected,"=");
                        protectionToken.nextToken();
                        bProtected = Boolean.valueOf(protectionToken.nextToken());                        
                        m_objChartSetting.setProtection(bProtected);
                    }

                    if(bProtected)
                    {
                        m_objChartSetting.m_objProtectButton.setText("UnProtect");
                        m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
			m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);                        
                        m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
                        if(m_bEconometricDataPrivilege)
                        {
                            m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
                        }
                        m_objChartSetting.setProtection(true);                        
                        m_nExportToExcel =0; 
                    }
                    else
                    {
                        m_objChartSetting.m_objProtectButton.setText("Protect");
                        m_objChartSetting.m_objPasswordField.setVisible(true);
                        m_objChartSetting.setProtection(false);
                        m_nExportToExcel =1; 
                    }


                    if(strLoadTemplateObject.contains("@password"))
                    {
                        String strPassWord = objTokenizer.nextToken();
                        StringTokenizer passToken = new StringTokenizer(strPassWord,"~");
                                passToken.nextToken();
                        if (passToken.hasMoreTokens()) {
                            byte[] pass_byte = CBase64Encoder.decode(passToken.nextToken());
                            String pass_text = new String(pass_byte);
                            m_objChartSetting.setPassword(pass_text);
                        }
                        else
                            m_objChartSetting.setPassword("");
                    }
                    
                    int nGlobal_value = 0;
                    if(strLoadTemplateObject.contains("@Global"))
                    {
                        String strGlobal = objTokenizer.nextToken();
                        StringTokenizer globalToken = new StringTokenizer(strGlobal,"=");
                        globalToken.nextToken();
                        nGlobal_value = Integer.parseInt(globalToken.nextToken());                       
                        m_objChartSetting.setGlobalProtection(nGlobal_value);
                    }

                    int nSecurity_value = 0;
                    if(strLoadTemplateObject.contains("@Security"))
                    {
                        String strSecurity = objTokenizer.nextToken();
                        StringTokenizer SecurityToken = new StringTokenizer(strSecurity,"=");
                        SecurityToken.nextToken();
                        nSecurity_value = Integer.parseInt(SecurityToken.nextToken());
                        m_objChartSetting.setSecurityLevel(nSecurity_value);
                    }

                    if(strLoadTemplateObject.contains("@UserId"))
                    {
                        String strUserId = objTokenizer.nextToken();
                        StringTokenizer UserIdToken = new StringTokenizer(strUserId,"~");
                                UserIdToken.nextToken();
                        if (UserIdToken.hasMoreTokens()) {
                            byte[] userid_byte = CBase64Encoder.decode(UserIdToken.nextToken());
                            String userid_text = new String(userid_byte);
                            m_objChartSetting.setUserId(userid_text);
                        }
                        else
                            m_objChartSetting.setUserId("");
                    }

                    if(strLoadTemplateObject.contains("@Expiry"))
                    {
                        String strExpiry = objTokenizer.nextToken();
                        StringTokenizer expiryToken = new StringTokenizer(strExpiry,"~");
                        expiryToken.nextToken();
                        if (expiryToken.hasMoreTokens()) {
                            byte[] time_byte = CBase64Encoder.decode(expiryToken.nextToken());
                            String time_text = new String(time_byte);
                            m_objChartSetting.setExpiry(time_text);
                        }
                        else
                            m_objChartSetting.setExpiry("");
                    }
                        
                    boolean bUserRequired = false;
                    if(strLoadTemplateObject.contains("@UserRequired"))
                    {
                        String strUserRequired = objTokenizer.nextToken();
			StringTokenizer userrequiredToken = new StringTokenizer(strUserRequired,"=");
                        userrequiredToken.nextToken();   	
			bUserRequired = Boolean.valueOf(userrequiredToken.nextToken());                        
                        m_objChartSetting.setUserRequired(bUserRequired);
                    }

                    boolean bExpiryRequired = false;
                    if(strLoadTemplateObject.contains("@ExpiryRequired"))
                    {
                        String strExpiryRequired = objTokenizer.nextToken();
                        StringTokenizer expiryrequiredToken = new StringTokenizer(strExpiryRequired,"=");
                        expiryrequiredToken.nextToken();
				
                        bExpiryRequired = Boolean.valueOf(expiryrequiredToken.nextToken());
                        m_objChartSetting.setExpiryRequired(bExpiryRequired);
                    }

                    if(strInstrumentID.equalsIgnoreCase(m_strInstrumentID)){
			bEquivalentInstruments = true;// to handle the process when the instrument id and chart id of the basic template and the current instument are the same
                    }

                    m_objChartSetting.m_objBackGroundColor = GeneralMethods.getColorFromString(strBgColor);    // set the current selected objects.                                             
                    m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBgColor));            
                    m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleColor); // set the current selected objects.                                                           
                    m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleColor));                    
                    Color objColor = GeneralMethods.getColorFromString(strScaleColor);                    
                    m_objMenuPanel.setBackground(objColor);
                    m_objCXAxisFiller.setBackground(objColor);
                    m_objCenterPanel.setBackground(objColor);// set the current selected objects.  
                    m_objToolBarPanel.setBackground(objColor);// set the current selected objects.  

                    m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strPlotteTextColor);           // set the current selected objects. 
                    m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strPlotteTextColor));	        
				
                    m_objCXAxis.setCheckRepaint(1);
                    m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
                    m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);




                    m_objCXAxis.start();
                    if(m_bAsianChartFlag){
                        m_bJapaneseTemplate = false;
                    }

                    while(objTokenizer.hasMoreTokens()){
			String strOverlyToken = objTokenizer.nextToken();                    
			StringTokenizer objOverlyTokens = new StringTokenizer(strOverlyToken,"#");
                        String stringOVTokens = objOverlyTokens.nextToken();

                        StringTokenizer indicatorToken = new StringTokenizer(stringOVTokens,"|");
                        String strIndicatorName =  indicatorToken.nextToken();                

                        strOverlyToken = "#"+ bEquivalentInstruments + strOverlyToken;

			try{
                            Object objArgs[] = null;
                            Class classArray[] = null;
                            Constructor cls;

                            // overlay indicators take an extra Integer constructor argument
                            if(m_objOverLayHash.contains(strIndicatorName))
                            {
                                classArray = new Class[] {this.getClass(), new Integer(1).getClass()};
                                objArgs = new Object[] {this, 1};
                                Class classDefinition = Class.forName("Chart." + strIndicatorName);    
                                cls = classDefinition.getDeclaredConstructor(classArray);
                            }else
                            {
                                Class classDefinition = Class.forName("Chart." + strIndicatorName);    
                                cls = classDefinition.getDeclaredConstructor(new Class[]{this.getClass()});
                            }
                            
                            Indicator objInitializeIndicator = null;
                            
                            if(m_objOverLayHash.contains(strIndicatorName))
                            {
                                objInitializeIndicator = (Indicator)cls.newInstance(objArgs);
                            }else
                            {
                                objInitializeIndicator = (Indicator)cls.newInstance(new Object[]{this});
                            }
				
                            objInitializeIndicator.loadTemplateObject(strOverlyToken,this);
                            
                            
                            m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBgColor));
			}catch(Exception ex){
                            ex.printStackTrace();
                            return -1;
			}	
                    
                }

                for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
                    Plotter objPlotter = m_objNewPlotterVector.elementAt(pl);                        
                    objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman", Font.PLAIN, nYAxisFontValue);
                    objPlotter.m_objGeneralizeConfigFrame.dispose();
                    for(int tl = 0; tl < objPlotter.m_objToolsTickListVector.size(); tl++){
                        objPlotter.m_objToolsTickListVector.elementAt(tl).generalizeFrameDispose();
                    }
                }

        		m_objChartTypes = null;
			float fAlpha = 50;
			Color objGridColor = GeneralMethods.getColorFromString(strGridColor);
			Color objColorWithAplha = new Color(objGridColor.getRed(), objGridColor.getGreen(), objGridColor.getBlue(), (int)fAlpha );            
			m_objChartSetting.m_objGridLinesColor = objColorWithAplha;
			m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));
			// set the current selected objects.  
			m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorType);
			m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);                                            
			m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridType);

			m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
                        m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
                        m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
                        m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
                        m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
                        m_objChartSetting.m_objCursorMode.setSelected(m_bCursorOption);
                            m_objChartSetting.setSelectedIndexForYAxisFont(nYAxisFontValue<10?10:nYAxisFontValue);                            
                            objChartTypesElements = GeneralMethods.getChartTypesElements(nChartTimeFrame);
                            m_objChartSetting.setDurationFlag(false);
                            m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
                            m_objChartSetting.setDurationFlag(true);

                            if(m_objChartSetting.getProtection()){
                            
                                if (m_objChartSetting.getUserRequred() && !m_objChartSetting.getUserId().equalsIgnoreCase(m_objBasicInstrumentConfiguration.m_strUserID)) 
                                {

                                    Object ConfirmObject[] = {getStringToCorrespondingKey("Ok")};
                                    
                                    System.out.println("You are not authorized to load this template");
                                    return -1;
                                } else {
                                    if (m_objChartSetting.getExpiryRequred() && !m_objData.isEmpty()) {

                                        long date_time = m_objData.lastElement().m_nDateTime;
                     
                                        long day = (date_time % 100);
                                        long month = (date_time / 100);
                                        month = (month % 100);
                                        long year = (date_time / 10000);
                                        year = (year % 100);
                                        long hour = (date_time / 1000000);
                                        hour = (hour % 100);
                                        long min = (date_time / 100000000);
                                        min = (min % 100);
                                        long sec = (date_time / 10000000000l);                                        

                                        Calendar server_cal_todays_date = Calendar.getInstance();
                                        server_cal_todays_date.set((int)sec, (int)min-1, (int)hour);

                                        String time_text = m_objChartSetting.getExpiry();

                                        int sec1 = (Integer.valueOf(time_text))%10000;
                                        int min1 =((Integer.valueOf(time_text))/10000)%100;
                                        int hour1 = (Integer.valueOf(time_text))/1000000;

                                        Calendar template_cal_todays_date = Calendar.getInstance();
                                        template_cal_todays_date.set(sec1, min1-1, hour1);
                                        
                                        int compare = template_cal_todays_date.compareTo(server_cal_todays_date);

                                        if(compare==-1)
                                        {

                                            Object ConfirmObject[] = {getStringToCorrespondingKey("Ok")};
                                            System.out.println("Template is expired");
                                            return -1;
                                        }                                        
                                    }
                                }
                            }
                        m_objChartSetting.protectionSetting(m_objChartSetting.getProtection());
                        
                        m_objCenterPanel.validate();
			if(m_objNewPlotterIndicatorVector.size() > 0){
                            for(int pl =0; pl < m_objNewPlotterVector.size(); pl++){
                                Plotter objPlotter = m_objNewPlotterVector.elementAt(pl);
                                Indicator objRevalidateIndicator = m_objNewPlotterIndicatorVector.elementAt(pl);
                                Vector objCoordinateVector = objRevalidateIndicator.computeCoordinates(m_objData, (objPlotter.m_objChartPlotArea.getWidth()), (objPlotter.m_objChartPlotArea.getHeight()), 0, m_objData.size(), objRevalidateIndicator.getPeriod(), objPlotter.m_nPx, objPlotter.m_nPy);
                                if(m_bAsianChartFlag){
                                    m_nStartIndex = 0;
                                    m_nEndIndex = m_objAsianChartDateVector.size();
                                }
				objPlotter.getDataToPlot(objCoordinateVector);
                                objPlotter.setCheckRepaint(1);
                            }
                            m_objCenterPanel.repaint();
                        }
                    }
                 //set The Alert Module   
                if(strTemplate.indexOf("<APPLY>") == -1)
                {
                    m_objProbackTestSavedList = new Vector<CProbackTestClass>();//create new vector
                    m_objSiganlStoreList = new Vector<CSignalStoreClass>();//create new vector
                    JDialog.setDefaultLookAndFeelDecorated(true);
                    UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
                    m_objProBacktestCreation = new ProBacktestCreation(this);//get instance of the main module ProBacktestCreation
                    m_objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);//set install the instance for probacktestclass

                    //reinitialize the alert window
                    if(m_objCProbackAlertWindowClass != null)
                    {
                        m_objCProbackAlertWindowClass.setVisible(false);
                    }
                    m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);

                    m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound.isSelected();                    
                    m_objCProbackAlertWindowClass.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);

                    m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
                    m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;

                    return 0;
                }
                if(m_objProbackTestSavedList == null)
                {	
                    m_objProbackTestSavedList = new Vector<CProbackTestClass>();//create new vector
                }   

                for(int i=0;i< m_objProbackTestSavedList.size();i++)
                {
                    CProbackTestClass objProBack = m_objProbackTestSavedList.get(i);
                    objProBack.m_objCapitalManagementUI.disposeDetailedReport();

                }

                m_objProbackTestSavedList.clear();//first clear the test reset 'for each and every time'

 
                String strProBackTestTemplate = strTemplate.substring(strTemplate.indexOf("<APPLY>"), strTemplate.length());
                String strChartTemplate = strProBackTestTemplate.substring(strProBackTestTemplate.indexOf("<APPLY>")+"<APPLY>".length(),strProBackTestTemplate.indexOf("#TPNT#"));
                String strProBackTestArray[] = strProBackTestTemplate.substring(strProBackTestTemplate.indexOf("#TPNT#"),strProBackTestTemplate.length()).split("#TPNT#");
                
                if(m_objProBacktestCreation == null)
                {
                    JDialog.setDefaultLookAndFeelDecorated(true);
                    UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));//reset ProBacktest creation
                    m_objProBacktestCreation = new ProBacktestCreation(this);//get instance of the main module ProBacktestCreation
                    
                }
                if(m_objSiganlStoreList == null)
                {
                    m_objSiganlStoreList = new Vector<CSignalStoreClass>();//create new vector
                }
                
                for(int i=0;i<strProBackTestArray.length;i++)
                {
                    if(strProBackTestArray[i]!=null && strProBackTestArray[i].trim().length()>0)
                    {
                        CProbackTestClass objProbackTestClassInstance = new CProbackTestClass(m_objProBacktestCreation);
                        if(strProBackTestArray[i].contains("<SignalFlag>"))
                        {
                            String strSignal = strProBackTestArray[i].substring("<SignalFlag>".length(), strProBackTestArray[i].indexOf("</SignalFlag>"));
                            m_bChartBackTestSignal = Boolean.valueOf(strSignal) | m_bIsBackTestSignal;
                            objProbackTestClassInstance.loadTemplateObject(strProBackTestArray[i].substring(strProBackTestArray[i].indexOf("</SignalFlag>")+"</SignalFlag>".length(), strProBackTestArray[i].length()), this);
                            
                        }else if(strProBackTestArray[i].contains("<ClosePriceFlag>"))
                        {
                            String strClosePrice = strProBackTestArray[i].substring("<ClosePriceFlag>".length(), strProBackTestArray[i].indexOf("</ClosePriceFlag>"));
                            m_bBackTestClosePriceFlag = Boolean.valueOf(strClosePrice);
                            
                        }else if(strProBackTestArray[i].contains("<StopLossFlag>"))
                        {
                            String strStopLossFlag = strProBackTestArray[i].substring("<StopLossFlag>".length(), strProBackTestArray[i].indexOf("</StopLossFlag>"));
                            m_bBackTestStopLossFlag = Boolean.valueOf(strStopLossFlag);
                            
                        }else if(strProBackTestArray[i].contains("<ColorFlag>"))
                        {
                            String strColorFlag = strProBackTestArray[i].substring("<ColorFlag>".length(), strProBackTestArray[i].indexOf("</ColorFlag>"));
                            m_bIsColor = Boolean.valueOf(strColorFlag);
                            
                        }else
                        {
                            m_bChartBackTestSignal = true;
                            objProbackTestClassInstance.loadTemplateObject(strProBackTestArray[i], this);
                        }
                        if(!strProBackTestArray[i].contains("<ClosePriceFlag>")&&!strProBackTestArray[i].contains("<ColorFlag>"))
                        {
                            m_objProbackTestSavedList.add(objProbackTestClassInstance);
                            m_objProBacktestCreation.setProbackTestInstance(objProbackTestClassInstance);
                        }
                    }
                }
                if(m_objAsianNewPlotterIndicator != null && !m_bAsianChartFlag){
                    m_objProBacktestCreation.m_objSignalCheckBox.setSelected(m_bChartBackTestSignal);
                }
                
                m_objProBacktestCreation.m_objClosePriceCheckBox.setSelected(m_bBackTestClosePriceFlag);
                m_objProBacktestCreation.m_objStopLossCheckBox.setSelected(m_bBackTestStopLossFlag);

                m_objProBacktestCreation.clearTextBox();
                m_objProBacktestCreation.m_objAssistedProBacktestCreation.setIndicatorList(m_objNewPlotterIndicatorVector);
                int nSetCurrentProbackTestFirstTime = getProBackTestInstance(strChartTemplate);
                if(nSetCurrentProbackTestFirstTime >= 0)
                {
                    m_objProBacktestCreation.setProbackTestInstance(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime),nSetCurrentProbackTestFirstTime);
                    setCurrentCProbackTestClassInstance(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime));               
                
                    if(!(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size() == 0
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size() == 0
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size() == 0 
                          && m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size() == 0))
                    {                
                        validateProBackTest(getSavedProbackTestList().elementAt(nSetCurrentProbackTestFirstTime));
                    }
                    else
                    {
                        validateProBackTest(null);  
                        m_objSiganlStoreList.clear();
                    }
                    m_objProBacktestCreation.SavedCProbackTest(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime));
                    generateCapitalManagement(m_objProbackTestSavedList.get(nSetCurrentProbackTestFirstTime),false,true);
                }
                if(m_bAsianChartFlag){
                    m_nChartTypeCounter = 0;
                    setChartType();
                    setVisibleAmountOfData(m_objData.size());
                }else{
                    m_nChartTypeCounter = 1;
                    setChartType();
                }
                
                if(!m_bAsianChartFlag && m_objAsianPlotter != null){
                    setOffset(0);
                    restoreFromMaximize();
                }
                        
                m_objMenuPanel.setIntradayAndHistoryValues(objChartTypesElements,m_nXTicksValue);
                // move equity curve plotters to the end
                for(int i=0;i<m_objNewPlotterVector.size();i++)
                {
                    Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                    if(objPlotter.m_objIndicatorObject instanceof EquityCurve)
                    {
                        int nEuityIndicatorIndex = m_objNewPlotterVector.indexOf(objPlotter);
                        Plotter EquityPlotter = m_objNewPlotterVector.elementAt(nEuityIndicatorIndex);
                        Indicator EquityIndicator = m_objNewPlotterIndicatorVector.elementAt(nEuityIndicatorIndex);
                        m_objNewPlotterVector.remove(objPlotter);
                        m_objNewPlotterIndicatorVector.remove(EquityIndicator);
                        m_objNewPlotterVector.add(EquityPlotter);
                        m_objNewPlotterIndicatorVector.add(EquityIndicator);
                        backTestreSizePlotter();
                    }
                }
                // move back test position plotters to the end
                for(int i=0;i<m_objNewPlotterVector.size();i++)
                {
                    Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                    if(objPlotter.m_objIndicatorObject instanceof BackTestPositions)
                    {
                        int nEuityIndicatorIndex = m_objNewPlotterVector.indexOf(objPlotter);
                        Plotter EquityPlotter = m_objNewPlotterVector.elementAt(nEuityIndicatorIndex);
                        Indicator EquityIndicator = m_objNewPlotterIndicatorVector.elementAt(nEuityIndicatorIndex);
                        m_objNewPlotterVector.remove(objPlotter);
                        m_objNewPlotterIndicatorVector.remove(EquityIndicator);
                        m_objNewPlotterVector.add(EquityPlotter);
                        m_objNewPlotterIndicatorVector.add(EquityIndicator);
                        backTestreSizePlotter();
                    }
                }
            }catch(Exception exp ){
                m_bCustomIndexChartTemplate = false;
                exp.printStackTrace();
                return -1;
            }
            return 0;
    	}


    /**
     * Common save method for CustomIndexChart.
     */
    private String customIndexChartCommonSaveMethod() {
        String strStartString = "CIChart";
        String strFirst;
        String strSecond;
        String strBackColor;
        String strScaleBackColor;
        String strTextColor;
        String strGridColor;
        String strGridType;
        String strCursorType;
        String strRepresentType;
        String strYAxisFont;
        String strFormulaNo;

        strBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        strScaleBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        strTextColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        strGridColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        strCursorType = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        strGridType = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        // Only the first plotter's scale type goes into the saved header, so an empty
        // m_objNewPlotterVector throws here before anything is built.
        strRepresentType = String.valueOf(m_objNewPlotterVector.elementAt(0).getDataScaleType());
        strYAxisFont = "yfont=" + m_objChartSetting.getYAxisFontSelectedValue();
        m_objChartSetting.getProtection();
        // These getter and encode results are discarded; the calls run for their side effects only
        // and add nothing to the returned string.
        CBase64Encoder.encode(m_objChartSetting.getPassword().getBytes()).trim();
        m_objChartSetting.getGlobalProtection();
        m_objChartSetting.getSecurityLevel();

        ChartTypesElements objChartTypesElements = new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
        strFormulaNo = String.valueOf(GeneralMethods.getChartTypes(objChartTypesElements));

        CBase64Encoder.encode(m_objChartSetting.getUserId().getBytes()).trim();
        CBase64Encoder.encode(m_objChartSetting.getExpiry().getBytes()).trim();
        m_objChartSetting.getUserRequred();
        m_objChartSetting.getExpiryRequred();

        // Header fields are joined with "@", so none of the pieces may contain "@" if the string
        // is split on it when loaded; the symbol carries a "#SYMBOL#" marker.
        strFirst = strStartString + "@" + strFormulaNo + "@" + m_objBasicInstrumentConfiguration.m_strInstrumentID + "@" + "#SYMBOL#" + m_objBasicInstrumentConfiguration.m_strSymbol;
        strSecond = strFirst + "@" + strBackColor + "@" + strScaleBackColor + "@" + strTextColor + "@" + strGridColor + "@" + strGridType + "@" + strCursorType + "@" + strRepresentType + "@" + strYAxisFont;

        // The instrument configuration is saved with "##" as its own inner separator, after an
        // "<INSTRUMENTCONFIG>" marker.
        strSecond = strSecond + "@" + "<INSTRUMENTCONFIG>" + m_objBasicInstrumentConfiguration.saveConfiguration("##");

        // Indicators and plotters are paired by index, so the two vectors must stay the same
        // length and order; a shorter plotter vector throws here.
        int nSize = m_objNewPlotterIndicatorVector.size();
        if (nSize > 0) {
            for (int nCount = 0; nCount < nSize; nCount++) {
                Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(nCount);
                Plotter objNewsPlotter = m_objNewPlotterVector.elementAt(nCount);
                strSecond = strSecond + (objIndicator.saveConfigurationString());
                int nChildCount = objNewsPlotter.m_objIndicatorConfigListVector.size();
                // Compare-security entries are written straight after the LTP chart's own string
                // and before its child indicators; every element of m_objCustomIndexChartVector
                // must be a CompareSecurity or the cast throws.
                if (objIndicator instanceof LTPChart) {
                    int nCompareVectorSize = m_objCustomIndexChartVector.size();
                    if (nCompareVectorSize > 0) {
                        for (int nCompareVectorCount = 0; nCompareVectorCount < nCompareVectorSize; nCompareVectorCount++) {
                            CompareSecurity objCompareIndicator = (CompareSecurity) m_objCustomIndexChartVector.elementAt(nCompareVectorCount);
                            strSecond = strSecond + objCompareIndicator.saveConfigurationString();
                        }
                    }
                }
                if (nChildCount > 0) {
                    for (int nCount2 = 0; nCount2 < nChildCount; nCount2++) {
                        Indicator objChildIndicator = objNewsPlotter.m_objIndicatorConfigListVector.elementAt(nCount2);
                        strSecond = strSecond + (objChildIndicator.saveConfigurationString());
                    }
                }
                // Draw Configuration
                int nTickSize = objNewsPlotter.m_objToolsTickListVector.size();
                if (nTickSize > 0) {
                    for (int nTickCount = 0; nTickCount < nTickSize; nTickCount++) {
                        Tools objTools = objNewsPlotter.m_objToolsTickListVector.elementAt(nTickCount);
                        strSecond = strSecond + (objTools.saveConfigurationString());
                    }
                }
            }
            // The Asian indicator is appended once, after all plotters, and only when the Asian
            // chart flag is off.
            if (m_objAsianNewPlotterIndicator != null && m_bAsianChartFlag == false) {
                strSecond = strSecond + m_objAsianNewPlotterIndicator.saveConfigurationString();
            }
        }

//----------BackTest Component--------------------------------------------------
        if (m_objCProbackTestClass != null) {
            // "<APPLY>" is always written, even with no backtest applied, so the section that
            // follows keeps a fixed position.
            strSecond = strSecond + ("<APPLY>") + m_objCProbackTestClass.toString();
        } else {
            strSecond = strSecond + ("<APPLY>");
        }

        // Each saved backtest is preceded by "#TPNT#" and carries the same current signal flag; a
        // closing "#TPNT#" ends the list, and the whole block is skipped when the list is null.
        if (m_objProbackTestSavedList != null) {
            int nBackTestVectorSize = m_objProbackTestSavedList.size();
            for (int nBackTestVectorCount = 0; nBackTestVectorCount < nBackTestVectorSize; nBackTestVectorCount++) {
                CProbackTestClass objProbackTestClass = m_objProbackTestSavedList.elementAt(nBackTestVectorCount);
                strSecond = strSecond + ("#TPNT#") + "<SignalFlag>" + m_bChartBackTestSignal + "</SignalFlag>" + objProbackTestClass.saveConfigurationString();
            }
            strSecond = strSecond + ("#TPNT#");
        }
        // Close Price Flag
        m_bBackTestClosePriceFlag = m_objProBacktestCreation.m_objClosePriceCheckBox.isSelected();
        String strClosePriceString = m_bBackTestClosePriceFlag + "";
        strSecond = strSecond + ("<ClosePriceFlag>") + strClosePriceString + "</ClosePriceFlag>";
        strSecond = strSecond + ("#TPNT#");
        // Stop loss Flag
        m_bBackTestStopLossFlag = m_objProBacktestCreation.m_objStopLossCheckBox.isSelected();
        String strStopLossFlagString = m_bBackTestStopLossFlag + "";
        strSecond = strSecond + ("<StopLossFlag>") + strStopLossFlagString + "</StopLossFlag>";
        // Stop Loss Value
        String strStopLossValueString = m_nBackTestStopLossValue + "";
        // The stop-loss value and type are closed with their opening tag, not a "</...>" tag, so a
        // reader must match that exact form.
        strSecond = strSecond + ("<StopLossValue>") + strStopLossValueString + "<StopLossValue>";
        // Stop Loss Type
        String strStopLossTypeString = m_strStopLossType + "";
        strSecond = strSecond + ("<StopLossType>") + strStopLossTypeString + "<StopLossType>";
        // Color Flag
        m_bIsColor = m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objCheckBox.isSelected();
        String strColorFlagString = m_bIsColor + "";
        strSecond = strSecond + ("<ColorFlag>") + strColorFlagString + "</ColorFlag>";
//-----------------------------------------------------------------------------------
        strSecond = strSecond.replace("Chart.", "");
        return strSecond;
    }

    // ========================================================================
    // METHODS
    // ========================================================================
    protected void setSymbolAndInstrumentIDForCustomChart(String strID, String strSymbol) {
        // Each call appends, so repeated calls build "<KEY>"- and "<SYMBOL>"-delimited lists; for
        // example, two calls with ids A and B give "<KEY>A<KEY>B".
        m_strInstrumentID = m_strInstrumentID + "<KEY>" + strID;
        m_strSymbol = m_strSymbol + "<SYMBOL>" + strSymbol;
    }

    /**
     * Share with all CI chart object basic instrument configuration.
     */
    protected void setBasicInstrumentConfigurationCustomChart() {
        // All stores and both fetcher caches are cleared first, so only the single combined
        // instrument remains and no stale per-symbol entries survive.
        m_objInstrumentIDStore.clear();
        m_objSymbolNameStoreList.clear();
        m_objKeyAndSymbolStoreHash.clear();
        m_objSymbolAndKeyStoreHash.clear();
        m_objKeyAndFormulaStoreHash.clear();
        m_objFormulaAndKeyStoreHash.clear();
        m_objKeyAndExchangeStoreHash.clear();
        m_objFormulaAndSymbolStoreHash.clear();
        m_objSymbolAndFormulaStoreHash.clear();

        if (m_objHandler != null && (m_objHandler instanceof ChartDataHandler)) {
            ((ChartDataHandler) m_objHandler).clearInstrumentConfigurationHash();
        }
        if (m_objDataFetcher != null) {
            m_objDataFetcher.clearInstrumentConfigurationHash();
        }
        // The shared configuration must receive the combined id, symbol and formula before it is
        // registered, since both addInstrument calls use it.
        m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
        m_objBasicInstrumentConfiguration.m_strSymbol = m_strSymbol;
        m_objBasicInstrumentConfiguration.m_strFormula = m_strFormula;
        // m_objHandler is dereferenced here without the null check used above, so it must be set
        // before this method runs.
        m_objHandler.addInstrument(m_objBasicInstrumentConfiguration, m_objDataFetcher);
        // m_objDataFetcher must be a CustomChartDataFetcher here; any other fetcher makes the cast
        // throw.
        m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration, ((CustomChartDataFetcher) m_objDataFetcher).m_nBufferCapacity, ((CustomChartDataFetcher) m_objDataFetcher).m_strWebAddress, ((CustomChartDataFetcher) m_objDataFetcher).m_nDelay, this);
        m_objInstrumentIDStore.add(m_strInstrumentID);
        m_objSymbolNameStoreList.add(m_strSymbol);
        m_objKeyAndSymbolStoreHash.put(m_strInstrumentID, m_strSymbol);
        m_objSymbolAndKeyStoreHash.put(m_strSymbol, m_strInstrumentID);
        m_objKeyAndFormulaStoreHash.put(m_strInstrumentID, m_strFormula);
        m_objFormulaAndKeyStoreHash.put(m_strFormula, m_strInstrumentID);
        // Map the formula to a combined symbol/formula key and back.
        TempKeyClass objTempKeyClass = new TempKeyClass(m_strSymbol, m_strFormula);
        m_objFormulaAndSymbolStoreHash.put(m_strFormula, objTempKeyClass);
        m_objSymbolAndFormulaStoreHash.put(objTempKeyClass, m_strFormula);
    }


	/**
	method to load template Object. This method load a new security or template
	**/
	private synchronized void customIndexChartCommonLoadMethod(String strString)
	{
		String strSymbol = "";
		String strTempSymbolForLoad = "";
		try
		{
			ChartTypesElements objChartTypesElement = null;
			if(strString.indexOf(".CLOSE")!=-1)
			{
				strString = strString.replaceAll(".CLOSE", "");
			}
			if(strString.indexOf(".HIGH")!=-1)
			{
				strString = strString.replaceAll(".HIGH", "");
			}
			if(strString.indexOf(".LOW")!=-1)
			{
				strString = strString.replaceAll(".LOW", "");
			}
			if(strString.indexOf(".OPEN")!=-1)
			{
				strString = strString.replaceAll(".OPEN", "");
			}
			// State is reset before anything is parsed, so a header that fails to parse still
			// leaves the previous chart's custom index plotters, chart types and comparison panel
			// cleared.
			m_objCustomIndexChartVector.clear();
			Plotter objTempPlotter = null;
			m_objChartTypes = null;
			m_objCheckBoxListPanel = null;
			m_objAsianNewPlotterIndicator = null;
			m_objAsianPlotter = null;
			m_bAddToolsModule = true;
			// Config frames of the existing plotters and their tools are disposed here, while
			// m_objNewPlotterVector still holds them; once the vector is cleared below they can no
			// longer be reached.
			for(int nI=0;nI < m_objNewPlotterVector.size(); nI++)
			{
				objTempPlotter = m_objNewPlotterVector.elementAt(nI);
				objTempPlotter.m_objGeneralizeConfigFrame.dispose();
				for(int nJ=0;nJ<objTempPlotter.m_objToolsTickListVector.size();nJ++)
					objTempPlotter.m_objToolsTickListVector.elementAt(nJ).generalizeFrameDispose();

			}

			String strTemplateText = "";

			// Only the text before <APPLY> is the chart template. The rest is read later as
			// backtest definitions.
			if((strString.indexOf("<APPLY>"))!=-1)
			{
				strTemplateText = strString.substring(0,strString.indexOf("<APPLY>"));
			}
			else
				strTemplateText = strString;



			if(strTemplateText != null && strTemplateText != "")
			{
				String strTempSymbol = "";
				if(m_objPerfChart!= null )
				{
					// Removes the securities of the previous chart from the performance chart
					// before the stores that list them are cleared.
					m_objPerfChart.deleteSecurity("","",m_strCustomIndicationNoMessage);
				}

                m_objNewPlotterIndicatorVector.clear();
                m_objNewPlotterVector.clear();
                m_objCenterPanel.removeAll();
                m_objInstrumentIDStore.clear();
                m_objSymbolNameStoreList.clear();
                m_objSymbolAndKeyStoreHash.clear();
                m_objKeyAndSymbolStoreHash.clear();
                m_objFormulaAndSymbolStoreHash.clear();
                m_objSymbolAndFormulaStoreHash.clear();
				// Both the handler and the fetcher keep their own instrument configuration hash,
				// so both are cleared. Only a ChartDataHandler offers the clear call.
				if(m_objHandler != null && m_objHandler instanceof ChartDataHandler)
				{
					((ChartDataHandler)m_objHandler).clearInstrumentConfigurationHash();
				}
				if(m_objDataFetcher!= null)
				{
					m_objDataFetcher.clearInstrumentConfigurationHash();
				}
				StringTokenizer objSt = new StringTokenizer(strTemplateText,"@");

				// The first token must be an integer. A non-numeric value throws into the outer
				// catch, which sets m_bCustomIndexChartTemplate to false and ends the load.
				int nChartTypeID = Integer.valueOf(objSt.nextToken()).intValue();

				// Validation of ChartType ID
				if (nChartTypeID<3000 || nChartTypeID>3154)
					nChartTypeID = 3001;

				boolean bIsSymbol=false;
				String strInstrumentToken = objSt.nextToken();
				// In custom chart load mode the instrument id and symbol from the template are not
				// adopted. The current m_strInstrumentID and m_strSymbol are kept.
				if(!getCustomChartLoadValue())
				{
					m_strInstrumentID = strInstrumentToken;
				}
				strSymbol = objSt.nextToken().trim();
				strTempSymbolForLoad="";
				if(getCustomChartLoadValue())
				{
					if (strSymbol.startsWith("#SYMBOL#"))
					{
						// Strips the "#SYMBOL#" prefix. For example "#SYMBOL#ABC" gives "ABC".
						strTempSymbolForLoad = strSymbol.substring(strSymbol.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbol.length());
					}

				}
				else
				{
					if (strSymbol.startsWith("#SYMBOL#"))
					{
						strTempSymbol = strSymbol.substring(strSymbol.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbol.length());
						m_strSymbol = strTempSymbol;
						strTempSymbolForLoad=strTempSymbol;

					}
				}
				m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
				strTempSymbol = "";

				// without a symbol entry this token already holds the background color
				String strBCColor;
				if (strSymbol.startsWith("#SYMBOL#"))
					strBCColor = objSt.nextToken();
				else
					strBCColor = strSymbol;

				String strScaleBCColor = objSt.nextToken();
				String strScaleTextColor = objSt.nextToken();

				String strGridColor = objSt.nextToken();
				String strGridLines = objSt.nextToken();
				// The grid lines and cursor strings are mapped to combo box indexes now. They are
				// applied near the end, after the plotters are built.
				int nGridLinesIndex = m_objChartSetting.getSelectedIndexForCursor(strGridLines,1);

				String strCursorSetting = objSt.nextToken();
				int nCursorSetting = m_objChartSetting.getSelectedIndexForCursor(strCursorSetting,0);

				//To set the data scale type
				int nDataScaleType = Integer.valueOf(objSt.nextToken()).intValue();
				m_objChartSetting.m_objDataScaleType.setSelectedIndex(nDataScaleType);

  				// Default Y axis font size when the template has no @yfont entry. It is raised to
  				// at least 10 when applied to the settings.
  				int nYAxisFont=10;

				// The optional entries are read in a fixed order: yfont, protected, password,
				// Global, Security, UserId, Expiry, UserRequired, ExpiryRequired. Each one present
				// consumes exactly one token, so their order in the template must match this order
				// or later tokens shift.
				if(strTemplateText.contains("@yfont"))
				{
					String strXTicks = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strXTicks,"=");
					String strYAxisValue= stString.nextToken();

					// The entry has the form name=value. Only the part after '=' is used.
					nYAxisFont = Integer.valueOf(stString.nextToken()).intValue();
					m_objChartSetting.setYAxisFontSelectedValue(nYAxisFont);


				}

			    boolean bProtectedTemplate = false;

				if(strTemplateText.contains("@protected"))
				{
					String strXTicks = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strXTicks,"=");
					String strYAxisValue= stString.nextToken();

					bProtectedTemplate = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setProtection(bProtectedTemplate);

				}

    			// A protected template disables the indicator, price indicator and harmonic
    			// scanner buttons, and the ticker intelligence button too when the econometric
    			// privilege is set. It also turns off Excel export by setting m_nExportToExcel to
    			// 0.
    			if (bProtectedTemplate)
    			{
    				 m_objChartSetting.m_objProtectButton.setText("UnProtect");
    				 m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
					 m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);
					 m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
					 if(m_bEconometricDataPrivilege)
					 {
						 m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
					 }
			    	 m_objChartSetting.setProtection(bProtectedTemplate);

				     m_nExportToExcel =0;
    			}
    			else
    			{
    				m_objChartSetting.m_objProtectButton.setText("Protect");
				    m_objChartSetting.m_objPasswordField.setVisible(true);
				  	m_objChartSetting.setProtection(bProtectedTemplate);

				    m_nExportToExcel =1;
    			}


    			if(strTemplateText.contains("@password"))
				{
					String  strPwd= objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strPwd,"~");
					String strPwdValue= stString.nextToken();

					// The part after '~' is Base64 text. When there is no second part the password
					// is set to an empty string.
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setPassword(strPwdDecoded);
					}
					else
						m_objChartSetting.setPassword("");


				}


				if(strTemplateText.contains("@Global"))
				{
					String strGlobalValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strGlobalValue,"=");
					String strXTicks= stString.nextToken();

					// parseInt throws on a non-numeric value, which ends the whole load through
					// the outer catch.
					int nGlobal = Integer.parseInt(stString.nextToken());
					m_objChartSetting.setGlobalProtection(nGlobal);


				}

				if(strTemplateText.contains("@Security"))
				{
					String strSecurityValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strSecurityValue,"=");
					String strXTicks = stString.nextToken();

					int nSecurity= Integer.parseInt(stString.nextToken());
					m_objChartSetting.setSecurityLevel(nSecurity);

				}

				if(strTemplateText.contains("@UserId"))
				{
					String strUser = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strUser,"~");
					String strUserValue = stString.nextToken();
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setUserId(strPwdDecoded);

					}
					else
						m_objChartSetting.setUserId("");
				}

				if(strTemplateText.contains("@Expiry"))
				{
					String strExp = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strExp,"~");
					String strUserValue = stString.nextToken();
					if(stString.hasMoreTokens())
					{
						byte[] objPwdDecoded =CBase64Encoder.decode(stString.nextToken());
						String strPwdDecoded = new String(objPwdDecoded);
						m_objChartSetting.setExpiry(strPwdDecoded);

					}
					else
						m_objChartSetting.setExpiry("");

				}

				if(strTemplateText.contains("@UserRequired"))
				{
					String strUserValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strUserValue,"=");
					String strXTicks= stString.nextToken();

					boolean bUserRequired = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setUserRequired(bUserRequired);

				}

				if(strTemplateText.contains("@ExpiryRequired"))
				{
					String strExpiryValue = objSt.nextToken();
					StringTokenizer stString = new StringTokenizer(strExpiryValue,"=");
					String strXTicks= stString.nextToken();

					boolean bExpiryRequired = Boolean.valueOf(stString.nextToken()).booleanValue();
					m_objChartSetting.setExpiryRequired(bExpiryRequired);

				}

				// This token is always consumed so the plotter records stay aligned. It is only
				// parsed outside custom chart load mode, and only when it starts with
				// <INSTRUMENTCONFIG>.
				if(!getCustomChartLoadValue())
				{
					String strInstrumentOb = objSt.nextToken();
					if(strInstrumentOb.startsWith("<INSTRUMENTCONFIG>"))
					{
						strInstrumentOb = strInstrumentOb.substring(strInstrumentOb.indexOf("<INSTRUMENTCONFIG>")+"<INSTRUMENTCONFIG>".length());
						m_objBasicInstrumentConfiguration.loadTemplateObbject(strInstrumentOb,"##");
						m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
					}
				}
				else
				{
					objSt.nextToken();
				}

				if(!getCustomChartLoadValue())
				{
					m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
					m_objBasicInstrumentConfiguration.m_strSymbol = m_strSymbol;
					m_objBasicInstrumentConfiguration.m_nDecimals = m_nDecimals;
				}
				m_objBasicInstrumentConfiguration.m_nDecimals = m_nDecimals;
				// The data fetcher must be a CustomChartDataFetcher. Any other type fails the cast
				// and ends the load.
				m_objHandler.addInstrument(m_objBasicInstrumentConfiguration,m_objDataFetcher);
				m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration,((CustomChartDataFetcher)m_objDataFetcher).m_nBufferCapacity, ((CustomChartDataFetcher)m_objDataFetcher).m_strWebAddress, ((CustomChartDataFetcher)m_objDataFetcher).m_nDelay,this);
				m_objInstrumentIDStore.add(m_strInstrumentID);

				m_objSymbolNameStoreList.add(m_strSymbol);
				// The key/symbol and formula/symbol hashes are kept in both directions, so each
				// put here has a matching reverse put.
				m_objKeyAndSymbolStoreHash.put(m_strInstrumentID,m_strSymbol);
				m_objSymbolAndKeyStoreHash.put(m_strSymbol,m_strInstrumentID);
				TempKeyClass tempTempKeyClass = new TempKeyClass(m_strSymbol,m_strFormula);


				m_objFormulaAndSymbolStoreHash.put(m_strFormula,tempTempKeyClass);

				m_objSymbolAndFormulaStoreHash.put(tempTempKeyClass,m_strFormula);

				if(!getCustomChartLoadValue())
				{

					// bIsSymbol becomes true only when the template symbol, after the update,
					// still equals m_strSymbol, ignoring case. It is passed to every plotter
					// record.
					if(strTempSymbolForLoad.equalsIgnoreCase(m_strSymbol))
					{
						bIsSymbol = true;
					}
				}

				m_objChartSetting.m_objBackGroundColor= GeneralMethods.getColorFromString(strBCColor);
				m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBCColor));

				m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleBCColor);
				m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleBCColor));

				m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strScaleTextColor);
				m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strScaleTextColor));
				m_objMenuPanel.setBackground(GeneralMethods.getColorFromString(strScaleBCColor));

				Color objColor = GeneralMethods.getColorFromString(strGridColor);
				// The grid colour keeps its RGB but gets alpha 50 out of 255, so grid lines are
				// drawn mostly transparent. The button shows the opaque colour.
				objColor = new Color(objColor.getRed(),objColor.getGreen(),objColor.getBlue(),50);
				m_objChartSetting.m_objGridLinesColor= objColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));

				m_objCXAxis.setCheckRepaint(1);
				m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
				m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
				m_objCXAxis.start();
				// Every remaining token is one plotter record whose first field, before '#' and
				// '|', names an indicator class in package Chart.
				while(objSt.hasMoreTokens())
				{
					String strRecord = objSt.nextToken();
					StringTokenizer stPlotterRecord = new StringTokenizer(strRecord,"#");
					String strTempRecord = stPlotterRecord.nextToken();
					StringTokenizer objStIndicatorLabelType=new StringTokenizer(strTempRecord,"|");
					strTempRecord = objStIndicatorLabelType.nextToken();
					// Prefixes the record with the symbol flag. For example "RSI#..." becomes
					// "#falseRSI#...".
					strRecord = "#"+bIsSymbol+strRecord;
					try
					{
						Indicator objIndicator;

						Class c = null;
						Object[] objDummyOb = new Object[2];
						objDummyOb[0] = null;
						objDummyOb[1] = null;

						Constructor cn =null;

						// indicator class is looked up by the name stored in the template
						if(m_objOverLayHash.contains(strTempRecord))
						{
							c =Class.forName("Chart."+strTempRecord);
							cn = c.getDeclaredConstructor((this.getClass()),(new Integer(1)).getClass());
						}
						else
						{
							c =Class.forName("Chart."+strTempRecord);
							cn = c.getDeclaredConstructor((this.getClass()));
						}

						if(m_objOverLayHash.contains(strTempRecord))
							objIndicator =((Indicator)cn.newInstance(new Object[] {this,new Integer(1)}));
						else
							objIndicator =((Indicator)cn.newInstance(new Object[] {this}));

						objIndicator.loadTemplateObject(strRecord, this);
						// Assumes loadTemplateObject appended a plotter. If the vector is empty,
						// lastElement throws, and the per-record catch handles it.
						m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBCColor));

					}
					catch(Exception ex)
					{
						// A failed record clears the custom index flag, but the remaining records
						// are still loaded.
						m_bCustomIndexChartTemplate = false;
						ex.printStackTrace();
					}

				}


				if(m_bCustomIndexChartTemplate)
				{
					// For example, ids "A<KEY>B" and symbols "a<SYMBOL>b" give "ST#A;a#B;b#"
					// followed by the saved expression symbol and "#".
					strTemplateText="ST#"; // set to start new template and add all instruments
					// The key list and the symbol list in element 0 must split into the same
					// number of parts, since both are indexed by nK.
					for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
					{
						strTemplateText += getInstrumentIDStore().elementAt(0).split("<KEY>")[nK]+";"+getSymbolNameStore().elementAt(0).split("<SYMBOL>")[nK];
						strTemplateText+="#";
					}
					strTemplateText += m_objCustomFormula.getSavedExpresion().m_strSymbol+"#";
				}
				else
				{
					strTemplateText="";
					for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
					{
						strTemplateText += getInstrumentIDStore().elementAt(0).split("<KEY>")[nK];
						strTemplateText+="#";
					}
				}

				String strInstrumentID;
				String strSymbolName;
				InstrumentConfiguration objTempInstrument;

				for(int nK=0;nK<getInstrumentIDStore().get(0).split("<KEY>").length;nK++)
				{
					strInstrumentID = getInstrumentIDStore().elementAt(0).split("<KEY>")[nK];
					strSymbolName = getSymbolNameStore().elementAt(0).split("<SYMBOL>")[nK];
					objTempInstrument = new InstrumentConfiguration();
					objTempInstrument.m_nGMTOffset = m_objBasicInstrumentConfiguration.m_nGMTOffset;
					objTempInstrument.m_nScripCloseTime = m_objBasicInstrumentConfiguration.m_nScripCloseTime;
					objTempInstrument.m_nScripOpenTime = m_objBasicInstrumentConfiguration.m_nScripOpenTime;
					objTempInstrument.m_nShowVolume = m_objBasicInstrumentConfiguration.m_nShowVolume;
					objTempInstrument.m_strUserID = m_objBasicInstrumentConfiguration.m_strUserID;
					objTempInstrument.m_nDecimals = m_objBasicInstrumentConfiguration.m_nDecimals;

					objTempInstrument.m_strInstrumentID = strInstrumentID;
					if(objTempInstrument.m_strInstrumentID.indexOf("*")!=-1)
					{
						objTempInstrument.m_strInstrumentID.replace("*","|");
					}
					objTempInstrument.m_strSymbol = strSymbolName;
					if(!getCustomChartLoadValue())
					{
						objTempInstrument.m_strSymbol = GeneralMethods.getUpdatedSymbol(objTempInstrument.m_strSymbol);
					}
					objTempInstrument.m_strTickerAlias = objTempInstrument.m_strSymbol;
					// Each key from the combined instrument becomes its own security in the
					// performance chart. It copies the time, volume, user and decimal settings of
					// the base instrument.
					if(m_objPerfChart!= null)
					{
						m_objPerfChart.addSecurity(objTempInstrument);
					}



				}
				if(m_objPerfChart!= null)
				{
					m_objPerfChart.deleteSecurity(strTemplateText,"",m_strCustomIndicationNoMessage);
				}

				((CustomChartDataFetcher)m_objDataFetcher).setExpression(getCustomFormulaExpression(),m_strInstrumentID,m_strSymbol);


				m_objChartTypes = null;
				Color objTempColor = GeneralMethods.getColorFromString(strGridColor);
				objTempColor = new Color(objTempColor.getRed(),objTempColor.getGreen(),objTempColor.getBlue(),50);
				m_objChartSetting.m_objGridLinesColor= objTempColor;
				m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridColor));
				m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorSetting);
				m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridLinesIndex);
				m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
				m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
				m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
				m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
				m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
				m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);
				m_objChartSetting.m_objCursorMode.setSelected(m_bCursorOption);
				objChartTypesElement = GeneralMethods.getChartTypesElements(nChartTypeID);
				// The duration flag is switched off while the combo index is set, then switched
				// back on.
				m_objChartSetting.setDurationFlag(false);
				m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
				m_objChartSetting.setDurationFlag(true);
				m_objChartSetting.setSelectedIndexForYAxisFont(nYAxisFont < 10 ? 10 : nYAxisFont);

				m_objCenterPanel.validate();


				// The indicator and plotter vectors are read by the same index, so they must be
				// the same length and in the same order.
				if(m_objNewPlotterIndicatorVector.size()>0)
				{
					for(int nLoop=0;nLoop<m_objNewPlotterVector.size();nLoop++)
					{
						Plotter objPlotter = m_objNewPlotterVector.elementAt(nLoop);
						// Applies the template's Y axis font size to each plotter. The settings
						// combo was given the value raised to at least 10.
						objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman",Font.PLAIN,nYAxisFont);
						Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(nLoop);
	                    Vector vecPoints = objIndicator.computeCoordinates(m_objData,objPlotter.m_objChartPlotArea.getWidth(),objPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),objIndicator.getPeriod(),objPlotter.m_nPx,objPlotter.m_nPy);
	                    if(m_bAsianChartFlag)
                    	{
                        	m_nStartIndex = 0;
							m_nEndIndex = m_objAsianChartDateVector.size();
						}
						objPlotter.getDataToPlot(vecPoints);
						objPlotter.setCheckRepaint(1);
					}
					m_objCenterPanel.repaint();
				}


				// backtest setup when the template has no apply section
				if(!(strString.indexOf("<APPLY>")!=-1))
				{

					m_objProbackTestSavedList = new Vector<CProbackTestClass>();
					m_objSiganlStoreList = new Vector<CSignalStoreClass>();
					JDialog.setDefaultLookAndFeelDecorated(true);
					JFrame.setDefaultLookAndFeelDecorated(true);
					UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
					m_objProBacktestCreation = new ProBacktestCreation(this);
					m_objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);
					if(m_objCProbackAlertWindowClass!=null)
					{
						m_objCProbackAlertWindowClass.setVisible(false);
					}
					m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
					m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound.isSelected();
					m_objCProbackAlertWindowClass.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
					m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
					m_objChartSetting.m_strSetDefaultSoundPath= m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;
				}

				if(m_objProbackTestSavedList ==null)
					m_objProbackTestSavedList = new Vector<CProbackTestClass>();

				// Detailed reports of the previously saved backtests are disposed before the list
				// is emptied.
				for(int nK=0;nK<m_objProbackTestSavedList.size();nK++)
					m_objProbackTestSavedList.get(nK).m_objCapitalManagementUI.disposeDetailedReport();
				m_objProbackTestSavedList.clear();

                String strTempTemplateText = strString.substring(strString.indexOf("<APPLY>"),strString.length());
				String strApplyName = strTempTemplateText.substring(strTempTemplateText.indexOf("<APPLY>")+"<APPLY>".length(),strTempTemplateText.indexOf("#TPNT#"));
				strTempTemplateText = strTempTemplateText.substring(strTempTemplateText.indexOf("#TPNT#"),strTempTemplateText.length());

				String []strArray = strTempTemplateText.split("#TPNT#");

				if(m_objProBacktestCreation==null)
				{
					JDialog.setDefaultLookAndFeelDecorated(true);
					JFrame.setDefaultLookAndFeelDecorated(true);
					UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
					m_objProBacktestCreation = new ProBacktestCreation(this);
				}

				if(m_objSiganlStoreList == null)
				{
					m_objSiganlStoreList = new Vector<CSignalStoreClass>();
				}

				for(int nK=0;nK<strArray.length;nK++)
				{

					if(strArray[nK] != null && strArray[nK].trim().length() > 0)
					{
						CProbackTestClass objCProbackTestClass = new CProbackTestClass(m_objProBacktestCreation);

						if(strArray[nK].contains("<SignalFlag>"))
						{
							// The stored signal flag is OR-ed with m_bIsBackTestSignal, so signals
							// stay shown when that field is true.
							m_bChartBackTestSignal = (Boolean.valueOf(strArray[nK].substring(("<SignalFlag>").length(), strArray[nK].indexOf("</SignalFlag>"))).booleanValue() | m_bIsBackTestSignal);
							objCProbackTestClass.loadTemplateObject(strArray[nK].substring(strArray[nK].indexOf("</SignalFlag>")+"</SignalFlag>".length(), strArray[nK].length()), this);
						}
						else if(strArray[nK].contains("<ClosePriceFlag>"))
				    	{
				    		m_bBackTestClosePriceFlag = Boolean.valueOf(strArray[nK].substring(("<ClosePriceFlag>").length(), strArray[nK].indexOf("</ClosePriceFlag>"))).booleanValue();
				    	}
				    	else if(strArray[nK].contains("<StopLossFlag>"))
				    	{
				    		if(strArray[nK].contains(("</StopLosseFlag>")))
				    			m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLosseFlag>"))).booleanValue();
				    		else
				    			m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLossFlag>"))).booleanValue();
				    		m_bBackTestStopLossFlag = Boolean.valueOf(strArray[nK].substring(("<StopLossFlag>").length(), strArray[nK].indexOf("</StopLossFlag>"))).booleanValue();
				    	}
				    	else if(strArray[nK].contains("<ColorFlag>"))
				    	{
				    		m_bIsColor = Boolean.valueOf(strArray[nK].substring(("<ColorFlag>").length(), strArray[nK].indexOf("</ColorFlag>"))).booleanValue();
				    	}
						else
						{
							m_bChartBackTestSignal=true;
							objCProbackTestClass.loadTemplateObject(strArray[nK], this);
						}

						// Close price and colour records only set flags. All other records,
						// including stop loss ones, are saved as backtest instances.
						if((!strArray[nK].contains("<ClosePriceFlag>")) &&(!strArray[nK].contains("<ColorFlag>")))
						{
							m_objProbackTestSavedList.add(objCProbackTestClass);
							m_objProBacktestCreation.setProbackTestInstance(objCProbackTestClass);
						}

					}

				}
				m_objProBacktestCreation.m_objSignalCheckBox.setSelected(m_bChartBackTestSignal);
				m_objProBacktestCreation.m_objClosePriceCheckBox.setSelected(m_bBackTestClosePriceFlag);
	    		m_objProBacktestCreation.m_objStopLossCheckBox.setSelected(m_bBackTestStopLossFlag);
		    	m_objProBacktestCreation.clearTextBox();
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setIndicatorList(m_objNewPlotterIndicatorVector);
				// A negative result means no saved backtest matches the apply name, and nothing is
				// applied.
				int nInstanceValue = getProBackTestInstance(strApplyName);
				if(nInstanceValue>=0)
				{
					m_objProBacktestCreation.setProbackTestInstance(m_objProbackTestSavedList.get(nInstanceValue),nInstanceValue);
					setCurrentCProbackTestClassInstance(m_objProbackTestSavedList.get(nInstanceValue));
					// When the selected backtest has no buy, sell, sell short or exit short
					// conditions, it is validated with null and the stored signals are cleared.
					if(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size() == 0
							&& m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size() == 0
							)
					{
						validateProBackTest(null);
						m_objSiganlStoreList.clear();
					}
					else
					{
						validateProBackTest(getSavedProbackTestList().elementAt(nInstanceValue));
					}
					generateCapitalManagement(m_objProbackTestSavedList.get(nInstanceValue),false,true);
				}
				// Asian charts use chart type counter 0. All other charts use 1.
				if(m_bAsianChartFlag)
				{
					m_nChartTypeCounter = 0;
					setChartType();
				}
				else
				{
					m_nChartTypeCounter=1;
					setChartType();
				}
			}

			m_objMenuPanel.setIntradayAndHistoryValues(objChartTypesElement,m_nXTicksValue);
			// The custom load flag is reset only on this path. When the load ends in the catch,
			// the flag keeps its value.
			setCustomChartLoadValue(false);

		}
		catch(Exception exp)
		{
			m_bCustomIndexChartTemplate = false;
			exp.printStackTrace();
		}
	}


    /**
     * Builds the saved-template string for a performance chart as '@'-separated fields, with
     * indicator, compare-security and table data appended after the instrument configuration
     * block.
     */
    private String performanceChartCommonSaveMethod() {
        String strBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
        String strYBackColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleBackGroundColor);
        String strScaleColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objScaleTextColor);
        String strGridColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objGridLinesColor);
        String strCursorType = m_objChartSetting.getStringFromSelectedIndexForCursor(m_objChartSetting.m_objCursorSettingComboBox.getSelectedIndex());
        String strGridMode = m_objChartSetting.getStringFromSelectedIndexForGrid(m_objChartSetting.m_objGridLinesComboBox.getSelectedIndex());
        // Reads element 0 of the plotter vector, so at least one plotter must exist before saving
        // or elementAt throws.
        String strScaleType = String.valueOf(m_objNewPlotterVector.elementAt(0).getDataScaleType());
        int selectedYAxisFont = m_objChartSetting.getYAxisFontSelectedValue();
        ChartTypesElements objChartTypesElements = new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
        int nChartTypes = GeneralMethods.getChartTypes(objChartTypesElements);
        String strkey = new StringBuilder().append("PChart@").append(nChartTypes).append("@").append(m_objBasicInstrumentConfiguration.m_strInstrumentID).append("@").append("#SYMBOL#").append(m_objBasicInstrumentConfiguration.m_strSymbol).toString();

        // Product 4096 swaps the "PChart@" prefix for "EODPChart@"; every other product ID keeps
        // the default prefix.
        if (m_nProductID == 4096) {
            strkey = new StringBuilder().append("EODPChart@").append(nChartTypes).append("@").append(m_objBasicInstrumentConfiguration.m_strInstrumentID).append("@").append("#SYMBOL#").append(m_objBasicInstrumentConfiguration.m_strSymbol).toString();
        }
        strkey = new StringBuilder()
                .append(strkey).append("@").append(strBackColor)
                .append("@").append(strYBackColor)
                .append("@").append(strScaleColor)
                .append("@").append(strGridColor)
                .append("@").append(strGridMode)
                .append("@").append(strCursorType)
                .append("@").append(strScaleType)
                .append("@yfont=").append(selectedYAxisFont)
                .toString();
        strkey = new StringBuilder().append(strkey).append("@").append("<INSTRUMENTCONFIG>").append(m_objBasicInstrumentConfiguration.savePerformanceChartConfiguration("##",m_objKeyAndExchangeStoreHash,m_objDataFetcher.getWebAddress())).toString();

        // With no indicators the string ends after the instrument configuration block.
        int nPlotterIndicatorVectorSize = m_objNewPlotterIndicatorVector.size();

        if (nPlotterIndicatorVectorSize > 0) {
            for (int i = 0; i < nPlotterIndicatorVectorSize; i++) {
                Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(i);
                // Indicators and plotters are paired by index, so the plotter vector must be at
                // least as long as the indicator vector.
                Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
                strkey = new StringBuilder().append(strkey).append(objIndicator.saveConfigurationString()).toString();
                int nNoOfIndicatorConfig = objPlotter.m_objIndicatorConfigListVector.size();

                // Compare-security entries are written only for the first plotter; their configs
                // on other plotters are not saved.
                if (i == 0 && (nNoOfIndicatorConfig > 0)) {
                    for (int j = 0; j < nNoOfIndicatorConfig; j++) {
                        // Every config in the first plotter's list is cast to CompareSecurity, so
                        // any other type there throws ClassCastException.
                        CompareSecurity objSecurity = (CompareSecurity) objPlotter.m_objIndicatorConfigListVector.elementAt(j);
                        strkey = new StringBuilder().append(strkey).append(objSecurity.saveConfigurationString()).toString();
                    }
                }
            }


            // Table data is written only for the old template and only when at least one indicator
            // exists, because it sits inside the indicator-count check.
            if (m_bPerformanceOldTemplate) {
                int nNoOfRows = m_objNewPanel.m_objmodel.getRowCount();
                int nNoOfColumns = m_objNewPanel.m_objmodel.getColumnCount();
                // Header layout is row count, column count, then a literal false, e.g.
                // "@#TableRowData#@3@2@false" for a 3x2 table.
                strkey = new StringBuilder().append(strkey).append("@#TableRowData#@").append(nNoOfRows).append("@").append(nNoOfColumns).append("@").append(false).toString();

                for (int nColumnNumber = 0; nColumnNumber < nNoOfColumns; nColumnNumber++) {
                    strkey = new StringBuilder().append(strkey).append("@").append(m_objNewPanel.m_objmodel.getColumnName(nColumnNumber).toString()).toString();
                }

                // Cells follow the column names in row-major order, so a 3x2 table adds six
                // "@value" fields.
                for (int nRowNumber = 0; nRowNumber < nNoOfRows; nRowNumber++) {
                    for (int nColumnNumber = 0; nColumnNumber < nNoOfColumns; nColumnNumber++) {
                        strkey = new StringBuilder().append(strkey).append("@").append(m_objNewPanel.m_objmodel.getValueAt(nRowNumber, nColumnNumber)).toString();
                    }
                }

                // The panel-hide flag closes the table block.
                strkey = new StringBuilder().append(strkey).append("@").append(m_objPanelHide).toString();
            }


        }
        // saved class names are stored without their package prefix
        return strkey.replace("Chart.", "");

    }
    
    
        private void performanceChartCommonLoadMethod(String strNewTemplate){
        try {
            m_objChartTypes=null;
            String strTemp = strNewTemplate;
            if(strTemp != null && strTemp != ""){
            String strDefaultPath = "";
            int i=0;
            // To Delete added Instruments from PerfChart..
            for( i=0; i< this.getInstrumentIDStore().size(); i++){
                if(m_objPerfChart != null)
                {m_objPerfChart.deleteSecurity("",this.getInstrumentIDStore().elementAt(i),this.m_strCustomIndicationNoMessage);}
            }
            // Every key, symbol and formula map is reset together so that the forward and reverse
            // maps stay in step for the new template.
            m_objNewPlotterIndicatorVector.clear();
            m_objNewPlotterVector.clear();
            m_objCenterPanel.removeAll();
            m_objInstrumentIDStore.clear();
            m_objSymbolNameStoreList.clear();
            m_objKeyAndSymbolStoreHash.clear();
            m_objSymbolAndKeyStoreHash.clear();
            m_objKeyAndFormulaStoreHash.clear();
            m_objFormulaAndKeyStoreHash.clear();
            m_objFormulaAndSymbolStoreHash.clear();
            m_objSymbolAndFormulaStoreHash.clear();
            if(m_objHandler != null && m_objHandler instanceof ChartDataHandler){
            ((ChartDataHandler)m_objHandler).clearInstrumentConfigurationHash();
            }
            if((PerfChartDataFetcher)m_objDataFetcher != null){
            ((PerfChartDataFetcher)m_objDataFetcher).clearInstrumentConfigurationHash();
            }
            //the template is separated by '@'; the first token is the chart mode
            StringTokenizer objStringTokenizer = new StringTokenizer(strTemp,"@");
            // A non-numeric first token throws NumberFormatException here, and the outer catch
            // only prints it, leaving the cleared chart empty.
            int chartMode = Integer.valueOf(objStringTokenizer.nextToken());//get the integer value of the chart mode
            // Chart modes outside 3000..3154 fall back to 3001, so getChartTypesElements always
            // receives a mode in that range.
            if(chartMode<3000 || chartMode>3154){//make sure that the chart mode is valid
                chartMode = 3001;
            }
            boolean bGridsFlag=false;
            m_strInstrumentID = objStringTokenizer.nextToken();
            // The third token is either "#SYMBOL#" followed by a symbol, or the background colour
            // itself. When the symbol is present, the colour is the next token instead.
            String strSymbolSettings = objStringTokenizer.nextToken().trim();
            //the symbol is optional and comes with a "#SYMBOL#" prefix
            if(strSymbolSettings.startsWith("#SYMBOL#")){
                m_strSymbol = strSymbolSettings.substring(strSymbolSettings.indexOf("#SYMBOL#")+"#SYMBOL#".length(),strSymbolSettings.length());
            }
            m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
            String strInstrumarr = "";
            String strBGColor;
            if(strSymbolSettings.startsWith("#SYMBOL#")){
                strBGColor = objStringTokenizer.nextToken();
            }
            else{
                strBGColor = strSymbolSettings;
            }
            String strScaleBGColor = objStringTokenizer.nextToken();
            String strScaleForeGroundColor = objStringTokenizer.nextToken();
            String strGridLinesColor = objStringTokenizer.nextToken();
            String strGridLinesSettings = objStringTokenizer.nextToken();
            int nGridLinesSettings = m_objChartSetting.getSelectedIndexForCursor(strGridLinesSettings,1);
            String strCursorSettings = objStringTokenizer.nextToken();
            int nCursorSettings = m_objChartSetting.getSelectedIndexForCursor(strCursorSettings,0);
            int nDataScalingMethod = Integer.valueOf(objStringTokenizer.nextToken());
            // A stored scaling method of 3 maps to combo index 2. Every other value is used as the
            // index directly.
            if(nDataScalingMethod == 3){
                m_objChartSetting.m_objDataScaleType.setSelectedIndex(2);
            }
            else{
                m_objChartSetting.m_objDataScaleType.setSelectedIndex(nDataScalingMethod);
            }
            int nFontHeight=10;
            //optional "yfont=<size>" token for the Y-axis font
            if(strTemp.contains("@yfont")){
                String strYFont = objStringTokenizer.nextToken();
                StringTokenizer objFontTokenizer = new StringTokenizer(strYFont,"=");
                objFontTokenizer.nextToken();
                int nYAxisFontSize = Integer.valueOf(objFontTokenizer.nextToken());
                nFontHeight = nYAxisFontSize;
                m_objChartSetting.setYAxisFontSelectedValue(nYAxisFontSize);
            }
            String strIndName,strClassName,strTrueFalseValue;
            String strTempl = objStringTokenizer.nextToken();
            // Get the first instrument properties..
            if(strTempl.startsWith("<INSTRUMENTCONFIG>")){
            String strCommand = strTempl.substring(strTempl.indexOf("<INSTRUMENTCONFIG>")+"<INSTRUMENTCONFIG>".length());
            m_objBasicInstrumentConfiguration.loadPerformanceChartTemplateObbject(strCommand,"##");
            m_strInstrumentID = m_objBasicInstrumentConfiguration.m_strInstrumentID;
            }
            m_objBasicInstrumentConfiguration.m_strInstrumentID = m_strInstrumentID;
            m_objBasicInstrumentConfiguration.m_strSymbol=m_strSymbol;
            m_objBasicInstrumentConfiguration.m_nDecimals=m_nDecimals;
            // The base instrument is registered with the handler first, then with the fetcher.
            // Product 4096 uses the generic fetcher call; any other product casts the fetcher to
            // PerfChartDataFetcher and also sets its formula expression.
            m_objHandler.addInstrument(m_objBasicInstrumentConfiguration,m_objDataFetcher);
            if(m_nProductID == 4096)
            {
                m_objDataFetcher.addInstrument(m_objBasicInstrumentConfiguration, m_objDataFetcher.getBufferCapacity(), m_objBasicInstrumentConfiguration.m_strWebAddress, m_objDataFetcher.getDelay(), this);
            }
            else
            {// this is perfchart...
                ((PerfChartDataFetcher)m_objDataFetcher).addInstrument(m_objBasicInstrumentConfiguration, ((PerfChartDataFetcher)m_objDataFetcher).getBufferCapacity(),((PerfChartDataFetcher)m_objDataFetcher).getWebAddress(), ((PerfChartDataFetcher)m_objDataFetcher).getDelay(), this);
                ((PerfChartDataFetcher)m_objDataFetcher).setExpression(m_objBasicInstrumentConfiguration.m_strFormula,m_objBasicInstrumentConfiguration.m_strPerfSearchKey,m_objBasicInstrumentConfiguration.m_strFullSymbol);
            }
            // The base instrument is entered into each store in both directions. Its symbol is
            // index 0 of the symbol list, which the grid rows rely on.
            m_objInstrumentIDStore.add( m_strInstrumentID);
            m_objSymbolNameStoreList.add(m_strSymbol);
            m_objKeyAndSymbolStoreHash.put(m_strInstrumentID, m_strSymbol);
            m_objSymbolAndKeyStoreHash.put(m_strSymbol,m_strInstrumentID);
            m_objKeyAndFormulaStoreHash.put(m_strInstrumentID, m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndKeyStoreHash.put(m_objBasicInstrumentConfiguration.m_strFormula, m_strInstrumentID);
            TempKeyClass objTempKeyClass=new TempKeyClass(m_strSymbol,m_objBasicInstrumentConfiguration.m_strFormula);
            m_objFormulaAndSymbolStoreHash.put( m_objBasicInstrumentConfiguration.m_strFormula,objTempKeyClass);
            m_objSymbolAndFormulaStoreHash.put(objTempKeyClass,m_objBasicInstrumentConfiguration.m_strFormula);
            m_objChartSetting.m_objBackGroundColor = GeneralMethods.getColorFromString(strBGColor);
            m_objChartSetting.m_objBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strBGColor));
            m_objChartSetting.m_objScaleBackGroundColor = GeneralMethods.getColorFromString(strScaleBGColor);
            m_objChartSetting.m_objScaleBackGroundColorButton.setBackground(GeneralMethods.getColorFromString(strScaleBGColor));
            m_objChartSetting.m_objScaleTextColor = GeneralMethods.getColorFromString(strScaleForeGroundColor);
                m_objChartSetting.m_objScaleTextColorButton.setBackground(GeneralMethods.getColorFromString(strScaleForeGroundColor));
            // Font sizes below 10 are raised to 10 for the settings combo. The Y axis font below
            // still uses the value as stored.
            m_objChartSetting.setSelectedIndexForYAxisFont(nFontHeight < 10 ? 10 : nFontHeight);
            m_objMenuPanel.setBackground(GeneralMethods.getColorFromString(strScaleBGColor));
            Color objGridColor= GeneralMethods.getColorFromString(strGridLinesColor);
            // The grid lines keep the template colour but with alpha 50 out of 255, so they draw
            // semi-transparent. The button shows the colour fully opaque.
            Color gridline=new Color(objGridColor.getRed(),objGridColor.getGreen(),objGridColor.getBlue(),50);
            m_objChartSetting.m_objGridLinesColor = gridline;
            m_objChartSetting.m_objGridLinesColorButton.setBackground(GeneralMethods.getColorFromString(strGridLinesColor));
            m_objCXAxis.setCheckRepaint(1);
            m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            m_objCXAxisFiller.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.start();
            if(!strTempl.startsWith("<INSTRUMENTCONFIG>") && strTempl != null && strTempl.length() > 0){
                strIndName =new StringTokenizer(strTempl,"#").nextToken();//retrieve everything up to the first '#'
                strClassName =new StringTokenizer(strIndName,"|").nextToken();//everything up to the '|' is the indicator class name
                // Indicator templates are passed with "#" followed by the grid flag (always false
                // here) in front of the stored text.
                strTrueFalseValue = "#" + bGridsFlag + strTempl;
                try {
                    // Indicators are created by reflection as "Chart.<class name>" with a TGraph
                    // constructor. An unknown name is printed and skipped without stopping the
                    // load.
                    Indicator objCurIndicator = (Indicator)Class.forName("Chart." + strClassName).getDeclaredConstructor(new Class[]{getClass()}).newInstance(new Object[]{this});
                    objCurIndicator.loadTemplateObject(strTrueFalseValue,this);
                    // The contrast colour goes to the most recently added plotter, which assumes
                    // that loadTemplateObject appended one.
                    m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBGColor));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (objStringTokenizer.hasMoreTokens()){
                strTempl = objStringTokenizer.nextToken();
                if(strTempl.equalsIgnoreCase("#TableRowData#")){
                    break;
                }
                strIndName =new StringTokenizer(strTempl,"#").nextToken();//retrieve everything up to the first '#'
                strClassName =new StringTokenizer(strIndName,"|").nextToken();//everything up to the '|' is the indicator class name
                strTrueFalseValue = "#" + bGridsFlag + strTempl;
                try {
                    Indicator tempIndicator = (Indicator)Class.forName("Chart." + strClassName).getDeclaredConstructor(new Class[]{getClass()}).newInstance(new Object[]{this});
                    // Volume, open interest, put/call and cumulative indicator types are created
                    // but not loaded from the template.
                    if( !(tempIndicator instanceof VolumeChart) && !(tempIndicator instanceof OpenInterest) && !(tempIndicator instanceof PutCallRatio) && !(tempIndicator instanceof PutCallRatioCum) && !(tempIndicator instanceof CumulativeOI) && !(tempIndicator instanceof CumulativeVolume) ){
                        tempIndicator.loadTemplateObject(strTrueFalseValue,this);
                    m_objNewPlotterVector.lastElement().setDefaultContrastColor(GeneralMethods.getContrastColor(strBGColor));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }	

            m_objChartSetting.m_objCursorSettingComboBox.setSelectedIndex(nCursorSettings);
            m_objChartSetting.m_objGridLinesComboBox.setSelectedIndex(nGridLinesSettings);
            m_objChartSetting.m_objDataMenuCheckBox.setSelected(m_bDataMenuPopMenuFlag);
            m_objChartSetting.m_objValuesOnYAxisCheckBox.setSelected(m_bValuesOnYAxisFlag);
            m_objChartSetting.m_objShowLastValueCheckBox.setSelected(m_bShowLastValueFlag);
            m_objChartSetting.m_objCurrentPrevValueCheckBox.setSelected(m_bCurrentPrevValueFlag);
            m_objChartSetting.m_objYAxisPositionComboBox.setSelectedIndex(m_nYAxisPosition);
            m_objChartSetting.setCursorType(m_objChartSetting.m_nCounterForCursorSetting);

             ChartTypesElements objChartElements = GeneralMethods.getChartTypesElements(chartMode);

            m_objChartSetting.setDurationFlag(false);
            // The duration flag is turned off while the combo is set, and turned back on
            // afterwards.
            m_objChartSetting.m_objExactDurationComboBox.setSelectedIndex(m_objChartSetting.setDurationIndexForLoading(m_nExactDuration));
            m_objChartSetting.setDurationFlag(true);
            m_objMenuPanel.setIntradayAndHistoryValues(objChartElements,m_nXTicksValue);
            repaint();
            String strExchangeSymbols="";
            // The loaded instrument IDs are joined with a trailing "#" each, for example "A#B#",
            // so they can be deleted from the chart as one string after the compare securities are
            // added.
            for( i=0; i< this.getInstrumentIDStore().size(); i++){
                strExchangeSymbols += this.getInstrumentIDStore().elementAt(i);
                strExchangeSymbols +="#";
            }
            //to change the font size for the Y-AxisBase while loading a template
            
              Plotter objPlotter=m_objNewPlotterVector.elementAt(0);
              if (objPlotter!=null)
                objPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman",Font.PLAIN, nFontHeight);
            
                   
            //add the basic instrument to the perf chart
            if(m_objPerfChart != null)  
           {
             m_objPerfChart.addSecurity(m_objBasicInstrumentConfiguration);
           }
            //then add the compare security from each of the Indicator Vectors within the plotter...
            for(int p=0;p<objPlotter.m_objIndicatorConfigListVector.size();p++){
                CompareSecurity objCompareSecurity=null;

                // A 400 ms pause is made before each compare security is added.
                Thread.sleep(400);
                if(objPlotter.m_objIndicatorConfigListVector.elementAt(p) instanceof CompareSecurity)
                objCompareSecurity=(CompareSecurity)objPlotter.m_objIndicatorConfigListVector.elementAt(p);

               InstrumentConfiguration objTempInstrument=new InstrumentConfiguration();
                   objTempInstrument.m_nGMTOffset          =      m_objBasicInstrumentConfiguration.m_nGMTOffset ;
                   objTempInstrument.m_nScripCloseTime     =      m_objBasicInstrumentConfiguration.m_nScripCloseTime  ;
                   objTempInstrument.m_nScripOpenTime     =       m_objBasicInstrumentConfiguration.m_nScripOpenTime ;
                   objTempInstrument.m_nShowVolume         =      m_objBasicInstrumentConfiguration.m_nShowVolume ;
                   objTempInstrument.m_strUserID           =     m_objBasicInstrumentConfiguration.m_strUserID;
                   // A non-CompareSecurity entry leaves objCompareSecurity null, so this line
                   // throws and the outer catch ends the load.
                   objTempInstrument.m_strInstrumentID     =     objCompareSecurity.getCompareSecurity();
                   objTempInstrument.m_strFromTime         =     m_objBasicInstrumentConfiguration.m_strFromTime;
                   objTempInstrument.m_strToTime           =   m_objBasicInstrumentConfiguration.m_strToTime;
                   objTempInstrument.m_strHolidayString    =  m_objBasicInstrumentConfiguration.m_strHolidayString;
                   objTempInstrument.m_strFormula          =  objCompareSecurity.m_strFormula;

                   objTempInstrument.m_strPerfSymbol         = objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSymbol;
                   objTempInstrument.m_strExChange          =m_objBasicInstrumentConfiguration.m_strExChange;
                   objTempInstrument.m_strPerfSearchKey     =objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSearchKey;
                   objTempInstrument.m_strFullSymbol        =objCompareSecurity.m_objInstrumentConfiguration.m_strFullSymbol;
                   if(objTempInstrument.m_strInstrumentID.indexOf("*")!=-1)
                   {objTempInstrument.m_strInstrumentID.replace("*","|");}
                  objTempInstrument.m_strSymbol=objCompareSecurity.getIndicatorClassName();
                  objTempInstrument.m_strSymbol=GeneralMethods.getUpdatedSymbol(objTempInstrument.m_strSymbol);
                  objTempInstrument.m_nDecimals=objCompareSecurity.m_nDecimal;
                  objTempInstrument.m_strTickerAlias=objTempInstrument.m_strSymbol;
                if(this.m_nProductID==4096)
                    ((PerfChartDataFetcher)m_objDataFetcher).getWebAddress();
                m_objHandler.addInstrument(objTempInstrument,(PerfChartDataFetcher)m_objDataFetcher);
                ((PerfChartDataFetcher)m_objDataFetcher).addInstrument(objTempInstrument, ((PerfChartDataFetcher)m_objDataFetcher).getBufferCapacity(),((PerfChartDataFetcher)m_objDataFetcher).m_strWebAddress, ((PerfChartDataFetcher)m_objDataFetcher).getDelay(), this);
                 m_objCustomFormula.setOnlyExpression(objCompareSecurity.m_strSymbol);
                //add formula
                ((PerfChartDataFetcher)m_objDataFetcher).setExpression(objCompareSecurity.m_strFormula,objCompareSecurity.m_objInstrumentConfiguration.m_strPerfSearchKey,objCompareSecurity.m_objInstrumentConfiguration.m_strFullSymbol);
                m_objKeyAndFormulaStoreHash.put(objCompareSecurity.getCompareSecurity(),objCompareSecurity.m_strFormula);
                m_objKeyAndSymbolStoreHash.put(objCompareSecurity.getCompareSecurity(), objCompareSecurity.m_strSymbol);
                m_objFormulaAndKeyStoreHash.put(objCompareSecurity.m_strFormula,objCompareSecurity.getCompareSecurity());

                TempKeyClass objClass=new TempKeyClass(objCompareSecurity.m_strSymbol,objCompareSecurity.m_strFormula);
                m_objFormulaAndSymbolStoreHash.put(objCompareSecurity.m_strFormula,objClass);
                m_objSymbolAndFormulaStoreHash.put(objClass,objCompareSecurity.m_strFormula);
                // The formula combo is rebuilt from every formula key after each addition.
                m_objCustomFormulaUI.setComboList(new Vector(m_objFormulaAndSymbolStoreHash.keySet()));

                if(m_objPerfChart != null)
                 { m_objPerfChart.addSecurity(objTempInstrument);}
                m_objMenuPanel.setIntradayAndHistoryValues(objChartElements,m_nXTicksValue);
             }
           //delete the previously listed instruments from the perf chart
            if(m_objPerfChart != null)
            {m_objPerfChart.deleteSecurity(strExchangeSymbols,"",m_strCustomIndicationNoMessage);
            }
              // The south panel is taken off first so that either branch below can put back the
              // right south component without a duplicate.
              remove(m_objSouthMainPanel);
                // Tokens left after the indicator loop, which stops at "#TableRowData#", hold the
                // grid section. It consists of the row count, the column count, a first-row flag,
                // the column names, the row values, and finally a true/false visibility flag.
                if(objStringTokenizer.hasMoreTokens()){
                    PerformanceGridColorRender objPerformanceGridColorRender=new PerformanceGridColorRender(this);
                    PerformanceColorRender objPerformanceColorRender=new PerformanceColorRender(this);
                    
                    m_objDefaultTableModel = (DefaultTableModel)this.m_objNewPanel.m_objTable.getModel();
                    m_objDefaultTableModel.setRowCount(0);
                    m_objDefaultTableModel.setColumnCount(0);
                    int nTableRowCount = Integer.parseInt(objStringTokenizer.nextToken());
                    int nTableColumnCount = Integer.parseInt(objStringTokenizer.nextToken());
                    String strFirstRowValue=objStringTokenizer.nextToken();
                    boolean bfirstRowValueFlag=Boolean.parseBoolean(strFirstRowValue);
                    m_bfisrtRowValue=bfirstRowValueFlag;
                    // Templates with 5 stored columns have their column names skipped. The fixed 8
                    // column names are always added instead, because the renderer lookups below
                    // ask for every one of those 8 names by name.
                    if(nTableColumnCount==5) //support for old template
                    {
                        //the stored column names are skipped; the fixed columns are used instead
                        for(i = 0;i < nTableColumnCount;i++){
                            objStringTokenizer.nextToken();
                        }
                    m_objDefaultTableModel.addColumn("Exchange");
                    m_objDefaultTableModel.addColumn("Symbol");
                      m_objDefaultTableModel.addColumn("First Value");
                      m_objDefaultTableModel.addColumn("Current Value");
                      m_objDefaultTableModel.addColumn("%Chg");
                      m_objDefaultTableModel.addColumn("HHV");
                      m_objDefaultTableModel.addColumn("LLV");
                      m_objDefaultTableModel.addColumn("Average");
                    }
                    else
                    {
                    for(i = 0;i < nTableColumnCount;i++){
                    String strColumnValue = objStringTokenizer.nextToken();
                   //add the table column;
                    m_objDefaultTableModel.addColumn(strColumnValue);
                    }
                    }
                    
                // getColumn throws when a name is missing, so a template whose own column names
                // differ from these 8 fails here and ends the load through the outer catch.
                m_objNewPanel.m_objTable.getColumn("Exchange").setCellRenderer(objPerformanceGridColorRender);
                m_objNewPanel.m_objTable.getColumn("Symbol").setCellRenderer(objPerformanceGridColorRender);
                m_objNewPanel.m_objTable.getColumn("First Value").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("Current Value").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("%Chg").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("HHV").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("LLV").setCellRenderer(objPerformanceColorRender);
                m_objNewPanel.m_objTable.getColumn("Average").setCellRenderer(objPerformanceColorRender);
                
                    Vector<String> strRowValuevector=new Vector();
                    for(i = 0;i < nTableRowCount;i++){
                       String currentSymbol="",mainSymbol="";

                    //get the concerned symbol from the store list
                     mainSymbol=m_objSymbolNameStoreList.get(i);
                    // The first nTableColumnCount-3 tokens of a row are read one by one. Token 0
                    // is matched as an exchange prefix of the stored symbol, and token 1 is
                    // compared with the symbol left after that prefix is removed. For a row of 8
                    // columns this loop reads 5 tokens and the loop below reads 3.
                    for(int iTemp = 0;iTemp < nTableColumnCount-3;iTemp++){
                    String strToken=objStringTokenizer.nextToken();
                    // The prefix match only counts for the first token. The stored symbol minus
                    // this token becomes currentSymbol, which the second token is then checked
                    // against.
                    if(mainSymbol.startsWith(strToken)&&iTemp==0)
                    {
                    currentSymbol=mainSymbol.replace(strToken,"");//Exchange,Symbol
                    }
                    // If the second token equals the symbol left after removing the exchange, the
                    // token itself is shortened. A suffix of LTP, BID, ASK, LTY or ATP means the
                    // shorter cut is used; any other ending means the last 10 characters are
                    // dropped.
                    if(currentSymbol.equals(strToken)&&iTemp==1)
                    {
                    if(!strToken.endsWith("LTP")&&!strToken.endsWith("BID")&&!strToken.endsWith("ASK")&&!strToken.endsWith("LTY")&&!strToken.endsWith("ATP"))
                    {
                    //drop the last 10 letters
                    strRowValuevector.add(strToken.substring(0,strToken.length()-10));
                    }
                    else
                    {
                    //drop the last four letters
                    strRowValuevector.add(strToken.substring(0,currentSymbol.length()-4));
                    }
                    }
                    else if(iTemp==1&&currentSymbol!="")
                    {
                    // If the second token differs from the derived symbol, the derived symbol is
                    // shortened instead, using the same suffix rule. A symbol shorter than the cut
                    // length makes substring throw, and the outer catch then ends the whole load.
                    if(currentSymbol.endsWith("LTP")||currentSymbol.endsWith("BID")||currentSymbol.endsWith("ASK") ||currentSymbol.endsWith("LTY")||currentSymbol.endsWith("ATP"))
                    {
                    //drop the last four letters
                    currentSymbol=currentSymbol.substring(0,currentSymbol.length()-4);
                    strRowValuevector.add(currentSymbol);
                    }
                    else
                    {
                    //drop the last 10 letters
                    currentSymbol=currentSymbol.substring(0,currentSymbol.length()-10);
                    strRowValuevector.add(currentSymbol);
                    }
                    }
                    else
                    {
                    // Tokens other than the matched exchange and symbol are added unchanged. This
                    // includes the second token when no exchange prefix matched, because
                    // currentSymbol stays empty in that case.
                    strRowValuevector.add(strToken);
                    }
                    }
                    // The last three columns of every row are read as raw tokens with no symbol
                    // handling, so each row always consumes exactly nTableColumnCount tokens in
                    // total: nTableColumnCount-3 from the loop above plus three here.
                    for(int iTemp1 = nTableColumnCount-3;iTemp1 < nTableColumnCount;iTemp1++){//the last three columns are stored as they are
                       strRowValuevector.add(objStringTokenizer.nextToken());

                       }
                    // A collected row of size 5 comes from a 5-column template, where 2 tokens
                    // come from the loop above and 3 from the loop below. HHV, LLV and Average are
                    // then filled with empty strings so that every row matches the 8 columns.
                    if(strRowValuevector.size()==5){

                    String strExchange = strRowValuevector.elementAt(0);
                    String strSymbol = strRowValuevector.elementAt(1);
                    m_objKeyAndExchangeStoreHash.put(mainSymbol,strExchange);
                    String strFirstValue = strRowValuevector.elementAt(2);
                    String strCurrentValue = strRowValuevector.elementAt(3);
                    String str$Chg = strRowValuevector.elementAt(4);
                    String strHHV="";
                    String strLLV="";
                    String strAvg="";
                    //add to the table now.......
                    m_objDefaultTableModel.addRow(new Object[]{strExchange,strSymbol,strFirstValue,strCurrentValue,str$Chg,strHHV,strLLV,strAvg});
                    strRowValuevector.clear();
                    }//old row: exchange,symbol,first value,current value,%Chg; HHV,LLV,Average stay empty
                    else{
                    // Any other size is taken as a full 8-value row. A row with between 6 and 7
                    // values makes elementAt throw, and the outer catch aborts the rest of the
                    // load.
                    String strExchange = strRowValuevector.elementAt(0);
                    String strSymbol = strRowValuevector.elementAt(1);
                    m_objKeyAndExchangeStoreHash.put(mainSymbol,strExchange);
                    String strFirstValue = strRowValuevector.elementAt(2);
                    String strCurrentValue = strRowValuevector.elementAt(3);
                    String str$Chg = strRowValuevector.elementAt(4);
                    String strHHV=strRowValuevector.elementAt(5);
                    String strLLV=strRowValuevector.elementAt(6);
                    String strAvg=strRowValuevector.elementAt(7);
                    //add to the table now.......
                    m_objDefaultTableModel.addRow(new Object[]{strExchange,strSymbol,strFirstValue,strCurrentValue,str$Chg,strHHV,strLLV,strAvg});
                    strRowValuevector.clear();
                    }
                    //writing exchange,symbol,first value,current value,%Chg,HHV,LLV,Average 


                    }
                   String strPulate = objStringTokenizer.nextToken();//"true"/"false"
                   m_objNewPanel.m_objTable.setModel(m_objDefaultTableModel);
                   m_objNewPanel.m_objTable.repaint();
                   m_objNewPanel.m_objTable.validate();
                   //add previous scroller
                   m_objSouthMainPanel.add(m_objSouthScrollBarPanel,BorderLayout.NORTH);
                   // "false" keeps the grid hidden by taking it out of the south panel. Any other
                   // value shows it in the centre.
                   if(strPulate.equalsIgnoreCase("false")){
                       m_objPanelHide=false;
                       m_objSouthMainPanel.remove(m_objNewPanel);
                       }
                       else{
                      m_objSouthMainPanel.add(m_objNewPanel,BorderLayout.CENTER);
                       }
                   //add south main panel
                   this.add(m_objSouthMainPanel,BorderLayout.SOUTH);
                   m_objSouthScrollBarPanel.repaint();
                   m_objSouthMainPanel.repaint();
                   m_bPerformanceOldTemplateOne=false;
                }
                else
                { 
                    // If the template has no grid section it is treated as the other template
                    // layout. Only the scrollbar panel goes south, and the hide button is removed.
                    m_bPerformanceOldTemplate=false;
                    m_bPerformanceOldTemplateOne=true;
                    //add previous scroller
                    this.add(m_objSouthScrollBarPanel,BorderLayout.SOUTH);
                    m_objConfigurationButtonPanel.remove(m_objHidePanel);
                    m_objSouthScrollBarPanel.repaint();
                }
            }
            this.repaint();
            this.validate();
             } 
        catch (Exception objException) {
            objException.printStackTrace();
        }
    }

	public void createStudies(String f_strIndName) {

		try {
			
			// On chart type 10002 only the whitelisted studies pass; the cumulative and put/call
			// studies and anything not listed return without adding a plotter.
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE ){
				// Names are compared with == against the hash values, so a match needs the very
				// same String instance stored in m_objIndicatorsClassNameHash; an equal string
				// built elsewhere is treated as a different study.
				if (f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatio")||f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatioCum.")||f_strIndName ==m_objIndicatorsClassNameHash.get("CumulativeVolume")||f_strIndName == m_objIndicatorsClassNameHash.get("CumulativeOI") ){
					return;
				}
				else if (f_strIndName == m_objIndicatorsClassNameHash.get("Volume") || f_strIndName == m_objIndicatorsClassNameHash.get("PerformanceSpread")|| f_strIndName == m_objIndicatorsClassNameHash.get("Correlation")|| f_strIndName == m_objIndicatorsClassNameHash.get("RelativeComparativeStrength") || f_strIndName ==m_objIndicatorsClassNameHash.get("OpenInterest")||f_strIndName ==m_objIndicatorsClassNameHash.get("CustomFormula")){
					// these studies are allowed on this chart type
				}
				else if (!(f_strIndName == m_objIndicatorsClassNameHash.get("Volume") || f_strIndName == m_objIndicatorsClassNameHash.get("PerformanceSpread")||f_strIndName == m_objIndicatorsClassNameHash.get("Correlation")||f_strIndName == m_objIndicatorsClassNameHash.get("RelativeComparativeStrength") ||f_strIndName == m_objIndicatorsClassNameHash.get("CustomFormula"))){
				    // OpenInterest is allowed by the branch above but is missing from this negated
				    // list; since the branch above already caught it, this list only decides for
				    // names outside both.
				    return;
				}
				
			}
			// Chart type 10003 rejects only the put/call and cumulative studies; everything else
			// goes on to be created.
			if (m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE ){
				if (f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatio")||f_strIndName == m_objIndicatorsClassNameHash.get("PutCallRatioCum.")||f_strIndName ==m_objIndicatorsClassNameHash.get("CumulativeVolume")||f_strIndName == m_objIndicatorsClassNameHash.get("CumulativeOI") ){
					return;
				}
			}
			
			disposeProbackTestCreattion(); // to dispose ProbackTest

			GeneralConfigFrameInterface l_objGeneralConfigInterface = null;
			Class<?> l_objClass = null;
			float l_nCheckRecentPlotterIndicator = -1;
			// A Vector's size is an int, so size() >= Integer.MAX_VALUE can hold only at the very
			// largest size; in practice this dialog is not reached.
			if (m_objNewPlotterVector.size() >= Integer.MAX_VALUE) {
				JOptionPane.showMessageDialog(this, "Number of Indicators has exceed");
				m_objIndicatorTypeComboBox.setSelectedItem("Indicators");
				return;
			}
			// The flag is set before the class is loaded, so if creation then throws, later
			// requests for this study are refused as already applied.
			if (f_strIndName.equalsIgnoreCase("ChangeInOI"))
			{
				if (m_bChangeInOIFlag)
				{
				JOptionPane.showOptionDialog(this,"Change In OI  Already Applied!", getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,null, null);
				return;
				}
				m_bChangeInOIFlag=true;
			}
			
			if (f_strIndName.equalsIgnoreCase("NetChangeInOI"))
			{
				if (m_bNetChangeInOIFlag)
				{
				JOptionPane.showOptionDialog(this,"NetChange In OI  Already Applied!", getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,null, null);
				return;
				}
				m_bNetChangeInOIFlag=true;
			}

			if (m_objOverLayHash.containsKey(f_strIndName)) {
				// Overlay studies and PercentBollingerBandWidth need a constructor taking (TGraph,
				// Integer) and get 1; every other study needs a constructor taking only TGraph.
				// Class.forName prefixes "Chart.", so the name must be a simple class name in this
				// package.
				l_objClass = Class.forName("Chart."+ m_objOverLayHash.get(f_strIndName));
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass(),	Integer.valueOf(1).getClass()).newInstance(this,1);
				
			} else if (f_strIndName.equalsIgnoreCase("PercentBollingerBandWidth")) {
				l_objClass = Class.forName("Chart.PercentBollingerBandWidth");
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass(),Integer.valueOf(1).getClass()).newInstance(this,1);
			} else {
				l_objClass= Class.forName("Chart."+	f_strIndName);
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass()	).newInstance(this);
			}

			// The indicator is added before addPlotter, so index i of
			// m_objNewPlotterIndicatorVector lines up with index i of m_objNewPlotterVector; the
			// reordering below and updateCustomFormula rely on that pairing.
			m_objNewPlotterIndicatorVector.add((Indicator) l_objGeneralConfigInterface); // to add indicator
			Vector<Boolean> l_objEditedFlag = new Vector<Boolean>();
			Vector<Boolean> l_objEditedFlag2 = new Vector<Boolean>();
			Vector<Boolean> l_objEditedFlag3 = new Vector<Boolean>();
	    
			addPlotter((Indicator) l_objGeneralConfigInterface,
					l_nCheckRecentPlotterIndicator);//Designed to add plotter 
			
			// Relies on addPlotter appending the new plotter at the end of m_objNewPlotterVector.
			Plotter l_objNewPlotter = m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size() - 1);

			l_objGeneralConfigInterface.setStudiesUsed(l_objNewPlotter, l_objGeneralConfigInterface);	// to set the indicator information to all its configuration calasses

			 l_objNewPlotter.setConfigFrame(l_objGeneralConfigInterface);

			// Horizontal lines must exist before support indicators are built from the plotter's
			// config frame.
			if (l_objGeneralConfigInterface instanceof Indicator)// to check the indicator
				((Indicator)l_objGeneralConfigInterface).createHorizontalLine(); // to create the horizontal line input in the indicator

			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator) l_objGeneralConfigInterface).createSupportIndicators(l_objNewPlotter.m_objGeneralizeConfigFrame);	// to create the support indicators for other indicator

			// Volume, open interest, put/call and change-in-OI studies skip setNewPlotterMinMax
			// and keep their own scaling.
			if ((l_objGeneralConfigInterface instanceof VolumeChart)|| (l_objGeneralConfigInterface instanceof OpenInterest) || (l_objGeneralConfigInterface instanceof PutCallRatio)||(l_objGeneralConfigInterface instanceof PutCallRatioCum)||(l_objGeneralConfigInterface instanceof ChangeInOI)||(l_objGeneralConfigInterface instanceof NetChangeInOI)||(l_objGeneralConfigInterface instanceof CumulativeOI)||(l_objGeneralConfigInterface instanceof CumulativeVolume)) {

			} else {
				l_objNewPlotter.setNewPlotterMinMax();	// to set the minimum and maximum value of plotter
			}

			// Every plotter, not just the new one, is marked for repaint, because adding one
			// changes the shared layout.
			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.elementAt(i);
				l_objNewPlotter.setCheckRepaint(1);	// to set the repaint or not
			}

			m_objChartSetting.setGridColor();
			this.m_objCenterPanel.repaint();
			// One edit flag per config entry, true only when chart protection is off.
			for (int i = 0; i < l_objNewPlotter.m_objIndicatorConfigListVector	.size(); i++)
				l_objEditedFlag.add(!(m_objChartSetting.getProtection()));

			for (int i = 0; i < l_objNewPlotter.m_objSupportIndicatorsVector	.size(); i++)
				l_objEditedFlag2.add(!(m_objChartSetting.getProtection()));
			for (int i = 0; i < l_objNewPlotter.m_objSupportIndicatorsVector2 .size(); i++)
				l_objEditedFlag3.add(!(m_objChartSetting.getProtection()));
			// With saved backtests present, the backtest dialog is rebuilt and confirmed by a
			// simulated OK click so results cover the new study.
			if (!m_objProbackTestSavedList.isEmpty()) { // to check the ProbackTestSavedList is empty or not
				inilizedProbackTestInstance();
				m_objProBacktestCreation.m_objOkButton.doClick();
			}
			// EquityCurve plotters, then BackTestPositions plotters, are moved to the end of both
			// vectors together so they stay last. The loop does not step back after a move, so the
			// element that slides into the freed index is skipped this pass.
			if (!m_bAsianChartFlag){
				for (int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
				{
				Plotter l_objPlotter=m_objNewPlotterVector.elementAt(l_nCount);
				if((l_objPlotter.m_objIndicatorObject instanceof EquityCurve))
				{
					int ind=m_objNewPlotterVector.indexOf(l_objPlotter);
					Plotter p=m_objNewPlotterVector.elementAt(ind) ;
					Indicator l_objGeneralConfigInterface1 = m_objNewPlotterIndicatorVector.elementAt(ind);
					m_objNewPlotterVector.remove(l_objPlotter); // to remove old plotter objects from Vector
					m_objNewPlotterIndicatorVector.remove(l_objGeneralConfigInterface1);
					m_objNewPlotterVector.add(p);
					m_objNewPlotterIndicatorVector.add(l_objGeneralConfigInterface1);
					backTestreSizePlotter();
				}
				}
			for (int l_nCount=0;l_nCount<m_objNewPlotterVector.size();l_nCount++)
			{
				Plotter l_objPlotter=m_objNewPlotterVector.elementAt(l_nCount);
				    if((l_objPlotter.m_objIndicatorObject instanceof BackTestPositions))
						{
					        int ind=m_objNewPlotterVector.indexOf(l_objPlotter);
						    Plotter p=m_objNewPlotterVector.elementAt(ind) ;
						    Indicator l_objGeneralConfigInterface1 = m_objNewPlotterIndicatorVector.elementAt(ind);
						    m_objNewPlotterVector.remove(l_objPlotter); // to remove old plotter objects from Vector
						    m_objNewPlotterIndicatorVector.remove(l_objGeneralConfigInterface1);
						    m_objNewPlotterVector.add(p);
						    m_objNewPlotterIndicatorVector.add(l_objGeneralConfigInterface1);
						    backTestreSizePlotter();
						}
			    }
				}
		}catch (Exception l_objException) {
			System.out.println("Error in CreateIndicator  :"+ l_objException.getMessage());
			l_objException.printStackTrace();
		}

	}
	
	protected CustomFormula createCustomFormula(String f_strClassName,String f_strFeild1, String f_strFeild2, String f_strName) {
		GeneralConfigFrameInterface l_objGeneralConfigInterface = null;
		try {
			Class<?> l_objClass = null;
			float l_nCheckRecentPlotterIndicator = -1;
			// The expression needs both a class name and a non-empty second field; an empty first
			// field is allowed.
			if (f_strClassName == null || f_strClassName.equalsIgnoreCase("")|| f_strFeild2 == null|| f_strFeild2.equalsIgnoreCase(""))
				return null;

			if (m_objNewPlotterVector.size() >= Integer.MAX_VALUE) {
				JOptionPane.showMessageDialog(this,"Number of Indicators has exceed");
				m_objIndicatorTypeComboBox.setSelectedItem("Indicators");
				return null;
			}

				// Unlike createStudies, no chart-type filter is applied here, and the ChangeInOI
				// studies are not in the scaling exemption list below.
				l_objClass = Class.forName("Chart."	+ f_strClassName);
				l_objGeneralConfigInterface = (GeneralConfigFrameInterface) l_objClass.getDeclaredConstructor(getClass()	).newInstance(this);
				((CustomFormula) l_objGeneralConfigInterface).setExpression(f_strFeild1, f_strFeild2);
				((CustomFormula) l_objGeneralConfigInterface).setIndicatorName(f_strName);
			
			m_objNewPlotterIndicatorVector.add((Indicator) l_objGeneralConfigInterface);
			
			addPlotter((Indicator) l_objGeneralConfigInterface,l_nCheckRecentPlotterIndicator);

			Plotter l_objNewPlotter = m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size() - 1);

			l_objGeneralConfigInterface.setStudiesUsed(l_objNewPlotter,l_objGeneralConfigInterface);
			 l_objNewPlotter.setConfigFrame(l_objGeneralConfigInterface);

			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator)l_objGeneralConfigInterface).createHorizontalLine();
			if (l_objGeneralConfigInterface instanceof Indicator)
				((Indicator) l_objGeneralConfigInterface).createSupportIndicators(l_objNewPlotter.m_objGeneralizeConfigFrame);
			if ((l_objGeneralConfigInterface instanceof VolumeChart)|| (l_objGeneralConfigInterface instanceof OpenInterest) || (l_objGeneralConfigInterface instanceof PutCallRatio)||(l_objGeneralConfigInterface instanceof PutCallRatioCum)||(l_objGeneralConfigInterface instanceof CumulativeOI)||(l_objGeneralConfigInterface instanceof CumulativeVolume)) {

			} else {
				l_objNewPlotter.setNewPlotterMinMax();
			}

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.elementAt(i);
				l_objNewPlotter.setCheckRepaint(1);
			}
			this.m_objCenterPanel.repaint();
		} catch (Exception l_objException) {
			System.out.println("Error in CreateIndicator  :"+ l_objException.getMessage());
			l_objException.printStackTrace();
		}
		// Returns null when creation fails before the instance exists; the cast throws
		// ClassCastException outside the try if the named class is not a CustomFormula.
		return (CustomFormula) l_objGeneralConfigInterface;
	}
	/**
	 * The shared x offset is the largest offset period among shift-capable indicators, applied to
	 * every plotter so all panes stay aligned. Example: a MovingAverage with offset 5 and an
	 * Alligator with offset 8 give every plotter offset 8.
	 */
	public void setOffset(int l_nxOffSet) {
		Plotter l_objNewPlotter;

		int l_nxOffSet1 = 0;

		// An Asian chart given 0 resets all plotters to offset 0 and skips the search.
		if (m_bAsianChartFlag && l_nxOffSet == 0) {
			int l_nTotalOffSet=0;

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				l_objNewPlotter.setPlotterOffset(l_nTotalOffSet);
				m_objNewPlotterVector.setElementAt(l_objNewPlotter, i);
			}

		} else {
			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				for (int k = 0; k < l_objNewPlotter.m_objIndicatorConfigListVector.size(); k++) {
					if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof IchiMoku)) {
						// For these types an offset counts only once the indicator has computed
						// values; RelativeStrengthIndex and MACD count even when empty.
						if (l_nxOffSet1 < ((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getKijunSen()&& !((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((IchiMoku) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getKijunSen();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof Alligator)) {
						if (l_nxOffSet1 < ((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((Alligator) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof EconometricTool)) {
						if (l_nxOffSet1 < ((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty()) {
							l_nxOffSet1 = ((EconometricTool) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof MovingAverage)) {
						if (l_nxOffSet1 < ((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty()) {
							l_nxOffSet1 = ((MovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof SuperTrend)) {
						if (l_nxOffSet1 < ((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()&& !((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
							l_nxOffSet1 = ((SuperTrend) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof RelativeStrengthIndex)) {
						if (l_nxOffSet1 < ((RelativeStrengthIndex) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod())
							l_nxOffSet1 = ((RelativeStrengthIndex) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}

					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof MACD)) {
						if (l_nxOffSet1 < ((MACD) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod())
							l_nxOffSet1 = ((MACD) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
					}
					else if ((l_objNewPlotter.m_objIndicatorConfigListVector.get(k)instanceof HullMovingAverage)) {
						if (l_nxOffSet1 < ((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod()
							&& !((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getIndicatorVector().isEmpty())
						{
							l_nxOffSet1 = ((HullMovingAverage) l_objNewPlotter.m_objIndicatorConfigListVector.get(k)).getOffsetPeriod();
						}
					}
				}
			}
			
			// Top-level indicators are checked too, since their offsets are not always in any
			// plotter's config list; here the emptiness check is never applied.
			for (int i = 0; i < this.m_objNewPlotterIndicatorVector.size(); i++) {
				if (m_objNewPlotterIndicatorVector.elementAt(i)instanceof MovingAverage)
				{
					if (l_nxOffSet1 < ((MovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod()){

						l_nxOffSet1 = ((MovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
					}
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof SuperTrend) {
					if (l_nxOffSet1 < ((SuperTrend) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((SuperTrend) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof RelativeStrengthIndex) {
					if (l_nxOffSet1 < ((RelativeStrengthIndex) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((RelativeStrengthIndex) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}

				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof MACD) {
					if (l_nxOffSet1 < ((MACD) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((MACD) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}
				else if (this.m_objNewPlotterIndicatorVector.elementAt(i) instanceof HullMovingAverage) {
					if (l_nxOffSet1 < ((HullMovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod())
						l_nxOffSet1 = ((HullMovingAverage) m_objNewPlotterIndicatorVector.elementAt(i)).getOffsetPeriod();
				}
			}

			for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
				l_objNewPlotter = m_objNewPlotterVector.get(i);
				l_objNewPlotter.setPlotterOffset(l_nxOffSet1);
				m_objNewPlotterVector.setElementAt(l_objNewPlotter, i);
			}

		}
		
	}

	
	
	protected void deleteCustomFormula(String f_strIndName) {
		for (int i = 0; i < m_objNewPlotterIndicatorVector.size(); i++) {
			Indicator l_objGeneralConfigInterface = m_objNewPlotterIndicatorVector.get(i);
			// Matches by toString(), so every indicator with that display name is deleted.
			if (m_objNewPlotterIndicatorVector.get(i).toString().equals(f_strIndName)) {
				((GeneralConfigFrameInterface) l_objGeneralConfigInterface).deleteIndicator();
			}
		}
	}

	protected void updateCustomFormula(String f_strName, String f_strFeild1,String f_strFeild2) {
		for (int i = 0; i < m_objNewPlotterIndicatorVector.size(); i++) {
			Indicator l_objGeneralConfigInterface = m_objNewPlotterIndicatorVector.get(i);
			// Assumes the indicator and plotter vectors stay index-aligned and equal in size.
			Plotter l_objPlotter = m_objNewPlotterVector.get(i);
			if (m_objNewPlotterIndicatorVector.get(i).toString().equals(f_strName)) {
				((CustomFormula) l_objGeneralConfigInterface).setExpression(f_strFeild1, f_strFeild2);
				// Old results are cleared before recomputing over the full data range, 0 to
				// m_objData.size().
				l_objGeneralConfigInterface.clearAllVector();
				l_objPlotter.getDataToPlot(
						l_objGeneralConfigInterface.computeCoordinates(m_objData,l_objPlotter.m_objChartPlotArea.getWidth(),l_objPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),l_objGeneralConfigInterface.getPeriod(),l_objPlotter.m_nPx, l_objPlotter.m_nPy));
				l_objPlotter.start();
			
			}
		}

	}

	
	/**
	 * The extra String argument is ignored.
	 */
	public void createIndicator(String indicatorName, Plotter l_objPlotter,
			String s) {
		createIndicator(indicatorName,l_objPlotter);
		
	}

	
	public void startTimer(final String f_strInstrumentID, final int  f_nDuration) {
		
		
		// Only one scheduler is ever created; later calls do nothing, even for another instrument
		// or duration.
		if(m_objScheduledExecutorService==null){
			int l_nDelaySeconds=0;
			// minutes field of the current time
			int l_nMinute=Integer.parseInt(Calendar.getInstance().getTime().toString().substring(14,16));
			// The first run is aligned to about minute 31 or minute 1 of the hour. Example: at
			// minute 10 the delay is (31-10)*60 = 1260 s; at minute 45 it is (61-45)*60 = 960 s.
			// Seconds are ignored.
			if(l_nMinute<=31){
				l_nDelaySeconds=(31-l_nMinute)*60;
			}else{
				l_nDelaySeconds=(61-l_nMinute)*60;
			}
			m_objScheduledExecutorService=Executors.newScheduledThreadPool(1);
			int DELAY_TIME_SECOND=1;
			 // After that the task runs every 30 minutes after the previous run ends. Only one of
			 // the econometric or VWAP fetches happens per run, econometric taking priority.
			 m_objScheduledExecutorService.scheduleWithFixedDelay(new Runnable(){
			     public void run(){
			         // call service
		    		 if (m_bEconometricflag) {
		    			 
			    	 fetchTickerIntelligenceData(f_strInstrumentID, 0L, true,f_nDuration);
		    		 }else if (m_bVWAPflag){
		    			 fetchVWAPData(f_strInstrumentID, 0L, true);
		    		 }else
			    	 return;
		   		 	}
		        },
			       1*DELAY_TIME_SECOND*l_nDelaySeconds*1000,
			        (long) 30*60*1000,
			        TimeUnit.MILLISECONDS );
		}else{
			return;
		}
		
	}


    /**
     * Adds the indicator whose class name is given to f_objPlotter and opens its config frame. Any
     * exception is printed and swallowed, so steps already done stay in place. For example, an
     * indicator appended to the config list is not removed if a later step throws.
     */
    public void createIndicator(String indicatorName, final Plotter f_objPlotter) {
        try {
            // IntradayVWAP and ATRTrailingStop attach only to an LTPChart plotter. For any other
            // base chart the user is told why, and nothing is created.
            if (indicatorName.equalsIgnoreCase("IntradayVWAP") && !(f_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
                JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) f_objPlotter.m_objIndicatorObject).getIndicatorClassName()));
                return;
            } else if (indicatorName.equalsIgnoreCase("ATRTrailingStop")) {
                if (!(f_objPlotter.m_objIndicatorObject instanceof LTPChart)) {
                    JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) f_objPlotter.m_objIndicatorObject).getIndicatorClassName()));
                    return;
                }
            } else if (indicatorName.equalsIgnoreCase("EconometricTool")) {
                if (m_bEconometricflag) {
                    JOptionPane.showOptionDialog(this, "Econometric Tool Already exists on LTP Chart", getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
                    return;
                }
                // The flag is set before the timer starts, so only one EconometricTool is allowed
                // per graph. The timer period comes from the current chart type.
                m_bEconometricflag = true;
                int duration = getDuration(m_objChartTypes.m_nChartType);
                startTimer(m_strInstrumentID, duration);
            } else if(indicatorName.equalsIgnoreCase("VWAPCumulative"))
            {
                if (m_bVWAPflag) {
                    JOptionPane.showOptionDialog(this, "VWAPCumulative  Already exists on LTP Chart",getStringToCorrespondingKey("Message"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, null, null);
                    return;
                }
                // VWAPCumulative is likewise allowed only once, and its timer is started with a
                // duration of 0.
                m_bVWAPflag=true;
                startTimer(m_strInstrumentID,0);
            }
            Plotter plotter = null;
            if (m_bAsianChartFlag) {
                plotter = m_objNewPlotterVector.lastElement();
            } else {
                plotter = f_objPlotter;
            }
            disposeProbackTestCreattion();
            if (null == m_objNewPlotterVector && m_objNewPlotterVector.size() < 1) {
                return;
            }
            if (f_objPlotter.m_objIndicatorObject instanceof LTPChart) {
                for (int i = 0; i < f_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                    // CorpEvent and FiftyTwoWeekHighLow are single-instance on an LTP chart. A
                    // repeat request only brings the existing config frame to the front.
                    if (f_objPlotter.m_objIndicatorConfigListVector.get(i) instanceof CorpEvent && indicatorName.equalsIgnoreCase("CorpEvent")) {
                        f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
                        // setAlwaysOnTop may be checked by a security manager, so it runs inside
                        // doPrivileged.
                        AccessController.doPrivileged(new PrivilegedAction() {
                            @Override
                            public Object run() {
                                f_objPlotter.m_objGeneralizeConfigFrame.setAlwaysOnTop(true);
                                return null;
                            }
                        });
                        return;
                    } else if (f_objPlotter.m_objIndicatorConfigListVector.get(i) instanceof FiftyTwoWeekHighLow && indicatorName.equalsIgnoreCase("FiftyTwoWeekHighLow")) {
                        f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
                        AccessController.doPrivileged(new PrivilegedAction() {
                            @Override
                            public Object run() {
                                f_objPlotter.m_objGeneralizeConfigFrame.setAlwaysOnTop(true);
                                return null;
                            }
                        });
                        return;
                    }
                }
            }
            if (f_objPlotter.m_objIndicatorConfigListVector.size() >= Integer.MAX_VALUE) {
                JOptionPane.showMessageDialog(this, "Number of Price Indicators has exceed.");
                m_objIndicatorTypeComboBox.setSelectedItem("Indicators");
                return;
            }
            // Indicator classes are instantiated by name from this package
            GeneralConfigFrameInterface gcfi;
            if (m_objOverLayHash.containsKey(indicatorName)) {
                // Overlay classes need a constructor taking (TGraph, Integer). getClass() is
                // exactly TGraph because the class is final, and ((Integer) 0).getClass() is
                // Integer.class, so a constructor declared with a primitive int is not found.
                gcfi = (GeneralConfigFrameInterface) (Class.forName("Chart." + m_objOverLayHash.get(indicatorName)).getDeclaredConstructor(getClass(), ((Integer) 0).getClass()).newInstance(this, 0));
            } else {
                if (indicatorName.equalsIgnoreCase("PercentBollingerBandWidth")) {
                    gcfi = (GeneralConfigFrameInterface) (Class.forName("Chart.PercentBollingerBandWidth").getDeclaredConstructor(getClass(), ((Integer) 0).getClass()).newInstance(this, 0));
                } else if (indicatorName.equalsIgnoreCase("IntradayVWAP")) {
                    gcfi = (GeneralConfigFrameInterface) (Class.forName("Chart.IntradayVWAP").getDeclaredConstructor(getClass(), ((Integer) 0).getClass()).newInstance(this, 0));
                } else if (indicatorName.equalsIgnoreCase("ATRTrailingStop")) {
                    gcfi = (GeneralConfigFrameInterface) (Class.forName("Chart." + indicatorName).getDeclaredConstructor(getClass(), ((Integer) 0).getClass()).newInstance(this, 0));
                } else {
                    // Every other indicator needs a constructor taking only TGraph. indicatorName
                    // must be the bare class name, because a null or unknown name throws and ends
                    // up in the catch below.
                    gcfi = (GeneralConfigFrameInterface) (Class.forName("Chart." + indicatorName).getDeclaredConstructor(getClass()).newInstance(this));
                }
            }
            // The display table is built only on the first indicator. Later calls rebuild it only
            // when m_bAddTable is set.
            if (false == m_bCheckDisplayTable) {
                addTable();
                m_objDisplayTable.buildUI();
                m_bCheckDisplayTable = true;
            }
            if (true == m_bAddTable) {
                addTable();
            }
            int createdWindows = f_objPlotter.m_objIndicatorConfigListVector.size();
            int supportWindow = f_objPlotter.m_objSupportIndicatorsVector.size();
            int overlaySize = f_objPlotter.m_objSupportIndicatorsVector2.size();
            String gcfiName = gcfi.toString();
            Indicator indicator = null;
            // The loop stops at the first WilliamsFractals. If there is none, indicator is left as
            // the last element, or null for an empty list, and the instanceof test below rejects
            // it.
            for (int i = 0; i < f_objPlotter.m_objIndicatorConfigListVector.size(); i++) {
                indicator = f_objPlotter.m_objIndicatorConfigListVector.get(i);
                if (indicator instanceof WilliamsFractals) {
                    break;
                }
            }
            // A second Williams Fractals is not added; the existing config frame is shown instead.
            if (gcfiName.toString().equalsIgnoreCase("Williams Fractals")) {
                if (indicator instanceof WilliamsFractals) {
                    f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
                    return;
                }
            }
            // The new indicator is appended before the config list is cloned, so the snapshot in
            // gcfc already contains it.
            f_objPlotter.m_objIndicatorConfigListVector.addElement((Indicator) gcfi);
            String indicatorClassName = gcfi.getIndicatorClassName();
            GeneralConfigFrameClass gcfc = new GeneralConfigFrameClass();
            gcfc.m_objIndicator = gcfi;
            gcfc.m_objPlotter = f_objPlotter;
            Indicator m_objIndicatorObject = f_objPlotter.m_objIndicatorObject;
            gcfi.setGeneralConfigPanel(f_objPlotter);
            // This is a shallow snapshot. Later additions to the plotter's list do not appear in
            // gcfc.
            gcfc.m_objIndicatorConfigListVector = (Vector) f_objPlotter.m_objIndicatorConfigListVector.clone();
            // A horizontal line starts at the first value of the newest data row. This needs at
            // least one row, because lastElement() on an empty vector throws.
            if (gcfi instanceof HorizontalLine) {
                ((HorizontalLine) (gcfi)).setLastLTPTick(f_objPlotter.m_objDataVector.lastElement()[0]);
            }
            f_objPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorClassName, gcfc);
            if (m_objIndicatorObject instanceof LTPChart) {
                f_objPlotter.m_objGeneralizeConfigFrame.setTitle(getStringToCorrespondingKey("LTP"));
            }

            if (gcfi instanceof Indicator) {

                ((Indicator) gcfi).createSupportIndicators(f_objPlotter.m_objGeneralizeConfigFrame);

            }
            // Min and max are recomputed after the new indicator and its support indicators are in
            // place, and before the plotter restarts, so the new series is included in the scale.
            f_objPlotter.setNewPlotterMinMax();
            f_objPlotter.start(true);
            // PrimeNumberBand reassigns the Y axis from the plotter's global min and max with a
            // factor of 1.000f.
            if (gcfi instanceof PrimeNumberBand) {
                f_objPlotter.m_objYAxis.assignValues(f_objPlotter.m_nGlobalMin, f_objPlotter.m_nGlobalMax, f_objPlotter.m_nTypeOfGrid, 1.000f, f_objPlotter.m_nGlobalPX, f_objPlotter.m_nGlobalPY);
            }
            // These indicator types trigger a scroll value update once they are created.
            if (gcfi instanceof IchiMoku || gcfi instanceof Alligator || gcfi instanceof EconometricTool || gcfi instanceof MovingAverage || gcfi instanceof SuperTrend || gcfi instanceof MACD || gcfi instanceof RelativeStrengthIndex) {
                scroll_Value_Update(true);
            }

            // Every plotter's config frame is hidden first, so only the one for this plotter stays
            // visible. This one is restored from minimized before it is shown.
            for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame.setVisible(false);
            }
            f_objPlotter.m_objGeneralizeConfigFrame.m_objGeneralConfigPanel.setTextForInternationalization(this);
            f_objPlotter.m_objGeneralizeConfigFrame.setState(JFrame.NORMAL);
            f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
            // In back-test mode the config panel is forced to 500 by 300.
            if (m_bBackTestFlag == true) {
                f_objPlotter.m_objGeneralizeConfigFrame.getMainPanel().setSize(500, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error in Create Line Indiators " + e.getMessage());
        }
    }

    /**
     * Takes a study display name, maps it to a class name through m_objStudiesClassNameHash, and
     * picks a target plotter. A name missing from the hash maps to null, and the two-argument
     * overload then fails inside its catch.
     */
    public void createIndicator(String indicatorName) {
        // For chart type 10003 these studies are silently ignored. If a key is missing from the
        // hash, get returns null, and equalsIgnoreCase(null) is false, so that branch never
        // matches.
        if (m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
            if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("ATP"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("IntradayVWAP"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("EconometricTool"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("DailyPivotPoint"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("WeeklyPivotPoint"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("YearlyPivotPoint"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("VWAPCumulative"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("ChangeInOI"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("NetChangeInOI"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("VWAP"))) {
                return;
            } else if (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("ATPIndicator"))) {
                return;
            }
        }
        Plotter plotter = null;
        // The target is the first plotter whose maximize button check is false. If there is none,
        // the code falls back to the last plotter for Asian charts and the first plotter
        // otherwise.
        for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
            if (m_objNewPlotterVector.get(i).m_objMinMaxButtonpanel.getCheckMaximizeButtonClick() == false) {
                plotter = m_objNewPlotterVector.get(i);
                break;
            }
        }
        if (plotter != null) {
            // CorpEvent attaches only to an LTP chart.
            if (indicatorName.equalsIgnoreCase("CorpEvent")) {
                if (!(plotter.m_objIndicatorObject instanceof LTPChart)) {
                    JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) plotter.m_objIndicatorObject).getIndicatorClassName()));
                    return;
                }
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), plotter);
            } else if (indicatorName.equalsIgnoreCase("IchiMoku") || indicatorName.equalsIgnoreCase("PivotPoint") || indicatorName.equalsIgnoreCase("KeltnerChannel") || indicatorName.equalsIgnoreCase("ParabolicSAR") || indicatorName.equalsIgnoreCase("TimeSeriesForeCast") || indicatorName.equalsIgnoreCase("SuperTrend") || indicatorName.equalsIgnoreCase("PrimeNumberBand") || indicatorName.equalsIgnoreCase("VolumeOnPrice") || indicatorName.equalsIgnoreCase("PowerTrade") || indicatorName.equalsIgnoreCase("Swing") || indicatorName.equalsIgnoreCase("Alligator") || indicatorName.equalsIgnoreCase("GapUp") || indicatorName.equalsIgnoreCase("GapDown") || indicatorName.equalsIgnoreCase("DonChian") || indicatorName.equalsIgnoreCase("ChandelierExit") || indicatorName.equalsIgnoreCase("HullMovingAverage") || indicatorName.equalsIgnoreCase("Williams Fractals") || indicatorName.equalsIgnoreCase("CentralPivotRange") || indicatorName.equalsIgnoreCase("DailyPivotPoint") || indicatorName.equalsIgnoreCase("ATPIndicator") || indicatorName.equalsIgnoreCase("WeeklyPivotPoint") || indicatorName.equalsIgnoreCase("YearlyPivotPoint") || indicatorName.equalsIgnoreCase("MonthlyPivotPoint")) {
                if (indicatorName.equalsIgnoreCase("PowerTrade")) {
                    if (!(plotter.m_objIndicatorObject instanceof LTPChart)) {
                        JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) plotter.m_objIndicatorObject).getIndicatorClassName()));
                        return;
                    }
                }
                if (plotter.m_objIndicatorObject instanceof LTPChart || plotter.m_objIndicatorObject instanceof Price
                        || plotter.m_objIndicatorObject instanceof HeikenAshiChart) {
                    createIndicator(m_objStudiesClassNameHash.get(indicatorName), plotter);
                } else {
                    JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) plotter.m_objIndicatorObject).getIndicatorClassName()));
                    return;
                }
            } else {
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), plotter);
            }
        } else {
            // PowerTrade is built as three indicators in a fixed order: Up, the main one, then
            // Down. After each call, the last entry of the config list is taken as the indicator
            // just created. This holds only if each call appends exactly one entry.
            if ("PowerTrade".equalsIgnoreCase(indicatorName)) {
                if (m_bAsianChartFlag) {
                    // The same container is added to m_objIndicatorContainer after each of the
                    // three parts, so it appears there three times.
                    PowerTradeContainer container = new PowerTradeContainer();
                    createIndicator("PowerTradeUp", m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTrade", m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTradeDown", m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    return;
                } else {
                    PowerTradeContainer container = new PowerTradeContainer();
                    createIndicator("PowerTradeUp", m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTrade", m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTradeDown", m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    return;
                }
            } else if (m_bAsianChartFlag && ((indicatorName.toString().equalsIgnoreCase("Swing")) || (indicatorName.toString().equalsIgnoreCase("ZigZag")) || (indicatorName.toString().equalsIgnoreCase("IchiMoku")) || (indicatorName.toString().equalsIgnoreCase("VolumeOnPrice")) || (indicatorName.toString().equalsIgnoreCase("PivotPoint")) || (indicatorName.toString().equalsIgnoreCase("GapUp")) || (indicatorName.toString().equalsIgnoreCase("GapDown")) || (indicatorName.toString().equalsIgnoreCase("GapUp")) || (indicatorName.toString().equalsIgnoreCase("Williams Fractals")) || (indicatorName.toString().equalsIgnoreCase("CentralPivotRange")) || (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("IntradayVWAP"))) || (indicatorName.toString().equalsIgnoreCase("DailyPivotPoint")) || (indicatorName.toString().equalsIgnoreCase("WeeklyPivotPoint")) || (indicatorName.equalsIgnoreCase("YearlyPivotPoint")) || (indicatorName.toString().equalsIgnoreCase("VWAPCumulative")) || (indicatorName.toString().equalsIgnoreCase("ChangeInOI")) || (indicatorName.toString().equalsIgnoreCase("NetChangeInOI")) || (indicatorName.toString().equalsIgnoreCase("ATPIndicator")))) {
                // For Asian charts these studies are refused on the last plotter when it is a
                // RangeBar, PointAndFigure, Renko, ThreeLineBreak or Kagi chart.
                Plotter plotterPointer = m_objNewPlotterVector.lastElement();
                if ((plotterPointer.m_objIndicatorObject instanceof RangeBar) || (plotterPointer.m_objIndicatorObject instanceof PointAndFigure) || (plotterPointer.m_objIndicatorObject instanceof Renko) || (plotterPointer.m_objIndicatorObject instanceof ThreeLineBreak) || (plotterPointer.m_objIndicatorObject instanceof Kagi)) {
                    JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName.toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) plotterPointer.m_objIndicatorObject).getIndicatorClassName()));
                    return;
                }
            }
            // This fallback needs a non-empty m_objNewPlotterVector. Both lastElement() and
            // firstElement() throw on an empty vector, and this overload has no catch.
            if (m_bAsianChartFlag) {
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), m_objNewPlotterVector.lastElement());
            } else {
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), m_objNewPlotterVector.firstElement());
            }
        }
    }


	// Zooms the chart in or out when the mouse wheel is turned over a plot area
	class ZoomOnMouseWheelListener implements MouseWheelListener
	{
		@Override
		public void mouseWheelMoved(MouseWheelEvent objMouseWheelEvent)
		{
			try
			{
				// An empty data set returns here, before the data window update and the 10002
				// first-value refresh below.
				if(TGraph.this.m_objData.size() <= 0)
				{
					return;
				}
				// A positive rotation (wheel toward the user) zooms out, a negative one zooms in,
				// and zero does neither but still repaints.
				if(objMouseWheelEvent.getWheelRotation() > 0)
				{
					TGraph.this.zoomMinusEvent();
				}
				if(objMouseWheelEvent.getWheelRotation() < 0)
				{
					TGraph.this.zoomPlusEvent();
				}
				TGraph.this.m_objCXAxis.repaint();
				objMouseWheelEvent.consume();
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			// Runs even when zooming threw, so the data window follows whatever range was reached.
			TGraph.this.commonDataWindowMessage(false);
			// Only chart type 10002 refreshes the performance grid's first values after a zoom.
			if(TGraph.this.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				TGraph.this.setFirstValue();
			}
		}
	}
	
	/**
	 * Same as addPlotter but never sizes the new plotter or adds it to m_objCenterPanel. It only
	 * registers the plotter and recomputes every plotter's colours and coordinates.
	 */
	protected void addPlotterForJapanese(Indicator p_objIndicatorObject, float m_fPanelAlloted)
	{
		// restoreFromMaximize clears the maximized flag when more than one plotter exists. It is
		// forced back to true so the label panel is set after the coordinates are computed in the
		// loop below, and it is reset at the end.
		if(m_bCheckWhetherMaximized & !m_bAsianChartFlag) 
		{
			restoreFromMaximize();
			m_bCheckWhetherMaximized=true;
		}
		int i=0;
		Plotter m_objNewPlotter = null;
		m_objNewPlotter=new Plotter(this , p_objIndicatorObject,m_objNumberFormat);
		m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());		

		if(m_nStateCountOfMagnetButton==1){
			m_objNewPlotter.m_bMagnetActivated=true;
		} else {
			m_objNewPlotter.m_bMagnetActivated=false;
		}
		
		m_objNewPlotterVector.add(m_objNewPlotter);
		
		if(m_fPanelAlloted <= 0)
			m_objCenterPanel.validate();

		if(!m_bCheckWhetherMaximized)
			m_objNewPlotter.setLabelPanel();
		// Plotters and indicators are matched by index. m_objNewPlotterIndicatorVector must
		// already hold this indicator at the same position as the plotter, or elementAt throws.
		for(i=0;i<m_objNewPlotterVector.size();i++)
		{
			m_objNewPlotter =  m_objNewPlotterVector.elementAt(i);
			m_objNewPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
			m_objNewPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
			m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objNewPlotter.m_nCursorSetting=m_objChartSetting.m_nCounterForCursorSetting;
			m_objNewPlotter.m_objGridColor= m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
			m_objNewPlotter.m_bSetHorizontalGridLinesFlag=m_objChartSetting.m_bHorizontalGridLineFlag;//Setting Horizontal lines.
			m_objNewPlotter.m_bSetVerticalGridLinesFlag=m_objChartSetting.m_bVerticalGridLineFlag;//Setting vertical lines

			p_objIndicatorObject = m_objNewPlotterIndicatorVector.elementAt(i);
			//This method will compute all the CP co-ordinates
			m_objNewPlotter.m_nStartIndex=m_nStartIndex;
			m_objNewPlotter.m_nEndIndex=m_nEndIndex;
			
			m_objNewPlotter.getDataToPlot(p_objIndicatorObject.computeCoordinates(m_objData,
					m_objNewPlotter.m_objChartPlotArea.getWidth(),
					m_objNewPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),
					p_objIndicatorObject.getPeriod(),
					m_objNewPlotter.m_nPx,
					m_objNewPlotter.m_nPy));

			if(m_bCheckWhetherMaximized)
				m_objNewPlotter.setLabelPanel();
			
			// Each call adds a fresh x axis adapter and key adapter to every existing plotter
			// again, so older plotters gather one more set of listeners per added plotter.
			XAxisMouseInputAdapter m_objCXAxisMouseInputAdapter = new XAxisMouseInputAdapter();
			m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
			m_objNewPlotter.setCXAxis(m_objCXAxis);
			if(m_fPanelAlloted <= 0)
				m_objCenterPanel.validate();
		}
		m_bCheckWhetherMaximized=false;
	}
	
	protected void addPlotter(Indicator p_objIndicatorObject, float m_fPanelAlloted)
	{
		if(m_bCheckWhetherMaximized & !m_bAsianChartFlag) 
		{
			restoreFromMaximize();
			m_bCheckWhetherMaximized=true;
		}
		int i=0;
		float m_nPanelHeight=0;
		Plotter m_objNewPlotter = null;
		m_objNewPlotter=new Plotter(this , p_objIndicatorObject,m_objNumberFormat);
		m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
		m_objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());		

		if(m_nStateCountOfMagnetButton==1){
			m_objNewPlotter.m_bMagnetActivated=true;
		} else {
			m_objNewPlotter.m_bMagnetActivated=false;
		}

		// With no share given, each existing plotter shrinks to 80% of its current height and the
		// new one gets the height left over. For example, on a 500 px panel with one 500 px
		// plotter, the old one becomes 400 and the new one 100.
		if(m_fPanelAlloted <= 0){
		 m_nPanelHeight = m_objCenterPanel.getHeight();
		 float fReducedHeight = 0;
		for(i=0;i<m_objNewPlotterVector.size();i++){
			Plotter m_objOldPlotter = m_objNewPlotterVector.elementAt(i);
			fReducedHeight = m_objOldPlotter.getHeight() - m_objOldPlotter.getHeight() * 20 / 100;
			m_objOldPlotter.setPreferredSize(new Dimension(
						Math.round(m_objCenterPanel.getWidth()), Math.round(fReducedHeight)));
			m_nPanelHeight -= m_objOldPlotter.getPreferredSize().getHeight();
		}
		} else {
			// A positive share is a percentage of the centre panel height, e.g. 30 on 500 px gives
			// 150.
			m_nPanelHeight = m_objCenterPanel.getHeight() * (m_fPanelAlloted/100);
		}
		
		// Never lets the preferred height fall below 1, even when the old plotters already use the
		// whole panel.
		if(m_nPanelHeight > 0){
			m_objNewPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),Math.round(m_nPanelHeight)));
		} else
			m_objNewPlotter.setPreferredSize(new Dimension(Math.round(m_objCenterPanel.getWidth()),1));

		m_objNewPlotterVector.add(m_objNewPlotter);
		m_objCenterPanel.add(m_objNewPlotter);
		
		if(m_fPanelAlloted <= 0)
			m_objCenterPanel.validate();
		if(!m_bCheckWhetherMaximized)
			m_objNewPlotter.setLabelPanel();
		
		for(i=0;i<m_objNewPlotterVector.size();i++)
		{
			m_objNewPlotter =  m_objNewPlotterVector.elementAt(i);
			m_objNewPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
			m_objNewPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
			m_objNewPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
			m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
			m_objNewPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
			m_objNewPlotter.m_nCursorSetting=m_objChartSetting.m_nCounterForCursorSetting;
			m_objNewPlotter.m_objGridColor= m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
			m_objNewPlotter.m_bSetHorizontalGridLinesFlag=m_objChartSetting.m_bHorizontalGridLineFlag;//Setting Horizontal lines.
			m_objNewPlotter.m_bSetVerticalGridLinesFlag=m_objChartSetting.m_bVerticalGridLineFlag;//Setting vertical lines

			p_objIndicatorObject = m_objNewPlotterIndicatorVector.elementAt(i);
			//This method will compute all the CP co-ordinates
			m_objNewPlotter.m_nStartIndex=m_nStartIndex;
			m_objNewPlotter.m_nEndIndex=m_nEndIndex;
			
			// Records the offset of the last RSI, MACD or Schaff plotter seen, so a later plotter
			// of the same type overwrites an earlier one's value.
			if(m_objNewPlotter.m_objIndicatorObject instanceof RelativeStrengthIndex){
				m_nOffsetPeriodRSI = m_objNewPlotter.getPlotterOffset();
			} else if(m_objNewPlotter.m_objIndicatorObject instanceof MACD){
				m_nOffsetPeriodMACD = m_objNewPlotter.getPlotterOffset();
			} else if(m_objNewPlotter.m_objIndicatorObject instanceof SchaffTrendCycle){
				m_nOffsetPeriodSchaffTrendCycle = m_objNewPlotter.getPlotterOffset(); 
			}
						
			m_objNewPlotter.getDataToPlot(p_objIndicatorObject.computeCoordinates(m_objData,
					m_objNewPlotter.m_objChartPlotArea.getWidth(),
					m_objNewPlotter.m_objChartPlotArea.getHeight(),0,m_objData.size(),
					p_objIndicatorObject.getPeriod(),
					m_objNewPlotter.m_nPx,
					m_objNewPlotter.m_nPy));

			if(m_bCheckWhetherMaximized)
				m_objNewPlotter.setLabelPanel();
			
			XAxisMouseInputAdapter m_objCXAxisMouseInputAdapter = new XAxisMouseInputAdapter();
			m_objNewPlotter.m_objChartPlotArea.addMouseListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objCXAxisMouseInputAdapter);
			m_objNewPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
			m_objNewPlotter.setCXAxis(m_objCXAxis);
			if(m_fPanelAlloted <= 0)
				m_objCenterPanel.validate();
		}
		m_bCheckWhetherMaximized=false;
	}

	protected Vector<Tick> getDataTickVector()
	{
		return m_objData;
	}

	protected void deleteSelectedPlotter(Plotter p_objPlotter){
		
		if(p_objPlotter.m_objIndicatorObject instanceof CustomFormula ){
			m_objCustomFormulaUI.deleteCustom(p_objPlotter);
		}

		int m_nIndexOfSelectedPlotter;
		if(m_objNewPlotterVector.size()>0)
		{
			m_nIndexOfSelectedPlotter = m_objNewPlotterVector.indexOf(p_objPlotter);
			// Index 0 and plotters not in the list are never removed, so the first plotter always
			// stays. The custom formula cleanup above has still run for them, and the cleanup
			// below still runs as well.
			if(m_nIndexOfSelectedPlotter <= 0)
				return;
			if(p_objPlotter.m_objIndicatorObject instanceof EquityCurve){
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
			}
			m_objCenterPanel.remove(p_objPlotter);
			m_objNewPlotterVector.remove(p_objPlotter);
			// Removed by index, taken before the plotter was removed, so both vectors stay
			// aligned.
			m_objNewPlotterIndicatorVector.remove(m_nIndexOfSelectedPlotter);
			setOffset(0);
			m_objCenterPanel.validate();
		}
		m_objDisplayTable.removeAllRows();
		restoreFromMaximize();
		p_objPlotter.m_objGeneralizeConfigFrame.setVisible(false);//to remove the configuration frame
		p_objPlotter.m_objMinMaxButtonpanel.removeAll();
		p_objPlotter.removeAll();		
		// Once only one plotter is left, its button panel is reduced to the settings button alone.
		if(m_objNewPlotterVector.size() == 1){
			p_objPlotter = m_objNewPlotterVector.elementAt(0);
			p_objPlotter.m_objMinMaxButtonpanel.removeAll();
			p_objPlotter.m_objMinMaxButtonpanel.add(p_objPlotter.m_objMinMaxButtonpanel.m_objSettingsButton);
			
			p_objPlotter.validate();
			p_objPlotter.m_objMinMaxButtonpanel.validate();
		}
		disposeProbackTestCreattion();
	}

	/**
	 * Shows only the given plotter in the centre panel. The others stay in m_objNewPlotterVector
	 * for restoreFromMaximize. A plotter not in the vector gives index -1, and the exception is
	 * only printed.
	 */
	protected void maximizeSelectedPlotter(Plotter p_objPlotter){
		try
		{
			int m_nindex;
			if(m_objNewPlotterVector.size()>0)
			{
				m_objMaximizePlotter = p_objPlotter;
				m_objCenterPanel.removeAll();
				m_objCenterPanel.add(p_objPlotter);
				m_bCheckWhetherMaximized=true;
				m_objCenterPanel.validate();
			}
			if(m_objNewPlotterIndicatorVector.size()>0)
			{
				m_nindex=m_objNewPlotterVector.indexOf(p_objPlotter);
				Plotter m_objNewPlotter =m_objNewPlotterVector.elementAt(m_nindex);
				Indicator m_objIndicator = m_objNewPlotterIndicatorVector.elementAt(m_nindex);
				m_objNewPlotter.getDataToPlot(m_objIndicator.getNewPlotterIndicatorVector());
				
				m_objNewPlotter.start(true);
			}
		}catch(Exception e)
		{
			System.out.println("Maximize Selected Plotter Failed...");
			e.printStackTrace();
		}		
	}

	/**
	 * Adds every plotter back in vector order and reloads each from its indicator by matching
	 * index. A single plotter leaves the flag set to true, so addPlotter still sets the label
	 * panel late.
	 */
	protected void restoreFromMaximize()
	{
		Plotter m_objRestorePlotter ;
		Indicator m_objTempIndicator;
		if(m_objNewPlotterVector.size()>0)
		{
			m_objCenterPanel.removeAll();
			for(int i=0;i<m_objNewPlotterVector.size();i++)
			{
				m_objRestorePlotter=m_objNewPlotterVector.elementAt(i);
				m_objCenterPanel.add(m_objRestorePlotter);
			}
			if(m_objNewPlotterVector.size() == 1){
				m_bCheckWhetherMaximized=true;
			} else {
				m_bCheckWhetherMaximized=false;
			}
			m_objCenterPanel.validate();
		}
		if(m_objNewPlotterIndicatorVector.size()>0)
		{
			for(int i=0;i<m_objNewPlotterVector.size();i++)
			{
				m_objRestorePlotter=m_objNewPlotterVector.elementAt(i);
				m_objTempIndicator=m_objNewPlotterIndicatorVector.elementAt(i);
				m_objRestorePlotter.getDataToPlot(m_objTempIndicator.getNewPlotterIndicatorVector());
				m_objRestorePlotter.setCheckRepaint(1);
			}
		}
		m_objCenterPanel.repaint();
	}

	protected void addTable()
	{
		m_bAddTable=false;
	}

	/**
	 * Builds the x axis label for one tick. With no chart type set it returns "". The "&" in
	 * several results is kept as a marker inside the label string. Outside real time mode only
	 * m_strmonth is returned. In real time mode the weekly and daily parts are joined, unless
	 * p_nPeriodType is 1, in which case m_strmonth is returned too.
	 */
	protected String timeInMills(long p_nMills,boolean p_bWhetherDailyOrWeekly,short p_nPeriodicity, int x, short p_nPeriodType) {

		String m_strReturnTypeDaily="";
		String m_strReturnTypeWeekly="";
		String m_strmonth="";
		try
		{
			DateTime m_objCureentTime = new DateTime();
			m_objCureentTime.setDateTime(p_nMills);
			String[] m_strmonthName={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

			String m_strHours = String.valueOf(m_objCureentTime.getHours());
			String m_strMinutes = String.valueOf(m_objCureentTime.getMinutes());
			String m_strSeconds = String.valueOf(m_objCureentTime.getSeconds());

			if(m_objCureentTime.getHours()<10)
			{
				m_strHours = "0"+String.valueOf(m_objCureentTime.getHours());
			}
			if(m_objCureentTime.getMinutes()<10)
			{
				m_strMinutes = "0"+String.valueOf(m_objCureentTime.getMinutes());
			}
			if(m_objCureentTime.getSeconds()<10)
			{
				m_strSeconds = "0"+String.valueOf(m_objCureentTime.getSeconds());
			}

			String m_strReturnTime="";
			// Checked only after the time fields are formatted, so a null chart type still formats
			// the time before returning "".
			if(m_objChartTypes==null)
				return "";
			
			if(m_objChartTypes.m_nChartType == ChartConstants.MINUTE_CHART)
				m_strReturnTime = m_strHours+":"+m_strMinutes;

			if(m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART)
				m_strReturnTime = m_strHours+":"+m_strMinutes+":"+m_strSeconds;

			if(m_objChartTypes.m_nChartType == ChartConstants.XSECONDS_CHART)
				m_strReturnTime = m_strHours+":"+m_strMinutes+":"+m_strSeconds;

			// This branch fills all three parts, so in real time mode the result is date plus
			// time, e.g. "5 Mar09:30:07".
			if(p_bWhetherDailyOrWeekly)
			{
				m_strmonth = m_objCureentTime.getDate()+" "+m_strmonthName[m_objCureentTime.getMonth()]+m_objCureentTime.getYear();
				m_strReturnTypeWeekly = m_objCureentTime.getDate()+" "+m_strmonthName[m_objCureentTime.getMonth()];
				m_strReturnTypeDaily = m_strHours+":"+m_strMinutes+":"+m_strSeconds;
			}
			else if(m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART)
				m_strmonth = m_objCureentTime.getYear()+"&"+" ";
			else if(m_bRealTime && p_nPeriodType == 1 || m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART || m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART
					|| m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART || m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART
					|| m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART) {
				// m_objDateTime keeps the previous tick's time between calls. When x is 0 and the
				// month matches the previous call, the label shows the day number instead of the
				// month name. This depends on ticks being formatted in order, since the value is
				// updated after the comparison.
				if(p_nPeriodicity == 0){
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();	
					if(x==0 && m_objChartTypes.m_nChartType != ChartConstants.HALFYEARLY_CHART && m_objChartTypes.m_nChartType != ChartConstants.QUARTERLY_CHART
							&& m_objChartTypes.m_nChartType != ChartConstants.MONTHLY_CHART && m_objDateTime.getMonth() == m_objCureentTime.getMonth())
						m_strmonth = m_objCureentTime.m_nDate +"&"+m_objCureentTime.getYear();
					m_objDateTime.setDateTime(p_nMills);
				}
				else if(p_nPeriodicity >= 3 && p_nPeriodicity < 5)
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();
				else if(p_nPeriodicity == 1)
					m_strmonth = m_strmonthName[m_objCureentTime.m_nMonth]+"&"+m_objCureentTime.getYear();
				else if(p_nPeriodicity >= 5)
					m_strmonth = m_objCureentTime.getYear()+"";
				else
					m_strmonth = m_objCureentTime.m_nDate+""+"&"+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
			} else {
				// For chart type 0 the else branch below overwrites this value with the same
				// result unless periodicity is 3 to 5.
				if(m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART){
					m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				}
				if(m_objChartTypes.m_nChartType == ChartConstants.XSECONDS_CHART) {
					m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				} else {
					if(p_nPeriodicity == 3 || p_nPeriodicity == 4 || p_nPeriodicity == 5)
						m_strReturnTypeWeekly =m_objCureentTime.m_nDate+"&"+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
					else
						m_strReturnTypeWeekly = m_strReturnTime+"&"+m_objCureentTime.m_nDate+" "+m_strmonthName[m_objCureentTime.m_nMonth]+" "+m_objCureentTime.getYear();
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		String m_strReturnType = m_strReturnTypeWeekly+m_strReturnTypeDaily;
		if(m_bRealTime && p_nPeriodType == 1)
			m_strReturnType = m_strmonth;
		if(m_bRealTime)
			return m_strReturnType;
		return m_strmonth;
	}

	/**
	 * setChartWidth()<br>
	 * set the chart's width 
	 */
	private void setChartWidth(int p_nChartWidth){
		m_nChartWidth = p_nChartWidth;
	}

	/**
	 * getChartWidth()<br>
	 * return the chart's width 
	 */
	protected int getChartWidth(){
		return m_nChartWidth;
	}
	
	protected void tableDispose()
	{

	}

	protected void disposeProbackTestCreattion(){
		if(m_objProBacktestCreation != null && m_objProBacktestCreation.isVisible()){
			m_objProBacktestCreation.setVisible(false);
		}
	}

	/**
	 * Parses the decimal digits of p_nMills as yyyyMMddHHmmss, so 20240305093007 becomes 9:30:07
	 * on 5 Mar 2024. The value is a packed timestamp, not milliseconds. Fewer than 13 digits
	 * throws in substring, the exception is only printed, and every returned string is then empty.
	 */
	String timeInMillsForExcelSheet(long p_nMills,
			boolean p_bWhetherDailyOrWeekly) {
		Calendar cal=Calendar.getInstance();
		cal.clear();
		String m_strHour="";
		String m_strMinute="";
		String m_strSecond="";
		String m_strYear="",m_strDate="",m_strmonth="";
		String m_strReturnTypeWeekly="";
		String m_strReturnTimeDaily="";
		String m_strReturnDate="";
		try
		{
			// the value is read as yyyyMMddHHmmss digits
			String m_strQuote = String.valueOf(p_nMills).trim();
			// The month is stored one-based in the digits but Calendar months are zero-based,
			// hence the -1. The last field takes substring(12) to the end, so extra trailing
			// digits all land in the seconds field.
			cal.set(Integer.parseInt(m_strQuote.substring(0, 4)),Integer.parseInt(m_strQuote.substring(4,6))-1,Integer.parseInt(m_strQuote.substring(6,8)),Integer.parseInt(m_strQuote.substring(8,10)),Integer.parseInt(m_strQuote.substring(10,12)),Integer.parseInt(m_strQuote.substring(12)));

			m_strHour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
			m_strMinute = String.valueOf(cal.get(Calendar.MINUTE));
			m_strSecond= String.valueOf(cal.get(Calendar.SECOND));
			String[] m_strmonthName={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
			m_strYear = String.valueOf(cal.get(Calendar.YEAR));
			m_strDate = String.valueOf(cal.get(Calendar.DATE));
			m_strmonth = String.valueOf(m_strmonthName[cal.get(Calendar.MONTH)]);
			if(cal.get(Calendar.HOUR_OF_DAY)<10)
				m_strHour = "0"+String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
			if(cal.get(Calendar.MINUTE)<10)
				m_strMinute = "0"+String.valueOf(cal.get(Calendar.MINUTE));
			if(cal.get(Calendar.SECOND)<10)
				m_strSecond= "0"+String.valueOf(cal.get(Calendar.SECOND));
			
			m_strReturnTypeWeekly = m_strHour+":"+m_strMinute+":"+m_strSecond;
			m_strReturnTimeDaily =m_strDate+" "+m_strmonth+" "+m_strYear;
			// Unlike m_strReturnTimeDaily there is no space between month and year here, e.g. "5
			// Mar2024".
			m_strReturnDate = m_strDate+" "+m_strmonth+m_strYear;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// In real time mode the daily flag selects the spaced date and otherwise the clock time.
		// Outside real time mode it selects the unspaced date and otherwise the clock time.
		if(m_bRealTime){
			if(p_bWhetherDailyOrWeekly)
				return m_strReturnTimeDaily;
			else
				return m_strReturnTypeWeekly;
		}else{
			if(p_bWhetherDailyOrWeekly)
				return m_strReturnDate;
			else
				return m_strReturnTypeWeekly;
		}
	}

	
	
	/*--------------------------------------------------------------------------------------
	' Function   : getFirstDateForXAxis
	' Input(s)    : nStart, nEnd, vPoint, nOffSet, nPixelsPerTick, nIntervalType
	' Output(s)   : "ticksToFirstChange#maxLabelWidth#ticksToJump"
	' Description : Works out where the first date change falls on the XAxis and how wide the labels are.
	---------------------------------------------------------------------------------------*/

	private String getFirstDateForXAxis(int nStart, int nEnd, Vector vPoint, int nOffSet, float nPixelsPerTick,
			short nIntervalType) {
		/*Declarations*/

		long lnDateTime =0;
		
		
		// The start tick is read only when the vector holds at least nEnd points. Otherwise
		// lnDateTime stays 0 and the label is built from that value.
		if (vPoint.size() >= nEnd)
		{
			if((nStart+nOffSet) < nEnd)
			lnDateTime = ((Tick) vPoint.elementAt(nStart + nOffSet)).m_nDateTime;
			else
			lnDateTime = ((Tick) vPoint.elementAt(nEnd)).m_nDateTime;
		}
		

		short nFormat = getXAxisFormat(nStart, nEnd, vPoint, nOffSet, nPixelsPerTick);

		
		DateTime dtDT = new DateTime();
		dtDT.setDateTime(lnDateTime);
		m_objDateTime.setDateTime(lnDateTime);
		String strDate = timeInMills(lnDateTime, false, nFormat, 0, nIntervalType);

		FontMetrics fm = new FontMetrics(m_objCXAxis.m_objFont) {
		};
		
		Rectangle2D rstrBounds;
		
		// Only the text before the first "&" is measured, so any second part of the label does not
		// widen the slot.
		rstrBounds = fm.getStringBounds(strDate.split("&")[0], null);
				
		
		// Labels are sized at three times the first label's width, or twice it in real time. The
		// result is then held between 80 and 150 pixels.
		int nMaxLableWidth = (int)rstrBounds.getWidth()*3;

		
	
		if(m_bRealTime)
			nMaxLableWidth = (int)rstrBounds.getWidth()*2;
		
		if(nMaxLableWidth > 150 )
			nMaxLableWidth = 150;
		if(nMaxLableWidth < 80 )
			nMaxLableWidth = 80;
		
		// Ticks that one label needs: visible tick count per pixel times label width plus a 10
		// pixel gap, rounded up. With 400 ticks over 800 pixels and 100 pixel labels, that gives
		// ceil(0.5 * 110) = 55.
		int nNoOfTicksToJump = (int) Math.ceil(((float) (nEnd - nStart)/ (float) (getChartWidth())) * (nMaxLableWidth+10));
	
		int nSkipTick = 0;
		int nTempSkipTick = nSkipTick;
		String strTemp="";
	
		// Without a date change, the first label falls one slot in. When a single slot spans every
		// tick, it falls at tick 0.
		if (nNoOfTicksToJump < nEnd)
			strTemp = (nNoOfTicksToJump - 1) + "";
		else
			strTemp = 0 + "";
		
		int nDate = 0;
		if(m_bRealTime)
			nDate = dtDT.getDate();
		else
			nDate = dtDT.getMonth();
		
		if (nNoOfTicksToJump <= nEnd)
		{
			nTempSkipTick = nStart;
			int nLoopEndPoint = nEnd;
			// The scan is limited to one slot when two slots fit in the range, and never goes past
			// 10 ticks. Once capped at 10, the cap itself becomes the default result.
			if (2 * nNoOfTicksToJump < nEnd)
				nLoopEndPoint = nNoOfTicksToJump;
			
			if (nLoopEndPoint > 10)
			{
				nLoopEndPoint = 10;
				strTemp = nLoopEndPoint + "";
			}
			
			DateTime dtDTTemp = new DateTime();
			for (int nIndex = nStart; nIndex < nStart + nLoopEndPoint; nIndex++)
			{
				if (nStart + nLoopEndPoint <= nEnd)
				{
				lnDateTime = ((Tick) vPoint.elementAt(nIndex)).m_nDateTime;
				dtDTTemp.setDateTime(lnDateTime);
				m_objDateTime.setDateTime(lnDateTime);
				if(m_bRealTime)
				{
					// At the start tick nDate is reset to that tick's day, so the baseline always
					// comes from nStart and not from nStart + nOffSet.
					if(nDate != dtDTTemp.getDate() && nIndex == nStart )
						nDate = dtDTTemp.getDate() ;
					
					// In real time a range of fewer than 5 ticks stops at the first tick, which
					// gives 0.
					if((nDate != dtDTTemp.getDate() && nIndex != nStart) || (nEnd-nStart)<5)
					{
						strTemp = (nIndex - nStart) + "";
						break;
					}
				}
				else
				{
					if(nDate != dtDTTemp.getMonth() && nIndex == nStart )
						nDate = dtDTTemp.getMonth() ;
					
					if(nDate != dtDTTemp.getMonth() && nIndex != nStart )
					{
						strTemp = (nIndex - nStart) + "";
						break;
					}
				}
				}
			}
		}
		return strTemp + "#" + nMaxLableWidth + "#" + nNoOfTicksToJump;
	}

	/**
	 * Picks the label format from the years spanned by nStart..nEnd-1 and from how many ticks
	 * share each pixel. Wider spans and denser ticks move to higher codes.
	 */
	private short getXAxisFormat(int nStart, int nEnd, Vector vPoint, int nOffSet, float nPixelsPerTick)
	{
        short nIntervalType = 0;
		long lnStartDateTime =0, lnEndDateTime=0;
		if(nStart<nEnd)
		{
			lnStartDateTime = ((Tick)vPoint.elementAt(nStart)).m_nDateTime;
		}

		DateTime dtDT = new DateTime();
		dtDT.setDateTime(lnStartDateTime);
		
		if(nEnd-1 < 0)
			return 0;

		// Falls back to the last point when the vector is shorter than nEnd.
		lnEndDateTime = ((Tick)vPoint.elementAt(vPoint.size()-1)).m_nDateTime;
		if(vPoint.size()>=nEnd)
			lnEndDateTime = ((Tick)vPoint.elementAt(nEnd-1)).m_nDateTime;
		
		
		DateTime dtDTEnd = new DateTime();
		dtDTEnd.setDateTime(lnEndDateTime);
		
		int nDiffYears = dtDTEnd.getYear() - dtDT.getYear();
		
		 // When the range stays within one year but the month changes, the code stays at 0.
		 if( dtDT.getYear()==dtDTEnd.getYear() && getChartWidth()>=(nEnd-nStart))
		 {
			 if((dtDTEnd.getMonth()-dtDT.getMonth())==0)
				 nIntervalType = 2;
		 }
		 else if( nDiffYears<=1 && getChartWidth()>=(nEnd-nStart))
				 nIntervalType = 0;
		 else if( nDiffYears<=2 && getChartWidth()>=(nEnd-nStart))
			nIntervalType = 1;
		 else if( nDiffYears<=3 && getChartWidth()*2>=(nEnd-nStart))
			nIntervalType = 3;
		 else if( nDiffYears<=4 && getChartWidth()*3>=(nEnd-nStart))
			nIntervalType = 4;
		 else if( nDiffYears<=6 && getChartWidth()*4>=(nEnd-nStart))
			nIntervalType = 5;
		 else if( nDiffYears<=10 )
			nIntervalType = 6;
		 else if( nDiffYears<=50 )
			nIntervalType = 7;
		 else
			nIntervalType = 0;
	
		return nIntervalType;
	}

	/**
	 * Intraday variant. Both endpoints are shifted by getTimeModifiedWithOffset before comparing,
	 * and chart types 0 and 10 always give 0.
	 */
	private short getXAxisFormatIntraday(int nStart, int nEnd,
			Vector vPoint, int nOffSet, float nPixelsPerTick)
	{
        short nIntervalType = 0;
		long lnStartDateTime =0, lnEndDateTime=0;
		
		if(nEnd-1 < 0)
			return 0;
		if(nStart+nOffSet < nEnd)
			lnStartDateTime = ((Tick)vPoint.elementAt(nStart)).m_nDateTime;
		
		DateTime dtDT = new DateTime();
		dtDT.setDateTime(getTimeModifiedWithOffset(lnStartDateTime));
		
		lnEndDateTime = ((Tick)vPoint.elementAt(nEnd-1)).m_nDateTime;
		
		DateTime dtDTEnd = new DateTime();
		dtDTEnd.setDateTime(getTimeModifiedWithOffset(lnEndDateTime));
		
		if(m_objChartTypes.m_nChartType != ChartConstants.TICK_CHART && m_objChartTypes.m_nChartType != ChartConstants.XSECONDS_CHART)
		{
			if((dtDTEnd.getYear()-dtDT.getYear())>=2 )
				nIntervalType = 1;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth()&& (dtDTEnd.getDate()-dtDT.getDate())<=7 && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDT.getDate()-dtDTEnd.getDate())>=23))
				nIntervalType = 2;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth()&& (dtDTEnd.getDate()-dtDT.getDate())>=15 && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDTEnd.getDate()+30-dtDT.getDate())>=15))
				nIntervalType = 5;
			else if( (dtDTEnd.getMonth()==dtDT.getMonth() && (dtDTEnd.getYear()==dtDT.getYear()))
					||(((dtDTEnd.getMonth()-dtDT.getMonth()==1) || (dtDT.getMonth()-dtDTEnd.getMonth()==11)) && (dtDTEnd.getDate()+30-dtDT.getDate())<15))
				nIntervalType = 3;
			else if( ((dtDTEnd.getMonth() - dtDT.getMonth())<5 && dtDTEnd.getYear()==dtDT.getYear())
					||  ((dtDT.getMonth() - dtDTEnd.getMonth())>=7&& (dtDTEnd.getYear()-dtDT.getYear())==1))
				nIntervalType = 4;
			else
				nIntervalType = 1;
		}
		return nIntervalType;
	}

	


	//
	// get upper information about xAxis
	// returns the labels with their positions, then "#" and the vertical lines;
	// the year (lower) labels are collected in m_strXAxisLowerData
	//
	private String getXAxisUpperDataAndPosition(int start, int end, Vector vctTicks, 
			float distBtnTwoPoints, short chartType, int offSet, int defOffSet, short nFormat) {
		
		// For the two-tick case of chart type 5, the first label is placed on the first tick, not
		// one tick in.
		if(start == 0 && end == 2 && defOffSet == 1 && m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART){
			defOffSet = 0;
		}
		int XAxisWidthAth = 0;
		m_strXAxisLowerData = new StringBuilder("");
		StringBuilder strXAxisData 	= new StringBuilder("");
		long lYYStartTime = ((Tick)vctTicks.elementAt(start)).m_nDateTime;
		DateTime dtDateTimePreviousForQuarter = new DateTime();
		dtDateTimePreviousForQuarter.setDateTime(lYYStartTime);
		DateTime dtDateTimePrevious = new DateTime();
		dtDateTimePrevious.setDateTime(lYYStartTime);
		GregorianCalendar cal = new GregorianCalendar();
		float nXAxisUDPoint = 0.0f;
		float dXX = 0.0f;
		int dYY = 0;
		String strTemp = "";						//temporary string...
		String []strMonthArray = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug",
				"Sep","Oct","Nov","Dec"};
		int nWeek = 1;
		StringBuilder strVerticalLines = new StringBuilder("");
		int max = 0, min = 0;
		int t = 0, quot = 0, lineStep = 0, remTemp = 0;
		int monthIndex = 1;
		int tickOffset = defOffSet;
		int lineGap = offSet;
		int monthGap = 0;
		Vector vctMonthLengths = new Vector<>();
		if(start < end){
			DateTime dt = new DateTime();
			if(chartType == 0){
				//
				// collect the number of ticks between month changes
				//
				int lastIndex = start;
				// A segment is closed at each month change and at the last tick, so the first and
				// last counts may be partial months.
				for(int i=start;i<end;i++){
					long lTickTime = ((Tick)vctTicks.elementAt(i)).m_nDateTime;
					dt.setDateTime(lTickTime); 
					if((dt.getMonth() != dtDateTimePrevious.getMonth()) || (i==end-1)){
						dtDateTimePrevious.setDateTime(lTickTime);
						vctMonthLengths.add(Integer.valueOf(i-lastIndex));
						lastIndex = i;
					}
				}
				// With a single segment, max stays 0, monthGap becomes 0, and the lineGap
				// computation below is skipped.
				if(vctMonthLengths.size() > 1){
					max = (Integer)vctMonthLengths.elementAt(0);
					min = (Integer)vctMonthLengths.elementAt(0);
				}
				for(int g =1;g<vctMonthLengths.size();g++){
					if(((Integer)vctMonthLengths.elementAt(g)).intValue() < min){
						min = (Integer)vctMonthLengths.elementAt(g);
					}
					if(((Integer)vctMonthLengths.elementAt(g)).intValue() > max){
						max = (Integer)vctMonthLengths.elementAt(g);
					}
				}
				// Ceiling of the longest month over offSet. Example: max 22 ticks with offSet 5
				// gives monthGap 5. If offSet is 0, the float division gives infinity and the cast
				// gives Integer.MAX_VALUE, so lineGap below becomes 0.
				monthGap = (int)Math.ceil((float)max/offSet);
				dtDateTimePrevious.setDateTime(((Tick)vctTicks.elementAt(start)).m_nDateTime);
			}
			if((vctMonthLengths.size() != 0) && (monthGap != 0)){
				// Average ticks per month divided by monthGap. Example: 66 ticks over 3 months
				// with monthGap 5 gives (66/3)/5 = 4. Integer division can make this 0, and the
				// checks below guard the modulo against that.
				lineGap = ((end - start)/vctMonthLengths.size())/monthGap;
				if(((Integer)vctMonthLengths.elementAt(0)).intValue() > lineGap){
					if(lineGap != 0){
						t = ((Integer)vctMonthLengths.elementAt(0)).intValue() % lineGap;
						if(t != 0){
							//If the first point is not at zeroth position, put offset as the rem numbers
							tickOffset = t;
							t=0;
						}
						if(t==0 && ((Integer)vctMonthLengths.elementAt(0)).intValue()/lineGap > 1){//If quotent is>1 then put offset as the number of ticks
							tickOffset = lineGap;
						}
					}
				}else{
					tickOffset = lineGap;
				}
				// Fewer than 12 ticks: every tick gets a line and labelling starts at the first
				// tick.
				if((end - start) < 12){
					lineGap = 1;
					tickOffset = 0;
				}
				// start + tickOffset must be below end, or elementAt throws.
				long lTickTime = ((Tick)vctTicks.elementAt(start+tickOffset)).m_nDateTime;
				m_objDateTime.setDateTime(lTickTime); 
			}
			for(int i=start;i<end;i++){
				long lTickTime = ((Tick)vctTicks.elementAt(i)).m_nDateTime;
				dt.setDateTime(lTickTime); 
				// Records the just-finished year at the x of the first tick of the new year. The
				// label names the year being left.
				if((dtDateTimePreviousForQuarter.getYear() != dt.getYear()) && i<=end-1){
					m_strXAxisLowerData.append(dtDateTimePreviousForQuarter.getYear());
					nXAxisUDPoint = distBtnTwoPoints*(i-start);
					m_strXAxisLowerData.append("|" + String.valueOf(nXAxisUDPoint) + "~");
				}
				// The last tick always closes the lower data with its year (or month and year for
				// chartType 2) at the right edge, end - start steps in.
				if(i==end-1){
					if(chartType != 2){
						m_strXAxisLowerData.append(dt.getYear());
					}else{
						m_strXAxisLowerData.append(strMonthArray[dt.getMonth()] + " " + dt.getYear());
					}
					nXAxisUDPoint = distBtnTwoPoints*(end-start);	// get the distance for x axis...							
					m_strXAxisLowerData.append("|" + String.valueOf(nXAxisUDPoint) + "~");
				}
				// Chart type 5 skips all of this and only labels tick start + defOffSet and every
				// offSet-th tick after it (see the final else).
				if(m_objChartTypes.m_nChartType != ChartConstants.YEARLY_CHART){
					// This branch runs only while strTemp is still empty, so it places just the
					// first label. Every later tick goes to the interval branches below.
					if(chartType >= 1 && strTemp.equals("")){
						if(chartType == 1
								&& (m_objChartTypes.m_nChartType != ChartConstants.HALFYEARLY_CHART)
								&& (m_objChartTypes.m_nChartType != ChartConstants.QUARTERLY_CHART)){
							// Even months only, which gives bimonthly first labels.
							if((dt.getMonth() ==0) || (dt.getMonth() ==2)
									|| (dt.getMonth() ==4) || (dt.getMonth() ==6)
									|| (dt.getMonth() ==8) || (dt.getMonth() ==10)){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
								dXX = nXAxisUDPoint;
								dYY = i+offSet;
								if(m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART || m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART){
									dYY = i+2;
								}
							}
						}else if((chartType == 2) || (dt.getMonth()==0) || (dt.getMonth()==3)
								|| (dt.getMonth()==6) || (dt.getMonth()==9)
								|| (m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART) || (m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART)){
							// For chart type 6 over more than 10 ticks, only January and July get
							// a first label. Other months only advance the year tracker, and
							// continue skips the update at the bottom of the loop.
							if(m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART && dt.getMonth() != 0 && dt.getMonth() != 6
									&& end - start > 10){
								dtDateTimePreviousForQuarter.setDateTime(lTickTime);
								continue;
							}
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else if((dt.getMonth()!=3) && (dt.getMonth()!=6) && (dt.getMonth()!=9))
								strVerticalLines.append(nXAxisUDPoint +"&" + "D"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							dXX = nXAxisUDPoint;
							dYY = i+offSet;
							if(m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART){
								dYY = i+2;
							}
							if((m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART && chartType == 1) || m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART){
								dYY = i+1;
							}
							if(m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART){
								dYY = i+3;
							}
						}
					}else if(chartType == 1 && m_bRealTime){
						if(dt.getMonth() != dtDateTimePrevious.getMonth()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							// A label is printed only when it is at least XAxisWidthAth past the
							// last printed label. Otherwise a blank keeps the slot and its
							// vertical line. Because XAxisWidthAth is 0 here, this only rejects
							// positions left of the previous label.
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 1){
						if((m_objChartTypes.m_nChartType != ChartConstants.HALFYEARLY_CHART) && (m_objChartTypes.m_nChartType != ChartConstants.QUARTERLY_CHART)
								&& (m_objChartTypes.m_nChartType != ChartConstants.MONTHLY_CHART)){
							// Labels every second month, plus every January, counted from the last
							// labelled month with wrap past December. Example: previous 11 (Dec)
							// gives 13 % 12 = 1 (Feb).
							if((dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 2) % 12)
									|| (dt.getMonth() == 0 && dtDateTimePrevious.getMonth() != dt.getMonth())){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							// the fewer the ticks, the closer the labels
							if(end - start <= 10){
								dYY = i+1;
							}else if(end - start < 25){
								dYY = i+2;
							}else if(end - start < 50){
								dYY = i+3;
							}else{
								dYY = i+6;
							}
							if(m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART){
								dYY = i+2;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 3){
						if((m_objChartTypes.m_nChartType != ChartConstants.HALFYEARLY_CHART) && (m_objChartTypes.m_nChartType != ChartConstants.QUARTERLY_CHART)
								&& (m_objChartTypes.m_nChartType != ChartConstants.MONTHLY_CHART)){
							// Every third month from the last label. January is not forced here,
							// unlike the 2- and 4-month steps.
							if(dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 3) % 12){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i && i > start + defOffSet) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							dYY = i+3;
							if(m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART){
								dYY = i+2;
							}
							if(m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART){
								dYY = i+1;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType == 4){
						if((m_objChartTypes.m_nChartType != ChartConstants.HALFYEARLY_CHART) && (m_objChartTypes.m_nChartType != ChartConstants.QUARTERLY_CHART)
								&& (m_objChartTypes.m_nChartType != ChartConstants.MONTHLY_CHART)){
							if((dt.getMonth() % 12 == (dtDateTimePrevious.getMonth() + 4) % 12)
									|| (dt.getMonth() == 0 && dtDateTimePrevious.getMonth() != dt.getMonth())){
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if(XAxisWidthAth + dXX <= nXAxisUDPoint){
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
									dXX = nXAxisUDPoint;
								}else{
									strTemp = " ";
								}
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								if(dt.getMonth() == 0)
									strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
								else
									strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
							}
						}else if((dYY == i && i > start + defOffSet) || (dt.getMonth() == 0)){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							dYY = i+chartType;
							if(m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART){
								dYY = i+3;
							}
							if(m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART){
								dYY = i+2;
							}
							if(m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART){
								dYY = i+1;
							}
							if(dt.getMonth() == 0)
								strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
							else
								strVerticalLines.append(nXAxisUDPoint +"&" + "M"+"%");
						}
					}else if(chartType != 5 && chartType != 6 && chartType != 7){
						// Day labels: the first one at start + tickOffset, and then each tick
						// equal to dYY, but only inside the current month. A month change goes to
						// the else-if below instead.
						if(((i == (tickOffset+start) && strXAxisData.toString().equals("")) //the graph starts with the offset point
								|| (dYY == i))
								&& (dt.getMonth() == dtDateTimePrevious.getMonth())){
							// Looks a third of a gap ahead and clamps to the last tick. The null
							// check below can never be true after this clamp.
							int nextIndex = i + lineGap/3;
							if(nextIndex >= end){
								nextIndex = end-1;
							}
							DateTime dtempDateTime = null;
							if (nextIndex < end) {
								dtempDateTime = new DateTime();
								dtempDateTime.setDateTime(((Tick) vctTicks.elementAt(nextIndex)).m_nDateTime);
							}
							// no day label when the month changes shortly after this tick
							if ((dtempDateTime == null) || (dt.getMonth() == dtempDateTime.getMonth())) {
								nWeek = 0;
								dtDateTimePrevious.setDateTime(lTickTime);
								nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
								if (!(XAxisWidthAth + dXX <= nXAxisUDPoint)
										&& !strXAxisData.toString().equals("")
										&& (i != defOffSet + start)) {
									strTemp = " ";
								} else {
									strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime, cal), false, chartType, nWeek, nFormat);
									dXX = nXAxisUDPoint;
								}
								
								strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
								// t carries the month's leftover ticks, spread as extra spacing
								// over the following day labels. When t is 0, labels are an even
								// lineGap apart.
								if (t == 0) {
									dYY = i + lineGap;
								} else {
									if (t != 0 && quot != 0)
										dYY = i + lineStep + (int) Math.ceil((float) remTemp / quot);
									else
										dYY = i + lineStep + 1;
									if (quot != 0)
										t -= (int) Math.ceil((float) remTemp / quot);
									if (quot == 0 && t != 0) {
										t--;
									}
									if (t <= 0) {
										t = 0;
									}
								}
								strVerticalLines.append(nXAxisUDPoint + "&" + "D" + "%");
							}
						}else if(dt.getMonth() != dtDateTimePrevious.getMonth()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints * (i - start) + (distBtnTwoPoints / 2);
							strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime, cal), false, chartType, nWeek, nFormat);
							dXX = nXAxisUDPoint;
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							if(dt.getMonth() == 0){
								strVerticalLines.append(nXAxisUDPoint + "&" + "Y" + "%");
							}else{
								strVerticalLines.append(nXAxisUDPoint + "&" + "M" + "%");
							}
							// spread the day lines of the new month by its length
							if(lineGap != 0 && monthIndex < vctMonthLengths.size()){
								t = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() % lineGap;
							}
							// midtempIf is not read afterwards.
							int midtempIf = lineGap;
							remTemp = t;
							if(lineGap != 0 && monthIndex < vctMonthLengths.size()){
								quot = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / lineGap;
							}
							// When one gap fits the month with more than half a gap left over, the
							// month is split in half instead. Example: month 7, lineGap 4: t 3,
							// quot 1, lineStep 3, t 1, quot 2.
							if (t > (lineGap / 2) && quot == 1){
								lineStep = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / 2;
								t = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() % lineStep;
								quot = ((Integer) vctMonthLengths.elementAt(monthIndex)).intValue() / lineStep;
							}else{
								lineStep = lineGap;
							}
							if (t == 0) {
								dYY = i + lineGap;
							}else {
								if (quot != 0 && t != 0) {
									// Pushes the next label out by the leftover ticks divided by
									// the gap count, rounded up. Example: remTemp 3, quot 2 gives
									// +2, and t then drops by 2.
									dYY = i + lineStep + (int) Math.ceil((float) remTemp / quot);
								}else {
									dYY = i + lineStep + 1;
								}
								if (quot != 0) {
									t -= (int) Math.ceil((float) remTemp / quot);
								}
								if (quot == 0 && t != 0) {
									t--;
								}
								if (t <= 0) {
									t = 0;
								}
							}
							monthIndex++;
						}
					}else{
						if(dt.getYear() != dtDateTimePrevious.getYear()){
							dtDateTimePrevious.setDateTime(lTickTime);
							nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
							if(XAxisWidthAth + dXX <= nXAxisUDPoint){
								strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,0,nFormat);
								dXX = nXAxisUDPoint;
							}else{
								strTemp = " ";
							}
							strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
							strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
						}
						// Year-only chart types clear the lower data on every tick, so the
						// grouped-range block below rebuilds it.
						m_strXAxisLowerData = new StringBuilder("");
					}
				}else if((i == start + defOffSet) || (dYY == i && i > start + defOffSet)){
					dtDateTimePrevious.setDateTime(lTickTime);
					nXAxisUDPoint = distBtnTwoPoints*(i-start) + (distBtnTwoPoints/2);
					if(!(XAxisWidthAth + dXX <= nXAxisUDPoint) && i != start + defOffSet){
						strTemp = " ";
					}else{
						strTemp = timeInMills(getTimeModifiedWithOffsetForXAxis(lTickTime,cal),false,chartType,nWeek,nFormat);
						dXX = nXAxisUDPoint;
					}
					strXAxisData.append(strTemp + "|" + String.valueOf(nXAxisUDPoint) + "~");
					dYY = i+offSet;
					strVerticalLines.append(nXAxisUDPoint +"&" + "Y"+"%");
					nWeek = 0;
				}

				// Updated after labelling so the next tick compares its year with this one.
				dtDateTimePreviousForQuarter.setDateTime(lTickTime);
			}
			DateTime dt1 = new DateTime();

			// long ranges get grouped year labels: decades from 20 years, 5-year groups from 5 years
			if(m_strXAxisLowerData.toString().equals("")){
				dt.setDateTime(((Tick)vctTicks.elementAt(start)).m_nDateTime);
				dt1.setDateTime(((Tick)vctTicks.elementAt(end-1)).m_nDateTime);
				if(dt1.getYear()-dt.getYear()>=(20)){ //20 and above years graph
					String[] strLabels = strXAxisData.toString().split("~");
					Hashtable ht = new Hashtable();
					for(int n = 0; n < strLabels.length; n++){
						// Every label must be "year|x". A blank or non-numeric label makes
						// parseInt throw, so this only works when every label text is a year.
						// Duplicate years keep the last x.
						int nLabelYear = Integer.parseInt(strLabels[n].substring(0,strLabels[n].indexOf("|")));
						float fLabelX = Float.parseFloat(strLabels[n].substring(strLabels[n].indexOf("|")+1));
						ht.put(nLabelYear, fLabelX);
					}
					// Example: first year 1993 gives nRangeEnd 2000 and dStart 1990, so the first
					// range is "1990-2000".
					int nRangeEnd = (dt.getYear()+10 - (dt.getYear() % 10));
					int dStart = dt.getYear() - (dt.getYear() % 10);
					while(dStart < dt1.getYear()){
						m_strXAxisLowerData.append((nRangeEnd-10) + "-" + nRangeEnd);
						if(nRangeEnd <= dt1.getYear()){
							// Searches forward up to 9 years for a labelled year and takes its x.
							// It then subtracts the steps taken so the range stepping stays
							// aligned. If no year is found, nRangeEnd ends 10 higher and the
							// previous x is reused.
							for(int yr = 0; yr < 10;yr++){
									if(ht.containsKey(nRangeEnd)){
										nXAxisUDPoint = (Float)ht.get(nRangeEnd);
										nRangeEnd = nRangeEnd - yr;
										break;
									}else{
										nRangeEnd++;
									}
							}
						}else{
							// Assumes the last year has a label. Otherwise ht.get returns null and
							// unboxing throws.
							nXAxisUDPoint = (Float)ht.get(dt1.getYear());
						}
						m_strXAxisLowerData.append("|" + nXAxisUDPoint + "~"); //next axes
						nRangeEnd += 10;
						dStart +=10;
					}
				}else if((dt1.getYear()-dt.getYear()) >= (5)){
					String[] strLabels = strXAxisData.toString().split("~");
					Hashtable ht = new Hashtable();
					for(int n = 0; n < strLabels.length; n++){
						int nLabelYear = Integer.parseInt(strLabels[n].substring(0,strLabels[n].indexOf("|")));
						float fLabelX = Float.parseFloat(strLabels[n].substring(strLabels[n].indexOf("|")+1));
						ht.put(nLabelYear, fLabelX);
					}
					int dSyear=dt.getYear();
					// Same grouping in 5-year steps. Example: 2003 gives the range "2000-2005".
					int nRangeEnd = (dt.getYear()+5 - (dSyear % 5));
					int dStart = dt.getYear() - (dSyear % 5);
					while(dStart < dt1.getYear()){
							m_strXAxisLowerData.append((nRangeEnd-5) + "-" + nRangeEnd);
							if(nRangeEnd <= dt1.getYear()){
								for(int yr = 0; yr < 5;yr++){
										if(ht.containsKey(nRangeEnd)){
											nXAxisUDPoint = (Float)ht.get(nRangeEnd);
											nRangeEnd = nRangeEnd - yr;
											break;
										}else{
											nRangeEnd++;
										}
								}
							}else{
								nXAxisUDPoint = (Float)ht.get(dt1.getYear());
							}
							m_strXAxisLowerData.append("|" + nXAxisUDPoint + "~"); //next axes
							nRangeEnd += 5;
							dStart +=5;
					}
				}
			}
			// The vertical lines follow the labels after "#". Callers split on it, so labels must
			// never contain "#".
			strXAxisData.append("#" + strVerticalLines);
		}
		return (strXAxisData.toString());
	}


    /**
     * Builds "label|position~..." entries for the upper axis row and, after '#', the
     * "position&kind%" grid entries. It also refills m_strXAxisLowerData with "text|position~"
     * month or day markers. Positions are a*(index offset), and labels are centred a/2 further
     * along.
     */
    private String getXAxisUpperDataAndPositionIntraDay(int nStartIndex,int nEndIndex, Vector objDate, float nPixelsPerTick, short nType,int nStep,int nFirstPositionInGraph) 
    {
        long objDateTime;
        int nPosToStart = 0;
        m_strXAxisLowerData = new StringBuilder("");

        GregorianCalendar gregorianCalendar = new GregorianCalendar();

        StringBuilder strDate = new StringBuilder("");
        // Set Start Time
        objDateTime = ((Tick) objDate.elementAt(nStartIndex)).m_nDateTime ;
        DateTime objDateTimeStart = new DateTime();
        objDateTimeStart.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
        DateTime objDateTimePrev = new DateTime();
        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
        float fOldPosition = 0;

        float fNewPosition = 0;
        int nNextColumn = 0;
        String strDateTime = "";

        // For drawing vertical grid lines
        int nGapCount = 0;
        int nGap = 0;
        int nMinGap = 0;
        String [] strMonth = new String[]{"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; //Non -Locale
        // 1 until the first label has been written
        int nFirstLabel = 1;
        StringBuilder strVGridLine = new StringBuilder("");
        int nMaxVGap = 0;
        int nMinVGridCount = 0;
        // Index into the month gaps, used on each month change
        int nGapIndex = 1;
        int nVGridCount = 0;
        int nVTempCount = nStep;
        int nVCount = nFirstPositionInGraph;
        int nVRemain = 0;
        Vector objCalculatedGap = new Vector();
        if(nStartIndex < nEndIndex) {
            DateTime objDateTimePrevious = new DateTime();
            // Type 4 first measures how many ticks each month spans, so that labels can be spread
            // evenly inside each month.
            if(nType == 4){
                int nIndex = nStartIndex;
                for(int k = nStartIndex; k < nEndIndex; k++) {
                    objDateTime = ((Tick) objDate.elementAt(k)).m_nDateTime;
                    objDateTimePrevious.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    // A new gap is recorded on every month change and once at the last index.
                    // Element 0 is the partial run before the first month change.
                    if((objDateTimePrevious.getMonth() != (objDateTimePrev.getMonth())) || (k == nEndIndex-1)) {
                        objDateTimePrev.setDateTime(objDateTime);
                        objCalculatedGap.add(k - nIndex);
                        nIndex = k;
                    }

                }
                
                // The first, partial month (element 0) is left out of the min and max, so only
                // whole-month spans decide the grid count.
                if(objCalculatedGap.size()>1){
                    nMaxVGap = (Integer)objCalculatedGap.elementAt(1);
                    nMinVGridCount = (Integer)objCalculatedGap.elementAt(1);
                    
                }
                for(int h=2;h < objCalculatedGap.size();h++){

                    if((Integer)objCalculatedGap.elementAt(h) < nMinVGridCount) {
                        nMinVGridCount = (Integer)objCalculatedGap.elementAt(h);
                        
                    }
                    
                    if((Integer)objCalculatedGap.elementAt(h) > nMaxVGap) {
                        nMaxVGap = (Integer)objCalculatedGap.elementAt(h);

                    }
                }

                // This gives the number of label slots that the widest month needs: a 22-tick
                // month with a step of 5 needs ceil(22/5) = 4 slots.
                nVGridCount = (int)Math.ceil((float)nMaxVGap/nStep);
                // This resets to the raw start time, while the loop below compares against
                // offset-adjusted times.
                objDateTimePrev.setDateTime(((Tick) objDate.elementAt(nStartIndex)).m_nDateTime);
            }
            if(nVGridCount != 0) {
                // This is the tick spacing per label, averaged over months and slots. An empty gap
                // list never reaches this point, because nVGridCount is then 0.
                nVTempCount = ((nEndIndex-nStartIndex)/objCalculatedGap.size())/nVGridCount;
                
                // If the partial first month is longer than one spacing, the first label starts at
                // its remainder so that later labels line up with month starts. For example, a
                // 12-tick first month with spacing 5 starts at offset 2.
                if((Integer)objCalculatedGap.elementAt(0) > (nVTempCount)){

                    if(nVTempCount != 0){
                        nVRemain = (Integer)objCalculatedGap.elementAt(0) % nVTempCount;
                        
                        if(nVRemain != 0) {
                            nVCount = nVRemain;
                            nVRemain = 0;
                        }
                        
                        if(nVRemain == 0 && ((Integer)objCalculatedGap.elementAt(0)/nVTempCount) > 1) {
                            nVCount = nVTempCount;
                            
                        }
                    }
                }
                else nVCount = nVTempCount;
                
               // This throws if nStartIndex + nVCount reaches the end of the vector.
               objDateTime = ((Tick) objDate.elementAt(nStartIndex+nVCount)).m_nDateTime;
               m_objDateTime.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
            }

            for(int j = nStartIndex; j < nEndIndex; j++) {
                objDateTime = ((Tick) objDate.elementAt(j)).m_nDateTime;
                objDateTimePrevious.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                if(nType == 3){
                    
                    if((objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(j-nStartIndex))+"~");
                    }
                   
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(nEndIndex-nStartIndex))+"~");
                    }
                    if(objDateTimePrevious.getDate() != objDateTimePrev.getDate())
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        // Labels closer than the last written position are written as a blank " "
                        // but keep their slot and grid line, so the entry count stays one per day.
                        if(nPosToStart + fOldPosition <= fNewPosition){

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";

                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                    }
                }
                else if(nType == 5){

                    if((objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(j-nStartIndex))+"~");
                    }
                   
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(nEndIndex-nStartIndex))+"~");
                    }
                    // In type 5, a day that goes back within a new month still counts because of
                    // the month test.
                    if(objDateTimePrevious.getDate() >= objDateTimePrev.getDate()+1 || objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())
                    {

                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        if(nPosToStart + fOldPosition <= fNewPosition){

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        if(objDateTimePrevious.getMonth() != objDateTimePrev.getMonth())
                            strVGridLine.append(fNewPosition +"&"+"M"+"%");
                        else strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    }


                }
                else if(nType == 2){

                    // The j <= nEndIndex-1 test is always true inside this loop. It only keeps the
                    // lower-row date text paired with the start date of the previous tick.
                    if((objDateTimeStart.getDate() != objDateTimePrevious.getDate()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(objDateTimeStart.getDate()+" "+strMonth[objDateTimeStart.getMonth()]); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(j-nStartIndex))+"~");

                    }
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(objDateTimePrevious.getDate()+" "+strMonth[objDateTimePrevious.getMonth()]); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(nEndIndex-nStartIndex))+"~");
                    }

                    // The first label sits at the computed first position, and later labels follow
                    // every nStep ticks.
                    if(j == nStartIndex+nFirstPositionInGraph || (nNextColumn == j && j > nStartIndex+nFirstPositionInGraph))
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        // Insert at least one Space
                        if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        nNextColumn = j+nStep;
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        nFirstLabel = 0;
                    }
                }
                else if(m_objChartTypes.m_nChartType != ChartConstants.TICK_CHART && m_objChartTypes.m_nChartType != ChartConstants.XSECONDS_CHART)
                {
                    if((objDateTimeStart.getMonth() != objDateTimePrevious.getMonth()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear());
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(j-nStartIndex))+"~");
                    }

                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear());
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(nEndIndex-nStartIndex))+"~");
                    }
                    // Scheduled labels fire only inside the current month. A month change is
                    // handled by the else branch, which restarts the spacing from the month
                    // boundary.
                    if(((( j == nStartIndex+nVCount ) && (strDate.length() == 0)) ||  (nNextColumn == j ))
                            && objDateTimePrev.getMonth() == objDateTimePrevious.getMonth())
                    {
                      
                        // This looks a third of a spacing ahead. A label is placed only if that
                        // point is still in the same month, which keeps labels away from the next
                        // month-boundary label.
                        int k=j + (nVTempCount/3);

                        // A scheduled tick on the same calendar date as the last label is skipped,
                        // and the schedule moves by one tick.
                        if(objDateTimePrev.getDate() == objDateTimePrevious.getDate()) // to skip duplicate entry of x-axis labels
                        {
                            nNextColumn++;
                            continue;
                        }
                        else // Else Part for Duplicate Skip condition
                        {
                        
                            if(k >= nEndIndex)
                                k = nEndIndex-1;
                           
                            long objNextDateTime = 0L;
                            DateTime objDateTimeNext = null ;
                            if(k < nEndIndex){
                                objNextDateTime = ((Tick) objDate.elementAt(k)).m_nDateTime;

                                objDateTimeNext =  new DateTime();
                                objDateTimeNext.setDateTime(getTimeModifiedWithOffsetForXAxis(objNextDateTime, gregorianCalendar));
                            }
                            if(objDateTimeNext == null || (objDateTimePrevious.getMonth() == objDateTimeNext.getMonth())) {

                                objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                                fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                                if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                                    strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                                    fOldPosition=fNewPosition;
                                }
                                else strDateTime=" ";
                                strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                                // While remainder ticks are left over from a month gap, they are
                                // spread one share at a time onto successive spacings, so the gaps
                                // absorb the remainder instead of leaving a short final slot.
                                if(nVRemain == 0)
                                    nNextColumn = j+nVTempCount;
                                else{

                                    if(nVRemain != 0 && nGapCount != 0)
                                        nNextColumn = j + nGap + (int)Math.ceil((float)nMinGap/nGapCount);

                                    else nNextColumn = j + nGap + 1;
                                    if(nGapCount != 0)
                                        nVRemain = nVRemain-((int)Math.ceil((float)nMinGap/nGapCount));
                                    if(nGapCount == 0 && nVRemain != 0)
                                        nVRemain--;
                                    if(nVRemain <= 0)
                                        nVRemain = 0;
                                }
                                strVGridLine.append(fNewPosition +"&"+"D"+"%");
                                nFirstLabel = 0;
                            }
                        } // Duplicate Skip Condition End
                    }
                    else if(objDateTimePrevious.getMonth() != objDateTimePrev.getMonth()){
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                        fOldPosition=fNewPosition;
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        // Month 0 marks a January boundary, so its grid line is drawn as a year
                        // line ("Y") instead of a month line ("M").
                        if(objDateTimePrevious.getMonth() == 0)
                            strVGridLine.append(fNewPosition +"&"+"Y"+"%");
                        else strVGridLine.append(fNewPosition +"&"+"M"+"%");
                        if(nVTempCount != 0 && nGapIndex < objCalculatedGap.size())
                            nVRemain = (Integer)objCalculatedGap.elementAt(nGapIndex) % nVTempCount;

                        int nGapTemp = nVTempCount;
                        nMinGap = nVRemain;
                        if(nVTempCount !=0 && nGapIndex < objCalculatedGap.size())
                            nGapCount = (Integer)objCalculatedGap.elementAt(nGapIndex)/nVTempCount;
                        // If a month would hold a single slot followed by a remainder over half a
                        // spacing, the month is halved instead. For example, a 9-tick month with
                        // spacing 6 gets a gap of 4 with remainder 1.
                        if(nVRemain > nVTempCount/2 && nGapCount == 1){
                            nGap = (Integer)objCalculatedGap.elementAt(nGapIndex)/2;
                            nVRemain = (Integer)objCalculatedGap.elementAt(nGapIndex)%nGap;
                            nGapCount = (Integer)objCalculatedGap.elementAt(nGapIndex)/nGap;
                        }
                        else nGap = nVTempCount;

                        if(nVRemain == 0)
                            nNextColumn = j + nVTempCount;
                        else
                        {

                            if(nGapCount != 0 && nVRemain != 0 )
                                nNextColumn = j + nGap + (int)Math.ceil((float)nMinGap/nGapCount);

                            else nNextColumn = j + nGap + 1;
                            if(nGapCount != 0)
                                nVRemain = nVRemain-((int)Math.ceil((float)nMinGap/nGapCount));
                            if(nGapCount == 0 && nVRemain != 0)
                                nVRemain--;
                            if(nVRemain <= 0)
                                nVRemain = 0;
                        }
                        // The gap list and month changes must stay in step. Once the list is used
                        // up, the previous month's remainder and count are reused.
                        nGapIndex++;

                    }

                }
                else
                {
                    if((objDateTimeStart.getDate() != objDateTimePrevious.getDate()) && (j <= nEndIndex-1)){
                        m_strXAxisLowerData.append(objDateTimeStart.getDate()+" "+strMonth[objDateTimeStart.getMonth()]+" "+objDateTimeStart.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(j-nStartIndex))+"~");
                    }
                    if(j == nEndIndex -1){
                        m_strXAxisLowerData.append(objDateTimePrevious.getDate()+" "+strMonth[objDateTimePrevious.getMonth()]+" "+objDateTimePrevious.getYear()); //Literal is used as gregorian [Each month changes]
                        m_strXAxisLowerData.append("|"+(nPixelsPerTick*(nEndIndex-nStartIndex))+"~");
                    }
                    // Any month change forces a label in addition to the nStep schedule. Date
                    // changes without a label still get a "D" grid line below.
                    if(j == nStartIndex+nFirstPositionInGraph || (nNextColumn == j && j > nStartIndex+nFirstPositionInGraph)
                            || objDateTimePrev.getMonth() != objDateTimePrevious.getMonth())
                    {
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        // Insert at least one Space
                        if( (nPosToStart + fOldPosition <= fNewPosition) || j == nStartIndex + nFirstPositionInGraph){ // second part of condition for top limit space over ride

                            strDateTime=timeInMills(getTimeModifiedWithOffsetForXAxis(objDateTime,gregorianCalendar),false,nType, nFirstLabel,(short)0);
                            fOldPosition=fNewPosition;
                        }
                        else strDateTime=" ";
                        strDate.append(strDateTime+"|"+String.valueOf(fNewPosition)+"~");
                        nNextColumn = j+nStep;
                        strVGridLine.append(fNewPosition +"&"+"T"+"%");
                        nFirstLabel = 0;
                    } else if(objDateTimePrevious.getDate() != objDateTimePrev.getDate())
                    {
                        fNewPosition = nPixelsPerTick*(j-nStartIndex) + (nPixelsPerTick / 2);
                        strVGridLine.append(fNewPosition +"&"+"D"+"%");
                        objDateTimePrev.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));
                    }

                }
                // objDateTimeStart trails one tick behind, so the lower-row text names the period
                // that just ended at position j.
                objDateTimeStart.setDateTime(getTimeModifiedWithOffsetForXAxis(objDateTime, gregorianCalendar));

            } 
            // The grid section is appended even when it is empty, so callers always find a '#'.
            strDate.append("#"+strVGridLine.toString());


        }
        
        return strDate.toString();
    }

    // Returns object string of xAxis
    private String getHistoryDates(int nStartIndex, int nEndIndex, final Vector objDate, float nPixelsPerTick, boolean bChanged)
    {
        if (objDate.size() <= 0)
             return "";
        // Check point for not repeating the previous values of x-axis when the range has not changed
        if(!bChanged)  {
            if(!(m_objChartTypes.m_nChartType == ChartConstants.TICK_CHART || m_objChartTypes.m_nChartType == ChartConstants.XSECONDS_CHART)) {
                if(m_nStartIndexForXAxis == nStartIndex && m_nEndIndexForXAxis == nEndIndex)
                    return m_strPreviousXAxis;

            } else if(nEndIndex-nStartIndex > 100){

                if( nStartIndex>=m_nStartIndexForXAxis && m_nStartIndexForXAxis+3 >= nStartIndex && nEndIndex>=m_nEndIndexForXAxis && m_nEndIndexForXAxis+3>=nEndIndex)
                    return m_strPreviousXAxis;
            }

        }
        // These are saved before any early failure below, so a later call with the same range
        // could return a stale or empty cache.
        m_nStartIndexForXAxis = nStartIndex;
        m_nEndIndexForXAxis = nEndIndex;
        int nBufferMax;

        int nPlotterOffset = 0;

        String xAxis = "";

        // Asian charts count dates from their own vector and add no plotter offset. Every other
        // chart counts data ticks plus the first plotter's offset.
        int nCountDataVec = m_objData.size();
        if(m_bAsianChartFlag)
        {
            nCountDataVec = m_objAsianChartDateVector.size();
        }
        else
        {
            // This requires at least one plotter; an empty plotter vector throws here.
            nPlotterOffset = m_objNewPlotterVector.get(0).getPlotterOffset();
        }
        int nWidth = m_objCXAxis.getWidth();
        // When the range ends at the last data or offset tick after a drag on the x-axis, the
        // plot-area width recorded by the drag replaces the component width.
        if(m_bPXChangedAfterDragOnXAxis && m_nEndIndexForXAxis == nCountDataVec+nPlotterOffset)
            nWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;
        setChartWidth(nWidth);
        int nSpace;

            // One label slot per eighth of the visible range, rounded: 100 visible ticks give a
            // spacing of 13 (100/8 = 12.5, rounded up).
            nSpace = Math.round((nEndIndex - nStartIndex)/8.0F);
            int nfirstPositionInGraph = 0;
            int nFirstDateIndex = 0;
            String strNonLocal = "";
            // Intraday format, left at 0 for historical data
            short nIntradayFormat = 0;
            short nXAxisFormat;
            String strUpperData;
            if(!m_bRealTime){
                nXAxisFormat = getXAxisFormat(nStartIndex,nEndIndex, objDate,nSpace, nPixelsPerTick);
            }
            else{
                nXAxisFormat = getXAxisFormatIntraday(nStartIndex,nEndIndex, objDate,nSpace, nPixelsPerTick);
                nIntradayFormat = nXAxisFormat;
            }
            strNonLocal =  getFirstDateForXAxis(nStartIndex,nEndIndex, objDate,nSpace, nPixelsPerTick,nIntradayFormat); // fetches the first point to be shown in x-axis in pixels
            String arr[] = strNonLocal.split("#");
            // getFirstDateForXAxis returns "index#pixels". A result without '#' or with
            // non-numeric parts throws here.
            nFirstDateIndex = Integer.parseInt(arr[0]);
            nfirstPositionInGraph = Integer.parseInt(arr[1]);
            nBufferMax = 10;
          
            // Converts the first-label pixel offset plus a 10-pixel buffer into a tick count.
            // Example: 200 ticks over 800 pixels with an offset of 30 gives ceil(200/800 * 40) =
            // 10 ticks.
            nfirstPositionInGraph =  (int)Math.ceil((float)(nEndIndex - nStartIndex)/nWidth * (nfirstPositionInGraph+ nBufferMax));


            // Historical data and intraday format 1 use the shared upper-data builder. The other
            // intraday formats use the month-gap-aware builder in this part.
            if(!m_bRealTime || nIntradayFormat == 1)
            {
                strUpperData = getXAxisUpperDataAndPosition(
                           nStartIndex,nEndIndex, objDate,nPixelsPerTick, nXAxisFormat,nfirstPositionInGraph,nFirstDateIndex
                        ,nIntradayFormat);
            }
            else 
                strUpperData = getXAxisUpperDataAndPositionIntraDay(
                           nStartIndex,nEndIndex,objDate,nPixelsPerTick, nXAxisFormat,nfirstPositionInGraph,nFirstDateIndex
                        );
            
            // The builders return "labels#gridlines". Everything after '#' is a '%'-separated list
            // of "position&kind" grid entries, and what comes before it is the label text.
            String arr1[] = strUpperData.split("#");
            String [] arrTemp =null;
            if(arr1.length >= 2)
                arrTemp = arr1[1].split("%"); 
            // The vertical grid array is replaced only when a '#' section was present, so a result
            // without one keeps the previous grid lines.
            if(arrTemp!=null){
                m_nDrawGridVertical = new String[arrTemp.length];
                for(int i=0;m_nDrawGridVertical.length>i;i++)
                m_nDrawGridVertical[i]=arrTemp[i];
            }

            if(arr1.length >= 1)
                strUpperData = arr1[0];
           
           // With one tick or none there is no span to annotate, so the lower-row text built
           // during this pass is dropped.
           if(nEndIndex - nStartIndex<=1)
                m_strXAxisLowerData = new StringBuilder("");
            
           // Cached together with the indices saved above, so that an unchanged range can return
           // this string without rebuilding it.
           m_strPreviousXAxis = strUpperData;
           return strUpperData;
    }
    // Sets xAxis With Dates
    protected void getXAxisToPlot(int nStartIndex, int nEndIndex, Vector objDate,
                                 int nSpace, float nPixelsPerTick, boolean bChanged) {
        String xAxis = "";
        // A negative start index is made positive rather than clamped to 0.
        if(nStartIndex < 0)
            nStartIndex *= -1;
        int plotOffset=0;
        if(m_bAsianChartFlag)
        {
            xAxis = getHistoryDates1(nStartIndex, nEndIndex, m_objAsianChartDateVector,  nPixelsPerTick);
        }
        else
        {
            // This offset is added only when the range reaches the end of the data. Otherwise it
            // is cancelled to 0, because no future dates are shown.
            plotOffset=m_objNewPlotterVector.get(0).getPlotterOffset();
            if(nEndIndex<objDate.size())
                plotOffset=plotOffset-m_objNewPlotterVector.get(0).getPlotterOffset();

            xAxis = getHistoryDates(nStartIndex, nEndIndex+plotOffset,
                                    getFutureOffsetDates(objDate),  nPixelsPerTick,bChanged);
        }
        // This drops the trailing '~' separator of the last label entry.
        if(xAxis.length() > 0)
            xAxis = xAxis.substring(0, xAxis.length() - 1);
        String[] aString = getXString(xAxis);

        m_objCXAxis.assignValues(aString, "date");

    }
    // Appends the future offset dates after the last date, skipping Sundays except for chart type 3
    private Vector<Tick> getFutureOffsetDates(Vector<Tick> objDate)
    {
        // The shared offset vector is cleared on every call, including the early return, so it
        // only ever holds this call's appended dates.
        m_objOfffsetDateVetcor.clear();
        int nAddInterMedeate=m_objNewPlotterVector.get(0).getPlotterOffset();
        // Without data, without a positive offset, or when the view ends before the last tick, the
        // input is returned as it is with no dates appended.
        if(objDate.size()<=0 || nAddInterMedeate<=0 || m_nEndIndex<objDate.size())return objDate;

        // This is a shallow clone, so the caller's vector stays unchanged while its Tick elements
        // are shared.
        Vector tmpDataVector=(Vector)objDate.clone();
        long lastDate;
        long objInter = objDate.get(objDate.size()-1).m_nDateTime;
        Calendar calendar =GeneralMethods.createCalendarFromDate(objInter);
        
        for(int cnt=0;cnt<nAddInterMedeate;cnt++)
        {
            // Each chart type steps by its own unit. Chart types not listed leave the calendar
            // unchanged, so the same date is repeated.
            switch(m_objChartTypes.m_nChartType){
                case 0 :
                    calendar.add(Calendar.SECOND, m_objChartTypes.m_nChartPeriod);
                    break;
                case 1 :
                    calendar.add(Calendar.DATE, m_objChartTypes.m_nChartPeriod);
                    break;
                case 2 :
                    calendar.add(Calendar.MINUTE, m_objChartTypes.m_nChartPeriod);
                    break;
                case 3 :
                    calendar.add(Calendar.DATE, 7*1);
                    break;
                case 4 :
                    calendar.add(Calendar.MONTH, 1*1);
                    break;
                case 5 :
                    calendar.add(Calendar.YEAR, 1);
                    break;
                case 6 :
                    calendar.add(Calendar.MONTH, 3*1);
                    break;
                case 7 :
                    calendar.add(Calendar.MONTH, 6*1);
                    break;

            }
            int nDayOfWeek = 0;

            // Sundays are skipped by repeating the iteration, so exactly nAddInterMedeate
            // non-Sunday dates are added. Weekly charts (type 3) keep every step, because a fixed
            // 7-day step from a Sunday would otherwise never end.
            if(m_objChartTypes.m_nChartType != ChartConstants.WEEKLY_CHART ){
                 nDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                if(nDayOfWeek == Calendar.SUNDAY){
                    cnt--;
                    continue;
                }
            }
            lastDate=GeneralMethods.createDateFromCalendar(calendar);
            m_objOfffsetDateVetcor.add(new Tick(lastDate));
            tmpDataVector.add(new Tick(lastDate));

        }

        return tmpDataVector;
    }


    /**
     * Returns only the generated future ticks, never the input ticks; returns an empty vector for
     * empty input or while the view does not reach the last bar.
     */
    public Vector getFutureOffsetDatesForTools(Vector<Tick> p_objInputVector)
    {
        if ( p_objInputVector.size() > 0 )
        {
            // Number of extra future units to add to the chart.
            int l_nExtraUnits = (int)Math.floor(p_objInputVector.size()/15 * 100);
            // Vector to store back the future dates in future
            Vector<Tick> p_objOutputVector = new Vector<Tick>(0);

            // Future dates are only produced when the visible end index is at or past the last
            // real bar.
            if ( l_nExtraUnits > 0 && m_nEndIndex >= p_objInputVector.size() )
            {
                // clone the tick data vector so that we can add future dates to this vector
                Vector<Tick> l_objFutureVector = (Vector)p_objInputVector.clone();

                // Create dates according to the chart period.
                    Calendar l_objCalendar = GeneralMethods.createCalendarFromDate(p_objInputVector.get(p_objInputVector.size()-1).m_nDateTime);

                   // The step size depends on the chart type: period-sized seconds, days or
                   // minutes, or a fixed week, month, quarter, half year or year.
                   for( int l_nIter = 0 ; l_nIter < l_nExtraUnits ; l_nIter ++  )
                    {
                        switch (m_objChartTypes.m_nChartType)
                        {
                            case 0 : l_objCalendar.add(Calendar.SECOND , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 1 : l_objCalendar.add(Calendar.DAY_OF_MONTH , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 2 : l_objCalendar.add(Calendar.MINUTE , m_objChartTypes.m_nChartPeriod ) ;break;
                            case 3 : l_objCalendar.add(Calendar.DAY_OF_MONTH , 7 ) ; break;
                            case 4 : l_objCalendar.add(Calendar.MONTH , 1 ) ; break;
                            case 5 : l_objCalendar.add(Calendar.YEAR , 1) ;break ;
                            case 6 : l_objCalendar.add(Calendar.MONTH , 3) ;break ;
                            case 7 : l_objCalendar.add(Calendar.MONTH , 6) ;break ;
                        }
                        // For every type except weekly, a step that lands on a Sunday is not kept.
                        // The counter is stepped back, so exactly l_nExtraUnits dates are still
                        // produced.
                        if( m_objChartTypes.m_nChartType != ChartConstants.WEEKLY_CHART && l_objCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                            --l_nIter ;
                        else
                        {
                            long l_lDate = GeneralMethods.createDateFromCalendar(l_objCalendar);

                            p_objOutputVector.add(new Tick(l_lDate));
                            l_objFutureVector.add(new Tick(l_lDate));
                        }
                     }
                }

            return p_objOutputVector;
        }
        else
            return new Vector(0);
    }


    /**
     * Builds the axis label string as repeated "label|x~" entries. It also rebuilds
     * m_nDrawGridVertical with one "x&X" entry per label.
     */
    private String getHistoryDates1(int p_nStartIndex, int p_nEndIndex, Vector p_objTempData, float p_nIndexUnit)
    {
        // With no data there is nothing to label.
        if( p_objTempData.size() <= 0 ) return "";

        String l_objHistoryDate = "";
        float l_nLastIndexPosition = 0;

        int l_nDateCount = 0, l_nWidthForDate = 0;

        l_nDateCount = (int)(m_objCenterPanel.getWidth()*10/100);
        if ( l_nDateCount > 60)
            l_nWidthForDate = 60;
        else if ( l_nDateCount < 50 )
            l_nWidthForDate = 50;

        float l_nIndexUnit = p_nIndexUnit;
        int l_nMaxWidth = m_objCXAxis.getWidth();
        int l_nSize = m_objData.size(), l_nStartIndex = p_nStartIndex,  l_nEndIndex = p_nEndIndex;

        // In case of Asian Chart take asian vector
        if(m_bAsianChartFlag) l_nSize = m_objAsianChartDateVector.size() ;

        // After a drag on the X axis, when the view ends at the last bar, the width saved at drag
        // time is used instead of the live axis width.
        if(m_bPXChangedAfterDragOnXAxis && l_nEndIndex == l_nSize)
            l_nMaxWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;


        long l_nTimeCount = 0;
        String l_objTempVertical = "";
        // The label spacings below are fractions of the visible bar count, rounded to whole bars.
        float l_nRequiredDates = p_nEndIndex - p_nStartIndex;
        int l_nQtrInterval = Math.round(l_nRequiredDates/6f);
        int l_nHalfIntrval = Math.round(l_nRequiredDates/8f);

        // with fewer than 10 dates the labels start at the first index
        if( l_nRequiredDates < 10)
            l_nHalfIntrval = 0;

        int l_nOneThirdIntrval = Math.round(l_nRequiredDates/3f);

        // Each x position is the centre of a bar slot, unit*index + unit/2. For example, a unit of
        // 8 at index 5 gives 44.
        float l_nXPosition = 0;
        // Narrow axis: a single label in the middle

        if( l_nMaxWidth < 200 )
        {
            // Under 200 pixels there is room for one label only. It is placed at the middle
            // visible bar, offset from p_nStartIndex.
            m_nDrawGridVertical = new String[1];
            l_nHalfIntrval = Math.round(l_nRequiredDates/3f);
            l_nStartIndex = (p_nEndIndex - p_nStartIndex)/2 ;
            if ( !m_bAsianChartFlag )
                l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+p_nStartIndex)).m_nDateTime;
            else
                l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+p_nStartIndex)).m_nDateTime;

            l_nTimeCount = getTimeModifiedWithOffset(l_nTimeCount);

            l_objTempVertical = timeInMills(l_nTimeCount,true,(short)0,0,(short)0);

            l_nXPosition = l_nIndexUnit*l_nStartIndex + l_nIndexUnit/2;
            m_nDrawGridVertical[0] = l_nXPosition+ "&" +"X";
            l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";

            return l_objHistoryDate;
        }
        // Axes at least 488 pixels wide with more than 3 bars get 5 or 6 labels. Narrower axes,
        // and axes with 3 or fewer bars, get 3 labels.
        if ( l_nMaxWidth >= 488 && (l_nRequiredDates > 3))
        {
            // Five labels are used for 8 to 15 bars, or when the axis is narrower than 600 pixels.
            if (((l_nRequiredDates <= 15) && (l_nRequiredDates > 7)) || (l_nMaxWidth<600))
            {
                try
                {
                    m_nDrawGridVertical = new String[5];

                    // Five labels are spread over fifths of the range, starting one eighth in.
                    l_nQtrInterval = Math.round(l_nRequiredDates/5f);

                    for (int i=0; i<5; i++)
                    {
                        if (i < 5)
                        {
                            // If the index runs past the data, the previous label time is reused.
                            if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                            l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                            l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                            l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;

                            l_nHalfIntrval += l_nQtrInterval;
                            m_nDrawGridVertical[i] = l_nXPosition+ "&" +"X";
                            l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                        }
                    }

                }
                catch (Exception l_objEx)
                {
                    l_objEx.printStackTrace();
                }
            }
            else
            {
                try
                {
                    m_nDrawGridVertical = new String[6];

                    for ( int l_nIndex = 0; l_nIndex < 6; l_nIndex++ )
                    {
                        if (l_nIndex < 6)
                        {
                            // In the six-label layout, a slot past the end of the data is left
                            // null in m_nDrawGridVertical and adds no label.
                            if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                            {
                                if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                                    l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                                l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                                l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;

                                l_nHalfIntrval +=  l_nQtrInterval;
                                m_nDrawGridVertical[l_nIndex] = l_nXPosition+ "&" +"X";
                                l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                            }
                        }
                    }
                }
                catch (Exception l_objEx)
                {
                    l_objEx.printStackTrace();
                }
            }
        }
        else
        {
            m_nDrawGridVertical = new String[3];

            for (int i=0; i < 3; i++)
            {
                if (i < 3)
                {
                    if ( l_nStartIndex+l_nHalfIntrval < p_objTempData.size() )
                        l_nTimeCount = ((Tick)p_objTempData.elementAt(l_nStartIndex+l_nHalfIntrval)).m_nDateTime;

                    l_objTempVertical = timeInMills(getTimeModifiedWithOffset(l_nTimeCount),true,(short)0,0,(short)0);

                    l_nXPosition = l_nIndexUnit*l_nHalfIntrval + l_nIndexUnit/2;
                    // Three labels are spaced a third of the range apart.
                    l_nHalfIntrval += l_nOneThirdIntrval;
                    m_nDrawGridVertical[i] = l_nXPosition+"&"+"X";
                    l_objHistoryDate = l_objHistoryDate + l_objTempVertical + "|" + String.valueOf(l_nXPosition)+"~";
                }
            }
        }

        return l_objHistoryDate;

    }

    /**
     * Ticks that arrive before data has been loaded (status -1) are dropped. Processing goes to a
     * single-thread executor, so ticks are applied one at a time in arrival order, off the
     * caller's thread.
     */
    public void update(final InstrumentConfiguration f_objInstrumentConfiguration, final Tick f_objTick)
    {
        try
        {
            if (m_nGetDataStatus == -1) return;

            m_objExecutors.submit( new Runnable(){public void run(){update1(f_objInstrumentConfiguration,f_objTick); }} );

            // If the chart is protected, check whether the template has expired.
            if (m_objChartSetting.getProtection() && m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE && m_objChartSetting.getExpiryRequred())
            {
                // The tick time packs digits as YYYYMMDDhhmmss. Division by powers of 100 pulls
                // out each field.
                long l_nDate = f_objTick.m_nDateTime;
                int l_nSeconds = (int)(l_nDate % 100);
                int l_nMinutes = (int)((l_nDate / 100) % 100);
                int l_nHours = (int)((l_nDate / 10000) % 100);
                int l_nDays = (int)((l_nDate / 1000000L) % 100);
                int l_nMonths = (int)((l_nDate / 100000000L) % 100);
                int l_nYears = (int)(l_nDate / 10000000000L);
                Calendar l_objCurrentCal = Calendar.getInstance();
                // Calendar months are zero-based, hence the -1. The time of day keeps the current
                // clock's value.
                l_objCurrentCal.set(l_nYears, l_nMonths-1, l_nDays);
                // The expiry setting packs digits as DDMMYYYY: the last four digits are the year,
                // then two for the month, and the rest is the day.
                int l_nExpiryCandleNo = (int) Integer.valueOf(m_objChartSetting.getExpiry());
                int l_nExpYears = l_nExpiryCandleNo % 10000;
                l_nExpiryCandleNo = l_nExpiryCandleNo / 10000;
                int l_nExpMonths = l_nExpiryCandleNo % 100;
                l_nExpiryCandleNo = l_nExpiryCandleNo / 100;
                int l_nExpDays = l_nExpiryCandleNo;
                Calendar l_objExpCal = Calendar.getInstance();
                l_objExpCal.set(l_nExpYears, l_nExpMonths-1, l_nExpDays);
                // An expiry earlier than the tick's date reloads the default chart.
                if (l_objExpCal.compareTo(l_objCurrentCal) == -1)
                {
                    Object[] options = { getStringToCorrespondingKey( "Ok") };
                    System.out.println("Currently running template is expired");
                    commonLoadMethod(m_strDefaultTickerPlantChart);
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    private void update1(InstrumentConfiguration f_objInstrumentConfiguration, Tick f_objTick)
    {
        // Sizes are taken before the handler update, so a larger size afterwards means this tick
        // opened a new bar.
        m_nATPLastTickValue = f_objTick.m_nATPValue;
        int l_nOldSize = 0;
        int l_nOldAsianSize = 0;
        try
        {
            l_nOldSize = m_objData.size();
            l_nOldAsianSize = m_objAsianChartDateVector.size();
            // 10001 and 10003 take the handler's returned vector. 10002 rebuilds the data from the
            // handler's per-instrument sorted map.
            if ( m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE )
                m_objData     = m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
            else if ( m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE )
            {
                m_objData     = m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
                for (int l_nIndex = 0; l_nIndex < m_objData.size(); l_nIndex++)
                {
                    Tick l_objTick = m_objData.get(l_nIndex);
                    m_objData.setElementAt(l_objTick, l_nIndex);
                }
            }
            else if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
            {
                m_objHandler.update(f_objInstrumentConfiguration, f_objTick, m_nChartType);
                m_objPerfSortedMap	= m_objHandler.getPerfChartSortedmap(m_strInstrumentID);
                m_objData = GeneralMethods.getTickDataVector(m_strInstrumentID, m_objPerfSortedMap);
            }

            if ( m_bAsianChartFlag )
                updateIndicatorTickByTick(true);
            else
                updateIndicatorTickByTick();

            updateCurrentProbackTest(m_objData.size() > l_nOldSize);
            updateCapitalManagement(m_objData.size() > l_nOldSize);
            // In Asian mode, growth is judged on the Asian date vector rather than the tick data.
            if ( m_bAsianChartFlag )
                update(m_objAsianChartDateVector.size() > l_nOldAsianSize);
            else
                update(m_objData.size() > l_nOldSize);
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }



    /**
     * With both back-test plotters present, both recompute on the latest data. Otherwise, on a new
     * bar, the previous completed bar's stored signal is checked.
     */
    private void updateCapitalManagement(boolean p_bAddNewSlot)
    {
        if ( m_objEquityCurvePlotter != null && m_objBackTestPositionsPlotter != null )
        {
            ((GeneralConfigFrameInterface)m_objEquityCurvePlotter.m_objIndicatorObject).computeLastTick(m_objData);
            ((GeneralConfigFrameInterface)m_objBackTestPositionsPlotter.m_objIndicatorObject).computeLastTick(m_objData);
        }
        else
        {
            if (p_bAddNewSlot)
            {
                // size-2 is the bar before the one just opened. Indexes outside the signal list,
                // including a negative one when there is a single bar, are ignored.
                int l_nRemainingIndex = m_objData.size() - 2;
                if ( l_nRemainingIndex >= m_objSiganlStoreList.size() || l_nRemainingIndex < 0 ) return;

                CSignalStoreClass l_objTemp = m_objSiganlStoreList.elementAt(l_nRemainingIndex);

                if( l_objTemp.isSellSignal() || l_objTemp.isBuySiganl() || l_objTemp.isSellShortSignal() || l_objTemp.isExitShortSignal()||
                    l_objTemp.isProfitStopSiganlForLongTrend()||
                    l_objTemp.isStopLossSiganlForLongTrend()||
                    l_objTemp.isTrailingStopSignalForLongTrend()||
                    l_objTemp.isInActivityStopSignalForLongTrend()||
                    l_objTemp.isProfitStopSiganlForShortTrend()||
                    l_objTemp.isStopLossSiganlForShortTrend()||
                    l_objTemp.isTrailingStopSignalForShortTrend()||
                    l_objTemp.isInActivityStopSignalForShortTrend())
                {
                    // Any entry, exit or stop signal on that completed bar triggers the trade
                    // vector update.
                    generateTradeVector(l_nRemainingIndex, null, true);
                }
            }
        }
    }


	/**
	 * Recomputes the coordinates and last tick of every plotter's indicator and
	 * of the indicators configured on it. With the Asian chart flag set, many
	 * indicator types use the plotter's Japanese data series instead of the
	 * standard one.
	 */
	public void updateIndicatorTickByTick() {

		for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
			// Each plotter has its own try block, so an exception from one indicator is printed
			// and the loop goes on with the next plotter instead of ending the whole update.
			try {
				Plotter plotter = m_objNewPlotterVector
						.elementAt(i);
				// Plotters and their main indicators are paired by index, so both vectors must
				// stay the same length and order. A shorter indicator vector throws here, and the
				// catch below only logs it, so that plotter gets no update this tick.
				GeneralConfigFrameInterface gcfi = (GeneralConfigFrameInterface) m_objNewPlotterIndicatorVector
						.elementAt(i);

				// A null slot in the indicator list skips only this plotter, which keeps the two
				// vectors' indexes in step for the rest.
				if (gcfi == null) {
					continue;
				}

				// Equity curve, back-test positions and delivery quantity are skipped
				if (gcfi instanceof EquityCurve
						|| gcfi instanceof BackTestPositions
						|| gcfi instanceof DeliveryQuantity) {
					// These main indicators get no coordinate or last-tick refresh at all on a
					// tick, and their configured indicators are skipped too, because continue
					// leaves before the inner loop.
					continue;
				}

				((Indicator) gcfi).computeCoordinates(m_objData,
						plotter.m_objChartPlotArea.getWidth(),
						plotter.m_objChartPlotArea.getHeight(), 0,
						m_objData.size(), ((Indicator) gcfi).getPeriod(),
						plotter.m_nPx, plotter.m_nPy);

				// Secondary series for the main indicator. It is recomputed below only for types
				// not in the exclusion list, and only when it is not null.
				Vector newPlotterIndicatorVector = ((Indicator) gcfi)
						.getNewPlotterIndicatorVector();

				// For the listed types the secondary series is left as it is. A new indicator type
				// needs adding here if its secondary series must not be rebuilt on each tick.
				if (!(gcfi instanceof Price) && !(gcfi instanceof LTPChart)
						&& !(gcfi instanceof VolumeChart)
						&& !(gcfi instanceof OpenInterest)
						&& !(gcfi instanceof ChangeInOI)
						&& !(gcfi instanceof NetChangeInOI)
						&& !(gcfi instanceof PutCallRatio)
						&& !(gcfi instanceof PutCallRatioCum)
						&& !(gcfi instanceof CumulativeOI)
						&& !(gcfi instanceof CumulativeVolume)
						&& !(gcfi instanceof PercentBollingerBandWidth)
						&& newPlotterIndicatorVector != null) {
					((Indicator) gcfi).computeCoordinates(null,
							newPlotterIndicatorVector, 0, 0, 0,
							newPlotterIndicatorVector.size(),
							((Indicator) gcfi).getPeriod(), 0.0F, 0.0F,
							((Indicator) gcfi).getType(), null);
				}

				// The main indicator's last tick is computed after its coordinates, so it sees the
				// coordinates just refreshed above.
				gcfi.computeLastTick(m_objData);

				// Configured indicators are checked in this order and only the first matching
				// branch runs. A subclass must be tested before its superclass, or it falls into
				// the superclass branch.
				for (int j = 0; j < plotter.m_objIndicatorConfigListVector
						.size(); j++) {
					GeneralConfigFrameInterface gcfi1 = (GeneralConfigFrameInterface) plotter.m_objIndicatorConfigListVector
							.elementAt(j);

					if (gcfi1 instanceof BollingerOnprice) {
						if (m_bAsianChartFlag) {
							((BollingerOnprice) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((BollingerOnprice) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Rainbow) {
						// With the Asian chart flag set, the overlay types in this chain read the
						// plotter's Japanese data series. The rest always read the standard
						// series, whatever the flag says.
						if (m_bAsianChartFlag) {
							((Rainbow) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Rainbow) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof LinearRegressionForeCast) {
						if (m_bAsianChartFlag) {
							((LinearRegressionForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((LinearRegressionForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Dema) {
						// Unlike its neighbours, Dema keeps to the standard series on an Asian
						// chart when the plotter's main object is a RangeBar.
						if (m_bAsianChartFlag
								&& !(plotter.m_objIndicatorObject instanceof RangeBar)) {
							((Dema) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Dema) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Tema) {
						if (m_bAsianChartFlag) {
							((Tema) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Tema) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof MovingAverage) {
						if (m_bAsianChartFlag) {
							((MovingAverage) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((MovingAverage) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof GapUp) {
						if (m_bAsianChartFlag) {
							((GapUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((GapUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof GapDown) {
						if (m_bAsianChartFlag) {
							((GapDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((GapDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTradeUp) {
						if (m_bAsianChartFlag) {
							((PowerTradeUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTradeUp) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTrade) {
						if (m_bAsianChartFlag) {
							((PowerTrade) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTrade) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PowerTradeDown) {
						if (m_bAsianChartFlag) {
							((PowerTradeDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((PowerTradeDown) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof IchiMoku) {
						if (m_bAsianChartFlag) {
							((IchiMoku) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((IchiMoku) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Envelope) {
						if (m_bAsianChartFlag) {
							((Envelope) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Envelope) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof LinearRegressionIndicator) {
						if (m_bAsianChartFlag) {
							((LinearRegressionIndicator) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((LinearRegressionIndicator) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Swing) {
						if (m_bAsianChartFlag) {
							((Swing) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Swing) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ZigZag) {
						if (m_bAsianChartFlag) {
							((ZigZag) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ZigZag) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ParabolicSAR) {
						if (m_bAsianChartFlag) {
							((ParabolicSAR) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ParabolicSAR) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof SuperTrend) {
						if (m_bAsianChartFlag) {
							((SuperTrend) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((SuperTrend) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof KeltnerChannel) {
						if (m_bAsianChartFlag) {
							((KeltnerChannel) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((KeltnerChannel) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof TimeSeriesForeCast) {
						if (m_bAsianChartFlag) {
							((TimeSeriesForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((TimeSeriesForeCast) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof VWMA) {
						if (m_bAsianChartFlag) {
							((VWMA) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((VWMA) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof PrimeNumberBand) {
						((PrimeNumberBand) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof AbsoluteDeviation) {
						((AbsoluteDeviation) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof RelativeStrengthIndex) {
						((RelativeStrengthIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof ADX) {
						((ADX) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof MACD) {
						((MACD) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Aroon) {
						((Aroon) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof TRIX) {
						((TRIX) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof MomentumOscillator) {
						((MomentumOscillator) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof StochasticOscillator) {
						((StochasticOscillator) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof AccumulationDistribution) {
						((AccumulationDistribution) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof IntradayIntensityIndex) {
						((IntradayIntensityIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof WilliamsAccumulationDistribution) {
						((WilliamsAccumulationDistribution) gcfi1)
								.computeLastTick(m_objData,
										plotter.m_objDataVector);
					} else if (gcfi1 instanceof DirectionalMovement) {
						((DirectionalMovement) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof CommodityChannelIndex) {
						((CommodityChannelIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof Momentum) {
						((Momentum) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof SMI) {
						((SMI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof SmoothenedRSI) {
						((SmoothenedRSI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Price) {
						((Price) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof TypicalPrice) {
						((TypicalPrice) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof Alligator) {
						if (m_bAsianChartFlag) {
							((Alligator) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((Alligator) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof DonChian) {
						if (m_bAsianChartFlag) {
							((DonChian) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((DonChian) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ChandelierExit) {
						if (m_bAsianChartFlag) {
							((ChandelierExit) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ChandelierExit) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ChandeVidya) {
						if (m_bAsianChartFlag) {
							((ChandeVidya) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ChandeVidya) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof HullMovingAverage) {
						if (m_bAsianChartFlag) {
							((HullMovingAverage) gcfi1).computeLastTick(
									m_objData, plotter.m_objJapaneesDataVector);
						} else {
							((HullMovingAverage) gcfi1).computeLastTick(
									m_objData, plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof StochasticRSI) {
						((StochasticRSI) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof WilliamsFractals) {
						((WilliamsFractals) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof DynamicIndex) {
						((DynamicIndex) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else if (gcfi1 instanceof DynamicSupportAndResistance) {
						((DynamicSupportAndResistance) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof IntradayVWAP) {
						if (m_bAsianChartFlag) {
							((IntradayVWAP) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((IntradayVWAP) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof ATPIndicator) {
						if (m_bAsianChartFlag) {
							((ATPIndicator) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ATPIndicator) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof NegativeVolumeIndex) {
						((NegativeVolumeIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof PositiveVolumeIndex) {
						((PositiveVolumeIndex) gcfi1).computeLastTick(
								m_objData, plotter.m_objDataVector);
					} else if (gcfi1 instanceof ATRTrailingStop) {
						if (m_bAsianChartFlag) {
							((ATRTrailingStop) gcfi1).computeLastTick(m_objData,
									plotter.m_objJapaneesDataVector);
						} else {
							((ATRTrailingStop) gcfi1).computeLastTick(m_objData,
									plotter.m_objDataVector);
						}
					} else if (gcfi1 instanceof Vortex) {
						((Vortex) gcfi1).computeLastTick(m_objData,
								plotter.m_objDataVector);
					} else {
						// Types not listed above get only the tick data, with neither plotter
						// series. A new type that needs a series must get its own branch ahead of
						// this one.
						gcfi1.computeLastTick(m_objData);
					}
				}
				
				// The flag is only ever set here and never cleared in this method. It stays true
				// until other code resets it, even if a later plotter has no harmonic scanners.
				if(plotter.m_objHarmonicScannerList.size() != 0) {
					m_bUpdateScannerFlag = true;
				}
			} catch (Exception e) {
				// A failure is only printed. Indicators updated earlier in this plotter keep their
				// new values and the later ones keep their old values, so one plotter can end up
				// partly updated.
				e.printStackTrace();
			}
		}
	}


  /**
   * Recomputes every plotter's indicator and its attached studies after a new tick arrives. A
   * failure in one plotter is caught and printed inside the loop, so the remaining plotters are
   * still updated. The a_bAutoTrading argument is not read here.
   */
  private void updateIndicatorTickByTick(boolean a_bAutoTrading) {
    Vector a_objAllPlotterVector = null;
    a_objAllPlotterVector = m_objNewPlotterVector;
    Plotter p = null;
    for (int i = 0; i < a_objAllPlotterVector.size(); i++) {
      try {
        p = (Plotter) a_objAllPlotterVector.elementAt(i);
        // Assumes m_objNewPlotterIndicatorVector is parallel to m_objNewPlotterVector: entry i is
        // the indicator drawn by plotter i. If the two vectors differ in length or order, this
        // throws or pairs a plotter with the wrong indicator.
        Indicator i_Object = m_objNewPlotterIndicatorVector.elementAt(i);
        // Lays out the whole series, from index 0 to m_objData.size(), in the plotter's current
        // plot area and at its m_nPx/m_nPy offset. The visible m_nStartIndex..m_nEndIndex window
        // is not used here.
        i_Object.computeCoordinates(m_objData, p.m_objChartPlotArea.getWidth(),
                                    p.m_objChartPlotArea.getHeight(),
                                    0, m_objData.size(),
                                    i_Object.getPeriod(),
                                    p.m_nPx, p.m_nPy);
        Vector i_objPlotterIndicator = i_Object.getNewPlotterIndicatorVector();

        // Base series types (price, LTP, volume, open interest, put/call ratios, cumulative
        // series, delivery) skip this second pass. Every other indicator gets its derived vector
        // laid out again, over 0..size with zero offsets and no data source.
        if (! (i_Object instanceof Price || i_Object instanceof LTPChart
               || i_Object instanceof VolumeChart || i_Object instanceof
               OpenInterest || i_Object instanceof PutCallRatio ||
               i_Object instanceof PutCallRatioCum
               || i_Object instanceof CumulativeOI || i_Object instanceof
               CumulativeVolume || i_Object instanceof DeliveryQuantity)) {
          if (i_objPlotterIndicator != null) {
            i_Object.computeCoordinates(
                null, i_objPlotterIndicator,
                0, 0,
                0, i_objPlotterIndicator.size(),
                i_Object.getPeriod(), 0.0f, 0.0f,
                i_Object.getType(), null);
          }
        }
        ( (GeneralConfigFrameInterface) i_Object).computeLastTick(m_objData);
        for (int i_nIndexVector = 0; i_nIndexVector < p.m_objIndicatorConfigListVector.size();
             i_nIndexVector++) {
          GeneralConfigFrameInterface a_StudyInterface = (
              GeneralConfigFrameInterface) p.m_objIndicatorConfigListVector.elementAt(
              i_nIndexVector);
          // Each overlay study listed below takes a second data vector. On an Asian chart whose
          // main indicator is Renko, Kagi, ThreeLineBreak, PointAndFigure or RangeBar, it gets
          // p.m_objJapaneesDataVector. In every other case it gets p.m_objDataVector. A new study
          // that needs this choice must be added as another branch with the same test.
          if (a_StudyInterface instanceof BollingerOnprice) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (BollingerOnprice) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (BollingerOnprice) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (BollingerOnprice) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }

          }
          else if (a_StudyInterface instanceof LinearRegressionForeCast) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (LinearRegressionForeCast) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (LinearRegressionForeCast) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (LinearRegressionForeCast) a_StudyInterface).computeLastTick(
                  m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof Dema) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (Dema) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (Dema) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }

            }
            else {
              ( (Dema) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }

          }
          else if (a_StudyInterface instanceof Tema) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (Tema) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (Tema) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (Tema) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof MovingAverage) {

            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (MovingAverage) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (MovingAverage) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }

            }
            else {
              ( (MovingAverage) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof GapUp) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (GapUp) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (GapUp) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (GapUp) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof GapDown) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (GapDown) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (GapDown) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (GapDown) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof PowerTradeUp) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (PowerTradeUp) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (PowerTradeUp) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (PowerTradeUp) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof PowerTrade) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (PowerTrade) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (PowerTrade) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (PowerTrade) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof PowerTradeDown) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (PowerTradeDown) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (PowerTradeDown) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (PowerTradeDown) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof Envelope) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (Envelope) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (Envelope) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (Envelope) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof LinearRegressionIndicator) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (LinearRegressionIndicator) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }

              else {
                ( (LinearRegressionIndicator) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (LinearRegressionIndicator) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof ParabolicSAR) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (ParabolicSAR) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (ParabolicSAR) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }

            }
            else {
              ( (ParabolicSAR) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof SuperTrend) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (SuperTrend) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (SuperTrend) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (SuperTrend) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof KeltnerChannel) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (KeltnerChannel) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (KeltnerChannel) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (KeltnerChannel) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof TimeSeriesForeCast) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (TimeSeriesForeCast) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (TimeSeriesForeCast) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (TimeSeriesForeCast) a_StudyInterface).computeLastTick(
                  m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof Alligator) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (Alligator) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (Alligator) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (Alligator) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }

          else if (a_StudyInterface instanceof DonChian) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (DonChian) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (DonChian) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (DonChian) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof ChandelierExit) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (ChandelierExit) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (ChandelierExit) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (ChandelierExit) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof ChandeVidya) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (ChandeVidya) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (ChandeVidya) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (ChandeVidya) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }
          }
          else if (a_StudyInterface instanceof HullMovingAverage) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (HullMovingAverage) a_StudyInterface).computeLastTick(m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (HullMovingAverage) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objDataVector);
              }
            }
            else {
              ( (HullMovingAverage) a_StudyInterface).computeLastTick(m_objData,
                  p.m_objDataVector);
            }

          }
          else if (a_StudyInterface instanceof DynamicSupportAndResistance) {
            if (m_bAsianChartFlag) {
              if ( (p.m_objIndicatorObject instanceof Renko)
                  || (p.m_objIndicatorObject instanceof Kagi)
                  || (p.m_objIndicatorObject instanceof ThreeLineBreak)
                  || (p.m_objIndicatorObject instanceof PointAndFigure)
                  || (p.m_objIndicatorObject instanceof RangeBar)) {
                ( (DynamicSupportAndResistance) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objJapaneesDataVector);
              }
              else {
                ( (DynamicSupportAndResistance) a_StudyInterface).computeLastTick(
                    m_objData,
                    p.m_objDataVector);
              }

            }
            else {
              ( (DynamicSupportAndResistance) a_StudyInterface).computeLastTick(
                  m_objData,
                  p.m_objDataVector);
            }
          }
          else {
            // Studies not matched above only get the raw tick series and take no plotter data
            // vector.
            a_StudyInterface.computeLastTick(m_objData);
          }
        }

      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Shuts the chart down. Dialogs are disposed, executors stopped, the timer stopped, data cleared
   * and the panel hidden. Returns 0 on success. Returns -1 if any step throws; steps after the
   * failing one are then not run.
   */
  public synchronized short terminate() {
    try {

      // The backtest's capital-management window is disposed before m_objProBacktestCreation
      // itself is disposed further down.
      if ( (m_objProBacktestCreation != null) && (m_objProBacktestCreation.m_objCProbackTestClass != null)) {
        m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI
            .dispose();
      }

      if ( (m_objCProbackTestClass != null) && (m_objCProbackTestClass.m_objCapitalManagementUI != null)) {
        m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
      }

      for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
        Plotter a_PlotterObjectLtpChart = m_objNewPlotterVector.elementAt(i);
        // Only LTP-chart plotters own the corporate-event and 52-week high/low executors and a
        // scanner frame. Those background tasks are interrupted with shutdownNow rather than left
        // to finish.
        if (a_PlotterObjectLtpChart.m_objIndicatorObject instanceof LTPChart) {
          for (int j = 0; j < a_PlotterObjectLtpChart.m_objIndicatorConfigListVector.size();
               j++) {
            Indicator a_Indicator = a_PlotterObjectLtpChart.m_objIndicatorConfigListVector.get(j);
            if (a_Indicator instanceof CorpEvent) {
              if ( ( (CorpEvent) a_Indicator).getCorpEventExecutor() != null) {
                ( (CorpEvent) a_Indicator).getCorpEventExecutor().shutdownNow();
              }
            }
            else if (a_Indicator instanceof FiftyTwoWeekHighLow) {
              if ( ( (FiftyTwoWeekHighLow) a_Indicator).get52WeekHighLowExecutor() != null) {
                ( (FiftyTwoWeekHighLow) a_Indicator).get52WeekHighLowExecutor().
                    shutdownNow();
              }
            }
          }
          if (a_PlotterObjectLtpChart.m_objGeneralizeConfigScannerFrame != null) {
            a_PlotterObjectLtpChart.m_objGeneralizeConfigScannerFrame.dispose();
          }

        }

        // Unlike the scanner frame, m_objGeneralizeConfigFrame has no null check. Every plotter is
        // expected to have one here.
        a_PlotterObjectLtpChart.m_objGeneralizeConfigFrame.dispose();
        //To dispose ToolsTickFrame
        for (int k = 0; k < a_PlotterObjectLtpChart.m_objToolsTickListVector.size();
             k++) {
          a_PlotterObjectLtpChart.m_objToolsTickListVector.
            elementAt(k).generalizeFrameDispose();
        }
      }

      if (m_objChartSetting != null) {
        m_objChartSetting.dispose();
      }
      if (m_objDateAndTimeSettingsFrame != null) {
        m_objDateAndTimeSettingsFrame.dispose();
      }

      if (m_objCustomFormulaUI != null) {
        m_objCustomFormulaUI.dispose();
      }
      if (m_objProBacktestCreation != null) {
        m_objProBacktestCreation.dispose();
      }
      if (m_objOverlayorLtpScale != null) {
        m_objOverlayorLtpScale.dispose();
      }
      if (m_objCheckBoxListPanel != null) {
        m_objCheckBoxListPanel.dispose();
      }
      // m_objData must be non-null here. If it is null, the exception skips the executor, timer
      // and visibility cleanup below and makes the call return -1.
      m_objData.clear();
      if (m_objPopUpTimer != null) {
        m_objPopUpTimer.stop();
      }
      // m_objDemoExecutor has no null check. Once shut down, neither executor accepts new tasks,
      // so this panel is not meant to be reused after terminate.
      m_objDemoExecutor.shutdownNow();
      m_objExecutors.shutdownNow();
      m_objPopUpTimer = null;
      m_bIsDataLoaded = false;
      m_objHandler = null;
      setVisible(false);
      if (m_objCProbackAlertWindowClass != null) {
        m_objCProbackAlertWindowClass.setVisible(false);
      }
      // The alert window is hidden before the reference is dropped. A non-null but already hidden
      // window is still released here.
      m_objCProbackAlertWindowClass = null;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      return -1;
    }
    return 0;
  }

  /**
   * Restores the full range, from index 0 to the tick count, and refreshes scrolling. Asian charts
   * count m_objAsianChartDateVector instead of m_objData.
   */
  void resetChart() {
    try {
      int a_nTicksize = m_objData.size();
      if (m_bAsianChartFlag) {
        a_nTicksize = m_objAsianChartDateVector.size();
      }
      for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
        Plotter a_Plotter = m_objNewPlotterVector.elementAt(i);
        // A Y-axis drag on any plotter forces a full reset. The drag flag is cleared on this
        // plotter and all later ones, then the method returns early. Flags on earlier plotters are
        // already false, because the loop would have stopped at them.
        if (a_Plotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis) {
          m_nEndIndex = a_nTicksize;
          m_nStartIndex = 0;
          for (int j = i; j < m_objNewPlotterVector.size(); j++) {
            Plotter p = m_objNewPlotterVector.elementAt(j);
            p.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
          }
          scroll_Value_Update(true);
          return;
        }

      }
      // Without a Y-axis drag, the reset runs only when ticks are being received and the view is
      // not already 0..m_objData.size(), or when the X axis was dragged. The comparison uses
      // m_objData.size() even on Asian charts, while the new end index uses a_nTicksize. Example:
      // 500 ticks shown as 100..500 gives a reset to 0..500.
      if (m_bGetTick &&
          ((m_nEndIndex == m_objData.size() &&
           m_nStartIndex == 0) == false || m_bPXChangedAfterDragOnXAxis)) {
        m_nEndIndex = a_nTicksize;
        m_nStartIndex = 0;
        // A full reset also switches the logarithmic flag back on.
        m_bLogarithmicflag = true;
        scroll_Value_Update(true);
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

	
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
											if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && m_objData.size()!= 0){
												m_nDataSizeForOffset = m_objData.size();
											}
											
											if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
												for (int i=0; i<m_objNewPlotterVector.size(); i++) {
													final Plotter plotter = m_objNewPlotterVector.elementAt(i);
													plotter.m_nPlotterOffset = (m_nDataSizeForOffset * 15)/100;
													plotter.m_nPlotterOffset = (int)Math.floor(plotter.m_nPlotterOffset);
													plotter.m_nPrevPlotterOffset = plotter.m_nPlotterOffset;
												}												
											}
											else{
												for (int i=0; i<m_objNewPlotterVector.size(); i++) {
													final Plotter plotter = m_objNewPlotterVector.elementAt(i);
													plotter.m_nPlotterOffset = (m_objData.size() * 15)/100;
													plotter.m_nPlotterOffset = (int)Math.floor(plotter.m_nPlotterOffset);
													plotter.m_nPrevPlotterOffset = plotter.m_nPlotterOffset;
												}
											}
										}
										else{
											for (int i=0; i<m_objNewPlotterVector.size(); i++) {
												final Plotter plotter = m_objNewPlotterVector.elementAt(i);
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
						if(m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE ){
							for(int i=0; i< m_objData.size(); i++){
								Tick data = m_objData.get(i);
								m_objData.setElementAt(data, i);
							}
						}else if(m_nChartType != ChartConstants.CUSTOMINDEXCHARTTYPE){
							m_objData = GeneralMethods.getTickDataVector(m_objBasicInstrumentConfiguration.m_strInstrumentID,m_objPerfSortedMap);
						}
										
						if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
							Plotter plotter = m_objNewPlotterVector.elementAt(0);
							for(int l=0; l<plotter.m_objIndicatorConfigListVector.size(); l++){
								Indicator l_Indicator = plotter.m_objIndicatorConfigListVector.elementAt(l);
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
						
						if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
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
				Plotter plotter      = m_objNewPlotterVector.elementAt(i);
				Indicator indicator1 = m_objNewPlotterIndicatorVector.elementAt(i); 
				if(!(indicator1 instanceof EquityCurve) && !(indicator1 instanceof BackTestPositions))
					indicator1.clearAllVector();
				for(int j=0; j<plotter.m_objIndicatorConfigListVector.size(); j++) {
					Indicator indicator2 = plotter.m_objIndicatorConfigListVector.elementAt(j);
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
				Plotter plotter      = m_objNewPlotterVector.elementAt(i);
				Indicator indicator1 = m_objNewPlotterIndicatorVector.elementAt(i);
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
				Vector<float[]> lVector = null;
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
				Plotter plotter = m_objNewPlotterVector.elementAt(k);
				for(int j=0; j<plotter.m_objToolsTickListVector.size(); j++) {
					plotter.checkForUniversalPlottingOfTool(plotter.m_objToolsTickListVector.elementAt(j));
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
				Tools objTempTools = m_objEquityCurvePlotter.m_objToolsTickListVector.elementAt(j);
				m_objEquityCurvePlotter.checkForUniversalPlottingOfTool(objTempTools);
			}
			m_objEquityCurvePlotter.start();
		}
		if(m_objBackTestPositionsPlotter != null){
			for(int j=0; j<m_objBackTestPositionsPlotter.m_objToolsTickListVector.size(); j++) {
				Tools objTempTools = m_objBackTestPositionsPlotter.m_objToolsTickListVector.elementAt(j);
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
		if(!m_objNewPlotterVector.firstElement().getZoomFlag() && dataSize < 10){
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


	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {
		// Scrolling works over the Asian chart's own date vector when that mode is on, so the
		// window is clamped against whichever vector is being shown rather than always against
		// m_objData.
		int objLocalDataVectorSize = m_objData.size();
		if (m_bAsianChartFlag)
			objLocalDataVectorSize = m_objAsianChartDateVector
					.size();
		if (objLocalDataVectorSize <= 0)
			return;
		// Nothing is recomputed while the thumb is still being dragged; only the final value after
		// release moves the window, so the plotters are not redrawn on every drag step.
		if (m_objScrollBar.getValueIsAdjusting()) {
			return;
		}
		int l_nLocalStartIndex = 0;
		int l_nLocalEndIndex = 0;
		int l_nLocalScrolledValue = 0;
		l_nLocalScrolledValue = m_nEndIndex - m_nStartIndex;

		// The scroll bar value becomes the new start index, and the window keeps its current width
		// (m_nEndIndex - m_nStartIndex). For example, a 50-tick window with the bar at 120 gives
		// start 120 and end 170.
		l_nLocalScrolledValue = m_objScrollBar.getValue();
		if (l_nLocalScrolledValue < 0)
			l_nLocalScrolledValue = 0;
		l_nLocalEndIndex = l_nLocalScrolledValue
				+ (m_nEndIndex - m_nStartIndex);
		// If the window runs past the data, both ends are pulled back by the overshoot so the
		// width stays the same. For example, with a size of 150, start 120 and end 170 become
		// start 100 and end 150.
		if (l_nLocalEndIndex > objLocalDataVectorSize) {

			l_nLocalScrolledValue = l_nLocalScrolledValue
					- (l_nLocalEndIndex - objLocalDataVectorSize);
			l_nLocalEndIndex = objLocalDataVectorSize;

		}
		// If the window is wider than the data, the pull-back above can make the start negative.
		// In that case, and for any other result outside the data, the view falls back to showing
		// everything from 0 to the size.
		if (l_nLocalScrolledValue < 0 || l_nLocalEndIndex < 0
				|| l_nLocalScrolledValue > objLocalDataVectorSize
				|| l_nLocalEndIndex > objLocalDataVectorSize) {
			l_nLocalScrolledValue = 0;
			l_nLocalEndIndex = objLocalDataVectorSize;
		}
		// Indices are pushed to the axis and plotters only when the window actually moved, so a
		// scroll event that lands on the same range causes no redraw.
		if ((l_nLocalScrolledValue != m_nStartIndex)
				|| (l_nLocalEndIndex != m_nEndIndex)) {
			updateIndices(l_nLocalScrolledValue, l_nLocalEndIndex);
		}
		if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
			setFirstValue();
		}
	}

	// checks the indices and update the data according to scroll bar
	private synchronized void updateIndices(int p_nStartIndex, int p_nEndIndex) {
		m_nStartIndex = p_nStartIndex;
		m_nEndIndex = p_nEndIndex;
		int objLocalDataVectorSize = m_objData.size();
		if (m_bAsianChartFlag)
			objLocalDataVectorSize = m_objAsianChartDateVector
					.size();
		boolean objIsLastRealTimeFlag;
		// The plotters are told whether the window ends at the last tick. Only then is the newest
		// tick on screen, so live updates can be drawn there.
		if (m_nEndIndex == objLocalDataVectorSize)
			objIsLastRealTimeFlag = true;
		else
			objIsLastRealTimeFlag = false;
		if (objLocalDataVectorSize > 0) {
			int objLocalChartAreaWidth = -1;
			int l_nDifference = m_nEndIndex - m_nStartIndex;
			// Only an Asian chart whose indicator is not a RangeBar uses one fewer interval than
			// the index span. A span of 0 or 1 is left without an axis rebuild or plotter update.
			if (m_bAsianChartFlag
					&& (m_objAsianNewPlotterIndicator instanceof RangeBar)) {
				// do nothing
			} else if (!m_bAsianChartFlag) {
				// do nothing
			} else {
				if (l_nDifference <= 1)
					return;
				l_nDifference = l_nDifference - 1;
			}
			// After a zoom reset, the drag width is recomputed as
			// m_nPercentageOfChartPlotAfterDrag percent of the axis width. With the default 95 and
			// an 800 px axis that gives 760 px. The value copied from the saved width just before
			// is always overwritten.
			if (m_bZoomResetFlag) {
				m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDragSave;
				m_nWidthOfChartPlotAreaAfterXAxisDrag = (int) (((m_nPercentageOfChartPlotAfterDrag / 100.0) * m_objCXAxis
						.getWidth()));

				m_bZoomResetFlag = false;
			}
			// Outside Asian and RangeBar mode, the first plotter's offset adds empty tick slots to
			// the right of the last tick. Once the window no longer reaches the end, the offset is
			// subtracted again, so the extra space is 0. This needs at least one plotter in
			// m_objNewPlotterVector.
			int l_nExtraTicSpace = 0;
			if (m_bAsianChartFlag)
				l_nExtraTicSpace = 0;
			else if (m_objAsianNewPlotterIndicator instanceof RangeBar)
				l_nExtraTicSpace = 0;
			else {
				l_nExtraTicSpace = (m_objNewPlotterVector.get(0))
						.getPlotterOffset();
				if (m_nEndIndex < objLocalDataVectorSize)
					l_nExtraTicSpace = l_nExtraTicSpace
							- (m_objNewPlotterVector.get(0))
									.getPlotterOffset();
			}

			// The width from an x-axis drag is used only while the window ends at the last tick.
			// Otherwise the full axis width is divided among the ticks. For example, 800 px over
			// 40 ticks plus 0 extra space gives 20 px per tick.
			if (m_bPXChangedAfterDragOnXAxis
					&& m_nEndIndex == objLocalDataVectorSize) {
				getXAxisToPlot(
						m_nStartIndex,
						m_nEndIndex,
						m_objData,
						objLocalChartAreaWidth,
						(((float) m_nWidthOfChartPlotAreaAfterXAxisDrag) / (l_nDifference + l_nExtraTicSpace)),
						false);

			} else {
				getXAxisToPlot(
						m_nStartIndex,
						m_nEndIndex,
						m_objData,
						objLocalChartAreaWidth,
						(((float) m_objCXAxis.getWidth()) / (l_nDifference + l_nExtraTicSpace)),
						false);
			}
			m_objCXAxis.setCheckRepaint(1);
			m_objCXAxis.start();
		} else {
			m_objCXAxis.start();
		}
		// Plotters and indicators are paired by position, so both vectors must stay the same
		// length and in the same order. A plotter whose indicator has no calculated data yet is
		// skipped.
		for (int p_nPlotterIndex = 0; p_nPlotterIndex < m_objNewPlotterVector
				.size(); p_nPlotterIndex++) {
			Plotter objLocalPlotter = m_objNewPlotterVector
					.elementAt(p_nPlotterIndex);
			Indicator objLocalIndicator = m_objNewPlotterIndicatorVector
					.elementAt(p_nPlotterIndex);
			Vector objLocalCalculatedDataVector = objLocalIndicator
					.getNewPlotterIndicatorVector();
			if ((objLocalCalculatedDataVector == null))
				continue;
			objLocalPlotter.updateData(m_nStartIndex, m_nEndIndex,
					objLocalCalculatedDataVector, objIsLastRealTimeFlag);
		}

	}

	// shall return array containing name of Tools
	private String[] getXString(String p_strToolNames) {
		// Tool names are separated by "~", and empty tokens are dropped. On any exception the
		// method can return null or a partly filled array, so callers must check for both.
		String[] objLocalToolName = null;
		try {
			int i = 0;
			StringTokenizer objLocalSt = new StringTokenizer(p_strToolNames, "~");
			objLocalToolName = new String[objLocalSt.countTokens()];
			while (objLocalSt.hasMoreTokens()) {
				objLocalToolName[i] = objLocalSt.nextToken();
				i++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return objLocalToolName;
	}

	protected void setXTicksValue(boolean p_bXTickFlag) {
		this.m_bXTickFlag = p_bXTickFlag;
	}

	// when data is changed & saved tools are there then index are re calculated
	// and stored to each Tool
	private void setIndexOfTool() {
		// Saved tools keep a date or time, and their indices are rebuilt from it. This must run
		// after the data vector changes, or the tools point at the wrong ticks.
		for (int index = 0; index < m_objNewPlotterVector.size(); index++) {
			Plotter tplotter = m_objNewPlotterVector
					.elementAt(index);
			if (tplotter.m_objToolsTickListVector.size() <= 0)
				continue;
			for (int i = 0; i < tplotter.m_objToolsTickListVector.size(); i++) {
				Tools tool = tplotter.m_objToolsTickListVector
						.elementAt(i);
				tool.setIndexFromDateOrTime();
			}
		}
	}

	public String getBackTestName() {
		return m_objCProbackTestClass.toString();
	}

	// for excel exporting stored list of dates are send to calling
	// function
	protected String[][] exportToExcelSheet(String m_strPadChar,
			String m_strRowDelimiter) {
		return m_objTGraphSplitter.exportToExcelSheet(m_strPadChar,
				m_strRowDelimiter);

	}

	/**
	 * No data limiter for excel export file
	 */

	public int NodatalimitonExcel() {
		int l_nLimit = m_objData.size();
		return l_nLimit;
	}

	/**
	 * For a specific Chart type limit the number of entries to export
	 */
	public int maxLimitCheck() {
		// The export limit depends on the chart type code. Type 1 gives 2000 rows, and when
		// m_bXFlag is set the 2000 is divided by m_nXTicksValue, so 5 gives 400. m_nXTicksValue
		// must not be 0, or the integer division throws. Any type not listed gets 6000.
		if ((m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART)
				&& !m_objChartTypes.m_bXFlag) {
			return 2000;
		} else if ((m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART)
				&& m_objChartTypes.m_bXFlag) {
			return (int) Math.floor(2000 / m_nXTicksValue);
		} else if (m_objChartTypes.m_nChartType == ChartConstants.WEEKLY_CHART) {
			return 364;
		} else if (m_objChartTypes.m_nChartType == ChartConstants.MONTHLY_CHART) {
			return 5 * 20;
		} else if (m_objChartTypes.m_nChartType == ChartConstants.QUARTERLY_CHART) {
			return 15 * 2;
		} else if (m_objChartTypes.m_nChartType == ChartConstants.HALFYEARLY_CHART) {
			return 15;
		} else if (m_objChartTypes.m_nChartType == ChartConstants.YEARLY_CHART) {
			return 7;
		}
		return 6000;
	}

	protected float getBaseValue() {
		float baseValue = 0;
		if (!m_bAsianChartFlag) {
			int objLocalStartIndex = m_nStartIndex;
			// The base value is the first LTP from the start index that is not the 1e-11F marker.
			// If every value from there on is the marker, the tick at m_nStartIndex is used as it
			// is.
			for (int index = m_nStartIndex; index < m_objData.size(); index++) {
				if (m_objData.elementAt(index).m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					objLocalStartIndex = index;
					break;
				}
			}
			Tick objTick = m_objData
					.elementAt(objLocalStartIndex);
			float nBaseValue;
			nBaseValue = objTick.m_nLTP;

			baseValue = nBaseValue;
		} else {
			// In Asian mode the base comes from element [0] of the last indicator's vector instead
			// of the ticks. If that vector is empty, the base is 0.
			int objLocalStartIndex = m_nStartIndex;
			Indicator objLocalIndicator = m_objNewPlotterIndicatorVector
					.lastElement();
			Vector objTempIndicatorVector = objLocalIndicator
					.getIndicatorVector();
			for (int index = m_nStartIndex; index < objTempIndicatorVector
					.size(); index++) {
				if (((float[]) objTempIndicatorVector.elementAt(index))[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
					objLocalStartIndex = index;
					break;
				}
			}
			float bValue[] = { 0 };
			if (objTempIndicatorVector.size() > 0) {
				bValue = (float[]) objTempIndicatorVector.elementAt(objLocalStartIndex);
			}
			baseValue = bValue[0];
		}
		return baseValue;
	}

	protected Vector getSignalStoreListVector() {
		return m_objSiganlStoreList;
	}

	public String getTemplateString() {
		return commonSaveMethod();
	}

	public void loadTemplateFromString(String p_strTemplateValue) {
		// The chart types 10002 and 10003 need a new CustomFormula before the template is parsed.
		if (m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
			m_objCustomFormula = new CustomFormula(this);
		}
		if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
			m_objCustomFormula = new CustomFormula(this);
		}
		// The current state is saved first so it can serve as a fallback. If the template's
		// version check does not return 0, or the parsed template fails with -1, the chart is
		// reloaded from this saved state instead.
		String l_strUnderlynigSymbolForFurtherCheck = getProperStringForFurtherCheck(commonSaveMethod());

		String l_strVersionLessTemplate = p_strTemplateValue;
		int semiVerLess = checkForValidVersionSuccessOrFailure(p_strTemplateValue);
		if (semiVerLess == 0) {
			l_strVersionLessTemplate = getProperStringForFurtherCheck(p_strTemplateValue);
			l_strVersionLessTemplate = checkTemplateLoadingforTChartAndPChart(
					l_strVersionLessTemplate,
					l_strUnderlynigSymbolForFurtherCheck);
			if (commonLoadMethod(l_strVersionLessTemplate) == -1) {
				l_strVersionLessTemplate = checkTemplateLoadingforTChartAndPChart(
						l_strUnderlynigSymbolForFurtherCheck,
						l_strUnderlynigSymbolForFurtherCheck);
				commonLoadMethod(l_strVersionLessTemplate);
			}
		} else {
			commonLoadMethod(l_strUnderlynigSymbolForFurtherCheck);
		}

	}

	// This function is added to copy data to ClipBoard
	protected void copyToClipBoard() {

		// Cells are joined with tabs and rows with newlines. Every cell, including the last one in
		// a row, gets a trailing tab.
		String[][] l_strExcelSheetData = exportToExcelSheet("\t", "\n");
		if (l_strExcelSheetData == null)
			return;
		StringBuilder l_objStringRepresnetation = new StringBuilder();

		for (int l_nExportRowCount = 0; l_nExportRowCount < l_strExcelSheetData.length; l_nExportRowCount++) {
			for (int l_nExportColumnCount = 0; l_nExportColumnCount < l_strExcelSheetData[l_nExportRowCount].length; l_nExportColumnCount++) {
				l_objStringRepresnetation.append(l_strExcelSheetData[l_nExportRowCount][l_nExportColumnCount]
						+ "\t");
			}
			l_objStringRepresnetation.append("\n");
		}

		StringSelection l_objExportData = new StringSelection(
				l_objStringRepresnetation.toString());
		Toolkit.getDefaultToolkit().getSystemClipboard()
				.setContents(l_objExportData, null);

	}

	/**
	 * While loading, the menu and chart controls are disabled and the shortcut buttons are hidden.
	 * The same call with false restores them, so the two calls must come in pairs.
	 */
	private void setDataLoadedFlag(boolean p_bTempDataLoadFlag) {
		// when the flag is set to true menu buttons will be disabled
		m_objMenuPanel.m_objTypeOfDataFirstButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objTypeOfDataSecondButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objIndicatorsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objToolsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objOptionsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objSaveChartButton.setEnabled(!p_bTempDataLoadFlag);
		m_objLoadChart.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objAddOnsButton.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objAsianChartButton.setEnabled(!p_bTempDataLoadFlag);
		m_objChartTypeButton.setEnabled(!p_bTempDataLoadFlag);
		m_objChartTimeSettingButton.setEnabled(!p_bTempDataLoadFlag); // resting
																		// controls
																		// till
																		// loading
																		// is
																		// not
																		// over
		m_obj1DayTickShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objDaily1YearShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objWeekly3YearsShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objMonthly5YearsShortcut.setVisible(!p_bTempDataLoadFlag);
		m_objHidePanel.setEnabled(!p_bTempDataLoadFlag);
		m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(!p_bTempDataLoadFlag);
		if (m_bEconometricDataPrivilege)
			m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(!p_bTempDataLoadFlag);

		// The web build and the Swing build use different text-field instances, and this flag
		// picks which set is toggled.
		if (m_bCheckIfWebForSwingComponents) {
			(m_objMenuPanel.m_objXValueTextField).setEnabled(!p_bTempDataLoadFlag);
		} else {
			(m_objMenuPanel.m_objXValueJTextField).setEnabled(!p_bTempDataLoadFlag);
		}

		if (m_bCheckIfWebForSwingComponents) {
			(m_objMenuPanel.m_objCustomDaysTextField)
					.setEnabled(!p_bTempDataLoadFlag);
		} else {
			if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()
					.equalsIgnoreCase("Custom")) {
				(m_objMenuPanel.m_objCustomYearsJTextField)
						.setEnabled(!p_bTempDataLoadFlag);
			} else {
				(m_objMenuPanel.m_objCustomDaysJTextField)
						.setEnabled(!p_bTempDataLoadFlag);
			}
		}

		// The plotters are restarted so the loading-state change takes effect on screen.
		m_objMenuPanel.changeLoadingImage(p_bTempDataLoadFlag); // menu panel
																// animation
		if (m_objNewPlotterVector != null && m_objNewPlotterVector.size() > 0) {
			for (int p_nPlotterIndex = 0; p_nPlotterIndex < m_objNewPlotterVector
					.size(); p_nPlotterIndex++) {
				Plotter tPlotter = m_objNewPlotterVector
						.elementAt(p_nPlotterIndex);
				tPlotter.start();
			}
		}

	}

	private void setSelectionColorForToolBarButtons(
			RoundedJButton p_tSelectedToolButton) {
		m_objSelectedToolButton = p_tSelectedToolButton;
		m_objSelectedToolButton.setClickedFlag(true);
	}

	/**
	 * Clears the tool state machine and each plotter's half-finished tool input, such as click
	 * count and coordinates, so the next click starts a new tool.
	 */
	protected void resetToolDrawing() {
		m_nCurrentState = 0;
		m_objToolSelected = null;
		m_objSelectedPlotterForTool = null;
		if (m_objSelectedToolButton != null) {
			m_objSelectedToolButton.setClickedFlag(false);
			m_objSelectedToolButton = null;
		}
		for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
			Plotter objLocalPlotter = m_objNewPlotterVector
					.elementAt(i);
			objLocalPlotter.selectionOnSinglePlotter();
			objLocalPlotter.resetFlags();
			objLocalPlotter.m_bToolState = false;
			objLocalPlotter.m_nMouseClickCounter = 0;
			objLocalPlotter.m_objXCoordinate = null;
			objLocalPlotter.m_objYCoordinate = null;
			objLocalPlotter.setCursorImage("");
		}
	}

	private void resetIndexOfTools() {
		for (int l_nPlotterCount = 0; l_nPlotterCount < m_objNewPlotterVector
				.size(); l_nPlotterCount++) {
			Plotter tPlotter = m_objNewPlotterVector
					.get(l_nPlotterCount);
			tPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
			for (int l_nToolsListCount = 0; l_nToolsListCount < tPlotter.m_objToolsTickListVector
					.size(); l_nToolsListCount++) {
				Tools l_tTools = tPlotter.m_objToolsTickListVector
						.elementAt(l_nToolsListCount);
				short noofPoints = l_tTools.getNoOfPointsTool();
				l_tTools.setDrawingIndexObtainedFlag(false);
				// Each drawing index is set to a large sentinel, and the obtained flag is cleared,
				// so that every tool has to fetch its indices again before it is drawn.
				int[] l_nIndexes = new int[noofPoints];
				for (int l_nIndexCount = 0; l_nIndexCount < l_nIndexes.length; l_nIndexCount++) {
					l_nIndexes[l_nIndexCount] = 1000000000;
				}
				l_tTools.setDrawingIndexs(l_nIndexes);
			}
		}
	}

	public void setRBSInfo(String p_strRBSString) {
		this.m_strRBSInfoString = p_strRBSString;
	}

	// returns Format of duration for delayed display
	int getChartDurationForDelay(int p_nRtFlag) {
		switch (p_nRtFlag) {
		case 1:
			return 1;
		default:
			return 0;
		}
	}

	// for history Format of duration
	int getDuration(int p_nRtFlag) {
		switch (p_nRtFlag) {
		case 0:
			return 1;
		case 2:
			return 2;
		default:
			return 0;
		}
	}

	private void copyCursorActiveInActive(Plotter currentPlotter,
			Tools selectedTool) {
		// Copy mode with no tool picked yet shows the copy cursor, and the data pop-up menu
		// follows the checkbox setting. Once a tool is held, the paste cursor shows whether a tool
		// can be added there.
		if (selectedTool == null && m_nStateCountOfCopyToolButton == 1) {
			currentPlotter.setCursorImage("copy.png");
			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) {
				m_bDataMenuPopMenuFlag = true;
			} else {
				m_bDataMenuPopMenuFlag = false;
			}

		} else {
			m_bDataMenuPopMenuFlag = false;
			if (currentPlotter.m_bToolAdd) {
				currentPlotter.setCursorImage("paste.png");
			} else {
				currentPlotter.setCursorImage("PasteDeActive.png");
			}
		}
		currentPlotter.setToolRedraw(selectedTool);
		currentPlotter.start(false);
	}

	protected Tools getSelectedTool() {
		return m_objToolSelected;

	}

	private void cutCursorActiveInActive(Plotter currentPlotter,
			Tools selectedTool) {
		// This is the opposite of copy: the paste cursor appears only once a tool has been cut
		// while the state count is 1. Otherwise the cut cursor is shown.
		if (selectedTool != null && m_nStateCountOfCutToolButton == 1) {
			m_bDataMenuPopMenuFlag = false;
			if (currentPlotter.m_bToolAdd) {
				currentPlotter.setCursorImage("paste.png");
			} else {
				currentPlotter.setCursorImage("PasteDeActive.png");
			}
		} else {
			currentPlotter.setCursorImage("cutActive.png");
			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) {
				m_bDataMenuPopMenuFlag = true;
			} else {
				m_bDataMenuPopMenuFlag = false;
			}
		}
		currentPlotter.setToolRedraw(selectedTool);
		currentPlotter.start(false);
	}

	protected void addProbackTestInstance(CProbackTestClass p_objCProbackTestClass) {
		m_objProbackTestSavedList.add(p_objCProbackTestClass);
	}

	protected void removeProbackTestInstance(
			CProbackTestClass p_objCProbackTestClass) {
		m_objProbackTestSavedList.remove(p_objCProbackTestClass);
		if (m_objCProbackAlertWindowClass != null)
			m_objCProbackAlertWindowClass.setVisible(false);
		m_objCProbackAlertWindowClass = null;
	}

	protected Vector<CProbackTestClass> getSavedProbackTestList() {
		return m_objProbackTestSavedList;
	}

	protected Vector<CSignalStoreClass> getSignalStoreList() {
		return m_objSiganlStoreList;
	}

	protected void setCurrentCProbackTestClassInstance(
			CProbackTestClass p_objCProbackTestClass) {
		this.m_objCProbackTestClass = p_objCProbackTestClass;
	}

	protected CProbackTestClass getCurrentCProbackTestClassInstance() {
		return m_objCProbackTestClass;
	}

	protected void deleteCapitalManagement(String p_strBackTestName) {
		// Plotters are removed only when one of the equity-curve or positions plotters belongs to
		// the named backtest. Both are removed together and both references are cleared.
		if ((m_objEquityCurvePlotter != null && p_strBackTestName
				.equalsIgnoreCase(((EquityCurve) m_objEquityCurvePlotter
						.m_objIndicatorObject).getBackTestClass().toString()))
				|| (m_objBackTestPositionsPlotter != null
						&& p_strBackTestName
								.equalsIgnoreCase(((BackTestPositions) m_objBackTestPositionsPlotter
										.m_objIndicatorObject)
										.getBackTestClass().toString()))) {
			if (m_objBackTestPositionsPlotter != null)
				deleteSelectedPlotter(m_objBackTestPositionsPlotter);
			if (m_objEquityCurvePlotter != null) {
				deleteSelectedPlotter(m_objEquityCurvePlotter);
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI
						.disposeDetailedReport();
			}
			if (m_objProBacktestCreation.m_objCProbackTestClass != null)
				m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI
						.disposeDetailedReport();
			m_objEquityCurvePlotter = null;
			m_objBackTestPositionsPlotter = null;
		}
	}

	private void deleteCapitalManagementForTemplateLoading() {
		if (m_objEquityCurvePlotter != null
				|| m_objBackTestPositionsPlotter != null) {
			if (m_objBackTestPositionsPlotter != null)
				deleteSelectedPlotter(m_objBackTestPositionsPlotter);
			if (m_objEquityCurvePlotter != null) {
				deleteSelectedPlotter(m_objEquityCurvePlotter);
			}
			m_objEquityCurvePlotter = null;
			m_objBackTestPositionsPlotter = null;
		}
	}

	protected void validateProBackTest(CProbackTestClass p_objCProbackTestClass) {
		// A null backtest only repaints the first plotter and does not create the alert window.
		if (p_objCProbackTestClass == null) {
			m_objNewPlotterVector.elementAt(0).start(true);
			return;
		}

		if (m_objCProbackAlertWindowClass == null) {
			m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
			m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound
					.isSelected();
			m_objCProbackAlertWindowClass
					.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
			m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
			m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;
			m_objCProbackAlertWindowClass.setSize(this.getParent());
		} else {
			m_objCProbackAlertWindowClass.setSize(this.getParent());
		}
		this.m_objCProbackTestClass = p_objCProbackTestClass;
		m_objCProbackTestClass.setEnableFlag(true);
		// Signals are rebuilt from scratch, one per tick except the last, so index i in the signal
		// list matches tick i. The condition is evaluated against the signals gathered so far.
		m_objSiganlStoreList.clear();// if any saved signals are there clear them
										// first.
		CSignalStoreClass tSignalStoreClass;

		CConditionStoreClass tConditionStore = p_objCProbackTestClass
				.getConditionStoreClass();
		Plotter pPlotter = m_objNewPlotterVector.elementAt(0);
		tConditionStore.conditionsResetFlag();
		for (int i = 0; i < m_objData.size() - 1; i++) {
			tSignalStoreClass = new CSignalStoreClass();
			tConditionStore.evaluteCondition(i, tSignalStoreClass, m_objData,
					m_objSiganlStoreList);
			m_objSiganlStoreList.add(tSignalStoreClass);// each condition
														// Evalution confirms
														// one trading day.

		}
		pPlotter.start(true);
		// The alert window was already created above, so this block can only run if that window is
		// cleared while the signals are being evaluated.
		if (m_objCProbackAlertWindowClass == null) {
			m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(this);
			m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound
					.isSelected();
			m_objCProbackAlertWindowClass
					.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
			m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
			m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;

		}
	}

	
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
				m_objEquityCurvePlotter = m_objNewPlotterVector.lastElement();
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
				m_objBackTestPositionsPlotter = m_objNewPlotterVector.lastElement();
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
		
	protected void disableSignals()
	{
		// The first plotter in the list is treated as the main chart, so this fails if no plotter
		// has been added.
		Plotter objPlotter = m_objNewPlotterVector.elementAt(0);
		m_bProBackTestDisplayFlag = false;
		objPlotter.start(true);
		if(m_objCProbackAlertWindowClass !=null)
		{
			m_objCProbackAlertWindowClass.setVisible(m_bProBackTestDisplayFlag);
		}
	}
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
			if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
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
	    if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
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



	/**
	 * Rebuilds the menu bar for the Asian view. The user's current selections are read from the
	 * old MenuPanel before it is replaced, because the new instance starts from its defaults.
	 */
	public void createUIForAsianChart() {
		
        resetToolDrawing();
        m_objChartSetting.setEnableAndDisableComponents(false);
        m_objChartSetting.m_objHideYAxisValueCheckBox.setEnabled(true);
        m_objChartSetting.m_objValuesOnYAxisCheckBox.setEnabled(true);
        
        m_bAsianChartFlag = true;
        
        if(m_objAsianNewPlotterIndicator != null)
        	m_objAsianNewPlotterIndicator.clearAllVector();
        
        if(m_bAddToolsModule && !m_bShowMenusAndToolBar)
        	remove(m_objToolBarPanel);
        
        String m_strXAxisCustomDays;
        String m_strCustomDays;
        
        String m_strFirstTypeOfData = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();
	    String m_strSecondTypeOfData = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
		int m_nCustomDaysForMinutes = m_objMenuPanel.m_nCustomDaysForMinutes;
		int m_nCustomDaysFor1And2Hour = m_objMenuPanel.m_nCustomDaysFor1And2Hour;
		int m_nCustomDaysFor3And4Hour = m_objMenuPanel.m_nCustomDaysFor3And4Hour;
		int m_nCustomYears = m_objMenuPanel.m_nCustomYears;		
		// The X period values are saved here and written back after initialize(), so the new panel
		// keeps the periods the user chose.
		int tempChartValTicks = m_objMenuPanel.m_objChartTypeHashTable.get("XTicks").m_nChartPeriod;
		int tempChartValDays = m_objMenuPanel.m_objChartTypeHashTable.get("XDays").m_nChartPeriod;
		int tempChartValMin = m_objMenuPanel.m_objChartTypeHashTable.get("XMinute").m_nChartPeriod;
		String str = "";
		
		if(m_nChartType != ChartConstants.PERFORMANCECHARTTYPE ){
			// This is a reference comparison, so it only matches when m_strVersion holds the same
			// String instance as these literals.
			if ( m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#")
				// Removing Probacktest Button
				m_objConfigurationButtonPanel.remove(m_objBackTest);
		}
		if(m_bCheckIfWebForSwingComponents) {
			  m_strXAxisCustomDays = m_objMenuPanel.m_objXValueTextField.getText();
	  	}
		else {
			  m_strXAxisCustomDays = m_objMenuPanel.m_objXValueJTextField.getText();
		}
		
		String m_strCustomByText= "";		
		
		if(m_bCheckIfWebForSwingComponents) {
			  m_strCustomDays = m_objMenuPanel.m_objCustomDaysTextField.getText();
	  	}
		else {
			if(m_strFirstTypeOfData.equalsIgnoreCase("Yearly"))
				m_strCustomDays = m_objMenuPanel.m_objCustomYearsJTextField.getText();
			else
				m_strCustomDays = m_objMenuPanel.m_objCustomDaysJTextField.getText();
			}
   
       // The old panel has to come off the container before the new one is added at "First", or
       // both would be shown.
       remove(m_objMenuPanel);
       m_objMenuPanel = new MenuPanel();
       
       m_objMenuPanel.setLayout(new BoxLayout(m_objMenuPanel, BoxLayout.X_AXIS));

       m_objMenuPanel.setPreferredSize(new Dimension(getWidth(), 18));
       m_objMenuPanel.initialize(this, m_bCheckIfWebForSwingComponents);
       m_objMenuPanel.setBackground(Color.WHITE);
        // initialize() may add its own children. These are cleared so that only the controls added
        // below, in this order, appear on the bar.
        m_objMenuPanel.removeAll();

        ChartTypeHashElements objCTHE = m_objMenuPanel.m_objChartTypeHashTable.get(m_strFirstTypeOfData);
        if(m_bCheckIfWebForSwingComponents) {
        	m_objMenuPanel.m_objInSwing.popUPMenuCreation(objCTHE);
        }
		else {
			m_objMenuPanel.m_objInAWT.popUPMenuCreation(objCTHE);
		}
        
        m_objMenuPanel.setCustomDays(m_nCustomDaysForMinutes,m_nCustomDaysFor1And2Hour,m_nCustomDaysFor3And4Hour,m_nCustomYears);
      
        if (m_objChartTypes != null && m_objChartTypes.m_bXFlag) {
    		if(m_bCheckIfWebForSwingComponents) {
    			m_objMenuPanel.m_objXValueTextField.setText(m_strXAxisCustomDays);
    			((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objXValueTextField);
    	  	}
    		else {
    			m_objMenuPanel.m_objXValueJTextField.setText(m_strXAxisCustomDays);
    			((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objXValueJTextField);
    		}
        }
        
	
		m_objMenuPanel.m_objTypeOfDataFirstButton.setText(getStringToCorrespondingKey(m_strFirstTypeOfData));  
		m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand(m_strFirstTypeOfData);
		m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataFirstButton);
		
		// The custom days or years field is shown only when one of the two type buttons is set to
		// Custom. In the AWT path, Yearly uses the years field instead of the days field.
		if (m_strSecondTypeOfData.equalsIgnoreCase("Custom") || m_strFirstTypeOfData.equalsIgnoreCase("Custom")) {
			if(m_bCheckIfWebForSwingComponents) {
				m_objMenuPanel.m_objCustomDaysTextField.setText(m_strCustomDays);
				((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomDaysTextField);
				m_objMenuPanel.m_objInSwing.m_bCustomDaysFlag = true;
		  	}
			else {
				if(m_strFirstTypeOfData.equalsIgnoreCase("Yearly")){
				m_objMenuPanel.m_objCustomYearsJTextField.setText(m_strCustomDays);
				((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomYearsJTextField);
				m_objMenuPanel.m_objInAWT.m_bCustomYearsFlag = true;
				}
				else
				{
					m_objMenuPanel.m_objCustomDaysJTextField.setText(m_strCustomDays);
					((MenuPanel) m_objMenuPanel).add(m_objMenuPanel.m_objCustomDaysJTextField);
					m_objMenuPanel.m_objInAWT.m_bCustomDaysFlag = true;
					}
			}
		}
		
		m_objMenuPanel.m_objTypeOfDataSecondButton.setText(getStringToCorrespondingKey(m_strSecondTypeOfData));  
		m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(m_strSecondTypeOfData);
		m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataSecondButton);
		m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(m_strAsianChartType));
		m_objMenuPanel.m_objAsianChartButton.setActionCommand(m_strAsianChartType);
		m_objMenuPanel.add(m_objMenuPanel.m_objAsianChartButton);
		m_objMenuPanel.add(m_objMenuPanel.m_objPriceIndicatorsButton);
		m_objMenuPanel.m_objOptionsButton.setText(getStringToCorrespondingKey(m_objMenuPanel.m_objOptionsButton.getActionCommand()));
		m_objMenuPanel.add(m_objMenuPanel.m_objOptionsButton);
    	
        m_objMenuPanel.add(Box.createHorizontalGlue());
       
        m_objMenuPanel.add(m_objMenuPanel.m_objActiveLabel);
        m_objMenuPanel.changeLoadingImage(false);
        
        // Write back the periods captured before the panel was rebuilt.
        m_objMenuPanel.m_objChartTypeHashTable.get("XTicks").m_nChartPeriod = tempChartValTicks;
		m_objMenuPanel.m_objChartTypeHashTable.get("XDays").m_nChartPeriod = tempChartValDays;
		m_objMenuPanel.m_objChartTypeHashTable.get("XMinute").m_nChartPeriod = tempChartValMin;
       
		add(m_objMenuPanel, "First");
      	
		// The tool bar is removed only once, because this flag stops a second call from trying
		// again.
		m_bAddToolsModule = false;
		
		 m_objZoomPanel.removeAll();
         setZoomPanel(m_objZoomPanel);
      validate();

    
    }
	
	  /**
	   * Switches to the Asian view. It does nothing if that view is already active. Offset and
	   * maximize state are reset first so that the new plotter lays out at full range.
	   */
	  private void setAsianChart() {
		  	int i; 
		   
		   setOffset(0);
			
			if(m_bAsianChartFlag)
				return;
			
			if(m_bCheckWhetherMaximized)
			{
				if(m_objMaximizePlotter!=null)
				{
					m_objMaximizePlotter.m_objMinMaxButtonpanel.restoreMinMaxButtonPanel();
					m_objMaximizePlotter = null;
					m_bCheckWhetherMaximized = false;
				}
			}
			

			if (m_objProBacktestCreation.m_objCProbackTestClass!=null){
		 		m_objProBacktestCreation.m_objCProbackTestClass.m_objCapitalManagementUI.disposeDetailedReport();
		    }
			
			// The UI is rebuilt before the plotters are swapped, and that call sets
			// m_bAsianChartFlag, so any later call returns early.
			createUIForAsianChart();
			
			Plotter objPlotter = null;
			// Every config frame is hidden. objPlotter is left pointing at the last plotter, and
			// its height is used below for sizing.
			for (i = 0; i < m_objNewPlotterVector.size(); i++) {
				objPlotter = m_objNewPlotterVector.elementAt(i);
                objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
          }
        
        //create Asian Chart
		m_objCenterPanel.removeAll();
		
	
        // There are three cases. The first time, with an indicator, a new plotter is created. On
        // later visits the cached plotter is re-added and its coordinates are recomputed over all
        // of m_objData. With no indicator, Renko studies are created.
        if (m_objAsianPlotter == null && m_objAsianNewPlotterIndicator != null) {
            m_objNewPlotterIndicatorVector.add(m_objAsianNewPlotterIndicator);
            
            float plotterPercent = -1f;
            
            if(objPlotter!=null)
            	plotterPercent = (float)objPlotter.getHeight()/(float)m_objCenterPanel.getHeight()*100;
            
            addPlotter(m_objAsianNewPlotterIndicator, plotterPercent);
            
            m_objAsianPlotter = m_objNewPlotterVector.lastElement();
            m_objNewPlotterVector.lastElement().setConfigFrame(((GeneralConfigFrameInterface) m_objAsianNewPlotterIndicator));
            
        } else if(m_objAsianNewPlotterIndicator != null){
        	
        	m_objAsianNewPlotterIndicator.createSupportIndicators(m_objAsianPlotter.m_objGeneralizeConfigFrame);
            m_objCenterPanel.add(m_objAsianPlotter);
            m_objCenterPanel.validate();

            m_objNewPlotterIndicatorVector.add(m_objAsianNewPlotterIndicator);
            m_objNewPlotterVector.add(m_objAsianPlotter);
            
            m_objAsianPlotter.m_objDataVector = m_objAsianNewPlotterIndicator.computeCoordinates(m_objData, m_objAsianPlotter.m_objChartPlotArea.getWidth(),
            		m_objAsianPlotter.m_objChartPlotArea.getHeight(), 0, m_objData.size(), m_objAsianNewPlotterIndicator.getPeriod(), m_objAsianPlotter.m_nPx,
            		m_objAsianPlotter.m_nPy);
        }
        else{
        	disposeProbackTestCreattion();
        	createStudies("Renko");
        }
        
        // The cached Asian indicator and plotter are kept pointing at the last elements, whichever
        // branch above ran.
        m_objAsianNewPlotterIndicator = m_objNewPlotterIndicatorVector.lastElement();
        m_objAsianPlotter = m_objNewPlotterVector.lastElement();

			m_nEndIndex = m_objAsianChartDateVector.size();
			m_nStartIndex = 0;
			m_objAsianPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
	        
			 if (m_objAsianNewPlotterIndicator != null) {
		        	
		            m_objMenuPanel.m_objAsianChartButton.setText(getStringToCorrespondingKey(m_strAsianChartType));
		    		m_objMenuPanel.m_objAsianChartButton.setActionCommand(m_strAsianChartType);

		        }
			 m_objAsianPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman", Font.PLAIN, m_objChartSetting.getYAxisFontSelectedValue());
			//add indicators
			if(m_strJapaneseString == "")
			{
				Plotter objPlotterT = m_objNewPlotterVector.lastElement();
				int nSize = objPlotterT.m_objIndicatorConfigListVector.size();
				if (nSize > 0) {
					for (i = 0; i < nSize; i++) {
						Indicator objPriceIndicators = objPlotterT.m_objIndicatorConfigListVector.elementAt(i);
						m_strJapaneseString += objPriceIndicators.saveConfigurationString();
					}
					m_strJapaneseString = m_strJapaneseString.replace("Chart.","");
				}
			}
			
			
			// Saved indicators replace any that are already on the plotter, so loading the same
			// template twice does not duplicate them.
			if(m_strJapaneseString != "")
			{
				m_objAsianPlotter.deleteAllIndicators();
				m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false); 
				setIndicatorForAsianChart(m_strJapaneseString);
				
			}
			
			// With no overlay indicators, the y range is taken from the chart indicator itself.
			if (m_objAsianPlotter.m_objIndicatorConfigListVector.size() <= 0)
				 m_objAsianPlotter.setIndicatorMaxMin(m_objAsianNewPlotterIndicator);
    		
	        scroll_Value_Update(true);
	}
	  
	/**
	 * Changes which Asian chart type is shown. The overlay indicators from the current Asian
	 * plotter, or else the saved string, are captured before the plotter is discarded, and then
	 * applied to the new one.
	 */
	private void setAsianChartType(String m_strChartType){
		
        createUIForAsianChart();
		String str = "";
		Plotter objPlotter = m_objNewPlotterVector.lastElement();
		
		if(objPlotter.m_objIndicatorObject instanceof Renko || objPlotter.m_objIndicatorObject instanceof Kagi
			|| objPlotter.m_objIndicatorObject instanceof PointAndFigure || objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
			|| objPlotter.m_objIndicatorObject instanceof RangeBar) {
			int nSize = objPlotter.m_objIndicatorConfigListVector.size();
			if (nSize > 0) {
				for (int i = 0; i < nSize; i++) {
					Indicator objPriceIndicators = objPlotter.m_objIndicatorConfigListVector.elementAt(i);
					str += objPriceIndicators.saveConfigurationString();
				}
				str = str.replace("Chart.","");
			}
		}
		else if(m_strJapaneseString != "")
			str = m_strJapaneseString;
		else if( m_objAsianNewPlotterIndicator != null )
		{
			int nSize = m_objAsianPlotter.m_objIndicatorConfigListVector.size();
			if (nSize > 0) {
				for (int i = 0; i < nSize; i++) {
					Indicator objPriceIndicators = m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(i);
					str += objPriceIndicators.saveConfigurationString();
				}
				str = str.replace("Chart.","");
			}
		}
		
		
		setOffset(0);
		m_bJapaneseTemplate = false;
		int  i;
		for (i = 0; i < m_objNewPlotterVector.size(); i++) {
		 m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame.setVisible(false);
        }
		// Only the Asian pair is removed; the normal plotters stay in the vectors for
		// setNormalChart.
		m_objNewPlotterIndicatorVector.remove(m_objAsianNewPlotterIndicator);
		m_objNewPlotterVector.remove(m_objAsianPlotter);
		m_objCenterPanel.removeAll();
		createStudies(m_strChartType);
		
		m_objCenterPanel.repaint();		
		
		m_objAsianNewPlotterIndicator = m_objNewPlotterIndicatorVector.lastElement();
        m_objAsianPlotter = m_objNewPlotterVector.lastElement();
        
		if(str != "")
		{
			setIndicatorForAsianChart(str);
		}
		
		if(m_objAsianPlotter.m_objIndicatorConfigListVector.size() > 0)
			m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false);
			

		m_nEndIndex = m_objAsianChartDateVector.size();
		m_nStartIndex = 0;
		 
		m_objAsianPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;

        scroll_Value_Update(true);
	}
	
	/**
	 * Parses a configuration string into indicators on the Asian plotter. Entries are separated by
	 * '#', and fields within an entry by '|'. The first field must be an integer and the second is
	 * a class name in the Chart package. If any entry fails, the exception is printed and the
	 * entries after it are skipped; those already added stay.
	 */
	protected synchronized void setIndicatorForAsianChart(String str) {
		
        Indicator objPriceIndicators = null;
      
        StringTokenizer st,st1;
        
        try {
        	st = new StringTokenizer(str, "#");
        	String configString = "";
        	while(st.hasMoreTokens()){
        		configString = st.nextToken();
                st1 = new StringTokenizer(configString, "|");
   
                // This line only checks the format. A non-numeric first field throws and stops the
                // rest of the string.
                Integer.parseInt(st1.nextToken());
                String className = st1.nextToken();
                objPriceIndicators = (Indicator) Class.forName("Chart."+className).newInstance(); 
  
                // PowerTrade parts form one container. The Up part creates it, each part is added
                // to it, and the Down part attaches it to the plotter and resets the count. A
                // group that arrives out of order can add parts to the previous container.
                if( "PowerTradeUp".equalsIgnoreCase(className) || "PowerTrade".equalsIgnoreCase(className) || "PowerTradeDown".equalsIgnoreCase(className)) {
        			if( "PowerTradeUp".equalsIgnoreCase(className))
        				m_nCurrentPowerTradeCount = 1;
        			else if( "PowerTrade".equalsIgnoreCase(className)) {
        				m_nCurrentPowerTradeCount = 2;
        			}
        			else if( "PowerTradeDown".equalsIgnoreCase(className)) {
        				m_nCurrentPowerTradeCount = 3;
        			}
        			
        			if(m_nCurrentPowerTradeCount == 1) {
        				m_objGeneralIndicatorContainer = Class.forName("Chart.PowerTradeContainer");
        				m_objContainer = (IndicatorContainer) m_objGeneralIndicatorContainer.newInstance();
        			}
        			
        			if(m_objContainer != null)
        				m_objContainer.addIndicator(objPriceIndicators);
        			
        			if(m_nCurrentPowerTradeCount == 3){
         				m_objAsianPlotter.m_objIndicatorContainer.add(m_objContainer);
         				m_nCurrentPowerTradeCount = 0;
        			}
        		}
      
                objPriceIndicators.loadTemplateObject(configString,this);
               
                // CompareSecurity is loaded but is not put into the plotter's indicator list or
                // config frame.
                if(!(objPriceIndicators instanceof CompareSecurity)){
                	m_objAsianPlotter.m_objIndicatorConfigListVector.add(objPriceIndicators);
                	
                	GeneralConfigFrameInterface objFrame = (GeneralConfigFrameInterface) m_objAsianPlotter.m_objIndicatorConfigListVector.elementAt(m_objAsianPlotter.m_objIndicatorConfigListVector.size() - 1);
                	String indicatorName = objFrame.getIndicatorClassName();
                	
                	GeneralConfigFrameClass configFactory = new GeneralConfigFrameClass();
                	configFactory.m_objIndicator = objFrame;
                	configFactory.m_objPlotter = m_objAsianPlotter;
                	// The factory gets a snapshot of the list, so indicators added after this one
                	// do not show up in it.
                	configFactory.m_objIndicatorConfigListVector = (Vector<Indicator>) m_objAsianPlotter.m_objIndicatorConfigListVector.clone();
                   
                	m_objAsianPlotter.setIndicatorMaxMin( (Indicator) objFrame);
                	
                	if(!(objPriceIndicators instanceof CandleStickPatternGenrator))
                		m_objAsianPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(indicatorName, configFactory);
                	
                	
                	if(objFrame instanceof Indicator)
                		((Indicator) objFrame).createSupportIndicators(m_objAsianPlotter.m_objGeneralizeConfigFrame);
                }
        	}
        } catch (Exception ex) {
        		ex.printStackTrace();
        }
	}
	  
	  
	/**
	 * Returns to the normal view. It does nothing unless the Asian view is active. Indicators on
	 * the Asian plotter are saved into m_strJapaneseString so they can be restored the next time
	 * the Asian view is opened.
	 */
	private void setNormalChart() {  
		  
		  int i;
		  
		  if(!m_bAsianChartFlag)
				return;

			createUIForNormalChart();
		 
		  generateCapitalManagement(m_objCProbackTestClass, false, false);
		  
		  if(m_objAsianPlotter != null)
			  m_objAsianPlotter.m_objGeneralizeConfigFrame.setVisible(false);
		  
		  m_nStartIndex = 0;
			
		  m_nEndIndex = m_objData.size();
		  
		  m_objCenterPanel.removeAll();
		  Plotter objPlotter = m_objNewPlotterVector.lastElement();
		  // This is cleared first, so a normal plotter being last leaves nothing saved.
		  m_strJapaneseString = "";
		  if(objPlotter.m_objIndicatorObject instanceof Renko || objPlotter.m_objIndicatorObject instanceof Kagi
				|| objPlotter.m_objIndicatorObject instanceof PointAndFigure || objPlotter.m_objIndicatorObject instanceof ThreeLineBreak
				|| objPlotter.m_objIndicatorObject instanceof RangeBar) {
		  
				int nSize = objPlotter.m_objIndicatorConfigListVector.size();
				if (nSize > 0) {
					for (i = 0; i < nSize; i++) {
						Indicator objPriceIndicators = objPlotter.m_objIndicatorConfigListVector.elementAt(i);
						m_strJapaneseString += objPriceIndicators.saveConfigurationString();
					}
					m_strJapaneseString = m_strJapaneseString.replace("Chart.","");
				}
		  }
		  
		  // The Asian plotter is dropped from the vectors but stays cached in m_objAsianPlotter
		  // for reuse.
		  m_objNewPlotterIndicatorVector.remove(m_objAsianNewPlotterIndicator);
		  m_objNewPlotterVector.remove(m_objAsianPlotter);

		  for (i = 0; i < m_objNewPlotterVector.size(); i++) {
	            Plotter objNewPlotToBeAdded = m_objNewPlotterVector.elementAt(i);
	            m_objCenterPanel.add(objNewPlotToBeAdded);
	      }
		  m_objCenterPanel.validate();
	        
	            // The visible range is reset to all of m_objData, and Y-axis drag state is cleared
	            // on every plotter before scrolling is recomputed.
	            m_nEndIndex = m_objData.size();
	            m_nStartIndex = 0;
	            
	            for (i = 0; i < m_objNewPlotterVector.size(); i++) {
	            	Plotter objNewPlotToBeAdded = m_objNewPlotterVector.elementAt(i);
	            	objNewPlotToBeAdded.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
	            }
		  
	        scroll_Value_Update(true);
	  }



    protected void createUIForNormalChart() {
        m_bAsianChartFlag = false;
        m_objChartSetting.setEnableAndDisableComponents(true);
        // The toolbar is attached on the east side only when the tools module is not already
        // added, menus are not in full-screen mode, and the chart is not protected.
        // m_bAddToolsModule is set true at the end of this method, so a second call skips this
        // step.
        if (!m_bAddToolsModule) {
            if (!m_bShowMenusAndToolBar) {
                if (!m_objChartSetting.getProtection()) {
                    add(m_objToolBarPanel, "East");
                }
            }
        }

        String typeOfData = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();
        int _nCustomDaysForMinutes = m_objMenuPanel.m_nCustomDaysForMinutes;
        int _nCustomDaysFor1And2Hour = m_objMenuPanel.m_nCustomDaysFor1And2Hour;
        int _nCustomDaysFor3And4Hour = m_objMenuPanel.m_nCustomDaysFor3And4Hour;
        int _nCustomDaysForYears = m_objMenuPanel.m_nCustomYears;
        // These chart periods are read before the menu is rebuilt and written back at the end of
        // this method. That way the values set by the user survive removeAll and
        // popUPMenuCreation.
        int _nTickValue = m_objMenuPanel.m_objChartTypeHashTable.get
                ("XTicks").m_nChartPeriod;
        int _nDayValue = m_objMenuPanel.m_objChartTypeHashTable.get
                ("XDays").m_nChartPeriod;
        int _nMinuteValue = m_objMenuPanel.m_objChartTypeHashTable.get
                ("XMinute").m_nChartPeriod;

        String _strChartViewCustomDays = "";
        // The custom-days text is captured before removeAll. Which field it comes from depends on
        // the application-ID flag, and it is put back into the same field further down.
        String _strChartViewCustomDaysText;
        if (m_bCheckIfWebForSwingComponents) {
            _strChartViewCustomDaysText = m_objMenuPanel.m_objXValueTextField.getText();
        } else {
            _strChartViewCustomDaysText = m_objMenuPanel.m_objXValueJTextField.getText();
        }
        m_objMenuPanel.removeAll();
        ChartTypeHashElements objElements = m_objMenuPanel.m_objChartTypeHashTable.get(typeOfData);
        if (m_bCheckIfWebForSwingComponents) {
            m_objMenuPanel.m_objInSwing.popUPMenuCreation(objElements);
        } else {
            m_objMenuPanel.m_objInAWT.popUPMenuCreation(objElements);
        }
        m_objMenuPanel.setCustomDays(_nCustomDaysForMinutes, _nCustomDaysFor1And2Hour, _nCustomDaysFor3And4Hour, _nCustomDaysForYears);
        if (null != m_objChartTypes) {
            if (m_objChartTypes.m_bXFlag) {
                if (m_bCheckIfWebForSwingComponents) {
                    m_objMenuPanel.m_objXValueTextField.setText(_strChartViewCustomDaysText);
                    m_objMenuPanel.add(m_objMenuPanel.m_objXValueTextField);
                } else {
                    m_objMenuPanel.m_objXValueJTextField.setText(_strChartViewCustomDaysText);
                    m_objMenuPanel.add(m_objMenuPanel.m_objXValueJTextField);
                }
            }
        }
        // The back-test button is added at position 0 of the configuration panel, but only for the
        // advanced versions and only when the chart type is not 10002.
        if (m_nChartType != ChartConstants.PERFORMANCECHARTTYPE) {
            // This is an identity comparison. It matches only when m_strVersion was assigned from
            // the same literals that setVersion uses.
            if (m_strVersion == "Adv#" || m_strVersion == "ALRT_DISBLD_Adv#") {
                m_objConfigurationButtonPanel.add(m_objBackTest, 0, 7);
            }
        }
        // The add order below sets the left-to-right order of the menu bar. The horizontal glue
        // pushes the active label to the right edge.
        m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataFirstButton);
        if (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom") ||
                (m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom"))) {
            if (m_bCheckIfWebForSwingComponents) {
                m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysTextField);
            } else {
                if (m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                    m_objMenuPanel.add(m_objMenuPanel.m_objCustomYearsJTextField);
                } else {
                    m_objMenuPanel.add(m_objMenuPanel.m_objCustomDaysJTextField);
                }
            }
        }
        m_objMenuPanel.add(m_objMenuPanel.m_objTypeOfDataSecondButton);
        m_objMenuPanel.add(m_objMenuPanel.m_objIndicatorsButton);
        m_objMenuPanel.add(m_objMenuPanel.m_objPriceIndicatorsButton);
        m_objMenuPanel.add(m_objMenuPanel.m_objToolsButton);
        if (m_strVersion == "Adv#" ||
                m_strVersion == "ALRT_DISBLD_Adv#") {
            m_objMenuPanel.add(m_objMenuPanel.m_objAddOnsButton);
        }
        if (m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
            m_objMenuPanel.add(m_objMenuPanel.m_objHarmonicScannerButton);
        }
        if (m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE && m_bEconometricDataPrivilege) {
            m_objMenuPanel.add(m_objMenuPanel.m_objTickerIntelligenceButton);
        }
        m_objMenuPanel.add(m_objMenuPanel.m_objOptionsButton);
        m_objMenuPanel.add(Box.createHorizontalGlue());
        m_objMenuPanel.add(m_objMenuPanel.m_objActiveLabel);
        // Restore the periods saved before the rebuild.
        m_objMenuPanel.m_objChartTypeHashTable.get("XTicks").m_nChartPeriod =
                _nTickValue;
        m_objMenuPanel.m_objChartTypeHashTable.get("XDays").m_nChartPeriod =
                _nDayValue;
        m_objMenuPanel.m_objChartTypeHashTable.get("XMinute").m_nChartPeriod =
                _nMinuteValue;
        m_objMenuPanel.changeLoadingImage(false);
        m_bAddToolsModule = true;

        m_objZoomPanel.removeAll();
        setZoomPanel(m_objZoomPanel);
        setToolTipTextForInternationalization();
        validate();
    }

    /**
     * Order matters here. The center panel is cleared first, and addPlotter must append, because
     * the new plotter is then fetched with lastElement.
     */
    protected void setAsianChartObjects(Indicator indicator) {
        createUIForAsianChart();
        m_objCenterPanel.removeAll();
        m_objNewPlotterIndicatorVector.add(indicator);
        addPlotter(indicator, -1);
        m_objAsianPlotter = m_objNewPlotterVector.lastElement();
        m_objAsianNewPlotterIndicator = indicator;
    }

    protected void setAsianIndicator(Indicator indicator) {
        m_objAsianNewPlotterIndicator = indicator;
    }

    /**
     * Runs a live back-test step only when a test exists and is enabled, the alert window exists,
     * display is on, and this call comes from a chart update. Any exception is printed and
     * swallowed, so a failing condition never breaks the update.
     */
    private void updateCurrentProbackTest(boolean bChartUpdate) {
        try {
            if (m_objCProbackTestClass == null) {
                return;
            }
            if (!m_objCProbackTestClass.getEnableFlag()) {
                return;
            }
            if (m_objCProbackAlertWindowClass == null) {
                return;
            }
            if (!m_bProBackTestDisplayFlag) {
                return;
            }
            if (!bChartUpdate) {
                return;
            }

            // The signal slot is appended before the size check. Every chart update that passes
            // the guards above therefore grows the list by one, even when fewer than two ticks
            // exist.
            m_objSiganlStoreList.add(new CSignalStoreClass());
            if (m_objData.size() < 2) {
                return;
            }
            // The second-to-last tick is evaluated, not the newest one. With 10 ticks this is
            // index 8. The signal list gains one entry per call, so the guard below makes sure
            // that index already has a signal slot.
            int nIndex = m_objData.size() - 2;
            if (nIndex < m_objSiganlStoreList.size()) {
                CConditionStoreClass objConditionStoreClass = m_objCProbackTestClass.getConditionStoreClass();
                CSignalStoreClass objSignalStoreClass = m_objSiganlStoreList.elementAt(nIndex);
                objConditionStoreClass.evaluteCondition(nIndex, objSignalStoreClass, m_objData, m_objSiganlStoreList);
                // The first plotter is taken as the main price plotter, so at least one plotter
                // must exist once back-test display is on.
                Plotter objPlotter = m_objNewPlotterVector.elementAt(0);
                m_bProBackTestDisplayFlag = true;
                objPlotter.start(true);
                alertDisplayInProbackTest(objSignalStoreClass, m_objNumberFormat.format(m_objData.elementAt(nIndex).m_nLTP));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns true whenever a saved test exists and a current instance is set. The given name is
     * not consulted.
     */
    protected boolean isProbackContainsIndicator(String strIndicatorName) {
        if (getSavedProbackTestList().size() > 0) {
            if (getCurrentCProbackTestClassInstance() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first indicator whose name matches case-insensitively. The plotter vector is
     * indexed in parallel with the indicator vector. On a match the index is also stored into
     * objConditionInfo. Returns null when nothing matches or the vector is empty.
     */
    protected Plotter getPlotter(String strIndicatorName, CConditionInfo objConditionInfo) {
        int nIndex = -1;
        if (m_objNewPlotterIndicatorVector != null) {
            if (m_objNewPlotterIndicatorVector.size() > 0) {
                for (int i = 0; i < m_objNewPlotterIndicatorVector.size(); i++) {
                    if (m_objNewPlotterIndicatorVector.elementAt(i).toString().equalsIgnoreCase(strIndicatorName)) {
                        nIndex = i;
                        break;
                    }
                }
            }
        }
        if (nIndex >= 0) {
            objConditionInfo.m_nIndex = nIndex;
            return m_objNewPlotterVector.elementAt(nIndex);
        }
        return null;
    }

    /**
     * The bound check uses the indicator vector's size, which relies on the two vectors having the
     * same length.
     */
    protected Plotter getPlotter(int nIndex) {
        if (m_objNewPlotterIndicatorVector != null) {
            if (m_objNewPlotterIndicatorVector.size() > nIndex) {
                return m_objNewPlotterVector.elementAt(nIndex);
            }
        }
        return null;
    }

    /**
     * The creation dialog and both lists are built lazily, together, the first time any of them is
     * missing.
     */
    private void inilizedProbackTestInstance() {
        if (m_objProBacktestCreation == null || m_objProbackTestSavedList == null || m_objSiganlStoreList == null) {
            JDialog.setDefaultLookAndFeelDecorated(true);
            JFrame.setDefaultLookAndFeelDecorated(true);
            UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
            m_objProBacktestCreation = new ProBacktestCreation(TGraph.this);
            m_objProbackTestSavedList = new Vector<CProbackTestClass>();
            m_objSiganlStoreList = new Vector<CSignalStoreClass>();
        }
        // If the stops window of the current test is already showing, it is only re-shown. The
        // dialog reset below is skipped, so its state is kept.
        if (m_objProBacktestCreation.m_objCProbackTestClass != null) {
            if (m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.isVisible()) {
                m_objProBacktestCreation.m_objCProbackTestClass.m_objStops.setVisible(true);
                return;
            }
        }
        m_objProBacktestCreation.clearTextBox();
        m_objProBacktestCreation.m_objAssistedProBacktestCreation.setIndicatorList(m_objNewPlotterIndicatorVector);
        m_objProBacktestCreation.m_objList.clearSelection();
        m_objProBacktestCreation.m_objAssistedProBacktestCreation.setEndablePanel(false);
        m_objProBacktestCreation.setButtonEnableFlag(false);
        // A protected chart may view back-tests but not create or delete them.
        if (m_objChartSetting.getProtection()) {
            m_objProBacktestCreation.m_objNewProBackTestButton.setEnabled(false);
            m_objProBacktestCreation.m_objDeleteButton.setEnabled(false);
        } else {
            m_objProBacktestCreation.m_objNewProBackTestButton.setEnabled(true);
            m_objProBacktestCreation.m_objDeleteButton.setEnabled(true);
        }
        m_objProBacktestCreation.stopsPanelEnableFlag();
        m_objProBacktestCreation.updateLabel("Back Test !", Color.BLACK, "info");
        m_objProBacktestCreation.setPreferredSize(new Dimension(300, 320));
        m_objProBacktestCreation.setResizable(false);
        m_objProBacktestCreation.setIconImage(null);
        m_objProBacktestCreation.getTextField().setEnabled(false);
        m_objProBacktestCreation.m_objSignalCheckBox.setSelected(m_bChartBackTestSignal);
        m_objProBacktestCreation.m_objClosePriceCheckBox.setSelected(m_bBackTestClosePriceFlag);
        m_objProBacktestCreation.m_objStopLossCheckBox.setSelected(m_bBackTestStopLossFlag);
        // Each call adds another closing listener. Closing only hides the dialog, so its state is
        // reused on the next open.
        m_objProBacktestCreation.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                m_objProBacktestCreation.setVisible(false);
            }
        });
        m_objProBacktestCreation.pack();
        m_objProBacktestCreation.setLocationRelativeTo(this);
        // In back-test mode the dialog itself stays hidden and only its back-test panel is
        // resized, 300x260 preferred at 0,10 with size 400x240, for use elsewhere.
        if (!m_bBackTestFlag) {
            m_objProBacktestCreation.setVisible(true);
        }
        if (m_bBackTestFlag) {
            m_objProBacktestCreation.setVisible(false);
            final JPanel _objNewPanel = m_objProBacktestCreation.m_objBackTestPanel;
            _objNewPanel.setPreferredSize(new Dimension(300, 260));
            _objNewPanel.setBounds(0, 10, 400, 240);
        }

        // setAlwaysOnTop can require a permission under a security manager, so the call runs
        // inside a privileged block.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                m_objProBacktestCreation.setAlwaysOnTop(true);
                return null;
            }
        });
    }

    /**
     * ID 0 selects the non-web components and IDs 1 or 2 the web ones. Any other value only prints
     * a message and leaves the flag as it was, which is true by default.
     */
    public void setApplicationID(int nApplicationID) {
        m_nApplicationID = nApplicationID;
        if (nApplicationID == 0) {
            m_bCheckIfWebForSwingComponents = false;
        } else if (nApplicationID == 1 || nApplicationID == 2) {
            m_bCheckIfWebForSwingComponents = true;
        } else {
            System.out.println("WRONG APPLICATION I.D.");
        }
    }

    /**
     * Returns the component flag, not the stored numeric ID.
     */
    public boolean getApplicationID() {
        return m_bCheckIfWebForSwingComponents;
    }

    /**
     * Case-insensitive lookup by name. Returns -1 when no saved test matches.
     */
    private int getProBackTestInstance(String strProBackTestName) {
        int nIndex = -1;
        for (int j = 0; j < m_objProbackTestSavedList.size(); j++) {
            if (m_objProbackTestSavedList.elementAt(j).toString().equalsIgnoreCase(strProBackTestName)) {
                nIndex = j;
                break;
            }
        }
        return nIndex;
    }

    /**
     * Every signal flag that is set raises its own alert, so one tick can produce several alerts.
     * Buy and ExitShort share one color, and Sell and SellShort share another.
     */
    private void alertDisplayInProbackTest(CSignalStoreClass objSignalStoreClass, String strPrice) {
        if (m_objData.size() <= 0) {
            return;
        }
        // The alert window is created on first use and starts with the chart's sound setting and
        // sound path.
        if (m_objCProbackAlertWindowClass == null) {
            m_objCProbackAlertWindowClass = new CProbackAlertWindowClass(TGraph.this);
            m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objChartSetting.m_objAlertSound.isSelected();
            m_objCProbackAlertWindowClass.setAlertSoundPath(m_objChartSetting.m_strSetDefaultSoundPath);
            m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objChartSetting.m_strSetDefaultSoundPath;
            m_objChartSetting.m_strSetDefaultSoundPath = m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath;
        }
        if (objSignalStoreClass.isBuySiganl()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "Buy", strPrice, m_objProbackAlertBuyColor);
        }
        if (objSignalStoreClass.isSellSignal()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "Sell", strPrice, m_objProbackAlertSellColor);
        }
        if (objSignalStoreClass.isSellShortSignal()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "SellShort", strPrice, m_objProbackAlertSellColor);
        }
        if (objSignalStoreClass.isExitShortSignal()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "ExitShort", strPrice, m_objProbackAlertBuyColor);
        }
        if (objSignalStoreClass.isStopLossSiganlForLongTrend()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "StopLoss", strPrice, m_objProbackAlertStopLossColor);
        }
        if (objSignalStoreClass.isProfitStopSiganlForLongTrend()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "ProfitStop", strPrice, m_objProbackAlertProfitStopColor);
        }
        if (objSignalStoreClass.isTrailingStopSignalForLongTrend()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "TrailingStop", strPrice, m_objProbackAlertTrailingStopColor);
        }
        if (objSignalStoreClass.isInActivityStopSignalForLongTrend()) {
            m_objCProbackAlertWindowClass.setAlertInfo(m_strSymbol, m_objCProbackTestClass.toString(), "InActivityStop", strPrice, m_objProbackAlertInactivityStopColor);
        }
    }

    /**
     * The locale is replaced first, and the bundle is then reloaded with it inside a privileged
     * block, because resource loading may need permission.
     */
    public void initilizeI18N(final String language, final String country) {
        m_objCurrentLocale = new Locale(language, country);
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            public Object run() {
                m_objCurrentResourceBundle = ResourceBundle.getBundle("Chart.TickerPlant", m_objCurrentLocale);
                return null;
            }
        });
    }

    protected void setAsianChartString(String strAsianChartType) {
        m_strAsianChartType = strAsianChartType;
        m_strAsianChartTypeSelected = strAsianChartType;
    }

    /**
     * Called after each UI rebuild so that tooltips follow the current resource bundle.
     */
    private void setToolTipTextForInternationalization() {
        m_objZoomButton.setToolTipText(getStringToCorrespondingKey("Zoom"));
        m_objZPlusButton.setToolTipText(getStringToCorrespondingKey("ZoomPlus"));
        m_objZMinusButton.setToolTipText(getStringToCorrespondingKey("ZoomMinus"));
        m_objZoomReset.setToolTipText(getStringToCorrespondingKey("ZoomReset"));
        m_objSetChartSettingsButton.setToolTipText(getStringToCorrespondingKey("Settings"));
        // A counter of 0 makes the tooltip offer the Japanese chart; any other value offers
        // Classic.
        if (0 == m_nChartTypeCounter) {
            m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("JapaneseChart"));
        } else {
            m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("Classic"));
        }
        m_objChartTimeSettingButton.setToolTipText(getStringToCorrespondingKey("ChartTimeSetting"));
        m_objSaveChartButton.setToolTipText(getStringToCorrespondingKey("SaveTemplate"));
        m_objLoadChart.setToolTipText(getStringToCorrespondingKey("LoadTemplate"));
        m_objSnapShotOfChart.setToolTipText(getStringToCorrespondingKey("Print"));
        m_objExportToExcel.setToolTipText(getStringToCorrespondingKey("ExportToExcelSheet"));
        m_objHidePanel.setToolTipText(getStringToCorrespondingKey("HidePanel"));
        m_objMagnet.setToolTipText(getStringToCorrespondingKey("Magnet"));
        m_objDeleteSelectedToolORIndicator.setToolTipText(getStringToCorrespondingKey("DeleteSelectedToolORIndicator"));
        m_objCopySelectedTool.setToolTipText(getStringToCorrespondingKey("CopySelectedTool"));
        m_objCutSelectedTool.setToolTipText(getStringToCorrespondingKey("MoveSelectedTool"));
        m_objBackTest.setToolTipText(getStringToCorrespondingKey("BackTest"));
        // The tooltip names the action the button will perform next.
        if (!m_bShowMenusAndToolBar) {
            m_objShowHideButton.setToolTipText(getStringToCorrespondingKey("FullScreen"));
        } else {
            m_objShowHideButton.setToolTipText(getStringToCorrespondingKey("ExitFullScreen"));
        }
    }

    /**
     * Returns an empty string when the bundle or the key is null. A key missing from the bundle
     * falls back to the key itself, so the UI shows the key rather than failing.
     */
    public String getStringToCorrespondingKey(String strKey) {
        if (m_objCurrentResourceBundle == null || strKey == null) {
            return "";
        }
        try {
            return m_objCurrentResourceBundle.getString(strKey);
        } catch (Exception exception) {
            return strKey;
        }
    }

    /**
     * Unknown version numbers fall back to the basic version, the same as 2.
     */
    public void setVersion(int nVersion) {
        switch (nVersion) {
            case 0:
                m_strVersion = "ALRT_DISBLD_Adv#";
                break;
            case 1:
                m_strVersion = "Adv#";
                break;
            case 2:
                m_strVersion = "Bas#";
                break;
            default:
                m_strVersion = "Bas#";
                break;
        }
    }



    /**
     * Accepts only 0 and 1. Any other argument leaves the current value unchanged rather than
     * clamping it.
     */
    public void excelPerfVal(int nValue) {
        switch (nValue) {
            case 0:
                m_nExcelPerfVal = 0;
                break;
            case 1:
                m_nExcelPerfVal = 1;
                break;
            default:
                break;
        }
    }

    // Loads the chart settings: from the user's home config file, or from the
    // chart-type config in the default path, copying the home config there if it is missing.
    public void loadProperties() {
        // The file reads, the writes and the user.home lookup run inside doPrivileged, so they are
        // checked against this class's own permissions and not those of its callers.
        AccessController.doPrivileged(new PrivilegedAction() {
            @Override
            public Object run() {
                InputStream stream = null;
                try {
                    // A fresh empty set is installed before any check. Every early return
                    // therefore leaves the charts with empty settings, never with the previous
                    // load.
                    TGraph.m_objProperties = new Properties();
                    // With no instrument configuration there is no user ID to build the home file
                    // name from, so loading stops with empty settings.
                    if (TGraph.this.m_objBasicInstrumentConfiguration == null) {
                        return null;
                    }
                    String defaultFilePath = TGraph.this.getDefaultFilePath();
                    // In this branch only the per-user file in the home directory is consulted,
                    // and the default path is never read or written. If that file is absent, the
                    // settings stay empty.
                    if (TGraph.this.getApplicationID() && TGraph.this.m_nApplicationID != 2) {
                        String userFilePath = System.getProperty("user.home") + File.separator
                                + TGraph.this.m_objBasicInstrumentConfiguration.m_strUserID
                                + "_Chart.config";
                        if (new File(userFilePath).isFile()) {
                            stream = new FileInputStream(userFilePath);
                            TGraph.m_objProperties.load(stream);
                        }
                        return null;
                    }
                    // The chart type picks the file name inside the default directory. For any
                    // other chart type nothing is appended, and the bare default path is used as
                    // the file to read and to write.
                    if (TGraph.this.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                        defaultFilePath = defaultFilePath + File.separator + "Chart.config";
                    } else if (TGraph.this.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                        defaultFilePath = defaultFilePath + File.separator + "PerfChart.config";
                    } else if (TGraph.this.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE) {
                        defaultFilePath = defaultFilePath + File.separator + "CustomChart.config";
                    }
                    File file = new File(defaultFilePath);
                    // An existing chart-type file takes priority over the home file. In that case
                    // the home file is not read at all.
                    if (file.isFile()) {
                        stream = new FileInputStream(file);
                        TGraph.m_objProperties.load(stream);
                        return null;
                    }
                    // This is the fallback when the chart-type file does not exist. The home file
                    // is loaded and then copied to the chart-type location, so the next load finds
                    // it there.
                    String userFilePath = System.getProperty("user.home") + File.separator
                            + TGraph.this.m_objBasicInstrumentConfiguration.m_strUserID
                            + "_Chart.config";
                    if (new File(userFilePath).isFile()) {
                        try {
                            // This reuses the outer stream variable, so the finally block closes
                            // this input. Only one input stream is ever opened per run.
                            stream = new FileInputStream(userFilePath);
                            TGraph.m_objProperties.load(stream);
                            // Passing false to the stream truncates any existing file instead of
                            // appending. The output is closed by try-with-resources before the
                            // input is closed in finally.
                            try (FileOutputStream out = new FileOutputStream(file, false)) {
                                TGraph.m_objProperties.store(out, null);
                            }
                        } catch (IOException e) {
                            System.out.println("New file creation Failed.");
                        }
                    }
                    return null;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Closing happens on every path, including early returns. A failure while
                    // closing is printed and does not propagate.
                    if (null != stream) {
                        try {
                            stream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void setProductID(int m_nProductID) {
        this.m_nProductID = m_nProductID;
    }

    public void setDefaultFilePath(String defaultPath)
    {
           m_strsetDefaultFilepath = defaultPath;
    }

    /**
     * Returns the path most recently given to setDefaultFilePath. loadProperties appends a file
     * name to it for the chart-type settings.
     */
    protected String getDefaultFilePath() {
        return m_strsetDefaultFilepath;
    }

    protected int getApplicationNo() {
        return m_nApplicationID;
    }
    
    public Vector<Tick> getData() 
    {
        return m_objData;
    }

    public String getCorpEventInfo() {
        return m_strRBSInfoString;
    }

    public ProBacktestCreation getProbackTestCreation() {
        return m_objProBacktestCreation;
    }

    /**
     * Delegates to the menu panel, so m_objMenuPanel must be set before this is called.
     */
    public void setDataMenuToApplication(String message1, String message2, int interVal, int m_nResolution) {
        m_objMenuPanel.setDataThroughMenu(message1, message2, interVal, m_nResolution);
    }

    /**
     * Maps a toolbar command name to a drawing tool. Each match clears any drawing in progress,
     * highlights its button and installs a new tool bound to this chart. Names are compared
     * case-sensitively, and an unknown name leaves the current tool selected. A null input throws.
     */
    public void CommonToolBar(String strInput) {
        // Toolbar commands are ignored entirely while the Asian chart flag is set.
        if (m_bAsianChartFlag) {
            return;

        }
        // Each branch calls resetToolDrawing before replacing m_objToolSelected. This ensures an
        // unfinished drawing from the previous tool is cleared before the new tool takes over.
        if (strInput.equals("Segment")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLineButton);
            m_objToolSelected = new Segment(this);
        }
        if (strInput.equals("BuySignal")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objBuySignalButton);
            m_objToolSelected = new BuySignal(this);
        }
        if (strInput.equals("SellSignal")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSellSignalButton);
            m_objToolSelected = new SellSignal(this);
        }
        if (strInput.equals("Retrace")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciRetraceButton);
            m_objToolSelected = new FibonacciRetrace(this);
        }
        if (strInput.equals("PriceExtension")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciPriceExtensionToolButton);
            m_objToolSelected = new FibonacciPriceExtension(this);
        }
        if (strInput.equals("TimeExtension")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciTimeExtensionToolButton);
            m_objToolSelected = new FibonacciTimeExtension(this);
        }
        if (strInput.equals("Arc")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciArcButton);
            m_objToolSelected = new FibonacciArc(this);
        }
        if (strInput.equals("Fan")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciFanButton);
            m_objToolSelected = new FibonacciFan(this);
        }
        if (strInput.equals("GannFan")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannFanButton);
            m_objToolSelected = new GannFan(this);
        }
        if (strInput.equals("GannLine")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannLineButton);
            m_objToolSelected = new GannLine(this);
        }
        if (strInput.equals("GannBox")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGannBoxButton);
            m_objToolSelected = new GannBox(this);
        }
        if (strInput.equals("Andrews/SchiffPitchFork")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objPitchFork);
            m_objToolSelected = new AndrewsPitchFork(this);
        }
        if (strInput.equals("Regression")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinearRegression);
            m_objToolSelected = new RegressionLine(this);
        }
        if (strInput.equals("Horizontal")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objHorizontalLineToolButton);
            m_objToolSelected = new HorizontalLineTool(this);
        }
        if (strInput.equals("Vertical")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objVerticalLineToolButton);
            m_objToolSelected = new VerticalLineTool(this);

        }
        if (strInput.equals("Text")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTextToolButton);
            m_objToolSelected = new TextTool(this);

        }
        if (strInput.equals("Rectangle")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRectangleToolButton);
            m_objToolSelected = new RectangleTool(this);

        }
        if (strInput.equals("Ellipse")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objEllipseToolButton);
            m_objToolSelected = new EllipseTool(this);

        }
        if (strInput.equals("Triangle")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTriangleToolButton);
            m_objToolSelected = new TriangleTool(this);

        }
        if (strInput.equals("Arch")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTriangleToolButton);


            m_objToolSelected = new ArchTool(this);

        }
        if (strInput.equals("ByAngle")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyAngleToolButton);
            m_objToolSelected = new LinebyAngleTool(this);
        }
        if (strInput.equals("ByPercentage")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyPercentageToolButton);
            m_objToolSelected = new LinebyPercentageTool(this);
        }
        if (strInput.equals("ByPoint")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objLinebyPointToolButton);
            m_objToolSelected = new LinebyPointTool(this);
        }
        if (strInput.equals("SpeedLines")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSpeedLinesToolButton);
            m_objToolSelected = new SpeedLinesTool(this);

        }
        if (strInput.equals("Arrow")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objArrowToolButton);
            m_objToolSelected = new ArrowTool(this);

        }
        if (strInput.equals("EquiDistantChannel")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objEquidistantChannelButton);
            m_objToolSelected = new EquidistantChannel(this);

        }
        if (strInput.equals("Parallel")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objParllelLineToolButton);
            m_objToolSelected = new ParllelLines(this);

        }
        if (strInput.equals("RayLine")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRayLineToolButton);
            m_objToolSelected = new RayLine(this);

        }
        if (strInput.equals("WolfWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objWolfWaveButton);
            m_objToolSelected = new WolfWave(this);

        }
        if (strInput.equals("GibbesMedian")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objGibbesMedianButton);
            m_objToolSelected = new GibbesMedianLine(this);

        }
        if (strInput.equals("TimeZones")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciTimeZonesButton);
            m_objToolSelected = new FibonacciTimeZones(this);
        }
        if (strInput.equals("Ruler")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objFibonacciRulerButton);
            m_objToolSelected = new FibonacciRuler(this);

        }

        if (strInput.equals("TironeLevels")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTironeLevelButton);
            m_objToolSelected = new TironeLevels(this);
        }
        if (strInput.equals("QuadrantLines")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objQuadarntLinesButton);
            m_objToolSelected = new QuadrantLines(this);
        }
        if (strInput.equals("StandardDeviationChannel")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objStandardDeviationChannelButton);
            m_objToolSelected = new StandardDeviationChannel(this);
        }
        if (strInput.equals("RaffRegressionChannel")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRaffRegressionChannelButton);
            m_objToolSelected = new RaffRegressionChannel(this);
        }
        if (strInput.equals("RegressionChannel")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objRegressionChannelButton);
            m_objToolSelected = new RegressionChannel(this);
        }
        // Only these two commands match without regard to case. They scroll the toolbar and leave
        // the selected tool and any drawing untouched.
        if (strInput.equalsIgnoreCase("Up")) {
            m_objToolBarPanel.downScroll();
        }
        if (strInput.equalsIgnoreCase("Down")) {
            m_objToolBarPanel.upScroll();
        }
        //HarmonicTools
        if (strInput.equals("XABCD")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objXABCDButton);
            m_objToolSelected = new XABCD(this);
        }
        if (strInput.equals("ABCD")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objABCDButton);
            m_objToolSelected = new ABCD(this);
        }
        if (strInput.equals("TrianglePattern")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTriangleHarmonicButton);
            m_objToolSelected = new TriangleHarmonics(this);
        }
        if (strInput.equals("3DrivesPattern")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objThreeDrivePatternHarmonicButton);
            m_objToolSelected = new ThreeDrivesPattern(this);
        }
        if (strInput.equals("HeadAndShoulder")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objHeadAndShoulderHarmonicButton);
            m_objToolSelected = new HeadAndShoulder(this);
        }
        if (strInput.equals("SinePattern")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objSinePatternHarmonicButton);
            m_objToolSelected = new SinePattern(this);
        }
        if (strInput.equals("TimeCycle")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objTimeCycleHarmonicButton);
            m_objToolSelected = new TimeCycle(this);
        }
        if (strInput.equals("PriceRange")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objPriceRangeHarmonicButton);
            m_objToolSelected = new PriceRange(this);
        }
        if (strInput.equals("DateRange")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objDateRangeHarmonicButton);
            m_objToolSelected = new DateRange(this);
        }
        if (strInput.equals("DateAndPriceRange")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objDateAndPriceRangeHarmonicButton);
            m_objToolSelected = new DateAndPriceRange(this);
        }
        if (strInput.equals("ForeCast")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objForeCastHarmonicButton);
            m_objToolSelected = new ForeCast(this);
        }
        if (strInput.equals("ElliottImpulseWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objElliottImpulseWaveHarmonicButton);
            m_objToolSelected = new ElliottImpulseWave(this);
        }
        if (strInput.equals("ElliottTriangleWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objElliott_TriangleWaveHarmonicButton);
            m_objToolSelected = new ElliottTriangleWave(this);
        }
        if (strInput.equals("ElliottTripleComboWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objElliott_TripleComboWaveHarmonicButton);
            m_objToolSelected = new ElliottTripleComboWave(this);
        }
        if (strInput.equals("ElliottCorrectionWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objElliott_CorrectiveWaveHarmonicButton);
            m_objToolSelected = new ElliottCorrectionWave(this);
        }
        if (strInput.equals("ElliottDoubleComboWave")) {
            resetToolDrawing();
            setSelectionColorForToolBarButtons(m_objToolBarPanel.m_objElliott_DoubleComboWaveHarmonicButton);
            m_objToolSelected = new ElliottDoubleComboWave(this);
        }

    }

    /**
     * Starts a pattern scanner on the first plotter for the given command name. An empty plotter
     * vector makes get(0) throw, and names that match nothing do nothing.
     */
    public void CommonScannerMenu(String strInput) {

        // Scanner commands are ignored while the Asian chart flag is set, just as toolbar commands
        // are.
        if (m_bAsianChartFlag) {
            return;
        }
        //Harmonic Scanner

        if (strInput.equals("BatsBearish") || strInput.equals("BatsBullish")) {
            // Each scanner branch clears the selected harmonic scanner and sets the first
            // plotter's scanner state before createHarmonicScanner runs. Both the Bearish and
            // Bullish names are passed through unchanged, so the pattern object receives the
            // direction.
            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            BatsPattern harmonicsinterface = new BatsPattern(this, strInput);

            // Scanners always attach to the plotter at index 0, never to another pane.
            Plotter objPlotter = m_objNewPlotterVector.get(0);

            objPlotter.m_bScannerState = true;
            createHarmonicScanner(harmonicsinterface.toString(), objPlotter, strInput, harmonicsinterface);
        }
        if (strInput.equals("GartleyBearish") || strInput.equals("GartleyBullish")) {
            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            GartleyPattern harmonicsinterface = new GartleyPattern(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(harmonicsinterface.toString(), objPlotter, strInput, harmonicsinterface);
        }
        if (strInput.equals("ButterflyBearish") || strInput.equals("ButterflyBullish")) {
            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            ButterflyPattern harmonicsinterface = new ButterflyPattern(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(harmonicsinterface.toString(), objPlotter, strInput, harmonicsinterface);
        }
        if (strInput.equals("CrabBearish") || strInput.equals("CrabBullish")) {
            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            CrabPattern harmonicsinterface = new CrabPattern(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(harmonicsinterface.toString(), objPlotter, strInput, harmonicsinterface);
        }
        if (strInput.equals("DoubleTopDoubleBottom")) {

            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            DoubleTopDoubleBottom objhint = new DoubleTopDoubleBottom(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(objhint.toString(), objPlotter, strInput, objhint);
        }
        if (strInput.equals("AutoTrendLine")) {

            // The pop-up flag and the cleared scanner are set even when the existing-line message
            // is shown below and no scanner is created.
            m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            // Only one auto trend line is allowed at a time. Nothing in this class resets the
            // flag, so a second request only shows the message.
            if(m_bOneAutoTrendlineflag)
            {
                           JOptionPane.showOptionDialog(this,"Auto Trend Line Already exists on LTP Chart",
                                getStringToCorrespondingKey("Message"),
                                JOptionPane.DEFAULT_OPTION,
                                JOptionPane.INFORMATION_MESSAGE, null,
                                null, null);
            }
            else
            {
            // The flag is raised before the scanner is built. If construction fails, the flag
            // still blocks later attempts.
            m_bOneAutoTrendlineflag=true;
            AutoTrendLine objhint = new AutoTrendLine(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(objhint.toString(), objPlotter, strInput, objhint);
            }

        }
        if (strInput.equals("HeadAndShoulderPattern")) {
            
                        m_bShowScannerInPopUp = true;
            m_objHarmonicScannerSelected = null;
            HeadAndShoulderPattern harmonicsinterface = new HeadAndShoulderPattern(this, strInput);
            Plotter objPlotter = m_objNewPlotterVector.get(0);
            objPlotter.m_bScannerState = true;
            createHarmonicScanner(harmonicsinterface.toString(), objPlotter, strInput, harmonicsinterface);
            
            
        }

    }

	
	public synchronized void commonChartType(String f_strAsianChartType)
	{
		
		// These five names select a derived chart built from the indicator class that
		// m_objIndicatorsClassNameHash holds under that name. Any other value falls back to the
		// normal chart, and a null argument throws.
		if(f_strAsianChartType.equalsIgnoreCase("Kagi")||f_strAsianChartType.equalsIgnoreCase("Renko")||f_strAsianChartType.equalsIgnoreCase("RangeBar")||f_strAsianChartType.equalsIgnoreCase("P&F")||f_strAsianChartType.equalsIgnoreCase("3LB"))
		{
			m_strAsianChartType=f_strAsianChartType;
			setAsianChartType(m_objIndicatorsClassNameHash.get(m_strAsianChartType));
			m_strAsianChartTypeSelected = m_strAsianChartType;
			m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("ClassicalChart.png"));
			m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("Classic"));
			// The counter and the button icon flip together, so 1 means a derived chart is showing
			// and 0 means the normal chart is showing.
			m_nChartTypeCounter = 1;
		}
		else
		{
			setNormalChart();
			m_objChartTypeButton.setIcon(GeneralMethods.createImageIcon("JapaneseChart.png"));
			m_objChartTypeButton.setToolTipText(getStringToCorrespondingKey("Japanese"));
			m_nChartTypeCounter = 0;
		}
	} //Used to apply templates
	
	public String getSymbol()
	{
		return m_strSymbol;
	}
	
	public String getFormula()
	{
		return m_strFormula;
	}
	
	public void commonLoadTemplateMethod(final String f_strLoadTemplate,final boolean f_bCheckTemplateFlag)
	{
		// Runs inside doPrivileged so the template file can be read even when the calling code
		// lacks permission. Any exception is only printed, which leaves the chart as it was before
		// the error.
		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run()
			{
				try
				{
						String strTemplateFileName = m_objUtils.commonLoadTemplateMethod(f_strLoadTemplate);
		
						// An empty file name means the user cancelled, so nothing is loaded.
						if(strTemplateFileName.equals(""))
							return null;			//To cancel Loading Template
						
						// The current chart is saved first so it can be reloaded if the new
						// template is rejected or fails to load.
						String strTemplate = getProperStringForFurtherCheck(commonSaveMethod());
						
						if (checkForValidVersionSuccessOrFailure(strTemplateFileName)==0)
						{
							//Automatically close the ProBacktest Combo parameter operation window if it is open
							if(m_objProBacktestCreation != null && m_objProBacktestCreation.isVisible())
								m_objProBacktestCreation.setVisible(false);
								
							String strLoadedTemplate = getProperStringForFurtherCheck(strTemplateFileName);
							String strOneDimentionalSecurityArray ="";
							if(f_bCheckTemplateFlag)
							{
								strOneDimentionalSecurityArray = checkCommonTemplateLoadingforTChartAndPChart(strLoadedTemplate,strTemplate);
							}
							else
								strOneDimentionalSecurityArray = checkTemplateLoadingforTChartAndPChart(strLoadedTemplate,strTemplate);
							
							// The flag stays true only while commonLoadMethod runs, both for the
							// first attempt and for the fallback. It is cleared afterwards on the
							// success path; an exception skips that reset.
							m_bCustomIndexChartTemplate = true;
							
							// A result of -1 means the template could not be applied, so the chart
							// saved above is loaded again.
							if (commonLoadMethod(strOneDimentionalSecurityArray)==-1)
							{
								m_bCustomIndexChartTemplate = true;
								commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strTemplate,strTemplate));
							}
							m_bCustomIndexChartTemplate = false;
							
						}
						else
						{
							//Template failed the version check: reload the current chart's own template
							m_bCustomIndexChartTemplate = true;
							commonLoadMethod(checkTemplateLoadingforTChartAndPChart(strTemplate,strTemplate));
							m_bCustomIndexChartTemplate = false;
						}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				return null;
			}
		});
			
	}	
	
	public synchronized void commonDataWindowMessage(boolean sendMsg)
	{
		// Sends only while the mouse is over the chart, a window DLL path is set and a window
		// handle exists.
		if(m_bMouseIN && m_objCommonWindowSend != null)
		if(CWindowDataSend.m_strPathOfDll != null && !CWindowDataSend.m_strPathOfDll.equals("") && ((CWindowDataSend)m_objCommonWindowSend).m_nWindowHandler != 0)
		if(m_objNewPlotterIndicatorVector.size() > 0)
		{
			m_strCurrentData = "";
			
			// When the last indicator is a derived chart, only its own plotter is sent; otherwise
			// every plotter is sent, paired with the indicator at the same index.
			Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt(m_objNewPlotterIndicatorVector.size()-1);
			
			if(objIndicator instanceof RangeBar || objIndicator instanceof Kagi || objIndicator instanceof Renko || objIndicator instanceof ThreeLineBreak || objIndicator instanceof PointAndFigure)
			{
				Plotter objPlotter = m_objNewPlotterVector.elementAt(m_objNewPlotterVector.size()-1);
				m_strCurrentData += objPlotter.commonWindowMsg(objPlotter);
			}
			else
			for(int i = 0; i < m_objNewPlotterVector.size(); i ++)
			{
				Plotter objPlotter = m_objNewPlotterVector.elementAt(i);
				Indicator objDrawDataToChart = m_objNewPlotterIndicatorVector.elementAt(i);
				
				if(objDrawDataToChart instanceof LTPChart)
				{
					// An LTP chart without its highest and lowest dates set has not finished
					// computing, so nothing is sent on this pass.
					if(((LTPChart)objDrawDataToChart).m_nHighestHighDate == 0 || ((LTPChart)objDrawDataToChart).m_nLowestLowDate == 0)
						return;
				}
				
				m_strCurrentData += objPlotter.commonWindowMsg(objPlotter);

				if(m_strCurrentData.contains("null")) //Don't send data if any one of the DrawData are missed, as data will not be in proper order
				{
					m_strCurrentData = "";
					break;
				}
			}
			// A message is sent only when it differs from the last one sent, and the "101" prefix
			// is added after the compare so it never affects the check.
			if(!m_strCurrentData.equals("") && !m_strPrevData.equals(m_strCurrentData))
			{
			m_strPrevData = m_strCurrentData;
			m_strCurrentData = "101" + m_strCurrentData;
			m_objCommonWindowSend.sendData(sendMsg,m_strCurrentData);
			}
			m_strCurrentData = "";
		}
	}
	
	public Hashtable<String, String> getIndicatorList()
	{
		return m_objStudiesClassNameHash;
	}
	
	public Hashtable<String, String> getStudyList()
	{
		return m_objIndicatorsClassNameHash;
	}
	
	public void initlizedStudyIndicatorHash()
	{
		initlizedHash();
	}
	
	public Vector<Plotter> getPlotterVector()
	{
		return m_objNewPlotterVector;
	}
	
	
	public void initialiseBackTest()
	{
		inilizedProbackTestInstance();
	}
	
	public String saveProtectionVector()
	{
		return "";
	}
	
	public int getExportToExcelStatus(){
		
		return m_nExportToExcel;
	}
	
	public void setExportToExcelStatus(int f_status){
		
		m_nExportToExcel = f_status;
	}
	
	public int getChartType()
	{
		return GeneralMethods.getChartTypes(new ChartTypesElements(m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand(), m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()));
	}
	
	public CProbackTestClass getProbackTestClass()
	{
		return m_objCProbackTestClass;
	}
	
	
	public void setMinMaxObject(IKeySend f_objIKeySend)
	{
		m_objIKeySend = f_objIKeySend;
	}	
	
	/**
	 * Builds a "#"-separated message of "type=value" fields, in the order of the type codes in
	 * m_strOdinTemplateString, and sends it through m_objIKeySend before returning it. The
	 * f_strTemplateString parameter is not read, so only that field decides the fields and their
	 * order.
	 */
	public String setBackTestSignals(String f_strTemplateString)
	{
		//Set once a signal code has been written, so later codes are separated by "|"
		boolean bOneSignalFlag = false;
		
		CSignalStoreClass SignalStore = null;
		
		m_strMainString = "";
		
		int nDatasize = 0;
		
		// The newest position counts both the chart data and the offset-date ticks, so
		// m_nCurrentDataVectorPos can lie past the end of m_objData whenever
		// m_objOfffsetDateVetcor is not empty.
		nDatasize = m_objData.size() + m_objOfffsetDateVetcor.size();
		
		int m_nCurrentDataVectorPos = nDatasize - 1;
		
		StringTokenizer stkOdinString = new StringTokenizer(m_strOdinTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			// Each token must be an integer or parseInt throws; codes without a case, such as 1
			// and 2 in the default template, add nothing to the message.
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
					String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
					// The instrument field is put in front of whatever has been built so far, so
					// code 43 gives a message starting "43=<id>" only when it comes first in the
					// template. Any field built before it would end up after the "=" and run into
					// the instrument ID.
					m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
		
			case 44:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					// The backtest name is written only when both the backtest object and the
					// alert window exist; otherwise the field stays as an empty "#44=".
					if(m_objCProbackTestClass != null)
					{
						if(m_objCProbackAlertWindowClass != null)
						{
							String m_strProbackTestName = m_objCProbackAlertWindowClass.m_strProbackTestName;
							m_strMainString = m_strMainString + m_strProbackTestName;
						}
					}
				}
				break;
			case 46:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					String strChartTypeDwm = m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand();
					String strChartTypeWeightage = m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand();
					m_strMainString = m_strMainString + strChartTypeDwm+"|";
					m_strMainString = m_strMainString + strChartTypeWeightage;
				}
				break;
			
			case 3:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"=";
					// SignalStore is filled only by code 45, so with the default order
					// "43|44|46|45|3" the trigger price can be written only because 45 comes
					// before 3. Moving 3 ahead of 45 always leaves "#3=" empty.
					if(m_objCProbackAlertWindowClass != null && SignalStore != null)
					{
						if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							String m_strTriggerPrice = m_objCProbackAlertWindowClass.m_strTriggerPrice;
							m_strMainString = m_strMainString + m_strTriggerPrice ;
						}
					}
				}
				break;
					
			case 45:
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				// The signal store is read one position before the newest bar; with an empty
				// offset vector and a data size of 10 it reads index 8. It will throw if the
				// signal list is shorter than that position or if the data holds fewer than two
				// bars.
				if(getSignalStoreList().size() > 0)
					SignalStore =  getSignalStoreList().elementAt(m_nCurrentDataVectorPos-1);
				
				if(SignalStore != null)
				{
					// msgDataPacket is read here but used nowhere else in this case. This get
					// still throws when the offset vector makes the position run past the end of
					// m_objData.
					Tick msgDataPacket = m_objData.get(m_nCurrentDataVectorPos);
					
					if(SignalStore.isBuySiganl())
						{
							// Each signal adds its code, with a "|" in front of every code but the
							// first, so a buy and a sell on the same bar give "1|2". The short and
							// long trend versions of one stop share a code, so both firing give
							// "5|5".
							if(bOneSignalFlag)
							{
								m_strMainString = m_strMainString + "|"+"1";
								bOneSignalFlag = true;
							}
							else
							{
								m_strMainString = m_strMainString + "1";
								bOneSignalFlag = true;
								}
							} // Buy Signal
							
							if(SignalStore.isSellSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"2";
								}
								else
								{
									m_strMainString = m_strMainString + "2";
								}
							bOneSignalFlag = true;
							} // Sell Signal
							
							if(SignalStore.isSellShortSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"3";
								}
								else
								{
									m_strMainString = m_strMainString + "3";
								}
							bOneSignalFlag = true;
							} // Sell Short Signal
							
							if(SignalStore.isExitShortSignal())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"4";
								}
								else
								{
									m_strMainString = m_strMainString + "4";
								}
							bOneSignalFlag = true;
							} // Exit SellShort Siganl
							
							if(SignalStore.isStopLossSiganlForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"5";
								}
								else
								{
									m_strMainString = m_strMainString + "5";
								}
							bOneSignalFlag = true;
							} //StopLoss Siganl For Short Trend
							
							if(SignalStore.isStopLossSiganlForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"5";
								}
								else
								{
									m_strMainString = m_strMainString + "5";
								}
							bOneSignalFlag = true;
							} //StopLoss Siganl For Long Trend
							
							if(SignalStore.isProfitStopSiganlForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"6";
								}
								else
								{
									m_strMainString = m_strMainString + "6";
								}
							bOneSignalFlag = true;
							} //Profit Stop Siganl For Short Trend
							
							if(SignalStore.isProfitStopSiganlForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"6";
								}
								else
								{
									m_strMainString = m_strMainString + "6";
								}
							bOneSignalFlag = true;
							} //Profit Stop Siganl For Long Trend
							
							if(SignalStore.isTrailingStopSignalForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"7";
								}
								else
								{
									m_strMainString = m_strMainString + "7";
								}
							bOneSignalFlag = true;
							} //Trailing Stop Signal For Short Trend
							
							if(SignalStore.isTrailingStopSignalForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"7";
								}
								else
								{
									m_strMainString = m_strMainString + "7";
								}
							bOneSignalFlag = true;
							} //Trailing Stop Signal For Long Trend
							
							if(SignalStore.isInActivityStopSignalForShortTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"8";
								}
								else
								{
									m_strMainString = m_strMainString + "8";
								}
							bOneSignalFlag = true;
							} //InActivity Stop Siganl For ShortTrend
									
							if(SignalStore.isInActivityStopSignalForLongTrend())
							{
								if(bOneSignalFlag)
								{
									m_strMainString = m_strMainString + "|" +"8";
								}
								else
								{
									m_strMainString = m_strMainString + "8";
								}
							bOneSignalFlag = true;
							} //InActivity Stop Siganl For LongTrend
				}
				break;			

		case 1:
			{
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				// Lists the date part of each bar that carries any signal. For example,
				// m_nDateTime 20100105093000 divided by 1000000 gives 20100105, followed by "|".
				// If the list is shorter than the data, SignalStore keeps the last value read, so
				// later bars repeat its result.
				for(int nCount=0;nCount < m_objData.size() ;nCount++)
				{
					if(getSavedProbackTestList() !=null && getSavedProbackTestList().size() > 0 && nCount < getSignalStoreList().size() )
					{
						SignalStore =  getSignalStoreList().elementAt(nCount);
					}
					
					
					if(SignalStore != null)
					{
						 if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							// The round trip through String is only a conversion. intValue still
							// holds an eight-digit date.
							int m_nDate = Integer.valueOf(String.valueOf((m_objData.get(nCount).m_nDateTime)/1000000)).intValue();
							m_strMainString = m_strMainString  + m_nDate+"|";
						}
					}
				}
			}
		        break;
		case 2:
			{
				m_strMainString = m_strMainString + "#" +m_strType+"=";
				long m_nTime = 0;				
				long m_nActualStartTime = 0;
				
				String strActualTradingTime = String.valueOf(m_nDayStartTime);
				m_nActualStartTime = Long.valueOf(strActualTradingTime).longValue();
				
				// The day start time is added to a fixed base date and time in the same
				// yyyyMMddHHmmss layout, so the modulo below keeps only the time of day after the
				// offset is applied.
				long nActutalDate = 20100101000000l + m_nActualStartTime;
				
				for(int nCount=0;nCount < m_objData.size() ;nCount++)
				{
					if(getSavedProbackTestList() !=null && getSavedProbackTestList().size() > 0 && nCount < getSignalStoreList().size() )
					{
						SignalStore =  getSignalStoreList().elementAt(nCount);
					}
					
					
					
				        
					if(SignalStore != null)
					{
						 if(SignalStore.isBuySiganl()||SignalStore.isSellShortSignal()||SignalStore.isSellSignal()||SignalStore.isExitShortSignal()||SignalStore.isProfitStopSiganlForLongTrend()||SignalStore.isStopLossSiganlForLongTrend()||SignalStore.isTrailingStopSignalForLongTrend()||SignalStore.isInActivityStopSignalForLongTrend()||SignalStore.isProfitStopSiganlForShortTrend()||SignalStore.isStopLossSiganlForShortTrend()||SignalStore.isTrailingStopSignalForShortTrend()||SignalStore.isInActivityStopSignalForShortTrend())
						{
							m_nTime = Integer.valueOf(String.valueOf((m_objData.get(nCount).m_nDateTime)%1000000)).intValue();
				     		String strTime = "";

						    long High = 0;
						    long nTimeStamp1 = 0;
						    long Minute = 0;
						    long second = 0;
						    String strMin = "";
						    String strSec = "";
						    String strhor = "";
						    
							// Every signalled bar gets this same time, worked out from the day
							// start and not from the bar's own m_nTime.
							nTimeStamp1 =  getTimeModifiedWithOffset(Long.valueOf(String.valueOf(nActutalDate))) % 1000000;
							
							
							// Splits the HHmmss number and pads each part to two digits. For
							// example, 91500 gives hours 9, minutes 15 and seconds 0, which
							// becomes "091500".
							second = nTimeStamp1 % 100;
							
							if (String.valueOf(second).length() == 2)
							{
								strSec = String.valueOf(second);
							}
							else
							{
								strSec = "0" + String.valueOf(second);
							}
							
							Minute = (nTimeStamp1 / 100) % 100;
							if (String.valueOf(Minute).length() == 2)
							{
								strMin = String.valueOf(Minute);
							}
							else
							{
								strMin = "0" + String.valueOf(Minute);
							}
							High = (nTimeStamp1 / 10000) % 100;
							if (String.valueOf(High).length() == 2)
							{
								strhor = String.valueOf(High);
							}
							else
							{
								strhor = "0" + String.valueOf(High);
							}
							
							strTime = strhor + strMin + strSec;
							m_strMainString = m_strMainString + strTime + "|";
						}
					}
					
				}
			}
	        break;
			}
		}
		
		m_objIKeySend.backTestSignals(m_strMainString);
		return m_strMainString;	
	}
	/**
	 * Same message layout as setBackTestSignals, but it uses the codes passed in. Code 3 carries
	 * the stored price axis value and any other code is ignored.
	 */
	public String setpriceAlert(String f_strTemplateString)
	{
		m_strMainString = "";
		StringTokenizer stkOdinString = new StringTokenizer(f_strTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
				String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
				// The instrument field is put in front of whatever came earlier, so 43 should be
				// the first code in the template.
				m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
			case 3:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"="+m_strYAxisLTP;
				}
				break;
			}
		}
		return m_strMainString;
	}
	
	/**
	 * The volume version of setpriceAlert: code 28 carries the stored volume axis value.
	 */
	public String setvolumePriceAlert(String f_strTemplateString)
	{
		m_strMainString = "";
		StringTokenizer stkOdinString = new StringTokenizer(f_strTemplateString,"|");
		
		while(stkOdinString.hasMoreTokens())
		{
			int m_nType = Integer.parseInt(stkOdinString.nextToken());
			String m_strType = String.valueOf(m_nType);
			switch(m_nType)
			{
			case 43:
				{
					String strInstID = m_objInstrumentIDStore.elementAt(0);//To get InstrumentID
					m_strMainString = m_strType+"="+m_strMainString+strInstID;
				}
				break;
			case 28:
				{
					m_strMainString = m_strMainString + "#" +m_strType+"="+m_strYAxisVolume;
				}
				break;
			}
		}
		return m_strMainString;
	}
	
	public void expiryRefDate(long f_nFutureDate)
	{
		m_nExpiryRefDate = f_nFutureDate;
	}
	
	public void expiryRefDateFlag(boolean f_bFutureDate)
	{
		m_bExpiryRefDateFlag = f_bFutureDate;
	}

	
	/**
	 * Handles the end of a panel shuffle: either closes shuffle mode or swaps the two panels at
	 * m_nReplacePanel and m_nReplaceWithPanel, then restyles and reloads every plotter.
	 */
	protected void shufflePanel()
	{
		try
		{
			// When the flag is false, one call only re-arms it and changes nothing else, so a
			// shuffle needs a later call with the flag true.
			if(m_bCtrlMouseDragFlag)
			{
				if(m_bCloseShuffle){
					for(int i=0;i<m_objNewPlotterVector.size();i++){
						m_objNewPlotterVector.get(i).m_objMinMaxButtonpanel.m_objShuffleButton.setEnabled(true);
					}
					// Backtest condition indices are remapped only when no drawing tool is active
					// and a backtest exists.
					if(m_objToolSelected == null){
					if(m_objCProbackTestClass!=null){
						closestudyProBackTest();
					}
					}
					m_bCloseShuffle=false;
				}else{
					Plotter plotter;// plotters at m_nReplacePanel and m_nReplaceWithPanel are swapped
					if(m_objToolSelected == null){
					if(m_objCProbackTestClass!=null){
						// Runs before the vectors are swapped, while m_nReplacePanel and
						// m_nReplaceWithPanel still name the original positions.
						shufflepanelProBackTest();
					}
					}
					// Swaps the indicators first, then the plotters at the same two indices, so
					// the two vectors stay paired.
					Indicator indicator = m_objNewPlotterIndicatorVector.get(m_nReplacePanel);
					m_objNewPlotterIndicatorVector.set(m_nReplacePanel, m_objNewPlotterIndicatorVector.get(m_nReplaceWithPanel));
					m_objNewPlotterIndicatorVector.set(m_nReplaceWithPanel,indicator);
					plotter = m_objNewPlotterVector.get(m_nReplacePanel);
					// The shuffle button is re-enabled on the plotter that was at m_nReplacePanel,
					// before it moves to its new slot.
					plotter.m_objMinMaxButtonpanel.m_objShuffleButton.setEnabled(true);
					m_objNewPlotterVector.set(m_nReplacePanel, m_objNewPlotterVector.get(m_nReplaceWithPanel));
					m_objNewPlotterVector.set(m_nReplaceWithPanel, plotter);
					m_bShufflePanel = true;
					// This stays -1, so the center panel is validated after every plotter is
					// added.
					int nPanelSize = -1;
					XAxisMouseInputAdapter objXAxisMouseInputAdapter;

					// Builds a plotter for the last indicator with the usual listeners and magnet
					// state. It is not added to m_objNewPlotterVector or to the panel here.
					Indicator objNewIndicator = m_objNewPlotterIndicatorVector.get(m_objNewPlotterIndicatorVector.size() - 1);
					Plotter objNewPlotter	= new Plotter(this,objNewIndicator, m_objNumberFormat);
					objNewPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
					objNewPlotter.m_objChartPlotArea.addMouseListener ( m_objListenMouseInputAdapter );
					objNewPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
					// Only state count 1 turns the magnet on; any other count turns it off.
					if(m_nStateCountOfMagnetButton==1)
					{
						objNewPlotter.m_bMagnetActivated=true;

					}
					else
					{
						objNewPlotter.m_bMagnetActivated=false;
					}

					for ( int nPlotterCounter = 0; nPlotterCounter < m_objNewPlotterVector.size (); nPlotterCounter++ )
					{
						Plotter objPlotter = m_objNewPlotterVector.elementAt ( nPlotterCounter );
						objPlotter.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);

						objPlotter.setDefaultContrastColor(GeneralMethods.getContrastColor(GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor)));
						objPlotter.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
						objPlotter.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
						objPlotter.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
						m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
						objPlotter.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
						m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
						objPlotter.m_nCursorSetting = m_objChartSetting.m_nCounterForCursorSetting;

						// Grid lines use the configured grid color at transparency level 50.
						objPlotter.m_objGridColor=m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor,50);
						objPlotter.m_bSetHorizontalGridLinesFlag= m_objChartSetting.m_bHorizontalGridLineFlag;
						objPlotter.m_bSetVerticalGridLinesFlag= m_objChartSetting.m_bVerticalGridLineFlag;
						Indicator objIndicator = m_objNewPlotterIndicatorVector.elementAt ( nPlotterCounter );
						// Every plotter gets the same start and end index, so all panels stay
						// aligned on the shared x axis.
						objPlotter.m_nStartIndex = m_nStartIndex;
						objPlotter.m_nEndIndex = m_nEndIndex;
						// Coordinates are recomputed over the full data range (0 to size) at the
						// plot area's current size.
						objPlotter.getDataToPlot(objIndicator.computeCoordinates(m_objData,objPlotter.m_objChartPlotArea.getWidth (),objPlotter.m_objChartPlotArea.getHeight (),0,m_objData.size (),objIndicator.getPeriod (),objPlotter.m_nPx,objPlotter.m_nPy));
						m_objCenterPanel.add(objPlotter);

						if(m_bCheckWhetherMaximized)
						{
							objPlotter.setLabelPanel();
						}

						objXAxisMouseInputAdapter = new XAxisMouseInputAdapter ();
						// Each plotter gets a fresh x-axis adapter, plus the shared key adapter
						// and CXAxis, so cursor and keys work after re-adding.
						objPlotter.m_objChartPlotArea.addMouseListener ( objXAxisMouseInputAdapter );// to get cursor of charts
						objPlotter.m_objChartPlotArea.addMouseMotionListener ( objXAxisMouseInputAdapter );
						objPlotter.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
						objPlotter.setCXAxis(m_objCXAxis);


						if(nPanelSize<=0 )
						{
							m_objCenterPanel.validate();
						}
					}
					m_bCheckWhetherMaximized=false;

					m_objChartSetting.setGridColor();
					m_nShuffleButtonCount = 0;
					m_bShfflePanelCursorOne = true;
					m_objCenterPanel.repaint();
					repaint();
					validate();
				}
			}
			else
			{
				m_bCtrlMouseDragFlag=true;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Remaps condition indices for a swap: the index m_nReplacePanel becomes m_nReplaceWithPanel
	 * and the reverse. It goes through the Buy, Sell, Short and ExitShort lists in that order by
	 * loading each into the assisted dialog. Always returns false.
	 */
	public boolean shufflepanelProBackTest(){
	m_objProBacktestCreation.m_strSelectionCondition = "Buy";
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500001);
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("BuyTitle"));
	m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionList());
	int count = 0;/*when the panels at the two positions are swapped, the index field of each CConditionInfo object
					is changed from one position to the other.*/
	if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			// The two tests are separate ifs. When both indices are equal, the second assignment
			// sets the index back to m_nReplacePanel.
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
			CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
				{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
				}
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		}
		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "Sell";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500002);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("SellTitle"));

			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
			{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
			{
				objConditionInfo.m_nIndex = m_nReplacePanel;
			}
			}
		}

		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "Short";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500003);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ShortTitle"));
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
			{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		}

		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0)
		{
			m_objProBacktestCreation.m_strSelectionCondition = "ExitShort";
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500004);
			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ExitShortTitle"));

			m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionList());
			for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
			{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
				{
				objConditionInfo.m_nIndex = m_nReplaceWithPanel;}
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplaceWithPanel)
				{
				objConditionInfo.m_nIndex = m_nReplacePanel;
				}
			}
		 }
				return false;
	}

	/**
	 * Remaps condition indices after the panel at m_nReplacePanel is closed. That panel's
	 * conditions get index 0, and panels above it shift down by one. For example, with panel 2
	 * closed, index 4 becomes 3. Always returns false.
	 */
	public boolean closestudyProBackTest(){
			m_objProBacktestCreation.m_strSelectionCondition = "Buy";
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500001);
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("BuyTitle"));
		m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionList());
		int count = 0;
		if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
				CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
				if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "Sell";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500002);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("SellTitle"));

				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "Short";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500003);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ShortTitle"));
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}

			if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size() > 0){
				m_objProBacktestCreation.m_strSelectionCondition = "ExitShort";
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setSelectedTypeCondition(500004);
				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setTitle(getStringToCorrespondingKey("ExitShortTitle"));

				m_objProBacktestCreation.m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionList());
				for(count = 0;count < m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.size(); count++)
				{
					CConditionInfo objConditionInfo =  m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objConditionInfoList.elementAt(count);
					if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() == m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = 0;
					}if(m_objProBacktestCreation.m_objAssistedProBacktestCreation.m_objIndicatorListComboBox.getSelectedIndex() > m_nReplacePanel)
					{
					objConditionInfo.m_nIndex = objConditionInfo.m_nIndex - 1;
					}
				}
			}
			return false;
	}

	/**
	 * Toggles the performance grid in the south panel. On re-show the table selection is cleared
	 * so no stale row stays highlighted.
	 */
	public void hideandshowpanel(){
		if(m_objPanelHide == true){
			m_objPanelHide =false;

				m_objSouthMainPanel.remove(m_objNewPanel);
		}else{
			m_objPanelHide =true;
				m_objSouthMainPanel.add(m_objNewPanel,BorderLayout.CENTER);
				m_objNewPanel.m_objTable.getSelectionModel().clearSelection();
		}
		m_objSouthMainPanel.repaint();
		m_objConfigurationButtonPanel.repaint();
		// Revalidation is needed because adding or removing a component changes the layout, not
		// only the painting.
		revalidate();
		repaint();
	}
	
	// Writes the first indicator value of each listed indicator into column 2 of the performance grid
		public void setFirstValue (){
			// The old performance template skips this update entirely.
			if(m_bPerformanceOldTemplateOne)
				return;
			DecimalFormat ObjDecimalFormat = new DecimalFormat("#.00");
			Vector<GeneralConfigFrameInterface> vecIndicatorListVector=m_objNewPlotterVector.elementAt( 0 ).m_objGeneralizeConfigFrame.getIndicatorListVector();
			for(int i=0;i<vecIndicatorListVector.size();i++){
				GeneralConfigFrameInterface ginterface=vecIndicatorListVector.elementAt(i);
				Vector <float[]> IndicatorVector=new Vector<float[]>();
				if(ginterface instanceof CompareSecurity){
					IndicatorVector=((CompareSecurity)ginterface).getIndicatorVector();
					// An empty vector writes "0.00" without the row-count check used below.
					if(IndicatorVector.size()==0){
						m_objNewPanel.m_objmodel.setValueAt("0.00",i, 2);
					}else{
						int nIndex=0;
						// For chart type 10002 the first entry whose value is not the 1e-11F
						// sentinel is used. If every entry is the sentinel, nIndex stays 0.
						if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
							for(int len=0;len<IndicatorVector.size();len++){
								if((IndicatorVector.elementAt(len))[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
									nIndex=len;
									break;
								}
							}
						}else{
							// Other chart types use the start of the visible range, which must be
							// within the vector.
							nIndex=m_nStartIndex;
						}
						String str=ObjDecimalFormat.format((IndicatorVector.elementAt(nIndex))[0]);
						int len=str.length();
						// "#.00" drops the leading zero, so 0.5 formats as ".50" (length 3) and is
						// padded to "0.50".
						if(len==3){
							str="0"+str;
						}
						// For a negative value, -0.5 formats as "-.50". Replacing "-" with "0"
						// gives "0.50", and re-prefixing gives "-0.50". Positive four-character
						// values such as "1.50" are left as they are.
						if(len==4){
							if(str.startsWith("-")){
								String strWithout=str.replace("-", "0");
								str="-"+strWithout;
							}
						}
						// Stops at the first indicator without a grid row, leaving later
						// indicators unwritten.
						if(m_objNewPanel.m_objmodel.getRowCount()<=i){
							return;
						}
						m_objNewPanel.m_objmodel.setValueAt(str, i, 2);
					}
				}else{
					IndicatorVector=((LTPChart)ginterface).getIndicatorVector();
					if(IndicatorVector.size()==0){
						m_objNewPanel.m_objmodel.setValueAt("0.00",i, 2);
					}else{
						int nIndex=0;
						if(m_nChartType == ChartConstants.PERFORMANCECHARTTYPE){
							for(int len=0;len<IndicatorVector.size();len++){
								// Same sentinel scan as for CompareSecurity, applied to LTPChart
								// indicators.
								if((IndicatorVector.elementAt(len))[0]!=ChartConstants.INFOFEED_DEFAULT_Y_VALUE){
									nIndex=len;
									break;
								}
							}
						}else{
							nIndex=m_nStartIndex;
						}
						String str=ObjDecimalFormat.format((IndicatorVector.elementAt(nIndex))[0]);
						int len=str.length();
						if(len==3){
							str="0"+str;
						}
						if(len==4){
							if(str.startsWith("-")){
								String strWithout=str.replace("-", "0");
								str="-"+strWithout;
							}
						}
						if(m_objNewPanel.m_objmodel.getRowCount()<=i){
							return;
						}
						m_objNewPanel.m_objmodel.setValueAt(str, i, 2);
					}
				
				}
		}
		
	}

	/**
	 * Flag stored for custom chart loading. It is only read back through getCustomChartLoadValue.
	 */
	public void setCustomChartLoadValue(boolean bData)
	{
		m_bExpressionTemp = bData;
	}


	public boolean getCustomChartLoadValue()
	{
		return m_bExpressionTemp;
	}
	
	/**
	 * Flag stored for performance chart loading. It is only read back through
	 * getPerfChartLoadValue.
	 */
	public void setPerfChartLoadValue(boolean bData)
	{
		m_bPerfExpressionTemp = bData;
	}


	public boolean getPerfChartLoadValue()
	{
		return m_bPerfExpressionTemp;
	}


    public void setCurrentPreviousValueFlag(boolean currentPrevFlag, int currentPrevIndexValue) {
        m_bCurrentPrevFlag = currentPrevFlag;
        m_nCurrentPrevIndexValue = currentPrevIndexValue;
    }

    public void setCurrentPreviousHighLowValueFlag(boolean currentPrevHighLowFlag, int currentPrevHIghLowIndexValue) {
        m_bCurrentPrevHighLowFlag = currentPrevHighLowFlag;
        m_nCurrentPrevHIghLowIndexValue = currentPrevHIghLowIndexValue;


    }

    /**
     * Stacks every plotter that has data, top to bottom, with its y axis to the right and the x
     * axis below, and returns the result as a single image. Returns null when no plotter has data,
     * and also returns null when there are no indicators, unless an earlier call already stored an
     * image.
     */
    public BufferedImage getChartForTweet() {

        Plotter m_objPlotter;
        int nImageWidth = 0;
        int nImageHeight = 0;

        // Nothing is drawn without at least one indicator. In that case bufferedImg keeps whatever
        // an earlier call left there.
        if (m_objNewPlotterIndicatorVector.size() > 0) {

            int x = 0;
            int y = 0;

            int nItteration = 0;

            if (!m_bAsianChartFlag) {
                // The count is taken from the indicator vector but used to index the plotter
                // vector, so both vectors must stay the same length and in the same order.
                int nTotalIndicator = m_objNewPlotterIndicatorVector.size();
                nItteration = nTotalIndicator;
                for (int i = 0; i < nTotalIndicator; i++) {
                    x = 0;
                    y = 0;

                    m_objPlotter = m_objNewPlotterVector.elementAt(i);
                    if (m_objPlotter.m_bPlotterHasData) {
                        x = m_objPlotter.getWidth();
                        y = m_objPlotter.getHeight();

                        // The width is overwritten rather than summed, so the last plotter with
                        // data sets it. The extra 4 pixels leave a 2 pixel gap on the left.
                        nImageWidth = x + 4;
                        nImageHeight = nImageHeight + y;
                    }
                }
                if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && m_objPanelHide) {
                    // The summary panel height is reserved only for chart type 10002 while the
                    // panel is shown. The drawing step further down checks only the chart type.
                    nImageHeight = nImageHeight + m_objNewPanel.getHeight();
                }
            } else {
                nItteration = 1;
                m_objPlotter = m_objAsianPlotter;

                if (m_objPlotter.m_bPlotterHasData) {
                    x = m_objPlotter.getWidth();
                    y = m_objPlotter.getHeight();
                    nImageWidth = x + 4;
                    nImageHeight = nImageHeight + y;
                }
            }

            // A non-zero width always comes with a height here, so this return fires only when no
            // plotter had data.
            if (nImageHeight == 0 && nImageWidth == 0) {
                return null;
            }

            // The extra 2 pixels of height give a margin under the x axis. createImage returns
            // null when the component is not displayable, so this cast depends on the panel being
            // on screen.
            bufferedImg = (BufferedImage) createImage(nImageWidth, nImageHeight + m_objCXAxis.getHeight() + 2);
            x = 0;
            y = 0;
            bufferedGraphics = bufferedImg.createGraphics();

            if (!m_bAsianChartFlag) {
                for (int i = 0; i < nItteration; i++) {

                    m_objPlotter = m_objNewPlotterVector.elementAt(i);
                    if (m_objPlotter.m_bPlotterHasData) {
                        int nGap = 2;
                        x = nGap;
                        // y is moved to the bottom of the plotter first and the plot area height
                        // is then subtracted from it. Each plot image is therefore bottom-aligned
                        // inside its plotter's slot.
                        y += m_objPlotter.getHeight();

                        bufferedGraphics.drawImage((BufferedImage) m_objPlotter.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                        // The y axis image starts where the plot area ends. With a 2 pixel gap and
                        // a 600 pixel wide plot area, it is drawn at x = 602.
                        x += m_objPlotter.m_objChartPlotArea.getWidth();
                        bufferedGraphics.drawImage((BufferedImage) m_objPlotter.m_objYAxis.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                    }
                }
            } else {
                m_objPlotter = m_objAsianPlotter;
                if (m_objPlotter.m_bPlotterHasData) {
                    int nGap = 2;
                    x = nGap;
                    y += m_objPlotter.getHeight();
                    bufferedGraphics.drawImage((BufferedImage) m_objPlotter.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                    x += m_objPlotter.m_objChartPlotArea.getWidth();
                    bufferedGraphics.drawImage((BufferedImage) m_objPlotter.m_objYAxis.getImage(), x, y - m_objPlotter.m_objChartPlotArea.getHeight(), null);
                }
            }

            // After the loop, y is the total height of the plotters, so the x axis sits directly
            // below the last one.
            bufferedGraphics.drawImage((BufferedImage) m_objCXAxis.getImage(), 2, y, null);
            // Now we are adding summary panel
            if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE) {
                // The table image must be refreshed before it is drawn onto the composite.
                m_objNewPanel.setImage();
                x = 0;
                y = y + m_objCXAxis.getHeight();
                x = x + (nImageWidth - (m_objNewPanel.m_objTable.getWidth() + m_objNewPanel.m_objTable.getTableHeader().getWidth()));
                // The inline assignment resets x to 0, so the summary panel is always drawn at the
                // left edge and the offset worked out just above has no effect.
                bufferedGraphics.drawImage((BufferedImage) m_objNewPanel.getImage(), x = 0, y, null);
            }
        }

        return bufferedImg;
    }

    /**
     * The handler is cast to ChartDataHandler, so these date setters throw a ClassCastException
     * for any other handler type.
     */
    public void setCustomDateSelected(String strFromDate) {
        m_strFromDate = strFromDate;
        ((ChartDataHandler) m_objHandler).setFromDate(strFromDate);
    }

    public String getCustomDateSelected() {
        return m_strFromDate;
    }

    public void setCustomFromDateSelected(String strFromDate) {
        m_strFromDate1 = strFromDate;
        ((ChartDataHandler) m_objHandler).setFromDateRange(strFromDate);
    }

    public void setCustomFromDateSelectedFlag(boolean toDateFlag) {
        m_bFromToDateFlag = toDateFlag;
    }

    public boolean getCustomToDateSelectedFlag() {
        return m_bFromToDateFlag;
    }

    public String getCustomFromDateSelected() {
        return m_strFromDate1;
    }

    public void setCustomToDateSelected(String strToDate) {
        m_strToDate = strToDate;

        ((ChartDataHandler) m_objHandler).setToDate(strToDate);
    }

    public String getCustomToDateSelected() {
        return m_strToDate;
    }

    public ChartTypes getPreviousChartType() {
        l_objChartTypesPrevious = ((ChartDataHandler) m_objHandler).getPreviousChartType();
        return l_objChartTypesPrevious;
    }

    /**
     * Adds a plotter for the most recent indicator, then reapplies the chart settings to every
     * existing plotter, recomputes their data and puts them back on the center panel.
     */
    public void backTestreSizePlotter() {
        int nTotalPlotters = -1;
        Plotter l_objPlotter = null;
        Indicator l_objIndicator;
        // The indicator vector must not be empty, or get(-1) throws.
        l_objIndicator = m_objNewPlotterIndicatorVector.get(m_objNewPlotterIndicatorVector.size() - 1);
        // The plotter built here receives its listeners and magnet state, but it is never added to
        // m_objNewPlotterVector or to the center panel in this method.
        l_objPlotter = new Plotter(this, l_objIndicator, m_objNumberFormat);
        l_objPlotter.m_objChartPlotArea.addMouseMotionListener(m_objListenMouseInputAdapter);
        l_objPlotter.m_objChartPlotArea.addMouseListener(m_objListenMouseInputAdapter);
        l_objPlotter.m_objChartPlotArea.addMouseWheelListener(new ZoomOnMouseWheelListener());
        if (m_nStateCountOfMagnetButton == 1) {
            l_objPlotter.m_bMagnetActivated = true;
        } else {
            l_objPlotter.m_bMagnetActivated = false;
        }
        // Plotter i is paired with indicator i, so both vectors must stay the same length.
        for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
            Plotter l_plotterTemp = m_objNewPlotterVector.elementAt(i);
            l_plotterTemp.setBackGroundColor(m_objChartSetting.m_objBackGroundColor);
            // Contrast color
            String l_strBGColor = GeneralMethods.getStringFromColor(m_objChartSetting.m_objBackGroundColor);
            l_plotterTemp.setDefaultContrastColor(GeneralMethods.getContrastColor(l_strBGColor));

            l_plotterTemp.m_objChartGenerator.setLineColor(m_objChartSetting.m_objBackGroundColor);
            l_plotterTemp.m_objYAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            l_plotterTemp.m_objDragPanel.setBackground(m_objChartSetting.m_objScaleBackGroundColor);
            m_objCXAxis.setBackGroundColor(m_objChartSetting.m_objScaleBackGroundColor);
            l_plotterTemp.m_objYAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            m_objCXAxis.setForeGroundColor(m_objChartSetting.m_objScaleTextColor);
            l_plotterTemp.m_nCursorSetting = m_objChartSetting.m_nCounterForCursorSetting;
            // Grid lines use the configured grid color at alpha 50 so they stay faint behind the
            // data.
            l_plotterTemp.m_objGridColor = m_objChartSetting.setTransparentColor(m_objChartSetting.m_objGridLinesColor, 50);
            l_plotterTemp.m_bSetHorizontalGridLinesFlag = m_objChartSetting.m_bHorizontalGridLineFlag;
            l_plotterTemp.m_bSetVerticalGridLinesFlag = m_objChartSetting.m_bVerticalGridLineFlag;

            Indicator l_indicatorTemp = m_objNewPlotterIndicatorVector.elementAt(i);
            l_plotterTemp.m_nStartIndex = m_nStartIndex;
            l_plotterTemp.m_nEndIndex = m_nEndIndex;
            // Coordinates are computed over the whole data range, from 0 to m_objData.size(). The
            // visible window is passed on only through the start and end indices set just above.
            l_plotterTemp.getDataToPlot(l_indicatorTemp.computeCoordinates(m_objData, l_plotterTemp.m_objChartPlotArea.getWidth(), l_plotterTemp.m_objChartPlotArea.getHeight(), 0, m_objData.size(), l_indicatorTemp.getPeriod(), l_plotterTemp.m_nPx, l_plotterTemp.m_nPy)); //plots data
            m_objCenterPanel.add(l_plotterTemp);
            if (m_bCheckWhetherMaximized) {
                l_plotterTemp.setLabelPanel();
            }
            // Each pass adds a new cursor adapter, so calling this method again stacks duplicate
            // listeners on plotters that already have them.
            XAxisMouseInputAdapter cursorMouseAdapter;
            cursorMouseAdapter = new XAxisMouseInputAdapter();
            l_plotterTemp.m_objChartPlotArea.addMouseListener(cursorMouseAdapter);
            l_plotterTemp.m_objChartPlotArea.addMouseMotionListener(cursorMouseAdapter);
            l_plotterTemp.m_objChartPlotArea.addKeyListener(xAxisKeyAdapter);
            l_plotterTemp.setCXAxis(m_objCXAxis);
            // nTotalPlotters stays at -1, so validate runs on every iteration.
            if (nTotalPlotters <= 0) {
                m_objCenterPanel.validate();
            }

        }
        // The maximized flag is a one-shot request: it is cleared once the label panels have been
        // set.
        m_bCheckWhetherMaximized = false;
        m_objChartSetting.setGridColor();
        m_nShuffleButtonCount = 0;
        m_bShfflePanelCursorOne = true;
        m_objCenterPanel.repaint();
        repaint();
        validate();
    }

    /**
     * Opens the overlay scale dialog for the given plotter. Its indicator list is filled from the
     * matching indicator's "~"-separated indicator string.
     */
    public void AddStudiesIndicators(Plotter lPlotter) {

        Hashtable l_objIndicatorsRemoved = new Hashtable();
        m_objOverlayIndicatorStudyScale = new OverlayScaleDialog(this, lPlotter);
        m_objOverlayIndicatorStudyScale.setLocationRelativeTo(this);
        Vector l_vecPlotterIndiList = new Vector();
        int position = m_objNewPlotterVector.indexOf(lPlotter);
        // indexOf returns -1 for a plotter that is not in the vector, and elementAt(-1) then
        // throws.
        Indicator linearindicator = m_objNewPlotterIndicatorVector.elementAt(position);
        String l_strIndicators = linearindicator.getIndicatorString();
        StringTokenizer st = new StringTokenizer(l_strIndicators, "~");
        while (st.hasMoreTokens()) {
            String strIndicatorName = st.nextToken();
            // The "Indicators" token is a header, not an indicator, so it is skipped.
            if (strIndicatorName.equals("Indicators")) {
                continue;
            }
            // Tokens are stored in a Hashtable so that duplicates collapse. The key order is then
            // lost, which is why the list is sorted before display.
            l_objIndicatorsRemoved.put(strIndicatorName, strIndicatorName);
        }
        Enumeration strEnu = l_objIndicatorsRemoved.keys();
        while (strEnu.hasMoreElements()) {
            l_vecPlotterIndiList.add(strEnu.nextElement().toString());
        }
        // The list is filled only while the dialog's list is empty.
        if (m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.getModel().getSize() == 0) {
            Collections.sort(l_vecPlotterIndiList);
            m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.setListData(l_vecPlotterIndiList);
        }
        m_objOverlayIndicatorStudyScale.m_objtabbedPane.setSelectedIndex(0);
        // Selecting index 0 and then clearing resets any earlier selection and scroll position,
        // leaving nothing selected.
        m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.setSelectedIndex(0);
        m_objOverlayIndicatorStudyScale.m_objIndicatorsHashList.clearSelection();
        m_objOverlayIndicatorStudyScale.m_objtabbedPane.requestFocus();
        m_objOverlayIndicatorStudyScale.m_objOkButton1.setEnabled(true);
        m_objOverlayIndicatorStudyScale.m_objscrollBar.setValue(1);
        m_objOverlayIndicatorStudyScale.setVisible(true);
        // Keep the dialog always on top
        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                m_objOverlayIndicatorStudyScale.setAlwaysOnTop(true);
                return null;
            }
        });

        disposeProbackTestCreattion();

    }

    /**
     * Registers a harmonic scanner with the plotter, opens its configuration frame and starts the
     * plotter thread. Any exception is printed and swallowed, so a failure can leave the
     * registration half done.
     */
    public void createHarmonicScanner(String plotterIndicator, Plotter plotterTemp, String strGeneralConfigFrameInterface, HarmonicsInterface factoryIndicator) {
        try {
            GeneralConfigFrameInterface generalConfigFrameIndi = (GeneralConfigFrameInterface) factoryIndicator;
            // Only the first scanner added to a plotter becomes its scanner config frame.
            if (plotterTemp.m_objHarmonicScannerList.isEmpty()) {
                plotterTemp.setScannerConfigFrame(generalConfigFrameIndi);
            }
            plotterTemp.m_objHarmonicScannerList.add((HarmonicsInterface) (generalConfigFrameIndi));
            m_bShowScannerInPopUp = true;
            plotterTemp.m_bScannerState = true;
            String l_strScanner = "";

            l_strScanner = generalConfigFrameIndi.getIndicatorClassName();

            GeneralConfigFrameClass generalConfigFrameTemp;
            generalConfigFrameTemp = new GeneralConfigFrameClass();

            generalConfigFrameTemp.m_objIndicator = generalConfigFrameIndi;
            generalConfigFrameTemp.m_objPlotter = plotterTemp;
            generalConfigFrameIndi.setGeneralConfigPanel(plotterTemp);
            generalConfigFrameIndi.setIndicatorName(l_strScanner);
            // The config frame receives a clone of the scanner list taken at this moment, so
            // scanners added later do not appear in it.
            generalConfigFrameTemp.m_objScannnerConfigListVector = (Vector)plotterTemp.m_objHarmonicScannerList.clone();

            plotterTemp.m_objGeneralizeConfigScannerFrame.setGeneralizeConfigFrame(l_strScanner, generalConfigFrameTemp);
            
            l_objGeneralConfigFrameClassScanner = generalConfigFrameTemp;

            plotterTemp.m_objGeneralizeConfigScannerFrame.m_objGeneralConfigPanel.setTextForInternationalization(this);

            plotterTemp.m_objGeneralizeConfigScannerFrame.setState(JFrame.NORMAL);

            // m_bShowScannerFrame suppresses the frame for one call only and is reset to true
            // right after.
            if (m_bShowScannerFrame) {
                plotterTemp.m_objGeneralizeConfigScannerFrame.setVisible(true);
            }

            m_bShowScannerFrame = true;
            
            //To set the background of Harmonic general configuration panel for backtesting mode
            if (m_bBackTestFlag) {
                JPanel mainPanel = plotterTemp.m_objGeneralizeConfigFrame.getMainPanel();
                mainPanel.setBackground(Color.BLACK);
                mainPanel.setSize(500, 300);
            }
            plotterTemp.start();//starting thread


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the drawing vectors of every scanner on every plotter. Each scanner must be a
     * HarmonicsScannerClass, or the cast throws and is caught, which leaves the remaining scanners
     * uncleared.
     */
    private void resetHarmonicScannerDrawing() {
        try {
            for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                Plotter plotterTemp = m_objNewPlotterVector.elementAt(i);
                for (int j = 0; j < plotterTemp.m_objHarmonicScannerList.size(); j++) {
                    HarmonicsInterface l_objHarmonicsInterface = plotterTemp.m_objHarmonicScannerList.elementAt(j);
                    ((HarmonicsScannerClass) l_objHarmonicsInterface).clearHarmonicScannerVector();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public Hashtable getKeyAndExchangeHash() {
        return m_objKeyAndExchangeStoreHash;
    }

    /**
     * The symbol, time and requestOrigin arguments are not used. The instrument comes from the
     * basic instrument configuration instead. When the privilege flag is off, the previous vector
     * is kept.
     */
    public void fetchTickerIntelligenceData(final String symbol, final long time, final boolean requestOrigin, final int f_nDurationChart) {


        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                try {
                    if (m_bEconometricDataPrivilege) {
                        // Exceptions here are swallowed without any output, so a failed fetch
                        // leaves the old data in place and gives no sign.
                        m_objEconometricToolVector = m_objHandler.getTickerIntelligenceData(m_objChartTypes, m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_nDayStartTime, f_nDurationChart);
                    }
                } catch (Exception e) {
                }
                return m_objEconometricToolVector;
            }
        });

    }

    /**
     * Same pattern as the ticker data fetch: the arguments are ignored, and the field is replaced
     * only when the privilege flag is set and the call succeeds.
     */
    public void fetchVWAPData(final String symbol, final long time, final boolean requestOrigin) {
        AccessController.doPrivileged(new PrivilegedAction<Object>() {

            public Object run() {
                try {

                    if (m_bEconometricDataPrivilege) {
                        m_objVWAPVector = m_objHandler.getVWAPData(m_objChartTypes, m_objBasicInstrumentConfiguration.m_strInstrumentID, true, m_nDayStartTime);

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return m_objVWAPVector;
            }
        });


    }
    
    void getDurationString1(String strDuration) {
          // strDuration must not be null, or trim throws. The lookup result is never used.
          String strDurationString = m_objDurationHash.get(strDuration.trim());
          if (m_objIKeySend != null) {
          }
      }


	/**
	 * Handles mouse press, drag and release on the chart plot area and the
	 * X axis.
	 */
	class XAxisMouseInputAdapter extends MouseInputAdapter
	{
		/**
		 * Called when the mouse is pressed on the TGraph Instance
		 */
		public void mousePressed(MouseEvent mouseEvent)
		{
			try
			{
				m_nMouseClickAtXAxisForDrag = mouseEvent.getX();
				m_nPreviousMouseXOnXAxisDrag = m_nMouseClickAtXAxisForDrag;

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Called when the mouse is dragged on the TGraph Instance
		 */
		public void mouseDragged(MouseEvent mouseEvent)
		{
			try
			{
				// Returning if the source class is CXAxis to avoid unwanted
				// calculation
				if (mouseEvent.getSource() instanceof CXAxis)
				{
					return;
				}

				// The drag source is expected to be a chart plot area whose parent is a Plotter.
				// Any other source throws here and is caught below.
				Plotter l_objPlotter = (Plotter) ((Plotter.ChartPlotArea) mouseEvent
						.getSource()).getParent();

				if (m_bSelectFlag)
				{
					GeneralMethods.dragged(mouseEvent.getX(), mouseEvent.getY(),
							l_objPlotter.m_nStartIndex, l_objPlotter,
							l_objPlotter.m_nPx, l_objPlotter.m_nPy,
							l_objPlotter.m_objMainFrameClass);
				}
				else
				{
					int l_nVectorSize = m_objData.size();
					// Asian charts take their size from the date vector
					if (m_bAsianChartFlag)
					{
						l_nVectorSize = m_objAsianChartDateVector.size();
					}
					if (l_nVectorSize > 0)
					{
						double l_nZname = 1e-18;
						double l_dJ = 0;

						int l_nWidthOnXaxisForDrag = m_objCXAxis.getWidth();

						int l_nEndIndexTemp = m_nEndIndex;

						// Zoom step is a quarter of the visible range, minus the start index. For
						// example, start 0 and end 100 give a shift of 25, which leaves 75 bars
						// shown.
						int l_nShift = (int) ((l_nEndIndexTemp - m_nStartIndex) / 4)
								- m_nStartIndex;

						// Fewer than four bars would remain, so the step falls back to half of the
						// range.
						if (l_nEndIndexTemp - l_nShift <= 3)
						{
							l_nShift = (int) ((l_nEndIndexTemp - m_nStartIndex) / 2)
									- m_nStartIndex;
						}
						// At most one bar would remain, so the step widens to the whole range
						// minus the start index.
						if (l_nEndIndexTemp - l_nShift <= 1)
						{
							l_nShift = (l_nEndIndexTemp - m_nStartIndex)
									- m_nStartIndex;
						}

						m_objCXAxis.setCursor(Cursor
								.getPredefinedCursor(Cursor.HAND_CURSOR));
						double l_nX = Math
								.abs(Math
										.abs(m_nMouseClickAtXAxisForDrag)
										- Math
												.abs(mouseEvent
														.getX()));
						// Drag distance as a percentage of the axis width, scaled down by 8
						l_dJ = (l_nX * 1d) / l_nWidthOnXaxisForDrag * 100d;

						l_dJ = l_dJ / 8d;

						// Leftward drag further than 10 px from the press point. Smaller movements
						// are ignored.
						if (m_nPreviousMouseXOnXAxisDrag > mouseEvent.getX()
								&& (l_nX*1d) > 10.0d)
						{
							// When the last bar is already shown, dragging left shrinks the plot
							// width instead of scrolling.
							if (m_nEndIndex == l_nVectorSize)
							{
								// A width from an earlier drag keeps shrinking. Otherwise the
								// shrink starts from the full axis width.
								if (m_bPXChangedAfterDragOnXAxis)
								{
									m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag
											- (int) ((l_nWidthOnXaxisForDrag * l_dJ) / 100f);
								}
								else
								{
									m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag
											- (int) ((l_nWidthOnXaxisForDrag * l_dJ) / 100f);
								}

								m_bPXChangedAfterDragOnXAxis = true;
								m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
								int l_nOffset = 0;
								// Asian charts use no plotter offset. Other charts read it from
								// the first plotter, which must exist.
								if (!m_bAsianChartFlag)
								{
									l_nOffset = m_objNewPlotterVector.get(0)
											.getPlotterOffset();
								}

								// The shift is made positive before it is used as a start index.
								if (l_nShift < 0)
								{
									l_nShift = l_nShift * -1;
								}

								// The X scale is pixels per bar: the plot width divided by the
								// shown bar count plus the offset.
								if (m_bPXChangedAfterDragOnXAxis
										&& m_nEndIndex == l_nVectorSize)
									getXAxisToPlot(
											l_nShift,
											l_nEndIndexTemp,
											m_objData,
											-1,
											(float) m_nWidthOfChartPlotAreaAfterXAxisDrag
													/ (l_nEndIndexTemp
															- l_nShift + l_nOffset),
											false);
								else
									getXAxisToPlot(
											l_nShift,
											l_nEndIndexTemp,
											m_objData,
											-1,
											(float) m_objCXAxis.getWidth()
													/ (l_nEndIndexTemp
															- l_nShift + l_nOffset),
											false);

							}
							else if (m_nEndIndex < l_nVectorSize)
							{
								// Scroll amount in bars is the visible range times the percentage.
								// For example, 200 bars at 1.25% is 2.5 bars. It is never less
								// than one bar, so a slow drag still moves the chart.
								double l_nShift1 = (m_nEndIndex - m_nStartIndex)
										* l_dJ / 100d;

								if (l_nShift1 < 1)
								{
									l_nShift1 = 1;
								}
								// Start and end move together, so the visible range stays the same
								// length.
								m_nStartIndex = (int) (m_nStartIndex + l_nShift1);
								m_nEndIndex = (int) (m_nEndIndex + l_nShift1);

							}

							// A single-bar series is not redrawn after a drag.
							if (l_nVectorSize != 1)
								update_Chart_After_Drag_On_X_Axis();
						}
						else if (m_nPreviousMouseXOnXAxisDrag < mouseEvent
								.getX() && (l_nX*1d) > 10.0d)
						{
							// Rightward drag. When no width was set by an earlier shrink, the full
							// axis width is the baseline.
							if (!m_bPXChangedAfterDragOnXAxis)
							{
								m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag;
							}

							// Only a plot shrunk at the end of the data grows back. Otherwise the
							// chart scrolls back in time.
							if (m_nEndIndex >= l_nVectorSize && m_nWidthOfChartPlotAreaAfterXAxisDrag 
									!= l_nWidthOnXaxisForDrag)
							{
								if (m_nEndIndex == l_nVectorSize
										&& m_bPXChangedAfterDragOnXAxis)
								{
									l_nEndIndexTemp = m_nEndIndex;
									int l_nStartIndexTemp = m_nStartIndex
											+ (int) ((l_nEndIndexTemp - m_nStartIndex) / 4);
									
									if (l_nEndIndexTemp - l_nStartIndexTemp <= 3
											&& l_nEndIndexTemp
													- l_nStartIndexTemp > 2)
									{
										l_nStartIndexTemp = m_nStartIndex
												+ (int) ((l_nEndIndexTemp - m_nStartIndex) / 2);
									}
									else if (l_nEndIndexTemp
											- l_nStartIndexTemp <= 2)
									{
										l_nStartIndexTemp = m_nStartIndex
												+ (l_nEndIndexTemp - m_nStartIndex);
									}
									int l_nOffset = 0;
									if (!m_bAsianChartFlag)
									{
										l_nOffset = m_objNewPlotterVector.get(0)
												.getPlotterOffset();
									}

									// Width grows by the drag percentage of the current width and
									// is capped at the axis width.
									if (m_nWidthOfChartPlotAreaAfterXAxisDrag < l_nWidthOnXaxisForDrag)
									{
										m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthOfChartPlotAreaAfterXAxisDrag
												+ (int) ((m_nWidthOfChartPlotAreaAfterXAxisDrag * l_dJ) / 100f);

										if (m_nWidthOfChartPlotAreaAfterXAxisDrag > l_nWidthOnXaxisForDrag)
											m_nWidthOfChartPlotAreaAfterXAxisDrag = l_nWidthOnXaxisForDrag;

										m_nWidthDuringPxChanged = m_nWidthOfChartPlotAreaAfterXAxisDrag;
									}
									else if (m_nWidthOfChartPlotAreaAfterXAxisDrag 
											== l_nWidthOnXaxisForDrag)
									{
										m_nWidthOfChartPlotAreaAfterXAxisDrag = m_nWidthDuringPxChanged;
									}

									if (l_nStartIndexTemp < 0)
									{
										int l_nStartIndexPlotter = l_nShift * -1;
									}

									if (m_bPXChangedAfterDragOnXAxis
											&& m_nEndIndex == l_nVectorSize)
										getXAxisToPlot(
												l_nShift,
												l_nEndIndexTemp,
												m_objData,
												-1,
												(float) m_nWidthOfChartPlotAreaAfterXAxisDrag
														/ (l_nEndIndexTemp
																- l_nShift + l_nOffset),
												false);
									else
										getXAxisToPlot(
												l_nShift,
												l_nEndIndexTemp,
												m_objData,
												-1, (float) m_objCXAxis
														.getWidth()
														/ (l_nEndIndexTemp
																- l_nShift + l_nOffset),
												false);
								}
							}
							else
							{
								double l_nShift1 = (m_nEndIndex - m_nStartIndex)
										* l_dJ
										/ 100d;
								if (l_nShift1 < 1)
									l_nShift1 = 1;
								// At the first bar only the end index moves back, which narrows
								// the view instead of scrolling past zero.
								if (m_nStartIndex > 0)
								{
									m_nStartIndex = (int) (m_nStartIndex - l_nShift1);
									m_nEndIndex = (int) (m_nEndIndex - l_nShift1);
								}
								else
								{
									m_nEndIndex = (int) (m_nEndIndex - l_nShift1);
								}

							}
							if (l_nVectorSize != 1)
								update_Chart_After_Drag_On_X_Axis();
						}
						// The previous X is updated only when there is data, so drag direction is
						// always judged against the last handled event.
						m_nPreviousMouseXOnXAxisDrag = mouseEvent.getX();
					}
					else
					{
						System.out.println("Drag on XAxis...");
					}
				}
				commonDataWindowMessage(false);

				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					setFirstValue();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		/**
		 * Called when the mouse is released on the TGraph instance
		 */
		public void mouseReleased(MouseEvent mouseEvent)
		{
			try
			{
				m_objCXAxis
						.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				m_bSelectFlag = false;
				TGraph.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				if (mouseEvent.getButton() == MouseEvent.BUTTON1)
				{
					if (!m_bShufflePanel)
					{
						Plotter l_objPlotter = (Plotter) ((Plotter.ChartPlotArea) mouseEvent
								.getSource()).getParent();

						if (l_objPlotter.m_objIndicatorObject instanceof LTPChart)
						{
							// Each of these messages is shown once. The flag stays false until a
							// panel that can be shuffled is released on.
							if (m_bShfflePanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"LTP Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShfflePanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else if(l_objPlotter.m_objIndicatorObject instanceof EquityCurve)
						{						
							if (m_bShffleEquityCurvePanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"EquityCurve Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShffleEquityCurvePanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else if(l_objPlotter.m_objIndicatorObject instanceof BackTestPositions)
						{						
							if (m_bShffleBacktestPositionsPanelOne)
							{
								Object[] options = { getStringToCorrespondingKey("Ok") };
								JOptionPane
										.showOptionDialog(
												null,
												"BackTestPositions Cannot be shuffled !",
												getStringToCorrespondingKey("Message"),
												JOptionPane.DEFAULT_OPTION,
												JOptionPane.INFORMATION_MESSAGE,
												null, options, options[0]);
								m_bShffleBacktestPositionsPanelOne = false;
								m_bShfflePanelCursorTwo = false;
								m_bShfflePanelCursorOne = false;
							}
						}
						else
						{
							// The last plotter that shares the released indicator becomes the
							// panel to swap with.
							for (int i = 0; i < m_objNewPlotterVector.size(); i++)
							{
								if (l_objPlotter.m_objIndicatorObject == m_objNewPlotterVector
										.get(i).m_objIndicatorObject)
									m_nReplaceWithPanel = i;
							}
							// A successful shuffle re-arms all the "cannot be shuffled" messages.
							m_bShffleEquityCurvePanelOne = true;
							m_bShffleBacktestPositionsPanelOne = true;
							m_bShfflePanelOne = true;
							shufflePanel();
							m_bClrearList = true;
							m_bShfflePanelCursorTwo = true;
						}
					}
				}

				TGraph.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Enables the pop-up image on every plotter while the data menu pop-up
	 * flag is set.
	 */
	class PopUpTimerListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			if (m_bDataMenuPopMenuFlag)
			{
				for (int i = 0; i < m_objNewPlotterVector.size(); i++)
				{
					m_objNewPlotterVector.elementAt(i)
							.setPopUpImageEnabledFlag(true);
				}

				m_objCenterPanel.repaint();
			}
		}
	}

	/**
	 * Replots the plotters and the X axis when the plotter container is resized.
	 */
	class PlotterContainerComponentAdapter extends
			ComponentAdapter
	{
		public void componentResized(ComponentEvent mouseEvent)
		{
			// Nothing is replotted until tick data has been loaded.
			if (!m_bGetTick)
				return;

			int l_nSizeData = m_objData.size();
			// Asian charts take their size from the date vector
			if (m_bAsianChartFlag)
				l_nSizeData = m_objAsianChartDateVector.size();

			if (m_objNewPlotterIndicatorVector.size() > 0)
			{
				for (int i = 0; i < m_objNewPlotterVector.size(); i++)
				{
					Plotter l_objPlotter = m_objNewPlotterVector
							.elementAt(i);
					Indicator l_objNewPlotterIndicator = m_objNewPlotterIndicatorVector
							.elementAt(i);

					if (m_bPXChangedAfterDragOnXAxis || m_bAsianChartFlag)
					{
						// The plot uses the configured percentage of the plot area width. For
						// example, 95% of 1000 px is 950 px.
						m_nWidthOfChartPlotAreaAfterXAxisDrag = (int) (m_nPercentageOfChartPlotAfterDrag / 100f * l_objPlotter.m_objChartPlotArea
								.getWidth());
						m_nWidthOfChartPlotAreaAfterXAxisDragSave = m_nWidthOfChartPlotAreaAfterXAxisDrag;
					}

					// Plotters and indicators are matched by index, so the two vectors must stay
					// the same length and order.
					l_objPlotter.getDataToPlot(l_objNewPlotterIndicator
							.getNewPlotterIndicatorVector());
					l_objPlotter.setCheckRepaint(1);
				}
				m_objCenterPanel.repaint();
			}

			if (l_nSizeData > 0 && m_objCXAxis != null)
			{
				int l_nStartIndexX = -1;
				int l_nEndIndexX = m_nEndIndex - m_nStartIndex;
				int l_nOffset = 0;

				// This reduces to: an Asian chart that is not a RangeBar with more than one bar.
				// One bar is dropped from the count used for scaling.
				if (((!m_bAsianChartFlag)
						|| !(m_objAsianNewPlotterIndicator instanceof RangeBar))
						&& (m_bAsianChartFlag && l_nEndIndexX > 1))
					l_nEndIndexX--;

				// The plotter offset applies only to non-Asian charts that are not RangeBar.
				if ((!m_bAsianChartFlag)
						&& (!(m_objAsianNewPlotterIndicator instanceof RangeBar)))
				{
					l_nOffset = m_objNewPlotterVector.get(0).getPlotterOffset();
				}

				// The shrunken width is used only while the view ends at the last bar. Otherwise
				// the full axis width sets the scale.
				if (m_bPXChangedAfterDragOnXAxis && m_nEndIndex == l_nSizeData)
				{
					getXAxisToPlot(m_nStartIndex, m_nEndIndex, m_objData,
							l_nStartIndexX, (float) (m_nWidthOfChartPlotAreaAfterXAxisDrag)
									/ (l_nEndIndexX + l_nOffset), true);
				}
				else if (m_objData.size() >= m_nEndIndex)
				{
					getXAxisToPlot(m_nStartIndex, m_nEndIndex, m_objData,
							l_nStartIndexX, (float) (m_objCXAxis.getWidth())
									/ (l_nEndIndexX + l_nOffset), true);
				}
				m_objCXAxis.setCheckRepaint(1);

				m_objCXAxis.start();
			}
		}
	}


	

	

//---------------------------------------------------------------------------
	//
	// ListenMouseInputAdapter Class extends the behaviour of MouseInputAdapter. 
	// It catches the events like mouseClicked, mouseEntered, mouseExited, mouseMoved etc. 
	//---------------------------------------------------------------------------
	class ListenMouseInputAdapter extends MouseInputAdapter
	{
//---------------------------------------------------------------------------
		// mouseMoved gets the source Plotter JPanel from chartPlotArea. If user has clicked
		// on any of the tool from tool panel it sets the cursor and tracks the tool being drawn,
		// otherwise it highlights the tool under focus for select, delete, copy or cut.
		// Finally, when data is loaded, it repaints the plotters, the center panel and the X axis.
		//---------------------------------------------------------------------------
		public void mouseMoved(java.awt.event.MouseEvent event)
		{
			try
			{
				Object source = event.getSource();
				m_bfisrtRowValue = true;
				Plotter plotter = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
				Tools tools = null;
				if (m_objToolSelected != null)
				{
					m_bDataMenuPopMenuFlag = false;

					plotter.setCursorImage(m_objToolSelected.getIndicatorClassName() + ".png");
					plotter.m_objToolClass = null;
					plotter.m_objToolRedrawOnMouseMove = null;

					if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
							|| (m_objToolSelected instanceof BuySignal)
							|| (m_objToolSelected instanceof SellSignal)
							|| (m_objToolSelected instanceof TextTool) || (m_objToolSelected instanceof FibonacciTimeZones))
					{
						if (m_objToolSelected instanceof TextTool)
							plotter.setCursorImage(m_objToolSelected.getIndicatorClassName() + ".png");
						else plotter.setCursorImage("");
						// Moving onto another plotter with a single-panel tool selected drops the
						// partial drawing state kept on the previous plotter before the binding
						// moves to the new one.
						if (null == m_objSelectedPlotterForTool) m_objSelectedPlotterForTool = plotter;

						else
						{
							m_objSelectedPlotterForTool.m_bToolState = false;
							m_objSelectedPlotterForTool.m_nMouseClickCounter = 0;
							m_objSelectedPlotterForTool.m_objXCoordinate = null;
							m_objSelectedPlotterForTool.m_objYCoordinate = null;
							m_objSelectedPlotterForTool = plotter;
						}
						// The tool is redrawn on hover only while its state-list entry for the
						// current click step is 2; m_nCurrentState indexes that list, so it must
						// stay within the list's bounds.
						if (m_objToolSelected.getStateList()[m_nCurrentState] == 2 && m_objToolSelected.getStateCount() >= m_nCurrentState)
							plotter.setToolSelected(m_objToolSelected, event.getX(), event.getY());
					}
					else
					{
						if (m_objSelectedPlotterForTool != null && m_objSelectedPlotterForTool.equals(plotter))
							if (m_objToolSelected.getStateList()[m_nCurrentState] == 2 && m_objToolSelected.getStateCount() >= m_nCurrentState)
								m_objSelectedPlotterForTool.setToolSelected(m_objToolSelected, event.getX(), event.getY());
					}
					
				}
				else if (m_objToolSelected == null)
					{
						if (m_bSelectVar)
						{
							plotter.showCursor(event);
							if (plotter.m_objToolHighlightedSelect != null) m_bDataMenuPopMenuFlag = false;
						}
						plotter.m_nSelectionCount = 0;
						// A pending paste follows the mouse only while no data is loaded, as do
						// the delete, copy and cut cursors below.
						if (!m_bIsDataLoaded && plotter.m_objToolClass != null) tools = plotter.pasteCopiedTools(event.getX(), event.getY(), false);
						if (m_bDeleteToolFlag && !m_bIsDataLoaded)
						{
							plotter.setCursorImage("ToolDeleteActive.png");
							plotter.showHighlightedToolForDelete(event, false, false);
						}
						else if (m_bCopyToolFlag && !m_bIsDataLoaded)
						{
							copyCursorActiveInActive(plotter, tools);
							plotter.copyHighlightedTool(event, false, false);
						}
						else if (m_bCutToolFlag && !m_bIsDataLoaded)
						{
							cutCursorActiveInActive(plotter, tools);
							plotter.copyHighlightedTool(event, false, false);
						}
						else
						{
							/************* Magnet Mode *******************/
							if (!plotter.m_bMagnetActivated) plotter.setCursorDateAndValueForTool(event);
							else
							{
								if (null != m_objPopUpTimer)
								{
									// In magnet mode the popup timer is restarted on each move
									// while the data menu is enabled, which delays the popup until
									// the mouse rests.
									if ((m_bDataMenuPopMenuFlag)) m_objPopUpTimer.restart();
								}
							}
						}
					}
				if (m_bDeleteIndicatorFlag && m_objToolSelected == null) plotter.showHighlightedIndicatorForDelete(event, false, false);
				
				else
				{
					if (null != m_objPopUpTimer)
					{
						if ((m_bDataMenuPopMenuFlag)) m_objPopUpTimer.restart();
					}
				}

				// Repainting on hover happens only once some data is loaded, either regular ticks
				// or Asian chart dates.
				if ((m_objData.size() > 0) || (m_objAsianChartDateVector.size() > 0))
				{
					if (m_objNewPlotterIndicatorVector.size() > 0)
					{
						Plotter plotterTemp;
						Vector vector;
						// Plotters and indicator entries are matched by position, so both vectors
						// must stay the same length and in the same order.
						for (int i = 0; i < m_objNewPlotterVector.size(); i++)
						{
							plotterTemp = m_objNewPlotterVector.elementAt(i);
							vector = m_objNewPlotterIndicatorVector.elementAt(i).getNewPlotterIndicatorVector();
							// Chart type 2 passes true as the fifth argument of
							// callPaintOnMouseMove; every other type passes false.
							if (m_objNewPlotterIndicatorVector.elementAt(i).getChartType() == 2)
								plotterTemp.callPaintOnMouseMove(event.getX(), event.getY(), vector, ((Plotter)(((Plotter.ChartPlotArea)(source)).getParent())).equals(
										plotterTemp) ,true, i,plotterTemp);
							else
								plotterTemp.callPaintOnMouseMove(event.getX(), event.getY(), vector,
										((Plotter)(((Plotter.ChartPlotArea)(source)).getParent())).equals(plotterTemp),false,i,plotterTemp);
						}
					}
					m_objCenterPanel.repaint();
					m_objCXAxis.repaint();
					commonDataWindowMessage(false);
				}
				// Moving Cross Hair From one Panel to other
				if (!m_bShfflePanelCursorOne)
				{
					if(plotter.m_objIndicatorObject instanceof LTPChart)
					{
						if(m_bShfflePanelCursorTwo)
					{
						plotter.setCursorImage("PanelShuffle.png");
					}
					else
						{
							Cursor c = new Cursor(Cursor.DEFAULT_CURSOR);
							plotter.setCursor(c);
						}
					}
					else
					{
						plotter.setCursorImage("PanelShuffle.png");
					}
				}
				else
				{
					for (int i = 0; i < m_objNewPlotterVector.size(); i++)
					{
						Plotter plotterTemp = m_objNewPlotterVector.elementAt(i);
						Cursor c = new Cursor(Cursor.DEFAULT_CURSOR);
						plotterTemp.setCursor(c);
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				System.out.println("MouseMoved");
			}
		}

		//---------------------------------------------------------------------------
		// mouseClicked gets the source of Plotter JPanel from chartPlotArea and checks if the 
		// event is right click or left click. Based on the type of click, tools can be drawn,
		// zooming can be performed or popup menu can be displayed. 
		//---------------------------------------------------------------------------
		public void mouseClicked(java.awt.event.MouseEvent event)
		{
			try
			{
				// Focus is grabbed only when m_bCheckIfWebForSwingComponents is false. It is a
				// Boolean object, so it must not be null.
				if (!m_bCheckIfWebForSwingComponents) grabFocus();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			try
			{
				// Button 1 is the left button. Its order matters: tool drawing first, then zoom,
				// then delete, copy or cut, then the double-click configuration menu, then plain
				// selection.
				if (event.getButton() == 1)
				{
					Plotter plotterTemp = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());

					if (m_objToolSelected instanceof ForeCast && (!(plotterTemp.m_objIndicatorObject instanceof LTPChart)) && (!(plotterTemp.m_objIndicatorObject instanceof HeikenAshiChart)) && (!(plotterTemp.m_objIndicatorObject instanceof Price)))
					{
						// ForeCast applies only to LTP, Heiken Ashi and Price plotters. On any
						// other plotter a message is shown and the click is consumed.
						JOptionPane.showMessageDialog(null, TGraph.this.getStringToCorrespondingKey("ForeCast") + " tool is not applicable on " + TGraph.this.getStringToCorrespondingKey(((GeneralConfigFrameInterface)plotterTemp.m_objIndicatorObject).getIndicatorClassName()));
						return;
					}
					if (m_objToolSelected != null)
					{
						plotterTemp = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
						m_objDeleteTool = plotterTemp;
						if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
								|| (m_objToolSelected instanceof BuySignal)
								|| (m_objToolSelected instanceof SellSignal))
						{

							// Single-panel tools stay bound to the first plotter clicked. Clicks
							// on any other plotter are ignored until the tool is finished or
							// reset.
							if (null == m_objSelectedPlotterForTool) m_objSelectedPlotterForTool = plotterTemp;
							else if (!m_objSelectedPlotterForTool.equals(plotterTemp)) return;
						}
						else
						{
							if (m_objSelectedPlotterForTool != null)
							{
								if (!m_objSelectedPlotterForTool.equals(plotterTemp))
									return;
							}
							else m_objSelectedPlotterForTool = plotterTemp;
						}
						// m_nCurrentState counts the clicks placed for the selected tool. It is
						// increased before the state list is read, so after the first click it is
						// 1, and that is when the tool's properties are loaded.
						m_nCurrentState++;
						if (m_nCurrentState == 1)
						{
							try
							{
								loadProperties();
								((ToolsAbstractClass)m_objToolSelected).specialCaseVariables();

							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
						// The tool is finished when this click's state is 1 and the click count
						// equals the tool's state count. For example, with a state count of 2, the
						// second click completes it and every per-plotter drawing field is
						// cleared.
						if (m_objToolSelected.getStateList()[m_nCurrentState] == 1 && m_objToolSelected.getStateCount() == m_nCurrentState)
						{
							plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());
							plotterTemp.m_objToolsTickListVector.addElement(m_objToolSelected);
							if ((m_objToolSelected instanceof TextTool))
							{
								((GeneralConfigFrameInterface)m_objToolSelected).setGeneralConfigPanel(plotterTemp);
								}
							plotterTemp.start();
							m_nCurrentState = 0;
							plotterTemp.m_nMouseClickCounter = 0;
							plotterTemp.m_bToolState = false;
							plotterTemp.m_objXCoordinate = null;
							plotterTemp.m_objYCoordinate = null;
							
							// With m_bCursorOption set, drawing stops after one tool. Otherwise a
							// fresh instance of the same tool class is built so the next click
							// starts a new drawing.
							if (m_bCursorOption)
							{
								resetToolDrawing();
								plotterTemp.start();
								return;
							}
							else
							{							
							try
							{
								// The tool class is found by name in package Chart and needs a
								// constructor that takes this TGraph. If reflection fails, the old
								// tool instance stays selected, but m_objSelectedPlotterForTool is
								// still cleared.
								Class classObject = Class.forName("Chart." + m_objToolSelected.getIndicatorClassName());
								Constructor constructor = classObject.getDeclaredConstructor(new Class[] { TGraph.this.getClass() });
								m_objToolSelected = (Tools)constructor.newInstance(new Object[] { TGraph.this });
								if ((m_objToolSelected instanceof GannFan) || (m_objToolSelected instanceof GannLine) || (m_objToolSelected instanceof VerticalLineTool) || (m_objToolSelected instanceof HorizontalLineTool)
										|| (m_objToolSelected instanceof BuySignal)
										|| (m_objToolSelected instanceof SellSignal))
									plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());

							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
							m_objSelectedPlotterForTool = null;
						}
						}
						else if (m_objToolSelected.getStateList()[m_nCurrentState] == 1 && m_objToolSelected.getStateCount() > m_nCurrentState)
						{
							plotterTemp.setToolSelected(m_objToolSelected, event.getX(), event.getY());
							plotterTemp.m_nMouseClickCounter++;
							plotterTemp.start(false);
							m_nCurrentState++;
						}
					}
					// Zoom and select highlighting are driven from the first plotter. The vector
					// must not be empty here, or firstElement throws and the whole click is
					// dropped by the catch below.
					Plotter plotter = m_objNewPlotterVector.firstElement();
					if (m_objToolSelected != null) plotter.showHighlightedToolForSelect(event, event.getX(), event.getY(), false, true);

					int size = m_objData.size();
					int[] nIndex = null;
					// On an Asian chart the usable range is the size of the Asian date vector
					// rather than m_objData.
					if (m_bAsianChartFlag) size = m_objAsianChartDateVector.size();
					if (size > 0 && plotter.getZoomFlag())
					{
						if (m_objNewPlotterVector.size() > 0)
						{
							Plotter plotterZoom;
							for (int i = 0; i < m_objNewPlotterVector.size(); i++)
							{
								plotterZoom = m_objNewPlotterVector.elementAt(i);
								// Only the last plotter with zoom on supplies the index pair. A
								// drag lying wholly beyond the data, where both ends are at or
								// past size, is ignored.
								if (plotterZoom.getZoomFlag()) nIndex = plotterZoom.callZoomOnMouseDrag(event.getX(), event.getY());
							}
							if (nIndex != null)
								if (nIndex[0] >= size && nIndex[1] >= size) return;
						}
						if (!plotter.m_bDrag && plotter.getZoomFlag())
						{
							if (null != nIndex && nIndex.length > 1)
							{
								m_nStartIndex = nIndex[0];
								m_nEndIndex = nIndex[1];
								// The zoom window is clamped to 0..size before the scrollbar is
								// updated. For example, with size 100 and a drag giving -5..120,
								// the window becomes 0..100.
								if (m_nEndIndex > size) m_nEndIndex = size;
								if (m_nStartIndex < 0) m_nStartIndex = 0;
								scroll_Value_Update(true);
							}
						}
					}
					Plotter plotterMouseCLicked = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
					m_objDeleteTool = plotterMouseCLicked;
					if (m_bFutureScaleDataFlag && m_bDeleteToolFlag)
					{
						if (plotterMouseCLicked.m_objToolsTickListVector.size() > 0)
						{
							for (int i = 0; i < plotterMouseCLicked.m_objToolsTickListVector.size(); i++)
								plotterMouseCLicked.m_objToolHighlighted = plotterMouseCLicked.m_objToolsTickListVector.elementAt(i);
						}
					}
					if (m_objToolSelected == null)
					{
						if (m_bDeleteToolFlag) plotterMouseCLicked.showHighlightedToolForDelete(event, true, false);
						if ((plotterMouseCLicked.m_objToolHighlighted instanceof PriceRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof DateRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof DateAndPriceRange) || (plotterMouseCLicked.m_objToolHighlighted instanceof ForeCast))
						{
						}
						else
						{
							if (m_bCopyToolFlag)
							{
								if (plotterMouseCLicked.m_objToolHighlighted != null) plotterMouseCLicked.copyHighlightedTool(event, true, false);
								else
								{
									if (plotterMouseCLicked.m_objToolClass != null) plotterMouseCLicked.pasteCopiedTools(event.getX(), event.getY(), true);
								}
							}
							if ((m_bCutToolFlag))
							{
								if ((plotterMouseCLicked.m_objToolHighlighted) != null)
								{
									plotterMouseCLicked.copyHighlightedTool(event, true, false);
									plotterMouseCLicked.m_objToolHighlighted.generalizeFrameDispose();
								}
								else
								{
									if (plotterMouseCLicked.m_objToolClass != null) plotterMouseCLicked.pasteCopiedTools(event.getX(), event.getY(), true);
								}
								if (plotterMouseCLicked.m_objToolClass == null)
								{
									plotterMouseCLicked.m_objToolRedrawOnMouseMove = null;
									plotterMouseCLicked.m_objToolsTickListVector.remove(plotterMouseCLicked.m_objToolClass);
								}
							}
						}
					}
					if (m_bDeleteIndicatorFlag && m_objToolSelected == null) plotterMouseCLicked.showHighlightedIndicatorForDelete(event, true, false);
					if (event.getClickCount() == 2)
					{
						// A double-click opens the configuration popup only when no tool is being
						// drawn or pasted and no scanner item is highlighted.
						if (m_objToolSelected == null && plotter.m_objToolClass == null && m_objScannerHighlighted == null)
						{
							m_bConfigFlag = true;
							plotterMouseCLicked.showPopMenu(event);
						}
					}
					// A plain click with no tool or mode active switches to select mode and
					// highlights the tool under the cursor.
					if (m_objToolSelected == null && !m_bCopyToolFlag && !m_bCutToolFlag && !m_bDeleteToolFlag && !plotter.getZoomFlag())
					{
						resetToolDrawing();
						m_bSelectVar = true;
						plotterMouseCLicked.showHighlightedToolForSelect(event, event.getX(), event.getY(), true, false);
						plotterMouseCLicked.start(true);
					}
				}
				if (event.getButton() == MouseEvent.BUTTON3)
				{

					Plotter plotter = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
					// Right-click shows the popup only in idle, non-zoom state. Otherwise it
					// cancels the drawing in progress and restores popup visibility.
					if (null == m_objToolSelected && !m_objNewPlotterVector.firstElement().getZoomFlag() && (m_bShowHidePopUp))
					{
						// Show Popup Menu for Indicators if no tool is selected
						if (plotter.m_objToolClass == null) plotter.showPopMenu(event);
						if (m_bSelectVar)
						{
							resetToolDrawing();
							plotter.showHighlightedToolForSelect(event, event.getX(), event.getY(), false, true);
						}
						else if(m_bDeleteToolFlag)
						{
							plotter.showHighlightedToolForDelete(event, false, true);
						}
						else if (m_bCopyToolFlag || m_bCutToolFlag) plotter.copyHighlightedTool(event, false, true);
						else if (m_bDeleteIndicatorFlag) plotter.showHighlightedIndicatorForDelete(event, false, true);
					}
					else
					{
						resetToolDrawing();
						if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) m_bDataMenuPopMenuFlag = true;
						else m_bDataMenuPopMenuFlag = false;

						// m_nReplaceWithPanel is set from m_nReplacePanel before shufflePanel
						// runs.
						if (m_bShowHideflag && m_objToolSelected != null)
						{
							m_nReplaceWithPanel = m_nReplacePanel;
							shufflePanel();
							m_bShowHideflag = true;
						}
						m_bShowHidePopUp = true;
						plotter.start();
					}

				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		public void mouseEntered(MouseEvent event)
		{
			m_bMouseIN = true;
			// The pane the mouse entered last is the one the user works in: the style shortcuts
			// close its settings window, and the price alert key alerts on its price or volume.
			m_objPlotterForTool = (Plotter)(((Plotter.ChartPlotArea)(event.getSource())).getParent());
			m_objPriceAlertIndicatorPlotter = m_objPlotterForTool;

			if (m_objChartSetting.m_objDataMenuCheckBox.isSelected()) m_bDataMenuPopMenuFlag  = true;
			m_bXANDYAxisLabelFlag = true;
		}

		public void mouseExited(MouseEvent event)
		{
			try
			{
				m_bMouseIN = false;
				m_bDataMenuPopMenuFlag = false;
				m_bXANDYAxisLabelFlag = false;
				repaint();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

	}
	
//-----------mouseWheelMoved----------------
	//
	// mouseWheelMoved gets the event and checks if the wheel is rotated up or down. Based on the mouse
	// scroll value, scrolling of the chart can be performed
	//-------------------------------------------
	class ToolBarPanelMouseWheelListener implements MouseWheelListener
	{
		public void mouseWheelMoved(MouseWheelEvent mwe)
		{

			try
			{
				// Wheel scrolling needs loaded data. The event is consumed so the wheel does not
				// also scroll an enclosing pane.
				if (m_objData.size() <= 0) return;
				
					// A positive rotation (wheel toward the user) calls upScroll only while the
					// down button is enabled; a negative rotation calls downScroll only while the
					// up button is enabled.
					if (mwe.getWheelRotation() > 0)
					{
						if (m_objToolBarPanel.m_objDownScrollButton.isEnabled()) m_objToolBarPanel.upScroll();
					}
					if (mwe.getWheelRotation() < 0)
					{
						if (m_objToolBarPanel.m_objUpScrollButton.isEnabled()) m_objToolBarPanel.downScroll();
					}
					mwe.consume();

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
