package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import GalneTec.TickerPlantChartDemo;

/**
 * Scale of a chart pane (Plotter, section "data and scale"): the pane follows TGraph's window as
 * ticks arrive, and its Y range and pixels per unit agree with GeneralMethods' conversions and
 * ChartGenerator's drawing on the linear, %, log and inverted scales.
 */
public class PlotterScaleTest {

    /** A chart whose data source has no history: the panes of these tests hold only their own rows */
    private static TGraph s_objGraph;

    /**
     * The data source of this shared chart answers every request with an empty Vector, so the
     * chart holds no bars and the panes built by pane() keep the base value and window they are
     * given.
     */
    @BeforeClass
    public static void createChart() throws Exception {
        s_objGraph = showChart(new TickerPlantChartDemo() {
            @Override
            public Vector<Tick> getQuotes(String strSymbol, boolean isIntraday, int nInterval, long nStartDate, long nEndDate, boolean isRBS) {
                return new Vector<Tick>();
            }
        }, configuration());
    }

    @Test
    public void pricePaneFollowsTicksFedThroughTGraph() throws Exception {
        final TickerPlantChartDemo objSource = new TickerPlantChartDemo();
        final InstrumentConfiguration objConfig = configuration();
        final TGraph objGraph = showChart(objSource, objConfig);
        waitFor(() -> objGraph.m_objData.size() > 0);
        // waitFor returns without failing after about ten seconds, so this check decides the
        // outcome: with no bars the test is skipped, not failed.
        Assume.assumeTrue("TGraph loaded no bars: ChartDataHandler.addInstrument needs the real CrpEng", objGraph.m_objData.size() > 0);
        for (int i = 0; i < 20; i++) {
            SwingUtilities.invokeAndWait(() -> objGraph.update(objConfig, objSource.createRandomTick(86400000L)));
        }
        final Plotter objPane = objGraph.m_objNewPlotterVector.get(0);
        int nSize;
        // The pane is settled once the bar count holds for 500 ms and the pane's end index equals
        // that count.
        do { // until the last tick is drawn: the pane ends at the last bar and nothing changes
            nSize = objGraph.m_objData.size();
            Thread.sleep(500);
        } while (nSize != objGraph.m_objData.size() || objPane.m_nEndIndex != nSize);

        int nStart = objGraph.m_nStartIndex, nEnd = objGraph.m_nEndIndex;
        assertEquals(nStart, objPane.m_nStartIndex);
        assertEquals(nSize, objPane.m_nEndIndex);
        // -Float.MAX_VALUE rather than Float.MIN_VALUE, which is the smallest positive float and
        // would hide a range that lies below it.
        float nLow = Float.MAX_VALUE, nHigh = -Float.MAX_VALUE;
        for (int i = nStart; i < nEnd; i++) {
            Tick objTick = objGraph.m_objData.get(i);
            for (float nValue : new float[] {objTick.m_nLTP, objTick.m_nOpen, objTick.m_nHigh, objTick.m_nLow}) {
                nLow = Math.min(nLow, nValue);
                nHigh = Math.max(nHigh, nValue);
            }
        }
        assertEquals(nLow, objPane.m_nGlobalMin, 0f);
        assertEquals(nHigh, objPane.m_nGlobalMax, 0f);
        assertEquals(objGraph.getBaseValue(), objPane.m_nBaseValue, 0f);
        // the X axis divides its width (or the width left by a drag on it) over the bars and the offset
        int nWidth = objGraph.m_bPXChangedAfterDragOnXAxis ? objGraph.m_nWidthOfChartPlotAreaAfterXAxisDrag : objGraph.m_objCXAxis.getWidth();
        // For example, a 700-pixel width over 50 bars with an offset of 0 gives 14 pixels per bar.
        assertEquals((float) nWidth / (nEnd - nStart + objPane.getPlotterOffset()), objPane.m_nPx, 1e-4f);
        // The pixels per unit stretch the range over the full plot height: m_nPy times (high -
        // low) is that height.
        assertEquals(objPane.m_objChartPlotArea.getHeight(), objPane.m_nPy * (nHigh - nLow), 0.01f);
    }

