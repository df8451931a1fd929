package Chart;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Layout of TGraph's centre panel: the plotters stacked from top to bottom.
 */
class CenterPanelBoxLayout extends BoxLayout {

    /**
     * nAxis goes to BoxLayout unchanged, so it must be one of BoxLayout's axis constants.
     */
    public CenterPanelBoxLayout(Container objTarget, int nAxis) {
        super(objTarget, nAxis);
    }
}
