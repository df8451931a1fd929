package Chart;

import GalneTec.CByteArray;
import GalneTec.ZipMessageCompression;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

//***********************************************************************
/**
 * The XMLChunkRead class decompresses the retrieved chunk data<BR>
 * and breaking the data stream into Schema fields.<BR>
 * 
 **/
//***********************************************************************
public class XMLChunkRead 
{	
	public static final String m_strDATAOpen = "<T8>";		
	public static final String m_strSCHEMAOpen = "<T4>";
	public static final String m_strREQUESTINFOOpen = "<T3>";
	public static final String m_strINSTRUMENTINFOOpen = "<T7>";
	public static final String m_strTEMPLATEOpen = "<T6>";
	public static final String m_strCHUNKOpen = "<T2>";
	public static final String m_strRECORDSOpen = "<T1>";
	public static final String m_strLENGTHOpen = "<T9>";
	public static final String m_strCOMPRESSEDDATAOpen = "<T5>";
	public static final String m_strENDCHUNKOpen = "<T10>";
	
	public static final String m_strDATAClose = "</T8>";		
	public static final String m_strSCHEMAClose = "</T4>";
	public static final String m_strREQUESTINFOClose = "</T3>";
	public static final String m_strINSTRUMENTINFOClose = "</T7>";
	public static final String m_strTEMPLATEClose = "</T6>";
	public static final String m_strCHUNKClose = "</T2>";
	public static final String m_strRECORDSClose = "</T1>";
	public static final String m_strLENGTHClose = "</T9>";
	public static final String m_strCOMPRESSEDDATAClose = "</T5>";
	public static final String m_strENDCHUNKClose = "</T10>";

	public static final String m_strECTEMPLATEOpen="<T11>";
	public static final String m_strECTEMPLATEEnd="</T11>";
	public static final String m_strECRECORDSOpen="<T12>";
	public static final String m_strECRECORDSEnd="</T12>";
	public static final String m_strECLENGTHOpen="<T13>";
	public static final String m_strECLENGTHEnd="</T13>";
	public static final String m_strECCDATAOpen="<T14>";
	public static final String m_strECCDATAEnd="</T14>";
	
