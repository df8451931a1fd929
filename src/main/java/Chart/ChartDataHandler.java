/*
 * Turns historical quotes and live ticks for registered instruments into chart bars: tick-count
 * (quantum), daily, minute, second and weekly-to-half-yearly periodic bars, plus pass-through
 * fetches for indicator series. addInstrument must run first to register an
 * InstrumentConfiguration with its DataFetcher. getData then works out a start stamp from the
 * chart type's duration, fetches or reuses raw data, builds the formatted bar list and saves both
 * on the per-instrument config; update() later folds each live tick into that same list. Stamps
 * travel as yyyyMMddHHmmss longs, and a session day begins at the config's m_nDayStartTime
 * (HHmmss), not at midnight. Every bar builder also records its bars in one time-sorted map shared
 * by all instruments, which getPerfChartSortedmap exposes, and keeps the last bar per key for
 * getLastTick.
 */
package Chart;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class ChartDataHandler implements DataHandler
{
	// String - InstrumentID and CInstrumentDataHandlerConfig
	public Hashtable<String, CInstrumentDataHandlerConfig>	m_objInstrumentDataConfigHash;

	/**
	 * Configs used by update() for live ticks, keyed by single instrument ID. A composite ID is
	 * split on COMPOSITE_KEY_SEPRATOR so each part gets its own entry, built from a copy of the
	 * composite's configuration with the part as ID. getData and the bar builders overwrite these
	 * entries after every rebuild, so live updates continue from the latest formatted data.
	 */
	private Hashtable<String, CInstrumentDataHandlerConfig>	m_objRealTimeInstrumentDataConfigHash;

	// Long - Date and Hashtable - (Key- instrument ID & Value - Tick)
	private SortedMap<Long, Hashtable<String, Tick>>		m_objTickSortedMap				= Collections.synchronizedSortedMap(new TreeMap<Long, Hashtable<String, Tick>>());

	// last formatted tick per key; an LTP of 1e-11F marks an empty tick
	private Hashtable<String, Tick>							m_objLastTickStoredHash;

	/**
	 * Bar times at which a new session begins, filled by the quantum, minute and second builders
	 * and their update counterparts. getData clears it at the start, and
	 * getIntradaySeparationLinesVector hands out this same Vector, not a copy.
	 */
	private Vector											m_objIntradaySeparationLinesVector;

	/**
	 * Set by switchedDay whenever it moves a stamp forward to the next day's session start. The
	 * minute and second builders clear it before each tick and read it right after, so it only
	 * reports a session change caused by the current tick.
	 */
	private boolean											m_bIsIntradaySeparationLineFlag	= false;

	// keyID , PreviousBarDataInfo - key is InstromentID or Compare Symbol
	private Hashtable<String, CPreviousDataInfo>			m_objPreviousInfoStoreHash;

	// Separator of a composite key like InstrumentID<KEY>InstrumentID
	public static final String								COMPOSITE_KEY_SEPRATOR			= "<KEY>";

	// Separator of a composite key like XYZ(InstrumentID)<SYMBOL>Option3 (symbol)
	public static final String								COMPOSITE_SYMBOL_SEPRATOR		= "<SYMBOL>";
	/**
	 * Copied from getData's bExpiryRefDateFlag on every call. While it is true, getDuration
	 * returns its stamp in the contract encoding (month written without adding one), and getData
	 * takes the start from the expiry stamp instead of from today.
	 */
	private boolean											m_bExpiryrefDateFlag;
	/**
	 * Together with the next flag, remembers the kind of period served by the last minute-chart
	 * fetch: this one is true after a fetch for a period that is not a multiple of five, the next
	 * one after a multiple of five. isDataExist only accepts cached data when the flag for the new
	 * period's kind is set, so switching between the two kinds forces a refetch.
	 */
	private boolean											m_bIsnotDevidedByZero5Minute	= true;
	private boolean											m_bIsDevidedByZero5Minute		= true;

	/**
	 * Passed to every DataFetcher.getQuotes call. createTimeScaledData sets it to true once a
	 * minute series ends with a real LTP, and nothing in this class sets it back to false.
	 */
	boolean													m_bDBOpenFlag					= false;
	/**
	 * Static table from a duration name to {Calendar field, amount to add}, read by getDuration
	 * and its variants. It is shared by every instance and refilled by each constructor call,
	 * which also recomputes the AllData amount from the current year.
	 */
	static final Hashtable<String, int[]>					m_objTimePeriod					= new Hashtable<String, int[]>();

	// dates for the "Cus.Date" and "From & To Date" durations
	protected String	m_strFromDate;
	/**
	 * Start of the From & To Date range, read by getData for chart codes 2, 3, 4 and 35 and by
	 * FiftyWeekHighLowData. Like m_strToDate it is parsed as a number and multiplied by 1000000,
	 * so it must hold only the yyyyMMdd digits.
	 */
	protected String	m_strFromDate1;
	protected String	m_strToDate;

	/**
	 * Chart type of the latest getData call, stored by setPreviousChartType.
	 */
	ChartTypes	m_objChartTypesPrevious;
	// chart type of the last update; 10002 keys ticks by the perf search key
	short		m_nChartType;

	/**
	 * Fills the static duration table and creates the per-instance maps. Each entry pairs a
	 * Calendar field with the amount getDuration adds to today's midnight; for example, 3Month is
	 * {MONTH, -3} and 1Week is {DATE, -7}.
	 */
	public ChartDataHandler()
	{
		m_objTimePeriod.put("Today", new int[] { Calendar.DATE, 0 });
		m_objTimePeriod.put("1Day", new int[] { Calendar.DATE, -1 });
		m_objTimePeriod.put("1Week", new int[] { Calendar.DATE, -7 });
		m_objTimePeriod.put("1Month", new int[] { Calendar.MONTH, -1 });
		m_objTimePeriod.put("3Month", new int[] { Calendar.MONTH, -3 });
		m_objTimePeriod.put("6Month", new int[] { Calendar.MONTH, -6 });
		m_objTimePeriod.put("1Year", new int[] { Calendar.YEAR, -1 });
		m_objTimePeriod.put("2Year", new int[] { Calendar.YEAR, -2 });
		m_objTimePeriod.put("3Year", new int[] { Calendar.YEAR, -3 });
		m_objTimePeriod.put("5Year", new int[] { Calendar.YEAR, -5 });
		m_objTimePeriod.put("10Year", new int[] { Calendar.YEAR, -10 });
		m_objTimePeriod.put("15Year", new int[] { Calendar.YEAR, -15 });
		m_objTimePeriod.put("20Year", new int[] { Calendar.YEAR, -20 });
		m_objTimePeriod.put("30Year", new int[] { Calendar.YEAR, -30 });
		// AllData subtracts the years between now and 1970, so its start lands in 1970. The
		// Custom, Cus.Date and From & To Date paths use it as the earliest allowed start.
		m_objTimePeriod.put("AllData", new int[] { Calendar.YEAR, 1970 - Calendar.getInstance().get(Calendar.YEAR) });

		m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataHandlerConfig>();
		m_objRealTimeInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataHandlerConfig>();
		m_objLastTickStoredHash = new Hashtable<String, Tick>();
		m_objIntradaySeparationLinesVector = new Vector();
		m_objPreviousInfoStoreHash = new Hashtable<String, CPreviousDataInfo>();
	}

	/**
	 * Empties and replaces the main, live, last-tick and cached-info maps, but only when the main
	 * map exists. The shared tick map and the separation lines are not touched, so bars already
	 * registered there stay visible through getPerfChartSortedmap until deleteCompareSecurity
	 * removes them.
	 */
	protected void clearInstrumentConfigurationHash()
	{
		if (m_objInstrumentDataConfigHash != null)
		{
			m_objInstrumentDataConfigHash.clear();
			m_objInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataHandlerConfig>();

			m_objRealTimeInstrumentDataConfigHash.clear();
			m_objRealTimeInstrumentDataConfigHash = new Hashtable<String, CInstrumentDataHandlerConfig>();

			m_objLastTickStoredHash.clear();
			m_objLastTickStoredHash = new Hashtable<String, Tick>();

			m_objPreviousInfoStoreHash.clear();
			m_objPreviousInfoStoreHash = new Hashtable<String, CPreviousDataInfo>();
		}
	}

	/**
	 * Registers an instrument once. It returns -1 when the ID is already in the main map or when
	 * any step throws, and 0 otherwise. A composite ID such as A<KEY>B goes into the main map
	 * whole and into the live map as A and B. Each part gets a copied configuration whose ID and
	 * symbol are the part, so update() can find it by single ID.
	 */
	@Override
	public synchronized int addInstrument(final InstrumentConfiguration objInstrumentConfig, final DataFetcher objDataFetcher)
	{
		try
		{
			if (null != m_objInstrumentDataConfigHash.get(objInstrumentConfig.m_strInstrumentID))
				return -1;

			// The user ID is passed through CrpEng, and the text CrpEng returns after these calls
			// is URL-encoded as UTF-8. That string is stored in every config created below.
			String sSourceString = objInstrumentConfig.m_strUserID;
			CrpEng objCrpEng = new CrpEng();
			objCrpEng.setInClearText(sSourceString);
			objCrpEng.encrypt();
			String sEncodedStringA = "";
			objCrpEng.setInClearText(sEncodedStringA);
			String sEncodedString = objCrpEng.getCryptedText();
			String sEncryptedUserId = URLEncoder.encode(sEncodedString, "UTF-8");

			// Both checks run before any config is stored, so the stored configuration already
			// carries the corrected values: an invalid open time becomes 0 and an invalid close
			// time becomes 240000.
			checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfig, true);
			checkValidationForScriptOpenAndScriptCloseTime(objInstrumentConfig, false);

			// add composite key as instrument ID
			if (objInstrumentConfig.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
			{
				m_objInstrumentDataConfigHash.put(objInstrumentConfig.m_strInstrumentID, new CInstrumentDataHandlerConfig(sEncryptedUserId, objInstrumentConfig, objDataFetcher));

				// String.split takes a regular expression; the separator contains no regex
				// metacharacters, so it splits on the literal text.
				final String[] strKey = objInstrumentConfig.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

				for (int i = 0; i < strKey.length; i++)
				{
					final InstrumentConfiguration tempInstruconfig = new InstrumentConfiguration(objInstrumentConfig);
					tempInstruconfig.m_strInstrumentID = strKey[i];
					tempInstruconfig.m_strSymbol = strKey[i];

					m_objRealTimeInstrumentDataConfigHash.put(strKey[i], new CInstrumentDataHandlerConfig(sEncryptedUserId, tempInstruconfig, objDataFetcher));
				}

				return 0;
			}
			else
			{
				// A plain ID gets two separate config objects, one per map. A change made through
				// one map is not seen through the other until getData or a builder puts the same
				// object into both.
				m_objInstrumentDataConfigHash.put(objInstrumentConfig.m_strInstrumentID, new CInstrumentDataHandlerConfig(sEncryptedUserId, objInstrumentConfig, objDataFetcher));

				m_objRealTimeInstrumentDataConfigHash.put(objInstrumentConfig.m_strInstrumentID, new CInstrumentDataHandlerConfig(sEncryptedUserId, objInstrumentConfig, objDataFetcher));

				return 0;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Writes the session start time (HHmmss) into the configuration found under the ID in each map
	 * that holds it. The put calls store the same object back, so the maps' contents do not change
	 * shape.
	 */
	protected void setTiming(final String strInstrumentID, final int nScripOpenTime)
	{
		// univ data
		if (null != m_objInstrumentDataConfigHash && m_objInstrumentDataConfigHash.containsKey(strInstrumentID))
		{
			final CInstrumentDataHandlerConfig objinstDataHan = m_objInstrumentDataConfigHash.get(strInstrumentID);
			objinstDataHan.m_objInstrumentConfiguration.m_nScripOpenTime = nScripOpenTime;
			m_objInstrumentDataConfigHash.put(strInstrumentID, objinstDataHan);
		}

		// Realtime data
		if (null != m_objRealTimeInstrumentDataConfigHash && m_objRealTimeInstrumentDataConfigHash.containsKey(strInstrumentID))
		{
			final CInstrumentDataHandlerConfig objRealTimeinstDataHan = m_objRealTimeInstrumentDataConfigHash.get(strInstrumentID);
			objRealTimeinstDataHan.m_objInstrumentConfiguration.m_nScripOpenTime = nScripOpenTime;
			m_objRealTimeInstrumentDataConfigHash.put(strInstrumentID, objRealTimeinstDataHan);
		}
	}

	/**
	 * Looks in the main map first, then in the live map, and returns 0 when neither knows the ID.
	 * A composite part is therefore answered from the live map.
	 */
	protected int getTiming(final String strInstrumentID)
	{
		if (null != m_objInstrumentDataConfigHash && m_objInstrumentDataConfigHash.containsKey(strInstrumentID))
		{
			return m_objInstrumentDataConfigHash.get(strInstrumentID).m_objInstrumentConfiguration.m_nScripOpenTime;
		}

		if (null != m_objRealTimeInstrumentDataConfigHash && m_objRealTimeInstrumentDataConfigHash.containsKey(strInstrumentID))
		{
			return m_objRealTimeInstrumentDataConfigHash.get(strInstrumentID).m_objInstrumentConfiguration.m_nScripOpenTime;
		}
		return 0;
	}

	/**
	 * Works out a start stamp and returns whatever the fetcher gives for the instrument from that
	 * stamp; nothing is cached or formatted here. Custom counts days back and is clamped at
	 * AllData; any other name uses the table in mode 0. The trimmed ID must already be registered,
	 * because its config is used without a null check.
	 */
	@Override
	public synchronized Vector getTickerIntelligenceData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime, final int nSecurityType)
	{
		long lStartDate = 0;
		long lSettingDate = 0;
		// Custom counts m_nCustomDays back from today's midnight. For example, 10 days back stays
		// at 000000 on that day, because only YEAR and MONTH steps are snapped to the first day. A
		// start earlier than AllData is raised to it.
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			// The duration name must be a key of m_objTimePeriod; otherwise getDuration receives a
			// null array and fails when it indexes it.
			lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;
		objVector = objInstDataHandlerConfig.m_objChartDataFetcher.getTickerIntelligenceQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate, bDataExist, nSecurityType);

		return objVector;
	}

	/**
	 * Uses the same start-date rules as getTickerIntelligenceData and returns the fetcher's VWAP
	 * series unchanged. The trimmed ID must be registered.
	 */
	@Override
	public synchronized Vector getVWAPData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;
		long lSettingDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;
		objVector = objInstDataHandlerConfig.m_objChartDataFetcher.getVWAPQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate, bDataExist);

		return objVector;
	}

	/**
	 * Besides Custom and the named durations, this method accepts Cus.Date and From & To Date. In
	 * both cases the stored string dates are taken as whole days (value × 1000000) and raised to
	 * AllData if earlier. Only the start stamp reaches the fetcher.
	 */
	@Override
	public synchronized Vector FiftyWeekHighLowData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{

		long lStartDate = 0;
		long lSettingDate = 0;

		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else if (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Cus.Date"))
		{
			String strStartDate;
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			strStartDate = getFromDate();

			// A from date written as yyyyMMdd becomes that day's 000000, that is, midnight at the
			// start of the day.
			lStartDate = Long.parseLong(strStartDate) * 1000000L;

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else if (objChartType.m_strChartTypeDuration.equalsIgnoreCase("From & To Date"))
		{
			String strStartDate, strToDate;
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			strStartDate = getFromDateRange();
			strToDate = getToDate();

			lStartDate = Long.parseLong(strStartDate) * 1000000L;
			lSettingDate = Long.parseLong(strToDate) * 1000000L;
			if (lStartDate < lAllData)
				lStartDate = lAllData;
			if (lSettingDate < lAllData)
				lSettingDate = lAllData;
		}
		else
		{
			lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;
		objVector = objInstDataHandlerConfig.m_objChartDataFetcher.get52WeekHighLowQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate, bDataExist);

		return objVector;
	}

	/*
	 * Fetches the RBS quotes of the instrument from the start of the chart type's duration.
	 */
	@Override
	public synchronized Vector getRBSData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}

		else
		{
			lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;

		return objInstDataHandlerConfig.m_objChartDataFetcher.getRBSQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate);

	}

	/*
	 * Fetches the data of the instrument for the duration of objChartType and returns it formatted for the chart type.
	 * bDataExist tells whether already loaded data may be reused, nDurationMode selects how the start date is computed.
	 */
	@Override
	public synchronized Vector getData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime, final short nDurationMode, long lExpiryRefDate,
			boolean bExpiryRefDateFlag)
	{
		// Separation lines belong to the series being built, so they are cleared before any
		// builder appends to them.
		m_objIntradaySeparationLinesVector.clear();

		setPreviousChartType(objChartType);
		CInstrumentDataHandlerConfig objInstDataHandlerConfig;

		// An unknown ID returns an empty Vector and leaves every map unchanged; only the previous
		// chart type has already been recorded.
		if (null == (objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim())))
			return new Vector(0);

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		// objData starts as the raw data cached by the last call. Each case below either reuses it
		// or replaces it with a fresh fetch, and the result is stored back on the config at the
		// end.
		Vector objData = objInstDataHandlerConfig.m_objData;
		Vector objFormattedData = new Vector();

		long lStartDate = 0;
		long lSettingDate = 0;

		m_bExpiryrefDateFlag = bExpiryRefDateFlag;

		String strFromDate = "";
		String strToDate = "";

		// The ID is also read as a '|'-separated code. The first token is the chart code and the
		// second is a first-load flag; both must parse as integers, or parseInt throws. An ID
		// without '|' is parsed whole as the chart code.
		StringTokenizer tokenizer = new StringTokenizer(strInstrumentID, "|");
		int nChartCode = 0;
		int nFirst = 0;

		if (tokenizer.hasMoreTokens())
		{
			nChartCode = Integer.parseInt(tokenizer.nextToken());
		}
		if (tokenizer.hasMoreTokens())
		{
			nFirst = Integer.parseInt(tokenizer.nextToken());
		}

		// Only these chart codes read the stored From & To dates. For all other codes both strings
		// stay empty rather than null, which sends the duration logic below into its inner else
		// branch.
		if ((nChartCode == 4) || (nChartCode == 3) || (nChartCode == 2) || (nChartCode == 35))
		{
			strFromDate = getFromDateRange();
			strToDate = getToDate();

		}

		// Start-stamp selection works as follows. Custom counts back days, or years for yearly
		// charts. Cus.Date uses the single stored from date. Every other case uses the named
		// duration, the From & To range, or the expiry-based duration.
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), nDurationMode);
			if (objChartType.m_nChartType == ChartConstants.YEARLY_CHART)
			{
				// Yearly custom charts go back one year more than asked; for example,
				// m_nCustomYears 2 adds -3 years. In mode 0 the start snaps to the first day of
				// that year. This branch is not clamped to AllData.
				lStartDate = getDuration(new int[] { Calendar.YEAR, -objChartType.m_nCustomYears - 1 }, nDurationMode);
			}
			else
			{
				lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, nDurationMode);
				if (lStartDate < lAllData)
					lStartDate = lAllData;
			}
		}

		else if (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Cus.Date"))
		{
			String strStartDate;
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), nDurationMode);

			strStartDate = getFromDate();

			lStartDate = Long.parseLong(strStartDate) * 1000000L;

			if (lStartDate < lAllData)
				lStartDate = lAllData;

		}

		else
		{
			// Both strings are null only for the listed chart codes when nothing has been stored.
			// The start then comes from the expiry stamp when the flag is set, and from today
			// otherwise.
			if (strFromDate == null && strToDate == null)
			{
				if (m_bExpiryrefDateFlag)
				{
					lStartDate = getDurationForContractChart(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), nDurationMode, lExpiryRefDate);
				}
				else
				{
					lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), nDurationMode);
				}
			}
			else
			{

				// From & To Date takes both stored dates as whole days. lSettingDate therefore
				// becomes non-zero, and the daily, minute and periodic fetches below request a
				// closed range.
				if (objChartType.m_strChartTypeDuration.equalsIgnoreCase("From & To Date"))
				{

					long lAllData = getDuration(m_objTimePeriod.get("AllData"), nDurationMode);
					if ((strFromDate != null) || (strToDate != null))
					{

						lStartDate = Long.parseLong(strFromDate) * 1000000L;
						lSettingDate = Long.parseLong(strToDate) * 1000000L;

					}
				}
				else if (m_bExpiryrefDateFlag)
				{
					lStartDate = getDurationForContractChart(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), nDurationMode, lExpiryRefDate);
				}
				else
				{
					lStartDate = getDuration(m_objTimePeriod.get(objChartType.m_strChartTypeDuration), nDurationMode);
				}
			}
		}

		// Set by isDataExist when the cached raw data already covers the new request. While it
		// stays false, the fetch conditions below may refetch and a new CPreviousDataInfo is
		// stored.
		boolean bFlag = false;

		// 0: tick quantum bars, 1: daily quantum bars, 2: minute bars, 3-7: periodic bars, 10: second bars
		switch (objChartType.m_nChartType)
		{
		case ChartConstants.TICK_CHART:
			// isDataExist is only called when a CPreviousDataInfo exists for this ID, because it
			// reads that entry without a null check. Data type 3 marks tick-based data and 2
			// quote-based data. The intraday status is 0 for intraday charts and 1 otherwise.
			if (null != m_objPreviousInfoStoreHash && m_objPreviousInfoStoreHash.containsKey(strInstrumentID))
			{
				bFlag = this.isDataExist(strInstrumentID, (short) 3, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1), objChartType.m_nChartPeriod,
						timeInMills(lStartDate), objData);
			}
			else
				bFlag = false;

			// Read as (!bDataExist && !bFlag) || !m_bDataExists. An empty previous fetch always
			// forces a new one, whatever the caller passed.
			if (!bDataExist && bFlag == false || objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getTicks(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
			}

			// getExistData drops raw ticks older than the start, so a cache that reaches further
			// back is reused without refetching. The quantum builder then groups m_nChartPeriod
			// ticks per bar and restarts the count at each session change.
			objFormattedData = createQuantumData(objInstDataHandlerConfig, getExistData(strInstrumentID, timeInMills(lStartDate), objData), objChartType.m_nChartPeriod, true);

			if (bFlag == false)
			{
				// Records what was fetched, with the start in epoch milliseconds, so a later call
				// can tell whether its own start is covered.
				m_objPreviousInfoStoreHash.put(strInstrumentID, new CPreviousDataInfo((short) 3, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1),
						objChartType.m_nChartPeriod, timeInMills(lStartDate)));
			}
			break;

		case ChartConstants.DAILY_CHART:
			if (null != m_objPreviousInfoStoreHash && m_objPreviousInfoStoreHash.containsKey(strInstrumentID))
			{
				bFlag = this.isDataExist(strInstrumentID, (short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1), objChartType.m_nChartPeriod,
						timeInMills(lStartDate), objData);
			}
			else
			{
				bFlag = false;
			}

			// Daily data is refetched under the same rule as in the tick case. lSettingDate is
			// zero unless a From & To range was set, in which case the fetch covers the closed
			// range.
			if (!bDataExist && bFlag == false || objInstDataHandlerConfig.m_bDataExists == false)
			{

				if (lSettingDate != 0 && lStartDate != 0)
				{

					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
				}
				else if (lStartDate != 0)
				{
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
				}
				else
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);

				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
			}
			// get only specified (current) range
			else
			{
				// When reuse is allowed, a non-zero start or end still fetches exactly that range.
				if (lSettingDate != 0 || lStartDate != 0)
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
			}

			// Daily bars use the quantum builder in non-intraday mode. It cuts each bar time to
			// midnight and merges bars that land on the same day in the shared map.
			objFormattedData = createQuantumData(objInstDataHandlerConfig, getExistData(strInstrumentID, timeInMills(lStartDate), objData), objChartType.m_nChartPeriod, false);

			if (bFlag == false)
			{
				m_objPreviousInfoStoreHash.put(strInstrumentID, new CPreviousDataInfo((short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1),
						objChartType.m_nChartPeriod, timeInMills(lStartDate)));
			}
			break;

		case ChartConstants.MINUTE_CHART:
			if (null != m_objPreviousInfoStoreHash && m_objPreviousInfoStoreHash.containsKey(strInstrumentID))
			{
				bFlag = this.isDataExist(strInstrumentID, (short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1), objChartType.m_nChartPeriod,
						timeInMills(lStartDate), objData);
			}
			else
			{
				bFlag = false;
			}
			// The minute branches are tried in order, and the first match wins. The first three
			// serve chart codes 4 and 35 on first load (nFirst 1). The next four split by whether
			// the period is a multiple of five and whether reuse is allowed. The last three fetch
			// the computed range when nothing above matched.
			if (bFlag == false && objChartType.m_nChartPeriod % 5 == 0 && ((nChartCode == 4) || (nChartCode == 35)) && (nFirst == 1))
			{

				if (lSettingDate != 0 && lStartDate != 0)
				{
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
					objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
					// The flag pair records which kind of period this fetch served, so isDataExist
					// can reject the cache when the next period is of the other kind.
					m_bIsDevidedByZero5Minute = true;
					m_bIsnotDevidedByZero5Minute = false;

				}
				else if (lStartDate != 0)
				{
					// This branch leaves the five-minute flags and m_bDataExists as they were.
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
				}
			}

			else if (!bDataExist && bFlag == false && ((nChartCode == 4) || (nChartCode == 35)) && (nFirst == 1))
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);

				m_bIsnotDevidedByZero5Minute = true;
				m_bIsDevidedByZero5Minute = false;

			}

			else if (bDataExist && bFlag == false && ((nChartCode == 4) || (nChartCode == 35)) && (nFirst == 1)
					|| objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);

				m_bIsnotDevidedByZero5Minute = true;
				m_bIsDevidedByZero5Minute = false;

			}

			else if (!bDataExist && bFlag == false && objChartType.m_nChartPeriod % 5 != 0 || objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);

				m_bIsnotDevidedByZero5Minute = true;
				m_bIsDevidedByZero5Minute = false;
			}

			else if (!bDataExist && bFlag == false && objChartType.m_nChartPeriod % 5 == 0 || objInstDataHandlerConfig.m_bDataExists == false)
			{

				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
				m_bIsnotDevidedByZero5Minute = false;
				m_bIsDevidedByZero5Minute = true;
			}

			else if (bDataExist && bFlag == false && objChartType.m_nChartPeriod % 5 != 0 || objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
				m_bIsnotDevidedByZero5Minute = true;
				m_bIsDevidedByZero5Minute = false;
			}

			else if (bDataExist && bFlag == false && objChartType.m_nChartPeriod % 5 == 0 || objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);

				m_bIsnotDevidedByZero5Minute = false;
				m_bIsDevidedByZero5Minute = true;
			}
			else if (lSettingDate != 0 && lStartDate != 0)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);

			}
			else if (lStartDate != 0)
			{

				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);

			}

			else
			{

				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, true, objChartType.m_nChartPeriod, lStartDate,
						lSettingDate, m_bDBOpenFlag);
			}

			// The minute builder aligns bars to the session start in steps of m_nChartPeriod
			// minutes. It also fills the separation lines and sets the config's m_nCurrentDate,
			// which update() needs.
			objFormattedData = createTimeScaledData(objInstDataHandlerConfig, getExistData(strInstrumentID, timeInMills(lStartDate), objData), objChartType.m_nChartPeriod);

			if (bFlag == false)
			{
				m_objPreviousInfoStoreHash.put(strInstrumentID, new CPreviousDataInfo((short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1),
						objChartType.m_nChartPeriod, timeInMills(lStartDate)));
			}
			break;

		// Second bars use the tick fetch and the cache rule of the tick case. They are aligned to
		// the session start in steps of m_nChartPeriod seconds.
		case ChartConstants.XSECONDS_CHART:
			if (null != m_objPreviousInfoStoreHash && m_objPreviousInfoStoreHash.containsKey(strInstrumentID))
			{
				bFlag = this.isDataExist(strInstrumentID, (short) 3, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1), objChartType.m_nChartPeriod,
						timeInMills(lStartDate), objData);
			}
			else
				bFlag = false;

			if (!bDataExist && bFlag == false || objInstDataHandlerConfig.m_bDataExists == false)
			{
				objData = objInstDataHandlerConfig.m_objChartDataFetcher.getTicks(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, lStartDate);
				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
			}

			objFormattedData = createXSecondsTimeScaledData(objInstDataHandlerConfig, getExistData(strInstrumentID, timeInMills(lStartDate), objData), objChartType.m_nChartPeriod, true);

			if (bFlag == false)
			{
				m_objPreviousInfoStoreHash.put(strInstrumentID, new CPreviousDataInfo((short) 3, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1),
						objChartType.m_nChartPeriod, timeInMills(lStartDate)));
			}
			break;

		// Weekly to half-yearly charts share one path. createPeriodicData receives the chart type
		// itself as its period, so getCalendarPeriod can pick the grouping field.
		case ChartConstants.WEEKLY_CHART:
		case ChartConstants.MONTHLY_CHART:
		case ChartConstants.YEARLY_CHART:
		case ChartConstants.QUARTERLY_CHART:
		case ChartConstants.HALFYEARLY_CHART:
			if (null != m_objPreviousInfoStoreHash && m_objPreviousInfoStoreHash.containsKey(strInstrumentID))
			{
				bFlag = this.isDataExist(strInstrumentID, (short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1), objChartType.m_nChartPeriod,
						timeInMills(lStartDate), objData);
			}
			else
			{
				bFlag = false;
			}

			if (!bDataExist && bFlag == false || objInstDataHandlerConfig.m_bDataExists == false)
			{
				if (lSettingDate != 0 && lStartDate != 0)
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);

				else if (lStartDate != 0)
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
				else
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);

				objInstDataHandlerConfig.m_bDataExists = (objData.size() > 0);
			}
			else
			{
				if (lSettingDate != 0 || lStartDate != 0)
					objData = objInstDataHandlerConfig.m_objChartDataFetcher.getQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false, objChartType.m_nChartPeriod,
							lStartDate, lSettingDate, m_bDBOpenFlag);
			}

			objFormattedData = createPeriodicData(objInstDataHandlerConfig, getExistData(strInstrumentID, timeInMills(lStartDate), objData), objChartType.m_nChartType);

			if (bFlag == false)
			{
				m_objPreviousInfoStoreHash.put(strInstrumentID, new CPreviousDataInfo((short) 2, (short) (objChartType.m_bChartIntradayFlag == true ? 0 : 1),
						objChartType.m_nChartPeriod, timeInMills(lStartDate)));
			}
			break;

		// Unknown chart types get empty raw and formatted data, which are still stored on the
		// config below. update() later returns an empty Vector for them.
		default:
			objData = new Vector(0);
			break;
		}

		// Storing the chart type is what lets update() accept ticks for this instrument. Until
		// getData has run once, the config's chart type is null and update() returns an empty
		// Vector.
		objInstDataHandlerConfig.m_objChartTypes = objChartType;
		objInstDataHandlerConfig.m_objData = objData;
		objInstDataHandlerConfig.m_objFormattedData = objFormattedData;

		// Save data back to map
		m_objInstrumentDataConfigHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstDataHandlerConfig);
		// put all realtime data configuration objects
		if (objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
		{
			// Each composite part gets a fresh copy of the config with its own ID, so update()
			// finds the current bars by single ID. Whether the copies share the data Vectors
			// depends on the CInstrumentDataHandlerConfig copy constructor.
			final String[] strKey = objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

			for (int i = 0; i < strKey.length; i++)
			{
				InstrumentConfiguration tempInstrumentConfig = new InstrumentConfiguration(objInstDataHandlerConfig.m_objInstrumentConfiguration);
				tempInstrumentConfig.m_strInstrumentID = strKey[i];
				final CInstrumentDataHandlerConfig temp = new CInstrumentDataHandlerConfig(objInstDataHandlerConfig);
				temp.m_objInstrumentConfiguration = tempInstrumentConfig;

				m_objRealTimeInstrumentDataConfigHash.put(strKey[i], temp);
			}
		}
		else
		{
			// A plain ID maps to the same object in both maps, so live updates change the data
			// that getData saved.
			m_objRealTimeInstrumentDataConfigHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstDataHandlerConfig);
		}

		return objFormattedData;
	}

	/**
	 * Folds one live tick into the bars of the chart last built by getData and returns the whole
	 * formatted list. It returns an empty Vector when the ID has no live config, no chart has been
	 * built, or the chart type is not handled. The raw tick is appended to m_objData unchanged,
	 * while the helpers receive a copy scaled by the price multiplier. That is why the helpers
	 * build bars with new Tick(tick) and do not multiply again.
	 */
	@Override
	public Vector<Tick> update(final InstrumentConfiguration objInstrumentConfig, Tick objTick, short nChartType)
	{
		// Kept in a field because the update helpers read it to decide whether shared-map and
		// last-tick entries are keyed by strPerfSearchKey.
		m_nChartType = nChartType;
		Tick objScaledTick = new Tick(objTick, objInstrumentConfig.m_nPriceMultiplier);

		// Uses the live map, where composite charts are registered per part, so a tick for part A
		// updates the bars getData stored under A.
		CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objRealTimeInstrumentDataConfigHash.get(objInstrumentConfig.m_strInstrumentID);
		if (null == objInstDataHandlerConfig)
			return new Vector<Tick>(0);

		if (null == objInstDataHandlerConfig.m_objChartTypes)
			return new Vector<Tick>(0);

		if (null == objInstDataHandlerConfig.m_objData)
			objInstDataHandlerConfig.m_objData = new Vector<Tick>();

		if (null == objInstDataHandlerConfig.m_objFormattedData)
			objInstDataHandlerConfig.m_objFormattedData = new Vector<Tick>();

		switch (objInstDataHandlerConfig.m_objChartTypes.m_nChartType)
		{
		case ChartConstants.TICK_CHART:
			objInstDataHandlerConfig.m_objData.add(objTick);
			updateQuantumData(objInstDataHandlerConfig, objInstDataHandlerConfig.m_objFormattedData, objScaledTick, objInstDataHandlerConfig.m_objChartTypes.m_nChartPeriod, true, true,
							objInstrumentConfig.m_strPerfSearchKey);
			break;

		case ChartConstants.DAILY_CHART:
			long lCurrentBarDate = 0;
			long lPreviousBarDate = 0;

			boolean bNewBar = false;

			// to check whether current day is new day
			if (objInstDataHandlerConfig.m_objData.size() > 0)
			{

				// A daily tick starts a new bar when it is at or after the next session start
				// following the last raw bar's day. With day start 91500 and a last bar on day D,
				// the code forms D 09:15:00, and switchedDay moves it to D+1 09:15:00. A tick at
				// D+1 09:14:59 therefore still merges into the D bar.
				lPreviousBarDate = objInstDataHandlerConfig.m_objData.lastElement().m_nDateTime / (1000000L) * (1000000L);
				lCurrentBarDate = switchedDay(lPreviousBarDate + objInstDataHandlerConfig.m_nDayStartTime, objInstDataHandlerConfig, 1);

				if (lCurrentBarDate <= objTick.m_nDateTime)
					bNewBar = true;
				else
					bNewBar = false;
			}
			else
				bNewBar = true;

			// An empty raw list also leads here, so the first live tick always becomes a new raw
			// bar.
			if (bNewBar)
			{
				objInstDataHandlerConfig.m_objData.add(objTick);
			}
			else
			{
				// The merge edits the last raw bar in place. High and low widen, volume and
				// delivery quantity add up, and the remaining fields take the tick's values.
				Tick objLatestTick = objInstDataHandlerConfig.m_objData.lastElement();

				if (objTick.m_nHigh > objLatestTick.m_nHigh)
					objLatestTick.m_nHigh = objTick.m_nHigh;

				if (objTick.m_nLow < objLatestTick.m_nLow)
					objLatestTick.m_nLow = objTick.m_nLow;

				objLatestTick.m_nLTP = objTick.m_nLTP;
				objLatestTick.m_nOpen = objTick.m_nOpen;
				objLatestTick.m_nVolume = objLatestTick.m_nVolume + objTick.m_nVolume;
				objLatestTick.m_nDeliveryQuantity = objLatestTick.m_nDeliveryQuantity + objTick.m_nDeliveryQuantity;
				objLatestTick.m_nOpenInterest = objTick.m_nOpenInterest;
				objLatestTick.m_nPutCallRatio = objTick.m_nPutCallRatio;
				objLatestTick.m_nPutCallRatioCum = objTick.m_nPutCallRatioCum;
				objLatestTick.m_nChangeInOI = objTick.m_nChangeInOI;
				objLatestTick.m_nNetChangeInOI = objTick.m_nNetChangeInOI;
				objLatestTick.m_nCumulativeOI = objTick.m_nCumulativeOI;
				objLatestTick.m_nCumulativeVol = objTick.m_nCumulativeVol;
			}
			// bNewBar lets updateQuantumData advance its bar count only on a session change. Ticks
			// of the same day merge into the current bar without using up the count.
			updateQuantumData(objInstDataHandlerConfig, objInstDataHandlerConfig.m_objFormattedData, objScaledTick, objInstDataHandlerConfig.m_objChartTypes.m_nChartPeriod, false, bNewBar,
							objInstrumentConfig.m_strPerfSearchKey);
			break;

		case ChartConstants.MINUTE_CHART:
			// Minute and second ticks are appended raw and placed into the bar grid by the
			// matching update helper. That helper starts a new session when the tick reaches
			// m_nCurrentDate.
			objInstDataHandlerConfig.m_objData.add(objTick);
			updateTimeScaledData(objInstDataHandlerConfig, objInstDataHandlerConfig.m_objFormattedData, objScaledTick, objInstDataHandlerConfig.m_objChartTypes.m_nChartPeriod,
							objInstrumentConfig.m_strPerfSearchKey);
			break;

		case ChartConstants.XSECONDS_CHART:
			objInstDataHandlerConfig.m_objData.add(objTick);

			updateXSecondsTimeScaledData(objInstDataHandlerConfig, objInstDataHandlerConfig.m_objFormattedData, objScaledTick, objInstDataHandlerConfig.m_objChartTypes.m_nChartPeriod,
							objInstrumentConfig.m_strPerfSearchKey);

			break;

		case ChartConstants.WEEKLY_CHART:
		case ChartConstants.MONTHLY_CHART:
		case ChartConstants.YEARLY_CHART:
		case ChartConstants.QUARTERLY_CHART:
		case ChartConstants.HALFYEARLY_CHART:
			// Periodic charts do not append the raw tick; only the formatted list changes.
			updatePeriodicData(objInstDataHandlerConfig, objInstDataHandlerConfig.m_objFormattedData, objScaledTick, objInstDataHandlerConfig.m_objChartTypes.m_nChartType,
							objInstrumentConfig.m_strPerfSearchKey);
			break;

		default:
			return new Vector<Tick>(0);
		}

		// Puts the config back under its own ID. For a composite part, that ID is the part itself,
		// as getData stored it.
		m_objRealTimeInstrumentDataConfigHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstDataHandlerConfig);
		return objInstDataHandlerConfig.m_objFormattedData;
	}

	@Override
	public Vector getIntradaySeparationLinesVector()
	{
		return m_objIntradaySeparationLinesVector;
	}

	/**
	 * Groups raw ticks into bars of nPeriod minutes aligned to the session start and returns the
	 * new list. Every bar is registered in the shared tick map under the instrument ID, and each
	 * copied value is multiplied by the instrument's price multiplier. Ticks must be in ascending
	 * time order, because the grid only moves forward. At the end, the next session start is saved
	 * in m_nCurrentDate and the config is put into both maps, so updateTimeScaledData continues
	 * from here.
	 */
	private Vector createTimeScaledData(final CInstrumentDataHandlerConfig objInstrumentDataConfig, final Vector<Tick> objData, final int nPeriod)
	{

		long lCurrentDate = 0;
		objInstrumentDataConfig.m_nCurrentDate = 0;
		long lCurrentBarDate = 0;
		long lNextBarDate = 0;

		Vector objFormattedData = new Vector();
		Tick objCurrentTick = null;
		Tick objDataTick;

		Calendar objCalendar = null;

		for (Iterator<Tick> iterator = objData.iterator(); iterator.hasNext();)
		{
			objDataTick = iterator.next();

			m_bIsIntradaySeparationLineFlag = false;

			// to check whether current day is new day
			if (lCurrentDate <= objDataTick.m_nDateTime)
			{
				// store next day date and time
				lCurrentDate = switchedDay(objDataTick.m_nDateTime, objInstrumentDataConfig, 1);

				// to set start time
				lCurrentBarDate = lCurrentDate;
				// The bar grid restarts at the session start at or before the tick. With day start
				// 91500, a tick at D 10:15:00 gives next session D+1 09:15:00 and grid start D
				// 09:15:00. A tick at D 08:00:00 gives next session D 09:15:00 and grid start D-1
				// 09:15:00.
				if (objDataTick.m_nDateTime < lCurrentBarDate)
					lCurrentBarDate = switchedDay(objDataTick.m_nDateTime, objInstrumentDataConfig, -1);
				lNextBarDate = lCurrentBarDate;
				objCalendar = createCalendarFromDate(lCurrentBarDate);
				objCurrentTick = null;
			}

			// add time
			while (lNextBarDate <= objDataTick.m_nDateTime)
			{
				lCurrentBarDate = lNextBarDate;
				objCalendar.add(Calendar.MINUTE, nPeriod);
				lNextBarDate = createDateFromCalendar(objCalendar);
				objCurrentTick = null;
			}

			// A fresh bar takes the tick's scaled values and the grid time as its stamp. A
			// separation line is recorded when switchedDay flagged a day change for this tick.
			if (null == objCurrentTick)
			{
				objCurrentTick = new Tick(objDataTick, objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier);

				objCurrentTick.m_nDateTime = lCurrentBarDate;
				objFormattedData.add(objCurrentTick);

				// to set date time stamp for intraday
				if (m_bIsIntradaySeparationLineFlag)
					m_objIntradaySeparationLinesVector.add(lCurrentBarDate);

				// The shared map holds one Hashtable per bar time. A bar of another instrument at
				// the same time shares that entry, keyed by its own instrument ID.
				if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
				{
					Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
					objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
				}
				else
				{
					Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
					objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
				}
				continue;
			}
			// Merging into the open bar works as follows. High and low widen, volume and delivery
			// quantity add up, and LTP, OI, WAP, the put-call ratios and the OI change fields take
			// the latest tick's values.
			if (objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier > objCurrentTick.m_nHigh)
				objCurrentTick.m_nHigh = objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			if (objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier < objCurrentTick.m_nLow)
				objCurrentTick.m_nLow = objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			objCurrentTick.m_nLTP = objDataTick.m_nLTP * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
			objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

			objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
			objCurrentTick.m_nWAP = objDataTick.m_nWAP;
			objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
			objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

			objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
			objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
			objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
			objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
			}
		}

		// The last-tick entry is written only when the final bar's LTP differs from
		// INFOFEED_DEFAULT_Y_VALUE.
		if (null == objCurrentTick)
			objCurrentTick = new Tick();
		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
		{
			CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID);
			m_bDBOpenFlag = true;
			m_objLastTickStoredHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
		}

		objInstrumentDataConfig.m_nCurrentDate = lCurrentDate;

		m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
		{
			final String[] strKey = objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

			for (int i = 0; i < strKey.length; i++)
			{
				InstrumentConfiguration tempInstrumentConfig = new InstrumentConfiguration(objInstrumentDataConfig.m_objInstrumentConfiguration);
				tempInstrumentConfig.m_strInstrumentID = strKey[i];
				final CInstrumentDataHandlerConfig temp = new CInstrumentDataHandlerConfig(objInstrumentDataConfig);
				temp.m_objInstrumentConfiguration = tempInstrumentConfig;
				m_objRealTimeInstrumentDataConfigHash.put(strKey[i], temp);
			}
		}
		else
		{
			m_objRealTimeInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		}

		return objFormattedData;
	}

	// period key of a date: 3 week, 4 month, 5 year, 6 quarter, 7 half year
	private int getCalendarPeriod(int nPeriod, final Calendar objCalendar)
	{
		int nFormattedData = 0;
		int nMonth = objCalendar.get(Calendar.MONTH);
		switch (nPeriod)
		{
		case ChartConstants.WEEKLY_CHART:
			nFormattedData = objCalendar.get(Calendar.WEEK_OF_YEAR);
			break;

		case ChartConstants.MONTHLY_CHART:
			nFormattedData = nMonth;
			break;

		case ChartConstants.YEARLY_CHART:
			nFormattedData = objCalendar.get(Calendar.YEAR);
			break;

		// Quarters map months 0-2, 3-5, 6-8 and 9-11 to the four ChartConstants quarter codes, and
		// halves map 0-5 and 6-11. Any other period falls back to the zero-based month.
		case ChartConstants.QUARTERLY_CHART:
			if (nMonth == 0 || nMonth == 1 || nMonth == 2)
				nFormattedData = ChartConstants.QUARTERONE_CHART;

			else if (nMonth == 3 || nMonth == 4 || nMonth == 5)
				nFormattedData = ChartConstants.QUARTERTWO_CHART;

			else if (nMonth == 6 || nMonth == 7 || nMonth == 8)
				nFormattedData = ChartConstants.QUARTERTHREE_CHART;

			else
				nFormattedData = ChartConstants.QUARTERFOUR_CHART;
			break;

		case ChartConstants.HALFYEARLY_CHART:

			if (nMonth == 0 || nMonth == 1 || nMonth == 2 || nMonth == 3 || nMonth == 4 || nMonth == 5)
				nFormattedData = ChartConstants.HALFYEARONE_CHART;

			else
				nFormattedData = ChartConstants.HALFYEARTWO_CHART;

			break;

		default:
			nFormattedData = objCalendar.get(Calendar.MONTH);
			break;
		}
		return nFormattedData;
	}

	/**
	 * Groups raw data into weekly, monthly, yearly, quarterly or half-yearly bars, with nPeriod
	 * being a chart-type code. Consecutive ticks with the same getCalendarPeriod key merge into
	 * one bar, and a key change opens a new bar. The bar stamp is the first tick's own time, moved
	 * to the Sunday of its week for weekly bars. Every bar also goes into the shared tick map, and
	 * the config is put into both maps; this happens for the pivot-point callers too.
	 */
	private Vector createPeriodicData(final CInstrumentDataHandlerConfig objInstrumentDataConfig, final Vector<Tick> objData, final int nPeriod)
	{
		String strTime = null;
		String strTimeKey = "";
		Calendar objCalendar = null;
		Tick objCurrentTick = null;

		Vector objFormattedData = new Vector();

		for (Iterator iterator = objData.iterator(); iterator.hasNext();)
		{
			Tick objDataTick = (Tick) iterator.next();

			objCalendar = createCalendarFromDate(objDataTick.m_nDateTime);

			int nCalendarFieldVal = getCalendarPeriod(nPeriod, objCalendar);
			// Only consecutive ticks are compared, so the key needs nothing but the period value.
			// For example, monthly ticks in month index 2 give key 2:1 and keep merging until a
			// tick gives 3:1.
			strTime = "" + nCalendarFieldVal + ":" + 1;

			if (null != objCurrentTick && strTimeKey.equalsIgnoreCase(strTime))
			{
				if (objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier > objCurrentTick.m_nHigh)
					objCurrentTick.m_nHigh = objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

				if (objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier < objCurrentTick.m_nLow)
					objCurrentTick.m_nLow = objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

				objCurrentTick.m_nLTP = objDataTick.m_nLTP * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;
				objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
				objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

				objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
				objCurrentTick.m_nWAP = objDataTick.m_nWAP;
				objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
				objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

				objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
				objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
				objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
				objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;

				if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
				{
					Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
					objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
				}
				else
				{
					Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
					objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
				}
				continue;
			}

			strTimeKey = strTime;

			// Weekly bars (period 3) are stamped on the Sunday of their week.
			// Calendar.set(DAY_OF_WEEK) stays within the week defined by the calendar's
			// first-day-of-week setting, so the Sunday can fall before or after the tick.
			if (nPeriod == 3)
				objCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

			objCurrentTick = new Tick(objDataTick, objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier);
			objCurrentTick.m_nDateTime = createDateFromCalendar(objCalendar);
			objFormattedData.add(objCurrentTick);

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
			}
		}

		if (null == objCurrentTick)
			objCurrentTick = new Tick();
		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			m_objLastTickStoredHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

		m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
		{
			final String[] strKey = objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

			for (int i = 0; i < strKey.length; i++)
			{
				InstrumentConfiguration tempInstrumentConfig = new InstrumentConfiguration(objInstrumentDataConfig.m_objInstrumentConfiguration);
				tempInstrumentConfig.m_strInstrumentID = strKey[i];
				final CInstrumentDataHandlerConfig temp = new CInstrumentDataHandlerConfig(objInstrumentDataConfig);
				temp.m_objInstrumentConfiguration = tempInstrumentConfig;
				m_objRealTimeInstrumentDataConfigHash.put(strKey[i], temp);
			}
		}
		else
		{
			m_objRealTimeInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		}
		return objFormattedData;
	}

	/**
	 * Second-based counterpart of createTimeScaledData, with the same session alignment and grid
	 * stepping but nPeriod counted in seconds. Merged bars update high, low, LTP, volume, delivery
	 * quantity, OI, WAP and the put-call ratios. The change-in-OI and cumulative fields keep the
	 * values of the bar's first tick.
	 */
	private Vector createXSecondsTimeScaledData(final CInstrumentDataHandlerConfig objInstrumentDataConfig, final Vector<Tick> objData, final int nPeriod, final boolean isViewDisabled)
	{
		long lCurrentDate = 0;
		objInstrumentDataConfig.m_nCurrentDate = 0;
		long lCurrentBarDate = 0;
		long lNextBarDate = 0;

		Vector objFormattedData = new Vector();
		Tick objCurrentTick = null;
		Tick objDataTick;

		Calendar objCalendar = null;

		for (Iterator<Tick> iterator = objData.iterator(); iterator.hasNext();)
		{
			objDataTick = iterator.next();

			m_bIsIntradaySeparationLineFlag = false;

			// to check whether current day is new day
			if (lCurrentDate <= objDataTick.m_nDateTime)
			{
				// store next day date and time
				lCurrentDate = switchedDay(objDataTick.m_nDateTime, objInstrumentDataConfig, 1);

				// to set start time
				lCurrentBarDate = lCurrentDate;
				if (objDataTick.m_nDateTime < lCurrentBarDate)
					lCurrentBarDate = switchedDay(objDataTick.m_nDateTime, objInstrumentDataConfig, -1);
				lNextBarDate = lCurrentBarDate;
				objCalendar = createCalendarFromDate(lCurrentBarDate);
				objCurrentTick = null;
			}

			// With period 30 and grid start 09:15:00, a tick at 09:16:10 ends the loop with bar
			// 09:16:00 and next boundary 09:16:30.
			while (lNextBarDate <= objDataTick.m_nDateTime)
			{
				lCurrentBarDate = lNextBarDate;
				objCalendar.add(Calendar.SECOND, nPeriod);
				lNextBarDate = createDateFromCalendar(objCalendar);
				objCurrentTick = null;
			}

			if (null == objCurrentTick)
			{
				objCurrentTick = new Tick(objDataTick, objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier);

				objCurrentTick.m_nDateTime = lCurrentBarDate;

				objFormattedData.add(objCurrentTick);

				// to set date time stamp for intraday
				if (m_bIsIntradaySeparationLineFlag)
					m_objIntradaySeparationLinesVector.add(lCurrentBarDate);

				if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
				{
					Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
					objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
				}
				else
				{
					Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
					objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
				}
				continue;
			}

			if (objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier > objCurrentTick.m_nHigh)
				objCurrentTick.m_nHigh = objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			if (objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier < objCurrentTick.m_nLow)
				objCurrentTick.m_nLow = objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			objCurrentTick.m_nLTP = objDataTick.m_nLTP * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;
			objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
			objCurrentTick.m_nDeliveryQuantity += objDataTick.m_nDeliveryQuantity;
			objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
			objCurrentTick.m_nWAP = objDataTick.m_nWAP;
			objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
			objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHash = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				objHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHash);
			}
		}

		if (null == objCurrentTick)
			objCurrentTick = new Tick();
		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			m_objLastTickStoredHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

		objInstrumentDataConfig.m_nCurrentDate = lCurrentDate;

		m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
		{
			final String[] strKey = objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

			for (int i = 0; i < strKey.length; i++)
			{
				InstrumentConfiguration tempInstrumentConfig = new InstrumentConfiguration(objInstrumentDataConfig.m_objInstrumentConfiguration);
				tempInstrumentConfig.m_strInstrumentID = strKey[i];
				final CInstrumentDataHandlerConfig temp = new CInstrumentDataHandlerConfig(objInstrumentDataConfig);

				temp.m_objInstrumentConfiguration = tempInstrumentConfig;
				m_objRealTimeInstrumentDataConfigHash.put(strKey[i], temp);
			}
		}
		else
		{
			m_objRealTimeInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		}
		return objFormattedData;
	}

	/**
	 * Builds bars of nPeriod consecutive ticks. When bIntraday is set, a tick past the next
	 * session start closes the current bar, restarts the count and adds a separation line.
	 * Otherwise each bar time is cut to midnight, so D 10:15:00 becomes D 00:00:00. The leftover
	 * count is saved in m_nQuantumCount, so updateQuantumData continues the same count for live
	 * ticks.
	 */
	private Vector createQuantumData(final CInstrumentDataHandlerConfig objInstrumentDataConfig, Vector<Tick> objData, int nPeriod, boolean bIntraday)
	{
		Tick objCurrentTick = null;
		Vector objFormattedData = new Vector();
		boolean bNewDay;
		int nTicks = nPeriod;
		for (Iterator iterator = objData.iterator(); iterator.hasNext();)
		{
			Tick objDataTick = (Tick) iterator.next();

			bNewDay = false;
			if (bIntraday && null != objCurrentTick && switchedDay(objCurrentTick.m_nDateTime, objInstrumentDataConfig, 1) <= objDataTick.m_nDateTime)
			{
				objCurrentTick = null;
				nTicks = nPeriod;
				bNewDay = true;
			}

			// nTicks counts down from nPeriod. With nPeriod 3, ticks 1-3 share a bar (count 2, 1,
			// 0); tick 4 finds 0, resets to 3 and opens the next bar.
			if (nTicks <= 0)
			{
				objCurrentTick = null;
				nTicks = nPeriod;
			}

			nTicks--;

			if (null == objCurrentTick)
			{
				objCurrentTick = new Tick(objDataTick, objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier);

				if (!bIntraday)
					objCurrentTick.m_nDateTime = (objCurrentTick.m_nDateTime / (1000000L)) * (1000000L);
				else if (bNewDay)
					m_objIntradaySeparationLinesVector.add(objCurrentTick.m_nDateTime);

				// A bar time already in the shared map may hold a bar of this instrument, which
				// then contributes its high, low and volume before the new bar replaces it there.
				// In the returned list, the bar updates a last bar with the same time through
				// updateTick, or is appended when later than that last bar. With an empty list it
				// is not appended.
				if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
				{
					Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
					objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
					objFormattedData.add(objCurrentTick);
				}
				else
				{
					Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
					Tick objOldTick = (Tick) objHashTable.get(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID);
					if (null != objOldTick)
					{
						if (objOldTick.m_nHigh > objCurrentTick.m_nHigh)
							objCurrentTick.m_nHigh = objOldTick.m_nHigh;

						if (objOldTick.m_nLow < objCurrentTick.m_nLow)
							objCurrentTick.m_nLow = objOldTick.m_nLow;

						objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objOldTick.m_nVolume;
					}

					objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
					m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);

					if (null != objFormattedData && objFormattedData.size() > 0 && ((Tick) objFormattedData.lastElement()).m_nDateTime == objCurrentTick.m_nDateTime)
					{
						((Tick) objFormattedData.lastElement()).updateTick(objCurrentTick);
					}
					else if (null != objFormattedData && objFormattedData.size() > 0 && ((Tick) objFormattedData.lastElement()).m_nDateTime < objCurrentTick.m_nDateTime)
						objFormattedData.add(objCurrentTick);
				}
				continue;
			}

			if (objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier > objCurrentTick.m_nHigh)
				objCurrentTick.m_nHigh = objDataTick.m_nHigh * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			if (objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier < objCurrentTick.m_nLow)
				objCurrentTick.m_nLow = objDataTick.m_nLow * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;

			objCurrentTick.m_nLTP = objDataTick.m_nLTP * objInstrumentDataConfig.m_objInstrumentConfiguration.m_nPriceMultiplier;
			objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
			objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

			objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
			objCurrentTick.m_nWAP = objDataTick.m_nWAP;
			objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
			objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

			objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
			objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
			objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
			objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				objHashTable.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
		}

		if (null == objCurrentTick)
			objCurrentTick = new Tick();
		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			m_objLastTickStoredHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

		// Saved for updateQuantumData. For example, 7 ticks with period 3 leave 2 here, so two
		// more live ticks join the last bar before a new one opens.
		objInstrumentDataConfig.m_nQuantumCount = nTicks;

		m_objInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		if (objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.indexOf(COMPOSITE_KEY_SEPRATOR) != -1)
		{
			final String[] strKey = objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID.split(COMPOSITE_KEY_SEPRATOR);

			for (int i = 0; i < strKey.length; i++)
			{
				InstrumentConfiguration tempInstrumentConfig = new InstrumentConfiguration(objInstrumentDataConfig.m_objInstrumentConfiguration);
				tempInstrumentConfig.m_strInstrumentID = strKey[i];
				final CInstrumentDataHandlerConfig temp = new CInstrumentDataHandlerConfig(objInstrumentDataConfig);
				temp.m_objInstrumentConfiguration = tempInstrumentConfig;
				m_objRealTimeInstrumentDataConfigHash.put(strKey[i], temp);
			}
		}
		else
		{
			m_objRealTimeInstrumentDataConfigHash.put(objInstrumentDataConfig.m_objInstrumentConfiguration.m_strInstrumentID, objInstrumentDataConfig);
		}
		return objFormattedData;
	}

	/**
	 * Places one scaled live tick into the second-based grid continued from the last formatted
	 * bar. It returns true when it opened a new bar and false when it merged. It relies on
	 * m_nCurrentDate set by createXSecondsTimeScaledData: a tick at or past it restarts the grid
	 * at the new session. The new-bar path writes the last-tick entry only for performance charts,
	 * under the instrument ID. The merge path writes it under strPerfSearchKey for performance
	 * charts and under the instrument ID otherwise.
	 */
	private boolean updateXSecondsTimeScaledData(final CInstrumentDataHandlerConfig objInstDataHandlerConfig, final Vector<Tick> objFormattedData, final Tick objDataTick, final int nPeriod,
					final String strPerfSearchKey)
	{
		long lCurrentBarDate = 0;
		long lNextBarDate = 0;
		Tick objCurrentTick = null;
		Calendar objCalendar = null;
		m_bIsIntradaySeparationLineFlag = false;
		// to get last data
		if (null != objFormattedData && objFormattedData.size() > 0)
		{
			// The grid continues one period after the last bar's stamp. With an empty list the
			// calendar stays null, so the code depends on the session check below. That check
			// holds after a build without data, because m_nCurrentDate is then 0.
			objCurrentTick = objFormattedData.lastElement();

			lCurrentBarDate = objCurrentTick.m_nDateTime;

			// Add Time
			objCalendar = createCalendarFromDate(lCurrentBarDate);
			objCalendar.add(Calendar.SECOND, nPeriod);

			lNextBarDate = createDateFromCalendar(objCalendar);
		}

		// to check whether current day is new day
		if (objInstDataHandlerConfig.m_nCurrentDate <= objDataTick.m_nDateTime)
		{
			// store next day date and time
			objInstDataHandlerConfig.m_nCurrentDate = switchedDay(objDataTick.m_nDateTime, objInstDataHandlerConfig, 1);

			// to set start time
			lCurrentBarDate = objInstDataHandlerConfig.m_nCurrentDate;
			if (objDataTick.m_nDateTime < lCurrentBarDate)
				lCurrentBarDate = switchedDay(objDataTick.m_nDateTime, objInstDataHandlerConfig, -1);
			lNextBarDate = lCurrentBarDate;
			objCalendar = createCalendarFromDate(lCurrentBarDate);
			objCurrentTick = null;
		}

		// add time
		while (lNextBarDate <= objDataTick.m_nDateTime)
		{
			lCurrentBarDate = lNextBarDate;
			objCalendar.add(Calendar.SECOND, nPeriod);
			lNextBarDate = createDateFromCalendar(objCalendar);
			objCurrentTick = null;
		}

		if (null == objCurrentTick)
		{
			// to set date time stamp for intraday
			if (m_bIsIntradaySeparationLineFlag)
				m_objIntradaySeparationLinesVector.add(lCurrentBarDate);

			objCurrentTick = new Tick(objDataTick);
			objCurrentTick.m_nDateTime = lCurrentBarDate;
			objFormattedData.add(objCurrentTick);

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				// A bar time first created here is keyed by instrument ID. Only when the time
				// already exists in the map does a performance chart key the bar by
				// strPerfSearchKey.
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);

				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					objHashTable.put(strPerfSearchKey, objCurrentTick);
				}
				else
				{
					objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				}
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);

			}

			if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			}

			return true;
		}

		if (objDataTick.m_nHigh > objCurrentTick.m_nHigh)
			objCurrentTick.m_nHigh = objDataTick.m_nHigh;

		if (objDataTick.m_nLow < objCurrentTick.m_nLow)
			objCurrentTick.m_nLow = objDataTick.m_nLow;

		objCurrentTick.m_nLTP = objDataTick.m_nLTP;
		objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
		objCurrentTick.m_nDeliveryQuantity += objDataTick.m_nDeliveryQuantity;

		objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
		objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
		objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

		objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
		objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
		objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
		objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;
		if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
		{
			Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
			objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
		}
		else
		{
			Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				objHashTable.put(strPerfSearchKey, objCurrentTick);
			else
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

			m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
		}
		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
		{
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(strPerfSearchKey, objCurrentTick);
			}
			else
			{
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			}
		}
		return false;
	}

	// Minute-based counterpart of updateXSecondsTimeScaledData
	private boolean updateTimeScaledData(final CInstrumentDataHandlerConfig objInstDataHandlerConfig, final Vector<Tick> objFormattedData, final Tick objDataTick, final int nGap,
					final String strPerfSearchKey)
	{
		long lCurrentBarDate = 0;
		long lNextBarDate = 0;
		Tick objCurrentTick = null;
		Calendar objCalendar = null;

		m_bIsIntradaySeparationLineFlag = false;

		// to get last data
		if (null != objFormattedData && objFormattedData.size() > 0)
		{
			objCurrentTick = objFormattedData.lastElement();

			lCurrentBarDate = objCurrentTick.m_nDateTime;

			// initialize Calendar
			objCalendar = createCalendarFromDate(lCurrentBarDate);
			objCalendar.add(Calendar.MINUTE, nGap);

			lNextBarDate = createDateFromCalendar(objCalendar);
		}

		// to check whether current day is new day
		if (objInstDataHandlerConfig.m_nCurrentDate <= objDataTick.m_nDateTime)
		{
			// store next day date and time
			objInstDataHandlerConfig.m_nCurrentDate = switchedDay(objDataTick.m_nDateTime, objInstDataHandlerConfig, 1);

			// to set start time
			lCurrentBarDate = objInstDataHandlerConfig.m_nCurrentDate;
			if (objDataTick.m_nDateTime < lCurrentBarDate)
				lCurrentBarDate = switchedDay(objDataTick.m_nDateTime, objInstDataHandlerConfig, -1);
			lNextBarDate = lCurrentBarDate;
			objCalendar = createCalendarFromDate(lCurrentBarDate);
			objCurrentTick = null;
		}

		// add time
		while (lNextBarDate <= objDataTick.m_nDateTime)
		{
			// to set start time
			lCurrentBarDate = lNextBarDate;
			objCalendar.add(Calendar.MINUTE, nGap);
			lNextBarDate = createDateFromCalendar(objCalendar);
			objCurrentTick = null;
		}

		if (null == objCurrentTick)
		{
			// to set date time stamp for intraday
			if (m_bIsIntradaySeparationLineFlag)
				m_objIntradaySeparationLinesVector.add(lCurrentBarDate);

			objCurrentTick = new Tick(objDataTick);
			objCurrentTick.m_nDateTime = lCurrentBarDate;
			objFormattedData.add(objCurrentTick);
			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
					objHashTable.put(strPerfSearchKey, objCurrentTick);
				else
					objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);

			}

			if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE && m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			}
			return true;
		}

		if (objDataTick.m_nHigh > objCurrentTick.m_nHigh)
			objCurrentTick.m_nHigh = objDataTick.m_nHigh;

		if (objDataTick.m_nLow < objCurrentTick.m_nLow)
			objCurrentTick.m_nLow = objDataTick.m_nLow;

		objCurrentTick.m_nLTP = objDataTick.m_nLTP;

		objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
		objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

		objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
		objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
		objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

		objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
		objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
		objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
		objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;
		if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
		{
			Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
			objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
		}
		else
		{
			Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				objHashTable.put(strPerfSearchKey, objCurrentTick);
			else
			{
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			}
			m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
		}

		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
		{
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(strPerfSearchKey, objCurrentTick);
			}
			else
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
		}

		return false;
	}

	/**
	 * Live counterpart of createPeriodicData. A tick with the same getCalendarPeriod key as the
	 * last formatted bar merges into it and returns false. Any other key appends a new bar at the
	 * tick's time, or the Sunday of its week for weekly bars, and returns true. Unlike the batch
	 * builder, merges here also copy the change-in-OI and cumulative fields.
	 */
	private boolean updatePeriodicData(final CInstrumentDataHandlerConfig objInstDataHandlerConfig, final Vector<Tick> objFormattedData, final Tick objDataTick, final int nPeriod,
					final String strPerfSearchKey)
	{
		String strTime = null;
		String strLastTime = "";
		Calendar objCalendar = null;
		Tick objCurrentTick = null;

		// to get last data
		if (null != objFormattedData && objFormattedData.size() > 0)
		{
			objCurrentTick = objFormattedData.lastElement();
			objCalendar = createCalendarFromDate(objCurrentTick.m_nDateTime);

			int nCalendarFieldVal = getCalendarPeriod(nPeriod, objCalendar);
			strLastTime = "" + nCalendarFieldVal + ":" + 1;

		}

		objCalendar = createCalendarFromDate(objDataTick.m_nDateTime);
		int nCalendarFieldVal = getCalendarPeriod(nPeriod, objCalendar);
		strTime = "" + nCalendarFieldVal + ":" + 1;

		// Both the last bar and the tick get a period key, and only equal keys merge. With an
		// empty list, the tick always opens a new bar.
		if (null != objCurrentTick && strLastTime.equalsIgnoreCase(strTime))
		{
			if (objDataTick.m_nHigh > objCurrentTick.m_nHigh)
				objCurrentTick.m_nHigh = objDataTick.m_nHigh;

			if (objDataTick.m_nLow < objCurrentTick.m_nLow)
				objCurrentTick.m_nLow = objDataTick.m_nLow;

			objCurrentTick.m_nLTP = objDataTick.m_nLTP;

			objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
			objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

			objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
			objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
			objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

			objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
			objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
			objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
			objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;
			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
					objHashTable.put(strPerfSearchKey, objCurrentTick);
				else
				{
					objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				}
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}

			if (null == objCurrentTick)
				objCurrentTick = new Tick();

			if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
			{
				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				{
					m_objLastTickStoredHash.put(strPerfSearchKey, objCurrentTick);
				}
				else
				{
					m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				}
			}
			return false;
		}

		strLastTime = strTime;
		if (nPeriod == 3)
			objCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

		// create tick
		Tick objTick = new Tick(objDataTick);
		objTick.m_nDateTime = createDateFromCalendar(objCalendar);
		objFormattedData.add(objTick);

		if (!m_objTickSortedMap.containsKey(objTick.m_nDateTime))
		{
			Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
			objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objTick);
			m_objTickSortedMap.put(objTick.m_nDateTime, objHashTable);
		}
		else
		{
			// When the new bar's time already has a map entry, the bar is added to it only for
			// performance charts, under the instrument ID; otherwise the entry keeps its old
			// content.
			Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objTick.m_nDateTime);
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objTick);
			m_objTickSortedMap.put(objTick.m_nDateTime, objHashTable);
		}

		if (null == objTick)
			objTick = new Tick();
		if (objTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
		{
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(strPerfSearchKey, objTick);
			}
			else
			{
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objTick);
			}
		}
		return true;
	}

	/**
	 * Live counterpart of createQuantumData, returning true only when a bar was created. The count
	 * advances only when bNewBar is true. Intraday tick charts force it on every tick, daily
	 * charts pass it from update() on a session change, and an empty list forces it too. A new bar
	 * opens when the count is used up or when an intraday tick crosses the next session start;
	 * otherwise the tick merges into the last bar.
	 */
	private boolean updateQuantumData(final CInstrumentDataHandlerConfig objInstDataHandlerConfig, final Vector<Tick> objFormattedData, final Tick objDataTick, final int nPeriod, final boolean bIntaraday,
					boolean bNewBar, final String strPerfSearchKey)
	{
		boolean bDataAdded = false;
		boolean bNewDay = false;
		Tick objCurrentTick = null;
		int nTicks = nPeriod;

		// to get last data
		if (null != objFormattedData && objFormattedData.size() > 0)
		{
			objCurrentTick = objFormattedData.lastElement();
			nTicks = objInstDataHandlerConfig.m_nQuantumCount;
		}
		else
			bNewBar = true;

		if (bIntaraday)
		{
			bNewBar = true;

			// For intraday quantum charts, the count restarts at a session change even if the
			// current bar is not full, and a separation line is recorded.
			if (null != objCurrentTick && switchedDay(objCurrentTick.m_nDateTime, objInstDataHandlerConfig, 1) <= objDataTick.m_nDateTime)
			{
				objCurrentTick = null;
				nTicks = nPeriod;
				bNewDay = true;
			}
		}

		if (bNewBar)
		{
			// With period 3 and m_nQuantumCount 0, the tick resets the count to 3, lowers it to 2
			// and opens a bar. The saved 2 lets two further ticks join that bar.
			if (nTicks <= 0)
			{
				objCurrentTick = null;
				nTicks = nPeriod;
			}
			nTicks--;
			objInstDataHandlerConfig.m_nQuantumCount = nTicks;
		}

		if (null == objCurrentTick)
		{
			// create new tick
			objCurrentTick = new Tick(objDataTick);

			// Daily bars are cut to midnight so their stamps match the bars createQuantumData
			// built for the same days.
			if (!bIntaraday)
				objCurrentTick.m_nDateTime = (objCurrentTick.m_nDateTime / (1000000L)) * (1000000L);
			else if (bNewDay)
				m_objIntradaySeparationLinesVector.add(objCurrentTick.m_nDateTime);

			// A bar time not yet in the map is appended to the list and registered under the
			// instrument ID. An existing time is handled as in createQuantumData, except that the
			// map key follows the performance-chart rule.
			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				objFormattedData.add(objCurrentTick);
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				Tick oldtick = (Tick) objHashTable.get(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID);
				if (null != oldtick)
				{
					if (oldtick.m_nHigh > objCurrentTick.m_nHigh)
						objCurrentTick.m_nHigh = oldtick.m_nHigh;

					if (oldtick.m_nLow < objCurrentTick.m_nLow)
						objCurrentTick.m_nLow = oldtick.m_nLow;
					objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + oldtick.m_nVolume;
				}

				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
					objHashTable.put(strPerfSearchKey, objCurrentTick);
				else
					objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);

				if (null != objFormattedData && objFormattedData.size() > 0 && ((Tick) objFormattedData.lastElement()).m_nDateTime == objCurrentTick.m_nDateTime)
				{
					((Tick) objFormattedData.lastElement()).updateTick(objCurrentTick);
				}
				else if (null != objFormattedData && objFormattedData.size() > 0 && ((Tick) objFormattedData.lastElement()).m_nDateTime < objCurrentTick.m_nDateTime)
					objFormattedData.add(objCurrentTick);
			}

			bDataAdded = true;
		}
		else
		{
			if (objDataTick.m_nHigh > objCurrentTick.m_nHigh)
				objCurrentTick.m_nHigh = objDataTick.m_nHigh;

			if (objDataTick.m_nLow < objCurrentTick.m_nLow)
				objCurrentTick.m_nLow = objDataTick.m_nLow;

			objCurrentTick.m_nLTP = objDataTick.m_nLTP;
			// Only daily bars take the tick's open on merge, matching what update() does to the
			// raw daily bar.
			if (objInstDataHandlerConfig.m_objChartTypes.m_nChartType == ChartConstants.DAILY_CHART)
			{
				objCurrentTick.m_nOpen = objDataTick.m_nOpen;
			}
			objCurrentTick.m_nVolume = objCurrentTick.m_nVolume + objDataTick.m_nVolume;
			objCurrentTick.m_nDeliveryQuantity = objCurrentTick.m_nDeliveryQuantity + objDataTick.m_nDeliveryQuantity;

			objCurrentTick.m_nOpenInterest = objDataTick.m_nOpenInterest; // Total OI
			objCurrentTick.m_nPutCallRatio = objDataTick.m_nPutCallRatio;
			objCurrentTick.m_nPutCallRatioCum = objDataTick.m_nPutCallRatioCum;

			objCurrentTick.m_nChangeInOI = objDataTick.m_nChangeInOI;
			objCurrentTick.m_nNetChangeInOI = objDataTick.m_nNetChangeInOI;
			objCurrentTick.m_nCumulativeOI = objDataTick.m_nCumulativeOI;
			objCurrentTick.m_nCumulativeVol = objDataTick.m_nCumulativeVol;

			if (!m_objTickSortedMap.containsKey(objCurrentTick.m_nDateTime))
			{
				Hashtable<String, Tick> objHashTable = new Hashtable<String, Tick>();
				objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);
			}
			else
			{
				Hashtable<String, Tick> objHashTable = m_objTickSortedMap.get(objCurrentTick.m_nDateTime);
				if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
					objHashTable.put(strPerfSearchKey, objCurrentTick);
				else
					objHashTable.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);

				m_objTickSortedMap.put(objCurrentTick.m_nDateTime, objHashTable);

			}
		}

		if (objCurrentTick.m_nLTP != ChartConstants.INFOFEED_DEFAULT_Y_VALUE)
		{
			if (m_nChartType == ChartConstants.PERFORMANCECHARTTYPE)
			{
				m_objLastTickStoredHash.put(strPerfSearchKey, objCurrentTick);
			}
			else
			{
				m_objLastTickStoredHash.put(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, objCurrentTick);
			}
		}

		return bDataAdded;
	}

	/**
	 * Returns the session start on the stamp's day (date part × 1000000 + m_nDayStartTime). The
	 * result moves by nDayAhead days when the stamp's time is at or after the start and nDayAhead
	 * is positive, or before the start and nDayAhead is negative. With day start 91500: D 10:15:00
	 * forward gives D+1 09:15:00, D 08:00:00 forward gives D 09:15:00, and D 08:00:00 back gives
	 * D-1 09:15:00. Moving forward sets m_bIsIntradaySeparationLineFlag.
	 */
	private long switchedDay(long lCurrentDate, final CInstrumentDataHandlerConfig objInstDataHandlerConfig, final int nDayAhead)
	{
		long lNextDay;

		lNextDay = (lCurrentDate / 1000000L) * 1000000L + objInstDataHandlerConfig.m_nDayStartTime;

		if (lCurrentDate % 1000000L >= objInstDataHandlerConfig.m_nDayStartTime && nDayAhead > 0 || lCurrentDate % 1000000L < objInstDataHandlerConfig.m_nDayStartTime && nDayAhead < 0)
		{
			Calendar objCalendar = createCalendarFromDate(lNextDay);
			objCalendar.add(Calendar.DAY_OF_YEAR, nDayAhead);
			lNextDay = createDateFromCalendar(objCalendar);
			if (nDayAhead > 0)
				m_bIsIntradaySeparationLineFlag = true;
		}
		return lNextDay;
	}

	/**
	 * Splits an HHmmss int into hours, minutes and seconds, and resets the value when any part is
	 * out of range. For example, 256000 gives hh 25 and is reset, and a negative value yields a
	 * negative remainder and is reset as well. Only the last two digits above the minutes are read
	 * as hours, so 1093000 reads as hh 9 and passes.
	 */
	private void checkValidationForScriptOpenAndScriptCloseTime(InstrumentConfiguration instrumentConfig, boolean bIsOpenTime)
	{
		int nTemp = bIsOpenTime ? instrumentConfig.m_nScripOpenTime : instrumentConfig.m_nScripCloseTime;
		int ss = nTemp % 100;
		int mm = nTemp / 100 % 100;
		int hh = nTemp / 10000 % 100;

		if (0 > hh || hh > 23 || 0 > mm || mm > 59 || 0 > ss || ss > 59)
		{
			if (bIsOpenTime)
			{
				instrumentConfig.m_nScripOpenTime = 0;
			}
			else
			{
				instrumentConfig.m_nScripCloseTime = 240000;
			}
		}
	}

	/**
	 * Removes one key from every bar time in the shared map and drops bar times left empty, then
	 * forgets the key's main config and last tick. Removal goes through the key-set iterator, so
	 * entries can be dropped while iterating.
	 */
	@Override
	public void deleteCompareSecurity(final String strInstrumentId)
	{
		for (final Iterator iter = m_objTickSortedMap.keySet().iterator(); iter.hasNext();)
		{
			final Long objKey = (Long) iter.next();
			final Hashtable objHashTable = m_objTickSortedMap.get(objKey);
			objHashTable.remove(strInstrumentId);

			if (objHashTable.size() <= 0)
				iter.remove();
			else
				m_objTickSortedMap.put(objKey, objHashTable);
		}
		m_objInstrumentDataConfigHash.remove(strInstrumentId);
		m_objLastTickStoredHash.remove(strInstrumentId);
	}

	/**
	 * Peels two digits at a time off a yyyyMMddHHmmss stamp; for example, the time part 093712
	 * gives hour 9, minute 37, second 12. The month is lowered by one because Calendar months
	 * start at 0. GregorianCalendar is lenient by default, so out-of-range parts roll over into
	 * the next unit.
	 */
	private Calendar createCalendarFromDate(long lCurrentDate)
	{
		int nSecond = (int) (lCurrentDate % 100L);
		lCurrentDate = lCurrentDate / 100;
		int nMinute = (int) (lCurrentDate % 100L);
		lCurrentDate = lCurrentDate / 100;
		int nHour = (int) (lCurrentDate % 100L);
		lCurrentDate = lCurrentDate / 100;
		int nDate = (int) (lCurrentDate % 100L);
		lCurrentDate = lCurrentDate / 100;
		int nMonth = (int) (lCurrentDate % 100L);
		lCurrentDate = lCurrentDate / 100;
		int nYear = (int) (lCurrentDate);
		return new GregorianCalendar(nYear, nMonth - 1, nDate, nHour, nMinute, nSecond);
	}

	/**
	 * Reads year, month and day from the first eight digits of the stamp and passes the month
	 * without lowering it. This pairs with createContractChartDateFromCalendar, which writes the
	 * month without adding one. A non-zero stamp needs at least eight digits, or substring throws.
	 */
	private Calendar createContractChartCalendarFromDate(long lCurrentDate)
	{
		int nYear = 0;
		int nMonth = 0;
		int nDate = 0;

		if (lCurrentDate != 0)
		{
			String strDummyDate = String.valueOf(lCurrentDate).trim();

			nYear = Integer.parseInt(strDummyDate.substring(0, 4));
			nMonth = Integer.parseInt(strDummyDate.substring(4, 6));
			nDate = Integer.parseInt(strDummyDate.substring(6, 8));
		}
		return new GregorianCalendar(nYear, nMonth, nDate, 0, 0, 0);
	}

	private long createContractChartDateFromCalendar(Calendar objCalendar)
	{
		long lDate = 0;

		lDate += objCalendar.get(Calendar.YEAR);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.MONTH);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.DATE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.HOUR_OF_DAY);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.MINUTE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.SECOND);

		return lDate;
	}

	/**
	 * Inverse of createCalendarFromDate: packs the calendar into yyyyMMddHHmmss and adds one to
	 * the zero-based month. Numeric order of these stamps matches time order, which the sorted
	 * tick map and the < comparisons in the builders rely on.
	 */
	private long createDateFromCalendar(Calendar objCalendar)
	{
		long lDate = 0;

		lDate += objCalendar.get(Calendar.YEAR);
		lDate *= 100;
		lDate += (objCalendar.get(Calendar.MONTH) + 1);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.DATE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.HOUR_OF_DAY);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.MINUTE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.SECOND);

		return lDate;
	}

	/**
	 * Uses the same packing as createDateFromCalendar after moving the passed calendar five days
	 * back; the caller's calendar object is changed as well.
	 */
	private long createDailyPivotPointDateFromCalendar(Calendar objCalendar)
	{
		long lDate = 0;

		objCalendar.add(Calendar.DATE, -5);

		lDate += objCalendar.get(Calendar.YEAR);
		lDate *= 100;
		lDate += (objCalendar.get(Calendar.MONTH) + 1);
		lDate *= 100;
		// Five days are taken off through the calendar above, so month and year roll back as
		// needed.
		lDate += objCalendar.get(Calendar.DATE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.HOUR_OF_DAY);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.MINUTE);
		lDate *= 100;
		lDate += objCalendar.get(Calendar.SECOND);

		return lDate;
	}

	/**
	 * Like getDuration but counted from the expiry stamp instead of today. The table offset is
	 * added, and YEAR and MONTH steps snap to the first day in mode 0. The result uses the
	 * contract encoding except for non-month periods in mode 0, which use the normal encoding.
	 */
	private long getDurationForContractChart(int[] nPeriod, short nDurationMode, long lExpirationDateTime)
	{
		if (null != nPeriod && nPeriod.length < 2)
			return 0;

		Calendar objCalendar = Calendar.getInstance();
		objCalendar = createContractChartCalendarFromDate(lExpirationDateTime);

		objCalendar.add(nPeriod[0], nPeriod[1]);
		switch (nPeriod[0])
		{
		case Calendar.YEAR:
			if (nDurationMode == 0)
				objCalendar.set(Calendar.DAY_OF_YEAR, 1);
			break;
		case Calendar.MONTH:
			if (nDurationMode == 0)
				objCalendar.set(Calendar.DAY_OF_MONTH, 1);
			break;
		default:
			break;
		}

		if (nDurationMode == 0)
		{
			if (Calendar.MONTH == nPeriod[0])
			{
				return createContractChartDateFromCalendar(objCalendar);
			}
			else
			{
				return createDateFromCalendar(objCalendar);
			}
		}

		return createContractChartDateFromCalendar(objCalendar);
	}

	/**
	 * Returns the start stamp for a duration: today's midnight plus the table's offset, snapped to
	 * the first day of the year or month for YEAR or MONTH steps when nDurationMode is 0. For
	 * example, 3Month in mode 0 lands on day 1 of the month three months back, while 1Week stays
	 * on the same weekday a week back. An array shorter than two gives 0. The encoding follows
	 * m_bExpiryrefDateFlag.
	 */
	private long getDuration(int[] nPeriod, short nDurationMode)
	{
		if (null != nPeriod && nPeriod.length < 2)
			return 0;

		String strCurrentDate = new String();
		Calendar objCurrentCalendar = Calendar.getInstance();

		// start of the current day
		strCurrentDate = String.valueOf(createDateFromCalendar(objCurrentCalendar));
		// Replacing the last six digits with zeros turns the current stamp into midnight of today.
		strCurrentDate = strCurrentDate.substring(0, (strCurrentDate.length() - 6)) + "000000";
		objCurrentCalendar = createCalendarFromDate(Long.parseLong(strCurrentDate));

		objCurrentCalendar.add(nPeriod[0], nPeriod[1]);
		switch (nPeriod[0])
		{
		case Calendar.YEAR:
			if (nDurationMode == 0)
				objCurrentCalendar.set(Calendar.DAY_OF_YEAR, 1);
			break;
		case Calendar.MONTH:

			if (nDurationMode == 0)
				objCurrentCalendar.set(Calendar.DAY_OF_MONTH, 1);
			break;
		default:
			break;
		}

		if (m_bExpiryrefDateFlag)
			return createContractChartDateFromCalendar(objCurrentCalendar);
		else
			return createDateFromCalendar(objCurrentCalendar);
	}

	/**
	 * Computes the same start as getDuration, always in the normal encoding, and then moves it
	 * five days earlier. With the 1Day entry this means six days before today's midnight.
	 */
	private long getDailyPivotPointDuration(int[] nPeriod, short nDurationMode)
	{
		if (null != nPeriod && nPeriod.length < 2)
			return 0;

		String strCurrentDate = new String();
		Calendar objCurrentCalendar = Calendar.getInstance();

		strCurrentDate = String.valueOf(createDateFromCalendar(objCurrentCalendar));
		strCurrentDate = strCurrentDate.substring(0, (strCurrentDate.length() - 6)) + "000000";
		objCurrentCalendar = createCalendarFromDate(Long.parseLong(strCurrentDate));
		objCurrentCalendar.add(nPeriod[0], nPeriod[1]);

		switch (nPeriod[0])
		{
		case Calendar.YEAR:
			if (nDurationMode == 0)
				objCurrentCalendar.set(Calendar.DAY_OF_YEAR, 1);
			break;
		case Calendar.MONTH:
			if (nDurationMode == 0)
				objCurrentCalendar.set(Calendar.DAY_OF_MONTH, 1);
			break;
		default:
			break;
		}

		return createDailyPivotPointDateFromCalendar(objCurrentCalendar);
	}

	/**
	 * Returns the shared map itself, whatever key is passed. It is wrapped by
	 * Collections.synchronizedSortedMap, so code iterating it must hold the map's lock, as that
	 * wrapper requires.
	 */
	@Override
	public SortedMap<Long, Hashtable<String, Tick>> getPerfChartSortedmap(final String strUniqueKey)
	{
		return m_objTickSortedMap;
	}

	/**
	 * Returns the LTP of the last bar stored under the key, which is an instrument ID or a
	 * performance search key. Returns INFOFEED_DEFAULT_Y_VALUE when nothing is stored.
	 */
	@Override
	public float getLastTick(final String strUniqueKey)
	{
		if (m_objLastTickStoredHash.containsKey(strUniqueKey))
			return m_objLastTickStoredHash.get(strUniqueKey).m_nLTP;
		else
			return ChartConstants.INFOFEED_DEFAULT_Y_VALUE;
	}

	// cached historical data
	private boolean isDataExist(final String strInstrumentKey, short nDataType, short nIsIntraday, final int nPeriod, long lFromTime, final Vector<Tick> objDataVector)
	{
		// Cached data counts only when the raw Vector is non-empty, the stored info has the same
		// data type and intraday status, the five-minute flag for this period's kind is set, and
		// the requested start is not earlier than the stored one. For example, a cached start T
		// covers a new start of T plus one day but not T minus one day. The caller must make sure
		// an entry exists for the key.
		if (objDataVector != null && objDataVector.size() > 0)
		{
			final CPreviousDataInfo objInfo = m_objPreviousInfoStoreHash.get(strInstrumentKey);

			if (objInfo.getTypeOfData() == nDataType && objInfo.getIntraDayStatus() == nIsIntraday)
			{
				if ((nPeriod % 5 != 0 && m_bIsnotDevidedByZero5Minute == true))
				{
					if (lFromTime >= objInfo.getMsgTimeStamp())
						return true;
				}
				else if ((nPeriod % 5 == 0 && m_bIsDevidedByZero5Minute == true))
				{
					if (lFromTime >= objInfo.getMsgTimeStamp())
						return true;
					else if (lFromTime < objInfo.getMsgTimeStamp())
						return false;
				}
			}
		}

		return false;
	}

	/**
	 * Returns a shallow copy of the data without the leading ticks older than lFromTime (epoch
	 * ms). The input must be in ascending time order, because the scan stops at the first tick at
	 * or after the start. If no tick qualifies, the index stays at the size and the copy comes
	 * back empty. Null or empty input gives a new empty Vector, and the caller's Vector is never
	 * changed.
	 */
	private Vector<Tick> getExistData(final String strInstrumentKey, long lFromTime, final Vector<Tick> objDataExistVector)
	{
		final Vector objDataVector = objDataExistVector;

		if (objDataVector != null && objDataVector.size() > 0)
		{

			int lToRemove = objDataVector.size();

			for (int i = 0; i < objDataVector.size(); i++)
			{
				if (timeInMills(((Tick) objDataVector.get(i)).m_nDateTime) >= lFromTime)
				{
					lToRemove = i;
					break;
				}
			}

			final Vector objReturnVector = (Vector) objDataVector.clone();
			objReturnVector.subList(0, lToRemove).clear();

			return objReturnVector;
		}
		else
		{
			return new Vector<Tick>();
		}
	}

	/**
	 * Converts a yyyyMMddHHmmss stamp to epoch milliseconds in the default time zone. clear()
	 * first zeroes the millisecond field, so equal stamps always give equal results.
	 */
	private long timeInMills(long lDateTime)
	{

		final Calendar objCalender = Calendar.getInstance();
		objCalender.clear();
		int nYear = (int) (lDateTime / (10000000000L));
		lDateTime = lDateTime % (10000000000L);
		int nMonth = (int) (lDateTime / (100000000L)) % 100;
		lDateTime = lDateTime % (100000000L);
		int nDay = (int) (lDateTime / (1000000L)) % 100;
		lDateTime = lDateTime % (1000000L);
		int nHour = (int) (lDateTime / (10000L)) % 100;
		lDateTime = lDateTime % (10000L);
		int nMinute = (int) (lDateTime / (100L)) % 100;
		lDateTime = lDateTime % (100L);
		int nSecond = (int) (lDateTime / (1L));

		objCalender.set(nYear, nMonth - 1, nDay, nHour, nMinute, nSecond);

		return objCalender.getTimeInMillis();
	}

	/**
	 * Single from date for the Cus.Date duration, read by getData and FiftyWeekHighLowData as
	 * yyyyMMdd digits.
	 */
	public void setFromDate(String strDate)
	{
		m_strFromDate = strDate;
	}

	public String getFromDate()
	{
		return m_strFromDate;
	}

	public void setFromDateRange(String strFromDate)
	{
		m_strFromDate1 = strFromDate;
	}

	public String getFromDateRange()
	{
		return m_strFromDate1;
	}

	public void setToDate(String strToDate)
	{
		m_strToDate = strToDate;
	}

	public String getToDate()
	{
		return m_strToDate;
	}

	/**
	 * Stores the caller's object itself, not a copy, so later changes to it show through
	 * getPreviousChartType.
	 */
	public void setPreviousChartType(final ChartTypes objPreviousChartType)
	{
		m_objChartTypesPrevious = new ChartTypes();
		m_objChartTypesPrevious = objPreviousChartType;
	}

	public ChartTypes getPreviousChartType()
	{
		return m_objChartTypesPrevious;
	}

	// pivot point chart data
	@Override
	public Vector getTickerDailyPivotPointData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;
		long lSettingDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			// Outside Custom, the start is six days before today's midnight (the 1Day entry plus
			// the five-day shift of getDailyPivotPointDuration). The fetched quotes are returned
			// without grouping.
			lStartDate = getDailyPivotPointDuration(m_objTimePeriod.get("1Day"), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;
		objVector = objInstDataHandlerConfig.m_objChartDataFetcher.getTickerDailyPovotPointQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false,
						objChartType.m_nChartPeriod, lStartDate);

		return objVector;
	}

	/**
	 * Fetches one year of quotes, from the first day of last year in mode 0, through the
	 * pivot-point call. The quotes are grouped into weekly bars (period 3) by createPeriodicData,
	 * which also writes them into the shared tick map, the last-tick entry and both config maps.
	 * The trimmed ID must be registered.
	 */
	@Override
	public Vector getTickerWeeklyPivotPointData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;

		long lSettingDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			lStartDate = getDuration(m_objTimePeriod.get("1Year"), (short) 0);

		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;

		Vector objFormattedData = null;

		final Vector objData = objInstDataHandlerConfig.m_objChartDataFetcher.getTickerDailyPovotPointQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false,
						objChartType.m_nChartPeriod, lStartDate);
		objFormattedData = createPeriodicData(objInstDataHandlerConfig, objData, 3);

		return objFormattedData;

	}

	@Override
	public Vector getTickerYearlyPivotPointData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;
		long lSettingDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			// Yearly pivots fetch ten years, grouped by year (period 5).
			lStartDate = getDailyPivotPointDuration(m_objTimePeriod.get("10Year"), (short) 0);
		}

		// Outside Custom, the start is five days before the first day of the year ten years back.
		// Quotes from those last days of the earlier year, if the fetcher returns them, form a
		// yearly bar of their own.
		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;

		Vector objFormattedData = null;

		final Vector objData = objInstDataHandlerConfig.m_objChartDataFetcher.getTickerDailyPovotPointQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false,
						objChartType.m_nChartPeriod, lStartDate);
		objFormattedData = createPeriodicData(objInstDataHandlerConfig, objData, 5);

		return objFormattedData;

	}

	/**
	 * Fetches one year of quotes, from the first day of last year in mode 0, and groups them into
	 * monthly bars (period 4) through createPeriodicData, with the same side effects on the shared
	 * maps as the weekly method.
	 */
	@Override
	public Vector getTickerMonthlyPivotPointData(final ChartTypes objChartType, final String strInstrumentID, boolean bDataExist, final int nOpenTime)
	{
		long lStartDate = 0;
		long lSettingDate = 0;
		if ((objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")) || (objChartType.m_strChartTypeDuration.equalsIgnoreCase("Custom")))
		{
			long lAllData = getDuration(m_objTimePeriod.get("AllData"), (short) 0);
			lStartDate = getDuration(new int[] { Calendar.DATE, -objChartType.m_nCustomDays }, (short) 0);

			if (lStartDate < lAllData)
				lStartDate = lAllData;
		}
		else
		{
			lStartDate = getDuration(m_objTimePeriod.get("1Year"), (short) 0);
		}

		final CInstrumentDataHandlerConfig objInstDataHandlerConfig = m_objInstrumentDataConfigHash.get(strInstrumentID.trim());

		objInstDataHandlerConfig.m_nDayStartTime = nOpenTime;
		Vector objVector = null;

		Vector objFormattedData = null;

		final Vector objData = objInstDataHandlerConfig.m_objChartDataFetcher.getTickerDailyPovotPointQuotes(objInstDataHandlerConfig.m_objInstrumentConfiguration.m_strInstrumentID, false,
						objChartType.m_nChartPeriod, lStartDate);
		objFormattedData = createPeriodicData(objInstDataHandlerConfig, objData, 4);

		return objFormattedData;

	}
}
