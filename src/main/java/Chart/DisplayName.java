/*
 * Pairs a label for display with an actual value; toString shows only the label, and two instances
 * are equal when both strings match, ignoring case.
 */
package Chart;

class DisplayName
{
	String m_strDisplay;
	String m_strActual;

	public DisplayName()
	{
		m_strDisplay = "";
		m_strActual = "";
	}

	public DisplayName(String p_strDisplay, String p_strActual)
	{
		m_strDisplay = p_strDisplay;
		m_strActual = p_strActual;
	}

	public String getActual()
	{
		return m_strActual;
	}

	public void setActual(String m_strActual)
	{
		this.m_strActual = m_strActual;
	}

	public String getDisplay()
	{
		return m_strDisplay;
	}

	public void setDisplay(String m_strDisplay)
	{
		this.m_strDisplay = m_strDisplay;
	}

	@Override
	public String toString()
	{
		return m_strDisplay;
	}

	@Override
	public boolean equals(Object o)
	{
		// The cast throws ClassCastException for an argument that is not a DisplayName; a null
		// argument casts without error and yields false.
		DisplayName objDisplayName = (DisplayName)o;

		if (objDisplayName != null && m_strDisplay.equalsIgnoreCase(objDisplayName.m_strDisplay) && m_strActual.equalsIgnoreCase(objDisplayName.m_strActual))
			return true;

		return false;
	}
}