	/**This is a main method which Parsing the XML and returns the chunk vector.
     * @param instrumentInfo- Instrument Token(s)(Single Instrument Token or Parameter seperated Multiple Instrument Tokens).
     * @param requestInfo - HistoryRequestInfo String.
     * @param inputStream - The input stream which needs to be parsed.
     * @return Returns XMLSchema object Vector.
     */
	public Vector<XMLSchema> getChunkVector(InputStream inputStream, String instrumentInfo, String requestInfo)
	{
		Vector<XMLSchema> vectXMLSchemaServer=null;
		XMLSchema XMLSchemaServerObj = null;
		//objLastChunk  hold the LastChunk Obj if the data available.
		LastChunk objLastChunk = null;
		Vector<String> openchunks = new Vector<String>();
		Vector<String> closechunks= new Vector<String>();
		
		//Tags 1-10 are the required tags, tags 11-14 describe the last chunk
		String xml1[]={m_strDATAOpen,
		   m_strSCHEMAOpen,
		   m_strREQUESTINFOOpen,
		   m_strINSTRUMENTINFOOpen,
		   m_strTEMPLATEOpen,
		   m_strCHUNKOpen,
		   m_strRECORDSOpen,
		   m_strLENGTHOpen,
		   m_strCOMPRESSEDDATAOpen,
		   m_strENDCHUNKOpen,
		   m_strECTEMPLATEOpen,
		   m_strECRECORDSOpen,
		   m_strECLENGTHOpen,
		   m_strECCDATAOpen};
		
		String xml2[]={m_strDATAClose,
		   m_strSCHEMAClose,
		   m_strREQUESTINFOClose,
		   m_strINSTRUMENTINFOClose,
		   m_strTEMPLATEClose,
		   m_strCHUNKClose,
		   m_strRECORDSClose,
		   m_strLENGTHClose,
		   m_strCOMPRESSEDDATAClose,
		   m_strENDCHUNKClose,
		   m_strECTEMPLATEEnd,
		   m_strECRECORDSEnd,
		   m_strECLENGTHEnd,
		   m_strECCDATAEnd};
		
		// Both arrays hold fourteen entries, so this always holds here; if they ever differed,
		// neither vector would be filled and every tagged line would be filtered as unknown.
		if(xml1.length==xml2.length)
		{
			for(int index=0;index<xml1.length;index++)
			{
				openchunks.add(xml1[index]);
				closechunks.add(xml2[index]);
			}
		}
		
		try
		{
			//this allows text reads
			DataInputStream isReader = new DataInputStream(inputStream);
			//skip the header line
			isReader.readLine();
			String strLine = null;
			int nlen = 0;
			int ECnlen = 0;
			
			//to skip all xml tags and values for all INVALID Tags
		    boolean xmlFilter = false;
		    String closefiltertag ="";
    		
		    Vector<Integer> vCurrentNode=new Vector<Integer>();
		    
			// The DATA tag is pushed before any line is read, so the stack already starts at index
			// 0. A later DATA open line fails the strictly-increasing check below and the parse
			// returns null.
			vCurrentNode.add(openchunks.indexOf(m_strDATAOpen));
					    
			if(null != isReader)
			{
				vectXMLSchemaServer = new Vector<XMLSchema>();
				
				//read each line
				while((strLine=isReader.readLine())!=null)
				{
					// While a filter is active, every line is dropped until one contains the
					// matching close tag. The match uses indexOf, so the close tag may sit inside
					// a longer line.
					if(xmlFilter)
					{
						//parse the token until find the close tag
						if(strLine.indexOf(closefiltertag)!=-1)
							xmlFilter=false;
						
						continue;
					}
					
				    // Any line that looks like a tag but is not one of the fourteen known tags
				    // starts a filter. The filter skips that element and everything in it.
				    if(!isValidate(strLine,openchunks, closechunks))
			        {
				    	closefiltertag = findClosingTag(strLine);
					    xmlFilter=true;
			            continue;
			        }
					
					if(strLine.equals(m_strSCHEMAOpen))
					{
						XMLSchemaServerObj = new XMLSchema();
						XMLSchemaServerObj.setVersion(true);
					}
					
					if(strLine.equals(m_strENDCHUNKOpen))
						objLastChunk = new LastChunk();
										
					String strSubLine = null;
					// The open-tag stack keeps indexes strictly increasing, so tags can only nest
					// in the order of xml1. For example, SCHEMA (1) may hold TEMPLATE (4), but
					// TEMPLATE may not hold SCHEMA.
					if(openchunks.contains(strLine)&&!(strLine.equals(m_strCOMPRESSEDDATAOpen)))
					{
						
						if(strLine.equals(m_strECCDATAOpen))
						{
							 // we are forced to read a fixed number of bytes
					          // for a fixed length compressed buffer!!!
							if(nlen < 0 || ECnlen < 0 || ECnlen > nlen)
							{
								vCurrentNode=null;
								vectXMLSchemaServer=null;
								break;
							}
							// Raw compressed bytes follow the open tag directly, so they are read
							// by count rather than by line. The next readLine then has to land
							// exactly on the close tag.
							byte buffer[] = (nlen == 0) ? new byte[0] : readBytes(isReader, ECnlen);
					          
					          // objLastChunk exists only if an ENDCHUNK open tag came earlier;
					          // otherwise this call throws and the catch below returns null.
					          objLastChunk.addChunkData(deCompressedData(buffer));
					          
					          strSubLine=isReader.readLine();
					          if(!(strSubLine.equals(m_strECCDATAEnd)))
					          {
					        	  vCurrentNode=null;
					        	  vectXMLSchemaServer=null;
					        	  break;
					          }
					          
					          continue;
							
						}
						else
						{
							if(((int)vCurrentNode.lastElement())<openchunks.indexOf(strLine))
								vCurrentNode.add(openchunks.indexOf(strLine));
							else
							{
								System.out.println("Invalid Sequence of XMLTags.");
								return null;
							}
							continue;
						}
					}
					else if(openchunks.contains(strLine))
					{
						if(strLine.equals(m_strCOMPRESSEDDATAOpen))
						{
							// we are forced to read a fixed number of bytes
					          // for a fixed length compressed buffer!!!
							if(nlen < 0)
							{
								vCurrentNode=null;
								vectXMLSchemaServer=null;
								break;
							}
							// nlen keeps its value from the most recent LENGTH element, so each
							// COMPRESSEDDATA block uses the length declared before it.
							byte buffer[] = readBytes(isReader, nlen);

						
					        // Each block is decompressed and appended as one string in arrival
					        // order. A failed decompression adds an empty string rather than
					        // stopping the parse.
					        XMLSchemaServerObj.addChunkData(deCompressedData(buffer));
					          
					          strSubLine=isReader.readLine();
					      	  if(!(strSubLine.equals(m_strCOMPRESSEDDATAClose)))
					          {
					      		vCurrentNode=null;
					        	vectXMLSchemaServer=null;
					        	break;
					          }
					      	  
					      	  continue;
						}
						else
						{
							if(((int)vCurrentNode.lastElement())<openchunks.indexOf(strLine))
								vCurrentNode.add(openchunks.indexOf(strLine));
							else
							{
								System.out.println("Invalid Sequence of XMLTags.");
								return null;
							}
					      
							continue;
						}
					}
					else if(closechunks.contains(strLine)&&vCurrentNode.size()!=0)
					{
						// A schema is collected only at its close tag, together with whatever last
						// chunk was seen. objLastChunk is not reset, so a later schema without
						// ENDCHUNK reuses the earlier one.
						if(strLine.equals(m_strSCHEMAClose))
						{
							XMLSchemaServerObj.setLastChunk(objLastChunk);
							vectXMLSchemaServer.add(XMLSchemaServerObj);
						}
						
						// A close tag has to match the innermost open tag; otherwise the whole
						// result becomes null.
						if(closechunks.indexOf(strLine)==(int)vCurrentNode.lastElement())
							vCurrentNode.remove(vCurrentNode.size()-1);
						else
						{
							vCurrentNode=null;
							vectXMLSchemaServer=null;
							break;
						}
						
						continue;
					}
					else
					{
						//value line: store it according to the currently open tag
						if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strREQUESTINFOOpen))
						{
							if(strLine.equals(requestInfo))
								XMLSchemaServerObj.setRequestInfo(strLine);
							else
							{
								System.out.println("Data Not received as per RequestInfo...");
								return null;
							}
						}
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strINSTRUMENTINFOOpen))
						{
							if(strLine.equals(instrumentInfo))
								XMLSchemaServerObj.setInstrumentInfo(strLine);
							else
							{
								System.out.println("Data Not received as per InstrumentInfo...");
								return null;
							}
						}
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strECTEMPLATEOpen))
						{
							objLastChunk.setTemplate(strLine);
							continue;
						}
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strECRECORDSOpen))
						{
							// Records are added to a running total, so several RECORDS elements
							// inside one schema are summed.
							objLastChunk.addRecords(Integer.parseInt(strLine));
							continue;
						}
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strECLENGTHOpen))
						{
							ECnlen = Integer.parseInt(strLine);
							continue;
						}
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strTEMPLATEOpen))
							XMLSchemaServerObj.setTemplate(strLine);
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strRECORDSOpen))
							XMLSchemaServerObj.addRecords(Integer.parseInt(strLine));
						else if(((String)openchunks.elementAt((int)vCurrentNode.lastElement())).equals(m_strLENGTHOpen))
							nlen = Integer.parseInt(strLine);
							
					}
				}// end while						
			}//if(null != isReader)
			
			// Parsing succeeds only if every tag opened, including the initial DATA, was closed
			// and no filter is still waiting for its close tag.
			if((xmlFilter)||(vCurrentNode==null)||(vCurrentNode.size()!=0))
				return null;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			vectXMLSchemaServer = null;
		}
		return vectXMLSchemaServer;
	}
	
	/**This is a private method which replaces spaces and plus signs with their hexadecimal escapes.
     * @param strInstrumentInfo- Instrument Token(s)(Single Instrument Token or Parameter seperated Multiple Instrument Tokens).
     * @return Returns the converted String.
     */
	private String convertSymbolsInHexaValues( String strInstrumentInfo )
	{
		String instrumentInfo = strInstrumentInfo.replace(" ", "%20");
		instrumentInfo = instrumentInfo.replace("+", "%2B");
		return instrumentInfo;
	}
		
	/**This is a private method which Decompress the bytes and returns them as a String.
     * @param ByteData- The Byte array which needs to be decompressed.
     * @return Returns the decompressed String, or an empty String on failure.
     */
	private String deCompressedData(byte[] ByteData)
	{
		String uncompress = "";
		try
		{
			CByteArray decompressed = new CByteArray();
			// A return of -1 means failure and gives an empty string. The result is decoded as
			// US-ASCII, so bytes above 127 do not come through as-is.
			int ret = ZipMessageCompression.getInstance().doDeCompression(ByteData, decompressed);
			
			if(ret != -1)
	              uncompress = new String(decompressed.get(),"US-ASCII");
			else
				uncompress ="";
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return uncompress;
	}

	
	/**This is a private method which Validate the Token.
     * @param strReadLine- The String which needs to be Validate.
     * @param vOpenTagVector - The Vector of Open Tags.
     * @param vCloseTagVector - The Vector of Close Tags.
     * @return Returns true if it is Valid Token else False.
     */
	private boolean isValidate(String strReadLine,Vector<String> vOpenTagVector,Vector<String> vCloseTagVector)
    {
        boolean bRet=false;
        int n = 0;
        
        // Lines not wrapped in angle brackets count as values and are always valid. Only unknown
        // tag-shaped lines are rejected.
        if (! strReadLine.startsWith("<")|| ! strReadLine.endsWith(">"))
            bRet = true;
        else if (vOpenTagVector.contains(strReadLine) || vCloseTagVector.contains(strReadLine))
            bRet = true;
        else 
        	bRet = false;
        
        return bRet;
    }	
	
	/**
	 * Loops because read may return fewer bytes than asked for. It throws EOFException if the
	 * stream ends before length bytes arrive. A length of 0 or less returns an empty array.
	 */
	private byte[] readBytes(DataInputStream in, int length) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] block = new byte[8192];
		int remaining = length;
		while(remaining > 0)
		{
			int n = in.read(block, 0, Math.min(remaining, block.length));
			if(n < 0)
				throw new EOFException();
			out.write(block, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	private String findClosingTag(String strReadLine)
	{
		String strRet = "";

	    // Turns "<X>" into "</X>" by putting a slash after the first "<". For example, "<Foo a=1>"
	    // becomes "</Foo a=1>", which a real close tag would not contain.
	    strRet = strReadLine.replaceFirst("<", "/");
	    strRet = "<" + strRet;
	    	    
	    return strRet;
	}


}
