package Chart;
import java.awt.Graphics;
import java.util.Vector;
// SKELETON (temporary): replaced by the real class
class RainbowThree extends RainbowTwo {
    Vector m_objRainbowVectorThree = new Vector();
    public RainbowThree() { super(); }
    public RainbowThree(Rainbow r) { super(r); }
    public Vector computeRainbowThreeSimpleMovingAverageCoordinates(Graphics g, Vector<float[]> d, int a, int b, int c, int e, int p, float x, float y) { return null; }
}
