package GalneTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Chart.TGraph;
import Chart.Tick;
import datasrv.ChartDataServer;
import hosts.AppletHost;
import hosts.PerformanceTickerPlantChartAppletHost;

/**
 * PerformanceTickerPlantChartApplet's chart (PerfChartDataFetcher) takes a page's live tick after
 * a load that found nothing to fetch.
 */
public class PerfLiveTickTest
{
	private static ChartDataServer s_objServer;

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = AppletHost.startDataServer();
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
	public void tickAfterALoadOfAKeyNotChartedReachesTodaysBar() throws Exception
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

	private static Tick lastBar(TGraph objGraph)
	{
		List<Tick> objData = objGraph.getData();
		return objData.get(objData.size() - 1);
	}
}
