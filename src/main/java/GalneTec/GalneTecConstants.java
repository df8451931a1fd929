/*
 * Holds shared numeric codes and strings: field tags, data-type codes, feed separators, display
 * names, chart and file chooser kinds, and the extended tags from 0x21 upward. Other classes
 * switch or key on these values, such as ChartFileChooserFilter on the chooser kinds and
 * GalneTecGeneralMethods on the field tags, so changing a number changes their behaviour too.
 */
package GalneTec;

public class GalneTecConstants
{
	public  static final int INFOFEED_SUCCESS         			= 0;
	public  static final int INFOFEED_FAILURE         			= -1;
	/**
	 * 16777216 bytes is 16 * 1024 * 1024, i.e. 16 MiB.
	 */
	public  static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE = 16777216; 
	
	/**
	 * Field tags 1 to 33 are the keys of the tag mapping in GalneTecGeneralMethods, so a
	 * renumbered tag must match its entry there.
	 */
	public static final int    DATE               				= 1;
	public static final int    TIME               				= 2;
	public static final int    LTP                				= 3;
	public static final int    LTY                				= 4;
	public static final int    BID                				= 5;
	public static final int    ASK                				= 6;
	public static final int    BIDYIELD           				= 7;
	public static final int    ASKYIELD           				= 8;
	public static final int    OPEN                             = 9;
	public static final int    HIGH                             = 10;
	public static final int    LOW                              = 11;
	public static final int    BIDOPEN             				= 12;
	public static final int    BIDHIGH             				= 13;
	public static final int    BIDLOW              				= 14;
	public static final int    ASKOPEN             				= 15; 
	public static final int    ASKHIGH             				= 16;
	public static final int    ASKLOW              				= 17;
	public static final int    BIDYIELDOPEN        				= 18;
	public static final int    BIDYIELDHIGH        				= 19;
	public static final int    BIDYIELDLOW         				= 20;
	public static final int    ASkYIELDOPEN        				= 21;
	public static final int    ASkYIELDHIGH        				= 22;
	public static final int    ASkYIELDLOW         				= 23;
	public static final int    PREVIOUSCLOSE       				= 24;
	public static final int    ATP                 				= 25;
	public static final int    WAP                 				= 26;
	public static final int    PERCENTAGEDELIVERY  				= 27;
	public static final int    VOLUME              				= 28;
	public static final int    OPENINTEREST        				= 29;
	public static final int    SYMBOL              				= 30;
	public static final int    MATURITYDATE        				= 31;
	public static final int    TENOR               				= 32;
	public static final int    TRADEDVALUE                      = 33;
	
	/**
	 * Data-type codes 1 to 7 reuse the numbers of the field tags (BYTE and DATE are both 1), so a
	 * value's meaning depends on which set the reader expects.
	 */
	public static final int BYTE         = 1;
	public static final int SHORT        = 2;
	public static final int INTEGER      = 3;
	public static final int FLOAT        = 4;
	public static final int DOUBLE       = 5;
	public static final int LONG         = 6;
	public static final int BYTE_ARRAY   = 7;
    
    public static final String BYTE_ARRAY_DATATYPE_AND_LENGTH_SAPARATOR   = ":";
    
	/**
	 * Feed text delimiters: CRLF ends a line, pipe and tilde split fields, and = splits a name
	 * from its value; passing "|" to String.split as a regular expression would need escaping,
	 * because an unescaped pipe is regex alternation.
	 */
	public static final String INFOFEED_LINE_SEPERATOR           = "\r\n";
	public static final String INFOFEED_PIPE_SEPERATOR           = "|";
    public static final String INFOFEED_FIELD_SEPERATOR          = "~";
	public static final String INFOFEED_NAMEVALUEPAIR_SEPERATOR  = "=";
	
	
	/**
	 * Upper-case labels, several of which contain a space (for example "OPEN INTEREST"), so
	 * splitting text on whitespace would break them apart.
	 */
	public static final String OPEN_STRING                       = "OPEN";
	public static final String HIGH_STRING                       = "HIGH";
	public static final String LOW_STRING                        = "LOW";
	public static final String CLOSE_STRING                      = "CLOSE";
	public static final String VOLUME_STRING                     = "VOLUME";
	public static final String OPENINTEREST_STRING               = "OPEN INTEREST";
	public static final String CHANGEINOI_STRING                 = "CHANGEINOI";
	public static final String NETCHANGEINOI_STRING              = "NETCHANGEINOI";
	public static final String CUMULATIVEOI_STRING               = "CUMULATIVEOI";
	public static final String CUMULATIVEVOLUME_STRING           = "CUMULATIVEVOLUME";
	public static final String DELIVERYQUANTITY_STRING           = "DELIVERY QUANTITY";	
	public static final String PUTCALLRATIO_STRING           	 = "PUTCALLRATIO PRICE";	
	public static final String PUTCALLRATIOCUM_STRING            = "PUTCALLRATIOCUM PRICE";	
	public static final String CANDEL_STRING                     = "CANDLE";
	public static final String XML_STRING                        = "XML";
	public static final String FILENAME_STRING                   = "FILENAME";
	public static final String PRICEMULTIPLIER_STRING            = "PRICEMULTIPLIER";
	public static final String FIELDS_STRING                     = "FIELDS";
	public static final String LICENSEEXPIRE_STRING    			 = "LICENSEEXPIRY";
	
