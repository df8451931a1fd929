/*
 * Renders combo box list rows with the default renderer and shows a per-row tooltip taken from a
 * Vector set through setTooltips.
 */
package Chart;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;

/**
 * Class ComboboxToolTip Render
 */
class ComboboxToolTipRenderer extends DefaultListCellRenderer {
	Vector tooltips;

	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {

            JComponent comp = (JComponent) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);        

            // Index -1 is the combo's display area; each row index needs a matching Vector entry,
            // or Vector.get throws.
            if (-1 < index && null != value && null != tooltips) {
                list.setToolTipText(tooltips.get(index).toString());
            }
            return comp;
	}

	public void setTooltips(Vector tooltips) {
		this.tooltips = tooltips;                
	}
        
}
