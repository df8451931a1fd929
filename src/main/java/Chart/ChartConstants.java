/*
 * Holds the chart module's shared vocabulary as public static final fields. These include numeric
 * codes for chart styles, periodicities, request intervals, operators, UI component kinds, trade
 * signals and versions, and text keys for indicators, tools, configuration dialogs and saved
 * series. There are also layout sizes, default colors, and candlestick pattern definitions written
 * as delimited strings. The class declares no methods and no mutable state. Nearly every field is
 * a compile-time constant, so Java copies its value into each class that reads it, and changing a
 * value means recompiling every reader. Small numbers such as 0, 1 and 2 recur in many unrelated
 * groups, so a code is meaningful only together with the group it was taken from.
 */
package Chart;
import java.awt.Color;
/**
 * No constructor is declared, so Java supplies a public no-argument one. Every member is static,
 * so an instance would hold nothing; reads go through the class name or a static import.
 */
public class ChartConstants {
	
	
	
	/**
	 * The two base axis lengths share one unit with the EXTRA_* margins below. Adding the base X
	 * length to the left and right margins gives 500 + 5 + 80 = 585. EXTRA_XAXIS_LENGTH and
	 * RIGHT_EXTRA_XAXIS_LENGTH both hold 80, so reading one in place of the other gives the same
	 * number only while both literals stay equal.
	 */
	public static final int XAxisLength  = 500;
	public static final int YAxisLength  = 150;
	public static final int EXTRA_YAXIS_LENGTH = 20;
	public static final int EXTRA_XAXIS_LENGTH = 80;
	public static final int LEFT_EXTRA_XAXIS_LENGTH = 5;
	public static final int RIGHT_EXTRA_XAXIS_LENGTH = 80;
	/**
	 * A bare count of 10. Like every int constant here it is inlined into each reading class at
	 * compile time.
	 */
	public static final int NO_OF_UNITS = 10;
	/**
	 * Status codes are shorts. INFOFEED_TRUE shares the value 0 with INFOFEED_SUCCESS, and
	 * INFOFEED_FALSE shares -1 with INFOFEED_FAILURE. A result tested against the true/false pair
	 * therefore also matches the success/failure pair. The partial-success code 1 and
	 * INFOFEED_SCRIP_UNLOADED at -101 fall outside both pairs. Comparing one of these shorts with
	 * an int promotes it to int and keeps its sign.
	 */
	public static final short INFOFEED_FAILURE = -1;
	public static final short INFOFEED_SUCCESS = 0;
	public static final short INFOFEED_SUCCESS_WITH_NO_COMPLETION = 1;
	public static final short INFOFEED_TRUE = 0;
	public static final short INFOFEED_FALSE = -1;
	public static final short INFOFEED_SCRIP_UNLOADED = -101;
    
	/**
	 * Rendering-style codes run from 1 to 18 without gaps, and none of them is 0, so a
	 * zero-initialised int field matches no style here. The same numbers recur in the data-series
	 * group below: 1 is also LTP_CHART and 2 is also VOLUME_CHART.
	 */
	public static final int LINE_CHART = 1;
	public static final int HISTOGRAM_CHART = 2;
	public static final int BAR_CHART = 3;
	public static final int CANDLE_STICK_CHART = 4;
	public static final int MOUNTAIN_CHART = 5;
	public static final int POINT_CHART = 6;
	public static final int INVISIBLE_CHART = 7;
	public static final int SM_CANDLE_STICK_CHART = 8;
	public static final int KAGI_CHART = 9;
	public static final int RENKO_CHART = 10;
	public static final int POINTANDFIGURE = 11;
	public static final int THREE_LINE_BREAK = 12;
	public static final int RangeBar_CHART = 13;
	public static final int HISTOGRAM_UNIT_CHANGE_CHART = 14;
	public static final int HISTOGRAM_LINE_CHART = 15;
	public static final int HISTOGRAM_UNIT_CHANGE_LINE_CHART = 16;
	public static final int MOUNTAIN_UNIT_CHANGE_CHART = 17;
	public static final int CIRCLE_CHART = 18;
	

	/**
	 * Four separators: a space between values, a comma between data values, a tab in place of that
	 * comma for clipboard text, and a single line feed. The line feed differs from the
	 * carriage-return plus line-feed pair held by INFOFEED_LINE_SEPERATOR further down, so the two
	 * cannot be swapped when splitting text.
	 */
	public static final String VALUE_SAPARATOR = " ";
	public static final String DATA_VALUE_SAPARATOR = ",";
	public static final String DATA_VALUE_SAPARATOR_CLIPBOARD = "\t";
	public static final String NEW_LINE_VALUE_SAPARATOR = "\n";
	
	/**
	 * Data-series codes run from 1 to 12. This numbering is separate from the rendering-style
	 * codes above even though the two ranges overlap completely.
	 */
	public final static int LTP_CHART = 1;
	public final static int VOLUME_CHART = 2;
	public final static int OPEN_INTEREST_CHART = 3;
	public final static int SignalSymbol_CHART = 4;
	public final static int DELIVERY_CHART = 5; 
	public final static int PUTCALLRATIO_CHART = 6;
	public final static int PUTCALLRATIOCUM_CHART = 7;
	public final static int CHANGEINOI_CHART = 8;
	public final static int NETCHANGEINOI_CHART = 9;
	public final static int CUMULATIVEOI_CHART = 10;
	public final static int CUMULATIVEVOLUME_CHART = 11;
	public final static int ATP_CHART = 12;
	
	/**
	 * Holds 13, one more than the highest data-series code ATP_CHART just above. It is a plain
	 * literal, so adding a series code does not change it.
	 */
	public final static int MINIMUM_PLOTTER_SIZE = 13;
	
	/**
	 * Periodicity codes are shorts. TICK_CHART through HALFYEARLY_CHART run from 0 to 7, but
	 * XSECONDS_CHART is 10. A range test covering 0 to 7 therefore leaves the x-seconds case out.
	 */
	public final static short TICK_CHART = 0;
	public final static short XSECONDS_CHART = 10;
	public final static short DAILY_CHART = 1;
	public final static short MINUTE_CHART = 2;
	public final static short WEEKLY_CHART = 3;
	public final static short MONTHLY_CHART = 4;
	public final static short YEARLY_CHART = 5;
	public final static short QUARTERLY_CHART = 6;
	public final static short HALFYEARLY_CHART = 7;
	
	
	/**
	 * Quarter codes equal QUARTERLY_CHART times ten plus the quarter number: 6 × 10 + 1 = 61 up to
	 * 6 × 10 + 4 = 64. They are literals, so changing QUARTERLY_CHART does not move them.
	 */
	public final static short QUARTERONE_CHART = 61;
	public final static short QUARTERTWO_CHART = 62;
	public final static short QUARTERTHREE_CHART = 63;
	public final static short QUARTERFOUR_CHART = 64;
	
	/**
	 * Half-year codes have the same shape built from HALFYEARLY_CHART: 7 × 10 + 1 = 71 and 7 × 10
	 * + 2 = 72.
	 */
	public final static short HALFYEARONE_CHART = 71;
	public final static short HALFYEARTWO_CHART = 72;

	public final static String url = "http://localhost/Chart/1256.txt";
	
	/**
	 * Two small fixed heights, 5 for object rectangles and 2 for lines, kept as ints so they
	 * combine with other int sizes without casts.
	 */
	public static final int OBJECTS_RECTANGLE_HIEGHT = 5;
	public static final int LINE_HIEGHT = 2;
	
	
	/**
	 * The left-arrow styles 0, 1 and 2 reuse exactly the numbers of the right-arrow styles below.
	 * A style code alone therefore does not say which end of a line it belongs to; the side has to
	 * come from context.
	 */
	public static final short PLAIN_LEFT_ARROW = 0;
	public static final short LEFT_NOTFILL_ARROW = 1;
	public static final short LEFT_FILL_ARROW = 2;
	
	public static final short PLAIN_RIGHT_ARROW = 0;
	public static final short RIGHT_NOTFILL_ARROW = 1;
	public static final short RIGHT_FILL_ARROW = 2;
	
	/**
	 * The buy-signal marker uses length 10 and stroke 2, both as shorts. DEFAULT_STROKE gives
	 * width 1 wherever no special stroke is chosen.
	 */
	public static final short BUY_SIGNAL_LENGTH = 10;
	public static final short BUY_SIGNAL_STROKE = 2;

	public static final short DEFAULT_STROKE = 1;
	
	/**
	 * Both strings hold only spaces, eight in DEFAULT_STRING_SIZE and five in
	 * INFOFEED_DEFAULT_STRING, so their length is their whole content. Calling trim() turns either
	 * one into an empty string, while isEmpty() on the untrimmed value returns false.
	 */
	public final static String DEFAULT_STRING_SIZE = "        ";
	public static final String INFOFEED_DEFAULT_STRING = "     ";
	
	
	/**
	 * Indicator and study key strings start here. Most are single camel-case words, but a few
	 * contain spaces: "Williams Fractals", "OI Analysis", "Overlay Scale" and "Hide And Show
	 * Panel". Splitting a stored list of keys on VALUE_SAPARATOR would break those names apart.
	 */
	public final static String PRICE_STRING = "Price";
	/**
	 * Joins "Configure" and "Price" with no space. Many *_CONFIG_STRING keys further down use the
	 * same shape, while others put a space after "Configure", so a prefix test has to allow for
	 * both forms.
	 */
	public final static String PRICE_CONFIG_STRING = "ConfigurePrice";
	public final static String INFOFEED_MOVING_AVERAGE_STRING = "MovingAverage";
	public final static String INFOFEED_DYNAMIC_SUPPORT_AND_RESISTANCE_STIRNG="DynamicSupportAndResistance";
	public final static String INFOFEED_FRACTALS_STRING = "Williams Fractals";
	public final static String INFOFEED_GAP_UP_STRING = "GapUp";
	public final static String INFOFEED_GAP_DOWN_STRING = "GapDown";
	public final static String INFOFEED_DONCHIAN_STRING = "DonChian";
	public final static String INFOFEED_CHANDELIER_EXIT_STRING="ChandelierExit";
	public final static String INFOFEED_POWERTRADE_STRING="PowerTrade";
	public final static String INFOFEED_POWERTRADEUP_STRING="PowerTradeUp";
	public final static String INFOFEED_POWERTRADEDOWN_STRING="PowerTradeDown";
	public final static String INFOFEED_POWERTRADECONTAINER_STRING="PowerTradeContainer";
	public final static String INFOFEED_DEVIATION_STRING="Deviation";
	public final static String INFOFEED_BOLLINGERONPRICE_STRING="BollingerOnprice";
	public final static String INFOFEED_LINEARREGRESSIONFORECAST_STRING="LinearRegressionForeCast";
	public final static String INFOFEED_BOLLINGER_BANDWIDTH_STRING="BollingerBandWidth";
	/**
	 * This field and INFOFEED_HORIZONTAL_LINE_STRING further down both hold "HorizontalLine". Java
	 * interns equal string constants, so both fields refer to one String object and compare equal
	 * under both == and equals(). No code can tell which field a value came from.
	 */
	public final static String INFOFEED_HORIZENTAL_LINE_STRING="HorizontalLine";
	public final static String INFOFEED_VERTICAL_LINE_STRING="VerticalLine";
	public final static String INFOFEED_ENVELOPE_STRING="Envelope";
	public final static String INFOFEED_DEMA_STRING="Dema";
	public final static String INFOFEED_TEMA_STRING="Tema";
	public final static String INFOFEED_CORP_EVENT_STRING="CorpEvent";
	public final static String INFOFEED_52WEEK_HIGH_LOW_STRING = "52WeekHighLow";
	public final static String INFOFEED_DYNAMIC_HORIZONTAL_LINE_STRING="DynamicHorizontalLine";
	
	/**
	 * ATP_LINE_STRING and ATP_STRING further down both hold "ATP". INFOFEED_ATP_STRING holds
	 * "ATPIndicator", so the short form and the indicator key are different strings.
	 */
	public final static String ATP_LINE_STRING = "ATP";
	/**
	 * In the VWAP group, the field named INFOFEED_VWAP_STRING holds "VWAPCumulative", and the
	 * plain text "VWAP" lives in INFOFEED_VWAP_INDICATOR_STRING. Match saved text by value, not by
	 * field name.
	 */
	public final static String INFOFEED_WAP_STRING = "IntradayVWAP";
	public final static String INFOFEED_VWAP_INDICATOR_STRING = "VWAP";
	public final static String INFOFEED_VWAP_STRING = "VWAPCumulative";
	public final static String INFOFEED_VWAP_HIGH_STRING = "VWAPHigh";
	public final static String INFOFEED_VWAP_LOW_STRING = "VWAPLow";
	public final static String INFOFEED_CHANGEINOI_STRING="ChangeInOI";
	public final static String INFOFEED_NETCHANGEINOI_STRING="NetChangeInOI";
	public final static String INFOFEED_ATP_STRING="ATPIndicator";
	public final static String INFOFEED_OIANALYSIS_STRING="OI Analysis";
	public final static String INFOFEED_ATRTRAILINGSTOP_STRING = "ATRTrailingStop";
	public final static String INFOFEED_ECONOMETRIC_TOOL_STRING = "EconometricTool";
	public final static String INFOFEED_ECONOMETRIC_TOOL_UP_STRING = "EconometricToolUp";
	public final static String INFOFEED_ECONOMETRIC_TOOL_DOWN_STRING = "EconometricToolDown";
	/**
	 * Holds the same text as INFOFEED_HORIZENTAL_LINE_STRING above, so the two keys are
	 * indistinguishable at run time.
	 */
	public final static String INFOFEED_HORIZONTAL_LINE_STRING = "HorizontalLine";
	/**
	 * The pivot keys share the suffix "PivotPoint", and INFOFEED_PIVOT_POINT_STRING is that suffix
	 * alone. An endsWith("PivotPoint") test is therefore true for all five of the daily, weekly,
	 * yearly, monthly and plain pivot strings, but not for "CentralPivotRange".
	 */
	public final static String INFOFEED_DAILY_PIVOT_POINT_STRING = "DailyPivotPoint";
	public final static String INFOFEED_WEEKLY_PIVOT_POINT_STRING = "WeeklyPivotPoint";
	public final static String INFOFEED_YEARLY_PIVOT_POINT_STRING = "YearlyPivotPoint";
	public final static String INFOFEED_MONTHLY_PIVOT_POINT_STRING = "MonthlyPivotPoint";
	public final static String INFOFEED_PIVOT_POINT_STRING = "PivotPoint";
	public final static String INFOFEED_CENTRAL_PIVOT_RANGE_STRING = "CentralPivotRange";
	public final static String INFOFEED_VOLUME_ONPRICE_STRING = "VolumeOnPrice";
	public final static String INFOFEED_KELTNERCHANNEL_STRING = "KeltnerChannel";
	public final static String INFOFEED_LINEAR_REGRESSION_INDICATOR_STRING = "LinearRegressionIndicator";
	public final static String INFOFEED_TIME_SERIES_FORECAST_STRING = "TimeSeriesForeCast";	 
	public final static String INFOFEED_VWMA_STRING = "VWMA";
	public final static String INFOFEED_ICHI_MOKU_STRING = "IchiMoku";
	public final static String INFOFEED_AVERAGE_TRUE_RANGE_STRING = "AverageTrueRange";
	public final static String INFOFEED_ZIGZAG_STRING = "ZigZag";
	public final static String INFOFEED_RAINBOW_STRING = "Rainbow";
	public final static String INFOFEED_ALLIGATOR_STRING = "Alligator";
	public final static String INFOFEED_KST_OSCILLATOR_STRING = "KSTOscillator";
	public final static String INFOFEED_CHANDE_VIDYA_STRING = "ChandeVidya";
	public final static String INFOFEED_HMA_STRING = "HullMovingAverage";
	/**
	 * The two WMA keys differ only in their suffixes, "WMAPeriodOne" and "WMAPeriodTwo". The field
	 * names INFOFEED_WMA_STRING and INFOFEED_WMAA_STRING do not say which period each one carries.
	 */
	public final static String INFOFEED_WMA_STRING = "WMAPeriodOne";
	public final static String INFOFEED_WMAA_STRING = "WMAPeriodTwo";
	public final static String INFOFEED_STOCHASTIC_RSI_STRING = "StochasticRSI";
	public final static String INFOFEED_AWESOME_OSCILLATOR_STRING = "AwesomeOscillator";
	public final static String INFOFEED_PARABOLIC_SAR_STRING = "ParabolicSAR";
	public final static String INFOFEED_PRICE_RATE_OF_CHANGE_STRING = "PriceRateOfChange";
	public final static String INFOFEED_ON_BALANCE_VOLUME_STRING = "OnBalanceVolume";
	public final static String INFOFEED_PRICE_OSCILLATOR_STRING = "PriceOscillator";
	public final static String INFOFEED_VOLUME_OSCILLATOR_STRING = "VolumeOscillator";
	public final static String INFOFEED_VOLUME_RATE_OF_CHANGE_STRING = "VolumeRateOfChange";
	/**
	 * "Williams%R" contains a percent sign. Passed as the pattern of String.format or printf it
	 * would be read as a conversion, so it belongs in the argument list.
	 */
	public final static String INFOFEED_WILLIAMS_PERCENTR_STRING = "Williams%R";
	public final static String INFOFEED_KAIRI_RELATIVE_INDEX_STRING = "KairiRelativeIndex";
	public final static String INFOFEED_CENTER_OF_GRAVITY_STRING = "CenterOfGravity";
	public final static String INFOFEED_BALANCEO_OF_POWER_STRING = "Balanceofpower";
	public final static String INFOFEED_DELIVERY_QUANTITY_STRING = "DeliveryQuantity";
	public final static String INFOFEED_MARKET_FACILITATION_INDEX = "MarketFacilitationIndex";
	public final static String INFOFEED_PRIME_NUMBER_BAND_STRING = "PrimeNumberBand";
	public final static String INFOFEED_PRICE_AND_VOLUME_TREND_STRING = "PriceAndVolumeTrend";
	public final static String INFOFEED_COMMODITY_CHANNEL_INDEX_STRING = "CommodityChannelIndex";
	public final static String INFOFEED_CHANGE_STRING = "Change";
	public final static String INFOFEED_RELATIVE_STRENTH_INDEX_STRING = "RelativeStrengthIndex";
	/**
	 * Lacks the INFOFEED_ prefix its neighbours carry but holds a key of the same kind,
	 * "SmoothenedRSI".
	 */
	public final static String SMOOTHENED_RELATIVE_STRENTH_INDEX_STRING = "SmoothenedRSI";

