package Chart;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

/**
 * The Yearly Pivot Point added as the Indicators menu adds it, on a chart whose data source answers
 * the pivot's daily quotes with every day of two calendar years: the handler groups them by year
 * and the later year's levels come from the earlier year's high, low and close.
 */
public class YearlyPivotPointTest {

    @Test
    public void laterYearsLevelsComeFromTheEarlierYear() throws Exception {
        // the two years before this one; the earlier runs from 99 to 181, the later from 149 to 163
        int nYear = Calendar.getInstance().get(Calendar.YEAR) - 2;
        Vector<Tick> objBars = new Vector<Tick>();
        float nHigh = 0, nLow = Float.MAX_VALUE, nClose = 0;
        for (Calendar objDay = new GregorianCalendar(nYear, 0, 1); objDay.get(Calendar.YEAR) < nYear + 2; objDay.add(Calendar.DAY_OF_MONTH, 1)) {
            boolean bEarlier = objDay.get(Calendar.YEAR) == nYear;
            float c = bEarlier ? 100 + objDay.get(Calendar.DAY_OF_YEAR) % 81 : 150 + objDay.get(Calendar.DAY_OF_YEAR) % 13;
            // The date is year, month, day, then six zero digits. For example, 2 March gives the
            // year followed by 0302000000.
            long nDate = objDay.get(Calendar.YEAR) * 10000000000L + (objDay.get(Calendar.MONTH) + 1) * 100000000L + objDay.get(Calendar.DAY_OF_MONTH) * 1000000L;
            objBars.add(new Tick(nDate, c, c, c + 1, c - 1, 10, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
            // Only the earlier year feeds the expected high, low and close. The close is that
            // year's last day.
            if (bEarlier) {
                nHigh = Math.max(nHigh, c + 1);
                nLow = Math.min(nLow, c - 1);
                nClose = c;
            }
        }
        final TGraph g = DialogHelpersTest.priceChart(objBars);
        // The bars must be loaded before the indicator is added.
        PlotterPaintTest.waitForLoad(g);
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                g.createIndicator("YearlyPivotPoint", objPricePane);
                // Gives the pane the pivot's range before painting.
                objPricePane.setIndicatorMaxMin(objPricePane.m_objIndicatorConfigListVector.lastElement());
            }
        });
        // The paint must report no error text.
        assertEquals("", PlotterPaintTest.paint(objPricePane));
        YearlyPivotPoint objPivot = (YearlyPivotPoint) objPricePane.m_objIndicatorConfigListVector.lastElement();
        // One entry per calendar year.
        assertEquals(2, objPivot.m_objYearlyPivotPointData.size());
        // standard formula: P = (H+L+C)/3, R1 = 2P - L, S1 = 2P - H of the year before
        float[] nRow = (float[]) objPivot.m_objPivotPointVector.elementAt(1);
        float nP = (nHigh + nLow + nClose) / 3;
        assertEquals(nP, nRow[0], 1e-3f);
        assertEquals(2 * nP - nLow, nRow[1], 1e-3f);
        // nRow[3] holds S1.
        assertEquals(2 * nP - nHigh, nRow[3], 1e-3f);
    }
}
