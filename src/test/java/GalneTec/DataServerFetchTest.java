package GalneTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Chart.EconometricTick;
import Chart.FiftyTwoWeekHighLowTick;
import Chart.RBSInfo;
import Chart.TGraph;
import Chart.Tick;
import Chart.VWAPTick;
import datasrv.ChartDataServer;
import hosts.AppletHost;
import hosts.TickerPlantChartAppletHost;

/**
 * A page's LoadChart of TickerPlantChartApplet against the stand-in data server fills the chart
 * with the bars of the server's file, through ChartDataFetcher, XMLChunkRead and
 * ZipMessageCompression as they are; the chart's fetcher reads corporate events, ticker
 * intelligence, VWAP, 52-week highs and lows and the studies' fields of bars and ticks of a small
 * file of this test from it. Live ticks of a page's UpdateChartdata (ChartDataFetcher.update)
 * reach the last bar as they are: ACME's daily chart from the server's file, and the 1-minute
 * chart of the small file.
 */
public class DataServerFetchTest
{
	private static ChartDataServer s_objServer;
	/**
	 * This second server serves the small file that this test writes.
	 */
	private static ChartDataServer s_objOwnServer;

	/**
	 * The folder, and the files in it, are removed after the class.
	 */
	@ClassRule
	public static final TemporaryFolder s_objFolder = new TemporaryFolder();

