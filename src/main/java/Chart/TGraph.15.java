package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Chart panel that adds indicators to its plotters. Indicator classes are looked up by name in the
 * Chart package, so class names and the study-name tables must stay in step with the class files.
 */
public final class TGraph extends JPanel implements ActionListener, AdjustmentListener {

    String m_strInstrumentID = "";

    protected DisplayTable m_objDisplayTable;

    protected boolean m_bCheckDisplayTable = false;

    protected boolean m_bAddTable = false;

    private JComboBox m_objIndicatorTypeComboBox;

    public Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();

    private Hashtable<String, String> m_objStudiesClassNameHash = new Hashtable<String, String>();

    protected ChartTypes m_objChartTypes;

    public short m_nChartType;

    public boolean m_bAsianChartFlag = false;

    private Hashtable<String, String> m_objOverLayHash = new Hashtable<String, String>();

    public boolean m_bBackTestFlag;

    public boolean m_bEconometricflag = false;

    public boolean m_bVWAPflag = false;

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
                ((HorizontalLine) (gcfi)).setLastLTPTick((((float[]) f_objPlotter.m_objDataVector.lastElement())[0]));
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
        if (m_nChartType == 10003) {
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
                    createIndicator("PowerTradeUp", (Plotter) m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTrade", (Plotter) m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTradeDown", (Plotter) m_objNewPlotterVector.lastElement());
                    container.addIndicator(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.lastElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.lastElement().m_objIndicatorContainer.add(container);
                    return;
                } else {
                    PowerTradeContainer container = new PowerTradeContainer();
                    createIndicator("PowerTradeUp", (Plotter) m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTrade", (Plotter) m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    createIndicator("PowerTradeDown", (Plotter) m_objNewPlotterVector.firstElement());
                    container.addIndicator(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get(m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size() - 1));
                    m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(container);
                    return;
                }
            } else if (m_bAsianChartFlag && ((indicatorName.toString().equalsIgnoreCase("Swing")) || (indicatorName.toString().equalsIgnoreCase("ZigZag")) || (indicatorName.toString().equalsIgnoreCase("IchiMoku")) || (indicatorName.toString().equalsIgnoreCase("VolumeOnPrice")) || (indicatorName.toString().equalsIgnoreCase("PivotPoint")) || (indicatorName.toString().equalsIgnoreCase("GapUp")) || (indicatorName.toString().equalsIgnoreCase("GapDown")) || (indicatorName.toString().equalsIgnoreCase("GapUp")) || (indicatorName.toString().equalsIgnoreCase("Williams Fractals")) || (indicatorName.toString().equalsIgnoreCase("CentralPivotRange")) || (indicatorName.equalsIgnoreCase(m_objStudiesClassNameHash.get("IntradayVWAP"))) || (indicatorName.toString().equalsIgnoreCase("DailyPivotPoint")) || (indicatorName.toString().equalsIgnoreCase("WeeklyPivotPoint")) || (indicatorName.equalsIgnoreCase("YearlyPivotPoint")) || (indicatorName.toString().equalsIgnoreCase("VWAPCumulative")) || (indicatorName.toString().equalsIgnoreCase("ChangeInOI")) || (indicatorName.toString().equalsIgnoreCase("NetChangeInOI")) || (indicatorName.toString().equalsIgnoreCase("ATPIndicator")))) {
                // For Asian charts these studies are refused on the last plotter when it is a
                // RangeBar, PointAndFigure, Renko, ThreeLineBreak or Kagi chart.
                Plotter plotterPointer = (Plotter) m_objNewPlotterVector.lastElement();
                if ((plotterPointer.m_objIndicatorObject instanceof RangeBar) || (plotterPointer.m_objIndicatorObject instanceof PointAndFigure) || (plotterPointer.m_objIndicatorObject instanceof Renko) || (plotterPointer.m_objIndicatorObject instanceof ThreeLineBreak) || (plotterPointer.m_objIndicatorObject instanceof Kagi)) {
                    JOptionPane.showMessageDialog(this, getStringToCorrespondingKey(indicatorName.toString()) + " indicator is not applicable on " + getStringToCorrespondingKey(((GeneralConfigFrameInterface) plotterPointer.m_objIndicatorObject).getIndicatorClassName()));
                    return;
                }
            }
            // This fallback needs a non-empty m_objNewPlotterVector. Both lastElement() and
            // firstElement() throw on an empty vector, and this overload has no catch.
            if (m_bAsianChartFlag) {
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), (Plotter) m_objNewPlotterVector.lastElement());
            } else {
                createIndicator(m_objStudiesClassNameHash.get(indicatorName), (Plotter) m_objNewPlotterVector.firstElement());
            }
        }
    }


}
