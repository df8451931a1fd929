package Chart;
import java.util.HashMap;
// SKELETON (temporary): replaced by the real class
public class MathEvaluator {
    public void addVariable(String s, float[] v) {}
    public float[] getValue() { return null; }
    public HashMap getVaribleList() { return null; }
    public void setEvalute(boolean b) {}
    public void setExpression(String s) {}
}
