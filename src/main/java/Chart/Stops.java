/*
 * Modal Swing dialog that edits four stop settings: stop loss, profit stop, trailing stop and
 * inactivity stop. Each has its own tab with an activate check box, a value field and a
 * percent/price combo, and the inactivity tab adds a bar count. The owning ProBacktestCreation
 * reads the settings through the get... methods, which parse the fields and round them to the
 * instrument's decimals; getMaximalLoss also writes the stop loss value and type back into the
 * owner. State is kept as an "@"-separated string: saveString or saveConfigurationString builds
 * it, and loadTemplateObject parses it back through setComponentValues and setColorValues. OK
 * validates every field before hiding the dialog and showing the owner, while Cancel and window
 * closing reload m_strSaveString when one is held.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Listens to its own buttons and check boxes, its window events and mouse releases on the value
 * fields; only actionPerformed, windowClosing and mouseReleased do any work.
 */
class Stops extends JDialog implements ActionListener, WindowListener, MouseListener
{
	private JTextField m_objProfitStopTextField;
	private JTextField m_objStopLossTextField;
	private JTextField m_objTrailingStopTextField;
	private JTextField m_objInAcitivityStopTextField;
	private JTextField m_objInActivityStopPeriodTextField;

	private JCheckBox m_objProfitStopActivateCheckBox;
	private JCheckBox m_objStopLossActivateCheckBox;
	private JCheckBox m_objTrailingStopActivateCheckBox;
	private JCheckBox m_objInActivityStopActivateCheckBox;
	
	private JComboBox m_objProfitStopComboBox;
	private JComboBox m_objStopLossComboBox;
	private JComboBox m_objTrailingStopComboBox;
	private JComboBox m_objInActivityStopComboBox;
	
	/**
	 * Owner dialog: it receives error and status text through updateLabel, is shown again when
	 * this dialog hides, and receives the stop loss value and type from getMaximalLoss. Its
	 * m_objMainFrameClass supplies the localized strings and the instrument decimals used for
	 * rounding.
	 */
	private ProBacktestCreation m_objProBacktestCreation;
	
	/**
	 * Last values parsed by the getters; resetDefaultValue writes these back to the fields, so
	 * they reflect the most recent read, not necessarily the current text.
	 */
	private float m_nProfitStopValue;
	private float m_nStopLossValue;
	private float m_nTrailingValue;
	private float m_nInAcitivityValue;
	private int m_nInActivityStopPeriodValue;
	
	/**
	 * Displayed combo text cached by the ...PriceAndPercentageSelection getters; it starts as "%"
	 * so resetDefaultValue selects the percent entry before any getter has run.
	 */
	private String m_strProfitStopType;
	private String m_strStopLossType;
	private String m_strTrailingStopType;
	private String m_strInActivityStopType;
	
	/**
	 * Raw field texts and combo indexes (0 percent, 1 price) copied by getComponentValues; nothing
	 * here is parsed.
	 */
	protected String m_strMaximalLoss;                     
	protected String m_strProfitTarget;                    
	protected String m_strLossfromHighestProfit;           
	protected String m_strMinPriceVariation;

	protected int    m_nStopLoss;                   
	protected int    m_nProfitStop;                  
	protected int    m_nTrailingStop;               
	protected int    m_nInActivityStop;             
	protected String m_strNumberOfBars;    
	
	/**
	 * Activate box states cached by the get...ActivateFlag getters and getComponentValues;
	 * resetDefaultValue ticks or unticks the boxes from these.
	 */
	protected boolean m_bProfitStopActivateFlag;
	protected boolean m_bStopLossActivateFlag;
	protected boolean m_bTrailingStopActivateFlag;
	protected boolean m_bInActivityStopActivateFlag;
	/**
	 * Last "@"-separated state, set by saveString or loadTemplateObject. Cancel and window closing
	 * reload it, and while it is null Cancel only refills empty fields.
	 */
	String m_strSaveString;
	
	JTabbedPane l_objtabbedPane;
	/**
	 * Shared font for labels, fields and the tab pane; createLayoutforStops applies it to every
	 * control it places.
	 */
	Font font=new Font("Arial", Font.PLAIN, 11);
	
	protected JButton m_objOkButton ;
	protected JButton m_objCancelButton;
	
	public JPanel m_objProfitStopPanel;
	public JPanel m_objStopLossPanel;
	public JPanel m_objTrailingStopPanel;
	public JPanel m_objInActivityStopPanel;
	
	// Level color selection
	public JCheckBox m_objStopLossColorCheckBox;
	public JCheckBox m_objProfitStopColorCheckBox;
	public JCheckBox m_objTrailingStopColorCheckBox;
	public JCheckBox m_objInActivityStopColorCheckBox ;

	/**
	 * Color buttons whose background holds the chosen color; setColorValues paints it and
	 * setComponentsState reads it back into the cached Color fields.
	 */
	public GeneralButton m_objStopLossColorButton;
	public GeneralButton m_objProfitStopColorButton;
	public GeneralButton m_objTrailingStopColorButton;
	public GeneralButton m_objInActivitySopColorButton;
	
	/**
	 * Cached colors and on/off flags written at the end of both save strings. Colors start light
	 * gray and flags false; in this class they change only through setColorValues and
	 * setComponentsState.
	 */
	Color m_objStopLossColor;
	Color m_objProfitStopColor;
	Color m_objTrailingStopColor;
	Color m_objActivityStopColor;
	
	boolean m_bIsStopLossColor;
	boolean m_bIsProfitStopColor;
	boolean m_bIsTrailingStopColor;
	boolean m_bIsActivityStopColor;
	
	public JPanel m_objStopLossColorPanel;
	public JPanel m_objProfitStopColorPanel;
	public JPanel m_objInActivityStopColorPanel;
	public JPanel m_objTrailingStopColorPanel;
		

