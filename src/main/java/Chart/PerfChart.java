package Chart;

/**
 * Lets performance charts add and remove securities; removal is keyed by symbol, exchange and
 * segment together.
 */
public interface PerfChart {

	/**
	 * Adds the security.
	 *
	 * @param objInstrumentConfiguration the instrument configuration
	 */
	public void addSecurity(InstrumentConfiguration objInstrumentConfiguration);
	
	/**
	 * Delete security.
	 *
	 * @param strSymbol the symbol
	 * @param strExchange the exchange
	 * @param strSegment the segment
	 */
	public void deleteSecurity(String strSymbol, String strExchange,String strSegment);
}
