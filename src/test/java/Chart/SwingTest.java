package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

/**
 * Swing (10 per cent) on the 40 daily bars of IndicatorsAddTest: the lows and highs rise from 99/101
 * at bar 0 to 137/139 at bar 38, and bar 39 falls to 135/137, so its points are the low of bar 0 (99),
 * the high of bar 38 (139) and the low of the last bar 39 (135).
 */
public class SwingTest {

    /** The data popup's line of the swing at a bar: the point's value there, none between points. */
    @Test
    public void popupValueIsThePointAtTheBar() throws Exception {
        // The shared chart gives the price pane whose number format the popup uses.
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
                Swing objSwing = new Swing(g);
                objSwing.setGeneralConfigPanel(objPricePane);
                Vector<float[]> objRows = IndicatorsAddTest.priceRows(IndicatorsAddTest.makeTicks());
                // The end index is the row count, so bar 39's drop to 135 is seen and the high of
                // bar 38 becomes a point.
                objSwing.computeCoordinates(null, objRows, 0, 0, 0, objRows.size(), 0, 0, 0, 0, null);
                assertEquals(3, objSwing.getIndicatorVector().size());
                assertEquals(objPricePane.m_objNumberFormat.format(139f), objSwing.getArray(38)[1]);
                assertEquals(objPricePane.m_objNumberFormat.format(99f), objSwing.getArray(0)[1]);
                // Bar 1 lies between the points at bars 0 and 38, so its popup line is null.
                assertNull(objSwing.getArray(1)[1]);
                // getValue gives the point's raw float, not the formatted text.
                assertEquals(139f, objSwing.getValue(38, 0, 0, 0), 0f);
            }
        });
    }
}
