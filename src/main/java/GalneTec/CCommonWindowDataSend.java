package GalneTec;
// SKELETON (temporary): replaced by the real class
public class CCommonWindowDataSend {
    public void sendData(boolean b, String s) {}
}
