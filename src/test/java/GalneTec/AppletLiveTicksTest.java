package GalneTec;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Chart.TGraph;
import Chart.Tick;
import datasrv.ChartDataServer;
import hosts.AppletHost;
import hosts.CustomIndexChartAppletHost;

/**
 * The applets hosted as their pages in examples/hosts keep taking live UpdateChartdata ticks
 * after what a page or a user does in between. The ticks go above the file's last day high
 * (ACME 150.55, GLOBEX 47.81).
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
