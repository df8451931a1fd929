/*
 * Holder for string details read through getters only, with three constructors that leave
 * different fields filled.
 */
package Chart;

public class RBSInfo {

	private String m_strTypeOfRBS = null;
	private String m_strAnnouncementDate = null;
	private String m_strExpiryDate = null;
	private String m_strRatio = null;
	private String m_strTime = null;
	private String m_strValue = null;
	private String m_strRemarks = null;

	/**
	 * Sets every field to an empty string, so each getter returns "" rather than null.
	 */
	public RBSInfo() {
		try {
		    m_strAnnouncementDate = "";
			m_strExpiryDate = "";
			m_strRatio = "";
			m_strRemarks = "";
			m_strTime = "";
			m_strValue = "";
			m_strTypeOfRBS = "";
		} catch (Exception o_objEx) {
			System.out.println(o_objEx);
		}
	}

	/**
	 * Ratio and remarks are not set here and stay null.
	 */
	public RBSInfo(String p_strTypeOfRBS, String p_strAnnouncementDate,
			String p_strExpiryDate, String p_strTime, String p_strValue) {
		try {
			
			m_strAnnouncementDate   =     p_strAnnouncementDate;
			m_strExpiryDate         =     p_strExpiryDate;
			m_strTime               =     p_strTime;
			m_strValue              =     p_strValue;
			m_strTypeOfRBS          =     p_strTypeOfRBS;
		} catch (Exception o_objEx) {
			System.out.println(o_objEx);
		}
	}

	/**
	 * Array positions 0 to 3 map to announcement date, expiry date, ratio and remarks. Short
	 * arrays and null entries become "". For example, {"x", null} gives announcement "x" and ""
	 * for the other three. A null array throws at the length check. Time and value stay null.
	 */
	public RBSInfo(String p_strDividentDetails[], String p_strTypeOfRBS) {
		
		if(p_strDividentDetails.length > 0 && ( null != p_strDividentDetails[0])){
			m_strAnnouncementDate   =     p_strDividentDetails[0];
		}else {
			m_strAnnouncementDate   =     "";
		}
		if(p_strDividentDetails.length > 1 && ( null != p_strDividentDetails[1])){
			m_strExpiryDate         =     p_strDividentDetails[1];
		}else{
			m_strExpiryDate  		= 	  "";
		}
		if(p_strDividentDetails.length > 2 && ( null != p_strDividentDetails[2])){
			m_strRatio              =     p_strDividentDetails[2];
		}else {
			m_strRatio				= 	  "";
		}
		if(p_strDividentDetails.length > 3 && ( null != p_strDividentDetails[3])){
			m_strRemarks            =     p_strDividentDetails[3];
		}else{
			m_strRemarks  			= 	  "";
		}
		// The type is stored as given, so it may be null.
		m_strTypeOfRBS          =     p_strTypeOfRBS;
	}

	public String getAnnouncementDate() {
		return m_strAnnouncementDate;
	}

	public String getExpiryDate() {
		return m_strExpiryDate;
	}

	public String getRatio() {
		return m_strRatio;
	}

	public String getRemarks() {
		return m_strRemarks;
	}

	/**
	 * Only the first two constructors set time and value.
	 */
	public String getTime() {
		return m_strTime;
	}

	public String getValue() {
		return m_strValue;
	}
	
	public String getTypeOfRBS() {
		return m_strTypeOfRBS;
	}
}
