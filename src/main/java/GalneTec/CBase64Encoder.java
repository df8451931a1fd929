package GalneTec;

import java.util.Base64;

/**
 * Base64 text of bytes and back (proxy authentication, template password fields, the chart
 * image handed to the page), done by java.util.Base64.
 */
public class CBase64Encoder
{
	public static String encode(byte[] bData)
	{
		return Base64.getEncoder().encodeToString(bData);
	}

	public static byte[] decode(String strData)
	{
		// Text that is not valid Base64 throws IllegalArgumentException.
		return Base64.getDecoder().decode(strData);
	}
}
