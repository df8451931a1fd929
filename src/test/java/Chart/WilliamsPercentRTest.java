package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Williams %R on the 40 daily bars of IndicatorsAddTest (high close + 1, low close - 1), where the
 * bar one period after the first carries no low (0), which the indicator passes over.
 */
public class WilliamsPercentRTest {

    /**
     * The first bar, which held the window's low, leaves the window as the bar without a low comes
     * in: the low is the next bar's, 100, over a full computation and on the live path.
     */
    @Test
    public void aBarWithoutALowAsTheLowLeavesTheWindow() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                WilliamsPercentR objFull = new WilliamsPercentR(g);
                int nPeriod = objFull.getPeriod();
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                // The bar one period after the first gets low 0.
                objTicks.elementAt(nPeriod).m_nLow = 0;
                // high 101 + period, close 100 + period, low 100
                float nExpected = -100f / (nPeriod + 1);
                Vector objValues = objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                assertEquals(nExpected, ((float[]) objValues.elementAt(nPeriod))[0], 1e-4f);

                WilliamsPercentR objLive = new WilliamsPercentR(g);
                // The live path sees the first period bars and then the bar without a low.
                Vector<Tick> objLiveTicks = new Vector<Tick>(objTicks.subList(0, nPeriod));
                objLive.computeCoordinates(objLiveTicks, 0, 0, 0, objLiveTicks.size(), nPeriod, 0, 0);
                objLiveTicks.add(objTicks.elementAt(nPeriod));
                objLive.computeLastTick(objLiveTicks);
                assertEquals(nExpected, AveragingLiveTicksTest.last(objLive, 0), 1e-4f);
            }
        });
    }
}
