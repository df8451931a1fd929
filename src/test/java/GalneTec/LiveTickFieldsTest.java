package GalneTec;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import Chart.TGraph;
import Chart.Tick;
import datasrv.ChartDataServer;
import hosts.AppletHost;
import hosts.TickerPlantChartAppletHost;

/**
 * Live ticks of a page's UpdateChartdata on TickerPlantChartApplet's charts (ChartDataFetcher.update)
 * reach the last bar as they are: ACME's daily chart from the stand-in data server's file, and the
 * 1-minute chart of a small file of this test.
 */
public class LiveTickFieldsTest
{
	private static ChartDataServer s_objServer;
	private static ChartDataServer s_objOwnServer;

	@ClassRule
	public static final TemporaryFolder s_objFolder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = AppletHost.startDataServer();
		// daily bars and two 1-minute bars of today of a key of exchange 4, instrument type 1, whose
		// day open the fetcher keeps
		Path objFile = s_objFolder.getRoot().toPath().resolve("bars.csv");
		Files.write(objFile, List.of("key,date,time,open,high,low,close,volume,oi,delivery,pcr,pcrcum", "4|1|TEST," + day(2) + ",,10,11,7.5,8,1000,70,450,0.8,0.96",
				"4|1|TEST," + day(1) + ",,10,12.5,10,12,1000,80,600,1.2,1", "4|1|TEST," + day(0) + ",,11.3,12,11,11,800,90,360,1.05,1.02",
				"4|1|TEST," + day(0) + ",000100,11.3,11.5,11.1,11.3,100,85,40,0.98,1.01", "4|1|TEST," + day(0) + ",000200,11.3,11.9,11.3,11.9,300,88,150,1.02,1.01"));
		s_objOwnServer = ChartDataServer.start(0, objFile.toString());
	}

	@AfterClass
	public static void stop() throws Exception
	{
		s_objServer.stop();
		s_objOwnServer.stop();
		SwingUtilities.invokeAndWait(() -> {
			for (Window objWindow : Window.getWindows())
				objWindow.dispose();
		});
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
		tick(objApplet, nTime, 2451800L);
		AppletHost.waitFor("open interest 2451800", () -> lastBar(objGraph).m_nOpenInterest == 2451800L);
		assertEquals(151.00f, lastBar(objGraph).m_nLTP, 0.001f);
	}

	/** The first tick after a load that kept the day open goes to the 1-minute chart once. */
	@Test
	public void firstTickAfterTheDayOpenAddsItsVolumeOnce() throws Exception
	{
		// a session of the whole day, so that the tick's time of day is in it
		TickerPlantChartApplet objApplet = AppletHost.host(new TickerPlantChartApplet(), "ApplicationID", "0");
		String strDataURL = AppletHost.dataURL(s_objOwnServer);
		AppletHost.page(() -> objApplet.LoadChart("key1", "user1", "4|1|TEST", "TEST", "TEST", 2, 0, 0, 235959, 1000, strDataURL, strDataURL, "", 1, 0, 1,
				System.getProperty("java.io.tmpdir"), "", "", "", true, true));
		AppletHost.waitFor("chart", () -> objApplet.isDataLoaded("4|1|TEST") && objApplet.getContentPane().getComponentCount() > 0);
		TGraph objGraph = (TGraph) objApplet.getContentPane().getComponent(0);
		AppletHost.waitFor("daily bars", () -> !objGraph.getData().isEmpty());
		AppletHost.page(findButton(objGraph, "1Minute")::doClick);
		AppletHost.waitFor("1-minute bars", () -> objApplet.isDataLoaded("4|1|TEST") && !objGraph.getData().isEmpty() && lastBar(objGraph).m_nDateTime % 1000000 == 200);
		// the day's volume 500 after the 400 of the load, then a new price at that volume
		int nTime = Math.max(AppletHost.now(), 300);
		for (float fLast : new float[] { 11.5f, 11.6f })
			AppletHost.page(() -> objApplet.UpdateChartdata("4|1|TEST", AppletHost.today(), nTime, fLast, 11.3f, 11.9f, 11.1f, fLast, 500L, 90L, fLast, 0f, 1.05f, 1.02f, 0L, 0L, 90L, 500L, 0f));
		AppletHost.waitFor("tick 11.6", () -> Math.abs(lastBar(objGraph).m_nLTP - 11.6f) < 0.001f);
		assertEquals(100L, lastBar(objGraph).m_nVolume);
	}

	/** The button of that action command in the component tree, or null. */
	private static JButton findButton(Container objContainer, String strActionCommand)
	{
		for (Component objComponent : objContainer.getComponents())
		{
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

	/** yyyyMMdd of n days before today (the own file's last day, which the server serves as today). */
	private static String day(int n)
	{
		return LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
	}

	/** ACME at 151.00 with the day's volume 993680, put/call ratio 1.08 and 1.04 cum., and that open interest. */
	private static void tick(TickerPlantChartApplet objApplet, int nTime, long lOpenInterest) throws Exception
	{
		AppletHost.page(() -> objApplet.UpdateChartdata(TickerPlantChartAppletHost.SEARCH_KEY, AppletHost.today(), nTime, 151.00f, 150.18f, 151.00f, 145.87f, 151.00f, 993680L,
				lOpenInterest, 151.00f, 0f, 1.08f, 1.04f, 0L, 0L, lOpenInterest, 993680L, 0f));
	}

	private static Tick lastBar(TGraph objGraph)
	{
		List<Tick> objData = objGraph.getData();
		return objData.get(objData.size() - 1);
	}
}