    @Test
    public void rangeCoversTheVisibleBarsOnlyAndSkipsNoData() throws Exception {
        Vector<Tick> objBars = new Vector<Tick>();
        objBars.add(bar(500f, 500f, 900f, 400f)); // before the window
        objBars.add(bar(101f, 100f, 104f, 99f));
        objBars.add(new Tick(0L)); // a bar without data: every price is 1e-11
        objBars.add(bar(103f, 102f, 106f, 101f));
        objBars.add(bar(102f, 1e-11f, 105f, 98f)); // no open
        objBars.add(bar(1f, 1f, 1f, 0.5f)); // after the window
        Plotter objPane = pane(objBars, 1, 5, 0);

        // 98 is bar 4's low and 106 is bar 3's high. Bar 0's 900 and 400 and bar 5 lie outside [1,
        // 5). The 1e-11 prices of row 2 and bar 4's open are not counted.
        assertEquals(98f, objPane.m_nGlobalMin, 0f);
        assertEquals(106f, objPane.m_nGlobalMax, 0f);
        // There are 4 bars in the window [1, 5).
        assertEquals(objPane.m_objChartPlotArea.getWidth() / 4f, objPane.m_nPx, 1e-4f);
        // The range is 106 - 98 = 8 units.
        assertEquals(objPane.m_objChartPlotArea.getHeight() / 8f, objPane.m_nPy, 1e-4f);
        // the bar under a pixel, counted from 1 as the tools count; past the last bar the offset slots follow
        assertEquals(3, objPane.getIndexForFutureScale(1, Math.round(objPane.m_nPx * 1.5f)));
        // 5.5 bars in is the sixth slot, past the 4 bars: 1 + 5 + 1 = 7.
        assertEquals(7, objPane.getIndexForFutureScale(1, Math.round(objPane.m_nPx * 5.5f)));
    }

    @Test
    public void valueDrawnByChartGeneratorReadsBackUnderTheMouseOnEveryScale() throws Exception {
        Vector<Tick> objBars = new Vector<Tick>();
        // The values alternate up and down, so every inner bar is a local peak or trough of the
        // line.
        float[] objLTP = {20f, 40f, 10f, 80f, 5f, 60f, 30f, 90f};
        for (float nLTP : objLTP) {
            objBars.add(bar(nLTP, nLTP, nLTP + 2f, nLTP - 1f));
        }
        for (int nScale = 0; nScale <= 3; nScale++) {
            Plotter objPane = pane(objBars, 0, objLTP.length, nScale);
            int nWidth = objPane.m_objChartPlotArea.getWidth(), nHeight = objPane.m_objChartPlotArea.getHeight();
            // the highest high sits on the top edge and the lowest low on the bottom one (swapped when inverted)
            int nTop = GeneralMethods.computeYCoordinate(objPane.m_nPy, 92f, objPane.m_nGlobalMin, objPane.m_nBaseValue, nScale, nHeight);
            int nBottom = GeneralMethods.computeYCoordinate(objPane.m_nPy, 4f, objPane.m_nGlobalMin, objPane.m_nBaseValue, nScale, nHeight);
            assertEquals("scale " + nScale, nScale == 3 ? nHeight : 0, nTop);
            assertEquals("scale " + nScale, nScale == 3 ? 0 : nHeight, nBottom);

            // The white background makes any non-white pixel ink drawn by generateChart.
            BufferedImage objImage = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D objGraphics = objImage.createGraphics();
            objGraphics.setColor(Color.white);
            objGraphics.fillRect(0, 0, nWidth, nHeight);
            // The pane's own px, py and range are passed, so the drawn pixels must match
            // GeneralMethods' conversions.
            objPane.m_objChartGenerator.generateChart(objGraphics, objPane.m_objDataVector, nWidth, nHeight, 0, objLTP.length, objPane.m_nPx, objPane.m_nPy,
                    objPane.m_nGlobalMax, objPane.m_nGlobalMin, 0, 1, 0, objPane, Color.black, Color.black, false, new BasicStroke(1f), 0);
            // bars 1..6 alternate as peaks and troughs: the line turns at the bar's value
            for (int i = 1; i < objLTP.length - 1; i++) {
                int nX = Math.round(i * objPane.m_nPx + objPane.m_nPx / 2f);
                boolean bUp = objLTP[i] > objLTP[i - 1];
                int nY = -1;
                for (int y = 0; y < nHeight; y++) {
                    // A peak keeps the topmost ink pixel and a trough the bottommost. Scale 3
                    // draws upside down, so there the choice is flipped.
                    if (objImage.getRGB(nX, y) != Color.white.getRGB() && (nY < 0 || (bUp == (nScale != 3)) == (y < nY))) {
                        nY = y;
                    }
                }
                assertTrue("scale " + nScale + " bar " + i + " not drawn", nY >= 0);
                float nRead = GeneralMethods.getLTPFromYCordinate(objPane.getHeight(), nY, objPane.m_nPy, objPane.m_nGlobalMin, nScale, objPane.m_nBaseValue);
                // one pixel either way, in the scale's units at that value
                float nPixel = Math.abs(nRead - GeneralMethods.getLTPFromYCordinate(objPane.getHeight(), nY + 1, objPane.m_nPy, objPane.m_nGlobalMin, nScale, objPane.m_nBaseValue));
                assertEquals("scale " + nScale + " bar " + i, objLTP[i], nRead, 1.5f * nPixel);
            }
        }
    }