	public final static String INFOFEED_ACCUMULATION_DISTRIBUTION_STRING = "AccumulationDistribution";
	public final static String INFOFEED_INTRADAY_INTENSITY_STRING = "IntradayIntensityIndex";
	public final static String INFOFEED_WILLIAMS_ACCUMULATION_DISTRIBUTION_STRING = "WilliamsAccumulationDistribution";
	public final static String INFOFEED_CHAIKINOSCILLATOR_STRING = "ChaikinOscillator";
	public final static String INFOFEED_MACD_STRING = "MACD";
	public final static String INFOFEED_MOMENTUM_STRING = "Momentum";
	public final static String INFOFEED_SMI_STRING = "SMI";
	public final static String INFOFEED_LINEAR_REGRESSION_SLOPE_STRING = "LinearRegressionSlope";
	public final static String INFOFEED_SWING_INDEX_STRING = "SwingIndex";
	public final static String INFOFEED_EASE_OF_MOVEMENT_STRING = "EaseOfMovement";
	public final static String INFOFEED_FORCE_INDEX_STRING = "ForceIndex";
	public final static String INFOFEED_NEGATIVE_VOLUME_INDEX_STRING = "NegativeVolumeIndex";
	public final static String INFOFEED_PERFORMANCE_INDEX_STRING = "PerformanceIndex";
	public final static String INFOFEED_POSITIVE_VOLUME_INDEX_STRING = "PositiveVolumeIndex";
	public final static String INFOFEED_ULTIMATE_OSCILLATOR_STRING = "UltimateOscillator";
	public final static String INFOFEED_STOCHASTIC_OSCILLATOR_STRING = "StochasticOscillator";
	public final static String INFOFEED_STANDARD_DEVIATION_STRING = "StandardDeviation";
	public final static String INFOFEED_ABSOLUTE_DEVIATION_STRING = "AbsoluteDeviation";
	public final static String INFOFEED_CUSTOM_STRING = "CustomFormula";
	public final static String COMPARE_SECURITY_STRING = "CompareSecurity";
	public final static String INFOFEED_OVERLAY_SCALE_STRING = "Overlay Scale";
	public final static String HIDE_AND_SHOW_PANEL_PERFORMANCE = "Hide And Show Panel";
	public final static String INFOFEED_SCHAFF_TREND_CYCLE_STRING = "SchaffTrendCycle";
	
	/**
	 * Keys for the alternative chart kinds. INFOFEED_DEFAULT_ASIAN_CHART_STRING repeats "Renko",
	 * the value of INFOFEED_RENKO_CHART_STRING, as a separate literal. The default therefore
	 * follows a change to the Renko key only if both lines are edited.
	 */
	public final static String INFOFEED_KAGI_CHART_STRING = "Kagi";
 	public final static String INFOFEED_RENKO_CHART_STRING = "Renko";
	public final static String INFOFEED_THREE_LINE_BREAK_CHART_STRING = "3LB";
	/**
	 * "P&F" contains '&', which is also the value of INFOFEED_DATE_TIME_SEPERATOR and
	 * GRIDPOSITION_STROKTYPE_SAPARATOR further down. A string that joins fields with '&' and is
	 * later split on it would cut this key into "P" and "F".
	 */
	public final static String INFOFEED_POINTANDFIGURE_CHART_STRING = "P&F";
	public final static String INFOFEED_RangeBar_CHART_STRING="RangeBar";
	public final static String INFOFEED_DEFAULT_ASIAN_CHART_STRING = "Renko";
	
	/**
	 * Further price-panel and chart keys. INFOFEED_LTPCHART_STRING holds "LTP", the same text as
	 * LTP_STRING further down.
	 */
	public final static String INFOFEED_ADX_STRING = "ADX";
	public final static String INFOFEED_HEIKENASHI_STRING = "HeikenAshi";
	public final static String INFOFEED_VOLUMECHART_STRING = "Volume";
	public final static String INFOFEED_LTPCHART_STRING = "LTP";
	public final static String INFOFEED_HIGH_LOW_SPREAD_STRING = "HighLowSpread";
	public final static String INFOFEED_VORTEX_STRING = "Vortex";
	public final static String INFOFEED_VORTEX_MINUS_STRING = "VortexMinus";
	public final static String INFOFEED_HISTORICAL_VOLATILITY_STRING ="HistoricalVolatility";
	public final static String INFOFEED_MONEY_FLOW_INDEX_STRING ="MoneyFlowIndex";
	public final static String INFOFEED_SUPER_TREND_STRING ="SuperTrend";
	public final static String INFOFEED_SWING_STRING ="Swing";
	/**
	 * "OpenInterest" differs from OPENINTEREST_STRING "OPEN INTEREST" in case and by a space.
	 * Neither equals() nor equalsIgnoreCase() matches one against the other.
	 */
	public final static String INFOFEED_OPEN_INTEREST_STRING ="OpenInterest";
	public final static String INFOFEED_TYPICAL_PRICE_STRING="TypicalPrice";
	public final static String INFOFEED_WEIGHTED_CLOSED_STRING = "WeightedClosed";
	public final static String INFOFEED_MEDIAN_PRICE_STRING = "MedianPrice";
	public final static String INFOFEED_AROON_STRING="Aroon";
	/**
	 * "PutCallRatio" is a prefix of "PutCallRatioCum", and "CumulativeOI" and "CumulativeVolume"
	 * share the prefix "Cumulative". A startsWith test on the shorter key therefore matches both.
	 */
	public final static String INFOFEED_PUTCALLRATIO_STRING = "PutCallRatio";
	public final static String INFOFEED_PUTCALLRATIOCUM_STRING="PutCallRatioCum";
	public final static String INFOFEED_CUMULATIVEOI_STRING="CumulativeOI";
	public final static String INFOFEED_CUMULATIVEVOLUME_STRING="CumulativeVolume";
	
	/**
	 * Several oscillator keys begin with another key's full text: "AroonOscillator" with "Aroon",
	 * "MomentumOscillator" with "Momentum" and "RainbowOscillator" with "Rainbow". Prefix or
	 * contains() matching cannot separate these pairs; equals() can.
	 */
	public final static String INFOFEED_AROON_OSCILLATOR_STRING="AroonOscillator";
	public final static String INFOFEED_ACCUMULATION_SWINGINDEX_STRING="AccumulationSwingIndex";
	public final static String INFOFEED_CHAIKIN_MONEYFLOW_STRING="ChaikinMoneyFlow";
	public final static String INFOFEED_DIRECTIONAL_MOVEMENT_STRING="DirectionalMovement";
	public final static String INFOFEED_TRIX_STRING="TRIX";
	public final static String INFOFEED_DETRENDED_PRICE_OSCILLATOR_STRING="DetrendedPriceOscillator";
	public final static String INFOFEED_CHANDE_MOMENTUM_OSCILLATOR_STRING="ChandeMomentumOscillator";
	public final static String INFOFEED_PRIMENUMBER_OSCILLATOR_STRING="PrimeNumberOscillator";
	public final static String INFOFEED_VERTICAL_HORIZONTAL_FILTER_STRING="VerticalHorizontalFilter";
	public final static String INFOFEED_MOMENTUM_OSCILLATOR_STRING="MomentumOscillator";
	public final static String INFOFEED_RAINBOW_OSCILLATOR_STRING="RainbowOscillator";
	public final static String INFOFEED_TRADE_VOLUME_INDEX_STRING="TradeVolumeIndex";
	public final static String INFOFEED_ELLIOT_OSCILLATOR_STRING="ElliotOscillator";
	public final static String INFOFEED_TRUE_STRENGTH_INDEX_STRING="TrueStrengthIndex";
	public final static String INFOFEED_MASS_INDEX_STRING="MassIndex";
	public final static String INFOFEED_CHAIKIN_VOLATILITY_STRING="ChaikinVolatility";
	
	
	/* Object String constants here.*/
	public final static String INFOFEED_PITCH_FORK_STRING="Andrews/SchiffPitchFork";
	/**
	 * Drawing-tool keys start here, and the pitch-fork key just above contains a '/'. Several of
	 * these keys repeat the text of a *_TOOL_CLASS_NAME_STRING further down: "BuySignal",
	 * "SellSignal", "GannFan", "GannLine", "GannBox", "Segment", "RayLine", "WolfWave",
	 * "TironeLevels", "QuadrantLines" and "StandardDeviationChannel" appear in both groups. Others
	 * differ, such as "Arc" here against "FibonacciArc" there.
	 */
	public final static String INFOFEED_BUY_SIGNAL_STRING="BuySignal";
	/**
	 * The Fibonacci tool keys are short words. "Channel" also occurs inside "EquiDistantChannel"
	 * and "StandardDeviationChannel", so a contains() lookup for it matches three tool keys.
	 */
	public final static String INFOFEED_FIBONACCI_ARC_STRING="Arc";
	public final static String INFOFEED_FIBONACCI_FAN_STRING="Fan";
	public final static String INFOFEED_FIBONACCI_RETRACE_STRING="Retrace";
	public final static String INFOFEED_FIBONACCI_PRICE_EXTENSION_STRING="PriceExtension";
	public final static String INFOFEED_FIBONACCI_TIME_EXTENSION_STRING="TimeExtension";
	public final static String INFOFEED_FIBONACCI_TIME_ZONES_STRING="TimeZones";
	public final static String INFOFEED_FIBONACCI_RULER_STRING="Ruler";
	public final static String INFOFEED_FIBONACCI_CHANNEL_STRING="Channel";
	public final static String INFOFEED_GANN_FAN_STRING="GannFan";
	public final static String INFOFEED_GANN_LINE_STRING="GannLine";
	public final static String INFOFEED_GANN_BOX_STRING="GannBox";
	public final static String INFOFEED_LINE_TOOL_STRING="Segment";
	public final static String INFOFEED_LINE_BY_ANGLE_TOOL_STRING="ByAngle";
	public final static String INFOFEED_LINE_BY_PERCENTAGE_TOOL_STRING="ByPercentage";
	public final static String INFOFEED_LINE_BY_POINT_TOOL_STRING="ByPoint";
	public final static String INFOFEED_LINEAR_REGRESSION_STRING="Regression";
	public final static String INFOFEED_SELL_SIGNAL_STRING="SellSignal";
	public final static String INFOFEED_SPEED_LINES_TOOL_STRING="SpeedLines";
	/**
	 * "Vertical" and "Horizontal" are prefixes of the indicator keys "VerticalLine" and
	 * "HorizontalLine" above. startsWith matching would confuse the tool with the indicator.
	 */
	public final static String INFOFEED_VERTICALLINE_TOOL_STRING="Vertical";
	public final static String INFOFEED_HORIZONTALLINE_TOOL_STRING="Horizontal";
	public final static String INFOFEED_TEXT_TOOL_STRING="Text";
	public final static String INFOFEED_RECTANGLE_TOOL_STRING="Rectangle";
	public final static String INFOFEED_TRIANGLE_TOOL_STRING="Triangle";
	public final static String INFOFEED_ARCH_TOOL_STRING="Arch";
	public final static String INFOFEED_ELLIPSE_TOOL_STRING="Ellipse";
	public final static String INFOFEED_ARROW_TOOL_STRING="Arrow";
	public final static String INFOFEED_PARLLEL_LINES_TOOL_STRING="Parallel";
	public final static String INFOFEED_GIBBESMEDIAN_LINES_TOOL_STRING="GibbesMedian";
	public final static String INFOFEED_RAY_LINE_STRING="RayLine";
	public final static String INFOFEED_EQUIDISTANT_CHANNEL_TOOL_STRING="EquiDistantChannel";
	public final static String INFOFEED_WOLF_WAVE_TOOL_STRING="WolfWave";
	public final static String INFOFEED_TIRONE_LEVELS_TOOL_STRING="TironeLevels";
	public final static String INFOFEED_QUADRANT_LINES_TOOL_STRING="QuadrantLines";
	public final static String INFOFEED_STANDARD_DEVIATION_CHANNEL_STRING="StandardDeviationChannel";
	/*Object String constants  end here.*/


    public static final int INFOFEED_TODAY_TICKBYTICK_CHART=3123;
    /**
     * Request-interval codes run without gaps from 3123, the tick-by-tick code just above, to
     * 3169, which makes 47 codes in all. Codes 3123 to 3136 are today and custom intervals, 3137
     * to 3150 are from-date intervals, 3151 to 3153 are x-second intervals, 3154 is the from-date
     * x-day code, and 3155 to 3169 are from-to-date intervals. Every code is a separate literal,
     * so inserting one means renumbering the rest by hand.
     */
    public static final int INFOFEED_TODAY_X_TICKS_CHART=3124;
    /**
     * Custom intervals from one minute to four hours take 3125 to 3135 in ascending length,
     * followed by CUSTOM_YEARS at 3136.
     */
    public static final int INFOFEED_CUSTOM_ONE_MINUTE_CHART=3125;
    public static final int INFOFEED_CUSTOM_THREE_MINUTE_CHART=3126;
    public static final int INFOFEED_CUSTOM_FIVE_MINUTE_CHART=3127;
    public static final int INFOFEED_CUSTOM_TEN_MINUTE_CHART=3128;
    public static final int INFOFEED_CUSTOM_FIFTEEN_MINUTE_CHART=3129;
    public static final int INFOFEED_CUSTOM_THIRTY_MINUTE_CHART=3130;
    public static final int INFOFEED_CUSTOM_XMINUTE_CHART=3131;
    public static final int INFOFEED_CUSTOM_ONE_HOUR_CHART=3132;
    public static final int INFOFEED_CUSTOM_TWO_HOUR_CHART=3133;
    public static final int INFOFEED_CUSTOM_THREE_HOUR_CHART=3134;
    public static final int INFOFEED_CUSTOM_FOUR_HOUR_CHART=3135;
    public static final int INFOFEED_CUSTOM_YEARS_CHART=3136;
    /**
     * The from-date codes list the same thirteen intervals in the same order as the from-to-date
     * codes below. Each pair is therefore 18 apart: daily is 3137 and 3137 + 18 = 3155, and
     * four-hour is 3150 and 3150 + 18 = 3168. The x-day pair breaks this pattern, with 3154
     * against 3169.
     */
    public static final int INFOFEED_FROM_DATE_DAILY_CHART=3137;
    public static final int INFOFEED_FROM_DATE_WEEKLY_CHART=3138;
    public static final int INFOFEED_FROM_DATE_MONTHLY_CHART=3139;
    public static final int INFOFEED_FROM_DATE_ONE_MINUTE_CHART=3140;
    public static final int INFOFEED_FROM_DATE_THREE_MINUTE_CHART=3141;
    public static final int INFOFEED_FROM_DATE_FIVE_MINUTE_CHART=3142;
    public static final int INFOFEED_FROM_DATE_TEN_MINUTE_CHART=3143;
    public static final int INFOFEED_FROM_DATE_FIFTEEN_MINUTE_CHART=3144;
    public static final int INFOFEED_FROM_DATE_THIRTY_MINUTE_CHART=3145;
    public static final int INFOFEED_FROM_DATE_XMINUTE_MINUTE_CHART=3146;
    public static final int INFOFEED_FROM_DATE_ONE_HOUR_CHART=3147;
    public static final int INFOFEED_FROM_DATE_TWO_HOUR_CHART=3148;
    public static final int INFOFEED_FROM_DATE_THREE_HOUR_CHART=3149;
    public static final int INFOFEED_FROM_DATE_FOUR_HOUR_CHART=3150;
    /**
     * The three x-second codes sit between the two date groups, so a range test over 3137 to 3169
     * for "date based" would include them too.
     */
    public static final int INFOFEED_ONE_DAY_X_SECONDS_CHART=3151;
    public static final int INFOFEED_WEEKLY_X_SECONDS_CHART=3152;
    public static final int INFOFEED_TODAY_X_SECONDS_CHART=3153;
    public static final int INFOFEED_FROM_DATE_XDAY_CHART=3154;
    public static final int INFOFEED_FROM_TO_DATE_DAILY_CHART=3155;
    public static final int INFOFEED_FROM_TO_DATE_WEEKLY_CHART=3156;
    public static final int INFOFEED_FROM_TO_DATE_MONTHLY_CHART=3157;
    public static final int INFOFEED_FROM_TO_DATE_ONE_MINUTE_CHART=3158;
    public static final int INFOFEED_FROM_TO_DATE_THREE_MINUTE_CHART=3159;
    public static final int INFOFEED_FROM_TO_DATE_FIVE_MINUTE_CHART=3160;
    public static final int INFOFEED_FROM_TO_DATE_TEN_MINUTE_CHART=3161;
    public static final int INFOFEED_FROM_TO_DATE_FIFTEEN_MINUTE_CHART=3162;
    public static final int INFOFEED_FROM_TO_DATE_THIRTY_MINUTE_CHART=3163;
    public static final int INFOFEED_FROM_TO_DATE_XMINUTE_MINUTE_CHART=3164;
    public static final int INFOFEED_FROM_TO_DATE_ONE_HOUR_CHART=3165;
    public static final int INFOFEED_FROM_TO_DATE_TWO_HOUR_CHART=3166;
    public static final int INFOFEED_FROM_TO_DATE_THREE_HOUR_CHART=3167;
    public static final int INFOFEED_FROM_TO_DATE_FOUR_HOUR_CHART=3168;
    public static final int INFOFEED_FROM_TO_DATE_XDAY_CHART=3169;
    
   
    /**
     * Tick element codes run from 4001 to 4006 in the order LTP, volume, high, low, open, close.
     * The candle-data field codes further down use the order LTP, open, high, low. No fixed offset
     * converts one numbering to the other: LTP is 4001 against 0, but open is 4005 against 1.
     */
    public static final int INFOFEED_LTP_TICK_ELEMENT_TYPE=4001;
    public static final int INFOFEED_VOLUME_TICK_ELEMENT_TYPE=4002;
    public static final int INFOFEED_HIGH_TICK_ELEMENT_TYPE=4003;
    public static final int INFOFEED_LOW_TICK_ELEMENT_TYPE=4004;
    public static final int INFOFEED_OPEN_TICK_ELEMENT_TYPE=4005;
    public static final int INFOFEED_CLOSE_TICK_ELEMENT_TYPE=4006;
   
    /** TBT chart history total tick length **/
    public static final int HISTORYTOTALTICK=6;
   
    /**
     * Integer.MAX_VALUE acts as no practical cap. Adding 1 to it wraps around to
     * Integer.MIN_VALUE, so a count must be compared against it directly and never incremented
     * past it.
     */
    public static final int INFOFEED_MAX_NEW_PLOTTER_INDICATOR=Integer.MAX_VALUE;
    public static final int INFOFEED_MAX_PRICE_INDICATOR=Integer.MAX_VALUE;

    /**
     * Evaluates to 1024 × 1024 × 16 = 16,777,216. The multiplication is done in int at compile
     * time and stays well below the int limit of 2,147,483,647.
     */
    public static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE=1024*1024*16;
	
