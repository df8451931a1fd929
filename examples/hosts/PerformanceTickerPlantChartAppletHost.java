package hosts;

import GalneTec.PerformanceTickerPlantChartApplet;

/**
 * A page hosting PerformanceTickerPlantChartApplet (performance chart 10002): LoadChart of ACME
 * from the stand-in data server, a second LoadChart that adds GLOBEX as a comparison, then live
 * ticks of both with UpdateChartdata. Prints what the applet reports to the page (document title).
 */
public class PerformanceTickerPlantChartAppletHost
{
	public static final String SEARCH_KEY = "1|1|ACME";
	public static final String COMPARE_KEY = "1|1|GLOBEX";

	/** The page's two LoadChart calls: ACME, then GLOBEX as its comparison. */
	public static PerformanceTickerPlantChartApplet loadChart(String strDataURL) throws Exception
	{
		// Up to five comparisons are allowed; GLOBEX is the only one used.
		PerformanceTickerPlantChartApplet objApplet = AppletHost.host(new PerformanceTickerPlantChartApplet(), "ApplicationID", "0", "MaxComparasionChartAllowed", "5");
		load(objApplet, strDataURL, SEARCH_KEY, "ACME");
		// ACME has to have loaded before the comparison's LoadChart is made.
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		AppletHost.printPage(objApplet);
		load(objApplet, strDataURL, COMPARE_KEY, "GLOBEX");
		// the applet writes each instrument it charts into the document title
		AppletHost.waitFor("comparison", () -> String.valueOf(AppletHost.documentTitle(objApplet)).contains(COMPARE_KEY));
		AppletHost.printPage(objApplet);
		return objApplet;
	}

	/** LoadChart of one symbol of exchange DEMO; its formula is the symbol itself (its whole candle). */
	private static void load(PerformanceTickerPlantChartApplet objApplet, String strDataURL, String strSearchKey, String strSymbol) throws Exception
	{
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", strSearchKey, strSymbol, strSymbol, 2, 0, 91500, 153000, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", "DEMO", strSymbol, strSymbol, true));
	}

	/**
	 * One live tick: last price, the day's open, high and low, and the day's volume so far
	 * (the applet passes its first five prices on as last, open, high, low, close).
	 */
	public static void tick(PerformanceTickerPlantChartApplet objApplet, String strSearchKey, int nDate, int nTime, float fLast, float fOpen, float fHigh, float fLow,
			long lVolume) throws Exception
	{
		// The last price goes again as the eighth argument, then the volume; everything after them
		// is zero.
		AppletHost.page(() -> objApplet.UpdateChartdata(strSearchKey, nDate, nTime, fLast, fOpen, fHigh, fLow, fLast, lVolume, 0L, 0f, 0f, 0L, 0L, 0L, 0L));
	}

	public static void main(String[] args) throws Exception
	{
		PerformanceTickerPlantChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the days so far as the file ends them, then rising ACME and falling GLOBEX
		for (int i = 1; i <= 5; i++)
		{
			Thread.sleep(1000);
			// Example: i = 1 gives ACME 146.96 and GLOBEX 47.55; i = 5 gives 147.56 and 47.35.
			float fLast = 146.81f + 0.15f * i, fCompareLast = 47.60f - 0.05f * i;
			tick(objApplet, SEARCH_KEY, AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			tick(objApplet, COMPARE_KEY, AppletHost.today(), AppletHost.now(), fCompareLast, 46.47f, 47.81f, 46.19f, 1011235L + 1000L * i);
			System.out.printf("ticks ACME %.2f GLOBEX %.2f%n", fLast, fCompareLast);
			AppletHost.printPage(objApplet);
		}
	}
}
