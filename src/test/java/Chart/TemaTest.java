package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * TEMA on the live path (TGraph.updateIndicatorTickByTick calls computeLastTick with the ticks).
 * The chart is IndicatorsAddTest's.
 */
public class TemaTest {

    /** The first tick while the series is still empty builds the whole series from the ticks. */
    @Test
    public void firstLiveTickOnAnEmptySeriesBuildsIt() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                Tema objTema = new Tema(g, 0);
                // Pads the ticks to three periods plus five, enough for the triple smoothing. The
                // closes cycle down from 140 by size mod 7, so the series is not flat.
                while (objTicks.size() < 3 * objTema.getPeriod() + 5) {
                    objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 140 - objTicks.size() % 7));
                }
                // No computeCoordinates runs first, so the series is empty when this tick comes
                // in.
                objTema.computeLastTick(objTicks);
                Tema objFull = new Tema(g, 0);
                objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objFull.getPeriod(), 0, 0);
                assertEquals(objTicks.size(), objTema.getIndicatorVector().size());
                assertEquals(AveragingLiveTicksTest.last(objFull, 0), AveragingLiveTicksTest.last(objTema, 0), 1e-3f);
            }
        });
    }
}