	public Stops(ProBacktestCreation p_objProBacktestCreation)
	{
		addWindowListener(this);

		m_objProBacktestCreation = p_objProBacktestCreation;

		// Modal, so a caller's setVisible(true) blocks until OK, Cancel or closing hides the
		// dialog.
		setModal(true);
		setSize(265, 240);
		setResizable(false);
		
		m_strProfitStopType    = "%";
		m_strStopLossType      = "%";
		m_strTrailingStopType  = "%";
		m_strInActivityStopType= "%";
		
 		m_bProfitStopActivateFlag=false;
 		m_bStopLossActivateFlag=false;
 		m_bTrailingStopActivateFlag=false;
 		m_bInActivityStopActivateFlag=false;		
		
		JPanel l_objMainPanel         = new JPanel();
		
		l_objMainPanel.setLayout(new BorderLayout());
		
		l_objtabbedPane = new JTabbedPane();
		
		// Index 0 is percent and index 1 is price in every combo. saveConfigurationString,
		// getMaximalLoss and setComponentValues rely on this order, while the text shown is the
		// localized label.
		String l_strStopTypeValues[]   = {"%","Price"}; 
		
		l_strStopTypeValues[0]=p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("%");
		l_strStopTypeValues[1]=p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Price");
		
		// Each stop value starts at 100.0, the same number Cancel puts into an empty field.
		m_nStopLossValue=100.0f;
		m_objStopLossTextField = new JTextField(String.valueOf(m_nStopLossValue),6);
		m_objStopLossTextField.addMouseListener(this);
		
		m_objStopLossActivateCheckBox = new JCheckBox(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ActivateStopLoss"));
		
		m_objStopLossComboBox  = new JComboBox(l_strStopTypeValues);
		
		// The Y/N box starts from m_bIsStopLossColor, which is still false here; ticking it
		// enables the color button through actionPerformed.
		m_objStopLossColorCheckBox=new JCheckBox("Y/N");
		m_objStopLossColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objStopLossColorCheckBox.setSelected(m_bIsStopLossColor);		
		m_objStopLossColorCheckBox.setBounds(5,0,10,10);
		m_objStopLossColorCheckBox.addActionListener(this);
		
		// The color button starts disabled. Its Y/N box enables it through actionPerformed, or
		// setColorValues sets it from a saved flag.
		m_objStopLossColorButton = new GeneralButton(p_objProBacktestCreation.m_objMainFrameClass, 10);
		m_objStopLossColorButton.setMargin(new Insets(0, 0, 0, 0));
		m_objStopLossColor=Color.LIGHT_GRAY;
		m_objStopLossColorButton.setBackground(m_objStopLossColor);
		m_objStopLossColorButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objStopLossColorButton.setSize(30, 15);
		m_objStopLossColorButton.setMaximumSize(new Dimension(45, 15));
		m_objStopLossColorButton.setPreferredSize(new Dimension(30, 15));
		m_objStopLossColorButton.addListeners();
	    
		m_objStopLossColorButton.setEnabled(false);
		
		// Builds the stop loss tab body: the two-part HTML message, the activate box, and the
		// value row with field and type combo.
		m_objStopLossPanel    = createLayoutforStops(l_objtabbedPane,
								"<html><br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg1")+"<br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg11")+"</html>",  
								"StopLossIcon.png",
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("MaximalLoss"),
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopLoss"),
								m_objStopLossActivateCheckBox,
								m_objStopLossTextField,
								m_objStopLossComboBox,
								null,
								m_objStopLossColorButton,
								m_objStopLossActivateCheckBox);
		
		JPanel l_objStopLossColorOKPanel=new JPanel(new GridLayout(2,1));
		JPanel l_objStopLossColorCheck=new JPanel();
		// Color row for stop loss: a horizontal strut, then the Y/N box, then the color button.
		m_objStopLossColorPanel=new JPanel();
		m_objStopLossColorPanel.setLayout(new BoxLayout(m_objStopLossColorPanel,BoxLayout.X_AXIS));
		m_objStopLossColorPanel.add(Box.createHorizontalStrut(42));
		m_objStopLossColorPanel.add(m_objStopLossColorCheckBox);
		
		m_objStopLossColorPanel.add(m_objStopLossColorButton);
		
		// The tab title is empty, so the icon identifies the stop and the localized name appears
		// only as the tooltip.
		l_objtabbedPane.addTab("", GeneralMethods.createImageIcon("StopLossIcon.png"), m_objStopLossPanel,
				p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopLoss")); 
				
		m_nProfitStopValue=100.0f;
		m_objProfitStopTextField = new JTextField(String.valueOf(m_nProfitStopValue),6);
		m_objProfitStopTextField.addMouseListener(this);
		m_objProfitStopActivateCheckBox = new JCheckBox(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ActivateProfitStop"));
		m_objProfitStopComboBox  = new JComboBox(l_strStopTypeValues);
		
		m_objProfitStopColorCheckBox=new JCheckBox("Y/N");
		m_objProfitStopColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objProfitStopColorCheckBox.addActionListener(this);
		
		m_objProfitStopColorButton = new GeneralButton(p_objProBacktestCreation.m_objMainFrameClass, 10);
		m_objProfitStopColorButton.setMargin(new Insets(0, 0, 0, 0));
		m_objProfitStopColorButton.setBackground(Color.LIGHT_GRAY);
		m_objProfitStopColor=Color.LIGHT_GRAY;
		m_objProfitStopColorButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objProfitStopColorButton.setSize(10, 10);
		m_objProfitStopColorButton.setPreferredSize(new Dimension(10, 10));
		m_objProfitStopColorButton.setMaximumSize(new Dimension(45, 15));
		
		m_objProfitStopColorButton.addListeners();
	
		m_objProfitStopColorButton.setEnabled(false);
		
		// The profit tab body is built like the stop loss one, with its own message keys, value
		// field and combo.
		m_objProfitStopPanel  = createLayoutforStops(l_objtabbedPane,
								"<html><br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg2")+"<br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg22")+"</html>", 
								"ProfitStopIcon.png",
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ProfitTarget"),
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ProfitStop"),
								m_objProfitStopActivateCheckBox,
								m_objProfitStopTextField,
								m_objProfitStopComboBox,
								null,
								m_objStopLossColorButton,
								m_objStopLossColorCheckBox);
		
		JPanel l_objProfitStopColorOKPanel=new JPanel();
		
		m_objProfitStopColorPanel=new JPanel();
		m_objProfitStopColorPanel.setLayout(new BoxLayout(m_objProfitStopColorPanel,BoxLayout.X_AXIS));
		m_objProfitStopColorPanel.add(Box.createHorizontalStrut(42));
		
		m_objProfitStopColorPanel.add(m_objProfitStopColorCheckBox);
		
		m_objProfitStopColorPanel.add(m_objProfitStopColorButton);
		
		l_objtabbedPane.addTab("", GeneralMethods.createImageIcon("ProfitStopIcon.png"), m_objProfitStopPanel,
		p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ProfitStop"));   
		
		m_nTrailingValue=100.0f;
		m_objTrailingStopTextField = new JTextField(String.valueOf(m_nTrailingValue),6);
		m_objTrailingStopTextField.addMouseListener(this);
		m_objTrailingStopActivateCheckBox = new JCheckBox(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ActivateTrailingStop"));
		m_objTrailingStopComboBox  = new JComboBox(l_strStopTypeValues);
		
		m_objTrailingStopColorCheckBox=new JCheckBox("Y/N");
		m_objTrailingStopColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objTrailingStopColorCheckBox.addActionListener(this);
		
		m_objTrailingStopColorButton = new GeneralButton(p_objProBacktestCreation.m_objMainFrameClass, 10);
		m_objTrailingStopColorButton.setMargin(new Insets(0, 0, 0, 0));
		m_objTrailingStopColorButton.setBackground(Color.LIGHT_GRAY);
		m_objTrailingStopColorButton.setEnabled(false);
		m_objTrailingStopColor=Color.LIGHT_GRAY;
		m_objTrailingStopColorButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objTrailingStopColorButton.setSize(10, 10);
		m_objTrailingStopColorButton.setPreferredSize(new Dimension(10, 10));
		m_objTrailingStopColorButton.setMaximumSize(new Dimension(45, 15));
		
		m_objTrailingStopColorButton.addListeners();
		
		// Joins four localized message parts with HTML line breaks into one label. The key used
		// for the value label itself contains HTML, so the label can break over two lines.
		m_objTrailingStopPanel = createLayoutforStops(l_objtabbedPane,
								
								"<html>"+p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg3Part1")+"<br>"+""+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg3Part2")+"<br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg3Part3")+"<br>"+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg3Part4")+"</html>",
																
								"TrailingStopIcon.png",
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("<html>Loss from<br>highest Profit<html>"),
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("TrailingStop"),
								m_objTrailingStopActivateCheckBox,
								m_objTrailingStopTextField,
								m_objTrailingStopComboBox,
								null,
								m_objStopLossColorButton,
								m_objStopLossColorCheckBox);
		
