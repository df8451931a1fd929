/*
 * Builds the Swing panel where backtest signal conditions are assembled. The user picks an
 * indicator, two operands, a comparison operator and optional %Change and TickScan limits, then
 * adds the result to a list. Choosing an entry in the indicator combo fills the operand combos
 * from that plotter's indicator names. Adding, deleting or selecting conditions keeps
 * m_objConditionInfoList, the JList and the editing controls in step. saveConditionInfoObjects
 * writes the edited controls back into the selected condition and passes the whole list, with the
 * global And/Or choice, colour and tick limit, to the ProBacktestCreation owner as a store object
 * picked by the selected condition type. Key and item listeners filter the TickScan and %Change
 * fields as the user types.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel registers itself as the listener for its buttons, combos, list and text fields, so
 * every handler tests the event source. actionPerformed uses separate if blocks rather than
 * else-if, so each source check runs for every event; only the blocks whose source matches do any
 * work.
 */
class AssistedProBacktestCreation extends JPanel implements
		ActionListener, ListSelectionListener ,MouseListener ,KeyListener,ItemListener {
	private JButton m_objAddition;
	public JButton m_objOkButton;
	private JButton m_objDeleteButton;
	private JButton m_objCancelButton;
	/**
	 * Its background colour is copied into the store object as the signal colour when a non-empty
	 * list is saved. It stays disabled until the Y/N box is ticked, and the Y/N state is stored
	 * alongside it as the colour flag.
	 */
	GeneralButton m_objGeneralButton;
	public JComboBox m_objIndicatorListComboBox;
	private JList m_objList;
	private JComboBox m_objOperand1Combo;
	private JComboBox m_objOperand2Combo;
	private JComboBox m_objOperatorCombo;
	private JComboBox m_objPeriodCombo;
	private JComboBox m_objGlobalOperatorCombo;
	private JButton m_objDelConditionButton;
	private JPanel m_objPanel2;
	protected JDialog m_objFrame;
	/**
	 * Owner panel that receives the built store objects and every status message through
	 * updateLabel. Its m_strSelectionCondition field selects which temp copy resetConditionList
	 * restores.
	 */
	private ProBacktestCreation m_objProBacktestCreation;
	/**
	 * Holds 1 after construction, which matches none of the store types 500001 to 500004. Until
	 * setSelectedTypeCondition supplies one of those, a save only edits the selected condition and
	 * hands nothing to the owner.
	 */
	private int m_nSelectedConditionType;
	private TGraph							m_objMainFrameClass;
	/**
	 * Backs the JList. setConditionInfoList replaces this reference with the caller's vector, so
	 * later adds, deletes and edits change that same vector. Entries are renamed Condition1,
	 * Condition2 and so on after each change.
	 */
	protected Vector<CConditionInfo>				m_objConditionInfoList;

	/**
	 * Copies of the condition lists; when delete or cancel is pressed the
	 * condition list is restored from them
	 */
	protected Vector<CConditionInfo>				m_objBuyConditionInfoListTemp;
	protected Vector<CConditionInfo>				m_objSellConditionInfoListTemp;
	protected Vector<CConditionInfo>				m_objShortConditionInfoListTemp;
	protected Vector<CConditionInfo>				m_objExitShortConditionInfoListTemp;
	/**
	 * Holds either ChartConstants.INFOFEED_AND_OPERATOR or INFOFEED_OR_OPERATOR. It is kept in
	 * step with the global combo index (0 for And, 1 for Or) and copied into each store object on
	 * save.
	 */
	private int						m_nCurrentGloablOperator;
	
	/**
	 * Header Label
	 */
	protected JLabel m_objConditionLabel;
	/**
	 * Entry field for a constant right-hand operand. It is shown only while the second operand
	 * combo has Value selected, and its text is stored as "#VALUE#" followed by the number.
	 */
	private JTextField m_objTextField;
	private JScrollPane m_objScrollPane;
	/**
	 * Counts the items currently in the global operator combo. The combo's action handler does
	 * nothing while this is below 2, which keeps events fired during a rebuild of the items from
	 * reentering the rebuild.
	 */
	private int m_nCounterForGlobal=0;
	private int m_nCountoperator=0;
	
	
	/**
	 * These renderers show per-item tooltips. Their tooltip vectors are rebuilt whenever a
	 * different indicator is chosen or the indicator list is reloaded.
	 */
	public ComboboxToolTipRenderer m_objRendererForCombo1 ;
	public ComboboxToolTipRenderer m_objRendererForCombo2;
	public ComboboxToolTipRenderer m_objRendererForIndicatorListCombo;
	protected Vector m_objToolTipVectorCombo1;
	protected Vector	m_objToolTipVectorCombo2;
	protected Vector m_objToolTipVectorIndicatorCombo;
	
	/**
	 * Color Panel
	 */
	JPanel m_objColorPanel;
	/**
	 * Y/N toggle deciding whether the signal is drawn in the colour of m_objGeneralButton;
	 * actionPerformed enables that button only while it is ticked.
	 */
	JCheckBox m_objCheckBox;
	JLabel	m_objColorLabel;
	
	/**
	 * TickScan
	 */
	JLabel m_objTickScanLabel,m_objPercentChangesLabel;
	JTextField m_objTickScanTextField;
	JTextField m_objPerCentChangesTextField;
	private char m_cKeyChar;
	/**
	 * Last accepted text of the %Change field. keyReleased writes this back into the field to undo
	 * a rejected keystroke, so it must be updated every time a key is accepted.
	 */
	protected String m_strPerCentChangesTextField = "";
	/**
	 * Text form of the operator DisplayName most recently reported by itemStateChanged.
	 * saveConditionInfoObjects compares it with >, >=, <, <=, ==, !=, Cross Over and Cross Under
	 * to choose the operator code it stores.
	 */
	private String m_strUpdateOperator="";
	
	/**
	 * <P>
	 * This constructor creates the back testing condition GUI.
	 * <P>
	 * @param objMainFrameClass (TGraph type): 
	 * The actual TGraph Object is passed.
	 * @param objProBacktestCreation (ProBacktestCreation type): 
	 * The actual ProBacktestCreation object is passed.
     *
     */
	public AssistedProBacktestCreation(TGraph objMainFrameClass,
			final ProBacktestCreation objProBacktestCreation) {
		
		m_objMainFrameClass= objMainFrameClass;
		m_objProBacktestCreation=objProBacktestCreation;
		// Starts empty and is normally replaced by setConditionInfoList. Until then, Add appends
		// to this private vector.
		m_objConditionInfoList=new Vector<CConditionInfo>();

		m_objBuyConditionInfoListTemp=new Vector<CConditionInfo>();
		m_objSellConditionInfoListTemp=new Vector<CConditionInfo>();
		m_objShortConditionInfoListTemp=new Vector<CConditionInfo>();
		m_objExitShortConditionInfoListTemp=new Vector<CConditionInfo>();

		// Defaults the global operator to And, which matches combo index 0 selected when the
		// global combo is first filled below.
		m_nCurrentGloablOperator=ChartConstants.INFOFEED_AND_OPERATOR;	
        m_objRendererForCombo1= new ComboboxToolTipRenderer();
        m_objRendererForCombo2= new ComboboxToolTipRenderer();
        m_objRendererForIndicatorListCombo=new ComboboxToolTipRenderer();

        // Both calls set process-wide Swing defaults. They affect frames and internal frames
        // created afterwards anywhere in the application, not just this panel.
        JFrame.setDefaultLookAndFeelDecorated(true);
		UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
		
        // Not a store type code, so saving pushes nothing to the owner until the real
        // Buy/Sell/Short/ExitShort type is set.
        m_nSelectedConditionType=1;
		
		BorderFactory.createTitledBorder("");
		/**
		 * Indicator List
		 */
        m_objIndicatorListComboBox= new JComboBox();
        // The bounds are overridden once the combo goes into m_objPanel2, because GridLayout sizes
        // every child itself.
        m_objIndicatorListComboBox.setBounds(10, 10, 200, 15);
        m_objIndicatorListComboBox.setFont(new Font("Arial", Font.BOLD, 9));
        // With the listener attached here, every later removeAllItems or first addItem on this
        // combo calls actionPerformed. This is why setIndicatorList ends up refilling the operand
        // combos.
        m_objIndicatorListComboBox.addActionListener(this);
        
		
		JPanel panel = new JPanel();
		/**
		 * Addition JPanel
		 */
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
        
		panel.setBorder(BorderFactory.createTitledBorder(""));
		panel.setLayout(new BorderLayout());
		panel.setPreferredSize(new Dimension(85, 20));
		// Text is replaced by the localized "AddCondition" string when
		// setTextForInternationalization runs; until then the button shows the icon and tooltip.
		m_objAddition = new JButton(m_objMainFrameClass.getStringToCorrespondingKey(""),GeneralMethods.createImageIcon("addCondition.png"));
		m_objAddition.setToolTipText("Add Condition");
		m_objAddition.setMargin(new Insets(0, 0, 0, 0));
		m_objAddition.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objAddition.addActionListener(this);
		m_objAddition.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		m_objGeneralButton=new GeneralButton(m_objMainFrameClass, 10);
        m_objGeneralButton.setMargin(new Insets(0, 0, 0, 0));
        m_objGeneralButton.setFont(new Font("Arial", Font.PLAIN, 7));
        m_objGeneralButton.setSize(3,3);
        m_objGeneralButton.setPreferredSize(new Dimension(3,3));
		m_objGeneralButton.addListeners();
		// The colour button starts disabled to match the unticked Y/N box; actionPerformed toggles
		// it with the box.
		m_objGeneralButton.setEnabled(false);
		m_objColorPanel= new JPanel(new GridLayout(1, 2, 0, 0));
		m_objColorPanel.setBounds(0, 0, 10, 5);
		m_objColorPanel.setPreferredSize(new Dimension(10, 10));
		m_objCheckBox=	new JCheckBox("Y/N");
		m_objCheckBox.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objCheckBox.setSize(10, 10);
		m_objCheckBox.setPreferredSize(new Dimension(10, 10));
		m_objCheckBox.setBounds(0, 0, 10, 10);
		m_objCheckBox.addActionListener(this);
		m_objColorPanel.add(m_objCheckBox);
		m_objColorPanel.add(m_objGeneralButton);
		
		m_objList = new JList();
		m_objList.setFont(new Font("Arial", Font.PLAIN, 10));
		// Single selection is needed because delete, save and the editor reload each act on the
		// one index returned by getSelectedIndex.
		m_objList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_objScrollPane = new JScrollPane(m_objList);
		m_objScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setPreferredSize(new Dimension(20, 90));
		JScrollBar verticalScrollBar = m_objScrollPane.getVerticalScrollBar();
		verticalScrollBar.setUI(new CustomScrollBarUI(JScrollBar.VERTICAL));
		verticalScrollBar.setPreferredSize(new Dimension(10, 90));
		JScrollBar horizontalScrollBar = m_objScrollPane.getHorizontalScrollBar();
		horizontalScrollBar.setPreferredSize(new Dimension(90, 10));
		horizontalScrollBar.setUI(new CustomScrollBarUI(JScrollBar.HORIZONTAL));
		// Mouse selection reaches the editors through valueChanged. Arrow-key moves are caught by
		// keyReleased, which reloads the editors on every key release in the list.
		m_objList.addListSelectionListener(this);
		m_objList.addKeyListener(this);
		m_objDelConditionButton = new JButton(m_objMainFrameClass.getStringToCorrespondingKey(""),GeneralMethods.createImageIcon("deleteCondition.png"));
		m_objDelConditionButton.setMargin(new Insets(0, 0, 0, 0));
		m_objDelConditionButton.setFont(new Font("Arial",Font.PLAIN, 10));
		m_objDelConditionButton.addActionListener(this);
		m_objDelConditionButton.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		m_objDelConditionButton.setToolTipText("Delete Condition");
		
		m_objOkButton = new JButton(GeneralMethods.createImageIcon("ok.png"));
		m_objOkButton.addActionListener(this);
		m_objOkButton.setMargin(new Insets(0, 0, 0, 0));
		m_objOkButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objOkButton.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		m_objOkButton.setToolTipText("Update Condition");
		
		
		m_objTickScanLabel = new JLabel("TickScan");
		m_objTickScanLabel.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objTickScanLabel.setVisible(true);
		m_objTickScanLabel.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objTickScanLabel.setVisible(true);
		m_objPercentChangesLabel = new JLabel("%Change");	
		m_objPercentChangesLabel.setFont(new Font("Arial",Font.PLAIN, 10));
		m_objPercentChangesLabel.setVisible(true);
		// %Change input is checked in keyReleased, after the character is already in the field.
		// TickScan below is checked in keyTyped, before insertion, so the two fields are filtered
		// differently.
		m_objPerCentChangesTextField=new JTextField();
		m_objPerCentChangesTextField.setEnabled(true);
		m_objPerCentChangesTextField.setFont(new Font("Arial",Font.PLAIN, 10));
		m_objPerCentChangesTextField.addKeyListener(this);
		m_objPerCentChangesTextField.setToolTipText("Please Enter % Value Between -100 To 100");
		m_objTickScanTextField = new JTextField("");
		m_objTickScanTextField.setFont(new Font("Arial",Font.PLAIN, 10));
		m_objTickScanTextField.addKeyListener(this);
		m_objTickScanTextField.setToolTipText("Please Enter TickScan Value Between 1 To 3");
		
		
		JPanel TickJPanel= new JPanel(new GridLayout(1, 2, 0, 0));
		TickJPanel.add(m_objTickScanLabel);
		TickJPanel.add(m_objTickScanTextField);
		JPanel PerChgJPanel= new JPanel(new GridLayout(1, 2, 0, 0));
		PerChgJPanel.add(m_objPercentChangesLabel);
		PerChgJPanel.add(m_objPerCentChangesTextField);
		// The label stays hidden, but its text is the panel title. getTitle uses it for the Added
		// and Deleted messages, and mouseReleased checks it for Buy, Sell or Short.
		m_objConditionLabel= new JLabel("Condition");
		m_objConditionLabel.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objConditionLabel.setVisible(false);
		panel1.setBorder(BorderFactory.createEmptyBorder(0, 0, 2, 0));
		panel1.add(m_objAddition);
		panel1.add(Box.createHorizontalStrut(2));
		panel1.add(m_objDelConditionButton);
		panel1.add(Box.createHorizontalStrut(2));
		panel1.add(m_objOkButton);
		panel1.add(m_objConditionLabel);
		
		panel.add(panel1, BorderLayout.NORTH);
		panel.add(m_objScrollPane, BorderLayout.CENTER);
		JPanel panel4 = new JPanel();
		
        panel4.setBorder(BorderFactory.createTitledBorder(""));
        
        m_objDeleteButton = new JButton(GeneralMethods.createImageIcon("delete.png"));
		m_objDeleteButton.setMargin(new Insets(0, 0, 0, 0));
		m_objDeleteButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objDeleteButton.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		m_objDeleteButton.setFont(GeneralMethods.getGlobalFont());
		m_objDeleteButton.addActionListener(this);
		
		m_objCancelButton = new JButton(GeneralMethods.createImageIcon("cross.png"));
		m_objCancelButton.setMargin(new Insets(0, 0, 0, 0));
		m_objCancelButton.setFont(new Font("Arial", Font.PLAIN, 10));
		m_objCancelButton.setBorder(BorderFactory.createLineBorder(new Color(184, 207, 229), 1));
		m_objCancelButton.setFont(GeneralMethods.getGlobalFont());
		m_objCancelButton.addActionListener(this);
		
		m_objPanel2 = new JPanel();
		m_objPanel2.setPreferredSize(new Dimension(110, 40));
		TitledBorder border1 = BorderFactory.createTitledBorder("");
		m_objPanel2.setBorder(border1);
		// Nine rows with any number of columns, one row per component added from
		// m_objPanel2.add(m_objIndicatorListComboBox) down to the global operator combo: nine in
		// all.
		m_objPanel2.setLayout(new GridLayout(9, 0, 5, 3));
		m_objOperand1Combo = new JComboBox();
	    m_objOperand1Combo.setFont(new Font("Arial", Font.PLAIN, 9));
	    m_objOperand1Combo.addActionListener(this);
		m_objOperand2Combo = new JComboBox();
		m_objOperand2Combo.setFont(new Font("Arial", Font.PLAIN, 9));
	    m_objOperand2Combo.addActionListener(this);
		m_objOperatorCombo = new JComboBox();
		m_objOperatorCombo.setFont(new Font("Arial", Font.PLAIN, 9));
		// Filled before the action and item listeners are attached, so the initial ">" selection
		// fires no handler and %Change keeps its constructor state.
		initilizeOperatorComboBox();
		m_objOperatorCombo.addActionListener(this);
		// The item listener enables %Change only for > and <, and clears the field on every
		// operator change.
		m_objOperatorCombo.addItemListener(this);
		m_objPeriodCombo = new JComboBox();
		m_objPeriodCombo.setFont(new Font("Arial", Font.PLAIN, 9));
		m_objPeriodCombo.addActionListener(this);
		// Hidden until Value is chosen as the second operand. Its mouse listener shows the
		// signal-activated message on release.
		m_objTextField = new JTextField(10);
		m_objTextField.addMouseListener(this);
		m_objTextField.setFont(new Font("Arial", Font.PLAIN, 9));
		m_objTextField.setVisible(false);
		m_objOperand1Combo.setRenderer(m_objRendererForCombo1);
		m_objOperand2Combo.setRenderer(m_objRendererForCombo2);
        m_objIndicatorListComboBox.setRenderer(m_objRendererForIndicatorListCombo);
		/**
		 * Global Operator Combo-Box
		 */
		m_objGlobalOperatorCombo=new JComboBox();
		m_objGlobalOperatorCombo.setFont(new Font("Arial", Font.PLAIN, 9));
		// The counter climbs to 2 as the two items are added. The listener is attached only after
		// the first item, so no handler runs here, and the finished combo has And at index 0 and
		// Or at index 1.
		m_objGlobalOperatorCombo.addItem(m_objMainFrameClass.getStringToCorrespondingKey("EvaluteAllCondition"));
		m_nCounterForGlobal++;
		m_objGlobalOperatorCombo.addItem(m_objMainFrameClass.getStringToCorrespondingKey("EvaluteAnyCondition"));
		m_objGlobalOperatorCombo.addActionListener(this);
		m_nCounterForGlobal++;
		m_objPanel2.add(m_objIndicatorListComboBox);
		m_objPanel2.add(m_objOperand1Combo);
		
		m_objPanel2.add(m_objOperatorCombo);
		m_objPanel2.add(m_objOperand2Combo);
		
		
		
		m_objPanel2.add(m_objTextField);
		m_objPanel2.add(PerChgJPanel);
		m_objPanel2.add(TickJPanel);
		m_objPanel2.add(m_objColorPanel);
		
		
		m_objPanel2.add(m_objGlobalOperatorCombo);
		
		setLayout(new BorderLayout());
		add(panel, BorderLayout.WEST);
		add(m_objPanel2, BorderLayout.EAST);
		setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		
		
	}
	
	/**
	 * <P>
	 * This method set header text for condition.
	 * <P>
	* @param strTitile (String Type) : 
	* This is a string representing condition header.
	 */
	protected void setTitle(String strTitile) {
		// The title also drives the Added/Deleted status text and the mouseReleased message, so
		// callers must pass text containing Buy, Sell or Short to get the matching message.
		m_objConditionLabel.setText(strTitile);
		m_objConditionLabel.setVisible(false);
	}
		
	/**
	* <P>
	* This method returns condition label.
	 */
	protected String getTitle(){
		return m_objConditionLabel.getText();
	}
	
	
	
	/**
	 * <P>
	 * This method set the status of components in back testing GUI enable or
	 * disable.
	 * <P>
	* @param flagState (boolean Type) : 
	* This is a boolean value used to enable/disable components in back testing GUI.
	 */
	protected void setEndablePanel(boolean flagState) {
		// Toggles every editing control together. When disabling, the whole panel is hidden and
		// the title reset to "Condition's", which contains none of Buy, Sell or Short.
		m_objAddition.setEnabled(flagState);
		m_objOkButton.setEnabled(flagState);
		m_objDeleteButton.setEnabled(flagState);
		m_objCancelButton.setEnabled(flagState);
		m_objIndicatorListComboBox.setEnabled(flagState);
		m_objList.setEnabled(flagState);
		m_objOperand1Combo.setEnabled(flagState);
		m_objOperand2Combo.setEnabled(flagState);
		m_objOperatorCombo.setEnabled(flagState);
		m_objPeriodCombo.setEnabled(flagState);
		m_objGlobalOperatorCombo.setEnabled(flagState);
		m_objDelConditionButton.setEnabled(flagState);
		m_objTextField.setEnabled(flagState);
		m_objConditionLabel.setEnabled(flagState);
		m_objConditionLabel.setVisible(false);
		if(!flagState){
			setVisible(false);
			setTitle("Condition's");
		}
		// removeAll here is the Container method, so it detaches child components. The rows set by
		// setListData stay in place.
		m_objList.removeAll();
	}
	
		
	/**
	 *This method sets back testing GUI button texts
	 * <p>
	 * @param objMainFrame (TGraph type) :
	 * The object of TGraph is passed.
	 */
	protected void setTextForInternationalization(TGraph objMainFrame){
		// Each label comes from the TGraph key lookup, so the button captions follow the current
		// language. It is called separately from the constructor, which leaves the Add and Delete
		// Condition captions as built from an empty key.
		m_objAddition.setText(objMainFrame.getStringToCorrespondingKey("AddCondition"));
		m_objDelConditionButton.setText(objMainFrame.getStringToCorrespondingKey("DelCondition"));
		m_objOkButton.setText(objMainFrame.getStringToCorrespondingKey("OK"));
		m_objDeleteButton.setText(objMainFrame.getStringToCorrespondingKey("Delete"));
		m_objCancelButton.setText(objMainFrame.getStringToCorrespondingKey("Cancel"));
		
	}
	
	
	/**
	 * <P>
	 * This method initializes operator combo box with operators.
	 * <P>
	 */
	public void initilizeOperatorComboBox() {
		
		
		// Item order is a contract. actionPerformed maps indices 0 to 7 to codes 40003, 40004,
		// 40005, 40006, 40007, 40010, 40008 and 40009 in that order, and saveConditionInfoObjects
		// reuses the same table. Items are appended, so callers clear the combo first. Each
		// DisplayName pairs translated text with the raw key stored in Criteria.
		m_objOperatorCombo.addItem(new DisplayName(stringConverter(">"),">"));
		m_objOperatorCombo.addItem(new DisplayName(stringConverter(">Than"),">Than"));
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("<"),"<"));
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("<Than"),"<Than"));
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("Equal"),"Equal"));
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("NotEqual"),"NotEqual"));
		
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("CrossOver"),"CrossOver"));
		
		m_objOperatorCombo.addItem(new DisplayName(stringConverter("CrossUnder"),"CrossUnder"));
	}

	
	/**
	 * <P>
	 * This method packs and shows the frame; closing it exits the application.
	 * <P>
	 */
	public void initialize() {
		// m_objFrame must be assigned before this call. Closing that window ends the whole JVM
		// through System.exit(0), not just the dialog.
		m_objFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});

		m_objFrame.pack();
		m_objFrame.setVisible(true);
	}
	
	
	/**
	 * <P>
	 * This method helps in getting Buy/Sell/Short/ExitShort selection
	 * 
	 * @param condition
	 *            (int Type): This int is used to represent a type of selection
	 *            of condition.
	 * 
	 */
	
	protected void setSelectedTypeCondition(int condition){
		// The values 500001 to 500004 make the next save build a Buy, Sell, Short or ExitShort
		// store; any other value skips the hand-off.
		m_nSelectedConditionType = condition;
	}
	
	public int getSelectedTypeCondition(){
		return m_nSelectedConditionType;
	}

	
	/**
	 * 
	 * <P>
	 * This method helps in setting the global operator.
	 * 
	 * @param globalOperator
	 *            (int Type): This int is used to represent an And/Or operator.
	 * 
	 */
	
	protected void setCurrentGlobalOperator(int globalOperator){
		// setSelectedIndex fires the global combo's action event, and that handler rebuilds the
		// items and re-derives m_nCurrentGloablOperator from the index. An unknown operator
		// therefore ends up as And, matching the default branch below.
		m_nCurrentGloablOperator = globalOperator;
		switch (m_nCurrentGloablOperator) {
		
		case ChartConstants.INFOFEED_AND_OPERATOR:
			m_objGlobalOperatorCombo.setSelectedIndex(0);
			break;
			
		case ChartConstants.INFOFEED_OR_OPERATOR:
			m_objGlobalOperatorCombo.setSelectedIndex(1);
			break;
		
		default:
			m_objGlobalOperatorCombo.setSelectedIndex(0);
		
		}
	}
	
	/**
	 * <P>
	 * This method is used to set condition information Vector.
	 * <P>
	 * @param objConditionInfoList (Vector type):
	 * This Vector is used to update condition of actual object of AssistedProBacktestCreation.
	 */
	protected void setConditionInfoList(Vector<CConditionInfo> objConditionInfoList) {
		// JComboBox.setSelectedIndex throws IllegalArgumentException on an empty combo. The
		// operand combos must therefore already be filled by an indicator selection before a list
		// is loaded.
		m_objOperand1Combo.setSelectedIndex(0);
	    m_objOperand2Combo.setSelectedIndex(0);
		m_objOperatorCombo.setSelectedIndex(0);
		// The caller's vector is used directly, with no copy. Renaming and every later add or
		// delete happen on that caller-owned vector.
		m_objConditionInfoList = objConditionInfoList;
	
		// Names are rebuilt from position, so three entries become the localized "Condition" text
		// followed by 1, 2 and 3, whatever they were called before.
		for (int i = 0; i < m_objConditionInfoList.size(); i++) {
			m_objConditionInfoList.
					elementAt(i).
					setName(m_objMainFrameClass.
							getStringToCorrespondingKey("Condition")+(i + 1));
		}
		m_objList.setListData(m_objConditionInfoList);
		// valueChanged acts only on adjusting events. Marking the list as adjusting first makes
		// the selection below load the first condition into the editors.
		m_objList.setValueIsAdjusting(true);
		m_objList.setSelectedIndex(0);
	}

	
	
	/**
	 * <P>
	 * This method is used to return Vector containg all conditions
	 * <P>
	 */
	protected Vector getConditionVector(){
		return m_objConditionInfoList;
	}

	
	/**
	 * <P>
	 * This method handles all action events generated by condition panel components.
	 * <P>
	* @param e the action event
	 */
	public void actionPerformed(ActionEvent e) {
		// Ticking Y/N enables the colour button and unticking disables it; the colour itself is
		// read only at save time.
		if(e.getSource()==m_objCheckBox)
		{
			if(m_objCheckBox.isSelected())
			{
				m_objGeneralButton.setEnabled(true);
			}
			else
				m_objGeneralButton.setEnabled(false);
			
		}
		if(m_objOperand2Combo != null)
			if(e.getSource() == m_objOperand2Combo)
			{
					
				// Compared with a freshly built Value entry, so this relies on DisplayName
				// equality rather than identity. It also runs when removeAllItems empties the
				// combo, where the null check hides the field.
				if(m_objOperand2Combo.getSelectedItem() != null && m_objOperand2Combo.getSelectedItem().equals(new DisplayName(stringConverter("Value"),"Value"))){
					m_objTextField.setVisible(true);
				}
				else
					m_objTextField.setVisible(false);
			}
		if(e.getSource() == m_objGlobalOperatorCombo){
			// Ignore events fired while the items are being re-added
			if(m_nCounterForGlobal<2)
				return;

			// The index is read before the items are removed, because removeAllItems clears the
			// selection.
			int nCurrentIndex=m_objGlobalOperatorCombo.getSelectedIndex();

			//Remove all Items
			m_objGlobalOperatorCombo.removeAllItems();

			// Resetting the counter makes the action events fired by the addItem and
			// setSelectedIndex calls below arrive while it is under 2, so they return at the
			// guard. The counter is back at 2 only after the selection is restored.
			m_nCounterForGlobal=0;
			m_objGlobalOperatorCombo.addItem(m_objMainFrameClass.getStringToCorrespondingKey("EvaluteAllCondition"));m_nCounterForGlobal++;
			m_objGlobalOperatorCombo.addItem(m_objMainFrameClass.getStringToCorrespondingKey("EvaluteAnyCondition"));
			m_objGlobalOperatorCombo.setSelectedIndex(nCurrentIndex);
			m_nCounterForGlobal++;

			if(nCurrentIndex<0)
				return;

			// Index 0 (Evaluate All) maps to And and index 1 (Evaluate Any) to Or; any other index
			// falls back to And.
			switch(nCurrentIndex){
			case 0:
				m_nCurrentGloablOperator=ChartConstants.INFOFEED_AND_OPERATOR;
				break;
			case 1:
				m_nCurrentGloablOperator=ChartConstants.INFOFEED_OR_OPERATOR;
				break;
			default :
				m_nCurrentGloablOperator=ChartConstants.INFOFEED_AND_OPERATOR;
				break;
			}
		}
		if (e.getSource() == m_objIndicatorListComboBox) {
			// Clearing the three combos fires their own listeners. The Value field is hidden, and
			// itemStateChanged empties and disables %Change until the operators are refilled at
			// the end of this block.
			m_objOperand1Combo.removeAllItems();
			m_objOperand2Combo.removeAllItems();
			m_objOperatorCombo.removeAllItems();
			int nIndex = m_objIndicatorListComboBox.getSelectedIndex();
			// removeAllItems on the indicator combo also lands here with index -1, so returning
			// before the clear has nothing to rebuild.
			if (nIndex < 0)
				return;
			 // The combo position is used directly as an index into m_objNewPlotterVector, so the
			 // combo order must match that vector's order.
			 Vector indicatorNameVector = m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex).getIndicatorNameList();
			 String strNameWithoutPeriod ="";
			 //Tool Tips
			 m_objToolTipVectorCombo1=new Vector();
			 m_objToolTipVectorCombo2=new Vector();
			 for (int i = 0; i < indicatorNameVector.size(); i++) {
				 String strName = (String) indicatorNameVector.elementAt(i);
				 // regionMatches returns false for names shorter than the prefix, so only names
				 // starting with Swing or Williams Fractals are skipped.
				 boolean isTrue=strName.regionMatches(0, "Swing", 0, 5) || strName.regionMatches(0, "Williams Fractals", 0, 17);
				 if (!isTrue) {
					 // Each name goes into both operand combos, and into their tooltip vectors,
					 // with translated display text and the raw name as the stored key.
					 m_objOperand1Combo.addItem(new DisplayName(stringConverter(strName),strName));
					 m_objToolTipVectorCombo1.add(new DisplayName(stringConverter(strName),strName));
					 m_objOperand2Combo.addItem(new DisplayName(stringConverter(strName),strName));
					 m_objToolTipVectorCombo2.add(new DisplayName(stringConverter(strName),strName));
					 // Volume gains a PreviousVolume operand, and UC gains PreviousClose,
					 // PreviousOpen, PreviousHigh and PreviousLow. These are added right after
					 // their base entry, so they sit next to it in the list.
					 if (strName.equalsIgnoreCase("Volume")) {
						 m_objOperand1Combo.addItem(new DisplayName("PreviousVolume","PreviousVolume"));
						 m_objToolTipVectorCombo1.add(new DisplayName("PreviousVolume","PrevioussVolume"));
						 m_objOperand2Combo.addItem(new DisplayName("PreviousVolume","PreviousVolume"));
						 m_objToolTipVectorCombo2.add(new DisplayName("PreviousVolume","PreviousVolume"));
					 }
					 if (strName.equalsIgnoreCase("uc")) {
						 m_objOperand1Combo.addItem(new DisplayName("PreviousClose","PreviousClose"));
						 m_objToolTipVectorCombo1.add(new DisplayName("PreviousClose","PreviousClose"));
						 m_objOperand2Combo.addItem(new DisplayName("PreviousClose","PreviousClose"));
						 m_objToolTipVectorCombo2.add(new DisplayName("PreviousClose","PreviousClose"));
					 }
					 if (strName.equalsIgnoreCase("uc")) {
						 m_objOperand1Combo.addItem(new DisplayName("PreviousOpen","PreviousOpen"));
						 m_objToolTipVectorCombo1.add(new DisplayName("PreviousOpen","PreviousOpen"));
						 m_objOperand2Combo.addItem(new DisplayName("PreviousOpen","PreviousOpen"));
						 m_objToolTipVectorCombo2.add(new DisplayName("PreviousOpen","PreviousOpen"));
					 }
					 if (strName.equalsIgnoreCase("uc")) {
						 m_objOperand1Combo.addItem(new DisplayName("PreviousHigh","PreviousHigh"));
						 m_objToolTipVectorCombo1.add(new DisplayName("PreviousHigh","PreviousHigh"));
						 m_objOperand2Combo.addItem(new DisplayName("PreviousHigh","PreviousHigh"));
						 m_objToolTipVectorCombo2.add(new DisplayName("PreviousHigh","PreviousHigh"));
					 }
					 if (strName.equalsIgnoreCase("uc")) {
						 m_objOperand1Combo.addItem(new DisplayName("PreviousLow","PreviousLow"));
						 m_objToolTipVectorCombo1.add(new DisplayName("PreviousLow","PreviousLow"));
						 m_objOperand2Combo.addItem(new DisplayName("PreviousLow","PreviousLow"));
						 m_objToolTipVectorCombo2.add(new DisplayName("PreviousLow","PreviousLow"));
					 }
						strNameWithoutPeriod = strName.substring(0,strName.length());
					 
					// Base price names and Volume get no further Previous entry here, since their
					// previous values were added above.
					if (!(strName.equalsIgnoreCase("Open")	||
							strName.equalsIgnoreCase("High") ||
							strName.equalsIgnoreCase("Low") ||
							strName.equalsIgnoreCase("Close")	||
							strName.equalsIgnoreCase("UC")	|| 
							strName.equalsIgnoreCase("Volume"))) {
						
						if (strName.equalsIgnoreCase(strNameWithoutPeriod)){
							
							// Pivot-style names in this list get their Previous entry built from
							// the stringConverter translation; every other name uses the raw name,
							// for example PreviousX for a name X.
							if(!(strName.equalsIgnoreCase("RFour")||strName.equalsIgnoreCase("RThree")||strName.equalsIgnoreCase("RTwo")||strName.equalsIgnoreCase("ROne")
									||strName.equalsIgnoreCase("SFour")||strName.equalsIgnoreCase("SThree")||strName.equalsIgnoreCase("STwo")||strName.equalsIgnoreCase("SOne")
									||strName.equalsIgnoreCase("P [(H+L+C)/3]")||strName.equalsIgnoreCase("P [(H+L+C+TO)/4]")||strName.equalsIgnoreCase("P [(H+L+TO)/3]")
									||strName.equalsIgnoreCase("P [(H+L+C+C)/4]")||strName.equalsIgnoreCase("P [(H+L+TO+TO)/4]")||strName.equalsIgnoreCase("P [(H+L)/2]")
									||strName.equalsIgnoreCase("P [(H+C)/2]")||strName.equalsIgnoreCase("P [(L+C)/2]")
									||strName.equalsIgnoreCase("DRFour")||strName.equalsIgnoreCase("DRThree")||strName.equalsIgnoreCase("DRTwo")||strName.equalsIgnoreCase("DROne")
									||strName.equalsIgnoreCase("DSFour")||strName.equalsIgnoreCase("DSThree")||strName.equalsIgnoreCase("DSTwo")||strName.equalsIgnoreCase("DSOne")
									||strName.equalsIgnoreCase("DailyP [(H+L+C)/3]")||strName.equalsIgnoreCase("DailyP [(H+L+C+TO)/4]")||strName.equalsIgnoreCase("DailyP [(H+L+TO)/3]")
									||strName.equalsIgnoreCase("DailyP [(H+L+C+C)/4]")||strName.equalsIgnoreCase("DailyP [(H+L+TO+TO)/4]")||strName.equalsIgnoreCase("DailyP [(H+L)/2]")
									||strName.equalsIgnoreCase("DailyP [(H+C)/2]")||strName.equalsIgnoreCase("DailyP [(L+C)/2]")
									||strName.equalsIgnoreCase("CRFour")||strName.equalsIgnoreCase("CRThree")||strName.equalsIgnoreCase("CRTwo")||strName.equalsIgnoreCase("CROne")
									||strName.equalsIgnoreCase("CSFour")||strName.equalsIgnoreCase("CSThree")||strName.equalsIgnoreCase("CSTwo")||strName.equalsIgnoreCase("CSOne")
									||strName.equalsIgnoreCase("CP")
									))
							{
								m_objOperand1Combo.addItem(new DisplayName("Previous"+strName,"Previous"+strName));
								m_objToolTipVectorCombo1.add(new DisplayName("Previous" + strName,"Previous"+strName));
								m_objOperand2Combo.addItem(new DisplayName("Previous"+strName,"Previous"+strName));
								m_objToolTipVectorCombo2.add(new DisplayName("Previous" + strName,"Previous"+strName));
								
							}
							else
							{
								m_objOperand1Combo.addItem(new DisplayName("Previous"+stringConverter(strName),"Previous"+stringConverter(strName)));
								m_objToolTipVectorCombo1.add(new DisplayName("Previous" + stringConverter(strName),"Previous"+stringConverter(strName)));
								m_objOperand2Combo.addItem(new DisplayName("Previous"+stringConverter(strName),"Previous"+stringConverter(strName)));
								m_objToolTipVectorCombo2.add(new DisplayName("Previous" + stringConverter(strName),"Previous"+stringConverter(strName)));
								
							}
						}
					
					}
				}
			}
			//Tool Tip Render
			m_objRendererForCombo1.setTooltips(m_objToolTipVectorCombo1);
			
			// Value is appended last and only to the second operand, so a constant can appear only
			// on the right-hand side of a condition.
			m_objOperand2Combo.addItem(new DisplayName(stringConverter("Value"),"Value"));
			m_objToolTipVectorCombo2.add(new DisplayName(stringConverter("Value"),"Value"));
			//Tool Tip Render
			m_objRendererForCombo2.setTooltips(m_objToolTipVectorCombo2);
			
			// Refilling the operators selects ">" first, which triggers itemStateChanged to enable
			// and empty %Change.
			initilizeOperatorComboBox();
		}
		if (e.getSource() == m_objAddition) {
			if(m_objOperand2Combo != null)
				if(m_objOperand2Combo.getSelectedItem().equals(new DisplayName(stringConverter("Value"),"Value"))){
					// Float.valueOf rejects an empty or non-numeric entry. The error is shown, the
					// field is cleared and nothing is added.
					String str = m_objTextField.getText();
					try {
						Float.valueOf(str).floatValue();
					} catch (Exception exp) {
						Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
						m_objProBacktestCreation.updateLabel("Value Field Cant Be Empty/Non-Integer !", Color.RED, "errorinfo");
						m_objTextField.setText("");
						return;
					}
			}
			// An indicator must be selected, because elementAt(-1) throws
			// ArrayIndexOutOfBoundsException out of this handler.
			int nIndex = m_objIndicatorListComboBox.getSelectedIndex();
			Plotter objPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
			String strPeriod = "";
			//Operator Values
			String basicOperator = null;
			// Combo index to stored code, following the item order of initilizeOperatorComboBox;
			// an unexpected index is stored as 40003.
			switch(m_objOperatorCombo.getSelectedIndex()){
			case 0:
				//Greater Then
				basicOperator = String.valueOf(40003);
				break;
			case 1:
				//Greater Than Equal Operator
				basicOperator = String.valueOf(40004);
				break;
			case 2:
				//Less Than
				basicOperator = String.valueOf(40005);
				break;
			case 3:
				//Less Than Equal
				basicOperator = String.valueOf(40006);
				break;
			case 4:
				//Equal
				basicOperator = String.valueOf(40007);
				break;
			case 5:
				//NOT EQUAL
				basicOperator = String.valueOf(40010);
				break;
			
			case 6:
				basicOperator = String.valueOf(40008);
				break;
			
			case 7:
				basicOperator = String.valueOf(40009);
				break;
			default:
				basicOperator = String.valueOf(40003);
			}
			// The raw key, not the translated text, goes into Criteria, so saved conditions do not
			// depend on the display language.
			String operand1 = String.valueOf(((DisplayName)m_objOperand1Combo.getSelectedItem()).
					getActual().trim());
			String operand2 = String.valueOf(((DisplayName)m_objOperand2Combo.getSelectedItem()).
					getActual().trim());
			// A constant is encoded inline, so 12.5 typed in the Value field becomes operand2
			// "#VALUE#12.5". assistProbackListSelectionChangeEvent strips the prefix again.
			if (operand2.equalsIgnoreCase("Value")) {
				operand2 = "#VALUE#"
						+ m_objTextField.getText();
			}
			float fNext = 0;
			String strChange = m_objPerCentChangesTextField.getText();
			// An empty %Change field counts as 0. Any other text that is not a float reports
			// an error and leaves the condition unadded.
			if("".equals(strChange))
				fNext = 0;
			else
			{
				try {
					fNext = Float.parseFloat(strChange);
				} catch (NumberFormatException exp) {
					m_objProBacktestCreation.updateLabel("Please Enter %Chg Value B/W -100 To 100", Color.RED, "errorinfo");
					return;
				}
			}
			// A blank TickScan field counts as 1. Otherwise the text is parsed, so "2" gives 2,
			// and non-integer text throws NumberFormatException out of the handler before anything
			// is added.
			int nTicksLimit=Integer.parseInt(m_objTickScanTextField.getText().trim().equals("")?"1":String.valueOf(m_objTickScanTextField.getText()));
			CConditionInfo objInfo = new CConditionInfo(objPlotter, new Criteria(
					operand1,basicOperator, operand2), nIndex,fNext,nTicksLimit);
			// The new condition is appended, and the whole list is renamed so numbering stays 1 to
			// n.
			m_objConditionInfoList.add(objInfo);
			for (int i = 0; i < m_objConditionInfoList.size(); i++) {
				m_objConditionInfoList.elementAt(i).setName(m_objMainFrameClass.getStringToCorrespondingKey("Condition")+(i + 1));
			}
			m_objList.setListData(m_objConditionInfoList);
			// Saving after the add hands the updated list to the owner. It also writes the current
			// editor values into whichever row is selected, if any.
			saveConditionInfoObjects();
			m_objProBacktestCreation.updateLabel(getTitle()+" Signal Condition Added !", Color.BLUE, "info");
		}
		
		if (e.getSource() == m_objDelConditionButton) {
			// With no row selected nothing happens. The owner's store objects are refreshed only
			// on a later save.
			int nIndex = m_objList.getSelectedIndex();
			if (nIndex < 0)
				return;
			m_objConditionInfoList.remove(nIndex);
			for (int i = 0; i < m_objConditionInfoList.size(); i++) {
				m_objConditionInfoList.elementAt(i).setName(m_objMainFrameClass.getStringToCorrespondingKey("Condition")+(i + 1));
			}
			m_objList.setListData(m_objConditionInfoList);
			m_objProBacktestCreation.updateLabel(getTitle()+" Signal Condition Deleted !", Color.BLUE, "info");
			
		}
		if (e.getSource() == m_objOkButton) {
			// A failed save (-1) clears the Value field; a successful one leaves it.
			int nOK = saveConditionInfoObjects();
			if(0 != nOK)
			{
				m_objTextField.setText("");
			}
			// Clearing the selection name means a later Delete or Cancel matches none of Buy,
			// Sell, Short or ExitShort in resetConditionList and restores nothing.
			m_objProBacktestCreation.m_strSelectionCondition = "";
		}
		if (e.getSource() == m_objDeleteButton) {
			// Delete and Cancel behave the same: restore from the temp copy for the current
			// selection, then clear the selection name.
			resetConditionList();
			m_objProBacktestCreation.m_strSelectionCondition = "";
			
		}
		if (e.getSource() == m_objCancelButton) {
			resetConditionList();
			m_objProBacktestCreation.m_strSelectionCondition = "";
		}
	}
	
	/**
	 * Programmatic OK used by the owner. On success the selected type returns to 1, so later saves
	 * edit conditions but push no store until a type is set again. The Value field is cleared in
	 * both outcomes.
	 */
	protected void okButtonAction() {

		int nOK = saveConditionInfoObjects();
		if(0 == nOK)
		{
			m_nSelectedConditionType = 1;
		}
		m_objTextField.setText("");
		m_objProBacktestCreation.m_strSelectionCondition = "";
	}

	
	/**
	 * <P>
	 * This method set list of indicator's .
	 * <P>
	* @param objIndicatorVector (Vector type):
	* The indicators listed in the indicator combo box.
	 */
	protected void setIndicatorList(Vector<Indicator> objIndicatorVector) {
		// removeAllItems fires the indicator handler with index -1, which clears the operand
		// combos. The first addItem below then selects entry 0 and fires it again, filling the
		// operands for that indicator.
		m_objIndicatorListComboBox.removeAllItems();
		
		m_objToolTipVectorIndicatorCombo=new Vector();
		
		// Counts how many times each indicator's toString has been seen, so two indicators
		// printing as X appear as X1 and X2 after localization. Each label carries its running
		// count.
		Hashtable tableTemp = new Hashtable();
		for (int i = 0; i < objIndicatorVector.size(); i++) 
		{
			Indicator objIndicator = (Indicator) objIndicatorVector.elementAt(i);
			// Skipped types never get a combo entry, so later combo positions no longer line up
			// one-for-one with the input vector.
			if ((objIndicator instanceof EquityCurve) || (objIndicator instanceof BackTestPositions))
				continue;

			int value = 0;
			if (tableTemp.containsKey(objIndicator.toString()))
			{
				value = ((Integer) tableTemp.get(objIndicator.toString())).intValue();
				value = value + 1;
				tableTemp.put(objIndicator.toString(), value);
			} 
			else
			{
				tableTemp.put(objIndicator.toString(), value + 1);
			}
			
			String strCount = String.valueOf(((Integer) tableTemp.get(objIndicator.toString())).intValue());
			m_objIndicatorListComboBox.addItem(m_objMainFrameClass.
					getStringToCorrespondingKey(objIndicator.toString()) +strCount);
			m_objToolTipVectorIndicatorCombo.add(m_objMainFrameClass.getStringToCorrespondingKey(objIndicator.toString())+ strCount);
		}
		
		m_objRendererForIndicatorListCombo.setTooltips(m_objToolTipVectorIndicatorCombo);
	}

	/**
	 * <P>
	 * This method add indicator in list of indicator's .
	 * <P>
	 * @param strNewIndicator (String type):
	 * Used to add Indicator name in indicator list, of back testing GUI.
	 */
	public void addIndicatorNameToIndicatorList(String strNewIndicator) {
		// The raw name is added as given, with no count suffix and no tooltip.
		// firePopupMenuWillBecomeVisible only notifies popup menu listeners.
		m_objIndicatorListComboBox.addItem(strNewIndicator);
		m_objIndicatorListComboBox.firePopupMenuWillBecomeVisible();
	}
	
	public void setOperandAndOperatorList(){
		
	}

	/**
	 * <P>
	 * This method save condition details information's.
	 * <P>
	 */
	public short saveConditionInfoObjects() {
		// Returns 0 on success and -1 on any failure. With no row selected, only the store
		// hand-off at the end runs.
		int nIndex = 0;
		try
		{
			nIndex = m_objList.getSelectedIndex();
			if (nIndex >= 0) {
				CConditionInfo objConditionInfo = (CConditionInfo) m_objConditionInfoList.elementAt(nIndex);
				// The selected indicator replaces the condition's plotter and index, so switching
				// indicators while editing moves the condition.
				if (m_objIndicatorListComboBox.getSelectedIndex() >= 0) {
					objConditionInfo.setPlotter((Plotter) m_objMainFrameClass.m_objNewPlotterVector.
							elementAt(m_objIndicatorListComboBox.getSelectedIndex()));
					objConditionInfo.m_nIndex = m_objIndicatorListComboBox.getSelectedIndex();
				}
				
				String op1 = "", operator = "", op2 = "";
				// The stored operands and operator code are read before anything is overwritten;
				// operatortype steers the operator choice below.
				String operandone = objConditionInfo.getCriteria().getOperand1();
				String operandtwo = objConditionInfo.getCriteria().getOperand2();
				String operatortype = objConditionInfo.getCriteria().getOperator();
				String operand1 = String.valueOf(((DisplayName)m_objOperand1Combo.getSelectedItem()).getActual().trim());
				String operand2 = String.valueOf(((DisplayName)m_objOperand2Combo.getSelectedItem()).getActual().trim());
				String m_operator = String.valueOf(((DisplayName)m_objOperatorCombo.getSelectedItem()).getActual().trim());

				if (operand2.equalsIgnoreCase("Value")) {
					operand2 = "#VALUE#" + m_objTextField.getText();
				}
				int m_nNewcheckvalue=0;
				String currentOperator="";
				
				if (operandone == "Open" && operandtwo == "Open") {
					objConditionInfo.getCriteria().setOpreand1(String.valueOf(((DisplayName)m_objOperand1Combo.getSelectedItem()).getActual().trim()));
					operand2 = String.valueOf(((DisplayName)m_objOperand2Combo.getSelectedItem()).getActual().trim());
					objConditionInfo.getCriteria().setOpreand2(operand2);
				}
				if (operand1 == "Open" && operand2 == "Open")
				{
					System.out.println("Values are reset ...");
				}
				else
				{
					// Operand1 and operand2 are copied from the combos, and a Value choice is
					// turned into "#VALUE#" plus the field text.
					objConditionInfo.getCriteria().setOpreand1(String.valueOf(((DisplayName)m_objOperand1Combo.getSelectedItem()).getActual().trim()));

					operand2 = String.valueOf(((DisplayName)m_objOperand2Combo.getSelectedItem()).getActual().trim());
					if (operand2.equalsIgnoreCase("Value")) {
						operand2 = "#VALUE#"+ m_objTextField.getText();
					}
					objConditionInfo.getCriteria().setOpreand2(operand2);
					}
				

				// m_operator holds a combo key such as ">" and never a numeric code. This branch
				// therefore depends on whether the stored code is 40003. Any other code maps
				// m_strUpdateOperator to an index and falls back to the selected combo index when
				// the text is not recognised.
				if(!operatortype.equalsIgnoreCase("40003") && !m_operator.equalsIgnoreCase("40003"))
				{
					if(!operatortype.equalsIgnoreCase("40003") && !m_operator.equalsIgnoreCase("40003"))
					{
						if(!m_operator.equalsIgnoreCase("40003") && !m_strUpdateOperator.equalsIgnoreCase(">")
								&& !m_strUpdateOperator.equalsIgnoreCase(">=")
								&& !m_strUpdateOperator.equalsIgnoreCase("<")
								&& !m_strUpdateOperator.equalsIgnoreCase("<=")
								&& !m_strUpdateOperator.equalsIgnoreCase("==")
								&& !m_strUpdateOperator.equalsIgnoreCase("!=")
								&& !m_strUpdateOperator.equalsIgnoreCase("Cross Over")
								&& !m_strUpdateOperator.equalsIgnoreCase("Cross Under"))
						{
							m_nCountoperator = m_objOperatorCombo.getSelectedIndex();
							m_nNewcheckvalue = m_objOperatorCombo.getSelectedIndex();
						}
						else
						{
							String m_multi = operatortype;
							if(m_strUpdateOperator.equalsIgnoreCase(">"))
							{
								currentOperator = "40003";
								m_nNewcheckvalue=0;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase(">="))
							{
								currentOperator = "40004";
								m_nNewcheckvalue=1;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("<"))
							{
								currentOperator = "40005";
								m_nNewcheckvalue=2;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("<="))
							{
								currentOperator = "40006";
								m_nNewcheckvalue=3;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("=="))
							{
								currentOperator = "40007";
								m_nNewcheckvalue=4;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("!="))
							{
								currentOperator = "40010";
								m_nNewcheckvalue=5;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("Cross Over"))
							{
								currentOperator = "40008";
								m_nNewcheckvalue=6;
							}
							else if(m_strUpdateOperator.equalsIgnoreCase("Cross Under"))
							{
								currentOperator = "40009";
								m_nNewcheckvalue=7;
							}
						}
					}
					else
					{
						objConditionInfo.getCriteria().setOperator(String.valueOf(operatortype.trim()));
						String.valueOf(operatortype.trim());
						objConditionInfo.getCriteria().setOperator(operatortype);
						if(m_strUpdateOperator.equalsIgnoreCase(">"))
						{
							currentOperator = "40003";
							m_nNewcheckvalue=0;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase(">="))
						{
							currentOperator = "40004";
							m_nNewcheckvalue=1;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("<"))
						{
							currentOperator = "40005";
							m_nNewcheckvalue=2;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("<="))
						{
							currentOperator = "40006";
							m_nNewcheckvalue=3;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("=="))
						{
							currentOperator = "40007";
							m_nNewcheckvalue=4;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("!="))
						{
							currentOperator = "40010";
							m_nNewcheckvalue=5;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("Cross Over"))
						{
							currentOperator = "40008";
							m_nNewcheckvalue=6;
						}
						else if(m_strUpdateOperator.equalsIgnoreCase("Cross Under"))
						{
							currentOperator = "40009";
							m_nNewcheckvalue=7;
						}
					}
				}
				else
				{
					// Stored code 40003: the operator is mapped from m_strUpdateOperator, and
					// unrecognised text leaves m_nNewcheckvalue at 0, which becomes 40003. The
					// value written here is replaced at the end by basicOperator.
					objConditionInfo.getCriteria().setOperator(String.valueOf(m_operator.trim()));
					String m_multi=String.valueOf(m_operator.trim());
					objConditionInfo.getCriteria().setOperator(m_multi);
					if(m_strUpdateOperator.equalsIgnoreCase(">"))
					{
						currentOperator = "40003";
						m_nNewcheckvalue=0;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase(">="))
					{
						currentOperator = "40004";
						m_nNewcheckvalue=1;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("<"))
					{
						currentOperator = "40005";
						m_nNewcheckvalue=2;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("<="))
					{
						currentOperator = "40006";
						m_nNewcheckvalue=3;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("=="))
					{
						currentOperator = "40007";
						m_nNewcheckvalue=4;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("!="))
					{
						currentOperator = "40010";
						m_nNewcheckvalue=5;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("Cross Over"))
					{
						currentOperator = "40008";
						m_nNewcheckvalue=6;
					}
					else if(m_strUpdateOperator.equalsIgnoreCase("Cross Under"))
					{
						currentOperator = "40009";
						m_nNewcheckvalue=7;
					}
				}
				
				if (operand2.equalsIgnoreCase("Value")) {
					String str = m_objTextField.getText();
					try {
						Float.valueOf(str).floatValue();
					} catch (Exception exp) {
						Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
						m_objProBacktestCreation.updateLabel("Value Field Cant Be Empty/Non-Integer !", Color.RED, "errorinfo");
						return -1;
					}

					operand2 = 
						"#VALUE#" + str;
				}
				float fltNxtVal=0f;
				// Float.valueOf throws on text such as a lone "-" or "5%". The exception reaches
				// the outer catch, and the save returns -1 partway through, with the operands
				// already written.
				fltNxtVal="".equals(m_objPerCentChangesTextField.getText())?0:Float.valueOf(m_objPerCentChangesTextField.getText()).floatValue();
				objConditionInfo.setPercentOfChanges(fltNxtVal);
				// Unlike the push below, this TickScan read does not trim, so text with spaces
				// throws and the save returns -1.
				Integer ticklimit=Integer.valueOf("".equals(m_objTickScanTextField.getText())?"1":String.valueOf(m_objTickScanTextField.getText()));
				objConditionInfo.m_nTicksLimit=ticklimit;
				String basicOperator;
				// m_nNewcheckvalue picks the code through the same index table as actionPerformed.
				// For example, stored 40005 with combo index 3 and unrecognised operator text
				// gives 3 and so 40006. Cases 0 and 2 reread %Change, giving the value already set
				// above.
				switch(m_nNewcheckvalue)
				{
				case 0:
					basicOperator = String.valueOf(40003);
					float fltNxtVal2=0f;
					fltNxtVal2="".equals(m_objPerCentChangesTextField.getText())?0:Float.parseFloat(m_objPerCentChangesTextField.getText());
					objConditionInfo.setPercentOfChanges(fltNxtVal2);
					break;
				case 1:
					basicOperator = String.valueOf(40004);
					break;
				case 2:
					basicOperator = String.valueOf(40005);
					float fltNxtVal3=0f;
					fltNxtVal3="".equals(m_objPerCentChangesTextField.getText())?0:Float.parseFloat(m_objPerCentChangesTextField.getText());
					objConditionInfo.setPercentOfChanges(fltNxtVal3);
					break;
				case 3:
					basicOperator = String.valueOf(40006);
					break;
				case 4:
					basicOperator = String.valueOf(40007);		
					break;
				case 5:
					basicOperator = String.valueOf(40010);
					break;
					
				case 6:
					basicOperator = String.valueOf(40008);
					break;
					
				case 7:
					basicOperator = String.valueOf(40009);
					break;

				default:
					//assuming for greater than
					basicOperator = String.valueOf(40003);
				
				}
				objConditionInfo.getCriteria().setOperator(basicOperator);
			
			}
			
			// Each type code builds its own store around the live list and global operator.
			// Colour, colour flag and tick limit are set only when the list is not empty, and the
			// store is passed to the owner even when it is empty.
			if (m_nSelectedConditionType == 500001) {
				CBuyConditionStoreClass objBuyConditonStore = new CBuyConditionStoreClass();
				objBuyConditonStore.setBuyConditionVector(m_objConditionInfoList);
				objBuyConditonStore.setOperator(m_nCurrentGloablOperator);
				if(!objBuyConditonStore.getBuyConditionVector().isEmpty())
				{
					
					objBuyConditonStore.setColor(m_objGeneralButton.getBackground());
					objBuyConditonStore.m_bIsColor=m_objCheckBox.isSelected();
					objBuyConditonStore.m_nTicksLimit=Integer.valueOf("".equals(m_objTickScanTextField.getText().trim())?"1":String.valueOf(m_objTickScanTextField.getText()));
						
				}
				m_objProBacktestCreation.addBuyConditionStoreObjcet(objBuyConditonStore);
			}
			// Same pattern for 500002 with a Sell store; the owner receives it through
			// addSellConditionStoreObjcet.
			if (m_nSelectedConditionType == 500002) {
				CSellConditionStoreClass objSellConditionStore = new CSellConditionStoreClass();
				objSellConditionStore.setSellConditionVector(m_objConditionInfoList);
				objSellConditionStore.setOperator(m_nCurrentGloablOperator);
				if(!objSellConditionStore.getSellConditionVector().isEmpty())
				{
					
					objSellConditionStore.setColor(m_objGeneralButton.getBackground());
					objSellConditionStore.m_bIsColor=m_objCheckBox.isSelected();
					objSellConditionStore.m_nTicksLimit=Integer.valueOf("".equals(m_objTickScanTextField.getText().trim())?"1":String.valueOf(m_objTickScanTextField.getText()));
				}
				m_objProBacktestCreation.addSellConditionStoreObjcet(objSellConditionStore);
			}
			// Same pattern for 500003 with a SellShort store.
			if (m_nSelectedConditionType == 500003) {
				CSellShortConditionStoreClass objShortConditionStore = new CSellShortConditionStoreClass();
				objShortConditionStore.setSellShortConditionVector(m_objConditionInfoList);
				objShortConditionStore.setOperator(m_nCurrentGloablOperator);
				
				if(!objShortConditionStore.getSellShortConditionVector().isEmpty())
				{
					objShortConditionStore.setColor(m_objGeneralButton.getBackground());
					objShortConditionStore.m_bIsColor=m_objCheckBox.isSelected();
					objShortConditionStore.m_nTicksLimit=Integer.valueOf("".equals(m_objTickScanTextField.getText().trim())?"1":String.valueOf(m_objTickScanTextField.getText()));
					
				}
						
				m_objProBacktestCreation.addSellShortConditionStoreObjcet(objShortConditionStore);
			}
			// Same pattern for 500004 with an ExitShort store.
			if (m_nSelectedConditionType == 500004) {
				CExitShortConditionStoreClass objExitShortConditionStore = new CExitShortConditionStoreClass();
				objExitShortConditionStore.setExitShortConditionVector(m_objConditionInfoList);
				objExitShortConditionStore.setOperator(m_nCurrentGloablOperator);
				
				if(!objExitShortConditionStore.getExitShortConditionVector().isEmpty())
				{
					objExitShortConditionStore.setColor(m_objGeneralButton.getBackground());
					objExitShortConditionStore.m_bIsColor=m_objCheckBox.isSelected();
					objExitShortConditionStore.m_nTicksLimit=Integer.valueOf("".equals(m_objTickScanTextField.getText().trim())?"1":String.valueOf(m_objTickScanTextField.getText()));
						
				}
				m_objProBacktestCreation.addExitShortConditionStoreObjcet(objExitShortConditionStore);
			}
		}
		catch (Exception e) {
			// Any exception becomes -1, including a NumberFormatException from %Change or
			// TickScan, or a failure reading an empty operand combo.
			return -1;
		}
		return 0;
	}
	
	/**
	 * <P>
	 * This method is called when selection is change in condition list.
	 * <P>
	* @param e the list selection event
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Only adjusting events are handled. These come from mouse selection and from selections
		// made after setConditionInfoList marked the list as adjusting.
		if (e.getSource() == m_objList && e.getValueIsAdjusting()) {
			assistProbackListSelectionChangeEvent();
		}
	}
	/**
	 * <P>
	 * This method is called when selection of callable condition list is changed.
	 * <P>
	 */
	public void assistProbackListSelectionChangeEvent()
	{
		// Loads the selected condition back into every editor: indicator, operands, operator,
		// %Change, TickScan and the Value field.
		int nIndex = m_objList.getSelectedIndex();
		
		if (nIndex < 0)
			return;
		CConditionInfo objConditionInfo = m_objConditionInfoList.elementAt(nIndex);
		Plotter objPlotter = objConditionInfo.getPlotter();
		//updating indicator list
		int nIndicatorNo = 0;
		// The plotter is found by equals. If none matches, nIndicatorNo stays 0 and the first
		// indicator is selected.
		for (int i = 0; i < m_objMainFrameClass.m_objNewPlotterVector.size(); i++) {
			if (objPlotter.equals(m_objMainFrameClass.m_objNewPlotterVector.elementAt(i))) {
				nIndicatorNo = i;
				break;
			}
		}
		if (nIndicatorNo >= 0) {
			// Selecting the indicator fires its handler, which may refill the combos. They are
			// rebuilt again below, so the result does not depend on that handler.
			m_objIndicatorListComboBox.setSelectedIndex(nIndicatorNo);
		}
		Criteria objOpt = objConditionInfo.getCriteria();
		Vector indicatorNameVector = objPlotter.getIndicatorNameList();
		//Updating indicator parameter list
		m_objOperand1Combo.removeAllItems();
		m_objOperand2Combo.removeAllItems();
		m_objOperatorCombo.removeAllItems();
		String strNameWithoutPeriod="";
		// Same operand list as the indicator handler, minus tooltips. The two must stay identical
		// so the stored operand keys can be found by setSelectedItem below.
		for (int i = 0; i < indicatorNameVector.size(); i++) {
			String strName = (String) indicatorNameVector.elementAt(i);
			boolean isTrue=strName.regionMatches(0, "Swing", 0, 5) || strName.regionMatches(0, "Williams Fractals", 0, 17);
			 if (!isTrue) {
				m_objOperand1Combo.addItem(new DisplayName(stringConverter(strName),strName));
				m_objOperand2Combo.addItem(new DisplayName(stringConverter(strName),strName));
				if (strName.equalsIgnoreCase("Volume")) {
					
					 m_objOperand1Combo.addItem(new DisplayName("PreviousVolume","PreviousVolume"));
					 
					 m_objOperand2Combo.addItem(new DisplayName("PreviousVolume","PreviousVolume"));
					 
				 }
				 if (strName.equalsIgnoreCase("uc")) {
					 m_objOperand1Combo.addItem(new DisplayName("PreviousClose","PreviousClose"));
					
					 m_objOperand2Combo.addItem(new DisplayName("PreviousClose","PreviousClose"));
					 
				 }
				 if (strName.equalsIgnoreCase("uc")) {
					 m_objOperand1Combo.addItem(new DisplayName("PreviousOpen","PreviousOpen"));
					 
					 m_objOperand2Combo.addItem(new DisplayName("PreviousOpen","PreviousOpen"));
					 
				 }
				 if (strName.equalsIgnoreCase("uc")) {
					 m_objOperand1Combo.addItem(new DisplayName("PreviousHigh","PreviousHigh"));
					 
					 m_objOperand2Combo.addItem(new DisplayName("PreviousHigh","PreviousHigh"));
					 
				 }
				 if (strName.equalsIgnoreCase("uc")) {
					 m_objOperand1Combo.addItem(new DisplayName("PreviousLow","PreviousLow"));
					 
					 m_objOperand2Combo.addItem(new DisplayName("PreviousLow","PreviousLow"));
					 
				 }
					strNameWithoutPeriod = strName.substring(0,strName.length());
				
				if (!(strName.equalsIgnoreCase("Open")	||
						strName.equalsIgnoreCase("High") ||
						strName.equalsIgnoreCase("Low") ||
						strName.equalsIgnoreCase("Close")	||
						strName.equalsIgnoreCase("UC") || 
						strName.equalsIgnoreCase("Volume"))) {
					
					if (strName.equalsIgnoreCase(strNameWithoutPeriod)){
						
						if(!(strName.equalsIgnoreCase("RFour")||strName.equalsIgnoreCase("RThree")||strName.equalsIgnoreCase("RTwo")||strName.equalsIgnoreCase("ROne")
								||strName.equalsIgnoreCase("SFour")||strName.equalsIgnoreCase("SThree")||strName.equalsIgnoreCase("STwo")||strName.equalsIgnoreCase("SOne")
								||strName.equalsIgnoreCase("P [(H+L+C)/3]")||strName.equalsIgnoreCase("P [(H+L+C+TO)/4]")||strName.equalsIgnoreCase("P [(H+L+TO)/3]")
								||strName.equalsIgnoreCase("P [(H+L+C+C)/4]")||strName.equalsIgnoreCase("P [(H+L+TO+TO)/4]")||strName.equalsIgnoreCase("P [(H+L)/2]")
								||strName.equalsIgnoreCase("P [(H+C)/2]")||strName.equalsIgnoreCase("P [(L+C)/2]")
								||strName.equalsIgnoreCase("DRFour")||strName.equalsIgnoreCase("DRThree")||strName.equalsIgnoreCase("DRTwo")||strName.equalsIgnoreCase("DROne")
								||strName.equalsIgnoreCase("DSFour")||strName.equalsIgnoreCase("DSThree")||strName.equalsIgnoreCase("DSTwo")||strName.equalsIgnoreCase("DSOne")
								||strName.equalsIgnoreCase("DailyP [(H+L+C)/3]")||strName.equalsIgnoreCase("DailyP [(H+L+C+TO)/4]")||strName.equalsIgnoreCase("DailyP [(H+L+TO)/3]")
								||strName.equalsIgnoreCase("DailyP [(H+L+C+C)/4]")||strName.equalsIgnoreCase("DailyP [(H+L+TO+TO)/4]")||strName.equalsIgnoreCase("DailyP [(H+L)/2]")
								||strName.equalsIgnoreCase("DailyP [(H+C)/2]")||strName.equalsIgnoreCase("DailyP [(L+C)/2]")
								||strName.equalsIgnoreCase("CRFour")||strName.equalsIgnoreCase("CRThree")||strName.equalsIgnoreCase("CRTwo")||strName.equalsIgnoreCase("CROne")
								||strName.equalsIgnoreCase("CSFour")||strName.equalsIgnoreCase("CSThree")||strName.equalsIgnoreCase("CSTwo")||strName.equalsIgnoreCase("CSOne")
								||strName.equalsIgnoreCase("CP")
								))
						{
							m_objOperand1Combo.addItem(new DisplayName("Previous"+strName,"Previous"+strName));
							m_objOperand2Combo.addItem(new DisplayName("Previous"+strName,"Previous"+strName));
							
						}
						else
						{
							m_objOperand1Combo.addItem(new DisplayName("Previous"+stringConverter(strName),"Previous"+stringConverter(strName)));
							m_objOperand2Combo.addItem(new DisplayName("Previous"+stringConverter(strName),"Previous"+stringConverter(strName)));
							
						}
					}
				
				}
			}
		}
		// Operators are refilled before one is selected, and Value is appended last so a stored
		// constant can be reselected.
		initilizeOperatorComboBox();
		m_objOperand2Combo.addItem(new DisplayName(stringConverter("Value"),"Value"));
		// setSelectedItem matches by DisplayName equality. A stored key with no matching entry
		// leaves the current selection unchanged.
		m_objOperand1Combo.setSelectedItem(new DisplayName(stringConverter(objOpt.getOperand1()),objOpt.getOperand1()));
		
		// Zero percent is shown as 0.0 and a zero tick limit as 1, the same default that saving
		// applies to a blank field.
		String strChg = ((Float)objConditionInfo.getPercentOfChanges()).
		floatValue() == 0 ? "0.0" : String.valueOf((objConditionInfo.getPercentOfChanges()));
		m_objPerCentChangesTextField.setText(strChg);
		String m_sNextValue=m_objPerCentChangesTextField.getText();
		String strTicksLimit=objConditionInfo.m_nTicksLimit == 0 ? "1" : String.valueOf(objConditionInfo.m_nTicksLimit);
		m_objTickScanTextField.setText(strTicksLimit);
		
		
	
		// "#VALUE#12.5" shows Value in the combo and 12.5 in the revealed text field; any other
		// operand hides the field.
		if ((objOpt.getOperand2()).startsWith("#VALUE#")) {
			m_objOperand2Combo.setSelectedItem(new DisplayName(stringConverter("Value"),"Value"));
			m_objTextField.setVisible(true);
			int nStartTxt = "#VALUE#".length();
			int nEndTxt = (objOpt.getOperand2()).length();
			m_objTextField.setText((objOpt.getOperand2()).substring(nStartTxt,nEndTxt));
		} 
		else {
			m_objOperand2Combo.setSelectedItem(new DisplayName(stringConverter(objOpt.getOperand2()),objOpt.getOperand2()));
			m_objTextField.setVisible(false);
		}
		//Setting Operator text from the stored criteria
		int checknval=0;
		// The stored operator may be a symbol or a numeric code. Symbols are turned into their
		// code first, so both forms reach the switch as a number. Anything else makes
		// Integer.valueOf throw NumberFormatException.
		String operators = objOpt.getOperator();
		if (operators.equalsIgnoreCase(">")) {
			operators="40003";
			checknval=0;
		} else if (operators.equalsIgnoreCase(">=")) {
			operators="40004";
			checknval=1;
		} else if (operators.equalsIgnoreCase("<")) {
			operators="40005";
			checknval=2;
		} else if (operators.equalsIgnoreCase("<=")) {
			operators="40006";
			checknval=3;
		} else if (operators.equalsIgnoreCase("==")) {
			operators="40007";
			checknval=4;
		}
		else if (operators.equalsIgnoreCase("CrossOver")) {
			operators="40008";
			checknval=6;
		}
		else if (operators.equalsIgnoreCase("CrossUnder")) {
			operators="40009";
			checknval=7;
		}
		else if (operators.equalsIgnoreCase("!=")) {
			operators="40010";
			checknval=5;
		}
		
		// Only codes 40003 and 40005 leave %Change enabled, matching itemStateChanged, which
		// enables it just for > and <.
		switch (Integer.valueOf(operators))
		{
		case 40003:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter(">"),">"));
			m_objPerCentChangesTextField.setEnabled(true);
			break;
		case 40004:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter(">Than"),">Than"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		case 40005:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("<"),"<"));
			// Selecting "<" changes the selection and fires itemStateChanged, which empties
			// %Change, so the loaded text is put back. For ">" the combo already shows that first
			// entry, no item event fires, and the text set earlier survives.
			m_objPerCentChangesTextField.setText(m_sNextValue);
			m_objPerCentChangesTextField.setEnabled(true);
			
			break;
		case 40006:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("<Than"),"<Than"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		case 40007:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("Equal"),"Equal"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		case 40008:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("CrossOver"),"CrossOver"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		case 40009:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("CrossUnder"),"CrossUnder"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		case 40010:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter("NotEqual"),"NotEqual"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		default:
			m_objOperatorCombo.setSelectedItem(new DisplayName(stringConverter(">"),">"));
			m_objPerCentChangesTextField.setEnabled(false);
			break;
		
		}
		
	}
	/**
	 * <P>
	 * This method reset condition information.
	 * <P>
	 *
	 */
	protected void resetConditionList() {
		
		// Restores only when the owner's selection name matches and that temp copy is non-empty;
		// otherwise the current list is left as it is. Entries are copied one by one into the
		// existing vector, so anyone holding that vector sees the restore.
		if(m_objProBacktestCreation.m_strSelectionCondition.equals("Buy") && m_objBuyConditionInfoListTemp.size()>=1){
			m_objConditionInfoList.clear();
			
			for(int nSize=0;nSize<m_objBuyConditionInfoListTemp.size();nSize++)
				m_objConditionInfoList.add(m_objBuyConditionInfoListTemp.elementAt(nSize));
			
			m_objList.setListData(m_objConditionInfoList);
		}
		if(m_objProBacktestCreation.m_strSelectionCondition.equals("Sell") && m_objSellConditionInfoListTemp.size()>=1){
			m_objConditionInfoList.clear();
			for(int nSize=0;nSize<m_objSellConditionInfoListTemp.size();nSize++)
				m_objConditionInfoList.add(m_objSellConditionInfoListTemp.elementAt(nSize));
			m_objList.setListData(m_objConditionInfoList);
					}
		if(m_objProBacktestCreation.m_strSelectionCondition.equals("Short") && m_objShortConditionInfoListTemp.size()>=1){
			m_objConditionInfoList.clear();
			for(int nSize=0;nSize<m_objShortConditionInfoListTemp.size();nSize++)
				m_objConditionInfoList.add(m_objShortConditionInfoListTemp.elementAt(nSize));
			m_objList.setListData(m_objConditionInfoList);
					}
		if(m_objProBacktestCreation.m_strSelectionCondition.equals("ExitShort") && m_objExitShortConditionInfoListTemp.size()>=1){
			m_objConditionInfoList.clear();
			for(int nSize=0;nSize<m_objExitShortConditionInfoListTemp.size();nSize++)
				m_objConditionInfoList.add(m_objExitShortConditionInfoListTemp.elementAt(nSize));
			m_objList.setListData(m_objConditionInfoList);
					}

	// The Value field is cleared on every call, even when no list was restored.
	m_objTextField.setText("");
	}

	
	
			//Convert String Into Resource Bundle Text
	public String stringConverter(String strMainkey)
	{
		// Splits the key at its first '[' or digit, looks up the left part in the current resource
		// bundle and appends the rest. For example, "SMA20" looks up "SMA" and returns its text
		// plus "20", or "SMA20" when the key is missing.
		String strMainKeyCopy="";
		String strValuetext="";
		
		int len= strMainkey.length();
		for(int i1=0;i1<=strMainkey.length()-1;i1++)
		{
			char s=strMainkey.charAt(i1);
			if(s=='['||s=='0'||s=='1'||s=='2'||s=='3'||s=='4'||s=='5'||s=='6'||s=='7'||s=='8'||s=='9')
			{
				len=i1;
				break;
			}
		}
		// With no split character, len is still the full length and the whole string is looked up;
		// for example, "Volume" returns the bundle text for Volume, or Volume itself.
		if(len==strMainkey.length())
		{
			strMainKeyCopy=strMainkey;
			strValuetext="";
		}
		else
		{
			for(int i2=0;i2<len;i2++)
				strMainKeyCopy+=strMainkey.charAt(i2);
			for(int i2=len;i2<=strMainkey.length()-1;i2++)
				strValuetext+=strMainkey.charAt(i2);
		}
		if(strValuetext=="")
		{
		try
		{
			return m_objMainFrameClass.m_objCurrentResourceBundle.getString(strMainKeyCopy);
		}
		catch(Exception exe)
		{
			// A missing key, or any other lookup failure, falls back to the untranslated text, so
			// labels never come back empty because of the bundle.
			return strMainKeyCopy;
		}
		}
		else
		{
			try
			{
				return m_objMainFrameClass.m_objCurrentResourceBundle.getString(strMainKeyCopy)+strValuetext;
		    }
		    catch(Exception exe1)
		    {
		    	return strMainKeyCopy+strValuetext;
		    }
			
		}
		
	}
	public void mouseClicked(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {
		
		// The message is chosen by testing the title for Buy, then Sell, then Short. Any title
		// containing none of those gets the Exit Short message.
		if (e.getComponent() == m_objTextField) {
			if(m_objConditionLabel.getText().contains("Buy"))
			{
				m_objProBacktestCreation.updateLabel("Buy Signal Activated ! ", new Color(51, 158, 14), "BuySignalNew");
			}
			else if(m_objConditionLabel.getText().contains("Sell"))
			{
				m_objProBacktestCreation.updateLabel("Sell Signal Activated ! ", new Color(230, 13, 0), "SellIcon1");
			}
			else if(m_objConditionLabel.getText().contains("Short"))
			{
				m_objProBacktestCreation.updateLabel("Short Signal Activated ! ", new Color(230, 13, 0), "SellSignalNew");
			}
			else
				m_objProBacktestCreation.updateLabel("Exit Short Activated ! ", new Color(51, 158, 14), "ExitShortIcon1");
				
		}

	}

	public void mouseEntered(MouseEvent e) {
		
	}

	public void mouseExited(MouseEvent e) {
		
	}

	/**
	 * Runs before the typed character is inserted. Accepting a key means clearing the old text so
	 * the new digit replaces it, while consume stops a rejected key from being inserted at all.
	 */
	public void keyTyped(KeyEvent key) 
	{
		if(key.getSource()==m_objTickScanTextField)
		{
			 char myInput=key.getKeyChar();
			 String myStr=Character.toString(myInput);
			 // getNumericValue gives 1 to 3 for those digits and values of 10 or more for letters.
			 // It returns -1 for punctuation, spaces and control characters such as Backspace.
			 int i=Character.getNumericValue(myInput);
			 String myval="";
			 int NewVal=0;
			 if(i>0 && i<=3)
			 {
				 myval=m_objTickScanTextField.getText()+myInput;
				 
				 String mysec=myval.trim();
				 int NewNumb=Integer.valueOf(myStr);
				 // Starting with "2", typing 3 gives myval "23" and 3 <= 23, so the field is
				 // cleared and "3" goes in. The field therefore holds at most one digit from 1 to
				 // 3.
				 if(NewNumb<=Integer.parseInt(mysec))
				 {
					 m_objTickScanTextField.setText("");
					 
					 if(Character.isDigit(myInput))
						 NewVal=NewNumb;
				 }
				 else
				 {
					 getToolkit().beep();
					 key.consume();
				 }
				 m_objProBacktestCreation.updateLabel("Back Test !", Color.BLACK, "info");
				 m_objProBacktestCreation.setIconImage(null);
			        
			 }
			 else if(i<0)
			 {
				 m_objProBacktestCreation.updateLabel("Please Enter TickScan Value Between 1 To 3", Color.RED, "errorinfo");
				 m_objTickScanTextField.setText("");
				 getToolkit().beep();
				 key.consume();
			 	}
			 
			else
				{
				 // Digits 0 and 4 to 9 and letters are rejected here without touching the text
				 // already in the field.
				 m_objProBacktestCreation.updateLabel("Please Enter TickScan Value Between 1 To 3", Color.RED, "errorinfo");
				 getToolkit().beep();
				 key.consume();
				}
		 	}
		
	}

	public void keyPressed(KeyEvent key) {
		
	}

	public void keyReleased(KeyEvent key) 
	
	{
		// Reloads the editors after arrow-key moves in the list, because valueChanged ignores the
		// non-adjusting events that the keyboard produces.
		if(key.getSource()==m_objList)
		{
			assistProbackListSelectionChangeEvent();
		}
		if (key.getSource() == m_objPerCentChangesTextField) {
				
				String storeOldVal="";
				m_cKeyChar = key.getKeyChar();
				
				// KeyEvent.CHAR_UNDEFINED arrives for keys such as Shift or the
				// arrows. Allowing it keeps those keys from reverting the field.
				if (!(Character.isDigit(m_cKeyChar) || m_cKeyChar == KeyEvent.VK_PERIOD || m_cKeyChar == KeyEvent.VK_MINUS || m_cKeyChar == KeyEvent.VK_BACK_SPACE
						|| m_cKeyChar == KeyEvent.CHAR_UNDEFINED || m_cKeyChar == '%' || m_cKeyChar == KeyEvent.VK_ENTER)) {
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_objProBacktestCreation.updateLabel("Please Enter %Chg Value B/W -100 To 100", Color.RED, "errorinfo");
					getToolkit().beep();
					key.consume();
				} else {
					m_objProBacktestCreation.updateLabel("Back Test !", Color.BLACK, "info");
				}
				
				// && binds tighter than ||. A second '.' is reverted, as is a '-' typed past the
				// first position: with "5" present, '-' leaves the caret at 2, and the field
				// returns to "5".
				if (m_cKeyChar == KeyEvent.VK_PERIOD && m_strPerCentChangesTextField.contains(".") ||
						m_cKeyChar == KeyEvent.VK_MINUS && m_objPerCentChangesTextField.getCaretPosition() > 1) {
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} 
				else {
					// storeOldVal keeps the previously accepted text, so the decimal and range
					// checks below can roll back one keystroke.
					storeOldVal = m_strPerCentChangesTextField;
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				}
				m_objProBacktestCreation.setIconImage(null);

				// replace acts on every "00", so "005" becomes "05". A run of three identical
				// leading digits in the branches below is cut to two, so "1115" becomes "11".
				if (m_strPerCentChangesTextField.startsWith("00")) {
					m_strPerCentChangesTextField = m_strPerCentChangesTextField.replace("00", "0");
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("111")) {
					m_strPerCentChangesTextField = "11";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("222")) {
					m_strPerCentChangesTextField = "22";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("333")) {
					m_strPerCentChangesTextField = "33";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("444")) {
					m_strPerCentChangesTextField = "44";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("555")) {
					m_strPerCentChangesTextField = "55";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("666")) {
					m_strPerCentChangesTextField = "66";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("777")) {
					m_strPerCentChangesTextField = "77";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("888")) {
					m_strPerCentChangesTextField = "88";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				} else if (m_strPerCentChangesTextField.startsWith("999")) {
					m_strPerCentChangesTextField = "99";
					m_objPerCentChangesTextField.setText(m_strPerCentChangesTextField);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
				}
				
				// A lone "-" or unparsable text such as "5%" counts as 0 for the range check, so
				// it is kept and left for the Add handler to reject.
				float value = 0;
				if (m_strPerCentChangesTextField.length() > 0) {
					if (m_strPerCentChangesTextField.length() == 1 && m_strPerCentChangesTextField.charAt(0) == '-') {
						value = 0;
					} else {
						try {
							value = Float.parseFloat(m_strPerCentChangesTextField);
						} catch (NumberFormatException exp) {
							value = 0;
						}
					}
				}
				
				if (m_strPerCentChangesTextField.contains(".")) {
					int nPeriodIndex = m_strPerCentChangesTextField.indexOf(".");
					// More than two decimals are undone; for example, "1.234" has its period at
					// index 1 and length 5 > 4, so the field goes back to "1.23".
					if (m_strPerCentChangesTextField.length() > (nPeriodIndex + 3)) {
						m_strPerCentChangesTextField = m_strPerCentChangesTextField.substring(0, nPeriodIndex + 3);
						m_objPerCentChangesTextField.setText(storeOldVal);
						m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
					}
				}

				// For example, typing 0 after "15" gives 150, which is outside -100 to 100, so the
				// field returns to "15" and an error is shown.
				if (-100 > value || value > 100) {
					m_objPerCentChangesTextField.setText(storeOldVal);
					m_strPerCentChangesTextField = m_objPerCentChangesTextField.getText().trim();
					m_objProBacktestCreation.updateLabel("Please Enter %Chg Value B/W -100 To 100", Color.RED, "errorinfo");
					getToolkit().beep();
				}
			// The stored key is reset so the next release starts fresh.
			m_cKeyChar = ' ';
			}
			
	}

	/**
	 * Fires for both the deselected and the selected item on each change, and both calls read the
	 * current selection. The %Change field is emptied every time, so a percentage must be typed
	 * after the operator is chosen.
	 */
	public void itemStateChanged(ItemEvent e) 
	{
		if(e.getSource() == m_objOperatorCombo)
		{
			DisplayName dname = (DisplayName)m_objOperatorCombo.getSelectedItem();
			m_strUpdateOperator= String.valueOf(dname);
			// Only display text equal to > or < enables %Change. The same two operators are the
			// only ones whose %Change value saveConditionInfoObjects rereads.
			if((dname!=null) && (">".equals(dname.m_strDisplay) || "<".equals(dname.m_strDisplay)))
			{
				m_objPerCentChangesTextField.setEnabled(true);
				m_objPerCentChangesTextField.setText("");
			}
			else
			{
				m_objPerCentChangesTextField.setEnabled(false);
				m_objPerCentChangesTextField.setText("");
			}
		}
		
		
	}
}
