/*
 * Extends DataFetcher with calls that register an instrument under a request id and symbol, push
 * one tick of quote, yield, volume and open-interest values, and remove an instrument by string
 * key. It also lets callers read or clear the table of per-instrument configurations and read the
 * buffer capacity, web address and delay settings.
 */
package GalneTec;

import Chart.DataFetcher;
import Chart.InstrumentConfiguration;
import Chart.TGraph;

import java.util.Hashtable;

public interface CommonDataFetcher extends DataFetcher
{
	public int addInstrument(InstrumentConfiguration instrumentConfiguation, int requestId, String symbol, int nDuration, TGraph graph);

	public boolean update(InstrumentConfiguration insConfig, long time, float ltp, float lty, float bid, float ask,
			float bidYield, long bidQty, long askQty, float askYield, long volume, float open, float high, float low,
			long openInterest, long changeInOi, long netchangeInOi, long cumulativeInOi, float atp);

	public void deleteInstrument(String insKey);

	public Hashtable<String, CInstrumentDataFetcherConfig> getInstrumentConfigurationHash();

	public void clearInstrumentConfigurationHash();

	public int getBufferCapacity();

	public String getWebAddress();

	public int getDelay();
}