		JPanel l_objTrailingStopColorOKPanel=new JPanel();
		m_objTrailingStopColorPanel=new JPanel();
		m_objTrailingStopColorPanel.setLayout(new BoxLayout(m_objTrailingStopColorPanel,BoxLayout.X_AXIS));
		m_objTrailingStopColorPanel.add(Box.createHorizontalStrut(38));
		
		m_objTrailingStopColorPanel.add(m_objTrailingStopColorCheckBox);
		m_objTrailingStopColorPanel.add(m_objTrailingStopColorButton);
		
		l_objtabbedPane.addTab("", GeneralMethods.createImageIcon("TrailingStopIcon.png"), m_objTrailingStopPanel,
		p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("TrailingStop"));
			
		m_nInAcitivityValue=100.0f;
		m_objInAcitivityStopTextField = new JTextField(String.valueOf(m_nInAcitivityValue),6);
		m_objInAcitivityStopTextField.addMouseListener(this);
		m_objInActivityStopActivateCheckBox = new JCheckBox(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("ActivateInActivityStop"));
		m_objInActivityStopComboBox  = new JComboBox(l_strStopTypeValues);
		// Extra row used only by the inactivity tab, holding the bar count field. It is passed to
		// createLayoutforStops as p_objPeriodPanel, and the period defaults to 1000 bars.
		JPanel l_objInActivityPanel= new JPanel();
		
		JLabel l_objPeriodLabel=new JLabel(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Period(nbrofbars)"));
		l_objPeriodLabel.setFont(font);
		l_objInActivityPanel.add(l_objPeriodLabel);
		m_nInActivityStopPeriodValue=1000;
		m_objInActivityStopPeriodTextField = new JTextField(String.valueOf(m_nInActivityStopPeriodValue),6);
		m_objInActivityStopPeriodTextField.addMouseListener(this);
		m_objInActivityStopPeriodTextField.setFont(font);
		l_objInActivityPanel.add(m_objInActivityStopPeriodTextField);
		
		m_objInActivityStopColorCheckBox=new JCheckBox("Y/N");
		m_objInActivityStopColorCheckBox.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objInActivityStopColorCheckBox.addActionListener(this);
		
		m_objInActivitySopColorButton = new GeneralButton(p_objProBacktestCreation.m_objMainFrameClass, 10);
		m_objInActivitySopColorButton.setMargin(new Insets(0, 0, 0, 0));
		m_objInActivitySopColorButton.setBackground(Color.LIGHT_GRAY);
		m_objInActivitySopColorButton.setEnabled(false);
		m_objTrailingStopColor=Color.LIGHT_GRAY;
		m_objInActivitySopColorButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objInActivitySopColorButton.setSize(10, 10);
		m_objInActivitySopColorButton.setPreferredSize(new Dimension(10, 10));
		m_objInActivitySopColorButton.setMaximumSize(new Dimension(45, 15));
		
		m_objInActivitySopColorButton.addListeners();
		
		m_objActivityStopColor=Color.LIGHT_GRAY;
		// The inactivity tab is the only one built with a non-null period panel, so its bar count
		// row appears under the value row.
		m_objInActivityStopPanel = createLayoutforStops(l_objtabbedPane,
								
								"<html>"+p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg4Part1")+"<br>"+""+
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("StopClassMsg4Part2")+"</html>",
								"InActivityStop.png",
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("<html>Min price<br>variation<html>"),
								p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("InActivityStop"),
								m_objInActivityStopActivateCheckBox,
								m_objInAcitivityStopTextField,
								m_objInActivityStopComboBox,
								l_objInActivityPanel,
								m_objStopLossColorButton,
								m_objStopLossColorCheckBox);	
		
		JPanel l_objInActivityStopColorOKPanel=new JPanel();
		
		m_objInActivityStopColorPanel=new JPanel();
		m_objInActivityStopColorPanel.setLayout(new BoxLayout(m_objInActivityStopColorPanel,BoxLayout.X_AXIS));
		m_objInActivityStopColorPanel.add(Box.createHorizontalStrut(35));
		
		m_objInActivityStopColorPanel.add(m_objInActivityStopColorCheckBox);
		
		m_objInActivityStopColorPanel.add(m_objInActivitySopColorButton);
		
		l_objtabbedPane.addTab("", GeneralMethods.createImageIcon("InActivityStop.png"), m_objInActivityStopPanel,
				p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("InActivityStop"));
		
		
		// Tabs fill the centre in build order: stop loss, profit, trailing, inactivity.
		l_objMainPanel.add(l_objtabbedPane,BorderLayout.CENTER);
	
		JPanel l_objButtonPanel=new JPanel();
		l_objButtonPanel.setLayout(new BoxLayout(l_objButtonPanel,BoxLayout.X_AXIS));
		
		 // The tooltips "OK" and "Cancel" also become the action commands that actionPerformed
		 // matches, so changing either text changes how the button is dispatched.
		 m_objOkButton = setButtonProperties(m_objOkButton,"OK","setDefault.png");
		 m_objCancelButton = setButtonProperties(m_objCancelButton,"Cancel","cross.png");
		 JPanel l_objOkCancelPanelVer = new JPanel(new BorderLayout());
		 l_objButtonPanel.add(m_objOkButton);
		 l_objButtonPanel.add(Box.createHorizontalStrut(5));
		 l_objButtonPanel.add(m_objCancelButton);
		 l_objButtonPanel.add(Box.createHorizontalStrut(5));
		
		 l_objOkCancelPanelVer.add(l_objButtonPanel, BorderLayout.EAST);
		 
		// Stacks the tabs above the button row, which sits at the right edge through
		// BorderLayout.EAST.
		JPanel l_objDialogPanel = new JPanel();
		
		l_objDialogPanel.setLayout(new BoxLayout(l_objDialogPanel,BoxLayout.Y_AXIS)); 
		
		l_objDialogPanel.add(l_objMainPanel);
		
		l_objDialogPanel.add(l_objOkCancelPanelVer); 
		
		add(l_objDialogPanel);
		setTitle(p_objProBacktestCreation.m_objMainFrameClass.getStringToCorrespondingKey("Stops"));

	}
	
	/**
	 * Creates and returns a new icon-only button whose tooltip text is also its action command and
	 * whose clicks go to this dialog's actionPerformed. The caller must keep the returned button.
	 */
	public JButton setButtonProperties(JButton p_objButtons,String p_strToolTip,String p_strImage){
		
		JButton l_objButtons = new JButton(GeneralMethods.createImageIcon(p_strImage));
		
		l_objButtons.setToolTipText(p_strToolTip);
		l_objButtons.setFont(GeneralMethods.getGlobalFont());
		l_objButtons.setMargin(new Insets(0, 0, 0, 0));
		l_objButtons.addActionListener(this);
		l_objButtons.setActionCommand(p_strToolTip);
		l_objButtons.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		
		return l_objButtons;
	}
	
