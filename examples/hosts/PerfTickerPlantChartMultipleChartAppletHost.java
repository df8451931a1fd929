package hosts;

import GalneTec.PerfTickerPlantChartMultipleChartApplet;

/**
 * A page hosting PerfTickerPlantChartMultipleChartApplet (performance chart 10002 in its own
 * window): InitializeChart with the stand-in data server's dataURL, LoadChart of ACME, a second
 * LoadChart that compares GLOBEX with it, then live ticks of both with UpdateChartdata. Prints
 * the page functions the applet calls (AddCompareSecurity, DeleteCompareSecurity).
 */
public class PerfTickerPlantChartMultipleChartAppletHost
{
	public static final String SEARCH_KEY = "1|1|ACME";
	public static final String COMPARE_KEY = "1|1|GLOBEX";

	/** The page's functions, InitializeChart and its two LoadChart calls. */
	public static PerfTickerPlantChartMultipleChartApplet loadChart(String strDataURL) throws Exception
	{
		PerfTickerPlantChartMultipleChartApplet objApplet = AppletHost.host(new PerfTickerPlantChartMultipleChartApplet(), "ApplicationID", "0");
		// The page functions are put in place before InitializeChart, so calls the applet makes
		// while loading find them.
		AppletHost.pageFunction(objApplet, "AddCompareSecurity");
		AppletHost.pageFunction(objApplet, "DeleteCompareSecurity");
		AppletHost.page(() -> objApplet.InitializeChart("user1", "user1", strDataURL, strDataURL, 2, 3));
		// -1: a new chart window; otherwise the search key of the chart to compare with
		load(objApplet, SEARCH_KEY, "ACME", -1, "");
		// The comparison is loaded only once ACME's window reports 0, so there is a chart to
		// compare with.
		AppletHost.waitFor("chart window", () -> objApplet.CheckAndDownloadData(SEARCH_KEY) == 0);
		// Compare flag 1 with ACME's search key puts GLOBEX into ACME's window, not into a new
		// one.
		load(objApplet, COMPARE_KEY, "GLOBEX", 1, SEARCH_KEY);
		return objApplet;
	}

	/**
	 * LoadChart of one instrument: 2 decimals, GMT offset 0, session 09:15-15:30, buffer capacity
	 * 1000, exchange, compare flag and compared chart, volume shown, no delay, version 1, file
	 * path, and the exchange and symbol its row of the performance grid shows.
	 */
	private static void load(PerfTickerPlantChartMultipleChartApplet objApplet, String strSearchKey, String strSymbol, int nCompareFlag, String strComparedKey) throws Exception
	{
		AppletHost.page(() -> objApplet.LoadChart("user1", strSearchKey, strSymbol, strSymbol, 2, 0, 91500, 153000, 1000, "DEMO", nCompareFlag, strComparedKey, 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "DEMO", strSymbol));
	}

	/** One live tick: last price, the day's open, high and low, and the day's volume so far. */
	public static void tick(PerfTickerPlantChartMultipleChartApplet objApplet, String strSearchKey, int nDate, int nTime, float fLast, float fOpen, float fHigh,
			float fLow, long lVolume) throws Exception
	{
		// The last price goes again as the eighth argument and the volume again as the
		// seventeenth; the rest are zeros.
		AppletHost.page(() -> objApplet.UpdateChartdata(strSearchKey, nDate, nTime, fLast, fOpen, fHigh, fLow, fLast, lVolume, 0L, 0L, 0f, 0f, 0L, 0L, 0L, lVolume, 0L));
	}

	public static void main(String[] args) throws Exception
	{
		PerfTickerPlantChartMultipleChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the days so far as the file ends them, then a rising and a falling last price
		for (int i = 1; i <= 5; i++)
		{
			// A second between ticks, so each tick gets a later HHmmss time.
			Thread.sleep(1000);
			// Example: i = 1 gives 146.96 and 47.55; i = 5 gives 147.56 and 47.35.
			float fLast = 146.81f + 0.15f * i, fCompareLast = 47.60f - 0.05f * i;
			tick(objApplet, SEARCH_KEY, AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			tick(objApplet, COMPARE_KEY, AppletHost.today(), AppletHost.now(), fCompareLast, 46.47f, 47.81f, 46.19f, 1011235L + 1000L * i);
			System.out.printf("ticks ACME %.2f GLOBEX %.2f%n", fLast, fCompareLast);
		}
	}
}
