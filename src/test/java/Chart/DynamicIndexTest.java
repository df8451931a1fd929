package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Dynamic index (RSI period 13, price line period 2, trade signal period 7) on the 40 daily bars
 * of IndicatorsAddTest, whose closes rise by 1 a bar up to bar 38. Each row is {up, down, mid,
 * price line, trade signal}.
 */
public class DynamicIndexTest {

    /** Bars with gains only have an RSI of 100, so its averages are 100 too */
    @Test
    public void risingBarsAverageAnRsiOf100() throws Exception {
        // The chart is shared with IndicatorsAddTest, so this study is built on its own and fed
        // the 40 ticks directly rather than added to a pane.
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                DynamicIndex objStudy = new DynamicIndex(g, 0);
                objStudy.m_nRSIPeriod = 13;
                objStudy.m_nRSIPlPrd = 2;
                objStudy.m_nTradeslPeriod = 7;
                // One row is expected per tick, so the row index below is the bar number.
                Vector objRows = objStudy.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 0, 0, 0);
                assertEquals(objTicks.size(), objRows.size());
                assertEquals(100f, ((float[]) objRows.elementAt(14))[3], 1e-3f);
                assertEquals(100f, ((float[]) objRows.elementAt(38))[3], 1e-3f);
                // Bar 38 is the last bar before the close falls to 136, so the seven price-line
                // values the trade signal averages there all come from gains only.
                assertEquals(100f, ((float[]) objRows.elementAt(38))[4], 1e-3f);
            }
        });
    }
}
