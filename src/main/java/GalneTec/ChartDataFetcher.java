/*
 * Fetches chart data for registered instruments over HTTP, parses the line-and-tilde records of
 * each reply into Tick, RBSInfo, EconometricTick, VWAPTick and FiftyTwoWeekHighLowTick objects,
 * and merges live ticks into a chart frame. addInstrument stores one CInstrumentDataFetcherConfig
 * per instrument ID in m_objInstrumentDataConfigHash. Every query method and update looks that
 * entry up first, so an instrument must be added before any of them returns data. Each query
 * builds a TypeOfData code that ends in an offset from dateToSeconds, calls getTokenizeData for a
 * vector of XMLSchema chunks, and reads each record either through a server template of field IDs
 * or by fixed field position. The quote and tick loaders reset the entry's intraday high, low and
 * profiled tick, and update later reads that state to filter each live tick and shape it before
 * passing it to the chart frame.
 */
package GalneTec;

import Chart.EconometricTick;
import Chart.FiftyTwoWeekHighLowTick;
import Chart.InstrumentConfiguration;
import Chart.RBSInfo;
import Chart.TGraph;
import Chart.Tick;
import Chart.VWAPTick;
import Chart.XMLChunkRead;
import Chart.XMLSchema;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class ChartDataFetcher implements CommonDataFetcher {
	/**
	 * Per-instrument settings and running state, keyed by instrument ID. Every fetch and update
	 * reads its entry from here. clearInstrumentConfigurationHash replaces the whole map.
	 */
	public Hashtable<String, CInstrumentDataFetcherConfig> m_objInstrumentDataConfigHash;
	/**
	 * Set only by the first addInstrument call, made while the map is empty; later additions keep
	 * their own address in their config and leave this value alone. Returned by getWebAddress.
	 */
	public String m_strWebAddress;
	/**
	 * Same first-instrument rule as m_strWebAddress; returned by getBufferCapacity.
	 */
	public int m_nBufferCapacity;
	/**
	 * Same first-instrument rule as m_strWebAddress; returned by getDelay.
	 */
	public int m_nDelay;
	/**
	 * Written inside the privileged action of getJavaVersion, which then returns it.
	 */
	String m_strJREVersion = "";
	/**
	 * Holds the output of the most recent CompressDataArray call; each call overwrites it.
	 */
	byte[] m_bUserNameByteArray;
	/**
	 * Copied from the chart frame's flag in the six-argument getQuotes, for the exchange and
	 * instrument type pairs listed there. update consumes it once, building one tick with the
	 * frame's stored open, and then sets it back to false.
	 */
	boolean m_bDBOpenFlag = false;
	
	public ChartDataFetcher() {
		m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
	}
	
	/**
	 * Add an instrument
	 * 
	 * @param objInstrumentConfiguration
	 * @param nInputBufferCapacity
	 * @param strWebAddress
	 * @param nDelay
	 * @param objMainFrameClass
	 * @return	0(SUCCESS), -1(FAILURE)
	 */
	
	public synchronized int addInstrument(InstrumentConfiguration objInstrumentConfiguration, int nInputBufferCapacity, String strWebAddress, int nDelay, TGraph objMainFrameClass) {
		// A null configuration throws inside this try and is reported as -1, like any other
		// failure.
		try {
			// A duplicate instrument ID is rejected, and the config already stored for it stays as
			// it is.
			if (null != m_objInstrumentDataConfigHash.get(objInstrumentConfiguration.m_strInstrumentID))
			{
				return -1;
			}
			
			// Only the first instrument, added while the map is empty, sets the fetcher-wide
			// address, buffer capacity and delay.
			if (m_objInstrumentDataConfigHash.size() <= 0) {
				m_strWebAddress = strWebAddress;
				m_nBufferCapacity = nInputBufferCapacity;
				m_nDelay = nDelay;
			}
			// The user ID becomes the first constructor argument of the stored config.
			String strKey = objInstrumentConfiguration.m_strUserID;
			
			// The open time is normalised first and the close time second, both before the config
			// is stored, so every stored config has in-range times.
			checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfiguration, true);
			checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfiguration, false);
			
			// The entry is keyed by instrument ID; every later lookup must use the same string
			// exactly, because Hashtable keys are case- and space-sensitive.
			m_objInstrumentDataConfigHash.put(objInstrumentConfiguration.m_strInstrumentID, new CInstrumentDataFetcherConfig(strKey, objInstrumentConfiguration, nInputBufferCapacity, strWebAddress, nDelay, objMainFrameClass));
		} catch (Exception e) {
			// Any failure is logged and reported as -1, and nothing is stored.
			e.printStackTrace();
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Delete an instrument
	 * 
	 * @param strInstrumentID
	 */
	
	public void deleteInstrument(String strInstrumentID) {
		// An unknown ID leaves the map unchanged. A null ID makes Hashtable throw
		// NullPointerException.
		if (m_objInstrumentDataConfigHash.containsKey(strInstrumentID)) {
			m_objInstrumentDataConfigHash.remove(strInstrumentID);
		}
	}
	
	/**
	 * Resets an invalid scrip open time to 000000 or an invalid scrip close time to 240000
	 * 
	 * @param objInstrumentConfiguration
	 * @param bScripOpen
	 */
	
	public void checkValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration objInstrumentConfiguration, boolean bScripOpen) {
		// The time is packed as HHMMSS in an int. For example, 93015 splits into hour 9, minute 30
		// and second 15.
		int nTime;
		if(bScripOpen==true)
			nTime=objInstrumentConfiguration.m_nScripOpenTime;
		else
			nTime=objInstrumentConfiguration.m_nScripCloseTime;
		
		// Java's % keeps the sign, so a negative time gives negative fields and fails the range
		// check below.
		int nSecond = nTime%100;
		int nMinute = (nTime/100)%100;
		// Only the two digits above the minutes count as the hour. For example, 1234567 gives hour
		// 23 (123 % 100), minute 45 and second 67; the second is out of range, so the value is
		// reset.
		int nHour = (nTime/10000)%100;
		
		// A single field out of range resets the whole value. For example, 256000 has hour 25 and
		// 236075 has second 75.
		if((0>nHour || nHour>23) || (0>nMinute || nMinute>59) || (0>nSecond || nSecond>59))
		{
			// An invalid open time falls back to the start of the day, 0.
			if(bScripOpen==true)
				objInstrumentConfiguration.m_nScripOpenTime = 0;
			else
			{
				// An invalid close time falls back to 240000. That value has hour 24, so it would
				// itself fail this check, and it is reset to 240000 again each time.
				objInstrumentConfiguration.m_nScripCloseTime = 240000;
			}
		}
		
	}
	
	/**
	 * Convert symbols in Hexa values for some spacial symbols like space, plus etc
	 * 
	 * @param strScripID
	 * @return	string with space and plus escaped
	 */
	
	public String convertSymbolsInHexaValues(String strScripID){
		// getTokenizeData applies this to the whole URL, so spaces and plus signs in any part of
		// it are escaped, the web address included. Other characters, such as '|', are sent
		// unchanged.
		strScripID = strScripID.replace(" ", "%20");
		// Running this after the space replacement is harmless, because "%20" contains no plus
		// sign.
		strScripID = strScripID.replace("+", "%2B");
		return strScripID;
	}
	
	/**
	 * Get Java version
	 * 
	 * @return	java version
	 */

	public String getJavaVersion(){
		// The property read runs inside doPrivileged with this class's permissions. The value is
		// stored in m_strJREVersion, which the method returns, and each call reads the property
		// again.
		java.security.AccessController.doPrivileged(new java.security.PrivilegedAction() {
			public Object run() {
				m_strJREVersion = System.getProperty("java.version");
				return null;
			}
		});
		return m_strJREVersion;
	}
	
	/**
	 * De-compress byte array
	 * 
	 * @param byteArrayToDecompress
	 * @return	DeCompressed byte array
	 */
	
	public byte[] decompressByteArray(byte[] byteArrayToDecompress) throws IOException, DataFormatException, NullPointerException {
		// output stays null if inflation throws DataFormatException, so callers must be ready for
		// a null result. A null input throws NullPointerException from setInput, which is not
		// caught here.
		byte[] output = null;
		try{
			// Decompress the bytes
			Inflater objInflater = new Inflater();
			// Inflation runs until the stream ends; a truncated input stops the loop once no
			// more input is left.
			objInflater.setInput(byteArrayToDecompress);
			
			// Create an expandable byte array to hold the decompressed data
			ByteArrayOutputStream objByteArrayOutputStream = new ByteArrayOutputStream(byteArrayToDecompress.length);
			
			// Decompress the data
			byte[] b = new byte[1024];
			// The loop ends normally when the deflate stream reports its end.
			while (! objInflater.finished()) {
				int count = objInflater.inflate(b);
				// A zero-byte inflate that needs more input or a preset dictionary cannot make
				// progress. The break prevents an endless loop, and whatever was inflated so far
				// is returned.
				if (count == 0 && (objInflater.needsInput() || objInflater.needsDictionary())) {
					break;
				}
				// When count is zero for another reason, nothing is written and the loop tries
				// again.
				objByteArrayOutputStream.write(b, 0, count);
			}
			objByteArrayOutputStream.close();
			
			// Get the decompressed data
			output = objByteArrayOutputStream.toByteArray();
			
			// end releases the inflater's native memory. It runs only when no exception was
			// thrown.
			objInflater.end();
			
		} catch (DataFormatException e) {
			e.printStackTrace();		
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}
	
	/**
	 * Compress byte array
	 * 
	 * @param byteArrayToCompress
	 * @return	compressed byte array
	 */
	
	public byte[] CompressDataArray(byte[] byteArrayToCompress) throws IOException{
		// Uses the default compression level and the zlib format, which decompressByteArray's
		// Inflater reads back.
		Deflater objDeflater = new Deflater();
		objDeflater.setInput(byteArrayToCompress);
		// finish must come before the loop; without it, deflate never reports finished and the
		// loop would never end.
		objDeflater.finish();
		// The input length is only the starting capacity; the stream grows as needed.
		ByteArrayOutputStream objByteArrayOutputStream = new ByteArrayOutputStream(byteArrayToCompress.length);

		byte[] bArray = new byte[1024];
		try {
		// Each pass drains up to 1024 compressed bytes until the deflater has written everything.
		while(!objDeflater.finished()) {
		int size = objDeflater.deflate(bArray);
		objByteArrayOutputStream.write(bArray, 0, size);
		}
		} finally {
		objByteArrayOutputStream.close();
		}

		// Releases the deflater's native memory once all output has been drained.
		objDeflater.end();
		
		// The result is kept in m_bUserNameByteArray as well as returned, so the field always
		// holds the latest compressed array.
		m_bUserNameByteArray = objByteArrayOutputStream.toByteArray();
		
		return m_bUserNameByteArray;
		
	
	}
	
	/**
	 * Get tokenize data
	 * 
	 * @param strWebAddress
	 * @param strUserID
	 * @param strInstrumentID
	 * @param strTypeOfData
	 * @param nDelay
	 * @param objInstrumentDataFetcherConfig
	 * @return	Vector of schema
	 */
	
	private Vector<XMLSchema> getTokenizeData(String strWebAddress, String strUserID, String strInstrumentID, String strTypeOfData, int nDelay, CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig) {
		// Receives the decoded body on the non-chunked path.
		String strHTMLContent = "";
		// Stays empty when any step below fails, and callers treat an empty vector as no data.
		Vector objSchemaVector = new Vector();
		try {
			// A null or empty ID returns null before any request is made; every caller maps null
			// to an empty result.
			if (strInstrumentID == null || strInstrumentID.equalsIgnoreCase(""))
				return null;
			// The query carries the key, instrument ID, request code, delay, a fixed version
			// string, a date range and the runtime version, in that order.
			StringBuffer strGetCompleteURLBuffer = new StringBuffer();
			strGetCompleteURLBuffer.append(strWebAddress);
			strGetCompleteURLBuffer.append("?Key=");
			strGetCompleteURLBuffer.append(strUserID);
			
			strGetCompleteURLBuffer.append("&SearchKey=");
			strGetCompleteURLBuffer.append(strInstrumentID);
			
			strGetCompleteURLBuffer.append("&TypeOfData=");
			strGetCompleteURLBuffer.append(strTypeOfData);
			
			strGetCompleteURLBuffer.append("&Delay=");
			strGetCompleteURLBuffer.append(String.valueOf(nDelay));
			
			strGetCompleteURLBuffer.append("&Version=");
			strGetCompleteURLBuffer.append("1.0.0.7");
			
			strGetCompleteURLBuffer.append("&DateRange=");
			// The DateRange value joins from-time, to-time, holiday string and GMT offset with
			// '|'.
			strGetCompleteURLBuffer.append(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strFromTime);
			strGetCompleteURLBuffer.append("|");
			strGetCompleteURLBuffer.append(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strToTime);
			strGetCompleteURLBuffer.append("|");
			strGetCompleteURLBuffer.append(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strHolidayString);			
			strGetCompleteURLBuffer.append("|");
			strGetCompleteURLBuffer.append(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nGMTOffset);
			
			strGetCompleteURLBuffer.append("&JREVersion=");
			// The runtime version is read again for every request.
			strGetCompleteURLBuffer.append(getJavaVersion());
			String strGetCompleteURL = strGetCompleteURLBuffer.toString();	
			
			// Escaping runs on the finished URL, not on the separate parameters.
			strGetCompleteURL = convertSymbolsInHexaValues(strGetCompleteURL);
            
			URL url = new URL(strGetCompleteURL);
			URLConnection objURLConnect = null;
			// With a proxy configured in ProxyHandler, the connection goes through an HTTP proxy
			// at its IP and port; otherwise it connects directly.
			if(ProxyHandler.isProxyHandled())
			{
				SocketAddress addr = new InetSocketAddress(ProxyHandler.getProxyIP(), ProxyHandler.getProxyPort());
				Proxy proxy = new Proxy(Proxy.Type.HTTP, addr);
				objURLConnect = url.openConnection(proxy);
			}
			else
				objURLConnect = url.openConnection();
			
			objURLConnect.connect();
			
			//get input stream for reading the data from server
			InputStream objUrlIStream = objURLConnect.getInputStream();
			
			//get actual length of the file
			int nLength = objURLConnect.getContentLength();
			
			// collects the response bytes as they are read
			ByteArrayOutputStream objResponseStream = new ByteArrayOutputStream();
			byte[] bBuffer = null;
			int nCount = 0;
			boolean  bChunkFlag = false;
			XMLChunkRead objXMLChunkRead = new XMLChunkRead();
			
			// The four-byte marker "<T8>" identifies the chunked reply format.
			byte[] bHeader = "<T8>".getBytes();
			int nHeaderLength = bHeader.length;
			byte[] bHeaderBuffer = new byte[nHeaderLength];
			
			// The header is read only when the body may hold at least four bytes. A known shorter
			// body skips straight to reading the whole stream.
			if(nLength >= nHeaderLength || nLength < 0)
			{
				// read may return fewer than four bytes. Whatever it returns is also kept in
				// objResponseStream, so the plain path below still sees the body from its first
				// byte.
				nCount = objUrlIStream.read(bHeaderBuffer, 0, nHeaderLength);
				if(nCount > 0)
				{
					objResponseStream.write(bHeaderBuffer, 0, nCount);
				}
			}
			
			// The chunked format needs all four bytes and the exact marker. In that case
			// XMLChunkRead reads the rest of the stream itself and supplies the schema vector.
			if(nCount>=nHeaderLength && ((new String(bHeaderBuffer).trim()).equals("<T8>")))
			{
				bChunkFlag = true;
				objSchemaVector = objXMLChunkRead.getChunkVector(objUrlIStream,strInstrumentID,strTypeOfData);
			}
			// Otherwise the whole body, including any header bytes already read, is collected in
			// memory.
			if(bChunkFlag == false)
			{
				byte[] bReadBuffer = new byte[1024];
				int nActual;
				while ((nActual = objUrlIStream.read(bReadBuffer, 0, bReadBuffer.length)) != -1) {
					objResponseStream.write(bReadBuffer, 0, nActual);
				}
				bBuffer = objResponseStream.toByteArray();
				
				CByteArray objCByteArray = new CByteArray();
				
				// A result of -1 from doDeCompression means the body could not be decompressed,
				// and the content is left empty.
				if (-1 != ZipMessageCompression.getInstance().doDeCompression(bBuffer, objCByteArray)) { 
					// The decompressed bytes are decoded as US-ASCII.
					strHTMLContent = new String(objCByteArray.get(),"US-ASCII"); 
				}
				else
				{
					strHTMLContent = "";
				}
				XMLSchema objSchema = new XMLSchema();
				// Version false marks the schema as untemplated, so every parser that reads it
				// uses the fixed-position path.
				objSchema.setVersion(false);
				objSchema.setRequestInfo(strTypeOfData);
				objSchema.setInstrumentInfo(strInstrumentID);
				
				// The whole body goes in as a single chunk; parsers split it into records on CRLF.
				objSchema.addChunkData(strHTMLContent);
				
				objSchemaVector.add(objSchema);
			}
			objUrlIStream.close();
		}
		catch (java.net.MalformedURLException e) {
			e.printStackTrace();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Request codes starting with "9" skip the open-price extraction; URLBaseVWAPXmlParse
		// builds such codes.
		if (!strTypeOfData.startsWith("9")) { 
		
			// The entry is looked up again by ID, so the instrument must still be registered;
			// callers pass the config's own ID.
			CInstrumentDataFetcherConfig objConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
			
			// The open-price extraction runs only for the ticker-plant chart type.
			if (objConfig.m_objMainFrameClass.m_nChartType == GalneTecConstants.TICKERPLANTCHARTTYPE)
			{
				// The ID's first two '|' fields are read as exchange type and instrument type. A
				// non-numeric field throws NumberFormatException here, outside the try, so the
				// exception reaches the caller.
				StringTokenizer objStringTokenizer = new StringTokenizer(strInstrumentID, "|");
				int nExchngType = 0;
				int nInstrumentType = 0;
				if(objStringTokenizer.hasMoreTokens()){
					nExchngType = Integer.parseInt(objStringTokenizer.nextToken());
				}
				if(objStringTokenizer.hasMoreTokens()) {
					nInstrumentType = Integer.parseInt(objStringTokenizer.nextToken());
				}			
				
				// The extraction applies only to these exchange and instrument type pairs.
				if (nExchngType == 4 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 3 && nInstrumentType == 1
						|| nExchngType == 2 && (nInstrumentType == 1 || nInstrumentType == 2)
						|| nExchngType == 9 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 35 && nInstrumentType == 1) {
		
					// An empty vector, left by a failed fetch, is returned as it is.
					if (objSchemaVector.isEmpty()) {
						return objSchemaVector;
					}
					// Only the last schema in the vector is examined.
					XMLSchema objXMLSchema = (XMLSchema)objSchemaVector.lastElement();
					
					for(int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
						String strOHLCV=objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
						if(!(strOHLCV.equals(""))) {
							String[] ohlcv = strOHLCV.split("\r\n");
							int nSize = ohlcv.length;
							String strTemplate = objXMLSchema.getTemplate();
							// A templated schema that arrived without a template ends the method
							// with an empty vector.
							if(strTemplate.equals("") && objXMLSchema.getVersion()) {
								return new Vector(0);
							}
								
							// This is done for each non-empty chunk, so the last such chunk sets
							// the value the frame keeps. Example: a last record "A~B~C~101.5~E~F"
							// stores 101.5 and raises the frame's flag.
							if((!strTemplate.equals("")) && objXMLSchema.getVersion() && 0 < nSize) {
								// the fourth field of the last record is the open price of the day
								String strLastRecord = ohlcv[nSize-1];
								StringTokenizer objRecordTokenizer = new StringTokenizer(strLastRecord, "~");
								// The record must have at least six '~' fields; otherwise
								// nextToken throws NoSuchElementException, which is not caught in
								// this method.
								objRecordTokenizer.nextToken();
								objRecordTokenizer.nextToken();
								objRecordTokenizer.nextToken();
								String strOpen = objRecordTokenizer.nextToken();
								objRecordTokenizer.nextToken();
								objRecordTokenizer.nextToken();
								objConfig.m_objMainFrameClass.m_nDBOpen = Float.valueOf(strOpen);
								objConfig.m_objMainFrameClass.m_bDBOpenFlag = true;
							}
						}
					}
				}
			}
		}
		return objSchemaVector;
	}
	
	/**
	 * Update Econometric quotes
	 * 
	 * @param strInstrumentID
	 * @param lDate
	 * @param bGetEconometricData
	 * @param nEconometricDataType
	 * @return Vector of Econometric tick
	 */
	
	@Override
	public Vector getTickerIntelligenceQuotes(String strInstrumentID, long lDate, boolean bGetEconometricData, int nEconometricDataType) {
		// The empty vector created here is replaced by the parser's result, which is never null.
		Vector objVector = new Vector();
		objVector = URLBaseTickerIntelligenceXmlParse(strInstrumentID, lDate, bGetEconometricData, nEconometricDataType);
		return objVector;
	}
	
	/**
	 * Update Dividend Bonus Right Split Quotes
	 * 
	 * @param strInstrumentID
	 * @param lDate
	 * @return Vector of Vector of RBSInfo
	 */
	
	@Override
	public Vector<Vector<RBSInfo>> getRBSQuotes(String strInstrumentID, long lDate) {
		// Returns one entry per chart data point, null where no event group matches; see
		// URLBaseCorpEventXmlParse.
		Vector<Vector<RBSInfo>> objVector = new Vector<Vector<RBSInfo>>();
		objVector = URLBaseCorpEventXmlParse(strInstrumentID, lDate);
		return objVector;
	}
	
	/**
	 * Update quotes
	 * 
	 * @param strInstrumentID
	 * @param bDailyChart
	 * @param nPeriod
	 * @param dStartDate
	 * @param dEndDate
	 * @param bTradeWiseVolume
	 * 
	 * @return Vector of tick
	 */
	
	@Override
	public Vector<Tick> getQuotes(String strInstrumentID, boolean bDailyChart, int nPeriod, long dStartDate, long dEndDate, boolean bTradeWiseVolume) {
		// An instrument that was never added yields an empty vector, and no request is made.
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return new Vector(0);
		}
		Vector objVector = null;
		String strTypeOfData = "";
		
		// Both dates are sent only when both are non-zero. Example: bDailyChart true, period 5,
		// start 3600 s ago and end 60 s ago give "2|0|5|3600|60".
		if(dStartDate != 0 && dEndDate != 0) {
			strTypeOfData = "2" + "|" + String.valueOf(bDailyChart?0:1) + "|" + String.valueOf(nPeriod) + "|" + String.valueOf(dateToSeconds(dStartDate)) + "|" + String.valueOf(dateToSeconds(dEndDate));
		}
		else {
			// When either date is zero, only the start offset is sent.
			strTypeOfData = "2" + "|" + String.valueOf(bDailyChart?0:1) + "|" + String.valueOf(nPeriod) + "|" + String.valueOf(dateToSeconds(dStartDate));
		}
		
		// The request uses the config's own address, key, ID and delay, not the fetcher-wide
		// fields.
		objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		
		// For the listed type pairs on a ticker-plant chart, the frame's open-price flag, which
		// getTokenizeData may just have set, is copied for update to use.
		if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartType == GalneTecConstants.TICKERPLANTCHARTTYPE)
		{
			StringTokenizer objStringTokenizer = new StringTokenizer(strInstrumentID, "|");
			int nExchngType = 0;
			int nInstrumentType = 0;
			if(objStringTokenizer.hasMoreTokens()){
				nExchngType = Integer.parseInt(objStringTokenizer.nextToken());
			}
			if(objStringTokenizer.hasMoreTokens()) {
				nInstrumentType = Integer.parseInt(objStringTokenizer.nextToken());
			}			
			
			if (nExchngType == 4 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 3 && nInstrumentType == 1
					|| nExchngType == 2 && (nInstrumentType == 1 || nInstrumentType == 2)
					|| nExchngType == 9 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 35 && nInstrumentType == 1) {
			    m_bDBOpenFlag = objInstrumentDataFetcherConfig.m_objMainFrameClass.m_bDBOpenFlag;
			}				
		}
		
		// A null fetch result comes from a null or empty instrument ID.
		if (null == objVector) {
			return new Vector(0);
		}
		// lHVolume is the previous record's cumulative volume and lDate the day being tracked; the
		// two together turn cumulative volume into per-tick volume.
		long lHVolume = 0;
		long lDate = 0;
		// Float.MIN_VALUE is the smallest positive float, so any positive high beats it.
		float dHHighestPrice = Float.MIN_VALUE;
		float dLLowestPrice = Float.MAX_VALUE;
		Vector objResponseVector = null;
		String strTokenizedData = "";
		
		String strDate = "";
		String strTime = "";
		
		// These variables are not reset between records, so a positional record that omits
		// trailing fields keeps the previous record's values for them.
		float dLastTradePrice = 0;
		float dOpen = 0;
		float dHigh = 0;
		float dLow = 0;
		float dHVWAP = 0;
		long lTradedVolume = 0;
		long lOpenInterest = 0;
		long lDeliveryQty = 0;
		float fAvgTradedPrice = 0;
		float fPERatio = 0;
		float fPERatioCum = 0;
		long lChangeInOpenInterest = 0;
		long lNetChangeInOpenInterest = 0;
		long lTotalOpenInterest = 0;
		long lTotalVolume = 0;
		float fWeightedAvgTradedPrice = 0;
		
		// The intraday range and profiled tick are reset before parsing, so update starts from
		// this fetch's data.
		objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
		objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
		objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick();
		
		// objResponseVector is recreated for each schema, so only the ticks of the last schema are
		// returned.
		for(int nPos = 0; nPos < objVector.size(); nPos++)
		{
			if(objVector.isEmpty()) {
				return new Vector(0);
			}
			
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// getTotalRecords only sizes the vector's initial capacity.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			
			String strTemplate = objXMLSchema.getTemplate();
			// A schema marked as templated but sent without a template makes the whole result
			// empty.
			if(strTemplate.equals("") && objXMLSchema.getVersion()) {
				return new Vector(0);
			}
			
			Vector objMappingID = new Vector();
			int nTokens = 0;
			
			// The template lists numeric field IDs separated by '|'. mappingHashTabble turns each
			// ID into a GalneTecConstants code, kept in record order, and nTokens counts the
			// fields every record must have.
			if((!strTemplate.equals("")) && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());		
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
	
	
			// Each chunk holds many records separated by CRLF.
			for(int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if(!(strTokenizedData.equals(""))) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					
					for(int nTemp = 0; nTemp < nSize; nTemp++)
					{
						try {
							String strLine = strChunkTokenizer[nTemp];
							// Lines that begin with '~' or contain no '~' are not data records and
							// are skipped.
							if(strLine.startsWith("~") || strLine.indexOf("~") == -1) {
								continue;
							}
							
							StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
							
							if(objXMLSchema.getVersion()) {			
								// One record with the wrong field count discards every tick parsed
								// so far.
								if(nTokens != objStringTokenizer.countTokens()) {
									return new Vector(0);
								}
								
								Tick tick = new Tick();
								// Each field goes by its template position. Date and time stay
								// strings; every other field is parsed into the tick by
								// getMappedTick.
								for(int nParam = 0; nParam < nTokens; nParam++){
									if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
										strDate= objStringTokenizer.nextToken().trim();
									} else if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
										strTime = objStringTokenizer.nextToken().trim();
									} else {
										tick = getMappedTick(tick, objStringTokenizer.nextToken().trim(), ((Integer)objMappingID.elementAt(nParam)).intValue(), objMappingID);
									}
								}
								// After one failed field, getMappedTick keeps returning null,
								// because it is then given a null tick, so the whole record is
								// dropped.
								if (tick == null) {
									continue;
								}
								dLastTradePrice = tick.m_nLTP;
								// Records with a zero last price are skipped.
								if(dLastTradePrice ==0) {
									continue;
								}
								dOpen = tick.m_nOpen;
								dHigh = tick.m_nHigh;
								dLow = tick.m_nLow;
								lTradedVolume = tick.m_nVolume;
								lOpenInterest = tick.m_nOpenInterest;
								lDeliveryQty = tick.m_nDeliveryQuantity;
								fAvgTradedPrice = tick.m_nWAP;
								fPERatio = tick.m_nPutCallRatio;
								fPERatioCum = tick.m_nPutCallRatioCum;
								lChangeInOpenInterest = tick.m_nChangeInOI;
								lNetChangeInOpenInterest = tick.m_nNetChangeInOI;
								lTotalOpenInterest = tick.m_nCumulativeOI;
								lTotalVolume = tick.m_nCumulativeVol;
								fWeightedAvgTradedPrice = tick.m_nATPValue;
							} else {		
								// In the positional format the first field must be this
								// instrument's ID, compared ignoring case; any other ID empties
								// the whole result.
								String strChecking= objStringTokenizer.nextToken().trim();
								
								if(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(strChecking)) {
									// Fixed order: date, time, last price, open, high, low, then
									// one more price field consumed before the volume.
									strDate= objStringTokenizer.nextToken().trim();
									strTime =objStringTokenizer.nextToken().trim();
									dLastTradePrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									if(dLastTradePrice ==0){
										continue;
									}
									dOpen = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dHigh = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dLow = Float.parseFloat(objStringTokenizer.nextToken().trim());
									
									dHVWAP =  Float.parseFloat(objStringTokenizer.nextToken().trim());
									

									// An unparsable volume drops only this record.
									try{
										if(objStringTokenizer.hasMoreTokens()){
											lTradedVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
									} catch(Exception ex){
										continue;
									} 
									if(objStringTokenizer.hasMoreTokens()){
										lOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										lDeliveryQty = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										fAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										fPERatio = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										fPERatioCum = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lNetChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lTotalOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										
									}
									if(objStringTokenizer.hasMoreTokens()){
										lTotalVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										// This field is parsed as a decimal number.
										fWeightedAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
								} else {
									return new Vector(0);
								}
							}
							// The high and low are widened to cover the last price and the open.
							// Example: LTP 105, open 100, high 103, low 101 gives high 105 and low
							// 100.
							if(dLastTradePrice > dHigh) {
								dHigh = dLastTradePrice;
							}
							
							if(dOpen > dHigh) {
								dHigh = dOpen;
							}
							
							if(dLow > dHigh) {
								dHigh = dLow;
							}
							
							if(dLastTradePrice < dLow) {
								dLow = dLastTradePrice;
							}
							
							if(dOpen < dLow) {
								dLow = dOpen;
							}
							
							if(dHigh < dLow) {
								dLow = dHigh;
							}
								
							Tick objTick;
							// With bDailyChart true, ticks get full date-time stamps and per-tick
							// volume; otherwise each record becomes one date-stamped tick carrying
							// its raw volume.
							if (bDailyChart)  {
								int nTickDate = Integer.parseInt(strDate);
								// A new day starts when the date changes and either the cumulative
								// volume drops or volume display is -1. The running volume and the
								// highs and lows then restart.
								if(lDate != nTickDate && (lTradedVolume < lHVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)){
									lDate = nTickDate;
									lHVolume = 0;
									dHHighestPrice = Float.MIN_VALUE;
									dLLowestPrice = Float.MAX_VALUE;
									objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
									objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
								}
								
								// IDs starting with "12|" or "41|" do not update the intraday high
								// and low.
								if (!strInstrumentID.trim().startsWith("12|") && !strInstrumentID.trim().startsWith("41|")) {
									if (dHigh > dHHighestPrice) {
										objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;						
										dHHighestPrice = dHigh;
									}
									if (dLow < dLLowestPrice) {
										objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
										dLLowestPrice = dLow;
									}
								}
								
								// For "50|" IDs whose cumulative volume fell, the difference is
								// taken the other way so that it stays positive. Example: 5000
								// then 4200 gives 800.
								if (lTradedVolume < lHVolume && strInstrumentID.trim().startsWith("50|")) {
									// The date (yyyyMMdd) times 1000000 plus the time (HHmmss)
									// forms one yyyyMMddHHmmss value.
									objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lHVolume - lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);							
								}
								else {

									// The per-tick volume is the rise in cumulative volume.
									// Example: 5000 then 5300 gives 300.
									objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume - lHVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								}
								
								
								// The profiled tick keeps the cumulative volume with MIN/MAX
								// placeholders for high and low; update compares live ticks
								// against it.
								objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, Float.MIN_VALUE, Float.MAX_VALUE, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								// Stored after the tick is built, so the next record's difference
								// is taken from this one.
								lHVolume = lTradedVolume;
							}
							else {
								// Appending "000000" gives a yyyyMMddHHmmss value at midnight; the
								// record's time field is not used.
								objTick = new Tick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								// Each record overwrites the intraday range, so the last record's
								// high and low remain.
								objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;
								objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
								
								objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
							}
							objResponseVector.addElement(objTick);
						} catch (Exception e) {							
							e.printStackTrace();
						}
					}
				}
			}
			// The last chunk carries a single record. It is walked with the same template
			// positions, but only the date, time and last-price positions move the tokenizer.
			if(null != objXMLSchema.getLastChunk()) {
				strTokenizedData = objXMLSchema.getLastChunk().getChunkDataVector().elementAt(0);
				if(!strTokenizedData.equalsIgnoreCase("")) {
					StringTokenizer objTokens = new StringTokenizer(strTokenizedData,"~");
					int nParamLastTick = objTokens.countTokens();
					for (int nParam = 0; nParam < nParamLastTick; nParam++)
					{
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
							strDate= objTokens.nextToken().trim();
						}
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
							strTime = objTokens.nextToken().trim();
						}
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.LTP) {
							dLastTradePrice = Float.parseFloat(objTokens.nextToken().trim());
						}
					}
					
					// A placeholder tick at the last price, with -1 in every volume and ratio
					// field.
					Tick objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, -1L, -1L, -1L, -1.0F, -1.0F, -1.0F, -1L, -1L, -1L, -1L, -1.0F);
					// The frame keeps at most one last-chunk tick, in slot 0; the default Y value
					// means there is nothing to store.
					if(dLastTradePrice != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
						if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.isEmpty()) {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.addElement(objTick);
						}
						else {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.setElementAt(objTick, 0);
						}
					}
				}
			}
		}		
		
		// The same config object is stored again under its ID; the parsing above already changed
		// its state in place.
		m_objInstrumentDataConfigHash.put(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataFetcherConfig);
		// Null when the fetch produced no schema, since the loop never ran; otherwise the last
		// schema's ticks.
		return objResponseVector;
	}

	/**
	 * Update quotes
	 * 
	 * @param strInstrumentID
	 * @param bDailyChart
	 * @param nPeriod
	 * @param dEndDate
	 * 
	 * @return Vector of tick
	 */

	public Vector<Tick> getQuotes(String strInstrumentID, boolean bDailyChart, int nPeriod, long dEndDate) {
		// Follows the six-argument overload, except that only the end offset is sent and the
		// frame's open-price flag is not copied.
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return new Vector(0);
		}
		Vector objVector = null;
		// Example: intraday (bDailyChart false), period 1, end 120 s ago gives "2|1|1|120".
		String strTypeOfData = "2" + "|" + String.valueOf(bDailyChart?0:1) + "|" + String.valueOf(nPeriod) + "|" + String.valueOf(dateToSeconds(dEndDate));
		
		objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);

		// Null here comes from getTokenizeData's check for an empty ID.
		if (null == objVector) {
			return new Vector(0);
		}
		long lHVolume = 0;
		long lDate = 0;
		float dHHighestPrice = Float.MIN_VALUE;
		float dLLowestPrice = Float.MAX_VALUE;
		Vector objResponseVector = null;
		String strTokenizedData = "";
		
		String strDate = "";
		String strTime = "";
		
		float dLastTradePrice = 0;
		float dOpen = 0;
		float dHigh = 0;
		float dLow = 0;
		float dHVWAP = 0;
		long lTradedVolume = 0;
		long lOpenInterest = 0;
		long lDeliveryQty = 0;
		float fAvgTradedPrice = 0;
		float fPERatio = 0;
		float fPERatioCum = 0;
		long lChangeInOpenInterest = 0;
		long lNetChangeInOpenInterest = 0;
		long lTotalOpenInterest = 0;
		long lTotalVolume = 0;
		float fWeightedAvgTradedPrice = 0;
		
		// The intraday range and profiled tick are reset before each fetch, as in the other
		// overload.
		objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
		objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
		objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick();
		
		// Each schema replaces the result vector, so only the last schema's ticks are returned.
		for(int nPos = 0; nPos < objVector.size(); nPos++)
		{
			if(objVector.isEmpty()) {
				return new Vector(0);
			}
			
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			
			String strTemplate = objXMLSchema.getTemplate();
			// A templated schema without a template makes the result empty.
			if(strTemplate.equals("") && objXMLSchema.getVersion()) {
				return new Vector(0);
			}
			
			Vector objMappingID = new Vector();
			int nTokens = 0;
			
			// Builds the ordered list of field codes that every templated record must match in
			// count.
			if((!strTemplate.equals("")) && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());		
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
	
	
			for(int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if(!(strTokenizedData.equals(""))) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					
					for(int nTemp = 0; nTemp < nSize; nTemp++)
					{
						try {
							String strLine = strChunkTokenizer[nTemp];
							// Lines without '~', or starting with it, carry no record.
							if(strLine.startsWith("~") || strLine.indexOf("~") == -1) {
								continue;
							}
							
							StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
							
							if(objXMLSchema.getVersion()) {			
								// Any record with the wrong field count empties the whole result.
								if(nTokens != objStringTokenizer.countTokens()) {
									return new Vector(0);
								}
								
								Tick tick = new Tick();
								for(int nParam = 0; nParam < nTokens; nParam++){
									if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
										strDate= objStringTokenizer.nextToken().trim();
									} else if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
										strTime = objStringTokenizer.nextToken().trim();
									} else {
										tick = getMappedTick(tick, objStringTokenizer.nextToken().trim(), ((Integer)objMappingID.elementAt(nParam)).intValue(), objMappingID);
									}
								}
								// A record with any unparsable templated field is dropped.
								if (tick == null) {
									continue;
								}
								dLastTradePrice = tick.m_nLTP;
								// Records with a zero last price are skipped.
								if(dLastTradePrice ==0) {
									continue;
								}
								dOpen = tick.m_nOpen;
								dHigh = tick.m_nHigh;
								dLow = tick.m_nLow;
								lTradedVolume = tick.m_nVolume;
								lOpenInterest = tick.m_nOpenInterest;
								lDeliveryQty = tick.m_nDeliveryQuantity;
								fAvgTradedPrice = tick.m_nWAP;
								fPERatio = tick.m_nPutCallRatio;
								fPERatioCum = tick.m_nPutCallRatioCum;
								lChangeInOpenInterest = tick.m_nChangeInOI;
								lNetChangeInOpenInterest = tick.m_nNetChangeInOI;
								lTotalOpenInterest = tick.m_nCumulativeOI;
								lTotalVolume = tick.m_nCumulativeVol;
								fWeightedAvgTradedPrice = tick.m_nATPValue;
							} else {		
								String strChecking= objStringTokenizer.nextToken().trim();
								
								// Positional records must start with this instrument's ID,
								// compared ignoring case; a mismatch empties the whole result.
								if(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(strChecking)) {
									strDate= objStringTokenizer.nextToken().trim();
									strTime =objStringTokenizer.nextToken().trim();
									dLastTradePrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									if(dLastTradePrice ==0){
										continue;
									}
									dOpen = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dHigh = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dLow = Float.parseFloat(objStringTokenizer.nextToken().trim());
									
									// The eighth field is consumed so that volume is read from the
									// ninth.
									dHVWAP =  Float.parseFloat(objStringTokenizer.nextToken().trim());
									

									// Only a bad volume drops the record; a bad field later in the
									// record throws to the outer catch, which also drops it.
									try{
										if(objStringTokenizer.hasMoreTokens()){
											lTradedVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
									} catch(Exception ex){
										continue;
									} 
									if(objStringTokenizer.hasMoreTokens()){
										lOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										lDeliveryQty = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										fAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									
									if(objStringTokenizer.hasMoreTokens()){
										fPERatio = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										fPERatioCum = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lNetChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										lTotalOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										
									}
									if(objStringTokenizer.hasMoreTokens()){
										lTotalVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if(objStringTokenizer.hasMoreTokens()){
										fWeightedAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
								} else {
									return new Vector(0);
								}
							}
							// Same widening as the other overload: the high covers the last price,
							// open and low, and the low covers the last price, open and high.
							if(dLastTradePrice > dHigh) {
								dHigh = dLastTradePrice;
							}
							
							if(dOpen > dHigh) {
								dHigh = dOpen;
							}
							
							if(dLow > dHigh) {
								dHigh = dLow;
							}
							
							if(dLastTradePrice < dLow) {
								dLow = dLastTradePrice;
							}
							
							if(dOpen < dLow) {
								dLow = dOpen;
							}
							
							if(dHigh < dLow) {
								dLow = dHigh;
							}
								
							Tick objTick;
							if (bDailyChart)  {
								int nTickDate = Integer.parseInt(strDate);
								// Day rollover: the date changed and cumulative volume fell, or
								// volume display is -1.
								if(lDate != nTickDate && (lTradedVolume < lHVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)){
									lDate = nTickDate;
									lHVolume = 0;
									dHHighestPrice = Float.MIN_VALUE;
									dLLowestPrice = Float.MAX_VALUE;
									objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
									objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
								}
								
								// Instruments starting with "12|" or "41|" keep their intraday
								// range untouched.
								if (!strInstrumentID.trim().startsWith("12|") && !strInstrumentID.trim().startsWith("41|")) {
									if (dHigh > dHHighestPrice) {
										objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;						
										dHHighestPrice = dHigh;
									}
									if (dLow < dLLowestPrice) {
										objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
										dLLowestPrice = dLow;
									}
								}
								
								// "50|" instruments with falling cumulative volume report the drop
								// as a positive amount.
								if (lTradedVolume < lHVolume && strInstrumentID.trim().startsWith("50|")) {
									objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lHVolume - lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);							
								}
								else {

									objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume - lHVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								}
								
								
								// Cumulative volume is kept in the profiled tick for update's
								// difference.
								objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, Float.MIN_VALUE, Float.MAX_VALUE, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								lHVolume = lTradedVolume;
							}
							else {
								// Date-only timestamp at midnight with the raw record volume.
								objTick = new Tick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;
								objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
								
								objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
							}
							objResponseVector.addElement(objTick);
						} catch (Exception e) {							
							e.printStackTrace();
						}
					}
				}
			}
			// Refreshes the frame's single last-chunk tick from the date, time and last-price
			// fields of the last chunk.
			if(null != objXMLSchema.getLastChunk()) {
				strTokenizedData = objXMLSchema.getLastChunk().getChunkDataVector().elementAt(0);
				if(!strTokenizedData.equalsIgnoreCase("")) {
					StringTokenizer objTokens = new StringTokenizer(strTokenizedData,"~");
					int nParamLastTick = objTokens.countTokens();
					for (int nParam = 0; nParam < nParamLastTick; nParam++)
					{
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
							strDate= objTokens.nextToken().trim();
						}
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
							strTime = objTokens.nextToken().trim();
						}
						if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.LTP) {
							dLastTradePrice = Float.parseFloat(objTokens.nextToken().trim());
						}
					}
					
					Tick objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, -1L, -1L, -1L, -1.0F, -1.0F, -1.0F, -1L, -1L, -1L, -1L, -1.0F);
					if(dLastTradePrice != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
						if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.isEmpty()) {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.addElement(objTick);
						}
						else {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.setElementAt(objTick, 0);
						}
					}
				}
			}
		}		
		
		// Stores the same, updated config again under its ID.
		m_objInstrumentDataConfigHash.put(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataFetcherConfig);
		// Null if no schema came back; otherwise the last schema's ticks.
		return objResponseVector;
	}
	
	/**
	 * Get mapped Tick
	 * 
	 * @param tick
	 * @param strTempValue
	 * @param nMappingId
	 * @param objMappingID
	 * @return Mapped tick, or null if the value could not be parsed
	 */
	
	
	public Tick getMappedTick(Tick tick, String strTempValue, int nMappingId, Vector<Integer> objMappingID) {
		// Exactly one field is set per call, chosen by nMappingId; unknown codes leave the tick
		// unchanged, and the same tick is returned.
		try {
			if(nMappingId == GalneTecConstants.OPEN) {
				// Price fields parse as float and volume and interest fields as long; a decimal
				// point in a long field throws NumberFormatException.
				tick.m_nOpen = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.HIGH) {
				tick.m_nHigh = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.LOW) {
				tick.m_nLow = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.LTP) {
				tick.m_nLTP = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.VOLUME) {
				tick.m_nVolume = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.OPENINTEREST) {
				tick.m_nOpenInterest = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.DELIVERY_QUANTITY_VALUE) {
				tick.m_nDeliveryQuantity = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.WAP) {
				tick.m_nWAP = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.PUTCALLRATIO_VALUE) {
				tick.m_nPutCallRatio = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.PUTCALLRATIOCUM_VALUE) {
				tick.m_nPutCallRatioCum = Float.parseFloat(strTempValue);
			} else if (nMappingId == GalneTecConstants.CHANGEINOI_VALUE) {
				tick.m_nChangeInOI = Long.parseLong(strTempValue); 
			} else if (nMappingId == GalneTecConstants.NETCHANGEINOI_VALUE) {
				tick.m_nNetChangeInOI = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.CUMULATIVEOI_VALUE) {
				tick.m_nCumulativeOI = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.CUMULATIVEVOLUME_VALUE) {
				tick.m_nCumulativeVol = Long.parseLong(strTempValue);
			} else if (nMappingId == GalneTecConstants.ATP_VALUE) {
				tick.m_nATPValue = Float.parseFloat(strTempValue);
			}
		} catch (Exception e) {
			// A parse failure, or a null tick coming in, yields null. The caller's next call then
			// passes null again, so the record stays null and is dropped.
			tick = null;
		}
		return tick;
	}
	
	/**
	 * Update real time quotes
	 * 
	 * @param strInstrumentID
	 * @param dEndDate
	 * @return Vector of tick
	 */
	
	@Override
	public Vector<Tick> getTicks(String strInstrumentID, long dEndDate) {
		// Ticks covering the offset to the end date, followed by the real-time ticks buffered in
		// the config.
		Vector objVector = null;
		Vector objResponseVector = null;
		try{
			CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
			if (null == objInstrumentDataFetcherConfig) {
				return new Vector(0);
			}
			objResponseVector = null;
			
			// Example: an end date 300 s ago gives "3|300".
			String strTypeOfData = "3" + "|" + String.valueOf(dateToSeconds(dEndDate));
			
			objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);

			// Null comes from getTokenizeData's empty-ID check.
			if (null == objVector) {
				return new Vector(0);
			}	
			long lHVolume = 0;
			long lDate = 0;
			// The last emitted price; together with lHVolume it suppresses records where neither
			// price nor volume changed.
			float fLastTradedPrice = 0;
			float dHHighestPrice = Float.MIN_VALUE;
			float dLLowestPrice = Float.MAX_VALUE;
			
			String strTokenizedData = "";
			
			String strDate = "";
			String strTime = "";
			
			float dLastTradePrice = 0;
			// Open is never read in this method, so dOpen stays 0 in every profiled tick built
			// from history.
			float dOpen = 0;
			float dHigh = 0;
			float dLow = 0;
			long lTradedVolume = 0;
			long lOpenInterest = 0;
			long lDeliveryQty = 0;
			float fAvgTradedPrice = 0;
			float fPERatio = 0;
			float fPERatioCum = 0;
			long lChangeInOpenInterest = 0;
			long lNetChangeInOpenInterest = 0;
			long lTotalOpenInterest = 0;
			long lTotalVolume = 0;
			float fWeightedAvgTradedPrice = 0;
			
			// The profiled tick and intraday range restart before history is replayed.
			objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick();
			objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
			objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
			
			objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick();
			
			for(int nPos = 0; nPos < objVector.size(); nPos++)
			{
				if(objVector.isEmpty()) {
					return new Vector(0);
				}
				XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
				
				// Each schema's ticks replace the previous schema's.
				objResponseVector = new Vector(objXMLSchema.getTotalRecords());
				
				String strTemplate = objXMLSchema.getTemplate();
				// A templated schema without a template empties the result.
				if(strTemplate.equals("") && objXMLSchema.getVersion()) {
					return new Vector(0);
				}
				
				Vector objMappingID = new Vector();
				int nTokens = 0;
				// Maps the template's IDs to field codes, and nTokens fixes the field count each
				// record must have.
				if((!strTemplate.equals("")) && objXMLSchema.getVersion()) {
					StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
					nTokens = strTemplateTokenizer.countTokens();
					while (strTemplateTokenizer.hasMoreTokens()) {
						int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());		
						objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
					}
				}
				
				 for(int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
					strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
					if(!(strTokenizedData.equals(""))) {
						String[] strChunkTokenizer = strTokenizedData.split("\r\n");
						int nSize = strChunkTokenizer.length;
						for(int nTemp = 0; nTemp < nSize; nTemp++)
						{
							try {
								String strLine = strChunkTokenizer[nTemp];
								// Skips header and blank lines, which start with '~' or contain
								// none.
								if(strLine.startsWith("~") || strLine.indexOf("~") == -1) {
									continue;
								}
								
								StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
								
								if(objXMLSchema.getVersion()) {			
									// One templated record with the wrong field count empties the
									// whole result.
									if(nTokens != objStringTokenizer.countTokens()) {
										return new Vector(0);
									}
									
									Tick tick = new Tick();
									for(int nParam = 0; nParam < nTokens; nParam++){
										if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
											strDate= objStringTokenizer.nextToken().trim();
										} else if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
											strTime = objStringTokenizer.nextToken().trim();
										} else {
											tick = getMappedTick(tick, objStringTokenizer.nextToken().trim(), ((Integer)objMappingID.elementAt(nParam)).intValue(), objMappingID);
										}
									}
									// A record whose templated fields failed to parse is skipped.
									if (tick == null) {
										continue;
									}
									dLastTradePrice = tick.m_nLTP;
									// Records with a zero last price are skipped.
									if(dLastTradePrice == 0) {
										continue;
									}
									dHigh = tick.m_nHigh;
									dLow = tick.m_nLow;
									lTradedVolume = tick.m_nVolume;
									lOpenInterest = tick.m_nOpenInterest;
									lDeliveryQty = tick.m_nDeliveryQuantity;
									fAvgTradedPrice = tick.m_nWAP;
									fPERatio = tick.m_nPutCallRatio;
									fPERatioCum = tick.m_nPutCallRatioCum;
									
									lChangeInOpenInterest = tick.m_nChangeInOI;
									lNetChangeInOpenInterest = tick.m_nNetChangeInOI;
									lTotalOpenInterest = tick.m_nCumulativeOI;
									lTotalVolume = tick.m_nCumulativeVol;
									fWeightedAvgTradedPrice = tick.m_nATPValue;
								} else {
									String strChecking= objStringTokenizer.nextToken().trim();
									if(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(strChecking.trim())) {
										// Positional order here is date, time, last price, high,
										// low, volume, with no open field; an unparsable volume
										// throws to the record catch and drops the record.
										strDate= objStringTokenizer.nextToken().trim();
										strTime = objStringTokenizer.nextToken().trim();
										dLastTradePrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
										if(dLastTradePrice == 0) {
											continue;
										}
										dHigh = Float.parseFloat(objStringTokenizer.nextToken().trim());
										dLow = Float.parseFloat(objStringTokenizer.nextToken().trim());
										lTradedVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
										
										if(objStringTokenizer.hasMoreTokens()){
											lOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
										
										if(objStringTokenizer.hasMoreTokens()){
											lDeliveryQty = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
										
										if(objStringTokenizer.hasMoreTokens()){
											fAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
										
										if(objStringTokenizer.hasMoreTokens()){
											fPERatio = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
										if(objStringTokenizer.hasMoreTokens()){
											fPERatioCum = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
										if(objStringTokenizer.hasMoreTokens()){
											lChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
										if(objStringTokenizer.hasMoreTokens()){
											lNetChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
										if(objStringTokenizer.hasMoreTokens()){
											lTotalOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
										}	
										if(objStringTokenizer.hasMoreTokens()){
											lTotalVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
										if(objStringTokenizer.hasMoreTokens()){
											fWeightedAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
									}
								}
								
								// A new day is detected the same way as in getQuotes.
								int nTempDate = Integer.parseInt(strDate); 
								if(lDate != nTempDate && (lTradedVolume < lHVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)){
									lDate = nTempDate;
									lHVolume = 0;
									fLastTradedPrice = 0;
									// A flat bar, with high equal to low, seeds the running low
									// with that price, so the next lower price counts as a new
									// low.
									if(dHigh == dLow) {
										dHHighestPrice = Float.MIN_VALUE;
										dLLowestPrice = dLow;
										objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
										objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
									}
									else {
										dHHighestPrice = Float.MIN_VALUE;
										dLLowestPrice = Float.MAX_VALUE;
										objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
										objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
									}
								}
								
								// A record is emitted only when the volume or the last price
								// changed, or always when volume display is -1.
								if(lHVolume != lTradedVolume || fLastTradedPrice != dLastTradePrice || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume){
									// A record that sets a new high is drawn at that high;
									// otherwise one that sets a new low is drawn at that low.
									// Example: running high 100, record high 102 and LTP 101 give
									// a tick at 102.
									if (!strInstrumentID.trim().startsWith("12|") && !strInstrumentID.trim().startsWith("41|")) {
										if (dHigh > dHHighestPrice) {
											objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;
											dHHighestPrice = dHigh;
											dLastTradePrice = dHHighestPrice;
										}
										else if (dLow < dLLowestPrice) {
											objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
											dLLowestPrice = dLow;
											dLastTradePrice = dLLowestPrice;
										}
									}
									
									// The profiled tick always holds the newest emitted record,
									// with cumulative volume, for update to compare against.
									objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
									// Each emitted tick is flat at the last price. Its volume is
									// the change in cumulative volume, taken the other way for
									// "50|" IDs when the volume falls.
									if (lTradedVolume < lHVolume && strInstrumentID.trim().startsWith("50|")) {
										objResponseVector.addElement(new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, lHVolume - lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice));
									} else {
										objResponseVector.addElement(new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, lTradedVolume - lHVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice));
									}
									// The running volume and price are updated only when a tick is
									// emitted.
									lHVolume = lTradedVolume;
									fLastTradedPrice = dLastTradePrice;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				 
				// drop buffered real time ticks that are not newer than the last historical tick
				Vector objRealTimeTickVector = objInstrumentDataFetcherConfig.m_objRealTimeTickVector;
				if (objResponseVector.size() > 0 && objRealTimeTickVector.size() > 0) {
					boolean bNewerTickFound = false;
					new Tick();
					// timeInMills turns the yyyyMMddHHmmss stamps into milliseconds so that they
					// compare as times.
					long lLastTickTime = timeInMills(((Tick)objResponseVector.lastElement()).m_nDateTime);
					new Tick();
					// Keeps buffered ticks from the first one later than the last historical tick.
					// Example: last history time T and buffered times T-1, T, T+1 leave only T+1.
					for (int nRealTime = 0; nRealTime < objRealTimeTickVector.size(); nRealTime++) {
						if (lLastTickTime < timeInMills(((Tick)objRealTimeTickVector.elementAt(nRealTime)).m_nDateTime)) {
							bNewerTickFound = true;
							objRealTimeTickVector.subList(0, nRealTime).clear();
							break;
						}
					}
					// If no buffered tick is newer, the whole buffer is dropped.
					if (!bNewerTickFound) {
						objRealTimeTickVector.clear();
					}
				}
				new Tick();
				// Buffered ticks run through the same day-rollover, change filter and new-high or
				// new-low rules as the history. Their m_nDateTime / 1000000 is the yyyyMMdd date.
				for (int nRealTime = 0; nRealTime < objRealTimeTickVector.size(); nRealTime++) {
					Tick objRealTimeTick = (Tick)objRealTimeTickVector.elementAt(nRealTime);
					if (lDate != objRealTimeTick.m_nDateTime / 1000000 && (objRealTimeTick.m_nVolume < lHVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
						lDate = objRealTimeTick.m_nDateTime / 1000000;
						lHVolume = 0;
						fLastTradedPrice = 0;
						if (objRealTimeTick.m_nHigh == objRealTimeTick.m_nLow) {
							dHHighestPrice = Float.MIN_VALUE;
							dLLowestPrice = objRealTimeTick.m_nLow;
						}
						else {
							dHHighestPrice = Float.MIN_VALUE;
							dLLowestPrice = Float.MAX_VALUE;
						}
					}
					if (lHVolume != objRealTimeTick.m_nVolume || fLastTradedPrice != objRealTimeTick.m_nLTP || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume) {
						if (!strInstrumentID.trim().startsWith("12|") && !strInstrumentID.trim().startsWith("41|")) {
							if (objRealTimeTick.m_nHigh > dHHighestPrice) {
								objInstrumentDataFetcherConfig.m_nIntradayHigh = objRealTimeTick.m_nHigh;
								dHHighestPrice = objRealTimeTick.m_nHigh;
								// The buffered tick itself is changed, so its last price becomes
								// the new high (or, below, the new low).
								objRealTimeTick.m_nLTP = dHHighestPrice;
							}
							else if (objRealTimeTick.m_nLow < dLLowestPrice) {
								objInstrumentDataFetcherConfig.m_nIntradayLow = objRealTimeTick.m_nLow;
								dLLowestPrice = objRealTimeTick.m_nLow;
								objRealTimeTick.m_nLTP = dLLowestPrice;
							}
						}
						if (lTradedVolume < lHVolume && strInstrumentID.trim().startsWith("50|")) {
							lHVolume = 0;
						}
						// Buffered ticks carry cumulative volume, so the appended tick takes the
						// difference from the previous one.
						objResponseVector.addElement(new Tick(objRealTimeTick.m_nDateTime, objRealTimeTick.m_nLTP, objRealTimeTick.m_nLTP, objRealTimeTick.m_nLTP, objRealTimeTick.m_nLTP, objRealTimeTick.m_nVolume - lHVolume, objRealTimeTick.m_nOpenInterest, objRealTimeTick.m_nDeliveryQuantity, objRealTimeTick.m_nWAP, objRealTimeTick.m_nPutCallRatio, objRealTimeTick.m_nPutCallRatioCum, objRealTimeTick.m_nChangeInOI, objRealTimeTick.m_nNetChangeInOI, objRealTimeTick.m_nCumulativeOI, objRealTimeTick.m_nCumulativeVol, objRealTimeTick.m_nATPValue));
						// Keeps the profiled tick on the newest buffered values for update.
						objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(objRealTimeTick.m_nDateTime, objRealTimeTick.m_nLTP, objRealTimeTick.m_nOpen, objRealTimeTick.m_nHigh, objRealTimeTick.m_nLow, objRealTimeTick.m_nVolume, objRealTimeTick.m_nOpenInterest, objRealTimeTick.m_nDeliveryQuantity, objRealTimeTick.m_nWAP, objRealTimeTick.m_nPutCallRatio, objRealTimeTick.m_nPutCallRatioCum, objRealTimeTick.m_nChangeInOI, objRealTimeTick.m_nNetChangeInOI, objRealTimeTick.m_nCumulativeOI, objRealTimeTick.m_nCumulativeVol, objRealTimeTick.m_nATPValue);
						lHVolume = objRealTimeTick.m_nVolume;
						fLastTradedPrice = objRealTimeTick.m_nLTP;
					}
				}
				 
				 // Refreshes the frame's last-chunk tick from the last chunk's date, time and last
				 // price.
				 if(null != objXMLSchema.getLastChunk()) {
						strTokenizedData = objXMLSchema.getLastChunk().getChunkDataVector().elementAt(0);
						if(!strTokenizedData.equalsIgnoreCase("")) {
							StringTokenizer objTokens = new StringTokenizer(strTokenizedData,"~");
							int nParamLastTick = objTokens.countTokens();
							for (int nParam = 0; nParam < nParamLastTick; nParam++)
							{
								if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
									strDate= objTokens.nextToken().trim();
								}
								if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
									strTime = objTokens.nextToken().trim();
								}
								if(((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.LTP) {
									dLastTradePrice = Float.parseFloat(objTokens.nextToken().trim());
								}
							}
							
							Tick objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, -1L, -1L, -1L, -1.0F, -1.0F, -1.0F, -1L, -1L, -1L, -1L, -1.0F);
							if(dLastTradePrice != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
								if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.isEmpty()) {
									objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.addElement(objTick);
								}
								else {
									objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.setElementAt(objTick, 0);
								}
							}
						}
					}
				 
				// The buffer is emptied after merging, so each buffered tick is merged only once.
				objRealTimeTickVector.removeAllElements();
				objRealTimeTickVector.clear();
				// Stores the same, updated config again under its ID.
				m_objInstrumentDataConfigHash.put(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataFetcherConfig);
			}
		} catch (Exception e) {
			// Any failure, including a non-numeric instrument type thrown from getTokenizeData,
			// yields an empty vector.
			e.printStackTrace();
			return new Vector(0);
		}
		// Null when no schema was returned.
		return objResponseVector;
	}
	
	/**
	 * Update the chart with a real time tick
	 * 
	 * @return true if the tick was passed to the chart
	 */
	
	@Override
	public boolean update(InstrumentConfiguration objInstrumentConfiguration, long lDateTime, float fLTP, float fOpen, float fIntradayHigh,
			float fIntradayLow, float fClose, long lVolume, long lOpenInterest, float fLastChunkLTP, long lDeliveryQty, float fWAP, float fPutCallRatio, float fPutCallRatioCum, long lChangeInOI,
			long lNetChangeInOI, long lCumulativeOI, long lCumulativeVol, float fATPValue) {
		try {
			// Live ticks for an instrument that was never added are refused.
			CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(objInstrumentConfiguration.m_strInstrumentID);
			if (null == objInstrumentDataFetcherConfig) {
				return false;
			}
			// A zero last price is treated as no trade and is not passed on.
			if (fLTP == 0) {
				return false;
			}
			// Same-day path: the tick's date equals the profiled tick's date, and cumulative
			// volume did not fall (or volume display is -1).
			if (objInstrumentDataFetcherConfig.m_objProfiledTick != null && lDateTime / 1000000 == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nDateTime / 1000000
					&& (lVolume >= objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume
					|| -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
				// A tick older than the last one accepted is dropped.
				if (timeInMills(lDateTime) < timeInMills(objInstrumentDataFetcherConfig.m_objProfiledTick.m_nDateTime)) {
					return false;
				}
				// ignore ticks that repeat the previous one in every field checked here
				if (objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume == lVolume && objInstrumentDataFetcherConfig.m_objProfiledTick.m_nLTP == fLTP
						&& -1 != objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume
						&& (lOpenInterest
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nOpenInterest && lOpenInterest != 0
						|| lOpenInterest == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nOpenInterest && lOpenInterest == 0)
						&& (fPutCallRatio
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nPutCallRatio && fPutCallRatio != 0
						|| fPutCallRatio == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nPutCallRatio && fPutCallRatio == 0)
						&& (fPutCallRatioCum
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nPutCallRatioCum && fPutCallRatioCum != 0
						|| fPutCallRatioCum == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nPutCallRatioCum && fPutCallRatioCum == 0)
						&& (lChangeInOI
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nChangeInOI && lChangeInOI != 0
						|| lChangeInOI == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nChangeInOI && lChangeInOI == 0)
						&& (lNetChangeInOI
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nNetChangeInOI && lNetChangeInOI != 0
						|| lNetChangeInOI == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nNetChangeInOI && lNetChangeInOI == 0)
						&& (lCumulativeOI
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nCumulativeOI && lCumulativeOI != 0
						|| lCumulativeOI == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nCumulativeOI && lCumulativeOI == 0)
						&& (lCumulativeVol
						== objInstrumentDataFetcherConfig.m_objProfiledTick.m_nCumulativeVol && lCumulativeVol != 0
						|| lCumulativeVol == objInstrumentDataFetcherConfig.m_objProfiledTick.m_nCumulativeVol && lCumulativeVol == 0)) {
					// Each paired clause reduces to plain equality, so a tick is dropped when its
					// volume, last price, open interest, both ratios, the two OI changes,
					// cumulative OI and cumulative volume all match the profiled tick, unless
					// volume display is -1.
					return false;
				}
				// IDs starting with "12|" or "41|" skip the intraday extreme handling.
				if (!objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("12|")
						&& !objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("41|")) {
					// A new intraday high is recorded and the tick is drawn at that high, except
					// for "4|2" IDs on a chart whose duration is 1. Example: stored high 100, tick
					// high 101, LTP 100.5, duration 5 give LTP 101.
					if (fIntradayHigh > objInstrumentDataFetcherConfig.m_nIntradayHigh) {
						if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartDuration != 1
								|| !objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("4|2")) {
							fLTP = fIntradayHigh;
						}
						objInstrumentDataFetcherConfig.m_nIntradayHigh = fIntradayHigh;
					} else if (fIntradayLow < objInstrumentDataFetcherConfig.m_nIntradayLow) {
						if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartDuration != 1
								|| !objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("4|2")) {
							fLTP = fIntradayLow;
						}
						objInstrumentDataFetcherConfig.m_nIntradayLow = fIntradayLow;
					}
				}
			}
			if (objInstrumentDataFetcherConfig.m_objProfiledTick != null) {
				// New-day path: the date differs and cumulative volume fell, or volume display is
				// -1.
				if (lDateTime / 1000000 != objInstrumentDataFetcherConfig.m_objProfiledTick.m_nDateTime / 1000000 && (lVolume
						< objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
					// a new day has started
					if (fIntradayHigh == fIntradayLow) {
						objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
						objInstrumentDataFetcherConfig.m_nIntradayLow = fIntradayLow;
					} else {
						objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
						objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
					}
					// A chart with duration 1 receives full OHLC with cumulative volume; any other
					// duration receives a flat tick at the last price.
					if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartDuration == 1) {
						objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
								new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI,
								lCumulativeVol, fATPValue));
					} else {
						objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
								new Tick(lDateTime, fLTP, fLTP, fLTP, fLTP, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
					}
				} else {
					// The exchange and instrument type are parsed from the ID; a non-numeric field
					// throws and makes update return false.
					StringTokenizer objStringTokenizer = new StringTokenizer(objInstrumentConfiguration.m_strInstrumentID, "|");
					int nExchngType = 0;
					int nInstrumentType = 0;
					if (objStringTokenizer.hasMoreTokens()) {
						nExchngType = Integer.parseInt(objStringTokenizer.nextToken());
					}
					if (objStringTokenizer.hasMoreTokens()) {
						nInstrumentType = Integer.parseInt(objStringTokenizer.nextToken());
					}
					if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartDuration == 1) {
						// For "50|" IDs with falling volume, the profiled volume is zeroed first,
						// so the tick carries the full lVolume. Example: profiled 5000, incoming
						// 300 give 300.
						if (lVolume < objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume
								&& objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("50|")) {
							objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume = 0;
							objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
									new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow,
									lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
						} else if (nExchngType == 4 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 3 && nInstrumentType == 1
								|| nExchngType == 2 && (nInstrumentType == 1 || nInstrumentType == 2)
								|| nExchngType == 9 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 35 && nInstrumentType == 1) {
							// The first tick after the frame's open is loaded takes that stored
							// open, with high and low equal to the last price. Clearing the flag
							// makes later ticks use their own open.
							if (m_bDBOpenFlag) {
								objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
										new Tick(lDateTime, fLTP, objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nDBOpen, fLTP, fLTP,
										lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
								m_bDBOpenFlag = false;
							} else {
								// Other ticks carry the volume change since the profiled tick.
								objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
										new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow,
										lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
							}
						} else {
							// Other instruments on a duration-1 chart get full OHLC with volume
							// change.
							objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
									new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow,
									lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
						}
					} else if (lVolume < objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume
							&& objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("50|")) {
						objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume = 0;
						objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
								new Tick(lDateTime, fLTP, fLTP, fLTP, fLTP, lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI,
								lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
					} else if (nExchngType == 4 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 3 && nInstrumentType == 1
							|| nExchngType == 2 && (nInstrumentType == 1 || nInstrumentType == 2)
							|| nExchngType == 9 && (nInstrumentType == 1 || nInstrumentType == 2) || nExchngType == 35 && nInstrumentType == 1) {
						// The stored open is applied once, as on duration-1 charts.
						if (m_bDBOpenFlag) {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
									new Tick(lDateTime, fLTP, objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nDBOpen, fLTP, fLTP,
									lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
							m_bDBOpenFlag = false;
						} else {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
									new Tick(lDateTime, fLTP, fLTP, fLTP, fLTP, lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum,
									lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
						}
					} else {
						// The default for other durations is a flat tick at the last price with
						// the volume change.
						objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
								new Tick(lDateTime, fLTP, fLTP, fLTP, fLTP, lVolume - objInstrumentDataFetcherConfig.m_objProfiledTick.m_nVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI,
								lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
					}
				}
			} else {
				// With no profiled tick, the intraday range restarts and the tick is sent with
				// cumulative volume, as on a new day.
				if (fIntradayHigh == fIntradayLow) {
					objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
					objInstrumentDataFetcherConfig.m_nIntradayLow = fIntradayLow;
				} else {
					objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
					objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
				}
				if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_nChartDuration == 1) {
					objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
							new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol,
							fATPValue));
				} else {
					objInstrumentDataFetcherConfig.m_objMainFrameClass.update(objInstrumentConfiguration,
							new Tick(lDateTime, fLTP, fLTP, fLTP, fLTP, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
				}
			}
			// The profiled tick becomes this tick, with the last price possibly replaced by a new
			// high or low, so the next call's volume difference and repeat check start from here.
			objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick(lDateTime, fLTP, fOpen, fIntradayHigh, fIntradayLow, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI,
					lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue);
			// The entry is stored under the trimmed ID.
			m_objInstrumentDataConfigHash.put(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID.trim(), objInstrumentDataFetcherConfig);
			// Refreshes the frame's single last-chunk tick unless the last-chunk price is the
			// default marker.
			if (fLastChunkLTP != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
				if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.isEmpty()) {
					objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.add(new Tick(lDateTime, fLastChunkLTP, fLastChunkLTP, fLastChunkLTP, fLastChunkLTP, lVolume, lOpenInterest, lDeliveryQty, fWAP, fPutCallRatio,
							fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue));
				} else {
					objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.setElementAt(new Tick(lDateTime, fLastChunkLTP, fLastChunkLTP, fLastChunkLTP, fLastChunkLTP, lVolume, lOpenInterest, lDeliveryQty,
							fWAP, fPutCallRatio, fPutCallRatioCum, lChangeInOI, lNetChangeInOI, lCumulativeOI, lCumulativeVol, fATPValue), 0);
				}
			}
			return true;
		} catch (Exception e) {
			// Any exception is logged and reported as not delivered.
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void clearInstrumentConfigurationHash() {
		// The old map is cleared before it is replaced, so code holding it from
		// getInstrumentConfigurationHash also sees it empty.
		if (m_objInstrumentDataConfigHash != null) {
			m_objInstrumentDataConfigHash.clear();
			m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataFetcherConfig>();
		}
	}
	
	/**
	 * Seconds between now and the given yyyyMMddHHmmss date
	 * 
	 * @param lStoredDate
	 * @return number of seconds
	 */
	
	public long dateToSeconds(long lStoredDate) {
		// Absolute seconds between now and a yyyyMMddHHmmss value in the default time zone. A time
		// 90 s in the past or 90 s in the future both give 90.
		Calendar objCurrentCalendar = Calendar.getInstance();
		Calendar objStoredCalendar = Calendar.getInstance();
		// clear zeroes the milliseconds and every other field before the six parts are set.
		objStoredCalendar.clear();
		// Digits are split by division. The month is reduced by 1 because Calendar months start at
		// 0, and Calendar's lenient default rolls out-of-range parts forward.
		objStoredCalendar.set((int) (lStoredDate / 10000000000L), (int) (lStoredDate / 100000000L % 100L) - 1, (int) (lStoredDate / 1000000L % 100L),
				(int) (lStoredDate / 10000L % 100L), (int) (lStoredDate / 100L % 100L), (int) (lStoredDate % 100L));
		// The millisecond difference is rounded to whole seconds.
		return Math.abs(Math.round((objCurrentCalendar.getTimeInMillis() - objStoredCalendar.getTimeInMillis()) * 1.0 / 1000.0));
	}
	
	/**
	 * Milliseconds of the given yyyyMMddHHmmss date
	 */
	
	private long timeInMills(long lStoredDate) {
		// Same digit decoding as dateToSeconds, returning epoch milliseconds so stamps can be
		// compared as times.
		Calendar objCalendar = Calendar.getInstance();
		objCalendar.clear();
		objCalendar.set((int) (lStoredDate / 10000000000L), (int) (lStoredDate / 100000000L % 100L) - 1, (int) (lStoredDate / 1000000L % 100L),
				(int) (lStoredDate / 10000L % 100L), (int) (lStoredDate / 100L % 100L), (int) (lStoredDate % 100L));
		return objCalendar.getTimeInMillis();
	}
	
	@Override
	public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash() {
		// Returns the live map, not a copy.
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
	 * Corporate events, grouped by date and aligned to the chart data
	 */
	
	private Vector<Vector<RBSInfo>> URLBaseCorpEventXmlParse(String strInstrumentID, long lDate) {
		// Events grouped by date and then laid out one slot per chart data point.
		Vector objResponseVector = new Vector();
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return objResponseVector;
		}
		// Example: a date 600 s ago gives "7|1|1|600".
		String strTypeOfData = "7|1|1|" + String.valueOf(dateToSeconds(lDate));
		Vector objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		if (null == objVector) {
			return objResponseVector;
		}
		for (int nPos = 0; nPos < objVector.size(); nPos++) {
			if (objVector.isEmpty()) {
				return objResponseVector;
			}
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// Each schema restarts the groups, so only the last schema's events are kept.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			String strTemplate = objXMLSchema.getTemplate();
			// A templated schema without a template returns the groups built so far, with no
			// alignment.
			if (strTemplate.equals("") && objXMLSchema.getVersion()) {
				return objResponseVector;
			}
			Vector objMappingID = new Vector();
			int nTokens = 0;
			if (!strTemplate.equals("") && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
			for (int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				String strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if (!strTokenizedData.equals("")) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					for (int nTemp = 0; nTemp < nSize; nTemp++) {
						try {
							String strLine = strChunkTokenizer[nTemp];
							if (strLine.startsWith("~") || strLine.indexOf("~") == -1) {
								continue;
							}
							StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
							// Untemplated records are skipped, since events are read only through
							// a template.
							if (!objXMLSchema.getVersion()) {
								continue;
							}
							// A record with the wrong field count ends parsing and returns the
							// groups unaligned.
							if (nTokens == objStringTokenizer.countTokens()) {
								String strEventType = "";
								String strEventDescription = "";
								String strDate = "";
								String strTime = "";
								String strEventValue = "";
								for (int nParam = 0; nParam < nTokens; nParam++) {
									// Field codes 33, 34 and 35 go to the event type, description
									// and value arguments of RBSInfo.
									if (((Integer)objMappingID.elementAt(nParam)).intValue() == 33) {
										strEventType = objStringTokenizer.nextToken().trim();
									} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 34) {
										strEventDescription = objStringTokenizer.nextToken().trim();
									} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
										strDate = objStringTokenizer.nextToken().trim();
									} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
										strTime = objStringTokenizer.nextToken().trim();
									} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 35) {
										strEventValue = objStringTokenizer.nextToken().trim();
									}
								}
								RBSInfo objRBSInfo = new RBSInfo(strEventType, strEventDescription, strDate, strTime, strEventValue);
								// events of the same date share one group
								if (objResponseVector != null && objResponseVector.size() >= 1
										&& strDate.equalsIgnoreCase(((RBSInfo)((Vector)objResponseVector.lastElement()).get(0)).getExpiryDate())) {
									((Vector)objResponseVector.lastElement()).add(objRBSInfo);
									// The event joins the last group when its date equals the
									// getExpiryDate value of that group's first event.
									continue;
								}
								// Otherwise it starts a new group, so groups follow the order of
								// the records.
								Vector objGroupVector = new Vector();
								objGroupVector.add(objRBSInfo);
								objResponseVector.add(objGroupVector);
								continue;
							}
							// Reached only on a field-count mismatch.
							return objResponseVector;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		// The entry is looked up again and must still be registered. The frame's chart data gives
		// the slots.
		Vector objData = m_objInstrumentDataConfigHash.get(strInstrumentID).m_objMainFrameClass.getData();
		Vector objAlignedVector = new Vector();
		int nEventPos = 0;
		// Groups are matched in order against each data tick's date (m_nDateTime / 1000000).
		// Example: data dates A, B, C with groups for B and C give [null, B group, C group]. A
		// group that matches no data date holds back every later group.
		for (int nDataPos = 0; nDataPos < objData.size(); nDataPos++) {
			long lDateTime = ((Tick)objData.elementAt(nDataPos)).m_nDateTime;
			if (nEventPos < objResponseVector.size() && ((RBSInfo)((Vector)objResponseVector.elementAt(nEventPos)).get(0)).getExpiryDate()
					.equals(String.valueOf(lDateTime / 1000000))) {
				objAlignedVector.add(objResponseVector.elementAt(nEventPos));
				nEventPos++;
			} else {
				objAlignedVector.add(null);
			}
		}
		return objAlignedVector;
	}
	
	private Vector URLBaseTickerIntelligenceXmlParse(String strInstrumentID, long lDate, boolean bGetEconometricData, int nEconometricDataType) {
		// Returned empty when the instrument is missing or the fetch fails.
		Vector objResponseVector = new Vector();
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return objResponseVector;
		}
		String strTypeOfData;
		// Econometric type 2 requests "8|1|2|" and any other type "8|1|3|"; a non-econometric
		// request uses "8|1|1|".
		if (bGetEconometricData) {
			if (nEconometricDataType == 2) {
				strTypeOfData = "8|1|2|" + String.valueOf(dateToSeconds(lDate));
			} else {
				strTypeOfData = "8|1|3|" + String.valueOf(dateToSeconds(lDate));
			}
		} else {
			strTypeOfData = "8|1|1|" + String.valueOf(dateToSeconds(lDate));
		}
		Vector objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		if (null == objVector) {
			return objResponseVector;
		}
		String strDate = "";
		String strTime = "";
		float fValue1 = 0;
		float fValue2 = 0;
		float fValue3 = 0;
		for (int nPos = 0; nPos < objVector.size(); nPos++) {
			if (objVector.isEmpty()) {
				return objResponseVector;
			}
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// Each schema replaces the results of the one before.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			String strTemplate = objXMLSchema.getTemplate();
			if (strTemplate.equals("") && objXMLSchema.getVersion()) {
				return objResponseVector;
			}
			Vector objMappingID = new Vector();
			int nTokens = 0;
			if (!strTemplate.equals("") && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
			for (int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				String strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if (!strTokenizedData.equals("")) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					for (int nTemp = 0; nTemp < nSize; nTemp++) {
						try {
							String strLine = strChunkTokenizer[nTemp];
							// Only lines that contain '~' and do not start with it are records.
							if (!strLine.startsWith("~") && strLine.indexOf("~") != -1) {
								StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
								if (objXMLSchema.getVersion()) {
									// A wrong field count returns the ticks parsed so far.
									if (nTokens != objStringTokenizer.countTokens()) {
										return objResponseVector;
									}
									// Date and time are reset for each record, but the three
									// values are not, so a value missing from the template keeps
									// its last setting.
									strDate = "";
									strTime = "";
									for (int nParam = 0; nParam < nTokens; nParam++) {
										if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
											strDate = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
											strTime = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 39) {
											fValue1 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 40) {
											fValue2 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 41) {
											fValue3 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
									}
								}
								// Records of an untemplated schema are not parsed, yet still add a
								// tick with the current date, time and values.
								objResponseVector.addElement(new EconometricTick(strDate, strTime, fValue1, fValue2, fValue3));
							}
						} catch (Exception e) {
							// A parse error drops only that record.
							e.printStackTrace();
						}
					}
				}
			}
		}
		return objResponseVector;
	}
	
	@Override
	public Vector getTickerDailyPovotPointQuotes(String strInstrumentID, boolean bDailyChart, int nPeriod, long dEndDate) {
		// Parses the same price data request as the four-argument getQuotes.
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return new Vector(0);
		}
		// Example: bDailyChart true, period 1, end 60 s ago give "2|0|1|60".
		String strTypeOfData = "2" + "|" + String.valueOf(bDailyChart?0:1) + "|" + String.valueOf(nPeriod) + "|" + String.valueOf(dateToSeconds(dEndDate));
		Vector objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		if (null == objVector) {
			return new Vector(0);
		}
		long lHVolume = 0;
		long lDate = 0;
		float dHHighestPrice = Float.MIN_VALUE;
		float dLLowestPrice = Float.MAX_VALUE;
		Vector objResponseVector = null;
		String strDate = "";
		String strTime = "";
		float dLastTradePrice = 0;
		long lTradedVolume = 0;
		long lOpenInterest = 0;
		long lDeliveryQty = 0;
		float fAvgTradedPrice = 0;
		float fPERatio = 0;
		float fPERatioCum = 0;
		long lChangeInOpenInterest = 0;
		long lNetChangeInOpenInterest = 0;
		long lTotalOpenInterest = 0;
		long lTotalVolume = 0;
		float fWeightedAvgTradedPrice = 0;
		objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
		objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
		objInstrumentDataFetcherConfig.m_objProfiledTick = new Tick();
		for (int nPos = 0; nPos < objVector.size(); nPos++) {
			if (objVector.isEmpty()) {
				return new Vector(0);
			}
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// Only the last schema's ticks survive.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			String strTemplate = objXMLSchema.getTemplate();
			if (strTemplate.equals("") && objXMLSchema.getVersion()) {
				return new Vector(0);
			}
			Vector objMappingID = new Vector();
			int nTokens = 0;
			if (!strTemplate.equals("") && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
			for (int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				String strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if (!strTokenizedData.equals("")) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					for (int nTemp = 0; nTemp < nSize; nTemp++) {
						try {
							String strLine = strChunkTokenizer[nTemp];
							if (!strLine.startsWith("~") && strLine.indexOf("~") != -1) {
								StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
								float dOpen;
								float dHigh;
								float dLow;
								if (objXMLSchema.getVersion()) {
									// A wrong field count empties the whole result.
									if (nTokens != objStringTokenizer.countTokens()) {
										return new Vector(0);
									}
									Tick tick = new Tick();
									for (int nParam = 0; nParam < nTokens; nParam++) {
										if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
											strDate = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
											strTime = objStringTokenizer.nextToken().trim();
										} else {
											tick = getMappedTick(tick, objStringTokenizer.nextToken().trim(), ((Integer)objMappingID.elementAt(nParam)).intValue(), objMappingID);
										}
									}
									if (tick == null) {
										continue;
									}
									dLastTradePrice = tick.m_nLTP;
									if (dLastTradePrice == 0) {
										continue;
									}
									dOpen = tick.m_nOpen;
									dHigh = tick.m_nHigh;
									dLow = tick.m_nLow;
									lTradedVolume = tick.m_nVolume;
									lOpenInterest = tick.m_nOpenInterest;
									lDeliveryQty = tick.m_nDeliveryQuantity;
									fAvgTradedPrice = tick.m_nWAP;
									fPERatio = tick.m_nPutCallRatio;
									fPERatioCum = tick.m_nPutCallRatioCum;
									lChangeInOpenInterest = tick.m_nChangeInOI;
									lNetChangeInOpenInterest = tick.m_nNetChangeInOI;
									lTotalOpenInterest = tick.m_nCumulativeOI;
									lTotalVolume = tick.m_nCumulativeVol;
									fWeightedAvgTradedPrice = tick.m_nATPValue;
								} else {
									// Positional records must start with this instrument's ID,
									// compared ignoring case; a mismatch empties the whole result.
									if (!objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase(objStringTokenizer.nextToken().trim())) {
										return new Vector(0);
									}
									strDate = objStringTokenizer.nextToken().trim();
									strTime = objStringTokenizer.nextToken().trim();
									dLastTradePrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									if (dLastTradePrice == 0) {
										continue;
									}
									dOpen = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dHigh = Float.parseFloat(objStringTokenizer.nextToken().trim());
									dLow = Float.parseFloat(objStringTokenizer.nextToken().trim());
									// Consumes the eighth field so that volume is read from the
									// ninth.
									Float.parseFloat(objStringTokenizer.nextToken().trim());
									try {
										if (objStringTokenizer.hasMoreTokens()) {
											lTradedVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
										}
									} catch (Exception ex) {
										continue;
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lDeliveryQty = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										fAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										fPERatio = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										fPERatioCum = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lNetChangeInOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lTotalOpenInterest = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										lTotalVolume = Long.parseLong(objStringTokenizer.nextToken().trim());
									}
									if (objStringTokenizer.hasMoreTokens()) {
										fWeightedAvgTradedPrice = Float.parseFloat(objStringTokenizer.nextToken().trim());
									}
								}
								// Widens the high and low to cover the last price and the open, as
								// in getQuotes.
								if (dLastTradePrice > dHigh) {
									dHigh = dLastTradePrice;
								}
								if (dOpen > dHigh) {
									dHigh = dOpen;
								}
								if (dLow > dHigh) {
									dHigh = dLow;
								}
								if (dLastTradePrice < dLow) {
									dLow = dLastTradePrice;
								}
								if (dOpen < dLow) {
									dLow = dOpen;
								}
								if (dHigh < dLow) {
									dLow = dHigh;
								}
								Tick objTick;
								if (bDailyChart) {
									int nTickDate = Integer.parseInt(strDate);
									// Day rollover: the date changed and volume fell, or volume
									// display is -1.
									if (lDate != nTickDate && (lTradedVolume < lHVolume || -1 == objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_nShowVolume)) {
										lDate = nTickDate;
										lHVolume = 0;
										dHHighestPrice = Float.MIN_VALUE;
										dLLowestPrice = Float.MAX_VALUE;
										objInstrumentDataFetcherConfig.m_nIntradayHigh = Float.MIN_VALUE;
										objInstrumentDataFetcherConfig.m_nIntradayLow = Float.MAX_VALUE;
									}
									// "12|" and "41|" IDs leave the intraday range untouched.
									if (!strInstrumentID.trim().startsWith("12|") && !strInstrumentID.trim().startsWith("41|")) {
										if (dHigh > dHHighestPrice) {
											objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;
											dHHighestPrice = dHigh;
										}
										if (dLow < dLLowestPrice) {
											objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
											dLLowestPrice = dLow;
										}
									}
									// Volume is lTradedVolume - lHVolume in both branches.
									if (lTradedVolume < lHVolume && strInstrumentID.trim().startsWith("50|")) {
										objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume - lHVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
									} else {
										objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume - lHVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
									}
									// Keeps cumulative volume in the profiled tick, with MIN/MAX
									// placeholders for high and low.
									objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dOpen, Float.MIN_VALUE, Float.MAX_VALUE, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
									lHVolume = lTradedVolume;
								} else {
									// Date-only midnight timestamp with the raw record volume.
									objTick = new Tick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
									objInstrumentDataFetcherConfig.m_nIntradayHigh = dHigh;
									objInstrumentDataFetcherConfig.m_nIntradayLow = dLow;
									objInstrumentDataFetcherConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong(strDate + "000000"), dLastTradePrice, dOpen, dHigh, dLow, lTradedVolume, lOpenInterest, lDeliveryQty, fAvgTradedPrice, fPERatio, fPERatioCum, lChangeInOpenInterest, lNetChangeInOpenInterest, lTotalOpenInterest, lTotalVolume, fWeightedAvgTradedPrice);
								}
								objResponseVector.addElement(objTick);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			// Refreshes the frame's last-chunk tick from the last chunk's date, time and last
			// price.
			if (null != objXMLSchema.getLastChunk()) {
				String strTokenizedData = objXMLSchema.getLastChunk().getChunkDataVector().elementAt(0);
				if (!strTokenizedData.equalsIgnoreCase("")) {
					StringTokenizer objTokens = new StringTokenizer(strTokenizedData, "~");
					int nParamLastTick = objTokens.countTokens();
					for (int nParam = 0; nParam < nParamLastTick; nParam++) {
						if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
							strDate = objTokens.nextToken().trim();
						}
						if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
							strTime = objTokens.nextToken().trim();
						}
						if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.LTP) {
							dLastTradePrice = Float.parseFloat(objTokens.nextToken().trim());
						}
					}
					Tick objTick = new Tick(Long.parseLong(strDate) * 1000000 + Long.parseLong(strTime), dLastTradePrice, dLastTradePrice, dLastTradePrice, dLastTradePrice, -1L, -1L, -1L, -1.0F, -1.0F, -1.0F, -1L, -1L, -1L, -1L, -1.0F);
					if (dLastTradePrice != GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE) {
						if (objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.isEmpty()) {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.addElement(objTick);
						} else {
							objInstrumentDataFetcherConfig.m_objMainFrameClass.m_objLastChunkVector.setElementAt(objTick, 0);
						}
					}
				}
			}
		}
		// Stores the same, updated config again under its ID.
		m_objInstrumentDataConfigHash.put(objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataFetcherConfig);
		return objResponseVector;
	}
	
	@Override
	public Vector getVWAPQuotes(String strInstrumentID, long lDate, boolean bIntraday) {
		// The parser's result replaces this empty vector and is never null.
		Vector objVector = new Vector();
		objVector = URLBaseVWAPXmlParse(strInstrumentID, lDate, bIntraday);
		return objVector;
	}
	
	@Override
	public Vector get52WeekHighLowQuotes(String strInstrumentID, long lDate, boolean bIntraday) {
		// The parser's result replaces this empty vector and is never null.
		Vector objVector = new Vector();
		objVector = URLBase52WeekHighLowXmlParse(strInstrumentID, lDate, bIntraday);
		return objVector;
	}
	
	private Vector URLBaseVWAPXmlParse(String strInstrumentID, long lDate, boolean bIntraday) {
		Vector objResponseVector = new Vector();
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return objResponseVector;
		}
		String strTypeOfData;
		// Intraday requests use "9|1|3|" and others "9|1|1|". Both start with "9", so
		// getTokenizeData skips its open-price step.
		if (bIntraday) {
			strTypeOfData = "9|1|3|" + String.valueOf(dateToSeconds(lDate));
		} else {
			strTypeOfData = "9|1|1|" + String.valueOf(dateToSeconds(lDate));
		}
		Vector objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		if (null == objVector) {
			return objResponseVector;
		}
		String strDate = "";
		String strTime = "";
		float fValue1 = 0;
		float fValue2 = 0;
		float fValue3 = 0;
		for (int nPos = 0; nPos < objVector.size(); nPos++) {
			if (objVector.isEmpty()) {
				return objResponseVector;
			}
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// Each schema's values replace those of the one before.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			String strTemplate = objXMLSchema.getTemplate();
			if (strTemplate.equals("") && objXMLSchema.getVersion()) {
				return objResponseVector;
			}
			Vector objMappingID = new Vector();
			int nTokens = 0;
			if (!strTemplate.equals("") && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
			for (int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				String strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if (!strTokenizedData.equals("")) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					for (int nTemp = 0; nTemp < nSize; nTemp++) {
						try {
							String strLine = strChunkTokenizer[nTemp];
							if (!strLine.startsWith("~") && strLine.indexOf("~") != -1) {
								StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
								if (objXMLSchema.getVersion()) {
									// A wrong field count returns the values parsed so far.
									if (nTokens != objStringTokenizer.countTokens()) {
										return objResponseVector;
									}
									// Date and time are reset for each record; the three values
									// carry over when the template omits them.
									strDate = "";
									strTime = "";
									for (int nParam = 0; nParam < nTokens; nParam++) {
										if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
											strDate = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
											strTime = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 47) {
											fValue1 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 48) {
											fValue2 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 49) {
											fValue3 = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
									}
								}
								// Untemplated records still add a tick with the current values.
								objResponseVector.addElement(new VWAPTick(strDate, strTime, fValue1, fValue2, fValue3));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return objResponseVector;
	}
	
	private Vector URLBase52WeekHighLowXmlParse(String strInstrumentID, long lDate, boolean bIntraday) {
		Vector objResponseVector = new Vector();
		CInstrumentDataFetcherConfig objInstrumentDataFetcherConfig = m_objInstrumentDataConfigHash.get(strInstrumentID);
		if (null == objInstrumentDataFetcherConfig) {
			return objResponseVector;
		}
		String strTypeOfData;
		// Intraday requests send only "12|" and the offset; others send "12|1|1|" and the offset.
		if (bIntraday) {
			strTypeOfData = "12|" + String.valueOf(dateToSeconds(lDate));
		} else {
			strTypeOfData = "12|1|1|" + String.valueOf(dateToSeconds(lDate));
		}
		Vector objVector = getTokenizeData(objInstrumentDataFetcherConfig.m_strWebAddress, objInstrumentDataFetcherConfig.m_strEncryptedKey, objInstrumentDataFetcherConfig.m_objInstrumentConfiguration.m_strInstrumentID, strTypeOfData, objInstrumentDataFetcherConfig.m_nDelay, objInstrumentDataFetcherConfig);
		if (null == objVector) {
			return objResponseVector;
		}
		String strDate = "";
		String strTime = "";
		float f52WeekHigh = 0;
		float f52WeekLow = 0;
		for (int nPos = 0; nPos < objVector.size(); nPos++) {
			if (objVector.isEmpty()) {
				return objResponseVector;
			}
			XMLSchema objXMLSchema = (XMLSchema)objVector.elementAt(nPos);
			// Only the last schema's entries are returned.
			objResponseVector = new Vector(objXMLSchema.getTotalRecords());
			String strTemplate = objXMLSchema.getTemplate();
			if (strTemplate.equals("") && objXMLSchema.getVersion()) {
				return objResponseVector;
			}
			Vector objMappingID = new Vector();
			int nTokens = 0;
			if (!strTemplate.equals("") && objXMLSchema.getVersion()) {
				StringTokenizer strTemplateTokenizer = new StringTokenizer(strTemplate, "|");
				nTokens = strTemplateTokenizer.countTokens();
				while (strTemplateTokenizer.hasMoreTokens()) {
					int nTokenNumber = Integer.parseInt(strTemplateTokenizer.nextToken());
					objMappingID.add(GalneTecGeneralMethods.mappingHashTabble().get(nTokenNumber));
				}
			}
			for (int nSchemaRun = 0; nSchemaRun < objXMLSchema.getChunkDataVector().size(); nSchemaRun++) {
				String strTokenizedData = objXMLSchema.getChunkDataVector().elementAt(nSchemaRun);
				if (!strTokenizedData.equals("")) {
					String[] strChunkTokenizer = strTokenizedData.split("\r\n");
					int nSize = strChunkTokenizer.length;
					for (int nTemp = 0; nTemp < nSize; nTemp++) {
						try {
							String strLine = strChunkTokenizer[nTemp];
							if (!strLine.startsWith("~") && strLine.indexOf("~") != -1) {
								StringTokenizer objStringTokenizer = new StringTokenizer(strLine, "~");
								if (objXMLSchema.getVersion()) {
									// A wrong field count returns the entries parsed so far.
									if (nTokens != objStringTokenizer.countTokens()) {
										return objResponseVector;
									}
									strDate = "";
									strTime = "";
									for (int nParam = 0; nParam < nTokens; nParam++) {
										if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.DATE) {
											strDate = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == GalneTecConstants.TIME) {
											strTime = objStringTokenizer.nextToken().trim();
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 54) {
											f52WeekHigh = Float.parseFloat(objStringTokenizer.nextToken().trim());
										} else if (((Integer)objMappingID.elementAt(nParam)).intValue() == 55) {
											f52WeekLow = Float.parseFloat(objStringTokenizer.nextToken().trim());
										}
									}
								}
								// Untemplated records are not parsed but still add an entry with
								// the current values.
								objResponseVector.addElement(new FiftyTwoWeekHighLowTick(strDate, strTime, f52WeekHigh, f52WeekLow));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return objResponseVector;
	}
}