    /**
     * The record, field and color separators include regex metacharacters. String.split("|") would
     * match the empty string and split between every character, so the field separator needs "\\|"
     * or Pattern.quote. "~" has no special regex meaning and splits literally.
     */
    public static final String INFOFEED_LINE_SEPERATOR="\r\n";
    public static final String INFOFEED_MULTIPLE_RECORD_SEPERATOR="~";
    public static final String INFOFEED_FIELD_SEPERATOR="|";
    
    /**
     * A key rather than a visible label. Its value is ordinary text, so it only works as a
     * separator marker if no real menu item carries the same name.
     */
    public static final String INFOFEED_MENUITEMS_SEPARATOR="MenuItemsSeparator";

    /**
     * Four category codes from 1 to 4. The indicator and tool id blocks further down start at
     * 1000, 2000 and 3000, so their thousands digit equals LINE_CHART_INDICATOR_INT,
     * NEW_PLOTTER_INDICATOR_INT and TOOL_INT in turn; for example, 2017 / 1000 = 2.
     */
    public static final int LINE_CHART_INDICATOR_INT=1;
    public static final int NEW_PLOTTER_INDICATOR_INT=2;
    public static final int TOOL_INT=3;
    public static final int SCANNER_HARMONICS_INT=4;
    
    /**
     * UI component kind codes run from 5001 to 5007, far from the other int groups, so a mixed-up
     * code will not accidentally equal a chart or tool code.
     */
    public static final int GENERAL_LABEL_TYPE=5001;
    public static final int GENERAL_BUTTON_TYPE=5002;
    
    public static final int GENERAL_SPINNER_TYPE=5003;
    public static final int GENERAL_COMBOBOX_TYPE=5004;
    public static final int GENERAL_TEXTFIELD_TYPE=5005;
    public static final int GENERAL_CHECKBOX_TYPE=5006;
    public static final int GENERAL_SLIDER_TYPE=5007;

    /**
     * The spinner model codes 1 to 7 are not declared in numeric order. The integer model is 1,
     * the floating model 4, width 2, style 3, date 5, arrow 6 and the four-digit floating model 7,
     * so read each by name rather than by position.
     */
    public static final int SPINNER_INTEGER_NUMBERMODEL_TYPE=1;
    public static final int SPINNER_FLOATING_NUMBERMODEL_TYPE=4;
    public static final int SPINNER_LISTMODEL_WIDTHTYPE=2;
    public static final int SPINNER_LISTMODEL_STYLETYPE=3;
    public static final int SPINNER_LISTMODEL_DATE_TYPE=5;
    public static final int SPINNER_LISTMODEL_ARROWTYPE=6;
    public static final int SPINNER_FLOATING_NUMBERMODEL_WITH_FOUR_DIGIT_NUMBER_TYPE=7;
    
    /**
     * Two fixed heights: 18 shared by combo boxes and buttons, and 2 for display labels.
     */
    public static final int COMBOBOX_AND_BUTTON_HEIGHT=18;
    public static final int DISPLAY_LABEL_HEIGHT=2;
    /**
     * "*" is a regex quantifier, so String.split("*") throws PatternSyntaxException. Use "\\*" or
     * Pattern.quote(RGBCOLORSEPARATOR) to split a stored color.
     */
    public static final String RGBCOLORSEPARATOR="*";
    
    /**
     * Three y-axis width settings, 10, 50 and 60. The field names keep their own spelling, and all
     * three are plain ints.
     */
    public static final int YAXIS_PERCENTAGE_WIDHT=10;
    public static final int YAXIS_PERCENTAGE_MIN_WIDHT=50;
    public static final int YAXIS_PERCENTAGE_MAX_WIDHT=60;
    /**
     * Two short codes distinguish a mouse click (1) from movement handled during painting (2).
     */
    public static final short MOUSE_CLICK=1;
    public static final short MOUSE_MOVE_ONPAINT=2;
    
    /**
     * The min/max buttons take a fixed 60 by 13 box.
     */
    public static final int MIN_MAX_BUTTONS_WIDTH_INT=60;
    public static final int MIN_MAX_BUTTONS_HEIGHT_INT=13;
    
    /**
     * Restore and delete requests are 0 and 1. These are the same numbers as several other two-way
     * groups here, such as INDICATORS_WITH_HIGHLIGHTED and INDICATORS_WITHOUT_HIGHLIGHTED.
     */
    public static final int RESTORE_REQUEST_INT=0;
    public static final int DELETE_REQUEST_INT=1;
    /**
     * Toolbar and resizing limits: 22 for toolbar buttons, 5 extra in the tools pop-up menu, and
     * 20 both as the minimum height while resizing and as PERCENTAGE_OF_HEIGHT_INT. The last two
     * being equal is only a coincidence of literals.
     */
    public static final int MAXIMUM_HEIGHT_OF_TOOLBAR_BUTTONS=22;
    public static final int EXTRA_HEIGHT_IN_TOOLS_POPMENU=5;
    public static final int MINIMUM_HEIGHT_WHILE_RESIZING_INT=20;
    public static final int PERCENTAGE_OF_HEIGHT_INT=20;
    public static final int MINIMUM_HEIGHT_OF_SOUTH_PANEL=28; //height of 2 buttons plus margins 
    public static final int MINIMUM_HEIGHT_OF_SOUTH_SCROLLBAR_PANEL=18; //height of scrollbar 
    
    /**
     * The zoom panel is 207 wide with tools and 130 without, so the tool area accounts for a
     * difference of 77.
     */
    public static final int WIDTH_OF_ZOOM_PANEL_WITH_TOOLS_ADDED=207;
    public static final int WIDTH_OF_ZOOM_PANEL_WITHOUT_TOOLS=130;
    public static final int WIDTH_OF_CONFIGURATION_PANEL=150; 
    public static final int WIDTH_OF_TOOLBAR_PANEL=23; 
    public static final int WIDTH_OF_CHART_TYPE_PANEL=20; 
    public static final int WIDTH_OF_CHART_TYPE_BUTTON=18;
    public static final int HEIGHT_OF_CHART_TYPE_BUTTON=84;
    /**
     * Both new-plotter trend colors are Color.BLACK, so up and down moves drawn with them look the
     * same. The default palette below gives each trend its own color.
     */
    public static final Color NEW_PLOTTER_UPTREND_COLOR=Color.BLACK;
    public static final Color NEW_PLOTTER_DOWNTREND_COLOR=Color.BLACK;
    
    //Deafult Color
    public static final Color UPTREND_DARKER_COLOR=Color.green.darker();
    /**
     * (0,255,0) is the same RGB as Color.green, which UPTREND_DARKER_COLOR just above passes
     * through darker(). That call scales each channel by 0.7 and truncates, so 255 × 0.7 = 178.5
     * becomes 178, giving (0,178,0).
     */
    public static final Color UPTREND_COLOR=new Color(0,255,0); //GREEN
    /**
     * Down trend is (204,0,0). The delivery pair below uses black (0,0,0) for up and (0,0,220) for
     * down instead of green and red.
     */
    public static final Color DOWNTREND_COLOR=new Color(204,0,0); //RED
    public static final Color UPTREND_COLOR_DELIVERY=new Color(0,0,0); //BLACK
    public static final Color DOWNTREND_COLOR_DELIVERY=new Color(0,0,220);
    
    /**
     * Deleting a tool and deleting an indicator highlight with the same orange, so the highlight
     * color alone does not show which kind is selected.
     */
    public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_TOOL=Color.ORANGE;
    public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR=Color.ORANGE;
    
    /**
     * 1.0e-11F is tiny but not zero, so a test against 0 treats it as a real value.
     * INFOFEED_DEFAULT_YY_VALUE is the int literal 0 widened to 0.0f.
     */
    public static final float INFOFEED_DEFAULT_Y_VALUE=1.0e-11F;
    public static final float INFOFEED_DEFAULT_YY_VALUE=0;
    /**
     * One billion fits in an int. Adding more than 2,147,483,647 − 1,000,000,000 = 1,147,483,647
     * to it overflows into negative numbers.
     */
    public static final int INFOFEED_DEFAULT_INDEX=1000000000;
        
    //minutes to hour + minutes to minutes/tick by tick
    public static final String INFOFEED_MINUTES_TO_HOUR="Min-to-Hour";
    /**
     * The conversion-mode labels use '-' and '/' inside the text, so they cannot be split on
     * either character without breaking them.
     */
    public static final String INFOFEED_MINUTES_TO_MINUTES_OR_TICK_BY_TICK="Min-to-Min/TickByTick";
    public static final String INFOFEED_HOUR_TO_HOUR="Hour-to-Hour";
    public static final String INFOFEED_HOUR_TO_MINUTES_OR_TICK_BY_TICK="Hour-to-Min";
    
    /**
     * Unit labels, all single capitalised words. INFOFEED_XTICK_STRING "XTick" ends with the text
     * of INFOFEED_TICK_STRING "Tick".
     */
    public static final String INFOFEED_MINUTES_STRING="Minutes";
    public static final String INFOFEED_HOUR_STRING="Hour";
    public static final String INFOFEED_TICK_STRING="Tick";
    public static final String INFOFEED_DAILY_STRING="Daily";
    public static final String INFOFEED_WEEK_STRING="Week";
    public static final String INFOFEED_XTICK_STRING="XTick";
    
    //Operators
    
    public static final int INFOFEED_AND_OPERATOR=40001;
    /**
     * Operator codes run from 40001 to 40012. 40001 (AND, just above) and 40002 (OR) combine
     * conditions, 40003 to 40010 compare, and 40011 and 40012 sit further down. The candle pattern
     * strings embed these same numbers as digits, for example "|40007|" and the "#GO#40001"
     * trailer. Renumbering a constant here therefore leaves those strings unchanged.
     */
    public static final int INFOFEED_OR_OPERATOR=40002;	
    public static final int INFOFEED_GT_OPERATOR=40003;
    public static final int INFOFEED_GTEQ_OPERATOR=40004;		
    public static final int INFOFEED_LT_OPERATOR=40005;		
    public static final int INFOFEED_LTEQ_OPERATOR=40006;		
    public static final int INFOFEED_EQ_OPERATOR=40007;		
    public static final int INFOFEED_CROSS_OVER_OPERATOR=40008;		
    public static final int INFOFEED_CROSS_UNDER_OPERATOR=40009;		
    public static final int INFOFEED_NOT_EQ_OPERATOR=40010;
    
    /**
     * Each string form equals the decimal text of its int twin, so
     * String.valueOf(INFOFEED_GT_OPERATOR) gives "40003", the value of INFOFEED_GT_OPERATORR. No
     * string forms are declared for AND, OR, subtract or divide.
     */
    public static final String INFOFEED_GT_OPERATORR="40003";
    public static final String INFOFEED_GTEQ_OPERATORR="40004";		
    public static final String INFOFEED_LT_OPERATORR="40005";		
    public static final String INFOFEED_LTEQ_OPERATORR="40006";		
    public static final String INFOFEED_EQ_OPERATORR="40007";		
    public static final String INFOFEED_CROSS_OVER_OPERATORR="40008";
    public static final String INFOFEED_CROSS_UNDER_OPERATORR="40009";		
    public static final String INFOFEED_NOT_EQ_OPERATORR="40010";
    
    /**
     * The 0-to-7 codes index INFOFEED_OPERATOR_LIST directly.
     * INFOFEED_OPERATOR_LIST[INFOFEED_NOT_EQ_BT_OPERATOR] is index 5, "!=", and index 6 is "Cross
     * Over". The declaration order lists NOT_EQ last even though its value is 5, so go by the
     * values when adding an entry.
     */
    public static final int INFOFEED_GT_BT_OPERATOR=0;
    public static final int INFOFEED_GTEQ_BT_OPERATOR=1;		
    public static final int INFOFEED_LT_BT_OPERATOR=2;		
    public static final int INFOFEED_LTEQ_BT_OPERATOR=3;		
    public static final int INFOFEED_EQ_BT_OPERATOR=4;		
    public static final int INFOFEED_CROSS_OVER_BT_OPERATOR=6;
    public static final int INFOFEED_CROSS_UNDER_BT_OPERATOR=7;		
    public static final int INFOFEED_NOT_EQ_BT_OPERATOR=5;
    /**
     * A 400xx operator code declared inside the 0-to-7 block; it belongs with the 40001 to 40010
     * group above, not with the list indices.
     */
    public static final int INFOFEED_SUBTRACT_OPERATOR=40011;
    /**
     * The final keyword fixes only the array reference, so any caller can still overwrite an
     * element, and the change is then seen by every user. The element order has to match the
     * 0-to-7 codes above, as in ">" at index 0 for INFOFEED_GT_BT_OPERATOR.
     */
    public static final String[] INFOFEED_OPERATOR_LIST={">",">=","<","<=","=","!=","Cross Over","Cross Under"};
    /**
     * The last 400xx code, 40012. The hanging-man pattern string embeds its digits between '|'
     * marks.
     */
    public static final int INFOFEED_DIVIDE_OPERATOR=40012;

    /**
     * These labels spell greater-or-equal as ">Than" and less-or-equal as "<Than". They do not
     * match the ">=" and "<=" symbols in INFOFEED_OPERATOR_LIST, so the two label sets cannot be
     * used as keys for each other.
     */
    public static final String INFOFEED_GRTATERTHAN_OPERATER=">";
    public static final String INFOFEED_GRTATERTHANEQUALTO_OPERATER=">Than";
    public static final String INFOFEED_LESSTHAN_OPERATER="<";
    public static final String INFOFEED_LESSTHANEQUALTO_OPERATER="<Than";
    public static final String INFOFEED_EQUAL_OPERATER="Equal";
    public static final String INFOFEED_NOTEQUAL_OPERATER="NotEqual";
    public static final String INFOFEED_CROSSOVER_OPERATER="CrossOver";
    public static final String INFOFEED_CROSSUNDER_OPERATER="CrossUnder";
    
    /**
     * The four condition selections take 500001 to 500004, a range no other group here uses.
     */
    public static final int INFOFEED_SELECTED_BUY_CONDITION=500001;
    public static final int INFOFEED_SELECTED_SELL_CONDITION=500002;
    public static final int INFOFEED_SELECTED_SELLSHORT_CONDITION=500003;
    public static final int INFOFEED_SELECTED_EXITSHORT_CONDITION=500004;
    
    /**
     * The display label "Value" and the tag "#VALUE#" are distinct strings; only the tag carries
     * the '#' delimiters.
     */
    public static final String INFOFEED_OPERAND2_VALUE_STRING="Value";
    public static final String INFOFEED_OPERAND2_VALUE_TAG="#VALUE#";
    
    public static final int INFOFEED_OPERAND2_CONSTANT=40009;
    
    /**
     * Application ids 0, 1 and 2 for the three toolkit variants. Their numbers coincide with the
     * grid-density and file-chooser codes further down.
     */
    public static final int INFOFEED_DEFAULT_POPUP_IMAGE_LOC=10;
    public static final int APPLICATION_ID_FOR_AWT=0;
    public static final int APPLICATION_ID_FOR_SWING=1;
    public static final int APPLICATION_ID_FOR_MAC=2;
    
    /**
     * Cursor style codes 0 to 3, where 3 means no cursor drawing. Any value outside 0 to 3 has no
     * named meaning here.
     */
    public static final int CURSOR_TYPE_CROSS_LINES=0;
    public static final int CURSOR_TYPE_VERTICAL_LINE=1;
    public static final int CURSOR_TYPE_CIRCLE=2;
    public static final int CURSOR_TYPE_NONE=3;
    
    /**
     * A fractional width of 0.7, so it only takes effect where widths are floats, for example
     * through a float stroke.
     */
    public static final float LINE_WIDTH=0.7f;
    
    /**
     * 0.1F is not exactly representable in binary floating point. It is stored as about
     * 0.100000001, so equality tests against a computed 0.1 can fail.
     */
    public static final float GAPUP_PERCENT=0.1F;
    public static final float GAPDOWN_PERCENT=0.1F;
    
    /**
     * Integer.MAX_VALUE and Float.MAX_VALUE serve as open upper bounds. Multiplying
     * INDICATOR_MULTIPLIER by anything greater than 1 gives Float.POSITIVE_INFINITY.
     */
    public static final int INDICATOR_PERIOD=Integer.MAX_VALUE;
    public static final int VWAP_INDICATOR_PERIOD=50;
    /**
     * Evaluates at compile time to 50 + 1 = 51, then widens to the float 51.0f. It follows
     * VWAP_INDICATOR_PERIOD only on recompilation.
     */
    public static final float VWAP_INDICATOR_PERIOD_GTV_FIFTY = VWAP_INDICATOR_PERIOD+1;
    public static final float INDICATOR_MULTIPLIER=Float.MAX_VALUE;
    
    /**
     * The alert window is 230 by 140, and menu panel buttons are 70 wide.
     */
    public static final int INFOFEED_PROBACK_ALERT_WINDOW_WIDTH=230;
    public static final int INFOFEED_PROBACK_ALERT_WINDOW_HEIGHT=140;
    public static final int INFOFEED_MENU_PANEL_BUTTON_WIDTH=70;
    
    /**
     * Offsets for drawing signal markers: 10 for arrows, 17 for crosses, 14 for profit-stop
     * triangles and 20 for stop-loss triangles.
     */
    public static final int INFOFEED_DEFAULT_ARROW_SIGNAL_DISPLAY_LOC=10;
    public static final int INFOFEED_DEFAULT_CROSS_SIGNAL_DISPLAY_LOC=17;
    public static final int INFOFEED_DEFAULT_PROFIT_LOSS_TRIANGLE_SIGNAL_DISPLAY=14;
    public static final int INFOFEED_DEFAULT_STOP_LOSS_TRIANGLE_SIGNAL_DISPLAY_LOC=20;
    
    /**
     * -1,000,000,000 is written as an int and widened to float, and it is exactly representable
     * because 1,000,000,000 = 2^9 × 1,953,125 and 1,953,125 fits in float's 24-bit significand.
     * The upper bound is Float.MAX_VALUE.
     */
    public static final float TOOLS_MIN_VALUE_SPINNER=-1000000000;
    public static final float TOOLS_MAX_VALUE_SPINNER=Float.MAX_VALUE;
    
    /**
     * File-chooser purposes 0 to 2, stored as shorts.
     */
    public static final short TEMPLATE_FILE_CHOOSER=0;
    public static final short PRINT_FILE_CHOOSER=1;
    public static final short EXPORT_DATA_FILE_CHOOSER=2;
    
