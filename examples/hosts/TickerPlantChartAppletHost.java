package hosts;

import GalneTec.TickerPlantChartApplet;

/**
 * A page hosting TickerPlantChartApplet (chart 10001): LoadChart of ACME's daily bars from the
 * stand-in data server, then live ticks with UpdateChartdata. Prints what the applet reports to
 * the page (document title, PRICEALERT).
 */
public class TickerPlantChartAppletHost
{
	public static final String SEARCH_KEY = "1|1|ACME";

	/** The page's LoadChart: ACME, 2 decimals, session 09:15-15:30, volume shown, no template. */
	public static TickerPlantChartApplet loadChart(String strDataURL) throws Exception
	{
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", SEARCH_KEY, "ACME", "ACME", 2, 0, 91500, 153000, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", true, true));
		AppletHost.waitFor("chart", () -> objApplet.isDataLoaded(SEARCH_KEY));
		AppletHost.printPage(objApplet);
		return objApplet;
	}

	/**
	 * One live tick: last price, the day's open, high and low, and the day's volume so far
	 * (the applet passes its first five prices on as last, open, high, low, close).
	 */
	public static void tick(TickerPlantChartApplet objApplet, int nDate, int nTime, float fLast, float fOpen, float fHigh, float fLow, long lVolume) throws Exception
	{
		AppletHost.page(() -> objApplet.UpdateChartdata(SEARCH_KEY, nDate, nTime, fLast, fOpen, fHigh, fLow, fLast, lVolume, 0L, fLast, 0f, 0f, 0f, 0L, 0L, 0L, lVolume, 0f));
	}

	public static void main(String[] args) throws Exception
	{
		TickerPlantChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the day so far as the file ends it (open 150.18, high 150.55, low 145.87, 992680 traded),
		// then a rising last price
		for (int i = 1; i <= 5; i++)
		{
			Thread.sleep(1000);
			float fLast = 146.81f + 0.15f * i;
			tick(objApplet, AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			System.out.printf("tick %.2f%n", fLast);
			AppletHost.printPage(objApplet);
		}
	}
}
