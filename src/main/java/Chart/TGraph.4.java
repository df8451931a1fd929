package Chart;
import GalneTec.CCommonWindowDataSend;
import GalneTec.CWindowDataSend;
import GalneTec.CommonDataFetcher;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.plaf.FontUIResource;

/**
 * Chart panel that assembles toolbars, axis, plotters and shortcut controls in initChart, and
 * answers their actions and scroll bar changes.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
    protected CXAxis m_objCXAxis;
    protected Vector<Tick> m_objData;
    public DataHandler m_objHandler = null;
    private ListenMouseInputAdapter m_objListenMouseInputAdapter;
    private JButton m_objZoomButton;
    private JButton m_objMagnet;
    private JButton m_objDeleteSelectedToolORIndicator;
    private JButton m_objCopySelectedTool;
    private JButton m_objCutSelectedTool;

    public MenuPanel m_objMenuPanel;
    String m_strInstrumentID = "";
    public String m_strSymbol = "";
    protected String m_strExChange = "";
    protected String m_strPerfSymbol = "";
    private int m_nDecimals = 0;
    private JButton m_objZPlusButton, m_objZMinusButton, m_objZoomReset;
    private JButton m_objZPlusShortcut, m_objZMinusShortcut, m_objZoomResetShortcut, m_objShowHidePanelShortcut;
    private JButton m_objExportToExcel, m_objIndicaterSettings;
    private JButton m_objSetChartSettingsButton, m_objChartTypeButton,
            m_objChartTimeSettingButton, m_objSaveChartButton, m_objLoadChart, m_objSnapShotOfChart;

    private boolean m_bGetTick = false;

    public JPanel m_objMainPanel;
    protected JPanel m_objCenterPanel;
    private JPanel m_objSouthPanel;
    protected JPanel m_objCXAxisPanel, m_objCXAxisFiller;
    public JPanel m_objSouthScrollBarPanel;
    public JScrollBar m_objScrollBar;
    private JButton m_objShowHideButton;
    public JPanel m_objConfigurationButtonPanel;
    public JPanel m_objZoomPanel;
    protected ToolBarPanel m_objToolBarPanel;
    private RoundedJButton m_objSelectedToolButton;
    protected DisplayTable m_objDisplayTable;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<>();
    public ChartSetting m_objChartSetting;
    protected NumberFormat m_objNumberFormat;
    private int m_nShowVolume = 0;
    private JPanel m_objLoadAndStopPanel = new JPanel();
    private JButton m_objLoadingButton, m_objStopButton;

    protected int m_nStartIndex = 0;
    protected int m_nEndIndex = 0;
    protected ProBacktestCreation m_objProBacktestCreation;
    private Vector<CProbackTestClass> m_objProbackTestSavedList;
    protected Vector<CSignalStoreClass> m_objSiganlStoreList;
    protected Boolean m_bCheckIfWebForSwingComponents = true;
    protected Timer m_objPopUpTimer;
    protected int m_nYAxisPosition = 0;//0/1
    protected boolean m_bAddToolsModule = true;//chart toolbar
    private int m_nMouseClickAtXAxisForDrag;
    protected boolean m_bPXChangedAfterDragOnXAxis = true;
    protected int m_nWidthOfChartPlotAreaAfterXAxisDrag = 0;
    private int m_nWidthDuringPxChanged = 0;
    private DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;
    protected int m_nDayStartTime;
    public short m_nChartType;
    public Hashtable<String, String> m_objKeyAndSymbolStoreHash;
    public Hashtable<String, String> m_objSymbolAndKeyStoreHash;
    public Hashtable<String, String> m_objKeyAndFormulaStoreHash;
    public Hashtable<String, TempKeyClass> m_objFormulaAndSymbolStoreHash;
    public Hashtable<TempKeyClass, String> m_objSymbolAndFormulaStoreHash;
    private Vector<String> m_objSymbolNameStoreList;

    public InstrumentConfiguration m_objBasicInstrumentConfiguration;
    protected Vector<String> m_objInstrumentIDStore;
    public CommonDataFetcher m_objDataFetcher;
    protected Utils m_objUtils;
    protected String m_strVersion;
    private PerfChart m_objPerfChart;

    //for Asian Chart
    public boolean m_bAsianChartFlag = false;
    protected Vector<Tick> m_objAsianChartDateVector = new Vector<>(0);
    protected short m_nExactDuration = 0;
    protected CustomFormula m_objCustomFormula;
    private int m_nMaxCustomCount = 0;
    private int m_nComparasionChartCount = 0;
    protected Vector<Indicator> m_objCustomIndexChartVector = new Vector<>();
    protected boolean m_bProBackTestDisplayFlag = false;
    protected Trade m_objTrade;
    public static Properties m_objProperties = new Properties();

    KeyAdapter xAxisKeyAdapter;
    public CCommonWindowDataSend m_objCommonWindowSend;
    CWindowDataSend m_objCWindowDataSend;

    private JButton m_objBackTest;
    private JButton m_objMinimize;
    private JButton m_objMaximize;
    private JButton m_objPriceAlert;
    private JButton m_obj1DayTickShortcut, m_objDaily1YearShortcut;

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
            if (m_nChartType == 10002 || m_bAsianChartFlag) {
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
            if (m_nChartType == 10002) {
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

            if (m_nChartType == 10002) {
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
            if (m_nShowVolume != -1 && (m_nChartType != 10003 && m_nChartType != 10002)) {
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
                if (m_nChartType == 10002 && nCounterForDataScale == 2) {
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
            if (m_nChartType == 10002) {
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

}
