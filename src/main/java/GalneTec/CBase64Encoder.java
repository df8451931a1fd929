package GalneTec;
// SKELETON (temporary): replaced by the real class
public class CBase64Encoder {
    public static String encode(byte[] b) { return null; }
    public static byte[] decode(String s) { return null; }
}
