/*
 * Holds indicators in insertion order. addIndicator appends without checking for duplicates, and
 * removeIndicator drops the first matching entry only if the list contains it.
 */
package Chart;

import java.util.Vector;

public class PowerTradeContainer implements IndicatorContainer {
	Vector<Indicator> l_objIndicatorConfigListVector = new Vector<Indicator>();
    public Vector<Indicator> getIndicators() {
        return l_objIndicatorConfigListVector;
    }
    public void addIndicator(Indicator p_objIndicator) {
        l_objIndicatorConfigListVector.add(p_objIndicator);
    }
    public void removeIndicator(Indicator p_objIndicator) {
        if(true == l_objIndicatorConfigListVector.contains(p_objIndicator)) {
            l_objIndicatorConfigListVector.remove(p_objIndicator);
        }
    }
}
