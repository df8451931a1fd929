/*
 * Downloads chart data for registered instruments from a web service, turns the delimited records
 * into Tick objects, and evaluates a user formula over them to build a combined price series.
 * addInstrument must run first: it stores one CInstrumentDataFetcherConfig per instrument ID, and
 * compound IDs joined by "<KEY>" are split into parts. getQuotes and getTicks build a request
 * string and hand it to getDataVector, which fetches each part through getTokenizeData and passes
 * the results to getQuotes1 or getTicks1. Those parse every record into the shared timestamp map
 * m_objTickSortedMap, bind formula symbols to search keys in setExpression, and walk the map in
 * calculateExpression to produce one formula candle per timestamp. Live values arrive through
 * update, which adds a tick to the same map and re-evaluates only the newest timestamp through
 * computeLastTick; while a download is in progress m_bIsDataLoaded makes update refuse input.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.MathEvaluator;
import Chart.TGraph;
import Chart.Tick;
import Chart.XMLChunkRead;
import Chart.XMLSchema;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * One instance serves every registered instrument, and all parsing and formula results go through
 * instance fields. Most entry points are synchronized on the instance, so a download and a live
 * update never touch the maps at the same time.
 */
public class PerfChartDataFetcher implements CommonDataFetcher {

    /**
     * Keyed by single instrument IDs only. Compound "<KEY>" IDs are split before storing, so
     * lookups with a whole compound key find nothing.
     */
    public Hashtable<String, CInstrumentDataFetcherConfig> m_objInstrumentDataConfigHash;
    /**
     * These three settings are copied only while the config table is empty, so the first
     * instrument added decides them and later instruments do not overwrite them.
     */
    public String m_strWebAddress;
    public int m_nBufferCapacity;
    public int m_nDelay;
    /**
     * Maps a timestamp, encoded as date * 1000000 + time (yyyyMMddHHmmss digits), to a table of
     * search key → Tick. The TreeMap keeps keys ascending, which gives calculateExpression its
     * chronological order and computeLastTick its newest entry through lastKey. Ticks from
     * different instruments with the same timestamp share one inner table.
     */
    SortedMap<Long, Hashtable<String, Tick>> m_objTickSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, Tick>>());
    /**
     * Replaced by a new evaluator on every setExpression call and null until the first one;
     * computeLastTick checks for null before using it.
     */
    public MathEvaluator m_objMathEval;
    /**
     * Filled from the evaluator's variable list in setExpression; only its key set is read.
     */
    private HashMap<String, float[]> m_objVariableMap = new HashMap<String, float[]>();
    /**
     * One SearchKeyInfo per formula variable that could be resolved to a search key and a data
     * field; rebuilt on each setExpression.
     */
    private Vector<SearchKeyInfo> m_objVarKeyList = new Vector<SearchKeyInfo>();
    /**
     * Newest usable tick per search key. Values carry forward across timestamps, so a formula can
     * still be evaluated at a timestamp where one instrument has no new tick.
     */
    private Hashtable<String, Tick> m_objLastTickStoreHash = new Hashtable<String, Tick>();
    /**
     * Result series of the formula. getCustomData and getQuotes1 return this same object, so a
     * later load clears what an earlier caller holds unless it copied it; getTicks1 returns a
     * clone for that reason.
     */
    private Vector<Tick> m_objCustomFormulaVector = new Vector<Tick>();
    /**
     * True while data is downloaded or the formula series is rebuilt; update returns false for as
     * long as it is set.
     */
    private boolean m_bIsDataLoaded = false;
    /**
     * Both tables are cleared and refilled by every setExpression call.
     */
    private Hashtable<String, String> m_objSymbolAndKeyStoreHash; // Key - Symbol, Value - search key.
    private Hashtable<String, String> m_objKeyAndSymbolStoreHash; // Key - search keys separated by <KEY>, Value - symbols separated by <SYMBOL>.

    /**
     * Binds one formula variable to the data it reads. A symbol written as "A.HIGH" becomes search
     * key of A plus field "HIGH"; a symbol without a dot, such as "A", gets the field "CANDLE",
     * meaning the full LTP/open/high/low set.
     */
    class SearchKeyInfo {

        public String m_strSearchKey;
        public String m_strDataField;
        private String m_strFormulaSymbol;

        SearchKeyInfo() {
            this.m_strSearchKey = "";
            this.m_strDataField = "";
            this.m_strFormulaSymbol = "";
        }

        SearchKeyInfo(String strSearchKey, String strDataField, String strFormulaSymbol) {
            this.m_strSearchKey = strSearchKey;
            this.m_strDataField = strDataField;
            this.m_strFormulaSymbol = strFormulaSymbol;
        }
    }

    /**
     * The frame argument is not kept; each instrument gets its frame reference through
     * addInstrument instead.
     */
    public PerfChartDataFetcher(TGraph objMainFrameClass) {
        this.m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
        m_objSymbolAndKeyStoreHash = new Hashtable<String, String>();
        this.m_objCustomFormulaVector = new Vector<Tick>();
        this.m_objKeyAndSymbolStoreHash = new Hashtable<String, String>();
    }

    /*Addd a instrument*/
    @Override
    public synchronized int addInstrument(InstrumentConfiguration objInstrumentConfiguration, int f_nBufferCapacity, String f_strWebAddress, int f_nDelay, TGraph objMainFrameClass) {
        try {
            // A duplicate is detected only by the whole ID string, so "A<KEY>B" is accepted even
            // if "A" is already registered, and the part then replaces the earlier entry.
            if (null != m_objInstrumentDataConfigHash.get(objInstrumentConfiguration.m_strInstrumentID)) {
                return -1;
            }
            // After deleteInstrument has removed every entry, the next addInstrument sets the
            // shared address, capacity and delay again.
            if (m_objInstrumentDataConfigHash.size() <= 0) {
                // write opertation while first instrument is added.
                this.m_strWebAddress = f_strWebAddress;
                this.m_nBufferCapacity = f_nBufferCapacity;
                this.m_nDelay = f_nDelay;
            }

            String m_strUserID = objInstrumentConfiguration.m_strUserID;
            // Both times are normalised before any copy is made, so each split part inherits the
            // corrected values.
            checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfiguration, true);
            checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfiguration, false);
            // A compound ID is registered as separate entries. For "A<KEY>B" two entries "A" and
            // "B" are stored, each with its own InstrumentConfiguration that copies the decimals,
            // times, offsets, holiday string, perf symbol, perf search key, formula and full
            // symbol from the caller's object.
            if (objInstrumentConfiguration.m_strInstrumentID.indexOf("<KEY>") != -1) {
                String[] strInstrumentKeys = objInstrumentConfiguration.m_strInstrumentID.split("<KEY>");
                for (int i = 0; i < strInstrumentKeys.length; i++) {
                    InstrumentConfiguration objICNewObj = new InstrumentConfiguration();
                    objICNewObj.m_strInstrumentID = strInstrumentKeys[i];
                    objICNewObj.m_nDecimals = objInstrumentConfiguration.m_nDecimals;
                    objICNewObj.m_nScripOpenTime = objInstrumentConfiguration.m_nScripOpenTime;
                    objICNewObj.m_nScripCloseTime = objInstrumentConfiguration.m_nScripCloseTime;
                    objICNewObj.m_nGMTOffset = objInstrumentConfiguration.m_nGMTOffset;
                    objICNewObj.m_nPriceMultiplier = objInstrumentConfiguration.m_nPriceMultiplier;
                    objICNewObj.m_nShowVolume = objInstrumentConfiguration.m_nShowVolume;
                    objICNewObj.m_strFromTime = objInstrumentConfiguration.m_strFromTime;
                    objICNewObj.m_strToTime = objInstrumentConfiguration.m_strToTime;
                    objICNewObj.m_strHolidayString = objInstrumentConfiguration.m_strHolidayString;
                    objICNewObj.m_strPerfSymbol = objInstrumentConfiguration.m_strPerfSymbol;
                    objICNewObj.m_strExChange = objInstrumentConfiguration.m_strExChange;
                    objICNewObj.m_strPerfSearchKey = objInstrumentConfiguration.m_strPerfSearchKey;
                    objICNewObj.m_strFormula = objInstrumentConfiguration.m_strFormula;
                    objICNewObj.m_strFullSymbol = objInstrumentConfiguration.m_strFullSymbol;
                    // If the same part appears twice in one compound ID, the second put replaces
                    // the first.
                    m_objInstrumentDataConfigHash.put(strInstrumentKeys[i], new CInstrumentDataFetcherConfig(m_strUserID, objICNewObj, f_nBufferCapacity, f_strWebAddress, f_nDelay, objMainFrameClass));

                }
            } else {
                m_objInstrumentDataConfigHash.put(objInstrumentConfiguration.m_strInstrumentID, new CInstrumentDataFetcherConfig(m_strUserID, objInstrumentConfiguration, f_nBufferCapacity, f_strWebAddress, f_nDelay, objMainFrameClass));
            }

            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /*Deletes the chart*/
    @Override
    public void deleteInstrument(String strSearchkey) {
        // Removal mirrors addInstrument: a compound key removes each of its parts, and parts that
        // are not registered are ignored.
        if (strSearchkey.indexOf("<KEY>") != -1) {
            String[] strInstrumentKeys = strSearchkey.split("<KEY>");
            for (int i = 0; i < strInstrumentKeys.length; i++) {
                if (m_objInstrumentDataConfigHash.containsKey(strInstrumentKeys[i]) == true) {
                    m_objInstrumentDataConfigHash.remove(strInstrumentKeys[i]);
                }
            }
        } else {
            if (m_objInstrumentDataConfigHash.containsKey(strSearchkey) == true) {
                m_objInstrumentDataConfigHash.remove(strSearchkey);
            }
        }
    }

    /*Checks validation for ScriptOpenTime and ScriptCloseTime(HHMMSS)*/
    public void checkValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration f_objInstrumentConfig, boolean f_bIsScriptOpenTime) {
        // The time is an int in HHMMSS form, for example 93000 meaning 09:30:00: seconds 0,
        // minutes 30, hours 9.
        int nOpenCloseTime;
        if (f_bIsScriptOpenTime) {
            nOpenCloseTime = f_objInstrumentConfig.m_nScripOpenTime;
        } else {
            nOpenCloseTime = f_objInstrumentConfig.m_nScripCloseTime;
        }
        // Each component is taken with % 100, so digits above the sixth are dropped: 1230000
        // decodes as hours 23, minutes 0, seconds 0 and passes. A negative value yields a negative
        // component and is reset.
        int nSeconds = nOpenCloseTime % 100;
        int nMinutes = (nOpenCloseTime / 100) % 100;
        int nHours = (nOpenCloseTime / 10000) % 100;
        // If any one component is out of range, the whole value is replaced: 250000 has hours 25,
        // so an open time becomes 0 and a close time becomes 240000.
        if (0 > nHours || nHours > 23 || 0 > nMinutes || nMinutes > 59 || 0 > nSeconds || nSeconds > 59) {
            if (f_bIsScriptOpenTime) {
                f_objInstrumentConfig.m_nScripOpenTime = 0;// default script open time
            } else {
                f_objInstrumentConfig.m_nScripCloseTime = 240000; //default script close time
            }
        }

        return;
    }

    /**
     * Only spaces and plus signs are escaped ("A B+C" → "A%20B%2BC"); all other characters,
     * reserved ones included, pass through unchanged. It is applied to the finished URL, so the
     * "?", "&" and "|" separators stay literal.
     */
    private String convertSymbolsInHexaValues(String strFileName) {
        String strValue;
        strValue = strFileName.replace(" ", "%20");
        strValue = strValue.replace("+", "%2B");
        return strValue;
    }

    /*Requests the instrument data from the web service*/
    private Vector<XMLSchema> getTokenizeData(String f_strWebAddress, String f_strEncryptedKey, String f_strInstrumentID, String f_strMessageType, int f_nDelay, CInstrumentDataFetcherConfig f_objInstrumentDataConfig)
    {
        // Sends one GET request for a single instrument and returns the response as a list of
        // XMLSchema objects. Exceptions are printed and the vector filled so far, possibly empty,
        // is returned.
        String strChunkData = "", strDataRecovered = "";
        Vector<XMLSchema> objDatas = new Vector<XMLSchema>();
        try {
            if ((f_strInstrumentID == null) && (f_strInstrumentID.equalsIgnoreCase(""))) {
                return null;
            }

            // Query string: Key, SearchKey, TypeOfData carrying the request string ("2|..." for
            // quotes, "3|..." for ticks), Delay and a fixed Version. DateRange packs from time, to
            // time, holiday string and GMT offset, separated by "|".
            String strFilePath = f_strWebAddress + ("?Key=" + f_strEncryptedKey + "&SearchKey=" + f_strInstrumentID + "&TypeOfData=" + f_strMessageType + "&Delay=" + String.valueOf(f_nDelay) + "&Version=1.0.0.1");
            strFilePath = strFilePath + "&DateRange=" + f_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strFromTime + "|" + f_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strToTime + "|" + f_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strHolidayString + "|" + f_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nGMTOffset;
            // Escaping runs after the whole URL is built, so spaces or plus signs in the
            // instrument ID or holiday string are escaped as well.
            strFilePath = convertSymbolsInHexaValues(strFilePath);

            URLConnection urlConnect;
            URL url = new URL(strFilePath);
            InputStream inStream = null;
            // When ProxyHandler reports a configured proxy, the connection is opened through an
            // HTTP proxy at its IP and port; otherwise the connection is direct.
            if (ProxyHandler.isProxyHandled()) {
                Proxy objProxyInfo = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ProxyHandler.getProxyIP(), ProxyHandler.getProxyPort()));
                urlConnect = url.openConnection(objProxyInfo);
            } else {
                urlConnect = url.openConnection();
            }
            urlConnect.connect();
            inStream = urlConnect.getInputStream();
            // getContentLength returns -1 when the length is unknown. The tag peek therefore runs
            // for an unknown length or a body of at least four bytes, and is skipped for shorter
            // bodies.
            int nByteSize = urlConnect.getContentLength();
            int nAvailCount = 0;
            boolean bIsChunkFile = false;
            XMLChunkRead objXMLChunkRead = new XMLChunkRead();
            // "<T8>" is four ASCII characters, so the buffer holds four bytes.
            int nTagSize = "<T8>".getBytes().length;
            byte btTagBuf[] = new byte[nTagSize];
            if (nByteSize < 0 || nByteSize >= nTagSize) {
                // A single read may return fewer than four bytes even when more data follows; such
                // a response is then treated as a plain body, and the bytes already read are kept.
                nAvailCount = inStream.read(btTagBuf, 0, nTagSize);
            }
            // A body that starts with "<T8>" is handled as a chunked response: XMLChunkRead
            // consumes the rest of the stream and returns one schema per chunk.
            if ((nAvailCount >= nTagSize) && (new String(btTagBuf).trim().equals("<T8>"))) {
                bIsChunkFile = true;
                objDatas = objXMLChunkRead.getChunkVector(inStream, f_strInstrumentID, f_strMessageType);
            }

            byte btRecvBuf[] = null;
            // A plain body is read completely into memory. The peeked bytes are written first so
            // nothing is lost; a read that hit end of stream at once returns -1 and is not
            // written.
            if (!bIsChunkFile) {
                ByteArrayOutputStream objRecvStream = new ByteArrayOutputStream();
                if (nAvailCount > 0) {
                    objRecvStream.write(btTagBuf, 0, nAvailCount);
                }
                byte btReadBuf[] = new byte[4096];
                int nRead;
                while ((nRead = inStream.read(btReadBuf)) != -1) {
                    objRecvStream.write(btReadBuf, 0, nRead);
                }
                btRecvBuf = objRecvStream.toByteArray();
            }

            if (!bIsChunkFile) {
                CByteArray arrData = new CByteArray();
                // The body is decompressed before it is decoded as US-ASCII. If decompression
                // returns -1, the chunk text is empty, but one schema is still added, and it then
                // yields no ticks.
                if (-1 != ZipMessageCompression.getInstance().doDeCompression(btRecvBuf, arrData)) {
                    strChunkData = new String(arrData.get(), "US-ASCII");
                } else {
                    strChunkData = "";
                }
                XMLSchema salveData = new XMLSchema();
                // Version false makes getQuotesInBuilt and getTicksInBuilt use the fixed field
                // layout, starting with the symbol, instead of a template.
                salveData.setVersion(false);
                salveData.setRequestInfo(f_strMessageType);
                salveData.setInstrumentInfo(f_strInstrumentID);
                salveData.addChunkData(strChunkData);
                objDatas.add(salveData);
            }

            inStream.close();
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return objDatas;
    }

    /*getQuotes for string,datetime,interval,from date,to date and boolean LbInterMarketFlag*/
    @Override
    public synchronized Vector<Tick> getQuotes(String strSearchKey, boolean bByDay, int nInterval, long nDateTime, long l_nDateTimeTo, boolean LbInterMarketFlag) {
        // Quote request string: "2|", then 0 for by-day or 1 otherwise, the interval, and the
        // distance of nDateTime from now in seconds. With bByDay false, interval 5 and a date one
        // day back it becomes "2|1|5|86400".
        String m_strRequest = "2|" + String.valueOf(bByDay ? 0 : 1) + "|" + String.valueOf(nInterval) + "|" + String.valueOf(dateToSeconds(nDateTime));


        // The last argument is always true, so getDataVector takes its quote branch; the caller's
        // LbInterMarketFlag is not passed on.
        return getDataVector(m_strRequest, strSearchKey, bByDay, nInterval, nDateTime, true);

    } // getQuotes()

    /**
     * Downloads every part of the search key, sorts the responses into quote and tick schemas, and
     * hands them to getQuotes1 or getTicks1. Returns an empty vector if a part is not registered
     * or a response names a different instrument.
     */
    public Vector<Tick> getDataVector(String f_strRequest, String strSearchKey, boolean bByDay, int nInterval, long nDateTime, boolean LbInterMarketFlag) {
        // The flag goes up before the download so that update refuses live ticks while the shared
        // maps are cleared and refilled.
        m_bIsDataLoaded = true;
        clear();
        Vector<XMLSchema> objQuoteVector = null;
        Vector<XMLSchema> objVectorTicksTemp = null;
        if (strSearchKey.equals("") || strSearchKey == null) {
            m_bIsDataLoaded = false;
            return new Vector<Tick>(0);
        } else {
            String strConvertedRequest = f_strRequest;
            // Each part of a compound key gets its own request, with its own address, key and
            // delay taken from that part's config. One unknown part aborts the whole call with an
            // empty result.
            if (strSearchKey.indexOf("<KEY>") != -1) {
                String[] strInstrumentKeys = strSearchKey.split("<KEY>");
                int nRBSQuoteVectorSize = strInstrumentKeys.length;
                objQuoteVector = new Vector<XMLSchema>(nRBSQuoteVectorSize);
                objVectorTicksTemp = new Vector<XMLSchema>(nRBSQuoteVectorSize);
                if (strInstrumentKeys != null) {

                    for (int i = 0; i < strInstrumentKeys.length; i++) {
                        CInstrumentDataFetcherConfig objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(strInstrumentKeys[i]);
                        if (null == objInstrumentDataConfig) {
                            m_bIsDataLoaded = false;
                            return new Vector<Tick>(0);
                        }
                        Vector<XMLSchema> vectorRBSTickQuotes = getTokenizeData(objInstrumentDataConfig.m_strWebAddress, objInstrumentDataConfig.m_strEncryptedKey, objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, strConvertedRequest, objInstrumentDataConfig.m_nDelay, objInstrumentDataConfig);

                        for (int j = 0; j < vectorRBSTickQuotes.size(); j++) {
                            XMLSchema objXMLSchema = vectorRBSTickQuotes.elementAt(j);

                            // Each schema must carry the instrument ID that was requested. One
                            // mismatch discards everything fetched for all parts.
                            if (!objXMLSchema.getInstrumentInfo().equals(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID)) {
                                System.out.println("InstrumentId Not matches for data received from web service.");
                                m_bIsDataLoaded = false;
                                return new Vector<Tick>(0);
                            } else {
                                // Schemas whose request info begins with "3|" are tick data and go
                                // to the tick list; all others are treated as quote data.
                                if (objXMLSchema.getRequestInfo().startsWith("3|")) {
                                    objVectorTicksTemp.add(objXMLSchema);
                                } else {
                                    objQuoteVector.add(objXMLSchema);
                                }
                            }
                        }
                    }
                }
            } else {
                // A single key works the same way as one part of a compound key, except that a
                // null download result is also answered with an empty vector.
                objQuoteVector = new Vector<XMLSchema>(1);
                objVectorTicksTemp = new Vector<XMLSchema>(1);
                CInstrumentDataFetcherConfig objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(strSearchKey);
                if (null == objInstrumentDataConfig) {
                    m_bIsDataLoaded = false;
                    return new Vector<Tick>(0);
                }
                Vector<XMLSchema> vectRBSQuotes = getTokenizeData(objInstrumentDataConfig.m_strWebAddress, objInstrumentDataConfig.m_strEncryptedKey, objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, strConvertedRequest, objInstrumentDataConfig.m_nDelay, objInstrumentDataConfig);
                if (null == vectRBSQuotes) {
                    m_bIsDataLoaded = false;
                    return new Vector<Tick>(0);
                }
                for (int j = 0; j < vectRBSQuotes.size(); j++) {
                    XMLSchema objXMLSchema = vectRBSQuotes.elementAt(j);
                    if (!objXMLSchema.getInstrumentInfo().equals(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID)) {
                        System.out.println("InstrumentId Not matches for data received from web service.");
                        m_bIsDataLoaded = false;
                        return new Vector<Tick>(0);
                    } else {
                        if (objXMLSchema.getRequestInfo().startsWith("3|")) {
                            objVectorTicksTemp.add(objXMLSchema);
                        } else {
                            objQuoteVector.add(objXMLSchema);
                        }
                    }
                }

            } // else

            // With the flag set and bByDay true, the result is the quote series followed by the
            // tick series. With the flag set and bByDay false, only the quote series is built,
            // with interval 1. With the flag clear, which is how getTicks calls it, only ticks are
            // built. addAll copies the quote elements before getTicks1 clears the shared formula
            // vector.
            Vector<Tick> arrQuotes = new Vector<Tick>();
            if (LbInterMarketFlag) {
                if (bByDay) {
                    arrQuotes.addAll(getQuotes1(strSearchKey, true, nInterval, nDateTime, objQuoteVector));
                    arrQuotes.addAll(getTicks1(strSearchKey, nDateTime, objVectorTicksTemp));
                } else {
                    arrQuotes.addAll(getQuotes1(strSearchKey, false, 1, nDateTime, objQuoteVector));
                }
            } else {
                arrQuotes.addAll(getTicks1(strSearchKey, nDateTime, objVectorTicksTemp));
            }

            m_bIsDataLoaded = false;
            return arrQuotes;
        }
    }

    /**
     * Parses the quote schemas into the shared timestamp map, reads the formula and symbol list
     * for the key from the frame's stores, binds them with setExpression, and evaluates the
     * formula once per timestamp.
     */
    public synchronized Vector<Tick> getQuotes1(String strSearchKey, boolean bByDay, int nInterval, long nDateTime, Vector<XMLSchema> vecRBSQuotes) {
        // The shared map is emptied first, so only the schemas passed in take part in the formula.
        clear();
        if (strSearchKey.indexOf("<KEY>") != -1) {
            String[] strInstrumentKeys = strSearchKey.split("<KEY>");
            if (strInstrumentKeys != null) {
                for (int i = 0; i < strInstrumentKeys.length; i++) {
                    // Every schema whose instrument info equals a key part is parsed, so a chunked
                    // response that yields several schemas for one part contributes all of them.
                    for (int j = 0; j < vecRBSQuotes.size(); j++) {
                        // Each schema is matched to its key part by instrument ID.
                        if (strInstrumentKeys[i].equals(vecRBSQuotes.elementAt(j).getInstrumentInfo())) {
                            getQuotesInBuilt(strInstrumentKeys[i], bByDay, nDateTime, vecRBSQuotes.elementAt(j));
                        }
                    }
                }
            }
        } else {
            // For a single key only the first schema is parsed, and an empty list leaves the map
            // empty.
            if (vecRBSQuotes.size() > 0) {
                getQuotesInBuilt(strSearchKey, bByDay, nDateTime, vecRBSQuotes.elementAt(0));
            }
        }
        String strSymbol = "";
        String strFormula = "";
        // Each part's config is looked up, but the lookup uses the whole compound key, and each
        // pass overwrites the last, so the values come from the last part's frame.
        if (strSearchKey.indexOf("<KEY>") != -1) {
            String[] strInstrumentKeys = strSearchKey.split("<KEY>");
            if (strInstrumentKeys != null) {
                for (int i = 0; i < strInstrumentKeys.length; i++) {
                    CInstrumentDataFetcherConfig dataconfig = m_objInstrumentDataConfigHash.get(strInstrumentKeys[i]);
                    strSymbol = dataconfig.m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(strSearchKey);
                    strFormula = dataconfig.m_objMainFrameClass.m_objKeyAndFormulaStoreHash.get(strSearchKey);
                }
            }
        } else {
            CInstrumentDataFetcherConfig objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(strSearchKey);
            strSymbol = objInstrumentDataConfig.m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(strSearchKey);
            strFormula = objInstrumentDataConfig.m_objMainFrameClass.m_objKeyAndFormulaStoreHash.get(strSearchKey);
        }
        // The symbol string is split on "<SYMBOL>" and paired by position with the "<KEY>" parts,
        // so both lists must be in the same order.
        setExpression(strFormula, strSearchKey, strSymbol);   // call the syntax checker fucntion
        // Both branches give 1, so calculateExpression evaluates the formula once per timestamp.
        int nPass = bByDay ? 1 : 1;
        // Returns the shared formula vector itself, not a copy.
        return (Vector<Tick>) getCustomData(strSearchKey, nDateTime, nPass);
    }

    /**
     * Parses one quote schema into bar ticks for a single instrument. Each tick goes into the
     * returned vector and into the shared timestamp map under strSearchkey. The instrument's
     * intraday high/low and profiled tick are rebuilt along the way.
     */
    public Vector<Tick> getQuotesInBuilt(String strSearchkey, boolean bByDay, long nDateTime, XMLSchema objXMLSchemaQuotes) {
        CInstrumentDataFetcherConfig objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(strSearchkey);
        if (null == objInstrumentDataConfig) {
            return new Vector<Tick>();
        }
        if (objXMLSchemaQuotes == null) {
            return new Vector<Tick>();
        }
        long f_nDate = 0, f_nCumulativeVolToday = 0;
        // Float.MIN_VALUE is the smallest positive float, not the most negative, so any positive
        // high is above the starting f_nMax.
        float f_nLTP = 0, f_nOpen = 0, f_nHigh = 0, f_nLow = 0, f_nMax = Float.MIN_VALUE, f_nMin = Float.MAX_VALUE;
        String strLTPTime = "", strLTPDate = "";
        float f_nPutCallRatio = 0, f_nPutCallRatioCum = 0, f_nWAP = 0;
        long f_nVolumeTotal = 0, f_nOpenInterest = 0, f_nDeliveryQuantity = 0,
                f_nChangeInOI = 0, f_nNetChangeInOI = 0, f_nCumulativeOI = 0, f_nCumulativeVol = 0;
        float f_nATPValue = 0;
        float f_nAverage = 0.0f;

        // Intraday extremes and the profiled tick are reset so that they reflect only this
        // download; update later compares live values against them.
        objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
        objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
        objInstrumentDataConfig.m_objProfiledTick = new Tick();
        XMLSchema objXMLSchema = objXMLSchemaQuotes;
        String template = objXMLSchema.getTemplate();
        // A versioned schema needs a template; without one nothing can be parsed.
        if ((template.equals("")) && (objXMLSchema.getVersion())) {
            return new Vector<Tick>();
        }
        Vector<Integer> templateList = new Vector<Integer>();
        int m_nTokenCount = 0;
        // The template is a "|"-separated list of numeric field ids, mapped through the shared
        // mapping table to field constants. Its length is the exact number of "~" fields each
        // record must have; a template "a|b|c" expects three.
        if ((!template.equals("")) && (objXMLSchema.getVersion())) {
            StringTokenizer tokenize1 = new StringTokenizer(template, "|");
            m_nTokenCount = tokenize1.countTokens();
            while (tokenize1.hasMoreTokens()) {
                templateList.add(((GalneTecGeneralMethods.mappingHashTabble()).get(Integer.parseInt(tokenize1.nextToken()))));
            }
        }
        Vector ODVector = new Vector(objXMLSchema.getTotalRecords());
        StringTokenizer tokenize = null;
        String strData = "";
        for (int i = 0; i < objXMLSchema.getChunkDataVector().size(); i++) {
            strData = objXMLSchema.getChunkDataVector().elementAt(i);
            if (!strData.equals("")) {
                // Records are separated by CRLF. Lines that start with "~" or contain no "~" at
                // all are skipped.
                String nReader[] = strData.split("\r\n");
                int nSize = nReader.length;
                for (int j = 0; j < nSize; j++) {
                    try {
                        String strDataValue = nReader[j];
                        if (!strDataValue.startsWith("~") && ((strDataValue.indexOf("~")) != -1)) {
                            tokenize = new StringTokenizer(strDataValue, "~");
                            int m_nCount = tokenize.countTokens();
                            if (objXMLSchema.getVersion()) {
                                // A single line with the wrong field count ends parsing with an
                                // empty result. Ticks already put into the shared map stay there.
                                if (m_nTokenCount != m_nCount) {
                                    System.out.println("Tokens mismatch from data received by web service...");
                                    return new Vector<Tick>();
                                } else {
                                    Tick pRBSQuotes = new Tick();
                                    for (int k1 = 0; k1 < m_nTokenCount; k1++, m_nCount--) {
                                        // DATE and TIME fields are kept as strings for the
                                        // timestamp; every other field is written into the tick by
                                        // getMappedTick.
                                        if (templateList.elementAt(k1) == GalneTecConstants.DATE) {
                                            strLTPDate = tokenize.nextToken().trim();
                                        } else if (templateList.elementAt(k1) == GalneTecConstants.TIME) {
                                            strLTPTime = tokenize.nextToken().trim();
                                        } else {
                                            // When a field fails to parse, getMappedTick returns
                                            // null, later calls on the null tick stay null, and
                                            // the whole line is skipped just below.
                                            pRBSQuotes = getMappedTick(pRBSQuotes, tokenize.nextToken().trim(), templateList.elementAt(k1), templateList);
                                        }
                                    }
                                    if (pRBSQuotes == null) {
                                        continue;
                                    }
                                    f_nLTP = pRBSQuotes.m_nLTP;
                                    // Records with a zero last price are dropped.
                                    if (f_nLTP == 0) {
                                        continue;
                                    }
                                    f_nOpen = pRBSQuotes.m_nOpen;
                                    f_nHigh = pRBSQuotes.m_nHigh;
                                    f_nLow = pRBSQuotes.m_nLow;
                                    f_nVolumeTotal = pRBSQuotes.m_nVolume;
                                    f_nOpenInterest = pRBSQuotes.m_nOpenInterest;
                                    f_nDeliveryQuantity = pRBSQuotes.m_nDeliveryQuantity;
                                    f_nPutCallRatio = pRBSQuotes.m_nPutCallRatio;    //PutCallRatio 
                                    f_nPutCallRatioCum = pRBSQuotes.m_nPutCallRatioCum; //PutCallRatioCum Price
                                    f_nChangeInOI = pRBSQuotes.m_nChangeInOI;   // ChangeInOI
                                    f_nNetChangeInOI = pRBSQuotes.m_nNetChangeInOI; // NetChangeInOI
                                    f_nCumulativeOI = pRBSQuotes.m_nCumulativeOI;  //CumulativeOI
                                    f_nCumulativeVol = pRBSQuotes.m_nCumulativeVol; //CummulativeVol
                                }
                            } else {
                                // Unversioned layout:
                                // symbol~date~time~LTP~open~high~low~average~volume, optionally
                                // followed by open interest, delivery quantity, put/call ratio,
                                // cumulative put/call ratio, change in OI, net change in OI,
                                // cumulative OI and cumulative volume.
                                String strSymbol = tokenize.nextToken();
                                // A record for a different symbol ends parsing with an empty
                                // result, as a template mismatch does.
                                if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(strSymbol.trim())) {
                                    strLTPDate = tokenize.nextToken().trim();
                                    strLTPTime = tokenize.nextToken().trim();
                                    f_nLTP = Float.parseFloat(tokenize.nextToken().trim());
                                    if (f_nLTP == 0) {
                                        continue;
                                    }
                                    f_nOpen = Float.parseFloat(tokenize.nextToken().trim());
                                    f_nHigh = Float.parseFloat(tokenize.nextToken().trim());
                                    f_nLow = Float.parseFloat(tokenize.nextToken().trim());
                                    f_nAverage = Float.parseFloat(tokenize.nextToken().trim());
                                    // A volume field that fails to parse skips only this line.
                                    try {
                                        if (tokenize.hasMoreTokens()) {
                                            f_nVolumeTotal = Long.parseLong(tokenize.nextToken().trim());
                                        }
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    // missing optional fields keep the previous line's values
                                    if (tokenize.hasMoreTokens()) {
                                        f_nOpenInterest = Long.parseLong(tokenize.nextToken().trim());
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nDeliveryQuantity = Long.parseLong(tokenize.nextToken().trim());
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nPutCallRatio = Float.parseFloat(tokenize.nextToken().trim());    //PutCallRatio 
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nPutCallRatioCum = Float.parseFloat(tokenize.nextToken().trim()); //PutCallRatioCum Price
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nChangeInOI = Long.parseLong(tokenize.nextToken().trim());   // ChangeInOI
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nNetChangeInOI = Long.parseLong(tokenize.nextToken().trim()); // NetChangeInOI
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nCumulativeOI = Long.parseLong(tokenize.nextToken().trim());  //CumulativeOI
                                    }
                                    if (tokenize.hasMoreTokens()) {
                                        f_nCumulativeVol = Long.parseLong(tokenize.nextToken().trim()); //CummulativeVol
                                    }


                                } else {
                                    return new Vector<Tick>();
                                }
                            }
                            // keep high and low consistent with the other prices of the record
                            if (f_nLTP > f_nHigh) {
                                f_nHigh = f_nLTP;
                            }
                            if (f_nOpen > f_nHigh) {
                                f_nHigh = f_nOpen;
                            }
                            if (f_nLow > f_nHigh) {
                                f_nHigh = f_nLow;
                            }
                            if (f_nLTP < f_nLow) {
                                f_nLow = f_nLTP;
                            }
                            if (f_nOpen < f_nLow) {
                                f_nLow = f_nOpen;
                            }
                            if (f_nHigh < f_nLow) {
                                f_nLow = f_nHigh;
                            }

                            Tick pRBSQuotes;
                            // With bByDay true, the timestamp combines date and time and volume is
                            // taken as a difference; with bByDay false, each record becomes a bar
                            // at midnight of its date carrying its raw volume.
                            if (bByDay) {
                                int nDate = Integer.parseInt(strLTPDate);
                                // A new day starts when the date changes and either the cumulative
                                // volume has fallen below the running total or volume display is
                                // off (-1). The running total and the intraday extremes are then
                                // reset.
                                if (f_nDate != nDate && (f_nVolumeTotal < f_nCumulativeVolToday || -1 == objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
                                    f_nDate = nDate;
                                    f_nCumulativeVolToday = 0;
                                    f_nMax = Float.MIN_VALUE;
                                    f_nMin = Float.MAX_VALUE;

                                    objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                                    objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
                                }

                                // Keys beginning with "12|" or "41|" are left out of the intraday
                                // high/low tracking.
                                if (!(strSearchkey.trim().startsWith("12|") || strSearchkey.trim().startsWith("41|"))) {

                                    if (f_nHigh > f_nMax) {
                                        objInstrumentDataConfig.m_nIntradayHigh = f_nHigh;
                                        f_nMax = f_nHigh;
                                    }
                                    if (f_nLow < f_nMin) {
                                        objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                                        f_nMin = f_nLow;
                                    }
                                }
                                // For keys beginning with "50|" a fall in cumulative volume also
                                // resets the running total, even when the date has not changed.
                                if (f_nVolumeTotal < f_nCumulativeVolToday && strSearchkey.trim().startsWith("50|")) {
                                    f_nCumulativeVolToday = 0;
                                }
                                // Records carry cumulative day volume, so each bar's volume is the
                                // difference from the previous record: 1200 followed by 1500 gives
                                // 300. The timestamp is date * 1000000 + time, so time 93015 on
                                // date D gives D093015.
                                pRBSQuotes = new Tick(Long.parseLong(strLTPDate) * 1000000 + Long.parseLong(strLTPTime), f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nVolumeTotal - f_nCumulativeVolToday, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);

                                // The profiled tick keeps the cumulative total, not the
                                // difference, plus sentinel high/low values. update compares later
                                // live ticks against this total.
                                objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strLTPDate) * 1000000 + Long.parseLong(strLTPTime), f_nLTP, f_nOpen, Float.MIN_VALUE, Float.MAX_VALUE, f_nVolumeTotal, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);
                                // The running total is advanced only after the bar is built, so
                                // the next record's difference is taken against this one.
                                f_nCumulativeVolToday = f_nVolumeTotal;
                            } else {
                                // Daily bars take intraday high/low straight from the record, and
                                // the profiled tick is reloaded on every record, so it ends up
                                // holding the last day parsed.
                                pRBSQuotes = new Tick(Long.parseLong(strLTPDate + "000000"), f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nVolumeTotal, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);

                                objInstrumentDataConfig.m_nIntradayHigh = f_nHigh;
                                objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                                objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strLTPDate + "000000"), f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nVolumeTotal, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);

                            }
                            // The tick is also placed in the shared map under its timestamp and
                            // search key. A second tick for the same key at the same timestamp
                            // replaces the first, while another instrument's tick at that
                            // timestamp joins the same inner table.
                            ODVector.addElement(pRBSQuotes);
                            if (!m_objTickSortedMap.containsKey(pRBSQuotes.m_nDateTime)) {
                                Hashtable<String, Tick> m_objDataholder = new Hashtable<String, Tick>();
                                m_objDataholder.put(strSearchkey, pRBSQuotes);
                                m_objTickSortedMap.put(pRBSQuotes.m_nDateTime, m_objDataholder);
                            } else {
                                Hashtable<String, Tick> m_objDataholder = m_objTickSortedMap.get(pRBSQuotes.m_nDateTime);
                                m_objDataholder.put(strSearchkey, pRBSQuotes);
                                m_objTickSortedMap.put(pRBSQuotes.m_nDateTime, m_objDataholder);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Puts the same config object back under its own instrument ID.
        m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
        return ODVector;
    }

    /**
     * Parses value into the one field of tick that nMappingId selects; an id matching no case
     * leaves the tick unchanged. A parse failure, or a null tick, makes the result null, which
     * tells the caller to drop the line.
     */
    public Tick getMappedTick(Tick tickobj, String value, int nMappingId, Vector<Integer> lObjList) {
        Tick tick = tickobj;
        try {

            switch (nMappingId) {
                case GalneTecConstants.OPEN:
                    tick.m_nOpen = Float.parseFloat(value);
                    break;
                case GalneTecConstants.HIGH:
                    tick.m_nHigh = Float.parseFloat(value);
                    break;
                case GalneTecConstants.LOW:
                    tick.m_nLow = Float.parseFloat(value);
                    break;
                case GalneTecConstants.LTP:
                    tick.m_nLTP = Float.parseFloat(value);
                    break;
                case GalneTecConstants.VOLUME:
                    tick.m_nVolume = Long.parseLong(value);
                    break;
                case GalneTecConstants.OPENINTEREST:
                    tick.m_nOpenInterest = Long.parseLong(value);
                    break;
                case GalneTecConstants.DELIVERY_QUANTITY_VALUE:
                    tick.m_nDeliveryQuantity = Long.parseLong(value);
                    break;
                case GalneTecConstants.PUTCALLRATIO_VALUE:
                    tick.m_nPutCallRatio = Float.parseFloat(value);
                    break;
                case GalneTecConstants.PUTCALLRATIOCUM_VALUE:
                    tick.m_nPutCallRatioCum = Float.parseFloat(value);
                    break;
                case GalneTecConstants.CHANGEINOI_VALUE:
                    tick.m_nChangeInOI = Long.parseLong(value);
                    break;
                case GalneTecConstants.NETCHANGEINOI_VALUE:
                    tick.m_nNetChangeInOI = Long.parseLong(value);
                    break;
                case GalneTecConstants.CUMULATIVEOI_VALUE:
                    tick.m_nCumulativeOI = Long.parseLong(value);
                    break;
                case GalneTecConstants.CUMULATIVEVOLUME_VALUE:
                    tick.m_nCumulativeVol = Long.parseLong(value);
                    break;
            }

        } catch (Exception e) {
            tick = null;
        }
        return tick;
    }

    /**
     * Rebuilds the symbol tables and the variable bindings for a new formula. Symbols are paired
     * with key parts by position: keys "K1<KEY>K2" and symbols "A<SYMBOL>B" give A→K1 and B→K2.
     * There must be at least as many symbols as keys, or strSym[i] throws.
     */
    public synchronized void setExpression(String strFormula, String strSearchKey, String strSymbol) {
        this.m_objSymbolAndKeyStoreHash.clear();
        this.m_objKeyAndSymbolStoreHash.clear();
        String[] strKeys = strSearchKey.split("<KEY>");
        String[] strSym = strSymbol.split("<SYMBOL>");
        this.m_objKeyAndSymbolStoreHash.put(strSearchKey, strSymbol);
        for (int i = 0; i < strKeys.length; i++) {
            this.m_objSymbolAndKeyStoreHash.put(strSym[i], strKeys[i]);
        }
        // A fresh evaluator is created for each formula. getValue runs once with evaluation
        // switched off, and the variable list is read from the evaluator only after that call.
        m_objMathEval = new MathEvaluator();
        m_objMathEval.setEvalute(false);

        m_objMathEval.setExpression(strFormula);

        m_objMathEval.getValue();

        m_objVariableMap = m_objMathEval.getVaribleList();
        Vector<String> keyList = new Vector(m_objVariableMap.keySet());
        String m_strSearchKey = "", m_strDataField = "", m_strFormulaSymbol = "";
        // Bindings from the previous formula are discarded before the new ones are added.
        m_objVarKeyList.clear();
        for (int i = 0; i < keyList.size(); i++) {
            m_strFormulaSymbol = keyList.get(i);
            m_strSearchKey = "";
            m_strDataField = "";
            // A bare symbol such as "A" is bound as CANDLE and skipped if no key is mapped to it.
            // A dotted symbol such as "A.HIGH" splits at the first dot into symbol A and field
            // "HIGH".
            if (m_strFormulaSymbol.indexOf(".") == -1) {
                m_strDataField = "CANDLE";
                String strVariableSymbol = m_strFormulaSymbol;
                if (m_objSymbolAndKeyStoreHash.get(strVariableSymbol) == null) {
                    continue;
                }
                m_strSearchKey = m_objSymbolAndKeyStoreHash.get(strVariableSymbol);
            } else {
                int nIndex = m_strFormulaSymbol.indexOf(".");
                String strVariableSymbol = m_strFormulaSymbol.substring(0, nIndex);
                m_strDataField = m_strFormulaSymbol.substring(nIndex + 1, m_strFormulaSymbol.length());
                m_strSearchKey = m_objSymbolAndKeyStoreHash.get(strVariableSymbol);
            }
            // Only bindings with both a non-blank key and a non-blank field are kept, so a dotted
            // symbol whose left part has no mapped key is dropped here.
            if (m_strSearchKey != null && !m_strSearchKey.trim().equalsIgnoreCase("") &&
                    m_strDataField != null && !m_strDataField.trim().equalsIgnoreCase("")) {
                SearchKeyInfo objSI = new SearchKeyInfo(m_strSearchKey, m_strDataField, m_strFormulaSymbol);
                m_objVarKeyList.add(objSI);
            }
        }
    }

    /**
     * Walks every timestamp in ascending order and brings the last tick of each bound key up to
     * date from that timestamp's entries. The formula is evaluated only when every bound key
     * already has a tick, and the result is added as one candle at that timestamp.
     */
    private synchronized Vector<Tick> calculateExpression(int nPass) {
        m_bIsDataLoaded = true;
        try {
            m_objCustomFormulaVector.clear();
            Vector keyList = new Vector(m_objTickSortedMap.keySet());
            boolean flag = false;
            for (int i = 0; i < keyList.size(); i++) {
                flag = false;
                // With no bindings nothing is evaluated and the result stays empty.
                if (m_objVarKeyList.size() > 0) {
                    Long strSearchKey = (Long) keyList.elementAt(i);
                    Hashtable<String, Tick> objDataHolder = m_objTickSortedMap.get(strSearchKey);
                    if (objDataHolder != null) {
                        for (int j = 0; j < m_objVarKeyList.size(); j++) {
                            SearchKeyInfo objSearchAndFormulaInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(j);
                            if (objDataHolder.containsKey(objSearchAndFormulaInfo.m_strSearchKey)) {
                                Tick m_objTick = objDataHolder.get(objSearchAndFormulaInfo.m_strSearchKey);
                                // A tick becomes a key's last tick only if the bound field does
                                // not read as the sentinel value. A field name that
                                // getVariableValue does not know always reads as the sentinel, so
                                // its key never gets a last tick and every timestamp is skipped.
                                if (getVariableValue(m_objTick, objSearchAndFormulaInfo) != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
                                    m_objLastTickStoreHash.put(objSearchAndFormulaInfo.m_strSearchKey, m_objTick);
                                }
                            }
                        }
                        boolean bIsValid = false;
                        int nCounter = 0;
                        bIsValid = true;
                        Tick objCandleTick = new Tick();
                        float l_nValues[] = {0, 0, 0, 0};
                        boolean bIsContinue = false;

                        Long nDateTime = (Long) keyList.elementAt(i);
                        // evaluate the formula up to nPass times using the latest tick of every variable
                        while (bIsValid) {
                            // Only a CANDLE binding can keep the loop going. A key with no last
                            // tick breaks the pass, blocks evaluation through flag, and marks the
                            // timestamp to be skipped through bIsContinue. Non-CANDLE bindings are
                            // fed the values from getCustomVariableValue.
                            bIsValid = false;
                            for (int j = 0; j < m_objVarKeyList.size(); j++) {
                                float l_gQuotes[] = new float[4];
                                SearchKeyInfo objSearchAndFormulaInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(j);
                                if (objSearchAndFormulaInfo.m_strDataField.equalsIgnoreCase("CANDLE")) {
                                    bIsValid = true;
                                    if (!m_objLastTickStoreHash.containsKey(objSearchAndFormulaInfo.m_strSearchKey)) {
                                        bIsValid = false;
                                        flag = true;
                                        bIsContinue = true;
                                        break;
                                    } else {
                                        Tick m_objTick1 = m_objLastTickStoreHash.get(objSearchAndFormulaInfo.m_strSearchKey);
                                        l_gQuotes[0] = m_objTick1.get(0);
                                        l_gQuotes[1] = m_objTick1.get(1);
                                        l_gQuotes[2] = m_objTick1.get(2);
                                        l_gQuotes[3] = m_objTick1.get(3);
                                        m_objMathEval.addVariable(objSearchAndFormulaInfo.m_strFormulaSymbol, l_gQuotes);
                                    }
                                } else {
                                    if (!m_objLastTickStoreHash.containsKey(objSearchAndFormulaInfo.m_strSearchKey)) {
                                        flag = true;
                                        bIsValid = false;
                                        bIsContinue = true;
                                        break;
                                    } else {
                                        l_gQuotes = getCustomVariableValue(m_objLastTickStoreHash.get(objSearchAndFormulaInfo.m_strSearchKey), objSearchAndFormulaInfo);
                                        m_objMathEval.addVariable(objSearchAndFormulaInfo.m_strFormulaSymbol, l_gQuotes);
                                    }
                                }
                            }
                            if (!flag) {
                                m_objMathEval.setEvalute(true);
                                // The evaluator returns four values, stored below as LTP, open,
                                // high and low.
                                l_nValues = m_objMathEval.getValue();
                            }
                            nCounter++;
                            // The loop stops once nCounter reaches nPass; with nPass 1 it runs
                            // exactly once.
                            if ((nCounter >= nPass) && (bIsValid)) {
                                bIsValid = false;
                            }
                        }
                        // The MAX/MIN normalisation of high and low applies only when the loop ran
                        // more times than nPass and nPass is 3.
                        if ((nCounter > nPass) && (nPass == 3)) {
                            objCandleTick.m_nDateTime = nDateTime;
                            objCandleTick.m_nLTP = l_nValues[0];
                            objCandleTick.m_nOpen = l_nValues[1];
                            objCandleTick.m_nHigh = l_nValues[2];
                            objCandleTick.m_nLow = l_nValues[3];
                            objCandleTick.m_nHigh = objCandleTick.MAX();
                            objCandleTick.m_nLow = objCandleTick.MIN();
                        } else {
                            objCandleTick.m_nDateTime = nDateTime;
                            objCandleTick.m_nLTP = l_nValues[0];
                            objCandleTick.m_nOpen = l_nValues[1];
                            objCandleTick.m_nHigh = l_nValues[2];
                            objCandleTick.m_nLow = l_nValues[3];
                        }
                        // Timestamps skipped here leave the formula series shorter than the
                        // timestamp map; computeLastTick relies on comparing these two sizes.
                        if (!bIsContinue) {
                            m_objCustomFormulaVector.add(objCandleTick);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        m_bIsDataLoaded = false;
        return m_objCustomFormulaVector;
    }

    @Override
    public synchronized Vector<Tick> getTicks(String strSearchKey, long nDateTime) {
        // Tick request string: "3|" plus the distance of nDateTime from now in seconds. Responses
        // whose request info starts with "3|" are routed to the tick list in getDataVector.
        String m_strRequest = "3|" + String.valueOf(dateToSeconds(nDateTime));
        // Passing false as the last argument makes getDataVector build only the tick series.
        return getDataVector(m_strRequest, strSearchKey, true, 0, nDateTime, false);

    }

    /**
     * Parses the tick schemas into the shared map, then binds the formula taken from the
     * instrument configuration. The bindings use the configuration's perf search key and full
     * symbol, not strSearchKey, so ticks stored under the instrument key are found only when that
     * key appears in the perf search key.
     */
    public synchronized Vector<Tick> getTicks1(String strSearchKey, long nDateTime, Vector<XMLSchema> vecRBSQuotes) {
        clear();
        String strFormula = "";
        String strSearchKey1 = "";
        String strSymbol = "";
        if (strSearchKey.indexOf("<KEY>") != -1) {
            String[] strInstrumentKeys = strSearchKey.split("<KEY>");
            if (strInstrumentKeys != null) {
                for (int i = 0; i < strInstrumentKeys.length; i++) {
                    // Each part is matched to its schemas by instrument ID; when several parts
                    // match, the formula, key and symbol of the last one are used.
                    for (int j = 0; j < vecRBSQuotes.size(); j++) {
                        // Each schema is matched to its key part by instrument ID.
                        if (strInstrumentKeys[i].equals(vecRBSQuotes.elementAt(j).getInstrumentInfo())) {
                            getTicksInBuilt(strInstrumentKeys[i], nDateTime, vecRBSQuotes.elementAt(j));
                            CInstrumentDataFetcherConfig dataConfig = m_objInstrumentDataConfigHash.get(strInstrumentKeys[i]);
                            strFormula = dataConfig.m_objInstrumentConfiguration.m_strFormula;
                            strSearchKey1 = dataConfig.m_objInstrumentConfiguration.m_strPerfSearchKey;
                            strSymbol = dataConfig.m_objInstrumentConfiguration.m_strFullSymbol;
                        }
                    }
                }
            }
        } else {
            // With no schema at all, setExpression receives empty strings for formula, key and
            // symbol.
            if (vecRBSQuotes.size() > 0) {
                getTicksInBuilt(strSearchKey, nDateTime, vecRBSQuotes.elementAt(0));
                CInstrumentDataFetcherConfig dataConfig = m_objInstrumentDataConfigHash.get(strSearchKey);
                strFormula = dataConfig.m_objInstrumentConfiguration.m_strFormula;
                strSearchKey1 = dataConfig.m_objInstrumentConfiguration.m_strPerfSearchKey;
                strSymbol = dataConfig.m_objInstrumentConfiguration.m_strFullSymbol;
            }
        }

        setExpression(strFormula, strSearchKey1, strSymbol);   // call the syntax checker fucntion
        int nPass = 1;
        // The clone is a separate Vector holding the same Tick objects, so later loads that clear
        // the shared formula vector do not empty the caller's result.
        return (Vector<Tick>) getCustomData(strSearchKey, nDateTime, nPass).clone();
    }

    /**
     * Rebuilds the formula series with the loading flag raised. The key and date arguments are not
     * read.
     */
    public synchronized Vector<Tick> getCustomData(String strSearchkey, long nDateTime, int nPass) {
        m_bIsDataLoaded = true;
        m_objCustomFormulaVector.clear();
        m_objCustomFormulaVector = calculateExpression(nPass);
        m_bIsDataLoaded = false;
        return m_objCustomFormulaVector;
    }

    /**
     * Parses one tick schema into point ticks for a single instrument: open, high, low and close
     * of each tick all equal its adjusted last price, and volume is the difference from the
     * previous tick. Downloaded ticks go into the shared map; queued real-time ticks newer than
     * the last download are appended afterwards. Returns null on a missing config, schema or
     * template, or on a field-count mismatch.
     */
    public Vector<Tick> getTicksInBuilt(String strSearchkey, long nDateTime, XMLSchema objXMLSchemaTicks) {
        String strData = null;
        try {
            CInstrumentDataFetcherConfig objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(strSearchkey);
            if (null == objInstrumentDataConfig) {
                return null;
            }

            if (objXMLSchemaTicks == null) {
                return null;
            }

            String strSymbol, strLTPDate = "", strLTPTime = "";
            long f_nDate = 0, f_nCumulativeVolToday = 0, f_nVolume = 0, nTime = 0, f_nOpenInterest = 0, f_nDeliveryQuantity = 0, f_nChangeInOI = 0, f_nNetChangeInOI = 0, f_nCumulativeOI = 0, f_nCumulativeVol = 0;
            float f_nLTP = 0, f_nOpen = 0, f_nHigh = 0, f_nLow = 0, f_nMax = Float.MIN_VALUE, f_nMin = Float.MAX_VALUE;
            float f_nPutCallRatio = 0, f_nPutCallRatioCum = 0, f_nWAP = 0;
            float f_nATPValue = 0, f_nLastLTP = 0;

            // The profiled tick and intraday extremes are reset before parsing, so only this
            // download and the queued real-time ticks shape them.
            objInstrumentDataConfig.m_objProfiledTick = new Tick();
            objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
            objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
            String nReader[];
            int nSize;
            XMLSchema objXMLSchema = objXMLSchemaTicks;
            Vector ODVector = new Vector(objXMLSchema.getTotalRecords());
            StringTokenizer tokenize = null;
            String template = objXMLSchema.getTemplate();
            // A versioned schema without a template yields null.
            if ((template.equals("")) && (objXMLSchema.getVersion())) {
                return null;
            }
            Vector<Integer> templateList = new Vector<Integer>();
            int m_nTokenCount = 0;
            // The template maps each "~" field to a field constant; its token count is the exact
            // number of fields every record must have.
            if ((!template.equals("")) && (objXMLSchema.getVersion())) {
                StringTokenizer tokenize1 = new StringTokenizer(template, "|");
                m_nTokenCount = tokenize1.countTokens();
                while (tokenize1.hasMoreTokens()) {
                    templateList.add(((GalneTecGeneralMethods.mappingHashTabble()).get(Integer.parseInt(tokenize1.nextToken()))));
                }
            }
            for (int i = 0; i < objXMLSchema.getChunkDataVector().size(); i++) {
                strData = objXMLSchema.getChunkDataVector().elementAt(i);
                if (!strData.equals("")) {
                    nReader = strData.split("\r\n");
                    nSize = nReader.length;
                    for (int j = 0; j < nSize; j++) {
                        try {

                            String strDataValue = nReader[j];
                            // Lines that begin with "~" or contain no "~" are skipped.
                            if (!(strDataValue.startsWith("~")) && ((strDataValue.indexOf("~")) != -1)) {

                                tokenize = new StringTokenizer(strDataValue, "~");
                                if (objXMLSchema.getVersion()) {
                                    // A line with the wrong field count ends parsing with null;
                                    // ticks already placed in the shared map stay there.
                                    if (m_nTokenCount != tokenize.countTokens()) {
                                        System.out.println("Tokens mismatch from data received by web service...");
                                        return null;
                                    }

                                    Tick pRBSQuotes = new Tick();

                                    for (int v = 0; v < m_nTokenCount; v++) {
                                        if (templateList.elementAt(v) == GalneTecConstants.DATE) {
                                            strLTPDate = tokenize.nextToken().trim();
                                        } else if (templateList.elementAt(v) == GalneTecConstants.TIME) {
                                            strLTPTime = tokenize.nextToken().trim();
                                        } else {
                                            pRBSQuotes = getMappedTick(pRBSQuotes, tokenize.nextToken().trim(), templateList.elementAt(v), templateList);
                                        }
                                    }
                                    // A field that failed to parse made the tick null, so the line
                                    // is dropped.
                                    if (pRBSQuotes == null) {
                                        continue;
                                    }
                                    f_nLTP = pRBSQuotes.m_nLTP;
                                    // Ticks with a zero last price are dropped.
                                    if (f_nLTP == 0) {
                                        continue;
                                    }
                                    // f_nOpen is never assigned in this method, so downloaded
                                    // ticks and the profiled tick carry open 0.
                                    f_nHigh = pRBSQuotes.m_nHigh;
                                    f_nLow = pRBSQuotes.m_nLow;
                                    f_nVolume = pRBSQuotes.m_nVolume;
                                    f_nOpenInterest = pRBSQuotes.m_nOpenInterest;
                                    f_nDeliveryQuantity = pRBSQuotes.m_nDeliveryQuantity;
                                    f_nPutCallRatio = pRBSQuotes.m_nPutCallRatio;    //PutCallRatio 
                                    f_nPutCallRatioCum = pRBSQuotes.m_nPutCallRatioCum; //PutCallRatioCum Price
                                    f_nChangeInOI = pRBSQuotes.m_nChangeInOI;   // ChangeInOI
                                    f_nNetChangeInOI = pRBSQuotes.m_nNetChangeInOI; // NetChangeInOI
                                    f_nCumulativeOI = pRBSQuotes.m_nCumulativeOI;  //CumulativeOI
                                    f_nCumulativeVol = pRBSQuotes.m_nCumulativeVol; //CummulativeVol
                                } else {

                                    // Unversioned tick layout:
                                    // symbol~date~time~LTP~high~low~volume, optionally followed by
                                    // open interest, delivery quantity, put/call ratio, cumulative
                                    // put/call ratio, change in OI, net change in OI, cumulative
                                    // OI and cumulative volume.
                                    strSymbol = tokenize.nextToken().trim();
                                    if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(strSymbol.trim())) {
                                        strLTPDate = tokenize.nextToken().trim();
                                        strLTPTime = tokenize.nextToken().trim();
                                        f_nLTP = Float.parseFloat(tokenize.nextToken().trim());
                                        if (f_nLTP == 0) {
                                            continue;
                                        }
                                        f_nHigh = Float.parseFloat(tokenize.nextToken().trim());
                                        f_nLow = Float.parseFloat(tokenize.nextToken().trim());
                                        f_nVolume = Long.parseLong(tokenize.nextToken().trim());
                                        // missing optional fields keep the previous line's values
                                        if (tokenize.hasMoreTokens()) {
                                            f_nOpenInterest = Long.parseLong(tokenize.nextToken().trim());
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nDeliveryQuantity = Long.parseLong(tokenize.nextToken().trim());
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nPutCallRatio = Float.parseFloat(tokenize.nextToken().trim());    //PutCallRatio 
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nPutCallRatioCum = Float.parseFloat(tokenize.nextToken().trim()); //PutCallRatioCum Price
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nChangeInOI = Long.parseLong(tokenize.nextToken().trim());   // ChangeInOI
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nNetChangeInOI = Long.parseLong(tokenize.nextToken().trim()); // NetChangeInOI
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nCumulativeOI = Long.parseLong(tokenize.nextToken().trim());  //CumulativeOI
                                        }
                                        if (tokenize.hasMoreTokens()) {
                                            f_nCumulativeVol = Long.parseLong(tokenize.nextToken().trim()); //CummulativeVol
                                        }
                                    }
                                }

                                // A date or time that is empty or not numeric throws here, and the
                                // per-line catch skips the line.
                                int nDate = Integer.parseInt(strLTPDate);
                                int nTimeValue = Integer.parseInt(strLTPTime);
                                // The day changes when the date differs and volume has dropped
                                // below the running total, or volume display is off. If that first
                                // tick has high equal to low, its low seeds the day's minimum;
                                // otherwise both extremes start from sentinels.
                                if (f_nDate != nDate && (f_nVolume < f_nCumulativeVolToday || -1 == objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
                                    f_nDate = nDate;
                                    f_nCumulativeVolToday = 0;
                                    f_nLastLTP = 0.0f;
                                    if (f_nHigh == f_nLow) {
                                        f_nMax = Float.MIN_VALUE;
                                        f_nMin = f_nLow;

                                        objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                                        objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                                    } else {
                                        f_nMax = Float.MIN_VALUE;
                                        f_nMin = Float.MAX_VALUE;
                                        objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                                        objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
                                    }
                                }
                                // A tick with the same cumulative volume and the same last price
                                // as the previous one is skipped while volume is shown. Cumulative
                                // volumes 800 then 800 at an unchanged price produce only one
                                // tick.
                                if (f_nCumulativeVolToday == f_nVolume && f_nLastLTP == f_nLTP && -1 != objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume) {
                                } else {
                                    // A new day high replaces the last price with the high;
                                    // otherwise a new day low replaces it with the low. Example:
                                    // day max 100 and tick high 102 give LTP 102 and max 102. The
                                    // first tick of a day always takes its high, because f_nMax
                                    // starts at Float.MIN_VALUE.
                                    if (!(strSearchkey.trim().startsWith("12|") || strSearchkey.trim().startsWith("41|"))) {
                                        if (f_nHigh > f_nMax) {
                                            objInstrumentDataConfig.m_nIntradayHigh = f_nHigh;
                                            f_nLTP = f_nMax = f_nHigh;
                                        } else if (f_nLow < f_nMin) {
                                            objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                                            f_nLTP = f_nMin = f_nLow;
                                        }
                                    }
                                    // For keys beginning with "50|" a fall in cumulative volume
                                    // resets the running total within the same date.
                                    if (f_nVolume < f_nCumulativeVolToday && strSearchkey.trim().startsWith("50|")) {
                                        f_nCumulativeVolToday = 0;
                                    }
                                    // The profiled tick is replaced on every accepted tick, so
                                    // after the loop it holds the last downloaded tick with its
                                    // cumulative volume.
                                    objInstrumentDataConfig.m_objProfiledTick = new Tick(Long.parseLong(strLTPDate) * 1000000 + Long.parseLong(strLTPTime), f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nVolume, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);
                                    // Volume here is the difference from the previous accepted
                                    // tick: cumulative 1000 then 1250 gives 250.
                                    Tick objRBSTickQuote = new Tick(Long.parseLong(strLTPDate) * 1000000 + Long.parseLong(strLTPTime), f_nLTP, f_nLTP, f_nLTP, f_nLTP, f_nVolume - f_nCumulativeVolToday, f_nOpenInterest, f_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);
                                    ODVector.addElement(objRBSTickQuote);
                                    if (!m_objTickSortedMap.containsKey(objRBSTickQuote.m_nDateTime)) {
                                        Hashtable<String, Tick> m_objDataholder = new Hashtable<String, Tick>();
                                        m_objDataholder.put(strSearchkey, objRBSTickQuote);
                                        m_objTickSortedMap.put(objRBSTickQuote.m_nDateTime, m_objDataholder);
                                    } else {
                                        Hashtable<String, Tick> m_objDataholder = m_objTickSortedMap.get(objRBSTickQuote.m_nDateTime);
                                        m_objDataholder.put(strSearchkey, objRBSTickQuote);
                                        m_objTickSortedMap.put(objRBSTickQuote.m_nDateTime, m_objDataholder);
                                    }
                                    // The running total and last price advance only for accepted
                                    // ticks, so duplicate detection always compares against the
                                    // last tick that was kept.
                                    f_nCumulativeVolToday = f_nVolume;
                                    f_nLastLTP = f_nLTP;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            // Real-time ticks queued on the instrument's config; they are merged after the
            // downloaded ones and the queue is emptied at the end.
            Vector AppendedRealTimeTickVector = objInstrumentDataConfig.m_objRealTimeTickVector;

            // drop real-time ticks that are not newer than the last downloaded tick
            if (ODVector.size() > 0 && AppendedRealTimeTickVector.size() > 0) {

                // Example: last downloaded timestamp T and queued ticks at T-1, T and T+1. The
                // first tick later than T is at index 2, so indexes 0 and 1 are removed and only
                // T+1 remains. If none is later, the queue is emptied; if nothing was downloaded,
                // the whole queue is kept.
                boolean bFound = false;
                Tick objRBSTicksMain = new Tick();
                // Timestamps are compared as epoch milliseconds through timeInMills, which also
                // brings digit fields out of range into a valid calendar time.
                long nTicksMainTime = timeInMills(((Tick) ODVector.lastElement()).m_nDateTime);
                Tick objRBSTicksDB = new Tick();
                for (int j = 0; j < AppendedRealTimeTickVector.size(); j++) {
                    if (nTicksMainTime < timeInMills(((Tick) AppendedRealTimeTickVector.elementAt(j)).m_nDateTime)) {
                        bFound = true;
                        AppendedRealTimeTickVector.subList(0, j).clear();
                        break;
                    }
                }
                if (!bFound) {
                    AppendedRealTimeTickVector.clear();
                }

            }

            Tick objRBSTicksAddedRealTime = new Tick();
            for (int i = 0; i < AppendedRealTimeTickVector.size(); i++) {
                objRBSTicksAddedRealTime = (Tick) (AppendedRealTimeTickVector.elementAt(i));
                // Applies the same day-change test as for downloaded ticks, with the date taken as
                // the timestamp / 1000000.
                if (f_nDate != (objRBSTicksAddedRealTime.m_nDateTime / 1000000) && (objRBSTicksAddedRealTime.m_nVolume < f_nCumulativeVolToday || -1 == objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
                    f_nDate = objRBSTicksAddedRealTime.m_nDateTime / 1000000;
                    f_nCumulativeVolToday = 0;
                    f_nLastLTP = 0.0f;
                    if (objRBSTicksAddedRealTime.m_nHigh == objRBSTicksAddedRealTime.m_nLow) {
                        f_nMax = Float.MIN_VALUE;
                        f_nMin = objRBSTicksAddedRealTime.m_nLow;
                    } else {
                        f_nMax = Float.MIN_VALUE;
                        f_nMin = Float.MAX_VALUE;
                    }
                }
                // Applies the same duplicate test as for downloaded ticks: equal cumulative volume
                // and equal last price while volume is shown.
                if (f_nCumulativeVolToday == objRBSTicksAddedRealTime.m_nVolume && f_nLastLTP == objRBSTicksAddedRealTime.m_nLTP && -1 != objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume) {
                } else {

                    if (!(strSearchkey.trim().startsWith("12|") || strSearchkey.trim().startsWith("41|"))) {
                        // The queued tick's own LTP is overwritten with the new high or low before
                        // it is copied.
                        if (objRBSTicksAddedRealTime.m_nHigh > f_nMax) {
                            objInstrumentDataConfig.m_nIntradayHigh = objRBSTicksAddedRealTime.m_nHigh;
                            objRBSTicksAddedRealTime.m_nLTP = f_nMax = objRBSTicksAddedRealTime.m_nHigh;

                        } else if (objRBSTicksAddedRealTime.m_nLow < f_nMin) {
                            objInstrumentDataConfig.m_nIntradayLow = objRBSTicksAddedRealTime.m_nLow;
                            objRBSTicksAddedRealTime.m_nLTP = f_nMin = objRBSTicksAddedRealTime.m_nLow;

                        }
                    }
                    // Appended ticks go only into the returned vector, not into the shared
                    // timestamp map, so calculateExpression does not see them.
                    ODVector.addElement(new Tick(objRBSTicksAddedRealTime.m_nDateTime, objRBSTicksAddedRealTime.m_nLTP, objRBSTicksAddedRealTime.m_nLTP, objRBSTicksAddedRealTime.m_nLTP, objRBSTicksAddedRealTime.m_nLTP, objRBSTicksAddedRealTime.m_nVolume - f_nCumulativeVolToday, objRBSTicksAddedRealTime.m_nOpenInterest, objRBSTicksAddedRealTime.m_nDeliveryQuantity, objRBSTicksAddedRealTime.m_nWAP, objRBSTicksAddedRealTime.m_nPutCallRatio, objRBSTicksAddedRealTime.m_nPutCallRatioCum, objRBSTicksAddedRealTime.m_nChangeInOI, objRBSTicksAddedRealTime.m_nNetChangeInOI, objRBSTicksAddedRealTime.m_nCumulativeOI, objRBSTicksAddedRealTime.m_nCumulativeVol, objRBSTicksAddedRealTime.m_nATPValue));
                    objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(objRBSTicksAddedRealTime.m_nDateTime, objRBSTicksAddedRealTime.m_nLTP, objRBSTicksAddedRealTime.m_nOpen, objRBSTicksAddedRealTime.m_nHigh, objRBSTicksAddedRealTime.m_nLow, objRBSTicksAddedRealTime.m_nVolume, objRBSTicksAddedRealTime.m_nOpenInterest, objRBSTicksAddedRealTime.m_nDeliveryQuantity, objRBSTicksAddedRealTime.m_nWAP, objRBSTicksAddedRealTime.m_nPutCallRatio, objRBSTicksAddedRealTime.m_nPutCallRatioCum, objRBSTicksAddedRealTime.m_nChangeInOI, objRBSTicksAddedRealTime.m_nNetChangeInOI, objRBSTicksAddedRealTime.m_nCumulativeOI, objRBSTicksAddedRealTime.m_nCumulativeVol, objRBSTicksAddedRealTime.m_nATPValue);
                    f_nCumulativeVolToday = objRBSTicksAddedRealTime.m_nVolume;
                    f_nLastLTP = objRBSTicksAddedRealTime.m_nLTP;
                }
            }
            // The queue is emptied so the same real-time ticks are not merged again on the next
            // load.
            AppendedRealTimeTickVector.removeAllElements();
            AppendedRealTimeTickVector.clear();

            m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);

            return ODVector;
        } catch (Exception ex) {
            ex.printStackTrace();
            return new Vector<Tick>(0);
        }
    }

    /**
     * Takes one live quote for a registered instrument, adds it to the shared map as that
     * instrument's last tick, re-evaluates the formula at the newest timestamp, and pushes the
     * result to the instrument's frame. Returns false for rejected, duplicate or unevaluable
     * input; a false return means neither the frame nor the profiled tick changed.
     */
    @Override
    public boolean update(InstrumentConfiguration objInstrumentInfo, long nDate, float f_nLTP, float f_nOpen, float f_nHigh, float f_nLow, float f_nClose, long f_nCumuluativeVolumeToday, long f_nOpenInterest, float m_nAverage, long m_nDeliveryQuantity, float f_nWAP, float f_nPutCallRatio, float f_nPutCallRatioCum, long f_nChangeInOI, long f_nNetChangeInOI, long f_nCumulativeOI, long f_nCumulativeVol, float f_nATPValue) {
        // Live updates are refused while a download or formula rebuild has the flag raised.
        if (m_bIsDataLoaded) {
            return false;
        }
        try {
            CInstrumentDataFetcherConfig l_objInstrumentDataConfig = m_objInstrumentDataConfigHash.get(objInstrumentInfo.m_strInstrumentID);
            float l_nValues[] = new float[4];
            if (null == l_objInstrumentDataConfig) {
                System.err.println("null == l_objInstrumentDataConfig");
                return false;
            }
            if (f_nLTP == 0) {
                System.err.println("f_nLTP == 0");
                return false;
            }
            // The checks inside apply only when the update has the profiled tick's date and its
            // cumulative volume has not fallen, or volume display is off.
            if ((l_objInstrumentDataConfig.m_objProfiledTick != null) && ((nDate / 1000000) == (l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime / 1000000)) && (f_nCumuluativeVolumeToday >= l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)) { //cumulative previous must not exceed current
                // date has not changed
                if (timeInMills(nDate) < timeInMills(l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime)) {
                    return false;
                }
                // ignore updates that repeat the last profiled tick in every field checked here
                if (l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume == f_nCumuluativeVolumeToday && l_objInstrumentDataConfig.m_objProfiledTick.m_nLTP == f_nLTP
                        && -1 != l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume
                        && (f_nOpenInterest
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest && f_nOpenInterest != 0
                        || f_nOpenInterest == l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest && f_nOpenInterest == 0)
                        && (f_nPutCallRatio
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatio && f_nPutCallRatio != 0
                        || f_nPutCallRatio == l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatio && f_nPutCallRatio == 0)
                        && (f_nPutCallRatioCum
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatioCum && f_nPutCallRatioCum != 0
                        || f_nPutCallRatioCum == l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatioCum && f_nPutCallRatioCum == 0)
                        && (f_nChangeInOI
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nChangeInOI && f_nChangeInOI != 0
                        || f_nChangeInOI == l_objInstrumentDataConfig.m_objProfiledTick.m_nChangeInOI && f_nChangeInOI == 0)
                        && (f_nNetChangeInOI
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nNetChangeInOI && f_nNetChangeInOI != 0
                        || f_nNetChangeInOI == l_objInstrumentDataConfig.m_objProfiledTick.m_nNetChangeInOI && f_nNetChangeInOI == 0)
                        && (f_nCumulativeOI
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeOI && f_nCumulativeOI != 0
                        || f_nCumulativeOI == l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeOI && f_nCumulativeOI == 0)
                        && (f_nCumulativeVol
                        == l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeVol && f_nCumulativeVol != 0
                        || f_nCumulativeVol == l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeVol && f_nCumulativeVol == 0)) {
                    // Every compared field matched the profiled tick; the OR pairs reduce to plain
                    // equality, so any one difference lets the update through.
                    return false;
                }
                // For keys beginning with "12|" or "41|" the price is left as is; otherwise a new
                // intraday high replaces LTP with the high, or else a new low replaces it with the
                // low. Example: intraday high 100 and live high 101 give LTP 101 and intraday high
                // 101.
                if ((objInstrumentInfo.m_strInstrumentID.trim().startsWith("12|") || objInstrumentInfo.m_strInstrumentID.trim().startsWith("41|"))) {
                } else {
                    if (f_nHigh > l_objInstrumentDataConfig.m_nIntradayHigh) {
                        f_nLTP = f_nHigh;
                        l_objInstrumentDataConfig.m_nIntradayHigh = f_nHigh;
                    } else if (f_nLow < l_objInstrumentDataConfig.m_nIntradayLow) {
                        f_nLTP = f_nLow;
                        l_objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                    }
                }
            }
            // The tick stored for the formula carries volume 0 and open interest 0; only prices
            // and the other listed fields are kept.
            Tick lastTick = new Tick(nDate, f_nLTP, f_nOpen, f_nHigh, f_nLow, 0, 0, m_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);
            float[] fValues;
            // The map and last-tick store are guarded by the same lock as the synchronized load
            // methods.
            synchronized (this) {
                if (!m_objTickSortedMap.containsKey(lastTick.m_nDateTime)) {
                    Hashtable<String, Tick> m_objDataholder = new Hashtable<String, Tick>();
                    m_objDataholder.put(objInstrumentInfo.m_strInstrumentID, lastTick);
                    m_objTickSortedMap.put(lastTick.m_nDateTime, m_objDataholder);
                } else {
                    Hashtable<String, Tick> m_objDataholder = m_objTickSortedMap.get(lastTick.m_nDateTime);
                    m_objDataholder.put(objInstrumentInfo.m_strInstrumentID, lastTick);
                    m_objTickSortedMap.put(lastTick.m_nDateTime, m_objDataholder);
                }
                m_objLastTickStoreHash.put(objInstrumentInfo.m_strInstrumentID, lastTick);
                // computeLastTick uses the newest timestamp in the map, which need not be this
                // tick's if an older timestamp arrived.
                fValues = computeLastTick();
            }
            // If any of the four results is the sentinel value, the formula could not be
            // evaluated; the update stops before the frame is updated.
            if (fValues[0] == GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || fValues[1] == GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || fValues[2] == GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || fValues[3] == GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
                return false;
            }

            if ((l_objInstrumentDataConfig.m_objProfiledTick != null)) {
                // On a day change, with cumulative volume falling or volume display off, the
                // intraday extremes restart; if high equals low, the low seeds the minimum.
                if (((nDate / 1000000) != (l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime / 1000000)) && (f_nCumuluativeVolumeToday < l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
                    if (f_nHigh == f_nLow) {
                        l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                        l_objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                    } else {
                        l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                        l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
                    }
                    // A chart duration of 1 sends the formula's open value as the tick open;
                    // otherwise all four prices are the formula's first value.
                    if (l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1) {
                        l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[1], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                    } else {
                        l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[0], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                    }
                } else {
                    if (l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1) {
                        l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[1], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                    } else {
                        l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[0], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                    }
                }
            } else {
                if (f_nHigh == f_nLow) {
                    l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                    l_objInstrumentDataConfig.m_nIntradayLow = f_nLow;
                } else {
                    l_objInstrumentDataConfig.m_nIntradayHigh = Float.MIN_VALUE;
                    l_objInstrumentDataConfig.m_nIntradayLow = Float.MAX_VALUE;
                }
                if (l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1) {
                    l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[1], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                } else {
                    l_objInstrumentDataConfig.m_objMainFrameClass.update(objInstrumentInfo, new Tick(nDate, fValues[0], fValues[0], fValues[0], fValues[0], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));

                }
            }

            // The new profiled tick keeps the full cumulative volume and open interest, which the
            // next update compares against.
            l_objInstrumentDataConfig.m_objProfiledTick = new Tick(nDate, f_nLTP, f_nOpen, f_nHigh, f_nLow, f_nCumuluativeVolumeToday, f_nOpenInterest, m_nDeliveryQuantity, f_nWAP, f_nPutCallRatio, f_nPutCallRatioCum, f_nChangeInOI, f_nNetChangeInOI, f_nCumulativeOI, f_nCumulativeVol, f_nATPValue);
            // The config is stored under the trimmed instrument ID.
            m_objInstrumentDataConfigHash.put(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.trim(), l_objInstrumentDataConfig);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Re-evaluates the formula for the newest timestamp using each bound key's last tick and
     * appends the result to the formula series. Returns four sentinel values when the series is
     * null, the newest entry has no table, or a bound key has no last tick yet. An empty timestamp
     * map makes lastKey throw, which update catches.
     */
    public float[] computeLastTick() {
        if (m_objCustomFormulaVector == null) {
            return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE};
        }
        // When the series has one entry per timestamp, its last entry is assumed to be the newest
        // timestamp and is removed before the new result is added. With 10 timestamps and 10
        // entries the size stays 10; with 11 timestamps and 10 entries the new result is simply
        // appended.
        if (m_objTickSortedMap.size() == m_objCustomFormulaVector.size()) {
            m_objCustomFormulaVector.remove(m_objCustomFormulaVector.size() - 1);
        }
        Long strSearchKey = m_objTickSortedMap.lastKey();
        Hashtable<String, Tick> objDataHolder = m_objTickSortedMap.get(strSearchKey);
        if (objDataHolder == null) {
            return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE};
        }
        boolean bIsValid = false;
        // Here bIsValid true means some bound key has no last tick, which blocks evaluation.
        for (int j = 0; j < m_objVarKeyList.size(); j++) {
            float l_nQuotes[] = new float[4];
            SearchKeyInfo objSearchAndFormulaInfo = (SearchKeyInfo) m_objVarKeyList.elementAt(j);
            if (!m_objLastTickStoreHash.containsKey(objSearchAndFormulaInfo.m_strSearchKey)) {
                bIsValid = true;
                break;
            } else {
                Tick tickObj = m_objLastTickStoreHash.get(objSearchAndFormulaInfo.m_strSearchKey);
                // Every binding receives LTP, open, high and low regardless of its data field,
                // unlike calculateExpression, which feeds non-CANDLE fields the sentinel.
                l_nQuotes[0] = tickObj.m_nLTP;
                l_nQuotes[1] = tickObj.m_nOpen;
                l_nQuotes[2] = tickObj.m_nHigh;
                l_nQuotes[3] = tickObj.m_nLow;
                if (m_objMathEval != null) {
                    m_objMathEval.addVariable(objSearchAndFormulaInfo.m_strFormulaSymbol, l_nQuotes);
                }
            }
        }
        float[] l_nValues = new float[4];
        l_nValues[0] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
        l_nValues[1] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
        l_nValues[2] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
        l_nValues[3] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
        if (bIsValid == false) {
            if (m_objMathEval != null) {
                m_objMathEval.setEvalute(true);
                l_nValues = m_objMathEval.getValue();
                // The evaluated values are added as a candle at the newest timestamp; evaluation
                // is then switched off again.
                m_objCustomFormulaVector.add(new Tick((long) strSearchKey, l_nValues[0], l_nValues[1], l_nValues[2], l_nValues[3], 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
                m_objMathEval.setEvalute(false);
            }
        }
        return l_nValues;
    }

    /**
     * Maps a data field name, case-insensitively, to one value of the tick; CLOSE and CANDLE both
     * give the LTP. Long fields are converted to float, which rounds values above 2^24: 16777217
     * becomes 16777216.
     */
    private float getVariableValue(Tick objTick, SearchKeyInfo objSearchAndFormulaInfo) {
        String data = objSearchAndFormulaInfo.m_strDataField;
        if (data.equalsIgnoreCase("OPEN")) {
            return objTick.m_nOpen;
        } else if (data.equalsIgnoreCase("HIGH")) {
            return objTick.m_nHigh;
        } else if (data.equalsIgnoreCase("LOW")) {
            return objTick.m_nLow;
        } else if (data.equalsIgnoreCase("CLOSE")) {
            return objTick.m_nLTP;
        } else if (data.equalsIgnoreCase("VOLUME")) {
            return (float) objTick.m_nVolume;
        } else if (data.equalsIgnoreCase("OPEN INTEREST")) {
            return objTick.m_nOpenInterest;
        } else if (data.equalsIgnoreCase("DELIVERY QUANTITY")) {
            return objTick.m_nDeliveryQuantity;
        } else if (data.equalsIgnoreCase("CANDLE")) {
            return objTick.m_nLTP;
        } else if (data.equalsIgnoreCase("PUTCALLRATIO PRICE")) {
            return objTick.m_nPutCallRatio;
        } else if (data.equalsIgnoreCase("PUTCALLRATIOCUM PRICE")) {
            return objTick.m_nPutCallRatioCum;
        } else if (data.equalsIgnoreCase("CHANGEINOI")) {
            return objTick.m_nChangeInOI;
        } else if (data.equalsIgnoreCase("NETCHANGEINOI")) {
            return objTick.m_nNetChangeInOI;
        } else if (data.equalsIgnoreCase("CUMULATIVEOI")) {
            return objTick.m_nCumulativeOI;
        } else if (data.equalsIgnoreCase("CUMULATIVEVOLUME")) {
            return objTick.m_nCumulativeVol;
        } else {
            return GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE; // sentinel value for an unknown data field
        }
    }

    /**
     * CANDLE gives the order LTP, open, high, low; any other field gives four sentinel values.
     */
    private float[] getCustomVariableValue(Tick objCustomTick, SearchKeyInfo objSearchAndFormulaInfo) {
        if (objSearchAndFormulaInfo.m_strDataField.equalsIgnoreCase("CANDLE")) {
            return new float[]{objCustomTick.m_nLTP, objCustomTick.m_nOpen, objCustomTick.m_nHigh, objCustomTick.m_nLow};
        } else {
            return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE, GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE}; // sentinel values for a non-candle data field
        }
    }

    @Override
    public void clearInstrumentConfigurationHash() {
        // The old table is cleared and then replaced by a new one, so any reference obtained
        // earlier through getInstrumentConfigurationHash now sees an empty table.
        if (m_objInstrumentDataConfigHash != null) {
            m_objInstrumentDataConfigHash.clear();
            m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
        }
    }

    /**
     * Resets only the timestamp map and last ticks; the formula bindings and the formula series
     * stay as they are.
     */
    public void clear() {
        m_objTickSortedMap.clear();
        m_objLastTickStoreHash.clear();
    }

    /**
     * Decodes a yyyyMMddHHmmss long (year from nDate / 10000000000, month minus one for Calendar's
     * zero-based months, then day, hour, minute and second) in the default time zone. It returns
     * the absolute distance from now in whole seconds, so past and future dates both give positive
     * values.
     */
    public long dateToSeconds(long nDate) {
        Calendar l_objLastDate = Calendar.getInstance();
        Calendar l_objFirstDate = Calendar.getInstance();
        l_objFirstDate.clear();
        l_objFirstDate.set((int) (nDate / 10000000000L), (int) (((nDate / 100000000) % 100) - 1), (int) ((nDate / 1000000) % 100), (int) ((nDate / 10000) % 100), (int) ((nDate / 100) % 100), (int) (nDate % 100));

        return (Math.abs(Math.round((l_objLastDate.getTimeInMillis() - l_objFirstDate.getTimeInMillis()) * 1d / (1000))));
    }

    /**
     * Decodes the same yyyyMMddHHmmss layout to epoch milliseconds in the default time zone; used
     * for ordering comparisons.
     */
    private long timeInMills(long nDate) {
        Calendar l_objFirstDate = Calendar.getInstance();
        l_objFirstDate.clear();
        l_objFirstDate.set((int) (nDate / 10000000000L), (int) (((nDate / 100000000) % 100) - 1), (int) ((nDate / 1000000) % 100), (int) ((nDate / 10000) % 100), (int) ((nDate / 100) % 100), (int) (nDate % 100));

        return l_objFirstDate.getTimeInMillis();
    }

    /**
     * Returns the live table, so changes made by the caller affect this fetcher directly.
     */
    @Override
    public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash() {
        return m_objInstrumentDataConfigHash;
    }

    @Override
    public int getBufferCapacity() {
        return m_nBufferCapacity;
    }

    @Override
    public String getWebAddress() {
        return m_strWebAddress;
    }

    @Override
    public int getDelay() {
        return m_nDelay;
    }

    /**
     * Returns null for every input.
     */
    @Override
    public Vector getRBSQuotes(String strInstrumentID, long nDateTime) {
        return null;
    }

    /**
     * Returns null for every call.
     */
    public Vector<Tick> getLastChnukVector() {
        return null;
    }

    /**
     * Returns null for every input.
     */
    @Override
    public Vector getTickerIntelligenceQuotes(String strInstrumentID, long nDate, boolean bByDay, int nInterval) {
        return null;
    }

    /**
     * Returns null for every input.
     */
    @Override
    public Vector getVWAPQuotes(String strInstrumentID, long nDate, boolean bByDay) {
        return null;
    }

    /**
     * Returns null for every input.
     */
    @Override
    public Vector getTickerDailyPovotPointQuotes(String strInstrumentID, boolean bByDay, int nInterval, long nDate) {
        return null;
    }

    /**
     * Returns null for every input.
     */
    @Override
    public Vector get52WeekHighLowQuotes(String strInstrumentID, long nDate, boolean bByDay) {
        return null;
    }
}
