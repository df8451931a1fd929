package GalneTec;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.event.WindowEvent;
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

/**
 * The applets hosted as their pages in examples/hosts keep taking live UpdateChartdata ticks
 * after what a page or a user does in between, and chart each instrument the page loads. The
 * ticks go above the file's last day high (ACME 150.55, GLOBEX 47.81, INITECH 299.69).
 */
public class AppletLiveTicksTest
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

	/** Each bar has the file's close of its day. */
	private static void assertCloses(String strKey, List<Tick> objBars) throws Exception
	{
		DateTimeFormatter objFormat = DateTimeFormatter.ofPattern("yyyyMMdd");
		Map<Long, Float> objCloses = new HashMap<Long, Float>();
		for (String strLine : Files.readAllLines(Paths.get(AppletHost.DATA_FILE)))
		{
			String[] astr = strLine.split(",", -1);
			if (astr[0].equals(strKey) && astr[2].isEmpty())
				objCloses.put(Long.parseLong(LocalDate.parse(astr[1], objFormat).plusDays(s_objServer.getShiftDays()).format(objFormat)) * 1000000L, Float.parseFloat(astr[6]));
		}
		for (Tick objTick : objBars)
			assertEquals(strKey + " bar " + objTick.m_nDateTime, objCloses.get(objTick.m_nDateTime), objTick.m_nLTP, 0.001f);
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

	private static long today()
	{
		return AppletHost.today() * 1000000L;
	}
}
