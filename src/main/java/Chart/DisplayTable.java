/*
 * Swing panel that shows a read-only table in a scroll pane, with seven blank column headers and
 * no column reordering. Callers fill rows with a time in column 0 and data strings in the
 * following columns, and the row count grows as needed; removeAllRows empties the table by
 * resetting the row count to zero.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class DisplayTable extends JPanel
{
	/**
	 * Constructor
	 */
	public DisplayTable()
	{
		buildUI();
	}

	/**
	 * Variable declaration..
	 */
	private Object[] m_objColumnNames =
	{
		"",
		"",
		"",
		"",
		"",
		"",
		""
	};
	private JTable m_objTable;
	private JScrollPane m_objScrollPane;
	DefaultTableModel m_objTabModel;
	private int m_nRowCount = 0;

	protected void buildUI()
	{
		setSize(getPreferredSize());

		m_objTabModel = new DefaultTableModel();
		m_objTabModel.setRowCount(m_nRowCount);
		m_objTabModel.setColumnIdentifiers(m_objColumnNames);

		m_objTable = new JTable(m_objTabModel);
		m_objTable.setGridColor(Color.GRAY);
		// A disabled table blocks user editing and selection; cells change only through setValueAt
		// in addDatatoTable.
		m_objTable.setEnabled(false);
		m_objTable.getTableHeader().setReorderingAllowed(false);
		m_objTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		m_objTable.setAutoscrolls(true);

		m_objScrollPane = new JScrollPane(m_objTable);

		setLayout(new BorderLayout());
		add(m_objScrollPane, BorderLayout.CENTER);
	}

	public void addRow()
	{
	}

	public void addDatatoTable(int nRows, String strTime, String[][] ohlcvData, int nColumns, int nNoOfRows)
	{
		m_objTable.doLayout();

		// The model only grows here; a smaller nRows never removes existing rows.
		if (m_objTabModel.getRowCount() < nRows)
			m_objTabModel.setRowCount(nRows);

		if (nNoOfRows >= 1)
		{
			// Fills the last nNoOfRows rows that end at row nRows-1, reading ohlcvData from index
			// 0; for example, nRows 10 and nNoOfRows 3 write rows 7, 8 and 9 from ohlcvData[0],
			// [1] and [2].
			for (int k = nRows - nNoOfRows, l = 0; k < nRows; k++, l++)
			{
				String[] ohlcv = ohlcvData[l];

				for (int i = 0; i < ohlcv.length; i++)
				{
					m_objTable.setValueAt(strTime, k, 0);
					// Each value goes one column to the right of its array index, because column 0
					// holds the time.
					m_objTable.setValueAt(ohlcv[i], k, i + 1);
				}
			}
		}

		m_objScrollPane.setVisible(true);
		setVisible(true);
		m_objScrollPane.validate();
		m_objScrollPane.repaint();
	}

	protected void removeAllRows()
	{
		// m_nRowCount is zero, so this drops every row.
		m_objTabModel.setRowCount(m_nRowCount);
	}
}
