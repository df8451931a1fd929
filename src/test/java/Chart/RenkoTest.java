package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * Renko boxes on the live path (computeLastTick) of an hourly chart: a bar ticking again replaces
 * the boxes of its hour, so the series agrees with a computation over all bars.
 */
public class RenkoTest {

    /** A bar of the given hour on one day, its date in the yyyyMMddHHmmss form of the data rows */
    static Tick hourBar(int nHour, float nClose) {
        // Multiplying the hour by 10000 puts it in the HH digits, so hour 9 gives 20240102090000.
        return new Tick(20240102000000L + nHour * 10000L, nClose, nClose, nClose, nClose, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /** Hourly bars 100, 110, 120, 130, then a bar that ticks 160 and falls back to 130 within its hour. */
    @Test
    public void hourlyBarTickingBackReplacesItsBoxes() throws Exception {
        final TGraph g = DialogHelpersTest.priceChart(DialogHelpersTest.bars(100, 110, 120, 130, 140));
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // an intraday chart of one-hour bars, as the 1Hour interval sets it
                g.m_objChartTypes.m_nChartType = 2;
                g.m_objMenuPanel.m_objTypeOfDataFirstButton.setActionCommand("1Hour");
                Vector<Tick> objTicks = new Vector<Tick>();
                float[] nCloses = {100, 110, 120, 130};
                for (int i = 0; i < nCloses.length; i++) {
                    objTicks.add(hourBar(9 + i, nCloses[i]));
                }
                Renko objLive = new Renko(g);
                objLive.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 0, 0, 0);
                // The new hour-13 bar ticks to 160, which is 30 above the last close and so adds
                // boxes on the live path.
                objTicks.add(hourBar(13, 160));
                objLive.computeLastTick(objTicks);
                // The same bar falls back to 130 within its hour, so the boxes added at 160 must
                // be dropped, not kept.
                objTicks.lastElement().m_nLTP = 130;
                objLive.computeLastTick(objTicks);
                // A computation over the final five bars is the reference the live series must
                // agree with.
                Renko objFull = new Renko(g);
                objFull.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 0, 0, 0);
                Vector objFullBoxes = objFull.getIndicatorVector();
                Vector objLiveBoxes = objLive.getIndicatorVector();
                // Equal sizes show that no box from the 160 tick is left behind.
                assertEquals(objFullBoxes.size(), objLiveBoxes.size());
                assertEquals(((float[]) objFullBoxes.lastElement())[0], ((float[]) objLiveBoxes.lastElement())[0], 1e-3f);
            }
        });
    }
}
