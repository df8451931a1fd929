/*
 * Builds the small strip of icon buttons that sits on one chart plotter and turns their clicks
 * into actions on the owning TGraph frame: opening the indicator's settings window, maximizing or
 * restoring the plotter, closing it, and starting a panel move. The panel registers itself as the
 * listener of all four buttons, and actionPerformed tells them apart by event source. The maximize
 * flag is shared state: the maximize branch clears it and rebuilds the strip, while
 * restoreMinMaxButtonPanel acts only when it is cleared, then sets it again and rebuilds. Which
 * buttons appear depends on how many plotters TGraph holds, whether this plotter is the first one,
 * and the indicator type.
 */
package Chart;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class has panel which contains Settings, Maximize/Restore, Close and Move buttons. 
 *
 */
class MinMaxButtonPanel extends JPanel implements ActionListener {

	/** The settings button. */
	JButton  m_objSettingsButton;
	
	/** The maximize/restore button. */
	private JButton m_objMaximizeAndRestoreButton;
	
	/** The close button. */
	private JButton m_objCloseButton;
	
	/** The move panel button. */
	protected JButton m_objShuffleButton;
	
	/** The plottter object. */
	private Plotter m_objSelectedPlotter;

	/** The TGraph object. */
	private TGraph m_objMainFrameClass;
	
	/** True while the plotter is not maximized. */
	private Boolean m_bCheckMaximizeButtonClick=true;
	
	/**
	 * Constructor of the class.
	 * @param objPlotterRef <code>Plotter</code> object.
	 * @param objTGraph <code>TGraph</code> object.
	 */
	public MinMaxButtonPanel(Plotter objPlotterRef, TGraph objTGraph) {
			setDoubleBuffered(false);
			this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			this.setBackground(new Color(255,255,255,255));
			this.setOpaque(false);		
			this.setSize(ChartConstants.MIN_MAX_BUTTONS_WIDTH_INT,ChartConstants.MIN_MAX_BUTTONS_HEIGHT_INT);
			this.setPreferredSize(new Dimension(ChartConstants.MIN_MAX_BUTTONS_WIDTH_INT,ChartConstants.MIN_MAX_BUTTONS_HEIGHT_INT));
			// Zero rows with four columns lets GridLayout add rows as needed while keeping at most
			// four buttons per row, placed in the order they are added.
			this.setLayout(new GridLayout(0,4));
			m_objSelectedPlotter=objPlotterRef;
			m_objMainFrameClass=objTGraph;
			this.m_objSettingsButton=new JButton(GeneralMethods.createImageIcon("set2.png"));
			this.m_objMaximizeAndRestoreButton=new JButton(GeneralMethods.createImageIcon("max.png"));
			this.m_objCloseButton=new JButton(GeneralMethods.createImageIcon("close.png"));
			this.m_objShuffleButton=new JButton(GeneralMethods.createImageIcon("UpDownIcon.png"));
			// Tooltip texts are looked up through TGraph so they follow its current language;
			// setToolTipTextForInternationalization refreshes them later.
			setButtonProperty(m_objMaximizeAndRestoreButton,m_objMainFrameClass.getStringToCorrespondingKey("Maximize"));
			setButtonProperty(m_objSettingsButton,m_objMainFrameClass.getStringToCorrespondingKey("Settings"));
			setButtonProperty(m_objCloseButton,m_objMainFrameClass.getStringToCorrespondingKey("Close"));
			setButtonProperty(m_objShuffleButton,m_objMainFrameClass.getStringToCorrespondingKey("Move Panel"));

			// The settings button is added in every case, at position 0; the maximize button
			// follows at position 1 only when the Asian chart flag is off.
			this.add(m_objSettingsButton,0,0);
			if(!m_objMainFrameClass.m_bAsianChartFlag)
			this.add(m_objMaximizeAndRestoreButton,0,1);

			// Close and move are offered only for a plotter that is not the first in TGraph's list
			// and whose indicator is not one of the five chart types named here, so the first
			// plotter cannot be closed from this strip.
			if(!m_objMainFrameClass.m_objNewPlotterVector.isEmpty() && m_objSelectedPlotter != m_objMainFrameClass.m_objNewPlotterVector.elementAt(0) && !(m_objSelectedPlotter.m_objIndicatorObject instanceof Renko) && !(m_objSelectedPlotter.m_objIndicatorObject instanceof RangeBar) && !(m_objSelectedPlotter.m_objIndicatorObject instanceof Kagi) && !(m_objSelectedPlotter.m_objIndicatorObject instanceof ThreeLineBreak) && !(m_objSelectedPlotter.m_objIndicatorObject instanceof PointAndFigure)) {
				// Equity curve and back-test position panels get a close button but no move
				// button; an index of -1 appends at the end.
				if(m_objSelectedPlotter.m_objIndicatorObject instanceof EquityCurve || m_objSelectedPlotter.m_objIndicatorObject instanceof BackTestPositions){
					this.add(m_objCloseButton,0,-1);
				}
				else {
					this.add(m_objCloseButton,0,-1);
					this.add(m_objShuffleButton,0,-1);
				}
				this.validate();
			}
	}

