/*
 * Sell-signal marker that reuses BuySignal's behaviour, with its own property name, a single
 * anchor point and a new GeneralPath.
 */
package Chart;

import java.awt.geom.GeneralPath;

class SellSignal extends BuySignal {

    public SellSignal() {
    }

    public SellSignal(TGraph l_objMainFrameClass) {
        super(l_objMainFrameClass);
        m_objPath = new GeneralPath();
    }

    public short getNoOfPointsTool() {
        return 1;
    }

    public String getIndicatorClassName() {
        return ("SellSignal");
    }
}