    @Test
    public void overlaysTakeThePaneRangeAndPriceIndicatorsWidenIt() throws Exception {
        Vector<Tick> objBars = new Vector<Tick>();
        for (int i = 0; i < 60; i++) {
            // Before bar 30 the closes swing 100..116, after it only 100..104.
            float nLTP = 100f + (i % 5) * (i < 30 ? 4f : 1f); // wider swings before the window
            objBars.add(bar(nLTP, nLTP, nLTP + 0.5f, nLTP - 0.5f));
        }
        // The window is [30, 60), so the price max comes from the narrow swings only.
        Plotter objPane = pane(objBars, 30, 60, 0);
        float nPriceMax = objPane.m_nGlobalMax;
        Envelope objEnvelope = new Envelope(s_objGraph, 0); // a price indicator: bands above and below the price
        Momentum objMomentum = new Momentum(s_objGraph, 0); // drawn on its own range, mapped onto the pane
        for (Indicator objOverlay : new Indicator[] {objEnvelope, objMomentum}) {
            ((GeneralConfigFrameInterface) objOverlay).setGeneralConfigPanel(objPane);
            objPane.m_objIndicatorConfigListVector.add(objOverlay);
            objPane.setIndicatorMaxMin(objOverlay);
        }

        float nBandMax = -Float.MAX_VALUE, nMomentumMin = Float.MAX_VALUE, nMomentumMax = -Float.MAX_VALUE;
        for (int i = 30; i < 60; i++) {
            for (float nValue : (float[]) objEnvelope.getIndicatorVector().get(i)) {
                nBandMax = Math.max(nBandMax, nValue);
            }
            // Only Momentum's first column is compared.
            float nMomentum = ((float[]) objMomentum.getIndicatorVector().get(i))[0];
            nMomentumMin = Math.min(nMomentumMin, nMomentum);
            nMomentumMax = Math.max(nMomentumMax, nMomentum);
        }
        // The bands must rise above the price, or the widening of the pane's range could not be
        // seen.
        assertTrue(nBandMax > nPriceMax);
        assertEquals(nBandMax, objPane.m_nGlobalMax, 0f);
        // Momentum keeps its own min and max rather than taking the pane's.
        assertEquals(nMomentumMin, objMomentum.getIndicatorMin(), 0f);
        assertEquals(nMomentumMax, objMomentum.getIndicatorMax(), 0f);
        // both draw against the pane's range
        for (Indicator objOverlay : new Indicator[] {objEnvelope, objMomentum}) {
            // These private fields are read by name, so a rename breaks this line only when the
            // test runs.
            assertEquals(objPane.m_nGlobalMax, ((Number) field(objOverlay, "m_nLTPMax")).floatValue(), 0f);
            assertEquals(objPane.m_nGlobalMin, ((Number) field(objOverlay, "m_nLTPMin")).floatValue(), 0f);
        }
    }

