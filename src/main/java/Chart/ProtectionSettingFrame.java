/*
 * Swing panel that gathers a protection password, an optional expiry date and an optional user
 * name. The two checkboxes enable or disable their inputs and copy their state into the TGraph's
 * m_objChartSetting. The key listener limits which characters each field accepts and how long it
 * can get. The constructor resets both "required" flags to false, so the settings start out
 * matching the unchecked boxes.
 */
package Chart;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ProtectionSettingFrame extends JPanel implements ActionListener,
		KeyListener {

	public JTextField m_objUserName, m_objExpiry;
	public JPasswordField m_objPassword;
	public JLabel m_objUserNamelbl = null, m_objPasswordlbl = null,m_objExpirylbl=null;
	public JPanel m_objMainPanel = null;
	public JCheckBox m_objUserRequired, m_objExpiryRequired;
	public JButton m_objOK;
	public JPanel m_objPasswordPanel, m_objExpiryPanel, m_objUserPanel,m_objCalenderPanel;
	public TGraph m_objMainFrameClass = null;
	public JButton m_objCalender;

	public ProtectionSettingFrame(TGraph p_objMainFrameClass) {

		m_objMainFrameClass = p_objMainFrameClass;
		m_objOK = new JButton("OK");
		m_objUserName = new JTextField();
		m_objPassword = new JPasswordField();
		m_objPassword.setEchoChar('\u2022');
		m_objExpiry = new JTextField();
		// The expiry field is read-only, so its text normally comes from the calendar button. The
		// white background keeps it looking like an input.
		m_objExpiry.setEditable(false);
		m_objExpiry.setBackground(Color.WHITE);
		m_objUserNamelbl = new JLabel("User");
		m_objPasswordlbl = new JLabel(" Password");
		m_objExpirylbl = new JLabel("Expiry");
		m_objUserRequired = new JCheckBox("User", false);
		m_objExpiryRequired = new JCheckBox("Expiry(DDMMYYYY)", false);
		// These flags must start false to agree with the two checkboxes, which are created
		// unchecked; actionPerformed keeps them in step afterwards.
		m_objMainFrameClass.m_objChartSetting.setUserRequired(false);
		m_objMainFrameClass.m_objChartSetting.setExpiryRequired(false);
		m_objMainPanel = new JPanel();
		m_objPasswordPanel = new JPanel(new GridLayout(1, 2));
		m_objUserPanel = new JPanel(new GridLayout(1, 2));
		m_objExpiryPanel = new JPanel(new GridLayout(1, 2));
		m_objCalender = new JButton(GeneralMethods.createImageIcon("date.png"));
		m_objCalender.addActionListener(this);
		m_objCalender.setEnabled(false);
		m_objUserName.setEnabled(false);
		setSize(320, 160);
		m_objUserRequired.addActionListener(this);
		m_objExpiryRequired.addActionListener(this);
		m_objPassword.addKeyListener(this);
		m_objUserName.addKeyListener(this);
		m_objExpiry.addKeyListener(this);
		// The 3x2 grid takes children in add order: the password label and field, then the expiry
		// checkbox and calendar panel, then the user checkbox and user name field. Because layout
		// managers place the children, the setBounds calls below do not decide the final
		// positions.
		m_objMainPanel.setLayout(new GridLayout(3, 2));
		
		m_objCalenderPanel = new JPanel();
		m_objCalenderPanel.setLayout(new BoxLayout(m_objCalenderPanel, BoxLayout.X_AXIS));
		m_objExpiry.setBounds(25,15,20,10);
		m_objCalenderPanel.add(m_objExpiry);
		m_objCalenderPanel.add(m_objCalender);
		
		
		
		
		m_objPasswordlbl.setBounds(5,5,20,10);
		m_objPassword.setBounds(25,5,20,10);
		m_objExpiryRequired.setBounds(5,15,20,10);
		m_objUserNamelbl.setBounds(5,25,20,10);
		m_objUserName.setBounds(25,25,20,10);
		
		m_objMainPanel.add(m_objPasswordlbl);
		m_objMainPanel.add(m_objPassword);
		m_objMainPanel.add(m_objExpiryRequired);
		m_objMainPanel.add(m_objCalenderPanel);
		m_objMainPanel.add(m_objUserRequired);
		m_objMainPanel.add(m_objUserName);
		
		
		
	
		m_objPassword.requestFocusInWindow();
		add(m_objMainPanel);
		setVisible(true);

	}

	/**
	 * Dispatches on the event source. Each checkbox toggles its input widgets and writes the
	 * matching flag to the chart setting; the calendar button fills the expiry field.
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == m_objUserRequired) {
			if (m_objUserRequired.isSelected()) {
				m_objUserName.setEnabled(true);
				m_objMainFrameClass.m_objChartSetting.setUserRequired(true);

			} else {
				m_objUserName.setEnabled(false);
				m_objMainFrameClass.m_objChartSetting.setUserRequired(false);
			}
		} else if (e.getSource() == m_objExpiryRequired) {
			if (m_objExpiryRequired.isSelected()) {
				m_objExpiry.setEnabled(true);
				m_objCalender.setEnabled(true);
				m_objMainFrameClass.m_objChartSetting.setExpiryRequired(true);
			} else {
				m_objExpiry.setEnabled(false);
				m_objCalender.setEnabled(false);
				m_objMainFrameClass.m_objChartSetting.setExpiryRequired(false);
			}
		}else if (e.getSource() == m_objCalender) {
			
				// Whatever string DatePicker's setPickedDate returns replaces the expiry text,
				// with none of the keyTyped checks applied.
				m_objExpiry.setText(new DatePicker().setPickedDate());
		}
	}

	/**
	 * Runs before a typed character is inserted. Consuming the event drops the character, and a
	 * beep signals the rejection. In every branch the length check comes first, so once a field is
	 * full even backspace and delete characters are consumed here.
	 */
	public void keyTyped(KeyEvent o_objKeyEvent) {

		// For Checking Password Field
		if (o_objKeyEvent.getSource() == m_objPassword) {

			char l_chrKeyChar = o_objKeyEvent.getKeyChar();
			// The password allows at most 6 ASCII letters or digits. For example, after "abc12"
			// the character '!' is rejected, and after "abc123" any key is rejected.
			if (m_objPassword.getText().length() >= 6) {

				getToolkit().beep();
				o_objKeyEvent.consume();

			} else if ((l_chrKeyChar < '0' || l_chrKeyChar > '9')
					&& (l_chrKeyChar < 'A' || l_chrKeyChar > 'Z')
					&& (l_chrKeyChar < 'a' || l_chrKeyChar > 'z')
					&& l_chrKeyChar != KeyEvent.VK_BACK_SPACE
					&& l_chrKeyChar != KeyEvent.VK_DELETE) {
				getToolkit().beep();
				o_objKeyEvent.consume();

			}

		} else if (o_objKeyEvent.getSource() == m_objExpiry) {

			char l_chrKeyChar = o_objKeyEvent.getKeyChar();
			// Expiry allows at most 8 digits, matching the DDMMYYYY label. The empty branch means
			// the character is accepted.
			if (m_objExpiry.getText().length() >= 8) {

				getToolkit().beep();
				o_objKeyEvent.consume();

			} else if ((l_chrKeyChar >= '0' && l_chrKeyChar <= '9')
					|| l_chrKeyChar == KeyEvent.VK_BACK_SPACE
					|| l_chrKeyChar == KeyEvent.VK_DELETE) {

			} else {
				getToolkit().beep();
				o_objKeyEvent.consume();

			}
		} else if (o_objKeyEvent.getSource() == m_objUserName) {

			char l_chrKeyChar = o_objKeyEvent.getKeyChar();
			// The user name allows at most 15 ASCII letters or digits, checked in the same way as
			// the password.
			if (m_objUserName.getText().length() >= 15) {

				getToolkit().beep();
				o_objKeyEvent.consume();

			} else if ((l_chrKeyChar < '0' || l_chrKeyChar > '9')
					&& (l_chrKeyChar < 'A' || l_chrKeyChar > 'Z')
					&& (l_chrKeyChar < 'a' || l_chrKeyChar > 'z')
					&& l_chrKeyChar != KeyEvent.VK_BACK_SPACE
					&& l_chrKeyChar != KeyEvent.VK_DELETE) {
				getToolkit().beep();
				o_objKeyEvent.consume();

			}
		}

	}

	/**
	 * The two empty handlers are required by KeyListener; only keyTyped filters input.
	 */
	public void keyReleased(KeyEvent o_objKeyEvent) {

	}

	public void keyPressed(KeyEvent o_objKeyEvent) {

	}

}
