package Chart;

import static org.junit.Assert.assertArrayEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * The stops of a back test (Stops, the dialog's fields) as validateProBackTest applies them, on
 * DialogHelpersTest's band strategy: buy while 100 < close < 110, sell when close > 120.
 */
public class StopsTest {

    /**
     * An inactivity stop with a period of 1.5 bars, which the dialog's OK accepts: it counts as 1
     * bar, so each position is closed once more than one bar passed without a gain of 100.
     */
    @Test
    public void inactivityStopWithAFractionalPeriod() throws Exception {
        // Only 105, 106, 107 and 108 lie inside the 100 to 110 buy band; 95 and 99 lie outside it.
        final TGraph objGraph = DialogHelpersTest.priceChart(DialogHelpersTest.bars(95, 105, 106, 107, 108, 99));
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                CProbackTestClass objStrategy = DialogHelpersTest.strategy(objGraph);
                // The inactivity period is the string "1.5"; the other fields are left as they
                // stand.
                objStrategy.m_objStops.setComponentValues("100", "100", "%", "%", false, false, "100", "100", "1.5", "%", "Price", false, true);
                objGraph.validateProBackTest(objStrategy);
            }
        });
        Vector<CSignalStoreClass> objSignals = objGraph.getSignalStoreList();
        // Both arrays follow the order of getSignalStoreList, so index i describes the same signal
        // in each.
        boolean[] bBuy = new boolean[objSignals.size()], bStop = new boolean[objSignals.size()];
        for (int i = 0; i < objSignals.size(); i++) {
            bBuy[i] = objSignals.elementAt(i).isBuySiganl();
            bStop[i] = objSignals.elementAt(i).isInActivityStopSignalForLongTrend();
        }
        // bought at 105 and 107, each closed by the stop on the second bar after the buy
        assertArrayEquals(new boolean[] {false, true, false, true, false}, bBuy);
        assertArrayEquals(new boolean[] {false, false, true, false, true}, bStop);
    }
}
