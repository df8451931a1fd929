package Chart;
import java.awt.Color;
import javax.swing.JButton;
// SKELETON (temporary): replaced by the real class
class GeneralButton extends JButton {
    public GeneralButton() {}
    public GeneralButton(TGraph t, int n) {}
    public GeneralButton(GeneralConfigFrameInterface g, TGraph t) {}
    public void setColor(Color c) {}
    public void setSubType(Integer i) {}
    public void addListeners() {}
}
