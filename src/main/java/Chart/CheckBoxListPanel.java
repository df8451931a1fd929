/*
 * Shows a fixed-size frame of candle stick pattern check boxes with a row of icon buttons, working
 * with a CandleStickPatternGenrator. It keeps two check states: the live boxes inside CheckBoxList
 * and m_objPrevCheckedItemsList, the last committed set. Ok copies the live state into the
 * committed set and asks the generator to redraw; Close and the window's close button copy the
 * committed set back, discarding edits. Selecting a row by mouse or arrow key shows that pattern's
 * color on the color button, and a picked color is written back to the generator. The generator
 * must be set and createPanel run before the buttons are used.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.ListModel;

	/******************************************************************************
		 * CheckBoxListPanel is used to demonstrate custom JCheckBoxList.
		 * It have Ok button ,Close Button,CheckAll Button ,Delete(to delete instance of indicator),
		 * Select Color, Set Default and Restore Default Buttons.
		 * To pick a color you click on list first of all and then 
		 * select the color button .After operation you would be able to see changes 
		 * over the graph immediately.It create such panel with the list 
		 * and buttons as show below 
		 * ___________________________
		 * |	JCheckBoxList 			|
		 * |ListName...				|
	 	 * |ListName....				|
	 	 * |							|
		 * |___________________________|
		 * |CheckAll|Ok|Close|Delete	|
		 * |		|	 |	   |			|	
		 * |____________________________	
	 ******************************************************************************/
class CheckBoxListPanel extends JFrame implements ActionListener, WindowListener, MouseListener, KeyListener
{
	SortedMap<Object, Object> sortedMap;
	private Color m_objUpTrendColor;
	private Color m_objDownTrendColor;
	protected CheckBoxList m_objCheckBoxList;
	private JButton m_objSelectAllButton;
	protected Vector<Boolean> m_objPrevCheckedItemsList;
	private JButton m_objOKButtton; 
	private JButton m_objCloseButton;
	private JButton m_objDeleteButton;
	/**
	 * Receives redraw, delete, default-flag and color calls; the handlers dereference it without a
	 * null check.
	 */
	protected CandleStickPatternGenrator m_objCandleStickPatternGenerator;
	protected JButton m_objColorButton;
	private JButton m_objDefaultValues;
	private JButton m_objRestoreDefault;
	
	/**
	 * True while Check All is in its "uncheck all" mode; it starts false, so the first press
	 * checks every box.
	 */
	boolean m_bIsChecked;
	
	public CheckBoxListPanel()
	{
		setTitle("Candle Stick Patterns");
		setSize(238,230);
		setResizable(false);
		// Null layout: children are placed by the explicit bounds set in createPanel.
		setLayout(null);
		m_objCheckBoxList = new CheckBoxList(this);
		m_objPrevCheckedItemsList = new Vector<Boolean>();
		// setButtonProperties builds a new button and ignores the one passed in, so only the
		// returned value matters.
		m_objOKButtton = setButtonProperties(m_objOKButtton,"Ok","ok.png");
		m_objCloseButton = setButtonProperties(m_objCloseButton,"Close","cross.png");
		m_objDeleteButton = setButtonProperties(m_objDeleteButton,"Delete","delete.png");
		m_objColorButton = setButtonProperties(m_objColorButton,"Color Picker","colorChooser.png");
		m_objDefaultValues = setButtonProperties(m_objColorButton,"Set Default","setDefault.png");
		m_objRestoreDefault = setButtonProperties(m_objRestoreDefault,"Restore Default","Restore.png");
		addWindowListener(this);
		// Listening on the text list lets both mouse and arrow-key row changes refresh the color
		// button.
		m_objCheckBoxList.getCheckBoxListDescription().addMouseListener(this);
		m_objCheckBoxList.getCheckBoxListDescription().addKeyListener(this);
	}
	
	protected void setTextForInternationalization(TGraph graph)
	{
		
	}
	
