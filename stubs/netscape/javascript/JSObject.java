package netscape.javascript;
import java.applet.Applet;
// SKELETON (temporary): replaced by the real class
public class JSObject {
    public static JSObject getWindow(Applet a) { return new JSObject(); }
    public Object getMember(String s) { return null; }
    public void setMember(String s, Object o) {}
    public Object eval(String s) { return null; }
    public Object call(String s, Object[] a) { return null; }
}
