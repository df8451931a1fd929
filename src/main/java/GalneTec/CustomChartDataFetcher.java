/*
 * Downloads chart data for one or more instruments from a web service, parses the records into
 * Tick objects and evaluates a MathEvaluator formula over them to build a custom price series.
 * addInstrument registers each instrument's fetch settings, and setExpression binds formula
 * symbols to instrument keys; both must run before a load can produce output. getQuotes and
 * getTicks build a request type string, and getDataVector downloads and sorts the responses. The
 * ...InBuilt methods then fill m_objTickSortedMap, keyed by yyyyMMddHHmmss timestamps, and
 * calculateExpression evaluates the formula once per timestamp. update merges live ticks into the
 * same map, re-evaluates through computeLastTick and pushes the result to the chart object held in
 * each instrument's configuration.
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
 * Public entry points share all fields below, so a load (getQuotes/getTicks) and live updates
 * (update) work on the same tick map and formula output; most of them lock on this instance, and
 * m_bIsDataLoaded lets update refuse ticks while a load is running.
 */
public class CustomChartDataFetcher implements CommonDataFetcher{


	/**
	 * One variable of the formula: the instrument key it reads, the data field it names ("CANDLE"
	 * for a bare symbol, otherwise the text after the dot) and the exact symbol text under which
	 * the evaluator expects its value, e.g. symbol "A.HIGH" gives field "HIGH" and formula symbol
	 * "A.HIGH".
	 */
	class SearchKeyInfo
	{
		public String 		m_strSearchKey;
		public String 		m_strDataField;
		private String 		m_strFormulaSymbol;
		
		SearchKeyInfo()
		{
			m_strSearchKey = "";
			m_strDataField = "";
			m_strFormulaSymbol = "";
		}
		
		SearchKeyInfo(String strSearchKey,String strDataField, String strFormulaSymbol)
		{
			m_strSearchKey		=	strSearchKey;
			m_strDataField		=	strDataField;
			m_strFormulaSymbol	=	strFormulaSymbol;
		}
	}
	/**
	 * Instrument configurations keyed by instrument ID; a composite ID joined with <KEY> is stored
	 * as one entry per part, never under the joined string.
	 */
	public Hashtable<String,CInstrumentDataFetcherConfig> 	m_objInstrumentDataConfigHash;
	
	//holds the web address
	public String												m_strWebAddress;

	//holds the buffer capacity
	public int 													m_nBufferCapacity;
	
	//holds the delay
	public int 													m_nDelay;
	
	 /**
	  * Ticks of all instruments aligned by timestamp: each key is a date*1000000+time value and
	  * maps instrument key to that instrument's tick, so calculateExpression can walk time in
	  * ascending order; emptied by clear() at the start of each load.
	  */
	 SortedMap<Long,Hashtable<String,Tick>>                 m_objTickSortedMap = Collections.synchronizedSortedMap(new TreeMap());
	 
	 /**
	  * Formula evaluator created by setExpression; it stays null until that call, and
	  * computeLastTick checks for that case.
	  */
	 private MathEvaluator		  								m_objMathEval;

	 /**
	  * Variable names the evaluator reported for the current expression; their key set drives the
	  * loop in setExpression.
	  */
	 private HashMap<String,float[]>							m_objVariableMap = new HashMap<String, float[]>();
	 
	 /**
	  * Formula variables resolved by setExpression; calculateExpression and computeLastTick bind a
	  * value for each entry before evaluating.
	  */
	 private Vector<SearchKeyInfo>							    m_objVarKeyList = new Vector<SearchKeyInfo>();
	 /**
	  * Most recent tick seen for each instrument key, carried forward so the formula can still be
	  * evaluated at a timestamp where some instrument has no tick of its own.
	  */
	 private Hashtable<String, Tick>                             m_objLastTickStoreHash = new Hashtable<String,Tick>();
	 /**
	  * Formula output, one Tick per evaluated timestamp; getCustomData returns this same object,
	  * and computeLastTick replaces or appends its last row.
	  */
	 private Vector<Tick>                                        m_objCustomFormulaVector = new Vector<Tick>();
	 /**
	  * True while a load or formula evaluation is running; update returns false at once while it
	  * is set, so live ticks are dropped during a rebuild.
	  */
	 private  boolean                                           m_bIsDataLoaded = false;
	 
	 /**
	  * Formula symbol to instrument key, filled by setExpression from its parallel symbol and key
	  * lists.
	  */
	 private Hashtable<String, String>						    m_objSymbolAndKeyStoreHash;     


	/**
	 * Constructor.
	 */
	public CustomChartDataFetcher(TGraph p_objOuter)
	{
		m_objInstrumentDataConfigHash = new Hashtable<String,CInstrumentDataFetcherConfig>();
		m_objSymbolAndKeyStoreHash 		=	 	new Hashtable<String, String>(); 
		m_objCustomFormulaVector =new Vector<Tick>();

	}

