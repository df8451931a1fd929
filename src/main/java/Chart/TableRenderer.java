/*
 * Right-aligns cell text and its position; the table argument is unused.
 */
package Chart;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

class TableRenderer extends DefaultTableCellRenderer 
{
	public TableRenderer(JTable table) 
	{
		super();
		setHorizontalAlignment(RIGHT);
		setHorizontalTextPosition(RIGHT);
	}
}
