package Chart;

public class ChartConstants {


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
	public static final  String ABSOLUTEDEVIATION_CONFIG_STRING = "Configure AbsoluteDeviation";
	public static final  String STOCHASTIC_RSI_CONFIG_STRING = "Configure Stochastic RSI";
	public static final  String DELIVERY_QUANTITY_CONFIG_STRING = "Configure Delivery Quantity";
	public static final  String SCHAFF_TREND_CONFIG_STRING = "Configure Schaff Trend Cycle";
	
	public static final String ADD_BUTTON_LABEL  = "Add";
	public static final String REMOVE_BUTTON_LABEL ="Remove";
	public static final String DEFAULT_SOURCE_CHOICE_LABEL = "  Available Patterns";
	public static final String DEFAULT_DEST_CHOICE_LABEL = "  Selected Patterns";
	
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

	public final static String SET_DEFAULT_FILE_NAME ="Chart.config";
	public final static String SET_DEFAULT_PERF_FILE_NAME ="PerfChart.config";
	public final static String SET_DEFAULT_CUSTOM_FILE_NAME="CustomChart.config";

	public static final String RIGHT_STRING="Right";
	public static final String BONUS_STRING="Bonus";
	public static final String SPLIT_STRING="Split";
	public static final String DIVIDEND_STRING="Dividend";
	public static final String RESULTS_STRING="Results";
	public static final String BOARD_MEETING_STRING="Board meeting";
	public static final String AGM_STRING="AGM";	
	public static final String BLOCK_DEAL_STRING="Block Deal";
	public static final String NEW_STRING = "News";
	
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
	public static final  String CHANDELIER_EXIT_CONFIG_STRING = "Chandelier Exit";
	public static final  String CHANDEVIDYA_CONFIG_STRING ="Configure ChandeVidya";
	public static final String WAP_CONFIG_STRING = "Configure IntradayVWAP";
	public static final String VWAP_CONFIG_STRING = "Configure VWAP";
	public static final String CHANGEINOI_CONFIG_STRING = "Configure Change In OI";
	public static final String NETCHANGEINOI_CONFIG_STRING = "Configure NetChange In OI";
	public static final String ATP_CONFIG_STRING = "Configure ATP Indicator";
	public static final String ECONOMETRIC_TOOL_CONFIG_STRING = "Configure Econometric Tool";
	
	public static final int STUDY_TYPE = 1;
	public static final int INDICATOR_TYPE = 0;
	
	public static final int INDICATOR_AS_INDICATOR =0;
	public static final int STUDY_AS_STUDY=1;
	public static final int INDICATOR_AS_STUDY=2;
	public static final int STUDY_AS_INDICATOR=3;

	public static final String DONCHIAN_SAVE_STRING="DonChian";
	public static final String DONUP_SAVE_STRING="DonChian UP";
	public static final String DONDOWN_SAVE_STRING="DonChian Down";
	
	public static final String CHANDELIER_EXIT_SAVE_STRING="ChandelierExit"; 
	public static final String CHANDELIER_EXIT_SHORT_SAVE_STRING="ChandelierExitShort";
	
	public static final String BOLLINGERONPRICE_SAVE_STRING="Boll";
	public static final String BOLLDOWN_SAVE_STRING="BollDown";
	public static final String BOLLUP_SAVE_STRING="BollUp";
	
	public static final String LINEARREGRESSIONFORECAST_SAVE_STRING="LinearRegressionForeCast";
	public static final String LINEARREGRESSIONFORECASTUP_SAVE_STRING="LinearRegressionForeCastUp";
	public static final String LINEARREGRESSIONFORECASTDOWN_SAVE_STRING="LinearRegressionForeCastDown";
	
	public static final String STOCHASTIC_RSI_SAVE_STRING="StochasticRSI";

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
	public static final String Alligator_SAVE_STRING="AlligatorJaw";
	public static final String AlligatorTeeth_SAVE_STRING="AlligatorTeeth";
	public static final String AlligatorLips_SAVE_STRING="AlligatorLips";
	public static final String CCI_SAVE_STRING="CCI";
	
	
	public static final int    POINT_CHART_DEFAULT_SIZE = 0;
	
	public static final short  DEFAULT_DURATION=0;
	public static final short  EXACT_DURATION=1;
	
