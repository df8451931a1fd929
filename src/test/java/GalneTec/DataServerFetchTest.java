package GalneTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import Chart.TGraph;
import Chart.Tick;
import datasrv.ChartDataServer;

/**
 * A page's LoadChart of TickerPlantChartApplet against the stand-in data server fills the chart
 * with the bars of the server's file, through ChartDataFetcher, XMLChunkRead and
 * ZipMessageCompression as they are.
 */
public class DataServerFetchTest
{
	private static final String DATA_FILE = "stubs/datasrv/bars.csv";
	private static ChartDataServer s_objServer;
	private static final List<JFrame> s_objFrames = new ArrayList<JFrame>();

	@BeforeClass
	public static void startServer() throws Exception
	{
		s_objServer = ChartDataServer.start(0, DATA_FILE);
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		s_objServer.stop();
		for (JFrame objFrame : s_objFrames)
			SwingUtilities.invokeAndWait(objFrame::dispose);
	}

	@Test
	public void loadChartFillsTheChartWithTheFileBars() throws Exception
	{
		TickerPlantChartApplet objApplet = hostApplet();
		assertEquals(0, loadChart(objApplet, "1|1|ACME"));
		TGraph objGraph = chartOf(objApplet);

		// the first chart: daily bars, the file's last ones from the start of the duration asked
		Vector<Tick> objData = waitForData(objApplet, objGraph, "1|1|ACME", false);
		List<long[]> objDaily = fileBars("1|1|ACME", false);
		int nFirst = indexOf(objDaily, objData.firstElement().m_nDateTime);
		assertTrue("first bar " + objData.firstElement().m_nDateTime + " is not in the file", nFirst >= 0);
		assertEquals(objDaily.size() - nFirst, objData.size());
		assertTrue("only " + objData.size() + " bars for a year", objData.size() > 250);
		for (int i = 0; i < objData.size(); i++)
			assertBar(objDaily.get(nFirst + i), objData.get(i));

		// Alt+I: 1-minute bars of the last day and the day before, volume per bar again after the
		// running day total the server sends
		JButton objOneMinute = findButton(objGraph, "1Minute");
		SwingUtilities.invokeAndWait(objOneMinute::doClick);
		objData = waitForData(objApplet, objGraph, "1|1|ACME", true);
		List<long[]> objMinutes = fileBars("1|1|ACME", true);
		assertEquals(objMinutes.size(), objData.size());
		for (int i = 0; i < objData.size(); i++)
			assertBar(objMinutes.get(i), objData.get(i));
	}

	@Test
	public void unknownSymbolLoadsNoBars() throws Exception
	{
		TickerPlantChartApplet objApplet = hostApplet();
		assertEquals(0, loadChart(objApplet, "1|1|NOSUCH"));
		TGraph objGraph = chartOf(objApplet);
		long lEnd = System.currentTimeMillis() + 30000;
		while (!objApplet.isDataLoaded("1|1|NOSUCH") && System.currentTimeMillis() < lEnd)
			Thread.sleep(100);
		assertTrue(objApplet.isDataLoaded("1|1|NOSUCH"));
		assertTrue(objGraph.getData().isEmpty());
	}

	/** The applet on a page: a stub answering ApplicationID, a sized frame, init(). */
	private static TickerPlantChartApplet hostApplet() throws Exception
	{
		TickerPlantChartApplet objApplet = new TickerPlantChartApplet();
		objApplet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String strName) { return "ApplicationID".equals(strName) ? "0" : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int nWidth, int nHeight) { }
		});
		JFrame objFrame = new JFrame("page");
		s_objFrames.add(objFrame);
		SwingUtilities.invokeAndWait(() -> {
			objFrame.setSize(1000, 700);
			objFrame.getContentPane().add(objApplet);
			objFrame.setVisible(true);
			objApplet.init();
		});
		return objApplet;
	}

	/** The chart LoadChart puts on the applet (on the event thread). */
	private static TGraph chartOf(TickerPlantChartApplet objApplet) throws Exception
	{
		long lEnd = System.currentTimeMillis() + 30000;
		while (objApplet.getContentPane().getComponentCount() == 0 && System.currentTimeMillis() < lEnd)
			Thread.sleep(100);
		return (TGraph) objApplet.getContentPane().getComponent(0);
	}

	private static int loadChart(TickerPlantChartApplet objApplet, String strSearchKey)
	{
		String strSymbol = strSearchKey.substring(strSearchKey.lastIndexOf('|') + 1);
		String strDataURL = "http://127.0.0.1:" + s_objServer.getPort() + "/ChartData";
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
			if (objApplet.isDataLoaded(strSearchKey) && objData != null && !objData.isEmpty() && (objData.firstElement().m_nDateTime % 1000000 != 0) == bIntraday)
				return objData;
			Thread.sleep(100);
		}
		throw new AssertionError("no " + (bIntraday ? "intraday" : "daily") + " bars in the chart");
	}

	/**
	 * The file's bars of a key as {yyyyMMddHHmmss, open, high, low, close (all *100), volume},
	 * dated as the server serves them (moved forward by its shift).
	 */
	private static List<long[]> fileBars(String strKey, boolean bIntraday) throws Exception
	{
		DateTimeFormatter objFormat = DateTimeFormatter.ofPattern("yyyyMMdd");
		List<long[]> objBars = new ArrayList<long[]>();
		for (String strLine : Files.readAllLines(Paths.get(DATA_FILE)))
		{
			String[] astr = strLine.split(",", -1);
			if (!astr[0].equals(strKey) || astr[2].isEmpty() == bIntraday)
				continue;
			long lDate = Long.parseLong(LocalDate.parse(astr[1], objFormat).plusDays(s_objServer.getShiftDays()).format(objFormat));
			objBars.add(new long[] { lDate * 1000000L + (bIntraday ? Long.parseLong(astr[2]) : 0), cents(astr[3]), cents(astr[4]), cents(astr[5]), cents(astr[6]),
					Long.parseLong(astr[7]) });
		}
		return objBars;
	}

	private static long cents(String strPrice)
	{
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
}
