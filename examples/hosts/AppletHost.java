package hosts;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.IOException;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import datasrv.ChartDataServer;
import netscape.javascript.JSObject;

/**
 * The part of a web page that every applet host example shares: the stand-in data server the
 * page's dataURL points at, the applet's parameters and frame, and what the applet tells the page.
 * Run the examples from the project folder (they read stubs/datasrv/bars.csv).
 */
public final class AppletHost
{
	/**
	 * A relative path, so it resolves against the working directory the program is started from.
	 */
	public static final String DATA_FILE = "stubs/datasrv/bars.csv";

	// applet -> what printPage printed last
	private static final Map<Applet, String> m_objReportHash = new HashMap<Applet, String>();

	private AppletHost()
	{
	}

	/** Starts the stand-in data server on a free port of 127.0.0.1. */
	public static ChartDataServer startDataServer() throws IOException
	{
		// Port 0 is passed, so the real port is known only after start; dataURL reads it back from
		// the running server.
		return ChartDataServer.start(0, DATA_FILE);
	}

	/** The dataURL a page hands to LoadChart / InitializeChart for that server. */
	public static String dataURL(ChartDataServer objServer)
	{
		return "http://127.0.0.1:" + objServer.getPort() + "/ChartData";
	}

	/**
	 * The applet on a page: a stub answering the given applet parameters (name, value pairs), a
	 * 1000x700 frame that ends the program when closed, then init(), all on the event thread.
	 */
	public static <T extends JApplet> T host(T objApplet, String... astrParameters) throws Exception
	{
		Map<String, String> objParameters = new HashMap<String, String>();
		// Read two at a time: a trailing name without a value is dropped, and a repeated name
		// keeps its last value.
		for (int i = 0; i + 1 < astrParameters.length; i += 2)
			objParameters.put(astrParameters[i], astrParameters[i + 1]);
		objApplet.setStub(new AppletStub()
		{
			public boolean isActive() { return true; }
			// No document base, code base or applet context: of the page only its parameters exist
			// here.
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String strName) { return objParameters.get(strName); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int nWidth, int nHeight) { }
		});
		// invokeAndWait returns only after init() has finished, so the next page call meets an
		// initialised applet. Calling host from the event thread itself fails, as invokeAndWait
		// does not allow that.
		SwingUtilities.invokeAndWait(() -> {
			JFrame objFrame = new JFrame(objApplet.getClass().getSimpleName());
			// Closing the frame ends the whole program, including a main loop still ticking.
			objFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			objFrame.setSize(1000, 700);
			objFrame.getContentPane().add(objApplet);
			objFrame.setVisible(true);
			objApplet.init();
		});
		return objApplet;
	}

	/**
	 * Makes one call of the page on the event thread and waits for it. The applets build their
	 * charts in synchronized methods; called from another thread while Swing paints the applet,
	 * the multiple-chart applets deadlock (their monitor against the applet's paint).
	 */
	public static void page(Runnable objCall) throws Exception
	{
		// An exception thrown by the call comes back wrapped in an InvocationTargetException.
		SwingUtilities.invokeAndWait(objCall);
	}

	/** Waits up to a minute for what the page polls (isChartLoaded, isDataLoaded...). */
	public static void waitFor(String strWhat, BooleanSupplier objCondition) throws InterruptedException
	{
		long lEnd = System.currentTimeMillis() + 60000;
		// The condition runs on the caller's thread, polled every 200 ms, so it is seen true up to
		// 200 ms late.
		while (!objCondition.getAsBoolean())
		{
			if (System.currentTimeMillis() > lEnd)
				throw new IllegalStateException("no " + strWhat + " after a minute");
			Thread.sleep(200);
		}
	}

	/** Today as the yyyyMMdd int UpdateChartdata takes. */
	public static int today()
	{
		// The largest possible value, 99991231, still fits in an int.
		return Integer.parseInt(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")));
	}

	/** Now as the HHmmss int UpdateChartdata takes. */
	public static int now()
	{
		// Leading zeros vanish when parsed: 09:05:07 gives 90507, the same form as the session
		// times 91500 and 153000.
		return Integer.parseInt(LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss")));
	}

	/**
	 * Prints what the applet has told its page through the window object when it changed since
	 * the last call: the document title and the window's PRICEALERT member.
	 */
	public static void printPage(Applet objApplet)
	{
		Object objTitle = documentTitle(objApplet);
		Object objAlert = JSObject.getWindow(objApplet).getMember("PRICEALERT");
		String strReport = "document.title = " + (objTitle == null ? "(not set)" : objTitle) + (objAlert == null ? "" : ", PRICEALERT = " + objAlert);
		// put returns the previous report, or null the first time, so a first report always prints
		// and a repeat does not.
		if (!strReport.equals(m_objReportHash.put(objApplet, strReport)))
			System.out.println("page: " + strReport);
	}

	/** The page's document title as the applet set it last, or null. */
	public static Object documentTitle(Applet objApplet)
	{
		return ((JSObject) JSObject.getWindow(objApplet).getMember("document")).getMember("title");
	}

	/** Puts a page function in place that prints its calls (window.call from the applet). */
	public static void pageFunction(Applet objApplet, String strName)
	{
		// The function always returns null to the applet; it only prints its name and the
		// arguments it was called with.
		Function<Object[], Object> objFunction = aobjArgs -> {
			System.out.println("page: " + strName + Arrays.toString(aobjArgs));
			return null;
		};
		JSObject.getWindow(objApplet).setMember(strName, objFunction);
	}
}
