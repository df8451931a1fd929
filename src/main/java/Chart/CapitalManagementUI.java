/*
 * A modal dialog that collects capital-management settings for a backtest: initial capital, profit
 * reinvestment, a risk limit given either as a maximum investment (percent of capital or cash) or
 * as fixed buy/short quantities, order fees, rounding direction and whether to show a detailed
 * report. Each numeric field gets a filtering document that accepts only digits and a bounded
 * decimal format, and OK re-checks every field before handing control back to the backtest
 * creation window. The whole state is serialized to an "@"-delimited string of twelve tokens,
 * parsed back by loadTemplateObject and initialConditionsChanged, and written to the widgets by
 * setComponentValues. Cancel and window closing reload the last saved string. The getters re-read
 * the widgets on every call and cache the text in the m_str/m_b fields, which stringSaved and
 * getMaxLimitOfInvestment later read.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The dialog registers itself as the mouse, key, action and window listener of its own components,
 * so every handler below dispatches on the event source.
 */
class CapitalManagementUI extends JDialog implements MouseListener,
                                                                        KeyListener,
                                                                        ActionListener,
                                                                        WindowListener,
                                                                        ItemListener
{
    /**
     * m_objJLabel has no fixed role: the constructor reassigns it several times to build blank
     * spacer labels, so after construction it refers only to the last spacer created.
     */
    private JLabel m_objJLabel, m_objJLabel1, m_objJLabel2;
    private JLabel m_objJLabel3, m_objJLabel4, m_objJLabel5;
    private JLabel m_objJLabel6, m_objJLabel7, m_objJLabel8;
    private JLabel m_objJLabel9, m_objJLabel10, m_objJLabel11, m_objJLabel12,m_objJLabel13;
    /**
     * The risk panel shows exactly one of two child panels at a time: m_objByLimitPanel (max
     * investment plus the capital/cash combo) or m_objBySharePanel (buy and short quantities). The
     * radio handlers swap them.
     */
    private JPanel m_objActivateCapitalManagementPanel, m_objCapitalAndOrderManagementPanel;
    private JPanel m_objRiskManagementPanel, m_objBrokrageFeePanel;
    private JPanel m_objRoundSecuritiesPanel, m_objDesktopPanel,m_objByLimitPanel;
    private JComboBox m_objRiskCombobox;
    private JPanel m_objBySharePanel, m_objByOrderPanel, m_objBylotfuturesPanel;
    private JPanel m_objReportPanel;

    /**
     * m_objLimitRadio and m_objShareRadio share one ButtonGroup and m_objRoundLower and
     * m_objRoundUpper share another, so within each pair exactly one is selected.
     */
    private JRadioButton m_objLimitRadio, m_objShareRadio, m_objRoundLower,m_objRoundUpper;
    private JCheckBox m_objReinvestCheckBox, m_objActivateCheckBox, m_objDetailedReportCheckBox;

    private JTextField m_objCapitaltextField, m_objMaxInvestmentTextField;
    private JTextField m_objBuyTextField, m_objShortTextField;
    private JTextField m_objOrderTextField, m_objMinimalOrderTextField;

    private JButton    m_objOkButton, m_objCancelButton;

    /**
     * Index 0 means the maximum investment is a percentage of initial capital, and index 1 means
     * it is a cash amount. getMaxLimitOfInvestment and checkValidationsForMaxInvestmentTextField
     * branch on this index, so the order of the two entries matters. The constructor and
     * setTextForInternationalization overwrite both entries with localized strings.
     */
    private String[]  m_objStringsForComboBox = { "% Capital", " Cash "};

    private Font      m_objLabelFont = new Font("Arial",Font.PLAIN,11);

    /**
     * These two limits apply both to the keystroke filter (numericalString) and to the check run
     * on OK (textFieldValidation(String, boolean)). With 8 and 4, "12345678.1234" passes while
     * "123456789" or "1.12345" is rejected. Eight integer digits also keep an integer quantity at
     * or below 99,999,999, which fits in an int.
     */
    private int    m_nTotalNoOfDigitsToBeAllowedBeforeDot  = 8;
    private int    m_nTotalNoOfDigitsToBeAllowedAfterDot  = 4;

    /**
     * m_objProBacktestCreation is the window this dialog is opened from and returns to. It also
     * supplies the main frame used for every localized string.
     */
    private ProBacktestCreation  m_objProBacktestCreation;
    private CProbackTestClass    m_objCProbackTestClass;
    // strings
    private String              m_strBuyQuantity          = "1";
    /**
     * These are the defaults written into the fields at construction. The getters and
     * getComponentValues later overwrite them with the current field text, so they act as a cache
     * of the last read, not as constants.
     */
    private String              m_strShortQuantity        = "1";
    private String              m_strInitialCapital       = "50000";
    private String              m_strMaxInvestedCapital   = "100";
    private String              m_strOrderFee             = "0.1";
    private String              m_strMinimalOrderFee      = "1";

    // flags
    private boolean             m_bReInvestProfit            = false;
    /**
     * These are cached copies of the check box and radio states, refreshed by getComponentValues
     * and the flag getters. stringSaved serializes them.
     */
    private boolean             m_bRoundedLowerSecurity      = false;
    private boolean             m_bInvestPercCap             = false;
    
    private TGraph  		m_objMainFrameClass;
    private DetailedReportNewStrategy    m_objDetailedReport;
    /**
     * These hold the last read of the activate and detailed-report check boxes.
     * isCapitalManagementActivated, isGenerateDetailedReport and getComponentValues refresh them.
     */
    private boolean                m_bCapitalManagementActivatedFlag = false;
    private boolean                m_bDetailedReportActivatedFlag    = false;
    /**
     * m_nComboboxState holds the selected combo index. setTextForInternationalization needs it
     * because removeAllItems discards the selection before the localized items are re-added.
     */
    private int                    m_nComboboxState                  = 0;
    /**
     * m_strCapitalManagementInitialState is the serialized state that Cancel and window closing
     * restore. It is set at the end of the constructor, by loadTemplateObject, by
     * initialConditionsChanged and by stringSaved.
     */
    private String                 m_strCapitalManagementInitialState           = "";
    private JPanel m_objPanel11;
    private JPanel m_objPanel12;
    /**
     * This label at the bottom left shows status and validation messages through updateLabel.
     * Validation reports failures here instead of in a popup.
     */
    private JLabel m_objCapitalManagementDescriptionLabel;
/**
 * The constructor builds the panels top to bottom and adds them in display order to a single
 * desktop panel. It reads the main frame from the backtest creation window for every caption, so
 * that reference must already be set when the dialog is created.
 */
public CapitalManagementUI(ProBacktestCreation f_objProBacktestCreation,CProbackTestClass f_objCProbackTestClass)
{

                    m_objProBacktestCreation = f_objProBacktestCreation;

        // International
        m_objMainFrameClass = m_objProBacktestCreation.m_objMainFrameClass;
        // The combo strings are localized before the combo is built further down, so the combo
        // shows the translated items from the start.
        m_objStringsForComboBox[0] = m_objMainFrameClass.getStringToCorrespondingKey("%Capital");
        m_objStringsForComboBox[1] = m_objMainFrameClass.getStringToCorrespondingKey("Cash");

        m_objCProbackTestClass = f_objCProbackTestClass;

        // Because the dialog is modal, setVisible(true) blocks the caller until the dialog is
        // hidden again. checkBuyOrShortAmount relies on this.
        setModal( true );
        setSize( 300, 478 );
        setTitle(m_objMainFrameClass.getStringToCorrespondingKey("CapitalManagement"));
        setResizable(false);
        // The window listener lets windowClosing restore the saved state and reopen the backtest
        // creation window when the dialog's close box is used.
        addWindowListener(this);

        int nPanelLayoutBox  = BoxLayout.Y_AXIS;
        int nRiskLayoutBox   = BoxLayout.Y_AXIS;
        
        m_objActivateCapitalManagementPanel = new JPanel();
        m_objActivateCheckBox               = new JCheckBox("",false);
        m_objActivateCheckBox.addMouseListener(this);
        m_objJLabel1                        = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("ActivateCapitalManagement"));
        m_objJLabel1.setFont(m_objLabelFont);
        m_objActivateCapitalManagementPanel.add(m_objActivateCheckBox);
        m_objActivateCapitalManagementPanel.add(m_objJLabel1);
        m_objCapitalAndOrderManagementPanel = new JPanel();
        m_objCapitalAndOrderManagementPanel.setLayout(new BoxLayout(m_objCapitalAndOrderManagementPanel,BoxLayout.X_AXIS));
        // Reinvest profit starts selected, which matches the true in the saved default state.
        m_objReinvestCheckBox               = new JCheckBox("",true);
        m_objPanel11 = new JPanel();
        m_objPanel11.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1,true),
                m_objMainFrameClass.getStringToCorrespondingKey("Capital"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));

        m_objJLabel2                        = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("InitialCapital"));
        m_objJLabel2.setFont(m_objLabelFont);
        m_objPanel11.add(m_objJLabel2);
        // The text passed here lands in the field's original document, which textFieldValidation
        // replaces with a new empty one. The setText call below is therefore what actually shows
        // the default value, and it passes through the new filter.
        m_objCapitaltextField               = new JTextField(m_strInitialCapital,7);
        m_objCapitaltextField.addMouseListener(this);
        // The filter must be installed before the setText below so that the default value is
        // itself checked against the digit limits.
        textFieldValidation(m_objCapitaltextField,true);
        m_objPanel11.add(m_objCapitaltextField);
        m_objCapitaltextField.setText(m_strInitialCapital);
        
        m_objPanel12 = new JPanel();
        m_objPanel12.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                m_objMainFrameClass.getStringToCorrespondingKey("OrderManagement"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));

        m_objPanel12.add(m_objReinvestCheckBox);
        m_objJLabel3                        = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("ReinvestProfit"));
        m_objJLabel3.setFont(m_objLabelFont);
        m_objPanel12.add(m_objJLabel3);
        m_objCapitalAndOrderManagementPanel.add(m_objPanel11);
        m_objCapitalAndOrderManagementPanel.add(m_objPanel12);
        m_objRiskManagementPanel            = new JPanel();
        m_objRiskManagementPanel.setLayout(new BoxLayout(m_objRiskManagementPanel,nRiskLayoutBox));
        m_objRiskManagementPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                m_objMainFrameClass.getStringToCorrespondingKey("RiskManagement"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));

        JPanel f_objPanel29              = new JPanel();
        f_objPanel29.setLayout(new BoxLayout(f_objPanel29,BoxLayout.X_AXIS));
        // Limit mode starts selected, which is why only m_objByLimitPanel is added to the risk
        // panel further down.
        m_objLimitRadio                     = new JRadioButton(m_objMainFrameClass.getStringToCorrespondingKey("ByLimit"),true);
        m_objShareRadio                     = new JRadioButton(m_objMainFrameClass.getStringToCorrespondingKey("ByShare"),false);
        m_objLimitRadio.addMouseListener(this);
        m_objShareRadio.addMouseListener(this);
        m_objLimitRadio.setFont(m_objLabelFont);
        m_objShareRadio.setFont(m_objLabelFont);
        // These two calls register the dialog a second time, so mousePressed runs twice for each
        // press on these radios. Repeating the panel swap leaves the same final layout.
        m_objLimitRadio.addMouseListener(this);
        m_objShareRadio.addMouseListener(this);
        // The key listeners let the Space key switch the visible panel, because keyboard selection
        // produces no mouse events.
        m_objLimitRadio.addKeyListener(this);
        m_objShareRadio.addKeyListener(this);
        ButtonGroup objRiskRadioButtonGroup = new ButtonGroup();
        objRiskRadioButtonGroup.add(m_objLimitRadio);
        objRiskRadioButtonGroup.add(m_objShareRadio);
        m_objJLabel                         = new JLabel("        ");
        f_objPanel29.add(m_objLimitRadio);
        f_objPanel29.add(m_objJLabel);
        f_objPanel29.add(m_objShareRadio);
        m_objRiskManagementPanel.add(f_objPanel29);
        m_objByLimitPanel  = new JPanel();
        m_objByLimitPanel.setLayout(new BoxLayout(m_objByLimitPanel,nPanelLayoutBox));

        // This local panel holds the maximum-investment label, its field and the capital/cash
        // combo on one row.
        JPanel m_objEmptyPanel = new JPanel();

        m_objJLabel4                        = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("MaxLimitOfInvestment"));
        m_objJLabel4.setFont(m_objLabelFont);
        m_objEmptyPanel.add(m_objJLabel4);
        // The field starts empty and gets its real value only after the filtering document is
        // installed, for the same reason as the capital field.
        m_objMaxInvestmentTextField         = new JTextField("",5);
        m_objMaxInvestmentTextField.addMouseListener(this);
        textFieldValidation(m_objMaxInvestmentTextField,true);
        m_objEmptyPanel.add(m_objMaxInvestmentTextField);
        m_objMaxInvestmentTextField.setText(m_strMaxInvestedCapital);

        m_objRiskCombobox                   = new JComboBox(m_objStringsForComboBox);
        m_objRiskCombobox.addMouseListener(this);
        m_objRiskCombobox.setFont(m_objLabelFont);
        m_objEmptyPanel.add(m_objRiskCombobox);
        m_objByLimitPanel.add(m_objEmptyPanel);


        // The share panel is built here but not attached. shareRadioButtonEnable adds it in place
        // of the limit panel.
        m_objBySharePanel   = new JPanel();
        m_objBySharePanel.setLayout(new BoxLayout(m_objBySharePanel,BoxLayout.X_AXIS));
        JPanel m_objEmptyPanel1 = new JPanel();
        m_objJLabel5  = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("BuyQty"));
        m_objJLabel5.setFont(m_objLabelFont);
        m_objEmptyPanel1.add(m_objJLabel5);
        m_objBuyTextField   = new JTextField("",6);
        m_objBuyTextField.addMouseListener(this);
        // With false the quantity fields reject '.', so getBuyQty and getShortQty can parse them
        // with Integer.valueOf.
        textFieldValidation(m_objBuyTextField,false);
        m_objEmptyPanel1.add(m_objBuyTextField);
        m_objBuyTextField.setText(m_strBuyQuantity);

        JPanel m_objEmptyPanel2 = new JPanel();
        m_objJLabel6  = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("ShortQty"));
        m_objJLabel6.setFont(m_objLabelFont);
        m_objEmptyPanel2.add(m_objJLabel6);
        m_objShortTextField = new JTextField("",6);
        m_objShortTextField.addMouseListener(this);
        textFieldValidation(m_objShortTextField,false);
        m_objEmptyPanel2.add(m_objShortTextField);
        m_objShortTextField.setText(m_strShortQuantity);

        m_objBySharePanel.add(m_objEmptyPanel1);
        m_objBySharePanel.add(m_objEmptyPanel2);
        // Only the limit panel is attached at first, which matches m_objLimitRadio being selected.
        m_objRiskManagementPanel.add(m_objByLimitPanel);
        m_objBrokrageFeePanel           = new JPanel();
        m_objBrokrageFeePanel.setLayout(new BoxLayout(m_objBrokrageFeePanel,nPanelLayoutBox));
        m_objBrokrageFeePanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                m_objMainFrameClass.getStringToCorrespondingKey("BrokerageFee"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));

        JPanel f_objPanel59 = new JPanel();
        f_objPanel59.setLayout(new BoxLayout(f_objPanel59,BoxLayout.X_AXIS));
        m_objByOrderPanel   = new JPanel();
        m_objByOrderPanel.setLayout(new BoxLayout(m_objByOrderPanel,nPanelLayoutBox));
        JPanel m_objEmptyPanel3 = new JPanel();
        m_objJLabel7    = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("OrderFee(%)"));
        m_objJLabel7.setFont(m_objLabelFont);
        m_objEmptyPanel3.add(m_objJLabel7);
        m_objOrderTextField = new JTextField("",6);
        m_objOrderTextField.addMouseListener(this);
        // The order fee is a percentage: checkBuyOrShortAmount multiplies it by 0.01, so 0.1 means
        // 0.1 % of the trade value.
        textFieldValidation(m_objOrderTextField,true);
        m_objEmptyPanel3.add(m_objOrderTextField);
        m_objOrderTextField.setText(m_strOrderFee);
        m_objJLabel     = new JLabel("                     ");
        m_objEmptyPanel3.add(m_objJLabel);
        JPanel m_objEmptyPanel4 = new JPanel();
        m_objJLabel8 = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("MinimalOrderFee"));
        m_objJLabel8.setFont(m_objLabelFont);
        m_objEmptyPanel4.add(m_objJLabel8);
        m_objMinimalOrderTextField = new JTextField("",6);
        m_objMinimalOrderTextField.addMouseListener(this);
        textFieldValidation(m_objMinimalOrderTextField,true);
        m_objEmptyPanel4.add(m_objMinimalOrderTextField);
        m_objMinimalOrderTextField.setText(m_strMinimalOrderFee);
        m_objJLabel     = new JLabel("                      ");
        m_objEmptyPanel4.add(m_objJLabel);
        // A Swing component has one parent, so adding m_objEmptyPanel4 to m_objByOrderPanel two
        // lines below moves it out of m_objEmptyPanel3. The minimal fee row therefore ends up
        // below the order fee row.
        m_objEmptyPanel3.add(m_objEmptyPanel4);
        m_objByOrderPanel.add(m_objEmptyPanel3);
        m_objByOrderPanel.add(m_objEmptyPanel4);
        m_objBylotfuturesPanel  = new JPanel();
        m_objBylotfuturesPanel.setLayout(new BoxLayout(m_objBylotfuturesPanel,nPanelLayoutBox));
       
        JPanel f_objPanel60 = new JPanel();
        f_objPanel60.setLayout(new BoxLayout(f_objPanel60,BoxLayout.X_AXIS));

        m_objBrokrageFeePanel.add(m_objByOrderPanel);
        

        m_objRoundSecuritiesPanel  = new JPanel();
        m_objRoundSecuritiesPanel.setLayout(new BoxLayout(m_objRoundSecuritiesPanel,nPanelLayoutBox));
        m_objRoundSecuritiesPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                m_objMainFrameClass.getStringToCorrespondingKey("RoundtheNumberofsecuritiestoBuy/Sell"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
        // Round-to-upper starts selected, so the saved default state stores false for
        // round-to-lower.
        m_objRoundLower                         = new JRadioButton(m_objMainFrameClass.getStringToCorrespondingKey("RoundtotheLowerNonDecimalUnit"),false);
        m_objRoundLower.setFont(m_objLabelFont);
        m_objRoundUpper                         = new JRadioButton(m_objMainFrameClass.getStringToCorrespondingKey("RoundtotheUpperNonDecimalUnit"),true);
        m_objRoundLower.addMouseListener(this);
        m_objRoundUpper.addMouseListener(this);
        m_objRoundUpper.setFont(m_objLabelFont);
        ButtonGroup roundGroup                  = new ButtonGroup();
        roundGroup.add(m_objRoundLower);
        roundGroup.add(m_objRoundUpper);
        m_objRoundSecuritiesPanel.add(m_objRoundLower);
        m_objRoundSecuritiesPanel.add(m_objRoundUpper);
        

		JPanel m_objPanel18 = new JPanel();
		m_objPanel18.setLayout(new BoxLayout(m_objPanel18, BoxLayout.X_AXIS));

        // The OK and Cancel buttons start with icons only. setTextForInternationalization adds
        // their localized captions.
        m_objOkButton = new JButton(GeneralMethods.createImageIcon("setDefault.png"));
        m_objOkButton.setFont(GeneralMethods.getGlobalFont());
        m_objOkButton.setBorder(new LineBorder(Color.gray,1));
        // OK and Cancel get action and key listeners but no mouse listener from the dialog. Clicks
        // and Space/Enter presses all end up in actionPerformed.
        m_objOkButton.addActionListener(this);
        m_objOkButton.addKeyListener(this);
        m_objCancelButton = new JButton(GeneralMethods.createImageIcon("cross.png"));
        m_objCancelButton.setFont(GeneralMethods.getGlobalFont());
        m_objCancelButton.setBorder(new LineBorder(Color.gray,1));
        m_objCancelButton.addActionListener(this);
        m_objCancelButton.addKeyListener(this);
        

        m_objCapitalManagementDescriptionLabel = new JLabel();
        // The fixed size keeps the two-line HTML error messages from resizing the bottom row.
        m_objCapitalManagementDescriptionLabel.setPreferredSize(new Dimension(280, 40));
        
        JPanel m_objPanel17 = new JPanel(new BorderLayout());
        m_objPanel17.setPreferredSize(new Dimension(275, 40));
        
        m_objPanel18.add(m_objOkButton);
        m_objPanel18.add(Box.createHorizontalStrut(4));
        m_objPanel18.add(m_objCancelButton);
        m_objPanel18.add(Box.createHorizontalStrut(4));

        // Buttons sit at the east edge and the message label at the west, inside a 275x40 panel.
        m_objPanel17.add(m_objPanel18,BorderLayout.EAST);
        m_objPanel17.add(m_objCapitalManagementDescriptionLabel,BorderLayout.WEST);
        
        m_objReportPanel  = new JPanel();
        m_objReportPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1,true),
                m_objMainFrameClass.getStringToCorrespondingKey("ViewReport"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
        
         m_objJLabel     = new JLabel("                      ");
        m_objReportPanel.add(m_objJLabel);
        m_objReportPanel.add(m_objJLabel);
        // The detailed report check box starts selected, so a report is generated by default when
        // the backtest runs.
        m_objDetailedReportCheckBox         = new JCheckBox("",true);
        m_objDetailedReportCheckBox.addMouseListener(this);
        m_objJLabel9                        = new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("DetailedReport"));
        m_objJLabel9.setFont(m_objLabelFont);
        m_objReportPanel.add(m_objDetailedReportCheckBox);
        m_objReportPanel.add(m_objJLabel9);

        m_objDesktopPanel       = new JPanel();

        
        m_objDesktopPanel.add(m_objActivateCapitalManagementPanel);
        m_objDesktopPanel.add(m_objCapitalAndOrderManagementPanel);
        m_objDesktopPanel.add(m_objRiskManagementPanel);
        m_objDesktopPanel.add(m_objBrokrageFeePanel);
        m_objDesktopPanel.add(m_objRoundSecuritiesPanel);
        m_objDesktopPanel.add(m_objReportPanel);
        m_objDesktopPanel.add(m_objPanel17);
        add(m_objDesktopPanel);
        m_strCapitalManagementInitialState = saveConfigurationString();
    }
    /**
     * This method relabels every caption for the current language. getComponentValues runs first
     * so the combo index is captured before removeAllItems clears it. That index is then
     * re-selected after the two localized items are added back.
     */
    protected void setTextForInternationalization(TGraph  f_objMainFrameClas)
    {
            getComponentValues();
            int nComboboxState = m_nComboboxState;
            setTitle(f_objMainFrameClas.getStringToCorrespondingKey("CapitalManagement"));
            m_objJLabel1.setText(f_objMainFrameClas.getStringToCorrespondingKey("ActivateCapitalManagement"));
            m_objJLabel2.setText(f_objMainFrameClas.getStringToCorrespondingKey("InitialCapital"));
            m_objJLabel3.setText(f_objMainFrameClas.getStringToCorrespondingKey("ReinvestProfit"));
            m_objJLabel4.setText(f_objMainFrameClas.getStringToCorrespondingKey("MaxLimitOfInvestment"));
            m_objJLabel5.setText(f_objMainFrameClas.getStringToCorrespondingKey("BuyQty"));
            m_objJLabel6.setText(f_objMainFrameClas.getStringToCorrespondingKey("ShortQty"));
            m_objJLabel7.setText(f_objMainFrameClas.getStringToCorrespondingKey("OrderFee(%)"));
            m_objJLabel8.setText(f_objMainFrameClas.getStringToCorrespondingKey("MinimalOrderFee"));
            m_objJLabel9.setText(f_objMainFrameClas.getStringToCorrespondingKey("DetailedReport"));
            m_objRoundLower.setText(f_objMainFrameClas.getStringToCorrespondingKey("RoundtotheLowerNonDecimalUnit"));
            m_objRoundUpper.setText(f_objMainFrameClas.getStringToCorrespondingKey("RoundtotheUpperNonDecimalUnit"));
            m_objLimitRadio.setText(f_objMainFrameClas.getStringToCorrespondingKey("ByLimit"));
            m_objShareRadio.setText(f_objMainFrameClas.getStringToCorrespondingKey("ByShare"));
            m_objOkButton.setText(f_objMainFrameClas.getStringToCorrespondingKey("Ok"));
            m_objCancelButton.setText(f_objMainFrameClas.getStringToCorrespondingKey("Cancel"));

            m_objPanel11.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1,true),
            f_objMainFrameClas.getStringToCorrespondingKey("Capital"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
            m_objPanel12.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                    f_objMainFrameClas.getStringToCorrespondingKey("OrderManagement"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
            m_objRiskManagementPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                    f_objMainFrameClas.getStringToCorrespondingKey("RiskManagement"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
            m_objBrokrageFeePanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                    f_objMainFrameClas.getStringToCorrespondingKey("BrokerageFee"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
            m_objRoundSecuritiesPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1),
                    f_objMainFrameClas.getStringToCorrespondingKey("RoundtheNumberofsecuritiestoBuy/Sell"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));
            m_objReportPanel.setBorder(new TitledBorder(new LineBorder(Color.GRAY,1,true),
                    f_objMainFrameClas.getStringToCorrespondingKey("ViewReport"),TitledBorder.LEFT,TitledBorder.TOP,m_objLabelFont));

            m_objStringsForComboBox[0] = f_objMainFrameClas.getStringToCorrespondingKey("%Capital");
            m_objStringsForComboBox[1] = f_objMainFrameClas.getStringToCorrespondingKey("Cash");
            m_objRiskCombobox.removeAllItems();
            m_objRiskCombobox.addItem(m_objStringsForComboBox[0]);
            m_objRiskCombobox.addItem(m_objStringsForComboBox[1]);
            m_objRiskCombobox.setSelectedIndex(nComboboxState);

    }
    /**
     * This reads the check box live and caches the flag as a side effect. Callers get the current
     * widget state, not the value saved in the serialized string.
     */
    protected boolean isCapitalManagementActivated()
    {
        m_bCapitalManagementActivatedFlag = m_objActivateCheckBox.isSelected();
            return m_objActivateCheckBox.isSelected();
    }
    /**
     * Like isCapitalManagementActivated, this reads the check box live and caches the flag.
     */
    protected boolean isGenerateDetailedReport()
    {
        m_bDetailedReportActivatedFlag = m_objDetailedReportCheckBox.isSelected();
            return m_objDetailedReportCheckBox.isSelected();
    }
    protected void setDetailedReportCheckBox(boolean f_bFlag)
    {
	m_objDetailedReportCheckBox.setSelected(f_bFlag);
    }
    protected void setActivateCapitalManagementCheckBox(boolean f_bFlag)
    {
	m_objActivateCheckBox.setSelected(f_bFlag);
    }
    /**
     * Switches to limit mode. doClick selects the radio without producing mouse events, so
     * mousePressed is not re-entered. Buy and short are reset to "1" because they are hidden in
     * this mode. Removing a panel that is not a child does nothing, so calling this while limit
     * mode is already shown leaves the layout unchanged. validate re-lays out the swapped child.
     */
    private void limitRadioButtonEnable()
    {
	m_objLimitRadio.doClick(1);
        m_objBuyTextField.setText("1");
        m_objShortTextField.setText("1");
	m_objRiskManagementPanel.remove(m_objBySharePanel);
	m_objRiskManagementPanel.add(m_objByLimitPanel);
	m_objRiskManagementPanel.repaint();
	m_objRiskManagementPanel.validate();
    }
   /**
    * The return value is inverted: false means the text parsed as a float, and true means it did
    * not and an error message was shown. Empty text or a lone "." makes Float.valueOf throw, so
    * both land in the error branch. The message key is built from the component name, for example
    * "EnterNumericalValuein" plus "InitialCapital".
    */
   private boolean checkValidationsForComponents(JTextField f_objTextField,String f_strComponentName)
   {
       try
       {
           Float.valueOf(f_objTextField.getText());
           return false;
       }
       catch(Exception e)
       {
           Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
           updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("EnterNumericalValuein"+f_strComponentName),Color.RED,"errorinfo");
           return true;
       }
   }
    /**
     * Stops at the first failing field so the label shows one error at a time. The range check
     * runs last because it parses the capital and maximum-investment fields with Float.valueOf,
     * which would throw if the earlier numeric checks had not already passed. Returns true when
     * any check failed.
     */
    private boolean checkValidations()
    {
        boolean bReturn  = false;
        bReturn = checkValidationsForComponents(m_objCapitaltextField, "InitialCapital");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForComponents(m_objMaxInvestmentTextField,"MaxLimitofInvestment");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForComponents(m_objBuyTextField,"BuyQty");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForComponents(m_objShortTextField,"ShortQty");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForComponents(m_objOrderTextField,"OrderFee");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForComponents(m_objMinimalOrderTextField,"MinimalOrderFee");
        if(bReturn)
            return bReturn;
        bReturn = checkValidationsForMaxInvestmentTextField();
        if(bReturn)
            return bReturn;
        return bReturn;
    }
    /**
     * Range check on the maximum investment. In percent mode (index 0) it must lie in 0..100. In
     * cash mode it must lie in 0..initial capital, so with capital 50000 a value of 60000 is
     * rejected. Returns true on error, like the other checks.
     */
    private boolean checkValidationsForMaxInvestmentTextField()
    {
        float fl =  Float.valueOf(m_objMaxInvestmentTextField.getText()).floatValue();
        float fl1 = Float.valueOf(m_objCapitaltextField.getText()).floatValue();
        if(m_objRiskCombobox.getSelectedIndex()==0)
        {
           if(fl<0||fl>100)
           {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel("<html>Max Limit of Investment Should be<br> between 0 and 100",Color.RED,"errorinfo");
                return true;

           }          
        }
        else
        {
           if(fl>fl1||fl<0)
           {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel("<html>Max Limit of Investment should<br> be between 0 and InitialCapital",Color.RED,"errorinfo");
                return true;
              
           }
        }
        return false;
    }
    /**
     * Finds the first buy signal in the store, leaving out the last entry, and reads the last
     * traded price from the main frame's data at the same index, so the two lists are assumed to
     * be index-aligned. If no buy signal is found, or the store has fewer than two entries, the
     * price stays 0 and the check passes.
     */
    protected boolean checkInitialCapitalForBuy(Vector objSignalStore)
    {
        float fltLTP = (float)0.0;
        // With an empty vector size()-1 is -1, so the loop body never runs.
        for(int nCnt = 0; nCnt<objSignalStore.size()-1;nCnt++)
        {
            CSignalStoreClass objStoreClass = new CSignalStoreClass();
            objStoreClass = (CSignalStoreClass)objSignalStore.get(nCnt);
            if(objStoreClass.isBuySiganl())
            {
                fltLTP  = m_objMainFrameClass.m_objData.get(nCnt).m_nLTP;
                break;
            }
        }
        return checkBuyOrShortAmount(fltLTP,getBuyQty(),"Buy");
    }
    /**
     * Returns true as soon as any entry, including the last, is a buy or sell-short signal, and
     * false for an empty store.
     */
    protected boolean isSignalExist(Vector objSignalStore)
    {
        boolean bReturn = false;
        for(int nCnt = 0; nCnt<objSignalStore.size();nCnt++)
        {
            CSignalStoreClass  f_objStoreClass = new CSignalStoreClass();
            f_objStoreClass = (CSignalStoreClass)objSignalStore.get(nCnt);
            if(f_objStoreClass.isSellShortSignal()||f_objStoreClass.isBuySiganl())
            {
                bReturn = true;
                break;
            }
            else
            {
                continue;
            }
        }
        return bReturn;
    }
    /**
     * Mirrors checkInitialCapitalForBuy, but looks for the first sell-short signal and uses the
     * short quantity.
     */
    protected boolean checkInitialCapitalForShort(Vector objSignalStore)
    {
        float fltLTP = (float)0.0;
        for(int nCnt = 0; nCnt<objSignalStore.size()-1;nCnt++)
        {
            CSignalStoreClass objStoreClass = new CSignalStoreClass();
            objStoreClass = (CSignalStoreClass)objSignalStore.get(nCnt);
            if(objStoreClass.isSellShortSignal())
            {
                fltLTP  = m_objMainFrameClass.m_objData.get(nCnt).m_nLTP;
                break;
            }
        }
       return checkBuyOrShortAmount(fltLTP,getShortQty(),"Short");
    }
    /**
     * The capital required is price × quantity plus the percentage fee on it. With price 100,
     * quantity 10 and fee 0.1 that is 1000 + 1 = 1001, compared against initial capital. The
     * minimal order fee is not part of this sum. On failure the report and backtest windows are
     * hidden, capital management is removed from the main frame, and this modal dialog is shown
     * with the error. false is returned only after the user closes it again.
     */
    private boolean checkBuyOrShortAmount(float f_flLTP, int f_nQuantity,String f_strMessage)
    {
        float fltOrderFee = (float)0.0;
        // getOrderFee and getInitialCapital read their fields at call time, so the result reflects
        // whatever the dialog currently shows.
        float fltFinalCapitalRequired = f_flLTP*getOrderFee()*(float)0.01*f_nQuantity+f_flLTP*f_nQuantity;
        if( fltFinalCapitalRequired > getInitialCapital())
        {
            if(m_objDetailedReport!=null)
            {
                m_objDetailedReport.setVisible(false);
            }
            m_objProBacktestCreation.setVisible(false);
            m_objMainFrameClass.deleteCapitalManagement();
            Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
            updateLabel("<html>Total Transcation Amount Should not <br>  exceed Initial Capital.",Color.RED,"errorinfo");
            setVisible(true);
            return false;
        }
        return true;
    }
    /**
     * OK first pushes the chart type chosen in the main frame's menu panel to the main frame,
     * before any validation, so that happens even if a check below fails. It then rejects a zero
     * capital, checks each field's format with textFieldValidation(String, boolean), runs the
     * numeric and range checks, and only then hands control back to the backtest creation window.
     */
    public void actionPerformed(ActionEvent f_objActionEvent)
    {
        if (f_objActionEvent.getSource().equals(m_objOkButton))
        {
            
            String strInitialCapital   =  m_objCapitaltextField.getText();
            ChartTypeHashElements nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());
            // This relabels the second data-type button with the localized text for its own action
            // command.
            m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.getStringToCorrespondingKey(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand()));
		m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.setActionCommand(m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
		ChartTypes objChartTypes = new ChartTypes(nChartType,m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());
                m_objMainFrameClass.setChartData(objChartTypes);

            // Empty text and a lone "." are skipped here because parseFloat would throw on them.
            // Both later fail the numeric check in checkValidations.
            if(strInitialCapital != null && !strInitialCapital.equals("") && !strInitialCapital.equals("."))
            {
                float finitialCapital = Float.parseFloat(strInitialCapital);
                // Any text equal to zero, such as "0" or "0.00", lands here. The field is reset to
                // the cached capital string, which is the last value a getter or
                // getComponentValues read.
                if(finitialCapital==0)
                {
                    Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                    updateLabel("Initial capital should not be 0.",Color.RED,"errorinfo");
                    m_objCapitaltextField.setText(m_strInitialCapital);
                    return;
                }
            }

            // Capital, maximum investment and fees allow a dot. The buy and short quantities are
            // checked with false, so a dot there is rejected.
            if(!textFieldValidation(strInitialCapital,true))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseentervalueinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxVal"),Color.RED,"errorinfo");
                return;
            }
            if(!textFieldValidation(m_objBuyTextField.getText(),false))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenterquantityinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxValQuantity"),Color.RED,"errorinfo");
                return;
            }
            if(!textFieldValidation(m_objShortTextField.getText(),false))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenterquantityinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxValQuantity"),Color.RED,"errorinfo");
                return;
            }
            if(!textFieldValidation(m_objMaxInvestmentTextField.getText(),true))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseentervalueinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxVal"),Color.RED,"errorinfo");
                return;
            }
            if(!textFieldValidation(m_objOrderTextField.getText(),true))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseentervalueinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxVal"),Color.RED,"errorinfo");
                return;
            }
            if(!textFieldValidation(m_objMinimalOrderTextField.getText(),true))
            {
                Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                updateLabel(m_objMainFrameClass.getStringToCorrespondingKey("Pleaseentervalueinthisformat")+m_objMainFrameClass.getStringToCorrespondingKey("MaxVal"),Color.BLACK,"errorinfo");
                return;
            }
            boolean bReturn = checkValidations();
            if(bReturn)
                return;
            // The backtest entry that was selected before the dialog opened is re-selected, and
            // its buttons are re-enabled, before the creation window is shown again.
            m_objProBacktestCreation.m_objList.setSelectedIndex(m_objProBacktestCreation.m_nSelectedIndexInListOfBackTest);
            m_objProBacktestCreation.setButtonEnableFlag(true);
            setVisible(false);
            m_objProBacktestCreation.setVisible(true);
            return;
        }

        // Cancel reloads the last saved state, discarding any edits, then gives control back to
        // the backtest creation window.
        if( f_objActionEvent.getSource().equals(m_objCancelButton))
        {
            resetComponentValues();
            setVisible(false);
            m_objProBacktestCreation.setVisible(true);
            m_objProBacktestCreation.setButtonEnableFlag(true);
            
            return;
        }
    }
    /**
     * Builds a report only when the detailed report check box is selected. Any earlier report
     * window is disposed first, so at most one is kept. When the main frame's m_bAsianChartFlag is
     * set, the report is created but left hidden.
     */
    protected void  generateDetailedReport(Indicator objIndicator)
    {
        if(m_objDetailedReportCheckBox.isSelected())
        {
            if(m_objDetailedReport!=null)
            {
                m_objDetailedReport.dispose();
            }
            m_objDetailedReport = new DetailedReportNewStrategy(m_objMainFrameClass, m_objProBacktestCreation, objIndicator,
				m_objCProbackTestClass.toString());
            if(m_objMainFrameClass.m_bAsianChartFlag)
                m_objDetailedReport.setVisible(false);
            else
                 m_objDetailedReport.setVisible(true);
        }
    }
    /**
     * This only disposes the window. The reference is kept, so visibleDetailedReport can still
     * call setVisible on it afterwards.
     */
    protected void  disposeDetailedReport()
    {
        if(m_objDetailedReport!=null)
        {
            m_objDetailedReport.dispose();
        }        
    }
    /**
     * Brings an existing report's visibility in line with the check box: shown when selected and
     * hidden when not. It does nothing if no report has been generated yet.
     */
    public void visibleDetailedReport()
    {
        if(m_objDetailedReport != null && m_objDetailedReportCheckBox.isSelected())
        {
            m_objDetailedReport.setVisible(true);
        }
        if(m_objDetailedReport !=null && !m_objDetailedReportCheckBox.isSelected())
        {
            m_objDetailedReport.setVisible(false);
        }
    }
    /**
     * Nothing is restored while no state string has been saved. Otherwise the saved string is
     * reapplied through loadTemplateObject, which also stores it again as the saved state.
     */
    protected void resetComponentValues()
    {
        if(m_strCapitalManagementInitialState!=null && !m_strCapitalManagementInitialState.equals(""))
            loadTemplateObject(m_strCapitalManagementInitialState);
    }
    /**
     * Copies every widget value into the cached fields in the same order that stringSaved writes
     * them.
     */
    protected void getComponentValues()
    {
        m_strBuyQuantity    = m_objBuyTextField.getText();
        m_strShortQuantity  = m_objShortTextField.getText();
        m_strInitialCapital = m_objCapitaltextField.getText();
        m_strMaxInvestedCapital = m_objMaxInvestmentTextField.getText();
        m_strOrderFee           = m_objOrderTextField.getText();
        m_strMinimalOrderFee    = m_objMinimalOrderTextField.getText();
        m_bReInvestProfit       = m_objReinvestCheckBox.isSelected();
        m_bRoundedLowerSecurity = m_objRoundLower.isSelected();
        m_bInvestPercCap        = m_objLimitRadio.isSelected();
        m_bDetailedReportActivatedFlag = m_objDetailedReportCheckBox.isSelected();
        m_bCapitalManagementActivatedFlag = m_objActivateCheckBox.isSelected();
        m_nComboboxState = m_objRiskCombobox.getSelectedIndex();
    }
    /**
     * The mode switch must run before the setText calls. limitRadioButtonEnable overwrites the buy
     * and short quantities with "1", and shareRadioButtonEnable overwrites the maximum investment
     * with "100" and the combo with index 0. The assignments that follow then restore the saved
     * values over those defaults.
     */
    private void setComponentValues( String f_strBuyQuantity,
                                     String f_strShortQuantity,
                                     String f_strInitialCapital,
                                     String f_strMaxInvestedCapital,
                                     String f_strOrderFee,
                                     String f_strMinimalOrderFee,
                                     boolean f_bReInvestProfit,
                                     boolean f_bRoundedLowerSecurity,                            
                                     boolean f_bInvestPercCap,
                                     boolean f_bDetailedReportActivatedFlag,
                                     boolean f_bCapitalManagementActivatedFlag,
                                     int f_nComboboxState)
    {
         if(f_bInvestPercCap)
        {
            limitRadioButtonEnable();
        }
        else
        {
            shareRadioButtonEnable();
        }
        m_objBuyTextField.setText(f_strBuyQuantity);
        m_objShortTextField.setText(f_strShortQuantity);
        m_objCapitaltextField.setText(f_strInitialCapital);
        m_objMaxInvestmentTextField.setText(f_strMaxInvestedCapital);
        m_objOrderTextField.setText(f_strOrderFee);
        m_objMinimalOrderTextField.setText(f_strMinimalOrderFee);
        m_objReinvestCheckBox.setSelected(f_bReInvestProfit);
        // Each radio pair is set explicitly on both sides, so the saved boolean fully decides
        // which of the two buttons is selected.
        m_objRoundLower.setSelected(f_bRoundedLowerSecurity);
        m_objRoundUpper.setSelected(!f_bRoundedLowerSecurity);
        m_objLimitRadio.setSelected(f_bInvestPercCap);
        m_objShareRadio.setSelected(!f_bInvestPercCap);
        m_objDetailedReportCheckBox.setSelected(f_bDetailedReportActivatedFlag);
        m_objActivateCheckBox.setSelected(f_bCapitalManagementActivatedFlag);
        m_objRiskCombobox.setSelectedIndex(f_nComboboxState);
    }
    /**
     * Serializes the twelve values in a fixed order: buy, short, capital, max investment, order
     * fee, minimal fee, reinvest, round-lower, limit mode, detailed report, activate, combo index.
     * Values are separated by "@" and the string starts with a leading "@". StringTokenizer skips
     * leading delimiters, so the readers see exactly twelve tokens.
     */
    protected String saveConfigurationString()
    {
        String strSave = "@";
        strSave += m_objBuyTextField.getText()+"@";
        strSave += m_objShortTextField.getText()+"@";
        strSave += m_objCapitaltextField.getText()+"@";
        strSave += m_objMaxInvestmentTextField.getText()+"@";
        strSave += m_objOrderTextField.getText()+"@";
        strSave += m_objMinimalOrderTextField.getText()+"@";
        strSave += m_objReinvestCheckBox.isSelected()+"@";
        strSave += m_objRoundLower.isSelected()+"@";
        strSave += m_objLimitRadio.isSelected()+"@";
        strSave += m_objDetailedReportCheckBox.isSelected()+"@";
        strSave += m_objActivateCheckBox.isSelected()+"@";
        strSave += m_objRiskCombobox.getSelectedIndex();

        return strSave;
    }
    /**
     * The given string becomes the new restore point before it is applied. Its tokens are read in
     * the order saveConfigurationString writes them. A string with fewer than twelve tokens makes
     * nextToken throw NoSuchElementException. A non-numeric last token makes Integer.valueOf throw
     * NumberFormatException.
     */
    protected void loadTemplateObject(String f_strCapitalManagement)
    {
        m_strCapitalManagementInitialState           = f_strCapitalManagement;
        StringTokenizer objStringTokenizer = new StringTokenizer(f_strCapitalManagement,"@");


        setComponentValues(objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Integer.valueOf(objStringTokenizer.nextToken()).intValue());
    }
    /**
     * Returns early when no state string has been saved. Otherwise it reapplies the saved state,
     * overrides only the activate and detailed-report check boxes with the two arguments, and
     * saves the result as the new restore point. Every other saved value is kept.
     */
    protected void initialConditionsChanged(boolean f_bConstraintFlag,boolean f_bFlag)
    {
        if(m_strCapitalManagementInitialState==null|| m_strCapitalManagementInitialState=="")
            return;
        StringTokenizer objStringTokenizer = new StringTokenizer(m_strCapitalManagementInitialState,"@");

        setComponentValues(objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           objStringTokenizer.nextToken(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Boolean.valueOf(objStringTokenizer.nextToken()).booleanValue(),
                           Integer.valueOf(objStringTokenizer.nextToken()).intValue());

        m_objActivateCheckBox.setSelected(f_bConstraintFlag);
        m_objDetailedReportCheckBox.setSelected(f_bFlag);
        m_strCapitalManagementInitialState = saveConfigurationString();
    }
    /**
     * Switches to share mode, the counterpart of limitRadioButtonEnable. The hidden maximum
     * investment is reset to 100 % of capital (combo index 0), so it passes the range check and
     * stays consistent when the limit panel is shown again.
     */
    private void shareRadioButtonEnable()
    {
        m_objShareRadio.doClick(1);
        m_objMaxInvestmentTextField.setText("100");
        m_objRiskCombobox.setSelectedIndex(0);
        m_objRiskManagementPanel.remove(m_objByLimitPanel);
        m_objRiskManagementPanel.add(m_objBySharePanel);
        m_objRiskManagementPanel.repaint();
        m_objRiskManagementPanel.validate();
    }
    // Restricts the field to digits (and one dot if allowed) within the configured digit limits
    private  void textFieldValidation(JTextField f_objTextField, final boolean f_bDotAllowedOrNot)
    {   

     f_objTextField.setDocument(new PlainDocument() {
     public void insertString(int offset,String str,AttributeSet a) throws BadLocationException
     {
          String strCompleteString=null;
       if(str==null)
          return;
       int nFirstChar = 0;
       Character objParsedChNewChar = null;
       if(str!=null)
              objParsedChNewChar = str.charAt(nFirstChar);
       if( !f_bDotAllowedOrNot&& objParsedChNewChar==46 )
               str ="";
       if( (objParsedChNewChar >= 48  && objParsedChNewChar <= 57) || objParsedChNewChar==46)
       {
          strCompleteString = f_objTextField.getText()+str;
          if (!numericalString(strCompleteString))
               str = "";
       }
       else
          str = "";
       // setText on these fields also passes through this method, so programmatic values are
       // filtered the same way as typed ones.
       super.insertString(offset,str,a);
        }
    });
        
    }
    
   
    /**
     * Returns true when the text has at most one dot, at most 8 characters before it and at most 4
     * after it. nPoint records the first dot's index. A second dot, or any dot while zero decimal
     * places are allowed, fails at once.
     */
    private boolean numericalString(String f_strText)
    {
        boolean fFlag1 = true;
        boolean fFlag = true;
        int length = f_strText.length();
        int nPoint = 0;
        Character objParsedCh = null;
        for(int nindex=0;nindex<length;nindex++)
        {
            objParsedCh = f_strText.charAt(nindex);
            // 46 is the '.' character.
            if(m_nTotalNoOfDigitsToBeAllowedAfterDot==0&&objParsedCh == 46 )
            {
                fFlag1 = false;
                break;
            }
            if(objParsedCh == 46 && fFlag )
            {
                fFlag = false;
                nPoint  = nindex;
            }

            if(fFlag==false&&nPoint!=nindex&&objParsedCh == 46)
            {
                fFlag1 = false;
                break;
            }
        }
        // If nPoint is still 0 and the text does not start with '.', there was no dot, so every
        // character counts as before the dot. For "123456789" nPoint becomes 9, which exceeds 8
        // and fails.
        if(!f_strText.equals(""))
            if(nPoint == 0)
                if(f_strText.charAt(0)!='.')
                    nPoint = f_strText.length();
        if(fFlag1)
        {
            if(nPoint > m_nTotalNoOfDigitsToBeAllowedBeforeDot)
            {
                  fFlag1 = false;
           
            }
            // The characters after the dot number length - nPoint - 1. For "123.45678" that is 9 -
            // 3 - 1 = 5, which exceeds 4 and fails. Without a dot the count is -1 and always
            // passes.
            if((f_strText.length() - nPoint-1) > m_nTotalNoOfDigitsToBeAllowedAfterDot)
            {
                fFlag1 = false;
            }
        }
        return fFlag1;
    }
    /**
     * This refreshes the cached capital string as a side effect, which getMaxLimitOfInvestment
     * reads later. Non-numeric text makes Float.valueOf throw NumberFormatException.
     */
    protected float getInitialCapital()
    {
       m_strInitialCapital  = m_objCapitaltextField.getText();
       return Float.valueOf(m_strInitialCapital).floatValue();
    }
    protected String getInitialCapitalStringForm()
    {
            return m_objCapitaltextField.getText();
    }
    /**
     * In percent mode (index 0) the percentage is turned into an amount using the cached capital
     * string, not the live field. With a cached capital of 50000 and 20 this returns 10000. In
     * cash mode the field value is returned unchanged. The combo index is cached as a side effect.
     */
    protected float getMaxLimitOfInvestment()
    {
       m_strMaxInvestedCapital = m_objMaxInvestmentTextField.getText();
       float fltCapital =  Float.valueOf(m_strMaxInvestedCapital).floatValue();
       if(m_objRiskCombobox.getSelectedIndex()==0)
            fltCapital = Float.valueOf(m_strInitialCapital).floatValue()*fltCapital*(float)0.01;
       m_nComboboxState = getComboState();
       return fltCapital;
    }
    /**
     * Integer.valueOf is used because the quantity fields reject '.'. Empty text makes it throw
     * NumberFormatException.
     */
    protected int getBuyQty()
    {
       m_strBuyQuantity = m_objBuyTextField.getText();
       return Integer.valueOf(m_strBuyQuantity).intValue();
    }
    protected int getShortQty()
    {
       m_strShortQuantity = m_objShortTextField.getText();
       return Integer.valueOf(m_strShortQuantity).intValue();
    }
    /**
     * This returns the fee as a percentage, for example 0.1 for 0.1 %. Callers apply the 0.01
     * factor themselves.
     */
    protected float getOrderFee()
    {
       m_strOrderFee = m_objOrderTextField.getText();
       return Float.valueOf(m_strOrderFee).floatValue();
    }
    protected float getMinimalOrderFee()
    {
       m_strMinimalOrderFee = m_objMinimalOrderTextField.getText();
       return Float.valueOf(m_strMinimalOrderFee).floatValue();
    }
    /**
     * true means round down and false means round up, since the two radios are mutually exclusive.
     */
    protected boolean getRoundedLowerSecurityFlag()
    {
       m_bRoundedLowerSecurity = m_objRoundLower.isSelected();
       return m_bRoundedLowerSecurity;
    }
    protected boolean getReInvestProfitFlag()
    {
        m_bReInvestProfit = m_objReinvestCheckBox.isSelected();
        return m_bReInvestProfit;
    }
    /**
     * true means the limit (maximum investment) mode is active and false means the fixed-quantity
     * mode.
     */
    protected boolean getInvestPercCapFlag()
    {
        m_bInvestPercCap = m_objLimitRadio.isSelected();

        return m_bInvestPercCap;
    }
    protected int getComboState()
    {
        m_nComboboxState    = m_objRiskCombobox.getSelectedIndex();
        return m_nComboboxState;
    }
    private void okButtonEnable()
    {
        setVisible(false);
    }

    /**
     * This is the string form of the format check used by OK. The dot index equals the number of
     * characters before the dot, so "123456789.5" (index 9) fails. It also fails with more than 4
     * characters after the dot, with more than 8 characters and no dot, or with any dot when dots
     * are not allowed. Empty text passes here and is caught later by the numeric check.
     */
    private boolean textFieldValidation( String f_strText, boolean f_bDotAllowedOrNot)

    {
         boolean bFlagTest = true;
        int nIndexOfDot = f_strText.indexOf('.');
        if(nIndexOfDot!=-1)
       {
        if(nIndexOfDot>m_nTotalNoOfDigitsToBeAllowedBeforeDot)
        {
             bFlagTest = false;
        }
       }
        if(nIndexOfDot!=-1)
        if(f_strText.length()-nIndexOfDot-1>m_nTotalNoOfDigitsToBeAllowedAfterDot)
        {
            bFlagTest = false;
        }
                if(nIndexOfDot==-1)
            if(m_nTotalNoOfDigitsToBeAllowedBeforeDot<f_strText.length())
                bFlagTest = false;
            if(!f_bDotAllowedOrNot&&nIndexOfDot!=-1)
                bFlagTest = false;
            return bFlagTest;
    }
    /** Handle mouse pressed events. */
    public void mousePressed(MouseEvent evt)
    {
        // A press on either mode radio swaps the visible risk panel immediately, before the
        // radio's own selection changes on release.
        if (evt.getSource() == m_objLimitRadio)
        {
            limitRadioButtonEnable();
        }
        if (evt.getSource() == m_objShareRadio)
        {
            shareRadioButtonEnable();
        }
         if (evt.getSource() == m_objCancelButton)
            {
                setVisible(false);
            }
            if (evt.getSource() == m_objOkButton)
            {
                m_objProBacktestCreation.m_objList.setSelectedValue(m_objProBacktestCreation.m_objCProbackTestClass, true);
                okButtonEnable();
            }
    }
    /** Do nothing */
    public void mouseClicked(MouseEvent evt)
    {
    }

    /**
     * Releasing the mouse over a field, the combo or a mode radio clears any earlier error by
     * restoring the neutral info message.
     */
    public void mouseReleased(MouseEvent evt)
    {

          if (evt.getComponent() instanceof JTextField ||
                         evt.getComponent()instanceof JComboBox ||
                         evt.getComponent() instanceof JRadioButton)
            {
                updateLabel("Capital Management !",Color.BLACK,"info");
            }

    }


    /** Do nothing */
    public void mouseEntered(MouseEvent evt)
    {
    }


    /** Do nothing */
    public void mouseExited(MouseEvent evt)
    {
    }


    /** Do nothing */
    public void keyTyped(KeyEvent evt)
    {
    }


    /** Handle keyPressed events. */
    public void keyPressed(KeyEvent evt)
    {
        // Space toggles a focused radio, but no mouse event is produced, so the panel swap is
        // triggered here as well.
        if((evt.getKeyCode() == KeyEvent.VK_SPACE ))
        {
            if (evt.getSource() == m_objLimitRadio)
            {
                limitRadioButtonEnable();
            }
            if (evt.getSource() == m_objShareRadio)
            {
                shareRadioButtonEnable();
            }
        }
        // Space or Enter on OK or Cancel runs the same action as clicking the button. The key
        // is consumed so the action runs once.
        if((evt.getKeyCode() == KeyEvent.VK_SPACE ) ||
                (evt.getKeyCode() == KeyEvent.VK_ENTER))
        {
             if (evt.getSource() == m_objCancelButton)
                {
                    m_objCancelButton.doClick();
                    evt.consume();
                }
                if (evt.getSource() == m_objOkButton)
                {
                    m_objOkButton.doClick();
                    evt.consume();
                }

            return;
        }

    }

    /** Do nothing */
    public void keyReleased(KeyEvent evt)
    {
    }
    /**
     * Builds the same twelve-token format as saveConfigurationString, but from the cached fields
     * after refreshing them with getComponentValues. The result becomes the state that Cancel and
     * window closing restore.
     */
    protected void stringSaved()
    {
        getComponentValues();
         m_strCapitalManagementInitialState = "@" + m_strBuyQuantity + "@" + m_strShortQuantity + "@" + m_strInitialCapital + "@" +
                                       m_strMaxInvestedCapital + "@" + m_strOrderFee + "@" + m_strMinimalOrderFee + "@" +
                                               m_bReInvestProfit + "@" + m_bRoundedLowerSecurity + "@" + m_bInvestPercCap +
                                                     "@" + m_bDetailedReportActivatedFlag + "@" + m_bCapitalManagementActivatedFlag + "@" + m_nComboboxState;
    }
    public void windowOpened(WindowEvent evt)
    {
    }
    /**
     * Closing the window behaves like Cancel: it restores the saved state, hides the dialog and
     * shows the backtest creation window with a neutral status message. Unlike Cancel, it does not
     * call setButtonEnableFlag. Any exception here is caught and only printed, so the window still
     * closes.
     */
    public void windowClosing(WindowEvent evt) 
    {
        try
        {
            resetComponentValues();
            setVisible(false);
            m_objProBacktestCreation.setVisible(true);
(m_objProBacktestCreation).updateLabel("Back Test !",Color.BLACK,"info");
        }
        catch(Exception ex)
        {
            System.out.println("WindowClosing in CapitalManagement");
        }

    }

    /**
     * icoImage is the base name of a PNG resource: "errorinfo" for validation failures and "info"
     * for neutral messages. Strings beginning with "<html>" let a message break across the label's
     * two lines.
     */
    protected  void updateLabel(String str,Color color,String icoImage)
    {
        ImageIcon icon=GeneralMethods.createImageIcon(icoImage+".png");

        m_objCapitalManagementDescriptionLabel.setIcon(icon);
        m_objCapitalManagementDescriptionLabel.setForeground(color);
        m_objCapitalManagementDescriptionLabel.setFont(new Font("Times New Roman",Font.PLAIN,11));
        m_objCapitalManagementDescriptionLabel.setText(str);
    }
    public void windowClosed(WindowEvent evt)
    {
    }
    public void windowIconified(WindowEvent evt)
    {
    }
    public void windowDeiconified(WindowEvent evt)
    {
    }
    public void windowActivated(WindowEvent evt)
    {
    }
    public void windowDeactivated(WindowEvent evt)
    {
    }
    public void itemStateChanged(ItemEvent e)
    {

     }
}
