/*
 * Builds and runs the chart settings window. Each control's starting value is read from
 * TGraph.m_objProperties, and the controls are laid out in a grid panel whose rows depend on the
 * chart type and version string. Events from the combo boxes, check boxes and buttons arrive in
 * itemStateChanged and actionPerformed. These update this class's fields or the main TGraph
 * frame's flags, then call start on each plotter in m_objNewPlotterVector and on the Asian plotter
 * when it is present and not flagged. Colour changes go through setColor, which uses
 * compareWithBackGroundColor to derive translucent or contrasting variants against the chart
 * background. Set Default and Reset write the current state back to properties, and Protect locks
 * or unlocks parts of the main frame behind a short password.
 */
package Chart;

import GalneTec.ChartFileChooserFilter;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * The frame listens to its own controls. Every button, check box, text field and combo box built
 * by the set...Properties helpers registers this object, and the password field registers it as a
 * key listener.
 */
public class ChartSetting extends JFrame implements ActionListener, ItemListener, KeyListener
{
	/**
	 * Index chosen in the grid lines list: 0 None, 1 horizontal, 2 vertical, 3 both, the same
	 * order getStringFromSelectedIndexForGrid uses. A 0 at start-up disables the grid colour,
	 * style and width controls.
	 */
	private int m_nCounterForGridLinesComboBox;
	/**
	 * The cursor counter is the cursor list index, 0 cross lines to 3 none. The data scale counter
	 * uses the four-entry order Linear, %Relative, Logarithmic, Inverse, even when the list on
	 * screen has only three entries.
	 */
	int m_nCounterForCursorSetting , m_nCounterForDataScale, m_nCurserSettingValue=0;
	/**
	 * Font sizes in points. The label size runs 10 to 30 in steps of 2, the script name size 10 to
	 * 18 in steps of 2, and the Y-axis size 10 to 20 in steps of 1, matching the tilde lists and
	 * the index formulas in itemStateChanged.
	 */
	private int m_nLabelFontSelectedValue, m_nScriptFontSelectedValue, m_nYAxisFontSelectedValue;
	short m_nDurationValue;
	private JPanel m_objPanel1, m_objPanel2;
	private JLabel m_objBackGroundLabel;
	CProbackAlertWindowClass m_objCProbackAlertWindowClass;
	private JLabel m_objScaleBackGroundLabel,m_objScaleTextColorLabel;
	private JLabel m_objGridLinesColorLabel,m_objCursorSettingLabel,m_objGridLinesLabel;
	private JLabel m_objIntradayEvenColorLabel,m_objIntradayOddColorLabel,m_objDataScaleTypeLabel;
	private JLabel m_objStyleLabel,m_objWidthLabel,m_objLabelFont,m_objScriptNameLabel,m_objScriptNameColorLabel;
	private JLabel m_objExactDurationTypeLabel,m_objYAxisFont,m_objYAxisPositionLabel;

    protected JButton m_objScaleBackGroundColorButton, m_objScaleTextColorButton,m_objBackGroundColorButton ;
	protected JButton m_objGridLinesColorButton;
	private JLabel m_objAlertSoundNameLabel;
	protected JTextField m_objAlertSoundNameTextField;
	public JPasswordField m_objPasswordField;
	protected JButton m_objDefaultAlertSoundButton;
	private JButton  m_objCloseButton, m_objResetButton;
	protected JButton m_objIntradayEvenColorButton,m_objIntradayOddColorButton;
	private JButton m_objSetDefaultButton;
	private JButton m_objScriptNameColorButton;
	public JButton m_objProtectButton;	
	JComboBox m_objCursorSettingComboBox,m_objGridLinesComboBox;
	JComboBox m_objGridDensityBox,m_objDataScaleType,m_objStyleComboBox, m_objWidthComboBox;
	JComboBox m_objLabelFontComboBox, m_objScriptNameLabelFontComboBox, m_objExactDurationComboBox;
	JComboBox m_objYAxisFontComboBox,m_objYAxisPositionComboBox;
	JCheckBox m_objCursorMode,m_objAscendingDescendingCheckBox,m_objDataMenuCheckBox;
    JCheckBox m_objValuesOnYAxisCheckBox,m_objAlertSound,m_objDisplayCursor;
	JCheckBox m_objIntradaySeparationLineCheckBox,m_objHideYAxisValueCheckBox;
	JCheckBox m_objFutureScaleDataCheckBox, m_objShowLastValueCheckBox, m_objCurrentPrevValueCheckBox;
	JFileChooser m_objFileChooser;
	File m_objFile;
	/**
	 * Colours loaded from properties may carry alpha, but the buttons show them opaque.
	 * compareWithBackGroundColor makes the translucent forms: alpha 50 for grid lines and 200 for
	 * day bands and script names. The constructor replaces the grid initializer with the saved
	 * value.
	 */
	Color m_objGridLinesColor = new Color(200,200,200,50), m_objBackGroundColor, m_objContrastColor, m_objScaleBackGroundColor;
	Color m_objScaleTextColor, m_objIntradayEvenColor, m_objIntradayOddColor, m_objGridTransparentColor,m_objScriptNameColor;
	/**
	 * Grid direction flags handed to every plotter by drawGrid. setEnableDisableComponents sets
	 * both to the same value, and the grid list handler then clears one of them.
	 */
	boolean m_bVerticalGridLineFlag, m_bHorizontalGridLineFlag;
	/**
	 * Main frame whose flags, panels and plotters every handler reads and changes. The main
	 * constructor sets it once; the no-argument constructor leaves it null.
	 */
	TGraph m_objMainFrameClass;
	Font m_objFont = new Font( "Verdana", Font.PLAIN, 11 );			
	private ImageIcon m_objimageIcon;
	/**
	 * Two-element dash array, dash length then gap, used in the BasicStroke. setWidthAndStyle and
	 * the Set Default handler reset it to 1,1 when either slot is 0.
	 */
	protected float m_nLineWidth, m_objDashPattern[];
	BasicStroke m_objLineStyle;
	/**
	 * Tilde-separated size lists split by setComboBoxProperties. In both lists entry i is 10 + 2 *
	 * i, so index 3 means 16.
	 */
	String m_strTextString = "10~12~14~16~18", m_strLabelTextString="10~12~14~16~18~20~22~24~26~28~30";
	ComboboxToolTipRenderer m_objRender;
	/**
	 * While false, selection changes on the duration list do not reload chart data.
	 */
	boolean m_bDurationFlag = true;
	/**
	 * Y-axis size list, where entry i is 10 + i. The sound path defaults to a single blank until a
	 * file is chosen or loaded.
	 */
	String m_strYAxisFont = "10~11~12~13~14~15~16~17~18~19~20", m_strSetDefaultSoundPath = " ";
	protected String m_strFileNameWithoutPath = " ";
	/**
	 * Taken from the password field on each Protect attempt and cleared on unlock or by
	 * protectionSetting(false).
	 */
	private String m_strPassword ="";
	private String m_strExpiry ="";
	/**
	 * m_btProtected follows the Protect button and protectionSetting. The user and expiry flags
	 * change only through their setters.
	 */
	private boolean m_btProtected, m_btUserRequired, m_btExpiryRequired;
	private int m_nGlobalProtection, m_nSecurityLevel;
	private String m_strUserId;

	private JLabel m_objCurrentPreviousPriceLabel;
	JComboBox m_objCurrentPreviousPriceComboBox;
	/**
	 * 0 current day, 1 previous day, 2 none, in the order of the list built in the constructor. 2
	 * is also the default when the property is absent.
	 */
	int m_nCurrentPreviouPriceValue;

	private JLabel m_objCurrentPreviousHighLowPriceLabel;
	JComboBox m_objCurrentPreviousHighLowPriceComboBox;
	int m_nCurrentPreviouHighLowPriceValue;

	/**
	 * Reads every setting first, then builds labels, buttons, lists and check boxes, adds them to
	 * two panels placed with absolute bounds, and sizes the frame by chart type and version. Each
	 * list's item listener is attached after its initial selection. The later setDefaultValue and
	 * font index calls still fire itemStateChanged when they change a selection, so the main
	 * frame's plotter vector must already exist.
	 */
	public ChartSetting (TGraph objMainFrameClass) 
	{
		// The title comes from the main frame's language lookup; setTextForInternationalization
		// sets it again when the language changes.
		super(objMainFrameClass.getStringToCorrespondingKey("ChartSettings"));
		// JFrame.setDefaultLookAndFeelDecorated affects frames created after the call, not this
		// one, which super has already built.
		JFrame.setDefaultLookAndFeelDecorated(true);
		UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
		this.setIconImage(GeneralMethods.createImageIcon("ChartSettings.png").getImage());
		this.setBackground(Color.WHITE);
		this.setResizable(false);
		// Stored before any property is read, because setCurrentPreviousPriceIndex and
		// setCurrentPreviousHighLowPriceIndex call the main frame through this field a few lines
		// below.
		m_objMainFrameClass = objMainFrameClass;
			
		//Code to fetch data vaues for desired components...
		m_nCounterForGridLinesComboBox =Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_GridLinesComboBox", String.valueOf(0)));
		m_strSetDefaultSoundPath = String.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_AlertSoundPath", m_strSetDefaultSoundPath));
		m_strFileNameWithoutPath = String.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_AlertSoundName", m_strFileNameWithoutPath));		
		m_nCounterForCursorSetting = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CursorSetting", String.valueOf(3)));

		// Passed to the main frame at once, before the list exists, so the frame's
		// current/previous flag matches the saved choice from construction on.
		m_nCurrentPreviouPriceValue = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CurrentPreviousPrice", String.valueOf(2)));
		setCurrentPreviousPriceIndex(m_nCurrentPreviouPriceValue);

		m_nCurrentPreviouHighLowPriceValue = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CurrentPreviousHighLowPrice", String.valueOf(2)));
		setCurrentPreviousHighLowPriceIndex(m_nCurrentPreviouHighLowPriceValue);
		
		// Ticker plant and custom index charts default to scale 0 (Linear); other chart types
		// default to 1 (%Relative).
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
			m_nCounterForDataScale =Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CounterForDataScale", String.valueOf(0)));
		else
			m_nCounterForDataScale =Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CounterForDataScale", String.valueOf(1)));
		
		// These saved flags are overwritten further down when the saved grid choice is None.
		m_bVerticalGridLineFlag =  Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_VerticalGridLineFlag", String.valueOf(false)));
		m_bHorizontalGridLineFlag =  Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_HorizontalGridLineFlag", String.valueOf(false)));
		m_objBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_BackGroundColor",String.valueOf(Color.white));
		m_objScaleBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ChartSetting_ScaleBackGroundColor",String.valueOf(Color.white));
		m_objScaleTextColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ChartSetting_ScaleTextColor",String.valueOf(Color.black));
		m_objIntradayEvenColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_IntradayEvenColor",String.valueOf(new Color(153,102,255,200)));
		m_objIntradayOddColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_IntradayOddColor",String.valueOf(new Color(153,102,255,200)));
		m_objGridLinesColor  = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_GridLinesColor",String.valueOf(new Color(200,200,200,50)));
		m_objScriptNameColor  = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_ScriptNameColor",String.valueOf(new Color(200,200,200,50)));		
		// The stroke is rebuilt from the saved dash pattern and width with square caps, miter
		// joins, a miter limit of 10 and dash phase 0, the same arguments setWidthAndStyle uses.
		m_objDashPattern = new float[2];
		m_objDashPattern[0] = Float.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Dash0", String.valueOf(1.0F)));
		m_objDashPattern[1] = Float.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Dash1", String.valueOf(1.0F)));		
		m_nLineWidth = Float.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Width", String.valueOf(1.0F)));
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern,0);
		m_nLabelFontSelectedValue = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_LabelFontSelectedValue", String.valueOf(10)));
		m_nScriptFontSelectedValue = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_ScriptLabelFontSelectedValue", String.valueOf(10)));
		m_nYAxisFontSelectedValue = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_YAxisFontSelectedValue", String.valueOf(10)));
		
		m_strUserId = m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strUserID;
		//End of code's for fetching data values...
			
