package Chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import GalneTec.PerfTickerPlantChartDemo;
import GalneTec.TickerPlantChartDemo;

/**
 * The jobs of the dialog helpers, run through the dialogs' and the chart's own code: a back-test
 * strategy (Criteria), the custom formula window with its keyboard (MathEvaluator, VirtualKeyboard),
 * "copy image" (ImageSelection) and the performance grid (PerformanceGridTableModel). Charts are
 * built as TickerPlantChartDemo.init and PerfTickerPlantChartDemo.init build them, on bars the test
 * makes.
 */
public class DialogHelpersTest {

    private static final float NO_VALUE = 1e-11F;

    /**
     * One daily bar per close, the last one yesterday, so that they fall inside the chart's default
     * duration (one year of daily bars); open, high and low equal the close.
     */
    static Vector<Tick> bars(float... nCloses) {
        Vector<Tick> objBars = new Vector<Tick>();
        Calendar objDay = Calendar.getInstance();
        objDay.add(Calendar.DAY_OF_MONTH, -nCloses.length);
        for (int i = 0; i < nCloses.length; i++) {
            long nDate = objDay.get(Calendar.YEAR) * 10000000000L + (objDay.get(Calendar.MONTH) + 1) * 100000000L + objDay.get(Calendar.DAY_OF_MONTH) * 1000000L;
            objBars.add(new Tick(nDate, nCloses[i], nCloses[i], nCloses[i], nCloses[i], 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            objDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        return objBars;
    }

    static Vector<Tick> copy(Vector<Tick> objBars) {
        Vector<Tick> objCopy = new Vector<Tick>();
        for (Tick objTick : objBars) {
            objCopy.add(new Tick(objTick));
        }
        return objCopy;
    }

    /** The demo's data source with the test's bars in place of random ones. */
    static class BarFetcher extends TickerPlantChartDemo {
        Vector<Tick> m_objBars;
        BarFetcher(Vector<Tick> objBars) { m_objBars = objBars; }
        public Vector<Tick> getQuotes(String s, boolean b, int n, long nFrom, long nTo, boolean bRBS) { return copy(m_objBars); }
    }

    static class PerfBarFetcher extends PerfTickerPlantChartDemo {
        Hashtable<String, Vector<Tick>> m_objBars = new Hashtable<String, Vector<Tick>>();
        public Vector<Tick> getQuotes(String s, boolean b, int n, long nFrom, long nTo, boolean bRBS) {
            return m_objBars.containsKey(s) ? copy(m_objBars.get(s)) : new Vector<Tick>();
        }
    }

    static void onEdt(Runnable objRun) throws Exception {
        SwingUtilities.invokeAndWait(objRun);
    }

    /** Chart of type 10001 in a shown frame, as TickerPlantChartDemo.init builds it. */
    static TGraph priceChart(final Vector<Tick> objBars) throws Exception {
        final TGraph[] objGraph = new TGraph[1];
        onEdt(new Runnable() {
            public void run() {
                BarFetcher objFetcher = new BarFetcher(objBars);
                objGraph[0] = new TGraph();
                objGraph[0].setSize(760, 380);
                objGraph[0].initChart(objFetcher, objFetcher, objFetcher, "", new InstrumentConfiguration("DemoUserID", "1|1|TestInstrument", "Gold", "", 4, 0, 0, 240000, 0, 1.0f), (short) 10001, null, null);
                show(objGraph[0]);
            }
        });
        Thread.sleep(1500);
        return objGraph[0];
    }

    /** Chart of type 10002 comparing GOLD with SILVER, as PerfTickerPlantChartDemo.init builds it. */
    static TGraph performanceChart(final PerfBarFetcher objFetcher) throws Exception {
        final TGraph[] objGraph = new TGraph[1];
        onEdt(new Runnable() {
            public void run() {
                InstrumentConfiguration objGold = new InstrumentConfiguration("DemoUserID", "1|1|GOLD", "GOLD", "GOLD", 2, 0, 0, 240000, 0, 1.0f);
                objGold.m_strFormula = "GOLD";
                objGold.m_strExChange = "MCX";
                objGold.m_strPerfSymbol = "GOLD";
                InstrumentConfiguration objSilver = new InstrumentConfiguration("DemoUserID", "1|1|SILVER", "SILVER", "SILVER", 2, 0, 0, 240000, 0, 1.0f);
                objSilver.m_strFormula = "SILVER";
                objGraph[0] = new TGraph();
                objGraph[0].setSize(760, 380);
                objGraph[0].initChart(objFetcher, objFetcher, null, "", objGold, (short) 10002, objFetcher, null);
                objGraph[0].compareSecurity(objSilver, 0, 0, "", "MCX", "SILVER");
                show(objGraph[0]);
            }
        });
        Thread.sleep(1500);
        return objGraph[0];
    }

    static void show(TGraph objGraph) {
        JFrame objFrame = new JFrame();
        objFrame.getContentPane().add(objGraph);
        objFrame.pack();
        objFrame.setSize(760, 380);
        objFrame.setVisible(true);
    }

    static List<Component> components(Container objContainer) {
        List<Component> objList = new ArrayList<Component>();
        for (Component objChild : objContainer.getComponents()) {
            objList.add(objChild);
            if (objChild instanceof Container) {
                objList.addAll(components((Container) objChild));
            }
        }
        return objList;
    }

    static JButton button(Container objContainer, String strName, String strCommand) {
        for (Component objChild : components(objContainer)) {
            if (objChild instanceof JButton && (strName.equals(objChild.getName()) || strCommand.equals(((JButton) objChild).getActionCommand()))) {
                return (JButton) objChild;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ back-test strategy

    /** Buy while 100 < close < 110 (two conditions, AND); sell when close > 120. */
    static CProbackTestClass strategy(TGraph objGraph) {
        ProBacktestCreation objCreation = new ProBacktestCreation(objGraph);
        CProbackTestClass objStrategy = new CProbackTestClass(objCreation);
        objStrategy.setName("Band");
        Plotter objPricePane = objGraph.m_objNewPlotterVector.elementAt(0);
        CConditionStoreClass objStore = objStrategy.getConditionStoreClass();
        objStore.addBuyCondition(new CConditionInfo(objPricePane, new Criteria("Close", "40003", "#VALUE#100"), 0, 0, 1));
        objStore.addBuyCondition(new CConditionInfo(objPricePane, new Criteria("Close", "40005", "#VALUE#110"), 0, 0, 1));
        objStore.addSellCondition(new CConditionInfo(objPricePane, new Criteria("Close", "40003", "#VALUE#120"), 0, 0, 1));
        return objStrategy;
    }

    @Test
    public void strategySavedAndLoadedThroughTheStores() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115, 125, 108));
        final CProbackTestClass[] objLoaded = new CProbackTestClass[1];
        final String[] strSaved = new String[2];
        onEdt(new Runnable() {
            public void run() {
                strSaved[0] = strategy(objGraph).saveConfigurationString();
                objLoaded[0] = new CProbackTestClass(new ProBacktestCreation(objGraph));
                objLoaded[0].loadTemplateObject(strSaved[0], objGraph);
                strSaved[1] = objLoaded[0].saveConfigurationString();
            }
        });
        Vector<CConditionInfo> objBuy = objLoaded[0].getConditionStoreClass().getBuyConditionList();
        assertEquals(2, objBuy.size());
        assertEquals("Close|40005|#VALUE#110", objBuy.elementAt(1).getCriteria().saveConfigurationString());
        assertEquals("40005", objBuy.elementAt(1).getCriteria().m_strOperator);
        assertSame(objGraph.m_objNewPlotterVector.elementAt(0), objBuy.elementAt(0).getPlotter());
        assertEquals("#VALUE#120", objLoaded[0].getConditionStoreClass().getSellConditionList().elementAt(0).getCriteria().getOperand2());
        assertEquals(strSaved[0], strSaved[1]);
    }

    @Test
    public void strategySignalsOnTheTestBars() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115, 125, 108, 99));
        onEdt(new Runnable() {
            public void run() {
                CProbackTestClass objLoaded = new CProbackTestClass(new ProBacktestCreation(objGraph));
                objLoaded.loadTemplateObject(strategy(objGraph).saveConfigurationString(), objGraph);
                objGraph.validateProBackTest(objLoaded);
            }
        });
        assertBandSignals(objGraph);
    }

