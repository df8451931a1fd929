/*
 * Splits a long of the form yyyyMMddHHmmss into year, month, day, hour, minute and second fields,
 * which the getters return; every field stays 0 until a valid value is set.
 */
package Chart;

/**
 * A DateTime data type for hold date & time
 */

public class DateTime
{
	int m_nYear = 0;
	int m_nMonth = 0;
	int m_nDate = 0;
	int m_nHours = 0;
	int m_nMinutes = 0;
	int m_nSeconds = 0;


	public void setDateTime(long lDateTime)
	{
		String strDateTime = String.valueOf(lDateTime).trim();

		// A value with fewer than 14 digits leaves every field as it was.
		if (strDateTime.length() < 14)
			return;

		m_nYear = Integer.parseInt(strDateTime.substring(0, 4));
		// The month is stored zero-based, so digits 05 at positions 4 and 5 become 4.
		m_nMonth = Integer.parseInt(strDateTime.substring(4, 6)) - 1;
		m_nDate = Integer.parseInt(strDateTime.substring(6, 8));
		m_nHours = Integer.parseInt(strDateTime.substring(8, 10));
		m_nMinutes = Integer.parseInt(strDateTime.substring(10, 12));
		// This takes every digit after index 12, so a value longer than 14 digits puts all the
		// extra digits into seconds.
		m_nSeconds = Integer.parseInt(strDateTime.substring(12));
	}

	public int getYear()
	{
		return m_nYear;
	}

	public int getMonth()
	{
		return m_nMonth;
	}

	public int getDate()
	{
		return m_nDate;
	}

	public int getHours()
	{
		return m_nHours;
	}

	public int getMinutes()
	{
		return m_nMinutes;
	}

	public int getSeconds()
	{
		return m_nSeconds;
	}
}