    /**
     * Export row limits are shorts, so any new limit must stay at or below 32,767 or the
     * assignment fails to compile without a cast. The current largest is 10,000 for minute and
     * hourly data.
     */
    public static final short INFOFEED_MAX_DAILY_TICK_ALLOWED_IN_EXCEL=2000;
    public static final short INFOFEED_MAX_WEEKLY_TICK_ALLOWED_IN_EXCEL=364;
    public static final short INFOFEED_MAX_MONTHLY_TICK_ALLOWED_IN_EXCEL=100;
    public static final short INFOFEED_MAX_QUARTERLY_TICK_ALLOWED_IN_EXCEL=30;
    public static final short INFOFEED_MAX_HAFEYEARLY_TICK_ALLOWED_IN_EXCEL=15;
    public static final short INFOFEED_MAX_YEALY_TICK_ALLOWED_IN_EXCEL=7;
    public static final short INFOFEED_MAX_MINUTE_TICKBYTICK_TICK_ALLOWED_IN_EXCEL=6000;
    public static final short INFOFEED_MAX_MINUTE_HOURLY_TICK_ALLOWED_IN_EXCEL=10000;
    /**
     * 1440 is 24 × 60, the minutes in one day.
     */
    public static final int INFOFEED_ONE_DAY_TOTAL_MINUTE=1440;
    public static final int INFOFEED_INTRADAY_DAILY_LIMITE_TICKS=7;
    
    /**
     * The three chart-family codes 10001 to 10003 pair by order with the names "TChart", "PChart"
     * and "CIChart" declared a few lines below.
     */
    public static final short TICKERPLANTCHARTTYPE=10001;
    public static final short PERFORMANCECHARTTYPE=10002;
    public static final short CUSTOMINDEXCHARTTYPE=10003;
    public static final String INFOFEED_PERFORMANCE_SPREAD_STRING="PerformanceSpread";
    public static final String INFOFEED_CORRELATION_STRING="Correlation";
    public static final String INFOFEED_RELATIVECOMPARATIVE_STRENGTH_STRING="RelativeComparativeStrength";
    public static final String INFOFEED_INSTRUMENT_CONFIG_STRING="<INSTRUMENTCONFIG>";
    /**
     * Equals this package name followed by a dot. Concatenating a simple class name to it gives a
     * name inside this package, for example "Chart." + "ChartConstants" = "Chart.ChartConstants".
     */
    public static final String CHART_PACKAGE_STRING="Chart.";
    public static final String TICKERPLANTCHARTSTRING="TChart";
    public static final String PERFCHARTSTRING="PChart";
    public static final String CUSTOMINDEXCHARTSTRING="CIChart";
    public static final String CUSTOMCHARTSTRING="Custom Chart";
    /**
     * Each end-of-day name is "EOD" put in front of the matching family name: "EOD" +
     * TICKERPLANTCHARTSTRING gives "EODTChart" and "EOD" + PERFCHARTSTRING gives "EODPChart". They
     * are separate literals, not built from those fields.
     */
    public static final String TICKERPLANT_EOD_CHART_STRING="EODTChart";
    public static final String PERF_EOD_CHART_STRING="EODPChart";
    
    /**Default ruler height**/
    public static final int FibonacciRulerDefulatHeight = 50;
    /**Used to check chart version*/ 
    public static final String ADVANCE_VERSION_OF_CHART="Adv#";
    /**
     * All version prefixes end with '#'. The alert-disabled prefix "ALRT_DISBLD_Adv#" ends with
     * the whole advanced prefix "Adv#", so endsWith or contains tests for ADVANCE_VERSION_OF_CHART
     * also match it. startsWith keeps the two apart.
     */
    public static final String BASIC_VERSION_OF_CHART="Bas#";
    public static final String ALERT_DISABLED_ADV_VERSION_OF_CHART="ALRT_DISBLD_Adv#";
    
    /**
     * The stored version numbers do not line up with the request numbers further down: advanced is
     * 0 here but 1 as a request, alert-disabled is 1 here but 0 as a request, and only basic is 2
     * in both. Passing a stored number where a request number is expected swaps the two advanced
     * variants.
     */
    public static final int ADVANCE_VERSION_NO_CHART=0;
    public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART=1;
    public static final int BASIC_VERSION_NO_CHART=2;
    /**
     * 0x00001000 is 4096, a single bit (bit 12). It is far above the small version numbers next to
     * it, so it can be tested with a bitwise AND without touching them.
     */
    public static final int INFOFEED_EOD_CHART=0x00001000;
    
     //used to send chart version
    public static final int ADVANCE_VERSION_NO_CHART_REQUEST=1;
    /**
     * Request numbers 0 to 3. The end-of-day request 3 has no matching stored version number or
     * prefix string above.
     */
    public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART_REQUEST=0;
    public static final int BASIC_VERSION_NO_CHART_REQUEST=2;
    public static final int END_OF_DAY_VERSION_NO_CHART_REQUEST=3;
    
    /**
     * Grid density levels 0 to 2, in increasing order.
     */
    public static final int GRID_DENSITY_LOW=0;
    public static final int GRID_DENSITY_MEDIUM=1;
    public static final int GRID_DENSITY_HIGH=2;
    
    /**
     * Fractional factors of 1.2 and 0.2 rather than element counts. Like all float literals here
     * they are approximations in binary.
     */
    public static final float VECTOR_INITIAL_CAPACITY=1.2F;
    public static final float VECTOR_INITIAL_CAPACITY_INCREMENT=0.2F;
    
    /**
     * Position states are shorts: long 0, short 1 and none -1.
     */
    public static final short STOP_LONG_POSITION=0;
    public static final short STOP_SHORT_POSITION=1;
    public static final short STOP_NO_POSITION=-1;
    
    /**
     * Two unrelated two-way choices, export orientation and highlighting, both numbered 0 and 1.
     */
    public static final int HORIZONTAL_EXPORT_TO_EXCEL=0; 
    public static final int VERTICAL_EXPORT_TO_EXCEL=1; 
    public static final int INDICATORS_WITH_HIGHLIGHTED=0;
    public static final int INDICATORS_WITHOUT_HIGHLIGHTED=1;
    
    
    /**
     * Candle-data field codes are shorts from 0 to 3. The arithmetic operator codes are ints from
     * 101 to 106, with 107 for the smoothed average below. The pattern strings write these
     * arithmetic codes as digits after INFOFEED_CANDLE_ARTH_OPREATOR_TAG.
     */
    public static final short INFOFEED_CANDLE_DATA_LTP_CONSTANTS=0;
    public static final short INFOFEED_CANDLE_DATA_OPEN_CONSTANTS=1;
    public static final short INFOFEED_CANDLE_DATA_HIGH_CONSTANTS=2;
    public static final short INFOFEED_CANDLE_DATA_LOW_CONSTANTS=3;
    public static final int INFOFEED_CANDLE_DATA_PLUS_OPERATOR=101;
    public static final int INFOFEED_CANDLE_DATA_MINUS_OPERATOR=102;
    public static final int INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR=103;
    public static final int INFOFEED_CANDLE_DATA_DIVIDE_OPERATOR=104;
    public static final int INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR=105;
    public static final int INFOFEED_CANDLE_DATA_AVG_OPERATOR=106;


	//=========================================================
	//		      CANDLEDATA_SM_AVG

	public static final int  INFOFEED_CANDLE_DATA_SM_AVG_OPERATOR			= 107;

	//=========================================================

	public static final String	INFOFEED_CANDLESTICKPATTERN_TAG				= "<CANDLESTICKPATTERN>";
	/**
	 * The tags are words in angle brackets. The higher-level strings further down write several of
	 * them, such as "<HCPNAME>" and "<HL_SEPRATOR>", as literals instead of referencing these
	 * fields, so changing a tag value here leaves those literals unchanged.
	 */
	public static final String	INFOFEED_CANDLESTICKPATTERN_LONGNAME_TAG	= "<CANDLESTICKPATTERNLONGNAME>";
	public static final String	INFOFEED_CANDLESTICKPATTERN_NAME_TAG		= "<CANDLESTICKPATTERNNAME>";
	
	/**
	 * The count, condition, operator and object tags. INFOFEED_CANDLE_ARTH_OPREATOR_TAG is the
	 * only one concatenated by reference inside the pattern strings below.
	 */
	public static final String	INFOFEED_HOWMANYCANDLEPATTERN_TAG			= "<HOWMANYCANDLEPATTERN>";
	public static final String	INFOFEED_CANDLECONDITION_TAG				= "<CANDLECONDITION>";
	/**
	 * Adding an int to this String is string concatenation, and because both operands are
	 * constants Java does it at compile time. INFOFEED_CANDLE_ARTH_OPREATOR_TAG + 102 becomes
	 * "<ARTHOPREATOR>102".
	 */
	public static final String	INFOFEED_CANDLE_ARTH_OPREATOR_TAG			= "<ARTHOPREATOR>"; 
	public static final String	INFOFEED_CANDLE_OBJECT_STRING				= "<CANDLEOBJECTSTRING>"; 
	public static final String  INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME = "<HCPNAME>";
	public static final String  INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME = "<HCPSNAME>";
	public static final String  INFOFEED_HIGHER_LEVEL_SEPRATOR = "<HL_SEPRATOR>";
	
	//=========================================================
	
	public static final String INFOFEED_CROSS_DOJI_CANDLE_PATTERN_STRING						= "1~0#|40007|0~0#@"
																								+ "2~0#|40003|0~0#@"
																								+ "3~0#|40005|0~0#@"
																								+ "#GO#40001";
	
	/**
	 * Each candle pattern string is built only from literals and constants, so each one is a
	 * compile-time constant inlined into its readers. The text is divided by '@', most strings end
	 * with "#GO#40001", and the numbers between '|' pairs match the comparison constants above
	 * (40003 is INFOFEED_GT_OPERATOR, 40005 INFOFEED_LT_OPERATOR, 40007 INFOFEED_EQ_OPERATOR).
	 * This dragonfly string differs from the cross-doji string above by an extra second segment,
	 * "1~0#|40007|2~0#@", and by 40007 instead of 40003 in its "2~0" segment.
	 */
	public static final String INFOFEED_DRAGON_FLY_DOJI_CANDLE_PATTERN_STRING					= "1~0#|40007|0~0#@"
																								+ "1~0#|40007|2~0#@"
																								+ "2~0#|40007|0~0#@"
																								+ "3~0#|40005|0~0#@"
																								+ "#GO#40001";
	
	/**
	 * Has the same four-segment layout as the dragonfly string, with the digits 2 and 3 exchanged.
	 * The one difference is its last segment, which uses 40003 where dragonfly uses 40005.
	 */
	public static final String INFOFEED_GRAVE_STONE_DOJI_CANDLE_PATTERN_STRING					= "1~0#|40007|0~0#@"
																								+ "1~0#|40007|3~0#@"
																								+ "3~0#|40007|0~0#@"
																								+ "2~0#|40003|0~0#@"
																								+ "#GO#40001";	
	
	/**
	 * Besides 40003 this string uses 40004, the value of INFOFEED_GTEQ_OPERATOR. Both arithmetic
	 * tags are followed by 102, the value of INFOFEED_CANDLE_DATA_MINUS_OPERATOR, written as a
	 * literal.
	 */
	public static final String INFOFEED_BULLISH_ENGULFING_CANDLE_PATTERN_STRING					= "1~1#|40003|0~1#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~0#|40004|1~1#@"
																								+ "0~1#|40004|1~0#@"
																								+ "1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	
	/**
	 * Equals the bullish engulfing string with the leading digits 0 and 1 exchanged in every token
	 * and all operator codes left unchanged; for example "1~1#|40003|0~1#" becomes
	 * "0~1#|40003|1~1#". The two stay mirrored only if every edit to one is repeated in the other.
	 */
	public static final String INFOFEED_BEARISH_ENGULFING_CANDLE_PATTERN_STRING					= "0~1#|40003|1~1#@"
																								+ "1~0#|40003|0~0#@"
																								+ "1~0#|40004|0~1#@"
																								+ "1~1#|40004|0~0#@"
																								+ "0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	/**
	 * Uses three arithmetic codes: 101, 102 and 103, the values of the PLUS, MINUS and MULTIPLY
	 * candle-data operators. The literal operands 0.5, 0.001 and 0.6 sit in the text between '#'
	 * marks. Everything from "|40003|3~0#2~0#" to the end is identical, character for character,
	 * to the piercing-line string below.
	 */
	public static final String INFOFEED_DARK_CLOUD_PATTERN_STRING								= "0~1#|40003|1~1#@"
																								+ "1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#|40003|0~0#@"
																								+ "1~0#|40003|0~0#@"
																								+ "1~0#|40003|0~1#@"
																								+ "0~0#|40003|1~1#@"
																								+ "0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#"
																								+ "|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#"
																								+ "0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#"
																								+ "0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";		
	
	/**
	 * Has the same segment layout as the dark-cloud string above. The first segment's two tokens
	 * trade places, segments two to five compare with 40005 where dark cloud uses 40003, and the
	 * sixth segment's leading pair of tokens is reversed.
	 */
	public static final String INFOFEED_PIERCING_LINE_PATTERN_STRING							= "1~1#|40003|0~1#@"
																								+ "1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#|40005|0~0#@"
																								+ "1~0#|40005|0~0#@"
																								+ "1~0#|40005|0~1#@"
																								+ "0~0#|40005|1~1#@"
																								+ "1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#"
																								+ "|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#"
																								+ "0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#"
																								+ "0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * Three segments that use 40003 and 40004. The same text appears again as a literal inside
	 * HIGHER_LEVEL_BULLISH_KICKER_CANDLE_PATTERN_STRING rather than by reference, so the two
	 * copies stay equal only if they are edited together.
	 */
	public static final String INFOFEED_BULLISH_KICKER_PATTERN_STRING						    = "1~1#|40003|0~1#@"
																								+ "1~0#|40004|1~1#@"
																								+ "0~0#|40003|1~0#@"		
																								+ "#GO#40001";
																	
	/**
	 * Keeps the bullish kicker's operands in place and changes its codes: 40003 becomes 40005 in
	 * the first segment, 40004 becomes 40006 in the second, and 40003 becomes 40006 in the third.
	 * 40006 is the value of INFOFEED_LTEQ_OPERATOR. A literal copy sits in the higher-level
	 * bearish kicker entry.
	 */
	public static final String INFOFEED_BEARISH_KICKER_PATTERN_STRING							= "1~1#|40005|0~1#@"
																								+ "1~0#|40006|1~1#@"
																								+ "0~0#|40006|1~0#@"		
																								+ "#GO#40001";
	
	/**
	 * Matches the bullish engulfing string token for token, except that its third and fourth
	 * segments use 40006 where engulfing uses 40004, and its final comparison uses 40005 where
	 * engulfing uses 40003.
	 */
	public static final String INFOFEED_BULLISH_HARAMI_PATTERN_STRING							 = "1~1#|40003|0~1#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~0#|40006|1~1#@"
																								+ "0~1#|40006|1~0#@"
																								+ "1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	/**
	 * Relates to the bullish harami the way bearish engulfing relates to bullish engulfing: the
	 * leading digits 0 and 1 are exchanged in each token, and the codes are unchanged.
	 */
	public static final String INFOFEED_BEARISH_HARAMI_PATTERN_STRING							= "0~1#|40003|1~1#@"
																								+ "1~0#|40003|0~0#@"
																								+ "1~0#|40006|0~1#@"
																								+ "1~1#|40006|0~0#@"
																								+ "0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	/**
	 * The longest single pattern string. It uses four arithmetic codes (101, 102, 103 and 105, the
	 * last being INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR), the literal operands 0.5, 0.4, 0.6 and
	 * 10, and all four comparison codes from 40003 to 40006. No bearish counterpart is declared.
	 */
	public static final String INFOFEED_BULLISH_ABANDONED_BABY_PATTERN_STRING					= "0~2#|40005|1~2#@"
																								+ "1~2#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#|40003|3~2#2~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@2~1#|40003|3~2#@"
																								+ "1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#"
																								+ "|40004|3~1#2~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.4#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#"
																								+ "|40006|3~1#2~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@"
																								+ "1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#|40006|3~1#2~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#10#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#|40003|2~1#@"
																								+ "0~0#|40005|1~0#@"
																								+ "#GO#40001";
	
	/**
	 * The first three segments repeat the body of INFOFEED_CROSS_DOJI_CANDLE_PATTERN_STRING word
	 * for word. The rest follows the bullish harami string with the digit after each tilde raised
	 * by one, so "1~1#|40003|0~1#" there becomes "1~2#|40003|0~2#" here.
	 */
	public static final String INFOFEED_BULLISH_CROSS_HARAMI_PATTERN_STRING					 = "1~0#|40007|0~0#@"
																								+ "2~0#|40003|0~0#@"
																								+ "3~0#|40005|0~0#@"
																								+ "1~2#|40003|0~2#@"
																								+ "0~1#|40003|1~1#@"
																								+ "0~1#|40006|1~2#@"
																								+ "0~2#|40006|1~1#@"
																								+ "1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|0~2#1~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";
	
	/**
	 * Built the same way from the cross-doji body and the bearish harami string: the digit after
	 * each tilde is raised by one, and the operator codes are unchanged.
	 */
	public static final String INFOFEED_BEARISH_CROSS_HARAMI_PATTERN_STRING					 = "1~0#|40007|0~0#@"
																								+ "2~0#|40003|0~0#@"
																								+ "3~0#|40005|0~0#@"
																								+ "0~2#|40003|1~2#@"
																								+ "1~1#|40003|0~1#@"
																								+ "1~1#|40006|0~2#@"
																								+ "1~2#|40006|0~1#@"
																								+ "0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|1~2#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";
	
	/**
	 * Compares with 40005 and 40003 and uses 102 for subtraction and 103 with the literal 2. It
	 * has four segments before the "#GO#40001" trailer.
	 */
	public static final String INFOFEED_LONG_LEGGED_DOJI_PATTERN_STRING							= "1~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#|40005|3~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@0~0#|40003|1~0"
																								+ "#@0~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|3~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@1~0#"
																								+ "0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|1#"
																								+ "#@#GO#40001";
	
	/**
	 * The only pattern string that uses 104, the value of INFOFEED_CANDLE_DATA_DIVIDE_OPERATOR,
	 * here with the literal 2. It compares with 40003 and 40005.
	 */
	public static final String INFOFEED_BEARISH_ISLAND_PATTERN_STRING							= "1~0#|40003|0~0#@"
																								+ "1~2#|40005|0~2#@"
																								+ "0~0#|40005|3~1#@"
																								+ "0~0#|40005|#"
																								+ "1~2#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 104
																								+ "#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@3~1#|40003|3~2"
																								+ "#@2~1#|40003|2~2"
																								+ "#@5~0#|40003|5~1"
																								+ "#@#GO#40001";
	
