package Chart;
import javax.swing.JPanel;
// SKELETON (temporary): replaced by the real class
class VirtualKeyboard extends JPanel {
    public VirtualKeyboard(CustomFormulaUI u) {}
    public void enableDiableButtons(Boolean b) {}
}
