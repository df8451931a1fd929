package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Parabolic SAR with the settings of a fresh chart, on the 40 daily bars of IndicatorsAddTest
 * (high close + 1, low close - 1, close 100 + i). Each row is {SAR}.
 */
public class ParabolicSARTest {

    /** Bars 1 and 2 make new highs, so the factor rises by the step to 0.06 before bar 3 */
    @Test
    public void factorRisesOnNewHighs() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                ParabolicSAR objSAR = new ParabolicSAR(g, 0);
                Vector objRows = objSAR.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 0, 0, 0);
                // bar 2 starts from the SAR of 99 (held at bar 0's low) toward the high of 103
                assertEquals(99f + 0.06f * (103f - 99f), ((float[]) objRows.elementAt(3))[0], 1e-4f);
            }
        });
    }
}
