package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Derived (Asian) charts, chosen as the chart-type button chooses them (TGraph.commonChartType),
 * on a chart built by DialogHelpersTest.priceChart.
 */
public class AsianChartTest {

    @Test
    public void studyAddedToAKagiChartGetsItsPaneButtons() throws Exception {
        final TGraph objGraph = DialogHelpersTest.priceChart(DialogHelpersTest.bars(100, 104, 98, 107, 101, 110, 103, 112));
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // The chart-type button's own path, which sets m_bAsianChartFlag.
                objGraph.commonChartType("Kagi");
            }
        });
        assertTrue(objGraph.m_bAsianChartFlag);
        // Panes are counted after the switch, so only the study's own pane is measured below.
        final int nPanes = objGraph.m_objNewPlotterVector.size();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // Momentum is a study, so it gets a pane of its own rather than joining the price
                // pane.
                objGraph.createStudies("Momentum");
            }
        });
        assertEquals(nPanes + 1, objGraph.m_objNewPlotterVector.size());
        // no Maximize button on an Asian chart: Settings, Close and Move
        assertEquals(3, objGraph.m_objNewPlotterVector.lastElement().m_objMinMaxButtonpanel.getComponentCount());
    }

    /**
     * The live path of TGraph.updateIndicatorTickByTick for a study pane on a chart in Asian mode
     * (m_bAsianChartFlag): the pane's computeCoordinates, then its computeLastTick, on the 40 bars of
     * IndicatorsAddTest and one new bar. The series must match a computation over all 41 bars.
     */
    @Test
    public void studiesFollowANewBar() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        final Indicator objAwesome = IndicatorsAddTest.addStudy("AwesomeOscillator");
        final Indicator objChaikin = IndicatorsAddTest.addStudy("ChaikinVolatility");
        final Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
        // The 41st bar is 1000000L past the last one: close 131, open 130.5, high 133, low 129.5,
        // volume 1400.
        objTicks.add(new Tick(objTicks.lastElement().m_nDateTime + 1000000L, 131, 130.5f, 133, 129.5f, 1400, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // The flag is set on the event thread. The finally block clears it even when an
                // assertion fails, so g does not stay in Asian mode.
                g.m_bAsianChartFlag = true;
                try {
                    Indicator[] objLive = {objAwesome, objChaikin};
                    Indicator[] objFull = {new AwesomeOscillator(g), new ChaikinVolatility(g)};
                    for (int i = 0; i < objLive.length; i++) {
                        // The live object already counts the new bar. computeLastTick then
                        // recomputes that bar, which must replace its row, not add one.
                        objLive[i].computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objLive[i].getPeriod(), 0, 0);
                        ((GeneralConfigFrameInterface) objLive[i]).computeLastTick(objTicks);
                        objFull[i].computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), objFull[i].getPeriod(), 0, 0);
                        String strName = objLive[i].toString();
                        assertEquals(strName, IndicatorsAddTest.BARS + 1, objLive[i].getIndicatorVector().size());
                        // Only column 0 of the last row, index BARS, is compared.
                        assertEquals(strName, IndicatorsAddTest.row(objFull[i], IndicatorsAddTest.BARS)[0], IndicatorsAddTest.row(objLive[i], IndicatorsAddTest.BARS)[0], 1e-3f);
                    }
                } finally {
                    g.m_bAsianChartFlag = false;
                }
            }
        });
    }
}
