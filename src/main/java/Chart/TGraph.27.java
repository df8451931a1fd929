package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {
    protected Vector<Tick> m_objData;
    private JButton m_objZoomButton;
    private JButton m_objMagnet;
    private JButton m_objDeleteSelectedToolORIndicator;
    private JButton m_objCopySelectedTool;
    private JButton m_objCutSelectedTool;
    public MenuPanel m_objMenuPanel;
    public String m_strSymbol = "";
    private JButton m_objZPlusButton;
    private JButton m_objZMinusButton;
    private JButton m_objZoomReset;
    private JButton m_objExportToExcel;
    private JButton m_objSetChartSettingsButton;
    private JButton m_objChartTypeButton;
    public int m_nChartTypeCounter;
    private JButton m_objChartTimeSettingButton;
    private JButton m_objSaveChartButton;
    private JButton m_objLoadChart;
    private JButton m_objSnapShotOfChart;
    protected JPanel m_objCenterPanel;
    private JButton m_objShowHideButton;
    public JPanel m_objConfigurationButtonPanel;
    public JPanel m_objZoomPanel;
    protected ToolBarPanel m_objToolBarPanel;
    protected boolean m_bShowMenusAndToolBar = false;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
    public ChartSetting m_objChartSetting;
    protected NumberFormat m_objNumberFormat;
    protected ProBacktestCreation m_objProBacktestCreation;
    private Vector<CProbackTestClass> m_objProbackTestSavedList;
    protected Vector<CSignalStoreClass> m_objSiganlStoreList;
    private CProbackTestClass m_objCProbackTestClass;
    protected Boolean m_bCheckIfWebForSwingComponents = true;
    protected boolean m_bBackTestClosePriceFlag = false;
    protected boolean m_bBackTestStopLossFlag = false;
    private Color m_objProbackAlertBuyColor = new Color(50, 180, 50);
    private Color m_objProbackAlertSellColor = new Color(230, 50, 50);
    private Color m_objProbackAlertStopLossColor = new Color(255, 51, 51);
    private Color m_objProbackAlertProfitStopColor = new Color(0, 255, 51);
    private Color m_objProbackAlertTrailingStopColor = new Color(51, 153, 255);
    private Color m_objProbackAlertInactivityStopColor = new Color(153, 153, 153);
    public CProbackAlertWindowClass m_objCProbackAlertWindowClass;
    protected boolean m_bAddToolsModule = true;
    protected ChartTypes m_objChartTypes;
    public short m_nChartType;
    protected String m_strVersion;
    public boolean m_bAsianChartFlag = false;
    protected Indicator m_objAsianNewPlotterIndicator = null;
    protected Plotter m_objAsianPlotter = null;
    protected boolean m_bProBackTestDisplayFlag = false;
    private String m_strAsianChartType = "Renko";
    private String m_strAsianChartTypeSelected = "";
    protected Locale m_objCurrentLocale = new Locale(m_nLanguage, m_nCountry);
    protected ResourceBundle m_objCurrentResourceBundle = ResourceBundle.getBundle("Chart.TickerPlant",
            m_objCurrentLocale);
    private int m_nApplicationID = 0;
    private JButton m_objBackTest;
    public boolean m_bBackTestFlag;
    public boolean m_bChartBackTestSignal = true;
    private JButton m_objHidePanel;
    public boolean m_bEconometricDataPrivilege;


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
        if (m_nChartType != 10002) {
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
        if (m_nChartType == 10001) {
            m_objMenuPanel.add(m_objMenuPanel.m_objHarmonicScannerButton);
        }
        if (m_nChartType == 10001 && m_bEconometricDataPrivilege) {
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
}