	public static final String INFOFEED_DATAWINDOW_MSGCODE_SEPARATOR = "ß";
	public static final String INFOFEED_DATAMENU_MSGCODE = "101";
	public static final String FIBO_SUBTYPE = "m_nSubType";
	public static final String DEFAULT_TOOLS_COLOR = "DefaultToolsColor";
	public static final String FIBONACCI_FIELD1="Fibonacci";
	public static final String FIBONACCI_FIELD2= "Ratio's";
	public static final String FIBONACCI_PRICE_EXTENSION_LABEL="FibonacciPriceExtensionLabel";
	public static final String FIBONACCI_TIME_EXTENSION_LABEL="FibonacciTimeExtensonLabel";
	public static final String FIBONACCI_RULER_LABEL="FibonacciRulerLabel";
	
	public static final String INFOFEED_FROM_DATE_STRING	= "Cus.Date";

	public static final String INFOFEED_FROM_TO_DATE_STRING="From & To Date";
	public static final String ADD_STUDIES_INDICATORS_STRING="Add Studies/Indicators";
	
	public static final String  INFOFEED_HARMONIC_XABCD = "XABCD";
	public static final String INFOFEED_HARMONIC_ABCD = "ABCD";
	
	public static final String INFOFEED_HARMONIC_TRIANGLE_PATTERN = "TriangleHarmonics";
	public static final String INFOFEED_HARMONIC_THREE_DRIVES_PATTERN = "ThreeDrivesPattern";
	
	public static final String INFOFEED_HARMONIC_TRIANGLE_PATTERN_COMMONTOOLBAR = "TrianglePattern";
	public static final String INFOFEED_HARMONIC_THREE_DRIVES_PATTERN_COMMONTOOLBAR = "3DrivesPattern";
	
	
	
	public static final String INFOFEED_HARMONIC_HEAD_AND_SHOULDER_PATTERN = "HeadAndShoulder";
	
	public static final String INFOFEED_HARMONIC_SINE_PATTERN = "SinePattern";
	
	public static final String INFOFEED_HARMONIC_ELLIOTT_IMPULSE_WAVE = "ElliottImpulseWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_TRIANGLE_WAVE = "ElliottTriangleWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_TRIPLE_COMBO_WAVE = "ElliottTripleComboWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_CORRECTION_WAVE = "ElliottCorrectionWave";
	public static final String INFOFEED_HARMONIC_ELLIOTT_DOUBLE_COMBO_WAVE = "ElliottDoubleComboWave";
	
	public static final String  INFOFEED_HARMONIC_TIME_CYCLE = "TimeCycle";
	public static final String INFOFEED_HARMONIC_PRICE_RANGE = "PriceRange";
	public static final String INFOFEED_HARMONIC_DATE_RANGE = "DateRange";
	public static final String INFOFEED_HARMONIC_DATE_AND_PRICE_RANGE = "DateAndPriceRange";
	public static final String  INFOFEED_HARMONIC_FORECAST = "ForeCast";
	
	public static final String BOX_BACKGROUND_COLOR = "Box Color";
	
	public static final String INFOFEED_DYNAMIC_INDEX_STRING = "DynamicIndex";
	public static final int INFOFEED_DYNAMICINDEX_CONTS = 1;
	public static final String DYNAMIC_INDEX_CONFIG_STRING = "ConfigureDynamicIndex";
	public static final String DYNAMIC_UP_SAVE_STRING = "TDI Up";
	public static final String DYNAMIC_DOWN_SAVE_STRING = "TDI Down";
	public static final String DYNAMIC_MID_SAVE_STRING = "TDI Mid";
	public static final String DYNAMIC_Mab_SAVE_STRING = "TDI Mab";
	public static final String DYNAMIC_Mbb_SAVE_STRING = "TDI Mbb";
	
	public static final String INFOFEED_PERCENT_BOLLINGER_STRING = "BollingerBands%B";
	public static final String PERCENT_BOLLINGER_CONFIG_STRING = "ConfigureBollingerBand%B";
	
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
	
	public static final String HARMONIC_SCANNER_CONFIG_STRING ="ConfigureScanner";
	public static final String HARMONIC_SCANNER_FRAME_CONFIG_STRING = "Scanner";
	
	public static final String DELETE_ALL_SCANNER_STRING = "DeleteAllScanner";
	
	public static final String INFOFEED_DOUBLE_TOP_DOUBLE_BOTTOM = "DoubleTopDoubleBottom";
	
	public static final String INFOFEED_AUTO_TREND_LINE = "AutoTrendLine";
	
	public static final String INFOFEED_SCANNER_HEADANDSHOULDER_PATTERN = "HeadAndShoulderPattern";
	
	public static final String INFOFEED_SAVE_DATE_AND_VALUES = "Save Values";
}
