package Chart;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import GalneTec.TickerPlantChartDemo;

/** The Positive Volume Index study pane on TickerPlantChartDemo's chart, saved and loaded again. */
public class PositiveVolumeIndexTest {

    /** Overlays hidden on the pane stay hidden when the chart is saved and loaded again */
    @Test
    public void hiddenOverlaysStayHiddenAfterSaveAndLoad() throws Exception {
        final TGraph g = DemoPivotPointTest.demoChart(new TickerPlantChartDemo());
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                g.createStudies("PositiveVolumeIndex");
                g.m_objNewPlotterVector.lastElement().HideAllIndicators();
                g.loadTemplateFromString(g.commonSaveMethod());
                Plotter objPane = g.m_objNewPlotterVector.lastElement();
                assertTrue(objPane.m_objIndicatorObject instanceof PositiveVolumeIndex);
                assertTrue(objPane.getHideUnhideIndicatorOnOff());
            }
        });
    }
}
