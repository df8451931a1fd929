/*
 * Modal Swing dialog with two modes, chosen by whether the constructor gets a plotter. With no
 * plotter it builds "Apply Overlay" and "Set Scale" tabs: picking an overlay name lists candidate
 * plotters to attach it to, and picking a plotter and one of its indicators lets OK mark that
 * plotter's Y axis as the scale. With a plotter it builds "Indicators" and "Studies" tabs and asks
 * TGraph to create the chosen item. Presses on the tab pane refill the lists from TGraph's hashes
 * and plotter vector, and m_objVectorOfPlotter is kept in the same order as the shown list so a
 * selected index maps back to a Plotter. The completing actions end in ResetListData, which
 * empties the mode's lists and hides the dialog.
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
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * One instance listens to its own buttons (action), to the tab pane and every list (mouse), and to
 * every list (keys), so each handler first tells sources apart by comparing them with the fields
 * below.
 */
public class OverlayScaleDialog extends JDialog implements ActionListener,MouseListener,KeyListener{

	protected JList m_objIndicatorsList,m_objOverlayList,m_objOverlayHashList,m_objPlotterListToDisplay,m_objPlotterList;
	/**
	 * Buttons are identified by reference in actionPerformed; m_objOkButton1 and m_objCancelButton
	 * are assigned again by each tab builder that creates them, so they hold the buttons of the
	 * last tab built.
	 */
	protected JButton m_objOkButton,m_objCancelButton,m_objsetScaleCancelButton,m_objResetButton,m_objOkButton1,m_objNewButton;
	protected TGraph m_objMainFrameClass;
	protected JPanel m_objListPanel,m_objMainLabelPanel;
	protected JTabbedPane m_objtabbedPane;
	protected JPanel m_objApplyOverlayPanel,m_objSetScalePanel;
	protected Font font = new Font("TimesNewRomans",Font.PLAIN, 11);
	protected Font m_objLabelFont=new Font("TimesNewRoman",Font.PLAIN, 10);

	/**
	 * Set to true only after setScaleForPlotter has applied a scale.
	 */
	protected boolean m_bSetScale=false;
	int m_nTempValue=0;
	/**
	 * Plotters in the same order as the entries of whichever plotter list was last filled, so a
	 * list index picks the matching Plotter.
	 */
	Vector m_objVectorOfPlotter=new Vector();
	Vector<String> m_objVectorOfPlotterToBeShownInList=new Vector();
	/**
	 * Vertical scroll bar of the last scroll pane built with lbtrack true; mousePressed moves it
	 * back to the top when a tab is pressed.
	 */
	protected JScrollBar m_objscrollBar;

	protected JPanel m_objApplyIndicatorPanel;
	protected JList m_objIndicatorsHashList;
	protected JPanel m_objApplyStudyPanel;
	protected JList m_objStudiesHashList;

	/**
	 * Null selects the overlay/scale mode; every handler branches on this.
	 */
	private Plotter m_objSelectedPlotter;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public OverlayScaleDialog(TGraph a_objMainFrameClass, Plotter a_objSelectedPlotter) {
		m_objSelectedPlotter	=	((a_objSelectedPlotter != null) ? a_objSelectedPlotter : null);

		// Without a selected plotter the dialog handles overlays and scales, otherwise it adds indicators and studies
		if (m_objSelectedPlotter == null)
		{
			// Both modes share the same window setup; only the title and the tab builders differ.
			this.setSize(290, 260);
			m_objMainFrameClass=a_objMainFrameClass;
			this.setModal(true);
			JFrame.setDefaultLookAndFeelDecorated(true);
			// UIManager.put changes a global UI default, not only this dialog's.
			UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));

			this.setResizable(false);
			this.setTitle("Scale Settings");

			// Tab order matters: mousePressed treats index 0 as the first tab and any other index
			// as the second.
			m_objtabbedPane=new JTabbedPane();
			m_objtabbedPane.addTab("Apply Overlay", null , applyOverlayPanel());
			m_objtabbedPane.addTab("Set Scale", null , setScalePanel());

