package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

/**
 * ZigZag (10 per cent) on the 40 daily bars of IndicatorsAddTest: the closes rise from 100 at bar 0
 * to 138 at bar 38, so its points are bar 0, bar 38 and the last bar 39 (136).
 */
public class ZigZagTest {

    /** The data popup's line and window message of the zigzag at a bar: the point's value there, none between points. */
    @Test
    public void popupValueIsThePointAtTheBar() throws Exception {
        // The chart and its rows are the forty daily bars that IndicatorsAddTest builds.
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
                ZigZag objZigZag = new ZigZag(g);
                objZigZag.setGeneralConfigPanel(objPricePane);
                Vector<float[]> objRows = IndicatorsAddTest.priceRows(IndicatorsAddTest.makeTicks());
                // The zigzag runs over every row, from 0 to objRows.size(). The 10 per cent
                // reversals leave three points: bars 0, 38 and 39.
                objZigZag.computeCoordinates(null, objRows, 0, 0, 0, objRows.size(), 0, 0, 0, 0, null);
                assertEquals(3, objZigZag.getIndicatorVector().size());
                // The popup shows the value through the price pane's number format, so the
                // expected text goes through that same formatter.
                assertEquals(objPricePane.m_objNumberFormat.format(138f), objZigZag.getArray(38)[1]);
                assertEquals(objPricePane.m_objNumberFormat.format(100f), objZigZag.getArray(0)[1]);
                // Bar 1 lies between the points at bars 0 and 38, so it has no value of its own.
                assertNull(objZigZag.getArray(1)[1]);
                // the window message reads the same point through getValue
                assertEquals(138f, objZigZag.getValue(38, 0, 0, 0), 0f);
            }
        });
    }
}
