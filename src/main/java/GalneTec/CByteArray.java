package GalneTec;
// SKELETON (temporary): replaced by the real class
public class CByteArray {
    public byte[] get() { return null; }
    public void set(byte[] b) {}
    public void set(byte[] b, int n) {}
}
