/*
 * Shows a small window where the user picks which series to plot a chart on, then hands that
 * choice to the applet. Each constructor copies the chart parameters it receives into fields and
 * builds the same layout: a label, a combo box of seven series names, and a right-aligned row with
 * OK and Cancel. When OK is pressed, actionPerformed hides the window and calls one of two
 * LoadChart1 overloads on the applet. It passes the stored parameters plus the selected combo
 * index from getState. The stored product ID picks the overload, and Cancel disposes the window.
 */
package GalneTec;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class DataSelectionFrame extends JFrame implements ActionListener
{

	/**
	 * Its selected index is the value getState returns and the one passed to the applet.
	 */
	public JComboBox m_objJComboBox;
	Font m_objButtonFont = new Font("Times New Roman",Font.BOLD,14);
	Font m_objComboBoxFont = new Font("Times New Roman",Font.PLAIN,14);
	/**
	 * The order of these names fixes what each combo index means to the applet.
	 */
	private Vector<String> m_objAvailableDataFieldList;
	private JLabel m_objJLabel;
	JPanel m_objJPanel = new JPanel();
	private JButton m_objOkButton;
	private JButton m_objCancelButton;
	/**
	 * Receives the selection on OK; it is not null-checked, so it must be set before OK is
	 * pressed.
	 */
	PerformanceTickerPlantChartApplet m_objPerfApplet;

	String m_strTitle;
	String m_strKey;
	String m_strITChartsUser;
	String m_strSearchKey;
	String m_strSymbol;
	String m_strTickerAlias;
	int m_nDecimals;
	int m_nGMTOffset;
	int m_nScripOpenTime;
	int m_nScripCloseTime;
	int m_nBufferCapacity;
	String m_strWebAddress;
	String m_strWebTemplateAddress;
	String m_strUpdatedTick;
	int m_nShowVolume;
	int m_nDelay;
	int m_nExcelPerfVal;
	/**
	 * Chooses the LoadChart1 overload on OK; only the second constructor assigns it, so after the
	 * first constructor it keeps Java's default of 0.
	 */
	int m_nProductID;
	String m_strFilePath;
	String m_strFromTime;
	String m_strToTime;
	String m_strHolidayString;
	String m_strExChange;
	String m_strPerfSymbol;
	String m_strFormula;
	boolean m_bExcelDataPrivilege;
	
	/**
	 * Builds the dialog for the path that also carries a time range, holiday string, exchange,
	 * performance symbol, formula and export privilege; it leaves the product ID at 0, which sends
	 * OK to the long LoadChart1 overload.
	 */
	public DataSelectionFrame(PerformanceTickerPlantChartApplet p_objPerfApplet,
			String p_strTitle,String p_strKey,String p_strITChartsUser,String p_strSearchKey,String p_strSymbol,String p_strTickerAlias,int p_nDecimals,
			int p_nGMTOffset,int p_nScripOpenTime,int p_nScripCloseTime,int p_nBufferCapacity, String p_strWebAddress, String p_strWebTemplateAddress,String p_strUpdatedTick,
			int p_nShowVolume,int p_nDelay,int p_nExcelPerfVal,String p_strFilePath,String p_strFromTime, String p_strToTime,
			String p_strHolidayString,String p_strExChange,String p_strPerfSymbol,String p_strFormula,boolean p_bExcelDataPrivilege)
	{
		super();
		this.setTitle(p_strTitle);
		this.setResizable(false);
		// Fixed 220 by 150 size with resizing off, so the three grid rows must fit inside it.
		this.setSize(220, 150);
		m_objPerfApplet = p_objPerfApplet;

		m_strTitle= p_strTitle;
		m_strKey = p_strKey;
		m_strITChartsUser = p_strITChartsUser;
		m_strSearchKey = p_strSearchKey;
		m_strSymbol = p_strSymbol;
		m_strFormula = p_strFormula;
		m_strTickerAlias = p_strTickerAlias;
		m_nDecimals =p_nDecimals;
		m_nGMTOffset =p_nGMTOffset;
		m_nScripOpenTime =p_nScripOpenTime;
		m_nScripCloseTime =p_nScripCloseTime;
		m_nBufferCapacity =p_nBufferCapacity;
		m_strWebAddress =p_strWebAddress;
		m_strWebTemplateAddress =p_strWebTemplateAddress;
		m_strUpdatedTick =p_strUpdatedTick;
		m_nShowVolume =p_nShowVolume;
		m_nDelay =p_nDelay;
		m_nExcelPerfVal =p_nExcelPerfVal;
		m_strFilePath =p_strFilePath;
		m_strFromTime =p_strFromTime;
		m_strToTime =p_strToTime;
		m_strHolidayString =p_strHolidayString;
		m_strExChange = p_strExChange;
		m_strPerfSymbol =p_strPerfSymbol;
		m_bExcelDataPrivilege=p_bExcelDataPrivilege;
		
		
		m_objOkButton = new JButton(" Ok ");
		m_objCancelButton = new JButton(" Cancel ");
		// Both buttons report to this frame's actionPerformed, which tells them apart by event
		// source.
		this.m_objOkButton.addActionListener(this);
		this.m_objCancelButton.addActionListener(this);
		this.m_objOkButton.setFont(m_objButtonFont);
		this.m_objCancelButton.setFont(m_objButtonFont);
		this.m_objOkButton.setBackground(Color.WHITE);
		this.m_objCancelButton.setBackground(Color.WHITE);
		this.m_objOkButton.setBorder(new LineBorder(Color.gray,2,true));
		this.m_objCancelButton.setBorder(new LineBorder(Color.gray,2,true));
		m_objJLabel = new JLabel("  Plot Chart On:");
		this.m_objJLabel.setFont(m_objButtonFont);
		m_objJPanel.setBackground(Color.WHITE);
		// Three rows and zero columns, so the label, the combo box and the button row each take
		// one row.
		m_objJPanel.setLayout(new GridLayout(3,0));
		m_objJPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

		// Construct the combo box with available data columns
			m_objAvailableDataFieldList = new Vector<String>();
		
		// The list was created just above, so this branch runs and adds seven entries: index 0 is
		// LTP, index 3 LTY and index 6 ATP.
		if( m_objAvailableDataFieldList.size() <= 0 )
		{
			this.m_objAvailableDataFieldList.add("LTP");
			this.m_objAvailableDataFieldList.add("BID");
			this.m_objAvailableDataFieldList.add("ASK");
			this.m_objAvailableDataFieldList.add("LTY");
			this.m_objAvailableDataFieldList.add("BID YIELD");
			this.m_objAvailableDataFieldList.add("ASK YIELD");
			this.m_objAvailableDataFieldList.add("ATP");
		}
	
		// Combo indices follow the list order, so the index from getState maps straight back to
		// these names.
		m_objJComboBox = new JComboBox(this.m_objAvailableDataFieldList);
		m_objJComboBox.setFont(this.m_objComboBoxFont);
		m_objJComboBox.setBackground(Color.WHITE);
		// Selection changes also reach actionPerformed but match neither button and are ignored;
		// the choice is read only when OK is pressed.
		this.m_objJComboBox.addActionListener(this);
		m_objJComboBox.setBorder(new EmptyBorder(2, 2, 2, 2));

		m_objJPanel.add(m_objJLabel);
		m_objJPanel.add(m_objJComboBox);

		// Holds both buttons right-aligned together so they fill the third grid row as one
		// component.
		JPanel tempJPanel = new JPanel();
		tempJPanel.setBackground(Color.WHITE);
		tempJPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		tempJPanel.add(this.m_objOkButton);
		tempJPanel.add(this.m_objCancelButton);
		m_objJPanel.add(tempJPanel);

		this.getContentPane().add(m_objJPanel);
	}

	/**
	 * Builds the same dialog for the shorter path: it stores a product ID and file path but none
	 * of the time range, holiday, exchange, performance symbol, formula or privilege fields, which
	 * stay null or false.
	 */
	public DataSelectionFrame(PerformanceTickerPlantChartApplet p_objPerfApplet,String p_strTitle, 
			String p_strKey,String p_strITChartsUser,String p_strSearchKey,
			String p_strSymbol, String p_strTickerAlias,  int p_nDecimals,
			int p_nGMTOffset,int p_nScripOpenTime,int p_nScripCloseTime,
			int p_nBufferCapacity,String p_strWebAddress,String p_strWebTemplateAddress,
			String p_strUpdatedTick,int p_nShowVolume ,
			int p_nDelay ,int p_nExcelPerfVal,int p_nProductID,String p_strFilePath)
{
super();
this.setTitle(p_strTitle);
this.setResizable(false);
this.setSize(220, 150);
m_objPerfApplet = p_objPerfApplet;

m_strTitle= p_strTitle;
m_strKey = p_strKey;
m_strITChartsUser = p_strITChartsUser;
m_strSearchKey = p_strSearchKey;
m_strSymbol = p_strSymbol;
m_strTickerAlias = p_strTickerAlias;
m_nDecimals =p_nDecimals;
m_nGMTOffset =p_nGMTOffset;
m_nScripOpenTime =p_nScripOpenTime;
m_nScripCloseTime =p_nScripCloseTime;
m_nBufferCapacity =p_nBufferCapacity;
m_strWebAddress =p_strWebAddress;
m_strWebTemplateAddress =p_strWebTemplateAddress;
m_strUpdatedTick =p_strUpdatedTick;
m_nShowVolume =p_nShowVolume;
m_nDelay =p_nDelay;
m_nExcelPerfVal =p_nExcelPerfVal;
m_nProductID =p_nProductID;
m_strFilePath =p_strFilePath;


m_objOkButton = new JButton(" Ok ");
m_objCancelButton = new JButton(" Cancel ");
this.m_objOkButton.addActionListener(this);
this.m_objCancelButton.addActionListener(this);
this.m_objOkButton.setFont(m_objButtonFont);
this.m_objCancelButton.setFont(m_objButtonFont);
this.m_objOkButton.setBackground(Color.WHITE);
this.m_objCancelButton.setBackground(Color.WHITE);
this.m_objOkButton.setBorder(new LineBorder(Color.gray,2,true));
this.m_objCancelButton.setBorder(new LineBorder(Color.gray,2,true));
m_objJLabel = new JLabel("  Plot Chart On:");
this.m_objJLabel.setFont(m_objButtonFont);
m_objJPanel.setBackground(Color.WHITE);
m_objJPanel.setLayout(new GridLayout(3,0));
m_objJPanel.setBorder(new EmptyBorder(5, 5, 5, 5));

// Construct the combo box with available data columns
	m_objAvailableDataFieldList = new Vector<String>();

// Same seven entries in the same order as the other constructor, so an index means the same series
// whichever constructor built the frame.
if( m_objAvailableDataFieldList.size() <= 0 )
{
	this.m_objAvailableDataFieldList.add("LTP");
	this.m_objAvailableDataFieldList.add("BID");
	this.m_objAvailableDataFieldList.add("ASK");
	this.m_objAvailableDataFieldList.add("LTY");
	this.m_objAvailableDataFieldList.add("BID YIELD");
	this.m_objAvailableDataFieldList.add("ASK YIELD");
	this.m_objAvailableDataFieldList.add("ATP");
}

m_objJComboBox = new JComboBox(this.m_objAvailableDataFieldList);
m_objJComboBox.setFont(this.m_objComboBoxFont);
m_objJComboBox.setBackground(Color.WHITE);
this.m_objJComboBox.addActionListener(this);
m_objJComboBox.setBorder(new EmptyBorder(2, 2, 2, 2));

m_objJPanel.add(m_objJLabel);
m_objJPanel.add(m_objJComboBox);

JPanel tempJPanel = new JPanel();
tempJPanel.setBackground(Color.WHITE);
tempJPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
tempJPanel.add(this.m_objOkButton);
tempJPanel.add(this.m_objCancelButton);
m_objJPanel.add(tempJPanel);

this.getContentPane().add(m_objJPanel);
}
	/**
	 * Returns the zero-based index of the chosen series, for example 2 when ASK is selected;
	 * JComboBox reports -1 when nothing is selected.
	 */
	public int getState()
	{
	  return m_objJComboBox.getSelectedIndex();
	}

	/**
	 * Distinguishes the two buttons by comparing the event source; any other source, such as the
	 * combo box, falls through without effect.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if ( e.getSource() == this.m_objOkButton  )
		{
		
			// OK only hides the frame rather than disposing it, so the window and its stored
			// fields remain in place.
			this.setVisible(false);
			// Exactly 4096 takes the overload that passes the product ID and file path; any other
			// value, including 0 from the first constructor, takes the overload with time range,
			// holiday, exchange, symbol, formula and privilege.
			if(m_nProductID ==  4096)
			{
				m_objPerfApplet.LoadChart1(m_strKey, m_strITChartsUser, m_strSearchKey,m_strSymbol, m_strTickerAlias, m_nDecimals, m_nGMTOffset, m_nScripOpenTime, m_nScripCloseTime, m_nBufferCapacity,m_strWebAddress, m_strWebTemplateAddress,m_strUpdatedTick,m_nShowVolume,m_nDelay,m_nExcelPerfVal,getState(),m_nProductID,m_strFilePath);
			}
			else
			{
				m_objPerfApplet.LoadChart1(m_strKey, m_strITChartsUser, m_strSearchKey,m_strSymbol, m_strTickerAlias, m_nDecimals, m_nGMTOffset, m_nScripOpenTime, m_nScripCloseTime, m_nBufferCapacity,m_strWebAddress, m_strWebTemplateAddress,m_strUpdatedTick,m_nShowVolume,m_nDelay,m_nExcelPerfVal,getState(),m_strFilePath,m_strFromTime,m_strToTime,m_strHolidayString,m_strExChange,m_strPerfSymbol,m_strFormula,m_bExcelDataPrivilege);
			}
		}
		else if ( e.getSource() == this.m_objCancelButton )
		{
			// Cancel releases the window without contacting the applet, so no chart is loaded.
			this.dispose();
		}
	}
}