    /** One signal per bar but the last: buy at 105, sell at 125, buy again at 108. */
    static void assertBandSignals(TGraph objGraph) {
        Vector<CSignalStoreClass> objSignals = objGraph.getSignalStoreList();
        assertEquals(5, objSignals.size());
        boolean[] bBuy = new boolean[5], bSell = new boolean[5];
        for (int i = 0; i < 5; i++) {
            bBuy[i] = objSignals.elementAt(i).isBuySiganl();
            bSell[i] = objSignals.elementAt(i).isSellSignal();
        }
        assertArrayEquals(new boolean[] {false, true, false, false, true}, bBuy);
        assertArrayEquals(new boolean[] {false, false, false, true, false}, bSell);
    }

    /** The band strategy with its operators stored as symbols (">", "<"), which Plotter.evaluteCriteria accepts. */
    @Test
    public void strategyWithSymbolOperatorsSignals() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115, 125, 108, 99));
        onEdt(new Runnable() {
            public void run() {
                CProbackTestClass objStrategy = new CProbackTestClass(new ProBacktestCreation(objGraph));
                objStrategy.setName("Band");
                Plotter objPricePane = objGraph.m_objNewPlotterVector.elementAt(0);
                CConditionStoreClass objStore = objStrategy.getConditionStoreClass();
                objStore.addBuyCondition(new CConditionInfo(objPricePane, new Criteria("Close", ">", "#VALUE#100"), 0, 0, 1));
                objStore.addBuyCondition(new CConditionInfo(objPricePane, new Criteria("Close", "<", "#VALUE#110"), 0, 0, 1));
                objStore.addSellCondition(new CConditionInfo(objPricePane, new Criteria("Close", ">", "#VALUE#120"), 0, 0, 1));
                objGraph.validateProBackTest(objStrategy);
            }
        });
        assertBandSignals(objGraph);
    }

    /** A condition in the three-field form "plotter~ticks~criteria", the plotter given by name: it holds no percent. */
    @Test
    public void threeFieldConditionWithNamedPlotterLoads() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115));
        final CConditionInfo objInfo = new CConditionInfo();
        onEdt(new Runnable() {
            public void run() {
                objInfo.loadTemplateObject(objGraph.m_objNewPlotterIndicatorVector.elementAt(0).toString() + "~2~Close|40003|#VALUE#100", objGraph);
            }
        });
        assertSame(objGraph.m_objNewPlotterVector.elementAt(0), objInfo.getPlotter());
        assertEquals(2, objInfo.m_nTicksLimit);
        assertEquals("#VALUE#100", objInfo.getCriteria().getOperand2());
        assertEquals(0f, objInfo.getPercentOfChanges(), 0f);
    }

    /**
     * A colour button (GeneralButton, type 5002 of GeneralConfigPanel) in the configuration window
     * of the price series: a click opens the ColorPicker, and the picked colour becomes the
     * button's background and one of the series' colours.
     */
    @Test
    public void colourButtonSetsTheIndicatorColour() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115));
        final GeneralConfigFrameInterface objSeries = (GeneralConfigFrameInterface) objGraph.m_objNewPlotterIndicatorVector.elementAt(0);
        final GeneralButton[] objButton = new GeneralButton[1];
        final Color objGold = new Color(255, 215, 0);
        onEdt(new Runnable() {
            public void run() {
                GeneralConfigFrameClass objFrameClass = new GeneralConfigFrameClass();
                objFrameClass.m_objIndicator = objSeries;
                objFrameClass.m_objPlotter = objGraph.m_objNewPlotterVector.elementAt(0);
                objFrameClass.m_objIndicatorConfigListVector = new Vector<GeneralConfigFrameInterface>();
                GeneralizeConfigFrame objWindow = new GeneralizeConfigFrame(objFrameClass, objGraph);
                objWindow.setVisible(true);
                for (Component objChild : components(objWindow.getContentPane())) {
                    if (objChild instanceof GeneralButton && objButton[0] == null) {
                        objButton[0] = (GeneralButton) objChild;
                    }
                }
                objButton[0].doClick();
                for (Frame objFrame : Frame.getFrames()) {
                    if (objFrame instanceof ColorPicker && objFrame.isShowing()) {
                        // the gold pane of the palette, released then clicked as ColorPane expects
                        for (Component objPane : components((Container) objFrame)) {
                            if (objGold.equals(objPane.getBackground()) && !(objPane instanceof JButton)) {
                                objPane.dispatchEvent(new MouseEvent(objPane, MouseEvent.MOUSE_RELEASED, 0, 0, 2, 2, 1, false));
                                objPane.dispatchEvent(new MouseEvent(objPane, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false));
                            }
                        }
                    }
                }
            }
        });
        assertEquals(objGold, objButton[0].getBackground());
        assertTrue(Arrays.asList(objSeries.getIndicatorsColor()).contains(objGold));
    }

    // ------------------------------------------------------------------ custom formula

    @Test
    public void formulaTypedOnTheKeyboardBecomesAStudy() throws Exception {
        final TGraph objGraph = performanceChart(new PerfBarFetcher());
        final CustomFormula[] objFormula = new CustomFormula[1];
        final String[] strTyped = new String[1];
        // ticks of the two securities at three times, in place before the study first computes; SILVER has none at the first
        objGraph.m_objPerfSortedMap.clear();
        for (int i = 0; i < 3; i++) {
            Hashtable<String, Tick> objTicks = new Hashtable<String, Tick>();
            objTicks.put("1|1|GOLD", new Tick(0, 100 + i, 99, 102 + i, 98, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            if (i > 0) {
                objTicks.put("1|1|SILVER", new Tick(0, 20, 21, 22, 18, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            }
            objGraph.m_objPerfSortedMap.put(20240102100000L + i, objTicks);
        }
        onEdt(new Runnable() {
            public void run() {
                objGraph.actionPerformed(new ActionEvent(objGraph, ActionEvent.ACTION_PERFORMED, "CustomFormula"));
                CustomFormulaUI objWindow = null;
                for (Frame objFrame : Frame.getFrames()) {
                    if (objFrame instanceof CustomFormulaUI && objFrame.isShowing()) {
                        objWindow = (CustomFormulaUI) objFrame;
                    }
                }
                Container objPane = objWindow.getContentPane();
                button(objPane, "", "NewFormula").doClick();
                JComboBox objScripts = null;
                JEditorPane objEditor = null;
                for (Component objChild : components(objPane)) {
                    // the last script list: compareSecurity's setComboList, run before init, left
                    // an earlier one, hidden behind it in the same panel
                    if (objChild instanceof JComboBox && ((JComboBox) objChild).getItemCount() > 0
                            && ((JComboBox) objChild).getItemAt(0).toString().matches("GOLD|SILVER")) {
                        objScripts = (JComboBox) objChild;
                    }
                    if (objChild instanceof JEditorPane) {
                        objEditor = (JEditorPane) objChild;
                    }
                }
                // "(GOLD+SILVER)/2" from the keyboard and the Add button; "9" is typed and erased
                press(objPane, "(");
                objScripts.setSelectedItem("GOLD");
                button(objPane, "", "Add").doClick();
                press(objPane, "+");
                objScripts.setSelectedItem("SILVER");
                button(objPane, "", "Add").doClick();
                for (String strKey : new String[] {")", "/", "2", "9", "<---"}) {
                    press(objPane, strKey);
                }
                strTyped[0] = objEditor.getText();
                objWindow.m_objSaveFormulaTextField.setText("AVG");
                objWindow.m_objOKCancelButtonArray[0].doClick();
                objFormula[0] = objWindow.m_objFormulaStoreNameHash.get("AVG");
            }
        });
        assertEquals("(GOLD+SILVER)/2", strTyped[0]);
        assertNotNull(objFormula[0]);
        Vector objRows = objFormula[0].computeCoordinates(new Vector<Tick>(), 0, 0, 0, 0, 0, 0f, 0f);
        assertArrayEquals(new float[] {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE}, (float[]) objRows.elementAt(0), 0f);
        // LTP, open, high and low slot by slot: ((101+20)/2, (99+21)/2, (103+22)/2, (98+18)/2)
        assertArrayEquals(new float[] {60.5f, 60f, 62.5f, 58f}, (float[]) objRows.elementAt(1), 0f);
        assertEquals(61f, ((float[]) objRows.elementAt(2))[0], 0f);
    }

    /** Variables naming a field of their security (GOLD.VOLUME, GOLD.HIGH) are bound to that field. */
    @Test
    public void formulaVariablesReadTheirNamedFields() throws Exception {
        final TGraph objGraph = performanceChart(new PerfBarFetcher());
        objGraph.m_objPerfSortedMap.clear();
        Hashtable<String, Tick> objTicks = new Hashtable<String, Tick>();
        objTicks.put("1|1|GOLD", new Tick(0, 100, 99, 102, 98, 510, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        objGraph.m_objPerfSortedMap.put(20240102100000L, objTicks);
        CustomFormula objFormula = new CustomFormula(objGraph);
        objFormula.setExpression("GOLD.VOLUME/GOLD.HIGH", "GOLD.VOLUME/GOLD.HIGH");
        Vector objRows = objFormula.computeCoordinates(new Vector<Tick>(), 0, 0, 0, 0, 0, 0f, 0f);
        assertArrayEquals(new float[] {5f, 5f, 5f, 5f}, (float[]) objRows.elementAt(0), 0f);
    }

    /** Releases a key of the formula window's on-screen keyboard. */
    static void press(Container objPane, String strKey) {
        JButton objKey = button(objPane, strKey, "\u0000");
        objKey.dispatchEvent(new MouseEvent(objKey, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 2, 2, 1, false));
    }

    /**
     * The evaluator as CustomFormula.setExpression and the fetchers use it: variables collected
     * with evaluation off, then values bound and evaluated; rules of precedence, sign, brackets,
     * the no-value marker and malformed formulas.
     */
    @Test
    public void evaluatorRulesAndErrors() {
        MathEvaluator objEval = new MathEvaluator();
        objEval.setEvalute(false);
        objEval.setExpression("(A.CLOSE + B.OPEN INTEREST)/2 - -C*2");
        objEval.getValue();
        assertEquals(3, objEval.getVaribleList().size());
        assertTrue(objEval.getVaribleList().containsKey("B.OPEN INTEREST"));
        objEval.addVariable("A.CLOSE", new float[] {10, 20, 30, 40});
        objEval.addVariable("B.OPEN INTEREST", new float[] {2, 4, NO_VALUE, 0});
        objEval.addVariable("C", new float[] {1, 1, 1, 1});
        objEval.setEvalute(true);
        assertArrayEquals(new float[] {8, 14, NO_VALUE, 22}, objEval.getValue(), 0f);

        objEval.setExpression("1.5+2*3-4/A.CLOSE");
        assertArrayEquals(new float[] {7.1f, 7.3f, 7.3666667f, 7.4f}, objEval.getValue(), 1e-5f);
        objEval.setExpression("A.CLOSE/(C-1)");
        assertArrayEquals(new float[] {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE}, objEval.getValue(), 0f);
        objEval.setExpression("D.CLOSE+1");
        assertArrayEquals(new float[] {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE}, objEval.getValue(), 0f);
        for (String strBad : new String[] {"(A.CLOSE+C", "A.CLOSE+C)", "A.CLOSE*", "", "1..2+C", "A.CLOSE()"}) {
            objEval.setExpression(strBad);
            assertArrayEquals(strBad, new float[] {NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE}, objEval.getValue(), 0f);
        }
    }

    // ------------------------------------------------------------------ copy image, performance grid

    @Test
    public void copyImagePutsTheChartOnTheClipboard() throws Exception {
        final TGraph objGraph = priceChart(bars(95, 105, 115, 125, 108));
        assumeTrue("needs the Plotter and the data layer: no pane has data yet",
                objGraph.m_objNewPlotterVector.elementAt(0).m_bPlotterHasData);
        onEdt(new Runnable() {
            public void run() {
                objGraph.copyImage();
            }
        });
        Image objImage = (Image) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
        Plotter objPricePane = objGraph.m_objNewPlotterVector.elementAt(0);
        assertEquals(objPricePane.getWidth() + 4, objImage.getWidth(null));
        assertTrue(objImage.getHeight(null) > objPricePane.getHeight());
        assertFalse(Toolkit.getDefaultToolkit().getSystemClipboard().isDataFlavorAvailable(DataFlavor.stringFlavor));
    }

    @Test
    public void performanceGridFills() throws Exception {
        PerfBarFetcher objFetcher = new PerfBarFetcher();
        objFetcher.m_objBars.put("1|1|GOLD", bars(100, 104, 103));
        objFetcher.m_objBars.put("1|1|SILVER", bars(20, 19, 22));
        TGraph objGraph = performanceChart(objFetcher);
        PerformanceGridTableModel objGrid = objGraph.m_objNewPanel.m_objmodel;
        for (int i = 0; i < 50 && objGrid.getRowCount() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, objGrid.getRowCount());
        assertEquals("GOLD", objGrid.getValueAt(0, 1));
        assertEquals("SILVER", objGrid.getValueAt(1, 1));
        assertEquals("100.00", objGrid.getValueAt(0, 2));
        assertEquals("20.00", objGrid.getValueAt(1, 2));
    }
}
