/*
 * Builds a two-column scrolling list: a narrow JList of check-box items in the scroll pane's row
 * header and a text JList of the same data in the viewport, kept row-aligned by equal fixed row
 * heights. Check state lives in CheckBoxItem objects, each carrying the pattern code of the
 * matching data element. A click in the check column toggles that item, selects the same row in
 * the text list and asks the owning panel to refresh its color button. Replacing the data rebuilds
 * the check items, so every check state resets to unchecked until the caller reapplies one.
 */
package Chart;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/************************************************************************************
	 * CheckBoxList class is a custom list comprising of Checkboxes on left hand side 
	 * and plain text items on right hand side. Clicking a check box toggles its state
	 * and selects the corresponding text item.
***********************************************************************************/
class CheckBoxList
{
	/**
	 * The data shown by the text list; its elements must be HPatternStoreClass because
	 * buildCheckBoxItems reads their pattern codes. It starts empty, so both lists begin with no
	 * rows.
	 */
	private Vector m_objListData = new Vector();
	private JList m_objCheckBoxList;
	private JList m_objCheckBoxListDescription;
	private JScrollPane m_objCheckBoxListScrollPane;
	/**
	 * Owning panel; it is called back on every check-box click to update its color button.
	 */
	private CheckBoxListPanel m_objCheckBoxListPanel;
	
	public CheckBoxList(CheckBoxListPanel objCheckBoxListPanel)
	{
		m_objCheckBoxListPanel = objCheckBoxListPanel;
		m_objCheckBoxList = new JList(buildCheckBoxItems(m_objListData));
		m_objCheckBoxListDescription = new JList(m_objListData);
		m_objCheckBoxListScrollPane = new JScrollPane();
		JScrollBar m_objScrollBar = m_objCheckBoxListScrollPane.getVerticalScrollBar();
		// Gives the vertical scroll bar a custom look and a 10-pixel width.
		m_objScrollBar.setUI(new CustomScrollBarUI(1));
		m_objScrollBar.setPreferredSize(new Dimension(10,130));
		
		m_objCheckBoxListDescription.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_objCheckBoxListDescription.setFont(new Font("Verdana", Font.PLAIN, 10));
		m_objCheckBoxList.setCellRenderer(new CheckBoxRenderer());
		m_objCheckBoxList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Clicks are handled on the check column only; the text list keeps Swing's default
		// selection handling.
		m_objCheckBoxList.addMouseListener(new MouseAdapter() 
		{
		   public void mouseClicked(MouseEvent e) 
		   {
		     // locationToIndex returns -1 only for an empty list; a click below the last row maps
		     // to the nearest row, so it toggles the last item.
		     int index = m_objCheckBoxList.locationToIndex(e.getPoint());
		     if(index >=0)
		     {
				    CheckBoxItem checkItem = (CheckBoxItem)
					m_objCheckBoxList.getModel().getElementAt(index);
					checkItem.setChecked(!checkItem.isChecked());
					// Selecting the same row in the text list matters because setButtonColor reads
					// the text list's selected index to find the clicked pattern's color.
					m_objCheckBoxListDescription.setSelectedIndex(index);
					m_objCheckBoxListPanel.setButtonColor();
					// Changing an item's flag does not notify the list model, so the list must be
					// repainted to show the new box state.
					m_objCheckBoxList.repaint();
		     }
		   }
		});
		
		// The row header scrolls vertically with the viewport, which keeps each check box beside
		// its text.
		m_objCheckBoxListScrollPane.setRowHeaderView(m_objCheckBoxList);
		m_objCheckBoxListScrollPane.setViewportView(m_objCheckBoxListDescription);
		m_objCheckBoxListDescription.setFixedCellHeight(20);
		// The check column copies the text list's 20-pixel row height; if the heights differ,
		// boxes drift out of line with their labels.
		m_objCheckBoxList.setFixedCellHeight(m_objCheckBoxListDescription.getFixedCellHeight());
		m_objCheckBoxList.setFixedCellWidth(20);
	}

	protected void setListData(Vector vtListData)
	{
		// The vector is kept by reference and used by both lists; the check items are rebuilt from
		// it, so earlier check states are lost.
		m_objListData = vtListData;
		m_objCheckBoxList.setListData(buildCheckBoxItems(m_objListData));
		m_objCheckBoxListDescription.setListData(m_objListData);
		m_objCheckBoxListScrollPane.repaint();
	}
	
	protected JList getCheckBoxListDescription()
	{
		return m_objCheckBoxListDescription;
	}
	
	protected void setCheckBoxListItemStateAt(int iPatternId, boolean bIsChecked)
	{
		// Matches items by pattern code rather than position, so the order of saved entries does
		// not matter; every item with that code is set, an unknown code changes nothing, and no
		// repaint is done here.
		ListModel m_objModel = m_objCheckBoxList.getModel();

		for(int iIterator = 0 ; iIterator < m_objModel.getSize() ; iIterator++)
		{
			CheckBoxItem checkItem = (CheckBoxItem) m_objModel.getElementAt(iIterator);

			if(checkItem.getUniquePatternCode() == iPatternId)
			{
				checkItem.setChecked(bIsChecked);
			}

		}
	}

