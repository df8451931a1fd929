package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import GalneTec.TickerPlantChartDemo;

/**
 * Each of the indicators VolumeChart, Aroon, TrueStrengthIndex, VerticalHorizontalFilter,
 * MarketFacilitationIndex, VWMA and Rainbow is added to a chart the way the menus and templates add
 * it (TGraph's createStudies / createIndicator) and one value of its series is checked against a
 * hand-computed one. The chart is built as TickerPlantChartDemo.init builds it, on 40 daily bars:
 * close 100 + i for bars 0..38 and 136 for bar 39, high close + 1, low close - 1, volume
 * 1000 + 10 i. The values are read from the computed series, not from the painted pane.
 */
public class IndicatorsAddTest {

    static final int BARS = 40;
    static TGraph s_objGraph;

    static float close(int i) {
        // Bar 38 closes at 138 and bar 39 falls 2 to 136. The worked values below rest on that
        // fall.
        return i < BARS - 1 ? 100 + i : 136;
    }

    static Vector<Tick> makeTicks() {
        Vector<Tick> objTicks = new Vector<Tick>();
        // daily bars up to yesterday, inside the chart's default duration of one year
        Calendar objDay = Calendar.getInstance();
        // The first bar is 40 days back, so the last is yesterday.
        objDay.add(Calendar.DAY_OF_MONTH, -BARS);
        for (int i = 0; i < BARS; i++) {
            // The date is packed as yyyyMMdd followed by the time 000000. Adding 1000000L later
            // raises only the day digits.
            long nDate = objDay.get(Calendar.YEAR) * 10000000000L + (objDay.get(Calendar.MONTH) + 1) * 100000000L + objDay.get(Calendar.DAY_OF_MONTH) * 1000000L;
            float c = close(i);
            objTicks.add(new Tick(nDate, c, c - 0.5f, c + 1, c - 1, 1000 + 10 * i, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            objDay.add(Calendar.DAY_OF_MONTH, 1);
        }
        return objTicks;
    }

    /**
     * The chart of TickerPlantChartDemo.init on the ticks above, which the demo's fetcher answers
     * with and TGraph loads on its own executor.
     */
    static synchronized TGraph chart() throws Exception {
        // A single chart is kept for the whole JVM, so panes and overlays pile up across tests.
        // Callers compare counts before and after rather than absolute sizes.
        if (s_objGraph != null) {
            return s_objGraph;
        }
        final Vector<Tick> objTicks = makeTicks();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                TickerPlantChartDemo objDemo = new TickerPlantChartDemo() {
                    @Override
                    public Vector<Tick> getQuotes(String strSymbol, boolean isIntraday, int nInterval, long nStartDate, long nEndDate, boolean isRBS) {
                        // A new Vector is returned on each call, so what the chart does to the
                        // list never reaches objTicks.
                        return new Vector<Tick>(objTicks);
                    }
                };
                s_objGraph = new TGraph();
                InstrumentConfiguration objConfiguration = new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
                s_objGraph.setSize(760, 380);
                s_objGraph.initChart(objDemo, objDemo, objDemo, "", objConfiguration, (short) 10001, null, null);
                JFrame objFrame = new JFrame();
                objFrame.getContentPane().add(s_objGraph);
                objFrame.pack();
                objFrame.setSize(760, 380);
                objFrame.setVisible(true);
            }
        });
        // until the load has ended and the price pane shows the bars
        for (int i = 0; i < 200 && (s_objGraph.m_bIsDataLoaded || s_objGraph.m_objNewPlotterVector.firstElement().m_nEndIndex != BARS); i++) {
            Thread.sleep(100);
        }
        return s_objGraph;
    }

    @BeforeClass
    public static void buildChart() throws Exception {
        chart();
    }

    /** createStudies on the EDT; returns the main indicator of the pane it added */
    static Indicator addStudy(final String strName) throws Exception {
        final TGraph g = chart();
        final int nPanes = g.m_objNewPlotterVector.size();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.createStudies(strName);
            }
        });
        // Each study gets a pane of its own.
        assertEquals("a pane for " + strName, nPanes + 1, g.m_objNewPlotterVector.size());
        return g.m_objNewPlotterVector.lastElement().m_objIndicatorObject;
    }

    /**
     * createIndicator over the price pane as the Studies menu does; the pane computes the overlay
     * from its rows (setIndicatorMaxMin) as its next painting would.
     */
    static Indicator addOverlay(final String strClassName) throws Exception {
        final TGraph g = chart();
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        final int nOverlays = objPricePane.m_objIndicatorConfigListVector.size();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.createIndicator(strClassName, objPricePane);
                // The overlay is computed here, without waiting for a paint.
                objPricePane.setIndicatorMaxMin(objPricePane.m_objIndicatorConfigListVector.lastElement());
            }
        });
        assertEquals("an overlay " + strClassName, nOverlays + 1, objPricePane.m_objIndicatorConfigListVector.size());
        return objPricePane.m_objIndicatorConfigListVector.lastElement();
    }

    /** A value of the indicator's series, read on the event thread, where the panes recompute their overlays as they paint */
    static float valueAt(final Indicator objIndicator, final int nBar, final int nColumn) throws Exception {
        final float[] nValue = new float[1];
        onEdt(new Runnable() {
            public void run() {
                nValue[0] = row(objIndicator, nBar)[nColumn];
            }
        });
        return nValue[0];
    }

    /** Runs on the event thread and rethrows what failed there */
    static void onEdt(final Runnable objRunnable) throws Exception {
        // This array carries what was thrown on the event thread back to the caller.
        final Throwable[] objFailure = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    objRunnable.run();
                } catch (Throwable objThrowable) {
                    objFailure[0] = objThrowable;
                }
            }
        });
        // Errors, including failed assertions, are rethrown unchanged so JUnit reports them as
        // failures. Anything else is wrapped in a checked Exception.
        if (objFailure[0] instanceof Error) {
            throw (Error) objFailure[0];
        }
        if (objFailure[0] != null) {
            throw new Exception(objFailure[0]);
        }
    }

    @Test
    public void volumeChartRowsAreVolumeAndPrice() throws Exception {
        Indicator objVolume = addStudy("VolumeChart");
        assertTrue(objVolume instanceof VolumeChart);
        // The volume of bar 39 is 1000 + 10 * 39 = 1390.
        assertEquals(1390f, valueAt(objVolume, 39, 0), 0f);
        assertEquals(136f, valueAt(objVolume, 39, 1), 0f);
    }

    @Test
    public void aroonUpAndDown() throws Exception {
        Indicator objAroon = addStudy("Aroon");
        assertTrue(objAroon instanceof Aroon);
        // period 14, bars 25..39: the highest high 139 is 1 bar back, the lowest low 124 is 14 back
        assertEquals(100f * 13 / 14, valueAt(objAroon, 39, 0), 1e-4f);
        assertEquals(0f, valueAt(objAroon, 39, 1), 1e-4f);
        // Bars before the period is complete hold 1e-11, not 0.
        assertEquals(1e-11f, valueAt(objAroon, 13, 0), 0f);
    }

    @Test
    public void trueStrengthIndexAfterAFall() throws Exception {
        Indicator objTSI = addStudy("TrueStrengthIndex");
        assertTrue(objTSI instanceof TrueStrengthIndex);
        // periods 25 and 13: every average of the momentum 1 is 1 up to bar 38; the move -2 of bar
        // 39 gives 10/13 and 88/91 for the momentum, 14/13 and 92/91 for its absolute value
        assertEquals(100f * 88 / 92, valueAt(objTSI, 39, 0), 1e-3f);
        assertEquals(100f, valueAt(objTSI, 37, 0), 1e-3f);
        // The 25-bar average first covers the momentum of bars 1..25. The 13-bar average of that
        // starts at bar 25 + 12 = 37, so bar 36 is still empty.
        assertEquals(1e-11f, valueAt(objTSI, 36, 0), 0f);
    }

    @Test
    public void verticalHorizontalFilter() throws Exception {
        Indicator objVHF = addStudy("VerticalHorizontalFilter");
        assertTrue(objVHF instanceof VerticalHorizontalFilter);
        // period 28, closes of bars 12..39: range 138 - 112 = 26 over the moves 27 * 1 + 2
        assertEquals(26f / 29, valueAt(objVHF, 39, 0), 1e-5f);
    }

    @Test
    public void marketFacilitationIndex() throws Exception {
        Indicator objMFI = addStudy("MarketFacilitationIndex");
        assertTrue(objMFI instanceof MarketFacilitationIndex);
        // (137 - 135) / 1390
        assertEquals(2f / 1390, valueAt(objMFI, 39, 0), 1e-9f);
    }

    @Test
    public void volumeWeightedMovingAverage() throws Exception {
        Indicator objVWMA = addOverlay("VWMA");
        assertTrue(objVWMA instanceof VWMA);
        // period 20, bars 20..39: sum of close * volume 3,360,700 - 3 * 1390 over the volume 25,900
        assertEquals(3356530f / 25900, valueAt(objVWMA, 39, 0), 1e-3f);
    }

    @Test
    public void rainbowNineIsTheTenthAverage() throws Exception {
        Indicator objRainbow = addOverlay("Rainbow");
        assertTrue(objRainbow instanceof Rainbow);
        // ten nested 2-bar averages weigh the closes 29..39 binomially: 134 for the straight
        // line, less 3 / 1024 for the close 136 instead of 139
        assertEquals(134f - 3f / 1024, valueAt(objRainbow, 39, 9), 1e-3f);
        // RainbowThree, the fourth average, weighs bars 35..39 by 1 4 6 4 1 / 16
        assertEquals((float) (1 * 135 + 4 * 136 + 6 * 137 + 4 * 138 + 1 * 136) / 16, valueAt(objRainbow, 39, 3), 1e-3f);
    }

    static float[] row(Indicator objIndicator, int nBar) {
        // Rows are stored by bar number.
        return (float[]) objIndicator.getIndicatorVector().elementAt(nBar);
    }

    /** the rows of the price pane, {close, open, high, low, volume, wap} per tick */
    static Vector<float[]> priceRows(Vector<Tick> objTicks) {
        Vector<float[]> objRows = new Vector<float[]>();
        for (int i = 0; i < objTicks.size(); i++) {
            Tick t = objTicks.elementAt(i);
            // The column order must match what the pane's overlays read: close first, then open,
            // high, low, volume, wap.
            objRows.add(new float[]{t.m_nLTP, t.m_nOpen, t.m_nHigh, t.m_nLow, t.m_nVolume, t.m_nWAP});
        }
        return objRows;
    }

    /**
     * The live path (TGraph.updateIndicatorTickByTick): the last bar ticking again replaces its
     * value, a new bar appends one, and both agree with a computation over all bars.
     */
    @Test
    public void liveTicksMatchAFullComputation() throws Exception {
        final TGraph g = chart();
        final TrueStrengthIndex objTSI = (TrueStrengthIndex) addStudy("TrueStrengthIndex");
        final Rainbow objRainbow = (Rainbow) addOverlay("Rainbow");
        final Vector<Tick> objTicks = makeTicks();
        // on the event thread, where the pane would otherwise recompute the overlay from its own 40 bars
        onEdt(new Runnable() {
            public void run() {
                // Fed the same 40 ticks, the live path only replaces the value of bar 39.
                objTSI.computeLastTick(objTicks);
                objRainbow.computeLastTick(objTicks, priceRows(objTicks));
                assertEquals(BARS, objTSI.getIndicatorVector().size());
                assertEquals(100f * 88 / 92, row(objTSI, 39)[0], 1e-3f);
                assertEquals(134f - 3f / 1024, row(objRainbow, 39)[9], 1e-3f);

                // Bar 40 is dated the next day number, closes at 131 with high 132 and low 130,
                // and has volume 1400.
                objTicks.add(new Tick(objTicks.lastElement().m_nDateTime + 1000000L, 131, 130.5f, 132, 130, 1400, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                objTSI.computeLastTick(objTicks);
                objRainbow.computeLastTick(objTicks, priceRows(objTicks));
                TrueStrengthIndex objFullTSI = new TrueStrengthIndex(g);
                // A fresh instance computed over all 41 bars with the period 25 is the reference.
                objFullTSI.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 25, 0, 0);
                Rainbow objFullRainbow = new Rainbow(g);
                // The period 2 is the 2-bar average that each Rainbow line nests.
                objFullRainbow.computeCoordinates(null, priceRows(objTicks), 0, 0, 0, objTicks.size(), 2, 0, 0, 0, objTicks);
                assertEquals(BARS + 1, objTSI.getIndicatorVector().size());
                assertEquals(row(objFullTSI, BARS)[0], row(objTSI, BARS)[0], 1e-3f);
                for (int j = 0; j < 10; j++) {
                    assertEquals("line " + j, row(objFullRainbow, BARS)[j], row(objRainbow, BARS)[j], 1e-3f);
                }
            }
        });
    }
    @Test
    public void atpLegendShowsTheHoveredBar() throws Exception {
        final TGraph g = chart();
        final ATPIndicator objATP = (ATPIndicator) addStudy("ATPIndicator");
        onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < BARS; i++) {
                    // Bar i gets the ATP value 200 + i, so bar 13 reads 213.
                    g.m_objData.elementAt(i).m_nATPValue = 200 + i;
                }
                // bar 3 of a window that starts at bar 10 is bar 13
                String strValue = objATP.valueAt(3, 10, 30);
                assertTrue(strValue, strValue.endsWith(":213.0"));
            }
        });
    }

    @Test
    public void atrTrailingStopHighLowTakesALiveTickAfterAReset() throws Exception {
        final TGraph g = chart();
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        final ATRTrailingStop objATR = (ATRTrailingStop) addOverlay("ATRTrailingStop");
        onEdt(new Runnable() {
            public void run() {
                objATR.setCheckFlag(true, 2);
                // as after a symbol change: nothing computed yet when the next tick comes
                objATR.clearAllVector();
                // These are the chart's ticks and the price pane's rows, as the live path passes
                // them.
                objATR.computeLastTick(g.m_objData, objPricePane.m_objDataVector);
                assertTrue(objATR.getIndicatorVector().size() > 0);
                // The pane's configuration frame is hidden before the next tests reuse the shared
                // chart.
                objPricePane.m_objGeneralizeConfigFrame.setVisible(false);
            }
        });
    }

    /**
     * ChandeVidya with a CMO period of 14 beside its period of 9: a new bar taken live
     * (computeLastTick) gets the value of a computation over all bars, which uses the 14-bar CMO.
     */
    @Test
    public void chandeVidyaLiveTickUsesTheCMOPeriod() throws Exception {
        final ChandeVidya objVidya = (ChandeVidya) addStudy("ChandeVidya");
        final Vector<Tick> objTicks = makeTicks();
        onEdt(new Runnable() {
            public void run() {
                objVidya.setPeriod(new float[]{9, 14}, 1);
                // This is a new bar 40, the same as in the live TSI test.
                objTicks.add(new Tick(objTicks.lastElement().m_nDateTime + 1000000L, 131, 130.5f, 132, 130, 1400, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                objVidya.computeLastTick(objTicks);
                float nLive = row(objVidya, BARS)[0];
                // The vectors are emptied so that the full computation alone produces row 40.
                objVidya.clearAllVector();
                // 9 is the main period. The 14 set above is the CMO period the full computation
                // uses.
                objVidya.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 9, 0, 0);
                assertEquals(row(objVidya, BARS)[0], nLive, 1e-3f);
            }
        });
    }
    /**
     * Gap Down over the price pane's rows {close, open, high, low, ...}: each bar's high is above
     * the previous low, so no bar is a gap down (getValue gives 1e-11 for no gap).
     */
    @Test
    public void gapDownOverlayFindsNoGapInOverlappingBars() throws Exception {
        final GapDown objGapDown = (GapDown) addOverlay("GapDown");
        onEdt(new Runnable() {
            public void run() {
                // The loop starts at bar 1 because bar 0 has no previous bar to gap from.
                for (int i = 1; i < BARS; i++) {
                    assertEquals("bar " + i, 1e-11f, objGapDown.getValue(i, 0), 0f);
                }
            }
        });
    }

    /** A tick on a chart of one bar: Gap Down recomputes that bar, as a study and as an overlay */
    @Test
    public void gapDownTakesATickOnASingleBar() throws Exception {
        final GapDown objStudy = (GapDown) addStudy("GapDown");
        final GapDown objOverlay = (GapDown) addOverlay("GapDown");
        final Vector<Tick> objTicks = new Vector<Tick>(makeTicks().subList(0, 1));
        onEdt(new Runnable() {
            public void run() {
                // One bar is computed first, so the tick that follows replaces bar 0 instead of
                // appending.
                objStudy.computeCoordinates(objTicks, 0, 0, 0, 1, objStudy.getPeriod(), 0, 0);
                objStudy.computeLastTick(objTicks);
                objOverlay.computeCoordinates(null, priceRows(objTicks), 0, 0, 0, 1, objOverlay.getPeriod(), 0, 0, objOverlay.getType(), objTicks);
                objOverlay.computeLastTick(objTicks, priceRows(objTicks));
                assertEquals(1e-11f, objStudy.getValue(0, 0), 0f);
                assertEquals(1e-11f, objOverlay.getValue(0, 0), 0f);
            }
        });
    }
}
