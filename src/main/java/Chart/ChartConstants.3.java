package Chart;

/*
 * Constant strings and integers that describe candlestick patterns
 * and info feed tags.
 */
public class ChartConstants
{

	//=========================================================
	//		      CANDLEDATA_SM_AVG

	public static final int  INFOFEED_CANDLE_DATA_SM_AVG_OPERATOR			= 107;

	//=========================================================

	public static final String	INFOFEED_CANDLESTICKPATTERN_TAG				= "<CANDLESTICKPATTERN>";
	public static final String	INFOFEED_CANDLESTICKPATTERN_LONGNAME_TAG	= "<CANDLESTICKPATTERNLONGNAME>";
	public static final String	INFOFEED_CANDLESTICKPATTERN_NAME_TAG		= "<CANDLESTICKPATTERNNAME>";
	
	public static final String	INFOFEED_HOWMANYCANDLEPATTERN_TAG			= "<HOWMANYCANDLEPATTERN>";
	public static final String	INFOFEED_CANDLECONDITION_TAG				= "<CANDLECONDITION>";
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
	
	public static final String INFOFEED_DRAGON_FLY_DOJI_CANDLE_PATTERN_STRING					= "1~0#|40007|0~0#@"
																								+ "1~0#|40007|2~0#@"
																								+ "2~0#|40007|0~0#@"
																								+ "3~0#|40005|0~0#@"
																								+ "#GO#40001";
	
	public static final String INFOFEED_GRAVE_STONE_DOJI_CANDLE_PATTERN_STRING					= "1~0#|40007|0~0#@"
																								+ "1~0#|40007|3~0#@"
																								+ "3~0#|40007|0~0#@"
																								+ "2~0#|40003|0~0#@"
																								+ "#GO#40001";	
	
	public static final String INFOFEED_BULLISH_ENGULFING_CANDLE_PATTERN_STRING					= "1~1#|40003|0~1#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~0#|40004|1~1#@"
																								+ "0~1#|40004|1~0#@"
																								+ "1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	
	public static final String INFOFEED_BEARISH_ENGULFING_CANDLE_PATTERN_STRING					= "0~1#|40003|1~1#@"
																								+ "1~0#|40003|0~0#@"
																								+ "1~0#|40004|0~1#@"
																								+ "1~1#|40004|0~0#@"
																								+ "0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40003|1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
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
	
	public static final String INFOFEED_BULLISH_KICKER_PATTERN_STRING						    = "1~1#|40003|0~1#@"
																								+ "1~0#|40004|1~1#@"
																								+ "0~0#|40003|1~0#@"		
																								+ "#GO#40001";
																	
	public static final String INFOFEED_BEARISH_KICKER_PATTERN_STRING							= "1~1#|40005|0~1#@"
																								+ "1~0#|40006|1~1#@"
																								+ "0~0#|40006|1~0#@"		
																								+ "#GO#40001";
	
	public static final String INFOFEED_BULLISH_HARAMI_PATTERN_STRING							 = "1~1#|40003|0~1#@"
																								+ "0~0#|40003|1~0#@"
																								+ "0~0#|40006|1~1#@"
																								+ "0~1#|40006|1~0#@"
																								+ "1~0#0~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|0~1#1~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
	public static final String INFOFEED_BEARISH_HARAMI_PATTERN_STRING							= "0~1#|40003|1~1#@"
																								+ "1~0#|40003|0~0#@"
																								+ "1~0#|40006|0~1#@"
																								+ "1~1#|40006|0~0#@"
																								+ "0~0#1~0#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#|40005|1~1#0~1#"
																								+ INFOFEED_CANDLE_ARTH_OPREATOR_TAG 		+ 102
																								+ "#@#GO#40001";		
	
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
	
	public static final String INFOFEED_BULLISH_ISLAND_PATTERN_STRING							= "1~1#|40005|0~2#@"
																								+ "1~0#|40005|0~1#@"
																								+ "0~0#|40008|0~2";
	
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
	
	public static final String INFOFEED_GAP_UP_CANDLE_PATTERN_STRING							= "3~0#"
																								+ "|40003|2~1#"
																								+ "@"
																								+ "#GO#40001";

}
