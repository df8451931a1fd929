/*
 * Lazily fills and returns one static table that maps field tags from GalneTecConstants to a
 * canonical tag. Price, yield and average-price tags collapse onto LTP, their open, high and low
 * variants collapse onto OPEN, HIGH and LOW, and every other listed tag maps to itself. The table
 * is filled by the first call that finds it empty, and that same instance is returned to every
 * later caller.
 */
package GalneTec;

import java.util.Hashtable;

public class GalneTecGeneralMethods
{
	/**
	 * Package-visible and static, so any class in the package can read or change the one shared
	 * table.
	 */
	static Hashtable<Integer, Integer> m_objTagMappingHash = new Hashtable<Integer, Integer>();

	protected static Hashtable<Integer, Integer> mappingHashTabble()
	{
		// Fills only when the table is empty: if a caller clears the returned table, the next call
		// fills it again.
		if (m_objTagMappingHash.isEmpty()) 
		{
			// Date and time keep their own tags.
			m_objTagMappingHash.put(GalneTecConstants.DATE, GalneTecConstants.DATE);
			m_objTagMappingHash.put(GalneTecConstants.TIME, GalneTecConstants.TIME);
			m_objTagMappingHash.put(GalneTecConstants.LTP,  GalneTecConstants.LTP);
			// LTY, BID, ASK and both yield tags collapse to LTP; for example, key 5 (BID) gives 3.
			m_objTagMappingHash.put(GalneTecConstants.LTY,  GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.BID,  GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.ASK,  GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.BIDYIELD, GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.ASKYIELD, GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.OPEN, GalneTecConstants.OPEN);
			m_objTagMappingHash.put(GalneTecConstants.HIGH, GalneTecConstants.HIGH);
			m_objTagMappingHash.put(GalneTecConstants.LOW,  GalneTecConstants.LOW);
			// Bid, ask and yield open/high/low tags fold onto the plain ones; for example, BIDHIGH
			// 13 gives 10 and ASkYIELDLOW 23 gives 11.
			m_objTagMappingHash.put(GalneTecConstants.BIDOPEN, GalneTecConstants.OPEN);
			m_objTagMappingHash.put(GalneTecConstants.BIDHIGH, GalneTecConstants.HIGH);
			m_objTagMappingHash.put(GalneTecConstants.BIDLOW,  GalneTecConstants.LOW);
			m_objTagMappingHash.put(GalneTecConstants.ASKOPEN, GalneTecConstants.OPEN);
			m_objTagMappingHash.put(GalneTecConstants.ASKHIGH, GalneTecConstants.HIGH);
			m_objTagMappingHash.put(GalneTecConstants.ASKLOW,  GalneTecConstants.LOW);
			m_objTagMappingHash.put(GalneTecConstants.BIDYIELDOPEN, GalneTecConstants.OPEN);
			m_objTagMappingHash.put(GalneTecConstants.BIDYIELDHIGH, GalneTecConstants.HIGH); 
			m_objTagMappingHash.put(GalneTecConstants.BIDYIELDLOW,  GalneTecConstants.LOW);
			m_objTagMappingHash.put(GalneTecConstants.ASkYIELDOPEN, GalneTecConstants.OPEN);
			m_objTagMappingHash.put(GalneTecConstants.ASkYIELDHIGH, GalneTecConstants.HIGH);
			m_objTagMappingHash.put(GalneTecConstants.ASkYIELDLOW,  GalneTecConstants.LOW);
			m_objTagMappingHash.put(GalneTecConstants.PREVIOUSCLOSE,  GalneTecConstants.PREVIOUSCLOSE );
			// ATP, tag 25, also maps to LTP (3) rather than to itself.
			m_objTagMappingHash.put(GalneTecConstants.ATP,  GalneTecConstants.LTP);
			m_objTagMappingHash.put(GalneTecConstants.WAP,  GalneTecConstants.WAP);
			m_objTagMappingHash.put(GalneTecConstants.PERCENTAGEDELIVERY,  GalneTecConstants.PERCENTAGEDELIVERY);
			m_objTagMappingHash.put(GalneTecConstants.VOLUME,  GalneTecConstants.VOLUME);
			m_objTagMappingHash.put(GalneTecConstants.OPENINTEREST,  GalneTecConstants.OPENINTEREST);
			m_objTagMappingHash.put(GalneTecConstants.SYMBOL,   GalneTecConstants.SYMBOL);
			m_objTagMappingHash.put(GalneTecConstants.MATURITYDATE,  GalneTecConstants.MATURITYDATE);
			m_objTagMappingHash.put(GalneTecConstants.TENOR,  GalneTecConstants.TENOR);
			m_objTagMappingHash.put(GalneTecConstants.TRADEDVALUE, GalneTecConstants.TRADEDVALUE);
			// Extended tags from 0x22 on map to themselves; codes 0x2B to 0x2E (SEARCH_KEY to
			// TIME_FRAME) are not added, so get returns null for them, and unboxing that null to
			// int throws a NullPointerException.
			m_objTagMappingHash.put(GalneTecConstants.ANNOUNCE_DATE, GalneTecConstants.ANNOUNCE_DATE);
			m_objTagMappingHash.put(GalneTecConstants.RBS_VALUE, GalneTecConstants.RBS_VALUE);
			m_objTagMappingHash.put(GalneTecConstants.DELIVERY_QUANTITY_VALUE, GalneTecConstants.DELIVERY_QUANTITY_VALUE);
			m_objTagMappingHash.put(GalneTecConstants.PUTCALLRATIO_VALUE, GalneTecConstants.PUTCALLRATIO_VALUE);
			m_objTagMappingHash.put(GalneTecConstants.PUTCALLRATIOCUM_VALUE, GalneTecConstants.PUTCALLRATIOCUM_VALUE);
			
			m_objTagMappingHash.put(GalneTecConstants.ECONOMETRIC_UP_VALUE, GalneTecConstants.ECONOMETRIC_UP_VALUE);
		    m_objTagMappingHash.put(GalneTecConstants.ECONOMETRIC_MID_VALUE, GalneTecConstants.ECONOMETRIC_MID_VALUE);
		    m_objTagMappingHash.put(GalneTecConstants.ECONOMETRIC_DOWN_VALUE, GalneTecConstants.ECONOMETRIC_DOWN_VALUE);
 
		    m_objTagMappingHash.put(GalneTecConstants.VWAP_HIGH_VALUE, GalneTecConstants.VWAP_HIGH_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.VWAP_VALUE, GalneTecConstants.VWAP_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.VWAP_LOW_VALUE, GalneTecConstants.VWAP_LOW_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.CHANGEINOI_VALUE, GalneTecConstants.CHANGEINOI_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.NETCHANGEINOI_VALUE, GalneTecConstants.NETCHANGEINOI_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.CUMULATIVEOI_VALUE, GalneTecConstants.CUMULATIVEOI_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.CUMULATIVEVOLUME_VALUE, GalneTecConstants.CUMULATIVEVOLUME_VALUE);
		    	
		    	m_objTagMappingHash.put(GalneTecConstants.FIFTYTWO_WEEK_HIGH_VALUE, GalneTecConstants.FIFTYTWO_WEEK_HIGH_VALUE);
		    	m_objTagMappingHash.put(GalneTecConstants.FIFTYTWO_WEEK_LOW_VALUE, GalneTecConstants.FIFTYTWO_WEEK_LOW_VALUE);
		    	// ATP_VALUE (0x38) maps to itself, unlike tag ATP (25), which maps to LTP.
		    	m_objTagMappingHash.put(GalneTecConstants.ATP_VALUE, GalneTecConstants.ATP_VALUE);
		}

		// Returns the live static table itself, so a put or remove by any caller changes what
		// every later call sees.
		return m_objTagMappingHash;
	}
}
