package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * This is where Main chart display is defined
 */
public final class TGraph extends JPanel
    implements ActionListener, AdjustmentListener {

  protected Vector<Tick> m_objData;

  public DataHandler m_objHandler = null;

  private boolean m_bGetTick = false;

  public Vector<Indicator> m_objNewPlotterIndicatorVector = new Vector<Indicator>();
  public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

  public ChartSetting m_objChartSetting;

  protected CheckBoxListPanel m_objCheckBoxListPanel;

  private ExecutorService m_objDemoExecutor;
  protected boolean m_bIsDataLoaded;

  protected int m_nStartIndex = 0;
  protected int m_nEndIndex = 0;
  protected ProBacktestCreation m_objProBacktestCreation;
  private CProbackTestClass m_objCProbackTestClass;

  protected Timer m_objPopUpTimer;
  public CProbackAlertWindowClass m_objCProbackAlertWindowClass;

  private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();

  protected boolean m_bPXChangedAfterDragOnXAxis = true;

  private DateAndTimeSettingsFrame m_objDateAndTimeSettingsFrame;

  public boolean m_bAsianChartFlag = false;
  protected Vector<Tick> m_objAsianChartDateVector = new Vector<Tick>(0);

  private CustomFormulaUI m_objCustomFormulaUI;

  OverlayScaleDialog m_objOverlayorLtpScale;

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
        Indicator i_Object = (Indicator) m_objNewPlotterIndicatorVector.elementAt(i);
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
        Plotter a_PlotterObjectLtpChart = (Plotter) m_objNewPlotterVector.elementAt(i);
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

  protected boolean m_bLogarithmicflag = true;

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
        Plotter a_Plotter = ( (Plotter) m_objNewPlotterVector.elementAt(i));
        // A Y-axis drag on any plotter forces a full reset. The drag flag is cleared on this
        // plotter and all later ones, then the method returns early. Flags on earlier plotters are
        // already false, because the loop would have stopped at them.
        if (a_Plotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis) {
          m_nEndIndex = a_nTicksize;
          m_nStartIndex = 0;
          for (int j = i; j < m_objNewPlotterVector.size(); j++) {
            Plotter p = ( (Plotter) m_objNewPlotterVector.elementAt(j));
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

}