	protected void setCurCheckedItemsList(Vector<Boolean> vtCurCheckedItems)
	{
		// Applies flags by position: the vector needs at least as many entries as rows, or get
		// throws ArrayIndexOutOfBoundsException; extra entries are ignored.
		for(int itr = 0; itr < m_objCheckBoxList.getModel().getSize(); itr++)
		{
			((CheckBoxItem)m_objCheckBoxList.getModel().getElementAt(itr)).setChecked(vtCurCheckedItems.get(itr));
		}
		
		m_objCheckBoxList.repaint();
	}
	
	protected Vector getListData()
	{
		return m_objListData;
	}

	protected JComponent getCheckBoxList()
	{
		return m_objCheckBoxListScrollPane;
	}
	
	protected ListModel getCheckBoxListModel()
	{
		return m_objCheckBoxList.getModel();
	}

	/**********************************************************************************
		 * buildCheckBoxItems() functions is use for assigning the checkedItems to the 
		 * JCheckBoxList.
	***********************************************************************************/
	private CheckBoxItem[] buildCheckBoxItems(Vector<HPatternStoreClass> vtData)
	{
		// Creates one unchecked item per data element with that element's pattern code, in the
		// same order; for example, patterns with codes 5, 9 and 12 give three unchecked items
		// coded 5, 9 and 12, and an empty vector gives an empty array.
		CheckBoxItem[] checkBoxItems = new CheckBoxItem[vtData.size()];

		for(int nIterator = 0; nIterator < vtData.size(); nIterator++)
		{		
			checkBoxItems[nIterator] = new CheckBoxItem();
			checkBoxItems[nIterator].setUniquePatternCode(vtData.get(nIterator).getUniquePatternCode());
		}

		return checkBoxItems;
	}
	
	protected void checkAll()
	{
		// Sets each item directly, so the repaint below is what makes the change visible.
		for(int itr = 0; itr < m_objCheckBoxList.getModel().getSize(); itr++)
		{
			((CheckBoxItem)m_objCheckBoxList.getModel().getElementAt(itr)).setChecked(true);
		}
		
		m_objCheckBoxList.repaint();		
	}
	
	protected void unCheckAll()
	{
		for(int itr = 0; itr < m_objCheckBoxList.getModel().getSize(); itr++)
		{
			((CheckBoxItem)m_objCheckBoxList.getModel().getElementAt(itr)).setChecked(false);
		}
		
		m_objCheckBoxList.repaint();		
	}

	protected boolean isSelected(int index)
	{
		// Reports the check-box state, not the list selection; an index outside the rows throws.
		return ((CheckBoxItem)m_objCheckBoxList.getModel().getElementAt(index)).isChecked();
	}

	/**
	 * A single JCheckBox is reused to paint every row, with only its checked state changed per
	 * row; the selection and focus arguments are ignored, so a selected row looks like any other.
	 */
	@SuppressWarnings("serial")
	class CheckBoxRenderer extends JCheckBox implements ListCellRenderer
	{
	  public CheckBoxRenderer()
	  {
          setBackground(UIManager.getColor("List.textBackground"));
          setForeground(UIManager.getColor("List.textForeground"));
        }

        public Component getListCellRendererComponent( JList list , Object value , int index , boolean isSelected , boolean cellHasFocus)
	  {
            // The cast holds because the model is filled only from buildCheckBoxItems.
            CheckBoxItem checkItem = (CheckBoxItem) value;
            setSelected(checkItem.isChecked());
            return this;
	  }
	}

	/**********************************************************************
		 * Inner class for item of checkBox list
		 * uniquePatternCode - unique code of the pattern shown by this item
	     * isChecked - To check wether the pattern is checked by user or not
	***********************************************************************/
	class CheckBoxItem
	{
		private boolean m_bIsChecked;
		private int m_nUniquePattternCode;//unique code of the pattern

		/**
		 * The code stays -1 until setUniquePatternCode is called.
		 */
		public CheckBoxItem()
		{
			m_bIsChecked = false; 
			m_nUniquePattternCode = -1;
		}

		public CheckBoxItem(boolean bIsChecked, int nPatternCode)
		{
			m_bIsChecked = bIsChecked; 
			m_nUniquePattternCode = nPatternCode;
		}

		public boolean isChecked()
		{
			return m_bIsChecked;
		}

		public int getUniquePatternCode()
		{
			return m_nUniquePattternCode;
		}

		public void setUniquePatternCode(int nPatternCode)
		{
			m_nUniquePattternCode = nPatternCode;
		}

		public void setChecked(boolean bIsChecked)
		{
			m_bIsChecked = bIsChecked;
		}

		/**
		 * Produces "code~flag", for example "7~true" for a checked item with code 7;
		 * CheckBoxListPanel joins these with "<CDSP>".
		 */
		public String saveConfiguration()
		{
			String strCheckBoxConfiguration = "";
			strCheckBoxConfiguration = String.valueOf(this.m_nUniquePattternCode) + "~" + String.valueOf(this.m_bIsChecked);
			return strCheckBoxConfiguration;
		}

		public void loadConfiguration(String strConfiguration)
		{
			// Reverses saveConfiguration: a missing token throws NoSuchElementException, a
			// non-numeric code throws NumberFormatException, and any flag text other than "true"
			// in any letter case reads as false.
			StringTokenizer strTxtTokens = new StringTokenizer(strConfiguration, "~");
			this.m_nUniquePattternCode = Integer.valueOf(strTxtTokens.nextToken());
			this.m_bIsChecked = Boolean.valueOf(strTxtTokens.nextToken());
		}
	}
}
