/*
 * Holds a template string, a vector of chunk strings and a running record count. Chunks are
 * appended one at a time with addChunkData and the count grows through addRecords.
 */
package Chart;

import java.util.Vector;

public class LastChunk {

	private String m_strTemplate;
	private Vector<String> m_objChunkVector;
	private int m_nTotalRecords;

	public LastChunk() {

		m_strTemplate = "";
		m_objChunkVector = new Vector<String>();
		m_nTotalRecords = 0;
	}

	/**
	 * The vector is kept by reference, so later addChunkData calls also change the caller's
	 * vector.
	 */
	public LastChunk(boolean bGroupView, String groupName, String period, String strTemplate,
			Vector<String> chunkDataVector, int totalRecords) {

		m_strTemplate = strTemplate;
		m_objChunkVector = chunkDataVector;
		m_nTotalRecords = totalRecords;
	}

	public String getTemplate() {
		return m_strTemplate;
	}

	public void setTemplate(String strTemplate) {
		this.m_strTemplate = strTemplate;
	}

	public Vector<String> getChunkDataVector() {
		return m_objChunkVector;
	}

	public void setChunkDataVector(Vector<String> chunkDataVector) {
		this.m_objChunkVector = chunkDataVector;
	}

	public void addChunkData(String str) {
		m_objChunkVector.add(str);
	}

	public int getTotalRecords() {
		return m_nTotalRecords;
	}

	/**
	 * Adds to the running total rather than replacing it; a negative count lowers it.
	 */
	public void addRecords(int noOfRecords) {
		m_nTotalRecords += noOfRecords;
	}
}
