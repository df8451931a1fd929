package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Gann tools are picked through TGraph's tool action, placed with one click on the price pane
 * (TGraph's mouse listener) and drawn from the screen points the pane passes. The drawing is given
 * its points here; it runs on the event thread, where the pane also paints the tool from the click.
 */
public class GannToolsTest {

    /** selects the tool, clicks the price pane once, and returns the tool the pane now holds */
    static Tools placeTool(final String strTool) throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        final Plotter objPricePane = g.m_objNewPlotterVector.firstElement();
        final int nTools = objPricePane.m_objToolsTickListVector.size();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                g.CommonToolBar(strTool);
                assertEquals(strTool, g.getSelectedTool().getIndicatorClassName());
                objPricePane.m_objChartPlotArea.dispatchEvent(new MouseEvent(objPricePane.m_objChartPlotArea, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 100, 50, 1, false, MouseEvent.BUTTON1));
            }
        });
        // one click finishes a Gann tool
        assertEquals(nTools + 1, objPricePane.m_objToolsTickListVector.size());
        return objPricePane.m_objToolsTickListVector.lastElement();
    }

    /** draws the tool on a 400 x 300 pane from the given screen points; returns the lines drawn */
    static Line2D[] draw(final Tools objTool, final int[] nX, final float[] nY) throws Exception {
        final Plotter objPricePane = IndicatorsAddTest.chart().m_objNewPlotterVector.firstElement();
        final Line2D[][] objLines = new Line2D[1][];
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                BufferedImage objImage = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
                objTool.drawTools(null, objImage.getGraphics(), nX, nY, 10, 0, 0, false, 400, 300, Color.white, Color.black, 1, objPricePane);
                objLines[0] = (objTool instanceof GannFan ? ((GannFan) objTool).m_objLineArray : ((GannLine) objTool).m_objLineArray).clone();
            }
        });
        return objLines[0];
    }

    static void assertLine(Line2D objLine, float x1, float y1, float x2, float y2) {
        assertEquals(x1, objLine.getX1(), 1e-3);
        assertEquals(y1, objLine.getY1(), 1e-3);
        assertEquals(x2, objLine.getX2(), 1e-3);
        assertEquals(y2, objLine.getY2(), 1e-3);
    }

    @Test
    public void gannFanFromOneClick() throws Exception {
        Tools objTool = placeTool("GannFan");
        assertTrue(objTool instanceof GannFan);
        // both points on the click: the 1x1 rises at 45 degrees to the right edge of the 400 px pane
        Line2D[] objLines = draw(objTool, new int[]{100, 100}, new float[]{200, 200});
        assertEquals(9, objLines.length);
        assertLine(objLines[4], 100, 200, 400, -100);
        assertLine(objLines[3], 100, 200, 400, -400);
        assertLine(objLines[5], 100, 200, 400, 50);
        // a second point 50 px right and 10 px up makes the 1x1 that line: the 8x1 falls 8 times as fast
        objLines = draw(objTool, new int[]{100, 150}, new float[]{200, 210});
        assertLine(objLines[0], 100, 200, 400, 200 + 300 * 0.2f * 8);
    }

    @Test
    public void selectedGannFanIsPaintedWithItsHandle() throws Exception {
        final ToolsAbstractClass objFan = (ToolsAbstractClass) placeTool("GannFan");
        final Plotter objPricePane = IndicatorsAddTest.chart().m_objNewPlotterVector.firstElement();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // painted, then a right click ends the drawing and a click on the anchor selects the fan, whose handles are painted
                paint(objPricePane);
                for (int nButton : new int[]{MouseEvent.BUTTON3, MouseEvent.BUTTON1})
                    objPricePane.m_objChartPlotArea.dispatchEvent(new MouseEvent(objPricePane.m_objChartPlotArea, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 100, 50, 1, false, nButton));
                assertSame(objFan, objPricePane.m_objToolHighlightedSelect);
                paint(objPricePane);
            }
        });
        // one handle, the anchor's: the second point moves with it
        assertEquals(1, objFan.m_objEllipseArray.length);
        assertNotNull(objFan.m_objEllipseArray[0]);
    }

    static void paint(Plotter objPane) {
        objPane.setCheckRepaint(1);
        objPane.m_objChartPlotArea.paintImmediately(0, 0, objPane.m_objChartPlotArea.getWidth(), objPane.m_objChartPlotArea.getHeight());
    }

    @Test
    public void gannBoxWhoseRecordFailsToLoadIsStillDrawn() throws Exception {
        final Plotter objPricePane = IndicatorsAddTest.chart().m_objNewPlotterVector.firstElement();
        final GannBox objBox = new GannBox();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // a record cut short after its chart fields: the Gann type flags are missing and the load stops
                objBox.loadTemplateObject("|3|GannBox|12 Nov2026|18 Nov2026|129.9|111.8|1.0|1.0|1.0|0*0*0|-1|20261112000000|20261118000000|-1|1|1|1Year|false|Tool For Daily 1Year Chart", objPricePane.m_objMainFrameClass);
                BufferedImage objImage = new BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB);
                objBox.drawTools(null, objImage.getGraphics(), new int[]{100, 200}, new float[]{50, 150}, 10, 1, 0, true, 400, 300, Color.white, Color.black, 2, objPricePane);
            }
        });
        assertNotNull(objBox.m_objLineArray[4]);
    }

    @Test
    public void gannLineThroughTheSecondPoint() throws Exception {
        Tools objTool = placeTool("GannLine");
        assertTrue(objTool instanceof GannLine);
        assertLine(draw(objTool, new int[]{100, 150}, new float[]{200, 180})[0], 100, 200, 400, 80);
        // a second point to the left turns the line to the left edge
        assertLine(draw(objTool, new int[]{100, 50}, new float[]{200, 180})[0], 100, 200, 0, 160);
    }
}
