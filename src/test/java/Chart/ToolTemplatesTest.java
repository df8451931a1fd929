package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drawing tools as templates keep them (their own saveConfigurationString and loadTemplateObject,
 * which TGraph and the studies call) and as a pasted copy is made (the tool's constructor and
 * cloneTool, which the price pane calls on Copy). The tools are drawn on the chart of
 * IndicatorsAddTest with TGraph's tool action and two clicks on the price pane.
 */
public class ToolTemplatesTest {

    /**
     * selects the tool, clicks the price pane twice and paints it; returns the tool drawn, which is
     * then taken off the shared chart again
     */
    static ToolsAbstractClass drawTool(final String strTool) throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        final int nTools = objPricePane.m_objToolsTickListVector.size();
        final Tools[] objTool = new Tools[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.CommonToolBar(strTool);
                mouse(objPricePane, MouseEvent.MOUSE_CLICKED, 100, 60, MouseEvent.BUTTON1);
                mouse(objPricePane, MouseEvent.MOUSE_MOVED, 200, 120, MouseEvent.NOBUTTON);
                mouse(objPricePane, MouseEvent.MOUSE_CLICKED, 200, 120, MouseEvent.BUTTON1);
                mouse(objPricePane, MouseEvent.MOUSE_CLICKED, 250, 150, MouseEvent.BUTTON3);
                GannToolsTest.paint(objPricePane);
                assertEquals(nTools + 1, objPricePane.m_objToolsTickListVector.size());
                objTool[0] = objPricePane.m_objToolsTickListVector.lastElement();
                objPricePane.m_objToolsTickListVector.remove(objTool[0]);
                g.resetToolDrawing();
            }
        });
        return (ToolsAbstractClass) objTool[0];
    }

    static void mouse(Plotter objPane, int nId, int nX, int nY, int nButton) {
        objPane.m_objChartPlotArea.dispatchEvent(new MouseEvent(objPane.m_objChartPlotArea, nId, System.currentTimeMillis(), nButton == MouseEvent.BUTTON1 ? InputEvent.BUTTON1_DOWN_MASK : 0, nX, nY, nId == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, nButton));
    }

    @Test
    public void toolOfAChartTypeCodeKeepsItsSettingsThroughSaveAndLoad() throws Exception {
        // a rectangle that a template gave a chart-type code (3125: 1 minute, custom days), filled
        // and with its slider moved, keeps all of that when saved and loaded again
        RectangleTool objRectangle = (RectangleTool) drawTool("Rectangle");
        objRectangle.m_nToolTickType = 3125;
        objRectangle.m_nCustomDays = 5;
        objRectangle.m_objExtensions[0] = true;
        objRectangle.m_nSliderValue[0] = 40;
        objRectangle.m_objBackGroundColor = Color.blue;
        RectangleTool objLoaded = new RectangleTool();
        // the template splits its records on '#', as Price.loadTemplateObject does
        objLoaded.loadTemplateObject(new StringTokenizer(objRectangle.saveConfigurationString(), "#").nextToken(), IndicatorsAddTest.chart());
        assertTrue(objLoaded.m_objExtensions[0]);
        assertEquals(40, objLoaded.m_nSliderValue[0]);
        assertEquals(Color.blue, objLoaded.m_objBackGroundColor);
        assertEquals(5, objLoaded.getCustomDays());
        assertEquals("Tool For 1Minute Custom[5] Chart", objLoaded.getPopupString());
    }

    @Test
    public void elliottTriangleOfAChartTypeCodeKeepsItsTemplateFont() throws Exception {
        // the chart fields stored after the tick type are passed over, so the font fields after
        // them are read from their own places
        ElliottTriangleWave objWave = new ElliottTriangleWave(IndicatorsAddTest.chart());
        objWave.m_nToolTickType = 3125;
        objWave.m_strChartDuration = "1Minute"; // as the chart gives a drawn tool
        objWave.m_strPopupString = "Tool For 1Minute Chart";
        objWave.m_nTemplateFontSize = 7;
        ElliottTriangleWave objLoaded = new ElliottTriangleWave();
        objLoaded.loadTemplateObject(new StringTokenizer(objWave.saveConfigurationString(), "#").nextToken(), IndicatorsAddTest.chart());
        assertEquals(7, objLoaded.m_nTemplateFontSize);
    }

    @Test
    public void timeExtensionOfAChartTypeCodeKeepsItsDashAndLevels() throws Exception {
        // as above: the dash pattern and the level settings stored after the chart fields
        FibonacciTimeExtension objExtension = (FibonacciTimeExtension) drawTool("TimeExtension");
        objExtension.m_nToolTickType = 3125;
        objExtension.m_objDashPattern[0] = 4f;
        objExtension.m_nSliderValue[12] = 40;
        FibonacciTimeExtension objLoaded = new FibonacciTimeExtension();
        objLoaded.loadTemplateObject(new StringTokenizer(objExtension.saveConfigurationString(), "#").nextToken(), IndicatorsAddTest.chart());
        assertEquals(4f, objLoaded.m_objDashPattern[0], 0f);
        assertEquals(40, objLoaded.m_nSliderValue[12]);
    }

    @Test
    public void pastedRetraceHasItsOwnRatios() throws Exception {
        // the copy is made as the pane makes it; a ratio edited on the copy leaves the original's
        FibonacciRetrace objRetrace = (FibonacciRetrace) drawTool("Retrace");
        float nRatio = objRetrace.m_objRatio[2];
        FibonacciRetrace objCopy = new FibonacciRetrace(IndicatorsAddTest.chart());
        objCopy.cloneTool(objRetrace);
        float[] objValues = new float[7];
        objValues[6] = 70.7f;
        objCopy.setPeriod(objValues, 6);
        assertEquals(70.7f, objCopy.m_objRatio[2], 0f);
        assertEquals(nRatio, objRetrace.m_objRatio[2], 0f);
    }

    @Test
    public void pastedDateAndPriceRangeIsDrawn() throws Exception {
        // the copy draws its four box sides as the original does
        final DateAndPriceRange objRange = (DateAndPriceRange) drawTool("DateAndPriceRange");
        final DateAndPriceRange objCopy = new DateAndPriceRange(IndicatorsAddTest.chart());
        objCopy.cloneTool(objRange);
        final Plotter objPricePane = IndicatorsAddTest.chart().m_objNewPlotterVector.firstElement();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BufferedImage objImage = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
                objCopy.drawTools(null, objImage.getGraphics(), new int[]{100, 200}, new float[]{60, 120}, 10, 0, 0, true, 400, 300, Color.white, Color.black, 1, objPricePane);
            }
        });
        assertEquals(4, objCopy.m_objLineArray.length);
        assertEquals(200, objCopy.m_objLineArray[3].getX1(), 0);
    }

    @Test
    public void rulerKeepsAFractionalPriceFromItsSettings() throws Exception {
        // the settings dialog hands the start price (field 2) as typed
        FibonacciRuler objRuler = (FibonacciRuler) drawTool("Ruler");
        float[] objValues = new float[17];
        objValues[2] = 101.25f;
        objRuler.setPeriod(objValues, 2);
        assertEquals(101.25f, objRuler.getLTP()[0], 0f);
    }
}
