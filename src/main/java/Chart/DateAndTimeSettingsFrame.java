/*
 * Shows a small fixed-size window where the chart's day start time is edited as six digits,
 * HHmmss. The constructor fills the field from the owning TGraph's m_nDayStartTime through
 * setDefaultValue, which applies getTimeModifiedWithOffset. keyTyped lets only digits and editing
 * keys through, and the OK button or Enter sends the text to textFieldValidation. That method
 * checks the ranges, maps the time back through getTimeModifiedWithInverseOffset and writes it to
 * m_nDayStartTime, then asks TGraph to rebuild ticks and chart data and closes the window; bad
 * input clears the field and shows a message instead.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

class DateAndTimeSettingsFrame extends JFrame implements ActionListener, KeyListener
{
	private JPanel m_objMainPanel;		
	private JPanel m_objTextFieldPanel;
	private JPanel m_objLabelPanel;
	private JPanel m_objButtonPanel;
	private JTextField m_objDayStartTimeJTextField; 
	private JLabel m_objDayStartTimeLabel; 
	private JButton m_objOkButton;	
	/**
	 * Set from m_nDayStartTime in the constructor and overwritten with the padded HHmmss text on a
	 * valid entry; the text field itself is filled by setDefaultValue, not from this value.
	 */
	private String m_strDayStartTime;
	/**
	 * The owning chart window; it supplies the localized strings, the two offset conversions and
	 * the m_nDayStartTime value that this frame reads and writes.
	 */
	private TGraph m_objMainFrameClass;

	/*******************************************************************  
	   Method:	DateAndTimeSettingsFrame  
	   Description: Constructor for display the components.
	   Parameters: TGraph m_objMainFrameClass
	   Return Values: 
		 
	 *******************************************************************/
	public DateAndTimeSettingsFrame( TGraph objMainFrameClass )
	{															 
		super( objMainFrameClass.getStringToCorrespondingKey( "TimeSettingsFrame" ));

		setIconImage(GeneralMethods.createImageIcon( "StudyValues.png" ).getImage());

		this.m_objMainFrameClass = objMainFrameClass;	
		setSize( 150 , 120 );		
		setLayout( new BorderLayout() );

		/**********************  Main panel ***********************/
		m_objMainPanel = new JPanel();
		m_objMainPanel.setSize( 150 , 120 );
		// Null layout: the three child panels are placed by their own setBounds calls, with the
		// text field at y 10, the label at y 30 and the button at y 60 inside the 150 by 120
		// frame.
		m_objMainPanel.setLayout( null );
		
		/**********************  Panel for text field ***********************/		
		m_objTextFieldPanel = new JPanel();
		m_objTextFieldPanel.setBounds( 0 , 10 , 150 , 20 );
		// Six columns fit the six digits of HHmmss; keyTyped enforces the six-character limit.
		m_objDayStartTimeJTextField = new JTextField(6); 
		m_objDayStartTimeJTextField.addKeyListener( this );
		m_objDayStartTimeJTextField.setAlignmentX( Component.RIGHT_ALIGNMENT );
		// Enter in the field fires an action event whose source is the field, which
		// actionPerformed ignores; Enter is handled in keyTyped instead.
		m_objDayStartTimeJTextField.addActionListener( this );
		m_objTextFieldPanel.add(m_objDayStartTimeJTextField);
		
		/**********************  Panel for label ***********************/
		m_objLabelPanel = new JPanel(); 
		m_objLabelPanel.setBounds( 0 , 30 , 150 , 20 );
        m_objDayStartTimeLabel = new JLabel(objMainFrameClass.getStringToCorrespondingKey("HH"));
        m_objDayStartTimeLabel.setFont(GeneralMethods.getGlobalFont());
        m_objLabelPanel.add(m_objDayStartTimeLabel);
        m_strDayStartTime = String.valueOf(objMainFrameClass.m_nDayStartTime);	
        // Must run after m_objMainFrameClass and the text field are set above, because it reads
        // the stored time from the one and writes the other.
        setDefaultValue();	        
		
		/*************  Ok button *******************/ 
		m_objOkButton = new JButton( objMainFrameClass.getStringToCorrespondingKey( "OK" ));
		m_objOkButton.setFont(GeneralMethods.getGlobalFont());
	    m_objOkButton.setSize( 60, 30 );
		/************  Panel for centre alignment of the button ****************/
		m_objButtonPanel = new JPanel();
		m_objButtonPanel.setLayout( new BorderLayout() );
		m_objButtonPanel.add( m_objOkButton, BorderLayout.CENTER );
		m_objButtonPanel.setBounds( 40 , 60 , 60 , 20 );
		m_objOkButton.addActionListener( this );

		m_objMainPanel.add( m_objTextFieldPanel );
		m_objMainPanel.add( m_objLabelPanel );		
		m_objMainPanel.add( m_objButtonPanel );
		add( m_objMainPanel );

	   	validate();
	   	setResizable( false );
	}

	/**
	************************************************************************************************
	* Method			:	actionPerformed 
	* Returns			:	void 
	* Parameters		:	ActionEvent evt
	* Description		:	Action listener for get the action for each event.
	*************************************************************************************************
	**/
	public void actionPerformed( ActionEvent evt )
	{	
		// Only the OK button passes this test; Enter in the text field reaches textFieldValidation
		// through keyTyped.
		if( evt.getSource() == m_objOkButton )
			textFieldValidation();
	}
	
	/**
	************************************************************************************************
	* Method			:	clearTextBox
	* Returns			:	void 
	* Parameters		:	
	* Description		:	This method clear the text box at error condition.
	*************************************************************************************************
	**/

	private void clearTextBox()
	{
		// Leaves the field empty, so pressing OK again without typing fails Integer.valueOf and
		// lands in textFieldValidation's catch.
		m_objDayStartTimeJTextField.setText ( "" );	
	}


	// Places this frame centred over the given component.
	protected void	setSize( Component objComponent )
	{
		// Centres on the component in its own coordinates; the point is then changed to
		// screen coordinates for setLocation.
		int	x = ( objComponent.getWidth() - this.getWidth()) / 2;

		// For a 400 by 300 component and this 150 by 120 frame, x is 125 and y is 90; a component
		// smaller than the frame gives negative values, which place the frame up and to the left
		// of it.
		int	y = ( objComponent.getHeight() - this.getHeight()) / 2;

		Point	objPoint = new Point( x	, y	);

		SwingUtilities.convertPointToScreen( objPoint	, objComponent );
		this.setLocation(( int ) objPoint.getX(), ( int ) objPoint.getY());
	}
	
	
	// Shows the stored day start time, shifted by the time offset, as HHmmss.
	protected void setDefaultValue()
	{	
		// The stored HHmmss number is added to a fixed base key, so the offset routine receives a
		// full key whose last six digits are the time; the % 1000000 below takes those six digits
		// back and drops any change to the higher digits.
		long nKey = ( 20100101000000L + Long.valueOf(String.valueOf( m_objMainFrameClass.m_nDayStartTime )) );
		String strKey = String.valueOf(nKey);
		long m_nKey = m_objMainFrameClass.getTimeModifiedWithOffset( Long.valueOf( strKey ) );
		
		long m_nTimeSeconds = m_nKey %1000000;
		
		// Each part is padded to two digits, with a value under 10 getting a leading zero. For a
		// stored 93000 with no shift, the parts are 00, 30 and 9, giving the text 093000.
		long m_nSecond = m_nTimeSeconds %100;
		String m_nSeconds = String.valueOf( m_nSecond );
		if( String.valueOf( m_nSeconds ).length() == 2 )
		{
			m_nSeconds = String.valueOf( m_nSecond );
		}
		else
		{
			m_nSeconds = ( "0" + String.valueOf( m_nSecond ));
		}
		
		
		long m_nMinute = ( m_nTimeSeconds/100 )%100;
		String m_nMinutes = String.valueOf( m_nMinute );
		if( String.valueOf( m_nMinutes ).length() == 2 )
		{
			m_nMinutes = String.valueOf( m_nMinute );
		}
		else
		{
			m_nMinutes = ( "0" + String.valueOf( m_nMinute ));
		}
		
		
		long m_nHour = ( m_nTimeSeconds/10000 )%100;
		String m_nHours = String.valueOf( m_nHour );
		if( String.valueOf( m_nHours ).length() == 2 )
		{
			m_nHours = String.valueOf( m_nHour );
		}
		else
		{
			m_nHours = ( "0" + String.valueOf( m_nHour ));
		}
		m_objDayStartTimeJTextField.setText(String.valueOf( m_nHours ) + String.valueOf( m_nMinutes ) + String.valueOf( m_nSeconds ) );	
	}
	
	/**
	************************************************************************************************
	* Method			:	setTextForInternationalization
	* Returns			:	nothing
	* Parameters		:	TGraph m_objMainFrameClass
	* Description		:	For internationalization text is set according to the 
	*					respective locale .
	*************************************************************************************************
**/

	protected void setTextForInternationalization( TGraph objMainFrameClass ) 
	{
		// Re-reads the title, button and label texts for the current locale, so an open frame can
		// follow a language change.
		setTitle( objMainFrameClass.getStringToCorrespondingKey( "TimeSettingsFrame" ));
		m_objOkButton.setText( objMainFrameClass.getStringToCorrespondingKey( "Ok" ) );
		m_objDayStartTimeLabel.setText( objMainFrameClass.getStringToCorrespondingKey( "HH" ) );
	}
	
	
	/**
	 * Filters typed characters in the day start field. Once the field holds six characters, every
	 * key except Enter is refused with a beep; below that, digits, backspace, delete and Enter
	 * pass, and anything else is consumed so it never reaches the field. Enter also submits the
	 * text through textFieldValidation.
	 */
	public void keyTyped( KeyEvent evt )
	{
		char ch = evt.getKeyChar();
		if( evt.getSource() == m_objDayStartTimeJTextField )
		{
			if( ( m_objDayStartTimeJTextField.getText().length() >= 6 ) && ( ch != KeyEvent.VK_ENTER ))
			{
				getToolkit().beep();
				evt.consume();
			}
			else if( ( ch >= '0' && ch <= '9' ) || ( ch == KeyEvent.VK_BACK_SPACE ) || ( ch == KeyEvent.VK_DELETE )  || ( ch == KeyEvent.VK_ENTER )	)
			{				
				if ( ch == KeyEvent.VK_ENTER )
				{
					if( evt.getSource() == m_objDayStartTimeJTextField || evt.getSource() == m_objOkButton )
					{
						textFieldValidation();
					}
				}
			}		
			else
			{
				getToolkit().beep();
				evt.consume();
			}
		}
	}
	
	/**
	 * Empty; present only because KeyListener requires it.
	 */
	public void keyPressed( KeyEvent evt)
	{
	}
	
	public void keyReleased( KeyEvent evt)
	{
	}
	
	/**
	 * Parses the field as HHmmss and checks it. On success it converts the time back through the
	 * inverse offset, stores it in TGraph and closes the frame; on any failure it clears the
	 * field, shows a message and leaves the frame open.
	 */
	private void textFieldValidation()
	{
		try
		{					
			// Throws NumberFormatException on empty or non-numeric text, which the catch below
			// turns into the same message as a range error. For 93000 the split gives second 0,
			// minute 30 and hour 9.
			int m_nSec = Integer.valueOf ( m_objDayStartTimeJTextField.getText());
			int m_nSecond = m_nSec%100;
			int m_nMinute = ( m_nSec/100 )%100;
			int m_nHour = ( m_nSec/10000 )%100;
			// Negative text, which pasting can produce, gives negative parts through %, so it
			// fails the lower bounds. The length test rejects text over six characters, such as
			// 0093000, that would otherwise parse into range.
			if( 0 > m_nHour || m_nHour > 23 || 0 > m_nMinute || m_nMinute > 59 || 0 > m_nSecond || m_nSecond > 59 || m_objDayStartTimeJTextField.getText().length() > 6 )
			{	
				clearTextBox();	
				Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey( "Ok" ) };
				JOptionPane.showOptionDialog( m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey( "EnterTimeinHH" ), m_objMainFrameClass.getStringToCorrespondingKey( "Message" ), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );
				// Keeps the frame shown after the modal message so the time can be typed again.
				setVisible ( true );	 
				return;
			}
			String m_nSeconds = String.valueOf( m_nSecond );
			if( String.valueOf( m_nSeconds ).length() == 2 )
			{
				m_nSeconds = String.valueOf( m_nSecond );
			}
			else
			{
				m_nSeconds = ( "0" + String.valueOf( m_nSecond ));
			}
			
			String m_nMinutes = String.valueOf( m_nMinute );
			if( String.valueOf( m_nMinutes ).length() == 2 )
			{
				m_nMinutes = String.valueOf( m_nMinute );
			}
			else
			{
				m_nMinutes = ( "0" + String.valueOf( m_nMinute ));
			}
			
			String m_nHours = String.valueOf( m_nHour );
			if( String.valueOf( m_nHours ).length() == 2 )
			{
				m_nHours = String.valueOf( m_nHour );
			}
			else
			{
				m_nHours = ( "0" + String.valueOf( m_nHour ));
			}
			
			// Rebuilt with padding, so 93000 becomes 093000; the Long.valueOf below drops the
			// leading zero again.
			m_strDayStartTime = ( String.valueOf( m_nHours ) + String.valueOf( m_nMinutes ) + String.valueOf( m_nSeconds ) );
			
			long nKey = ( 20100101000000L + Long.valueOf( m_strDayStartTime ));
			String strKey = String.valueOf(nKey);
			// Applies getTimeModifiedWithInverseOffset where setDefaultValue applied
			// getTimeModifiedWithOffset; only the last six digits of the result are kept.
			long m_nKey = m_objMainFrameClass.getTimeModifiedWithInverseOffset( Long.valueOf( strKey ) );
			
			long m_nTimeSeconds = m_nKey %1000000;
			
			// Six digits always fit in an int, since the value is at most 999999; leading zeros
			// are lost, so 093000 is stored as 93000.
			m_objMainFrameClass.m_nDayStartTime = ( Integer.valueOf(String.valueOf(m_nTimeSeconds)) );
			// m_nDayStartTime is updated before these two TGraph calls, and both run before the
			// frame is disposed.
			m_objMainFrameClass.setXTicksValue( true );			
			m_objMainFrameClass.setChartData( m_objMainFrameClass.m_objChartTypes );
			
			dispose();		
		}
		catch ( Exception evt )
		{
			// Reached on a parse error and also on any exception thrown by the TGraph calls above,
			// in which case the frame stays open with an empty field.
			clearTextBox();	
			Object[] options = { m_objMainFrameClass.getStringToCorrespondingKey( "Ok" ) };
			JOptionPane.showOptionDialog( m_objMainFrameClass, m_objMainFrameClass.getStringToCorrespondingKey( "EnterTimeinHH" ), m_objMainFrameClass.getStringToCorrespondingKey( "Message" ), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0] );
			setVisible ( true );
			return;
		}
	}
}