	/**
	 * A three-segment string whose last comparison code is 40008, the value of
	 * INFOFEED_CROSS_OVER_OPERATOR; no other pattern here uses that code. The same text is
	 * repeated as a literal inside the higher-level bullish island entry.
	 */
	public static final String INFOFEED_BULLISH_ISLAND_PATTERN_STRING							= "1~1#|40005|0~2#@"
																								+ "1~0#|40005|0~1#@"
																								+ "0~0#|40008|0~2";
	
	/**
	 * Two of its segments put 40012, the value of INFOFEED_DIVIDE_OPERATOR, in the slot between
	 * '|' marks where other strings put a comparison code. Its literal operands are 4 and 0.001.
	 */
	public static final String INFOFEED_HANGINGMAN_PATTERN_STRING								= "3~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#4#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40012|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#@3~0#"
																								+ "1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40012|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#@2~1#|40005|1~0"
																								+ "#@2~2#|40005|1~0"
																								+ "#@#GO#40001";
	
	/**
	 * Has the same layout as the shooting-star string below; only the literals differ, 3 and 0.6
	 * here against 4 and 0.75 there. A change to the shared structure has to be made in both.
	 */
	public static final String INFOFEED_INVERTED_HAMMER_PATTERN_STRING							= "3~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#3#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@1~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * Differs from the inverted hammer above only in the literal operands 4 and 0.75, each used
	 * once or twice in the same positions.
	 */
	public static final String INFOFEED_SHOOTING_STAR_PATTERN_STRING							= "3~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#4#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.75#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@1~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.75#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * Multiplies by 1.05 through code 103 in its last three segments. The other six segments
	 * compare with 40005 or 40003 and do no arithmetic.
	 */
	public static final String INFOFEED_THREE_BLACK_CROWS_PATTERN_STRING						= "1~1#|40005|1~2#@"
																								+ "1~1#|40003|0~2#@"
																								+ "1~0#|40005|1~1#@"
																								+ "1~0#|40003|0~1#@"
																								+ "0~1#|40005|3~2#@"
																								+ "0~0#|40005|3~1#@"
																								+ "0~2#|40005|3~2#"
																								+ "1.05#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~1#|40005|3~1#"
																								+ "1.05#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~0#|40005|3~0#"
																								+ "1.05#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * The only pattern string that uses 106, the value of INFOFEED_CANDLE_DATA_AVG_OPERATOR, which
	 * appears twice in one segment. It also uses 105 and the factors 0.5 and 0.85, with 0.85
	 * multiplied in its last three segments the way the crows string uses 1.05.
	 */
	public static final String INFOFEED_THREE_WHITE_SOLDIERS_PATTERN_STRING						= "0~0#|40003|0~1#@"
																								+ "0~1#|40003|0~2#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~1#|40003|1~1#@"
																								+ "0~2#|40003|1~2#@"
																								+ "1~2#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#|40003|3~2#2~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#|40003|3~1#2~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~2#3~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 106
																								+ "#2~2#2~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 106
																								+ "#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@1~0#|40003|1~1#@"
																								+ "1~0#|40005|0~1#@"
																								+ "1~1#|40003|1~2#@"
																								+ "1~1#|40005|0~2#@"
																								+ "1~2#|40003|1~3#@"
																								+ "1~2#|40005|0~3#@"
																								+ "0~0#|40003|2~0#0.85#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~1#|40003|2~1#0.85#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@0~2#|40003|2~2#0.85#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	

	/**
	 * Uses arithmetic codes 105, 103, 102 and 101 with the literal operands 3 and 0.5, and
	 * compares with 40003, 40005 and 40007.
	 */
	public static final String INFOFEED_MORNING_STAR_DOJI_STRING								= "1~1#|40005|0~2#@"
																								+ "0~1#|40005|0~2#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~1#|40007|1~1#@"
																								+ "0~1#"
																								+ "1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#3#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#|40005|0~2#1~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@1~0#|40003|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#@0~2#|40005|1~2#@"
																								+ "#GO#40001";
	
	/**
	 * Shares the morning-star doji layout, but most comparisons run the other way (40003 and 40005
	 * exchanged), and its sixth segment ends in 102 where the morning string ends in 101. It is
	 * not a mechanical mirror of that string.
	 */
	public static final String INFOFEED_EVENING_STAR_DOJI_STRING								= "1~1#|40003|0~2#@"
																								+ "0~1#|40003|0~2#@"
																								+ "0~0#|40005|1~0#@"
																								+ "0~1#|40007|1~1#@"
																								+ "0~1#"
																								+ "1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#3#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#|40005|1~2#0~2#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@1~0#|40005|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 105
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@0~2#|40003|1~2#@"
																								+ "#GO#40001";
	
	
	/**
	 * Four segments, each comparing two differences with 40003. The red hammer below is this
	 * string with the tokens 0~0 and 1~0 exchanged throughout, and its literals 2.5, 4, 0.001, 0.6
	 * and 0.5 are the same in both.
	 */
	public static final String INFOFEED_GREEN_HAMMER_CANDLE_PATTERN_STRING					    = "3~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#2.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#4#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * The same as the green hammer above with 0~0 and 1~0 exchanged. Both strings are referenced
	 * by HIGHER_LEVEL_HAMMER_CANDLE_PATTERN_STRING, so changing either one changes that entry.
	 */
	public static final String INFOFEED_RED_HAMMER_CANDLE_PATTERN_STRING					    = "3~0#"
																								+ "2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#2.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|1~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#4#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.6#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@3~0#"
																								+ "0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|3~0#2~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#0.001#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 101
																								+ "#0.5#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 103
																								+ "#@#GO#40001";
	
	/**
	 * Gap up and gap down mirror each other: "3~0#|40003|2~1#" here against "2~0#|40005|3~1#" in
	 * the gap-down string just below, with the digits 2 and 3 exchanged and 40003 turned into
	 * 40005. The four pieces concatenate into the same text that the higher-level gap-up entry
	 * repeats as a single literal.
	 */
	public static final String INFOFEED_GAP_UP_CANDLE_PATTERN_STRING							= "3~0#"
																								+ "|40003|2~1#"
																								+ "@"
																								+ "#GO#40001";



	// --------- Candle Pattern String

	public static final String INFOFEED_GAP_DOWN_CANDLE_PATTERN_STRING = "2~0#|40005|3~1#@#GO#40001";


	/**
	 * The four bar-reversal strings share their last three segments: "3~1|40003|0#",
	 * "2~1|40003|0#" and "1~1|40003|0#". Bearish differs from strong bearish only in the second
	 * segment's last token, "0~1" against "3~1". Unlike most strings above, their first tokens
	 * have no '#' before the '|'.
	 */
	public static final String INFOFEED_BAR_REVERSAL_BEARISH_CANDLE_PATTERN_STRING = "2~0|40003|2~1#@0~0|40005|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001";
	public static final String INFOFEED_BAR_REVERSAL_BULLISH_CANDLE_PATTERN_STRING = "3~0|40005|3~1#@0~0|40003|0~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001";
	/**
	 * Bullish and strong bullish likewise differ only in the second segment's last token, "0~1"
	 * against "2~1".
	 */
	public static final String INFOFEED_BAR_REVERSAL_STRONG_BEARISH_CANDLE_PATTERN_STRING = "2~0|40003|2~1#@0~0|40005|3~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001";
	public static final String INFOFEED_BAR_REVERSAL_STRONG_BULLISH_CANDLE_PATTERN_STRING = "3~0|40005|3~1#@0~0|40003|2~1#@3~1|40003|0#@2~1|40003|0#@1~1|40003|0#@#GO#40001";
	
	
	/**
	 * The only pattern string that places 40011, the value of INFOFEED_SUBTRACT_OPERATOR, between
	 * '|' marks.
	 */
	public static final String INFOFEED_BAR_REVERSAL_BORING_CANDLE_PATTERN_STRING = "1~0|40011|0~0|#@2~0|40011|3~0#@#GO#40001";
	/**
	 * Both tweezer strings compare only with 40007, in two segments each. The top uses the digits
	 * 2 and 1, and the bottom uses 3 and 0.
	 */
	public static final String INFOFEED_TWEEZER_TOP_CANDLE_PATTERN_STRING = "2~0#|40007|2~1#@1~0#|40007|2~1#@#GO#40001";
	public static final String INFOFEED_TWEEZER_BOTTOM_CANDLE_PATTERN_STRING = "3~0#|40007|3~1#@3~0#|40007|0~1#@#GO#40001";

	/**
	 * Higher-level pattern strings pack several fields into one constant: a five-digit id, then
	 * sections split by "<HL_SEPRATOR>", each opened by a tag. Splitting this one on the separator
	 * gives five sections: "25001", the tagged cross-doji body, "<HCPNAME>CrossDoji",
	 * "<HCPSNAME>C" and "<HOWMANYCANDLEPATTERN>1". The tags are literals equal to
	 * INFOFEED_HIGHER_LEVEL_SEPRATOR and the neighbouring tag fields, not references to them.
	 */
	public static final String HIGHER_LEVEL_CROSS_DOJI_CANDLE_PATTERN_STRING = "25001"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~0#|40007|0~0#@2~0#|40003|0~0#@3~0#|40005|0~0#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"CrossDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"C"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * The object section is a literal that matches INFOFEED_DRAGON_FLY_DOJI_CANDLE_PATTERN_STRING
	 * character for character. The cross-doji and gravestone entries do the same with their
	 * patterns, so each pair stays equal only if both copies are edited.
	 */
	public static final String HIGHER_LEVEL_DRAGON_FLY_CANDLE_PATTERN_STRING = "25002"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~0#|40007|0~0#@1~0#|40007|2~0#@2~0#|40007|0~0#@3~0#|40005|0~0#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"DragonFlyDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"D"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	public static final String HIGHER_LEVEL_GRAVE_STONE_CANDLE_PATTERN_STRING = "25003"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~0#|40007|0~0#@1~0#|40007|3~0#@3~0#|40007|0~0#@2~0#|40003|0~0#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"GraveStoneDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"G"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * Has seven sections instead of five: the green-hammer and red-hammer object sections, then
	 * "<ARTHOPREATOR>40002", then the name, short name and count. 40002 is the value of
	 * INFOFEED_OR_OPERATOR. Here the tag is followed by a 400xx code, while inside the candle
	 * strings the same tag is followed by 101 to 106.
	 */
	public static final String HIGHER_LEVEL_HAMMER_CANDLE_PATTERN_STRING =  "25004"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_GREEN_HAMMER_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_RED_HAMMER_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<ARTHOPREATOR>"+40002
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"Hammer"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"HM"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * From here most entries reference the INFOFEED_* pattern fields, some qualified with
	 * ChartConstants and some not. Java rejects reading a static field by its simple name in an
	 * initializer placed above that field's declaration. The unqualified references below, such as
	 * INFOFEED_GAP_DOWN_CANDLE_PATTERN_STRING, therefore depend on the referenced field being
	 * declared earlier in the class.
	 */
	public static final String HIGHER_LEVEL_BULLISH_ENGULFING_CANDLE_PATTERN_STRING = "25005"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BULLISH_ENGULFING_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BullishEngulfing"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"E"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * Bullish and bearish engulfing share the short name "E", the kicker pair shares "K" and the
	 * harami pair "H". Only the leading ids, such as 25005 and 25006, tell the members of each
	 * pair apart.
	 */
	public static final String HIGHER_LEVEL_BEARISH_ENGULFING_CANDLE_PATTERN_STRING = "25006"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BEARISH_ENGULFING_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BearishEngulfing"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"E"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * Ids increase by one per entry from 25001 to 25031, the bullish island entry at the end,
	 * which makes 31 entries. A new entry needs the next unused id written by hand.
	 */
	public static final String HIGHER_LEVEL_DARK_CLOUD_CANDLE_PATTERN_STRING = "25007"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_DARK_CLOUD_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"DarkCloud"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"DC"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_PIERCING_LINE_CANDLE_PATTERN_STRING = "25008"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_PIERCING_LINE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"PiercingLine"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"PL"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * The kicker entries embed their pattern as literals copied from
	 * INFOFEED_BULLISH_KICKER_PATTERN_STRING and INFOFEED_BEARISH_KICKER_PATTERN_STRING, so those
	 * fields can change without these entries following.
	 */
	public static final String HIGHER_LEVEL_BULLISH_KICKER_CANDLE_PATTERN_STRING = "25009"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~1#|40003|0~1#@1~0#|40004|1~1#@0~0#|40003|1~0#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BullishKicker"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"K"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BEARISH_KICKER_CANDLE_PATTERN_STRING = "25010"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~1#|40005|0~1#@1~0#|40006|1~1#@0~0#|40006|1~0#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BearishKicker"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"K"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * The count section is fixed text, "2" here. It is not derived from the object string, so
	 * editing a referenced pattern does not update it.
	 */
	public static final String HIGHER_LEVEL_BULLISH_HARAMI_CANDLE_PATTERN_STRING = "25011"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BULLISH_HARAMI_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BullishHarami"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"H"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BEARISH_HARAMI_CANDLE_PATTERN_STRING = "25012"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BEARISH_HARAMI_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BearishHarami"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"H"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_INVERTED_HAMMER_CANDLE_PATTERN_STRING = "25013"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_INVERTED_HAMMER_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"InvertedHammer"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"IH"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	public static final String HIGHER_LEVEL_SHOOTING_STAR_PATTERN_STRING = "25014"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_SHOOTING_STAR_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"ShootingStar"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"SS"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * Both three-candle entries, crows and soldiers, end with a count of "3" and use the
	 * two-letter short names "BC" and "WS".
	 */
	public static final String HIGHER_LEVEL_THREE_BLACK_CROW_PATTERN_STRING = "25015"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_THREE_BLACK_CROWS_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"ThreeBlackCrows"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"BC"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_THREE_WHITE_SOLDIERS_PATTERN_STRING = "25016"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_THREE_WHITE_SOLDIERS_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"ThreeWhiteSoldiers"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"WS"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_MORNING_STAR_DOJI_PATTERN_STRING = "25017"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_MORNING_STAR_DOJI_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"MorningStarDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"MSD"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_EVENING_STAR_DOJI_PATTERN_STRING = "25018"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_EVENING_STAR_DOJI_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"EveningStarDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"ESD"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	/**
	 * The object section repeats the gap-up pattern as one literal instead of referencing
	 * INFOFEED_GAP_UP_CANDLE_PATTERN_STRING, although both hold the same text.
	 */
	public static final String HIGHER_LEVEL_GAP_UP_CANDLE_PATTERN_STRING = "25019"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"3~0#|40003|2~1#@#GO#40001"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"GapUp"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"GU"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * References the gap-down pattern by simple name, which compiles only because that field is
	 * declared above this one.
	 */
	public static final String HIGHER_LEVEL_GAP_DOWN_CANDLE_PATTERN_STRING = "25020"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_GAP_DOWN_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"GapDown"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"GD"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * The four bar-reversal entries, 25021 to 25024, carry the names "Bearish", "Bullish",
	 * "StrongBearish" and "StrongBullish", and each has a short name of its own.
	 */
	public static final String HIGHER_LEVEL_BAR_REVERSAL_BEARISH_CANDLE_PATTERN_STRING = "25021"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_BAR_REVERSAL_BEARISH_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"Bearish"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"BR"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BAR_REVERSAL_BULLISH_CANDLE_PATTERN_STRING = "25022"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_BAR_REVERSAL_BULLISH_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"Bullish"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"BL"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BAR_REVERSAL_STRONG_BEARISH_CANDLE_PATTERN_STRING = "25023"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_BAR_REVERSAL_STRONG_BEARISH_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"StrongBearish"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"SBR"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BAR_REVERSAL_STRONG_BULLISH_CANDLE_PATTERN_STRING = "25024"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_BAR_REVERSAL_STRONG_BULLISH_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"StrongBullish"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"SBL"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	public static final String HIGHER_LEVEL_BAR_REVERSAL_BORING_CANDLE_PATTERN_STRING = "25025"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+INFOFEED_BAR_REVERSAL_BORING_CANDLE_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"Boring Candle"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+""
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * Like the hammer entry, this one carries two object-section tags and the 40002 code after
	 * "<ARTHOPREATOR>", so splitting it on the separator also gives seven sections.
	 */
	public static final String HIGHER_LEVEL_HANGINGMAN_CANDLE_PATTERN_STRING = "25026"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_HANGINGMAN_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"
			+"<HL_SEPRATOR>"
			+"<ARTHOPREATOR>"+40002
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"HangingMan"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"HG"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"2";

	/**
	 * The cross-harami short names "CH" and "HC" differ from each other, unlike those of the
	 * engulfing, kicker and harami pairs.
	 */
	public static final String HIGHER_LEVEL_BULLISH_CROSS_HARAMI_CANDLE_PATTERN_STRING = "25027"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BULLISH_CROSS_HARAMI_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BullishCrossHarami"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"CH"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_BEARISH_CROSS_HARAMI_CANDLE_PATTERN_STRING = "25028"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BEARISH_CROSS_HARAMI_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BearishCrossHarami"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"HC"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_LONG_LEGGED_DOJI_CANDLE_PATTERN_STRING = "25029"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_LONG_LEGGED_DOJI_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"LongLeggedDoji"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"LD"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"1";

	/**
	 * The island entries use the short names "BIR" and "BRI", which differ only in letter order.
	 */
	public static final String HIGHER_LEVEL_BEARISH_ISLAND_CANDLE_PATTERN_STRING = "25030"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+ChartConstants.INFOFEED_BEARISH_ISLAND_PATTERN_STRING
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BearishIsland"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"BIR"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";

	public static final String HIGHER_LEVEL_BULLISH_ISLAND_CANDLE_PATTERN_STRING = "25031"
			+"<HL_SEPRATOR>"
			+"<CANDLEOBJECTSTRING>"+"1~1#|40005|0~2#@1~0#|40005|0~1#@0~0#|40008|0~2"
			+"<HL_SEPRATOR>"
			+"<HCPNAME>"+"BullishIsland"
			+"<HL_SEPRATOR>"
			+"<HCPSNAME>"+"BRI"
			+"<HL_SEPRATOR>"
			+"<HOWMANYCANDLEPATTERN>"+"3";


