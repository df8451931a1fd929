package Chart;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Vector;

import org.junit.Test;

/**
 * Smoothened RSI (average period 20, RSI period 14) on 40 daily bars whose closes go up and down,
 * with the chart of IndicatorsAddTest.
 */
public class SmoothenedRSITest {

    static Vector<Tick> zigzagTicks() {
        Vector<Tick> objTicks = IndicatorsAddTest.makeTicks();
        for (int i = 0; i < objTicks.size(); i++) {
            // The closes go up and down, for example 100, 101, 102, 109, 111 for bars 0 to 4, so
            // gains and losses both feed the averages.
            objTicks.elementAt(i).m_nLTP = 100 + 3 * (i % 7) - 2 * (i % 3) + i / 4;
        }
        return objTicks;
    }

    /** The fields of the indicator's template (as over another indicator) with the given average type */
    static String template(int nAverageType) {
        String strColor = GeneralMethods.getStringFromColor(Color.RED);
        // The two tests change only the average type field; 20 and 14 are the average and RSI
        // periods.
        return "1|SmoothenedRSI|20|14|0.7|1.0|1.0|" + strColor + "|" + strColor + "|1|0.0|false|1|0|" + nAverageType + "|0";
    }

    static float lastOverRows(SmoothenedRSI objIndicator, Vector<Tick> objTicks) {
        Vector<float[]> objRows = IndicatorsAddTest.priceRows(objTicks);
        // The indicator is computed over price rows, as an indicator over another series is,
        // rather than over the ticks.
        objIndicator.computeCoordinates(null, objRows, 0, 0, 0, objRows.size(), 20, 0, 0, 1, objTicks);
        // Only the last row is compared, after both averages have had time to settle.
        return ((float[]) objIndicator.getIndicatorVector().lastElement())[0];
    }

    /** The study takes the average type chosen in its settings (1, exponential), as the indicator form does */
    @Test
    public void studyUsesTheChosenAverageType() throws Exception {
        final SmoothenedRSI objStudy = (SmoothenedRSI) IndicatorsAddTest.addStudy("SmoothenedRSI");
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                // This selects average type 1, exponential, as the study's settings do.
                objStudy.setMethodType(1, 2);
                Vector<Tick> objTicks = zigzagTicks();
                objStudy.setComputeFlag(true);
                Vector objRows = objStudy.computeCoordinates(objTicks, 0, 0, 0, objTicks.size(), 20, 0, 0);
                SmoothenedRSI objIndicator = new SmoothenedRSI(g, 0);
                objIndicator.loadTemplateObject(template(1), g);
                // The study on the ticks and the indicator loaded from a template over price rows
                // must agree at the last bar.
                assertEquals(lastOverRows(objIndicator, objTicks), ((float[]) objRows.lastElement())[0], 1e-3f);
            }
        });
    }

    /**
     * Loaded from a template, as TGraph creates an indicator over a study (no-argument
     * constructor), the adaptive average (type 5) has the fast and slow periods 2 and 30.
     */
    @Test
    public void adaptiveAverageLoadedFromATemplate() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                Vector<Tick> objTicks = zigzagTicks();
                // The no-argument constructor has no chart until loadTemplateObject passes g, as
                // TGraph builds an indicator over a study.
                SmoothenedRSI objLoaded = new SmoothenedRSI();
                objLoaded.loadTemplateObject(template(5), g);
                SmoothenedRSI objAdded = new SmoothenedRSI(g, 0);
                objAdded.loadTemplateObject(template(5), g);
                // Both objects must give the same value, so the template alone has to supply the
                // fast and slow periods.
                assertEquals(lastOverRows(objAdded, objTicks), lastOverRows(objLoaded, objTicks), 1e-3f);
            }
        });
    }
}
