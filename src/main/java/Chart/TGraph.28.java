package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Toolbar and scanner commands arrive as strings through CommonToolBar and CommonScannerMenu. The
 * settings they rely on are read into the shared static m_objProperties by loadProperties.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
{

    //Properties
    public static Properties m_objProperties = new Properties();

    //ToolBar

    private Tools m_objToolSelected;
    protected ToolBarPanel m_objToolBarPanel;

    //MenuPanel

    public MenuPanel m_objMenuPanel;

    protected ProBacktestCreation m_objProBacktestCreation;

    protected String m_strRBSInfoString;

    protected Vector<Tick> m_objData;

    /**
     * Holds 0 or 1 only. excelPerfVal ignores any other value.
     */
    int m_nExcelPerfVal = 1;

    private int m_nApplicationID = 0;

    String m_strsetDefaultFilepath = "";

    public InstrumentConfiguration m_objBasicInstrumentConfiguration;

    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

    public short m_nChartType;

    public boolean m_bShowScannerInPopUp = false;

    public boolean m_bOneAutoTrendlineflag=false;

    protected int m_nProductID = 1;


    /**
     * Accepts only 0 and 1. Any other argument leaves the current value unchanged rather than
     * clamping it.
     */
    public void excelPerfVal(int i) {
        switch (i) {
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
                    if (TGraph.this.m_nChartType == 10001) {
                        defaultFilePath = defaultFilePath + File.separator + "Chart.config";
                    } else if (TGraph.this.m_nChartType == 10002) {
                        defaultFilePath = defaultFilePath + File.separator + "PerfChart.config";
                    } else if (TGraph.this.m_nChartType == 10003) {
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
    
    
    public HarmonicsInterface m_objHarmonicScannerSelected;

    public boolean m_bAsianChartFlag = false;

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



}
