package Chart;

import java.awt.Color;

public class ChartConstants{

    public static final int INFOFEED_TODAY_TICKBYTICK_CHART=3123;
    public static final int INFOFEED_TODAY_X_TICKS_CHART=3124;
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
    
   
    public static final int INFOFEED_LTP_TICK_ELEMENT_TYPE=4001;
    public static final int INFOFEED_VOLUME_TICK_ELEMENT_TYPE=4002;
    public static final int INFOFEED_HIGH_TICK_ELEMENT_TYPE=4003;
    public static final int INFOFEED_LOW_TICK_ELEMENT_TYPE=4004;
    public static final int INFOFEED_OPEN_TICK_ELEMENT_TYPE=4005;
    public static final int INFOFEED_CLOSE_TICK_ELEMENT_TYPE=4006;
   
    /** TBT chart history total tick length **/
    public static final int HISTORYTOTALTICK=6;
   
    public static final int INFOFEED_MAX_NEW_PLOTTER_INDICATOR=Integer.MAX_VALUE;
    public static final int INFOFEED_MAX_PRICE_INDICATOR=Integer.MAX_VALUE;

    public static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE=1024*1024*16;
	
    public static final String INFOFEED_LINE_SEPERATOR="\r\n";
    public static final String INFOFEED_MULTIPLE_RECORD_SEPERATOR="~";
    public static final String INFOFEED_FIELD_SEPERATOR="|";
    
    public static final String INFOFEED_MENUITEMS_SEPARATOR="MenuItemsSeparator";

    public static final int LINE_CHART_INDICATOR_INT=1;
    public static final int NEW_PLOTTER_INDICATOR_INT=2;
    public static final int TOOL_INT=3;
    public static final int SCANNER_HARMONICS_INT=4;
    
    public static final int GENERAL_LABEL_TYPE=5001;
    public static final int GENERAL_BUTTON_TYPE=5002;
    
    public static final int GENERAL_SPINNER_TYPE=5003;
    public static final int GENERAL_COMBOBOX_TYPE=5004;
    public static final int GENERAL_TEXTFIELD_TYPE=5005;
    public static final int GENERAL_CHECKBOX_TYPE=5006;
    public static final int GENERAL_SLIDER_TYPE=5007;

    public static final int SPINNER_INTEGER_NUMBERMODEL_TYPE=1;
    public static final int SPINNER_FLOATING_NUMBERMODEL_TYPE=4;
    public static final int SPINNER_LISTMODEL_WIDTHTYPE=2;
    public static final int SPINNER_LISTMODEL_STYLETYPE=3;
    public static final int SPINNER_LISTMODEL_DATE_TYPE=5;
    public static final int SPINNER_LISTMODEL_ARROWTYPE=6;
    public static final int SPINNER_FLOATING_NUMBERMODEL_WITH_FOUR_DIGIT_NUMBER_TYPE=7;
    
    public static final int COMBOBOX_AND_BUTTON_HEIGHT=18;
    public static final int DISPLAY_LABEL_HEIGHT=2;
    public static final String RGBCOLORSEPARATOR="*";
    
    public static final int YAXIS_PERCENTAGE_WIDHT=10;
    public static final int YAXIS_PERCENTAGE_MIN_WIDHT=50;
    public static final int YAXIS_PERCENTAGE_MAX_WIDHT=60;
    public static final short MOUSE_CLICK=1;
    public static final short MOUSE_MOVE_ONPAINT=2;
    
    public static final int MIN_MAX_BUTTONS_WIDTH_INT=60;
    public static final int MIN_MAX_BUTTONS_HEIGHT_INT=13;
    
    public static final int RESTORE_REQUEST_INT=0;
    public static final int DELETE_REQUEST_INT=1;
    public static final int MAXIMUM_HEIGHT_OF_TOOLBAR_BUTTONS=22;
    public static final int EXTRA_HEIGHT_IN_TOOLS_POPMENU=5;
    public static final int MINIMUM_HEIGHT_WHILE_RESIZING_INT=20;
    public static final int PERCENTAGE_OF_HEIGHT_INT=20;
    public static final int MINIMUM_HEIGHT_OF_SOUTH_PANEL=28; //height of 2 buttons plus margins 
    public static final int MINIMUM_HEIGHT_OF_SOUTH_SCROLLBAR_PANEL=18; //height of scrollbar 
    
