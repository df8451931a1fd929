/*
 * Holds one chart instrument's settings and converts them to and from a single delimited text
 * line. The constructors fill the fields directly. saveConfiguration writes eleven fields, and
 * savePerformanceChartConfiguration writes the same eleven followed by five more, each joined by
 * the caller's separator. The two load methods split such a line with a StringTokenizer on the
 * same separator and overwrite fields of an existing object in place, so the separator given to a
 * load must match the one used to save. Instrument IDs and search keys have '|' replaced by '*'
 * when saved and restored to '|' when loaded.
 */
package Chart;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class InstrumentConfiguration {
    public String m_strUserID = "0"; //User ID
    public String m_strInstrumentID = "0";
    public String m_strSymbol = "0"; //Symbol
    public String m_strTickerAlias = "0"; //Alias Name
    public int m_nDecimals = 0; //Decimals
    public int m_nGMTOffset = 0; //GMT Offset
    public int m_nScripOpenTime = 0; //Selected Open Time
    public int m_nScripCloseTime = 240000; //Selected Close Time
    public int m_nShowVolume = 0;
    /**
     * Defaults to 1.0. String concatenation writes it as "1.0", which the load methods read back
     * with Float.valueOf.
     */
    public float m_nPriceMultiplier = 1.0f;
    public String m_strWebAddress = ""; //Web address
    /**
     * Starts as null. savePerformanceChartConfiguration fills it from its lookup table when it is
     * null or empty.
     */
    public String m_strExChange;
    /**
     * When a loaded performance line has no token here, this is set to the symbol.
     */
    public String m_strPerfSymbol;
    public String m_strFormula = "";
    public String m_strPerfSearchKey = "";
    public String m_strFullSymbol = "";
    /**
     * Neither save method writes the from/to times or the holiday string, so they survive only
     * within this object.
     */
    public String m_strToTime;
    public String m_strFromTime;
    public String m_strHolidayString;

    public InstrumentConfiguration() {
    }

    /**
     * Trims the user ID, instrument ID, symbol and alias, so a null for any of these throws
     * NullPointerException. Every other argument is stored as given, and the formula is not
     * trimmed.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor,
                                   String webAddress, String fromTime, String toTime, String holidays, String exchange,
                                   String perfSymbol, String formula, String searchKey, String fullSymbol) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        this.m_strFormula = formula;
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;
        m_strWebAddress = webAddress;
        m_strFromTime = fromTime;
        m_strToTime = toTime;
        m_strHolidayString = holidays;
        m_strExChange = exchange;
        m_strPerfSymbol = perfSymbol;
        m_strPerfSearchKey = searchKey;
        m_strFullSymbol = fullSymbol;
    }

    /**
     * Sets the same fields as the full constructor except formula, search key and full symbol,
     * which keep their empty-string defaults.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor,
                                   String webAddress, String fromTime, String toTime, String holidays, String exchange,
                                   String perfSymbol) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;
        m_strWebAddress = webAddress;
        m_strFromTime = fromTime;
        m_strToTime = toTime;
        m_strHolidayString = holidays;
        m_strExChange = exchange;
        m_strPerfSymbol = perfSymbol;
    }

    /**
     * Leaves from/to times, holidays, exchange and perf symbol at null.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor,
                                   String webAddress) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;
        m_strWebAddress = webAddress;
    }

    /**
     * Web address keeps its empty default, and all time, holiday and performance strings stay at
     * their defaults.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;

    }

    /**
     * Web address keeps its empty default, while the performance formula, search key and full
     * symbol stay empty.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor,
                                   String fromTime, String toTime, String holidays, String exchange, String perfSymbol) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;
        m_strFromTime = fromTime;
        m_strToTime = toTime;
        m_strHolidayString = holidays;
        m_strExChange = exchange;
        m_strPerfSymbol = perfSymbol;
    }

    /**
     * Exchange and perf symbol remain null, which savePerformanceChartConfiguration later handles
     * by looking the exchange up by symbol.
     */
    public InstrumentConfiguration(String userID, String id, String symbol,
                                   String alias, int decimalPlace, int gmtOffset,
                                   int openTime, int closeTime,
                                   int showVolume, float mulFactor,
                                   String fromTime, String toTime, String holidays) {
        this.m_strUserID = userID.trim();
        m_strInstrumentID = id.trim();
        m_strSymbol = symbol.trim();
        m_strTickerAlias = alias.trim();
        m_nDecimals = decimalPlace;
        m_nGMTOffset = gmtOffset;
        m_nScripOpenTime = openTime;
        m_nScripCloseTime = closeTime;
        m_nShowVolume = showVolume;
        m_nPriceMultiplier = mulFactor;
        m_strFromTime = fromTime;
        m_strToTime = toTime;
        m_strHolidayString = holidays;
    }

    /**
     * Copies fourteen fields by reference. Exchange, perf symbol, formula, search key and full
     * symbol are not copied and keep their defaults (null, null, "", "", "").
     */
    public InstrumentConfiguration(InstrumentConfiguration object) {
        m_strUserID = object.m_strUserID;
        m_strInstrumentID = object.m_strInstrumentID;
        m_strSymbol = object.m_strSymbol;
        m_strTickerAlias = object.m_strTickerAlias;
        m_nDecimals = object.m_nDecimals;
        m_nGMTOffset = object.m_nGMTOffset;
        m_nScripOpenTime = object.m_nScripOpenTime;
        m_nScripCloseTime = object.m_nScripCloseTime;
        m_nShowVolume = object.m_nShowVolume;
        m_nPriceMultiplier = object.m_nPriceMultiplier;
        m_strWebAddress = object.m_strWebAddress;
        m_strFromTime = object.m_strFromTime;
        m_strToTime = object.m_strToTime;
        m_strHolidayString = object.m_strHolidayString;
    }

    /**
     * Builds the eleven-field line that loadTemplateObbject reads back. The user ID is written but
     * skipped on load.
     */
    public String saveConfiguration(String tabs) {
        // The instrument ID is written only when it is non-empty and not "0"; in every other case
        // this field is left empty. Each '|' becomes '*', so "A|B" is saved as
        // "A*B", and the load methods turn '*' back into '|'.
        String string = ((m_strInstrumentID != null) && (m_strInstrumentID.length() > 0) && (!m_strInstrumentID.equalsIgnoreCase("0")))
                ? m_strInstrumentID.replace('|', '*') : "";

        // Example with separator "\t": user "7", ID "A|B", symbol and alias "X", 2 decimals,
        // offset 0, times 0 and 240000, volume 1, multiplier 1.0 and empty web address give
        // "7\tA*B\tX\tX\t2\t0\t0\t240000\t1\t1.0\t".
        return m_strUserID + tabs +
                string + tabs +
                m_strSymbol + tabs +
                m_strTickerAlias + tabs
                + m_nDecimals + tabs
                + m_nGMTOffset + tabs
                + m_nScripOpenTime + tabs
                + m_nScripCloseTime + tabs
                + m_nShowVolume + tabs
                + m_nPriceMultiplier + tabs
                + m_strWebAddress;

    }

    /**
     * Writes the eleven standard fields plus exchange, perf symbol, formula, search key and full
     * symbol. It also changes this object, storing any looked-up exchange and fallback web address
     * back into the fields.
     */
    public String savePerformanceChartConfiguration(String tabs, Hashtable<String, String> extoSymHash, String webAddress) {
        String string = "";
        String perfSearchKey = "";
        // Both the ID and the search key are written only when the ID is non-empty and not "0".
        // Otherwise both fields go out empty.
        if ((m_strInstrumentID != null) && (m_strInstrumentID.length() > 0) && (!m_strInstrumentID.equalsIgnoreCase("0"))) {
            string = m_strInstrumentID.replace('|', '*');
            // The search key is saved with '*' in place of each '|'.
            if (m_strPerfSearchKey != "") {
                perfSearchKey = m_strPerfSearchKey.replace('|', '*');
            }
        }

        // The exchange is looked up in the table keyed by symbol, and the result is kept in the
        // field. Hashtable.get throws NullPointerException for a null symbol, and a missing entry
        // leaves null, which concatenation writes as "null".
        if (m_strExChange == null || m_strExChange.length() == 0) {
            m_strExChange = extoSymHash.get(m_strSymbol);
        }

        if (m_strWebAddress == "") {
            m_strWebAddress = webAddress;
        }
        // The first eleven fields keep saveConfiguration's order, so loadTemplateObbject can also
        // read this line and ignore the last five.
        return m_strUserID + tabs +
                string + tabs +
                m_strSymbol + tabs +
                m_strTickerAlias + tabs
                + m_nDecimals + tabs
                + m_nGMTOffset + tabs
                + m_nScripOpenTime + tabs
                + m_nScripCloseTime + tabs
                + m_nShowVolume + tabs
                + m_nPriceMultiplier + tabs
                + m_strWebAddress + tabs
                + m_strExChange + tabs
                + m_strPerfSymbol + tabs
                + m_strFormula + tabs
                + perfSearchKey + tabs
                + m_strFullSymbol;
    }

    /**
     * Reads a line written by either save method. Fields after the web address fall back to values
     * derived from the symbol or ID when the line is shorter, as one from saveConfiguration is.
     */
    public void loadPerformanceChartTemplateObbject(String str, String tabs) {
        // Every character of the separator string acts as a delimiter, and StringTokenizer returns
        // no empty tokens. The positions below therefore line up only when each earlier field was
        // written non-empty.
        StringTokenizer stringTokenizer = new StringTokenizer(str, tabs);
        // The first token is the saved user ID. It is discarded, and m_strUserID keeps its current
        // value.
        if (stringTokenizer.hasMoreTokens()) {
            stringTokenizer.nextToken();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_strInstrumentID = stringTokenizer.nextToken();
            // '*' is turned back into '|' only for an ID that is non-empty and not "0".
            if ((m_strInstrumentID != null) && (m_strInstrumentID.length() > 0) && (!m_strInstrumentID.equalsIgnoreCase("0"))) {
                if (m_strInstrumentID.indexOf('*') != -1) {
                    m_strInstrumentID = m_strInstrumentID.replace('*', '|');
                }
            }
        }

        if (stringTokenizer.hasMoreTokens()) {
            m_strSymbol = stringTokenizer.nextToken();
        }
        // The symbol goes through getUpdatedSymbol even when no token was read, so the current
        // value is processed too.
        m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
        if (stringTokenizer.hasMoreTokens()) {
            m_strTickerAlias = stringTokenizer.nextToken();
        }
        m_strTickerAlias = GeneralMethods.getUpdatedSymbol(m_strTickerAlias);
        if (stringTokenizer.hasMoreTokens()) {
            // Integer.valueOf throws NumberFormatException for a non-numeric token, which aborts
            // the load with the earlier fields already overwritten.
            m_nDecimals = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            stringTokenizer.nextToken();  //GMT offset, not restored
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nScripOpenTime = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nScripCloseTime = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nShowVolume = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nPriceMultiplier = Float.valueOf(stringTokenizer.nextToken()).floatValue();
        }
        // Unlike loadTemplateObbject, this method clears the web address when the token is
        // missing.
        if (stringTokenizer.hasMoreTokens()) {
            m_strWebAddress = stringTokenizer.nextToken();
        } else {
            m_strWebAddress = "";
        }

        if (stringTokenizer.hasMoreTokens()) {
            m_strExChange = stringTokenizer.nextToken();
        } else {
            m_strExChange = "";
        }

        // For an eleven-field line, perf symbol, formula and full symbol all become the updated
        // symbol, and exchange becomes "".
        if (stringTokenizer.hasMoreTokens()) {
            m_strPerfSymbol = stringTokenizer.nextToken();
        } else {
            m_strPerfSymbol = m_strSymbol;
        }

        if (stringTokenizer.hasMoreTokens()) {
            m_strFormula = stringTokenizer.nextToken();
        } else {
            m_strFormula = m_strSymbol;
        }
        // A saved search key of "0" or one without '*' is kept unchanged.
        if (stringTokenizer.hasMoreTokens()) {
            m_strPerfSearchKey = stringTokenizer.nextToken();
            if ((m_strPerfSearchKey != null) && (m_strPerfSearchKey.length() > 0) && (!m_strPerfSearchKey.equalsIgnoreCase("0"))) {
                if (m_strPerfSearchKey.indexOf('*') != -1) {
                    m_strPerfSearchKey = m_strPerfSearchKey.replace('*', '|');
                }
            }
        } else {
            // Falls back to the instrument ID as already restored above, so with no search key
            // token an ID "A*B" yields the key "A|B".
            m_strPerfSearchKey = m_strInstrumentID;
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_strFullSymbol = stringTokenizer.nextToken();
        } else {
            m_strFullSymbol = m_strSymbol;
        }
    }

    /**
     * Reads the eleven-field layout of saveConfiguration and leaves the exchange, perf symbol,
     * formula, search key and full symbol untouched.
     */
    public void loadTemplateObbject(String str, String tabs) {
        StringTokenizer stringTokenizer = new StringTokenizer(str, tabs);
        if (stringTokenizer.hasMoreTokens()) {
            stringTokenizer.nextToken();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_strInstrumentID = stringTokenizer.nextToken();
            if ((m_strInstrumentID != null) && (m_strInstrumentID.length() > 0) && (!m_strInstrumentID.equalsIgnoreCase("0"))) {
                if (m_strInstrumentID.indexOf('*') != -1) {
                    m_strInstrumentID = m_strInstrumentID.replace('*', '|');
                }
            }
        }

        if (stringTokenizer.hasMoreTokens()) {
            m_strSymbol = stringTokenizer.nextToken();
        }
        m_strSymbol = GeneralMethods.getUpdatedSymbol(m_strSymbol);
        if (stringTokenizer.hasMoreTokens()) {
            m_strTickerAlias = stringTokenizer.nextToken();
        }
        m_strTickerAlias = GeneralMethods.getUpdatedSymbol(m_strTickerAlias);
        if (stringTokenizer.hasMoreTokens()) {
            m_nDecimals = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            stringTokenizer.nextToken();  //GMT offset, not restored
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nScripOpenTime = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nScripCloseTime = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nShowVolume = Integer.valueOf(stringTokenizer.nextToken()).intValue();
        }
        if (stringTokenizer.hasMoreTokens()) {
            m_nPriceMultiplier = Float.valueOf(stringTokenizer.nextToken()).floatValue();
        }
        // With no token here the web address keeps its current value instead of being cleared.
        if (stringTokenizer.hasMoreTokens()) {
            m_strWebAddress = stringTokenizer.nextToken();
        }
    }
}
