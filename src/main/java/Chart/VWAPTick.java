/*
 * Carries one dated and timed set of VWAP high, middle and low values, stored exactly as passed.
 */
package Chart;

public class VWAPTick {

	public String m_strVWAPDate;
	public String m_strVWAPTime;
	public float m_nVWAPHigh;
	public float m_nVWAP;
	public float m_nVWAPLow;
	
	public VWAPTick(String date,String time,float VWAPHigh,float VWAP,float VWAPLow){
		m_strVWAPDate = date;
		m_strVWAPTime = time;
	    m_nVWAPHigh = VWAPHigh;
	    m_nVWAP = VWAP;
	    m_nVWAPLow = VWAPLow;
	}
}
