package Chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Stochastic oscillator over the price pane of IndicatorsAddTest's chart */
public class StochasticOscillatorTest {

    /** The data window's line for the overlay (Plotter reads getArray) shows the bar's %K */
    @Test
    public void dataWindowShowsTheBarsPercentK() throws Exception {
        final StochasticOscillator objStochastic = (StochasticOscillator) IndicatorsAddTest.addOverlay("StochasticOscillator");
        final Plotter objPricePane = IndicatorsAddTest.chart().m_objNewPlotterVector.firstElement();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                for (int nBar : new int[] {20, 39}) {
                    // Column 0 of the indicator's row is %K.
                    float nPercentK = IndicatorsAddTest.row(objStochastic, nBar)[0];
                    // Element 1 of getArray must be that %K as the pane's number format prints it,
                    // at bar 20 and at bar 39.
                    assertEquals("bar " + nBar, objPricePane.m_objNumberFormat.format(nPercentK), objStochastic.getArray(nBar)[1]);
                }
            }
        });
    }
}
