package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * ADX on the live path (TGraph.updateIndicatorTickByTick calls computeLastTick with the ticks), on
 * the 40 daily bars of IndicatorsAddTest.
 */
public class ADXTest {

    /** One bar short of two periods clears the series; the next bar builds it from the ticks. */
    @Test
    public void barReachingTwoPeriodsAfterAClearBuildsTheSeries() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                ADX objADX = new ADX(g, 1);
                int nPeriod = objADX.getPeriod();
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, 2 * nPeriod - 1));
                objADX.computeLastTick(objTicks);
                objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 100 + objTicks.size()));
                objADX.computeLastTick(objTicks);
                ADX objFull = new ADX(g, 1);
                objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                assertEquals(objTicks.size(), objADX.getIndicatorVector().size());
                assertEquals(AveragingLiveTicksTest.last(objFull, 0), AveragingLiveTicksTest.last(objADX, 0), 1e-4f);
            }
        });
    }
}
