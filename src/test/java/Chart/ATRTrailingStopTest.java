package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * ATRTrailingStop over the price pane on the live path (TGraph.updateIndicatorTickByTick calls
 * computeLastTick with the ticks and the pane's rows), on the daily bars of IndicatorsAddTest.
 */
public class ATRTrailingStopTest {

    /** Computed on the period's bars and one more; that last bar ticks, then a new bar arrives. */
    @Test
    public void lastBarTicksOnAChartOfThePeriodAndOneBar() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                ATRTrailingStop objStop = new ATRTrailingStop(g, 0);
                int nPeriod = objStop.getPeriod();
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, nPeriod + 1));
                // nPeriod + 1 bars is the smallest chart with a value past the period, the edge
                // the live path must handle.
                objStop.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), nPeriod, 0, 0, 0, objTicks);
                // The high is raised with the close, so the ticking bar's high stays above its
                // close.
                objTicks.lastElement().m_nLTP = 140;
                objTicks.lastElement().m_nHigh = 141;
                objStop.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 116));
                objStop.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                ATRTrailingStop objFull = new ATRTrailingStop(g, 0);
                // The reference is computed once over every bar the live object saw, ticks
                // included.
                objFull.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), nPeriod, 0, 0, 0, objTicks);
                // One row per bar: the tick replaced its bar's value and the new bar appended one.
                assertEquals(objTicks.size(), objStop.getIndicatorVector().size());
                assertEquals(AveragingLiveTicksTest.last(objFull, 0), AveragingLiveTicksTest.last(objStop, 0), 1e-3f);
            }
        });
    }
}
