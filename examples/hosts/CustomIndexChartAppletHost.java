package hosts;

import GalneTec.CustomIndexChartApplet;

/**
 * A page hosting CustomIndexChartApplet (custom index chart 10003): the formula
 * (ACME+GLOBEX)/2 set with setCustomFormulaExpression, one LoadChart of both symbols
 * (search keys joined by &lt;KEY&gt;, symbols by &lt;SYMBOL&gt;) from the stand-in data server,
 * then live ticks of both with UpdateChartdata. Prints what the applet reports to the page
 * (document title).
 */
public class CustomIndexChartAppletHost
{
	public static final String FORMULA = "(ACME+GLOBEX)/2";
	/**
	 * The search keys go in the same order as the symbols in LoadChart's ACME<SYMBOL>GLOBEX.
	 */
	public static final String SEARCH_KEY = "1|1|ACME<KEY>1|1|GLOBEX";

	/** The page's formula and LoadChart. */
	public static CustomIndexChartApplet loadChart(String strDataURL) throws Exception
	{
		// The stub looks parameter names up exactly as written, spelling of
		// MaxComparasionChartAllowed included.
		CustomIndexChartApplet objApplet = AppletHost.host(new CustomIndexChartApplet(), "ApplicationID", "0", "MaxComparasionChartAllowed", "1");
		// The formula is set in its own event-thread call before LoadChart.
		AppletHost.page(() -> objApplet.setCustomFormulaExpression(FORMULA, 1));
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", SEARCH_KEY, "ACME<SYMBOL>GLOBEX", "INDEX", 2, 0, 91500, 153000, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", true));
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		AppletHost.printPage(objApplet);
		return objApplet;
	}

	/**
	 * One live tick of one of the symbols: last price, the day's open, high and low, and the
	 * day's volume so far (the applet passes its arguments on as last, open, high, low, last
	 * traded quantity, volume).
	 */
	public static void tick(CustomIndexChartApplet objApplet, String strSearchKey, int nDate, int nTime, float fLast, float fOpen, float fHigh, float fLow, long lVolume) throws Exception
	{
		// Zeros go wherever this example has no value to give.
		AppletHost.page(() -> objApplet.UpdateChartdata(strSearchKey, nDate, nTime, fLast, fOpen, fHigh, fLow, 0f, lVolume, 0L, 0f, 0f, 0f, 0L, 0L, 0L, 0L));
	}

	public static void main(String[] args) throws Exception
	{
		CustomIndexChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the days so far as the file ends them, then rising ACME and falling GLOBEX
		for (int i = 1; i <= 5; i++)
		{
			Thread.sleep(1000);
			// Example: i = 1 gives ACME 146.96 and GLOBEX 47.55; i = 5 gives 147.56 and 47.35.
			float fLast = 146.81f + 0.15f * i, fOtherLast = 47.60f - 0.05f * i;
			// The volume grows by 1000 a tick: 993680 on the first, 997680 on the fifth.
			tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			tick(objApplet, "1|1|GLOBEX", AppletHost.today(), AppletHost.now(), fOtherLast, 46.47f, 47.81f, 46.19f, 1011235L + 1000L * i);
			System.out.printf("ticks ACME %.2f GLOBEX %.2f%n", fLast, fOtherLast);
			AppletHost.printPage(objApplet);
		}
	}
}