    public static final int WIDTH_OF_ZOOM_PANEL_WITH_TOOLS_ADDED=207;
    public static final int WIDTH_OF_ZOOM_PANEL_WITHOUT_TOOLS=130;
    public static final int WIDTH_OF_CONFIGURATION_PANEL=150; 
    public static final int WIDTH_OF_TOOLBAR_PANEL=23; 
    public static final int WIDTH_OF_CHART_TYPE_PANEL=20; 
    public static final int WIDTH_OF_CHART_TYPE_BUTTON=18;
    public static final int HEIGHT_OF_CHART_TYPE_BUTTON=84;
    public static final Color NEW_PLOTTER_UPTREND_COLOR=Color.BLACK;
    public static final Color NEW_PLOTTER_DOWNTREND_COLOR=Color.BLACK;
    
    //Deafult Color
    public static final Color UPTREND_DARKER_COLOR=Color.green.darker();
    public static final Color UPTREND_COLOR=new Color(0,255,0); //GREEN
    public static final Color DOWNTREND_COLOR=new Color(204,0,0); //RED
    public static final Color UPTREND_COLOR_DELIVERY=new Color(0,0,0); //BLACK
    public static final Color DOWNTREND_COLOR_DELIVERY=new Color(0,0,220);
    
    public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_TOOL=Color.ORANGE;
    public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR=Color.ORANGE;
    
    public static final float INFOFEED_DEFAULT_Y_VALUE=1.0e-11F;
    public static final float INFOFEED_DEFAULT_YY_VALUE=0;
    public static final int INFOFEED_DEFAULT_INDEX=1000000000;
        
    //minutes to hour + minutes to minutes/tick by tick
    public static final String INFOFEED_MINUTES_TO_HOUR="Min-to-Hour";
    public static final String INFOFEED_MINUTES_TO_MINUTES_OR_TICK_BY_TICK="Min-to-Min/TickByTick";
    public static final String INFOFEED_HOUR_TO_HOUR="Hour-to-Hour";
    public static final String INFOFEED_HOUR_TO_MINUTES_OR_TICK_BY_TICK="Hour-to-Min";
    
    public static final String INFOFEED_MINUTES_STRING="Minutes";
    public static final String INFOFEED_HOUR_STRING="Hour";
    public static final String INFOFEED_TICK_STRING="Tick";
    public static final String INFOFEED_DAILY_STRING="Daily";
    public static final String INFOFEED_WEEK_STRING="Week";
    public static final String INFOFEED_XTICK_STRING="XTick";
    
    //Operators
    
    public static final int INFOFEED_AND_OPERATOR=40001;
    public static final int INFOFEED_OR_OPERATOR=40002;	
    public static final int INFOFEED_GT_OPERATOR=40003;
    public static final int INFOFEED_GTEQ_OPERATOR=40004;		
    public static final int INFOFEED_LT_OPERATOR=40005;		
    public static final int INFOFEED_LTEQ_OPERATOR=40006;		
    public static final int INFOFEED_EQ_OPERATOR=40007;		
    public static final int INFOFEED_CROSS_OVER_OPERATOR=40008;		
    public static final int INFOFEED_CROSS_UNDER_OPERATOR=40009;		
    public static final int INFOFEED_NOT_EQ_OPERATOR=40010;
    
    public static final String INFOFEED_GT_OPERATORR="40003";
    public static final String INFOFEED_GTEQ_OPERATORR="40004";		
    public static final String INFOFEED_LT_OPERATORR="40005";		
    public static final String INFOFEED_LTEQ_OPERATORR="40006";		
    public static final String INFOFEED_EQ_OPERATORR="40007";		
    public static final String INFOFEED_CROSS_OVER_OPERATORR="40008";
    public static final String INFOFEED_CROSS_UNDER_OPERATORR="40009";		
    public static final String INFOFEED_NOT_EQ_OPERATORR="40010";
    