		setLayout(null);
		m_objPanel1 = new JPanel();			// Panel Which Contain Label,ComboBox,I'ComboBox and Button
		// Ticker plant and custom index charts get a 27-row grid with 3-pixel gaps. Other types
		// get 18 rows with 5-pixel gaps. The frame size follows the same split.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			if(m_objMainFrameClass.m_strVersion == "Adv#")
			{
				this.setSize(283,550);
				m_objPanel1.setLayout(new GridLayout(27,2,0,3));
			}
			else
			{
				this.setSize(270,525);
				m_objPanel1.setLayout(new GridLayout(27,2,0,3));
			}
		}
		else
		{
				this.setSize(270,440);
				m_objPanel1.setLayout(new GridLayout(18,2,0,5));
		}

		// Each label and control pair below becomes one row of the two-column grid.
		// setButtonProperties ignores its first two arguments and builds a fresh button.
		m_objBackGroundLabel = setLabelProperties(m_objBackGroundLabel,	objMainFrameClass.getStringToCorrespondingKey("BackGround"),GeneralMethods.getGlobalFont());
		m_objBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_BackGroundColor",String.valueOf(Color.white));
		m_objBackGroundColorButton = setButtonProperties(m_objBackGroundColorButton,"",m_objBackGroundColor,"BackGroundColor",null,null);
			
		m_objScaleBackGroundLabel = setLabelProperties(m_objScaleBackGroundLabel,objMainFrameClass.getStringToCorrespondingKey("ScaleBG"), GeneralMethods.getGlobalFont());
		m_objScaleBackGroundColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties,"ChartSetting_ScaleBackGroundColor", String.valueOf(Color.white));
		m_objScaleBackGroundColorButton = setButtonProperties(m_objScaleBackGroundColorButton,"",m_objScaleBackGroundColor,"ScaleBackGroundColor",null,null);

		m_objScaleTextColorLabel = setLabelProperties(m_objScaleTextColorLabel,objMainFrameClass.getStringToCorrespondingKey("ScaleText"), GeneralMethods.getGlobalFont());
		m_objScaleTextColor = GeneralMethods.getColorFromProperties(TGraph.m_objProperties, "ChartSetting_ScaleTextColor", String.valueOf(Color.black));
		m_objScaleTextColorButton = setButtonProperties(m_objScaleTextColorButton,"",m_objScaleTextColor,"ScaleTextColor",null,null);
		
		m_objIntradayEvenColorLabel = setLabelProperties(m_objIntradayEvenColorLabel,objMainFrameClass.getStringToCorrespondingKey("EvenDays"), GeneralMethods.getGlobalFont());
		// Only red, green and blue are copied, so the button shows the stored colour opaque even
		// when the stored value is translucent.
		m_objIntradayEvenColorButton = setButtonProperties(m_objIntradayEvenColorButton,"",new Color(m_objIntradayEvenColor.getRed(),	m_objIntradayEvenColor.getGreen(),m_objIntradayEvenColor.getBlue()),"IntradayEven Color",null,null);

		m_objIntradayOddColorLabel = setLabelProperties(m_objIntradayOddColorLabel,objMainFrameClass.getStringToCorrespondingKey("OddDays"), GeneralMethods.getGlobalFont());
		m_objIntradayOddColorButton = setButtonProperties(m_objIntradayOddColorButton,"",	new Color(m_objIntradayOddColor.getRed(), m_objIntradayOddColor.getGreen(),	m_objIntradayOddColor.getBlue()),"IntradayOdd Color",null,null);	
		
	 // code for Cursor Setting Label and Combo Box
		m_objCursorSettingLabel = setLabelProperties(m_objCursorSettingLabel,objMainFrameClass.getStringToCorrespondingKey("CursorSetting"), GeneralMethods.getGlobalFont());
		// The initial index is the saved cursor counter, which defaults to 3 (None).
		m_objCursorSettingComboBox = setComboBoxProperties(m_objCursorSettingComboBox,"CrossLines~VerticalLines~Circle~None",new Font( "Arial", Font.PLAIN, 10 ), 
			m_nCounterForCursorSetting, m_objMainFrameClass,0);
		// code for GridLines Label and Combo Box
		m_objGridLinesLabel= setLabelProperties(m_objGridLinesLabel, objMainFrameClass.getStringToCorrespondingKey("GridLines"), GeneralMethods.getGlobalFont());
		m_objGridLinesComboBox = setComboBoxProperties(m_objGridLinesComboBox, "None~HorizontalGrid~VerticalGrid~Both", new Font( "Arial", Font.PLAIN, 10 ), 
			m_nCounterForGridLinesComboBox, m_objMainFrameClass,0); 
			
            // code for GridColor Label and Grid Color Button
		m_objGridLinesColorLabel = setLabelProperties(m_objGridLinesColorLabel,objMainFrameClass.getStringToCorrespondingKey("GridLinesColor"), GeneralMethods.getGlobalFont());
		m_objGridLinesColorButton = setButtonProperties(m_objGridLinesColorButton,"",new Color(m_objGridLinesColor.getRed(), m_objGridLinesColor.getGreen(),m_objGridLinesColor.getBlue()),"GridLines Color" ,null,null);
	  
	        //code for style for grid lines
		m_objStyleLabel = setLabelProperties(m_objStyleLabel, objMainFrameClass.getStringToCorrespondingKey("Style"),GeneralMethods.getGlobalFont());
		// nFlag 1 makes each entry an image icon named after its token, for example
		// LineStyle2.png. Index 0 is corrected afterwards by setDefaultValue.
		m_objStyleComboBox = setComboBoxProperties(m_objStyleComboBox, "LineStyle1~LineStyle2~LineStyle3~LineStyle4",new Font( "Arial", Font.PLAIN, 10 ), 0,m_objMainFrameClass,1);
			
	        //code for Line Width for grid lines
		m_objWidthLabel = setLabelProperties(m_objWidthLabel, objMainFrameClass.getStringToCorrespondingKey("Width"),GeneralMethods.getGlobalFont());
		m_objWidthComboBox = setComboBoxProperties(m_objWidthComboBox,"LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5", new Font( "Arial", Font.PLAIN, 10 ), 0,m_objMainFrameClass,1);
		
				//code for Label Font
		m_objLabelFont = setLabelProperties(m_objLabelFont, objMainFrameClass.getStringToCorrespondingKey("Label Font"),GeneralMethods.getGlobalFont());
		// Starts at index 0 (size 10); setSelectedIndexForFont below moves it to the saved size.
		m_objLabelFontComboBox = setComboBoxProperties(m_objLabelFontComboBox,m_strLabelTextString,new Font( "Arial", Font.PLAIN, 10 ), 0,m_objMainFrameClass,0);
		
			// code for Script Name Label Color 
		m_objScriptNameColorLabel = setLabelProperties(m_objScriptNameColorLabel,objMainFrameClass.getStringToCorrespondingKey("ScriptColor"), GeneralMethods.getGlobalFont());
		m_objScriptNameColorButton = setButtonProperties(m_objScriptNameColorButton,"", new Color(m_objScriptNameColor.getRed(), m_objScriptNameColor.getGreen(),m_objScriptNameColor.getBlue()),"Script Name Color",null,null);

			//code for Protect button and Script Label Font
		m_objProtectButton = setButtonProperties(m_objProtectButton,"",null,null,null,null);
		m_objProtectButton.setText("Protect");
		m_objScriptNameLabel = setLabelProperties(m_objScriptNameLabel,objMainFrameClass.getStringToCorrespondingKey("Script Lable Font"),GeneralMethods.getGlobalFont());
		m_objScriptNameLabelFontComboBox = setComboBoxProperties(m_objScriptNameLabelFontComboBox, m_strTextString,new Font( "Arial", Font.PLAIN, 10 ), 0,m_objMainFrameClass,0);
					
			//code for YAxis Font
		m_objYAxisFont = setLabelProperties(m_objYAxisFont, objMainFrameClass.getStringToCorrespondingKey("YAxis Font"),GeneralMethods.getGlobalFont());
		m_objYAxisFontComboBox = setComboBoxProperties(m_objYAxisFontComboBox, m_strYAxisFont,new Font( "Arial", Font.PLAIN, 10 ), 0,m_objMainFrameClass,0);
			
		// Must run after the width, style and font lists exist. Each changed selection fires
		// itemStateChanged, which recomputes the stored size or stroke from the index and restarts
		// the plotters.
		setDefaultValue();
		setSelectedIndexForFont(getLabelFontSelectedValue());
		setScriptSelectedIndexForFont(getScriptLabelFontSelectedValue());
		setScriptNameColor();
		// Saved Y-axis sizes below 10 are raised to 10 so the index passed on is not negative. For
		// example, a stored 8 selects index 0.
		setSelectedIndexForYAxisFont(getYAxisFontSelectedValue()< 10 ? 10 : getYAxisFontSelectedValue());

			//code for YAxisPosition
		m_objMainFrameClass.m_nYAxisPosition = Integer.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_YAxisPosition", String.valueOf(0)));
		m_objYAxisPositionLabel = setLabelProperties(m_objYAxisPositionLabel,objMainFrameClass.getStringToCorrespondingKey("Y-AxisPosition"), GeneralMethods.getGlobalFont());
		m_objYAxisPositionComboBox = setComboBoxProperties(m_objYAxisPositionComboBox, "Right~Left", new Font("Arial", Font.PLAIN, 10),	
			m_objMainFrameClass.m_nYAxisPosition, m_objMainFrameClass,0);
		m_objYAxisPositionComboBox.setSelectedIndex(m_objMainFrameClass.m_nYAxisPosition);
		
		// With no grid chosen, this disables the grid controls and also sets both grid flags
		// false, overriding the values read from properties above.
		if(m_nCounterForGridLinesComboBox == 0)
			 setEnableDisableComponents(false);

		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			m_objDataScaleTypeLabel = setLabelProperties(m_objDataScaleTypeLabel,objMainFrameClass.getStringToCorrespondingKey("ScaleType"), GeneralMethods.getGlobalFont());
			// For chart types other than ticker plant and custom index, setComboBoxProperties
			// drops Logarithmic and remaps a saved index of 2 or 3 to fit the shorter list.
			m_objDataScaleType = setComboBoxProperties(m_objDataScaleType,"Linear~%Relative~Logarithmic~Inverse",new Font( "Arial", Font.PLAIN, 10 ), m_nCounterForDataScale,m_objMainFrameClass,0);
		}
		else
		{
			m_objDataScaleTypeLabel = setLabelProperties(m_objDataScaleTypeLabel,objMainFrameClass.getStringToCorrespondingKey("ScaleType"), GeneralMethods.getGlobalFont());
			m_objDataScaleType = setComboBoxProperties(m_objDataScaleType,"Linear~%Relative~Logarithmic~Inverse",new Font( "Arial", Font.PLAIN, 10 ), m_nCounterForDataScale,m_objMainFrameClass,0);
		}

		m_objExactDurationTypeLabel = setLabelProperties(m_objExactDurationTypeLabel,objMainFrameClass.getStringToCorrespondingKey("Duration"), GeneralMethods.getGlobalFont());
		// The initial index is the main frame's exact-duration value, 0 Default or 1 Exact.
		m_objExactDurationComboBox = setComboBoxProperties(m_objExactDurationComboBox, "Default~Exact",new Font( "Arial", Font.PLAIN, 10 ), m_objMainFrameClass.m_nExactDuration,m_objMainFrameClass,0);

		m_objCurrentPreviousPriceLabel = setLabelProperties(m_objCurrentPreviousPriceLabel,objMainFrameClass.getStringToCorrespondingKey("Cur/Prev Price"), GeneralMethods.getGlobalFont());
		m_objCurrentPreviousPriceComboBox = setComboBoxProperties(m_objCurrentPreviousPriceComboBox, "Current Day~Previous Day~None",new Font( "Mangal", Font.PLAIN, 10 ), m_nCurrentPreviouPriceValue,m_objMainFrameClass,0);

		m_objCurrentPreviousHighLowPriceLabel = setLabelProperties(m_objCurrentPreviousHighLowPriceLabel,objMainFrameClass.getStringToCorrespondingKey("Cur/Prev High&Low"), GeneralMethods.getGlobalFont());
		m_objCurrentPreviousHighLowPriceComboBox = setComboBoxProperties(m_objCurrentPreviousHighLowPriceComboBox, "Today's Candle~Previous Candle~None",new Font( "Mangal", Font.PLAIN, 10 ), m_nCurrentPreviouHighLowPriceValue,m_objMainFrameClass,0);
	
		m_objAlertSoundNameLabel = setLabelProperties(m_objAlertSoundNameLabel,objMainFrameClass.getStringToCorrespondingKey("AlertSoundName"),	GeneralMethods.getGlobalFont());		
		m_objAlertSoundNameTextField = setTextFieldProperties(m_objAlertSoundNameTextField,m_strFileNameWithoutPath,"AlertSoundName",null);
		m_objAlertSoundNameTextField = new JTextField( 10 );
		m_objAlertSoundNameTextField.setToolTipText( "AlertSoundName" );  
		// Read-only. The shown name changes only through the alert sound path button's file
		// chooser or the Reset button.
		m_objAlertSoundNameTextField.setEditable( false );
		m_objAlertSoundNameTextField.setBackground( Color.WHITE );

		// Registers this object as key listener so keyTyped can limit the password to six letters
		// or digits.
		m_objPasswordField = new JPasswordField( 10 );
		m_objPasswordField.addKeyListener(this);
		m_objPasswordField.setToolTipText( "Password" );
		m_objPasswordField.setEchoChar('\u2022');

		// A missing property, or the literal text null, is shown as a single blank.
		if (m_strFileNameWithoutPath == null || "null".equals(m_strFileNameWithoutPath))
			m_strFileNameWithoutPath = " ";
		m_objAlertSoundNameTextField.setText( m_strFileNameWithoutPath );
				
		// Two tooltip strings are given in the list's entry order, Default then Exact.
		m_objRender = new ComboboxToolTipRenderer();
		Vector objTempVector = new Vector();

		objTempVector.add("Data from starting date of prevoius Y/M to today's date");
	    objTempVector.add("Data from today's date to last Y/M's date");
		m_objRender.setTooltips(objTempVector);
		m_objExactDurationComboBox.setRenderer(m_objRender);
			
		// Each saved flag is written into the main frame first, and the check box is created
		// already showing it. The last argument of setCheckBoxProperties enables the box.
		m_objMainFrameClass.m_bCursorOption = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_CursorMode", String.valueOf(false)));
		m_objCursorMode = setCheckBoxProperties(m_objCursorMode,objMainFrameClass.getStringToCorrespondingKey("CursorMode"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bCursorOption,true);
	
		m_objMainFrameClass.m_bDataMenuPopMenuFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_DataMenuPopMenuFlag", String.valueOf(true)));
		m_objDataMenuCheckBox = setCheckBoxProperties(m_objDataMenuCheckBox,objMainFrameClass.getStringToCorrespondingKey("DataMenu"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bDataMenuPopMenuFlag,true);
			
		m_objMainFrameClass.m_bValuesOnYAxisFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_ValuesOnYAxisFlag", String.valueOf(true)));
		m_objValuesOnYAxisCheckBox =setCheckBoxProperties(m_objValuesOnYAxisCheckBox,objMainFrameClass.getStringToCorrespondingKey("ValuesOnYAxis"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bValuesOnYAxisFlag,true);
	
		m_objMainFrameClass.m_bFutureScaleDataFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_FutureScale", String.valueOf(false)));
		m_objFutureScaleDataCheckBox = setCheckBoxProperties(m_objFutureScaleDataCheckBox,objMainFrameClass.getStringToCorrespondingKey("FutureScale"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bFutureScaleDataFlag,true);

		m_objMainFrameClass.m_bShowLastValueFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_ShowLastValue", String.valueOf(true)));
		m_objShowLastValueCheckBox = setCheckBoxProperties(m_objShowLastValueCheckBox,objMainFrameClass.getStringToCorrespondingKey("ShowLastValue"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bShowLastValueFlag,true);

		m_objMainFrameClass.m_bCurrentPrevValueFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Cur/PrevP.Label", String.valueOf(false)));
		m_objCurrentPrevValueCheckBox = setCheckBoxProperties(m_objCurrentPrevValueCheckBox,objMainFrameClass.getStringToCorrespondingKey("Cur/PrevP.Label"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bCurrentPrevValueFlag,true);
		
		// Created unticked. Its saved state is applied just below, where the default depends on
		// the version string.
		m_objAlertSound = setCheckBoxProperties(m_objAlertSound,objMainFrameClass.getStringToCorrespondingKey("AlertSound"),GeneralMethods.getGlobalFont(),false,true);
			
		// Each new window starts at global protection 0 and security level 2; neither value is
		// read from properties here.
		setGlobalProtection(0);
		setSecurityLevel(2);

		if(m_objMainFrameClass.m_strVersion == "Adv#")
			m_objAlertSound.setSelected(Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_AlertSound", String.valueOf(true))));
		else
			m_objAlertSound.setSelected(Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_AlertSound", String.valueOf(false))));
			
		// Display Cursor is created disabled. itemStateChanged enables it whenever a cursor style
		// other than None is picked.
		m_objDisplayCursor = setCheckBoxProperties(m_objDisplayCursor,objMainFrameClass.getStringToCorrespondingKey("DisplayCursor"),GeneralMethods.getGlobalFont(),Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_DisplayCursor", String.valueOf(true))),false);
			
		m_objMainFrameClass.m_bIntradaySeparationLineFlag = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Odd/Evendays", String.valueOf(false)));
		m_objIntradaySeparationLineCheckBox = setCheckBoxProperties(m_objIntradaySeparationLineCheckBox,objMainFrameClass.getStringToCorrespondingKey("Odd/Evendays"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bIntradaySeparationLineFlag,true);
			
		m_objMainFrameClass.m_bDescendingOrder = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_Asc/DescExport", String.valueOf(false)));
		m_objAscendingDescendingCheckBox = setCheckBoxProperties(m_objAscendingDescendingCheckBox,objMainFrameClass.getStringToCorrespondingKey("Asc/DescExport"),GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bDescendingOrder,true);
		
		m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis = Boolean.valueOf(TGraph.m_objProperties.getProperty("ChartSetting_HideYAxis/DataMenuValues", String.valueOf(false)));
		m_objHideYAxisValueCheckBox = setCheckBoxProperties(m_objHideYAxisValueCheckBox,objMainFrameClass.getStringToCorrespondingKey("Indicators DataMenu Hide"),	GeneralMethods.getGlobalFont(),m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis,true);
		m_objHideYAxisValueCheckBox.setToolTipText( "Indicators DataMenu Hide" );  	
		m_objFutureScaleDataCheckBox.setToolTipText( "Future Scale" );  
		m_objShowLastValueCheckBox.setToolTipText( "Show Last Value " ); 
		m_objCurrentPrevValueCheckBox.setToolTipText( "Cur/Prev P.Label" ); 
		
		//Adding all components to panel1
		m_objPanel1.add(m_objBackGroundLabel);
		m_objPanel1.add(m_objBackGroundColorButton);

		m_objPanel1.add(m_objScaleBackGroundLabel);
		m_objPanel1.add(m_objScaleBackGroundColorButton);
		m_objPanel1.add(m_objScaleTextColorLabel);
		m_objPanel1.add(m_objScaleTextColorButton);
		
		// The intraday day-colour rows appear only for ticker plant and custom index charts, which
		// also get the taller grid.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{				
			m_objPanel1.add(m_objIntradayEvenColorLabel);
			m_objPanel1.add(m_objIntradayEvenColorButton);

			m_objPanel1.add(m_objIntradayOddColorLabel);
			m_objPanel1.add(m_objIntradayOddColorButton);

		}
		m_objPanel1.add(m_objCursorSettingLabel);
		m_objPanel1.add(m_objCursorSettingComboBox);

		m_objPanel1.add(m_objGridLinesLabel);
		m_objPanel1.add(m_objGridLinesComboBox);

		m_objPanel1.add(m_objGridLinesColorLabel);
		m_objPanel1.add(m_objGridLinesColorButton);

		m_objPanel1.add(m_objWidthLabel);
		m_objPanel1.add(m_objWidthComboBox);

		m_objPanel1.add(m_objStyleLabel);
		m_objPanel1.add(m_objStyleComboBox);

		m_objPanel1.add(m_objLabelFont);
		m_objPanel1.add(m_objLabelFontComboBox);

		m_objPanel1.add(m_objScriptNameColorLabel);
		m_objPanel1.add(m_objScriptNameColorButton);

		m_objPanel1.add(m_objScriptNameLabel);
		m_objPanel1.add(m_objScriptNameLabelFontComboBox);

		m_objPanel1.add(m_objYAxisFont);
		m_objPanel1.add(m_objYAxisFontComboBox);

		m_objPanel1.add(m_objYAxisPositionLabel);
		m_objPanel1.add(m_objYAxisPositionComboBox);
		
		if(objMainFrameClass.m_nChartType== ChartConstants.PERFORMANCECHARTTYPE)	  
		{
			m_objPanel1.add(m_objDataScaleTypeLabel);
			m_objPanel1.add(m_objDataScaleType);
		}
		else
		{
			m_objPanel1.add(m_objDataScaleTypeLabel);
			m_objPanel1.add(m_objDataScaleType);
		}

		m_objPanel1.add(m_objExactDurationTypeLabel);
		m_objPanel1.add(m_objExactDurationComboBox);

		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			m_objPanel1.add(m_objCurrentPreviousPriceLabel);		
			m_objPanel1.add(m_objCurrentPreviousPriceComboBox);				
			m_objPanel1.add(m_objCurrentPreviousHighLowPriceLabel);		
			m_objPanel1.add(m_objCurrentPreviousHighLowPriceComboBox);
		}

		if(m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
		{
			m_objPanel1.add(m_objAlertSoundNameLabel);
			m_objPanel1.add(m_objAlertSoundNameTextField);
		}
		// The Protect button and password field form one row, shown only on ticker plant charts
		// whose version string is Adv#.
		if((m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)	&& (m_objMainFrameClass.m_strVersion == "Adv#"))
		{
			m_objPanel1.add(m_objProtectButton);		
			m_objPanel1.add(m_objPasswordField);
		}
		
		// Performance charts get no cursor mode box; every other type does.
		if(objMainFrameClass.m_nChartType!= ChartConstants.PERFORMANCECHARTTYPE)
			m_objPanel1.add(m_objCursorMode);
	
		m_objPanel1.add(m_objDataMenuCheckBox);

		m_objPanel1.add(m_objValuesOnYAxisCheckBox);

		if( (m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)	&& (m_objMainFrameClass.m_strVersion== "Adv#"))
			m_objPanel1.add(m_objAlertSound);
		
		m_objPanel1.add(m_objDisplayCursor);
			
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
			m_objPanel1.add(m_objIntradaySeparationLineCheckBox);

		m_objPanel1.add(m_objAscendingDescendingCheckBox);

		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
			m_objPanel1.add(m_objHideYAxisValueCheckBox);

		if(m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
			m_objPanel1.add(m_objFutureScaleDataCheckBox);

		m_objPanel1.add(m_objShowLastValueCheckBox);

		if(m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE)
			m_objPanel1.add(m_objCurrentPrevValueCheckBox);
					
		// code for Alert Sound Path, Close, Set Default and Reset Buttons
		m_objDefaultAlertSoundButton = setButtonProperties(m_objDefaultAlertSoundButton,objMainFrameClass.getStringToCorrespondingKey("AlertSoundPath"),null,"AlertSoundPath",GeneralMethods.getGlobalFont(),"Alert2.png");
		// setButtonProperties builds a new button whatever is passed, so the close and reset
		// buttons are separate components from the grid colour button.
		m_objCloseButton = setButtonProperties(m_objGridLinesColorButton,objMainFrameClass.getStringToCorrespondingKey("Close"),null,"Close",GeneralMethods.getGlobalFont(),"cross.png");
		m_objSetDefaultButton = setButtonProperties(m_objSetDefaultButton,objMainFrameClass.getStringToCorrespondingKey("SetDefault"),null,"SetDefault",GeneralMethods.getGlobalFont(),"setDefault.png");
		m_objResetButton = setButtonProperties(m_objGridLinesColorButton,objMainFrameClass.getStringToCorrespondingKey("Reset"),null,"Reset",GeneralMethods.getGlobalFont(),"Restore.png");

		// The second panel holds the bottom buttons in one horizontal row with 5-pixel struts
		// between them.
		m_objPanel2 = new JPanel();
		m_objPanel2.setLayout( new BoxLayout(m_objPanel2, BoxLayout.X_AXIS) );

		// Performance charts get no alert sound path button. Chart types other than performance,
		// ticker plant and custom index get an empty button row.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
		{
			m_objPanel2.add(m_objCloseButton);
			m_objPanel2.add(Box.createHorizontalStrut(5));
			m_objPanel2.add(m_objSetDefaultButton);
			m_objPanel2.add(Box.createHorizontalStrut(5));
			m_objPanel2.add(m_objResetButton);

		}
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			m_objPanel2.add(m_objDefaultAlertSoundButton);
			m_objPanel2.add(Box.createHorizontalStrut(5));
			m_objPanel2.add(m_objCloseButton);
			m_objPanel2.add(Box.createHorizontalStrut(5));
			m_objPanel2.add(m_objSetDefaultButton);
			m_objPanel2.add(Box.createHorizontalStrut(5));
			m_objPanel2.add(m_objResetButton);
		}
			
		// The bounds follow the same type and version split as the frame size set earlier, so a
		// change to one needs a matching change to the other.
		if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			if(m_objMainFrameClass.m_strVersion == "Adv#")
			{
				m_objPanel1.setBounds(5,5,260,470);				
				m_objPanel2.setBounds(150,490,140,20);
			}		
			else
			{
				m_objPanel1.setBounds(10,5,250,430);
				m_objPanel2.setBounds(155,480,140,20);
			}
		}
		else
		{
			m_objPanel1.setBounds(10,10,240,360);
			m_objPanel2.setBounds(155,375,140,20);

		}
						
		add(m_objPanel1);
		add(m_objPanel2);
	}
  	/**
  	 * Builds no components and leaves m_objMainFrameClass null, so on such an instance only the
  	 * plain getters and setters work.
  	 */
  	ChartSetting()
	{
	}

	/**
	 * Enables or disables the controls shown only for ticker plant and custom index charts. The
	 * constructor creates each of them for every chart type, so every reference here is set once
	 * it has run.
	 */
	protected void setEnableAndDisableComponents(boolean bFlag)
	{
		m_objIntradayEvenColorButton.setEnabled(bFlag);
		m_objIntradayOddColorButton.setEnabled(bFlag);
		m_objIntradayEvenColorLabel.setEnabled(bFlag);
		m_objIntradayOddColorLabel.setEnabled(bFlag);
		m_objDataScaleType.setEnabled(bFlag);
		m_objDataScaleTypeLabel.setEnabled(bFlag);
		m_objValuesOnYAxisCheckBox.setEnabled(bFlag);
		m_objAlertSound.setEnabled(bFlag);
		m_objCursorMode.setEnabled(bFlag);
		m_objIntradaySeparationLineCheckBox.setEnabled(bFlag);
		m_objHideYAxisValueCheckBox.setEnabled(bFlag);
		m_objFutureScaleDataCheckBox.setEnabled(bFlag);
		m_objCurrentPreviousPriceLabel.setEnabled(bFlag);
		m_objCurrentPreviousPriceComboBox.setEnabled(bFlag);
		m_objCurrentPreviousHighLowPriceLabel.setEnabled(bFlag);
		m_objCurrentPreviousHighLowPriceComboBox.setEnabled(bFlag);
		m_objCurrentPrevValueCheckBox.setEnabled(bFlag);
			
	}
	/**
	 * Reapplies the frame title and every label in the current language and rebuilds the cursor,
	 * grid and scale lists from translated keys. Adding to an emptied list fires itemStateChanged,
	 * so the current cursor and grid indices are saved first and restored afterwards.
	 */
	protected void setTextForInternationalization(TGraph objMainFrameClass)
	{
		JFrame.setDefaultLookAndFeelDecorated(true); 
		UIManager.put("win.frame.captionFont",  new Font("Times New Roman", Font.PLAIN, 12));
		setTitle(objMainFrameClass.getStringToCorrespondingKey("ChartSettings"));
		
		Color copyColor,touchColor,ImageColor,msgColor;
		copyColor = m_objBackGroundColorButton.getBackground();
		// Look-and-feel decoration is off while six ColorPicker objects are created from the
		// buttons' current colours. None of them is made visible here.
		JFrame.setDefaultLookAndFeelDecorated(false);    
		ColorPicker Picker= new ColorPicker(m_objBackGroundColorButton.getBackground(),m_objBackGroundColorButton,this,objMainFrameClass);
		Picker.setBackground(copyColor);
		
		touchColor=m_objScaleBackGroundColorButton.getBackground();
		Picker= new ColorPicker(m_objScaleBackGroundColorButton.getBackground(),m_objScaleBackGroundColorButton,this,objMainFrameClass);
		Picker.setBackground(touchColor);
			
		ImageColor=m_objScaleTextColorButton.getBackground();
		Picker= new ColorPicker(m_objScaleTextColorButton.getBackground(),m_objScaleTextColorButton,this,objMainFrameClass);
		Picker.setBackground(ImageColor);

		msgColor=m_objIntradayEvenColorButton.getBackground();
		Picker= new ColorPicker(m_objIntradayEvenColorButton.getBackground(),m_objIntradayEvenColorButton,this,objMainFrameClass);
		Picker.setBackground(msgColor);
	
		msgColor=m_objIntradayOddColorButton.getBackground();
		Picker= new ColorPicker(m_objIntradayOddColorButton.getBackground(),m_objIntradayOddColorButton,this,objMainFrameClass);
		Picker.setBackground(msgColor);
	
		msgColor=m_objGridLinesColorButton.getBackground();
		Picker= new ColorPicker(m_objGridLinesColorButton.getBackground(),m_objGridLinesColorButton,this,objMainFrameClass);
		Picker.setBackground(msgColor);
		
		JFrame.setDefaultLookAndFeelDecorated(true);    
		
		m_objBackGroundLabel.setText(objMainFrameClass.getStringToCorrespondingKey("BackGround"));
		m_objScaleBackGroundLabel.setText(objMainFrameClass.getStringToCorrespondingKey("ScaleBG"));
		m_objScaleTextColorLabel.setText(objMainFrameClass.getStringToCorrespondingKey("ScaleText"));
		m_objIntradayEvenColorLabel.setText(objMainFrameClass.getStringToCorrespondingKey("EvenDays"));
		m_objIntradayOddColorLabel.setText(objMainFrameClass.getStringToCorrespondingKey("OddDays"));
		m_objCursorSettingLabel.setText(objMainFrameClass.getStringToCorrespondingKey("CursorSetting"));
		m_objGridLinesLabel.setText(objMainFrameClass.getStringToCorrespondingKey("GridLines"));
		m_objGridLinesColorLabel.setText(objMainFrameClass.getStringToCorrespondingKey("GridLinesColor"));
		m_objDataScaleTypeLabel.setText(objMainFrameClass.getStringToCorrespondingKey("ScaleType"));
		m_objCursorMode.setText(objMainFrameClass.getStringToCorrespondingKey("CursorMode"));
		m_objDataMenuCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("DataMenu"));
		m_objValuesOnYAxisCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("ValuesOnYAxis"));
		m_objFutureScaleDataCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("FutereScale"));
		m_objShowLastValueCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("ShowLastValue"));
		m_objCurrentPrevValueCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("Cur/PrevP.Label"));
		m_objAlertSound.setText(objMainFrameClass.getStringToCorrespondingKey("AlertSound"));

		m_objAlertSoundNameLabel.setText(objMainFrameClass.getStringToCorrespondingKey("AlertSoundName"));				
		m_objAlertSoundNameLabel.setText(objMainFrameClass.getStringToCorrespondingKey(m_strFileNameWithoutPath));
		m_objDefaultAlertSoundButton.setText(objMainFrameClass.getStringToCorrespondingKey("AlertSoundPath"));   
		m_objDisplayCursor.setText(objMainFrameClass.getStringToCorrespondingKey("DisplayCursor"));
		m_objIntradaySeparationLineCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("Odd/Evendays"));
		m_objAscendingDescendingCheckBox.setText(objMainFrameClass.getStringToCorrespondingKey("Asc/DescExport"));

		m_objCloseButton.setText(objMainFrameClass.getStringToCorrespondingKey("Close"));
		m_objResetButton.setText(objMainFrameClass.getStringToCorrespondingKey("Reset"));				

		// Saved before clearing. Adding the first translated item to the emptied list selects it
		// and fires itemStateChanged, which sets m_nCounterForCursorSetting to 0 through
		// setCursorType.
		int nCursorIndex = m_nCounterForCursorSetting;
		m_objCursorSettingComboBox.removeAllItems();
		m_objCursorSettingComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("CrossLines"));
		m_objCursorSettingComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("VerticalLines"));
		m_objCursorSettingComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("Circle"));
		m_objCursorSettingComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("None"));

		// The cursor and grid lists are rebuilt in the current language, keeping their
		// selections.
		int selectedIndex = m_objGridLinesComboBox.getSelectedIndex();	
		// Adding None first fires the grid handler with index 0, which disables the grid controls
		// and clears both flags. The saved index is then selected again, firing the handler once
		// more when it is not 0.
		m_nCounterForGridLinesComboBox = 0;		
		m_objCursorSettingComboBox.setSelectedIndex(nCursorIndex);

		m_objGridLinesComboBox.removeAllItems();
		m_objGridLinesComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("None"));

		m_nCounterForGridLinesComboBox++;
		m_objGridLinesComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("HorizontalGrid"));

		m_nCounterForGridLinesComboBox++;
		m_objGridLinesComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("VerticalGrid"));

		m_nCounterForGridLinesComboBox++;		
		m_objGridLinesComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey("Both"));

		m_objGridLinesComboBox.setSelectedIndex(selectedIndex);
		m_nCounterForGridLinesComboBox = selectedIndex;
		m_objGridLinesComboBox.setSelectedIndex(m_nCounterForGridLinesComboBox);

		// The 10002 list gets three scale entries. Logarithmic is added before Inverse, and only
		// for 10001 and 10003.
		m_objDataScaleType.removeAllItems();
		// Adding Linear to the emptied list selects it and, when the main frame has indicators,
		// fires the scale handler with index 0. Worked through: on ticker plant or custom index
		// charts the counter reaches 3 before setSelectedIndex, selecting Inverse in the
		// four-entry list, and ends at 4. On other types it reaches 2, which is Inverse in the
		// three-entry list, and ends at 3.
		m_nCounterForDataScale = 0;

		m_objDataScaleType.addItem(objMainFrameClass.getStringToCorrespondingKey("Linear"));					
		m_nCounterForDataScale++;

		m_objDataScaleType.addItem(objMainFrameClass.getStringToCorrespondingKey("%Relative"));
		m_nCounterForDataScale++;

		if(objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
			m_objDataScaleType.addItem(objMainFrameClass.getStringToCorrespondingKey("Logarithmic"));
		m_objDataScaleType.addItem(objMainFrameClass.getStringToCorrespondingKey("Inverse"));

		if(objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
		{
			m_nCounterForDataScale++;
		}	
		m_objDataScaleType.setSelectedIndex(m_nCounterForDataScale);
		m_nCounterForDataScale++;
	}
	
	/**
	 * Handles every button, check box and text field action. The source tests are separate ifs, so
	 * each branch is compared in turn. The alert sound path branch can return before the later
	 * tests.
	 */
	public void actionPerformed(ActionEvent objActionEvent) 
	{
	  if(objActionEvent.getSource() == m_objCursorMode)	
			m_objMainFrameClass.m_bCursorOption = m_objCursorMode.isSelected();

	  if(objActionEvent.getSource() == m_objDataMenuCheckBox)
			m_objMainFrameClass.m_bDataMenuPopMenuFlag = m_objDataMenuCheckBox.isSelected();

	  // Only the first plotter is restarted, so the vector must hold at least one plotter when
	  // this box is clicked; elementAt(0) throws on an empty vector.
	  if(objActionEvent.getSource() == m_objValuesOnYAxisCheckBox)
		{							
			m_objMainFrameClass.m_bValuesOnYAxisFlag = m_objValuesOnYAxisCheckBox.isSelected();
			Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
			tempPlotter.start();
		}

	  // The flag reaches the alert window object only while the main frame holds one. Either way,
	  // the box state is what Set Default saves.
	  if(objActionEvent.getSource() == m_objAlertSound && m_objMainFrameClass.m_objCProbackAlertWindowClass!= null)
			m_objMainFrameClass.m_objCProbackAlertWindowClass.m_bPlayAlertSound = m_objAlertSound.isSelected();

	  // Changing the future scale reloads chart data. The chart type is looked up by the first
	  // data-type button's action command and combined with the second button's command.
	  if(objActionEvent.getSource() == m_objFutureScaleDataCheckBox)
		{			
			m_objMainFrameClass.m_bFutureScaleDataFlag = m_objFutureScaleDataCheckBox.isSelected();			
			ChartTypeHashElements objChartTypeHashElement = (ChartTypeHashElements)m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(
			m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());

			ChartTypes objChartType = new ChartTypes(objChartTypeHashElement , m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());		
			m_objMainFrameClass.setChartData(objChartType);
		}

	  if(objActionEvent.getSource() == m_objShowLastValueCheckBox)
		{							
			m_objMainFrameClass.m_bShowLastValueFlag = m_objShowLastValueCheckBox.isSelected();			
			for(int index=0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)
			{
				Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);
				tempPlotter.start();
			}
		}

		if(objActionEvent.getSource() == m_objCurrentPrevValueCheckBox)
		{												
			m_objMainFrameClass.m_bCurrentPrevValueFlag = m_objCurrentPrevValueCheckBox.isSelected();			
			for(int index=0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)
			{
				Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);
				tempPlotter.start();
			}
		}

	  if(objActionEvent.getSource()==m_objAscendingDescendingCheckBox)
			m_objMainFrameClass.m_bDescendingOrder = m_objAscendingDescendingCheckBox.isSelected();

	  if(objActionEvent.getSource() == m_objHideYAxisValueCheckBox)
			m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis = m_objHideYAxisValueCheckBox.isSelected();

		// Reapplies the current cursor style, so setCursorType switches between the default and
		// transparent mouse cursor according to the new box state.
		if(objActionEvent.getSource() == m_objDisplayCursor)			
			setCursorType(m_nCounterForCursorSetting);

	  // Acts only when the main frame's chart type counter is 0. Otherwise the click changes the
	  // box but not the main frame's flag.
	  if(objActionEvent.getSource() == m_objIntradaySeparationLineCheckBox && m_objMainFrameClass.m_nChartTypeCounter == 0)
		{	
			m_objMainFrameClass.m_bIntradaySeparationLineFlag = m_objIntradaySeparationLineCheckBox.isSelected();
			for(int index=0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)
			{
				Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);
				tempPlotter.start();
			}
			if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
				m_objMainFrameClass.m_objAsianPlotter.start();
		}

	  // Any colour button opens a ColorPicker for that button. The picker starts from the button's
	  // current background and is placed 40 pixels left of the button's screen position, level
	  // with its bottom edge.
	  if(objActionEvent.getSource() == m_objBackGroundColorButton || objActionEvent.getSource() == m_objScaleBackGroundColorButton 
			|| objActionEvent.getSource() == m_objScaleTextColorButton ||objActionEvent.getSource() == m_objIntradayEvenColorButton 
			|| objActionEvent.getSource() == m_objIntradayOddColorButton ||objActionEvent.getSource() == m_objGridLinesColorButton 
			|| objActionEvent.getSource() == m_objScriptNameColorButton )
		{
			// Decoration is switched off only while the picker is created, then restored to true
			// after it is shown.
			JFrame.setDefaultLookAndFeelDecorated(false);
			ColorPicker Picker= new ColorPicker(((JButton)objActionEvent.getSource()).getBackground(),(JButton)objActionEvent.getSource(),this,m_objMainFrameClass);
			Picker.setLocation((int)((JButton)objActionEvent.getSource()).getLocationOnScreen().getX()-40,(int)((JButton)objActionEvent.getSource()).getLocationOnScreen().getY()	+((JButton)objActionEvent.getSource()).getHeight());
			Picker.setVisible(true);

			// setAlwaysOnTop runs inside doPrivileged, so it is checked against this code's own
			// permissions rather than those of its callers.
			AccessController.doPrivileged(new PrivilegedAction(){
					public Object run() {
						Picker.setAlwaysOnTop(true);	
				return null;
						}
												});
			JFrame.setDefaultLookAndFeelDecorated(true);
		}		
	  // The sound file can be chosen only while the Alert Sound box is ticked; otherwise the click
	  // does nothing.
	  if (objActionEvent.getSource()== m_objDefaultAlertSoundButton)
		{
			if(!m_objAlertSound.isSelected())
				return;

			AccessController.doPrivileged(new PrivilegedAction()
			{
				public Object run() 
			{
			try
			{
				// A fresh chooser is limited to ChartFileChooserFilter((short) 3), with the
				// accept-all filter removed. If the dialog is closed without a choice,
				// getSelectedFile returns null and the next line throws. The catch prints the
				// message, and the stored path and name keep their earlier values.
				m_objFileChooser = new JFileChooser();
				m_objFileChooser.addChoosableFileFilter(new ChartFileChooserFilter((short) 3));
				m_objFileChooser.setAcceptAllFileFilterUsed(false);
				m_objFileChooser.showOpenDialog(m_objFileChooser);
				m_objFile = m_objFileChooser.getSelectedFile();
				m_strSetDefaultSoundPath = m_objFile.getAbsolutePath();
				m_strFileNameWithoutPath = m_objFileChooser.getSelectedFile().getName();
				m_objAlertSoundNameTextField.setText( m_strFileNameWithoutPath );	
				// Also copies the path into the ChartSetting held by the main frame's alert window
				// object. If that object is missing, the exception lands in the catch after the
				// text field has already changed.
				m_objMainFrameClass.m_objCProbackAlertWindowClass.m_objChartSetting.m_strSetDefaultSoundPath = m_objFile.getAbsolutePath();
			}			
			catch(Exception e)
			{
				System.out.println(e.getMessage());
			}
			return null;
		}
												});

		}
	   // Hides the frame and disposes of it. Settings not yet saved with Set Default stay only in
	   // the main frame and the plotters.
	   if (objActionEvent.getSource()== m_objCloseButton)
		{
			setVisible(false);
			dispose();
		}	
		// Set Default and Reset both save the current state. Reset first blanks the alert sound
		// name field and path and saves true under SetDefault, while Set Default saves false
		// there.
		if (objActionEvent.getSource() == m_objSetDefaultButton || objActionEvent.getSource()== m_objResetButton)
		{
			boolean btFlag = false;
			if(objActionEvent.getSource()== m_objResetButton)
			{
				btFlag = true;
				m_objAlertSoundNameTextField.setText(" ");
				m_strSetDefaultSoundPath = " ";
			}
			// A zero dash or gap is replaced by 1,1 before saving, so a reload builds a usable
			// stroke.
			if(m_objDashPattern[0] == 0 || m_objDashPattern[1] == 0)
			{
				m_objDashPattern = new float[2];
				m_objDashPattern[0] = 1;
				m_objDashPattern[1] = 1;
			}

			// Keys and values are matched by position, 36 of each, so a new setting must go into
			// both arrays at the same place. The constructor reads keys named ChartSetting_ plus
			// the same name, for example ChartSetting_Width.
			String arrKey[] = { "BackGroundColor",	"ScaleBackGroundColor", "ScaleTextColor", "IntradayEvenColor",		"IntradayOddColor", "GridLinesComboBox", "CursorSetting", 
			"HorizontalGridLineFlag", "VerticalGridLineFlag", "GridLinesColor", "CounterForDataScale", "CursorMode", "DataMenuPopMenuFlag", 
			"ValuesOnYAxisFlag", "Odd/Evendays", "Asc/DescExport", "AlertSound", "AlertSoundPath", "AlertSoundName", "DisplayCursor", "Width", "Dash0", "Dash1", "LabelFontSelectedValue", "SetDefault", "ScriptLabelFontSelectedValue", "ScriptNameColor", "ExactDuration", "HideYAxis/DataMenuValues", "YAxisFontSelectedValue", "FutureScale", "CurrentPreviousPrice" , "ShowLastValue","YAxisPosition","Cur/PrevP.Label","CurrentPreviousHighLowPrice" };

			// Each value comes from whichever copy the handlers keep current. The data menu entry
			// is the check box state, while the Y-axis values entry is the main frame's flag.
			Object arrObject[] = { m_objBackGroundColor, m_objScaleBackGroundColor, m_objScaleTextColor, m_objIntradayEvenColor,m_objIntradayOddColor, 
			m_nCounterForGridLinesComboBox, m_nCounterForCursorSetting, m_bHorizontalGridLineFlag, m_bVerticalGridLineFlag,m_objGridLinesColor,
			m_nCounterForDataScale, m_objCursorMode.isSelected(), m_objDataMenuCheckBox.isSelected(), m_objMainFrameClass.m_bValuesOnYAxisFlag,
			m_objIntradaySeparationLineCheckBox.isSelected(), m_objMainFrameClass.m_bDescendingOrder, m_objAlertSound.isSelected(),
			m_strSetDefaultSoundPath, m_strFileNameWithoutPath, m_objDisplayCursor.isSelected(),m_nLineWidth,m_objDashPattern[0], m_objDashPattern[1],	m_nLabelFontSelectedValue,btFlag,m_nScriptFontSelectedValue,m_objScriptNameColor,m_objMainFrameClass.m_nExactDuration,	m_objMainFrameClass.m_bHideIndicatorValuesOnYaxis,m_nYAxisFontSelectedValue,m_objMainFrameClass.m_bFutureScaleDataFlag, m_nCurrentPreviouPriceValue, m_objMainFrameClass.m_bShowLastValueFlag,m_objMainFrameClass.m_nYAxisPosition,m_objMainFrameClass.m_bCurrentPrevValueFlag,m_nCurrentPreviouHighLowPriceValue};		
			GeneralMethods.writeAndremovProperties(m_objMainFrameClass,arrKey,arrObject,"ChartSetting");

		}
		// The button caption holds the state: Protect means unlocked and UnProtect means locked.
		if(objActionEvent.getSource()== m_objProtectButton)
		{
			if(m_objProtectButton.getText().equalsIgnoreCase("Protect"))
			{

				String strPassword = m_objPasswordField.getText();
				// The entered text is stored as the password before it is checked, so a rejected
				// entry still replaces the stored one.
				m_strPassword = strPassword;
				if(strPassword.equals(""))
				{
					Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
										
					JOptionPane.showOptionDialog(this, "Password cannot be blank" , m_objMainFrameClass.getStringToCorrespondingKey("Message"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]   );
				return; 
				}
				// With the six-character limit in keyTyped, an accepted password is 4 to 6 letters
				// or digits.
				if(strPassword.length()< 4)
				{
					Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
										
					JOptionPane.showOptionDialog(this, "Password should be atleast\n            4 character" , m_objMainFrameClass.getStringToCorrespondingKey("Message"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]   );
					return; 
				}								
				// Locking sets export to Excel status 0 and removes the tool bar panel when the
				// tools module is present. It also disables the indicator, price indicator, tools
				// and harmonic scanner buttons, the ticker intelligence button when that privilege
				// is set, and any Overlay Scale item in m_objTypeOfDataSeventhPopupMenu.
				setProtection(true);
				m_objProtectButton.setText("UnProtect");
				m_objPasswordField.setText("");		
				m_objMainFrameClass.setExportToExcelStatus(0);

				if(m_objMainFrameClass.m_bAddToolsModule == true)					
					m_objMainFrameClass.remove(m_objMainFrameClass.m_objToolBarPanel);
				
				m_objMainFrameClass.m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
				m_objMainFrameClass.m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);
				m_objMainFrameClass.m_objMenuPanel.m_objToolsButton.setEnabled(false);	
				m_objMainFrameClass.m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
			
				if(m_objMainFrameClass.m_bEconometricDataPrivilege== true)
					m_objMainFrameClass.m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
				// m_bCheckIfWebForSwingComponents selects which popup exists. false walks the AWT
				// PopupMenu item by item; true walks the Swing JPopupMenu and checks only
				// JMenuItem children.
				if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
				{
					PopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInAWT.m_objTypeOfDataSeventhPopupMenu;
					for(int index=0; index< popMenu.getItemCount(); index++)
					{
						if(popMenu.getItem(index).getActionCommand().equalsIgnoreCase("Overlay Scale") )
						{
							popMenu.getItem(index).setEnabled(false);
						}
					}
				}
				else
				{
						JPopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInSwing.m_objTypeOfDataSeventhPopupMenu;
						for(int index=0; index< popMenu.getComponentCount(); index++)
						{
							if(popMenu.getComponent(index) instanceof JMenuItem)
							{
								if(((JMenuItem)popMenu.getComponent(index)).getActionCommand().equalsIgnoreCase("Overlay Scale"))
									popMenu.getComponent(index).setEnabled(false);
							}
						}

				}
				// Validate then repaint so the frame lays itself out again after the tool bar
				// panel is removed.
				m_objMainFrameClass.validate();
				m_objMainFrameClass.repaint();
			}					
			else if(m_objProtectButton.getText().equalsIgnoreCase("UnProtect"))
			{
				String strPassword = m_objPasswordField.getText();
					
				// Unlocking needs the exact stored password. On success the stored password is
				// cleared and each lock step is undone, with the tool bar added back on the east
				// side when the tools module is present.
				if(strPassword.equals(getPassword()))
				{
					m_objProtectButton.setText("Protect");
					setProtection(false);
					m_objPasswordField.setText("");
					setPassword("");
					m_objMainFrameClass.setExportToExcelStatus(1);

					if(m_objMainFrameClass.m_bAddToolsModule == true)						
						m_objMainFrameClass.add(m_objMainFrameClass.m_objToolBarPanel,BorderLayout.EAST);

					m_objMainFrameClass.m_objMenuPanel.m_objIndicatorsButton.setEnabled(true);
					m_objMainFrameClass.m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(true);
					m_objMainFrameClass.m_objMenuPanel.m_objToolsButton.setEnabled(true);
					m_objMainFrameClass.m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(true);

					if(m_objMainFrameClass.m_bEconometricDataPrivilege== true)
						m_objMainFrameClass.m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(true);

					if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
					{
						PopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInAWT.m_objTypeOfDataSeventhPopupMenu;
						for(int index=0; index< popMenu.getItemCount(); index++)
						{
							if(popMenu.getItem(index).getActionCommand().equalsIgnoreCase("Overlay Scale") )
							{
								popMenu.getItem(index).setEnabled(true);
							}
						}
					}
					else
					{
							JPopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInSwing.m_objTypeOfDataSeventhPopupMenu;
							for(int index=0; index< popMenu.getComponentCount(); index++)
							{
								if(popMenu.getComponent(index) instanceof JMenuItem)
								{
									if(((JMenuItem)popMenu.getComponent(index)).getActionCommand().equalsIgnoreCase("Overlay Scale"))
										popMenu.getComponent(index).setEnabled(true);
								}
							}

					}
					m_objMainFrameClass.validate();
					m_objMainFrameClass.repaint();
				}
				
				else if(strPassword.equals(""))
				{
					Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
										
					JOptionPane.showOptionDialog(this, "Password cannot be blank" , m_objMainFrameClass.getStringToCorrespondingKey("Message"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]   );
				}
				else
				{
					Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey("Ok") };
										
					JOptionPane.showOptionDialog(this, "       Wrong Password" , m_objMainFrameClass.getStringToCorrespondingKey("Message"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]   );
				}
			}
		}									
	}
	  /**
	   * Stores the colour in the field that belongs to the given button, compared by identity, and
	   * calls that colour's apply method. A button matching none of the seven does nothing.
	   */
	  protected void setColor(Color objBackColor,JButton objJbutton)
		{						
			if(m_objBackGroundColorButton == objJbutton)
			{
				m_objBackGroundColor =  objBackColor;
				setChartBackgroundColor();
			}
			else if(m_objScaleBackGroundColorButton == objJbutton)
			{
				m_objScaleBackGroundColor = objBackColor;
				setChartScaleBackGroundColor();
			}
			else if(m_objScaleTextColorButton == objJbutton)
			{
				m_objScaleTextColor = objBackColor;
				setScaleTextColor();
			}
			else if(m_objIntradayEvenColorButton == objJbutton)
			{
				m_objIntradayEvenColor = objBackColor;
				setIntraDayEvenColor();
			}
			else if(m_objIntradayOddColorButton == objJbutton)
			{
				m_objIntradayOddColor = objBackColor;
				setIntraDayOddColor();
			}
			else if(m_objGridLinesColorButton == objJbutton)
			{
				m_objGridLinesColor = objBackColor;
				setGridColor();
			}
			else if(m_objScriptNameColorButton == objJbutton)
			{
				m_objScriptNameColor = objBackColor;
				setScriptNameColor();
			}
	 }

	/**
	 * Applies the new background to the button and every plotter, and recomputes the colours that
	 * depend on it. The grid becomes its alpha-50 form, and the day and script colours their
	 * alpha-200 forms, each replaced by the inverted background when it matches the background.
	 * Each plotter also gets the inverted background as default contrast colour and the background
	 * as its chart generator line colour.
	 */
	private void setChartBackgroundColor()
	{
		m_objBackGroundColorButton.setBackground(m_objBackGroundColor);
		m_objGridTransparentColor = compareWithBackGroundColor(m_objGridLinesColor,50);
		m_objIntradayEvenColor = compareWithBackGroundColor(m_objIntradayEvenColor,200);
		m_objIntradayOddColor = compareWithBackGroundColor(m_objIntradayOddColor,200);
		m_objScriptNameColor = compareWithBackGroundColor(m_objScriptNameColor,200);

		for(int index =0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)			
		{
			Plotter tempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);			
			tempPlotter.setBackGroundColor(m_objBackGroundColor);
			tempPlotter.setDefaultContrastColor(setContrastColor(m_objBackGroundColor));
			tempPlotter.setGridLinesColor(m_objGridTransparentColor);
			// setScriptNameColor runs once per plotter here, and each run restarts every plotter
			// in the vector.
			setScriptNameColor();
			tempPlotter.m_objChartGenerator.setLineColor( m_objBackGroundColor);		
			tempPlotter.start();
		}

		// The Asian plotter gets the same colours when present and not flagged, without the script
		// name step.
		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
		{
			Plotter tempPlotter = m_objMainFrameClass.m_objAsianPlotter;			
			tempPlotter.setBackGroundColor(m_objBackGroundColor);
			tempPlotter.setDefaultContrastColor(setContrastColor(m_objBackGroundColor));
			tempPlotter.setGridLinesColor(m_objGridTransparentColor);
			tempPlotter.m_objChartGenerator.setLineColor( m_objBackGroundColor);
			tempPlotter.start();			
		}
	}

	/**
	 * When the new scale background equals the scale text colour, the text colour becomes the
	 * inverted background; black on black gives white text. In both branches, the menu panel,
	 * X-axis filler, centre panel and, for ticker plant and custom index charts, the tool bar take
	 * the new colour, and the X axis restarts after setCheckRepaint(1).
	 */
	public void setChartScaleBackGroundColor()
	{
		m_objScaleBackGroundColorButton.setBackground(m_objScaleBackGroundColor);
		if(m_objScaleBackGroundColor.equals(m_objScaleTextColor))
		{
			m_objScaleTextColor = setContrastColor(m_objScaleBackGroundColor);
			m_objScaleTextColorButton.setBackground(m_objScaleTextColor);
			m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);

			if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE  || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
				m_objMainFrameClass.m_objToolBarPanel.setBackground(m_objScaleBackGroundColor);

			m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
			m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);			
			m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
			m_objMainFrameClass.m_objCXAxis.start();
		}
		else
		{
			m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);
			if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE  || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
				m_objMainFrameClass.m_objToolBarPanel.setBackground(m_objScaleBackGroundColor);

			m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
			m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxis.start();
		}

		// Every plotter's Y axis and drag panel follow the scale colours. The Y-axis text colour
		// is set as well, since the branch above may have changed it.
		for(int nIndex =0; nIndex< m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++)
		{
			Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
			tempPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
			tempPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
			tempPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
			tempPlotter.start();
		}			
		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
		{
			Plotter tempPlotter =m_objMainFrameClass.m_objAsianPlotter;			
			tempPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
			tempPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
			tempPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
			tempPlotter.start();
		}
	}
	
	/**
	 * Mirror of setChartScaleBackGroundColor. A text colour equal to the scale background turns
	 * the background into the inverted text colour, and the menu, filler, centre and tool bar
	 * panels follow.
	 */
	private void setScaleTextColor()
	{
		m_objScaleTextColorButton.setBackground(m_objScaleTextColor);
		if(m_objScaleTextColor.equals(m_objScaleBackGroundColor))
		{
			m_objScaleBackGroundColor = setContrastColor(m_objScaleTextColor);
			m_objScaleBackGroundColorButton.setBackground(m_objScaleBackGroundColor);

			m_objMainFrameClass.m_objMenuPanel.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxisFiller.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCenterPanel.setBackground(m_objScaleBackGroundColor);

			if(m_objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE  || m_objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
				m_objMainFrameClass.m_objToolBarPanel.setBackground(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
			m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
			m_objMainFrameClass.m_objCXAxis.setBackGroundColor(m_objScaleBackGroundColor);
			m_objMainFrameClass.m_objCXAxis.start();
		}
		else
		{
			m_objMainFrameClass.m_objCXAxis.setCheckRepaint(1);
			m_objMainFrameClass.m_objCXAxis.setForeGroundColor(m_objScaleTextColor);
			m_objMainFrameClass.m_objCXAxis.start();
		}

		// The Y axes and drag panels get both scale colours, because either may have changed
		// above.
		for(int nIndex =0; nIndex< m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++)
		{
			Plotter tempPlotter =(Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
			tempPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
			tempPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
			tempPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
			tempPlotter.start();
		}					
		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
		{
			Plotter tempPlotter =m_objMainFrameClass.m_objAsianPlotter;
			tempPlotter.m_objYAxis.setForeGroundColor(m_objScaleTextColor);
			tempPlotter.m_objYAxis.setBackGroundColor(m_objScaleBackGroundColor);
			tempPlotter.m_objDragPanel.setBackground(m_objScaleBackGroundColor);
			tempPlotter.start();
		}
	}
	
	/**
	 * The button shows the colour as picked. The stored field becomes its alpha-200 form, or the
	 * inverted background when it matches the background, and the plotters restart.
	 */
	private void setIntraDayEvenColor()
	{
		m_objIntradayEvenColorButton.setBackground(m_objIntradayEvenColor);
		m_objIntradayEvenColor = compareWithBackGroundColor(m_objIntradayEvenColor,200);
		for(int index =0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)			
		{
			Plotter tempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);			
			tempPlotter.start();
		}

		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)			
			m_objMainFrameClass.m_objAsianPlotter.start();
	}
	
	/**
	 * Same steps as the even-day colour, applied to odd days.
	 */
	private void setIntraDayOddColor()
	{
		m_objIntradayOddColorButton.setBackground(m_objIntradayOddColor);
		m_objIntradayOddColor = compareWithBackGroundColor(m_objIntradayOddColor,200);
		for(int index =0; index< m_objMainFrameClass.m_objNewPlotterVector.size(); index++)			
		{
			Plotter tempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);			
			tempPlotter.start();
		}

		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)			
			m_objMainFrameClass.m_objAsianPlotter.start();
	}
	 
	/**
	 * Shows the new colour on the button and redraws the grid with the current flags; drawGrid
	 * derives the alpha-50 colour itself.
	 */
	public void setGridColor()
	{
		m_objGridLinesColorButton.setBackground( m_objGridLinesColor );
		drawGrid(m_bHorizontalGridLineFlag,m_bVerticalGridLineFlag);
	}
	
	/**
	 * Converts the stored colour to alpha 200, or the inverted background when equal, before
	 * showing it. So this button shows the translucent form, unlike the other colour buttons.
	 */
	public void setScriptNameColor()
	{
		m_objScriptNameColor = compareWithBackGroundColor(m_objScriptNameColor,200);
		m_objScriptNameColorButton.setBackground(m_objScriptNameColor);
		
		for (int nIndex =0;nIndex< m_objMainFrameClass.m_objNewPlotterVector.size();nIndex++) 
		{
			Plotter tempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt( nIndex );
			tempPlotter.start();
		}
	}

	public Color getScriptNameColor()
	{
		return m_objScriptNameColor;
	}

	 /**
	  * Only stores the colour, with no alpha conversion and no restart.
	  */
	 public void setScriptNameColor(Color objColor)
	 {
		 m_objScriptNameColor = objColor;
	 }

	/**
	 * Handles combo box selections only. Deselection events (state 2, ItemEvent.DESELECTED) are
	 * dropped, so each change is handled once, for the newly selected item.
	 */
	public void itemStateChanged (ItemEvent objItem)
	{ 
			if(2 == objItem.getStateChange())
			return;
				
		// Needs at least one indicator. The first plotter and first indicator are recomputed over
		// the whole data set, index 0 to the data size, with the plotter's current size and
		// offsets.
		if ( objItem.getSource() == m_objDataScaleType && m_objMainFrameClass.m_objNewPlotterIndicatorVector.size() > 0 )
		{
		 	Plotter tempPlotter =	m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
			m_nCounterForDataScale = m_objDataScaleType.getSelectedIndex();
			// Performance charts list no Logarithmic entry, so their index 2 is Inverse. It is
			// stored as 3 to keep the four-entry numbering; picking the third entry there saves 3.
			if(m_objMainFrameClass.m_nChartType == ChartConstants.PERFORMANCECHARTTYPE && m_nCounterForDataScale == 2)
				m_nCounterForDataScale = 3;
			tempPlotter.setDataScaleType(m_nCounterForDataScale);
			tempPlotter.m_bGlobalMinAndMaxChangedAfterDragOnYAxis = false;
			Indicator objIndicator =(Indicator)m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(0);
			tempPlotter.getDataToPlot(objIndicator.computeCoordinates(m_objMainFrameClass.m_objData,tempPlotter.getWidth(),tempPlotter.getHeight(),0,m_objMainFrameClass.m_objData.size(),objIndicator.getPeriod(),tempPlotter.m_nPx,tempPlotter.m_nPy));
		 	tempPlotter.start();
		}
				
		// Picking None (index 3) disables Display Cursor, and any other choice enables it.
		// setCursorType already stores the counter, so the last line only repeats it.
		if(objItem.getSource() == m_objCursorSettingComboBox )
		{	
			m_objDisplayCursor.setEnabled(true);		
			if(m_objCursorSettingComboBox.getSelectedIndex() == 3)
				m_objDisplayCursor.setEnabled(false);			
			setCursorType(m_objCursorSettingComboBox.getSelectedIndex());
			m_nCounterForCursorSetting  = m_objCursorSettingComboBox.getSelectedIndex();
		}
		
		// 0 current day or 1 previous day turns the main frame's flag on with that index; 2 None
		// turns it off. Only the first plotter restarts.
		if(objItem.getSource() == m_objCurrentPreviousPriceComboBox && m_objMainFrameClass.m_objNewPlotterIndicatorVector.size() > 0 )
		{
			Plotter tempPlotter =	m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
			int nPriceIndex = m_objCurrentPreviousPriceComboBox.getSelectedIndex();
			m_nCurrentPreviouPriceValue  = m_objCurrentPreviousPriceComboBox.getSelectedIndex();
			setCurrentPreviousPriceIndex(nPriceIndex);
			tempPlotter.start();		
		}

		// Same handling for the high/low list: 0 Today's Candle or 1 Previous Candle turns the
		// main frame's flag on, and 2 None turns it off.
		if(objItem.getSource() == m_objCurrentPreviousHighLowPriceComboBox && m_objMainFrameClass.m_objNewPlotterIndicatorVector.size() > 0 )
		{
			Plotter tempPlotter =	m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
			int nPriceIndex = m_objCurrentPreviousHighLowPriceComboBox.getSelectedIndex();
			m_nCurrentPreviouHighLowPriceValue  = m_objCurrentPreviousHighLowPriceComboBox.getSelectedIndex();
			setCurrentPreviousHighLowPriceIndex(nPriceIndex);
			tempPlotter.start();		
		}
		
		// setEnableDisableComponents first sets both flags true. Index 1 (horizontal) then clears
		// the vertical flag, index 2 (vertical) clears the horizontal flag, index 3 keeps both,
		// and index 0 disables the grid controls and clears both. For example, VerticalGrid leaves
		// horizontal false and vertical true.
		if(objItem.getSource() == m_objGridLinesComboBox)
		{
			setEnableDisableComponents(true);		
			if(m_objGridLinesComboBox.getSelectedIndex() == 1)
			{
				m_bVerticalGridLineFlag= false ;
			}
			else if(m_objGridLinesComboBox.getSelectedIndex() == 2)
			{
				m_bHorizontalGridLineFlag  = false;
			}
			else if(m_objGridLinesComboBox.getSelectedIndex() == 0)
			{
				setEnableDisableComponents(false);
			}
			m_nCounterForGridLinesComboBox = m_objGridLinesComboBox.getSelectedIndex();
			drawGrid(m_bHorizontalGridLineFlag, m_bVerticalGridLineFlag);
		}
		
		// Reloads chart data only when the main frame's value actually changes. Picking the
		// current value, or an index other than 0 or 1, returns at once, which also skips the
		// later tests for this event.
		if(objItem.getSource() == m_objExactDurationComboBox && m_bDurationFlag)
		{
			int nIndex = m_objExactDurationComboBox.getSelectedIndex();
				
			if(nIndex == 0)
			{
				if(m_objMainFrameClass.m_nExactDuration == 0)
					return;
				else				
					m_objMainFrameClass.m_nExactDuration = 0;
			}
			else if( nIndex == 1)
			{
				if(m_objMainFrameClass.m_nExactDuration == 1)
					return;
				else
					m_objMainFrameClass.m_nExactDuration = 1;				
			}
			else
				return;
			ChartTypeHashElements objChartTypeHashElement = (ChartTypeHashElements)m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(
			m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataFirstButton.getActionCommand());

			ChartTypes objChartType = new ChartTypes(objChartTypeHashElement ,	m_objMainFrameClass.m_objMenuPanel.m_objTypeOfDataSecondButton.getActionCommand());

			m_objMainFrameClass.setChartData(objChartType);			
		}
			
		if(objItem.getSource()== m_objWidthComboBox)
		{
			// The width is 0.7 times the one-based entry number: index 0 gives 0.7, index 2 gives
			// 2.1 and index 4 gives 3.5, the same table setDefaultValue matches against.
			m_nLineWidth = 0.7F * (m_objWidthComboBox.getSelectedIndex() + 1);
			setWidthAndStyle(m_nLineWidth,m_objDashPattern);		
		}

		if(objItem.getSource()== m_objStyleComboBox)
		{
			// Dash and gap lengths per style are 1/1, 10/10, 7/10 and 5/10. An index outside 0 to
			// 3 leaves 0/0, which setWidthAndStyle turns into 1/1.
			m_objDashPattern = new float[2];
			if(m_objStyleComboBox.getSelectedIndex()== 0)
			{
				m_objDashPattern[0] = 1;m_objDashPattern[1] = 1;
			}
			else if(m_objStyleComboBox.getSelectedIndex()== 1)
			{
				m_objDashPattern[0] = 10;
				m_objDashPattern[1] = 10;
			}
			else if(m_objStyleComboBox.getSelectedIndex()== 2)
			{
				m_objDashPattern[0] = 7;
				m_objDashPattern[1] = 10;
			}
			else if(m_objStyleComboBox.getSelectedIndex()== 3)
			{
				m_objDashPattern[0] = 5;
				m_objDashPattern[1] = 10;
			}
			setWidthAndStyle(m_nLineWidth,m_objDashPattern);	
		}

		if(objItem.getSource()== m_objLabelFontComboBox)
		{
			// The size is 10 + 2 * index, so index 3 gives 16. Every plotter is then restarted.
			m_nLabelFontSelectedValue = 10 + (m_objLabelFontComboBox.getSelectedIndex() * 2);
			for(int nIndex=0; nIndex<m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++ )
			{
				Plotter objTempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
				objTempPlotter.start();
			}

		}
		if(objItem.getSource()== m_objScriptNameLabelFontComboBox)
		{
			// Same formula for the script name size, over the shorter five-entry list: index 4
			// gives 18.
			m_nScriptFontSelectedValue = 10 + (m_objScriptNameLabelFontComboBox.getSelectedIndex() * 2);
			for(int nIndex=0; nIndex<m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++ )
			{
				Plotter objTempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
				objTempPlotter.start();
			}
		}
		if(objItem.getSource()== m_objYAxisFontComboBox)
		{
			// One point per entry, so index 4 gives 14. Each plotter's Y axis gets a new font
			// object, and both the axis and the plotter restart.
			m_nYAxisFontSelectedValue = 10 + (m_objYAxisFontComboBox.getSelectedIndex());
			for(int nIndex=0; nIndex<m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++ )
			{
				Plotter objTempPlotter = (Plotter)m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
				objTempPlotter.m_objYAxis.m_objFont = new Font("TimesNewRoman",Font.PLAIN,m_nYAxisFontSelectedValue);
				objTempPlotter.start();
				objTempPlotter.m_objYAxis.start();
			}
		}

		// Index 1 (Left) re-adds each plotter's Y axis at the line start and puts the X-axis
		// filler before the X axis. Index 0 (Right) puts both at the line end. Adding a component
		// to a container it already belongs to moves it, so nothing is removed first.
		if(objItem.getSource() == m_objYAxisPositionComboBox)
		{
			m_objMainFrameClass.m_nYAxisPosition = m_objYAxisPositionComboBox.getSelectedIndex();
			for (int nIndex = 0; nIndex < m_objMainFrameClass.m_objNewPlotterVector.size(); nIndex++)
			{
				Plotter tempPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(nIndex);
				tempPlotter.start();

				if(m_objMainFrameClass.m_nYAxisPosition == 1)
				{
					tempPlotter.add(tempPlotter.m_objYAxis,BorderLayout.BEFORE_LINE_BEGINS);
					m_objMainFrameClass.m_objCXAxisPanel.add(m_objMainFrameClass.m_objCXAxisFiller,BorderLayout.BEFORE_LINE_BEGINS);
					m_objMainFrameClass.m_objCXAxisPanel.add(m_objMainFrameClass.m_objCXAxis,BorderLayout.CENTER);
				}
				else if (m_objMainFrameClass.m_nYAxisPosition == 0)
				{
					tempPlotter.add(tempPlotter.m_objYAxis,BorderLayout.AFTER_LINE_ENDS);
					m_objMainFrameClass.m_objCXAxisPanel.add(m_objMainFrameClass.m_objCXAxis,BorderLayout.CENTER);
					m_objMainFrameClass.m_objCXAxisPanel.add(m_objMainFrameClass.m_objCXAxisFiller,BorderLayout.AFTER_LINE_ENDS);
				}
			}
			m_objMainFrameClass.repaint();
			m_objMainFrameClass.validate();
		}
	}
		
	/**
	 * Toggles the grid colour, style and width controls and sets both grid flags to the same
	 * value. A caller that wants only one direction must clear the other afterwards, as the grid
	 * list handler does.
	 */
	private void setEnableDisableComponents(boolean bFlag)
	{
		m_objGridLinesColorLabel.setEnabled(bFlag);
		m_objGridLinesColorButton.setEnabled(bFlag);
		m_bHorizontalGridLineFlag = bFlag;
		m_bVerticalGridLineFlag =  m_bHorizontalGridLineFlag;
		m_objStyleLabel.setEnabled(bFlag);
		m_objStyleComboBox.setEnabled(bFlag);
		m_objWidthLabel.setEnabled(bFlag);
		m_objWidthComboBox.setEnabled(bFlag);
	}
	/**
	 * Keeps the array itself, not a copy, so the zero fix-up writes into the caller's array. It
	 * then builds the stroke and redraws the grid.
	 */
	public void setWidthAndStyle(float floatWidth,float dashPattern[])
	{
		m_nLineWidth = floatWidth;
		m_objDashPattern =dashPattern;
		if(m_objDashPattern[0]== 0 || m_objDashPattern[1] == 0)
		{
		  m_objDashPattern[0] = 1;
		  m_objDashPattern[1] = 1;
		}

		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, m_objDashPattern,0);
		drawGrid(m_bHorizontalGridLineFlag,m_bVerticalGridLineFlag);
	}

	/**
	 * Returns the stroke last built by the constructor or setWidthAndStyle.
	 */
	public BasicStroke getLineStyleWidth()
	{
		return m_objLineStyle;
	}
	
	/**
	 * Inverts each channel and drops alpha: (200, 200, 200, 50) becomes opaque (55, 55, 55). The
	 * result is also kept in m_objContrastColor, which each call overwrites.
	 */
	public Color setContrastColor(Color objColor)
	{
		m_objContrastColor = objColor;
		int red =255 - m_objContrastColor.getRed();
		int green =255 - m_objContrastColor.getGreen();
		int blue =255 - m_objContrastColor.getBlue();
		m_objContrastColor = new Color(red,green,blue); 
		return m_objContrastColor;
	}

	/**
	 * Keeps the red, green and blue of the given colour and replaces its alpha. java.awt.Color
	 * throws IllegalArgumentException when nTransparent is outside 0 to 255.
	 */
	protected  Color setTransparentColor(Color objForeColor, int nTransparent)
	{
		int red = objForeColor.getRed();
		int green = objForeColor.getGreen();
		int blue = objForeColor.getBlue();

		return new Color( red, green, blue, nTransparent );
	}
	
	/**
	 * Stores the flags and derives one alpha-50 grid colour against the background. It hands that
	 * colour and the flags to every plotter and to the Asian plotter, then restarts them. The
	 * boolean fields arrive here autoboxed as Boolean.
	 */
	private void drawGrid(Boolean bHorizontalGridLineFlag , Boolean bVerticalGridLineFlag)
	{
		m_bHorizontalGridLineFlag = bHorizontalGridLineFlag;
		m_bVerticalGridLineFlag =  bVerticalGridLineFlag;		
		Color objGridLineColor = compareWithBackGroundColor(m_objGridLinesColor,50);
		for( int index =0; index< m_objMainFrameClass.m_objNewPlotterVector.size();index++)
		{
			Plotter tempPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);
			tempPlotter.m_objGridColor = objGridLineColor;
			tempPlotter.setGridLinesFlag(m_bHorizontalGridLineFlag ,m_bVerticalGridLineFlag);
			tempPlotter.start();
		}
		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
		{
			Plotter tempPlotter =m_objMainFrameClass.m_objAsianPlotter;
			tempPlotter.m_objGridColor = objGridLineColor;
			tempPlotter.setGridLinesFlag(m_bHorizontalGridLineFlag ,m_bVerticalGridLineFlag);
			tempPlotter.start();
		}
	}

	/**
	 * A colour equal to the background, or whose GeneralMethods.getStringFromColor form matches
	 * the background's, is replaced by the inverted background. Color.equals compares alpha too.
	 * Example: white grid lines on a white background give black at alpha 50; grey lines stay grey
	 * at alpha 50.
	 */
	protected Color compareWithBackGroundColor(Color objColor,int nTransParentValue)
	{
		Color objTransParentColor;
		if(m_objBackGroundColor.equals(objColor))
		{
			objTransParentColor = setTransparentColor(setContrastColor(m_objBackGroundColor),nTransParentValue);
		}
		else if((GeneralMethods.getStringFromColor(m_objBackGroundColor)).equals(GeneralMethods.getStringFromColor(objColor)))
		{
			objTransParentColor = setTransparentColor(setContrastColor(m_objBackGroundColor),nTransParentValue);
		}
		else 
		{
			objTransParentColor = setTransparentColor(objColor,nTransParentValue);
		}
		return objTransParentColor;
	}

	/**
	 * nType 0 maps cursor names and any other nType maps grid names, both ignoring case. An
	 * unknown name gives 0.
	 */
	protected int getSelectedIndexForCursor(String strCursorSetting, int nType )
	{	
		int nCounterForCursorSetting = 0;	
		if(nType == 0)
		{
			if(strCursorSetting.equalsIgnoreCase("CrossLines"))
					nCounterForCursorSetting = 0;
			else if(strCursorSetting.equalsIgnoreCase("VerticalLines"))
					nCounterForCursorSetting = 1;
			else if(strCursorSetting.equalsIgnoreCase("Circle"))
					nCounterForCursorSetting = 2;
			else if(strCursorSetting.equalsIgnoreCase("None"))
					nCounterForCursorSetting = 3;
		}
		else
		{
			if(strCursorSetting.equalsIgnoreCase("None"))
					nCounterForCursorSetting = 0;
			else if(strCursorSetting.equalsIgnoreCase("HorizontalGrid"))
					nCounterForCursorSetting = 1;
			else if(strCursorSetting.equalsIgnoreCase("VerticalGrid"))
					nCounterForCursorSetting = 2;
			else if(strCursorSetting.equalsIgnoreCase("Both"))
					nCounterForCursorSetting = 3;
		}
		return nCounterForCursorSetting;
	}

	/**
	 * Reverse of the grid name mapping. An index outside 0 to 3 gives the empty string.
	 */
	protected String getStringFromSelectedIndexForGrid(int nCounterForGridLines)
	{
		String strGridLineString = "";
		if(nCounterForGridLines == 0)
			strGridLineString = "None";
		else if(nCounterForGridLines == 1)
			strGridLineString = "HorizontalGrid";
		else if(nCounterForGridLines == 2)
			strGridLineString = "VerticalGrid";
		else if(nCounterForGridLines == 3)
			strGridLineString = "Both";

		return strGridLineString ;
	}

	/**
	 * Reverse of the cursor name mapping. An index outside 0 to 3 gives the empty string.
	 */
	protected String getStringFromSelectedIndexForCursor(int nCounterForCursorSetting)
	{
		String strCursorString = "";

		if(nCounterForCursorSetting == 0)
			strCursorString = "CrossLines";
		else if(nCounterForCursorSetting == 1)
			strCursorString = "VerticalLines";
		else if(nCounterForCursorSetting == 2)
			strCursorString = "Circle";
		else if(nCounterForCursorSetting == 3)
			strCursorString = "None";

		return strCursorString ;
	}
	
	/**
	 * Each plot area gets the default cursor, Cursor(0), when Display Cursor is ticked or the
	 * style is None (3). Otherwise it gets GeneralMethods' transparent cursor. The style index
	 * then goes to the plotter, which restarts; the Asian plotter is treated the same way when
	 * present.
	 */
	protected void setCursorType(int nCounterForCursorSetting)
	{
		m_nCounterForCursorSetting = nCounterForCursorSetting;

		for(int index =0; index < m_objMainFrameClass.m_objNewPlotterVector.size(); index++)
		{
			Plotter tempPlotter = (Plotter) m_objMainFrameClass.m_objNewPlotterVector.elementAt(index);
			if(m_objDisplayCursor.isSelected())
				tempPlotter.m_objChartPlotArea.setCursor(new Cursor(0));				
			else if(nCounterForCursorSetting == 3)
				tempPlotter.m_objChartPlotArea.setCursor(new Cursor(0));
			else
				tempPlotter.m_objChartPlotArea.setCursor(GeneralMethods.getTransparentCursor());

			tempPlotter.setCursorSettingFlag(m_nCounterForCursorSetting);
			tempPlotter.start();
		}
		if(m_objMainFrameClass.m_objAsianPlotter != null && m_objMainFrameClass.m_bAsianChartFlag == false)
		{
				Plotter tempPlotter = m_objMainFrameClass.m_objAsianPlotter;
				if(m_objDisplayCursor.isSelected())
					tempPlotter.m_objChartPlotArea.setCursor(new Cursor(0));				
				else if(nCounterForCursorSetting == 3)
					tempPlotter.m_objChartPlotArea.setCursor(new Cursor(0));
				else
					tempPlotter.m_objChartPlotArea.setCursor(GeneralMethods.getTransparentCursor());

				tempPlotter.setCursorSettingFlag(m_nCounterForCursorSetting);		
				tempPlotter.start();
		}
	}

	/**
	 * Always makes a new label; the label passed in is ignored.
	 */
	private JLabel setLabelProperties(JLabel objLabel , String strTest , Font objFont)
	{
		objLabel = new JLabel(strTest);
		objLabel.setFont(objFont);
		return objLabel;
	}

	/**
	 * Always makes a new button, ignoring the first two arguments, and registers this object as
	 * its action listener. A null colour, font or image name leaves that property at its default,
	 * and the tooltip is set even when null.
	 */
	private JButton setButtonProperties(JButton objButton , String strTest, Color objColor, String strToolTipText, Font objFont,String strImageName)
	{
		objButton = new JButton();
		if(objColor != null)objButton.setBackground(objColor);
		if(objFont != null)objButton.setFont(objFont);
		if(strImageName != null) objButton.setIcon(GeneralMethods.createImageIcon(strImageName));
		objButton.setToolTipText(strToolTipText );
		objButton.setMargin( new Insets( 2, 2, 2, 2 ) );
		objButton.addActionListener(this);
		return objButton;
	}

	/**
	 * Always makes a new text field with the given text and tooltip and registers this object as
	 * its action listener. The image path is not used.
	 */
	private JTextField setTextFieldProperties(JTextField objTextField,String strTextField,String strToolTipText,String strImagePath)
	{
		objTextField = new JTextField();
		if(strTextField != null)objTextField.setText(strTextField);
		objTextField.setToolTipText(strToolTipText);
		objTextField.addActionListener(this);
		return objTextField;
	}

	/**
	 * Selects the width and style entries that match the loaded stroke. Widths are compared
	 * exactly with 0.7 to 3.5 in steps of 0.7, so the default width 1.0 matches none and selects
	 * index 0. Styles are matched on the dash length alone, and an unlisted length also gives
	 * index 0.
	 */
	protected void setDefaultValue()
	{
		int nIndex =0,nStyle = 0;
		if(m_nLineWidth == 0.7F)
			nIndex = 0;
		else if(m_nLineWidth == 1.4F)
			nIndex = 1;
		else if(m_nLineWidth == 2.1F)
			nIndex = 2;
		else if(m_nLineWidth ==2.8F)
			nIndex = 3;
		else if(m_nLineWidth == 3.5F)
			nIndex = 4;
		
		m_objWidthComboBox.setSelectedIndex(nIndex);
		if(m_objDashPattern[0] == 1)
			nStyle = 0;
		else if (m_objDashPattern[0] == 10)
			nStyle = 1;
		else if(m_objDashPattern[0] == 7)
			nStyle = 2;
		else if(m_objDashPattern[0] == 5)
			nStyle = 3;
		m_objStyleComboBox.setSelectedIndex(nStyle);
	}
		
	/**
	 * Inverse of 10 + 2 * index, so a saved 14 selects index 2. JComboBox.setSelectedIndex throws
	 * IllegalArgumentException for a result below -1 or at or past the item count.
	 */
	protected void setSelectedIndexForFont(int nSelectedFont)
	{
		m_objLabelFontComboBox.setSelectedIndex( (nSelectedFont - 10) / 2 );
	}
	
	/**
	 * Same inverse for the script list, which has only five entries: a saved 18 selects index 4,
	 * but 20 would be index 5 and make setSelectedIndex throw.
	 */
	protected void setScriptSelectedIndexForFont(int nSelectedFont)
	{
		m_objScriptNameLabelFontComboBox.setSelectedIndex( (nSelectedFont - 10) / 2 );
	}

	protected void setLabelFontSelectedValue(int nSelectedValue)
	{
		m_nLabelFontSelectedValue = nSelectedValue;
	}

	protected void setYAxisFontSelectedValue(int nSelectedValue)
	{
		m_nYAxisFontSelectedValue = nSelectedValue;
	}

	protected int getYAxisFontSelectedValue()
	{
		return m_nYAxisFontSelectedValue;
	}

	protected void setSelectedSoundName(String strFileNameWithoutPath)
	{
		m_strFileNameWithoutPath = strFileNameWithoutPath;
	}

	protected String getSelectedSoundName()
	{
		return m_strFileNameWithoutPath;
	}

	protected int getLabelFontSelectedValue()
	{
		return m_nLabelFontSelectedValue;
	}

	protected void setScriptLabelFontSelectedValue(int nSelectedValue)
	{
		m_nScriptFontSelectedValue = nSelectedValue;
	}

	/**
	 * The index is size minus 10, so 14 selects index 4. The constructor raises sizes below 10 to
	 * 10 before calling.
	 */
	protected void setSelectedIndexForYAxisFont(int nSelectedFont)
	{
		m_objYAxisFontComboBox.setSelectedIndex(nSelectedFont -10 );
	}

	protected int getScriptLabelFontSelectedValue()
	{
		return m_nScriptFontSelectedValue;
	}

	/**
	 * Always makes a new check box with the given text, font, state and enabled flag, and
	 * registers this object as its action listener.
	 */
	private JCheckBox setCheckBoxProperties(JCheckBox objCheckBox, String Text, Font objFont, boolean bFlag, boolean bEnableFlag)
	{
		objCheckBox = new JCheckBox( Text );			
		objCheckBox.setFont(objFont );
		objCheckBox.setSelected( bFlag );
		objCheckBox.setEnabled( bEnableFlag );
		objCheckBox.addActionListener(this);
		return objCheckBox;
	}
	/**
	 * Splits the tilde list into a new combo box, using translated text when nFlag is 0 and image
	 * icons when nFlag is 1. It selects nSelectedIndex before adding this object as item listener,
	 * so the initial selection raises no itemStateChanged.
	 */
	private JComboBox setComboBoxProperties(JComboBox objComboBox, String strItems, Font objFont,int nSelectedIndex,TGraph objMainFrameClass, int nFlag)
	{
		objComboBox = new JComboBox();
		objComboBox.setFont(objFont);

		String[] arrTokens = strItems.split("~");
		String strTempString;
		
		for(int index =0; index< arrTokens.length; index++)
		{
			strTempString = arrTokens[index];
			if(nFlag == 0)
			{								
				if(strTempString.equals("Logarithmic"))
				{
					if(objMainFrameClass.m_nChartType == ChartConstants.TICKERPLANTCHARTTYPE || objMainFrameClass.m_nChartType == ChartConstants.CUSTOMINDEXCHARTTYPE)
					{
						objComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey(strTempString));							
					}
					else 
					{
						// Logarithmic is not listed here, so shift the selected index past it
						if(nSelectedIndex == 2)
							nSelectedIndex = index-1;
						// Worked through with Logarithmic at token index 2. A saved 2 becomes 1
						// (%Relative), and a saved 3 becomes 2, which is Inverse in the
						// three-entry list. The first test has already turned 2 into 1, so this
						// test never sees that value.
						if(nSelectedIndex == 3)
							nSelectedIndex = index;								
					}
				}
				else
					objComboBox.addItem(objMainFrameClass.getStringToCorrespondingKey(strTempString));
			}
			if(nFlag == 1)
			{
				// The token names the image, for example LineWeight3.png; the icon object is kept
				// in m_objimageIcon, replaced on each entry.
				m_objimageIcon = GeneralMethods.createImageIcon(strTempString +".png");			
				objComboBox.addItem(m_objimageIcon);
			}
		}
		// The index uses the list's own numbering after any remap above. Past the end,
		// JComboBox.setSelectedIndex throws IllegalArgumentException.
		objComboBox.setSelectedIndex(nSelectedIndex);			
		objComboBox.addItemListener(this);
		return objComboBox;
	  }

	/**
	 * A selection other than 0 or 1, including -1 for no selection, is saved as 0.
	 */
	public short getExactDurationIndexForSaving()
	{
		if(m_objExactDurationComboBox.getSelectedIndex() == 0)
			return 0;
		else if( m_objExactDurationComboBox.getSelectedIndex() == 1)
			return 1;
		else 
			return 0;
	}

	/**
	 * Any stored value other than 0 or 1 loads as 0 (Default).
	 */
	public int setDurationIndexForLoading(short nIndex)
	{
		if(nIndex == (short)0)
			return 0;
		else if(nIndex == (short)1 )
			return 1;
		else 
			return 0;
	}
	
	public boolean isDurationFlag()
	{
		return m_bDurationFlag;
	}
	
	public void setDurationFlag(boolean bFlag)
	{
		m_bDurationFlag = bFlag;
	}
	
	public String getPassword()
	{
		return m_strPassword;
	}

	public void setPassword(String strPassword)
	{
		m_strPassword = strPassword;
	}

	/**
	 * Only records the flag. protectionSetting and the Protect button also change the interface.
	 */
	public void setProtection(boolean bFlag)
	{
		m_btProtected = bFlag;
	}
	public boolean getProtection()
	{
		return m_btProtected;
	}
	public void setGlobalProtection(int nFlag)
	{
		m_nGlobalProtection = nFlag;
	}
	public int getGlobalProtection()
	{
		return m_nGlobalProtection;
	}
	public void setSecurityLevel(int nLevel)
	{
		m_nSecurityLevel = nLevel;
	}
	public int getSecurityLevel()
	{
		return m_nSecurityLevel;
	}
	/**
	 * Starts as the user id from the main frame's basic instrument configuration, read in the
	 * constructor.
	 */
	public String getUserId()
	{
		return m_strUserId;
	}

	public void setUserId(String strUserId)
	{
		m_strUserId = strUserId;
	}                                    

	/**
	 * Caps the password field at six characters and passes only ASCII letters, digits, backspace
	 * (8) and delete (127). Any other typed character beeps and is consumed, so it never reaches
	 * the field.
	 */
	public void keyTyped(KeyEvent evt) 
	{
		if(evt.getSource() == m_objPasswordField)
		{
			char cTemp = evt.getKeyChar();
			if(m_objPasswordField.getText().length() >=6)
			{
				getToolkit().beep();
				evt.consume();
			}
			else if(!((cTemp >= '0' && cTemp <= '9') 
				|| (cTemp >= 'A' && cTemp <= 'Z') 
				|| (cTemp >= 'a' && cTemp <= 'z')
				|| (cTemp == 8) || (cTemp == 127)))
			{
				getToolkit().beep();
				evt.consume();
			}
		}
	}

	/**
	 * Empty bodies required by KeyListener; only keyTyped does any work.
	 */
	public void keyPressed(KeyEvent evt) 
	{
	}

	public void keyReleased(KeyEvent evt) 
	{
	}
	public String getExpiry()
	{
		return m_strExpiry;
	}
	public void setExpiry(String strExpiry)
	{
		m_strExpiry = strExpiry;
	}
	public boolean getUserRequred()
	{
		return m_btUserRequired;
	}
	public void setUserRequired(boolean btFlag)
	{
		m_btUserRequired = btFlag;
	}
	public boolean getExpiryRequred()
	{
		return m_btExpiryRequired;
	}
	public void setExpiryRequired(boolean btFlag)
	{
		m_btExpiryRequired = btFlag;
	}

	/**
	 * Applies a lock state without asking for the password, with the same interface steps as the
	 * Protect and UnProtect button. Unlocking also clears the stored password and password field.
	 */
	public void protectionSetting(boolean bFlag)
	{
		if(bFlag == true)
		{
			m_btProtected = true;
			m_objProtectButton.setText("UnProtect");
			m_objPasswordField.setText("");		
			m_objMainFrameClass.setExportToExcelStatus(0);
		if(m_objMainFrameClass.m_bAddToolsModule == true)					
			m_objMainFrameClass.remove(m_objMainFrameClass.m_objToolBarPanel);
				
			m_objMainFrameClass.m_objMenuPanel.m_objIndicatorsButton.setEnabled(false);
			m_objMainFrameClass.m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(false);
			m_objMainFrameClass.m_objMenuPanel.m_objToolsButton.setEnabled(false);		
			m_objMainFrameClass.m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(false);
		if(m_objMainFrameClass.m_bEconometricDataPrivilege== true)
			m_objMainFrameClass.m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(false);
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
		{
			PopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInAWT.m_objTypeOfDataSeventhPopupMenu;
			for(int index=0; index< popMenu.getItemCount(); index++)
			{
				if(popMenu.getItem(index).getActionCommand().equalsIgnoreCase("Overlay Scale") )
				{
					popMenu.getItem(index).setEnabled(false);
				}
			}
		}
		else
		{
			JPopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInSwing.m_objTypeOfDataSeventhPopupMenu;
			for(int index=0; index< popMenu.getComponentCount(); index++)
			{
				if(popMenu.getComponent(index) instanceof JMenuItem)
				{
					if(((JMenuItem)popMenu.getComponent(index)).getActionCommand().equalsIgnoreCase("Overlay Scale"))
						popMenu.getComponent(index).setEnabled(false);
				}
			}
		}

			m_objMainFrameClass.validate();
			m_objMainFrameClass.repaint();
		}
		else
		{
			m_objProtectButton.setText("Protect");
			m_btProtected = false;
			m_objPasswordField.setText("");
			m_strPassword = "";	
			m_objMainFrameClass.setExportToExcelStatus(1);
		// Here the tool bar comes back only when m_bShowMenusAndToolBar is also true, in addition
		// to the tools module check the button handler uses.
		if(m_objMainFrameClass.m_bAddToolsModule == true&& m_objMainFrameClass.m_bShowMenusAndToolBar == true )						
			m_objMainFrameClass.add(m_objMainFrameClass.m_objToolBarPanel,BorderLayout.EAST);

			m_objMainFrameClass.m_objMenuPanel.m_objIndicatorsButton.setEnabled(true);
			m_objMainFrameClass.m_objMenuPanel.m_objPriceIndicatorsButton.setEnabled(true);
			m_objMainFrameClass.m_objMenuPanel.m_objToolsButton.setEnabled(true);		
			m_objMainFrameClass.m_objMenuPanel.m_objHarmonicScannerButton.setEnabled(true);
		if(m_objMainFrameClass.m_bEconometricDataPrivilege== true)
			m_objMainFrameClass.m_objMenuPanel.m_objTickerIntelligenceButton.setEnabled(true);
		if(m_objMainFrameClass.m_bCheckIfWebForSwingComponents == false)
		{
			PopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInAWT.m_objTypeOfDataSeventhPopupMenu;
			for(int index=0; index< popMenu.getItemCount(); index++)
			{
				if(popMenu.getItem(index).getActionCommand().equalsIgnoreCase("Overlay Scale") )
				{
					popMenu.getItem(index).setEnabled(true);
				}
			}
		}
		else
		{
			JPopupMenu popMenu = m_objMainFrameClass.m_objMenuPanel.m_objInSwing.m_objTypeOfDataSeventhPopupMenu;
			for(int index=0; index< popMenu.getComponentCount(); index++)
			{
				if(popMenu.getComponent(index) instanceof JMenuItem)
				{
					if(((JMenuItem)popMenu.getComponent(index)).getActionCommand().equalsIgnoreCase("Overlay Scale"))
						popMenu.getComponent(index).setEnabled(true);
				}
			}
		}

			m_objMainFrameClass.validate();
			m_objMainFrameClass.repaint();
		}
	}
	
	/**
	 * Stores the index and passes it to the main frame. 0 or 1 turns the flag on, and any other
	 * value, such as 2 for None, turns it off while still passing the index.
	 */
	public void setCurrentPreviousPriceIndex(int nPriceValue)
	{	
		int nPriceIndex = nPriceValue;
		m_nCurrentPreviouPriceValue = nPriceValue;	
		boolean bFlag = false;
		if(m_nCurrentPreviouPriceValue == 0 || m_nCurrentPreviouPriceValue == 1 )
			m_objMainFrameClass.setCurrentPreviousValueFlag(true,nPriceIndex);
		else
			m_objMainFrameClass.setCurrentPreviousValueFlag(bFlag, nPriceIndex);

	}
	public int getCurrentPreviousPriceIndex()
	{
		return m_nCurrentPreviouPriceValue ;
	}

	/**
	 * Same rule for the high/low setting: 0 or 1 turns the main frame's flag on, and anything else
	 * turns it off.
	 */
	public void setCurrentPreviousHighLowPriceIndex(int nPriceValue)
	{	
		int nPriceIndex = nPriceValue;
		m_nCurrentPreviouHighLowPriceValue = nPriceValue ;
		boolean bFlag = false;
		if(m_nCurrentPreviouHighLowPriceValue == 0 || m_nCurrentPreviouHighLowPriceValue == 1 )
			m_objMainFrameClass.setCurrentPreviousHighLowValueFlag(true,nPriceIndex);
		else
			m_objMainFrameClass.setCurrentPreviousHighLowValueFlag(bFlag, nPriceIndex);
	}
	public int getCurrentPreviousHighLowPriceIndex()
	{
		return m_nCurrentPreviouHighLowPriceValue ;
	}
}
