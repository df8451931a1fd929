package GalneTec;

import java.util.Vector;

import Chart.InstrumentConfiguration;
import Chart.TGraph;
import Chart.Tick;

/**
 * What a data fetcher keeps for one instrument: where and how its data is asked for, the chart it
 * belongs to, and the running state of the fetch (intraday high and low, the last profiled tick,
 * the real time ticks waiting to be merged with the history).
 */
public class CInstrumentDataFetcherConfig
{
	public InstrumentConfiguration m_objInstrumentConfiguration;
	// Address of the data service
	public String m_strWebAddress;
	public int m_nDelay;
	public int m_nBufferCapacity;
	// The user's key as the page hands it over; it is sent as the Key= value of every request
	public String m_strEncryptedKey;
	public TGraph m_objMainFrameClass;
	public Tick m_objProfiledTick;
	public float m_nIntradayHigh;
	public float m_nIntradayLow;
	// Real time ticks that arrive while the history is being fetched
	public Vector<Tick> m_objRealTimeTickVector = new Vector<Tick>();

	/**
	 * Only stores the arguments; the fetch state starts with no waiting real time ticks and a
	 * blank profiled tick.
	 */
	public CInstrumentDataFetcherConfig(String strUserKey, InstrumentConfiguration objInstrumentConfiguration, int nBufferCapacity, String strWebAddress, int nDelay, TGraph objMainFrameClass)
	{
		m_strEncryptedKey = strUserKey;
		m_objInstrumentConfiguration = objInstrumentConfiguration;
		m_nBufferCapacity = nBufferCapacity;
		m_strWebAddress = strWebAddress;
		m_nDelay = nDelay;
		m_objMainFrameClass = objMainFrameClass;
		// A blank Tick instead of null, so the profiled tick always exists.
		m_objProfiledTick = new Tick();
		// No price seen yet: any first high or low replaces these
		m_nIntradayHigh = Float.MIN_VALUE;
		m_nIntradayLow = Float.MAX_VALUE;
	}
}