	/**
	 * Returns a vertical panel holding, from top to bottom, the message label, the activate check
	 * box, and a row with the value label, text field and type combo. A non-null p_objPeriodPanel
	 * is placed under that row. The controls are the caller's own fields, so the getters read
	 * exactly what the user edits on the tab; the caller adds the panel as a tab.
	 */
	private JPanel createLayoutforStops(JTabbedPane p_objtabbedPane,
										String p_strMessage,
										String p_strImage,
										String p_strMaxLoss,
										String p_strstopLoss,
										JCheckBox p_ObjCheckBox,
										JTextField p_objTextField,
										JComboBox  p_objComboBox,
										JPanel p_objPeriodPanel,
										GeneralButton p_objColorButton,
										JCheckBox p_objColorCheckBox)
	{
		JPanel l_objMainPanel           = new JPanel(new GridLayout(3,1));
		JPanel l_objStopLossPanel       = new JPanel();
	
		l_objStopLossPanel.setLayout(new BoxLayout(l_objStopLossPanel,BoxLayout.Y_AXIS));	
                     
		JPanel l_objMessagePanel        =new JPanel();
		JLabel l_objMessageLabel=new JLabel(p_strMessage );
		l_objMessageLabel.setFont(font);
		l_objMessagePanel.add(l_objMessageLabel);
	
		l_objStopLossPanel.add(l_objMessagePanel);	
		
		JPanel l_objCheckBoxPanel       =new JPanel();
		p_ObjCheckBox.setFont(font);
		l_objCheckBoxPanel.add(p_ObjCheckBox);
		
		l_objStopLossPanel.add(l_objCheckBoxPanel);
			
		JPanel l_objMaximumLossPanel   = new JPanel();
		l_objMaximumLossPanel.setLayout(new BoxLayout(l_objMaximumLossPanel,BoxLayout.Y_AXIS));
		
		JPanel l_objMaximumLossValuePanel = new JPanel(new GridLayout(1,4));
		
		JPanel l_objMaximumLossLabelPanel =new JPanel();
		 JLabel l_objMaximumLossLabel   = new JLabel(p_strMaxLoss);
		 l_objMaximumLossLabel.setFont(font);
		 l_objMaximumLossLabelPanel.add(l_objMaximumLossLabel);
		 
		 p_objTextField.setFont(font);
		 l_objMaximumLossLabelPanel.add(p_objTextField);

		 p_objComboBox.setFont(font);
		 l_objMaximumLossLabelPanel.add(p_objComboBox);
		

		l_objMaximumLossPanel.add(l_objMaximumLossLabelPanel);
		// Null skips the period row, which is the case for every tab except inactivity.
		if(p_objPeriodPanel!=null)l_objMaximumLossPanel.add(p_objPeriodPanel);
		l_objStopLossPanel.add(l_objMaximumLossPanel);
		
		// The font is set on the shared tab pane on every call; repeating it gives the same
		// result.
		p_objtabbedPane.setFont(font);
		return l_objStopLossPanel;
	
	}

	/**
	 * Parses the profit field and rounds it to the instrument's decimals. Float.valueOf throws
	 * NumberFormatException for empty or non-numeric text, so these getters assume the OK checks
	 * have passed. For example, with 2 decimals "7.126" returns 7.13.
	 */
	protected float getProfitTarget()
	{
		m_nProfitStopValue=Float.valueOf(m_objProfitStopTextField.getText());
		m_nProfitStopValue=getActualPrecisionValue(m_nProfitStopValue);
		return m_nProfitStopValue;
	}                                                           

	/**
	 * Returns the stop loss as a price distance. In percent mode the rounded percentage is applied
	 * to p_nOpenPrice: an open of 50 with "2" gives 50 * 2 * 0.01 = 1.0. In price mode the rounded
	 * field value is returned as is. Both branches also store the entered value and the type ("%"
	 * or "Price", chosen by combo index) in the owner.
	 */
	protected float getMaximalLoss(float p_nOpenPrice)
	{
		String l_strSelect="";
		String l_strStopLossType="";
		if(m_objStopLossComboBox.getSelectedIndex()==0)
		{
			l_strStopLossType="%";
		}
		else
		{
			l_strStopLossType="Price";
		}	
		// The branch is chosen by comparing the displayed item text with "%", while the type
		// stored in the owner comes from the index above.
		if(getMaximalLossPriceAndPercentageSelection().equalsIgnoreCase("%"))
		{
			m_nStopLossValue=Float.valueOf(m_objStopLossTextField.getText());
			// In this branch the owner receives the entered percentage before rounding and before
			// it is turned into a price distance.
			m_objProBacktestCreation.m_nBackTestStopLossValue=m_nStopLossValue;
			m_objProBacktestCreation.m_strStopLossType=l_strStopLossType;
			m_nStopLossValue=getActualPrecisionValue(m_nStopLossValue);
			m_nStopLossValue=p_nOpenPrice*m_nStopLossValue*0.01f;
		}
		else
		{
			m_nStopLossValue=Float.valueOf(m_objStopLossTextField.getText());
			m_nStopLossValue=getActualPrecisionValue(m_nStopLossValue);
			m_objProBacktestCreation.m_nBackTestStopLossValue=m_nStopLossValue;
			m_objProBacktestCreation.m_strStopLossType=l_strStopLossType;
		}	
	
		return m_nStopLossValue;
	}

	/**
	 * Same parse and rounding as getProfitTarget, but for the trailing field; the value is not
	 * scaled by any price.
	 */
	protected float getTrailingTarget()
	{
		m_nTrailingValue = Float.valueOf(m_objTrailingStopTextField.getText());
		m_nTrailingValue=getActualPrecisionValue(m_nTrailingValue);
		return m_nTrailingValue;
	}                                                          

	/**
	 * Same parse and rounding, but for the minimum price variation field of the inactivity stop.
	 */
	protected float getInActivityTarget()
	{
		m_nInAcitivityValue = Float.valueOf(m_objInAcitivityStopTextField.getText());
		m_nInAcitivityValue=getActualPrecisionValue(m_nInAcitivityValue);
		return m_nInAcitivityValue;
	}                                                           

	/**
	 * Parsed with Float.valueOf, as in the OK validation, so text such as "10.5" is truncated
	 * to a whole number of bars.
	 */
	protected int getInActivityTargetForPeriod()
	{
		m_nInActivityStopPeriodValue = Float.valueOf(m_objInActivityStopPeriodTextField.getText()).intValue();
		return m_nInActivityStopPeriodValue;
	}

	/**
	 * Returns the displayed combo text, which is the localized label rather than a fixed "%" or
	 * "Price", and caches it for resetDefaultValue; the three getters after it work the same way.
	 */
	protected String getProfitTargetPriceAndPercentageSelection()
	{

		m_strProfitStopType=String.valueOf(m_objProfitStopComboBox.getSelectedItem());
		return m_strProfitStopType;
	}  

	protected String getMaximalLossPriceAndPercentageSelection()
	{
		m_strStopLossType=String.valueOf(m_objStopLossComboBox.getSelectedItem());
		return m_strStopLossType;
	}                                                     

	protected String getTrailingTargetPriceAndPercentageSelection()
	{
		m_strTrailingStopType=String.valueOf(m_objTrailingStopComboBox.getSelectedItem());
		return m_strTrailingStopType;
	}                                                     

	protected String getInActivityTargetPriceAndPercentageSelection()
	{
		m_strInActivityStopType=String.valueOf(m_objInActivityStopComboBox.getSelectedItem());
		return m_strInActivityStopType;
	}   