    /**
     * Add-ons, Overlay Scale, Set Scale with the price pane and its SMA(20) chosen, as the dialog's
     * lists are clicked: the axis value the crosshair shows at the SMA's peak is the SMA's value.
     */
    @Test
    public void setScaleLabelsTheChosenIndicatorWhereItIsDrawn() throws Exception {
        float[] nCloses = new float[60];
        for (int i = 0; i < nCloses.length; i++) {
            // An amplitude of 8 around 100 with a period of about 19 bars, so several peaks fall
            // inside the window.
            nCloses[i] = 100f + 8f * (float) Math.sin(i / 3.0);
        }
        final TGraph objGraph = PlotterPaintTest.chart(DialogHelpersTest.bars(nCloses));
        final Plotter objPane = objGraph.m_objNewPlotterVector.firstElement();
        IndicatorsAddTest.onEdt(() -> objGraph.createIndicator("MovingAverage", objPane));
        PlotterPaintTest.paint(objPane);
        final Indicator objSMA = objPane.m_objIndicatorConfigListVector.firstElement();
        IndicatorsAddTest.onEdt(() -> {
            OverlayScaleDialog objDialog = new OverlayScaleDialog(objGraph, null);
            objDialog.m_objtabbedPane.setSelectedIndex(1);
            // The dialog acts from its mouse handlers, so each selection is followed by a direct
            // call to them.
            objDialog.mousePressed(new MouseEvent(objDialog.m_objtabbedPane, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            objDialog.m_objIndicatorsList.setSelectedIndex(0);
            objDialog.mouseReleased(new MouseEvent(objDialog.m_objIndicatorsList, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
            objDialog.m_objPlotterListToDisplay.setSelectedIndex(0);
            objDialog.mouseReleased(new MouseEvent(objDialog.m_objPlotterListToDisplay, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
            objDialog.m_objOkButton.doClick();
        });
        float nPeak = -Float.MAX_VALUE;
        for (int i = objPane.m_nStartIndex; i < objPane.m_nEndIndex; i++) {
            float nValue = IndicatorsAddTest.row(objSMA, i)[0];
            // 1e-11 marks the SMA rows without a value.
            if (nValue != 1e-11f) {
                nPeak = Math.max(nPeak, nValue);
            }
        }
        int nHeight = objPane.m_objChartPlotArea.getHeight();
        int nRow = GeneralMethods.computeYCoordinate(objPane.m_nPy, nPeak, objPane.m_nGlobalMin, objPane.m_nBaseValue, objPane.m_nDataScaleType, nHeight);
        // The tolerance is one pixel in value units.
        assertEquals(nPeak, objPane.m_objYAxis.getValueAtRow(nRow, nHeight), 1f / objPane.m_nPy);
    }

    /** Reset Defaults of the overlay dialog while no pane is chosen in its list */
    @Test
    public void resetDefaultsWithNoPaneChosen() throws Exception {
        IndicatorsAddTest.onEdt(() -> {
            OverlayScaleDialog objDialog = new OverlayScaleDialog(s_objGraph, null);
            objDialog.m_objtabbedPane.setSelectedIndex(1);
            objDialog.mousePressed(new MouseEvent(objDialog.m_objtabbedPane, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
            objDialog.m_objResetButton.doClick();
            assertEquals(-1, objDialog.m_objIndicatorsList.getSelectedIndex());
            objDialog.dispose();
        });
    }

    /** A pane on the test chart with an LTP main series over p_objBars and the window [start, end) */
    private static Plotter pane(Vector<Tick> p_objBars, int p_nStart, int p_nEnd, int p_nScale) throws Exception {
        final Plotter[] objPane = new Plotter[1];
        SwingUtilities.invokeAndWait(() -> {
            LTPChart objLTP = new LTPChart(s_objGraph);
            objPane[0] = new Plotter(s_objGraph, objLTP, s_objGraph.m_objNumberFormat);
            // The pane is sized and laid out first, so its plot area has a size when px and py are
            // derived.
            objPane[0].setSize(400, 200);
            objPane[0].doLayout();
            // The scale is set before getDataToPlot, which derives the range on that scale.
            objPane[0].setDataScaleType(p_nScale);
            objPane[0].m_nStartIndex = p_nStart;
            objPane[0].m_nEndIndex = p_nEnd;
            // the chart holds no bars, so the pane keeps this base of the % scale (TGraph's first visible LTP)
            objPane[0].m_nBaseValue = p_objBars.get(p_nStart).m_nLTP;
            // All rows are passed in; the window set above picks the ones that count.
            objPane[0].getDataToPlot(objLTP.computeCoordinates(p_objBars, 0, 0, 0, p_objBars.size(), 0, 0f, 0f));
        });
        return objPane[0];
    }

    /** A bar with a large volume, which must not count in the price range */
    private static Tick bar(float p_nLTP, float p_nOpen, float p_nHigh, float p_nLow) {
        // A volume of 1000000 is far above every price, so it would show up in the range if it
        // were counted.
        return new Tick(0L, p_nLTP, p_nOpen, p_nHigh, p_nLow, 1000000L, 0, 0, 0f, 0f, 0f, 0, 0, 0, 0, 0f);
    }

    /** The demo's instrument, with the search key a 10001 chart expects ("1|1|symbol") */
    private static InstrumentConfiguration configuration() {
        return new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, 1f);
    }

    /** Builds and shows a chart the way TickerPlantChartDemo.init does */
    private static TGraph showChart(final TickerPlantChartDemo p_objSource, final InstrumentConfiguration p_objConfig) throws Exception {
        final TGraph[] objGraph = new TGraph[1];
        SwingUtilities.invokeAndWait(() -> {
            objGraph[0] = new TGraph();
            objGraph[0].setSize(760, 380);
            objGraph[0].initChart(p_objSource, p_objSource, p_objSource, "", p_objConfig, (short) 10001, null, null);
            JFrame objFrame = new JFrame();
            objFrame.getContentPane().add(objGraph[0]);
            objFrame.setSize(760, 380);
            objFrame.setVisible(true);
        });
        return objGraph[0];
    }

    private static void waitFor(BooleanSupplier p_objCondition) throws InterruptedException {
        // At most 100 checks 100 ms apart. The loop ends silently, so callers test the condition
        // again.
        for (int i = 0; i < 100 && !p_objCondition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    private static Object field(Object p_objOwner, String p_strName) throws Exception {
        java.lang.reflect.Field objField = p_objOwner.getClass().getDeclaredField(p_strName);
        objField.setAccessible(true);
        return objField.get(p_objOwner);
    }
}
