/*
 * Keeps one numeric multiplier for an indicator. setTextField seeds both the text and the stored
 * value, keyTyped filters each keystroke, and Enter sends the parsed value to setPeriod as a
 * one-element array at slot 0.
 */
package Chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Text field that accepts a positive number and passes it to the indicator
 * when Enter is pressed.
 */

class GeneralTextField extends JTextField implements ActionListener,KeyListener{

    private GeneralConfigFrameInterface m_objIndicator;
    /**
     * Last accepted value; it is put back into the field when Enter finds text that cannot be
     * parsed.
     */
    private float m_nPriceMultiplier = 1.0f;

    public GeneralTextField() {

    }

    public GeneralTextField(GeneralConfigFrameInterface indicator){

        m_objIndicator = indicator;
        if(m_objIndicator instanceof  VWAPCumulative || m_objIndicator instanceof VWAPHigh || m_objIndicator instanceof VWAPLow) {
            setEditable(false);
        }
        addActionListener(this);
        addKeyListener(this);
    }

    protected void setTextField(String text){
        setText(text);
        // Float.valueOf throws NumberFormatException for non-numeric text, after the text has
        // already been set.
        m_nPriceMultiplier = Float.valueOf(text);
    }

    public void actionPerformed(ActionEvent e){

    }

    public void keyTyped(KeyEvent e){

        String message = String.valueOf(m_nPriceMultiplier);

        char cKey = e.getKeyChar();

        // Accepts digits, a dot only while the text has none, backspace, delete and Enter;
        // anything else beeps and is consumed.
        if( !( (cKey >= '0' && cKey <= '9') || (cKey == '.' && !getText().contains(".")) ||
                  (cKey == (char)KeyEvent.VK_BACK_SPACE || cKey == (char)KeyEvent.VK_DELETE) || (cKey == (char)KeyEvent.VK_ENTER)) ){
              getToolkit().beep();
              e.consume();
        }
        // The typed digit is appended to the end whatever the caret position. For example, 100000
        // plus '0' gives 1000000, which is allowed, while 1000000 plus '1' is blocked.
        if (( cKey >= '0' && cKey <= '9') && getText().length() > 0 && Float.valueOf(getText()+cKey) > 1000000) {
            e.consume();
        }

        if (cKey == (char)KeyEvent.VK_ENTER) {

            try{
                m_nPriceMultiplier = Float.valueOf(getText());
            }catch(Exception ex){
                setText(message);
                m_nPriceMultiplier = Float.valueOf(message);
                return;
            }

            // A zero entry is turned into 1.0 and shown before it reaches the indicator.
            if(m_nPriceMultiplier == 0){
                m_nPriceMultiplier = 1.0f;
                setText(String.valueOf(m_nPriceMultiplier));
            }

            m_objIndicator.setPeriod(new float[]{m_nPriceMultiplier},0);
        }
    }

    public void keyPressed(KeyEvent e){

    }

    public void keyReleased(KeyEvent e){

    }
}
