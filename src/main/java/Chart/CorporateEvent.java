/*
 * Interface for fetching per-day corporate event lists for one instrument.
 */
package Chart;

import java.util.Vector;

public interface CorporateEvent 
{
	public Vector<Vector<RBSInfo>> getRBSQuotes(final String m_strInstrumentID,long m_nDayStartTime);
}
