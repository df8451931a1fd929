package Chart;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Colour button of the configuration panels and the back-test dialogs. Its background is the
 * chosen colour; a click opens the ColorPicker below it, which hands the picked colour back
 * through setColor. A button made for an indicator also passes the colour on to the indicator's
 * component numbered by the sub type.
 */
class GeneralButton extends JButton implements ActionListener {

    /** Indicator or tool whose colour this button shows; null for a plain colour button. */
    private GeneralConfigFrameInterface m_objIndicator;
    /** Index of the colour in the indicator's colour array. */
    private int m_nSubType;
    private TGraph m_objMainFrameClass;
    private ColorPicker m_objColorPicker;

    /**
     * Button without an owner; it only holds a colour as its background.
     */
    public GeneralButton() {
    }

    /**
     * Plain colour button of a dialog; the number is kept as the sub type, and with no indicator
     * the chosen colour only becomes the background, which the dialog reads back.
     */
    public GeneralButton(TGraph objMainFrameClass, int nSubType) {
        m_objMainFrameClass = objMainFrameClass;
        m_nSubType = nSubType;
    }

    /**
     * Colour button of an indicator's configuration panel; setSubType tells which colour.
     */
    public GeneralButton(GeneralConfigFrameInterface objIndicator, TGraph objMainFrameClass) {
        m_objIndicator = objIndicator;
        m_objMainFrameClass = objMainFrameClass;
    }

    /**
     * Sets which colour of the indicator the button stands for and shows that colour.
     */
    public void setSubType(Integer nSubType) {
        m_nSubType = nSubType;
        if (m_objIndicator != null) {
            // m_nSubType must be an index into the indicator's colour array. For
            // MarketFacilitationIndex, 0 is the up colour and 1 the down colour.
            setBackground(m_objIndicator.getIndicatorsColor()[m_nSubType]);
        }
    }

    /**
     * Listener is added apart from construction, so the dialog sets colour and size first.
     */
    public void addListeners() {
        addActionListener(this);
    }

    /**
     * Called by the ColorPicker with the picked colour. The indicator gets its own colour array
     * back with the sub type's entry replaced, as GeneralComboBox.setColor does.
     */
    public void setColor(Color objColor) {
        setBackground(objColor);
        if (m_objIndicator != null) {
            Color[] objColors = m_objIndicator.getIndicatorsColor();
            // The entry is written in the indicator's own array before setColor. An indicator that
            // returns the same array each time (MarketFacilitationIndex does) holds the new colour
            // even before its setColor runs.
            objColors[m_nSubType] = objColor;
            m_objIndicator.setColor(objColors, m_nSubType);
        }
    }

    /**
     * Opens the colour picker just below the button, preselecting the current colour.
     */
    public void actionPerformed(ActionEvent e) {
        // The picker is built undecorated, then decoration is switched back on for later frames.
        JFrame.setDefaultLookAndFeelDecorated(false);
        // Each click makes a new picker; the field keeps only the last one.
        m_objColorPicker = new ColorPicker(getBackground(), this, m_objMainFrameClass);
        // Screen coordinates, so the picker opens under the button wherever the dialog stands.
        // getLocationOnScreen needs the button to be showing, or it throws
        // IllegalComponentStateException.
        m_objColorPicker.setLocation((int) getLocationOnScreen().getX(), (int) getLocationOnScreen().getY() + getHeight());
        m_objColorPicker.setVisible(true);
        // Run as a privileged action, so under a security manager only this code's permissions are
        // checked, not those of its callers.
        AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                m_objColorPicker.setAlwaysOnTop(true);
                return null;
            }
        });
        JFrame.setDefaultLookAndFeelDecorated(true);
    }
}