	/**
	 * This method adds the instrument to the class level hashtable so we can access its key at 
	 * a later stage of time. Instrument ids joined with <KEY> are added one by one.
	 * 
	 * @param p_objInstrumentConfiguration
	 * @param p_nBufferCapacity
	 * @param p_strWebAddress
	 * @param p_nDelay
	 * @param p_objOuter
	 *
	 * @return 0 on success, -1 if the instrument is already present or adding failed
	 */
	public synchronized int addInstrument(InstrumentConfiguration p_objInstrumentConfiguration, int p_nBufferCapacity,String p_strWebAddress, int p_nDelay, TGraph p_objOuter)
	{
		// The duplicate test uses the full ID as passed; a composite ID is stored under its parts,
		// so adding the same composite string twice is not caught here and simply overwrites the
		// part entries.
		try
		{
			//Check for key In Hash table before putting it in.
			if( null != m_objInstrumentDataConfigHash.get( p_objInstrumentConfiguration.m_strInstrumentID ) )
				return -1;

			//only if this is the first instrument that will be added m_strWebAddress, m_nBufferCapacity and m_nDelay will be set
			if(m_objInstrumentDataConfigHash.size()<=0)
			{
				// Only the first registered instrument sets these shared values; later instruments
				// keep their own copies in their configuration objects only.
				m_strWebAddress				=	p_strWebAddress;
				m_nBufferCapacity			=	p_nBufferCapacity;
				m_nDelay					=	p_nDelay;
			}
			String u_strUserId							=	p_objInstrumentConfiguration.m_strUserID;

			// Times are normalised before any configuration copy is made, so every part of a
			// composite ID inherits the corrected values.
			checkValidationForScriptOpenAndScriptCloseTime(p_objInstrumentConfiguration, true);
			checkValidationForScriptOpenAndScriptCloseTime(p_objInstrumentConfiguration, false);

			String[] 	l_strInstrument	=	null; 
			// A composite ID such as "A<KEY>B" gives two entries, "A" and "B", each with a fresh
			// InstrumentConfiguration that copies the listed fields; the user ID goes to the
			// config constructor directly.
			if(p_objInstrumentConfiguration.m_strInstrumentID.indexOf("<KEY>") != -1)
			{
				l_strInstrument = p_objInstrumentConfiguration.m_strInstrumentID.split("<KEY>");
				for(int i=0;i<l_strInstrument.length;i++)
				{
					InstrumentConfiguration p_objInstrumentConfiguration2 =	new InstrumentConfiguration();
					p_objInstrumentConfiguration2.m_strInstrumentID		=	l_strInstrument[i];				
					p_objInstrumentConfiguration2.m_nDecimals			=	p_objInstrumentConfiguration.m_nDecimals;
					p_objInstrumentConfiguration2.m_nScripOpenTime		=	p_objInstrumentConfiguration.m_nScripOpenTime;
					p_objInstrumentConfiguration2.m_nScripCloseTime		=	p_objInstrumentConfiguration.m_nScripCloseTime;
					p_objInstrumentConfiguration2.m_nGMTOffset				=	p_objInstrumentConfiguration.m_nGMTOffset;
					p_objInstrumentConfiguration2.m_nPriceMultiplier	=	p_objInstrumentConfiguration.m_nPriceMultiplier;
					p_objInstrumentConfiguration2.m_nShowVolume			=	p_objInstrumentConfiguration.m_nShowVolume;
					p_objInstrumentConfiguration2.m_strFromTime			=	p_objInstrumentConfiguration.m_strFromTime;
					p_objInstrumentConfiguration2.m_strToTime			=	p_objInstrumentConfiguration.m_strToTime;
					p_objInstrumentConfiguration2.m_strHolidayString	=	p_objInstrumentConfiguration.m_strHolidayString;
					m_objInstrumentDataConfigHash.put( l_strInstrument[i] ,new CInstrumentDataFetcherConfig( u_strUserId,p_objInstrumentConfiguration2,p_nBufferCapacity, p_strWebAddress,p_nDelay,p_objOuter ) );
				}
			}
			else
			{
				m_objInstrumentDataConfigHash.put( p_objInstrumentConfiguration.m_strInstrumentID ,new CInstrumentDataFetcherConfig( u_strUserId,p_objInstrumentConfiguration,p_nBufferCapacity,p_strWebAddress,p_nDelay,p_objOuter) );
			}	
			return 0;
		}	
		catch( Exception e )
		{
			// Any failure while building or storing a config is logged and reported as -1, the
			// same code as a duplicate.
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * This method removes the instrument from the configuration hashtable.
	 * 
	 * @param p_strInstrumentID
	 *
	 * @return void
	 */
	public void deleteInstrument( String p_strInstrumentID )
	{
		// Only the exact key is removed; the parts of a composite ID must be deleted one by one.
		if( m_objInstrumentDataConfigHash.containsKey( p_strInstrumentID ) )
			m_objInstrumentDataConfigHash.remove( p_strInstrumentID );
	}
	
	/**
	 * This method checks the validation for Script Open and Script Close Time.
	 * 
	 * @param p_objInstrumentConfiguration
	 * @param p_isTimeOpen
	 *
	 * @return void
	 */
	public void checkValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration p_objInstrumentConfiguration, boolean p_isTimeOpen)
	{
		// The time is an HHmmss integer, e.g. 93015 gives seconds 15, minutes 30 and hours 9,
		// which is valid; 96000 gives minutes 60, so an open time resets to 0 and a close time to
		// 240000. Negative input yields negative parts through Java's % and is reset too.
		int l_nTimeHHmmss			=	(p_isTimeOpen == true?p_objInstrumentConfiguration.m_nScripOpenTime:p_objInstrumentConfiguration.m_nScripCloseTime);
		int l_nSeconds				= 	l_nTimeHHmmss % 100;
		int l_nMinutes				=	(l_nTimeHHmmss / 100) % 100;
		int l_nHours				=	(l_nTimeHHmmss / 10000) % 100;
		if(!(l_nHours >= 0 && l_nHours <=23) || !(l_nMinutes >=0 && l_nMinutes <=59) || !(l_nSeconds >=0 && l_nSeconds <=59))
		{
			if(p_isTimeOpen == true)	
				p_objInstrumentConfiguration.m_nScripOpenTime	= 0;
			else
				p_objInstrumentConfiguration.m_nScripCloseTime	= 240000;		
		}
	}
	
	/**
	 * This method encodes spaces and plus signs for use in a URL.
	 * @param p_strInstrument
	 * @return str
	 */
	private String convertSymbolsInHexaValues(String p_strInstrument){
		// Only spaces and plus signs are replaced, on the whole URL string, e.g. "A B+C" becomes
		// "A%20B%2BC"; replacing spaces first is harmless because "%20" holds no plus sign.
		String str=p_strInstrument.replace(" ","%20");
		str= str.replace("+","%2B"); 
		return str;
	}
	
	/**
	 * This method requests the data from the web service and returns the received chunks.
	 * 
	 * @param p_strWebAddress
	 * @param p_strParameters
	 * @param p_strInstrumentKeys
	 * @param p_strTypeOfData
	 * @param p_nDelay
	 * @param l_objInstrumentDataConfig
	 *
	 * @return Vector
	 */
	private Vector<XMLSchema> getTokenizeData(String p_strWebAddress, String p_strParameters, String p_strInstrumentKeys, String p_strTypeOfData, int p_nDelay, CInstrumentDataFetcherConfig	l_objInstrumentDataConfig)
	{
		InputStream 		l_objInputStreamObject		=	null;
		String				l_strUrlString 				= 	"";
		byte[] 				l_bytArr 					= 	null;
		int				    l_nReadBytes				=	0;
		Vector<XMLSchema>	l_objXMLPropertyVector		=	new Vector<XMLSchema>();
		try
		{
			if( p_strInstrumentKeys == null && p_strInstrumentKeys.equalsIgnoreCase("") )
				return null;

			// The query carries the key, instrument, request type, delay, a fixed version and a
			// date range of from-time, to-time, holiday string and GMT offset joined with "|".
			l_strUrlString	= p_strWebAddress + "?Key="+ p_strParameters +"&SearchKey="+p_strInstrumentKeys+"&TypeOfData="+p_strTypeOfData+"&Delay="+String.valueOf(p_nDelay)+"&Version=1.0.0.1"+"&DateRange="+l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strFromTime+"|"+l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strToTime+"|"+l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strHolidayString+"|"+l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nGMTOffset;
			l_strUrlString	= convertSymbolsInHexaValues(l_strUrlString);
			
			URL u = new URL(l_strUrlString);
			URLConnection l_objConn = null;
			
			// Routes the request through an HTTP proxy when ProxyHandler reports one, otherwise
			// connects directly.
			if(ProxyHandler.isProxyHandled())
			{
				l_objConn = u.openConnection(new Proxy(Proxy.Type.HTTP,new InetSocketAddress(ProxyHandler.getProxyIP(),ProxyHandler.getProxyPort())));
			}
			else
				l_objConn = u.openConnection();
				
			l_objConn.connect();
 
			l_objInputStreamObject	=	l_objConn.getInputStream();
			int l_nInitalReadCount	=	0;
			int l_nTotalReadCount	=	0;
			boolean l_isVersion1Present	=	false;
			XMLChunkRead				l_objXMLChunkRead		=	new XMLChunkRead();
			// Exactly as many bytes as "<T8>" holds are read first; the loop is needed because
			// read may return fewer bytes than asked for, and it stops early at end of stream.
			String	l_strVersion1TagPattern		=	"<T8>";
			int l_nVersion1TagPatternBytesLen	=	l_strVersion1TagPattern.getBytes().length;
			byte[] l_bytPrefix	=	new byte[ l_nVersion1TagPatternBytesLen ];
			while( l_nTotalReadCount < l_nVersion1TagPatternBytesLen )
			{
				l_nReadBytes	=	l_objInputStreamObject.read( l_bytPrefix, l_nTotalReadCount, l_nVersion1TagPatternBytesLen - l_nTotalReadCount );
				if( l_nReadBytes < 0 )
					break;
				l_nTotalReadCount	+=	l_nReadBytes;
			}
						
			// A matching prefix selects the chunked format: the rest of the stream goes to
			// XMLChunkRead, which returns the schema list for this instrument and request.
			if(l_nTotalReadCount >= l_nVersion1TagPatternBytesLen && new String(l_bytPrefix).trim().equals(l_strVersion1TagPattern))
			{
				l_isVersion1Present	=	true;
				l_objXMLPropertyVector	=	l_objXMLChunkRead.getChunkVector(l_objInputStreamObject,p_strInstrumentKeys,p_strTypeOfData);
			}

			if(l_isVersion1Present == false)
			{
				// The prefix bytes already consumed are written back first, so the buffered body
				// is the complete response for decompression.
				ByteArrayOutputStream l_objBuffer	=	new ByteArrayOutputStream();
				l_objBuffer.write( l_bytPrefix, 0, l_nTotalReadCount );
				byte[] l_bytChunk	=	new byte[ 4096 ];
				while( (l_nInitalReadCount = l_objInputStreamObject.read( l_bytChunk )) != -1 )
				{
					l_objBuffer.write( l_bytChunk, 0, l_nInitalReadCount );
				}
				l_bytArr	=	l_objBuffer.toByteArray();
			}
			
			if(l_isVersion1Present == false)
			{
				CByteArray l_objByteArray	=	new CByteArray();
				
				// The body is decompressed into ASCII text; on failure the chunk text is empty,
				// and the parsers skip empty chunks. The URL variable is reused to hold this text.
				if(-1 != ZipMessageCompression.getInstance().doDeCompression(l_bytArr,l_objByteArray))
					l_strUrlString		=	new String( l_objByteArray.get(),"US-ASCII" );
				else 
					l_strUrlString		=	"";
				// The plain format is wrapped in one unversioned schema tagged with the request
				// type and instrument key, so callers treat both formats the same way.
				XMLSchema	l_objXMLSchema	=	new XMLSchema();
				l_objXMLSchema.setVersion(false);
				l_objXMLSchema.setRequestInfo(p_strTypeOfData);
				l_objXMLSchema.setInstrumentInfo(p_strInstrumentKeys);
				l_objXMLSchema.addChunkData(l_strUrlString);
				l_objXMLPropertyVector.add(l_objXMLSchema);
			}
			l_objInputStreamObject.close();

		}
		catch( MalformedURLException e )
		{
			e.printStackTrace();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		// After a logged exception the vector is returned as far as it was filled, usually empty.
		return l_objXMLPropertyVector;
	}
	
	
	/**
	 * This method fetches the quotes for the given instrument keys.
	 * 
	 * @param p_strInstrumentKey
	 * @param p_bIsDeltaVolume
	 * @param p_nInterval
	 * @param p_nStartTime
	 * @param p_nEndTime
	 * @param isRefreshRequired
	 *
	 * @return Vector
	 */
	public synchronized Vector<Tick> getQuotes( String p_strInstrumentKey,boolean p_bIsDeltaVolume, int p_nInterval, long p_nStartTime, long p_nEndTime, boolean isRefreshRequired)
	{
		// Request type "2|<flag>|<interval>|<seconds>", where the flag is 0 for delta volume and 1
		// otherwise; e.g. delta volume with interval 5 gives "2|0|5|" followed by the seconds
		// between the start time and now.
		String p_strTypeOfData	=	"2|"+ ((p_bIsDeltaVolume)?0:1) + "|" + p_nInterval + "|" + dateToSeconds( p_nStartTime );
		return getDataVector(p_strTypeOfData,p_strInstrumentKey,p_bIsDeltaVolume,p_nInterval,p_nStartTime,true);
	}
	/**
	 * Marks a load in progress and clears the tick map and last-tick store before fetching, so the
	 * result is built only from this request's data.
	 */
	public Vector<Tick> getDataVector(String p_strTypeOfData, String p_strInstrumentKeys, boolean p_bIsDeltaVolume, int p_nInterval, long p_nStartTime, boolean p_isFrom)
	{
		m_bIsDataLoaded             = true;
		Vector<XMLSchema>	l_objXMLPropertyVector		=	null;
		Vector<XMLSchema>	l_objRTQuoteVector			=	null;
		String 				l_strTypeOfData				=	p_strTypeOfData;
		clear();
		
		if(p_strInstrumentKeys!=null && !p_strInstrumentKeys.equals(""))
		{
			// Each part of a composite key is fetched separately; an unregistered part or a
			// response block tagged with another instrument aborts the whole load with an empty
			// result.
			if(p_strInstrumentKeys.indexOf("<KEY>") != -1)
			{
				String[] l_strInstrument = p_strInstrumentKeys.split("<KEY>");
				int		 l_nInstrumentLength	=	l_strInstrument.length;
				l_objXMLPropertyVector	=	new Vector<XMLSchema>(l_nInstrumentLength);
				l_objRTQuoteVector		=	new Vector<XMLSchema>(l_nInstrumentLength);
				if( l_strInstrument != null )
				{
					for( int i=0; i < l_strInstrument.length; i++ )
					{
						CInstrumentDataFetcherConfig	l_objInstrumentDataConfig	=	m_objInstrumentDataConfigHash.get( l_strInstrument[i] );
						if( null == l_objInstrumentDataConfig )
							return emptyDataVector();
						Vector<XMLSchema> l_objXMLPropertyVector1	=	getTokenizeData(l_objInstrumentDataConfig.m_strWebAddress,l_objInstrumentDataConfig.m_strEncryptedKey,l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID,l_strTypeOfData,l_objInstrumentDataConfig.m_nDelay,l_objInstrumentDataConfig);
						for(int i1=0;i1<l_objXMLPropertyVector1.size();i1++)
						{
							XMLSchema l_objXMLProperty	=	l_objXMLPropertyVector1.elementAt(i1);
							if(!l_objXMLProperty.getInstrumentInfo().equals(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID))
							{
								System.out.println("InstrumentId Not matches for data received from web service.");
								return emptyDataVector();
							}
							// Blocks whose request info starts with "3|" are real-time ticks and
							// go to a separate list; everything else is treated as history.
							if(l_objXMLProperty.getRequestInfo().startsWith("3|"))
								l_objRTQuoteVector.add(l_objXMLProperty);
							else
								l_objXMLPropertyVector.add(l_objXMLProperty);
						}
					}
				}
			}
			else
			{
				l_objXMLPropertyVector	=	new Vector<XMLSchema>(1);
				l_objRTQuoteVector		=	new Vector<XMLSchema>(1);
				CInstrumentDataFetcherConfig	l_objInstrumentDataConfig	=	m_objInstrumentDataConfigHash.get( p_strInstrumentKeys );
				if(null == l_objInstrumentDataConfig )
					return emptyDataVector();
				Vector<XMLSchema> l_objXMLPropertyVector1	=	null;
				// The single-key path does the same split; a null response, which only the early
				// return in getTokenizeData can give, ends the load empty.
				l_objXMLPropertyVector1	=	getTokenizeData(l_objInstrumentDataConfig.m_strWebAddress,l_objInstrumentDataConfig.m_strEncryptedKey,l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID,l_strTypeOfData,l_objInstrumentDataConfig.m_nDelay,l_objInstrumentDataConfig);
				if(null == l_objXMLPropertyVector1)
					return emptyDataVector();
				for(int i1=0;i1<l_objXMLPropertyVector1.size();i1++)
				{
					XMLSchema l_objXMLProperty	=	l_objXMLPropertyVector1.elementAt(i1);
					if(!l_objXMLProperty.getInstrumentInfo().equals(l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID))
						return emptyDataVector();
					if(l_objXMLProperty.getRequestInfo().startsWith("3|"))
						l_objRTQuoteVector.add(l_objXMLProperty);
					else
						l_objXMLPropertyVector.add(l_objXMLProperty);
				}
			}

			Vector<Tick>      l_objVector      = new Vector<Tick>();
			
			// History plus real-time ticks for delta volume, history alone with period 1
			// otherwise, and only real-time ticks for getTicks. getQuotes1 and getTicks1 each
			// clear the tick map first, so their results are evaluated separately and then
			// concatenated.
			if(p_isFrom)
			{
				if(p_bIsDeltaVolume)
				{
					l_objVector.addAll( getQuotes1( p_strInstrumentKeys, true, p_nInterval, p_nStartTime, l_objXMLPropertyVector ) );
					l_objVector.addAll( getTicks1( p_strInstrumentKeys, p_nStartTime, l_objRTQuoteVector ) );
				}
				else
					l_objVector.addAll( getQuotes1( p_strInstrumentKeys, false, 1, p_nStartTime, l_objXMLPropertyVector ) );
			}
			else
				l_objVector.addAll( getTicks1( p_strInstrumentKeys, p_nStartTime, l_objRTQuoteVector ) );
			
			// Clears the load flag so update accepts live ticks again.
			m_bIsDataLoaded				=	false;
			return l_objVector; 
		}
		return emptyDataVector();
	}

	// Ends a load that produced no data and returns an empty result
	private Vector<Tick> emptyDataVector()
	{
		m_bIsDataLoaded = false;
		return new Vector<Tick>(0);
	}
	
	/**
	 * Clears the tick map, parses each matching response block into it via getQuotesInBuilt (whose
	 * return value is not used here), then evaluates the formula over the filled map.
	 */
	public synchronized Vector<Tick> getQuotes1( String p_strInstrument,boolean p_bIsDeltaVolume, int p_nPeriodTime, long p_nStartTime, Vector<XMLSchema> p_objXMLPropertyVector )
	{
		clear();
		String[] l_strInstrument			=	null;
		
			
			if(p_strInstrument.indexOf("<KEY>") != -1)
			{
				l_strInstrument = p_strInstrument.split("<KEY>");
			
				if( l_strInstrument != null )
				{
					for( int i=0; i < l_strInstrument.length; i++ )
					{
						// Each response block is matched to its instrument by instrument ID.
						for( int j=0; j < p_objXMLPropertyVector.size(); j++ )
						{
							// A part may have several matching blocks; each is parsed in turn into
							// the same map, and later ticks at the same timestamp overwrite
							// earlier ones for that instrument.
							if(l_strInstrument[i].equals(p_objXMLPropertyVector.elementAt(j).getInstrumentInfo()))
							{
								getQuotesInBuilt(l_strInstrument[i],p_bIsDeltaVolume,p_nStartTime,p_objXMLPropertyVector.elementAt(j));
							}
						}
					}
				}
			} 
				
			else
			{
				if(p_objXMLPropertyVector.size()>0)
				{
					// For a single key only the first block is parsed.
					getQuotesInBuilt(p_strInstrument,p_bIsDeltaVolume,p_nStartTime,p_objXMLPropertyVector.elementAt(0));
				}
			}
	
		// Both branches of the condition pass 1, so the formula is evaluated in one pass per
		// timestamp.
		return getCustomData(p_strInstrument, p_nStartTime, p_bIsDeltaVolume ? 1 :1);
	}
	
	public Vector<Tick> getQuotesInBuilt(String p_strInstrumentKeys,boolean isFlexBit,long p_nStartTime, XMLSchema l_objXMLProperty)
	{
		// Returns an empty vector when the instrument is not registered or no block was given.
		CInstrumentDataFetcherConfig	l_objInstrumentDataConfig	=	m_objInstrumentDataConfigHash.get( p_strInstrumentKeys );
		if( null == l_objInstrumentDataConfig )
			return new Vector<Tick>();

		if(l_objXMLProperty	==	null)
			return new Vector<Tick>();
		long				l_nVolume					=	0;
		long				l_nPreviousVolume			=	0;
		int					l_nPreviousDate				=	0;
		float				l_nDayHigh					=	Float.MIN_VALUE;
		float				l_nDayLow					=	Float.MAX_VALUE;
		float				l_nHigh						=	0;
		float				l_nLow						=	0;
		Vector<Tick>		l_objTickVector				=	new Vector<Tick>(l_objXMLProperty.getTotalRecords());
		String				l_strTradedInstrument		=	"";
		String				l_strTradeDate				=	"";
		String				l_strTradeTime				=	"";

		float				l_nOpen						=	0;
		float				l_nLTP						=	0;
  	float				l_nWAP						=	0;
		long				l_nOpenInterest				=	0;
		long                l_nDeliveryQuantity         =   0;
		float               l_nPutCallRatio             =   0;
		float               l_nPutCallRatioCum          =   0;
		long                l_nChangeInOI               =   0;
		long                l_nNetChangeInOI            =   0;
		long                l_nCumulativeOI             =   0;
		long                l_nCumulativeVol            =   0;
		float               l_nATPValue                 =   0;
		// Resets the instrument's intraday range and profiled tick; update later compares live
		// ticks against the values left here.
		l_objInstrumentDataConfig.m_nIntradayHigh		=	Float.MIN_VALUE;
		l_objInstrumentDataConfig.m_nIntradayLow		=	Float.MAX_VALUE;
		l_objInstrumentDataConfig.m_objProfiledTick     =   new  Tick();
		
		XMLSchema		p_objXMLPropertyVector	=	l_objXMLProperty;
		String					l_strTemplate			=	"";
		Vector<Integer>			l_objTemplateVector		=	null;
		// A versioned block needs a template of "|"-separated codes mapped through
		// mappingHashTabble to field IDs, e.g. three codes mean each record must split into
		// exactly three "~" tokens; without a template a versioned block yields nothing.
		l_strTemplate			=	p_objXMLPropertyVector.getTemplate();
		if(l_strTemplate.equals("") && p_objXMLPropertyVector.getVersion())
			return new Vector<Tick>();
		l_objTemplateVector	=	new Vector<Integer>();
		int						l_nTokens				=	0;
		if(!l_strTemplate.equals("") && p_objXMLPropertyVector.getVersion())
		{
			StringTokenizer		l_strTokenStartDate	=	new StringTokenizer(l_strTemplate,"|");
			l_nTokens			=	l_strTokenStartDate.countTokens();
			while(l_strTokenStartDate.hasMoreTokens())
			{
				l_objTemplateVector.add(GalneTecGeneralMethods.mappingHashTabble().get(Integer.parseInt(l_strTokenStartDate.nextToken())));
			}
		}	
		{
			// Each chunk is split into CRLF lines; lines starting with "~" or holding no "~" are
			// skipped.
			for(int j=0;j<p_objXMLPropertyVector.getChunkDataVector().size();j++)
			{	
				String			l_strChunkVector		=	p_objXMLPropertyVector.getChunkDataVector().elementAt(j);
				if( !l_strChunkVector.equals("") )
				{
					String[]		l_strTokenVector		=	l_strChunkVector.split("\r\n");
					for( int i = 0,l_nLen=l_strTokenVector.length; i < l_nLen; i++ )
					{
						try
						{
							String l_strToken	=	l_strTokenVector[i];
							if( !l_strToken.startsWith( "~" ) && l_strToken.indexOf("~")!=-1 )
							{
								StringTokenizer	l_strTokenStartDate		=	new StringTokenizer( l_strToken, "~" );
								if(p_objXMLPropertyVector.getVersion())
								{
									// One record with the wrong token count aborts the whole parse
									// and returns empty, but ticks already placed in
									// m_objTickSortedMap stay there.
									int l_nTemp	=	l_strTokenStartDate.countTokens();
									if(l_nTokens	!=	l_nTemp)
									{
										System.out.println("Tokens mismatch from data received by web service...");
										return new Vector<Tick>();
									}
									Tick l_objTickTmpDup	=	new Tick();
									for(int m=0;m<l_nTokens;m++)
									{
										int	l_nFieldID		=	l_objTemplateVector.elementAt(m).intValue();
										String		strCurrentValue		=	l_strTokenStartDate.nextToken().trim();
										// Date and time tokens are kept as strings for the
										// timestamp; all other tokens go to getMappedTick, which
										// returns null on a parse error.
										if(l_objTemplateVector.elementAt(m).intValue()==GalneTecConstants.DATE)
										{
											l_strTradeDate	=	strCurrentValue;
										}
										else if(l_objTemplateVector.elementAt(m).intValue()==GalneTecConstants.TIME)
										{
											l_strTradeTime	=	strCurrentValue;
										}
										else
											l_objTickTmpDup	=	getMappedTick(l_objTickTmpDup,strCurrentValue,l_nFieldID,l_objTemplateVector);
									}
									if(l_objTickTmpDup	!=	null)
									{
										// Records with a zero LTP or a failed field parse are
										// skipped.
										if(l_objTickTmpDup.m_nLTP	==	0)
										continue;
										l_nLTP		=	 l_objTickTmpDup.m_nLTP;
										l_nOpen		=	 l_objTickTmpDup.m_nOpen;
										l_nHigh		=	 l_objTickTmpDup.m_nHigh;
										l_nLow		=	 l_objTickTmpDup.m_nLow;
										l_nVolume	=	 l_objTickTmpDup.m_nVolume;
										l_nOpenInterest		=	 l_objTickTmpDup.m_nOpenInterest;
										l_nDeliveryQuantity	=    l_objTickTmpDup.m_nDeliveryQuantity;
										l_nWAP              =    l_objTickTmpDup.m_nWAP;
										l_nPutCallRatio     =    l_objTickTmpDup.m_nPutCallRatio;
										l_nPutCallRatioCum  =    l_objTickTmpDup.m_nPutCallRatioCum;
										l_nChangeInOI       =    l_objTickTmpDup.m_nChangeInOI;
										l_nNetChangeInOI    =    l_objTickTmpDup.m_nNetChangeInOI;
										l_nCumulativeOI     =    l_objTickTmpDup.m_nCumulativeOI;
										l_nCumulativeVol    =    l_objTickTmpDup.m_nCumulativeVol;
									}
									else
									continue;
								}
								else
								{
									// Unversioned records have a fixed order: instrument, date,
									// time, LTP, open, high, low and one more float, then optional
									// volume and extra fields. A record for another instrument
									// aborts the parse.
									l_strTradedInstrument		=	l_strTokenStartDate.nextToken().trim();
									if(!l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase( l_strTradedInstrument  ) )
									{
										System.out.println("InstrumentId not matching received form web service...");
										return (new Vector<Tick>());
									}

									l_strTradeDate			=	l_strTokenStartDate.nextToken().trim();
									l_strTradeTime			=	l_strTokenStartDate.nextToken().trim();
									l_nLTP					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
									if(l_nLTP	== 0)
									continue;
									l_nOpen					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
									l_nHigh					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
									l_nLow					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
									// this field is only validated, its value is not used
									Float.parseFloat( l_strTokenStartDate.nextToken().trim() );
									// A bad volume skips just this record; a bad later field
									// throws to the per-line catch below, which also skips the
									// line. Optional fields that are absent keep the previous
									// record's values, since these locals live outside the loop.
									try
                  {
                    if( l_strTokenStartDate.hasMoreTokens() )
                      l_nVolume			    	    =	Long.parseLong(l_strTokenStartDate.nextToken().trim());
                  }
                  catch(Exception e)
                  {
                	  continue;
                  }
                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nOpenInterest			        =	Long.parseLong(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nDeliveryQuantity					=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nWAP			                    =	Float.parseFloat(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nPutCallRatio								=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nPutCallRatioCum				    =	Float.parseFloat(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nChangeInOI					=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nNetChangeInOI					=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
                    l_nCumulativeOI					=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

                  if( l_strTokenStartDate.hasMoreTokens() )
										l_nCumulativeVol						=	Long.parseLong(l_strTokenStartDate.nextToken().trim());
								}
	
								// Normalises the bar so high is at least LTP, open and low, and
								// low at most all of them; e.g. LTP 105, open 100, high 103, low
								// 101 becomes high 105, low 100.
								if( l_nLTP > l_nHigh )
									l_nHigh		=	l_nLTP;
								if( l_nOpen > l_nHigh )
									l_nHigh		=	l_nOpen;
								if( l_nLow > l_nHigh )
									l_nHigh		=	l_nLow;
								if( l_nLTP < l_nLow )
									l_nLow		=	l_nLTP;
								if( l_nOpen < l_nLow )
									l_nLow		=	l_nOpen; 
								if( l_nHigh < l_nLow )
									l_nLow		=	l_nHigh;
								
								Tick l_objTickTmp = null; 
								if( isFlexBit )
								{
									// A new trading day is detected when the date changes and
									// volume fell below the previous record's, or when
									// m_nShowVolume is -1; the running volume and day range then
									// restart.
									int l_nCurrentDate  = Integer.parseInt(l_strTradeDate);
									if( l_nPreviousDate != l_nCurrentDate && ( l_nVolume < l_nPreviousVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume ))
									{
										l_nPreviousDate     =	l_nCurrentDate;
										l_nPreviousVolume 	=	0;
										l_nDayHigh			=	Float.MIN_VALUE;
										l_nDayLow			=	Float.MAX_VALUE;
										l_objInstrumentDataConfig.m_nIntradayHigh		=	Float.MIN_VALUE;
										l_objInstrumentDataConfig.m_nIntradayLow		=	Float.MAX_VALUE;
									}
									// Instruments whose key starts with "12|" or "41|" do not
									// update the intraday range.
									if( (!p_strInstrumentKeys.trim().startsWith("12|")) && (!p_strInstrumentKeys.trim().startsWith("41|")))
									{
										if( l_nHigh > l_nDayHigh)
										{
											l_objInstrumentDataConfig.m_nIntradayHigh	=	l_nHigh;
											l_nDayHigh	=	l_nHigh;
										}
										if( l_nLow < l_nDayLow )
										{
											l_objInstrumentDataConfig.m_nIntradayLow	=	l_nLow;
											l_nDayLow	=	l_nLow;
										}
									}
									
									// volume counter restarted for 50| instruments
									if( l_nVolume < l_nPreviousVolume && p_strInstrumentKeys.trim().startsWith("50|"))
										l_nPreviousVolume = 0;
									
									// The timestamp is date*1000000+time, so a time of 93015 fills
									// the last six digits as 093015. Volume is stored as a delta
									// of the cumulative feed, e.g. 1500 then 1800 gives 300 for
									// the second tick.
									l_objTickTmp = new Tick( Long.parseLong( l_strTradeDate )*1000000+Long.parseLong( l_strTradeTime ), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume-l_nPreviousVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
									// The profiled tick keeps the cumulative volume, which update
									// compares against the next live volume.
									l_objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong( l_strTradeDate )*1000000+Long.parseLong( l_strTradeTime ), l_nLTP, l_nOpen, Float.MIN_VALUE, Float.MAX_VALUE, l_nVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
									l_nPreviousVolume					=	l_nVolume;
								}
								else
								{
									// Without the flag each record is one daily bar at time
									// 000000, with volume as received, and the intraday range is
									// taken from that bar.
									l_objTickTmp = new Tick( Long.parseLong( l_strTradeDate + "000000"), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
									l_objInstrumentDataConfig.m_nIntradayHigh=	l_nHigh;
									l_objInstrumentDataConfig.m_nIntradayLow=	l_nLow;
									l_objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick(Long.parseLong( l_strTradeDate + "000000"), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
								}
								l_objTickVector.addElement( l_objTickTmp );
								// Adds the tick under its timestamp and instrument key, creating
								// the per-timestamp table the first time that timestamp is seen.
								if(!m_objTickSortedMap.containsKey(l_objTickTmp.m_nDateTime))
								{
									Hashtable<String,Tick>	l_objTickTabel	=	new Hashtable<String, Tick>();
									l_objTickTabel.put(p_strInstrumentKeys,l_objTickTmp);
									m_objTickSortedMap.put(l_objTickTmp.m_nDateTime,l_objTickTabel);
								}
								else
								{
									Hashtable<String,Tick>	l_objTickTabel	=	m_objTickSortedMap.get(l_objTickTmp.m_nDateTime);
									l_objTickTabel.put(p_strInstrumentKeys,l_objTickTmp);
									m_objTickSortedMap.put(l_objTickTmp.m_nDateTime,l_objTickTabel);
								}
								
							}
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}	
		}
		// Stores the configuration back under its instrument ID with the updated intraday range
		// and profiled tick.
		m_objInstrumentDataConfigHash.put( l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID,l_objInstrumentDataConfig );
		return l_objTickVector;
	}

	// Sets the tick field selected by the template code; returns null when the value cannot be parsed
	public Tick getMappedTick(Tick p_objTick,String p_strCurrentValue,int p_nFieldID,Vector<Integer> p_objTemplateVector)
	{
		// The tick passed in is filled in place and returned; an unknown field ID leaves it
		// unchanged, and a value such as "abc" for a numeric field gives null, which makes the
		// caller skip the record.
		Tick p_objTickTmp	=	p_objTick;
		try
		{			
			if(p_nFieldID==GalneTecConstants.OPEN)
				p_objTickTmp.m_nOpen=Float.parseFloat(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.HIGH)
				p_objTickTmp.m_nHigh=Float.parseFloat(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.LOW)
				p_objTickTmp.m_nLow=Float.parseFloat(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.LTP)
				p_objTickTmp.m_nLTP=Float.parseFloat(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.VOLUME)
				p_objTickTmp.m_nVolume=Long.parseLong(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.OPENINTEREST)
				p_objTickTmp.m_nOpenInterest=Long.parseLong(p_strCurrentValue);
			else if(p_nFieldID==GalneTecConstants.DELIVERY_QUANTITY_VALUE)
				p_objTickTmp.m_nDeliveryQuantity=Long.parseLong(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.WAP)
        p_objTickTmp.m_nWAP=Float.parseFloat(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.PUTCALLRATIO_VALUE)
        p_objTickTmp.m_nPutCallRatio=Float.parseFloat(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.PUTCALLRATIOCUM_VALUE)
        p_objTickTmp.m_nPutCallRatioCum=Float.parseFloat(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.CHANGEINOI_VALUE)
        p_objTickTmp.m_nChangeInOI=Long.parseLong(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.NETCHANGEINOI_VALUE)
        p_objTickTmp.m_nNetChangeInOI=Long.parseLong(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.CUMULATIVEOI_VALUE)
        p_objTickTmp.m_nCumulativeOI=Long.parseLong(p_strCurrentValue);
      else if(p_nFieldID==GalneTecConstants.CUMULATIVEVOLUME_VALUE)
        p_objTickTmp.m_nCumulativeVol=Long.parseLong(p_strCurrentValue);
		}
		catch(Exception e)
		{
			p_objTickTmp	=	null;
		}
		return p_objTickTmp;
	}
	
	public void setExpression(String p_strExpression,String p_strKey,String p_strSymbol)
	{
		// Symbols and keys are parallel lists: keys "K1<KEY>K2" with symbols "A<SYMBOL>B" map A to
		// K1 and B to K2. Fewer symbols than keys throws ArrayIndexOutOfBoundsException.
		m_objSymbolAndKeyStoreHash.clear();
		String[] l_arrKey 			=	p_strKey.split("<KEY>");
		String[] l_arrSymbol		=	p_strSymbol.split("<SYMBOL>");
		for(int j = 0; j < l_arrKey.length; j++)
		{
			m_objSymbolAndKeyStoreHash.put(l_arrSymbol[j],l_arrKey[j]);
		}
		// The evaluator is run once with evaluation switched off, and its variable list is then
		// read; the formula is evaluated later in calculateExpression and computeLastTick.
		m_objMathEval			= 		new MathEvaluator();
		m_objMathEval.setEvalute(false);
		m_objMathEval.setExpression(p_strExpression);
		m_objMathEval.getValue();
		HashMap objVariableMap					=	(HashMap)m_objMathEval.getVaribleList();
		m_objVariableMap						=	objVariableMap;
		Vector objVec							= 	new Vector(m_objVariableMap.keySet());
		String  l_strKeyForVariable				= 	null;
		String l_strKey							=	"";
		SearchKeyInfo  l_objSearchKeyInfo 		= 	null;
		String  l_strFields 					= 	null;
		String l_strSearchKey					=	"";
		String  l_strFormulaSymbol 				= 	null;
		m_objVarKeyList.clear();

		for(int i=0;i<objVec.size();i++)
		{
			l_strKeyForVariable 	= 	(String)objVec.get(i);
			l_strSearchKey			=	"";
			l_strFields				=	"";
			l_strFormulaSymbol		=	"";
			// A bare symbol such as "A" becomes a CANDLE variable for A's key; an unknown symbol
			// is skipped. A dotted name such as "A.HIGH" splits into symbol "A" and field "HIGH".
			if(l_strKeyForVariable.indexOf(".")==-1)
			{
				l_strKey 			=	l_strKeyForVariable;
				if(m_objSymbolAndKeyStoreHash.get(l_strKey) == null)
					continue;
				l_strFields 		=	"CANDLE";
				l_strSearchKey 		=	m_objSymbolAndKeyStoreHash.get(l_strKey);
			}
			else
			{
				l_strKey 			=	l_strKeyForVariable.substring(0,l_strKeyForVariable.indexOf("."));
				l_strFields 		=	l_strKeyForVariable.substring(l_strKeyForVariable.indexOf(".")+1,l_strKeyForVariable.length());
				l_strSearchKey 		=	m_objSymbolAndKeyStoreHash.get(l_strKey);
			}
			// Variables whose symbol has no key, or whose field text is empty (e.g. "A."), get no
			// entry and are never bound.
			if(l_strSearchKey==null || l_strSearchKey.trim().equalsIgnoreCase("")) 
				continue;
			if(l_strFields==null || l_strFields.trim().equalsIgnoreCase(""))
				continue;
			// The full variable text is kept as the formula symbol, so addVariable binds exactly
			// the name the expression used.
			l_strFormulaSymbol 	= 	l_strKeyForVariable;
			l_objSearchKeyInfo = new SearchKeyInfo(l_strSearchKey, l_strFields, l_strFormulaSymbol);
			m_objVarKeyList.add(l_objSearchKeyInfo);
		}

	}
	// Evaluates the expression for every stored time key using the last known tick of each variable
	private Vector<Tick> calculateExpression(int p_nNoTry)
	{
		m_bIsDataLoaded			=	true;
		boolean 					l_bNullValueFound	 		=	false;
		try
		{

			String l_strKey 		=		"";
			Tick 	    l_objTick  = 		null;
			Tick 	  	l_objLocalTick=	null;
			Hashtable<String, Tick> l_objInstrumentTick=null;
			float[] 	l_nValue   =	new float[4];
			float[] 	l_nCustomVar   =	new float[4];
			float[] 	l_nLocalValue   =	new float[4];
			m_objCustomFormulaVector.clear();
			Long l_lKey=0l;
			// A snapshot of the keys, taken in ascending time order because the map is sorted,
			// lets the loop look up each timestamp.
			Vector<Long> l_objCihunkKeyVector = new Vector<Long>( m_objTickSortedMap.keySet() );
			for (int j = 0; j < l_objCihunkKeyVector.size(); j++) 
			{
				l_bNullValueFound=false;
				if(m_objVarKeyList.size() > 0)
				{
					l_lKey =  l_objCihunkKeyVector.elementAt(j); 
					l_objInstrumentTick	=	( Hashtable<String, Tick> )m_objTickSortedMap.get(l_lKey);
					if(l_objInstrumentTick== null)
						continue;
					// First pass: for each variable whose instrument has a tick at this timestamp,
					// the tick becomes that instrument's last known tick, provided
					// getVariableValue recognises the variable's field.
					for (int i = 0; i < m_objVarKeyList.size(); i++) 
					{
						SearchKeyInfo l_objSearchKeyInfo = m_objVarKeyList.elementAt(i);
						l_strKey 	 = l_objSearchKeyInfo.m_strSearchKey;
						if(l_objInstrumentTick.containsKey(l_strKey))
						{
							l_objTick = l_objInstrumentTick.get(l_strKey);
							if(getVariableValue(l_objTick,l_objSearchKeyInfo)!=GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE)
							{
								m_objLastTickStoreHash.put(l_strKey,l_objTick);
							}
						}
					}
					int  l_nCount = 0;
					boolean l_isCandleFound = true;
					Tick	l_objTmp	=	null;
					l_nValue	=	new float[4];
					// Second pass binds every variable. CANDLE variables get four values from the
					// stored tick's get(0) to get(3); other fields go through
					// getCustomVariableValue, which gives four INFOFEED_DEFAULT_Y_VALUE entries
					// for any field other than CANDLE.
					while(l_isCandleFound)
					{ 
						l_isCandleFound = false;
						for (int i = 0; i < m_objVarKeyList.size(); i++) 
						{
							l_nLocalValue				=	new float[4];
							SearchKeyInfo l_objSearchKeyInfo = m_objVarKeyList.elementAt(i);
							l_strKey	=	l_objSearchKeyInfo.m_strSearchKey;
							if( l_objSearchKeyInfo.m_strDataField.equalsIgnoreCase("CANDLE"))
							{
								l_isCandleFound = true;
								// A variable with no stored tick yet means no row for this
								// timestamp, so output starts at the first timestamp by which
								// every variable's instrument has appeared.
								if(!(m_objLastTickStoreHash.containsKey(l_objSearchKeyInfo.m_strSearchKey)))
								{
									l_bNullValueFound = true;
									l_isCandleFound = false ;
									break;
								}
								l_objLocalTick  = m_objLastTickStoreHash.get(l_objSearchKeyInfo.m_strSearchKey);
								l_nLocalValue[0]	=	l_objLocalTick.get(0);
								l_nLocalValue[1]	=	l_objLocalTick.get(1);
								l_nLocalValue[2]	=	l_objLocalTick.get(2);
								l_nLocalValue[3]	=	l_objLocalTick.get(3);
								m_objMathEval.addVariable(l_objSearchKeyInfo.m_strFormulaSymbol,l_nLocalValue);
							}
							else
							{
								if( (!m_objLastTickStoreHash.containsKey(l_objSearchKeyInfo.m_strSearchKey) ))
								{
									l_bNullValueFound = true;
									l_isCandleFound = false ;
									break;
								}
								l_objTmp	=	m_objLastTickStoreHash.get(l_objSearchKeyInfo.m_strSearchKey);
								l_nCustomVar	=	getCustomVariableValue(l_objTmp,l_objSearchKeyInfo);
								m_objMathEval.addVariable(l_objSearchKeyInfo.m_strFormulaSymbol,l_nCustomVar);
							}
						}
						if(!l_bNullValueFound)
						{
							m_objMathEval.setEvalute(true);
							l_nValue = m_objMathEval.getValue();
						}
						// The pass repeats up to p_nNoTry times while a CANDLE variable exists;
						// with no CANDLE variable it stops after one pass, and with p_nNoTry 1 it
						// always runs once.
						l_nCount = l_nCount + 1;
						if(l_nCount >= p_nNoTry)
							l_isCandleFound = false;
					}
					
					if(l_nCount > p_nNoTry && p_nNoTry == 3)
					{
						l_objLocalTick	=	new Tick();
						l_objLocalTick.m_nDateTime 	= l_lKey;
						l_objLocalTick.m_nLTP		=	l_nValue[0];
						l_objLocalTick.m_nOpen		=	l_nValue[1];
						l_objLocalTick.m_nHigh		=	l_nValue[2];
						l_objLocalTick.m_nLow		=	l_nValue[3];
						l_objLocalTick.m_nHigh 		=  l_objLocalTick.MAX();
						l_objLocalTick.m_nLow 		=  l_objLocalTick.MIN();
					}
					else
					{
						// The result array maps index 0 to LTP, 1 to open, 2 to high and 3 to low.
						l_objLocalTick	=	new Tick();
						l_objLocalTick.m_nDateTime 	= l_lKey;
						l_objLocalTick.m_nLTP		=	l_nValue[0];
						l_objLocalTick.m_nOpen		=	l_nValue[1];
						l_objLocalTick.m_nHigh		=	l_nValue[2];
						l_objLocalTick.m_nLow		=	l_nValue[3];
					}
					if(!(l_bNullValueFound))
						m_objCustomFormulaVector.add(l_objLocalTick);
				}
			}
		}
		catch( Exception e )
		{
			// An exception stops the walk; the rows produced so far are still returned.
			e.printStackTrace();
		}
		m_bIsDataLoaded	=	false;
		return m_objCustomFormulaVector;


	} 
	
	public synchronized Vector<Tick> getTicks( String p_strInstrumentKeys,long p_nDT )
	{
		// Request type "3|<seconds>"; the false p_isFrom flag sends the load only through
		// getTicks1.
		String 	l_strTypeOfData	=	"3|"+ dateToSeconds( p_nDT ) ;
		return getDataVector(l_strTypeOfData,p_strInstrumentKeys,true,0,p_nDT,false);
	}
	
	public synchronized Vector<Tick> getTicks1( String p_strInstrument, long p_nStartTime, Vector<XMLSchema> p_objXMLPropertyVector )
	{
		clear();
		String[] l_strInstrument					=	null;
		
			if(p_strInstrument.indexOf("<KEY>") != -1)
			{
				l_strInstrument = p_strInstrument.split("<KEY>");

				if( l_strInstrument != null )
				{
					for( int i=0; i < l_strInstrument.length; i++ )
					{
						// Each response block is matched to its instrument by instrument ID.
						for( int j=0; j < p_objXMLPropertyVector.size(); j++ )
						{
							if(l_strInstrument[i].equals(p_objXMLPropertyVector.elementAt(j).getInstrumentInfo()))
							{
								getTicksInBuilt(l_strInstrument[i],p_nStartTime,p_objXMLPropertyVector.elementAt(j));
							}
						}
					}
				}
			}
			else
			{
				if(p_objXMLPropertyVector.size()>0)
				{
					getTicksInBuilt(p_strInstrument,p_nStartTime,p_objXMLPropertyVector.elementAt(0));
				}
			}
		// Returns a shallow clone, so the caller's vector is not the m_objCustomFormulaVector
		// field that computeLastTick keeps changing.
		return (Vector<Tick> ) ((Vector<Tick>)getCustomData(p_strInstrument, p_nStartTime, 1)).clone();
	}
	public synchronized Vector<Tick> getCustomData( String p_strInstrument,long p_nStartTime, int p_nNoTry)
	{
		m_bIsDataLoaded																=	true;
		// calculateExpression clears and refills the same vector object and returns it, so this
		// assignment keeps the field's identity.
		m_objCustomFormulaVector.clear();
		m_objCustomFormulaVector 														= 	(Vector<Tick>) calculateExpression( p_nNoTry);
		m_bIsDataLoaded																=	false;
		return m_objCustomFormulaVector;
	}

	
	public Vector<Tick> getTicksInBuilt(String p_strInstrumentKeys,long p_nStartTime, XMLSchema l_objXMLProperty)
	{
		try
		{
		CInstrumentDataFetcherConfig	l_objInstrumentDataConfig	=	m_objInstrumentDataConfigHash.get( p_strInstrumentKeys );
		// Unlike getQuotesInBuilt, failures here return null; the callers shown ignore the return
		// value.
		if( null == l_objInstrumentDataConfig )
			return null;

		if(l_objXMLProperty	==	null)
			return null;
		long				l_nVolume					=	0;
		long				l_nPreviousVolume			=	0;
		int					l_nPreviousDate				=	0;
		float			      l_nPreviousLTP			  =	0;
		float				l_nDayHigh					=	Float.MIN_VALUE;
		float				l_nDayLow					=	Float.MAX_VALUE;
		float				l_nHigh						=	0;
		float				l_nLow						=	0;
		
		l_objInstrumentDataConfig.m_objProfiledTick		=	new Tick();
		Vector<Tick>		l_objTickVector				=	new Vector<Tick>();
		String				l_strTradedInstrument		=	"";
		String				l_strTradeDate				=	"";
		String				l_strTradeTime				=	"";
		float				l_nOpen						=	0;
		float				l_nLTP						=	0;
		float				l_nWAP						=	0;
		long				l_nOpenInterest				=	0;
		long                l_nDeliveryQuantity         =   0;
		float               l_nPutCallRatio             =   0;
		float               l_nPutCallRatioCum          =   0;
		long                l_nChangeInOI               =   0;
		long                l_nNetChangeInOI            =   0;
		long                l_nCumulativeOI             =   0;
		long                l_nCumulativeVol            =   0;
		float               l_nATPValue                 =   0;
		l_objInstrumentDataConfig.m_nIntradayHigh		=	Float.MIN_VALUE;
		l_objInstrumentDataConfig.m_nIntradayLow		=	Float.MAX_VALUE;
		l_objInstrumentDataConfig.m_objProfiledTick		=	new Tick();
		
		XMLSchema		p_objXMLPropertyVector	=	l_objXMLProperty;
		String					l_strTemplate			=	"";
		Vector<Integer>			l_objTemplateVector		=	null;
		// Template handling matches getQuotesInBuilt: versioned blocks without a template yield
		// nothing, and the code count fixes the expected tokens per record.
		l_strTemplate			=	p_objXMLPropertyVector.getTemplate();
		if(l_strTemplate.equals("") && p_objXMLPropertyVector.getVersion())
			return null;
		l_objTemplateVector	=	new Vector<Integer>();
		int						l_nTokens				=	0;
		if(!l_strTemplate.equals("") && p_objXMLPropertyVector.getVersion())
		{
			StringTokenizer		l_strTokenStartDate	=	new StringTokenizer(l_strTemplate,"|");
			l_nTokens			=	l_strTokenStartDate.countTokens();
			while(l_strTokenStartDate.hasMoreTokens())
			{
				l_objTemplateVector.add(GalneTecGeneralMethods.mappingHashTabble().get(Integer.parseInt(l_strTokenStartDate.nextToken())));
			}
		}	
		{
			for(int j=0;j<p_objXMLPropertyVector.getChunkDataVector().size();j++)
			{	
				String			l_strChunkVector		=	p_objXMLPropertyVector.getChunkDataVector().elementAt(j);
				if( !l_strChunkVector.equals("") )
				{
					String[]		l_strTokenVector		=	l_strChunkVector.split("\r\n");
					for( int i = 0,l_nLen=l_strTokenVector.length; i < l_nLen; i++ )
					{
						try
						{
							String l_strToken	=	l_strTokenVector[i];
							if( !l_strToken.startsWith( "~" ) && l_strToken.indexOf("~")!=-1 )
							{
								StringTokenizer	l_strTokenStartDate		=	new StringTokenizer( l_strToken, "~" );
								
								if(p_objXMLPropertyVector.getVersion())
								{
								int l_nTemp	=	l_strTokenStartDate.countTokens();
								if(l_nTokens	!=	l_nTemp)
								{
									System.out.println("Tokens mismatch from data received by web service...");
									return null;
								}
								Tick l_objTickTmpDup	=	new Tick();
								for(int m=0;m<l_nTokens;m++)
								{
									int				l_nFieldID		=	l_objTemplateVector.elementAt(m).intValue();
									String		strCurrentValue		=	l_strTokenStartDate.nextToken().trim();
									if(l_objTemplateVector.elementAt(m).intValue()==GalneTecConstants.DATE)
									{
										l_strTradeDate	=	strCurrentValue;
									}
									else if(l_objTemplateVector.elementAt(m).intValue()==GalneTecConstants.TIME)
									{
										l_strTradeTime	=	strCurrentValue;
									}
									else
										l_objTickTmpDup	=	getMappedTick(l_objTickTmpDup,strCurrentValue,l_nFieldID,l_objTemplateVector);
								}
								// Open is not read from the template here, so l_nOpen stays 0 for
								// every tick this method builds.
								if(l_objTickTmpDup	!=	null)
								{
									if(l_objTickTmpDup.m_nLTP  == 0)
									continue;
									l_nLTP		=	l_objTickTmpDup.m_nLTP;
									l_nHigh		=	l_objTickTmpDup.m_nHigh;
									l_nLow		=	l_objTickTmpDup.m_nLow;
									l_nVolume	=	l_objTickTmpDup.m_nVolume;
									l_nOpenInterest		=	l_objTickTmpDup.m_nOpenInterest;
									l_nDeliveryQuantity	=  l_objTickTmpDup.m_nDeliveryQuantity;
									l_nWAP              =   l_objTickTmpDup.m_nWAP;
                  l_nPutCallRatio     =   l_objTickTmpDup.m_nPutCallRatio;
                  l_nPutCallRatioCum  =   l_objTickTmpDup.m_nPutCallRatioCum;
                  l_nChangeInOI       =   l_objTickTmpDup.m_nChangeInOI;
                  l_nNetChangeInOI    =   l_objTickTmpDup.m_nNetChangeInOI;
                  l_nCumulativeOI     =   l_objTickTmpDup.m_nCumulativeOI;
                  l_nCumulativeVol    =   l_objTickTmpDup.m_nCumulativeVol;
								}
								else
								continue;
								}
								else
								{
									// Unversioned tick records have no open field: instrument,
									// date, time, LTP, high, low, volume, then optional extras; a
									// zero LTP skips the record.
									l_strTradedInstrument		=	l_strTokenStartDate.nextToken().trim();
									if( l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.equalsIgnoreCase( l_strTradedInstrument ) )
									{
										l_strTradeDate			=	l_strTokenStartDate.nextToken().trim();
										l_strTradeTime			=	l_strTokenStartDate.nextToken().trim();
										l_nLTP					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
										if(l_nLTP	== 0)
										continue;
										l_nHigh					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
										l_nLow					=	Float.parseFloat(l_strTokenStartDate.nextToken().trim());
										l_nVolume				    =	Long.parseLong(l_strTokenStartDate.nextToken().trim());
				          if( l_strTokenStartDate.hasMoreTokens() )
				            l_nOpenInterest						=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

				          if( l_strTokenStartDate.hasMoreTokens() )
				            l_nDeliveryQuantity					=	Long.parseLong(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nWAP                        =  Float.parseFloat(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nPutCallRatio                       =  Float.parseFloat(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nPutCallRatioCum                    =  Float.parseFloat(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nChangeInOI                         =  Long.parseLong(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nNetChangeInOI                      =  Long.parseLong(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nCumulativeOI                       =  Long.parseLong(l_strTokenStartDate.nextToken().trim());

	                if( l_strTokenStartDate.hasMoreTokens() )
	                  l_nCumulativeVol                      =  Long.parseLong(l_strTokenStartDate.nextToken().trim());
									}
								}

								// Date and time must both parse as integers, otherwise the
								// exception skips this line.
								int l_nCurrentDate  = Integer.parseInt(l_strTradeDate);
								// the trade time must be numeric
								Integer.parseInt(l_strTradeTime);
									// On a new day the running values restart; when the bar's high
									// equals its low the day low is seeded with that low instead
									// of the Float.MAX_VALUE start value.
									if( l_nPreviousDate != l_nCurrentDate &&  ( l_nVolume < l_nPreviousVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume ))
									{
										l_nPreviousDate     =	l_nCurrentDate;
										l_nPreviousVolume 	=	0;
										l_nPreviousLTP 		=	0;
										if(l_nHigh	==	l_nLow)
										{
											l_nDayHigh	=	Float.MIN_VALUE;
											l_nDayLow	=	l_nLow;
											l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
											l_objInstrumentDataConfig.m_nIntradayLow	=	l_nLow;
										}
										else
										{
											l_nDayHigh	=	Float.MIN_VALUE;
											l_nDayLow	=	Float.MAX_VALUE;
											l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
											l_objInstrumentDataConfig.m_nIntradayLow	=	Float.MAX_VALUE;
										}
									}
									// only add a tick when volume or price changed
									if( l_nPreviousVolume !=  l_nVolume || l_nPreviousLTP != l_nLTP ||  -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume )
									{
										if( (!p_strInstrumentKeys.trim().startsWith("12|")) && (!p_strInstrumentKeys.trim().startsWith("41|")))
										{
											// A new day high replaces the LTP with that high,
											// otherwise a new day low replaces it with that low,
											// so the plotted point marks the extreme; e.g. day
											// high 101 and a record with high 102 and LTP 101.5
											// plots 102.
											if( l_nHigh > l_nDayHigh)
											{
												l_objInstrumentDataConfig.m_nIntradayHigh	=	l_nHigh;
												l_nDayHigh	=	l_nHigh;
												l_nLTP	=	l_nDayHigh;
											}
											else if( l_nLow < l_nDayLow )
											{
												l_objInstrumentDataConfig.m_nIntradayLow	=	l_nLow;
												l_nDayLow	=	l_nLow;
												l_nLTP	=	l_nDayLow;
											}
										}
										
										// volume counter restarted for 50| instruments
										if( l_nVolume < l_nPreviousVolume && p_strInstrumentKeys.trim().startsWith("50|"))
											l_nPreviousVolume = 0;
										
										// The profiled tick keeps full values and cumulative
										// volume for update; the plotted tick is flat, with all
										// four prices equal to LTP and volume as a delta.
										l_objInstrumentDataConfig.m_objProfiledTick = new Tick( Long.parseLong( l_strTradeDate)*1000000+Long.parseLong( l_strTradeTime ), l_nLTP, l_nOpen, l_nHigh, l_nLow, l_nVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
										Tick l_objTickTmp = new Tick( Long.parseLong( l_strTradeDate)*1000000+Long.parseLong( l_strTradeTime ), l_nLTP, l_nLTP, l_nLTP, l_nLTP, l_nVolume-l_nPreviousVolume,l_nOpenInterest,l_nDeliveryQuantity,l_nWAP,l_nPutCallRatio,l_nPutCallRatioCum,l_nChangeInOI,l_nNetChangeInOI,l_nCumulativeOI,l_nCumulativeVol,l_nATPValue);
										l_objTickVector.addElement( l_objTickTmp );
										
										if(!m_objTickSortedMap.containsKey(l_objTickTmp.m_nDateTime))
										{
											Hashtable<String,Tick>	l_objTickTabel	=	new Hashtable<String, Tick>();
											l_objTickTabel.put(p_strInstrumentKeys,l_objTickTmp);
											m_objTickSortedMap.put(l_objTickTmp.m_nDateTime,l_objTickTabel);
										}
										else
										{
											Hashtable<String,Tick>	l_objTickTabel	=	m_objTickSortedMap.get(l_objTickTmp.m_nDateTime);
											l_objTickTabel.put(p_strInstrumentKeys,l_objTickTmp);
											m_objTickSortedMap.put(l_objTickTmp.m_nDateTime,l_objTickTabel);
										}
										l_nPreviousVolume	=	l_nVolume;
										l_nPreviousLTP 		=   l_nLTP;
							
									}
							
							}
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			}
		}
		// drop real time ticks that are not newer than the last received tick
		Vector<Tick> l_objRTQuoteVector = l_objInstrumentDataConfig.m_objRealTimeTickVector;
		// Real-time ticks up to the last parsed tick's time are dropped: the first strictly later
		// one and everything after it survive, e.g. with a last tick at ...093000, queued ticks at
		// ...092959 and ...093000 are removed and ...093001 kept. If none is later, the queue is
		// emptied.
		if(l_objTickVector.size()>0 && l_objRTQuoteVector.size()>0)
		{
			boolean isInRange = false;
			Tick l_objCheckTickBeforeT5   = null ;
			l_objCheckTickBeforeT5        = l_objTickVector.lastElement();
			long l_lTickMills		    =	timeInMills(l_objCheckTickBeforeT5.m_nDateTime);
			Tick l_objtick                =	null;
			for(int l=0;l<l_objRTQuoteVector.size();l++)
			{
				l_objtick	=	l_objRTQuoteVector.elementAt(l);
				long l_lToneMillis		= timeInMills(l_objtick.m_nDateTime);					
				if( l_lTickMills < l_lToneMillis)
				{
					isInRange = true;
					l_objRTQuoteVector.subList(0,l).clear();
					break;
				}
			}
			if(!isInRange)
				l_objRTQuoteVector.clear();
			
		}
		Tick l_objTickTmp 		= null;
		// Queued ticks continue the same new-day, dedupe and extreme rules from where parsing
		// stopped; their LTP may be overwritten in place, and they go only into the returned
		// vector, not into m_objTickSortedMap.
		for(int l=0;l<l_objRTQuoteVector.size();l++)
		{
			l_objTickTmp	=	l_objRTQuoteVector.elementAt(l);
			if( l_nPreviousDate != (l_objTickTmp.m_nDateTime/1000000 ) &&  ( l_objTickTmp.m_nVolume < l_nPreviousVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume ))
			{
				l_nPreviousDate     =	(int) (l_objTickTmp.m_nDateTime/1000000);
				l_nPreviousVolume 	=	0;
				l_nPreviousLTP 		= 0;
				if(l_objTickTmp.m_nHigh	==	l_objTickTmp.m_nLow)
				{
					l_nDayHigh	=	Float.MIN_VALUE;
					l_nDayLow	=	l_objTickTmp.m_nLow;
				}
				else
				{
					l_nDayHigh	=	Float.MIN_VALUE;
					l_nDayLow	=	Float.MAX_VALUE;
				}
			}
			// only add a tick when volume or price changed
			if( l_nPreviousVolume !=  l_objTickTmp.m_nVolume || l_nPreviousLTP != l_objTickTmp.m_nLTP  ||  -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume )
			{
				if( (!p_strInstrumentKeys.trim().startsWith("12|")) && (!p_strInstrumentKeys.trim().startsWith("41|")))
				{
					if( l_objTickTmp.m_nHigh > l_nDayHigh)
					{
						l_objInstrumentDataConfig.m_nIntradayHigh	=	l_objTickTmp.m_nHigh;
						l_nDayHigh	=	l_objTickTmp.m_nHigh;
						l_objTickTmp.m_nLTP		=	l_nDayHigh;
					}
					else if( l_objTickTmp.m_nLow <  l_nDayLow )
					{
						l_objInstrumentDataConfig.m_nIntradayLow	=	l_objTickTmp.m_nLow;
						l_nDayLow	=	l_objTickTmp.m_nLow;
						l_objTickTmp.m_nLTP		=	l_nDayLow;
					}
				}
				
				l_objTickVector.addElement( new Tick( l_objTickTmp.m_nDateTime, l_objTickTmp.m_nLTP, l_objTickTmp.m_nLTP, l_objTickTmp.m_nLTP, l_objTickTmp.m_nLTP, l_objTickTmp.m_nVolume - l_nPreviousVolume, l_objTickTmp.m_nOpenInterest, l_objTickTmp.m_nDeliveryQuantity, l_objTickTmp.m_nWAP, l_objTickTmp.m_nPutCallRatio, l_objTickTmp.m_nPutCallRatioCum, l_objTickTmp.m_nChangeInOI, l_objTickTmp.m_nNetChangeInOI, l_objTickTmp.m_nCumulativeOI, l_objTickTmp.m_nCumulativeVol, l_objTickTmp.m_nATPValue) );
				l_objInstrumentDataConfig.m_objProfiledTick.LoadProfiledTick( l_objTickTmp.m_nDateTime, l_objTickTmp.m_nLTP, l_objTickTmp.m_nOpen, l_objTickTmp.m_nHigh, l_objTickTmp.m_nLow, l_objTickTmp.m_nVolume, l_objTickTmp.m_nOpenInterest, l_objTickTmp.m_nDeliveryQuantity, l_objTickTmp.m_nWAP, l_objTickTmp.m_nPutCallRatio, l_objTickTmp.m_nPutCallRatioCum, l_objTickTmp.m_nChangeInOI, l_objTickTmp.m_nNetChangeInOI, l_objTickTmp.m_nCumulativeOI, l_objTickTmp.m_nCumulativeVol, l_objTickTmp.m_nATPValue);

				l_nPreviousVolume	=	l_objTickTmp.m_nVolume;
				l_nPreviousLTP 		= 	l_objTickTmp.m_nLTP;
			}
			
		}
		
		// The queue is emptied after merging, so each real-time tick is consumed by one load only.
		l_objRTQuoteVector.removeAllElements();
		l_objRTQuoteVector.clear();
		m_objInstrumentDataConfigHash.put( l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID,l_objInstrumentDataConfig);
		return l_objTickVector;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Any exception outside the per-line handler ends with an empty vector.
		return new Vector<Tick> (0);

	}

	public Vector<Tick> getLastChnukVector()
	{
		return null;
	}

	/**
	 * Takes one live tick, stores it in the tick map, re-evaluates the formula for the latest
	 * timestamp and, on success, sends the result to the chart; returns true only when the chart
	 * was updated.
	 */
	public boolean update( InstrumentConfiguration	p_objInstrumentConfiguration,  long p_nDT, float p_nLTP, float p_nOpen, float p_nHigh, float p_nLow, float p_nLTQ, long p_nIncVolume, long p_nOpenInterest, float p_nExtraValue, long p_nDeliveryQuantity, float p_nWAP, float p_nPutCallRatio, float p_nPutCallRatioCum, long p_nChangeInOI, long p_nNetChangeInOI, long p_nCumulativeOI, long p_nCumulativeVol, float p_nATPValue)
	{
		if(m_bIsDataLoaded)
			return false;
		try
		{
		CInstrumentDataFetcherConfig	l_objInstrumentDataConfig =(CInstrumentDataFetcherConfig) m_objInstrumentDataConfigHash.get( p_objInstrumentConfiguration.m_strInstrumentID );
		Tick l_objNewTick;

		if(null == l_objInstrumentDataConfig)
		{
				 System.err.println("null == l_objInstrumentDataConfig");
				
			return false;
		}	

		// A zero LTP is rejected before any state changes.
		if( p_nLTP == 0 )
		{
			 System.err.println("f_nLTP == 0");
			return false;
		}

		// When the tick is on the same day as the profiled tick and volume has not fallen (or
		// m_nShowVolume is -1), a tick older than the profiled one is rejected.
		if( l_objInstrumentDataConfig.m_objProfiledTick != null &&  p_nDT/1000000 == (l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime/1000000) && (p_nIncVolume >= l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume ))

		{
			if(timeInMills(p_nDT) < timeInMills(l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime))
			{
				return false;
			}
			// A tick with the same cumulative volume and LTP as the profiled one may be a repeat,
			// unless m_nShowVolume is -1.
			if(((l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume	==	p_nIncVolume) && (l_objInstrumentDataConfig.m_objProfiledTick.m_nLTP	==	p_nLTP)) && -1 != l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume )		
			{
				// Both halves of each of these conditions reduce to plain equality; the update is
				// a repeat only when every one of these fields is unchanged too.
				if (  (  (p_nOpenInterest	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest  &&  p_nOpenInterest	!=0 ) ||  ( p_nOpenInterest	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nOpenInterest  &&  p_nOpenInterest	==0 ) )
					&& (  (p_nPutCallRatio	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatio  &&  p_nPutCallRatio	!=0 ) ||  ( p_nPutCallRatio	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatio  &&  p_nPutCallRatio	==0 ) )
					&& (  (p_nPutCallRatioCum	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatioCum  &&  p_nPutCallRatioCum	!=0 ) ||  ( p_nPutCallRatioCum	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nPutCallRatioCum  &&  p_nPutCallRatioCum	==0 ) )
					&& (  (p_nChangeInOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nChangeInOI  &&  p_nChangeInOI	!=0 ) ||  ( p_nChangeInOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nChangeInOI  &&  p_nChangeInOI	==0 ) )
					&& (  (p_nNetChangeInOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nNetChangeInOI  &&  p_nNetChangeInOI	!=0 ) ||  ( p_nNetChangeInOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nNetChangeInOI  &&  p_nNetChangeInOI	==0 ) )
					&& (  (p_nCumulativeOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeOI  &&  p_nCumulativeOI	!=0 ) ||  ( p_nCumulativeOI	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeOI  &&  p_nCumulativeOI	==0 ) )
					&& (  (p_nCumulativeVol	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeVol  &&  p_nCumulativeVol	!=0 ) ||  ( p_nCumulativeVol	==	l_objInstrumentDataConfig.m_objProfiledTick.m_nCumulativeVol  &&  p_nCumulativeVol	==0 ) ) )
				{
					return false;
				}
			}
				
			// Except for keys starting with "12|" or "41|", a new intraday high or low replaces
			// the LTP, matching how historical ticks were plotted.
			if( (!p_objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("12|")) && (!p_objInstrumentConfiguration.m_strInstrumentID.trim().startsWith("41|")))
			{
				if( p_nHigh > l_objInstrumentDataConfig.m_nIntradayHigh)
				{
					// Update Price in Chart 
					p_nLTP	=	p_nHigh;
					l_objInstrumentDataConfig.m_nIntradayHigh	=	p_nHigh;
				}
				else if( p_nLow < l_objInstrumentDataConfig.m_nIntradayLow )
				{
					// Update Price in Chart 
					p_nLTP	=	p_nLow;
					l_objInstrumentDataConfig.m_nIntradayLow	=	p_nLow;
				}
			}
		} 

		// The stored tick carries zero volume and zero open interest; the formula reads only price
		// fields.
		l_objNewTick = new Tick(p_nDT, p_nLTP, p_nOpen, p_nHigh, p_nLow, 0, 0,p_nDeliveryQuantity,p_nWAP,p_nPutCallRatio,p_nPutCallRatioCum,p_nChangeInOI,p_nNetChangeInOI,p_nCumulativeOI,p_nCumulativeVol, p_nATPValue); 
		
		float l_nValues[];
		// The tick map, the last-tick store and the formula output are written under the lock
		// that a load holds, so that a tick does not mix into a rebuild.
		synchronized (this)
		{
			if(!m_objTickSortedMap.containsKey(l_objNewTick.m_nDateTime))
			{
				Hashtable<String,Tick>	l_objTickTable	=	new Hashtable<String, Tick>();
				l_objTickTable.put(p_objInstrumentConfiguration.m_strInstrumentID,l_objNewTick);
				m_objTickSortedMap.put(l_objNewTick.m_nDateTime,l_objTickTable);
			}
			else
			{
				Hashtable<String,Tick>	l_objTickTable	=	m_objTickSortedMap.get(l_objNewTick.m_nDateTime);
				l_objTickTable.put(p_objInstrumentConfiguration.m_strInstrumentID,l_objNewTick);
				m_objTickSortedMap.put(l_objNewTick.m_nDateTime,l_objTickTable);
			}
			m_objLastTickStoreHash.put(p_objInstrumentConfiguration.m_strInstrumentID,l_objNewTick);
			// Evaluates the formula with the last known tick of every variable, appending or
			// replacing the newest output row.
			l_nValues = computeLastTick();
		}
		// Any default value means the formula could not be evaluated; the chart and the profiled
		// tick are left unchanged.
		if(l_nValues[0]==GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || l_nValues[1]==GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || l_nValues[2]==GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE || l_nValues[3] == GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE)
			return false;	
		
		if( l_objInstrumentDataConfig.m_objProfiledTick != null)
		{
			// A day change with falling volume (or m_nShowVolume -1) resets the intraday range
			// before the chart update. With m_nChartDuration 1 the open slot gets result index 1;
			// otherwise all four prices are result index 0.
			if( p_nDT/1000000 != l_objInstrumentDataConfig.m_objProfiledTick.m_nDateTime/1000000 && (p_nIncVolume < l_objInstrumentDataConfig.m_objProfiledTick.m_nVolume || -1 == l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_nShowVolume ))

			{
				if(p_nHigh == p_nLow)
				{
					l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
					l_objInstrumentDataConfig.m_nIntradayLow	=	p_nLow;
				}
				else
				{
					l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
					l_objInstrumentDataConfig.m_nIntradayLow	=	Float.MAX_VALUE;

				}
				if(l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1)
					l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0],l_nValues[1], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0));
				else
					l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0],l_nValues[0], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0));
			}
			else
			{
				if(l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1)
					l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0], l_nValues[1], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0 ));
				else
					l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0], l_nValues[0], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0 ));
			}
		}
		else
		{
			if(p_nHigh == p_nLow)
			{
				l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
				l_objInstrumentDataConfig.m_nIntradayLow	=	p_nLow;
					
			}
			else
			{
				l_objInstrumentDataConfig.m_nIntradayHigh	=	Float.MIN_VALUE;
				l_objInstrumentDataConfig.m_nIntradayLow	=	Float.MAX_VALUE;

			}
			if(l_objInstrumentDataConfig.m_objMainFrameClass.m_nChartDuration == 1)
				l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0], l_nValues[1], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0 ));
			else
				l_objInstrumentDataConfig.m_objMainFrameClass.update(p_objInstrumentConfiguration, new Tick( p_nDT, l_nValues[0], l_nValues[0], l_nValues[0], l_nValues[0], 0,0,0,0,0,0,0,0,0,0,0 ));
		}
		// The profiled tick is replaced with this tick's full values, including cumulative volume,
		// for the repeat and day-change checks on the next call.
		l_objInstrumentDataConfig.m_objProfiledTick = new Tick( p_nDT, p_nLTP, p_nOpen, p_nHigh, p_nLow, p_nIncVolume,p_nOpenInterest,p_nDeliveryQuantity,p_nWAP,p_nPutCallRatio,p_nPutCallRatioCum,p_nChangeInOI,p_nNetChangeInOI,p_nCumulativeOI,p_nCumulativeVol, p_nATPValue);
		// The configuration is stored back under the trimmed instrument ID.
		m_objInstrumentDataConfigHash.put( l_objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.trim(),l_objInstrumentDataConfig );
		return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	
	
	// Evaluates the expression with the last stored tick of every variable and appends the result
	public float[]  computeLastTick()
	{

		// Returns four default values when there is nothing to evaluate, which update treats as
		// failure.
		if(m_objCustomFormulaVector == null)
		{
			return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE};
		}
		// When the output already has as many rows as the map has timestamps, the last row is
		// dropped so the new result replaces it. E.g. with 10 timestamps and 10 rows the 10th row
		// is replaced; after a tick at a new 11th timestamp nothing is dropped and a row is
		// appended. Only the counts are compared.
		if(m_objTickSortedMap.size() == m_objCustomFormulaVector.size())
			m_objCustomFormulaVector.remove(m_objCustomFormulaVector.size()-1);
		// lastKey throws NoSuchElementException on an empty map; in update that is caught and
		// reported as false.
		Long	l_nLastKey =   m_objTickSortedMap.lastKey();    
		Hashtable<String, Tick>			l_objHashtable	=		m_objTickSortedMap.get(l_nLastKey);  
		if(l_objHashtable	== null )
			return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE};
		float 		l_nValues[]	    =       new float[4];
		boolean 					l_bNullValueFound	 		=	false;
		// Every variable, dotted ones included, is bound here to the LTP, open, high and low of
		// its instrument's last tick; one missing instrument stops binding and leaves the result
		// at default values.
		for(int i = 0; i < m_objVarKeyList.size(); i++) 
		{
			l_nValues					=	new float[4];
			SearchKeyInfo l_objSearchKeyInfo = m_objVarKeyList.elementAt(i);
			if((!m_objLastTickStoreHash.containsKey(l_objSearchKeyInfo.m_strSearchKey) ))
			{
				l_bNullValueFound = true;
				break;
			}
			Tick l_objLocalTick  = m_objLastTickStoreHash.get(l_objSearchKeyInfo.m_strSearchKey);
			l_nValues[0]	=	l_objLocalTick.m_nLTP;
			l_nValues[1]	=	l_objLocalTick.m_nOpen;
			l_nValues[2]	=	l_objLocalTick.m_nHigh;
			l_nValues[3]	=	l_objLocalTick.m_nLow;
			if(m_objMathEval!=null)
				m_objMathEval.addVariable(l_objSearchKeyInfo.m_strFormulaSymbol,l_nValues);
		}
		l_nValues	=	new float[4];
		l_nValues[0] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
		l_nValues[1] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
		l_nValues[2] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
		l_nValues[3] = GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
		// The evaluator is switched back to non-evaluating after use, leaving it as setExpression
		// left it.
		if(!(l_bNullValueFound) && null != m_objMathEval)
		{
			m_objMathEval.setEvalute(true);
			l_nValues 					= 	(float[])m_objMathEval.getValue();
			m_objCustomFormulaVector.add(new Tick( l_nLastKey, l_nValues[0], l_nValues[1], l_nValues[2], l_nValues[3], 0,0,0,0,0,0,0,0,0,0,0 ));
			m_objMathEval.setEvalute(false);
		}
		return l_nValues;
	}

	/**
	 * Resolves a field name, case-insensitively, to one tick value, with CANDLE reading LTP; an
	 * unknown name gives INFOFEED_DEFAULT_Y_VALUE, which calculateExpression uses to decide
	 * whether to store a tick.
	 */
	private float getVariableValue(Tick p_objTick,SearchKeyInfo p_objSearchKeyInfo)
	{
		String l_strDataField	=	p_objSearchKeyInfo.m_strDataField;
		if(l_strDataField.equalsIgnoreCase("OPEN"))
			return p_objTick.m_nOpen;
		else if(l_strDataField.equalsIgnoreCase("HIGH"))
			return p_objTick.m_nHigh;
		else if(l_strDataField.equalsIgnoreCase("LOW"))
			return p_objTick.m_nLow;
		else if(l_strDataField.equalsIgnoreCase("CLOSE"))
			return p_objTick.m_nLTP;
		else if(l_strDataField.equalsIgnoreCase("VOLUME"))
			return p_objTick.m_nVolume;
		else if(l_strDataField.equalsIgnoreCase("OPEN INTEREST"))
			return p_objTick.m_nOpenInterest;
		else if(l_strDataField.equalsIgnoreCase("DELIVERY QUANTITY"))
			return p_objTick.m_nDeliveryQuantity;
		else if(l_strDataField.equalsIgnoreCase("CANDLE"))
			return p_objTick.m_nLTP;
    else if(l_strDataField.equalsIgnoreCase("PUTCALLRATIO PRICE"))
      return p_objTick.m_nPutCallRatio;        
    else if(l_strDataField.equalsIgnoreCase("PUTCALLRATIOCUM PRICE"))
      return p_objTick.m_nPutCallRatioCum;
    else if(l_strDataField.equalsIgnoreCase("CHANGEINOI"))
      return p_objTick.m_nChangeInOI;
    else if(l_strDataField.equalsIgnoreCase("NETCHANGEINOI"))
      return p_objTick.m_nNetChangeInOI;
    else if(l_strDataField.equalsIgnoreCase("CUMULATIVEOI"))
      return p_objTick.m_nCumulativeOI;
    else if(l_strDataField.equalsIgnoreCase("CUMULATIVEVOLUME"))
      return p_objTick.m_nCumulativeVol;
		else
			return GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	
	/**
	 * Only CANDLE yields real values, in the order LTP, open, high, low; any other field gives
	 * four default values.
	 */
	private float[] getCustomVariableValue(Tick p_objTick,SearchKeyInfo p_objSearchKeyInfo)
	{
		String l_strDataField	=	p_objSearchKeyInfo.m_strDataField;
		
		if(l_strDataField.equalsIgnoreCase("CANDLE"))
			return new float[]{p_objTick.m_nLTP,p_objTick.m_nOpen,p_objTick.m_nHigh,p_objTick.m_nLow};
		else
			return new float[]{GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE,GalneTecConstants.INFOFEED_DEFAULT_Y_VALUE} ;
	}
	
	public void clearInstrumentConfigurationHash()
	{
		// The table is cleared and then replaced, so any holder of the old table reference sees it
		// empty.
		if(m_objInstrumentDataConfigHash!=null)
		
		{
			m_objInstrumentDataConfigHash.clear();
			m_objInstrumentDataConfigHash=new Hashtable<String, CInstrumentDataFetcherConfig>();
		}
	}
	
	/**
	 * Resets only the tick map and last-tick store; formula output, variables and configurations
	 * are kept.
	 */
	public void clear()
	{
		
		m_objTickSortedMap.clear();
		m_objLastTickStoreHash.clear();
	}
	
	/**
	 * Decodes a yyyyMMddHHmmss value (month minus one because Calendar months start at 0) in the
	 * default time zone and returns the rounded absolute gap to now in seconds, e.g. a value
	 * exactly one hour ago gives 3600.
	 */
	public long dateToSeconds( long p_clDT )
	{
		Calendar l_clOADateReference = Calendar.getInstance();
		Calendar l_clCurrentTime = Calendar.getInstance();
		l_clCurrentTime.clear();
		l_clCurrentTime.set( (int)(p_clDT / 10000000000l), (int)((p_clDT / 100000000) % 100) - 1, (int)((p_clDT/1000000)%100), (int)((p_clDT/10000)%100), (int)((p_clDT/100)%100), (int)(p_clDT%100));
		return Math.abs(Math.round((l_clOADateReference.getTimeInMillis()-l_clCurrentTime.getTimeInMillis())*1.0/1000));
	}
	/**
	 * Same decoding as dateToSeconds, returning epoch milliseconds in the default time zone, so
	 * timestamps can be ordered as times.
	 */
	private long timeInMills(long p_clDT )
	{
		Calendar l_clCurrentTime = Calendar.getInstance();
		l_clCurrentTime.clear();
		l_clCurrentTime.set( (int)(p_clDT / 10000000000l), (int)((p_clDT / 100000000) % 100) - 1, (int)((p_clDT/1000000)%100), (int)((p_clDT/10000)%100), (int)((p_clDT/100)%100), (int)(p_clDT%100));
		return l_clCurrentTime.getTimeInMillis();
	}

	/**
	 * These interface methods return fixed values (null, 0 or an empty string) and read no fields
	 * of this class.
	 */
	@Override
	public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash() {
		return null;
	}

	@Override
	public int getBufferCapacity() {
		return 0;
	}

	@Override
	public String getWebAddress() {
		return "";
	}

	@Override
	public int getDelay() {
		return 0;
	}

	

	@Override
	public Vector getRBSQuotes(String p_strInstrumentKeys, long p_nStartTime) {
		return null;
	}

@Override
	public Vector getTickerIntelligenceQuotes(String p_strInstrumentKeys,
			long p_nStartTime, boolean p_isFlexBit, int nInterval) {
		
		return null;
	}

@Override
	public Vector getTickerDailyPovotPointQuotes(String p_strInstrumentKeys,
			boolean p_isFlexBit, int nInterval, long p_nStartTime) {
		return null;
	}

@Override
	public Vector getVWAPQuotes(String p_strInstrumentKeys, long p_nStartTime,
			boolean isRefreshRequired) {
		return null;
	}

@Override
	public Vector get52WeekHighLowQuotes(String p_strInstrumentKeys,
			long p_nStartTime, boolean isRefreshRequired) {
		return null;
	}
}
