package hosts;

import GalneTec.TickerPlantMultipleChartApplet;

/**
 * A page hosting TickerPlantMultipleChartApplet (one chart window per instrument, chart 10001):
 * InitializeChart with the stand-in data server's dataURL, LoadChart of ACME and of INITECH (two
 * chart windows), then live ticks of both with UpdateChartdata. This applet reports nothing to
 * its page.
 */
public class TickerPlantMultipleChartAppletHost
{
	public static final String SEARCH_KEY = "1|1|ACME";
	public static final String SECOND_KEY = "1|1|INITECH";

	/** The page's InitializeChart and its two LoadChart calls. */
	public static TickerPlantMultipleChartApplet loadChart(String strDataURL) throws Exception
	{
		TickerPlantMultipleChartApplet objApplet = AppletHost.host(new TickerPlantMultipleChartApplet(), "ApplicationID", "0");
		AppletHost.page(() -> objApplet.InitializeChart("user1", "user1", strDataURL, strDataURL, 2, 2));
		load(objApplet, SEARCH_KEY, "ACME");
		load(objApplet, SECOND_KEY, "INITECH");
		// Both charts are requested before waiting; the wait ends only when CheckAndDownloadData
		// gives 0 for both keys.
		AppletHost.waitFor("chart windows", () -> objApplet.CheckAndDownloadData(SEARCH_KEY) == 0 && objApplet.CheckAndDownloadData(SECOND_KEY) == 0);
		return objApplet;
	}

	/**
	 * LoadChart of one instrument. The applet reads its numbers as decimals (2), GMT offset (0),
	 * session open (09:15) and close (15:30), buffer capacity (1000), remarks, previous closure and
	 * expiry (unused), volume shown (1), delay (0), version (1) and the default file path.
	 */
	private static void load(TickerPlantMultipleChartApplet objApplet, String strSearchKey, String strSymbol) throws Exception
	{
		AppletHost.page(() -> objApplet.LoadChart("user1", strSearchKey, strSymbol, strSymbol, 2, 0, 91500, 153000, 1000, "", 0, "", 1, 0, 1, System.getProperty("java.io.tmpdir")));
	}

	/**
	 * One live tick: last price, the day's open, high and low, and the day's volume so far
	 * (the applet passes its first five prices on as last, open, high, low, close).
	 */
	public static void tick(TickerPlantMultipleChartApplet objApplet, String strSearchKey, int nDate, int nTime, float fLast, float fOpen, float fHigh, float fLow,
			long lVolume) throws Exception
	{
		// The last price goes again as the eighth argument and the volume again as the
		// seventeenth; the rest are zeros.
		AppletHost.page(() -> objApplet.UpdateChartdata(strSearchKey, nDate, nTime, fLast, fOpen, fHigh, fLow, fLast, lVolume, 0L, 0L, 0f, 0f, 0L, 0L, 0L, lVolume, 0f));
	}

	public static void main(String[] args) throws Exception
	{
		TickerPlantMultipleChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the days so far as the file ends them, then a rising and a falling last price
		for (int i = 1; i <= 5; i++)
		{
			// A second between ticks, so each tick gets a later HHmmss time.
			Thread.sleep(1000);
			// Example: i = 1 gives ACME 146.96 and INITECH 298.96; i = 5 gives 147.56 and 298.16.
			float fLast = 146.81f + 0.15f * i, fSecondLast = 299.16f - 0.20f * i;
			tick(objApplet, SEARCH_KEY, AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			// INITECH's volume grows by 1000 a tick: 432348 on the first, 436348 on the fifth.
			tick(objApplet, SECOND_KEY, AppletHost.today(), AppletHost.now(), fSecondLast, 294.18f, 299.69f, 291.80f, 431348L + 1000L * i);
			System.out.printf("ticks ACME %.2f INITECH %.2f%n", fLast, fSecondLast);
		}
	}
}
