package Chart;
import java.util.Vector;
// SKELETON (temporary): replaced by the real class
class Aroon extends AroonOscillator {
    boolean m_bSaveVector; int m_nAroonPeriod; int m_nStudyORIndicator; AroonDown m_objAroonDown; TGraph m_objMainFrameClass;
    public Aroon(TGraph t) { super(t); }
    public void setCheckFlag(boolean b, int i) {}
    public void computeLastTick(Vector<Tick> t, Vector<float[]> v) {}
}