    public static final int INFOFEED_GT_BT_OPERATOR=0;
    public static final int INFOFEED_GTEQ_BT_OPERATOR=1;		
    public static final int INFOFEED_LT_BT_OPERATOR=2;		
    public static final int INFOFEED_LTEQ_BT_OPERATOR=3;		
    public static final int INFOFEED_EQ_BT_OPERATOR=4;		
    public static final int INFOFEED_CROSS_OVER_BT_OPERATOR=6;
    public static final int INFOFEED_CROSS_UNDER_BT_OPERATOR=7;		
    public static final int INFOFEED_NOT_EQ_BT_OPERATOR=5;
    public static final int INFOFEED_SUBTRACT_OPERATOR=40011;
    public static final String[] INFOFEED_OPERATOR_LIST={">",">=","<","<=","=","!=","Cross Over","Cross Under"};
    public static final int INFOFEED_DIVIDE_OPERATOR=40012;

    public static final String INFOFEED_GRTATERTHAN_OPERATER=">";
    public static final String INFOFEED_GRTATERTHANEQUALTO_OPERATER=">Than";
    public static final String INFOFEED_LESSTHAN_OPERATER="<";
    public static final String INFOFEED_LESSTHANEQUALTO_OPERATER="<Than";
    public static final String INFOFEED_EQUAL_OPERATER="Equal";
    public static final String INFOFEED_NOTEQUAL_OPERATER="NotEqual";
    public static final String INFOFEED_CROSSOVER_OPERATER="CrossOver";
    public static final String INFOFEED_CROSSUNDER_OPERATER="CrossUnder";
    
    public static final int INFOFEED_SELECTED_BUY_CONDITION=500001;
    public static final int INFOFEED_SELECTED_SELL_CONDITION=500002;
    public static final int INFOFEED_SELECTED_SELLSHORT_CONDITION=500003;
    public static final int INFOFEED_SELECTED_EXITSHORT_CONDITION=500004;
    
    public static final String INFOFEED_OPERAND2_VALUE_STRING="Value";
    public static final String INFOFEED_OPERAND2_VALUE_TAG="#VALUE#";
    
    public static final int INFOFEED_OPERAND2_CONSTANT=40009;
    
    public static final int INFOFEED_DEFAULT_POPUP_IMAGE_LOC=10;
    public static final int APPLICATION_ID_FOR_AWT=0;
    public static final int APPLICATION_ID_FOR_SWING=1;
    public static final int APPLICATION_ID_FOR_MAC=2;
    
    public static final int CURSOR_TYPE_CROSS_LINES=0;
    public static final int CURSOR_TYPE_VERTICAL_LINE=1;
    public static final int CURSOR_TYPE_CIRCLE=2;
    public static final int CURSOR_TYPE_NONE=3;
    
    public static final float LINE_WIDTH=0.7f;
    
    public static final float GAPUP_PERCENT=0.1F;
    public static final float GAPDOWN_PERCENT=0.1F;
    
    public static final int INDICATOR_PERIOD=Integer.MAX_VALUE;
    public static final int VWAP_INDICATOR_PERIOD=50;
    public static final float VWAP_INDICATOR_PERIOD_GTV_FIFTY = VWAP_INDICATOR_PERIOD+1;
    public static final float INDICATOR_MULTIPLIER=Float.MAX_VALUE;
    
    public static final int INFOFEED_PROBACK_ALERT_WINDOW_WIDTH=230;
    public static final int INFOFEED_PROBACK_ALERT_WINDOW_HEIGHT=140;
    public static final int INFOFEED_MENU_PANEL_BUTTON_WIDTH=70;
    
    public static final int INFOFEED_DEFAULT_ARROW_SIGNAL_DISPLAY_LOC=10;
    public static final int INFOFEED_DEFAULT_CROSS_SIGNAL_DISPLAY_LOC=17;
    public static final int INFOFEED_DEFAULT_PROFIT_LOSS_TRIANGLE_SIGNAL_DISPLAY=14;
    public static final int INFOFEED_DEFAULT_STOP_LOSS_TRIANGLE_SIGNAL_DISPLAY_LOC=20;
    
    public static final float TOOLS_MIN_VALUE_SPINNER=-1000000000;
    public static final float TOOLS_MAX_VALUE_SPINNER=Float.MAX_VALUE;
    