			// Mouse presses on the tab pane drive the refill of the list contents in mousePressed.
			m_objtabbedPane.addMouseListener(this);
			m_objtabbedPane.setFont(new Font("TimesNewRomans",Font.BOLD,11));

			this.add(m_objtabbedPane);
		}
		else
		{
			this.setSize(290, 260);
			m_objMainFrameClass	=	a_objMainFrameClass;
			this.setModal(true);
			JFrame.setDefaultLookAndFeelDecorated(true);
			UIManager.put("InternalFrame.titleFont.font", new Font("TimesNewRoman", 12, 2));
			this.setResizable(false);
			this.setTitle("Add Studies / Indicators");

			m_objtabbedPane	=	new JTabbedPane();

			m_objtabbedPane.addTab("Indicators", null , applyIndicatorPanel());
			m_objtabbedPane.addTab("Studies",    null , applyStudyPanel());

			m_objtabbedPane.addMouseListener(this);
			m_objtabbedPane.setFont(new Font("TimesNewRomans",Font.BOLD,11));

			this.add(m_objtabbedPane);
		}


	}
	/**
	 * Builds the Indicators tab. m_objListPanel must be created before setScrollPaneProperites,
	 * because that method adds the new scroll pane into whatever panel the field currently holds.
	 */
	private JPanel applyIndicatorPanel()
	{
		m_objApplyIndicatorPanel			=new JPanel(new BorderLayout());
		m_objMainLabelPanel					=new JPanel(new GridLayout());
		// The list starts empty; setListProperites registers this dialog for its mouse and key
		// events.
		m_objIndicatorsHashList				=setListProperites();
		m_objListPanel						=new JPanel(new GridLayout());
		m_objListPanel.setSize(190, 130);
		m_objListPanel.setBorder(new LineBorder(Color.black));
		setScrollPaneProperites(m_objIndicatorsHashList,new Dimension(10, 130), true);
		m_objOkButton						=setButtonProperties("OK",					"setDefault.png");
		m_objCancelButton					=setButtonProperties("Cancel",				"cross.png"		);
		m_objApplyIndicatorPanel.add(setButtonPanelProperties(m_objOkButton,m_objCancelButton),BorderLayout.SOUTH);
		// The label panel stays empty in this tab, unlike the overlay and scale tabs.
		m_objApplyIndicatorPanel.add(m_objMainLabelPanel,BorderLayout.NORTH);
		m_objApplyIndicatorPanel.add(m_objListPanel,BorderLayout.CENTER);

		return m_objApplyIndicatorPanel;
	}

	/**
	 * Builds the Studies tab the same way; its list is filled from TGraph's studies hash when its
	 * tab is pressed.
	 */
	private JPanel applyStudyPanel()
	{
		m_objApplyStudyPanel				=new JPanel(new BorderLayout());
		m_objMainLabelPanel					=new JPanel(new GridLayout());
		m_objStudiesHashList				=setListProperites();
		m_objListPanel						=new JPanel(new GridLayout());
		m_objListPanel.setSize(190, 130);
		m_objListPanel.setBorder(new LineBorder(Color.black));
		setScrollPaneProperites(m_objStudiesHashList,new Dimension(10, 130), true);
		m_objOkButton1						=setButtonProperties("OK",					"setDefault.png");
		m_objCancelButton					=setButtonProperties("Cancel",				"cross.png"		);
		m_objApplyStudyPanel.add(setButtonPanelProperties(m_objOkButton1,m_objCancelButton),BorderLayout.SOUTH);
		m_objApplyStudyPanel.add(m_objMainLabelPanel,BorderLayout.NORTH);
		m_objApplyStudyPanel.add(m_objListPanel,BorderLayout.CENTER);

		return m_objApplyStudyPanel;
	}


	/**
	 * Produces an icon-only button: p_sText becomes just the tooltip, and the button reports
	 * clicks to actionPerformed.
	 */
	private JButton setButtonProperties(String p_sText,String p_sIconName)
	{
		JButton objButton;
		objButton=new JButton();
		objButton=new JButton(	GeneralMethods.createImageIcon(p_sIconName));
		objButton.setBorder(new LineBorder(Color.gray, 1));
		objButton.setToolTipText(p_sText);
		objButton.setFont(GeneralMethods.getGlobalFont());
		objButton.setMargin(new Insets(0, 0, 0, 0));
		objButton.addActionListener(this);
		return objButton;
	}

	private JLabel setLabelProperties(String p_sName,Font p_objFont)
	{
		JLabel label=new JLabel(p_sName);
		label.setFont(p_objFont);
		return label;
	}

	/**
	 * Builds the overlay tab as two columns: overlay names on the left, candidate plotters on the
	 * right. Only the left pane passes lbtrack true, so in this mode m_objscrollBar is that pane's
	 * bar.
	 */
	private JPanel applyOverlayPanel()
	{

		m_objApplyOverlayPanel=new JPanel(new BorderLayout());

		m_objMainLabelPanel=new JPanel(new GridLayout(1,2));

		m_objOverlayHashList=setListProperites();
		m_objOverlayList=setListProperites();


		m_objListPanel=new JPanel(new GridLayout(1,2));
		m_objListPanel.setSize(190, 130);
		m_objListPanel.setBorder(new LineBorder(Color.black));

		setScrollPaneProperites(m_objOverlayHashList,new Dimension(10, 130), true);
		setScrollPaneProperites(m_objOverlayList,new Dimension(10, 130), false);

		// The label panel's one-row, two-column grid puts each caption above its matching list.
		m_objMainLabelPanel.add(setLabelProperties("Overlay Indicators",font));
		m_objMainLabelPanel.add(setLabelProperties("Studies Applied",font));

		m_objOkButton1=setButtonProperties("OK", "setDefault.png");
		m_objNewButton=setButtonProperties("New Plotter", "new.png");
		m_objCancelButton=setButtonProperties("Cancel", "cross.png");


		m_objApplyOverlayPanel.add(setButtonPanelProperties(m_objOkButton1, m_objNewButton,m_objCancelButton), BorderLayout.SOUTH);
		m_objApplyOverlayPanel.add(m_objMainLabelPanel,BorderLayout.NORTH);
		m_objApplyOverlayPanel.add(m_objListPanel,BorderLayout.CENTER);

		return m_objApplyOverlayPanel;
	}


	/**
	 * Builds the scale tab: plotters on the left, their applied indicators on the right.
	 * m_objPlotterList is never put in a pane; it holds the Indicator objects in the same order as
	 * the names shown in m_objPlotterListToDisplay.
	 */
	private JPanel setScalePanel()
	{
		m_objSetScalePanel=new JPanel(new BorderLayout());

		m_objMainLabelPanel=new JPanel(new GridLayout(1,2));

		m_objIndicatorsList=setListProperites();
		m_objPlotterListToDisplay=setListProperites();
		m_objPlotterList=setListProperites();


		m_objListPanel=new JPanel(new GridLayout(1,2));
		m_objListPanel.setSize(190, 130);
		m_objListPanel.setBorder(new LineBorder(Color.black));

		setScrollPaneProperites(m_objIndicatorsList,new Dimension(10, 130), false);
		setScrollPaneProperites(m_objPlotterListToDisplay,new Dimension(10, 130), false);

		m_objMainLabelPanel.add(setLabelProperties("Studies",font));
		m_objMainLabelPanel.add(setLabelProperties("Indicators Applied",font));

		m_objOkButton=setButtonProperties("OK", "setDefault.png");
		m_objsetScaleCancelButton=setButtonProperties("Cancel", "cross.png");
		m_objResetButton=setButtonProperties("Reset Defaults", "Restore.png");


		m_objSetScalePanel.add(setButtonPanelProperties(m_objOkButton,m_objResetButton,m_objsetScaleCancelButton),BorderLayout.SOUTH);
		m_objSetScalePanel.add(m_objMainLabelPanel,BorderLayout.NORTH);
		m_objSetScalePanel.add(m_objListPanel,BorderLayout.CENTER);

		return  m_objSetScalePanel;

	}

	/**
	 * Lays the buttons in a horizontal box with 5-pixel gaps; the outer JPanel keeps its default
	 * FlowLayout, which centres that row.
	 */
	private JPanel setButtonPanelProperties(JButton p_objButton1,JButton p_objButton2)
	{
		JPanel panel=new JPanel();
		JPanel p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		p.add(p_objButton1);
		p.add(Box.createHorizontalStrut(5));
		p.add(p_objButton2);
		p.add(Box.createHorizontalStrut(5));
		p.setBounds(120, 20, 15, 5);
		panel.add(p,BorderLayout.CENTER);

		return panel;
	}

	/**
	 * Dispatches by event source. The checks are separate ifs, so after the matched branch the
	 * final check still runs.
	 */
	public void actionPerformed(ActionEvent ae){

		if(ae.getSource()==m_objOkButton){

			if(m_objSelectedPlotter == null)
			{
				setScaleForPlotter();
			}
			else
			{

				setIndicatorForPlotter();
			}
		}
		// Either Cancel only clears the lists and hides the dialog; nothing is created.
		if(ae.getSource()==m_objCancelButton || ae.getSource()==m_objsetScaleCancelButton){
			ResetListData();
		}
		if(ae.getSource()==m_objOkButton1){

			if(m_objSelectedPlotter == null){
				createNewOverlayIndicator();
			}
			else
			{
				setStudyForPlotter();
			}
		}
		if(ae.getSource()==m_objResetButton){
			// Scale is turned off on every plotter.
			for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++){
				m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objYAxis.setScale(false);
			}
			ResetListData();
		}
		if(ae.getSource()==m_objNewButton)
		{
			createNewStudy();
		}

		// In indicator/study mode any button closes the dialog, even if the chosen branch already
		// did.
		if(m_objSelectedPlotter	!= null)
		{
			ResetListData();
		}
	}

	/**
	 * Does nothing without a selection. "PowerTrade" (any case) creates three indicators on the
	 * first plotter of TGraph's vector, not on the selected one; any other name goes to the
	 * selected plotter.
	 */
	public void setIndicatorForPlotter()
	{
		if(m_objIndicatorsHashList.getSelectedValue() != null)
		{
			if (m_objIndicatorsHashList.getSelectedValue().toString().equalsIgnoreCase("PowerTrade"))
			{
				PowerTradeContainer powerTradeContainerObj	=	new PowerTradeContainer();

				// After each createIndicator the last entry of the plotter's config vector is
				// taken as the new indicator, so this relies on createIndicator appending there,
				// and the three calls must stay in this order.
				m_objMainFrameClass.createIndicator("PowerTradeUp",	m_objMainFrameClass.m_objNewPlotterVector.firstElement());
				powerTradeContainerObj.addIndicator(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get
						(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size()-1));

				m_objMainFrameClass.createIndicator("PowerTrade",m_objMainFrameClass.m_objNewPlotterVector.firstElement());
				powerTradeContainerObj.addIndicator(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get
						(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size()-1));

				m_objMainFrameClass.createIndicator("PowerTradeDown",m_objMainFrameClass.m_objNewPlotterVector.firstElement());
				powerTradeContainerObj.addIndicator(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.get
						(m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorConfigListVector.size()-1));

				// The container holding the three parts is registered on the same first plotter.
				m_objMainFrameClass.m_objNewPlotterVector.firstElement().m_objIndicatorContainer.add(powerTradeContainerObj);

				ResetListData();
			}
			else
			{
				Plotter	plotterObj	=	m_objSelectedPlotter;

				m_objMainFrameClass.createIndicator(m_objIndicatorsHashList.getSelectedValue().toString(), plotterObj);
				ResetListData();
			}
		}
	}

	/**
	 * Maps display names to the names TGraph expects, ignoring case: "Volume" to "VolumeChart",
	 * "Williams%R" to "WilliamsPercentR", "PutCallRatioCum." to "PutCallRatioCum"; any other name
	 * is passed through unchanged.
	 */
	public void setStudyForPlotter()
	{
		if(m_objStudiesHashList.getSelectedValue() != null)
		{
			if(m_objStudiesHashList.getSelectedValue().toString().equalsIgnoreCase("Volume"))
			{
				m_objMainFrameClass.createStudies("VolumeChart");
				ResetListData();
			}
			else
			{
				if(m_objStudiesHashList.getSelectedValue().toString().equalsIgnoreCase("Williams%R"))
				{
					m_objMainFrameClass.createStudies("WilliamsPercentR");
					ResetListData();
				}
				else
				{
					if(m_objStudiesHashList.getSelectedValue().toString().equalsIgnoreCase("PutCallRatioCum."))
					{
						m_objMainFrameClass.createStudies("PutCallRatioCum");
						ResetListData();
					}
					else
					{
						m_objMainFrameClass.createStudies(m_objStudiesHashList.getSelectedValue().toString());
						ResetListData();
					}
				}
			}
		}
	}


	/**
	 * Rebuilds the right-hand overlay list for the selected overlay name. Callers ensure a
	 * selection exists, since toString is called on it directly. Example: plotters [Price, RSI,
	 * EquityCurve] and a name outside the OHLC hash gives shown entries for Price and RSI, and a
	 * selection of index 1 maps to the RSI plotter.
	 */
	private void setOHLCList(){

		m_objVectorOfPlotterToBeShownInList=new Vector<String>();
		m_objVectorOfPlotter=new Vector();


		// Names in the OHLC hash may only go on price-type plotters (HeikenAshi, LTP or Price).
		// The DeliveryQuantity tests here and below compare string references, not contents.
		if(m_objMainFrameClass.m_objOHLCHash.containsKey(m_objOverlayHashList.getSelectedValue().toString())){

			if(m_objOverlayHashList.getSelectedValue().toString()!="DeliveryQuantity"){
				for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++){
					if(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof HeikenAshiChart ||
							m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof LTPChart
							|| m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof Price){
						m_objVectorOfPlotter.add(m_objMainFrameClass.m_objNewPlotterVector.get(i));
						String s=((GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject).toString();
						m_objVectorOfPlotterToBeShownInList.add(s);
					}

				}

			}

		}
		else if(m_objOverlayHashList.getSelectedValue().toString()=="DeliveryQuantity"){
			// DeliveryQuantity is offered only on plotters whose indicator text is "VOLUME" (any
			// case), excluding equity-curve and back-test plotters.
			for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++){
				if(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject.toString().equalsIgnoreCase("VOLUME") &&
						!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof EquityCurve) &&
						!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof BackTestPositions)){

					m_objVectorOfPlotter.add(m_objMainFrameClass.m_objNewPlotterVector.get(i));
					String s=((GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject).toString();
					m_objVectorOfPlotterToBeShownInList.add(s);

				}

			}

		}else if(m_objOverlayHashList.getSelectedValue().toString()!="DeliveryQuantity"){

			// Any other name can go on every plotter except equity-curve and back-test ones.
			for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++){
				if(!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof EquityCurve) &&
						!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof BackTestPositions)){

					m_objVectorOfPlotter.add(m_objMainFrameClass.m_objNewPlotterVector.get(i));
					String s="";
					// DynamicIndex plotters are shown by class name rather than toString.
					if(!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof DynamicIndex)){
					s=((GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject).toString();
					}else{
						s=((GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject).getIndicatorClassName();
					}
					m_objVectorOfPlotterToBeShownInList.add(s);
				}
			}
		}

		m_objOverlayList.setListData(m_objVectorOfPlotterToBeShownInList);
	}
	public void mouseClicked(MouseEvent me) {

	}

	/**
	 * Refills the lists of the pressed tab, then passes the event on so list presses are handled
	 * too.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void mousePressed(MouseEvent me) {

		if(me.getComponent()==m_objtabbedPane)
		{
			if(m_objtabbedPane.getSelectedIndex()==0)
			{
				if(m_objSelectedPlotter == null)
				{
					Vector vecToSetStudies	=	new Vector();
					// Offers the overlay hash keys except the PowerTrade parts and the gap
					// indicators.
					Enumeration enumObj=m_objMainFrameClass.getOverLayHash().keys();

					while(enumObj.hasMoreElements())
					{
						vecToSetStudies.add(enumObj.nextElement().toString());
					}

					vecToSetStudies.remove("PowerTradeUp");
					vecToSetStudies.remove("PowerTrade");
					vecToSetStudies.remove("PowerTradeDown");
					vecToSetStudies.remove("GapUp");
					vecToSetStudies.remove("GapDown");

					// The list is replaced only when it already holds items; in every case its
					// selection is cleared and it is scrolled to the top.
					if(m_objOverlayHashList.getModel().getSize()!=0)
					{
						Collections.sort(vecToSetStudies);
						m_objOverlayHashList.setListData(vecToSetStudies);
					}
					m_objOverlayHashList.clearSelection();
					m_objscrollBar.setValue(0);

				}
			}
			else
			{
				if(m_objSelectedPlotter == null)
				{

					// Scale tab: plotter names and m_objVectorOfPlotter are filled together from
					// the same filtered loop so their indices match, and the indicator list is
					// cleared until a plotter is chosen.
					m_objVectorOfPlotter=new Vector();

					Vector vecPlotter = new Vector();

					for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++)
					{
						if(!(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof EquityCurve) && !(m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject instanceof BackTestPositions))
						{
							vecPlotter.add(((GeneralConfigFrameInterface)m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject).toString());
							m_objVectorOfPlotter.add((m_objMainFrameClass.m_objNewPlotterVector.elementAt(i)));
						}
					}

					m_objIndicatorsList.setListData(vecPlotter);
					m_objPlotterListToDisplay.setListData(new Vector[0]);
				}
				else
				{
					m_objVectorOfPlotter=new Vector();

					Vector vecToSetStudies	=	new Vector();
					Enumeration enumObj=null;

					// Studies tab: offers the study hash keys minus the chart types and
					// multi-series studies named below.
					enumObj=m_objMainFrameClass.getStudiesClassHash().keys();

					while(enumObj.hasMoreElements())
					{
						vecToSetStudies.add(enumObj.nextElement().toString());
					}

					vecToSetStudies.remove("Renko");
					vecToSetStudies.remove("Kagi");
					vecToSetStudies.remove("P&F");
					vecToSetStudies.remove("RangeBar");
					vecToSetStudies.remove("3LB");
					vecToSetStudies.remove("CustomFormula");
					vecToSetStudies.remove("Correlation");
					vecToSetStudies.remove("PerformanceSpread");
					vecToSetStudies.remove("RelativeComparativeStrength");


					// Filled only while the list is empty, sorted by name.
					if(m_objStudiesHashList.getModel().getSize()==0)
					{
						Collections.sort(vecToSetStudies);
						m_objStudiesHashList.setListData(vecToSetStudies);
					}

					for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++)
					{
						m_objVectorOfPlotter.add((m_objMainFrameClass.m_objNewPlotterVector.elementAt(i)));
					}

					m_objStudiesHashList.clearSelection();
					m_objscrollBar.setValue(0);
				}



			}

			// In overlay/scale mode a tab press clears the plotter candidates and disables all
			// action buttons; getListForAppliedIndicators enables them again as selections are
			// made.
			if(m_objSelectedPlotter == null)
			{
				m_objOverlayList.setListData(new Vector[0]);
				m_objtabbedPane.requestFocus();
				m_objOkButton.setEnabled(false);
				m_objOkButton1.setEnabled(false);
				m_objNewButton.setEnabled(false);
			}
		}

		getListForAppliedIndicators(me);

	}
	/**
	 * Hiding a modal dialog returns control to the code that showed it.
	 */
	private void ResetListData() {

		if(m_objSelectedPlotter == null)
		{
			m_objOverlayList.setListData(new Vector[0]);
			m_objPlotterListToDisplay.setListData(new Vector[0]);
			m_objPlotterList.setListData(new Vector[0]);

			this.setVisible(false);
		}
		else
		{
			m_objIndicatorsHashList.setListData(new Vector[0]);
			m_objStudiesHashList.setListData(new Vector[0]);

			this.setVisible(false);
		}
	}
	public void mouseReleased(MouseEvent me) {
		// Handled on release as well as press, so a list's new selection is seen after it changes;
		// a click therefore rebuilds the dependent lists twice with the same result.
		getListForAppliedIndicators(me);

	}

	public void mouseEntered(MouseEvent me) {


	}
	public void mouseExited(MouseEvent me) {


	}
	public void keyTyped(KeyEvent ke) {

	}
	public void keyPressed(KeyEvent ke) {

	}
	/**
	 * Enter in overlay/scale mode runs the first enabled action in the order New Plotter, overlay
	 * OK, scale OK, matching whichever button the last selection enabled. Arrow-key moves in the
	 * two source lists refresh their dependent lists as clicks do.
	 */
	public void keyReleased(KeyEvent ke) {

		if(ke.getKeyCode()==KeyEvent.VK_ENTER)
		{
			if(m_objSelectedPlotter == null)
			{
				if(m_objNewButton.isEnabled()){

					createNewStudy();
				}
				else if(m_objOkButton1.isEnabled()){
					createNewOverlayIndicator();
				}
				else if(m_objOkButton.isEnabled()){
					setScaleForPlotter();
				}
			}


		}

		if (ke.getComponent()==m_objIndicatorsList && m_objIndicatorsList.getSelectedIndex()!=-1)
		{
			setIndicatorList();
		}

		if(ke.getComponent()==m_objOverlayHashList && m_objOverlayHashList.getSelectedValue()!=null){
			setOHLCList();
		}
	}

	/**
	 * Creates a new study from the selected overlay name and closes; does nothing without a
	 * selection.
	 */
	public void createNewStudy()
	{
		if(m_objOverlayHashList.getSelectedValue() != null)
		{
			m_objMainFrameClass.createStudies(m_objOverlayHashList.getSelectedValue().toString());
			ResetListData();
		}
	}

	/**
	 * The overlay list index selects from m_objVectorOfPlotter, which setOHLCList filled in the
	 * same order as that list.
	 */
	public void createNewOverlayIndicator()
	{
		if(m_objOverlayList.getSelectedValue() != null)
		{
			m_objMainFrameClass.createIndicator(m_objOverlayHashList.getSelectedValue().toString(),
					(Plotter)m_objVectorOfPlotter.get(m_objOverlayList.getSelectedIndex()));
			ResetListData();
		}
	}

	/**
	 * Clears the scale on all plotters and sets it only on the chosen one, so at most one plotter
	 * is the scale. Requires a plotter selected in m_objIndicatorsList; an index of -1 makes
	 * Vector.get throw.
	 */
	public void setScaleForPlotter()
	{

		for(int i=0;i<m_objMainFrameClass.m_objNewPlotterVector.size();i++)
		{
			m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objYAxis.setScale(false);

		}

		Plotter plotterObj = (Plotter)m_objVectorOfPlotter.get(m_objIndicatorsList.getSelectedIndex());

		plotterObj.m_objYAxis.setScale(true);
		// The chosen indicator name's index picks the Indicator at the same index of
		// m_objPlotterList; with no indicator chosen, the axis scale is turned on without a chosen
		// indicator.
		if(m_objPlotterListToDisplay.getSelectedValue()!=null){
			int IndicatorIndex = m_objPlotterListToDisplay.getSelectedIndex();
			plotterObj.m_objYAxis.setSelectedIndicatorforScale((Indicator)m_objPlotterList.getModel().getElementAt(IndicatorIndex));
		}


		ResetListData();
		m_bSetScale=true;

	}
	/**
	 * Drives button enabling: choosing an overlay name enables New Plotter, choosing a target
	 * plotter switches to overlay OK, and choosing an indicator in the scale tab enables scale OK.
	 */
	private void getListForAppliedIndicators(MouseEvent me ){
		if (me.getComponent()==m_objIndicatorsList)

		{
			setIndicatorList();

		}

		if(me.getComponent()==m_objOverlayHashList){
			if(m_objOverlayHashList.getSelectedValue()!=null){
				setOHLCList();
				m_objNewButton.setEnabled(true);
				m_objOkButton1.setEnabled(false);
				}
			else if(m_objOverlayHashList.getSelectedValue()!=null && m_objOverlayList.getSelectedValue()==null){
				m_objOkButton1.setEnabled(false);
				}
		}

		if(me.getComponent()==m_objOverlayList)
		{
			if(m_objOverlayList.getSelectedValue()!=null){
			m_objOkButton1.setEnabled(true);
			m_objNewButton.setEnabled(false);
			}
		}

		if (me.getComponent()==m_objPlotterListToDisplay)
		{
			if(m_objPlotterListToDisplay.getSelectedValue()!=null){
				m_objOkButton.setEnabled(true);

			}
		}

	}

	/**
	 * Selection mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedIndex names the one
	 * chosen item.
	 */
	private JList setListProperites(){

		JList list=new JList();
		list.addMouseListener(this);
		list.addKeyListener(this);
		list.setFont(font);
		list.setSelectionMode(0);
		return list;
	}

	/**
	 * Wraps the list, adds the pane to the current m_objListPanel and removes the horizontal bar.
	 * The dimension's width of 10 sets the vertical bar's thickness; lbtrack true also stores that
	 * bar in m_objscrollBar.
	 */
	private JScrollPane setScrollPaneProperites(JList IList,Dimension PDimension,boolean lbtrack){
		JScrollPane pane=new JScrollPane(IList);
		pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		pane.setHorizontalScrollBar(null);

		m_objListPanel.add(pane);
		if(lbtrack)
		{
			m_objscrollBar=pane.getVerticalScrollBar();
			m_objscrollBar.setUI(new CustomScrollBarUI(1));
			m_objscrollBar.setPreferredSize(PDimension);
		}
		else
		{
			JScrollBar scrollBar=pane.getVerticalScrollBar();
			scrollBar.setUI(new CustomScrollBarUI(1));
			scrollBar.setPreferredSize(PDimension);
		}

		return pane;
	}
	/**
	 * Disables scale OK until an indicator is chosen, then fills two lists with the same filter so
	 * their indices line up: names for display and Indicator objects for setScaleForPlotter. Line
	 * tools, patterns, events, ATP and PowerTrade/gap parts are excluded.
	 */
	@SuppressWarnings("rawtypes")
	private void setIndicatorList(){
		m_objOkButton.setEnabled(false);

		Plotter plotterObj = (Plotter)m_objVectorOfPlotter.get(m_objIndicatorsList.getSelectedIndex());

		Vector vecForPlotterObj	=	new Vector();
		Vector vecForsetList	=	new Vector();

		for(int i=0;i<plotterObj.m_objIndicatorConfigListVector.size();i++){

			if( !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof CandleStickPatternGenrator)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof CorpEvent)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof FiftyTwoWeekHighLow)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof HorizontalLine)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof VerticalLine)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof DyanamicHorizontalLine)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof ATP)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof PowerTradeUp)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof PowerTrade)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof PowerTradeDown)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof GapUp)
					&& !(plotterObj.m_objIndicatorConfigListVector.get(i) instanceof GapDown) )
			{

				vecForPlotterObj.add(plotterObj.m_objIndicatorConfigListVector.get(i));
				vecForsetList.add(((GeneralConfigFrameInterface)plotterObj.m_objIndicatorConfigListVector.get(i)).getIndicatorName());
			}
		}

		m_objPlotterListToDisplay.setListData(vecForsetList);
		m_objPlotterList.setListData(vecForPlotterObj);
	}
	/**
	 * Three-button form of the row above, with a trailing 5-pixel gap after each button.
	 */
	private JPanel setButtonPanelProperties(JButton p_objButton1,JButton p_objButton2,JButton P_objButton3)
	{
		JPanel panel=new JPanel();
		JPanel p=new JPanel();
		p.setLayout(new BoxLayout(p,BoxLayout.X_AXIS));
		p.add(p_objButton1);
		p.add(Box.createHorizontalStrut(5));
		p.add(p_objButton2);
		p.add(Box.createHorizontalStrut(5));
		p.add(P_objButton3);
		p.add(Box.createHorizontalStrut(5));
		p.setBounds(120, 20, 15, 5);
		panel.add(p,BorderLayout.CENTER);

		return panel;
	}


}