	/** yyyyMMdd of n days before today (the own file's last day, which the server serves as today). */
	private static String day(int n)
	{
		// The dates are relative to the day the test runs. This keeps the 52-week and today's-bar
		// cases true on any run.
		return LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
	}

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = AppletHost.startDataServer();
		// daily bars 373, 226, 2, 1 and 0 days back, three 1-minute bars of today, a bar of today and
		// a 1-minute bar of another contract of TEST, three events; daily bars 2, 1 and 0 days back
		// and two 1-minute bars of today of a key of exchange 4, instrument type 1, whose day open the
		// fetcher keeps
		Path objDir = s_objFolder.getRoot().toPath();
		// The columns are key, date, time, OHLC, volume, open interest, delivery and the two
		// put/call ratios. 1|2|TEST is the other contract, whose OI is added into the cumulative
		// OI.
		Files.write(objDir.resolve("bars.csv"), List.of("key,date,time,open,high,low,close,volume,oi,delivery,pcr,pcrcum", "1|1|TEST," + day(373) + ",,9,10,8,9,1000,50,400,0.9,0.95",
				"1|1|TEST," + day(226) + ",,10,12,9,11,1000,60,500,1.1,0.97", "1|1|TEST," + day(2) + ",,10,11,7.5,8,1000,70,450,0.8,0.96",
				"1|1|TEST," + day(1) + ",,10,12.5,10,12,1000,80,600,1.2,1", "1|1|TEST," + day(0) + ",,11.3,12,11,11,800,90,360,1.05,1.02",
				"1|1|TEST," + day(0) + ",091500,11.3,11.5,11.1,11.3,100,85,40,0.98,1.01", "1|1|TEST," + day(0) + ",091600,11.3,11.9,11.3,11.9,300,88,150,1.02,1.01",
				"1|1|TEST," + day(0) + ",091700,11.9,11.9,11,11,400,90,170,1.05,1.02", "1|2|TEST," + day(0) + ",,11.2,11.8,11,11.1,200,30,80,0.7,0.9",
				"1|2|TEST," + day(0) + ",091600,11.2,11.4,11.2,11.3,50,25,20,0.7,0.9", "4|1|TEST," + day(2) + ",,10,11,7.5,8,1000,70,450,0.8,0.96",
				"4|1|TEST," + day(1) + ",,10,12.5,10,12,1000,80,600,1.2,1", "4|1|TEST," + day(0) + ",,11.3,12,11,11,800,90,360,1.05,1.02",
				"4|1|TEST," + day(0) + ",000100,11.3,11.5,11.1,11.3,100,85,40,0.98,1.01", "4|1|TEST," + day(0) + ",000200,11.3,11.9,11.3,11.9,300,88,150,1.02,1.01"));
		Files.write(objDir.resolve("events.csv"), List.of("key,date,type,announced,value", "1|1|TEST," + day(2) + ",XD," + day(20) + ",1.50",
				"1|1|TEST," + day(2) + ",SS," + day(20) + ",2:1", "1|1|TEST," + day(0) + ",XB," + day(10) + ",1:1"));
		s_objOwnServer = ChartDataServer.start(0, objDir.resolve("bars.csv").toString());
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		s_objServer.stop();
		s_objOwnServer.stop();
		SwingUtilities.invokeAndWait(() -> {
			for (Window objWindow : Window.getWindows())
				objWindow.dispose();
		});
	}

	@Test
	public void loadChartFillsTheChartWithTheFileBars() throws Exception
	{
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		assertEquals(0, loadChart(objApplet, s_objServer, "1|1|ACME"));
		TGraph objGraph = chartOf(objApplet);

		// the first chart: daily bars, the file's last ones from the start of the duration asked
		Vector<Tick> objData = waitForData(objApplet, objGraph, "1|1|ACME", false);
		List<long[]> objDaily = fileBars("1|1|ACME", false);
		// The chart starts at some bar of the file, not necessarily the first, and runs to the
		// file's end.
		int nFirst = indexOf(objDaily, objData.firstElement().m_nDateTime);
		assertTrue("first bar " + objData.firstElement().m_nDateTime + " is not in the file", nFirst >= 0);
		// Equal counts from that bar on mean no bar was dropped or added.
		assertEquals(objDaily.size() - nFirst, objData.size());
		assertTrue("only " + objData.size() + " bars for a year", objData.size() > 250);
		for (int i = 0; i < objData.size(); i++)
			assertBar(objDaily.get(nFirst + i), objData.get(i));

		// Alt+I: 1-minute bars of the last day and the day before, volume per bar again after the
		// running day total the server sends
		JButton objOneMinute = findButton(objGraph, "1Minute");
		// doClick runs on the event thread, as a real click would.
		SwingUtilities.invokeAndWait(objOneMinute::doClick);
		// The first bar's time of day tells the 1-minute chart from the daily one still on screen.
		objData = waitForData(objApplet, objGraph, "1|1|ACME", true);
		List<long[]> objMinutes = fileBars("1|1|ACME", true);
		assertEquals(objMinutes.size(), objData.size());
		for (int i = 0; i < objData.size(); i++)
			assertBar(objMinutes.get(i), objData.get(i));
	}

	@Test
	public void unknownSymbolLoadsNoBars() throws Exception
	{
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		assertEquals(0, loadChart(objApplet, s_objServer, "1|1|NOSUCH"));
		TGraph objGraph = chartOf(objApplet);
		// The deadline makes the assertion fail instead of hanging.
		long lEnd = System.currentTimeMillis() + 30000;
		while (!objApplet.isDataLoaded("1|1|NOSUCH") && System.currentTimeMillis() < lEnd)
			Thread.sleep(100);
		assertTrue(objApplet.isDataLoaded("1|1|NOSUCH"));
		assertTrue(objGraph.getData().isEmpty());
	}

	@Test
	public void corporateEventsComeAlignedToTheirBars() throws Exception
	{
		// Starting from 800 days back takes in all five daily bars: entry 0 is 373 days back,
		// entries 1 to 4 are 226, 2, 1 and 0 days back.
		Vector<Vector<RBSInfo>> objEvents = ownChart().m_objDataFetcher.getRBSQuotes("1|1|TEST", Long.parseLong(day(800)) * 1000000L);
		// one entry per bar of the chart (the five daily bars), the day's events or null
		assertEquals(5, objEvents.size());
		assertNull(objEvents.get(0));
		assertNull(objEvents.get(1));
		assertNull(objEvents.get(3));
		assertEquals(2, objEvents.get(2).size());
		assertEvent(objEvents.get(2).get(0), "XD", day(2), day(20), "1.50");
		assertEvent(objEvents.get(2).get(1), "SS", day(2), day(20), "2:1");
		assertEquals(1, objEvents.get(4).size());
		assertEvent(objEvents.get(4).get(0), "XB", day(0), day(10), "1:1");
	}

	@Test
	public void tickerIntelligenceOfEachMinuteBar() throws Exception
	{
		// highest high, mean close and lowest low of the bar and those before it (up to 19)
		Vector<EconometricTick> objTicks = ownChart().m_objDataFetcher.getTickerIntelligenceQuotes("1|1|TEST", Long.parseLong(day(1)) * 1000000L, true, 2);
		// The three 1-minute bars are today's 09:15, 09:16 and 09:17. The bar of 1|2|TEST is not
		// among them.
		assertEquals(3, objTicks.size());
		// At 09:16 the values are high max(11.5, 11.9) = 11.9, mean close (11.3 + 11.9) / 2 = 11.6
		// and low 11.1. At 09:17 the mean close is (11.3 + 11.9 + 11) / 3 = 11.4 and the low is
		// 11.
		float[][] afExpected = { { 11.5f, 11.3f, 11.1f }, { 11.9f, 11.6f, 11.1f }, { 11.9f, 11.4f, 11f } };
		for (int i = 0; i < 3; i++)
		{
			EconometricTick objTick = objTicks.get(i);
			assertEquals(day(0) + "09" + (15 + i) + "00", objTick.m_nEconometricDate + objTick.m_nEconometricTime);
			assertEquals(afExpected[i][0], objTick.m_nEconometricUp, 1e-4);
			assertEquals(afExpected[i][1], objTick.m_nEconometricMid, 1e-4);
			assertEquals(afExpected[i][2], objTick.m_nEconometricDown, 1e-4);
		}
	}

	@Test
	public void vwapOfEachMinuteBarWithItsHighAndLow() throws Exception
	{
		// typical prices 11.3, 11.7, 11.3 with volumes 100, 300, 400: VWAP 11.3, 11.6, 11.45
		Vector<VWAPTick> objTicks = ownChart().m_objDataFetcher.getVWAPQuotes("1|1|TEST", Long.parseLong(day(1)) * 1000000L, true);
		assertEquals(3, objTicks.size());
		// The running VWAP is (11.3·100 + 11.7·300) / 400 = 11.6, then (4640 + 11.3·400) / 800 =
		// 11.45. High and low hold its extremes so far.
		float[][] afExpected = { { 11.3f, 11.3f, 11.3f }, { 11.6f, 11.6f, 11.3f }, { 11.6f, 11.45f, 11.3f } };
		for (int i = 0; i < 3; i++)
		{
			VWAPTick objTick = objTicks.get(i);
			assertEquals(day(0) + "09" + (15 + i) + "00", objTick.m_strVWAPDate + objTick.m_strVWAPTime);
			assertEquals(afExpected[i][0], objTick.m_nVWAPHigh, 1e-4);
			assertEquals(afExpected[i][1], objTick.m_nVWAP, 1e-4);
			assertEquals(afExpected[i][2], objTick.m_nVWAPLow, 1e-4);
		}
	}

	@Test
	public void fiftyTwoWeekHighsAndLowsOfTheDaysThatMakeThem() throws Exception
	{
		// 2 days back: low 7.5 under the 52 weeks' lowest 9; 1 day back: high 12.5 over 12; the day
		// 226 days back has no bars of the full 52 weeks before it
		Vector<FiftyTwoWeekHighLowTick> objTicks = ownChart().m_objDataFetcher.get52WeekHighLowQuotes("1|1|TEST", Long.parseLong(day(800)) * 1000000L, true);
		assertEquals(2, objTicks.size());
		assertEquals(day(2), objTicks.get(0).m_str52WeekHighLowDate);
		assertEquals(0f, objTicks.get(0).m_n52WeekHigh, 0f);
		assertEquals(7.5f, objTicks.get(0).m_n52WeekLow, 1e-4);
		assertEquals(day(1), objTicks.get(1).m_str52WeekHighLowDate);
		assertEquals(12.5f, objTicks.get(1).m_n52WeekHigh, 1e-4);
		assertEquals(0f, objTicks.get(1).m_n52WeekLow, 0f);
	}

	@Test
	public void studyFieldsOfTodaysBarAndOfItsMinuteBarAndTick() throws Exception
	{
		// the file's delivery quantity and put/call ratios; cumulative OI with the other contract's
		// (30, and 25 at 09:16); the day's volume so far, its traded value over it (ATP) and in
		// 10^7 (WAP): typical price (12 + 11 + 11) / 3 of volume 800, and 11.3, 11.7 of 100, 300
		TGraph objGraph = ownChart();
		long lFrom = Long.parseLong(day(1)) * 1000000L;
		// 34 / 3 ≈ 11.333 is the day's typical price, and 11.333 · 800 ≈ 9066.7. The minute value
		// is 1130 + 3510 = 4640.
		double dDayValue = 34 / 3.0 * 800, dMinuteValue = 11.3 * 100 + 11.7 * 300;
		// The daily record's cumulative OI is 90 + 30 = 120 with the other contract. Its volume is
		// 800.
		assertStudyFields(objGraph.m_objDataFetcher.getQuotes("1|1|TEST", false, 1, lFrom, 0, false), day(0) + "000000", 360, 1.05f, 1.02f, 90 + 30, 800, dDayValue);
		// The 09:16 minute record has volume 100 + 300 = 400 so far and OI 88 + 25 = 113.
		assertStudyFields(objGraph.m_objDataFetcher.getQuotes("1|1|TEST", true, 1, lFrom, 0, false), day(0) + "091600", 150, 1.02f, 1.01f, 88 + 25, 400, dMinuteValue);
		assertStudyFields(objGraph.m_objDataFetcher.getTicks("1|1|TEST", lFrom), day(0) + "091600", 150, 1.02f, 1.01f, 88 + 25, 400, dMinuteValue);
	}

	/** A tick that repeats price, volume and put/call ratios but not the open interest is no repeat. */
	@Test
	public void newOpenInterestAtTheSamePriceAndVolumeReachesTodaysBar() throws Exception
	{
		TickerPlantChartApplet objApplet = TickerPlantChartAppletHost.loadChart(AppletHost.dataURL(s_objServer));
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		int nTime = AppletHost.now();
		tick(objApplet, nTime, 2451700L);
		AppletHost.waitFor("open interest 2451700", () -> lastBar(objGraph).m_nOpenInterest == 2451700L);
		// Same time, price and volume, with only the open interest changed. The second tick must
		// still reach the bar.
		tick(objApplet, nTime, 2451800L);
		AppletHost.waitFor("open interest 2451800", () -> lastBar(objGraph).m_nOpenInterest == 2451800L);
		// The price is unchanged by either tick.
		assertEquals(151.00f, lastBar(objGraph).m_nLTP, 0.001f);
	}

	/** The first tick after a load that kept the day open goes to the 1-minute chart once. */
	@Test
	public void firstTickAfterTheDayOpenAddsItsVolumeOnce() throws Exception
	{
		// a session of the whole day, so that the tick's time of day is in it
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		String strDataURL = AppletHost.dataURL(s_objOwnServer);
		// The session is 0 to 235959, so the 4|1|TEST bar times 000100 and 000200, and any tick
		// time, lie inside it.
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", "4|1|TEST", "TEST", "TEST", 2, 0, 0, 235959, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", true, true));
		AppletHost.waitFor("chart", () -> objApplet.isDataLoaded("4|1|TEST") && objApplet.getContentPane().getComponentCount() > 0);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		AppletHost.waitFor("daily bars", () -> !objGraph.getData().isEmpty());
		AppletHost.page(findButton(objGraph, "1Minute")::doClick);
		// Ending in 200 means the last loaded bar is the 000200 one.
		AppletHost.waitFor("1-minute bars", () -> objApplet.isDataLoaded("4|1|TEST") && !objGraph.getData().isEmpty() && lastBar(objGraph).m_nDateTime % 1000000 == 200);
		// the day's volume 500 after the 400 of the load, then a new price at that volume
		int nTime = Math.max(AppletHost.now(), 300);
		// The load's volume is 100 + 300 = 400. The first tick's day volume of 500 adds 100. The
		// second tick repeats 500 and must add nothing.
		for (float fLast : new float[] { 11.5f, 11.6f })
			AppletHost.page(() -> objApplet.UpdateChartdata("4|1|TEST", AppletHost.today(), nTime, fLast, 11.3f, 11.9f, 11.1f, fLast, 500L, 90L, fLast, 0f, 1.05f, 1.02f, 0L, 0L, 90L, 500L, 0f));
		AppletHost.waitFor("tick 11.6", () -> Math.abs(lastBar(objGraph).m_nLTP - 11.6f) < 0.001f);
		// A volume of 200 here would mean the first tick's volume was counted twice.
		assertEquals(100L, lastBar(objGraph).m_nVolume);
	}

	/** The fields of the studies on the record of that time, the day's traded value so far dValue. */
	private static void assertStudyFields(Vector<Tick> objTicks, String strDateTime, long lDelivery, float fPutCallRatio, float fPutCallRatioCum, long lCumulativeOI,
			long lCumulativeVolume, double dValue)
	{
		// A missing record fails as an assertion naming its time.
		Tick objTick = objTicks.stream().filter(t -> t.m_nDateTime == Long.parseLong(strDateTime)).findFirst().orElseThrow(() -> new AssertionError("no record at " + strDateTime));
		assertEquals(lDelivery, objTick.m_nDeliveryQuantity);
		assertEquals(fPutCallRatio, objTick.m_nPutCallRatio, 0f);
		assertEquals(fPutCallRatioCum, objTick.m_nPutCallRatioCum, 0f);
		assertEquals(lCumulativeOI, objTick.m_nCumulativeOI);
		assertEquals(lCumulativeVolume, objTick.m_nCumulativeVol);
		// ATP is the traded value over the volume, and WAP is the value in units of 10^7. For the
		// day this is 9066.7 / 800 ≈ 11.333.
		assertEquals(dValue / lCumulativeVolume, objTick.m_nATPValue, 1e-4);
		assertEquals(dValue / 1e7, objTick.m_nWAP, 1e-9);
	}

	/** The daily chart of the own file's 1|1|TEST, loaded by a page. */
	private static TGraph ownChart() throws Exception
	{
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		assertEquals(0, loadChart(objApplet, s_objOwnServer, "1|1|TEST"));
		TGraph objGraph = chartOf(objApplet);
		waitForData(objApplet, objGraph, "1|1|TEST", false);
		return objGraph;
	}

	private static void assertEvent(RBSInfo objEvent, String strType, String strDate, String strAnnounced, String strValue)
	{
		assertEquals(strType, objEvent.getTypeOfRBS());
		assertEquals(strDate, objEvent.getExpiryDate());
		assertEquals(strAnnounced, objEvent.getAnnouncementDate());
		assertEquals(strValue, objEvent.getValue());
	}

	/** The chart LoadChart puts on the applet (on the event thread). */
	private static TGraph chartOf(TickerPlantChartApplet objApplet) throws Exception
	{
		long lEnd = System.currentTimeMillis() + 30000;
		while (objApplet.getContentPane().getComponentCount() == 0 && System.currentTimeMillis() < lEnd)
			Thread.sleep(100);
		return (TGraph) objApplet.getContentPane().getComponent(0);
	}

	private static int loadChart(TickerPlantChartApplet objApplet, ChartDataServer objServer, String strSearchKey)
	{
		// The symbol is the part after the last '|', for example 1|1|ACME gives ACME.
		String strSymbol = strSearchKey.substring(strSearchKey.lastIndexOf('|') + 1);
		String strDataURL = AppletHost.dataURL(objServer);
		return objApplet.LoadChart("key1", "user1", strSearchKey, strSymbol, strSymbol, 2, 0, 91500, 153000, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", true, true);
	}

	/** The chart's bars once the load is over: intraday ones (with a time of day) or daily ones. */
	private static Vector<Tick> waitForData(TickerPlantChartApplet objApplet, TGraph objGraph, String strSearchKey, boolean bIntraday) throws InterruptedException
	{
		long lEnd = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < lEnd)
		{
			Vector<Tick> objData = objGraph.getData();
			// A bar is intraday when its time of day is not zero, for example …091500 % 1000000 =
			// 91500.
			if (objApplet.isDataLoaded(strSearchKey) && objData != null && !objData.isEmpty() && (objData.firstElement().m_nDateTime % 1000000 != 0) == bIntraday)
				return objData;
			Thread.sleep(100);
		}
		throw new AssertionError("no " + (bIntraday ? "intraday" : "daily") + " bars in the chart");
	}

	/**
	 * The file's bars of a key as {yyyyMMddHHmmss, open, high, low, close (all *100), volume, open interest},
	 * dated as the server serves them (moved forward by its shift).
	 */
	private static List<long[]> fileBars(String strKey, boolean bIntraday) throws Exception
	{
		DateTimeFormatter objFormat = DateTimeFormatter.ofPattern("yyyyMMdd");
		List<long[]> objBars = new ArrayList<long[]>();
		for (String strLine : Files.readAllLines(Paths.get(AppletHost.DATA_FILE)))
		{
			String[] astr = strLine.split(",", -1);
			if (!astr[0].equals(strKey) || astr[2].isEmpty() == bIntraday)
				continue;
			long lDate = Long.parseLong(LocalDate.parse(astr[1], objFormat).plusDays(s_objServer.getShiftDays()).format(objFormat));
			objBars.add(new long[] { lDate * 1000000L + (bIntraday ? Long.parseLong(astr[2]) : 0), cents(astr[3]), cents(astr[4]), cents(astr[5]), cents(astr[6]),
					Long.parseLong(astr[7]), Long.parseLong(astr[8]) });
		}
		return objBars;
	}

	private static long cents(String strPrice)
	{
		// Prices are compared in whole cents, for example 150.55 gives 15055, so float error
		// cannot fail a match.
		return Math.round(Double.parseDouble(strPrice) * 100);
	}

	private static int indexOf(List<long[]> objBars, long lDateTime)
	{
		for (int i = 0; i < objBars.size(); i++)
			if (objBars.get(i)[0] == lDateTime)
				return i;
		return -1;
	}

	private static void assertBar(long[] alBar, Tick objTick)
	{
		String strWhat = "bar " + alBar[0];
		assertEquals(strWhat, alBar[0], objTick.m_nDateTime);
		assertEquals(strWhat, alBar[1], Math.round(objTick.m_nOpen * 100.0));
		assertEquals(strWhat, alBar[2], Math.round(objTick.m_nHigh * 100.0));
		assertEquals(strWhat, alBar[3], Math.round(objTick.m_nLow * 100.0));
		assertEquals(strWhat, alBar[4], Math.round(objTick.m_nLTP * 100.0));
		assertEquals(strWhat, alBar[5], objTick.m_nVolume);
		assertEquals(strWhat, alBar[6], objTick.m_nOpenInterest);
	}

	/** The button of that action command in the component tree, or null. */
	private static JButton findButton(Container objContainer, String strActionCommand)
	{
		for (Component objComponent : objContainer.getComponents())
		{
			// The search is depth first and returns the first match in component order.
			if (objComponent instanceof JButton && strActionCommand.equals(((JButton) objComponent).getActionCommand()))
				return (JButton) objComponent;
			if (objComponent instanceof Container)
			{
				JButton objButton = findButton((Container) objComponent, strActionCommand);
				if (objButton != null)
					return objButton;
			}
		}
		return null;
	}

	/** ACME at 151.00 with the day's volume 993680, put/call ratio 1.08 and 1.04 cum., and that open interest. */
	private static void tick(TickerPlantChartApplet objApplet, int nTime, long lOpenInterest) throws Exception
	{
		// 151.00 is above ACME's file high of 150.55. The day's volume is repeated so that only
		// the open interest varies.
		AppletHost.page(() -> objApplet.UpdateChartdata(TickerPlantChartAppletHost.SEARCH_KEY, AppletHost.today(), nTime, 151.00f, 150.18f, 151.00f, 145.87f, 151.00f, 993680L,
				lOpenInterest, 151.00f, 0f, 1.08f, 1.04f, 0L, 0L, lOpenInterest, 993680L, 0f));
	}

	private static Tick lastBar(TGraph objGraph)
	{
		List<Tick> objData = objGraph.getData();
		return objData.get(objData.size() - 1);
	}
}
