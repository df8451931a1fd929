/*
 * Holds the data of one schema block read by XMLChunkRead.getChunkVector: the request and
 * instrument strings, the template line, the decompressed chunk strings in read order, a running
 * record count and an optional last chunk. The parser creates it at the schema open tag and fills
 * it through the setters and add methods as value lines arrive. It attaches the last chunk at the
 * schema close tag.
 */
package Chart;

import java.util.Vector;

public class XMLSchema 
{
	private boolean m_bIsNew;
	private String m_strRequestInfo;
	private String m_strInstrumentInfo;
	private String m_strTemplate;
	
	private Vector<String> m_objChunkVector;
	private int m_nTotalRecords;
	
	private LastChunk m_objLastChunk;
	public XMLSchema()
	{
		m_bIsNew = true;
		m_strRequestInfo = "";
		m_strInstrumentInfo = "";
		m_strTemplate = "";
		
		m_objChunkVector = new Vector<String>();
		m_nTotalRecords = 0; 
		m_objLastChunk = null;
		
	}
	/**
	 * Unlike the default constructor, this keeps the given vector reference itself and leaves the
	 * last chunk null.
	 */
	public XMLSchema(boolean m_bIsNew,String m_strRequestInfo,
		String m_strInstrumentInfo,String m_strTemplate,Vector<String> m_objChunkVector,
		int m_nTotalRecords)
	{
		this.m_bIsNew = m_bIsNew;
		this.m_strRequestInfo = m_strRequestInfo;
		this.m_strInstrumentInfo = m_strInstrumentInfo;
		this.m_strTemplate = m_strTemplate;
		
		this.m_objChunkVector = m_objChunkVector;
		this.m_nTotalRecords = m_nTotalRecords;
	}
	
	public boolean getVersion()
	{
		return m_bIsNew;
	}
	
	public void setVersion(boolean m_bIsNew)
	{
		this.m_bIsNew = m_bIsNew;
	}
	
	public String getRequestInfo()
	{
		return m_strRequestInfo;

	}
	
	public void setRequestInfo(String m_strRequestInfo)
	{
		this.m_strRequestInfo = m_strRequestInfo;
	}
	
	public String getInstrumentInfo()
	{
		return m_strInstrumentInfo;
	}
	
	public void setInstrumentInfo(String m_strInstrumentInfo)
	{
		this.m_strInstrumentInfo = m_strInstrumentInfo;
	}
	
	public String getTemplate()
	{
		return m_strTemplate;
	}
	
	public void setTemplate(String m_strTemplate)
	{
		this.m_strTemplate = m_strTemplate;
	}

	/**
	 * Returns the internal vector itself, so changes made by callers show up in this object.
	 */
	public Vector<String> getChunkDataVector()
	{
		return m_objChunkVector;
	}
	
	public void setChunkDataVector(Vector<String> m_objChunkVector)
	{
		this.m_objChunkVector = m_objChunkVector;
	}
	
	public void addChunkData(String strChunkData)
	{
		m_objChunkVector.add(strChunkData);
	}
	
	public int getTotalRecords()
	{
		return m_nTotalRecords;
	}
	
	/**
	 * Adds to the running total rather than replacing it, so records values of 100 then 50 give
	 * 150.
	 */
	public void addRecords(int m_nTotalRecords)
	{
		this.m_nTotalRecords = this.m_nTotalRecords + m_nTotalRecords;
	}
	
	/**
	 * Stays null unless a last chunk is set here.
	 */
	public void setLastChunk(LastChunk m_objLastChunk)
	{
		this.m_objLastChunk = m_objLastChunk;
	}
	
	public LastChunk getLastChunk()
	{
		return m_objLastChunk;
	}
	

}
