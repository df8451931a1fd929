package Chart;
import GalneTec.IKeySend;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Chart panel that owns the plotters, menu panel, tool bar and dialogs, and routes their action
 * and adjustment events.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener
   {
    protected Vector<Tick> m_objData;
    private JButton m_objZoomButton;
    private JButton m_objMagnet;
    private JButton m_objDeleteSelectedToolORIndicator;
    private JButton m_objCopySelectedTool;
    private JButton m_objCutSelectedTool;
    public MenuPanel m_objMenuPanel;

    private JButton m_objZPlusButton;
    private JButton m_objZMinusButton;
    private JButton m_objZoomReset;

    private JButton m_objZPlusShortcut;
    private JButton m_objZMinusShortcut;
    private JButton m_objZoomResetShortcut;
    private JButton m_objShowHidePanelShortcut;
    private JButton m_objExportToExcel;
    private JButton m_objSetChartSettingsButton;
    private JButton m_objChartTypeButton;
    public int m_nChartTypeCounter;
    private JButton m_objChartTimeSettingButton;
    private JButton m_objSaveChartButton;
    private JButton m_objLoadChart;
    private JButton m_objSnapShotOfChart;
    private JButton m_objShowHideButton;
    protected ToolBarPanel m_objToolBarPanel;
    private boolean m_bSecondaryZoomFlag = false;
    public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

    public ChartSetting m_objChartSetting;

    protected CheckBoxListPanel m_objCheckBoxListPanel;
    private Tools m_objToolSelected;
    private Hashtable<String, String> m_objStudiesClassNameHash = new Hashtable<String, String>();
    public Hashtable<String, String> m_objIndicatorsClassNameHash = new Hashtable<String, String>();
    protected Hashtable<String, String> m_objLanguageHash = new Hashtable<String, String>();
    private JButton m_objStopButton;

    private boolean m_bStop = false;
    protected ProBacktestCreation m_objProBacktestCreation;
    private CProbackTestClass m_objCProbackTestClass;
    protected Boolean m_bCheckIfWebForSwingComponents = true;
    protected boolean m_bAddToolsModule = true;
    protected boolean m_bZoomResetFlag = false;
    protected ChartTypes m_objChartTypes;

    private DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;
    public short m_nChartType;
    public Hashtable<String, TempKeyClass> m_objFormulaAndSymbolStoreHash;
    protected Utils m_objUtils;
    protected String m_strVersion;

    public boolean m_bAsianChartFlag = false;
    protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);
    private CustomFormulaUI m_objCustomFormulaUI;
    public boolean m_bCustomIndexChartTemplate = false;
    protected Plotter m_objEquityCurvePlotter = null;

    private String m_nLanguage = "en";
    private String m_nCountry = "US";
    private String m_strAsianChartType ="Renko";
    private String m_strAsianChartTypeSelected ="";

    OverlayScaleDialog m_objOverlayorLtpScale;
    private Hashtable<String ,String> m_objOverLayHash = new Hashtable<String, String>();

    private JButton m_objBackTest;
    private JButton m_objMinimize;
    private JButton m_objMaximize;
    private JButton m_objPriceAlert;
    private JButton m_obj1DayTickShortcut;
    private JButton m_objDaily1YearShortcut;
    private JButton m_objWeekly3YearsShortcut;
    private JButton m_objMonthly5YearsShortcut;
    private IKeySend m_objIKeySend;
    String m_strMainString = "";
    public String m_strPriceAlert = "43|3";
    public String m_strVolumePriceAlert = "43|28";
    protected int m_nReplaceWithPanel;
    protected int m_nReplacePanel;

    private JButton m_objHidePanel;
    protected boolean m_bShowHideflag = true;
    Plotter m_objPriceAlertIndicatorPlotter;

    protected boolean m_bLogarithmicflag = true;

    public HarmonicsInterface m_objHarmonicScannerSelected;
    protected boolean m_bAddHarmonicScanner = true;
    public boolean m_bShowScannerInPopUp = false;
    public boolean m_bOneAutoTrendlineflag = false;
    Plotter m_objDeleteTool;
    private boolean m_bCashChart = true;
    private boolean m_bNearChart = true;
    private boolean m_bNextChart = true;
    private boolean m_bFarChart = true;
    protected Plotter m_objPlotterForTool = null;
    public boolean m_bEconometricDataPrivilege;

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
          if((m_nChartType == 10001)||(m_nChartType == 10003))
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
                  Plotter objPlotter= (Plotter) m_objNewPlotterVector.elementAt(i);
                  objPlotter.m_objGeneralizeConfigFrame.setVisible(false);
                  for(int j=0;j<objPlotter.m_objToolsTickListVector.size();j++) {
                      objPlotter.deleteAllToolsFrames();
                  }
              }
              // Restarting each plotter redraws it, and its min/max button tooltips are set again
              // in the new language.
              for (int i = 0; i < m_objNewPlotterVector.size(); i++) {
                  Plotter objPlotter = (Plotter) m_objNewPlotterVector.elementAt(i);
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
              if((m_nChartType == 10002)&& (!(m_objCustomFormulaUI ==null)) && (!(m_objCustomFormulaUI.m_objOKCancelButtonArray[0] ==null)) ){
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
                  if(m_nChartType!=10002){
                      m_objMenuPanel.add(m_objMenuPanel.m_objPriceIndicatorsButton);

                      m_objMenuPanel.add(m_objMenuPanel.m_objToolsButton);
                      m_objMenuPanel.setButtonProperty(m_objMenuPanel.m_objToolsButton, null);
                      // Add-ons appear only for the version strings "Adv#" and "ALRT_DISBLD_Adv#".
                      if((m_strVersion == "Adv#")||(m_strVersion == "ALRT_DISBLD_Adv#"))
                          m_objMenuPanel.add(m_objMenuPanel.m_objAddOnsButton);
                  }
                  // The ticker intelligence button is shown only on chart type 10001, and only
                  // with the econometric data privilege.
                  if((m_nChartType == 10001)&&(m_bEconometricDataPrivilege)) {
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
              if(m_nChartType == 10002) {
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

              if(m_nChartType == 10002) {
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
  }
