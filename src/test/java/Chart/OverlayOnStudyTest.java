package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * An overlay applied over a study pane, as the Studies menu applies it (TGraph.createIndicator on
 * that pane), on the 40 bars of IndicatorsAddTest. The study's rows start with placeholders, and
 * the overlay must still give one value per row, at the row it belongs to.
 */
public class OverlayOnStudyTest {

    @Test
    public void hullMovingAverageOverRelativeStrengthIndex() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.addStudy("RelativeStrengthIndex");
        final Plotter objPane = g.m_objNewPlotterVector.lastElement();
        // The overlay is created on the event thread, as the menu action creates it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.createIndicator("HullMovingAverage", objPane);
            }
        });
        // The overlay is the last indicator added to the study pane.
        final Indicator objHull = objPane.m_objIndicatorConfigListVector.lastElement();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // The pane computes the overlay over its own rows, as its next painting would.
                objPane.setIndicatorMaxMin(objHull);
                Vector<float[]> objRows = objPane.m_objDataVector;
                int nFirst = 0;
                // Skips the leading rows whose first value is the 1e-11f placeholder. The loop
                // needs at least one real row, or elementAt runs past the end.
                while (objRows.elementAt(nFirst)[0] == 1e-11f) {
                    nFirst++;
                }
                // the same average over the rows that follow the placeholders
                HullMovingAverage objPlain = new HullMovingAverage(g, 0);
                // The reference average sees only the real rows, so its row nLast - nFirst lines
                // up with the overlay's row nLast.
                Vector<float[]> objPlainRows = new Vector<float[]>(objRows.subList(nFirst, objRows.size()));
                objPlain.computeCoordinates(null, objPlainRows, 0, 0, 0, objPlainRows.size(), objPlain.getPeriod(), 0, 0, 0, null);
                int nLast = objRows.size() - 1;
                // There is one overlay value per pane row, placeholders included.
                assertEquals(objRows.size(), objHull.getIndicatorVector().size());
                assertEquals(IndicatorsAddTest.row(objPlain, nLast - nFirst)[0], IndicatorsAddTest.row(objHull, nLast)[0], 1e-3f);
            }
        });
    }
}
