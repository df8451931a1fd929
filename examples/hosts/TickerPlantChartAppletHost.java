package hosts;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import Chart.TGraph;
import GalneTec.TickerPlantChartApplet;

/**
 * A page hosting TickerPlantChartApplet (chart 10001): LoadChart of ACME's daily bars from the
 * stand-in data server, then live ticks with UpdateChartdata. Prints what the applet reports to
 * the page (document title, PRICEALERT). With the argument eod, a page of end-of-day charts
 * instead: LoadChartEOD of the daily bars of a local file that the example writes. The page has
 * no licence for them, so the load stops at the licence expiry and the chart stays empty.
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
		// This applet's isDataLoaded takes the search key.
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
		// The last price goes three times (fourth, eighth and eleventh arguments) and the volume
		// twice (ninth and eighteenth).
		AppletHost.page(() -> objApplet.UpdateChartdata(SEARCH_KEY, nDate, nTime, fLast, fOpen, fHigh, fLow, fLast, lVolume, 0L, fLast, 0f, 0f, 0f, 0L, 0L, 0L, lVolume, 0f));
	}

	/**
	 * The LoadChartEOD of an end-of-day page (product 4096, whose templates a live chart's page
	 * does not take): ACME's daily bars from a local file (FileBasedChartDataFetcher), the file's
	 * XML address in place of the dataURL.
	 */
	public static TickerPlantChartApplet loadChartEOD(String strAddress) throws Exception
	{
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		// The XML address takes the place the dataURL has in LoadChart.
		AppletHost.page(() -> objApplet.LoadChartEOD("key1", "user1", SEARCH_KEY, "ACME", "ACME", 2, 0, 91500, 153000, 1000, strAddress, "", "", 1, 0, 1, 4096,
				System.getProperty("java.io.tmpdir")));
		AppletHost.waitFor("EOD chart", () -> objApplet.isDataLoaded(SEARCH_KEY));
		AppletHost.printPage(objApplet);
		return objApplet;
	}

	/**
	 * The XML address of an end-of-day file: its name; its fields as id=type joined by '~', in
	 * the order of each record (2 time, 9 open, 10 high, 11 low, 3 last, 28 volume; type 3 is a
	 * 4-byte int); the power of ten the prices are divided by; and the licence expiry, in the
	 * unit of the time field. A record timed after the expiry ends the chart (licence expired).
	 */
	public static String eodAddress(String strFile, int nLicenceExpiry)
	{
		// PRICEMULTIPLIER 2 divides the stored integers by 100, so 14000 reads as 140.00.
		return "<XML><FILENAME>" + strFile + "</FILENAME><FIELDS>2=3~9=3~10=3~11=3~3=3~28=3</FIELDS><PRICEMULTIPLIER>2</PRICEMULTIPLIER><LICENSEEXPIRY>"
				+ nLicenceExpiry + "</LICENSEEXPIRY></XML>";
	}

	/** The time of an end-of-day record: seconds from 1980-01-01 00:00 India time, the zone the file's reader dates in. */
	public static int eodSeconds(LocalDateTime objTime)
	{
		ZoneId objZone = ZoneId.of("Asia/Kolkata");
		// Record and base use the same zone, so the start of 1980 gives 0. The int reaches 2^31-1
		// seconds, about 68 years after 1980.
		return (int) (objTime.atZone(objZone).toEpochSecond() - LocalDate.of(1980, 1, 1).atStartOfDay(objZone).toEpochSecond());
	}

	/**
	 * Writes a small end-of-day file: a record for each weekday of the last four weeks, closing
	 * at 15:30, of big-endian 4-byte ints in the order of eodAddress: time, open, high, low, last
	 * (in hundredths) and volume. Returns its address with a licence that ran out two weeks
	 * before the first record.
	 */
	public static String writeEODFile(File objFile) throws IOException
	{
		try (DataOutputStream objOut = new DataOutputStream(new FileOutputStream(objFile)))
		{
			// Prices are in hundredths: 14000 is 140.00, and each record closes 0.50 higher.
			int nClose = 14000;
			// Both ends are included: from four weeks back through today, weekends skipped, 20 or
			// 21 records.
			for (LocalDate objDay = LocalDate.now().minusWeeks(4); !objDay.isAfter(LocalDate.now()); objDay = objDay.plusDays(1))
			{
				if (objDay.getDayOfWeek() == DayOfWeek.SATURDAY || objDay.getDayOfWeek() == DayOfWeek.SUNDAY)
					continue;
				// The write order must match the FIELDS list of eodAddress, time first.
				objOut.writeInt(eodSeconds(objDay.atTime(15, 30)));
				// The open is the previous close, the high 1.80 above it and the low 1.20 below;
				// the first record writes 14000, 14180, 13880, 14050.
				objOut.writeInt(nClose);
				objOut.writeInt(nClose + 180);
				objOut.writeInt(nClose - 120);
				nClose += 50;
				objOut.writeInt(nClose);
				objOut.writeInt(500000);
			}
		}
		// The licence ends six weeks back, before the first record four weeks back, so every
		// record lies past it.
		return eodAddress(objFile.getAbsolutePath(), eodSeconds(LocalDate.now().minusWeeks(6).atStartOfDay()));
	}

	public static void main(String[] args) throws Exception
	{
		if (args.length > 0 && args[0].equals("eod"))
		{
			File objFile = new File(System.getProperty("java.io.tmpdir"), "ACME.eod");
			// The chart is read as the first component of the applet's content pane.
			TGraph objGraph = (TGraph) loadChartEOD(writeEODFile(objFile)).getContentPane().getComponent(0);
			System.out.println("LoadChartEOD of " + objFile + ": " + objGraph.getData().size() + " bars"
					+ (objGraph.m_bLicenseExpiredFlag ? ", the licence expired" : ""));
			return;
		}
		TickerPlantChartApplet objApplet = loadChart(AppletHost.dataURL(AppletHost.startDataServer()));
		// the day so far as the file ends it (open 150.18, high 150.55, low 145.87, 992680 traded),
		// then a rising last price
		for (int i = 1; i <= 5; i++)
		{
			Thread.sleep(1000);
			// Example: i = 1 gives 146.96, i = 5 gives 147.56.
			float fLast = 146.81f + 0.15f * i;
			tick(objApplet, AppletHost.today(), AppletHost.now(), fLast, 150.18f, 150.55f, 145.87f, 992680L + 1000L * i);
			System.out.printf("tick %.2f%n", fLast);
			AppletHost.printPage(objApplet);
		}
	}
}
