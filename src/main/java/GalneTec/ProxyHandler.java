/*
 * Keeps one process-wide proxy setting in static fields and installs a JVM-wide java.net
 * Authenticator that answers proxy credential requests from those fields. setProxy needs a
 * non-blank host and a positive port. The first such call that completes stores the values, builds
 * the encoded user:password string and marks the proxy handled. After that the getters report the
 * proxy and later setProxy calls change nothing.
 */
package GalneTec;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class ProxyHandler {

    /*
     * Class which handles the proxy credentials.
     */
    static String m_strProxyIp = "";
    static int m_nProxyPort = 0;
    static String m_strProxyUserID = "";
    static String m_strProxyPassword = "";
    /**
     * Stays empty unless a non-blank user ID was given; then it holds CBase64Encoder's encoding of
     * the bytes of user:password.
     */
    static String m_strBase64EncodedProxyAuthentication = "";
    static boolean m_bProxyAuthentication = false;
    /**
     * Set only after a setProxy call has stored a valid host and port without throwing.
     */
    static boolean m_bProxyHandled = false;

    // Make this utility class non-instantiatable.
    private ProxyHandler() {
    }

    public static void setProxy(String Proxy, int ProxyPort, String ProxyUserID, String ProxyPassword) {
        // Once handled, the stored host is non-blank and the port positive, so every later call
        // returns at this check.
        if (m_bProxyHandled) {
            if (null != m_strProxyIp) {
                if ((m_strProxyIp.trim()).length() > 0 && !m_strProxyIp.trim().equalsIgnoreCase("") && m_nProxyPort > 0) {
                    // Proxy credentials are already handled once; they are not set again.
                    return;
                }
            }
        }

        if (null != Proxy) {
            // A null, blank or whitespace-only host, or a port of zero or less, leaves all state
            // untouched.
            if ((Proxy.trim()).length() > 0 && !Proxy.trim().equalsIgnoreCase("") && ProxyPort > 0) {
                try {
                    m_strProxyIp = Proxy.trim();
                    m_nProxyPort = ProxyPort;
                    // A null user ID or password becomes an empty string, so the concatenation and
                    // toCharArray calls below never see null.
                    m_strProxyUserID = null != ProxyUserID ? ProxyUserID.trim() : "";
                    m_strProxyPassword = null != ProxyPassword ? ProxyPassword.trim() : "";

                    m_strBase64EncodedProxyAuthentication = "";
                    if (null != m_strProxyUserID) {
                        if (m_strProxyUserID.length() > 0 && !m_strProxyUserID.trim().equalsIgnoreCase("")) {
                            m_strBase64EncodedProxyAuthentication = CBase64Encoder.encode((m_strProxyUserID + ":" + m_strProxyPassword).getBytes());
                            m_bProxyAuthentication = true;
                        }
                    }

                    // The Authenticator reads the static fields each time it is asked, not when it
                    // is installed.
                    Authenticator.setDefault(new Authenticator() {

                        @Override
                        protected PasswordAuthentication getPasswordAuthentication() {
                            // Only the configured proxy gets the proxy credentials.
                            if (getRequestorType() != RequestorType.PROXY || !ProxyHandler.m_strProxyIp.equalsIgnoreCase(getRequestingHost()) || getRequestingPort() != ProxyHandler.m_nProxyPort) {
                                // Null gives no credentials from here; hosts are matched ignoring
                                // case and ports exactly.
                                return null;
                            }
                            return new PasswordAuthentication(ProxyHandler.m_strProxyUserID, ProxyHandler.m_strProxyPassword.toCharArray());
                        }
                    });

                    m_bProxyHandled = true;
                } catch (Exception ex) {
                    // On failure the handled flag stays false, so a later call can try again.
                    ex.printStackTrace();
                }
            }
        }
    }

    public static boolean isProxyHandled() {
        return m_bProxyHandled;
    }

    public static String getProxyIP() {
        return m_strProxyIp;
    }

    public static int getProxyPort() {
        return m_nProxyPort;
    }
}
