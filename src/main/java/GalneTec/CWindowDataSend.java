package GalneTec;
// SKELETON (temporary): replaced by the real class
public class CWindowDataSend extends CCommonWindowDataSend {
    public int m_nWindowHandler;
    public String m_strDataToSend;
    public static String m_strPathOfDll;
    public CWindowDataSend(int n) {}
}
