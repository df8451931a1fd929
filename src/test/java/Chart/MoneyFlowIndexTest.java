package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Money Flow Index (period 14) on the 40 daily bars of IndicatorsAddTest, whose typical prices rise
 * bar by bar up to bar 38. Each row is {MFI}.
 */
public class MoneyFlowIndexTest {

    /** Bars with positive money flow only have an index of 100, in the full computation and live */
    @Test
    public void risingBarsHaveAnIndexOf100() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                // Bars 0..37 only: each typical price is above the one before, so every money flow
                // is positive.
                Vector<Tick> objRising = new Vector<Tick>(objTicks.subList(0, 38));
                MoneyFlowIndex objIndex = new MoneyFlowIndex(g);
                // Rows 14 and 37 are the first and last rows checked, with period 14.
                Vector objRows = objIndex.computeCoordinates(objRising, 0, 0, 0, 0, 14, 0, 0);
                assertEquals(100f, ((float[]) objRows.elementAt(14))[0], 1e-3f);
                assertEquals(100f, ((float[]) objRows.elementAt(37))[0], 1e-3f);
                // Bar 38 still rises, so adding it live through computeLastTick must give 100 as
                // well.
                objRising.add(objTicks.elementAt(38));
                objIndex.computeLastTick(objRising);
                assertEquals(100f, ((float[]) objIndex.getIndicatorVector().lastElement())[0], 1e-3f);
            }
        });
    }
}
