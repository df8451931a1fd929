package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * ChandeVidya over the price pane on the live path (TGraph.updateIndicatorTickByTick calls
 * computeLastTick with the ticks and the pane's rows), on the daily bars of IndicatorsAddTest.
 */
public class ChandeVidyaTest {

    /** Computed on the period's bars and one more; that last bar ticks, then a new bar arrives. */
    @Test
    public void lastBarTicksOnAChartOfThePeriodAndOneBar() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                ChandeVidya objVidya = new ChandeVidya(g, 0);
                int nPeriod = objVidya.getPeriod();
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, nPeriod + 1));
                // No ticks are passed here. The rows carry the prices the full computation reads.
                objVidya.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), nPeriod, 0, 0, 0, null);
                // The high moves with the close, so the ticking bar's high stays above its close.
                objTicks.lastElement().m_nLTP = 120;
                objTicks.lastElement().m_nHigh = 121;
                objVidya.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 118));
                // A new bar with close 118 must append, not replace the bar that ticked.
                objVidya.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                ChandeVidya objFull = new ChandeVidya(g, 0);
                objFull.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), nPeriod, 0, 0, 0, null);
                // One row per bar, ticks included.
                assertEquals(objTicks.size(), objVidya.getIndicatorVector().size());
                assertEquals(AveragingLiveTicksTest.last(objFull, 0), AveragingLiveTicksTest.last(objVidya, 0), 1e-3f);
            }
        });
    }
}
