package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * TRIX over the price pane on the live path (TGraph.updateIndicatorTickByTick calls
 * computeLastTick with the pane's rows). The chart and its 40 daily bars are IndicatorsAddTest's.
 */
public class TRIXTest {

    /**
     * Each call builds a new TRIX with period 5, signal period 9 and Wilder type 3. The live and
     * full results then share no state.
     */
    static TRIX trix(TGraph g) {
        TRIX objTRIX = new TRIX(g, 0);
        objTRIX.m_nTRIXPeriod = 5;
        objTRIX.m_nTRIXSignalPeriod = 9;
        objTRIX.m_nMovingAverageType = 3;
        return objTRIX;
    }

    /** Wilder signal line (type 3): after a full computation the last bar ticks again. */
    @Test
    public void wilderSignalTakesATickOnTheLastBar() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                TRIX objTRIX = trix(g);
                objTRIX.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), 5, 0, 0, 0, null);
                // Changes the close of the last bar only. No bar is added.
                objTicks.lastElement().m_nLTP = 140;
                // The live path must rework the last bar in place.
                objTRIX.computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                // The reference is a full computation over the same changed ticks.
                TRIX objFull = trix(g);
                objFull.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), 5, 0, 0, 0, null);
                // The tick replaces the last value rather than adding one, so the size stays at
                // the bar count.
                assertEquals(objTicks.size(), objTRIX.getIndicatorVector().size());
                assertEquals(((float[]) objFull.getNewPlotterIndicatorVector().lastElement())[0], ((float[]) objTRIX.getNewPlotterIndicatorVector().lastElement())[0], 1e-4f);
                assertEquals(((float[]) objFull.getIndicatorVector().lastElement())[0], ((float[]) objTRIX.getIndicatorVector().lastElement())[0], 1e-4f);
            }
        });
    }
}
