package Chart;

public class ChartConstants {
	
	
	
	public static final int XAxisLength  = 500;
	public static final int YAxisLength  = 150;
	public static final int EXTRA_YAXIS_LENGTH = 20;
	public static final int EXTRA_XAXIS_LENGTH = 80;
	public static final int LEFT_EXTRA_XAXIS_LENGTH = 5;
	public static final int RIGHT_EXTRA_XAXIS_LENGTH = 80;
	public static final int NO_OF_UNITS = 10;
	public static final short INFOFEED_FAILURE = -1;
	public static final short INFOFEED_SUCCESS = 0;
	public static final short INFOFEED_SUCCESS_WITH_NO_COMPLETION = 1;
	public static final short INFOFEED_TRUE = 0;
	public static final short INFOFEED_FALSE = -1;
	public static final short INFOFEED_SCRIP_UNLOADED = -101;
    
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
	

	public static final String VALUE_SAPARATOR = " ";
	public static final String DATA_VALUE_SAPARATOR = ",";
	public static final String DATA_VALUE_SAPARATOR_CLIPBOARD = "\t";
	public static final String NEW_LINE_VALUE_SAPARATOR = "\n";
	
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
	
	public final static int MINIMUM_PLOTTER_SIZE = 13;
	
	public final static short TICK_CHART = 0;
	public final static short XSECONDS_CHART = 10;
	public final static short DAILY_CHART = 1;
	public final static short MINUTE_CHART = 2;
	public final static short WEEKLY_CHART = 3;
	public final static short MONTHLY_CHART = 4;
	public final static short YEARLY_CHART = 5;
	public final static short QUARTERLY_CHART = 6;
	public final static short HALFYEARLY_CHART = 7;
	
	
	public final static short QUARTERONE_CHART = 61;
	public final static short QUARTERTWO_CHART = 62;
	public final static short QUARTERTHREE_CHART = 63;
	public final static short QUARTERFOUR_CHART = 64;
	
	public final static short HALFYEARONE_CHART = 71;
	public final static short HALFYEARTWO_CHART = 72;

	public final static String url = "http://localhost/Chart/1256.txt";
	
	public static final int OBJECTS_RECTANGLE_HIEGHT = 5;
	public static final int LINE_HIEGHT = 2;
	
	
	public static final short PLAIN_LEFT_ARROW = 0;
	public static final short LEFT_NOTFILL_ARROW = 1;
	public static final short LEFT_FILL_ARROW = 2;
	
	public static final short PLAIN_RIGHT_ARROW = 0;
	public static final short RIGHT_NOTFILL_ARROW = 1;
	public static final short RIGHT_FILL_ARROW = 2;
	
	public static final short BUY_SIGNAL_LENGTH = 10;
	public static final short BUY_SIGNAL_STROKE = 2;

	public static final short DEFAULT_STROKE = 1;
	
	public final static String DEFAULT_STRING_SIZE = "        ";
	public static final String INFOFEED_DEFAULT_STRING = "     ";
	
	
	public final static String PRICE_STRING = "Price";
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
	public final static String INFOFEED_HORIZENTAL_LINE_STRING="HorizontalLine";
	public final static String INFOFEED_VERTICAL_LINE_STRING="VerticalLine";
	public final static String INFOFEED_ENVELOPE_STRING="Envelope";
	public final static String INFOFEED_DEMA_STRING="Dema";
	public final static String INFOFEED_TEMA_STRING="Tema";
	public final static String INFOFEED_CORP_EVENT_STRING="CorpEvent";
	public final static String INFOFEED_52WEEK_HIGH_LOW_STRING = "52WeekHighLow";
	public final static String INFOFEED_DYNAMIC_HORIZONTAL_LINE_STRING="DynamicHorizontalLine";
	
	public final static String ATP_LINE_STRING = "ATP";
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
	public final static String INFOFEED_HORIZONTAL_LINE_STRING = "HorizontalLine";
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
	
	public final static String INFOFEED_KAGI_CHART_STRING = "Kagi";
 	public final static String INFOFEED_RENKO_CHART_STRING = "Renko";
	public final static String INFOFEED_THREE_LINE_BREAK_CHART_STRING = "3LB";
	public final static String INFOFEED_POINTANDFIGURE_CHART_STRING = "P&F";
	public final static String INFOFEED_RangeBar_CHART_STRING="RangeBar";
	public final static String INFOFEED_DEFAULT_ASIAN_CHART_STRING = "Renko";
	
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
	public final static String INFOFEED_OPEN_INTEREST_STRING ="OpenInterest";
	public final static String INFOFEED_TYPICAL_PRICE_STRING="TypicalPrice";
	public final static String INFOFEED_WEIGHTED_CLOSED_STRING = "WeightedClosed";
	public final static String INFOFEED_MEDIAN_PRICE_STRING = "MedianPrice";
	public final static String INFOFEED_AROON_STRING="Aroon";
	public final static String INFOFEED_PUTCALLRATIO_STRING = "PutCallRatio";
	public final static String INFOFEED_PUTCALLRATIOCUM_STRING="PutCallRatioCum";
	public final static String INFOFEED_CUMULATIVEOI_STRING="CumulativeOI";
	public final static String INFOFEED_CUMULATIVEVOLUME_STRING="CumulativeVolume";
	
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
	public final static String INFOFEED_BUY_SIGNAL_STRING="BuySignal";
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
	
}
