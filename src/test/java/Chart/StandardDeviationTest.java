package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** Standard deviation on the first bars of IndicatorsAddTest, whose closes rise by 1 a bar */
public class StandardDeviationTest {

    /**
     * A chart of as many bars as the period whose last bar ticks again, taken as
     * TGraph.updateIndicatorTickByTick takes it: computeCoordinates, then computeLastTick.
     */
    @Test
    public void lastBarTicksOnAsManyBarsAsThePeriod() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                StandardDeviation objDeviation = new StandardDeviation(g);
                int nPeriod = objDeviation.getPeriod();
                // Exactly one period of bars, so the one full window covers every bar.
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, nPeriod));
                objDeviation.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                // The last bar ticks to 100, the same close as the first bar.
                objTicks.lastElement().m_nLTP = 100;
                // computeCoordinates and then computeLastTick, in that order, as
                // TGraph.updateIndicatorTickByTick calls them.
                objDeviation.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), nPeriod, 0, 0);
                objDeviation.computeLastTick(objTicks);
                // the closes 100 .. 100 + period - 2 and 100: their mean and deviation
                double nSum = 0, nSquares = 0;
                for (Tick objTick : objTicks) {
                    nSum += objTick.m_nLTP;
                }
                for (Tick objTick : objTicks) {
                    // This is the population deviation, dividing by nPeriod and not nPeriod - 1.
                    nSquares += Math.pow(objTick.m_nLTP - nSum / nPeriod, 2);
                }
                Vector objRows = objDeviation.getIndicatorVector();
                // computeLastTick must replace the last row, not add one: one row per bar.
                assertEquals(nPeriod, objRows.size());
                assertEquals((float) Math.sqrt(nSquares / nPeriod), ((float[]) objRows.lastElement())[0], 1e-3f);
            }
        });
    }
}
