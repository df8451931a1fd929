package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import GalneTec.TickerPlantChartDemo;

/**
 * Opens a chart as TickerPlantChartDemo.init does (TGraph in a JFrame, the demo as its data source)
 * and adds studies, price indicators and the line-by-angle tool through TGraph's own entry points.
 * Values are checked where the chart computes them apart from the pane's scale:
 * Indicator.computeCoordinates on the chart's ticks, and the tool's drawing on an image.
 */
public class StudiesAddTest {

    /**
     * The chart and frame are opened once, in openChart, and shared by every test.
     */
    private static TGraph s_objChart;
    private static JFrame s_objFrame;

    @BeforeClass
    public static void openChart() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            TickerPlantChartDemo objDemo = new TickerPlantChartDemo();
            s_objChart = new TGraph();
            // ChartDataHandler.getData reads a 10001 search key as code|first|symbol (two int tokens
            // first); the demo's bare "DemoChartInstrument" makes it throw and the chart stays empty
            InstrumentConfiguration objConfig = new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
            s_objChart.setSize(760, 380);
            s_objChart.initChart(objDemo, objDemo, objDemo, "", objConfig, (short) 10001, null, null);
            s_objFrame = new JFrame();
            s_objFrame.getContentPane().add(s_objChart);
            s_objFrame.pack();
            // pack gives the frame its preferred size; setSize afterwards fixes the frame at 760
            // by 380 whatever that preferred size is.
            s_objFrame.setSize(760, 380);
            s_objFrame.setVisible(true);
        });
        // TGraph loads the demo's bars on its own executor
        for (int i = 0; i < 200 && (s_objChart.m_bIsDataLoaded || s_objChart.m_objData.isEmpty()); i++)
            Thread.sleep(100);
    }

    @AfterClass
    public static void closeChart() throws Exception {
        // The frame is disposed on the event thread, where it was created.
        SwingUtilities.invokeAndWait(() -> s_objFrame.dispose());
    }

    /** Rows of computeCoordinates on the chart's ticks that hold a value (1e-11 marks none) */
    private static int countValues(Indicator objIndicator, Plotter objPlotter) {
        Vector<Tick> objTicks = s_objChart.m_objData;
        // The pane's width, height and scale are passed, as the pane itself computes.
        Vector<?> objRows = objIndicator.computeCoordinates(objTicks, objPlotter.getWidth(), objPlotter.getHeight(), 0, objTicks.size(),
                objIndicator.getPeriod(), objPlotter.m_nPx, objPlotter.m_nPy);
        int nValues = 0;
        for (Object objRow : objRows) {
            float nValue = ((float[]) objRow)[0];
            // Zero and NaN count as no value, as well as the 1e-11 marker, so an all-zero series
            // counts as not computed.
            if (nValue != 1e-11f && !Float.isNaN(nValue) && nValue != 0)
                nValues++;
        }
        return nValues;
    }

    // Needs the data layer (CrpEng, without which ChartDataHandler.addInstrument throws and no bar
    // loads) and the Plotter (setLabelPanel's MinMaxButtonPanel, read by createIndicator).
    @Test
    public void studiesAndIndicatorsAddedFromTheMenusComputeOnTheChartTicks() throws Exception {
        // The later checks need bars to compute on; fewer than 101 means the demo source did not
        // load.
        assertTrue("the demo source filled the chart", s_objChart.m_objData.size() > 100);

        for (String strStudy : new String[] { "RainbowOscillator", "PriceRateOfChange", "Change", "OpenInterest" }) {
            // Each study opens its own pane, appended at the end of m_objNewPlotterVector.
            SwingUtilities.invokeAndWait(() -> s_objChart.createStudies(strStudy));
            Plotter objPane = s_objChart.m_objNewPlotterVector.lastElement();
            // The class of the pane's indicator must carry the same simple name as the menu
            // command.
            assertEquals(strStudy, objPane.m_objIndicatorObject.getClass().getSimpleName());
            assertTrue(strStudy + " computed", countValues(objPane.m_objIndicatorObject, objPane) > 0);
        }

        // price indicators go on the price pane, as the Indicators menu puts them
        Plotter objPricePane = s_objChart.m_objNewPlotterVector.firstElement();
        SwingUtilities.invokeAndWait(() -> s_objChart.createIndicator("ChandeVidya"));
        // createIndicator appends to the price pane's list, so the newest indicator is its last
        // element.
        Indicator objVidya = objPricePane.m_objIndicatorConfigListVector.lastElement();
        assertTrue(objVidya instanceof ChandeVidya);
        assertTrue("Chande VIDYA computed", countValues(objVidya, objPricePane) > 0);

        // Volume on Price sums the volume of the pane's price rows by price band when it is drawn
        SwingUtilities.invokeAndWait(() -> s_objChart.createIndicator("VolumeOnPrice"));
        VolumeonPrice objVolumeOnPrice = (VolumeonPrice) objPricePane.m_objIndicatorConfigListVector.lastElement();
        final long[] nBandVolume = new long[1];
        // on the event thread, where the pane draws the same overlay
        SwingUtilities.invokeAndWait(() -> {
            Vector<?> objRows = objPricePane.m_objIndicatorObject.computeCoordinates(s_objChart.m_objData, 700, 300, 0, s_objChart.m_objData.size(),
                    objPricePane.m_objIndicatorObject.getPeriod(), objPricePane.m_nPx, objPricePane.m_nPy);
            // -Float.MAX_VALUE and not Float.MIN_VALUE, which is the smallest positive float.
            float nMin = Float.MAX_VALUE;
            float nMax = -Float.MAX_VALUE;
            for (Object objRow : objRows) {
                nMin = Math.min(nMin, ((float[]) objRow)[0]);
                nMax = Math.max(nMax, ((float[]) objRow)[0]);
            }
            // A margin of 1 on each side keeps the lowest and highest price inside the band range.
            objVolumeOnPrice.setLTPMin(nMin - 1);
            objVolumeOnPrice.setLTPMax(nMax + 1);
            // draw fills m_objTotalVolumeindex as it paints, so the sum below is 0 unless it ran.
            objVolumeOnPrice.draw(new BufferedImage(700, 300, BufferedImage.TYPE_INT_RGB).createGraphics(), objRows, 700, 300, 0, objRows.size(),
                    objRows.size() - 1, nMax + 1, nMin - 1, 1);
            for (long nVolume : objVolumeOnPrice.m_objTotalVolumeindex)
                nBandVolume[0] += nVolume;
        });
        assertTrue("Volume on Price computed", nBandVolume[0] > 0);
    }

    @Test
    public void lineByAngleToolFromTheToolMenuDrawsBetweenItsPoints() throws Exception {
        // The action command "ByAngle" selects the line-by-angle tool, as the Tool menu item does.
        SwingUtilities.invokeAndWait(() -> s_objChart.actionPerformed(new ActionEvent(new JMenuItem(), ActionEvent.ACTION_PERFORMED, "ByAngle")));
        assertTrue(s_objChart.getSelectedTool() instanceof LinebyAngleTool);
        LinebyAngleTool objTool = (LinebyAngleTool) s_objChart.getSelectedTool();

        BufferedImage objImage = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D objGraphics = objImage.createGraphics();
        // The tool runs from (20, 150) to (120, 50); y falls as the price rises, so on screen the
        // line rises.
        objTool.drawTools(s_objChart.m_objData, objGraphics, new int[] { 20, 120 }, new float[] { 150, 50 }, 0, 0, 1, false, 10, 190,
                Color.black, Color.white, 200, s_objChart.m_objNewPlotterVector.firstElement());
        // the line runs between the two points; a rising line has its angle label above the start
        assertEquals(120, objTool.m_objLineArray[0].getX2(), 0);
        assertEquals(50, objTool.m_objLineArray[0].getY2(), 0);
        // A maximum y of 150 keeps the label path at or above the start point.
        assertTrue(objTool.m_objPath.getBounds().getMaxY() <= 150);
        // (70, 100) is the midpoint of the two points, so the line must have painted over the
        // black background there.
        assertNotEquals(Color.black.getRGB(), objImage.getRGB(70, 100));

        // its property sheet moves one point: number 3 is the end value
        objTool.setPeriod(new float[] { 20, 120, 150, 80 }, 3);
        // Index 1 of m_objLTP is the end point, now set to 80.
        assertEquals(80, objTool.m_objLTP[1], 0);
    }

    @Test
    public void histogramLineShiftedIntoTheFutureStandsLineWideBarsOnTheZeroLine() {
        // 20 px per bar, 5 px per unit, values from -10 to 10 on a 100 px pane: zero line at y 50;
        // bar i is centred at 20 i + 10, the first row holds no value, the shift draws one bar more
        Vector<float[]> objValues = new Vector<float[]>();
        for (float nValue : new float[] { 1e-11f, 5, -5, 10 })
            objValues.add(new float[] { nValue });
        // as MACD draws its shifted histogram on its own pane
        Plotter objPane = new Plotter(s_objChart, new MACD(s_objChart, 1), s_objChart.m_objNumberFormat);
        BufferedImage objImage = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
        new ChartGenerator(s_objChart).drawDataShiftingInFuture(objImage.createGraphics(), objValues, 0, 100, 0, 3, 20, 5, 10, -10, 0, 15, 0,
                objPane, Color.green, Color.red, true, new BasicStroke(3), false, 0, 0, 0, 0, 1);

        // Bar 1 is centred at x 30; its value of 5 times 5 px fills y 25 to 50 in green.
        assertEquals(Color.green.getRGB(), objImage.getRGB(30, 30));
        // At y 60, below the zero line, a positive bar leaves the background black.
        assertEquals(Color.black.getRGB(), objImage.getRGB(30, 60));
        // x 35 is 5 px from the centre, outside a bar 3 px wide, so it stays black.
        assertEquals(Color.black.getRGB(), objImage.getRGB(35, 30));
        // Bar 2 is centred at x 50; its value of -5 fills y 50 to 75 in red.
        assertEquals(Color.red.getRGB(), objImage.getRGB(50, 70));
        // At y 40, above the zero line, a negative bar leaves the background black.
        assertEquals(Color.black.getRGB(), objImage.getRGB(50, 40));
        // Bar 3 is centred at x 70; its value of 10 fills y 0 to 50 in green.
        assertEquals(Color.green.getRGB(), objImage.getRGB(70, 5));
        // Bar 0 holds only the marker, so nothing is drawn at x 10.
        assertEquals(Color.black.getRGB(), objImage.getRGB(10, 45));
    }

    @Test
    public void menuAndToolbarLabelsComeFromTheBundle() {
        // The key P-RoC is looked up in the bundle, not shown as it stands.
        assertEquals("Price ROC", s_objChart.getStringToCorrespondingKey("P-RoC"));
        assertEquals("1 Year", s_objChart.m_objMenuPanel.m_objTypeOfDataSecondButton.getText());
        assertEquals("Line by Angle", s_objChart.m_objToolBarPanel.m_objLinebyAngleToolButton.getToolTipText());
        assertEquals("Times New Roman", GeneralMethods.getFontString(s_objChart, "TimesNewRoman"));
    }
}
