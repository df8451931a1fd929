package Chart;

import java.nio.charset.StandardCharsets;

import GalneTec.CBase64Encoder;

/**
 * Turns the user ID into the text form in which ChartDataHandler hands it to each instrument's
 * config (URL-encoded there). No cipher key comes with this program and the data service's side
 * of the form is not part of it, so the crypted text is the Base64 text of the clear text's UTF-8
 * bytes; its '+', '/' and '=' are why the caller URL-encodes it.
 */
class CrpEng {
    private String m_strClearText = "";
    private String m_strCryptedText = "";

    public void setInClearText(String strClearText) {
        m_strClearText = strClearText;
    }

    /**
     * Makes the crypted text of the clear text set last; setting another clear text afterwards
     * (the caller blanks it) leaves the crypted text as it is.
     */
    public void encrypt() {
        // UTF-8 fixes the bytes whatever the platform charset is, so the same ID always gives the
        // same text.
        m_strCryptedText = CBase64Encoder.encode(m_strClearText.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Text of the last encrypt call, not of the clear text set since.
     */
    public String getCryptedText() {
        return m_strCryptedText;
    }
}
