package GalneTec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * ZipMessageCompression as ChartUtils saves and reads a template with it: doCompression with 0 for
 * off and len, then doDeCompression of the bytes written.
 */
public class ZipMessageCompressionTest
{
	/** A short text, whose stream is longer than itself, comes back whole. */
	@Test
	public void shortTextComesBackWhole()
	{
		String strText = "1|1|ACME";
		CByteArray objCompressed = new CByteArray();
		assertEquals(0, ZipMessageCompression.getInstance().doCompression(strText.getBytes(), 0, 0, objCompressed));
		CByteArray objText = new CByteArray();
		assertEquals(0, ZipMessageCompression.getInstance().doDeCompression(objCompressed.get(), objText));
		// The round trip must give back the input byte for byte; getBytes and new String both use
		// the platform default charset.
		assertEquals(strText, new String(objText.get()));
	}
}
