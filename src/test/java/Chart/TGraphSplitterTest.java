package Chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * Export to Excel (TGraphSplitter through TGraph.exportToExcelSheet): every row has a cell under
 * each header. The charts are built as DialogHelpersTest builds them, on daily bars with volume
 * 1000 + 10 i and open interest 500 + i.
 */
public class TGraphSplitterTest {

    /**
     * Volume and open interest grow with the bar index, so each exported row shows which bar it
     * holds. For example, bar 2 has volume 1020 and OI 502.
     */
    static Vector<Tick> bars(float... nCloses) {
        Vector<Tick> objBars = DialogHelpersTest.bars(nCloses);
        for (int i = 0; i < objBars.size(); i++) {
            objBars.elementAt(i).m_nVolume = 1000 + 10 * i;
            objBars.elementAt(i).m_nOpenInterest = 500 + i;
        }
        return objBars;
    }

    static String[][] export(final TGraph objGraph) throws Exception {
        // A one-element array lets the runnable on the event thread hand the sheet back.
        final String[][][] objData = new String[1][][];
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                objData[0] = objGraph.exportToExcelSheet(",", "\n");
            }
        });
        return objData[0];
    }

    /** A protected chart (m_nExportToExcel 0) exports the bars under DATE .. CLOSE, VOLUME and OI. */
    @Test
    public void protectedChartExportsVolumeAndOpenInterest() throws Exception {
        TGraph objGraph = DialogHelpersTest.priceChart(bars(100, 101, 102));
        objGraph.m_nExportToExcel = 0;
        String[][] objData = export(objGraph);
        assertArrayEquals(new String[] {"DATE", "TIME", "OPEN", "HIGH", "LOW", "CLOSE", "VOLUME", "OI"}, objData[0]);
        // One header row plus one row per bar.
        assertEquals(4, objData.length);
        // newest bar first
        for (int i = 1; i < 4; i++) {
            assertEquals(Arrays.toString(objData[i]), 8, objData[i].length);
            // Row i holds bar 3 - i. Row 1 is bar 2, with volume 1020 and OI 502.
            assertEquals(String.valueOf(1000 + 10 * (3 - i)), objData[i][6]);
            assertEquals(String.valueOf(500 + 3 - i), objData[i][7]);
        }
    }

    /**
     * A moving average shifted 2 bars ahead while no offset dates are drawn (the view does not
     * reach the last bar), exported without the Excel data privilege, so with the row limit of
     * daily bars (2000): the window runs 2 rows past the data, which take the last bar.
     */
    @Test
    public void offsetAverageWithoutOffsetDatesExports() throws Exception {
        final TGraph objGraph = DialogHelpersTest.priceChart(bars(100, 101, 102, 103));
        final Plotter objPricePane = objGraph.m_objNewPlotterVector.firstElement();
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                MovingAverage objAverage = new MovingAverage(objGraph, 0);
                objAverage.m_nMovingAverageOffsetPeriod = 2;
                objPricePane.m_objIndicatorConfigListVector.add(objAverage);
                objGraph.m_objOfffsetDateVetcor.clear();
                objGraph.m_bExcelDataPrivilege = false;
            }
        });
        String[][] objData = export(objGraph);
        assertNotNull(objData);
        // The header, the 4 bars and the 2 rows past the data for the offset of 2.
        assertEquals(1 + 4 + 2, objData.length);
        // the two rows past the data, newest first, then the last bar itself
        for (int i = 1; i <= 3; i++) {
            // Rows 1 to 3 all carry the date of row 3, the last bar's.
            assertEquals(objData[3][0], objData[i][0]);
            // A trailing separator and zeros are dropped, so "103.00" and "103,0" both compare as
            // "103".
            assertEquals("103", objData[i][5].replaceAll("[.,]0*$", ""));
        }
    }

    /** A performance chart in mode 0 (m_nExcelPerfVal) writes SYMBOL .. OPEN INT. for each security. */
    @Test
    public void performanceExportFillsEachSymbolBlock() throws Exception {
        DialogHelpersTest.PerfBarFetcher objFetcher = new DialogHelpersTest.PerfBarFetcher();
        objFetcher.m_objBars.put("1|1|GOLD", bars(100, 104, 103));
        objFetcher.m_objBars.put("1|1|SILVER", bars(20, 19, 22));
        TGraph objGraph = DialogHelpersTest.performanceChart(objFetcher);
        objGraph.m_nExcelPerfVal = 0;
        String[][] objData = export(objGraph);
        List<String> objHeader = Arrays.asList(objData[0]);
        int nVolume = objHeader.indexOf("VOLUME(GOLD)");
        int nSilver = objHeader.indexOf("CLOSE(SILVER)");
        for (int i = 1; i < objData.length; i++) {
            // Every row, in every symbol block, has as many cells as the header.
            assertEquals(Arrays.toString(objData[i]), objHeader.size(), objData[i].length);
        }
        // Row 1 is the newest bar. GOLD's bar 2 has volume 1000 + 10 * 2 = 1020, and SILVER's last
        // close is 22.
        assertEquals("1020", objData[1][nVolume]);
        assertEquals("22", objData[1][nSilver].replaceAll("[.,]0*$", ""));
    }
}
