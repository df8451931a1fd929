/*
 * Holds one chart data point as public fields. These are a timestamp, the four prices m_nLTP,
 * m_nOpen, m_nHigh and m_nLow, volume and open-interest counts, and further ratio and average
 * figures. A constructor can start the prices at ChartConstants.INFOFEED_DEFAULT_Y_VALUE with
 * every count at zero, copy another Tick, copy it with scaled prices, or take each field as an
 * argument. updateTick and LoadProfiledTick overwrite an existing instance in the same ways. get,
 * MAX and MIN read only the four prices.
 */
package Chart;

public class Tick 
{
	public long m_nDateTime;
	public float m_nLTP;
	public float m_nOpen;
	public float m_nHigh;
	public float m_nLow;
	public long m_nVolume;		
	public long m_nOpenInterest;
	public long m_nDeliveryQuantity;
	public float m_nWAP;
	public float m_nPutCallRatio;
	public float m_nPutCallRatioCum;
	public long m_nChangeInOI;
	public long m_nNetChangeInOI;
	public long m_nCumulativeOI;
	public long m_nCumulativeVol;	
	public float m_nATPValue;
	
	/**
	 * The four prices start at the placeholder value rather than zero, which is the value
	 * TickComparator treats as holding no data, so an unfilled price can be told apart from a real
	 * price. Every count and ratio starts at zero.
	 */
	public Tick() 
	{
		try 
		{
			m_nDateTime = 0;
			m_nLTP = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nOpen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nHigh = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nVolume = 0;
			m_nOpenInterest = 0;
			m_nDeliveryQuantity = 0;
			m_nWAP = 0.0f;
			m_nPutCallRatio = 0.0f;
			m_nPutCallRatioCum = 0.0f;
			m_nChangeInOI = 0;
			m_nNetChangeInOI = 0;
			m_nCumulativeOI = 0;
			m_nCumulativeVol = 0;
			m_nATPValue = 0.0f;
		} 
		catch (Exception e) 
		{
			System.out.println(e);
		}
	}

	/**
	 * Takes the same starting values as the no-argument constructor, except that the timestamp
	 * comes from the caller.
	 */
	public Tick(long DateTime) 
	{
		try 
		{
			m_nDateTime = DateTime;
			m_nLTP = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nOpen = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nHigh = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nLow = ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
			m_nVolume = 0;
			m_nOpenInterest = 0;
			m_nDeliveryQuantity = 0;
			m_nWAP = 0.0f;
			m_nPutCallRatio = 0.0f;
			m_nPutCallRatioCum = 0.0f;
			m_nChangeInOI = 0;
			m_nNetChangeInOI = 0;
			m_nCumulativeOI = 0;
			m_nCumulativeVol = 0;
			m_nATPValue = 0.0f;
		} 
		catch (Exception e) 
		{
			System.out.println(e);
		}
	}
	
	/**
	 * Every field is a primitive, so the copy shares no state with oToCopy, and later edits to
	 * either one leave the other unchanged. A null argument throws NullPointerException.
	 */
	public Tick(Tick oToCopy) {
		m_nDateTime = oToCopy.m_nDateTime;
		m_nLTP = oToCopy.m_nLTP;
		m_nOpen = oToCopy.m_nOpen;
		m_nHigh = oToCopy.m_nHigh;
		m_nLow = oToCopy.m_nLow;
		m_nVolume = oToCopy.m_nVolume;
		m_nOpenInterest = oToCopy.m_nOpenInterest;
		m_nDeliveryQuantity = oToCopy.m_nDeliveryQuantity;
		m_nWAP = oToCopy.m_nWAP;
		m_nPutCallRatio = oToCopy.m_nPutCallRatio;
		m_nPutCallRatioCum = oToCopy.m_nPutCallRatioCum;
		m_nChangeInOI = oToCopy.m_nChangeInOI;
		m_nNetChangeInOI = oToCopy.m_nNetChangeInOI;
		m_nCumulativeOI = oToCopy.m_nCumulativeOI;
		m_nCumulativeVol = oToCopy.m_nCumulativeVol;
		m_nATPValue = oToCopy.m_nATPValue;
	}	
	
	/**
	 * Only the four prices are multiplied by fWeightage, while the timestamp, counts, m_nWAP and
	 * m_nATPValue are copied unchanged. For example, m_nHigh 200 with fWeightage 0.5 gives 100,
	 * while m_nVolume 3000 stays 3000.
	 */
	public Tick(Tick oToCopy,float fWeightage)
	{
		m_nDateTime = oToCopy.m_nDateTime;
		m_nLTP = oToCopy.m_nLTP*fWeightage;
		m_nOpen = oToCopy.m_nOpen*fWeightage;
		m_nHigh = oToCopy.m_nHigh*fWeightage;
		m_nLow = oToCopy.m_nLow*fWeightage;
		m_nVolume = oToCopy.m_nVolume;
		m_nOpenInterest = oToCopy.m_nOpenInterest;
		m_nDeliveryQuantity = oToCopy.m_nDeliveryQuantity;
		m_nWAP = oToCopy.m_nWAP;
		m_nPutCallRatio = oToCopy.m_nPutCallRatio;
		m_nPutCallRatioCum = oToCopy.m_nPutCallRatioCum;
		m_nChangeInOI = oToCopy.m_nChangeInOI;
		m_nNetChangeInOI = oToCopy.m_nNetChangeInOI;
		m_nCumulativeOI = oToCopy.m_nCumulativeOI;
		m_nCumulativeVol = oToCopy.m_nCumulativeVol;
		m_nATPValue = oToCopy.m_nATPValue;
	}

