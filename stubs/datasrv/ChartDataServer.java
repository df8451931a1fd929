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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.Deflater;

import GalneTec.GalneTecConstants;

/**
 * Stand-in for the chart data service of the applets: the dataURL a page hands to LoadChart,
 * asked by ChartDataFetcher, PerfChartDataFetcher and CustomChartDataFetcher with
 * GET dataURL?Key=&SearchKey=&TypeOfData=&Delay=&Version=&DateRange=.
 * It serves the bars of a CSV file (stubs/datasrv/bars.csv: key, date, time, open, high, low,
 * close, volume, open interest, delivery quantity, put/call ratio, put/call ratio cum.; daily bars
 * have no time, intraday bars are 1-minute bars) and the corporate events of events.csv beside it
 * (key, date, event code, date announced, value), and works every reply out from the files and
 * the request:
 * <ul>
 * <li>TypeOfData 2|0|P|S[|E]: intraday bars of P minutes, counted from the first minute of each
 * day in the file, stamped with their start;</li>
 * <li>2|1|P|S[|E]: daily bars (the chart makes its P-day bars itself, ChartDataHandler.createQuantumData);</li>
 * <li>3|S: one tick per 1-minute bar (last price = close, the day's open, high and low so far);</li>
 * <li>7|1|1|S: the corporate events of the key;</li>
 * <li>8|1|N|S, ticker intelligence (up, mid, down) of each daily bar (N 1) or 1-minute bar (N 2, 3).
 * Nothing in the program says how these are worked out; this server takes the highest high, the
 * mean close and the lowest low of the bar and the 19 bars before it;</li>
 * <li>9|1|3|S: VWAP of each 1-minute bar: the day's volume-weighted typical price (high + low +
 * close) / 3 up to that bar, with the highest and lowest of those values so far in the day;
 * 9|1|1|S: the same at the last bar of each day, as a daily record;</li>
 * <li>12|S and 12|1|1|S: the daily bars that make a 52-week high or low, their high above every
 * high, or their low below every low, of the daily bars of the 52 weeks before their date (0 for
 * the one not made), from the first day with bars of the full 52 weeks before it;</li>
 * <li>S and E: seconds from now back to the first and last time asked; only records from S to E
 * are sent, worked out over all the file's bars. Intraday volume goes out as the day's running
 * total over the bars sent, which the fetchers turn back into each bar's volume. Bars and ticks
 * carry their open interest, its change from the bar before and its change from the day before's
 * last bar (OI Analysis).</li>
 * <li>Bars and ticks also carry the file's delivery quantity (a bar of P minutes: the sum of its
 * minutes'), put/call ratio and put/call ratio cum. (its last minute's); cumulative OI, the sum of
 * the open interest at the bar's date and time of the symbol's contracts in the file, the keys
 * that differ only in their expiry (type|expiry|symbol; in bars.csv each symbol has one contract,
 * so it is the bar's own open interest); and, worked out over the day up to the bar, cumulative
 * volume (the day's volume so far), the average traded price (ATP_VALUE: the day's traded value
 * over its volume, 0 while that is 0) and WAP (the day's traded value in units of 10^7:
 * IntradayVWAP divides its change from the bar before by the bar's volume and multiplies by 10^7,
 * which gives the bar's average price). A bar's traded value is its typical price (high + low +
 * close) / 3 times its volume (a bar of P minutes: the sum of its minutes'); a daily bar's day is
 * the bar itself. WAP goes to every request, whatever its Version; PerfChartDataFetcher does not
 * read it.</li>
 * </ul>
 * A key not in the files, a kind of data it has nothing for or a range with no records gets an
 * empty body (no data). A reply is the tagged stream Chart.XMLChunkRead reads: T3 the TypeOfData
 * and T7 the SearchKey asked, T6 the template of field ids (GalneTecConstants; bars:
 * DATE|TIME|LTP|OPEN|HIGH|LOW|VOLUME|OPENINTEREST|CHANGEINOI_VALUE|NETCHANGEINOI_VALUE|
 * DELIVERY_QUANTITY_VALUE|PUTCALLRATIO_VALUE|PUTCALLRATIOCUM_VALUE|CUMULATIVEOI_VALUE|
 * CUMULATIVEVOLUME_VALUE|ATP_VALUE|WAP_VALUE), one T2 chunk of CRLF-separated '~' records,
 * zlib-compressed. Key, Delay, Version and DateRange are not looked at. The files'
 * dates are served moved forward by the days from the bars' last day to today (their last day is
 * served as today), as the charts ask for the last days, months or years before now; the bars of
 * that day are all served, also those of later hours.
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
		float fOpen, fHigh, fLow, fClose, fPutCallRatio, fPutCallRatioCum;
		long lVolume, lOpenInterest, lDeliveryQuantity;
		// typical price (high + low + close) / 3 times volume; a joined bar's is the sum of its minutes'
		double dTradedValue;
		// the open interest of the symbol's contracts at the bar's date and time, one cell for all their bars
		long[] alCumulativeOI;

		long dateTime()
		{
			return lDate * 1000000L + Math.max(nTime, 0);
		}
	}

	// search key -> bars in file order (by date and time)
	private final Map<String, List<Bar>> m_objDailyHash = new HashMap<String, List<Bar>>();
	private final Map<String, List<Bar>> m_objIntradayHash = new HashMap<String, List<Bar>>();
	// search key -> events of events.csv (key, date, code, date announced, value) in file order
	private final Map<String, List<String[]>> m_objEventHash = new HashMap<String, List<String[]>>();
	private final long m_nShiftDays;
	private ServerSocket m_objServerSocket;

	public ChartDataServer(String strDataFile) throws IOException
	{
		LocalDate objLastDay = null;
		// key less its expiry (type|symbol), date and time -> cell of the summed open interest
		Map<String, long[]> objOIHash = new HashMap<String, long[]>();
		for (String[] astrField : records(Paths.get(strDataFile)))
		{
			Bar objBar = new Bar();
			objBar.lDate = Long.parseLong(astrField[1]);
			objBar.nTime = astrField[2].isEmpty() ? -1 : Integer.parseInt(astrField[2]);
			objBar.fOpen = Float.parseFloat(astrField[3]);
			objBar.fHigh = Float.parseFloat(astrField[4]);
			objBar.fLow = Float.parseFloat(astrField[5]);
			objBar.fClose = Float.parseFloat(astrField[6]);
			objBar.lVolume = Long.parseLong(astrField[7]);
			objBar.lOpenInterest = Long.parseLong(astrField[8]);
			objBar.lDeliveryQuantity = Long.parseLong(astrField[9]);
			objBar.fPutCallRatio = Float.parseFloat(astrField[10]);
			objBar.fPutCallRatioCum = Float.parseFloat(astrField[11]);
			objBar.dTradedValue = (objBar.fHigh + objBar.fLow + objBar.fClose) / 3.0 * objBar.lVolume;
			objBar.alCumulativeOI = objOIHash.computeIfAbsent(astrField[0].replaceFirst("\\|[^|]*", "") + "," + astrField[1] + "," + astrField[2], k -> new long[1]);
			objBar.alCumulativeOI[0] += objBar.lOpenInterest;
			(objBar.nTime < 0 ? m_objDailyHash : m_objIntradayHash).computeIfAbsent(astrField[0], k -> new ArrayList<Bar>()).add(objBar);
			LocalDate objDay = LocalDate.parse(astrField[1], m_objDateFormat);
			if (objLastDay == null || objDay.isAfter(objLastDay))
				objLastDay = objDay;
		}
		Path objEventFile = Paths.get(strDataFile).resolveSibling("events.csv");
		if (Files.exists(objEventFile))
			for (String[] astrField : records(objEventFile))
				m_objEventHash.computeIfAbsent(astrField[0], k -> new ArrayList<String[]>()).add(astrField);
		m_nShiftDays = objLastDay == null ? 0 : ChronoUnit.DAYS.between(objLastDay, LocalDate.now());
	}

	/** The comma-separated fields of each line of a file, leaving out blank, '#' and heading lines. */
	private static List<String[]> records(Path objFile) throws IOException
	{
		List<String[]> objRecords = new ArrayList<String[]>();
		try (BufferedReader objReader = new BufferedReader(new FileReader(objFile.toFile(), StandardCharsets.UTF_8)))
		{
			String strLine;
			while ((strLine = objReader.readLine()) != null)
				if (!strLine.isBlank() && !strLine.startsWith("#") && !strLine.startsWith("key,"))
					objRecords.add(strLine.split(",", -1));
		}
		return objRecords;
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
		List<String> objRecords = new ArrayList<String>();
		String strTemplate;
		try
		{
			if (astrType.length >= 4 && astrType[0].equals("2") && (astrType[1].equals("0") || astrType[1].equals("1")))
			{
				boolean bIntraday = astrType[1].equals("0");
				strTemplate = bars(bIntraday ? aggregate(m_objIntradayHash.get(strSearchKey), Integer.parseInt(astrType[2])) : shift(m_objDailyHash.get(strSearchKey)),
						secondsAgo(Long.parseLong(astrType[3])), astrType.length > 4 ? secondsAgo(Long.parseLong(astrType[4])) : Long.MAX_VALUE, false, objRecords);
			}
			else if (astrType.length == 2 && astrType[0].equals("3"))
				strTemplate = bars(aggregate(m_objIntradayHash.get(strSearchKey), 1), secondsAgo(Long.parseLong(astrType[1])), Long.MAX_VALUE, true, objRecords);
			else if (astrType.length == 4 && astrType[0].equals("7"))
				strTemplate = events(m_objEventHash.get(strSearchKey), secondsAgo(Long.parseLong(astrType[3])), objRecords);
			else if (astrType.length == 4 && astrType[0].equals("8"))
				strTemplate = intelligence(astrType[2].equals("1") ? shift(m_objDailyHash.get(strSearchKey)) : aggregate(m_objIntradayHash.get(strSearchKey), 1),
						secondsAgo(Long.parseLong(astrType[3])), objRecords);
			else if (astrType.length == 4 && astrType[0].equals("9"))
				strTemplate = vwap(aggregate(m_objIntradayHash.get(strSearchKey), 1), astrType[2].equals("1"), secondsAgo(Long.parseLong(astrType[3])), objRecords);
			else if ((astrType.length == 2 || astrType.length == 4) && astrType[0].equals("12"))
				strTemplate = fiftyTwoWeek(shift(m_objDailyHash.get(strSearchKey)), secondsAgo(Long.parseLong(astrType[astrType.length - 1])), objRecords);
			else
				return new byte[0];
		}
		catch (NumberFormatException e)
		{
			return new byte[0];
		}
		if (objRecords.isEmpty())
			return new byte[0];

		byte[] abCompressed = compress(String.join("\r\n", objRecords).getBytes(StandardCharsets.US_ASCII));
		ByteArrayOutputStream objBody = new ByteArrayOutputStream();
		objBody.write(("<T8>\n<T4>\n<T3>\n" + strTypeOfData + "\n</T3>\n<T7>\n" + strSearchKey + "\n</T7>\n<T6>\n" + strTemplate + "\n</T6>\n<T2>\n<T1>\n" + objRecords.size() + "\n</T1>\n<T9>\n"
				+ abCompressed.length + "\n</T9>\n<T5>\n").getBytes(StandardCharsets.UTF_8));
		// the compressed bytes are read by count, their close tag follows at once
		objBody.write(abCompressed);
		objBody.write("</T5>\n</T2>\n</T4>\n</T8>\n".getBytes(StandardCharsets.UTF_8));
		return objBody.toByteArray();
	}

	/**
	 * The bars (or ticks) from lFrom to lTo as records, with their open interest and its change
	 * from the bar before and from the last bar of the day before, and the day's volume and traded
	 * value up to the bar, worked out over all the bars; WAP last.
	 */
	private static String bars(List<Bar> objBars, long lFrom, long lTo, boolean bTicks, List<String> objRecords)
	{
		long lDay = 0, lDayVolume = 0, lDayBeforeOI = 0, lCumulativeVolume = 0;
		float fDayOpen = 0, fDayHigh = 0, fDayLow = 0;
		double dDayValue = 0;
		Bar objBefore = null;
		for (Bar objBar : objBars)
		{
			long lBeforeOI = objBefore == null ? objBar.lOpenInterest : objBefore.lOpenInterest;
			if (objBefore == null || objBefore.lDate != objBar.lDate)
			{
				lDayBeforeOI = lBeforeOI;
				lCumulativeVolume = 0;
				dDayValue = 0;
			}
			objBefore = objBar;
			lCumulativeVolume += objBar.lVolume;
			dDayValue += objBar.dTradedValue;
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
			StringBuilder objRecord = new StringBuilder(stamp(objBar)).append('~').append(objBar.fClose).append('~');
			if (bTicks)
				objRecord.append(fDayOpen).append('~').append(fDayHigh).append('~').append(fDayLow).append('~').append(lDayVolume);
			else
				objRecord.append(objBar.fOpen).append('~').append(objBar.fHigh).append('~').append(objBar.fLow).append('~').append(objBar.nTime < 0 ? objBar.lVolume : lDayVolume);
			objRecords.add(objRecord.append('~').append(objBar.lOpenInterest).append('~').append(objBar.lOpenInterest - lBeforeOI).append('~')
					.append(objBar.lOpenInterest - lDayBeforeOI).append('~').append(objBar.lDeliveryQuantity).append('~').append(objBar.fPutCallRatio).append('~')
					.append(objBar.fPutCallRatioCum).append('~').append(objBar.alCumulativeOI[0]).append('~').append(lCumulativeVolume).append('~')
					.append((float) (dDayValue / Math.max(lCumulativeVolume, 1))).append('~').append((float) (dDayValue / 1e7)).toString());
		}
		return template(GalneTecConstants.DATE, GalneTecConstants.TIME, GalneTecConstants.LTP, GalneTecConstants.OPEN, GalneTecConstants.HIGH, GalneTecConstants.LOW,
				GalneTecConstants.VOLUME, GalneTecConstants.OPENINTEREST, GalneTecConstants.CHANGEINOI_VALUE, GalneTecConstants.NETCHANGEINOI_VALUE,
				GalneTecConstants.DELIVERY_QUANTITY_VALUE, GalneTecConstants.PUTCALLRATIO_VALUE, GalneTecConstants.PUTCALLRATIOCUM_VALUE, GalneTecConstants.CUMULATIVEOI_VALUE,
				GalneTecConstants.CUMULATIVEVOLUME_VALUE, GalneTecConstants.ATP_VALUE, GalneTecConstants.WAP_VALUE);
	}

	/** The key's events from lFrom on: date, time, event code, date announced, value. */
	private String events(List<String[]> objEvents, long lFrom, List<String> objRecords)
	{
		for (String[] astrEvent : objEvents == null ? new ArrayList<String[]>() : objEvents)
		{
			long lDate = shiftDate(Long.parseLong(astrEvent[1]));
			if (lDate * 1000000L >= lFrom)
				objRecords.add(lDate + "~000000~" + astrEvent[2] + "~" + shiftDate(Long.parseLong(astrEvent[3])) + "~" + astrEvent[4]);
		}
		return template(GalneTecConstants.DATE, GalneTecConstants.TIME, GalneTecConstants.TRADEDVALUE, GalneTecConstants.ANNOUNCE_DATE, GalneTecConstants.RBS_VALUE);
	}

	/** Up, mid and down of each bar from lFrom on: the highest high, mean close and lowest low of it and the 19 bars before. */
	private static String intelligence(List<Bar> objBars, long lFrom, List<String> objRecords)
	{
		for (int i = 0; i < objBars.size(); i++)
		{
			if (objBars.get(i).dateTime() < lFrom)
				continue;
			List<Bar> objLast = objBars.subList(Math.max(0, i - 19), i + 1);
			float fUp = -Float.MAX_VALUE, fDown = Float.MAX_VALUE;
			double dCloses = 0;
			for (Bar objBar : objLast)
			{
				fUp = Math.max(fUp, objBar.fHigh);
				fDown = Math.min(fDown, objBar.fLow);
				dCloses += objBar.fClose;
			}
			objRecords.add(stamp(objBars.get(i)) + "~" + fUp + "~" + (float) (dCloses / objLast.size()) + "~" + fDown);
		}
		return template(GalneTecConstants.DATE, GalneTecConstants.TIME, GalneTecConstants.ECONOMETRIC_UP_VALUE, GalneTecConstants.ECONOMETRIC_MID_VALUE,
				GalneTecConstants.ECONOMETRIC_DOWN_VALUE);
	}

	/**
	 * VWAP high, VWAP and VWAP low of each 1-minute bar from lFrom on (bDaily: at the last bar of
	 * each day, with no time): the day's volume-weighted typical price so far, its highest and lowest.
	 */
	private static String vwap(List<Bar> objBars, boolean bDaily, long lFrom, List<String> objRecords)
	{
		long lDay = 0;
		double dValue = 0, dVolume = 0;
		float fHigh = 0, fLow = 0;
		for (Bar objBar : objBars)
		{
			if (objBar.lDate != lDay)
			{
				lDay = objBar.lDate;
				dValue = 0;
				dVolume = 0;
				fHigh = -Float.MAX_VALUE;
				fLow = Float.MAX_VALUE;
			}
			dValue += (objBar.fHigh + objBar.fLow + objBar.fClose) / 3.0 * objBar.lVolume;
			dVolume += objBar.lVolume;
			float fVWAP = (float) (dValue / dVolume);
			fHigh = Math.max(fHigh, fVWAP);
			fLow = Math.min(fLow, fVWAP);
			if (objBar.dateTime() < lFrom)
				continue;
			if (bDaily && !objRecords.isEmpty() && objRecords.get(objRecords.size() - 1).startsWith(lDay + "~"))
				objRecords.remove(objRecords.size() - 1);
			objRecords.add((bDaily ? lDay + "~000000" : stamp(objBar)) + "~" + fHigh + "~" + fVWAP + "~" + fLow);
		}
		return template(GalneTecConstants.DATE, GalneTecConstants.TIME, GalneTecConstants.VWAP_HIGH_VALUE, GalneTecConstants.VWAP_VALUE, GalneTecConstants.VWAP_LOW_VALUE);
	}

	/**
	 * The daily bars from lFrom on whose high tops, or whose low goes under, those of every daily
	 * bar of the 52 weeks before their date: the new high and low (0 for the one not made). Only
	 * days with bars from 52 weeks before them count.
	 */
	private static String fiftyTwoWeek(List<Bar> objBars, long lFrom, List<String> objRecords)
	{
		for (int i = 0; i < objBars.size(); i++)
		{
			Bar objBar = objBars.get(i);
			long lWeeksBefore = Long.parseLong(LocalDate.parse(String.valueOf(objBar.lDate), m_objDateFormat).minusWeeks(52).format(m_objDateFormat));
			float fHigh = -Float.MAX_VALUE, fLow = Float.MAX_VALUE;
			for (int j = i - 1; j >= 0 && objBars.get(j).lDate >= lWeeksBefore; j--)
			{
				fHigh = Math.max(fHigh, objBars.get(j).fHigh);
				fLow = Math.min(fLow, objBars.get(j).fLow);
			}
			if (objBar.dateTime() >= lFrom && objBars.get(0).lDate <= lWeeksBefore && (objBar.fHigh > fHigh || objBar.fLow < fLow))
				objRecords.add(stamp(objBar) + "~" + (objBar.fHigh > fHigh ? objBar.fHigh : 0) + "~" + (objBar.fLow < fLow ? objBar.fLow : 0));
		}
		return template(GalneTecConstants.DATE, GalneTecConstants.TIME, GalneTecConstants.FIFTYTWO_WEEK_HIGH_VALUE, GalneTecConstants.FIFTYTWO_WEEK_LOW_VALUE);
	}

	/** Date and time of a bar as a record starts with them: yyyyMMdd~HHmmss. */
	private static String stamp(Bar objBar)
	{
		return objBar.lDate + "~" + String.format("%06d", Math.max(objBar.nTime, 0));
	}

	/** The T6 template: the field ids joined by '|'. */
	private static String template(int... anField)
	{
		return Arrays.stream(anField).mapToObj(String::valueOf).collect(Collectors.joining("|"));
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
			objCurrent.lOpenInterest = objBar.lOpenInterest;
			objCurrent.lDeliveryQuantity += objBar.lDeliveryQuantity;
			objCurrent.fPutCallRatio = objBar.fPutCallRatio;
			objCurrent.fPutCallRatioCum = objBar.fPutCallRatioCum;
			objCurrent.dTradedValue += objBar.dTradedValue;
			objCurrent.alCumulativeOI = objBar.alCumulativeOI;
		}
		return objResult;
	}

	private Bar copy(Bar objBar, int nTime)
	{
		Bar objCopy = new Bar();
		objCopy.lDate = shiftDate(objBar.lDate);
		objCopy.nTime = nTime;
		objCopy.fOpen = objBar.fOpen;
		objCopy.fHigh = objBar.fHigh;
		objCopy.fLow = objBar.fLow;
		objCopy.fClose = objBar.fClose;
		objCopy.lVolume = objBar.lVolume;
		objCopy.lOpenInterest = objBar.lOpenInterest;
		objCopy.lDeliveryQuantity = objBar.lDeliveryQuantity;
		objCopy.fPutCallRatio = objBar.fPutCallRatio;
		objCopy.fPutCallRatioCum = objBar.fPutCallRatioCum;
		objCopy.dTradedValue = objBar.dTradedValue;
		objCopy.alCumulativeOI = objBar.alCumulativeOI;
		return objCopy;
	}

	/** A yyyyMMdd date of the files moved forward by the shift. */
	private long shiftDate(long lDate)
	{
		return Long.parseLong(LocalDate.parse(String.valueOf(lDate), m_objDateFormat).plusDays(m_nShiftDays).format(m_objDateFormat));
	}
}
