/*
 * Loads chart ticks for file-based instruments and passes live updates on to each instrument's
 * chart. addInstrument registers instruments in m_objInstrumentDataConfigHash, keyed by instrument
 * ID. getQuotes parses the XML text held in that instrument config's m_strWebAddress. This XML
 * gives a binary record layout (FIELDS), a price exponent, an expiry limit and a FILENAME, and
 * getQuotes reads the named file record by record into Tick objects while seeding the config's
 * profiled tick and intraday high and low. update then checks each live tick against that profiled
 * tick to pick volume deltas, drop duplicates and reset sessions, and hands a Tick to the config's
 * m_objMainFrameClass. getRBSQuotes turns event XML into a list aligned index by index with the
 * chart's data points.
 */
package GalneTec;

import Chart.InstrumentConfiguration;
import Chart.RBSInfo;
import Chart.TGraph;
import Chart.Tick;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This is the data fetcher for file based charts. It adds the instruments, deletes instruments and gets quotes.
 */
public class FileBasedChartDataFetcher implements CommonDataFetcher
{		
	/**
	 * Held as a field rather than a local because it is assigned inside the anonymous
	 * PrivilegedAction in getQuotes, and Java only lets such a class read locals that are
	 * effectively final; getQuotes checks it for null right after that action runs.
	 */
	private BufferedInputStream m_objBufferedInputStream;
	/**
	 * Per-instrument state, keyed by instrument ID; getQuotes and update read the entry, change
	 * its intraday high, low and profiled tick in place, and put it back.
	 */
	public Hashtable<String,CInstrumentDataFetcherConfig>  m_objInstrumentDataConfigHash=new Hashtable<String,CInstrumentDataFetcherConfig>();
	/**
	 * These three values are set only when the first instrument is added to an empty table, so
	 * later addInstrument calls do not change them; each instrument's own values are kept in its
	 * config.
	 */
	public String m_strWebAddress;
	public int m_nBufferCapacity;
	public int m_nDelay;
	/**
	 * Overwritten by every addInstrument call, even a rejected duplicate, so the license flag set
	 * in getQuotes goes to the graph of the most recent caller.
	 */
	private TGraph m_objTGraph;
	public synchronized int addInstrument(InstrumentConfiguration p_objInstrumentConfig,int p_nBufferCapacity, String p_objWebAddressStr,int p_nDelay,TGraph p_objTGraph)
	{	
		this.m_objTGraph=p_objTGraph;
		CInstrumentDataFetcherConfig l_objFileInstrumentDataFetcherConfig=null;
		try
		{
			 // A second registration of an ID already present returns -1 and leaves the stored
			 // config untouched.
			 l_objFileInstrumentDataFetcherConfig=m_objInstrumentDataConfigHash.get(p_objInstrumentConfig.m_strInstrumentID);
			if(null != l_objFileInstrumentDataFetcherConfig)
			{
				return -1;
			}
			if(m_objInstrumentDataConfigHash.size()<=0)
			{
				m_strWebAddress=p_objWebAddressStr;
				m_nBufferCapacity=p_nBufferCapacity;
				m_nDelay=p_nDelay;
			}
			String l_strUserID=p_objInstrumentConfig.m_strUserID;
			// Both calls run before the config is stored, so the stored InstrumentConfiguration
			// always holds in-range open and close times.
			checkValidationForScriptOpenAndScriptCloseTime(p_objInstrumentConfig,true);
			checkValidationForScriptOpenAndScriptCloseTime(p_objInstrumentConfig,false);
			m_objInstrumentDataConfigHash.put(p_objInstrumentConfig.m_strInstrumentID,new CInstrumentDataFetcherConfig(l_strUserID,p_objInstrumentConfig,p_nBufferCapacity,p_objWebAddressStr,p_nDelay,p_objTGraph));
		}
		catch(Exception e)
		{
			// Any failure, such as a null configuration, is reported as -1, the same code a
			// duplicate gets, so callers cannot tell the two apart.
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	/**
	 * This method gets the data from the elements
	 * @param anElement of Element type
	 * @return a String
	 */
	public String getCharacterDataFromElement(Element anElement)
	  {
	    // Only the first child is inspected, so an element whose first child is not text (another
	    // element, or no child at all) yields the fallback.
	    Node l_objNode = anElement.getFirstChild();
	    if (l_objNode instanceof CharacterData)
	    {
	      CharacterData l_objCharacterData = (CharacterData) l_objNode;
	      return l_objCharacterData.getData();
	    }
	    // A single space, not an empty string; numeric callers such as getQuotes cannot parse it,
	    // so a missing value ends in their exception handler.
	    return " ";	    
	  }
	/**
	 * This method deletes the instrument.
	 * @param p_strInstrumentID, a String.
	 */
	public void deleteInstrument(String p_strInstrumentID)
	{
		// Unknown IDs are ignored, so deleting twice is harmless.
		CInstrumentDataFetcherConfig p_objFileInstrumentDataFetcherhHash=m_objInstrumentDataConfigHash.get(p_strInstrumentID);
		if(null != p_objFileInstrumentDataFetcherhHash)
		{
			if(m_objInstrumentDataConfigHash.containsKey(p_strInstrumentID))
			{
				m_objInstrumentDataConfigHash.remove(p_strInstrumentID);
			}
		}
	}
	/**
	 * p_bName true checks the open time, false the close time. Times are HHMMSS integers: 93000
	 * gives seconds 0, minutes 30, hours 9 and is kept, while 91560 has seconds 60 and is
	 * replaced.
	 */
	public void checkValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration p_objInstrumentConfig,boolean p_bName)
	{
		int v_nTime=0;
		if(p_bName)
		{
			v_nTime=p_objInstrumentConfig.m_nScripOpenTime;	
		}
		else
		{
			v_nTime=p_objInstrumentConfig.m_nScripCloseTime;
		}
		// Each part is taken modulo 100, so digits above the hour pair are dropped before the
		// range test, and a negative input gives negative parts that fail it.
		int v_nSeconds=(v_nTime)%100;
		int v_nMinutes=(v_nTime/100)%100;
		int v_nHours=((v_nTime/10000))%100;
		boolean v_nSecondsBoolean = (0 <= v_nSeconds && v_nSeconds <= 59);
		boolean v_nMinutesBoolean  =(0 <= v_nMinutes && v_nMinutes <= 59);
		boolean v_nHoursBoolean=(0 <= v_nHours && v_nHours <= 23);
		// A bad open time widens to 0 and a bad close time to 240000, which opens the window to
		// the whole day.
		if( !v_nHoursBoolean || !v_nMinutesBoolean || !v_nSecondsBoolean)
		{
			if(p_bName)
			{
				p_objInstrumentConfig.m_nScripOpenTime=0;
			}
			else
			{
				p_objInstrumentConfig.m_nScripCloseTime=240000;
			}
		}
	}
	/**
	 * This is to convert Symbols of the script to Hexa values
	 * @param ScriptName Name of the Symbol
	 * @return a string of changed values
	 */
	public String convertSymbolsInHexaValues(String ScriptName)
	{
		// Only spaces and plus signs are escaped; "A B+C" becomes "A%20B%2BC", and every other
		// character passes through unchanged.
		String l_strScriptName=ScriptName.replace(" ","%20");
		String l_strScriptName1 = l_strScriptName.replace("+","%2B"); 
		return(l_strScriptName1);
	}
	/**
	 * This method is for getting RBSQuotes
	 * @param p_strInstrumentID
	 * @param p_nStartDateAndTime
	 * @return Vector
	 */
	public Vector<Vector<RBSInfo>> getRBSQuotes(String p_strInstrumentID,long p_nStartDateAndTime)
	{
		// The event XML comes from the instrument's own chart object, and the result is aligned
		// with that same chart's data.
		CInstrumentDataFetcherConfig l_objFileInstrumentDataFetcherhHash=m_objInstrumentDataConfigHash.get(p_strInstrumentID);
		String l_strCorpEventInfo = l_objFileInstrumentDataFetcherhHash.m_objMainFrameClass.getCorpEventInfo();
		return(FileBaseCorpEventXmlParse(l_strCorpEventInfo,l_objFileInstrumentDataFetcherhHash.m_objMainFrameClass));
	}
	
	/**
	 * This method gets the Quotes
	 * @param p_strInstrumentID
	 * @param p_bIsIntraBar
	 * @param p_nPeriod
	 * @param p_nStartDateAndTime
	 * @param p_nEndDateAndTime
	 * @return Vector
	 */
	public Vector<Tick>  getQuotes(String p_strInstrumentID,boolean p_bIsIntraBar,int p_nPeriod,long p_nStartDateAndTime,long p_nEndDateAndTime,boolean p_bIsWriteToFilePresent)
	{	
		// Unknown instruments get an empty vector rather than null.
		CInstrumentDataFetcherConfig l_objFileInstrumentDataFetcherhHash=m_objInstrumentDataConfigHash.get(p_strInstrumentID);
		if(null == l_objFileInstrumentDataFetcherhHash)
		{
			return new Vector<Tick>();
		}			
			// Maps each field ID to its type text, such as "3" or "7:10", from the FIELDS element.
			Hashtable p_objParsedTicks=new Hashtable();
			// field IDs in the order they appear in each record
			Vector v_nTicksToDraw=new Vector();
			long v_nPrevVolume=0;
			long v_nDate=0;
			// Running day extremes for intrabar mode, reset when a new day starts with a volume
			// reset.
			float v_nIntraDayHigh=Float.MIN_VALUE;
			float v_nIntraDayLow=Float.MAX_VALUE;		
			Vector v_objTicksToDraw=null;
			long v_nPrice_Exchange=0;
			float l_nPutCallRatioValue=0.0f;
			float l_nPutCallRatioCumValue=0.0f;
			long v_nNetwork=0;
			long v_nUnit_Traded=0;
			long v_nCumulativeOIValue=0;
			long v_nCumulativeVolValue=0;
			float l_nChangeValue=0.0f;
			// The config's intraday extremes and profiled tick are reset before reading, so update
			// compares live ticks only with what this load produces.
			l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
			l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=Float.MAX_VALUE;
			l_objFileInstrumentDataFetcherhHash.m_objProfiledTick=new Tick();
			int l_nDateFinal=0;
			try
			{
                // External entities and external DTD loading are switched off before the builder
                // is made.
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                DocumentBuilder builder= factory.newDocumentBuilder();
				InputSource iSource=new InputSource ();
				// The instrument's m_strWebAddress is parsed as XML text below, so an empty string
				// means there is nothing to load.
				if(l_objFileInstrumentDataFetcherhHash.m_strWebAddress.equals(""))
				{
					return new Vector<Tick>();
				}
				StringReader l_objStringReader=new StringReader(l_objFileInstrumentDataFetcherhHash.m_strWebAddress);
				iSource.setCharacterStream(l_objStringReader);
				Document p_objDoc=builder.parse(iSource);
				final NodeList l_objNodeList = p_objDoc.getElementsByTagName("XML");
				final Element root = (Element) l_objNodeList.item(0);
				// PRICEMULTIPLIER, LICENSEEXPIRY and FIELDS are all required; if any is missing
				// the method returns an empty vector.
				Element l_objMultiplier = (Element)root.getElementsByTagName("PRICEMULTIPLIER").item(0);
				if(l_objMultiplier==null)
				{
					return new Vector<Tick>();
				}
				Element l_objExpiryDate = (Element)root.getElementsByTagName("LICENSEEXPIRY").item(0);
				if(l_objExpiryDate==null)
				{
					return new Vector<Tick>();
				}
				int l_nExpiryDate=0;
				Element l_objElementFields=(Element)root.getElementsByTagName("FIELDS").item(0);
				if(l_objElementFields==null)
				{
					return new Vector<Tick>();
				}
				String l_strFields=getCharacterDataFromElement(l_objElementFields);
				// FIELDS is a "~" separated list of "id=type" pairs in record order, for example
				// "2=3~3=3~28=6".
				String[] l_strFeildAndLen=l_strFields.split("~");
				int l_nTotalLen=0;
				int p_nfeildID=0;
				String l_strFeild="";
				for(int i=0;i<l_strFeildAndLen.length;i++)
				{
					String[] p_strArray=l_strFeildAndLen[i].split("=");
					if(p_strArray==null || p_strArray[0].equals(""))
					{
						return new Vector<Tick>();
					}
					p_nfeildID=Integer.parseInt(p_strArray[0]);
					l_strFeild=p_strArray[1];
					try
					{
						// Record length in bytes per type: 1 adds 1, 2 adds 2, 3 adds 4, and 4, 5
						// and 6 each add 8; any other plain number adds nothing. For
						// "2=3~3=3~28=6" the total is 4+4+8=16.
						switch(Integer.parseInt(p_strArray[1]))
						{
						case 1:
							l_nTotalLen=l_nTotalLen+1;
							break;
						case 2:
							l_nTotalLen=l_nTotalLen+2;
							break;
						case 3:
							l_nTotalLen=l_nTotalLen+4;
							break;
						case 4:
							l_nTotalLen=l_nTotalLen+8;
							break;
						case 5:
							l_nTotalLen=l_nTotalLen+8;
							break;
						case 6:
							l_nTotalLen=l_nTotalLen+8;
							break;
						default:
							break;
						}
					}
					catch(Exception e)
					{
						// "7:<length>" is a fixed-length byte field
						if(Integer.parseInt(l_strFeild.split(":")[0])==7)
						{
						l_nTotalLen=l_nTotalLen+Integer.parseInt(l_strFeild.split(":")[1]);
						}
					}
					// The map keeps the type text by ID while v_nTicksToDraw keeps the order, and
					// the record loop uses both.
					p_objParsedTicks.put(p_nfeildID, l_strFeild);
					v_nTicksToDraw.add(p_nfeildID);
				}
				// Cleared first so a stream left from an earlier call is never reused when the
				// file cannot be opened now.
				m_objBufferedInputStream=null;
				// The file is opened with this code's own permissions. The Vector returned when
				// FILENAME is missing is ignored, so the only effect that counts is whether
				// m_objBufferedInputStream gets set.
				AccessController.doPrivileged(new PrivilegedAction()
				{
					public Object run() 
					{
						try
						{
					        Element f = (Element) root.getElementsByTagName("FILENAME").item(0);
					        if(f==null)
							{
								return new Vector<Tick>();
							}
					        String l_FileName = getCharacterDataFromElement(f);
							m_objBufferedInputStream=new BufferedInputStream(new FileInputStream(new File(l_FileName)));
						} 
						catch (Exception e)
						{
							System.out.println("File is not Found");
						}
						return null;
					}
				});				
				// A missing FILENAME or a file that cannot be opened both leave the stream null
				// and give an empty result.
				if(m_objBufferedInputStream==null)
				{
					return new Vector<Tick>();
				}
				// The byte count reported at the start bounds the loop. It drops by one record
				// length only for records that are kept, and the loop also stops when a read comes
				// up short.
				int p_nAvailable=m_objBufferedInputStream.available();
				v_objTicksToDraw=new Vector();
				int l_nDate=0;
				while(p_nAvailable>0)
				{
					// Each record is read whole into its own buffer and decoded from there, so a
					// field decode cannot run past the record.
					byte[] l_bByteArray=new byte[l_nTotalLen];
					int p_nReadBytes=m_objBufferedInputStream.read(l_bByteArray);
					// A trailing partial record ends the load; the ticks already built are kept.
					if(p_nReadBytes<l_nTotalLen)
					{
						 break;
					}
					ByteArrayInputStream p_objByteArrayInputStream=new ByteArrayInputStream(l_bByteArray);
					DataInputStream p_objDataInputStream=new DataInputStream(p_objByteArrayInputStream);
					int l_nLTP=0;
					int l_nOPEN=0;
					int l_nHIGH=0;
					int l_nLOW=0;
					int l_nOpenInt=0;
					long l_nVol=0;
					int p_nVol=0;
					int l_nTime=0;
					long l_nLocalOpenInt=0;
					String l_srtDate="";
					String l_strTime="";
					// The multiplier and expiry texts are parsed again for every record; a
					// non-numeric value throws into the outer handler, which keeps any ticks
					// gathered so far.
					int p_nPriceExponent=Integer.parseInt(getCharacterDataFromElement(l_objMultiplier));
					l_nExpiryDate=Integer.parseInt(getCharacterDataFromElement(l_objExpiryDate));
					byte[] p_bDiscard = new byte[101];
					for (int j=0;j<v_nTicksToDraw.size();j++)
					{
						int p_nFieldID=((Integer) v_nTicksToDraw.elementAt(j)).intValue();
						String p_strFeildValue =(String) p_objParsedTicks.get(p_nFieldID);
						int l_ValuesToRead=0;
						// A plain type such as "3" parses directly. "7:10" fails that parse and is
						// split instead, giving type 7 with 10 bytes to skip.
						String[] p_strArray=p_strFeildValue.split(":");
						int nIterationCount=0;
						try
						{
							l_ValuesToRead=Integer.parseInt(p_strFeildValue);
						}
						catch (Exception e)
						{
							l_ValuesToRead=Integer.parseInt(p_strArray[0]);
							nIterationCount=Integer.parseInt(p_strArray[1]);
						}
						// Sized by the byte count of a type 7 field, and zero for every other
						// type.
						byte[] p_bValues=new byte[nIterationCount];
						// Field 9 fills open, 3 LTP, 10 high, 11 low, 28 volume, 2 time and 29
						// open interest. Any other field is decoded and thrown away so the stream
						// stays at the next field, and a type 7 field in any slot is skipped as
						// raw bytes.
						switch (p_nFieldID)
						{
							case 9:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);									
								}
								else
								{
								l_nOPEN=(int)getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								break;
							case 3:
								if(l_ValuesToRead==7)
								{
									 p_objDataInputStream.read(p_bValues,0,nIterationCount);				 
								}
								else
								{
								l_nLTP=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								break;
							case 10:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								l_nHIGH=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);		
								}
								break;
							case 11:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								l_nLOW=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);	
								}
								break;
							case 28:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								l_nVol=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								p_nVol= (int) (l_nVol);
								break;
								 case 2:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								l_nTime=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								break;
							case 29:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								l_nLocalOpenInt=(int) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								l_nOpenInt= (int) (l_nLocalOpenInt);
								break;		
							default:
								if(l_ValuesToRead==7)
								{
									p_objDataInputStream.read(p_bValues,0,nIterationCount);
								}
								else
								{
								double l_Discard=(double) getCorrespondingValue(p_objDataInputStream,l_ValuesToRead);
								}
								break;
						}
						l_nDateFinal=l_nTime;
						// The check runs after every field, so it triggers as soon as a record's
						// time field is decoded. A zero LICENSEEXPIRY turns it off, and when it
						// triggers the graph flag is set and an empty vector is returned,
						// discarding the ticks built so far.
						if(l_nDateFinal>l_nExpiryDate  && l_nExpiryDate!=0)
						{
							System.out.println("License Expired...");
							m_objTGraph.m_bLicenseExpiredFlag=true;
							v_objTicksToDraw = new Vector();
							return v_objTicksToDraw;
						}
					}
					// The raw time is a seconds count; the formatted "yyyyMMdd~HHmmss" string
					// gives separate date and time parts.
					String l_Array[]=getFormattedMessageTimeStamp(l_nTime).split("~");
					l_srtDate=l_Array[0];
					 l_strTime=l_Array[1];
					// Stored prices are integers scaled by the exponent: with PRICEMULTIPLIER 2, a
					// stored 12345 becomes 123.45.
					float l_nLTPValue=l_nLTP*getPriceMultiplier(p_nPriceExponent);
					// Records whose scaled LTP is zero are skipped before any tick is built.
					if(l_nLTPValue==0)
					{
						continue;
					}
					 float l_nOPENValue=(l_nOPEN*getPriceMultiplier(p_nPriceExponent));
					 float l_nHIGHValue=(l_nHIGH*getPriceMultiplier(p_nPriceExponent));
					 float l_nLOWValue=(l_nLOW*getPriceMultiplier(p_nPriceExponent));
					 long l_nVolValue= p_nVol;
					 long	l_nOpenIntValue= l_nOpenInt;
					p_nAvailable=p_nAvailable-l_nTotalLen;
					// High is raised to the largest of LTP, open and low. For LTP 105, open 100,
					// high 104, low 101 it becomes 105.
					if(l_nLTPValue>l_nHIGHValue)
					{
						l_nHIGHValue=l_nLTPValue;//Assigning the maximum value to an HIGH Value
					}
					if(l_nOPENValue>l_nHIGHValue)
					{
						l_nHIGHValue=l_nOPENValue;
					}
					if(l_nLOWValue>l_nHIGHValue)
					{
						l_nHIGHValue=l_nLOWValue;
					}
					// Low is lowered to the smaller of LTP and open, then capped at high; the
					// example above gives low 100.
					if(l_nLTPValue<l_nLOWValue)
					{
						l_nLOWValue=l_nLTPValue;//Assigning the least value to an LOWValue
					}
					if(l_nOPENValue<l_nLOWValue)
					{
						l_nLOWValue=l_nOPENValue;
					}
					if(l_nHIGHValue<l_nLOWValue)
					{
						l_nLOWValue=l_nHIGHValue;
					}
					Tick p_objTick;
					// Intrabar ticks are stamped with date and time and carry volume as a
					// difference. Other ticks are stamped at midnight of their date and carry the
					// volume as read.
					if(p_bIsIntraBar)
					{
						l_nDate=Integer.parseInt(l_srtDate);
						// A new day resets the running volume and extremes only if the volume fell
						// below the previous record's, or if m_nShowVolume is -1.
						if (v_nDate!=l_nDate)
						{
							if(l_nVolValue<v_nPrevVolume || -1==l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_nShowVolume)
							{
								v_nDate=l_nDate;
								v_nPrevVolume=0;
								v_nIntraDayHigh=Float.MIN_VALUE;
								v_nIntraDayLow=Float.MAX_VALUE;
								l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
								l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=Float.MAX_VALUE;
							}
						}
						// Instrument IDs beginning with "12|" or "41|" are left out of intraday
						// high and low tracking.
						if(!p_strInstrumentID.trim().startsWith("12|") && !p_strInstrumentID.trim().startsWith("41|"))
						{
							if(l_nHIGHValue>v_nIntraDayHigh)
							{
								l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=l_nHIGHValue;
								v_nIntraDayHigh=l_nHIGHValue;
							}
							if(l_nLOWValue<v_nIntraDayLow)
							{
								l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=l_nLOWValue;
								v_nIntraDayLow=l_nLOWValue;
							}
						}
						// The timestamp is date*1000000+time, a yyyyMMddHHmmss long. Volume is the
						// change from the previous record: previous 500 and current 800 give 300.
						p_objTick= new Tick(Long.parseLong(l_srtDate)*1000000+Long.parseLong(l_strTime),l_nLTPValue,l_nOPENValue,l_nHIGHValue,l_nLOWValue,l_nVolValue-v_nPrevVolume,l_nOpenIntValue,v_nPrice_Exchange,0.0f,l_nPutCallRatioValue,l_nPutCallRatioCumValue,v_nNetwork,v_nUnit_Traded,v_nCumulativeOIValue,v_nCumulativeVolValue,l_nChangeValue);
						// The profiled tick keeps the cumulative volume and cleared extremes;
						// update later subtracts this volume from the next live cumulative volume.
						l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.LoadProfiledTick(Long.parseLong(l_srtDate)*1000000+Long.parseLong(l_strTime),l_nLTPValue,l_nOPENValue,Float.MIN_VALUE,Float.MAX_VALUE,l_nVolValue,l_nOpenIntValue,v_nPrice_Exchange,0.0f,l_nPutCallRatioValue,l_nPutCallRatioCumValue,v_nNetwork,v_nUnit_Traded,v_nCumulativeOIValue,v_nCumulativeVolValue,l_nChangeValue);
						// Remembered so the next record's tick volume is a difference.
						v_nPrevVolume=l_nVolValue;
					}
					else
					{
						// The date text with "000000" appended gives a midnight yyyyMMddHHmmss
						// key.
						p_objTick= new Tick(Long.parseLong(l_srtDate+"000000"),l_nLTPValue,l_nOPENValue,l_nHIGHValue,l_nLOWValue,l_nVolValue,l_nOpenIntValue,v_nPrice_Exchange,0.0f,l_nPutCallRatioValue,l_nPutCallRatioCumValue,v_nNetwork,v_nUnit_Traded,v_nCumulativeOIValue,v_nCumulativeVolValue,l_nChangeValue);
						l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=l_nHIGHValue;
						l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=l_nLOWValue;
						l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.LoadProfiledTick(Long.parseLong(l_srtDate+"000000"),l_nLTPValue,l_nOPENValue,l_nHIGHValue,l_nLOWValue,l_nVolValue,l_nOpenIntValue,v_nPrice_Exchange,0.0f,l_nPutCallRatioValue,l_nPutCallRatioCumValue,v_nNetwork,v_nUnit_Traded,v_nCumulativeOIValue,v_nCumulativeVolValue,l_nChangeValue);
					}
					v_objTicksToDraw.addElement(p_objTick);
				}
				m_objBufferedInputStream.close();
			}	
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// The same config object is stored again under its own ID, with the intraday values
			// and profiled tick set above.
			m_objInstrumentDataConfigHash.put(l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_strInstrumentID,l_objFileInstrumentDataFetcherhHash);
			return v_objTicksToDraw;
	}
	/**
	 * This is a function for getting Mapped Tick.
	 * @param p_objTick
	 * @param l_strFeildValue
	 * @param p_nfeildID
	 * @param v_nTicksToDraw
	 * @return Tick.
	 */
	public Tick getMappedTick(Tick p_objTick,String l_strFeildValue,int p_nfeildID, Vector<Integer> v_nTicksToDraw)
	{
		// Sets the single Tick field named by p_nfeildID from its text; an ID that matches no
		// constant leaves the tick unchanged.
		try
		{
			if(p_nfeildID==GalneTecConstants.OPEN)
			{
				p_objTick.m_nOpen=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.HIGH)
			{
				p_objTick.m_nHigh=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.LOW)
			{
				p_objTick.m_nLow=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.LTP)
			{
				p_objTick.m_nLTP=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.VOLUME)
			{
				p_objTick.m_nVolume=Long.parseLong(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.OPENINTEREST)
			{
				p_objTick.m_nOpenInterest=Long.parseLong(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.PUTCALLRATIO_VALUE)
			{
				p_objTick.m_nPutCallRatio=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.PUTCALLRATIOCUM_VALUE)
			{
				p_objTick.m_nPutCallRatioCum=Float.parseFloat(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.CUMULATIVEOI_VALUE)
			{
				p_objTick.m_nCumulativeOI=Long.parseLong(l_strFeildValue);
			}
			else if(p_nfeildID==GalneTecConstants.CUMULATIVEVOLUME_VALUE)
			{
				p_objTick.m_nCumulativeVol=Long.parseLong(l_strFeildValue);
			}
		}
		catch(Exception e)
		{
			// A parse failure returns null instead of a partly filled tick, so callers must check
			// for null.
			p_objTick=null;
			System.out.println("Float and Long parsing exception");
		}
		return p_objTick	;
	}
	/**
	 * Decodes one big-endian value with DataInputStream by type code: 1 byte, 2 short, 3 int, 4
	 * float, 5 double, 6 long, and any other code an int. The result is widened to double.
	 */
	private double getCorrespondingValue(DataInputStream  p_objDataInputStream,int p_nvalueToRead)
	{
		double l_nValueToReturn=0;
		try
		{
		switch(p_nvalueToRead)
		{
		case 1:
			l_nValueToReturn=p_objDataInputStream.readByte();
			break;
		case 2:
			l_nValueToReturn=p_objDataInputStream.readShort();
			break;
		case 3:
			l_nValueToReturn=p_objDataInputStream.readInt();
			break;
		case 4:
			l_nValueToReturn=p_objDataInputStream.readFloat();
			break;
		case 5:
			l_nValueToReturn=p_objDataInputStream.readDouble();
			break;
		case 6:
			l_nValueToReturn=p_objDataInputStream.readLong();
			break;
		default:
			l_nValueToReturn=p_objDataInputStream.readInt();
			break;
		}
		}
		catch (IOException e) 
		{
			// On a read failure the stack trace is printed and 0 is returned, so a bad read looks
			// like a zero value.
			e.printStackTrace();
		}
		return l_nValueToReturn;
	}
	/**
	 * This method updates the intra-day Charts and daily Charts.
	 * @param p_objInstrumentConfig the InstrumentConfiguration, p_nEPOCHTime the tick time, p_dVol the volume
	 * @param p_nLTP,p_dOpen,p_dHigh,p_dLow.
	 * @return boolean type.
	 */
	public boolean update(InstrumentConfiguration p_objInstrumentConfig,long p_nEPOCHTime,float p_nLTP,float p_dOpen,float p_dHigh,float p_dLow,float l_nClose,long p_dVol,long p_nOpenInt,float p_nNetworkValue,long p_nUnitsTradedValue,float p_nRangeBreakoutValue,float p_nRangeForEBITDADeterinationValue,float p_nPriceExchangeValue,long p_nMonthlyPlannedEntryValue,long p_nMoothlyPlannedStopLossValue,long p_nCumulativeOIValue,long p_nCumulativeVolValue,float p_nChangeValue)
	{		
		try
		{			
			// Unknown instruments and zero LTP ticks are refused with false and change nothing.
			CInstrumentDataFetcherConfig l_objFileInstrumentDataFetcherhHash=m_objInstrumentDataConfigHash.get(p_objInstrumentConfig.m_strInstrumentID);
			if(null == l_objFileInstrumentDataFetcherhHash)
			{
				return false;
			}
			if(p_nLTP==0)
			{
				return false;
			}
			// This block applies only within the same day as the profiled tick (yyyyMMddHHmmss
			// divided by 1000000 compares the date part) and when cumulative volume has not
			// fallen, unless m_nShowVolume is -1.
			if(l_objFileInstrumentDataFetcherhHash.m_objProfiledTick!=null && (p_nEPOCHTime/1000000 ==l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nDateTime/1000000) && (p_dVol>=l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nVolume || -1==l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_nShowVolume))
			{
				// A tick older than the profiled one is refused.
				if(timeInMills(p_nEPOCHTime)<timeInMills(l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nDateTime))
				{
					return false;
				}
				// Both open-interest branches come down to equal open interest, so a tick with the
				// same volume, LTP and open interest as the last is a duplicate and is dropped,
				// unless m_nShowVolume is -1.
				if(l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nVolume==p_dVol &&  l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nLTP==p_nLTP && -1!=l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_nShowVolume && ((p_nOpenInt==l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nOpenInterest && p_nOpenInt!=0) || (p_nOpenInt==l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nOpenInterest && p_nOpenInt==0)))
				{
					return false;
				}
				// When the tick's high sets a new intraday high, the drawn price becomes that
				// high; otherwise a new low makes it that low. This way a bar's extreme reaches
				// the chart even if LTP never touched it.
				if(!p_objInstrumentConfig.m_strInstrumentID.trim().startsWith("12|") && !p_objInstrumentConfig.m_strInstrumentID.trim().startsWith("41|"))
				{
					if(p_dHigh> l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh)
					{
						p_nLTP=p_dHigh;
						l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh= p_dHigh;
					}
					else if(p_dLow<l_objFileInstrumentDataFetcherhHash.m_nIntradayLow )
					{
						p_nLTP=p_dLow;
						l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=p_dLow;
					}
				}
			}
			if (l_objFileInstrumentDataFetcherhHash.m_objProfiledTick!=null)
			{
				// A different day together with a volume drop (or m_nShowVolume -1) starts a new
				// session: extremes are reset and the full cumulative volume is sent.
				if((p_nEPOCHTime/1000000 !=l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nDateTime/1000000) && (p_dVol<l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nVolume || -1==l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_nShowVolume))
				{
					// When high equals low, the low is seeded with that price instead of
					// Float.MAX_VALUE.
					if(p_dHigh== p_dLow)
					{
						l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
						l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=p_dLow;
					}
					else
					{
						l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
						l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=Float.MAX_VALUE;
					}
					l_objFileInstrumentDataFetcherhHash.m_objMainFrameClass.update(p_objInstrumentConfig,new Tick(p_nEPOCHTime,p_nLTP,p_nLTP,p_nLTP,p_nLTP,p_dVol,p_nOpenInt,p_nUnitsTradedValue,0.0f,p_nRangeForEBITDADeterinationValue,p_nPriceExchangeValue,p_nMonthlyPlannedEntryValue,p_nMoothlyPlannedStopLossValue,p_nCumulativeOIValue,p_nCumulativeVolValue,p_nChangeValue));
				}
				else
				{
					// Within a session the chart gets the volume change: profiled 1000 and now
					// 1200 sends 200.
					l_objFileInstrumentDataFetcherhHash.m_objMainFrameClass.update(p_objInstrumentConfig,new Tick(p_nEPOCHTime,p_nLTP,p_nLTP,p_nLTP,p_nLTP,(p_dVol - l_objFileInstrumentDataFetcherhHash.m_objProfiledTick.m_nVolume),p_nOpenInt,p_nUnitsTradedValue,0.0f,p_nRangeForEBITDADeterinationValue,p_nPriceExchangeValue,p_nMonthlyPlannedEntryValue,p_nMoothlyPlannedStopLossValue,p_nCumulativeOIValue,p_nCumulativeVolValue,p_nChangeValue));
				}
			}
			else
			{
				// With no profiled tick there is nothing to subtract, so the full volume is sent
				// and extremes are reset as for a new session.
				if(p_dHigh== p_dLow)
				{
					l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
					l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=p_dLow;
				}
				else
				{
					l_objFileInstrumentDataFetcherhHash.m_nIntradayHigh=Float.MIN_VALUE;
					l_objFileInstrumentDataFetcherhHash.m_nIntradayLow=Float.MAX_VALUE;
				}
				l_objFileInstrumentDataFetcherhHash.m_objMainFrameClass.update(p_objInstrumentConfig,new Tick(p_nEPOCHTime,p_nLTP,p_nLTP,p_nLTP,p_nLTP,p_dVol,p_nOpenInt,p_nUnitsTradedValue,0.0f,p_nRangeForEBITDADeterinationValue,p_nPriceExchangeValue,p_nMonthlyPlannedEntryValue,p_nMoothlyPlannedStopLossValue,p_nCumulativeOIValue,p_nCumulativeVolValue,p_nChangeValue));
			}
			// The profiled tick keeps the raw open, high, low and cumulative volume so the next
			// update can compare dates, volumes and prices against it.
			l_objFileInstrumentDataFetcherhHash.m_objProfiledTick= new Tick(p_nEPOCHTime,p_nLTP,p_dOpen,p_dHigh,p_dLow,p_dVol,p_nOpenInt,p_nUnitsTradedValue,0.0f,p_nRangeForEBITDADeterinationValue,p_nPriceExchangeValue,p_nMonthlyPlannedEntryValue,p_nMoothlyPlannedStopLossValue,p_nCumulativeOIValue,p_nCumulativeVolValue,p_nChangeValue);
			// Stored again under the trimmed ID.
			m_objInstrumentDataConfigHash.put(l_objFileInstrumentDataFetcherhHash.m_objInstrumentConfiguration.m_strInstrumentID.trim(),l_objFileInstrumentDataFetcherhHash);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * This method clears the InstrumentConfiguration Hash.
	 */
	public void clearInstrumentConfigurationHash()
	{
		// A new table replaces the cleared one, so a reference taken earlier from
		// getInstrumentConfigurationHash keeps pointing at the old, now empty, table.
		if(m_objInstrumentDataConfigHash!=null)
		{
			m_objInstrumentDataConfigHash.clear();
			m_objInstrumentDataConfigHash=new Hashtable<String,CInstrumentDataFetcherConfig>();
		}
	}
	/**
	 * This method gives the number of seconds between now and a formatted date.
	 * @param p_nDate formatted date (yyyyMMddHHmmss)
	 * @return seconds in Long type
	 */
	public long dateToSeconds(long p_nDate)
	{
		// Both calendars use the default time zone; the base one is cleared first so its unset
		// fields, including milliseconds, are zero.
		Calendar l_objCal = Calendar.getInstance();
		Calendar l_objBaseCal = Calendar.getInstance();
		l_objBaseCal.clear();
		// Splits a yyyyMMddHHmmss long by powers of ten; Calendar months start at 0, hence the -1
		// below.
		long l_nYearDate=p_nDate/10000000000L;
		long l_nMonth=(p_nDate/100000000)%100L;
		long l_nDateDate=(p_nDate/1000000)%100L;
		long l_nHourDate=(p_nDate/10000)%100L;
		long l_nMinuteDate=(p_nDate/100)%100L;
		long l_nSecondsDate=p_nDate%100L;
		l_objBaseCal.set((int)l_nYearDate,(int)l_nMonth-1,(int)l_nDateDate,(int)l_nHourDate,(int)l_nMinuteDate,(int)l_nSecondsDate);
		// The absolute value makes past and future dates give the same count: a time one hour away
		// in either direction gives 3600.
		double l_dMills=l_objCal.getTimeInMillis()-l_objBaseCal.getTimeInMillis();
		long l_nSeconds=(long) Math.abs(Math.round((l_dMills*1.0)/(1000)));
		return l_nSeconds;
	}
	private long timeInMills(long p_nTimeInDouble)
	{
		// Clearing zeroes the milliseconds, so two times differ only by whole seconds; the default
		// time zone applies.
		Calendar l_objCal = Calendar.getInstance();
		l_objCal.clear();
		long l_nYearDate=p_nTimeInDouble/10000000000L;
		long l_nMonth=(p_nTimeInDouble/100000000)%100L;
		long l_nDateDate=(p_nTimeInDouble/1000000)%100L;
		long l_nHourDate=(p_nTimeInDouble/10000)%100L;
		long l_nMinuteDate=(p_nTimeInDouble/100)%100L;
		long l_nSecondsDate=p_nTimeInDouble%100L;
		l_objCal.set((int)l_nYearDate, (int)l_nMonth-1, (int)l_nDateDate, (int)l_nHourDate,(int)l_nMinuteDate, (int)l_nSecondsDate);
		return l_objCal.getTimeInMillis();
	}
	
	
	public String getFormattedMessageTimeStamp(int EpochTime)
	{
		try
		{
			// A fixed number of seconds is added to the raw time before it is turned into
			// milliseconds.
			long MilliSeconds = (EpochTime+315513000L)*1000L;
			// Fields are read in the "IST" zone whatever the machine's default zone.
			TimeZone l_objTimeZone=TimeZone.getTimeZone("IST");
			Calendar date1 = Calendar.getInstance(l_objTimeZone);
			date1.setTimeInMillis(MilliSeconds);
			String l_strHours=String.valueOf(date1.get(Calendar.HOUR_OF_DAY));
			String l_strMinutes=String.valueOf(date1.get(Calendar.MINUTE));
			String l_strSeconds=String.valueOf(date1.get(Calendar.SECOND));
			String l_strMonth=String.valueOf(date1.get(Calendar.MONTH)+1);
			String l_strDate=String.valueOf(date1.get(Calendar.DATE));
			// Each part is zero-padded to two digits: hour 9, minute 5, second 0 give "090500".
			if(date1.get(Calendar.MONTH)+1<10)
			{
				l_strMonth="0"+l_strMonth;
			}
			if(date1.get(Calendar.DATE)<10)
			{
				l_strDate="0"+l_strDate;
			}
			l_strDate=date1.get(Calendar.YEAR)+l_strMonth+l_strDate;
			if(date1.get(Calendar.HOUR_OF_DAY)<10)
			{
				l_strHours="0"+l_strHours;
			}
			if(date1.get(Calendar.MINUTE)<10)
			{
				l_strMinutes="0"+l_strMinutes;
			}
			if(date1.get(Calendar.SECOND)<10)
			{
				l_strSeconds="0"+l_strSeconds;
			}
			l_strSeconds=l_strHours+l_strMinutes+l_strSeconds;
			// Date and time are joined with "~", which getQuotes splits on.
			return(l_strDate+"~"+l_strSeconds);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println(e.getMessage()+" Date formatting Failed");
			// On failure "Fail" is returned, which has no "~" separator.
			return "Fail";
		}
	}
	
	/**
	 * Zero or a positive exponent n gives 1/10^n, built from a "1" followed by n zeros: 2 gives
	 * 0.01 and 0 gives 1. A negative value is returned as it is, so -3 gives -3.0.
	 */
	public static float getPriceMultiplier(int l_nExponent)
	{
		float l_nDenominator = 1;
		String l_strDenominatorLen;
		float nPriceMultiplier=0;
		if(l_nExponent==0 || l_nExponent>=1)
		{
			l_strDenominatorLen = "1";
			for(int z=0;z<l_nExponent;z++)
			{
				l_strDenominatorLen+="0";
			}
			l_nDenominator = Float.valueOf(l_strDenominatorLen);
			nPriceMultiplier=1/l_nDenominator;
		}
		else
			nPriceMultiplier = l_nExponent;

		return nPriceMultiplier;
		
	}

	@Override
	public Vector<Tick> getTicks(String p_strInstrumentID, long m_nTimeStampInOracleFromat)
	{
		// Always returns an empty vector rather than null.
		return new Vector<Tick>();
	}
	
	/**
	 * Returns the live table, not a copy, so changes made through it affect this fetcher.
	 */
	public Hashtable<String,CInstrumentDataFetcherConfig> getInstrumentConfigurationHash()
	{
		return m_objInstrumentDataConfigHash;
	}
	public int getBufferCapacity()
	{
		return m_nBufferCapacity;
	}
	public String getWebAddress()
	{
		return m_strWebAddress;
	}
	public int getDelay()
	{
		return m_nDelay;
	}
	
	
	private Vector<Vector<RBSInfo>> FileBaseCorpEventXmlParse(String p_strCorpInfoEvent, TGraph p_objTGraph)
    {
		// Stays empty when there is no event text, no RBS element or a parse error; otherwise it
		// has one entry per chart data point.
		Vector<Vector<RBSInfo>> l_objRBSInfo = new Vector<Vector<RBSInfo>>();
		// Keyed by yyyyMMddHHmmss longs; each value gathers every event that shares that key.
		SortedMap<Long, Vector<RBSInfo>> l_objSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long, Vector<RBSInfo>>());
    	if (p_strCorpInfoEvent==null||p_strCorpInfoEvent.equals(""))
      {
        return l_objRBSInfo;
      }
    	try
    	{
    		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder= factory.newDocumentBuilder();
			InputSource iSource=new InputSource ();
			StringReader l_objStringReader=new StringReader(p_strCorpInfoEvent);
			iSource.setCharacterStream(l_objStringReader);
    		// Only the first XML element and its first RBS child are used.
    		final Element root = (Element) builder.parse(iSource).getElementsByTagName("XML").item(0);
    		final NodeList l_objNodeList = root.getElementsByTagName("RBS");
			Element l_objEl=(Element)l_objNodeList.item(0);
			if(l_objEl==null)
			{
				return l_objRBSInfo;
			}
			// SS, XB and XR events go into one map in that order, so within a key SS entries come
			// before XB and then XR.
			getNodeList(l_objEl, l_objSortedMap, "SS");
			getNodeList(l_objEl, l_objSortedMap, "XB");
			getNodeList(l_objEl, l_objSortedMap, "XR");
			// The output lines up index by index with p_objTGraph.getData(): a point whose
			// m_nDateTime matches an event key gets that event group, and the rest get null.
			// Because keys end in "000000", only points stamped at midnight can match.
			for(int l_nLoop=0;l_nLoop<p_objTGraph.getData().size();l_nLoop++)
			{
				Long l_nKey=p_objTGraph.getData().elementAt(l_nLoop).m_nDateTime;	
				if(l_objSortedMap.containsKey(l_nKey))
				{
					System.out.println("l_nKey"+l_nKey);
					l_objRBSInfo.add(l_objSortedMap.get(l_nKey));
				}
				else
				{
					// Null keeps the positions in step with the chart data.
					l_objRBSInfo.add(null);
				}
			}
    	}
    	catch (SAXException sxe) 
    	{
    		// Error generated during parsing
    		sxe.printStackTrace();
    	}
    	catch (IOException ioe)
    	{
			    	// I/O error
			    	ioe.printStackTrace();
    	} 
    	catch (ParserConfigurationException  pce) 
    	{
    		// Parser with specified options can't be built
    		pce.printStackTrace();
    	} 
    	return l_objRBSInfo;
    }
	
	/**
	 * Each p_Key element's text is split on "~" into an RBSInfo tagged with p_Key and filed under
	 * its expiry date with "000000" appended.
	 */
	private void getNodeList(Element p_objElement,SortedMap<Long, Vector<RBSInfo>> p_objSortedMap,String p_Key)
	{
		String[] p_strArray = null;
		NodeList l_pNodeList = p_objElement.getElementsByTagName(p_Key);
		int l_nLength = l_pNodeList.getLength();
		Vector<RBSInfo> l_objRBSInfoVector = new Vector<RBSInfo>();
		RBSInfo l_pRBSInfo;
		Element l_objElement=null;
		for(int p_nI = 0;p_nI < l_nLength;p_nI++)
		{
			l_objElement = (Element)l_pNodeList.item(p_nI);
			p_strArray = getCharacterDataFromElement(l_objElement).split("~");
			System.out.println(p_strArray);
			l_pRBSInfo = new RBSInfo(p_strArray,p_Key);
			Long l_nKey =Long.valueOf( l_pRBSInfo.getExpiryDate()+"000000");
			// Events with the same key go into the vector already in the map, so later tags add to
			// earlier tags' groups.
			if(p_objSortedMap.containsKey(l_nKey))
			{
				l_objRBSInfoVector = p_objSortedMap.get(l_nKey);
				l_objRBSInfoVector.add(l_pRBSInfo);
			}
			else
			{
				l_objRBSInfoVector = new Vector<RBSInfo>();
				l_objRBSInfoVector.add(l_pRBSInfo);
				p_objSortedMap.put(l_nKey, l_objRBSInfoVector);
			}
		}
	}

	/**
	 * Returns null, not an empty vector; this applies to the stub below as well.
	 */
	public Vector getTickerIntelligenceQuotes(String P_strINSTRUMENT_ID,long m_nTimeStampInOracleFromat, boolean P_bISINTRABAR,int P_nPERIOD) {
		return null;
	}
	
	@Override
	public Vector getTickerDailyPovotPointQuotes(String P_strINSTRUMENT_ID,boolean P_bISINTRABAR,int P_nPERIOD,long p_nStartDateAndTime) {
		return null;
	}

	@Override
	public Vector getVWAPQuotes(String p_strInstrumentID,
			long p_nStartDateAndTime, boolean p_bIsWriteToFilePresent) {
		return null;
	}
	@Override
	public Vector get52WeekHighLowQuotes(String p_strInstrumentID,
			long p_nStartDateAndTime, boolean p_bIsWriteToFilePresent) {
		return null;
	}
}
