/*
 * Builds and runs the strip of menu buttons above the chart: flat buttons over a painted gradient,
 * small numeric fields for a period value and a custom day or year count, and a label whose icon
 * shows loading state. initialize picks one of two menu objects by a flag and creates the buttons,
 * each with a translated label and an untranslated action command. It then hands the panel to that
 * menu object, and clicks later reach that object's showPopMenu through the inner mouse adapter,
 * with one number per button. The first button's action command is the state most methods share:
 * it is the key into the chart type table that createTypeOfChartHashtable fills, and it selects
 * which custom count is stored or returned. Pressing Enter in a numeric field runs a validation
 * method that builds a ChartTypes object and passes it to the frame's setChartData, and
 * setDataThroughMenu does the same when a chart type and duration are chosen.
 */
package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates a panel for menu drawing and related activities.
 */
public class MenuPanel extends JPanel implements ActionListener, KeyListener {

    /** The button used to Show the Type of data
    first time. (eg:Daily, weekly item )*/
    public JButton m_objTypeOfDataFirstButton;

    /** The button used to Show the Type of data
    second time. (eg:1 Month, 5 years items) */
    JButton m_objTypeOfDataSecondButton;

    /** The button used to Show type of
    indicators. */
    JButton m_objPriceIndicatorsButton;

    /** The button used to Show the traditional
    charts indicators. */
    JButton m_objIndicatorsButton;

    /** The button used to Show the drawing Tools. */
    JButton m_objToolsButton;

    /** The button used to Show the add-ons. */
    JButton m_objAddOnsButton;

    /** The button used to Show the preferences
    and General settings. */
    JButton m_objOptionsButton;

    /** The button used to Show Languages of
    charts. */
    JButton m_objLanguageButton;

    /** The button used to Show Asian charts types (eg: Renko). */
    JButton m_objAsianChartButton;

    /** The button used to scan the Advanced Harmonic Patterns. */
    JButton m_objHarmonicScannerButton;

    /** The button used to access the Ticker Intelligence. */
    JButton m_objTickerIntelligenceButton;

    /** The GIF image label show the arrow rotating, data loading. */
    JLabel m_objActiveLabel;

    /** The AWT Menu define in this menu panel. */
    AWTMenu m_objInAWT;

    /** The Swing Menu define in this menu panel. */
    SwingMenu m_objInSwing;

    /** The New textField provide flexibility in using Swings along with AWTs menus */
    TextField m_objXValueTextField;

    /** The New textField provide flexibility in using Swings along with AWTs menus */
    JTextField m_objXValueJTextField;

    /** Reference of the MainFrame Class. */
    private TGraph m_objMainFrameClass;

    /** Required for AWT and Swing. */
    private GeneralMenu m_objMenus;

    /** Chart type names mapped to their chart period settings. */
    Hashtable<String, ChartTypeHashElements> m_objChartTypeHashTable;

    /**Required for Enabling using the AWTMenus in Swings */
    public boolean m_bCheckIfWebForSwingComponents;

    /**
     * Font given to each button passed to setButtonProperty and used there for font metrics; if no
     * installed font has this name, Java falls back to a default logical font.
     */
    private Font m_objFont = new Font("TimesNewRoman", Font.PLAIN, 12);

    /**
     * Gradient color at half the panel height and below; paintComponent blends from it to the end
     * color at the top edge.
     */
    private Color m_objDefaultStartColor = new Color(198, 215, 235);
    /**
     * Color at the top edge (y = 0) of the gradient.
     */
    private Color m_objDefaultEndColor = Color.white;

    /**
     * Custom range for the minute commands, 1Minute to 30Minute and XMinute, which getCustomDays
     * returns and both setCustomDays overloads write; it is 1 until changed.
     */
    int m_nCustomDaysForMinutes = 1;

    /**
     * Custom range for the 1Hour and 2Hour commands, 7 until changed.
     */
    int m_nCustomDaysFor1And2Hour = 7;

    /**
     * Custom range for the 3Hour and 4Hour commands, 30 until changed.
     */
    int m_nCustomDaysFor3And4Hour = 30;

    /**
     * Custom count for the Yearly command, 10 until changed; customDaysValidation fills it from
     * the custom years field.
     */
    int m_nCustomYears = 10;

    /** Custom days textfield and JTextfield */
    TextField m_objCustomDaysTextField;
    /**
     * Swing field for the custom day count, created only when the web flag is false; the AWT
     * TextField above is created only when it is true, so after initialize exactly one of the pair
     * is non-null.
     */
    JTextField m_objCustomDaysJTextField;

    /** Custom years textfield and JTextfield */
    TextField m_objCustomYearsTextField;
    /**
     * Paired like the custom days fields: only one of the two exists, chosen by
     * m_bCheckIfWebForSwingComponents, and the Yearly command reads whichever one was created.
     */
    JTextField m_objCustomYearsJTextField;

    /** The text field display size. */
    private int m_nTextFieldSize = 6;


    /** The reference object of the ChartTypeHashElements class. */
    protected ChartTypeHashElements m_objChartTypeHashElements;

    /** To examine the x field value changed or not. */
    String m_strXFieldValue = "";

    /** Set the date for Date Picker. */
    long m_nDateForDatePicker;

    /**
     * Paints a vertical gradient behind the buttons. super.paintComponent runs first so normal
     * panel painting happens, and the gradient then covers the whole area. The work is done on a
     * copy from g.create() that is disposed at the end, so the clip and paint set here do not
     * carry over into the Graphics that Swing uses for the child buttons.
     */
    protected void paintComponent(Graphics g) {

        super.paintComponent(g);
        // Cast as Graphics2D.
        Graphics2D g2 = (Graphics2D) g.create();

        // x and y are the top-left corner of the area that is both clipped and filled, the
        // component origin.
        int x = 0;
        int y = 0;

        // Clip to the panel's own bounds; with x and y both 0 this is the full component area.
        g2.clipRect(x, y, getWidth(), getHeight());
        // Paint a gradient from top to bottom
        g2.setPaint(new GradientPaint(0.0f, getHeight() / 2,
                m_objDefaultStartColor, 0.0f, 0.0f, m_objDefaultEndColor));
        // The GradientPaint is acyclic, so every point at or below half height takes the start
        // color and the top row is white. For a panel 40 pixels high the blend runs from y = 20
        // (light blue) up to y = 0 (white), and rows 20 to 39 are solid light blue.
        g2.fillRect(x, y, getWidth(), getHeight());
        // Releases the copy made by g.create(); the Graphics passed in is left as it was.
        g2.dispose();

    }


    /**
     * Creates the menu buttons and text fields for the AWT or Swing menus.
     */