	/**
	 * Reads the box and caches the result for resetDefaultValue; the other three flag getters do
	 * the same for their own stop.
	 */
	protected boolean getProfitStopActivateFlag()
	{
		m_bProfitStopActivateFlag=m_objProfitStopActivateCheckBox.isSelected();
		return m_bProfitStopActivateFlag;
	}

	protected boolean getStopLossActivateFlag()
	{
		m_bStopLossActivateFlag=m_objStopLossActivateCheckBox.isSelected();
		return m_bStopLossActivateFlag;
	}  

	protected boolean getTrailingStopActivateFlag()
	{
		m_bTrailingStopActivateFlag=m_objTrailingStopActivateCheckBox.isSelected();
		return m_bTrailingStopActivateFlag;
	} 

	protected boolean getInactivityStopActivateFlag()
	{
		m_bInActivityStopActivateFlag=m_objInActivityStopActivateCheckBox.isSelected();
		return m_bInActivityStopActivateFlag;
	} 

	/**
	 * Handles OK, Cancel and the four Y/N color boxes. OK checks the stops in tab order and stops
	 * at the first field that fails to parse; it reports that field in the owner's label in red
	 * and leaves the dialog open. Only when every field parses does OK hide this dialog and show
	 * the owner.
	 */
	public void actionPerformed(ActionEvent p_objActionEvent)
	{
		if (p_objActionEvent.getActionCommand().equals("OK"))
		{
			// A text length is never negative, so this guard holds for every text and the parse
			// runs whether or not the stop is activated. An empty field therefore fails the check
			// as well.
			if((m_objStopLossActivateCheckBox.isSelected()&&m_objStopLossTextField.getText().length()>=0)||(m_objStopLossTextField.getText().length()<=0)||(m_objStopLossTextField.getText().length()>=0))
			try 
			{
				Float.valueOf(m_objStopLossTextField.getText());
				m_objStopLossComboBox.getSelectedIndex();
			} 
			catch(Exception le) 
			{
				m_objProBacktestCreation.updateLabel("Enter Numerical Value in Stop Loss",Color.RED,"errorinfo");
				return;
			}
			
			if((m_objProfitStopActivateCheckBox.isSelected()&&m_objProfitStopTextField.getText().length()>=0)||(m_objProfitStopTextField.getText().length()<=0)||(m_objProfitStopTextField.getText().length()>=0))
			try 
			{
				Float.valueOf(m_objProfitStopTextField.getText());
				m_objProfitStopComboBox.getSelectedIndex();
			} 
			catch(Exception le) 
			{
				m_objProBacktestCreation.updateLabel("Enter Numerical Value in Profit Stop",Color.RED,"errorinfo");				
				return;
			}
			
			if((m_objTrailingStopActivateCheckBox.isSelected()&&m_objTrailingStopTextField.getText().length()>=0)||(m_objTrailingStopTextField.getText().length()<=0)||(m_objTrailingStopTextField.getText().length()>=0))
			try 
			{
				Float.valueOf(m_objTrailingStopTextField.getText());
				m_objTrailingStopComboBox.getSelectedIndex();
			} 
			catch(Exception le) 
			{
				m_objProBacktestCreation.updateLabel("Enter Numerical Value in Trailing Stop",Color.RED,"errorinfo");
				return;
			}
			
			// Both the minimum variation and the bar count must parse; if either fails, the same
			// InActivityStop message is shown.
			if((m_objInActivityStopActivateCheckBox.isSelected()&&m_objInAcitivityStopTextField.getText().length()>=0&&m_objInActivityStopPeriodTextField.getText().length()>=0)||(m_objInAcitivityStopTextField.getText().length()<=0)||(m_objInAcitivityStopTextField.getText().length()>=0)||(m_objInActivityStopPeriodTextField.getText().length()<=0)||(m_objInActivityStopPeriodTextField.getText().length()>=0))
			try 
			{
				Float.valueOf(m_objInAcitivityStopTextField.getText());
				// The period is checked as a float, the same parse used in
				// getInActivityTargetForPeriod.
				Float.valueOf(m_objInActivityStopPeriodTextField.getText());
				m_objInActivityStopComboBox.getSelectedIndex();
			} 
			catch(Exception le) 
			{
				m_objProBacktestCreation.updateLabel("Enter Numerical Value in InActivityStop",Color.RED,"errorinfo");
				return;
			}
			
			// Hiding a modal dialog returns control to the code that showed it; the owner is then
			// made visible again.
			this.setVisible(false);
		
			m_objProBacktestCreation.setVisible(true);
		}
		
		else if(p_objActionEvent.getActionCommand().equals("Cancel"))
		{	
			// A held save string wins, and loading it overwrites every field, including values the
			// user has just changed.
			if(m_strSaveString!=null)
			{
				loadTemplateObject(m_strSaveString);
			}
			else
			{
				if(m_objStopLossTextField.getText().length()<=0)
				{
					m_objStopLossTextField.setText("100");
				}
				if(m_objProfitStopTextField.getText().length()<=0)
				{
					m_objProfitStopTextField.setText("100");
				}
				if(m_objTrailingStopTextField.getText().length()<=0)
				{
					m_objTrailingStopTextField.setText("100");
				}
				// The inactivity pair is refilled only when both fields are empty; if just one is
				// empty it stays empty.
				if(m_objInAcitivityStopTextField.getText().length()<=0&&m_objInActivityStopPeriodTextField.getText().length()<=0)
				{
					m_objInAcitivityStopTextField.setText("100");
					m_objInActivityStopPeriodTextField.setText("1000");
				}
				
			}	
			this.setVisible(false);
			m_objProBacktestCreation.setVisible(true);
		}
		// Color check boxes enable their color buttons
		if(p_objActionEvent.getSource()==m_objStopLossColorCheckBox)
		{
			m_objStopLossColorButton.setEnabled(m_objStopLossColorCheckBox.isSelected());
		}
		if(p_objActionEvent.getSource()==m_objProfitStopColorCheckBox)
		{
			m_objProfitStopColorButton.setEnabled(m_objProfitStopColorCheckBox.isSelected());
		}
		if(p_objActionEvent.getSource()==m_objTrailingStopColorCheckBox)
		{
			m_objTrailingStopColorButton.setEnabled(m_objTrailingStopColorCheckBox.isSelected());
		}
		if(p_objActionEvent.getSource()==m_objInActivityStopColorCheckBox)
		{
			m_objInActivitySopColorButton.setEnabled(m_objInActivityStopColorCheckBox.isSelected());
		}
	}
/**
 * Runs the same four checks as OK in actionPerformed and reports the first field that fails to
 * parse. It never hides the dialog or shows the owner, and it returns nothing, so a caller cannot
 * tell success from failure.
 */
public void stopsOkButtonEvent()
{
	if((m_objStopLossActivateCheckBox.isSelected()&&m_objStopLossTextField.getText().length()>=0)||(m_objStopLossTextField.getText().length()<=0)||(m_objStopLossTextField.getText().length()>=0))
		try 
		{
			Float.valueOf(m_objStopLossTextField.getText());
			m_objStopLossComboBox.getSelectedIndex();
		} 
		catch(Exception le) 
		{
			m_objProBacktestCreation.updateLabel("Enter Numerical Value in Stop Loss",Color.RED,"errorinfo");
			return;
		}
		
	if((m_objProfitStopActivateCheckBox.isSelected()&&m_objProfitStopTextField.getText().length()>=0)||(m_objProfitStopTextField.getText().length()<=0)||(m_objProfitStopTextField.getText().length()>=0))
	try 
	{
		Float.valueOf(m_objProfitStopTextField.getText());
		m_objProfitStopComboBox.getSelectedIndex();
	} 
	catch(Exception le) 
	{
		m_objProBacktestCreation.updateLabel("Enter Numerical Value in Profit Stop",Color.RED,"errorinfo");				
		return;
	}
	
	if((m_objTrailingStopActivateCheckBox.isSelected()&&m_objTrailingStopTextField.getText().length()>=0)||(m_objTrailingStopTextField.getText().length()<=0)||(m_objTrailingStopTextField.getText().length()>=0))
	try 
	{
		Float.valueOf(m_objTrailingStopTextField.getText());
		m_objTrailingStopComboBox.getSelectedIndex();
	} 
	catch(Exception le) 
	{
		m_objProBacktestCreation.updateLabel("Enter Numerical Value in Trailing Stop",Color.RED,"errorinfo");
		return;
	}
	
	if((m_objInActivityStopActivateCheckBox.isSelected()&&m_objInAcitivityStopTextField.getText().length()>=0&&m_objInActivityStopPeriodTextField.getText().length()>=0)||(m_objInAcitivityStopTextField.getText().length()<=0)||(m_objInAcitivityStopTextField.getText().length()>=0)||(m_objInActivityStopPeriodTextField.getText().length()<=0)||(m_objInActivityStopPeriodTextField.getText().length()>=0))
	try 
	{
		Float.valueOf(m_objInAcitivityStopTextField.getText());
		Float.valueOf(m_objInActivityStopPeriodTextField.getText());
		m_objInActivityStopComboBox.getSelectedIndex();
	} 
	catch(Exception le) 
	{
		m_objProBacktestCreation.updateLabel("Enter Numerical Value in InActivityStop",Color.RED,"errorinfo");
		return;
	}
	
}

/**
 * The restore step of Cancel without hiding the dialog: it reloads m_strSaveString, or when none
 * is held it fills empty value fields with 100 and an empty inactivity pair with 100 and 1000.
 */
public void stopsCancelButtonEvent()
{
	if(m_strSaveString!=null)
	{
		loadTemplateObject(m_strSaveString);
	}
	else
	{
		if(m_objStopLossTextField.getText().length()<=0)
		{
			m_objStopLossTextField.setText("100");
		}
		if(m_objProfitStopTextField.getText().length()<=0)
		{
			m_objProfitStopTextField.setText("100");
		}
		if(m_objTrailingStopTextField.getText().length()<=0)
		{
			m_objTrailingStopTextField.setText("100");
		}
		if(m_objInAcitivityStopTextField.getText().length()<=0&&m_objInActivityStopPeriodTextField.getText().length()<=0)
		{
			m_objInAcitivityStopTextField.setText("100");
			m_objInActivityStopPeriodTextField.setText("1000");
		}
	}
}


