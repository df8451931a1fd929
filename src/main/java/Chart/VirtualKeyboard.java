package Chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * On-screen keyboard of the formula editor: digits, point, operators, brackets, backspace
 * ("<---"), space and enter ("En"). Each button's name is its key, which is what
 * CustomFormulaUI.keyReleseAction reads; typed keys go in through the window's own
 * typedStringOnTextArea, so the editor's key filter applies to them as to typing.
 */
class VirtualKeyboard extends JPanel {

    /** Keys row by row; the names "<---", "Space" and "En" are the ones keyReleseAction knows. */
    private static final String[] KEYS = {
        "7", "8", "9", "/", "(",
        "4", "5", "6", "*", ")",
        "1", "2", "3", "-", "<---",
        "0", ".", "Space", "+", "En" };

    private CustomFormulaUI m_objCustomFormulaUI;
    private JButton[] m_objKeyButtonArray;

    /**
     * GridLayout uses the 4 rows and works out the columns: 20 keys give 5 columns, and a 21st key
     * would make 6.
     */
    public VirtualKeyboard(CustomFormulaUI objCustomFormulaUI) {
        m_objCustomFormulaUI = objCustomFormulaUI;
        setLayout(new GridLayout(4, 5, 2, 2));
        m_objKeyButtonArray = new JButton[KEYS.length];
        // Keys act on release, and keyPressed drops a release outside the button, so dragging off
        // a button cancels the key.
        MouseAdapter objKeyListener = new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                keyPressed(e);
            }
        };
        for (int i = 0; i < KEYS.length; i++) {
            m_objKeyButtonArray[i] = new JButton(KEYS[i]);
            // The name, not the label, is what keyPressed and keyReleseAction read, so the label
            // may change but the name must not.
            m_objKeyButtonArray[i].setName(KEYS[i]);
            m_objKeyButtonArray[i].setFont(new Font("Times New Roman", Font.PLAIN, 12));
            m_objKeyButtonArray[i].setBorder(new LineBorder(Color.GRAY, 1));
            // The caret stays in the editor, where the keys are typed.
            m_objKeyButtonArray[i].setFocusable(false);
            m_objKeyButtonArray[i].addMouseListener(objKeyListener);
            add(m_objKeyButtonArray[i]);
        }
    }

    /**
     * Types the key of the released button, then lets the window update its completion pop-up as
     * after a typed key. Backspace and enter only go to keyReleseAction, which deletes or
     * completes.
     */
    private void keyPressed(MouseEvent e) {
        // One listener serves all twenty buttons; the event source tells which key was released.
        JButton objButton = (JButton) e.getSource();
        // a disabled button still gets mouse events
        if (!objButton.isEnabled() || !objButton.contains(e.getPoint())) {
            return;
        }
        String strKey = objButton.getName();
        if (strKey.equals("Space")) {
            m_objCustomFormulaUI.typedStringOnTextArea(" ");
        } else if (!strKey.equals("<---") && !strKey.equals("En")) {
            m_objCustomFormulaUI.typedStringOnTextArea(strKey);
        }
        m_objCustomFormulaUI.keyReleseAction(e, true);
    }

    /**
     * The keyboard is usable only while a formula is being edited.
     */
    public void enableDiableButtons(Boolean bEnable) {
        // bEnable is unboxed, so null throws NullPointerException.
        for (int i = 0; i < m_objKeyButtonArray.length; i++) {
            m_objKeyButtonArray[i].setEnabled(bEnable);
        }
    }
}
