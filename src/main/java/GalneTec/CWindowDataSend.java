package GalneTec;

/**
 * The data window sender of the applets. The receiving side is a native Windows host program:
 * a DLL (path in m_strPathOfDll) posts (mode 0) or sends (mode 1) a window message carrying the
 * data to the window m_nWindowHandler, which the page sets through setWindowHandler. That host
 * program and its DLL are not on this machine and nothing sets m_strPathOfDll, so no message is
 * sent; the data is kept in m_strDataToSend, which the page reads through the applet's getData().
 */
public class CWindowDataSend extends CCommonWindowDataSend
{
	// Path of the DLL that reaches the native window
	public static String m_strPathOfDll;
	// Handle of the native window that receives the data
	public int m_nWindowHandler;
	// Last data handed over
	public String m_strDataToSend = "";
	// 0 post message, 1 send message
	int m_nMode;

	/**
	 * nMode is kept as given. The sendData below only stores the data, whatever the mode.
	 */
	public CWindowDataSend(int nMode)
	{
		m_nMode = nMode;
	}

	@Override
	public void sendData(boolean bSendMessage, String strData)
	{
		// Each call replaces the data held, so the page's getData() sees only the last one handed
		// over.
		m_strDataToSend = strData;
	}
}