	/**
	 * Puts the cached values back into the controls through setComponentValues. The stop loss
	 * number comes from the owner's m_nBackTestStopLossValue, set by getMaximalLoss, so it is the
	 * entered value rather than the computed distance. Values and flags are those of the last
	 * getter calls, or the constructor defaults if none has run.
	 */
	protected void resetDefaultValue()
	{
		setComponentValues(String.valueOf(m_nProfitStopValue),
				String.valueOf(m_objProBacktestCreation.m_nBackTestStopLossValue),
				m_strProfitStopType,
				m_strStopLossType,
				m_bProfitStopActivateFlag,
				m_bStopLossActivateFlag,
				String.valueOf(m_nTrailingValue),
				String.valueOf(m_nInAcitivityValue),
				String.valueOf(m_nInActivityStopPeriodValue),
				m_strTrailingStopType,
				m_strInActivityStopType,
				m_bTrailingStopActivateFlag,
		        m_bInActivityStopActivateFlag);
	}

	protected void setComponentValues(String p_strProfitStopValue,
			String p_strStopLossValue,String p_strProfitStopType,String p_strStopLossType,
			boolean p_bProfitStopActivateFlag,boolean p_bStopLossActivateFlag,String p_strTrailingValue,String p_strInAcitivityValue,String p_strInActivityStopPeriodValue,
			String p_strTrailingStopType,String p_strInActivityStopType,boolean p_bTrailingStopActivateFlag,
			boolean p_bInActivityStopActivateFlag)
	{
		// Writes the value texts and maps each type string to a combo index: "%" in any letter
		// case selects 0, and anything else, including a localized label, selects 1.
		m_objProfitStopTextField.setText(p_strProfitStopValue);
		
		// Float.valueOf throws NumberFormatException for non-numeric text here, after the profit
		// field has already been set. A value of "0" or "0.0" is replaced by "100.0".
		if(Float.valueOf(p_strStopLossValue).floatValue()==0.0)
		{
			p_strStopLossValue=String.valueOf(100.0f);
		}
		// The type goes to the main frame exactly as given, whether "%", "Price" or a localized
		// label.
		m_objProBacktestCreation.m_objMainFrameClass.m_strStopLossType=p_strStopLossType;
		m_objStopLossTextField.setText(p_strStopLossValue);
		
		if(p_strProfitStopType.toString().equalsIgnoreCase("%"))
		{
			m_objProfitStopComboBox.setSelectedIndex(0);
		}
		else
		{
			m_objProfitStopComboBox.setSelectedIndex(1);
		}	
		if(p_strStopLossType.toString().equalsIgnoreCase("%"))
		{
			m_objStopLossComboBox.setSelectedIndex(0);
		}
		else
		{
			m_objStopLossComboBox.setSelectedIndex(1);
		}
		
		m_objProfitStopActivateCheckBox.setSelected(p_bProfitStopActivateFlag);
		m_objStopLossActivateCheckBox.setSelected(p_bStopLossActivateFlag);
		
		m_objTrailingStopTextField.setText(p_strTrailingValue);
		m_objInAcitivityStopTextField.setText(p_strInAcitivityValue);
		m_objInActivityStopPeriodTextField.setText(p_strInActivityStopPeriodValue);
		
		if(p_strTrailingStopType.toString().equalsIgnoreCase("%"))
		{
			m_objTrailingStopComboBox.setSelectedIndex(0);
		}
		else
		{
			m_objTrailingStopComboBox.setSelectedIndex(1);
		}	
		if(p_strInActivityStopType.toString().equalsIgnoreCase("%"))
		{
			m_objInActivityStopComboBox.setSelectedIndex(0);
		}
		else
		{
			m_objInActivityStopComboBox.setSelectedIndex(1);
		}
		
		m_objTrailingStopActivateCheckBox.setSelected(p_bTrailingStopActivateFlag);
		m_objInActivityStopActivateCheckBox.setSelected(p_bInActivityStopActivateFlag);
		
	}
	
	// THIS FUNCTION IS USED TO SET COMPONENT COLORS 
	
