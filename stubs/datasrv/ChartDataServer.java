package datasrv;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import GalneTec.GalneTecConstants;

/**
 * Stand-in for the chart data service of the applets: the dataURL a page hands to LoadChart,
 * asked by ChartDataFetcher, PerfChartDataFetcher and CustomChartDataFetcher with
 * GET dataURL?Key=&SearchKey=&TypeOfData=&Delay=&Version=&DateRange=.
 * It serves the bars of a CSV file (stubs/datasrv/bars.csv: key, date, time, open, high, low,
 * close, volume; daily bars have no time, intraday bars are 1-minute bars) and works every reply
 * out from the file and the request:
 * <ul>
 * <li>TypeOfData 2|0|P|S[|E]: intraday bars of P minutes, counted from the first minute of each
 * day in the file, stamped with their start;</li>
 * <li>2|1|P|S[|E]: daily bars (the chart makes its P-day bars itself, ChartDataHandler.createQuantumData);</li>
 * <li>3|S: one tick per 1-minute bar (last price = close, the day's open, high and low so far);</li>
 * <li>S and E: seconds from now back to the first and last time asked; only bars from S to E are
 * sent. Intraday volume goes out as the day's running total over the bars sent, which the
 * fetchers turn back into each bar's volume.</li>
 * </ul>
 * A key not in the file, a kind of data it has no bars for (7, 8, 9, 12, ...) or a range with
 * no bars gets an empty body (no data). A reply is the tagged stream Chart.XMLChunkRead reads:
 * T3 the TypeOfData and T7 the SearchKey asked, T6 the template DATE|TIME|LTP|OPEN|HIGH|LOW|VOLUME,
 * one T2 chunk of CRLF-separated '~' records, zlib-compressed. Key, Delay and DateRange are not
 * looked at. The file's dates are served moved forward by the days from its last day to today
 * (its last day is served as today), as the charts ask for the last days, months or years before
 * now; the bars of that day are all served, also those of later hours.
 * <p>
 * Start: java -cp target/classes datasrv.ChartDataServer PORT [CSV file]; it listens on
 * 127.0.0.1:PORT, any path. The HTTP is done on a plain socket: the fetchers put '|' into the
 * query unescaped, and the JDK's com.sun.net.httpserver refuses such a request line (400).
 */
public class ChartDataServer
{
	private static final DateTimeFormatter m_objDateFormat = DateTimeFormatter.ofPattern("yyyyMMdd");
	private static final DateTimeFormatter m_objDateTimeFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	/** One bar of the file; nTime is -1 on a daily bar. */
	static class Bar
	{
		long lDate;
		int nTime;
		float fOpen, fHigh, fLow, fClose;
		long lVolume;

		long dateTime()
		{
			return lDate * 1000000L + Math.max(nTime, 0);
		}
	}

	// search key -> bars in file order (by date and time)
	private final Map<String, List<Bar>> m_objDailyHash = new HashMap<String, List<Bar>>();
	private final Map<String, List<Bar>> m_objIntradayHash = new HashMap<String, List<Bar>>();
	private final long m_nShiftDays;
	private ServerSocket m_objServerSocket;

	public ChartDataServer(String strDataFile) throws IOException
	{
		LocalDate objLastDay = null;
		try (BufferedReader objReader = new BufferedReader(new FileReader(strDataFile, StandardCharsets.UTF_8)))
		{
			String strLine;
			while ((strLine = objReader.readLine()) != null)
			{
				if (strLine.isBlank() || strLine.startsWith("#") || strLine.startsWith("key,"))
					continue;
				String[] astrField = strLine.split(",", -1);
				Bar objBar = new Bar();
				objBar.lDate = Long.parseLong(astrField[1]);
				objBar.nTime = astrField[2].isEmpty() ? -1 : Integer.parseInt(astrField[2]);
				objBar.fOpen = Float.parseFloat(astrField[3]);
				objBar.fHigh = Float.parseFloat(astrField[4]);
				objBar.fLow = Float.parseFloat(astrField[5]);
				objBar.fClose = Float.parseFloat(astrField[6]);
				objBar.lVolume = Long.parseLong(astrField[7]);
				(objBar.nTime < 0 ? m_objDailyHash : m_objIntradayHash).computeIfAbsent(astrField[0], k -> new ArrayList<Bar>()).add(objBar);
				LocalDate objDay = LocalDate.parse(astrField[1], m_objDateFormat);
				if (objLastDay == null || objDay.isAfter(objLastDay))
					objLastDay = objDay;
			}
		}
		m_nShiftDays = objLastDay == null ? 0 : ChronoUnit.DAYS.between(objLastDay, LocalDate.now());
	}