	protected void createPanel()
	{
		  // The Check All button exists only after createPanel runs; it starts with the unchecked
		  // icon, matching m_bIsChecked being false.
		  m_objSelectAllButton = setButtonProperties(m_objOKButtton,"Check All","uncheck.png");
		  JPanel jpCheckBoxPanel = new JPanel();
		  JPanel jpguiPanel = new JPanel();
		  JPanel jpButtonPanel = new JPanel();
		  jpCheckBoxPanel.setSize(230,240);
		  jpCheckBoxPanel.setLayout(null);
		  jpguiPanel.setLayout(new BorderLayout());
		  jpguiPanel.add(m_objCheckBoxList.getCheckBoxList(),BorderLayout.PAGE_START);
		  jpButtonPanel.setLayout(new BoxLayout(jpButtonPanel, BoxLayout.X_AXIS));
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objSelectAllButton);
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objColorButton);
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objDefaultValues);
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objRestoreDefault);
		  // The wider 29-pixel gap sets Ok, Close and Delete apart from the editing buttons.
		  jpButtonPanel.add(Box.createHorizontalStrut(29));
		  jpButtonPanel.add(m_objOKButtton);
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objCloseButton);
		  jpButtonPanel.add(Box.createHorizontalStrut(5));
		  jpButtonPanel.add(m_objDeleteButton);
		  // The list area spans y 8 to 173 and the button row starts at y 175, inside the frame's
		  // 238 by 230 size.
		  jpguiPanel.setBounds(5,8,226,165);
		  jpButtonPanel.setBounds(0,175,230,20);
		  jpCheckBoxPanel.add(jpguiPanel);
		  jpCheckBoxPanel.add(jpButtonPanel);
		  this.add(jpCheckBoxPanel);
	}
	
	protected void setListData(Vector vtListData)
	{
		m_objCheckBoxList.setListData(vtListData);

		// Adds one false per row to the committed list, matching the unchecked items the list
		// rebuild creates.
		for(int itr = 0; itr < vtListData.size() ; itr++)
		{
			m_objPrevCheckedItemsList.add(false);
		}
	}
	
	protected Vector getListData()
	{
		return m_objCheckBoxList.getListData();
	}
	
	protected boolean isSelected(int index)
	{
		// Reads the committed state, so it reflects the last Ok or loaded template rather than
		// unsaved clicks.
		return m_objPrevCheckedItemsList.get(index);
	}
	
	public CheckBoxList getCheckBoxList()
	{
		return m_objCheckBoxList;
	}
	
	private Vector<Boolean> getPrevCheckedItemsList()
	{
		return m_objPrevCheckedItemsList;		
	}
	
	protected Vector<Boolean> getCurCheckedItemsList()
	{
		// Builds a fresh vector on each call, so storing it as the committed set does not tie it
		// to later edits.
		Vector<Boolean> vtCurCheckedItemsList = new Vector<Boolean>();
		
		for(int itr = 0; itr < m_objCheckBoxList.getListData().size(); itr++)
		{
			vtCurCheckedItemsList.add(m_objCheckBoxList.isSelected(itr));
		}
		
		return vtCurCheckedItemsList;
	}
	
	protected void setCurCheckedItemsList(Vector<Boolean> vtCurCheckedItemsList)
	{
		m_objCheckBoxList.setCurCheckedItemsList(vtCurCheckedItemsList);		
	}
	
	protected void setPrevCheckedItemsList(Vector<Boolean> vtPrevCheckedItemsList)
	{
		m_objPrevCheckedItemsList = vtPrevCheckedItemsList;
	}
	
	protected void setCandleStickPatternGenerator(CandleStickPatternGenrator objCandleStickPatternGenerator)
	{
		m_objCandleStickPatternGenerator = objCandleStickPatternGenerator;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) 
	{
		if(event.getSource() == m_objSelectAllButton)
		{
			// Each press flips between checking and unchecking all, swapping the tooltip and icon
			// to name the next action.
			if(m_bIsChecked)
			{
				m_objCheckBoxList.unCheckAll();
				m_objSelectAllButton.setToolTipText("CheckAll");
				m_objSelectAllButton.setIcon(GeneralMethods.createImageIcon("uncheck.png"));
				m_bIsChecked = false ;
			}
			else
			{
				m_objCheckBoxList.checkAll();
				m_objSelectAllButton.setToolTipText("UnCheck All");
				m_objSelectAllButton.setIcon(GeneralMethods.createImageIcon("check.png"));
				m_bIsChecked = true;
			}
		}
		
		if(event.getSource() == m_objOKButtton)
		{
			// The committed set is updated before reComputeAndDrawPatterns runs, so any isSelected
			// read during the redraw sees the new choices.
			setPrevCheckedItemsList(getCurCheckedItemsList());
			m_objCandleStickPatternGenerator.reComputeAndDrawPatterns();
			setVisible(false);
		
		}
		if(event.getSource() == m_objCloseButton)
		{
			// Restores the boxes to the last committed state before hiding, discarding edits made
			// since.
			setCurCheckedItemsList(getPrevCheckedItemsList());
			setVisible(false);
		}
		if(event.getSource()== m_objDeleteButton)
		{
			m_objCandleStickPatternGenerator.deleteIndicator();
			setVisible(false);
			this.dispose();
			// The main frame's reference to this panel is cleared after disposal, so a later open
			// needs a new panel.
			m_objCandleStickPatternGenerator.m_objMainFrameClass.m_objCheckBoxListPanel = null;
		}
		if(event.getSource()== m_objColorButton)
		{
			// setColor writes the color for the selected row, so without a selection the picker is
			// not opened.
			if(m_objCheckBoxList.getCheckBoxListDescription().isSelectionEmpty())
			{
				return ;
			}
			final ColorPicker colorPicker ; 
			JFrame.setDefaultLookAndFeelDecorated(false);
			colorPicker = new ColorPicker(((JButton)event.getSource()).getBackground(),(JButton)event.getSource(),this,m_objCandleStickPatternGenerator.m_objMainFrameClass);
			// Places the picker 40 pixels left of the button's screen position and just below it.
			colorPicker.setLocation((int)((JButton)event.getSource()).getLocationOnScreen().getX() - 40,(int)((JButton)event.getSource()).getLocationOnScreen().getY() + ((JButton)event.getSource()).getHeight());
			colorPicker.setVisible(true);
			// Runs setAlwaysOnTop inside doPrivileged so the call uses this code's own permissions
			// under a security manager.
			AccessController.doPrivileged(new PrivilegedAction() {public Object run() {colorPicker.setAlwaysOnTop(true); return null;}});
			// Frame decoration is turned off only while the picker is built, then turned back on.
			JFrame.setDefaultLookAndFeelDecorated(true);
		}
		if(event.getSource() == m_objDefaultValues)
		{
			// Set Default and Restore Default call the same generator method and differ only in
			// the flag.
			m_objCandleStickPatternGenerator.setCheckFlag(false,100);
		}
		if(event.getSource() == m_objRestoreDefault)
		{
			m_objCandleStickPatternGenerator.setCheckFlag(true,100);
		}
	}
	
	protected void setColor(Color objColor, JButton m_objButton)
	{
		// Acts only for the color button; the selected row's index picks the generator's list
		// entry, whose string value is the color key.
		if(m_objColorButton == m_objButton)
		{
			this.m_objColorButton.setBackground(objColor);
			m_objCandleStickPatternGenerator.setcolorHash(String.valueOf(m_objCandleStickPatternGenerator.m_objListData.get(m_objCheckBoxList.getCheckBoxListDescription().getSelectedIndex())),objColor);
		}
	}

	/**
	 * Joins each item as "code~flag<CDSP>", for example "5~true<CDSP>9~false<CDSP>" for two items;
	 * it saves the live boxes, not the committed set.
	 */
	protected String saveConfiguration()
	{
		ListModel objListModel = m_objCheckBoxList.getCheckBoxListModel();
		String strCheckBoxListItems = "";

		for(int iIterator = 0; iIterator < objListModel.getSize(); iIterator++)
		{
			CheckBoxList.CheckBoxItem checkItem = (CheckBoxList.CheckBoxItem) objListModel.getElementAt(iIterator);
			strCheckBoxListItems = strCheckBoxListItems + checkItem.saveConfiguration() + "<CDSP>";
		}

		return strCheckBoxListItems;
	}
	
	protected void loadTemplateObject(String strCheckBoxListItems)
	{
		// StringTokenizer splits on any single character of "<CDSP>", not the whole marker; this
		// works because saved items hold only digits, '-', '~' and lowercase letters, none of
		// which are in that set.
		StringTokenizer strTxtTokens = new StringTokenizer(strCheckBoxListItems, "<CDSP>");

		while(strTxtTokens.hasMoreTokens())
		{
			String[] arrItemData = strTxtTokens.nextToken().split("~");
			int nPatternCode = Integer.valueOf(arrItemData[0]);
			boolean bIsChecked =  Boolean.valueOf(arrItemData[1]);
			m_objCheckBoxList.setCheckBoxListItemStateAt(nPatternCode, bIsChecked);
		}

		// After the loaded states are applied, the committed set is rebuilt from the boxes, so
		// Close returns to the template; items absent from the text keep their current state.
		m_objPrevCheckedItemsList.clear();

		for(int iIterator = 0; iIterator < m_objCheckBoxList.getCheckBoxListModel().getSize(); iIterator++)
		{
			CheckBoxList.CheckBoxItem checkItem = (CheckBoxList.CheckBoxItem) m_objCheckBoxList.getCheckBoxListModel().getElementAt(iIterator);
			m_objPrevCheckedItemsList.add(checkItem.isChecked());
		}
	}
	
	public JButton setButtonProperties(JButton objButton , String strTollTipText , String strIconName)
	{
		// The parameter is replaced by a new button, so callers must use the return value; every
		// button gets this frame as its action listener.
		objButton = new JButton(GeneralMethods.createImageIcon(strIconName));
		objButton.setToolTipText(strTollTipText);
		objButton.setFont(GeneralMethods.getGlobalFont());
		objButton.setMargin(new Insets(2,2,2,2));
		objButton.addActionListener(this);
		return objButton;
	}

	@Override
	public void windowOpened(WindowEvent e) 
	{
	}

	@Override
	public void windowClosing(WindowEvent e) 
	{
		// Closing the window discards uncommitted edits, the same as Close.
		setCurCheckedItemsList(getPrevCheckedItemsList());
	}

	@Override
	public void windowClosed(WindowEvent e) 
	{
	}

	@Override
	public void windowIconified(WindowEvent e) 
	{
	}

	@Override
	public void windowDeiconified(WindowEvent e) 
	{
	}

	@Override
	public void windowActivated(WindowEvent e) 
	{
	}

	@Override
	public void windowDeactivated(WindowEvent e) 
	{
	}

	@Override
	public void mouseClicked(MouseEvent e) 
	{
		setButtonColor();
	}

	@Override
	public void mousePressed(MouseEvent e) 
	{
	}

	@Override
	public void mouseReleased(MouseEvent e) 
	{
	}

	@Override
	public void mouseEntered(MouseEvent e) 
	{
	}

	@Override
	public void mouseExited(MouseEvent e) 
	{
	}
	
	protected void setButtonColor()
	{
		// With no row selected (-1) nothing changes; otherwise the generator's list entry at the
		// same index supplies the color key, which relies on that list following the rows' order.
		if(m_objCheckBoxList.getCheckBoxListDescription().getSelectedIndex() != -1)
		{
		Color objColor = m_objCandleStickPatternGenerator.getColorFromKey(String.valueOf(m_objCandleStickPatternGenerator.m_objListData.get(m_objCheckBoxList.getCheckBoxListDescription().getSelectedIndex())));
		m_objColorButton.setBackground(objColor);
		}	
	}

	@Override
	public void keyPressed(KeyEvent e) 
	{
	}

	@Override
	public void keyTyped(KeyEvent e) 
	{
		
	}

	@Override
	public void keyReleased(KeyEvent e) 
	{
		// Handled on key release so the selection has already moved to the new row.
		if(e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
		{
			setButtonColor();
		}
	}
}
