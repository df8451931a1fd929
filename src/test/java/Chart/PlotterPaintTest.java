package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Painting of a chart pane (Plotter.ChartPlotArea) and the labels of its Y axis (CYAxis). */
public class PlotterPaintTest {

    private TGraph m_objGraph;

    /** A price pane on a TGraph holding 20 rising daily bars: close 100..119, high/low ±1 */
    private Plotter createPricePane() {
        m_objGraph = new TGraph();
        // No initChart here, so the setting, number format and instrument are set by hand.
        m_objGraph.m_objChartSetting = new ChartSetting();
        m_objGraph.m_objNumberFormat = new DecimalFormat("0.00");
        m_objGraph.m_objBasicInstrumentConfiguration = new InstrumentConfiguration("DemoUserID", "Demo", "Gold", "", 4, 0, 0, 240000, 0, 1f);
        for (int i = 0; i < 20; i++) {
            float nClose = 100 + i;
            // Adding i × 1000000 steps the day part by one, so the 20 bars are consecutive days of
            // one month.
            m_objGraph.m_objData.add(new Tick(20240101000000L + i * 1000000L, nClose, nClose - 0.5f, nClose + 1, nClose - 1, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        }
        LTPChart objLTP = new LTPChart(m_objGraph);
        objLTP.setChartTemplateType(3);
        Plotter objPlotter = new Plotter(m_objGraph, objLTP, m_objGraph.m_objNumberFormat);
        objLTP.setGeneralConfigPanel(objPlotter);
        // Registered at index 0 of both vectors, where the tests read the price chart back.
        m_objGraph.m_objNewPlotterVector.add(objPlotter);
        m_objGraph.m_objNewPlotterIndicatorVector.add(objLTP);
        return objPlotter;
    }

    /** Sets the scale as the data-and-scale code would: rows 0..nHeight show nMin..nMax */
    private void setScale(Plotter objPlotter, int nScaleType, float nMin, float nMax, float nBase, float nPy) {
        objPlotter.setDataScaleType(nScaleType);
        objPlotter.m_nGlobalMin = nMin;
        objPlotter.m_nGlobalMax = nMax;
        objPlotter.m_nBaseValue = nBase;
        objPlotter.m_nPy = nPy;
        // The axis gets the same min, max and nPy, so its labels line up with the plotted rows.
        objPlotter.m_objYAxis.assignValues(nMin, nMax, 0, 1f, objPlotter.m_nPx, nPy);
    }

    @Test
    public void paintsGridAndBarsIntoTheImageAndLabelsTheAxis() throws Exception {
        final Plotter objPlotter = createPricePane();
        objPlotter.m_objDataVector = m_objGraph.m_objNewPlotterIndicatorVector.elementAt(0).computeCoordinates(m_objGraph.m_objData, 400, 240, 0, 20, 0, 0, 0);
        objPlotter.m_bPlotterHasData = true;
        objPlotter.m_nStartIndex = 0;
        objPlotter.m_nEndIndex = 20;
        // At 20 px per bar, 20 bars fill 400 px and bar i is centred at 20i + 10.
        objPlotter.m_nPx = 20;
        // 98..122 over 240 rows: 10 rows per unit
        setScale(objPlotter, 0, 98, 122, 100, 10);
        objPlotter.setGridLinesColor(new Color(200, 200, 255));
        final JFrame objFrame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A width of 450 gives 400 for the plot area and 50 for the axis.
                objPlotter.setPreferredSize(new Dimension(450, 240));
                objFrame.getContentPane().add(objPlotter);
                objFrame.pack();
                objFrame.setVisible(true);
                objPlotter.start();
                objPlotter.m_objChartPlotArea.paintImmediately(0, 0, 400, 240);
                objPlotter.m_objYAxis.paintImmediately(0, 0, 50, 240);
            }
        });
        assertEquals(400, objPlotter.m_objChartPlotArea.getWidth());
        assertEquals(objPlotter.getHeight(), objPlotter.m_objChartPlotArea.getHeight());
        // the Y axis is on the right (TGraph.m_nYAxisPosition 0)
        assertEquals(400, objPlotter.m_objYAxis.getX());
        BufferedImage objImage = (BufferedImage) objPlotter.getImage();
        BufferedImage objAxis = (BufferedImage) objPlotter.m_objYAxis.getImage();
        // These writes need the target directory to exist.
        ImageIO.write(objImage, "png", new File("target/PlotterPaintTest-plot.png"));
        ImageIO.write(objAxis, "png", new File("target/PlotterPaintTest-axis.png"));
        // bar 10 (close 110, high 111, low 109) is centred at x 210 and spans rows 110..130
        assertEquals(ChartConstants.UPTREND_COLOR.getRGB(), objImage.getRGB(210, 120));
        // Row 100 is the value 122 - 100 / 10 = 112, above the high of 111, so it stays white.
        assertEquals(Color.white.getRGB(), objImage.getRGB(210, 100));
        // labels every 5 from 100 to 120: grid rows 220, 170, 120, 70, 20; 105 lies clear of the bars at x 5
        assertEquals(new Color(200, 200, 255).getRGB(), objImage.getRGB(5, 170));
        // Row 165 lies between grid lines.
        assertEquals(Color.white.getRGB(), objImage.getRGB(5, 165));
        // the label 105.00 is drawn beside its row on the axis
        boolean bLabel = false;
        // Any non-white pixel in a 40 × 12 box around row 170 counts as the label.
        for (int x = 6; x < 46; x++) {
            for (int y = 164; y < 176; y++) {
                bLabel |= objAxis.getRGB(x, y) != Color.white.getRGB();
            }
        }
        assertTrue(bLabel);

