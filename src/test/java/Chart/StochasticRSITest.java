package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Stochastic RSI (RSI period 14, min/max period 3) on the 40 daily bars of IndicatorsAddTest,
 * whose closes rise by 1 a bar up to bar 38. Each row is {stochastic RSI, RSI}.
 */
public class StochasticRSITest {

    /** Bars with gains only have an RSI of 100, as a study on the ticks and as an overlay on a series with leading placeholders */
    @Test
    public void risingBarsHaveAnRsiOf100() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                StochasticRSI objStudy = new StochasticRSI(g, 0);
                // A min/max window of 3 is set directly on the field; every construction in these
                // tests repeats it.
                objStudy.m_nMinMaxPeriod = 3;
                Vector objRows = objStudy.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 14, 0, 0);
                assertEquals(objTicks.size(), objRows.size());
                // Column 1 is the RSI; bar 14 is the first bar with 14 changes, all of them gains.
                assertEquals(100f, ((float[]) objRows.elementAt(14))[1], 1e-3f);
                assertEquals(100f, ((float[]) objRows.elementAt(38))[1], 1e-3f);

                // the same closes after 5 rows that hold no value yet
                Vector<float[]> objSource = new Vector<float[]>();
                for (int i = 0; i < 5; i++) {
                    // These 1E-11F rows are no-value placeholders that the overlay must skip,
                    // shifting every result by 5 rows.
                    objSource.add(new float[] {1E-11F});
                }
                for (int i = 0; i < objTicks.size(); i++) {
                    objSource.add(new float[] {objTicks.elementAt(i).m_nLTP});
                }
                StochasticRSI objOverlay = new StochasticRSI(g, 0);
                objOverlay.m_nMinMaxPeriod = 3;
                objOverlay.computeCoordinates(null, objSource, 0, 0, 0, objSource.size(), 14, 0, 0, 0, null);
                Vector objOverlayRows = objOverlay.getIndicatorVector();
                assertEquals(objSource.size(), objOverlayRows.size());
                // Row 5 + 13 still holds the marker, so it is compared exactly.
                assertEquals(1E-11F, ((float[]) objOverlayRows.elementAt(5 + 13))[1], 0f);
                assertEquals(100f, ((float[]) objOverlayRows.elementAt(5 + 14))[1], 1e-3f);
                // Shifted by 5 rows, the overlay's falling bar matches the study's row 39.
                assertEquals(((float[]) objRows.elementAt(39))[1], ((float[]) objOverlayRows.elementAt(5 + 39))[1], 1e-3f);
            }
        });
    }

    /** 16 bars give an RSI from bar 14 on, too few for a first min/max window of 3: no rows */
    @Test
    public void tooFewBarsForTheMinMaxWindowGiveNoRows() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = new Vector<Tick>(IndicatorsAddTest.makeTicks().subList(0, 16));
                StochasticRSI objStudy = new StochasticRSI(g, 0);
                objStudy.m_nMinMaxPeriod = 3;
                // An RSI on bars 14 and 15 gives only two values, too few for a window of 3, so
                // the result has no rows at all and not placeholder rows.
                assertEquals(0, objStudy.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 14, 0, 0).size());
            }
        });
    }
}