	protected void setColorValues(String p_strStopLossColor,
								  String p_strProfitStopColor,
								  String p_strTrailingColor,
								  String p_strActivityColor,
								  String p_strIsStopLossColor,
								  String p_strIsProfitColor,
								  String p_strIsTrailingColor,
								  String p_strIsActivityColor)
	{
		// Each color string becomes a Color through GeneralMethods.getColorFromString and is
		// painted on its button. Each flag string goes through Boolean.valueOf, so only "true" in
		// any letter case enables the button and ticks the box; any other text, or null, disables
		// the button and unticks the box.
		m_objStopLossColor=GeneralMethods.getColorFromString(p_strStopLossColor);
		m_objStopLossColorButton.setBackground(m_objStopLossColor);
		
		m_objProfitStopColor=GeneralMethods.getColorFromString(p_strProfitStopColor);
		m_objProfitStopColorButton.setBackground(m_objProfitStopColor);

		m_objTrailingStopColor=GeneralMethods.getColorFromString(p_strTrailingColor);
		m_objTrailingStopColorButton.setBackground(m_objTrailingStopColor);

		m_objActivityStopColor=GeneralMethods.getColorFromString(p_strActivityColor);
		m_objInActivitySopColorButton.setBackground(m_objActivityStopColor);
		
		m_bIsStopLossColor=Boolean.valueOf(p_strIsStopLossColor).booleanValue();
		m_objStopLossColorButton.setEnabled(m_bIsStopLossColor);
		m_objStopLossColorCheckBox.setSelected(m_bIsStopLossColor);
		
		m_bIsProfitStopColor=Boolean.valueOf(p_strIsProfitColor).booleanValue();
		m_objProfitStopColorButton.setEnabled(m_bIsProfitStopColor);
		m_objProfitStopColorCheckBox.setSelected(m_bIsProfitStopColor);
		
		m_bIsTrailingStopColor=Boolean.valueOf(p_strIsTrailingColor).booleanValue();
		m_objTrailingStopColorButton.setEnabled(m_bIsTrailingStopColor);
		m_objTrailingStopColorCheckBox.setSelected(m_bIsTrailingStopColor);
		
		m_bIsActivityStopColor=Boolean.valueOf(p_strIsActivityColor).booleanValue();
		m_objInActivitySopColorButton.setEnabled(m_bIsActivityStopColor);
		m_objInActivityStopColorCheckBox.setSelected(m_bIsActivityStopColor);
		
	}
	
	public void getComponentValues()
	{
		// Takes a snapshot of the raw control state: flags, unparsed texts, and combo indexes
		// where 0 means percent and 1 means price. Nothing is validated, so invalid text is copied
		// as it is.
		m_bStopLossActivateFlag=m_objStopLossActivateCheckBox.isSelected();
		m_bProfitStopActivateFlag=m_objProfitStopActivateCheckBox.isSelected();
		m_bTrailingStopActivateFlag=m_objTrailingStopActivateCheckBox.isSelected();
		m_bInActivityStopActivateFlag=m_objInActivityStopActivateCheckBox.isSelected();
		
		m_strProfitTarget=m_objProfitStopTextField.getText();
		m_strMaximalLoss=m_objStopLossTextField.getText();
		m_strLossfromHighestProfit = m_objTrailingStopTextField.getText();
		m_strMinPriceVariation= m_objInAcitivityStopTextField.getText();
		
		m_nStopLoss = Integer.valueOf(m_objStopLossComboBox.getSelectedIndex());
		m_nProfitStop = Integer.valueOf(m_objProfitStopComboBox.getSelectedIndex());
		m_nTrailingStop = Integer.valueOf(m_objTrailingStopComboBox.getSelectedIndex());
		m_nInActivityStop = Integer.valueOf(m_objInActivityStopComboBox.getSelectedIndex());
		m_strNumberOfBars = m_objInActivityStopPeriodTextField.getText();

		
	}

	/**
	 * Builds the 21-field state kept in m_strSaveString, in the order loadTemplateObject reads it:
	 * profit and stop loss texts, their combo items, their flags, then the trailing, inactivity
	 * and period texts, the trailing and inactivity items and flags, and finally four colors and
	 * four color flags. Types are saved as displayed text, which setComponentValues treats as
	 * price unless the text is "%".
	 */
	protected void saveString()
	{ 
		m_strSaveString="@"+m_objProfitStopTextField.getText()+"@"+
		m_objStopLossTextField.getText()+"@"+
		m_objProfitStopComboBox.getSelectedItem()+"@"+
		m_objStopLossComboBox.getSelectedItem()+"@"+
		m_objProfitStopActivateCheckBox.isSelected()+"@"+
		m_objStopLossActivateCheckBox.isSelected()+"@"+
		m_objTrailingStopTextField.getText()+"@"+
		m_objInAcitivityStopTextField.getText()+"@"+
		m_objInActivityStopPeriodTextField.getText()+"@"+
		m_objTrailingStopComboBox.getSelectedItem()+"@"+
		m_objInActivityStopComboBox.getSelectedItem()+"@"+
		m_objTrailingStopActivateCheckBox.isSelected()+"@"+
		m_objInActivityStopActivateCheckBox.isSelected()+"@"+
		
		GeneralMethods.getStringFromColor(m_objStopLossColor)+"@"+
		GeneralMethods.getStringFromColor(m_objProfitStopColor)+"@"+
		GeneralMethods.getStringFromColor(m_objTrailingStopColor)+"@"+
		GeneralMethods.getStringFromColor(m_objActivityStopColor)+"@"+
		
		m_bIsStopLossColor+"@"+
		m_bIsProfitStopColor+"@"+
		m_bIsTrailingStopColor+"@"+
		m_bIsActivityStopColor;

	}
	
	/**
	 * Writes the same 21 fields in the same order as saveString, but each type is "%" or "Price"
	 * chosen by combo index, so the result does not depend on the display language. The string is
	 * returned and not stored.
	 */
	protected String saveConfigurationString()
	{
		String l_strProfitType;
		if(m_objProfitStopComboBox.getSelectedIndex()==0)
		{
			l_strProfitType ="%";
		}
		else
		{
			l_strProfitType ="Price";
		}
		
		String l_strStopLoss;
		if(m_objStopLossComboBox.getSelectedIndex()==0)
		{
			l_strStopLoss="%";
		}
		else
		{
			l_strStopLoss="Price";
		}
		
		String l_strTrailing;
		if(m_objTrailingStopComboBox.getSelectedIndex()==0)
		{
			l_strTrailing="%";
		}
		else
		{
			l_strTrailing="Price";
		}
		String l_strInActivity;
		if(m_objInActivityStopComboBox.getSelectedIndex()==0)
		{
			l_strInActivity ="%";
		}
		else
		{
			l_strInActivity ="Price";
		}
		
		String l_strConfigString="";
		l_strConfigString="@"+m_objProfitStopTextField.getText()+"@"+
		m_objStopLossTextField.getText()+"@"+
		l_strProfitType+"@"+
		l_strStopLoss+"@"+
		m_objProfitStopActivateCheckBox.isSelected()+"@"+
		m_objStopLossActivateCheckBox.isSelected()+"@"+
		m_objTrailingStopTextField.getText()+"@"+
		m_objInAcitivityStopTextField.getText()+"@"+
		m_objInActivityStopPeriodTextField.getText()+"@"+
		l_strTrailing+"@"+
		l_strInActivity+"@"+
		m_objTrailingStopActivateCheckBox.isSelected()+"@"+
		m_objInActivityStopActivateCheckBox.isSelected()+"@"+
		GeneralMethods.getStringFromColor(m_objStopLossColor)+"@"+
		GeneralMethods.getStringFromColor(m_objProfitStopColor)+"@"+
		GeneralMethods.getStringFromColor(m_objTrailingStopColor)+"@"+
		GeneralMethods.getStringFromColor(m_objActivityStopColor)+"@"+
		m_bIsStopLossColor+"@"+
		m_bIsProfitStopColor+"@"+
		m_bIsTrailingStopColor+"@"+
		m_bIsActivityStopColor;
	
		return l_strConfigString;
	}
	