        // a repaint reuses the cached image; setCheckRepaint(1) rebuilds it
        final int[] objGrid = new int[2];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                objPlotter.setGridLinesColor(Color.red);
                objPlotter.m_objChartPlotArea.paintImmediately(0, 0, 400, 240);
                objGrid[0] = ((BufferedImage) objPlotter.getImage()).getRGB(5, 170);
                objPlotter.setCheckRepaint(1);
                objPlotter.m_objChartPlotArea.paintImmediately(0, 0, 400, 240);
                objGrid[1] = ((BufferedImage) objPlotter.getImage()).getRGB(5, 170);
            }
        });
        // The frame is disposed before the asserts, so a failure does not leave it open.
        objFrame.dispose();
        assertEquals(new Color(200, 200, 255).getRGB(), objGrid[0]);
        assertEquals(Color.red.getRGB(), objGrid[1]);
    }

    @Test
    public void axisLabelsFollowLogPercentAndInvertedScales() {
        Plotter objPlotter = createPricePane();
        CYAxis objAxis = objPlotter.m_objYAxis;

        // log10, 10..1000 over 200 rows: round prices at about even spacing, each on the row its price is drawn at
        setScale(objPlotter, 2, 10, 1000, 100, 100);
        // At 100 rows per decade, 10..1000 covers two decades over the 200 rows.
        Vector<float[]> objTicks = objAxis.getTicks(200);
        float[] objExpected = {1000, 500, 200, 100, 50, 10};
        assertEquals(objExpected.length, objTicks.size());
        for (int i = 0; i < objTicks.size(); i++) {
            assertEquals(objExpected[i], objTicks.elementAt(i)[1], 0.001f);
            // A tick's row must equal computeYCoordinate exactly, with a delta of 0.
            assertEquals(GeneralMethods.computeYCoordinate(100, objExpected[i], 10, 100, 2, 200), objTicks.elementAt(i)[0], 0f);
        }

        // % change from a base of 100, -10%..+10%: the base price sits on the 0% label mid-pane
        setScale(objPlotter, 1, -10, 10, 100, 10);
        // At 10 rows per percent, -10..+10 fill the 200 rows, so 0% falls at row 100.
        objTicks = objAxis.getTicks(200);
        boolean bZero = false;
        for (int i = 0; i < objTicks.size(); i++) {
            assertTrue(objAxis.getLabel(objTicks.elementAt(i)[1]).endsWith("%"));
            // The label value must be exactly 0 for the base-price check to run.
            if (objTicks.elementAt(i)[1] == 0) {
                bZero = true;
                assertEquals("0.00%", objAxis.getLabel(0));
                assertEquals(GeneralMethods.computeYCoordinate(10, 100, -10, 100, 1, 200), objTicks.elementAt(i)[0], 0f);
            }
        }
        assertTrue(bZero);

        // inverted, 90..110: the minimum is at the top and values grow downwards
        setScale(objPlotter, 3, 90, 110, 100, 10);
        objTicks = objAxis.getTicks(200);
        assertEquals(90, objTicks.firstElement()[1], 0f);
        assertEquals(0, objTicks.firstElement()[0], 0f);
        // Rows and values must both grow strictly down the list.
        for (int i = 1; i < objTicks.size(); i++) {
            assertTrue(objTicks.elementAt(i)[0] > objTicks.elementAt(i - 1)[0] && objTicks.elementAt(i)[1] > objTicks.elementAt(i - 1)[1]);
        }
    }

    /**
     * The volume pane through a new bar and a change of period. TGraph takes ticks and loads a
     * period on executors of its own while the event thread goes on painting; here the pane is
     * painted when TGraph moves its scroll bar to the monthly bars, after it has recomputed the
     * rows and before the panes take the new window (updateIndices).
     */
    @Test
    public void volumePaneIsPaintedThroughANewBarAndAPeriodChange() throws Exception {
        float[] nCloses = new float[40];
        for (int i = 0; i < nCloses.length; i++) {
            // The closes cycle through 100..106, so the bars are not monotonic.
            nCloses[i] = 100 + i % 7;
        }
        final TGraph objGraph = chart(DialogHelpersTest.bars(nCloses));
        final Plotter objVolume = objGraph.m_objNewPlotterVector.get(1);
        Calendar objNow = Calendar.getInstance();
        // Today at 12:00:00 in the yyyyMMddHHmmss form; the asserts expect it to start a 41st bar.
        final long nToday = objNow.get(Calendar.YEAR) * 10000000000L + (objNow.get(Calendar.MONTH) + 1) * 100000000L + objNow.get(Calendar.DAY_OF_MONTH) * 1000000L + 120000L;
        objGraph.update(objGraph.m_objBasicInstrumentConfiguration, new Tick(nToday, 104, 104, 104, 104, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        waitForLoad(objGraph);
        // An empty string means no exception was printed while painting.
        assertEquals("", paint(objVolume));
        assertEquals(41, objGraph.m_objData.size());
        assertEquals(41, objVolume.m_objIndicatorObject.getIndicatorVector().size());
        assertEquals(41, objVolume.m_nEndIndex);

        final String[] strConsole = new String[1];
        objGraph.m_objScrollBar.addAdjustmentListener(objEvent -> {
            // Only the first adjustment off the event thread counts: TGraph's own scroll-bar move,
            // between recomputing the rows and updateIndices.
            if (strConsole[0] == null && !SwingUtilities.isEventDispatchThread()) {
                try {
                    strConsole[0] = paint(objVolume);
                } catch (Exception ex) {
                    // An exception thrown by paint itself is recorded, so the assert below shows
                    // it.
                    strConsole[0] = ex.toString();
                }
            }
        });
        // Monthly, as the period menu sets it
        IndicatorsAddTest.onEdt(() -> objGraph.setChartData(new ChartTypes((short) 4, 1, false, "1Year", false, 0, 0)));
        waitForLoad(objGraph);
        // There are fewer monthly bars than the 41 daily ones.
        assertTrue(objGraph.m_objData.size() < 41);
        // This also fails if the listener never fired, because strConsole[0] stays null.
        assertEquals("", strConsole[0]);
        assertEquals("", paint(objVolume));
    }

    /**
     * Gap Up and Gap Down on one price pane: each draws the marks of every gap indicator of the
     * pane (ChartGenerator.circleChartGenretor), so the first paint after both are added needs
     * both computed.
     */
    @Test
    public void gapUpAndGapDownArePaintedTogether() throws Exception {
        // equal open, high, low and close: every rise is a gap up, every fall a gap down
        final TGraph objGraph = chart(DialogHelpersTest.bars(100, 104, 101, 106, 102, 108, 103, 110, 104, 112));
        final Plotter objPricePane = objGraph.m_objNewPlotterVector.firstElement();
        // Both gaps are created in one event-thread task, so no paint runs while only one of them
        // exists.
        IndicatorsAddTest.onEdt(() -> {
            objGraph.createIndicator("GapUp", objPricePane);
            objGraph.createIndicator("GapDown", objPricePane);
        });
        assertEquals("", paint(objPricePane));
        // Ten rows each, one per bar.
        assertEquals(10, ((GapUp) objPricePane.m_objIndicatorConfigListVector.get(0)).getIndicatorData().size());
        assertEquals(10, ((GapDown) objPricePane.m_objIndicatorConfigListVector.get(1)).getIndicatorData().size());
    }

    /** A chart of p_objBars as TickerPlantChartDemo.init builds it, once TGraph has loaded them */
    static TGraph chart(Vector<Tick> p_objBars) throws Exception {
        TGraph objGraph = DialogHelpersTest.priceChart(p_objBars);
        waitForLoad(objGraph);
        return objGraph;
    }

    /**
     * Until TGraph has run what it was given: the loads of setChartData and the ticks of update go
     * to two single-thread executors of its own; then the event thread.
     */
    static void waitForLoad(TGraph p_objGraph) throws Exception {
        for (String strExecutor : new String[] {"m_objDemoExecutor", "m_objExecutors"}) {
            // The fields are private, hence reflection. A renamed field makes getDeclaredField
            // throw.
            java.lang.reflect.Field objExecutor = TGraph.class.getDeclaredField(strExecutor);
            objExecutor.setAccessible(true);
            ((java.util.concurrent.ExecutorService) objExecutor.get(p_objGraph)).submit(() -> { }).get();
        }
        // Then the event thread, for any work the loads queued there.
        IndicatorsAddTest.onEdt(() -> { });
    }

    /** A full repaint of the pane's plot area on the event thread; returns the console's output if it shows an exception */
    static String paint(final Plotter p_objPane) throws Exception {
        ByteArrayOutputStream objConsole = new ByteArrayOutputStream();
        PrintStream objOut = System.out, objErr = System.err;
        // Both streams go to one buffer, so exceptions printed during the paint are caught here
        // rather than lost.
        System.setOut(new PrintStream(objConsole, true));
        System.setErr(new PrintStream(objConsole, true));
        try {
            IndicatorsAddTest.onEdt(() -> {
                // setCheckRepaint(1) makes the paint rebuild the cached image instead of reusing
                // it.
                p_objPane.setCheckRepaint(1);
                p_objPane.m_objChartPlotArea.paintImmediately(0, 0, p_objPane.m_objChartPlotArea.getWidth(), p_objPane.m_objChartPlotArea.getHeight());
            });
        } finally {
            // Restored in finally, so a failing paint does not leave the streams redirected for
            // later tests.
            System.setOut(objOut);
            System.setErr(objErr);
        }
        // Any output containing "Exception" counts as a failure.
        return objConsole.toString().contains("Exception") ? objConsole.toString() : "";
    }

    @Test
    public void dragOnTheAxisWidensTheRangeAndKeepsIt() {
        Plotter objPlotter = createPricePane();
        // The axis height of 200 rows is what the rescaled range must fill.
        objPlotter.m_objYAxis.setSize(50, 200);
        setScale(objPlotter, 0, 90, 110, 100, 10);
        // A drag of 20 widens 90..110 by 2 on each side, to 88..112.
        objPlotter.m_objYAxis.rescale(20);
        assertEquals(88, objPlotter.m_nGlobalMin, 0.001f);
        assertEquals(112, objPlotter.m_nGlobalMax, 0.001f);
        // the widened range fills the same 200 rows
        assertEquals(200f / 24f, objPlotter.m_nPy, 0.001f);
        assertTrue(objPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis);

        // log scale: the new range still maps onto 0..200
        setScale(objPlotter, 2, 10, 1000, 100, 100);
        // On the log scale the minimum moves from 10 to 10^1.5 ≈ 31.62.
        objPlotter.m_objYAxis.rescale(-50);
        // With the new m_nPy, the maximum must map to row 0 and the minimum to row 200.
        assertEquals(0, GeneralMethods.computeYCoordinate(objPlotter.m_nPy, objPlotter.m_nGlobalMax, objPlotter.m_nGlobalMin, 100, 2, 200));
        assertEquals(200, GeneralMethods.computeYCoordinate(objPlotter.m_nPy, objPlotter.m_nGlobalMin, objPlotter.m_nGlobalMin, 100, 2, 200));
        assertEquals(Math.pow(10, 1.5), objPlotter.m_nGlobalMin, 0.01);
    }
}
