package GalneTec;

/**
 * Holds the bytes that ZipMessageCompression produces for a caller: the compressed or the
 * decompressed message.
 */
public class CByteArray
{
	/**
	 * Starts as an empty array rather than null, so get() before any set returns zero bytes.
	 */
	private byte[] m_bData = new byte[0];

	public byte[] get()
	{
		return m_bData;
	}

	public void set(byte[] bData)
	{
		// The array is kept as given, not copied.
		m_bData = bData;
	}

	/**
	 * Keeps a copy of the first nLength bytes; the decompressor passes its shared buffer, which
	 * the next message overwrites.
	 */
	public void set(byte[] bData, int nLength)
	{
		m_bData = new byte[nLength];
		System.arraycopy(bData, 0, m_bData, 0, nLength);
	}
}
