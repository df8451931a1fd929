package Chart;

import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The Moving Average study (simple, period 5) on the 40 daily bars of IndicatorsAddTest: closes
 * 100 + i for bars 0..38 and 136 for bar 39, so the average at bar 37 is 135 and at bar 39 is 136.4.
 */
public class MovingAverageTest {

    /** The legend after the offset goes back to 0 shows the unshifted average, not the shifted one. */
    @Test
    public void legendAfterTheOffsetIsClearedReadsTheUnshiftedAverage() throws Exception {
        final TGraph g = DialogHelpersTest.priceChart(IndicatorsAddTest.makeTicks());
        PlotterPaintTest.waitForLoad(g);
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Plotter objPane = g.m_objNewPlotterVector.firstElement();
                MovingAverage objAverage = new MovingAverage(g, Integer.valueOf(1));
                objAverage.setGeneralConfigPanel(objPane);
                objAverage.m_nMovingAverageType = 0;
                Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
                // An offset of 2 makes bar 39 show the average ending at bar 37: (133 + 134 + 135
                // + 136 + 137) / 5 = 135.
                objAverage.m_nMovingAverageOffsetPeriod = 2;
                objAverage.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 5, 0, 0);
                String strShifted = objAverage.valueAt(39, 0, 0);
                // The label ends in ":" and the value in the pane's own number format, so the
                // expected value goes through the same format.
                assertTrue(strShifted, strShifted.endsWith(":" + objPane.m_objNumberFormat.format(135f)));
                // Resetting the offset and recomputing must drop the shift: (135 + 136 + 137 + 138
                // + 136) / 5 = 136.4 at bar 39.
                objAverage.m_nMovingAverageOffsetPeriod = 0;
                objAverage.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 5, 0, 0);
                String strPlain = objAverage.valueAt(39, 0, 0);
                assertTrue(strPlain, strPlain.endsWith(":" + objPane.m_objNumberFormat.format(136.4f)));
            }
        });
    }
}