	/** Days by which the file's dates are moved forward. */
	public long getShiftDays()
	{
		return m_nShiftDays;
	}

	/**
	 * Serves the bars of strDataFile on 127.0.0.1:nPort (0: a free port) until stop().
	 */
	public static ChartDataServer start(int nPort, String strDataFile) throws IOException
	{
		ChartDataServer objServer = new ChartDataServer(strDataFile);
		objServer.m_objServerSocket = new ServerSocket(nPort, 50, InetAddress.getByName("127.0.0.1"));
		new Thread(objServer::accept, "ChartDataServer").start();
		return objServer;
	}

	public int getPort()
	{
		return m_objServerSocket.getLocalPort();
	}

	public void stop() throws IOException
	{
		m_objServerSocket.close();
	}

	public static void main(String[] args) throws IOException
	{
		if (args.length < 1)
		{
			System.err.println("usage: java -cp target/classes datasrv.ChartDataServer PORT [bars.csv]");
			System.exit(2);
		}
		String strDataFile = args.length > 1 ? args[1] : "stubs/datasrv/bars.csv";
		ChartDataServer objServer = start(Integer.parseInt(args[0]), strDataFile);
		System.out.println("chart data of " + strDataFile + " on http://127.0.0.1:" + objServer.getPort() + "/");
	}

	private void accept()
	{
		while (!m_objServerSocket.isClosed())
		{
			try
			{
				Socket objSocket = m_objServerSocket.accept();
				new Thread(() -> answer(objSocket)).start();
			}
			catch (IOException e)
			{
				// the socket was closed by stop()
			}
		}
	}