	/**
	 * 1e-11 as a float, so it compares unequal to 0.0f.
	 */
	public static final float  INFOFEED_DEFAULT_Y_VALUE          = 0.00000000001f;
	
	/**
	 * Chart kind ids 10001 to 10003, all within short's range of -32768 to 32767.
	 */
	public static final short TICKERPLANTCHARTTYPE               = 10001;
	public static final short PERFORMANCECHARTTYPE               = 10002;
	public static final short CUSTOMINDEXCHARTTYPE               = 10003;

	/**
	 * 0x1000 is 4096.
	 */
	public static final int   EOD_PRODUCTID                      = 0x1000;
	
	/**
	 * Chooser kinds 0 to 4, which ChartFileChooserFilter maps to .tpn, .png, .csv, .wav and .tpnp;
	 * any other short falls through to its "All Files" default.
	 */
	public static final short TEMPLATE_FILE_CHOOSER          = 0x00;
	public static final short PRINT_FILE_CHOOSER             = 0x01;
	public static final short EXPORT_DATA_FILE_CHOOSER       = 0x02;
	public static final short ALERT_SOUND_FILE_EXTENTION     = 0x03;
	public static final short PROTECTTEMPLATE_FILE_CHOOSER   =0x04;
	
	/**
	 * Multi-character markers with the angle brackets included; a part that itself contains the
	 * marker text cannot be told apart from a split point.
	 */
	public static final String COMPOSITE_SYMBOL_SEPRATOR       = "<SYMBOL>";
	public static final int    DETAILED_REPORT_EXPORTDATA_TYPE = 1;
	public static final String COMPOSITE_KEY_SEPRATOR          = "<KEY>";
	
	public static final int    ADVANCE_VERSION_NO_CHART         = 0;
	public static final int    ADVANCE_VERSION_NO_CHART_REQUEST = 1;
	
	
	/**
	 * Price-field names whose order matches the index codes LTP_DATA_FIELD to ATP_DATA_FIELD
	 * below; for example, BID comes second and BID_DATA_FIELD is 1.
	 */
	public static final String LTP_STRING        		 = "LTP";
	public static final String BID_STRING        		 = "BID";
	public static final String ASK_STRING        		 = "ASK";  
	public static final String LTY_STRING        		 = "LTY";
	public static final String BID_YIELD_STRING  		 = "BID YIELD";
	public static final String ASK_YIELD_STRING  		 = "ASK YIELD";
	public static final String ATP_STRING        		 = "ATP";
	
	/**
	 * Fixed lengths: 0x02 is 2, 0x14 is 20 and 0x06 is 6.
	 */
	public static final int    TERMINAL_NSEEQ_SERIES_LEN     = 0x02;
	public static final int    TERMINAL_BSE_EQ_SYMBOL_LEN    = 0x14;
	public static final int    TERMINAL_NSEFAO_INSTRUMENT_LEN = 0x06;
	public static final int    TERMINAL_NSEFAO_OPTION_TYPE    = 0x02;
	
	public static final int    TERMINAL_COMMON_KEY_LEN = 100;
			
	/**
	 * -101 stays distinct from INFOFEED_SUCCESS (0) and INFOFEED_FAILURE (-1).
	 */
	public static final short  INFOFEED_SCRIP_UNLOADED         = -101;
	
	
	/**
	 * Zero-based indexes 0 to 6, so they can address a seven-slot array in the order LTP, BID,
	 * ASK, LTY, BID YIELD, ASK YIELD, ATP.
	 */
	public static final int	LTP_DATA_FIELD 					= 0;
	public static final int	BID_DATA_FIELD 					= 1;
	public static final int	ASK_DATA_FIELD 					= 2;
	public static final int	LTY_DATA_FIELD 					= 3;
	public static final int	BID_YIELD_DATA_FIELD 			= 4;
	public static final int	ASK_YIELD_DATA_FIELD 			= 5;
	public static final int	ATP_DATA_FIELD   				= 6;
	
	
	
	
	public static final short  ALERT_DISABLED_ADV_VERSION_NO_CHART 				= 0;
	
