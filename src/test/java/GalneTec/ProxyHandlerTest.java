package GalneTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.PasswordAuthentication;

import org.junit.After;
import org.junit.Test;

/**
 * A page's setProxy (ProxyHandler.setProxy): the fetchers then go through the proxy, and the
 * default Authenticator it installs gives the proxy user and password to that proxy only.
 */
public class ProxyHandlerTest
{
	/** No proxy for the other tests of this JVM. */
	@After
	public void noProxy()
	{
		ProxyHandler.m_bProxyHandled = false;
		ProxyHandler.m_strProxyIp = "";
		ProxyHandler.m_nProxyPort = 0;
		Authenticator.setDefault(null);
	}

	@Test
	public void proxyWithoutUserIsUsed()
	{
		ProxyHandler.setProxy("proxy.example", 3128, null, null);
		assertTrue(ProxyHandler.isProxyHandled());
	}

	@Test
	public void onlyTheProxyGetsItsCredentials()
	{
		ProxyHandler.setProxy("proxy.example", 3128, "user1", "secret1");
		PasswordAuthentication objProxy = Authenticator.requestPasswordAuthentication("proxy.example", null, 3128, "http", "", "basic", null, RequestorType.PROXY);
		assertEquals("user1", objProxy.getUserName());
		assertNull(Authenticator.requestPasswordAuthentication("data.example", null, 80, "http", "", "basic", null, RequestorType.SERVER));
	}
}
