/*
 * Colors the cells of a table by the up trend color of the indicator at the same row in the first
 * plotter's indicator list. Even rows take the color of a CompareSecurity or LTPChart entry, odd
 * rows only of a CompareSecurity, and a selected row turns near-black.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class  PerformanceColorRender extends DefaultTableCellRenderer
{
	/**
	 * One renderer shared by all instances; the component returned is this shared object, so
	 * alignment and colors set after the call apply to it.
	 */
	private static final DefaultTableCellRenderer DEFAULT_RENDERER = new DefaultTableCellRenderer();
	private TGraph m_objMainFrameClass;
	
	/**
	 * Colors table rows by the trend color of the corresponding indicator.
	 * @param objMainFrameClass the main chart frame
	 */
	public PerformanceColorRender(TGraph objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		setOpaque(true);
	}
	
	public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component cellComponent = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus,row, column);
		// Rows are matched to this list by index, so each row must be below its size.
		Vector m_objIndicator = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigFrame.getIndicatorListVector();
		GeneralConfigFrameInterface objConfigInterface =null; 
		DEFAULT_RENDERER.setHorizontalAlignment(RIGHT); //Right aligning values
		/** Setting foreground color from the indicator's up trend color **/
		if (row % 2 == 0){
			for (int i = row; i < m_objIndicator.size(); i++) {
				// An entry that is not a CompareSecurity is cast to LTPChart, so even rows may
				// hold only these two types.
				objConfigInterface = (GeneralConfigFrameInterface)m_objIndicator.elementAt(row);
				if (objConfigInterface instanceof CompareSecurity)
					DEFAULT_RENDERER.setForeground(((CompareSecurity) objConfigInterface).m_objUpTrendColor);
				else
					DEFAULT_RENDERER.setForeground(((LTPChart) objConfigInterface).m_objUpTrendColor);
			}
		}
		else{
			for (int i = row; i < m_objIndicator.size(); i++) {
				objConfigInterface = (GeneralConfigFrameInterface)m_objIndicator.elementAt(row);
				if (objConfigInterface instanceof CompareSecurity)
					DEFAULT_RENDERER.setForeground(((CompareSecurity) objConfigInterface).m_objUpTrendColor);
			}
		}
		/**
		 * Sets the foreground color to black on the selected row 
		 */
		if (isSelected){
			// The color is looked up from the table's selected row rather than row; both branches
			// set the same brightened black.
			objConfigInterface =(GeneralConfigFrameInterface)m_objIndicator.elementAt(table.getSelectedRow());
			if(objConfigInterface instanceof CompareSecurity)
				DEFAULT_RENDERER.setForeground(Color.black.brighter());
			else
				DEFAULT_RENDERER.setForeground(Color.black.brighter());
		}

		return cellComponent;
      }//close of method getTableCellRendererComponent
}