	public Tick(long DateTime, float LTP, float Open, float High, float Low, long Volume, long OpenInterest, long DeliveryQuantity, float WAP, float PutCallRatio, float PutCallRatioCum, long ChangeInOI, long NetChangeInOI, long CumulativeOI, long CumulativeVol, float atpValue) 
	{
		try 
		{
			m_nDateTime = DateTime;
			m_nLTP = LTP;
			m_nOpen = Open;
			m_nHigh = High;
			m_nLow = Low;
			m_nVolume = Volume;
			m_nOpenInterest = OpenInterest;
			m_nDeliveryQuantity = DeliveryQuantity;
			m_nWAP = WAP;
			m_nPutCallRatio = PutCallRatio;
			m_nPutCallRatioCum = PutCallRatioCum;
			m_nChangeInOI = ChangeInOI;
			m_nNetChangeInOI = NetChangeInOI;
			m_nCumulativeOI = CumulativeOI;
			m_nCumulativeVol = CumulativeVol;
			m_nATPValue = atpValue;
		} 
		catch (Exception e) 
		{
			System.out.println(e);
		}

	}

	/**
	 * Overwrites this existing object field by field, so code that already holds a reference to
	 * this Tick sees the new values.
	 */
	public void updateTick(Tick oToCopy) {
		m_nDateTime = oToCopy.m_nDateTime;
		m_nLTP = oToCopy.m_nLTP;
		m_nOpen = oToCopy.m_nOpen;
		m_nHigh = oToCopy.m_nHigh;
		m_nLow = oToCopy.m_nLow;
		m_nVolume = oToCopy.m_nVolume;
		m_nOpenInterest = oToCopy.m_nOpenInterest;
		m_nDeliveryQuantity = oToCopy.m_nDeliveryQuantity;
		m_nWAP = oToCopy.m_nWAP;
		m_nPutCallRatio = oToCopy.m_nPutCallRatio;
		m_nPutCallRatioCum = oToCopy.m_nPutCallRatioCum;
		m_nChangeInOI = oToCopy.m_nChangeInOI;
		m_nNetChangeInOI = oToCopy.m_nNetChangeInOI;
		m_nCumulativeOI = oToCopy.m_nCumulativeOI;
		m_nCumulativeVol = oToCopy.m_nCumulativeVol;
		m_nATPValue = oToCopy.m_nATPValue;
	}

	/**
	 * Fills an existing Tick with the same sixteen values, in the same order, that the full
	 * constructor takes.
	 */
	public void LoadProfiledTick(long DateTime, float LTP, float Open,
			float High, float Low, long Volume, long OpenInterest,
			long DeliveryQuantity, float WAP, float PutCallRatio,
			float PutCallRatioCum, long ChangeInOI, long NetChangeInOI,
			long CumulativeOI, long CumulativeVol, float atpValue) {
		try {

			m_nDateTime = DateTime;
			m_nLTP = LTP;
			m_nOpen = Open;
			m_nHigh = High;
			m_nLow = Low;
			m_nVolume = Volume;
			m_nOpenInterest = OpenInterest;
			m_nDeliveryQuantity = DeliveryQuantity;
			m_nWAP = WAP;
			m_nPutCallRatio = PutCallRatio;
			m_nPutCallRatioCum = PutCallRatioCum;
			m_nChangeInOI = ChangeInOI;
			m_nNetChangeInOI = NetChangeInOI;
			m_nCumulativeOI = CumulativeOI;
			m_nCumulativeVol = CumulativeVol;
			m_nATPValue = atpValue;
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Index 0 to 3 selects m_nLTP, m_nOpen, m_nHigh and m_nLow in that order. Any other index
	 * returns the placeholder value instead of throwing, so callers can treat it like an unfilled
	 * price.
	 */
	public float get(int nIndex) {
		switch (nIndex) {
		case 0:
			return m_nLTP;
		case 1:
			return m_nOpen;
		case 2:
			return m_nHigh;
		case 3:
			return m_nLow;
		}

		return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	/**
	 * Takes the largest of all four prices, m_nLTP included, instead of relying on m_nHigh alone.
	 * For open 10, high 12, low 9 and LTP 11 the result is 12. A price still at the placeholder
	 * value takes part in the comparison too.
	 */
	public float MAX() {
		return Math.max(Math.max(Math.max(m_nOpen, m_nHigh), m_nLow), m_nLTP);
	}

	/**
	 * Works like MAX in the other direction: with open 10, high 12, low 9 and LTP 11 the result is
	 * 9.
	 */
	public float MIN() {
		return Math.min(Math.min(Math.min(m_nOpen, m_nHigh), m_nLow), m_nLTP);
	}
}