	// CONSTANT FOR CHART TOOLS PROPERTIES
	public static final String TOOL_CUT_STRING = "Cut";
	/**
	 * Menu action keys. HIDE_SHOW_ON_OFF_STRING, DELETE_ALL_INDICATORS_STRING and
	 * DELETE_ALL_TOOLS_STRING are camel case without spaces, unlike DELETE_ALL_STUDIES_STRING
	 * "Delete All Studies" further down.
	 */
	public static final String TOOL_COPY_STRING = "Copy";
	public static final String TOOL_DELETE_STRING = "Delete";
	public static final String DELETE_ALL_INDICATORS_STRING = "DeleteAllIndicators";
	public static final String HIDE_SHOW_ON_OFF_STRING = "HideShowOnOff";
	public static final String DELETE_ALL_TOOLS_STRING  = "DeleteAllTools";
	/**
	 * Option lists joined by '~', which has no special regex meaning, so split("~") separates them
	 * literally. CHART_LINE_WIDTH_STRING splits into five entries with "LineWeight1" at index 0,
	 * the style list into four and the arrow list into three.
	 */
	public static final String CHART_LINE_WIDTH_STRING = "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";
	public static final String CHART_LINE_STYLE_STRING = "LineStyle1~LineStyle2~LineStyle3~LineStyle4";
	public static final String CHART_LINE_ARROWS_STRING = "LineArrow1~LineArrow2~LineArrow3";
	/**
	 * Fourteen sizes from 4 to 30 in steps of 2, so the entry at index i is 4 + 2i. For example,
	 * index 5 gives 14, and Integer.parseInt reads each entry directly.
	 */
	public static final String CHART_FONT_SIZE_STRING = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
	/**
	 * Four style names. "Bold&Italic" contains '&', the same character used by the '&' separators
	 * further down.
	 */
	public static final String CHART_FONT_STYLE_STRING = "Plain~Italic~Bold~Bold&Italic";
	/**
	 * Eight font family names with their spaces removed. Any lookup that expects real font family
	 * names has to map them first.
	 */
	public static final String CHART_FONT_TYPE_STRING = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
	/**
	 * Only three price names are listed. Close is kept apart in CHART_CLOSE_STRING, and joining
	 * the two with "~" gives the four-entry list "Open~High~Low~Close".
	 */
	public static final String CHART_OHLC_STRING = "Open~High~Low";
	public static final String CHART_CLOSE_STRING = "Close";
	/**
	 * Bid and ask codes follow the LTP base code times 100 plus 11 or 12: touchline 0 gives 11 and
	 * 12, index 1 gives 111 and 112, and yield 3 gives 311 and 312. OI, with base 2, has no bid or
	 * ask codes.
	 */
	public static final int TOUCHLINE_LTP_FIELD = 0 ;
	public static final int INDEX_LTP_FIELD=1;
	public static final int OI_LTP_FIELD=2;
	public static final int YIELD_LTP_FIELD=3;
	public static final int TOUCHLINE_BID_FIELD = 11;
	public static final int TOUCHLINE_ASK_FIELD = 12;
	public static final int INDEX_BID_FIELD = 111;
	public static final int INDEX_ASK_FIELD = 112;
	public static final int YIELD_BID_FIELD = 311;
	public static final int YIELD_ASK_FIELD = 312;
	/**
	 * Data field codes 0 to 4, where LTY is 1, bid 2, ask 3 and ATP 4. The blank line before ask
	 * does not break the sequence.
	 */
	public static final int LTP_DATA_FIELD = 0;
	public static final int LTY_DATA_FIELD = 1;
	public static final int BID_DATA_FIELD = 2;

    public static final int ASK_DATA_FIELD = 3;
    public static final int ATP_DATA_FIELD = 4;

    /**
     * Upper-case labels, several with spaces. PUTCALLRATIO_STRING is a prefix of
     * PUTCALLRATIOCUM_STRING, and CHANGEINOI_STRING is a suffix of NETCHANGEINOI_STRING, so only
     * equals() tells them apart.
     */
    public static final String OPEN_STRING = "OPEN";
    public static final String HIGH_STRING = "HIGH";
    public static final String LOW_STRING = "LOW";
    public static final String CLOSE_STRING = "CLOSE";
    public static final String VOLUME_STRING = "VOLUME";
    public static final String OPENINTEREST_STRING = "OPEN INTEREST";
    public static final String PUTCALLRATIO_STRING = "PUT CALL RATIO";
    public static final String PUTCALLRATIOCUM_STRING = "PUT CALL RATIO CUM";
    public static final String CHANGEINOI_STRING = "CHANGEINOI";
    public static final String NETCHANGEINOI_STRING = "NETCHANGEINOI";
    public static final String NEW_FORMULA_STRING = "NewFormula";
    public static final String ADD_STRING = "Add";
    public static final String LTP_STRING = "LTP";
    public static final String BID_STRING = "BID";
    public static final String ASK_STRING = "ASK";
    public static final String LTY_STRING = "LTY";
    public static final String BID_YIELD_STRING = "BID YIELD";
    public static final String ASK_YIELD_STRING = "ASK YIELD";
    public static final String ATP_STRING = "ATP";
    public static final String NOT_APPLICABLE = "N/A";
    /**
     * CAPITALM_SHORT_STRING and CAPITALM_SHORT_POSITION both hold "Short", so an action and a
     * position with the same text cannot be told apart by value.
     */
    public static final String CAPITALM_BUY_STRING = "Buy";
    public static final String CAPITALM_SHORT_STRING = "Short";
    public static final String CAPITALM_EXITSHORT_STRING = "ExitShort";
    public static final String CAPITALM_SELL_STRING = "Sell";
    public static final String CAPITALM_SHORT_POSITION= "Short";
    public static final String CAPITALM_LONG_POSITION= "Long";
    /**
     * Angle-bracket markers used as separators. They contain no regex metacharacters, so
     * String.split handles them literally.
     */
    public static final String COMPOSITE_KEY_SEPRATOR="<KEY>";
    public static final String COMPOSITE_SYMBOL_SEPRATOR="<SYMBOL>";

    public static final int DEFAULT_TYPE=0;
    public static final int DETAILED_REPORT_EXPORTDATA_TYPE=1;
    /**
     * Signal codes run from 1 to 8 and trade codes from 0 to 2, both as shorts.
     * CAPITALM_BUY_SIGNAL and CAPITALM_LONG_TRADE are both 1, so which group a value belongs to
     * must be known beforehand.
     */
    public static final short CAPITALM_BUY_SIGNAL = 1;
    public static final short CAPITALM_SELL_SIGNAL = 2;
    public static final short CAPITALM_SHORT_SIGNAL = 3;
    public static final short CAPITALM_EXITSHORT_SIGNAL = 4;
    public static final short CAPITALM_PROFIT_STOP_SIGNAL = 5;
    public static final short CAPITALM_STOP_LOSS_SIGNAL = 6;
    public static final short CAPITALM_TRAILING_STOP_SIGNAL = 7;
    public static final short CAPITALM_INACTIVITY_STOP_SIGNAL = 8;
    public static final short CAPITALM_LONG_TRADE = 1;
    public static final short CAPITALM_SHORT_TRADE = 2;
    public static final short CAPITALM_NO_TRADE = 0;

    /**
     * The selection color is (51,102,255). The circle limits 3 and 6 bound the highlight marker
     * size, and 6 also equals TOOL_SELECTION_CURSOR.
     */
    public static final java.awt.Color TOOL_SELECTION_COLOR = new java.awt.Color(51, 102, 255);
    public static final int TOOL_SELECTION_CURSOR = 6;
    public static final int TOOL_HIGHLIGHTED_CIRCLE_MIN = 3;
    public static final int TOOL_HIGHLIGHTED_CIRCLE_MAX = 6;

    /**
     * Ends with a space, so CONFIG_STRING + "MACD" gives "Configure MACD", the spaced form. The
     * *_CONFIG_STRING keys without a space, such as MACD_CONFIG_STRING "ConfigureMACD", cannot be
     * rebuilt this way.
     */
    public static final String CONFIG_STRING = "Configure ";
    public static final String COLOR_STRING = "Color";
    public static final String WIDTH_STRING = "Width";
    public static final String TOOL_BACKGROUND = "Tool Background";
    public static final String GAPPERCENT_STRING = "GapPercent";
    /**
     * TEXTFIELD_STRING holds "Label FilePath", and TOOL_BACKGROUND and TOOLS_BACKGROUND_STRING
     * hold different texts despite their similar names.
     */
    public static final String TEXTFIELD_STRING = "Label FilePath";
    public static final String STYLE_STRING = "Style";
    public static final String START_ARROW_STRING = "StartArrow";
    public static final String TOP_ARROW_STRING = "TopArrow";
    public static final String BOTTOM_ARROW_STRING = "BottomArrow";
    public static final String END_ARROW_STRING = "EndArrow";
    public static final String EXTENION_STRING = "Extension";
    public static final String TOOLS_BACKGROUND_STRING = "Tool Color";
    public static final String SET_DEFAULT_ALERT_SOUND_STRING = "AlertSoundPath";
    public static final String SET_DEFAULT_STRING = "SetDefault";
    public static final String RESET_DEFAULT_STRING = "Reset";

    /**
     * VALUE_STRING holds "Price", the same text as PRICE_STRING at the top, so the two keys
     * collide in any map keyed by string.
     */
    public static final String DATE_STRING = "Date";
    public static final String VALUE_STRING = "Price";
    public static final String START_DATE_STRING = "StartDate";
    public static final String END_DATE_STRING = "EndDate";
    public static final String MIDDLE_DATE_STRING="MiddleDate";
    public static final String MIDDLE_VALUE_STRING="MiddleValue";
    public static final String START_VALUE_STRING="StartValue";
    public static final String END_VALUE_STRING="EndValue";
    /**
     * "Ratio's" contains an apostrophe. It is the same text as FIBONACCI_FIELD2 further down.
     */
    public static final String RATIOS_STRING="Ratio's";
    public static final String FONT_SIZE_STRING="FontSize";
    public static final String FONT_STYLE_STRING="FontStyle";
    public static final String FONT_STRING="Font";
    public static final String LEFT_EXTENSION_STRING="LeftExtension";
    public static final String RIGHT_EXTENSION_STRING="RightExtension";
    /**
     * Each numbered key is the base key with the index appended: FIBO_BUTTON_COLOR_STRING + 3
     * gives "FiboRetraceCheckBoxButton3", which equals FIBO_BUTTON_COLOR_STRING_3. There are
     * thirteen numbered keys, 0 to 12.
     */
    public static final String FIBO_BUTTON_COLOR_STRING="FiboRetraceCheckBoxButton";
    public static final String FIBO_BUTTON_COLOR_STRING_0="FiboRetraceCheckBoxButton0";
    public static final String FIBO_BUTTON_COLOR_STRING_1="FiboRetraceCheckBoxButton1";
    public static final String FIBO_BUTTON_COLOR_STRING_2="FiboRetraceCheckBoxButton2";
    public static final String FIBO_BUTTON_COLOR_STRING_3="FiboRetraceCheckBoxButton3";
    public static final String FIBO_BUTTON_COLOR_STRING_4="FiboRetraceCheckBoxButton4";
    public static final String FIBO_BUTTON_COLOR_STRING_5="FiboRetraceCheckBoxButton5";
    public static final String FIBO_BUTTON_COLOR_STRING_6="FiboRetraceCheckBoxButton6";
    public static final String FIBO_BUTTON_COLOR_STRING_7="FiboRetraceCheckBoxButton7";
    public static final String FIBO_BUTTON_COLOR_STRING_8="FiboRetraceCheckBoxButton8";
    public static final String FIBO_BUTTON_COLOR_STRING_9="FiboRetraceCheckBoxButton9";
    public static final String FIBO_BUTTON_COLOR_STRING_10="FiboRetraceCheckBoxButton10";
    public static final String FIBO_BUTTON_COLOR_STRING_11="FiboRetraceCheckBoxButton11";
    public static final String FIBO_BUTTON_COLOR_STRING_12="FiboRetraceCheckBoxButton12";
    /**
     * The slider keys follow the same base-plus-index rule, so FIBO_SLIDER_VALUE + 12 equals
     * FIBO_SLIDER_VALUE_12, "SliderValue12".
     */
    public static final String FIBO_SLIDER_VALUE="SliderValue";
    public static final String FIBO_SLIDER_VALUE_0="SliderValue0";
    public static final String FIBO_SLIDER_VALUE_1="SliderValue1";
    public static final String FIBO_SLIDER_VALUE_2="SliderValue2";
    public static final String FIBO_SLIDER_VALUE_3="SliderValue3";
    public static final String FIBO_SLIDER_VALUE_4="SliderValue4";
    public static final String FIBO_SLIDER_VALUE_5="SliderValue5";
    public static final String FIBO_SLIDER_VALUE_6="SliderValue6";
    public static final String FIBO_SLIDER_VALUE_7="SliderValue7";
    public static final String FIBO_SLIDER_VALUE_8="SliderValue8";
    public static final String FIBO_SLIDER_VALUE_9="SliderValue9";
    public static final String FIBO_SLIDER_VALUE_10="SliderValue10";
    public static final String FIBO_SLIDER_VALUE_11="SliderValue11";
    public static final String FIBO_SLIDER_VALUE_12="SliderValue12";
    /**
     * The check-box keys follow it too, but the base "CheckBox" is generic, so these keys are only
     * unique within the Fibonacci tool's own settings.
     */
    public static final String FIBO_CHECKBOX="CheckBox";
    public static final String FIBO_CHECKBOX_0="CheckBox0";
    public static final String FIBO_CHECKBOX_1="CheckBox1";
    public static final String FIBO_CHECKBOX_2="CheckBox2";
    public static final String FIBO_CHECKBOX_3="CheckBox3";
    public static final String FIBO_CHECKBOX_4="CheckBox4";
    public static final String FIBO_CHECKBOX_5="CheckBox5";
    public static final String FIBO_CHECKBOX_6="CheckBox6";
    public static final String FIBO_CHECKBOX_7="CheckBox7";
    public static final String FIBO_CHECKBOX_8="CheckBox8";
    public static final String FIBO_CHECKBOX_9="CheckBox9";
    public static final String FIBO_CHECKBOX_10="CheckBox10";
    public static final String FIBO_CHECKBOX_11="CheckBox11";
    public static final String FIBO_CHECKBOX_12="CheckBox12";
    public static final String TOP_EXTENSION_STRING="TopExtension";
    public static final String BOTTOM_EXTENSION_STRING="BottomExtension";
    /**
     * The dash keys differ only in their final digit, "Dash0" and "Dash1".
     */
    public static final String DASH_PATTERN_0="Dash0";
    public static final String DASH_PATTERN_1="Dash1";
    public static final String INVERSE_STRING="Inverse";
    public static final String SHOW_VALUES_STRING="ShowValues";
    public static final String SHOW_LINES_STRING="ShowLine";
    public static final String MULTIPLIER_STRING="Multiplier";
    public static final String OHLC_STRING="ApplyOHLC";
    public static final String LINE_COLOR_STRING="LineColor";



    /**
     * Tool class-name keys. Some repeat a tool key from the drawing-tool block above, such as
     * "Segment" and "RayLine", while others differ, such as "FibonacciRetrace" here against
     * "Retrace" there.
     */
    public static final String LINE_BY_POINT_TOOL_CLASS_NAME_STRING = "LinebyPointTool";
    public static final String LINE_TOOL_CLASS_NAME_STRING = "Segment";
    public static final String HORIZONTAL_LINE_TOOL_CLASS_NAME_STRING = "HorizontalLineTool";
    public static final String VERTICAL_LINE_TOOL_CLASS_NAME_STRING = "VerticalLineTool";
    public static final String FIBONACCI_RETRACEMENT_TOOL_CLASS_NAME_STRING = "FibonacciRetrace";
    public static final String FIBONACCI_PRICE_EXTENSION_TOOL_CLASS_NAME_STRING = "FibonacciPriceExtension";
    public static final String FIBONACCI_TIME_EXTENSION_TOOL_CLASS_NAME_STRING = "FibonacciTimeExtension";
    public static final String FIBONACCI_TIME_ZONES_TOOL_CLASS_NAME_STRING = "FibonacciTimeZones";
    public static final String FIBONACCI_RULER_TOOL_CLASS_NAME_STRING = "FibonacciRuler";
    public static final String FIBONACCI_ARC_TOOL_CLASS_NAME_STRING = "FibonacciArc";
    public static final String FIBONACCI_FAN_TOOL_CLASS_NAME_STRING = "FibonacciFan";
    public static final String GANN_FAN_TOOL_CLASS_NAME_STRING = "GannFan";
    public static final String GANN_LINE_TOOL_CLASS_NAME_STRING = "GannLine";
    public static final String GANN_BOX_TOOL_CLASS_NAME_STRING = "GannBox";
    public static final String ANDREWS_PITCH_FORK_TOOL_CLASS_NAME_STRING = "AndrewsPitchFork";
    public static final String SPEED_LINES_TOOL_CLASS_NAME_STRING = "SpeedLinesTool";
    public static final String REGRESSION_LINE_TOOL_CLASS_NAME_STRING = "RegressionLine";
    public static final String REGRESSION_CHANNEL_TOOL_CLASS_NAME_STRING = "RegressionChannel";
    public static final String RAFF_REGRESSION_CHANNEL_TOOL_CLASS_NAME_STRING = "RaffRegressionChannel";
    public static final String STANDARD_DEVIATION_CHANNEL_TOOL_CLASS_NAME_STRING = "StandardDeviationChannel";
    public static final String LINE_BY_PERCENTAGE_TOOL_CLASS_NAME_STRING = "LinebyPercentageTool";
    public static final String LINE_BY_ANGLE_TOOL_CLASS_NAME_STRING = "LinebyAngleTool";
    public static final String EQUIDISTANCE_CHANNEL_TOOL_CLASS_NAME_STRING = "EquidistantChannel";
    public static final String PARALLEL_LINES_TOOL_CLASS_NAME_STRING = "ParllelLines";
    public static final String GIBBES_MEDIAN_LINE_TOOL_CLASS_NAME_STRING = "GibbesMedianLine";
    public static final String RAY_LINE_TOOL_CLASS_NAME_STRING = "RayLine";
    public static final String ARROW_TOOL_CLASS_NAME_STRING = "ArrowTool";
    public static final String BUY_SIGNAL_TOOL_CLASS_NAME_STRING = "BuySignal";
    public static final String SELL_SIGNAL_TOOL_CLASS_NAME_STRING = "SellSignal";
    public static final String ELLIPSE_TOOL_CLASS_NAME_STRING = "EllipseTool";
    public static final String RECTANGLE_TOOL_CLASS_NAME_STRING = "RectangleTool";
    public static final String TRIANGLE_TOOL_CLASS_NAME_STRING = "TriangleTool";
    public static final String ARCH_TOOL_CLASS_NAME_STRING = "ArchTool";
    public static final String WOLF_WAVE_TOOL_CLASS_NAME_STRING = "WolfWave";
    public static final String TIRONE_LEVELS_TOOL_CLASS_NAME_STRING = "TironeLevels";
    public static final String QUADRANT_LINES_TOOL_CLASS_NAME_STRING = "QuadrantLines";
    public static final String TEXT_TOOL_CLASS_NAME_STRING = "TextTool";


