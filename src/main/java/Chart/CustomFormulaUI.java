/*
 * Builds a Swing frame in which a user writes, checks and stores named chart formulas. A formula
 * is made of script names, data fields (OPEN, HIGH, LOW, CLOSE after "LTP."), numbers, the four
 * arithmetic operators and round brackets. Every insert into the editor passes a document filter
 * that drops characters breaking local rules, while the key, mouse and virtual keyboard handlers
 * keep a stored caret offset and rebuild a caret-anchored suggestion popup from the prefix found
 * by getStringToBeCompared. Ok runs okButtonValidation, which checks the text through
 * bracesCalculator, formulaValidate and totalNoOfDigitsInNeumerical, then updates or creates the
 * formula through the TGraph main frame. Saved names live in m_objFormulaStoreNameHash and
 * m_objFormulaString, which change together. The constructor builds only empty parts, so init must
 * run before use.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The frame registers itself as key, mouse, action, list-selection and window listener on its own
 * parts, so each handler method below serves several components and tells them apart by comparing
 * the event source with the fields.
 */
class CustomFormulaUI extends JFrame implements KeyListener, MouseListener,
		ActionListener, ListSelectionListener, WindowListener {

	/**
	 * The four data fields, in the order shown by the Data combo box and the suggestion popup; it
	 * is also the right-hand list that bracesCalculator uses to check the operand after an LTP
	 * script name and its dot.
	 */
	private Vector<String> m_objOHLCList = null;
	/**
	 * Holds m_objScriptList as its only item; getProperties replaces both with new instances each
	 * time the suggestions are rebuilt.
	 */
	JPopupMenu m_objPopUpMenu;
	/**
	 * Suggestion list inside the popup; because getProperties creates a new list per call, the key
	 * and mouse listeners are added to each new instance and a selection on an older list does not
	 * carry over.
	 */
	private JList m_objScriptList;
	/**
	 * Only the round brackets; the filter and the prefix search treat them, like the operators, as
	 * word boundaries.
	 */
	private Vector<String> m_objBracesList;
	private JEditorPane m_objEditorArea;
	/**
	 * Reassigned to the editor pane, then to the saved-list pane in init, and again to a pane
	 * around each new suggestion list, so it refers only to the last pane created.
	 */
	private JScrollPane m_objScrollPane;
	private Font m_objFont = new Font("Times New Roman", Font.PLAIN, 14);
	private Font m_objExampleLabelFont = new Font("Times New Roman", Font.PLAIN, 11);
	private Font m_objLabelFont = new Font("Times New Roman", Font.PLAIN, 12);
	private String m_strSelectedListString = "";
	/**
	 * True while the suggestion popup counts as open; Enter, a double click and the virtual En key
	 * insert a completion only while it is set, and remainingLettersToBeTyped returns an empty
	 * string when it is false.
	 */
	private boolean m_bPopupMenuFlag = false;
	/**
	 * Set once focus has moved into the suggestion list by Ctrl+Space or the arrow keys; while
	 * set, letters pressed there are written into the editor and Backspace deletes there, and the
	 * fallback branch of keyReleased clears it again.
	 */
	private boolean m_bUpAndDownFlag = false;
	/**
	 * Editor offset at which completions are inserted and from which the typed prefix is read; it
	 * is copied from the caret at chosen moments and held fixed while the list has focus, so the
	 * insertion point does not move while the user browses suggestions.
	 */
	private int m_nCurrentMousePosition = 0;
	/**
	 * Entry picked by a single click in the suggestion list; the virtual En key inserts it in
	 * preference to the current selection and then empties it.
	 */
	private String m_nSelectedStringForVertualEnter = "";
	/**
	 * Horizontal popup offset used only when the caret reports no magic position; it starts at 0,
	 * so in that case the popup opens at the left edge, one text line down.
	 */
	private double m_nXPosition = 0;
	private JButton m_objNewButton;
	JTextField m_objSaveFormulaTextField;
	private JLabel m_objScriptLabel;
	private JLabel m_objDataLabel;
	private JComboBox m_objScriptComboBox;
	private JComboBox m_objDataComboBox;
	private JButton m_objAddButton;
	private JList m_objSavedFormulasList;
	private Vector<String> m_objVarList;
	private boolean m_bIsInited = false;
	/**
	 * Wrap-around state for the suggestion list: whether the last Up or Down press left the
	 * selection on the first or last entry, which direction was pressed last, and the index it
	 * left, so the next press in the same direction can jump to the other end.
	 */
	private boolean m_bIsFirstOrLastListIndex = false;
	private boolean m_bUpKey = false;
	private boolean m_bDownKey = false;
	private int m_nListIndex = 0;
	/**
	 * Digit limit for numbers: the integer part and the fractional part may each hold at most this
	 * many digits, which makes the longest accepted number 2 * 9 + 1 = 19 characters including the
	 * dot.
	 */
	private int m_nTotalNoOfDigitsToBeAllowed = 9;
	/**
	 * Result of the latest digit check; bracesCalculator resets it to true before validating, and
	 * okButtonValidation reads it to choose the nine-digit message over the generic one.
	 */
	private boolean m_bTotalNoOfDigitsToBeAllowed = true;
	/**
	 * Copy of m_strCharactersToBeBlock as a Vector so the filter can test a whole inserted string
	 * with contains.
	 */
	private Vector<String> m_objBlockLetterList;
	/**
	 * Main frame that supplies localized texts, the formula and symbol maps, and the create,
	 * update and delete operations; it is set by init and used by the localization and store
	 * calls.
	 */
	private TGraph m_objMainFrameClass;
	private JPanel m_objEditorCalPanel;
	private JPanel m_objCaluclatorPanel;
	private JPanel m_objScriptsPanel;
	private JPanel m_objSaveButtonPanel;
	private JPanel m_objButtonsPanel;
	private JPanel m_objListPanel;
	private JPanel m_objButtonPanel;
	private JPanel m_objScriptComboPanel;
	private JPanel m_objDataComboPanel;
	private JPanel m_objAddButtonPanel;
	/**
	 * Saved formula names in display order and the data of m_objSavedFormulasList; every add or
	 * remove here is paired with the same change in m_objFormulaStoreNameHash.
	 */
	private Vector<String> m_objFormulaString = null;
	private String[] m_strOperatorsList = { "+", "-", "*", "/" };
	private Vector<String> m_objoperatorListVector = null;
	/**
	 * Characters the editor refuses when inserted alone; the tab entry keeps Tab from entering the
	 * formula.
	 */
	private String[] m_strCharactersToBeBlock = { "'", ";", "<", ",", ">", "?",
			"`", "~", "!", "[", "]", "{", "}", "=", "\t" };
	private JPanel m_objButtonsAndLabelPanel;
	private JPanel m_objLabelpanel;
	private JLabel m_objLabel;
	/**
	 * Saved formulas by name; okButtonValidation looks a name up here to decide between updating
	 * and creating.
	 */
	public Hashtable<String, CustomFormula> m_objFormulaStoreNameHash;
	/**
	 * Keys for the dialog buttons, used as localization keys, action commands and padded names;
	 * the order fixes index 3 as Delete, which several handlers enable or disable directly.
	 */
	private String[] m_strButtonStringArrayOKCancel = { "Ok", "Cancel",
			"Clear", "Delete" };
	protected JButton[] m_objOKCancelButtonArray;
	private VirtualKeyboard m_objVirtualKeyBoard;
	/**
	 * Set when a numeric operand lies outside the float range; okButtonValidation then shows the
	 * range message instead of the generic one and clears the flag.
	 */
	private boolean m_bDisplayLabelFlag = false;
	/**
	 * Suffix marking script names that must be followed by a dot and one of the four data fields;
	 * together with the dot it also tells the popup code to offer fields instead of scripts.
	 */
	private static final String LTP_STRING = "LTP";

	/**
	 * Creates the data vectors and empty components but no layout, listeners or popup; init must
	 * be called afterwards.
	 */
	public CustomFormulaUI() {
		m_objEditorArea = new JEditorPane();
		m_objVarList = new Vector<String>();
		m_objOHLCList = new Vector<String>();
		m_objBracesList = new Vector<String>();
		m_objBlockLetterList = new Vector<String>();
		m_objFormulaString = new Vector<String>();
		m_objOHLCList.add("OPEN");
		m_objOHLCList.add("HIGH");
		m_objOHLCList.add("LOW");
		m_objOHLCList.add("CLOSE");
		m_objoperatorListVector = new Vector<String>();
		for (int i = 0; i < m_strOperatorsList.length; i++) {
			m_objoperatorListVector.add(m_strOperatorsList[i]);
		}
		for (int i = 0; i < m_strCharactersToBeBlock.length; i++) {
			m_objBlockLetterList.add(m_strCharactersToBeBlock[i]);
		}
		m_objBracesList.add("(");
		m_objBracesList.add(")");
		m_bIsInited = false;
		m_objNewButton = new JButton();
		m_objSaveFormulaTextField = new JTextField(10);
		m_objScriptLabel = new JLabel(" Script  ");
		m_objScriptLabel.setFont(m_objFont);
		m_objDataLabel = new JLabel(" Data    ");
		m_objDataLabel.setFont(m_objFont);
		m_objAddButton = new JButton();
		m_objSavedFormulasList = new JList();
		m_objEditorCalPanel = new JPanel();
		m_objCaluclatorPanel = new JPanel();
		m_objScriptsPanel = new JPanel();
		m_objScriptsPanel = new JPanel();
		m_objDataComboPanel = new JPanel();
		m_objAddButtonPanel = new JPanel();
		m_objSaveButtonPanel = new JPanel();
		m_objButtonsPanel = new JPanel();
		m_objListPanel = new JPanel();
		m_objButtonPanel = new JPanel();
		m_objScriptComboPanel = new JPanel();
		m_objFormulaStoreNameHash = new Hashtable<String, CustomFormula>();
		m_objButtonsAndLabelPanel = new JPanel();
		m_objLabelpanel = new JPanel();
		m_objLabel = new JLabel();
		// Slots only; createButton fills them during init.
		m_objOKCancelButtonArray = new JButton[m_strButtonStringArrayOKCancel.length];
	}

	/**
	 * Lays out the frame and wires all listeners. The parameter hides the field of the same name
	 * until it is assigned below, and getProperties must run after the editor font is set because
	 * it sizes the popup from that font's metrics. The final enable calls leave editing disabled
	 * until New is pressed or a saved formula is picked.
	 */
	protected void init(final Vector<String> m_objVarList, TGraph objMainframe) {
		this.m_objMainFrameClass = objMainframe;
		setSize(455, 380);
		setTitle(m_objMainFrameClass
				.getStringToCorrespondingKey("CustomFormulaCalculator"));
		this.setResizable(false);
		addWindowListener(this);
		setLayout(new BorderLayout());
		this.m_objVarList = m_objVarList;
		m_objDataComboBox = new JComboBox(m_objOHLCList);
		// Upper-cases every insert into the name field; the length and space limits are enforced
		// in keyTyped instead.
		m_objSaveFormulaTextField.setDocument(new PlainDocument() {
			public void insertString(int offset, String str,
					AttributeSet attributes) throws BadLocationException {
				if (str == null) {
					return;
				}
				super.insertString(offset, str.toUpperCase(), attributes);
			}

		});
		// drops typed characters that cannot be part of a valid formula
		m_objEditorArea.setDocument(new PlainDocument() {
			// Filters each insert by rewriting str: a rule that fails sets it to an empty string,
			// so the insert adds nothing rather than raising an error. The equality tests match
			// single characters, so a longer insert, such as a completion or the Add text, passes
			// them and is only upper-cased.
			public void insertString(int offs, String str, javax.swing.text.AttributeSet a)
					throws BadLocationException {
				String strTemp = "";
				String strTemp1 = "";
				if (str == null) {
					return;
				}
				// A formula may not start with a dot or a closing bracket.
				if (m_objEditorArea.getText().equals("")
						&& (str.equals(".") || str.equals(")"))) {
					str = "";
				}
				// Looks at the five characters before the insert point, so this check runs only
				// once more than five characters precede it. With "ALPHALTP" and the caret at 8,
				// getText(3, 5) is "HALTP", which ends with LTP, so a digit or opening bracket
				// typed there is dropped.
				if (offs > 5) {
					strTemp = getText(offs - 5, 5);
					if (strTemp.endsWith("LTP") || strTemp.endsWith("BID") || strTemp.endsWith("ASK") || strTemp.endsWith("YIELD") || strTemp.endsWith("OPEN") || strTemp.endsWith("LOW") ||  
						strTemp.endsWith("HIGH") || strTemp.endsWith("CLOSE")) {
						if (str.equals("1") || str.equals("2")	|| str.equals("3") || str.equals("4")
							|| str.equals("5") || str.equals("6")|| str.equals("7") || str.equals("8") 
							|| str.equals("9") || str.equals("0")) {
							str = "";
						}
						if (str.equals("(") || str.equals("{")	|| str.equals("["))
							str = "";
					}
					// An operator cannot follow an LTP name directly, because such a name must be
					// followed by a dot and a field.
					if (strTemp.endsWith("LTP") && m_objoperatorListVector.contains(str)) {
						str = "";
					}
					// Names ending in BID, ASK or YIELD, and the four data fields below, cannot
					// take a dot after them.
					if ((strTemp.endsWith("BID") || strTemp.endsWith("ASK") || strTemp.endsWith("YIELD")) && str.equals(".")){
						str = "";
					}
					if ((strTemp.endsWith("OPEN") || strTemp.endsWith("LOW") || strTemp.endsWith("HIGH") || strTemp.endsWith("CLOSE")) && str.equals(".")){
						str = "";
					}
				}
				// An opening bracket cannot come straight after a closing one; this rule needs at
				// least two characters before the insert point.
				if (offs > 1) {
					strTemp1 = getText(offs - 1, 1);
					if (strTemp1.endsWith("}") || strTemp1.endsWith(")") || strTemp1.endsWith("]")) {
						if (str.equals("(") || str.equals("{")	|| str.equals("["))
							str = "";
					}
				}
				// Blocked characters and newlines are dropped, so Enter in the editor never adds a
				// line break and stays free for accepting a suggestion.
				if (m_objBlockLetterList.contains(str))
					str = "";
				if (str.equals("\n"))
					str = "";
				// Limits how many digits a number may have while it is typed; a dot also enters
				// this branch but is never dropped by it.
				if (str.equals("1") || str.equals("2") || str.equals("3")
						|| str.equals("4") || str.equals(".")
						|| str.equals("5") || str.equals("6")
						|| str.equals("7") || str.equals("8")
						|| str.equals("9") || str.equals("0")) {
					String typedString = m_objEditorArea.getText();
					String typedStringTemp = typedString.substring(0, 
							m_objEditorArea.getCaretPosition());
					// Keeps at most the last 19 characters before the caret, enough to hold one
					// maximal number such as 123456789.123456789.
					if (typedStringTemp.length() > 2 * m_nTotalNoOfDigitsToBeAllowed + 1) {
						typedStringTemp = typedStringTemp.substring(typedStringTemp.length()
									- (2 * m_nTotalNoOfDigitsToBeAllowed+ 1),
									typedStringTemp.length());
					} else {
						typedStringTemp = typedStringTemp.substring(0,
								typedStringTemp.length());
					}
					String varibleCharTemp = "";
					double numberRepeatCount = 0;
					// In a window of ten or more characters, everything up to the last dot,
					// operator or bracket is cut away, so only the digits of the current number
					// part remain; the scan stops at index 1 and never examines the first
					// character.
					if (typedStringTemp.length() >= m_nTotalNoOfDigitsToBeAllowed + 1) {
						for (int i = typedStringTemp.length() - 1; i > 0; i--) {
							varibleCharTemp = typedStringTemp.substring(i, i + 1);
							if (varibleCharTemp.equals(".")	
									|| m_objoperatorListVector.contains(varibleCharTemp)
									|| m_objBracesList.contains(varibleCharTemp)) {
								typedStringTemp = typedStringTemp.substring(i + 1,
										typedStringTemp.length());
								break;
							}
						}
					}
					// Counts digits back from the caret, again stopping at index 1; once eight are
					// found a further digit is dropped. With "123456789" before the caret, indexes
					// 8 down to 1 give eight digits, so a tenth digit is refused while a dot is
					// still allowed; with "12345678" only seven are counted and a ninth digit is
					// accepted.
					if (typedStringTemp.length() < m_nTotalNoOfDigitsToBeAllowed + 1) {
						for (int i = typedStringTemp.length() - 1; i > 0; i--) {
							varibleCharTemp = typedStringTemp.substring(i, i + 1);
							if (varibleCharTemp.equals("1")
									|| varibleCharTemp.equals("2")
									|| varibleCharTemp.equals("3")
									|| varibleCharTemp.equals("4")
									|| varibleCharTemp.equals("5")
									|| varibleCharTemp.equals("6")
									|| varibleCharTemp.equals("7")
									|| varibleCharTemp.equals("8")
									|| varibleCharTemp.equals("9")
									|| varibleCharTemp.equals("0")) {
								numberRepeatCount = numberRepeatCount + 1;
								if (numberRepeatCount >= m_nTotalNoOfDigitsToBeAllowed - 1) {	
									if (!(str.equals("1") || str.equals("2") || str.equals("3")
											|| str.equals("4") || str.equals("5")|| str.equals("6")
											|| str.equals("7") || str.equals("8")|| str.equals("9") || str.equals("0"))) {
										break;
									}
									str = "";
									break;
								}
							}
						}
					}
				}
				// Space, dot and opening bracket get extra checks against the name prefix that
				// ends just before the caret.
				if (str.equals(" ") || str.equals(".") || str.equals("(")) {
					String strTemp2 = m_objEditorArea.getText();
					String strTemp3 = "";
					String stringToBeCompared = strTemp2.substring(0, m_objEditorArea.getCaretPosition());
					stringToBeCompared = getStringToBeCompared(stringToBeCompared);
					// A space is kept only if some script name that starts with the typed prefix
					// has a space as its very next character, so a space can only continue a
					// script name that contains one.
					if (str.equals(" ")) {
						boolean varListFlag = false;
						for (int i = 0; i < CustomFormulaUI.this.m_objVarList.size(); i++) {
							if (((String) CustomFormulaUI.this.m_objVarList.elementAt(i)).startsWith(stringToBeCompared)) {
								strTemp3 = "";
								if (stringToBeCompared.length()	< ((String) CustomFormulaUI.this.m_objVarList.elementAt(i)).length()) {
									strTemp3 = ((String) CustomFormulaUI.this.m_objVarList
											.elementAt(i)).substring(stringToBeCompared.length(),
											stringToBeCompared.length() + 1);
								}
								if (strTemp3.equals(" ")) {
									varListFlag = true;
									break;
								} else {
									varListFlag = false;
								}
							}
						}
						if(varListFlag == false){
							str = "";
						}
					}
					// A dot is dropped when the character just before the caret is already a dot.
					if (str.equals(".")) {
						stringToBeCompared = strTemp2.substring(
								m_objEditorArea.getCaretPosition() - 1, m_objEditorArea.getCaretPosition());
						if (stringToBeCompared.endsWith(".")) {
							str = "";
						}
					}
					if (str.equals("(")) {
						if (stringToBeCompared.endsWith(")")) {
							str = "";
						}
					}
				}
				// Whatever survives is upper-cased, which is why script names, data fields and
				// keywords are compared in upper case throughout.
				super.insertString(offs, str.toUpperCase(), a);
			}
		});

		m_objEditorCalPanel.setLayout(new BorderLayout());
		m_objEditorArea.requestFocus();
		// Starts with no saved formula selected; the same call recurs in the handlers so that
		// Delete only applies to a fresh selection.
		m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
		m_objEditorArea.addKeyListener(this);
		m_objEditorArea.addMouseListener(this);
		m_objEditorArea.setFont(m_objFont);
		// Builds the first popup from the full script list; m_objScriptList and m_objPopUpMenu
		// stay null when that list is empty.
		getProperties(m_objVarList);
		m_bIsInited = true;
		m_objScrollPane = new JScrollPane(m_objEditorArea);
		m_objScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setPreferredSize(new Dimension(20, 80));
		m_objEditorCalPanel.add(m_objScrollPane, BorderLayout.NORTH);
		m_objCaluclatorPanel.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));
		m_objCaluclatorPanel.setLayout(new BorderLayout());
		JPanel objpnlCombo = new JPanel();
		objpnlCombo.setSize(20, 20);
		// Two rows: the Script selector, and the Data selector with the Add button.
		objpnlCombo.setLayout(new GridLayout(2, 1));
		// script panel
		m_objScriptsPanel.setLayout(new BoxLayout(m_objScriptsPanel,
				BoxLayout.Y_AXIS));
		m_objScriptComboPanel.setLayout(new BorderLayout());
		// Shares the script vector, so the combo shows the same names that the suggestions and the
		// validation use.
		m_objScriptComboBox = new JComboBox(m_objVarList);
		m_objScriptComboBox.setFont(m_objExampleLabelFont);
		m_objScriptComboBox.addActionListener(this);
		m_objScriptComboBox.setBorder(new EmptyBorder(6, 3, 5, 6));
		m_objScriptLabel.setText(m_objMainFrameClass.getStringToCorrespondingKey("Script"));
		m_objScriptComboPanel.add(m_objScriptLabel, BorderLayout.WEST);
		m_objScriptComboPanel.add(m_objScriptComboBox, BorderLayout.CENTER);
		objpnlCombo.add(m_objScriptsPanel);
		// data panel
		m_objDataComboPanel.setLayout(new BorderLayout());
		m_objDataLabel.setText(m_objMainFrameClass.getStringToCorrespondingKey("Data"));
		m_objDataComboPanel.add(m_objDataLabel, BorderLayout.WEST);
		m_objDataComboBox = new JComboBox(m_objOHLCList);
		m_objDataComboBox.setFont(m_objExampleLabelFont);
		m_objDataComboPanel.add(m_objDataComboBox, BorderLayout.CENTER);
		m_objDataComboBox.setBorder(new EmptyBorder(6, 3, 5, 6));
		m_objAddButtonPanel.setLayout(new BorderLayout());
		m_objAddButtonPanel.setBorder(new EmptyBorder(6, 3, 5, 6));
		setButtonProperties(m_objAddButton, "Add");
		m_objAddButtonPanel.add(m_objAddButton,	BorderLayout.CENTER);
		m_objDataComboPanel.add(m_objAddButtonPanel, BorderLayout.EAST);
		m_objScriptsPanel.add(m_objScriptComboPanel);
		objpnlCombo.add(m_objDataComboPanel);

		m_objCaluclatorPanel.add(objpnlCombo, BorderLayout.NORTH);
		// The virtual keyboard receives this frame and fills the centre of the calculator panel
		// under the selectors.
		m_objVirtualKeyBoard = new VirtualKeyboard(this);
		m_objCaluclatorPanel.add(m_objVirtualKeyBoard, BorderLayout.CENTER);
		m_objEditorCalPanel.add(m_objCaluclatorPanel, BorderLayout.CENTER);
		// creating new formula button and name field
		m_objSaveButtonPanel.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));
		m_objSaveButtonPanel.setLayout(new BorderLayout());
		m_objButtonsPanel.setLayout(new GridLayout(2, 1));
		m_objButtonsPanel.add(setButtonProperties(m_objNewButton, "NewFormula"));
		m_objNewButton.setEnabled(true);
		m_objButtonsPanel.add(m_objSaveFormulaTextField);
		// keyTyped caps the name at 15 characters and refuses spaces; a mouse press here also
		// clears the saved-list selection.
		m_objSaveFormulaTextField.addKeyListener(this);
		m_objSaveFormulaTextField.addMouseListener(this);
		m_objSaveButtonPanel.add(m_objButtonsPanel, BorderLayout.NORTH);
		// list panel
		m_objListPanel.setLayout(new BorderLayout());
		m_objSavedFormulasList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_objSavedFormulasList.addKeyListener(this);
		m_objScrollPane = new JScrollPane(m_objSavedFormulasList);
		m_objScrollPane.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setPreferredSize(new Dimension(20, 80));
		// Mouse selections load a saved formula through valueChanged; Up and Down in the list do
		// so through keyReleased.
		m_objSavedFormulasList.addListSelectionListener(this);
		m_objSavedFormulasList.addMouseListener(this);
		m_objListPanel.add(m_objScrollPane, BorderLayout.CENTER);
		m_objSaveButtonPanel.add(m_objListPanel, BorderLayout.CENTER);
		// creating Ok, Cancel, Clear and Delete buttons
		m_objButtonsAndLabelPanel.setLayout(new BorderLayout());
		// button panel
		m_objButtonPanel.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));
		// createButton leaves the four dialog buttons disabled; enableAndDisableComponents turns
		// them on together with the other editing controls.
		m_objOKCancelButtonArray = createButton(m_objOKCancelButtonArray,
				m_strButtonStringArrayOKCancel);
		for (int i = 0; i < m_objOKCancelButtonArray.length; i++) {
			m_objButtonPanel.add(m_objOKCancelButtonArray[i]);
		}
		m_objButtonsAndLabelPanel.add(m_objButtonPanel, BorderLayout.CENTER);
		m_objLabelpanel.setLayout(new BorderLayout());
		updateLabel("Formula :  ", Color.BLACK, "info");
		m_objLabelpanel.add(m_objLabel,BorderLayout.WEST);
		m_objButtonsAndLabelPanel.add(m_objLabelpanel,BorderLayout.SOUTH);
		enableAndDisableComponents(false);
		enableAndDisableComboBox(false);
		// Editor and calculator in the centre; New button, name field and saved list on the left;
		// dialog buttons and status label at the bottom.
		getContentPane().add(m_objEditorCalPanel, BorderLayout.CENTER);
		getContentPane().add(m_objSaveButtonPanel,BorderLayout.WEST);
		getContentPane().add(m_objButtonsAndLabelPanel, BorderLayout.SOUTH);
	}

	/**
	 * Fills the given array in the order of stringArr, which must be no longer than the array. The
	 * key becomes the action command and, padded with one space on each side, the component name
	 * that actionPerformed compares to identify the button; the visible text is the localized key.
	 */
	private JButton[] createButton(JButton[] objJbutton, String[] stringArr) {
		for (int i = 0; i < stringArr.length; i++) {
			objJbutton[i] = new JButton();
			objJbutton[i].setText(m_objMainFrameClass
					.getStringToCorrespondingKey(stringArr[i]));
			objJbutton[i].setActionCommand(stringArr[i]);
			objJbutton[i].setFont(m_objFont);
			objJbutton[i].setName(" "+stringArr[i]+" ");
			objJbutton[i].addActionListener(this);
			objJbutton[i].addMouseListener(this);
			objJbutton[i].addKeyListener(this);
			objJbutton[i].setBorder(new LineBorder(Color.GRAY, 1));
			objJbutton[i].setEnabled(false);
		}
		return objJbutton;
	}

	/**
	 * Reapplies localized captions to the buttons, labels and title; it assumes init has created
	 * the four dialog buttons in key order.
	 */
	protected void setTextForInternationalization(TGraph objMainFrame) {
		m_objOKCancelButtonArray[0].setText(objMainFrame.getStringToCorrespondingKey("Ok"));
		m_objOKCancelButtonArray[1].setText(objMainFrame.getStringToCorrespondingKey("Cancel"));
		m_objOKCancelButtonArray[2].setText(objMainFrame.getStringToCorrespondingKey("Clear"));
		m_objOKCancelButtonArray[3].setText(objMainFrame.getStringToCorrespondingKey("Delete"));
		m_objScriptLabel.setText(m_objMainFrameClass.getStringToCorrespondingKey("Script")); 
		m_objDataLabel.setText(m_objMainFrameClass.getStringToCorrespondingKey("Data"));
		m_objAddButton.setText(objMainFrame.getStringToCorrespondingKey("Add"));
		m_objNewButton.setText(objMainFrame.getStringToCorrespondingKey("NewFormula"));
		setTitle(m_objMainFrameClass.getStringToCorrespondingKey("CustomFormulaCalculator"));
	}

	/*
	 * Method for enabling or disabling almost every component in the formula
	 * calculator dialog. It depends on the flag value passed to the method.
	 */
	private void enableAndDisableComponents(Boolean bflag) {
		// Turns the editing controls on or off together; the Data selector is left to
		// enableAndDisableComboBox because it depends on whether an LTP script is selected. The
		// script combo box is used without a null check, so init or setComboList must have run.
		// Each call also resets the status label to the example text.
		m_objEditorArea.setEnabled(bflag);
		m_objScriptLabel.setEnabled(bflag);
		m_objScriptComboBox.setEnabled(bflag);
		m_objAddButton.setEnabled(bflag);
		m_objSaveFormulaTextField.setEnabled(bflag);
		updateLabel("Example : ", Color.BLACK, "info");
		// Skipped while the keyboard has not yet been created.
		if (m_objVirtualKeyBoard != null) {
			m_objVirtualKeyBoard.enableDiableButtons(bflag);
		}
		if (m_objOKCancelButtonArray != null) {
			for (int count = 0; count < m_strButtonStringArrayOKCancel.length; count++) {
				if (m_objOKCancelButtonArray[count] != null)
					m_objOKCancelButtonArray[count].setEnabled(bflag);
			}
		}
	}

	/**
	 * Callers pass true only when the selected script name ends with LTP, since only those names
	 * take a data field.
	 */
	private void enableAndDisableComboBox(Boolean bflag) {
		m_objDataLabel.setEnabled(bflag);
		if (m_objDataComboBox != null)
			m_objDataComboBox.setEnabled(bflag);
		updateLabel("Example : ", Color.BLACK, "info");
	}

	/**
	 * The first setText is replaced at once by the localized text; the action command keeps the
	 * unlocalized key.
	 */
	private JButton setButtonProperties(JButton objButton, String strLable) {
		objButton.setText(strLable);
		objButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(strLable));
		objButton.setActionCommand(strLable);
		objButton.setBorder(new LineBorder(Color.GRAY, 1));
		objButton.addActionListener(this);
		objButton.setFont(m_objFont);
		return objButton;
	}

	/**
	 * Swaps in a new script list: m_objVarList now refers to the given vector, which the
	 * suggestions and the validation read directly, and the combo box is rebuilt on it. The
	 * suggestion popup keeps its old entries until the next rebuild by getCtrlSpaceProperties. The
	 * editor and the name field are cleared and editing is disabled.
	 */
	protected void setComboList(Vector<String> objDataList) {
		this.m_objVarList = objDataList;
		if (m_objScriptComboBox != null)
			m_objScriptComboPanel.remove(this.m_objScriptComboBox);
		m_objScriptComboBox = new JComboBox(this.m_objVarList);
		m_objScriptComboBox.setFont(m_objExampleLabelFont);
		m_objScriptComboBox.addActionListener(this);
		m_objScriptComboBox.setBorder(new EmptyBorder(6, 3, 5, 6));
		m_objScriptComboPanel.add(m_objScriptComboBox, BorderLayout.CENTER);
		setBlankString();
		enableAndDisableComponents(false);
		enableAndDisableComboBox(false);
	}

	/**
	 * True once init has run past building the first popup.
	 */
	protected boolean isInited() {
		return m_bIsInited;
	}

	/**
	 * Acts only on the name field: a key typed when it already holds 15 characters, and any space
	 * character, is consumed before it reaches the document.
	 */
	public void keyTyped(KeyEvent ke) {
		Character objCharacter = ke.getKeyChar();
		if (ke.getSource() == m_objSaveFormulaTextField) {
			if (m_objSaveFormulaTextField.getText().length() >= 15)
				ke.consume();
			if (Character.isSpaceChar(objCharacter))
				ke.consume();
		}
	}

	/**
	 * With m_bUpAndDownFlag set, a pressed letter is written at the stored offset and the offset
	 * and caret move one place, so typing continues while the suggestion list holds focus.
	 * Backspace, key code 8, removes the character before the stored offset and returns focus to
	 * the editor.
	 */
	public void keyPressed(KeyEvent e) {
		updateLabel("Example : ", Color.BLACK, "info");
		if (m_bUpAndDownFlag
				&& (m_objEditorArea.isFocusOwner() || m_objScriptList
						.isFocusOwner())) {
			Character objCharacter = e.getKeyChar();
			if ((objCharacter >= 'A' && objCharacter <= 'Z')
					|| (objCharacter >= 'a' && objCharacter <= 'z')) {
				typedStringOnTextAreaByKeyBoard(objCharacter.toString());
				m_nCurrentMousePosition++;
				m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
			}
		}
		if (e.getKeyCode() == 8 && m_bUpAndDownFlag
				&& m_objScriptList.isFocusOwner()) {
			if (m_nCurrentMousePosition >= 1) {
				try {
					m_objEditorArea.getDocument().remove(
							(m_nCurrentMousePosition - 1), 1);
						} catch (BadLocationException ex) {
							ex.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			m_objEditorArea.requestFocus();
		}
	}

	/**
	 * Re-evaluates the popup at the stored offset, as keyReleased does for typed keys: it takes
	 * the prefix before the offset and offers data fields when the four characters before that
	 * prefix are "LTP.", otherwise script names. It is used after Left and Right moves and for
	 * Ctrl+Space with a prefix or after "LTP.".
	 */
	private void cursorPopup() {
		String strTemp = m_objEditorArea.getText();
		String stringToBeCompared = "";
		stringToBeCompared = strTemp.substring(0, m_nCurrentMousePosition);
		stringToBeCompared = getStringToBeCompared(stringToBeCompared);
		Character varibleCharTemp = ' ';
		if (m_nCurrentMousePosition >= 1) {
			varibleCharTemp = strTemp.charAt((m_nCurrentMousePosition - 1));
		}
		m_objPopUpMenu.setVisible(false);
		// Texts of four characters or fewer cannot hold "LTP." before a prefix, so they go
		// straight to the script-name branch below.
		if (strTemp.length() > 4) {
			String strLTPString = "";
			// The prefix must start at index 5 or later for its four preceding characters to be
			// read; otherwise strLTPString stays empty and script names are offered.
			if (m_nCurrentMousePosition
					- stringToBeCompared.length() - 4 > 0) {
				strLTPString = strTemp.substring(m_nCurrentMousePosition
						- stringToBeCompared.length() - 4, m_nCurrentMousePosition
						- stringToBeCompared.length());
			}
			// With prefix "HI" after "LTP.", getList returns HIGH; if the only match equals the
			// prefix, as with a complete "HIGH", the popup is hidden because nothing is left to
			// complete.
			if (strLTPString.equals(LTP_STRING + ".")) {
				if (isStringExists(stringToBeCompared, true)) {
					getCtrlSpaceProperties(getList(stringToBeCompared, true));
					if ((getList(stringToBeCompared, true).size() == 1)
							&& getList(stringToBeCompared, true)
									.elementAt(0).equals(stringToBeCompared)) {
						m_objPopUpMenu.setVisible(false);
						m_bPopupMenuFlag = false;
					}
					m_objEditorArea.requestFocus();
					m_bPopupMenuFlag = true;
				} else {
					// Nothing typed yet after "LTP.": all four fields are offered.
					if (stringToBeCompared.equals("")) {
						getCtrlSpaceProperties(m_objOHLCList);
						m_objEditorArea.requestFocus();
						m_objPopUpMenu.setVisible(true);
						m_bPopupMenuFlag = true;
					} else {
						m_objPopUpMenu.setVisible(false);
						m_bPopupMenuFlag = false;
					}
				}
			} else {
				if (isStringExists(stringToBeCompared, false)) {
					getCtrlSpaceProperties(getList(stringToBeCompared, false));
					if ((getList(stringToBeCompared, false).size() == 1)
							&& getList(stringToBeCompared, false)
									.elementAt(0).equals(stringToBeCompared)) {
						m_objPopUpMenu.setVisible(false);
						m_bPopupMenuFlag = false;
					}
					m_objEditorArea.requestFocus();
				} else if (!m_objoperatorListVector.contains(varibleCharTemp
						.toString())
						&& !m_objBracesList.contains(varibleCharTemp
								.toString()) && !strTemp.equals("")
						&& !stringToBeCompared.equals("")) {
					// No script starts with the prefix and the character before the offset is
					// neither an operator nor a bracket, so the popup is hidden; after an operator
					// or bracket it is left as it was.
					m_objPopUpMenu.setVisible(false);
				} 
			}
		} else {
			// Short text: scripts are offered whenever any name starts with the prefix; an empty
			// prefix gives an empty list and shows nothing.
			if (getList(stringToBeCompared, false).size() > 0) {
				getCtrlSpaceProperties(getList(stringToBeCompared, false));
				m_objEditorArea.requestFocus();
			} else if (!m_objoperatorListVector.contains(varibleCharTemp
					.toString())
					&& !m_objBracesList.contains(varibleCharTemp.toString())
					&& !strTemp.equals("") && !stringToBeCompared.equals("")) {
				m_objPopUpMenu.setVisible(false);
			}
		}
	}

	/**
	 * Drives the suggestion popup for the physical keyboard. Key codes are the KeyEvent constants:
	 * 37 and 39 Left and Right, 38 and 40 Up and Down, 10 Enter, 8 Backspace, 32 Space, 27 Escape.
	 * The stored offset is refreshed from the caret first, except for Left or Right with the popup
	 * closed and Up or Down with it open, so it keeps pointing where a completion belongs while
	 * the list is browsed.
	 */
	public void keyReleased(KeyEvent e) {
		if (m_objEditorArea.isFocusOwner() || m_objScriptList.isFocusOwner()) {
			if (e.getKeyCode() != 37 && e.getKeyCode() != 39	&& !m_bPopupMenuFlag) {
				m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
			}
			if (m_bPopupMenuFlag && m_objEditorArea.isFocusOwner()) {
				if (!(e.getKeyCode() == 38 || e.getKeyCode() == 40)) {
					m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
				}
			}
			String strTemp = m_objEditorArea.getText();
			String stringToBeCompared = "";
			stringToBeCompared = strTemp.substring(0, m_nCurrentMousePosition);
			stringToBeCompared = getStringToBeCompared(stringToBeCompared);
			Character varibleCharTemp = ' ';
			if (m_nCurrentMousePosition >= 1) {
				varibleCharTemp = strTemp.charAt((m_nCurrentMousePosition - 1));
			}
			// Keys that edit text, apart from Backspace and Enter, refresh the popup from the new
			// prefix in the same way as cursorPopup.
			if (!(e.getKeyCode() == 38 || e.getKeyCode() == 40
					|| e.getKeyCode() == 37 || e.getKeyCode() == 39
					|| e.getKeyCode() == 10 || e.getKeyCode() == 8)) {
				if (strTemp.length() > 4) {
					String strLTPString = "";
					if (m_nCurrentMousePosition - stringToBeCompared.length()
							- 4 > 0) {
						strLTPString = strTemp.substring(m_nCurrentMousePosition
								- stringToBeCompared.length() - 4,
								m_nCurrentMousePosition
										- stringToBeCompared.length());
					}
					if (strLTPString.equals(LTP_STRING + ".")) {
						if (isStringExists(stringToBeCompared, true)) {
							getCtrlSpaceProperties(getList(stringToBeCompared,
									true));
							if ((getList(stringToBeCompared, true).size() == 1)
									&& getList(stringToBeCompared, true)
											.elementAt(0)
											.equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_bPopupMenuFlag = true;
							m_objEditorArea.requestFocus();
						} else {
							if (stringToBeCompared.equals("")) {
								getCtrlSpaceProperties(m_objOHLCList);
								m_objEditorArea.requestFocus();
								m_objPopUpMenu.setVisible(true);
								m_bPopupMenuFlag = true;
							} else {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
						}
					} else {
						if (isStringExists(stringToBeCompared, false)) {
							getCtrlSpaceProperties(getList(stringToBeCompared,
									false));
							if ((getList(stringToBeCompared, false).size() == 1)
									&& getList(stringToBeCompared, false)
											.elementAt(0)
											.equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_objEditorArea.requestFocus();
						} else if (!m_objoperatorListVector
								.contains(varibleCharTemp.toString())
								&& !m_objBracesList.contains(varibleCharTemp
										.toString()) && !strTemp.equals("")
								&& !stringToBeCompared.equals("")) {
							m_objPopUpMenu.setVisible(false);
						}
					}
				} else {
					if (getList(stringToBeCompared, false).size() > 0) {
						getCtrlSpaceProperties(getList(stringToBeCompared,
								false));
						m_objEditorArea.requestFocus();
					} else if (!m_objoperatorListVector
							.contains(varibleCharTemp.toString())
							&& !m_objBracesList.contains(varibleCharTemp
									.toString()) && !strTemp.equals("")
							&& !stringToBeCompared.equals("")) {
						m_objPopUpMenu.setVisible(false);
					}
				}
				m_objEditorArea.requestFocus();
			}
			// After Backspace or Space in the editor the popup is rebuilt from the new prefix; an
			// empty editor offers the whole script list.
			if (e.getKeyCode() == 8 || e.getKeyCode() == 32) {
				if (m_objEditorArea.isFocusOwner()) {
					m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
					if (strTemp.length() != 0) {
						String strLTPString = "";
						if (m_nCurrentMousePosition
								- stringToBeCompared.length() - 4 > 0) {
							strLTPString = strTemp.substring(m_nCurrentMousePosition
									- stringToBeCompared.length() - 4,
									m_nCurrentMousePosition
											- stringToBeCompared.length());
						}
						if (strLTPString.equals(LTP_STRING + ".")) {
							getCtrlSpaceProperties(getList(stringToBeCompared,
									true));
							if (stringToBeCompared.equals("")) {
								getCtrlSpaceProperties(m_objOHLCList);
							}
							if ((getList(stringToBeCompared, true).size() == 1)
									&& getList(stringToBeCompared, true)
											.elementAt(0)
											.equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_objEditorArea.requestFocus();
						} else if (isStringExists(stringToBeCompared, false)) {
							getCtrlSpaceProperties(getList(stringToBeCompared,
									false));
							if (stringToBeCompared.equals("")) {
								getCtrlSpaceProperties(m_objVarList);
							}
							if ((getList(stringToBeCompared, false).size() == 1)
									&& getList(stringToBeCompared, false)
											.elementAt(0)
											.equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_objEditorArea.requestFocus();
						} else {
							m_objPopUpMenu.setVisible(false);
						}
					} else {
						getCtrlSpaceProperties(m_objVarList);
						m_objEditorArea.requestFocus();
					}
				}
			}
			// Ctrl+Space opens suggestions: with no prefix and no "LTP." before the caret the
			// whole script list is shown, otherwise cursorPopup filters it. Focus then moves to
			// the list and navigation mode starts.
			if (e.getKeyCode() == 32 && e.isControlDown()) {
				String strLTPString = "";
				if (strTemp.length() >= 4) {
					if (m_nCurrentMousePosition
							- stringToBeCompared.length() - 4 > 0) {
						strLTPString = strTemp.substring(m_nCurrentMousePosition
								- stringToBeCompared.length() - 4,
								m_nCurrentMousePosition
										- stringToBeCompared.length());
					}
				}
				if (stringToBeCompared.equals("")
						&& !strLTPString.equals(LTP_STRING + ".")) {
					getCtrlSpaceProperties(m_objVarList);
				} else {
					cursorPopup();
				}
				m_objScriptList.requestFocus(true);
				m_bUpAndDownFlag = true;
				m_bPopupMenuFlag = true;
			}
			// Enter accepts the selected suggestion by inserting only its missing letters at the
			// stored offset; for prefix "AL" and selection "ALPHA" that is "PHA", and the offset
			// advances by 3. The flag is cleared only after the length is computed a second time,
			// because remainingLettersToBeTyped returns an empty string once it is false.
			if (e.getKeyCode() == 10) {
				if (m_bPopupMenuFlag) {
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
					m_objPopUpMenu.requestFocus();
					m_objPopUpMenu.setVisible(false);
					typedStringOnTextAreaByKeyBoard(remainingLettersToBeTyped(
							stringToBeCompared, getSelectedString()));
					m_objEditorArea.requestFocus();
					m_nCurrentMousePosition = m_nCurrentMousePosition
							+ remainingLettersToBeTyped(stringToBeCompared,
									getSelectedString()).length();
					m_bPopupMenuFlag = false;
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
				}
			}
			// Escape closes the popup without inserting anything.
			if (e.getKeyCode() == 27) {
				m_bPopupMenuFlag = false;
				m_objPopUpMenu.setVisible(false);
			}
			// Plain Left or Right moves take the new caret as the stored offset and re-evaluate
			// the popup there.
			if ((e.getKeyCode() == 39 || e.getKeyCode() == 37) && e.isShiftDown() == false) {
				if (m_nCurrentMousePosition >= 0 && e.getKeyCode() == 37){
					m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
					cursorPopup();
				}
				if (m_nCurrentMousePosition <= m_objEditorArea.getText().length() && e.getKeyCode() == 39) {
					m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
					cursorPopup();
				}
			}
			// A Shift+arrow selection hides the popup; otherwise Down and Up move through the list
			// while it is open.
			if((e.getKeyCode() == 39 || e.getKeyCode() == 37) && e.isShiftDown() == true){
				m_objPopUpMenu.setVisible(false);
			} else if (e.getKeyCode() == 40 && m_bPopupMenuFlag) {
				// First Down from the editor: getCtrlSpaceProperties has just selected index 0, so
				// index 1 is selected and focus moves to the list, which handles the later presses
				// itself before this code runs.
				if (!m_bUpAndDownFlag) {
					m_objScriptList.setSelectedIndex(1);
				}
				if (m_bIsFirstOrLastListIndex && m_bUpKey) {
					m_bIsFirstOrLastListIndex = false;
				}
				// Wrap-around: if the previous Down already left the last entry selected, or the
				// previous Up wrapped to the last entry, the selection jumps to index 0. With four
				// entries, a Down that reaches index 3 sets the flag, and the next Down, which the
				// list cannot move further, lands on 0.
				if (m_bIsFirstOrLastListIndex
						|| (m_bUpKey && m_nListIndex == m_objScriptList
								.getModel().getSize() - 1)) {
					m_objScriptList.setSelectedIndex(0);
				}
				if ((m_objScriptList.getModel().getSize()) == (m_objScriptList
						.getSelectedIndex() + 1)) {
					m_bIsFirstOrLastListIndex = true;
				} else {
					m_bIsFirstOrLastListIndex = false;
				}
				m_objScriptList.requestFocus();
				// A single data field equal to the prefix means nothing is left to complete, so
				// the popup closes.
				if (getList(stringToBeCompared, true).size() == 1) {
					if (getList(stringToBeCompared, true).elementAt(0).equals(
							stringToBeCompared)) {
						m_objPopUpMenu.setVisible(false);
						m_bPopupMenuFlag = false;
					} else {
						m_objPopUpMenu.setVisible(true);
					}
				}
				m_nListIndex = m_objScriptList.getSelectedIndex();
				m_bUpAndDownFlag = true;
				m_bUpKey = false;
				m_bDownKey = true;
			} else if (e.getKeyCode() == 38 && m_bPopupMenuFlag) {
				// Up mirrors Down: a press at index 0 after the top was already reached, or right
				// after a Down that left index 0, wraps to the last entry.
				if (m_bIsFirstOrLastListIndex && m_bDownKey) {
					m_bIsFirstOrLastListIndex = false;
				}
				if (m_bIsFirstOrLastListIndex
						|| (m_bDownKey && m_nListIndex == 0)) {
					m_objScriptList.setSelectedIndex(m_objScriptList.getModel()
							.getSize() - 1);
				}
				if (m_objScriptList.getSelectedIndex() == 0) {
					m_bIsFirstOrLastListIndex = true;
				} else {
					m_bIsFirstOrLastListIndex = false;
				}
				if (getList(stringToBeCompared, true).size() == 1) {
					if (getList(stringToBeCompared, true).elementAt(0).equals(
							stringToBeCompared)) {
						m_objPopUpMenu.setVisible(false);
						m_bPopupMenuFlag = false;
					} else {
						m_objPopUpMenu.setVisible(true);
					}
				}
				m_nListIndex = m_objScriptList.getSelectedIndex();
				m_bUpAndDownFlag = true;
				m_bUpKey = true;
				m_bDownKey = false;
			} else {
				// Any other key ends list navigation and returns focus to the editor at the stored
				// offset.
				m_objEditorArea.requestFocus();
				m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
				m_bUpAndDownFlag = false;
				m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
			}
		}
		// In the saved list, Up and Down load the newly selected formula, since valueChanged
		// ignores the non-adjusting events that keyboard moves produce.
		if(e.getKeyCode() == 38 && m_objSavedFormulasList.isFocusOwner()){
			listSelectionUpdate();
		}
		if(e.getKeyCode() == 40 && m_objSavedFormulasList.isFocusOwner()){
			listSelectionUpdate();
		}
	}

	/**
	 * Counterpart of keyReleased for virtual keyboard buttons, which the event source must be,
	 * identified by trimmed name: "<---" acts as Backspace, "Space" as Space and "En" as Enter.
	 * Nothing happens while the name field has focus. The Boolean argument decides whether "<---"
	 * actually deletes or only refreshes the popup.
	 */
	protected void keyReleseAction(MouseEvent e, Boolean strflagForBackspace) {
		if (!m_objSaveFormulaTextField.isFocusOwner()) {
			m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
			if (((JButton) e.getSource()).getName().trim().equalsIgnoreCase(
					"<---")
					&& strflagForBackspace) {
				// Backspace rebuilds the text without the character before the caret and moves the
				// caret and the stored offset back by one; at offset 0 nothing is removed.
				String strText = m_objEditorArea.getText();
				if (m_objEditorArea.getCaretPosition() > 0) {
					String strTemp = strText.substring(0, m_objEditorArea.getCaretPosition() - 1);
					strText = strText.substring(m_objEditorArea.getCaretPosition(), m_objEditorArea.getText().length());
					strText = strTemp + strText;
					m_objEditorArea.setText(strText);
					m_nCurrentMousePosition = m_nCurrentMousePosition - 1;
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
					m_objEditorArea.requestFocus(true);
				}
			}
			if (m_bPopupMenuFlag && m_objEditorArea.isFocusOwner()) {
				m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
			}
			String strTemp = m_objEditorArea.getText();
			String stringToBeCompared = "";
			stringToBeCompared = strTemp.substring(0, m_nCurrentMousePosition);
			stringToBeCompared = getStringToBeCompared(stringToBeCompared);
			Character varibleCharTemp = ' ';
			if (m_nCurrentMousePosition >= 1) {
				varibleCharTemp = strTemp.charAt((m_nCurrentMousePosition - 1));
			}
			// Other buttons refresh the popup from the new prefix as typed keys do in keyReleased.
			if (!((JButton) e.getSource()).getName().trim().equalsIgnoreCase("<---")) {
				if (strTemp.length() > 4) {
					String strLTPString = "";
					if (m_nCurrentMousePosition - stringToBeCompared.length() - 4 > 0) {
						strLTPString = strTemp.substring(m_nCurrentMousePosition 
								- stringToBeCompared.length() - 4,
								m_nCurrentMousePosition - stringToBeCompared.length());
					}
					if (strLTPString.equals(LTP_STRING + ".")) {
						if (isStringExists(stringToBeCompared, true)) {
							getCtrlSpaceProperties(getList(stringToBeCompared, true));
							if ((getList(stringToBeCompared, true).size() == 1)
									&& getList(stringToBeCompared, true).elementAt(0).equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_objEditorArea.requestFocus();
						} else {
							if (stringToBeCompared.equals("")) {
								getCtrlSpaceProperties(m_objOHLCList);
								m_objEditorArea.requestFocus();
								m_objPopUpMenu.setVisible(true);
							} else {
								m_objPopUpMenu.setVisible(false);
							}
						}
						m_bPopupMenuFlag = true;
					} else {
						if (isStringExists(stringToBeCompared, false)) {
							getCtrlSpaceProperties(getList(stringToBeCompared,false));
							if ((getList(stringToBeCompared, false).size() == 1)
									&& getList(stringToBeCompared, false).elementAt(0).equals(stringToBeCompared)) {
								m_objPopUpMenu.setVisible(false);
								m_bPopupMenuFlag = false;
							}
							m_objEditorArea.requestFocus();
						} else if (!m_objoperatorListVector.contains(varibleCharTemp.toString()) && 
								!m_objBracesList.contains(varibleCharTemp.toString()) && !strTemp.equals("")
								&& !stringToBeCompared.equals("")) {
							m_objPopUpMenu.setVisible(false);
						}
					}
				} else {
					if (getList(stringToBeCompared, false).size() > 0) {
						getCtrlSpaceProperties(getList(stringToBeCompared, false));
						m_objEditorArea.requestFocus();
					} else if (!m_objoperatorListVector.contains(varibleCharTemp.toString()) &&
						!m_objBracesList.contains(varibleCharTemp.toString()) && !strTemp.equals("") &&
						!stringToBeCompared.equals("")) {
						m_objPopUpMenu.setVisible(false);
					}
				}
				m_objEditorArea.requestFocus();
			}
			// After Backspace or Space the popup is rebuilt; an empty editor offers all script
			// names.
			if (((JButton) e.getSource()).getName().trim().equalsIgnoreCase("<---")
					|| ((JButton) e.getSource()).getName().trim().equalsIgnoreCase("Space")) {
				m_nCurrentMousePosition = m_objEditorArea.getCaretPosition();
				if (strTemp.length() != 0) {
					String strLTPString = "";
					if (m_nCurrentMousePosition - stringToBeCompared.length() - 4 > 0) {
						strLTPString = strTemp.substring(m_nCurrentMousePosition - 
								stringToBeCompared.length()	- 4,
								m_nCurrentMousePosition - stringToBeCompared.length());
					}
					if (strLTPString.equals(LTP_STRING + ".")) {
						getCtrlSpaceProperties(getList(stringToBeCompared, true));
						if (stringToBeCompared.equals("")) {
							getCtrlSpaceProperties(m_objOHLCList);
						}
						if ((getList(stringToBeCompared, true).size() == 1)
								&& getList(stringToBeCompared, true).elementAt(0).equals(stringToBeCompared)) {
							m_objPopUpMenu.setVisible(false);
							m_bPopupMenuFlag = false;
						}
						m_objEditorArea.requestFocus();
					} else if (isStringExists(stringToBeCompared, false)) {
						getCtrlSpaceProperties(getList(stringToBeCompared, false));
						if (stringToBeCompared.equals("")) {
							getCtrlSpaceProperties(m_objVarList);
						}
						if ((getList(stringToBeCompared, false).size() == 1)
								&& getList(stringToBeCompared, false).elementAt(0).equals(stringToBeCompared)) {
							m_objPopUpMenu.setVisible(false);
							m_bPopupMenuFlag = false;
						}
						m_objEditorArea.requestFocus();
					} else {
						m_objPopUpMenu.setVisible(false);
					}
				} else {
					getCtrlSpaceProperties(m_objVarList);
					m_objEditorArea.requestFocus();
				}
				m_objEditorArea.requestFocus();
			}
			if (((JButton) e.getSource()).getName().trim().equalsIgnoreCase("En")) {
				if (m_bPopupMenuFlag) {
					m_objEditorArea.setCaretPosition(m_nCurrentMousePosition);
					m_objPopUpMenu.requestFocus();
					m_objPopUpMenu.setVisible(false);
					// A suggestion picked by a single click takes precedence over the list
					// selection and is used once.
					if (m_nSelectedStringForVertualEnter.equals("")) {
						typedStringOnTextAreaByKeyBoard(remainingLettersToBeTyped(stringToBeCompared, 
							getSelectedString()));
					} else {
						typedStringOnTextAreaByKeyBoard(remainingLettersToBeTyped(stringToBeCompared, 
							m_nSelectedStringForVertualEnter));
						m_nSelectedStringForVertualEnter = "";
					}
					m_objEditorArea.requestFocus();
					m_nCurrentMousePosition = m_nCurrentMousePosition
							+ remainingLettersToBeTyped(stringToBeCompared, 
									getSelectedString()).length();
					m_bPopupMenuFlag = false;
				}
			}
		}
	}

	/**
	 * Returns the part of comparedString after alreadyTypedString when the latter is its prefix
	 * and the popup flag is set, for example "PHA" for "AL" and "ALPHA"; otherwise, including when
	 * the typed text is longer than the suggestion, it returns an empty string.
	 */
	private String remainingLettersToBeTyped(String alreadyTypedString,	
			String comparedString) {
		String strReturn = "";
		if (alreadyTypedString.length() <= comparedString.length()) {
			if (comparedString.substring(0, alreadyTypedString.length())
					.equals(alreadyTypedString) && m_bPopupMenuFlag) {
				strReturn = comparedString.substring(alreadyTypedString
						.length(), comparedString.length());
			} else {
				strReturn = "";
			}
		}
		return strReturn;

	}

	/**
	 * True when some entry of the data-field list (flag set) or of the script list starts with the
	 * given text. An empty text gives false, so an empty prefix never counts as a match here.
	 */
	private boolean isStringExists(String stringToBeCompared,
			Boolean isSubStringForLTP) {
		boolean ltpFlag = false;
		int lenght = stringToBeCompared.length();
		if (lenght != 0) {
			if (isSubStringForLTP) {
				for (int count = 0; count < m_objOHLCList.size(); count++) {
					if (m_objOHLCList.elementAt(count).length() >= lenght) {
						if (m_objOHLCList.elementAt(count).substring(0, lenght)
								.equals(stringToBeCompared)) {
							ltpFlag = true;
							return ltpFlag;
						}
					} else {
						ltpFlag = false;
					}
				}
			} else {
				for (int count = 0; count < m_objVarList.size(); count++) {
					if (m_objVarList.elementAt(count).length() >= lenght) {
						if (m_objVarList.elementAt(count).substring(0, lenght)
								.equals(stringToBeCompared)) {
							ltpFlag = true;
							return ltpFlag;
						}
					} else {
						ltpFlag = false;
					}
				}
			}
		}
		return ltpFlag;
	}

	/*
	 * Returns the partly typed script name (or LTP data field) that ends the
	 * given text, or an empty string when there is none.
	 */
	private String getStringToBeCompared(String strTemp2) {
		// The longest script name bounds how far back a prefix can reach.
		int maxStringCount = 0;
		for (int count = 0; count < m_objVarList.size(); count++) {
			int tempStringLength = m_objVarList.elementAt(count).length();
			if (tempStringLength > maxStringCount) {
				maxStringCount = tempStringLength;
			}
		}
		String stringToBeCompared = "";
		String strTemp1 = "";
		boolean comparedStringFlag = false;
		// Long enough text: only the last maxStringCount characters are searched. Their suffixes
		// are tried from longest to shortest, and the first that begins some script name is the
		// result, so with ALPHA as the only name "X+ALP" yields "ALP".
		if (strTemp2.length() >= maxStringCount) {
			String strLastPart = strTemp2.substring(strTemp2.length() - maxStringCount,
					strTemp2.length());
			for (int count = 0; count < strLastPart.length(); count++) {
				stringToBeCompared = strLastPart.substring(count, strLastPart.length());
				for (int varlistCount = 0; varlistCount < m_objVarList.size(); varlistCount++) {
					// A one-character suffix is judged by the character before it: after an
					// operator, bracket or digit it must begin a name; otherwise the text after
					// the leftmost operator or "(" in the window is taken, or the whole window if
					// there is none, and it is not marked as matched, so the LTP search below may
					// still replace it.
					if (stringToBeCompared.length() <= 1) {
						String strOperator = strLastPart.substring(count - 1, count);
						if (!m_objoperatorListVector.contains(strOperator)
								&& !strOperator.equals("(")
								&& !strOperator.equals(")")
								&& !strOperator.equals("1")
								&& !strOperator.equals("2")
								&& !strOperator.equals("3")
								&& !strOperator.equals("4")
								&& !strOperator.equals("5")
								&& !strOperator.equals("6")
								&& !strOperator.equals("7")
								&& !strOperator.equals("8")
								&& !strOperator.equals("9")
								&& !strOperator.equals("0")) {
							int operatorFlag = 0;
							if (count == strLastPart.length() - 1) {
								for (int i = strLastPart.length() - 1; i >= 0; i--) {
									String tempString = strLastPart.substring(i,
											i + 1);
									if (m_objoperatorListVector
											.contains(tempString)
											|| tempString.equals("(")) {
										operatorFlag = 1;
										stringToBeCompared = strLastPart.substring(
												i + 1, strLastPart.length());
									}
								}
								if (operatorFlag == 0)
									stringToBeCompared = strLastPart;
							} else {
								stringToBeCompared = "";
							}
						} else if (m_objVarList.elementAt(varlistCount)
								.startsWith(stringToBeCompared)) {
							comparedStringFlag = true;
							break;
						}
					} else if (m_objVarList.elementAt(varlistCount).startsWith(
							stringToBeCompared)) {
						comparedStringFlag = true;
						break;
					}
				}
				if (comparedStringFlag == true)
					break;
			}
		} else {
			// Shorter text is kept whole at this stage; if it does not end with "LTP." and its
			// last character is a bracket or an operator, the result is empty instead.
			stringToBeCompared = strTemp2;
			if (!stringToBeCompared.endsWith(LTP_STRING + ".")) {
				for (int count = 0; count < stringToBeCompared.length(); count++) {
					strTemp1 = stringToBeCompared.substring(count,
							stringToBeCompared.length());
					for (int varListCount = 0; varListCount < m_objVarList
							.size(); varListCount++) {
						if (m_objVarList.elementAt(varListCount).startsWith(
								strTemp1)) {
							comparedStringFlag = true;
							break;
						}
					}
				}
				if (m_objBracesList.contains(strTemp1)
						|| m_objoperatorListVector.contains(strTemp1)) {
					stringToBeCompared = "";
				}

			}
		}
		// No suffix matched a script name: the code looks for "LTP." ending within the last eleven
		// characters, so the text after that dot can be treated as a partial data field. For
		// "XYZALPLTP.HI" the dot is found at index 9 and "HI" is returned, which begins HIGH.
		if (comparedStringFlag == false) {
			int ltpFlag = 0;
			String strTempVar = "";
			int ltpVal = 0;
			int count = 0;
			if (strTemp2.length() > 10) {
				for (int i = strTemp2.length() - 1; i >= strTemp2.length() - 10; i--) {
					strTempVar = strTemp2.substring(strTemp2.length() - 11,
							strTemp2.length() - count);
					if (strTempVar.endsWith(LTP_STRING + ".")) {
						ltpFlag = 1;
						ltpVal = i;
						break;
					}
					count++;
				}
				if (ltpFlag != 0) {
					int isStringExixting = 0;
					stringToBeCompared = strTemp2.substring(ltpVal + 1, strTemp2
							.length());
					for (int count1 = 0; count1 < m_objOHLCList.size(); count1++) {
						if (m_objOHLCList.elementAt(count1).startsWith(
								stringToBeCompared)) {
							isStringExixting = 1;
							break;
						}
						isStringExixting = 0;
					}
					// Text after the dot that begins no field is cleared; "HIGH+", for instance,
					// becomes empty because HIGH is complete and an operator follows.
					if (isStringExixting == 0) {
						String compareString = stringToBeCompared.substring(0,
								stringToBeCompared.length() - 1);
						for (int i = 0; i < m_objOHLCList.size(); i++) {
							if (m_objOHLCList.elementAt(i).equals(compareString)) {
								String strEnteredStringTemp = stringToBeCompared
										.substring(stringToBeCompared.length() - 1,
												stringToBeCompared.length());
								if (m_objoperatorListVector
										.contains(strEnteredStringTemp)
										|| strEnteredStringTemp.equals("(")) {
									stringToBeCompared = "";
									break;
								}
							} else if (i == m_objOHLCList.size() - 1) {
								stringToBeCompared = "";
							}
						}
					}
				}
			}
		}
		// A lone bracket or operator is never returned as a prefix.
		if (m_objBracesList.contains(stringToBeCompared)
				|| m_objoperatorListVector.contains(stringToBeCompared)) {
			stringToBeCompared = "";
		}
		return stringToBeCompared;
	}

	/**
	 * Rebuilds the popup for the given entries, selects the first and shows it one text line below
	 * the caret's magic position, or at m_nXPosition on the first line when the caret has none. An
	 * empty vector leaves the old popup and the flag untouched.
	 */
	private void getCtrlSpaceProperties(Vector<String> leftCtrlSpaceVector) {
		getProperties(leftCtrlSpaceVector);
		// The magic caret position can be null, which the branch below handles.
		Point objCaretPoint = m_objEditorArea.getCaret().getMagicCaretPosition();
		if (leftCtrlSpaceVector.size() != 0) {
			m_objScriptList.setSelectedIndex(0);
			if (objCaretPoint == null) {
				m_objPopUpMenu.show(m_objEditorArea, (int) m_nXPosition,
						(m_objEditorArea.getFontMetrics(m_objFont).getHeight()));
			} else {
				int xPostionPopup = (int) objCaretPoint.getX();
				int yPostionPopup = (int) objCaretPoint.getY()
						+ m_objEditorArea.getFontMetrics(m_objFont).getHeight();
				m_objPopUpMenu.show(m_objEditorArea, xPostionPopup,
						yPostionPopup);
			}
			m_bPopupMenuFlag = true;
		}
	}

	/**
	 * Creates a new suggestion list and popup for varList and sizes them to fit: the width is the
	 * widest entry in pixels plus 6, and the height is the font height times the entry count, plus
	 * 2 per entry, plus 4. With three entries and a 17-pixel line that is 17 * 3 + 3 * 2 + 4 = 61
	 * pixels. An empty vector changes nothing, so the previous list and popup stay in place.
	 */
	private void getProperties(Vector<String> varList) {
		int listSize = 0;
		if (!varList.isEmpty()) {
			listSize = varList.size();
			int addedValue = (listSize * 2) + 4;
			int maxStringCount = 0;
			int tempStringLength = 0;
			for (int count = 0; count < varList.size(); count++) {
				tempStringLength = m_objEditorArea.getFontMetrics(m_objFont)
						.stringWidth(varList.elementAt(count));
				if (tempStringLength > maxStringCount) {
					maxStringCount = tempStringLength;
				}
			}
			int scrollPaneWidthValue = 6;
			maxStringCount = maxStringCount + scrollPaneWidthValue;
			// The new list replaces the field, so the handlers reading m_objScriptList see the
			// newest popup's entries.
			m_objScriptList = new JList(varList);
			m_objScriptList
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			m_objScriptList.setSelectionBackground(new Color(196, 215, 233)
					.darker());
			m_objScriptList.setSelectionForeground(Color.WHITE);
			m_objScriptList.setFont(m_objFont);
			m_objScriptList.setForeground(Color.BLUE.darker());
			m_objScriptList.setBackground(new Color(217, 227, 240));
			m_objScriptList.addKeyListener(this);
			m_objScriptList.addMouseListener(this);
			m_objScrollPane = new JScrollPane(m_objScriptList);
			m_objPopUpMenu = new JPopupMenu();
			m_objPopUpMenu.setPopupSize(maxStringCount, (m_objEditorArea
					.getFontMetrics(m_objFont).getHeight())
					* listSize + addedValue);
			m_objPopUpMenu.setBorder(BorderFactory.createMatteBorder(1, 1, 3,
					3, new Color(196, 215, 233).darker()));
			m_objPopUpMenu.setBackground(Color.LIGHT_GRAY);
			m_objPopUpMenu.add(m_objScriptList);
		}
	}

	/**
	 * Removes the formula named by the plotter's indicator object from the name map, the ordered
	 * name list and the displayed list; unlike the Delete button, it does not call
	 * deleteCustomFormula on the main frame.
	 */
	protected void deleteCustom(Plotter objPlotter) {
		String strFormula = objPlotter.m_objIndicatorObject.toString();
		m_objFormulaStoreNameHash.remove(strFormula);
		m_objFormulaString.remove(strFormula);
		m_objSavedFormulasList.setListData(m_objFormulaString);
		m_objSavedFormulasList.repaint();
		updateLabel("Formula ( " + strFormula + " ) deleted successfully", Color.BLUE, "info");
		setBlankString();
	}

	/**
	 * Returns, in list order, the entries of the script list, or of the data-field list when the
	 * flag is set, that start with the given text; an empty text gives an empty vector.
	 */
	private Vector<String> getList(String stringToBeCompared,
			Boolean isSubStringForLTP) {
		String strTemp2 = m_objEditorArea.getText();
		String stringToBeCompared1 = "";
		stringToBeCompared1 = strTemp2.substring(0, m_nCurrentMousePosition);
		stringToBeCompared1 = getStringToBeCompared(stringToBeCompared1);
		Vector operatorListSubStringVector = new Vector();
		if (!isSubStringForLTP) {
			if (stringToBeCompared.length() > 0) {
				for (int count = 0; count < m_objVarList.size(); count++) {
					if (m_objVarList.elementAt(count).length() >= stringToBeCompared
							.length()) {
						if (m_objVarList.get(count).substring(0,
								stringToBeCompared.length()).equals(
								stringToBeCompared)) {
							operatorListSubStringVector
									.add(m_objVarList.get(count));
						}
					}
				}
			}
		} else {
			if (stringToBeCompared.length() > 0) {
				for (int count = 0; count < m_objOHLCList.size(); count++) {
					if (m_objOHLCList.elementAt(count).length() >= stringToBeCompared
							.length()) {
						if (m_objOHLCList.get(count).startsWith(
								stringToBeCompared)) {
							operatorListSubStringVector.add(m_objOHLCList
									.get(count));
						}
					}
				}
			}
		}
		return operatorListSubStringVector;
	}

	/**
	 * Reads and records the current suggestion; a selection must exist, and getCtrlSpaceProperties
	 * selects index 0 whenever it shows entries.
	 */
	private String getSelectedString() {
		m_strSelectedListString = m_objScriptList.getSelectedValue().toString();
		return m_strSelectedListString;
	}

	/**
	 * The prefix is computed only while the stored offset fits the current text, because clearing
	 * or loading a formula can leave that offset past the end.
	 */
	public void mouseClicked(final MouseEvent e) {
		String strTemp2 = m_objEditorArea.getText();
		String stringToBeCompared = "";
		if (m_nCurrentMousePosition <= strTemp2.length()) {
			stringToBeCompared = strTemp2.substring(0, m_nCurrentMousePosition);
			stringToBeCompared = getStringToBeCompared(stringToBeCompared);
		}
		// A click in a non-empty saved list loads the selected formula.
		if(e.getSource() == m_objSavedFormulasList && m_objSavedFormulasList.getModel().getSize() > 0){
				listSelectionUpdate();
		}
		// A single click in the suggestion list only remembers the entry for the virtual En key.
		if (e.getClickCount() == 1
				&& e.getSource() == m_objScriptList && m_objScriptList.isFocusOwner()) {
			m_nSelectedStringForVertualEnter = m_objScriptList.getSelectedValue().toString();
		}
		// Clicking into the editor ends the popup state, so Enter there no longer inserts a
		// completion.
		if(e.getClickCount() == 1 && e.getSource() == m_objEditorArea && m_objEditorArea.isFocusOwner()){
			m_bPopupMenuFlag = false;
		}
		// A double click inserts the remaining letters at the stored offset; the flag is cleared
		// afterwards because remainingLettersToBeTyped needs it set.
		if (e.getClickCount() >= 2 && e.getSource() == m_objScriptList) {
			typedStringOnTextAreaByKeyBoard(remainingLettersToBeTyped(
					stringToBeCompared, getSelectedString()));
			m_objPopUpMenu.setVisible(false);
			m_bPopupMenuFlag = false;
		}
	}

	/**
	 * Pressing in the editor or the name field drops the saved-list selection and disables Delete,
	 * so Delete acts only right after a saved formula is chosen.
	 */
	public void mousePressed(final MouseEvent e) {

		if(e.getSource() == m_objEditorArea || e.getSource() == m_objSaveFormulaTextField){
			m_objSavedFormulasList.removeSelectionInterval(0, m_objSavedFormulasList.getModel().getSize());
			m_objOKCancelButtonArray[3].setEnabled(false);
		}
	}
	
	public void mouseReleased(final MouseEvent e) {
	}
	
	public void mouseEntered(final MouseEvent e) {
	}
	
	public void mouseExited(final MouseEvent e) {
	}
	
	/**
	 * Inserts at the stored offset rather than at the caret, because the suggestion list may hold
	 * focus; the text still passes the document filter, and location errors are only printed.
	 */
	private void typedStringOnTextAreaByKeyBoard(String strTyped) {
		try {
			m_objEditorArea.getDocument().insertString(m_nCurrentMousePosition,strTyped, null);
		} catch (BadLocationException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	/**
	 * Inserts at the caret; Add uses it, and the text passes the same document filter.
	 */
	protected void typedStringOnTextArea(String strTyped) {
		try {
			m_objEditorArea.getDocument().insertString(m_objEditorArea.getCaretPosition(), strTyped, null);
		} catch (BadLocationException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
	
	/**
	 * True when the text is the start of some script name; bracesCalculator uses it to keep
	 * operators, brackets and dots that belong inside a name from splitting the formula. An empty
	 * text counts as the start of any name when the list has entries.
	 */
	private boolean isSubStringOfVarListVector(String objSubString){
		boolean bIsflag = false;
		for (int count = 0; count < m_objVarList.size()	; count++) {
			String strTempVar = m_objVarList.elementAt(count);
			if(strTempVar.length() >= objSubString.length()){
				if (strTempVar.startsWith(objSubString)) {
					bIsflag = true;
					break;
				}
			}
		}
		return bIsflag;
	}
	
	/**
	 * Validates the whole formula in three passes and returns true only if all pass and the round
	 * brackets balance. It records the positions of operators, brackets and dots outside script
	 * names (6, 12 and 14 in "ALPLTP.CLOSE+2.5"), checks neighbouring positions, then checks each
	 * operand between them with formulaValidate against objLeftVector for names and numbers, or
	 * objRightVector for the field after an LTP name.
	 */
	private boolean bracesCalculator(Vector<String> objLeftVector, Vector<String> objRightVector) {
		String strText = m_objEditorArea.getText();
		int openingBracketCount = 0;
		String strNextChar = "";
		String strPreviousChar = "";
		String strFirstChar = "";
		String strLastChar = "";
		// Reset so that only a digit failure found in this run selects the nine-digit message.
		m_bTotalNoOfDigitsToBeAllowed = true;
		if (strText.length() >= 1) {
			strFirstChar = strText.substring(0, 1);
			strLastChar = strText.substring(strText.length() - 1, strText.length());
		}
		// positions of operators, brackets and decimal points that are not part of a script name
		Vector<Integer> varAndTempVector = new Vector<Integer>();
		String strCurrentChar = "";
		boolean bFlag = true;
		String isSubStringOfVarList = "";
		// First pass, one character at a time: the text may not start with "/" or "*" (a leading
		// "+" or "-" is allowed), may not end with an operator, an opening bracket or a dot, a ")"
		// outside a name must be followed by an operator or a bracket, and a "(" outside a name
		// must follow "(" or an operator.
		for (int i = 0; i < strText.length(); i++) {
			strCurrentChar = strText.substring(i, i + 1);
			if (i + 2 <= strText.length()) {
				strNextChar = strText.substring(i + 1, i + 2);
			}
			if (i >= 1) {
				strPreviousChar = strText.substring(i - 1, i);
			}
			if (i == 0 && m_objoperatorListVector.contains(strFirstChar)) {
				if (strFirstChar.equals("/") || strFirstChar.equals("*")) {
					bFlag = false;
					break;
				}
			} else if (i == strText.length() - 1
					&& (m_objoperatorListVector.contains(strLastChar)
							|| strText.charAt(i) == '{'
							|| strText.charAt(i) == '('
							|| strText.charAt(i) == '[' || strText
							.charAt(strText.length() - 1) == '.')) {
				bFlag = false;
				break;
			} else if (i != 0 && strText.charAt(i) == ')') {
				isSubStringOfVarList = "";
				if(varAndTempVector.size() > 0){
					isSubStringOfVarList = strText.substring(varAndTempVector.
							elementAt(varAndTempVector.size() - 1) + 1,i + 1);
				}else{
					isSubStringOfVarList = strText.substring(0,i + 1);
				}
				if (!isSubStringOfVarListVector(isSubStringOfVarList)){
					if (!m_objoperatorListVector.contains(strNextChar)
							&& !m_objBracesList.contains(strNextChar)) {
						bFlag = false;
						break;
					}	
				}
			} else if (i != 0 && strText.charAt(i) == '('){
				isSubStringOfVarList = "";
				if(varAndTempVector.size() > 0){
					isSubStringOfVarList = strText.substring(varAndTempVector.
						elementAt(varAndTempVector.size() - 1) + 1,i + 1);
				}else{
					isSubStringOfVarList = strText.substring(0,i + 1);
				}
				if(!isSubStringOfVarListVector(isSubStringOfVarList)){
					if (!(strText.charAt(i - 1) == '('
							|| m_objoperatorListVector.contains(strPreviousChar))) {
						bFlag = false;
						break;
					}
				}
			} 
			// Records this position as a separator unless the text since the previous separator,
			// this character included, is still the start of a script name.
			if (m_objoperatorListVector.contains(strCurrentChar)) {
				isSubStringOfVarList = "";
				if(varAndTempVector.size() > 0){
					isSubStringOfVarList = strText.substring(varAndTempVector.
							elementAt(varAndTempVector.size() - 1) + 1,i + 1);
				}else{
					isSubStringOfVarList = strText.substring(0,i + 1);
				}
				if (!isSubStringOfVarListVector(isSubStringOfVarList)) {
					varAndTempVector.add(i);
				}
			} else if (strText.charAt(i) == '(' || strText.charAt(i) == ')') {
				if (strText.charAt(i) == '(') {
					isSubStringOfVarList = "";
					if(varAndTempVector.size() > 0){
						isSubStringOfVarList = strText.substring(varAndTempVector.
								elementAt(varAndTempVector.size() - 1) + 1,i + 1);
					}else{
						isSubStringOfVarList = strText.substring(0,i + 1);
					}
					// Only brackets outside names count toward the balance.
					if (!isSubStringOfVarListVector(isSubStringOfVarList)) {
						varAndTempVector.add(i);
						openingBracketCount = openingBracketCount + 1;
					}
				} else if (strText.charAt(i) == ')') {
					isSubStringOfVarList = "";
					if(varAndTempVector.size() > 0){
						isSubStringOfVarList = strText.substring(varAndTempVector.
								elementAt(varAndTempVector.size() - 1) + 1,i + 1);
					}else{
						isSubStringOfVarList = strText.substring(0,i + 1);
					}
					if (!isSubStringOfVarListVector(isSubStringOfVarList)) {
						varAndTempVector.add(i);
						openingBracketCount = openingBracketCount - 1;
						// The count becomes negative at a ")" that has no earlier match, and such a
						// formula is refused at once.
						if (openingBracketCount < 0) {
							bFlag = false;
							break;
						}
					}
				}
			} else if (strText.charAt(i) == '.') {
				isSubStringOfVarList = "";
				if(varAndTempVector.size() > 0){
					isSubStringOfVarList = strText.substring(varAndTempVector.
							elementAt(varAndTempVector.size() - 1) + 1,i + 1);
				}else{
					isSubStringOfVarList = strText.substring(0,i + 1);
				}
				if (!isSubStringOfVarListVector(isSubStringOfVarList)) {
					varAndTempVector.add(i);
				}
			}
		}
		// Second pass, over consecutive recorded positions.
		if (bFlag) {
			if (varAndTempVector.size() >= 1) {// code for character validate
				for (int i = 0; i < varAndTempVector.size() - 1; i++) {
					int element = varAndTempVector.elementAt(i);
					int elementotherThanFirst = varAndTempVector.elementAt(i + 1);
					int elementotherFirst = 0;
					if (i > 0) {
						elementotherFirst = varAndTempVector.elementAt(i - 1);
					}
					Character objCharOpr = strText.charAt(element);
					if (element == (elementotherFirst + 1)) {
						if (elementotherFirst != element) {
							if (m_objoperatorListVector.contains(strText
									.charAt(element))
									&& m_objoperatorListVector.contains(strText
											.charAt(elementotherFirst))) {
								bFlag = false;
								break;
							}
						} else {
							if (i != 0 && m_objoperatorListVector.contains(strText.charAt(element))) {
								Character objChar = strText.charAt(element);
								if ((objChar.equals("+") || objChar.equals("-")) && 
										strText.charAt(elementotherFirst) == '(') {
									bFlag = true;
								} else if (strText.charAt(elementotherFirst) == '(') {
									bFlag = false;
									break;
								}
							} else if (strText.charAt(element) == ')') {
								if (m_objoperatorListVector.contains(strText.charAt(elementotherFirst))) {
									bFlag = false;
									break;
								} else if (!(m_objoperatorListVector.contains(strText.charAt(elementotherThanFirst)) ||
										m_objBracesList.contains(strText.charAt(elementotherThanFirst)))) {
									bFlag = false;
									break;
								}
							} else if (strText.charAt(element) == '(') {
								if (!(strText.charAt(elementotherFirst) == '(' ||
									m_objoperatorListVector.contains(strText.charAt(elementotherFirst)))){
									bFlag = false;
									break;
								}
							}
						}
					}
					// Two consecutive recorded dots with no operator or bracket recorded between
					// them mean a number such as "1.2.3", which is refused.
					if (strText.charAt(element) == '.'
							&& strText.charAt(elementotherThanFirst) == '.') {
						bFlag = false;
						break;
					}
					// Directly adjacent separators: an opening bracket may be followed by another
					// one or by a sign, an operator by an opening bracket, a closing bracket by
					// anything but an opening one, and an operator or opening bracket by a dot;
					// any other pair, such as "+*" or the ".+" in "2.+", is refused.
					if (element + 1 == elementotherThanFirst) {
						if ((strText.charAt(element) == '(' || 
							strText.charAt(element) == '[' || 
							strText.charAt(element) == '{')&& 
							(strText.charAt(elementotherThanFirst) == '(' ||
							strText.charAt(elementotherThanFirst) == '[' ||
							strText.charAt(elementotherThanFirst) == '{' ||
							strText.charAt(elementotherThanFirst) == '+' ||
							strText.charAt(elementotherThanFirst) == '-')) {
							bFlag = true;
						} else if ((strText.charAt(element) == '+' || 
							strText.charAt(element) == '-' ||
							strText.charAt(element) == '*' || 
							strText.charAt(element) == '/') && 
							(strText.charAt(elementotherThanFirst) == '(' ||
							strText.charAt(elementotherThanFirst) == '[' || 
							strText.charAt(elementotherThanFirst) == '{')) {
							bFlag = true;
						} else if ((strText.charAt(element) == '}' ||
							strText.charAt(element) == ']'
									|| strText.charAt(element) == ')') && 
							(strText.charAt(elementotherThanFirst) == '(' || 
							strText.charAt(elementotherThanFirst) == '['|| 
							strText.charAt(elementotherThanFirst) == '{')) {
							bFlag = false;
							break;
						} else if ((strText.charAt(element) == '}' || 
							strText.charAt(element) == ']'	|| 
							strText.charAt(element) == ')') && 
							!(strText.charAt(elementotherThanFirst) == '(' ||	
							strText.charAt(elementotherThanFirst) == '[' ||
							strText.charAt(elementotherThanFirst) == '{')) {
							bFlag = true;
						} else if (strText.charAt(elementotherThanFirst) == '.' &&
							(m_objoperatorListVector
							.contains(objCharOpr.toString()) ||
							strText.charAt(element) == '(' ||
							strText.charAt(element) == '['
									|| strText.charAt(element) == '{')) {
							bFlag = true;
						} else {
							bFlag = false;
							break;
						}
					}
				}
			}
		}
		// Without any separator the whole text is one operand; an empty text passes as an empty
		// operand, so okButtonValidation reaches its own empty-formula message.
		if (varAndTempVector.isEmpty()) {
			bFlag = formulaValidate(0, strText.length(), objLeftVector,
					strText, false);
		}
		// Third pass, over the operands. ltpFlag records whether the previous operand was an LTP
		// script name, so that the operand after its dot is looked up in the data-field list.
		if (bFlag == true) {
			// true when the previous operand ended with an LTP script name
			boolean ltpFlag = false;
			for (int i = 0; i < varAndTempVector.size(); i++) {
				if (i == 0) {
					// Leading separators at position 0, such as a sign or "(", are stepped over
					// before the first operand is read; "-5" passes because the empty operand
					// before "-" is accepted and "5" is a valid number.
					if (varAndTempVector.elementAt(0) == 0) {
						int tempCount = i;
						while (i < varAndTempVector.size() - 1) {
							if ((varAndTempVector.elementAt(tempCount) + 1) ==
								varAndTempVector.elementAt(i + 1)) {
								i = i + 1;
								tempCount = tempCount + 1;
								continue;
							} else {
								if (varAndTempVector.elementAt(tempCount) == 0) {
									i = i + 1;
								}
								break;
							}
						}
					}
					if (i >= 0) {
						String tempString = strText.substring(i, 
								varAndTempVector.elementAt(i));
						boolean bIsLtpString;
						// An LTP name must be followed by a dot, not by an operator or a bracket.
						if (tempString.endsWith(LTP_STRING)){
							bIsLtpString = true;
							int lastValue = varAndTempVector.elementAt(i);
							if(!strText.substring(lastValue, lastValue + 1).equals(".")){
								bFlag = false;
								break;
							}
						} else {
							bIsLtpString = false;
						}
						if (varAndTempVector.size() > 1) {
							bFlag = formulaValidate(i, varAndTempVector
									.elementAt(i), objLeftVector, strText,
									ltpFlag);
							ltpFlag = bIsLtpString;
							if (!bFlag) {
								break;
							}
						} else if (tempString.endsWith(LTP_STRING)) {
							bFlag = formulaValidate(i, varAndTempVector
									.elementAt(i), objLeftVector,
									strText, ltpFlag);
							ltpFlag = bIsLtpString;
							if (!bFlag) {
								break;
							}
							bFlag = formulaValidate(
									varAndTempVector.elementAt(i) + 1,
									strText.length(), objRightVector,
									strText, ltpFlag);
							if (!bFlag) {
								break;
							}
						} else {
							bFlag = formulaValidate(i, varAndTempVector
									.elementAt(i), objLeftVector,
									strText, ltpFlag);
							if (!bFlag) {
								break;
							}
							bFlag = formulaValidate(
									varAndTempVector.elementAt(i) + 1,
									strText.length(), objLeftVector,
									strText, ltpFlag);
							if (!bFlag) {
								break;
							}
						}
					}
				} else if (i < varAndTempVector.size() - 1) {
					String tempString = strText.substring(varAndTempVector.elementAt(i - 1) + 1,
							varAndTempVector.elementAt(i));
					// At a dot, the text up to the next separator is first read as one decimal
					// number, "1.25" in "2+1.25*3". It must lie between 0 and Float.MAX_VALUE and
					// pass the digit rule, and i is advanced so the fraction is not checked again
					// as a separate operand.
					if (strText.charAt(varAndTempVector.elementAt(i)) == '.') {
						try {
							String strNumber = strText.substring(varAndTempVector
									.elementAt(i - 1) + 1,
									varAndTempVector.elementAt(i + 1));
							if (!((Float.valueOf(strNumber) <= Float
									.MAX_VALUE) && (Float.valueOf(strNumber) >= 0))) {
								m_bDisplayLabelFlag = true;
								bFlag = false;
								break;
							}
							m_bTotalNoOfDigitsToBeAllowed = 
								totalNoOfDigitsInNeumerical(strNumber);
							if (!m_bTotalNoOfDigitsToBeAllowed) {
								bFlag = false;
								break;
							}
							bFlag = true;
							i++;
							if (i == varAndTempVector.size() - 1) {
								bFlag = formulaValidate(varAndTempVector.elementAt(i) + 1,
										strText.length(), objLeftVector, strText, false);
								if (!bFlag) {
									break;
								}
							}
						} catch (Exception e) {
							// Not a number, so the dot separates an LTP script name on the left
							// from a data field on the right.
							boolean bIsLtpString = tempString.endsWith(LTP_STRING);
							bFlag = formulaValidate(varAndTempVector
									.elementAt(i - 1) + 1, varAndTempVector
									.elementAt(i), objLeftVector, strText,
									ltpFlag);
							ltpFlag = bIsLtpString;
							if (!bFlag) {
								break;
							}
							bFlag = formulaValidate(varAndTempVector
									.elementAt(i) + 1, varAndTempVector
									.elementAt(i + 1), objRightVector,
									strText, ltpFlag);
							if (!bFlag) {
								break;
							}
						}
					} else if (!tempString.endsWith(LTP_STRING) && !ltpFlag) {
						bFlag = formulaValidate(varAndTempVector
								.elementAt(i - 1) + 1, varAndTempVector
								.elementAt(i), objLeftVector, strText, ltpFlag);
						if (!bFlag) {
							break;
						}
						bFlag = formulaValidate(varAndTempVector
								.elementAt(i) + 1, varAndTempVector
								.elementAt(i + 1), objLeftVector, strText, ltpFlag);
						if (!bFlag) {
							break;
						}
					} else {
						// Reached when the previous operand was an LTP name or this one ends with
						// LTP: this operand is looked up in objRightVector, and the one after the
						// separator is treated as ordinary again.
						bFlag = formulaValidate(varAndTempVector
								.elementAt(i - 1) + 1, varAndTempVector
								.elementAt(i), objRightVector, strText,
								ltpFlag);
						ltpFlag = false;
						if (!bFlag) {
							break;
						}
						bFlag = formulaValidate(varAndTempVector
								.elementAt(i) + 1, varAndTempVector
								.elementAt(i + 1), objLeftVector,
								strText, ltpFlag);
						if (!bFlag) {
							break;
						}
					}
				} else if (strText.charAt(varAndTempVector.elementAt(i)) == '.') {
					try {
						String tempString = strText.substring(
								varAndTempVector.elementAt(i - 1) + 1,
								strText.length());
						if (!((Float.valueOf(tempString) <= Float.MAX_VALUE) && (Float
								.valueOf(tempString) >= 0))) {
							m_bDisplayLabelFlag = true;
							bFlag = false;
							break;
						}
						m_bTotalNoOfDigitsToBeAllowed = totalNoOfDigitsInNeumerical(tempString);
						if (!m_bTotalNoOfDigitsToBeAllowed) {
							bFlag = false;
							break;
						}
						bFlag = true;
					} catch (Exception e) {
						bFlag = formulaValidate(varAndTempVector.elementAt(i - 1) + 1,
								varAndTempVector.elementAt(i), objLeftVector, strText, ltpFlag);
						ltpFlag = true;
						if (!bFlag) {
							break;
						}
						bFlag = formulaValidate(varAndTempVector.elementAt(i) + 1,
								strText.length(), objRightVector, strText, ltpFlag);
						if (!bFlag) {
							break;
						}
					}
				} else {
					// The last separator is an operator or bracket: the operand before it is
					// checked and, unless the text ends there, the one after it.
					String tempString = strText.substring(varAndTempVector
							.elementAt(i - 1) + 1, varAndTempVector.elementAt(i));
					if (!tempString.endsWith(LTP_STRING) && !ltpFlag) {
						bFlag = formulaValidate(varAndTempVector.elementAt(i - 1) + 1,
								varAndTempVector.elementAt(i), objLeftVector, strText, false);	
						if (!bFlag) {
							break;
						}
						if (varAndTempVector.elementAt(i) + 1 != strText.length()) {
							bFlag = formulaValidate(varAndTempVector.elementAt(i) + 1,
									strText.length(), objLeftVector, strText, false);	
							if (!bFlag) {
								break;
							}
						}
					} else {
						boolean bIsLtpString = tempString.endsWith(LTP_STRING);
						bFlag = formulaValidate(varAndTempVector.elementAt(i - 1) + 1, varAndTempVector
								.elementAt(i), objRightVector, strText, ltpFlag);
						ltpFlag = bIsLtpString;
						if (!bFlag) {
							break;
						}
						if (varAndTempVector.elementAt(i) + 1 != strText
								.length()) {
							try {
								String strNumber = strText.substring(
										varAndTempVector.elementAt(i) + 1,
										strText.length());
								if (!((Float.valueOf(strNumber) <= Float
										.MAX_VALUE) && (Float
										.valueOf(strNumber) >= 0))) {
									m_bDisplayLabelFlag = true;
									bFlag = false;
									break;
								}
								m_bTotalNoOfDigitsToBeAllowed = totalNoOfDigitsInNeumerical(strNumber);
								if (!m_bTotalNoOfDigitsToBeAllowed) {
									bFlag = false;
									break;
								}
								bFlag = true;
							} catch (Exception e) {
								bFlag = formulaValidate(varAndTempVector.elementAt(i)
										+ 1, strText.length(), objLeftVector, strText,
										ltpFlag);
								if (!bFlag) {
									break;
								}
							}
						}
					}
				}
			}
		}
		// Any opening bracket left unclosed fails the formula even when every other check passed.
		if (openingBracketCount == 0){
			if (bFlag) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Checks a numeric operand's length: up to 9 characters passes; up to 19 passes when the part
	 * before the first dot and the part after it each have at most 9 characters; anything longer
	 * fails. "1234567890" fails with a 10-character integer part, while "123456789.123456789"
	 * passes.
	 */
	private boolean totalNoOfDigitsInNeumerical(String tempString) {
		int decimalPlace = 0;
		boolean bFlag;
		if(tempString.length() <= m_nTotalNoOfDigitsToBeAllowed){
			bFlag = true;
		}else if(tempString.length() <= (2 * m_nTotalNoOfDigitsToBeAllowed + 1)){
			decimalPlace = 0;
			// decimalPlace ends as the index of the first dot, or as the full length when there is
			// none, which leaves an empty fraction.
			for (int i = 0; i	< tempString.length(); i++) {
				String tempStringValue = tempString.substring(i, (i + 1));
				if (tempStringValue.equals(".")) {
					decimalPlace = i;
					break;
				}
				decimalPlace = i + 1;
			}
			if(tempString.substring(0,decimalPlace).length() <= m_nTotalNoOfDigitsToBeAllowed &&
				tempString.substring(Math.min(decimalPlace + 1, tempString.length()),tempString.length()).length() <= m_nTotalNoOfDigitsToBeAllowed){
				bFlag = true;
			}else{
				bFlag = false;
			}
		}else{
			bFlag = false;
		}
		return bFlag;
	}

	/**
	 * Checks one operand, strText from firstPosition up to lastPosition. An LTP name that does not
	 * end the text, or any operand after an LTP name, must equal an entry of objvector exactly; an
	 * LTP name at the very end fails because its dot and field are missing. Anything else must be
	 * a number from 0 to Float.MAX_VALUE that passes the digit rule, or an exact entry; an empty
	 * operand passes. "1E50" parses to infinity and sets the out-of-range flag.
	 */
	private boolean formulaValidate(final int firstPosition, final int lastPosition, 
			Vector<String> objvector, String strText, boolean ltpFlag) {
		int isStringEmpty = 0;
		if(firstPosition == lastPosition){
			isStringEmpty = 1;
		}
		boolean bFlag = true;
		// code for unexpected data ltp
		String tempString = strText.substring(firstPosition, lastPosition);
		if ((tempString.endsWith(LTP_STRING) && lastPosition != strText.length()) || ltpFlag) {
			if (objvector.contains(tempString)) {
				bFlag = true;
			} else {
				bFlag = false;
			}
		} else if (tempString.endsWith(LTP_STRING) && lastPosition == strText.length()) {
			bFlag = false;
		} else {
			try {
				if ((Float.valueOf(tempString) <= Float.MAX_VALUE)
					&& (Float.valueOf(tempString) >= 0)) { // code for decimal place of the numerical	
					m_bTotalNoOfDigitsToBeAllowed = totalNoOfDigitsInNeumerical(tempString);
					if (m_bTotalNoOfDigitsToBeAllowed) {
						bFlag = true;
					} else {
						bFlag = false;
					}
				} else {
					m_bDisplayLabelFlag = true;
					bFlag = false;
				}
			} catch (Exception e) {
				if (isStringEmpty == 0) {
					if (objvector.contains(tempString)) {
						bFlag = true;
					} else {
						bFlag = false;
					}
				} else {
					if(tempString.equals("")){
						bFlag = true;
					}else{
						bFlag = false;
					}
				}
			}
		}
		return bFlag;
	}

	/**
	 * Handles Add, New, the Script selector and the four dialog buttons, which are recognised by
	 * their padded names. Add inserts script, dot and field at the caret when the Data selector is
	 * enabled, and the bare script name otherwise. Every action ends by clearing the saved-list
	 * selection and disabling Delete.
	 */
	public void actionPerformed(final ActionEvent arg) {
		if (arg.getSource() == m_objAddButton) {
			String strScriptName = "";
			String strDataField = "";
			String strTest = "";
			updateLabel("Example : ", Color.BLACK, "info");
			if (m_objDataComboBox.isEnabled()) {
				strScriptName = m_objScriptComboBox.getSelectedItem().toString();
				strDataField = m_objDataComboBox.getSelectedItem().toString();
				strTest = strScriptName + "." + strDataField;
			} else {
				strScriptName = m_objScriptComboBox.getSelectedItem().toString();
				strTest = strScriptName;
			}
			typedStringOnTextArea(strTest);
			m_objEditorArea.requestFocus();
		}
		// New clears both fields, enables editing (with the Data selector only for an LTP script)
		// and puts focus on the name field.
		if (arg.getSource() == m_objNewButton) {
			updateLabel("Example : ", Color.BLACK, "info");
			enableAndDisableComponents(true);
			if (m_objScriptComboBox.getSelectedItem().toString().endsWith(LTP_STRING)) {
				enableAndDisableComboBox(true);				
			} else {
				enableAndDisableComboBox(false);
			}
			setBlankString();
			m_objSaveFormulaTextField.requestFocus();
			m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
		}
		if (arg.getSource() == m_objScriptComboBox) {
			if (m_objScriptComboBox.getSelectedItem().toString().endsWith(LTP_STRING)) {
				enableAndDisableComboBox(true);
			} else {
				enableAndDisableComboBox(false);
			}
		}
		// New and Add have no component name, so the null check keeps them from matching a dialog
		// button.
		if (arg.getSource() != m_objScriptComboBox) {
			for (int count = 0; count < m_objOKCancelButtonArray.length; count++) {
				if(((JButton) arg.getSource()).getName() != null && ((JButton) arg.getSource()).getName().equalsIgnoreCase((((JButton) m_objOKCancelButtonArray[count]).getName()))){
					if ((((JButton) m_objOKCancelButtonArray[count]).getName()).trim().equalsIgnoreCase("Ok")) {
						okButtonValidation();
					} else if (((JButton) arg.getSource()).getActionCommand().trim().equalsIgnoreCase("Clear")) {
						setBlankString();
						updateLabel("Example : ", Color.BLACK, "info");
						m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
					} else if (((JButton) arg.getSource()).getActionCommand()
							.trim().equalsIgnoreCase("Cancel")) {
						updateLabel("Example : ", Color.BLACK, "info");
						this.setVisible(false);
						enableAndDisableComponents(false);
						enableAndDisableComboBox(false);
						setBlankString();
					} else if (((JButton) arg.getSource()).getActionCommand().trim()
							.equalsIgnoreCase("Delete")) {
						// Delete needs a saved formula to be selected, and valueChanged enables
						// the button only then. It removes the formula from the main frame and
						// from both local stores, and disables editing once the list is empty.
						String strTemp = m_objSavedFormulasList
								.getSelectedValue().toString();
						if (!strTemp.equalsIgnoreCase("")) {
							updateLabel("Formula ( "+strTemp+" ) deleted successfully", Color.BLUE, "info");
							m_objMainFrameClass.deleteCustomFormula(strTemp);
							m_objFormulaStoreNameHash.remove(strTemp);
							m_objFormulaString.remove(strTemp);
							m_objSavedFormulasList
									.setListData(m_objFormulaString);
							m_objSavedFormulasList.repaint();
							setBlankString();
							if ((m_objSavedFormulasList.getModel().getSize()) == 0) {
								enableAndDisableComboBox(false);
								enableAndDisableComponents(false);
							}
						}
					}
				}
			}
		}
		m_objSavedFormulasList.removeSelectionInterval(0, m_objSavedFormulasList.getModel().getSize());
		m_objOKCancelButtonArray[3].setEnabled(false);
	}

	/**
	 * Stores the editor text as a new formula under the entered name. Each key of the main frame's
	 * formula-and-symbol map found in the text is replaced by that entry's symbol, and both the
	 * unchanged and the replaced text go to createCustomFormula. A null result stores nothing and
	 * leaves the editor as it is; otherwise the name is added to both local stores and the fields
	 * are cleared.
	 */
	private void createCustomIndicator() {
		String strCustomFormulaSymbol = m_objEditorArea.getText();
		String strCustomFormula = m_objEditorArea.getText();
		for (String key : m_objMainFrameClass.m_objFormulaAndSymbolStoreHash.keySet()) {
			if (strCustomFormula.contains(key)) {
				strCustomFormula = strCustomFormula.replace(key.trim(), m_objMainFrameClass.
					m_objFormulaAndSymbolStoreHash.get(key).m_strSymbol.trim());
			}
		}
		final String strEnteredFormulaName = m_objSaveFormulaTextField.getText().trim();
		CustomFormula data = m_objMainFrameClass.createCustomFormula(
				"CustomFormula", strCustomFormula,
				strCustomFormulaSymbol, strEnteredFormulaName);
		if(data == null){
			return;
		}
		m_objFormulaStoreNameHash.put(strEnteredFormulaName, data);
		m_objFormulaString.add(strEnteredFormulaName);
		m_objSavedFormulasList.setListData(m_objFormulaString);
		m_objSavedFormulasList.repaint();
		enableAndDisableComponents(false);
		enableAndDisableComboBox(false);
		setBlankString();
	}

	/**
	 * Loads the selected saved formula into the name field and the editor; in the saved
	 * expression's formula text, each symbol key found is replaced by the text it maps to in the
	 * main frame's symbol-and-formula map.
	 */
	private void listSelectionUpdate() {
		updateLabel("Example : ", Color.BLACK, "info");
		if (m_objSavedFormulasList.getSelectedValue() != null) {
			String strSelectedObject = m_objSavedFormulasList.getSelectedValue().toString();
			if (m_objFormulaStoreNameHash.containsKey(strSelectedObject)) {
				enableAndDisableComponents(true);
				if (m_objScriptComboBox.getSelectedItem().toString()
						.endsWith(LTP_STRING)) {
					enableAndDisableComboBox(true);
				} else {
					enableAndDisableComboBox(false);
				}
				final String strFormulaSymbol = m_objFormulaStoreNameHash.get(strSelectedObject).getSavedExpresion().m_strFormula;
				String strFromula = strFormulaSymbol;
				for (TempKeyClass objKey : m_objMainFrameClass.m_objSymbolAndFormulaStoreHash.keySet()) {
					String strTempKey = objKey.m_strSymbol;
					String strTempFormula = objKey.m_strFormula;
					// Identity comparison: a key counts only if it is the same object the
					// formula-and-symbol map holds for its formula text.
					if (objKey == m_objMainFrameClass.m_objFormulaAndSymbolStoreHash
					.get(strTempFormula)) {
						if (strFormulaSymbol.contains(strTempKey)) {
							strFromula = strFromula.replace(strTempKey.trim(),m_objMainFrameClass.m_objSymbolAndFormulaStoreHash
									.get(objKey).trim());
						}
					}
				}
				m_objSaveFormulaTextField.setText(strSelectedObject);
				m_objEditorArea.setText(strFromula);
			}
		}
	}

	/**
	 * Registers a named formula in both local stores without validating it, disables editing and
	 * hides the frame.
	 */
	protected void templateStateApply(String strName, CustomFormula objCustomFormulaVector) {
		m_objFormulaStoreNameHash.put(strName, objCustomFormulaVector);
		m_objFormulaString.add(strName);
		m_objSavedFormulasList.setListData(m_objFormulaString);
		m_objSavedFormulasList.repaint();
		enableAndDisableComponents(false);
		enableAndDisableComboBox(false);
		this.setVisible(false);
	}

	/**
	 * Acts only on events flagged as adjusting, which JList raises while the mouse selects; Delete
	 * becomes usable once an entry is selected.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (e.getValueIsAdjusting()) {
			listSelectionUpdate();
			if(m_objSavedFormulasList.getSelectedIndex() >= 0){
				m_objOKCancelButtonArray[3].setEnabled(true);
			}
		}
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Closing resets the frame the same way Cancel does, and also clears the saved-list selection.
	 */
	public void windowClosing(WindowEvent e) {
		m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
		enableAndDisableComponents(false);
		enableAndDisableComboBox(false);
		setBlankString();
		
	}

	public void windowClosed(WindowEvent e) {

	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}

	/**
	 * Leaves the stored offset unchanged, which is why mouseClicked checks it against the text
	 * length.
	 */
	private void setBlankString() {
		m_objEditorArea.setText("");
		m_objSaveFormulaTextField.setText("");
	}

	/**
	 * Only hides the frame; the saved formulas and the component state stay for the next showing.
	 */
	protected void disposeFrame() {
		this.setVisible(false);
	}

	/**
	 * Runs the syntax check first, then requires a formula text and a name. A name already in use
	 * with the same symbol text is reported as already applied; with different text the user
	 * confirms an update, and the name, the symbol text and the raw trimmed text go to
	 * updateCustomFormula. A new name is created through createCustomIndicator. Failures show the
	 * float-range message first, then the nine-digit message, then the generic one.
	 */
	protected void okButtonValidation() {
		String currentFormuleToBeSaved = "";
		boolean bFlag = false;
		boolean applyTextFlag = false;
		bFlag = bracesCalculator(m_objVarList, m_objOHLCList);
		if (bFlag) {
			String strStringToBeSaved = m_objEditorArea.getText().trim();
			// An empty editor passes bracesCalculator, so the missing formula is reported here.
			if (m_objEditorArea.getText().trim().length() <= 0) {
				updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("EnterFormula"), Color.BLUE, "info");
				m_objEditorArea.requestFocus();
				m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
				return;
			}
			if (m_objSaveFormulaTextField.getText().trim().length() <= 0) {
				updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("EnterFormulaName"), Color.BLUE, "info");
				m_objSaveFormulaTextField.requestFocus();
				m_objSavedFormulasList.removeSelectionInterval(0,m_objSavedFormulasList.getModel().getSize());
				return;
			} else if (m_objSaveFormulaTextField.getText().trim().length() > 0) {
				currentFormuleToBeSaved = m_objSaveFormulaTextField.getText().trim();
				if (m_objFormulaStoreNameHash.containsKey(m_objSaveFormulaTextField.getText().trim())) {
					String strFormaulaToUpdate = m_objEditorArea.getText();
					for (String key : m_objMainFrameClass.m_objFormulaAndSymbolStoreHash.keySet()) {
						if (strFormaulaToUpdate.contains(key)) {
							strFormaulaToUpdate = strFormaulaToUpdate.replace(key.trim(),
									m_objMainFrameClass.m_objFormulaAndSymbolStoreHash.get(key).m_strSymbol
											.trim());
						}
					}
					// The comparison ignores case and uses the symbol form, so the update prompt
					// appears only when the formula text differs.
					if (strFormaulaToUpdate
							.equalsIgnoreCase(m_objFormulaStoreNameHash
									.get(currentFormuleToBeSaved)
									.getSavedExpresion().m_strSymbol
									.toString())) {
						updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Formula") + 
								" ( " + currentFormuleToBeSaved + " ) "	+ m_objMainFrameClass.
									getStringToCorrespondingKey("IsAlreadyApplied"), Color.BLUE, "info");
						return;
					}
					String formulaName = strFormaulaToUpdate;
					Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("YES"),
										m_objMainFrameClass.getStringToCorrespondingKey("NO") };
					int ret = JOptionPane.showOptionDialog(this,
							m_objMainFrameClass.getStringToCorrespondingKey("DoYouWantToUpdate")+ " \n" 
							+ " ( " + currentFormuleToBeSaved + " ) " 
							+ m_objMainFrameClass.getStringToCorrespondingKey("Formula") + "?",
							m_objMainFrameClass.getStringToCorrespondingKey("UpdateFormula"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null, options,
							options[0]);
					// Index 0 is the first option, YES.
					if (ret == 0) {
						String infoMessage = "";
						m_objMainFrameClass.updateCustomFormula(
								currentFormuleToBeSaved, formulaName,
								strStringToBeSaved);
						m_objSaveFormulaTextField.setText(currentFormuleToBeSaved);
						m_objEditorArea.setText(formulaName);
						setBlankString();
						enableAndDisableComponents(false);
						enableAndDisableComboBox(false);
						applyTextFlag = true;
						this.setVisible(true);
						infoMessage = m_objMainFrameClass
								.getStringToCorrespondingKey("Formula")
								+ " ( "
								+ currentFormuleToBeSaved
								+ " ) "
								+ m_objMainFrameClass
										.getStringToCorrespondingKey("IsSuccessfullyUpdated");
						updateLabel(infoMessage, Color.BLUE, "info");
					} else {
						updateLabel(m_objMainFrameClass
								.getStringToCorrespondingKey("Formula")
								+ " ( "
								+ currentFormuleToBeSaved
								+ " ) "
								+ m_objMainFrameClass
										.getStringToCorrespondingKey("IsNotupdated"),
								Color.BLUE, "info");
						this.setVisible(true);
						return;
					}
				}
			}
			// After an update the formula must not also be created anew.
			if (bFlag == true && applyTextFlag != true) {
				createCustomIndicator();
				String applyformulaText = m_objMainFrameClass.getStringToCorrespondingKey("Formula") + " ( " + currentFormuleToBeSaved + " )"
						+ m_objMainFrameClass.getStringToCorrespondingKey("IsAppliedSuccessfully");
				updateLabel(applyformulaText, Color.BLUE, "info");
			} else if (bFlag == false) {
				if (m_bDisplayLabelFlag == false) {
					updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("EnteredFormulaIsWrong"), 
							Color.RED,"errorinfo");
				} else {
					updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("NumericalValueIsNotInRangeOfFloat"),
							Color.RED,"errorinfo");
					m_bDisplayLabelFlag = false;
				}
				m_objEditorArea.requestFocus();
			}
		} else {
			if (m_bDisplayLabelFlag == false) {
				if (!m_bTotalNoOfDigitsToBeAllowed) {
					updateLabel(m_objMainFrameClass
							.getStringToCorrespondingKey("NumericalValueShouldBeIn9DigitsRange"),
							Color.RED, "errorinfo");
				} else if (m_bTotalNoOfDigitsToBeAllowed) {
					updateLabel(m_objMainFrameClass
							.getStringToCorrespondingKey("EnteredFormulaIsWrong"),
							Color.RED, "errorinfo");
				}
			} else {
				m_bDisplayLabelFlag = false;
				updateLabel(m_objMainFrameClass
						.getStringToCorrespondingKey("NumericalValueIsNotInRangeOfFloat"),
						Color.RED, "errorinfo");
			}
			m_objEditorArea.requestFocus();
		}
	}
	
	/**
	 * Sets the status line with an icon loaded from name plus ".png", so "info" and "errorinfo"
	 * select different icons; the "Example : " message is replaced by a fixed example formula in
	 * the smaller font.
	 */
	private void updateLabel(String strMessage, Color objColor, String name) {
		ImageIcon icon = GeneralMethods.createImageIcon(name + ".png");
		m_objLabel.setIcon(icon);
		m_objLabel.setForeground(objColor);
		m_objLabel.setFont(m_objLabelFont);
		if(strMessage.equalsIgnoreCase("Example : ")){
			strMessage = "Example: NYMEXCRUDEOIL.CLOSE*FOREXUSDINR.CLOSE-MCXCRUDOIL.CLOSE";
			m_objLabel.setFont(m_objExampleLabelFont);
		}
		m_objLabel.setText(strMessage);
	}
	
}
