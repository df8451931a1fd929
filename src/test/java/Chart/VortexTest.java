package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Vortex on the live path (TGraph.updateIndicatorTickByTick), on the 40 daily bars of
 * IndicatorsAddTest: the values after live bars agree with a computation over all bars.
 */
public class VortexTest {

    /** Computed on exactly the period's bars, then two new bars arrive. */
    @Test
    public void twoNewBarsAfterAComputationOnThePeriodsBars() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vortex objVortex = new Vortex(g, 1);
                int nPeriod = objVortex.getPeriod();
                // Exactly the period's bars, the least a value needs.
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, nPeriod));
                objVortex.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                for (int i = 0; i < 2; i++) {
                    // The new bars close at 120 and then 123.
                    objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 120 + 3 * i));
                    // Each new bar gets a full computation and then a live tick on the same ticks.
                    // The tick must not add a second value for the bar.
                    objVortex.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                    objVortex.computeLastTick(objTicks);
                }
                Vortex objFull = new Vortex(g, 1);
                objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                assertEquals(objTicks.size(), objVortex.getIndicatorVector().size());
                for (int j = 0; j < 2; j++) {
                    // Both lines must match the full computation.
                    assertEquals("line " + j, AveragingLiveTicksTest.last(objFull, j), AveragingLiveTicksTest.last(objVortex, j), 1e-4f);
                }
            }
        });
    }
}