	public static final int MAX_VOLUME_BY_TICK 			= 5;
	public static final double MAX_PRICE_VAR_BY_TICK 		= 0.02;
	
	public static final int    DTAL_RPT_DATA_TYPE                   = 1;
	
	
	
	public static final int    INFOFEED_AWT_CHART = 0; 
	
	
	/**
	 * Sizes that fit together: a 24-bit group is four 6-bit symbols (24 / 6 = 4), each symbol
	 * picks one of 64 lookup entries (2^6), '=' is the pad, and SIGN = -128 is the lowest signed
	 * byte.
	 */
	public static final int BASELENGTH         	= 255;
	public static final int LOOKUPLENGTH       	= 64;
	public static final int TWENTYFOURBITGROUP 	= 24;
    public static final int EIGHTBIT           	= 8;
	public static final int SIXTEENBIT         	= 16;
	public static final int SIXBIT             	= 6; //shift factor
	public static final int FOURBYTE           	= 4;
	public static final int SIGN               	= -128; // off -ve byte
	public static final char PAD               	= '=';
	public static final boolean FDEBUG          = false;
	
	
	
	
//	RBS VALUE..

	public static final int RBS_TYPE                      = 0x21;
	/**
	 * Extended tags continue after field tag 33: 0x22 is 34 and the run goes up to ATP_VALUE, 0x38
	 * = 56, with 0x2A (42) unused; RBS_TYPE above is 0x21 = 33, the same number as TRADEDVALUE.
	 */
	public static final int ANNOUNCE_DATE                 = 0x22;
	public static final int RBS_VALUE                     = 0x23;
	public static final int DELIVERY_QUANTITY_VALUE       = 0x24;
	/**
	 * 0x1A is 26, equal to the WAP field tag, so either name gives the same table key.
	 */
	public static final int WAP_VALUE                     = 0x1A;
	public static final int PUTCALLRATIO_VALUE            = 0x25;
	public static final int PUTCALLRATIOCUM_VALUE         = 0x26;
    
    public static final int ECONOMETRIC_UP_VALUE          = 0x27;
    public static final int ECONOMETRIC_MID_VALUE         = 0x28;
    public static final int ECONOMETRIC_DOWN_VALUE        = 0x29;
    
    public static final int SEARCH_KEY                    = 0x2B;
    
    public static final int BACKTEST_NAME                     = 0x2C;
    public static final int BACKTEST_SIGNALS_CONDITIONTYPE    = 0x2D;
    
    //---scanner
	public static final int TIME_FRAME = 0x2E;
	
	public static final int VWAP_HIGH_VALUE = 0x2F;
	public static final int VWAP_VALUE = 0x30;
	public static final int VWAP_LOW_VALUE = 0x31;

	public static final int CHANGEINOI_VALUE = 0x32;
	public static final int NETCHANGEINOI_VALUE = 0x33;
	public static final int CUMULATIVEOI_VALUE = 0x34;
	public static final int CUMULATIVEVOLUME_VALUE = 0x35;

	public static final int FIFTYTWO_WEEK_HIGH_VALUE = 0x36;
	public static final int FIFTYTWO_WEEK_LOW_VALUE = 0x37;

	public static final int ATP_VALUE = 0x38;
    
	public static final String CATEGORY_SS_TYPE_STRING    = "SS";
	public static final String CATEGORY_XR_TYPE_STRING    = "XR";
	 public static final String CATEGORY_XB_TYPE_STRING    = "XB";
    public static final String RBS_TYPE_STRING            = "RBS";
    
    
    /**
     * A single character, U+00DF, which lies outside ASCII, so its byte form depends on the
     * charset used to encode it.
     */
    public static final String INFOFEED_MSGCODE_SEPARATOR = "\u00DF";
    /**
     * Message codes 1001 and 1002, far above the field tags and type codes.
     */
    public static final int INFOFEED_BACKTEST_MSCODE = 1001;
  	public static final int INFOFEED_EXPORT_TO_EXCEL_MSGCODE = 1002;
    
}
