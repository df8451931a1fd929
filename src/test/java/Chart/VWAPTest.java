package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The VWAP indicator on price rows {close, open, high, low, volume}: each value is the sum of
 * price times volume over the rows so far divided by their volume, in a full computation and on
 * the live path alike.
 */
public class VWAPTest {

    private static Vector<float[]> rows(float[][] objCloseVolume) {
        Vector<float[]> objRows = new Vector<float[]>();
        for (float[] objRow : objCloseVolume) {
            // Rows are {close, open, high, low, volume}, with open equal to close, high close + 1
            // and low close - 1.
            objRows.add(new float[]{objRow[0], objRow[0], objRow[0] + 1, objRow[0] - 1, objRow[1]});
        }
        return objRows;
    }

    private static float value(VWAP objVWAP, int nRow) {
        return ((float[]) objVWAP.getIndicatorVector().elementAt(nRow))[0];
    }

    /** A first bar without volume, then closes 10, 12, 11 with volumes 100, 300, 400. */
    @Test
    public void vwapSumsAllBarsSoFarInFullAndLive() {
        float[][] objBars = {{9, 0}, {10, 100}, {12, 300}, {11, 400}};

        VWAP objFull = new VWAP();
        Vector<float[]> objRows = rows(objBars);
        objFull.computeCoordinates(null, objRows, 0, 0, 0, objRows.size(), 0, 0, 0, 0, null);
        assertEquals(4, objFull.getIndicatorVector().size());
        // The zero-volume first bar gives 1e-11, not the result of 0/0.
        assertEquals(1e-11f, value(objFull, 0), 0f);
        assertEquals(10f, value(objFull, 1), 1e-4f);
        // (10 * 100 + 12 * 300) / (0 + 100 + 300) = 4600 / 400 = 11.5.
        assertEquals(4600f / 400, value(objFull, 2), 1e-4f);
        // (1000 + 3600 + 4400) / 800, not the last two bars' (3600 + 4400) / 700
        assertEquals(9000f / 800, value(objFull, 3), 1e-4f);

        // the live path appends the fourth bar to a computation over the first three
        VWAP objLive = new VWAP();
        // A copy of the first three rows, so the live computation has not seen the fourth.
        Vector<float[]> objFirstRows = new Vector<float[]>(objRows.subList(0, 3));
        objLive.computeCoordinates(null, objFirstRows, 0, 0, 0, objFirstRows.size(), 0, 0, 0, 0, null);
        Vector<Tick> objTicks = new Vector<Tick>();
        // The tick carries no prices. The fourth value must come from the fourth row of objRows.
        objTicks.add(new Tick());
        objLive.computeLastTick(objTicks, objRows);
        assertEquals(4, objLive.getIndicatorVector().size());
        assertEquals(9000f / 800, value(objLive, 3), 1e-4f);
    }
}
