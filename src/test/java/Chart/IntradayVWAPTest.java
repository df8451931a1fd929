package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The intraday VWAP on price rows {close, open, high, low, volume, wap}: each bar's value is the
 * change of column 5 over its volume, held inside the bar's low to high; a bar without a change
 * of column 5 takes its close.
 */
public class IntradayVWAPTest {

    /** Bars 1 and 2 repeat the wap of bar 0 (no trade between), with closes 101 and 102 */
    @Test
    public void barWithoutAWapChangeTakesItsClose() {
        TGraph g = new TGraph();
        g.m_bIntraDay = true;
        Vector<float[]> objRows = new Vector<float[]>();
        for (int i = 0; i < 3; i++) {
            objRows.add(new float[]{100 + i, 100 + i, 101 + i, 99 + i, 1000, 5000});
        }
        IntradayVWAP objVWAP = new IntradayVWAP(g, (Plotter) null);
        objVWAP.computeCoordinates(null, new Vector<float[]>(objRows.subList(0, 2)), 0, 0, 0, 2, 0, 0, 0, 0, null);
        assertEquals(101f, ((float[]) objVWAP.getIndicatorVector().elementAt(1))[0], 0f);

        // the live path appends bar 2
        Vector<Tick> objTicks = new Vector<Tick>();
        objTicks.add(new Tick());
        objVWAP.computeLastTick(objTicks, objRows);
        assertEquals(102f, ((float[]) objVWAP.getIndicatorVector().elementAt(2))[0], 0f);
    }
}
