package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * SMI on the 40 daily bars of IndicatorsAddTest, computed as a study pane computes it and then
 * followed by a new bar, as TGraph.updateIndicatorTickByTick follows it.
 */
public class SMITest {

    /** Period 1, which the configuration allows, gives a zero line; a new bar adds one zero. */
    @Test
    public void periodOneFollowsANewBar() throws Exception {
        IndicatorsAddTest.chart();
        final SMI objSMI = (SMI) IndicatorsAddTest.addStudy("SMI");
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // A period of 1 makes every row 0.
                objSMI.setPeriod(new float[] {1}, 0);
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                objSMI.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objSMI.getPeriod(), 0, 0);
                // nextBar appends bar 40 with close 131, as a new bar arriving while the chart is
                // live.
                objTicks.add(AveragingLiveTicksTest.nextBar(objTicks, 131));
                objSMI.computeLastTick(objTicks);
                // computeLastTick keeps one row per bar, so 40 bars plus 1 gives 41 rows.
                assertEquals(IndicatorsAddTest.BARS + 1, objSMI.getIndicatorVector().size());
                // Period 1 gives exactly 0, so the delta is 0.
                assertEquals(0f, ((float[]) objSMI.getIndicatorVector().lastElement())[0], 0f);
            }
        });
    }
}