    /**
     * Each point-count constant equals the number in its name, 1 to 7, as shorts.
     */
    public static final short ONE_POINT_TOOL = 1;
    public static final short TWO_POINT_TOOL = 2;
    public static final short THREE_POINT_TOOL = 3;
    public static final short FOUR_POINT_TOOL = 4;
    public static final short FIVE_POINT_TOOL = 5;
    public static final short SIX_POINT_TOOL = 6;
    public static final short SEVEN_POINT_TOOL = 7;

     public static final String UP_TREND_COLOR_STRING="Uptrend Color";
     public static final String DOWN_TREND_COLOR_STRING="Downtrend Color";

    /**
     * The area labels contain '&' and spaces, so they cannot pass through a field split on either
     * character.
     */
    public static final String AREA_A_COLOR_STRING="Area A&B Color";
    public static final String AREA_B_COLOR_STRING="Area B&C Color";
    public static final String AREA_C_COLOR_STRING="Area C&D Color";
    public static final String TEXT_AND_BORDER_COLOR_STRING="TextBorder Color";
    public static final String GAPUP_PERCENT_STRING="GapUpPercent";
    public static final String GAPDOWN_PERCENT_STRING="GapDownPercent";
    public static final String PERIOD_STRING="Period";
    public static final String OFFSET_PERIOD_STRING="OffsetPeriod";
    public static final String FORECAST_PERIOD_STRING="ForeCast Period";
    /**
     * KELTNERCHANNEL_PRICE_MULTIPLIER_STRING and ATRTRAILING_PRICE_MULTIPLIER_STRING below both
     * hold "Price Multiplier", so one map keyed by string cannot hold separate values for both.
     */
    public static final String KELTNERCHANNEL_ATR_PERIOD_STRING="ATR Period";
    public static final String KELTNERCHANNEL_PRICE_MULTIPLIER_STRING="Price Multiplier";
    public static final String ATRTRAILING_PRICE_MULTIPLIER_STRING="Price Multiplier";
    public static final String DI_ADX_PERIOD_STRING="ADX Period";
    public static final String PRICE_VALUE_STRING="Price Value";
    /**
     * PRICE_VALUE_STRING1 adds the prefix "RSI_" to the text of PRICE_VALUE_STRING, giving a
     * separate key for the same label.
     */
    public static final String PRICE_VALUE_STRING1="RSI_Price Value";
    public static final String INDICATOR_TYPE_STRING="Indicator Type";
    public static final String CHART_TYPE_STRING="Chart Type";
    public static final String POINT_CHART_SIZE="Point Size";
    public static final String PREVIOUS_CHART_TYPE_STRING="Previous Chart Type";
    public static final String STANDARD_DEVIATION_STRING="Stn.Deviation";
    public static final int SAVE_DEFAULT_VALUE_CHECK=100;
    /**
     * Three two-letter category codes plus the three-letter "RBS". Their fields drop the CATEGORY_
     * prefix only for RBS.
     */
    public static final String CATEGORY_SS_TYPE_STRING="SS";
    public static final String CATEGORY_XR_TYPE_STRING="XR";
    public static final String CATEGORY_XB_TYPE_STRING="XB";
    public static final String RBS_TYPE_STRING="RBS";
    public static final String XML_STRING="XML";
    /**
     * "user.home" is the standard Java system property key, so
     * System.getProperty(USER_HOME_STRING) returns the current user's home directory.
     */
    public static final String USER_HOME_STRING = "user.home";
    /**
     * Both separators are "&", which also appears inside "P&F", "Bold&Italic" and the "Acc&Dist"
     * keys. Text that may contain those keys cannot be split on '&' without breaking them.
     */
    public static final String INFOFEED_DATE_TIME_SEPERATOR = "&";
    public static final String GRIDPOSITION_STROKTYPE_SAPARATOR="&";
    /**
     * The path starts and ends with '/'. Passed to Class.getResource, the leading slash makes it
     * resolve from the classpath root, and a file name can be appended directly.
     */
    public static final String IMAGE_PATH_STRING = "/Images/";


   /**
    * Configuration dialog keys. Some use "Configure" with no space and others "Configure " with
    * one, so a lookup must use the exact text.
    */
   public static final String VOLUMERATEOFCHANGE_CONFIG_STRING = "ConfigureVolumeRateOfChange";
   public static final String WEIGHTED_CLOSED_CONFIG_STRING = "ConfigureWeightedClosed";
   /**
    * "ConfigureAcc&Dist" is also the value of ACCUMULATION_DISTRIBUTION_CONFIG_STRING further
    * down. The Williams and plain accumulation/distribution dialogs therefore share one key by
    * value.
    */
   public static final String WILLIAMS_ACCUMULATION_DISTRIBUTION_CONFIG_STRING = "ConfigureAcc&Dist";
   public static final String WILLIAMS_PERCENTR_CONFIG_STRING = "ConfigureWilliamsPercentR";
   public static final String VOLUME_CHART_CONFIG_STRING = "ConfigureVolume";
   public static final String VERTICAL_HORIZONTAL_FILTER_CONFIG_STRING = "ConfigureVerticalHorizontalFilter";
   public static final String VOLUME_OSCILLATOR_CONFIG_STRING = "ConfigureVolumeOscillator";
   public static final String TYPICAL_PRICE_CONFIG_STRING ="ConfigureTypicalPrice";
   public static final String TRADE_VOLUME_INDEX_CONFIG_STRING ="ConfigureTradeVolumeIndex";
   public static final String TRUE_STRENGTH_INDEX_CONFIG_STRING ="ConfigureTrueStrengthIndex";
   public static final String ULTIMATE_OSCILLATOR_CONFIG_STRING ="ConfigureUltimateOscillator";
   public static final String THREE_LINE_BREAK_CONFIG_STRING ="ConfigureThreeLineBreak";
   public static final String TRIX_CONFIG_STRING ="ConfigureTRIX";
   public static final String SWING_INDEX_CONFIG_STRING ="ConfigureSwingIndex";
   public static final String STANDARD_DEVIATION_CONFIG_STRING ="ConfigureStandardDeviation";
   public static final String RENKO_CHART_CONFIG_STRING ="ConfigureRenko";
   public static final String RELATIVESTRENGTHINDEX_CONFIG_STRING="ConfigureRelativeStrengthIndex";
   public static final String RELATIVE_COMPARATIVE_STRENGTH_CONFIG_STRING="ConfigureRelativeComparativeStrength";
   public static final String HEIKENASHI_CHART_CONFIG_STRING = "ConfigureHeikenAshi";
   public static final String HIGHLOWSPREAD_CONFIG_STRING = "ConfigureHighLowSpread";
   public static final String VORTEX_CONFIG_STRING = "ConfigureVortex";
   public static final String HISTORICALVOLATILITY_CONFIG_STRING = "ConfigureHistoricalVolatility";
   /**
    * MIN_DIST is 2, the same unit as the other small size constants in this class.
    */
   public static final int  MIN_DIST = 2;
   public static final String KAGICHART_CONFIG_STRING = "ConfigureKagi";
   /**
    * Contains two spaces, between "Configure" and "KairiRelative" and before "Index", unlike the
    * camel-case keys around it.
    */
   public static final String KAIRI_RELATIVE_INDEX_CONFIG_STRING = "Configure KairiRelative Index";
    public static final String LTPCHART_CONFIG_STRING="ConfigureLTP";
    /**
     * Contains spaces, unlike DELETE_ALL_TOOLS_STRING and DELETE_ALL_INDICATORS_STRING above.
     * DISABLE_SIGNAL is a camel-case key.
     */
    public static final String DELETE_ALL_STUDIES_STRING="Delete All Studies";
    public static final String DISABLE_SIGNAL="DisableSignals";
    public static final String LINEARREGRESSIONSLOPE_CONFIG_STRING="ConfigureLinearRegressionSlope";
    public static final String MACD_CONFIG_STRING="ConfigureMACD";
    public static final String MARKETFACILITATIONINDEX_CONFIG_STRING="Configure Market Facilitation Index";
    public static final String MASSINDEX_CONFIG_STRING="ConfigureMassIndex";
    public static final String MEDIANPRICE_CONFIG_STRING="ConfigureMedianPrice";
    public static final String MOMENTUM_CONFIG_STRING="ConfigureMomentum";
    public static final String SMI_CONFIG_STRING="ConfigureSMI";
    public static final String MOMENTUM_OSCILATTOR_CONFIG_STRING="ConfigureMomentumOscillator";
    public static final String RAINBOW_OSCILATTOR_CONFIG_STRING="ConfigureRainbowOscillator";
    public static final String KST_OSCILATTOR_CONFIG_STRING="ConfigureKSTOscillator";
    public static final String PRIME_NUMBER_OSCILATTOR_CONFIG_STRING="ConfigurePrimeNumberOscillator";
    public static final String MONEYFLOWINDEX_CONFIG_STRING="ConfigureMoneyFlowIndex";
    public static final String NEGATIVEVOLUMEINDEX_CONFIG_STRING="ConfigureNegativeVolumeIndex";
    public static final String ONBALANCEVOLUME_CONFIG_STRING="ConfigureOnBalanceVolume";
    public static final String OPENINTEREST_CONFIG_STRING="ConfigureOpenInterest";
    public static final String PUTCALLRATIO_CONFIG_STRING="ConfigurePutCallRatio";
    public static final String PUTCALLRATIOCUM_CONFIG_STRING="ConfigurePutCallRatioCum";
    public static final String CUMULATIVEOI_CONFIG_STRING="ConfigureCumulativeOI";
    public static final String CUMULATIVEVOL_CONFIG_STRING="ConfigureCumulativeVolume";
    public static final String PERFORMANCEINDEX_CONFIG_STRING="ConfigurePerformanceIndex";
    public static final String PERFORMANCESPREAD_CONFIG_STRING="ConfigurePerformanceSpread";
    public static final String POINTANDFIGURECHART_CONFIG_STRING="ConfigurePointAndFigure";
    public static final String POSITIVEVOLUMEINDEX_CONFIG_STRING="ConfigurePositiveVolumeIndex";
    public static final String PRICEANDVOLUMETREND_CONFIG_STRING="ConfigurePriceAndVolumeTrend";
    public static final String PRICEOSCILLATOR_CONFIG_STRING="ConfigurePriceOscillator";



	/**
	 * Further dialog keys; several are padded with extra spaces before "=" in the source, which
	 * does not affect their values.
	 */
	public static final String PRICERATEOFCHANGE_CONFIG_STRING = "ConfigurePriceRateOfChange" ;
	public static final String ABSOLUTE_DEVIATION_CONFIG_STRING = "ConfigureAbsoluteDeviation";
	public static final String RANGE_BAR_CHART_CONFIG_STRING        = "ConfigureRangeBar";
	public static final String STOCHASTICOSCILLATOR_CONFIG_STRING = "ConfigureStochasticOscillator";
	public static final String ADX_CONFIG_STRING                            ="ConfigureADX";
	public static final String ACCUMULATION_DISTRIBUTION_CONFIG_STRING = "ConfigureAcc&Dist";
	public static final String INTRADAY_INTENSITY_CONFIG_STRING = "ConfigureIntradayIntensityIndex";
	public static final String ACCUMULATION_SWING_INDEX_CONFIG_STRING = "ConfigureAccumulationSwingIndex";
	public static final String AROON_CONFIG_STRING                              = "ConfigureAroon";
	public static final String AROON_OSCILLTOR_CONFIG_STRING            = "ConfigureAroonOscillator";
	public static final String AVERAGETRUERANGE_CONFIG_STRING        = "ConfigureAverageTrueRange";
	public static final String BollingerBandWidth_CONFIG_STRING = "ConfigureBollingerBandWidth";
	public static final String BACK_TEST_POSITIONS_CONFIG_STRING = "ConfigureBackTestPositions";
	public static final String CENTER_OF_GRAVITY_CONFIG_STRING = "Configure Center Of Gravity";
	/**
	 * BALANCE_OF_POWER_CONFIG_STRING holds "Balance of power" with no "Configure" prefix, so
	 * prefix-based recognition of configuration keys would miss it.
	 */
	public static final String BALANCE_OF_POWER_CONFIG_STRING = "Balance of power";

	public static final String  CHAIKIN_MONEY_FLOW_CONFIG_STRING      = "ConfigureChaikinMoneyFlow";
	
	public static final String  CHAIKIN_VOLATILITY_CONFIG_STRING     = "ConfigureChaikinVolatility";
	public static final String  CHAIKIN_OSCILLATOR_CONFIG_STRING        = "ConfigureChaikinOscillator";
	public static final String  CHANDE_MOMENTUM_OSCILLATOR_CONFIG_STRING         = "ConfigureChandeMomentumOscillator";
	public static final String  CHANGE_CONFIG_STRING        = "ConfigureChange";
	public static final String  COMMODITY_CHANNEL_INDEX_CONFIG_STRING   = "ConfigureCommodityChannelIndex";
	public static final String  DIRECTIONAL_MOVEMENT_CONFIG_STRING     = "ConfigureDirectionalMovement";
	public static final String  DETRENDED_PRICE_OSCILLATOR_CONFIG_STRING="ConfigureDetrendedPriceOscillator";
	public static final  String EASEOFMOVEMENT_CONFIG_STRING ="ConfigureEaseOfMovement";
	public static final  String ELLIOT_OSCILLATOR_CONFIG_STRING ="ConfigureElliotOscillator";
	public static final  String EQUITY_CURVE_CONFIG_STRING ="ConfigureEquityCurve"; 
	public static final  String FORCEINDEX_CONFIG_STRING = "ConfigureForceIndex";
	public static final  String CORRELATION_CONFIG_STRING = "ConfigureCorrelation";
	public static final  String AWESOME_OSCILLATOR_CONFIG_STRING = "Configure Awesome Oscillator";
	public static final  String CUSTOM_FORMULA_CONFIG_STRING = "ConfigureCustomFormula";
	/**
	 * Differs from ABSOLUTE_DEVIATION_CONFIG_STRING only by the space after "Configure", so the
	 * two are distinct keys.
	 */
	public static final  String ABSOLUTEDEVIATION_CONFIG_STRING = "Configure AbsoluteDeviation";
	public static final  String STOCHASTIC_RSI_CONFIG_STRING = "Configure Stochastic RSI";
	public static final  String DELIVERY_QUANTITY_CONFIG_STRING = "Configure Delivery Quantity";
	public static final  String SCHAFF_TREND_CONFIG_STRING = "Configure Schaff Trend Cycle";
	
	/**
	 * Button labels "Add" and "Remove". ADD_BUTTON_LABEL holds the same text as ADD_STRING above.
	 */
	public static final String ADD_BUTTON_LABEL  = "Add";
	public static final String REMOVE_BUTTON_LABEL ="Remove";
	/**
	 * Both list labels begin with two spaces, which are part of the text and are lost if the value
	 * is trimmed.
	 */
	public static final String DEFAULT_SOURCE_CHOICE_LABEL = "  Available Patterns";
	public static final String DEFAULT_DEST_CHOICE_LABEL = "  Selected Patterns";
	
	/**
	 * Line-chart indicator ids run from 1000 to 1013 without gaps.
	 */
	public static final int LINE_CHART_INDICATOR_MOVINGAVERAGE_INT             =1000;
	public static final int LINE_CHART_INDICATOR_BOLLINGER_INT                          =1001;
	public static final int LINE_CHART_INDICATOR_ENVELOPE_INT                           =1002;
	public static final int LINE_CHART_INDICATOR_DEMA_INT                               =1003;
	public static final int LINE_CHART_INDICATOR_VERTICALLINE_INT        				= 1004;
	public static final int LINE_CHART_INDICATOR_TEMA_INT        						= 1005;
	public static final int LINE_CHART_INDICATOR_DYNAMIC_HORIZONTAL_LINE_INT			= 1006;
	public static final int LINE_CHART_INDICATOR_HORIZONTAL_LINE_INT					= 1007;
	public static final int LINE_CHART_INDICATOR_VOLUME_ON_PRICE_INT					= 1008;
	public static final int LINE_CHART_INDICATOR_PIVOT_POINT_INT						= 1009;
	public static final int LINE_CHART_INDICATOR_LINEAR_REGRESSION_INT					= 1010;
	public static final int LINE_CHART_INDICATOR_ICHIMOKU_INT							= 1011;
	public static final int LINE_CHART_INDICATOR_HMA_INT								= 1012;
	public static final int LINE_CHART_INDICATOR_DYNAMIC_SUPPORT_AND_RESISTANCE_INT		= 1013;
	
	/**
	 * New-plotter indicator ids run from 2000 to 2018 without gaps.
	 */
	public static final int NEW_PLOTTER_INDICATOR_ABSOLUTE_DEVIATION_INT        =2000;
	public static final int NEW_PLOTTER_INDICATOR_ACCUMULATION_DISTRIBUTION_INT = 2001;
	public static final int NEW_PLOTTER_INDICATOR_AVERAGE_TRUE_RANGE_INT        = 2002;
	public static final int NEW_PLOTTER_INDICATOR_CHAIKIN_OSCILLATOR_INT        = 2003;
	public static final int NEW_PLOTTER_INDICATOR_COMMODITY_CHANNEL_INDEX_INT   = 2004;
	public static final int NEW_PLOTTER_INDICATOR_EASE_OF_MOVEMENT_INT          = 2005;
	public static final int NEW_PLOTTER_INDICATOR_ON_BALANCE_VOLUME_INT         = 2006;
	public static final int NEW_PLOTTER_INDICATOR_PRICE_AND_VOLUME_TREND_INT    = 2007;
	public static final int NEW_PLOTTER_INDICATOR_PRICE_OSCILLATOR_INT          = 2008;
	public static final int NEW_PLOTTER_INDICATOR_RATE_OF_CHANGE_INT            = 2009;
	public static final int NEW_PLOTTER_INDICATOR_RELATIVE_STRENGTH_INDEX_INT   = 2010;
	public static final int NEW_PLOTTER_INDICATOR_STANDAR_DEVIATION_INT         = 2011;
	public static final int NEW_PLOTTER_INDICATOR_SWING_INDEX_INT               = 2012;
	public static final int NEW_PLOTTER_INDICATOR_ULTIMTE_OSCILLATOR_INT        = 2013;
	public static final int NEW_PLOTTER_INDICATOR_VOLUME_OSCILLATOR_INT         = 2014;
	public static final int NEW_PLOTTER_INDICATOR_WILLIAMS_PERCENT_R_INT        = 2015;
	public static final int NEW_PLOTTER_INDICATOR_STOCHASTIC_OSCILLATOR_INT     = 2016;
	public static final int NEW_PLOTTER_INDICATOR_MACD_INT     					= 2017;
	public static final int NEW_PLOTTER_INDICATOR_VOLUMECHART_INT 				= 2018;
	
