package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
                objGraph.commonChartType("Kagi");
            }
        });
        assertTrue(objGraph.m_bAsianChartFlag);
        final int nPanes = objGraph.m_objNewPlotterVector.size();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                objGraph.createStudies("Momentum");
            }
        });
        assertEquals(nPanes + 1, objGraph.m_objNewPlotterVector.size());
        // no Maximize button on an Asian chart: Settings, Close and Move
        assertEquals(3, objGraph.m_objNewPlotterVector.lastElement().m_objMinMaxButtonpanel.getComponentCount());
    }
}
