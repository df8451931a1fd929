package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * A chart that opens with too few bars for an overlay and grows past its periods through live
 * ticks (the overlay's computeLastTick with the ticks and the price pane's rows, as
 * TGraph.updateIndicatorTickByTick calls it). The bars are the first ones of IndicatorsAddTest.
 */
public class GrowingChartLiveTickTest {

    @Test
    public void directionalMovementStartsOnALiveTick() throws Exception {
        final Vector<Tick> objAll = IndicatorsAddTest.makeTicks();
        // 27 bars: fewer than the two periods of 14 that the overlay needs
        final TGraph g = DialogHelpersTest.priceChart(new Vector<Tick>(objAll.subList(0, 27)));
        // The pane is read only after the 27 bars have loaded.
        PlotterPaintTest.waitForLoad(g);
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                g.createIndicator("DirectionalMovement", objPricePane);
                Indicator objLive = objPricePane.m_objIndicatorConfigListVector.lastElement();
                objPricePane.setIndicatorMaxMin(objLive);
                // With 27 bars no value has been computed yet.
                assertEquals(0, objLive.getIndicatorVector().size());
                // 30 bars pass the 2 * 14 = 28 that the two periods need.
                Vector<Tick> objTicks = new Vector<Tick>(objAll.subList(0, 30));
                ((DirectionalMovement) objLive).computeLastTick(objTicks, IndicatorsAddTest.priceRows(objTicks));
                DirectionalMovement objFull = new DirectionalMovement(g, 0);
                // A fresh instance computed over the same 30 ticks is the reference for the live
                // result.
                objFull.computeCoordinates(null, IndicatorsAddTest.priceRows(objTicks), 0, 0, 0, objTicks.size(), objFull.getPeriod(), 0, 0, 0, objTicks);
                assertEquals(objTicks.size(), objLive.getIndicatorVector().size());
                assertEquals(IndicatorsAddTest.row(objFull, 29)[0], IndicatorsAddTest.row(objLive, 29)[0], 1e-3f);
                // The plotted series must agree as well as the computed one.
                assertEquals(((float[]) objFull.getNewPlotterIndicatorVector().lastElement())[0], ((float[]) objLive.getNewPlotterIndicatorVector().lastElement())[0], 1e-3f);
            }
        });
    }
}