	/**
	 * Restores the controls from a string in saveString's layout and keeps it for Cancel. Null or
	 * empty input changes nothing. StringTokenizer skips empty tokens, so the leading "@" adds no
	 * field, but an empty text saved between two "@" shifts every later field. Fewer than 13
	 * tokens throws NoSuchElementException.
	 */
	protected void loadTemplateObject(String p_strSaveString)
	{
		if(p_strSaveString==null||p_strSaveString.equals("")) return;
		m_strSaveString=p_strSaveString;
		StringTokenizer l_objTokenizer= new StringTokenizer(p_strSaveString,"@");
		setComponentValues(l_objTokenizer.nextToken(),l_objTokenizer.nextToken(),
		l_objTokenizer.nextToken(),l_objTokenizer.nextToken(),Boolean.valueOf(l_objTokenizer.nextToken()).booleanValue(),Boolean.valueOf(l_objTokenizer.nextToken()).booleanValue(),
		l_objTokenizer.nextToken(),l_objTokenizer.nextToken(),l_objTokenizer.nextToken(),
		l_objTokenizer.nextToken(),l_objTokenizer.nextToken(),Boolean.valueOf(l_objTokenizer.nextToken()).booleanValue(),Boolean.valueOf(l_objTokenizer.nextToken()).booleanValue());
		
		// Color settings are only present in newer saved strings
		if(l_objTokenizer.countTokens()>=8)
		{
			// At least eight tokens must remain: four colors and then four flags, in saveString's
			// order. Any tokens after these are ignored.
			setColorValues(l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken(),
						l_objTokenizer.nextToken());
		}
	} 
	 
	public void windowOpened(WindowEvent p_objWindowEvent) {
		
	}

	/**
	 * Closing acts like Cancel without refilling empty fields: it reloads a held save string,
	 * hides the dialog and shows the owner. If loading throws, only a console line is printed and
	 * the owner is not made visible again.
	 */
	public void windowClosing(WindowEvent p_objWindowEvent) {
		try{
		
		if(m_strSaveString!=null)
		{
			loadTemplateObject(m_strSaveString);
		}
		
		this.setVisible(false);
		m_objProBacktestCreation.setVisible(true);
		}
		catch(Exception e)
		{
			System.out.println("WindowClosing in Stops");
		}
	}
	public void windowClosed(WindowEvent p_objWindowEvent) {
		
	}

	public void windowIconified(WindowEvent p_objWindowEvent) {
		
	}

	public void windowDeiconified(WindowEvent p_objWindowEvent) {
		
	}

	public void windowActivated(WindowEvent p_objWindowEvent) {
		
	}

	public void windowDeactivated(WindowEvent p_objWindowEvent) {
		
	}
	
	/**
	 * Rounds to the instrument's decimals by scaling, rounding with Math.round and scaling back.
	 * The loop starts at 1, so nPow is 10 to the power of m_nDecimals when that is 1 or more, and
	 * stays 10 for 0 or less. With 2 decimals: 7.126 * 100 = 712.6, which rounds to 713 and
	 * returns about 7.13 as a float.
	 */
	protected float getActualPrecisionValue(float nNumber)
	{
		float nPow=10;
		// Read on every call, so a change to the instrument's decimals applies to the next value
		// read.
		int m_nDecimals = m_objProBacktestCreation.m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_nDecimals;
		for(int i = 1;i<m_nDecimals;i++)
		{                 
			nPow=10*nPow;
		}

		float Num = nNumber*nPow;
		// Math.round(float) returns an int, so scaled values beyond the int range clamp to
		// Integer.MAX_VALUE or MIN_VALUE, and ties round upward.
		float y =  Math.round(Num);

		return (float)(y/nPow);

	}  
	
	/**
	 * For each activated stop, copies the color button's background and the Y/N box state into the
	 * cached fields that both save strings write. A stop that is not activated keeps its previous
	 * cached color and flag.
	 */
	protected void setComponentsState()
	{
		if(m_objStopLossActivateCheckBox.isSelected())
		{
			m_objStopLossTextField.getText();
			m_objStopLossComboBox.getSelectedIndex();
			m_objStopLossColor=m_objStopLossColorButton.getBackground();
			m_bIsStopLossColor=m_objStopLossColorCheckBox.isSelected();
		}
		if(m_objProfitStopActivateCheckBox.isSelected())
		{
			m_objProfitStopTextField.getText();
			m_objProfitStopComboBox.getSelectedIndex();
			m_objProfitStopColor=m_objProfitStopColorButton.getBackground();
			m_bIsProfitStopColor=m_objProfitStopColorCheckBox.isSelected();
		}
		if(m_objTrailingStopActivateCheckBox.isSelected())
		{
			m_objTrailingStopTextField.getText();
			m_objTrailingStopComboBox.getSelectedIndex();
			m_objTrailingStopColor=m_objTrailingStopColorButton.getBackground();
			m_bIsTrailingStopColor=m_objTrailingStopColorCheckBox.isSelected();
		}
		if(m_objInActivityStopActivateCheckBox.isSelected())
		{
			m_objInAcitivityStopTextField.getText();
			m_objInActivityStopPeriodTextField.getText();
			m_objInActivityStopComboBox.getSelectedIndex();
			m_objActivityStopColor=m_objInActivitySopColorButton.getBackground();
			m_bIsActivityStopColor=m_objInActivityStopColorCheckBox.isSelected();
		}
		
	}

	public void mouseClicked(MouseEvent p_objMouseEvent) {
		
	}

	public void mousePressed(MouseEvent p_objMouseEvent) {	
		
	}

	/**
	 * Releasing the mouse on a value field shows that stop's notice, color and icon key in the
	 * owner's label; both inactivity fields share one notice. It only reports the click and does
	 * not tick any activate box.
	 */
	public void mouseReleased(MouseEvent p_objMouseEvent) 
	{
		
		if(p_objMouseEvent.getComponent()==m_objStopLossTextField)
		{
			m_objProBacktestCreation.updateLabel("Stop Loss Activated !!",Color.RED,"StopLossIcon");
		}
		
		if(p_objMouseEvent.getComponent()==m_objProfitStopTextField)
		{
			m_objProBacktestCreation.updateLabel("Profit Stop Activated !!",Color.GREEN,"ProfitStopIcon");
		}
		
		if(p_objMouseEvent.getComponent()==m_objTrailingStopTextField)
		{
			m_objProBacktestCreation.updateLabel("Trailing Stop Activated !!",Color.BLUE,"TrailingStopIcon");
		}
		if(p_objMouseEvent.getComponent()==m_objInAcitivityStopTextField
				||p_objMouseEvent.getComponent()==m_objInActivityStopPeriodTextField)
		{
			m_objProBacktestCreation.updateLabel("InActivity Stop Activated !!",Color.BLACK,"InActivityStop");
		}
	}

	public void mouseEntered(MouseEvent p_objMouseEvent) {
		
	}
	
	public void mouseExited(MouseEvent p_objMouseEvent) {
	}
}