    protected void initialize(TGraph MainFrameClass, Boolean bCheckIfWeb) {
        // Stores the frame first, because every label lookup, chart type check and setChartData
        // call below goes through it.
        m_objMainFrameClass = MainFrameClass;
        // The table must exist before createTypeOfChartHashtable, which clears it and then fills
        // it; later lookups key it with the first button's action command.
        m_objChartTypeHashTable = new Hashtable<String, ChartTypeHashElements>();
        createTypeOfChartHashtable();
        //Flag to carry out for diff components of AWT and Swing.
        m_bCheckIfWebForSwingComponents = bCheckIfWeb;

        // The false branch pairs AWTMenu with Swing JTextFields and the true branch pairs
        // SwingMenu with AWT TextFields; otherwise both build the same buttons. keyTyped,
        // xValueValidation, customDaysValidation and setDataThroughMenu all test this flag to
        // choose which field of each pair to read.
        if (m_bCheckIfWebForSwingComponents == false) {
            m_objInAWT = new AWTMenu();
            // The menu object gets the frame before any of its popup getters are called below.
            m_objInAWT.setMainFrameObject(m_objMainFrameClass);

            m_objXValueJTextField = new JTextField(m_nTextFieldSize);
            // The panel listens for keys on each numeric field; keyTyped filters the characters
            // and handles Enter for every one of them.
            m_objXValueJTextField.addKeyListener(this);
            setJTextFieldProperty(m_objXValueJTextField);


            // Both a custom days and a custom years field are created; the validation methods pick
            // between them by whether the first button's command is Yearly.
            m_objCustomDaysJTextField = new JTextField(m_nTextFieldSize);
            m_objCustomDaysJTextField.addKeyListener(this);
            setJTextFieldProperty(m_objCustomDaysJTextField);

            m_objCustomYearsJTextField = new JTextField(m_nTextFieldSize);
            m_objCustomYearsJTextField.addKeyListener(this);
            setJTextFieldProperty(m_objCustomYearsJTextField);

            // Each button shows the label from getStringToCorrespondingKey but keeps the
            // untranslated key as its action command, and comparisons in this class use the
            // command, so they hold in any language. The first pair starts as Daily and 1Year, and
            // Daily is a key in the chart type table.
            m_objTypeOfDataFirstButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Daily"));
            m_objTypeOfDataFirstButton.setActionCommand("Daily");

            m_objTypeOfDataSecondButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("1Year"));
            m_objTypeOfDataSecondButton.setActionCommand("1Year");

            // The m_objIndicatorsButton field carries the Studies key and
            // m_objPriceIndicatorsButton the Indicators key; the mouse adapter sends 3 and 4 for
            // them.
            m_objIndicatorsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Studies"));
            m_objIndicatorsButton.setActionCommand("Studies");

            m_objPriceIndicatorsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Indicators"));
            m_objPriceIndicatorsButton.setActionCommand("Indicators");

            m_objToolsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Tools"));
            m_objToolsButton.setActionCommand("Tools");

            m_objAddOnsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Add-ons"));
            m_objAddOnsButton.setActionCommand("Add-ons");

            m_objOptionsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Options"));
            m_objOptionsButton.setActionCommand("Options");

            m_objLanguageButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Languages"));
            m_objLanguageButton.setActionCommand("Languages");

            m_objAsianChartButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Renko"));
            m_objAsianChartButton.setActionCommand("Renko");

            m_objHarmonicScannerButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Scanner"));
            m_objHarmonicScannerButton.setActionCommand("Scanner");
            // The Ticker Intelligence button is created only for ticker plant charts with the
            // econometric privilege. Otherwise the field stays null, which is why its
            // setButtonProperty call below repeats this condition and setBackground checks for
            // null.
            if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) && 
			   (m_objMainFrameClass.m_bEconometricDataPrivilege == true)){
                m_objTickerIntelligenceButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Ticker Intelligence"));
            m_objTickerIntelligenceButton.setActionCommand("Ticker Intelligence");
            }
            
            // Buttons are added to the panel in the order of these setButtonProperty calls, each
            // followed by a 5-pixel spacer, so this sequence is the left-to-right order of the
            // bar. Each AWT popup the menu object returns is attached to its button.
            setButtonProperty(m_objTypeOfDataFirstButton, m_objInAWT
                    .getTypeOfDataPopupMenu());
            setButtonProperty(m_objTypeOfDataSecondButton, m_objInAWT
                    .getTypeOfDataSecondPopupMenu());
            setButtonProperty(m_objIndicatorsButton, m_objInAWT
                    .getTypeOfDataThirdPopupMenu());

            // Price indicators and tools are set up only for ticker plant and custom index charts.
            if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
                    || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
                setButtonProperty(m_objPriceIndicatorsButton, m_objInAWT
                        .getTypeOfDataFourthPopupMenu());
                setButtonProperty(m_objToolsButton, m_objInAWT
                        .getTypeOfDataFifthPopupMenu());
                // Add-ons are set up only under this version check, and only inside the chart type
                // test above.
                if ((m_objMainFrameClass.m_strVersion == "Adv#")
                        || (m_objMainFrameClass.m_strVersion == "ALRT_DISBLD_Adv#")) {
                    setButtonProperty(m_objAddOnsButton, m_objInAWT
                            .getTypeOfDataSeventhPopupMenu());
                }
            }

            // The harmonic scanner is set up only for ticker plant charts.
            if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                setButtonProperty(m_objHarmonicScannerButton, m_objInAWT
                        .getTypeOfDataHarmonicsPopupMenu());
            }
            // Uses the same condition as the button's creation, so setButtonProperty never gets a
            // null button here.
            if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) && 
			   (m_objMainFrameClass.m_bEconometricDataPrivilege == true)){
                setButtonProperty(m_objTickerIntelligenceButton, m_objInAWT
                                .getTypeOfTickerIntelligenceDataPopupMenu());
            }
			
            // Options and Renko are set up for every chart type.
            setButtonProperty(m_objOptionsButton, m_objInAWT
                    .getTypeOfDataSixthPopupMenu());
            // The Renko button is styled like the others, but setButtonProperty skips adding it
            // because of its command; only its spacer is added.
            setButtonProperty(m_objAsianChartButton, m_objInAWT
                    .getAsianChartsEightPopupMenu());

            // Horizontal glue separates the buttons from the loading label that follows it.
            add(javax.swing.Box.createHorizontalGlue());

            // The loading label is fixed at 19 by 18 pixels, matching the 18-pixel button height;
            // changeLoadingImage later sets its icon.
            m_objActiveLabel = new javax.swing.JLabel();
            m_objActiveLabel.setMaximumSize(new java.awt.Dimension(19, 18));
            m_objActiveLabel.setMinimumSize(new java.awt.Dimension(19, 18));
            m_objActiveLabel.setPreferredSize(new java.awt.Dimension(19, 18));
            add(m_objActiveLabel);
            // The menu is initialized only after every button, field and the label exist. It is
            // then stored as m_objMenus, the object the mouse adapter calls showPopMenu on.
            m_objInAWT.initialize(this);
            m_objMenus = m_objInAWT;
        }else {
            m_objInSwing = new SwingMenu();
            m_objInSwing.setMainFrameObject(m_objMainFrameClass);


            // Web branch: AWT TextFields take the place of the JTextFields, each styled by
            // setTextFieldProperty.
            m_objXValueTextField = new TextField(m_nTextFieldSize);
            m_objXValueTextField.addKeyListener(this);
            setTextFieldProperty(m_objXValueTextField);


            m_objCustomDaysTextField = new TextField(m_nTextFieldSize);
            m_objCustomDaysTextField.addKeyListener(this);
            setTextFieldProperty(m_objCustomDaysTextField);

            m_objCustomYearsTextField = new TextField(m_nTextFieldSize);
            m_objCustomYearsTextField.addKeyListener(this);
            setTextFieldProperty(m_objCustomYearsTextField);

            m_objTypeOfDataFirstButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Daily"));
            m_objTypeOfDataFirstButton.setActionCommand("Daily");

            m_objTypeOfDataSecondButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("1Year"));
            m_objTypeOfDataSecondButton.setActionCommand("1Year");

            m_objIndicatorsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Studies"));
            m_objIndicatorsButton.setActionCommand("Studies");

            m_objPriceIndicatorsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Indicators"));
            m_objPriceIndicatorsButton.setActionCommand("Indicators");

            m_objToolsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Tools"));
            m_objToolsButton.setActionCommand("Tools");

            m_objAddOnsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Add-ons"));
            m_objAddOnsButton.setActionCommand("Add-ons");

            m_objOptionsButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Options"));
            m_objOptionsButton.setActionCommand("Options");

            // In this branch the label key is Language while the action command stays Languages.
            m_objLanguageButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Language"));
            m_objLanguageButton.setActionCommand("Languages");

            m_objAsianChartButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Renko"));
            m_objAsianChartButton.setActionCommand("Renko");

            m_objHarmonicScannerButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Scanner"));
            m_objHarmonicScannerButton.setActionCommand("Scanner");
            // Same condition as the other branch: outside it the Ticker Intelligence field stays
            // null.
            if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) && 
			   (m_objMainFrameClass.m_bEconometricDataPrivilege == true)){
                m_objTickerIntelligenceButton = new JButton(m_objMainFrameClass
                    .getStringToCorrespondingKey("Ticker Intelligence"));
            m_objTickerIntelligenceButton.setActionCommand("Ticker Intelligence");
            }


            // Null popups: setButtonProperty attaches nothing to these buttons and only styles and
            // adds them.
            setButtonProperty(m_objTypeOfDataFirstButton, null);
            setButtonProperty(m_objTypeOfDataSecondButton, null);
            setButtonProperty(m_objIndicatorsButton, null);


            if ((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
                    || (m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)) {
                setButtonProperty(m_objPriceIndicatorsButton, null);

                // In this branch the tools button also needs the frame's m_bAddToolsModule flag.
                if (m_objMainFrameClass.m_bAddToolsModule == true) {
                    setButtonProperty(m_objToolsButton, null);
                }

                if ((m_objMainFrameClass.m_strVersion == "Adv#")
                        || (m_objMainFrameClass.m_strVersion == "ALRT_DISBLD_Adv#")) {
                    setButtonProperty(m_objAddOnsButton, null);
                }


            }


            // Scanner again only for ticker plant charts; the Swing menu's harmonics getter is
            // called here, and nothing is passed to the button.
            if (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) {
                setButtonProperty(m_objHarmonicScannerButton, null);
                m_objInSwing.getTypeOfDataHarmonicsPopupMenu();
            }

            if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE) && 
			   (m_objMainFrameClass.m_bEconometricDataPrivilege == true)){
                setButtonProperty(m_objTickerIntelligenceButton,null);
                m_objInSwing.getTypeOfTickerIntelligenceDataPopupMenu();
            }

            setButtonProperty(m_objOptionsButton, null);
            setButtonProperty(m_objAsianChartButton, null);

            add(javax.swing.Box.createHorizontalGlue());

            m_objActiveLabel = new javax.swing.JLabel();
            m_objActiveLabel.setMaximumSize(new java.awt.Dimension(19, 18));
            m_objActiveLabel.setMinimumSize(new java.awt.Dimension(19, 18));
            m_objActiveLabel.setPreferredSize(new java.awt.Dimension(19, 18));
            add(m_objActiveLabel);
            // As in the other branch, the menu is initialized last and then becomes m_objMenus.
            m_objInSwing.initialize(this);
            m_objMenus = m_objInSwing;

        }
    }

    /**
     * Sets  TextField properties.
     */
    private void setTextFieldProperty(TextField objTextField)
    {

        // setColumns(5) replaces the 6 columns given to the constructor. Widths of 36, 54 and 72
        // for minimum, preferred and maximum, with a fixed height of 18, bound the field in the
        // bar. The starting text of 1 means a field reads as 1 until the user or
        // setDataThroughMenu changes it.
        objTextField.setColumns(5);
        objTextField.setMinimumSize(new java.awt.Dimension(36, 18));
        objTextField.setMaximumSize(new java.awt.Dimension(72, 18));
        objTextField.setPreferredSize(new java.awt.Dimension(54, 18));
        objTextField.addActionListener(this);
        objTextField.setText("1");

    }
    /**
     * Sets  JTextField properties.
     */
    private void setJTextFieldProperty(JTextField objJTextField)
    {

        // Same sizes and starting text 1 as setTextFieldProperty; the column count stays at the 6
        // given to the JTextField constructor, and the explicit sizes set the layout size.
        objJTextField.setMinimumSize(new java.awt.Dimension(36, 18));
        objJTextField.setMaximumSize(new java.awt.Dimension(72, 18));
        objJTextField.setPreferredSize(new java.awt.Dimension(54, 18));
        objJTextField.addActionListener(this);
        objJTextField.setText("1");

    }



    /**
     * Sets the action to be performed when user clicks on the object.
     */

    public void actionPerformed(ActionEvent e) {
    }

    /**
     * Sets the m_nCustomDays according to parameter.
     * @param nCustomDays
     */
    private void setCustomDays(int nCustomDays) {
        // Update the custom days to the corresponding chart properties.
        if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("1Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("3Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("5Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("10Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("15Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("30Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("XMinute")) {
            // Stores nCustomDays in the slot chosen by the first button's command, matched
            // ignoring case. For example, command 2Hour with 5 sets m_nCustomDaysFor1And2Hour to
            // 5; a command such as Daily or Weekly matches no group, so nothing is stored.
            m_nCustomDaysForMinutes = nCustomDays;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("1Hour")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("2Hour")) {
            m_nCustomDaysFor1And2Hour = nCustomDays;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("3Hour")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("4Hour")) {
            m_nCustomDaysFor3And4Hour = nCustomDays;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
            // Yearly uses the years slot; customDaysValidation passes it the value typed in the
            // years field.
            m_nCustomYears = nCustomDays;
        }
    }

    /**
     * Sets the values to corresponding fields passed as parameters.
     * @param nCustomDaysForMinutes.
     * @param nCustomDaysFor1And2Hour.
     * @param nCustomDaysFor3And4Hour.
     * @param nCustomYears.
     */
    protected void setCustomDays(int nCustomDaysForMinutes, int nCustomDaysFor1And2Hour,
                                 int nCustomDaysFor3And4Hour, int nCustomYears) {
        // Replaces all four slots at once whatever the current command is, with no range check.
        m_nCustomDaysForMinutes = nCustomDaysForMinutes;
        m_nCustomDaysFor1And2Hour = nCustomDaysFor1And2Hour;
        m_nCustomDaysFor3And4Hour = nCustomDaysFor3And4Hour;
        m_nCustomYears = nCustomYears;
    }

    /**
     * Returns the custom days based on the action command of
     * m_objTypeOfDataFirstButton.
     */
    protected int getCustomDays() {
        // Stays 1 when the first button's command is in no group, so Daily returns 1. The groups
        // match setCustomDays exactly; for example, 3Hour returns m_nCustomDaysFor3And4Hour, which
        // is 30 unless changed.
        int nSecondaryPeriod = 1;
        if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("1Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("3Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("5Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("10Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("15Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("30Minute")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("XMinute")) {
            nSecondaryPeriod = m_nCustomDaysForMinutes;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("1Hour")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("2Hour")) {
            nSecondaryPeriod = m_nCustomDaysFor1And2Hour;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("3Hour")
                || m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("4Hour")) {
            nSecondaryPeriod = m_nCustomDaysFor3And4Hour;
        } else if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
            nSecondaryPeriod = m_nCustomYears;
        }
        return nSecondaryPeriod;
    }

    /**
     * Loads all the chart type available in the application,
     * in the Hashtable, for future reference to ease the GUI.
     */
    protected void createTypeOfChartHashtable() {
        // Removed all the data before loading it again.
        m_objChartTypeHashTable.clear();

        // Loaded the hashtable with all the chart type and their
        // corresponding chart period array values.

        // For TickByTick.
        ChartTypeHashElements objChartTypeHashElements = new ChartTypeHashElements(
            (short) 0, 1,
            true, false, new String[]{"Today", "MenuItemsSeparator", "1Day", "MenuItemsSeparator", "1Week"},
                (short) 2);
        // Each entry is a new ChartTypeHashElements, so calling this method again replaces any
        // period that xValueValidation or setDataThroughMenu wrote into the old entries. The keys
        // are the action commands the first button can carry, and lookups elsewhere call get with
        // that command, so a command with no key here gives null.
        m_objChartTypeHashTable.put("TickByTick", objChartTypeHashElements);

        // For Daily.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 1, 1, false, false,
                new String[]{"1Month", "3Month", "6Month", "MenuItemsSeparator", "1Year",
                             "2Year", "3Year", "5Year", "10Year", "MenuItemsSeparator", "Cus.Date",
                             "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 4);
        // Each string array lists the durations offered with its chart type, with
        // MenuItemsSeparator entries between groups. The entry holding it is what
        // setDataThroughMenu passes to popUPMenuCreation.
        m_objChartTypeHashTable.put("Daily", objChartTypeHashElements);

        // For Weekly.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 3, 1, false, false,
                new String[]{"1Year", "2Year", "3Year", "5Year", "10Year", "MenuItemsSeparator",
                             "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("Weekly", objChartTypeHashElements);

        // For Monthly.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 4, 1, false, false,
                new String[]{"1Year", "2Year", "3Year", "5Year", "10Year", "MenuItemsSeparator",
                             "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("Monthly", objChartTypeHashElements);

        // For Yearly.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 5, 1, false, false,
                new String[]{"10Year", "20Year", "30Year", "Custom", "MenuItemsSeparator", "AllData"},
                (short) 0);
        // Among the Daily to 6Monthly lists only Yearly offers Custom. setDataThroughMenu and the
        // validation methods send Yearly custom values to the years field instead of the days
        // field.
        m_objChartTypeHashTable.put("Yearly", objChartTypeHashElements);

        // For 3Monthly.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 6, 1, false, false,
                new String[]{"5Year", "10Year", "15Year", "20Year", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("3Monthly", objChartTypeHashElements);

        // For 6Monthly.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 7, 1, false, false,
                new String[]{"5Year", "10Year", "15Year", "20Year", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("6Monthly", objChartTypeHashElements);

        // For 1Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 1, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        // The minute and hour entries share one list shape and differ in their second number and
        // their shortest ranges: the minute lists start at 1Day, 1Hour and 2Hour at 1Week, and
        // 3Hour and 4Hour at 1Month.
        m_objChartTypeHashTable.put("1Minute", objChartTypeHashElements);

        // For 3Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 3, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("3Minute", objChartTypeHashElements);

        // For 5Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 5, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("5Minute", objChartTypeHashElements);

        // For 10Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 10, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("10Minute", objChartTypeHashElements);

        // For 15Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 15, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("15Minute", objChartTypeHashElements);

        // For 30Minute.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 30, true, false,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("30Minute", objChartTypeHashElements);

        // For 1Hour.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 60, true, false,
                new String[]{"1Week", "MenuItemsSeparator", "1Month", "3Month", "6Month",
                             "MenuItemsSeparator", "1Year", "MenuItemsSeparator", "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("1Hour", objChartTypeHashElements);

        // For 2Hour.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 120, true, false,
                new String[]{"1Week", "MenuItemsSeparator", "1Month", "3Month", "6Month",
                             "MenuItemsSeparator", "1Year", "MenuItemsSeparator", "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("2Hour", objChartTypeHashElements);

        // For 3Hour.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 180, true, false,
                new String[]{"1Month", "3Month", "6Month", "MenuItemsSeparator", "1Year",
                             "MenuItemsSeparator", "Custom", "MenuItemsSeparator", "Cus.Date",
                             "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("3Hour", objChartTypeHashElements);

        // For 4Hour.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 240, true, false,
                new String[]{"1Month", "3Month", "6Month", "MenuItemsSeparator", "1Year",
                             "MenuItemsSeparator", "Custom", "MenuItemsSeparator", "Cus.Date",
                             "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        m_objChartTypeHashTable.put("4Hour", objChartTypeHashElements);

        // For X-Ticks.
        objChartTypeHashElements = new ChartTypeHashElements(
            (short) 0, 100, true, true,
            new String[]{"Today", "MenuItemsSeparator", "1Day", "MenuItemsSeparator", "1Week"},
            (short) 2);
        // XTicks, XSecond, XDays and XMinute are the only entries in this table whose fourth
        // constructor argument is true.
        m_objChartTypeHashTable.put("XTicks", objChartTypeHashElements);

        // For X-Second.
        objChartTypeHashElements = new ChartTypeHashElements(
            (short) 10, 90, true, true,
            new String[]{"Today", "MenuItemsSeparator", "1Day", "MenuItemsSeparator", "1Week"},
            (short) 2);
        m_objChartTypeHashTable.put("XSecond", objChartTypeHashElements);

        // For X-Days.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 1, 2, false, true,
                new String[]{"1Month", "3Month", "6Month", "MenuItemsSeparator", "1Year", "2Year",
                             "3Year", "5Year", "10Year", "MenuItemsSeparator", "Cus.Date",
                             "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 4);
        m_objChartTypeHashTable.put("XDays", objChartTypeHashElements);

        // For X-Min.
        objChartTypeHashElements = new ChartTypeHashElements(
                (short) 2, 10, true, true,
                new String[]{"1Day", "MenuItemsSeparator", "1Week", "MenuItemsSeparator", "1Month",
                             "3Month", "6Month", "MenuItemsSeparator", "1Year", "MenuItemsSeparator",
                             "Custom", "MenuItemsSeparator", "Cus.Date", "From & To Date", "MenuItemsSeparator", "AllData"},
                (short) 0);
        // XMinute is also in the minute group of setCustomDays and getCustomDays, so its custom
        // range shares m_nCustomDaysForMinutes.
        m_objChartTypeHashTable.put("XMinute", objChartTypeHashElements);
    }

    /**
     * Sets the font, border, size and popup menu of a button and adds it to the panel.
     * @param objButton    the button whose properties are set.
     * @param objPopupMenu the popup menu attached to the button, may be null.
     */
    protected void setButtonProperty(JButton objButton, PopupMenu objPopupMenu) {
        // Styles the button and, unless its command is Renko, adds it to the panel followed by a 5
        // by 18 spacer. The buttons are not opaque, so the gradient from paintComponent shows
        // through them.
        objButton.setFont(m_objFont);
        objButton.setOpaque(false);

        String strButtonName = objButton.getText();
        getFontMetrics(m_objFont).stringWidth(strButtonName);
        // Each button gets its own PopUpMenuInvokerMouseAdapter, which opens menus on click and
        // swaps the border on hover; the empty border set next is the resting state.
        objButton.addMouseListener(new PopUpMenuInvokerMouseAdapter());
        objButton.setBorder(BorderFactory.createEmptyBorder());

        // The test uses the button text, which is the translated label, so the 120-pixel width
        // applies only when that label equals Ticker Intelligence ignoring case. Other buttons are
        // fixed at 70 by 18, and setDataThroughMenu later widens the second button to 90 for From
        // & To Date.
        if (strButtonName.equalsIgnoreCase("Ticker Intelligence")) {
            objButton.setMaximumSize(new java.awt.Dimension(120, 18));
            objButton.setMinimumSize(new java.awt.Dimension(120, 18));
            objButton.setPreferredSize(new java.awt.Dimension(120, 18));
        } else {
            objButton.setMaximumSize(new java.awt.Dimension(70, 18));
            objButton.setMinimumSize(new java.awt.Dimension(70, 18));
            objButton.setPreferredSize(new java.awt.Dimension(70, 18));
        }

        // Null means no popup is attached, as in the web branch of initialize.
        if(objPopupMenu != null) {
            objButton.add(objPopupMenu);
        }

        // Matched by action command, not label, so the Renko button is left out of the panel in
        // any language.
        if (!objButton.getActionCommand().equalsIgnoreCase("Renko")) {
            add(objButton);
        }

        // The Studies, Indicators, Tools, Scanner and Ticker Intelligence buttons are disabled
        // while the chart settings report protection, and the mouse adapter checks isEnabled
        // before opening their menus. Other buttons keep their enabled state.
        if (objButton == m_objIndicatorsButton
            || objButton == m_objPriceIndicatorsButton || objButton == m_objToolsButton
            || objButton == m_objHarmonicScannerButton || objButton == m_objTickerIntelligenceButton) {
            objButton.setEnabled(!m_objMainFrameClass.m_objChartSetting.getProtection());
        }

        // The spacer is added even for the Renko button, which is itself not added.
        add(javax.swing.Box.createRigidArea(new java.awt.Dimension(5, 18)));
    }

    /**
     * Sets all the Intraday's and History's related menu's and button value's.
     * @param objChartTypesElements        the ChartTypesElements object.
     */
    protected void setIntradayAndHistoryValues(ChartTypesElements objChartTypesElements, int nChartPeriod) {
        // Passes nCustomDays as 1, which in the web branch of setDataThroughMenu means the custom
        // count is read from the custom text field.
        setDataThroughMenu(objChartTypesElements.m_strChartType, objChartTypesElements.m_strChartTypeDuration,nChartPeriod, 1);
    }

    /**
     * Sets the Background color to the components.
     */
    public void setBackground(Color objBackgroundColor) {
        // The JPanel constructor can call setBackground before initialize has created any button,
        // so the null test on the first button ends the method there.
        super.setBackground(objBackgroundColor);
        if (m_objTypeOfDataFirstButton == null) return;
        // After initialize, every button but Ticker Intelligence exists, so only that one needs a
        // guard below.
        m_objTypeOfDataFirstButton.setBackground(objBackgroundColor);
        m_objTypeOfDataSecondButton.setBackground(objBackgroundColor);
        m_objPriceIndicatorsButton.setBackground(objBackgroundColor);
        m_objIndicatorsButton.setBackground(objBackgroundColor);
        m_objToolsButton.setBackground(objBackgroundColor);
        m_objAddOnsButton.setBackground(objBackgroundColor);
        m_objOptionsButton.setBackground(objBackgroundColor);
        m_objLanguageButton.setBackground(objBackgroundColor);
        m_objAsianChartButton.setBackground(objBackgroundColor);
        m_objHarmonicScannerButton.setBackground(objBackgroundColor);
        // The Ticker Intelligence button only exists for the chart type it was created for.
        if(m_objMainFrameClass.m_bEconometricDataPrivilege == true && m_objTickerIntelligenceButton != null){
                m_objTickerIntelligenceButton.setBackground(objBackgroundColor);
        }
    }

    //***********************************
    //** Methods from Key listener.    **
    //***********************************

    /**
     * Performs corresponding actions when key is Typed.
     */
    public void keyTyped(KeyEvent e) {
        // Handles keys for all six numeric fields; only one field of each pair exists, and
        // comparing with the null one simply fails. keyTyped fires before the character is
        // inserted, so any text read here is the content before this keystroke.
        if ((e.getSource() == m_objXValueJTextField)|| e.getSource() == m_objXValueTextField || e.getSource() == m_objCustomDaysTextField || e.getSource() == m_objCustomDaysJTextField || e.getSource() == m_objCustomYearsTextField || e.getSource() == m_objCustomYearsJTextField) {
            char chKeyChar = e.getKeyChar();
            // m_strXFieldValue takes the X field text as it was before this key, for a key in any
            // of the six fields.
            m_strXFieldValue = m_bCheckIfWebForSwingComponents
                    ? m_objXValueTextField.getText() : m_objXValueJTextField.getText();
            // Digits, Backspace, Delete and Enter pass through; any other character beeps and is
            // consumed below.
            if (chKeyChar >= '0' && chKeyChar <= '9' ||
                    chKeyChar == KeyEvent.VK_BACK_SPACE ||
                    chKeyChar == KeyEvent.VK_DELETE ||
                    chKeyChar == KeyEvent.VK_ENTER) {
                // Enter in the X field validates the period and, if it is valid, reloads the
                // chart.
                if (chKeyChar == KeyEvent.VK_ENTER && (e.getSource() == m_objXValueJTextField || e.getSource() == m_objXValueTextField))   {


                    xValueValidation();
                }
                else if (chKeyChar == KeyEvent.VK_ENTER && (e.getSource() == m_objCustomDaysTextField || e.getSource() == m_objCustomDaysJTextField || e.getSource() == m_objCustomYearsTextField || e.getSource() == m_objCustomYearsJTextField)) {
                    // The source is either an AWT TextField or a Swing JTextField, so the text is
                    // read through the matching type.
                    String strCusText = e.getSource() instanceof TextField
                            ? ((TextField) e.getSource()).getText() : ((JTextField) e.getSource()).getText();
                    // This parses the custom field in which Enter was pressed.
                    // Values above 50 show a message and skip customDaysValidation.
                    int nCusValue = 0;
                    try {
                        // Empty or non-numeric text, such as after Backspace has cleared the
                        // field, leaves nCusValue at 0, which skips the over-50 message.
                        nCusValue = Integer.valueOf(strCusText).intValue();
                    } catch (NumberFormatException e1) {
                        // customDaysValidation reports the text that is not a number.
                    }
                    // For example, 60 shows this fixed English message and leaves the chart and
                    // the field text as they are, while 50 goes on to customDaysValidation. That
                    // method accepts 1 to 100000, so through this path the range that takes effect
                    // is 1 to 50; 0 reaches it and is rejected there.
                    if(nCusValue > 50){
                        final Object[] optionsm_objErrorMessage =
                                      { m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
                        JOptionPane.showOptionDialog(m_objMainFrameClass, "Please Enter an integer between 1 and 50",
                                                     m_objMainFrameClass.
                                                     getStringToCorrespondingKey("Message"),
                                                     JOptionPane.DEFAULT_OPTION,
                                                     JOptionPane.INFORMATION_MESSAGE,null, optionsm_objErrorMessage,
                                                     optionsm_objErrorMessage[0]);
                    }
                    else {
                    customDaysValidation();}
                }
            } else {
                // if Character is not allowed character.
                getToolkit().beep();
                // Consuming the event keeps the rejected character out of the field.
                e.consume();
            }
        }
    }


    /**
     * Performs corresponding actions when key is Pressed.
     */
    public void keyPressed(KeyEvent e) {

    }

    /**
     * Performs corresponding actions when key is released.
     */
    public void keyReleased(KeyEvent e) {

    }


    /**
     * Changes the loading image of menu, when the data is started
     * loading and completely loaded.
     *
     * @param isRightIcon true shows the animated loading icon,
     * 					   false the static one.
     */
    protected void changeLoadingImage(boolean isRightIcon) {
        // true loads Arrows.gif and false loads Arrows.png, each time through
        // GeneralMethods.createImageIcon; m_objActiveLabel must already exist, so initialize has
        // to run first.
        if (isRightIcon == true) {
            ImageIcon m_objArrows = GeneralMethods.createImageIcon("Arrows.gif");
            m_objActiveLabel.setIcon(m_objArrows);
        } else {
            ImageIcon m_objArrows = GeneralMethods.createImageIcon("Arrows.png");
            m_objActiveLabel.setIcon(m_objArrows);
        }
    }


    /**
     * To be performed when user enters a non-integer value and Validations
     * for the primary period.
     *
     */
    protected void xValueValidation() {
        int nValue;
        // Reads the X field of whichever pair exists; Integer.valueOf rejects empty text, letters
        // and numbers beyond int range, and all of these land in the catch.
        try {
            if (m_bCheckIfWebForSwingComponents)   {
                nValue = Integer.valueOf(m_objXValueTextField.getText());
                // The parsed value is written back in normal form, so text such as 007 is stored
                // as 7, into the frame's m_objMenuPanel field.
                m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue =   String.valueOf(nValue);
            }
            else {
                nValue = Integer.valueOf(m_objXValueJTextField.getText());
                m_objMainFrameClass.m_objMenuPanel.m_strXFieldValue =   String.valueOf(nValue);
            }
        } catch (Exception e1) {
            // Parse failure: clear the field, show the localized 1 to 100000 message and return
            // without touching the chart.
            if (m_bCheckIfWebForSwingComponents) {
            m_objXValueTextField.setText("");}
            else {
                m_objXValueJTextField.setText("");
            }
            final Object[] optionsm_objErrorMessage =
                          { m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
            JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenteranintegerbetween1and100000"),
                                         m_objMainFrameClass.
                                         getStringToCorrespondingKey("Message"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.INFORMATION_MESSAGE,null, optionsm_objErrorMessage,
                                         optionsm_objErrorMessage[0]);
            return;
        }

        // Only 1 to 100000 is applied; 0 or 100001 falls to the final path, which also clears the
        // field but shows an error icon instead of an information icon. The period is written into
        // the stored table entry itself, so it stays with that chart type for later lookups.
        if (nValue > 0 && nValue <= 100000) {
            // Gets the actual ChartTypeHashElements object from the hashtable.
            m_objChartTypeHashElements = m_objChartTypeHashTable.get(
                m_objTypeOfDataFirstButton.getActionCommand());

            // Sets the valid Primary value.
            m_objChartTypeHashElements.m_nChartPeriod = nValue;

            // Invokes an ChartTypes object, to perform some GUI updation and to
            // change the chart's data and view.
            ChartTypes objChartTypes = new ChartTypes(m_objChartTypeHashElements,
                m_objTypeOfDataSecondButton.getActionCommand());
            // The custom count sent with the chart is one less than the field value: a custom days
            // field of 7 gives m_nCustomDays 6. For Yearly the years field is read, and the result
            // still goes into m_nCustomDays.
            int nCustom = 1;
            if (m_bCheckIfWebForSwingComponents) {
                if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                    nCustom = Integer.valueOf(m_objCustomYearsTextField.getText()).intValue() - 1;
                } else {
                    nCustom = Integer.valueOf(m_objCustomDaysTextField.getText()).intValue() - 1;
                }
            } else {
            if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                nCustom = Integer.valueOf(m_objCustomYearsJTextField.getText()).intValue() - 1;
            } else {
                nCustom = Integer.valueOf(m_objCustomDaysJTextField.getText()).intValue() - 1;
            }}
            objChartTypes.m_nCustomDays = nCustom;

            // The frame's intraday flag follows the table entry, and setXTicksValue(true) is
            // called before setChartData loads the chart.
            m_objMainFrameClass.m_bIntraDay =
                m_objChartTypeHashElements.m_bChartIntradayFlag;
            m_objMainFrameClass.setXTicksValue(true);
            m_objMainFrameClass.setChartData(objChartTypes);
            return;
        }

        // Out-of-range path: the field is emptied before the message is shown.
        if (m_bCheckIfWebForSwingComponents) {
        m_objXValueTextField.setText("");}
        else {
            m_objXValueJTextField.setText("");
        }
        final Object[] optionsm_objErrorMessage =
                      { m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
        JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenteranintegerbetween1and100000"),
                                     m_objMainFrameClass.
                                     getStringToCorrespondingKey("Message"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,null, optionsm_objErrorMessage,
                                     optionsm_objErrorMessage[0]);

    }

    /**
     * To be performed when user enters a non-integer value and Validations
     * for the custom days or custom years.
     *
     */
    private void customDaysValidation() {
        int nCustomDays;
        // Reads the years field for Yearly and the days field otherwise, from whichever pair
        // exists; a parse failure clears that same field and shows the 1 to 100000 message.
        try {
            if (m_bCheckIfWebForSwingComponents) {
                if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                    nCustomDays = Integer.valueOf(m_objCustomYearsTextField.getText());

                } else {
                    nCustomDays = Integer.valueOf(m_objCustomDaysTextField.getText());

                }
            } else {

            if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                nCustomDays = Integer.valueOf(m_objCustomYearsJTextField.getText());

            } else {
                nCustomDays = Integer.valueOf(m_objCustomDaysJTextField.getText());

            }
            }
        } catch (Exception e) {
            if (m_bCheckIfWebForSwingComponents) {
                if ( m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                    m_objCustomYearsTextField.setText("");
                } else {
                    m_objCustomDaysTextField.setText("");
                }
                } else {
            if ( m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                m_objCustomYearsJTextField.setText("");
            } else {
                m_objCustomDaysJTextField.setText("");
            }
            }
            final Object[] optionsm_objErrorMessage =
                          { m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
            JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenteranintegerbetween1and100000"),
                                         m_objMainFrameClass.
                                         getStringToCorrespondingKey("Message"),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.INFORMATION_MESSAGE,null, optionsm_objErrorMessage,
                                         optionsm_objErrorMessage[0]);
            return;
        }

        // The accepted range is 1 to 100000, though keyTyped calls this method only for values up
        // to 50.
        if (nCustomDays > 0 && nCustomDays <= 100000) {
            // The X value field is parsed again here, falling back to the stored period when it is
            // not a number, because X-type charts need the current period sent along with the
            // custom range.
            int nPrimaryPeriod = 10;
            // Example: X field text abc while XMinute is selected sends the period stored in the
            // XMinute table entry.
            try {
            if (m_bCheckIfWebForSwingComponents) {
             nPrimaryPeriod =  Integer.valueOf(m_objXValueTextField.getText());
            }
            else {
                nPrimaryPeriod = Integer.valueOf(m_objXValueJTextField.getText());
            }
            } catch (NumberFormatException e1) {
                nPrimaryPeriod = m_objChartTypeHashTable.get(
                        m_objTypeOfDataFirstButton.getActionCommand()).m_nChartPeriod;
            }
            // A new ChartTypes is built from the stored entry and the second button's duration;
            // unlike xValueValidation, this method leaves the entry itself unchanged.
            ChartTypeHashElements objChartTypeHashElements =  m_objChartTypeHashTable.get(
                    m_objTypeOfDataFirstButton.getActionCommand());
            ChartTypes objChartType = new ChartTypes(objChartTypeHashElements,
                    m_objTypeOfDataSecondButton.getActionCommand());

            // As in xValueValidation, the value sent is one less than typed: years 15 gives
            // m_nCustomYears 14 for Yearly, and days 5 gives m_nCustomDays 4 for the others.
            if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                objChartType.m_nCustomYears = nCustomDays - 1;
            } else {
                objChartType.m_nCustomDays = nCustomDays - 1;
            }
             // Only a ChartTypes with the X flag set takes the period parsed from the X field; for
             // the rest the period stays as ChartTypes set it.
             if (objChartType.m_bXFlag == true ) {
                 objChartType.m_nChartPeriod = nPrimaryPeriod;}
             // The stored slot keeps the typed value, not the reduced one: days 5 on 1Hour stores
             // 5 in m_nCustomDaysFor1And2Hour while the chart receives 4.
             setCustomDays(nCustomDays);

             m_objMainFrameClass.setChartData(objChartType);
             return;
        }

        // Out-of-range path: clear the field that was read and show the same message.
        if (m_bCheckIfWebForSwingComponents) {
            if ( m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                m_objCustomYearsTextField.setText("");
            } else {
                m_objCustomDaysTextField.setText("");
            }
            } else {
        if ( m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
            m_objCustomYearsJTextField.setText("");
        } else {
            m_objCustomDaysJTextField.setText("");
        }
        }
        final Object[] optionsm_objErrorMessage =
                      { m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
        JOptionPane.showOptionDialog(m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey("Pleaseenteranintegerbetween1and100000"),
                                     m_objMainFrameClass.
                                     getStringToCorrespondingKey("Message"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.INFORMATION_MESSAGE,null, optionsm_objErrorMessage,
                                     optionsm_objErrorMessage[0]);

    }

    /**
     * Sets the chart type and duration to the buttons and updates the chart data.
     *
     * @param strChartType The chart type.
     * @param strChartTypeDuration The chart duration.
     * @param nValue The chart period used for X-type charts.
     * @param nCustomDays The custom days; 1 takes the value from the custom text field.
     */
    public void setDataThroughMenu(String strChartType, String strChartTypeDuration,
                                   int nValue,int nCustomDays) {
        // Both buttons show translated labels and keep the raw keys as commands; the first
        // button's command set here is what getCustomDays and the validation methods read
        // afterwards.
        m_objTypeOfDataFirstButton.setText(m_objMainFrameClass.
                                           getStringToCorrespondingKey(
                strChartType));
        m_objTypeOfDataFirstButton.setActionCommand(strChartType);

        // The test compares the translated duration, so it matches only when that translation is
        // From & To Date ignoring case; the button then grows from 70 to 90 pixels.
        if((m_objMainFrameClass.getStringToCorrespondingKey(strChartTypeDuration)).equalsIgnoreCase("From & To Date")){

           m_objTypeOfDataSecondButton.setMaximumSize(new java.awt.Dimension(90, 18));
           m_objTypeOfDataSecondButton.setMinimumSize(new java.awt.Dimension(90, 18));
           m_objTypeOfDataSecondButton.setPreferredSize(new java.awt.Dimension(90, 18));
        }

        // The duration is trimmed before it is used as label key, command and ChartTypes argument,
        // so a key with padding from a caller still matches.
        m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                                            getStringToCorrespondingKey(
                strChartTypeDuration.trim()));
        
        m_objTypeOfDataSecondButton.setActionCommand(strChartTypeDuration.
                                                     trim());

        
        // Gets the actual ChartTypeHashElements object from the hashtable.
        ChartTypeHashElements objChartTypeHashElements =
                m_objChartTypeHashTable.get(strChartType);

        // strChartType must be a key of the chart type table; the entry fetched is shared, so the
        // changes made to it below remain for later lookups.
        ChartTypes objChartTypes = new ChartTypes(objChartTypeHashElements,
                strChartTypeDuration.trim());

        // The frame's intraday flag comes from the entry before the chart is loaded.
        m_objMainFrameClass.m_bIntraDay =
                objChartTypeHashElements.m_bChartIntradayFlag;


        // Applies the chart period for X-type charts.
        if (objChartTypes.m_bXFlag == true) {
            // For X-type charts nValue goes into both the stored entry and this ChartTypes, so
            // later fallbacks in customDaysValidation see the same period.
            objChartTypeHashElements.m_nChartPeriod = nValue;
            objChartTypes.m_nChartPeriod = nValue;
        }
        // Web branch: with Custom, nCustomDays of 1 means the count comes from the Swing menu's
        // custom field; any other value is used directly minus one, so 8 gives 7. Without Custom,
        // checkforRemoveOfCustomTextField is called instead.
        if (m_bCheckIfWebForSwingComponents) {
        if (m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom")) {
        	if(nCustomDays == 1)
            objChartTypes.m_nCustomDays = m_objInSwing.addCustomTextField()-1;
        	else
        		objChartTypes.m_nCustomDays = nCustomDays - 1;
        	
        } else {
            m_objInSwing.checkforRemoveOfCustomTextField();
        }
        // The duration popup is rebuilt from the entry, and the X field then shows the period held
        // in ChartTypes.
        m_objInSwing.popUPMenuCreation(objChartTypeHashElements);
        m_objXValueTextField.setText(String.valueOf(objChartTypes.m_nChartPeriod));
        }
        else {

        // AWT branch: with Custom, Yearly stores the field count unchanged as m_nCustomYears,
        // while other types store the count minus one in m_nCustomDays; nCustomDays is not read in
        // this branch.
        if (m_objTypeOfDataSecondButton.getActionCommand().
            equalsIgnoreCase("Custom") || m_objTypeOfDataSecondButton.getActionCommand().equalsIgnoreCase("Custom") ) {
            if (m_objTypeOfDataFirstButton.getActionCommand().equalsIgnoreCase("Yearly")) {
                objChartTypes.m_nCustomYears = m_objInAWT.addCustomTextField();
            } else {
                objChartTypes.m_nCustomDays = m_objInAWT.addCustomTextField() - 1;
            }
        } else {
            m_objInAWT.checkforRemoveOfCustomTextField();
        }
        m_objInAWT.popUPMenuCreation(objChartTypeHashElements);
        m_objXValueJTextField.setText(String.valueOf(objChartTypes.m_nChartPeriod));
          // After the popup is rebuilt, the second button's label and command are set again from
          // the same trimmed duration.
          m_objTypeOfDataSecondButton.setText(m_objMainFrameClass.
                                           getStringToCorrespondingKey(
                strChartTypeDuration.trim()));

                m_objTypeOfDataSecondButton.setActionCommand(strChartTypeDuration.trim());
        }

        // Both branches end by handing the built ChartTypes to the frame.
        m_objMainFrameClass.setChartData(objChartTypes);
    }

    /**
     * Shows the popup menus of the menu panel buttons and sets
     * their borders on mouse hover.
     */
    class PopUpMenuInvokerMouseAdapter extends MouseAdapter {
        /**
         * Override of MouseAdapter method to perform actions, when the button is
         * clicked/pressed.
         */
        public void mouseClicked(MouseEvent e) {
            try {
                // resetToolDrawing runs on every click on any menu button, before any menu opens,
                // whether or not the button is enabled.
                m_objMainFrameClass.resetToolDrawing();
                // A JButton still notifies its mouse listeners while disabled, so each test checks
                // isEnabled to keep the menus of protected buttons closed. The offset 0, 18 is the
                // button's full height. The last argument is a number distinct for each button; in
                // the AWT branch it lines up with the popup getter names, for example 3 with
                // getTypeOfDataThirdPopupMenu and 6 with getTypeOfDataSixthPopupMenu.
                if (e.getSource() == m_objTypeOfDataFirstButton
                        && m_objTypeOfDataFirstButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objTypeOfDataFirstButton, 0, 18, 1);
                }
                if (e.getSource() == m_objTypeOfDataSecondButton
                        && m_objTypeOfDataSecondButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objTypeOfDataSecondButton, 0, 18, 2);
                }
                if (e.getSource() == m_objIndicatorsButton
                        && m_objIndicatorsButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objIndicatorsButton, 0, 18, 3);

                }
                if (e.getSource() == m_objPriceIndicatorsButton
                        && m_objPriceIndicatorsButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objPriceIndicatorsButton, 0, 18,
                                           4);

                }
                if (e.getSource() == m_objToolsButton
                        && m_objToolsButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objToolsButton, 0, 18,
                                           5);

                }

                if (e.getSource() == m_objAddOnsButton
                        && m_objAddOnsButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objAddOnsButton, 0, 18,
                                           7);

                }

                if (e.getSource() == m_objOptionsButton
                        && m_objOptionsButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objOptionsButton, 0, 18,
                                           6);

                }

                if (e.getSource() == m_objLanguageButton
                        && m_objLanguageButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objLanguageButton, 0, 18,
                                           9);

                }

                if (e.getSource() == m_objAsianChartButton
                        && m_objAsianChartButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objAsianChartButton, 0, 18,
                                           8);

                }

                if (e.getSource() == m_objHarmonicScannerButton
                        && m_objHarmonicScannerButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objHarmonicScannerButton, 0, 18,
                                           10);

                }
                // Ticker Intelligence also rechecks the privilege; when the button was never
                // created, an event source never equals the null field, so this branch is skipped.
                if (e.getSource() == m_objTickerIntelligenceButton
                        && m_objMainFrameClass.m_bEconometricDataPrivilege == true && m_objTickerIntelligenceButton.isEnabled()) {
                    m_objMenus.showPopMenu(m_objTickerIntelligenceButton, 0, 18,
                                           11);

                }
            } catch (Exception ex) {
                // Any exception from a menu call is printed and swallowed, so it does not
                // propagate out of the click handler.
                ex.printStackTrace();
            }
        }

        /**
         * Hovering shows a raised bevel border; the cast holds because setButtonProperty registers
         * this adapter only on JButtons.
         */
        public void mouseEntered(MouseEvent me) {
            ((JButton) me.getComponent()).setBorder(
                BorderFactory.createRaisedBevelBorder());
        }

        /**
         * Leaving the button restores the empty border set in setButtonProperty.
         */
        public void mouseExited(MouseEvent me) {
            ((JButton) me.getComponent()).setBorder(BorderFactory.
                createEmptyBorder());
        }
    }



}
