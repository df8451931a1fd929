package Chart;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import GalneTec.IKeySend;
import GalneTec.TickerPlantChartDemo;

/**
 * Mouse and tools of Chart.Plotter, driven through TGraph's own mouse adapters. The chart is built
 * as TickerPlantChartDemo.init builds it, on bars its data source answers with; the pane computes
 * its scale from them and its painting gives the tools their hit shapes and handles.
 */
public class PlotterToolsTest {

	private static final int BARS = 50;
	private static final float MIN = 90, MAX = 160;
	private TGraph m_objTGraph;
	private JFrame m_objFrame;
	private Plotter m_objPlotter;

	@Before
	public void buildChart() throws Exception {
		// one bar a day up to yesterday, the close running 100..149 and the volume 1000..1049; the first low and the last high widen the range to 90..160
		final Vector<Tick> objData = new Vector<Tick>();
		Calendar objDay = Calendar.getInstance();
		objDay.add(Calendar.DAY_OF_MONTH, -BARS);
		for (int i = 0; i < BARS; i++) {
			long nDate = objDay.get(Calendar.YEAR) * 10000000000L + (objDay.get(Calendar.MONTH) + 1) * 100000000L + objDay.get(Calendar.DAY_OF_MONTH) * 1000000L;
			objData.add(new Tick(nDate, 100 + i, 100 + i, i == BARS - 1 ? MAX : 100 + i, i == 0 ? MIN : 100 + i, 1000 + i, 1, 1, 0f, 1, 1, 1, 1, 1, 1, 1));
			objDay.add(Calendar.DAY_OF_MONTH, 1);
		}
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				TickerPlantChartDemo objDemo = new TickerPlantChartDemo() {
					@Override
					public Vector<Tick> getQuotes(String strSymbol, boolean isIntraday, int nInterval, long nStartDate, long nEndDate, boolean isRBS) {
						return new Vector<Tick>(objData);
					}
				};
				m_objTGraph = new TGraph();
				InstrumentConfiguration objConfig = new InstrumentConfiguration("DemoUserID", "1|1|DemoChartInstrument", "Gold", "", 4, 0, 0, 240000, 0, (float) 1.0);
				m_objTGraph.setSize(760, 380);
				m_objTGraph.initChart(objDemo, objDemo, objDemo, "", objConfig, (short) 10001, null, null);
				m_objFrame = new JFrame();
				m_objFrame.getContentPane().add(m_objTGraph);
				m_objFrame.pack();
				m_objFrame.setSize(760, 380);
				m_objFrame.setVisible(true);
			}
		});
		// TGraph loads the bars on its own executor
		m_objPlotter = m_objTGraph.m_objNewPlotterVector.firstElement();
		for (int i = 0; i < 200 && (m_objTGraph.m_bIsDataLoaded || m_objPlotter.m_nEndIndex != BARS); i++)
			Thread.sleep(100);
		edt(new Runnable() { public void run() { } });
		assertEquals(MIN, m_objPlotter.m_nGlobalMin, 0f);
		assertEquals(MAX, m_objPlotter.m_nGlobalMax, 0f);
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
	public void segmentEndingOneBarPastTheDataGetsBothHandles() throws Exception {
		// the second point is bar 51, one past the last date; selected, both ends get a handle
		edt(new Runnable() { public void run() { m_objTGraph.m_objToolBarPanel.m_objLineButton.doClick(); } });
		mouse(MouseEvent.MOUSE_CLICKED, x(40), y(110), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_MOVED, x(BARS + 1), y(130), MouseEvent.NOBUTTON);
		mouse(MouseEvent.MOUSE_CLICKED, x(BARS + 1), y(130), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_CLICKED, x(20), y(95), MouseEvent.BUTTON3);
		ToolsAbstractClass objSegment = (ToolsAbstractClass) m_objPlotter.m_objToolsTickListVector.firstElement();
		assertEquals(BARS + 1, objSegment.getIndex()[1]);
		paintTools();
		mouse(MouseEvent.MOUSE_CLICKED, (x(40) + x(BARS + 1)) / 2, (y(110) + y(130)) / 2, MouseEvent.BUTTON1);
		assertTrue(objSegment.getHighlightedColorforSelect());
		paintTools();
		assertEquals(2, objSegment.m_objEllipseArray.length);
		assertNotNull(objSegment.m_objEllipseArray[0]);
		assertNotNull(objSegment.m_objEllipseArray[1]);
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
		// every pane shows the window: the volume legend's first bar is bar 11
		Plotter objVolumePane = m_objTGraph.m_objNewPlotterVector.elementAt(1);
		assertTrue(objVolumePane.m_objIndicatorObject instanceof VolumeChart);
		assertTrue(objVolumePane.getLabelLines(0, new Vector<Color>()).firstElement().endsWith(":1010"));
		assertArrayEquals(new int[] { 10, 30 }, callZoomTwice(x(11), x(30)));
	}

	@Test
	public void regressionLineIsFittedToThePaneRows() throws Exception {
		// the tool fits its line to the rows the pane hands it; on closes 100 + i the fitted ends
		// are the closes of bars 10 and 30 (1-based), wherever the clicks were
		edt(new Runnable() { public void run() { m_objTGraph.CommonToolBar("Regression"); } });
		mouse(MouseEvent.MOUSE_CLICKED, x(10), y(95), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_MOVED, x(30), y(150), MouseEvent.NOBUTTON);
		paintTools();
		float[] objEnds = m_objPlotter.m_objToolRedrawOnMouseMove.getLTP();
		assertEquals(109, objEnds[0], 1 / m_objPlotter.m_nPy);
		assertEquals(129, objEnds[1], 1 / m_objPlotter.m_nPy);
	}

	@Test
	public void regressionLineFitsOnlyTheBarsInsideTheData() throws Exception {
		// the second click lies past the last bar: only bars 40..50 are fitted, and on closes
		// 100 + i they lie on one line, so the fitted ends are that line at bars 40 and 55
		edt(new Runnable() { public void run() { m_objTGraph.CommonToolBar("Regression"); } });
		mouse(MouseEvent.MOUSE_CLICKED, x(40), y(95), MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_MOVED, x(55), y(150), MouseEvent.NOBUTTON);
		paintTools();
		float[] objEnds = m_objPlotter.m_objToolRedrawOnMouseMove.getLTP();
		assertEquals(139, objEnds[0], 1 / m_objPlotter.m_nPy);
		assertEquals(154, objEnds[1], 1 / m_objPlotter.m_nPy);
	}

	@Test
	public void styleShortcutAndPriceAlertKeyActOnThePaneTheMouseIsIn() throws Exception {
		final Vector<String> objAlerts = new Vector<String>();
		m_objTGraph.setMinMaxObject(new IKeySend() {
			public void sendKey(String p_strKey) { }
			public void backTestSignals(String p_strKey) { }
			public void priceorVolumeAlert(String p_strKey, String p_strAlertId) { objAlerts.add(p_strAlertId); }
			public void showHidePanel(String p_strMsg) { }
		});
		// Ctrl+B (its accelerator clicks the item) over the price pane: bar chart (template 3), and the LTP settings window it opened is closed again
		mouse(MouseEvent.MOUSE_ENTERED, x(20), y(120), MouseEvent.NOBUTTON);
		edt(new Runnable() { public void run() { command(m_objTGraph, "BarChart").doClick(); } });
		assertEquals(3, ((GeneralConfigFrameInterface) m_objPlotter.m_objIndicatorObject).getChartTemplateType());
		assertFalse(m_objPlotter.m_objGeneralizeConfigFrame.isVisible());
		// Alt+J (the button's mnemonic) alerts on the price under the mouse (field 3), on the volume (field 28) over the volume pane
		mouse(MouseEvent.MOUSE_MOVED, x(20), y(120), MouseEvent.NOBUTTON);
		edt(new Runnable() { public void run() { command(m_objTGraph, "PriceAlert").doClick(); } });
		final Plotter objVolumePane = m_objTGraph.m_objNewPlotterVector.elementAt(1);
		edt(new Runnable() {
			public void run() {
				objVolumePane.m_objChartPlotArea.dispatchEvent(new MouseEvent(objVolumePane.m_objChartPlotArea, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 10, 10, 0, false, MouseEvent.NOBUTTON));
				command(m_objTGraph, "PriceAlert").doClick();
			}
		});
		assertEquals(2, objAlerts.size());
		String strPrice = objAlerts.elementAt(0).substring(objAlerts.elementAt(0).indexOf("#3=") + 3);
		assertEquals(120, Float.parseFloat(strPrice.replace(",", "")), 1 / m_objPlotter.m_nPy);
		assertTrue(objAlerts.elementAt(1).contains("#28="));
	}

	@Test
	public void textToolKeepsItsBarAcrossRepaints() throws Exception {
		// zoomed in, the pane starts after the first bar
		edt(new Runnable() { public void run() { m_objTGraph.zoomPlusEvent(); } });
		assertTrue(m_objPlotter.m_nStartIndex > 0);
		edt(new Runnable() { public void run() { m_objTGraph.CommonToolBar("Text"); } });
		final int nBar = m_objPlotter.m_nStartIndex + 10;
		mouse(MouseEvent.MOUSE_CLICKED, x(nBar), y(120), MouseEvent.BUTTON1);
		Tools objText = m_objPlotter.m_objToolsTickListVector.lastElement();
		assertTrue(objText instanceof TextTool);
		paintTools();
		paintTools();
		assertEquals(nBar, objText.getDrawingIndexs()[0]);
		((ToolsAbstractClass) objText).generalizeFrameDispose();
	}

	@Test
	public void textWithTheSeparatorIsLoadedBackAsSaved() throws Exception {
		edt(new Runnable() { public void run() { m_objTGraph.CommonToolBar("Text"); } });
		mouse(MouseEvent.MOUSE_CLICKED, x(20), y(120), MouseEvent.BUTTON1);
		final TextTool objText = (TextTool) m_objPlotter.m_objToolsTickListVector.lastElement();
		paintTools();
		final String[] objSaved = new String[2];
		edt(new Runnable() {
			public void run() {
				// typed in the tool's window, then saved; a template hands the tool its record after the '#'
				JTextArea objArea = textArea(objText.m_objFrame.getContentPane());
				objArea.setText("buy | sell");
				objText.keyReleased(new KeyEvent(objArea, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_L, 'l'));
				objSaved[0] = objText.saveConfigurationString();
				TextTool objLoaded = new TextTool();
				objLoaded.loadTemplateObject(objSaved[0].substring(1), m_objTGraph);
				objSaved[1] = objLoaded.saveConfigurationString();
			}
		});
		assertEquals(objSaved[0], objSaved[1]);
		objText.generalizeFrameDispose();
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

	/** Centre of the 1-based bar in the pane's window, as the tools are drawn */
	private int x(int p_nIndex) {
		return Math.round(m_objPlotter.m_nPx * (p_nIndex - m_objPlotter.m_nStartIndex) - m_objPlotter.m_nPx / 2);
	}

	private int y(float p_nValue) {
		return GeneralMethods.computeYCoordinate(m_objPlotter.m_nPy, p_nValue, m_objPlotter.m_nGlobalMin, m_objTGraph.getBaseValue(), 0, m_objPlotter.getHeight());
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

	/** Paints the pane, which gives its tools their hit shapes, and the selected one its handles */
	private void paintTools() throws Exception {
		edt(new Runnable() {
			public void run() {
				m_objPlotter.setCheckRepaint(1);
				m_objPlotter.m_objChartPlotArea.paintImmediately(0, 0, m_objPlotter.m_objChartPlotArea.getWidth(), m_objPlotter.m_objChartPlotArea.getHeight());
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

	/** The text area of a tool's window */
	private static JTextArea textArea(Container p_objContainer) {
		for (Component objChild : DialogHelpersTest.components(p_objContainer)) {
			if (objChild instanceof JTextArea)
				return (JTextArea) objChild;
		}
		return null;
	}

	/** A button or shortcut item of the chart found by its action command */
	private static AbstractButton command(Container p_objContainer, String p_strCommand) {
		for (Component objChild : p_objContainer.getComponents())
			if (objChild instanceof AbstractButton && p_strCommand.equals(((AbstractButton) objChild).getActionCommand()))
				return (AbstractButton) objChild;
		return null;
	}

	private static void edt(Runnable p_objRunnable) throws Exception {
		SwingUtilities.invokeAndWait(p_objRunnable);
	}
}
