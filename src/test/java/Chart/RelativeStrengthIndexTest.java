package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * RSI (period 14) on the 40 daily bars of IndicatorsAddTest, whose closes rise by 1 a bar up to
 * bar 38 and fall by 2 at bar 39. Each row is {RSI}.
 */
public class RelativeStrengthIndexTest {

    /**
     * Bars with gains only have an RSI of 100: as a study on the ticks, as the next live bar, and
     * as an overlay on a series with leading placeholders
     */
    @Test
    public void risingBarsHaveAnRsiOf100() throws Exception {
        // Each row's column 0 is the RSI; rows 0 to 13 hold the 1.00E-11 no-value marker because a
        // period of 14 needs 14 price changes, and bar 14 is the first bar that has them.
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                RelativeStrengthIndex objStudy = new RelativeStrengthIndex(g, 0);
                Vector objRows = objStudy.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 14, 0, 0);
                assertEquals(objTicks.size(), objRows.size());
                // The marker is stored as it is rather than computed, so it is compared exactly,
                // with a delta of 0.
                assertEquals(1.00E-11f, ((float[]) objRows.elementAt(13))[0], 0f);
                // Bar 14 is the first bar with 14 changes, all of them gains, so the average loss
                // is 0 and the RSI is 100.
                assertEquals(100f, ((float[]) objRows.elementAt(14))[0], 1e-3f);
                assertEquals(100f, ((float[]) objRows.elementAt(38))[0], 1e-3f);
                // average gain 13/14 and average loss 2/14 after the fall: RS 6.5
                assertEquals(100f - 100f / 7.5f, ((float[]) objRows.elementAt(39))[0], 1e-3f);

                // bars 0..38, then bar 39 ticks in still rising
                Vector<Tick> objRising = new Vector<Tick>(objTicks.subList(0, 39));
                RelativeStrengthIndex objLive = new RelativeStrengthIndex(g, 0);
                objLive.computeCoordinates(objRising, 0, 0, 0, objRising.size(), 14, 0, 0);
                objTicks.elementAt(39).m_nLTP = 139;
                objRising.add(objTicks.elementAt(39));
                objLive.computeLastTick(objRising);
                // computeLastTick adds one row for the bar that was appended, taking 39 rows to
                // 40.
                assertEquals(40, objLive.getIndicatorVector().size());
                assertEquals(100f, ((float[]) objLive.getIndicatorVector().lastElement())[0], 1e-3f);

                // the same closes after 5 rows that hold no value yet
                Vector<float[]> objSource = new Vector<float[]>();
                for (int i = 0; i < 5; i++) {
                    objSource.add(new float[] {1E-11F});
                }
                for (int i = 0; i < objRows.size(); i++) {
                    // This reads IndicatorsAddTest.close rather than objTicks, because bar 39's
                    // tick now holds 139 and row 39 must still match the falling row of objRows.
                    objSource.add(new float[] {IndicatorsAddTest.close(i)});
                }
                RelativeStrengthIndex objOverlay = new RelativeStrengthIndex(g, 0);
                objOverlay.computeCoordinates(null, objSource, 0, 0, 0, objSource.size(), 14, 0, 0, 0, null);
                Vector objOverlayRows = objOverlay.getIndicatorVector();
                assertEquals(objSource.size(), objOverlayRows.size());
                // With 5 placeholder rows in front, the first RSI moves from row 14 to row 19.
                assertEquals(100f, ((float[]) objOverlayRows.elementAt(5 + 14))[0], 1e-3f);
                assertEquals(100f, ((float[]) objOverlayRows.elementAt(5 + 38))[0], 1e-3f);
                assertEquals(((float[]) objRows.elementAt(39))[0], ((float[]) objOverlayRows.elementAt(5 + 39))[0], 1e-3f);
            }
        });
    }
}
