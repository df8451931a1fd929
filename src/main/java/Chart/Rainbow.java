package Chart;
import java.awt.Graphics;
import java.util.Vector;
// SKELETON (temporary): replaced by the real class
class Rainbow extends RainbowOscillator {
    boolean m_bSetCalcPeriod; int m_nOHLCIndex; int m_nRainbowPeriod; int m_nRainbowType; int m_nStudyORIndicator;
    TGraph m_objMainFrameClass;
    RainbowOne m_objRainbowOne; RainbowTwo m_objRainbowTwo; RainbowThree m_objRainbowThree; RainbowFour m_objRainbowFour; RainbowFive m_objRainbowFive;
    RainbowSix m_objRainbowSix; RainbowSeven m_objRainbowSeven; RainbowEight m_objRainbowEight; RainbowNine m_objRainbowNine;
    Vector m_objRainbowVector = new Vector();
    public Rainbow(TGraph t) { super(t); }
    public Vector computeRainbowSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> d, int a, int b, int c, int e, int p, float x, float y) { return null; }
    public void setCheckFlag(boolean b, int i) {}
    public void computeLastTick(java.util.Vector<Tick> t, Vector<float[]> v) {}
    public void setMethodType(int a, int b) {}
}