	/**
	 * Reads one request (request line and headers) and answers it; the connection closes after it.
	 */
	private void answer(Socket objSocket)
	{
		try (Socket objClosed = objSocket)
		{
			BufferedReader objReader = new BufferedReader(new InputStreamReader(objSocket.getInputStream(), StandardCharsets.ISO_8859_1));
			String strRequestLine = objReader.readLine();
			String strHeader;
			while ((strHeader = objReader.readLine()) != null && !strHeader.isEmpty())
				;
			String[] astrRequest = strRequestLine == null ? new String[0] : strRequestLine.split(" ");
			byte[] abBody = new byte[0];
			String strStatus = "200 OK";
			if (astrRequest.length < 2 || !astrRequest[0].equals("GET"))
				strStatus = "405 Method Not Allowed";
			else
			{
				Map<String, String> objParams = new HashMap<String, String>();
				int nQuery = astrRequest[1].indexOf('?');
				for (String strPair : nQuery < 0 ? new String[0] : astrRequest[1].substring(nQuery + 1).split("&"))
				{
					int nEquals = strPair.indexOf('=');
					if (nEquals > 0)
						objParams.put(strPair.substring(0, nEquals), URLDecoder.decode(strPair.substring(nEquals + 1), StandardCharsets.UTF_8));
				}
				abBody = reply(objParams.getOrDefault("SearchKey", ""), objParams.getOrDefault("TypeOfData", ""));
				System.out.println("ChartDataServer: SearchKey=" + objParams.get("SearchKey") + " TypeOfData=" + objParams.get("TypeOfData") + " -> " + abBody.length + " bytes");
			}
			OutputStream objOut = objSocket.getOutputStream();
			objOut.write(("HTTP/1.1 " + strStatus + "\r\nContent-Type: application/octet-stream\r\nContent-Length: " + abBody.length + "\r\nConnection: close\r\n\r\n")
					.getBytes(StandardCharsets.ISO_8859_1));
			objOut.write(abBody);
			objOut.flush();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The body answering one request: the tagged stream, or nothing when there is no data.
	 */
	byte[] reply(String strSearchKey, String strTypeOfData) throws IOException
	{
		String[] astrType = strTypeOfData.split("\\|");
		List<Bar> objBars;
		long lFrom, lTo = Long.MAX_VALUE;
		boolean bTicks = false;
		try
		{
			if (astrType.length >= 4 && astrType[0].equals("2") && (astrType[1].equals("0") || astrType[1].equals("1")))
			{
				boolean bIntraday = astrType[1].equals("0");
				objBars = bIntraday ? aggregate(m_objIntradayHash.get(strSearchKey), Integer.parseInt(astrType[2])) : shift(m_objDailyHash.get(strSearchKey));
				lFrom = secondsAgo(Long.parseLong(astrType[3]));
				if (astrType.length > 4)
					lTo = secondsAgo(Long.parseLong(astrType[4]));
			}
			else if (astrType.length == 2 && astrType[0].equals("3"))
			{
				objBars = aggregate(m_objIntradayHash.get(strSearchKey), 1);
				lFrom = secondsAgo(Long.parseLong(astrType[1]));
				bTicks = true;
			}
			else
				return new byte[0];
		}
		catch (NumberFormatException e)
		{
			return new byte[0];
		}

		StringBuilder objRecords = new StringBuilder();
		int nRecords = 0;
		long lDay = 0, lDayVolume = 0;
		float fDayOpen = 0, fDayHigh = 0, fDayLow = 0;
		for (Bar objBar : objBars)
		{
			if (objBar.dateTime() < lFrom || objBar.dateTime() > lTo)
				continue;
			if (objBar.lDate != lDay)
			{
				lDay = objBar.lDate;
				lDayVolume = 0;
				fDayOpen = objBar.fOpen;
				fDayHigh = objBar.fHigh;
				fDayLow = objBar.fLow;
			}
			lDayVolume += objBar.lVolume;
			fDayHigh = Math.max(fDayHigh, objBar.fHigh);
			fDayLow = Math.min(fDayLow, objBar.fLow);
			if (nRecords++ > 0)
				objRecords.append("\r\n");
			objRecords.append(objBar.lDate).append('~').append(String.format("%06d", Math.max(objBar.nTime, 0))).append('~').append(objBar.fClose).append('~');
			if (bTicks)
				objRecords.append(fDayOpen).append('~').append(fDayHigh).append('~').append(fDayLow).append('~').append(lDayVolume);
			else
				objRecords.append(objBar.fOpen).append('~').append(objBar.fHigh).append('~').append(objBar.fLow).append('~').append(objBar.nTime < 0 ? objBar.lVolume : lDayVolume);
		}
		if (nRecords == 0)
			return new byte[0];

		byte[] abCompressed = compress(objRecords.toString().getBytes(StandardCharsets.US_ASCII));
		String strTemplate = GalneTecConstants.DATE + "|" + GalneTecConstants.TIME + "|" + GalneTecConstants.LTP + "|" + GalneTecConstants.OPEN + "|" + GalneTecConstants.HIGH + "|"
				+ GalneTecConstants.LOW + "|" + GalneTecConstants.VOLUME;
		ByteArrayOutputStream objBody = new ByteArrayOutputStream();
		objBody.write(("<T8>\n<T4>\n<T3>\n" + strTypeOfData + "\n</T3>\n<T7>\n" + strSearchKey + "\n</T7>\n<T6>\n" + strTemplate + "\n</T6>\n<T2>\n<T1>\n" + nRecords + "\n</T1>\n<T9>\n"
				+ abCompressed.length + "\n</T9>\n<T5>\n").getBytes(StandardCharsets.UTF_8));
		// the compressed bytes are read by count, their close tag follows at once
		objBody.write(abCompressed);
		objBody.write("</T5>\n</T2>\n</T4>\n</T8>\n".getBytes(StandardCharsets.UTF_8));
		return objBody.toByteArray();
	}

	/**
	 * yyyyMMddHHmmss of now less the seconds, to the nearest minute: the client counts the seconds
	 * from whole minutes a moment earlier.
	 */
	private static long secondsAgo(long lSeconds)
	{
		LocalDateTime objTime = LocalDateTime.now().minusSeconds(lSeconds).plusSeconds(30).truncatedTo(ChronoUnit.MINUTES);
		return Long.parseLong(objTime.format(m_objDateTimeFormat));
	}

	/** zlib stream of the bytes, as ZipMessageCompression inflates it. */
	private static byte[] compress(byte[] abData)
	{
		Deflater objDeflater = new Deflater();
		objDeflater.setInput(abData);
		objDeflater.finish();
		ByteArrayOutputStream objOut = new ByteArrayOutputStream();
		byte[] abBuffer = new byte[8192];
		while (!objDeflater.finished())
			objOut.write(abBuffer, 0, objDeflater.deflate(abBuffer));
		objDeflater.end();
		return objOut.toByteArray();
	}

	/** The file's daily bars with their dates moved forward. */
	private List<Bar> shift(List<Bar> objBars)
	{
		List<Bar> objShifted = new ArrayList<Bar>();
		if (objBars != null)
			for (Bar objBar : objBars)
				objShifted.add(copy(objBar, objBar.nTime));
		return objShifted;
	}

	/**
	 * The 1-minute bars joined into bars of nPeriod minutes, counted from each day's first minute,
	 * with their dates moved forward.
	 */
	private List<Bar> aggregate(List<Bar> objBars, int nPeriod)
	{
		List<Bar> objResult = new ArrayList<Bar>();
		if (objBars == null || nPeriod <= 0)
			return objResult;
		long lDay = -1;
		int nFirstMinute = 0, nCurrentBar = -1;
		Bar objCurrent = null;
		for (Bar objBar : objBars)
		{
			int nMinute = objBar.nTime / 10000 * 60 + objBar.nTime / 100 % 100;
			if (objBar.lDate != lDay)
			{
				lDay = objBar.lDate;
				nFirstMinute = nMinute;
				nCurrentBar = -1;
			}
			int nBar = (nMinute - nFirstMinute) / nPeriod;
			if (nBar != nCurrentBar)
			{
				int nStart = nFirstMinute + nBar * nPeriod;
				objCurrent = copy(objBar, nStart / 60 * 10000 + nStart % 60 * 100);
				objResult.add(objCurrent);
				nCurrentBar = nBar;
				continue;
			}
			objCurrent.fHigh = Math.max(objCurrent.fHigh, objBar.fHigh);
			objCurrent.fLow = Math.min(objCurrent.fLow, objBar.fLow);
			objCurrent.fClose = objBar.fClose;
			objCurrent.lVolume += objBar.lVolume;
		}
		return objResult;
	}

	private Bar copy(Bar objBar, int nTime)
	{
		Bar objCopy = new Bar();
		objCopy.lDate = Long.parseLong(LocalDate.parse(String.valueOf(objBar.lDate), m_objDateFormat).plusDays(m_nShiftDays).format(m_objDateFormat));
		objCopy.nTime = nTime;
		objCopy.fOpen = objBar.fOpen;
		objCopy.fHigh = objBar.fHigh;
		objCopy.fLow = objBar.fLow;
		objCopy.fClose = objBar.fClose;
		objCopy.lVolume = objBar.lVolume;
		return objCopy;
	}
}
