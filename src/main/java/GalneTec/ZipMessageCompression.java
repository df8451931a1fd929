/*
 * Compresses and decompresses byte messages with java.util.zip. Each instance keeps one Deflater,
 * one Inflater and a fixed decompression buffer; getInstance hands out a lazily created shared
 * instance. Both methods are synchronized because they reuse these objects, and each resets its
 * engine first. They return 0 or -1 and put the result into a CByteArray.
 */
package GalneTec;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ZipMessageCompression {

    /**
     * Best compression trades speed for smaller output. The engine is reset before each use and
     * after a failure, so a broken call does not affect the next one.
     */
    private final Deflater m_objDeflater;
    private static ZipMessageCompression m_objZipMessageCompression = null;
    private final Inflater m_objInflater;
    private final byte m_objDecompressionBuffer[];

    public ZipMessageCompression() {
        m_objDeflater = new Deflater(Deflater.BEST_COMPRESSION);
        m_objInflater = new Inflater();
        m_objDecompressionBuffer = new byte[GalneTecConstants.INFOFEED_DECOMPRESSION_BUFFER_SIZE];
    }

    public synchronized static ZipMessageCompression getInstance() {
        if (null == m_objZipMessageCompression) {
            m_objZipMessageCompression = new ZipMessageCompression();
        }
        return m_objZipMessageCompression;
    }

    public synchronized short doCompression(byte bytearray[], int off, int len, CByteArray out) {
        try {
            byte[] tempArray = null;
            m_objDeflater.reset();
            // The whole array is compressed; the callers (ChartUtils) pass 0 for off and len.
            m_objDeflater.setInput(bytearray, 0, bytearray.length);
            m_objDeflater.finish();
            // Deflation runs in 1024-byte blocks until the stream ends, so input that does not
            // compress, whose stream is longer than the input, is not cut off.
            tempArray = new byte[1024];
            ByteArrayOutputStream objCompressedStream = new ByteArrayOutputStream(bytearray.length);
            while (!m_objDeflater.finished()) {
                objCompressedStream.write(tempArray, 0, m_objDeflater.deflate(tempArray));
            }
            int count = objCompressedStream.size();
            if (count <= 0) {
                System.out.println("Compression Failed");
                return (short) (-1);
            }
            out.set(objCompressedStream.toByteArray());
            return (short) 0;
        } catch (Exception exception) {
            exception.printStackTrace();
            m_objDeflater.reset();
            return (short) (-1);
        }
    }

    public synchronized short doDeCompression(final byte bytearray[], final CByteArray out) {
        try {
            m_objInflater.reset();
            m_objInflater.setInput(bytearray, 0, bytearray.length);
            // A single inflate call into the fixed buffer, so at most
            // INFOFEED_DECOMPRESSION_BUFFER_SIZE bytes come back and any further output is dropped
            // at the next reset. Every call reuses this buffer, so a CByteArray that keeps a
            // reference to it sees it overwritten.
            int count = m_objInflater.inflate(m_objDecompressionBuffer);
            out.set(m_objDecompressionBuffer, count);
            return (short) 0;
        } catch (Exception er) {
            m_objInflater.reset();
            er.printStackTrace();
            return (short) -1;
        }
    }
}