	/**
	 * This method sets property to the buttons.
	 * @param btn <code>JButton</code> object
	 * @param toolTipText <code>String</code> tooltip of the buttons.
	 */
	private synchronized void  setButtonProperty(JButton btn,String toolTipText){

		// Every button reports to this panel, which is why actionPerformed must compare the event
		// source against each button field.
		btn.setVisible(true);
		btn.setFocusPainted(true);
		btn.addActionListener(this);
		btn.setToolTipText(toolTipText);
		btn.setOpaque(true);
		btn.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
	}

	/**
	 * This method restores the plotter from maximized state and rebuilds the <code>MinMaxButtonPanel</code> panel.
	 */
	protected void restoreMinMaxButtonPanel(){
		// Does work only while the plotter is maximized; calling it in the normal state leaves the
		// panel unchanged.
		if(!m_bCheckMaximizeButtonClick){

			m_objMainFrameClass.restoreFromMaximize();
			
			this.removeAll();
			this.add(m_objSettingsButton,0,0);
			this.m_objMaximizeAndRestoreButton.setIcon(GeneralMethods.createImageIcon("max.png"));
			this.m_objMaximizeAndRestoreButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Maximize"));
			m_bCheckMaximizeButtonClick=true;

			// With a single plotter only the settings button comes back, matching the maximize
			// branch of actionPerformed.
			if (m_objMainFrameClass.m_objNewPlotterVector.size()>1){
				this.add(m_objMaximizeAndRestoreButton,0,1);

				// The first plotter gets settings and maximize but no close or move button, as in
				// the constructor.
				if(m_objMainFrameClass.m_objNewPlotterVector.isEmpty() || m_objSelectedPlotter == m_objMainFrameClass.m_objNewPlotterVector.elementAt(0)){
					this.validate();
					return;
				}
				if(m_objSelectedPlotter.m_objIndicatorObject instanceof EquityCurve || m_objSelectedPlotter.m_objIndicatorObject instanceof BackTestPositions){
					this.add(m_objCloseButton,0,2);
				}
				else {
					this.add(m_objCloseButton,0,2);
					this.add(m_objShuffleButton,0,3);
				}
			}
			this.validate();
		}
	}
	