	/**
	 * Tool ids run from 3000 to 3009 without gaps, and only ten tools have ids here, far fewer
	 * than the tool keys above.
	 */
	public static final int TOOLS_BUY_SIGNAL_INT                       			 	= 3000;
	public static final int TOOLS_SELL_SIGNAL_INT                       			 = 3001;
	public static final int TOOLS_LINE_SEGEMENT_INT                       			 = 3002;
	public static final int TOOLS_FIBONACCI_ARC_INT                      			 = 3003;
	public static final int TOOLS_FIBONACCI_FAN_INT                       			 = 3004;
	public static final int TOOLS_FIBONACCI_RETRACE_INT                       		 = 3005;
	public static final int TOOLS_GANN_FAN_INT                       				 = 3006;
	public static final int TOOLS_GANN_LINE_INT                      	 			 = 3007;
	public static final int TOOLS_LINEAR_REGRESSION_LINE_INT                         = 3008;
	public static final int TOOLS_ANDREWS_PITCH_FORK_INT                    		 = 3009;

	/**
	 * Three default-settings file names, each ending in ".config".
	 */
	public final static String SET_DEFAULT_FILE_NAME ="Chart.config";
	public final static String SET_DEFAULT_PERF_FILE_NAME ="PerfChart.config";
	public final static String SET_DEFAULT_CUSTOM_FILE_NAME="CustomChart.config";

	/**
	 * Corporate event labels; BOARD_MEETING_STRING and BLOCK_DEAL_STRING contain spaces.
	 */
	public static final String RIGHT_STRING="Right";
	public static final String BONUS_STRING="Bonus";
	public static final String SPLIT_STRING="Split";
	public static final String DIVIDEND_STRING="Dividend";
	public static final String RESULTS_STRING="Results";
	public static final String BOARD_MEETING_STRING="Board meeting";
	public static final String AGM_STRING="AGM";	
	public static final String BLOCK_DEAL_STRING="Block Deal";
	public static final String NEW_STRING = "News";
	
	/**
	 * Configuration keys with a space after "Configure". CHANDELIER_EXIT_CONFIG_STRING below omits
	 * "Configure" altogether.
	 */
	public static final String PRIME_NUMBER_BAND_CONFIG_STRING= "Configure Prime Number";
	public static final String HMA_CONFIG_STRING = "Configure HullMovingAverage";
	public static final String DEMA_CONFIG_STRING = "Configure Dema";
	public static final String TEMA_CONFIG_STRING = "Configure Tema";
	public static final String SUPERTREND_CONFIG_STRING = "Configure SuperTrend";
	public static final String MOVINGAVERAGE_CONFIG_STRING = "Configure MovingAverage";
	public static final String DYNAMIC_SUPPORT_AND_RESISTANCE_CONFIG_STRING="Configure DyanmicSupportAndResistance";
	public static final String ZIGZAG_CONFIG_STRING="Configure Zigzag";
	public static final String PARABOLICSAR_CONFIG_STRING="Configure ParabolicSAR";
	public static final String LINEARREGRESSION_INDICATOR_CONFIG_STRING="Configure LinearRegression";
	public static final String BOLLINGER_CONFIG_STRING ="Configure BollingerOnPrice";
	public static final String LINEARREGRESSIONFORECAST_CONFIG_STRING ="Configure LinearRegressionForeCast";
	public static final String ENVELOPE_CONFIG_STRING="Configure Envelope";
	public static final String SMOOTHENED_RSI_CONFIG_STRING = "Configure Smoothened RSI";
	
	public static final  String ALLIGATOR_CONFIG_STRING ="Configure Alligator";
	public static final String GAPUP_CONFIG_STRING ="Configure GapUp"; 
	public static final String GAPDOWN_CONFIG_STRING ="Configure GapDown";
	
	
	
	public static final  String RAINBOW_CONFIG_STRING = "Configure Rainbow";
	public static final  String DONCHIAN_CONFIG_STRING = "Configure DonChian";
	/**
	 * "Chandelier Exit" has no "Configure" prefix, unlike its neighbours.
	 */
	public static final  String CHANDELIER_EXIT_CONFIG_STRING = "Chandelier Exit";
	public static final  String CHANDEVIDYA_CONFIG_STRING ="Configure ChandeVidya";
	public static final String WAP_CONFIG_STRING = "Configure IntradayVWAP";
	public static final String VWAP_CONFIG_STRING = "Configure VWAP";
	public static final String CHANGEINOI_CONFIG_STRING = "Configure Change In OI";
	public static final String NETCHANGEINOI_CONFIG_STRING = "Configure NetChange In OI";
	public static final String ATP_CONFIG_STRING = "Configure ATP Indicator";
	public static final String ECONOMETRIC_TOOL_CONFIG_STRING = "Configure Econometric Tool";
	
	/**
	 * Study is 1 and indicator is 0. The four combinations below number the pairings 0 to 3.
	 */
	public static final int STUDY_TYPE = 1;
	public static final int INDICATOR_TYPE = 0;
	
	/**
	 * INDICATOR_AS_INDICATOR (0) and STUDY_AS_STUDY (1) equal INDICATOR_TYPE and STUDY_TYPE above,
	 * while the mixed cases take 2 and 3.
	 */
	public static final int INDICATOR_AS_INDICATOR =0;
	public static final int STUDY_AS_STUDY=1;
	public static final int INDICATOR_AS_STUDY=2;
	public static final int STUDY_AS_INDICATOR=3;

	/**
	 * DONCHIAN_SAVE_STRING holds "DonChian", the same text as INFOFEED_DONCHIAN_STRING. The up and
	 * down series add " UP" and " Down" with different capitalisation.
	 */
	public static final String DONCHIAN_SAVE_STRING="DonChian";
	public static final String DONUP_SAVE_STRING="DonChian UP";
	public static final String DONDOWN_SAVE_STRING="DonChian Down";
	
	/**
	 * CHANDELIER_EXIT_SAVE_STRING equals INFOFEED_CHANDELIER_EXIT_STRING, and the short form only
	 * appends "Short".
	 */
	public static final String CHANDELIER_EXIT_SAVE_STRING="ChandelierExit"; 
	public static final String CHANDELIER_EXIT_SHORT_SAVE_STRING="ChandelierExitShort";
	
	/**
	 * The Bollinger save keys are "Boll" plus "Down" or "Up". The base "Boll" is a prefix of both,
	 * so only equals() separates them.
	 */
	public static final String BOLLINGERONPRICE_SAVE_STRING="Boll";
	public static final String BOLLDOWN_SAVE_STRING="BollDown";
	public static final String BOLLUP_SAVE_STRING="BollUp";
	
	public static final String LINEARREGRESSIONFORECAST_SAVE_STRING="LinearRegressionForeCast";
	public static final String LINEARREGRESSIONFORECASTUP_SAVE_STRING="LinearRegressionForeCastUp";
	public static final String LINEARREGRESSIONFORECASTDOWN_SAVE_STRING="LinearRegressionForeCastDown";
	
	public static final String STOCHASTIC_RSI_SAVE_STRING="StochasticRSI";

	/**
	 * Nine numbered rainbow series follow the base key "Rainbow", each as "Rainbow" plus an
	 * English number word from "One" to "Nine".
	 */
	public static final String RAINBOW_SAVE_STRING = "Rainbow";
	public static final String  RAINBOWONE_SAVE_STRING="RainbowOne";
	public static final String  RAINBOWTWO_SAVE_STRING = "RainbowTwo";
	public static final String  RAINBOWTHREE_SAVE_STRING = "RainbowThree";
	public static final String  RAINBOWFOUR_SAVE_STRING = "RainbowFour";
	public static final String  RAINBOWFIVE_SAVE_STRING = "RainbowFive";
	public static final String  RAINBOWSIX_SAVE_STRING = "RainbowSix";
	public static final String  RAINBOWSEVEN_SAVE_STRING = "RainbowSeven";
	public static final String  RAINBOWEIGHT_SAVE_STRING = "RainbowEight";
	public static final String  RAINBOWNINE_SAVE_STRING = "RainbowNine";
	
	/**
	 * The envelope keys begin with '+' and '-', characters that have special meaning in regex and
	 * in number parsing. "-DI" and "+DI" below begin the same way.
	 */
	public static final String LINEAR_REGRESSION_INDICATOR_SAVE_STRING ="LinearRegn";
	public static final String ENVELOPE_SAVE_STRING="+Envelope";
	public static final String ENVELOPEMINUS_SAVE_STRING="-Envelope";
	public static final String ABSOLUTE_DEVIATION_SAVE_STRING="AbsDev";
	public static final String RSI_SAVE_STRING="RSI";
	public static final String ACCUMULATION_DISTRIBUTION_SAVE_STRING="Acc&Dist";
	public static final String INTRADAY_INTENSITYINDEX_SAVE_STRING="IntradayIntensityIndex";
	public static final String WILLIAM_ACCUMULATION_DISTRIBUTION_SAVE_STRING="WilliamsAcc&Dist";
	public static final String ADXR_SAVE_STRING="ADXR";

	public static final String AROON_DOWN_SAVE_STRING="AroonDown";
	public static final String STOCHASTIC_OSCILLATOR_SAVE_STRING="Stochastic";
	public static final String STOCHD_SAVE_STRING="StochD";
	public static final String TRIX_SIGNAL_SAVE_STRING="TRIXSignal";
	public static final String DIMINUS_SAVE_STRING="-DI";
	public static final String DIPLUS_SAVE_STRING="+DI";
	public static final String MACD_SIGNAL_SAVE_STRING="MACDSignal";
	public static final String MACD_HISTOGRAM_SAVE_STRING="MACDHistogram";
	/**
	 * The alligator save keys begin with "Alligator" and end in "Jaw", "Teeth" and "Lips".
	 */
	public static final String Alligator_SAVE_STRING="AlligatorJaw";
	public static final String AlligatorTeeth_SAVE_STRING="AlligatorTeeth";
	public static final String AlligatorLips_SAVE_STRING="AlligatorLips";
	public static final String CCI_SAVE_STRING="CCI";
	
	
	/**
	 * A point size of 0 serves as the default marker size.
	 */
	public static final int    POINT_CHART_DEFAULT_SIZE = 0;
	
	/**
	 * Duration modes are shorts: 0 for default and 1 for exact.
	 */
	public static final short  DEFAULT_DURATION=0;
	public static final short  EXACT_DURATION=1;
	
	/**
	 * "ß" is a non-ASCII character, so the compiler must read this file with the encoding it was
	 * saved in; otherwise the separator's value changes silently.
	 */
	public static final String INFOFEED_DATAWINDOW_MSGCODE_SEPARATOR = "ß";
	public static final String INFOFEED_DATAMENU_MSGCODE = "101";
	/**
	 * Holds the text "m_nSubType" as a key; it is just a string and is not tied to any field by
	 * this class.
	 */
	public static final String FIBO_SUBTYPE = "m_nSubType";
	public static final String DEFAULT_TOOLS_COLOR = "DefaultToolsColor";
	/**
	 * FIBONACCI_FIELD2 holds "Ratio's", the same text as RATIOS_STRING above.
	 */
	public static final String FIBONACCI_FIELD1="Fibonacci";
	public static final String FIBONACCI_FIELD2= "Ratio's";
	public static final String FIBONACCI_PRICE_EXTENSION_LABEL="FibonacciPriceExtensionLabel";
	public static final String FIBONACCI_TIME_EXTENSION_LABEL="FibonacciTimeExtensonLabel";
	public static final String FIBONACCI_RULER_LABEL="FibonacciRulerLabel";
	
	/**
	 * "Cus.Date" contains '.', which matches any character in a regex, so split(".") would return
	 * an empty array.
	 */
	public static final String INFOFEED_FROM_DATE_STRING	= "Cus.Date";

	/**
	 * "From & To Date" contains '&', the value of the date/time separator, so it cannot pass
	 * through a field split on '&'.
	 */
	public static final String INFOFEED_FROM_TO_DATE_STRING="From & To Date";
	public static final String ADD_STUDIES_INDICATORS_STRING="Add Studies/Indicators";
	
	/**
	 * "ABCD" is a suffix of "XABCD", so an endsWith test for the four-point pattern also matches
	 * the five-point one.
	 */
	public static final String  INFOFEED_HARMONIC_XABCD = "XABCD";
	public static final String INFOFEED_HARMONIC_ABCD = "ABCD";
	
	public static final String INFOFEED_HARMONIC_TRIANGLE_PATTERN = "TriangleHarmonics";
	public static final String INFOFEED_HARMONIC_THREE_DRIVES_PATTERN = "ThreeDrivesPattern";
	
	/**
	 * The toolbar names differ from the pattern keys above ("TrianglePattern" against
	 * "TriangleHarmonics"), so the two cannot be used as keys for each other.
	 */
	public static final String INFOFEED_HARMONIC_TRIANGLE_PATTERN_COMMONTOOLBAR = "TrianglePattern";
	public static final String INFOFEED_HARMONIC_THREE_DRIVES_PATTERN_COMMONTOOLBAR = "3DrivesPattern";
	
	
	
	/**
	 * Harmonic and wave keys. The five Elliott keys share the prefix "Elliott" and the suffix
	 * "Wave".
	 */
	public static final String INFOFEED_HARMONIC_HEAD_AND_SHOULDER_PATTERN = "HeadAndShoulder";
	
	public static final String INFOFEED_HARMONIC_SINE_PATTERN = "SinePattern";
	
	public static final String INFOFEED_HARMONIC_ELLIOTT_IMPULSE_WAVE = "ElliottImpulseWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_TRIANGLE_WAVE = "ElliottTriangleWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_TRIPLE_COMBO_WAVE = "ElliottTripleComboWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_CORRECTION_WAVE = "ElliottCorrectionWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_DOUBLE_COMBO_WAVE = "ElliottDoubleComboWave";
	
	/**
	 * "DateAndPriceRange" ends with the text of INFOFEED_HARMONIC_PRICE_RANGE, "PriceRange", so a
	 * suffix test for the price range matches both.
	 */
	public static final String  INFOFEED_HARMONIC_TIME_CYCLE = "TimeCycle";
	public static final String INFOFEED_HARMONIC_PRICE_RANGE = "PriceRange";
	public static final String INFOFEED_HARMONIC_DATE_RANGE = "DateRange";
	public static final String INFOFEED_HARMONIC_DATE_AND_PRICE_RANGE = "DateAndPriceRange";
	public static final String  INFOFEED_HARMONIC_FORECAST = "ForeCast";
	
	public static final String BOX_BACKGROUND_COLOR = "Box Color";
	
	/**
	 * The five TDI save keys share the prefix "TDI " with a space, followed by "Up", "Down",
	 * "Mid", "Mab" or "Mbb".
	 */
	public static final String INFOFEED_DYNAMIC_INDEX_STRING = "DynamicIndex";
	public static final int INFOFEED_DYNAMICINDEX_CONTS = 1;
	public static final String DYNAMIC_INDEX_CONFIG_STRING = "ConfigureDynamicIndex";
	public static final String DYNAMIC_UP_SAVE_STRING = "TDI Up";
	public static final String DYNAMIC_DOWN_SAVE_STRING = "TDI Down";
	public static final String DYNAMIC_MID_SAVE_STRING = "TDI Mid";
	public static final String DYNAMIC_Mab_SAVE_STRING = "TDI Mab";
	public static final String DYNAMIC_Mbb_SAVE_STRING = "TDI Mbb";
	
	/**
	 * "BollingerBands%B" contains '%', so it must not be used as a String.format pattern. Its
	 * configuration key contains the same character.
	 */
	public static final String INFOFEED_PERCENT_BOLLINGER_STRING = "BollingerBands%B";
	public static final String PERCENT_BOLLINGER_CONFIG_STRING = "ConfigureBollingerBand%B";
	
	/**
	 * Each harmonic scanner pattern has a base key plus bearish and bullish keys formed from the
	 * pattern name and the direction, such as "BatsBearish" and "BatsBullish".
	 */
	public static final  String INFOFEED_SCANNER_HARMONICS_BATS_PATTERN = "BatsPattern";
	public static final String INFOFEED_SCANNER_BEARISH_BATS_PATTERN ="BatsBearish";
	public static final String INFOFEED_SCANNER_BULLISH_BATS_PATTERN ="BatsBullish";
	
	public static final  String INFOFEED_SCANNER_HARMONICS_GARTLEY_PATTERN = "GartleyPattern";
	public static final String INFOFEED_SCANNER_BEARISH_GARTLEY_PATTERN ="GartleyBearish";
	public static final String INFOFEED_SCANNER_BULLISH_GARTLEY_PATTERN ="GartleyBullish";
	
	public static final  String INFOFEED_SCANNER_HARMONICS_BUTTERFLY_PATTERN= "ButterflyPattern";
	public static final String INFOFEED_SCANNER_BEARISH_BUTTERFLY_PATTERN ="ButterflyBearish";
	public static final String INFOFEED_SCANNER_BULLISH_BUTTERFLY_PATTERN ="ButterflyBullish";
	
	public static final  String INFOFEED_SCANNER_HARMONICS_CRAB_PATTERN= "CrabPattern";
	public static final String INFOFEED_SCANNER_BEARISH_CRAB_PATTERN ="CrabBearish";
	public static final String INFOFEED_SCANNER_BULLISH_CRAB_PATTERN ="CrabBullish";
	
	/**
	 * The scanner configuration key and the frame key differ: "ConfigureScanner" against
	 * "Scanner".
	 */
	public static final String HARMONIC_SCANNER_CONFIG_STRING ="ConfigureScanner";
	public static final String HARMONIC_SCANNER_FRAME_CONFIG_STRING = "Scanner";
	
	public static final String DELETE_ALL_SCANNER_STRING = "DeleteAllScanner";
	
	/**
	 * Three pattern keys without the shared scanner prefix. "HeadAndShoulderPattern" begins with
	 * the text of INFOFEED_HARMONIC_HEAD_AND_SHOULDER_PATTERN, "HeadAndShoulder", so a prefix test
	 * matches both.
	 */
	public static final String INFOFEED_DOUBLE_TOP_DOUBLE_BOTTOM = "DoubleTopDoubleBottom";
	
	public static final String INFOFEED_AUTO_TREND_LINE = "AutoTrendLine";
	
	public static final String INFOFEED_SCANNER_HEADANDSHOULDER_PATTERN = "HeadAndShoulderPattern";
	
	/**
	 * "Save Values" contains a space, unlike most keys in this class.
	 */
	public static final String INFOFEED_SAVE_DATE_AND_VALUES = "Save Values";
}
