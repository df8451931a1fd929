package Chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.BoxLayout;

import org.junit.Test;

/** The tool bar's scrolling window (TGraph's mouse wheel and Up/Down buttons), built for IndicatorsAddTest's chart. */
public class ToolBarPanelTest {

    /** Scrolled to the last tool, then made taller while it still cannot show every tool, then scrolled on. */
    @Test
    public void scrollAfterEnlargingAtTheEnd() throws Exception {
        final TGraph g = IndicatorsAddTest.chart();
        IndicatorsAddTest.onEdt(new Runnable() {
            public void run() {
                ToolBarPanel objToolBar = new ToolBarPanel();
                objToolBar.initialize(g);
                // The vertical BoxLayout stacks the tools in slots of 22 pixels.
                objToolBar.setLayout(new BoxLayout(objToolBar, BoxLayout.Y_AXIS));
                int nButtons = objToolBar.getButtonsInToolBarCollections().size();
                // There must be more tools than slots, or nothing scrolls.
                assertTrue(nButtons > 16);
                // 220 pixels gives 10 slots.
                objToolBar.setSize(23, 22 * 10);
                objToolBar.fillToolbarPanel();
                // Scrolls until Down is disabled at the last tool. The loop is capped at nButtons
                // so it always ends.
                for (int i = 0; i < nButtons && objToolBar.m_objDownScrollButton.isEnabled(); i++) {
                    objToolBar.upScroll();
                }
                // 12 slots, still fewer than the tools.
                objToolBar.setSize(23, 22 * 12);
                objToolBar.fillToolbarPanel();
                objToolBar.upScroll();
                // eleven tools of the twelve slots, then Up and Down
                assertEquals(13, objToolBar.getComponentCount());
                // Up and Down follow the eleven tools, at indices 11 and 12.
                assertSame(objToolBar.m_objUpScrollButton, objToolBar.getComponent(11));
                assertSame(objToolBar.m_objDownScrollButton, objToolBar.getComponent(12));
            }
        });
    }
}
