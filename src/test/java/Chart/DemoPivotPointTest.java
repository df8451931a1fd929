package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

import GalneTec.TickerPlantChartDemo;
import hosts.AppletHost;

/**
 * The weekly pivot point on TickerPlantChartDemo's chart, built as its init builds it, on the
 * demo's own random bars: the demo answers the pivot's quotes with daily bars, the chart groups
 * them by week and computes each week's pivot from the week before.
 */
public class DemoPivotPointTest {

    /** The demo's chart as its init builds it, once its bars are loaded. */
    static TGraph demoChart(final TickerPlantChartDemo objDemo) throws Exception {
        final TGraph g = new TGraph();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.setSize(760, 380);
                // The demo serves as all three data sources of a type 10001 chart, as its init
                // passes them.
                g.initChart(objDemo, objDemo, objDemo, "", new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0), (short) 10001, null, null);
                JFrame objFrame = new JFrame();
                objFrame.getContentPane().add(g);
                objFrame.setSize(760, 380);
                objFrame.setVisible(true);
            }
        });
        // Waits until the bars are in the vector, loading has ended, and more than 200 bars have
        // arrived.
        AppletHost.waitFor("the demo's bars", () -> g.m_bIsDataLoadedInVector && !g.m_bIsDataLoaded && g.getData().size() > 200);
        return g;
    }

    @Test
    public void weeklyPivotPointOfTheDemosDailyBars() throws Exception {
        final TickerPlantChartDemo objDemo = new TickerPlantChartDemo();
        final TGraph g = demoChart(objDemo);
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        // the pushed ticks move the demo's clock on, here by three days at once
        objDemo.createRandomTick(3 * 24 * 3600 * 1000L);
        // The clock after the three-day jump, for the check at the end.
        final Tick objBefore = objDemo.createRandomTick(0);
        // as the Indicators menu adds it; the pane computes it as its next painting would
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                g.createIndicator("WeeklyPivotPoint", objPricePane);
                // setIndicatorMaxMin makes the pane compute the pivot now instead of waiting for a
                // repaint.
                objPricePane.setIndicatorMaxMin(objPricePane.m_objIndicatorConfigListVector.lastElement());
            }
        });
        WeeklyPivotPoint objPivot = (WeeklyPivotPoint) objPricePane.m_objIndicatorConfigListVector.lastElement();
        Vector<Tick> objWeeks = objPivot.m_objYearlyPivotPointData;
        // At least a year of weeks must come from the demo's daily bars.
        assertTrue("only " + objWeeks.size() + " weeks", objWeeks.size() >= 52);
        // One pivot row per week.
        assertEquals(objWeeks.size(), objPivot.m_objPivotPointVector.size());
        // (H+L+C)/3 of the week before, R1 = 2P - L, S1 = 2P - H
        Tick objWeek = objWeeks.elementAt(objWeeks.size() - 2);
        float[] nRow = (float[]) objPivot.m_objPivotPointVector.lastElement();
        float nP = (objWeek.m_nHigh + objWeek.m_nLow + objWeek.m_nLTP) / 3;
        assertEquals(nP, nRow[0], 1e-3f);
        assertEquals(2 * nP - objWeek.m_nLow, nRow[1], 1e-3f);
        assertEquals(2 * nP - objWeek.m_nHigh, nRow[3], 1e-3f);
        // the demo's next tick goes on from that clock, not from the end of the pivot's bars
        assertEquals(objBefore.m_nDateTime, objDemo.createRandomTick(0).m_nDateTime);
    }

    /** The monthly pivot's vertical range takes in the S2 and R2 levels it computes. */
    @Test
    public void monthlyPivotPointRangeHoldsItsLevels() throws Exception {
        final TickerPlantChartDemo objDemo = new TickerPlantChartDemo();
        final TGraph g = demoChart(objDemo);
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                g.createIndicator("MonthlyPivotPoint", objPricePane);
                objPricePane.setIndicatorMaxMin(objPricePane.m_objIndicatorConfigListVector.lastElement());
            }
        });
        final MonthlyPivotPoint objPivot = (MonthlyPivotPoint) objPricePane.m_objIndicatorConfigListVector.lastElement();
        // The monthly levels are waited for until at least three rows exist.
        AppletHost.waitFor("the pivot's levels", () -> objPivot.m_objPivotPointVector.size() > 2);
        float nMinS2 = Float.MAX_VALUE, nMaxR2 = -Float.MAX_VALUE;
        // Row 0 is left out, as the first month has no month before it to take levels from.
        for (int i = 1; i < objPivot.m_objPivotPointVector.size(); i++) {
            float[] nRow = (float[]) objPivot.m_objPivotPointVector.elementAt(i);
            nMinS2 = Math.min(nMinS2, nRow[4]);
            nMaxR2 = Math.max(nMaxR2, nRow[2]);
        }
        // The range must stay above zero while still taking in every S2 and R2.
        assertTrue(objPivot.getIndicatorMin() > 0);
        assertTrue(objPivot.getIndicatorMin() <= nMinS2);
        assertTrue(objPivot.getIndicatorMax() >= nMaxR2);
    }
}
