package Chart;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import GalneTec.TickerPlantChartDemo;

/**
 * Mouse and tools of Chart.Plotter, driven through TGraph's own mouse adapters. The chart is built
 * as TickerPlantChartDemo.init builds it; the data, the scale and the painting of the tools (hit
 * shapes and handles) are set here the way the other Plotter sections set them.
 */
public class PlotterToolsTest {

	private static final int BARS = 50;
	private static final float MIN = 90, MAX = 160;
	private TGraph m_objTGraph;
	private JFrame m_objFrame;
	private Plotter m_objPlotter;

	@Before
	public void buildChart() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TickerPlantChartDemo objDemo = new TickerPlantChartDemo();
				m_objTGraph = new TGraph();
				InstrumentConfiguration objConfig = new InstrumentConfiguration("DemoUserID", "DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
				m_objTGraph.setSize(760, 380);
				m_objTGraph.initChart(objDemo, objDemo, objDemo, "", objConfig, (short) 10001, null, null);
				m_objFrame = new JFrame();
				m_objFrame.getContentPane().add(m_objTGraph);
				m_objFrame.pack();
				m_objFrame.setSize(760, 380);
				m_objFrame.setVisible(true);
			}
		});
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// one bar a minute, the close running 100..149
				Vector<Tick> objData = new Vector<Tick>();
				for (int i = 0; i < BARS; i++)
					objData.add(new Tick(20240305090000L + (i / 60) * 10000 + (i % 60) * 100, 100 + i, 100 + i, 100 + i, 100 + i, 1, 1, 1, 0f, 1, 1, 1, 1, 1, 1, 1));
				m_objTGraph.m_objData = objData;
				m_objTGraph.m_nStartIndex = 0;
				m_objTGraph.m_nEndIndex = BARS;
				m_objPlotter = m_objTGraph.m_objNewPlotterVector.firstElement();
				for (Plotter objPlotter : m_objTGraph.m_objNewPlotterVector) {
					objPlotter.m_objDataVector = new Vector<float[]>();
					for (Tick objTick : objData)
						objPlotter.m_objDataVector.add(new float[] { objTick.m_nLTP, objTick.m_nOpen, objTick.m_nHigh, objTick.m_nLow, objTick.m_nVolume, 0 });
					objPlotter.m_nStartIndex = 0;
					objPlotter.m_nEndIndex = BARS;
					objPlotter.m_nPx = (float) objPlotter.m_objChartPlotArea.getWidth() / BARS;
					objPlotter.m_nGlobalMin = MIN;
					objPlotter.m_nGlobalMax = MAX;
					objPlotter.m_nPy = objPlotter.getHeight() / (MAX - MIN);
				}
			}
		});
	}

	@After
	public void dispose() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				m_objFrame.dispose();
			}
		});
	}

	@Test
	public void segmentIsDrawnSelectedMovedCopiedPastedAndDeleted() throws Exception {
		// the toolbar's Segment button, then two clicks with a move between them
		edt(new Runnable() { public void run() { m_objTGraph.m_objToolBarPanel.m_objLineButton.doClick(); } });
		mouse(MouseEvent.MOUSE_CLICKED, x(10), y(110), MouseEvent.BUTTON1);
		assertEquals(10, m_objPlotter.m_objToolRedrawOnMouseMove.getIndex()[1]);
		mouse(MouseEvent.MOUSE_MOVED, x(30), y(130), MouseEvent.NOBUTTON);
		assertTrue(m_objPlotter.m_bToolState);
		assertEquals(30, m_objPlotter.m_objToolRedrawOnMouseMove.getIndex()[1]);
		mouse(MouseEvent.MOUSE_CLICKED, x(30), y(130), MouseEvent.BUTTON1);
		assertEquals(1, m_objPlotter.m_objToolsTickListVector.size());
		Tools objSegment = m_objPlotter.m_objToolsTickListVector.firstElement();
		assertPoint(objSegment, 0, 10, 110);
		assertPoint(objSegment, 1, 30, 130);
		assertEquals(m_objTGraph.m_objChartTypes.m_nChartType, objSegment.getToolChartType());

		// a right click ends the drawing, a click on the line selects the segment
		mouse(MouseEvent.MOUSE_CLICKED, x(45), y(95), MouseEvent.BUTTON3);
		paintTools();
		mouse(MouseEvent.MOUSE_CLICKED, x(20), y(120), MouseEvent.BUTTON1);
		assertTrue(objSegment.getHighlightedColorforSelect());
		assertEquals(0, m_objPlotter.m_nToolIndexOnHighLightingSelect);

		// over the second handle the resize cursor; a drag moves that point only
		paintTools();
		mouse(MouseEvent.MOUSE_MOVED, x(30), y(130), MouseEvent.NOBUTTON);
		assertEquals(Cursor.NW_RESIZE_CURSOR, m_objPlotter.m_objChartPlotArea.getCursor().getType());
		mouse(MouseEvent.MOUSE_PRESSED, x(30), y(130), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, x(30) + 1, y(130) + 1, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_DRAGGED, x(35), y(140), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_RELEASED, x(35), y(140), MouseEvent.BUTTON1);
		assertPoint(objSegment, 0, 10, 110);
		assertPoint(objSegment, 1, 35, 140);

		// Copy from the segment's menu; the copy follows the mouse, greyed where it does not fit
		paintTools();
		int nX = (x(10) + x(35)) / 2, nY = (y(110) + y(140)) / 2;
		mouse(MouseEvent.MOUSE_CLICKED, nX, nY, MouseEvent.BUTTON3);
		menuItem((ToolsAbstractClass) objSegment, "Copy");
		Color objColor = ((ToolsAbstractClass) objSegment).getIndicatorsColor()[0];
		mouse(MouseEvent.MOUSE_MOVED, x(2), nY, MouseEvent.NOBUTTON);
		assertFalse(m_objPlotter.m_bToolAdd);
		assertNotEquals(objColor, ((ToolsAbstractClass) m_objPlotter.m_objToolRedrawOnMouseMove).getIndicatorsColor()[0]);
		// five bars right and some ten lower
		int nRef = (int) Math.ceil(nX / m_objPlotter.m_nPx), nDy = Math.round(10 * m_objPlotter.m_nPy);
		mouse(MouseEvent.MOUSE_MOVED, x(nRef + 5), nY + nDy, MouseEvent.NOBUTTON);
		assertTrue(m_objPlotter.m_bToolAdd);
		mouse(MouseEvent.MOUSE_CLICKED, x(nRef + 5), nY + nDy, MouseEvent.BUTTON1);
		assertEquals(2, m_objPlotter.m_objToolsTickListVector.size());
		Tools objCopy = m_objPlotter.m_objToolsTickListVector.lastElement();
		assertEquals(objColor, ((ToolsAbstractClass) objCopy).getIndicatorsColor()[0]);
		float nDv = nDy / m_objPlotter.m_nPy;
		assertPoint(objCopy, 0, 15, 110 - nDv);
		assertPoint(objCopy, 1, 40, 140 - nDv);

		// delete mode: the copy under the mouse is highlighted and a click deletes it
		edt(new Runnable() { public void run() { button(m_objTGraph, "ToolDelete.png").doClick(); } });
		assertNull(m_objPlotter.m_objToolClass);
		paintTools();
		mouse(MouseEvent.MOUSE_MOVED, x(15), y(110 - nDv), MouseEvent.NOBUTTON);
		assertSame(objCopy, m_objPlotter.m_objToolHighlighted);
		mouse(MouseEvent.MOUSE_CLICKED, x(15), y(110 - nDv), MouseEvent.BUTTON1);
		assertEquals(1, m_objPlotter.m_objToolsTickListVector.size());
		assertSame(objSegment, m_objPlotter.m_objToolsTickListVector.firstElement());
	}

	@Test
	public void zoomByDragTakesTheBarsBetweenTwoClicks() throws Exception {
		edt(new Runnable() { public void run() { button(m_objTGraph, "Zoom.png").doClick(); } });
		assertTrue(m_objPlotter.getZoomFlag());
		mouse(MouseEvent.MOUSE_CLICKED, x(30), y(120), MouseEvent.BUTTON1);
		assertTrue(m_objPlotter.m_bDrag);
		assertEquals(0, m_objTGraph.m_nStartIndex);
		assertEquals(BARS, m_objTGraph.m_nEndIndex);
		// the second click left of the first: bars 11..30 (1-based) are start 10, end 30
		mouse(MouseEvent.MOUSE_CLICKED, x(11), y(100), MouseEvent.BUTTON1);
		assertFalse(m_objPlotter.m_bDrag);
		assertEquals(10, m_objTGraph.m_nStartIndex);
		assertEquals(30, m_objTGraph.m_nEndIndex);
		assertArrayEquals(new int[] { 10, 30 }, callZoomTwice(x(11), x(30)));
	}

	private int[] callZoomTwice(final int p_nX1, final int p_nX2) throws Exception {
		final int[][] objResult = new int[2][];
		edt(new Runnable() {
			public void run() {
				objResult[0] = m_objPlotter.callZoomOnMouseDrag(p_nX1, 0);
				objResult[1] = m_objPlotter.callZoomOnMouseDrag(p_nX2, 0);
			}
		});
		assertNull(objResult[0]);
		return objResult[1];
	}

	/** Centre of the 1-based bar, as the tools are drawn */
	private int x(int p_nIndex) {
		return Math.round(m_objPlotter.m_nPx * p_nIndex - m_objPlotter.m_nPx / 2);
	}

	private int y(float p_nValue) {
		return GeneralMethods.computeYCoordinate(m_objPlotter.m_nPy, p_nValue, MIN, m_objTGraph.getBaseValue(), 0, m_objPlotter.getHeight());
	}

	private void assertPoint(Tools p_objTool, int p_nPoint, int p_nIndex, float p_nValue) {
		assertEquals(p_nIndex, p_objTool.getIndex()[p_nPoint]);
		assertEquals(p_nValue, p_objTool.getLTP()[p_nPoint], 1 / m_objPlotter.m_nPy);
	}

	private void mouse(final int p_nId, final int p_nX, final int p_nY, final int p_nButton) throws Exception {
		edt(new Runnable() {
			public void run() {
				int nModifiers = p_nId == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
				m_objPlotter.m_objChartPlotArea.dispatchEvent(new MouseEvent(m_objPlotter.m_objChartPlotArea, p_nId, System.currentTimeMillis(), nModifiers, p_nX, p_nY, p_nId == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, p_nButton));
			}
		});
	}

	/** Chooses an item of the tool's menu, which the right click opened */
	private void menuItem(final ToolsAbstractClass p_objTool, final String p_strCommand) throws Exception {
		edt(new Runnable() {
			public void run() {
				assertTrue(p_objTool.m_objJPopupMenu.isVisible());
				for (Component objItem : p_objTool.m_objJPopupMenu.getComponents())
					if (objItem instanceof JMenuItem && ((JMenuItem) objItem).getActionCommand().equals(p_strCommand))
						((JMenuItem) objItem).doClick();
				p_objTool.m_objJPopupMenu.setVisible(false);
			}
		});
	}

	/** Draws the pane's tools as the painting section does: this gives them their hit shapes, and the selected one its handles */
	private void paintTools() throws Exception {
		edt(new Runnable() {
			public void run() {
				Plotter p = m_objPlotter;
				Graphics g = new BufferedImage(p.getWidth(), p.getHeight(), BufferedImage.TYPE_INT_ARGB).getGraphics();
				for (Tools objTool : p.m_objToolsTickListVector) {
					int[] nXs = new int[objTool.getNoOfPointsTool()];
					float[] nYs = new float[nXs.length];
					for (int k = 0; k < nXs.length; k++) {
						nXs[k] = objTool.computeXCordinate(p.m_nPx, objTool.getDrawingIndexs()[k] - p.m_nStartIndex);
						nYs[k] = y(objTool.getLTP()[k]);
					}
					objTool.drawTools(new Vector(), g, nXs, nYs, 0, 0, 0, false, p.getWidth(), p.getHeight(), Color.white, Color.black, 1, p);
					if (objTool.getHighlightedColorforSelect())
						GeneralMethods.selectionOfTool(objTool, g, ((ToolsAbstractClass) objTool).m_objEllipseArray, Color.white, Color.black, Color.black, nXs, nYs, true, 3, p.getHeight(), m_objTGraph, p);
				}
			}
		});
	}

	/** A button of the chart found by its icon file */
	private static AbstractButton button(Container p_objContainer, String p_strIcon) {
		for (Component objChild : p_objContainer.getComponents()) {
			if (objChild instanceof AbstractButton && ((AbstractButton) objChild).getIcon() instanceof ImageIcon
					&& String.valueOf(((ImageIcon) ((AbstractButton) objChild).getIcon()).getDescription()).endsWith("/" + p_strIcon))
				return (AbstractButton) objChild;
			if (objChild instanceof Container) {
				AbstractButton objButton = button((Container) objChild, p_strIcon);
				if (objButton != null)
					return objButton;
			}
		}
		return null;
	}

	private static void edt(Runnable p_objRunnable) throws Exception {
		SwingUtilities.invokeAndWait(p_objRunnable);
	}
}
