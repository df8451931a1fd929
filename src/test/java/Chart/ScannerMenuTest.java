package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

/**
 * The Scanner button of the Swing menu panel (the menus of TickerPlantChartDemo): its popup lists
 * the harmonic scanners, and one of them, chosen there, is configured and marks the pattern it
 * finds on the chart.
 */
public class ScannerMenuTest {

    /**
     * A bullish bat on daily closes: X 100 (bar 0), A 110 (bar 5), B 105.5 (bar 8), C 108.65
     * (bar 10), D 101.14 (bar 14), then a rise that confirms D. AB retraces 0.45 of XA, BC 0.7 of
     * AB, CD is 2.38 BC and D retraces 0.886 of XA: inside every ratio of BatsPattern.
     */
    static final float[] CLOSES = {100, 102, 104, 106, 108, 110, 108, 106, 105.5f, 107, 108.65f, 106, 104, 102, 101.14f, 103, 104};

    @Test
    public void scannerPopupListsElevenScannersAndBatsBullishMarksTheBat() throws Exception {
        final TGraph objGraph = DialogHelpersTest.priceChart(DialogHelpersTest.bars(CLOSES));
        final Plotter objPricePane = objGraph.m_objNewPlotterVector.firstElement();
        // This waits up to 10 s, 100 times 100 ms, until the pane holds all 17 bars; the scale
        // used by assertPoint depends on it.
        for (int i = 0; i < 100 && objPricePane.m_nEndIndex != CLOSES.length; i++) {
            Thread.sleep(100);
        }
        // the Scanner button opens its popup on a click, as a user's click does
        final List<JMenuItem> objItems = new ArrayList<JMenuItem>();
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                JButton objButton = objGraph.m_objMenuPanel.m_objHarmonicScannerButton;
                // The click is dispatched on the event thread, so the popup is already open when
                // the selected path is read just below.
                objButton.dispatchEvent(new MouseEvent(objButton, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
                // The open popup is found only through the MenuSelectionManager's selected path.
                for (MenuElement objElement : MenuSelectionManager.defaultManager().getSelectedPath()) {
                    if (objElement instanceof JPopupMenu) {
                        items((JPopupMenu) objElement, objItems);
                    }
                }
            }
        });
        List<String> objCommands = new ArrayList<String>();
        for (JMenuItem objItem : objItems) {
            objCommands.add(objItem.getActionCommand());
        }
        // The order is the menu order that items collects; index 1 below depends on it.
        assertEquals(Arrays.asList("BatsBearish", "BatsBullish", "GartleyBearish", "GartleyBullish", "ButterflyBearish", "ButterflyBullish",
                "CrabBearish", "CrabBullish", "DoubleTopDoubleBottom", "AutoTrendLine", "HeadAndShoulderPattern"), objCommands);

        // Bats Bullish opens "Configure Scanner"; its Close button is the OK of the frame
        final Frame[] objConfig = new Frame[1];
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                // Clearing the path closes the popup before the item's action opens the Configure
                // Scanner frame.
                MenuSelectionManager.defaultManager().clearSelectedPath();
                // Index 1 is BatsBullish, by the order asserted above.
                objItems.get(1).doClick(0);
                for (Window objWindow : Window.getWindows()) {
                    if (objWindow.isVisible() && objWindow instanceof Frame && "Configure Scanner".equals(((Frame) objWindow).getTitle())) {
                        objConfig[0] = (Frame) objWindow;
                    }
                }
                assertNotNull("Configure Scanner", objConfig[0]);
                for (Component objChild : DialogHelpersTest.components(objConfig[0])) {
                    // The Close button is found by its tooltip alone.
                    if (objChild instanceof AbstractButton && "Close".equals(((AbstractButton) objChild).getToolTipText())) {
                        ((AbstractButton) objChild).doClick(0);
                    }
                }
            }
        });
        // Closing the frame hides it and leaves exactly one scanner on the price pane.
        assertFalse(objConfig[0].isVisible());
        assertEquals(1, objPricePane.m_objHarmonicScannerList.size());
        final BatsPattern objBats = (BatsPattern) objPricePane.m_objHarmonicScannerList.firstElement();

        // the pane paints the scanner's legs X-A, A-B, B-C, C-D over the bars
        DialogHelpersTest.onEdt(new Runnable() {
            public void run() {
                objPricePane.start();
                // paintImmediately paints synchronously, so the scanner's legs are set before
                // m_objLineArray is read.
                objPricePane.m_objChartPlotArea.paintImmediately(0, 0, objPricePane.m_objChartPlotArea.getWidth(), objPricePane.m_objChartPlotArea.getHeight());
            }
        });
        // each leg joins two of X, A, B, C, D: back from pixels to bar and price on the pane's scale
        int[] nBars = {0, 5, 8, 10, 14};
        float[] nPrices = {100, 110, 105.5f, 108.65f, 101.14f};
        // Five points X, A, B, C, D make four legs; leg i runs from point i to point i + 1.
        for (int i = 0; i < 4; i++) {
            Line2D objLeg = objBats.m_objLineArray[i];
            assertNotNull("leg " + i, objLeg);
            assertPoint(objPricePane, nBars[i], nPrices[i], objLeg.getX1(), objLeg.getY1());
            assertPoint(objPricePane, nBars[i + 1], nPrices[i + 1], objLeg.getX2(), objLeg.getY2());
        }
    }

    /** x, y is the bar's centre (HarmonicsScannerClass.computeXCordinate) at the price on the pane's scale */
    static void assertPoint(Plotter objPane, int nBar, float nPrice, double x, double y) {
        // This inverts the bar's centre x: with m_nPx 10 and start 0, bar 5 is at x 55, and (55 +
        // 5) / 10 - 1 = 5.
        assertEquals("bar at x " + x, nBar, Math.round((x + objPane.m_nPx / 2) / objPane.m_nPx) - 1 + objPane.m_nStartIndex);
        // This inverts the scale: with height 300, m_nPy 10 and minimum 100, a y of 200 is the
        // price 110.
        assertEquals("price at y " + y, nPrice, objPane.m_nGlobalMin + (objPane.m_objChartPlotArea.getHeight() - y) / objPane.m_nPy, 0.01);
    }

    /** The items of a popup and of its submenus, in menu order */
    static void items(JPopupMenu objPopup, List<JMenuItem> objItems) {
        // Only one level of submenu is read; items inside nested submenus are not collected.
        for (Component objChild : objPopup.getComponents()) {
            if (objChild instanceof JMenu) {
                for (Component objSubItem : ((JMenu) objChild).getMenuComponents()) {
                    if (objSubItem instanceof JMenuItem) {
                        objItems.add((JMenuItem) objSubItem);
                    }
                }
            } else if (objChild instanceof JMenuItem) {
                objItems.add((JMenuItem) objChild);
            }
        }
    }
}