	/**
	 * This method changes maximize and Restore button tooltip for Internationalization of its contents.
	 * @param objTGraph <code>TGraph</code> object.
	 */
	protected void setToolTipTextForInternationalization(TGraph objTGraph) {
		this.m_objCloseButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Close"));
		this.m_objSettingsButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Settings"));
		// The maximize button's text depends on state: "Maximize" while normal, "Restore" while
		// maximized.
		if(m_bCheckMaximizeButtonClick)
			this.m_objMaximizeAndRestoreButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Maximize"));
		else
			this.m_objMaximizeAndRestoreButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Restore"));
		
	}


	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == m_objSettingsButton){

			// Hides the settings window of every plotter first, so at most the one for this
			// plotter is shown afterwards.
			for(int i = 0 ; i < m_objMainFrameClass.m_objNewPlotterVector.size() ; i ++){
				m_objMainFrameClass.m_objNewPlotterVector.elementAt(i).m_objGeneralizeConfigFrame.setVisible(false);				
			}
				
				// The indicator must implement GeneralConfigFrameInterface; otherwise this cast
				// throws ClassCastException and no window opens.
				GeneralConfigFrameInterface m_objIndicator =
					(GeneralConfigFrameInterface)m_objSelectedPlotter.m_objIndicatorObject;
				String sIndicatorName = m_objIndicator.getIndicatorClassName();
				// The list selection is read before setGeneralizeConfigFrame rebuilds the frame
				// and written back afterwards, so the user's selected entry survives the rebuild.
				int selectedIndex = m_objSelectedPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList.getSelectedIndex();
				GeneralConfigFrameClass objGeneralConfigFrameClass = new GeneralConfigFrameClass();
				objGeneralConfigFrameClass.m_objIndicator = m_objIndicator;
				objGeneralConfigFrameClass.m_objPlotter = m_objSelectedPlotter;
				// Vector.clone gives the config frame its own shallow copy of the list, so adding
				// or removing entries there does not change the plotter's list.
				objGeneralConfigFrameClass.m_objIndicatorConfigListVector = 
					(Vector)m_objSelectedPlotter.m_objIndicatorConfigListVector.clone();
					m_objSelectedPlotter.m_objGeneralizeConfigFrame.setGeneralizeConfigFrame(sIndicatorName,objGeneralConfigFrameClass);
					
					m_objSelectedPlotter.m_objGeneralizeConfigFrame.setTitle(m_objSelectedPlotter.m_objGeneralizeConfigFrame.
							stringConverter(m_objIndicator.getIndicatorClassName()));
					m_objSelectedPlotter.m_objGeneralizeConfigFrame.setState(JFrame.NORMAL);
					m_objSelectedPlotter.m_objGeneralizeConfigFrame.m_objIndicatorsList.setSelectedIndex(selectedIndex);
				
				// When the chart is protected the window opens only for the indicator types listed
				// below; for any other type the frame is set up but stays hidden.
				if(m_objMainFrameClass.m_objChartSetting.getProtection()){
						if(m_objIndicator instanceof LTPChart ||
							m_objIndicator instanceof OpenInterest ||
							m_objIndicator instanceof VolumeChart||
							m_objIndicator instanceof PutCallRatio ||
							m_objIndicator instanceof PutCallRatioCum ||
							m_objIndicator instanceof ChangeInOI ||
							m_objIndicator instanceof NetChangeInOI ||
							m_objIndicator instanceof CumulativeOI ||
							m_objIndicator instanceof CumulativeVolume ||
							m_objIndicator instanceof Kagi ||
							m_objIndicator instanceof PointAndFigure ||
							m_objIndicator instanceof Renko ||
							m_objIndicator instanceof ThreeLineBreak ||
							m_objIndicator instanceof RangeBar 
							){
								m_objSelectedPlotter.m_objGeneralizeConfigFrame.setVisible(true);
						}
				}
				else{
					m_objSelectedPlotter.m_objGeneralizeConfigFrame.setVisible(true);
				}
		}
		if(e.getSource()==m_objMaximizeAndRestoreButton){
			 if(m_bCheckMaximizeButtonClick){
				// Maximized layout: settings always, restore only when TGraph holds more than one
				// plotter, close only when this plotter is not the first. Example: with three
				// plotters and this one second, the strip shows settings, restore and close; the
				// move button is not shown while maximized.
				m_objMainFrameClass.maximizeSelectedPlotter(m_objSelectedPlotter);
				this.removeAll();
				this.add(m_objSettingsButton,0,0);
				
				m_objMainFrameClass.m_bShowHideflag=false;
				
				this.m_objMaximizeAndRestoreButton.setIcon(GeneralMethods.createImageIcon("min.png"));
				this.m_objMaximizeAndRestoreButton.setToolTipText(m_objMainFrameClass.getStringToCorrespondingKey("Restore"));
				
				m_bCheckMaximizeButtonClick=false;
				if (m_objMainFrameClass.m_objNewPlotterVector.size()>1){
					this.add(m_objMaximizeAndRestoreButton,0,1);
						
						if(m_objMainFrameClass.m_objNewPlotterVector.isEmpty() || m_objSelectedPlotter == m_objMainFrameClass.m_objNewPlotterVector.elementAt(0)){
							return;
						}
						
					this.add(m_objCloseButton,0,2);
				}
				this.validate();
			}
			else {
					// Restoring sets TGraph's show/hide flag back to true, the reverse of the
					// maximize branch, before the strip is rebuilt.
					m_objMainFrameClass.m_bShowHideflag = true;
					restoreMinMaxButtonPanel();
			}

		}

		if(e.getSource()==m_objCloseButton){


			if(!m_objMainFrameClass.m_objChartSetting.getProtection()){

				
  			    // A plotter whose indicator is used by a back test, matched by its toString text,
  			    // asks for confirmation first; choosing No or Cancel aborts the close with nothing
  			    // changed.
  			    if(m_objMainFrameClass.isProbackContainsIndicator(m_objSelectedPlotter.m_objIndicatorObject.toString())){ 
  			    	final int nOptionSelected = GeneralMethods.showJOptionDialog(m_objMainFrameClass);
  			    	if((nOptionSelected == JOptionPane.NO_OPTION) || (nOptionSelected == JOptionPane.CANCEL_OPTION)){
  			    		return ;
  			    	}
  			}

  			// The plotter's position is recorded before shufflePanel runs and before the indicator
  			// is deleted, while it can still be found in the plotter list.
  			m_objMainFrameClass.m_nReplacePanel = movePanel();
  			m_objMainFrameClass.m_bCloseShuffle = true;
  			m_objMainFrameClass.shufflePanel();
  			((GeneralConfigFrameInterface)m_objSelectedPlotter.m_objIndicatorObject).deleteIndicator();
  			m_objMainFrameClass.disposeProbackTestCreattion();
  			
  			this.removeAll();
				// When only one plotter is left, its strip is cut down to this panel's settings
				// button. A Swing component has one parent, so the button moves to that panel, and
				// this panel's selected plotter is switched to the remaining one so the moved
				// button opens that plotter's settings.
				if(m_objMainFrameClass.m_objNewPlotterVector.size() == 1) {
					Plotter tempPlotter = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0);
					tempPlotter.m_objMinMaxButtonpanel.removeAll();
					tempPlotter.m_objMinMaxButtonpanel.add(this.m_objSettingsButton);
					m_objSelectedPlotter = tempPlotter;
					tempPlotter.validate();
					tempPlotter.start();
				}
  			this.validate();
			}else{
				// On a protected chart nothing is closed; only an error dialog with a single
				// localized OK option is shown.
				Object[] options = {m_objMainFrameClass.getStringToCorrespondingKey("Ok")};
			    JOptionPane.showOptionDialog(m_objMainFrameClass,
			    		"chart is protected",
			    		m_objMainFrameClass.getStringToCorrespondingKey("Message"),
			                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
			                null, options, options[0]);
			}
		}
		if(e.getSource()==m_objShuffleButton){

		// A move starts only when TGraph's shuffle counter is 0; setting it to 1 stops later
		// clicks on any strip from starting another move while it stays 1, and this button is left
		// disabled.
		if(m_objMainFrameClass.m_nShuffleButtonCount==0){
		m_objMainFrameClass.m_bShfflePanelCursorOne=false;
				m_objMainFrameClass.m_nShuffleButtonCount=1;
				m_objMainFrameClass.m_bShufflePanel = false;
				m_objShuffleButton.setEnabled(true);
				// The index of the plotter to move is handed to TGraph through m_nReplacePanel.
				m_objMainFrameClass.m_nReplacePanel = movePanel();
				m_objMainFrameClass.m_bShfflePanelCursorImage = false;
				m_objMainFrameClass.m_bClrearList = false;
				m_objMainFrameClass.m_bShowHidePopUp = false;
				m_objMainFrameClass.resetToolDrawing();
				m_objShuffleButton.setEnabled(false);
			
		}

		}

	}
	
	/**
	 * Returns the index of the selected plotter in the plotter list, or 0 if it is not found.
	 * @return index of the selected plotter.
	 */
	public int movePanel(){
	
		// Plotters are matched by the identity of their indicator objects rather than by the
		// plotter reference.
		Plotter plotter = m_objSelectedPlotter;
		
		for(int i=0; i<m_objMainFrameClass.m_objNewPlotterVector.size(); i++) {
			if(plotter.m_objIndicatorObject == m_objMainFrameClass.m_objNewPlotterVector.get(i).m_objIndicatorObject) {
				return i;
			}
		}

		// Not found also gives 0, so the result cannot tell a missing plotter from the first one;
		// for example, with plotters A, B, C and this one holding C's indicator, the loop returns
		// 2.
		return 0;
	}

	/**
	 * This method return boolean flag depending upon the action perform.
	 * @return Boolean <code>m_bCheckMaximizeButtonClick</code>
	 */
	public boolean getCheckMaximizeButtonClick() {
		// True means not maximized; the maximize branch sets it false and restoreMinMaxButtonPanel
		// sets it back to true.
		return this.m_bCheckMaximizeButtonClick;
	}
}
