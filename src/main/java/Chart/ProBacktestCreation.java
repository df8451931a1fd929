/*
 * Builds a fixed-size Swing window for creating, picking, editing and deleting named back tests
 * that the main chart object stores. The left-hand list shows the chart's saved back tests. New
 * makes a fresh CProbackTestClass, the Buy, Sell, Short and ExitShort buttons load that test's
 * condition lists into the embedded AssistedProBacktestCreation panel, and the four stop buttons
 * swap that panel for the matching pair of panels from the test's stops object. OK, from the
 * button or the Enter key, commits the edit: it saves stop and capital-management state, checks
 * the name, registers the test with the chart and asks the chart to validate it. Handlers share
 * the test being edited, the last committed test and a name-to-test table that blocks duplicate
 * names, while Cancel, window closing and Delete end in helpers that hide the window and disable
 * the editing buttons.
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The frame is its own listener for actions, list selection, window, key and mouse events from its
 * controls, so all dispatch happens in the handler methods below, keyed by action command or by
 * event source.
 */
class ProBacktestCreation extends JFrame implements ActionListener,ListSelectionListener,WindowListener,KeyListener,MouseListener{
	/**
	 * Signal buttons; setButtonProperties gives each the same string as tooltip and action
	 * command, and actionPerformed matches on that string.
	 */
	private JButton m_objBuy,m_objSell,m_objShort,m_objExitShort;
	private JLabel m_objJLabel;
	/**
	 * Name entry for a new back test; it stays disabled until New is pressed, and keyTyped stops
	 * input at 15 characters to match the truncation done on OK.
	 */
	private JTextField m_objTextField;
	/**
	 * Shows the chart's saved back-test Vector directly, so a list index is also an index into
	 * getSavedProbackTestList; Delete, OK and list selection all rely on that match.
	 */
	JList m_objList;
	protected JButton m_objOkButton,m_objDeleteButton;
	private JButton m_objCancelButton;
	protected JButton m_objNewProBackTestButton;
	private JButton m_objStopsButton;
	private JButton m_objCapitalManagementButton;
	private JScrollPane m_objScrollPane;
	/**
	 * Last committed back test. OK sets it, New stores the outgoing test here before replacing it,
	 * and Delete uses it to restore the current test.
	 */
	private CProbackTestClass m_objCProbackTestClasstemp=null;                                                           // to get the previous instance;
	/**
	 * Captured just before the capital management window is shown, so the selected row is known
	 * after this frame is hidden.
	 */
	int m_nSelectedIndexInListOfBackTest=0;	
	AssistedProBacktestCreation m_objAssistedProBacktestCreation;
	TGraph m_objMainFrameClass;
	/**
	 * Stop-loss value and type are only read in this class; OK copies them to the main frame along
	 * with the check box states.
	 */
	protected float  m_nBackTestStopLossValue ;
	protected String  m_strStopLossType="";
	/**
	 * Back test being edited. It is null until New, a list selection or a setter supplies one, and
	 * nearly every tool-button branch does nothing while it is null.
	 */
	CProbackTestClass m_objCProbackTestClass;	
	/**
	 * Last signal kind chosen with a signal button; Cancel clears it.
	 */
	String m_strSelectionCondition="";
	/**
	 * Maps each registered back-test name to its instance. OK refuses a name already present,
	 * Delete removes the entry by the instance's toString, and setProbackTestInstance adds entries
	 * for tests loaded elsewhere.
	 */
	private Hashtable<String,CProbackTestClass> m_objProBackStoreNameHash;
	/**
	 * Status line under the buttons; OK checks whether its icon is the error icon to decide
	 * whether to stop.
	 */
	protected JLabel m_objDescriptionLabel;
	private JButton m_objProfitStop,m_objStopLoss,m_objTrailingStop,m_objInActivityStop;
	/**
	 * Centre area: its NORTH row holds the tool buttons, and its CENTER and SOUTH slots are
	 * swapped between the condition editor and the stop panels.
	 */
	JPanel l_objMainPanel;
	/**
	 * Alternate container, built only when the main frame's back-test flag is set at construction.
	 */
	JPanel m_objBackTestPanel;
	int m_nSelectedProbackTestIndex=0;
	boolean m_bIsSignal;
	/**
	 * The three check boxes start from the main frame's flags and are written back to those flags
	 * on OK.
	 */
	JCheckBox m_objSignalCheckBox;
	JCheckBox m_objClosePriceCheckBox;
	JCheckBox m_objStopLossCheckBox;
	CProbackTestClass m_objTempCprobackTestClass = null;	
	/**
	 * Builds the whole layout, seeds the check boxes and button states from the chart, and applies
	 * read-only protection, so the chart object must already hold its settings and saved list.
	 */
	public  ProBacktestCreation(TGraph p_objMainFrameClass){
		m_objMainFrameClass=p_objMainFrameClass;					
		// Set before any component is added, so the decorated look applies to this frame.
		JFrame.setDefaultLookAndFeelDecorated(true);
		UIManager.put("InternalFrame.titleFont.font",new Font("TimesNewRoman",Font.PLAIN+12,Font.ITALIC));				
		setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
		addWindowListener(this);
		// The chart reference is assigned again here, with the same value as before.
		m_objMainFrameClass=p_objMainFrameClass;
		// Starts empty; names enter it through OK or setProbackTestInstance.
		m_objProBackStoreNameHash=new Hashtable<String,CProbackTestClass>();
		// The condition editor gets this frame as a back reference, so it can reach the current
		// test through the add...ConditionStoreObjcet methods.
		m_objAssistedProBacktestCreation=new AssistedProBacktestCreation(m_objMainFrameClass,this);				
		JPanel l_objPanelContainer=new JPanel();                                  // new,text field panel are added in this panelcontainer;
		l_objPanelContainer.setLayout(new BoxLayout(l_objPanelContainer, BoxLayout.X_AXIS));
		JPanel l_objPanelContainerTwo=new JPanel();                               // holds the new button and name field panel;		
		l_objPanelContainerTwo.setBorder(BorderFactory.createTitledBorder(""));		
		l_objPanelContainerTwo.setLayout(new BorderLayout());
		// The localised caption for this button comes later from setTextForInternationalization
		// with the key New.
		m_objNewProBackTestButton=new JButton(m_objMainFrameClass.getStringToCorrespondingKey(""));	
		m_objNewProBackTestButton.setBorder(BorderFactory.createLineBorder(Color.GRAY,1));	
		m_objNewProBackTestButton.setFont(GeneralMethods.getGlobalFont());
		m_objNewProBackTestButton.setIcon(GeneralMethods.createImageIcon("new.png"));
		m_objNewProBackTestButton.setActionCommand("New");	
		m_objNewProBackTestButton.setMargin(new Insets(0, 0, 0, 0));
		l_objPanelContainer.add(m_objNewProBackTestButton);
		l_objPanelContainer.add(Box.createHorizontalStrut(5));						
		m_objTextField=new JTextField(15);		
		m_objTextField.setPreferredSize(new Dimension(150,20));
		// Disabled until New, so plain OK presses with nothing typed hide the window instead of
		// raising a name error.
		m_objTextField.setEnabled(false);
		// Key listener enforces the 15-character limit and turns Enter into OK; the mouse listener
		// shows a hint when the field is clicked.
		m_objTextField.addKeyListener(this);
		m_objTextField.addMouseListener(this);
		m_objNewProBackTestButton.addActionListener(this);
		l_objPanelContainer.add(m_objTextField);
		l_objPanelContainerTwo.add(l_objPanelContainer,BorderLayout.NORTH);		
		JPanel l_objPanelThree=new JPanel();                                  // label,list panel;		
		l_objPanelThree.setBorder(BorderFactory.createTitledBorder(""));		
		l_objPanelThree.setLayout(new BorderLayout());		
		m_objJLabel=new JLabel(m_objMainFrameClass.getStringToCorrespondingKey("BackTestList"));
		m_objJLabel.setFont(new Font("Arial",Font.BOLD,10));
		l_objPanelThree.add(m_objJLabel);		
		l_objPanelThree.add(m_objJLabel,BorderLayout.NORTH);		
		// Starts with no data; setListData fills it after OK, Delete or setProbackTestInstance.
		m_objList=new JList();		
		m_objList.setFont(new Font("Arial",Font.PLAIN,10));
		// Single selection, because every handler reads exactly one index from the list.
		m_objList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_objScrollPane=new JScrollPane(m_objList);		
		JScrollBar l_objScrollBar    =    m_objScrollPane.getVerticalScrollBar();
		// Both scroll bars get the custom UI and a 10-pixel thickness set just below.
		l_objScrollBar.setUI(new CustomScrollBarUI(JScrollBar.VERTICAL));
		JScrollBar l_objhScrollBar    =    m_objScrollPane.getHorizontalScrollBar();
		l_objhScrollBar.setUI(new CustomScrollBarUI(JScrollBar.HORIZONTAL));
		l_objScrollBar.setPreferredSize(new Dimension(10, 80));
		l_objhScrollBar.setPreferredSize(new Dimension(80, 10));
		m_objScrollPane.setVerticalScrollBarPolicy(m_objScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		m_objScrollPane.setHorizontalScrollBarPolicy(m_objScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);		
		m_objScrollPane.setPreferredSize(new Dimension(20, 80));							
		// Selection events reach valueChanged, and key releases in the list reach keyReleased, so
		// mouse and keyboard both reload the chosen test.
		m_objList.addListSelectionListener(this);		
		m_objList.addKeyListener(this);
		l_objPanelThree.add(m_objScrollPane,BorderLayout.CENTER);
		JPanel l_objPanelContainerThree=new JPanel();
		l_objPanelContainerThree.setBorder(BorderFactory.createTitledBorder(""));		
		// Grid of four rows for the signal buttons; the buttons are moved out of it further down.
		l_objPanelContainerThree.setLayout(new GridLayout(4,0,10,10));
		m_objBuy=setButtonProperties(m_objBuy,"Buy","BuySignalNew.png");
		m_objSell=setButtonProperties(m_objSell,"Sell","SellIcon1.png");
		m_objShort=setButtonProperties(m_objShort,"Short","SellSignalNew.png");
		m_objExitShort=setButtonProperties(m_objExitShort,"ExitShort","ExitShortIcon1.png");		
		m_objStopLoss=setButtonProperties(m_objStopLoss,"StopLoss","StopLossIcon.png");		
		m_objProfitStop=setButtonProperties(m_objProfitStop,"ProfitStop","ProfitStopIcon.png");				
		m_objTrailingStop=setButtonProperties(m_objTrailingStop,"TrailingStop","TrailingStopIcon.png");
		m_objInActivityStop=setButtonProperties(m_objInActivityStop,"InActivityStop","InActivityStop.png");
		
		JPanel l_objPanelContainerFour=new JPanel();
		TitledBorder t5 = BorderFactory.createTitledBorder("");
	    l_objPanelContainerFour.setBorder(t5);	    
		// The Stops and capital-management buttons are made here; the capital button is later
		// re-parented into the tool row.
		m_objStopsButton=setButtonProperties(m_objStopsButton,"Stops","stops.png");
		l_objPanelContainerFour.add(m_objStopsButton);
		m_objCapitalManagementButton=setButtonProperties(m_objCapitalManagementButton,"CapitalManagement","dollar.png");		
		l_objPanelContainerFour.add(m_objCapitalManagementButton);		
		// Must run after every button and the condition editor exist, because it touches each of
		// them; nothing is editable until a test is chosen or created.
		setButtonEnableFlag(false);		
		l_objPanelContainerThree.add(m_objBuy);
		l_objPanelContainerThree.add(m_objSell);
		l_objPanelContainerThree.add(m_objShort);
		l_objPanelContainerThree.add(m_objExitShort);			
		JPanel l_objPanelEight=new JPanel();										
		l_objPanelEight.setLayout(new BoxLayout(l_objPanelEight,BoxLayout.X_AXIS));	
		m_objDescriptionLabel = new JLabel();
		m_objDescriptionLabel.setPreferredSize(new Dimension(250,0));
		// updateLabel needs the description label to exist, so the label is created first.
		updateLabel("Create Back Test !",Color.BLACK,"info");		
		m_objOkButton=setButtonProperties(m_objOkButton,"OK","setDefault.png");
		m_objDeleteButton=setButtonProperties(m_objDeleteButton,"Delete","delete.png");
		m_objCancelButton=setButtonProperties(m_objCancelButton,"Cancel","cross.png");		
		JPanel l_objPanelFive=new JPanel();
		l_objPanelFive.setLayout(new BoxLayout(l_objPanelFive,BoxLayout.X_AXIS));
		m_objSignalCheckBox=new JCheckBox("Signal");
		m_objClosePriceCheckBox=new JCheckBox("Price");
		m_objStopLossCheckBox = new JCheckBox ("StopLoss");
		// Check boxes reflect the chart's current back-test flags when the frame is built.
		m_objSignalCheckBox.setSelected(m_objMainFrameClass.m_bChartBackTestSignal);
		m_objSignalCheckBox.addActionListener(this);
		m_objClosePriceCheckBox.setSelected(m_objMainFrameClass.m_bBackTestClosePriceFlag);
		m_objClosePriceCheckBox.addActionListener(this);
		m_objStopLossCheckBox.setSelected(m_objMainFrameClass.m_bBackTestStopLossFlag) ;
		m_objStopLossCheckBox.addActionListener(this);
		l_objPanelFive.add(m_objSignalCheckBox);		
		l_objPanelFive.add(m_objClosePriceCheckBox);	
		l_objPanelFive.add(m_objStopLossCheckBox);
		l_objPanelEight.add(Box.createHorizontalStrut(1));
		l_objPanelEight.add(m_objOkButton);
		l_objPanelEight.add(Box.createHorizontalStrut(5));
		l_objPanelEight.add(m_objDeleteButton);			
		l_objPanelEight.add(Box.createHorizontalStrut(5));
		l_objPanelEight.add(m_objCancelButton);	
		JPanel l_objPanel=new JPanel();		
		l_objPanel.setLayout(new BorderLayout());			
		l_objPanel.setBorder(t5);		
		l_objPanel.add(l_objPanelEight,BorderLayout.EAST);		
		l_objPanel.add(m_objDescriptionLabel,BorderLayout.WEST);		
		l_objPanel.add(l_objPanelFive,BorderLayout.SOUTH);		
		getContentPane().setLayout(new BorderLayout());			
		getContentPane().add(l_objPanelContainerTwo,BorderLayout.NORTH);
		getContentPane().add(l_objPanelThree,BorderLayout.WEST);		
		getContentPane().add(l_objPanel,BorderLayout.SOUTH);
		// With saved tests present the tool buttons start enabled. Under protection, the two calls
		// below leave only the capital-management button on: setButtonEnableFlag(true) would
		// already force the rest off, and the explicit false then true settles the capital button.
		if(m_objMainFrameClass != null){
			if(m_objMainFrameClass.getSavedProbackTestList() != null && m_objMainFrameClass.getSavedProbackTestList().size() > 0){
				setButtonEnableFlag(true);
				if(m_objMainFrameClass.m_objChartSetting.getProtection()){
					setButtonEnableFlag(false);
					m_objCapitalManagementButton.setEnabled(true);
				}
			}
		}		
		setResizable(false);
		// Centre area: a row of tool buttons on top, with the condition editor in CENTER by
		// default.
		l_objMainPanel=new JPanel(new BorderLayout());				
		JPanel l_objPanelTen=new JPanel();	
		l_objPanelTen.setBorder(new EmptyBorder(5,5,0,0));
		l_objPanelTen.setLayout(new BoxLayout(l_objPanelTen,BoxLayout.X_AXIS));					
		// Adding a component to a second container takes it out of the first, so these buttons
		// leave the grid panel and show only in this row.
		l_objPanelTen.add(m_objBuy);
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objSell);
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objShort);
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objExitShort);	
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objStopLoss);	
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objProfitStop);	
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objTrailingStop);
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objInActivityStop);
		l_objPanelTen.add(Box.createHorizontalStrut(4));
		l_objPanelTen.add(m_objCapitalManagementButton);	
		l_objPanelTen.add(Box.createHorizontalStrut(1));
		l_objMainPanel.add(l_objPanelTen,BorderLayout.NORTH);
		l_objMainPanel.add(m_objAssistedProBacktestCreation,BorderLayout.CENTER);		
		getContentPane().add(l_objMainPanel,BorderLayout.CENTER);	
		// When the chart's back-test flag is set, the panels are re-parented into
		// m_objBackTestPanel, which removes them from this frame's content pane.
		if(m_objMainFrameClass.m_bBackTestFlag)
		{
			m_objBackTestPanel=new JPanel();						
			m_objBackTestPanel.setSize(new Dimension (300,260));			
			
			m_objBackTestPanel.setLayout(new BorderLayout());						
			m_objBackTestPanel.add(l_objMainPanel,BorderLayout.EAST);						
			m_objBackTestPanel.add(l_objPanelContainerTwo,BorderLayout.NORTH);						
			m_objBackTestPanel.add(l_objPanelThree,BorderLayout.CENTER);						
			m_objBackTestPanel.add(l_objPanel,BorderLayout.SOUTH);									
			m_objBackTestPanel.validate();
		}
		// Protection blocks creating new back tests even when the list is empty.
		if(m_objMainFrameClass.m_objChartSetting.getProtection()){m_objNewProBackTestButton.setEnabled(false);}
	}
	/**
	 * Empties the name field and leaves its enabled state as it is.
	 */
	protected void clearTextBox(){
		m_objTextField.setText("");
	}	
	/**
	 * Relabels the main buttons, list label and title with the chart's localised strings; the four
	 * stop buttons keep the tooltip-only look from construction.
	 */
	protected void setTextForInternationalization(TGraph p_objTGraph){
		m_objCancelButton.setText(p_objTGraph.getStringToCorrespondingKey("Cancel"));
		m_objOkButton.setText(p_objTGraph.getStringToCorrespondingKey("OK"));
		m_objDeleteButton.setText(p_objTGraph.getStringToCorrespondingKey("Delete"));
		m_objCapitalManagementButton.setText(p_objTGraph.getStringToCorrespondingKey("CapitalManagement"));
		m_objNewProBackTestButton.setText(p_objTGraph.getStringToCorrespondingKey("New"));
		m_objStopsButton.setText(p_objTGraph.getStringToCorrespondingKey("Stops"));
		m_objBuy.setText(p_objTGraph.getStringToCorrespondingKey("Buy"));
		m_objSell.setText(p_objTGraph.getStringToCorrespondingKey("Sell"));
		m_objShort.setText(p_objTGraph.getStringToCorrespondingKey("Short"));
		m_objExitShort.setText(p_objTGraph.getStringToCorrespondingKey("ExitShort"));	
		m_objJLabel.setText(p_objTGraph.getStringToCorrespondingKey("BackTestList"));	
		this.setTitle(p_objTGraph.getStringToCorrespondingKey("BackTest"));
	}	
	/**
	 * Records the previous instance; Delete and OK compare the current test against it.
	 */
	protected void SavedCProbackTest(CProbackTestClass l_objCProbackTestClasstemp){
		m_objCProbackTestClasstemp=l_objCProbackTestClasstemp;
	}
	/**
	 * Dispatch: tool buttons match on action command and require both the condition editor and a
	 * current test, while OK, Cancel, Delete and New match on event source. Several branches may
	 * be tested for one event, but each command string matches only its own branch.
	 */
	public void actionPerformed(ActionEvent e){		
		// Loads the buy conditions of the current test into the editor and shows the editor in the
		// centre area.
		if(e.getActionCommand().equals("Buy") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null){
			m_strSelectionCondition="Buy";
			// Each signal kind passes its own fixed code to the editor so it knows which list it
			// is editing.
			m_objAssistedProBacktestCreation.setSelectedTypeCondition(500001);
			m_objAssistedProBacktestCreation.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BuyTitle"));
			m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionList());
			// The temporary buy list is rebuilt to hold the same condition objects the editor now
			// shows.
			m_objAssistedProBacktestCreation.m_objBuyConditionInfoListTemp.clear();
			m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText("");
			for(int i=0;i<m_objAssistedProBacktestCreation.getConditionVector().size();i++){
				m_objAssistedProBacktestCreation.m_objBuyConditionInfoListTemp.add((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(i));
			}
			// Colour button and check box mirror the stored colour setting, and the button is
			// enabled only when colouring is on.
			m_objAssistedProBacktestCreation.m_objGeneralButton.setBackground(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionStoreClass().m_objColor);
			m_objAssistedProBacktestCreation.m_objCheckBox.setSelected(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionStoreClass().m_bIsColor);
			m_objAssistedProBacktestCreation.m_objGeneralButton.setEnabled(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionStoreClass().m_bIsColor);			
			// The tick field shows the stored ticks limit, or 1 when there are no conditions or
			// the limit is below 1; a stored limit of 0 shows 1, and 5 shows 5.
			if(m_objAssistedProBacktestCreation.getConditionVector().size()>0){
				for(int i=0;i<m_objAssistedProBacktestCreation.getConditionVector().size();i++){
					m_objAssistedProBacktestCreation.m_objTickScanTextField.setText((((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(i)).m_nTicksLimit<1) ? ("1") :String.valueOf(((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit));
				}				
			}else{
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText("1");
			}
			// The percent field is filled from the first stored buy condition only when its value
			// is at least -100; for example -150 leaves the field blank as it was cleared above,
			// and 2.5 shows 2.5.
			Vector l_objVectorTemp=m_objCProbackTestClass.getConditionStoreClass().getBuyConditionStoreClass().getBuyConditionList();
			if(l_objVectorTemp.size()>=1){
				float m_nPercentCheck=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
				if(l_objVectorTemp.size()>=1 && m_nPercentCheck>=-100){
					float m_nPercentage=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
					String l_strPercentage=(m_nPercentage==0) ?  ("0.0") : String.valueOf(m_nPercentage);	
					m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText(l_strPercentage);
				}
			}
			// Restores the operator that joins the buy conditions.
			m_objAssistedProBacktestCreation.setCurrentGlobalOperator(m_objCProbackTestClass.getConditionStoreClass().getBuyConditionStoreClass().getOperator());			
			m_objAssistedProBacktestCreation.setVisible(true);
			m_objAssistedProBacktestCreation.setEndablePanel(true);
			// Each stop panel and its colour panel are removed so the editor is alone in the
			// centre area; BorderLayout keeps one component per region, and removing a component
			// that is not a child has no effect.
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);
			// Validating and repainting are needed after changing children, or the old panel stays
			// on screen.
			l_objMainPanel.add(m_objAssistedProBacktestCreation,BorderLayout.CENTER);
			l_objMainPanel.validate();			                     				
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("BuySignal.png").getImage());		
			updateLabel("Buy Signal Activated ! ",new Color(51,158,14),"BuySignalNew");	
		}
		// Same steps as Buy, but for the sell list, the sell temporary list and the sell colour
		// and operator.
		if(e.getActionCommand().equals("Sell") && m_objAssistedProBacktestCreation!=null  && m_objCProbackTestClass!=null){			
			m_strSelectionCondition="Sell";
			m_objAssistedProBacktestCreation.setSelectedTypeCondition(500002);
			m_objAssistedProBacktestCreation.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("SellTitle"));			
			m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellConditionList());
			m_objAssistedProBacktestCreation.m_objSellConditionInfoListTemp.clear();
			m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText("");
			for(int i=0;i<m_objAssistedProBacktestCreation.getConditionVector().size();i++){
				m_objAssistedProBacktestCreation.m_objSellConditionInfoListTemp.add((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(i));
			}
			m_objAssistedProBacktestCreation.m_objGeneralButton.setBackground(m_objCProbackTestClass.getConditionStoreClass().getSellConditionStoreClass().m_objColor);
			m_objAssistedProBacktestCreation.m_objCheckBox.setSelected(m_objCProbackTestClass.getConditionStoreClass().getSellConditionStoreClass().m_bIsColor);
			m_objAssistedProBacktestCreation.m_objGeneralButton.setEnabled(m_objCProbackTestClass.getConditionStoreClass().getSellConditionStoreClass().m_bIsColor);			
			// Sell, Short and ExitShort read the ticks limit from the first condition only.
			if(m_objAssistedProBacktestCreation.getConditionVector().size()>0){				
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText((((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit<1) ? ("1") :String.valueOf(((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit));				
			}else{
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText("1");
			}
			// Percent field comes from the first sell condition, with the same -100 floor as Buy.
			Vector l_objVectorTemp=m_objCProbackTestClass.getConditionStoreClass().getSellConditionStoreClass().getSellConditionList();
			if(l_objVectorTemp.size()>=1){
				float m_nPercentCheck=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
					if(l_objVectorTemp.size()>=1 && m_nPercentCheck>=-100){
						float m_nPercentage=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
						String l_strPercentage=(m_nPercentage==0) ?  ("0.0") : String.valueOf(m_nPercentage);
						m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText(l_strPercentage);
					}
			}
			m_objAssistedProBacktestCreation.setCurrentGlobalOperator(m_objCProbackTestClass.getConditionStoreClass().getSellConditionStoreClass().getOperator());			
			m_objAssistedProBacktestCreation.setVisible(true);
			m_objAssistedProBacktestCreation.setEndablePanel(true);
			// Stop panels are cleared so only the editor fills the centre area.
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);				
			l_objMainPanel.add(m_objAssistedProBacktestCreation,BorderLayout.CENTER);	
			l_objMainPanel.validate();
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("SellIcon1.png").getImage());		
			updateLabel("Sell Signal Activated ! ",new Color(230,13,0),"SellIcon1");	
		}	
		// Same steps as Buy, for the short-sell condition list and its colour and operator.
		if(e.getActionCommand().equals("Short") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null){			
			m_strSelectionCondition="Short";
			m_objAssistedProBacktestCreation.setSelectedTypeCondition(500003);			
			m_objAssistedProBacktestCreation.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("ShortTitle"));
			m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionList());
			m_objAssistedProBacktestCreation.m_objShortConditionInfoListTemp.clear();
			m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText("");
			for(int i=0;i<m_objAssistedProBacktestCreation.getConditionVector().size();i++){
				m_objAssistedProBacktestCreation.m_objShortConditionInfoListTemp.add((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(i));
			}
			m_objAssistedProBacktestCreation.m_objGeneralButton.setBackground(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionStoreClass().m_objColor);
			m_objAssistedProBacktestCreation.m_objCheckBox.setSelected(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionStoreClass().m_bIsColor);
			m_objAssistedProBacktestCreation.m_objGeneralButton.setEnabled(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionStoreClass().m_bIsColor);			
			if(m_objAssistedProBacktestCreation.getConditionVector().size()>0){
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText((((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit<1) ? ("1") :String.valueOf(((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit));
			}else{
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText("1");
			}
			// Percent field comes from the first short condition, with the same -100 floor.
			Vector l_objVectorTemp=m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionStoreClass().getSellShortConditionList();
			if(l_objVectorTemp.size()>=1){
				float m_nPercentCheck=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
					if(l_objVectorTemp.size()>=1 && m_nPercentCheck>=-100){
						float m_nPercentage=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
						String l_strPercentage=(m_nPercentage==0) ?  ("0.0") : String.valueOf(m_nPercentage);
						m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText(l_strPercentage);
					}				
			}
			m_objAssistedProBacktestCreation.setCurrentGlobalOperator(m_objCProbackTestClass.getConditionStoreClass().getSellShortConditionStoreClass().getOperator());			
			m_objAssistedProBacktestCreation.setVisible(true);
			m_objAssistedProBacktestCreation.setEndablePanel(true);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);				
			l_objMainPanel.add(m_objAssistedProBacktestCreation,BorderLayout.CENTER);	
			l_objMainPanel.validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("SellSignalNew.png").getImage());	
			updateLabel("Short Signal Activated ! ",new Color(230,13,0),"SellSignalNew");		
		}	
		// Same steps as Buy, for the exit-short list and its colour and operator.
		if(e.getActionCommand().equals("ExitShort") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null)	{
			m_strSelectionCondition="ExitShort";
			m_objAssistedProBacktestCreation.setSelectedTypeCondition(500004);			
			m_objAssistedProBacktestCreation.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("ExitShortTitle"));			
			m_objAssistedProBacktestCreation.setConditionInfoList(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionList());
			m_objAssistedProBacktestCreation.m_objExitShortConditionInfoListTemp.clear();
			m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText("");
			for(int i=0;i<m_objAssistedProBacktestCreation.getConditionVector().size();i++){
				m_objAssistedProBacktestCreation.m_objExitShortConditionInfoListTemp.add((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(i));
			}
			m_objAssistedProBacktestCreation.m_objGeneralButton.setBackground(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionStoreClass().m_objColor);
			m_objAssistedProBacktestCreation.m_objCheckBox.setSelected(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionStoreClass().m_bIsColor);
			m_objAssistedProBacktestCreation.m_objGeneralButton.setEnabled(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionStoreClass().m_bIsColor);			
			if(m_objAssistedProBacktestCreation.getConditionVector().size()>0){
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText((((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit<1) ? ("1") :String.valueOf(((CConditionInfo)m_objAssistedProBacktestCreation.getConditionVector().elementAt(0)).m_nTicksLimit));
			}else{
				m_objAssistedProBacktestCreation.m_objTickScanTextField.setText("1");
			}
			// Percent field comes from the first exit-short condition, with the same -100 floor.
			Vector l_objVectorTemp=m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionStoreClass().getExitShortConditionList();
			if(l_objVectorTemp.size()>=1){
				float m_nPercentCheck=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
					if(l_objVectorTemp.size()>=1 && m_nPercentCheck>=-100){
						float m_nPercentage=((CConditionInfo)l_objVectorTemp.elementAt(0)).getPercentOfChanges();
						String l_strPercentage=(m_nPercentage==0) ?  ("0.0") : String.valueOf(m_nPercentage);	
						m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.setText(l_strPercentage);
					}
			}
			m_objAssistedProBacktestCreation.setCurrentGlobalOperator(m_objCProbackTestClass.getConditionStoreClass().getExitShortConditionStoreClass().getOperator());			
			m_objAssistedProBacktestCreation.setVisible(true);
			m_objAssistedProBacktestCreation.setEndablePanel(true);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);				
			l_objMainPanel.add(m_objAssistedProBacktestCreation,BorderLayout.CENTER);	
			l_objMainPanel.validate();
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("ExitShortIcon1.png").getImage());	
			updateLabel("Exit Short Activated ! ",new Color(51,158,14),"ExitShortIcon1");
		}
		// Replaces whatever fills the centre area with the stop-loss panel in CENTER and its
		// colour panel in SOUTH; the other stop panels are removed first so only one pair shows.
		if(e.getActionCommand().equals("StopLoss") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null)	{			
			l_objMainPanel.remove(m_objAssistedProBacktestCreation);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);	
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objStopLossPanel,BorderLayout.CENTER);				
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel,BorderLayout.SOUTH);	
			// The whole frame is validated so the region change lays out again.
			validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("StopLossIcon.png").getImage());
			updateLabel("Stop Loss Activated !",Color.RED,"StopLossIcon");	
		}		
		// Same swap as StopLoss, showing the profit-stop panel and its colour panel.
		if(e.getActionCommand().equals("ProfitStop") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null)	{
			l_objMainPanel.remove(m_objAssistedProBacktestCreation);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);	
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel,BorderLayout.CENTER);				
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel,BorderLayout.SOUTH);	
			validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			setIconImage(GeneralMethods.createImageIcon("ProfitStopIcon.png").getImage());	
			updateLabel("Profit Stop Activated !",Color.GREEN,"ProfitStopIcon");
		}
		// Same swap, showing the trailing-stop panel and its colour panel.
		if(e.getActionCommand().equals("TrailingStop") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null)	{	
			l_objMainPanel.remove(m_objAssistedProBacktestCreation);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);	
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel,BorderLayout.CENTER);				
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel,BorderLayout.SOUTH);	
			validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("TrailingStopIcon.png").getImage());
			updateLabel("Trailing Stop Activated !",Color.BLUE,"TrailingStopIcon");		
		}
		// Same swap, showing the inactivity-stop panel and its colour panel.
		if(e.getActionCommand().equals("InActivityStop") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null){	
			l_objMainPanel.remove(m_objAssistedProBacktestCreation);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);
			l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);	
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel,BorderLayout.CENTER);				
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel,BorderLayout.SOUTH);	
			validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
			this.setTitle(m_objMainFrameClass.getStringToCorrespondingKey("BackTest"));
			this.setIconImage(GeneralMethods.createImageIcon("InActivityStop.png").getImage());
			updateLabel("InActivity Stop Activated !",Color.BLACK,"InActivityStop");		
		}
		// Removes only the editor and puts the stop-loss panel in CENTER, leaving other panels in
		// place.
		if(e.getActionCommand().equals("Stops") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null){			
			l_objMainPanel.remove(m_objAssistedProBacktestCreation);
			l_objMainPanel.add(m_objCProbackTestClass.m_objStops.m_objStopLossPanel,BorderLayout.CENTER);
			validate();                                                   // to validate the component; 
			l_objMainPanel.repaint();
		}
		// Remembers the list row, hides this frame, then refreshes the capital-management window
		// from its stored values and shows it centred on the chart.
		if(e.getActionCommand().equals("CapitalManagement") && m_objAssistedProBacktestCreation!=null && m_objCProbackTestClass!=null){			
			if(m_objList!=null){
				m_nSelectedIndexInListOfBackTest=m_objList.getSelectedIndex();
			}
			setVisible(false);	
			m_objCProbackTestClass.m_objCapitalManagementUI.getComponentValues();
			m_objCProbackTestClass.m_objCapitalManagementUI.updateLabel("Capital Management !",Color.BLACK,"info");
			m_objCProbackTestClass.m_objCapitalManagementUI.setLocationRelativeTo(m_objMainFrameClass);			
			m_objCProbackTestClass.m_objCapitalManagementUI.setVisible(true);	
		}
		// OK runs the full commit first. The check box states and stop-loss settings are copied to
		// the chart afterwards even when the commit returned early with an error message.
		if(e.getSource()==m_objOkButton){
			backTestOkButtonEvent();	
			if(m_objMainFrameClass != null)
			{
				m_objMainFrameClass.m_bChartBackTestSignal = m_objSignalCheckBox.isSelected();
			}
			if(m_objMainFrameClass != null)
			{
				m_objMainFrameClass.m_bBackTestClosePriceFlag= m_objClosePriceCheckBox.isSelected();
			}
			if (m_objMainFrameClass != null)
			{
				m_objMainFrameClass.m_bBackTestStopLossFlag=m_objStopLossCheckBox.isSelected();
				m_objMainFrameClass.m_nBackTestStopLossValue=m_nBackTestStopLossValue;
				m_objMainFrameClass.m_strStopLossType=m_strStopLossType;
			}		
		}
		// Cancel rolls the current test's stops back to their last saved string, reapplies the
		// capital-management state, then clears the editor and hides the frame through
		// resetConfiguration.
		if(e.getSource()==m_objCancelButton){
			if(m_objCProbackTestClass != null)
			{
				m_objCProbackTestClass.m_objCapitalManagementUI.initialConditionsChanged(m_objCProbackTestClass.m_objCapitalManagementUI.isCapitalManagementActivated(), m_objCProbackTestClass.m_objCapitalManagementUI.isGenerateDetailedReport());
				m_objCProbackTestClass.m_objStops.loadTemplateObject(m_objCProbackTestClass.m_objStops.m_strSaveString);
				m_objCProbackTestClass.m_objStops.stopsCancelButtonEvent();
			}
			m_strSelectionCondition="";
			updateLabel("",Color.BLACK,"info");
			m_objAssistedProBacktestCreation.resetConditionList();
			resetConfiguration();
			m_objTextField.setEnabled(false);
		}
		// Delete first resets the UI; if no row is selected it stops there, otherwise it removes
		// the selected test from the chart, the name table, the list and capital management.
		if(e.getSource()==m_objDeleteButton){
			setButtonEnableFlag(false);
			stopsPanelEnableFlag();
			m_objTextField.setText("");
			m_objTextField.setEnabled(false);
			updateLabel("Back Test !",Color.BLACK,"info");
			setIconImage(null);
			int l_nIndex=m_objList.getSelectedIndex();
			if(l_nIndex<0){return;}
			// The list index doubles as an index into the chart's saved list, because the list
			// shows that same Vector.
			CProbackTestClass l_objCProbackTestClass=(CProbackTestClass)m_objMainFrameClass.getSavedProbackTestList().elementAt(l_nIndex);
			m_objMainFrameClass.removeProbackTestInstance(l_objCProbackTestClass);
			m_objProBackStoreNameHash.remove(l_objCProbackTestClass.toString());
			m_objList.setListData(m_objMainFrameClass.getSavedProbackTestList());				
			m_objMainFrameClass.deleteCapitalManagement(l_objCProbackTestClass.toString());			
			// Passing null asks the chart to validate with no active back test after the removal.
			m_objMainFrameClass.validateProBackTest(null);			
			m_objList.removeSelectionInterval(0,m_objList.getModel().getSize());			
			// If the deleted test is not the last committed one, that committed test becomes
			// current again; otherwise the record of it is dropped.
			if(m_objCProbackTestClasstemp!=l_objCProbackTestClass){			                                                              /*in delete instance case;*/
				m_objCProbackTestClass=m_objCProbackTestClasstemp;                                        
			}else{
				m_objCProbackTestClasstemp=null;
			}			
			m_objAssistedProBacktestCreation.resetConditionList();			
			setIconImage(null);			
			// Repaints the first plotter, so the chart must hold at least one.
			m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).repaint();	
		}
		// New clears the stop panels of the outgoing test while it is still current, because
		// stopsPanelEnableFlag reads its panels from the current test.
		if(e.getSource()==m_objNewProBackTestButton){
			stopsPanelEnableFlag();
			setIconImage(null);
			m_objTextField.setEnabled(true);
			m_objTextField.setText("");
			m_objAssistedProBacktestCreation.setEndablePanel(true);
			m_objList.removeSelectionInterval(0,m_objList.getModel().getSize());			
			// The outgoing test is kept as the previous instance so Delete and OK can refer back
			// to it.
			if(m_objCProbackTestClass!=null){
				m_objCProbackTestClasstemp=m_objCProbackTestClass;
			}
			m_objCProbackTestClass=new CProbackTestClass(this);
			updateLabel("Create New Back Test !",Color.BLACK,"info");	
			setButtonEnableFlag(true);
			// The editor stays disabled until a signal button is pressed, even though
			// setButtonEnableFlag(true) just enabled it.
			m_objAssistedProBacktestCreation.setEndablePanel(false);
			m_objList.clearSelection();
		}
	}
	/**
	 * Commits the current edit in this order: save capital-management state, close the previous
	 * test's detailed report, commit editor and stops, check the name, register and validate with
	 * the chart, then hide the frame and rebuild capital management.
	 */
	public void backTestOkButtonEvent(){
		if(m_objCProbackTestClass != null){
			if(m_objCProbackTestClass.m_objCapitalManagementUI != null)
			{
				m_objCProbackTestClass.m_objCapitalManagementUI.stringSaved();
			}
		}
		// A previous test's detailed report is closed only when a different test is now being
		// committed.
		if(m_objCProbackTestClasstemp != null && m_objCProbackTestClasstemp != m_objCProbackTestClass){
			m_objCProbackTestClasstemp.m_objCapitalManagementUI.disposeDetailedReport();
		}
		if(m_objCProbackTestClass == null){return;}
		// The editor's OK action runs when the editor or any of three stop panels is visible.
		if((m_objAssistedProBacktestCreation!=null) &&(	m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel.isVisible() 
			|| m_objCProbackTestClass.m_objStops.m_objProfitStopPanel.isVisible()
			|| m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel.isVisible()
			|| m_objAssistedProBacktestCreation.isVisible())) 
		{m_objAssistedProBacktestCreation.okButtonAction();}		
		// Integer.parseInt throws NumberFormatException for non-numeric tick text; empty text, or
		// a value of 3 or less, resets the label and icon.
		String l_strTicksLimitValue=m_objAssistedProBacktestCreation.m_objTickScanTextField.getText().trim();
		m_objAssistedProBacktestCreation.m_objPerCentChangesTextField.getText().trim();	
				if(("").equals(l_strTicksLimitValue))
				{
					updateLabel("Back Test !",Color.BLACK,"info");
					this.setIconImage(null);
				}
				else if(Integer.parseInt(l_strTicksLimitValue)<=3)
				{
					updateLabel("Back Test !",Color.BLACK,"info");		
					this.setIconImage(null);
				}
				// Stops are committed before the error check, so messages raised while committing
				// them are caught just below.
				m_objCProbackTestClass.m_objStops.stopsOkButtonEvent();
				// Stops when the label shows the errorinfo icon, matched through the icon's string
				// form, so the frame stays open for correction.
				if(m_objDescriptionLabel.getIcon().toString().contains("errorinfo")){return;}
				// With no name typed and no row selected, a disabled name field means nothing new
				// is pending, so the frame just hides; an enabled field gets an error.
				if(m_objTextField.getText().trim().length()<=0 && m_objList.getSelectedIndex()==-1){
					if(!m_objTextField.isEnabled()){
						setVisible(false);
						return;
					}
					Object options[]={m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
					updateLabel("BackTest Name Can't Be Empty!",Color.RED,"errorinfo");
					m_objDescriptionLabel.requestFocus();		
					return;
				}
				// A typed name marks a new test, which is registered with the chart; a blank name
				// with a selected row skips this block and edits that test in place.
				if(m_objTextField.getText().trim().length()>0){
					String m_strBackTestNameTemp="";
					// The duplicate check uses the full trimmed text against names already stored.
					if(m_objProBackStoreNameHash.containsKey(m_objTextField.getText().trim())){
						Object options[]={m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
						updateLabel("BackTest Name Can't Be Same!",Color.RED,"errorinfo");
						m_objDescriptionLabel.requestFocus();				
						return;
					}	
					String l_strStoreName="";	
					// Names longer than 15 characters are cut; for example MovingAverageCrossover
					// is stored as MovingAverageCr.
					if(m_objTextField.getText().trim().length()>15){
						l_strStoreName=m_objTextField.getText().trim().substring(0,15);
						m_objCProbackTestClass.setName(l_strStoreName);
						}else {
							l_strStoreName=m_objTextField.getText().trim();
							m_objCProbackTestClass.setName(l_strStoreName);
					}					
				m_objMainFrameClass.m_bProBackTestDisplayFlag=true;
				m_objMainFrameClass.addProbackTestInstance(m_objCProbackTestClass);
				m_objProBackStoreNameHash.put(l_strStoreName,m_objCProbackTestClass);
				m_objList.setListData(m_objMainFrameClass.getSavedProbackTestList());
				m_objMainFrameClass.setCurrentCProbackTestClassInstance(m_objCProbackTestClass);
				// With all four condition vectors empty the chart validates with no back test and
				// clears its stored signals; otherwise the new test is validated.
				if(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size()==0 && 
					m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size()==0 &&
					m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size()==0 && 
					m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size()==0){
					m_objMainFrameClass.validateProBackTest(null);
					m_objMainFrameClass.m_objSiganlStoreList.clear();
				}else{
					m_objMainFrameClass.validateProBackTest(m_objCProbackTestClass);
				}				
			}
				// The saved stops string written here is what Cancel and window closing restore
				// from.
				m_objCProbackTestClass.m_objStops.setComponentsState();
			    m_objCProbackTestClass.m_objStops.saveString();
			    m_objCProbackTestClasstemp=m_objCProbackTestClass;               				  
				// When a list row is selected, the chart revalidates using that row's stored test,
				// under the same all-empty rule as above.
				int l_nSelectedIndexTemp=m_objList.getSelectedIndex();
				if(l_nSelectedIndexTemp>=0)
				{					
					m_objMainFrameClass.m_bProBackTestDisplayFlag=true;
					if(m_objCProbackTestClass.m_objCConditionStoreClass.m_objCBuyConditionStoreClass.m_objBuyConditionVector.size()==0 && 
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellConditionStoreClass.m_objSellConditionVector.size()==0 &&
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCSellShortConditionStoreClass.m_objSellShortConditionVector.size()==0 && 
						m_objCProbackTestClass.m_objCConditionStoreClass.m_objCExitShortConditionStoreClass.m_objExitShortConditionVector.size()==0){
						m_objMainFrameClass.validateProBackTest(null);
						m_objMainFrameClass.m_objSiganlStoreList.clear();
					}else{
						m_objMainFrameClass.validateProBackTest((CProbackTestClass)m_objMainFrameClass.getSavedProbackTestList().elementAt(l_nSelectedIndexTemp));
					}					
				}
			m_objTextField.setEnabled(false);
			setVisible(false);
			m_objList.removeSelectionInterval(0,m_objList.getModel().getSize());
			// Capital management is rebuilt for the current test after every successful commit.
			m_objMainFrameClass.generateCapitalManagement(m_objCProbackTestClass,true,false);	
	}
	/**
	 * These four helpers let the condition editor store its results in the current test; a null
	 * current test makes them throw NullPointerException.
	 */
	protected void addBuyConditionStoreObjcet(CBuyConditionStoreClass p_objCBuyConditionStoreClass){
		m_objCProbackTestClass.getConditionStoreClass().addBuyConditionStoreClass(p_objCBuyConditionStoreClass);
	}
	protected void addSellConditionStoreObjcet(CSellConditionStoreClass p_objCSellConditionStoreClass){
		m_objCProbackTestClass.getConditionStoreClass().addSellConditionStoreClass(p_objCSellConditionStoreClass);
	}
	protected void addSellShortConditionStoreObjcet(CSellShortConditionStoreClass p_objCSellShortConditionStoreClass){
		m_objCProbackTestClass.getConditionStoreClass().addSellShortConditionStoreClass(p_objCSellShortConditionStoreClass);
	}	
	protected void addExitShortConditionStoreObjcet(CExitShortConditionStoreClass p_objCExitShortConditionStoreClass){
		m_objCProbackTestClass.getConditionStoreClass().addExitShortConditionStoreClass(p_objCExitShortConditionStoreClass);
	}
	protected void setCProBackTestClassObject(CProbackTestClass p_objCProbackTestClass){
		m_objCProbackTestClass=p_objCProbackTestClass;
	}
	/**
	 * Acts only while the selection is adjusting, which covers mouse presses; keyboard changes
	 * arrive through keyReleased instead.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if(e.getSource()==m_objList && e.getValueIsAdjusting()){
			backTestListSelectionEvent();
		}
	}
	/**
	 * Under protection a request to enable is turned into disable for every control except capital
	 * management, which follows the original request. For example true with protection on leaves
	 * Buy off and capital management on.
	 */
	protected void setButtonEnableFlag(boolean p_bFlag){
		boolean l_bFlag = p_bFlag ;
		if(p_bFlag == true && m_objMainFrameClass.m_objChartSetting.getProtection()){ p_bFlag = false ; }
		m_objBuy.setEnabled(p_bFlag);
		m_objSell.setEnabled(p_bFlag);
		m_objShort.setEnabled(p_bFlag);
		m_objExitShort.setEnabled(p_bFlag);
		m_objStopsButton.setEnabled(p_bFlag);
		m_objCapitalManagementButton.setEnabled(p_bFlag);											
		if(l_bFlag) m_objCapitalManagementButton.setEnabled(l_bFlag);
		m_objAssistedProBacktestCreation.setEndablePanel(p_bFlag);	
		m_objStopLoss.setEnabled(p_bFlag);
		m_objProfitStop.setEnabled(p_bFlag);
		m_objInActivityStop.setEnabled(p_bFlag);
		m_objTrailingStop.setEnabled(p_bFlag);
	}		
	/**
	 * Removes each stop panel and colour panel of the current test from the centre area; with no
	 * current test it does nothing.
	 */
	protected void stopsPanelEnableFlag(){
		if(m_objCProbackTestClass!=null){
			if(m_objCProbackTestClass.m_objStops!=null){					
				if(m_objCProbackTestClass.m_objStops.m_objStopLossPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objStopLossColorPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objProfitStopColorPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objTrailingStopPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objTrailingStopColorPanel);}
				if(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel!=null){l_objMainPanel.remove(m_objCProbackTestClass.m_objStops.m_objInActivityStopColorPanel);}					
			}
			l_objMainPanel.validate();
			l_objMainPanel.repaint();
		}	
	}	
	/**
	 * Registers a test under its toString name, shows the chart's list with the given row selected
	 * and makes that test current. Setting the index this way does not count as adjusting, so
	 * valueChanged does not reload the row.
	 */
	protected void setProbackTestInstance(CProbackTestClass p_objCProbackTestClass,int p_nIndex){
		m_objCProbackTestClass=p_objCProbackTestClass;
		m_objProBackStoreNameHash.put(p_objCProbackTestClass.toString(),p_objCProbackTestClass);
		m_objList.setListData(m_objMainFrameClass.getSavedProbackTestList());
		m_objList.setSelectedIndex(p_nIndex);	
		setButtonEnableFlag(true);
		if(m_objMainFrameClass.m_objChartSetting.getProtection())
		{
			setButtonEnableFlag(false);
			m_objCapitalManagementButton.setEnabled(true);
		}
	}
	/**
	 * Only adds the name to the duplicate-check table; the list and the current test are left
	 * unchanged.
	 */
	protected void setProbackTestInstance(CProbackTestClass p_objCProbackTestClass){
		m_objProBackStoreNameHash.put(p_objCProbackTestClass.toString(),p_objCProbackTestClass);
	}
	public void windowOpened(WindowEvent e) {}
	/**
	 * Closing the window discards unsaved stop edits by reloading the saved string, then resets
	 * like Cancel.
	 */
	public void windowClosing(WindowEvent e) {		
		if(m_objCProbackTestClass!=null){m_objCProbackTestClass.m_objStops.loadTemplateObject(m_objCProbackTestClass.m_objStops.m_strSaveString);}
		updateLabel("",Color.BLACK,"info");
		resetConfiguration();
		m_objTextField.setEnabled(false);		
	}
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}	
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	/**
	 * Resets the current test's stops, capital management and editor, then hides the frame,
	 * disables the buttons and clears the list selection.
	 */
	private void resetConfiguration(){
		if(m_objCProbackTestClass!=null){
			m_objCProbackTestClass.m_objStops.resetDefaultValue();
			m_objCProbackTestClass.m_objCapitalManagementUI.resetComponentValues();
			m_objAssistedProBacktestCreation.resetConditionList();
		}
		m_objTextField.setEnabled(false);
		setVisible(false);
		setButtonEnableFlag(false);
		m_objList.removeSelectionInterval(0,m_objList.getModel().getSize());
	}
	/**
	 * Consuming the typed key drops the character once the field holds 15 characters.
	 */
	public void keyTyped(KeyEvent e) {
		if(e.getSource()==m_objTextField && m_objTextField.getText().length()>=15){
			e.consume();
     	}
	}
	public void keyPressed(KeyEvent e) {}
	/**
	 * Key releases in the list reload the selected test, and Enter in the field or the list
	 * commits like OK.
	 */
	public void keyReleased(KeyEvent e){
		if(e.getSource()==m_objList){
			backTestListSelectionEvent();
		}
		if(e.getKeyCode()==KeyEvent.VK_ENTER){
			backTestOkButtonEvent();
		}
	}
	/**
	 * Makes the selected saved test current, locks the name field, enables editing under the
	 * protection rule and leaves the editor disabled until a signal button is pressed.
	 */
	public void backTestListSelectionEvent(){
		int m_nBackTestClassSelectedIndex=m_objList.getSelectedIndex();                /*if no backtest is selected then return*/
		if(m_nBackTestClassSelectedIndex<0){return;}
		m_objTextField.setText("");
		m_objTextField.setEnabled(false);
		setButtonEnableFlag(true);
		if(m_objMainFrameClass.m_objChartSetting.getProtection())
		{
			setButtonEnableFlag(false);
			m_objCapitalManagementButton.setEnabled(true);
		}
		m_objAssistedProBacktestCreation.setEndablePanel(false);
		stopsPanelEnableFlag();		
		// Index into the chart's saved list, matching the rows the list shows.
		setCProBackTestClassObject((CProbackTestClass)m_objMainFrameClass.getSavedProbackTestList().elementAt(m_nBackTestClassSelectedIndex));
		setIconImage(null);
		updateLabel(m_objList.getSelectedValue().toString()+" Backtest is Selected !",Color.BLACK,"info");
	}
	/**
	 * The incoming button argument is never used; a new button is built and returned, so callers
	 * must assign the result as the constructor does.
	 */
	public JButton setButtonProperties(JButton p_objButton,String p_strActionCommand,String p_strIconName){
		p_objButton=new JButton(GeneralMethods.createImageIcon(p_strIconName));			
		p_objButton.setToolTipText(p_strActionCommand);	
		p_objButton.setFont(GeneralMethods.getGlobalFont());
		p_objButton.setMargin(new Insets(0, 0, 0, 0));		
		p_objButton.addActionListener(this);
		p_objButton.setActionCommand(p_strActionCommand);
		p_objButton.setBorder(BorderFactory.createLineBorder(new Color(184,207,229),1));
		return p_objButton;
	}
	/**
	 * The third argument is an icon file name without the .png suffix; OK looks for errorinfo in
	 * the icon to detect errors.
	 */
	protected void updateLabel(String p_strLabelName,Color p_objFontColor,String p_strString){		
		ImageIcon l_objIcon = GeneralMethods.createImageIcon(p_strString+".png");	                           /*to get the icon*/		
		m_objDescriptionLabel.setIcon(l_objIcon);	                	                                    /*to set the icon*/	
		m_objDescriptionLabel.setForeground(p_objFontColor);
		m_objDescriptionLabel.setFont(new Font("TimesNewRoman",Font.PLAIN,9));                      /*to set font family*/
		m_objDescriptionLabel.setText(p_strLabelName);	                
	}	
	public void mouseClicked(MouseEvent e) {}	
	public void mousePressed(MouseEvent e) {}
	/**
	 * Clicking the enabled name field shows a prompt to type a name.
	 */
	public void mouseReleased(MouseEvent e) {
		if(m_objTextField.isEnabled()){
			updateLabel("Add Back Test Name ! ",Color.BLACK,"info");
		}
	}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	public JTextField getTextField(){return m_objTextField;} 
	/**
	 * Each call builds and returns a new, empty panel with a BorderLayout.
	 */
	public JPanel getBackTestPanel(){
		JPanel l_objPanel=new JPanel();
		l_objPanel.setLayout(new BorderLayout());
		return l_objPanel;		
	}
}