    public static final short TEMPLATE_FILE_CHOOSER=0;
    public static final short PRINT_FILE_CHOOSER=1;
    public static final short EXPORT_DATA_FILE_CHOOSER=2;
    
    public static final short INFOFEED_MAX_DAILY_TICK_ALLOWED_IN_EXCEL=2000;
    public static final short INFOFEED_MAX_WEEKLY_TICK_ALLOWED_IN_EXCEL=364;
    public static final short INFOFEED_MAX_MONTHLY_TICK_ALLOWED_IN_EXCEL=100;
    public static final short INFOFEED_MAX_QUARTERLY_TICK_ALLOWED_IN_EXCEL=30;
    public static final short INFOFEED_MAX_HAFEYEARLY_TICK_ALLOWED_IN_EXCEL=15;
    public static final short INFOFEED_MAX_YEALY_TICK_ALLOWED_IN_EXCEL=7;
    public static final short INFOFEED_MAX_MINUTE_TICKBYTICK_TICK_ALLOWED_IN_EXCEL=6000;
    public static final short INFOFEED_MAX_MINUTE_HOURLY_TICK_ALLOWED_IN_EXCEL=10000;
    public static final int INFOFEED_ONE_DAY_TOTAL_MINUTE=1440;
    public static final int INFOFEED_INTRADAY_DAILY_LIMITE_TICKS=7;
    
    public static final short TICKERPLANTCHARTTYPE=10001;
    public static final short PERFORMANCECHARTTYPE=10002;
    public static final short CUSTOMINDEXCHARTTYPE=10003;
    public static final String INFOFEED_PERFORMANCE_SPREAD_STRING="PerformanceSpread";
    public static final String INFOFEED_CORRELATION_STRING="Correlation";
    public static final String INFOFEED_RELATIVECOMPARATIVE_STRENGTH_STRING="RelativeComparativeStrength";
    public static final String INFOFEED_INSTRUMENT_CONFIG_STRING="<INSTRUMENTCONFIG>";
    public static final String CHART_PACKAGE_STRING="Chart.";
    public static final String TICKERPLANTCHARTSTRING="TChart";
    public static final String PERFCHARTSTRING="PChart";
    public static final String CUSTOMINDEXCHARTSTRING="CIChart";
    public static final String CUSTOMCHARTSTRING="Custom Chart";
    public static final String TICKERPLANT_EOD_CHART_STRING="EODTChart";
    public static final String PERF_EOD_CHART_STRING="EODPChart";
    
    /**Default ruler height**/
    public static final int FibonacciRulerDefulatHeight = 50;
    /**Used to check chart version*/ 
    public static final String ADVANCE_VERSION_OF_CHART="Adv#";
    public static final String BASIC_VERSION_OF_CHART="Bas#";
    public static final String ALERT_DISABLED_ADV_VERSION_OF_CHART="ALRT_DISBLD_Adv#";
    
    public static final int ADVANCE_VERSION_NO_CHART=0;
    public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART=1;
    public static final int BASIC_VERSION_NO_CHART=2;
    public static final int INFOFEED_EOD_CHART=0x00001000;
    
     //used to send chart version
    public static final int ADVANCE_VERSION_NO_CHART_REQUEST=1;
    public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART_REQUEST=0;
    public static final int BASIC_VERSION_NO_CHART_REQUEST=2;
    public static final int END_OF_DAY_VERSION_NO_CHART_REQUEST=3;
    
    public static final int GRID_DENSITY_LOW=0;
    public static final int GRID_DENSITY_MEDIUM=1;
    public static final int GRID_DENSITY_HIGH=2;
    
    public static final float VECTOR_INITIAL_CAPACITY=1.2F;
    public static final float VECTOR_INITIAL_CAPACITY_INCREMENT=0.2F;
    
    public static final short STOP_LONG_POSITION=0;
    public static final short STOP_SHORT_POSITION=1;
    public static final short STOP_NO_POSITION=-1;
    
    public static final int HORIZONTAL_EXPORT_TO_EXCEL=0; 
    public static final int VERTICAL_EXPORT_TO_EXCEL=1; 
    public static final int INDICATORS_WITH_HIGHLIGHTED=0;
    public static final int INDICATORS_WITHOUT_HIGHLIGHTED=1;
    
    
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
    
}
