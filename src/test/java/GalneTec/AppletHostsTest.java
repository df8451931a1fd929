package GalneTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Chart.ChartDataHandler;
import Chart.TGraph;
import Chart.Tick;
import datasrv.ChartDataServer;
import hosts.AppletHost;
import hosts.CustomIndexChartAppletHost;
import hosts.PerfTickerPlantChartMultipleChartAppletHost;
import hosts.PerformanceTickerPlantChartAppletHost;
import hosts.TickerPlantChartAppletHost;
import hosts.TickerPlantMultipleChartAppletHost;

/**
 * Each applet hosted as its page in examples/hosts does it: LoadChart against the stand-in data
 * server brings the file's daily bars into the chart, each instrument the page loads with its own
 * (also two comparisons loaded in a row), and a live UpdateChartdata tick becomes today's (the
 * last) bar, also after the page's Terminate and a new load, after a load of a key the chart's
 * fetcher does not know or has not charted, and in one window after the user closes another.
 * TickerPlantChartApplet's loaded bars and live ticks' fields are checked in DataServerFetchTest,
 * the licence check of its LoadChartEOD here. The ticks go above the file's last day high (ACME
 * 150.55, GLOBEX 47.81, INITECH 299.69).
 */
public class AppletHostsTest
{
	private static ChartDataServer s_objServer;
	private static String s_strDataURL;

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = AppletHost.startDataServer();
		s_strDataURL = AppletHost.dataURL(s_objServer);
	}

	@AfterClass
	public static void stop() throws Exception
	{
		s_objServer.stop();
		SwingUtilities.invokeAndWait(() -> {
			for (Window objWindow : Window.getWindows())
				objWindow.dispose();
		});
	}

	@Test
	public void tickerPlantChartAppletTickUpdatesTodaysBar() throws Exception
	{
		TickerPlantChartApplet objApplet = TickerPlantChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		int nBars = objGraph.getData().size();
		TickerPlantChartAppletHost.tick(objApplet, AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		Tick objLast = awaitLast(objGraph::getData, 151.00f);
		// the day's bar takes the tick (close, new high) and the volume traded since: no new bar
		assertEquals(nBars, objGraph.getData().size());
		assertBar(today(), 150.18f, 151.00f, 145.87f, 151.00f, objLast);
		assertEquals(993680L, objLast.m_nVolume);
	}

	@Test
	public void tickerPlantChartAppletLoadChartEODStopsAtTheLicenceExpiry() throws Exception
	{
		// the example's file: weekday records of the last four weeks, its licence run out before them
		File objFile = File.createTempFile("eod", ".dat");
		objFile.deleteOnExit();
		TickerPlantChartApplet objApplet = TickerPlantChartAppletHost.loadChartEOD(TickerPlantChartAppletHost.writeEODFile(objFile));
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		assertTrue(objFile.length() > 0);
		assertEquals(0, objGraph.getData().size());
		assertTrue(objGraph.m_bLicenseExpiredFlag);
	}

	@Test
	public void performanceChartAppletLoadsSymbolAndComparison() throws Exception
	{
		PerformanceTickerPlantChartApplet objApplet = PerformanceTickerPlantChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		Supplier<List<Tick>> objCompared = () -> perfBars(objGraph, PerformanceTickerPlantChartAppletHost.COMPARE_KEY);
		AppletHost.waitFor("comparison", () -> objCompared.get().size() > 0);
		assertFileBars("1|1|ACME", objGraph.getData());
		assertFileBars("1|1|GLOBEX", objCompared.get());

		PerformanceTickerPlantChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		PerformanceTickerPlantChartAppletHost.tick(objApplet, "1|1|GLOBEX", AppletHost.today(), AppletHost.now(), 48.00f, 46.47f, 48.00f, 46.19f, 1012235L);
		assertBar(today(), 150.18f, 151.00f, 145.87f, 151.00f, awaitLast(objGraph::getData, 151.00f));
		assertBar(today(), 46.47f, 48.00f, 46.19f, 48.00f, awaitLast(objCompared, 48.00f));
	}

	@Test
	public void performanceChartAppletTerminateThenLoadChartAndTick() throws Exception
	{
		PerformanceTickerPlantChartApplet objApplet = PerformanceTickerPlantChartAppletHost.loadChart(s_strDataURL);
		// the page's Terminate, then its LoadChart of ACME again
		AppletHost.page(objApplet::Terminate);
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", "1|1|ACME", "ACME", "ACME", 2, 0, 91500, 153000, 1000, s_strDataURL, s_strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", "DEMO", "ACME", "ACME", true));
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		assertFileBars("1|1|ACME", objGraph.getData());

		PerformanceTickerPlantChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		assertBar(today(), 150.18f, 151.00f, 145.87f, 151.00f, awaitLast(objGraph::getData, 151.00f));
	}

	@Test
	public void customIndexChartAppletChartsTheFormula() throws Exception
	{
		CustomIndexChartApplet objApplet = CustomIndexChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		// (ACME+GLOBEX)/2 of the file's closes, day by day
		Map<Long, Float> objACME = fileCloses("1|1|ACME"), objGLOBEX = fileCloses("1|1|GLOBEX");
		List<Tick> objData = objGraph.getData();
		assertTrue("only " + objData.size() + " bars", objData.size() > 250);
		for (Tick objTick : objData)
			assertEquals("bar " + objTick.m_nDateTime, (objACME.get(objTick.m_nDateTime) + objGLOBEX.get(objTick.m_nDateTime)) / 2, objTick.m_nLTP, 0.001f);
		assertEquals(today(), objData.get(objData.size() - 1).m_nDateTime);

		CustomIndexChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		assertEquals((151.00f + 47.60f) / 2, awaitLast(objGraph::getData, (151.00f + 47.60f) / 2).m_nHigh, 0.001f);
	}

	@Test
	public void customIndexChartAppletTerminateThenNewFormulaAndTick() throws Exception
	{
		CustomIndexChartApplet objApplet = CustomIndexChartAppletHost.loadChart(s_strDataURL);
		// the page's Terminate, then a new formula and LoadChart in the host's order
		AppletHost.page(objApplet::Terminate);
		AppletHost.page(() -> objApplet.setCustomFormulaExpression("ACME-GLOBEX", 1));
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", CustomIndexChartAppletHost.SEARCH_KEY, "ACME<SYMBOL>GLOBEX", "INDEX", 2, 0, 91500, 153000, 1000, s_strDataURL,
				s_strDataURL, "", 1, 0, 1, System.getProperty("java.io.tmpdir"), "", "", "", true));
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		Map<Long, Float> objACME = fileCloses("1|1|ACME"), objGLOBEX = fileCloses("1|1|GLOBEX");
		List<Tick> objData = objGraph.getData();
		assertTrue("only " + objData.size() + " bars", objData.size() > 250);
		for (Tick objTick : objData)
			assertEquals("bar " + objTick.m_nDateTime, objACME.get(objTick.m_nDateTime) - objGLOBEX.get(objTick.m_nDateTime), objTick.m_nLTP, 0.001f);

		CustomIndexChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		assertEquals(151.00f - 47.60f, awaitLast(objGraph::getData, 151.00f - 47.60f).m_nLTP, 0.001f);
	}

	@Test
	public void tickerPlantMultipleChartAppletOneChartPerInstrument() throws Exception
	{
		TickerPlantMultipleChartApplet objApplet = TickerPlantMultipleChartAppletHost.loadChart(s_strDataURL);
		for (String strKey : new String[] { "1|1|ACME", "1|1|INITECH" })
		{
			TGraph objGraph = objApplet.m_objFrameGlobalHash.get(strKey).getMainFrameClass();
			AppletHost.waitFor(strKey + " bars", () -> objGraph.m_bIsDataLoadedInVector && !objGraph.getData().isEmpty());
			assertFileBars(strKey, objGraph.getData());
		}
		TickerPlantMultipleChartAppletHost.tick(objApplet, "1|1|INITECH", AppletHost.today(), AppletHost.now(), 300.00f, 294.18f, 300.00f, 291.80f, 432348L);
		TGraph objGraph = objApplet.m_objFrameGlobalHash.get("1|1|INITECH").getMainFrameClass();
		assertBar(today(), 294.18f, 300.00f, 291.80f, 300.00f, awaitLast(objGraph::getData, 300.00f));
	}

	@Test
	public void perfMultipleChartAppletComparesInItsChart() throws Exception
	{
		PerfTickerPlantChartMultipleChartApplet objApplet = PerfTickerPlantChartMultipleChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = objApplet.m_objFrameGlobalHash.get("1|1|ACME").getMainFrameClass();
		Supplier<List<Tick>> objCompared = () -> perfBars(objGraph, "1|1|GLOBEX");
		AppletHost.waitFor("comparison", () -> objCompared.get().size() > 0 && objApplet.m_objCompareSecurityGlobalHash.containsKey("1|1|GLOBEX"));
		assertFileBars("1|1|ACME", objGraph.getData());
		assertFileBars("1|1|GLOBEX", objCompared.get());

		PerfTickerPlantChartMultipleChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		PerfTickerPlantChartMultipleChartAppletHost.tick(objApplet, "1|1|GLOBEX", AppletHost.today(), AppletHost.now(), 48.00f, 46.47f, 48.00f, 46.19f, 1012235L);
		assertBar(today(), 150.18f, 151.00f, 145.87f, 151.00f, awaitLast(objGraph::getData, 151.00f));
		assertBar(today(), 46.47f, 48.00f, 46.19f, 48.00f, awaitLast(objCompared, 48.00f));
	}

	/** The bars of one instrument of a performance chart, from the map that holds all of them. */
	private static List<Tick> perfBars(TGraph objGraph, String strKey)
	{
		List<Tick> objBars = new ArrayList<Tick>();
		for (Hashtable<String, Tick> objTicks : new ArrayList<Hashtable<String, Tick>>(((ChartDataHandler) (Object) objGraph.m_objHandler).getPerfChartSortedmap(strKey).values()))
			if (objTicks.containsKey(strKey))
				objBars.add(objTicks.get(strKey));
		return objBars;
	}

	/** The last bar once its close is the tick's price. */
	private static Tick awaitLast(Supplier<List<Tick>> objBars, float fLast) throws InterruptedException
	{
		AppletHost.waitFor("tick " + fLast, () -> {
			List<Tick> objList = objBars.get();
			return !objList.isEmpty() && Math.abs(objList.get(objList.size() - 1).m_nLTP - fLast) < 0.001f;
		});
		return objBars.get().get(objBars.get().size() - 1);
	}

	private static void assertBar(long lDateTime, float fOpen, float fHigh, float fLow, float fClose, Tick objTick)
	{
		assertEquals(lDateTime, objTick.m_nDateTime);
		assertEquals(fOpen, objTick.m_nOpen, 0.001f);
		assertEquals(fHigh, objTick.m_nHigh, 0.001f);
		assertEquals(fLow, objTick.m_nLow, 0.001f);
		assertEquals(fClose, objTick.m_nLTP, 0.001f);
	}

	/** Over a year of daily bars up to today, each with the file's close of its day. */
	private static void assertFileBars(String strKey, List<Tick> objBars) throws Exception
	{
		Map<Long, Float> objCloses = fileCloses(strKey);
		assertTrue(strKey + ": only " + objBars.size() + " bars", objBars.size() > 250);
		for (Tick objTick : objBars)
			assertEquals(strKey + " bar " + objTick.m_nDateTime, objCloses.get(objTick.m_nDateTime), objTick.m_nLTP, 0.001f);
		assertEquals(today(), objBars.get(objBars.size() - 1).m_nDateTime);
	}

	/** The file's daily closes of a key by yyyyMMdd000000, dated as the server serves them. */
	private static Map<Long, Float> fileCloses(String strKey) throws Exception
	{
		DateTimeFormatter objFormat = DateTimeFormatter.ofPattern("yyyyMMdd");
		Map<Long, Float> objCloses = new HashMap<Long, Float>();
		for (String strLine : Files.readAllLines(Paths.get(AppletHost.DATA_FILE)))
		{
			String[] astr = strLine.split(",", -1);
			if (astr[0].equals(strKey) && astr[2].isEmpty())
				objCloses.put(Long.parseLong(LocalDate.parse(astr[1], objFormat).plusDays(s_objServer.getShiftDays()).format(objFormat)) * 1000000L, Float.parseFloat(astr[6]));
		}
		return objCloses;
	}

	private static long today()
	{
		return AppletHost.today() * 1000000L;
	}

	/** The page's LoadChart, made on the event thread with the econometric privilege on, places the Ticker Intelligence button. */
	@Test
	public void tickerPlantChartAppletPrivilegeOnTheEventThreadShowsTickerIntelligence() throws Exception
	{
		TickerPlantChartApplet objApplet = TickerPlantChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		List<String> objCommands = new ArrayList<String>();
		for (Component objButton : objGraph.m_objMenuPanel.getComponents())
			if (objButton instanceof AbstractButton)
				objCommands.add(((AbstractButton) objButton).getActionCommand());
		assertTrue(objCommands.toString(), objCommands.contains("Ticker Intelligence"));
	}

	/** A load of a key the chart's fetcher does not know ends the load: the next ticks of both symbols make the formula's bar. */
	@Test
	public void customIndexChartAppletTicksAfterALoadOfAnUnknownKey() throws Exception
	{
		CustomIndexChartApplet objApplet = CustomIndexChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		assertEquals(0, objGraph.m_objDataFetcher.getQuotes("1|1|NOSUCH", false, 1, today(), today(), true).size());

		CustomIndexChartAppletHost.tick(objApplet, "1|1|ACME", AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f, 145.87f, 993680L);
		CustomIndexChartAppletHost.tick(objApplet, "1|1|GLOBEX", AppletHost.today(), AppletHost.now(), 48.00f, 46.47f, 48.00f, 46.19f, 1012235L);
		assertEquals((151.00f + 48.00f) / 2, awaitLast(objGraph::getData, (151.00f + 48.00f) / 2).m_nLTP, 0.001f);
	}

	/** The user closes the window of ACME (and its comparison GLOBEX): the window of INITECH still takes its ticks. */
	@Test
	public void perfMultipleChartAppletClosingOneWindowKeepsTheOther() throws Exception
	{
		PerfTickerPlantChartMultipleChartApplet objApplet = PerfTickerPlantChartMultipleChartAppletHost.loadChart(s_strDataURL);
		AppletHost.page(() -> objApplet.LoadChart("user1", "1|1|INITECH", "INITECH", "INITECH", 2, 0, 91500, 153000, 1000, "DEMO", -1, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "DEMO", "INITECH"));
		TGraph objGraph = objApplet.m_objFrameGlobalHash.get("1|1|INITECH").getMainFrameClass();
		AppletHost.waitFor("INITECH bars", () -> objGraph.m_bIsDataLoadedInVector && !objGraph.getData().isEmpty());

		Window objFrame = objApplet.m_objFrameGlobalHash.get("1|1|ACME");
		AppletHost.page(() -> objFrame.dispatchEvent(new WindowEvent(objFrame, WindowEvent.WINDOW_CLOSING)));
		PerfTickerPlantChartMultipleChartAppletHost.tick(objApplet, "1|1|INITECH", AppletHost.today(), AppletHost.now(), 300.00f, 294.18f, 300.00f, 291.80f, 432348L);
		assertEquals(300.00f, awaitLast(objGraph::getData, 300.00f).m_nHigh, 0.001f);
	}

	/**
	 * Two comparisons the page loads (from its own thread, not the event thread) before the
	 * event thread gets to them: each is charted with its own bars.
	 */
	@Test
	public void performanceChartAppletTwoComparisonsLoadedInARow() throws Exception
	{
		PerformanceTickerPlantChartApplet objApplet = AppletHost.host(new PerformanceTickerPlantChartApplet(), "ApplicationID", "0", "MaxComparasionChartAllowed", "5");
		AppletHost.page(() -> loadPerformanceChart(objApplet, "1|1|ACME", "ACME"));
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);

		CountDownLatch objEventThreadBusy = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			try
			{
				objEventThreadBusy.await();
			}
			catch (InterruptedException e)
			{
			}
		});
		loadPerformanceChart(objApplet, "1|1|GLOBEX", "GLOBEX");
		loadPerformanceChart(objApplet, "1|1|INITECH", "INITECH");
		objEventThreadBusy.countDown();
		AppletHost.waitFor("both comparisons", () -> perfBars(objGraph, "1|1|GLOBEX").size() > 0 && perfBars(objGraph, "1|1|INITECH").size() > 0);
		assertCloses("1|1|GLOBEX", perfBars(objGraph, "1|1|GLOBEX"));
		assertCloses("1|1|INITECH", perfBars(objGraph, "1|1|INITECH"));
	}

	/** PerformanceTickerPlantChartAppletHost's LoadChart: one symbol of exchange DEMO, its formula the symbol itself. */
	private static void loadPerformanceChart(PerformanceTickerPlantChartApplet objApplet, String strSearchKey, String strSymbol)
	{
		objApplet.LoadChart("key1", "user1", strSearchKey, strSymbol, strSymbol, 2, 0, 91500, 153000, 1000, s_strDataURL, s_strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", "DEMO", strSymbol, strSymbol, true);
	}

	/** The chart (PerfChartDataFetcher) takes a page's live tick after a load that found nothing to fetch. */
	@Test
	public void performanceChartAppletTickAfterALoadOfAKeyNotChartedReachesTodaysBar() throws Exception
	{
		// the page's LoadChart of ACME alone
		PerformanceTickerPlantChartApplet objApplet = AppletHost.host(new PerformanceTickerPlantChartApplet(), "ApplicationID", "0", "MaxComparasionChartAllowed", "5");
		String strDataURL = AppletHost.dataURL(s_objServer);
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", "1|1|ACME", "ACME", "ACME", 2, 0, 91500, 153000, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", "DEMO", "ACME", "ACME", true));
		AppletHost.waitFor("chart", objApplet::isDataLoaded);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		AppletHost.waitFor("today's bar", () -> !objGraph.getData().isEmpty() && lastBar(objGraph).m_nDateTime == AppletHost.today() * 1000000L);
		// a load of a key the chart has not added: no bars
		assertTrue(objGraph.m_objDataFetcher.getQuotes("1|1|INITECH", false, 1, AppletHost.today() * 1000000L, 0, true).isEmpty());
		PerformanceTickerPlantChartAppletHost.tick(objApplet, PerformanceTickerPlantChartAppletHost.SEARCH_KEY, AppletHost.today(), AppletHost.now(), 151.00f, 150.18f, 151.00f,
				145.87f, 993680L);
		AppletHost.waitFor("tick 151.00", () -> Math.abs(lastBar(objGraph).m_nLTP - 151.00f) < 0.001f);
		assertEquals(AppletHost.today() * 1000000L, lastBar(objGraph).m_nDateTime);
	}

	/** Each bar has the file's close of its day. */
	private static void assertCloses(String strKey, List<Tick> objBars) throws Exception
	{
		Map<Long, Float> objCloses = fileCloses(strKey);
		for (Tick objTick : objBars)
			assertEquals(strKey + " bar " + objTick.m_nDateTime, objCloses.get(objTick.m_nDateTime), objTick.m_nLTP, 0.001f);
	}

	private static Tick lastBar(TGraph objGraph)
	{
		List<Tick> objData = objGraph.getData();
		return objData.get(objData.size() - 1);
	}

	/** A tick of another instrument whose key is part of ACME's ("1|1|ACM") leaves ACME's bars as they are. */
	@Test
	public void performanceChartAppletTickOfAnotherKeyLeavesTheChart() throws Exception
	{
		PerformanceTickerPlantChartApplet objApplet = PerformanceTickerPlantChartAppletHost.loadChart(s_strDataURL);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		Supplier<List<Tick>> objCompared = () -> perfBars(objGraph, PerformanceTickerPlantChartAppletHost.COMPARE_KEY);
		PerformanceTickerPlantChartAppletHost.tick(objApplet, "1|1|ACM", AppletHost.today(), AppletHost.now(), 20.00f, 19.50f, 20.00f, 19.40f, 5000L);
		PerformanceTickerPlantChartAppletHost.tick(objApplet, "1|1|GLOBEX", AppletHost.today(), AppletHost.now(), 48.00f, 46.47f, 48.00f, 46.19f, 1012235L);
		awaitLast(objCompared, 48.00f);
		assertEquals(fileCloses("1|1|ACME").get(today()), lastBar(objGraph).m_nLTP, 0.001f);
	}
}
